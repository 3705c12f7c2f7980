/*
 * Connection states with integer codes 0 to 4, plus lookups by name or by integer that fall back
 * to UNKNOWN.
 */
package com.mc.common.device_bridge;

public enum BridgeConnectionState implements BridgeObjectState {

    UNKNOWN(0),
    ONLINE(1),
    ERROR(2),
    DISCONNECTED(3),
    ONLINE_WITH_MINOR_PROBLEMS(4);

    private final int m_intValue;

    private BridgeConnectionState(int intValue) {
        m_intValue = intValue;
    }

    public int intValue() {
        return m_intValue;
    }

    /**
     * Compares against the constant name, ignoring case, so "online_with_minor_problems" gives
     * ONLINE_WITH_MINOR_PROBLEMS; null or unmatched text gives UNKNOWN.
     */
    public static BridgeConnectionState parseString(String onboardState) {
        for (BridgeConnectionState state : BridgeConnectionState.values()) {
            if (state.toString().equalsIgnoreCase(onboardState)) {
                return state;
            }
        }

        return BridgeConnectionState.UNKNOWN;
    }

    /**
     * For example, 4 gives ONLINE_WITH_MINOR_PROBLEMS and 9 gives UNKNOWN.
     */
    public static BridgeConnectionState parseIntValue(int intValue) {
        for (BridgeConnectionState state : BridgeConnectionState.values()) {
            if (state.m_intValue == intValue) {
                return state;
            }
        }

        return BridgeConnectionState.UNKNOWN;
    }
}
