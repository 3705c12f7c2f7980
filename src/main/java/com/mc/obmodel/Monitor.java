/*
 * Holds one monitor's scheduling, notification and ownership fields for a DataAccess, and pairs
 * each stored field with a modified flag. Setters refresh that flag through checkModified, and
 * toNetObject reads it to send only the fields that changed. fromNetObject and fromMonitor fill
 * the fields through the same setters, and fromNetObject then calls trackReferences. Links to
 * Muser, Device, Project, Scriptset and TimeZone are kept both as an ID and as a loaded object.
 * While the target is not loaded, the monitor waits in a per-DataAccess map keyed by that ID,
 * guarded by the Monitor class lock, until a getAndClear call sets the link. Reverse caches of
 * CustomerPackageInstanceMonitor, MonitorDevice and MonitorResultStep objects are guarded by the
 * instance lock and are null while empty.
 */
package com.mc.obmodel;

import com.mc.common.model.AbstractDataObjectKey;
import com.mc.net.NetObject;

import java.sql.Date;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Data object for a monitor, tracking its own fields with modified flags
 * and its references to related data objects.
 */
public class Monitor extends DataObject {

  /**
   * External constructor method to construct objects of this
   * type when there is no parentCollection set
   * @param dataAccess The DataAccess object to use as interface
   * with the database and other related services
   * @param newClientObject Flag to indicate this object was created
   * in locally in the application due to user action or not.
   */
  public Monitor(DataAccess dataAccess, boolean newClientObject) {
    // The key type is INT, which matches the int m_id field and the Integer parsing in setIDString
    // and updateObjectID.
    super(dataAccess, newClientObject, AbstractDataObjectKey.Type.INT);
  }

  /**
   * Constructor for an object that is part of a collection.
   * @param dataAccess
   * @param parentCollection
   * @param newClientObject
   */
  public Monitor(DataAccess dataAccess, DataCollection parentCollection, boolean newClientObject) {
    // Uses the same integer key type as the standalone constructor, and hands the owning
    // collection to DataObject.
    super(dataAccess, parentCollection, newClientObject, AbstractDataObjectKey.Type.INT);
  }

  /**
   * Constructs a clone object from the primary object.
   * Do NOT call this method directly, use cloneDataObject() to do so.
   * @param primaryObject The primary object to clone
   */
  public Monitor(Monitor primaryObject) {
    // Field values are not copied here. cloneDataObject follows this call with fromMonitor, which
    // fills every field from the source object.
    super(primaryObject);
  }

  /**
   * Only a primary object that is neither new nor already flagged goes on to the base marking. New
   * objects and clones return at once, so a clone never marks itself.
   */
  protected void markModified(DataTransaction joinTransaction) {
    if (this.isModifiedObject()) return;
    if (this.isNewObject()) return;
    // Ensure this check is done on the primary object only
    if (!this.isPrimaryObject()) return;
    // The base marking runs before the timestamp, so the object is already flagged when
    // setLastModified writes the new time.
    super.markModified(joinTransaction);
    // The stamp is written with checkModified false, so m_lastModifiedModified is not raised by
    // this step. An object that arrived over the network keeps the time it was received with.
    if (!this.isReceivedObject()) {
      // Only update last modified if being done locally
      // This call will only take place on the primary object
      this.setLastModified(false);
    }
  }

  /**
   * When setUIDisplay has set it, this text replaces the name as the result of toString. It has no
   * modified flag and is never exported.
   */
  protected String m_uiDisplay = null;

  /**
   * Each java.sql.Date field starts at the time of construction rather than null, so a new monitor
   * already carries dates. The setters can still store null, and null is exported as 0.
   */
  private Date m_createdAt = new Date(System.currentTimeMillis());
  private boolean m_createdAtModified;
  /**
   * Raw ID of the creating Muser. It is kept even while that Muser is not loaded, and it is the
   * value toNetObject sends.
   */
  private int m_createdByMuserWid;
  private boolean m_createdByMuserWidModified;
  /**
   * Loaded object for m_createdByMuserWid, or null while that Muser is unloaded.
   * addUnloadedCreatedByMuserRef sets it back to null, and getAndClearUnloadedCreatedByMuserRefs
   * fills it in.
   */
  private Muser m_createdByMuser;
  private int m_dailyEndTime;
  private boolean m_dailyEndTimeModified;
  private int m_dailyStartTime;
  private boolean m_dailyStartTimeModified;
  private int m_deviceAccessLimit;
  private boolean m_deviceAccessLimitModified;
  private int m_deviceCount;
  private boolean m_deviceCountModified;
  private int m_deviceId;
  private boolean m_deviceIdModified;
  private Device m_device;
  private Date m_endDate = new Date(System.currentTimeMillis());
  private boolean m_endDateModified;
  private int m_endHour;
  private boolean m_endHourModified;
  private int m_endMinute;
  private boolean m_endMinuteModified;
  private Date m_expirationDate = new Date(System.currentTimeMillis());
  private boolean m_expirationDateModified;
  private int m_frequency;
  private boolean m_frequencyModified;
  private int m_id;
  private boolean m_idModified;
  private int m_intervalInMinutes;
  private boolean m_intervalInMinutesModified;
  private String m_ipAddress;
  private boolean m_ipAddressModified;
  private boolean m_isActive;
  private boolean m_isActiveModified;
  private boolean m_isAllHours;
  private boolean m_isAllHoursModified;
  private boolean m_isEndDateValid;
  private boolean m_isEndDateValidModified;
  private boolean m_isExpirationDateValid;
  private boolean m_isExpirationDateValidModified;
  private boolean m_isForEnterprise;
  private boolean m_isForEnterpriseModified;
  private boolean m_isPreviewRun;
  private boolean m_isPreviewRunModified;
  private boolean m_isScheduled;
  private boolean m_isScheduledModified;
  private boolean m_isStartDateValid;
  private boolean m_isStartDateValidModified;
  private Date m_lastModified = new Date(System.currentTimeMillis());
  private boolean m_lastModifiedModified;
  private int m_lastModifiedByMuserWid;
  private boolean m_lastModifiedByMuserWidModified;
  private Muser m_lastModifiedByMuser;
  private int m_maximumCycleRuntime;
  private boolean m_maximumCycleRuntimeModified;
  private Date m_monitorActivationTime = new Date(System.currentTimeMillis());
  private boolean m_monitorActivationTimeModified;
  private String m_name;
  private boolean m_nameModified;
  private String m_notificationString;
  private boolean m_notificationStringModified;
  private int m_offsetMin;
  private boolean m_offsetMinModified;
  private int m_onlyOnDays;
  private boolean m_onlyOnDaysModified;
  private int m_projectId;
  private boolean m_projectIdModified;
  private Project m_project;
  private int m_scheduleMonitorLimit;
  private boolean m_scheduleMonitorLimitModified;
  private String m_scriptExceptionNotificationMail;
  private boolean m_scriptExceptionNotificationMailModified;
  private int m_scriptsetId;
  private boolean m_scriptsetIdModified;
  private Scriptset m_scriptset;
  private boolean m_sendScriptExceptionNotification;
  private boolean m_sendScriptExceptionNotificationModified;
  private Date m_startDate = new Date(System.currentTimeMillis());
  private boolean m_startDateModified;
  private int m_startHour;
  private boolean m_startHourModified;
  private int m_startMinute;
  private boolean m_startMinuteModified;
  private int m_timeZoneId;
  private boolean m_timeZoneIdModified;
  private TimeZone m_timeZone;

  /**
   * Forces every field into the next toNetObject export. fromMonitor calls this when it copies
   * from anything other than the primary object. m_uiDisplay and the object links have no flag of
   * their own; each link is exported through its ID flag.
   */
  protected void markAllModifiedFlags() {
    m_createdAtModified = true;
    m_createdByMuserWidModified = true;
    m_dailyEndTimeModified = true;
    m_dailyStartTimeModified = true;
    m_deviceAccessLimitModified = true;
    m_deviceCountModified = true;
    m_deviceIdModified = true;
    m_endDateModified = true;
    m_endHourModified = true;
    m_endMinuteModified = true;
    m_expirationDateModified = true;
    m_frequencyModified = true;
    m_idModified = true;
    m_intervalInMinutesModified = true;
    m_ipAddressModified = true;
    m_isActiveModified = true;
    m_isAllHoursModified = true;
    m_isEndDateValidModified = true;
    m_isExpirationDateValidModified = true;
    m_isForEnterpriseModified = true;
    m_isPreviewRunModified = true;
    m_isScheduledModified = true;
    m_isStartDateValidModified = true;
    m_lastModifiedModified = true;
    m_lastModifiedByMuserWidModified = true;
    m_maximumCycleRuntimeModified = true;
    m_monitorActivationTimeModified = true;
    m_nameModified = true;
    m_notificationStringModified = true;
    m_offsetMinModified = true;
    m_onlyOnDaysModified = true;
    m_projectIdModified = true;
    m_scheduleMonitorLimitModified = true;
    m_scriptExceptionNotificationMailModified = true;
    m_scriptsetIdModified = true;
    m_sendScriptExceptionNotificationModified = true;
    m_startDateModified = true;
    m_startHourModified = true;
    m_startMinuteModified = true;
    m_timeZoneIdModified = true;
  }

  /**
   * Resets every flag, so toNetObject sends only the fields that later setters change. The flags
   * are instance fields, so clearing them on one object leaves its clone or its primary unchanged.
   */
  protected void clearModifiedFlags() {
    m_createdAtModified = false;
    m_createdByMuserWidModified = false;
    m_dailyEndTimeModified = false;
    m_dailyStartTimeModified = false;
    m_deviceAccessLimitModified = false;
    m_deviceCountModified = false;
    m_deviceIdModified = false;
    m_endDateModified = false;
    m_endHourModified = false;
    m_endMinuteModified = false;
    m_expirationDateModified = false;
    m_frequencyModified = false;
    m_idModified = false;
    m_intervalInMinutesModified = false;
    m_ipAddressModified = false;
    m_isActiveModified = false;
    m_isAllHoursModified = false;
    m_isEndDateValidModified = false;
    m_isExpirationDateValidModified = false;
    m_isForEnterpriseModified = false;
    m_isPreviewRunModified = false;
    m_isScheduledModified = false;
    m_isStartDateValidModified = false;
    m_lastModifiedModified = false;
    m_lastModifiedByMuserWidModified = false;
    m_maximumCycleRuntimeModified = false;
    m_monitorActivationTimeModified = false;
    m_nameModified = false;
    m_notificationStringModified = false;
    m_offsetMinModified = false;
    m_onlyOnDaysModified = false;
    m_projectIdModified = false;
    m_scheduleMonitorLimitModified = false;
    m_scriptExceptionNotificationMailModified = false;
    m_scriptsetIdModified = false;
    m_sendScriptExceptionNotificationModified = false;
    m_startDateModified = false;
    m_startHourModified = false;
    m_startMinuteModified = false;
    m_timeZoneIdModified = false;
  }

  /**
   * Goes through getID, so while m_id is 0 the text is the temporary ID. For example, a temp ID of
   * 12 gives "12", not "0".
   */
  public String getIDString() {
    return String.valueOf(this.getID());
  }

  public void setIDString(String newID) {
    // Integer.valueOf throws NumberFormatException for null or for text that is not a decimal int.
    // The throw happens before setID runs, so the ID stays as it was.
    this.setID(Integer.valueOf(newID));
  }

  /**
   * Returns a copy, so changing the returned Date neither alters the stored value nor bypasses the
   * modified flag.
   */
  public Date getCreatedAt() {
    if (m_createdAt != null) {
      return (Date) m_createdAt.clone();
    }
    return null;
  }

  /**
   * Stamps the current time through the flagging setter, so the new value is exported.
   */
  public void setCreatedAt() {
    this.setCreatedAt(new Date(new java.util.Date().getTime()));
  }

  /**
   * java.sql.Date.toString gives the yyyy-mm-dd form, so this text drops the time of day that the
   * stored milliseconds still hold.
   */
  public String getCreatedAtString() {
    if (m_createdAt == null) {
      return null;
    }
    return m_createdAt.toString();
  }

  public void setCreatedAt(Date newValue) {
    // The flag is computed from the old and new values before the assignment. The order matters
    // because checkModified needs the old value to compare against.
    m_createdAtModified = checkModified(m_createdAt, newValue, m_createdAtModified);
    m_createdAt = newValue;
  }

  public int getCreatedByMuserWID() {
    // If, for some reason, this object doesn't match the reference, use the java reference instead
    if (m_createdByMuser != null) {
      return m_createdByMuser.getID();
    }
    return m_createdByMuserWid;
  }

