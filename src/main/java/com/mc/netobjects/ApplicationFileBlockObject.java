/*
 * Holds one block of an application file's bytes, with the id of the file it belongs to, its
 * position among the blocks and a compression flag. fromNetObject binds the instance to an
 * incoming NetObject and reads the four fields from it. toNetObject writes them back, either into
 * that bound object or into a new entry grown on the given parent message. The JAXB-annotated
 * getters expose the same four fields as XML elements.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetObject;

import java.util.Arrays;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

@XmlRootElement(name = "ApplicationFileBlockObject")
public class ApplicationFileBlockObject
{
	/**
	 * The NetObject this instance reads from or writes to. It is set by the message constructor or
	 * by fromNetObject, and cleared by the first toNetObject so that any later export grows a
	 * fresh entry.
	 */
	NetObject m_netObject = null;

	int m_appFileId = 0;
	byte[] m_binaryData = null;
	int m_blockOrder = 0;
	boolean m_isCompressed = false;

	public ApplicationFileBlockObject()
	{
	}

	/**
	 * A null parent leaves m_netObject null, so a later toNetObject must get a non-null parent or
	 * it throws a NullPointerException.
	 */
	public ApplicationFileBlockObject(NetMessage parentMessage)
	{
		if(parentMessage != null)
		{
			m_netObject = parentMessage.growNetObjects("ApplicationFileBlockObject");
		}
	}

	public NetObject getNetObject()
	{
		return(m_netObject);
	}

	@XmlElement (name = "AppFileID")
	public int getAppFileID()
	{
		return(m_appFileId);
	}
	public void setAppFileID(int newValue)
	{
		m_appFileId = newValue;
	}

	@XmlElement (name = "BinaryData")
	public byte[] getBinaryData()
	{
		return(m_binaryData);
	}
	public void setBinaryData(byte[] newValue)
	{
		m_binaryData = newValue;
	}

	@XmlElement (name = "BlockOrder")
	public int getBlockOrder()
	{
		return(m_blockOrder);
	}
	public void setBlockOrder(int newValue)
	{
		m_blockOrder = newValue;
	}

	@XmlElement (name = "IsCompressed")
	public boolean getIsCompressed()
	{
		return(m_isCompressed);
	}
	public void setIsCompressed(boolean newValue)
	{
		m_isCompressed = newValue;
	}

	/**
	 * Copies field values only: the byte array reference is shared rather than duplicated, and
	 * this instance's own m_netObject binding is kept.
	 */
	public void fromApplicationFileBlockObject(ApplicationFileBlockObject srcObject)
	{
		m_appFileId = srcObject.m_appFileId;
		m_binaryData = srcObject.m_binaryData;
		m_blockOrder = srcObject.m_blockOrder;
		m_isCompressed = srcObject.m_isCompressed;
	}

	public void fromNetObject(NetObject importObj)
	{
		m_netObject = importObj;

		m_appFileId = importObj.getInt("AppFileID");
		m_binaryData = importObj.getBytes("BinaryData");
		m_blockOrder = importObj.getInt("BlockOrder");
		m_isCompressed = importObj.getBool("IsCompressed");
	}

	public void toNetObject(NetMessage parentMessage)
	{
		NetObject exportObj;

		// The bound object is used once and then released, so calling toNetObject twice writes two
		// entries; the second one is grown on parentMessage.
		if(m_netObject != null)
		{
			exportObj = m_netObject;
			m_netObject = null;
		}
		else
		{
			exportObj = parentMessage.growNetObjects("ApplicationFileBlockObject");
		}

		exportObj.putInt("AppFileID", m_appFileId);
		exportObj.putBytes("BinaryData", m_binaryData);
		exportObj.putInt("BlockOrder", m_blockOrder);
		exportObj.putBool("IsCompressed", m_isCompressed);
	}

	@Override
	public ApplicationFileBlockObject clone()
	{
		final ApplicationFileBlockObject clone = new ApplicationFileBlockObject();

		clone.setAppFileID(this.getAppFileID());
		// A null source array leaves the clone's data null. Otherwise the copy stops the clone
		// from sharing bytes with this instance. The clone is never bound to a NetObject.
		if(m_binaryData != null)
		{
			clone.setBinaryData(Arrays.copyOf(m_binaryData, m_binaryData.length));
		}
		clone.setBlockOrder(this.getBlockOrder());
		clone.setIsCompressed(this.getIsCompressed());

		return(clone);
	}

	@Override
	public String toString()
	{
		// For the data, only the length is printed (for example byte[4096]), never the block's
		// contents.
		return(
			new ToStringBuilder(this)
				.append("AppFileID", m_appFileId)
				.append("BinaryData",
					m_binaryData == null
					? "null"
					: "byte[" + m_binaryData.length + "]")
				.append("BlockOrder", m_blockOrder)
				.append("IsCompressed", m_isCompressed)
			.toString()
		);
	}

}
