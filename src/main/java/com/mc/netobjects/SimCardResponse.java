/*
 * Represents the SimCardResponse message, which reports a SIM position, an ActionCompleted code, a
 * Reason text and an IsConnected flag. The two conversion methods map these four fields one-to-one
 * to message values of the same names, and clone and toString copy or show exactly those fields.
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
*   Message: SimCardResponse<br>
*   Class: SimCardResponse<br>
*
*   <br>m_simPosition
*   <br>Data type = int
*   <br>XML Name: SimPosition
*
*   <br>m_actionCompleted
*   <br>Data type = int
*   <br>XML Name: ActionCompleted
*
*   <br>m_reason
*   <br>Data type = String
*   <br>XML Name: Reason
*
*   <br>m_isConnected
*   <br>Data type = boolean
*   <br>XML Name: IsConnected
*/
@XmlRootElement(name="SimCardResponse")
public class SimCardResponse extends NetMessageProxy<SimCardResponse>
{
  public static final String MESSAGE_TYPE = "SimCardResponse";

  /**
   * These defaults of 0, null and false apply only until convertFromNetMessage or a setter
   * replaces them.
   */
  int m_simPosition = 0;

  int m_actionCompleted = 0;

  /**
   * Null until set or imported; no default text is supplied.
   */
  String m_reason = null;

  boolean m_isConnected = false;

  public SimCardResponse()
  {
    super();
  }

  public SimCardResponse(NetSession incomingSession)
  {
    super(incomingSession);
  }

  public static SimCardResponse factory(NetMessage incomingMessage)
  {
    // Delegates to the shared factory with this type's name and class.
    return NetMessageProxy.factory(incomingMessage, SimCardResponse.MESSAGE_TYPE, SimCardResponse.class);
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

  @XmlElement(name="ActionCompleted")
  public int getActionCompleted()
  {
    return m_actionCompleted;
  }

  public void setActionCompleted(int newValue)
  {
    m_actionCompleted = newValue;
  }

  @XmlElement(name="Reason")
  public String getReason()
  {
    return m_reason;
  }

  public void setReason(String newValue)
  {
    m_reason = newValue;
  }

  @XmlElement(name="IsConnected")
  public boolean getIsConnected()
  {
    return m_isConnected;
  }

  public void setIsConnected(boolean newValue)
  {
    m_isConnected = newValue;
  }
  @Override
  protected String getMessageType()
  {
    return SimCardResponse.MESSAGE_TYPE;
  }

  @Override
  public void convertFromNetMessage(NetMessage importObj)
  {
    // Each field is read by name with the getter that matches its type: getInt, getString or
    // getBool.
    m_simPosition = importObj.getInt("SimPosition");
    m_actionCompleted = importObj.getInt("ActionCompleted");
    m_reason = importObj.getString("Reason");
    m_isConnected = importObj.getBool("IsConnected");
  }

  @Override
  public void convertToNetMessage(NetMessage exportObj)
  {
    exportObj.putInt("SimPosition", m_simPosition);
    exportObj.putInt("ActionCompleted", m_actionCompleted);
    // The Reason value is passed as it is, and it may still be null if nothing set it.
    exportObj.putString("Reason", m_reason);
    exportObj.putBool("IsConnected", m_isConnected);
  }

  @Override
  public SimCardResponse clone()
  {
    // Copies through the getters into a fresh instance; the Reason string reference is shared, and
    // Java strings are immutable.
    SimCardResponse clone = new SimCardResponse();

    clone.setSimPosition(getSimPosition());
    clone.setActionCompleted(getActionCompleted());
    clone.setReason(getReason());
    clone.setIsConnected(getIsConnected());
    return clone;
  }

  @Override
  public String toString()
  {
    return new ToStringBuilder(this).append("MessageType", getMessageType())
      .append("SimPosition", m_simPosition)
      .append("ActionCompleted", m_actionCompleted)
      .append("Reason", m_reason)
      .append("IsConnected", m_isConnected)
      .toString();
  }
}
