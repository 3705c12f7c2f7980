/*
 * Nested record describing one device configuration, an int Id plus name, type and ESNdec strings,
 * stored in a parent NetMessage as a "DeviceConfigData" object. Data moves in through the setters,
 * fromDeviceConfigData or fromNetObject. It moves out through toNetObject, which writes into the
 * bound NetObject if there is one and otherwise grows a new object in the parent.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetObject;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

@XmlRootElement(name = "DeviceConfigData")
public class DeviceConfigData
{
	NetObject	m_netObject	= null;

	/**
	 * Starts at -1 rather than 0, and that value is what toNetObject writes when no setter or
	 * import has run.
	 */
	int			m_Id		= -1;
	String		m_name		= null;
	String		m_type		= null;
	String		m_esnDec	= null;

	public DeviceConfigData()
	{
	}

	public DeviceConfigData(NetMessage parentMessage)
	{
		if (parentMessage != null)
		{
			m_netObject = parentMessage.growNetObjects("DeviceConfigData");
		}
	}

	public NetObject getNetObject()
	{
		return m_netObject;
	}

	@XmlElement(name = "Id")
	public int getId()
	{
		return m_Id;
	}

	public void setId(int newValue)
	{
		m_Id = newValue;
	}

	@XmlElement(name = "Name")
	public String getName()
	{
		return m_name;
	}

	public void setName(String newValue)
	{
		m_name = newValue;
	}

	@XmlElement(name = "Type")
	public String getType()
	{
		return m_type;
	}

	public void setType(String newValue)
	{
		m_type = newValue;
	}

	@XmlElement(name = "ESNdec")
	public String getESNdec()
	{
		return m_esnDec;
	}

	public void setESNdec(String newValue)
	{
		m_esnDec = newValue;
	}

	public void fromDeviceConfigData(final DeviceConfigData srcObject)
	{
		m_Id = srcObject.m_Id;
		m_name = srcObject.m_name;
		m_type = srcObject.m_type;
		m_esnDec = srcObject.m_esnDec;
	}

	public void fromNetObject(NetObject importObj)
	{
		// Keeping the imported object makes the next toNetObject rewrite it in place instead of
		// adding a duplicate "DeviceConfigData" entry to the parent.
		m_netObject = importObj;
		m_Id = importObj.getInt("Id");
		m_name = importObj.getString("Name");
		m_type = importObj.getString("Type");
		m_esnDec = importObj.getString("ESNdec");
	}

	public void toNetObject(NetMessage parentMessage)
	{
		NetObject exportObj;
		if (m_netObject != null)
		{
			exportObj = m_netObject;
			m_netObject = null;
		}
		else
		{
			// This branch needs a non-null parent, since an instance built with a null parent or
			// the no-argument constructor has no bound object to fall back on.
			exportObj = parentMessage.growNetObjects("DeviceConfigData");
		}
		exportObj.putInt("Id", m_Id);
		exportObj.putString("Name", m_name);
		exportObj.putString("Type", m_type);
		exportObj.putString("ESNdec", m_esnDec);
	}

	@Override
	public DeviceConfigData clone()
	{
		DeviceConfigData clone = new DeviceConfigData();
		clone.setId(getId());
		clone.setName(getName());
		clone.setType(getType());
		clone.setESNdec(getESNdec());
		return clone;
	}

	@Override
	public String toString()
	{
		return new ToStringBuilder(this)
				.append("Id", m_Id)
				.append("Name", m_name)
				.append("Type", m_type)
				.append("ESNdec", m_esnDec)
				.toString();
	}
}
