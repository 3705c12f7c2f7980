package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetObject;
import com.mc.net.NetSession;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * <p>This class is a NetMessage proxy for ImageDataResponse</p>
 */
@XmlRootElement(name="ImageDataResponse")
public class ImageDataResponse extends NetMessageProxy<ImageDataResponse>{
	/**
	 * This is the name ImageDataResponse messages are registered under
	 */
	public static final String MESSAGE_TYPE = "ImageDataResponse";
	
	String m_imageHeaderId;
	String m_imageFormat;
	int m_imageVersion;
	BinaryData m_imageData;
	/**
	 * Both constructors start from the same defaults: no header id or format, version 0, and a new
	 * BinaryData child built against this message's m_netMessage.
	 */
	public ImageDataResponse() {
		super();
		m_imageHeaderId = null;
		m_imageFormat = null;
		m_imageVersion = 0;
		// This default BinaryData is filled in place by convertFromNetMessage, so it is replaced
		// only when the incoming message has no BinaryData.
		m_imageData = new BinaryData(m_netMessage);
	}
	public ImageDataResponse(NetSession session) {
		super(session);
		m_imageHeaderId = null;
		m_imageFormat = null;
		m_imageVersion = 0;
		m_imageData = new BinaryData(m_netMessage);
	}
	/**
	 * This function returns a new instance of ImageDataResponse for the
	 * incomingMessage provided
	 * @param incomingMessage The NetMessage to wrap
	 * @return A new ImageDataResponse proxy for the NetMessage provided
	 */
	public static ImageDataResponse factory(NetMessage incomingMessage) {
		return NetMessageProxy.factory(incomingMessage, MESSAGE_TYPE, ImageDataResponse.class);
	}
	/**
	 * This function is a simple getter function for ImageHeaderId
	 * @return The value of ImageHeaderId
	 */
	@XmlElement(name="ImageHeaderId")
	public String getImageHeaderId() {
		return m_imageHeaderId;
	}
	/**
	 * This function is a simple setter function for ImageHeaderId
	 * @param newValue The new value to set
	 */
	public void setImageHeaderId(String newValue) {
		this.m_imageHeaderId = newValue;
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
	 * This function is a simple getter function for Version
	 * @return The value of Version
	 */
	@XmlElement(name="Version")
	public int getVersion() {
		return m_imageVersion;
	}
	/**
	 * This function is a simple setter function for Version
	 * @param newValue The new value to set
	 */
	public void setVersion(int newValue) {
		this.m_imageVersion = newValue;
	}
	/**
	 * This function is a simple getter function for BinaryData
	 * @return The value of BinaryData
	 */
	@XmlElement(name="BinaryData")
	public BinaryData getBinaryData(){
		return m_imageData;
	}

    /**
     * This function is a setter function for a singular BinaryData object
     * @param netObj The new object to set
     */
    public void setBinaryData(BinaryData netObj){
        m_imageData = netObj;
    }
	/**
	 * This function is used to lookup the name of this NetMessage for registration
	 * @return The name this message is registered under
	 */
	@Override
	protected String getMessageType() {
		return MESSAGE_TYPE;
	}
	
	/**
	 * This function is used to initialize the message from the NetMessage provided
	 * @param importObj The object to read the message data from
	 */
	@Override
	public void convertFromNetMessage(NetMessage importObj) {
		m_imageHeaderId = importObj.getString("ImageHeaderId");
		m_imageFormat = importObj.getString("ImageFormat");
		m_imageVersion = importObj.getInt("Version");
		NetObject[] netBinaryData = importObj.getObjects("BinaryData");
		// Only the first BinaryData element is read and any further ones are ignored. With none,
		// the field becomes null and getBinaryData returns null.
		if(netBinaryData.length > 0){
			m_imageData.fromNetObject(netBinaryData[0]);
		}else{
			m_imageData = null;
		}
	}
	/**
	 * This function is used to write the message's data to the NetMessage provided 
	 * @param exportObj The object to write the message data to
	 */
	@Override
	public void convertToNetMessage(NetMessage exportObj) {
		exportObj.putString("ImageHeaderId", m_imageHeaderId);
		exportObj.putString("ImageFormat", m_imageFormat);
		exportObj.putInt("Version", m_imageVersion);
		if (m_imageData != null) {
			m_imageData.toNetObject(m_netMessage);
		}
	}
	@Override
	public ImageDataResponse clone() {
		ImageDataResponse clone = new ImageDataResponse();
		clone.setImageHeaderId(this.getImageHeaderId());
		clone.setImageFormat(this.getImageFormat());
		clone.setVersion(this.getVersion());
		// A null BinaryData here leaves the clone with the new BinaryData its own constructor
		// built.
		if (this.m_imageData != null) {
			clone.setBinaryData(this.m_imageData.clone());
		}
		return clone;
	}
	@Override
	public String toString() {
		// The payload is printed through its own toString, so its output decides how much of the
		// data shows up.
		return new ToStringBuilder(this)
			.append("MessageType", this.getMessageType())
			.append("ImageHeaderId", m_imageHeaderId)
			.append("ImageFormat", m_imageFormat)
			.append("Version", m_imageVersion)
			.append("BinaryData", this.getBinaryData())
			.toString();
	}
}
