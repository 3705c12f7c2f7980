/*
 * Carries a ProjectLoadComplete message made of a project ID, a success flag and a failure
 * message. The message field is named m_message, but every outside name (accessors, NetMessage
 * key, XML element, toString label) is FailureMessage. factory builds instances from incoming
 * NetMessages. The two convert methods move the three fields under matching keys, and clone copies
 * them into an instance with no session.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetSession;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

@XmlRootElement(name="ProjectLoadComplete")
public class ProjectLoadComplete extends NetMessageProxy<ProjectLoadComplete> {
	public static final String MESSAGE_TYPE = "ProjectLoadComplete";

	int				m_projectID	= 0;
	boolean			m_success	= false;
	/**
	 * Null until it is set or imported. Nothing here ties it to the success flag, so a caller may
	 * set either one independently.
	 */
	String			m_message	= null;
	
	public ProjectLoadComplete() {
	}

	public ProjectLoadComplete(NetSession session) {
		super(session);
	}

	public static ProjectLoadComplete factory(NetMessage incomingMessage) {
		return(NetMessageProxy.factory(incomingMessage, MESSAGE_TYPE, ProjectLoadComplete.class));
	}
	
	@XmlElement(name="ProjectID")
	public int getProjectID() {
		return(m_projectID);
	}
	public void setProjectID(int newValue) {
		m_projectID = newValue;
	}

	@XmlElement(name="Success")
	public boolean getSuccess() {
		return(m_success);
	}
	public void setSuccess(boolean newValue) {
		m_success = newValue;
	}

	@XmlElement(name="FailureMessage")
	public String getFailureMessage() {
		return(m_message);
	}
	public void setFailureMessage(String newValue) {
		m_message = newValue;
	}

	@Override
	protected String getMessageType() {
		return(MESSAGE_TYPE);
	}

	@Override
	public void convertFromNetMessage(NetMessage importObj) {
		m_projectID = importObj.getInt("ProjectID");
		// Read with getBool and written with putBool, so both ends treat Success as a boolean.
		m_success = importObj.getBool("Success");
		m_message = importObj.getString("FailureMessage");
		}

	@Override
	public void convertToNetMessage(NetMessage exportObj) {
		exportObj.putInt("ProjectID", m_projectID);
		exportObj.putBool("Success", m_success);
		exportObj.putString("FailureMessage", m_message);
		}

	@Override
	public ProjectLoadComplete clone() {
		ProjectLoadComplete			clone;
		
		clone = new ProjectLoadComplete();
		clone.setProjectID(getProjectID());
		clone.setSuccess(getSuccess());
		clone.setFailureMessage(getFailureMessage());
		return(clone);
	}

	@Override
	public String toString() {
		return(new ToStringBuilder(this)
				.append("MessageType", getMessageType())
				.append("ProjectID", m_projectID)
				.append("Success", m_success)
				.append("FailureMessage", m_message)
				.toString()
				);
	}
}
