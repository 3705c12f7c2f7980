/*
 * Callback that receives a device together with a table of its KPI values.
 */
package com.mc.common.vqm;

import com.mc.common.Stringtable;
import com.mc.obmodel.Device;

public interface IKpiDataListener {

	public void sendData(Device device, Stringtable data);
	
}
