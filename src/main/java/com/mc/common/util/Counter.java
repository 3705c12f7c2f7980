/*
 * Hands out sequential numbers from zero; synchronized so concurrent calls don't read the same
 * value.
 */
package com.mc.common.util;

public class Counter {
	private static int threadInitNumber;

	public static synchronized int nextThreadNum() {
		return threadInitNumber++;
	}
}
