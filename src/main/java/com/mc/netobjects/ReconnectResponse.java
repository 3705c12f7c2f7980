/*
 * Carries a reply holding a success flag and a server identifier, and moves those two values
 * between this object, a NetMessage and XML. The factory passes the incoming message, the type
 * name and this class to NetMessageProxy.factory. convertFromNetMessage reads the fields by key
 * and convertToNetMessage writes them back under the same keys. The XmlElement names on the
 * getters repeat those keys, so the wire form and the XML form use the same names.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetSession;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

/**
Class: ReconnectResponse

This class is a rendition of the ReconnectResponse message.
*/
@XmlRootElement(name = "ReconnectResponse")
public class ReconnectResponse extends NetMessageProxy<ReconnectResponse>
{
	/**
	 * Type name passed to the shared factory with the incoming message; getMessageType returns it
	 * and toString prints it first.
	 */
	public static final String MESSAGE_TYPE = "ReconnectResponse";

	/**
	 * Defaults of false and null hold until a setter or convertFromNetMessage runs.
	 */
	boolean m_success = false;
	String m_serverID = null;

	public ReconnectResponse()
		{
		}//ReconnectResponse constructor

	public ReconnectResponse(NetSession session)
		{
		super(session);
		}//ReconnectResponse constructor

	public static ReconnectResponse factory(NetMessage incomingMessage)
	{
		return (NetMessageProxy.factory(incomingMessage, MESSAGE_TYPE, ReconnectResponse.class));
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
	<p>getServerID</p>
	@return String
	*/
	@XmlElement(name = "ServerID")
	public String getServerID()
		{
		return(m_serverID);
		}

	/**
	<p>setServerID</p>

	@param newValue String
	*/
	public void setServerID(String newValue)
		{
		m_serverID = newValue;
		}

	@Override
	protected String getMessageType()
	{
		return(MESSAGE_TYPE);
	}//getMessageType
	
	@Override
	public void convertFromNetMessage(NetMessage importObj)
	{
		// These keys must match the ones written in convertToNetMessage, so a value put by one
		// side is found by the other on a round trip.
		m_success = importObj.getBool("Success");
		m_serverID = importObj.getString("ServerID");
	}//convertFromNetMessage

	@Override
	public void convertToNetMessage(NetMessage exportObj)
	{
		exportObj.putBool("Success", m_success);
		exportObj.putString("ServerID", m_serverID);
	}//convertToNetMessage	

	//----------------------------------------------------------------------------------------------

	/**
	<p>clone</p>
	@return ReconnectResponse
	*/
	@Override
	public ReconnectResponse clone()
		{
		// Only the two message fields are copied onto a fresh instance made with the no-argument
		// constructor.
		ReconnectResponse clone = new ReconnectResponse();

		clone.setSuccess(getSuccess());
		clone.setServerID(getServerID());

		return(clone);
		}
		
	@Override
	public String toString() 
	{
		// The type name goes ahead of the fields, so a logged line shows which message the values
		// belong to.
		return (new ToStringBuilder(this)
			.append("MessageType", getMessageType())			
			.append("Success", m_success)
			.append("ServerID", m_serverID)
			.toString());
	}//toString

}
