/*
 * Represents a ServerLicenseTypeResponse message whose only content is an integer license type,
 * carried as the LicenseType attribute. convertFromNetMessage reads it and convertToNetMessage
 * writes it, and the getter's JAXB annotation gives it an XML element of the same name. The static
 * factory passes incoming messages to the shared proxy factory with this type's name and class.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetSession;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

@XmlRootElement(name="ServerLicenseTypeResponse")
public class ServerLicenseTypeResponse extends NetMessageProxy<ServerLicenseTypeResponse>
{
  public static final String MESSAGE_TYPE = "ServerLicenseTypeResponse";

  /**
   * Starts at 0 until it is set or imported; an import always overwrites it with whatever getInt
   * returns for LicenseType.
   */
  int m_licenseType=0;

  public ServerLicenseTypeResponse() {}
  public ServerLicenseTypeResponse(NetSession session) { super(session); }

  // Message Factory
  public static ServerLicenseTypeResponse factory(NetMessage incomingMessage)
  {
    return NetMessageProxy.factory(incomingMessage, MESSAGE_TYPE, ServerLicenseTypeResponse.class);
  }

  // Property Methods
  @XmlElement(name="LicenseType")
  public int getLicenseType() { return m_licenseType; }
  public void setLicenseType(int newValue) { m_licenseType = newValue; }

  // NetMessageProxy Methods
  @Override
  protected String getMessageType() { return MESSAGE_TYPE; }
  @Override
  public void convertFromNetMessage(NetMessage importObj)
  {
    // Extract Attributes
    m_licenseType = importObj.getInt("LicenseType");
  }

  @Override
  public void convertToNetMessage(NetMessage exportObj)
  {
    // Export Attributes
    exportObj.putInt("LicenseType", m_licenseType);
  }

  // Object Methods
  @Override
  public ServerLicenseTypeResponse clone()
  {
    // The copy is built with the no-argument constructor, so only the license type is carried
    // over.
    ServerLicenseTypeResponse clone = new ServerLicenseTypeResponse();
    clone.setLicenseType(getLicenseType());
    return clone;
  }

  @Override
  public String toString()
  {
    return new ToStringBuilder(this)
      .append("MessageType",getMessageType())
      .append("LicenseType",m_licenseType)
      .toString();
  }
}
