/*
 * Lists the device components whose platform can be looked up, each with a fixed integer value.
 */
package com.mc.common.device_bridge;

public enum PlatformComponentType
{
    KEY(0),
    TOUCH(1),
    ACCELEROMETER(2),
    FLIP(3),
    APPLICATION(4),
    VIDEO(5),
    AUDIO(6),
    HARDWARE(7),
    FILESYSTEM(8),
    LOG(9),
    ;

    /**
     * Matches the declaration order here, e.g. FLIP is 3.
     */
    private final int m_intValue;

    private PlatformComponentType(int intValue)
    {
        m_intValue = intValue;
    }

    public int intValue()
    {
        return m_intValue;
    }
}
