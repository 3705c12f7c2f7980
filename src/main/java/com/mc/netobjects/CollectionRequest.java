/*
 * Carries a collection request as a CollectionRequest message on the NetMessageProxy base. Its
 * fields are a collection type and ID, an int version, a digest, two flags and a long historical
 * version. convertFromNetMessage and convertToNetMessage move all seven fields under keys equal to
 * the XmlElement names, so the same names appear on the wire and in XML. factory turns an incoming
 * NetMessage into an instance, and clone and toString cover the same seven fields.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetSession;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

@XmlRootElement(name="CollectionRequest")
public class CollectionRequest
	extends NetMessageProxy<CollectionRequest>
{
	//
	//	Constants

	public static final String		MESSAGE_TYPE	= "CollectionRequest";

	//
	//	Members

	String			m_collectType	=	null;
	String			m_collectID	=	null;
	int			m_collectVersion	=	0;
	String			m_collectDigest	=	null;
	boolean			m_checkForExistence	=	false;
	boolean			m_loadHistorical	=	false;
	/**
	 * HistoricalVersion is a long, moved with getLong and putLong, while CollectionVersion is an
	 * int.
	 */
	long			m_historicalVersion	=	0;

	//
	//	Constructors / Initialization

	public CollectionRequest()
	{
		super();
	}

	public CollectionRequest(NetSession session)
	{
		super(session);
	}

	/**
	 * Hands the incoming message, MESSAGE_TYPE and this class to the shared
	 * NetMessageProxy.factory and returns the CollectionRequest it gives back.
	 */
	public static CollectionRequest		factory(NetMessage incomingMessage)
	{
		return NetMessageProxy.factory(incomingMessage, MESSAGE_TYPE, CollectionRequest.class);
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

	@XmlElement(name="CollectionVersion")
	public int getCollectionVersion()
	{
		return m_collectVersion;
	}
	public void setCollectionVersion(int newValue)
	{
		m_collectVersion = newValue;
	}

	@XmlElement(name="CollectionDigest")
	public String getCollectionDigest()
	{
		return m_collectDigest;
	}
	public void setCollectionDigest(String newValue)
	{
		m_collectDigest = newValue;
	}

	@XmlElement(name="CheckForExistence")
	public boolean getCheckForExistence()
	{
		return m_checkForExistence;
	}
	public void setCheckForExistence(boolean newValue)
	{
		m_checkForExistence = newValue;
	}

	@XmlElement(name="LoadHistorical")
	public boolean getLoadHistorical()
	{
		return m_loadHistorical;
	}
	public void setLoadHistorical(boolean newValue)
	{
		m_loadHistorical = newValue;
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
	 * Overwrites all seven fields from importObj by key, replacing values set earlier; each key
	 * matches the one convertToNetMessage writes, so a write followed by a read returns the same
	 * values.
	 */
	public void convertFromNetMessage(final NetMessage importObj)
	{
		m_collectType = importObj.getString("CollectionType");
		m_collectID = importObj.getString("CollectionID");
		m_collectVersion = importObj.getInt("CollectionVersion");
		m_collectDigest = importObj.getString("CollectionDigest");
		m_checkForExistence = importObj.getBool("CheckForExistence");
		m_loadHistorical = importObj.getBool("LoadHistorical");
		m_historicalVersion = importObj.getLong("HistoricalVersion");
	}

	/**
	 * Writes each field under the key convertFromNetMessage reads it from, with the historical
	 * version written as a long.
	 */
	public void convertToNetMessage(final NetMessage exportObj)
	{
		exportObj.putString("CollectionType", m_collectType);
		exportObj.putString("CollectionID", m_collectID);
		exportObj.putInt("CollectionVersion", m_collectVersion);
		exportObj.putString("CollectionDigest", m_collectDigest);
		exportObj.putBool("CheckForExistence", m_checkForExistence);
		exportObj.putBool("LoadHistorical", m_loadHistorical);
		exportObj.putLong("HistoricalVersion", m_historicalVersion);
	}

	/**
	 * Created with the no-argument constructor, so no session is passed to the copy; only the
	 * seven data fields are carried over.
	 */
	public CollectionRequest		clone()
	{
		CollectionRequest	obj;

		obj = new CollectionRequest();

		obj.setCollectionType(getCollectionType());
		obj.setCollectionID(getCollectionID());
		obj.setCollectionVersion(getCollectionVersion());
		obj.setCollectionDigest(getCollectionDigest());
		obj.setCheckForExistence(getCheckForExistence());
		obj.setLoadHistorical(getLoadHistorical());
		obj.setHistoricalVersion(getHistoricalVersion());

		return obj;
	}

	/**
	 * Puts the message type first, followed by the seven fields under their wire names.
	 */
	public String		toString()
	{
		return new ToStringBuilder(this)
			.append("MessageType", getMessageType())
			.append("CollectionType", m_collectType)
			.append("CollectionID", m_collectID)
			.append("CollectionVersion", m_collectVersion)
			.append("CollectionDigest", m_collectDigest)
			.append("CheckForExistence", m_checkForExistence)
			.append("LoadHistorical", m_loadHistorical)
			.append("HistoricalVersion", m_historicalVersion)
				.toString();
	}
} // class CollectionRequest
