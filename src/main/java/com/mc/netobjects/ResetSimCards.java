/*
 * Defines a network message with no fields of its own, so its type tag is its whole content; both
 * conversions do nothing and clone returns a new empty instance.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetSession;

import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

@XmlRootElement(name=ResetSimCards.MESSAGE_TYPE)
public class ResetSimCards extends NetMessageProxy<ResetSimCards> {

	public static final String MESSAGE_TYPE = "ResetSimCards";


	public ResetSimCards()
	{
	}

	public ResetSimCards(NetSession session)
	{
		super(session);
	}

	public static ResetSimCards factory(NetMessage incomingMessage) {
		return NetMessageProxy.factory(incomingMessage, ResetSimCards.MESSAGE_TYPE, ResetSimCards.class);
	}


	@Override
	protected String getMessageType() {
		return ResetSimCards.MESSAGE_TYPE;
	}

	/**
	 * Nothing is read from the incoming message; only the type matched by factory identifies it.
	 */
	@Override
	public void convertFromNetMessage(NetMessage importObj) {
	}


	@Override
	public void convertToNetMessage(NetMessage exportObj) {
	}


	public ResetSimCards clone() {
		ResetSimCards clone = new ResetSimCards();
		return clone;
	}

	
	/**
	 * Prints only the message type, since there is nothing else to show.
	 */
	public String toString() {
		return new ToStringBuilder(this)
		.append("MessageType", getMessageType())
		.toString();
	}

}
