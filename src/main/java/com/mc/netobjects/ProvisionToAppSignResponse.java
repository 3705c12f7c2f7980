/*
 * Carries the reply to a signing request as a success flag plus a status text. convertToNetMessage
 * puts the pair into a NetMessage under "Success" and "StatusMessage", and convertFromNetMessage
 * reads it back out. factory builds an instance from an incoming message through NetMessageProxy
 * using MESSAGE_TYPE.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetSession;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Sent by grid to client to indicate if a provisioning to app be apple signed or not.
 *
 */
@XmlRootElement(name = "ProvisionToAppSignResponse")
public class ProvisionToAppSignResponse extends NetMessageProxy<ProvisionToAppSignResponse> {
	public static final String                               MESSAGE_TYPE = "ProvisionToAppSignResponse";
	
	/**
	 * Starts as false with an empty status text, so a response sent before any setter is called
	 * carries false and an empty string.
	 */
	boolean m_success = false;
	String m_statusMessage = "";
	
	public ProvisionToAppSignResponse()
	{
		super();
	}
	
	public ProvisionToAppSignResponse(final NetSession session)
	{
		super(session);
	}
	
	public static ProvisionToAppSignResponse factory(final NetMessage incomingMessage)
	{
		return NetMessageProxy.factory(incomingMessage, MESSAGE_TYPE, ProvisionToAppSignResponse.class);
	}
	
	@XmlElement(name = "Success")
	public boolean getSuccess()
	{
		return m_success;
	}
	
	public void setSuccess(final boolean success)
	{
		m_success = success;
	}
	
	@XmlElement(name = "StatusMessage")
    public String getStatusMessage()
    {
        return m_statusMessage;
    }
    
    public void setStatusMessage(final String statusMessage)
    {
        m_statusMessage = statusMessage;
    }

    protected String getMessageType() 
    {
        return MESSAGE_TYPE;
    }
    
    /**
     * Uses getBool for "Success" to match the putBool in convertToNetMessage. Both keys must be
     * spelled identically on both sides.
     */
    public void convertFromNetMessage(final NetMessage importObj) 
    {
    	m_success = importObj.getBool("Success");
    	m_statusMessage = importObj.getString("StatusMessage");
    }
    
    public void convertToNetMessage(final NetMessage exportObj) 
    {
    	exportObj.putBool("Success", m_success);
    	exportObj.putString("StatusMessage", m_statusMessage);
    }
    
	/**
	 * Makes a new instance from the no-argument constructor and copies both fields into it.
	 * Nothing else from this object is carried over.
	 */
	public ProvisionToAppSignResponse clone()
	{
		ProvisionToAppSignResponse clone = new ProvisionToAppSignResponse();
		
		clone.setSuccess(getSuccess());
		clone.setStatusMessage(getStatusMessage());
		
		return clone;
	}

    public String toString()
    {
        return new ToStringBuilder(this)
        .append("MessageType", getMessageType())
        .append("Success", m_success)
        .append("StatusMessage", m_statusMessage)
        .toString();
    }
	
}
