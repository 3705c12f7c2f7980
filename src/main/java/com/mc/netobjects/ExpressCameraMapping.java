/*
 * Pairs a camera ID string with an integer box ID and maps them to an "ExpressCameraMapping" entry
 * of a NetMessage. The object is bound to an entry either at construction from a parent message or
 * by fromNetObject. toNetObject writes into that bound entry once and then appends new entries.
 * clone copies the values only.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetObject;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

@XmlRootElement(name = "ExpressCameraMapping")
public class ExpressCameraMapping {
	NetObject m_netObject = null;
	String m_cameraID = null;
	/**
	 * Defaults to 0 until it is set or imported.
	 */
	int m_boxID = 0;
	
	public ExpressCameraMapping() {
	}

    public ExpressCameraMapping(NetMessage parentMessage) {
    	// A null parent leaves the object unbound, so its first export calls growNetObjects
    	// instead.
    	if (parentMessage != null) {
    		m_netObject = parentMessage.growNetObjects("ExpressCameraMapping");
    	}
    }

	public NetObject getNetObject() {
		return m_netObject;
	}

	@XmlElement(name = "CameraID")
	public String getCameraID() {
		return m_cameraID;
	}

	public void setCameraID(String newValue) {
		m_cameraID = newValue;
	}

	@XmlElement(name = "BoxID")
	public int getBoxID() {
		return m_boxID;
	}

	public void setBoxID(int newValue) {
		m_boxID = newValue;
	}
	
	public void fromExpressCameraMapping(ExpressCameraMapping srcObject) {
		m_cameraID = srcObject.m_cameraID;
		// Copies the values only; this object keeps its own NetObject binding.
		m_boxID = srcObject.m_boxID;
	}

	public void fromNetObject(NetObject importObj) {
		m_netObject = importObj;
		m_cameraID = importObj.getString("CameraID");
		m_boxID = importObj.getInt("BoxID");
	}

	public void toNetObject(NetMessage parentMessage) {
		NetObject exportObj;
		if (m_netObject != null) {
			exportObj = m_netObject;
			// With the binding cleared, a repeat export appends a new entry rather than
			// overwriting this one.
			m_netObject = null;
		} else {
			// This path needs parentMessage to be non-null.
			exportObj = parentMessage.growNetObjects("ExpressCameraMapping");
		}
		exportObj.putString("CameraID", m_cameraID);
		exportObj.putInt("BoxID", m_boxID);
	}

	@Override
	public ExpressCameraMapping clone() {
		ExpressCameraMapping clone = new ExpressCameraMapping();
		clone.setCameraID(getCameraID());
		clone.setBoxID(getBoxID());
		// Both fields are immutable values, so these copies are independent; the clone starts
		// unbound.
		return clone;
	}

	@Override
	public String toString() {
		return new ToStringBuilder(this)
			.append("CameraID", m_cameraID)
			.append("BoxID", m_boxID)
			.toString();
	}
}
