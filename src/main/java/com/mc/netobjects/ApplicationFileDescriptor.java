/*
 * Describes one file of an application: the file's own id, the owning application's id, its name,
 * its extension and its size in bytes as a long. The instance is filled from a NetObject by
 * fromNetObject and written out by toNetObject, using the same keys in both directions. Export
 * reuses the NetObject bound by the constructor or by import one time only; after that it asks the
 * parent message for a new entry. ApplicationInfoResponse builds lists of these objects, one per
 * file entry in a message.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetObject;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

@XmlRootElement(name = "ApplicationFileDescriptor")
public class ApplicationFileDescriptor
{
	/**
	 * Target of the next toNetObject, or null. The parent-message constructor and fromNetObject
	 * set it; toNetObject clears it after use.
	 */
	NetObject m_netObject = null;

	int m_appFileID = 0;
	int m_applicationID = 0;
	String m_fileName = null;
	String m_fileExtention = null;
	/**
	 * Written and read with putLong/getLong under the key FileSize, which is also the XML element
	 * name, so the size is not limited to the int range.
	 */
	long m_size = 0;

	public ApplicationFileDescriptor()
	{
	}

	/**
	 * With a null parent nothing is bound, and toNetObject then needs a non-null parent message.
	 */
	public ApplicationFileDescriptor(NetMessage parentMessage)
	{
		if(parentMessage != null)
		{
			m_netObject = parentMessage.growNetObjects("ApplicationFileDescriptor");
		}
	}

	public NetObject getNetObject()
	{
		return(m_netObject);
	}

	@XmlElement (name = "AppFileID")
	public int getAppFileID()
	{
		return(m_appFileID);
	}
	public void setAppFileID(int newValue)
	{
		m_appFileID = newValue;
	}

	@XmlElement (name = "ApplicationID")
	public int getApplicationID()
	{
		return(m_applicationID);
	}
	public void setApplicationID(int newValue)
	{
		m_applicationID = newValue;
	}

	@XmlElement (name = "FileName")
	public String getFileName()
	{
		return(m_fileName);
	}
	public void setFileName(String newValue)
	{
		m_fileName = newValue;
	}

	@XmlElement (name = "FileExtention")
	public String getFileExtention()
	{
		return(m_fileExtention);
	}
	public void setFileExtention(String newValue)
	{
		m_fileExtention = newValue;
	}

	@XmlElement (name = "FileSize")
	public long getFileSize()
	{
		return(m_size);
	}
	public void setFileSize(long newValue)
	{
		m_size = newValue;
	}

	/**
	 * Plain field copy; the strings are shared, which is harmless because they are immutable.
	 * m_netObject is not copied.
	 */
	public void fromApplicationFileDescriptor(ApplicationFileDescriptor srcObject)
	{
		m_appFileID = srcObject.m_appFileID;
		m_applicationID = srcObject.m_applicationID;
		m_fileName = srcObject.m_fileName;
		m_fileExtention = srcObject.m_fileExtention;
		m_size = srcObject.m_size;
	}

	public void fromNetObject(NetObject importObj)
	{
		m_netObject = importObj;

		m_appFileID = importObj.getInt("AppFileID");
		m_applicationID = importObj.getInt("ApplicationID");
		m_fileName = importObj.getString("FileName");
		m_fileExtention = importObj.getString("FileExtention");
		m_size = importObj.getLong("FileSize");
	}

	public void toNetObject(NetMessage parentMessage)
	{
		NetObject exportObj;

		// Consuming the binding here means a descriptor imported from one message can be
		// re-exported one time into that same NetObject. After that, every export adds a new
		// entry.
		if(m_netObject != null)
		{
			exportObj = m_netObject;
			m_netObject = null;
		}
		else
		{
			exportObj = parentMessage.growNetObjects("ApplicationFileDescriptor");
		}

		exportObj.putInt("AppFileID", m_appFileID);
		exportObj.putInt("ApplicationID", m_applicationID);
		exportObj.putString("FileName", m_fileName);
		exportObj.putString("FileExtention", m_fileExtention);
		exportObj.putLong("FileSize", m_size);
	}

	/**
	 * All fields are primitives or strings, so this value copy is independent of the source. The
	 * clone has no NetObject binding.
	 */
	@Override
	public ApplicationFileDescriptor clone()
	{
		final ApplicationFileDescriptor clone = new ApplicationFileDescriptor();

		clone.setAppFileID(this.getAppFileID());
		clone.setApplicationID(this.getApplicationID());
		clone.setFileName(this.getFileName());
		clone.setFileExtention(this.getFileExtention());
		clone.setFileSize(this.getFileSize());

		return(clone);
	}

	@Override
	public String toString()
	{
		return(
			new ToStringBuilder(this)
				.append("AppFileID", m_appFileID)
				.append("ApplicationID", m_applicationID)
				.append("FileName", m_fileName)
				.append("FileExtention", m_fileExtention)
				.append("FileSize", m_size)
			.toString()
		);
	}

}
