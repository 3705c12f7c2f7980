package com.mc.common.event.callback;

/**
 * State change callback; the receiver answers each notification with a boolean result.
 */
public interface IStateCallback extends ICallEvent {
	
	// notifies the receiver of a state change
	public boolean stateChangeNotification(String message, String IMSI);
}
