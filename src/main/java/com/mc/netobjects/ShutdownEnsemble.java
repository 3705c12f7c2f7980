/*
 * Represents the ShutdownEnsemble message, which has no fields: both conversion methods leave the
 * message untouched, clone returns a fresh instance and toString shows only the message type.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetSession;

import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

/**
* <p>
*   Message: ShutdownEnsemble<br>
*   Class: ShutdownEnsemble<br>
*
*   The message carries no data fields.
*/
@XmlRootElement(name="ShutdownEnsemble")
public class ShutdownEnsemble extends NetMessageProxy<ShutdownEnsemble>
{
  public static final String MESSAGE_TYPE = "ShutdownEnsemble";

  public ShutdownEnsemble()
  {
    super();
  }

  public ShutdownEnsemble(NetSession incomingSession)
  {
    super(incomingSession);
  }

  public static ShutdownEnsemble factory(NetMessage incomingMessage)
  {
    // Hands the incoming message to the shared factory along with this type's name and class.
    return NetMessageProxy.factory(incomingMessage, ShutdownEnsemble.MESSAGE_TYPE, ShutdownEnsemble.class);
  }

  @Override
  protected String getMessageType()
  {
    return ShutdownEnsemble.MESSAGE_TYPE;
  }

  /**
   * Nothing to read or write, since the message carries no data.
   */
  @Override
  public void convertFromNetMessage(NetMessage importObj)
  {
  }

  @Override
  public void convertToNetMessage(NetMessage exportObj)
  {
  }

  @Override
  public ShutdownEnsemble clone()
  {
    ShutdownEnsemble clone = new ShutdownEnsemble();

    return clone;
  }

  @Override
  public String toString()
  {
    return new ToStringBuilder(this).append("MessageType", getMessageType())
      .toString();
  }
}
