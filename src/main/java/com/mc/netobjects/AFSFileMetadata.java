/*
 * Holds one file's metadata record (entry and version IDs, current path, version timestamp, a
 * deleted flag, a checked-out flag and another ID) and copies it to and from a NetObject inside a
 * parent NetMessage. An instance may be bound to a NetObject, either grown in the parent at
 * construction or taken over by fromNetObject. toNetObject writes into that bound object once and
 * then unbinds, after which each call grows a new AFSFileMetadata object in the parent it is
 * given. The JAXB annotations on the getters name the XML elements.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetObject;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

@XmlRootElement(name = "AFSFileMetadata")
public class AFSFileMetadata {

  /**
   * The NetObject this record is bound to, or null; set by the message constructor and by
   * fromNetObject, cleared by toNetObject.
   */
  NetObject m_netObject = null;

  int m_fileEntryID = 0;
  int m_fileVersionID = 0;
  String m_currentFilePath = null;
  long m_versionTimestamp = 0;
  boolean m_isFileDeleted = false;
  boolean m_isCheckedOutUser = false;
  int m_checkedOutOtherID = 0;

  public AFSFileMetadata() {
  }

  /**
   * With a non-null parent, reserves a new AFSFileMetadata object in it straight away, so the
   * record's slot exists before any field is written; with null the record stays unbound.
   */
  public AFSFileMetadata(NetMessage parentMessage) {
    if (parentMessage != null) {
      m_netObject = parentMessage.growNetObjects("AFSFileMetadata");
    }
  }

  public NetObject getNetObject() {
    return m_netObject;
  }

  @XmlElement(name = "FileEntryID")
  public int getFileEntryID() {
    return m_fileEntryID;
  }

  public void setFileEntryID(int newValue) {
    m_fileEntryID = newValue;
  }

  @XmlElement(name = "FileVersionID")
  public int getFileVersionID() {
    return m_fileVersionID;
  }

  public void setFileVersionID(int newValue) {
    m_fileVersionID = newValue;
  }

  @XmlElement(name = "CurrentFilePath")
  public String getCurrentFilePath() {
    return m_currentFilePath;
  }

  public void setCurrentFilePath(String newValue) {
    m_currentFilePath = newValue;
  }

  @XmlElement(name = "VersionTimestamp")
  public long getVersionTimestamp() {
    return m_versionTimestamp;
  }

  public void setVersionTimestamp(long newValue) {
    m_versionTimestamp = newValue;
  }

  @XmlElement(name = "IsFileDeleted")
  public boolean getIsFileDeleted() {
    return m_isFileDeleted;
  }

  public void setIsFileDeleted(boolean newValue) {
    m_isFileDeleted = newValue;
  }

  @XmlElement(name = "IsCheckedOutUser")
  public boolean getIsCheckedOutUser() {
    return m_isCheckedOutUser;
  }

  public void setIsCheckedOutUser(boolean newValue) {
    m_isCheckedOutUser = newValue;
  }

  @XmlElement(name = "CheckedOutOtherID")
  public int getCheckedOutOtherID() {
    return m_checkedOutOtherID;
  }

  public void setCheckedOutOtherID(int newValue) {
    m_checkedOutOtherID = newValue;
  }

  /**
   * Copies the seven data fields from srcObject but not its binding, so this record keeps its own
   * NetObject; the path string reference is shared.
   */
  public void fromAFSFileMetadata(AFSFileMetadata srcObject) {
    m_fileEntryID = srcObject.m_fileEntryID;
    m_fileVersionID = srcObject.m_fileVersionID;
    m_currentFilePath = srcObject.m_currentFilePath;
    m_versionTimestamp = srcObject.m_versionTimestamp;
    m_isFileDeleted = srcObject.m_isFileDeleted;
    m_isCheckedOutUser = srcObject.m_isCheckedOutUser;
    m_checkedOutOtherID = srcObject.m_checkedOutOtherID;
  }

  /**
   * Keeps importObj as the binding so a later toNetObject writes back into the same object instead
   * of growing a new one.
   */
  public void fromNetObject(NetObject importObj) {
    m_netObject = importObj;

    m_fileEntryID = importObj.getInt("FileEntryID");
    m_fileVersionID = importObj.getInt("FileVersionID");
    m_currentFilePath = importObj.getString("CurrentFilePath");
    m_versionTimestamp = importObj.getLong("VersionTimestamp");
    m_isFileDeleted = importObj.getBool("IsFileDeleted");
    m_isCheckedOutUser = importObj.getBool("IsCheckedOutUser");
    m_checkedOutOtherID = importObj.getInt("CheckedOutOtherID");
  }

  /**
   * Example: after fromNetObject(a), the first toNetObject(p) writes into a and clears the
   * binding; a second toNetObject(p) grows a fresh object in p. parentMessage is used only when
   * the record is unbound.
   */
  public void toNetObject(NetMessage parentMessage) {
    NetObject exportObj;
    if (m_netObject != null) {
      exportObj = m_netObject;
      m_netObject = null;
    } else {
      exportObj = parentMessage.growNetObjects("AFSFileMetadata");
    }

    exportObj.putInt("FileEntryID", m_fileEntryID);
    exportObj.putInt("FileVersionID", m_fileVersionID);
    exportObj.putString("CurrentFilePath", m_currentFilePath);
    exportObj.putLong("VersionTimestamp", m_versionTimestamp);
    exportObj.putBool("IsFileDeleted", m_isFileDeleted);
    exportObj.putBool("IsCheckedOutUser", m_isCheckedOutUser);
    exportObj.putInt("CheckedOutOtherID", m_checkedOutOtherID);
  }

  @Override
  public AFSFileMetadata clone() {
    // The clone gets the field values but no NetObject binding, so its toNetObject grows a new
    // object in the given parent until fromNetObject binds it.
    AFSFileMetadata clone = new AFSFileMetadata();

    clone.setFileEntryID(getFileEntryID());
    clone.setFileVersionID(getFileVersionID());
    clone.setCurrentFilePath(getCurrentFilePath());
    clone.setVersionTimestamp(getVersionTimestamp());
    clone.setIsFileDeleted(getIsFileDeleted());
    clone.setIsCheckedOutUser(getIsCheckedOutUser());
    clone.setCheckedOutOtherID(getCheckedOutOtherID());

    return clone;
  }

  @Override
  public String toString() {
    // Lists the seven data fields only; the binding is left out.
    return new ToStringBuilder(this)
      .append("FileEntryID", m_fileEntryID)
      .append("FileVersionID", m_fileVersionID)
      .append("CurrentFilePath", m_currentFilePath)
      .append("VersionTimestamp", m_versionTimestamp)
      .append("IsFileDeleted", m_isFileDeleted)
      .append("IsCheckedOutUser", m_isCheckedOutUser)
      .append("CheckedOutOtherID", m_checkedOutOtherID)
      .toString();
  }
}
