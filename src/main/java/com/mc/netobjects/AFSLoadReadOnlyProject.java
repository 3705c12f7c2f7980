/*
 * Message carrying a project ID, a listener index, a latest-publish flag and a publish timestamp.
 * The values arrive through factory and convertFromNetMessage, or through the JAXB-annotated
 * getters and setters. They leave through convertToNetMessage, and clone and toString copy or
 * print the same four fields.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetSession;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * AFSLoadReadOnlyProject Class
 **/
@XmlRootElement(name="AFSLoadReadOnlyProject")
public class AFSLoadReadOnlyProject extends NetMessageProxy<AFSLoadReadOnlyProject> {
	/**
	 * Tag used by factory and getMessageType; it must match the wire type name.
	 */
	public static final String MESSAGE_TYPE = "AFSLoadReadOnlyProject";


	/**
	 * Defaults are zero and false, and convertToNetMessage sends them as they are if no setter is
	 * called.
	 */
	int m_projectID = 0;
	int m_listenerIndex = 0;
	boolean m_useLatestPublish = false;
	/**
	 * PublishTimestamp is written and read whatever UseLatestPublish holds; nothing here checks
	 * one against the other.
	 */
	long m_publishTimestamp = 0L;
   /**
	*	Constructor - Default Constructor
	**/
   public AFSLoadReadOnlyProject() {}

   /**
	*	Constructor - Creates message associated with the given session, 
	*		sets default values for fields 
	*	@param session - current session 
	**/
   public AFSLoadReadOnlyProject(NetSession session) {
      super(session);
   }
   
   /**
	*	factory - Factory method to create a message of this type
	*		from an incoming network message
	*	@param incomingMessage - generic network message
	*	@return AFSLoadReadOnlyProject : new instance of message
	**/
   public static AFSLoadReadOnlyProject factory(NetMessage incomingMessage) {
      // Passes this class's tag and class object so the generic factory can build this type from
      // the incoming message.
      return (NetMessageProxy.factory(incomingMessage, AFSLoadReadOnlyProject.MESSAGE_TYPE, AFSLoadReadOnlyProject.class));
   }
   
	 @XmlElement(name="ProjectID")
   public int getProjectID() {
      return m_projectID;
   }
   public void setProjectID(int newValue) {
      m_projectID = newValue;
   }
  
	 @XmlElement(name="ListenerIndex")
   public int getListenerIndex() {
      return m_listenerIndex;
   }
   public void setListenerIndex(int newValue) {
      m_listenerIndex = newValue;
   }
  
	 @XmlElement(name="UseLatestPublish")
   public boolean getUseLatestPublish() {
      return m_useLatestPublish;
   }
   public void setUseLatestPublish(boolean newValue) {
      m_useLatestPublish = newValue;
   }
  
	 @XmlElement(name="PublishTimestamp")
   public long getPublishTimestamp() {
      return m_publishTimestamp;
   }
   public void setPublishTimestamp(long newValue) {
      m_publishTimestamp = newValue;
   }
   
	// Abstract Class implementation
   @Override
   protected String getMessageType() {
      return (MESSAGE_TYPE);
   }

	@Override
   public void convertFromNetMessage(NetMessage importObj)
   {
		// Each key and accessor here must mirror convertToNetMessage, for example getLong paired
		// with putLong for the timestamp.
		m_projectID = importObj.getInt("ProjectID");
		m_listenerIndex = importObj.getInt("ListenerIndex");
		m_useLatestPublish = importObj.getBool("UseLatestPublish");
		m_publishTimestamp = importObj.getLong("PublishTimestamp");
   }

	@Override
   public void convertToNetMessage(NetMessage exportObj)
   {
		exportObj.putInt("ProjectID", m_projectID);
		exportObj.putInt("ListenerIndex", m_listenerIndex);
		exportObj.putBool("UseLatestPublish", m_useLatestPublish);
		exportObj.putLong("PublishTimestamp", m_publishTimestamp);
   }
   
	@Override
   public AFSLoadReadOnlyProject clone() {
		// The copy is built without a session, and since all four values are primitives nothing is
		// shared with the original.
		AFSLoadReadOnlyProject clone = new AFSLoadReadOnlyProject();

		clone.setProjectID(getProjectID());
		clone.setListenerIndex(getListenerIndex());
		clone.setUseLatestPublish(getUseLatestPublish());
		clone.setPublishTimestamp(getPublishTimestamp());
		return (clone);
   }

	@Override
	public String toString() {
		return new ToStringBuilder(this)
			.append("MessageType", getMessageType())
			.append("ProjectID", m_projectID)
			.append("ListenerIndex", m_listenerIndex)
			.append("UseLatestPublish", m_useLatestPublish)
			.append("PublishTimestamp", m_publishTimestamp)
			.toString();
	}
}
