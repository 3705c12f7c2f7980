/*
 * Wraps the LockDeviceDisplay message, whose single property is a text string carried under the
 * DisplayText key in the NetMessage and as the DisplayText XML element. Each conversion method,
 * clone and toString handles just that one field.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetSession;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

@XmlRootElement(name="LockDeviceDisplay")
public class LockDeviceDisplay extends NetMessageProxy<LockDeviceDisplay>{
	// Properties
	public static final String MESSAGE_TYPE = "LockDeviceDisplay";		// Message type name; used in the factory call
	/**
	 * Stays null until set or read, and a null value is passed to putString unchanged.
	 */
	String m_displayText = null;
	
	// Constructors
	public LockDeviceDisplay() {
		super();
	}
	
	public LockDeviceDisplay(NetSession uplinkSession) {
		super(uplinkSession);
	}
	
	/**
	 * Delegates with this class's type name and class object to the generic factory.
	 */
	static public LockDeviceDisplay factory(NetMessage incomingMessage) {
		return NetMessageProxy.factory(incomingMessage, MESSAGE_TYPE, LockDeviceDisplay.class);
	}

	// JAXB annotations and getters/setters for the message properties
	@XmlElement(name="DisplayText")
	public String getDisplayText() {
		return m_displayText;
	}
	
	public void setDisplayText(String newValue) {
		m_displayText = newValue;
	}

	// Overrides from the NetMessageProxy parent class
	@Override
	protected String getMessageType() {
		return MESSAGE_TYPE;
	}
	
	@Override
	public void convertFromNetMessage(NetMessage importObj) {
		// Replaces the text with whatever getString returns for DisplayText, even when the message
		// lacks that key.
		m_displayText = importObj.getString("DisplayText");
	}

	@Override
	public void convertToNetMessage(NetMessage exportObj) {
		exportObj.putString("DisplayText", m_displayText);
	}

	@Override
	public LockDeviceDisplay clone() {
		// The copy has no uplink session and shares the same immutable text string.
		LockDeviceDisplay clone = new LockDeviceDisplay();
		clone.setDisplayText(getDisplayText());
		return clone;
	}

	@Override
	public String toString() {
		return new ToStringBuilder(this)
			.append("MessageType", getMessageType())
			.append("DisplayText", m_displayText)
			.toString();
	}
}
