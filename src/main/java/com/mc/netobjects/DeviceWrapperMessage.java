package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetObject;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Mirrors one "DeviceWrapperMessage" child NetObject of a NetMessage, despite the name, and is
 * also bound to XML. The key strings in fromNetObject and toNetObject must match each other.
 */
@XmlRootElement(name = "DeviceWrapperMessage")
public class DeviceWrapperMessage {
	//
	// The underlying object for this message.
	//
	NetObject m_netObject = null;

	// This variable holds the data for the Name member
	String m_name = "";

	// This variable holds the data for the Carrier member
	String m_carrier = "";

	// This variable holds the data for the ID member
	int m_id = 0;

	//
	// Constructor. Used when contructing by an external class
	//
	public DeviceWrapperMessage() {
	}

	//
	// Constructor. Used when constructing by a parent NetObject
	//
	public DeviceWrapperMessage(NetMessage parentMessage) {
		//
		// Make the new object, and link it in, if there is a parent.
		//
		if (parentMessage != null)
			m_netObject = parentMessage.growNetObjects("DeviceWrapperMessage");
	}

	//
	// Get the underlying NetObject for this object.
	//
	public NetObject getNetObject() {
		return m_netObject;
	}

	/**
	 * Name and Carrier start as "" rather than null, so a default-built object exports empty
	 * strings.
	 */
	@XmlElement(name = "Name")
	public String getName() {
		return m_name;
	}

	public void setName(String newValue) {
		m_name = newValue;
	}

	@XmlElement(name = "Carrier")
	public String getCarrier() {
		return m_carrier;
	}

	public void setCarrier(String newValue) {
		m_carrier = newValue;
	}

	@XmlElement(name = "ID")
	public int getID() {
		return m_id;
	}

	public void setID(int newValue) {
		m_id = newValue;
	}

	//
	// Fills in the values based on the values in the provided object.
	//
	public void fromDeviceWrapperMessage(DeviceWrapperMessage srcObject) {
		// Copies values only; m_netObject is left as it was.
		m_name = srcObject.m_name;
		m_carrier = srcObject.m_carrier;
		m_id = srcObject.m_id;
	}

	//
	// This method is used to populate this object based on the supplied
	// NetObject.
	//
	public void fromNetObject(NetObject importObj) {
		// Held so that the next toNetObject writes back into this same object.
		m_netObject = importObj;

		// Extract the Name from the NetObject
		m_name = importObj.getString("Name");

		// Extract the Carrier from the NetObject
		m_carrier = importObj.getString("Carrier");

		// Extract the ID from the NetObject
		m_id = importObj.getInt("ID");
	}

	//
	// Used to export this object to a new NetObject, or one if it already
	// exists.
	//
	public void toNetObject(NetMessage parentMessage) {
		// parentMessage must be non-null when no NetObject is held, since only then is it used to
		// grow a child.
		NetObject exportObj;

		//
		// If the object already exists, convert it. Otherwise create a new one
		//
		if (m_netObject != null) {
			//
			// Grab the existing NetObject, and set the NetObject member to
			// null. That way, if this gets called again, it won't reuse
			// the same NetObject.
			//
			exportObj = m_netObject;
			// Only the first export reuses the held object. Each later call appends another
			// "DeviceWrapperMessage" child to parentMessage.
			m_netObject = null;
		} else {
			//
			// Make the new object, and link it in.
			//
			exportObj = parentMessage.growNetObjects("DeviceWrapperMessage");
		}

		// Assign back the Name member.
		exportObj.putString("Name", m_name);

		// Assign back the Carrier member.
		exportObj.putString("Carrier", m_carrier);

		// Assign back the ID member.
		exportObj.putInt("ID", m_id);
	}

	/**
	 * Return a copy of the object
	 */
	@Override
	public DeviceWrapperMessage clone() {
		// The copy holds no NetObject, so exporting it always grows a new child.
		DeviceWrapperMessage clone = new DeviceWrapperMessage();

		// Clone the Name member.
		clone.setName(this.getName());

		// Clone the Carrier member.
		clone.setCarrier(this.getCarrier());

		// Clone the ID member.
		clone.setID(this.getID());
		return clone;
	}

	/**
	 * Creates a string representation of this object based on the default
	 * toString style.
	 * 
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		return new ToStringBuilder(this).append("Name", m_name)
				.append("Carrier", m_carrier).append("ID", m_id).toString();
	}
}
