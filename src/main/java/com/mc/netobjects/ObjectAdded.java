/*
 * Describes an added object by a type string and an int temp ID, carried as a nested "ObjectAdded"
 * object in a NetMessage and as XML elements. toNetObject writes into the NetObject bound by the
 * message constructor or by fromNetObject, then drops that binding. When nothing is bound, it
 * grows a new object from the message it is given.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetObject;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

@XmlRootElement(name = "ObjectAdded")
public class ObjectAdded
{
	NetObject				m_netObject			= null;

	String					m_objectType    	= null;
	/**
	 * Defaults to 0, and is written as an int even if it was never set.
	 */
	int						m_objectTempID  	= 0;


	public ObjectAdded()
	{
	}


	public ObjectAdded(NetMessage parentMessage)
	{
		if (parentMessage != null)
		{
			m_netObject = parentMessage.growNetObjects("ObjectAdded");
		}
	}


	public NetObject getNetObject()
	{
		return m_netObject;
	}


	@XmlElement(name="ObjectType")
	public String getObjectType()
	{
		return m_objectType;
	}


	public void setObjectType(String newValue)
	{
		m_objectType = newValue;
	}


	@XmlElement(name="ObjectTempID")
	public int getObjectTempID()
	{
		return m_objectTempID;
	}


	public void setObjectTempID(int newValue)
	{
		m_objectTempID = newValue;
	}


	public void fromObjectAdded(ObjectAdded srcObject)
	{
		this.m_objectType = srcObject.m_objectType;
		this.m_objectTempID = srcObject.m_objectTempID;
	}


	public void fromNetObject(NetObject importObj)
	{
		this.m_netObject = importObj;
		this.m_objectType = importObj.getString("ObjectType");
		// Read with getInt under the key "ObjectTempID", which matches the XML element name;
		// ObjectIDUpdate uses "TempID" instead.
		this.m_objectTempID = importObj.getInt("ObjectTempID");
	}


	public void toNetObject(NetMessage parentMessage)
	{
		NetObject exportObj;
		if (m_netObject != null)
		{
			exportObj = m_netObject;
			// Cleared so the bound object is filled only once.
			m_netObject = null;
		}
		else
		{
			exportObj = parentMessage.growNetObjects("ObjectAdded");
		}

		exportObj.putString("ObjectType", this.m_objectType);
		exportObj.putInt("ObjectTempID", this.m_objectTempID);
	}


	public ObjectAdded clone()
	{
		ObjectAdded clone = new ObjectAdded();

		clone.setObjectType(getObjectType());
		clone.setObjectTempID(getObjectTempID());

		return(clone);
	}


	public String toString()
	{
		return new ToStringBuilder(this)
					  .append("ObjectType", m_objectType)
					  .append("ObjectTempID", m_objectTempID)
					  .toString();
	}
}
