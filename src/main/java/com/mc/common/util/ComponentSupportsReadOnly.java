package com.mc.common.util;

/**
 * Components that implementing this interface support explicit "ReadOnly" state changes (which in turn might change the GUI
 * to reflect "ReadOnly" state).
 *
 */
public interface ComponentSupportsReadOnly {
	/**
	 * set readOnly state on the component
	 * @param readOnly
	 */
	public void setReadOnly(boolean readOnly);
	
	/**
	 * test if component is in ReadOnly state
	 * @return boolean
	 */
	public boolean isReadOnly();
}
