/*
 * Holds an operating system name and version, both as a nested "OS" object inside a NetMessage and
 * as XML elements. A NetObject bound by the message constructor or by fromNetObject receives the
 * values on the next toNetObject call. After that the binding is dropped, and later calls grow a
 * new object.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetObject;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

@XmlRootElement(name = "OS")
public class OS
{
	/**
	 * Set by the message constructor or fromNetObject, and cleared by toNetObject.
	 */
	NetObject				m_netObject			= null;

	String					m_name      		= null;
	String					m_version   		= null;


	public OS()
	{
	}


	/**
	 * With a null message the instance stays unbound, so toNetObject must later be given a
	 * message.
	 */
	public OS(NetMessage parentMessage)
	{
		if (parentMessage != null)
		{
			m_netObject = parentMessage.growNetObjects("OS");
		}
	}


	public NetObject getNetObject()
	{
		return m_netObject;
	}


	@XmlElement(name="Name")
	public String getName()
	{
		return m_name;
	}


	public void setName(String newValue)
	{
		m_name = newValue;
	}


	@XmlElement(name="Version")
	public String getVersion()
	{
		return m_version;
	}


	public void setVersion(String newValue)
	{
		m_version = newValue;
	}


	public void fromOS(OS srcObject)
	{
		this.m_name = srcObject.m_name;
		this.m_version = srcObject.m_version;
	}


	public void fromNetObject(NetObject importObj)
	{
		// Keeps importObj as the binding, so a later toNetObject writes back into this same
		// object.
		this.m_netObject = importObj;
		this.m_name = importObj.getString("Name");
		this.m_version = importObj.getString("Version");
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
			exportObj = parentMessage.growNetObjects("OS");
		}

		exportObj.putString("Name", this.m_name);
		exportObj.putString("Version", this.m_version);
	}


	public OS clone()
	{
		OS clone = new OS();

		clone.setName(getName());
		clone.setVersion(getVersion());

		return(clone);
	}


	public String toString()
	{
		return new ToStringBuilder(this)
					  .append("Name", m_name)
					  .append("Version", m_version)
					  .toString();
	}
}
