package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetObject;

import java.sql.Date;
import java.util.Arrays;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * <p>This class is a data class for ImageHeaderObject</p>
 */
@XmlRootElement(name="ImageHeaderObject")
public class ImageHeaderObject{
	NetObject m_netObject = null;
	
	String m_id;
	int m_version;
	String m_imageFormat;
	/**
	 * CreatedAt travels as epoch milliseconds, and 0 stands for no date.
	 */
	Date m_createdAt;
	byte[] m_imageData;
	public ImageHeaderObject() {
		m_id = null;
		m_version = 0;
		m_imageFormat = null;
		// This defaults to the moment of construction in both constructors.
		m_createdAt = new Date(System.currentTimeMillis());
		m_imageData = null;
	}
	public ImageHeaderObject(NetMessage parentMessage) {
		m_id = null;
		m_version = 0;
		m_imageFormat = null;
		m_createdAt = new Date(System.currentTimeMillis());
		m_imageData = null;
		// Without a parent, no NetObject is bound, and toNetObject grows one under whatever parent
		// it is given.
		if(parentMessage != null){
			m_netObject = parentMessage.growNetObjects("ImageHeaderObject");
		}
	}
	public NetObject getNetObject(){
		return m_netObject;
	}
	/**
	 * This function is a simple getter function for ID
	 * @return The value of ID
	 */
	@XmlElement(name="ID")
	public String getID() {
		return m_id;
	}
	/**
	 * This function is a simple setter function for ID
	 * @param newValue The new value to set
	 */
	public void setID(String newValue) {
		this.m_id = newValue;
	}
	/**
	 * This function is a simple getter function for Version
	 * @return The value of Version
	 */
	@XmlElement(name="Version")
	public int getVersion() {
		return m_version;
	}
	/**
	 * This function is a simple setter function for Version
	 * @param newValue The new value to set
	 */
	public void setVersion(int newValue) {
		this.m_version = newValue;
	}
	/**
	 * This function is a simple getter function for ImageFormat
	 * @return The value of ImageFormat
	 */
	@XmlElement(name="ImageFormat")
	public String getImageFormat() {
		return m_imageFormat;
	}
	/**
	 * This function is a simple setter function for ImageFormat
	 * @param newValue The new value to set
	 */
	public void setImageFormat(String newValue) {
		this.m_imageFormat = newValue;
	}
	/**
	 * This function is a simple getter function for CreatedAt
	 * @return A copy of CreatedAt, or null if it is not set
	 */
	@XmlElement(name="CreatedAt")
	public Date getCreatedAt() {
		// Callers get a copy, so changing it leaves this object unchanged. The setter, by
		// contrast, stores the reference it is given.
		return m_createdAt == null ? null : (Date)m_createdAt.clone();
	}
	/**
	 * This function is a simple setter function for CreatedAt
	 * @param newValue The new value to set
	 */
	public void setCreatedAt(Date newValue) {
		this.m_createdAt = newValue;
	}
	/**
	 * This function is a simple getter function for ImageData
	 * @return The value of ImageData
	 */
	@XmlElement(name="ImageData")
	public byte[] getImageData() {
		return m_imageData;
	}
	/**
	 * This function is a simple setter function for ImageData
	 * @param newValue The new value to set
	 */
	public void setImageData(byte[] newValue) {
		this.m_imageData = newValue;
	}
	/**
	 * Copy all of the data from the provided object into this one
	 * @param srcObject The object to copy from
	 */
	public void fromImageHeaderObject(ImageHeaderObject srcObject){
		// The Date and the byte array are shared with the source, not copied as clone does.
		m_id = srcObject.m_id;
		m_version = srcObject.m_version;
		m_imageFormat = srcObject.m_imageFormat;
		m_createdAt = srcObject.m_createdAt;
		m_imageData = srcObject.m_imageData;
	}
	/**
	 * This function is used to initialize the ImageHeaderObject data using 
	 * data from the provided NetObject 
	 * @param importObj The NetObject to copy from
	 */
	public void fromNetObject(NetObject importObj){
		m_netObject = importObj;
		m_id = importObj.getString("ID");
		m_version = importObj.getInt("Version");
		m_imageFormat = importObj.getString("ImageFormat");
		// A CreatedAt of 0 reads back as null, so a Date at exactly the epoch comes back as null.
		// A value of 1000 becomes one second past it.
		if(importObj.getLong("CreatedAt") != 0){
			m_createdAt = new Date(importObj.getLong("CreatedAt"));
		}else{
			m_createdAt = null;
		}
		m_imageData = importObj.getBytes("ImageData");
	}
	
	/**
	 * This function is used to write the ImageHeaderObject data into the
	 * parent's child array
	 * @param parentMessage The parent to place the new object into
	 */
	public void toNetObject(NetMessage parentMessage){
		NetObject exportObj = null;
		// The bound NetObject serves one export and is then cleared, so a second call grows a new
		// ImageHeaderObject child.
		if (m_netObject != null) {
			exportObj = m_netObject;
			m_netObject = null;
		} else {
			exportObj = parentMessage.growNetObjects("ImageHeaderObject");
		}
		exportObj.putString("ID", m_id);
		exportObj.putInt("Version", m_version);
		exportObj.putString("ImageFormat", m_imageFormat);
		// Null is written as 0L, the marker that fromNetObject turns back into null.
		if(m_createdAt != null){
			exportObj.putLong("CreatedAt", m_createdAt.getTime());
		}else{
			exportObj.putLong("CreatedAt", 0L);
		}
		exportObj.putBytes("ImageData", m_imageData);
	}
	
	@Override
	public ImageHeaderObject clone() {
		ImageHeaderObject clone = new ImageHeaderObject();
		clone.setID(this.getID());
		clone.setVersion(this.getVersion());
		clone.setImageFormat(this.getImageFormat());
		// A null CreatedAt leaves the clone with the construction time its own constructor set.
		if(this.m_createdAt != null) {
		clone.setCreatedAt(new Date(this.m_createdAt.getTime()));
		}
		if(this.m_imageData != null) {
		// The bytes are copied so the clone's data can change independently. A null array leaves
		// the clone's default of null.
		clone.setImageData(Arrays.copyOf(this.m_imageData, this.m_imageData.length));
		}
		return clone;
	}
	@Override
	public String toString() {
		// Image bytes are shown only by their length, for example byte[1024], never by content.
		return new ToStringBuilder(this)
			.append("ID", m_id)
			.append("Version", m_version)
			.append("ImageFormat", m_imageFormat)
			.append("CreatedAt", m_createdAt)
			.append("ImageData", m_imageData == null ? "null" : "byte[" + m_imageData.length + "]")
			.toString();
	}
}
