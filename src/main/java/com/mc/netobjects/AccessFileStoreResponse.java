package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetSession;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Reports the result of a ::AccessFileStoreRequest.
 * 
 */
@XmlRootElement(name="AccessFileStoreResponse")
public class AccessFileStoreResponse extends NetMessageProxy<AccessFileStoreResponse> 
{		
	/** this client message type */
	public static final String MESSAGE_TYPE = "AccessFileStoreResponse";  	
	
	/** If the operation succeeded this value will be true, otherwise it will be false */
	boolean m_isSuccess = false;
	
	/** Constructor for this net message */
	public AccessFileStoreResponse()
	{
		super();
	} 
	
	/** Constructor for this net message */
	public AccessFileStoreResponse(NetSession session) 
	{
		super(session);
	} 
	
	/** Factory method to create and convert  
	 * @param incomingMessage  net message to convert to specific message type
	 * @return 	new message object from incoming message */
	public static AccessFileStoreResponse factory(NetMessage incomingMessage)
	{
		// MESSAGE_TYPE and the class literal must both name this class.
		return NetMessageProxy.factory(incomingMessage, MESSAGE_TYPE, AccessFileStoreResponse.class);
	}
	
	/** Returns true if the operation succeeded */	
	@XmlElement(name="IsSuccess")
	public boolean getIsSuccess()
	{
		return m_isSuccess;
	}  
	
	/** Set the operation success indicator */
	public void setIsSuccess(boolean newValue)
	{
		 // The default is false, so a response whose flag is never set reports failure.
		 m_isSuccess  = newValue;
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
		// IsSuccess must use the same key here, in convertToNetMessage and in the @XmlElement
		// name.
		m_isSuccess  	= importObj.getBool("IsSuccess");
	} 
	
	/** Convert this object to a netMessage 
	 * @param exportObj to convert to*/
	@Override public void convertToNetMessage(NetMessage exportObj) 
	{
		exportObj.putBool("IsSuccess", m_isSuccess); 
	} 	
	
	/** Creates a clone of this message object 
	 * @return clone of this object */
	public AccessFileStoreResponse clone() 
	{
		AccessFileStoreResponse clone = new AccessFileStoreResponse(); 
		// Only the flag is copied. The copy is built without a session.
		clone.setIsSuccess(getIsSuccess());
		return clone;    
	}
	
	/** @see java.lang.Object#toString() */
	public String toString()
	{
		return new ToStringBuilder(this)
			.append("MessageType", getMessageType())
			.append("IsSuccess", m_isSuccess)  
			.toString();
	} 
}
