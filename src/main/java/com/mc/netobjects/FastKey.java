/*
 * Carries a single "KeyCode" string as a "FastKey" message. convertFromNetMessage reads the string
 * from the message and convertToNetMessage writes it back under the same key. clone copies it into
 * a new instance built without a session argument.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetSession;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

@XmlRootElement(name = "FastKey")
public class FastKey
	extends NetMessageProxy<FastKey> {

	
	public static final String MESSAGE_TYPE = "FastKey";
	
	
	/**
	 * Null until it is set or read from a message.
	 */
	String m_keyCode = null;
	
	
	public FastKey() {
		super();
	}
	
	public FastKey(NetSession session) {
		super(session);
	}
	
	public static FastKey factory(NetMessage incomingMessage) {
		return NetMessageProxy.factory(incomingMessage, MESSAGE_TYPE, FastKey.class);
	}
	
	
	@XmlElement(name = "KeyCode")
	public String getKeyCode() {
		return m_keyCode;
	}
	public void setKeyCode(String newValue) {
		m_keyCode = newValue;
	}
	
	
	@Override
	protected String getMessageType() {
		return(MESSAGE_TYPE);
	}
	
	@Override
	public void convertFromNetMessage(NetMessage importObj) {
		
		// Overwrites the field with whatever getString returns for "KeyCode".
		m_keyCode = importObj.getString("KeyCode");
	}
	
	@Override
	public void convertToNetMessage(NetMessage exportObj) {
		
		exportObj.putString("KeyCode", m_keyCode);
	}
	
	
	@Override
	public FastKey clone() {
		
		// The copy uses the no-argument constructor rather than the one taking a NetSession.
		FastKey clone = new FastKey();
		
		clone.setKeyCode(getKeyCode());
		
		return clone;
	}
	
	@Override
	public String toString() {
		
		return(new ToStringBuilder(this)
				.append("MessageType", getMessageType())
				.append("KeyCode", m_keyCode)
				.toString());
	}
}
