/*
 * Wraps a "VComEvent" message that pairs an integer event ID with a boolean value. The two convert
 * methods read and write these under the keys EventID and Value, using getBool and putBool for the
 * flag, and clone and toString cover the same two fields.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetSession;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

@XmlRootElement(name = "VComEvent")
public class VComEvent extends NetMessageProxy<VComEvent> {
	static public final String MESSAGE_TYPE = "VComEvent";

	/**
	 * The defaults are 0 and false until the fields are set or imported.
	 */
	int m_eventID = 0;
	boolean m_value = false;

	public VComEvent() {
		super();
	}

	public VComEvent(NetSession session) {
		super(session);
	}

	/**
	 * Factory method to parse an incoming message.
	 */
	static public VComEvent factory(NetMessage incomingMessage) {
		return factory(incomingMessage, MESSAGE_TYPE, VComEvent.class);
	}

	@XmlElement(name = "EventID")
	public int getEventID() {
		return m_eventID;
	}

	public void setEventID(int newValue) {
		m_eventID = newValue;
	}

	@XmlElement(name = "Value")
	public boolean getValue() {
		return m_value;
	}

	public void setValue(boolean newValue) {
		m_value = newValue;
	}

	@Override
	protected String getMessageType() {
		return MESSAGE_TYPE;
	}

	@Override
	public void convertFromNetMessage(NetMessage importObj) {
		m_eventID = importObj.getInt("EventID");
		// Value goes through the boolean accessors, unlike the integer EventID, so the sender and
		// receiver must agree on its type.
		m_value = importObj.getBool("Value");
	}

	@Override
	public void convertToNetMessage(NetMessage exportObj) {
		exportObj.putInt("EventID", m_eventID);
		exportObj.putBool("Value", m_value);
	}

	@Override
	public VComEvent clone() {
		// The copy is built with the no-argument constructor, without a NetSession, and receives
		// only the two fields.
		VComEvent clone = new VComEvent();
		clone.setEventID(getEventID());
		clone.setValue(getValue());
		return clone;
	}

	@Override
	public String toString() {
		return (new ToStringBuilder(this))
				.append("MessageType", getMessageType())
				.append("EventID", m_eventID)
				.append("Value", m_value)
				.toString();
	}
}
