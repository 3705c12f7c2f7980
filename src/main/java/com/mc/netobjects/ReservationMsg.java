package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetObject;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

@XmlRootElement(name = "ReservationMsg")
public class ReservationMsg extends NetMessageProxy<ReservationMsg> {

    public final static String MESSAGE_TYPE = "ReservationMsg";

    ReservationData m_reservations = null;
    EndedReservation m_endedReservation = null;

    /**
     * Standard (no-arg) constructor so that JaxB can create instances with no presumed
     * net message to populate it from.
     */
    public ReservationMsg() {
        super();

        // Both parts exist from construction, so the getters return non-null until a conversion
        // finds a part missing. Each part grows its NetObject in m_netMessage when that message is
        // non-null.
        m_reservations = new ReservationData(m_netMessage);
        m_endedReservation = new EndedReservation(m_netMessage);
    }

    /**
     * Construct a NetMessageProxy object with a session to use when sending it.
     *
     * @param session the session to which to send the completed NetMessage.
     */
    public ReservationMsg(com.mc.net.NetSession session) {
        super(session);

        m_reservations = new ReservationData(m_netMessage);
        m_endedReservation = new EndedReservation(m_netMessage);
    }

    public static ReservationMsg factory(NetMessage incomingMessage) {
        return NetMessageProxy.factory(incomingMessage, MESSAGE_TYPE, ReservationMsg.class);
    }

        @XmlElement(name = "ReservationData")
    public ReservationData getReservationData() {
        return m_reservations;
    }

    public void setReservationData(ReservationData netObj) {
        m_reservations = netObj;
    }

        @XmlElement(name = "EndedReservation")
    public EndedReservation getEndedReservation() {
        return m_endedReservation;
    }

    public void setEndedReservation(EndedReservation netObj) {
        m_endedReservation = netObj;
    }

    @Override
    protected String getMessageType() {
        return MESSAGE_TYPE;
    }

    /**
     * Populate the reservation data and the ended reservation from the first matching
     * objects of the incoming message; a part that is absent is set to null.
     */
    @Override
    public void convertFromNetMessage(NetMessage importObj) {
        // Only the first object of each kind is read. Any further ones are ignored.
        NetObject[] netReservationData = importObj.getObjects("ReservationData");

        if (netReservationData.length > 0) {
            m_reservations.fromNetObject(netReservationData[0]);
        } else {
            // An absent part leaves its field null. convertToNetMessage then needs it set again
            // before it can run.
            m_reservations = null;
        }
        NetObject[] netEndedReservation = importObj.getObjects("EndedReservation");

        if (netEndedReservation.length > 0) {
            m_endedReservation.fromNetObject(netEndedReservation[0]);
        } else {
            m_endedReservation = null;
        }
    }

    @Override
    public void convertToNetMessage(NetMessage exportObj) {
        // Both parts must be non-null here, and both write into m_netMessage.
        m_reservations.toNetObject(m_netMessage);

        m_endedReservation.toNetObject(m_netMessage);
    }

    @Override
    public ReservationMsg clone() {
        // The clone starts with fresh parts from the constructor. A part that is null here leaves
        // the clone's fresh part in place, not null.
        ReservationMsg clone = new ReservationMsg();

        if (m_reservations != null) {
            clone.setReservationData(m_reservations.clone());
        }
        if (m_endedReservation != null) {
            clone.setEndedReservation(m_endedReservation.clone());
        }
        return clone;
    }

    @Override
    public String toString() {
        return new ToStringBuilder(this)
            .append("MessageType", getMessageType())
            .append("ReservationData", getReservationData())
            .append("EndedReservation", getEndedReservation())
            .toString();
    }
}
