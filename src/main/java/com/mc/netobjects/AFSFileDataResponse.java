/*
 * Models the reply to a file data request: a project number, listener index, progress percentage,
 * last-file flag and a list of AFS file binaries, convertible to and from the framework's
 * NetMessage and JAXB XML. convertFromNetMessage fills the four scalars and then appends one
 * binary per nested "AFSFileBinary" object, and convertToNetMessage writes the scalars and has
 * each binary write itself. growAFSFileBinary is the shared path that creates a binary tied to the
 * proxy's m_netMessage and appends it to the synchronized list.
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

@XmlRootElement (name = AFSFileDataResponse.MESSAGE_TYPE)
public class AFSFileDataResponse extends NetMessageProxy <AFSFileDataResponse> {
	public final static String MESSAGE_TYPE = "AFSFileDataResponse";

	int m_projectID = 0;
	int m_listenerIndex = 0;
	// Stored and sent exactly as given; nothing here keeps it between 0 and 100.
	int m_percentComplete = 0;
	// Defaults to true, so a response that never calls setIsLastFile is sent, cloned and printed
	// as the final one.
	boolean m_isLastFile = true;
	// Synchronized for single add and toArray calls; callers reach the contents only through array
	// copies.
	List <AFSFileBinary> m_afsFileBinary = Collections.synchronizedList (new LinkedList <AFSFileBinary> ());
	
	public AFSFileDataResponse () {}
	
	public AFSFileDataResponse (NetSession session) {
		super (session);
	}

	// Delegates to the inherited generic factory with this type's message name and class.
	public static AFSFileDataResponse factory (NetMessage incomingMessage) {
		return factory (incomingMessage, MESSAGE_TYPE, AFSFileDataResponse.class);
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

	@XmlElement (name = "PercentComplete")	
	public int getPercentComplete () {
		return m_percentComplete;
	}

	public void setPercentComplete (int newValue) {
		m_percentComplete = newValue;
	}

	@XmlElement (name = "IsLastFile")	
	public boolean getIsLastFile () {
		return m_isLastFile;
	}

	public void setIsLastFile (boolean newValue) {
		m_isLastFile = newValue;
	}

	// The binary is built against the proxy's m_netMessage, so callers fill in the returned object
	// in place.
	public AFSFileBinary growAFSFileBinary () {
		AFSFileBinary newObj = new AFSFileBinary (m_netMessage);
		m_afsFileBinary.add (newObj);
		return newObj;
	}

	@XmlElementWrapper (name="AFSFileBinarys")
	@XmlElement(name="AFSFileBinary")
	public AFSFileBinary[] getAFSFileBinary () {
		// Returns a snapshot; editing the array does not change the list.
		return m_afsFileBinary.toArray (new AFSFileBinary [0]);
	}

	public void setAFSFileBinary (AFSFileBinary[] netObjs) {
		// Copies the array into a new list, so the caller's array stays separate; a null array
		// throws NullPointerException.
		m_afsFileBinary = Collections.synchronizedList (new LinkedList <AFSFileBinary> (Arrays.asList (netObjs)));
	}

	@Override
	protected String getMessageType () {
		return MESSAGE_TYPE;
	}

	@Override
	public void convertFromNetMessage (NetMessage importObj) {
		m_projectID = importObj.getInt ("ProjectID");
		m_listenerIndex = importObj.getInt ("ListenerIndex");
		m_percentComplete = importObj.getInt ("PercentComplete");
		m_isLastFile = importObj.getBool ("IsLastFile");
	
		NetObject[] netAFSFileBinary = importObj.getObjects ("AFSFileBinary");
		// Appends to the existing list, which is empty on a fresh instance, so the count of
		// binaries equals the count of nested objects read.
		for (int iAFSFileBinary = 0; iAFSFileBinary < netAFSFileBinary.length; iAFSFileBinary++) {
			AFSFileBinary newObj = growAFSFileBinary ();
			newObj.fromNetObject (netAFSFileBinary [iAFSFileBinary]);
		} 
	}

	@Override
	public void convertToNetMessage (NetMessage exportObj) {
		exportObj.putInt ("ProjectID", m_projectID);
		exportObj.putInt ("ListenerIndex", m_listenerIndex);
		exportObj.putInt ("PercentComplete", m_percentComplete);
		exportObj.putBool ("IsLastFile", m_isLastFile);

		for (AFSFileBinary obj : m_afsFileBinary) {
			obj.toNetObject (m_netMessage);
		}
	}

	@Override
	public AFSFileDataResponse clone () {
		// All four scalars are copied, the flag and percentage included, and each binary is
		// replaced by its own clone().
		AFSFileDataResponse clone = new AFSFileDataResponse ();
	
		clone.setProjectID (getProjectID ());
		clone.setListenerIndex (getListenerIndex ());
		clone.setPercentComplete (getPercentComplete ());
		clone.setIsLastFile (getIsLastFile ());
	
		for (AFSFileBinary obj : m_afsFileBinary) {
			clone.m_afsFileBinary.add (obj.clone ());
		}
		
		return clone;
	}

	@Override
	public String toString () {
		return new ToStringBuilder (this)
		.append ("MessageType", getMessageType ())
		.append ("ProjectID", m_projectID)
		.append ("ListenerIndex", m_listenerIndex)
		.append ("PercentComplete", m_percentComplete)
		.append ("IsLastFile", m_isLastFile)
		.append ("AFSFileBinary", getAFSFileBinary ())
		.toString ();
	}
}
