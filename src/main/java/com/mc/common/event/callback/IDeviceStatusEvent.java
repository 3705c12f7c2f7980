package com.mc.common.event.callback;

import com.mc.common.ensemble.DeviceIF;
import com.mc.netobjects.DeviceUpdate;

/** Device status events, including single device updates. */
public interface IDeviceStatusEvent extends ICallEvent {
    /** 
     * Captures the event when the lock status of a device changes.
     */
	public void eventDeviceLockUpdate(
			DeviceIF device, boolean isReserved, boolean isTemporary, boolean isOverdue, boolean isInUse, boolean isCustom);
    
	/**
	 * Takes a grid identifier string rather than a DeviceIF, unlike the lock update above.
	 */
	public void eventDeviceDisplay(String gridID);

	/** Fan out for DeviceUpdate events to listeners */
	public void eventStatusUpdate(DeviceUpdate obj);
}
