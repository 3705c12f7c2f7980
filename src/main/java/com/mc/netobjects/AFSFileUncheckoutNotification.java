/*
 * Carries a message of type AFSFileUncheckoutNotification: a project ID, a server session ID, a
 * server notification version, a forced flag and a list of AFSFileCheckout entries.
 * convertFromNetMessage reads the four scalars, then builds one entry per imported AFSFileCheckout
 * object through growAFSFileCheckout. convertToNetMessage writes the scalars into the given
 * message and each entry into the proxy's own m_netMessage. Values can also be set through the
 * setters and read as XML through the JAXB-annotated getters. clone gives a copy whose entries are
 * cloned one by one.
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

@XmlRootElement(name = "AFSFileUncheckoutNotification")
public class AFSFileUncheckoutNotification extends NetMessageProxy<AFSFileUncheckoutNotification> {
  public static final String MESSAGE_TYPE = "AFSFileUncheckoutNotification";

  int m_projectID = 0;
  String m_serverSessionID = null;
  int m_serverNotificationVersion = 0;
  boolean m_isForced = false;
  /**
   * Synchronized wrapper, so each single add or toArray call is locked; setAFSFileCheckout
   * installs a new wrapper around a copy of the given array.
   */
  List<AFSFileCheckout> m_afsFileCheckout = Collections.synchronizedList(new LinkedList<AFSFileCheckout>());

  public AFSFileUncheckoutNotification() {
  }

  public AFSFileUncheckoutNotification(NetSession session) {
    super(session);
  }

  /**
   * Delegates to NetMessageProxy.factory with MESSAGE_TYPE and this class.
   */
  public static AFSFileUncheckoutNotification factory(NetMessage incomingMessage) {
    return NetMessageProxy.factory(incomingMessage, MESSAGE_TYPE, AFSFileUncheckoutNotification.class);
  }

  @XmlElement(name = "ProjectID")
  public int getProjectID() {
    return m_projectID;
  }

  public void setProjectID(int newValue) {
    m_projectID = newValue;
  }

  @XmlElement(name = "ServerSessionID")
  public String getServerSessionID() {
    return m_serverSessionID;
  }

  public void setServerSessionID(String newValue) {
    m_serverSessionID = newValue;
  }

  @XmlElement(name = "ServerNotificationVersion")
  public int getServerNotificationVersion() {
    return m_serverNotificationVersion;
  }

  public void setServerNotificationVersion(int newValue) {
    m_serverNotificationVersion = newValue;
  }

  @XmlElement(name = "IsForced")
  public boolean getIsForced() {
    return m_isForced;
  }

  public void setIsForced(boolean newValue) {
    m_isForced = newValue;
  }

  /**
   * The new entry is constructed with the proxy's m_netMessage, appended to the list and returned
   * for the caller to fill.
   */
  public AFSFileCheckout growAFSFileCheckout() {
    AFSFileCheckout newObj = new AFSFileCheckout(m_netMessage);
    m_afsFileCheckout.add(newObj);
    return newObj;
  }

  @XmlElementWrapper(name = "AFSFileCheckouts")
  @XmlElement(name = "AFSFileCheckout")
  public AFSFileCheckout[] getAFSFileCheckout() {
    return m_afsFileCheckout.toArray(new AFSFileCheckout[]{});
  }

  public void setAFSFileCheckout(AFSFileCheckout[] netObjs) {
    // Copies the array into a new LinkedList, so later changes to the caller's array do not reach
    // the list.
    m_afsFileCheckout = Collections.synchronizedList(new LinkedList<AFSFileCheckout>(Arrays.asList(netObjs)));
  }

  @Override
  protected String getMessageType() {
    return MESSAGE_TYPE;
  }

  @Override
  public void convertFromNetMessage(NetMessage importObj) {
    m_projectID = importObj.getInt("ProjectID");
    m_serverSessionID = importObj.getString("ServerSessionID");
    m_serverNotificationVersion = importObj.getInt("ServerNotificationVersion");
    m_isForced = importObj.getBool("IsForced");

    // Appends after any entries already held, in message order; an empty array leaves the list
    // unchanged.
    NetObject[] netAFSFileCheckout = importObj.getObjects("AFSFileCheckout");
    for (int iAFSFileCheckout = 0; iAFSFileCheckout < netAFSFileCheckout.length; iAFSFileCheckout++) {
      AFSFileCheckout newObj = growAFSFileCheckout();
      newObj.fromNetObject(netAFSFileCheckout[iAFSFileCheckout]);
    }
  }

  @Override
  public void convertToNetMessage(NetMessage exportObj) {
    exportObj.putInt("ProjectID", m_projectID);
    exportObj.putString("ServerSessionID", m_serverSessionID);
    exportObj.putInt("ServerNotificationVersion", m_serverNotificationVersion);
    exportObj.putBool("IsForced", m_isForced);

    // Entries write to m_netMessage, not to exportObj.
    for (AFSFileCheckout obj : m_afsFileCheckout) {
      obj.toNetObject(m_netMessage);
    }
  }

  @Override
  public AFSFileUncheckoutNotification clone() {
    // Built with the no-argument constructor, so the clone has no session; the session ID string
    // is shared, while each checkout entry is cloned.
    AFSFileUncheckoutNotification clone = new AFSFileUncheckoutNotification();

    clone.setProjectID(getProjectID());
    clone.setServerSessionID(getServerSessionID());
    clone.setServerNotificationVersion(getServerNotificationVersion());
    clone.setIsForced(getIsForced());

    for (AFSFileCheckout obj : m_afsFileCheckout) {
      clone.m_afsFileCheckout.add(obj.clone());
    }

    return clone;
  }

  @Override
  public String toString() {
    return new ToStringBuilder(this)
      .append("MessageType", getMessageType())
      .append("ProjectID", m_projectID)
      .append("ServerSessionID", m_serverSessionID)
      .append("ServerNotificationVersion", m_serverNotificationVersion)
      .append("IsForced", m_isForced)
      .append("AFSFileCheckout", getAFSFileCheckout())
      .toString();
  }
}
