package com.mc.common.device_bridge;

/**
 * Defines all possible methods used by Unite to communicate with device under test<br><br>
 * 
 *
 */
public enum IntegrationType {

	/**
	 * This technique relies on an agent to be present on the device
	 */
	AGENT,
	
	/**
	 * This technique relies on native frameworks to be present on the device
	 */
	NATIVE;
}
