/*
 * Wraps a SingleDeviceSync message that carries at most one DeviceSync child. factory builds it
 * from an incoming message, and convertFromNetMessage fills the child from the first DeviceSync
 * object. convertToNetMessage has the child write itself into m_netMessage unless the child is
 * null.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetObject;
import com.mc.net.NetSession;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

@XmlRootElement(name="SingleDeviceSync")
public class SingleDeviceSync extends NetMessageProxy<SingleDeviceSync> {
	public static final String MESSAGE_TYPE = "SingleDeviceSync";
	/**
	 * Runs after the superclass constructor, so the child is bound to whatever m_netMessage the
	 * chosen constructor left.
	 */
	DeviceSync m_deviceSyncs = new DeviceSync(m_netMessage);
	
	public SingleDeviceSync() {
	}

	public SingleDeviceSync(NetSession session) {
		super(session);
	}

	public static SingleDeviceSync factory(NetMessage incomingMessage) {
		return factory(incomingMessage, MESSAGE_TYPE, SingleDeviceSync.class);
	}
	
	@XmlElement(name="DeviceSync")
	public DeviceSync getDeviceSync() {
		return m_deviceSyncs;
	}
	
	public void setDeviceSync(DeviceSync netObj) {
		m_deviceSyncs=netObj;
	}
	
	@Override
	protected String getMessageType() {
		return MESSAGE_TYPE;
	}

	@Override
	public void convertFromNetMessage(NetMessage importObj) {
		NetObject[] netDeviceSync = importObj.getObjects("DeviceSync");
		// Only the first DeviceSync object is read and any others are ignored; when there are
		// none, the field becomes null.
		if (netDeviceSync.length > 0) {
			m_deviceSyncs.fromNetObject(netDeviceSync[0]);
		}
		else {
			m_deviceSyncs=null;
		}
		
	}

	@Override
	public void convertToNetMessage(NetMessage exportObj) {
		if (m_deviceSyncs != null) {
			m_deviceSyncs.toNetObject(m_netMessage);
		}
	}

	@Override
	public SingleDeviceSync clone() {
		SingleDeviceSync clone = new SingleDeviceSync();
		if (m_deviceSyncs!= null) {
			// When this instance holds null, the clone keeps the fresh DeviceSync from its own
			// field initializer.
			clone.setDeviceSync(m_deviceSyncs.clone());
		}
		return clone;
	}

	@Override
	public String toString() {
		return new ToStringBuilder(this)
			.append("MessageType", getMessageType())
			.append("DeviceSync", getDeviceSync())
			.toString();
	}

}
