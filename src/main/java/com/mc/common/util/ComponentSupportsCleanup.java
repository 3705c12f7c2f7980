package com.mc.common.util;

/**
 * Components implementing this interface have a cleanup() method that is to be called whenever a reference to the
 * component is finally gone. The method gives them the chance to explicitly clean up the mess.
 * 
 */
public interface ComponentSupportsCleanup {

	/**
	 * Do clean up
	 */
	void cleanup();
}
