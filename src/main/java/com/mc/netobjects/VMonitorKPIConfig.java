/*
 * Carries one KPI configuration entry made of four strings: plugin, parameter, parameter config
 * and value. It moves them to and from a nested "VMonitorKPIConfig" NetObject of a parent
 * NetMessage under the keys KPIPlugin, KPIParameter, KPIParameterConfig and Value. m_netObject
 * names the slot that the next toNetObject call fills: the parent-message constructor reserves it,
 * fromNetObject replaces it, and one export clears it.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetObject;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

@XmlRootElement(name = "VMonitorKPIConfig")
public class VMonitorKPIConfig {
	/**
	 * Null means no slot is held, so toNetObject grows a new one in the message it receives.
	 */
	NetObject m_netObject = null;
	String m_kpiPlugin = null;
	String m_kpiParam = null;
	String m_kpiConfigValue = null;
	String m_kpiValue = null;

	public VMonitorKPIConfig() {
	}

	public VMonitorKPIConfig(NetMessage parentMessage) {
		if (parentMessage != null) {
			m_netObject = parentMessage.growNetObjects("VMonitorKPIConfig");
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
		return m_kpiParam;
	}

	public void setKPIParameter(String newValue) {
		m_kpiParam = newValue;
	}

	@XmlElement(name = "KPIParameterConfig")
	public String getKPIParameterConfig() {
		return m_kpiConfigValue;
	}

	public void setKPIParameterConfig(String newValue) {
		m_kpiConfigValue = newValue;
	}

	@XmlElement(name = "Value")
	public String getValue() {
		return m_kpiValue;
	}

	public void setValue(String newValue) {
		m_kpiValue = newValue;
	}

	/**
	 * Copies only the four strings and does not take over the source's NetObject link, so this
	 * instance still exports to its own slot.
	 */
	public void fromVMonitorKPIConfig(VMonitorKPIConfig srcObject) {
		m_kpiPlugin = srcObject.m_kpiPlugin;
		m_kpiParam = srcObject.m_kpiParam;
		m_kpiConfigValue = srcObject.m_kpiConfigValue;
		m_kpiValue = srcObject.m_kpiValue;
	}

	public void fromNetObject(NetObject importObj) {
		m_netObject = importObj;
		m_kpiPlugin = importObj.getString("KPIPlugin");
		m_kpiParam = importObj.getString("KPIParameter");
		m_kpiConfigValue = importObj.getString("KPIParameterConfig");
		m_kpiValue = importObj.getString("Value");
	}

	public void toNetObject(NetMessage parentMessage) {
		NetObject exportObj;
		if (m_netObject != null) {
			exportObj = m_netObject;
			// Dropping the link after use means two exports with the same parent add two objects
			// rather than rewriting one.
			m_netObject = null;
		} else {
			exportObj = parentMessage.growNetObjects("VMonitorKPIConfig");
		}
		exportObj.putString("KPIPlugin", m_kpiPlugin);
		exportObj.putString("KPIParameter", m_kpiParam);
		exportObj.putString("KPIParameterConfig", m_kpiConfigValue);
		exportObj.putString("Value", m_kpiValue);
	}

	@Override
	public VMonitorKPIConfig clone() {
		// Sharing the String references gives an independent copy because Strings are immutable;
		// the clone holds no NetObject.
		VMonitorKPIConfig clone = new VMonitorKPIConfig();
		clone.setKPIPlugin(getKPIPlugin());
		clone.setKPIParameter(getKPIParameter());
		clone.setKPIParameterConfig(getKPIParameterConfig());
		clone.setValue(getValue());
		return clone;
	}

	@Override
	public String toString() {
		return (new ToStringBuilder(this))
				.append("KPIPlugin", m_kpiPlugin)
				.append("KPIParameter", m_kpiParam)
				.append("KPIParameterConfig", m_kpiConfigValue)
				.append("Value", m_kpiValue)
				.toString();
	}
}
