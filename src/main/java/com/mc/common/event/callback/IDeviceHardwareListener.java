/*
 * Callback contract for receiving a hardware data update for one device.
 */
package com.mc.common.event.callback;

import com.mc.common.ensemble.DeviceIF;
import com.mc.netobjects.SendHardwareData;

public interface IDeviceHardwareListener {
	 public void eventDeviceHardwareUpdate(DeviceIF device, SendHardwareData status);
}
