/*
 * Defines an empty reply message. It holds no fields, and both conversions do nothing, so its
 * content is only the WatchEnableResponse type used by the factory, getMessageType and toString.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetSession;

import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

@XmlRootElement(name = "WatchEnableResponse")
public class WatchEnableResponse extends NetMessageProxy<WatchEnableResponse>
{
	public final static String MESSAGE_TYPE = "WatchEnableResponse";
	
	public WatchEnableResponse()
	{
	}

	public WatchEnableResponse(NetSession parentSession)
	{
		super(parentSession);
	}

	public static WatchEnableResponse factory(NetMessage incomingMessage)
	{
		// Returns whatever the shared proxy factory builds from the incoming message for this type
		// constant and class.
		return NetMessageProxy.factory(incomingMessage, MESSAGE_TYPE, WatchEnableResponse.class);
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

	@Override
	public void convertToNetMessage(NetMessage exportObj)
	{
	}

	public WatchEnableResponse clone()
	{
		// With no state to copy, clone returns a new instance without a session.
		WatchEnableResponse clone = new WatchEnableResponse();
		return clone;
	}

	public String toString()
	{
		return new ToStringBuilder(this)
				.append("MessageType",getMessageType())
				.toString();
	}
}
