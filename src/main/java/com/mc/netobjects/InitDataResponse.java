/*
 * Describes one piece of initial data: a data version, a collection type and ID, a historical
 * version and a cache flag. The five values move between fields, a NetMessage and XML under
 * matching names, with m_collectType and m_collectID appearing as CollectionType and CollectionID.
 * convertFromNetMessage overwrites every field, and clone and toString cover the same five. A new
 * field therefore needs adding in all four of those methods, plus a getter and a setter.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetSession;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

@XmlRootElement(name="InitDataResponse")
public class InitDataResponse extends NetMessageProxy<InitDataResponse> {
	public static final String MESSAGE_TYPE = "InitDataResponse";
	int m_dataVersion = 0;
	String m_collectType = null;
	String m_collectID = null;
	/**
	 * Held as a long and carried with getLong and putLong, unlike the int DataVersion, so values
	 * beyond the int range survive a round trip.
	 */
	long m_historicalVersion = 0;
	/**
	 * Defaults to false until it is set or read from a message.
	 */
	boolean m_useCache = false;
	public InitDataResponse() {
		super();
	}
	public InitDataResponse(NetSession netSession) {
		super(netSession);
	}
	public static InitDataResponse factory(NetMessage netMessage) {
		return (NetMessageProxy.factory(netMessage, MESSAGE_TYPE, InitDataResponse.class));
	}
	@XmlElement(name="DataVersion")
	public int getDataVersion() {
		return m_dataVersion;
	}
	public void setDataVersion(int newVal) {
		m_dataVersion = newVal;
	}
	@XmlElement(name="CollectionType")
	public String getCollectionType() {
		return m_collectType;
	}
	public void setCollectionType(String newVal) {
		m_collectType = newVal;
	}
	@XmlElement(name="CollectionID")
	public String getCollectionID() {
		return m_collectID;
	}
	public void setCollectionID(String newVal) {
		m_collectID = newVal;
	}
	@XmlElement(name="HistoricalVersion")
	public long getHistoricalVersion() {
		return m_historicalVersion;
	}
	public void setHistoricalVersion(long newVal) {
		m_historicalVersion = newVal;
	}
	@XmlElement(name="UseCache")
	public boolean getUseCache() {
		return m_useCache;
	}
	public void setUseCache(boolean newVal) {
		m_useCache = newVal;
	}
	protected String getMessageType() {
		return MESSAGE_TYPE;
	}
	public void convertFromNetMessage(NetMessage netMessage) {
		m_dataVersion = netMessage.getInt("DataVersion");
		m_collectType = netMessage.getString("CollectionType");
		m_collectID = netMessage.getString("CollectionID");
		m_historicalVersion = netMessage.getLong("HistoricalVersion");
		m_useCache = netMessage.getBool("UseCache");
	}

	public void convertToNetMessage(NetMessage netMessage) {
		netMessage.putInt("DataVersion", m_dataVersion);
		netMessage.putString("CollectionType", m_collectType);
		netMessage.putString("CollectionID", m_collectID);
		netMessage.putLong("HistoricalVersion", m_historicalVersion);
		netMessage.putBool("UseCache", m_useCache);
	}
		
	/**
	 * Copies all five fields through the setters into an instance made with the no-argument
	 * constructor, so the copy carries no NetSession.
	 */
	public InitDataResponse clone() {
		InitDataResponse ret = new InitDataResponse();
		ret.setDataVersion(getDataVersion());
		ret.setCollectionType(getCollectionType());
		ret.setCollectionID(getCollectionID());
		ret.setHistoricalVersion(getHistoricalVersion());
		ret.setUseCache(getUseCache());
		return(ret);
	}
	/**
	 * Lists MessageType first and then the five fields in the same order in which
	 * convertToNetMessage writes them.
	 */
	public String toString() {
		ToStringBuilder tsBuilder = new ToStringBuilder(this);
		tsBuilder.append("MessageType", getMessageType());
		tsBuilder.append("DataVersion", m_dataVersion);
		tsBuilder.append("CollectionType", m_collectType);
		tsBuilder.append("CollectionID", m_collectID);
		tsBuilder.append("HistoricalVersion", m_historicalVersion);
		tsBuilder.append("UseCache", m_useCache);
		return(tsBuilder.toString());
	}
}
