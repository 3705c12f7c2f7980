/*
 * DevicePlatform is a data object that holds integer platform WIDs and a link to a Device. Each
 * field has a modified flag, and toNetObject exports only the fields whose flag is set. The device
 * link is resolved through m_dataAccess.findObject. When that device is not loaded yet, the
 * primary object is parked in a map on the DataAccess, keyed by device ID.
 * getAndClearUnloadedDeviceRefs empties that map entry once the Device loads. Clones are built
 * against the primary object, and fromNetObject applies received fields before calling
 * trackReferences.
 */
package com.mc.obmodel;

import com.mc.common.model.AbstractDataObjectKey;
import com.mc.net.NetObject;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Keys are of type INT, so the string form of the ID is just the decimal form of getID().
 */
public class DevicePlatform extends DataObject {
  public DevicePlatform(DataAccess dataAccess, boolean newClientObject) {
    super(dataAccess, newClientObject, AbstractDataObjectKey.Type.INT);
  }

  public DevicePlatform(
      DataAccess dataAccess,
      DataCollection parentCollection,
      boolean newClientObject) {
    super(dataAccess, parentCollection, newClientObject, AbstractDataObjectKey.Type.INT);
  }

  /**
   * Builds a secondary copy tied to primaryObject; cloneDataObject fills its fields afterwards.
   */
  public DevicePlatform(DevicePlatform primaryObject) {
    super(primaryObject);
  }

  @Override
  protected void markModified(DataTransaction joinTransaction) {
    // The superclass is told only once per change cycle, and only for a primary object that
    // already exists; new objects and clones do not forward the call.
    if (!isModifiedObject()
        && !isNewObject()
        && isPrimaryObject()) {
      super.markModified(joinTransaction);
      if (!isReceivedObject()) {
      }
    }
  }

  /**
   * Text returned by toString; when it is null, toString returns a fixed placeholder.
   */
  protected String m_uiDisplay = null;

  /**
   * Each WID field is paired with a Modified flag, and only fields whose flag is set are written
   * by toNetObject.
   */
  private int m_accelerometerPlatformWid = 0;
  private boolean m_accelerometerPlatformWidModified;
  private int m_applicationPlatformWid = 0;
  private boolean m_applicationPlatformWidModified;
  private int m_audioPlatformWid = 0;
  private boolean m_audioPlatformWidModified;
  private int m_deviceId = 0;
  private boolean m_deviceIdModified;
  /**
   * Cached Device for m_deviceId; it stays null while that device is not loaded, so m_deviceId
   * alone carries the link.
   */
  private Device m_device = null;
  private int m_filesystemPlatformWid = 0;
  private boolean m_filesystemPlatformWidModified;
  private int m_flipPlatformWid = 0;
  private boolean m_flipPlatformWidModified;
  /**
   * Zero means no permanent ID has been assigned yet; getID then falls back to the temp ID.
   */
  private int m_id = 0;
  private boolean m_idModified;
  private int m_keyPlatformWid = 0;
  private boolean m_keyPlatformWidModified;
  private int m_logPlatformWid = 0;
  private boolean m_logPlatformWidModified;
  private int m_touchPlatformWid = 0;
  private boolean m_touchPlatformWidModified;
  private int m_videoPlatformWid = 0;
  private boolean m_videoPlatformWidModified;

  /**
   * Forces every field into the next export; fromDevicePlatform calls this when copying from
   * anything other than the primary object.
   */
  @Override
  protected void markAllModifiedFlags() {
    m_accelerometerPlatformWidModified = true;
    m_applicationPlatformWidModified = true;
    m_audioPlatformWidModified = true;
    m_deviceIdModified = true;
    m_filesystemPlatformWidModified = true;
    m_flipPlatformWidModified = true;
    m_idModified = true;
    m_keyPlatformWidModified = true;
    m_logPlatformWidModified = true;
    m_touchPlatformWidModified = true;
    m_videoPlatformWidModified = true;
  }

