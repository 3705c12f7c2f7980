/*
 * Describes one KPI parameter of a plugin, made of its plugin and parameter names plus the
 * IsConfig and Enable flags. It moves them to and from a nested "VMonitorKPIParameter" NetObject
 * of a parent NetMessage. m_kpiName is the value stored under the key KPIParameter, both in the
 * net object and in the XML element. The m_netObject slot is reserved by the parent-message
 * constructor or adopted by fromNetObject, filled once by toNetObject, then cleared.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetObject;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

@XmlRootElement(name = "VMonitorKPIParameter")
public class VMonitorKPIParameter {
	NetObject m_netObject = null;
	String m_kpiPlugin = null;
	String m_kpiName = null;
	/**
	 * Both flags stay false until they are set or imported.
	 */
	boolean m_isConfig = false;
	boolean m_kpiEnable = false;

	public VMonitorKPIParameter() {
	}

	public VMonitorKPIParameter(NetMessage parentMessage) {
		if (parentMessage != null) {
			m_netObject = parentMessage.growNetObjects("VMonitorKPIParameter");
		}
	}

	public NetObject getNetObject() {
		return m_netObject;
	}

	@XmlElement(name = "KPIPlugin")
	public String getKPIPlugin() {
		return m_kpiPlugin;
	}

	public void setKPIPlugin(String newValue) {
		m_kpiPlugin = newValue;
	}

	@XmlElement(name = "KPIParameter")
	public String getKPIParameter() {
		return m_kpiName;
	}

	public void setKPIParameter(String newValue) {
		m_kpiName = newValue;
	}

	@XmlElement(name = "IsConfig")
	public boolean getIsConfig() {
		return m_isConfig;
	}

	public void setIsConfig(boolean newValue) {
		m_isConfig = newValue;
	}

	@XmlElement(name = "Enable")
	public boolean getEnable() {
		return m_kpiEnable;
	}

	public void setEnable(boolean newValue) {
		m_kpiEnable = newValue;
	}

	/**
	 * Copies the four values but not the NetObject link.
	 */
	public void fromVMonitorKPIParameter(VMonitorKPIParameter srcObject) {
		m_kpiPlugin = srcObject.m_kpiPlugin;
		m_kpiName = srcObject.m_kpiName;
		m_isConfig = srcObject.m_isConfig;
		m_kpiEnable = srcObject.m_kpiEnable;
	}

	public void fromNetObject(NetObject importObj) {
		m_netObject = importObj;
		m_kpiPlugin = importObj.getString("KPIPlugin");
		m_kpiName = importObj.getString("KPIParameter");
		m_isConfig = importObj.getBool("IsConfig");
		m_kpiEnable = importObj.getBool("Enable");
	}

	public void toNetObject(NetMessage parentMessage) {
		NetObject exportObj;
		if (m_netObject != null) {
			exportObj = m_netObject;
			// Without this reset a second export would overwrite the same object; with it, a new
			// one is grown from parentMessage.
			m_netObject = null;
		} else {
			exportObj = parentMessage.growNetObjects("VMonitorKPIParameter");
		}
		exportObj.putString("KPIPlugin", m_kpiPlugin);
		exportObj.putString("KPIParameter", m_kpiName);
		exportObj.putBool("IsConfig", m_isConfig);
		exportObj.putBool("Enable", m_kpiEnable);
	}

	@Override
	public VMonitorKPIParameter clone() {
		// Strings are immutable and the flags are primitives, so this shallow copy is independent;
		// it holds no NetObject.
		VMonitorKPIParameter clone = new VMonitorKPIParameter();
		clone.setKPIPlugin(getKPIPlugin());
		clone.setKPIParameter(getKPIParameter());
		clone.setIsConfig(getIsConfig());
		clone.setEnable(getEnable());
		return clone;
	}

	@Override
	public String toString() {
		return (new ToStringBuilder(this))
				.append("KPIPlugin", m_kpiPlugin)
				.append("KPIParameter", m_kpiName)
				.append("IsConfig", m_isConfig)
				.append("Enable", m_kpiEnable)
				.toString();
	}
}
