/*
 * Carries a device identifier and two flags, IsAdmin and IsAvailableTest, and moves them between
 * this object, a NetMessage and XML. convertFromNetMessage reads the int and the two booleans by
 * key, and convertToNetMessage writes them back under the same keys. The XmlElement names on the
 * getters repeat those keys. The factory delegates to NetMessageProxy.factory with this class and
 * its type name.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetSession;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

/**
Class: RequestAvailableCleanupScripts

This class is a rendition of the RequestAvailableCleanupScripts message.
*/
@XmlRootElement(name = "RequestAvailableCleanupScripts")
public class RequestAvailableCleanupScripts extends NetMessageProxy<RequestAvailableCleanupScripts>
{
	public static final String MESSAGE_TYPE = "RequestAvailableCleanupScripts";

	/**
	 * Defaults are device 0 with both flags false, and an unset request sends exactly these
	 * values.
	 */
	int m_deviceID = 0;
	boolean m_isAdmin = false;
	boolean m_isAvailableTest = false;

	public RequestAvailableCleanupScripts()
		{
		}//RequestAvailableCleanupScripts constructor

	public RequestAvailableCleanupScripts(NetSession session)
		{
		super(session);
		}//RequestAvailableCleanupScripts constructor

	public static RequestAvailableCleanupScripts factory(NetMessage incomingMessage)
	{
		return (NetMessageProxy.factory(incomingMessage, MESSAGE_TYPE, RequestAvailableCleanupScripts.class));
	}//factory
	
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

	/**
	<p>getIsAdmin</p>
	@return boolean
	*/
	@XmlElement(name = "IsAdmin")
	public boolean getIsAdmin()
		{
		return(m_isAdmin);
		}

	/**
	<p>setIsAdmin</p>

	@param newValue boolean
	*/
	public void setIsAdmin(boolean newValue)
		{
		m_isAdmin = newValue;
		}

	/**
	<p>getIsAvailableTest</p>
	@return boolean
	*/
	@XmlElement(name = "IsAvailableTest")
	public boolean getIsAvailableTest()
		{
		return(m_isAvailableTest);
		}

	/**
	<p>setIsAvailableTest</p>

	@param newValue boolean
	*/
	public void setIsAvailableTest(boolean newValue)
		{
		m_isAvailableTest = newValue;
		}

	@Override
	protected String getMessageType()
	{
		return(MESSAGE_TYPE);
	}//getMessageType
	
	@Override
	public void convertFromNetMessage(NetMessage importObj)
	{
		// Each read is typed, so its key and type must pair with the put call in
		// convertToNetMessage, for example DeviceID read with getInt after putInt.
		m_deviceID = importObj.getInt("DeviceID");
		m_isAdmin = importObj.getBool("IsAdmin");
		m_isAvailableTest = importObj.getBool("IsAvailableTest");
	}//convertFromNetMessage

	@Override
	public void convertToNetMessage(NetMessage exportObj)
	{
		// All three keys are written on every call, in the same order that convertFromNetMessage
		// reads them.
		exportObj.putInt("DeviceID", m_deviceID);
		exportObj.putBool("IsAdmin", m_isAdmin);
		exportObj.putBool("IsAvailableTest", m_isAvailableTest);
	}//convertToNetMessage	

	//----------------------------------------------------------------------------------------------

	/**
	<p>clone</p>
	@return RequestAvailableCleanupScripts
	*/
	@Override
	public RequestAvailableCleanupScripts clone()
		{
		// All three fields are primitives, so copying them through the setters gives a fully
		// independent copy.
		RequestAvailableCleanupScripts clone = new RequestAvailableCleanupScripts();

		clone.setDeviceID(getDeviceID());
		clone.setIsAdmin(getIsAdmin());
		clone.setIsAvailableTest(getIsAvailableTest());

		return(clone);
		}
		
	@Override
	public String toString() 
	{
		// Prints the type name followed by the three fields under their wire key names.
		return (new ToStringBuilder(this)
			.append("MessageType", getMessageType())			
			.append("DeviceID", m_deviceID)
			.append("IsAdmin", m_isAdmin)
			.append("IsAvailableTest", m_isAvailableTest)
			.toString());
	}//toString

}