  /**
   * Looks the ID up first, so an already loaded Muser is linked right away. The old link is then
   * removed, the old ID leaves the waiting map, and finally the new Muser gets this monitor as a
   * back link or the new ID is recorded as waiting. Both fields are assigned last.
   */
  public void setCreatedByMuserWID(int newValue) {
    Muser newObj = m_dataAccess.findObject(Muser.class, newValue);
    // Skips the flag only when the new ID is positive, the old ID is negative and both resolve to
    // the same linked object. For example, old -5, new 42 and the same Muser leaves the flag
    // unchanged, while 41 to 42 is compared and flagged.
    if (newValue <= 0 || m_createdByMuserWid >= 0 || newObj != m_createdByMuser) {
      m_createdByMuserWidModified = checkModified(m_createdByMuserWid, newValue, m_createdByMuserWidModified);
    }
    // Unlinks the previous Muser only when it is a different object, so setting the same ID again
    // does not drop and re-add the back link.
    if (m_createdByMuser != null && m_createdByMuser != newObj) {
      m_createdByMuser.removeRefCreatedByMonitor(this);
    }
    if (newValue != m_createdByMuserWid) {
      // Without this step the monitor would stay listed under the old ID. It would then be handed
      // that Muser when it loads, overwriting the new link.
      this.removeUnloadedCreatedByMuserRef(m_createdByMuserWid);
    }
    if (newObj != null) {
      newObj.addRefCreatedByMonitor(this);
      // The object is now linked directly, so any waiting entry left under the new ID is dropped.
      this.removeUnloadedCreatedByMuserRef(newValue);
    } else {
      // Records the ID so that a later load of that Muser sets the link. This call also nulls
      // m_createdByMuser, and an ID of 0 records nothing.
      this.addUnloadedCreatedByMuserRef(newValue);
    }
    m_createdByMuser = newObj;
    m_createdByMuserWid = newValue;
  }

  /**
   * Returns null while the creator is unloaded or unset, even when getCreatedByMuserWID returns a
   * nonzero ID.
   */
  public Muser getCreatedByMuser() {
    if (m_createdByMuser != null) {
      return m_createdByMuser;
    }
    return null;
  }

  /**
   * Object form of setCreatedByMuserWID with the same steps. The ID comes from the given Muser,
   * and null gives ID 0, which clears the creator and leaves no waiting entry.
   */
  public void setCreatedByMuser(Muser newValue) {
    int newID = 0;

    if (newValue != null) {
      newID = newValue.getID();
    }

    // Applies the same skip rule as the ID setter. A positive ID of the same Muser object
    // replacing a negative stored ID leaves the flag unchanged.
    if (newID <= 0 || m_createdByMuserWid >= 0 || newValue != m_createdByMuser) {
      m_createdByMuserWidModified = checkModified(m_createdByMuserWid, newID, m_createdByMuserWidModified);
    }

    if (m_createdByMuser != null && m_createdByMuser != newValue) {
      m_createdByMuser.removeRefCreatedByMonitor(this);
    }
    if (m_createdByMuserWid != newID) {
      this.removeUnloadedCreatedByMuserRef(m_createdByMuserWid);
    }

    m_createdByMuserWid = newID;
    if (newValue != null) {
      newValue.addRefCreatedByMonitor(this);
      this.removeUnloadedCreatedByMuserRef(newID);
    } else {
      this.addUnloadedCreatedByMuserRef(newID);
    }
    m_createdByMuser = newValue;
  }

  /**
   * Package-visible so related classes can put a monitor back into the waiting map. The object
   * link is cleared before the early returns, so even for ID 0 or a non-primary object the monitor
   * keeps no stale Muser.
   */
  void addUnloadedCreatedByMuserRef(int refMuserID) {
    m_createdByMuser = null;
    // ID 0 means no creator, so nothing is recorded under it.
    if (refMuserID == 0) return;
    // Reference traking only done on the primary object
    if (!this.isPrimaryObject()) return;
    
    // The map lives on the DataAccess and is created lazily. Every change to it happens under the
    // Monitor class lock, which this class also uses for its other waiting maps.
    synchronized(Monitor.class) {
      if (m_dataAccess.s_MonitorUnloadedCreatedByMuserRefs == null) {
        m_dataAccess.s_MonitorUnloadedCreatedByMuserRefs = new HashMap<Integer, Set<Monitor>>();
      }
      // Add references for later un-tracking
      if (!m_dataAccess.s_MonitorUnloadedCreatedByMuserRefs.containsKey(refMuserID)) {
        m_dataAccess.s_MonitorUnloadedCreatedByMuserRefs.put(refMuserID, new LinkedHashSet<Monitor>());
      }
      // Each ID has its own set, so adding the same monitor twice keeps one entry, and entries
      // keep insertion order.
      m_dataAccess.s_MonitorUnloadedCreatedByMuserRefs.get(refMuserID).add(this);
    }
  }

  /**
   * Removes this monitor from the set waiting on one Muser ID. Empty sets are removed and an empty
   * map is set back to null, so within this class a null map means that no monitor is waiting on
   * any Muser as creator.
   */
  private void removeUnloadedCreatedByMuserRef(int refMuserID) {
    if (refMuserID == 0) return;
    
    // Unlocked shortcut for the common case of no waiting entries. The test is repeated inside the
    // lock because another thread may null the map in between.
    if (m_dataAccess.s_MonitorUnloadedCreatedByMuserRefs == null) return;
    
    synchronized(Monitor.class) {
      // Remove from unloaded cache
      if (m_dataAccess.s_MonitorUnloadedCreatedByMuserRefs != null) {
        if (m_dataAccess.s_MonitorUnloadedCreatedByMuserRefs.containsKey(refMuserID)) {
          m_dataAccess.s_MonitorUnloadedCreatedByMuserRefs.get(refMuserID).remove(this);
          // Dropping the empty set keeps containsKey false for IDs that no monitor waits on.
          if (m_dataAccess.s_MonitorUnloadedCreatedByMuserRefs.get(refMuserID).isEmpty()) {
            m_dataAccess.s_MonitorUnloadedCreatedByMuserRefs.remove(refMuserID);
          }
          // Setting the map back to null lets the unlocked test at the top return early next time.
          if (m_dataAccess.s_MonitorUnloadedCreatedByMuserRefs.isEmpty()) {
            m_dataAccess.s_MonitorUnloadedCreatedByMuserRefs = null;
          }
        }
      }
    }
  }

  /**
   * Called with a newly loaded Muser. It removes the monitors waiting on that Muser's ID and
   * points each one's creator field at it; only the monitor side is set here, and the caller
   * receives the set. For example, monitors A and B recorded under ID 42 are both returned, and
   * getCreatedByMuser on each now returns Muser 42.
   */
  static Collection<Monitor> getAndClearUnloadedCreatedByMuserRefs(Muser loadedMuser) {
    int loadedMuserID = loadedMuser.getID();
    DataAccess dataAccess = loadedMuser.getDataAccess();

    synchronized(Monitor.class) {
      // A Muser that no monitor waits on gets a fresh empty set, so callers can loop without a
      // null check.
      if (dataAccess.s_MonitorUnloadedCreatedByMuserRefs == null) return new LinkedHashSet<Monitor>();
      if (!dataAccess.s_MonitorUnloadedCreatedByMuserRefs.containsKey(loadedMuserID)) return new LinkedHashSet<Monitor>();
      // The set is taken out of the map, so a second call for the same Muser returns an empty set.
      Set<Monitor> refMonitors = dataAccess.s_MonitorUnloadedCreatedByMuserRefs.remove(loadedMuserID);
      if (dataAccess.s_MonitorUnloadedCreatedByMuserRefs.isEmpty()) {
        dataAccess.s_MonitorUnloadedCreatedByMuserRefs = null;
      }
      // Runs inside the class lock, so a concurrent addUnloadedCreatedByMuserRef cannot null the
      // field after it has been set here.
      for (Monitor currMonitor : refMonitors) {
        currMonitor.m_createdByMuser = loadedMuser;
      }
      return refMonitors;
    }
  }

  public int getDailyEndTime() {
    return m_dailyEndTime;
  }

  public void setDailyEndTime(int newValue) {
    m_dailyEndTimeModified = checkModified(m_dailyEndTime, newValue, m_dailyEndTimeModified);
    m_dailyEndTime = newValue;
  }

  public int getDailyStartTime() {
    return m_dailyStartTime;
  }

  public void setDailyStartTime(int newValue) {
    m_dailyStartTimeModified = checkModified(m_dailyStartTime, newValue, m_dailyStartTimeModified);
    m_dailyStartTime = newValue;
  }

  public int getDeviceAccessLimit() {
    return m_deviceAccessLimit;
  }

  public void setDeviceAccessLimit(int newValue) {
    m_deviceAccessLimitModified = checkModified(m_deviceAccessLimit, newValue, m_deviceAccessLimitModified);
    m_deviceAccessLimit = newValue;
  }

  public int getDeviceCount() {
    return m_deviceCount;
  }

  public void setDeviceCount(int newValue) {
    m_deviceCountModified = checkModified(m_deviceCount, newValue, m_deviceCountModified);
    m_deviceCount = newValue;
  }

  public int getDeviceID() {
    // If, for some reason, this object doesn't match the reference, use the java reference instead
    if (m_device != null) {
      return m_device.getID();
    }
    return m_deviceId;
  }

  /**
   * Follows the same order as setCreatedByMuserWID: look up, decide the flag, unlink the old
   * Device through removeRefMonitor, drop the old waiting entry, then link or record the new ID.
   * For example, switching from loaded Device 3 to unloaded Device 9 removes this monitor from
   * Device 3 and files it under 9.
   */
  public void setDeviceID(int newValue) {
    Device newObj = m_dataAccess.findObject(Device.class, newValue);
    // The flag is skipped only for a positive new ID replacing a negative stored ID when both
    // resolve to the same Device object.
    if (newValue <= 0 || m_deviceId >= 0 || newObj != m_device) {
      m_deviceIdModified = checkModified(m_deviceId, newValue, m_deviceIdModified);
    }
    if (m_device != null && m_device != newObj) {
      m_device.removeRefMonitor(this);
    }
    if (newValue != m_deviceId) {
      this.removeUnloadedDeviceRef(m_deviceId);
    }
    if (newObj != null) {
      newObj.addRefMonitor(this);
      this.removeUnloadedDeviceRef(newValue);
    } else {
      this.addUnloadedDeviceRef(newValue);
    }
    m_device = newObj;
    m_deviceId = newValue;
  }

  public Device getDevice() {
    if (m_device != null) {
      return m_device;
    }
    return null;
  }

  /**
   * Object form of setDeviceID. Passing null stores ID 0, clears m_device and leaves no waiting
   * entry.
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
      m_device.removeRefMonitor(this);
    }
    if (m_deviceId != newID) {
      this.removeUnloadedDeviceRef(m_deviceId);
    }

    m_deviceId = newID;
    if (newValue != null) {
      newValue.addRefMonitor(this);
      this.removeUnloadedDeviceRef(newID);
    } else {
      this.addUnloadedDeviceRef(newID);
    }
    m_device = newValue;
  }

  /**
   * Same as addUnloadedCreatedByMuserRef, but for the Device map on the DataAccess. The device
   * link is nulled before the checks for ID 0 and for a primary object.
   */
  void addUnloadedDeviceRef(int refDeviceID) {
    m_device = null;
    if (refDeviceID == 0) return;
    // Reference traking only done on the primary object
    if (!this.isPrimaryObject()) return;
    
    synchronized(Monitor.class) {
      if (m_dataAccess.s_MonitorUnloadedDeviceRefs == null) {
        m_dataAccess.s_MonitorUnloadedDeviceRefs = new HashMap<Integer, Set<Monitor>>();
      }
      // Add references for later un-tracking
      if (!m_dataAccess.s_MonitorUnloadedDeviceRefs.containsKey(refDeviceID)) {
        m_dataAccess.s_MonitorUnloadedDeviceRefs.put(refDeviceID, new LinkedHashSet<Monitor>());
      }
      m_dataAccess.s_MonitorUnloadedDeviceRefs.get(refDeviceID).add(this);
    }
  }

  /**
   * Removes this monitor from the set waiting on one Device ID. An emptied set and an emptied map
   * are dropped, so a null map means no monitor is waiting on a Device.
   */
  private void removeUnloadedDeviceRef(int refDeviceID) {
    if (refDeviceID == 0) return;
    
    if (m_dataAccess.s_MonitorUnloadedDeviceRefs == null) return;
    
    synchronized(Monitor.class) {
      // Remove from unloaded cache
      if (m_dataAccess.s_MonitorUnloadedDeviceRefs != null) {
        if (m_dataAccess.s_MonitorUnloadedDeviceRefs.containsKey(refDeviceID)) {
          m_dataAccess.s_MonitorUnloadedDeviceRefs.get(refDeviceID).remove(this);
          if (m_dataAccess.s_MonitorUnloadedDeviceRefs.get(refDeviceID).isEmpty()) {
            m_dataAccess.s_MonitorUnloadedDeviceRefs.remove(refDeviceID);
          }
          if (m_dataAccess.s_MonitorUnloadedDeviceRefs.isEmpty()) {
            m_dataAccess.s_MonitorUnloadedDeviceRefs = null;
          }
        }
      }
    }
  }

