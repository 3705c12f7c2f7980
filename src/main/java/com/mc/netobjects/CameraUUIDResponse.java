/*
 * Replies with a camera UUID string and a box-connected flag, packed under the keys CameraUUID and
 * BoxConnected. The factory turns an incoming NetMessage into this type through
 * NetMessageProxy.factory, and the two converters copy both fields in and out by those keys.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetSession;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

@XmlRootElement (name="CameraUUIDResponse")
public class CameraUUIDResponse extends NetMessageProxy<CameraUUIDResponse> {

	public static final String MESSAGE_TYPE = "CameraUUIDResponse";

	// Empty string rather than null until filled, so an unset reply still carries a string value.
	String m_cameraUUID = "";
	// Stored as m_isBoxConnected but read, written and exposed to JAXB under BoxConnected, through
	// getBoxConnected and setBoxConnected.
	boolean m_isBoxConnected = false;

	public CameraUUIDResponse() {
		super();
	}
 
	public CameraUUIDResponse(NetSession session) {
		super(session);
	}

	public static CameraUUIDResponse factory(NetMessage incomingMessage) {
		return NetMessageProxy.factory(incomingMessage, MESSAGE_TYPE, CameraUUIDResponse.class);
	}

	@XmlElement(name="CameraUUID")
	public String getCameraUUID() {
		return m_cameraUUID;
	}

	public void setCameraUUID(String newValue) {
		m_cameraUUID = newValue;
	}

	@XmlElement(name="BoxConnected")
	public boolean getBoxConnected() {
		return m_isBoxConnected;
	}

	public void setBoxConnected(boolean newValue) {
		m_isBoxConnected = newValue;
	}

	@Override
	protected String getMessageType() {
		return MESSAGE_TYPE;
	}

	@Override
	public void convertFromNetMessage(NetMessage importObj) {
		m_cameraUUID = importObj.getString("CameraUUID");
		m_isBoxConnected = importObj.getBool("BoxConnected");
	}

	@Override
	public void convertToNetMessage(NetMessage exportObj) {
		exportObj.putString("CameraUUID", m_cameraUUID);
		exportObj.putBool("BoxConnected", m_isBoxConnected);
	}

	@Override
	public CameraUUIDResponse clone() {
		CameraUUIDResponse clone = new CameraUUIDResponse();
		clone.setCameraUUID(getCameraUUID());
		clone.setBoxConnected(getBoxConnected());
		return clone;
	}

	@Override
	public String toString() {
		return new ToStringBuilder(this)
			.append("MessageType", getMessageType())
			.append("CameraUUID", m_cameraUUID)
			.append("BoxConnected", m_isBoxConnected)
			.toString();
	}
}
