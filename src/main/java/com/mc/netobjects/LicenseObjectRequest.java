/*
 * Requests a license object for one customer, carrying only a customer ID that is written to and
 * read from a NetMessage under the key CustomerID and exposed to JAXB under the same element name.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetSession;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

@XmlRootElement(name = "LicenseObjectRequest")
public class LicenseObjectRequest extends NetMessageProxy<LicenseObjectRequest> {
	public static final String MESSAGE_TYPE = "LicenseObjectRequest";
	/**
	 * Defaults to zero, so a request exported without setCustomerID carries CustomerID as 0.
	 */
	int m_CustomerID = 0;

	public LicenseObjectRequest() {
		super();
	}

	public LicenseObjectRequest(NetSession session) {
		super(session);
	}

	/**
	 * Delegates to NetMessageProxy.factory with this class's MESSAGE_TYPE and Class object,
	 * returning this type.
	 */
	static public LicenseObjectRequest factory(NetMessage incomingMessage) {
		return NetMessageProxy.factory(incomingMessage, MESSAGE_TYPE,
				LicenseObjectRequest.class);
	}

	@XmlElement(name = "CustomerID")
	public int getCustomerID() {
		return m_CustomerID;
	}

	public void setCustomerID(int newValue) {
		m_CustomerID = newValue;
	}

	@Override
	protected String getMessageType() {
		return MESSAGE_TYPE;
	}

	@Override
	public void convertFromNetMessage(NetMessage importObj) {
		m_CustomerID = importObj.getInt("CustomerID");
	}

	@Override
	public void convertToNetMessage(NetMessage exportObj) {
		exportObj.putInt("CustomerID", m_CustomerID);
	}

	@Override
	public LicenseObjectRequest clone() {
		LicenseObjectRequest clone = new LicenseObjectRequest();
		clone.setCustomerID(getCustomerID());
		return clone;
	}

	@Override
	public String toString() {
		return new ToStringBuilder(this).append("MessageType", getMessageType())
				.append("CustomerID", m_CustomerID).toString();
	}

}
