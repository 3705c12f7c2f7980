/*
 * Carries the reply to a collection request as a CollectionResponse message on the NetMessageProxy
 * base. It holds success and existence flags, the collection's type and ID, an int data version, a
 * cache flag and a long historical version. convertFromNetMessage and convertToNetMessage move the
 * seven fields under keys equal to the XmlElement names. factory builds an instance from an
 * incoming NetMessage through the shared base.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetSession;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

@XmlRootElement(name="CollectionResponse")
public class CollectionResponse
	extends NetMessageProxy<CollectionResponse>
{
	//
	//	Constants

	public static final String		MESSAGE_TYPE	= "CollectionResponse";

	//
	//	Members

	boolean			m_success	=	false;
	boolean			m_collectionExists	=	false;
	String			m_collectType	=	null;
	String			m_collectID	=	null;
	int			m_dataVersion	=	0;
	boolean			m_useCache	=	false;
	/**
	 * The historical version is a long, moved with getLong and putLong, while DataVersion is an
	 * int.
	 */
	long			m_historicalVersion	=	0;

	//
	//	Constructors / Initialization

	public CollectionResponse()
	{
		super();
	}

	public CollectionResponse(NetSession session)
	{
		super(session);
	}

	/**
	 * Passes the incoming message, MESSAGE_TYPE and this class to the shared
	 * NetMessageProxy.factory and returns its result.
	 */
	public static CollectionResponse		factory(NetMessage incomingMessage)
	{
		return NetMessageProxy.factory(incomingMessage, MESSAGE_TYPE, CollectionResponse.class);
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

	@XmlElement(name="CollectionExists")
	public boolean getCollectionExists()
	{
		return m_collectionExists;
	}
	public void setCollectionExists(boolean newValue)
	{
		m_collectionExists = newValue;
	}

	@XmlElement(name="CollectionType")
	public String getCollectionType()
	{
		return m_collectType;
	}
	public void setCollectionType(String newValue)
	{
		m_collectType = newValue;
	}

	@XmlElement(name="CollectionID")
	public String getCollectionID()
	{
		return m_collectID;
	}
	public void setCollectionID(String newValue)
	{
		m_collectID = newValue;
	}

	@XmlElement(name="DataVersion")
	public int getDataVersion()
	{
		return m_dataVersion;
	}
	public void setDataVersion(int newValue)
	{
		m_dataVersion = newValue;
	}

	@XmlElement(name="UseCache")
	public boolean getUseCache()
	{
		return m_useCache;
	}
	public void setUseCache(boolean newValue)
	{
		m_useCache = newValue;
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

	protected String		getMessageType()
	{
		return MESSAGE_TYPE;
	}

	/**
	 * Replaces all seven fields with the values importObj holds under each key, the same keys
	 * convertToNetMessage writes.
	 */
	public void convertFromNetMessage(final NetMessage importObj)
	{
		m_success = importObj.getBool("Success");
		m_collectionExists = importObj.getBool("CollectionExists");
		m_collectType = importObj.getString("CollectionType");
		m_collectID = importObj.getString("CollectionID");
		m_dataVersion = importObj.getInt("DataVersion");
		m_useCache = importObj.getBool("UseCache");
		m_historicalVersion = importObj.getLong("HistoricalVersion");
	}

	/**
	 * Writes each field under the key convertFromNetMessage reads it from, so a response written
	 * here reads back unchanged.
	 */
	public void convertToNetMessage(final NetMessage exportObj)
	{
		exportObj.putBool("Success", m_success);
		exportObj.putBool("CollectionExists", m_collectionExists);
		exportObj.putString("CollectionType", m_collectType);
		exportObj.putString("CollectionID", m_collectID);
		exportObj.putInt("DataVersion", m_dataVersion);
		exportObj.putBool("UseCache", m_useCache);
		exportObj.putLong("HistoricalVersion", m_historicalVersion);
	}

	/**
	 * The copy is made with the no-argument constructor, so no session is passed to it; only the
	 * seven data fields are copied.
	 */
	public CollectionResponse		clone()
	{
		CollectionResponse	obj;

		obj = new CollectionResponse();

		obj.setSuccess(getSuccess());
		obj.setCollectionExists(getCollectionExists());
		obj.setCollectionType(getCollectionType());
		obj.setCollectionID(getCollectionID());
		obj.setDataVersion(getDataVersion());
		obj.setUseCache(getUseCache());
		obj.setHistoricalVersion(getHistoricalVersion());

		return obj;
	}

	/**
	 * Lists the message type, then the seven fields under their wire names.
	 */
	public String		toString()
	{
		return new ToStringBuilder(this)
			.append("MessageType", getMessageType())
			.append("Success", m_success)
			.append("CollectionExists", m_collectionExists)
			.append("CollectionType", m_collectType)
			.append("CollectionID", m_collectID)
			.append("DataVersion", m_dataVersion)
			.append("UseCache", m_useCache)
			.append("HistoricalVersion", m_historicalVersion)
				.toString();
	}
} // class CollectionResponse
