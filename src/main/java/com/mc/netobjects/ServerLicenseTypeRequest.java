/*
 * Represents a ServerLicenseTypeRequest message that carries no data beyond its message type, so
 * both conversion methods do nothing and a clone is just a new empty instance. The static factory
 * hands an incoming NetMessage to the shared proxy factory with this type's name and class.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetSession;

import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

@XmlRootElement(name="ServerLicenseTypeRequest")
public class ServerLicenseTypeRequest extends NetMessageProxy<ServerLicenseTypeRequest>
{
  public static final String MESSAGE_TYPE = "ServerLicenseTypeRequest";

  public ServerLicenseTypeRequest() {}
  public ServerLicenseTypeRequest(NetSession session) { super(session); }

  // Message Factory
  public static ServerLicenseTypeRequest factory(NetMessage incomingMessage)
  {
    return NetMessageProxy.factory(incomingMessage, MESSAGE_TYPE, ServerLicenseTypeRequest.class);
  }

  // NetMessageProxy Methods
  @Override
  protected String getMessageType() { return MESSAGE_TYPE; }
  /**
   * There are no attributes, so nothing is read from the message or written to it.
   */
  @Override
  public void convertFromNetMessage(NetMessage importObj)
  {
  }

  @Override
  public void convertToNetMessage(NetMessage exportObj)
  {
  }

  // Object Methods
  @Override
  public ServerLicenseTypeRequest clone()
  {
    ServerLicenseTypeRequest clone = new ServerLicenseTypeRequest();
    return clone;
  }

  @Override
  public String toString()
  {
    return new ToStringBuilder(this)
      .append("MessageType",getMessageType())
      .toString();
  }
}
