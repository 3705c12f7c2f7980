/*
 * Holds one tray record: its ID, a Device reference, an owning Customer reference, a tray number,
 * and direction and revolution counts for the x, y and theta axes, each field paired with a
 * modified flag that decides whether toNetObject sends it. The Device and Customer links are kept
 * both as an ID and as an object; while the target is not loaded, the tray waits in a
 * per-DataAccess map keyed by that ID, and getAndClearUnloaded…Refs later drains the map to fill
 * in the object. ExpressDeviceBox objects pointing at this tray are kept in a lazily created
 * reverse set. fromNetObject applies received fields and then calls trackReferences to wire all
 * links, untrackReferences undoes them, and updateObjectID swaps temporary IDs for permanent ones.
 */
package com.mc.obmodel;

import com.mc.common.model.AbstractDataObjectKey;
import com.mc.net.NetObject;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Set;

public class ExpressDeviceTray
  extends DataCollection
{
  public ExpressDeviceTray(DataAccess dataAccess, boolean newClientObject)
  {
    super(dataAccess, newClientObject, AbstractDataObjectKey.Type.INT);
  }

  /**
   * Constructor used by objectFactory (newClientObject false) and newExpressDeviceTray (true),
   * always with this tray as the parent collection.
   */
  public ExpressDeviceTray(DataAccess dataAccess, DataCollection parentCollection, boolean newClientObject)
  {
    super(dataAccess, parentCollection, newClientObject, AbstractDataObjectKey.Type.INT);
  }

  // Cloning constructor:
  public ExpressDeviceTray(ExpressDeviceTray primaryObject)
  {
    // cloneDataObject passes the primary object here and then copies this tray's field values into
    // the clone with fromExpressDeviceTray.
    super(primaryObject);
  }

  protected void markModified(DataTransaction joinTransaction)
  {
    // Only the first change to an existing primary object reaches super.markModified;
    // already-modified, new and non-primary copies return early.
    if (isModifiedObject() || isNewObject() || !(isPrimaryObject())) return;
    super.markModified(joinTransaction);
    if (isReceivedObject()) return;
  }

  /**
   * Text returned by toString; while null, toString returns "<unnamed>".
   */
  protected String m_uiDisplay = null;

  /**
   * ID of the referenced Device, 0 for none; updateObjectID replaces a temporary value stored here
   * with the permanent one.
   */
  private int m_deviceWid = 0;
  private boolean m_deviceWidModified;
  /**
   * Cached Device object; null when there is no device or when it is not loaded yet, in which case
   * getDeviceWID falls back to m_deviceWid.
   */
  private Device m_device = null;

  /**
   * Permanent ID; while it is 0, getID reports the temporary ID instead.
   */
  private int m_id = 0;
  private boolean m_idModified;

  private int m_owningCustomerId = 0;
  private boolean m_owningCustomerIdModified;
  private Customer m_owningCustomer = null;

  private int m_thetaDirToHome = 0;
  private boolean m_thetaDirToHomeModified;

  private int m_thetaRevsToHome = 0;
  private boolean m_thetaRevsToHomeModified;

  private int m_trayId = 0;
  private boolean m_trayIdModified;

  private int m_xDirToHome = 0;
  private boolean m_xDirToHomeModified;

  private int m_xRevsToHome = 0;
  private boolean m_xRevsToHomeModified;

  private int m_yDirToHome = 0;
  private boolean m_yDirToHomeModified;

  private int m_yRevsToHome = 0;
  private boolean m_yRevsToHomeModified;

  /**
   * Sets every flag so the next toNetObject sends all ten fields; fromExpressDeviceTray calls it
   * when copying from an object other than the primary.
   */
  protected void markAllModifiedFlags()
  {
    m_deviceWidModified = true;
    m_idModified = true;
    m_owningCustomerIdModified = true;
    m_thetaDirToHomeModified = true;
    m_thetaRevsToHomeModified = true;
    m_trayIdModified = true;
    m_xDirToHomeModified = true;
    m_xRevsToHomeModified = true;
    m_yDirToHomeModified = true;
    m_yRevsToHomeModified = true;
  }

  /**
   * Clears every flag, after which toNetObject writes nothing until a setter marks a field again.
   */
  protected void clearModifiedFlags()
  {
    m_deviceWidModified = false;
    m_idModified = false;
    m_owningCustomerIdModified = false;
    m_thetaDirToHomeModified = false;
    m_thetaRevsToHomeModified = false;
    m_trayIdModified = false;
    m_xDirToHomeModified = false;
    m_xRevsToHomeModified = false;
    m_yDirToHomeModified = false;
    m_yRevsToHomeModified = false;
  }

  @Override
  public String getIDString()
  {
    return String.valueOf(getID());
  }

  @Override
  public void setIDString(String newID)
  {
    // Integer.valueOf throws NumberFormatException on non-numeric text, and the boxed result is
    // unboxed into setID.
    setID(Integer.valueOf(newID));
  }

  public int getDeviceWID()
  {
    // A loaded Device's current ID takes precedence over the stored value, so the result stays
    // correct after the device's ID changes.
    if (m_device != null)
      return m_device.getID();
    return m_deviceWid;
  }

  public void setDeviceWID(int newValue)
  {
    // findObject returns null when the Device is not loaded, which routes this tray into the
    // unloaded-reference map below.
    Device newObj = m_dataAccess.findObject(Device.class, newValue);
    // A negative stored ID becoming positive while the object stays the same is the temporary ID
    // being made permanent, not an edit, so the flag is left alone; for example -5 to 17 on the
    // same Device keeps m_deviceWidModified unchanged.
    if (newValue > 0 && m_deviceWid < 0 && newObj == m_device) { /* Refs okay */ }
    else m_deviceWidModified = checkModified(m_deviceWid, newValue, m_deviceWidModified);
    // The old Device's reverse list is updated only when the target object really changes, so
    // re-setting the same device keeps its registration.
    if (m_device != null && m_device != newObj)
    {
      m_device.removeRefExpressDeviceTray(this);
    }
    // The old ID's pending entry is dropped before m_deviceWid is overwritten at the end, because
    // that entry is looked up by the old value.
    if (newValue != m_deviceWid) removeUnloadedDeviceRef(m_deviceWid);
    // Either register with the loaded Device, or park under the new ID so the tray is linked once
    // that Device loads.
    if (newObj != null)
    {
      newObj.addRefExpressDeviceTray(this);
      removeUnloadedDeviceRef(newValue);
    }
    else addUnloadedDeviceRef(newValue);
    m_device = newObj;
    m_deviceWid = newValue;
  }

  public Device getDevice()
  {
    if (m_device != null)
      return m_device;
    return null;
  }

  /**
   * Same steps as setDeviceWID, but starting from an object; null becomes ID 0, which
   * addUnloadedDeviceRef ignores, leaving no device.
   */
  public void setDevice(Device newValue)
  {
    int newID;
    if (newValue != null)
      newID = newValue.getID();
    else newID = 0;
    if (newID > 0 && m_deviceWid < 0 && newValue == m_device) { /* Refs okay */ }
    else m_deviceWidModified = checkModified(m_deviceWid, newID, m_deviceWidModified);
    if (m_device != null && m_device != newValue)
    {
      m_device.removeRefExpressDeviceTray(this);
    }
    if (m_deviceWid != newID) removeUnloadedDeviceRef(m_deviceWid);
    m_deviceWid = newID;
    if (newValue != null)
    {
      newValue.addRefExpressDeviceTray(this);
      removeUnloadedDeviceRef(newID);
    }
    else addUnloadedDeviceRef(newID);
    m_device = newValue;
  }

  @SuppressWarnings("unchecked")
  void addUnloadedDeviceRef(int refDeviceID)
  {
    // The cached object is cleared even when the method returns early, so getDevice returns null
    // for any ID recorded here.
    m_device = null;
    if (refDeviceID == 0) return;
    // Only primary objects are parked; clones and before-change copies never wait in the map.
    if (!isPrimaryObject()) return;
    // The lock is on the class, so one lock guards these maps for every DataAccess instance; the
    // map and each per-ID LinkedHashSet are created on demand, and the set drops a duplicate add
    // of the same tray.
    synchronized (ExpressDeviceTray.class)
    {
      if (m_dataAccess.s_ExpressDeviceTrayUnloadedDeviceRefs == null)
        m_dataAccess.s_ExpressDeviceTrayUnloadedDeviceRefs = new HashMap<Integer, Set<ExpressDeviceTray>>();
      if (!m_dataAccess.s_ExpressDeviceTrayUnloadedDeviceRefs.containsKey(refDeviceID))
        m_dataAccess.s_ExpressDeviceTrayUnloadedDeviceRefs.put(refDeviceID, new LinkedHashSet<ExpressDeviceTray>());
      m_dataAccess.s_ExpressDeviceTrayUnloadedDeviceRefs.get(refDeviceID).add(this);
    }
  }

  /**
   * Removes this tray from the set for refDeviceID, then deletes an empty set and sets the map to
   * null once it is empty, so a null map means nothing is pending.
   */
  private void removeUnloadedDeviceRef(int refDeviceID)
  {
    if (refDeviceID == 0) return;
    // This unlocked check is only a fast exit; the same condition is checked again under the lock.
    if (m_dataAccess.s_ExpressDeviceTrayUnloadedDeviceRefs == null) return;
    synchronized (ExpressDeviceTray.class)
    {
      if (m_dataAccess.s_ExpressDeviceTrayUnloadedDeviceRefs != null
          && m_dataAccess.s_ExpressDeviceTrayUnloadedDeviceRefs.containsKey(refDeviceID))
      {
        m_dataAccess.s_ExpressDeviceTrayUnloadedDeviceRefs.get(refDeviceID).remove(this);
        if (m_dataAccess.s_ExpressDeviceTrayUnloadedDeviceRefs.get(refDeviceID).isEmpty())
          m_dataAccess.s_ExpressDeviceTrayUnloadedDeviceRefs.remove(refDeviceID);
        if (m_dataAccess.s_ExpressDeviceTrayUnloadedDeviceRefs.isEmpty())
          m_dataAccess.s_ExpressDeviceTrayUnloadedDeviceRefs = null;
      }
    }
  }

  /**
   * Called with a Device that has become available: removes and returns every tray waiting for its
   * ID and sets their m_device, returning a new empty set when none wait; it does not add the
   * trays to the Device's reverse list.
   */
  static Collection<ExpressDeviceTray> getAndClearUnloadedDeviceRefs(Device loadedDevice)
  {
    int loadedDeviceID = loadedDevice.getID();
    DataAccess dataAccess = loadedDevice.getDataAccess();

    synchronized (ExpressDeviceTray.class)
    {
      if (dataAccess.s_ExpressDeviceTrayUnloadedDeviceRefs == null
          || dataAccess.s_ExpressDeviceTrayUnloadedDeviceRefs.containsKey(loadedDeviceID) == false)
        return new LinkedHashSet<ExpressDeviceTray>();
      Set<ExpressDeviceTray> refExpressDeviceTrays =
          dataAccess.s_ExpressDeviceTrayUnloadedDeviceRefs.remove(loadedDeviceID);
      if (dataAccess.s_ExpressDeviceTrayUnloadedDeviceRefs.isEmpty())
        dataAccess.s_ExpressDeviceTrayUnloadedDeviceRefs = null;

      for (ExpressDeviceTray currExpressDeviceTray : refExpressDeviceTrays)
      {
        currExpressDeviceTray.m_device = loadedDevice;
      }

      return refExpressDeviceTrays;
    }
  }

  public int getObjectID()
  {
    return getID();
  }

  public void setObjectID(int id)
  {
    setID(id);
  }

  /**
   * Before a permanent ID is assigned, the temporary ID from getObjectTempID stands in, so equals
   * and tracking still have a key.
   */
  public int getID()
  {
    if (m_id == 0)
      return getObjectTempID();
    return m_id;
  }

  public void setID(int newValue)
  {
    // Only objects without a permanent ID, or whose ID changes, are untracked before the change
    // and re-tracked after it, so the tracking entry follows the new key.
    if (m_id <= 0 || m_id != newValue) unTrackObject();
    // As in setDeviceWID, the first permanent ID given to an object that has a negative temporary
    // ID does not change the modified flag.
    if (newValue > 0 && m_objectTempID < 0 && m_id <= 0) { /* Refs okay */ }
    else m_idModified = checkModified(m_id, newValue, m_idModified);
    m_id = newValue;
    // m_objectIDLatch is counted down only for a positive ID, so anything waiting on it is
    // released only once a permanent ID exists.
    if (m_id > 0)
      m_objectIDLatch.countDown();
    trackObject();
  }

  /**
   * Same rule as getDeviceWID: a loaded Customer's current ID is preferred over
   * m_owningCustomerId.
   */
  public int getOwningCustomerID()
  {
    if (m_owningCustomer != null)
      return m_owningCustomer.getID();
    return m_owningCustomerId;
  }

  /**
   * Same steps as setDeviceWID for the owning customer: check flag, detach from the old Customer,
   * clear the old pending entry, then register with the new Customer or park under the new ID.
   */
  public void setOwningCustomerID(int newValue)
  {
    Customer newObj = m_dataAccess.findObject(Customer.class, newValue);
    if (newValue > 0 && m_owningCustomerId < 0 && newObj == m_owningCustomer) { /* Refs okay */ }
    else m_owningCustomerIdModified = checkModified(m_owningCustomerId, newValue, m_owningCustomerIdModified);
    if (m_owningCustomer != null && m_owningCustomer != newObj)
    {
      m_owningCustomer.removeRefOwningExpressDeviceTray(this);
    }
    if (newValue != m_owningCustomerId) removeUnloadedOwningCustomerRef(m_owningCustomerId);
    if (newObj != null)
    {
      newObj.addRefOwningExpressDeviceTray(this);
      removeUnloadedOwningCustomerRef(newValue);
    }
    else addUnloadedOwningCustomerRef(newValue);
    m_owningCustomer = newObj;
    m_owningCustomerId = newValue;
  }

  public Customer getOwningCustomer()
  {
    if (m_owningCustomer != null)
      return m_owningCustomer;
    return null;
  }

  /**
   * Object form of setOwningCustomerID; null stores 0 and leaves the tray with no owner and
   * nothing parked.
   */
  public void setOwningCustomer(Customer newValue)
  {
    int newID;
    if (newValue != null)
      newID = newValue.getID();
    else newID = 0;
    if (newID > 0 && m_owningCustomerId < 0 && newValue == m_owningCustomer) { /* Refs okay */ }
    else m_owningCustomerIdModified = checkModified(m_owningCustomerId, newID, m_owningCustomerIdModified);
    if (m_owningCustomer != null && m_owningCustomer != newValue)
    {
      m_owningCustomer.removeRefOwningExpressDeviceTray(this);
    }
    if (m_owningCustomerId != newID) removeUnloadedOwningCustomerRef(m_owningCustomerId);
    m_owningCustomerId = newID;
    if (newValue != null)
    {
      newValue.addRefOwningExpressDeviceTray(this);
      removeUnloadedOwningCustomerRef(newID);
    }
    else addUnloadedOwningCustomerRef(newID);
    m_owningCustomer = newValue;
  }

  @SuppressWarnings("unchecked")
  void addUnloadedOwningCustomerRef(int refCustomerID)
  {
    // Like addUnloadedDeviceRef: clears the cached Customer, skips ID 0 and non-primary objects,
    // and otherwise records this tray under refCustomerID in the DataAccess map.
    m_owningCustomer = null;
    if (refCustomerID == 0) return;
    if (!isPrimaryObject()) return;
    synchronized (ExpressDeviceTray.class)
    {
      if (m_dataAccess.s_ExpressDeviceTrayUnloadedOwningCustomerRefs == null)
        m_dataAccess.s_ExpressDeviceTrayUnloadedOwningCustomerRefs = new HashMap<Integer, Set<ExpressDeviceTray>>();
      if (!m_dataAccess.s_ExpressDeviceTrayUnloadedOwningCustomerRefs.containsKey(refCustomerID))
        m_dataAccess.s_ExpressDeviceTrayUnloadedOwningCustomerRefs.put(refCustomerID, new LinkedHashSet<ExpressDeviceTray>());
      m_dataAccess.s_ExpressDeviceTrayUnloadedOwningCustomerRefs.get(refCustomerID).add(this);
    }
  }

  /**
   * Removes this tray from the pending set for refCustomerID, pruning an empty set and setting the
   * map to null once it is empty.
   */
  private void removeUnloadedOwningCustomerRef(int refCustomerID)
  {
    if (refCustomerID == 0) return;
    if (m_dataAccess.s_ExpressDeviceTrayUnloadedOwningCustomerRefs == null) return;
    synchronized (ExpressDeviceTray.class)
    {
      if (m_dataAccess.s_ExpressDeviceTrayUnloadedOwningCustomerRefs != null
          && m_dataAccess.s_ExpressDeviceTrayUnloadedOwningCustomerRefs.containsKey(refCustomerID))
      {
        m_dataAccess.s_ExpressDeviceTrayUnloadedOwningCustomerRefs.get(refCustomerID).remove(this);
        if (m_dataAccess.s_ExpressDeviceTrayUnloadedOwningCustomerRefs.get(refCustomerID).isEmpty())
          m_dataAccess.s_ExpressDeviceTrayUnloadedOwningCustomerRefs.remove(refCustomerID);
        if (m_dataAccess.s_ExpressDeviceTrayUnloadedOwningCustomerRefs.isEmpty())
          m_dataAccess.s_ExpressDeviceTrayUnloadedOwningCustomerRefs = null;
      }
    }
  }

  /**
   * Counterpart of getAndClearUnloadedDeviceRefs for Customer: removes the waiting trays for the
   * loaded customer's ID, points their m_owningCustomer at it, and returns them, or an empty set
   * if none wait.
   */
  static Collection<ExpressDeviceTray> getAndClearUnloadedOwningCustomerRefs(Customer loadedCustomer)
  {
    int loadedCustomerID = loadedCustomer.getID();
    DataAccess dataAccess = loadedCustomer.getDataAccess();

    synchronized (ExpressDeviceTray.class)
    {
      if (dataAccess.s_ExpressDeviceTrayUnloadedOwningCustomerRefs == null
          || dataAccess.s_ExpressDeviceTrayUnloadedOwningCustomerRefs.containsKey(loadedCustomerID) == false)
        return new LinkedHashSet<ExpressDeviceTray>();
      Set<ExpressDeviceTray> refExpressDeviceTrays =
          dataAccess.s_ExpressDeviceTrayUnloadedOwningCustomerRefs.remove(loadedCustomerID);
      if (dataAccess.s_ExpressDeviceTrayUnloadedOwningCustomerRefs.isEmpty())
        dataAccess.s_ExpressDeviceTrayUnloadedOwningCustomerRefs = null;

      for (ExpressDeviceTray currExpressDeviceTray : refExpressDeviceTrays)
      {
        currExpressDeviceTray.m_owningCustomer = loadedCustomer;
      }

      return refExpressDeviceTrays;
    }
  }

  public int getThetaDirToHome()
  {
    return m_thetaDirToHome;
  }

  public void setThetaDirToHome(int newValue)
  {
    // Each plain setter passes the old value, the new value and the current flag to checkModified
    // and stores the result, which toNetObject reads to decide whether to send the field.
    m_thetaDirToHomeModified = checkModified(m_thetaDirToHome, newValue, m_thetaDirToHomeModified);
    m_thetaDirToHome = newValue;
  }

  public int getThetaRevsToHome()
  {
    return m_thetaRevsToHome;
  }

  public void setThetaRevsToHome(int newValue)
  {
    m_thetaRevsToHomeModified = checkModified(m_thetaRevsToHome, newValue, m_thetaRevsToHomeModified);
    m_thetaRevsToHome = newValue;
  }

  public int getTrayID()
  {
    return m_trayId;
  }

  public void setTrayID(int newValue)
  {
    m_trayIdModified = checkModified(m_trayId, newValue, m_trayIdModified);
    m_trayId = newValue;
  }

  public int getXDirToHome()
  {
    return m_xDirToHome;
  }

  public void setXDirToHome(int newValue)
  {
    m_xDirToHomeModified = checkModified(m_xDirToHome, newValue, m_xDirToHomeModified);
    m_xDirToHome = newValue;
  }

  public int getXRevsToHome()
  {
    return m_xRevsToHome;
  }

  public void setXRevsToHome(int newValue)
  {
    m_xRevsToHomeModified = checkModified(m_xRevsToHome, newValue, m_xRevsToHomeModified);
    m_xRevsToHome = newValue;
  }

  public int getYDirToHome()
  {
    return m_yDirToHome;
  }

  public void setYDirToHome(int newValue)
  {
    m_yDirToHomeModified = checkModified(m_yDirToHome, newValue, m_yDirToHomeModified);
    m_yDirToHome = newValue;
  }

  public int getYRevsToHome()
  {
    return m_yRevsToHome;
  }

  public void setYRevsToHome(int newValue)
  {
    m_yRevsToHomeModified = checkModified(m_yRevsToHome, newValue, m_yRevsToHomeModified);
    m_yRevsToHome = newValue;
  }

  // 1:M reference:
  private Collection<ExpressDeviceBox> m_reverseExpressDeviceBoxCache = null;

  /**
   * loadCollection runs first, and the set is copied under the lock, so the caller gets a snapshot
   * array; it is empty when no box refers to this tray.
   */
  public ExpressDeviceBox[] getExpressDeviceBoxs()
  {
    Set<ExpressDeviceBox> returnObjects = new LinkedHashSet<ExpressDeviceBox>();
    loadCollection();
    if (m_reverseExpressDeviceBoxCache != null)
    {
      synchronized (this)
      {
        if (m_reverseExpressDeviceBoxCache != null)
          returnObjects.addAll(m_reverseExpressDeviceBoxCache);
      }
    }
    return returnObjects.toArray(new ExpressDeviceBox[0]);
  }

  public void addRefExpressDeviceBox(ExpressDeviceBox addObj)
  {
    if (addObj == null) return;
    // Non-primary boxes are ignored, so clones never appear in the reverse set.
    if (!addObj.isPrimaryObject()) return;
    if (m_reverseExpressDeviceBoxCache == null)
    {
      synchronized (this)
      {
        if (m_reverseExpressDeviceBoxCache == null)
          m_reverseExpressDeviceBoxCache = new LinkedHashSet<ExpressDeviceBox>();
      }
    }
    // The set is checked again here because removeRefExpressDeviceBox may set it to null between
    // the lazy creation above and this add.
    synchronized (this)
    {
      if (m_reverseExpressDeviceBoxCache == null)
        m_reverseExpressDeviceBoxCache = new LinkedHashSet<ExpressDeviceBox>();
      m_reverseExpressDeviceBoxCache.add(addObj);
    }
  }

  void removeRefExpressDeviceBox(ExpressDeviceBox removeObj)
  {
    if (removeObj == null) return;
    if (m_reverseExpressDeviceBoxCache == null) return;
    synchronized (this)
    {
      if (m_reverseExpressDeviceBoxCache == null) return;
      m_reverseExpressDeviceBoxCache.remove(removeObj);
      // An empty set is replaced by null, so null is the only representation of "no boxes".
      if (m_reverseExpressDeviceBoxCache.isEmpty())
        m_reverseExpressDeviceBoxCache = null;
    }
  }

  @Override
  public void setUIDisplay(String uiDisplay)
  {
    m_uiDisplay = uiDisplay;
  }

  @Override
  public String toString()
  {
    if (m_uiDisplay != null) return m_uiDisplay;
    return "<unnamed>";
  }

  @Override
  public void trackReferences()
  {
    // Only primary objects link references; clones return at once.
    if (!isPrimaryObject()) return;
    // Boxes that were waiting for this tray's ID are claimed first, then the Device and Customer
    // links are resolved by ID, each registering with a loaded target or parking until it loads.
    for (ExpressDeviceBox refExpressDeviceBox
        : ExpressDeviceBox.getAndClearUnloadedExpressDeviceTrayRefs(this))
    {
      addRefExpressDeviceBox(refExpressDeviceBox);
    }

    if (m_device == null)
    {
      // The lookup runs only when no object is cached; with ID 0 the tray ends up with no device,
      // since addUnloadedDeviceRef ignores 0.
      m_device = m_dataAccess.findObject(Device.class, m_deviceWid);
    }
    if (m_device != null) { m_device.addRefExpressDeviceTray(this); }
    else { addUnloadedDeviceRef(m_deviceWid); }

    if (m_owningCustomer == null)
    {
      m_owningCustomer = m_dataAccess.findObject(Customer.class, m_owningCustomerId);
    }
    if (m_owningCustomer != null) { m_owningCustomer.addRefOwningExpressDeviceTray(this); }
    else { addUnloadedOwningCustomerRef(m_owningCustomerId); }
  }

  @Override
  public void untrackReferences(boolean unloadingObject)
  {
    if (!isPrimaryObject()) return;
    // The reverse set is swapped out under the lock and iterated outside it, so box calls are made
    // without holding this tray's monitor.
    Collection<ExpressDeviceBox> reverseExpressDeviceBoxCache = new LinkedHashSet<ExpressDeviceBox>();
    synchronized (this)
    {
      if (m_reverseExpressDeviceBoxCache != null)
      {
        reverseExpressDeviceBoxCache = m_reverseExpressDeviceBoxCache;
        m_reverseExpressDeviceBoxCache = null;
      }
    }
    // When the tray is being unloaded, each box records this tray's ID as pending, so a reloaded
    // tray with that ID collects them again in trackReferences.
    if (unloadingObject)
      for (ExpressDeviceBox reverseExpressDeviceBox : reverseExpressDeviceBoxCache)
        reverseExpressDeviceBox.addUnloadedExpressDeviceTrayRef(getID());

    // Both the object link and any parked entry are cleared, since at any time only one of the two
    // may hold this tray.
    if (m_device != null) { m_device.removeRefExpressDeviceTray(this); m_device = null; }
    removeUnloadedDeviceRef(m_deviceWid);

    if (m_owningCustomer != null) { m_owningCustomer.removeRefOwningExpressDeviceTray(this); m_owningCustomer = null; }
    removeUnloadedOwningCustomerRef(m_owningCustomerId);

  }

  @Override
  protected void deleteCascade()
  {
  }

  @Override
  public boolean equals(int uniqueID)
  {
    if (matchObjectID(uniqueID)) return true;
    return false;
  }

  @Override
  public boolean equals(Object thatObject)
  {
    if (this == thatObject) return true;
    if (!(thatObject instanceof ExpressDeviceTray)) return false;
    ExpressDeviceTray aObject = (ExpressDeviceTray) thatObject;
    // Two trays are equal when matchObjectID accepts the other's current ID or its temporary ID,
    // so a copy still holding the temporary ID matches the object that now has a permanent one.
    if (!matchObjectID(aObject.getID()) && !matchObjectID(aObject.getObjectTempID())) return false;
    return true;
  }

  @Override
  public int hashCode()
  {
    // A constant hash keeps equal trays in the same bucket even while their ID switches from
    // temporary to permanent.
    return 0;
  }

  /**
   * Any field holding the temporary ID of the named type is replaced with the new ID; for example,
   * Device temp ID -3 becoming "42" calls setDeviceWID(42), and with the same Device object the
   * modified flag is not changed.
   */
  @Override
  public boolean updateObjectID(Class<? extends DataObject> objectType, int objectTempID, String objectNewID)
  {
    boolean updatedObjectID = false;
    if (objectType.equals(Device.class) && m_deviceWid == objectTempID)
    {
      setDeviceWID(Integer.valueOf(objectNewID)); updatedObjectID = true;
    }
    if (m_objectTempID == objectTempID && objectType.equals(getClass()))
    {
      setID(Integer.valueOf(objectNewID)); updatedObjectID = true;
    }
    if (objectType.equals(Customer.class) && m_owningCustomerId == objectTempID)
    {
      setOwningCustomerID(Integer.valueOf(objectNewID)); updatedObjectID = true;
    }
    // The before-change copy receives the same replacement and then has its references untracked,
    // so it does not stay registered with the Device or Customer.
    DataObject beforeChangedClone = m_beforeChangedClone;
    if (beforeChangedClone != null)
    {
      beforeChangedClone.updateObjectID(objectType, objectTempID, objectNewID);
      beforeChangedClone.untrackReferences(false);
    }
    return updatedObjectID;
  }

  @Override
  public DataObject cloneDataObject()
  {
    // The clone is built against the primary object, not this one, and then receives this object's
    // values and IDs.
    ExpressDeviceTray cloneObj = new ExpressDeviceTray((ExpressDeviceTray) m_primaryObject);
    cloneObj.fromExpressDeviceTray(this, true);
    return cloneObj;
  }

  @Override
  public void fromDataObject(DataObject importObj)
  {
    fromExpressDeviceTray((ExpressDeviceTray) importObj, true);
  }

  /**
   * Each field goes through its setter so reference links and pending entries stay consistent,
   * then the source's flag overrides whatever checkModified produced.
   */
  public void fromExpressDeviceTray(ExpressDeviceTray importObj, boolean copyIDs)
  {
    setDeviceWID(importObj.getDeviceWID());
    m_deviceWidModified = importObj.m_deviceWidModified;
    if (copyIDs)
    {
      // With copyIDs, the temporary ID is copied directly and the permanent ID only when positive,
      // so a source without one does not reset this object's ID to 0.
      m_objectTempID = importObj.m_objectTempID;
      if (importObj.getID() > 0)
        setID(importObj.getID());
      m_idModified = importObj.m_idModified;
    }

    setOwningCustomerID(importObj.getOwningCustomerID());
    m_owningCustomerIdModified = importObj.m_owningCustomerIdModified;
    setThetaDirToHome(importObj.getThetaDirToHome());
    m_thetaDirToHomeModified = importObj.m_thetaDirToHomeModified;
    setThetaRevsToHome(importObj.getThetaRevsToHome());
    m_thetaRevsToHomeModified = importObj.m_thetaRevsToHomeModified;
    setTrayID(importObj.getTrayID());
    m_trayIdModified = importObj.m_trayIdModified;
    setXDirToHome(importObj.getXDirToHome());
    m_xDirToHomeModified = importObj.m_xDirToHomeModified;
    setXRevsToHome(importObj.getXRevsToHome());
    m_xRevsToHomeModified = importObj.m_xRevsToHomeModified;
    setYDirToHome(importObj.getYDirToHome());
    m_yDirToHomeModified = importObj.m_yDirToHomeModified;
    setYRevsToHome(importObj.getYRevsToHome());
    m_yRevsToHomeModified = importObj.m_yRevsToHomeModified;

    // A copy taken from anything other than the primary is treated as fully changed, so every
    // field is sent.
    if (importObj != m_primaryObject)
      markAllModifiedFlags();
  }

  @Override
  public void fromNetObject(NetObject importObj)
  {
    // Until the first receipt, the object counts as new while fields are applied; the flag is
    // cleared again after trackReferences.
    if (!m_hasBeenReceived)
    {
      m_newObject = true;
    }

    // The ID is applied first and only when positive, so the object is tracked under its permanent
    // key before its references are linked.
    if (importObj.getInt("ID") > 0)
      setID(importObj.getInt("ID"));

    // Absent keys leave the current value, so a partial message updates only the fields it
    // carries.
    if (importObj.contains("DeviceWID"))
      setDeviceWID(importObj.getInt("DeviceWID"));
    if (importObj.contains("OwningCustomerID"))
      setOwningCustomerID(importObj.getInt("OwningCustomerID"));
    if (importObj.contains("ThetaDirToHome"))
      setThetaDirToHome(importObj.getInt("ThetaDirToHome"));
    if (importObj.contains("ThetaRevsToHome"))
      setThetaRevsToHome(importObj.getInt("ThetaRevsToHome"));
    if (importObj.contains("TrayID"))
      setTrayID(importObj.getInt("TrayID"));
    if (importObj.contains("XDirToHome"))
      setXDirToHome(importObj.getInt("XDirToHome"));
    if (importObj.contains("XRevsToHome"))
      setXRevsToHome(importObj.getInt("XRevsToHome"));
    if (importObj.contains("YDirToHome"))
      setYDirToHome(importObj.getInt("YDirToHome"));
    if (importObj.contains("YRevsToHome"))
      setYRevsToHome(importObj.getInt("YRevsToHome"));

    trackReferences();
    m_newObject = false;
    m_hasBeenReceived = true;
  }

  @Override
  public void toNetObject(NetObject exportObj)
  {
    if (m_deviceWidModified)
      exportObj.putInt("DeviceWID", m_deviceWid);
    if (m_idModified)
    {
      // TempID is sent alongside ID so both values reach the receiver in the same message.
      exportObj.putInt("TempID", m_objectTempID);
      exportObj.putInt("ID", m_id);
    }
    if (m_owningCustomerIdModified)
      exportObj.putInt("OwningCustomerID", m_owningCustomerId);
    if (m_thetaDirToHomeModified)
      exportObj.putInt("ThetaDirToHome", m_thetaDirToHome);
    if (m_thetaRevsToHomeModified)
      exportObj.putInt("ThetaRevsToHome", m_thetaRevsToHome);
    if (m_trayIdModified)
      exportObj.putInt("TrayID", m_trayId);
    if (m_xDirToHomeModified)
      exportObj.putInt("XDirToHome", m_xDirToHome);
    if (m_xRevsToHomeModified)
      exportObj.putInt("XRevsToHome", m_xRevsToHome);
    if (m_yDirToHomeModified)
      exportObj.putInt("YDirToHome", m_yDirToHome);
    if (m_yRevsToHomeModified)
      exportObj.putInt("YRevsToHome", m_yRevsToHome);
  }

  @Override
  public <T extends DataObject> T objectFactory(Class<T> objectType)
  {
    // Only ExpressDeviceTray is produced, as a client-side child of this collection; any other
    // type yields null.
    if (ExpressDeviceTray.class.equals(objectType))
    {
      @SuppressWarnings("unchecked")
      T newObject = (T) new ExpressDeviceTray(m_dataAccess, this, false);
      return newObject;
    }
    return null;
  }

  public ExpressDeviceTray[] allExpressDeviceTray()
  {
    // Tracked objects are copied into a typed array; when getTrackingObjects returns null, an
    // empty array is returned instead.
    DataObject[] objects = getTrackingObjects(ExpressDeviceTray.class);
    if (objects != null)
    {
      ExpressDeviceTray[] managedObjects = new ExpressDeviceTray[objects.length];
      for (int iObj = 0; iObj < objects.length; ++iObj)
      {
        managedObjects[iObj] = (ExpressDeviceTray) objects[iObj];
      }
      return managedObjects;
    }
    return new ExpressDeviceTray[0];
  }

  public ExpressDeviceTray newExpressDeviceTray()
  {
    // Created with newClientObject true and this tray as its parent collection.
    ExpressDeviceTray newObject = new ExpressDeviceTray(m_dataAccess, this, true);
    return newObject;
  }
}