  @Override
  protected void clearModifiedFlags() {
    m_accelerometerPlatformWidModified = false;
    m_applicationPlatformWidModified = false;
    m_audioPlatformWidModified = false;
    m_deviceIdModified = false;
    m_filesystemPlatformWidModified = false;
    m_flipPlatformWidModified = false;
    m_idModified = false;
    m_keyPlatformWidModified = false;
    m_logPlatformWidModified = false;
    m_touchPlatformWidModified = false;
    m_videoPlatformWidModified = false;
  }

  @Override
  public String getIDString() {
    return String.valueOf(getID());
  }

  @Override
  public void setIDString(String newID) {
    // Integer.valueOf throws NumberFormatException for non-numeric text, and the result is unboxed
    // into setID.
    setID(Integer.valueOf(newID));
  }

  public int getAccelerometerPlatformWID() {
    return m_accelerometerPlatformWid;
  }

  public void setAccelerometerPlatformWID(int newValue) {
    // The flag is computed from the old value before assignment, so the assignment must stay after
    // it.
    m_accelerometerPlatformWidModified =
        checkModified(m_accelerometerPlatformWid, newValue, m_accelerometerPlatformWidModified);
    m_accelerometerPlatformWid = newValue;
  }

  public int getApplicationPlatformWID() {
    return m_applicationPlatformWid;
  }

  public void setApplicationPlatformWID(int newValue) {
    m_applicationPlatformWidModified =
        checkModified(m_applicationPlatformWid, newValue, m_applicationPlatformWidModified);
    m_applicationPlatformWid = newValue;
  }

  public int getAudioPlatformWID() {
    return m_audioPlatformWid;
  }

  public void setAudioPlatformWID(int newValue) {
    m_audioPlatformWidModified =
        checkModified(m_audioPlatformWid, newValue, m_audioPlatformWidModified);
    m_audioPlatformWid = newValue;
  }

  public int getDeviceID() {
    // Prefers the loaded Device's current ID, so the result follows that device even if its ID
    // changed after this link was set.
    if (m_device != null) {
      return m_device.getID();
    }
    return m_deviceId;
  }

  public void setDeviceID(int newValue) {
    Device newObj = m_dataAccess.findObject(Device.class, newValue);
    // The flag is left alone only when the new ID is positive, the old ID is negative and the same
    // Device is found. For example, m_deviceId -3 replaced by 17 for the same loaded device does
    // not mark DeviceID as modified.
    if (newValue <= 0 || m_deviceId >= 0 || newObj != m_device) {
      m_deviceIdModified = checkModified(m_deviceId, newValue, m_deviceIdModified);
    }
    // Unlinks from the old device before linking the new one, so the old Device no longer lists
    // this platform.
    if (m_device != null && m_device != newObj) {
      m_device.removeRefDevicePlatform(this);
    }
    // A pending entry under the old ID is dropped only when the ID actually changes.
    if (newValue != m_deviceId) {
      removeUnloadedDeviceRef(m_deviceId);
    }
    if (newObj != null) {
      newObj.addRefDevicePlatform(this);
      removeUnloadedDeviceRef(newValue);
    } else {
      // The device is not loaded, so this object waits in the unloaded-ref map until that device
      // appears.
      addUnloadedDeviceRef(newValue);
    }
    m_device = newObj;
    m_deviceId = newValue;
  }

  /**
   * Returns only the cached Device and never looks it up by m_deviceId; null means unresolved or
   * unset.
   */
  public Device getDevice() {
    if (m_device != null) {
      return m_device;
    }
    return null;
  }

  /**
   * Same sequence as setDeviceID, but driven by an object. Passing null gives ID 0, which
   * addUnloadedDeviceRef ignores, so nothing is parked.
   */
  public void setDevice(Device newValue) {
    int newID = 0;
    if (newValue != null) {
      newID = newValue.getID();
    }
    if (newID <= 0 || m_deviceId >= 0 || newValue != m_device) {
      m_deviceIdModified = checkModified(m_deviceId, newID, m_deviceIdModified);
    }
    if (m_device != null && m_device != newValue) {
      m_device.removeRefDevicePlatform(this);
    }
    if (m_deviceId != newID) {
      removeUnloadedDeviceRef(m_deviceId);
    }
    m_deviceId = newID;
    if (newValue != null) {
      newValue.addRefDevicePlatform(this);
      removeUnloadedDeviceRef(newID);
    } else {
      addUnloadedDeviceRef(newID);
    }
    m_device = newValue;
  }

