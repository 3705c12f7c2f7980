/*
 * Represents a StartMonitoring message holding one Success flag. The flag is read and written
 * under the key Success and exposed to JAXB under the same name. factory creates the message from
 * an incoming one, and clone copies the flag.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetSession;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

@XmlRootElement(name="StartMonitoring")
public class StartMonitoring extends NetMessageProxy<StartMonitoring> {
	public static final String MESSAGE_TYPE = "StartMonitoring";
	/**
	 * Defaults to false until convertFromNetMessage or setSuccess assigns it.
	 */
	boolean m_success = false;
	
	public StartMonitoring() {
	}

	public StartMonitoring(NetSession session) {
		super(session);
	}

	public static StartMonitoring factory(NetMessage incomingMessage) {
		return factory(incomingMessage, MESSAGE_TYPE, StartMonitoring.class);
	}
	
	@XmlElement(name="Success")
	public boolean getSuccess() {
		return m_success;
	}
	
	public void setSuccess(boolean newValue) {
		m_success=newValue;
	}
	
	@Override
	protected String getMessageType() {
		return MESSAGE_TYPE;
	}

	@Override
	public void convertFromNetMessage(NetMessage importObj) {
		m_success=importObj.getBool("Success");
		
	}

	@Override
	public void convertToNetMessage(NetMessage exportObj) {
		exportObj.putBool("Success",m_success);
	}

	@Override
	public StartMonitoring clone() {
		// The copy is made with the no-argument constructor, so it is not tied to a NetSession.
		StartMonitoring clone = new StartMonitoring();
		clone.setSuccess(getSuccess());
		return clone;
	}

	@Override
	public String toString() {
		return new ToStringBuilder(this)
			.append("MessageType", getMessageType())
			.append("Success", m_success)
			.toString();
	}

}
