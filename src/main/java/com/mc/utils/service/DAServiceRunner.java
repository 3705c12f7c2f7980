package com.mc.utils.service;

/**
 * Start, stop and status contract for a service; start and stop failures surface as
 * DAServiceRunnerException.
 */
public interface DAServiceRunner {

	/**
	 * Run the service.
	 */
	public void runService() throws DAServiceRunnerException;
	
	/**
	 * Stop the service.
	 */
	public void stopService() throws DAServiceRunnerException;
	
	/**
	 * Check if service is running.
	 * @return True if running, false otherwise.
	 */
	public boolean isServiceRunning();
	
	/**
	 * Get debug name of service running.
	 */
	public String getDebugName();

}
