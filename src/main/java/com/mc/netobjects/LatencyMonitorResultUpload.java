/*
 * Carries one latency monitor result (a monitor ID, a device ID and four long timing values) as a
 * typed proxy over a NetMessage. The same six values are handled in four places:
 * convertToNetMessage and convertFromNetMessage map them to and from the NetMessage, the JAXB
 * annotations on the getters map them to XML, and clone and toString copy and print them. The
 * NetMessage keys and the XmlElement names are identical strings, so renaming a value means
 * changing every one of these places together. Incoming messages become instances through the
 * static factory, keyed by MESSAGE_TYPE.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetSession;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

@XmlRootElement(name = "LatencyMonitorResultUpload")
public class LatencyMonitorResultUpload extends NetMessageProxy<LatencyMonitorResultUpload> {
	/**
	 * Same string as the XmlRootElement name; getMessageType returns it and factory hands it to
	 * the shared NetMessageProxy.factory.
	 */
	public static final String MESSAGE_TYPE = "LatencyMonitorResultUpload";
	/**
	 * Every value starts at zero, so any value not set before convertToNetMessage is written as 0.
	 */
	int m_latencyMonitorID = 0;
	int m_deviceID = 0;
	long m_roundtripTime = 0;
	long m_ensembleTime = 0;
	long m_dllFwTime = 0;
	long m_recordTime = 0;

	/**
	 * JAXB needs this public no-argument constructor to create instances when unmarshalling, and
	 * clone uses it too.
	 */
	public LatencyMonitorResultUpload() {
		super();
	}

	public LatencyMonitorResultUpload(NetSession session) {
		super(session);
	}

	/**
	 * Delegates to the generic NetMessageProxy.factory, passing this class's MESSAGE_TYPE and
	 * Class object so the result is typed as this class.
	 */
	static public LatencyMonitorResultUpload factory(NetMessage incomingMessage) {
		return NetMessageProxy.factory(incomingMessage, MESSAGE_TYPE,
				LatencyMonitorResultUpload.class);
	}

	@XmlElement(name = "LatencyMonitorID")
	public int getLatencyMonitorID() {
		return m_latencyMonitorID;
	}

	public void setLatencyMonitorID(int newValue) {
		m_latencyMonitorID = newValue;
	}

	@XmlElement(name = "DeviceID")
	public int getDeviceID() {
		return m_deviceID;
	}

	public void setDeviceID(int newValue) {
		m_deviceID = newValue;
	}

	@XmlElement(name = "RoundtripTime")
	public long getRoundtripTime() {
		return m_roundtripTime;
	}

	public void setRoundtripTime(long newValue) {
		m_roundtripTime = newValue;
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

	@XmlElement(name = "RecordTime")
	public long getRecordTime() {
		return m_recordTime;
	}

	public void setRecordTime(long newValue) {
		m_recordTime = newValue;
	}

	@Override
	protected String getMessageType() {
		return MESSAGE_TYPE;
	}

	@Override
	public void convertFromNetMessage(NetMessage importObj) {
		m_latencyMonitorID = importObj.getInt("LatencyMonitorID");
		m_deviceID = importObj.getInt("DeviceID");
		m_roundtripTime = importObj.getLong("RoundtripTime");
		m_ensembleTime = importObj.getLong("EnsembleTime");
		m_dllFwTime = importObj.getLong("DllFwTime");
		m_recordTime = importObj.getLong("RecordTime");
	}

	@Override
	public void convertToNetMessage(NetMessage exportObj) {
		exportObj.putInt("LatencyMonitorID", m_latencyMonitorID);
		exportObj.putInt("DeviceID", m_deviceID);
		exportObj.putLong("RoundtripTime", m_roundtripTime);
		exportObj.putLong("EnsembleTime", m_ensembleTime);
		exportObj.putLong("DllFwTime", m_dllFwTime);
		exportObj.putLong("RecordTime", m_recordTime);
	}

	@Override
	public LatencyMonitorResultUpload clone() {
		LatencyMonitorResultUpload clone = new LatencyMonitorResultUpload();
		clone.setLatencyMonitorID(getLatencyMonitorID());
		clone.setDeviceID(getDeviceID());
		clone.setRoundtripTime(getRoundtripTime());
		clone.setEnsembleTime(getEnsembleTime());
		clone.setDllFwTime(getDllFwTime());
		clone.setRecordTime(getRecordTime());
		return clone;
	}

	@Override
	public String toString() {
		return new ToStringBuilder(this)
				.append("MessageType", getMessageType())
				.append("LatencyMonitorID", m_latencyMonitorID)
				.append("DeviceID", m_deviceID)
				.append("RoundtripTime", m_roundtripTime)
				.append("EnsembleTime", m_ensembleTime)
				.append("DllFwTime", m_dllFwTime)
				.append("RecordTime", m_recordTime)
				.toString();
	}

}
