/*
 * A request message carrying three colour ints, a canvas rectangle, a language name, a coordinates
 * flag and one UploadImage child. Scalar values go to NetMessage fields named after their getters.
 * The child is written through its own toNetObject into the inherited m_netMessage and read from
 * the first "UploadImage" entry. The field initializer binds the child when the object is built,
 * so it starts non-null. factory builds instances through NetMessageProxy.factory using
 * MESSAGE_TYPE.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetObject;
import com.mc.net.NetSession;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

@XmlRootElement(name = "ExtractText")
public class ExtractText extends NetMessageProxy<ExtractText> {
	public static final String MESSAGE_TYPE = "ExtractText";
	/**
	 * The colours are plain ints that the shown code only copies, never splitting or checking
	 * them.
	 */
	int m_foreground = 0;
	int m_background = 0;
	int m_selectedcolor = 0;
	/**
	 * The canvas fields start at -1, not 0, and the shown code only copies them. A request that is
	 * never set therefore sends -1 for all four.
	 */
	int m_xCanvas = -1;
	int m_yCanvas = -1;
	int m_widthCanvas = -1;
	int m_heightCanvas = -1;
	/**
	 * Sent as "English" unless it is set, or overwritten by whatever an import reads.
	 */
	String m_textToWatchLanguage = "English";
	boolean m_isGetCoordinates = false;
	/**
	 * This binds the child to m_netMessage as it stands when the field initializers run, after the
	 * superclass constructor.
	 */
	UploadImage m_uploadImages = new UploadImage(m_netMessage);
	
	public ExtractText() {
		super();
	}
	
	public ExtractText(NetSession session) {
		super(session);
	}
	
	public static ExtractText factory(NetMessage incomingMessage) {
		return NetMessageProxy.factory(incomingMessage, MESSAGE_TYPE, ExtractText.class);
	}
	
	@XmlElement(name = "ForegroundColor")
	public int getForegroundColor() {
		return m_foreground;
	}
	public void setForegroundColor(int newValue) {
		m_foreground = newValue;
	}
	
	@XmlElement(name = "BackgroundColor")
	public int getBackgroundColor() {
		return m_background;
	}
	public void setBackgroundColor(int newValue) {
		m_background = newValue;
	}
	
	@XmlElement(name = "SelectedColor")
	public int getSelectedColor() {
		return m_selectedcolor;
	}
	public void setSelectedColor(int newValue) {
		m_selectedcolor = newValue;
	}
	
	@XmlElement(name = "XCanvas")
	public int getXCanvas() {
		return m_xCanvas;
	}
	public void setXCanvas(int newValue) {
		m_xCanvas = newValue;
	}
	
	@XmlElement(name = "YCanvas")
	public int getYCanvas() {
		return m_yCanvas;
	}
	public void setYCanvas(int newValue) {
		m_yCanvas = newValue;
	}
	
	@XmlElement(name = "WidthCanvas")
	public int getWidthCanvas() {
		return m_widthCanvas;
	}
	public void setWidthCanvas(int newValue) {
		m_widthCanvas = newValue;
	}
	
	@XmlElement(name = "HeightCanvas")
	public int getHeightCanvas() {
		return m_heightCanvas;
	}
	public void setHeightCanvas(int newValue) {
		m_heightCanvas = newValue;
	}
	
	@XmlElement(name = "TextToWatchLanguage")
	public String getTextToWatchLanguage() {
		return m_textToWatchLanguage;
	}
	public void setTextToWatchLanguage(String newValue) {
		m_textToWatchLanguage = newValue;
	}
	
	@XmlElement(name = "IsGetCoordinates")
	public boolean getIsGetCoordinates() {
		return m_isGetCoordinates;
	}
	public void setIsGetCoordinates(boolean newValue) {
		m_isGetCoordinates = newValue;
	}
	
	@XmlElement(name = "UploadImage")
	public UploadImage getUploadImage() {
		return m_uploadImages;
	}
	public void setUploadImage(UploadImage netObj) {
		m_uploadImages = netObj;
	}
	
	@Override
	protected String getMessageType() {
		return MESSAGE_TYPE;
	}
	
	@Override
	public void convertFromNetMessage(NetMessage importObj) {
		m_foreground = importObj.getInt("ForegroundColor");
		m_background = importObj.getInt("BackgroundColor");
		m_selectedcolor = importObj.getInt("SelectedColor");
		m_xCanvas = importObj.getInt("XCanvas");
		m_yCanvas = importObj.getInt("YCanvas");
		m_widthCanvas = importObj.getInt("WidthCanvas");
		m_heightCanvas = importObj.getInt("HeightCanvas");
		m_textToWatchLanguage = importObj.getString("TextToWatchLanguage");
		m_isGetCoordinates = importObj.getBool("IsGetCoordinates");
		// Only the first entry is used, and any later UploadImage entries are ignored.
		NetObject[] netUploadImage = importObj.getObjects("UploadImage");
		if (netUploadImage.length > 0) {
			// This fills the existing child and rebinds it to the imported entry, so its next
			// export writes into that entry.
			m_uploadImages.fromNetObject(netUploadImage[0]);
		} else {
			// With no entry, the child becomes null. Export then writes no UploadImage, and
			// getUploadImage returns null.
			m_uploadImages = null;
		}
	}
	
	@Override
	public void convertToNetMessage(NetMessage exportObj) {
		// The keys must match those read in convertFromNetMessage, or the values fail to
		// round-trip.
		exportObj.putInt("ForegroundColor", m_foreground);
		exportObj.putInt("BackgroundColor", m_background);
		exportObj.putInt("SelectedColor", m_selectedcolor);
		exportObj.putInt("XCanvas", m_xCanvas);
		exportObj.putInt("YCanvas", m_yCanvas);
		exportObj.putInt("WidthCanvas", m_widthCanvas);
		exportObj.putInt("HeightCanvas", m_heightCanvas);
		exportObj.putString("TextToWatchLanguage", m_textToWatchLanguage);
		exportObj.putBool("IsGetCoordinates", m_isGetCoordinates);
		// The child goes into m_netMessage, not exportObj, through its own bound-entry logic.
		if (m_uploadImages != null) {
			m_uploadImages.toNetObject(m_netMessage);
		}
	}
	
	@Override public ExtractText clone() {
		// A fresh instance already holds the default values, and every scalar is overwritten
		// below.
		ExtractText clone = new ExtractText();
		clone.setForegroundColor(getForegroundColor());
		clone.setBackgroundColor(getBackgroundColor());
		clone.setSelectedColor(getSelectedColor());
		clone.setXCanvas(getXCanvas());
		clone.setYCanvas(getYCanvas());
		clone.setWidthCanvas(getWidthCanvas());
		clone.setHeightCanvas(getHeightCanvas());
		clone.setTextToWatchLanguage(getTextToWatchLanguage());
		clone.setIsGetCoordinates(getIsGetCoordinates());
		// If the child is null, the clone keeps the UploadImage that its own field initializer
		// made.
		if (m_uploadImages != null) {
			clone.setUploadImage(m_uploadImages.clone());
		}
		return clone;
	}
	
	@Override
	public String toString() {
		// The child appears through its own toString, or as null when it is missing.
		return new ToStringBuilder(this)
			.append("MessageType", getMessageType())
			.append("ForegroundColor", m_foreground)
			.append("BackgroundColor", m_background)
			.append("SelectedColor", m_selectedcolor)
			.append("XCanvas", m_xCanvas)
			.append("YCanvas", m_yCanvas)
			.append("WidthCanvas", m_widthCanvas)
			.append("HeightCanvas", m_heightCanvas)
			.append("TextToWatchLanguage", m_textToWatchLanguage)
			.append("IsGetCoordinates", m_isGetCoordinates)
			.append("UploadImage", getUploadImage())
			.toString();
	}
}
