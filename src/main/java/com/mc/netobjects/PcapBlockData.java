/*
 * Holds one block of bytes with an integer order as a child NetObject named PcapBlockData, and as
 * XML with BlockOrder and BlockData elements. toNetObject fills the pre-grown or imported
 * NetObject once and then grows new children from the message it is given. clone copies the byte
 * array, while fromPcapBlockData shares it.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetObject;

import java.util.Arrays;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

@XmlRootElement(name="PcapBlockData")
public class PcapBlockData {
	NetObject m_netObject = null;

	int m_blockOrder = 0;

	/**
	 * Kept by reference: setBlockData, getBlockData and fromNetObject store or hand out the array
	 * itself.
	 */
	byte[] m_BlockData = null;

	public PcapBlockData() {
	}

	public PcapBlockData(NetMessage parentMessage) {
		if (parentMessage != null) {
			m_netObject = parentMessage.growNetObjects("PcapBlockData");
		}
	}

	public NetObject getNetObject() {
		return m_netObject;
	}

	@XmlElement(name="BlockOrder")
	public int getBlockOrder() {
		return m_blockOrder;
	}

	public void setBlockOrder(int newValue) {
		m_blockOrder = newValue;
	}

	@XmlElement(name="BlockData")
	public byte[] getBlockData() {
		return m_BlockData;
	}

	public void setBlockData(byte[] newValue) {
		m_BlockData = newValue;
	}

	public void fromPcapBlockData(PcapBlockData srcObject) {
		m_blockOrder = srcObject.m_blockOrder;
		// Shares the source array instead of copying it, so changes to the bytes show in both
		// objects.
		m_BlockData = srcObject.m_BlockData;
	}

	public void fromNetObject(NetObject importObj) {
		m_netObject = importObj;
		m_blockOrder = importObj.getInt("BlockOrder");
		m_BlockData = importObj.getBytes("BlockData");
	}

	public void toNetObject(NetMessage parentMessage) {
		NetObject exportObj;

		if (m_netObject != null) {
			// Use pre-allocated object
			exportObj = m_netObject;
			// Cleared so only the first export reuses the held object; repeated calls grow one
			// more PcapBlockData child each.
			m_netObject = null;
		} else {
			// Grow a new object
			exportObj = parentMessage.growNetObjects("PcapBlockData");
		}
		exportObj.putInt("BlockOrder", m_blockOrder);
		exportObj.putBytes("BlockData", m_BlockData);
	}

	@Override
	public PcapBlockData clone() {
		PcapBlockData clone = new PcapBlockData();
		clone.setBlockOrder(getBlockOrder());
		if (m_BlockData != null) {
			// Copied so that edits to the clone's block do not reach this object; a null block
			// stays null in the clone.
			clone.setBlockData(Arrays.copyOf(m_BlockData, m_BlockData.length));
		}
		return clone;
	}

	@Override
	public String toString() {
		// Prints only the block length, e.g. byte[512], and never the block contents.
		return new ToStringBuilder(this)
		.append("BlockOrder", m_blockOrder)
		.append("BlockData", (m_BlockData == null) ? "null" : "byte[" + m_BlockData.length + "]")
		.toString();
	}
}
