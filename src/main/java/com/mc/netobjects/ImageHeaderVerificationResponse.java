/*
 * Answers an image header check by holding the header ID that was asked about and a flag for
 * whether it exists, and moves both to and from a NetMessage and XML. convertFromNetMessage and
 * convertToNetMessage use the same two keys, "ImageHeaderID" and "IsExists". Renaming a key on one
 * side only would stop a round trip from restoring that value.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetSession;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

@XmlRootElement(name="ImageHeaderVerificationResponse")
public class ImageHeaderVerificationResponse extends NetMessageProxy<ImageHeaderVerificationResponse> {
	public static final String MESSAGE_TYPE = "ImageHeaderVerificationResponse";
	String m_imageHeaderID = null;
	/**
	 * Stays false until set or read from a message, so a fresh response reports the header as
	 * absent.
	 */
	boolean m_isExists = false;
	public ImageHeaderVerificationResponse() {
		super();
	}
	public ImageHeaderVerificationResponse(NetSession netSession) {
		super(netSession);
	}
	public static ImageHeaderVerificationResponse factory(NetMessage netMessage) {
		return (NetMessageProxy.factory(netMessage, MESSAGE_TYPE, ImageHeaderVerificationResponse.class));
	}
	@XmlElement(name="ImageHeaderID")
	public String getImageHeaderID() {
		return m_imageHeaderID;
	}
	public void setImageHeaderID(String newVal) {
		m_imageHeaderID = newVal;
	}
	@XmlElement(name="IsExists")
	public boolean getIsExists() {
		return m_isExists;
	}
	public void setIsExists(boolean newVal) {
		m_isExists = newVal;
	}
	protected String getMessageType() {
		return MESSAGE_TYPE;
	}
	public void convertFromNetMessage(NetMessage netMessage) {
		m_imageHeaderID = netMessage.getString("ImageHeaderID");
		// Overwrites both fields, so values set earlier through the setters are lost.
		m_isExists = netMessage.getBool("IsExists");
	}

	public void convertToNetMessage(NetMessage netMessage) {
		netMessage.putString("ImageHeaderID", m_imageHeaderID);
		netMessage.putBool("IsExists", m_isExists);
	}
		
	/**
	 * Builds the copy field by field through the setters; the ID string is shared, which strings
	 * allow because they are immutable.
	 */
	public ImageHeaderVerificationResponse clone() {
		ImageHeaderVerificationResponse ret = new ImageHeaderVerificationResponse();
		ret.setImageHeaderID(getImageHeaderID());
		ret.setIsExists(getIsExists());
		return(ret);
	}
	public String toString() {
		ToStringBuilder tsBuilder = new ToStringBuilder(this);
		tsBuilder.append("MessageType", getMessageType());
		tsBuilder.append("ImageHeaderID", m_imageHeaderID);
		tsBuilder.append("IsExists", m_isExists);
		return(tsBuilder.toString());
	}
}
