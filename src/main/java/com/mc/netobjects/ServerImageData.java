/*
 * Holds one image payload, made of raw bytes, a header ID, a format and a header version, as a
 * nested object named ServerImageData inside a NetMessage. An instance is bound to a NetObject in
 * one of two ways: the constructor grows a new one in a parent message, or fromNetObject reads an
 * existing one. toNetObject writes the four values into the bound object once and then drops the
 * binding, so later exports grow fresh objects. JAXB annotations give the same values an XML form.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetObject;

import java.util.Arrays;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

@XmlRootElement(name="ServerImageData")
public class ServerImageData
{
  /**
   * The net object that the next toNetObject call writes into; null means export must grow a new
   * one from the parent message.
   */
  NetObject m_netObject=null;

  byte[] m_imageBytes=null;
  String m_imageHeaderID=null;
  String m_imageFormat=null;
  /**
   * The header version defaults to 1 for instances that are never imported or set.
   */
  int m_imageHeaderVersion=1;

  public ServerImageData() {}

  public ServerImageData(NetMessage parentMessage)
  {
    if(parentMessage != null)
      m_netObject = parentMessage.growNetObjects("ServerImageData");
  }

  // Object Methods
  public NetObject getNetObject() { return m_netObject; }

  // Property Methods
  @XmlElement(name="ImageBytes")
  public byte[] getImageBytes() { return m_imageBytes; }
  public void setImageBytes(byte[] newValue) { m_imageBytes = newValue; }

  @XmlElement(name="ImageHeaderID")
  public String getImageHeaderID() { return m_imageHeaderID; }
  public void setImageHeaderID(String newValue) { m_imageHeaderID = newValue; }

  @XmlElement(name="ImageFormat")
  public String getImageFormat() { return m_imageFormat; }
  public void setImageFormat(String newValue) { m_imageFormat = newValue; }

  @XmlElement(name="ImageHeaderVersion")
  public int getImageHeaderVersion() { return m_imageHeaderVersion; }
  public void setImageHeaderVersion(int newValue) { m_imageHeaderVersion = newValue; }

  // NetObject Methods
  public void fromServerImageData(ServerImageData srcObject)
  {
    // Copies the four values but not the binding; the byte array is shared with the source,
    // whereas clone gives the copy its own array.
    m_imageBytes = srcObject.m_imageBytes;
    m_imageHeaderID = srcObject.m_imageHeaderID;
    m_imageFormat = srcObject.m_imageFormat;
    m_imageHeaderVersion = srcObject.m_imageHeaderVersion;
  }

  public void fromNetObject(NetObject importObj)
  {
    // Keeping the source object bound means a later toNetObject writes back into this same object.
    m_netObject = importObj;
    m_imageBytes = importObj.getBytes("ImageBytes");
    m_imageHeaderID = importObj.getString("ImageHeaderID");
    m_imageFormat = importObj.getString("ImageFormat");
    m_imageHeaderVersion = importObj.getInt("ImageHeaderVersion");
  }

  public void toNetObject(NetMessage parentMessage)
  {
    NetObject exportObj;

    // The bound object is used once and then cleared; when nothing is bound, parentMessage must be
    // non-null so a new object can be grown.
    if(m_netObject != null)
    {
      exportObj = m_netObject;
      m_netObject = null;
    }
    else
    {
      exportObj = parentMessage.growNetObjects("ServerImageData");
    }

    exportObj.putBytes("ImageBytes", m_imageBytes);
    exportObj.putString("ImageHeaderID", m_imageHeaderID);
    exportObj.putString("ImageFormat", m_imageFormat);
    exportObj.putInt("ImageHeaderVersion", m_imageHeaderVersion);
  }

  // Object Methods
  @Override
  public ServerImageData clone()
  {
    ServerImageData clone = new ServerImageData();
    // A null byte array stays null in the clone, and any other array is copied at its full length;
    // the binding is not carried over.
    if(m_imageBytes != null)
      clone.setImageBytes(Arrays.copyOf(m_imageBytes, m_imageBytes.length));
    clone.setImageHeaderID(getImageHeaderID());
    clone.setImageFormat(getImageFormat());
    clone.setImageHeaderVersion(getImageHeaderVersion());
    return clone;
  }

  @Override
  public String toString()
  {
    return new ToStringBuilder(this)
      .append("ImageBytes",m_imageBytes == null ? "null" : "byte[" + m_imageBytes.length + "]")
      .append("ImageHeaderID",m_imageHeaderID)
      .append("ImageFormat",m_imageFormat)
      .append("ImageHeaderVersion",m_imageHeaderVersion)
      .toString();
  }
}
