/*
 * Holds the status report for one execution of a schedule: schedule, customer and trigger
 * identifiers, a primary device number and five text fields (Status, Details, ScriptName,
 * AlertEmail, ExecutionSummary). Each field uses one name as both its JAXB element name and its
 * NetMessage key, and toString labels it with that name too. convertFromNetMessage and
 * convertToNetMessage map the nine fields one for one. clone copies them through the getters into
 * a fresh object.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetSession;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

@XmlRootElement(name="ScheduleExecutionStatus")
public class ScheduleExecutionStatus extends NetMessageProxy<ScheduleExecutionStatus>
{
	public static final String MESSAGE_TYPE="ScheduleExecutionStatus";

	int m_scheduleID=0;
	int m_customerID=0;
	/**
	 * TriggerID is a long while the other identifiers are int, so it is read and written with
	 * getLong and putLong; a change of type must be made in both conversions and in clone.
	 */
	long  m_triggerID=0;
	int m_primaryDeviceMCD=0;
	/**
	 * The five text fields start as null and stay null until set or imported; putString receives
	 * them as they are.
	 */
	String m_status=null;
	String m_details=null;
	String m_scriptName=null;
	String m_alertEmail=null;
	String m_executionSummary=null;


	// note: this default constructor is necessary for correct de/serialization.
	public ScheduleExecutionStatus()
	{
	}


	public ScheduleExecutionStatus(NetSession session)
	{
		super(session);
	}


	public static ScheduleExecutionStatus factory(NetMessage incomingMessage)
	{
		// Delegates to the base class with this type's MESSAGE_TYPE and class, which it uses to
		// build the typed object from an incoming message.
		return NetMessageProxy.factory(incomingMessage, MESSAGE_TYPE, ScheduleExecutionStatus.class);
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


	@XmlElement(name="CustomerID")
	public int getCustomerID()
	{
		return m_customerID;
	}
	public void setCustomerID(int newValue)
	{
		m_customerID=newValue;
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


	@XmlElement(name="PrimaryDeviceMCD")
	public int getPrimaryDeviceMCD()
	{
		return m_primaryDeviceMCD;
	}
	public void setPrimaryDeviceMCD(int newValue)
	{
		m_primaryDeviceMCD=newValue;
	}


	@XmlElement(name="Status")
	public String getStatus()
	{
		return m_status;
	}
	public void setStatus(String newValue)
	{
		m_status=newValue;
	}


	@XmlElement(name="Details")
	public String getDetails()
	{
		return m_details;
	}
	public void setDetails(String newValue)
	{
		m_details=newValue;
	}


	@XmlElement(name="ScriptName")
	public String getScriptName()
	{
		return m_scriptName;
	}
	public void setScriptName(String newValue)
	{
		m_scriptName=newValue;
	}


	@XmlElement(name="AlertEmail")
	public String getAlertEmail()
	{
		return m_alertEmail;
	}
	public void setAlertEmail(String newValue)
	{
		m_alertEmail=newValue;
	}


	@XmlElement(name="ExecutionSummary")
	public String getExecutionSummary()
	{
		return m_executionSummary;
	}
	public void setExecutionSummary(String newValue)
	{
		m_executionSummary=newValue;
	}


	@Override
	protected String getMessageType()
	{
		return MESSAGE_TYPE;
	}


	@Override
	public void convertFromNetMessage(NetMessage importObj)
	{
		// Every field is overwritten from the message, so values set earlier on this object do not
		// survive an import.
		m_scheduleID=importObj.getInt("ScheduleID");

		m_customerID=importObj.getInt("CustomerID");

		m_triggerID=importObj.getLong("TriggerID");

		m_primaryDeviceMCD=importObj.getInt("PrimaryDeviceMCD");

		m_status=importObj.getString("Status");

		m_details=importObj.getString("Details");

		m_scriptName=importObj.getString("ScriptName");

		m_alertEmail=importObj.getString("AlertEmail");

		m_executionSummary=importObj.getString("ExecutionSummary");

	}


	@Override
	public void convertToNetMessage(NetMessage exportObj)
	{
		// Each field is written under the key convertFromNetMessage reads it from; adding a field
		// means adding it to both methods, to clone and to toString.
		exportObj.putInt("ScheduleID", m_scheduleID);

		exportObj.putInt("CustomerID", m_customerID);

		exportObj.putLong("TriggerID", m_triggerID);

		exportObj.putInt("PrimaryDeviceMCD", m_primaryDeviceMCD);

		exportObj.putString("Status", m_status);

		exportObj.putString("Details", m_details);

		exportObj.putString("ScriptName", m_scriptName);

		exportObj.putString("AlertEmail", m_alertEmail);

		exportObj.putString("ExecutionSummary", m_executionSummary);

	}


	@Override
	public ScheduleExecutionStatus clone()
	{
		// The copy is built with the no-argument constructor, so no session is passed; copying
		// String references is enough because strings are immutable.
		ScheduleExecutionStatus clone=new ScheduleExecutionStatus();

		clone.setScheduleID(getScheduleID());

		clone.setCustomerID(getCustomerID());

		clone.setTriggerID(getTriggerID());

		clone.setPrimaryDeviceMCD(getPrimaryDeviceMCD());

		clone.setStatus(getStatus());

		clone.setDetails(getDetails());

		clone.setScriptName(getScriptName());

		clone.setAlertEmail(getAlertEmail());

		clone.setExecutionSummary(getExecutionSummary());

		return clone;
	}


	@Override
	public String toString()
	{
		// Lists the message type first, then every field in the same order as the conversions.
		return new ToStringBuilder(this)
		.append("MessageType", getMessageType())
		.append("ScheduleID", m_scheduleID)
		.append("CustomerID", m_customerID)
		.append("TriggerID", m_triggerID)
		.append("PrimaryDeviceMCD", m_primaryDeviceMCD)
		.append("Status", m_status)
		.append("Details", m_details)
		.append("ScriptName", m_scriptName)
		.append("AlertEmail", m_alertEmail)
		.append("ExecutionSummary", m_executionSummary)
		.toString();
	}



}
