/*
 * Carries a license check request: a customer ID, a type, a mode, a licence count, and three
 * strings (user name, location and test script session ID). The values are written into a
 * NetMessage by convertToNetMessage and read back by convertFromNetMessage under identical keys.
 * The same names serve as JAXB element names on the getters, and clone and toString cover the same
 * seven values. Instances for incoming messages come from the static factory, keyed by
 * MESSAGE_TYPE.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetSession;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

@XmlRootElement(name = "LicenseCheckRequest")
public class LicenseCheckRequest extends NetMessageProxy<LicenseCheckRequest> {
	/**
	 * Also used as the XmlRootElement name; getMessageType and factory both supply it.
	 */
	public static final String MESSAGE_TYPE = "LicenseCheckRequest";
	/**
	 * The four ints default to zero and are written as 0 unless set first.
	 */
	int m_CustomerID = 0;
	int m_Type = 0;
	int m_Mode = 0;
	int m_NumLicenses = 0;
	/**
	 * The strings stay null until they are set or imported; convertToNetMessage passes them to
	 * putString unchanged, null included.
	 */
	String m_UserName = null;
	String m_Location = null;
	String m_testScriptSessionID = null;

	/**
	 * Public no-argument constructor used by JAXB for unmarshalling and by clone.
	 */
	public LicenseCheckRequest() {
		super();
	}

	public LicenseCheckRequest(NetSession session) {
		super(session);
	}

	/**
	 * Delegates to the generic NetMessageProxy.factory with this class's MESSAGE_TYPE and Class
	 * object, returning this type.
	 */
	static public LicenseCheckRequest factory(NetMessage incomingMessage) {
		return NetMessageProxy.factory(incomingMessage, MESSAGE_TYPE,
				LicenseCheckRequest.class);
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

	@XmlElement(name = "Mode")
	public int getMode() {
		return m_Mode;
	}

	public void setMode(int newValue) {
		m_Mode = newValue;
	}

	@XmlElement(name = "NumLicenses")
	public int getNumLicenses() {
		return m_NumLicenses;
	}

	public void setNumLicenses(int newValue) {
		m_NumLicenses = newValue;
	}

	@XmlElement(name = "UserName")
	public String getUserName() {
		return m_UserName;
	}

	public void setUserName(String newValue) {
		m_UserName = newValue;
	}

	@XmlElement(name = "Location")
	public String getLocation() {
		return m_Location;
	}

	public void setLocation(String newValue) {
		m_Location = newValue;
	}

	@XmlElement(name = "TestScriptSessionID")
	public String getTestScriptSessionID() {
		return m_testScriptSessionID;
	}

	public void setTestScriptSessionID(String newValue) {
		m_testScriptSessionID = newValue;
	}

	@Override
	protected String getMessageType() {
		return MESSAGE_TYPE;
	}

	@Override
	public void convertFromNetMessage(NetMessage importObj) {
		m_CustomerID = importObj.getInt("CustomerID");
		m_Type = importObj.getInt("Type");
		m_Mode = importObj.getInt("Mode");
		m_NumLicenses = importObj.getInt("NumLicenses");
		m_UserName = importObj.getString("UserName");
		m_Location = importObj.getString("Location");
		m_testScriptSessionID = importObj.getString("TestScriptSessionID");
	}

	@Override
	public void convertToNetMessage(NetMessage exportObj) {
		exportObj.putInt("CustomerID", m_CustomerID);
		exportObj.putInt("Type", m_Type);
		exportObj.putInt("Mode", m_Mode);
		exportObj.putInt("NumLicenses", m_NumLicenses);
		exportObj.putString("UserName", m_UserName);
		exportObj.putString("Location", m_Location);
		exportObj.putString("TestScriptSessionID", m_testScriptSessionID);
	}

	@Override
	public LicenseCheckRequest clone() {
		LicenseCheckRequest clone = new LicenseCheckRequest();
		clone.setCustomerID(getCustomerID());
		clone.setType(getType());
		clone.setMode(getMode());
		clone.setNumLicenses(getNumLicenses());
		clone.setUserName(getUserName());
		clone.setLocation(getLocation());
		clone.setTestScriptSessionID(getTestScriptSessionID());
		return clone;
	}

	@Override
	public String toString() {
		return new ToStringBuilder(this).append("MessageType", getMessageType())
				.append("CustomerID", m_CustomerID).append("Type", m_Type)
				.append("Mode", m_Mode).append("NumLicenses", m_NumLicenses)
				.append("UserName", m_UserName).append("Location", m_Location)
				.append("TestScriptSessionID", m_testScriptSessionID)
				.toString();
	}

}
