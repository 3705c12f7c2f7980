package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetObject;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * <p>This class is a data class for ImageHeaderID</p>
 */
@XmlRootElement(name="ImageHeaderID")
public class ImageHeaderID{
	/**
	 * This is set by the parent-message constructor or by fromNetObject. The next toNetObject
	 * writes into it once.
	 */
	NetObject m_netObject = null;
	
	String m_imageHeaderID;
	public ImageHeaderID() {
		// The id starts empty rather than null in both constructors.
		m_imageHeaderID = "";
	}
	public ImageHeaderID(NetMessage parentMessage) {
		m_imageHeaderID = "";
		if(parentMessage != null){
			m_netObject = parentMessage.growNetObjects("ImageHeaderID");
		}
	}
	public NetObject getNetObject(){
		return m_netObject;
	}
	/**
	 * This function is a simple getter function for ImageID
	 * @return The value of ImageID
	 */
	@XmlElement(name="ImageID")
	public String getImageID() {
		return m_imageHeaderID;
	}
	/**
	 * This function is a simple setter function for ImageID
	 * @param newValue The new value to set
	 */
	public void setImageID(String newValue) {
		this.m_imageHeaderID = newValue;
	}
	/**
	 * Copy all of the data from the provided object into this one
	 * @param srcObject The object to copy from
	 */
	public void fromImageHeaderID(ImageHeaderID srcObject){
		// Only the id is copied. The bound NetObject stays as it was.
		m_imageHeaderID = srcObject.m_imageHeaderID;
	}
	/**
	 * This function is used to initialize the ImageHeaderID data using 
	 * data from the provided NetObject 
	 * @param importObj The NetObject to copy from
	 */
	public void fromNetObject(NetObject importObj){
		m_netObject = importObj;
		m_imageHeaderID = importObj.getString("ImageID");
	}
	
	/**
	 * This function is used to write the ImageHeaderID data into the
	 * parent's child array
	 * @param parentMessage The parent to place the new object into
	 */
	public void toNetObject(NetMessage parentMessage){
		NetObject exportObj = null;
		// The bound NetObject serves a single export and is then cleared. A second call grows a
		// new ImageHeaderID child instead of rewriting the first.
		if (m_netObject != null) {
			exportObj = m_netObject;
			m_netObject = null;
		} else {
			exportObj = parentMessage.growNetObjects("ImageHeaderID");
		}
		exportObj.putString("ImageID", m_imageHeaderID);
	}
	
	@Override
	public ImageHeaderID clone() {
		// The clone has no bound NetObject, so its first export grows a new child.
		ImageHeaderID clone = new ImageHeaderID();
		clone.setImageID(this.getImageID());
		return clone;
	}
	@Override
	public String toString() {
		return new ToStringBuilder(this)
			.append("ImageID", m_imageHeaderID)
			.toString();
	}
}
