/*
 * Agent-integrated platform config; integration is fixed to AGENT while platform, transport and id
 * are supplied by the caller.
 */
package com.mc.common.device_bridge.config;

import com.mc.common.device_bridge.IntegrationType;
import com.mc.common.device_bridge.Platform;
import com.mc.common.device_bridge.TransportType;

public class VNCPlatformConfig extends PlatformConfig
{

	public VNCPlatformConfig(Platform platform, TransportType transport, String id)
	{
		super(platform, IntegrationType.AGENT, transport, id);
	}
}
