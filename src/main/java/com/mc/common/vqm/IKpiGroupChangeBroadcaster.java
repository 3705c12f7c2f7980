package com.mc.common.vqm;

/**
 * An agent capable of broadcasting KpiGroup changes
 *
 */
public interface IKpiGroupChangeBroadcaster {

	/**
	 * Register a listener for KpiGroup changes
	 * 
	 * @param l The listener
	 */
	public void addKpiGroupChangeListener(IKpiGroupChangeListener l);
	
	/**
	 * Unregister a listener
	 * 
	 * @param l The listener
	 */
	public void removeKpiGroupChangeListener(IKpiGroupChangeListener l);
}
