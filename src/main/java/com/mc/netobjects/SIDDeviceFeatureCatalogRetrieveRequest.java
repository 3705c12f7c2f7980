/*
 * Represents a "SIDDeviceFeatureCatalogRetrieveRequest" message that carries no fields. Conversion
 * in either direction does nothing, so only MESSAGE_TYPE, used by the factory and getMessageType,
 * identifies it.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetSession;

import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

@XmlRootElement(name="SIDDeviceFeatureCatalogRetrieveRequest")
public class SIDDeviceFeatureCatalogRetrieveRequest extends NetMessageProxy<SIDDeviceFeatureCatalogRetrieveRequest>
{
	public static final String MESSAGE_TYPE = "SIDDeviceFeatureCatalogRetrieveRequest";

	public SIDDeviceFeatureCatalogRetrieveRequest()
	{
		super();
	}

	public SIDDeviceFeatureCatalogRetrieveRequest(NetSession session)
	{
		super(session);
	}

	public static SIDDeviceFeatureCatalogRetrieveRequest factory(NetMessage incomingMessage)
	{
		return NetMessageProxy.factory(incomingMessage, MESSAGE_TYPE, SIDDeviceFeatureCatalogRetrieveRequest.class);
	}

	@Override
	protected String getMessageType()
	{
		return MESSAGE_TYPE;
	}

	/**
	 * There is no payload to read; the message type alone makes the request.
	 */
	@Override
	public void convertFromNetMessage(NetMessage importObj)
	{
	}

	@Override
	public void convertToNetMessage(NetMessage exportObj)
	{
	}

	@Override
	public SIDDeviceFeatureCatalogRetrieveRequest clone()
	{
		// Nothing to copy beyond creating a new session-less instance.
		SIDDeviceFeatureCatalogRetrieveRequest clone = new SIDDeviceFeatureCatalogRetrieveRequest();
		return clone;
	}

	@Override
	public String toString()
	{
		// Prints only the message type, as there are no fields.
		return new ToStringBuilder(this)
			.append("MessageType", getMessageType())
			.toString();
	}

}
