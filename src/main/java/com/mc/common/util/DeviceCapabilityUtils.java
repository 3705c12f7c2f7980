package com.mc.common.util;

import com.mc.common.DeviceCapability;
import com.mc.common.device_bridge.HtmlConfigState;
import com.mc.obmodel.Device;

import java.util.Map;

/**
 * Utility methods for dealing with device capabilities.
 * 
 */
public class DeviceCapabilityUtils {

    /**
     * Checks whether the specified device supports the given capability.
     * 
     * @param capabilityId
     *            identifier for the capability to check.
     * @param device
     *            device object which has the specified capability or not.
     * @return true if the capability is supported, false otherwise.
     */
    public static boolean supportsCapability(String capabilityId, Device device) {
        // capabilityId must not be null: it is dereferenced here before the argument checks in
        // retrieveCapability. "HC" is never looked up in the parsed capability string.
        if (capabilityId.equals("HC")) {
            // Special-case for HTML 5 config, which is determined by a flag on the Device object.
            return device.getHtml5ConfigState() == HtmlConfigState.FULLY_CONFIGURED.getCode();
        }
        return retrieveCapability(capabilityId, device) != null;
    }

    /**
     * Retrieves the capability from the specified device. If the device does not support the specified capability, this
     * method will return null.
     *
     * @param capabilityId
     *            identifier for the capability to retrieve
     * @param device
     *            device object with the capability that needs to be retrieved.
     * @return capability if found, otherwise return null.
     */
    public static DeviceCapability retrieveCapability(String capabilityId, Device device) {
        if (capabilityId == null) {
            throw new IllegalArgumentException("No capability id specified"); //$NON-NLS-1$
        }

        if (device == null) {
            throw new IllegalArgumentException("No device specified"); //$NON-NLS-1$
        }

        String capabilityString = device.getOnDeviceCapabilities();

        // A null or blank capability string means the device has no capabilities, so null is
        // returned.
        if (!StringUtil.isBlank(capabilityString)) {

            // The string is parsed again on every call, and the map is keyed by capability ID.
            Map<String, DeviceCapability> capabilities = DeviceCapability.parseCapabilities(capabilityString);

            return capabilities.get(capabilityId);
        } else {
            return null;
        }
    }
}
