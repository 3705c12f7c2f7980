/*
 * Carries a camera identifier plus eight integer image settings as the typed message named by
 * MESSAGE_TYPE. The factory hands an incoming NetMessage to the shared NetMessageProxy.factory
 * with this type and class, convertFromNetMessage reads each field by key, and convertToNetMessage
 * writes the same keys back. Each key string appears as the XmlElement name, in the read and in
 * the write, so a rename must touch all three or that field is lost on a round trip.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetSession;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

@XmlRootElement (name="CameraControlRequest")
public class CameraControlRequest extends NetMessageProxy<CameraControlRequest> {

	// Returned by getMessageType and passed to the factory, so it is the label both directions use
	// to recognise this message.
	public static final String MESSAGE_TYPE = "CameraControlRequest";

	// Starts empty rather than null, so a request built locally and sent without setCameraID still
	// writes a string; the eight int settings start at zero.
	String m_cameraID = "";
	int m_brightness = 0;
	int m_zoom = 0;
	int m_contrast = 0;
	int m_colorIntensity = 0;
	int m_whiteBalance = 0;
	int m_focus = 0;
	int m_gain = 0;
	int m_exposure = 0;

	// JAXB needs a no-argument constructor, and clone uses this one as well, so such copies are
	// not bound to any session.
	public CameraControlRequest() {
		super();
	}
 
	public CameraControlRequest(NetSession session) {
		super(session);
	}

	public static CameraControlRequest factory(NetMessage incomingMessage) {
		return NetMessageProxy.factory(incomingMessage, MESSAGE_TYPE, CameraControlRequest.class);
	}

	@XmlElement(name="CameraID")
	public String getCameraID() {
		return m_cameraID;
	}

	public void setCameraID(String newValue) {
		m_cameraID = newValue;
	}

	@XmlElement(name="Brightness")
	public int getBrightness() {
		return m_brightness;
	}

	public void setBrightness(int newValue) {
		m_brightness = newValue;
	}

	@XmlElement(name="Zoom")
	public int getZoom() {
		return m_zoom;
	}

	public void setZoom(int newValue) {
		m_zoom = newValue;
	}

	@XmlElement(name="Contrast")
	public int getContrast() {
		return m_contrast;
	}

	public void setContrast(int newValue) {
		m_contrast = newValue;
	}

	@XmlElement(name="ColorIntensity")
	public int getColorIntensity() {
		return m_colorIntensity;
	}

	public void setColorIntensity(int newValue) {
		m_colorIntensity = newValue;
	}

	@XmlElement(name="WhiteBalance")
	public int getWhiteBalance() {
		return m_whiteBalance;
	}

	public void setWhiteBalance(int newValue) {
		m_whiteBalance = newValue;
	}

	@XmlElement(name="Focus")
	public int getFocus() {
		return m_focus;
	}

	public void setFocus(int newValue) {
		m_focus = newValue;
	}

	@XmlElement(name="Gain")
	public int getGain() {
		return m_gain;
	}

	public void setGain(int newValue) {
		m_gain = newValue;
	}

	@XmlElement(name="Exposure")
	public int getExposure() {
		return m_exposure;
	}

	public void setExposure(int newValue) {
		m_exposure = newValue;
	}

	@Override
	protected String getMessageType() {
		return MESSAGE_TYPE;
	}

	@Override
	public void convertFromNetMessage(NetMessage importObj) {
		m_cameraID = importObj.getString("CameraID");
		m_brightness = importObj.getInt("Brightness");
		m_zoom = importObj.getInt("Zoom");
		m_contrast = importObj.getInt("Contrast");
		m_colorIntensity = importObj.getInt("ColorIntensity");
		m_whiteBalance = importObj.getInt("WhiteBalance");
		m_focus = importObj.getInt("Focus");
		m_gain = importObj.getInt("Gain");
		m_exposure = importObj.getInt("Exposure");
	}

	@Override
	public void convertToNetMessage(NetMessage exportObj) {
		exportObj.putString("CameraID", m_cameraID);
		exportObj.putInt("Brightness", m_brightness);
		exportObj.putInt("Zoom", m_zoom);
		exportObj.putInt("Contrast", m_contrast);
		exportObj.putInt("ColorIntensity", m_colorIntensity);
		exportObj.putInt("WhiteBalance", m_whiteBalance);
		exportObj.putInt("Focus", m_focus);
		exportObj.putInt("Gain", m_gain);
		exportObj.putInt("Exposure", m_exposure);
	}

	@Override
	public CameraControlRequest clone() {
		CameraControlRequest clone = new CameraControlRequest();
		clone.setCameraID(getCameraID());
		clone.setBrightness(getBrightness());
		clone.setZoom(getZoom());
		clone.setContrast(getContrast());
		clone.setColorIntensity(getColorIntensity());
		clone.setWhiteBalance(getWhiteBalance());
		clone.setFocus(getFocus());
		clone.setGain(getGain());
		clone.setExposure(getExposure());
		return clone;
	}

	@Override
	public String toString() {
		// Lists the message type first, then every field in the order the converters use.
		return new ToStringBuilder(this)
			.append("MessageType", getMessageType())
			.append("CameraID", m_cameraID)
			.append("Brightness", m_brightness)
			.append("Zoom", m_zoom)
			.append("Contrast", m_contrast)
			.append("ColorIntensity", m_colorIntensity)
			.append("WhiteBalance", m_whiteBalance)
			.append("Focus", m_focus)
			.append("Gain", m_gain)
			.append("Exposure", m_exposure)
			.toString();
	}
}
