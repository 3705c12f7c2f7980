/*
 * Wraps a single project ID as a NetMessage of this MESSAGE_TYPE. convertToNetMessage writes it
 * under "ProjectId" and convertFromNetMessage reads it back. factory turns an incoming message
 * into this type through NetMessageProxy.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetSession;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

@XmlRootElement(name = "PushProjectImplementations")
public class PushProjectImplementations extends NetMessageProxy<PushProjectImplementations> {
	public static final String                               MESSAGE_TYPE = "PushProjectImplementations";
	
	/**
	 * Stays 0 until it is set or read from a message.
	 */
	int m_projectId = 0;
	
	public PushProjectImplementations()
	{
		super();
	}
	
	public PushProjectImplementations( final NetSession session)
	{
		super(session);
	}
	
	public static PushProjectImplementations factory(final NetMessage incomingMessage)
	{
		return NetMessageProxy.factory(incomingMessage, MESSAGE_TYPE, PushProjectImplementations.class);
	}
	
	@XmlElement(name = "ProjectId")
	public int getProjectId()
	{
		return m_projectId;
	}
	
	public void setProjectId(final int newValue)
	{
		m_projectId = newValue;
	}

    protected String getMessageType() 
    {
        return MESSAGE_TYPE;
    }
    
    /**
     * The key is "ProjectId" with a lower-case d, unlike "ProjectID" in Publish. Keys are matched
     * as exact strings, so both sides must use this spelling.
     */
    public void convertFromNetMessage(final NetMessage importObj) 
    {
    	m_projectId = importObj.getInt("ProjectId");
    }
    
    public void convertToNetMessage(final NetMessage exportObj) 
    {
    	exportObj.putInt("ProjectId", m_projectId);
    }
    
	/**
	 * Makes a new instance from the no-argument constructor and copies only the project ID.
	 */
	public PushProjectImplementations clone()
	{
		PushProjectImplementations clone = new PushProjectImplementations();
		
		clone.setProjectId(getProjectId());
		
		return clone;
	}

    public String toString()
    {
        return new ToStringBuilder(this)
        .append("MessageType", getMessageType())
    	.append("ProjectId", m_projectId)
        .toString();
    }
	
}
