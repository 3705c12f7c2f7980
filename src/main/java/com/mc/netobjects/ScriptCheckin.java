/*
 * Carries a check-in of a script set by a user as two int fields, ScriptsetID and UserID. JAXB
 * maps them to XML elements, convertFromNetMessage and convertToNetMessage copy them under the
 * same keys, and clone and toString reuse them.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetSession;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

@XmlRootElement(name="ScriptCheckin")
public class ScriptCheckin extends NetMessageProxy<ScriptCheckin>
{
	public static final String MESSAGE_TYPE="ScriptCheckin";

	int m_scriptsetID=0;
	int  m_userID=0;


	// note: this default constructor is necessary for correct de/serialization.
	public ScriptCheckin()
	{
	}


	public ScriptCheckin(NetSession session)
	{
		super(session);
	}


	public static ScriptCheckin factory(NetMessage incomingMessage)
	{
		// Delegates to the base class with this type's MESSAGE_TYPE and class, which it uses to
		// build the typed object from an incoming message.
		return NetMessageProxy.factory(incomingMessage, MESSAGE_TYPE, ScriptCheckin.class);
	}


	@XmlElement(name="ScriptsetID")
	public int getScriptsetID()
	{
		return m_scriptsetID;
	}
	public void setScriptsetID(int newValue)
	{
		m_scriptsetID=newValue;
	}


	@XmlElement(name="UserID")
	public int getUserID()
	{
		return m_userID;
	}
	public void setUserID(int newValue)
	{
		m_userID=newValue;
	}


	@Override
	protected String getMessageType()
	{
		return MESSAGE_TYPE;
	}


	@Override
	public void convertFromNetMessage(NetMessage importObj)
	{
		// Both fields are overwritten from the message, so earlier values do not survive an
		// import.
		m_scriptsetID=importObj.getInt("ScriptsetID");

		m_userID=importObj.getInt("UserID");

	}


	@Override
	public void convertToNetMessage(NetMessage exportObj)
	{
		exportObj.putInt("ScriptsetID", m_scriptsetID);

		exportObj.putInt("UserID", m_userID);

	}


	@Override
	public ScriptCheckin clone()
	{
		// The copy is built with the no-argument constructor, so no session is passed to it.
		ScriptCheckin clone=new ScriptCheckin();

		clone.setScriptsetID(getScriptsetID());

		clone.setUserID(getUserID());

		return clone;
	}


	@Override
	public String toString()
	{
		return new ToStringBuilder(this)
		.append("MessageType", getMessageType())
		.append("ScriptsetID", m_scriptsetID)
		.append("UserID", m_userID)
		.toString();
	}



}
