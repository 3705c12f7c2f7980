/*
 * Holds one image upload record as plain fields and moves it between three forms: XML through the
 * annotated getters, a NetObject entry named "UploadImage" inside a NetMessage, and copies of
 * itself. The constructor that takes a parent message binds the instance to a NetObject, and so
 * does fromNetObject. toNetObject writes every field into the bound entry once and then drops the
 * binding; when nothing is bound, it grows a fresh entry from the parent message. fromNetObject
 * and toNetObject use the same seventeen keys, and these match the XmlElement names.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetObject;

import java.util.Arrays;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

@XmlRootElement(name = "UploadImage")
public class UploadImage {

	/**
	 * The wire entry that this instance writes into on its next toNetObject call. Null means
	 * unbound, so toNetObject must then grow a new entry from the parent message it is given.
	 */
	NetObject m_netObject = null;

	int m_uploadID;
	/**
	 * Defaults to true in both constructors. It is the only field whose default is not zero, false
	 * or null.
	 */
	boolean m_isFixed;
	int m_width;
	int m_height;
	int m_incX;
	int m_incY;
	int m_incWidth;
	int m_incHeight;
	/**
	 * Held by reference: setImageData and fromUploadImage store the array they are given, so later
	 * changes to that array show here. Only clone() makes its own copy.
	 */
	byte[] m_imageData;
	String m_imageHeaderId;
	String m_imageFormat;
	int m_imageVersion;
	boolean m_isSecondaryDisplay;
	int m_colorThreshold;
	int m_pixelThreshold;
	int m_areaThreshold;
	boolean m_isCompressed;

	/**
	 * Builds an unbound instance, so its first toNetObject call grows a new "UploadImage" entry
	 * from the message passed in. clone() uses this constructor.
	 */
	public UploadImage() {
		m_netObject = null;

		m_uploadID = 0;
		m_isFixed = true;
		m_width = 0;
		m_height = 0;
		m_incX = 0;
		m_incY = 0;
		m_incWidth = 0;
		m_incHeight = 0;
		m_imageData = null;
		m_imageHeaderId = null;
		m_imageFormat = null;
		m_imageVersion = 0;
		m_isSecondaryDisplay = false;
		m_colorThreshold = 0;
		m_pixelThreshold = 0;
		m_areaThreshold = 0;
		m_isCompressed = false;
	}

	/**
	 * With a non-null parent, adds an "UploadImage" entry to that message at once and binds to it,
	 * so the next toNetObject fills that entry instead of adding a second one. A null parent gives
	 * the same unbound state as the no-argument constructor.
	 */
	public UploadImage(NetMessage parentMessage) {
		m_netObject = null;

		if (parentMessage != null) {
			m_netObject = parentMessage.growNetObjects("UploadImage");
		}

		m_uploadID = 0;
		m_isFixed = true;
		m_width = 0;
		m_height = 0;
		m_incX = 0;
		m_incY = 0;
		m_incWidth = 0;
		m_incHeight = 0;
		m_imageData = null;
		m_imageHeaderId = null;
		m_imageFormat = null;
		m_imageVersion = 0;
		m_isSecondaryDisplay = false;
		m_colorThreshold = 0;
		m_pixelThreshold = 0;
		m_areaThreshold = 0;
		m_isCompressed = false;
	}

	public NetObject getNetObject() {
		return m_netObject;
	}

	@XmlElement(name = "UploadID")
	public int getUploadID() {
		return m_uploadID;
	}

	public void setUploadID(int newValue) {
		m_uploadID = newValue;
	}

	@XmlElement(name = "IsFixed")
	public boolean getIsFixed() {
		return m_isFixed;
	}

	public void setIsFixed(boolean newValue) {
		m_isFixed = newValue;
	}

	@XmlElement(name = "Width")
	public int getWidth() {
		return m_width;
	}

	public void setWidth(int newValue) {
		m_width = newValue;
	}

	@XmlElement(name = "Height")
	public int getHeight() {
		return m_height;
	}

	public void setHeight(int newValue) {
		m_height = newValue;
	}

	@XmlElement(name = "IncX")
	public int getIncX() {
		return m_incX;
	}

	public void setIncX(int newValue) {
		m_incX = newValue;
	}

	@XmlElement(name = "IncY")
	public int getIncY() {
		return m_incY;
	}

	public void setIncY(int newValue) {
		m_incY = newValue;
	}

	@XmlElement(name = "IncWidth")
	public int getIncWidth() {
		return m_incWidth;
	}

	public void setIncWidth(int newValue) {
		m_incWidth = newValue;
	}

	@XmlElement(name = "IncHeight")
	public int getIncHeight() {
		return m_incHeight;
	}

	public void setIncHeight(int newValue) {
		m_incHeight = newValue;
	}

	/** Image for the area specified by IncX, IncY, IncWidth and IncHeight. */
	@XmlElement(name = "ImageData")
	public byte[] getImageData() {
		return m_imageData;
	}

	public void setImageData(byte[] newValue) {
		m_imageData = newValue;
	}

	@XmlElement(name = "ImageHeaderId")
	public String getImageHeaderId() {
		return m_imageHeaderId;
	}

	public void setImageHeaderId(String newValue) {
		m_imageHeaderId = newValue;
	}

	@XmlElement(name = "ImageFormat")
	public String getImageFormat() {
		return m_imageFormat;
	}

	public void setImageFormat(String newValue) {
		m_imageFormat = newValue;
	}

	@XmlElement(name = "ImageVersion")
	public int getImageVersion() {
		return m_imageVersion;
	}

	public void setImageVersion(int newValue) {
		m_imageVersion = newValue;
	}

	@XmlElement(name = "IsSecondaryDisplay")
	public boolean getIsSecondaryDisplay() {
		return m_isSecondaryDisplay;
	}

	public void setIsSecondaryDisplay(boolean newValue) {
		m_isSecondaryDisplay = newValue;
	}

	@XmlElement(name = "ColorThreshold")
	public int getColorThreshold() {
		return m_colorThreshold;
	}

	public void setColorThreshold(int newValue) {
		m_colorThreshold = newValue;
	}

	@XmlElement(name = "PixelThreshold")
	public int getPixelThreshold() {
		return m_pixelThreshold;
	}

	public void setPixelThreshold(int newValue) {
		m_pixelThreshold = newValue;
	}

	@XmlElement(name = "AreaThreshold")
	public int getAreaThreshold() {
		return m_areaThreshold;
	}

	public void setAreaThreshold(int newValue) {
		m_areaThreshold = newValue;
	}

	@XmlElement(name = "IsCompressed")
	public boolean getIsCompressed() {
		return m_isCompressed;
	}

	public void setIsCompressed(boolean newValue) {
		m_isCompressed = newValue;
	}

	/**
	 * Copies every data field from srcObject but keeps this instance's own NetObject binding. The
	 * image array is shared, not copied, so both objects see the same bytes. A null srcObject
	 * throws NullPointerException.
	 */
	public void fromUploadImage(UploadImage srcObject) {
		m_uploadID = srcObject.m_uploadID;
		m_isFixed = srcObject.m_isFixed;
		m_width = srcObject.m_width;
		m_height = srcObject.m_height;
		m_incX = srcObject.m_incX;
		m_incY = srcObject.m_incY;
		m_incWidth = srcObject.m_incWidth;
		m_incHeight = srcObject.m_incHeight;
		m_imageData = srcObject.m_imageData;
		m_imageHeaderId = srcObject.m_imageHeaderId;
		m_imageFormat = srcObject.m_imageFormat;
		m_imageVersion = srcObject.m_imageVersion;
		m_isSecondaryDisplay = srcObject.m_isSecondaryDisplay;
		m_colorThreshold = srcObject.m_colorThreshold;
		m_pixelThreshold = srcObject.m_pixelThreshold;
		m_areaThreshold = srcObject.m_areaThreshold;
		m_isCompressed = srcObject.m_isCompressed;
	}

	/**
	 * Binds this instance to importObj first, so a later toNetObject writes back into the same
	 * entry, and then reads each field by its key. A null importObj throws NullPointerException at
	 * the first read, after the binding is already set.
	 */
	public void fromNetObject(NetObject importObj) {
		m_netObject = importObj;

		m_uploadID = importObj.getInt("UploadID");
		m_isFixed = importObj.getBool("IsFixed");
		m_width = importObj.getInt("Width");
		m_height = importObj.getInt("Height");
		m_incX = importObj.getInt("IncX");
		m_incY = importObj.getInt("IncY");
		m_incWidth = importObj.getInt("IncWidth");
		m_incHeight = importObj.getInt("IncHeight");
		m_imageData = importObj.getBytes("ImageData");
		m_imageHeaderId = importObj.getString("ImageHeaderId");
		m_imageFormat = importObj.getString("ImageFormat");
		m_imageVersion = importObj.getInt("ImageVersion");
		m_isSecondaryDisplay = importObj.getBool("IsSecondaryDisplay");
		m_colorThreshold = importObj.getInt("ColorThreshold");
		m_pixelThreshold = importObj.getInt("PixelThreshold");
		m_areaThreshold = importObj.getInt("AreaThreshold");
		m_isCompressed = importObj.getBool("IsCompressed");
	}

	/**
	 * Writes all fields into the bound entry if there is one. Otherwise it writes into a new
	 * "UploadImage" entry grown from parentMessage, which must then be non-null.
	 */
	public void toNetObject(NetMessage parentMessage) {
		NetObject exportObj;
		if (m_netObject != null) {
			exportObj = m_netObject;
			// Clearing the binding before writing means each bound entry is filled at most once. A
			// second call, for example after changing one field, adds a separate entry to
			// parentMessage rather than overwriting the first.
			m_netObject = null;
		} else {
			exportObj = parentMessage.growNetObjects("UploadImage");
		}

		exportObj.putInt("UploadID", m_uploadID);
		exportObj.putBool("IsFixed", m_isFixed);
		exportObj.putInt("Width", m_width);
		exportObj.putInt("Height", m_height);
		exportObj.putInt("IncX", m_incX);
		exportObj.putInt("IncY", m_incY);
		exportObj.putInt("IncWidth", m_incWidth);
		exportObj.putInt("IncHeight", m_incHeight);
		exportObj.putBytes("ImageData", m_imageData);
		exportObj.putString("ImageHeaderId", m_imageHeaderId);
		exportObj.putString("ImageFormat", m_imageFormat);
		exportObj.putInt("ImageVersion", m_imageVersion);
		exportObj.putBool("IsSecondaryDisplay", m_isSecondaryDisplay);
		exportObj.putInt("ColorThreshold", m_colorThreshold);
		exportObj.putInt("PixelThreshold", m_pixelThreshold);
		exportObj.putInt("AreaThreshold", m_areaThreshold);
		exportObj.putBool("IsCompressed", m_isCompressed);
	}

	/**
	 * Returns an unbound copy. Every value is copied, and the image bytes go into a new array of
	 * the same length, so edits to one object's image do not reach the other. The clone's first
	 * toNetObject grows its own entry.
	 */
	@Override
	public UploadImage clone() {
		UploadImage clone = new UploadImage();

		clone.setUploadID(this.getUploadID());
		clone.setIsFixed(this.getIsFixed());
		clone.setWidth(this.getWidth());
		clone.setHeight(this.getHeight());
		clone.setIncX(this.getIncX());
		clone.setIncY(this.getIncY());
		clone.setIncWidth(this.getIncWidth());
		clone.setIncHeight(this.getIncHeight());
		// A null image stays null in the clone, because the no-argument constructor already set it
		// so.
		if (m_imageData != null)
			clone.setImageData(Arrays.copyOf(m_imageData, m_imageData.length));
		clone.setImageHeaderId(this.getImageHeaderId());
		clone.setImageFormat(this.getImageFormat());
		clone.setImageVersion(this.getImageVersion());
		clone.setIsSecondaryDisplay(this.getIsSecondaryDisplay());
		clone.setColorThreshold(this.getColorThreshold());
		clone.setPixelThreshold(this.getPixelThreshold());
		clone.setAreaThreshold(this.getAreaThreshold());
		clone.setIsCompressed(this.getIsCompressed());

		return clone;
	}

	/**
	 * Prints the image only as its length, so a 1024-byte image appears as byte[1024] rather than
	 * as its contents. A null image prints as the text null.
	 */
	@Override
	public String toString() {
		return new ToStringBuilder(this).append("UploadID", m_uploadID).append("IsFixed", m_isFixed)
				.append("Width", m_width).append("Height", m_height).append("IncX", m_incX).append("IncY", m_incY)
				.append("IncWidth", m_incWidth).append("IncHeight", m_incHeight)
				.append("ImageData", m_imageData == null ? "null" : "byte[" + m_imageData.length + "]")
				.append("ImageHeaderId", m_imageHeaderId).append("ImageFormat", m_imageFormat)
				.append("ImageVersion", m_imageVersion).append("IsSecondaryDisplay", m_isSecondaryDisplay)
				.append("ColorThreshold", m_colorThreshold).append("PixelThreshold", m_pixelThreshold)
				.append("AreaThreshold", m_areaThreshold).append("IsCompressed", m_isCompressed).toString();
	}

}
