package com.mc.common.event.callback;

import java.awt.Point;

/**
 * A part of the record/playback class structure.
 * This event notifies the class which is doing the recording that a 
 * key event has occurred, and should be recorded.
 */
public interface IDeviceRecordEvent extends ICallEvent
{
	/**
	 * Represents the source of a keyboard event in the context of what 
	 * kind of view the source happened on.
	 */
	enum KeySource {
		/** This key was from the device canvas */
		DEVICE,
		
		/** This keyevent originated from a virtual keyboard. */
		KEYBOARD,
		
		/**This keyevent is not of a type above */
		OTHER
	};
	
	/** 
	 * Notification that a key is down on the keyboard/device whatever it is.
	 * @param keyName the AWT key name of the button that was pressed
	 * @param down if true means the caller is holding down the key
	 */
	public void eventDeviceKeyDown(KeySource ks, String keyName, boolean down);
	
	/** 
	 * Notification that a key is down on the keyboard not modifier key
	 */
	public void eventDeviceKeyDown(KeySource ks, String keyName);
	
	/** 
	 * Notification that the system has entered a key into the device canvas.
	 */
	public void eventDeviceKeySent();
	
	/** 
	 * Notification that a key has been pressed (a non-modifier key immediately
	 * followed by key up).
	 * @param keyName the AWT key name of the button that was pressed
	 */
	public void eventDeviceKey(KeySource ks, String keyName, String keyCode);
	
	/** 
	 * Notification that a key is up on the keyboard/device whatever it is. 
	 */
	public void eventDeviceKeyUp(KeySource ks);
	
	/** 
	 * Notification that a key is up on the keyboard not modifier key
	 */
	public void eventDeviceKeyUp(KeySource ks, String keyName);
	
	/** 
	 * Notification that a full string ending in a return was entered into the 
	 * application.
	 * @param text Text of the event
	 * @param returnV Text of the return following the  event
	 */
	public void eventStringSent(KeySource ks, String text, String returnV);

	/**
	 * This event gets called when the recording is completed.
	 */
	public void eventStopRecording();


	/** 
	 * Captures data from a device swipe action
	 */
	public void eventSwipe(KeySource keySource, Point point, Point point2, long timeMillis);
}
