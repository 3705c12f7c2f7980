/*
 * Asks for initial data, carrying a flag for whether to send it and a list of CollectionVersion
 * entries. Entries are added with growCollectionVersion, which builds each one with the inherited
 * m_netMessage and appends it to the list. convertFromNetMessage reuses that method for every
 * object under "CollectionVersion", and convertToNetMessage has each entry write itself through
 * toNetObject. The list sits behind Collections.synchronizedList, so single add and toArray calls
 * are atomic.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetObject;
import com.mc.net.NetSession;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

@XmlRootElement(name="InitDataRequest")
public class InitDataRequest extends NetMessageProxy<InitDataRequest> {
	public static final String MESSAGE_TYPE = "InitDataRequest";
	boolean m_sendInitial = false;
	List<CollectionVersion> m_collectionVersions = Collections.synchronizedList(new LinkedList<CollectionVersion>());
	public InitDataRequest() {
		super();
	}
	public InitDataRequest(NetSession netSession) {
		super(netSession);
	}
	public static InitDataRequest factory(NetMessage netMessage) {
		return (NetMessageProxy.factory(netMessage, MESSAGE_TYPE, InitDataRequest.class));
	}
	@XmlElement(name="SendInitial")
	public boolean getSendInitial() {
		return m_sendInitial;
	}
	public void setSendInitial(boolean newVal) {
		m_sendInitial = newVal;
	}
	public CollectionVersion growCollectionVersion() {
		CollectionVersion newObj = new CollectionVersion(m_netMessage);
		m_collectionVersions.add(newObj);
		return(newObj);
	}
	@XmlElementWrapper(name="CollectionVersions")
	@XmlElement(name="CollectionVersion")
	public CollectionVersion[] getCollectionVersion() {
		// Returns a snapshot array, so changing its slots does not change the list held here.
		return(m_collectionVersions.toArray(new CollectionVersion[0]));
	}
	public void setCollectionVersion(CollectionVersion[] netObjs) {
		// Replaces the whole list with a new synchronized copy of the array; a null array makes
		// Arrays.asList throw NullPointerException.
		m_collectionVersions = Collections.synchronizedList(new LinkedList<CollectionVersion>(Arrays.asList(netObjs)));
	}
	protected String getMessageType() {
		return MESSAGE_TYPE;
	}
	public void convertFromNetMessage(NetMessage netMessage) {
		m_sendInitial = netMessage.getBool("SendInitial");
		NetObject[] netCollectionVersion = netMessage.getObjects("CollectionVersion");
		// Appends to whatever entries the list already holds, one per incoming object and in the
		// same order; for example, three objects under the key turn an empty list into three
		// entries.
		for(int iCollectionVersion = 0;iCollectionVersion < netCollectionVersion.length;iCollectionVersion++) {
			CollectionVersion newObj = growCollectionVersion();
			newObj.fromNetObject(netCollectionVersion[iCollectionVersion]);
		}
	}

	public void convertToNetMessage(NetMessage netMessage) {
		netMessage.putBool("SendInitial", m_sendInitial);
		for(CollectionVersion obj: m_collectionVersions) {
			obj.toNetObject(m_netMessage);
		}
	}
		
	public InitDataRequest clone() {
		InitDataRequest ret = new InitDataRequest();
		ret.setSendInitial(getSendInitial());
		// Clones each entry as well, so the copy shares no CollectionVersion objects with this
		// request.
		for(CollectionVersion obj: m_collectionVersions) {
			ret.m_collectionVersions.add(obj.clone());
		}
		return(ret);
	}
	public String toString() {
		ToStringBuilder tsBuilder = new ToStringBuilder(this);
		tsBuilder.append("MessageType", getMessageType());
		tsBuilder.append("SendInitial", m_sendInitial);
		tsBuilder.append("CollectionVersion", getCollectionVersion());
		return(tsBuilder.toString());
	}
}
