package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetObject;
import com.mc.net.NetSession;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Used by a client to store a ::NetFile with this file server. 
 * The remote file server accepts a ::NetFile that contains all the file data as well as an associated path.  
 * 
 */
@XmlRootElement(name="AccessFileStoreRequest")
public class AccessFileStoreRequest extends NetMessageProxy<AccessFileStoreRequest> 
{		
	/** this client message type */
	public static final String MESSAGE_TYPE = "AccessFileStoreRequest";  	
	
	/** ::NetFile to store.  each ::NetFile contains all the file data as well as an associated path */
	NetFile m_file = new NetFile(m_netMessage);
	
	/** Constructor for this net message */
	public AccessFileStoreRequest()
	{
		// Field initializers run after super() returns, so the NetFile is built from the
		// m_netMessage the base constructor leaves.
		super();
	} 
	
	/** Constructor for this net message */
	public AccessFileStoreRequest(NetSession session) 
	{
		super(session);
	} 
	
	/** Factory method to create and convert  
	 * @param incomingMessage  net message to convert to specific message type
	 * @return 	new message object from incoming message */
	public static AccessFileStoreRequest factory(NetMessage incomingMessage)
	{
		// MESSAGE_TYPE and the class literal must both name this class.
		return NetMessageProxy.factory(incomingMessage, MESSAGE_TYPE, AccessFileStoreRequest.class);
	}
	
	/** Return the ::NetFile to be stored on the server that has the server based sub-folder path and 
	 * file data contained within one object. */	
	@XmlElement(name="NetFile")
	public NetFile getNetFile()
	{
		return m_file;
	}  
	
	/** Set the ::NetFile to be stored on the server that has the server based sub-folder path and 
	 * file data contained within one object. */
	public void setNetFile(NetFile newValue)
	{
		 m_file  = newValue;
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
		NetObject[] netNetFile = importObj.getObjects("NetFile");
		// Only the first NetFile object is read. With none present m_file is set to null, and
		// getNetFile and toString then report null.
		if (  netNetFile.length > 0 )
		{
			// The NetFile already held here is filled in place rather than replaced.
			m_file.fromNetObject(netNetFile[0]);
		} else {
			m_file = null;		
		} 
	} 
	
	/** Convert this object to a netMessage 
	 * @param exportObj to convert to*/
	@Override public void convertToNetMessage(NetMessage exportObj) 
	{
		m_file.toNetObject(m_netMessage);
	} 	
	
	/** Creates a clone of this message object 
	 * @return clone of this object */
	public AccessFileStoreRequest clone() 
	{
		AccessFileStoreRequest clone = new AccessFileStoreRequest(); 
		// When m_file is null, the copy keeps the fresh NetFile from its own initializer instead
		// of null.
		if ( m_file != null )
		{
			clone.setNetFile(m_file.clone());
		} 
		return clone;    
	}
	
	/** @see java.lang.Object#toString() */
	public String toString()
	{
		return new ToStringBuilder(this)
			.append("MessageType", getMessageType())
			.append("NetFile", getNetFile())  
			.toString();
	} 
}
