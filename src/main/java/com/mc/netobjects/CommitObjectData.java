/*
 * Holds one commit's payload as a NetMessageProxy: a collection type and ID, an error message, and
 * four ordered lists of child records for added, updated and deleted objects and for secondary
 * collections. convertFromNetMessage fills the fields from an incoming NetMessage and creates each
 * child through the matching grow method. convertToNetMessage writes the scalar fields to the
 * given message and writes the children through the proxy's own m_netMessage. The grow methods,
 * setters, getters and clone all work on the same four lists. The lists are synchronized wrappers,
 * so each single add or toArray call holds the list's lock.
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

@XmlRootElement(name="CommitObjectData")
public class CommitObjectData extends NetMessageProxy<CommitObjectData> 
{
	/**
	 * Type string handed to NetMessageProxy.factory and reported by getMessageType and toString.
	 */
	public static final String MESSAGE_TYPE = "CommitObjectData";

	String m_collectType = null;
	String m_collectID = null;
	String m_errorMessage = null;
	/**
	 * Each child list starts empty rather than null, so the getters return zero-length arrays and
	 * the loops in convertToNetMessage and clone do nothing until something is grown or set.
	 */
	List<ObjectAdded> m_objectsAdded = Collections.synchronizedList( new LinkedList<ObjectAdded>() );
	List<ObjectUpdated> m_objectsUpdated = Collections.synchronizedList( new LinkedList<ObjectUpdated>() );
	List<ObjectDeleted> m_objectsDeleted = Collections.synchronizedList( new LinkedList<ObjectDeleted>() );
	List<SecondaryCollection> m_secondaryCollections = Collections.synchronizedList( new LinkedList<SecondaryCollection>() );

	public CommitObjectData()
	{
	}
	
	public CommitObjectData(NetSession session)
	{
		super(session);
	}

	public static CommitObjectData factory(NetMessage incomingMessage)
	{
		return NetMessageProxy.factory( incomingMessage, MESSAGE_TYPE, CommitObjectData.class );
	}

	@XmlElement(name = "CollectionType")
	public String getCollectionType()
	{
		return m_collectType;
	}

	public void setCollectionType(String newValue)
	{
		m_collectType = newValue;
	}

	@XmlElement(name = "CollectionID")
	public String getCollectionID()
	{
		return m_collectID;
	}

	public void setCollectionID(String newValue)
	{
		m_collectID = newValue;
	}

	@XmlElement(name = "ErrorMessage")
	public String getErrorMessage()
	{
		return m_errorMessage;
	}

	public void setErrorMessage(String newValue)
	{
		m_errorMessage = newValue;
	}


	public ObjectAdded growObjectAdded()
	{
		// The child is built against this proxy's m_netMessage and appended at the end, so list
		// order is creation order, and getObjectAdded and convertToNetMessage keep that order.
		ObjectAdded newObj = new ObjectAdded(m_netMessage);
		m_objectsAdded.add(newObj);
		return newObj;
	}

	@XmlElementWrapper(name = "ObjectAddeds")
	@XmlElement(name = "ObjectAdded")
	public ObjectAdded[] getObjectAdded()
	{
		// Returns a snapshot array, so adding to or removing from it leaves the stored list
		// untouched, though the elements themselves are shared.
		return m_objectsAdded.toArray(new ObjectAdded[0]);
	}

	public void setObjectAdded( ObjectAdded[] netObjs)
	{
		// Replaces the list with a fresh synchronized copy of the array, so later changes to the
		// caller's array do not reach it; a null array makes Arrays.asList throw
		// NullPointerException.
		m_objectsAdded = Collections.synchronizedList( new LinkedList<ObjectAdded>( Arrays.asList( netObjs ) ) );
	}

	public ObjectUpdated growObjectUpdated()
	{
		ObjectUpdated newObj = new ObjectUpdated(m_netMessage);
		m_objectsUpdated.add(newObj);
		return newObj;
	}

	@XmlElementWrapper(name = "ObjectUpdateds")
	@XmlElement(name = "ObjectUpdated")
	public ObjectUpdated[] getObjectUpdated()
	{
		return m_objectsUpdated.toArray(new ObjectUpdated[0]);
	}

	public void setObjectUpdated( ObjectUpdated[] netObjs)
	{
		m_objectsUpdated = Collections.synchronizedList( new LinkedList<ObjectUpdated>( Arrays.asList( netObjs ) ) );
	}

	public ObjectDeleted growObjectDeleted()
	{
		ObjectDeleted newObj = new ObjectDeleted(m_netMessage);
		m_objectsDeleted.add(newObj);
		return newObj;
	}

	@XmlElementWrapper(name = "ObjectDeleteds")
	@XmlElement(name = "ObjectDeleted")
	public ObjectDeleted[] getObjectDeleted()
	{
		return m_objectsDeleted.toArray(new ObjectDeleted[0]);
	}

	public void setObjectDeleted( ObjectDeleted[] netObjs)
	{
		m_objectsDeleted = Collections.synchronizedList( new LinkedList<ObjectDeleted>( Arrays.asList( netObjs ) ) );
	}

	public SecondaryCollection growSecondaryCollection()
	{
		SecondaryCollection newObj = new SecondaryCollection(m_netMessage);
		m_secondaryCollections.add(newObj);
		return newObj;
	}

	@XmlElementWrapper(name = "SecondaryCollections")
	@XmlElement(name = "SecondaryCollection")
	public SecondaryCollection[] getSecondaryCollection()
	{
		return m_secondaryCollections.toArray(new SecondaryCollection[0]);
	}

	public void setSecondaryCollection( SecondaryCollection[] netObjs)
	{
		m_secondaryCollections = Collections.synchronizedList( new LinkedList<SecondaryCollection>( Arrays.asList( netObjs ) ) );
	}


	protected String getMessageType()
	{
		return MESSAGE_TYPE;
	}
 
	public void convertFromNetMessage(NetMessage importObj) 
	{
		// Scalars are overwritten, but the child loops below append through the grow methods, so
		// importing into an object that already holds children keeps the old ones ahead of the
		// new.
		m_collectType = importObj.getString("CollectionType");
		m_collectID = importObj.getString("CollectionID");
		m_errorMessage = importObj.getString("ErrorMessage");
		NetObject[] netObjectAdded = importObj.getObjects("ObjectAdded");
		for (int iObjectAdded = 0; iObjectAdded < netObjectAdded.length; iObjectAdded++)
		{
			// The grow call adds the child to the list first, then fromNetObject fills it from the
			// incoming entry at the same index.
			ObjectAdded newObj = growObjectAdded();
			newObj.fromNetObject(netObjectAdded[iObjectAdded]);
		}
		NetObject[] netObjectUpdated = importObj.getObjects("ObjectUpdated");
		for (int iObjectUpdated = 0; iObjectUpdated < netObjectUpdated.length; iObjectUpdated++)
		{
			ObjectUpdated newObj = growObjectUpdated();
			newObj.fromNetObject(netObjectUpdated[iObjectUpdated]);
		}
		NetObject[] netObjectDeleted = importObj.getObjects("ObjectDeleted");
		for (int iObjectDeleted = 0; iObjectDeleted < netObjectDeleted.length; iObjectDeleted++)
		{
			ObjectDeleted newObj = growObjectDeleted();
			newObj.fromNetObject(netObjectDeleted[iObjectDeleted]);
		}
		NetObject[] netSecondaryCollection = importObj.getObjects("SecondaryCollection");
		for (int iSecondaryCollection = 0; iSecondaryCollection < netSecondaryCollection.length; iSecondaryCollection++)
		{
			SecondaryCollection newObj = growSecondaryCollection();
			newObj.fromNetObject(netSecondaryCollection[iSecondaryCollection]);
		}
	}

	public void convertToNetMessage(NetMessage exportObj) 
	{
		// Scalar fields go to exportObj, while each child below is written through m_netMessage,
		// in the order added, updated, deleted, then secondary collections.
		exportObj.putString("CollectionType", m_collectType);
		exportObj.putString("CollectionID", m_collectID);
		exportObj.putString("ErrorMessage", m_errorMessage);
		for(ObjectAdded obj : m_objectsAdded)
		{
			obj.toNetObject(m_netMessage);
		}
		for(ObjectUpdated obj : m_objectsUpdated)
		{
			obj.toNetObject(m_netMessage);
		}
		for(ObjectDeleted obj : m_objectsDeleted)
		{
			obj.toNetObject(m_netMessage);
		}
		for(SecondaryCollection obj : m_secondaryCollections)
		{
			obj.toNetObject(m_netMessage);
		}
	}

	/**
	 * Create a clone of this object.
	 * @return Cloned object.
	 */
	public CommitObjectData clone()
	{
		// The copy is made with the no-argument constructor, so it has no session. Strings are
		// shared because they are immutable, and each child is copied through its own clone into
		// the copy's empty lists.
		CommitObjectData clone = new CommitObjectData();
		clone.setCollectionType( getCollectionType());
		clone.setCollectionID( getCollectionID());
		clone.setErrorMessage( getErrorMessage());
		for(ObjectAdded obj : m_objectsAdded)
		{
			clone.m_objectsAdded.add( obj.clone() );
		}
		for(ObjectUpdated obj : m_objectsUpdated)
		{
			clone.m_objectsUpdated.add( obj.clone() );
		}
		for(ObjectDeleted obj : m_objectsDeleted)
		{
			clone.m_objectsDeleted.add( obj.clone() );
		}
		for(SecondaryCollection obj : m_secondaryCollections)
		{
			clone.m_secondaryCollections.add( obj.clone() );
		}
		return clone;
	}

	public String toString()
	{
		// Children are passed as snapshot arrays, which ToStringBuilder prints element by element.
		return new ToStringBuilder(this)
				.append("MessageType", getMessageType() )
				.append("CollectionType", m_collectType )
				.append("CollectionID", m_collectID )
				.append("ErrorMessage", m_errorMessage )
				.append("ObjectAdded", getObjectAdded() )
				.append("ObjectUpdated", getObjectUpdated() )
				.append("ObjectDeleted", getObjectDeleted() )
				.append("SecondaryCollection", getSecondaryCollection() )
				.toString();
	}
}
