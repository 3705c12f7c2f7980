/*
 * Represents a StopCapture message carrying a single display priority. The priority is read and
 * written as an int under the key DisplayPriority, which is also its JAXB element name, and
 * factory builds the message from an incoming one.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetSession;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

@XmlRootElement(name="StopCapture")
public class StopCapture extends NetMessageProxy<StopCapture> {
	public static final String MESSAGE_TYPE = "StopCapture";
	/**
	 * Zero until convertFromNetMessage or setDisplayPriority assigns it.
	 */
	int m_displayPriority = 0;
	
	public StopCapture() {
	}

	public StopCapture(NetSession session) {
		super(session);
	}

	public static StopCapture factory(NetMessage incomingMessage) {
		return factory(incomingMessage, MESSAGE_TYPE, StopCapture.class);
	}
	
	@XmlElement(name="DisplayPriority")
	public int getDisplayPriority() {
		return m_displayPriority;
	}
	
	public void setDisplayPriority(int newValue) {
		m_displayPriority=newValue;
	}
	@Override
	protected String getMessageType() {
		return MESSAGE_TYPE;
	}

	@Override
	public void convertFromNetMessage(NetMessage importObj) {
		m_displayPriority=importObj.getInt("DisplayPriority");
	}

	@Override
	public void convertToNetMessage(NetMessage exportObj) {
		exportObj.putInt("DisplayPriority",m_displayPriority);
	}

	@Override
	public StopCapture clone() {
		// The copy comes from the no-argument constructor, so it has no NetSession and only the
		// priority carries over.
		StopCapture clone = new StopCapture();
		clone.setDisplayPriority(getDisplayPriority());
		return clone;
	}

	@Override
	public String toString() {
		return new ToStringBuilder(this)
			.append("MessageType", getMessageType())
			.append("DisplayPriority", m_displayPriority)
			.toString();
	}

}
