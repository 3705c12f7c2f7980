package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

@XmlRootElement(name = "ReservationDeleteRequest")
public class ReservationDeleteRequest extends NetMessageProxy<ReservationDeleteRequest> {

    public final static String MESSAGE_TYPE = "ReservationDeleteRequest";

    /**
     * Carried under the key and element name "ReservationId".
     */
    int m_id = 0;

    /**
     * Defaults to false, both in a new instance and in a clone taken before any value is set.
     */
    boolean m_forceCancel = false;

    /**
     * Standard (no-arg) constructor so that JaxB can create instances with no presumed
     * net message to populate it from.
     */
    public ReservationDeleteRequest() {
        super();
    }

    /**
     * Construct a NetMessageProxy object with a session to use when sending it.
     *
     * @param session the session to which to send the completed NetMessage.
     */
    public ReservationDeleteRequest(com.mc.net.NetSession session) {
        super(session);
    }

    /**
     * Builds an instance from an incoming message of type MESSAGE_TYPE.
     */
    public static ReservationDeleteRequest factory(NetMessage incomingMessage) {
        return NetMessageProxy.factory(incomingMessage, MESSAGE_TYPE, ReservationDeleteRequest.class);
    }

        @XmlElement(name = "ReservationId")
    public int getReservationId() {
        return m_id;
    }

    public void setReservationId(int newValue) {
        m_id = newValue;
    }

        @XmlElement(name = "ForceCancel")
    public boolean getForceCancel() {
        return m_forceCancel;
    }

    public void setForceCancel(boolean newValue) {
        m_forceCancel = newValue;
    }

    @Override
    protected String getMessageType() {
        return MESSAGE_TYPE;
    }

    /**
     * Read the reservation id and the force-cancel flag from the incoming message.
     */
    @Override
    public void convertFromNetMessage(NetMessage importObj) {
        
        
        // Both fields are overwritten from the message. Nothing from an earlier value is kept.
        m_id = importObj.getInt("ReservationId");
        
        m_forceCancel = importObj.getBool("ForceCancel");
        
    }

    @Override
    public void convertToNetMessage(NetMessage exportObj) {
        
        
        // Writes straight into the message passed in, under the same keys that
        // convertFromNetMessage reads.
        exportObj.putInt("ReservationId", m_id);
        
        exportObj.putBool("ForceCancel", m_forceCancel);
        
    }

    @Override
    public ReservationDeleteRequest clone() {
        
        // The clone carries only the two values, not the session.
        ReservationDeleteRequest clone = new ReservationDeleteRequest();
        clone.setReservationId(getReservationId());
        
        clone.setForceCancel(getForceCancel());
        
        return clone;
    }

    @Override
    public String toString() {
        return new ToStringBuilder(this)
            .append("MessageType", getMessageType())
            .append("ReservationId", m_id)
            .append("ForceCancel", m_forceCancel)
            .toString();
    }
}
