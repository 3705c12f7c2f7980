/*
 * Carries the result of a capture as a typed message: a capture ID, a customer ID, a success flag,
 * error text and a list of CaptureIDs entries. convertFromNetMessage reads these from a NetMessage
 * under keys equal to their XML element names, and convertToNetMessage writes them back. List
 * entries are created through growCaptureIDs, so each is tied to the proxy's m_netMessage. The
 * same getters drive JAXB binding, clone copies every value into a fresh instance, and toString
 * renders them for logging.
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

@XmlRootElement(name = "CaptureResponse")
public class CaptureResponse
	extends NetMessageProxy<CaptureResponse>
{
	/**
	 * Returned by getMessageType and passed to NetMessageProxy.factory; it equals the
	 * XmlRootElement name.
	 */
	public static final String MESSAGE_TYPE = "CaptureResponse";

	String m_captureID;
	@XmlElement(name = "CaptureID")
	public String getCaptureID()
	{
		return m_captureID;
	}
	public void setCaptureID(String newValue)
	{
		m_captureID = newValue;
	}
	

	int m_customerID;
	@XmlElement(name = "CustomerID")
	public int getCustomerID()
	{
		return m_customerID;
	}
	public void setCustomerID(int newValue)
	{
		m_customerID = newValue;
	}
	

	boolean m_success;
	@XmlElement(name = "Success")
	public boolean getSuccess()
	{
		return m_success;
	}
	public void setSuccess(boolean newValue)
	{
		m_success = newValue;
	}
	

	String m_errorMessage;
	@XmlElement(name = "ErrorMessage")
	public String getErrorMessage()
	{
		return m_errorMessage;
	}
	public void setErrorMessage(String newValue)
	{
		m_errorMessage = newValue;
	}
	

	/**
	 * Wrapped with Collections.synchronizedList so single add calls from different threads do not
	 * corrupt the LinkedList; setCaptureIDs replaces this list rather than clearing it.
	 */
	List<CaptureIDs> m_captureIDs = Collections.synchronizedList(new LinkedList<CaptureIDs>());

	/**
	 * Creates an entry tied to m_netMessage, appends it and returns it so the caller can fill it
	 * in place; convertFromNetMessage calls this once per incoming object.
	 */
	public CaptureIDs growCaptureIDs()
	{
		CaptureIDs newObj = new CaptureIDs(m_netMessage);
		m_captureIDs.add(newObj);
		return newObj;
	}

	@XmlElementWrapper(name="CaptureIDss")
	@XmlElement(name="CaptureIDs")
	public CaptureIDs[] getCaptureIDs()
	{
		// Returns a snapshot: an empty list gives a zero-length array, and writing into the
		// returned array does not change the list.
		return m_captureIDs.toArray(new CaptureIDs[]{});
	}
	public void setCaptureIDs(CaptureIDs[] netObjs)
	{
		// Copies the array's elements into a new list, so later writes to the array are not seen;
		// a null array makes Arrays.asList throw NullPointerException.
		m_captureIDs = Collections.synchronizedList(new LinkedList<>(Arrays.asList(netObjs)));
	}
	
	/**
	 * The session constructor below leaves these fields at the same Java defaults (null, 0, false)
	 * and still gets an empty list from the field initializer.
	 */
	public CaptureResponse()
	{
		m_captureID = null;
		m_customerID = 0;
		m_success = false;
		m_errorMessage = null;
		m_captureIDs = Collections.synchronizedList(new LinkedList<CaptureIDs>());
	}
	
	public CaptureResponse(NetSession session)
	{
		super(session);
	}
	
	public static CaptureResponse factory(NetMessage incomingMessage)
	{
		return NetMessageProxy.factory(incomingMessage, MESSAGE_TYPE, CaptureResponse.class);
	}
	
	@Override
	protected String getMessageType()
	{
		return MESSAGE_TYPE;
	}
	
	@Override
	public void convertFromNetMessage(NetMessage importObj)
	{
		m_captureID = importObj.getString("CaptureID");
		m_customerID = importObj.getInt("CustomerID");
		m_success = importObj.getBool("Success");
		m_errorMessage = importObj.getString("ErrorMessage");
		
		NetObject[] netCaptureIDs = importObj.getObjects("CaptureIDs");
		for (int iCaptureIDs = 0; iCaptureIDs < netCaptureIDs.length; iCaptureIDs++)
		{
			// Entries are appended to whatever the list already holds, so reading 2 objects and
			// then 3 into one instance leaves 5 entries.
			CaptureIDs newObj = growCaptureIDs();
			newObj.fromNetObject(netCaptureIDs[iCaptureIDs]);
		}
	}
	
	@Override
	public void convertToNetMessage(NetMessage exportObj)
	{
		exportObj.putString("CaptureID", m_captureID);
		exportObj.putInt("CustomerID", m_customerID);
		exportObj.putBool("Success", m_success);
		exportObj.putString("ErrorMessage", m_errorMessage);
		
		// Each entry writes itself through toNetObject into m_netMessage; with no entries, only
		// the four scalar values are put.
		for (CaptureIDs obj : m_captureIDs)
			obj.toNetObject(m_netMessage);
	}
	
	@Override
	public CaptureResponse clone()
	{
		// Built with the no-argument constructor, so the copy has no session; strings are shared
		// because they are immutable, while each list entry is cloned.
		CaptureResponse clone = new CaptureResponse();
		clone.setCaptureID(getCaptureID());		
		clone.setCustomerID(getCustomerID());		
		clone.setSuccess(getSuccess());		
		clone.setErrorMessage(getErrorMessage());		
		for (CaptureIDs obj : m_captureIDs)
		{
			clone.m_captureIDs.add(obj.clone());
		}		
		return clone;
	}
	
	@Override
	public String toString() 
	{
		return new ToStringBuilder(this)
			.append("MessageType", getMessageType())
			.append("CaptureID", m_captureID)
			.append("CustomerID", m_customerID)
			.append("Success", m_success)
			.append("ErrorMessage", m_errorMessage)
			.append("CaptureIDs", getCaptureIDs()) // Use getCaptureIDs() here to return array instead of List m_captureIDs.
			.toString();
	}
}
