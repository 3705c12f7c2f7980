/*
 * Describes one user by ID, display name and hostname, and converts that data between JAXB
 * properties and a NetObject entry named UserInfo inside a NetMessage. The NetObject from the
 * parent-message constructor or from fromNetObject is reused by the next toNetObject and then
 * dropped. Each later export therefore grows a fresh entry from the message it is given.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetObject;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

@XmlRootElement(name="UserInfo")
public class UserInfo
{
	NetObject m_netObject = null;
	int m_userID = 0;
	String m_displayName = null;
	/**
	 * Hostname defaults to an empty string while DisplayName defaults to null; fromNetObject
	 * overwrites both with whatever getString returns.
	 */
	String m_hostname = "";

	public UserInfo()
	{
	}

	public UserInfo(NetMessage parentMessage)
	{
		if (parentMessage != null) {
			m_netObject = parentMessage.growNetObjects("UserInfo");
		}
	}

	public NetObject getNetObject()
	{
		return m_netObject;
	}

	@XmlElement(name="UserID")
	public int getUserID()
	{
		return m_userID;
	}

	public void setUserID(int newValue)
	{
		m_userID = newValue;
	}

	@XmlElement(name="DisplayName")
	public String getDisplayName()
	{
		return m_displayName;
	}

	public void setDisplayName(String newValue)
	{
		m_displayName = newValue;
	}

	@XmlElement(name="Hostname")
	public String getHostname()
	{
		return m_hostname;
	}

	public void setHostname(String newValue)
	{
		m_hostname = newValue;
	}

	/**
	 * Copies the data into an existing record and leaves that record's own NetObject link
	 * unchanged.
	 */
	public void fromUserInfo(UserInfo srcObject)
	{
		m_userID = srcObject.m_userID;
		m_displayName = srcObject.m_displayName;
		m_hostname = srcObject.m_hostname;
	}

	public void fromNetObject(NetObject importObj)
	{
		m_netObject = importObj;
		m_userID = importObj.getInt("UserID");
		m_displayName = importObj.getString("DisplayName");
		m_hostname = importObj.getString("Hostname");
	}

	public void toNetObject(NetMessage parentMessage)
	{
		NetObject exportObj;

		// After this branch the record is unbound, so exporting it to a second message needs that
		// message passed in.
		if (m_netObject != null)  {
            exportObj = m_netObject;
            m_netObject = null;
		} else  {
            exportObj = parentMessage.growNetObjects("UserInfo");
        }
		exportObj.putInt("UserID", m_userID);
		exportObj.putString("DisplayName", m_displayName);
		exportObj.putString("Hostname", m_hostname);
	}

	@Override
	public UserInfo clone()
	{
		// The copy is unbound; to fill a record that is already bound and keep its binding, use
		// fromUserInfo instead.
		UserInfo clone = new UserInfo();
		clone.setUserID(getUserID());
		clone.setDisplayName(getDisplayName());
		clone.setHostname(getHostname());
		return clone;
	}

	@Override
	public String toString()
	{
		return new ToStringBuilder(this)
			.append("UserID", m_userID)
			.append("DisplayName", m_displayName)
			.append("Hostname", m_hostname)
			.toString();
	}
}
