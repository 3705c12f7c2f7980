/*
 * Holds the reply to a customer-applications listing: a success flag plus two lists, one of
 * ApplicationDescriptor and one of ApplicationFileDescriptor. On receipt, factory and
 * convertFromNetMessage read Success. Each nested object under the matching name then becomes a
 * descriptor through the grow methods and fromNetObject. On send, convertToNetMessage writes
 * Success and asks every descriptor to add itself through toNetObject. clone and toString walk the
 * same two lists.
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

@XmlRootElement(name="ListCustomerApplicationsResponse")
public class ListCustomerApplicationsResponse extends NetMessageProxy<ListCustomerApplicationsResponse>
{
	public final static String MESSAGE_TYPE = "ListCustomerApplicationsResponse";
	boolean m_success = false;
	List<ApplicationDescriptor> m_applicationDescriptors = Collections.synchronizedList(new LinkedList<ApplicationDescriptor>());
	List<ApplicationFileDescriptor> m_applicationFileDescriptors = Collections.synchronizedList(new LinkedList<ApplicationFileDescriptor>());

	public ListCustomerApplicationsResponse()
	{

	}

	public ListCustomerApplicationsResponse(NetSession session)
	{
		super(session);
	}

	public static ListCustomerApplicationsResponse factory(NetMessage incomingMessage)
	{
		ListCustomerApplicationsResponse newObj;

		newObj = NetMessageProxy.factory(incomingMessage, MESSAGE_TYPE, ListCustomerApplicationsResponse.class);
		return (newObj);
	}

	@XmlElement(name="Success")
	public boolean getSuccess()
	{
		return m_success;
	}

	public void setSuccess(boolean newValue)
	{
		m_success = newValue;
	}

	public ApplicationDescriptor growApplicationDescriptor()
	{
		// The new descriptor is bound to the inherited m_netMessage and appended before it is
		// returned. Filling in the returned object therefore fills the list entry;
		// convertFromNetMessage relies on this for every imported entry.
		ApplicationDescriptor newObj = new ApplicationDescriptor(m_netMessage);
		m_applicationDescriptors.add(newObj);
		return(newObj);
	}

	@XmlElementWrapper(name="ApplicationDescriptors")
	@XmlElement(name="ApplicationDescriptor")
	public ApplicationDescriptor[] getApplicationDescriptor()
	{
		// Returns a fresh array snapshot in list order. Changing the array does not change the
		// list, though its elements are the same descriptor objects.
		return(m_applicationDescriptors.toArray(new ApplicationDescriptor[] {}));
	}

	public void setApplicationDescriptor(ApplicationDescriptor[] netObjs)
	{
		// Replaces the whole list with a copy of the array's entries. An empty array leaves an
		// empty list, and a null array makes Arrays.asList throw NullPointerException.
		m_applicationDescriptors = Collections.synchronizedList(new LinkedList<ApplicationDescriptor>(Arrays.asList(netObjs)));
	}

	public ApplicationFileDescriptor growApplicationFileDescriptor()
	{
		ApplicationFileDescriptor newObj = new ApplicationFileDescriptor(m_netMessage);
		m_applicationFileDescriptors.add(newObj);
		return(newObj);
	}

	@XmlElementWrapper(name="ApplicationFileDescriptors")
	@XmlElement(name="ApplicationFileDescriptor")
	public ApplicationFileDescriptor[] getApplicationFileDescriptor()
	{
		return(m_applicationFileDescriptors.toArray(new ApplicationFileDescriptor[] {}));
	}

	public void setApplicationFileDescriptor(ApplicationFileDescriptor[] netObjs)
	{
		m_applicationFileDescriptors = Collections.synchronizedList(new LinkedList<ApplicationFileDescriptor>(Arrays.asList(netObjs)));
	}

	protected String getMessageType()
	{
		return(MESSAGE_TYPE);
	}

	public void convertFromNetMessage(NetMessage importObj)
	{
		NetObject[] netApplicationDescriptor;
		ApplicationDescriptor newObjApplicationDescriptor;
		NetObject[] netApplicationFileDescriptor;
		ApplicationFileDescriptor newObjApplicationFileDescriptor;
		int iApplicationDescriptor;
		int iApplicationFileDescriptor;

		m_success = importObj.getBool("Success");

		// Each NetObject found under this name becomes one new list entry. Entries are appended to
		// whatever the list already holds, so the list is not cleared first: three nested objects
		// imported into an empty instance give a list of three.
		netApplicationDescriptor = importObj.getObjects("ApplicationDescriptor");
		for(iApplicationDescriptor=0; iApplicationDescriptor < netApplicationDescriptor.length; iApplicationDescriptor++)
		{
			newObjApplicationDescriptor = growApplicationDescriptor();
			newObjApplicationDescriptor.fromNetObject(netApplicationDescriptor[iApplicationDescriptor]);
		}

		// File descriptors follow the same pattern in their own list, in the order getObjects
		// returns them.
		netApplicationFileDescriptor = importObj.getObjects("ApplicationFileDescriptor");
		for(iApplicationFileDescriptor=0; iApplicationFileDescriptor < netApplicationFileDescriptor.length; iApplicationFileDescriptor++)
		{
			newObjApplicationFileDescriptor = growApplicationFileDescriptor();
			newObjApplicationFileDescriptor.fromNetObject(netApplicationFileDescriptor[iApplicationFileDescriptor]);
		}

	}

	public void convertToNetMessage(NetMessage exportObj)
	{
		exportObj.putBool("Success", m_success);

		// Descriptors are written after Success, application descriptors first and then file
		// descriptors. Each is written through its own toNetObject with the inherited
		// m_netMessage.
		for(ApplicationDescriptor obj: m_applicationDescriptors)
			obj.toNetObject(m_netMessage);
		for(ApplicationFileDescriptor obj: m_applicationFileDescriptors)
			obj.toNetObject(m_netMessage);

	}

	public ListCustomerApplicationsResponse clone()
	{
		ListCustomerApplicationsResponse clone;
		clone = new ListCustomerApplicationsResponse();

		clone.setSuccess(this.getSuccess());

		// Each descriptor is cloned into the new instance's lists, so later edits to one copy's
		// descriptors do not reach the other.
		for(ApplicationDescriptor obj: m_applicationDescriptors)
		{
			clone.m_applicationDescriptors.add(obj.clone());
		}
		for(ApplicationFileDescriptor obj: m_applicationFileDescriptors)
		{
			clone.m_applicationFileDescriptors.add(obj.clone());
		}

		return(clone);
	}

	public String toString()
	{
		String toStringValue;

		toStringValue = new ToStringBuilder(this)
				 .append("MessageType", getMessageType())
				 .append("Success", m_success)
				 .append("ApplicationDescriptor", getApplicationDescriptor())
				 .append("ApplicationFileDescriptor", getApplicationFileDescriptor())
				 .toString();

		return(toStringValue);
	}


}
