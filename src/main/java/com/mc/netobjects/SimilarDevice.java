/*
 * Holds an ID, a name and a device type id as a nested object of a message, using the same binding
 * scheme as SimCardStatus: an instance can be tied to one NetObject, which toNetObject fills once
 * before unbinding.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetObject;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

/**
* <p>
*   NetObject: SimilarDevice<br>
*   Class: SimilarDevice<br>
*
*   <br>m_ID
*   <br>Data type = int
*   <br>XML Name: ID
*
*   <br>m_name
*   <br>Data type = String
*   <br>XML Name: Name
*
*   <br>m_deviceType
*   <br>Data type = int
*   <br>XML Name: DeviceTypeId
*/
@XmlRootElement(name="SimilarDevice")
public class SimilarDevice
{
  NetObject m_netObject = null;

  /**
   * The ID and the device type start at -1 and the name at null, and keep those values until set
   * or imported.
   */
  int m_ID = -1;

  String m_name = null;

  /**
   * Stored under the name DeviceTypeId in the message and in XML, matching getDeviceTypeId rather
   * than the field name.
   */
  int m_deviceType = -1;

  public SimilarDevice()
  {
  }

  public SimilarDevice(NetMessage parentMessage)
  {
    if (parentMessage != null)
      m_netObject = parentMessage.growNetObjects("SimilarDevice");
  }

  public NetObject getNetObject()
  {
    return m_netObject;
  }

  @XmlElement(name="ID")
  public int getID()
  {
    return m_ID;
  }

  public void setID(int newValue)
  {
    m_ID = newValue;
  }

  @XmlElement(name="Name")
  public String getName()
  {
    return m_name;
  }

  public void setName(String newValue)
  {
    m_name = newValue;
  }

  @XmlElement(name="DeviceTypeId")
  public int getDeviceTypeId()
  {
    return m_deviceType;
  }

  public void setDeviceTypeId(int newValue)
  {
    m_deviceType = newValue;
  }

    /**
     * Copies the three values but not the binding to a net object.
     */
    public void fromSimilarDevice(SimilarDevice srcObject)
    {
		m_ID = srcObject.m_ID;
		m_name = srcObject.m_name;
		m_deviceType = srcObject.m_deviceType;
    }

  public void fromNetObject(NetObject importObj)
  {
    m_netObject = importObj;
    m_ID = importObj.getInt("ID");
    m_name = importObj.getString("Name");
    m_deviceType = importObj.getInt("DeviceTypeId");
  }

  public void toNetObject(NetMessage parentMessage)
  {
    NetObject exportObj = null;

    // A bound instance writes into its object and unbinds; an unbound one grows a new
    // SimilarDevice object in parentMessage, which must then be non-null.
    if (m_netObject != null)
    {
      exportObj = m_netObject;
      m_netObject = null;
    }
    else
      exportObj = parentMessage.growNetObjects("SimilarDevice");
    exportObj.putInt("ID", m_ID);
    exportObj.putString("Name", m_name);
    exportObj.putInt("DeviceTypeId", m_deviceType);
  }

    @Override
    public SimilarDevice clone()
    {
		// The copy starts unbound, so its first export grows a new object.
		SimilarDevice clone = new SimilarDevice();

		clone.setID(getID());
		clone.setName(getName());
		clone.setDeviceTypeId(getDeviceTypeId());
		return clone;
    }

  @Override
  public String toString()
  {
    return new ToStringBuilder(this).append("ID", m_ID)
      .append("Name", m_name)
      .append("DeviceTypeId", m_deviceType)
      .toString();
  }


}
