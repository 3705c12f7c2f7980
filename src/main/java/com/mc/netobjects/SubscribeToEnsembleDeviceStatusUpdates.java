/*
 * Message proxy that carries a device number and an unsubscribe flag under the message type
 * "SubscribeToEnsembleDeviceStatusUpdates". factory hands an incoming NetMessage to
 * NetMessageProxy.factory together with this type string and class; convertFromNetMessage and
 * convertToNetMessage move the two fields to and from the message under the keys "DeviceMCD" and
 * "IsUnsubscribe", the same names the XML elements use.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetSession;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

@XmlRootElement(name = "SubscribeToEnsembleDeviceStatusUpdates")
public class SubscribeToEnsembleDeviceStatusUpdates extends NetMessageProxy<SubscribeToEnsembleDeviceStatusUpdates>
{
    /**
     * Passed to NetMessageProxy.factory and returned by getMessageType, so both paths use one type
     * string.
     */
    public static final String MESSAGE_TYPE = "SubscribeToEnsembleDeviceStatusUpdates";

    // Device whose status updates are subscribed to
    int m_deviceMCD = 0;

    // Unsubscribe from current device, if any
    boolean m_isUnsubscribe = false;

    public SubscribeToEnsembleDeviceStatusUpdates()
    {
        super();
    }

    public SubscribeToEnsembleDeviceStatusUpdates(NetSession session)
    {
        super(session);
    }

    public static SubscribeToEnsembleDeviceStatusUpdates factory(NetMessage incomingMessage)
    {
        return NetMessageProxy.factory(incomingMessage, MESSAGE_TYPE, SubscribeToEnsembleDeviceStatusUpdates.class);
    }

    @XmlElement(name = "DeviceMCD")
    public int getDeviceMCD()
    {
        return m_deviceMCD;
    }

    public void setDeviceMCD(int newValue)
    {
        m_deviceMCD = newValue;
    }

    @XmlElement(name = "IsUnsubscribe")
    public boolean getIsUnsubscribe()
    {
        return m_isUnsubscribe;
    }

    public void setIsUnsubscribe(boolean newValue)
    {
        m_isUnsubscribe = newValue;
    }

    protected String getMessageType()
    {
        return MESSAGE_TYPE;
    }

    /**
     * Key names must match those written in convertToNetMessage, or a round trip would not read
     * back what was written.
     */
    public void convertFromNetMessage(NetMessage importObj)
    {
        m_deviceMCD = importObj.getInt("DeviceMCD");
        m_isUnsubscribe = importObj.getBool("IsUnsubscribe");
    }

    public void convertToNetMessage(NetMessage exportObj)
    {
        exportObj.putInt("DeviceMCD", m_deviceMCD);
        exportObj.putBool("IsUnsubscribe", m_isUnsubscribe);
    }

    /**
     * Copies both fields into an instance built with the no-argument constructor, so no NetSession
     * is passed to the copy.
     */
    public SubscribeToEnsembleDeviceStatusUpdates clone()
    {
        SubscribeToEnsembleDeviceStatusUpdates clone = new SubscribeToEnsembleDeviceStatusUpdates();

        clone.setDeviceMCD(getDeviceMCD());
        clone.setIsUnsubscribe(getIsUnsubscribe());

        return clone;
    }

    /**
     * Output starts with the message type, then each field by its key name.
     */
    public String toString()
    {
        return new ToStringBuilder(this).append("MessageType", getMessageType())
                                        .append("DeviceMCD", m_deviceMCD)
                                        .append("IsUnsubscribe", m_isUnsubscribe)
                                        .toString();
    }

}
