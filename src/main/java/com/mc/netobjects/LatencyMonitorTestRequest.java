/*
 * Carries a latency monitor test request: a monitor ID, an op code and an optional BinaryData
 * payload, mapped to and from a NetMessage, to XML through JAXB, and copied by clone. The payload
 * is the only nested object. On import, an empty BinaryData list leaves m_data null, and the
 * export and clone paths both skip the payload when it is null.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetObject;
import com.mc.net.NetSession;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

@XmlRootElement(name = "LatencyMonitorTestRequest")
public class LatencyMonitorTestRequest extends NetMessageProxy<LatencyMonitorTestRequest> {
	public static final String MESSAGE_TYPE = "LatencyMonitorTestRequest";
	int m_latencyMonitorID = 0;
	int m_opCode = 0;
	/**
	 * Field initializers run after the superclass constructor returns, so this BinaryData receives
	 * whatever m_netMessage that constructor left.
	 */
	BinaryData m_data = new BinaryData(m_netMessage);

	public LatencyMonitorTestRequest() {
		super();
	}

	public LatencyMonitorTestRequest(NetSession session) {
		super(session);
	}

	static public LatencyMonitorTestRequest factory(NetMessage incomingMessage) {
		return NetMessageProxy.factory(incomingMessage, MESSAGE_TYPE,
				LatencyMonitorTestRequest.class);
	}

	@XmlElement(name = "LatencyMonitorID")
	public int getLatencyMonitorID() {
		return m_latencyMonitorID;
	}

	public void setLatencyMonitorID(int newValue) {
		m_latencyMonitorID = newValue;
	}

	@XmlElement(name = "OpCode")
	public int getOpCode() {
		return m_opCode;
	}

	public void setOpCode(int newValue) {
		m_opCode = newValue;
	}

	@XmlElement(name = "BinaryData")
	public BinaryData getBinaryData() {
		return m_data;
	}

	public void setBinaryData(BinaryData netObj) {
		m_data = netObj;
	}

	@Override
	protected String getMessageType() {
		return MESSAGE_TYPE;
	}

	@Override
	public void convertFromNetMessage(NetMessage importObj) {
		m_latencyMonitorID = importObj.getInt("LatencyMonitorID");
		m_opCode = importObj.getInt("OpCode");
		NetObject[] netBinaryData = importObj.getObjects("BinaryData");
		// Only the first BinaryData entry is read; when the array has no entries, m_data becomes
		// null.
		if (netBinaryData.length > 0) {
			m_data.fromNetObject(netBinaryData[0]);
		} else {
			m_data = null;
		}
	}

	@Override
	public void convertToNetMessage(NetMessage exportObj) {
		exportObj.putInt("LatencyMonitorID", m_latencyMonitorID);
		exportObj.putInt("OpCode", m_opCode);
		if (m_data != null)
			m_data.toNetObject(m_netMessage);
	}

	@Override
	public LatencyMonitorTestRequest clone() {
		LatencyMonitorTestRequest clone = new LatencyMonitorTestRequest();
		clone.setLatencyMonitorID(getLatencyMonitorID());
		clone.setOpCode(getOpCode());
		// When m_data is null the copy is not set to null: it keeps the BinaryData that its own
		// field initializer created.
		if (m_data != null)
			clone.setBinaryData(m_data.clone());
		return clone;
	}

	@Override
	public String toString() {
		return new ToStringBuilder(this).append("MessageType", getMessageType())
				.append("LatencyMonitorID", m_latencyMonitorID)
				.append("OpCode", m_opCode).append("BinaryData", getBinaryData())
				.toString();
	}

}