  void addUnloadedDeviceRef(int refDeviceID) {
    // Clears the cached device first, so the object reads as unresolved even when nothing is
    // registered.
    m_device = null;
    if (refDeviceID == 0) {
      return;
    }
    // Only primary objects are registered, so clones are never attached when the device loads.
    if (!isPrimaryObject()) {
      return;
    }
    // The lock is on the class, so every DataAccess shares this one lock for its map.
    synchronized (DevicePlatform.class) {
      if (m_dataAccess.s_DevicePlatformUnloadedDeviceRefs == null) {
        m_dataAccess.s_DevicePlatformUnloadedDeviceRefs = new HashMap<Integer, Set<DevicePlatform>>();
      }
      if (!m_dataAccess.s_DevicePlatformUnloadedDeviceRefs.containsKey(refDeviceID)) {
        m_dataAccess.s_DevicePlatformUnloadedDeviceRefs.put(
            refDeviceID,
            new LinkedHashSet<DevicePlatform>());
      }
      // LinkedHashSet keeps registration order, and adding the same object twice has no effect.
      m_dataAccess.s_DevicePlatformUnloadedDeviceRefs.get(refDeviceID).add(this);
    }
  }

  private void removeUnloadedDeviceRef(int refDeviceID) {
    if (refDeviceID == 0) {
      return;
    }
    // Unlocked fast path for when nothing is pending; the check is repeated under the lock because
    // the map may be cleared between the two checks.
    if (m_dataAccess.s_DevicePlatformUnloadedDeviceRefs == null) {
      return;
    }
    synchronized (DevicePlatform.class) {
      if (m_dataAccess.s_DevicePlatformUnloadedDeviceRefs == null) {
        return;
      }
      if (m_dataAccess.s_DevicePlatformUnloadedDeviceRefs.containsKey(refDeviceID)) {
        m_dataAccess.s_DevicePlatformUnloadedDeviceRefs.get(refDeviceID).remove(this);
        // Empty sets are removed, and the whole map is reset to null once it has no keys, so null
        // means no pending refs anywhere.
        if (m_dataAccess.s_DevicePlatformUnloadedDeviceRefs.get(refDeviceID).isEmpty()) {
          m_dataAccess.s_DevicePlatformUnloadedDeviceRefs.remove(refDeviceID);
        }
        if (m_dataAccess.s_DevicePlatformUnloadedDeviceRefs.isEmpty()) {
          m_dataAccess.s_DevicePlatformUnloadedDeviceRefs = null;
        }
      }
    }
  }

  /**
   * Called with a Device that has just loaded. It returns every platform parked under that
   * device's ID, or an empty new set if none is parked.
   */
  static Collection<DevicePlatform> getAndClearUnloadedDeviceRefs(Device loadedDevice) {
    int loadedDeviceID = loadedDevice.getID();
    DataAccess dataAccess = loadedDevice.getDataAccess();
    synchronized (DevicePlatform.class) {
      if (dataAccess.s_DevicePlatformUnloadedDeviceRefs == null
          || !dataAccess.s_DevicePlatformUnloadedDeviceRefs.containsKey(loadedDeviceID)) {
        return new LinkedHashSet<DevicePlatform>();
      }
      Set<DevicePlatform> refDevicePlatforms =
          dataAccess.s_DevicePlatformUnloadedDeviceRefs.remove(loadedDeviceID);
      if (dataAccess.s_DevicePlatformUnloadedDeviceRefs.isEmpty()) {
        dataAccess.s_DevicePlatformUnloadedDeviceRefs = null;
      }
      for (DevicePlatform currDevicePlatform : refDevicePlatforms) {
        // The field is assigned directly instead of through setDevice, so no modified flag changes
        // and no addRef call is made here.
        currDevicePlatform.m_device = loadedDevice;
      }
      return refDevicePlatforms;
    }
  }

