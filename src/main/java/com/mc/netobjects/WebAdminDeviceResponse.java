/*
 * Models the answer to a device query: whether the device exists, whether the operation succeeded,
 * and an optional error text. All three are converted to and from a NetMessage and bound to XML.
 * convertFromNetMessage and convertToNetMessage read and write the same three keys in the same
 * order, and those keys match the XmlElement labels. The success flag is stored in m_successful
 * but is exposed and sent as IsSuccessful.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetSession;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

@XmlRootElement(name = "WebAdminDeviceResponse")
public class WebAdminDeviceResponse extends NetMessageProxy<WebAdminDeviceResponse> {

	static public final String MESSAGE_TYPE = "WebAdminDeviceResponse";

	/**
	 * Both flags default to false and the error text to null, so an untouched response reports a
	 * missing device and a failed operation.
	 */
	boolean m_deviceExists = false;
	boolean m_successful = false;
	String m_errorMessage = null;


	public WebAdminDeviceResponse(){ }

	public WebAdminDeviceResponse(NetSession session) {
		super(session);
	}

	public static WebAdminDeviceResponse factory(NetMessage incomingMessage) {
		return factory(incomingMessage, MESSAGE_TYPE, WebAdminDeviceResponse.class);
	}
	
	@XmlElement(name="DeviceExists")
	public boolean getDeviceExists() {
	 	return m_deviceExists;
	}

	public void setDeviceExists(boolean newValue) {
	 	m_deviceExists = newValue;
	}
	
	@XmlElement(name="IsSuccessful")
	public boolean getIsSuccessful() {
	 	return m_successful;
	}

	public void setIsSuccessful(boolean newValue) {
	 	m_successful = newValue;
	}


	@XmlElement(name="ErrorMessage")
	public String getErrorMessage() {
	 	return m_errorMessage;
	}

	public void setErrorMessage(String newValue) {
	 	m_errorMessage = newValue;
	}
	


	@Override
	protected String getMessageType() {
		return MESSAGE_TYPE;
	}

	@Override
	public void convertFromNetMessage(NetMessage importObj)	{
		m_deviceExists = importObj.getBool("DeviceExists");
		m_successful = importObj.getBool("IsSuccessful");
		m_errorMessage = importObj.getString("ErrorMessage");
	}

	@Override
	public void convertToNetMessage(NetMessage exportObj)	{
		exportObj.putBool("DeviceExists", m_deviceExists);
		exportObj.putBool("IsSuccessful", m_successful);
		// m_errorMessage may still be null here when no error text was set.
		exportObj.putString("ErrorMessage", m_errorMessage);
	}


	@Override
	public WebAdminDeviceResponse clone() {
		WebAdminDeviceResponse clone = new WebAdminDeviceResponse();
		clone.setDeviceExists(this.getDeviceExists());
		clone.setIsSuccessful(this.getIsSuccessful());
		clone.setErrorMessage(this.getErrorMessage());
		return clone;
	}	

	@Override
	public String toString()	{
		// ToStringBuilder prints a null error message as its null marker rather than failing.
		return new ToStringBuilder(this).append("MessageType", getMessageType()).append("DeviceExists", m_deviceExists)
				.append("IsSuccessful", m_successful).append("ErrorMessage", m_errorMessage).toString();
	}

}