  /**
   * Called when a Device loads. It returns the monitors that were waiting on its ID with m_device
   * already set, or a new empty set when none were waiting. The entry is removed, so the same
   * monitors are not returned twice.
   */
  static Collection<Monitor> getAndClearUnloadedDeviceRefs(Device loadedDevice) {
    int loadedDeviceID = loadedDevice.getID();
    DataAccess dataAccess = loadedDevice.getDataAccess();

    synchronized(Monitor.class) {
      if (dataAccess.s_MonitorUnloadedDeviceRefs == null) return new LinkedHashSet<Monitor>();
      if (!dataAccess.s_MonitorUnloadedDeviceRefs.containsKey(loadedDeviceID)) return new LinkedHashSet<Monitor>();
      Set<Monitor> refMonitors = dataAccess.s_MonitorUnloadedDeviceRefs.remove(loadedDeviceID);
      if (dataAccess.s_MonitorUnloadedDeviceRefs.isEmpty()) {
        dataAccess.s_MonitorUnloadedDeviceRefs = null;
      }
      for (Monitor currMonitor : refMonitors) {
        currMonitor.m_device = loadedDevice;
      }
      return refMonitors;
    }
  }

  /**
   * Returns a copy of the end date, or null once null has been stored.
   */
  public Date getEndDate() {
    if (m_endDate != null) {
      return (Date) m_endDate.clone();
    }
    return null;
  }

  public void setEndDate() {
    this.setEndDate(new Date(new java.util.Date().getTime()));
  }

  public String getEndDateString() {
    if (m_endDate == null) {
      return null;
    }
    return m_endDate.toString();
  }

  public void setEndDate(Date newValue) {
    m_endDateModified = checkModified(m_endDate, newValue, m_endDateModified);
    m_endDate = newValue;
  }

  public int getEndHour() {
    return m_endHour;
  }

  public void setEndHour(int newValue) {
    m_endHourModified = checkModified(m_endHour, newValue, m_endHourModified);
    m_endHour = newValue;
  }

  public int getEndMinute() {
    return m_endMinute;
  }

  public void setEndMinute(int newValue) {
    m_endMinuteModified = checkModified(m_endMinute, newValue, m_endMinuteModified);
    m_endMinute = newValue;
  }

  public Date getExpirationDate() {
    if (m_expirationDate != null) {
      return (Date) m_expirationDate.clone();
    }
    return null;
  }

  /**
   * Stamps the current time as the expiration date through the flagging setter.
   */
  public void setExpirationDate() {
    this.setExpirationDate(new Date(new java.util.Date().getTime()));
  }

  public String getExpirationDateString() {
    if (m_expirationDate == null) {
      return null;
    }
    return m_expirationDate.toString();
  }

  public void setExpirationDate(Date newValue) {
    m_expirationDateModified = checkModified(m_expirationDate, newValue, m_expirationDateModified);
    m_expirationDate = newValue;
  }

  public int getFrequency() {
    return m_frequency;
  }

  public void setFrequency(int newValue) {
    m_frequencyModified = checkModified(m_frequency, newValue, m_frequencyModified);
    m_frequency = newValue;
  }

  /**
   * Returns the same value as getID, including the temporary ID while m_id is 0.
   */
  public int getObjectID() {
    return this.getID();
  }

  public void setObjectID(int id) {
    this.setID(id);
  }

  /**
   * An m_id of 0 means no stored ID yet, so the temporary ID is returned instead. Equality and
   * getIDString depend on this.
   */
  public int getID() {
    if (m_id == 0) {
      return this.getObjectTempID();
    }
    return m_id;
  }

  public void setID(int newValue) {
    // Untracking happens only while no positive ID is set, that is while getID still returns the
    // temporary ID, or when the ID changes. Tracking is redone after the assignment under the
    // value getID now returns.
    if (m_id <= 0 || m_id != newValue) {
      this.unTrackObject();
    }
    // The flag is left alone only when a positive ID arrives for an object that has a negative
    // temporary ID and no positive m_id yet. For example, temp -3, m_id 0 and new 17 skips
    // checkModified. Any later change, such as 17 to 18, is compared and flagged.
    if (newValue <= 0 || m_objectTempID >= 0 || this.m_id > 0) {
      m_idModified = checkModified(m_id, newValue, m_idModified);
    }
    m_id = newValue;
    if (m_id > 0) {
      // Counting the latch down to 0 releases all waiters to run concurrently
      m_objectIDLatch.countDown();
    }
    // Registers the object again under the value getID now returns, whether that is the positive
    // ID or the temporary ID.
    this.trackObject();
  }

  public int getIntervalInMinutes() {
    return m_intervalInMinutes;
  }

  public void setIntervalInMinutes(int newValue) {
    m_intervalInMinutesModified = checkModified(m_intervalInMinutes, newValue, m_intervalInMinutesModified);
    m_intervalInMinutes = newValue;
  }

  public String getIpAddress() {
    return m_ipAddress;
  }

  /**
   * Cut to 15 characters before the comparison, so a longer value is stored and flagged in its cut
   * form. A 20-character input keeps its first 15 characters, and null passes through unchanged.
   */
  public void setIpAddress(String newValue) {
    if (newValue != null) {
      if (newValue.length() > 15) {
        newValue = newValue.substring(0, 15);
      }
    }
    m_ipAddressModified = checkModified(m_ipAddress, newValue, m_ipAddressModified);
    m_ipAddress = newValue;
  }

  public boolean getIsActive() {
    return m_isActive;
  }

  public void setIsActive(boolean newValue) {
    m_isActiveModified = checkModified(m_isActive, newValue, m_isActiveModified);
    m_isActive = newValue;
  }

  public boolean getIsAllHours() {
    return m_isAllHours;
  }

  public void setIsAllHours(boolean newValue) {
    m_isAllHoursModified = checkModified(m_isAllHours, newValue, m_isAllHoursModified);
    m_isAllHours = newValue;
  }

  public boolean getIsEndDateValid() {
    return m_isEndDateValid;
  }

  public void setIsEndDateValid(boolean newValue) {
    m_isEndDateValidModified = checkModified(m_isEndDateValid, newValue, m_isEndDateValidModified);
    m_isEndDateValid = newValue;
  }

  public boolean getIsExpirationDateValid() {
    return m_isExpirationDateValid;
  }

  public void setIsExpirationDateValid(boolean newValue) {
    m_isExpirationDateValidModified = checkModified(m_isExpirationDateValid, newValue, m_isExpirationDateValidModified);
    m_isExpirationDateValid = newValue;
  }

  public boolean getIsForEnterprise() {
    return m_isForEnterprise;
  }

  public void setIsForEnterprise(boolean newValue) {
    m_isForEnterpriseModified = checkModified(m_isForEnterprise, newValue, m_isForEnterpriseModified);
    m_isForEnterprise = newValue;
  }

  public boolean getIsPreviewRun() {
    return m_isPreviewRun;
  }

  public void setIsPreviewRun(boolean newValue) {
    m_isPreviewRunModified = checkModified(m_isPreviewRun, newValue, m_isPreviewRunModified);
    m_isPreviewRun = newValue;
  }

  public boolean getIsScheduled() {
    return m_isScheduled;
  }

  public void setIsScheduled(boolean newValue) {
    m_isScheduledModified = checkModified(m_isScheduled, newValue, m_isScheduledModified);
    m_isScheduled = newValue;
  }

  public boolean getIsStartDateValid() {
    return m_isStartDateValid;
  }

  public void setIsStartDateValid(boolean newValue) {
    m_isStartDateValidModified = checkModified(m_isStartDateValid, newValue, m_isStartDateValidModified);
    m_isStartDateValid = newValue;
  }

  /**
   * Returns a copy of the stamp written by markModified or by an import, or null.
   */
  public Date getLastModified() {
    if (m_lastModified != null) {
      return (Date) m_lastModified.clone();
    }
    return null;
  }

  /**
   * Stamps the current time, and the caller chooses whether the flag is updated. markModified
   * passes false.
   */
  protected void setLastModified(boolean checkModified) {
    this.setLastModified(new Date(new java.util.Date().getTime()), checkModified);
  }

  public String getLastModifiedString() {
    if (m_lastModified == null) {
      return null;
    }
    return m_lastModified.toString();
  }

  /**
   * This form always updates the flag. fromMonitor and fromNetObject use it.
   */
  protected void setLastModified(Date newValue) {
    this.setLastModified(newValue, true);
  }

  // The modified flag is only updated when checkModified is set
  protected void setLastModified(Date newValue, boolean checkModified) {
    if (checkModified) {
      m_lastModifiedModified = checkModified(m_lastModified, newValue, m_lastModifiedModified);
    }
    m_lastModified = newValue;
  }

  public int getLastModifiedByMuserWID() {
    // If, for some reason, this object doesn't match the reference, use the java reference instead
    if (m_lastModifiedByMuser != null) {
      return m_lastModifiedByMuser.getID();
    }
    return m_lastModifiedByMuserWid;
  }

  /**
   * Same steps as setCreatedByMuserWID, applied to the last-modified Muser. It uses
   * removeRefLastModifiedByMonitor and addRefLastModifiedByMonitor, so this link is kept apart
   * from the creator link even when both IDs are the same.
   */
  public void setLastModifiedByMuserWID(int newValue) {
    Muser newObj = m_dataAccess.findObject(Muser.class, newValue);
    if (newValue <= 0 || m_lastModifiedByMuserWid >= 0 || newObj != m_lastModifiedByMuser) {
      m_lastModifiedByMuserWidModified = checkModified(m_lastModifiedByMuserWid, newValue, m_lastModifiedByMuserWidModified);
    }
    if (m_lastModifiedByMuser != null && m_lastModifiedByMuser != newObj) {
      m_lastModifiedByMuser.removeRefLastModifiedByMonitor(this);
    }
    if (newValue != m_lastModifiedByMuserWid) {
      this.removeUnloadedLastModifiedByMuserRef(m_lastModifiedByMuserWid);
    }
    if (newObj != null) {
      newObj.addRefLastModifiedByMonitor(this);
      this.removeUnloadedLastModifiedByMuserRef(newValue);
    } else {
      this.addUnloadedLastModifiedByMuserRef(newValue);
    }
    m_lastModifiedByMuser = newObj;
    m_lastModifiedByMuserWid = newValue;
  }

  public Muser getLastModifiedByMuser() {
    if (m_lastModifiedByMuser != null) {
      return m_lastModifiedByMuser;
    }
    return null;
  }

  /**
   * Object form of setLastModifiedByMuserWID. Null stores ID 0 and records no waiting entry.
   */
  public void setLastModifiedByMuser(Muser newValue) {
    int newID = 0;

    if (newValue != null) {
      newID = newValue.getID();
    }

    if (newID <= 0 || m_lastModifiedByMuserWid >= 0 || newValue != m_lastModifiedByMuser) {
      m_lastModifiedByMuserWidModified = checkModified(m_lastModifiedByMuserWid, newID, m_lastModifiedByMuserWidModified);
    }

    if (m_lastModifiedByMuser != null && m_lastModifiedByMuser != newValue) {
      m_lastModifiedByMuser.removeRefLastModifiedByMonitor(this);
    }
    if (m_lastModifiedByMuserWid != newID) {
      this.removeUnloadedLastModifiedByMuserRef(m_lastModifiedByMuserWid);
    }

    m_lastModifiedByMuserWid = newID;
    if (newValue != null) {
      newValue.addRefLastModifiedByMonitor(this);
      this.removeUnloadedLastModifiedByMuserRef(newID);
    } else {
      this.addUnloadedLastModifiedByMuserRef(newID);
    }
    m_lastModifiedByMuser = newValue;
  }

  /**
   * Same as addUnloadedCreatedByMuserRef, but uses the last-modified Muser map, so a monitor can
   * wait on the same Muser ID in both maps at once.
   */
  void addUnloadedLastModifiedByMuserRef(int refMuserID) {
    m_lastModifiedByMuser = null;
    if (refMuserID == 0) return;
    // Reference traking only done on the primary object
    if (!this.isPrimaryObject()) return;
    
    synchronized(Monitor.class) {
      if (m_dataAccess.s_MonitorUnloadedLastModifiedByMuserRefs == null) {
        m_dataAccess.s_MonitorUnloadedLastModifiedByMuserRefs = new HashMap<Integer, Set<Monitor>>();
      }
      // Add references for later un-tracking
      if (!m_dataAccess.s_MonitorUnloadedLastModifiedByMuserRefs.containsKey(refMuserID)) {
        m_dataAccess.s_MonitorUnloadedLastModifiedByMuserRefs.put(refMuserID, new LinkedHashSet<Monitor>());
      }
      m_dataAccess.s_MonitorUnloadedLastModifiedByMuserRefs.get(refMuserID).add(this);
    }
  }

