/*
 * Carries a ProjectLoadRequest made of a project ID, a long timestamp and a list of
 * CollectionVersion entries. The scalars move under fixed keys, while list entries are created by
 * growCollectionVersion and read or write themselves through fromNetObject and toNetObject. The
 * list is a synchronized LinkedList that setCollectionVersion replaces as a whole, and it is read
 * from outside as array snapshots. clone copies each entry, so the copy owns its list.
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

@XmlRootElement(name="ProjectLoadRequest")
public class ProjectLoadRequest extends NetMessageProxy<ProjectLoadRequest> {
	public static final String MESSAGE_TYPE = "ProjectLoadRequest";

	int				m_projectID	= 0;
	/**
	 * Stored as a long and moved with getLong and putLong, so values beyond the int range survive
	 * a round trip.
	 */
	long			m_projectTimestamp	= 0;
	/**
	 * Starts empty and is never set to null, because setCollectionVersion always wraps a new list.
	 */
	List<CollectionVersion>		m_collectionVersions	= Collections.synchronizedList(new LinkedList<CollectionVersion>());
	
	public ProjectLoadRequest() {
	}

	public ProjectLoadRequest(NetSession session) {
		super(session);
	}

	public static ProjectLoadRequest factory(NetMessage incomingMessage) {
		return(NetMessageProxy.factory(incomingMessage, MESSAGE_TYPE, ProjectLoadRequest.class));
	}
	
	@XmlElement(name="ProjectID")
	public int getProjectID() {
		return(m_projectID);
	}
	public void setProjectID(int newValue) {
		m_projectID = newValue;
	}

	@XmlElement(name="ProjectTimestamp")
	public long getProjectTimestamp() {
		return(m_projectTimestamp);
	}
	public void setProjectTimestamp(long newValue) {
		m_projectTimestamp = newValue;
	}

	/**
	 * Builds an entry from this proxy's m_netMessage, appends it and returns it so the caller can
	 * fill it.
	 */
	public CollectionVersion growCollectionVersion() {
		CollectionVersion newObj = new CollectionVersion(m_netMessage);
		m_collectionVersions.add(newObj);
		return(newObj);
	}
	@XmlElementWrapper(name="CollectionVersions")
	@XmlElement(name="CollectionVersion")
	public CollectionVersion[] getCollectionVersion() {
		return(m_collectionVersions.toArray(new CollectionVersion[0]));
	}
	public void setCollectionVersion(CollectionVersion[] netObjs) {
		// Copies the array into a new synchronized list. A null array throws NullPointerException,
		// and later changes to the array are not seen.
		m_collectionVersions = Collections.synchronizedList(new LinkedList<CollectionVersion>(Arrays.asList(netObjs)));
	}

	@Override
	protected String getMessageType() {
		return(MESSAGE_TYPE);
	}

	@Override
	public void convertFromNetMessage(NetMessage importObj) {
		m_projectID = importObj.getInt("ProjectID");
		m_projectTimestamp = importObj.getLong("ProjectTimestamp");
		// Appends one entry per imported object after any existing ones; with three objects, the
		// list grows by three.
		NetObject[] netCollectionVersion = importObj.getObjects("CollectionVersion");
		for (int iCollectionVersion = 0; iCollectionVersion < netCollectionVersion.length; iCollectionVersion++) {
			CollectionVersion newObj = growCollectionVersion();
			newObj.fromNetObject(netCollectionVersion[iCollectionVersion]);
		}	}

	@Override
	public void convertToNetMessage(NetMessage exportObj) {
		exportObj.putInt("ProjectID", m_projectID);
		exportObj.putLong("ProjectTimestamp", m_projectTimestamp);
		for (CollectionVersion obj : m_collectionVersions) {
			// Each entry writes itself against m_netMessage.
			obj.toNetObject(m_netMessage);
		}	}

	@Override
	public ProjectLoadRequest clone() {
		ProjectLoadRequest			clone;
		
		clone = new ProjectLoadRequest();
		clone.setProjectID(getProjectID());
		clone.setProjectTimestamp(getProjectTimestamp());
		for (CollectionVersion obj : m_collectionVersions) {
			// Each entry is cloned, so later edits to either list's entries do not reach the
			// other.
			clone.m_collectionVersions.add(obj.clone());
		}
		return(clone);
	}

	@Override
	public String toString() {
		return(new ToStringBuilder(this)
				.append("MessageType", getMessageType())
				.append("ProjectID", m_projectID)
				.append("ProjectTimestamp", m_projectTimestamp)
				.append("CollectionVersion", getCollectionVersion())
				.toString()
				);
	}
}
