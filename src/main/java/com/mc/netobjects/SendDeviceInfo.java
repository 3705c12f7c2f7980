/*
 * Carries a list of DeviceInfo objects as a message of type SendDeviceInfo. The list is kept in a
 * synchronized LinkedList wrapper. growDeviceInfo appends a new empty entry and returns it;
 * convertFromNetMessage uses it to add one entry for each nested DeviceInfo object in a
 * NetMessage, while convertToNetMessage writes each entry back out. For JAXB, the getter hands out
 * an array copy whose items are wrapped in a DeviceInfos element, and clone copies every entry.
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

//-------------------------------------------------------------------------------------------------------------
@XmlRootElement(name="SendDeviceInfo")
public class SendDeviceInfo extends NetMessageProxy<SendDeviceInfo>
{
  //===========================================================================================================
  //===========================================================================================================
  public final static String MESSAGE_TYPE = "SendDeviceInfo";

  // object properties

  List<DeviceInfo> m_deviceInfo = Collections.synchronizedList(new LinkedList<DeviceInfo>());

  //===========================================================================================================
  //
  // Public object methods
  //
  //===========================================================================================================
  public SendDeviceInfo()
  {
    super();

  } // end SendDeviceInfo()

  //-----------------------------------------------------------------------------------------------------------
  public SendDeviceInfo(NetSession session)
  {
    super(session);

  } // end SendDeviceInfo()

  //-----------------------------------------------------------------------------------------------------------
  public static SendDeviceInfo factory(NetMessage incomingMessage)
  {
    return factory(incomingMessage, MESSAGE_TYPE, SendDeviceInfo.class);

  } // end factory()

  //-----------------------------------------------------------------------------------------------------------
  public DeviceInfo growDeviceInfo()
  {
    // Each new entry is built with the inherited m_netMessage and added to the end of the list
    // before it is returned, so callers fill in an object that is already listed.
    DeviceInfo newObj = new DeviceInfo(m_netMessage);
    m_deviceInfo.add(newObj);

    return newObj;

  } // end growDeviceInfo()

  //-----------------------------------------------------------------------------------------------------------
  @XmlElementWrapper(name="DeviceInfos")
  @XmlElement(name="DeviceInfo")
  public DeviceInfo[] getDeviceInfo()
  {
    // Returns a new array, so adding to or reordering it does not change the list, though the
    // DeviceInfo objects themselves are shared.
    return m_deviceInfo.toArray(new DeviceInfo[0]);

  } // end getDeviceInfo()

  public void setDeviceInfo(DeviceInfo[] netObjs)
  {
    // Replaces the whole list with a fresh synchronized copy of the array, so later writes to the
    // array do not reach the list. A null array makes Arrays.asList throw NullPointerException.
    m_deviceInfo = Collections.synchronizedList(new LinkedList<DeviceInfo>(Arrays.asList(netObjs)));

  } // end setDeviceInfo()

  //===========================================================================================================
  //
  // Public Local overrids
  //
  //===========================================================================================================
  @Override
  protected String getMessageType()
  {
    return MESSAGE_TYPE;

  } // end getMessageType()

  //-----------------------------------------------------------------------------------------------------------
  @Override
  public void convertFromNetMessage(NetMessage importObj)
  {
    // Entries are appended to whatever the list already holds, and nothing is cleared first, so
    // earlier entries stay ahead of the imported ones. With three nested objects, the list grows
    // by exactly three.
    NetObject[] netDeviceInfo = importObj.getObjects("DeviceInfo");
    for (int iDeviceInfo = 0; iDeviceInfo < netDeviceInfo.length; iDeviceInfo++)
    {
      DeviceInfo newObj = growDeviceInfo();
      newObj.fromNetObject(netDeviceInfo[iDeviceInfo]);        

    } // end for loop

  } // end convertFromNetMessage()

  //-----------------------------------------------------------------------------------------------------------
  @Override
  public void convertToNetMessage(NetMessage exportObj)
  {
    // Entries are written in list order, and an empty list writes nothing.
    for (DeviceInfo obj : m_deviceInfo)
    {
      obj.toNetObject(m_netMessage);

    } // end for loop

  } // end convertToNetMessage()

  //-----------------------------------------------------------------------------------------------------------
  @Override
  public SendDeviceInfo clone()
  {
    SendDeviceInfo clone = new SendDeviceInfo();

    // Each entry is cloned rather than shared, and is added directly to the clone's own list
    // field.
    for (DeviceInfo obj : m_deviceInfo)
    {
      clone.m_deviceInfo.add(obj.clone());
    } // end for loop

    return clone;
    
  } // end clone()

  //-----------------------------------------------------------------------------------------------------------
  @Override
  public String toString()
  {
    // ToStringBuilder prints the array from the getter element by element.
    return new ToStringBuilder(this)
      .append("MessageType", getMessageType())
        .append("DeviceInfo", getDeviceInfo())
      .toString();

  } // end toString()

  //===========================================================================================================
  //===========================================================================================================
} // end class SendDeviceInfo
//-------------------------------------------------------------------------------------------------------------
