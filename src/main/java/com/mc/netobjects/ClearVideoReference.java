/*
 * Defines a ClearVideoReference message with no fields of its own, so its type string is its only
 * content; both convert methods therefore have nothing to read or write.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetSession;

import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

@XmlRootElement(name="ClearVideoReference")
public class ClearVideoReference
	extends NetMessageProxy<ClearVideoReference>
{
	//
	//	Constants

	public static final String		MESSAGE_TYPE	= "ClearVideoReference";

	//
	//	Constructors / Initialization

	public ClearVideoReference()
	{
		super();
	}

	public ClearVideoReference(NetSession session)
	{
		super(session);
	}

	/**
	 * Passes the incoming message, MESSAGE_TYPE (the string getMessageType also returns) and this
	 * class to the shared NetMessageProxy.factory.
	 */
	public static ClearVideoReference		factory(NetMessage incomingMessage)
	{
		return NetMessageProxy.factory(incomingMessage, MESSAGE_TYPE, ClearVideoReference.class);
	}


	protected String		getMessageType()
	{
		return MESSAGE_TYPE;
	}

	public void convertFromNetMessage(final NetMessage importObj)
	{
	}

	public void convertToNetMessage(final NetMessage exportObj)
	{
	}

	public ClearVideoReference		clone()
	{
		ClearVideoReference	obj;

		obj = new ClearVideoReference();

		return obj;
	}

	public String		toString()
	{
		return new ToStringBuilder(this)
			.append("MessageType", getMessageType())
				.toString();
	}
} // class ClearVideoReference
