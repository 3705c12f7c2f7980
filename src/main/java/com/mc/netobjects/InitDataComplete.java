/*
 * Signals the end of an initial data load with a success flag and a failure text, and converts
 * both to and from a NetMessage and XML. The field m_message appears everywhere else under the
 * name FailureMessage, as the XML element, the accessors and the message key.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetSession;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

@XmlRootElement(name="InitDataComplete")
public class InitDataComplete extends NetMessageProxy<InitDataComplete> {
	public static final String MESSAGE_TYPE = "InitDataComplete";
	/**
	 * Defaults to false, so an instance sent without calling setSuccess reports failure.
	 */
	boolean m_success = false;
	String m_message = null;
	public InitDataComplete() {
		super();
	}
	public InitDataComplete(NetSession netSession) {
		super(netSession);
	}
	public static InitDataComplete factory(NetMessage netMessage) {
		return (NetMessageProxy.factory(netMessage, MESSAGE_TYPE, InitDataComplete.class));
	}
	@XmlElement(name="Success")
	public boolean getSuccess() {
		return m_success;
	}
	public void setSuccess(boolean newVal) {
		m_success = newVal;
	}
	@XmlElement(name="FailureMessage")
	public String getFailureMessage() {
		return m_message;
	}
	public void setFailureMessage(String newVal) {
		m_message = newVal;
	}
	protected String getMessageType() {
		return MESSAGE_TYPE;
	}
	/**
	 * Overwrites both fields, and the failure text is kept as getString returns it, with no check
	 * against the success flag.
	 */
	public void convertFromNetMessage(NetMessage netMessage) {
		m_success = netMessage.getBool("Success");
		m_message = netMessage.getString("FailureMessage");
	}

	public void convertToNetMessage(NetMessage netMessage) {
		netMessage.putBool("Success", m_success);
		netMessage.putString("FailureMessage", m_message);
	}
		
	public InitDataComplete clone() {
		InitDataComplete ret = new InitDataComplete();
		ret.setSuccess(getSuccess());
		ret.setFailureMessage(getFailureMessage());
		return(ret);
	}
	/**
	 * Lists MessageType first, then the flag and the failure text under their wire names rather
	 * than the field name m_message.
	 */
	public String toString() {
		ToStringBuilder tsBuilder = new ToStringBuilder(this);
		tsBuilder.append("MessageType", getMessageType());
		tsBuilder.append("Success", m_success);
		tsBuilder.append("FailureMessage", m_message);
		return(tsBuilder.toString());
	}
}
