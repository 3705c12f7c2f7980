package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetSession;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Report the result of a request to secure a block of data for use by a mobile user
 * 
 */
@XmlRootElement(name="AccessBlockResponse")
public class AccessBlockResponse extends NetMessageProxy<AccessBlockResponse> 
{		
	/** this client message type */
	public static final String MESSAGE_TYPE = "AccessBlockResponse";  	
	
	/** First in a range of blocks that the session has secured */
	int m_videoBlockFirst = 0;
	
	/** Last in a range of blocks that the session has secured */
	int m_videoBlockLast = 0;
	
	/** Constructor for this net message */
	public AccessBlockResponse()
	{
		super();
	} 
	
	/** Constructor for this net message */
	public AccessBlockResponse(NetSession session) 
	{
		super(session);
	} 
	
	/** Factory method to create and convert  
	 * @param incomingMessage  net message to convert to specific message type
	 * @return 	new message object from incoming message */
	public static AccessBlockResponse factory(NetMessage incomingMessage)
	{
		// MESSAGE_TYPE and the class literal must both name this class.
		return NetMessageProxy.factory(incomingMessage, MESSAGE_TYPE, AccessBlockResponse.class);
	}
	
	/** First in a range of blocks that the session has secured
	 * <p>	
	 * @return current first secured block or 0 if none set 	*/	
	@XmlElement(name="BlockFirst")
	public int getBlockFirst()
	{
		return m_videoBlockFirst;
	}  
	
	/** Set First in a range of blocks that the session has secured
	 * <p>	
	 * @param newValue current first secured block or 0 if none set 	*/
	public void setBlockFirst(int newValue)
	{
		 // First and last are set independently, and nothing here keeps first no greater than
		 // last. A caller reporting a range sets both.
		 m_videoBlockFirst = newValue;
	} 
	
	/** Last in a range of blocks that the session has secured
	 * <p>	
	 * @return current last secured block or 0 if none set 	*/	
	@XmlElement(name="BlockLast")
	public int getBlockLast()
	{
		return m_videoBlockLast;
	}  
	
	/** Set Last in a range of blocks that the session has secured
	 * <p>	
	 * @param newValue current last secured block or 0 if none set 	*/
	public void setBlockLast(int newValue)
	{
		m_videoBlockLast = newValue;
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
		// Both values are read as plain ints. A pair of 0 means none set, which is also the state
		// of a freshly built response.
		m_videoBlockFirst  	= importObj.getInt("BlockFirst");
		m_videoBlockLast  	= importObj.getInt("BlockLast");
	} 
	
	/** Convert this object to a netMessage 
	 * @param exportObj to convert to*/
	@Override public void convertToNetMessage(NetMessage exportObj) 
	{
		exportObj.putInt("BlockFirst", m_videoBlockFirst); 
		exportObj.putInt("BlockLast", m_videoBlockLast); 
	} 	
	
	/** Creates a clone of this message object 
	 * @return clone of this object */
	public AccessBlockResponse clone() 
	{
		AccessBlockResponse clone = new AccessBlockResponse(); 
		clone.setBlockFirst(getBlockFirst());
		clone.setBlockLast(getBlockLast());
		return clone;    
	}
	
	/** @see java.lang.Object#toString() */
	public String toString()
	{
		// For first 5 and last 9 this prints something like
		// com.mc.netobjects.AccessBlockResponse@3c1d[MessageType=AccessBlockResponse,BlockFirst=5,BlockLast=9].
		return new ToStringBuilder(this)
			.append("MessageType", getMessageType())
			.append("BlockFirst", m_videoBlockFirst)  
			.append("BlockLast", m_videoBlockLast)  
			.toString();
	} 
}
