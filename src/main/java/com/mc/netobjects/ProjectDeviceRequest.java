/*
 * Carries a ProjectDeviceRequest holding a single project ID. factory builds it from an incoming
 * NetMessage, and convertFromNetMessage and convertToNetMessage move the ID under the ProjectID
 * key. The same name labels the XML element and the toString output. The ID is 0 until it is set
 * or imported.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetSession;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

@XmlRootElement(name="ProjectDeviceRequest")
public class ProjectDeviceRequest extends NetMessageProxy<ProjectDeviceRequest> {
	public static final String MESSAGE_TYPE = "ProjectDeviceRequest";

	int				m_projectID	= 0;
	
	public ProjectDeviceRequest() {
	}

	public ProjectDeviceRequest(NetSession session) {
		super(session);
	}

	public static ProjectDeviceRequest factory(NetMessage incomingMessage) {
		return(NetMessageProxy.factory(incomingMessage, MESSAGE_TYPE, ProjectDeviceRequest.class));
	}
	
	@XmlElement(name="ProjectID")
	public int getProjectID() {
		return(m_projectID);
	}
	public void setProjectID(int newValue) {
		m_projectID = newValue;
	}

	@Override
	protected String getMessageType() {
		return(MESSAGE_TYPE);
	}

	@Override
	public void convertFromNetMessage(NetMessage importObj) {
		// This key must match the one written in convertToNetMessage.
		m_projectID = importObj.getInt("ProjectID");
		}

	@Override
	public void convertToNetMessage(NetMessage exportObj) {
		exportObj.putInt("ProjectID", m_projectID);
		}

	@Override
	public ProjectDeviceRequest clone() {
		ProjectDeviceRequest			clone;
		
		// The copy gets only the ID, with no session.
		clone = new ProjectDeviceRequest();
		clone.setProjectID(getProjectID());
		return(clone);
	}

	@Override
	public String toString() {
		return(new ToStringBuilder(this)
				.append("MessageType", getMessageType())
				.append("ProjectID", m_projectID)
				.toString()
				);
	}
}