  public int getFilesystemPlatformWID() {
    return m_filesystemPlatformWid;
  }

  public void setFilesystemPlatformWID(int newValue) {
    m_filesystemPlatformWidModified =
        checkModified(m_filesystemPlatformWid, newValue, m_filesystemPlatformWidModified);
    m_filesystemPlatformWid = newValue;
  }

  public int getFlipPlatformWID() {
    return m_flipPlatformWid;
  }

  public void setFlipPlatformWID(int newValue) {
    m_flipPlatformWidModified =
        checkModified(m_flipPlatformWid, newValue, m_flipPlatformWidModified);
    m_flipPlatformWid = newValue;
  }

  @Override
  public int getObjectID() {
    return getID();
  }

  @Override
  public void setObjectID(int id) {
    setID(id);
  }

  /**
   * For example, with m_id 0 and a temp ID of -5, this returns -5.
   */
  public int getID() {
    if (m_id == 0) {
      return getObjectTempID();
    }
    return m_id;
  }

  public void setID(int newValue) {
    // The object is untracked under its old ID before the change and re-tracked under the new one
    // at the end.
    if (m_id <= 0 || m_id != newValue) {
      unTrackObject();
    }
    // The flag is skipped only for a first positive ID given to an object holding a negative temp
    // ID. For example, temp -5, m_id 0, setID(42) leaves m_idModified as it was.
    if (newValue <= 0 || m_objectTempID >= 0 || m_id > 0) {
      m_idModified = checkModified(m_id, newValue, m_idModified);
    }
    m_id = newValue;
    if (m_id > 0) {
      // Counts down the latch once a permanent ID exists, releasing anything waiting on
      // m_objectIDLatch.
      m_objectIDLatch.countDown();
    }
    trackObject();
  }

  public int getKeyPlatformWID() {
    return m_keyPlatformWid;
  }

  public void setKeyPlatformWID(int newValue) {
    m_keyPlatformWidModified =
        checkModified(m_keyPlatformWid, newValue, m_keyPlatformWidModified);
    m_keyPlatformWid = newValue;
  }

  public int getLogPlatformWID() {
    return m_logPlatformWid;
  }

  public void setLogPlatformWID(int newValue) {
    m_logPlatformWidModified =
        checkModified(m_logPlatformWid, newValue, m_logPlatformWidModified);
    m_logPlatformWid = newValue;
  }

  public int getTouchPlatformWID() {
    return m_touchPlatformWid;
  }

  public void setTouchPlatformWID(int newValue) {
    m_touchPlatformWidModified =
        checkModified(m_touchPlatformWid, newValue, m_touchPlatformWidModified);
    m_touchPlatformWid = newValue;
  }

  public int getVideoPlatformWID() {
    return m_videoPlatformWid;
  }

  public void setVideoPlatformWID(int newValue) {
    m_videoPlatformWidModified =
        checkModified(m_videoPlatformWid, newValue, m_videoPlatformWidModified);
    m_videoPlatformWid = newValue;
  }

  @Override
  public void setUIDisplay(String uiDisplay) {
    m_uiDisplay = uiDisplay;
  }

  @Override
  public String toString() {
    if (m_uiDisplay != null) {
      return m_uiDisplay;
    }
    return "<unnamed>";
  }

  /**
   * Resolves the device lazily by ID; when it cannot be found, the object is parked until that
   * Device loads.
   */
  @Override
  public void trackReferences() {
    if (!isPrimaryObject()) {
      return;
    }
    if (m_device == null) {
      m_device = m_dataAccess.findObject(Device.class, m_deviceId);
    }
    if (m_device != null) {
      m_device.addRefDevicePlatform(this);
    } else {
      addUnloadedDeviceRef(m_deviceId);
    }
  }

  @Override
  public void untrackReferences(boolean unloadingObject) {
    if (!isPrimaryObject()) {
      return;
    }
    // Unlinks from the loaded device and also clears any pending entry, so neither the Device nor
    // the map still points here.
    if (m_device != null) {
      m_device.removeRefDevicePlatform(this);
      m_device = null;
    }
    removeUnloadedDeviceRef(m_deviceId);
  }

