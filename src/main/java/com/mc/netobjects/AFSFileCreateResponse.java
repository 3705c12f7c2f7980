/*
 * Carries the server's answer to an AFS file creation request: the project id, whether creation
 * was granted, a failure reason, and a list of AFSFileCreated entries describing the created
 * files. The convert methods copy these to and from a NetMessage, and the getter annotations map
 * them to XML. Entries are grown bound to the proxy's m_netMessage and export themselves with
 * toNetObject. setAFSFileCreated swaps in a new list, and clone builds a deep copy with no session
 * attached.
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

@XmlRootElement(name="AFSFileCreateResponse")
public class AFSFileCreateResponse extends NetMessageProxy<AFSFileCreateResponse>
{
	// the string identifier for this message type
	public static final String MESSAGE_TYPE = "AFSFileCreateResponse";
	
	int	m_projectID = 0; // projectID on which the AFS file creation occurred
	
	boolean	m_isCreateGranted = false; // flag indicating if file creation was granted
	
	String m_failureReason = null; // description of the reason why creation was not granted
	
	// field definitions
	List<AFSFileCreated> m_afsFileCreated = Collections.synchronizedList(new LinkedList<AFSFileCreated>());
	
	public AFSFileCreateResponse()
	{
		
	}
	
	public AFSFileCreateResponse(NetSession session)
	{
		super(session);
	}
	
	/**
	 * Uses the shared NetMessageProxy.factory, passing this class's MESSAGE_TYPE and class object.
	 */
	public static AFSFileCreateResponse factory(NetMessage incomingMessage)
	{
		return NetMessageProxy.factory(incomingMessage, MESSAGE_TYPE, AFSFileCreateResponse.class);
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
	
	@XmlElement(name="IsCreateGranted")
	public boolean getIsCreateGranted()
	{
		return m_isCreateGranted;
	}
	
	public void setIsCreateGranted(boolean newValue)
	{
		m_isCreateGranted = newValue;
	}
	
	/**
	 * The field m_failureReason travels under the name CreateFailureReason, both on the wire and
	 * in XML.
	 */
	@XmlElement(name="CreateFailureReason")
	public String getCreateFailureReason()
	{
		return m_failureReason;
	}
	
	public void setCreateFailureReason(String newValue)
	{
		m_failureReason = newValue;
	}
	
	/**
	 * Added at the end of the list. The entry is unbound when m_netMessage is null, so exporting
	 * it later needs a non-null message.
	 */
	public AFSFileCreated growAFSFileCreated()
	{
		AFSFileCreated newObj = new AFSFileCreated(m_netMessage);
		m_afsFileCreated.add(newObj);
		return newObj;
	}
	
	@XmlElementWrapper(name="AFSFileCreateds")
	@XmlElement(name="AFSFileCreated")
	public AFSFileCreated[] getAFSFileCreated()
	{
		// Returns a new array each time, which is empty rather than null for an empty list, and is
		// detached from the list.
		return m_afsFileCreated.toArray(new AFSFileCreated[0]);
	}
	
	public void setAFSFileCreated(AFSFileCreated[] netObjs)
	{
		// Builds a new synchronized list from the array in place of the old one. A null argument
		// throws NullPointerException in Arrays.asList.
		m_afsFileCreated = Collections.synchronizedList(new LinkedList<AFSFileCreated>(Arrays.asList(netObjs)));
	}
	
	protected String getMessageType()
	{
		return MESSAGE_TYPE;
	}
	
	/**
	 * Reads the three scalar values, then appends one entry per incoming AFSFileCreated object
	 * without clearing the list. Importing twice therefore repeats the entries. For example, 2
	 * incoming objects read twice leave 4 entries.
	 */
	public void convertFromNetMessage(NetMessage importObj)
	{
		m_projectID = importObj.getInt("ProjectID");
		m_isCreateGranted = importObj.getBool("IsCreateGranted");
		m_failureReason = importObj.getString("CreateFailureReason");
		
		NetObject[] netAFSFileCreated = importObj.getObjects("AFSFileCreated");
		for (int iAFSFileCreated=0; iAFSFileCreated<netAFSFileCreated.length; iAFSFileCreated++)
		{
			AFSFileCreated newObj = growAFSFileCreated();
			// This rebinds the grown entry to the incoming object, replacing whatever object its
			// constructor grew.
			newObj.fromNetObject(netAFSFileCreated[iAFSFileCreated]);
		}
	}
	
	public void convertToNetMessage(NetMessage exportObj)
	{
		exportObj.putInt("ProjectID", m_projectID);
		exportObj.putBool("IsCreateGranted", m_isCreateGranted);
		exportObj.putString("CreateFailureReason", m_failureReason);
		
		for (AFSFileCreated obj : m_afsFileCreated)
		{
			// Each entry uses its bound NetObject on the first export and grows a new one from
			// m_netMessage on later exports.
			obj.toNetObject(m_netMessage);
		}
	}

	public AFSFileCreateResponse clone()
	{
		// The no-argument constructor leaves the copy without a session or message. Entries are
		// cloned individually, so the two lists share no entries.
		AFSFileCreateResponse clone = new AFSFileCreateResponse();
		clone.setProjectID(getProjectID());
		clone.setIsCreateGranted(getIsCreateGranted());
		clone.setCreateFailureReason(getCreateFailureReason());
		for (AFSFileCreated obj : m_afsFileCreated)
		{
			clone.m_afsFileCreated.add(obj.clone());
		}
		return clone;
	}
	
	public String toString()
	{
		return new ToStringBuilder(this)
			.append("MessageType", getMessageType())
			.append("ProjectID", m_projectID)
			.append("IsCreateGranted", m_isCreateGranted)
			.append("CreateFailureReason", m_failureReason)
			.append("AFSFileCreated", getAFSFileCreated())
			.toString();
	}
	
}
