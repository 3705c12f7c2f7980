/*
 * Carries the reply to an indicator upload as a single int identifier. The value moves between a
 * NetMessage and an XML element, both keyed "MonitorResultIndicatorID", and is copied by clone and
 * printed by toString.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetSession;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

@XmlRootElement(name = "UploadMonitorResultIndicatorResponse")
public class UploadMonitorResultIndicatorResponse extends NetMessageProxy<UploadMonitorResultIndicatorResponse> {
	public static final String MESSAGE_TYPE = "UploadMonitorResultIndicatorResponse";

	/**
	 * Starts at 0 and stays 0 until the setter or convertFromNetMessage writes it; the getter,
	 * setter, import, export and toString all use this one field.
	 */
	int m_monitorResultIncidentID = 0;
	
	public UploadMonitorResultIndicatorResponse(){
	}
	
	public UploadMonitorResultIndicatorResponse(NetSession netSession){
		super(netSession);
	}

	/**
	 * Passes the incoming message, this class's type tag and its class to the shared
	 * NetMessageProxy factory and returns the result typed as this reply.
	 */
	public static UploadMonitorResultIndicatorResponse factory(NetMessage incomingMessage) {
		return NetMessageProxy.factory(incomingMessage, MESSAGE_TYPE, UploadMonitorResultIndicatorResponse.class);
	}

	@XmlElement(name = "MonitorResultIndicatorID")
	public int getMonitorResultIndicatorID(){
		return m_monitorResultIncidentID;
	}

	public void setMonitorResultIndicatorID(int newValue){
		m_monitorResultIncidentID = newValue;
	}

				//This method identifies the NetMessage that is contained by this NetMessageProxy class.
	@Override
	protected String getMessageType(){
		return MESSAGE_TYPE;
	}
			
	@Override
	public void convertFromNetMessage(NetMessage importObj){
			m_monitorResultIncidentID = importObj.getInt("MonitorResultIndicatorID");
	}

	@Override
	public void convertToNetMessage(NetMessage exportObj){
			// Uses the same key that convertFromNetMessage reads, so both directions agree on one
			// name.
			exportObj.putInt("MonitorResultIndicatorID", m_monitorResultIncidentID);
	}

	@Override
	public UploadMonitorResultIndicatorResponse clone(){
		// The no-argument constructor is used, so the copy is not built with this instance's
		// session; only the identifier is carried over.
		UploadMonitorResultIndicatorResponse clone = new UploadMonitorResultIndicatorResponse();
			clone.setMonitorResultIndicatorID(getMonitorResultIndicatorID());
		return clone;
	}

	@Override
	public String toString(){
		return new ToStringBuilder(this).append("MessageType", getMessageType()).append("MonitorResultIndicatorID", m_monitorResultIncidentID).toString();
	}
}
