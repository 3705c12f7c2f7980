/*
 * Wraps a "VComDataRequest" message that holds two integers, Index and Length.
 * convertFromNetMessage reads them and convertToNetMessage writes them under the same keys, clone
 * copies both, and toString prints them with the message type.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetSession;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

@XmlRootElement(name = "VComDataRequest")
public class VComDataRequest extends NetMessageProxy<VComDataRequest> {
	static public final String MESSAGE_TYPE = "VComDataRequest";

	/**
	 * Both values stay 0 until they are set or imported.
	 */
	int m_index = 0;
	int m_length = 0;

	public VComDataRequest() {
		super();
	}

	public VComDataRequest(NetSession session) {
		super(session);
	}

	/**
	 * Factory method to parse an incoming message.
	 */
	static public VComDataRequest factory(NetMessage incomingMessage) {
		// Delegates to the inherited generic factory, passing this type's message name and class.
		return factory(incomingMessage, MESSAGE_TYPE, VComDataRequest.class);
	}

	@XmlElement(name = "Index")
	public int getIndex() {
		return m_index;
	}

	public void setIndex(int newValue) {
		m_index = newValue;
	}

	@XmlElement(name = "Length")
	public int getLength() {
		return m_length;
	}

	public void setLength(int newValue) {
		m_length = newValue;
	}

	@Override
	protected String getMessageType() {
		return MESSAGE_TYPE;
	}

	@Override
	public void convertFromNetMessage(NetMessage importObj) {
		// Fields are looked up by key, so the order of these two reads does not need to match the
		// order in which convertToNetMessage writes them.
		m_index = importObj.getInt("Index");
		m_length = importObj.getInt("Length");
	}

	@Override
	public void convertToNetMessage(NetMessage exportObj) {
		exportObj.putInt("Index", m_index);
		exportObj.putInt("Length", m_length);
	}

	@Override
	public VComDataRequest clone() {
		VComDataRequest clone = new VComDataRequest();
		clone.setIndex(getIndex());
		clone.setLength(getLength());
		return clone;
	}

	@Override
	public String toString() {
		return (new ToStringBuilder(this))
				.append("MessageType", getMessageType())
				.append("Index", m_index)
				.append("Length", m_length)
				.toString();
	}
}
