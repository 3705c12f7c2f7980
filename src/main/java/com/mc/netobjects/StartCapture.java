/*
 * Carries the settings of a StartCapture message: a time range, an oversample flag with its rate,
 * and a display priority. factory builds an instance from an incoming message.
 * convertFromNetMessage and convertToNetMessage copy the four values under the same keys that JAXB
 * uses as element names, and clone copies them into a new instance.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetSession;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

@XmlRootElement(name="StartCapture")
public class StartCapture extends NetMessageProxy<StartCapture> {
	public static final String MESSAGE_TYPE = "StartCapture";
	/**
	 * All four fields start at zero or false, and an instance from either constructor holds these
	 * values until it is populated.
	 */
	int m_timeRange = 0;
	boolean m_oversample = false;
	int m_oversampleRate = 0;
	int m_displayPriority = 0;
	
	public StartCapture() {
	}

	public StartCapture(NetSession session) {
		super(session);
	}

	public static StartCapture factory(NetMessage incomingMessage) {
		return factory(incomingMessage, MESSAGE_TYPE, StartCapture.class);
	}
	
	@XmlElement(name="TimeRange")
	public int getTimeRange() {
		return m_timeRange;
	}
	
	public void setTimeRange(int newValue) {
		m_timeRange=newValue;
	}
	@XmlElement(name="Oversample")
	public boolean getOversample() {
		return m_oversample;
	}
	
	public void setOversample(boolean newValue) {
		m_oversample=newValue;
	}
	@XmlElement(name="OversampleRate")
	public int getOversampleRate() {
		return m_oversampleRate;
	}
	
	public void setOversampleRate(int newValue) {
		m_oversampleRate=newValue;
	}
	@XmlElement(name="DisplayPriority")
	public int getDisplayPriority() {
		return m_displayPriority;
	}
	
	public void setDisplayPriority(int newValue) {
		m_displayPriority=newValue;
	}
	@Override
	protected String getMessageType() {
		return MESSAGE_TYPE;
	}

	@Override
	public void convertFromNetMessage(NetMessage importObj) {
		// Each value is read by key with the typed getter, and these keys must match those written
		// in convertToNetMessage for a round trip to keep the values.
		m_timeRange=importObj.getInt("TimeRange");
		m_oversample = importObj.getBool("Oversample");
		m_oversampleRate=importObj.getInt("OversampleRate");
		m_displayPriority=importObj.getInt("DisplayPriority");
		
	}

	@Override
	public void convertToNetMessage(NetMessage exportObj) {
		exportObj.putInt("TimeRange",m_timeRange);
		exportObj.putBool("Oversample", m_oversample);
		exportObj.putInt("OversampleRate",m_oversampleRate);
		exportObj.putInt("DisplayPriority",m_displayPriority);
	}

	@Override
	public StartCapture clone() {
		// Built with the no-argument constructor, so the copy gets no NetSession and only the four
		// values carry over.
		StartCapture clone = new StartCapture();
		clone.setTimeRange(getTimeRange());
		clone.setOversample(getOversample());
		clone.setOversampleRate(getOversampleRate());
		clone.setDisplayPriority(getDisplayPriority());
		return clone;
	}

	@Override
	public String toString() {
		return new ToStringBuilder(this)
			.append("MessageType", getMessageType())
			.append("TimeRange", m_timeRange)
			.append("Oversample", m_oversample)
			.append("OversampleRate", m_oversampleRate)
			.append("DisplayPriority", m_displayPriority)
			.toString();
	}

}
