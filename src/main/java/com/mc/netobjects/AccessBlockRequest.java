package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetSession;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Request that a block of data be secured for use by a mobile user.  The server responds with a ::AccessBlockResponse message indicating the current range of blocks that the user has secured 
 * 
 */
@XmlRootElement(name="AccessBlockRequest")
public class AccessBlockRequest extends NetMessageProxy<AccessBlockRequest> 
{		
	/** this client message type */
	public static final String MESSAGE_TYPE = "AccessBlockRequest";  	
	
	/** Number of ::AccessVideoBlock that is being requested by the session */
	int m_videoBlockCount = 0;
	
	/** Constructor for this net message */
	public AccessBlockRequest()
	{
		super();
	} 
	
	/** Constructor for this net message */
	public AccessBlockRequest(NetSession session) 
	{
		super(session);
	} 
	
	/** Factory method to create and convert  
	 * @param incomingMessage  net message to convert to specific message type
	 * @return 	new message object from incoming message */
	public static AccessBlockRequest factory(NetMessage incomingMessage)
	{
		// MESSAGE_TYPE and the class literal must both name this class.
		return NetMessageProxy.factory(incomingMessage, MESSAGE_TYPE, AccessBlockRequest.class);
	}
	
	/** Get the number of ::AccessVideoBlock that are being requested
	 *  by the session.
	 * <p>	
	 * @return number of requested blocks	*/	
	@XmlElement(name="BlockCount")
	public int getBlockCount()
	{
		return m_videoBlockCount;
	}  
	
	/** Set the number of ::AccessVideoBlock that are being requested 
	 * by the session.
	 * <p>		
	 * @param newValue	number of requested blocks	 */
	public void setBlockCount(int newValue)
	{
		 // The value is not range-checked here, so zero or a negative count is stored and sent
		 // unchanged.
		 m_videoBlockCount  = newValue;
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
		// On the wire the field is named after the accessor, BlockCount, not after
		// m_videoBlockCount. Keep this key equal to the one in convertToNetMessage.
		m_videoBlockCount  	= importObj.getInt("BlockCount");
	} 
	
	/** Convert this object to a netMessage 
	 * @param exportObj to convert to*/
	@Override public void convertToNetMessage(NetMessage exportObj) 
	{
		exportObj.putInt("BlockCount", m_videoBlockCount); 
	} 	
	
	/** Creates a clone of this message object 
	 * @return clone of this object */
	public AccessBlockRequest clone() 
	{
		AccessBlockRequest clone = new AccessBlockRequest(); 
		// Only the block count is copied. The copy gets no session.
		clone.setBlockCount(getBlockCount());
		return clone;    
	}
	
	/** @see java.lang.Object#toString() */
	public String toString()
	{
		return new ToStringBuilder(this)
			.append("MessageType", getMessageType())
			.append("BlockCount", m_videoBlockCount)  
			.toString();
	} 
}
