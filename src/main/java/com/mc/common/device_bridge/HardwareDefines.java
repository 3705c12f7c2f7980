package com.mc.common.device_bridge;

/**
 * Collection of static definitions specific to the hardware
 * 
 *
 */
public interface HardwareDefines {

    /** Display Property 100 */
    public static final int DP_HIGHEST = 100;
    /** Display Property 50 */
    public static final int DP_SECOND_HIGHEST = 50;
}
