/*
 * Carries a list of FrameData objects as a message of type SendFrameData. The list lives in the
 * m_data field, a synchronized LinkedList wrapper, even though the accessors and keys use the name
 * FrameData. growFrameData appends and returns a new entry; convertFromNetMessage calls it once
 * for each nested FrameData object in the incoming NetMessage, and convertToNetMessage writes each
 * entry out in list order. The JAXB getter returns an array copy wrapped in a FrameDatas element,
 * and clone deep-copies the entries.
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
@XmlRootElement(name="SendFrameData")
public class SendFrameData extends NetMessageProxy<SendFrameData>
{
  //===========================================================================================================
  //===========================================================================================================
  public final static String MESSAGE_TYPE = "SendFrameData";

  // object properties

  List<FrameData> m_data = Collections.synchronizedList(new LinkedList<FrameData>());

  //===========================================================================================================
  //
  // Public object methods
  //
  //===========================================================================================================
  public SendFrameData()
  {
    super();

  } // end SendFrameData()

  //-----------------------------------------------------------------------------------------------------------
  public SendFrameData(NetSession session)
  {
    super(session);

  } // end SendFrameData()

  //-----------------------------------------------------------------------------------------------------------
  public static SendFrameData factory(NetMessage incomingMessage)
  {
    return factory(incomingMessage, MESSAGE_TYPE, SendFrameData.class);

  } // end factory()

  //-----------------------------------------------------------------------------------------------------------
  public FrameData growFrameData()
  {
    // The new entry is built with the inherited m_netMessage and is listed before the caller fills
    // it in through the returned reference.
    FrameData newObj = new FrameData(m_netMessage);
    m_data.add(newObj);

    return newObj;

  } // end growFrameData()

  //-----------------------------------------------------------------------------------------------------------
  @XmlElementWrapper(name="FrameDatas")
  @XmlElement(name="FrameData")
  public FrameData[] getFrameData()
  {
    // Returns a fresh array on each call. Changing the array leaves the list alone, but the
    // FrameData objects are the same instances.
    return m_data.toArray(new FrameData[0]);

  } // end getFrameData()

  public void setFrameData(FrameData[] netObjs)
  {
    // Swaps in a new synchronized copy of the array, so later changes to the array do not touch
    // the list. A null argument makes Arrays.asList throw NullPointerException.
    m_data = Collections.synchronizedList(new LinkedList<FrameData>(Arrays.asList(netObjs)));

  } // end setFrameData()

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
    // Appends to the existing list without clearing it, so entries present before the import
    // remain in front. Two nested objects add exactly two entries, and an empty array adds none.
    NetObject[] netFrameData = importObj.getObjects("FrameData");
    for (int iFrameData = 0; iFrameData < netFrameData.length; iFrameData++)
    {
      FrameData newObj = growFrameData();
      newObj.fromNetObject(netFrameData[iFrameData]);        

    } // end for loop

  } // end convertFromNetMessage()

  //-----------------------------------------------------------------------------------------------------------
  @Override
  public void convertToNetMessage(NetMessage exportObj)
  {
    // Each entry writes itself in list order, and an empty list writes nothing for this key.
    for (FrameData obj : m_data)
    {
      obj.toNetObject(m_netMessage);

    } // end for loop

  } // end convertToNetMessage()

  //-----------------------------------------------------------------------------------------------------------
  @Override
  public SendFrameData clone()
  {
    SendFrameData clone = new SendFrameData();

    // The clone receives a cloned copy of each entry, in the same order, rather than shared
    // references.
    for (FrameData obj : m_data)
    {
      clone.m_data.add(obj.clone());
    } // end for loop

    return clone;
    
  } // end clone()

  //-----------------------------------------------------------------------------------------------------------
  @Override
  public String toString()
  {
    // The getter's array is printed element by element by ToStringBuilder.
    return new ToStringBuilder(this)
      .append("MessageType", getMessageType())
        .append("FrameData", getFrameData())
      .toString();

  } // end toString()

  //===========================================================================================================
  //===========================================================================================================
} // end class SendFrameData
//-------------------------------------------------------------------------------------------------------------
