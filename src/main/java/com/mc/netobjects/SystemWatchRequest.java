/*
 * Message proxy of type "SystemWatchRequest" with a single device ID. factory gives an incoming
 * NetMessage, this type string and the class to NetMessageProxy.factory, and convertFromNetMessage
 * and convertToNetMessage move the ID under the key "DeviceID", also its XML element name.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetSession;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

@XmlRootElement(name = "SystemWatchRequest")
public class SystemWatchRequest extends NetMessageProxy<SystemWatchRequest>
{
    public static final String MESSAGE_TYPE = "SystemWatchRequest";

    // Device on which SystemWatch activation is requested
    int m_deviceID = 0;

    public SystemWatchRequest()
    {
        super();
    }

    public SystemWatchRequest(NetSession session)
    {
        super(session);
    }

    public static SystemWatchRequest factory(NetMessage incomingMessage)
    {
        return NetMessageProxy.factory(incomingMessage, MESSAGE_TYPE, SystemWatchRequest.class);
    }

    @XmlElement(name = "DeviceID")
    public int getDeviceID()
    {
        return m_deviceID;
    }

    public void setDeviceID(int newValue)
    {
        m_deviceID = newValue;
    }

    protected String getMessageType()
    {
        return MESSAGE_TYPE;
    }

    public void convertFromNetMessage(NetMessage importObj)
    {
        m_deviceID = importObj.getInt("DeviceID");
    }

    public void convertToNetMessage(NetMessage exportObj)
    {
        exportObj.putInt("DeviceID", m_deviceID);
    }

    /**
     * Copies the device ID into an instance built without a NetSession.
     */
    public SystemWatchRequest clone()
    {
        SystemWatchRequest clone = new SystemWatchRequest();

        clone.setDeviceID(getDeviceID());

        return clone;
    }

    public String toString()
    {
        // Prints the message type followed by the device ID.
        return new ToStringBuilder(this).append("MessageType", getMessageType()).append("DeviceID", m_deviceID).toString();
    }

}
