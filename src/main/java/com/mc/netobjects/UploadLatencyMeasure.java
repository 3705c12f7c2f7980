/*
 * Carries one latency report as a NetMessageProxy message of type "UploadLatencyMeasure": a start
 * time, three identifiers and three int measurements. factory hands an incoming message to
 * NetMessageProxy.factory together with this type and class. convertFromNetMessage and
 * convertToNetMessage then move the seven fields to and from the message. They use keys that match
 * the XmlElement names, so the wire form and the XML form share one vocabulary.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetSession;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

@XmlRootElement(name = "UploadLatencyMeasure")
public class UploadLatencyMeasure extends NetMessageProxy<UploadLatencyMeasure> {

	public static final String MESSAGE_TYPE = "UploadLatencyMeasure";
	/**
	 * Exposed as StartTime, both as the XML element and as the message key. It is the only long
	 * field, and it travels through getLong and putLong.
	 */
	long m_measureTime;
	int m_customerID;
	int m_muserID;
	int m_deviceID;
	int m_medianPingTime;
	/**
	 * Exposed as MedianResponseKeyPress in XML and on the wire, a name different from the field's.
	 */
	int m_medianRespForKeyPress;
	int m_bandWidth;

	/**
	 * Sets every field to zero. clone() relies on this constructor, so it builds the copy without
	 * passing a session.
	 */
	public UploadLatencyMeasure() {
		m_measureTime = 0;
		m_customerID = 0;
		m_muserID = 0;
		m_deviceID = 0;
		m_medianPingTime = 0;
		m_medianRespForKeyPress = 0;
		m_bandWidth = 0;
	}

	/**
	 * Passes the session to NetMessageProxy and leaves the fields at Java's default of zero, the
	 * same values the no-argument constructor assigns.
	 */
	public UploadLatencyMeasure(NetSession session) {
		super(session);
	}

	public static UploadLatencyMeasure factory(NetMessage incomingMessage) {
		return NetMessageProxy.factory(incomingMessage, MESSAGE_TYPE, UploadLatencyMeasure.class);
	}

	@XmlElement(name = "StartTime")
	public long getStartTime() {
		return m_measureTime;
	}

	public void setStartTime(long newValue) {
		m_measureTime = newValue;
	}

	@XmlElement(name = "CustomerID")
	public int getCustomerID() {
		return m_customerID;
	}

	public void setCustomerID(int newValue) {
		m_customerID = newValue;
	}

	@XmlElement(name = "MuserID")
	public int getMuserID() {
		return m_muserID;
	}

	public void setMuserID(int newValue) {
		m_muserID = newValue;
	}

	@XmlElement(name = "DeviceID")
	public int getDeviceID() {
		return m_deviceID;
	}

	public void setDeviceID(int newValue) {
		m_deviceID = newValue;
	}

	@XmlElement(name = "MedianPingTime")
	public int getMedianPingTime() {
		return m_medianPingTime;
	}

	public void setMedianPingTime(int newValue) {
		m_medianPingTime = newValue;
	}

	@XmlElement(name = "MedianResponseKeyPress")
	public int getMedianResponseKeyPress() {
		return m_medianRespForKeyPress;
	}

	public void setMedianResponseKeyPress(int newValue) {
		m_medianRespForKeyPress = newValue;
	}

	@XmlElement(name = "BandWidth")
	public int getBandWidth() {
		return m_bandWidth;
	}

	public void setBandWidth(int newValue) {
		m_bandWidth = newValue;
	}

	/**
	 * Supplies the type string that toString prints first and that factory passes along as
	 * MESSAGE_TYPE.
	 */
	@Override
	protected String getMessageType() {
		return MESSAGE_TYPE;
	}

	/**
	 * Uses exactly the keys that convertToNetMessage writes. Renaming a key in one of the two
	 * methods without the other breaks the round trip for that field.
	 */
	@Override
	public void convertFromNetMessage(NetMessage importObj) {
		m_measureTime = importObj.getLong("StartTime");
		m_customerID = importObj.getInt("CustomerID");
		m_muserID = importObj.getInt("MuserID");
		m_deviceID = importObj.getInt("DeviceID");
		m_medianPingTime = importObj.getInt("MedianPingTime");
		m_medianRespForKeyPress = importObj.getInt("MedianResponseKeyPress");
		m_bandWidth = importObj.getInt("BandWidth");
	}

	@Override
	public void convertToNetMessage(NetMessage exportObj) {
		exportObj.putLong("StartTime", m_measureTime);
		exportObj.putInt("CustomerID", m_customerID);
		exportObj.putInt("MuserID", m_muserID);
		exportObj.putInt("DeviceID", m_deviceID);
		exportObj.putInt("MedianPingTime", m_medianPingTime);
		exportObj.putInt("MedianResponseKeyPress", m_medianRespForKeyPress);
		exportObj.putInt("BandWidth", m_bandWidth);
	}

	/**
	 * Copies all seven values into an instance made by the no-argument constructor. The session
	 * given to the other constructor is not carried over.
	 */
	@Override
	public UploadLatencyMeasure clone() {
		UploadLatencyMeasure clone = new UploadLatencyMeasure();

		clone.setStartTime(this.getStartTime());
		clone.setCustomerID(this.getCustomerID());
		clone.setMuserID(this.getMuserID());
		clone.setDeviceID(this.getDeviceID());
		clone.setMedianPingTime(this.getMedianPingTime());
		clone.setMedianResponseKeyPress(this.getMedianResponseKeyPress());
		clone.setBandWidth(this.getBandWidth());

		return clone;
	}

	@Override
	public String toString() {
		return new ToStringBuilder(this).append("MessageType", getMessageType()).append("StartTime", m_measureTime)
				.append("CustomerID", m_customerID).append("MuserID", m_muserID).append("DeviceID", m_deviceID)
				.append("MedianPingTime", m_medianPingTime).append("MedianResponseKeyPress", m_medianRespForKeyPress)
				.append("BandWidth", m_bandWidth).toString();
	}

}
