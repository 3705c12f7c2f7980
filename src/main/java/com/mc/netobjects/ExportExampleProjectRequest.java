/*
 * A message proxy with no payload fields: only its type string identifies it. factory passes the
 * incoming message, MESSAGE_TYPE and this class to NetMessageProxy.factory.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetSession;

import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

@XmlRootElement(name = "ExportExampleProjectRequest")
public class ExportExampleProjectRequest extends NetMessageProxy<ExportExampleProjectRequest> {
	/**
	 * Returned by getMessageType and handed to factory, so both use the same type name for this
	 * message.
	 */
	public static final String MESSAGE_TYPE = "ExportExampleProjectRequest";
	
	public ExportExampleProjectRequest() {
		super();
	}
	
	public ExportExampleProjectRequest(NetSession session) {
		super(session);
	}
	
	public static ExportExampleProjectRequest factory(NetMessage incomingMessage) {
		return NetMessageProxy.factory(incomingMessage, MESSAGE_TYPE, ExportExampleProjectRequest.class);
	}
	
	@Override
	protected String getMessageType() {
		return MESSAGE_TYPE;
	}
	
	/**
	 * Empty because there are no fields to read; the type name alone carries the request.
	 */
	@Override
	public void convertFromNetMessage(NetMessage importObj) {
	}
	
	@Override
	public void convertToNetMessage(NetMessage exportObj) {
	}
	
	/**
	 * With no state to copy, a fresh instance is a complete copy.
	 */
	@Override public ExportExampleProjectRequest clone() {
		ExportExampleProjectRequest clone = new ExportExampleProjectRequest();
		return clone;
	}
	
	@Override
	public String toString() {
		return new ToStringBuilder(this)
			.append("MessageType", getMessageType())
			.toString();
	}
}
