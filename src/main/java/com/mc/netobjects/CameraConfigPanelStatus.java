package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetMessageProxy;
import com.mc.net.NetSession;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Status of panel: which camera and device it belongs to, and the panel status flag.
 */
@XmlRootElement(name = "CameraConfigPanelStatus")
public class CameraConfigPanelStatus extends NetMessageProxy<CameraConfigPanelStatus> {

  public static final String MESSAGE_TYPE = "CameraConfigPanelStatus";

  /**
   * No session argument constructor for deserialization.
   */
  public CameraConfigPanelStatus() {
    super();
  }

  /**
   * Constructor.
   *
   * @param session The session to use for the response.
   */
  public CameraConfigPanelStatus(NetSession session) {
     super(session);
  }

  /**
   * Factory method to convert generic NetMessage to derived type proxy.
   *
   * @param incomingMessage Generic message from the queue.
   *
   * @return Converted message.
   */
  static public CameraConfigPanelStatus factory(NetMessage incomingMessage) {
    // MESSAGE_TYPE is passed here and also returned by getMessageType, so both always name the
    // same type.
    return NetMessageProxy.factory(incomingMessage,
        MESSAGE_TYPE, CameraConfigPanelStatus.class);
  }

  //
  // Named field accessors.
  //

  boolean m_panelStatus = true;

  /**
   * Defaults to true rather than false, so a status built without setPanelStatus sends true.
   */
  @XmlElement(name = "PanelStatus")
  public boolean getPanelStatus() {
    return m_panelStatus;
  }

  public void setPanelStatus(boolean newValue) {
    m_panelStatus = newValue;
  }

  /**
   * Null until set or imported.
   */
  String m_cameraID = null;

  @XmlElement(name = "CameraID")
  public String getCameraID() {
    return m_cameraID;
  }

  public void setCameraID(String newValue) {
    m_cameraID = newValue;
  }

  /**
   * 0 until set or imported.
   */
  int m_deviceID = 0;

  @XmlElement(name = "DeviceID")
  public int getDeviceID() {
    return m_deviceID;
  }

  public void setDeviceID(int newValue) {
    m_deviceID = newValue;
  }

  /**
   * Get message type.
   *
   * @return Message type.
   */
  @Override
  protected String getMessageType() {
    return MESSAGE_TYPE;
  }

  /**
   * Parse data from external network format to members.
   *
   * @param importObj Object to import.
   */
  @Override
  public void convertFromNetMessage(NetMessage importObj) {

    // All three fields are overwritten on import, so the true default does not survive it.
    m_panelStatus = importObj.getBool("PanelStatus");

    m_cameraID = importObj.getString("CameraID");

    m_deviceID = importObj.getInt("DeviceID");

  }

  /**
   * Format data from members to external network format.
   *
   * @param exportObj Object to export.
   */
  @Override
  public void convertToNetMessage(NetMessage exportObj) {

    // All three keys are always written, including a null CameraID.
    exportObj.putBool("PanelStatus", m_panelStatus);

    exportObj.putString("CameraID", m_cameraID);

    exportObj.putInt("DeviceID", m_deviceID);

  }

  /**
   * Generate a clone of the object.
   *
   * @return Clone of the object.
   */
  @Override
  public CameraConfigPanelStatus clone() {

    // The clone has no session. Copying the fields is enough, since they are primitives and an
    // immutable String.
    CameraConfigPanelStatus clone = new CameraConfigPanelStatus();

    clone.setPanelStatus(getPanelStatus());

    clone.setCameraID(getCameraID());

    clone.setDeviceID(getDeviceID());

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
        append("MessageType", getMessageType()).
        append("PanelStatus", m_panelStatus).
        append("CameraID", m_cameraID).
        append("DeviceID", m_deviceID).
        toString();
  }
}
