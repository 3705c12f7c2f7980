/*
 * Carries a single IsValid flag for a device sharing code, converting it to and from a NetMessage
 * and XML under that one name.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetSession;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

@XmlRootElement(name="InvalidDeviceSharingCodeEntered")
public class InvalidDeviceSharingCodeEntered extends NetMessageProxy<InvalidDeviceSharingCodeEntered> {
	public static final String MESSAGE_TYPE = "InvalidDeviceSharingCodeEntered";
	/**
	 * Starts as true, so an instance sent without calling setIsValid or convertFromNetMessage
	 * reports the code as valid.
	 */
	boolean m_isValid = true;
	public InvalidDeviceSharingCodeEntered() {
		super();
	}
	public InvalidDeviceSharingCodeEntered(NetSession netSession) {
		super(netSession);
	}
	public static InvalidDeviceSharingCodeEntered factory(NetMessage netMessage) {
		return (NetMessageProxy.factory(netMessage, MESSAGE_TYPE, InvalidDeviceSharingCodeEntered.class));
	}
	@XmlElement(name="IsValid")
	public boolean getIsValid() {
		return m_isValid;
	}
	public void setIsValid(boolean newVal) {
		m_isValid = newVal;
	}
	protected String getMessageType() {
		return MESSAGE_TYPE;
	}
	public void convertFromNetMessage(NetMessage netMessage) {
		// Replaces the true default with whatever getBool returns for "IsValid".
		m_isValid = netMessage.getBool("IsValid");
	}

	public void convertToNetMessage(NetMessage netMessage) {
		netMessage.putBool("IsValid", m_isValid);
	}
		
	/**
	 * Copies the flag into a new instance made with the no-argument constructor, so no NetSession
	 * goes with the copy.
	 */
	public InvalidDeviceSharingCodeEntered clone() {
		InvalidDeviceSharingCodeEntered ret = new InvalidDeviceSharingCodeEntered();
		ret.setIsValid(getIsValid());
		return(ret);
	}
	public String toString() {
		ToStringBuilder tsBuilder = new ToStringBuilder(this);
		tsBuilder.append("MessageType", getMessageType());
		tsBuilder.append("IsValid", m_isValid);
		return(tsBuilder.toString());
	}
}
