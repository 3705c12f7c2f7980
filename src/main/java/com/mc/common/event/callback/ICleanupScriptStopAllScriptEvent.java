package com.mc.common.event.callback;

/**
 * Unlike the other cleanup scripts event, this interface does not extend ICallEvent.
 */
public interface ICleanupScriptStopAllScriptEvent {

	 /**
     * Stop all running scripts for this device
     */
	public void stopAllRunningScripts();
}
