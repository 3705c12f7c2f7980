/*
 * Carries one integer device identifier as a message of type "ApplicationListRequest". The value
 * lives in m_mcd. convertFromNetMessage and convertToNetMessage move it out of and into a
 * NetMessage under the key "deviceID", the same name the getter uses as its XML element, and clone
 * and toString read that same field.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetSession;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

/**
*  <p>Parameter description</p>
*  <p>deviceID: deviceID of client</p>
*/
@XmlRootElement(name = "ApplicationListRequest")
public class ApplicationListRequest extends NetMessageProxy<ApplicationListRequest>
{
    /**
     * Returned by getMessageType and handed to NetMessageProxy.factory together with this class,
     * so both use the same type string.
     */
    public static final String MESSAGE_TYPE = "ApplicationListRequest";

    /**
     * Backs getdeviceID and setdeviceID and stays 0 until a value is set or imported.
     */
    int m_mcd = 0;


    public ApplicationListRequest()
    {
    }

    public ApplicationListRequest(NetSession session)
    {
        super(session);
    }

    /**
    * Factory-Method to create ApplicationListRequest from an NetMessage.
    * @param incomingMessage The incoming message
    * @return The new ApplicationListRequest
    */
    public static ApplicationListRequest factory(NetMessage incomingMessage)
    {
        return NetMessageProxy.factory(incomingMessage, MESSAGE_TYPE, ApplicationListRequest.class);
    }

    /**
    * <p>deviceID: deviceID of client</p>
    * @return the deviceID
    */
    @XmlElement(name = "deviceID")
    public int getdeviceID()
    {
        return m_mcd;
    }

    /**
    * Sets the deviceID
    * @param newValue The new deviceID
    */
    public void setdeviceID(int newValue)
    {
        m_mcd = newValue;
    }

    /**
    * {@inheritDoc}
    */
    @Override
    protected String getMessageType()
    {
        return MESSAGE_TYPE;
    }

    /**
    * {@inheritDoc}
    */
    @Override
    public void convertFromNetMessage(NetMessage importObj)
    {
        // Overwrites any earlier value with the integer stored under "deviceID".
        m_mcd = importObj.getInt("deviceID");
    }

    /**
    * {@inheritDoc}
    */
    @Override
    public void convertToNetMessage(NetMessage exportObj)
    {
        exportObj.putInt("deviceID", m_mcd);
    }

    @Override
    public ApplicationListRequest clone()
    {
        // The copy is built with the no-argument constructor, so no session is passed to it; only
        // the device identifier is carried over.
        ApplicationListRequest clone = new ApplicationListRequest();

        clone.setdeviceID(getdeviceID());

        return clone;
    }

    @Override
    public String toString()
    {
        return new ToStringBuilder(this)
            .append("MessageType", getMessageType())
            .append("deviceID", m_mcd)
            .toString();
    }
}
