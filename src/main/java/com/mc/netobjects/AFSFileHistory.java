/*
 * Holds one version-history entry for a file (version number, check-in date, comment, user, path
 * and deleted flag) and maps it to and from a NetObject nested under a parent NetMessage as
 * "AFSFileHistory", as well as to JAXB XML. An instance may be bound to a NetObject: the
 * parent-message constructor grows a fresh one, and fromNetObject binds the one it read.
 * toNetObject writes into the bound object once and then drops the binding, so later calls grow a
 * new nested object under the parent.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetObject;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

@XmlRootElement (name = "AFSFileHistory")
public class AFSFileHistory {

	// The nested object that the next toNetObject writes into; when null, a new one is grown under
	// the parent message.
	NetObject m_netObject = null;
	int m_fileVersionID = 0;
	// Kept as the raw string from the message with no date parsing, and exposed under the name
	// CheckinFileDate.
	String m_fileDate = null;
	String m_checkinComment = null;
	String m_checkinUser = null;
	String m_filePath = null;
	boolean m_isFileDeleted = false;
	
	public AFSFileHistory () {}
	
	// With a null parent the instance stays unbound, like one made by the no-argument constructor.
	public AFSFileHistory (NetMessage parentMessage) {
		if (parentMessage != null)
			m_netObject = parentMessage.growNetObjects ("AFSFileHistory");
	}

	public NetObject getNetObject () {
		return m_netObject;
	}

	@XmlElement (name = "FileVersionID")	
	public int getFileVersionID () {
		return m_fileVersionID;
	}

	public void setFileVersionID (int newValue) {
		m_fileVersionID = newValue;
	}

	@XmlElement (name = "CheckinFileDate")	
	public String getCheckinFileDate () {
		return m_fileDate;
	}

	public void setCheckinFileDate (String newValue) {
		m_fileDate = newValue;
	}

	@XmlElement (name = "CheckinComment")	
	public String getCheckinComment () {
		return m_checkinComment;
	}

	public void setCheckinComment (String newValue) {
		m_checkinComment = newValue;
	}

	@XmlElement (name = "CheckinUser")	
	public String getCheckinUser () {
		return m_checkinUser;
	}

	public void setCheckinUser (String newValue) {
		m_checkinUser = newValue;
	}

	@XmlElement (name = "FilePath")	
	public String getFilePath () {
		return m_filePath;
	}

	public void setFilePath (String newValue) {
		m_filePath = newValue;
	}

	@XmlElement (name = "IsFileDeleted")	
	public boolean getIsFileDeleted () {
		return m_isFileDeleted;
	}

	public void setIsFileDeleted (boolean newValue) {
		m_isFileDeleted = newValue;
	}

	// Copies only the six values; this object's NetObject binding is left unchanged.
	public void fromAFSFileHistory (AFSFileHistory srcObject) {
		m_fileVersionID = srcObject.m_fileVersionID;
		m_fileDate = srcObject.m_fileDate;
		m_checkinComment = srcObject.m_checkinComment;
		m_checkinUser = srcObject.m_checkinUser;
		m_filePath = srcObject.m_filePath;
		m_isFileDeleted = srcObject.m_isFileDeleted;
	}

	public void fromNetObject (NetObject importObj) {
		// Binding the source means a later toNetObject writes the values back into this same
		// object instead of adding another.
		m_netObject = importObj;
	
		m_fileVersionID = importObj.getInt ("FileVersionID");
		m_fileDate = importObj.getString ("CheckinFileDate");
		m_checkinComment = importObj.getString ("CheckinComment");
		m_checkinUser = importObj.getString ("CheckinUser");
		m_filePath = importObj.getString ("FilePath");
		m_isFileDeleted = importObj.getBool ("IsFileDeleted");
	}

	public void toNetObject (NetMessage parentMessage) {
		NetObject exportObj;
		if (m_netObject != null) {
			exportObj = m_netObject;
			// Clearing the binding means two calls give two nested entries, the first in the bound
			// object and the second grown from parentMessage; when nothing is bound, parentMessage
			// must not be null.
			m_netObject = null;
		}
		else
			exportObj = parentMessage.growNetObjects ("AFSFileHistory");
	
		exportObj.putInt ("FileVersionID", m_fileVersionID);
		exportObj.putString ("CheckinFileDate", m_fileDate);
		exportObj.putString ("CheckinComment", m_checkinComment);
		exportObj.putString ("CheckinUser", m_checkinUser);
		exportObj.putString ("FilePath", m_filePath);
		exportObj.putBool ("IsFileDeleted", m_isFileDeleted);
	}

	@Override
	public AFSFileHistory clone () {
		// The copy is unbound, so its first toNetObject grows a new nested object.
		AFSFileHistory clone = new AFSFileHistory ();
	
		clone.setFileVersionID (getFileVersionID ());
		clone.setCheckinFileDate (getCheckinFileDate ());
		clone.setCheckinComment (getCheckinComment ());
		clone.setCheckinUser (getCheckinUser ());
		clone.setFilePath (getFilePath ());
		clone.setIsFileDeleted (getIsFileDeleted ());
	
		return clone;
	}

	@Override
	public String toString () {
		return new ToStringBuilder (this)
		.append ("FileVersionID", m_fileVersionID)
		.append ("CheckinFileDate", m_fileDate)
		.append ("CheckinComment", m_checkinComment)
		.append ("CheckinUser", m_checkinUser)
		.append ("FilePath", m_filePath)
		.append ("IsFileDeleted", m_isFileDeleted)
		.toString ();
	}
}
