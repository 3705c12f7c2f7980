/*
 * Represents a StopScheduleExecution message that identifies a schedule by int ID and a session by
 * string. Both values are read and written under the keys ScheduleID and SessionID. factory builds
 * the message from an incoming one, and clone copies both values.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetSession;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

@XmlRootElement(name="StopScheduleExecution")
public class StopScheduleExecution extends NetMessageProxy<StopScheduleExecution> {
	public static final String MESSAGE_TYPE = "StopScheduleExecution";
	/**
	 * The schedule ID defaults to zero and the session ID to null, and these defaults are written
	 * out unchanged if neither is set.
	 */
	int m_scheduleID = 0;
	String m_sessionID = null;
	
	public StopScheduleExecution() {
	}

	public StopScheduleExecution(NetSession session) {
		super(session);
	}

	public static StopScheduleExecution factory(NetMessage incomingMessage) {
		return factory(incomingMessage, MESSAGE_TYPE, StopScheduleExecution.class);
	}
	
	@XmlElement(name="ScheduleID")
	public int getScheduleID() {
		return m_scheduleID;
	}
	
	public void setScheduleID(int newValue) {
		m_scheduleID=newValue;
	}
	@XmlElement(name="SessionID")
	public String getSessionID() {
		return m_sessionID;
	}
	
	public void setSessionID(String newValue) {
		m_sessionID=newValue;
	}
	@Override
	protected String getMessageType() {
		return MESSAGE_TYPE;
	}

	@Override
	public void convertFromNetMessage(NetMessage importObj) {
		m_scheduleID=importObj.getInt("ScheduleID");
		m_sessionID=importObj.getString("SessionID");
	}

	@Override
	public void convertToNetMessage(NetMessage exportObj) {
		exportObj.putInt("ScheduleID",m_scheduleID);
		exportObj.putString("SessionID",m_sessionID);
	}

	@Override
	public StopScheduleExecution clone() {
		// Uses the no-argument constructor, so the copy carries both values but no NetSession.
		StopScheduleExecution clone = new StopScheduleExecution();
		clone.setScheduleID(getScheduleID());
		clone.setSessionID(getSessionID());
		return clone;
	}

	@Override
	public String toString() {
		return new ToStringBuilder(this)
			.append("MessageType", getMessageType())
			.append("ScheduleID", m_scheduleID)
			.append("SessionID", m_sessionID)
			.toString();
	}

}
