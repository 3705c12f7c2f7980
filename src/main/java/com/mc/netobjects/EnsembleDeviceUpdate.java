/*
 * Message proxy that carries one server's address, ports, location, security flag and ensemble
 * type, plus two ordered lists of DeviceUpdate and ServerToken children, and converts them to and
 * from a NetMessage. On import, the scalar fields are read by key, and one child is then grown and
 * filled for each incoming NetObject of each kind. On export, the scalars are written to the given
 * message, and each child then writes itself in list order. Both lists are synchronized
 * LinkedLists, which clone and the array setters rebuild.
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

@XmlRootElement(name="EnsembleDeviceUpdate")
public class EnsembleDeviceUpdate extends NetMessageProxy<EnsembleDeviceUpdate> {
  
  /**
   * The same string is passed to NetMessageProxy.factory and returned by getMessageType, so
   * incoming messages are matched and outgoing ones are tagged with one shared value.
   */
  public static final String MESSAGE_TYPE = "EnsembleDeviceUpdate";


  /**
   * Default message constructor.  Do not use directly.  For internal use only.
   * 
   */
  public EnsembleDeviceUpdate() {
    super();
  }
  
  /**
   * The NetSession parameter is needed to provide the direction 
   * of the message to create the appropriate object.  Client would
   * get a NetServerSession handle on a call-back.  Server would get
   * a NetClientSession handle after the connection has been accepted.
   *  
   * @param session
   */
  public EnsembleDeviceUpdate(NetSession session) {
    super(session);
  }
  
  /**
   * Check that the supplied message is the proper NetMessage object type
   * and then convert it into the appropriate message proxy.
   * 
   * @param incomingMessage
   * @return EnsembleDeviceUpdate proxy object
   */
  public static EnsembleDeviceUpdate factory(NetMessage incomingMessage) {
    return NetMessageProxy.factory(incomingMessage, MESSAGE_TYPE, EnsembleDeviceUpdate.class);
  }


  // EnsembleDeviceUpdate message attributes
  String      m_serverAddress      = null;
  int         m_serverPort         = 0;
  int         m_serverSslPort      = 0;
  String      m_serverLocation     = null;
  String      m_serverCountry      = null;
  boolean     m_isSslPort          = false;
  /**
   * Starts as 'E', and this value also serves as the second argument to getChar when importing.
   */
  char        m_ensembleType       = 'E';
  
  @XmlElement(name="ServerAddress")
  public String getServerAddress() {
    return m_serverAddress;
  }
  
  public void setServerAddress(String newValue) {
    m_serverAddress = newValue;
  }
  
  @XmlElement(name="ServerPort")
  public int getServerPort() {
    return m_serverPort;
  }
  
  public void setServerPort(int newValue) {
    m_serverPort = newValue;
  }
  
  @XmlElement(name="ServerSslPort")
  public int getServerSslPort() {
    return m_serverSslPort;
  }
  
  public void setServerSslPort(int newValue) {
    m_serverSslPort = newValue;
  }
  
  @XmlElement(name="ServerLocation")
  public String getServerLocation() {
    return m_serverLocation;
  }
  
  public void setServerLocation(String newValue) {
    m_serverLocation = newValue;
  }
  
  @XmlElement(name="ServerCountry")
  public String getServerCountry() {
    return m_serverCountry;
  }
  
  public void setServerCountry(String newValue) {
    m_serverCountry = newValue;
  }
  
  @XmlElement(name="IsSslPort")
  public boolean getIsSslPort() {
    return m_isSslPort;
  }
  
  public void setIsSslPort(boolean newValue) {
    m_isSslPort = newValue;
  }
  
  @XmlElement(name="EnsembleType")
  public char getEnsembleType() {
    return m_ensembleType;
  }
  
  public void setEnsembleType(char newValue) {
    m_ensembleType = newValue;
  }
  

  
  
  // DeviceUpdate Objects
  List<DeviceUpdate> m_deviceUpdates = Collections.synchronizedList(new LinkedList<DeviceUpdate>()); 
  
  /**
   * Builds the child against this proxy's m_netMessage and appends it before returning it, so the
   * caller fills in an object that is already in the list; convertFromNetMessage relies on this to
   * keep incoming order.
   */
  public DeviceUpdate growDeviceUpdate() {
    DeviceUpdate newObj = new DeviceUpdate(m_netMessage);
    m_deviceUpdates.add(newObj);
    return newObj;
  }
  
  @XmlElementWrapper(name="DeviceUpdates")
  @XmlElement(name="DeviceUpdate")
  public DeviceUpdate[] getDeviceUpdate() {
   // Returns a snapshot array: an empty list gives a zero-length array, and changing the array
   // leaves the list untouched.
   return m_deviceUpdates.toArray(new DeviceUpdate[0]);
  }
  
  public void setDeviceUpdate(DeviceUpdate[] netObjs) {
    // Replaces the whole list with a fresh synchronized copy of the array, so later changes to the
    // array are not seen; a null array throws NullPointerException from Arrays.asList.
    m_deviceUpdates = Collections.synchronizedList(new LinkedList<DeviceUpdate>(Arrays.asList(netObjs)));
  }
  
  
  
  
  // ServerToken Objects
  List<ServerToken> m_serverToken = Collections.synchronizedList(new LinkedList<ServerToken>()); 
  
  /**
   * Same pattern as growDeviceUpdate: creates the token bound to m_netMessage, appends it, and
   * returns it for filling.
   */
  public ServerToken growServerToken() {
    ServerToken newObj = new ServerToken(m_netMessage);
    m_serverToken.add(newObj);
    return newObj;
  }
  
  @XmlElementWrapper(name="ServerTokens")
  @XmlElement(name="ServerToken")
  public ServerToken[] getServerToken() {
   return m_serverToken.toArray(new ServerToken[0]);
  }
  
  public void setServerToken(ServerToken[] netObjs) {
    // Copies the array into a new synchronized LinkedList, discarding any tokens grown earlier.
    m_serverToken = Collections.synchronizedList(new LinkedList<ServerToken>(Arrays.asList(netObjs)));
  }
  
  
  
  @Override
  protected String getMessageType() {
    return MESSAGE_TYPE;
  }

  @Override
  public void convertFromNetMessage(NetMessage importObj) {
    m_serverAddress = importObj.getString("ServerAddress");
    m_serverPort = importObj.getInt("ServerPort");
    m_serverSslPort = importObj.getInt("ServerSslPort");
    m_serverLocation = importObj.getString("ServerLocation");
    m_serverCountry = importObj.getString("ServerCountry");
    m_isSslPort = importObj.getBool("IsSslPort");
    // Unlike the other reads, this passes the field's current value, initially 'E', as the second
    // argument to getChar.
    m_ensembleType = importObj.getChar("EnsembleType", m_ensembleType);
    
    // Each incoming object becomes a new list entry appended after any existing ones; for example,
    // three DeviceUpdate objects in the message add three children in that order.
    NetObject[] netDeviceUpdate = importObj.getObjects("DeviceUpdate");
    for (int iDeviceUpdate = 0; iDeviceUpdate < netDeviceUpdate.length; iDeviceUpdate++) {
      DeviceUpdate newObj = growDeviceUpdate();
      newObj.fromNetObject(netDeviceUpdate[iDeviceUpdate]);
    }
    
    // ServerToken objects are imported the same way, after the device updates.
    NetObject[] netServerToken = importObj.getObjects("ServerToken");
    for (int iServerToken = 0; iServerToken < netServerToken.length; iServerToken++) {
      ServerToken newObj = growServerToken();
      newObj.fromNetObject(netServerToken[iServerToken]);
    }
  }

  @Override
  public void convertToNetMessage(NetMessage exportObj) {
    exportObj.putString("ServerAddress", m_serverAddress);
    exportObj.putInt("ServerPort", m_serverPort);
    exportObj.putInt("ServerSslPort", m_serverSslPort);
    exportObj.putString("ServerLocation", m_serverLocation);
    exportObj.putString("ServerCountry", m_serverCountry);
    exportObj.putBool("IsSslPort", m_isSslPort);
    exportObj.putChar("EnsembleType", m_ensembleType);
    
    // Children are exported after all scalar keys and in list order, each through its own
    // toNetObject using this proxy's m_netMessage.
    for (DeviceUpdate obj : m_deviceUpdates) {
      obj.toNetObject(m_netMessage);
    }
    
    for (ServerToken obj : m_serverToken) {
      obj.toNetObject(m_netMessage);
    }
  }


  // Generate clone of message object
  @Override
  public EnsembleDeviceUpdate clone()
  {
    // Built with the no-argument constructor, so the copy has no session; strings are shared,
    // while each child is cloned into the copy's own lists.
    EnsembleDeviceUpdate clone = new EnsembleDeviceUpdate();
    
    clone.setServerAddress(getServerAddress());
    clone.setServerPort(getServerPort());
    clone.setServerSslPort(getServerSslPort());
    clone.setServerLocation(getServerLocation());
    clone.setServerCountry(getServerCountry());
    clone.setIsSslPort(getIsSslPort());
    clone.setEnsembleType(getEnsembleType());
    
    for (DeviceUpdate obj : m_deviceUpdates) {
      clone.m_deviceUpdates.add(obj.clone());
    }
    
    for (ServerToken obj : m_serverToken) {
      clone.m_serverToken.add(obj.clone());
    }
    
    return clone;
  }


  @Override
  public String toString() {
    // Goes through the getters that return arrays, so ToStringBuilder prints every child rather
    // than the list wrapper.
    return new ToStringBuilder(this).
      append("MessageType", getMessageType()).
      append("ServerAddress", m_serverAddress).
      append("ServerPort", m_serverPort).
      append("ServerSslPort", m_serverSslPort).
      append("ServerLocation", m_serverLocation).
      append("ServerCountry", m_serverCountry).
      append("IsSslPort", m_isSslPort).
      append("EnsembleType", m_ensembleType).
      append("DeviceUpdate", getDeviceUpdate()).
      append("ServerToken", getServerToken()).
      toString();
  }
}
