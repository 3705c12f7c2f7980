/*
 * Carries a ProjectDeviceResponse holding one count, the total number of devices in a project. The
 * field is named m_totalDevices, but the accessors, the NetMessage key, the XML element and the
 * toString label all use TotalDevicesInProject, so renaming either side must keep that key.
 * factory builds an instance from an incoming NetMessage through the shared proxy factory, and
 * clone copies the count into an instance with no session.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetSession;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

@XmlRootElement(name="ProjectDeviceResponse")
public class ProjectDeviceResponse extends NetMessageProxy<ProjectDeviceResponse> {
	public static final String MESSAGE_TYPE = "ProjectDeviceResponse";

	/**
	 * Stays 0 until it is set or imported.
	 */
	int				m_totalDevices	= 0;
	
	public ProjectDeviceResponse() {
	}

	public ProjectDeviceResponse(NetSession session) {
		super(session);
	}

	public static ProjectDeviceResponse factory(NetMessage incomingMessage) {
		return(NetMessageProxy.factory(incomingMessage, MESSAGE_TYPE, ProjectDeviceResponse.class));
	}
	
	@XmlElement(name="TotalDevicesInProject")
	public int getTotalDevicesInProject() {
		return(m_totalDevices);
	}
	public void setTotalDevicesInProject(int newValue) {
		m_totalDevices = newValue;
	}

	@Override
	protected String getMessageType() {
		return(MESSAGE_TYPE);
	}

	@Override
	public void convertFromNetMessage(NetMessage importObj) {
		// Reads the same key that convertToNetMessage writes, so the count survives a round trip.
		m_totalDevices = importObj.getInt("TotalDevicesInProject");
		}

	@Override
	public void convertToNetMessage(NetMessage exportObj) {
		exportObj.putInt("TotalDevicesInProject", m_totalDevices);
		}

	@Override
	public ProjectDeviceResponse clone() {
		ProjectDeviceResponse			clone;
		
		clone = new ProjectDeviceResponse();
		clone.setTotalDevicesInProject(getTotalDevicesInProject());
		return(clone);
	}

	@Override
	public String toString() {
		return(new ToStringBuilder(this)
				.append("MessageType", getMessageType())
				.append("TotalDevicesInProject", m_totalDevices)
				.toString()
				);
	}
}
