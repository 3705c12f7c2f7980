/*
 * Models a request message that carries a project number, a listener index and a list of AFS file
 * request entries, and moves them between this object, the framework's NetMessage form and JAXB
 * XML. An incoming message is read by convertFromNetMessage, which reads the two ints and then
 * adds one entry per nested object; an outgoing one is written by convertToNetMessage. Entries
 * live in a synchronized linked list, and growAFSFileRequest is the shared path that both creates
 * an entry against the proxy's m_netMessage and appends it.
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

@XmlRootElement (name = AFSFileDataRequest.MESSAGE_TYPE)
public class AFSFileDataRequest extends NetMessageProxy <AFSFileDataRequest> {
	public final static String MESSAGE_TYPE = "AFSFileDataRequest";

	int m_projectID = 0;
	int m_listenerIndex = 0;
	// Synchronized so that single add and toArray calls from different threads do not interleave;
	// callers see the contents only through array copies from the getter.
	List <AFSFileRequest> m_afsFileRequest = Collections.synchronizedList (new LinkedList <AFSFileRequest> ());
	
	public AFSFileDataRequest () {}
	
	public AFSFileDataRequest (NetSession session) {
		super (session);
	}

	// Delegates to the inherited generic factory with this type's message name and class, so it
	// can build this subclass.
	public static AFSFileDataRequest factory (NetMessage incomingMessage) {
		return factory (incomingMessage, MESSAGE_TYPE, AFSFileDataRequest.class);
	}
	
	@XmlElement (name = "ProjectID")	
	public int getProjectID () {
		return m_projectID;
	}

	public void setProjectID (int newValue) {
		m_projectID = newValue;
	}

	@XmlElement (name = "ListenerIndex")	
	public int getListenerIndex () {
		return m_listenerIndex;
	}

	public void setListenerIndex (int newValue) {
		m_listenerIndex = newValue;
	}

	// The entry is constructed with the proxy's m_netMessage, so callers fill in the returned
	// object rather than build their own and add it.
	public AFSFileRequest growAFSFileRequest () {
		AFSFileRequest newObj = new AFSFileRequest (m_netMessage);
		m_afsFileRequest.add (newObj);
		return newObj;
	}

	@XmlElementWrapper (name="AFSFileRequests")
	@XmlElement(name="AFSFileRequest")
	public AFSFileRequest[] getAFSFileRequest () {
		// Returns a snapshot, so later changes to the array do not reach this list.
		return m_afsFileRequest.toArray (new AFSFileRequest [0]);
	}

	public void setAFSFileRequest (AFSFileRequest[] netObjs) {
		// The array is copied into a fresh list, so later writes to netObjs are not seen; a null
		// array throws NullPointerException.
		m_afsFileRequest = Collections.synchronizedList (new LinkedList <AFSFileRequest> (Arrays.asList (netObjs)));
	}

	@Override
	protected String getMessageType () {
		return MESSAGE_TYPE;
	}

	@Override
	public void convertFromNetMessage (NetMessage importObj) {
		m_projectID = importObj.getInt ("ProjectID");
		m_listenerIndex = importObj.getInt ("ListenerIndex");
	
		NetObject[] netAFSFileRequest = importObj.getObjects ("AFSFileRequest");
		// Entries are appended to whatever the list already holds; on a fresh instance it starts
		// empty, so three nested objects give exactly three entries.
		for (int iAFSFileRequest = 0; iAFSFileRequest < netAFSFileRequest.length; iAFSFileRequest++) {
			AFSFileRequest newObj = growAFSFileRequest ();
			newObj.fromNetObject (netAFSFileRequest [iAFSFileRequest]);
		} 
	}

	@Override
	public void convertToNetMessage (NetMessage exportObj) {
		exportObj.putInt ("ProjectID", m_projectID);
		exportObj.putInt ("ListenerIndex", m_listenerIndex);

		for (AFSFileRequest obj : m_afsFileRequest) {
			obj.toNetObject (m_netMessage);
		}
	}

	@Override
	public AFSFileDataRequest clone () {
		// Built with the no-argument constructor; the scalars are copied and each entry is
		// replaced by its own clone().
		AFSFileDataRequest clone = new AFSFileDataRequest ();
	
		clone.setProjectID (getProjectID ());
		clone.setListenerIndex (getListenerIndex ());
	
		for (AFSFileRequest obj : m_afsFileRequest) {
			clone.m_afsFileRequest.add (obj.clone ());
		}
		
		return clone;
	}

	@Override
	public String toString () {
		return new ToStringBuilder (this)
		.append ("MessageType", getMessageType ())
		.append ("ProjectID", m_projectID)
		.append ("ListenerIndex", m_listenerIndex)
		.append ("AFSFileRequest", getAFSFileRequest ())
		.toString ();
	}
}