  /**
   * Removes this monitor from the set waiting on one Muser ID for the last-modified role. An
   * emptied set and an emptied map are dropped.
   */
  private void removeUnloadedLastModifiedByMuserRef(int refMuserID) {
    if (refMuserID == 0) return;
    
    if (m_dataAccess.s_MonitorUnloadedLastModifiedByMuserRefs == null) return;
    
    synchronized(Monitor.class) {
      // Remove from unloaded cache
      if (m_dataAccess.s_MonitorUnloadedLastModifiedByMuserRefs != null) {
        if (m_dataAccess.s_MonitorUnloadedLastModifiedByMuserRefs.containsKey(refMuserID)) {
          m_dataAccess.s_MonitorUnloadedLastModifiedByMuserRefs.get(refMuserID).remove(this);
          if (m_dataAccess.s_MonitorUnloadedLastModifiedByMuserRefs.get(refMuserID).isEmpty()) {
            m_dataAccess.s_MonitorUnloadedLastModifiedByMuserRefs.remove(refMuserID);
          }
          if (m_dataAccess.s_MonitorUnloadedLastModifiedByMuserRefs.isEmpty()) {
            m_dataAccess.s_MonitorUnloadedLastModifiedByMuserRefs = null;
          }
        }
      }
    }
  }

  /**
   * Called with a loaded Muser. It sets m_lastModifiedByMuser on every monitor waiting on that ID
   * for this role and returns them. The creator map is separate and needs
   * getAndClearUnloadedCreatedByMuserRefs.
   */
  static Collection<Monitor> getAndClearUnloadedLastModifiedByMuserRefs(Muser loadedMuser) {
    int loadedMuserID = loadedMuser.getID();
    DataAccess dataAccess = loadedMuser.getDataAccess();

    synchronized(Monitor.class) {
      if (dataAccess.s_MonitorUnloadedLastModifiedByMuserRefs == null) return new LinkedHashSet<Monitor>();
      if (!dataAccess.s_MonitorUnloadedLastModifiedByMuserRefs.containsKey(loadedMuserID)) return new LinkedHashSet<Monitor>();
      Set<Monitor> refMonitors = dataAccess.s_MonitorUnloadedLastModifiedByMuserRefs.remove(loadedMuserID);
      if (dataAccess.s_MonitorUnloadedLastModifiedByMuserRefs.isEmpty()) {
        dataAccess.s_MonitorUnloadedLastModifiedByMuserRefs = null;
      }
      for (Monitor currMonitor : refMonitors) {
        currMonitor.m_lastModifiedByMuser = loadedMuser;
      }
      return refMonitors;
    }
  }

  public int getMaximumCycleRuntime() {
    return m_maximumCycleRuntime;
  }

  public void setMaximumCycleRuntime(int newValue) {
    m_maximumCycleRuntimeModified = checkModified(m_maximumCycleRuntime, newValue, m_maximumCycleRuntimeModified);
    m_maximumCycleRuntime = newValue;
  }

  public Date getMonitorActivationTime() {
    if (m_monitorActivationTime != null) {
      return (Date) m_monitorActivationTime.clone();
    }
    return null;
  }

  public void setMonitorActivationTime() {
    this.setMonitorActivationTime(new Date(new java.util.Date().getTime()));
  }

  public String getMonitorActivationTimeString() {
    // Returns null when no activation time is stored. Otherwise it gives the yyyy-mm-dd form from
    // java.sql.Date.
    if (m_monitorActivationTime == null) return null;
    return m_monitorActivationTime.toString();
  }

  public void setMonitorActivationTime(Date newValue) {
    m_monitorActivationTimeModified = checkModified(m_monitorActivationTime, newValue, m_monitorActivationTimeModified);
    m_monitorActivationTime = newValue;
  }

  public String getName() {
    return m_name;
  }

  /**
   * Cut to 128 characters before the flag check. toString falls back to this name, so it shows at
   * most 128 characters unless display text is set.
   */
  public void setName(String newValue) {
    if (newValue != null) {
      if (newValue.length() > 128) {
        newValue = newValue.substring(0, 128);
      }
    }
    m_nameModified = checkModified(m_name, newValue, m_nameModified);
    m_name = newValue;
  }

  public String getNotificationString() {
    return m_notificationString;
  }

  /**
   * Cut to 512 characters before the flag check, so the stored and exported value stays within
   * that length. Null is stored as it is.
   */
  public void setNotificationString(String newValue) {
    if (newValue != null) {
      if (newValue.length() > 512) {
        newValue = newValue.substring(0, 512);
      }
    }
    m_notificationStringModified = checkModified(m_notificationString, newValue, m_notificationStringModified);
    m_notificationString = newValue;
  }

  public int getOffsetMin() {
    return m_offsetMin;
  }

  public void setOffsetMin(int newValue) {
    m_offsetMinModified = checkModified(m_offsetMin, newValue, m_offsetMinModified);
    m_offsetMin = newValue;
  }

  public int getOnlyOnDays() {
    return m_onlyOnDays;
  }

  public void setOnlyOnDays(int newValue) {
    m_onlyOnDaysModified = checkModified(m_onlyOnDays, newValue, m_onlyOnDaysModified);
    m_onlyOnDays = newValue;
  }

  public int getProjectID() {
    // If, for some reason, this object doesn't match the reference, use the java reference instead
    if (m_project != null) {
      return m_project.getID();
    }
    return m_projectId;
  }

  /**
   * Same pattern as setDeviceID, for Project. For example, setting 0 while Project 5 is linked
   * removes this monitor from Project 5 and drops its waiting entry under 5, and ID 0 itself
   * records nothing.
   */
  public void setProjectID(int newValue) {
    Project newObj = m_dataAccess.findObject(Project.class, newValue);
    if (newValue <= 0 || m_projectId >= 0 || newObj != m_project) {
      m_projectIdModified = checkModified(m_projectId, newValue, m_projectIdModified);
    }
    if (m_project != null && m_project != newObj) {
      m_project.removeRefMonitor(this);
    }
    if (newValue != m_projectId) {
      this.removeUnloadedProjectRef(m_projectId);
    }
    if (newObj != null) {
      newObj.addRefMonitor(this);
      this.removeUnloadedProjectRef(newValue);
    } else {
      this.addUnloadedProjectRef(newValue);
    }
    m_project = newObj;
    m_projectId = newValue;
  }

  public Project getProject() {
    if (m_project != null) {
      return m_project;
    }
    return null;
  }

  /**
   * Object form of setProjectID. A null project stores ID 0, and that ID is exported if the flag
   * is set.
   */
  public void setProject(Project newValue) {
    int newID = 0;

    if (newValue != null) {
      newID = newValue.getID();
    }

    if (newID <= 0 || m_projectId >= 0 || newValue != m_project) {
      m_projectIdModified = checkModified(m_projectId, newID, m_projectIdModified);
    }

    if (m_project != null && m_project != newValue) {
      m_project.removeRefMonitor(this);
    }
    if (m_projectId != newID) {
      this.removeUnloadedProjectRef(m_projectId);
    }

    m_projectId = newID;
    if (newValue != null) {
      newValue.addRefMonitor(this);
      this.removeUnloadedProjectRef(newID);
    } else {
      this.addUnloadedProjectRef(newID);
    }
    m_project = newValue;
  }

  /**
   * Same as addUnloadedDeviceRef, but for the Project map. The project link is nulled even when
   * nothing is recorded.
   */
  void addUnloadedProjectRef(int refProjectID) {
    m_project = null;
    if (refProjectID == 0) return;
    // Reference traking only done on the primary object
    if (!this.isPrimaryObject()) return;
    
    synchronized(Monitor.class) {
      if (m_dataAccess.s_MonitorUnloadedProjectRefs == null) {
        m_dataAccess.s_MonitorUnloadedProjectRefs = new HashMap<Integer, Set<Monitor>>();
      }
      // Add references for later un-tracking
      if (!m_dataAccess.s_MonitorUnloadedProjectRefs.containsKey(refProjectID)) {
        m_dataAccess.s_MonitorUnloadedProjectRefs.put(refProjectID, new LinkedHashSet<Monitor>());
      }
      m_dataAccess.s_MonitorUnloadedProjectRefs.get(refProjectID).add(this);
    }
  }

  /**
   * Removes this monitor from the set waiting on one Project ID. An emptied set and an emptied map
   * are dropped under the class lock.
   */
  private void removeUnloadedProjectRef(int refProjectID) {
    if (refProjectID == 0) return;
    
    if (m_dataAccess.s_MonitorUnloadedProjectRefs == null) return;
    
    synchronized(Monitor.class) {
      // Remove from unloaded cache
      if (m_dataAccess.s_MonitorUnloadedProjectRefs != null) {
        if (m_dataAccess.s_MonitorUnloadedProjectRefs.containsKey(refProjectID)) {
          m_dataAccess.s_MonitorUnloadedProjectRefs.get(refProjectID).remove(this);
          if (m_dataAccess.s_MonitorUnloadedProjectRefs.get(refProjectID).isEmpty()) {
            m_dataAccess.s_MonitorUnloadedProjectRefs.remove(refProjectID);
          }
          if (m_dataAccess.s_MonitorUnloadedProjectRefs.isEmpty()) {
            m_dataAccess.s_MonitorUnloadedProjectRefs = null;
          }
        }
      }
    }
  }

  /**
   * Called when a Project loads. It sets m_project on each waiting monitor and returns them, or a
   * fresh empty set when none were waiting.
   */
  static Collection<Monitor> getAndClearUnloadedProjectRefs(Project loadedProject) {
    int loadedProjectID = loadedProject.getID();
    DataAccess dataAccess = loadedProject.getDataAccess();

    synchronized(Monitor.class) {
      if (dataAccess.s_MonitorUnloadedProjectRefs == null) return new LinkedHashSet<Monitor>();
      if (!dataAccess.s_MonitorUnloadedProjectRefs.containsKey(loadedProjectID)) return new LinkedHashSet<Monitor>();
      Set<Monitor> refMonitors = dataAccess.s_MonitorUnloadedProjectRefs.remove(loadedProjectID);
      if (dataAccess.s_MonitorUnloadedProjectRefs.isEmpty()) {
        dataAccess.s_MonitorUnloadedProjectRefs = null;
      }
      for (Monitor currMonitor : refMonitors) {
        currMonitor.m_project = loadedProject;
      }
      return refMonitors;
    }
  }

  public int getScheduleMonitorLimit() {
    return m_scheduleMonitorLimit;
  }

  public void setScheduleMonitorLimit(int newValue) {
    m_scheduleMonitorLimitModified = checkModified(m_scheduleMonitorLimit, newValue, m_scheduleMonitorLimitModified);
    m_scheduleMonitorLimit = newValue;
  }

  public String getScriptExceptionNotificationMail() {
    return m_scriptExceptionNotificationMail;
  }

  /**
   * Uses the same 512-character cut as the notification string, applied before checkModified.
   */
  public void setScriptExceptionNotificationMail(String newValue) {
    if (newValue != null) {
      if (newValue.length() > 512) {
        newValue = newValue.substring(0, 512);
      }
    }
    m_scriptExceptionNotificationMailModified = checkModified(m_scriptExceptionNotificationMail, newValue, m_scriptExceptionNotificationMailModified);
    m_scriptExceptionNotificationMail = newValue;
  }

  public int getScriptsetID() {
    // If, for some reason, this object doesn't match the reference, use the java reference instead
    if (m_scriptset != null) {
      return m_scriptset.getID();
    }
    return m_scriptsetId;
  }

  /**
   * Same steps as setDeviceID, for Scriptset. A loaded Scriptset gets this monitor through
   * addRefMonitor, and an unloaded ID is filed in the Scriptset waiting map.
   */
  public void setScriptsetID(int newValue) {
    Scriptset newObj = m_dataAccess.findObject(Scriptset.class, newValue);
    if (newValue <= 0 || m_scriptsetId >= 0 || newObj != m_scriptset) {
      m_scriptsetIdModified = checkModified(m_scriptsetId, newValue, m_scriptsetIdModified);
    }
    if (m_scriptset != null && m_scriptset != newObj) {
      m_scriptset.removeRefMonitor(this);
    }
    if (newValue != m_scriptsetId) {
      this.removeUnloadedScriptsetRef(m_scriptsetId);
    }
    if (newObj != null) {
      newObj.addRefMonitor(this);
      this.removeUnloadedScriptsetRef(newValue);
    } else {
      this.addUnloadedScriptsetRef(newValue);
    }
    m_scriptset = newObj;
    m_scriptsetId = newValue;
  }

  public Scriptset getScriptset() {
    if (m_scriptset != null) {
      return m_scriptset;
    }
    return null;
  }

