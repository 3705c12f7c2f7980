/*
 * Network message of type "DeviceChecksumRequest" that carries no fields. Both conversion methods
 * are empty, so only its message type distinguishes it, and clone and toString have nothing beyond
 * the type to handle.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetSession;

import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

@XmlRootElement(name = DeviceChecksumRequest.MESSAGE_TYPE)
public class DeviceChecksumRequest extends NetMessageProxy<DeviceChecksumRequest>
{
	public final static String MESSAGE_TYPE = "DeviceChecksumRequest";

	public DeviceChecksumRequest()
	{
	}

	public DeviceChecksumRequest(NetSession netSession)
	{
		super(netSession);
	}

	public static DeviceChecksumRequest factory(NetMessage incomingMessage)
	{
		return NetMessageProxy.factory(incomingMessage, MESSAGE_TYPE, DeviceChecksumRequest.class);
	}

	@Override
	protected String getMessageType()
	{
		return MESSAGE_TYPE;
	}

	/**
	 * Nothing to read; any keys present in the incoming message are ignored.
	 */
	@Override
	public void convertFromNetMessage(NetMessage importObj)
	{
	}

	@Override
	public void convertToNetMessage(NetMessage exportObj)
	{
	}

	/**
	 * Returns a fresh instance built with the no-argument constructor, since there is no state to
	 * copy.
	 */
	@Override
	public DeviceChecksumRequest clone()
	{
		DeviceChecksumRequest clone = new DeviceChecksumRequest();
		return clone;
	}

	@Override
	public String toString()
	{
		return new ToStringBuilder(this)
				.append("MessageType", getMessageType())
				.toString();
	}
}
