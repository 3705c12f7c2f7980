package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetSession;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Sends server information about this project from the server
 * 
 */
@XmlRootElement(name="AFSSyncProjectResponse")
public class AFSSyncProjectResponse extends NetMessageProxy<AFSSyncProjectResponse> 
{		
	/** this client message type */
	public static final String MESSAGE_TYPE = "AFSSyncProjectResponse";  	
	
	/** Project currently being sync by user */
	int m_projectID = 0;
	
	/** Server session ID so the client is aware of ongoing session */
	String m_serverSessionID = null;

	/** Notification version the server is operating on */
	int m_serverNotificationVersion = 0;
	
	/** Constructor for this net message */
	public AFSSyncProjectResponse()
	{
		super();
	} 
	
	/** Constructor for this net message */
	public AFSSyncProjectResponse(NetSession session) 
	{
		super(session);
	} 
	
	/** Factory method to create and convert  
	 * @param incomingMessage  net message to convert to specific message type
	 * @return 	new message object from incoming message */
	public static AFSSyncProjectResponse factory(NetMessage incomingMessage)
	{
		// The type string and class literal passed to the base factory must both belong to this
		// class.
		return NetMessageProxy.factory(incomingMessage, MESSAGE_TYPE, AFSSyncProjectResponse.class);
	}
	
	/** Get the Project ID of this project */	
	@XmlElement(name="ProjectID")
	public int getProjectID()
	{
		return m_projectID;
	}  
	
	/** Set the Project ID of this project */
	public void setProjectID(int newValue)
	{
		 m_projectID  = newValue;
	} 
	
	/** Get the light weight session ID of this user on this server */
	@XmlElement(name="ServerSessionID")	
	public String getServerSessionID()
	{
		// May be null: the field starts null, and convertFromNetMessage stores whatever getString
		// returns for ServerSessionID.
		return m_serverSessionID;
	}
	  
	/** Set the light weight session ID of this user on this server */
	public void setServerSessionID(String newValue)
	{
		m_serverSessionID  = newValue;
	} 

	/** Get the notification version this server is operating on */
	@XmlElement(name="ServerNotificationVersion")
	public int getServerNotificationVersion()
	{
		return m_serverNotificationVersion;
	}
	  
	/** Set the notification version this server is operating on */
	public void setServerNotificationVersion(int newValue)
	{
		m_serverNotificationVersion  = newValue;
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
		// These keys must match the ones written in convertToNetMessage and the @XmlElement names.
		// A key renamed on one side only no longer round-trips.
		m_projectID  	= importObj.getInt("ProjectID");
		m_serverSessionID  	= importObj.getString("ServerSessionID");
		m_serverNotificationVersion  	= importObj.getInt("ServerNotificationVersion");
	} 
	
	/** Convert this object to a netMessage 
	 * @param exportObj to convert to*/
	@Override public void convertToNetMessage(NetMessage exportObj) 
	{
		exportObj.putInt("ProjectID", m_projectID); 
		exportObj.putString("ServerSessionID", m_serverSessionID); 
		exportObj.putInt("ServerNotificationVersion", m_serverNotificationVersion); 
	} 	
	
	/** Creates a clone of this message object 
	 * @return clone of this object */
	public AFSSyncProjectResponse clone() 
	{
		// The copy is built with the no-argument constructor, so no session is passed to it. A new
		// field has to be copied here and also added to both convert methods and toString.
		AFSSyncProjectResponse clone = new AFSSyncProjectResponse(); 
		clone.setProjectID(getProjectID());
		clone.setServerSessionID(getServerSessionID());
		clone.setServerNotificationVersion(getServerNotificationVersion());
		return clone;    
	}
	
	/** @see java.lang.Object#toString() */
	public String toString()
	{
		// With ProjectID 7 this prints something like
		// com.mc.netobjects.AFSSyncProjectResponse@1f2a[MessageType=AFSSyncProjectResponse,ProjectID=7,...].
		return new ToStringBuilder(this)
			.append("MessageType", getMessageType())
			.append("ProjectID", m_projectID)  
			.append("ServerSessionID", m_serverSessionID)  
			.append("ServerNotificationVersion", m_serverNotificationVersion)  
			.toString();
	} 
}
