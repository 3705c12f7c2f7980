/*
 * Response message that pairs one ApplicationDescriptor with a list of ApplicationFileDescriptor
 * entries. On receipt, convertFromNetMessage fills the descriptor from the first
 * ApplicationDescriptor object, or nulls it when there is none, and appends one file descriptor
 * per file object. On sending, convertToNetMessage has each child write itself through its own
 * toNetObject into m_netMessage. The file list is a synchronized LinkedList, and the getter hands
 * out an array snapshot of it.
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

@XmlRootElement(name = "ApplicationInfoResponse")
public class ApplicationInfoResponse extends NetMessageProxy<ApplicationInfoResponse>
{
	public static final String MESSAGE_TYPE = "ApplicationInfoResponse";

	/**
	 * Java runs field initializers after the superclass constructor, so m_netMessage here is
	 * whatever NetMessageProxy set up for the constructor that was used.
	 */
	ApplicationDescriptor m_application = new ApplicationDescriptor(m_netMessage);
	/**
	 * Wrapped in a synchronized list, so single add calls from several threads do not corrupt it.
	 * Iterating over it is not guarded in this class.
	 */
	List<com.mc.netobjects.ApplicationFileDescriptor> m_applicationFiles = Collections.synchronizedList(new LinkedList<com.mc.netobjects.ApplicationFileDescriptor>());

	public ApplicationInfoResponse()
	{
	}

	public ApplicationInfoResponse(NetSession session)
	{
		super(session);
	}

	public static ApplicationInfoResponse factory(NetMessage incomingMessage)
	{
		return(NetMessageProxy.factory(incomingMessage, MESSAGE_TYPE, ApplicationInfoResponse.class));
	}

	@XmlElement (name = "ApplicationDescriptor")
	public ApplicationDescriptor getApplicationDescriptor()
	{
		return(m_application);
	}

	public void setApplicationDescriptor(ApplicationDescriptor netObj)
	{
		m_application = netObj;
	}

	/**
	 * The new descriptor is bound to m_netMessage at construction and appended to the end of the
	 * list, so list order follows the order of calls.
	 */
	public com.mc.netobjects.ApplicationFileDescriptor growApplicationFileDescriptor()
	{
		com.mc.netobjects.ApplicationFileDescriptor newObj = new com.mc.netobjects.ApplicationFileDescriptor(m_netMessage);
		m_applicationFiles.add(newObj);
		return(newObj);
	}

	@XmlElementWrapper (name = "ApplicationFileDescriptors")
	@XmlElement (name = "ApplicationFileDescriptor")
	public com.mc.netobjects.ApplicationFileDescriptor[] getApplicationFileDescriptor()
	{
		// Returns a new array on each call; changing it does not change the list.
		return(m_applicationFiles.toArray(new com.mc.netobjects.ApplicationFileDescriptor[0]));
	}

	public void setApplicationFileDescriptor(com.mc.netobjects.ApplicationFileDescriptor[] netObjs)
	{
		// Replaces the whole list with a fresh synchronized copy of the given array, so later
		// writes to that array do not reach this object.
		m_applicationFiles = Collections.synchronizedList(new LinkedList<com.mc.netobjects.ApplicationFileDescriptor>(Arrays.asList(netObjs)));
	}

	@Override
	protected String getMessageType()
	{
		return(MESSAGE_TYPE);
	}

	@Override
	public void convertFromNetMessage(NetMessage importObj)
	{
		// Only the first ApplicationDescriptor entry is used. With zero entries the descriptor
		// becomes null, so getApplicationDescriptor can return null after import.
		NetObject[] netApplicationDescriptor = importObj.getObjects("ApplicationDescriptor");
		if(netApplicationDescriptor.length > 0)
		{
			m_application.fromNetObject(netApplicationDescriptor[0]);
		}
		else
		{
			m_application = null;
		}

		// Entries are appended, not replacing any already in the list. Each one is first grown
		// bound to m_netMessage, then fromNetObject rebinds it to the imported NetObject. For
		// example, three file objects in the message add three descriptors in message order.
		NetObject[] netApplicationFileDescriptor = importObj.getObjects("ApplicationFileDescriptor");
		for(int iApplicationFileDescriptor=0; iApplicationFileDescriptor<netApplicationFileDescriptor.length; iApplicationFileDescriptor++)
		{
			com.mc.netobjects.ApplicationFileDescriptor newObj = growApplicationFileDescriptor();
			newObj.fromNetObject(netApplicationFileDescriptor[iApplicationFileDescriptor]);
		}
	}

	@Override
	public void convertToNetMessage(NetMessage exportObj)
	{
		// A null descriptor is skipped, so the message then carries no ApplicationDescriptor entry
		// and a reader sees it as absent.
		if(m_application != null)
		{
			m_application.toNetObject(m_netMessage);
		}

		for(com.mc.netobjects.ApplicationFileDescriptor obj : m_applicationFiles)
		{
			obj.toNetObject(m_netMessage);
		}
	}

	@Override
	public ApplicationInfoResponse clone()
	{
		final ApplicationInfoResponse clone = new ApplicationInfoResponse();


		// Each child is copied through its own clone, so the copy shares no mutable child objects
		// with this response.
		if(m_application != null)
		{
			clone.setApplicationDescriptor(m_application.clone());
		}

		for(com.mc.netobjects.ApplicationFileDescriptor obj : m_applicationFiles)
		{
			clone.m_applicationFiles.add(obj.clone());
		}

		return(clone);
	}

	@Override
	public String toString()
	{
		return(
			new ToStringBuilder(this)
				.append("MessageType", getMessageType())
				.append("ApplicationDescriptor", getApplicationDescriptor())
				.append("ApplicationFileDescriptor", getApplicationFileDescriptor())
			.toString()
		);
	}
}
