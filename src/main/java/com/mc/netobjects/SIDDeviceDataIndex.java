/*
 * Holds an MCD value and a begin index as a "SIDDeviceDataIndex" net object inside a parent
 * NetMessage, with XML names on the getters. A net object is attached by the message constructor
 * or by fromNetObject. toNetObject writes both ints into that object once, then detaches it, and
 * later calls grow a fresh object from the parent.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetObject;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

@XmlRootElement(name="SIDDeviceDataIndex")
public class SIDDeviceDataIndex
{
	/**
	 * Bound net object; null when unbound or after toNetObject has used it.
	 */
	NetObject m_netObject = null;

	int m_mcd = 0;
	int m_beginIndex = 0;

	public SIDDeviceDataIndex()
	{
	}

	public SIDDeviceDataIndex(NetMessage parentMessage)
	{
		if (parentMessage != null)
		{
			m_netObject = parentMessage.growNetObjects("SIDDeviceDataIndex");
		}
	}

	public NetObject getNetObject()
	{
		return m_netObject;
	}

	@XmlElement(name="MCD")
	public int getMCD() 
	{
		return m_mcd;
	}

	public void setMCD(int newValue) 
	{
		m_mcd = newValue;
	}

	@XmlElement(name="BeginIndex")
	public int getBeginIndex() 
	{
		return m_beginIndex;
	}

	public void setBeginIndex(int newValue) 
	{
		m_beginIndex = newValue;
	}

	/**
	 * Copies both ints but not the net object binding.
	 */
	public void fromSIDDeviceDataIndex(SIDDeviceDataIndex srcObject)
	{
		m_mcd = srcObject.m_mcd;
		m_beginIndex = srcObject.m_beginIndex;
	}

	public void fromNetObject(NetObject importObj)
	{
		m_netObject = importObj;

		m_mcd = importObj.getInt("MCD");
		m_beginIndex = importObj.getInt("BeginIndex");
	}

	public void toNetObject(NetMessage parentMessage)
	{
		NetObject exportObj;

		// Reuse the net object once, otherwise grow a new one in the parent message
		if (m_netObject != null)
		{
			exportObj = m_netObject;
			m_netObject = null;
		}
		else
			exportObj = parentMessage.growNetObjects("SIDDeviceDataIndex");

		exportObj.putInt("MCD", m_mcd);
		exportObj.putInt("BeginIndex", m_beginIndex);
	}

	@Override
	public SIDDeviceDataIndex clone()
	{
		// The copy is unbound, so exporting it adds a new entry.
		SIDDeviceDataIndex clone = new SIDDeviceDataIndex();
		clone.setMCD(getMCD());
		clone.setBeginIndex(getBeginIndex());
		return clone;
	}

	@Override
	public String toString()
	{
		return new ToStringBuilder(this)
            .append("MCD",m_mcd)
			.append("BeginIndex",m_beginIndex)
			.toString();
	}

}
