/*
 * Represents a request message that carries no data fields, so only its message type identifies
 * it. Both conversion methods leave their NetMessage untouched. A clone is simply a new empty
 * instance, and toString prints just the type name, because there is no other state to copy or
 * show.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetSession;

import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

@XmlRootElement(name = "FetchExpressCameraMappingRequest")
public class FetchExpressCameraMappingRequest extends NetMessageProxy<FetchExpressCameraMappingRequest> {
	public static final String MESSAGE_TYPE = "FetchExpressCameraMappingRequest";

	public FetchExpressCameraMappingRequest() {
		super();
	}

	public FetchExpressCameraMappingRequest(NetSession session) {
		super(session);
	}
	
	/**
	 * Returns the base factory's result, which is looked up by MESSAGE_TYPE and this class.
	 */
	public static FetchExpressCameraMappingRequest factory(NetMessage incomingMessage) {
		// MESSAGE_TYPE matches the XmlRootElement name, so the wire name and the XML root name
		// stay the same.
		return factory(incomingMessage, MESSAGE_TYPE, FetchExpressCameraMappingRequest.class);
	}

	@Override
	protected String getMessageType() {
		return MESSAGE_TYPE;
	}

	@Override
	public void convertFromNetMessage(NetMessage importObj) {
		// No fields on this one.
	}

	@Override
	public void convertToNetMessage(NetMessage exportObj) {
		// No fields on this one.
	}

	@Override
	public FetchExpressCameraMappingRequest clone() {
		FetchExpressCameraMappingRequest clone = new FetchExpressCameraMappingRequest();
		return clone;
	}
	
	@Override
	public String toString() {
		// Only the message type is printed, because the class has no fields of its own.
		return new ToStringBuilder(this)
				.append("MessageType", this.getMessageType())
				.toString();
	}

}
