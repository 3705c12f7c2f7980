package com.mc.obmodel;

import com.mc.common.model.AbstractDataObjectKey;
import com.mc.net.NetObject;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Link record between a DeviceAttributeValue and a Device, each held both as an int ID and, once
 * loaded, as the resolved object. For these IDs 0 means "no reference", and a negative value is a
 * temporary ID that a permanent one replaces later.
 */
public class DeviceAttributeValueDevice extends DataObject
{
  public DeviceAttributeValueDevice(DataAccess dataAccess, boolean newClientObject)
  {
    super(dataAccess, newClientObject, AbstractDataObjectKey.Type.INT);
  }
  public DeviceAttributeValueDevice(DataAccess dataAccess, DataCollection parentCollection, boolean newClientObject)
  {
    super(dataAccess, parentCollection, newClientObject, AbstractDataObjectKey.Type.INT);
  }
  // Constructor for primary objects only - use cloneDataObject() method to create clone
  public DeviceAttributeValueDevice(DeviceAttributeValueDevice primaryObject)
  {
    super(primaryObject);
  }
  /**
   * The modified mark is applied once per unique object. It is skipped when the object is already
   * modified, when it is new (this includes a fromNetObject import in progress), and on clones.
   */
  @Override
  protected void markModified(DataTransaction joinTransaction)
  {
    // Never mark cloned objects or new objects as modified
    if (isModifiedObject() || isNewObject() || !isPrimaryObject())
      return;
    // Only mark unique object modified, not each instantiated object
    super.markModified(joinTransaction);
    if (!isReceivedObject())
    {
    }
  } // markModified
  /**
   * Display text set from outside. toString falls back to "<unnamed>" while this is null.
   */
  protected String m_uiDisplay = null;
  // Attributes
  private int m_deviceAttributeValueId = 0;           // Used to initialize and lazy load the object
  private boolean m_deviceAttributeValueIdModified;
  private DeviceAttributeValue m_deviceAttributeValue = null;
  private int m_deviceId = 0;                           // Used to initialize and lazy load the object
  private boolean m_deviceIdModified;
  private Device m_device = null;
  /**
   * 0 until a permanent ID is assigned. Until then getID returns the temporary ID.
   */
  private int m_id = 0;
  private boolean m_idModified;
  @Override
  protected void markAllModifiedFlags()
  {
    m_deviceAttributeValueIdModified = true;
    m_deviceIdModified = true;
    m_idModified = true;
  }
  @Override
  protected void clearModifiedFlags()
  {
    m_deviceAttributeValueIdModified = false;
    m_deviceIdModified = false;
    m_idModified = false;
  }
  @Override
  public String getIDString()
  {
    return String.valueOf(getID());
  }
  @Override
  public void setIDString(String newID)
  {
    // Throws NumberFormatException for non-numeric text.
    setID(Integer.valueOf(newID));
  }
  // DeviceAttributeValueID association property
  public int getDeviceAttributeValueID()
  {
    // Prefers the resolved object's ID, so a permanent ID given to the referenced object shows
    // here without this object being touched.
    if (m_deviceAttributeValue != null)
      return m_deviceAttributeValue.getID();
    else
      return m_deviceAttributeValueId;
  }
  public void setDeviceAttributeValueID(int newValue)
  {
    // Reference objects must be resolved
    DeviceAttributeValue newObj;
    // A null result means the target is not loaded. The else branch below then registers this
    // object as waiting for that ID.
    newObj = m_dataAccess.findObject(DeviceAttributeValue.class, newValue);
    // Compare new reference object ID against current foreign key value
    // Don't check if two new referenced objects since will need to update later
    if (newValue > 0 && m_deviceAttributeValueId < 0 && newObj == m_deviceAttributeValue) {}
    else
    {
      // The skipped branch above covers a temporary key being swapped for the permanent ID of the
      // same object. Example: old ID -3, new ID 42, and findObject(42) returns the object already
      // held, so no modification is recorded.
      m_deviceAttributeValueIdModified = checkModified(m_deviceAttributeValueId, newValue, m_deviceAttributeValueIdModified);
    }
    // Remove this object from old referenced object, if set and not the same object
    if (m_deviceAttributeValue != null && m_deviceAttributeValue != newObj)
    {
      m_deviceAttributeValue.removeRefDeviceAttributeValueDevice(this);
    }
    // Remove from unloaded references, if ID changed and old ID was unloaded
    if (newValue != m_deviceAttributeValueId)
    {
      // Must run before line 119 overwrites the old ID, otherwise this object stays listed under
      // the old ID.
      removeUnloadedDeviceAttributeValueRef(m_deviceAttributeValueId);
    }
    // Set the referenced object in this object
    if (newObj != null)
    {
      // Set referenced object to this object
      newObj.addRefDeviceAttributeValueDevice(this);
      // Remove from unloaded references, new reference resolved
      removeUnloadedDeviceAttributeValueRef(newValue);
    }
    // Since DeviceAttributeValueID getter checks DeviceAttributeValue first, set or clear that
    else
    {
      // Add to unloaded references
      addUnloadedDeviceAttributeValueRef(newValue);
    }
    // Set local variables directly so any tracking is not undone
    m_deviceAttributeValue = newObj;
    // Assigned last because every step above still needs the previous ID.
    m_deviceAttributeValueId = newValue;
  }
  public DeviceAttributeValue getDeviceAttributeValue()
  {
    if (m_deviceAttributeValue != null)
      return m_deviceAttributeValue;
    else
    {
      // Never loads on demand. An unresolved reference reads as null even when the ID is non-zero.
      return null;
    }
  }
  public void setDeviceAttributeValue(DeviceAttributeValue newValue)
  {
    // A null object becomes ID 0, which the add and remove methods ignore, so clearing the
    // reference leaves no unloaded entry behind.
    int newID = 0;
    if (newValue != null)
    {
      newID = newValue.getID();
    }
    // Compare new reference object ID against current foreign key value
    // Don't check if two new referenced objects since will need to update later
    if (newID > 0 && m_deviceAttributeValueId < 0 && newValue == m_deviceAttributeValue) {}
    else
    {
      m_deviceAttributeValueIdModified = checkModified(m_deviceAttributeValueId, newID, m_deviceAttributeValueIdModified);
    }
    // Remove this object from old reference object, if set and not the same object
    if (m_deviceAttributeValue != null && m_deviceAttributeValue != newValue)
    {
      m_deviceAttributeValue.removeRefDeviceAttributeValueDevice(this);
    }
    // Remove from unloaded references, if ID changed and old ID was unloaded
    if (m_deviceAttributeValueId != newID)
    {
      removeUnloadedDeviceAttributeValueRef(m_deviceAttributeValueId);
    }
    // Set local variables directly so any tracking is not undone
    m_deviceAttributeValueId = newID;
    // Set this object in new reference object, if not null
    if (newValue != null)
    {
      newValue.addRefDeviceAttributeValueDevice(this);
      // Remove from unloaded references, new reference resolved
      removeUnloadedDeviceAttributeValueRef(newID);
    }
    else
    {
      // Add to unloaded references
      addUnloadedDeviceAttributeValueRef(newID);
    }
    // Set local variables directly so any tracking is not undone
    m_deviceAttributeValue = newValue;
  }

