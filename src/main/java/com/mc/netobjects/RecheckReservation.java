/*
 * Carries a user ID and a second int as one NetMessage of this MESSAGE_TYPE. convertToNetMessage
 * and convertFromNetMessage move both ints through the keys "UserId" and "MCD". factory builds an
 * instance from an incoming message through NetMessageProxy.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetSession;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

@XmlRootElement(name = "RecheckReservation")
public class RecheckReservation extends NetMessageProxy<RecheckReservation> {
	public static final String                               MESSAGE_TYPE = "RecheckReservation";
	
	int m_userId = 0;
    /**
     * The wire key, XML element and accessors all use "MCD". Like the user ID, it defaults to 0.
     */
    int m_mcd = 0;
	
	public RecheckReservation()
	{
		super();
	}
	
	public RecheckReservation( final NetSession session)
	{
		super(session);
	}
	
	public static RecheckReservation factory(final NetMessage incomingMessage)
	{
		return NetMessageProxy.factory(incomingMessage, MESSAGE_TYPE, RecheckReservation.class);
	}
	
	@XmlElement(name = "UserId")
	public int getUserId()
	{
		return m_userId;
	}
	
	public void setUserId(final int newValue)
	{
		m_userId = newValue;
	}
	
	@XmlElement(name = "MCD")
    public int getMCD()
    {
        return m_mcd;
    }
    
    public void setMCD(final int newValue)
    {
        m_mcd = newValue;
    }

    protected String getMessageType() 
    {
        return MESSAGE_TYPE;
    }
    
    /**
     * Reads both values with getInt, matching the two putInt calls in convertToNetMessage.
     */
    public void convertFromNetMessage(final NetMessage importObj) 
    {
    	m_userId = importObj.getInt("UserId");
        m_mcd = importObj.getInt("MCD");
    }
    
    public void convertToNetMessage(final NetMessage exportObj) 
    {
    	exportObj.putInt("UserId", m_userId);
        exportObj.putInt("MCD", m_mcd);
    }
    
	/**
	 * Copies both ints into a new instance made with the no-argument constructor.
	 */
	public RecheckReservation clone()
	{
		RecheckReservation clone = new RecheckReservation();
		
		clone.setUserId(getUserId());
		clone.setMCD(getMCD());
		
		return clone;
	}

    public String toString()
    {
        return new ToStringBuilder(this)
        .append("MessageType", getMessageType())
    	.append("UserId", m_userId)
        .append("MCD", m_mcd)
        .toString();
    }
	
}
