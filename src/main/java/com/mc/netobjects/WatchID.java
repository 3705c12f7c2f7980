/*
 * Holds one watch ID and the NetObject it is written to. That object is either grown on a parent
 * message at construction or taken from an incoming object.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetObject;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

@XmlRootElement(name = "WatchID")
public class WatchID
{
	/**
	 * Holds the object the next toNetObject call writes into; it is null after the no-argument
	 * constructor, in a clone, and after each export.
	 */
	NetObject m_netObject = null;
	
	int m_watchID = 0;
	public WatchID()
	{
	}

	public WatchID(NetMessage parentMessage)
	{
		if (parentMessage != null)
		{
			m_netObject = parentMessage.growNetObjects("WatchID");
		}
	}

	public NetObject getNetObject()
	{
		return m_netObject;
	}

	@XmlElement(name = "WatchID")
	public int getWatchID()
	{
		return m_watchID;
	}

	public void setWatchID(int newValue)
	{
		m_watchID = newValue;
	}

	public void fromWatchID(WatchID srcObject)
	{
		m_watchID = srcObject.m_watchID;
	}

	public void fromNetObject(NetObject importObj)
	{
		// Rebinding here means the next export writes back into this same imported object.
		m_netObject = importObj;
		m_watchID = importObj.getInt("WatchID");
	}

	public void toNetObject(NetMessage parentMessage)
	{
		// The attached net object is used once; afterwards a new one is grown on the parent.
		NetObject exportObj;
		if (m_netObject != null)
		{
			exportObj = m_netObject;
			m_netObject = null;
		}
		else
		{
			// This branch runs for a clone, after a first export, or when the object was built
			// with a null parent; parentMessage must then be non-null, or the call throws
			// NullPointerException.
			exportObj = parentMessage.growNetObjects("WatchID");
		}
		exportObj.putInt("WatchID", m_watchID);
	}

	public WatchID clone()
	{
		WatchID clone = new WatchID();
		clone.setWatchID(getWatchID());
		return clone;
	}

	public String toString()
	{
		return new ToStringBuilder(this)
				.append("WatchID", m_watchID)
				.toString();
	}
}
