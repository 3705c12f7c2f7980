/*
 * Carries a username, a password and a session ID between the typed form and a NetMessage, under
 * keys matching their XML element names. toString masks the password, but the getter, the XML
 * binding, convertToNetMessage and clone all carry it in full. The no-argument constructor sets
 * all three to null, and the session constructor leaves them at that same default.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetSession;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

@XmlRootElement(name = "ChangePasswordRequest")
public class ChangePasswordRequest
	extends NetMessageProxy<ChangePasswordRequest>
{
	/**
	 * Returned by getMessageType and passed to NetMessageProxy.factory; it equals the
	 * XmlRootElement name.
	 */
	public static final String MESSAGE_TYPE = "ChangePasswordRequest";

	String m_username;
	@XmlElement(name = "Username")
	public String getUsername()
	{
		return m_username;
	}
	public void setUsername(String newValue)
	{
		m_username = newValue;
	}
	

	/**
	 * Held as a plain String; clone and convertToNetMessage copy it as is, so only toString hides
	 * it.
	 */
	String m_password;
	@XmlElement(name = "Password")
	public String getPassword()
	{
		return m_password;
	}
	public void setPassword(String newValue)
	{
		m_password = newValue;
	}
	

	String m_sessionID;
	@XmlElement(name = "SessionID")
	public String getSessionID()
	{
		return m_sessionID;
	}
	public void setSessionID(String newValue)
	{
		m_sessionID = newValue;
	}
	

	public ChangePasswordRequest()
	{
		m_username = null;
		m_password = null;
		m_sessionID = null;
	}
	
	/**
	 * All three strings stay null until they are set or read from a message.
	 */
	public ChangePasswordRequest(NetSession session)
	{
		super(session);
	}
	
	public static ChangePasswordRequest factory(NetMessage incomingMessage)
	{
		return NetMessageProxy.factory(incomingMessage, MESSAGE_TYPE, ChangePasswordRequest.class);
	}
	
	@Override
	protected String getMessageType()
	{
		return MESSAGE_TYPE;
	}
	
	@Override
	public void convertFromNetMessage(NetMessage importObj)
	{
		// The keys must match those in convertToNetMessage, or a value such as the session ID is
		// lost on a round trip.
		m_username = importObj.getString("Username");
		m_password = importObj.getString("Password");
		m_sessionID = importObj.getString("SessionID");
		
	}
	
	@Override
	public void convertToNetMessage(NetMessage exportObj)
	{
		exportObj.putString("Username", m_username);
		exportObj.putString("Password", m_password);
		exportObj.putString("SessionID", m_sessionID);
		
	}
	
	@Override
	public ChangePasswordRequest clone()
	{
		// The copy has no session but does hold the same password string.
		ChangePasswordRequest clone = new ChangePasswordRequest();
		clone.setUsername(getUsername());		
		clone.setPassword(getPassword());		
		clone.setSessionID(getSessionID());		
		return clone;
	}
	
	@Override
	public String toString() 
	{
		return new ToStringBuilder(this)
			.append("MessageType", getMessageType())
			.append("Username", m_username)
			.append("Password", m_password == null ? null : "****") // Mask the password so it never reaches logs.
			.append("SessionID", m_sessionID)
			.toString();
	}
}
