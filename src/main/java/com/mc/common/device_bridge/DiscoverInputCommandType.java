package com.mc.common.device_bridge;

/**
 * Specifies type of unite command issued.
 * 
 * 
 *
 */
public enum DiscoverInputCommandType {
	
	/**
	 * This is the key code command type
	 */
	KEY_CODE,
	
	/**
	 * This is the touchscreen command type
	 */
	TOUCHSCREEN,
	
	
	
}