  /**
   * Object form of setScriptsetID. Null stores ID 0 and clears the link.
   */
  public void setScriptset(Scriptset newValue) {
    int newID = 0;

    if (newValue != null) {
      newID = newValue.getID();
    }

    if (newID <= 0 || m_scriptsetId >= 0 || newValue != m_scriptset) {
      m_scriptsetIdModified = checkModified(m_scriptsetId, newID, m_scriptsetIdModified);
    }

    if (m_scriptset != null && m_scriptset != newValue) {
      m_scriptset.removeRefMonitor(this);
    }
    if (m_scriptsetId != newID) {
      this.removeUnloadedScriptsetRef(m_scriptsetId);
    }

    m_scriptsetId = newID;
    if (newValue != null) {
      newValue.addRefMonitor(this);
      this.removeUnloadedScriptsetRef(newID);
    } else {
      this.addUnloadedScriptsetRef(newID);
    }
    m_scriptset = newValue;
  }

  /**
   * Same as addUnloadedDeviceRef, but for the Scriptset map. Only primary objects with a nonzero
   * ID are recorded.
   */
  void addUnloadedScriptsetRef(int refScriptsetID) {
    m_scriptset = null;
    if (refScriptsetID == 0) return;
    // Reference traking only done on the primary object
    if (!this.isPrimaryObject()) return;
    
    synchronized(Monitor.class) {
      if (m_dataAccess.s_MonitorUnloadedScriptsetRefs == null) {
        m_dataAccess.s_MonitorUnloadedScriptsetRefs = new HashMap<Integer, Set<Monitor>>();
      }
      // Add references for later un-tracking
      if (!m_dataAccess.s_MonitorUnloadedScriptsetRefs.containsKey(refScriptsetID)) {
        m_dataAccess.s_MonitorUnloadedScriptsetRefs.put(refScriptsetID, new LinkedHashSet<Monitor>());
      }
      m_dataAccess.s_MonitorUnloadedScriptsetRefs.get(refScriptsetID).add(this);
    }
  }

  /**
   * Removes this monitor from the set waiting on one Scriptset ID. An emptied set and an emptied
   * map are dropped.
   */
  private void removeUnloadedScriptsetRef(int refScriptsetID) {
    if (refScriptsetID == 0) return;
    
    if (m_dataAccess.s_MonitorUnloadedScriptsetRefs == null) return;
    
    synchronized(Monitor.class) {
      // Remove from unloaded cache
      if (m_dataAccess.s_MonitorUnloadedScriptsetRefs != null) {
        if (m_dataAccess.s_MonitorUnloadedScriptsetRefs.containsKey(refScriptsetID)) {
          m_dataAccess.s_MonitorUnloadedScriptsetRefs.get(refScriptsetID).remove(this);
          if (m_dataAccess.s_MonitorUnloadedScriptsetRefs.get(refScriptsetID).isEmpty()) {
            m_dataAccess.s_MonitorUnloadedScriptsetRefs.remove(refScriptsetID);
          }
          if (m_dataAccess.s_MonitorUnloadedScriptsetRefs.isEmpty()) {
            m_dataAccess.s_MonitorUnloadedScriptsetRefs = null;
          }
        }
      }
    }
  }

  /**
   * Called when a Scriptset loads. It sets m_scriptset on each waiting monitor and returns them,
   * or a new empty set when none were waiting.
   */
  static Collection<Monitor> getAndClearUnloadedScriptsetRefs(Scriptset loadedScriptset) {
    int loadedScriptsetID = loadedScriptset.getID();
    DataAccess dataAccess = loadedScriptset.getDataAccess();

    synchronized(Monitor.class) {
      if (dataAccess.s_MonitorUnloadedScriptsetRefs == null) return new LinkedHashSet<Monitor>();
      if (!dataAccess.s_MonitorUnloadedScriptsetRefs.containsKey(loadedScriptsetID)) return new LinkedHashSet<Monitor>();
      Set<Monitor> refMonitors = dataAccess.s_MonitorUnloadedScriptsetRefs.remove(loadedScriptsetID);
      if (dataAccess.s_MonitorUnloadedScriptsetRefs.isEmpty()) {
        dataAccess.s_MonitorUnloadedScriptsetRefs = null;
      }
      for (Monitor currMonitor : refMonitors) {
        currMonitor.m_scriptset = loadedScriptset;
      }
      return refMonitors;
    }
  }

  public boolean getSendScriptExceptionNotification() {
    return m_sendScriptExceptionNotification;
  }

  public void setSendScriptExceptionNotification(boolean newValue) {
    m_sendScriptExceptionNotificationModified = checkModified(m_sendScriptExceptionNotification, newValue, m_sendScriptExceptionNotificationModified);
    m_sendScriptExceptionNotification = newValue;
  }

  public Date getStartDate() {
    if (m_startDate != null) {
      return (Date) m_startDate.clone();
    }
    return null;
  }

  public void setStartDate() {
    this.setStartDate(new Date(new java.util.Date().getTime()));
  }

  public String getStartDateString() {
    if (m_startDate == null) {
      return null;
    }
    return m_startDate.toString();
  }

  public void setStartDate(Date newValue) {
    m_startDateModified = checkModified(m_startDate, newValue, m_startDateModified);
    m_startDate = newValue;
  }

  public int getStartHour() {
    return m_startHour;
  }

  public void setStartHour(int newValue) {
    m_startHourModified = checkModified(m_startHour, newValue, m_startHourModified);
    m_startHour = newValue;
  }

  public int getStartMinute() {
    return m_startMinute;
  }

  public void setStartMinute(int newValue) {
    m_startMinuteModified = checkModified(m_startMinute, newValue, m_startMinuteModified);
    m_startMinute = newValue;
  }

  public int getTimeZoneID() {
    // If, for some reason, this object doesn't match the reference, use the java reference instead
    if (m_timeZone != null) {
      return m_timeZone.getID();
    }
    return m_timeZoneId;
  }

  /**
   * Same steps as setDeviceID, for TimeZone. The ID is looked up through DataAccess.findObject,
   * the old TimeZone is unlinked if it differs, and the new one is linked or its ID is recorded as
   * waiting.
   */
  public void setTimeZoneID(int newValue) {
    TimeZone newObj = m_dataAccess.findObject(TimeZone.class, newValue);
    if (newValue <= 0 || m_timeZoneId >= 0 || newObj != m_timeZone) {
      m_timeZoneIdModified = checkModified(m_timeZoneId, newValue, m_timeZoneIdModified);
    }
    if (m_timeZone != null && m_timeZone != newObj) {
      m_timeZone.removeRefMonitor(this);
    }
    if (newValue != m_timeZoneId) {
      this.removeUnloadedTimeZoneRef(m_timeZoneId);
    }
    if (newObj != null) {
      newObj.addRefMonitor(this);
      this.removeUnloadedTimeZoneRef(newValue);
    } else {
      this.addUnloadedTimeZoneRef(newValue);
    }
    m_timeZone = newObj;
    m_timeZoneId = newValue;
  }

  public TimeZone getTimeZone() {
    if (m_timeZone != null) {
      return m_timeZone;
    }
    return null;
  }

  /**
   * Object form of setTimeZoneID. Null stores ID 0, so no waiting entry is recorded.
   */
  public void setTimeZone(TimeZone newValue) {
    int newID = 0;

    if (newValue != null) {
      newID = newValue.getID();
    }

    if (newID <= 0 || m_timeZoneId >= 0 || newValue != m_timeZone) {
      m_timeZoneIdModified = checkModified(m_timeZoneId, newID, m_timeZoneIdModified);
    }

    if (m_timeZone != null && m_timeZone != newValue) {
      m_timeZone.removeRefMonitor(this);
    }
    if (m_timeZoneId != newID) {
      this.removeUnloadedTimeZoneRef(m_timeZoneId);
    }

    m_timeZoneId = newID;
    if (newValue != null) {
      newValue.addRefMonitor(this);
      this.removeUnloadedTimeZoneRef(newID);
    } else {
      this.addUnloadedTimeZoneRef(newID);
    }
    m_timeZone = newValue;
  }

  /**
   * Same as addUnloadedDeviceRef, but for the TimeZone map.
   */
  void addUnloadedTimeZoneRef(int refTimeZoneID) {
    m_timeZone = null;
    if (refTimeZoneID == 0) return;
    // Reference traking only done on the primary object
    if (!this.isPrimaryObject()) return;
    
    synchronized(Monitor.class) {
      if (m_dataAccess.s_MonitorUnloadedTimeZoneRefs == null) {
        m_dataAccess.s_MonitorUnloadedTimeZoneRefs = new HashMap<Integer, Set<Monitor>>();
      }
      // Add references for later un-tracking
      if (!m_dataAccess.s_MonitorUnloadedTimeZoneRefs.containsKey(refTimeZoneID)) {
        m_dataAccess.s_MonitorUnloadedTimeZoneRefs.put(refTimeZoneID, new LinkedHashSet<Monitor>());
      }
      m_dataAccess.s_MonitorUnloadedTimeZoneRefs.get(refTimeZoneID).add(this);
    }
  }

  /**
   * Removes this monitor from the set waiting on one TimeZone ID. An emptied set and an emptied
   * map are dropped.
   */
  private void removeUnloadedTimeZoneRef(int refTimeZoneID) {
    if (refTimeZoneID == 0) return;
    
    if (m_dataAccess.s_MonitorUnloadedTimeZoneRefs == null) return;
    
    synchronized(Monitor.class) {
      // Remove from unloaded cache
      if (m_dataAccess.s_MonitorUnloadedTimeZoneRefs != null) {
        if (m_dataAccess.s_MonitorUnloadedTimeZoneRefs.containsKey(refTimeZoneID)) {
          m_dataAccess.s_MonitorUnloadedTimeZoneRefs.get(refTimeZoneID).remove(this);
          if (m_dataAccess.s_MonitorUnloadedTimeZoneRefs.get(refTimeZoneID).isEmpty()) {
            m_dataAccess.s_MonitorUnloadedTimeZoneRefs.remove(refTimeZoneID);
          }
          if (m_dataAccess.s_MonitorUnloadedTimeZoneRefs.isEmpty()) {
            m_dataAccess.s_MonitorUnloadedTimeZoneRefs = null;
          }
        }
      }
    }
  }

  /**
   * Called when a TimeZone loads. It sets m_timeZone on each waiting monitor and returns them, or
   * a new empty set when none were waiting.
   */
  static Collection<Monitor> getAndClearUnloadedTimeZoneRefs(TimeZone loadedTimeZone) {
    int loadedTimeZoneID = loadedTimeZone.getID();
    DataAccess dataAccess = loadedTimeZone.getDataAccess();

    synchronized(Monitor.class) {
      if (dataAccess.s_MonitorUnloadedTimeZoneRefs == null) return new LinkedHashSet<Monitor>();
      if (!dataAccess.s_MonitorUnloadedTimeZoneRefs.containsKey(loadedTimeZoneID)) return new LinkedHashSet<Monitor>();
      Set<Monitor> refMonitors = dataAccess.s_MonitorUnloadedTimeZoneRefs.remove(loadedTimeZoneID);
      if (dataAccess.s_MonitorUnloadedTimeZoneRefs.isEmpty()) {
        dataAccess.s_MonitorUnloadedTimeZoneRefs = null;
      }
      for (Monitor currMonitor : refMonitors) {
        currMonitor.m_timeZone = loadedTimeZone;
      }
      return refMonitors;
    }
  }

  /**
   * Holds the CustomerPackageInstanceMonitor objects currently linked back to this monitor. It is
   * null rather than empty when there are none, and it is guarded by the instance lock.
   */
  private Collection<CustomerPackageInstanceMonitor> m_reverseCustomerPackageInstanceMonitorCache = null;
  /**
   * Returns a fresh array copied under the lock, so callers can iterate while links change. The
   * unlocked null test skips the lock when the cache is empty, which yields an empty array.
   */
  public CustomerPackageInstanceMonitor[] getCustomerPackageInstanceMonitors() {
    Set<CustomerPackageInstanceMonitor> returnObjects = new LinkedHashSet<CustomerPackageInstanceMonitor>();
    if (m_reverseCustomerPackageInstanceMonitorCache != null) {
      synchronized (this) {
        if (m_reverseCustomerPackageInstanceMonitorCache != null) {
          returnObjects.addAll(m_reverseCustomerPackageInstanceMonitorCache);
        }
      }
    }
    return returnObjects.toArray(new CustomerPackageInstanceMonitor[0]);
  }
  
