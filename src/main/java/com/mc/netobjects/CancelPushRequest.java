/*
 * Carries one integer request identifier, under the key RequestId, as the message named by
 * MESSAGE_TYPE.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetSession;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

@XmlRootElement (name="CancelPushRequest")
public class CancelPushRequest extends NetMessageProxy<CancelPushRequest> {

	public static final String MESSAGE_TYPE = "CancelPushRequest";

	// Zero until set, so an unset message names request 0.
	int m_requestId = 0;

	public CancelPushRequest() {
		super();
	}
 
	public CancelPushRequest(NetSession session) {
		super(session);
	}

	// Delegates to NetMessageProxy.factory with this class's message type and class, which is how
	// an incoming NetMessage becomes this typed object.
	public static CancelPushRequest factory(NetMessage incomingMessage) {
		return NetMessageProxy.factory(incomingMessage, MESSAGE_TYPE, CancelPushRequest.class);
	}

	@XmlElement(name="RequestId")
	public int getRequestId() {
		return m_requestId;
	}

	public void setRequestId(int newValue) {
		m_requestId = newValue;
	}

	@Override
	protected String getMessageType() {
		return MESSAGE_TYPE;
	}

	@Override
	public void convertFromNetMessage(NetMessage importObj) {
		m_requestId = importObj.getInt("RequestId");
	}

	@Override
	public void convertToNetMessage(NetMessage exportObj) {
		exportObj.putInt("RequestId", m_requestId);
	}

	@Override
	public CancelPushRequest clone() {
		CancelPushRequest clone = new CancelPushRequest();
		clone.setRequestId(getRequestId());
		return clone;
	}

	@Override
	public String toString() {
		return new ToStringBuilder(this)
			.append("MessageType", getMessageType())
			.append("RequestId", m_requestId)
			.toString();
	}
}
