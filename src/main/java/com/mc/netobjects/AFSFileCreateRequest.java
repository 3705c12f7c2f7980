/*
 * Carries a request from a user to create AFS files in a project: the project id, the requesting
 * user's id, an initial check-in comment, and a list of AFSFileCreate entries. The fields move to
 * and from a NetMessage by the convert methods, and to XML through the getter annotations. Entries
 * are grown bound to the proxy's m_netMessage and write themselves back on export. clone produces
 * an unbound deep copy.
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

@XmlRootElement(name="AFSFileCreateRequest")
public class AFSFileCreateRequest extends NetMessageProxy<AFSFileCreateRequest>
{
	// the string identifier for this message type
	public static final String MESSAGE_TYPE = "AFSFileCreateRequest";
	
	int	m_projectID = 0; // projectID on which the AFS file creation will occur
	
	int	m_muserID = 0; // MUserID requesting creation of AFS files
	
	String m_checkinComment = null; // Initial comment to apply to the file version initially created
	
	// field definitions
	List<AFSFileCreate> m_afsFileCreate = Collections.synchronizedList(new LinkedList<AFSFileCreate>());
	
	public AFSFileCreateRequest()
	{
		
	}
	
	public AFSFileCreateRequest(NetSession session)
	{
		super(session);
	}
	
	/**
	 * Hands the incoming message to the shared NetMessageProxy.factory together with this class's
	 * MESSAGE_TYPE and class object.
	 */
	public static AFSFileCreateRequest factory(NetMessage incomingMessage)
	{
		return NetMessageProxy.factory(incomingMessage, MESSAGE_TYPE, AFSFileCreateRequest.class);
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
	 * The comment field is exposed, on the wire and in XML, under the name InitialComment.
	 */
	@XmlElement(name="InitialComment")
	public String getInitialComment()
	{
		return m_checkinComment;
	}
	
	public void setInitialComment(String newValue)
	{
		m_checkinComment = newValue;
	}
	
	/**
	 * Appends after any existing entries. With a null m_netMessage, the new entry starts without a
	 * bound NetObject.
	 */
	public AFSFileCreate growAFSFileCreate()
	{
		AFSFileCreate newObj = new AFSFileCreate(m_netMessage);
		m_afsFileCreate.add(newObj);
		return newObj;
	}
	
	@XmlElementWrapper(name="AFSFileCreates")
	@XmlElement(name="AFSFileCreate")
	public AFSFileCreate[] getAFSFileCreate()
	{
		// The array is a copy taken at call time. It has zero length, not null, when there are no
		// entries.
		return m_afsFileCreate.toArray(new AFSFileCreate[0]);
	}
	
	public void setAFSFileCreate(AFSFileCreate[] netObjs)
	{
		// Replaces the list object with a synchronized copy of the array. Passing null throws
		// NullPointerException from Arrays.asList.
		m_afsFileCreate = Collections.synchronizedList(new LinkedList<AFSFileCreate>(Arrays.asList(netObjs)));
	}
	
	protected String getMessageType()
	{
		return MESSAGE_TYPE;
	}
	
	/**
	 * The list is not cleared, so imported entries are added after whatever it already holds. For
	 * example, a proxy holding 1 entry that imports 3 ends up with 4.
	 */
	public void convertFromNetMessage(NetMessage importObj)
	{
		m_projectID = importObj.getInt("ProjectID");
		m_muserID = importObj.getInt("MuserID");
		m_checkinComment = importObj.getString("InitialComment");
		
		NetObject[] netAFSFileCreate = importObj.getObjects("AFSFileCreate");
		for (int iAFSFileCreate=0; iAFSFileCreate<netAFSFileCreate.length; iAFSFileCreate++)
		{
			AFSFileCreate newObj = growAFSFileCreate();
			// fromNetObject rebinds the entry to the incoming object, so a later export writes
			// back into it.
			newObj.fromNetObject(netAFSFileCreate[iAFSFileCreate]);
		}
	}
	
	public void convertToNetMessage(NetMessage exportObj)
	{
		exportObj.putInt("ProjectID", m_projectID);
		exportObj.putInt("MuserID", m_muserID);
		exportObj.putString("InitialComment", m_checkinComment);
		
		for (AFSFileCreate obj : m_afsFileCreate)
		{
			// Writes into the entry's bound object the first time, otherwise into a newly grown
			// one in m_netMessage.
			obj.toNetObject(m_netMessage);
		}
	}

	public AFSFileCreateRequest clone()
	{
		// The clone has no session or message, and each entry is cloned rather than shared.
		AFSFileCreateRequest clone = new AFSFileCreateRequest();
		clone.setProjectID(getProjectID());
		clone.setMuserID(getMuserID());
		clone.setInitialComment(getInitialComment());
		for (AFSFileCreate obj : m_afsFileCreate)
		{
			clone.m_afsFileCreate.add(obj.clone());
		}
		return clone;
	}
	
	public String toString()
	{
		return new ToStringBuilder(this)
			.append("MessageType", getMessageType())
			.append("ProjectID", m_projectID)
			.append("MuserID", m_muserID)
			.append("InitialComment", m_checkinComment)
			.append("AFSFileCreate", getAFSFileCreate())
			.toString();
	}
	
}