  public void addRefCustomerPackageInstanceMonitor(CustomerPackageInstanceMonitor addObj) {
    if (addObj == null) return;
    // No need to track references on non primary objects
    if (!addObj.isPrimaryObject()) return;
    // The cache is created here. If a removal nulls it again before the add, it is recreated in
    // the same locked step as the add.
    if (m_reverseCustomerPackageInstanceMonitorCache == null) {
      synchronized (this) {
        if (m_reverseCustomerPackageInstanceMonitorCache == null) {
          m_reverseCustomerPackageInstanceMonitorCache = new LinkedHashSet<CustomerPackageInstanceMonitor>();
        }
      }
    }
    // The null test is repeated under the same lock as the add. A removal between the two locked
    // blocks can null the cache, and without this test the add would fail.
    synchronized (this) {
      if (m_reverseCustomerPackageInstanceMonitorCache == null) {
        m_reverseCustomerPackageInstanceMonitorCache = new LinkedHashSet<CustomerPackageInstanceMonitor>();
      }
      // The cache is a set, so adding the same object again keeps one entry.
      m_reverseCustomerPackageInstanceMonitorCache.add(addObj);
    }
  }
  
  /**
   * Package-visible. Null input and an absent cache are ignored.
   */
  void removeRefCustomerPackageInstanceMonitor(CustomerPackageInstanceMonitor removeObj) {
    if (removeObj == null) return;

    if (m_reverseCustomerPackageInstanceMonitorCache != null) {
      synchronized (this) {
        if (m_reverseCustomerPackageInstanceMonitorCache != null) {
          m_reverseCustomerPackageInstanceMonitorCache.remove(removeObj);
          // Nulling the emptied cache keeps the rule that null means no links, which the getter
          // and untrackReferences rely on.
          if (m_reverseCustomerPackageInstanceMonitorCache.isEmpty()) {
            m_reverseCustomerPackageInstanceMonitorCache = null;
          }
        }
      }
    }
  }
  
  /**
   * Holds the MonitorDevice objects linked back to this monitor. It is null when empty, guarded by
   * the instance lock, and is the cache that deleteCascade walks.
   */
  private Collection<MonitorDevice> m_reverseMonitorDeviceCache = null;
  /**
   * Returns a snapshot array copied under the lock. It is empty when the cache is null.
   */
  public MonitorDevice[] getMonitorDevices() {
    Set<MonitorDevice> returnObjects = new LinkedHashSet<MonitorDevice>();
    if (m_reverseMonitorDeviceCache != null) {
      synchronized (this) {
        if (m_reverseMonitorDeviceCache != null) {
          returnObjects.addAll(m_reverseMonitorDeviceCache);
        }
      }
    }
    return returnObjects.toArray(new MonitorDevice[0]);
  }
  
  /**
   * Same double-checked creation as addRefCustomerPackageInstanceMonitor. Non-primary and null
   * objects are ignored, and the add itself always happens under the lock.
   */
  public void addRefMonitorDevice(MonitorDevice addObj) {
    if (addObj == null) return;
    // No need to track references on non primary objects
    if (!addObj.isPrimaryObject()) return;
    if (m_reverseMonitorDeviceCache == null) {
      synchronized (this) {
        if (m_reverseMonitorDeviceCache == null) {
          m_reverseMonitorDeviceCache = new LinkedHashSet<MonitorDevice>();
        }
      }
    }
    synchronized (this) {
      if (m_reverseMonitorDeviceCache == null) {
        m_reverseMonitorDeviceCache = new LinkedHashSet<MonitorDevice>();
      }
      m_reverseMonitorDeviceCache.add(addObj);
    }
  }
  
  /**
   * Removes one MonitorDevice and nulls the cache once it is empty.
   */
  void removeRefMonitorDevice(MonitorDevice removeObj) {
    if (removeObj == null) return;

    if (m_reverseMonitorDeviceCache != null) {
      synchronized (this) {
        if (m_reverseMonitorDeviceCache != null) {
          m_reverseMonitorDeviceCache.remove(removeObj);
          if (m_reverseMonitorDeviceCache.isEmpty()) {
            m_reverseMonitorDeviceCache = null;
          }
        }
      }
    }
  }
  
  /**
   * Holds the MonitorResultStep objects linked back to this monitor, with the same null-when-empty
   * rule as the other reverse caches.
   */
  private Collection<MonitorResultStep> m_reverseMonitorResultStepCache = null;
  /**
   * Returns a snapshot array. Changes to the cache after the call do not affect it.
   */
  public MonitorResultStep[] getMonitorResultSteps() {
    Set<MonitorResultStep> returnObjects = new LinkedHashSet<MonitorResultStep>();
    if (m_reverseMonitorResultStepCache != null) {
      synchronized (this) {
        if (m_reverseMonitorResultStepCache != null) {
          returnObjects.addAll(m_reverseMonitorResultStepCache);
        }
      }
    }
    return returnObjects.toArray(new MonitorResultStep[0]);
  }
  
  /**
   * Creates the cache on first use and adds under the instance lock. A repeat add keeps one entry.
   */
  public void addRefMonitorResultStep(MonitorResultStep addObj) {
    if (addObj == null) return;
    // No need to track references on non primary objects
    if (!addObj.isPrimaryObject()) return;
    if (m_reverseMonitorResultStepCache == null) {
      synchronized (this) {
        if (m_reverseMonitorResultStepCache == null) {
          m_reverseMonitorResultStepCache = new LinkedHashSet<MonitorResultStep>();
        }
      }
    }
    synchronized (this) {
      if (m_reverseMonitorResultStepCache == null) {
        m_reverseMonitorResultStepCache = new LinkedHashSet<MonitorResultStep>();
      }
      m_reverseMonitorResultStepCache.add(addObj);
    }
  }
  
  /**
   * Removes one MonitorResultStep and nulls the cache when it empties.
   */
  void removeRefMonitorResultStep(MonitorResultStep removeObj) {
    if (removeObj == null) return;

    if (m_reverseMonitorResultStepCache != null) {
      synchronized (this) {
        if (m_reverseMonitorResultStepCache != null) {
          m_reverseMonitorResultStepCache.remove(removeObj);
          if (m_reverseMonitorResultStepCache.isEmpty()) {
            m_reverseMonitorResultStepCache = null;
          }
        }
      }
    }
  }
  
  /**
   * Text set here wins over the name in toString until it is set back to null. It is not flagged,
   * so it is never exported.
   */
  public void setUIDisplay(String uiDisplay) {
    m_uiDisplay = uiDisplay;
  }

  /**
   * The text becomes the name, cut to 128 characters by setName and flagged as modified.
   */
  public void fromString(String name) {
    this.setName(name);
  }

  /**
   * Returns null when neither display text nor a name is set.
   */
  public String toString() {
    if (m_uiDisplay != null) return m_uiDisplay;
    return m_name;
  }

  /**
   * Runs after loading, including at the end of fromNetObject. It first collects the objects of
   * the three reverse kinds that were recorded as waiting for this monitor and adds them to its
   * caches. Then each outgoing link is resolved: an object that is already set is kept, otherwise
   * it is looked up by ID. A found object gets this monitor as a back link, and an unfound ID is
   * recorded as waiting.
   */
  public void trackReferences() {
    // No need to track references on non primary objects
    if (!this.isPrimaryObject()) return;

    // Set/add tracked objects referencing this object
    for (CustomerPackageInstanceMonitor refCustomerPackageInstanceMonitor : CustomerPackageInstanceMonitor.getAndClearUnloadedMonitorRefs(this)) {
      this.addRefCustomerPackageInstanceMonitor(refCustomerPackageInstanceMonitor);
    }
    for (MonitorDevice refMonitorDevice : MonitorDevice.getAndClearUnloadedMonitorRefs(this)) {
      this.addRefMonitorDevice(refMonitorDevice);
    }
    for (MonitorResultStep refMonitorResultStep : MonitorResultStep.getAndClearUnloadedMonitorRefs(this)) {
      this.addRefMonitorResultStep(refMonitorResultStep);
    }

    // A link already set, for example by getAndClearUnloadedCreatedByMuserRefs, is kept. Only a
    // null link triggers a lookup by ID.
    if (m_createdByMuser == null) {
      m_createdByMuser = m_dataAccess.findObject(Muser.class, m_createdByMuserWid);
    }
    if (m_createdByMuser != null) {
      m_createdByMuser.addRefCreatedByMonitor(this);
    } else {
      this.addUnloadedCreatedByMuserRef(m_createdByMuserWid);
    }

    if (m_device == null) {
      m_device = m_dataAccess.findObject(Device.class, m_deviceId);
    }
    if (m_device != null) {
      m_device.addRefMonitor(this);
    } else {
      this.addUnloadedDeviceRef(m_deviceId);
    }

    if (m_lastModifiedByMuser == null) {
      m_lastModifiedByMuser = m_dataAccess.findObject(Muser.class, m_lastModifiedByMuserWid);
    }
    if (m_lastModifiedByMuser != null) {
      m_lastModifiedByMuser.addRefLastModifiedByMonitor(this);
    } else {
      this.addUnloadedLastModifiedByMuserRef(m_lastModifiedByMuserWid);
    }

    if (m_project == null) {
      m_project = m_dataAccess.findObject(Project.class, m_projectId);
    }
    if (m_project != null) {
      m_project.addRefMonitor(this);
    } else {
      this.addUnloadedProjectRef(m_projectId);
    }

    if (m_scriptset == null) {
      m_scriptset = m_dataAccess.findObject(Scriptset.class, m_scriptsetId);
    }
    if (m_scriptset != null) {
      m_scriptset.addRefMonitor(this);
    } else {
      this.addUnloadedScriptsetRef(m_scriptsetId);
    }

    if (m_timeZone == null) {
      m_timeZone = m_dataAccess.findObject(TimeZone.class, m_timeZoneId);
    }
    if (m_timeZone != null) {
      m_timeZone.addRefMonitor(this);
    } else {
      this.addUnloadedTimeZoneRef(m_timeZoneId);
    }
  }

  /**
   * Undoes trackReferences. Each reverse cache is detached and nulled under the lock, and the
   * calls on the linked objects run outside it. Each outgoing object then loses its back link, and
   * the field is nulled while the ID is kept. Finally any waiting entry under that ID is removed,
   * so the monitor is left in no map.
   */
  public void untrackReferences(boolean unloadingObject) {
    // No need to track references on non primary objects
    if (!this.isPrimaryObject()) return;

    // Remove references from tracked objects
    Collection<CustomerPackageInstanceMonitor> reverseCustomerPackageInstanceMonitorCache = new LinkedHashSet<CustomerPackageInstanceMonitor>();
    // Taking the whole cache and nulling it in one locked step stops a concurrent add from landing
    // in a set that is about to be discarded.
    synchronized (this) {
      if (m_reverseCustomerPackageInstanceMonitorCache != null) {
        reverseCustomerPackageInstanceMonitorCache = m_reverseCustomerPackageInstanceMonitorCache;
        m_reverseCustomerPackageInstanceMonitorCache = null;
      }
    }
    // Only when unloading does each linked object record this monitor's ID through
    // addUnloadedMonitorRef. With false the links are simply dropped.
    if (unloadingObject) {
      // When unloading, the referencing objects keep this object's ID in their unloaded cache
      for (CustomerPackageInstanceMonitor reverseCustomerPackageInstanceMonitor : reverseCustomerPackageInstanceMonitorCache) {
        reverseCustomerPackageInstanceMonitor.addUnloadedMonitorRef(this.getID());
      }
    }
    
    Collection<MonitorDevice> reverseMonitorDeviceCache = new LinkedHashSet<MonitorDevice>();
    synchronized (this) {
      if (m_reverseMonitorDeviceCache != null) {
        reverseMonitorDeviceCache = m_reverseMonitorDeviceCache;
        m_reverseMonitorDeviceCache = null;
      }
    }
    if (unloadingObject) {
      // When unloading, the referencing objects keep this object's ID in their unloaded cache
      for (MonitorDevice reverseMonitorDevice : reverseMonitorDeviceCache) {
        reverseMonitorDevice.addUnloadedMonitorRef(this.getID());
      }
    }
    
    Collection<MonitorResultStep> reverseMonitorResultStepCache = new LinkedHashSet<MonitorResultStep>();
    synchronized (this) {
      if (m_reverseMonitorResultStepCache != null) {
        reverseMonitorResultStepCache = m_reverseMonitorResultStepCache;
        m_reverseMonitorResultStepCache = null;
      }
    }
    if (unloadingObject) {
      // When unloading, the referencing objects keep this object's ID in their unloaded cache
      for (MonitorResultStep reverseMonitorResultStep : reverseMonitorResultStepCache) {
        reverseMonitorResultStep.addUnloadedMonitorRef(this.getID());
      }
    }
    

    // Removes the back link first so the Muser stops listing this monitor, then nulls the field.
    // The ID stays for export.
    if (m_createdByMuser != null) {
      m_createdByMuser.removeRefCreatedByMonitor(this);
      m_createdByMuser = null;
    }
    // Runs even when no Muser was linked, because the monitor may be waiting under this ID in the
    // map.
    this.removeUnloadedCreatedByMuserRef(m_createdByMuserWid);

    if (m_device != null) {
      m_device.removeRefMonitor(this);
      m_device = null;
    }
    this.removeUnloadedDeviceRef(m_deviceId);

    if (m_lastModifiedByMuser != null) {
      m_lastModifiedByMuser.removeRefLastModifiedByMonitor(this);
      m_lastModifiedByMuser = null;
    }
    this.removeUnloadedLastModifiedByMuserRef(m_lastModifiedByMuserWid);

    if (m_project != null) {
      m_project.removeRefMonitor(this);
      m_project = null;
    }
    this.removeUnloadedProjectRef(m_projectId);

    if (m_scriptset != null) {
      m_scriptset.removeRefMonitor(this);
      m_scriptset = null;
    }
    this.removeUnloadedScriptsetRef(m_scriptsetId);

    if (m_timeZone != null) {
      m_timeZone.removeRefMonitor(this);
      m_timeZone = null;
    }
    this.removeUnloadedTimeZoneRef(m_timeZoneId);
  }

