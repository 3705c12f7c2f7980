/*
 * Represents the SimCardRequest message, holding a SIM position and a Connect value that
 * convertToNetMessage writes and convertFromNetMessage reads under the names SimPosition and
 * Connect.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetSession;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

/**
* <p>
*   Message: SimCardRequest<br>
*   Class: SimCardRequest<br>
*
*   <br>m_simPosition
*   <br>Data type = int
*   <br>XML Name: SimPosition
*
*   <br>m_Connect
*   <br>Data type = int
*   <br>XML Name: Connect
*/
@XmlRootElement(name="SimCardRequest")
public class SimCardRequest extends NetMessageProxy<SimCardRequest>
{
  public static final String MESSAGE_TYPE = "SimCardRequest";

  int m_simPosition = 0;

  /**
   * Starts at 1 rather than 0, so a request built locally without a call to setConnect sends 1.
   */
  int m_Connect = 1;

  public SimCardRequest()
  {
    super();
  }

  public SimCardRequest(NetSession incomingSession)
  {
    super(incomingSession);
  }

  public static SimCardRequest factory(NetMessage incomingMessage)
  {
    // Delegates to the shared factory with this type's name and class.
    return NetMessageProxy.factory(incomingMessage, SimCardRequest.MESSAGE_TYPE, SimCardRequest.class);
  }

  @XmlElement(name="SimPosition")
  public int getSimPosition()
  {
    return m_simPosition;
  }

  public void setSimPosition(int newValue)
  {
    m_simPosition = newValue;
  }

  @XmlElement(name="Connect")
  public int getConnect()
  {
    return m_Connect;
  }

  public void setConnect(int newValue)
  {
    m_Connect = newValue;
  }
  @Override
  protected String getMessageType()
  {
    return SimCardRequest.MESSAGE_TYPE;
  }

  @Override
  public void convertFromNetMessage(NetMessage importObj)
  {
    // Both fields are overwritten from the message, replacing the defaults set at construction.
    m_simPosition = importObj.getInt("SimPosition");
    m_Connect = importObj.getInt("Connect");
  }

  @Override
  public void convertToNetMessage(NetMessage exportObj)
  {
    // Written in the same order and under the same names that convertFromNetMessage reads.
    exportObj.putInt("SimPosition", m_simPosition);
    exportObj.putInt("Connect", m_Connect);
  }

  @Override
  public SimCardRequest clone()
  {
    // Built with the no-argument constructor, so the copy receives only the two field values.
    SimCardRequest clone = new SimCardRequest();

    clone.setSimPosition(getSimPosition());
    clone.setConnect(getConnect());
    return clone;
  }

  @Override
  public String toString()
  {
    return new ToStringBuilder(this).append("MessageType", getMessageType())
      .append("SimPosition", m_simPosition)
      .append("Connect", m_Connect)
      .toString();
  }
}
