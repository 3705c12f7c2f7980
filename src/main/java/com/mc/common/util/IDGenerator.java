package com.mc.common.util;

import java.util.UUID;

public class IDGenerator {
	
	/**
	 * Create a new GUID
	 * 
	 * @return GUID
	 */
	public static String generateID(){
		// A random UUID in its 36-character hyphenated form.
		return UUID.randomUUID().toString();

	}
}
