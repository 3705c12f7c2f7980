/*
 * Defines a message that carries only its type tag and no fields, so it acts as a bare signal.
 * Both convert methods are empty, a clone is just a new instance, and toString shows the message
 * type alone. factory passes the tag and class to the inherited factory.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetSession;

import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

@XmlRootElement(name="AcquireImmediateStatus")
public class AcquireImmediateStatus extends NetMessageProxy<AcquireImmediateStatus> {
	public static final String MESSAGE_TYPE = "AcquireImmediateStatus";

	public AcquireImmediateStatus(){}

	public AcquireImmediateStatus(NetSession session) {
		super(session);
	}

	public static AcquireImmediateStatus factory(NetMessage incomingMessage) {
		return factory(incomingMessage, MESSAGE_TYPE, AcquireImmediateStatus.class);
	}

	@Override
	protected String getMessageType() { return MESSAGE_TYPE; }

	@Override
	public void convertFromNetMessage(NetMessage importObj) {
	}

	@Override
	public void convertToNetMessage(NetMessage exportObj) {
	}

	@Override
	public AcquireImmediateStatus clone() {
		AcquireImmediateStatus clone = new AcquireImmediateStatus();
		return clone;
	}

	@Override
	public String toString() {
		ToStringBuilder sb = new ToStringBuilder(this)
			.append("MessageType", getMessageType());
		return sb.toString();
	}
}
