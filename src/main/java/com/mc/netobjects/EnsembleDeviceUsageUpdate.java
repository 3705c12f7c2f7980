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
 * Message proxy holding only a repeated list of DeviceUsageUpdate children; it has no scalar
 * attributes.
 */
@XmlRootElement(name="EnsembleDeviceUsageUpdate")
public class EnsembleDeviceUsageUpdate extends NetMessageProxy<EnsembleDeviceUsageUpdate> {
  
  public static final String MESSAGE_TYPE = "EnsembleDeviceUsageUpdate";


  /**
   * Default message constructor.  Do not use directly.  For internal use only.
   * 
   */
  public EnsembleDeviceUsageUpdate() {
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
  public EnsembleDeviceUsageUpdate(NetSession session) {
    super(session);
  }
  
  /**
   * Check that the supplied message is the proper NetMessage object type
   * and then convert it into the appropriate message proxy.
   * 
   * @param incomingMessage
   * @return EnsembleDeviceUsageUpdate proxy object
   */
  public static EnsembleDeviceUsageUpdate factory(NetMessage incomingMessage) {
    return NetMessageProxy.factory(incomingMessage, MESSAGE_TYPE, EnsembleDeviceUsageUpdate.class);
  }


  // DeviceUsageUpdate Objects
  List<DeviceUsageUpdate> m_deviceUsageUpdates = Collections.synchronizedList(new LinkedList<DeviceUsageUpdate>()); 
  
  /**
   * The entry joins the list before it is returned, so values set on it later are still exported
   * and cloned.
   */
  public DeviceUsageUpdate growDeviceUsageUpdate() {
    DeviceUsageUpdate newObj = new DeviceUsageUpdate(m_netMessage);
    m_deviceUsageUpdates.add(newObj);
    return newObj;
  }
  
  @XmlElementWrapper(name="DeviceUsageUpdates")
  @XmlElement(name="DeviceUsageUpdate")
  public DeviceUsageUpdate[] getDeviceUsageUpdate() {
   // Returns a new array each call; the elements are shared with the list.
   return m_deviceUsageUpdates.toArray(new DeviceUsageUpdate[0]);
  }
  
  public void setDeviceUsageUpdate(DeviceUsageUpdate[] netObjs) {
    // Replaces the list rather than appending to it; a null array throws NullPointerException.
    m_deviceUsageUpdates = Collections.synchronizedList(new LinkedList<DeviceUsageUpdate>(Arrays.asList(netObjs)));
  }
  
  
  
  @Override
  protected String getMessageType() {
    return MESSAGE_TYPE;
  }

  @Override
  public void convertFromNetMessage(NetMessage importObj) {
    
    // Appends to any entries already present. The list is not cleared first, so importing twice
    // into one proxy doubles the entries.
    NetObject[] netDeviceUsageUpdate = importObj.getObjects("DeviceUsageUpdate");
    for (int iDeviceUsageUpdate = 0; iDeviceUsageUpdate < netDeviceUsageUpdate.length; iDeviceUsageUpdate++) {
      DeviceUsageUpdate newObj = growDeviceUsageUpdate();
      newObj.fromNetObject(netDeviceUsageUpdate[iDeviceUsageUpdate]);
    }
  }

  @Override
  public void convertToNetMessage(NetMessage exportObj) {
    for (DeviceUsageUpdate obj : m_deviceUsageUpdates) {
      obj.toNetObject(m_netMessage);
    }
  }


  // Generate clone of message object
  @Override
  public EnsembleDeviceUsageUpdate clone()
  {
    // Children are cloned one by one, so the copy shares no entries with this message.
    EnsembleDeviceUsageUpdate clone = new EnsembleDeviceUsageUpdate();
    
    
    for (DeviceUsageUpdate obj : m_deviceUsageUpdates) {
      clone.m_deviceUsageUpdates.add(obj.clone());
    }
    
    return clone;
  }


  @Override
  public String toString() {
    return new ToStringBuilder(this).
      append("MessageType", getMessageType()).
      append("DeviceUsageUpdate", getDeviceUsageUpdate()).
      toString();
  }
}
