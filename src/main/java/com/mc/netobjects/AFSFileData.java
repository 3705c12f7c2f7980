/*
 * Holds one version of an AFS file: entry id, version id, path, deleted flag, version timestamp
 * and the file's bytes. It copies these to and from a NetObject inside a parent NetMessage. Each
 * instance is bound to at most one NetObject, grown at construction or adopted in fromNetObject.
 * toNetObject writes into that object once and grows a fresh one on each later call. clone
 * deep-copies the byte array. fromAFSFileData shares it instead.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetObject;

import java.util.Arrays;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

@XmlRootElement(name="AFSFileData")
public class AFSFileData
{
	/**
	 * The target of the next toNetObject call. It is null when unbound or after that object has
	 * already been written.
	 */
	NetObject m_netObject = null;
	
	// Identifier for the AFS file entry.
	int m_fileEntryID = 0;
	
	// Version for this file entry.
	int m_fileVersionID = 0;
	
	// The current path to the file.
	String m_currentFilePath = null;
	
	// Indicates if this file has been deleted on this version of the file.
	boolean m_isFileDeleted = false;
	
	// The timestamp of the file version.
	long m_versionTimestamp = 0;
	
	// the contents/data of the file
	byte[] m_fileData = null;
	
	public AFSFileData()
	{
		
	}
	
	/**
	 * With a null parent, nothing is grown and the instance starts unbound.
	 */
	public AFSFileData(NetMessage parentMessage)
	{
		if (parentMessage != null)
		{
			m_netObject = parentMessage.growNetObjects("AFSFileData");
		}
	}

	public NetObject getNetObject()
	{
		return m_netObject;
	}
	
	@XmlElement(name="FileEntryID")
	public int getFileEntryID()
	{
		return m_fileEntryID;
	}
	
	public void setFileEntryID(int newValue)
	{
		m_fileEntryID = newValue;
	}
	
	@XmlElement(name="FileVersionID")
	public int getFileVersionID()
	{
		return m_fileVersionID;
	}
	
	public void setFileVersionID(int newValue)
	{
		m_fileVersionID = newValue;
	}
	
	@XmlElement(name="CurrentFilePath")
	public String getCurrentFilePath()
	{
		return m_currentFilePath;
	}
	
	public void setCurrentFilePath(String newValue)
	{
		m_currentFilePath = newValue;
	}
	
	@XmlElement(name="IsFileDeleted")
	public boolean getIsFileDeleted()
	{
		return m_isFileDeleted;
	}
	
	public void setIsFileDeleted(boolean newValue)
	{
		m_isFileDeleted = newValue;
	}
	
	@XmlElement(name="VersionTimestamp")
	public long getVersionTimestamp()
	{
		return m_versionTimestamp;
	}
	
	public void setVersionTimestamp(long newValue)
	{
		m_versionTimestamp = newValue;
	}
	
	@XmlElement(name="FileData")
	public byte[] getFileData()
	{
		return m_fileData;
	}
	
	/**
	 * The array is stored as given, not copied, so later changes to its contents show through
	 * getFileData.
	 */
	public void setFileData(byte[] newValue)
	{
		m_fileData = newValue;
	}
	
	/**
	 * Copies the values but not the NetObject binding. m_fileData ends up pointing to the same
	 * array as srcObject, so changing the bytes affects both instances.
	 */
	public void fromAFSFileData(AFSFileData srcObject)
	{

		m_fileEntryID = srcObject.m_fileEntryID;
		m_fileVersionID = srcObject.m_fileVersionID;
		m_currentFilePath = srcObject.m_currentFilePath;
		m_isFileDeleted = srcObject.m_isFileDeleted;
		m_versionTimestamp = srcObject.m_versionTimestamp;
		m_fileData = srcObject.m_fileData;
	}

	public void fromNetObject(NetObject importObj)
	{
		// Adopting importObj means a later toNetObject call updates the same NetObject these
		// values were read from.
		m_netObject = importObj;
		m_fileEntryID = importObj.getInt("FileEntryID");
		m_fileVersionID = importObj.getInt("FileVersionID");
		m_currentFilePath = importObj.getString("CurrentFilePath");
		m_isFileDeleted = importObj.getBool("IsFileDeleted");
		m_versionTimestamp = importObj.getLong("VersionTimestamp");
		m_fileData = importObj.getBytes("FileData");
	}

	public void toNetObject(NetMessage parentMessage)
	{
		NetObject exportObj;
		
		// reuse the net object this instance already owns, once
		if (m_netObject != null)
		{
			exportObj = m_netObject;
			// Dropping the binding after use means a second export does not overwrite the first.
			// It grows a new AFSFileData entry in parentMessage instead.
			m_netObject = null;
		}
		else
		{
			// parentMessage must not be null once the bound object has been used or if none was
			// ever bound.
			exportObj = parentMessage.growNetObjects("AFSFileData");
		}
		
		exportObj.putInt("FileEntryID", m_fileEntryID);
		exportObj.putInt("FileVersionID", m_fileVersionID);
		exportObj.putString("CurrentFilePath", m_currentFilePath);
		exportObj.putBool("IsFileDeleted", m_isFileDeleted);
		exportObj.putLong("VersionTimestamp", m_versionTimestamp);
		exportObj.putBytes("FileData", m_fileData);
	}

	public AFSFileData clone()
	{
		// The copy starts with no NetObject, so exporting it always grows a new entry.
		AFSFileData clone = new AFSFileData();
		clone.setFileEntryID(getFileEntryID());
		clone.setFileVersionID(getFileVersionID());
		clone.setCurrentFilePath(getCurrentFilePath());
		clone.setIsFileDeleted(getIsFileDeleted());
		clone.setVersionTimestamp(getVersionTimestamp());
		// A null array stays null in the copy. Otherwise Arrays.copyOf makes an independent array
		// of the same length.
		if (m_fileData != null)
		{
			clone.setFileData(Arrays.copyOf(m_fileData, m_fileData.length));
		}
		return clone;
	}
	
	public String toString()
	{
		// The file bytes are shown only by their count, so a 3-byte array prints as byte[3] and
		// large contents stay out of the text.
		return new ToStringBuilder(this)
			.append("FileEntryID", m_fileEntryID)
			.append("FileVersionID", m_fileVersionID)
			.append("CurrentFilePath", m_currentFilePath)
			.append("IsFileDeleted", m_isFileDeleted)
			.append("VersionTimestamp", m_versionTimestamp)
			.append("FileData", (m_fileData == null) ? "null" : ("byte[" + m_fileData.length + "]"))
			.toString();
	}	
}
