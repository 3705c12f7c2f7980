package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetSession;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * <p>This class is a NetMessage proxy for ImageHeaderRequest</p>
 */
@XmlRootElement(name="ImageHeaderRequest")
public class ImageHeaderRequest extends NetMessageProxy<ImageHeaderRequest>{
	/**
	 * This is the name ImageHeaderRequest messages are registered under
	 */
	public static final String MESSAGE_TYPE = "ImageHeaderRequest";
	
	String m_imageHeaderID;
	/**
	 * Both constructors leave the id null. This one sets it, and the session constructor keeps the
	 * default.
	 */
	public ImageHeaderRequest() {
		super();
		m_imageHeaderID = null;
	}
	public ImageHeaderRequest(NetSession session) {
		super(session);
	}
	/**
	 * This function returns a new instance of ImageHeaderRequest for the
	 * incomingMessage provided
	 * @param incomingMessage The NetMessage to wrap
	 * @return A new ImageHeaderRequest proxy for the NetMessage provided
	 */
	public static ImageHeaderRequest factory(NetMessage incomingMessage) {
		return NetMessageProxy.factory(incomingMessage, MESSAGE_TYPE, ImageHeaderRequest.class);
	}
	/**
	 * This function is a simple getter function for ImageHeaderID
	 * @return The value of ImageHeaderID
	 */
	@XmlElement(name="ImageHeaderID")
	public String getImageHeaderID() {
		return m_imageHeaderID;
	}
	/**
	 * This function is a simple setter function for ImageHeaderID
	 * @param newValue The new value to set
	 */
	public void setImageHeaderID(String newValue) {
		this.m_imageHeaderID = newValue;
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
		// The key ImageHeaderID, with upper-case ID, is the spelling both conversion methods here
		// use. It differs from the ImageHeaderId key of ImageDataResponse.
		m_imageHeaderID = importObj.getString("ImageHeaderID");
	}
	/**
	 * This function is used to write the message's data to the NetMessage provided 
	 * @param exportObj The object to write the message data to
	 */
	@Override
	public void convertToNetMessage(NetMessage exportObj) {
		exportObj.putString("ImageHeaderID", m_imageHeaderID);
	}
	@Override
	public ImageHeaderRequest clone() {
		// The clone carries only the id and has no session.
		ImageHeaderRequest clone = new ImageHeaderRequest();
		clone.setImageHeaderID(this.getImageHeaderID());
		return clone;
	}
	@Override
	public String toString() {
		return new ToStringBuilder(this)
			.append("MessageType", this.getMessageType())
			.append("ImageHeaderID", m_imageHeaderID)
			.toString();
	}
}
