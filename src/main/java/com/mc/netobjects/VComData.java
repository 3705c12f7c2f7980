/*
 * Wraps a message of type "VComData" that carries an integer index and at most one nested
 * BinaryData block, and converts between these fields and a NetMessage. Reading takes the index
 * and only the first BinaryData object. Writing puts the index on the export message and hands the
 * block to BinaryData.toNetObject with the inherited m_netMessage.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetObject;
import com.mc.net.NetSession;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

@XmlRootElement(name = "VComData")
public class VComData extends NetMessageProxy<VComData> {
	static public final String MESSAGE_TYPE = "VComData";

	int m_index = 0;
	/**
	 * Built from the inherited m_netMessage, which the superclass constructor has set before field
	 * initializers run, so every new instance, clones included, starts with a non-null block.
	 */
	BinaryData m_binaryData = new BinaryData(m_netMessage);

	public VComData() {
		super();
	}

	public VComData(NetSession session) {
		super(session);
	}

	/**
	 * Factory method to parse an incoming message.
	 */
	static public VComData factory(NetMessage incomingMessage) {
		return factory(incomingMessage, MESSAGE_TYPE, VComData.class);
	}

	@XmlElement(name = "Index")
	public int getIndex() {
		return m_index;
	}

	public void setIndex(int newValue) {
		m_index = newValue;
	}

	@XmlElement(name = "BinaryData")
	public BinaryData getBinaryData() {
		return m_binaryData;
	}

	public void setBinaryData(BinaryData netObj) {
		m_binaryData = netObj;
	}

	@Override
	protected String getMessageType() {
		return MESSAGE_TYPE;
	}

	@Override
	@SuppressWarnings("null")
	public void convertFromNetMessage(NetMessage importObj) {
		m_index = importObj.getInt("Index");
		NetObject[] netBinaryData = importObj.getObjects("BinaryData");
		// Only the first BinaryData object is used and any others are ignored; an empty array
		// leaves the field null, so toString and clone then see no block.
		if (netBinaryData.length > 0) {
			// Reuses the current block when there is one, and builds a new one only after an
			// earlier import has set it to null.
			if (m_binaryData == null) {
				m_binaryData = new BinaryData(m_netMessage);
			}
			m_binaryData.fromNetObject(netBinaryData[0]);
		} else {
			m_binaryData = null;
		}
	}

	@Override
	public void convertToNetMessage(NetMessage exportObj) {
		exportObj.putInt("Index", m_index);
		if (m_binaryData != null) {
			m_binaryData.toNetObject(m_netMessage);
		}
	}

	@Override
	public VComData clone() {
		VComData clone = new VComData();
		clone.setIndex(getIndex());
		// A null block is not carried over, so the clone keeps the fresh BinaryData from its own
		// field initializer.
		if (m_binaryData != null) {
			clone.setBinaryData(m_binaryData.clone());
		}
		return clone;
	}

	@Override
	public String toString() {
		return (new ToStringBuilder(this))
				.append("MessageType", getMessageType())
				.append("Index", m_index)
				.append("BinaryData", getBinaryData())
				.toString();
	}
}
