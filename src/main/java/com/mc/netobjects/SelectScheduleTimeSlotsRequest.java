/*
 * Message proxy carrying one monitor ID, read from and written to a NetMessage under "MonitorID"
 * and mapped to the JAXB element of the same name. The ID stays 0 until it is set or imported.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetSession;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

@XmlRootElement(name = "SelectScheduleTimeSlotsRequest")
public class SelectScheduleTimeSlotsRequest extends NetMessageProxy<SelectScheduleTimeSlotsRequest> {
    public final static String MESSAGE_TYPE = "SelectScheduleTimeSlotsRequest";
    int m_monitorID = 0;
    /** Default constructor to provide XML and incremental XML reading and writing support. */
    public SelectScheduleTimeSlotsRequest ()
    {
    }
    public SelectScheduleTimeSlotsRequest (NetSession session)
    {
        super(session);
    }
    static public SelectScheduleTimeSlotsRequest factory (NetMessage incomingMessage)
    {
        // Builds an instance from an incoming message through NetMessageProxy.factory, keyed by
        // this class's MESSAGE_TYPE.
        return (NetMessageProxy.factory(incomingMessage, MESSAGE_TYPE, SelectScheduleTimeSlotsRequest.class));
    }
    @XmlElement(name="MonitorID")
    public int getMonitorID ()
    {
        return (m_monitorID);
    }
    public void setMonitorID (int newValue)
    {
        m_monitorID = newValue;
    }
    @Override
    protected String getMessageType ()
    {
        return MESSAGE_TYPE;
    }
    @Override
    public void convertFromNetMessage (NetMessage importObj)
    {
        // Replaces the current ID with whatever the message holds under the key.
        m_monitorID = importObj.getInt("MonitorID");
    }
    @Override
    public void convertToNetMessage (NetMessage exportObj)
    {
        exportObj.putInt("MonitorID", m_monitorID);
    }
    @Override
    public SelectScheduleTimeSlotsRequest clone ()
    {
        // The copy has no session and carries only the monitor ID.
        SelectScheduleTimeSlotsRequest clone = new SelectScheduleTimeSlotsRequest();
        
        clone.setMonitorID(getMonitorID());
        
        return (clone);
    }
    @Override
    public String toString ()
    {
        return (new ToStringBuilder(this)
            .append("MessageType", getMessageType())
            .append("MonitorID", m_monitorID)
            .toString());
    }
}
