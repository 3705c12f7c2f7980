/*
 * Models a request for a file's version history, named by its project and file entry numbers,
 * convertible to and from NetMessage fields of the same names and to JAXB XML; with no nested
 * objects, conversion and cloning just copy the two ints.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetSession;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

@XmlRootElement (name = AFSFileHistoryRequest.MESSAGE_TYPE)
public class AFSFileHistoryRequest extends NetMessageProxy <AFSFileHistoryRequest> {
	public final static String MESSAGE_TYPE = "AFSFileHistoryRequest";

	// Both ids default to 0 and are sent as 0 unless set.
	int m_projectID = 0;
	int m_fileEntryID = 0;
	
	public AFSFileHistoryRequest () {}
	
	public AFSFileHistoryRequest (NetSession session) {
		super (session);
	}

	// Delegates to the inherited generic factory with this type's message name and class.
	public static AFSFileHistoryRequest factory (NetMessage incomingMessage) {
		return factory (incomingMessage, MESSAGE_TYPE, AFSFileHistoryRequest.class);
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

	@Override
	protected String getMessageType () {
		return MESSAGE_TYPE;
	}

	@Override
	public void convertFromNetMessage (NetMessage importObj) {
		// Reads both fields by name; the result for a field that is not there depends on
		// NetMessage's getInt.
		m_projectID = importObj.getInt ("ProjectID");
		m_fileEntryID = importObj.getInt ("FileEntryID");
	}

	@Override
	public void convertToNetMessage (NetMessage exportObj) {
		exportObj.putInt ("ProjectID", m_projectID);
		exportObj.putInt ("FileEntryID", m_fileEntryID);

	}

	@Override
	public AFSFileHistoryRequest clone () {
		// Built with the no-argument constructor; only the two ids are carried over.
		AFSFileHistoryRequest clone = new AFSFileHistoryRequest ();
	
		clone.setProjectID (getProjectID ());
		clone.setFileEntryID (getFileEntryID ());
	
		
		return clone;
	}

	@Override
	public String toString () {
		return new ToStringBuilder (this)
		.append ("MessageType", getMessageType ())
		.append ("ProjectID", m_projectID)
		.append ("FileEntryID", m_fileEntryID)
		.toString ();
	}
}
