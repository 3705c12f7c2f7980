/*
 * Holds one reservation warning as a child object of a network message: reserving user ID, server
 * path, time estimate and an integer named MCD. It is bound to a NetObject either when built with
 * a parent message or when read by fromNetObject. toNetObject writes the four values into that
 * bound object once, then falls back to growing a fresh ReservationWarning object in the parent
 * message.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetObject;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

@XmlRootElement(name="ReservationWarning")
public class ReservationWarning {

	/**
	 * Null when no parent message was given, or after toNetObject has used it.
	 */
	NetObject m_netObject = null;
	int m_reservingUserId = 0;
	String m_serverPath = "";
	int m_timeEstimate = 0;
	int m_mcd = 0;

	public ReservationWarning()
	{
	}


	public ReservationWarning(NetMessage parentMessage)
	{
		if (parentMessage != null) {
			m_netObject = parentMessage.growNetObjects("ReservationWarning");
		}
	}

	public NetObject getNetObject() {
		return m_netObject;
	}


	@XmlElement(name="ReservingUserID")
	public int getReservingUserID() {
		return m_reservingUserId;
	}
	public void setReservingUserID(int newValue) {
		m_reservingUserId = newValue;
	}


	@XmlElement(name="ServerPath")
	public String getServerPath() {
		return m_serverPath;
	}
	public void setServerPath(String newValue) {
		m_serverPath = newValue;
	}


	@XmlElement(name="TimeEstimate")
	public int getTimeEstimate() {
		return m_timeEstimate;
	}
	public void setTimeEstimate(int newValue) {
		m_timeEstimate = newValue;
	}


	@XmlElement(name="MCD")
	public int getMCD() {
		return m_mcd;
	}
	public void setMCD(int newValue) {
		m_mcd = newValue;
	}


	/**
	 * Copies only the four values; the bound NetObject of this warning stays as it was.
	 */
	public void fromReservationWarning(ReservationWarning srcObject) {
		this.m_reservingUserId = srcObject.m_reservingUserId;
		this.m_serverPath = srcObject.m_serverPath;
		this.m_timeEstimate = srcObject.m_timeEstimate;
		this.m_mcd = srcObject.m_mcd;
	}


	public void fromNetObject(NetObject importObj) {
		m_netObject = importObj;
		m_reservingUserId = importObj.getInt("ReservingUserID");
		m_serverPath = importObj.getString("ServerPath");
		m_timeEstimate = importObj.getInt("TimeEstimate");
		m_mcd = importObj.getInt("MCD");
	}


	/**
	 * Clearing m_netObject after first use means a second export of the same warning adds a new
	 * child object instead of rewriting the first.
	 */
	public void toNetObject(NetMessage parentMessage) {
		NetObject exportObj;
		if ( m_netObject != null ) {
			exportObj = m_netObject;
			m_netObject = null;
		}
		else {
			exportObj = parentMessage.growNetObjects("ReservationWarning");
		}
		exportObj.putInt("ReservingUserID", m_reservingUserId);
		exportObj.putString("ServerPath", m_serverPath);
		exportObj.putInt("TimeEstimate", m_timeEstimate);
		exportObj.putInt("MCD", m_mcd);
	}


	/**
	 * The copy has no bound NetObject, so its first export grows a new child in whatever message
	 * is passed.
	 */
	public ReservationWarning clone() {
		ReservationWarning clone = new ReservationWarning();
		clone.setReservingUserID(getReservingUserID());
		clone.setServerPath(getServerPath());
		clone.setTimeEstimate(getTimeEstimate());
		clone.setMCD(getMCD());
		return clone;
	}

	
	public String toString() {
		return new ToStringBuilder(this)
		.append("ReservingUserID", m_reservingUserId)
		.append("ServerPath", m_serverPath)
		.append("TimeEstimate", m_timeEstimate)
		.append("MCD", m_mcd)
		.toString();
	}

}
