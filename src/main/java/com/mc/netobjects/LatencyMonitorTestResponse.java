/*
 * Carries the response to a latency monitor test: monitor ID, op code, status, several long timing
 * values, an upload latency, a double bandwidth figure and an optional BinaryData payload. The
 * scalar values are written under fixed keys by convertToNetMessage and read under the same keys
 * by convertFromNetMessage. The JAXB getters use those same names for XML. The payload follows the
 * request's rule: an empty BinaryData list on import sets m_data to null, and both export and
 * clone then skip it. The static factory turns an incoming NetMessage of MESSAGE_TYPE into an
 * instance.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetObject;
import com.mc.net.NetSession;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

@XmlRootElement(name = "LatencyMonitorTestResponse")
public class LatencyMonitorTestResponse extends NetMessageProxy<LatencyMonitorTestResponse> {
	public static final String MESSAGE_TYPE = "LatencyMonitorTestResponse";
	/**
	 * The int and long values default to zero and the double to 0.0, so any value that is not set
	 * is written as zero.
	 */
	int m_latencyMonitorID = 0;
	int m_opCode = 0;
	long m_ensembleTime = 0;
	long m_dllFwTime = 0;
	int m_status = 0;
	long m_startTime = 0;
	long m_responseStartTime = 0;
	/**
	 * Stored as m_uploadLatency but exposed under the lowercase name latency, both as the
	 * NetMessage key and, through the getlatency/setlatency pair, as the JAXB property.
	 */
	long m_uploadLatency = 0;
	/**
	 * The only floating-point value; it travels through putDouble and getDouble.
	 */
	double m_bandwidth = 0.0;
	/**
	 * Created after the superclass constructor has run, so it is built with the m_netMessage value
	 * that constructor left.
	 */
	BinaryData m_data = new BinaryData(m_netMessage);

	public LatencyMonitorTestResponse() {
		super();
	}

	public LatencyMonitorTestResponse(NetSession session) {
		super(session);
	}

	static public LatencyMonitorTestResponse factory(NetMessage incomingMessage) {
		return NetMessageProxy.factory(incomingMessage, MESSAGE_TYPE,
				LatencyMonitorTestResponse.class);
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

	@XmlElement(name = "EnsembleTime")
	public long getEnsembleTime() {
		return m_ensembleTime;
	}

	public void setEnsembleTime(long newValue) {
		m_ensembleTime = newValue;
	}

	@XmlElement(name = "DllFwTime")
	public long getDllFwTime() {
		return m_dllFwTime;
	}

	public void setDllFwTime(long newValue) {
		m_dllFwTime = newValue;
	}

	@XmlElement(name = "Status")
	public int getStatus() {
		return m_status;
	}

	public void setStatus(int newValue) {
		m_status = newValue;
	}

	@XmlElement(name = "StartTime")
	public long getStartTime() {
		return m_startTime;
	}

	public void setStartTime(long newValue) {
		m_startTime = newValue;
	}

	@XmlElement(name = "ResponseStartTime")
	public long getResponseStartTime() {
		return m_responseStartTime;
	}

	public void setResponseStartTime(long newValue) {
		m_responseStartTime = newValue;
	}

	/**
	 * The lowercase element names latency and bandwidth match the keys in both convert methods, so
	 * they have to change together if renamed.
	 */
	@XmlElement(name = "latency")
	public long getlatency() {
		return m_uploadLatency;
	}

	public void setlatency(long newValue) {
		m_uploadLatency = newValue;
	}

	@XmlElement(name = "bandwidth")
	public double getbandwidth() {
		return m_bandwidth;
	}

	public void setbandwidth(double newValue) {
		m_bandwidth = newValue;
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
		m_ensembleTime = importObj.getLong("EnsembleTime");
		m_dllFwTime = importObj.getLong("DllFwTime");
		m_status = importObj.getInt("Status");
		m_startTime = importObj.getLong("StartTime");
		m_responseStartTime = importObj.getLong("ResponseStartTime");
		m_uploadLatency = importObj.getLong("latency");
		m_bandwidth = importObj.getDouble("bandwidth");
		NetObject[] netBinaryData = importObj.getObjects("BinaryData");
		// Only element 0 is used; with no entries m_data is set to null, which the export and
		// clone paths check for.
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
		exportObj.putLong("EnsembleTime", m_ensembleTime);
		exportObj.putLong("DllFwTime", m_dllFwTime);
		exportObj.putInt("Status", m_status);
		exportObj.putLong("StartTime", m_startTime);
		exportObj.putLong("ResponseStartTime", m_responseStartTime);
		exportObj.putLong("latency", m_uploadLatency);
		exportObj.putDouble("bandwidth", m_bandwidth);
		if (m_data != null)
			m_data.toNetObject(m_netMessage);
	}

	@Override
	public LatencyMonitorTestResponse clone() {
		LatencyMonitorTestResponse clone = new LatencyMonitorTestResponse();
		clone.setLatencyMonitorID(getLatencyMonitorID());
		clone.setOpCode(getOpCode());
		clone.setEnsembleTime(getEnsembleTime());
		clone.setDllFwTime(getDllFwTime());
		clone.setStatus(getStatus());
		clone.setStartTime(getStartTime());
		clone.setResponseStartTime(getResponseStartTime());
		clone.setlatency(getlatency());
		clone.setbandwidth(getbandwidth());
		if (m_data != null)
			clone.setBinaryData(m_data.clone());
		return clone;
	}

	@Override
	public String toString() {
		return new ToStringBuilder(this).append("MessageType", getMessageType())
				.append("LatencyMonitorID", m_latencyMonitorID)
				.append("OpCode", m_opCode)
				.append("EnsembleTime", m_ensembleTime)
				.append("DllFwTime", m_dllFwTime).append("Status", m_status)
				.append("StartTime", m_startTime)
				.append("ResponseStartTime", m_responseStartTime)
				.append("latency", m_uploadLatency)
				.append("bandwidth", m_bandwidth)
				.append("BinaryData", getBinaryData()).toString();
	}

}
