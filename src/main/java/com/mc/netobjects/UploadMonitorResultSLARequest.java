/*
 * Wraps a single MonitorResultSlaMsg for upload. The nested object is built against the base
 * class's m_netMessage, filled from the first "MonitorResultSlaMsg" object of an incoming message
 * and written back through its own toNetObject. XML binding exposes it as one MonitorResultSlaMsg
 * element, and clone deep-copies it when it is present.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetObject;
import com.mc.net.NetSession;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

@XmlRootElement(name = "UploadMonitorResultSLARequest")
public class UploadMonitorResultSLARequest extends NetMessageProxy<UploadMonitorResultSLARequest> {
	public static final String MESSAGE_TYPE = "UploadMonitorResultSLARequest";

	/**
	 * Initialized after the superclass constructor has run, so it is bound to the m_netMessage the
	 * base class holds at that point.
	 */
	MonitorResultSlaMsg m_monitorResultSLA = new MonitorResultSlaMsg(m_netMessage);
	
	public UploadMonitorResultSLARequest(){
	}
	
	public UploadMonitorResultSLARequest(NetSession netSession){
		super(netSession);
	}

	public static UploadMonitorResultSLARequest factory(NetMessage incomingMessage) {
		return NetMessageProxy.factory(incomingMessage, MESSAGE_TYPE, UploadMonitorResultSLARequest.class);
	}

	@XmlElement(name = "MonitorResultSlaMsg")
	public MonitorResultSlaMsg getMonitorResultSlaMsg() {
		return m_monitorResultSLA;
	}

	public void setMonitorResultSlaMsg(MonitorResultSlaMsg netObj) {
		m_monitorResultSLA = netObj;
	}

				//This method identifies the NetMessage that is contained by this NetMessageProxy class.
	@Override
	protected String getMessageType(){
		return MESSAGE_TYPE;
	}
			
	@Override
	public void convertFromNetMessage(NetMessage importObj){
			NetObject[] netMonitorResultSlaMsg = importObj.getObjects("MonitorResultSlaMsg");
		// Objects after the first are ignored; an empty array sets the field to null, and the
		// getter and toString then report null.
		if (netMonitorResultSlaMsg.length > 0){
			m_monitorResultSLA.fromNetObject(netMonitorResultSlaMsg[0]);
		}
		else {
			m_monitorResultSLA = null;
		}
	}

	@Override
	public void convertToNetMessage(NetMessage exportObj){
			// The nested object writes itself into the shared m_netMessage held by the base class.
			m_monitorResultSLA.toNetObject(m_netMessage);
	}

	@Override
	public UploadMonitorResultSLARequest clone(){
		UploadMonitorResultSLARequest clone = new UploadMonitorResultSLARequest();
		// With a null field the clone keeps its own default-built MonitorResultSlaMsg instead of
		// null.
		if (m_monitorResultSLA != null){
			clone.setMonitorResultSlaMsg(m_monitorResultSLA.clone());
		}
		return clone;
	}

	@Override
	public String toString(){
		return new ToStringBuilder(this).append("MessageType", getMessageType()).append("MonitorResultSlaMsg", getMonitorResultSlaMsg()).toString();
	}
}
