/*
 * Represents a request whose only content is one string, Dummy; it is the only value read from or
 * written to a NetMessage, copied by clone or printed by toString. The no-argument constructor
 * leaves it null, and putString is handed that null as is.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetSession;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

@XmlRootElement(name = "CertificationApplicationBinariesRequest")
public class CertificationApplicationBinariesRequest
	extends NetMessageProxy<CertificationApplicationBinariesRequest>
{
	/**
	 * Returned by getMessageType and passed to NetMessageProxy.factory; it equals the
	 * XmlRootElement name.
	 */
	public static final String MESSAGE_TYPE = "CertificationApplicationBinariesRequest";

	String m_dummy;
	@XmlElement(name = "Dummy")
	public String getDummy()
	{
		return m_dummy;
	}
	public void setDummy(String newValue)
	{
		m_dummy = newValue;
	}
	

	public CertificationApplicationBinariesRequest()
	{
		m_dummy = null;
	}
	
	/**
	 * Leaves m_dummy null, as the no-argument constructor does explicitly.
	 */
	public CertificationApplicationBinariesRequest(NetSession session)
	{
		super(session);
	}
	
	public static CertificationApplicationBinariesRequest factory(NetMessage incomingMessage)
	{
		return NetMessageProxy.factory(incomingMessage, MESSAGE_TYPE, CertificationApplicationBinariesRequest.class);
	}
	
	@Override
	protected String getMessageType()
	{
		return MESSAGE_TYPE;
	}
	
	@Override
	public void convertFromNetMessage(NetMessage importObj)
	{
		// Uses the same key that convertToNetMessage writes, so the value survives a round trip.
		m_dummy = importObj.getString("Dummy");
		
	}
	
	@Override
	public void convertToNetMessage(NetMessage exportObj)
	{
		exportObj.putString("Dummy", m_dummy);
		
	}
	
	@Override
	public CertificationApplicationBinariesRequest clone()
	{
		// The copy has no session.
		CertificationApplicationBinariesRequest clone = new CertificationApplicationBinariesRequest();
		clone.setDummy(getDummy());		
		return clone;
	}
	
	@Override
	public String toString() 
	{
		return new ToStringBuilder(this)
			.append("MessageType", getMessageType())
			.append("Dummy", m_dummy)
			.toString();
	}
}
