/*
 * Reports whether a feature update succeeded, as a network message of type
 * DeviceFeatureUpdateResponse that holds a single boolean. The flag travels under the key Success
 * in both convertToNetMessage and convertFromNetMessage, and as the Success element in JAXB XML.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetSession;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

@XmlRootElement(name="DeviceFeatureUpdateResponse")
public class DeviceFeatureUpdateResponse extends NetMessageProxy<DeviceFeatureUpdateResponse>
{
	public static final String MESSAGE_TYPE = "DeviceFeatureUpdateResponse";
	//************************************************************************************
	//Fields
	//************************************************************************************
	boolean m_success;

	//************************************************************************************
	//Constructors
	//************************************************************************************
	public DeviceFeatureUpdateResponse()
	{
		super();
		// Starts as false, so a response that is never set or imported reports failure.
		m_success=false;
	}
	public DeviceFeatureUpdateResponse(NetSession session)
	{
		super(session);
		m_success=false;
	}
	public static DeviceFeatureUpdateResponse factory(NetMessage incomingMessage)
	{
		// Delegates to the inherited generic factory with this class's type tag and class object.
		return factory(incomingMessage,MESSAGE_TYPE,DeviceFeatureUpdateResponse.class);
	}

	//************************************************************************************
	//Accessors
	//************************************************************************************
	@XmlElement(name="Success")
	public boolean getSuccess()
	{
		return m_success;
	}
	public void setSuccess(boolean newValue)
	{
		m_success = newValue;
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
		// Overwrites the current flag with the imported one; no other key is read from this
		// message.
		m_success = importObj.getBool("Success");
	}
	@Override
	public void convertToNetMessage(NetMessage exportObj)
	{
		exportObj.putBool("Success",m_success);
	}
	@Override
	public DeviceFeatureUpdateResponse clone()
	{
		// The copy is made with the no-argument constructor and carries only the flag, not the
		// session.
		DeviceFeatureUpdateResponse clone = new DeviceFeatureUpdateResponse();
		clone.setSuccess(this.getSuccess());
		return clone;
	}
	@Override
	public String toString()
	{
		// Prints the type tag and the flag, for example false for a fresh response.
		return new ToStringBuilder(this)
		.append("MessageType",this.getMessageType())
		.append("Success", m_success)
		.toString();
	}
}
