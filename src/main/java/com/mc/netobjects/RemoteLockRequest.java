/*
 * Carries a user name and a numeric device identifier for a lock request, and moves them between
 * this object, a NetMessage and XML. The factory delegates to NetMessageProxy.factory with this
 * class and its type name. convertFromNetMessage and convertToNetMessage read and write the two
 * values under the keys Username and DeviceID, and those keys also name the XML elements.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetSession;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

/**
Class: RemoteLockRequest

This class is a rendition of the RemoteLockRequest message.
*/
@XmlRootElement(name = "RemoteLockRequest")
public class RemoteLockRequest extends NetMessageProxy<RemoteLockRequest>
{
	public static final String MESSAGE_TYPE = "RemoteLockRequest";

	String m_username = null;
	/**
	 * Zero until set or imported; as a plain int it cannot tell an unset value apart from a device
	 * numbered zero.
	 */
	int m_deviceID = 0;

	public RemoteLockRequest()
		{
		}//RemoteLockRequest constructor

	public RemoteLockRequest(NetSession session)
		{
		super(session);
		}//RemoteLockRequest constructor

	public static RemoteLockRequest factory(NetMessage incomingMessage)
	{
		return (NetMessageProxy.factory(incomingMessage, MESSAGE_TYPE, RemoteLockRequest.class));
	}//factory
	
	/**
	<p>getUsername</p>
	@return String
	*/
	@XmlElement(name = "Username")
	public String getUsername()
		{
		return(m_username);
		}

	/**
	<p>setUsername</p>

	@param newValue String
	*/
	public void setUsername(String newValue)
		{
		m_username = newValue;
		}

	/**
	<p>getDeviceID</p>
	@return int
	*/
	@XmlElement(name = "DeviceID")
	public int getDeviceID()
		{
		return(m_deviceID);
		}

	/**
	<p>setDeviceID</p>

	@param newValue int
	*/
	public void setDeviceID(int newValue)
		{
		m_deviceID = newValue;
		}

	@Override
	protected String getMessageType()
	{
		return(MESSAGE_TYPE);
	}//getMessageType
	
	@Override
	public void convertFromNetMessage(NetMessage importObj)
	{
		m_username = importObj.getString("Username");
		// Key and type must match the putInt call in convertToNetMessage, or the value is lost on
		// a round trip.
		m_deviceID = importObj.getInt("DeviceID");
	}//convertFromNetMessage

	@Override
	public void convertToNetMessage(NetMessage exportObj)
	{
		exportObj.putString("Username", m_username);
		exportObj.putInt("DeviceID", m_deviceID);
	}//convertToNetMessage	

	//----------------------------------------------------------------------------------------------

	/**
	<p>clone</p>
	@return RemoteLockRequest
	*/
	@Override
	public RemoteLockRequest clone()
		{
		// Both values are copied onto a new instance; String is immutable, so sharing the user
		// name does not link the two objects.
		RemoteLockRequest clone = new RemoteLockRequest();

		clone.setUsername(getUsername());
		clone.setDeviceID(getDeviceID());

		return(clone);
		}
		
	@Override
	public String toString() 
	{
		// Labels follow the wire keys, so logged output can be matched against message contents.
		return (new ToStringBuilder(this)
			.append("MessageType", getMessageType())			
			.append("Username", m_username)
			.append("DeviceID", m_deviceID)
			.toString());
	}//toString

}
