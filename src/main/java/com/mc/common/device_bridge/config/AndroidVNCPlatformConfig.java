/*
 * Agent-integrated Android connection config that also records how the agent is started.
 */
package com.mc.common.device_bridge.config;

import com.mc.common.DataNode;
import com.mc.common.device_bridge.Platform;
import com.mc.common.device_bridge.TransportType;

public class AndroidVNCPlatformConfig extends VNCPlatformConfig
{
	public enum AgentMode
	{
		START_VIA_ADB,
		START_AUTOMATICALLY
	}
	
	/**
	 * Serialised under KEY_AGENT_MODE; fromDataNode defaults it to START_AUTOMATICALLY.
	 */
	private final AgentMode mode;
	
	public AndroidVNCPlatformConfig(TransportType transport, AgentMode mode, String id)
	{
		super(Platform.ANDROID, transport, id);
		this.mode = mode;
	}

	@Override
	public boolean equals(Object obj)
	{
		if (obj != null && obj instanceof AndroidVNCPlatformConfig)
		{
			AndroidVNCPlatformConfig config = (AndroidVNCPlatformConfig) obj;
			// Compares the agent mode on top of the base platform, integration, transport and id
			// check.
			return (config.mode == this.mode) && super.equals(obj);
		}
		return super.equals(obj);
	}
	
	public AgentMode getAgentMode()
	{
		return mode;
	}
	
	@Override
	public DataNode toDataNode()
	{
		DataNode dataNode = super.toDataNode();
		// Adds the agent mode by its constant name, which fromDataNode reads back with valueOf.
		dataNode.put(KEY_AGENT_MODE, mode.toString());
		return dataNode;
	}
}
