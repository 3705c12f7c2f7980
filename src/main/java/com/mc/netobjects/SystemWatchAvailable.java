/*
 * Message proxy of type "SystemWatchAvailable" carrying two integers, a resource bundle ID and a
 * device ID. factory gives an incoming NetMessage, this type string and the class to
 * NetMessageProxy.factory; convertFromNetMessage and convertToNetMessage copy the fields under the
 * keys "ResourceBundleID" and "DeviceID", the same names used for the XML elements, and toString
 * lists them after the message type.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetSession;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

@XmlRootElement(name = "SystemWatchAvailable")
public class SystemWatchAvailable extends NetMessageProxy<SystemWatchAvailable>
{
    public static final String MESSAGE_TYPE = "SystemWatchAvailable";

    /**
     * Passed through unchanged under "ResourceBundleID"; this class does no checks on it, so zero,
     * the default, is sent if it is never set.
     */
    int m_resourceBundleID = 0;

    // deviceID for whom watch is being activated
    int m_deviceID = 0;

    public SystemWatchAvailable()
    {
        super();
    }

    public SystemWatchAvailable(NetSession session)
    {
        super(session);
    }

    public static SystemWatchAvailable factory(NetMessage incomingMessage)
    {
        return NetMessageProxy.factory(incomingMessage, MESSAGE_TYPE, SystemWatchAvailable.class);
    }

    @XmlElement(name = "ResourceBundleID")
    public int getResourceBundleID()
    {
        return m_resourceBundleID;
    }

    public void setResourceBundleID(int newValue)
    {
        m_resourceBundleID = newValue;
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

    /**
     * Reads both keys in the order they are written by convertToNetMessage.
     */
    public void convertFromNetMessage(NetMessage importObj)
    {
        m_resourceBundleID = importObj.getInt("ResourceBundleID");
        m_deviceID = importObj.getInt("DeviceID");
    }

    public void convertToNetMessage(NetMessage exportObj)
    {
        exportObj.putInt("ResourceBundleID", m_resourceBundleID);
        exportObj.putInt("DeviceID", m_deviceID);
    }

    /**
     * The copy comes from the no-argument constructor, so it carries both IDs but no NetSession.
     */
    public SystemWatchAvailable clone()
    {
        SystemWatchAvailable clone = new SystemWatchAvailable();

        clone.setResourceBundleID(getResourceBundleID());
        clone.setDeviceID(getDeviceID());

        return clone;
    }

    public String toString()
    {
        return new ToStringBuilder(this).append("MessageType", getMessageType())
                                        .append("ResourceBundleID", m_resourceBundleID)
                                        .append("DeviceID", m_deviceID)
                                        .toString();
    }

}
