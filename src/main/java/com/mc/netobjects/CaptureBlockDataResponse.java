/*
 * Wraps one success flag, under the key Success, as the reply message named by MESSAGE_TYPE.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetSession;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

@XmlRootElement (name="CaptureBlockDataResponse")
public class CaptureBlockDataResponse extends NetMessageProxy<CaptureBlockDataResponse> {

	public static final String MESSAGE_TYPE = "CaptureBlockDataResponse";

	// False by default, so a reply sent without setSuccess reports failure.
	boolean m_success = false;

	public CaptureBlockDataResponse() {
		super();
	}
 
	public CaptureBlockDataResponse(NetSession session) {
		super(session);
	}

	public static CaptureBlockDataResponse factory(NetMessage incomingMessage) {
		// Turns an incoming NetMessage into this type through the shared NetMessageProxy.factory,
		// keyed by MESSAGE_TYPE.
		return NetMessageProxy.factory(incomingMessage, MESSAGE_TYPE, CaptureBlockDataResponse.class);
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
	public CaptureBlockDataResponse clone() {
		CaptureBlockDataResponse clone = new CaptureBlockDataResponse();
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
