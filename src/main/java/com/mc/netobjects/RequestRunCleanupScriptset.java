/*
 * Carries a request to run a cleanup script: a sub-script flag, one CleanupScriptObject and a list
 * of SubscriptParameters. convertFromNetMessage reads the flag and fills the existing script
 * object from the first CleanupScriptObject in the message, or sets the field to null when there
 * is none. It then appends each SubscriptParameters through growSubscriptParameters.
 * convertToNetMessage writes the flag and has the script object, when present, and each list entry
 * write themselves into m_netMessage. clone copies the flag and deep-copies the script object and
 * every list entry.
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

/**
Class: RequestRunCleanupScriptset

This class is a rendition of the RequestRunCleanupScriptset message.
*/
@XmlRootElement(name = "RequestRunCleanupScriptset")
public class RequestRunCleanupScriptset extends NetMessageProxy<RequestRunCleanupScriptset>
{
	public static final String MESSAGE_TYPE = "RequestRunCleanupScriptset";

	boolean m_isSubScript = false;
	/**
	 * Field initializers run after the superclass constructor, so this object is tied to
	 * m_netMessage as it stands then; convertFromNetMessage fills it in place rather than making a
	 * new one.
	 */
	CleanupScriptObject m_cleanupScript = new CleanupScriptObject(m_netMessage);
	/**
	 * The synchronized wrapper means single calls such as add and toArray take the list's lock.
	 */
	List<SubscriptParameters> m_subscriptParameters = Collections.synchronizedList(new LinkedList<SubscriptParameters>());

	public RequestRunCleanupScriptset()
		{
		}//RequestRunCleanupScriptset constructor

	public RequestRunCleanupScriptset(NetSession session)
		{
		super(session);
		}//RequestRunCleanupScriptset constructor

	public static RequestRunCleanupScriptset factory(NetMessage incomingMessage)
	{
		return (NetMessageProxy.factory(incomingMessage, MESSAGE_TYPE, RequestRunCleanupScriptset.class));
	}//factory
	
	/**
	<p>getIsSubScript</p>
	@return boolean
	*/
	@XmlElement(name = "IsSubScript")
	public boolean getIsSubScript()
		{
		return(m_isSubScript);
		}

	/**
	<p>setIsSubScript</p>

	@param newValue boolean
	*/
	public void setIsSubScript(boolean newValue)
		{
		m_isSubScript = newValue;
		}

	/**
	<p>getCleanupScriptObject</p>
	@return CleanupScriptObject
	*/
	@XmlElement(name = "CleanupScriptObject")
	public CleanupScriptObject getCleanupScriptObject()
		{
		return(m_cleanupScript);
		}

	/**
	<p>setCleanupScriptObject</p>

	@param netObj CleanupScriptObject
	*/
	public void setCleanupScriptObject(CleanupScriptObject netObj)
		{
		m_cleanupScript = netObj;
		}

	/**
	 * New entries are tied to m_netMessage and appended at the end, so the list keeps the order in
	 * which they were grown.
	 */
	public SubscriptParameters growSubscriptParameters()
		{
		SubscriptParameters newObj = new SubscriptParameters(m_netMessage);
		m_subscriptParameters.add(newObj);
		return(newObj);
		}//growSubscriptParameters

	/**
	<p>getSubscriptParameters</p>
	@return SubscriptParameters[]
	*/
	@XmlElementWrapper(name = "SubscriptParameterss")
	@XmlElement(name = "SubscriptParameters")
	public SubscriptParameters[] getSubscriptParameters()
		{
		// Returns an array snapshot; an empty list gives a zero-length array.
		return(m_subscriptParameters.toArray(new SubscriptParameters[0]));
		}

	/**
	<p>setSubscriptParameters</p>

	@param netObjs SubscriptParameters[]
	*/
	public void setSubscriptParameters(SubscriptParameters[] netObjs)
		{
		// Copies the array into a new synchronized list; a null array makes Arrays.asList throw
		// NullPointerException.
		m_subscriptParameters = Collections.synchronizedList(new LinkedList<SubscriptParameters>(Arrays.asList(netObjs))); 
		}

	@Override
	protected String getMessageType()
	{
		return(MESSAGE_TYPE);
	}//getMessageType
	
	@Override
	public void convertFromNetMessage(NetMessage importObj)
	{
		m_isSubScript = importObj.getBool("IsSubScript");
		// Only the first object is used; with two CleanupScriptObject entries in the message,
		// index 0 fills the field and index 1 is ignored.
		NetObject[] netCleanupScriptObject = importObj.getObjects("CleanupScriptObject");
		if (netCleanupScriptObject.length > 0)
			{
			m_cleanupScript.fromNetObject(netCleanupScriptObject[0]);
			}
		else
			{
			// Null records that no script object came in, and convertToNetMessage and clone both
			// test for it.
			m_cleanupScript = null;
			}//else
		// Imported entries are appended after any already in the list; two in the message added to
		// an empty list leave two entries in message order.
		NetObject[] netSubscriptParameters = importObj.getObjects("SubscriptParameters");
		for (int iSubscriptParameters = 0; iSubscriptParameters < netSubscriptParameters.length; iSubscriptParameters++)
			{
			SubscriptParameters newObj = growSubscriptParameters();
			newObj.fromNetObject(netSubscriptParameters[iSubscriptParameters]);
			}//for iSubscriptParameters
	}//convertFromNetMessage

	@Override
	public void convertToNetMessage(NetMessage exportObj)
	{
		exportObj.putBool("IsSubScript", m_isSubScript);
		// the script object is absent when the imported message had none
		if (m_cleanupScript != null)
			{
			m_cleanupScript.toNetObject(m_netMessage);
			}
		for (SubscriptParameters obj : m_subscriptParameters)
			{
			obj.toNetObject(m_netMessage);
			}//for obj
	}//convertToNetMessage	

	//----------------------------------------------------------------------------------------------

	/**
	<p>clone</p>
	@return RequestRunCleanupScriptset
	*/
	@Override
	public RequestRunCleanupScriptset clone()
		{
		RequestRunCleanupScriptset clone = new RequestRunCleanupScriptset();

		clone.setIsSubScript(getIsSubScript());
		// When the original has no script object, the copy keeps the instance made by its own
		// field initializer rather than null.
		if (m_cleanupScript != null)
			{
			clone.setCleanupScriptObject(m_cleanupScript.clone());
			}
		for (SubscriptParameters obj : m_subscriptParameters)
			{
			// Each entry is cloned, so the copy shares no SubscriptParameters instance with the
			// original.
			clone.m_subscriptParameters.add(obj.clone());
			}//for obj

		return(clone);
		}
		
	@Override
	public String toString() 
	{
		// getCleanupScriptObject may be null here; ToStringBuilder appends a null value without
		// failing.
		return (new ToStringBuilder(this)
			.append("MessageType", getMessageType())			
			.append("IsSubScript", m_isSubScript)
			.append("CleanupScriptObject", getCleanupScriptObject())
			.append("SubscriptParameters", getSubscriptParameters())
			.toString());
	}//toString

}
