/*
 * Nested record holding one int platform ID inside a parent NetMessage as a "DeviceConnectionSpec"
 * object, written under the key "PlatformID". The first toNetObject after construction with a
 * parent, or after fromNetObject, fills the already bound object and then unbinds it; every later
 * call grows another object in the parent it is given.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetObject;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

@XmlRootElement(name = "DeviceConnectionSpec")
public class DeviceConnectionSpec
{
	NetObject	m_netObject	= null;

	/**
	 * Defaults to 0, which is what gets exported if nothing sets or imports a value.
	 */
	int			m_platformID	= 0;

	public DeviceConnectionSpec()
	{
	}

	public DeviceConnectionSpec(NetMessage parentMessage)
	{
		if (parentMessage != null)
		{
			m_netObject = parentMessage.growNetObjects("DeviceConnectionSpec");
		}
	}

	public NetObject getNetObject()
	{
		return m_netObject;
	}

	@XmlElement(name = "PlatformID")
	public int getPlatformID()
	{
		return m_platformID;
	}

	public void setPlatformID(int newValue)
	{
		m_platformID = newValue;
	}

	public void fromDeviceConnectionSpec(final DeviceConnectionSpec srcObject)
	{
		m_platformID = srcObject.m_platformID;
	}

	public void fromNetObject(NetObject importObj)
	{
		m_netObject = importObj;
		m_platformID = importObj.getInt("PlatformID");
	}

	public void toNetObject(NetMessage parentMessage)
	{
		NetObject exportObj;
		if (m_netObject != null)
		{
			exportObj = m_netObject;
			m_netObject = null;
		}
		else
		{
			exportObj = parentMessage.growNetObjects("DeviceConnectionSpec");
		}
		exportObj.putInt("PlatformID", m_platformID);
	}

	@Override
	public DeviceConnectionSpec clone()
	{
		// Copies only the platform ID, so the clone starts unbound.
		DeviceConnectionSpec clone = new DeviceConnectionSpec();
		clone.setPlatformID(getPlatformID());
		return clone;
	}

	@Override
	public String toString()
	{
		return new ToStringBuilder(this)
				.append("PlatformID", m_platformID)
				.toString();
	}
}
