/*
 * A request message carrying customer, package instance and user IDs, built on NetMessageProxy.
 * factory passes an incoming NetMessage, MESSAGE_TYPE and this class to NetMessageProxy.factory.
 * convertFromNetMessage reads the three ints and convertToNetMessage writes them, using keys that
 * equal the XML element names.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetSession;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

@XmlRootElement(name="UserAvailableTimeRequest")
public class UserAvailableTimeRequest extends NetMessageProxy<UserAvailableTimeRequest>
{
	/**
	 * The same string is used by factory and returned by getMessageType, so decoding and the
	 * reported type agree on one tag.
	 */
	public static final String MESSAGE_TYPE = "UserAvailableTimeRequest";
	int m_customerID = 0;
	int m_packageInstanceID = 0;
	int m_userID = 0;

	public UserAvailableTimeRequest()
	{
		super();
	}

	public UserAvailableTimeRequest(NetSession session)
	{
		super(session);
	}

	public static UserAvailableTimeRequest factory(NetMessage incomingMessage)
	{
		// The matching and construction are done inside NetMessageProxy.factory, which also
		// decides what is returned for a message of another type.
		return NetMessageProxy.factory(incomingMessage, UserAvailableTimeRequest.MESSAGE_TYPE, UserAvailableTimeRequest.class);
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

	@XmlElement(name="PackageInstanceID")
	public int getPackageInstanceID()
	{
		return m_packageInstanceID;
	}

	public void setPackageInstanceID(int newValue)
	{
		m_packageInstanceID = newValue;
	}

	@XmlElement(name="UserID")
	public int getUserID()
	{
		return m_userID;
	}

	public void setUserID(int newValue)
	{
		m_userID = newValue;
	}

	@Override
	protected String getMessageType()
	{
		return UserAvailableTimeRequest.MESSAGE_TYPE;
	}

	@Override
	public void convertFromNetMessage(NetMessage importObj)
	{
		// The keys here must stay identical to those in convertToNetMessage, or a round trip loses
		// the value.
		m_customerID = importObj.getInt("CustomerID");
		m_packageInstanceID = importObj.getInt("PackageInstanceID");
		m_userID = importObj.getInt("UserID");
	}

	@Override
	public void convertToNetMessage(NetMessage exportObj)
	{
		exportObj.putInt("CustomerID", m_customerID);
		exportObj.putInt("PackageInstanceID", m_packageInstanceID);
		exportObj.putInt("UserID", m_userID);
	}

	@Override
	public UserAvailableTimeRequest clone()
	{
		// Only the three IDs are copied; the clone is built with the constructor that takes no
		// session.
		UserAvailableTimeRequest clone = new UserAvailableTimeRequest();
		clone.setCustomerID(getCustomerID());
		clone.setPackageInstanceID(getPackageInstanceID());
		clone.setUserID(getUserID());
		return clone;
	}

	@Override
	public String toString()
	{
		// MessageType comes first so a logged request shows which message the IDs belong to.
		return new ToStringBuilder(this)
			.append("MessageType", this.getMessageType())
			.append("CustomerID", m_customerID)
			.append("PackageInstanceID", m_packageInstanceID)
			.append("UserID", m_userID)
			.toString();
	}
}
