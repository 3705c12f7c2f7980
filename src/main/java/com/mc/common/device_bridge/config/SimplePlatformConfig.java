/*
 * Natively integrated platform config, with transport defaulting to NATIVE when none is given.
 */
package com.mc.common.device_bridge.config;

import com.mc.common.device_bridge.IntegrationType;
import com.mc.common.device_bridge.Platform;
import com.mc.common.device_bridge.TransportType;

public class SimplePlatformConfig extends PlatformConfig
{
	public SimplePlatformConfig(Platform platform, TransportType transport, String id)
	{
		// Integration is fixed to NATIVE, which fromDataNode relies on when it picks this class.
		super(platform, IntegrationType.NATIVE, transport, id);
	}
	
	public SimplePlatformConfig(Platform platform, String id)
	{
		this(platform, TransportType.NATIVE, id);
	}
}
