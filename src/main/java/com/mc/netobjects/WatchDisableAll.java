/*
 * Defines a message with no fields. Its conversions read and write nothing, so it carries only its
 * WatchDisableAll message type, which the factory, getMessageType and toString use.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetSession;

import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

@XmlRootElement(name = "WatchDisableAll")
public class WatchDisableAll extends NetMessageProxy<WatchDisableAll>
{
	public final static String MESSAGE_TYPE = "WatchDisableAll";
	
	public WatchDisableAll()
	{
	}

	public WatchDisableAll(NetSession parentSession)
	{
		super(parentSession);
	}

	public static WatchDisableAll factory(NetMessage incomingMessage)
	{
		return NetMessageProxy.factory(incomingMessage, MESSAGE_TYPE, WatchDisableAll.class);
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

	public WatchDisableAll clone()
	{
		// There are no values to copy, so the clone is a new instance without a session.
		WatchDisableAll clone = new WatchDisableAll();
		return clone;
	}

	public String toString()
	{
		return new ToStringBuilder(this)
				.append("MessageType",getMessageType())
				.toString();
	}
}
