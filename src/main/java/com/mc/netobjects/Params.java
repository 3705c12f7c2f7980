/*
 * Carries four string parameters between Java fields, a child NetObject named Params inside a
 * NetMessage, and XML through the annotated getters. Export goes through toNetObject, which fills
 * a pre-grown or imported NetObject once and then grows new ones. Import through fromNetObject
 * keeps the source object, so a later export writes back into it. Copying via fromParams or clone
 * moves only the four strings.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetObject;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

@XmlRootElement(name="Params")
public class Params {
	NetObject m_netObject = null;

	/**
	 * Defaults are empty strings, so a freshly built Params exports four empty values rather than
	 * nulls.
	 */
	String m_param1 = "";

	String m_param2 = "";

	String m_param3 = "";

	String m_param4 = "";

	public Params() {
	}

	public Params(NetMessage parentMessage) {
		if (parentMessage != null) {
			m_netObject = parentMessage.growNetObjects("Params");
		}
	}

	public NetObject getNetObject() {
		return m_netObject;
	}

	@XmlElement(name="Param1")
	public String getParam1() {
		return m_param1;
	}

	public void setParam1(String newValue) {
		m_param1 = newValue;
	}

	@XmlElement(name="Param2")
	public String getParam2() {
		return m_param2;
	}

	public void setParam2(String newValue) {
		m_param2 = newValue;
	}

	@XmlElement(name="Param3")
	public String getParam3() {
		return m_param3;
	}

	public void setParam3(String newValue) {
		m_param3 = newValue;
	}

	@XmlElement(name="Param4")
	public String getParam4() {
		return m_param4;
	}

	public void setParam4(String newValue) {
		m_param4 = newValue;
	}

	public void fromParams(Params srcObject) {
		m_param1 = srcObject.m_param1;
		m_param2 = srcObject.m_param2;
		m_param3 = srcObject.m_param3;
		m_param4 = srcObject.m_param4;
	}

	public void fromNetObject(NetObject importObj) {
		// Keeping the imported object means the next toNetObject updates it in place instead of
		// adding a second Params child.
		m_netObject = importObj;
		m_param1 = importObj.getString("Param1");
		m_param2 = importObj.getString("Param2");
		m_param3 = importObj.getString("Param3");
		m_param4 = importObj.getString("Param4");
	}

	public void toNetObject(NetMessage parentMessage) {
		NetObject exportObj;

		if (m_netObject != null) {
			// Use pre-allocated object
			exportObj = m_netObject;
			// Reset so the following export grows its own child.
			m_netObject = null;
		} else {
			// Grow a new object
			exportObj = parentMessage.growNetObjects("Params");
		}
		exportObj.putString("Param1", m_param1);
		exportObj.putString("Param2", m_param2);
		exportObj.putString("Param3", m_param3);
		exportObj.putString("Param4", m_param4);
	}

	@Override
	public Params clone() {
		// Built with the no-arg constructor, so the copy holds no NetObject and exports into a
		// newly grown child.
		Params clone = new Params();
		clone.setParam1(getParam1());
		clone.setParam2(getParam2());
		clone.setParam3(getParam3());
		clone.setParam4(getParam4());
		return clone;
	}

	@Override
	public String toString() {
		return new ToStringBuilder(this)
		.append("Param1", m_param1)
		.append("Param2", m_param2)
		.append("Param3", m_param3)
		.append("Param4", m_param4)
		.toString();
	}
}
