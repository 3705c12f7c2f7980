/*
 * Carries the reply to a reservation request as a network message with an integer ID and an error
 * text, converting both fields to and from the message's ID and ErrorMessage keys and exposing
 * them to JAXB under the same names.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetSession;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

@XmlRootElement(name=ReservationResponse.MESSAGE_TYPE)
public class ReservationResponse extends NetMessageProxy<ReservationResponse> {

	public static final String MESSAGE_TYPE = "ReservationResponse";

	/**
	 * Both fields keep these defaults until a setter or convertFromNetMessage overwrites them.
	 */
	int m_id = 0;
	String m_message = null;

	public ReservationResponse()
	{
	}

	public ReservationResponse(NetSession session)
	{
		super(session);
	}

	public static ReservationResponse factory(NetMessage incomingMessage) {
		return NetMessageProxy.factory(incomingMessage, ReservationResponse.MESSAGE_TYPE, ReservationResponse.class);
	}


	@XmlElement(name="ID")
	public int getID() {
		return m_id;
	}
	public void setID(int newValue) {
		m_id = newValue;
	}


	@XmlElement(name="ErrorMessage")
	public String getErrorMessage() {
		return m_message;
	}
	public void setErrorMessage(String newValue) {
		m_message = newValue;
	}


	@Override
	protected String getMessageType() {
		return ReservationResponse.MESSAGE_TYPE;
	}

	@Override
	public void convertFromNetMessage(NetMessage importObj) {
		// Reads both keys every time, replacing whatever values the object held.
		m_id = importObj.getInt("ID");
		m_message = importObj.getString("ErrorMessage");
	}


	@Override
	public void convertToNetMessage(NetMessage exportObj) {
		exportObj.putInt("ID", m_id);
		exportObj.putString("ErrorMessage", m_message);
	}


	/**
	 * The copy is built with the no-argument constructor, so it carries the two values but is not
	 * given a session.
	 */
	public ReservationResponse clone() {
		ReservationResponse clone = new ReservationResponse();
		clone.setID(getID());
		clone.setErrorMessage(getErrorMessage());
		return clone;
	}

	
	public String toString() {
		return new ToStringBuilder(this)
		.append("MessageType", getMessageType())
		.append("ID", m_id)
		.append("ErrorMessage", m_message)
		.toString();
	}

}