  // Synchronized access to the map of unloaded DeviceAttributeValueDevice references for each unloaded DeviceAttributeValue object
  // The Map key is unloaded DeviceAttributeValueID and the map value is a Set of device attribute value device referencing
  void addUnloadedDeviceAttributeValueRef(int refDeviceAttributeValueID)
  {
    // Clear the resolved reference since it is not loaded
    m_deviceAttributeValue = null;
    // Make sure reference ID is not null
    if (refDeviceAttributeValueID == 0)
      return;
    // Only track references for primary objects
    if (!isPrimaryObject())
      return;
    // The lock is the class object, so it is shared by all DataAccess instances even though each
    // holds its own map.
    synchronized (DeviceAttributeValueDevice.class)
    {
      {

        // Make sure reference Map is initialized
        if (m_dataAccess.s_DeviceAttributeValueDeviceUnloadedDeviceAttributeValueRefs == null)
          m_dataAccess.s_DeviceAttributeValueDeviceUnloadedDeviceAttributeValueRefs = new HashMap<Integer, Set<DeviceAttributeValueDevice>>();
        // Make sure Set of references for the DeviceAttributeValue ID is in Map
        if (!m_dataAccess.s_DeviceAttributeValueDeviceUnloadedDeviceAttributeValueRefs.containsKey(refDeviceAttributeValueID))
          m_dataAccess.s_DeviceAttributeValueDeviceUnloadedDeviceAttributeValueRefs.put(refDeviceAttributeValueID, new LinkedHashSet<DeviceAttributeValueDevice>());
        // Add reference to Set in Map
        m_dataAccess.s_DeviceAttributeValueDeviceUnloadedDeviceAttributeValueRefs.get(refDeviceAttributeValueID).add(this);
      }
    }
  }
  // Method is private so DataObject subclasses cannot access directly
  private void removeUnloadedDeviceAttributeValueRef(int refDeviceAttributeValueID)
  {
    // Make sure reference ID is not null
    if (refDeviceAttributeValueID == 0)
      return;
    // No unloaded references, no action required
    if (m_dataAccess.s_DeviceAttributeValueDeviceUnloadedDeviceAttributeValueRefs == null)
      return;

    // Synchronize on DeviceAttributeValueDevice class for all DeviceAttributeValueDevice objects
    // But do not synchronize if no unloaded references expected
    synchronized (DeviceAttributeValueDevice.class)
    {
      {

        // Make reference Map and Set is still initialized
        // Another thread could have set these collections to null
        if (m_dataAccess.s_DeviceAttributeValueDeviceUnloadedDeviceAttributeValueRefs != null)
        {
          // Make sure Set of references for the DeviceAttributeValue ID is in Map
          if (m_dataAccess.s_DeviceAttributeValueDeviceUnloadedDeviceAttributeValueRefs.containsKey(refDeviceAttributeValueID))
          {
            // Remove reference to Set in Map
            m_dataAccess.s_DeviceAttributeValueDeviceUnloadedDeviceAttributeValueRefs.get(refDeviceAttributeValueID).remove(this);
            // No more references, just remove the DeviceAttributeValue ID key
            if (m_dataAccess.s_DeviceAttributeValueDeviceUnloadedDeviceAttributeValueRefs.get(refDeviceAttributeValueID).isEmpty())
              m_dataAccess.s_DeviceAttributeValueDeviceUnloadedDeviceAttributeValueRefs.remove(refDeviceAttributeValueID);
            // No more keys, free up resources
            if (m_dataAccess.s_DeviceAttributeValueDeviceUnloadedDeviceAttributeValueRefs.isEmpty())
              m_dataAccess.s_DeviceAttributeValueDeviceUnloadedDeviceAttributeValueRefs = null;
          }
        }
      }
    }
  }
  /**
   * Called when a DeviceAttributeValue becomes available. It hands over and forgets every object
   * waiting on that ID. It returns a new empty set when nothing waits and never returns null.
   */
  static Collection<DeviceAttributeValueDevice> getAndClearUnloadedDeviceAttributeValueRefs(DeviceAttributeValue loadedDeviceAttributeValue)
  {
    // Do not generate exception, but return empty Set if ID is not in the unloaded references
    int loadedDeviceAttributeValueID = loadedDeviceAttributeValue.getID();
    DataAccess dataAccess = loadedDeviceAttributeValue.getDataAccess();
    synchronized (DeviceAttributeValueDevice.class)
    {
      // No unloaded references or this particular DeviceAttributeValue has no reference list
      if ((dataAccess.s_DeviceAttributeValueDeviceUnloadedDeviceAttributeValueRefs == null) ||
          (!dataAccess.s_DeviceAttributeValueDeviceUnloadedDeviceAttributeValueRefs.containsKey(loadedDeviceAttributeValueID)))
        return new LinkedHashSet<DeviceAttributeValueDevice>();
      // Get the Set of unloaded DeviceAttributeValueDevice references and remove from reference map
      Set<DeviceAttributeValueDevice> refDeviceAttributeValueDevices;
      // Removing the key can empty the map. It is then reset to null to keep the "null means
      // nothing pending" rule that the unlocked checks rely on.
      refDeviceAttributeValueDevices = dataAccess.s_DeviceAttributeValueDeviceUnloadedDeviceAttributeValueRefs.remove(loadedDeviceAttributeValueID);
      // No more keys, free up resources
      if (dataAccess.s_DeviceAttributeValueDeviceUnloadedDeviceAttributeValueRefs.isEmpty())
      {
        dataAccess.s_DeviceAttributeValueDeviceUnloadedDeviceAttributeValueRefs = null;
      }
      // set each unloaded reference to the loaded object
      for (DeviceAttributeValueDevice currDeviceAttributeValueDevice : refDeviceAttributeValueDevices)
      {
        // Written directly, not through the setter, so no modified flag changes and no addRef call
        // is made here.
        currDeviceAttributeValueDevice.m_deviceAttributeValue = loadedDeviceAttributeValue;
      }
      // Return the Set of unloaded references
      return refDeviceAttributeValueDevices;
    }
  }
  // DeviceID association property
  public int getDeviceID()
  {
    if (m_device != null)
      return m_device.getID();
    else
      return m_deviceId;
  }
  /**
   * Same steps as setDeviceAttributeValueID, applied to the Device reference.
   */
  public void setDeviceID(int newValue)
  {
    // Reference objects must be resolved
    Device newObj;
    newObj = m_dataAccess.findObject(Device.class, newValue);
    // Compare new reference object ID against current foreign key value
    // Don't check if two new referenced objects since will need to update later
    if (newValue > 0 && m_deviceId < 0 && newObj == m_device) {}
    else
    {
      m_deviceIdModified = checkModified(m_deviceId, newValue, m_deviceIdModified);
    }
    // Remove this object from old referenced object, if set and not the same object
    if (m_device != null && m_device != newObj)
    {
      m_device.removeRefDeviceAttributeValueDevice(this);
    }
    // Remove from unloaded references, if ID changed and old ID was unloaded
    if (newValue != m_deviceId)
    {
      removeUnloadedDeviceRef(m_deviceId);
    }
    // Set the referenced object in this object
    if (newObj != null)
    {
      // Set referenced object to this object
      newObj.addRefDeviceAttributeValueDevice(this);
      // Remove from unloaded references, new reference resolved
      removeUnloadedDeviceRef(newValue);
    }
    // Since DeviceID getter checks Device first, set or clear that
    else
    {
      // Add to unloaded references
      addUnloadedDeviceRef(newValue);
    }
    // Set local variables directly so any tracking is not undone
    m_device = newObj;
    m_deviceId = newValue;
  }
  public Device getDevice()
  {
    if (m_device != null)
      return m_device;
    else
    {
      return null;
    }
  }
  public void setDevice(Device newValue)
  {
    int newID = 0;
    if (newValue != null)
    {
      newID = newValue.getID();
    }
    // Compare new reference object ID against current foreign key value
    // Don't check if two new referenced objects since will need to update later
    if (newID > 0 && m_deviceId < 0 && newValue == m_device) {}
    else
    {
      m_deviceIdModified = checkModified(m_deviceId, newID, m_deviceIdModified);
    }
    // Remove this object from old reference object, if set and not the same object
    if (m_device != null && m_device != newValue)
    {
      m_device.removeRefDeviceAttributeValueDevice(this);
    }
    // Remove from unloaded references, if ID changed and old ID was unloaded
    if (m_deviceId != newID)
    {
      removeUnloadedDeviceRef(m_deviceId);
    }
    // Set local variables directly so any tracking is not undone
    m_deviceId = newID;
    // Set this object in new reference object, if not null
    if (newValue != null)
    {
      newValue.addRefDeviceAttributeValueDevice(this);
      // Remove from unloaded references, new reference resolved
      removeUnloadedDeviceRef(newID);
    }
    else
    {
      // Add to unloaded references
      addUnloadedDeviceRef(newID);
    }
    // Set local variables directly so any tracking is not undone
    m_device = newValue;
  }

