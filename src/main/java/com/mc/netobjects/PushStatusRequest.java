/*
 * Wraps one request ID as a NetMessage of this MESSAGE_TYPE, written and read under the key
 * "RequestId". factory builds an instance from an incoming message through NetMessageProxy.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetSession;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

@XmlRootElement(name = "PushStatusRequest")
public class PushStatusRequest extends NetMessageProxy<PushStatusRequest> {
	public static final String                               MESSAGE_TYPE = "PushStatusRequest";
	
	/**
	 * Stays 0 until it is set or read from a message.
	 */
	int m_requestId = 0;
	
	public PushStatusRequest()
	{
		super();
	}
	
	public PushStatusRequest( final NetSession session)
	{
		super(session);
	}
	
	public static PushStatusRequest factory(final NetMessage incomingMessage)
	{
		return NetMessageProxy.factory(incomingMessage, MESSAGE_TYPE, PushStatusRequest.class);
	}
	
	@XmlElement(name = "RequestId")
	public int getRequestId()
	{
		return m_requestId;
	}
	
	public void setRequestId(final int newValue)
	{
		m_requestId = newValue;
	}

    protected String getMessageType() 
    {
        return MESSAGE_TYPE;
    }
    
    /**
     * Must read the same "RequestId" key that convertToNetMessage writes, because keys are matched
     * as exact strings.
     */
    public void convertFromNetMessage(final NetMessage importObj) 
    {
    	m_requestId = importObj.getInt("RequestId");
    }
    
    public void convertToNetMessage(final NetMessage exportObj) 
    {
    	exportObj.putInt("RequestId", m_requestId);
    }
    
	/**
	 * Copies only the request ID into a new instance made with the no-argument constructor.
	 */
	public PushStatusRequest clone()
	{
		PushStatusRequest clone = new PushStatusRequest();
		
		clone.setRequestId(getRequestId());
		
		return clone;
	}

    public String toString()
    {
        return new ToStringBuilder(this)
        .append("MessageType", getMessageType())
    	.append("RequestId", m_requestId)
        .toString();
    }
	
}
