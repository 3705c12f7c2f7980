/*
 * Carries a "RevokeLicenseRequest" message holding an integer MuserID, a MuserEmail string and a
 * license session ID string. The two conversion methods read and write these three values under
 * matching keys in a NetMessage. The factory matches incoming messages by MESSAGE_TYPE, and the
 * annotated getters expose the fields for XML.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetSession;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

@XmlRootElement(name="RevokeLicenseRequest")
public class RevokeLicenseRequest extends NetMessageProxy<RevokeLicenseRequest>
{
	public static final String MESSAGE_TYPE = "RevokeLicenseRequest";

	/**
	 * Defaults are 0 for the ID and null for both strings until set or imported.
	 */
	int m_muserID = 0;
	String m_muserEmail = null;
	String m_licenseSessionId = null;

	public RevokeLicenseRequest()
	{
		super();
	}

	public RevokeLicenseRequest(NetSession session)
	{
		super(session);
	}

	public static RevokeLicenseRequest factory(NetMessage incomingMessage)
	{
		return NetMessageProxy.factory(incomingMessage, MESSAGE_TYPE, RevokeLicenseRequest.class);
	}

	@XmlElement(name="MuserID")
	public int getMuserID() 
	{
		return m_muserID;
	}

	public void setMuserID(int newValue) 
	{
		m_muserID = newValue;
	}

	@XmlElement(name="MuserEmail")
	public String getMuserEmail() 
	{
		return m_muserEmail;
	}

	public void setMuserEmail(String newValue) 
	{
		m_muserEmail = newValue;
	}

	/**
	 * The field is spelled m_licenseSessionId, but the XML name, accessors and message key all use
	 * "LicenseSessionID".
	 */
	@XmlElement(name="LicenseSessionID")
	public String getLicenseSessionID() 
	{
		return m_licenseSessionId;
	}

	public void setLicenseSessionID(String newValue) 
	{
		m_licenseSessionId = newValue;
	}

	@Override
	protected String getMessageType()
	{
		return MESSAGE_TYPE;
	}

	@Override
	public void convertFromNetMessage(NetMessage importObj)
	{
		m_muserID = importObj.getInt("MuserID");
		m_muserEmail = importObj.getString("MuserEmail");
		m_licenseSessionId = importObj.getString("LicenseSessionID");
	}

	@Override
	public void convertToNetMessage(NetMessage exportObj)
	{
		exportObj.putInt("MuserID", m_muserID);
		exportObj.putString("MuserEmail", m_muserEmail);
		exportObj.putString("LicenseSessionID", m_licenseSessionId);
	}

	@Override
	public RevokeLicenseRequest clone()
	{
		// Only the three values go into a session-less instance; the strings are shared, which is
		// harmless because String is immutable.
		RevokeLicenseRequest clone = new RevokeLicenseRequest();
		clone.setMuserID(getMuserID());
		clone.setMuserEmail(getMuserEmail());
		clone.setLicenseSessionID(getLicenseSessionID());
		return clone;
	}

	@Override
	public String toString()
	{
		return new ToStringBuilder(this)
			.append("MessageType", getMessageType())
			.append("MuserID",m_muserID)
			.append("MuserEmail",m_muserEmail)
			.append("LicenseSessionID",m_licenseSessionId)
			.toString();
	}

}
