/*
 * Carries one image header ID as a message that can be read from and written to a NetMessage and
 * bound to XML. A caller fills the ID through the setter or convertFromNetMessage, and
 * convertToNetMessage writes it back under the same "ImageHeaderID" key, so the two key strings
 * must stay equal for a round trip to restore the value.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetSession;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

@XmlRootElement(name="ImageHeaderVerificationRequest")
public class ImageHeaderVerificationRequest extends NetMessageProxy<ImageHeaderVerificationRequest> {
	public static final String MESSAGE_TYPE = "ImageHeaderVerificationRequest";
	/**
	 * Stays null until it is set or read from a message.
	 */
	String m_imageHeaderID = null;
	public ImageHeaderVerificationRequest() {
		super();
	}
	public ImageHeaderVerificationRequest(NetSession netSession) {
		super(netSession);
	}
	/**
	 * Passes the message, MESSAGE_TYPE and this class to NetMessageProxy.factory, so the result
	 * comes back typed as this request.
	 */
	public static ImageHeaderVerificationRequest factory(NetMessage netMessage) {
		return (NetMessageProxy.factory(netMessage, MESSAGE_TYPE, ImageHeaderVerificationRequest.class));
	}
	@XmlElement(name="ImageHeaderID")
	public String getImageHeaderID() {
		return m_imageHeaderID;
	}
	public void setImageHeaderID(String newVal) {
		m_imageHeaderID = newVal;
	}
	protected String getMessageType() {
		return MESSAGE_TYPE;
	}
	public void convertFromNetMessage(NetMessage netMessage) {
		m_imageHeaderID = netMessage.getString("ImageHeaderID");
	}

	public void convertToNetMessage(NetMessage netMessage) {
		netMessage.putString("ImageHeaderID", m_imageHeaderID);
	}
		
	/**
	 * Copies only the ID into an instance made with the no-argument constructor, so no NetSession
	 * is passed to the copy.
	 */
	public ImageHeaderVerificationRequest clone() {
		ImageHeaderVerificationRequest ret = new ImageHeaderVerificationRequest();
		ret.setImageHeaderID(getImageHeaderID());
		return(ret);
	}
	public String toString() {
		ToStringBuilder tsBuilder = new ToStringBuilder(this);
		tsBuilder.append("MessageType", getMessageType());
		tsBuilder.append("ImageHeaderID", m_imageHeaderID);
		return(tsBuilder.toString());
	}
}
