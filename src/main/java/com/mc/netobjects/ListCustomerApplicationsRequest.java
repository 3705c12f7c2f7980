/*
 * Wraps a ListCustomerApplicationsRequest network message that carries a single customer ID. A
 * receiver builds one with factory from an incoming NetMessage, and convertFromNetMessage then
 * copies the CustomerID field in. A sender sets the ID, and convertToNetMessage writes it out
 * under the same key. The same MESSAGE_TYPE string is passed to the factory and returned by
 * getMessageType, so both directions use one type name.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetSession;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

@XmlRootElement(name="ListCustomerApplicationsRequest")
public class ListCustomerApplicationsRequest extends NetMessageProxy<ListCustomerApplicationsRequest>
{
	public final static String MESSAGE_TYPE = "ListCustomerApplicationsRequest";
	/**
	 * Starts at -1, so a request whose ID is never set or imported sends -1.
	 */
	int m_customerID = -1;

	public ListCustomerApplicationsRequest()
	{

	}

	public ListCustomerApplicationsRequest(NetSession session)
	{
		super(session);
	}

	public static ListCustomerApplicationsRequest factory(NetMessage incomingMessage)
	{
		ListCustomerApplicationsRequest newObj;

		// Passes this class's type name and Class object to the generic proxy factory, so the
		// result comes back typed as this class.
		newObj = NetMessageProxy.factory(incomingMessage, MESSAGE_TYPE, ListCustomerApplicationsRequest.class);
		return (newObj);
	}

	@XmlElement(name="CustomerID")
	public int getCustomerID()
	{
		return m_customerID;
	}

	public void setCustomerID(int newValue)
	{
		m_customerID = newValue;
	}

	protected String getMessageType()
	{
		return(MESSAGE_TYPE);
	}

	public void convertFromNetMessage(NetMessage importObj)
	{
		m_customerID = importObj.getInt("CustomerID");
	}

	public void convertToNetMessage(NetMessage exportObj)
	{
		exportObj.putInt("CustomerID", m_customerID);
	}

	public ListCustomerApplicationsRequest clone()
	{
		ListCustomerApplicationsRequest clone;
		// Built with the no-argument constructor, so no session is passed in; only the customer ID
		// is copied.
		clone = new ListCustomerApplicationsRequest();

		clone.setCustomerID(this.getCustomerID());

		return(clone);
	}

	public String toString()
	{
		String toStringValue;

		toStringValue = new ToStringBuilder(this)
				 .append("MessageType", getMessageType())
				 .append("CustomerID", m_customerID)
				 .toString();

		return(toStringValue);
	}


}
