/*
 * Message proxy for "OffBoardDeviceRequest", carrying a single int, DeviceMCD. Unlike the
 * nested-object classes, it reads and writes that value directly on the NetMessage through the
 * convert methods. factory hands the message, the type name and the class to
 * NetMessageProxy.factory.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetSession;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

@XmlRootElement(name = "OffBoardDeviceRequest")
public class OffBoardDeviceRequest extends NetMessageProxy<OffBoardDeviceRequest>
{
	public static final String	MESSAGE_TYPE	= "OffBoardDeviceRequest";

	/**
	 * Defaults to 0, and that is the value written if setDeviceMCD is never called.
	 */
	int							m_deviceMCD 	= 0;


	public OffBoardDeviceRequest()
	{
	}


	public OffBoardDeviceRequest(NetSession session)
	{
		super(session);
	}


	public static OffBoardDeviceRequest factory(NetMessage incomingMessage)
	{
		return (NetMessageProxy.factory(incomingMessage, MESSAGE_TYPE, OffBoardDeviceRequest.class));
	}


	@XmlElement(name="DeviceMCD")
	public int getDeviceMCD()
	{
		return m_deviceMCD;
	}


	public void setDeviceMCD(int newValue)
	{
		m_deviceMCD = newValue;
	}


	protected String getMessageType()
	{
		return(MESSAGE_TYPE);
	}


	public void convertFromNetMessage(NetMessage importObj)
	{
		// Uses the same key, "DeviceMCD", as the XML element and convertToNetMessage, so a round
		// trip keeps the value.
		this.m_deviceMCD = importObj.getInt("DeviceMCD");
	}


	public void convertToNetMessage(NetMessage exportObj)
	{
		exportObj.putInt("DeviceMCD", this.m_deviceMCD);
	}


	public OffBoardDeviceRequest clone()
	{
		OffBoardDeviceRequest clone = new OffBoardDeviceRequest();

		clone.setDeviceMCD(getDeviceMCD());

		return(clone);
	}


	public String toString()
	{
		return new ToStringBuilder(this)
					  .append("MessageType", getMessageType())
					  .append("DeviceMCD", m_deviceMCD)
					  .toString();
	}
}
