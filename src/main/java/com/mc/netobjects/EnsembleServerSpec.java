package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetObject;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * A child object, not a message. It wraps one NetObject grown under the name EnsembleServerSpec
 * inside a parent NetMessage.
 */
@XmlRootElement(name="EnsembleServerSpec")
public class EnsembleServerSpec {
  

  /**
   * Default NetObject constructor. Do not use directly.
   * 
   * Use the growXxxxx() methods from the main message.
   * 
   */
  public EnsembleServerSpec() {
    super();
    // No NetObject is bound, so toNetObject will grow a new one from the message it is given.
    m_netObject = null;
  }

  // The netMessage provides a handle to "grow" another NetObject
  // of the same object type.
  NetObject m_netObject = null;

  public EnsembleServerSpec(NetMessage parentMessage) {
    super();
    // With a null parent nothing is grown here, and a NetObject is grown at export instead.
    if (parentMessage != null) {
      m_netObject = parentMessage.growNetObjects("EnsembleServerSpec");
    }
  }
  
  public NetObject getNetObject () {
    return m_netObject;
  }
  

  // EnsembleServerSpec NetObject attributes
  int         m_ensembleID                = 0;
  String      m_hostname                  = null;
  int         m_port                      = 0;
  boolean     m_isSecure                  = false;
  int         m_deviceCount               = 0;
  boolean     m_canOnboardSoftwareDevices = false;
  
  @XmlElement(name="EnsembleID")
  public int getEnsembleID() {
    return m_ensembleID;
  }
  
  public void setEnsembleID(int newValue) {
    m_ensembleID = newValue;
  }
  
  @XmlElement(name="Hostname")
  public String getHostname() {
    return m_hostname;
  }
  
  public void setHostname(String newValue) {
    m_hostname = newValue;
  }
  
  @XmlElement(name="Port")
  public int getPort() {
    return m_port;
  }
  
  public void setPort(int newValue) {
    m_port = newValue;
  }
  
  @XmlElement(name="IsSecure")
  public boolean getIsSecure() {
    return m_isSecure;
  }
  
  public void setIsSecure(boolean newValue) {
    m_isSecure = newValue;
  }
  
  @XmlElement(name="DeviceCount")
  public int getDeviceCount() {
    return m_deviceCount;
  }
  
  public void setDeviceCount(int newValue) {
    m_deviceCount = newValue;
  }
  
  @XmlElement(name="CanOnboardSoftwareDevices")
  public boolean getCanOnboardSoftwareDevices() {
    return m_canOnboardSoftwareDevices;
  }
  
  public void setCanOnboardSoftwareDevices(boolean newValue) {
    m_canOnboardSoftwareDevices = newValue;
  }
  

  
  /** 
   * Copy the attribute values of another EnsembleServerSpec into this object
   *
   * @param srcObject   source object (retrieve values from this object)
   */
  public void fromEnsembleServerSpec(EnsembleServerSpec srcObject) { 
    
    // Copies attribute values only; m_netObject is left as it was.
    m_ensembleID = srcObject.m_ensembleID;
    m_hostname = srcObject.m_hostname;
    m_port = srcObject.m_port;
    m_isSecure = srcObject.m_isSecure;
    m_deviceCount = srcObject.m_deviceCount;
    m_canOnboardSoftwareDevices = srcObject.m_canOnboardSoftwareDevices;
  }
  
  
  /**
   * Import Constructor:
   * 
   * Generate a EnsembleServerSpec from a incoming NetObject.
   *
   * @params importObj   The NetObject that is to be imported.
   */
  public void fromNetObject(NetObject importObj) { 

    // Keeps the imported NetObject so that a later toNetObject writes back into it instead of
    // growing another.
    m_netObject = importObj;
    
    m_ensembleID = importObj.getInt("EnsembleID");
    m_hostname = importObj.getString("Hostname");
    m_port = importObj.getInt("Port");
    m_isSecure = importObj.getBool("IsSecure");
    m_deviceCount = importObj.getInt("DeviceCount");
    m_canOnboardSoftwareDevices = importObj.getBool("CanOnboardSoftwareDevices");
  }


  /**
   * Export Constructor:
   * 
   * Generate a NetObject from a EnsembleServerSpec object for export
   *
   * @params parentMessage   The NetMessage that this object wil be a part of.
   */
  public void toNetObject(NetMessage parentMessage) { 
    
    NetObject exportObj;
    // A bound NetObject is used once and then released, so a second export grows a new object in
    // parentMessage. parentMessage may be null only while an object is bound.
    if (m_netObject != null) {
      exportObj = m_netObject;
      m_netObject = null;
    } else {
      exportObj = parentMessage.growNetObjects("EnsembleServerSpec");
    }
    
    exportObj.putInt("EnsembleID", m_ensembleID);
    exportObj.putString("Hostname", m_hostname);
    exportObj.putInt("Port", m_port);
    exportObj.putBool("IsSecure", m_isSecure);
    exportObj.putInt("DeviceCount", m_deviceCount);
    exportObj.putBool("CanOnboardSoftwareDevices", m_canOnboardSoftwareDevices);

  }
  
  @Override 
  public EnsembleServerSpec clone() {
    
    // The copy has no NetObject bound, so exporting it always grows a new one.
    EnsembleServerSpec clone = new EnsembleServerSpec();
    
    clone.setEnsembleID(getEnsembleID()); 
    clone.setHostname(getHostname()); 
    clone.setPort(getPort()); 
    clone.setIsSecure(getIsSecure()); 
    clone.setDeviceCount(getDeviceCount()); 
    clone.setCanOnboardSoftwareDevices(getCanOnboardSoftwareDevices()); 
    
    return clone;
  }
  
  @Override
  public String toString() {
    return new ToStringBuilder(this).
      append("EnsembleID", m_ensembleID).
      append("Hostname", m_hostname).
      append("Port", m_port).
      append("IsSecure", m_isSecure).
      append("DeviceCount", m_deviceCount).
      append("CanOnboardSoftwareDevices", m_canOnboardSoftwareDevices).
      toString();
  }
}