  @Override
  protected void deleteCascade() {
  }

  @Override
  public boolean equals(int uniqueID) {
      if (matchObjectID(uniqueID)) { return true; }
    return false;
  }

  @Override
  @SuppressWarnings("boxing")
  public boolean equals(Object thatObject) {
    if (this == thatObject) {
      return true;
    }
    // Two platforms are equal when the other's permanent ID or its temp ID matches this object.
    if (!(thatObject instanceof DevicePlatform)) {
      return false;
    }
    DevicePlatform aObject = (DevicePlatform)thatObject;
    if (!matchObjectID(aObject.getID()) && !matchObjectID(aObject.getObjectTempID())) { return false; }
    return true;
  }

  /**
   * A constant hash stays consistent with equals, whose result depends on IDs that change when a
   * temp ID is replaced; all instances share one hash bucket.
   */
  @Override
  public int hashCode() {

      return 0;
  }

  @Override
  public boolean updateObjectID(
      Class<? extends DataObject> objectType,
      int objectTempID,
      String objectNewID) {
    boolean updatedObjectID = false;
    // A Device's temp ID replaced by a permanent one is carried into this link as well as into
    // this object's own ID.
    if (objectType.equals(Device.class) && m_deviceId == objectTempID) {
      setDeviceID(Integer.valueOf(objectNewID));
      updatedObjectID = true;
    }
    if (m_objectTempID == objectTempID && objectType.equals(getClass())) {
      setID(Integer.valueOf(objectNewID));
      updatedObjectID = true;
    }
    DataObject beforeChangedClone = m_beforeChangedClone;
    // The before-change snapshot gets the same remap, then drops its references so it does not
    // stay registered with the Device.
    if (beforeChangedClone != null) {
      beforeChangedClone.updateObjectID(objectType, objectTempID, objectNewID);
      beforeChangedClone.untrackReferences(false);
    }
    return updatedObjectID;
  }

  @Override
  public DataObject cloneDataObject() {
    // The clone is bound to the primary object and copies IDs, so it compares equal to this one.
    DevicePlatform cloneObj =
        new DevicePlatform((DevicePlatform)m_primaryObject);
    cloneObj.fromDevicePlatform(this, true);
    return cloneObj;
  }

  @Override
  public void fromDataObject(DataObject importObj) {
    fromDevicePlatform((DevicePlatform)importObj, true);
  }

  public void fromDevicePlatform(DevicePlatform importObj, boolean copyIDs) {
    setAccelerometerPlatformWID(importObj.getAccelerometerPlatformWID());
    // Each setter runs first, then the source's flag overwrites the flag the setter computed.
    m_accelerometerPlatformWidModified = importObj.m_accelerometerPlatformWidModified;
    setApplicationPlatformWID(importObj.getApplicationPlatformWID());
    m_applicationPlatformWidModified = importObj.m_applicationPlatformWidModified;
    setAudioPlatformWID(importObj.getAudioPlatformWID());
    m_audioPlatformWidModified = importObj.m_audioPlatformWidModified;
    setDeviceID(importObj.getDeviceID());
    m_deviceIdModified = importObj.m_deviceIdModified;
    setFilesystemPlatformWID(importObj.getFilesystemPlatformWID());
    m_filesystemPlatformWidModified = importObj.m_filesystemPlatformWidModified;
    setFlipPlatformWID(importObj.getFlipPlatformWID());
    m_flipPlatformWidModified = importObj.m_flipPlatformWidModified;
    if (copyIDs) {
      // The temp ID is copied before setID, because setID's flag condition reads m_objectTempID.
      // An ID is set only if it is positive.
      m_objectTempID = importObj.m_objectTempID;
      if (importObj.getID() > 0) {
        setID(importObj.getID());
      }
      m_idModified = importObj.m_idModified;
    }
    setKeyPlatformWID(importObj.getKeyPlatformWID());
    m_keyPlatformWidModified = importObj.m_keyPlatformWidModified;
    setLogPlatformWID(importObj.getLogPlatformWID());
    m_logPlatformWidModified = importObj.m_logPlatformWidModified;
    setTouchPlatformWID(importObj.getTouchPlatformWID());
    m_touchPlatformWidModified = importObj.m_touchPlatformWidModified;
    setVideoPlatformWID(importObj.getVideoPlatformWID());
    m_videoPlatformWidModified = importObj.m_videoPlatformWidModified;

    if (importObj != m_primaryObject) {
      markAllModifiedFlags();
    }
  }

