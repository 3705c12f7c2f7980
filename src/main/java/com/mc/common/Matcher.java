/*
 * Tests whether a base value matches a pattern of another type.
 */
package com.mc.common;

public interface Matcher<T,X> {
	
	boolean matches(T base, X pattern);
}
