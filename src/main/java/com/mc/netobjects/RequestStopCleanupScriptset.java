/*
 * Carries a request to stop a cleanup script by holding a single CleanupScriptObject, and moves it
 * between this object, a NetMessage and XML. convertFromNetMessage fills the existing object from
 * the first CleanupScriptObject in the message, or sets the field to null when the message has
 * none. convertToNetMessage and clone act on the object only when it is not null.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetObject;
import com.mc.net.NetSession;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

/**
Class: RequestStopCleanupScriptset

This class is a rendition of the RequestStopCleanupScriptset message.
*/
@XmlRootElement(name = "RequestStopCleanupScriptset")
public class RequestStopCleanupScriptset extends NetMessageProxy<RequestStopCleanupScriptset>
{
	public static final String MESSAGE_TYPE = "RequestStopCleanupScriptset";

	/**
	 * Created along with the instance and tied to m_netMessage as it stands after the superclass
	 * constructor has run; an import fills this object in place.
	 */
	CleanupScriptObject m_cleanupScript = new CleanupScriptObject(m_netMessage);

	public RequestStopCleanupScriptset()
		{
		}//RequestStopCleanupScriptset constructor

	public RequestStopCleanupScriptset(NetSession session)
		{
		super(session);
		}//RequestStopCleanupScriptset constructor

	public static RequestStopCleanupScriptset factory(NetMessage incomingMessage)
	{
		return (NetMessageProxy.factory(incomingMessage, MESSAGE_TYPE, RequestStopCleanupScriptset.class));
	}//factory
	
	/**
	<p>getCleanupScriptObject</p>
	@return CleanupScriptObject
	*/
	@XmlElement(name = "CleanupScriptObject")
	public CleanupScriptObject getCleanupScriptObject()
		{
		return(m_cleanupScript);
		}

	/**
	<p>setCleanupScriptObject</p>

	@param netObj CleanupScriptObject
	*/
	public void setCleanupScriptObject(CleanupScriptObject netObj)
		{
		// Accepts null, which convertToNetMessage and clone treat the same way as an import that
		// had no script object.
		m_cleanupScript = netObj;
		}

	@Override
	protected String getMessageType()
	{
		return(MESSAGE_TYPE);
	}//getMessageType
	
	@Override
	public void convertFromNetMessage(NetMessage importObj)
	{
		NetObject[] netCleanupScriptObject = importObj.getObjects("CleanupScriptObject");
		// Only index 0 is read; any further CleanupScriptObject entries in the message are
		// ignored.
		if (netCleanupScriptObject.length > 0)
			{
			m_cleanupScript.fromNetObject(netCleanupScriptObject[0]);
			}
		else
			{
			// Null records that the message carried no script object.
			m_cleanupScript = null;
			}//else
	}//convertFromNetMessage

	@Override
	public void convertToNetMessage(NetMessage exportObj)
	{
		// the script object is absent when the imported message had none
		if (m_cleanupScript != null)
			{
			m_cleanupScript.toNetObject(m_netMessage);
			}
	}//convertToNetMessage	

	//----------------------------------------------------------------------------------------------

	/**
	<p>clone</p>
	@return RequestStopCleanupScriptset
	*/
	@Override
	public RequestStopCleanupScriptset clone()
		{
		// Without a script object, the copy keeps the instance made by its own field initializer
		// rather than null.
		RequestStopCleanupScriptset clone = new RequestStopCleanupScriptset();

		if (m_cleanupScript != null)
			{
			clone.setCleanupScriptObject(m_cleanupScript.clone());
			}

		return(clone);
		}
		
	@Override
	public String toString() 
	{
		// The getter may return null here; ToStringBuilder appends a null value without failing.
		return (new ToStringBuilder(this)
			.append("MessageType", getMessageType())			
			.append("CleanupScriptObject", getCleanupScriptObject())
			.toString());
	}//toString

}