  // Synchronized access to the map of unloaded DeviceAttributeValueDevice references for each unloaded Device object
  // The Map key is unloaded DeviceID and the map value is a Set of device attribute value device referencing
  void addUnloadedDeviceRef(int refDeviceID)
  {
    // Clear the resolved reference since it is not loaded
    m_device = null;
    // Make sure reference ID is not null
    if (refDeviceID == 0)
      return;
    // Only track references for primary objects
    if (!isPrimaryObject())
      return;
    synchronized (DeviceAttributeValueDevice.class)
    {
      {

        // Make sure reference Map is initialized
        if (m_dataAccess.s_DeviceAttributeValueDeviceUnloadedDeviceRefs == null)
          m_dataAccess.s_DeviceAttributeValueDeviceUnloadedDeviceRefs = new HashMap<Integer, Set<DeviceAttributeValueDevice>>();
        // Make sure Set of references for the Device ID is in Map
        if (!m_dataAccess.s_DeviceAttributeValueDeviceUnloadedDeviceRefs.containsKey(refDeviceID))
          m_dataAccess.s_DeviceAttributeValueDeviceUnloadedDeviceRefs.put(refDeviceID, new LinkedHashSet<DeviceAttributeValueDevice>());
        // Add reference to Set in Map
        m_dataAccess.s_DeviceAttributeValueDeviceUnloadedDeviceRefs.get(refDeviceID).add(this);
      }
    }
  }
  // Method is private so DataObject subclasses cannot access directly
  private void removeUnloadedDeviceRef(int refDeviceID)
  {
    // Make sure reference ID is not null
    if (refDeviceID == 0)
      return;
    // No unloaded references, no action required
    if (m_dataAccess.s_DeviceAttributeValueDeviceUnloadedDeviceRefs == null)
      return;

    // Synchronize on DeviceAttributeValueDevice class for all DeviceAttributeValueDevice objects
    // But do not synchronize if no unloaded references expected
    synchronized (DeviceAttributeValueDevice.class)
    {
      {

        // Make reference Map and Set is still initialized
        // Another thread could have set these collections to null
        if (m_dataAccess.s_DeviceAttributeValueDeviceUnloadedDeviceRefs != null)
        {
          // Make sure Set of references for the Device ID is in Map
          if (m_dataAccess.s_DeviceAttributeValueDeviceUnloadedDeviceRefs.containsKey(refDeviceID))
          {
            // Remove reference to Set in Map
            m_dataAccess.s_DeviceAttributeValueDeviceUnloadedDeviceRefs.get(refDeviceID).remove(this);
            // No more references, just remove the Device ID key
            if (m_dataAccess.s_DeviceAttributeValueDeviceUnloadedDeviceRefs.get(refDeviceID).isEmpty())
              m_dataAccess.s_DeviceAttributeValueDeviceUnloadedDeviceRefs.remove(refDeviceID);
            // No more keys, free up resources
            if (m_dataAccess.s_DeviceAttributeValueDeviceUnloadedDeviceRefs.isEmpty())
              m_dataAccess.s_DeviceAttributeValueDeviceUnloadedDeviceRefs = null;
          }
        }
      }
    }
  }
  static Collection<DeviceAttributeValueDevice> getAndClearUnloadedDeviceRefs(Device loadedDevice)
  {
    // Do not generate exception, but return empty Set if ID is not in the unloaded references
    int loadedDeviceID = loadedDevice.getID();
    DataAccess dataAccess = loadedDevice.getDataAccess();
    synchronized (DeviceAttributeValueDevice.class)
    {
      // No unloaded references or this particular Device has no reference list
      if ((dataAccess.s_DeviceAttributeValueDeviceUnloadedDeviceRefs == null) ||
          (!dataAccess.s_DeviceAttributeValueDeviceUnloadedDeviceRefs.containsKey(loadedDeviceID)))
        return new LinkedHashSet<DeviceAttributeValueDevice>();
      // Get the Set of unloaded DeviceAttributeValueDevice references and remove from reference map
      Set<DeviceAttributeValueDevice> refDeviceAttributeValueDevices;
      refDeviceAttributeValueDevices = dataAccess.s_DeviceAttributeValueDeviceUnloadedDeviceRefs.remove(loadedDeviceID);
      // No more keys, free up resources
      if (dataAccess.s_DeviceAttributeValueDeviceUnloadedDeviceRefs.isEmpty())
      {
        dataAccess.s_DeviceAttributeValueDeviceUnloadedDeviceRefs = null;
      }
      // set each unloaded reference to the loaded object
      for (DeviceAttributeValueDevice currDeviceAttributeValueDevice : refDeviceAttributeValueDevices)
      {
        currDeviceAttributeValueDevice.m_device = loadedDevice;
      }
      // Return the Set of unloaded references
      return refDeviceAttributeValueDevices;
    }
  }
  // Object ID property
  @Override
  public int getObjectID()
  {
    return getID();
  }
  @Override
  public void setObjectID(int id)
  {
    setID(id);
  }

