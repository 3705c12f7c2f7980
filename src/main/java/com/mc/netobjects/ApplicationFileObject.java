/*
 * Carries one application file record: ids, the creator and last updater, creation and update
 * dates, optional inline bytes, name, extension, size, URL, a block count and a flag that tells
 * whether the content is stored as blocks. fromNetObject binds to an incoming NetObject and reads
 * every field. toNetObject writes them into the bound object once, or else into a new entry on the
 * parent message. Dates travel as epoch milliseconds, and 0 stands for an absent date in both
 * directions. clone gives a deep copy of the mutable parts: dates and bytes.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetObject;

import java.sql.Date;
import java.util.Arrays;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

@XmlRootElement(name = "ApplicationFileObject")
public class ApplicationFileObject
{
	/**
	 * Bound NetObject for the next export, or null; it is released by toNetObject after a single
	 * use.
	 */
	NetObject m_netObject = null;

	int m_Id = 0;
	int m_applicationId = 0;
	/**
	 * Both dates default to the time of construction, so a freshly built object exports real
	 * timestamps unless they are set or imported as absent.
	 */
	java.sql.Date m_createdAt = new java.sql.Date(System.currentTimeMillis());
	int m_createdByMuserId = 0;
	byte[] m_data = null;
	String m_extention = null;
	/**
	 * Kept as an int and sent with putInt, so sizes above Integer.MAX_VALUE cannot be held here,
	 * unlike the long size in ApplicationFileDescriptor.
	 */
	int m_fileSize = 0;
	String m_fileUrl = null;
	String m_name = null;
	int m_numBlocks = 0;
	java.sql.Date m_updatedAt = new java.sql.Date(System.currentTimeMillis());
	int m_updatedByMuserId = 0;
	boolean m_useBlocksTable = false;

	public ApplicationFileObject()
	{
	}

	public ApplicationFileObject(NetMessage parentMessage)
	{
		if(parentMessage != null)
		{
			m_netObject = parentMessage.growNetObjects("ApplicationFileObject");
		}
	}

	public NetObject getNetObject()
	{
		return(m_netObject);
	}

	@XmlElement (name = "ID")
	public int getID()
	{
		return(m_Id);
	}
	public void setID(int newValue)
	{
		m_Id = newValue;
	}

	@XmlElement (name = "ApplicationID")
	public int getApplicationID()
	{
		return(m_applicationId);
	}
	public void setApplicationID(int newValue)
	{
		m_applicationId = newValue;
	}

	@XmlElement (name = "CreatedAt")
	public java.sql.Date getCreatedAt()
	{
		// Returns a copy, so a caller that changes the returned Date does not change this object.
		return(m_createdAt == null ? null : (java.sql.Date)m_createdAt.clone());
	}
	public void setCreatedAt(java.sql.Date newValue)
	{
		// Stores the caller's Date itself, so later changes the caller makes to it are seen here.
		// A null value exports as 0.
		m_createdAt = newValue;
	}

	@XmlElement (name = "CreatedByMuserID")
	public int getCreatedByMuserID()
	{
		return(m_createdByMuserId);
	}
	public void setCreatedByMuserID(int newValue)
	{
		m_createdByMuserId = newValue;
	}

	@XmlElement (name = "Data")
	public byte[] getData()
	{
		return(m_data);
	}
	public void setData(byte[] newValue)
	{
		m_data = newValue;
	}

	@XmlElement (name = "Extention")
	public String getExtention()
	{
		return(m_extention);
	}
	public void setExtention(String newValue)
	{
		m_extention = newValue;
	}

	@XmlElement (name = "FileSize")
	public int getFileSize()
	{
		return(m_fileSize);
	}
	public void setFileSize(int newValue)
	{
		m_fileSize = newValue;
	}

	@XmlElement (name = "FileUrl")
	public String getFileUrl()
	{
		return(m_fileUrl);
	}
	public void setFileUrl(String newValue)
	{
		m_fileUrl = newValue;
	}

	@XmlElement (name = "Name")
	public String getName()
	{
		return(m_name);
	}
	public void setName(String newValue)
	{
		m_name = newValue;
	}

	@XmlElement (name = "NumBlocks")
	public int getNumBlocks()
	{
		return(m_numBlocks);
	}
	public void setNumBlocks(int newValue)
	{
		m_numBlocks = newValue;
	}

	@XmlElement (name = "UpdatedAt")
	public java.sql.Date getUpdatedAt()
	{
		return(m_updatedAt == null ? null : (java.sql.Date)m_updatedAt.clone());
	}
	public void setUpdatedAt(java.sql.Date newValue)
	{
		m_updatedAt = newValue;
	}

	@XmlElement (name = "UpdatedByMuserID")
	public int getUpdatedByMuserID()
	{
		return(m_updatedByMuserId);
	}
	public void setUpdatedByMuserID(int newValue)
	{
		m_updatedByMuserId = newValue;
	}

	@XmlElement (name = "UseBlocksTable")
	public boolean getUseBlocksTable()
	{
		return(m_useBlocksTable);
	}
	public void setUseBlocksTable(boolean newValue)
	{
		m_useBlocksTable = newValue;
	}

	/**
	 * Shallow copy: the Date objects and the data array are shared with srcObject, so changing one
	 * through a setter-free path affects both. m_netObject is left unchanged.
	 */
	public void fromApplicationFileObject(ApplicationFileObject srcObject)
	{
		m_Id = srcObject.m_Id;
		m_applicationId = srcObject.m_applicationId;
		m_createdAt = srcObject.m_createdAt;
		m_createdByMuserId = srcObject.m_createdByMuserId;
		m_data = srcObject.m_data;
		m_extention = srcObject.m_extention;
		m_fileSize = srcObject.m_fileSize;
		m_fileUrl = srcObject.m_fileUrl;
		m_name = srcObject.m_name;
		m_numBlocks = srcObject.m_numBlocks;
		m_updatedAt = srcObject.m_updatedAt;
		m_updatedByMuserId = srcObject.m_updatedByMuserId;
		m_useBlocksTable = srcObject.m_useBlocksTable;
	}

	public void fromNetObject(NetObject importObj)
	{
		m_netObject = importObj;

		m_Id = importObj.getInt("ID");
		m_applicationId = importObj.getInt("ApplicationID");
		// A stored 0 means no date and gives null; any other value is treated as epoch
		// milliseconds. For example, 86400000 becomes the first day after the epoch, while a date
		// at exactly epoch 0 comes back as null after a round trip.
		if(importObj.getLong("CreatedAt") != 0)
		{
			m_createdAt = new java.sql.Date(importObj.getLong("CreatedAt"));
		}
		else
		{
			m_createdAt = null;
		}
		m_createdByMuserId = importObj.getInt("CreatedByMuserID");
		// May be null when the content is kept in blocks rather than inline; the other code here
		// does not rely on that.
		m_data = importObj.getBytes("Data");
		m_extention = importObj.getString("Extention");
		m_fileSize = importObj.getInt("FileSize");
		m_fileUrl = importObj.getString("FileUrl");
		m_name = importObj.getString("Name");
		m_numBlocks = importObj.getInt("NumBlocks");
		if(importObj.getLong("UpdatedAt") != 0)
		{
			m_updatedAt = new java.sql.Date(importObj.getLong("UpdatedAt"));
		}
		else
		{
			m_updatedAt = null;
		}
		m_updatedByMuserId = importObj.getInt("UpdatedByMuserID");
		m_useBlocksTable = importObj.getBool("UseBlocksTable");
	}

	public void toNetObject(NetMessage parentMessage)
	{
		NetObject exportObj;

		if(m_netObject != null)
		{
			exportObj = m_netObject;
			m_netObject = null;
		}
		else
		{
			exportObj = parentMessage.growNetObjects("ApplicationFileObject");
		}

		exportObj.putInt("ID", m_Id);
		exportObj.putInt("ApplicationID", m_applicationId);
		// Inverse of the import rule: a null date is sent as 0, so the reader sees it as absent.
		if(m_createdAt != null)
		{
			exportObj.putLong("CreatedAt", m_createdAt.getTime());
		}
		else
		{
			exportObj.putLong("CreatedAt", 0L);
		}
		exportObj.putInt("CreatedByMuserID", m_createdByMuserId);
		// Passed as is, including null; how putBytes treats null depends on NetObject.
		exportObj.putBytes("Data", m_data);
		exportObj.putString("Extention", m_extention);
		exportObj.putInt("FileSize", m_fileSize);
		exportObj.putString("FileUrl", m_fileUrl);
		exportObj.putString("Name", m_name);
		exportObj.putInt("NumBlocks", m_numBlocks);
		if(m_updatedAt != null)
		{
			exportObj.putLong("UpdatedAt", m_updatedAt.getTime());
		}
		else
		{
			exportObj.putLong("UpdatedAt", 0L);
		}
		exportObj.putInt("UpdatedByMuserID", m_updatedByMuserId);
		exportObj.putBool("UseBlocksTable", m_useBlocksTable);
	}

	@Override
	public ApplicationFileObject clone()
	{
		final ApplicationFileObject clone = new ApplicationFileObject();

		clone.setID(this.getID());
		clone.setApplicationID(this.getApplicationID());
		// When the source date is null, the clone's date is set to null as well.
		if(m_createdAt != null)
		{
			clone.setCreatedAt(new Date(m_createdAt.getTime()));
		}
		else
		{
			clone.setCreatedAt(null);
		}
		clone.setCreatedByMuserID(this.getCreatedByMuserID());
		// With null source data the clone's field keeps its default null. Otherwise the array is
		// duplicated, so the two objects never share bytes.
		if(m_data != null)
		{
			clone.setData(Arrays.copyOf(m_data, m_data.length));
		}
		clone.setExtention(this.getExtention());
		clone.setFileSize(this.getFileSize());
		clone.setFileUrl(this.getFileUrl());
		clone.setName(this.getName());
		clone.setNumBlocks(this.getNumBlocks());
		if(m_updatedAt != null)
		{
			clone.setUpdatedAt(new Date(m_updatedAt.getTime()));
		}
		else
		{
			clone.setUpdatedAt(null);
		}
		clone.setUpdatedByMuserID(this.getUpdatedByMuserID());
		clone.setUseBlocksTable(this.getUseBlocksTable());

		return(clone);
	}

	@Override
	public String toString()
	{
		// The data is summarised by its length, for example byte[512]. Dates print through their
		// own toString.
		return(
			new ToStringBuilder(this)
				.append("ID", m_Id)
				.append("ApplicationID", m_applicationId)
				.append("CreatedAt", m_createdAt)
				.append("CreatedByMuserID", m_createdByMuserId)
				.append("Data",
					m_data == null
					? "null"
					: "byte[" + m_data.length + "]")
				.append("Extention", m_extention)
				.append("FileSize", m_fileSize)
				.append("FileUrl", m_fileUrl)
				.append("Name", m_name)
				.append("NumBlocks", m_numBlocks)
				.append("UpdatedAt", m_updatedAt)
				.append("UpdatedByMuserID", m_updatedByMuserId)
				.append("UseBlocksTable", m_useBlocksTable)
			.toString()
		);
	}

}
