/*
 * Carries an object's type, an int temp ID and a string ID, as a nested "ObjectIDUpdate" object in
 * a NetMessage and as XML elements. fromNetObject reads the values from a NetObject and also binds
 * it. toNetObject writes them into the bound object, or into one grown from the given message when
 * none is bound, and clears the binding after each write.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetObject;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

@XmlRootElement(name = "ObjectIDUpdate")
public class ObjectIDUpdate
{
	NetObject				m_netObject			= null;

	String					m_objectType    	= null;
	/**
	 * Exposed as TempID, both in XML and under the NetObject key "TempID".
	 */
	int						m_objectTempID  	= 0;
	String					m_id            	= null;


	public ObjectIDUpdate()
	{
	}


	public ObjectIDUpdate(NetMessage parentMessage)
	{
		if (parentMessage != null)
		{
			m_netObject = parentMessage.growNetObjects("ObjectIDUpdate");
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


	@XmlElement(name="TempID")
	public int getTempID()
	{
		return m_objectTempID;
	}


	public void setTempID(int newValue)
	{
		m_objectTempID = newValue;
	}


	@XmlElement(name="ID")
	public String getID()
	{
		return m_id;
	}


	public void setID(String newValue)
	{
		m_id = newValue;
	}


	public void fromObjectIDUpdate(ObjectIDUpdate srcObject)
	{
		this.m_objectType = srcObject.m_objectType;
		this.m_objectTempID = srcObject.m_objectTempID;
		// Copies all three values but not the binding, so toNetObject on this instance still
		// targets its own object.
		this.m_id = srcObject.m_id;
	}


	public void fromNetObject(NetObject importObj)
	{
		this.m_netObject = importObj;
		this.m_objectType = importObj.getString("ObjectType");
		this.m_objectTempID = importObj.getInt("TempID");
		this.m_id = importObj.getString("ID");
	}


	public void toNetObject(NetMessage parentMessage)
	{
		NetObject exportObj;
		if (m_netObject != null)
		{
			exportObj = m_netObject;
			// parentMessage is ignored on this path; it is used only when no object is bound.
			m_netObject = null;
		}
		else
		{
			exportObj = parentMessage.growNetObjects("ObjectIDUpdate");
		}

		exportObj.putString("ObjectType", this.m_objectType);
		exportObj.putInt("TempID", this.m_objectTempID);
		exportObj.putString("ID", this.m_id);
	}


	public ObjectIDUpdate clone()
	{
		ObjectIDUpdate clone = new ObjectIDUpdate();

		clone.setObjectType(getObjectType());
		clone.setTempID(getTempID());
		clone.setID(getID());

		return(clone);
	}


	public String toString()
	{
		return new ToStringBuilder(this)
					  .append("ObjectType", m_objectType)
					  .append("TempID", m_objectTempID)
					  .append("ID", m_id)
					  .toString();
	}
}
