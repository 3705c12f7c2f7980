/*
 * Carries one file version's raw bytes with its file entry ID and version ID, as a JAXB-mapped
 * bean or as a child NetObject named "AFSFileBinary" in a parent NetMessage. fromNetObject reads
 * the fields from a child and remembers it, and toNetObject writes them into that remembered child
 * or grows a new one in the given message. clone copies the byte array, while fromAFSFileBinary
 * shares it.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetObject;

import java.util.Arrays;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

@XmlRootElement(name = "AFSFileBinary")
public class AFSFileBinary {
	// Implementation
	NetObject m_netObject = null;

	int m_fileEntryID = 0;
	int m_fileVersionID = 0;
	/**
	 * Stays null until set or imported; toString and clone both check for null before using its
	 * length.
	 */
	byte[] m_fileData = null;

	public AFSFileBinary() {
	}

	public AFSFileBinary(NetMessage parentMessage) {
		if (parentMessage != null) {
			m_netObject = parentMessage.growNetObjects("AFSFileBinary");
		}
	}

	public NetObject getNetObject() {
		return m_netObject;
	}

	@XmlElement(name = "FileEntryID")
	public int getFileEntryID() {
		return m_fileEntryID;
	}

	public void setFileEntryID(int newValue) {
		m_fileEntryID = newValue;
	}

	@XmlElement(name = "FileVersionID")
	public int getFileVersionID() {
		return m_fileVersionID;
	}

	public void setFileVersionID(int newValue) {
		m_fileVersionID = newValue;
	}

	@XmlElement(name = "FileData")
	public byte[] getFileData() {
		return m_fileData;
	}

	public void setFileData(byte[] newValue) {
		m_fileData = newValue;
	}

	public void fromAFSFileBinary(AFSFileBinary srcObject) {
		m_fileEntryID = srcObject.m_fileEntryID;
		m_fileVersionID = srcObject.m_fileVersionID;
		// The source's array is shared rather than copied, so writing into its bytes changes both
		// objects.
		m_fileData = srcObject.m_fileData;
	}

	public void fromNetObject(NetObject importObj) {
		m_netObject = importObj;
		m_fileEntryID = importObj.getInt("FileEntryID");
		m_fileVersionID = importObj.getInt("FileVersionID");
		m_fileData = importObj.getBytes("FileData");
	}

	public void toNetObject(NetMessage parentMessage) {
		NetObject exportObj;
		// The held child is written once and then forgotten, so a repeated export grows a new
		// child in parentMessage, which must then be non-null.
		if (m_netObject != null) {
			exportObj = m_netObject;
			m_netObject = null;
		} else {
			exportObj = parentMessage.growNetObjects("AFSFileBinary");
		}

		exportObj.putInt("FileEntryID", m_fileEntryID);
		exportObj.putInt("FileVersionID", m_fileVersionID);
		exportObj.putBytes("FileData", m_fileData);
	}

	@SuppressWarnings("CloneDoesntCallSuperClone")
	@Override
	public AFSFileBinary clone() {
		AFSFileBinary clone = new AFSFileBinary();
		clone.setFileEntryID(getFileEntryID());
		clone.setFileVersionID(getFileVersionID());
		// A null array stays null in the copy; otherwise Arrays.copyOf gives the clone its own
		// array of the same length.
		if (m_fileData != null) {
			clone.setFileData(Arrays.copyOf(m_fileData, m_fileData.length));
		}
		return clone;
	}

	/**
	 * Generate a meaningful representation of the contents of the object
	 *
	 * @return Generated String of the representation of this object
	 */
	@Override
	public String toString() {
		return new ToStringBuilder(this).
				append("FileEntryID", m_fileEntryID).
				append("FileVersionID", m_fileVersionID).
				append("FileData", (m_fileData == null) ? "null" : ("byte[" + m_fileData.length + "]")).
				toString();
	}
}
