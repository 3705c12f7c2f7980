/*
 * Holds one record with a file path, a location, two boolean flags and links to a Customer and a
 * Project, and keeps it in step with a network wire format and with the in-memory object graph.
 * Each setter updates a per-field modified flag; toNetObject sends only the flagged fields, and
 * fromNetObject applies only the fields that are present. Each link is held both as an int ID and
 * as a resolved object. While the target is not loaded, the schedule waits in a map on DataAccess
 * keyed by that ID until getAndClear is called for the loaded target. Reverse caches hold child
 * objects that point here; trackReferences fills them, and untrackReferences hands those children
 * back to their own waiting maps.
 */
package com.mc.obmodel;

import com.mc.common.model.AbstractDataObjectKey;
import com.mc.net.NetObject;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Set;

public class TestSchedule
  extends DataObject
{
  /**
   * Every constructor passes an INT key type to DataObject, matching the int ID fields below.
   */
  public TestSchedule(DataAccess dataAccess, boolean newClientObject)
  {
    super(dataAccess, newClientObject, AbstractDataObjectKey.Type.INT);
  }

  public TestSchedule(DataAccess dataAccess, DataCollection parentCollection, boolean newClientObject)
  {
    super(dataAccess, parentCollection, newClientObject, AbstractDataObjectKey.Type.INT);
  }

  /**
   * Builds a secondary copy bound to primaryObject; cloneDataObject uses this form before copying
   * the field values in.
   */
  public TestSchedule(TestSchedule primaryObject)
  {
    super(primaryObject);
  }

  @Override
  protected void markModified(DataTransaction joinTransaction)
  {
    // Marking is skipped for objects that are already modified, new, or non-primary, so only a
    // primary object that was previously unchanged reaches the superclass call.
    if (isModifiedObject() || isNewObject() || (!isPrimaryObject())) return;

    super.markModified(joinTransaction);

    if (isReceivedObject()) return;
  }

  //**************************************************************************************************************
  // ui display
  //**************************************************************************************************************

  protected String m_uiDisplay = null;

  //**************************************************************************************************************
  // properties
  //**************************************************************************************************************

  private int m_customerId = 0;
  /**
   * Each property pairs its value with a flag that toNetObject checks to decide whether the field
   * goes on the wire; markAllModifiedFlags and clearModifiedFlags set all seven together.
   */
  private boolean m_customerIdModified;
  /**
   * Resolved Customer for m_customerId, or null while that customer is not loaded; when it is set,
   * getCustomerID reads the ID from it instead of the int field.
   */
  private Customer m_customer = null;

  private String m_filePath = null;
  private boolean m_filePathModified;

  private int m_id = 0;
  private boolean m_idModified;

  private boolean m_isEnabled = false;
  private boolean m_isEnabledModified;

  private boolean m_isMonitorSchedule = false;
  private boolean m_isMonitorScheduleModified;

  private String m_location = null;
  private boolean m_locationModified;

  private int m_projectId = 0;
  private boolean m_projectIdModified;
  /**
   * Resolved Project for m_projectId, kept in the same way as m_customer.
   */
  private Project m_project = null;


  @Override
  protected void markAllModifiedFlags()
  {
    m_customerIdModified = true;
    m_filePathModified = true;
    m_idModified = true;
    m_isEnabledModified = true;
    m_isMonitorScheduleModified = true;
    m_locationModified = true;
    m_projectIdModified = true;
  }

  @Override
  protected void clearModifiedFlags()
  {
    m_customerIdModified = false;
    m_filePathModified = false;
    m_idModified = false;
    m_isEnabledModified = false;
    m_isMonitorScheduleModified = false;
    m_locationModified = false;
    m_projectIdModified = false;
  }

  @Override
  public String getIDString()
  {
    return String.valueOf(getID());
  }

  @Override
  public void setIDString(String newID)
  {
    // Integer.valueOf throws NumberFormatException for text that is not a whole number, so only
    // numeric ID strings are accepted.
    setID(Integer.valueOf(newID));
  }

  public int getCustomerID()
  {
    // The linked object's ID wins over the stored int, so if that Customer's temporary ID was
    // replaced, the new ID is reported here.
    if (m_customer != null) return m_customer.getID();

    return m_customerId; 
  }

  public void setCustomerID(int newValue)
  {
    // The target is looked up first so the method can tell whether it can link directly or must
    // wait for the Customer to load.
    Customer newObj = m_dataAccess.findObject(Customer.class, newValue);
    // The flag is recomputed in every case except a positive new ID paired with a negative current
    // ID when the lookup returns the object already linked.
    if (((newValue <= 0) || (m_customerId >= 0) || (newObj != m_customer)))
    {
      m_customerIdModified = checkModified(m_customerId, newValue, m_customerIdModified);
    }

    // The old customer's reverse cache is cleared only when the link really changes, so setting
    // the same object again keeps its entry.
    if (m_customer != null && (m_customer != newObj))
    {
      m_customer.removeRefTestSchedule(this);
    }
    // When the ID changes, this schedule leaves the waiting set of the old ID before it joins any
    // set for the new one.
    if (newValue != m_customerId)
    {
      removeUnloadedCustomerRef(m_customerId);
    }
    // A found customer gets a reverse entry at once. Otherwise the schedule waits under the new
    // ID, so a later load of customer 42 would fill in m_customer.
    if (newObj != null)
    {
      newObj.addRefTestSchedule(this);
      removeUnloadedCustomerRef(newValue);
    }
    else
    {
      addUnloadedCustomerRef(newValue);
    }

    m_customer = newObj;
    m_customerId = newValue;
  }

  public Customer getCustomer()
  {
    if (m_customer != null) return m_customer;

    return null;
  }

  /**
   * Does the same bookkeeping as setCustomerID but starts from an object; a null customer gives ID
   * 0, and addUnloadedCustomerRef ignores 0, so clearing the link registers no wait.
   */
  public void setCustomer(Customer newValue)
  {
    int newID = 0;
    if (newValue != null) newID = newValue.getID();

    if (((newID <= 0) || (m_customerId >= 0) || (newValue != m_customer)))
    {
      m_customerIdModified = checkModified(m_customerId, newID, m_customerIdModified);
    }

    if (m_customer != null && (m_customer != newValue))
    {
      m_customer.removeRefTestSchedule(this);
    }
    if (m_customerId != newID)
    {
      removeUnloadedCustomerRef(m_customerId);
    }
    // The ID is stored before the new object registers its reverse entry, which matches the value
    // getCustomerID will report.
    m_customerId = newID;
    if (newValue != null)
    {
      newValue.addRefTestSchedule(this);
      removeUnloadedCustomerRef(newID);
    }
    else
    {
      addUnloadedCustomerRef(newID);
    }

    m_customer = newValue;
  }

  /**
   * Parks this schedule until the Customer with refCustomerID is loaded. m_customer is cleared
   * first even when nothing is registered, because the link is treated as unresolved from this
   * point on.
   */
  void addUnloadedCustomerRef(int refCustomerID)
  {
    m_customer = null;

    // ID 0 means no customer, so there is nothing to wait for.
    if (refCustomerID == 0) return;

    // Only primary objects join the shared waiting map; clones keep just the int ID.
    if (!isPrimaryObject()) return;

    // The map lives on the DataAccess instance but is guarded by the class lock, so every add,
    // remove and drain on any instance is serialized.
    synchronized (TestSchedule.class)
    {
      if (m_dataAccess.s_TestScheduleUnloadedCustomerRefs == null)
      {
        m_dataAccess.s_TestScheduleUnloadedCustomerRefs = new HashMap<Integer, Set<TestSchedule>>();
      }

      if (!m_dataAccess.s_TestScheduleUnloadedCustomerRefs.containsKey(refCustomerID))
      {
        m_dataAccess.s_TestScheduleUnloadedCustomerRefs.put(refCustomerID, new LinkedHashSet<TestSchedule>());
      }

      m_dataAccess.s_TestScheduleUnloadedCustomerRefs.get(refCustomerID).add(this);
    }
  }

  /**
   * Takes this schedule out of the waiting set for refCustomerID, drops the set when it becomes
   * empty, and drops the whole map when no IDs remain, so a null map means nothing is waiting.
   */
  private void removeUnloadedCustomerRef(int refCustomerID)
  {
    if (refCustomerID == 0) return;

    // A quick check without the lock skips the lock when nothing is waiting; the check is repeated
    // inside because another thread may set the map to null in between.
    if (m_dataAccess.s_TestScheduleUnloadedCustomerRefs == null) return;

    synchronized (TestSchedule.class)
    {
      if ((m_dataAccess.s_TestScheduleUnloadedCustomerRefs != null) &&
        (m_dataAccess.s_TestScheduleUnloadedCustomerRefs.containsKey(refCustomerID)))
      {
        m_dataAccess.s_TestScheduleUnloadedCustomerRefs.get(refCustomerID).remove(this);
        if (m_dataAccess.s_TestScheduleUnloadedCustomerRefs.get(refCustomerID).isEmpty())
        {
          m_dataAccess.s_TestScheduleUnloadedCustomerRefs.remove(refCustomerID);
        }
        if (m_dataAccess.s_TestScheduleUnloadedCustomerRefs.isEmpty())
        {
          m_dataAccess.s_TestScheduleUnloadedCustomerRefs = null;
        }
      }
    }
  }

  /**
   * Drains every schedule waiting on loadedCustomer's ID and points each one's m_customer at it.
   * The returned set lets the caller add reverse entries, and an empty set comes back when none
   * were waiting.
   */
  static Collection<TestSchedule> getAndClearUnloadedCustomerRefs(Customer loadedCustomer)
  {
    int loadedCustomerID = loadedCustomer.getID();

    DataAccess dataAccess = loadedCustomer.getDataAccess();
    synchronized (TestSchedule.class)
    {
      if ((dataAccess.s_TestScheduleUnloadedCustomerRefs == null) ||
        (!dataAccess.s_TestScheduleUnloadedCustomerRefs.containsKey(loadedCustomerID)))
      {
        return new LinkedHashSet<TestSchedule>();
      }

      // Removing the entry rather than reading it means a second call for the same customer
      // returns an empty set.
      Set<TestSchedule> refTestSchedules = dataAccess.s_TestScheduleUnloadedCustomerRefs.remove(loadedCustomerID);
      if (dataAccess.s_TestScheduleUnloadedCustomerRefs.isEmpty())
      {
        dataAccess.s_TestScheduleUnloadedCustomerRefs = null;
      }

      // Assigning the field directly avoids the setters, which would recompute modified flags and
      // touch the waiting map while it is being drained.
      for (TestSchedule currTestSchedule : refTestSchedules)
      {
        currTestSchedule.m_customer = loadedCustomer;
      }
      return refTestSchedules;
    }
  }

  public String getFilePath()
  {
    return m_filePath;
  }

  public void setFilePath(String newValue)
  {
    // Values longer than 256 characters are cut to their first 256 before comparison, so a
    // 300-character path is stored and flagged as its 256-character prefix.
    if (newValue != null && newValue.length() > 256)
    {
      newValue = newValue.substring(0, 256);
    }
    m_filePathModified = checkModified(m_filePath, newValue, m_filePathModified);
    m_filePath = newValue;
  }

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

  public int getID()
  {
    // Before the server assigns a real ID, m_id is 0 and the temporary client ID stands in, which
    // lets unsaved objects still be identified and matched.
    if (m_id == 0) return getObjectTempID();

    return m_id;
  }

  public void setID(int newValue)
  {
    // The object is untracked under its old identity unless it already had this same positive ID,
    // and is tracked again at the end, so lookups keyed by ID follow the change.
    if (m_id <= 0 || m_id != newValue)
    {
      unTrackObject();
    }

    // The flag is left alone only for a positive new ID when the temp ID is negative and no real
    // ID was held yet.
    if (((newValue <= 0) || (m_objectTempID >= 0) || (m_id > 0)))
    {
      m_idModified = checkModified(m_id, newValue, m_idModified);
    }

    m_id = newValue;

    // Releases anything waiting on m_objectIDLatch as soon as a real positive ID arrives; zero or
    // negative values leave it closed.
    if (m_id > 0)
    {
      m_objectIDLatch.countDown();
    }

    trackObject();
  }

  public boolean getIsEnabled()
  {
    return m_isEnabled;
  }

  public void setIsEnabled(boolean newValue)
  {
    m_isEnabledModified = checkModified(m_isEnabled, newValue, m_isEnabledModified);
    m_isEnabled = newValue;
  }

  public boolean getIsMonitorSchedule()
  {
    return m_isMonitorSchedule;
  }

  public void setIsMonitorSchedule(boolean newValue)
  {
    m_isMonitorScheduleModified = checkModified(m_isMonitorSchedule, newValue, m_isMonitorScheduleModified);
    m_isMonitorSchedule = newValue;
  }

  public String getLocation()
  {
    return m_location;
  }

  public void setLocation(String newValue)
  {
    // Truncated to 256 characters in the same way as setFilePath.
    if (newValue != null && newValue.length() > 256)
    {
      newValue = newValue.substring(0, 256);
    }
    m_locationModified = checkModified(m_location, newValue, m_locationModified);
    m_location = newValue;
  }

  public int getProjectID()
  {
    if (m_project != null) return m_project.getID();

    return m_projectId; 
  }

  public void setProjectID(int newValue)
  {
    // Follows the same steps as setCustomerID, using the Project class and the project waiting
    // map.
    Project newObj = m_dataAccess.findObject(Project.class, newValue);
    if (((newValue <= 0) || (m_projectId >= 0) || (newObj != m_project)))
    {
      m_projectIdModified = checkModified(m_projectId, newValue, m_projectIdModified);
    }

    if (m_project != null && (m_project != newObj))
    {
      m_project.removeRefTestSchedule(this);
    }
    if (newValue != m_projectId)
    {
      removeUnloadedProjectRef(m_projectId);
    }
    if (newObj != null)
    {
      newObj.addRefTestSchedule(this);
      removeUnloadedProjectRef(newValue);
    }
    else
    {
      addUnloadedProjectRef(newValue);
    }

    m_project = newObj;
    m_projectId = newValue;
  }

  public Project getProject()
  {
    if (m_project != null) return m_project;

    return null;
  }

  /**
   * Mirrors setCustomer for Project; a null project stores ID 0 and so registers no wait.
   */
  public void setProject(Project newValue)
  {
    int newID = 0;
    if (newValue != null) newID = newValue.getID();

    if (((newID <= 0) || (m_projectId >= 0) || (newValue != m_project)))
    {
      m_projectIdModified = checkModified(m_projectId, newID, m_projectIdModified);
    }

    if (m_project != null && (m_project != newValue))
    {
      m_project.removeRefTestSchedule(this);
    }
    if (m_projectId != newID)
    {
      removeUnloadedProjectRef(m_projectId);
    }
    m_projectId = newID;
    if (newValue != null)
    {
      newValue.addRefTestSchedule(this);
      removeUnloadedProjectRef(newID);
    }
    else
    {
      addUnloadedProjectRef(newID);
    }

    m_project = newValue;
  }

  /**
   * Works like addUnloadedCustomerRef, but keeps its own waiting map for Project IDs, guarded by
   * the same class lock.
   */
  void addUnloadedProjectRef(int refProjectID)
  {
    m_project = null;

    if (refProjectID == 0) return;

    if (!isPrimaryObject()) return;

    synchronized (TestSchedule.class)
    {
      if (m_dataAccess.s_TestScheduleUnloadedProjectRefs == null)
      {
        m_dataAccess.s_TestScheduleUnloadedProjectRefs = new HashMap<Integer, Set<TestSchedule>>();
      }

      if (!m_dataAccess.s_TestScheduleUnloadedProjectRefs.containsKey(refProjectID))
      {
        m_dataAccess.s_TestScheduleUnloadedProjectRefs.put(refProjectID, new LinkedHashSet<TestSchedule>());
      }

      m_dataAccess.s_TestScheduleUnloadedProjectRefs.get(refProjectID).add(this);
    }
  }

  /**
   * Same cleanup as removeUnloadedCustomerRef, applied to the project waiting map.
   */
  private void removeUnloadedProjectRef(int refProjectID)
  {
    if (refProjectID == 0) return;

    if (m_dataAccess.s_TestScheduleUnloadedProjectRefs == null) return;

    synchronized (TestSchedule.class)
    {
      if ((m_dataAccess.s_TestScheduleUnloadedProjectRefs != null) &&
        (m_dataAccess.s_TestScheduleUnloadedProjectRefs.containsKey(refProjectID)))
      {
        m_dataAccess.s_TestScheduleUnloadedProjectRefs.get(refProjectID).remove(this);
        if (m_dataAccess.s_TestScheduleUnloadedProjectRefs.get(refProjectID).isEmpty())
        {
          m_dataAccess.s_TestScheduleUnloadedProjectRefs.remove(refProjectID);
        }
        if (m_dataAccess.s_TestScheduleUnloadedProjectRefs.isEmpty())
        {
          m_dataAccess.s_TestScheduleUnloadedProjectRefs = null;
        }
      }
    }
  }

  /**
   * Drains the schedules waiting on loadedProject's ID and sets their m_project, returning them so
   * their reverse entries can be added.
   */
  static Collection<TestSchedule> getAndClearUnloadedProjectRefs(Project loadedProject)
  {
    int loadedProjectID = loadedProject.getID();

    DataAccess dataAccess = loadedProject.getDataAccess();
    synchronized (TestSchedule.class)
    {
      if ((dataAccess.s_TestScheduleUnloadedProjectRefs == null) ||
        (!dataAccess.s_TestScheduleUnloadedProjectRefs.containsKey(loadedProjectID)))
      {
        return new LinkedHashSet<TestSchedule>();
      }

      Set<TestSchedule> refTestSchedules = dataAccess.s_TestScheduleUnloadedProjectRefs.remove(loadedProjectID);
      if (dataAccess.s_TestScheduleUnloadedProjectRefs.isEmpty())
      {
        dataAccess.s_TestScheduleUnloadedProjectRefs = null;
      }

      for (TestSchedule currTestSchedule : refTestSchedules)
      {
        currTestSchedule.m_project = loadedProject;
      }
      return refTestSchedules;
    }
  }

  //**************************************************************************************************************
  // reverse references
  //**************************************************************************************************************

  //------------------------------------------------------------------------------------------------------------------
  // MonitorResult
  //------------------------------------------------------------------------------------------------------------------

  private Collection<MonitorResult> m_reverseMonitorResultCache = null;

  /**
   * Returns a copy taken under the object lock, so callers can iterate or delete entries without
   * holding the lock or seeing later changes. The result is an empty array when no cache exists.
   */
  public MonitorResult[] getMonitorResults()
  {
    Set<MonitorResult> returnObjects = new LinkedHashSet<MonitorResult>();

    if (m_reverseMonitorResultCache != null)
    {
      synchronized (this)
      {
        if (m_reverseMonitorResultCache != null)
        {
          returnObjects.addAll(m_reverseMonitorResultCache);
        }
      }
    }

    return returnObjects.toArray(new MonitorResult[0]);
  }

  /**
   * Non-primary children are never cached, so clones do not show up in reverse lists.
   */
  public void addRefMonitorResult(MonitorResult addObj)
  {
    if (addObj == null) return;

    if (!addObj.isPrimaryObject()) return;

    // The cache is created lazily with a check, lock and recheck; it is tested again inside the
    // second lock because removeRefMonitorResult may reset it to null between the two blocks.
    if (m_reverseMonitorResultCache == null)
    {
      synchronized (this)
      {
        if (m_reverseMonitorResultCache == null)
        {
          m_reverseMonitorResultCache = new LinkedHashSet<MonitorResult>();
        }
      }
    }

    synchronized (this)
    {
      if (m_reverseMonitorResultCache == null)
      {
        m_reverseMonitorResultCache = new LinkedHashSet<MonitorResult>();
      }
      m_reverseMonitorResultCache.add(addObj);
    }
  }

  /**
   * Removing the last entry sets the cache back to null, which the getter and trackReferences read
   * as empty.
   */
  void removeRefMonitorResult(MonitorResult removeObj)
  {
    if (removeObj == null) return;

    if (m_reverseMonitorResultCache == null) return;

    synchronized (this)
    {
      if (m_reverseMonitorResultCache != null)
      {
        m_reverseMonitorResultCache.remove(removeObj);
        if (m_reverseMonitorResultCache.isEmpty())
        {
          m_reverseMonitorResultCache = null;
        }
      }
    }
  }

  //------------------------------------------------------------------------------------------------------------------
  // MonitorResultIncident
  //------------------------------------------------------------------------------------------------------------------

  private Collection<MonitorResultIncident> m_reverseMonitorResultIncidentCache = null;

  /**
   * Snapshot copy of the incident cache, taken in the same way as getMonitorResults.
   */
  public MonitorResultIncident[] getMonitorResultIncidents()
  {
    Set<MonitorResultIncident> returnObjects = new LinkedHashSet<MonitorResultIncident>();

    if (m_reverseMonitorResultIncidentCache != null)
    {
      synchronized (this)
      {
        if (m_reverseMonitorResultIncidentCache != null)
        {
          returnObjects.addAll(m_reverseMonitorResultIncidentCache);
        }
      }
    }

    return returnObjects.toArray(new MonitorResultIncident[0]);
  }

  /**
   * Same lazy, primary-only insertion as addRefMonitorResult, applied to incident children.
   */
  public void addRefMonitorResultIncident(MonitorResultIncident addObj)
  {
    if (addObj == null) return;

    if (!addObj.isPrimaryObject()) return;

    if (m_reverseMonitorResultIncidentCache == null)
    {
      synchronized (this)
      {
        if (m_reverseMonitorResultIncidentCache == null)
        {
          m_reverseMonitorResultIncidentCache = new LinkedHashSet<MonitorResultIncident>();
        }
      }
    }

    synchronized (this)
    {
      if (m_reverseMonitorResultIncidentCache == null)
      {
        m_reverseMonitorResultIncidentCache = new LinkedHashSet<MonitorResultIncident>();
      }
      m_reverseMonitorResultIncidentCache.add(addObj);
    }
  }

  /**
   * Removal that resets the incident cache to null once it is empty.
   */
  void removeRefMonitorResultIncident(MonitorResultIncident removeObj)
  {
    if (removeObj == null) return;

    if (m_reverseMonitorResultIncidentCache == null) return;

    synchronized (this)
    {
      if (m_reverseMonitorResultIncidentCache != null)
      {
        m_reverseMonitorResultIncidentCache.remove(removeObj);
        if (m_reverseMonitorResultIncidentCache.isEmpty())
        {
          m_reverseMonitorResultIncidentCache = null;
        }
      }
    }
  }

  //------------------------------------------------------------------------------------------------------------------
  // TestResult
  //------------------------------------------------------------------------------------------------------------------

  private Collection<TestResult> m_reverseTestResultCache = null;

  /**
   * Snapshot copy of the TestResult cache.
   */
  public TestResult[] getTestResults()
  {
    Set<TestResult> returnObjects = new LinkedHashSet<TestResult>();

    if (m_reverseTestResultCache != null)
    {
      synchronized (this)
      {
        if (m_reverseTestResultCache != null)
        {
          returnObjects.addAll(m_reverseTestResultCache);
        }
      }
    }

    return returnObjects.toArray(new TestResult[0]);
  }

  /**
   * Primary-only, lazily created insertion into the TestResult cache.
   */
  public void addRefTestResult(TestResult addObj)
  {
    if (addObj == null) return;

    if (!addObj.isPrimaryObject()) return;

    if (m_reverseTestResultCache == null)
    {
      synchronized (this)
      {
        if (m_reverseTestResultCache == null)
        {
          m_reverseTestResultCache = new LinkedHashSet<TestResult>();
        }
      }
    }

    synchronized (this)
    {
      if (m_reverseTestResultCache == null)
      {
        m_reverseTestResultCache = new LinkedHashSet<TestResult>();
      }
      m_reverseTestResultCache.add(addObj);
    }
  }

  /**
   * Removes from the TestResult cache and resets it to null once empty.
   */
  void removeRefTestResult(TestResult removeObj)
  {
    if (removeObj == null) return;

    if (m_reverseTestResultCache == null) return;

    synchronized (this)
    {
      if (m_reverseTestResultCache != null)
      {
        m_reverseTestResultCache.remove(removeObj);
        if (m_reverseTestResultCache.isEmpty())
        {
          m_reverseTestResultCache = null;
        }
      }
    }
  }

  //------------------------------------------------------------------------------------------------------------------
  // TestSchedulePrimaryDevice
  //------------------------------------------------------------------------------------------------------------------

  private Collection<TestSchedulePrimaryDevice> m_reverseTestSchedulePrimaryDeviceCache = null;

  /**
   * Snapshot copy of the primary-device children; deleteCascade iterates this copy.
   */
  public TestSchedulePrimaryDevice[] getTestSchedulePrimaryDevices()
  {
    Set<TestSchedulePrimaryDevice> returnObjects = new LinkedHashSet<TestSchedulePrimaryDevice>();

    if (m_reverseTestSchedulePrimaryDeviceCache != null)
    {
      synchronized (this)
      {
        if (m_reverseTestSchedulePrimaryDeviceCache != null)
        {
          returnObjects.addAll(m_reverseTestSchedulePrimaryDeviceCache);
        }
      }
    }

    return returnObjects.toArray(new TestSchedulePrimaryDevice[0]);
  }

  /**
   * Primary-only, lazily created insertion into the primary-device cache.
   */
  public void addRefTestSchedulePrimaryDevice(TestSchedulePrimaryDevice addObj)
  {
    if (addObj == null) return;

    if (!addObj.isPrimaryObject()) return;

    if (m_reverseTestSchedulePrimaryDeviceCache == null)
    {
      synchronized (this)
      {
        if (m_reverseTestSchedulePrimaryDeviceCache == null)
        {
          m_reverseTestSchedulePrimaryDeviceCache = new LinkedHashSet<TestSchedulePrimaryDevice>();
        }
      }
    }

    synchronized (this)
    {
      if (m_reverseTestSchedulePrimaryDeviceCache == null)
      {
        m_reverseTestSchedulePrimaryDeviceCache = new LinkedHashSet<TestSchedulePrimaryDevice>();
      }
      m_reverseTestSchedulePrimaryDeviceCache.add(addObj);
    }
  }

  /**
   * Removes from the primary-device cache and resets it to null once empty.
   */
  void removeRefTestSchedulePrimaryDevice(TestSchedulePrimaryDevice removeObj)
  {
    if (removeObj == null) return;

    if (m_reverseTestSchedulePrimaryDeviceCache == null) return;

    synchronized (this)
    {
      if (m_reverseTestSchedulePrimaryDeviceCache != null)
      {
        m_reverseTestSchedulePrimaryDeviceCache.remove(removeObj);
        if (m_reverseTestSchedulePrimaryDeviceCache.isEmpty())
        {
          m_reverseTestSchedulePrimaryDeviceCache = null;
        }
      }
    }
  }

  //**************************************************************************************************************
  // Transient properties
  //**************************************************************************************************************

  @Override
  public void setUIDisplay(String uiDisplay)
  {
    // Sets the text toString returns; null restores the "<unnamed>" fallback.
    m_uiDisplay = uiDisplay;
  }

  //**************************************************************************************************************
  // Overrides
  //**************************************************************************************************************

  @Override
  public String toString()
  {
    if (m_uiDisplay != null)
    {
      return m_uiDisplay;
    }

    return "<unnamed>";
  }

  //**************************************************************************************************************
  // reference tracking
  //**************************************************************************************************************

  @Override
  public void trackReferences()
  {
    // Only the primary object joins the graph; clones never collect children or register waits.
    if (!isPrimaryObject()) return;

    // First collects the children that were loaded earlier and are waiting for this schedule's ID,
    // then adds them to the matching reverse cache.
    for (MonitorResult refMonitorResult : MonitorResult.getAndClearUnloadedTestScheduleRefs(this))
    {
      addRefMonitorResult(refMonitorResult);
    }

    for (MonitorResultIncident refMonitorResultIncident : MonitorResultIncident.getAndClearUnloadedTestScheduleRefs(this))
    {
      addRefMonitorResultIncident(refMonitorResultIncident);
    }

    for (TestResult refTestResult : TestResult.getAndClearUnloadedTestScheduleRefs(this))
    {
      addRefTestResult(refTestResult);
    }

    for (TestSchedulePrimaryDevice refTestSchedulePrimaryDevice : TestSchedulePrimaryDevice.getAndClearUnloadedTestScheduleRefs(this))
    {
      addRefTestSchedulePrimaryDevice(refTestSchedulePrimaryDevice);
    }

    // Resolves the forward link if it is not already set; if the customer is still missing, the
    // schedule waits under m_customerId so a later load completes the link.
    if (m_customer == null)
    {
      m_customer = m_dataAccess.findObject(Customer.class, m_customerId);
    }

    if (m_customer != null)
    {
      m_customer.addRefTestSchedule(this);
    }
    else
    {
      addUnloadedCustomerRef(m_customerId);
    }

    // Handles the project link the same way as the customer link above.
    if (m_project == null)
    {
      m_project = m_dataAccess.findObject(Project.class, m_projectId);
    }

    if (m_project != null)
    {
      m_project.addRefTestSchedule(this);
    }
    else
    {
      addUnloadedProjectRef(m_projectId);
    }
  }

  /**
   * Detaches this schedule from the graph. With unloadingObject true, each child is parked under
   * this schedule's ID so that reloading it with trackReferences rebuilds the links. With false,
   * the children are just dropped from the caches.
   */
  @Override
  public void untrackReferences(boolean unloadingObject)
  {
    if (!isPrimaryObject()) return;

    Collection<MonitorResult> reverseMonitorResultCache = new LinkedHashSet<MonitorResult>();
    // Each cache is swapped out under the lock and then walked outside it, so calls into the
    // children never run while this object is locked.
    synchronized (this)
    {
      if (m_reverseMonitorResultCache != null)
      {
        reverseMonitorResultCache = m_reverseMonitorResultCache;
        m_reverseMonitorResultCache = null;
      }
    }

    if (unloadingObject)
    {
      for (MonitorResult reverseMonitorResult : reverseMonitorResultCache)
      {
        // getID may return the temp ID, so children of an unsaved schedule wait under that
        // temporary value.
        reverseMonitorResult.addUnloadedTestScheduleRef(getID());
      }
    }

    Collection<MonitorResultIncident> reverseMonitorResultIncidentCache = new LinkedHashSet<MonitorResultIncident>();
    synchronized (this)
    {
      if (m_reverseMonitorResultIncidentCache != null)
      {
        reverseMonitorResultIncidentCache = m_reverseMonitorResultIncidentCache;
        m_reverseMonitorResultIncidentCache = null;
      }
    }

    if (unloadingObject)
    {
      for (MonitorResultIncident reverseMonitorResultIncident : reverseMonitorResultIncidentCache)
      {
        reverseMonitorResultIncident.addUnloadedTestScheduleRef(getID());
      }
    }

    Collection<TestResult> reverseTestResultCache = new LinkedHashSet<TestResult>();
    synchronized (this)
    {
      if (m_reverseTestResultCache != null)
      {
        reverseTestResultCache = m_reverseTestResultCache;
        m_reverseTestResultCache = null;
      }
    }

    if (unloadingObject)
    {
      for (TestResult reverseTestResult : reverseTestResultCache)
      {
        reverseTestResult.addUnloadedTestScheduleRef(getID());
      }
    }

    Collection<TestSchedulePrimaryDevice> reverseTestSchedulePrimaryDeviceCache = new LinkedHashSet<TestSchedulePrimaryDevice>();
    synchronized (this)
    {
      if (m_reverseTestSchedulePrimaryDeviceCache != null)
      {
        reverseTestSchedulePrimaryDeviceCache = m_reverseTestSchedulePrimaryDeviceCache;
        m_reverseTestSchedulePrimaryDeviceCache = null;
      }
    }

    if (unloadingObject)
    {
      for (TestSchedulePrimaryDevice reverseTestSchedulePrimaryDevice : reverseTestSchedulePrimaryDeviceCache)
      {
        reverseTestSchedulePrimaryDevice.addUnloadedTestScheduleRef(getID());
      }
    }


    // Forward links are released in both modes, and any pending wait is cleared, so an untracked
    // schedule leaves no entries in the shared maps.
    if (m_customer != null)
    {
      m_customer.removeRefTestSchedule(this);
      m_customer = null;
    }
    removeUnloadedCustomerRef(m_customerId);

    if (m_project != null)
    {
      m_project.removeRefTestSchedule(this);
      m_project = null;
    }
    removeUnloadedProjectRef(m_projectId);
  }

  //**************************************************************************************************************
  // delete cascade
  //**************************************************************************************************************

  @Override
  protected void deleteCascade()
  {
    // Only primary-device children are deleted along with this schedule. The copied array keeps
    // the loop valid while each delete changes the cache, and children already deleted are
    // skipped.
    TestSchedulePrimaryDevice[] m_testScheduleTestSchedulePrimaryDeviceList = getTestSchedulePrimaryDevices();
    for (int index = 0; index < m_testScheduleTestSchedulePrimaryDeviceList.length; ++index)
    {
      if (!m_testScheduleTestSchedulePrimaryDeviceList[index].isDeletedObject())
      {
        m_testScheduleTestSchedulePrimaryDeviceList[index].delete();
      }
    }

  }

  //**************************************************************************************************************
  // object identity
  //**************************************************************************************************************

  @Override
  public boolean equals(int uniqueID)
  {
    // Matches a bare ID through matchObjectID, so callers can compare against the real ID or the
    // temp ID.
    if (matchObjectID(uniqueID)) return true;

    return false;
  }

  @Override
  public boolean equals(Object thatObject)
  {
    if (this == thatObject) return true;
    if (!(thatObject instanceof TestSchedule)) return false;

    TestSchedule aObject = (TestSchedule)thatObject;
    // Two schedules are equal if this one matches either the other's current ID or its temp ID, so
    // an object is still equal to its copy after the server ID replaces the temporary one.
    if (matchObjectID(aObject.getID()) || matchObjectID(aObject.getObjectTempID()))
    {
      return true;
    }

    return false;
  }

  @Override
  public int hashCode()
  {
    // A constant hash stays consistent with equals, whose result depends on IDs that can change
    // while the object is in a hashed collection.
    return 0;
  }

  //**************************************************************************************************************
  // Object ID manipulation
  //**************************************************************************************************************

  @Override
  public boolean updateObjectID(Class<? extends DataObject> objectType, int objectTempID, String objectNewID)
  {
    // Called when a temporary ID is replaced by a server ID. Every field holding that temp ID for
    // the given type is rewritten through its setter, and true is returned if any field changed.
    boolean updatedObjectID = false;

    // The Customer link is rewritten only when the event concerns Customer and the stored ID
    // matches. For example, a customer moving from temp ID -3 to 17 updates a schedule that holds
    // -3.
    if (objectType.equals(Customer.class) && (m_customerId == objectTempID) )
    {
      setCustomerID(Integer.valueOf(objectNewID));
      updatedObjectID = true;
    }

    if (m_objectTempID == objectTempID && objectType.equals(getClass()))
    {
      setID(Integer.valueOf(objectNewID));
      updatedObjectID = true;
    }

    if (objectType.equals(Project.class) && (m_projectId == objectTempID) )
    {
      setProjectID(Integer.valueOf(objectNewID));
      updatedObjectID = true;
    }

    // The before-change clone is updated too, so a later comparison or rollback uses the new IDs.
    // It is then untracked without re-registration so it leaves no entries in shared maps.
    DataObject beforeChangedClone = m_beforeChangedClone;
    if (beforeChangedClone != null)
    {
      beforeChangedClone.updateObjectID(objectType, objectTempID, objectNewID);
      beforeChangedClone.untrackReferences(false);
    }

    return updatedObjectID;
  }

  //**************************************************************************************************************
  // Clone and copy methods
  //**************************************************************************************************************

  @Override
  public DataObject cloneDataObject()
  {
    // The copy is bound to this object's primary rather than to this object, then filled with
    // every field including IDs.
    TestSchedule cloneObj = new TestSchedule((TestSchedule)m_primaryObject);
    cloneObj.fromTestSchedule(this, true);
    return cloneObj;
  }

  @Override
  public void fromDataObject(DataObject importObj)
  {
    fromTestSchedule((TestSchedule)importObj, true);
  }

  /**
   * Copies each property through its setter so links and waiting maps stay consistent, then
   * overwrites the flag the setter computed with the source's flag. The order matters, because the
   * setter compared against this object's old value.
   */
  public void fromTestSchedule(TestSchedule importObj, boolean copyIDs)
  {
    setCustomerID(importObj.getCustomerID());
    m_customerIdModified = importObj.m_customerIdModified;
    setFilePath(importObj.getFilePath());
    m_filePathModified = importObj.m_filePathModified;

    if (copyIDs)
    {
      // The temp ID is copied before setID so the flag and tracking logic inside setID see the
      // source's temp identity. A zero or negative real ID is never copied over.
      m_objectTempID = importObj.m_objectTempID;
      if (importObj.getID() > 0)
      {
        setID(importObj.getID());
      }
      m_idModified = importObj.m_idModified;
    }

    setIsEnabled(importObj.getIsEnabled());
    m_isEnabledModified = importObj.m_isEnabledModified;
    setIsMonitorSchedule(importObj.getIsMonitorSchedule());
    m_isMonitorScheduleModified = importObj.m_isMonitorScheduleModified;
    setLocation(importObj.getLocation());
    m_locationModified = importObj.m_locationModified;
    setProjectID(importObj.getProjectID());
    m_projectIdModified = importObj.m_projectIdModified;

    // Importing from anything other than this object's own primary marks every field modified, so
    // the next export sends the full record.
    if (importObj != m_primaryObject)
    {
      markAllModifiedFlags();
    }
  }

  @Override
  public void fromNetObject(NetObject importObj)
  {
    // An object receiving its first update is treated as new while the fields are applied, which
    // makes markModified ignore the setter calls.
    if (!m_hasBeenReceived)
    {
      m_newObject = true;
    }

    // A missing or non-positive ID leaves the current ID unchanged, so an update cannot reset it
    // to zero.
    if (importObj.getInt("ID") > 0)
    {
      setID(importObj.getInt("ID"));
    }



    // Only keys present in the message are applied, so a partial update leaves the other fields
    // unchanged.
    if (importObj.contains("CustomerID"))
    {
      setCustomerID(importObj.getInt("CustomerID"));
    }

    if (importObj.contains("FilePath"))
    {
      setFilePath(importObj.getString("FilePath"));
    }




    if (importObj.contains("IsEnabled"))
    {
      setIsEnabled(importObj.getBool("IsEnabled"));
    }

    if (importObj.contains("IsMonitorSchedule"))
    {
      setIsMonitorSchedule(importObj.getBool("IsMonitorSchedule"));
    }

    if (importObj.contains("Location"))
    {
      setLocation(importObj.getString("Location"));
    }

    if (importObj.contains("ProjectID"))
    {
      setProjectID(importObj.getInt("ProjectID"));
    }




    // References are tracked after every field is set, so the Customer and Project IDs used to
    // resolve links are the received ones.
    trackReferences();

    m_newObject = false;
    m_hasBeenReceived = true;
  }

  @Override
  public void toNetObject(NetObject exportObj)
  {
    // Only fields whose flag is set are written, so an unchanged field is left out rather than
    // sent with its current value.
    if (m_customerIdModified)
    {
      exportObj.putInt("CustomerID", m_customerId);
    }

    if (m_filePathModified)
    {
      exportObj.putString("FilePath", m_filePath);
    }

    if (m_idModified)
    {
      // The temp ID travels with the real ID so the receiver can map its earlier temporary
      // reference to the assigned one.
      exportObj.putInt("TempID", m_objectTempID);
      exportObj.putInt("ID", m_id);
    }

    if (m_isEnabledModified)
    {
      exportObj.putBool("IsEnabled", m_isEnabled);
    }

    if (m_isMonitorScheduleModified)
    {
      exportObj.putBool("IsMonitorSchedule", m_isMonitorSchedule);
    }

    if (m_locationModified)
    {
      exportObj.putString("Location", m_location);
    }

    if (m_projectIdModified)
    {
      exportObj.putInt("ProjectID", m_projectId);
    }

  }
}
