/*
 * Carries the outcome of a license acquisition: license type, trial flag, two long time values,
 * region name, license session ID and a failure reason. Each field has a getter, a setter and a
 * JAXB element. The two convert methods map the same seven fields to NetMessage keys, using
 * getString, getBool and getLong to match each type. clone copies every field through the
 * accessors, and toString lists them after the message type.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetSession;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

@XmlRootElement(name="AcquireLicenseResponse")
public class AcquireLicenseResponse extends NetMessageProxy<AcquireLicenseResponse> {
	public static final String MESSAGE_TYPE = "AcquireLicenseResponse";

	String m_licenseType = null;
	boolean m_isTrial = false;
	/**
	 * Both time fields are long and default to 0 until set or imported. Values pass through
	 * unchanged, so their unit is whatever the sender used.
	 */
	long m_sessionStartTime = 0;
	long m_licenseExpirationTime = 0;
	String m_licenseRegionName = null;
	/**
	 * The field is spelled with "Id", but its accessors, its JAXB element and its NetMessage key
	 * all use "LicenseSessionID". A rename must keep the key, not follow the field name.
	 */
	String m_licenseSessionId = null;
	/**
	 * Null unless set or imported, and passed to putString as it is, null included.
	 */
	String m_acquireFailReason = null;

	public AcquireLicenseResponse(){}

	public AcquireLicenseResponse(NetSession session) {
		super(session);
	}

	public static AcquireLicenseResponse factory(NetMessage incomingMessage) {
		return factory(incomingMessage, MESSAGE_TYPE, AcquireLicenseResponse.class);
	}

	@XmlElement(name="LicenseType")
	public String getLicenseType() { return m_licenseType; }
	public void setLicenseType(String newValue) { m_licenseType = newValue; }

	@XmlElement(name="IsTrial")
	public boolean getIsTrial() { return m_isTrial; }
	public void setIsTrial(boolean newValue) { m_isTrial = newValue; }

	@XmlElement(name="SessionStartTime")
	public long getSessionStartTime() { return m_sessionStartTime; }
	public void setSessionStartTime(long newValue) { m_sessionStartTime = newValue; }

	@XmlElement(name="LicenseExpirationTime")
	public long getLicenseExpirationTime() { return m_licenseExpirationTime; }
	public void setLicenseExpirationTime(long newValue) { m_licenseExpirationTime = newValue; }

	@XmlElement(name="LicenseRegionName")
	public String getLicenseRegionName() { return m_licenseRegionName; }
	public void setLicenseRegionName(String newValue) { m_licenseRegionName = newValue; }

	@XmlElement(name="LicenseSessionID")
	public String getLicenseSessionID() { return m_licenseSessionId; }
	public void setLicenseSessionID(String newValue) { m_licenseSessionId = newValue; }

	@XmlElement(name="AcquireFailReason")
	public String getAcquireFailReason() { return m_acquireFailReason; }
	public void setAcquireFailReason(String newValue) { m_acquireFailReason = newValue; }

	@Override
	protected String getMessageType() { return MESSAGE_TYPE; }

	@Override
	public void convertFromNetMessage(NetMessage importObj) {
		// Every field is overwritten from its key, so import replaces all seven values rather than
		// merging with earlier ones.
		m_licenseType = importObj.getString("LicenseType");
		m_isTrial = importObj.getBool("IsTrial");
		m_sessionStartTime = importObj.getLong("SessionStartTime");
		m_licenseExpirationTime = importObj.getLong("LicenseExpirationTime");
		m_licenseRegionName = importObj.getString("LicenseRegionName");
		m_licenseSessionId = importObj.getString("LicenseSessionID");
		m_acquireFailReason = importObj.getString("AcquireFailReason");
	}

	@Override
	public void convertToNetMessage(NetMessage exportObj) {
		// Writes the seven fields under the same keys convertFromNetMessage reads, using the put
		// method that matches each field's type.
		exportObj.putString("LicenseType", m_licenseType);
		exportObj.putBool("IsTrial", m_isTrial);
		exportObj.putLong("SessionStartTime", m_sessionStartTime);
		exportObj.putLong("LicenseExpirationTime", m_licenseExpirationTime);
		exportObj.putString("LicenseRegionName", m_licenseRegionName);
		exportObj.putString("LicenseSessionID", m_licenseSessionId);
		exportObj.putString("AcquireFailReason", m_acquireFailReason);
	}

	@Override
	public AcquireLicenseResponse clone() {
		// Built with the no-argument constructor, so only the seven fields are copied and the copy
		// is created without the session argument.
		AcquireLicenseResponse clone = new AcquireLicenseResponse();
		clone.setLicenseType(getLicenseType());
		clone.setIsTrial(getIsTrial());
		clone.setSessionStartTime(getSessionStartTime());
		clone.setLicenseExpirationTime(getLicenseExpirationTime());
		clone.setLicenseRegionName(getLicenseRegionName());
		clone.setLicenseSessionID(getLicenseSessionID());
		clone.setAcquireFailReason(getAcquireFailReason());
		return clone;
	}

	@Override
	public String toString() {
		ToStringBuilder sb = new ToStringBuilder(this)
			.append("MessageType", getMessageType())
			.append("LicenseType", m_licenseType)
			.append("IsTrial", m_isTrial)
			.append("SessionStartTime", m_sessionStartTime)
			.append("LicenseExpirationTime", m_licenseExpirationTime)
			.append("LicenseRegionName", m_licenseRegionName)
			.append("LicenseSessionID", m_licenseSessionId)
			.append("AcquireFailReason", m_acquireFailReason);
		return sb.toString();
	}
}
