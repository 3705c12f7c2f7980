/*
 * Carries one boolean, IsSuspend, as a GetSuspendMonitoringState message. The flag moves to and
 * from a NetMessage through getBool and putBool and appears as an XML element through
 * getIsSuspend. The static factory passes incoming messages to NetMessageProxy.factory with this
 * type string and class.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetSession;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

@XmlRootElement(name = "GetSuspendMonitoringState")
public class GetSuspendMonitoringState extends NetMessageProxy<GetSuspendMonitoringState>
{
    public static final String MESSAGE_TYPE = "GetSuspendMonitoringState";

    public GetSuspendMonitoringState()
    {
    }

    public GetSuspendMonitoringState(NetSession session)
    {
        super(session);
    }

    public static GetSuspendMonitoringState factory(NetMessage incomingMessage)
    {
        return NetMessageProxy.factory(incomingMessage, MESSAGE_TYPE, GetSuspendMonitoringState.class);
    }

    /**
     * Defaults to false, so a message never given a value reports not suspended.
     */
    boolean m_isSuspend = false;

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

    public void convertFromNetMessage(NetMessage importObj)
    {
        // Uses the same key IsSuspend as convertToNetMessage and the XmlElement annotation, so all
        // three forms agree.
        m_isSuspend = importObj.getBool("IsSuspend");
    }

    public void convertToNetMessage(NetMessage exportObj)
    {
        exportObj.putBool("IsSuspend", m_isSuspend);
    }

    public GetSuspendMonitoringState clone()
    {
        // The copy has the same flag but no session.
        GetSuspendMonitoringState c = new GetSuspendMonitoringState();
        c.setIsSuspend(getIsSuspend());
        return c;
    }

    public String toString()
    {
        return new ToStringBuilder(this).append("MessageType", getMessageType())
                                        .append("IsSuspend", m_isSuspend)
                                        .toString();
    }
}
