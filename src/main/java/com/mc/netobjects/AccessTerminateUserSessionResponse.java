/*
 * Carries one flag saying whether a user session was terminated. The flag moves between a
 * NetMessage under the key "IsSessionTerminated", a JAXB XML element of the same name, a copy and
 * a log string. Incoming messages go through factory, which passes the type tag and class to the
 * inherited factory. The two convert methods then map the flag in each direction.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetSession;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

@XmlRootElement(name="AccessTerminateUserSessionResponse")
public class AccessTerminateUserSessionResponse extends NetMessageProxy<AccessTerminateUserSessionResponse> {
	public static final String MESSAGE_TYPE = "AccessTerminateUserSessionResponse";

	/**
	 * Stays false until set or imported, so a response that is built but never filled reports no
	 * termination.
	 */
	boolean m_isSessionTerminated = false;

	public AccessTerminateUserSessionResponse(){}

	public AccessTerminateUserSessionResponse(NetSession session) {
		super(session);
	}

	public static AccessTerminateUserSessionResponse factory(NetMessage incomingMessage) {
		return factory(incomingMessage, MESSAGE_TYPE, AccessTerminateUserSessionResponse.class);
	}

	@XmlElement(name="IsSessionTerminated")
	public boolean getIsSessionTerminated() { return m_isSessionTerminated; }
	public void setIsSessionTerminated(boolean newValue) { m_isSessionTerminated = newValue; }

	@Override
	protected String getMessageType() { return MESSAGE_TYPE; }

	@Override
	public void convertFromNetMessage(NetMessage importObj) {
		m_isSessionTerminated = importObj.getBool("IsSessionTerminated");
	}

	@Override
	public void convertToNetMessage(NetMessage exportObj) {
		exportObj.putBool("IsSessionTerminated", m_isSessionTerminated);
	}

	@Override
	public AccessTerminateUserSessionResponse clone() {
		AccessTerminateUserSessionResponse clone = new AccessTerminateUserSessionResponse();
		clone.setIsSessionTerminated(getIsSessionTerminated());
		return clone;
	}

	@Override
	public String toString() {
		return new ToStringBuilder(this)
			.append("MessageType", getMessageType())
			.append("IsSessionTerminated", m_isSessionTerminated)
			.toString();
	}
}
