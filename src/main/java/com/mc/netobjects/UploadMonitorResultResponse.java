/*
 * Carries the reply to a monitor result upload as one int identifier. It is kept under the key
 * "MonitorResultID" in both the NetMessage and the XML form, copied by clone and printed by
 * toString.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetSession;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

@XmlRootElement(name = "UploadMonitorResultResponse")
public class UploadMonitorResultResponse extends NetMessageProxy<UploadMonitorResultResponse> {
	public static final String MESSAGE_TYPE = "UploadMonitorResultResponse";

	/**
	 * Defaults to 0 until it is set directly or read in by convertFromNetMessage.
	 */
	int m_monitorResultID = 0;
	
	public UploadMonitorResultResponse(){
	}
	
	public UploadMonitorResultResponse(NetSession netSession){
		super(netSession);
	}

	public static UploadMonitorResultResponse factory(NetMessage incomingMessage) {
		// Passes the message, this class's type tag and its class to the shared NetMessageProxy
		// factory.
		return NetMessageProxy.factory(incomingMessage, MESSAGE_TYPE, UploadMonitorResultResponse.class);
	}

	@XmlElement(name = "MonitorResultID")
	public int getMonitorResultID(){
		return m_monitorResultID;
	}

	public void setMonitorResultID(int newValue){
		m_monitorResultID = newValue;
	}

				//This method identifies the NetMessage that is contained by this NetMessageProxy class.
	@Override
	protected String getMessageType(){
		return MESSAGE_TYPE;
	}
			
	@Override
	public void convertFromNetMessage(NetMessage importObj){
			m_monitorResultID = importObj.getInt("MonitorResultID");
	}

	@Override
	public void convertToNetMessage(NetMessage exportObj){
			// Uses the same key that convertFromNetMessage reads, so both directions agree on one
			// name.
			exportObj.putInt("MonitorResultID", m_monitorResultID);
	}

	@Override
	public UploadMonitorResultResponse clone(){
		// Built with the no-argument constructor, so the copy does not get this instance's
		// session; only the identifier is copied.
		UploadMonitorResultResponse clone = new UploadMonitorResultResponse();
			clone.setMonitorResultID(getMonitorResultID());
		return clone;
	}

	@Override
	public String toString(){
		return new ToStringBuilder(this).append("MessageType", getMessageType()).append("MonitorResultID", m_monitorResultID).toString();
	}
}