  /**
   * Deletes the linked CustomerPackageInstanceMonitor and MonitorDevice objects that are not yet
   * deleted. It iterates over copied arrays, so delete calls that change the caches do not disturb
   * the loops.
   */
  protected void deleteCascade() {
    int index;
    CustomerPackageInstanceMonitor[] m_monitorCustomerPackageInstanceMonitorList = this.getCustomerPackageInstanceMonitors();
    for (index = 0; index < m_monitorCustomerPackageInstanceMonitorList.length; index++) {
      if (!m_monitorCustomerPackageInstanceMonitorList[index].isDeletedObject()) {
        m_monitorCustomerPackageInstanceMonitorList[index].delete();
      }
    }
    MonitorDevice[] m_monitorMonitorDeviceList = this.getMonitorDevices();
    for (index = 0; index < m_monitorMonitorDeviceList.length; index++) {
      if (!m_monitorMonitorDeviceList[index].isDeletedObject()) {
        m_monitorMonitorDeviceList[index].delete();
      }
    }
  }

  /**
   * Matches through matchObjectID, the same test that equals(Object) uses for both forms of ID.
   */
  public boolean equals(int uniqueID) {
    if (this.matchObjectID(uniqueID)) {
      return true;
    }

    return false;
  }

  /**
   * Two monitors are equal when this one matches the other's ID, as returned by getID, or the
   * other's temporary ID. A copy therefore still matches across the switch from temporary to
   * stored ID.
   */
  public boolean equals(Object thatObject) {

    if (this == thatObject) {
        return true;
    }

    if (!(thatObject instanceof Monitor)) {
        return false;
    }

    Monitor aObject = (Monitor) thatObject;

    if (!this.matchObjectID(aObject.getID()) &&
        !this.matchObjectID(aObject.getObjectTempID())) {
      return false;
    }

    return true;
  }

  /**
   * Constant, so equal monitors hash alike even though equality can follow either ID and the ID
   * can change. Every monitor falls in one hash bucket.
   */
  public int hashCode() {
    return 0;
  }

  /**
   * Called when an object of objectType gets objectNewID in place of objectTempID. Every field
   * holding that temporary ID goes through its full setter, which moves links and waiting entries:
   * with Device temp -4 and new "88", setDeviceID(88) runs. The fields are tested independently,
   * so both Muser fields can change in one call. Integer.valueOf throws on non-numeric text.
   * Returns true if any field changed.
   */
  public boolean updateObjectID(Class<? extends DataObject> objectType, int objectTempID, String objectNewID) {
    boolean updatedObjectID = false;
    if (objectType.equals(Muser.class) &&
        m_createdByMuserWid == objectTempID) {
      this.setCreatedByMuserWID(Integer.valueOf(objectNewID));
      updatedObjectID = true;
    }
    if (objectType.equals(Device.class) &&
        m_deviceId == objectTempID) {
      this.setDeviceID(Integer.valueOf(objectNewID));
      updatedObjectID = true;
    }
    // This monitor's own ID is replaced only when the class matches exactly, so a temporary ID
    // that happens to match another type's does not rename it.
    if (m_objectTempID == objectTempID &&
        objectType.equals(this.getClass())) {
      this.setID(Integer.valueOf(objectNewID));
      updatedObjectID = true;
    }
    if (objectType.equals(Muser.class) &&
        m_lastModifiedByMuserWid == objectTempID) {
      this.setLastModifiedByMuserWID(Integer.valueOf(objectNewID));
      updatedObjectID = true;
    }
    if (objectType.equals(Project.class) &&
        m_projectId == objectTempID) {
      this.setProjectID(Integer.valueOf(objectNewID));
      updatedObjectID = true;
    }
    if (objectType.equals(Scriptset.class) &&
        m_scriptsetId == objectTempID) {
      this.setScriptsetID(Integer.valueOf(objectNewID));
      updatedObjectID = true;
    }
    if (objectType.equals(TimeZone.class) &&
        m_timeZoneId == objectTempID) {
      this.setTimeZoneID(Integer.valueOf(objectNewID));
      updatedObjectID = true;
    }
    // The clone of the object before change must also have this update done
    DataObject beforeChangedClone = m_beforeChangedClone;
    // The copy taken before the change is read into a local once, so the null check and both calls
    // work on the same object.
    if (beforeChangedClone != null) {
      beforeChangedClone.updateObjectID(objectType, objectTempID, objectNewID);
      beforeChangedClone.untrackReferences(false);
    }
    return updatedObjectID;
  }

  /**
   * The clone is built from the primary object and then copies this object's fields, IDs included.
   * Its flags follow fromMonitor's rule.
   */
  public DataObject cloneDataObject() {
    // The cast assumes the primary object is a Monitor. Any other type throws ClassCastException.
    Monitor cloneObj = new Monitor((Monitor) m_primaryObject);
    cloneObj.fromMonitor(this, true);
    return cloneObj;
  }

  public void fromDataObject(DataObject importObj) {
    // Throws ClassCastException for anything other than a Monitor. IDs are always copied through
    // this path.
    this.fromMonitor((Monitor) importObj, true);
  }

  /**
   * Each value goes through its setter, so links and waiting entries are updated, and then the
   * source's flag overwrites whatever the setter computed. Copying from anything other than the
   * primary object finally marks every flag, so the whole object is exported.
   */
  public void fromMonitor(Monitor importObj, boolean copyIDs) {
    // getCreatedAt already returns a copy, so the two objects never share a Date. Null is copied
    // as null.
    if (importObj.getCreatedAt() != null) {
      this.setCreatedAt((Date) importObj.getCreatedAt().clone());
    } else {
      this.setCreatedAt(null);
    }
    m_createdAtModified = importObj.m_createdAtModified;
    this.setCreatedByMuserWID(importObj.getCreatedByMuserWID());
    m_createdByMuserWidModified = importObj.m_createdByMuserWidModified;
    this.setDailyEndTime(importObj.getDailyEndTime());
    m_dailyEndTimeModified = importObj.m_dailyEndTimeModified;
    this.setDailyStartTime(importObj.getDailyStartTime());
    m_dailyStartTimeModified = importObj.m_dailyStartTimeModified;
    this.setDeviceAccessLimit(importObj.getDeviceAccessLimit());
    m_deviceAccessLimitModified = importObj.m_deviceAccessLimitModified;
    this.setDeviceCount(importObj.getDeviceCount());
    m_deviceCountModified = importObj.m_deviceCountModified;
    this.setDeviceID(importObj.getDeviceID());
    m_deviceIdModified = importObj.m_deviceIdModified;
    if (importObj.getEndDate() != null) {
      this.setEndDate((Date) importObj.getEndDate().clone());
    } else {
      this.setEndDate(null);
    }
    m_endDateModified = importObj.m_endDateModified;
    this.setEndHour(importObj.getEndHour());
    m_endHourModified = importObj.m_endHourModified;
    this.setEndMinute(importObj.getEndMinute());
    m_endMinuteModified = importObj.m_endMinuteModified;
    if (importObj.getExpirationDate() != null) {
      this.setExpirationDate((Date) importObj.getExpirationDate().clone());
    } else {
      this.setExpirationDate(null);
    }
    m_expirationDateModified = importObj.m_expirationDateModified;
    this.setFrequency(importObj.getFrequency());
    m_frequencyModified = importObj.m_frequencyModified;
    // When making a copy we also want to copy over all IDs
    if (copyIDs) {
      m_objectTempID = importObj.m_objectTempID;
      // A zero ID is not passed to setID. The copied temporary ID is then what getID returns.
      if (importObj.getID() > 0) {
        this.setID(importObj.getID());
      }
      m_idModified = importObj.m_idModified;
    }
    this.setIntervalInMinutes(importObj.getIntervalInMinutes());
    m_intervalInMinutesModified = importObj.m_intervalInMinutesModified;
    this.setIpAddress(importObj.getIpAddress());
    m_ipAddressModified = importObj.m_ipAddressModified;
    this.setIsActive(importObj.getIsActive());
    m_isActiveModified = importObj.m_isActiveModified;
    this.setIsAllHours(importObj.getIsAllHours());
    m_isAllHoursModified = importObj.m_isAllHoursModified;
    this.setIsEndDateValid(importObj.getIsEndDateValid());
    m_isEndDateValidModified = importObj.m_isEndDateValidModified;
    this.setIsExpirationDateValid(importObj.getIsExpirationDateValid());
    m_isExpirationDateValidModified = importObj.m_isExpirationDateValidModified;
    this.setIsForEnterprise(importObj.getIsForEnterprise());
    m_isForEnterpriseModified = importObj.m_isForEnterpriseModified;
    this.setIsPreviewRun(importObj.getIsPreviewRun());
    m_isPreviewRunModified = importObj.m_isPreviewRunModified;
    this.setIsScheduled(importObj.getIsScheduled());
    m_isScheduledModified = importObj.m_isScheduledModified;
    this.setIsStartDateValid(importObj.getIsStartDateValid());
    m_isStartDateValidModified = importObj.m_isStartDateValidModified;
    if (importObj.getLastModified() != null) {
      this.setLastModified((Date) importObj.getLastModified().clone());
    } else {
      this.setLastModified(null);
    }
    m_lastModifiedModified = importObj.m_lastModifiedModified;
    this.setLastModifiedByMuserWID(importObj.getLastModifiedByMuserWID());
    m_lastModifiedByMuserWidModified = importObj.m_lastModifiedByMuserWidModified;
    this.setMaximumCycleRuntime(importObj.getMaximumCycleRuntime());
    m_maximumCycleRuntimeModified = importObj.m_maximumCycleRuntimeModified;
    if (importObj.getMonitorActivationTime() != null) {
      this.setMonitorActivationTime((Date) importObj.getMonitorActivationTime().clone());
    } else {
      this.setMonitorActivationTime(null);
    }
    m_monitorActivationTimeModified = importObj.m_monitorActivationTimeModified;
    this.setName(importObj.getName());
    m_nameModified = importObj.m_nameModified;
    this.setNotificationString(importObj.getNotificationString());
    m_notificationStringModified = importObj.m_notificationStringModified;
    this.setOffsetMin(importObj.getOffsetMin());
    m_offsetMinModified = importObj.m_offsetMinModified;
    this.setOnlyOnDays(importObj.getOnlyOnDays());
    m_onlyOnDaysModified = importObj.m_onlyOnDaysModified;
    this.setProjectID(importObj.getProjectID());
    m_projectIdModified = importObj.m_projectIdModified;
    this.setScheduleMonitorLimit(importObj.getScheduleMonitorLimit());
    m_scheduleMonitorLimitModified = importObj.m_scheduleMonitorLimitModified;
    this.setScriptExceptionNotificationMail(importObj.getScriptExceptionNotificationMail());
    m_scriptExceptionNotificationMailModified = importObj.m_scriptExceptionNotificationMailModified;
    this.setScriptsetID(importObj.getScriptsetID());
    m_scriptsetIdModified = importObj.m_scriptsetIdModified;
    this.setSendScriptExceptionNotification(importObj.getSendScriptExceptionNotification());
    m_sendScriptExceptionNotificationModified = importObj.m_sendScriptExceptionNotificationModified;
    if (importObj.getStartDate() != null) {
      this.setStartDate((Date) importObj.getStartDate().clone());
    } else {
      this.setStartDate(null);
    }
    m_startDateModified = importObj.m_startDateModified;
    this.setStartHour(importObj.getStartHour());
    m_startHourModified = importObj.m_startHourModified;
    this.setStartMinute(importObj.getStartMinute());
    m_startMinuteModified = importObj.m_startMinuteModified;
    this.setTimeZoneID(importObj.getTimeZoneID());
    m_timeZoneIdModified = importObj.m_timeZoneIdModified;
    // When making a copy we do need to set all properties to modified
    if (importObj != m_primaryObject) {
      this.markAllModifiedFlags();
    }
  }