  @Override
  public void fromNetObject(NetObject importObj) {
    // The object counts as new only during its first receipt; m_newObject is reset to false at the
    // end.
    if (!m_hasBeenReceived) {
      m_newObject = true;
    }
    // An ID of zero or below is ignored, so an object keeps its temp ID until the server sends a
    // real one.
    if (importObj.getInt("ID") > 0) {
      setID(importObj.getInt("ID"));
    }
    if (importObj.contains("AccelerometerPlatformWID")) {
      setAccelerometerPlatformWID(importObj.getInt("AccelerometerPlatformWID"));
    }
    if (importObj.contains("ApplicationPlatformWID")) {
      setApplicationPlatformWID(importObj.getInt("ApplicationPlatformWID"));
    }
    if (importObj.contains("AudioPlatformWID")) {
      setAudioPlatformWID(importObj.getInt("AudioPlatformWID"));
    }
    if (importObj.contains("DeviceID")) {
      setDeviceID(importObj.getInt("DeviceID"));
    }
    if (importObj.contains("FilesystemPlatformWID")) {
      setFilesystemPlatformWID(importObj.getInt("FilesystemPlatformWID"));
    }
    if (importObj.contains("FlipPlatformWID")) {
      setFlipPlatformWID(importObj.getInt("FlipPlatformWID"));
    }
    if (importObj.contains("KeyPlatformWID")) {
      setKeyPlatformWID(importObj.getInt("KeyPlatformWID"));
    }
    if (importObj.contains("LogPlatformWID")) {
      setLogPlatformWID(importObj.getInt("LogPlatformWID"));
    }
    if (importObj.contains("TouchPlatformWID")) {
      setTouchPlatformWID(importObj.getInt("TouchPlatformWID"));
    }
    if (importObj.contains("VideoPlatformWID")) {
      setVideoPlatformWID(importObj.getInt("VideoPlatformWID"));
    }
    // Runs after DeviceID is applied, so the device link is resolved or parked using the received
    // value.
    trackReferences();
    m_newObject = false;
    m_hasBeenReceived = true;
  }

  @Override
  public void toNetObject(NetObject exportObj) {
    if (m_accelerometerPlatformWidModified) {
      exportObj.putInt("AccelerometerPlatformWID", m_accelerometerPlatformWid);
    }
    if (m_applicationPlatformWidModified) {
      exportObj.putInt("ApplicationPlatformWID", m_applicationPlatformWid);
    }
    if (m_audioPlatformWidModified) {
      exportObj.putInt("AudioPlatformWID", m_audioPlatformWid);
    }
    if (m_deviceIdModified) {
      exportObj.putInt("DeviceID", m_deviceId);
    }
    if (m_filesystemPlatformWidModified) {
      exportObj.putInt("FilesystemPlatformWID", m_filesystemPlatformWid);
    }
    if (m_flipPlatformWidModified) {
      exportObj.putInt("FlipPlatformWID", m_flipPlatformWid);
    }
    if (m_idModified) {
      // TempID is sent with ID so the receiver can match the permanent ID to the object it knew by
      // temp ID.
      exportObj.putInt("TempID", m_objectTempID);
       exportObj.putInt("ID", m_id);
    }
    if (m_keyPlatformWidModified) {
      exportObj.putInt("KeyPlatformWID", m_keyPlatformWid);
    }
    if (m_logPlatformWidModified) {
      exportObj.putInt("LogPlatformWID", m_logPlatformWid);
    }
    if (m_touchPlatformWidModified) {
      exportObj.putInt("TouchPlatformWID", m_touchPlatformWid);
    }
    if (m_videoPlatformWidModified) {
      exportObj.putInt("VideoPlatformWID", m_videoPlatformWid);
    }
  }
}
