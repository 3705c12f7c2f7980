/*
 * Asks a device to reset, carrying only a ResponseNeeded flag that is written to and read from the
 * network message under that key and exposed to JAXB by the same name.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetSession;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

@XmlRootElement(name=ResetDeviceRequest.MESSAGE_TYPE)
public class ResetDeviceRequest extends NetMessageProxy<ResetDeviceRequest> {

	public static final String MESSAGE_TYPE = "ResetDeviceRequest";

	/**
	 * Defaults to true, so a request built and sent without calling the setter asks for a reply.
	 */
	boolean m_responseNeeded = true;

	public ResetDeviceRequest()
	{
	}

	public ResetDeviceRequest(NetSession session)
	{
		super(session);
	}

	public static ResetDeviceRequest factory(NetMessage incomingMessage) {
		return NetMessageProxy.factory(incomingMessage, ResetDeviceRequest.MESSAGE_TYPE, ResetDeviceRequest.class);
	}


	@XmlElement(name="ResponseNeeded")
	public boolean getResponseNeeded() {
		return m_responseNeeded;
	}
	public void setResponseNeeded(boolean newValue) {
		m_responseNeeded = newValue;
	}


	@Override
	protected String getMessageType() {
		return ResetDeviceRequest.MESSAGE_TYPE;
	}

	@Override
	public void convertFromNetMessage(NetMessage importObj) {
		// Overwrites the default with the incoming value, so an imported request reflects only
		// what the sender put in the message.
		m_responseNeeded = importObj.getBool("ResponseNeeded");
	}


	@Override
	public void convertToNetMessage(NetMessage exportObj) {
		exportObj.putBool("ResponseNeeded", m_responseNeeded);
	}


	/**
	 * The copy carries the flag but is not given a session.
	 */
	public ResetDeviceRequest clone() {
		ResetDeviceRequest clone = new ResetDeviceRequest();
		clone.setResponseNeeded(getResponseNeeded());
		return clone;
	}

	
	public String toString() {
		return new ToStringBuilder(this)
		.append("MessageType", getMessageType())
		.append("ResponseNeeded", m_responseNeeded)
		.toString();
	}

}
