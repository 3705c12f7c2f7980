/*
 * Holds one cleanup script record as plain fields and moves it between three forms: a NetObject
 * nested in a NetMessage, XML through the annotated getters, and other instances by copy or clone.
 * A NetObject is bound either by the message constructor or by fromNetObject. toNetObject writes
 * the fields into that bound object once and then unbinds it, so later exports grow a new one from
 * the message passed in. The wire keys used by fromNetObject and toNetObject equal the XmlElement
 * names, so a record keeps its field names on both paths.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetObject;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

@XmlRootElement(name="CleanupScriptObject")
public class CleanupScriptObject
{
	//
	//	Members

	NetObject	m_netObject			=	null;

	/**
	 * Defaults of 0, null and false are what toNetObject writes for a record whose setters were
	 * never called.
	 */
	int			m_muserID	=	0;
	int			m_scriptSetID	=	0;
	String			m_scriptName	=	null;
	String			m_scriptDescription	=	null;
	int			m_projectID	=	0;
	String			m_scriptPath	=	null;
	int			m_resourceInstanceDeviceTypeID	=	0;
	boolean			m_isDone	=	false;
	boolean			m_isVisible	=	false;
	int			m_subscriptCode	=	0;

	//
	//	Constructors / Initialization

	public CleanupScriptObject()
	{
	}

	/**
	 * With a non-null message a CleanupScriptObject NetObject is bound at once; with null nothing
	 * is bound, so the first toNetObject call must be given a message.
	 */
	public CleanupScriptObject(NetMessage parentMessage)
	{
		if (parentMessage != null)
			m_netObject = parentMessage.growNetObjects("CleanupScriptObject");
	}

	public NetObject getNetObject()
	{
		return m_netObject;
	}

	@XmlElement(name="MuserID")
	public int getMuserID()
	{
		return m_muserID;
	}
	public void setMuserID(int newValue)
	{
		m_muserID = newValue;
	}

	/**
	 * The XML element and wire key are both spelled ScriptsetID, although the field is
	 * m_scriptSetID.
	 */
	@XmlElement(name="ScriptsetID")
	public int getScriptsetID()
	{
		return m_scriptSetID;
	}
	public void setScriptsetID(int newValue)
	{
		m_scriptSetID = newValue;
	}

	@XmlElement(name="ScriptName")
	public String getScriptName()
	{
		return m_scriptName;
	}
	public void setScriptName(String newValue)
	{
		m_scriptName = newValue;
	}

	@XmlElement(name="ScriptDescription")
	public String getScriptDescription()
	{
		return m_scriptDescription;
	}
	public void setScriptDescription(String newValue)
	{
		m_scriptDescription = newValue;
	}

	@XmlElement(name="ProjectID")
	public int getProjectID()
	{
		return m_projectID;
	}
	public void setProjectID(int newValue)
	{
		m_projectID = newValue;
	}

	@XmlElement(name="ScriptPath")
	public String getScriptPath()
	{
		return m_scriptPath;
	}
	public void setScriptPath(String newValue)
	{
		m_scriptPath = newValue;
	}

	@XmlElement(name="ResourceInstanceDeviceTypeID")
	public int getResourceInstanceDeviceTypeID()
	{
		return m_resourceInstanceDeviceTypeID;
	}
	public void setResourceInstanceDeviceTypeID(int newValue)
	{
		m_resourceInstanceDeviceTypeID = newValue;
	}

	@XmlElement(name="IsDone")
	public boolean getIsDone()
	{
		return m_isDone;
	}
	public void setIsDone(boolean newValue)
	{
		m_isDone = newValue;
	}

	@XmlElement(name="IsVisible")
	public boolean getIsVisible()
	{
		return m_isVisible;
	}
	public void setIsVisible(boolean newValue)
	{
		m_isVisible = newValue;
	}

	@XmlElement(name="SubscriptCode")
	public int getSubscriptCode()
	{
		return m_subscriptCode;
	}
	public void setSubscriptCode(int newValue)
	{
		m_subscriptCode = newValue;
	}

	/**
	 * Copies all ten data fields from srcObject but keeps this object's own bound NetObject;
	 * srcObject must not be null, and strings are shared by reference, which Java string
	 * immutability makes harmless.
	 */
	public void fromCleanupScriptObject(CleanupScriptObject srcObject)
	{
		m_muserID	=	srcObject.m_muserID;
		m_scriptSetID	=	srcObject.m_scriptSetID;
		m_scriptName	=	srcObject.m_scriptName;
		m_scriptDescription	=	srcObject.m_scriptDescription;
		m_projectID	=	srcObject.m_projectID;
		m_scriptPath	=	srcObject.m_scriptPath;
		m_resourceInstanceDeviceTypeID	=	srcObject.m_resourceInstanceDeviceTypeID;
		m_isDone	=	srcObject.m_isDone;
		m_isVisible	=	srcObject.m_isVisible;
		m_subscriptCode	=	srcObject.m_subscriptCode;
	}

	/**
	 * Binds importObj so the next toNetObject writes back into this same object, then reads each
	 * field by the key toNetObject writes it under; importObj must not be null.
	 */
	public void fromNetObject(NetObject importObj)
	{
		m_netObject = importObj;

		m_muserID = importObj.getInt("MuserID");
		m_scriptSetID = importObj.getInt("ScriptsetID");
		m_scriptName = importObj.getString("ScriptName");
		m_scriptDescription = importObj.getString("ScriptDescription");
		m_projectID = importObj.getInt("ProjectID");
		m_scriptPath = importObj.getString("ScriptPath");
		m_resourceInstanceDeviceTypeID = importObj.getInt("ResourceInstanceDeviceTypeID");
		m_isDone = importObj.getBool("IsDone");
		m_isVisible = importObj.getBool("IsVisible");
		m_subscriptCode = importObj.getInt("SubscriptCode");
	}

	public void toNetObject(NetMessage parentMessage)
	{
		NetObject		exportObj;

		// A bound object serves one export only: after fromNetObject, a first call writes into the
		// imported object and a second call grows a new one from parentMessage. parentMessage is
		// read only in the else branch and must be non-null there.
		if (m_netObject != null)
		{
			exportObj = m_netObject;
			m_netObject = null;
		}
		else
			exportObj = parentMessage.growNetObjects("CleanupScriptObject");

		exportObj.putInt("MuserID", m_muserID);
		exportObj.putInt("ScriptsetID", m_scriptSetID);
		exportObj.putString("ScriptName", m_scriptName);
		exportObj.putString("ScriptDescription", m_scriptDescription);
		exportObj.putInt("ProjectID", m_projectID);
		exportObj.putString("ScriptPath", m_scriptPath);
		exportObj.putInt("ResourceInstanceDeviceTypeID", m_resourceInstanceDeviceTypeID);
		exportObj.putBool("IsDone", m_isDone);
		exportObj.putBool("IsVisible", m_isVisible);
		exportObj.putInt("SubscriptCode", m_subscriptCode);
	}

	/**
	 * Built through the no-argument constructor and setters, so the copy has no bound NetObject
	 * and its toNetObject always grows one from the message it is given.
	 */
	public CleanupScriptObject		clone()
	{
		CleanupScriptObject	obj;

		obj = new CleanupScriptObject();

		obj.setMuserID(getMuserID());
		obj.setScriptsetID(getScriptsetID());
		obj.setScriptName(getScriptName());
		obj.setScriptDescription(getScriptDescription());
		obj.setProjectID(getProjectID());
		obj.setScriptPath(getScriptPath());
		obj.setResourceInstanceDeviceTypeID(getResourceInstanceDeviceTypeID());
		obj.setIsDone(getIsDone());
		obj.setIsVisible(getIsVisible());
		obj.setSubscriptCode(getSubscriptCode());

		return obj;
	}

	/**
	 * Lists the ten data fields under their wire names and leaves out the bound NetObject.
	 */
	public String		toString()
	{
		return new ToStringBuilder(this)
			.append("MuserID", m_muserID)
			.append("ScriptsetID", m_scriptSetID)
			.append("ScriptName", m_scriptName)
			.append("ScriptDescription", m_scriptDescription)
			.append("ProjectID", m_projectID)
			.append("ScriptPath", m_scriptPath)
			.append("ResourceInstanceDeviceTypeID", m_resourceInstanceDeviceTypeID)
			.append("IsDone", m_isDone)
			.append("IsVisible", m_isVisible)
			.append("SubscriptCode", m_subscriptCode)
				.toString();
	}
} // class CleanupScriptObject
