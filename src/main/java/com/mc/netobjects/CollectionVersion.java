/*
 * Holds one collection's type, ID, int version, digest and long historical version as a NetObject
 * nested in a NetMessage, not as a message of its own, and maps to XML through the annotated
 * getters. A NetObject bound by the message constructor or by fromNetObject takes the next
 * toNetObject write and is then unbound. Any later export grows a new CollectionVersion object
 * from the message it is given.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetObject;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

@XmlRootElement(name="CollectionVersion")
public class CollectionVersion
{
	//
	//	Members

	NetObject	m_netObject						=	null;

	String			m_collectionType	=	null;
	String			m_collectionID	=	null;
	int			m_version	=	0;
	String			m_digest	=	null;
	long			m_historicalVersion	=	0;

	//
	//	Constructors / Initialization

	public CollectionVersion()
	{
	}

	/**
	 * A null message leaves nothing bound, so the first toNetObject call then needs a non-null
	 * message.
	 */
	public CollectionVersion(NetMessage parentMessage)
	{
		if (parentMessage != null)
			m_netObject = parentMessage.growNetObjects("CollectionVersion");
	}

	public NetObject getNetObject()
	{
		return m_netObject;
	}

	@XmlElement(name="CollectionType")
	public String getCollectionType()
	{
		return m_collectionType;
	}
	public void setCollectionType(String newValue)
	{
		m_collectionType = newValue;
	}

	@XmlElement(name="CollectionID")
	public String getCollectionID()
	{
		return m_collectionID;
	}
	public void setCollectionID(String newValue)
	{
		m_collectionID = newValue;
	}

	@XmlElement(name="Version")
	public int getVersion()
	{
		return m_version;
	}
	public void setVersion(int newValue)
	{
		m_version = newValue;
	}

	@XmlElement(name="Digest")
	public String getDigest()
	{
		return m_digest;
	}
	public void setDigest(String newValue)
	{
		m_digest = newValue;
	}

	@XmlElement(name="HistoricalVersion")
	public long getHistoricalVersion()
	{
		return m_historicalVersion;
	}
	public void setHistoricalVersion(long newValue)
	{
		m_historicalVersion = newValue;
	}

	/**
	 * Copies the five data fields from srcObject, which must not be null, and keeps this object's
	 * own bound NetObject.
	 */
	public void fromCollectionVersion(CollectionVersion srcObject)
	{
		m_collectionType	=	srcObject.m_collectionType;
		m_collectionID	=	srcObject.m_collectionID;
		m_version	=	srcObject.m_version;
		m_digest	=	srcObject.m_digest;
		m_historicalVersion	=	srcObject.m_historicalVersion;
	}

	/**
	 * Binds importObj for the next toNetObject write and reads each field by the key that method
	 * writes; importObj must not be null.
	 */
	public void fromNetObject(NetObject importObj)
	{
		m_netObject = importObj;

		m_collectionType = importObj.getString("CollectionType");
		m_collectionID = importObj.getString("CollectionID");
		m_version = importObj.getInt("Version");
		m_digest = importObj.getString("Digest");
		m_historicalVersion = importObj.getLong("HistoricalVersion");
	}

	public void toNetObject(NetMessage parentMessage)
	{
		NetObject		exportObj;

		// Writes into the bound object once and clears it, so two calls after fromNetObject fill
		// the imported object first and a freshly grown one second; parentMessage is used only in
		// the else branch and must be non-null there.
		if (m_netObject != null)
		{
			exportObj = m_netObject;
			m_netObject = null;
		}
		else
			exportObj = parentMessage.growNetObjects("CollectionVersion");

		exportObj.putString("CollectionType", m_collectionType);
		exportObj.putString("CollectionID", m_collectionID);
		exportObj.putInt("Version", m_version);
		exportObj.putString("Digest", m_digest);
		exportObj.putLong("HistoricalVersion", m_historicalVersion);
	}

	/**
	 * The copy has no bound NetObject, so its toNetObject always grows a new object from the
	 * message it is given.
	 */
	public CollectionVersion		clone()
	{
		CollectionVersion	obj;

		obj = new CollectionVersion();

		obj.setCollectionType(getCollectionType());
		obj.setCollectionID(getCollectionID());
		obj.setVersion(getVersion());
		obj.setDigest(getDigest());
		obj.setHistoricalVersion(getHistoricalVersion());

		return obj;
	}

	public String		toString()
	{
		return new ToStringBuilder(this)
			.append("CollectionType", m_collectionType)
			.append("CollectionID", m_collectionID)
			.append("Version", m_version)
			.append("Digest", m_digest)
			.append("HistoricalVersion", m_historicalVersion)
				.toString();
	}
} // class CollectionVersion
