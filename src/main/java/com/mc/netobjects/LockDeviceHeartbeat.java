/*
 * Represents the LockDeviceHeartbeat message, which carries only its type name. Both conversion
 * methods leave the NetMessage and the object untouched, and clone and toString have no fields to
 * copy or print.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetSession;

import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

@XmlRootElement(name="LockDeviceHeartbeat")
public class LockDeviceHeartbeat extends NetMessageProxy<LockDeviceHeartbeat> {
	// This NetMessage has no properties other than its message type
	
	public static final String MESSAGE_TYPE = "LockDeviceHeartbeat";
	
	// Constructors
	public LockDeviceHeartbeat() {
		super();
	}
	
	public LockDeviceHeartbeat(NetSession uplinkSession) {
		super(uplinkSession);
	}

	public static LockDeviceHeartbeat factory(NetMessage incomingMessage) {
		return NetMessageProxy.factory(incomingMessage, MESSAGE_TYPE, LockDeviceHeartbeat.class);
	}

	// Overrides from the NetMessageProxy parent class
	@Override
	protected String getMessageType() {
		return MESSAGE_TYPE;
	}

	@Override
	public void convertFromNetMessage(NetMessage importObj) {
	}

	@Override
	public void convertToNetMessage(NetMessage exportObj) {
	}

	@Override
	public LockDeviceHeartbeat clone() {
		// A fresh instance made with the no-arg constructor, so it carries no uplink session.
		LockDeviceHeartbeat clone = new LockDeviceHeartbeat();
		return clone;
	}

	@Override
	public String toString() {
		return new ToStringBuilder(this)
			.append("MessageType", getMessageType())
			.toString();
	}
}
