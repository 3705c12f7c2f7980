/*
 * Message proxy for the "NotAuthenticated" type, which carries no fields. Both conversion methods
 * do nothing, so only the type string from getMessageType tells it apart.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetSession;

import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

@XmlRootElement(name = "NotAuthenticated")
public class NotAuthenticated extends NetMessageProxy<NotAuthenticated>
{
	public static final String	MESSAGE_TYPE	= "NotAuthenticated";



	public NotAuthenticated()
	{
	}


	public NotAuthenticated(NetSession session)
	{
		super(session);
	}


	/**
	 * Passes the incoming message, this type's name and its class to NetMessageProxy.factory.
	 */
	public static NotAuthenticated factory(NetMessage incomingMessage)
	{
		return (NetMessageProxy.factory(incomingMessage, MESSAGE_TYPE, NotAuthenticated.class));
	}


	protected String getMessageType()
	{
		return(MESSAGE_TYPE);
	}


	public void convertFromNetMessage(NetMessage importObj)
	{
	}


	public void convertToNetMessage(NetMessage exportObj)
	{
	}


	/**
	 * With no fields to copy, the clone is just a new instance built by the no-argument
	 * constructor.
	 */
	public NotAuthenticated clone()
	{
		NotAuthenticated clone = new NotAuthenticated();

		return(clone);
	}


	public String toString()
	{
		return new ToStringBuilder(this)
					  .append("MessageType", getMessageType())
					  .toString();
	}
}
