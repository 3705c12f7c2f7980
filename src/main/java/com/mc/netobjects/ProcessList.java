/*
 * Holds, or adds to a message, a "ProcessList" NetObject that has no fields of its own. It either
 * takes the object given to fromNetObject or grows a new one on the parent message.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetObject;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * One "ProcessList" NetObject of a StartTrace message.
 */
@XmlRootElement(name="ProcessList")
public class ProcessList
{
	/**
	 * Set by the message constructor or by fromNetObject; null when built with the no-argument
	 * constructor.
	 */
	NetObject m_netObject = null;

	/**
	 * No-argument constructor, which the JAXB root element needs and which clone uses.
	 */
	public ProcessList()
	{
	}

	public ProcessList(NetMessage parentMessage)
	{
		if (parentMessage != null)
			m_netObject = parentMessage.growNetObjects("ProcessList");
	}

	public void fromNetObject(NetObject importObj)
	{
		m_netObject = importObj;
	}

	public void toNetObject(NetMessage parentMessage)
	{
		if (m_netObject != null)
			m_netObject = null;
		else
			parentMessage.growNetObjects("ProcessList");
	}

	/**
	 * Because there are no fields to copy, the clone is a new instance with no NetObject attached.
	 */
	@Override
	public ProcessList clone()
	{
		return new ProcessList();
	}
}
