/*
 * Carries the ID of the device whose features are requested, as a network message of type
 * DeviceFeatureRequest. convertToNetMessage and convertFromNetMessage move that one int to and
 * from a NetMessage under the key DeviceId. The getter also maps it to a JAXB element of the same
 * name.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetSession;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

@XmlRootElement(name="DeviceFeatureRequest")
public class DeviceFeatureRequest extends NetMessageProxy<DeviceFeatureRequest>
{
	public static final String MESSAGE_TYPE = "DeviceFeatureRequest";
	//************************************************************************************
	//Fields
	//************************************************************************************
	int m_deviceId;

	//************************************************************************************
	//Constructors
	//************************************************************************************
	public DeviceFeatureRequest()
	{
		super();
		// Starts at 0, unlike DeviceExistsResponse, which starts its ID at -1.
		m_deviceId=0;
	}
	public DeviceFeatureRequest(NetSession session)
	{
		super(session);
		m_deviceId=0;
	}
	public static DeviceFeatureRequest factory(NetMessage incomingMessage)
	{
		// Delegates to the inherited generic factory with this class's type tag and class object.
		return factory(incomingMessage,MESSAGE_TYPE,DeviceFeatureRequest.class);
	}

	//************************************************************************************
	//Accessors
	//************************************************************************************
	/**
	 * Specifies what device we need to find features for.
	 */
	@XmlElement(name="DeviceId")
	public int getDeviceId()
	{
		return m_deviceId;
	}
	/**
	 * Specifies what device we need to find features for.
	 */
	public void setDeviceId(int newValue)
	{
		m_deviceId = newValue;
	}

	//************************************************************************************
	//Operations
	//************************************************************************************
	@Override
	protected String getMessageType()
	{
		return MESSAGE_TYPE;
	}
	@Override
	public void convertFromNetMessage(NetMessage importObj)
	{
		// The key is spelled DeviceId with a lowercase d, matching convertToNetMessage and the XML
		// element; it differs from the DeviceID key used in DeviceExistsResponse.
		m_deviceId = importObj.getInt("DeviceId");
	}
	@Override
	public void convertToNetMessage(NetMessage exportObj)
	{
		exportObj.putInt("DeviceId",m_deviceId);
	}
	@Override
	public DeviceFeatureRequest clone()
	{
		// The copy is made without a session, and only the device ID is carried over.
		DeviceFeatureRequest clone = new DeviceFeatureRequest();
		clone.setDeviceId(this.getDeviceId());
		return clone;
	}
	@Override
	public String toString()
	{
		// Shows the type tag and the current ID, which is 0 for a request that was never set or
		// imported.
		return new ToStringBuilder(this)
		.append("MessageType",this.getMessageType())
		.append("DeviceId", m_deviceId)
		.toString();
	}
}
