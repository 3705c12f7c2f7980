/*
 * Agent-integrated config for the ENSEMBLE_BRIDGE platform that also carries a mutable bridge info
 * string, serialised under KEY_BRIDGE_INFO.
 */
package com.mc.common.device_bridge.config;

import com.mc.common.DataNode;
import com.mc.common.device_bridge.Platform;
import com.mc.common.device_bridge.TransportType;

public class EnsembleBridgePlatformConfig extends VNCPlatformConfig
{
	/**
	 * The only mutable state in this config hierarchy; equals is not overridden, so it does not
	 * affect equality.
	 */
	private String m_bridgeInfo;
	
	public EnsembleBridgePlatformConfig(TransportType transport, String id, String bridgeInfo)
	{
		super(Platform.ENSEMBLE_BRIDGE, transport, id);
		m_bridgeInfo = bridgeInfo;
	}
	
	@Override
	public DataNode toDataNode()
	{
		DataNode dataNode = super.toDataNode();
		// fromDataNode reads this key back, using an empty string if reading it throws.
		dataNode.put(KEY_BRIDGE_INFO, m_bridgeInfo);
		return dataNode;
	}

	public String getBridgeInfo()
	{
		return m_bridgeInfo;
	}

	public void setBridgeInfo(String bridgeInfo)
	{
		m_bridgeInfo = bridgeInfo;
	}
}