  /**
   * Applies only the fields whose key is present, so a partial message leaves the other fields as
   * they are. A date sent as 0 becomes null, which mirrors toNetObject. The setters run
   * checkModified as usual, so received values are flagged like local edits.
   */
  public void fromNetObject(NetObject importObj) {
    // On the first receipt the object counts as new while the fields are applied. Later receipts
    // leave m_newObject as it is until the end sets it to false.
    if (!m_hasBeenReceived) {
      m_newObject = true;
    }
    // When receiving an object across the network we do want to set ID
    if (importObj.getInt("ID") > 0) {
      this.setID(importObj.getInt("ID"));
    }
    if (importObj.contains("CreatedAt")) {
      // A stored time of exactly 0 milliseconds cannot be sent, because 0 is read as null.
      if (importObj.getLong("CreatedAt") != 0) {
        this.setCreatedAt(new Date(importObj.getLong("CreatedAt")));
      } else {
        this.setCreatedAt(null);
      }
    }
    if (importObj.contains("CreatedByMuserWID")) {
      this.setCreatedByMuserWID(importObj.getInt("CreatedByMuserWID"));
    }
    if (importObj.contains("DailyEndTime")) {
      this.setDailyEndTime(importObj.getInt("DailyEndTime"));
    }
    if (importObj.contains("DailyStartTime")) {
      this.setDailyStartTime(importObj.getInt("DailyStartTime"));
    }
    if (importObj.contains("DeviceAccessLimit")) {
      this.setDeviceAccessLimit(importObj.getInt("DeviceAccessLimit"));
    }
    if (importObj.contains("DeviceCount")) {
      this.setDeviceCount(importObj.getInt("DeviceCount"));
    }
    if (importObj.contains("DeviceID")) {
      this.setDeviceID(importObj.getInt("DeviceID"));
    }
    if (importObj.contains("EndDate")) {
      if (importObj.getLong("EndDate") != 0) {
        this.setEndDate(new Date(importObj.getLong("EndDate")));
      } else {
        this.setEndDate(null);
      }
    }
    if (importObj.contains("EndHour")) {
      this.setEndHour(importObj.getInt("EndHour"));
    }
    if (importObj.contains("EndMinute")) {
      this.setEndMinute(importObj.getInt("EndMinute"));
    }
    if (importObj.contains("ExpirationDate")) {
      if (importObj.getLong("ExpirationDate") != 0) {
        this.setExpirationDate(new Date(importObj.getLong("ExpirationDate")));
      } else {
        this.setExpirationDate(null);
      }
    }
    if (importObj.contains("Frequency")) {
      this.setFrequency(importObj.getInt("Frequency"));
    }
    if (importObj.contains("IntervalInMinutes")) {
      this.setIntervalInMinutes(importObj.getInt("IntervalInMinutes"));
    }
    if (importObj.contains("IpAddress")) {
      this.setIpAddress(importObj.getString("IpAddress"));
    }
    if (importObj.contains("IsActive")) {
      this.setIsActive(importObj.getBool("IsActive"));
    }
    if (importObj.contains("IsAllHours")) {
      this.setIsAllHours(importObj.getBool("IsAllHours"));
    }
    if (importObj.contains("IsEndDateValid")) {
      this.setIsEndDateValid(importObj.getBool("IsEndDateValid"));
    }
    if (importObj.contains("IsExpirationDateValid")) {
      this.setIsExpirationDateValid(importObj.getBool("IsExpirationDateValid"));
    }
    if (importObj.contains("IsForEnterprise")) {
      this.setIsForEnterprise(importObj.getBool("IsForEnterprise"));
    }
    if (importObj.contains("IsPreviewRun")) {
      this.setIsPreviewRun(importObj.getBool("IsPreviewRun"));
    }
    if (importObj.contains("IsScheduled")) {
      this.setIsScheduled(importObj.getBool("IsScheduled"));
    }
    if (importObj.contains("IsStartDateValid")) {
      this.setIsStartDateValid(importObj.getBool("IsStartDateValid"));
    }
    if (importObj.contains("LastModified")) {
      if (importObj.getLong("LastModified") != 0) {
        this.setLastModified(new Date(importObj.getLong("LastModified")));
      } else {
        this.setLastModified(null);
      }
    }
    if (importObj.contains("LastModifiedByMuserWID")) {
      this.setLastModifiedByMuserWID(importObj.getInt("LastModifiedByMuserWID"));
    }
    if (importObj.contains("MaximumCycleRuntime")) {
      this.setMaximumCycleRuntime(importObj.getInt("MaximumCycleRuntime"));
    }
    if (importObj.contains("MonitorActivationTime")) {
      if (importObj.getLong("MonitorActivationTime") != 0) {
        this.setMonitorActivationTime(new Date(importObj.getLong("MonitorActivationTime")));
      } else {
        this.setMonitorActivationTime(null);
      }
    }
    if (importObj.contains("Name")) {
      this.setName(importObj.getString("Name"));
    }
    if (importObj.contains("NotificationString")) {
      this.setNotificationString(importObj.getString("NotificationString"));
    }
    if (importObj.contains("OffsetMin")) {
      this.setOffsetMin(importObj.getInt("OffsetMin"));
    }
    if (importObj.contains("OnlyOnDays")) {
      this.setOnlyOnDays(importObj.getInt("OnlyOnDays"));
    }
    if (importObj.contains("ProjectID")) {
      this.setProjectID(importObj.getInt("ProjectID"));
    }
    if (importObj.contains("ScheduleMonitorLimit")) {
      this.setScheduleMonitorLimit(importObj.getInt("ScheduleMonitorLimit"));
    }
    if (importObj.contains("ScriptExceptionNotificationMail")) {
      this.setScriptExceptionNotificationMail(importObj.getString("ScriptExceptionNotificationMail"));
    }
    if (importObj.contains("ScriptsetID")) {
      this.setScriptsetID(importObj.getInt("ScriptsetID"));
    }
    if (importObj.contains("SendScriptExceptionNotification")) {
      this.setSendScriptExceptionNotification(importObj.getBool("SendScriptExceptionNotification"));
    }
    if (importObj.contains("StartDate")) {
      if (importObj.getLong("StartDate") != 0) {
        this.setStartDate(new Date(importObj.getLong("StartDate")));
      } else {
        this.setStartDate(null);
      }
    }
    if (importObj.contains("StartHour")) {
      this.setStartHour(importObj.getInt("StartHour"));
    }
    if (importObj.contains("StartMinute")) {
      this.setStartMinute(importObj.getInt("StartMinute"));
    }
    if (importObj.contains("TimeZoneID")) {
      this.setTimeZoneID(importObj.getInt("TimeZoneID"));
    }
    // Add references, this will also add to tracked cache
    this.trackReferences();
    // At this point, the object has been received.
    // Flag this object as not being new
    m_newObject = false;
    // Later imports skip the line at the top that marks the object new.
    m_hasBeenReceived = true;
  }

  /**
   * Writes only flagged fields, so after clearModifiedFlags nothing is sent until a setter changes
   * a value. Flags are not cleared here. Object links are sent as their stored IDs only.
   */
  public void toNetObject(NetObject exportObj) {
    // When sending an object, we must send all fields that have changed
    // based on the modified flag
    if (m_createdAtModified) {
      // A null date is sent as 0, which fromNetObject reads back as null.
      if (m_createdAt != null) {
        exportObj.putLong("CreatedAt", m_createdAt.getTime());
      } else {
        exportObj.putLong("CreatedAt", 0);
      }
    }
    if (m_createdByMuserWidModified) {
      exportObj.putInt("CreatedByMuserWID", m_createdByMuserWid);
    }
    if (m_dailyEndTimeModified) {
      exportObj.putInt("DailyEndTime", m_dailyEndTime);
    }
    if (m_dailyStartTimeModified) {
      exportObj.putInt("DailyStartTime", m_dailyStartTime);
    }
    if (m_deviceAccessLimitModified) {
      exportObj.putInt("DeviceAccessLimit", m_deviceAccessLimit);
    }
    if (m_deviceCountModified) {
      exportObj.putInt("DeviceCount", m_deviceCount);
    }
    if (m_deviceIdModified) {
      exportObj.putInt("DeviceID", m_deviceId);
    }
    if (m_endDateModified) {
      if (m_endDate != null) {
        exportObj.putLong("EndDate", m_endDate.getTime());
      } else {
        exportObj.putLong("EndDate", 0);
      }
    }
    if (m_endHourModified) {
      exportObj.putInt("EndHour", m_endHour);
    }
    if (m_endMinuteModified) {
      exportObj.putInt("EndMinute", m_endMinute);
    }
    if (m_expirationDateModified) {
      if (m_expirationDate != null) {
        exportObj.putLong("ExpirationDate", m_expirationDate.getTime());
      } else {
        exportObj.putLong("ExpirationDate", 0);
      }
    }
    if (m_frequencyModified) {
      exportObj.putInt("Frequency", m_frequency);
    }
    // One flag covers both values, so the temporary ID and m_id are always sent together. m_id is
    // 0 while no stored ID exists.
    if (m_idModified) {
      exportObj.putInt("TempID", m_objectTempID);
      exportObj.putInt("ID", m_id);
    }
    if (m_intervalInMinutesModified) {
      exportObj.putInt("IntervalInMinutes", m_intervalInMinutes);
    }
    if (m_ipAddressModified) {
      exportObj.putString("IpAddress", m_ipAddress);
    }
    if (m_isActiveModified) {
      exportObj.putBool("IsActive", m_isActive);
    }
    if (m_isAllHoursModified) {
      exportObj.putBool("IsAllHours", m_isAllHours);
    }
    if (m_isEndDateValidModified) {
      exportObj.putBool("IsEndDateValid", m_isEndDateValid);
    }
    if (m_isExpirationDateValidModified) {
      exportObj.putBool("IsExpirationDateValid", m_isExpirationDateValid);
    }
    if (m_isForEnterpriseModified) {
      exportObj.putBool("IsForEnterprise", m_isForEnterprise);
    }
    if (m_isPreviewRunModified) {
      exportObj.putBool("IsPreviewRun", m_isPreviewRun);
    }
    if (m_isScheduledModified) {
      exportObj.putBool("IsScheduled", m_isScheduled);
    }
    if (m_isStartDateValidModified) {
      exportObj.putBool("IsStartDateValid", m_isStartDateValid);
    }
    if (m_lastModifiedModified) {
      if (m_lastModified != null) {
        exportObj.putLong("LastModified", m_lastModified.getTime());
      } else {
        exportObj.putLong("LastModified", 0);
      }
    }
    if (m_lastModifiedByMuserWidModified) {
      exportObj.putInt("LastModifiedByMuserWID", m_lastModifiedByMuserWid);
    }
    if (m_maximumCycleRuntimeModified) {
      exportObj.putInt("MaximumCycleRuntime", m_maximumCycleRuntime);
    }
    if (m_monitorActivationTimeModified) {
      if (m_monitorActivationTime != null) {
        exportObj.putLong("MonitorActivationTime", m_monitorActivationTime.getTime());
      } else {
        exportObj.putLong("MonitorActivationTime", 0);
      }
    }
    if (m_nameModified) {
      exportObj.putString("Name", m_name);
    }
    if (m_notificationStringModified) {
      exportObj.putString("NotificationString", m_notificationString);
    }
    if (m_offsetMinModified) {
      exportObj.putInt("OffsetMin", m_offsetMin);
    }
    if (m_onlyOnDaysModified) {
      exportObj.putInt("OnlyOnDays", m_onlyOnDays);
    }
    if (m_projectIdModified) {
      exportObj.putInt("ProjectID", m_projectId);
    }
    if (m_scheduleMonitorLimitModified) {
      exportObj.putInt("ScheduleMonitorLimit", m_scheduleMonitorLimit);
    }
    if (m_scriptExceptionNotificationMailModified) {
      exportObj.putString("ScriptExceptionNotificationMail", m_scriptExceptionNotificationMail);
    }
    if (m_scriptsetIdModified) {
      exportObj.putInt("ScriptsetID", m_scriptsetId);
    }
    if (m_sendScriptExceptionNotificationModified) {
      exportObj.putBool("SendScriptExceptionNotification", m_sendScriptExceptionNotification);
    }
    if (m_startDateModified) {
      if (m_startDate != null) {
        exportObj.putLong("StartDate", m_startDate.getTime());
      } else {
        exportObj.putLong("StartDate", 0);
      }
    }
    if (m_startHourModified) {
      exportObj.putInt("StartHour", m_startHour);
    }
    if (m_startMinuteModified) {
      exportObj.putInt("StartMinute", m_startMinute);
    }
    if (m_timeZoneIdModified) {
      exportObj.putInt("TimeZoneID", m_timeZoneId);
    }
  }

}
