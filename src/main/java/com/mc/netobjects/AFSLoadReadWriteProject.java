package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetSession;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * AFSLoadReadWriteProject Class
 **/
@XmlRootElement(name="AFSLoadReadWriteProject")
public class AFSLoadReadWriteProject extends NetMessageProxy<AFSLoadReadWriteProject> {
	/**
	 * Returned by getMessageType, used by factory to recognise incoming messages, and equal to the
	 * XML root name.
	 */
	public static final String MESSAGE_TYPE = "AFSLoadReadWriteProject";


	/**
	 * Both IDs stay 0 until they are set or imported.
	 */
	int m_projectID = 0;
	int m_muserID = 0;
   /**
	*	Constructor - Default Constructor
	**/
   public AFSLoadReadWriteProject() {}

   /**
	*	Constructor - Creates message associated with the given session, 
	*		sets default values for fields 
	*	@param session - current session 
	**/
   public AFSLoadReadWriteProject(NetSession session) {
      super(session);
   }
   
   /**
	*	factory - Factory method to create a message of this type
	*		from an incoming network message
	*	@param incomingMessage - generic network message
	*	@return AFSLoadReadWriteProject : new instance of message
	**/
   public static AFSLoadReadWriteProject factory(NetMessage incomingMessage) {
      return (NetMessageProxy.factory(incomingMessage, AFSLoadReadWriteProject.MESSAGE_TYPE, AFSLoadReadWriteProject.class));
   }
   
	 @XmlElement(name="ProjectID")
   public int getProjectID() {
      return m_projectID;
   }
   public void setProjectID(int newValue) {
      m_projectID = newValue;
   }
  
	 @XmlElement(name="MuserID")
   public int getMuserID() {
      return m_muserID;
   }
   public void setMuserID(int newValue) {
      m_muserID = newValue;
   }
   
	// Abstract Class implementation
   @Override
   protected String getMessageType() {
      return (MESSAGE_TYPE);
   }

	@Override
   public void convertFromNetMessage(NetMessage importObj)
   {
		// Key names match the XmlElement names and the keys written in convertToNetMessage, so
		// change them together.
		m_projectID = importObj.getInt("ProjectID");
		m_muserID = importObj.getInt("MuserID");
   }

	@Override
   public void convertToNetMessage(NetMessage exportObj)
   {
		exportObj.putInt("ProjectID", m_projectID);
		exportObj.putInt("MuserID", m_muserID);
   }
   
	@Override
   public AFSLoadReadWriteProject clone() {
		// Built with the default constructor, so the copy holds the two IDs but no session.
		AFSLoadReadWriteProject clone = new AFSLoadReadWriteProject();

		clone.setProjectID(getProjectID());
		clone.setMuserID(getMuserID());
		return (clone);
   }

	@Override
	public String toString() {
		return new ToStringBuilder(this)
			.append("MessageType", getMessageType())
			.append("ProjectID", m_projectID)
			.append("MuserID", m_muserID)
			.toString();
	}
}
