package com.mc.common.device_bridge;

/**
 * A Bridge state interface used for extensibility.
 * See BridgeConnectionState and BridgeComponentState for examples
 */
public interface BridgeObjectState {
}
