package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetObject;
import com.mc.net.NetSession;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * <p>This class is a NetMessage proxy for ImageDataSave</p>
 */
@XmlRootElement(name="ImageDataSave")
public class ImageDataSave extends NetMessageProxy<ImageDataSave>{
	/**
	 * This is the name ImageDataSave messages are registered under
	 */
	public static final String MESSAGE_TYPE = "ImageDataSave";
	
	List<ServerToken> m_serverToken;
	ServerImageData m_imageData;
	public ImageDataSave() {
		super();
		// Each add and toArray call on this list takes the list's lock, so those single calls do
		// not interleave across threads.
		m_serverToken = Collections.synchronizedList(new LinkedList<ServerToken>());
		m_imageData = new ServerImageData(m_netMessage);
	}
	public ImageDataSave(NetSession session) {
		super(session);
		m_serverToken = Collections.synchronizedList(new LinkedList<ServerToken>());
		m_imageData = new ServerImageData(m_netMessage);
	}
	/**
	 * This function returns a new instance of ImageDataSave for the
	 * incomingMessage provided
	 * @param incomingMessage The NetMessage to wrap
	 * @return A new ImageDataSave proxy for the NetMessage provided
	 */
	public static ImageDataSave factory(NetMessage incomingMessage) {
		return NetMessageProxy.factory(incomingMessage, MESSAGE_TYPE, ImageDataSave.class);
	}
	/**
	 * This function is a singular grow function for ServerToken
	 * @return The newly added ServerToken object
	 */
	public ServerToken growServerToken(){
		// The new token goes after any existing tokens and is handed back for the caller to fill
		// in.
		ServerToken newObj = new ServerToken(m_netMessage);
		m_serverToken.add(newObj);
		return newObj;
	}

    /**
     * This function is a setter function for all ServerToken objects
     * @param netObjs The objects to replace the current ServerToken list with
     */
    public void setServerToken(ServerToken[] netObjs){
        // The array is copied into a new list, so later writes to the caller's array do not reach
        // this message. A null array throws NullPointerException.
        m_serverToken = Collections.synchronizedList(new LinkedList<>(Arrays.asList(netObjs)));
    }
	/**
	 * This function is a wrapping getter function for ServerToken
	 * @return All objects named ServerToken in this message
	 */
	@XmlElementWrapper(name="ServerTokens")
	@XmlElement(name="ServerToken")
	public ServerToken[] getServerToken(){
		// toArray runs under the list's lock, so the result is a snapshot. An empty list gives a
		// zero-length array.
		return m_serverToken.toArray(new ServerToken[]{});
	}
	/**
	 * This function is a simple getter function for ServerImageData
	 * @return The value of ServerImageData
	 */
	@XmlElement(name="ServerImageData")
	public ServerImageData getServerImageData(){
		return m_imageData;
	}

    /**
     * This function is a setter function for a singular ServerImageData object
     * @param netObj The new object to set
     */
    public void setServerImageData(ServerImageData netObj){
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
		NetObject[] netServerToken = importObj.getObjects("ServerToken");
		// Tokens are appended to those already held rather than replacing them, in the order of
		// the incoming array. Importing twice therefore holds both sets.
		for(int iServerToken=0; iServerToken<netServerToken.length; iServerToken++){
			ServerToken newObj = growServerToken();
			newObj.fromNetObject(netServerToken[iServerToken]);
		}
		NetObject[] netServerImageData = importObj.getObjects("ServerImageData");
		// Only the first ServerImageData element is read, into the default object. With none, the
		// field becomes null.
		if(netServerImageData.length > 0){
			m_imageData.fromNetObject(netServerImageData[0]);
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
		for(ServerToken obj : m_serverToken){
			obj.toNetObject(m_netMessage);
		}
		if(m_imageData != null){
			m_imageData.toNetObject(m_netMessage);
		}
	}
	@Override
	public ImageDataSave clone() {
		ImageDataSave clone = new ImageDataSave();
		// Each token is cloned, so the copy and this message share no token objects.
		for(ServerToken obj : this.m_serverToken){
			clone.m_serverToken.add(obj.clone());
		}
		// A null ServerImageData leaves the clone with the default one its constructor built.
		if (this.m_imageData != null) {
			clone.setServerImageData(this.m_imageData.clone());
		}
		return clone;
	}
	@Override
	public String toString() {
		return new ToStringBuilder(this)
			.append("MessageType", this.getMessageType())
			.append("ServerToken", this.getServerToken())
			.append("ServerImageData", this.getServerImageData())
			.toString();
	}
}
