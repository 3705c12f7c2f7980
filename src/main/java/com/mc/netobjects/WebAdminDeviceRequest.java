/*
 * Models a request that identifies a device by its MCD number and a customer environment ID, and
 * moves both integers between this object, a NetMessage and JAXB XML. The NetMessage keys and the
 * XmlElement names are the same strings, so the two convert methods and the annotated getters must
 * be renamed together.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetSession;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

@XmlRootElement(name = "WebAdminDeviceRequest")
public class WebAdminDeviceRequest extends NetMessageProxy<WebAdminDeviceRequest> {

	/**
	 * Both getMessageType and the static factory use this string, which ties the wire type name to
	 * this class.
	 */
	static public final String MESSAGE_TYPE = "WebAdminDeviceRequest";

	/**
	 * Both IDs start at 0, so a request sent before either setter runs exports zeros.
	 */
	int m_deviceMCD = 0;
	int m_customerEnvironmentID = 0;


	public WebAdminDeviceRequest(){ }

	public WebAdminDeviceRequest(NetSession session) {
		super(session);
	}

	public static WebAdminDeviceRequest factory(NetMessage incomingMessage) {
		return factory(incomingMessage, MESSAGE_TYPE, WebAdminDeviceRequest.class);
	}

	
	@XmlElement(name="DeviceMCD")
	public int getDeviceMCD() {
	 	return m_deviceMCD;
	}

	public void setDeviceMCD(int newValue) {
	 	m_deviceMCD = newValue;
	}
	
	@XmlElement(name="CustomerEnvironmentID")
	public int getCustomerEnvironmentID() {
	 	return m_customerEnvironmentID;
	}

	public void setCustomerEnvironmentID(int newValue) {
	 	m_customerEnvironmentID = newValue;
	}
	

	@Override
	protected String getMessageType() {
		return MESSAGE_TYPE;
	}

	@Override
	public void convertFromNetMessage(NetMessage importObj)	{
		m_deviceMCD = importObj.getInt("DeviceMCD");
		m_customerEnvironmentID = importObj.getInt("CustomerEnvironmentID");
	}

	@Override
	public void convertToNetMessage(NetMessage exportObj)	{
		exportObj.putInt("DeviceMCD", m_deviceMCD);
		exportObj.putInt("CustomerEnvironmentID", m_customerEnvironmentID);
	}


	@Override
	public WebAdminDeviceRequest clone() {
		// The copy is made with the no-argument constructor, so it carries the two IDs but no
		// session.
		WebAdminDeviceRequest clone = new WebAdminDeviceRequest();
		clone.setDeviceMCD(this.getDeviceMCD());
		clone.setCustomerEnvironmentID(this.getCustomerEnvironmentID());
		return clone;
	}	
	
	@Override
	public String toString()	{
		return new ToStringBuilder(this).append("MessageType", getMessageType()).append("DeviceMCD", m_deviceMCD)
				.append("CustomerEnvironmentID", m_customerEnvironmentID).toString();
	}
}
