/*
 * Carries the outcome of a lock request: a success flag and a text describing a failure. Values
 * move between this object and a NetMessage under the keys Success and FailureMessage, and into
 * XML under the same element names. The factory delegates to NetMessageProxy.factory with this
 * class and its type name.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetSession;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

/**
Class: RemoteLockResponse

This class is a rendition of the RemoteLockResponse message.
*/
@XmlRootElement(name = "RemoteLockResponse")
public class RemoteLockResponse extends NetMessageProxy<RemoteLockResponse>
{
	public static final String MESSAGE_TYPE = "RemoteLockResponse";

	boolean m_success = false;
	/**
	 * Stored under the key FailureMessage rather than the field's shorter name; null until set or
	 * imported.
	 */
	String m_failMessage = null;

	public RemoteLockResponse()
		{
		}//RemoteLockResponse constructor

	public RemoteLockResponse(NetSession session)
		{
		super(session);
		}//RemoteLockResponse constructor

	public static RemoteLockResponse factory(NetMessage incomingMessage)
	{
		return (NetMessageProxy.factory(incomingMessage, MESSAGE_TYPE, RemoteLockResponse.class));
	}//factory
	
	/**
	<p>getSuccess</p>
	@return boolean
	*/
	@XmlElement(name = "Success")
	public boolean getSuccess()
		{
		return(m_success);
		}

	/**
	<p>setSuccess</p>

	@param newValue boolean
	*/
	public void setSuccess(boolean newValue)
		{
		m_success = newValue;
		}

	/**
	<p>getFailureMessage</p>
	@return String
	*/
	@XmlElement(name = "FailureMessage")
	public String getFailureMessage()
		{
		return(m_failMessage);
		}

	/**
	<p>setFailureMessage</p>

	@param newValue String
	*/
	public void setFailureMessage(String newValue)
		{
		m_failMessage = newValue;
		}

	@Override
	protected String getMessageType()
	{
		return(MESSAGE_TYPE);
	}//getMessageType
	
	@Override
	public void convertFromNetMessage(NetMessage importObj)
	{
		m_success = importObj.getBool("Success");
		// Reads the same keys that convertToNetMessage writes, so a response keeps both values
		// through a round trip.
		m_failMessage = importObj.getString("FailureMessage");
	}//convertFromNetMessage

	@Override
	public void convertToNetMessage(NetMessage exportObj)
	{
		exportObj.putBool("Success", m_success);
		// The message text is written on every call, even when it is null after a successful
		// result.
		exportObj.putString("FailureMessage", m_failMessage);
	}//convertToNetMessage	

	//----------------------------------------------------------------------------------------------

	/**
	<p>clone</p>
	@return RemoteLockResponse
	*/
	@Override
	public RemoteLockResponse clone()
		{
		// Both values are copied onto a new instance; String is immutable, so the copy and the
		// original stay independent.
		RemoteLockResponse clone = new RemoteLockResponse();

		clone.setSuccess(getSuccess());
		clone.setFailureMessage(getFailureMessage());

		return(clone);
		}
		
	@Override
	public String toString() 
	{
		// The label FailureMessage matches the wire key, not the field name.
		return (new ToStringBuilder(this)
			.append("MessageType", getMessageType())			
			.append("Success", m_success)
			.append("FailureMessage", m_failMessage)
			.toString());
	}//toString

}
