/*
 * Carries a message of type AFSFileHistoryResponse: a project ID, a file entry ID and a list of
 * AFSFileHistory entries, moved between a NetMessage and Java fields or XML. convertFromNetMessage
 * reads the two IDs, then builds one entry per imported object through growAFSFileHistory.
 * convertToNetMessage writes the IDs and has each entry write itself. The list is shared by grow,
 * the array accessors, the conversions, clone and toString.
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

@XmlRootElement(name = "AFSFileHistoryResponse")
public class AFSFileHistoryResponse extends NetMessageProxy<AFSFileHistoryResponse> {
  public static final String MESSAGE_TYPE = "AFSFileHistoryResponse";

  int m_projectID = 0;
  int m_fileEntryID = 0;
  /**
   * Wrapped as a synchronized list so each single add or toArray call is locked; setAFSFileHistory
   * swaps in a new wrapper rather than changing this one.
   */
  List<AFSFileHistory> m_afsFileHistory = Collections.synchronizedList(new LinkedList<AFSFileHistory>());

  public AFSFileHistoryResponse() {
  }

  public AFSFileHistoryResponse(NetSession session) {
    super(session);
  }

  /**
   * Delegates to the generic NetMessageProxy.factory, keyed by MESSAGE_TYPE and this class.
   */
  public static AFSFileHistoryResponse factory(NetMessage incomingMessage) {
    return NetMessageProxy.factory(incomingMessage, MESSAGE_TYPE, AFSFileHistoryResponse.class);
  }

  @XmlElement(name = "ProjectID")
  public int getProjectID() {
    return m_projectID;
  }

  public void setProjectID(int newValue) {
    m_projectID = newValue;
  }

  @XmlElement(name = "FileEntryID")
  public int getFileEntryID() {
    return m_fileEntryID;
  }

  public void setFileEntryID(int newValue) {
    m_fileEntryID = newValue;
  }

  /**
   * Passes the proxy's current m_netMessage to the new entry, appends it to the list and returns
   * it for the caller to fill in; each call adds exactly one entry.
   */
  public AFSFileHistory growAFSFileHistory() {
    AFSFileHistory newObj = new AFSFileHistory(m_netMessage);
    m_afsFileHistory.add(newObj);
    return newObj;
  }

  @XmlElementWrapper(name = "AFSFileHistorys")
  @XmlElement(name = "AFSFileHistory")
  public AFSFileHistory[] getAFSFileHistory() {
    // Returns an array snapshot; changing the array does not change the list.
    return m_afsFileHistory.toArray(new AFSFileHistory[]{});
  }

  public void setAFSFileHistory(AFSFileHistory[] netObjs) {
    m_afsFileHistory = Collections.synchronizedList(new LinkedList<AFSFileHistory>(Arrays.asList(netObjs)));
  }

  @Override
  protected String getMessageType() {
    return MESSAGE_TYPE;
  }

  @Override
  public void convertFromNetMessage(NetMessage importObj) {
    m_projectID = importObj.getInt("ProjectID");
    m_fileEntryID = importObj.getInt("FileEntryID");

    // Entries are appended after any already in the list, in the order the message holds them; an
    // empty array adds nothing.
    NetObject[] netAFSFileHistory = importObj.getObjects("AFSFileHistory");
    for (int iAFSFileHistory = 0; iAFSFileHistory < netAFSFileHistory.length; iAFSFileHistory++) {
      AFSFileHistory newObj = growAFSFileHistory();
      newObj.fromNetObject(netAFSFileHistory[iAFSFileHistory]);
    }
  }

  @Override
  public void convertToNetMessage(NetMessage exportObj) {
    exportObj.putInt("ProjectID", m_projectID);
    exportObj.putInt("FileEntryID", m_fileEntryID);

    for (AFSFileHistory obj : m_afsFileHistory) {
      // Each entry writes into m_netMessage, the proxy's own message, not into exportObj.
      obj.toNetObject(m_netMessage);
    }
  }

  @Override
  public AFSFileHistoryResponse clone() {
    // Built with the no-argument constructor, so the clone has no session; each history entry is
    // cloned in turn rather than shared.
    AFSFileHistoryResponse clone = new AFSFileHistoryResponse();

    clone.setProjectID(getProjectID());
    clone.setFileEntryID(getFileEntryID());

    for (AFSFileHistory obj : m_afsFileHistory) {
      clone.m_afsFileHistory.add(obj.clone());
    }

    return clone;
  }

  @Override
  public String toString() {
    return new ToStringBuilder(this)
      .append("MessageType", getMessageType())
      .append("ProjectID", m_projectID)
      .append("FileEntryID", m_fileEntryID)
      .append("AFSFileHistory", getAFSFileHistory())
      .toString();
  }
}
