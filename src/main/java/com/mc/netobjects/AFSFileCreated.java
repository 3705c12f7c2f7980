/*
 * Holds the result for one created AFS file (its path, entry id, version id and version timestamp)
 * and copies these values to and from a NetObject inside a parent NetMessage. An instance is bound
 * to at most one NetObject at a time. That object is either grown from the parent message at
 * construction or taken over in fromNetObject. toNetObject fills the bound object once and then
 * grows a new one on each later call. clone and fromAFSFileCreated copy only the values.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetObject;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

@XmlRootElement(name="AFSFileCreated")
public class AFSFileCreated
{
	/**
	 * The NetObject the next toNetObject call writes into. It is null when the instance is unbound
	 * or the object has already been used.
	 */
	NetObject m_netObject = null;
	
	// The current path to the file.
	String m_currentFilePath = null;
	
	// Identifier for the AFS file entry.
	int m_fileEntryID = 0;
	
	// Version for this file entry.
	int m_fileVersionID = 0;
	
	// The timestamp of the file version
	long m_versionTimestamp = 0;
	
	public AFSFileCreated()
	{
		
	}
	
	/**
	 * A null parent leaves the instance unbound, just like the no-argument constructor.
	 */
	public AFSFileCreated(NetMessage parentMessage)
	{
		if (parentMessage != null)
		{
			m_netObject = parentMessage.growNetObjects("AFSFileCreated");
		}
	}

	public NetObject getNetObject()
	{
		return m_netObject;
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
	
	@XmlElement(name="VersionTimestamp")
	public long getVersionTimestamp()
	{
		return m_versionTimestamp;
	}
	
	public void setVersionTimestamp(long newValue)
	{
		m_versionTimestamp = newValue;
	}
	
	/**
	 * Copies the four values only, so this instance keeps its own NetObject binding.
	 */
	public void fromAFSFileCreated(AFSFileCreated srcObject)
	{

		m_currentFilePath = srcObject.m_currentFilePath;
		m_fileEntryID = srcObject.m_fileEntryID;
		m_fileVersionID = srcObject.m_fileVersionID;
		m_versionTimestamp = srcObject.m_versionTimestamp;
	}

	public void fromNetObject(NetObject importObj)
	{
		// Replaces any object grown at construction, so the next toNetObject call writes back into
		// the same NetObject the values were read from.
		m_netObject = importObj;
		m_currentFilePath = importObj.getString("CurrentFilePath");
		m_fileEntryID = importObj.getInt("FileEntryID");
		m_fileVersionID = importObj.getInt("FileVersionID");
		m_versionTimestamp = importObj.getLong("VersionTimestamp");
	}

	public void toNetObject(NetMessage parentMessage)
	{
		NetObject exportObj;
		
		// reuse the net object this instance already owns, once
		if (m_netObject != null)
		{
			exportObj = m_netObject;
			// Clearing the binding stops repeated exports from overwriting one object. The first
			// call fills the bound object, and a second call grows a new AFSFileCreated entry in
			// parentMessage.
			m_netObject = null;
		}
		else
		{
			// parentMessage must be non-null here, because there is no bound object left to reuse.
			exportObj = parentMessage.growNetObjects("AFSFileCreated");
		}
		
		exportObj.putString("CurrentFilePath", m_currentFilePath);
		exportObj.putInt("FileEntryID", m_fileEntryID);
		exportObj.putInt("FileVersionID", m_fileVersionID);
		exportObj.putLong("VersionTimestamp", m_versionTimestamp);
	}

	public AFSFileCreated clone()
	{
		// The copy is unbound, so its first toNetObject call grows a new entry.
		AFSFileCreated clone = new AFSFileCreated();
		clone.setCurrentFilePath(getCurrentFilePath());
		clone.setFileEntryID(getFileEntryID());
		clone.setFileVersionID(getFileVersionID());
		clone.setVersionTimestamp(getVersionTimestamp());
		return clone;
	}
	
	public String toString()
	{
		return new ToStringBuilder(this)
			.append("CurrentFilePath", m_currentFilePath)
			.append("FileEntryID", m_fileEntryID)
			.append("FileVersionID", m_fileVersionID)
			.append("VersionTimestamp", m_versionTimestamp)
			.toString();
	}
	
}
