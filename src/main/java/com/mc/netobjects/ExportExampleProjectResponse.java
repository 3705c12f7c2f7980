/*
 * A reply message carrying a success flag and an error text. convertToNetMessage writes them as
 * the NetMessage fields "IsSuccessful" and "ErrorMessage", and convertFromNetMessage reads them
 * back from the same keys. The getters also expose both values to JAXB. factory builds an instance
 * from an incoming message by passing MESSAGE_TYPE and this class to NetMessageProxy.factory.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetSession;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

@XmlRootElement(name = "ExportExampleProjectResponse")
public class ExportExampleProjectResponse extends NetMessageProxy<ExportExampleProjectResponse> {
	public static final String MESSAGE_TYPE = "ExportExampleProjectResponse";
	/**
	 * Stays false until it is set or imported, so a reply that is never filled in reports failure.
	 */
	boolean m_successful = false;
	String m_errorMessage = null;
	
	public ExportExampleProjectResponse() {
		super();
	}
	
	public ExportExampleProjectResponse(NetSession session) {
		super(session);
	}
	
	public static ExportExampleProjectResponse factory(NetMessage incomingMessage) {
		return NetMessageProxy.factory(incomingMessage, MESSAGE_TYPE, ExportExampleProjectResponse.class);
	}
	
	@XmlElement(name = "IsSuccessful")
	public boolean getIsSuccessful() {
		return m_successful;
	}
	public void setIsSuccessful(boolean newValue) {
		m_successful = newValue;
	}
	
	@XmlElement(name = "ErrorMessage")
	public String getErrorMessage() {
		return m_errorMessage;
	}
	public void setErrorMessage(String newValue) {
		m_errorMessage = newValue;
	}
	
	@Override
	protected String getMessageType() {
		return MESSAGE_TYPE;
	}
	
	@Override
	public void convertFromNetMessage(NetMessage importObj) {
		// These keys must match those written in convertToNetMessage; renaming only one side
		// breaks the round trip.
		m_successful = importObj.getBool("IsSuccessful");
		m_errorMessage = importObj.getString("ErrorMessage");
	}
	
	@Override
	public void convertToNetMessage(NetMessage exportObj) {
		exportObj.putBool("IsSuccessful", m_successful);
		exportObj.putString("ErrorMessage", m_errorMessage);
	}
	
	@Override public ExportExampleProjectResponse clone() {
		ExportExampleProjectResponse clone = new ExportExampleProjectResponse();
		clone.setIsSuccessful(getIsSuccessful());
		// Strings are immutable, so sharing the reference gives a full copy.
		clone.setErrorMessage(getErrorMessage());
		return clone;
	}
	
	@Override
	public String toString() {
		// Lists the type name first, then both payload values.
		return new ToStringBuilder(this)
			.append("MessageType", getMessageType())
			.append("IsSuccessful", m_successful)
			.append("ErrorMessage", m_errorMessage)
			.toString();
	}
}
