/*
 * Fixed set of component states, each paired with a stable integer from 0 to 4 that intValue
 * returns.
 */
package com.mc.common.device_bridge;

public enum BridgeComponentState implements BridgeObjectState {

    UNKNOWN(0),
    ONLINE(1),
    ERROR(2),
    DISCONNECTED(3),
    UNIMPLEMENTED(4);

    private final int m_intValue;

    private BridgeComponentState(int intValue) {
        m_intValue = intValue;
    }

    public int intValue() {
        return m_intValue;
    }
}
