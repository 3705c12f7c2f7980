/*
 * Holds a file entry ID and version ID and copies them to and from a NetObject inside a parent
 * NetMessage. It follows the same binding scheme as AFSFileMetadata: the object bound at
 * construction or by fromNetObject is written once by toNetObject. Later calls grow a new
 * AFSFileRequest object in the parent.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetObject;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

@XmlRootElement(name = "AFSFileRequest")
public class AFSFileRequest {

  NetObject m_netObject = null;

  int m_fileEntryID = 0;
  int m_fileVersionID = 0;

  public AFSFileRequest() {
  }

  /**
   * A non-null parent gets a new AFSFileRequest object at once and this request is bound to it;
   * null leaves it unbound.
   */
  public AFSFileRequest(NetMessage parentMessage) {
    if (parentMessage != null) {
      m_netObject = parentMessage.growNetObjects("AFSFileRequest");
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

  public void fromAFSFileRequest(AFSFileRequest srcObject) {
    m_fileEntryID = srcObject.m_fileEntryID;
    m_fileVersionID = srcObject.m_fileVersionID;
  }

  public void fromNetObject(NetObject importObj) {
    m_netObject = importObj;

    m_fileEntryID = importObj.getInt("FileEntryID");
    m_fileVersionID = importObj.getInt("FileVersionID");
  }

  /**
   * Writes into the bound object and clears the binding; when unbound, parentMessage must be
   * non-null.
   */
  public void toNetObject(NetMessage parentMessage) {
    NetObject exportObj;
    if (m_netObject != null) {
      exportObj = m_netObject;
      m_netObject = null;
    } else {
      exportObj = parentMessage.growNetObjects("AFSFileRequest");
    }

    exportObj.putInt("FileEntryID", m_fileEntryID);
    exportObj.putInt("FileVersionID", m_fileVersionID);
  }

  @Override
  public AFSFileRequest clone() {
    // The clone carries both IDs but no binding.
    AFSFileRequest clone = new AFSFileRequest();

    clone.setFileEntryID(getFileEntryID());
    clone.setFileVersionID(getFileVersionID());

    return clone;
  }

  @Override
  public String toString() {
    return new ToStringBuilder(this)
      .append("FileEntryID", m_fileEntryID)
      .append("FileVersionID", m_fileVersionID)
      .toString();
  }
}
