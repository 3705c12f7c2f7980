package com.mc.common.event.callback;

import com.mc.common.ensemble.DeviceIF;

/** 
 * UI notifications about device reservations, locks and ensemble connections. 
 */
public interface IDeviceUIEvent {
	/** This notifies the app that a lock is about to expire. */
	public void eventDeviceReservationNear(DeviceIF device, int timeLeft);
	
	/** This notifies the app that something is about to time out. */
	public void eventDeviceTimeoutNear(DeviceIF device, int timeLeft);

	/** This notifies the app that a device lock was revoked. */
	public void eventDeviceLockRevoked(DeviceIF device, String reason);
	
	/** This notifies the app that a device queue was revoked. */
	public void eventDeviceRevokedFromQueue(DeviceIF device, String reason);
	
	/** This notifies the app that a device lock is going to be revoked */
	public void eventDeviceRevokeAheadWarning(DeviceIF device, String reason, String minutes);
	
	/** 
	 * This notifies the app that ensemble had a connection error.
	 */
	public boolean eventEnsembleConnectError(DeviceIF device, String callno);

	/** 
	 * This notifies the app that ensemble connected to the device. 
	 */
	public void eventEnsembleConnectedEvent(DeviceIF device);
	
	/**
	 * This notifies the app that ensemble is not connected(as opposed to an broken connection)
	 */
	public void eventEnsembleNotConnected(DeviceIF device);
	
	/**
	 * This notifies the app that ensemble had trouble authenticating. The
	 * app should catch the event and prompt the app user to reauthenticate.
	 */
	public boolean eventEnsembleAuthError(DeviceIF device, boolean expired, boolean prompted, boolean offerRestart);
	
	/**
	 * This informational message should be displayed to the user 
	 */
	public void eventEnsembleInfoMessage(String title, String info);
}
