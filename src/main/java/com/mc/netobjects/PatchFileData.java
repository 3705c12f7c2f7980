/*
 * Carries one file's time, size and contents as a child NetObject named PatchFileData, used inside
 * PatchDownloadResponse and PatchListFile. The byte array travels under the key FileBytes through
 * fromNetObject and toNetObject, and to XML through getFileBytes. toNetObject fills a pre-grown or
 * imported NetObject once and then grows new children from the message it is given.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetObject;

import java.util.Arrays;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

@XmlRootElement(name="PatchFileData")
public class PatchFileData {
	NetObject m_netObject = null;

	long m_fileTime = 0L;

	long m_fileSize = 0L;

	/**
	 * Held by reference: setFileBytes, getFileBytes and fromNetObject store or hand out the array
	 * itself, and it is exported under the key FileBytes.
	 */
	byte[] m_dataBuffer = null;

	public PatchFileData() {
	}

	public PatchFileData(NetMessage parentMessage) {
		if (parentMessage != null) {
			m_netObject = parentMessage.growNetObjects("PatchFileData");
		}
	}

	public NetObject getNetObject() {
		return m_netObject;
	}

	@XmlElement(name="FileTime")
	public long getFileTime() {
		return m_fileTime;
	}

	public void setFileTime(long newValue) {
		m_fileTime = newValue;
	}

	@XmlElement(name="FileSize")
	public long getFileSize() {
		return m_fileSize;
	}

	public void setFileSize(long newValue) {
		m_fileSize = newValue;
	}

	@XmlElement(name="FileBytes")
	public byte[] getFileBytes() {
		return m_dataBuffer;
	}

	public void setFileBytes(byte[] newValue) {
		m_dataBuffer = newValue;
	}

	public void fromPatchFileData(PatchFileData srcObject) {
		m_fileTime = srcObject.m_fileTime;
		m_fileSize = srcObject.m_fileSize;
		// Shares the source array rather than copying it, unlike clone, so later changes to the
		// bytes show in both objects.
		m_dataBuffer = srcObject.m_dataBuffer;
	}

	public void fromNetObject(NetObject importObj) {
		m_netObject = importObj;
		m_fileTime = importObj.getLong("FileTime");
		m_fileSize = importObj.getLong("FileSize");
		m_dataBuffer = importObj.getBytes("FileBytes");
	}

	public void toNetObject(NetMessage parentMessage) {
		NetObject exportObj;

		if (m_netObject != null) {
			// Use pre-allocated object
			exportObj = m_netObject;
			// Cleared so only the first export reuses the held object; later calls grow a new
			// child each time.
			m_netObject = null;
		} else {
			// Grow a new object
			exportObj = parentMessage.growNetObjects("PatchFileData");
		}
		exportObj.putLong("FileTime", m_fileTime);
		exportObj.putLong("FileSize", m_fileSize);
		exportObj.putBytes("FileBytes", m_dataBuffer);
	}

	@Override
	public PatchFileData clone() {
		PatchFileData clone = new PatchFileData();
		clone.setFileTime(getFileTime());
		clone.setFileSize(getFileSize());
		if (m_dataBuffer != null) {
			// Copied so that edits to the clone's bytes do not reach this object; a null buffer
			// stays null in the clone.
			clone.setFileBytes(Arrays.copyOf(m_dataBuffer, m_dataBuffer.length));
		}
		return clone;
	}

	@Override
	public String toString() {
		// Only the buffer length is printed, e.g. byte[1024] for a 1024-byte file, so the contents
		// never appear in the string.
		return new ToStringBuilder(this)
		.append("FileTime", m_fileTime)
		.append("FileSize", m_fileSize)
		.append("FileBytes", (m_dataBuffer == null) ? "null" : "byte[" + m_dataBuffer.length + "]")
		.toString();
	}
}
