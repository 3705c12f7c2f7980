/*
 * Holds one screen region, given by min and max X and Y, plus an optional image byte array, as a
 * child entry of a configuration message. It can be filled from a NetObject or from another
 * instance, and it writes itself back under the key PhoneScoutScreenIgnore. m_netObject links it
 * to the net object it came from or was grown for, and toNetObject consumes that link.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetObject;

import java.util.Arrays;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

@XmlRootElement(name="PhoneScoutScreenIgnore")
public class PhoneScoutScreenIgnore {
	/**
	 * Set by the message constructor or by fromNetObject; null when built with the no-arg
	 * constructor or after an export.
	 */
	NetObject m_netObject = null;
	int m_minX = 0;
	int m_minY = 0;
	int m_maxX = 0;
	int m_maxY = 0;
	byte[] m_imageBytes = null;
	
	public PhoneScoutScreenIgnore() {
	}
	
	public PhoneScoutScreenIgnore(NetMessage parentMessage) {
	    // With a null parent no net object is grown, so a later toNetObject must grow one from its
	    // own argument.
	    if (parentMessage != null) m_netObject = parentMessage.growNetObjects("PhoneScoutScreenIgnore");
	}
	
	public NetObject getNetObject() {
	    return m_netObject;
	}

	@XmlElement(name="MinX")
	public int getMinX() {
		return m_minX;
	}
	
	public void setMinX(int newValue) {
		m_minX = newValue;
	}
	
	@XmlElement(name="MinY")
	public int getMinY() {
		return m_minY;
	}
	
	public void setMinY(int newValue) {
		m_minY = newValue;
	}
	
	@XmlElement(name="MaxX")
	public int getMaxX() {
		return m_maxX;
	}
	
	public void setMaxX(int newValue) {
		m_maxX = newValue;
	}
	
	@XmlElement(name="MaxY")
	public int getMaxY() {
		return m_maxY;
	}
	
	public void setMaxY(int newValue) {
		m_maxY = newValue;
	}
	
	@XmlElement(name="ImageBytes")
	public byte[] getImageBytes() {
		return m_imageBytes;
	}
	
	public void setImageBytes(byte[] newValue) {
		m_imageBytes = newValue;
	}
	
	public void fromPhoneScoutScreenIgnore(PhoneScoutScreenIgnore srcObject) {
		m_minX = srcObject.m_minX;
		m_minY = srcObject.m_minY;
		m_maxX = srcObject.m_maxX;
		m_maxY = srcObject.m_maxY;
		// The byte array reference is shared rather than copied, so changes to one instance's
		// bytes show in the other. clone copies the bytes instead.
		m_imageBytes = srcObject.m_imageBytes;
	}

	public void fromNetObject(NetObject importObj) {
	    // Keeps the source object, so the next toNetObject writes back into it instead of growing
	    // a new entry.
	    m_netObject = importObj;
		m_minX = importObj.getInt("MinX");
		m_minY = importObj.getInt("MinY");
		m_maxX = importObj.getInt("MaxX");
		m_maxY = importObj.getInt("MaxY");
		m_imageBytes = importObj.getBytes("ImageBytes");
	}

	public void toNetObject(NetMessage parentMessage) {
	    // An already attached net object is used once; afterwards a new one is grown
	    NetObject exportObj;
	    if (m_netObject != null) {
	        exportObj = m_netObject;
	        m_netObject = null;
	    } else {
	        // For example, an instance built with a parent writes its first export into the object
	        // grown at construction. A second export grows a further entry, so the parent then
	        // holds two.
	        exportObj = parentMessage.growNetObjects("PhoneScoutScreenIgnore");
	    }
		exportObj.putInt("MinX", m_minX);
		exportObj.putInt("MinY", m_minY);
		exportObj.putInt("MaxX", m_maxX);
		exportObj.putInt("MaxY", m_maxY);
		exportObj.putBytes("ImageBytes", m_imageBytes);
	}

	@Override
	public PhoneScoutScreenIgnore clone() {
		// The net object link is not copied, so the clone's first export grows a new entry.
		PhoneScoutScreenIgnore clone = new PhoneScoutScreenIgnore();
		clone.setMinX(getMinX());
		clone.setMinY(getMinY());
		clone.setMaxX(getMaxX());
		clone.setMaxY(getMaxY());
		if (m_imageBytes != null) {
			clone.setImageBytes(Arrays.copyOf(m_imageBytes, m_imageBytes.length));
		}
		return clone;
	}
	
	public String toString() {
		// Image bytes are summarised by their length, such as byte[512], rather than printed.
		return new ToStringBuilder(this)
			.append("MinX", m_minX)
			.append("MinY", m_minY)
			.append("MaxX", m_maxX)
			.append("MaxY", m_maxY)
			.append("ImageBytes", (m_imageBytes == null) ? "null" : "byte[" + m_imageBytes.length + "]")
			.toString();
	}
}
