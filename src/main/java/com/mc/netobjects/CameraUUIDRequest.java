/*
 * Sends one integer box identifier as the message named by MESSAGE_TYPE; the factory, the getter
 * pair and the two converters all use the lower-case key boxID.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetSession;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

@XmlRootElement (name="CameraUUIDRequest")
public class CameraUUIDRequest extends NetMessageProxy<CameraUUIDRequest> {

	public static final String MESSAGE_TYPE = "CameraUUIDRequest";

	// Zero until set or read from a message, so an unset request still carries a box identifier of
	// 0.
	int m_boxID = 0;

	public CameraUUIDRequest() {
		super();
	}
 
	public CameraUUIDRequest(NetSession session) {
		super(session);
	}

	public static CameraUUIDRequest factory(NetMessage incomingMessage) {
		return NetMessageProxy.factory(incomingMessage, MESSAGE_TYPE, CameraUUIDRequest.class);
	}

	@XmlElement(name="boxID")
	public int getboxID() {
		return m_boxID;
	}

	public void setboxID(int newValue) {
		m_boxID = newValue;
	}

	@Override
	protected String getMessageType() {
		return MESSAGE_TYPE;
	}

	@Override
	public void convertFromNetMessage(NetMessage importObj) {
		m_boxID = importObj.getInt("boxID");
	}

	@Override
	public void convertToNetMessage(NetMessage exportObj) {
		exportObj.putInt("boxID", m_boxID);
	}

	@Override
	public CameraUUIDRequest clone() {
		CameraUUIDRequest clone = new CameraUUIDRequest();
		clone.setboxID(getboxID());
		return clone;
	}

	@Override
	public String toString() {
		return new ToStringBuilder(this)
			.append("MessageType", getMessageType())
			.append("boxID", m_boxID)
			.toString();
	}
}
