/*
 * Reports a change to the checked-out state of a script set for a user, as a ScriptsetID, a UserID
 * and a CheckedOut flag. JAXB, the two NetMessage conversions, clone and toString all use the same
 * three fields under the same names.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetSession;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

@XmlRootElement(name="ScriptCheckUpdate")
public class ScriptCheckUpdate extends NetMessageProxy<ScriptCheckUpdate>
{
	public static final String MESSAGE_TYPE="ScriptCheckUpdate";

	int m_scriptsetID=0;
	int m_userID=0;
	/**
	 * Starts as true, so a new object reports checked out until setCheckedOut or an import changes
	 * it.
	 */
	boolean  m_checkedOut=true;


	// note: this default constructor is necessary for correct de/serialization.
	public ScriptCheckUpdate()
	{
	}


	public ScriptCheckUpdate(NetSession session)
	{
		super(session);
	}


	public static ScriptCheckUpdate factory(NetMessage incomingMessage)
	{
		// Delegates to the base class with this type's MESSAGE_TYPE and class, which it uses to
		// build the typed object from an incoming message.
		return NetMessageProxy.factory(incomingMessage, MESSAGE_TYPE, ScriptCheckUpdate.class);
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


	@XmlElement(name="CheckedOut")
	public boolean getCheckedOut()
	{
		return m_checkedOut;
	}
	public void setCheckedOut(boolean newValue)
	{
		m_checkedOut=newValue;
	}


	@Override
	protected String getMessageType()
	{
		return MESSAGE_TYPE;
	}


	@Override
	public void convertFromNetMessage(NetMessage importObj)
	{
		m_scriptsetID=importObj.getInt("ScriptsetID");

		m_userID=importObj.getInt("UserID");

		// Replaces the default of true with whatever the message holds under CheckedOut.
		m_checkedOut=importObj.getBool("CheckedOut");

	}


	@Override
	public void convertToNetMessage(NetMessage exportObj)
	{
		exportObj.putInt("ScriptsetID", m_scriptsetID);

		exportObj.putInt("UserID", m_userID);

		exportObj.putBool("CheckedOut", m_checkedOut);

	}


	@Override
	public ScriptCheckUpdate clone()
	{
		// The copy is built with the no-argument constructor, so no session is passed; the flag is
		// copied explicitly and does not fall back to the default.
		ScriptCheckUpdate clone=new ScriptCheckUpdate();

		clone.setScriptsetID(getScriptsetID());

		clone.setUserID(getUserID());

		clone.setCheckedOut(getCheckedOut());

		return clone;
	}


	@Override
	public String toString()
	{
		return new ToStringBuilder(this)
		.append("MessageType", getMessageType())
		.append("ScriptsetID", m_scriptsetID)
		.append("UserID", m_userID)
		.append("CheckedOut", m_checkedOut)
		.toString();
	}



}