  // ID association property
  public int getID()
  {
    // Unsaved objects report their temporary ID, so lookups work before a permanent ID exists.
    if (m_id == 0)
      return getObjectTempID();
    else
      return m_id;
  }
  public void setID(int newValue)
  {
    // Unregister object if not yet assigned a permanent objectID
    if (m_id <= 0 || m_id != newValue)
    {
      // Untracked while the ID may change, then tracked again at the end under the new value.
      unTrackObject();
    }
    // Start checking modified if setting non-temporary objectID
    if (newValue > 0 && m_objectTempID < 0 && m_id <= 0) {}
    else
    {
      // The skipped branch above is the first switch from a temporary ID to a permanent one. It is
      // not counted as a change.
      m_idModified = checkModified(m_id, newValue, m_idModified);
    }
    // Set local variables directly so any tracking is not undone
    m_id = newValue;
    // Unlock initialization thread
    if (m_id > 0)
    {
      // Released only once a permanent (positive) ID is set.
      m_objectIDLatch.countDown();
    }
    // Register object now that it has an objectID
    trackObject();
  }
  @Override
  public void setUIDisplay(String uiDisplay)
  {
    m_uiDisplay = uiDisplay;
  }
  @Override
  public String toString()
  {
    if (m_uiDisplay != null)
      return m_uiDisplay;
    else
      return "<unnamed>";
  }
  @Override
  public void trackReferences()
  {
    // Only track references for primary objects
    if (!isPrimaryObject())
      return;

    // Add reference to DeviceAttributeValue object
    if (m_deviceAttributeValue == null)
    {
      // Resolves lazily from the stored ID. The object stays null if the target is not loaded or
      // the ID is 0.
      m_deviceAttributeValue = m_dataAccess.findObject(DeviceAttributeValue.class, m_deviceAttributeValueId);
    }
    if (m_deviceAttributeValue != null)
    {
      m_deviceAttributeValue.addRefDeviceAttributeValueDevice(this);
    }
    else
    {
      // Add to unloaded references
      addUnloadedDeviceAttributeValueRef(m_deviceAttributeValueId);
    }
    // Add reference to Device object
    if (m_device == null)
    {
      m_device = m_dataAccess.findObject(Device.class, m_deviceId);
    }
    if (m_device != null)
    {
      m_device.addRefDeviceAttributeValueDevice(this);
    }
    else
    {
      // Add to unloaded references
      addUnloadedDeviceRef(m_deviceId);
    }
  } // trackReferences()
  @Override
  public void untrackReferences(boolean unloadingObject)
  {
    // Only track references for primary objects
    if (!isPrimaryObject())
      return;

    // Remove reference to DeviceAttributeValue object
    if (m_deviceAttributeValue != null)
    {
      m_deviceAttributeValue.removeRefDeviceAttributeValueDevice(this);
      // Only the object is dropped. The ID is kept, so a later trackReferences can resolve it
      // again.
      m_deviceAttributeValue = null;
    }
    // Called even when nothing was resolved, because the reference may be listed as unloaded
    // instead.
    removeUnloadedDeviceAttributeValueRef(m_deviceAttributeValueId);
    // Remove reference to Device object
    if (m_device != null)
    {
      m_device.removeRefDeviceAttributeValueDevice(this);
      m_device = null;
    }
    removeUnloadedDeviceRef(m_deviceId);
  } // untrackReferences()
  @Override
  protected void deleteCascade()
  {
    // There are no cascade delete attributes in this object
  } // deleteCascade
  /**
   * Matches either the permanent ID or the temporary one.
   */
  @Override
  public boolean equals(int uniqueID)
  {
    // Check object ID attribute or unassigned objectID
    if (matchObjectID(uniqueID))
      return true;
    // Else no match so return false
    else
      return false;
  }
  /**
   * Also matches on the other object's temporary ID, so a copy that already holds the permanent ID
   * equals one still known by its temporary ID.
   */
  @Override
  public boolean equals(Object thatObject)
  {
    // Same instance is always equal
    if (this == thatObject)
      return true;
    // cast argument to make sure same type before comparing id
    if (!(thatObject instanceof DeviceAttributeValueDevice))
      return false;
    // Do unsafe cast and compare object ID types
    DeviceAttributeValueDevice aObject = (DeviceAttributeValueDevice)thatObject;
    // Check object ID and unassigned objectID
    if (matchObjectID(aObject.getID()) || matchObjectID(aObject.getObjectTempID()))
      return true;
    // Else no match so return false
    else
      return false;
  }

