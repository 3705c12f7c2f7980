/*
 * Calls System.gc() on request when enabled by config, or when free heap drops below the
 * configured megabytes (50 gives 52,428,800 bytes).
 */
package com.mc.common.util;

import com.mc.common.Config;

public class MemoryUtils {
	private static boolean doExplicitMemoryClean = Config.get("cache.gcCall", true);
	private static int lowMemoryThreshold = Config.get("memory.lowMemoryMB", 50);

	public static void cleanMemory(){
		if(doExplicitMemoryClean){
			System.gc();
		}
	}

	public static void cleanOnLowMemory(){
		if(Runtime.getRuntime().freeMemory()<lowMemoryThreshold*1024*1024){
			System.gc();
		}
	}
}
