/*
 * Holds the status of one SIM slot as a nested object inside a message, not as a message itself.
 * An instance may be bound to one NetObject: the constructor binds it to a fresh object grown in a
 * parent message, and fromNetObject binds it to the object it reads. toNetObject writes into that
 * bound object once and then unbinds, so a later export grows a new object in the parent message.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetObject;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

/**
* <p>
*   NetObject: SimCardStatus<br>
*   Used in the SimStatus message<br>
*   Class: SimCardStatus<br>
*
*   <br>m_simPosition
*   <br>Data type = int
*   <br>XML Name: SimPosition
*
*   <br>m_simPresent
*   <br>Data type = boolean
*   <br>XML Name: SimPresent
*
*   <br>m_simAvailable
*   <br>Data type = boolean
*   <br>XML Name: SimAvailable
*
*   <br>m_lockedByDevice
*   <br>Data type = int
*   <br>XML Name: LockedByDevice
*/
@XmlRootElement(name="SimCardStatus")
public class SimCardStatus
{
  /**
   * Object that the next toNetObject call writes into; null means that call grows a new one.
   */
  NetObject m_netObject = null;

  int m_simPosition = 0;

  boolean m_simPresent = false;

  boolean m_simAvailable = false;

  int m_lockedByDevice = 0;

  public SimCardStatus()
  {
  }

  public SimCardStatus(NetMessage parentMessage)
  {
    // With a null parent the instance stays unbound, like one made by the no-argument constructor.
    if (parentMessage != null)
      m_netObject = parentMessage.growNetObjects("SimCardStatus");
  }

  public NetObject getNetObject()
  {
    return m_netObject;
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

  @XmlElement(name="SimPresent")
  public boolean getSimPresent()
  {
    return m_simPresent;
  }

  public void setSimPresent(boolean newValue)
  {
    m_simPresent = newValue;
  }

  @XmlElement(name="SimAvailable")
  public boolean getSimAvailable()
  {
    return m_simAvailable;
  }

  public void setSimAvailable(boolean newValue)
  {
    m_simAvailable = newValue;
  }

  @XmlElement(name="LockedByDevice")
  public int getLockedByDevice()
  {
    return m_lockedByDevice;
  }

  public void setLockedByDevice(int newValue)
  {
    m_lockedByDevice = newValue;
  }

    /**
     * Copies the four values but not the binding, so this instance keeps exporting to its own
     * object.
     */
    public void fromSimCardStatus(SimCardStatus srcObject)
    {
		m_simPosition = srcObject.m_simPosition;
		m_simPresent = srcObject.m_simPresent;
		m_simAvailable = srcObject.m_simAvailable;
		m_lockedByDevice = srcObject.m_lockedByDevice;
    }

  public void fromNetObject(NetObject importObj)
  {
    m_netObject = importObj;
    m_simPosition = importObj.getInt("SimPosition");
    m_simPresent = importObj.getBool("SimPresent");
    m_simAvailable = importObj.getBool("SimAvailable");
    m_lockedByDevice = importObj.getInt("LockedByDevice");
  }

  public void toNetObject(NetMessage parentMessage)
  {
    NetObject exportObj = null;

    // Example: an entry made by SimStatus.growSimCardStatus is bound, so its first export fills
    // that object and clears the binding; a second export then grows another SimCardStatus object,
    // and in that case parentMessage must be non-null.
    if (m_netObject != null)
    {
      exportObj = m_netObject;
      m_netObject = null;
    }
    else
      exportObj = parentMessage.growNetObjects("SimCardStatus");
    exportObj.putInt("SimPosition", m_simPosition);
    exportObj.putBool("SimPresent", m_simPresent);
    exportObj.putBool("SimAvailable", m_simAvailable);
    exportObj.putInt("LockedByDevice", m_lockedByDevice);
  }

    @Override
    public SimCardStatus clone()
    {
		// The copy starts unbound, so its first export grows a new object.
		SimCardStatus clone = new SimCardStatus();

		clone.setSimPosition(getSimPosition());
		clone.setSimPresent(getSimPresent());
		clone.setSimAvailable(getSimAvailable());
		clone.setLockedByDevice(getLockedByDevice());
		return clone;
    }

  @Override
  public String toString()
  {
    return new ToStringBuilder(this).append("SimPosition", m_simPosition)
      .append("SimPresent", m_simPresent)
      .append("SimAvailable", m_simAvailable)
      .append("LockedByDevice", m_lockedByDevice)
      .toString();
  }


}
