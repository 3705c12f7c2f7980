/*
 * Represents a request that describes a device by name, model, manufacturer, platform and screen
 * width and height, and converts it between a NetMessage, JAXB XML and plain Java objects. The two
 * conversion methods use the same six keys in the same order. clone copies all six values into a
 * new instance.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetSession;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

@XmlRootElement(name = "FindSimilarDeviceRequest")
public class FindSimilarDeviceRequest extends NetMessageProxy<FindSimilarDeviceRequest> {
	public static final String MESSAGE_TYPE = "FindSimilarDeviceRequest";

	String m_name = null;
	String m_model = null;
	String m_manufacturer = null;
	String m_platform = null;
	/**
	 * Both screen sizes start at -1, and those values are sent as they are unless a setter or an
	 * import replaces them. The four strings start as null.
	 */
	int m_lcdWidth = -1;
	int m_lcdHeight = -1;

	public FindSimilarDeviceRequest() {
		super();
	}

	public FindSimilarDeviceRequest(NetSession session) {
		super(session);
	}
	
	public static FindSimilarDeviceRequest factory(NetMessage incomingMessage) {
		return factory(incomingMessage, MESSAGE_TYPE, FindSimilarDeviceRequest.class);
	}

	@XmlElement(name="Name")
	public String getName() {
		return m_name;
	}
	
	public void setName(String newValue) {
		m_name = newValue;
	}
	
	@XmlElement(name="Model")
	public String getModel() {
		return m_model;
	}
	
	public void setModel(String newValue) {
		m_model = newValue;
	}
	
	@XmlElement(name="Manufacturer")
	public String getManufacturer() {
		return m_manufacturer;
	}

	public void setManufacturer(String newValue) {
		m_manufacturer = newValue;
	}
	
	@XmlElement(name="Platform")
	public String getPlatform() {
		return m_platform;
	}
	
	public void setPlatform(String newValue) {
		m_platform = newValue;
	}
	
	@XmlElement(name="LCDWidth")
	public int getLCDWidth() {
		return m_lcdWidth;
	}
	
	public void setLCDWidth(int newValue) {
		m_lcdWidth = newValue;
	}
	
	@XmlElement(name="LCDHeight")
	public int getLCDHeight() {
		return m_lcdHeight;
	}
	
	public void setLCDHeight(int newValue) {
		m_lcdHeight = newValue;
	}
	
	@Override
	protected String getMessageType() {
		return MESSAGE_TYPE;
	}

	@Override
	public void convertFromNetMessage(NetMessage importObj) {
		// Each key matches the one convertToNetMessage writes, so a round trip keeps all six
		// values.
		m_name = importObj.getString("Name");
		m_model = importObj.getString("Model");
		m_manufacturer = importObj.getString("Manufacturer");
		m_platform = importObj.getString("Platform");
		m_lcdWidth = importObj.getInt("LCDWidth");
		m_lcdHeight = importObj.getInt("LCDHeight");
	}

	@Override
	public void convertToNetMessage(NetMessage exportObj) {
		// The four string fields are written even when they are null. The two integer fields are
		// written last.
		exportObj.putString("Name", m_name);
		exportObj.putString("Model", m_model);
		exportObj.putString("Manufacturer", m_manufacturer);
		exportObj.putString("Platform", m_platform);
		exportObj.putInt("LCDWidth", m_lcdWidth);
		exportObj.putInt("LCDHeight", m_lcdHeight);
	}

	@Override
	public FindSimilarDeviceRequest clone() {
		// Strings are immutable and the sizes are primitives, so copying them with the setters
		// fully separates the clone.
		FindSimilarDeviceRequest clone = new FindSimilarDeviceRequest();
		clone.setName(this.getName());
		clone.setModel(this.getModel());
		clone.setManufacturer(this.getManufacturer());
		clone.setPlatform(this.getPlatform());
		clone.setLCDWidth(this.getLCDWidth());
		clone.setLCDHeight(this.getLCDHeight());
		return clone;
	}
	
	@Override
	public String toString() {
		// ToStringBuilder's default style prints a null string field as <null>.
		return new ToStringBuilder(this)
				.append("MessageType", this.getMessageType())
				.append("Name", m_name)
				.append("Model", m_model)
				.append("Manufacturer", m_manufacturer)
				.append("Platform", m_platform)
				.append("LCDWidth", m_lcdWidth)
				.append("LCDHeight", m_lcdHeight)
				.toString();
	}

}
