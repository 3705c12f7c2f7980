/*
 * Names an updated object by type and ID strings, stored as a nested "ObjectUpdated" object in a
 * NetMessage and as XML elements. Its layout matches ObjectDeleted except for the type name used
 * when growing the object. A bound NetObject, set by the message constructor or by fromNetObject,
 * receives the values on the next toNetObject call and is then released.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetObject;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

@XmlRootElement(name = "ObjectUpdated")
public class ObjectUpdated
{
	NetObject				m_netObject			= null;

	String					m_objectType    	= null;
	/**
	 * Stored under the key "ObjectID" through getObjectID and setObjectID.
	 */
	String					m_id            	= null;


	public ObjectUpdated()
	{
	}


	public ObjectUpdated(NetMessage parentMessage)
	{
		if (parentMessage != null)
		{
			m_netObject = parentMessage.growNetObjects("ObjectUpdated");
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


	@XmlElement(name="ObjectID")
	public String getObjectID()
	{
		return m_id;
	}


	public void setObjectID(String newValue)
	{
		m_id = newValue;
	}


	public void fromObjectUpdated(ObjectUpdated srcObject)
	{
		this.m_objectType = srcObject.m_objectType;
		this.m_id = srcObject.m_id;
	}


	public void fromNetObject(NetObject importObj)
	{
		this.m_netObject = importObj;
		this.m_objectType = importObj.getString("ObjectType");
		this.m_id = importObj.getString("ObjectID");
	}


	public void toNetObject(NetMessage parentMessage)
	{
		NetObject exportObj;
		if (m_netObject != null)
		{
			exportObj = m_netObject;
			// Releases the binding so a repeated export grows a new object instead of writing into
			// this one again.
			m_netObject = null;
		}
		else
		{
			exportObj = parentMessage.growNetObjects("ObjectUpdated");
		}

		exportObj.putString("ObjectType", this.m_objectType);
		exportObj.putString("ObjectID", this.m_id);
	}


	public ObjectUpdated clone()
	{
		// The clone starts unbound, so its toNetObject grows a new object from the message passed
		// in, until fromNetObject binds one.
		ObjectUpdated clone = new ObjectUpdated();

		clone.setObjectType(getObjectType());
		clone.setObjectID(getObjectID());

		return(clone);
	}


	public String toString()
	{
		return new ToStringBuilder(this)
					  .append("ObjectType", m_objectType)
					  .append("ObjectID", m_id)
					  .toString();
	}
}
