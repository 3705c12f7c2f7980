/*
 * Wraps a single string id, read from and written to a NetObject under the key id; the bound
 * NetObject is reused for one export and then released.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetObject;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

@XmlRootElement(name = "ApplicationIdentifier")
public class ApplicationIdentifier
{
	/**
	 * Set by the parent-message constructor or by fromNetObject; toNetObject clears it after the
	 * first use.
	 */
	NetObject m_netObject = null;

	String m_id = null;

	public ApplicationIdentifier()
	{
	}

	public ApplicationIdentifier(NetMessage parentMessage)
	{
		if(parentMessage != null)
		{
			m_netObject = parentMessage.growNetObjects("ApplicationIdentifier");
		}
	}

	public NetObject getNetObject()
	{
		return(m_netObject);
	}

	@XmlElement (name = "id")
	public String getid()
	{
		return(m_id);
	}
	public void setid(String newValue)
	{
		m_id = newValue;
	}

	/**
	 * Copies only the id. The NetObject binding of this instance is kept.
	 */
	public void fromApplicationIdentifier(ApplicationIdentifier srcObject)
	{
		m_id = srcObject.m_id;
	}

	public void fromNetObject(NetObject importObj)
	{
		m_netObject = importObj;

		m_id = importObj.getString("id");
	}

	/**
	 * Needs a non-null parentMessage whenever no NetObject is currently bound.
	 */
	public void toNetObject(NetMessage parentMessage)
	{
		NetObject exportObj;

		if(m_netObject != null)
		{
			exportObj = m_netObject;
			m_netObject = null;
		}
		else
		{
			exportObj = parentMessage.growNetObjects("ApplicationIdentifier");
		}

		exportObj.putString("id", m_id);
	}

	/**
	 * Strings are immutable, so sharing the id gives an independent copy. The clone is not bound
	 * to any NetObject.
	 */
	@Override
	public ApplicationIdentifier clone()
	{
		final ApplicationIdentifier clone = new ApplicationIdentifier();

		clone.setid(this.getid());

		return(clone);
	}

	@Override
	public String toString()
	{
		return(
			new ToStringBuilder(this)
				.append("id", m_id)
			.toString()
		);
	}

}
