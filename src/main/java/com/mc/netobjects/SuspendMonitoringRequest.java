/*
 * Message proxy of type "SuspendMonitoringRequest" with one boolean that says whether monitoring
 * should be suspended. factory passes an incoming NetMessage, this type string and the class to
 * NetMessageProxy.factory; convertFromNetMessage and convertToNetMessage read and write the flag
 * under the key "IsSuspend", which is also its XML element name.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetSession;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

@XmlRootElement(name = "SuspendMonitoringRequest")
public class SuspendMonitoringRequest extends NetMessageProxy<SuspendMonitoringRequest>
{
    /**
     * Shared by factory and getMessageType, keeping the type string in one place.
     */
    public static final String MESSAGE_TYPE = "SuspendMonitoringRequest";

    // Whether monitoring should be suspended
    boolean m_isSuspend = false;

    public SuspendMonitoringRequest()
    {
        super();
    }

    public SuspendMonitoringRequest(NetSession session)
    {
        super(session);
    }

    public static SuspendMonitoringRequest factory(NetMessage incomingMessage)
    {
        return NetMessageProxy.factory(incomingMessage, MESSAGE_TYPE, SuspendMonitoringRequest.class);
    }

    @XmlElement(name = "IsSuspend")
    public boolean getIsSuspend()
    {
        return m_isSuspend;
    }

    public void setIsSuspend(boolean newValue)
    {
        m_isSuspend = newValue;
    }

    protected String getMessageType()
    {
        return MESSAGE_TYPE;
    }

    /**
     * Reads the same key convertToNetMessage writes, so a flag sent as true comes back as true.
     */
    public void convertFromNetMessage(NetMessage importObj)
    {
        m_isSuspend = importObj.getBool("IsSuspend");
    }

    public void convertToNetMessage(NetMessage exportObj)
    {
        exportObj.putBool("IsSuspend", m_isSuspend);
    }

    /**
     * The copy is built without a NetSession and carries only the flag.
     */
    public SuspendMonitoringRequest clone()
    {
        SuspendMonitoringRequest clone = new SuspendMonitoringRequest();

        clone.setIsSuspend(getIsSuspend());

        return clone;
    }

    public String toString()
    {
        return new ToStringBuilder(this).append("MessageType", getMessageType())
                                        .append("IsSuspend", m_isSuspend)
                                        .toString();
    }

}
