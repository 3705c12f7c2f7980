package com.mc.common.ensemble;

import com.mc.netobjects.DeviceDataUpdate;
import com.mc.netobjects.DeviceUpdate;

/**
 * An object that can listen for and be notified about ensemble device updates.
 *
 */
public interface DeviceUpdateListener
{
    /**
     * Invoked when a device update was received for a device.
     *
     * @param deviceID      ID of device for which latest status was received
     * @param deviceUpdate  latest device update message for that device
     */
    void deviceUpdateRecieved(int deviceID, DeviceUpdate deviceUpdate);

    /**
     * Invoked when a device data update was received for a device.
     *
     * @param deviceID      ID of device for which latest data was received
     * @param deviceDataUpdate  latest device data update for that device
     */
    void deviceDataUpdateRecieved(int deviceID, DeviceDataUpdate deviceDataUpdate);
}
