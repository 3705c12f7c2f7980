package com.mc.common.device_bridge;

/**
 * Defines all possible device onboarding states
 * 
 *
 */
public enum BridgeOnBoardingState implements BridgeObjectState{
    /**
     * This is the unknown status indicating that Unite does not know the status of onboarding
     */
    UNKNOWN,
    /**
     * This is the disabled status, which indicates that onboarding is not available
     */   
    DISABLED,
    /**
     * This is the enabled status, which indicates that onboarding is available
     */
    ENABLED;
}
