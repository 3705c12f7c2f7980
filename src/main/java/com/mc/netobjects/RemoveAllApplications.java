/*
 * Carries one string, Dummy, as its only field, and moves it between this object, a NetMessage and
 * XML under that single key. The factory delegates to NetMessageProxy.factory with this class and
 * its type name, and clone copies the string onto a new instance.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetSession;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

/**
Class: RemoveAllApplications

This class is a rendition of the RemoveAllApplications message.
*/
@XmlRootElement(name = "RemoveAllApplications")
public class RemoveAllApplications extends NetMessageProxy<RemoveAllApplications>
{
	public static final String MESSAGE_TYPE = "RemoveAllApplications";

	/**
	 * Null until set or imported.
	 */
	String m_dummy = null;

	public RemoveAllApplications()
		{
		}//RemoveAllApplications constructor

	public RemoveAllApplications(NetSession session)
		{
		super(session);
		}//RemoveAllApplications constructor

	public static RemoveAllApplications factory(NetMessage incomingMessage)
	{
		return (NetMessageProxy.factory(incomingMessage, MESSAGE_TYPE, RemoveAllApplications.class));
	}//factory
	
	/**
	<p>getDummy</p>
	@return String
	*/
	@XmlElement(name = "Dummy")
	public String getDummy()
		{
		return(m_dummy);
		}

	/**
	<p>setDummy</p>

	@param newValue String
	*/
	public void setDummy(String newValue)
		{
		m_dummy = newValue;
		}

	@Override
	protected String getMessageType()
	{
		return(MESSAGE_TYPE);
	}//getMessageType
	
	@Override
	public void convertFromNetMessage(NetMessage importObj)
	{
		// Overwrites the field with whatever the message holds under the key Dummy.
		m_dummy = importObj.getString("Dummy");
	}//convertFromNetMessage

	@Override
	public void convertToNetMessage(NetMessage exportObj)
	{
		// The key is written on every call, even while the field is still null.
		exportObj.putString("Dummy", m_dummy);
	}//convertToNetMessage	

	//----------------------------------------------------------------------------------------------

	/**
	<p>clone</p>
	@return RemoveAllApplications
	*/
	@Override
	public RemoveAllApplications clone()
		{
		// Only the one string is carried over to the new instance.
		RemoveAllApplications clone = new RemoveAllApplications();

		clone.setDummy(getDummy());

		return(clone);
		}
		
	@Override
	public String toString() 
	{
		// Prints the type name and then the single field.
		return (new ToStringBuilder(this)
			.append("MessageType", getMessageType())			
			.append("Dummy", m_dummy)
			.toString());
	}//toString

}
