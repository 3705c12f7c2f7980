/*
 * Carries a device's global identifier, its OS version in three parts and its OS type as one
 * network message, which can take the form of a keyed NetMessage or of JAXB XML.
 * convertFromNetMessage and convertToNetMessage copy the five fields to and from a NetMessage
 * under fixed string keys. Each getter's XmlElement name uses the same key, so the two forms stay
 * aligned. Incoming messages become instances through the static factory, which passes the type
 * constant and this class to the inherited generic factory.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetSession;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

@XmlRootElement(name = "TestPlanDeviceInfoUpdateRequest")
public class TestPlanDeviceInfoUpdateRequest extends NetMessageProxy<TestPlanDeviceInfoUpdateRequest>
{
  /**
   * Type tag handed to the inherited factory and returned by getMessageType, so changing it
   * changes the value both of those see.
   */
  public static final String MESSAGE_TYPE = "TestPlanDeviceInfoUpdateRequest";
  String m_globalID = null;
  /**
   * The version is kept as three separate ints, so a version such as 10.2.1 travels as 10, 2 and 1
   * under the majorOSVersion, minorOSVersion and minorMinorOSVersion keys. Each part defaults to
   * 0.
   */
  int    m_majorVersion = 0;
  int    m_minorVersion = 0;
  int    m_minorMinorVersion = 0;
  String m_osType = null;

  static public TestPlanDeviceInfoUpdateRequest factory(NetMessage incomingMessage)
  {
    return factory(incomingMessage, MESSAGE_TYPE, TestPlanDeviceInfoUpdateRequest.class);
  }

  public TestPlanDeviceInfoUpdateRequest()
  {
    super();
  }

  public TestPlanDeviceInfoUpdateRequest(NetSession session)
  {
    super(session);
  }

  @XmlElement(name = "globalID")
  public String getglobalID()
  {
    return m_globalID;
  }

  public void setglobalID(String newValue)
  {
    m_globalID = newValue;
  }

  @XmlElement(name = "majorOSVersion")
  public int getmajorOSVersion()
  {
    return m_majorVersion;
  }

  public void setmajorOSVersion(int newValue)
  {
    m_majorVersion = newValue;
  }

  @XmlElement(name = "minorOSVersion")
  public int getminorOSVersion()
  {
    return m_minorVersion;
  }

  public void setminorOSVersion(int newValue)
  {
    m_minorVersion = newValue;
  }

  @XmlElement(name = "minorMinorOSVersion")
  public int getminorMinorOSVersion()
  {
    return m_minorMinorVersion;
  }

  public void setminorMinorOSVersion(int newValue)
  {
    m_minorMinorVersion = newValue;
  }

  @XmlElement(name = "osType")
  public String getosType()
  {
    return m_osType;
  }

  public void setosType(String newValue)
  {
    m_osType = newValue;
  }

  protected String getMessageType()
  {
    return MESSAGE_TYPE; // Return the message type constant.
  }

  public void convertFromNetMessage(NetMessage importObj)
  {
    // These keys must match the ones written in convertToNetMessage and the XmlElement names, or a
    // value is lost in a round trip.
    m_globalID = importObj.getString("globalID");
    m_majorVersion = importObj.getInt("majorOSVersion");
    m_minorVersion = importObj.getInt("minorOSVersion");
    m_minorMinorVersion = importObj.getInt("minorMinorOSVersion");
    m_osType = importObj.getString("osType");
  }

  public void convertToNetMessage(NetMessage exportObj)
  {
    exportObj.putString("globalID", m_globalID);
    exportObj.putInt("majorOSVersion", m_majorVersion);
    exportObj.putInt("minorOSVersion", m_minorVersion);
    exportObj.putInt("minorMinorOSVersion", m_minorMinorVersion);
    exportObj.putString("osType", m_osType);
  }

  public TestPlanDeviceInfoUpdateRequest clone()
  {
    // Copies field by field through the setters into an instance built with the no-argument
    // constructor, so the session-taking constructor plays no part. The String fields are shared
    // references, which cannot leak changes because Java strings are immutable.
    TestPlanDeviceInfoUpdateRequest clone = new TestPlanDeviceInfoUpdateRequest();
    clone.setglobalID(this.getglobalID());
    clone.setmajorOSVersion(this.getmajorOSVersion());
    clone.setminorOSVersion(this.getminorOSVersion());
    clone.setminorMinorOSVersion(this.getminorMinorOSVersion());
    clone.setosType(this.getosType());
    return clone;
  }

  public String toString()
  {
    // Use Apache Commons lang to build the string:
    return new ToStringBuilder(this)
        .append("MessageType", getMessageType())
        .append("globalID", m_globalID)
        .append("majorOSVersion", m_majorVersion)
        .append("minorOSVersion", m_minorVersion)
        .append("minorMinorOSVersion", m_minorMinorVersion)
        .append("osType", m_osType)
        .toString();
  }
}
