/*
 * Holds a data start offset and two byte arrays for one CaptureData child object of a message, and
 * can bind to that child NetObject. Binding happens either in the constructor, which grows a new
 * child on the parent, or in fromNetObject. toNetObject writes into the bound child once and then
 * unbinds, so a later call grows a new child on the given parent.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetObject;

import java.util.Arrays;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

@XmlRootElement (name="CaptureData")
public class CaptureData {

	NetObject m_netObject = null;
	int m_dataStart = 0;
	byte m_timeOffset[] = null;
	byte m_dataBuffer[] = null;

	public CaptureData() {
	}
 
	public CaptureData(NetMessage parentMessage) {
		if (parentMessage != null) {
			m_netObject = parentMessage.growNetObjects("CaptureData");
		}
	}

	public NetObject getNetObject() {
		return m_netObject;
	}

	@XmlElement(name="DataStart")
	public int getDataStart() {
		return m_dataStart;
	}

	public void setDataStart(int newValue) {
		m_dataStart = newValue;
	}

	@XmlElement(name="TimeOffset")
	public byte[] getTimeOffset() {
		return m_timeOffset;
	}

	public void setTimeOffset(byte newValue[]) {
		m_timeOffset = newValue;
	}

	@XmlElement(name="DataBuffer")
	public byte[] getDataBuffer() {
		return m_dataBuffer;
	}

	public void setDataBuffer(byte newValue[]) {
		m_dataBuffer = newValue;
	}

	// Copies the array references rather than the contents, so both objects share the same byte
	// arrays; the bound NetObject is not copied.
	public void fromCaptureData(CaptureData srcObject) {
		m_dataStart = srcObject.m_dataStart;
		m_timeOffset = srcObject.m_timeOffset;
		m_dataBuffer = srcObject.m_dataBuffer;
	}
	
	public void fromNetObject(NetObject importObj) {
		m_netObject = importObj;

		m_dataStart = importObj.getInt("DataStart");
		m_timeOffset = importObj.getBytes("TimeOffset");
		m_dataBuffer = importObj.getBytes("DataBuffer");
	}

	public void toNetObject(NetMessage parentMessage) {
		NetObject exportObj;
		if (m_netObject != null) {
			exportObj = m_netObject;
			m_netObject = null;
		} else {
			exportObj = parentMessage.growNetObjects("CaptureData");
		}

		exportObj.putInt("DataStart", m_dataStart);
		exportObj.putBytes("TimeOffset", m_timeOffset);
		exportObj.putBytes("DataBuffer", m_dataBuffer);
	}

	@Override
	public CaptureData clone() {
		CaptureData clone = new CaptureData();
		clone.setDataStart(getDataStart());

		if (m_timeOffset != null) {
			clone.setTimeOffset(Arrays.copyOf(m_timeOffset, m_timeOffset.length));
		}
		if (m_dataBuffer != null) {
			clone.setDataBuffer(Arrays.copyOf(m_dataBuffer, m_dataBuffer.length));
		}
		return clone;
	}

	@Override
	public String toString() {
		// Prints only the array lengths, such as byte[512], not their contents.
		return new ToStringBuilder(this)
			.append("DataStart", m_dataStart)
			.append("TimeOffset", m_timeOffset == null ? "null" : "byte["+m_timeOffset.length+"]")
			.append("DataBuffer", m_dataBuffer == null ? "null" : "byte["+m_dataBuffer.length+"]")
			.toString();
	}
}
