/*
 * Answers a schedule trigger request with the schedule ID, session ID, a trigger ID, a success
 * flag and an error message. The same five fields are mapped to XML elements by JAXB, copied to
 * and from a NetMessage under matching keys, duplicated by clone and listed by toString.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetSession;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

@XmlRootElement(name="ScheduleTriggerResponse")
public class ScheduleTriggerResponse extends NetMessageProxy<ScheduleTriggerResponse>
{
	public static final String MESSAGE_TYPE="ScheduleTriggerResponse";

	int m_scheduleID=0;
	String m_sessionID=null;
	/**
	 * A long, so the conversions use getLong and putLong; zero until set or imported.
	 */
	long m_triggerID=0;
	boolean m_success=false;
	/**
	 * Null until set or imported; nothing here ties its value to the success flag.
	 */
	String m_errorMessage=null;


	// note: this default constructor is necessary for correct de/serialization.
	public ScheduleTriggerResponse()
	{
	}


	public ScheduleTriggerResponse(NetSession session)
	{
		super(session);
	}


	public static ScheduleTriggerResponse factory(NetMessage incomingMessage)
	{
		// Delegates to the base class with this type's MESSAGE_TYPE and class, which it uses to
		// build the typed object from an incoming message.
		return NetMessageProxy.factory(incomingMessage, MESSAGE_TYPE, ScheduleTriggerResponse.class);
	}


	@XmlElement(name="ScheduleID")
	public int getScheduleID()
	{
		return m_scheduleID;
	}
	public void setScheduleID(int newValue)
	{
		m_scheduleID=newValue;
	}


	@XmlElement(name="SessionID")
	public String getSessionID()
	{
		return m_sessionID;
	}
	public void setSessionID(String newValue)
	{
		m_sessionID=newValue;
	}


	@XmlElement(name="TriggerID")
	public long getTriggerID()
	{
		return m_triggerID;
	}
	public void setTriggerID(long newValue)
	{
		m_triggerID=newValue;
	}


	@XmlElement(name="Success")
	public boolean getSuccess()
	{
		return m_success;
	}
	public void setSuccess(boolean newValue)
	{
		m_success=newValue;
	}


	@XmlElement(name="ErrorMessage")
	public String getErrorMessage()
	{
		return m_errorMessage;
	}
	public void setErrorMessage(String newValue)
	{
		m_errorMessage=newValue;
	}


	@Override
	protected String getMessageType()
	{
		return MESSAGE_TYPE;
	}


	@Override
	public void convertFromNetMessage(NetMessage importObj)
	{
		// All five fields are overwritten from the message, so earlier values do not survive an
		// import.
		m_scheduleID=importObj.getInt("ScheduleID");

		m_sessionID=importObj.getString("SessionID");

		m_triggerID=importObj.getLong("TriggerID");

		m_success=importObj.getBool("Success");

		m_errorMessage=importObj.getString("ErrorMessage");

	}


	@Override
	public void convertToNetMessage(NetMessage exportObj)
	{
		exportObj.putInt("ScheduleID", m_scheduleID);

		exportObj.putString("SessionID", m_sessionID);

		exportObj.putLong("TriggerID", m_triggerID);

		exportObj.putBool("Success", m_success);

		exportObj.putString("ErrorMessage", m_errorMessage);

	}


	@Override
	public ScheduleTriggerResponse clone()
	{
		// The copy is built with the no-argument constructor, so no session is passed to it; the
		// fields are copied through the getters.
		ScheduleTriggerResponse clone=new ScheduleTriggerResponse();

		clone.setScheduleID(getScheduleID());

		clone.setSessionID(getSessionID());

		clone.setTriggerID(getTriggerID());

		clone.setSuccess(getSuccess());

		clone.setErrorMessage(getErrorMessage());

		return clone;
	}


	@Override
	public String toString()
	{
		return new ToStringBuilder(this)
		.append("MessageType", getMessageType())
		.append("ScheduleID", m_scheduleID)
		.append("SessionID", m_sessionID)
		.append("TriggerID", m_triggerID)
		.append("Success", m_success)
		.append("ErrorMessage", m_errorMessage)
		.toString();
	}



}
