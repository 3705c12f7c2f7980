/*
 * Carries one configuration message: a device ID, a graph ID and two ordered lists of ignore
 * entries, readable from and writable to a NetMessage and exposed to JAXB as XML properties.
 * Incoming data goes through factory and then convertFromNetMessage, which reads the two ints and
 * grows one child per nested net object. Outgoing data goes through convertToNetMessage, which
 * writes the ints and has each child write itself. The grow methods, the array getters and
 * setters, clone and toString all share the two synchronized lists.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetObject;
import com.mc.net.NetSession;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

@XmlRootElement(name="PhoneScoutConfiguration")
public class PhoneScoutConfiguration extends NetMessageProxy<PhoneScoutConfiguration> {
	public final static String MESSAGE_TYPE = "PhoneScoutConfiguration";
	
	int m_deviceID = 0;
	int m_graphID = 0;
	/**
	 * Insertion order is kept: the grow methods append here, and the array setter replaces the
	 * whole list.
	 */
	List<PhoneScoutScreenIgnore> m_screenIgnore = Collections.synchronizedList(new LinkedList<PhoneScoutScreenIgnore>());
	List<PhoneScoutConditionalIgnore> m_conditionalIgnore = Collections.synchronizedList(new LinkedList<PhoneScoutConditionalIgnore>());
	
	public PhoneScoutConfiguration() {
	}

	public PhoneScoutConfiguration(NetSession session) {
		super(session);
	}
	
	/**
	 * Delegates to the generic NetMessageProxy.factory, passing this type's MESSAGE_TYPE and class
	 * object.
	 */
	public static PhoneScoutConfiguration factory(NetMessage incomingMessage) {
		return NetMessageProxy.factory(incomingMessage, MESSAGE_TYPE, PhoneScoutConfiguration.class);
	}

	@XmlElement(name="DeviceID")
	public int getDeviceID() {
		return m_deviceID;
	}
	
	public void setDeviceID(int newValue) {
		m_deviceID = newValue;
	}
	
	@XmlElement(name="GraphID")
	public int getGraphID() {
		return m_graphID;
	}
	
	public void setGraphID(int newValue) {
		m_graphID = newValue;
	}
	
	/**
	 * Creates a child tied to this proxy's m_netMessage and appends it, so the caller fills in the
	 * returned object in place. convertFromNetMessage relies on this to build one entry per
	 * imported net object.
	 */
	public PhoneScoutScreenIgnore growPhoneScoutScreenIgnore() {
	    PhoneScoutScreenIgnore newObj = new PhoneScoutScreenIgnore(m_netMessage);
	    m_screenIgnore.add(newObj);
	    return newObj;
	}
	
	@XmlElementWrapper(name="PhoneScoutScreenIgnores")
	@XmlElement(name="PhoneScoutScreenIgnore")
	public PhoneScoutScreenIgnore[] getPhoneScoutScreenIgnore() {
		// Returns a snapshot array. An empty list gives a zero-length array rather than null, and
		// reordering the array does not touch the list, though the elements are the same objects.
		return m_screenIgnore.toArray(new PhoneScoutScreenIgnore[0]);
	}
	
	public void setPhoneScoutScreenIgnore(PhoneScoutScreenIgnore[] netObjs) {
		// Copies the array into a new synchronized list, which replaces the old one. A null array
		// makes Arrays.asList throw NullPointerException.
		m_screenIgnore = Collections.synchronizedList(new LinkedList<PhoneScoutScreenIgnore>(Arrays.asList(netObjs)));
	}
	
	public PhoneScoutConditionalIgnore growPhoneScoutConditionalIgnore() {
	    PhoneScoutConditionalIgnore newObj = new PhoneScoutConditionalIgnore(m_netMessage);
	    m_conditionalIgnore.add(newObj);
	    return newObj;
	}
	
	@XmlElementWrapper(name="PhoneScoutConditionalIgnores")
	@XmlElement(name="PhoneScoutConditionalIgnore")
	public PhoneScoutConditionalIgnore[] getPhoneScoutConditionalIgnore() {
		return m_conditionalIgnore.toArray(new PhoneScoutConditionalIgnore[0]);
	}
	
	public void setPhoneScoutConditionalIgnore(PhoneScoutConditionalIgnore[] netObjs) {
		m_conditionalIgnore = Collections.synchronizedList(new LinkedList<PhoneScoutConditionalIgnore>(Arrays.asList(netObjs)));
	}
	
	@Override
	protected String getMessageType() {
		return MESSAGE_TYPE;
	}

	@Override
	public void convertFromNetMessage(NetMessage importObj) {
		m_deviceID = importObj.getInt("DeviceID");
		m_graphID = importObj.getInt("GraphID");
		// Imported entries are appended to whatever the list already holds; with two nested
		// objects under this key, the list grows by two.
		NetObject[] netPhoneScoutScreenIgnore = importObj.getObjects("PhoneScoutScreenIgnore");
		for (int iPhoneScoutScreenIgnore=0; iPhoneScoutScreenIgnore<netPhoneScoutScreenIgnore.length; iPhoneScoutScreenIgnore++) {
		    PhoneScoutScreenIgnore newObj = growPhoneScoutScreenIgnore();
		    newObj.fromNetObject(netPhoneScoutScreenIgnore[iPhoneScoutScreenIgnore]);
		}
		NetObject[] netPhoneScoutConditionalIgnore = importObj.getObjects("PhoneScoutConditionalIgnore");
		for (int iPhoneScoutConditionalIgnore=0; iPhoneScoutConditionalIgnore<netPhoneScoutConditionalIgnore.length; iPhoneScoutConditionalIgnore++) {
		    PhoneScoutConditionalIgnore newObj = growPhoneScoutConditionalIgnore();
		    newObj.fromNetObject(netPhoneScoutConditionalIgnore[iPhoneScoutConditionalIgnore]);
		}
	}

	@Override
	public void convertToNetMessage(NetMessage exportObj) {
		exportObj.putInt("DeviceID", m_deviceID);
		exportObj.putInt("GraphID", m_graphID);
		// Each child writes itself through toNetObject into m_netMessage, using its attached net
		// object if it still holds one.
		for (PhoneScoutScreenIgnore obj : m_screenIgnore) {
			obj.toNetObject(m_netMessage);
		}
		for (PhoneScoutConditionalIgnore obj : m_conditionalIgnore) {
			obj.toNetObject(m_netMessage);
		}
	}
	
	@Override
	public PhoneScoutConfiguration clone() {
		// Children are cloned one by one, so the copy shares no entry objects with this instance.
		PhoneScoutConfiguration clone = new PhoneScoutConfiguration();
		clone.setDeviceID(getDeviceID());
		clone.setGraphID(getGraphID());
		for (PhoneScoutScreenIgnore obj : m_screenIgnore) {
			clone.m_screenIgnore.add(obj.clone());
		}
		for (PhoneScoutConditionalIgnore obj : m_conditionalIgnore) {
			clone.m_conditionalIgnore.add(obj.clone());
		}
		return clone;
	}
	
	public String toString() {
		return new ToStringBuilder(this)
			.append("MessageType", getMessageType())
			.append("DeviceID", m_deviceID)
			.append("GraphID", m_graphID)
			.append("PhoneScoutScreenIgnore", getPhoneScoutScreenIgnore())
			.append("PhoneScoutConditionalIgnore", getPhoneScoutConditionalIgnore())
			.toString();
	}
}
