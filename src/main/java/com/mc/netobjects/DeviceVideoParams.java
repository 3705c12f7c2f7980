package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetObject;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Mirrors one "DeviceVideoParams" child NetObject of a NetMessage, and is also bound to XML
 * through the annotated getters. The key strings in fromNetObject and toNetObject must match each
 * other and the NetObject's own keys.
 */
@XmlRootElement(name = "DeviceVideoParams")
public class DeviceVideoParams {
	//
	// The underlying object for this message.
	//
	NetObject m_netObject = null;

	// This variable holds the data for the ColorDepth member
	int m_colorDepth = 0;

	// This variable holds the data for the CompressionType member
	String m_compressionType = null;

	// This variable holds the data for the CompressionQuality member
	int m_compressionQuality = 0;

	// This variable holds the data for the Zoom member
	int m_zoom = 0;

	// This variable holds the data for the FastBlurryImage member
	boolean m_fastBlurryImage = false;

	//
	// Constructor. Used when contructing by an external class
	//
	public DeviceVideoParams() {
	}

	//
	// Constructor. Used when constructing by a parent NetObject
	//
	public DeviceVideoParams(NetMessage parentMessage) {
		//
		// Make the new object, and link it in, if there is a parent.
		//
		if (parentMessage != null)
			m_netObject = parentMessage.growNetObjects("DeviceVideoParams");
	}

	//
	// Get the underlying NetObject for this object.
	//
	public NetObject getNetObject() {
		// Returns null when built with the default constructor or a null parent. It is null again
		// after toNetObject has used the held object.
		return m_netObject;
	}

	/**
	 * The XML element name comes from the annotation, not the getter name, so renaming the getter
	 * leaves the XML unchanged.
	 */
	@XmlElement(name = "ColorDepth")
	public int getColorDepth() {
		return m_colorDepth;
	}

	public void setColorDepth(int newValue) {
		m_colorDepth = newValue;
	}

	@XmlElement(name = "CompressionType")
	public String getCompressionType() {
		return m_compressionType;
	}

	public void setCompressionType(String newValue) {
		m_compressionType = newValue;
	}

	@XmlElement(name = "CompressionQuality")
	public int getCompressionQuality() {
		return m_compressionQuality;
	}

	public void setCompressionQuality(int newValue) {
		m_compressionQuality = newValue;
	}

	@XmlElement(name = "Zoom")
	public int getZoom() {
		return m_zoom;
	}

	public void setZoom(int newValue) {
		m_zoom = newValue;
	}

	@XmlElement(name = "FastBlurryImage")
	public boolean getFastBlurryImage() {
		return m_fastBlurryImage;
	}

	public void setFastBlurryImage(boolean newValue) {
		m_fastBlurryImage = newValue;
	}

	//
	// Fills in the values based on the values in the provided object.
	//
	public void fromDeviceVideoParams(DeviceVideoParams srcObject) {
		// Copies values only and leaves m_netObject as it was. A later toNetObject still writes
		// into this object's own NetObject, not the source's.
		m_colorDepth = srcObject.m_colorDepth;
		m_compressionType = srcObject.m_compressionType;
		m_compressionQuality = srcObject.m_compressionQuality;
		m_zoom = srcObject.m_zoom;
		m_fastBlurryImage = srcObject.m_fastBlurryImage;
	}

	//
	// This method is used to populate this object based on the supplied
	// NetObject.
	//
	public void fromNetObject(NetObject importObj) {
		// Held so that the next toNetObject writes back into this same object instead of growing a
		// new child.
		m_netObject = importObj;

		// Extract the ColorDepth from the NetObject
		m_colorDepth = importObj.getInt("ColorDepth");

		// Extract the CompressionType from the NetObject
		m_compressionType = importObj.getString("CompressionType");

		// Extract the CompressionQuality from the NetObject
		m_compressionQuality = importObj.getInt("CompressionQuality");

		// Extract the Zoom from the NetObject
		m_zoom = importObj.getInt("Zoom");

		// Extract the FastBlurryImage from the NetObject
		m_fastBlurryImage = importObj.getBool("FastBlurryImage");
	}

	//
	// Used to export this object to a new NetObject, or one if it already
	// exists.
	//
	public void toNetObject(NetMessage parentMessage) {
		// parentMessage is only read when no NetObject is held, so it must be non-null in that
		// case or the grow call fails.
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
			// Only the first export after fromNetObject, or after the parent constructor, reuses
			// that object. Each later call appends another "DeviceVideoParams" child to
			// parentMessage.
			m_netObject = null;
		} else {
			//
			// Make the new object, and link it in.
			//
			exportObj = parentMessage.growNetObjects("DeviceVideoParams");
		}

		// Assign back the ColorDepth member.
		exportObj.putInt("ColorDepth", m_colorDepth);

		// Assign back the CompressionType member.
		exportObj.putString("CompressionType", m_compressionType);

		// Assign back the CompressionQuality member.
		exportObj.putInt("CompressionQuality", m_compressionQuality);

		// Assign back the Zoom member.
		exportObj.putInt("Zoom", m_zoom);

		// Assign back the FastBlurryImage member.
		exportObj.putBool("FastBlurryImage", m_fastBlurryImage);
	}

	/**
	 * Return a copy of the object
	 */
	@Override
	public DeviceVideoParams clone() {
		// The copy holds no NetObject, so exporting it always grows a new child.
		DeviceVideoParams clone = new DeviceVideoParams();

		// Clone the ColorDepth member.
		clone.setColorDepth(this.getColorDepth());

		// Clone the CompressionType member.
		clone.setCompressionType(this.getCompressionType());

		// Clone the CompressionQuality member.
		clone.setCompressionQuality(this.getCompressionQuality());

		// Clone the Zoom member.
		clone.setZoom(this.getZoom());

		// Clone the FastBlurryImage member.
		clone.setFastBlurryImage(this.getFastBlurryImage());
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
		// The NetObject link is left out; only the five values are shown.
		return new ToStringBuilder(this).append("ColorDepth", m_colorDepth)
				.append("CompressionType", m_compressionType)
				.append("CompressionQuality", m_compressionQuality)
				.append("Zoom", m_zoom)
				.append("FastBlurryImage", m_fastBlurryImage).toString();
	}
}
