/*
 * Holds the outcome for one file: entry and version IDs, a version timestamp, an updated flag and
 * a failure reason. It lives in a parent NetMessage as a child NetObject named AFSFileUpdate. The
 * constructor or fromNetObject binds it to such a child, and toNetObject writes the fields into
 * that child or into a newly grown one. The same values map to XML through the annotated getters.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetObject;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * AFSFileUpdate Class
 **/
@XmlRootElement(name="AFSFileUpdate")
public class AFSFileUpdate {
   /**
    * Child object the next toNetObject writes into. It is null when built without a parent, after
    * clone, and once toNetObject has used it.
    */
   NetObject m_netObject = null;

	int m_fileEntryID = 0;
	int m_fileVersionID = 0;
	long m_versionTimestamp = 0L;
	boolean m_isFileUpdated = false;
	String m_failureReason = null;
   /**
	*	Constructor - Default Constructor
	**/
   public AFSFileUpdate() {}

   /**
	*	Constructor - Passed in a parent message, creates a new child
	*		message of the specified type, sets the default values
	*	@param parentMessage - message to create this object in
	**/
   public AFSFileUpdate(NetMessage parentMessage) {
      // With a null parent nothing is grown, so a later toNetObject needs a non-null parent
      // message.
      if (parentMessage != null) {
         m_netObject = parentMessage.growNetObjects("AFSFileUpdate");
      }
   }

   public NetObject getNetObject() {
      return (m_netObject);
   }
   
	 @XmlElement(name="FileEntryID")
   public int getFileEntryID() {
      return m_fileEntryID;
   }
   public void setFileEntryID(int newValue) {
      m_fileEntryID = newValue;
   }
  
	 @XmlElement(name="FileVersionID")
   public int getFileVersionID() {
      return m_fileVersionID;
   }
   public void setFileVersionID(int newValue) {
      m_fileVersionID = newValue;
   }
  
	 @XmlElement(name="VersionTimestamp")
   public long getVersionTimestamp() {
      return m_versionTimestamp;
   }
   public void setVersionTimestamp(long newValue) {
      m_versionTimestamp = newValue;
   }
  
	 @XmlElement(name="IsFileUpdated")
   public boolean getIsFileUpdated() {
      return m_isFileUpdated;
   }
   public void setIsFileUpdated(boolean newValue) {
      m_isFileUpdated = newValue;
   }
  
	 @XmlElement(name="UpdateFailureReason")
   public String getUpdateFailureReason() {
      return m_failureReason;
   }
   public void setUpdateFailureReason(String newValue) {
      m_failureReason = newValue;
   }
   
   /**
    * Copies the five values only; m_netObject is untouched, so this instance keeps writing to its
    * own bound child.
    */
   public void fromAFSFileUpdate(AFSFileUpdate srcObject) {
		m_fileEntryID = srcObject.m_fileEntryID;
		m_fileVersionID = srcObject.m_fileVersionID;
		m_versionTimestamp = srcObject.m_versionTimestamp;
		m_isFileUpdated = srcObject.m_isFileUpdated;
		m_failureReason = srcObject.m_failureReason;
   }
   
   public void fromNetObject(NetObject importObj) {
      // Binding to the imported object makes the next toNetObject write back into that same child
      // instead of growing a new one.
      m_netObject = importObj;

		m_fileEntryID = importObj.getInt("FileEntryID");
		m_fileVersionID = importObj.getInt("FileVersionID");
		m_versionTimestamp = importObj.getLong("VersionTimestamp");
		m_isFileUpdated = importObj.getBool("IsFileUpdated");
		m_failureReason = importObj.getString("UpdateFailureReason");
   }

   public void toNetObject(NetMessage parentMessage) {
      NetObject exportObj;
      
      // The bound object is used once and then released. A first call after construction fills the
      // child grown in the constructor, and a second call grows another AFSFileUpdate in
      // parentMessage.
      if (m_netObject != null) {
         exportObj = m_netObject;
			m_netObject = null;
      } else {
         // parentMessage is used only here, so a null parent is fine while a child is still bound
         // and throws NullPointerException otherwise.
         exportObj = parentMessage.growNetObjects("AFSFileUpdate");
      }
      
		exportObj.putInt("FileEntryID", m_fileEntryID);
		exportObj.putInt("FileVersionID", m_fileVersionID);
		exportObj.putLong("VersionTimestamp", m_versionTimestamp);
		exportObj.putBool("IsFileUpdated", m_isFileUpdated);
		exportObj.putString("UpdateFailureReason", m_failureReason);
   }
   
	@Override
	public AFSFileUpdate clone() {
		// The clone gets the values but no NetObject, so its first toNetObject grows a new child.
		AFSFileUpdate clone = new AFSFileUpdate();

		clone.setFileEntryID(getFileEntryID());
		clone.setFileVersionID(getFileVersionID());
		clone.setVersionTimestamp(getVersionTimestamp());
		clone.setIsFileUpdated(getIsFileUpdated());
		clone.setUpdateFailureReason(getUpdateFailureReason());
		return (clone);
   }
   
	@Override
	public String toString() {
		return new ToStringBuilder(this)
			.append("FileEntryID", m_fileEntryID)
			.append("FileVersionID", m_fileVersionID)
			.append("VersionTimestamp", m_versionTimestamp)
			.append("IsFileUpdated", m_isFileUpdated)
			.append("UpdateFailureReason", m_failureReason)
			.toString();
	}
}
