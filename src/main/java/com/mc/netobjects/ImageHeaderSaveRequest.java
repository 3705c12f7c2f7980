package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetObject;
import com.mc.net.NetSession;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * <p>This class is a NetMessage proxy for ImageHeaderSaveRequest</p>
 */
@XmlRootElement(name="ImageHeaderSaveRequest")
public class ImageHeaderSaveRequest extends NetMessageProxy<ImageHeaderSaveRequest>{
	/**
	 * This is the name ImageHeaderSaveRequest messages are registered under
	 */
	public static final String MESSAGE_TYPE = "ImageHeaderSaveRequest";
	
	ImageHeaderObject m_imageHeader;
	public ImageHeaderSaveRequest() {
		super();
		// The header is created after the superclass constructor, against m_netMessage. With a
		// null m_netMessage it has no bound NetObject until export.
		m_imageHeader = new ImageHeaderObject(m_netMessage);
	}
	public ImageHeaderSaveRequest(NetSession session) {
		super(session);
		m_imageHeader = new ImageHeaderObject(m_netMessage);
	}
	/**
	 * This function returns a new instance of ImageHeaderSaveRequest for the
	 * incomingMessage provided
	 * @param incomingMessage The NetMessage to wrap
	 * @return A new ImageHeaderSaveRequest proxy for the NetMessage provided
	 */
	public static ImageHeaderSaveRequest factory(NetMessage incomingMessage) {
		return NetMessageProxy.factory(incomingMessage, MESSAGE_TYPE, ImageHeaderSaveRequest.class);
	}
	/**
	 * This function is a simple getter function for ImageHeaderObject
	 * @return The value of ImageHeaderObject
	 */
	@XmlElement(name="ImageHeaderObject")
	public ImageHeaderObject getImageHeaderObject(){
		return m_imageHeader;
	}

    /**
     * This function is a setter function for a singular ImageHeaderObject object
     * @param netObj The new object to set
     */
    public void setImageHeaderObject(ImageHeaderObject netObj){
        // This replaces the default header. The next export writes into the new header's bound
        // NetObject if it has one, otherwise into a newly grown child.
        m_imageHeader = netObj;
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
		NetObject[] netImageHeaderObject = importObj.getObjects("ImageHeaderObject");
		// Only the first ImageHeaderObject element is used and the rest are ignored. With none,
		// the header is set to null.
		if(netImageHeaderObject.length > 0){
			m_imageHeader.fromNetObject(netImageHeaderObject[0]);
		}else{
			m_imageHeader = null;
		}
	}
	/**
	 * This function is used to write the message's data to the NetMessage provided 
	 * @param exportObj The object to write the message data to
	 */
	@Override
	public void convertToNetMessage(NetMessage exportObj) {
		m_imageHeader.toNetObject(m_netMessage);
	}
	@Override
	public ImageHeaderSaveRequest clone() {
		ImageHeaderSaveRequest clone = new ImageHeaderSaveRequest();
		// When the header is null, the clone keeps the default header from its own constructor.
		if (this.m_imageHeader != null) {
			clone.setImageHeaderObject(this.m_imageHeader.clone());
		}
		return clone;
	}
	@Override
	public String toString() {
		return new ToStringBuilder(this)
			.append("MessageType", this.getMessageType())
			.append("ImageHeaderObject", this.getImageHeaderObject())
			.toString();
	}
}
