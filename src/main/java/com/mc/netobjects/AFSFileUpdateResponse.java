/*
 * Holds a reply with a project ID, a granted flag, a failure reason and a list of AFSFileUpdate
 * children, in NetMessage, JAXB XML and text form. Incoming data goes through factory and then
 * convertFromNetMessage, which rebuilds each child with growAFSFileUpdate and fromNetObject.
 * Outgoing data goes through convertToNetMessage, where each child writes itself with toNetObject:
 * into its bound child object if it still has one, otherwise into a new one grown in the inherited
 * m_netMessage.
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
 * AFSFileUpdateResponse Class
 **/
@XmlRootElement(name="AFSFileUpdateResponse")
public class AFSFileUpdateResponse extends NetMessageProxy<AFSFileUpdateResponse> {
	/**
	 * Tag passed to NetMessageProxy.factory and returned by getMessageType; it must equal this
	 * message's wire type name.
	 */
	public static final String MESSAGE_TYPE = "AFSFileUpdateResponse";


	int m_projectID = 0;
	boolean m_isUpdateGranted = false;
	String m_failureReason = null;
	/**
	 * Individual add and toArray calls are synchronized. setAFSFileUpdate replaces the list object
	 * instead of editing it.
	 */
	List<AFSFileUpdate> m_afsFileUpdate = Collections.synchronizedList(new LinkedList<AFSFileUpdate>());
   /**
	*	Constructor - Default Constructor
	**/
   public AFSFileUpdateResponse() {}

   /**
	*	Constructor - Creates message associated with the given session, 
	*		sets default values for fields 
	*	@param session - current session 
	**/
   public AFSFileUpdateResponse(NetSession session) {
      super(session);
   }
   
   /**
	*	factory - Factory method to create a message of this type
	*		from an incoming network message
	*	@param incomingMessage - generic network message
	*	@return AFSFileUpdateResponse : new instance of message
	**/
   public static AFSFileUpdateResponse factory(NetMessage incomingMessage) {
      return (NetMessageProxy.factory(incomingMessage, AFSFileUpdateResponse.MESSAGE_TYPE, AFSFileUpdateResponse.class));
   }
   
	 @XmlElement(name="ProjectID")
   public int getProjectID() {
      return m_projectID;
   }
   public void setProjectID(int newValue) {
      m_projectID = newValue;
   }
  
	 @XmlElement(name="IsUpdateGranted")
   public boolean getIsUpdateGranted() {
      return m_isUpdateGranted;
   }
   public void setIsUpdateGranted(boolean newValue) {
      m_isUpdateGranted = newValue;
   }
  
	 @XmlElement(name="UpdateFailureReason")
   public String getUpdateFailureReason() {
      return m_failureReason;
   }
   public void setUpdateFailureReason(String newValue) {
      m_failureReason = newValue;
   }
   
   /**
    * The new child grows its own AFSFileUpdate object in the inherited m_netMessage, or stays
    * unbound if that reference is null.
    */
   public AFSFileUpdate growAFSFileUpdate() {
      AFSFileUpdate newObj = new AFSFileUpdate(m_netMessage);
		m_afsFileUpdate.add(newObj);
      return (newObj);
   }
   
   /**
    * Items are nested as AFSFileUpdate elements under one AFSFileUpdates wrapper. The returned
    * array is a copy, and an empty list yields a zero-length array.
    */
   @XmlElementWrapper(name="AFSFileUpdates")
   @XmlElement(name="AFSFileUpdate")
   public AFSFileUpdate[] getAFSFileUpdate() {
      return (m_afsFileUpdate.toArray(new AFSFileUpdate[0]));
   }
   
   public void setAFSFileUpdate(AFSFileUpdate[] netObjs) {
		// Later changes to the caller's array are not seen; a null array throws
		// NullPointerException from Arrays.asList.
		m_afsFileUpdate = Collections.synchronizedList(new LinkedList<AFSFileUpdate>(Arrays.asList(netObjs)));
   }
   
	// Abstract Class implementation
   @Override
   protected String getMessageType() {
      return (MESSAGE_TYPE);
   }

	@Override
   public void convertFromNetMessage(NetMessage importObj)
   {
		m_projectID = importObj.getInt("ProjectID");
		m_isUpdateGranted = importObj.getBool("IsUpdateGranted");
		// The reason is read under UpdateFailureReason, the same key convertToNetMessage writes.
		m_failureReason = importObj.getString("UpdateFailureReason");

		// Children are appended after any existing entries; three incoming objects add three bound
		// AFSFileUpdate entries.
		NetObject[] netAFSFileUpdate = importObj.getObjects("AFSFileUpdate");
		for (int iAFSFileUpdate = 0; iAFSFileUpdate < netAFSFileUpdate.length; iAFSFileUpdate++) {
			AFSFileUpdate newObj = growAFSFileUpdate();
			newObj.fromNetObject(netAFSFileUpdate[iAFSFileUpdate]);
		}
   }

	@Override
   public void convertToNetMessage(NetMessage exportObj)
   {
		exportObj.putInt("ProjectID", m_projectID);
		exportObj.putBool("IsUpdateGranted", m_isUpdateGranted);
		exportObj.putString("UpdateFailureReason", m_failureReason);

      // A child whose bound object was already used by an earlier export grows a new one in
      // m_netMessage.
      for (AFSFileUpdate obj : m_afsFileUpdate)
         obj.toNetObject(m_netMessage);
   }
   
	@Override
   public AFSFileUpdateResponse clone() {
		// Each child is cloned, and the clones come back unbound.
		AFSFileUpdateResponse clone = new AFSFileUpdateResponse();

		clone.setProjectID(getProjectID());
		clone.setIsUpdateGranted(getIsUpdateGranted());
		clone.setUpdateFailureReason(getUpdateFailureReason());
		for (AFSFileUpdate obj : m_afsFileUpdate)
			clone.m_afsFileUpdate.add(obj.clone());
		return (clone);
   }

	@Override
	public String toString() {
		return new ToStringBuilder(this)
			.append("MessageType", getMessageType())
			.append("ProjectID", m_projectID)
			.append("IsUpdateGranted", m_isUpdateGranted)
			.append("UpdateFailureReason", m_failureReason)
			.append("AFSFileUpdate", getAFSFileUpdate())
			.toString();
	}
}
