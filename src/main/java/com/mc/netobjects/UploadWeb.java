/*
 * Holds one UploadWeb record (an upload ID, an operation ID and three strings) and moves it
 * between plain properties, JAXB XML binding and a NetObject entry inside a NetMessage. When a
 * record is built with a parent message or filled by fromNetObject, it keeps a link to that
 * NetObject. toNetObject writes into that linked entry once and then drops the link, so a later
 * export grows a new entry from the message passed in. fromUploadWeb and clone copy only the five
 * data fields and never the NetObject link.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetObject;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

@XmlRootElement(name="UploadWeb")
public class UploadWeb
{
	/**
	 * The entry the next toNetObject writes into; while it is null, exporting grows a fresh
	 * "UploadWeb" entry from the given message.
	 */
	NetObject m_netObject = null;
	int m_uploadID = 0;
	int m_operationID = 0;
	String m_operationName = null;
	String m_expectedString = null;
	String m_jsonString = null;

	public UploadWeb()
	{
	}

	public UploadWeb(NetMessage parentMessage)
	{
		if (parentMessage != null) {
			// Growing the entry here creates it in the parent message at once, before any value is
			// set; a null parent leaves the record unbound.
			m_netObject = parentMessage.growNetObjects("UploadWeb");
		}
	}

	public NetObject getNetObject()
	{
		return m_netObject;
	}

	@XmlElement(name="UploadID")
	public int getUploadID()
	{
		return m_uploadID;
	}

	public void setUploadID(int newValue)
	{
		m_uploadID = newValue;
	}

	@XmlElement(name="operationID")
	public int getoperationID()
	{
		return m_operationID;
	}

	public void setoperationID(int newValue)
	{
		m_operationID = newValue;
	}

	@XmlElement(name="OperationName")
	public String getOperationName()
	{
		return m_operationName;
	}

	public void setOperationName(String newValue)
	{
		m_operationName = newValue;
	}

	@XmlElement(name="ExpectedString")
	public String getExpectedString()
	{
		return m_expectedString;
	}

	public void setExpectedString(String newValue)
	{
		m_expectedString = newValue;
	}

	@XmlElement(name="JSonString")
	public String getJSonString()
	{
		return m_jsonString;
	}

	public void setJSonString(String newValue)
	{
		m_jsonString = newValue;
	}

	public void fromUploadWeb(UploadWeb srcObject)
	{
		m_uploadID = srcObject.m_uploadID;
		m_operationID = srcObject.m_operationID;
		m_operationName = srcObject.m_operationName;
		m_expectedString = srcObject.m_expectedString;
		m_jsonString = srcObject.m_jsonString;
	}

	public void fromNetObject(NetObject importObj)
	{
		// Keeps importObj so that a later toNetObject writes the values back into this same entry
		// instead of adding another; importObj must be non-null or the first getInt throws.
		m_netObject = importObj;
		m_uploadID = importObj.getInt("UploadID");
		m_operationID = importObj.getInt("operationID");
		m_operationName = importObj.getString("OperationName");
		m_expectedString = importObj.getString("ExpectedString");
		m_jsonString = importObj.getString("JSonString");
	}

	public void toNetObject(NetMessage parentMessage)
	{
		NetObject exportObj;

		// The linked entry is used once and then cleared. Two exports in a row therefore update
		// the original entry first and then grow a second one from parentMessage, which must be
		// non-null on that path.
		if (m_netObject != null)  {
            exportObj = m_netObject;
            m_netObject = null;
		} else  {
            exportObj = parentMessage.growNetObjects("UploadWeb");
        }
		exportObj.putInt("UploadID", m_uploadID);
		exportObj.putInt("operationID", m_operationID);
		exportObj.putString("OperationName", m_operationName);
		exportObj.putString("ExpectedString", m_expectedString);
		exportObj.putString("JSonString", m_jsonString);
	}

	@Override
	public UploadWeb clone()
	{
		// The copy starts unbound, so exporting it grows its own entry rather than sharing the
		// source's.
		UploadWeb clone = new UploadWeb();
		clone.setUploadID(getUploadID());
		clone.setoperationID(getoperationID());
		clone.setOperationName(getOperationName());
		clone.setExpectedString(getExpectedString());
		clone.setJSonString(getJSonString());
		return clone;
	}

	@Override
	public String toString()
	{
		return new ToStringBuilder(this)
			.append("UploadID", m_uploadID)
			.append("operationID", m_operationID)
			.append("OperationName", m_operationName)
			.append("ExpectedString", m_expectedString)
			.append("JSonString", m_jsonString)
			.toString();
	}
}
