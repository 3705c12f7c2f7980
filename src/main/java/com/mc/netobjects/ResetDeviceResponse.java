/*
 * Reports the outcome of a device reset as a network message with a Success flag and a
 * FailureMessage text, mapping both to message keys and JAXB elements of the same names.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetSession;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

@XmlRootElement(name=ResetDeviceResponse.MESSAGE_TYPE)
public class ResetDeviceResponse extends NetMessageProxy<ResetDeviceResponse> {

	public static final String MESSAGE_TYPE = "ResetDeviceResponse";

	/**
	 * Starts as a failure with no text, so a response sent without calling the setters reports an
	 * unsuccessful reset.
	 */
	boolean m_success = false;
	/**
	 * Backs the FailureMessage key and element despite its shorter name.
	 */
	String m_message = null;

	public ResetDeviceResponse()
	{
	}

	public ResetDeviceResponse(NetSession session)
	{
		super(session);
	}

	public static ResetDeviceResponse factory(NetMessage incomingMessage) {
		return NetMessageProxy.factory(incomingMessage, ResetDeviceResponse.MESSAGE_TYPE, ResetDeviceResponse.class);
	}


	@XmlElement(name="Success")
	public boolean getSuccess() {
		return m_success;
	}
	public void setSuccess(boolean newValue) {
		m_success = newValue;
	}


	@XmlElement(name="FailureMessage")
	public String getFailureMessage() {
		return m_message;
	}
	public void setFailureMessage(String newValue) {
		m_message = newValue;
	}


	@Override
	protected String getMessageType() {
		return ResetDeviceResponse.MESSAGE_TYPE;
	}

	@Override
	public void convertFromNetMessage(NetMessage importObj) {
		m_success = importObj.getBool("Success");
		m_message = importObj.getString("FailureMessage");
	}


	@Override
	public void convertToNetMessage(NetMessage exportObj) {
		// Both keys are written every time, and the text is passed through even while it is still
		// null.
		exportObj.putBool("Success", m_success);
		exportObj.putString("FailureMessage", m_message);
	}


	/**
	 * Copies both values into an instance made without a session.
	 */
	public ResetDeviceResponse clone() {
		ResetDeviceResponse clone = new ResetDeviceResponse();
		clone.setSuccess(getSuccess());
		clone.setFailureMessage(getFailureMessage());
		return clone;
	}

	
	public String toString() {
		return new ToStringBuilder(this)
		.append("MessageType", getMessageType())
		.append("Success", m_success)
		.append("FailureMessage", m_message)
		.toString();
	}

}
