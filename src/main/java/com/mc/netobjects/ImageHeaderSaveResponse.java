package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetSession;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * <p>This class is a NetMessage proxy for ImageHeaderSaveResponse</p>
 */
@XmlRootElement(name="ImageHeaderSaveResponse")
public class ImageHeaderSaveResponse extends NetMessageProxy<ImageHeaderSaveResponse>{
	/**
	 * This is the name ImageHeaderSaveResponse messages are registered under
	 */
	public static final String MESSAGE_TYPE = "ImageHeaderSaveResponse";
	
	String m_imageHeaderID;
	String m_status;
	boolean m_isSaved;
	/**
	 * Both constructors start with no id, no status and not saved. This one sets them, and the
	 * session constructor relies on the Java defaults, which are the same.
	 */
	public ImageHeaderSaveResponse() {
		super();
		m_imageHeaderID = null;
		m_status = null;
		m_isSaved = false;
	}
	public ImageHeaderSaveResponse(NetSession session) {
		super(session);
	}
	/**
	 * This function returns a new instance of ImageHeaderSaveResponse for the
	 * incomingMessage provided
	 * @param incomingMessage The NetMessage to wrap
	 * @return A new ImageHeaderSaveResponse proxy for the NetMessage provided
	 */
	public static ImageHeaderSaveResponse factory(NetMessage incomingMessage) {
		return NetMessageProxy.factory(incomingMessage, MESSAGE_TYPE, ImageHeaderSaveResponse.class);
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
	 * This function is a simple getter function for Status
	 * @return The value of Status
	 */
	@XmlElement(name="Status")
	public String getStatus() {
		return m_status;
	}
	/**
	 * This function is a simple setter function for Status
	 * @param newValue The new value to set
	 */
	public void setStatus(String newValue) {
		this.m_status = newValue;
	}
	/**
	 * This function is a simple getter function for IsSaved
	 * @return The value of IsSaved
	 */
	@XmlElement(name="IsSaved")
	public boolean getIsSaved() {
		return m_isSaved;
	}
	/**
	 * This function is a simple setter function for IsSaved
	 * @param newValue The new value to set
	 */
	public void setIsSaved(boolean newValue) {
		this.m_isSaved = newValue;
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
		// These keys match those convertToNetMessage writes: ImageHeaderID, Status and IsSaved.
		m_imageHeaderID = importObj.getString("ImageHeaderID");
		m_status = importObj.getString("Status");
		m_isSaved = importObj.getBool("IsSaved");
	}
	/**
	 * This function is used to write the message's data to the NetMessage provided 
	 * @param exportObj The object to write the message data to
	 */
	@Override
	public void convertToNetMessage(NetMessage exportObj) {
		// Status and IsSaved are written independently. The code enforces no rule tying one to the
		// other.
		exportObj.putString("ImageHeaderID", m_imageHeaderID);
		exportObj.putString("Status", m_status);
		exportObj.putBool("IsSaved", m_isSaved);
	}
	@Override
	public ImageHeaderSaveResponse clone() {
		// All three fields are copied. The clone has no session.
		ImageHeaderSaveResponse clone = new ImageHeaderSaveResponse();
		clone.setImageHeaderID(this.getImageHeaderID());
		clone.setStatus(this.getStatus());
		clone.setIsSaved(this.getIsSaved());
		return clone;
	}
	@Override
	public String toString() {
		// The output lists the message type followed by all three fields, including nulls.
		return new ToStringBuilder(this)
			.append("MessageType", this.getMessageType())
			.append("ImageHeaderID", m_imageHeaderID)
			.append("Status", m_status)
			.append("IsSaved", m_isSaved)
			.toString();
	}
}
