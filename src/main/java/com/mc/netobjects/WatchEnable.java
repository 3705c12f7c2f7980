/*
 * Carries an upload ID and an enabled flag as a WatchEnable message. Both are copied field by
 * field to and from a NetMessage and exposed as XML elements under the same names.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetSession;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

@XmlRootElement(name = "WatchEnable")
public class WatchEnable extends NetMessageProxy<WatchEnable>
{
	public final static String MESSAGE_TYPE = "WatchEnable";
	
	int     m_uploadID  = 0;
	/**
	 * Defaults to true, so a message built without setIsEnabled exports IsEnabled as true.
	 */
	boolean m_isEnabled = true;
	public WatchEnable()
	{
	}

	public WatchEnable(NetSession parentSession)
	{
		super(parentSession);
	}

	public static WatchEnable factory(NetMessage incomingMessage)
	{
		return NetMessageProxy.factory(incomingMessage, MESSAGE_TYPE, WatchEnable.class);
	}

	@XmlElement(name = "UploadID")
	public int getUploadID()
	{
		return m_uploadID;
	}

	public void setUploadID(int newValue)
	{
		m_uploadID = newValue;
	}

	@XmlElement(name = "IsEnabled")
	public boolean getIsEnabled()
	{
		return m_isEnabled;
	}

	public void setIsEnabled(boolean newValue)
	{
		m_isEnabled = newValue;
	}

	@Override
	protected String getMessageType()
	{
		return MESSAGE_TYPE;
	}

	@Override
	public void convertFromNetMessage(NetMessage importObj)
	{
		m_uploadID  = importObj.getInt("UploadID");
		// Reads use getInt and getBool to match the putInt and putBool calls in
		// convertToNetMessage; changing a field's type means changing both methods.
		m_isEnabled = importObj.getBool("IsEnabled");
	}

	@Override
	public void convertToNetMessage(NetMessage exportObj)
	{
		exportObj.putInt("UploadID",   m_uploadID);
		exportObj.putBool("IsEnabled", m_isEnabled);
	}

	public WatchEnable clone()
	{
		// The copy keeps both values but gets no parent session.
		WatchEnable clone = new WatchEnable();
		clone.setUploadID(getUploadID());
		clone.setIsEnabled(getIsEnabled());
		return clone;
	}

	public String toString()
	{
		return new ToStringBuilder(this)
				.append("MessageType",getMessageType())
				.append("UploadID", m_uploadID)
				.append("IsEnabled", m_isEnabled)
				.toString();
	}
}
