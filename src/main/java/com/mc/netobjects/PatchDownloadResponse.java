/*
 * Response carrying a file name, a success flag and an optional PatchFileData child, converted to
 * and from a NetMessage of type PatchDownloadResponse and to XML. The nested PatchFileData is
 * written as a child NetObject of m_netMessage, the message inherited from NetMessageProxy. On
 * import it is read back from the first PatchFileData object of the message. A missing child on
 * import leaves m_patchFileData null, and export then writes no child.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetObject;
import com.mc.net.NetSession;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

@XmlRootElement(name="PatchDownloadResponse")
public class PatchDownloadResponse extends NetMessageProxy<PatchDownloadResponse> {
	public static final String MESSAGE_TYPE = "PatchDownloadResponse";

	String m_fileName = null;

	boolean m_success = false;

	// Pre-allocate a single object at instantiation
	PatchFileData m_patchFileData = new PatchFileData(m_netMessage);

	public PatchDownloadResponse() {
	}

	public PatchDownloadResponse(NetSession session) {
		super(session);
	}

	public static PatchDownloadResponse factory(NetMessage incomingMessage) {
		return NetMessageProxy.factory(incomingMessage, MESSAGE_TYPE, PatchDownloadResponse.class);
	}

	@XmlElement(name="FileName")
	public String getFileName() {
		return m_fileName;
	}

	public void setFileName(String newValue) {
		m_fileName = newValue;
	}

	@XmlElement(name="Success")
	public boolean getSuccess() {
		return m_success;
	}

	public void setSuccess(boolean newValue) {
		m_success = newValue;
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
		m_fileName = importObj.getString("FileName");
		m_success = importObj.getBool("Success");

		// Only the first element is used; any further PatchFileData children are ignored.
		NetObject[] netPatchFileData = importObj.getObjects("PatchFileData");
		if (netPatchFileData.length > 0) {
			if (m_patchFileData == null) {
				// Recreated here because an earlier import without the child may have set the
				// field to null.
				m_patchFileData = new PatchFileData(m_netMessage);
			}
			m_patchFileData.fromNetObject(netPatchFileData[0]);
		} else {
			m_patchFileData = null;
		}
	}

	@Override
	public void convertToNetMessage(NetMessage exportObj) {
		exportObj.putString("FileName", m_fileName);
		exportObj.putBool("Success", m_success);
		if (m_patchFileData != null) {
			// The child is written into m_netMessage, not into exportObj, so it attaches to the
			// message this proxy holds.
			m_patchFileData.toNetObject(m_netMessage);
		}
	}

	@Override
	public PatchDownloadResponse clone() {
		// When the source has no PatchFileData, the copy keeps the instance its own field
		// initializer created instead of null.
		PatchDownloadResponse clone = new PatchDownloadResponse();
		clone.setFileName(getFileName());
		clone.setSuccess(getSuccess());
		if (m_patchFileData != null) {
			clone.setPatchFileData(m_patchFileData.clone());
		}
		return clone;
	}

	@Override
	public String toString() {
		return new ToStringBuilder(this)
		.append("MessageType", getMessageType())
		.append("FileName", m_fileName)
		.append("Success", m_success)
		.append("PatchFileData", getPatchFileData())
		.toString();
	}
}
