/*
 * Display priority codes that key each display's frame and sample caches.
 */
package com.mc.common.ensemble;

public interface DLLInterfaceConstants
{
	public static final int DP_HIGHEST = 100;
	/**
	 * Video with this priority goes to the second display's state.
	 */
	public static final int DP_SECOND_HIGHEST = 50;
}
