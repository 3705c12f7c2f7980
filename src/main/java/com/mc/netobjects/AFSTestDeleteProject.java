package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetSession;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Deletes a project in testing environments
 * 
 */
@XmlRootElement(name="AFSTestDeleteProject")
public class AFSTestDeleteProject extends NetMessageProxy<AFSTestDeleteProject> 
{		
	/** this client message type */
	public static final String MESSAGE_TYPE = "AFSTestDeleteProject";  	
	
	/** Project number to delete for testing */
	int m_projectID = 0;
	
	/** Constructor for this net message */
	public AFSTestDeleteProject()
	{
		super();
	} 
	
	/** Constructor for this net message */
	public AFSTestDeleteProject(NetSession session) 
	{
		super(session);
	} 
	
	/** Factory method to create and convert  
	 * @param incomingMessage  net message to convert to specific message type
	 * @return 	new message object from incoming message */
	public static AFSTestDeleteProject factory(NetMessage incomingMessage)
	{
		// MESSAGE_TYPE and the class literal must both name this class.
		return NetMessageProxy.factory(incomingMessage, MESSAGE_TYPE, AFSTestDeleteProject.class);
	}
	
	/** Get the Project ID of this project for testing */	
	@XmlElement(name="ProjectID")
	public int getProjectID()
	{
		return m_projectID;
	}  
	
	/** Set the Project ID of this project for testing */
	public void setProjectID(int newValue)
	{
		 m_projectID  = newValue;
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
		// ProjectID must be spelled the same here, in convertToNetMessage and in the @XmlElement
		// name so the value round-trips.
		m_projectID  	= importObj.getInt("ProjectID");
	} 
	
	/** Convert this object to a netMessage 
	 * @param exportObj to convert to*/
	@Override public void convertToNetMessage(NetMessage exportObj) 
	{
		exportObj.putInt("ProjectID", m_projectID); 
	} 	
	
	/** Creates a clone of this message object 
	 * @return clone of this object */
	public AFSTestDeleteProject clone() 
	{
		// The copy has no session passed in. Any field added later must be copied here by hand.
		AFSTestDeleteProject clone = new AFSTestDeleteProject(); 
		clone.setProjectID(getProjectID());
		return clone;    
	}
	
	/** @see java.lang.Object#toString() */
	public String toString()
	{
		return new ToStringBuilder(this)
			.append("MessageType", getMessageType())
			.append("ProjectID", m_projectID)  
			.toString();
	} 
}
