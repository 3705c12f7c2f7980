package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetSession;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Request that a ::NetFile be retrieved from the server if it exists.
 * 
 */
@XmlRootElement(name="AccessFileRetrieveRequest")
public class AccessFileRetrieveRequest extends NetMessageProxy<AccessFileRetrieveRequest> 
{		
	/** this client message type */
	public static final String MESSAGE_TYPE = "AccessFileRetrieveRequest";  	
	
	/** Server based path to the file */
	String m_filePath = null;
	
	/** Constructor for this net message */
	public AccessFileRetrieveRequest()
	{
		super();
	} 
	
	/** Constructor for this net message */
	public AccessFileRetrieveRequest(NetSession session) 
	{
		super(session);
	} 
	
	/** Factory method to create and convert  
	 * @param incomingMessage  net message to convert to specific message type
	 * @return 	new message object from incoming message */
	public static AccessFileRetrieveRequest factory(NetMessage incomingMessage)
	{
		// MESSAGE_TYPE and the class literal must both name this class.
		return NetMessageProxy.factory(incomingMessage, MESSAGE_TYPE, AccessFileRetrieveRequest.class);
	}
	
	/** Get the server based path of this file	as ::String	 */	
	@XmlElement(name="FilePath")
	public String getFilePath()
	{
		return m_filePath;
	}  
	
	/** Set the server based path of this file as a ::String	 */
	public void setFilePath(String newValue)
	{
		 m_filePath  = newValue;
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
		// The path is stored exactly as received and may be null. The FilePath key must match the
		// one in convertToNetMessage and the @XmlElement name.
		m_filePath  	= importObj.getString("FilePath");
	} 
	
	/** Convert this object to a netMessage 
	 * @param exportObj to convert to*/
	@Override public void convertToNetMessage(NetMessage exportObj) 
	{
		exportObj.putString("FilePath", m_filePath); 
	} 	
	
	/** Creates a clone of this message object 
	 * @return clone of this object */
	public AccessFileRetrieveRequest clone() 
	{
		// Only the path reference is copied. Strings are immutable, so the two objects cannot
		// affect each other.
		AccessFileRetrieveRequest clone = new AccessFileRetrieveRequest(); 
		clone.setFilePath(getFilePath());
		return clone;    
	}
	
	/** @see java.lang.Object#toString() */
	public String toString()
	{
		return new ToStringBuilder(this)
			.append("MessageType", getMessageType())
			.append("FilePath", m_filePath)  
			.toString();
	} 
}
