/*
 * Request message carrying a single file name, mapped to and from a NetMessage of type
 * PatchDownloadRequest and to XML through getFileName. convertFromNetMessage and
 * convertToNetMessage override the NetMessageProxy base. factory hands the incoming message,
 * MESSAGE_TYPE and this class to the base factory.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetSession;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

@XmlRootElement(name="PatchDownloadRequest")
public class PatchDownloadRequest extends NetMessageProxy<PatchDownloadRequest> {
	/**
	 * Used by both getMessageType and factory, so the two always name the same message type.
	 */
	public static final String MESSAGE_TYPE = "PatchDownloadRequest";

	String m_fileName = null;

	public PatchDownloadRequest() {
	}

	public PatchDownloadRequest(NetSession session) {
		super(session);
	}

	public static PatchDownloadRequest factory(NetMessage incomingMessage) {
		return NetMessageProxy.factory(incomingMessage, MESSAGE_TYPE, PatchDownloadRequest.class);
	}

	@XmlElement(name="FileName")
	public String getFileName() {
		return m_fileName;
	}

	public void setFileName(String newValue) {
		m_fileName = newValue;
	}

	@Override
	protected String getMessageType() {
		return MESSAGE_TYPE;
	}

	@Override
	public void convertFromNetMessage(NetMessage importObj) {
		// Reads the same FileName key that convertToNetMessage writes, so a round trip through a
		// NetMessage keeps the name.
		m_fileName = importObj.getString("FileName");
	}

	@Override
	public void convertToNetMessage(NetMessage exportObj) {
		exportObj.putString("FileName", m_fileName);
	}

	@Override
	public PatchDownloadRequest clone() {
		PatchDownloadRequest clone = new PatchDownloadRequest();
		clone.setFileName(getFileName());
		return clone;
	}

	@Override
	public String toString() {
		return new ToStringBuilder(this)
		.append("MessageType", getMessageType())
		.append("FileName", m_fileName)
		.toString();
	}
}
