/*
 * Network message of type "DeviceDataRequest" with no payload; its conversions read and write
 * nothing, so the message type alone carries its meaning.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetSession;

import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

@XmlRootElement(name = DeviceDataRequest.MESSAGE_TYPE)
public class DeviceDataRequest extends NetMessageProxy<DeviceDataRequest>
{
	public final static String MESSAGE_TYPE = "DeviceDataRequest";

	public DeviceDataRequest()
	{
	}

	public DeviceDataRequest(NetSession netSession)
	{
		super(netSession);
	}

	public static DeviceDataRequest factory(NetMessage incomingMessage)
	{
		return NetMessageProxy.factory(incomingMessage, MESSAGE_TYPE, DeviceDataRequest.class);
	}

	@Override
	protected String getMessageType()
	{
		return MESSAGE_TYPE;
	}

	@Override
	public void convertFromNetMessage(NetMessage importObj)
	{
	}

	/**
	 * Adds no keys, so a receiver can tell this message apart only by its type.
	 */
	@Override
	public void convertToNetMessage(NetMessage exportObj)
	{
	}

	@Override
	public DeviceDataRequest clone()
	{
		DeviceDataRequest clone = new DeviceDataRequest();
		return clone;
	}

	@Override
	public String toString()
	{
		// Prints only the message type, the one value this class has to show.
		return new ToStringBuilder(this)
				.append("MessageType", getMessageType())
				.toString();
	}
}