  /**
   * Equality can hold between objects whose IDs differ (temporary versus permanent), and an
   * object's ID changes when it is saved. The hash therefore cannot depend on the ID and stays
   * constant.
   */
  @Override
  public int hashCode()
  {
    // Always fixed at zero
    return 0;
  }

  /**
   * Replaces the temporary ID objectTempID with objectNewID wherever it appears: in either foreign
   * key and in this object's own ID. It returns true if anything changed.
   */
  @Override
  public boolean updateObjectID(Class<? extends DataObject> objectType, int objectTempID, String objectNewID)
  {
    boolean updatedObjectID = false;
    // objectType updates
    if (objectType.equals(DeviceAttributeValue.class) && m_deviceAttributeValueId == objectTempID)
    {
      // Integer.valueOf throws NumberFormatException if objectNewID is not numeric.
      setDeviceAttributeValueID(Integer.valueOf(objectNewID));
      updatedObjectID = true;
    }
    if (objectType.equals(Device.class) && m_deviceId == objectTempID)
    {
      setDeviceID(Integer.valueOf(objectNewID));
      updatedObjectID = true;
    }
    // objectID updates
    if ((m_objectTempID == objectTempID) && (objectType.equals(this.getClass())))
    {
      setID(Integer.valueOf(objectNewID));
      updatedObjectID = true;
    }
    // Also update the before changed clone
    DataObject beforeChangedClone = m_beforeChangedClone;
    // Keeps the before-changed snapshot's IDs in step with this object. Its reference tracking is
    // then removed.
    if (beforeChangedClone != null)
    {
      // Update the clone's IDs, then remove its reference tracking
      beforeChangedClone.updateObjectID(objectType, objectTempID, objectNewID);
      beforeChangedClone.untrackReferences(false);
    }
    return updatedObjectID;
  }
  // clone operations
  @Override
  public DataObject cloneDataObject()
  {
    // Instead of clone() default implementation, use a clone method designed for DataObject classes
    // The clone is built from the primary object so it is recognized as the "same" object
    DeviceAttributeValueDevice cloneObj = new DeviceAttributeValueDevice((DeviceAttributeValueDevice)m_primaryObject);
  
    // Modified clone object with copyIDs = true so can use ID clone keys to easily rebuild relationship
    cloneObj.fromDeviceAttributeValueDevice(this, true);
  
    return cloneObj;
  } // cloneDataObject()
    // fromObject operations
  @Override
  public void fromDataObject(DataObject importObj)
  {
    // Throws ClassCastException for any other DataObject type.
    fromDeviceAttributeValueDevice((DeviceAttributeValueDevice)importObj, true);
  }
  public void fromDeviceAttributeValueDevice(DeviceAttributeValueDevice importObj, boolean copyIDs)
  {
    // Set all object attributes and associations
    // If DeviceAttributeValueID is equivalent to the object id, the setter method handles applying the object id
    setDeviceAttributeValueID(importObj.getDeviceAttributeValueID());
    // Overrides the flag the setter just computed, so the copy carries the source's modified state
    // exactly.
    m_deviceAttributeValueIdModified = importObj.m_deviceAttributeValueIdModified;
    // If DeviceID is equivalent to the object id, the setter method handles applying the object id
    setDeviceID(importObj.getDeviceID());
    m_deviceIdModified = importObj.m_deviceIdModified;

    // Optionally copy the objectID
    if (copyIDs)
    {
      // The temporary ID is copied directly. The permanent ID is applied only when positive, so an
      // unsaved source does not reset it to 0.
      m_objectTempID = importObj.m_objectTempID;
      if (importObj.getID() > 0)
        setID(importObj.getID());
      // Copy modified flag also
      m_idModified = importObj.m_idModified;
    }
    // Mark all modifiable attribute values as modified, except if this is an primary object replacing it's replicate
    if (importObj != m_primaryObject)
    {
      // A copy from anything but the primary object counts as fully changed, which overrides the
      // flags copied above.
      markAllModifiedFlags();
    }
  } // fromDeviceAttributeValueDevice()
    // fromNetObject operation
  @Override
  public void fromNetObject(NetObject importObj)
  {
    // fromNetObjects automatically set new property if not previously received
    if (!m_hasBeenReceived)
    {
      // Only set new object value first time otherwise override of set modified loses uncommitted changes to server
      m_newObject = true;
    }
  
    // Set all object attributes and associations
    // Apply the ID before DeviceAttributeValueID so marked modified if objectID == associationID
    if (importObj.getInt("ID") > 0)
      setID(importObj.getInt("ID"));
    // A missing key leaves the current association untouched, not cleared.
    if (importObj.contains("DeviceAttributeValueID"))
      setDeviceAttributeValueID(importObj.getInt("DeviceAttributeValueID"));
    if (importObj.contains("DeviceID"))
      setDeviceID(importObj.getInt("DeviceID"));

    // The object data was just imported so trackReferences
    trackReferences();
    // New object values fromNetObjects are from the server
    m_newObject = false;
    // Always set from net object as received
    m_hasBeenReceived = true;
  } // End fromNetObject()

  // toNetObject operation
  @Override
  public void toNetObject(NetObject exportObj)
  {
    // Export modified attributes and associations
    if (m_deviceAttributeValueIdModified)
    {
      // Only modified fields are exported, so unchanged values are not sent again.
      exportObj.putInt("DeviceAttributeValueID", m_deviceAttributeValueId);
    }
    if (m_deviceIdModified)
    {
      exportObj.putInt("DeviceID", m_deviceId);
    }
    if (m_idModified)
    {
      // TempID is sent alongside ID, so both identities go out together.
      exportObj.putInt("TempID", m_objectTempID);
      exportObj.putInt("ID", m_id);
    }

  } // End toNetObject()
} // DeviceAttributeValueDevice
