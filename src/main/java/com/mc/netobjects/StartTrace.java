/*
 * Represents a StartTrace message with three string settings and a list of ProcessList children.
 * convertFromNetMessage reads the strings by key and appends one child per ProcessList object
 * through growProcessList. convertToNetMessage writes the strings to exportObj and has each child
 * write itself into m_netMessage. The list is a synchronized LinkedList that setProcessList
 * replaces as a whole, and JAXB sees it as an array copy.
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

@XmlRootElement(name="StartTrace")
public class StartTrace extends NetMessageProxy<StartTrace> {
	public static final String MESSAGE_TYPE = "StartTrace";
	/**
	 * The three settings are held as strings and stay null until they are read or set, and
	 * convertToNetMessage passes them to putString unchanged.
	 */
	String m_maxPcapSize = null;
	String m_timeout = null;
	String m_outputFileName = null;
	List<ProcessList> m_processList = Collections.synchronizedList(new LinkedList<ProcessList>());
	
	public StartTrace() {
	}

	public StartTrace(NetSession session) {
		super(session);
	}

	public static StartTrace factory(NetMessage incomingMessage) {
		return factory(incomingMessage, MESSAGE_TYPE, StartTrace.class);
	}
	
	@XmlElement(name="MaxPcapSize")
	public String getMaxPcapSize() {
		return m_maxPcapSize;
	}
	
	public void setMaxPcapSize(String newValue) {
		m_maxPcapSize=newValue;
	}
	@XmlElement(name="timeout")
	public String gettimeout() {
		return m_timeout;
	}
	
	public void settimeout(String newValue) {
		m_timeout=newValue;
	}
	@XmlElement(name="OutPutFileName")
	public String getOutPutFileName() {
		return m_outputFileName;
	}
	
	public void setOutPutFileName(String newValue) {
		m_outputFileName=newValue;
	}
	
	public ProcessList growProcessList() {
		// The child is bound to this message's m_netMessage and appended before it is returned, so
		// the caller fills an entry that is already in the list.
		ProcessList newObj = new ProcessList(m_netMessage);
		m_processList.add(newObj);
		return newObj;
	}

	@XmlElementWrapper(name="ProcessLists")
	@XmlElement(name="ProcessList")
	public ProcessList[] getProcessList() {
		// Returns a snapshot, so changing the array does not change the list.
		return m_processList.toArray(new ProcessList[0]);
	}

	public void setProcessList(ProcessList[] netObjs) {
		// Copies the array into a new synchronized list, and a null array makes Arrays.asList
		// throw NullPointerException.
		m_processList = Collections.synchronizedList(new LinkedList<>(Arrays.asList(netObjs)));
	}

	@Override
	protected String getMessageType() {
		return MESSAGE_TYPE;
	}

	@Override
	public void convertFromNetMessage(NetMessage importObj) {
		m_maxPcapSize=importObj.getString("MaxPcapSize");
		m_timeout=importObj.getString("timeout");
		m_outputFileName=importObj.getString("OutPutFileName");
		NetObject[] netProcessList = importObj.getObjects("ProcessList");
		// Entries are appended after any already held, because the list is not cleared first. With
		// three ProcessList objects in the message, three children are added in message order.
		for (int iProcessList=0 ; iProcessList < netProcessList.length; iProcessList++) {
			ProcessList newObj = growProcessList();
			newObj.fromNetObject(netProcessList[iProcessList]);
		}
		
	}

	@Override
	public void convertToNetMessage(NetMessage exportObj) {
		exportObj.putString("MaxPcapSize",m_maxPcapSize);
		exportObj.putString("timeout",m_timeout);
		exportObj.putString("OutPutFileName",m_outputFileName);
		for (ProcessList obj : m_processList) {
			obj.toNetObject(m_netMessage);
		}
	}

	@Override
	public StartTrace clone() {
		StartTrace clone = new StartTrace();
		clone.setMaxPcapSize(getMaxPcapSize());
		clone.settimeout(gettimeout());
		clone.setOutPutFileName(getOutPutFileName());
		for (ProcessList obj : m_processList) {
			clone.m_processList.add(obj.clone());
		}
		return clone;
	}

	@Override
	public String toString() {
		return new ToStringBuilder(this)
			.append("MessageType", getMessageType())
			.append("MaxPcapSize", m_maxPcapSize)
			.append("timeout", m_timeout)
			.append("OutPutFileName", m_outputFileName)
			.append("ProcessList", getProcessList())
			.toString();
	}

}
