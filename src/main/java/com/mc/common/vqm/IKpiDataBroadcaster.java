package com.mc.common.vqm;

import com.mc.common.Stringtable;
import com.mc.net.callback.INetMessageEvent;

/**
 * A class that registers for KPI value updates
 *
 */
public interface IKpiDataBroadcaster extends IKpiGroupChangeListener, INetMessageEvent {

	/**
	 * Adds a KpiDataListener
	 * 
	 * @param listener Listener to add
	 */
	public void addKpiDataListener(IKpiDataListener listener);	
	
	/**
	 * Removes a KpiDataListener
	 * 
	 * @param listener Listener to remove
	 */
	public void removeKpiDataListener(IKpiDataListener listener);
	
	/**
	 * An update with new data has been received
	 * @param st Held update values
	 */
	public void broadcast(Stringtable st);
	
	/**
	 * Start to broadcast KPI Values
	 */
	public void startBroadcast();
	
	/**
	 * Stop the broadcasting of KPI Values
	 */
	public void stopBroadcast();
	
	/**
	 * In KpiDataBroadcaster this is true only after a startBroadcast with a group, and incoming
	 * data is forwarded only while it is true.
	 */
	public boolean isBroadcasting();
	
}
