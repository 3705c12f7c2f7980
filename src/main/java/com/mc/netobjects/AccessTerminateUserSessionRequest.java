package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetSession;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Requests that a user session be terminated  
 * 
 */
@XmlRootElement(name="AccessTerminateUserSessionRequest")
public class AccessTerminateUserSessionRequest extends NetMessageProxy<AccessTerminateUserSessionRequest> 
{		
	/** this client message type */
	public static final String MESSAGE_TYPE = "AccessTerminateUserSessionRequest";  	

	/** Name of the admin user requesting the termination of this user  */
	String m_adminName = null;
	
	/** Message that the admin user sent to this user */
	String m_adminMessage = null;
	
	/** Constructor for this net message */
	public AccessTerminateUserSessionRequest()
	{
		super();
	} 
	
	/** Constructor for this net message */
	public AccessTerminateUserSessionRequest(NetSession session) 
	{
		super(session);
	} 
	
	/** Factory method to create and convert  
	 * @param incomingMessage  net message to convert to specific message type
	 * @return 	new message object from incoming message */
	public static AccessTerminateUserSessionRequest factory(NetMessage incomingMessage)
	{
		// MESSAGE_TYPE and the class literal must both name this class.
		return NetMessageProxy.factory(incomingMessage, MESSAGE_TYPE, AccessTerminateUserSessionRequest.class);
	}
	
	/** Name of the admin user requesting the termination user request
	 * <p>	
	 * @return name of the admin user or null if not set	*/	
	@XmlElement(name="AdminName")
	public String getAdminName()
	{
		return m_adminName;
	}  
	
	/** Set name of the admin user requesting the termination of this user 
	 * @param newValue	name of the admin user  */
	public void setAdminName(String newValue)
	{
		 m_adminName = newValue;
	} 
	
	/** Message set by the admin requesting the termination user request
	 * <p>	
	 * @return message set by the admin user or null if not set	 */	
	@XmlElement(name="AdminMessage")
	public String getAdminMessage()
	{
		return m_adminMessage;
	}  
	
	/** Set the message to be sent by the admin user for this user when terminated 
	 * <p>		
	 * @param newValue	message to be sent	*/
	public void setAdminMessage(String newValue)
	{
		 m_adminMessage = newValue;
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
		// Both strings are stored as received and may be null. AdminName and AdminMessage must
		// keep the same keys in convertToNetMessage and in the @XmlElement names.
		m_adminName  	= importObj.getString("AdminName");
		m_adminMessage  = importObj.getString("AdminMessage");
	} 
	
	/** Convert this object to a netMessage 
	 * @param exportObj to convert to*/
	@Override public void convertToNetMessage(NetMessage exportObj) 
	{
		// Null names or messages are passed to putString unchanged.
		exportObj.putString("AdminName", m_adminName); 
		exportObj.putString("AdminMessage", m_adminMessage); 
	} 	
	
	/** Creates a clone of this message object 
	 * @return clone of this object */
	public AccessTerminateUserSessionRequest clone() 
	{
		// The copy is built with the no-argument constructor, so no session is passed to it. The
		// string references are shared, which is harmless because strings are immutable.
		AccessTerminateUserSessionRequest clone = new AccessTerminateUserSessionRequest(); 
		clone.setAdminName(getAdminName());
		clone.setAdminMessage(getAdminMessage());
		return clone;    
	}
	
	/** @see java.lang.Object#toString() */
	public String toString()
	{
		// The admin message text is printed in full, so a long message makes the whole output
		// long.
		return new ToStringBuilder(this)
			.append("MessageType", getMessageType())
			.append("AdminName", m_adminName)  
			.append("AdminMessage", m_adminMessage)  
			.toString();
	} 
}
