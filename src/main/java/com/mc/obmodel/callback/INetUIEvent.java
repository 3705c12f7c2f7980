/*
 * Declares the callbacks a user interface implements to react to network access events:
 * authentication requests and results, login conflicts, password changes, timeouts, connection
 * retries, license and version failures, and server shutdown or restart. It holds no state and
 * fixes no call order, and the methods that return boolean hand that result back to whatever
 * raised the event.
 */
package com.mc.obmodel.callback;

import com.mc.common.NetException;
import com.mc.netobjects.LoginRequest;
import com.mc.obmodel.DataNetwork;

/***
 * Objects implementing this interface are called when accessFailureEvent occurs.
 *
 */
public interface INetUIEvent
{
	public boolean accessAuthRequired(LoginRequest loginRequest);
	public boolean accessAuthFailed(DataNetwork loginData, boolean savePrompt);
	public void accessAuthSuccess();
	public boolean accessLoginAlreadyLoggedIn(DataNetwork loginData, String applicationName, String accessLocation, boolean rememberLogin);
	/**
	 * The password arrives as a mutable StringBuffer, so an implementation can write a new value
	 * into it that the caller sees after the call returns.
	 */
	public boolean userChangePassword(DataNetwork loginData, String applicationName, String accessLocation, StringBuffer password);
	public void changePasswordErrorMessage();
	public void closeStudio();
	public boolean accessLoginTimeout(DataNetwork loginData, boolean rememberLogin);
	public void accessTransactionFailure(DataNetwork loginData, String opmessage);	
	public boolean accessTransactionTimeout(DataNetwork loginData);
	public void accessNetworkException(DataNetwork loginData, NetException netException);
	public void accessSessionTimeout();
	public void accessConnFailedDuringInit();
	public void accessLoginConflict(DataNetwork loginData, String password);
	/**
	 * Unlike the two retry methods below, which receive a retry count, this one receives a number
	 * of seconds.
	 */
	public boolean accessConnectionRetry(int secondsRetry);
	public boolean accessReconnectTimeout();
	public void accessOldVersion();
	public void accessLicenseFailure(int errorNumber);
	public void accessNoValidPackage(String missingServer, String strLicServerVersion);
	public void accessIpBlocked(String kiloAdminClientIpAddress);
	/***
	 * @param productName
	 * @param strDate
	 */
	public void accessTrialExpired(String productName, String strDate);
	public void accessNetworkShutdown(DataNetwork dataNetwork);			// Shutdown shared server successfully
	public void accessServerRestarted(DataNetwork dataNetwork);	// Auto restart shared server
	public void serverTimeoutEvent(String serverName);
	public boolean accessConnectionRetryImmediate(int retryCount);
	public boolean accessConnectionRetryIncrement(int retryCount);
	public void accessConnectionRetryCancelled();
	public boolean canShowUI();
	/**
	 * Declared without public, yet it is still public, since every interface method is implicitly
	 * public in Java.
	 */
	void showUserMessage(String title, String body);
}
