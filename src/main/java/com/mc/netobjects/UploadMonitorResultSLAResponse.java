/*
 * Carries the reply to an SLA upload as one int identifier. It is stored under the key
 * "MonitorResultSLAId" in both the NetMessage and the XML form, copied by clone and printed by
 * toString.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetSession;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

@XmlRootElement(name = "UploadMonitorResultSLAResponse")
public class UploadMonitorResultSLAResponse extends NetMessageProxy<UploadMonitorResultSLAResponse> {
	public static final String MESSAGE_TYPE = "UploadMonitorResultSLAResponse";

	/**
	 * Stays 0 until the setter or convertFromNetMessage writes it.
	 */
	int m_monitorResultSLAId = 0;
	
	public UploadMonitorResultSLAResponse(){
	}
	
	public UploadMonitorResultSLAResponse(NetSession netSession){
		super(netSession);
	}

	public static UploadMonitorResultSLAResponse factory(NetMessage incomingMessage) {
		// Hands the message, this class's type tag and its class to the shared NetMessageProxy
		// factory.
		return NetMessageProxy.factory(incomingMessage, MESSAGE_TYPE, UploadMonitorResultSLAResponse.class);
	}

	@XmlElement(name = "MonitorResultSLAId")
	public int getMonitorResultSLAId(){
		return m_monitorResultSLAId;
	}

	public void setMonitorResultSLAId(int newValue){
		m_monitorResultSLAId = newValue;
	}

				//This method identifies the NetMessage that is contained by this NetMessageProxy class.
	@Override
	protected String getMessageType(){
		return MESSAGE_TYPE;
	}
			
	@Override
	public void convertFromNetMessage(NetMessage importObj){
			m_monitorResultSLAId = importObj.getInt("MonitorResultSLAId");
	}

	@Override
	public void convertToNetMessage(NetMessage exportObj){
			// Writes under the same key that convertFromNetMessage reads.
			exportObj.putInt("MonitorResultSLAId", m_monitorResultSLAId);
	}

	@Override
	public UploadMonitorResultSLAResponse clone(){
		// Made with the no-argument constructor, so the copy is not built with this instance's
		// session; only the identifier is copied.
		UploadMonitorResultSLAResponse clone = new UploadMonitorResultSLAResponse();
			clone.setMonitorResultSLAId(getMonitorResultSLAId());
		return clone;
	}

	@Override
	public String toString(){
		return new ToStringBuilder(this).append("MessageType", getMessageType()).append("MonitorResultSLAId", m_monitorResultSLAId).toString();
	}
}
