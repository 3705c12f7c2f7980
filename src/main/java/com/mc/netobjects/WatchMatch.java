/*
 * Carries the result of one match check as a network message: an upload ID, a matched flag, a
 * time, the last found X and Y position and three capture IDs. Each field has a JAXB-annotated
 * getter and setter, and the same names serve as keys in convertFromNetMessage and
 * convertToNetMessage, so a field has one name in both the XML form and the net message form.
 * clone and toString read the same eight fields, so a new field must be added to the getter and
 * setter, both converters, clone and toString to be carried on every path.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetSession;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

@XmlRootElement(name = "WatchMatch")
public class WatchMatch extends NetMessageProxy<WatchMatch>
{
  public static final String MESSAGE_TYPE = "WatchMatch";

  /**
   * Numeric fields start at 0 and the boolean at false, so a message built without setters exports
   * zeros and false.
   */
  int m_uploadID = 0;
  boolean m_matched = false;
  long m_time = 0;
  int m_lastFoundX = 0;
  int m_lastFoundY = 0;
  /**
   * Capture IDs start as null, and convertToNetMessage hands any unset one to putString as null.
   */
  String m_actualCaptureID = null;
  String m_expectedCaptureID = null;
  String m_overlayCaptureID = null;

  public WatchMatch()
  {
  }

  public WatchMatch(NetSession session)
  {
    super(session);
  }

  /**
   * Passes this class's MESSAGE_TYPE and class object to the shared NetMessageProxy.factory, which
   * builds the typed proxy from the incoming message.
   */
  public static WatchMatch factory(NetMessage incomingMessage)
  {
    return NetMessageProxy.factory(incomingMessage, MESSAGE_TYPE, WatchMatch.class);
  }

  @XmlElement(name = "UploadID")
  public int getUploadID()
  {
    return m_uploadID;
  }

  public void setUploadID(int newValue)
  {
    m_uploadID = newValue;
  }

  @XmlElement(name = "Matched")
  public boolean getMatched()
  {
    return m_matched;
  }

  public void setMatched(boolean newValue)
  {
    m_matched = newValue;
  }

  @XmlElement(name = "Time")
  public long getTime()
  {
    return m_time;
  }

  public void setTime(long newValue)
  {
    m_time = newValue;
  }

  @XmlElement(name = "LastFoundX")
  public int getLastFoundX()
  {
    return m_lastFoundX;
  }

  public void setLastFoundX(int newValue)
  {
    m_lastFoundX = newValue;
  }

  @XmlElement(name = "LastFoundY")
  public int getLastFoundY()
  {
    return m_lastFoundY;
  }

  public void setLastFoundY(int newValue)
  {
    m_lastFoundY = newValue;
  }

  @XmlElement(name = "ActualCaptureID")
  public String getActualCaptureID()
  {
    return m_actualCaptureID;
  }

  public void setActualCaptureID(String newValue)
  {
    m_actualCaptureID = newValue;
  }

  @XmlElement(name = "ExpectedCaptureID")
  public String getExpectedCaptureID()
  {
    return m_expectedCaptureID;
  }

  public void setExpectedCaptureID(String newValue)
  {
    m_expectedCaptureID = newValue;
  }

  @XmlElement(name = "OverlayCaptureID")
  public String getOverlayCaptureID()
  {
    return m_overlayCaptureID;
  }

  public void setOverlayCaptureID(String newValue)
  {
    m_overlayCaptureID = newValue;
  }

  protected String getMessageType()
  {
    return MESSAGE_TYPE;
  }

  /**
   * Overwrites all eight fields from importObj using the keys that convertToNetMessage writes, so
   * an export followed by an import returns the same values.
   */
  public void convertFromNetMessage(NetMessage importObj)
  {
    m_uploadID = importObj.getInt("UploadID");
    m_matched = importObj.getBool("Matched");
    m_time = importObj.getLong("Time");
    m_lastFoundX = importObj.getInt("LastFoundX");
    m_lastFoundY = importObj.getInt("LastFoundY");
    m_actualCaptureID = importObj.getString("ActualCaptureID");
    m_expectedCaptureID = importObj.getString("ExpectedCaptureID");
    m_overlayCaptureID = importObj.getString("OverlayCaptureID");
  }

  public void convertToNetMessage(NetMessage exportObj)
  {
    exportObj.putInt("UploadID", m_uploadID);
    exportObj.putBool("Matched", m_matched);
    exportObj.putLong("Time", m_time);
    exportObj.putInt("LastFoundX", m_lastFoundX);
    exportObj.putInt("LastFoundY", m_lastFoundY);
    exportObj.putString("ActualCaptureID", m_actualCaptureID);
    exportObj.putString("ExpectedCaptureID", m_expectedCaptureID);
    exportObj.putString("OverlayCaptureID", m_overlayCaptureID);
  }

  /**
   * The copy is built through the no-argument constructor, so it gets no session. The three
   * capture ID strings are shared rather than copied, which is enough because Strings are
   * immutable.
   */
  public WatchMatch clone()
  {
    WatchMatch clone = new WatchMatch();

    clone.setUploadID(getUploadID());
    clone.setMatched(getMatched());
    clone.setTime(getTime());
    clone.setLastFoundX(getLastFoundX());
    clone.setLastFoundY(getLastFoundY());
    clone.setActualCaptureID(getActualCaptureID());
    clone.setExpectedCaptureID(getExpectedCaptureID());
    clone.setOverlayCaptureID(getOverlayCaptureID());

    return clone;
  }

  public String toString()
  {
    return new ToStringBuilder(this).append("MessageType", getMessageType()).append("UploadID", m_uploadID).append("Matched", m_matched).append("Time", m_time).append("LastFoundX", m_lastFoundX).append("LastFoundY", m_lastFoundY).append("ActualCaptureID", m_actualCaptureID).append("ExpectedCaptureID", m_expectedCaptureID).append("OverlayCaptureID", m_overlayCaptureID).toString();
  }
}
