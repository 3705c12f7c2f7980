/*
 * Wraps a one-flag message that converts the RegisterInterest boolean to and from a NetMessage and
 * binds it to XML under the same name.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetSession;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

//-------------------------------------------------------------------------------------------------
@XmlRootElement(name = "AFSRegisterPublishInterest")
public class AFSRegisterPublishInterest extends NetMessageProxy<AFSRegisterPublishInterest>
{
    /**
     * getMessageType returns this key, and factory passes it to the inherited factory; it matches
     * the XmlRootElement name.
     */
    public static final String MESSAGE_TYPE = "AFSRegisterPublishInterest";

    /**
     * Defaults to false, so a message that is never set exports false.
     */
    boolean m_registerInterest = false;

    public AFSRegisterPublishInterest()
    {
        super();
    }

    public AFSRegisterPublishInterest(NetSession session)
    {
        super(session);
    }

    public static AFSRegisterPublishInterest factory(NetMessage incomingMessage)
    {
        // Passes the key and class token to the inherited generic factory, which returns the
        // result typed as this class.
        return factory(incomingMessage, MESSAGE_TYPE, AFSRegisterPublishInterest.class);
    }

    //---------------------------------------------------------------------------------------------
    @XmlElement(name="RegisterInterest")
    public boolean getRegisterInterest()
    {
        return m_registerInterest;
    }

    public void setRegisterInterest(boolean newValue)
    {
        m_registerInterest = newValue;
    }

    //---------------------------------------------------------------------------------------------
    @Override
    protected String getMessageType()
    {
        return MESSAGE_TYPE;
    }

    @Override
    public void convertFromNetMessage(NetMessage importObj)
    {
        // The key must match the one written by convertToNetMessage and the XmlElement name for a
        // round trip to preserve the flag.
        m_registerInterest = importObj.getBool("RegisterInterest");
    }

    @Override
    public void convertToNetMessage(NetMessage exportObj)
    {
        exportObj.putBool("RegisterInterest", m_registerInterest);
    }

    @Override
    public AFSRegisterPublishInterest clone()
    {
        // The copy is built with the no-argument constructor, so it has no session; only the flag
        // is copied.
        AFSRegisterPublishInterest clone = new AFSRegisterPublishInterest();
        clone.setRegisterInterest(getRegisterInterest());
        return clone;
    }

    @Override
    public String toString()
    {
        return new ToStringBuilder(this)
            .append("MessageType", getMessageType())
            .append("RegisterInterest", m_registerInterest)
            .toString();
    }
}
