/*
 * Nested record holding one carrier name inside a parent NetMessage under the object name
 * "DeviceCarrier". It can be bound to a NetObject, either grown in the parent at construction or
 * adopted by fromNetObject, and toNetObject writes into that bound object once before unbinding
 * it. An unbound instance grows a fresh object in the given parent instead.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetObject;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

@XmlRootElement(name = "DeviceCarrier")
public class DeviceCarrier
{
	NetObject	m_netObject	= null;

	String		m_name		= null;

	public DeviceCarrier()
	{
	}

	public DeviceCarrier(NetMessage parentMessage)
	{
		if (parentMessage != null)
		{
			m_netObject = parentMessage.growNetObjects("DeviceCarrier");
		}
	}

	public NetObject getNetObject()
	{
		return m_netObject;
	}

	@XmlElement(name = "Name")
	public String getName()
	{
		return m_name;
	}

	public void setName(String newValue)
	{
		m_name = newValue;
	}

	public void fromDeviceCarrier(final DeviceCarrier srcObject)
	{
		m_name = srcObject.m_name;
	}

	public void fromNetObject(NetObject importObj)
	{
		m_netObject = importObj;
		m_name = importObj.getString("Name");
	}

	public void toNetObject(NetMessage parentMessage)
	{
		NetObject exportObj;
		if (m_netObject != null)
		{
			exportObj = m_netObject;
			// Clearing the binding means a second call appends a new "DeviceCarrier" object
			// instead of rewriting this one.
			m_netObject = null;
		}
		else
		{
			exportObj = parentMessage.growNetObjects("DeviceCarrier");
		}
		exportObj.putString("Name", m_name);
	}

	@Override
	public DeviceCarrier clone()
	{
		DeviceCarrier clone = new DeviceCarrier();
		clone.setName(getName());
		return clone;
	}

	@Override
	public String toString()
	{
		return new ToStringBuilder(this)
				.append("Name", m_name)
				.toString();
	}
}
