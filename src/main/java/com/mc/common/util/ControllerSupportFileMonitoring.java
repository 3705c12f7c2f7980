/*
 * Declares two no-argument calls for starting and stopping monitoring.
 */
package com.mc.common.util;

public interface ControllerSupportFileMonitoring {
	
	public void startMonitoring();
	public void stopMonitoring();
}
