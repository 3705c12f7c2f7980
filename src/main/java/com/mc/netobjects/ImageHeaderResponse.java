package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetObject;
import com.mc.net.NetSession;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * <p>This class is a NetMessage proxy for ImageHeaderResponse</p>
 */
@XmlRootElement(name="ImageHeaderResponse")
public class ImageHeaderResponse extends NetMessageProxy<ImageHeaderResponse>{
	/**
	 * This is the name ImageHeaderResponse messages are registered under
	 */
	public static final String MESSAGE_TYPE = "ImageHeaderResponse";
	
	ImageHeaderObject m_imageHeader;
	public ImageHeaderResponse() {
		super();
		// The header is built against m_netMessage after the superclass constructor has run. If
		// that is null, the header grows its NetObject at export instead.
		m_imageHeader = new ImageHeaderObject(m_netMessage);
	}
	public ImageHeaderResponse(NetSession session) {
		super(session);
		m_imageHeader = new ImageHeaderObject(m_netMessage);
	}
	/**
	 * This function returns a new instance of ImageHeaderResponse for the
	 * incomingMessage provided
	 * @param incomingMessage The NetMessage to wrap
	 * @return A new ImageHeaderResponse proxy for the NetMessage provided
	 */
	public static ImageHeaderResponse factory(NetMessage incomingMessage) {
		return NetMessageProxy.factory(incomingMessage, MESSAGE_TYPE, ImageHeaderResponse.class);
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
        // The given object replaces the default one. Its own bound NetObject, if any, is where the
        // next export writes.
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
		// Only the first ImageHeaderObject element is read, into the default header. With none,
		// the header becomes null and getImageHeaderObject returns null.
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
	public ImageHeaderResponse clone() {
		ImageHeaderResponse clone = new ImageHeaderResponse();
		// A null header leaves the clone with the default header its constructor built, not null.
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
