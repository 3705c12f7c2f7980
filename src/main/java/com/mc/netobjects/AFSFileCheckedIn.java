/*
 * Records the check-in result for one file version: its entry and version IDs, whether it was
 * checked in, and a failure reason. It maps to XML through JAXB and to a child NetObject named
 * "AFSFileCheckedIn" inside a parent NetMessage. fromNetObject loads the fields and remembers the
 * child; toNetObject writes them into that child once, or grows a new child in the given message.
 * clone and fromAFSFileCheckedIn copy the four data fields but not the NetObject link.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetObject;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

@XmlRootElement(name = "AFSFileCheckedIn")
public class AFSFileCheckedIn {
	// Implementation
	NetObject m_netObject = null;

	int m_fileEntryID = 0;
	int m_fileVersionID = 0;
	/**
	 * Defaults to false, so a record whose flag is never set reads as not checked in.
	 */
	boolean m_isFileCheckedIn = false;
	/**
	 * Exposed under the "CheckinFailureReason" key in XML and in the net message.
	 */
	String m_failureReason = null;

	public AFSFileCheckedIn() {
	}

	/**
	 * With a null parent no child is reserved, and the first toNetObject call grows one instead.
	 */
	public AFSFileCheckedIn(NetMessage parentMessage) {
		if (parentMessage != null) {
			m_netObject = parentMessage.growNetObjects("AFSFileCheckedIn");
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

	@XmlElement(name = "IsFileCheckedIn")
	public boolean getIsFileCheckedIn() {
		return m_isFileCheckedIn;
	}

	public void setIsFileCheckedIn(boolean newValue) {
		m_isFileCheckedIn = newValue;
	}

	@XmlElement(name = "CheckinFailureReason")
	public String getCheckinFailureReason() {
		return m_failureReason;
	}

	public void setCheckinFailureReason(String newValue) {
		m_failureReason = newValue;
	}

	public void fromAFSFileCheckedIn(AFSFileCheckedIn srcObject) {
		m_fileEntryID = srcObject.m_fileEntryID;
		m_fileVersionID = srcObject.m_fileVersionID;
		m_isFileCheckedIn = srcObject.m_isFileCheckedIn;
		// The target keeps its own NetObject link, so exporting it writes into the target's child,
		// not the source's.
		m_failureReason = srcObject.m_failureReason;
	}

	public void fromNetObject(NetObject importObj) {
		m_netObject = importObj;
		m_fileEntryID = importObj.getInt("FileEntryID");
		m_fileVersionID = importObj.getInt("FileVersionID");
		m_isFileCheckedIn = importObj.getBool("IsFileCheckedIn");
		m_failureReason = importObj.getString("CheckinFailureReason");
	}

	public void toNetObject(NetMessage parentMessage) {
		NetObject exportObj;
		// Reusing the held child avoids adding a duplicate "AFSFileCheckedIn" object; clearing it
		// afterwards means the next export needs a non-null parentMessage.
		if (m_netObject != null) {
			exportObj = m_netObject;
			m_netObject = null;
		} else {
			exportObj = parentMessage.growNetObjects("AFSFileCheckedIn");
		}

		exportObj.putInt("FileEntryID", m_fileEntryID);
		exportObj.putInt("FileVersionID", m_fileVersionID);
		exportObj.putBool("IsFileCheckedIn", m_isFileCheckedIn);
		exportObj.putString("CheckinFailureReason", m_failureReason);
	}

	@SuppressWarnings("CloneDoesntCallSuperClone")
	@Override
	public AFSFileCheckedIn clone() {
		// The copy has no NetObject, so exporting it always grows a new child object.
		AFSFileCheckedIn clone = new AFSFileCheckedIn();
		clone.setFileEntryID(getFileEntryID());
		clone.setFileVersionID(getFileVersionID());
		clone.setIsFileCheckedIn(getIsFileCheckedIn());
		clone.setCheckinFailureReason(getCheckinFailureReason());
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
				append("IsFileCheckedIn", m_isFileCheckedIn).
				append("CheckinFailureReason", m_failureReason).
				toString();
	}
}
