package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetSession;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Used to fake a login in a test environment
 * 
 */
@XmlRootElement(name="AFSTestFakeLogin")
public class AFSTestFakeLogin extends NetMessageProxy<AFSTestFakeLogin> 
{		
	/** this client message type */
	public static final String MESSAGE_TYPE = "AFSTestFakeLogin";  	
	
	/** Name of the user to login if validation matches  */
	String m_userName = null;
	
	/** Testing validation code */
	String m_validation = null;
	
	/** Constructor for this net message */
	public AFSTestFakeLogin()
	{
		super();
	} 
	
	/** Constructor for this net message */
	public AFSTestFakeLogin(NetSession session) 
	{
		super(session);
	} 
	
	/** Factory method to create and convert  
	 * @param incomingMessage  net message to convert to specific message type
	 * @return 	new message object from incoming message */
	public static AFSTestFakeLogin factory(NetMessage incomingMessage)
	{
		// MESSAGE_TYPE and the class literal must both name this class.
		return NetMessageProxy.factory(incomingMessage, MESSAGE_TYPE, AFSTestFakeLogin.class);
	}
	
	/** Get the user name of the user for login */	
	@XmlElement(name="UserName")
	public String getUserName()
	{
		return m_userName;
	}  
	
	/** Set the user name of the user for login */
	public void setUserName(String newValue)
	{
		 m_userName  = newValue;
	} 
	
	/** Get the testing validation code */	
	@XmlElement(name="Validation")
	public String getValidation()
	{
		return m_validation;
	}  
	
	/** Set the testing validation code */
	public void setValidation(String newValue)
	{
		 m_validation  = newValue;
	} 

	/** Message type for the built in netMessage */
	protected String getMessageType()
	{
		return MESSAGE_TYPE;
	}			
	
	/** Convert a net message to this object, called by base class 
	 * @param importObj to convert from */
	@Override public void convertFromNetMessage(NetMessage importObj) 
	{
		// Both strings start null and are stored as returned. UserName and Validation must keep
		// the same keys in convertToNetMessage and in the @XmlElement names.
		m_userName  	= importObj.getString("UserName");
		m_validation  	= importObj.getString("Validation");
	} 
	
	/** Convert this object to a netMessage 
	 * @param exportObj to convert to*/
	@Override public void convertToNetMessage(NetMessage exportObj) 
	{
		// Null values are handed to putString unchanged. Nothing here replaces them with an empty
		// string.
		exportObj.putString("UserName", m_userName); 
		exportObj.putString("Validation", m_validation); 
	} 	
	
	/** Creates a clone of this message object 
	 * @return clone of this object */
	public AFSTestFakeLogin clone() 
	{
		// Strings are immutable, so copying the references gives a copy that changes to the
		// original cannot affect.
		AFSTestFakeLogin clone = new AFSTestFakeLogin(); 
		clone.setUserName(getUserName());
		clone.setValidation(getValidation());
		return clone;    
	}
	
	/** @see java.lang.Object#toString() */
	public String toString()
	{
		return new ToStringBuilder(this)
			.append("MessageType", getMessageType())
			.append("UserName", m_userName)  
			.append("Validation", m_validation)  
			.toString();
	} 
}
