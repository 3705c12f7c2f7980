package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetObject;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Child record holding one string of device data, linked through m_netObject to its entry in the
 * parent message.
 */
@XmlRootElement(name="CompressedDeviceData")
public class CompressedDeviceData 
{

	NetObject m_netObject = null;

	String m_deviceData = null;

	public CompressedDeviceData()
	{
	}

	public CompressedDeviceData(NetMessage parentMessage)
	{
		// With a parent, the entry is grown at once. With null, the record stays detached.
		if( parentMessage != null )
			m_netObject = parentMessage.growNetObjects("CompressedDeviceData");
	}

	public NetObject getNetObject()
	{
		return m_netObject;
	}

	@XmlElement(name = "DeviceData")
	public String getDeviceData()
	{
		return m_deviceData;
	}

	public void setDeviceData(String newValue)
	{
		m_deviceData = newValue;
	}


	
	/**
	 * Transfers the contents of the provided Object into this object.
	 * @param srcObject Object to be copied from.
	 */
	public void fromCompressedDeviceData(CompressedDeviceData srcObject)
	{
		m_deviceData = srcObject.m_deviceData;
	}

	/**
	 * Transfers the contents of the provided NetObject into this object.
	 * @param importObj NetObject to be copied from.
	 */
	public void fromNetObject(NetObject importObj) 
	{
		// Binding the source lets a later toNetObject write back into the same entry.
		m_netObject = importObj;
		m_deviceData = importObj.getString("DeviceData");
	}


	/**
	 * Prepares and adds a NetObject to the provided Parent NetMessage.
	 * This can also be used to update an existing NetObject if it is
	 * still attached to a Parent NetMessage.
	 * @param parentMessage Parent NetMessage.
	 */
	public void toNetObject(NetMessage parentMessage) 
	{
		NetObject exportObj;
		// The bound entry is used once and then released. A later call grows a new entry in
		// parentMessage.
		if(m_netObject != null)
		{
			exportObj = m_netObject;
			m_netObject = null;
		}
		else
		{
			exportObj = parentMessage.growNetObjects("CompressedDeviceData");
		}
		exportObj.putString("DeviceData", m_deviceData);
	}

	/**
	 * Create a clone of this object.
	 * @return Cloned object.
	 */
	public CompressedDeviceData clone()
	{
		// The copy is detached from any NetObject.
		CompressedDeviceData clone = new CompressedDeviceData();
		clone.setDeviceData( getDeviceData());
		return clone;
	}


	public String toString()
	{
		return new ToStringBuilder(this)
				.append("DeviceData", m_deviceData )
				.toString();
	}
}
