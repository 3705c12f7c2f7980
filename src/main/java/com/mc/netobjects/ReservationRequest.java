/*
 * Wraps a reservation request network message holding one Reservation, one ReservationInstance and
 * any number of ServerToken children, each bound to the underlying message in m_netMessage.
 * Incoming messages go through factory and convertFromNetMessage, which fill the children from
 * named child objects. Outgoing messages go through convertToNetMessage, which writes each child
 * that is present, in order. The JAXB annotations on the getters expose the same three parts as
 * XML elements, with the tokens wrapped in a ServerTokens element.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetObject;
import com.mc.net.NetSession;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

@XmlRootElement(name=ReservationRequest.MESSAGE_TYPE)
public class ReservationRequest extends NetMessageProxy<ReservationRequest> {

	public static final String MESSAGE_TYPE = "ReservationRequest";

	/**
	 * Field initializers run after the superclass constructor, so both children attach to whatever
	 * m_netMessage the chosen constructor left in place.
	 */
	Reservation m_reservation = new Reservation(m_netMessage);
	ReservationInstance m_reservationInstance = new ReservationInstance(m_netMessage);
	/**
	 * Kept in insertion order; growServerToken appends to it and getServerToken copies it to an
	 * array.
	 */
	List<ServerToken> m_serverToken = Collections.synchronizedList(new LinkedList<ServerToken>());

	public ReservationRequest()
	{
	}

	public ReservationRequest(NetSession session)
	{
		super(session);
	}

	public static ReservationRequest factory(NetMessage incomingMessage) {
		return NetMessageProxy.factory(incomingMessage, ReservationRequest.MESSAGE_TYPE, ReservationRequest.class);
	}


	@XmlElement(name="Reservation")
	public Reservation getReservation() {
		return m_reservation;
	}
	public void setReservation(Reservation netObj) {
		m_reservation = netObj;
	}


	@XmlElement(name="ReservationInstance")
	public ReservationInstance getReservationInstance() {
		return m_reservationInstance;
	}
	public void setReservationInstance(ReservationInstance netObj) {
		m_reservationInstance = netObj;
	}


	/**
	 * Creates a token bound to the current message and appends it, so the caller fills the
	 * returned object in place rather than adding it.
	 */
	public ServerToken growServerToken() {
		ServerToken newObj = new ServerToken(m_netMessage);
		m_serverToken.add(newObj);
		return newObj;
	}
	@XmlElementWrapper(name="ServerTokens")
	@XmlElement(name="ServerToken")
	public ServerToken[] getServerToken() {
		// Returns a new array each call, so changing the array does not change the list.
		return m_serverToken.toArray(new ServerToken[0]);
	}
	public void setServerToken(ServerToken[] netObjs) {
		m_serverToken = Collections.synchronizedList(new LinkedList<ServerToken>(Arrays.asList(netObjs)));
	}


	@Override
	protected String getMessageType() {
		return ReservationRequest.MESSAGE_TYPE;
	}

	@Override
	public void convertFromNetMessage(NetMessage importObj) {
		// Only the first matching object is read; with none present the field becomes null, and
		// the null checks in export, clone and the getters' callers then skip it.
		NetObject[] netReservation = importObj.getObjects("Reservation");
		if (netReservation.length > 0)
		{
			m_reservation.fromNetObject(netReservation[0]);
		}
		else
		{
			m_reservation = null;
		}
		NetObject[] netReservationInstance = importObj.getObjects("ReservationInstance");
		if (netReservationInstance.length > 0)
		{
			m_reservationInstance.fromNetObject(netReservationInstance[0]);
		}
		else
		{
			m_reservationInstance = null;
		}
		// Tokens are appended to any already held, one per incoming object in message order.
		NetObject[] netServerToken = importObj.getObjects("ServerToken");
		for (int iServerToken = 0; iServerToken < netServerToken.length; ++iServerToken )
		{
			ServerToken newObj = growServerToken();
			newObj.fromNetObject(netServerToken[iServerToken]);
		}
	}


	@Override
	public void convertToNetMessage(NetMessage exportObj) {
		if (m_reservation != null) { m_reservation.toNetObject(m_netMessage); }
		if (m_reservationInstance != null) { m_reservationInstance.toNetObject(m_netMessage); }
		for (ServerToken obj : m_serverToken) {
			obj.toNetObject(m_netMessage);
		}
	}


	public ReservationRequest clone() {
		ReservationRequest clone = new ReservationRequest();
		if (m_reservation != null) { clone.setReservation(m_reservation.clone()); }
		if (m_reservationInstance != null) { clone.setReservationInstance(m_reservationInstance.clone()); }
		for (ServerToken obj : m_serverToken) {
			clone.m_serverToken.add(obj.clone());
		}
		return clone;
	}

	
	public String toString() {
		return new ToStringBuilder(this)
		.append("MessageType", getMessageType())
		.append("Reservation", getReservation())
		.append("ReservationInstance", getReservationInstance())
		.append("ServerToken", getServerToken())
		.toString();
	}

}
