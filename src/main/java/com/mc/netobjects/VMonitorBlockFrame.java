/*
 * Holds one frame: a seconds and sub-seconds timestamp, raw video bytes and an AudioData
 * reference. It moves the first three to and from a nested "VMonitorBlockFrame" NetObject inside a
 * parent NetMessage. m_netObject ties the instance to one slot in that message: the parent-message
 * constructor reserves it, fromNetObject points it at the imported object, and toNetObject fills
 * it once and then drops it. AudioData takes no part in that exchange.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetObject;

import java.util.Arrays;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

@XmlRootElement(name = "VMonitorBlockFrame")
public class VMonitorBlockFrame {
	NetObject m_netObject = null;
	int m_frameSecond = 0;
	int m_frameSubSecond = 0;
	byte[] m_videoFrame = null;
	AudioData m_audioData = null;

	public VMonitorBlockFrame() {
	}

	public VMonitorBlockFrame(NetMessage parentMessage) {
		// A null parent reserves no slot, so toNetObject will grow one from the message it is
		// given.
		if (parentMessage != null) {
			m_netObject = parentMessage.growNetObjects("VMonitorBlockFrame");
		}
	}

	public NetObject getNetObject() {
		return m_netObject;
	}

	@XmlElement(name = "FrameSecond")
	public int getFrameSecond() {
		return m_frameSecond;
	}

	public void setFrameSecond(int newValue) {
		m_frameSecond = newValue;
	}

	@XmlElement(name = "FrameSubSecond")
	public int getFrameSubSecond() {
		return m_frameSubSecond;
	}

	public void setFrameSubSecond(int newValue) {
		m_frameSubSecond = newValue;
	}

	@XmlElement(name = "VideoFrame")
	public byte[] getVideoFrame() {
		return m_videoFrame;
	}

	public void setVideoFrame(byte[] newValue) {
		m_videoFrame = newValue;
	}

	@XmlElement(name = "AudioData")
	public AudioData getAudioData() {
		return m_audioData;
	}

	public void setAudioData(AudioData newValue) {
		m_audioData = newValue;
	}

	public void fromVMonitorBlockFrame(VMonitorBlockFrame srcObject) {
		m_frameSecond = srcObject.m_frameSecond;
		m_frameSubSecond = srcObject.m_frameSubSecond;
		// The video array and the AudioData are shared by reference, not copied, and m_netObject
		// is left as it was.
		m_videoFrame = srcObject.m_videoFrame;
		m_audioData = srcObject.m_audioData;
	}

	public void fromNetObject(NetObject importObj) {
		m_netObject = importObj;
		m_frameSecond = importObj.getInt("FrameSecond");
		m_frameSubSecond = importObj.getInt("FrameSubSecond");
		m_videoFrame = importObj.getBytes("VideoFrame");
	}

	public void toNetObject(NetMessage parentMessage) {
		NetObject exportObj;
		if (m_netObject != null) {
			exportObj = m_netObject;
			// Clearing the link makes the reserved or imported slot single-use, so a second call
			// appends a new object to parentMessage instead of overwriting the first.
			m_netObject = null;
		} else {
			exportObj = parentMessage.growNetObjects("VMonitorBlockFrame");
		}
		exportObj.putInt("FrameSecond", m_frameSecond);
		exportObj.putInt("FrameSubSecond", m_frameSubSecond);
		exportObj.putBytes("VideoFrame", m_videoFrame);
	}

	@Override
	public VMonitorBlockFrame clone() {
		VMonitorBlockFrame clone = new VMonitorBlockFrame();
		clone.setFrameSecond(getFrameSecond());
		clone.setFrameSubSecond(getFrameSubSecond());
		if (m_videoFrame != null) {
			// The video bytes are copied, so the clone's array is independent; AudioData stays
			// shared and the clone has no NetObject.
			clone.setVideoFrame(Arrays.copyOf(m_videoFrame, m_videoFrame.length));
		}
		clone.setAudioData(getAudioData());
		return clone;
	}

	@Override
	public String toString() {
		return (new ToStringBuilder(this))
				.append("FrameSecond", m_frameSecond)
				.append("FrameSubSecond", m_frameSubSecond)
				.append("VideoFrame", (m_videoFrame == null) ? "null" : "byte["+m_videoFrame.length+"]")
				.append("AudioData", m_audioData)
				.toString();
	}
}
