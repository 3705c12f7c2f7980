package com.mc.common.vqm;

import com.mc.common.Stringtable;
import com.mc.obmodel.Device;

/**
 * Callback for KPI data collected over an interval for one device.
 */
public interface IKpiDataIntervalListener {

	/**
	 * Called with the KPI data gathered for an interval.
	 * @param device
	 * @param data
	 */
	public void sendIntervalData(Device device, Stringtable data);
	
}
