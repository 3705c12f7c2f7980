package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetObject;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Catalog information for one active directory version.
 */
@XmlRootElement(name = "BootstrapVersionData")
public class BootstrapVersionData {

  /**
   * No session argument constructor for deserialization.
   */
  public BootstrapVersionData() {
  }

  /**
   * Constructor.
   *
   * @param parentMessage The parent network object.
   */
  public BootstrapVersionData(NetMessage parentMessage) {
    // A null parent leaves this object unbound, so its first export grows a new object instead.
    super();
    if(parentMessage != null) {
      // Binding here adds an entry to the parent at once, before any field is set.
      m_netObject = parentMessage.growNetObjects("BootstrapVersionData");
    }
  }

  NetObject m_netObject = null;

  /**
   * Access the NetObject that this class is attached to.
   *
   * @return The NetObject or null if newly created.
   */
  public NetObject getNetObject() {
    return m_netObject;
  }

  //
  // Named field accessors.
  //

  String m_dirName = null;

  /**
   * Get the directory name.
   *
   * @return The directory name.
   */
  @XmlElement(name = "DirName")
  public String getDirName() {
    return m_dirName;
  }

  /**
   * Set the directory name.
   *
   * @param newValue The new directory name.
   */
  public void setDirName(String newValue) {
    m_dirName = newValue;
  }

  /**
   * Carried on the wire and in XML under "DirVersion", whatever this field is called.
   */
  int m_activeVersion = 0;

  @XmlElement(name = "DirVersion")
  public int getDirVersion() {
    return m_activeVersion;
  }

  public void setDirVersion(int newValue) {
    m_activeVersion = newValue;
  }

  int m_minCompatible = 0;

  @XmlElement(name = "MinCompatible")
  public int getMinCompatible() {
    return m_minCompatible;
  }

  public void setMinCompatible(int newValue) {
    m_minCompatible = newValue;
  }

  boolean m_isActive = false;

  @XmlElement(name = "IsActive")
  public boolean getIsActive() {
    return m_isActive;
  }

  public void setIsActive(boolean newValue) {
    m_isActive = newValue;
  }

  /**
   * Copy data from another object.
   *
   * @param srcObject The source object.
   */
  public void fromBootstrapVersionData(BootstrapVersionData srcObject) {

    // Copies values only. This object's binding stays as it was.
    m_dirName = srcObject.m_dirName;
    m_activeVersion = srcObject.m_activeVersion;
    m_minCompatible = srcObject.m_minCompatible;
    m_isActive = srcObject.m_isActive;

  }

  /**
   * Parse data from external network format to members.
   *
   * @param importObj Object to import.
   */
  public void fromNetObject(NetObject importObj) {
    // Binds to the imported object so that the next export writes back into it.
    m_netObject = importObj;

    m_dirName = importObj.getString("DirName");

    m_activeVersion = importObj.getInt("DirVersion");

    m_minCompatible = importObj.getInt("MinCompatible");

    m_isActive = importObj.getBool("IsActive");

  }

  /**
   * Format data from members to external network format.
   *
   * @param parentMessage Message to export into when not already attached.
   */
  public void toNetObject(NetMessage parentMessage) {

    NetObject exportObj;
    // A binding serves one export only. Later exports grow a new object in parentMessage, which
    // must then be non-null.
    if(m_netObject != null) {
      exportObj = m_netObject;
      m_netObject = null;
    } else {
       exportObj = parentMessage.growNetObjects("BootstrapVersionData");
    }

    exportObj.putString("DirName", m_dirName);

    exportObj.putInt("DirVersion", m_activeVersion);

    exportObj.putInt("MinCompatible", m_minCompatible);

    exportObj.putBool("IsActive", m_isActive);

  }

  /**
   * Generate a clone of the object.
   *
   * @return Clone of the object.
   */
  public BootstrapVersionData clone() {

    // The copy is unbound and exports into whichever message it is later given.
    BootstrapVersionData clone = new BootstrapVersionData();

    clone.setDirName(getDirName());

    clone.setDirVersion(getDirVersion());

    clone.setMinCompatible(getMinCompatible());

    clone.setIsActive(getIsActive());

    return clone;
  }

  /**
   * String representation of an object.
   *
   * @return String representation of an object.
   */
  @Override
  public String toString() {
    return new ToStringBuilder(this).
        append("DirName", m_dirName).
        append("DirVersion", m_activeVersion).
        append("MinCompatible", m_minCompatible).
        append("IsActive", m_isActive).
        toString();
  }
}
