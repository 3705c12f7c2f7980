package com.mc.common.event.callback;

import com.mc.common.ensemble.DeviceIF;

/**
 * This event notifies GUI controls that a device's Cleanup Scripts are starting or ending.
 */
public interface ICleanupScriptsEvent extends ICallEvent {

	 /**
     * Notifies the receivers that the given device has started executing its Cleanup Script(s)
     */
	public void cleanupScriptStartedEvent(DeviceIF device);
	
	 /**
     * Notifies the receivers that the given device has completed its Cleanup Script(s) execution
     */
	public void cleanupScriptEndedEvent(DeviceIF device);
}
