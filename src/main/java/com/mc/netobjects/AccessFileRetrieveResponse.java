package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetObject;
import com.mc.net.NetSession;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Response to a ::AccessFileRetrieveRequest carrying the retrieved ::NetFile if it exists.
 * 
 */
@XmlRootElement(name="AccessFileRetrieveResponse")
public class AccessFileRetrieveResponse extends NetMessageProxy<AccessFileRetrieveResponse> 
{		
	/** this client message type */
	public static final String MESSAGE_TYPE = "AccessFileRetrieveResponse";  	
	
	/** If the requested file exists on the server this will be set to true.  If the file is not found this value will be false. */
	boolean m_isFound = false;
	
	/** ::NetFile retrieved from the server that is defined by the the ::AccessFileRetrieveRequest 
	 * The item ::IsFound should be used to determine if the file was found or not. 
	 */
	NetFile m_file = new NetFile(m_netMessage);
	
	/** Constructor for this net message */
	public AccessFileRetrieveResponse()
	{
		// Field initializers run after this super() call returns. The NetFile therefore gets
		// whatever m_netMessage the base constructor left.
		super();
	} 
	
	/** Constructor for this net message */
	public AccessFileRetrieveResponse(NetSession session) 
	{
		super(session);
	} 
	
	/** Factory method to create and convert  
	 * @param incomingMessage  net message to convert to specific message type
	 * @return 	new message object from incoming message */
	public static AccessFileRetrieveResponse factory(NetMessage incomingMessage)
	{
		return NetMessageProxy.factory(incomingMessage, MESSAGE_TYPE, AccessFileRetrieveResponse.class);
	}
	
	/** Return boolean that identifies if the file exists on the server 
	 * based on the search path requested in the ::AccessFileRetrieveRequest */	
	@XmlElement(name="IsFound")
	public boolean getIsFound()
	{
		return m_isFound;
	}  
	
	/** Set the boolean that identifies if the file exists on the server */
	public void setIsFound(boolean newValue)
	{
		 m_isFound  = newValue;
	} 
	
	/** Returns the retrieved ::NetFile or null if no file was received.
	 * Evaluate ::IsFound to determine if the file was found.
	 * <p>	
	 * @return retrieved file	*/	
	@XmlElement(name="NetFile")
	public NetFile getNetFile()
	{
		return m_file;
	}  
	
	/** Sets the ::NetFile	retrieved
	 * <p>		
	 * @param netObj  ::NetFile that was retrieved from the server
	 */
	public void setNetFile(NetFile netObj)
	{
		 m_file = netObj;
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
		// IsFound is read separately from the file objects. A message can carry a file with
		// IsFound false, so callers check getIsFound rather than checking for null.
		m_isFound  		= importObj.getBool("IsFound");
		
		NetObject[] netNetFile = importObj.getObjects("NetFile");
		// Only the first NetFile object is used and any others are ignored. With none present
		// m_file becomes null, so getNetFile and toString may then show null.
		if (  netNetFile.length > 0 )
		{
			// This fills the NetFile already held by this object instead of creating a new one.
			m_file.fromNetObject(netNetFile[0]);
		} else {
			m_file = null;		
		} 
	} 
	
	/** Convert this object to a netMessage 
	 * @param exportObj to convert to*/
	@Override public void convertToNetMessage(NetMessage exportObj) 
	{
		exportObj.putBool("IsFound", m_isFound);
		if ( m_file != null )
		{
			m_file.toNetObject(m_netMessage);
		}
	} 	
	
	/** Creates a clone of this message object 
	 * @return clone of this object */
	public AccessFileRetrieveResponse clone() 
	{
		AccessFileRetrieveResponse clone = new AccessFileRetrieveResponse(); 
		clone.setIsFound(getIsFound());
		
		// When this object has no file, the copy keeps the NetFile its own field initializer
		// created, so the copy's getNetFile is not null.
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
			.append("IsFound", m_isFound)  
			.append("NetFile", getNetFile())  
			.toString();
	} 
}
