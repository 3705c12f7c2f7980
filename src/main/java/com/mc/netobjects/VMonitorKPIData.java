/*
 * Carries one KPI sample, a plugin name, a parameter name and an integer reading, as a nested
 * "VMonitorKPIData" NetObject of a parent message. VMonitorKPIBroadcast builds these through its
 * grow method and exports each with toNetObject. m_netObject holds the slot that the next export
 * fills; the parent-message constructor or fromNetObject sets it, and it is cleared once used.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetObject;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

@XmlRootElement(name = "VMonitorKPIData")
public class VMonitorKPIData {
	NetObject m_netObject = null;
	String m_kpiPlugin = null;
	String m_kpiParameter = null;
	int m_kpiData = 0;

	public VMonitorKPIData() {
	}

	public VMonitorKPIData(NetMessage parentMessage) {
		if (parentMessage != null) {
			m_netObject = parentMessage.growNetObjects("VMonitorKPIData");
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
		return m_kpiParameter;
	}

	public void setKPIParameter(String newValue) {
		m_kpiParameter = newValue;
	}

	@XmlElement(name = "Data")
	public int getData() {
		return m_kpiData;
	}

	public void setData(int newValue) {
		m_kpiData = newValue;
	}

	public void fromVMonitorKPIData(VMonitorKPIData srcObject) {
		m_kpiPlugin = srcObject.m_kpiPlugin;
		m_kpiParameter = srcObject.m_kpiParameter;
		m_kpiData = srcObject.m_kpiData;
	}

	public void fromNetObject(NetObject importObj) {
		// Keeping the imported object means a later toNetObject writes back into it rather than
		// growing a new entry in the parent.
		m_netObject = importObj;
		m_kpiPlugin = importObj.getString("KPIPlugin");
		m_kpiParameter = importObj.getString("KPIParameter");
		m_kpiData = importObj.getInt("Data");
	}

	public void toNetObject(NetMessage parentMessage) {
		NetObject exportObj;
		if (m_netObject != null) {
			exportObj = m_netObject;
			// Clearing the link makes the slot single-use, so a second export appends a new
			// object.
			m_netObject = null;
		} else {
			exportObj = parentMessage.growNetObjects("VMonitorKPIData");
		}
		exportObj.putString("KPIPlugin", m_kpiPlugin);
		exportObj.putString("KPIParameter", m_kpiParameter);
		exportObj.putInt("Data", m_kpiData);
	}

	@Override
	public VMonitorKPIData clone() {
		// The copy has no NetObject, so its first export grows a fresh slot.
		VMonitorKPIData clone = new VMonitorKPIData();
		clone.setKPIPlugin(getKPIPlugin());
		clone.setKPIParameter(getKPIParameter());
		clone.setData(getData());
		return clone;
	}

	@Override
	public String toString() {
		return (new ToStringBuilder(this))
				.append("KPIPlugin", m_kpiPlugin)
				.append("KPIParameter", m_kpiParameter)
				.append("Data", m_kpiData)
				.toString();
	}
}
