/*
 * Carries an IP address with its country and city as a message of type "IpLocationResponse". It
 * can be read from and written to a NetMessage, and the annotated getters expose it for XML
 * binding. The conversion hooks below read and write the same three keys, "ip", "country" and
 * "city", so the key names stay matched in both directions.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetSession;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

@XmlRootElement(name = "IpLocationResponse")
  public class IpLocationResponse extends NetMessageProxy<IpLocationResponse>
  {
  public static final String MESSAGE_TYPE = "IpLocationResponse";
  
  String m_ip = "";
  String m_country = "";
  String m_city = "";

  public IpLocationResponse()
    {
    super();
    }
  
  public IpLocationResponse(NetSession session)
    {
    super(session);
    }
  
  public static IpLocationResponse factory(NetMessage incomingMessage)
    {
    // Delegates to the shared proxy factory with this class's type name and class object, so the
    // result comes back typed as IpLocationResponse.
    return NetMessageProxy.factory(incomingMessage, MESSAGE_TYPE, IpLocationResponse.class);
    }

  @XmlElement(name = "ip")
  public String getip()
    {
    return m_ip;
    }

  public void setip(String newValue)
    {
    m_ip = newValue;
    }

  @XmlElement(name = "country")
  public String getcountry()
    {
    return m_country;
    }

  public void setcountry(String newValue)
    {
    m_country = newValue;
    }

  @XmlElement(name = "city")
  public String getcity()
    {
    return m_city;
    }

  public void setcity(String newValue)
    {
    m_city = newValue;
    }

  //implementations
  @Override
  protected String getMessageType()
    {
    return(MESSAGE_TYPE);
    }

  @Override
  public void convertFromNetMessage(NetMessage importObj)
    {
    // Replaces the empty-string defaults with whatever the message returns for each key, so the
    // defaults only survive on objects that were never imported.
    m_ip = importObj.getString("ip");
    m_country = importObj.getString("country");
    m_city = importObj.getString("city");
    }

  @Override
  public void convertToNetMessage(NetMessage exportObj)
    {
    exportObj.putString("ip", m_ip);
    exportObj.putString("country", m_country);
    exportObj.putString("city", m_city);
    }

  @Override
  public IpLocationResponse clone()
    {
    // Built with the no-argument constructor, so the copy has no session; only the three location
    // strings are carried over.
    IpLocationResponse clone = new IpLocationResponse();
    clone.setip(this.getip());
    clone.setcountry(this.getcountry());
    clone.setcity(this.getcity());
    return(clone);
    }

  @Override
  public String toString()
    {
    return(new ToStringBuilder(this)
           .append("MessageType", this.getMessageType())
           .append("ip",this.m_ip)
           .append("country",this.m_country)
           .append("city",this.m_city)
          .toString());
    }
  }
