/*
 * Holds a message of type SendCaptureData made of a full flag, an end time, a display priority and
 * at most one nested CaptureData. convertFromNetMessage reads these values out of a NetMessage
 * under fixed key strings, and convertToNetMessage writes them back under the same keys. The
 * annotated getters let JAXB bind the same four values to XML elements. clone builds a separate
 * copy that gets its own cloned CaptureData, and toString prints every field.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetObject;
import com.mc.net.NetSession;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

//-------------------------------------------------------------------------------------------------------------
@XmlRootElement(name="SendCaptureData")
public class SendCaptureData extends NetMessageProxy<SendCaptureData>
{
  //===========================================================================================================
  //===========================================================================================================
  public final static String MESSAGE_TYPE = "SendCaptureData";

  // object properties

  boolean     m_isFull = false;
  int         m_endTime = 0;
  int         m_displayPriority = 0;
  /**
   * Field initializers run after the superclass constructor has returned, so this CaptureData is
   * built with whatever m_netMessage holds by then. A freshly constructed message therefore has a
   * non-null capture object until convertFromNetMessage or setCaptureData replaces it.
   */
  CaptureData m_captureData = new CaptureData(m_netMessage);

  //===========================================================================================================
  //
  // Public object methods
  //
  //===========================================================================================================
  public SendCaptureData()
  {
    super();

  } // end SendCaptureData()

  //-----------------------------------------------------------------------------------------------------------
  public SendCaptureData(NetSession session)
  {
    super(session);

  } // end SendCaptureData()

  //-----------------------------------------------------------------------------------------------------------
  public static SendCaptureData factory(NetMessage incomingMessage)
  {
    // Delegates to the inherited factory, passing the same MESSAGE_TYPE string that getMessageType
    // returns and this class's object, so the result is typed as SendCaptureData.
    return factory(incomingMessage, MESSAGE_TYPE, SendCaptureData.class);

  } // end factory()

  //-----------------------------------------------------------------------------------------------------------
  @XmlElement(name="IsFull")
  public boolean getIsFull()
  {
    return m_isFull;

  } // end getIsFull()

  public void setIsFull(boolean newValue)
  {
    m_isFull = newValue;

  } // end setIsFull()

  //-----------------------------------------------------------------------------------------------------------
  @XmlElement(name="EndTime")
  public int getEndTime()
  {
    return m_endTime;

  } // end getEndTime()

  public void setEndTime(int newValue)
  {
    m_endTime = newValue;

  } // end setEndTime()

  //-----------------------------------------------------------------------------------------------------------
  @XmlElement(name="DisplayPriority")
  public int getDisplayPriority()
  {
    return m_displayPriority;

  } // end getDisplayPriority()

  public void setDisplayPriority(int newValue)
  {
    m_displayPriority = newValue;

  } // end setDisplayPriority()

  //-----------------------------------------------------------------------------------------------------------
  @XmlElement(name="CaptureData")
  public CaptureData getCaptureData()
  {
    return m_captureData;

  } // end getCaptureData()

  /**
   * Accepts null. In that case convertToNetMessage writes no CaptureData object, and clone leaves
   * the copy with its own default CaptureData.
   */
  public void setCaptureData(CaptureData netObj)
  {
    m_captureData = netObj;

  } // end setCaptureData()

  //===========================================================================================================
  //
  // Public Local overrids
  //
  //===========================================================================================================
  @Override
  protected String getMessageType()
  {
    // Returns the same string as the XmlRootElement name above, so renaming one without the other
    // makes the two names differ.
    return MESSAGE_TYPE;

  } // end getMessageType()

  //-----------------------------------------------------------------------------------------------------------
  @Override
  public void convertFromNetMessage(NetMessage importObj)
  {
    // Each scalar is overwritten from the key that convertToNetMessage writes under the same name,
    // so the key strings in both methods must stay in step.
    m_isFull        = importObj.getBool("IsFull");
    m_endTime       = importObj.getInt("EndTime");
    m_displayPriority = importObj.getInt("DisplayPriority");

    // Only the first nested CaptureData object is used, and any further entries under that key are
    // ignored. When none is present the field becomes null, so an import can drop a capture object
    // that was set before.
    NetObject[] netCaptureData = importObj.getObjects("CaptureData");
    if (netCaptureData.length > 0)
    {
      // Recreates the holder only if an earlier import or setter left it null. Otherwise the
      // existing object is filled in place.
      if (m_captureData == null) m_captureData = new CaptureData(m_netMessage);
      m_captureData.fromNetObject(netCaptureData[0]);        
    }
    else
    {
      m_captureData = null;
    }

  } // end convertFromNetMessage()

  //-----------------------------------------------------------------------------------------------------------
  @Override
  public void convertToNetMessage(NetMessage exportObj)
  {
    exportObj.putBool("IsFull", m_isFull);
    exportObj.putInt("EndTime", m_endTime);
    exportObj.putInt("DisplayPriority", m_displayPriority);

    // A null capture field writes nothing for the CaptureData key, so only the three scalars are
    // put.
    if (m_captureData != null) m_captureData.toNetObject(m_netMessage);

  } // end convertToNetMessage()

  //-----------------------------------------------------------------------------------------------------------
  @Override
  public SendCaptureData clone()
  {
    // Built with the no-argument constructor, so no NetSession is carried over, and its own field
    // initializer already gives it a fresh CaptureData.
    SendCaptureData clone = new SendCaptureData();

    clone.setIsFull(getIsFull());
    clone.setEndTime(getEndTime());
    clone.setDisplayPriority(getDisplayPriority());
    // When this object's capture field is null, the clone keeps that default CaptureData instead
    // of null. Otherwise it gets a cloned object rather than a shared reference.
    if (m_captureData != null) clone.setCaptureData(m_captureData.clone());   

    return clone;
    
  } // end clone()

  //-----------------------------------------------------------------------------------------------------------
  @Override
  public String toString()
  {
    // Reports the capture object through its getter, so a null field prints as ToStringBuilder's
    // null marker.
    return new ToStringBuilder(this)
      .append("MessageType", getMessageType())
      .append("IsFull", m_isFull)
      .append("EndTime", m_endTime)
      .append("DisplayPriority", m_displayPriority)
      .append("CaptureData", getCaptureData())
      .toString();

  } // end toString()

  //===========================================================================================================
  //===========================================================================================================
} // end class SendCaptureData
//-------------------------------------------------------------------------------------------------------------
