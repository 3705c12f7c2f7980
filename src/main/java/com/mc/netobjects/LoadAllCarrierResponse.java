/*
 * Holds the reply to a carrier load: a success flag and a list of DeviceCarrier entries. On
 * receipt, convertFromNetMessage reads Success and turns each nested DeviceCarrier object into a
 * list entry through growDeviceCarrier and fromNetObject. On send, convertToNetMessage writes
 * Success and has every entry add itself through toNetObject. clone and toString walk the same
 * list.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetObject;
import com.mc.net.NetSession;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

@XmlRootElement(name="LoadAllCarrierResponse")
public class LoadAllCarrierResponse extends NetMessageProxy<LoadAllCarrierResponse>
{
	public final static String MESSAGE_TYPE = "LoadAllCarrierResponse";
	boolean m_success = false;
	List<DeviceCarrier> m_carrier = Collections.synchronizedList(new LinkedList<DeviceCarrier>());

	public LoadAllCarrierResponse()
	{

	}

	public LoadAllCarrierResponse(NetSession session)
	{
		super(session);
	}

	public static LoadAllCarrierResponse factory(NetMessage incomingMessage)
	{
		LoadAllCarrierResponse newObj;

		newObj = NetMessageProxy.factory(incomingMessage, MESSAGE_TYPE, LoadAllCarrierResponse.class);
		return (newObj);
	}

	@XmlElement(name="Success")
	public boolean getSuccess()
	{
		return m_success;
	}

	public void setSuccess(boolean newValue)
	{
		m_success = newValue;
	}

	public DeviceCarrier growDeviceCarrier()
	{
		// The new carrier is bound to the inherited m_netMessage and appended before it is
		// returned, so filling in the returned object fills the list entry.
		DeviceCarrier newObj = new DeviceCarrier(m_netMessage);
		m_carrier.add(newObj);
		return(newObj);
	}

	@XmlElementWrapper(name="DeviceCarriers")
	@XmlElement(name="DeviceCarrier")
	public DeviceCarrier[] getDeviceCarrier()
	{
		return(m_carrier.toArray(new DeviceCarrier[] {}));
	}

	public void setDeviceCarrier(DeviceCarrier[] netObjs)
	{
		// Copies the array's entries into a new synchronized list, so later changes to the array
		// do not reach it. A null array throws NullPointerException.
		m_carrier = Collections.synchronizedList(new LinkedList<DeviceCarrier>(Arrays.asList(netObjs)));
	}

	protected String getMessageType()
	{
		return(MESSAGE_TYPE);
	}

	public void convertFromNetMessage(NetMessage importObj)
	{
		NetObject[] netDeviceCarrier;
		DeviceCarrier newObjDeviceCarrier;
		int iDeviceCarrier;

		m_success = importObj.getBool("Success");

		netDeviceCarrier = importObj.getObjects("DeviceCarrier");
		// Appends one entry per nested object without clearing the list first: two DeviceCarrier
		// objects imported into an empty instance give a list of two.
		for(iDeviceCarrier=0; iDeviceCarrier < netDeviceCarrier.length; iDeviceCarrier++)
		{
			newObjDeviceCarrier = growDeviceCarrier();
			newObjDeviceCarrier.fromNetObject(netDeviceCarrier[iDeviceCarrier]);
		}

	}

	public void convertToNetMessage(NetMessage exportObj)
	{
		exportObj.putBool("Success", m_success);

		// Carriers are written after Success, each through its own toNetObject with the inherited
		// m_netMessage.
		for(DeviceCarrier obj: m_carrier)
			obj.toNetObject(m_netMessage);

	}

	public LoadAllCarrierResponse clone()
	{
		LoadAllCarrierResponse clone;
		clone = new LoadAllCarrierResponse();

		clone.setSuccess(this.getSuccess());

		// Carriers are cloned one by one, so the copy shares no entries with this object.
		for(DeviceCarrier obj: m_carrier)
		{
			clone.m_carrier.add(obj.clone());
		}

		return(clone);
	}

	public String toString()
	{
		String toStringValue;

		toStringValue = new ToStringBuilder(this)
				 .append("MessageType", getMessageType())
				 .append("Success", m_success)
				 .append("DeviceCarrier", getDeviceCarrier())
				 .toString();

		return(toStringValue);
	}


}
