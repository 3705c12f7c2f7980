/*
 * Models the reply to a file history data request: the same project, file entry and version
 * numbers plus at most one AFS file binary holding the data, convertible to and from NetMessage
 * and JAXB XML. convertFromNetMessage fills the ints and loads the first nested "AFSFileBinary"
 * into the existing binary, or sets it to null when there is none; convertToNetMessage and clone
 * both allow for that null.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetObject;
import com.mc.net.NetSession;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

@XmlRootElement (name = AFSFileHistoryDataResponse.MESSAGE_TYPE)
public class AFSFileHistoryDataResponse extends NetMessageProxy <AFSFileHistoryDataResponse> {
	public final static String MESSAGE_TYPE = "AFSFileHistoryDataResponse";

	int m_projectID = 0;
	int m_fileEntryID = 0;
	int m_fileVersionID = 0;
	// Created along with the instance, using whatever m_netMessage holds at that point, so
	// convertFromNetMessage can load into it without building one.
	AFSFileBinary m_afsFileBinary = new AFSFileBinary (m_netMessage);
	
	public AFSFileHistoryDataResponse () {}
	
	public AFSFileHistoryDataResponse (NetSession session) {
		super (session);
	}

	// Delegates to the inherited generic factory with this type's message name and class.
	public static AFSFileHistoryDataResponse factory (NetMessage incomingMessage) {
		return factory (incomingMessage, MESSAGE_TYPE, AFSFileHistoryDataResponse.class);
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

	@XmlElement (name = "AFSFileBinary")
	public AFSFileBinary getAFSFileBinary () {
		return m_afsFileBinary;
	}

	public void setAFSFileBinary (AFSFileBinary netObj) {
		m_afsFileBinary = netObj;
	}

	@Override
	protected String getMessageType () {
		return MESSAGE_TYPE;
	}

	@Override
	public void convertFromNetMessage (NetMessage importObj) {
		m_projectID = importObj.getInt ("ProjectID");
		m_fileEntryID = importObj.getInt ("FileEntryID");
		m_fileVersionID = importObj.getInt ("FileVersionID");
	
		NetObject[] netAFSFileBinary = importObj.getObjects ("AFSFileBinary");
		// Only element 0 is read, so with two nested binaries the second is ignored.
		if (netAFSFileBinary.length > 0) {
			m_afsFileBinary.fromNetObject (netAFSFileBinary [0]);
		} 
		else {
			// With no nested binary the field becomes null, so callers of getAFSFileBinary must
			// check for it.
			m_afsFileBinary = null;
		}
	}

	@Override
	public void convertToNetMessage (NetMessage exportObj) {
		exportObj.putInt ("ProjectID", m_projectID);
		exportObj.putInt ("FileEntryID", m_fileEntryID);
		exportObj.putInt ("FileVersionID", m_fileVersionID);

		// the binary is absent when the imported message carried none
		if (m_afsFileBinary != null)
			m_afsFileBinary.toNetObject (m_netMessage);
	}

	@Override
	public AFSFileHistoryDataResponse clone () {
		AFSFileHistoryDataResponse clone = new AFSFileHistoryDataResponse ();
	
		clone.setProjectID (getProjectID ());
		clone.setFileEntryID (getFileEntryID ());
		clone.setFileVersionID (getFileVersionID ());
	
		// When this binary is null, the copy keeps the fresh binary from its own field initializer
		// rather than null.
		if (m_afsFileBinary != null)
			clone.setAFSFileBinary (m_afsFileBinary.clone ());
		
		return clone;
	}

	@Override
	public String toString () {
		return new ToStringBuilder (this)
		.append ("MessageType", getMessageType ())
		.append ("ProjectID", m_projectID)
		.append ("FileEntryID", m_fileEntryID)
		.append ("FileVersionID", m_fileVersionID)
		.append ("AFSFileBinary", getAFSFileBinary ())
		.toString ();
	}
}
