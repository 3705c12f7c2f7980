/*
 * Holds an integer ID and a name and moves them between Java fields, a child NetObject named
 * PackageInfo inside a NetMessage, and XML through the annotated getters. The NetObject comes from
 * one of two places: the message constructor grows it up front, or fromNetObject takes it over.
 * toNetObject writes into that held object once and afterwards grows a fresh child from the
 * message it is given. fromPackageInfo and clone copy only the two values, never the NetObject
 * link.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetObject;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

@XmlRootElement(name="PackageInfo")
public class PackageInfo {
	/**
	 * Target for the next export; null means toNetObject must grow a child from its parameter.
	 */
	NetObject m_netObject = null;

	int m_id = 0;

	String m_name = null;

	public PackageInfo() {
	}

	public PackageInfo(NetMessage parentMessage) {
		if (parentMessage != null) {
			// A null parent leaves m_netObject null, so the child is grown later from the message
			// passed to toNetObject.
			m_netObject = parentMessage.growNetObjects("PackageInfo");
		}
	}

	public NetObject getNetObject() {
		return m_netObject;
	}

	@XmlElement(name="ID")
	public int getID() {
		return m_id;
	}

	public void setID(int newValue) {
		m_id = newValue;
	}

	@XmlElement(name="Name")
	public String getName() {
		return m_name;
	}

	public void setName(String newValue) {
		m_name = newValue;
	}

	public void fromPackageInfo(PackageInfo srcObject) {
		m_id = srcObject.m_id;
		m_name = srcObject.m_name;
	}

	public void fromNetObject(NetObject importObj) {
		m_netObject = importObj;
		m_id = importObj.getInt("ID");
		m_name = importObj.getString("Name");
	}

	public void toNetObject(NetMessage parentMessage) {
		NetObject exportObj;

		if (m_netObject != null) {
			// Use pre-allocated object
			exportObj = m_netObject;
			// Cleared so the held object is filled only once; a second call grows a new child
			// instead of overwriting the first.
			m_netObject = null;
		} else {
			// Grow a new object
			exportObj = parentMessage.growNetObjects("PackageInfo");
		}
		exportObj.putInt("ID", m_id);
		exportObj.putString("Name", m_name);
	}

	@Override
	public PackageInfo clone() {
		PackageInfo clone = new PackageInfo();
		clone.setID(getID());
		clone.setName(getName());
		return clone;
	}

	@Override
	public String toString() {
		return new ToStringBuilder(this)
		.append("ID", m_id)
		.append("Name", m_name)
		.toString();
	}
}
