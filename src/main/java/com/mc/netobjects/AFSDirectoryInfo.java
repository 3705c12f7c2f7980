/*
 * Carries one directory path and its file entry ID, either as a JAXB-mapped bean or as a child
 * NetObject named "AFSDirectoryInfo" inside a parent NetMessage. The NetMessage constructor
 * reserves a child object in the parent right away. fromNetObject fills the fields from an
 * existing child and remembers it. toNetObject writes the fields back into that remembered child,
 * or grows a new child when none is held. clone and fromAFSDirectoryInfo copy only the two data
 * fields, never the NetObject link.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetObject;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

@XmlRootElement(name = "AFSDirectoryInfo")
public class AFSDirectoryInfo {
	// Implementation
	NetObject m_netObject = null;

	String m_currentDirPath = null;
	int m_fileEntryID = 0;

	public AFSDirectoryInfo() {
	}

	public AFSDirectoryInfo(NetMessage parentMessage) {
		if (parentMessage != null) {
			m_netObject = parentMessage.growNetObjects("AFSDirectoryInfo");
		}
	}

	public NetObject getNetObject() {
		return m_netObject;
	}

	@XmlElement(name = "CurrentDirPath")
	public String getCurrentDirPath() {
		return m_currentDirPath;
	}

	public void setCurrentDirPath(String newValue) {
		m_currentDirPath = newValue;
	}

	@XmlElement(name = "FileEntryID")
	public int getFileEntryID() {
		return m_fileEntryID;
	}

	public void setFileEntryID(int newValue) {
		m_fileEntryID = newValue;
	}

	public void fromAFSDirectoryInfo(AFSDirectoryInfo srcObject) {
		m_currentDirPath = srcObject.m_currentDirPath;
		m_fileEntryID = srcObject.m_fileEntryID;
	}

	public void fromNetObject(NetObject importObj) {
		// Keeping the imported object means a later toNetObject overwrites this same child instead
		// of adding a second one.
		m_netObject = importObj;
		m_currentDirPath = importObj.getString("CurrentDirPath");
		m_fileEntryID = importObj.getInt("FileEntryID");
	}

	public void toNetObject(NetMessage parentMessage) {
		NetObject exportObj;
		// A held object is used once and then forgotten, so a second toNetObject call grows a
		// fresh child; with no held object, parentMessage must be non-null.
		if (m_netObject != null) {
			exportObj = m_netObject;
			m_netObject = null;
		} else {
			exportObj = parentMessage.growNetObjects("AFSDirectoryInfo");
		}

		exportObj.putString("CurrentDirPath", m_currentDirPath);
		exportObj.putInt("FileEntryID", m_fileEntryID);
	}

	@SuppressWarnings("CloneDoesntCallSuperClone")
	@Override
	public AFSDirectoryInfo clone() {
		// The copy has no NetObject, so its first toNetObject call grows a new child in whatever
		// message it is given.
		AFSDirectoryInfo clone = new AFSDirectoryInfo();
		clone.setCurrentDirPath(getCurrentDirPath());
		clone.setFileEntryID(getFileEntryID());
		return clone;
	}

	/**
	 * Generate a meaningful representation of the contents of the object
	 *
	 * @return Generated String of the representation of this object
	 */
	@Override
	public String toString() {
		// The NetObject link is left out of the text, so two instances with equal fields print the
		// same.
		return new ToStringBuilder(this).
				append("CurrentDirPath", m_currentDirPath).
				append("FileEntryID", m_fileEntryID).
				toString();
	}
}
