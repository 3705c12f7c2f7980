/*
 * Moves the six properties of the LockDeviceQueueRequest message between a NetMessage and a JAXB
 * bean. These are the AddToQueue flag plus the user usage, customer usage, reservation, customer
 * package instance and billing code ids. Five of these keys share names and types with LockDevice,
 * but there are no lock-purpose or revoke fields. The two conversion methods use the same six
 * keys, and clone and toString cover the same list, so all four must change together when a
 * property is added.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetSession;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

@XmlRootElement(name="LockDeviceQueueRequest")
public class LockDeviceQueueRequest extends NetMessageProxy<LockDeviceQueueRequest> {
	// Properties
	public static final String MESSAGE_TYPE = "LockDeviceQueueRequest";  // Message type name; used in the factory call
	/**
	 * The only field whose default is true. A request built with either constructor and sent
	 * without calling setAddToQueue carries AddToQueue as true.
	 */
	boolean m_addToQueue = true;
	int m_userUsageID = 0;
	int m_customerUsageID = 0;
	/**
	 * Kept as a single string, never split here, and passed through both conversions and clone
	 * unchanged.
	 */
	String m_reservationIDs = null;
	int m_customerPackageInstanceID = 0;
	int m_userBillingCodeID = 0;

	// Constructors
	public LockDeviceQueueRequest() {
		super();
	}

	/**
	 * Hands the session to the NetMessageProxy constructor; clone uses the no-arg constructor and
	 * so passes none.
	 */
	public LockDeviceQueueRequest(NetSession uplinkSession) {
		super(uplinkSession);
	}

	/**
	 * Delegates with this class's MESSAGE_TYPE and class object, so the result is typed as
	 * LockDeviceQueueRequest.
	 */
	public static LockDeviceQueueRequest factory(NetMessage incomingMessage) {
		return NetMessageProxy.factory(incomingMessage, MESSAGE_TYPE, LockDeviceQueueRequest.class);
	}

	// JAXB annotations and getters/setters for the message properties
	@XmlElement(name="AddToQueue")
	public boolean getAddToQueue() {
		return m_addToQueue;
	}

	public void setAddToQueue(boolean newValue) {
		m_addToQueue = newValue;
	}

	@XmlElement(name="UserUsageID")
	public int getUserUsageID() {
		return m_userUsageID;
	}

	public void setUserUsageID(int newValue) {
		m_userUsageID = newValue;
	}

	@XmlElement(name="CustomerUsageID")
	public int getCustomerUsageID() {
		return m_customerUsageID;
	}

	public void setCustomerUsageID(int newValue) {
		m_customerUsageID = newValue;
	}

	@XmlElement(name="ReservationIDs")
	public String getReservationIDs() {
		return m_reservationIDs;
	}

	public void setReservationIDs(String newValue) {
		m_reservationIDs = newValue;
	}

	@XmlElement(name="CustomerPackageInstanceID")
	public int getCustomerPackageInstanceID() {
		return m_customerPackageInstanceID;
	}

	public void setCustomerPackageInstanceID(int newValue) {
		m_customerPackageInstanceID = newValue;
	}

	@XmlElement(name="UserBillingCodeID")
	public int getUserBillingCodeID() {
		return m_userBillingCodeID;
	}

	public void setUserBillingCodeID(int newValue) {
		m_userBillingCodeID = newValue;
	}

	// Overrides from the NetMessageProxy parent class
	@Override
	protected String getMessageType() {
		return MESSAGE_TYPE;
	}

	@Override
	public void convertFromNetMessage(NetMessage importObj) {
		// Assigns every field, including m_addToQueue, so its true default does not survive
		// reading a message. The flag then depends only on what getBool returns for AddToQueue.
		m_addToQueue = importObj.getBool("AddToQueue");
		m_userUsageID = importObj.getInt("UserUsageID");
		m_customerUsageID = importObj.getInt("CustomerUsageID");
		m_reservationIDs = importObj.getString("ReservationIDs");
		m_customerPackageInstanceID = importObj.getInt("CustomerPackageInstanceID");
		m_userBillingCodeID = importObj.getInt("UserBillingCodeID");
	}

	@Override
	public void convertToNetMessage(NetMessage exportObj) {
		// Writes exactly the six keys convertFromNetMessage reads, so a write followed by a read
		// restores every field.
		exportObj.putBool("AddToQueue", m_addToQueue);
		exportObj.putInt("UserUsageID", m_userUsageID);
		exportObj.putInt("CustomerUsageID", m_customerUsageID);
		exportObj.putString("ReservationIDs", m_reservationIDs);
		exportObj.putInt("CustomerPackageInstanceID", m_customerPackageInstanceID);
		exportObj.putInt("UserBillingCodeID", m_userBillingCodeID);
	}

	@Override
	public LockDeviceQueueRequest clone() {
		// The copy starts with AddToQueue true from its initializer, and the following setter
		// overwrites it with this object's value. It has no uplink session.
		LockDeviceQueueRequest clone = new LockDeviceQueueRequest();
		clone.setAddToQueue(getAddToQueue());
		clone.setUserUsageID(getUserUsageID());
		clone.setCustomerUsageID(getCustomerUsageID());
		clone.setReservationIDs(getReservationIDs());
		clone.setCustomerPackageInstanceID(getCustomerPackageInstanceID());
		clone.setUserBillingCodeID(getUserBillingCodeID());
		return clone;
	}

	@Override
	public String toString() {
		// Prints the message type, then each field under its wire key name; a null reservation
		// string shows as ToStringBuilder's null text.
		return new ToStringBuilder(this)
			.append("MessageType", getMessageType())
			.append("AddToQueue", m_addToQueue)
			.append("UserUsageID", m_userUsageID)
			.append("CustomerUsageID", m_customerUsageID)
			.append("ReservationIDs", m_reservationIDs)
			.append("CustomerPackageInstanceID", m_customerPackageInstanceID)
			.append("UserBillingCodeID", m_userBillingCodeID)
			.toString();
	}
}
