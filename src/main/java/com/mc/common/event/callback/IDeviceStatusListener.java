/*
 * Callback contract that receives many device status updates as one list.
 */
package com.mc.common.event.callback;

import com.mc.netobjects.DeviceUpdate;

import java.util.List;

public interface IDeviceStatusListener {
	public void bulkDeviceStatus(List<DeviceUpdate> devs);
	
}
