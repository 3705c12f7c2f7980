/*
 * Holds an integer ID and a session string as a nested object named ServerToken inside a
 * NetMessage. It is bound to a NetObject either by the constructor, which grows one in a parent
 * message, or by fromNetObject. toNetObject writes both values into that bound object once and
 * then clears the binding, so later exports grow new objects. fromServerToken and clone copy the
 * values but not the binding.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetObject;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

@XmlRootElement(name="ServerToken")
public class ServerToken
{
  /**
   * The target of the next toNetObject call; null means export grows a fresh ServerToken object.
   */
  NetObject m_netObject=null;

  int m_ID=0;
  String m_session=null;

  public ServerToken() {}

  public ServerToken(NetMessage parentMessage)
  {
    if(parentMessage != null)
      m_netObject = parentMessage.growNetObjects("ServerToken");
  }

  // Object Methods
  public NetObject getNetObject() { return m_netObject; }

  // Property Methods
  @XmlElement(name="ID")
  public int getID() { return m_ID; }
  public void setID(int newValue) { m_ID = newValue; }

  @XmlElement(name="Session")
  public String getSession() { return m_session; }
  public void setSession(String newValue) { m_session = newValue; }

  // NetObject Methods
  public void fromServerToken(ServerToken srcObject)
  {
    m_ID = srcObject.m_ID;
    m_session = srcObject.m_session;
  }

  public void fromNetObject(NetObject importObj)
  {
    m_netObject = importObj;
    m_ID = importObj.getInt("ID");
    m_session = importObj.getString("Session");
  }

  public void toNetObject(NetMessage parentMessage)
  {
    NetObject exportObj;

    // When nothing is bound, parentMessage must be non-null so the object to write into can be
    // grown.
    if(m_netObject != null)
    {
      exportObj = m_netObject;
      m_netObject = null;
    }
    else
    {
      exportObj = parentMessage.growNetObjects("ServerToken");
    }

    exportObj.putInt("ID", m_ID);
    exportObj.putString("Session", m_session);
  }

  // Object Methods
  @Override
  public ServerToken clone()
  {
    ServerToken clone = new ServerToken();
    clone.setID(getID());
    clone.setSession(getSession());
    return clone;
  }

  @Override
  public String toString()
  {
    return new ToStringBuilder(this)
      .append("ID",m_ID)
      .append("Session",m_session)
      .toString();
  }
}
