/*
 * Wraps a single free-text string as a network message of type "DeviceAvailableMessage", moving it
 * between the field, the "message" key of a NetMessage and the "message" XML element.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetSession;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

@XmlRootElement(name = DeviceAvailableMessage.MESSAGE_TYPE)
public class DeviceAvailableMessage extends NetMessageProxy<DeviceAvailableMessage>
{
	public final static String MESSAGE_TYPE = "DeviceAvailableMessage";

	/**
	 * Starts as a single space rather than null, and that is what gets exported if nothing sets or
	 * imports a value first.
	 */
	String m_msg = " ";

	public DeviceAvailableMessage()
	{
	}

	public DeviceAvailableMessage(NetSession netSession)
	{
		super(netSession);
	}

	public static DeviceAvailableMessage factory(NetMessage incomingMessage)
	{
		return NetMessageProxy.factory(incomingMessage, MESSAGE_TYPE, DeviceAvailableMessage.class);
	}

	@XmlElement(name = "message")
	public String getmessage()
	{
		return m_msg;
	}

	public void setmessage(String newValue)
	{
		m_msg = newValue;
	}

	@Override
	protected String getMessageType()
	{
		return MESSAGE_TYPE;
	}

	@Override
	public void convertFromNetMessage(NetMessage importObj)
	{
		// Overwrites the default with whatever the incoming message holds under "message", so the
		// space default survives only on locally built messages.
		m_msg = importObj.getString("message");
	}

	@Override
	public void convertToNetMessage(NetMessage exportObj)
	{
		exportObj.putString("message", m_msg);
	}

	@Override
	public DeviceAvailableMessage clone()
	{
		DeviceAvailableMessage clone = new DeviceAvailableMessage();
		clone.setmessage(getmessage());
		return clone;
	}

	@Override
	public String toString()
	{
		return new ToStringBuilder(this)
				.append("MessageType", getMessageType())
				.append("message", m_msg)
				.toString();
	}
}
