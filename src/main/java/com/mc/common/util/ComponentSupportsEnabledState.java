package com.mc.common.util;

/**
 * Components implementing this interface come with a method to explicitly enable/disable
 * them and their children. 
 * 
 */
public interface ComponentSupportsEnabledState {
	/**
	 * set enabled state
	 * @param isEnabled
	 */
	public void setEnabled(boolean isEnabled);
}
