/*
 * Wraps a single success flag as the reply message named by MESSAGE_TYPE, read and written under
 * the key Success and exposed to JAXB under the same name.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetSession;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

@XmlRootElement (name="CameraControlResponse")
public class CameraControlResponse extends NetMessageProxy<CameraControlResponse> {

	public static final String MESSAGE_TYPE = "CameraControlResponse";

	// Defaults to false, so a response that is sent without calling setSuccess reports failure.
	boolean m_success = false;

	public CameraControlResponse() {
		super();
	}
 
	public CameraControlResponse(NetSession session) {
		super(session);
	}

	public static CameraControlResponse factory(NetMessage incomingMessage) {
		return NetMessageProxy.factory(incomingMessage, MESSAGE_TYPE, CameraControlResponse.class);
	}

	@XmlElement(name="Success")
	public boolean getSuccess() {
		return m_success;
	}

	public void setSuccess(boolean newValue) {
		m_success = newValue;
	}

	@Override
	protected String getMessageType() {
		return MESSAGE_TYPE;
	}

	@Override
	public void convertFromNetMessage(NetMessage importObj) {
		m_success = importObj.getBool("Success");
	}

	@Override
	public void convertToNetMessage(NetMessage exportObj) {
		exportObj.putBool("Success", m_success);
	}

	@Override
	public CameraControlResponse clone() {
		CameraControlResponse clone = new CameraControlResponse();
		clone.setSuccess(getSuccess());
		return clone;
	}

	@Override
	public String toString() {
		return new ToStringBuilder(this)
			.append("MessageType", getMessageType())
			.append("Success", m_success)
			.toString();
	}
}
