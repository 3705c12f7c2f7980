package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetSession;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * <p>This class is a NetMessage proxy for ImageDataSaveResponse</p>
 */
@XmlRootElement(name="ImageDataSaveResponse")
public class ImageDataSaveResponse extends NetMessageProxy<ImageDataSaveResponse>{
	/**
	 * This is the name ImageDataSaveResponse messages are registered under
	 */
	public static final String MESSAGE_TYPE = "ImageDataSaveResponse";
	
	boolean m_success;
	/**
	 * Both constructors leave success false. This one sets it, and the session constructor keeps
	 * the boolean default.
	 */
	public ImageDataSaveResponse() {
		super();
		m_success = false;
	}
	public ImageDataSaveResponse(NetSession session) {
		super(session);
	}
	/**
	 * This function returns a new instance of ImageDataSaveResponse for the
	 * incomingMessage provided
	 * @param incomingMessage The NetMessage to wrap
	 * @return A new ImageDataSaveResponse proxy for the NetMessage provided
	 */
	public static ImageDataSaveResponse factory(NetMessage incomingMessage) {
		return NetMessageProxy.factory(incomingMessage, MESSAGE_TYPE, ImageDataSaveResponse.class);
	}
	/**
	 * This function is a simple getter function for success
	 * @return The value of success
	 */
	@XmlElement(name="success")
	public boolean getsuccess() {
		return m_success;
	}
	/**
	 * This function is a simple setter function for success
	 * @param newValue The new value to set
	 */
	public void setsuccess(boolean newValue) {
		this.m_success = newValue;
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
		// The lower-case key success is the same one convertToNetMessage writes and the XML
		// element uses.
		m_success = importObj.getBool("success");
	}
	/**
	 * This function is used to write the message's data to the NetMessage provided 
	 * @param exportObj The object to write the message data to
	 */
	@Override
	public void convertToNetMessage(NetMessage exportObj) {
		exportObj.putBool("success", m_success);
	}
	@Override
	public ImageDataSaveResponse clone() {
		// A clone carries only the success flag and is built with no session.
		ImageDataSaveResponse clone = new ImageDataSaveResponse();
		clone.setsuccess(this.getsuccess());
		return clone;
	}
	@Override
	public String toString() {
		return new ToStringBuilder(this)
			.append("MessageType", this.getMessageType())
			.append("success", m_success)
			.toString();
	}
}
