/*
 * Represents a StopTrace message carrying one int. The value is stored in m_response but exposed
 * through getStopTrace and setStopTrace. It is read and written under the key StopTrace, which is
 * also its JAXB element name.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetSession;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

@XmlRootElement(name="StopTrace")
public class StopTrace extends NetMessageProxy<StopTrace> {
	public static final String MESSAGE_TYPE = "StopTrace";
	/**
	 * Zero until convertFromNetMessage or setStopTrace assigns it.
	 */
	int m_response = 0;
	
	public StopTrace() {
	}

	public StopTrace(NetSession session) {
		super(session);
	}

	public static StopTrace factory(NetMessage incomingMessage) {
		return factory(incomingMessage, MESSAGE_TYPE, StopTrace.class);
	}
	
	@XmlElement(name="StopTrace")
	public int getStopTrace() {
		return m_response;
	}
	
	public void setStopTrace(int newValue) {
		m_response=newValue;
	}
	@Override
	protected String getMessageType() {
		return MESSAGE_TYPE;
	}

	@Override
	public void convertFromNetMessage(NetMessage importObj) {
		m_response=importObj.getInt("StopTrace");
		
	}

	@Override
	public void convertToNetMessage(NetMessage exportObj) {
		exportObj.putInt("StopTrace",m_response);
	}

	@Override
	public StopTrace clone() {
		// Made with the no-argument constructor, so the copy holds the value but no NetSession.
		StopTrace clone = new StopTrace();
		clone.setStopTrace(getStopTrace());
		return clone;
	}

	@Override
	public String toString() {
		return new ToStringBuilder(this)
			.append("MessageType", getMessageType())
			.append("StopTrace", m_response)
			.toString();
	}

}
