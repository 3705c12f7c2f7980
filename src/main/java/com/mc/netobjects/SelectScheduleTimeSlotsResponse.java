/*
 * Message proxy reporting a schedule slot outcome: a success flag, a start hour and minute, and a
 * failure reason. convertFromNetMessage and convertToNetMessage move all four fields under keys
 * that match their JAXB element names. clone and toString cover the same four fields. A fresh
 * instance reports failure, a start of 0 hours and 0 minutes, and a null reason.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetSession;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

@XmlRootElement(name = "SelectScheduleTimeSlotsResponse")
public class SelectScheduleTimeSlotsResponse extends NetMessageProxy<SelectScheduleTimeSlotsResponse> {
    public final static String MESSAGE_TYPE = "SelectScheduleTimeSlotsResponse";
    boolean m_isSuccess = false;
    /**
     * Hour and minute are separate ints, and no range is enforced here, so any value that is set
     * or imported is kept and exported as it is.
     */
    int     m_startHour = 0;
    int     m_startMinute = 0;
    String  m_failureReason = null;
    /** Default constructor to provide XML and incremental XML reading and writing support. */
    public SelectScheduleTimeSlotsResponse ()
    {
    }
    public SelectScheduleTimeSlotsResponse (NetSession session)
    {
        super(session);
    }
    static public SelectScheduleTimeSlotsResponse factory (NetMessage incomingMessage)
    {
        // Builds an instance from an incoming message through NetMessageProxy.factory, keyed by
        // this class's MESSAGE_TYPE.
        return (NetMessageProxy.factory(incomingMessage, MESSAGE_TYPE, SelectScheduleTimeSlotsResponse.class));
    }
    @XmlElement(name="IsSuccess")
    public boolean getIsSuccess ()
    {
        return (m_isSuccess);
    }
    public void setIsSuccess (boolean newValue)
    {
        m_isSuccess = newValue;
    }
    @XmlElement(name="StartHour")
    public int getStartHour ()
    {
        return (m_startHour);
    }
    public void setStartHour (int newValue)
    {
        m_startHour = newValue;
    }
    @XmlElement(name="StartMinute")
    public int getStartMinute ()
    {
        return (m_startMinute);
    }
    public void setStartMinute (int newValue)
    {
        m_startMinute = newValue;
    }
    @XmlElement(name="FailureReason")
    public String getFailureReason ()
    {
        return (m_failureReason);
    }
    public void setFailureReason (String newValue)
    {
        m_failureReason = newValue;
    }
    @Override
    protected String getMessageType ()
    {
        return MESSAGE_TYPE;
    }
    @Override
    public void convertFromNetMessage (NetMessage importObj)
    {
        // Each field is read under the same key that convertToNetMessage writes it with.
        m_isSuccess = importObj.getBool("IsSuccess");
        m_startHour = importObj.getInt("StartHour");
        m_startMinute = importObj.getInt("StartMinute");
        m_failureReason = importObj.getString("FailureReason");
    }
    @Override
    public void convertToNetMessage (NetMessage exportObj)
    {
        exportObj.putBool("IsSuccess", m_isSuccess);
        exportObj.putInt("StartHour", m_startHour);
        exportObj.putInt("StartMinute", m_startMinute);
        // A null reason is passed straight to putString; nothing here substitutes a default.
        exportObj.putString("FailureReason", m_failureReason);
    }
    @Override
    public SelectScheduleTimeSlotsResponse clone ()
    {
        // The copy has no session; the reason string is shared by reference.
        SelectScheduleTimeSlotsResponse clone = new SelectScheduleTimeSlotsResponse();
        
        clone.setIsSuccess(getIsSuccess());
        clone.setStartHour(getStartHour());
        clone.setStartMinute(getStartMinute());
        clone.setFailureReason(getFailureReason());
        
        return (clone);
    }
    @Override
    public String toString ()
    {
        return (new ToStringBuilder(this)
            .append("MessageType", getMessageType())
            .append("IsSuccess", m_isSuccess)
            .append("StartHour", m_startHour)
            .append("StartMinute", m_startMinute)
            .append("FailureReason", m_failureReason)
            .toString());
    }
}
