/*
 * Message of type PatchListFile with three boolean flags, IsUpToDate, IsRestartRequired and
 * IsRestartImmediate, plus an optional PatchFileData child. The fields map to NetMessage keys and
 * XML element names through convertFromNetMessage, convertToNetMessage and the annotated getters.
 * The nested file data is read from the first PatchFileData object of the imported message. On
 * export it is written as a child of m_netMessage, the message inherited from NetMessageProxy.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetObject;
import com.mc.net.NetSession;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

@XmlRootElement(name="PatchListFile")
public class PatchListFile extends NetMessageProxy<PatchListFile> {
	public static final String MESSAGE_TYPE = "PatchListFile";

	boolean m_isUpToDate = false;

	boolean m_isRestartRequired = false;

	/**
	 * Spelled with one m in the field, while its accessors, XML element and NetMessage key all use
	 * IsRestartImmediate.
	 */
	boolean m_isRestartImediate = false;

	// Pre-allocate a single object at instantiation
	PatchFileData m_patchFileData = new PatchFileData(m_netMessage);

	public PatchListFile() {
	}

	public PatchListFile(NetSession session) {
		super(session);
	}

	public static PatchListFile factory(NetMessage incomingMessage) {
		return NetMessageProxy.factory(incomingMessage, MESSAGE_TYPE, PatchListFile.class);
	}

	@XmlElement(name="IsUpToDate")
	public boolean getIsUpToDate() {
		return m_isUpToDate;
	}

	public void setIsUpToDate(boolean newValue) {
		m_isUpToDate = newValue;
	}

	@XmlElement(name="IsRestartRequired")
	public boolean getIsRestartRequired() {
		return m_isRestartRequired;
	}

	public void setIsRestartRequired(boolean newValue) {
		m_isRestartRequired = newValue;
	}

	@XmlElement(name="IsRestartImmediate")
	public boolean getIsRestartImmediate() {
		return m_isRestartImediate;
	}

	public void setIsRestartImmediate(boolean newValue) {
		m_isRestartImediate = newValue;
	}

	@XmlElement(name="PatchFileData")
	public PatchFileData getPatchFileData() {
		return m_patchFileData;
	}

	public void setPatchFileData(PatchFileData netObj) {
		m_patchFileData = netObj;
	}

	@Override
	protected String getMessageType() {
		return MESSAGE_TYPE;
	}

	@Override
	public void convertFromNetMessage(NetMessage importObj) {
		m_isUpToDate = importObj.getBool("IsUpToDate");
		m_isRestartRequired = importObj.getBool("IsRestartRequired");
		m_isRestartImediate = importObj.getBool("IsRestartImmediate");

		NetObject[] netPatchFileData = importObj.getObjects("PatchFileData");
		if (netPatchFileData.length > 0) {
			// Fills the existing instance in place; only the first PatchFileData object of the
			// message is read.
			m_patchFileData.fromNetObject(netPatchFileData[0]);
		} else {
			// A message without the child leaves the field null, and getPatchFileData and toString
			// then report null.
			m_patchFileData = null;
		}
	}

	@Override
	public void convertToNetMessage(NetMessage exportObj) {
		exportObj.putBool("IsUpToDate", m_isUpToDate);
		exportObj.putBool("IsRestartRequired", m_isRestartRequired);
		exportObj.putBool("IsRestartImmediate", m_isRestartImediate);
		// The child goes into m_netMessage rather than exportObj, reusing the pre-grown or
		// imported NetObject when one is still held.
		m_patchFileData.toNetObject(m_netMessage);
	}

	@Override
	public PatchListFile clone() {
		// The copy's own pre-allocated PatchFileData remains when the source has none.
		PatchListFile clone = new PatchListFile();
		clone.setIsUpToDate(getIsUpToDate());
		clone.setIsRestartRequired(getIsRestartRequired());
		clone.setIsRestartImmediate(getIsRestartImmediate());
		if (m_patchFileData != null) {
			clone.setPatchFileData(m_patchFileData.clone());
		}
		return clone;
	}

	@Override
	public String toString() {
		return new ToStringBuilder(this)
		.append("MessageType", getMessageType())
		.append("IsUpToDate", m_isUpToDate)
		.append("IsRestartRequired", m_isRestartRequired)
		.append("IsRestartImmediate", m_isRestartImediate)
		.append("PatchFileData", getPatchFileData())
		.toString();
	}
}
