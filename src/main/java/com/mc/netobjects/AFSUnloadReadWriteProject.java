package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetSession;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Request that a specific read write project be unloaded
 * 
 */
@XmlRootElement(name="AFSUnloadReadWriteProject")
public class AFSUnloadReadWriteProject extends NetMessageProxy<AFSUnloadReadWriteProject> 
{		
	/** this client message type */
	public static final String MESSAGE_TYPE = "AFSUnloadReadWriteProject";  	
	
	/** ID of this project on the AFS server */
	int m_projectID = 0;
	
	/** ID of the user requesting the project */
	int m_muserID = 0;
	
	/** Constructor for this net message */
	public AFSUnloadReadWriteProject()
	{
		super();
	} 
	
	/** Constructor for this net message */
	public AFSUnloadReadWriteProject(NetSession session) 
	{
		super(session);
	} 
	
	/** Factory method to create and convert  
	 * @param incomingMessage  net message to convert to specific message type
	 * @return 	new message object from incoming message */
	public static AFSUnloadReadWriteProject factory(NetMessage incomingMessage)
	{
		// MESSAGE_TYPE and the class literal must both name this class.
		return NetMessageProxy.factory(incomingMessage, MESSAGE_TYPE, AFSUnloadReadWriteProject.class);
	}
	
	/** Get the ID of this project on the AFS server */	
	@XmlElement(name="ProjectID")
	public int getProjectID()
	{
		return m_projectID;
	}  
	
	/** Set the ID of this project on the AFS server */
	public void setProjectID(int newValue)
	{
		 m_projectID  = newValue;
	} 
	
	/** Get the ID of the user requesting the project */	
	@XmlElement(name="MuserID")
	public int getMuserID()
	{
		return m_muserID;
	}  
	
	/** Set the ID of the user requesting the project  */
	public void setMuserID(int newValue)
	{
		 m_muserID  = newValue;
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
		// The key is spelled MuserID in the XML name and in both convert methods. Renaming it in
		// only one place breaks the round trip.
		m_projectID  	= importObj.getInt("ProjectID");
		m_muserID  	= importObj.getInt("MuserID");
	} 
	
	/** Convert this object to a netMessage 
	 * @param exportObj to convert to*/
	@Override public void convertToNetMessage(NetMessage exportObj) 
	{
		exportObj.putInt("ProjectID", m_projectID); 
		exportObj.putInt("MuserID", m_muserID); 
	} 	
	
	/** Creates a clone of this message object 
	 * @return clone of this object */
	public AFSUnloadReadWriteProject clone() 
	{
		// The copy is built without a session. Both int fields are copied by value, so later sets
		// on either object stay separate.
		AFSUnloadReadWriteProject clone = new AFSUnloadReadWriteProject(); 
		clone.setProjectID(getProjectID());
		clone.setMuserID(getMuserID());
		return clone;    
	}
	
	/** @see java.lang.Object#toString() */
	public String toString()
	{
		return new ToStringBuilder(this)
			.append("MessageType", getMessageType())
			.append("ProjectID", m_projectID)  
			.append("MuserID", m_muserID)  
			.toString();
	} 
}
