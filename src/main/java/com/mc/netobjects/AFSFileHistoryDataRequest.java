/*
 * Models a request for one stored version of a file, named by its project, file entry and file
 * version numbers, convertible to and from NetMessage fields of the same names and to JAXB XML. It
 * has no nested objects, so conversion and cloning just copy the three ints.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetSession;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

@XmlRootElement (name = AFSFileHistoryDataRequest.MESSAGE_TYPE)
public class AFSFileHistoryDataRequest extends NetMessageProxy <AFSFileHistoryDataRequest> {
	public final static String MESSAGE_TYPE = "AFSFileHistoryDataRequest";

	// All three ids default to 0 and are sent as 0 unless set.
	int m_projectID = 0;
	int m_fileEntryID = 0;
	int m_fileVersionID = 0;
	
	public AFSFileHistoryDataRequest () {}
	
	public AFSFileHistoryDataRequest (NetSession session) {
		super (session);
	}

	// Delegates to the inherited generic factory with this type's message name and class.
	public static AFSFileHistoryDataRequest factory (NetMessage incomingMessage) {
		return factory (incomingMessage, MESSAGE_TYPE, AFSFileHistoryDataRequest.class);
	}
	
	@XmlElement (name = "ProjectID")	
	public int getProjectID () {
		return m_projectID;
	}

	public void setProjectID (int newValue) {
		m_projectID = newValue;
	}

	@XmlElement (name = "FileEntryID")	
	public int getFileEntryID () {
		return m_fileEntryID;
	}

	public void setFileEntryID (int newValue) {
		m_fileEntryID = newValue;
	}

	@XmlElement (name = "FileVersionID")	
	public int getFileVersionID () {
		return m_fileVersionID;
	}

	public void setFileVersionID (int newValue) {
		m_fileVersionID = newValue;
	}

	@Override
	protected String getMessageType () {
		return MESSAGE_TYPE;
	}

	@Override
	public void convertFromNetMessage (NetMessage importObj) {
		// Reads each field by name; what getInt gives for a field that is not there depends on
		// NetMessage.
		m_projectID = importObj.getInt ("ProjectID");
		m_fileEntryID = importObj.getInt ("FileEntryID");
		m_fileVersionID = importObj.getInt ("FileVersionID");
	}

	@Override
	public void convertToNetMessage (NetMessage exportObj) {
		exportObj.putInt ("ProjectID", m_projectID);
		exportObj.putInt ("FileEntryID", m_fileEntryID);
		exportObj.putInt ("FileVersionID", m_fileVersionID);

	}

	@Override
	public AFSFileHistoryDataRequest clone () {
		// Built with the no-argument constructor; only the three ids are copied.
		AFSFileHistoryDataRequest clone = new AFSFileHistoryDataRequest ();
	
		clone.setProjectID (getProjectID ());
		clone.setFileEntryID (getFileEntryID ());
		clone.setFileVersionID (getFileVersionID ());
	
		
		return clone;
	}

	@Override
	public String toString () {
		return new ToStringBuilder (this)
		.append ("MessageType", getMessageType ())
		.append ("ProjectID", m_projectID)
		.append ("FileEntryID", m_fileEntryID)
		.append ("FileVersionID", m_fileVersionID)
		.toString ();
	}
}
