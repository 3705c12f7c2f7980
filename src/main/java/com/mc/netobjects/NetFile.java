/*
 * Carries a file path and its raw bytes as a nested "NetFile" object inside a NetMessage, with the
 * same two values mapped to XML elements. The constructor that takes a message, or fromNetObject,
 * binds a NetObject. toNetObject writes into that binding once and then unbinds it; with no
 * binding it grows a new object from the message instead.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetObject;

import java.util.Arrays;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

@XmlRootElement(name = "NetFile")
public class NetFile
{
	/**
	 * Target of the next toNetObject call; while it is null, that call grows a new object from its
	 * parentMessage.
	 */
	NetObject				m_netObject			= null;

	String					m_filePath      	= null;
	byte[]					m_fileData      	= null;


	public NetFile()
	{
	}


	public NetFile(NetMessage parentMessage)
	{
		if (parentMessage != null)
		{
			m_netObject = parentMessage.growNetObjects("NetFile");
		}
	}


	public NetObject getNetObject()
	{
		return m_netObject;
	}


	@XmlElement(name="FilePath")
	public String getFilePath()
	{
		return m_filePath;
	}


	public void setFilePath(String newValue)
	{
		m_filePath = newValue;
	}


	@XmlElement(name="FileData")
	public byte[] getFileData()
	{
		return m_fileData;
	}


	public void setFileData(byte[] newValue)
	{
		m_fileData = newValue;
	}


	public void fromNetFile(NetFile srcObject)
	{
		this.m_filePath = srcObject.m_filePath;
		// The array reference is shared with srcObject, so later edits to its bytes show up in
		// both instances.
		this.m_fileData = srcObject.m_fileData;
	}


	public void fromNetObject(NetObject importObj)
	{
		this.m_netObject = importObj;
		this.m_filePath = importObj.getString("FilePath");
		this.m_fileData = importObj.getBytes("FileData");
	}


	public void toNetObject(NetMessage parentMessage)
	{
		NetObject exportObj;
		if (m_netObject != null)
		{
			exportObj = m_netObject;
			// After unbinding, a second call grows a new object from parentMessage, which must
			// then be non-null.
			m_netObject = null;
		}
		else
		{
			exportObj = parentMessage.growNetObjects("NetFile");
		}

		exportObj.putString("FilePath", this.m_filePath);
		exportObj.putBytes("FileData", this.m_fileData);
	}


	public NetFile clone()
	{
		NetFile clone = new NetFile();

		clone.setFilePath(getFilePath());
		// Copies the bytes so the clone and this instance never share one array; the clone also
		// starts unbound.
		if (m_fileData != null)
		{
			clone.setFileData(Arrays.copyOf(m_fileData, m_fileData.length));
		}

		return(clone);
	}


	public String toString()
	{
		// Logs only the length of the data, e.g. a 2048-byte file shows as byte[2048].
		return new ToStringBuilder(this)
					  .append("FilePath", m_filePath)
					  .append("FileData", m_fileData == null ? "null" : "byte[" + m_fileData.length + "]")
					  .toString();
	}
}
