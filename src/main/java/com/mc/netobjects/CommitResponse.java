/*
 * Carries the answer to a commit as a NetMessageProxy: the collection type and ID, a resulting
 * data version, a success flag with a failure message, and a list of ObjectIDUpdate children.
 * convertFromNetMessage reads each field and grows one child per incoming entry.
 * convertToNetMessage writes the fields to the given message and writes the children through the
 * proxy's m_netMessage.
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

@XmlRootElement(name="CommitResponse")
public class CommitResponse extends NetMessageProxy<CommitResponse> 
{
	public static final String MESSAGE_TYPE = "CommitResponse";

	String m_collectType = null;
	String m_collectID = null;
	/**
	 * These defaults hold until set or imported, so a fresh response reports version 0, Success
	 * false and no failure message.
	 */
	int m_dataVersion = 0;
	boolean m_success = false;
	/**
	 * Stored under the key FailureMessage, both on the wire and in the XML element name.
	 */
	String m_message = null;
	/**
	 * Starts empty. growObjectIDUpdate appends to it, setObjectIDUpdate replaces it with a
	 * synchronized copy of the given array, and getObjectIDUpdate returns a snapshot array.
	 */
	List<ObjectIDUpdate> m_objectIDUpdate = Collections.synchronizedList( new LinkedList<ObjectIDUpdate>() );

	public CommitResponse()
	{
	}
	
	public CommitResponse(NetSession session)
	{
		super(session);
	}

	public static CommitResponse factory(NetMessage incomingMessage)
	{
		return NetMessageProxy.factory( incomingMessage, MESSAGE_TYPE, CommitResponse.class );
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

	@XmlElement(name = "DataVersion")
	public int getDataVersion()
	{
		return m_dataVersion;
	}

	public void setDataVersion(int newValue)
	{
		m_dataVersion = newValue;
	}

	@XmlElement(name = "Success")
	public boolean getSuccess()
	{
		return m_success;
	}

	public void setSuccess(boolean newValue)
	{
		m_success = newValue;
	}

	@XmlElement(name = "FailureMessage")
	public String getFailureMessage()
	{
		return m_message;
	}

	public void setFailureMessage(String newValue)
	{
		m_message = newValue;
	}


	public ObjectIDUpdate growObjectIDUpdate()
	{
		// New children are bound to m_netMessage and kept in creation order.
		ObjectIDUpdate newObj = new ObjectIDUpdate(m_netMessage);
		m_objectIDUpdate.add(newObj);
		return newObj;
	}

	@XmlElementWrapper(name = "ObjectIDUpdates")
	@XmlElement(name = "ObjectIDUpdate")
	public ObjectIDUpdate[] getObjectIDUpdate()
	{
		return m_objectIDUpdate.toArray(new ObjectIDUpdate[0]);
	}

	public void setObjectIDUpdate( ObjectIDUpdate[] netObjs)
	{
		m_objectIDUpdate = Collections.synchronizedList( new LinkedList<ObjectIDUpdate>( Arrays.asList( netObjs ) ) );
	}


	protected String getMessageType()
	{
		return MESSAGE_TYPE;
	}
 
	public void convertFromNetMessage(NetMessage importObj) 
	{
		m_collectType = importObj.getString("CollectionType");
		m_collectID = importObj.getString("CollectionID");
		// Version and success come through the typed getInt and getBool readers, matching putInt
		// and putBool in convertToNetMessage, so each key must keep the same type on both sides.
		m_dataVersion = importObj.getInt("DataVersion");
		m_success = importObj.getBool("Success");
		m_message = importObj.getString("FailureMessage");
		// Children are appended rather than replaced, so a second import adds to those already
		// held.
		NetObject[] netObjectIDUpdate = importObj.getObjects("ObjectIDUpdate");
		for (int iObjectIDUpdate = 0; iObjectIDUpdate < netObjectIDUpdate.length; iObjectIDUpdate++)
		{
			ObjectIDUpdate newObj = growObjectIDUpdate();
			newObj.fromNetObject(netObjectIDUpdate[iObjectIDUpdate]);
		}
	}

	public void convertToNetMessage(NetMessage exportObj) 
	{
		exportObj.putString("CollectionType", m_collectType);
		exportObj.putString("CollectionID", m_collectID);
		exportObj.putInt("DataVersion", m_dataVersion);
		exportObj.putBool("Success", m_success);
		exportObj.putString("FailureMessage", m_message);
		for(ObjectIDUpdate obj : m_objectIDUpdate)
		{
			// Each child is given m_netMessage rather than exportObj.
			obj.toNetObject(m_netMessage);
		}
	}

	/**
	 * Create a clone of this object.
	 * @return Cloned object.
	 */
	public CommitResponse clone()
	{
		// The clone has no session; scalars are copied by value and each ObjectIDUpdate through
		// its own clone.
		CommitResponse clone = new CommitResponse();
		clone.setCollectionType( getCollectionType());
		clone.setCollectionID( getCollectionID());
		clone.setDataVersion( getDataVersion());
		clone.setSuccess( getSuccess());
		clone.setFailureMessage( getFailureMessage());
		for(ObjectIDUpdate obj : m_objectIDUpdate)
		{
			clone.m_objectIDUpdate.add( obj.clone() );
		}
		return clone;
	}

	public String toString()
	{
		return new ToStringBuilder(this)
				.append("MessageType", getMessageType() )
				.append("CollectionType", m_collectType )
				.append("CollectionID", m_collectID )
				.append("DataVersion", m_dataVersion )
				.append("Success", m_success )
				.append("FailureMessage", m_message )
				.append("ObjectIDUpdate", getObjectIDUpdate() )
				.toString();
	}
}
