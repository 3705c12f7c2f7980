/*
 * A reply message with a success flag plus at most one LogFile child and one ErrorDetails child.
 * The field initializers build both children against m_netMessage, which is inherited from
 * NetMessageProxy. Import reuses a child, recreates it, or nulls it, depending on whether the
 * message holds an entry for it. clone deep-copies the children.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetObject;
import com.mc.net.NetSession;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

@XmlRootElement(name = "ExportLogResponse")
public class ExportLogResponse extends NetMessageProxy<ExportLogResponse> {
	public static final String MESSAGE_TYPE = "ExportLogResponse";
	boolean m_success = false;
	/**
	 * Field initializers run after the superclass constructor returns, so m_netMessage is whatever
	 * that constructor left.
	 */
	LogFile m_logFile = new LogFile(m_netMessage);
	/**
	 * If m_netMessage is null, the ErrorDetails constructor leaves the child unbound, so its
	 * export grows a new entry.
	 */
	ErrorDetails m_errorDetails = new ErrorDetails(m_netMessage);
	
	public ExportLogResponse() {
		super();
	}
	
	public ExportLogResponse(NetSession session) {
		super(session);
	}
	
	public static ExportLogResponse factory(NetMessage incomingMessage) {
		return NetMessageProxy.factory(incomingMessage, MESSAGE_TYPE, ExportLogResponse.class);
	}
	
	@XmlElement(name = "Success")
	public boolean getSuccess() {
		return m_success;
	}
	public void setSuccess(boolean newValue) {
		m_success = newValue;
	}
	
	@XmlElement(name = "LogFile")
	public LogFile getLogFile() {
		return m_logFile;
	}
	public void setLogFile(LogFile netObj) {
		m_logFile = netObj;
	}
	
	@XmlElement(name = "ErrorDetails")
	public ErrorDetails getErrorDetails() {
		return m_errorDetails;
	}
	public void setErrorDetails(ErrorDetails netObj) {
		m_errorDetails = netObj;
	}
	
	@Override
	protected String getMessageType() {
		return MESSAGE_TYPE;
	}
	
	@Override
	public void convertFromNetMessage(NetMessage importObj) {
		m_success = importObj.getBool("Success");
		// Only the first entry is read, and any extra LogFile entries are ignored.
		NetObject[] netLogFile = importObj.getObjects("LogFile");
		// With no entry, the field becomes null. getLogFile then returns null, and export writes
		// no LogFile.
		if (netLogFile.length > 0) {
			// This recreates a child that an earlier import nulled, so a later message that has
			// the entry can still fill it.
			if (m_logFile == null) {
				m_logFile = new LogFile(m_netMessage);
			}
			m_logFile.fromNetObject(netLogFile[0]);
		} else {
			m_logFile = null;
		}
		NetObject[] netErrorDetails = importObj.getObjects("ErrorDetails");
		if (netErrorDetails.length > 0) {
			if (m_errorDetails == null) {
				m_errorDetails = new ErrorDetails(m_netMessage);
			}
			m_errorDetails.fromNetObject(netErrorDetails[0]);
		} else {
			m_errorDetails = null;
		}
	}
	
	/**
	 * Each non-null part writes into m_netMessage. A part bound at construction or import fills that entry
	 * instead of appending.
	 */
	@Override
	public void convertToNetMessage(NetMessage exportObj) {
		exportObj.putBool("Success", m_success);
		if (m_logFile != null) {
			m_logFile.toNetObject(m_netMessage);
		}
		if (m_errorDetails != null) {
			m_errorDetails.toNetObject(m_netMessage);
		}
	}
	
	@Override public ExportLogResponse clone() {
		ExportLogResponse clone = new ExportLogResponse();
		clone.setSuccess(getSuccess());
		// If this object's child is null, the clone keeps the child its own field initializer
		// made, so the clone's field is not null.
		if (m_logFile != null) {
			clone.setLogFile(m_logFile.clone());
		}
		if (m_errorDetails != null) {
			clone.setErrorDetails(m_errorDetails.clone());
		}
		return clone;
	}
	
	@Override
	public String toString() {
		// Nests each child's own toString output, or null for a missing child.
		return new ToStringBuilder(this)
			.append("MessageType", getMessageType())
			.append("Success", m_success)
			.append("LogFile", getLogFile())
			.append("ErrorDetails", getErrorDetails())
			.toString();
	}
}
