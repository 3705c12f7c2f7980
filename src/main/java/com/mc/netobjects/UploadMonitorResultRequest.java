/*
 * Builds and reads the request that uploads one monitor result together with any number of
 * indicator entries. The result is one nested MonitorResultMsg, and the indicators sit in a
 * synchronized linked list; each nested object is created against the base class's m_netMessage.
 * convertFromNetMessage fills both from named object arrays, and convertToNetMessage has each
 * nested object write itself back. XML binding sees the indicators as an array wrapped in a
 * MonitorResultIndicatorMsgs element.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetObject;
import com.mc.net.NetSession;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

@XmlRootElement(name = "UploadMonitorResultRequest")
public class UploadMonitorResultRequest extends NetMessageProxy<UploadMonitorResultRequest> {
	public static final String MESSAGE_TYPE = "UploadMonitorResultRequest";

	/**
	 * Field initializers run after the superclass constructor, so this child is bound to whatever
	 * m_netMessage the base class holds by then; convertFromNetMessage can later set it to null.
	 */
	MonitorResultMsg m_monitorResult = new MonitorResultMsg(m_netMessage);
	List<MonitorResultIndicatorMsg> m_monitorResultIndicator = Collections.synchronizedList(new LinkedList<MonitorResultIndicatorMsg>());
	
	public UploadMonitorResultRequest(){
	}
	
	public UploadMonitorResultRequest(NetSession netSession){
		super(netSession);
	}

	public static UploadMonitorResultRequest factory(NetMessage incomingMessage) {
		return NetMessageProxy.factory(incomingMessage, MESSAGE_TYPE, UploadMonitorResultRequest.class);
	}

	@XmlElement(name = "MonitorResultMsg")
	public MonitorResultMsg getMonitorResultMsg() {
		return m_monitorResult;
	}

	public void setMonitorResultMsg(MonitorResultMsg netObj) {
		m_monitorResult = netObj;
	}	

	/**
	 * Creates an indicator bound to the shared m_netMessage, appends it to the end of the list and
	 * returns it for the caller to fill; convertFromNetMessage calls this once per imported entry.
	 */
	public MonitorResultIndicatorMsg growMonitorResultIndicatorMsg() {
		MonitorResultIndicatorMsg newObj = new MonitorResultIndicatorMsg(m_netMessage);

		m_monitorResultIndicator.add(newObj);
		return newObj;
	}

	
 
	@XmlElementWrapper(name = "MonitorResultIndicatorMsgs")
	@XmlElement(name = "MonitorResultIndicatorMsg")
	public MonitorResultIndicatorMsg[] getMonitorResultIndicatorMsg() {
		// Returns a snapshot array in list order, so changing the array does not change the list.
		return m_monitorResultIndicator.toArray(new MonitorResultIndicatorMsg[0]);
	}

	public void setMonitorResultIndicatorMsg(MonitorResultIndicatorMsg[] netObjs) {
		// Copies the given array into a new synchronized list, replacing the list object rather
		// than editing the old one.
		m_monitorResultIndicator =  Collections.synchronizedList(new LinkedList<>(Arrays.asList(netObjs)));
	}

				//This method identifies the NetMessage that is contained by this NetMessageProxy class.
	@Override
	protected String getMessageType(){
		return MESSAGE_TYPE;
	}
			
	@Override
	public void convertFromNetMessage(NetMessage importObj){
			NetObject[] netMonitorResultMsg = importObj.getObjects("MonitorResultMsg");
		// Only the first MonitorResultMsg object is read and any further ones are ignored; none at
		// all leaves the result null.
		if (netMonitorResultMsg.length > 0){
			m_monitorResult.fromNetObject(netMonitorResultMsg[0]);
		}
		else {
			m_monitorResult = null;
		}
		NetObject[] netMonitorResultIndicatorMsg = importObj.getObjects("MonitorResultIndicatorMsg");
		// Entries are appended, not swapped in, so indicators already in the list stay; three
		// incoming objects on an empty list leave three entries in their received order.
		for(int iMonitorResultIndicatorMsg = 0; iMonitorResultIndicatorMsg < netMonitorResultIndicatorMsg.length; iMonitorResultIndicatorMsg++){
			MonitorResultIndicatorMsg newObj = growMonitorResultIndicatorMsg();
			newObj.fromNetObject(netMonitorResultIndicatorMsg[iMonitorResultIndicatorMsg]);
		}
	}

	@Override
	public void convertToNetMessage(NetMessage exportObj){
			m_monitorResult.toNetObject(m_netMessage);
			for (MonitorResultIndicatorMsg obj : m_monitorResultIndicator){
				obj.toNetObject(m_netMessage);
			}
	}

	@Override
	public UploadMonitorResultRequest clone(){
		UploadMonitorResultRequest clone = new UploadMonitorResultRequest();
		// A null result is skipped, which leaves the clone with its own default-built
		// MonitorResultMsg rather than null.
		if (m_monitorResult != null){
			clone.setMonitorResultMsg(m_monitorResult.clone());
		}
		for (MonitorResultIndicatorMsg obj : m_monitorResultIndicator){
			// Each indicator is cloned and appended in list order, so the copy does not share
			// indicator objects with this request.
			clone.m_monitorResultIndicator.add(obj.clone());
		}
		return clone;
	}

	@Override
	public String toString(){
		return new ToStringBuilder(this).append("MessageType", getMessageType()).append("MonitorResultMsg", getMonitorResultMsg()).append("MonitorResultIndicatorMsg", getMonitorResultIndicatorMsg()).toString();
	}
}
