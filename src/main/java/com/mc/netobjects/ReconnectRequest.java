/*
 * Carries one session ID string under the key "SessionID". convertToNetMessage and
 * convertFromNetMessage move it into and out of a NetMessage. factory builds an instance from an
 * incoming message through NetMessageProxy with MESSAGE_TYPE.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetSession;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Request to server to reconnect a session.
 *
 */
@XmlRootElement(name = "ReconnectRequest")
public class ReconnectRequest extends NetMessageProxy<ReconnectRequest> {
	public static final String                               MESSAGE_TYPE = "ReconnectRequest";
	
	/**
	 * Starts as null, so a request sent before setSessionID is called passes null to putString.
	 */
	String m_sessionID = null;
	
	public ReconnectRequest()
	{
		super();
	}
	
	public ReconnectRequest( final NetSession session)
	{
		super(session);
	}
	
	public static ReconnectRequest factory(final NetMessage incomingMessage)
	{
		return NetMessageProxy.factory(incomingMessage, MESSAGE_TYPE, ReconnectRequest.class);
	}
	
	@XmlElement(name = "SessionID")
	public String getSessionID()
	{
		return m_sessionID;
	}
	
	public void setSessionID(final String newValue)
	{
		m_sessionID = newValue;
	}

    protected String getMessageType() 
    {
        return MESSAGE_TYPE;
    }
    
    /**
     * Overwrites any session ID set earlier with the one the message holds.
     */
    public void convertFromNetMessage(final NetMessage importObj) 
    {
    	m_sessionID = importObj.getString("SessionID");
    }
    
    public void convertToNetMessage(final NetMessage exportObj) 
    {
    	exportObj.putString("SessionID", m_sessionID);
    }
    
	/**
	 * Copies the session ID into a new instance made with the no-argument constructor. The string
	 * is shared by reference, and Java strings are immutable.
	 */
	public ReconnectRequest clone()
	{
		ReconnectRequest clone = new ReconnectRequest();
		
		clone.setSessionID(getSessionID());
		
		return clone;
	}

    public String toString()
    {
        return new ToStringBuilder(this)
        .append("MessageType", getMessageType())
    	.append("SessionID", m_sessionID)
        .toString();
    }
	
}
