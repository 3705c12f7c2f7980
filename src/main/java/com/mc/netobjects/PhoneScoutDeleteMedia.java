/*
 * Carries a request made of a device ID, a graph name, a graph media type ID and a file path. It
 * converts these four fields to and from a NetMessage and exposes them to JAXB as XML elements.
 * factory turns an incoming message into this type, convertFromNetMessage fills the fields, and
 * convertToNetMessage writes them back under the same keys.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetSession;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

@XmlRootElement(name="PhoneScoutDeleteMedia")
public class PhoneScoutDeleteMedia extends NetMessageProxy<PhoneScoutDeleteMedia> {
	public final static String MESSAGE_TYPE = "PhoneScoutDeleteMedia";
	
	int m_deviceID = 0;
	/**
	 * The three strings start as null and stay null unless they are set or imported.
	 */
	String m_graphName = null;
	String m_graphMediaTypeID = null;
	String m_filePath = null;
	
	public PhoneScoutDeleteMedia() {
	}

	public PhoneScoutDeleteMedia(NetSession session) {
		super(session);
	}
	
	/**
	 * Delegates to the generic NetMessageProxy.factory, passing this type's MESSAGE_TYPE and class
	 * object.
	 */
	public static PhoneScoutDeleteMedia factory(NetMessage incomingMessage) {
		return NetMessageProxy.factory(incomingMessage, MESSAGE_TYPE, PhoneScoutDeleteMedia.class);
	}

	@XmlElement(name="DeviceID")
	public int getDeviceID() {
		return m_deviceID;
	}
	
	public void setDeviceID(int newValue) {
		m_deviceID = newValue;
	}
	
	@XmlElement(name="GraphName")
	public String getGraphName() {
		return m_graphName;
	}
	
	public void setGraphName(String newValue) {
		m_graphName = newValue;
	}
	
	@XmlElement(name="GraphMediaTypeID")
	public String getGraphMediaTypeID() {
		return m_graphMediaTypeID;
	}
	
	public void setGraphMediaTypeID(String newValue) {
		m_graphMediaTypeID = newValue;
	}
	
	@XmlElement(name="FilePath")
	public String getFilePath() {
		return m_filePath;
	}
	
	public void setFilePath(String newValue) {
		m_filePath = newValue;
	}
	
	@Override
	protected String getMessageType() {
		return MESSAGE_TYPE;
	}

	@Override
	public void convertFromNetMessage(NetMessage importObj) {
		// The key strings here must match those in convertToNetMessage, or a round trip loses the
		// value.
		m_deviceID = importObj.getInt("DeviceID");
		m_graphName = importObj.getString("GraphName");
		m_graphMediaTypeID = importObj.getString("GraphMediaTypeID");
		m_filePath = importObj.getString("FilePath");
	}

	@Override
	public void convertToNetMessage(NetMessage exportObj) {
		exportObj.putInt("DeviceID", m_deviceID);
		exportObj.putString("GraphName", m_graphName);
		exportObj.putString("GraphMediaTypeID", m_graphMediaTypeID);
		exportObj.putString("FilePath", m_filePath);
	}
	
	@Override
	public PhoneScoutDeleteMedia clone() {
		// Built with the no-arg constructor, so no session is passed. Strings are immutable, so
		// copying the references gives an independent copy.
		PhoneScoutDeleteMedia clone = new PhoneScoutDeleteMedia();
		clone.setDeviceID(getDeviceID());
		clone.setGraphName(getGraphName());
		clone.setGraphMediaTypeID(getGraphMediaTypeID());
		clone.setFilePath(getFilePath());
		return clone;
	}
	
	public String toString() {
		return new ToStringBuilder(this)
			.append("MessageType", getMessageType())
			.append("DeviceID", m_deviceID)
			.append("GraphName", m_graphName)
			.append("GraphMediaTypeID", m_graphMediaTypeID)
			.append("FilePath", m_filePath)
			.toString();
	}
}
