/*
 * Bundles three lists into one network message: current reservation data, reservation warnings and
 * ended reservations. Each grow method creates a child tied to the message in m_netMessage and
 * appends it. convertFromNetMessage calls those grow methods once per matching incoming child
 * object, and convertToNetMessage writes the lists back in the order data, warnings, ended
 * reservations. JAXB sees each list through an array getter wrapped in a plural element, and clone
 * copies each child into a new instance.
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

@XmlRootElement(name=ReservationsData.MESSAGE_TYPE)
public class ReservationsData extends NetMessageProxy<ReservationsData> {

	public static final String MESSAGE_TYPE = "ReservationsData";

	/**
	 * All three lists start empty and are replaced only as a whole by the array setters, which
	 * copy the given array into a new synchronized list.
	 */
	List<ReservationData> m_reservations = Collections.synchronizedList(new LinkedList<ReservationData>());
	List<ReservationWarning> m_reservationWarnings = Collections.synchronizedList(new LinkedList<ReservationWarning>());
	List<EndedReservation> m_endedReservations = Collections.synchronizedList(new LinkedList<EndedReservation>());

	public ReservationsData()
	{
	}

	public ReservationsData(NetSession session)
	{
		super(session);
	}

	public static ReservationsData factory(NetMessage incomingMessage) {
		return NetMessageProxy.factory(incomingMessage, ReservationsData.MESSAGE_TYPE, ReservationsData.class);
	}


	/**
	 * The returned child is already in the list, so the caller fills it in place rather than
	 * adding it.
	 */
	public ReservationData growReservationData() {
		ReservationData newObj = new ReservationData(m_netMessage);
		m_reservations.add(newObj);
		return newObj;
	}
	@XmlElementWrapper(name="ReservationDatas")
	@XmlElement(name="ReservationData")
	public ReservationData[] getReservationData() {
		// Each array getter returns a fresh copy, so the JAXB marshaller and toString read a
		// snapshot of the list.
		return m_reservations.toArray(new ReservationData[0]);
	}
	public void setReservationData(ReservationData[] netObjs) {
		// Later changes to the passed array do not reach the list, since its elements are copied
		// into a new LinkedList.
		m_reservations = Collections.synchronizedList(new LinkedList<ReservationData>(Arrays.asList(netObjs)));
	}


	public ReservationWarning growReservationWarning() {
		ReservationWarning newObj = new ReservationWarning(m_netMessage);
		m_reservationWarnings.add(newObj);
		return newObj;
	}
	@XmlElementWrapper(name="ReservationWarnings")
	@XmlElement(name="ReservationWarning")
	public ReservationWarning[] getReservationWarning() {
		return m_reservationWarnings.toArray(new ReservationWarning[0]);
	}
	public void setReservationWarning(ReservationWarning[] netObjs) {
		m_reservationWarnings = Collections.synchronizedList(new LinkedList<ReservationWarning>(Arrays.asList(netObjs)));
	}


	public EndedReservation growEndedReservation() {
		EndedReservation newObj = new EndedReservation(m_netMessage);
		m_endedReservations.add(newObj);
		return newObj;
	}
	@XmlElementWrapper(name="EndedReservations")
	@XmlElement(name="EndedReservation")
	public EndedReservation[] getEndedReservation() {
		return m_endedReservations.toArray(new EndedReservation[0]);
	}
	public void setEndedReservation(EndedReservation[] netObjs) {
		m_endedReservations = Collections.synchronizedList(new LinkedList<EndedReservation>(Arrays.asList(netObjs)));
	}


	@Override
	protected String getMessageType() {
		return ReservationsData.MESSAGE_TYPE;
	}

	@Override
	public void convertFromNetMessage(NetMessage importObj) {
		// Incoming children are appended to what the lists already hold; a zero-length array
		// leaves that list unchanged.
		NetObject[] netReservationData = importObj.getObjects("ReservationData");
		for (int iReservationData = 0; iReservationData < netReservationData.length; ++iReservationData )
		{
			ReservationData newObj = growReservationData();
			newObj.fromNetObject(netReservationData[iReservationData]);
		}
		NetObject[] netReservationWarning = importObj.getObjects("ReservationWarning");
		for (int iReservationWarning = 0; iReservationWarning < netReservationWarning.length; ++iReservationWarning )
		{
			ReservationWarning newObj = growReservationWarning();
			newObj.fromNetObject(netReservationWarning[iReservationWarning]);
		}
		NetObject[] netEndedReservation = importObj.getObjects("EndedReservation");
		for (int iEndedReservation = 0; iEndedReservation < netEndedReservation.length; ++iEndedReservation )
		{
			EndedReservation newObj = growEndedReservation();
			newObj.fromNetObject(netEndedReservation[iEndedReservation]);
		}
	}


	@Override
	public void convertToNetMessage(NetMessage exportObj) {
		// Each child writes into m_netMessage; a ReservationWarning still bound to an imported
		// object rewrites that object rather than adding a new one.
		for (ReservationData obj : m_reservations) {
			obj.toNetObject(m_netMessage);
		}
		for (ReservationWarning obj : m_reservationWarnings) {
			obj.toNetObject(m_netMessage);
		}
		for (EndedReservation obj : m_endedReservations) {
			obj.toNetObject(m_netMessage);
		}
	}


	public ReservationsData clone() {
		// The new instance is made with the no-argument constructor and receives a clone of each
		// child, with list order preserved.
		ReservationsData clone = new ReservationsData();
		for (ReservationData obj : m_reservations) {
			clone.m_reservations.add(obj.clone());
		}
		for (ReservationWarning obj : m_reservationWarnings) {
			clone.m_reservationWarnings.add(obj.clone());
		}
		for (EndedReservation obj : m_endedReservations) {
			clone.m_endedReservations.add(obj.clone());
		}
		return clone;
	}

	
	public String toString() {
		return new ToStringBuilder(this)
		.append("MessageType", getMessageType())
		.append("ReservationData", getReservationData())
		.append("ReservationWarning", getReservationWarning())
		.append("EndedReservation", getEndedReservation())
		.toString();
	}

}
