/*
 * Static helpers that print messages to standard error, each gated by its own constant flag, and
 * both flags are on.
 */
package com.mc.common.util.buffer.test;

public class MCCircularBufferDebug {
	private static final boolean s_PRINT_ERR = true;
	private static final boolean s_PRINT_ERR2 = true;

	public static void PRINT_ERR(String err) {
		if (s_PRINT_ERR) {
			System.err.println(err);
		}
	}

	public static void PRINT_ERR2(String err) {
		if (s_PRINT_ERR2) {
			System.err.println(err);
		}
	}
}
