/*
 * Holds a reply with a project ID, a granted flag, a failure reason and a list of AFSFileData
 * children, in three forms: the generic NetMessage, JAXB XML and a text dump. factory and
 * convertFromNetMessage read the NetMessage form, and convertToNetMessage writes it back. Children
 * are created through growAFSFileData, which ties each one to the inherited m_netMessage.
 * convertFromNetMessage uses the same path to rebuild the list from the message's AFSFileData
 * objects.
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
 * AFSFileUncheckoutResponse Class
 **/
@XmlRootElement(name="AFSFileUncheckoutResponse")
public class AFSFileUncheckoutResponse extends NetMessageProxy<AFSFileUncheckoutResponse> {
	/**
	 * Type tag given to NetMessageProxy.factory and returned by getMessageType, so it must equal
	 * the type name this message carries on the wire.
	 */
	public static final String MESSAGE_TYPE = "AFSFileUncheckoutResponse";


	int m_projectID = 0;
	boolean m_isUncheckoutGranted = false;
	String m_failureReason = null;
	/**
	 * Single add and toArray calls on this list are synchronized. setAFSFileData swaps in a whole
	 * new list rather than editing this one.
	 */
	List<AFSFileData> m_afsFileData = Collections.synchronizedList(new LinkedList<AFSFileData>());
   /**
	*	Constructor - Default Constructor
	**/
   public AFSFileUncheckoutResponse() {}

   /**
	*	Constructor - Creates message associated with the given session, 
	*		sets default values for fields 
	*	@param session - current session 
	**/
   public AFSFileUncheckoutResponse(NetSession session) {
      super(session);
   }
   
   /**
	*	factory - Factory method to create a message of this type
	*		from an incoming network message
	*	@param incomingMessage - generic network message
	*	@return AFSFileUncheckoutResponse : new instance of message
	**/
   public static AFSFileUncheckoutResponse factory(NetMessage incomingMessage) {
      return (NetMessageProxy.factory(incomingMessage, AFSFileUncheckoutResponse.MESSAGE_TYPE, AFSFileUncheckoutResponse.class));
   }
   
	 @XmlElement(name="ProjectID")
   public int getProjectID() {
      return m_projectID;
   }
   public void setProjectID(int newValue) {
      m_projectID = newValue;
   }
  
	 @XmlElement(name="IsUncheckoutGranted")
   public boolean getIsUncheckoutGranted() {
      return m_isUncheckoutGranted;
   }
   public void setIsUncheckoutGranted(boolean newValue) {
      m_isUncheckoutGranted = newValue;
   }
  
	 @XmlElement(name="UncheckoutFailureReason")
   public String getUncheckoutFailureReason() {
      return m_failureReason;
   }
   public void setUncheckoutFailureReason(String newValue) {
      m_failureReason = newValue;
   }
   
   /**
    * Appends a new child bound to the inherited m_netMessage and returns it, so callers fill the
    * child in place instead of adding a finished object.
    */
   public AFSFileData growAFSFileData() {
      AFSFileData newObj = new AFSFileData(m_netMessage);
		m_afsFileData.add(newObj);
      return (newObj);
   }
   
   /**
    * JAXB nests each item as an AFSFileData element inside one AFSFileDatas wrapper. The array is
    * a snapshot, so writing into it leaves the list unchanged, and an empty list gives a
    * zero-length array.
    */
   @XmlElementWrapper(name="AFSFileDatas")
   @XmlElement(name="AFSFileData")
   public AFSFileData[] getAFSFileData() {
      return (m_afsFileData.toArray(new AFSFileData[0]));
   }
   
   public void setAFSFileData(AFSFileData[] netObjs) {
		// Copies the array into a fresh list, so later edits to the caller's array are not seen. A
		// null array makes Arrays.asList throw NullPointerException.
		m_afsFileData = Collections.synchronizedList(new LinkedList<AFSFileData>(Arrays.asList(netObjs)));
   }
   
	// Abstract Class implementation
   @Override
   protected String getMessageType() {
      return (MESSAGE_TYPE);
   }

	@Override
   public void convertFromNetMessage(NetMessage importObj)
   {
		// These keys must match those written in convertToNetMessage; the reason travels under
		// UncheckoutFailureReason.
		m_projectID = importObj.getInt("ProjectID");
		m_isUncheckoutGranted = importObj.getBool("IsUncheckoutGranted");
		m_failureReason = importObj.getString("UncheckoutFailureReason");

		// Each incoming child is appended after any existing entries. For example, two AFSFileData
		// objects add two entries, each filled by fromNetObject.
		NetObject[] netAFSFileData = importObj.getObjects("AFSFileData");
		for (int iAFSFileData = 0; iAFSFileData < netAFSFileData.length; iAFSFileData++) {
			AFSFileData newObj = growAFSFileData();
			newObj.fromNetObject(netAFSFileData[iAFSFileData]);
		}
   }

	@Override
   public void convertToNetMessage(NetMessage exportObj)
   {
		exportObj.putInt("ProjectID", m_projectID);
		exportObj.putBool("IsUncheckoutGranted", m_isUncheckoutGranted);
		exportObj.putString("UncheckoutFailureReason", m_failureReason);

      for (AFSFileData obj : m_afsFileData)
         obj.toNetObject(m_netMessage);
   }
   
	@Override
   public AFSFileUncheckoutResponse clone() {
		// Deep copy: each child is cloned rather than shared, and the clone is built without a
		// session.
		AFSFileUncheckoutResponse clone = new AFSFileUncheckoutResponse();

		clone.setProjectID(getProjectID());
		clone.setIsUncheckoutGranted(getIsUncheckoutGranted());
		clone.setUncheckoutFailureReason(getUncheckoutFailureReason());
		for (AFSFileData obj : m_afsFileData)
			clone.m_afsFileData.add(obj.clone());
		return (clone);
   }

	@Override
	public String toString() {
		return new ToStringBuilder(this)
			.append("MessageType", getMessageType())
			.append("ProjectID", m_projectID)
			.append("IsUncheckoutGranted", m_isUncheckoutGranted)
			.append("UncheckoutFailureReason", m_failureReason)
			.append("AFSFileData", getAFSFileData())
			.toString();
	}
}
