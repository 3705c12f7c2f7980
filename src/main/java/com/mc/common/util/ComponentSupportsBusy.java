package com.mc.common.util;

/**
 * Components that implementing this interface support explicit "Busy" state changes (which in turn might change the GUI
 * to reflect "Busy" state, usually by means of disabling some controls and changing the cursor).
 * <p>
 * Busy state is generally to be used to wrap operations that might take some time and during which we don't want the
 * user to be able to click controls and change data.
 *
 */
public interface ComponentSupportsBusy {

	/**
	 * Set busy state on the component
	 *
	 * @param isBusy boolean value indicating current state
	 */
	public void setBusy(boolean isBusy);

	/**
	 * get boolean state to tell if component is busy
	 *
	 * @return boolean
	 */
	public boolean isBusy();
}
