/*
 * Wraps one string of arguments, both as a nested "OnDeviceCommandArgs" object in a NetMessage and
 * as an XML element named "args". fromNetObject reads the string and binds the source object.
 * toNetObject writes it into the bound object once, or else into an object grown from the given
 * message.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetObject;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

@XmlRootElement(name = "OnDeviceCommandArgs")
public class OnDeviceCommandArgs
{
	NetObject				m_netObject			= null;

	/**
	 * Starts as an empty string rather than null, so getargs returns non-null until the value is
	 * set or imported.
	 */
	String					m_args      		= "";


	public OnDeviceCommandArgs()
	{
	}


	public OnDeviceCommandArgs(NetMessage parentMessage)
	{
		if (parentMessage != null)
		{
			m_netObject = parentMessage.growNetObjects("OnDeviceCommandArgs");
		}
	}


	public NetObject getNetObject()
	{
		return m_netObject;
	}


	@XmlElement(name="args")
	public String getargs()
	{
		return m_args;
	}


	public void setargs(String newValue)
	{
		m_args = newValue;
	}


	public void fromOnDeviceCommandArgs(OnDeviceCommandArgs srcObject)
	{
		this.m_args = srcObject.m_args;
	}


	public void fromNetObject(NetObject importObj)
	{
		this.m_netObject = importObj;
		this.m_args = importObj.getString("args");
	}


	public void toNetObject(NetMessage parentMessage)
	{
		NetObject exportObj;
		if (m_netObject != null)
		{
			exportObj = m_netObject;
			// Cleared so the next export grows a fresh object instead.
			m_netObject = null;
		}
		else
		{
			exportObj = parentMessage.growNetObjects("OnDeviceCommandArgs");
		}

		exportObj.putString("args", this.m_args);
	}


	public OnDeviceCommandArgs clone()
	{
		OnDeviceCommandArgs clone = new OnDeviceCommandArgs();

		clone.setargs(getargs());

		return(clone);
	}


	public String toString()
	{
		return new ToStringBuilder(this)
					  .append("args", m_args)
					  .toString();
	}
}
