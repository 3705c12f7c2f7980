/*
 * Lists the channels over which a platform connection can be made.
 */
package com.mc.common.device_bridge;

public enum TransportType
{
	SERIAL,
	NETWORK,
	BLUETOOTH,
	NATIVE,
	BRIDGE;
}
