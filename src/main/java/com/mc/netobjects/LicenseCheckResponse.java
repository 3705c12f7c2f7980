/*
 * Carries the answer to a license check: a customer ID, a type, a success flag, an int reason and
 * a string content. Like the other message proxies, it maps these five values under matching keys
 * to a NetMessage in convertToNetMessage and back in convertFromNetMessage. The same names are
 * used as JAXB element names, and clone and toString cover the same five values. The static
 * factory builds an instance from an incoming NetMessage of MESSAGE_TYPE.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetSession;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

@XmlRootElement(name = "LicenseCheckResponse")
public class LicenseCheckResponse extends NetMessageProxy<LicenseCheckResponse> {
	public static final String MESSAGE_TYPE = "LicenseCheckResponse";
	/**
	 * Ints start at zero and the content at null, so unset values are written as 0 or passed to
	 * putString as null.
	 */
	int m_CustomerID = 0;
	int m_Type = 0;
	/**
	 * Starts false, so a response exported without setSuccess carries Success as false.
	 */
	boolean m_success = false;
	int m_Reason = 0;
	String m_Content = null;

	public LicenseCheckResponse() {
		super();
	}

	public LicenseCheckResponse(NetSession session) {
		super(session);
	}

	static public LicenseCheckResponse factory(NetMessage incomingMessage) {
		return NetMessageProxy.factory(incomingMessage, MESSAGE_TYPE,
				LicenseCheckResponse.class);
	}

	@XmlElement(name = "CustomerID")
	public int getCustomerID() {
		return m_CustomerID;
	}

	public void setCustomerID(int newValue) {
		m_CustomerID = newValue;
	}

	@XmlElement(name = "Type")
	public int getType() {
		return m_Type;
	}

	public void setType(int newValue) {
		m_Type = newValue;
	}

	/**
	 * JAXB accepts the get prefix on this boolean getter because it pairs with setSuccess, giving
	 * the element Success.
	 */
	@XmlElement(name = "Success")
	public boolean getSuccess() {
		return m_success;
	}

	public void setSuccess(boolean newValue) {
		m_success = newValue;
	}

	@XmlElement(name = "Reason")
	public int getReason() {
		return m_Reason;
	}

	public void setReason(int newValue) {
		m_Reason = newValue;
	}

	@XmlElement(name = "Content")
	public String getContent() {
		return m_Content;
	}

	public void setContent(String newValue) {
		m_Content = newValue;
	}

	@Override
	protected String getMessageType() {
		return MESSAGE_TYPE;
	}

	@Override
	public void convertFromNetMessage(NetMessage importObj) {
		m_CustomerID = importObj.getInt("CustomerID");
		m_Type = importObj.getInt("Type");
		m_success = importObj.getBool("Success");
		m_Reason = importObj.getInt("Reason");
		m_Content = importObj.getString("Content");
	}

	@Override
	public void convertToNetMessage(NetMessage exportObj) {
		exportObj.putInt("CustomerID", m_CustomerID);
		exportObj.putInt("Type", m_Type);
		exportObj.putBool("Success", m_success);
		exportObj.putInt("Reason", m_Reason);
		exportObj.putString("Content", m_Content);
	}

	@Override
	public LicenseCheckResponse clone() {
		LicenseCheckResponse clone = new LicenseCheckResponse();
		clone.setCustomerID(getCustomerID());
		clone.setType(getType());
		clone.setSuccess(getSuccess());
		clone.setReason(getReason());
		clone.setContent(getContent());
		return clone;
	}

	@Override
	public String toString() {
		return new ToStringBuilder(this).append("MessageType", getMessageType())
				.append("CustomerID", m_CustomerID).append("Type", m_Type)
				.append("Success", m_success).append("Reason", m_Reason)
				.append("Content", m_Content).toString();
	}

}
