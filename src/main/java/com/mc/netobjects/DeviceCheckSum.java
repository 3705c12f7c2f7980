/*
 * Nested record pairing an int MCD with a checksum string, stored in a parent NetMessage as a
 * "DeviceCheckSum" object. The parent-taking constructor or fromNetObject sets m_netObject, and
 * toNetObject fills that object once and clears it, then grows new objects on later calls.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetObject;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

@XmlRootElement(name = "DeviceCheckSum")
public class DeviceCheckSum
{
	NetObject	m_netObject	= null;

	int			m_mcd		= 0;
	String		m_checkSum	= null;

	public DeviceCheckSum()
	{
	}

	/**
	 * With a null parent the instance stays unbound, and a later toNetObject must then be given a
	 * non-null parent to grow into.
	 */
	public DeviceCheckSum(NetMessage parentMessage)
	{
		if (parentMessage != null)
		{
			m_netObject = parentMessage.growNetObjects("DeviceCheckSum");
		}
	}

	public NetObject getNetObject()
	{
		return m_netObject;
	}

	@XmlElement(name = "MCD")
	public int getMCD()
	{
		return m_mcd;
	}

	public void setMCD(int newValue)
	{
		m_mcd = newValue;
	}

	@XmlElement(name = "CheckSum")
	public String getCheckSum()
	{
		return m_checkSum;
	}

	public void setCheckSum(String newValue)
	{
		m_checkSum = newValue;
	}

	/**
	 * Copies only MCD and the checksum; the source's NetObject binding is not shared, so this path
	 * never leaves two instances writing into one object.
	 */
	public void fromDeviceCheckSum(final DeviceCheckSum srcObject)
	{
		m_mcd = srcObject.m_mcd;
		m_checkSum = srcObject.m_checkSum;
	}

	public void fromNetObject(NetObject importObj)
	{
		m_netObject = importObj;
		m_mcd = importObj.getInt("MCD");
		m_checkSum = importObj.getString("CheckSum");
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
			exportObj = parentMessage.growNetObjects("DeviceCheckSum");
		}
		exportObj.putInt("MCD", m_mcd);
		exportObj.putString("CheckSum", m_checkSum);
	}

	@Override
	public DeviceCheckSum clone()
	{
		DeviceCheckSum clone = new DeviceCheckSum();
		clone.setMCD(getMCD());
		clone.setCheckSum(getCheckSum());
		return clone;
	}

	@Override
	public String toString()
	{
		return new ToStringBuilder(this)
				.append("MCD", m_mcd)
				.append("CheckSum", m_checkSum)
				.toString();
	}
}
