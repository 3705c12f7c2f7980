/*
 * Holds one test result as a string-keyed data object with scalar fields and ID links to Customer,
 * Project, TestResultStep, TestSchedule, TestcycleDeviceTestcase and Testcycle. Each field is
 * paired with a modified flag, and toNetObject writes only flagged fields. Link setters resolve
 * the ID through findObject. A loaded target adds this object to its reverse set; otherwise the
 * object is parked in a map on the DataAccess under that ID until a getAndClear method hands it to
 * the loaded target. trackReferences and untrackReferences attach and detach every link in one
 * pass, and three reverse caches collect the objects that point back here.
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
 * Besides its own fields, each instance acts as a DataCollection: objectFactory and the new and
 * all methods create or list objects of five types bound to this instance and its DataAccess.
 */
public class TestResult extends DataCollection {
  
  /**
   * The STRING key type matches m_id being a String; newTestResult passes true for
   * newClientObject, while objectFactory passes false.
   */
  public TestResult(DataAccess dataAccess, boolean newClientObject) {

    super(dataAccess, newClientObject, AbstractDataObjectKey.Type.STRING);

  }
  
  /**
   * Variant bound to a parent collection; objectFactory and newTestResult call it with this
   * instance as the parent.
   */
  public TestResult(DataAccess dataAccess, DataCollection parentCollection, boolean newClientObject) {

    super(dataAccess, parentCollection, newClientObject, AbstractDataObjectKey.Type.STRING);

  }
  
  /**
   * Builds a copy tied to the given primary object; cloneDataObject uses it and then copies the
   * values with fromTestResult.
   */
  public TestResult(TestResult primaryObject) {

    super(primaryObject);
    
  }

  @Override
  protected void markModified(DataTransaction joinTransaction) {
    
    // Only the first change of an existing primary object reaches the base class; objects that are
    // already modified, new, or not primary return without calling super.
    if (!isModifiedObject() && !isNewObject() && isPrimaryObject()) {
      
      super.markModified(joinTransaction);
      
      if (!isReceivedObject()) {
        
      }
      
    }
    
  }

  /**
   * When set through setUIDisplay, toString returns this text instead of the ID.
   */
  protected String m_uiDisplay = null;

  /***************************************** TestResult Attributes ********************************************/
  
  private int m_customerId = 0;
  /**
   * Each modified flag starts false and is replaced by the result of checkModified on every set;
   * toNetObject writes a field only when its flag is true.
   */
  private boolean m_customerIdModified;  
  
  /**
   * Cached Customer for m_customerId; it is null while that customer is not loaded, and then a
   * primary object is parked under m_customerId instead.
   */
  private Customer m_customer = null;
  
  /**
   * Permanent ID; while null, getID returns the temporary object ID as text.
   */
  private String m_id = null;
  private boolean m_idModified;  

  private boolean m_isArchived = false;
  private boolean m_isArchivedModified;  
  
  private boolean m_isDebug = false;
  private boolean m_isDebugModified;  
  
  private boolean m_isDeleted = false;
  private boolean m_isDeletedModified;
  
  private boolean m_isFlagged = false;
  private boolean m_isFlaggedModified;  
  
  private int m_projectId = 0;
  private boolean m_projectIdModified;  
  
  private Project m_project = null;
  
  private long m_projectVersion = 0;
  private boolean m_projectVersionModified;  
  
  /**
   * String-keyed link, so its parking map and the guards in its helpers use null rather than 0 to
   * mean no step.
   */
  private String m_testResultStepId = null;
  private boolean m_testResultStepIdModified;  
  
  /**
   * Loaded step for m_testResultStepId; it is filled by findObject, by setTestResultStep or by
   * getAndClearUnloadedTestResultStepRefs.
   */
  private TestResultStep m_testResultStep = null;
  
  private int m_testScheduleWid = 0;
  private boolean m_testScheduleWidModified;  
  
  private TestSchedule m_testSchedule = null;
  
  private String m_testType = null;
  private boolean m_testTypeModified;  
  
  private String m_testcaseGuid = null;
  private boolean m_testcaseGuidModified;  
  
  private int m_testcycleDeviceTestcaseId = 0;
  private boolean m_testcycleDeviceTestcaseIdModified;  
  
  /**
   * Forward link to one device testcase; it is separate from the reverse cache of device testcases
   * declared further down, and each direction keeps its own map or set.
   */
  private TestcycleDeviceTestcase m_testcycleDeviceTestcase = null;
  
  private int m_testcycleId = 0;
  private boolean m_testcycleIdModified;  
  
  private Testcycle m_testcycle = null;
  
  private long m_testcycleRunId = 0;
  private boolean m_testcycleRunIdModified;  
  
  /**
   * Defaults to the construction time, but its flag stays false, so the value is not exported
   * until it is set or markAllModifiedFlags runs.
   */
  private Date m_updatedAt = new Date(System.currentTimeMillis());
  private boolean m_updatedAtModified;  
  
  
  /***************************************** TestResult Ins/Upd Methods ********************************************/
  
  @Override
  protected void markAllModifiedFlags() {
  
    // Flags all sixteen fields, so the next toNetObject writes every value; fromTestResult calls
    // this when it copies from an object other than the primary.
    m_customerIdModified = true;
    
    m_idModified = true;
    
    m_isArchivedModified = true;
    
    m_isDebugModified = true;
    
    m_isDeletedModified = true;
    
    m_isFlaggedModified = true;
    
    m_projectIdModified = true;
    
    m_projectVersionModified = true;
    
    m_testResultStepIdModified = true;
    
    m_testScheduleWidModified = true;
    
    m_testTypeModified = true;
    
    m_testcaseGuidModified = true;
    
    m_testcycleDeviceTestcaseIdModified = true;
    
    m_testcycleIdModified = true;
    
    m_testcycleRunIdModified = true;
    
    m_updatedAtModified = true;
    
  }
  
  @Override
  protected void clearModifiedFlags() {

    // Resets all sixteen flags, so nothing is exported until a field changes again; a new field
    // must be added here, in markAllModifiedFlags, and in both net methods.
    m_customerIdModified = false;
    
    m_idModified = false;
    
    m_isArchivedModified = false;
    
    m_isDebugModified = false;
    
    m_isDeletedModified = false;
    
    m_isFlaggedModified = false;
    
    m_projectIdModified = false;
    
    m_projectVersionModified = false;
    
    m_testResultStepIdModified = false;
    
    m_testScheduleWidModified = false;
    
    m_testTypeModified = false;
    
    m_testcaseGuidModified = false;
    
    m_testcycleDeviceTestcaseIdModified = false;
    
    m_testcycleIdModified = false;
    
    m_testcycleRunIdModified = false;
    
    m_updatedAtModified = false;
    
    
  }
  
  @Override
  public String getIDString() {
    
    // getID already returns a String, so the result is either the permanent ID or the temporary ID
    // text.
    return String.valueOf(getID());
    
  }
  
  @Override
  public void setIDString(String newID) {
    
    // Delegates to setID, so tracking and m_objectIDLatch are handled there as well.
    setID(newID);
    
  }  
  
  public int getCustomerID() {

    // Prefers the loaded customer's own ID over the stored one; once
    // getAndClearUnloadedCustomerRefs sets m_customer, the value comes from that object.
    if (m_customer != null) {
      
      return m_customer.getID();
      
    }
    else {
      
      return m_customerId;
      
    }
    
  }
  
  public void setCustomerID(int newValue) {

    // Looks the customer up by ID in this DataAccess; a null result means it is not loaded, and
    // the ID is parked further down.
    Customer newObj = m_dataAccess.findObject(Customer.class, newValue);
    
    // The flag is recomputed except when the new ID is positive, the stored ID is negative and the
    // lookup returns the customer already held. For example, a stored ID of 0 and a new ID of 5
    // always recompute, because 0 >= 0.
    if ((newValue <= 0) || (m_customerId >= 0) || (newObj != m_customer)) {
      
      m_customerIdModified = checkModified(m_customerId, newValue, m_customerIdModified);
      
    }
    
    // Detaches from the old customer's reverse set before linking the new one, so the old customer
    // stops listing this result; keeping the same object skips this step.
    if ((m_customer != null) && 
        (m_customer != newObj)) {
      
      m_customer.removeRefTestResult(this);
      
    }
      
    // Drops any parked entry under the old ID; removeUnloadedCustomerRef returns at once for 0, so
    // an empty old link costs nothing.
    if (newValue != m_customerId) {
      
      removeUnloadedCustomerRef(m_customerId);
      
    }
    
    // A loaded customer takes this object into its reverse set, and any parked entry for the new
    // ID is cleared; otherwise the new ID is parked. Example: setCustomerID(5) with customer 5 not
    // loaded parks this result under key 5 and leaves m_customer null.
    if (newObj != null) {
      
      newObj.addRefTestResult(this);
      
      removeUnloadedCustomerRef(newValue);
      
    }
    else {
      
      addUnloadedCustomerRef(newValue);
      
    }
    
    // Both fields are written last; on the unloaded path addUnloadedCustomerRef has already nulled
    // m_customer, and this line keeps it null.
    m_customer = newObj;
    
    m_customerId = newValue;
    
  }
  
  public Customer getCustomer() {
    
    // Returns only a loaded customer, so this can be null while getCustomerID is nonzero.
    if (m_customer != null) {
      
      return m_customer;

    }
    else {
       
      return null;
      
    }
    
  }
  
  public void setCustomer(Customer newValue) {

    int newID;
    
    // A null customer maps to ID 0, which clears the link and parks nothing.
    if (newValue != null) {
      
      newID = newValue.getID();
      
    }
    else {
      
      newID = 0;
      
    }
    
    // Same flag rule as setCustomerID, but the passed object is compared directly instead of a
    // looked-up one.
    if ((newID <= 0) || (m_customerId >= 0) || (newValue != m_customer)) {
      
      m_customerIdModified = checkModified(m_customerId, newID, m_customerIdModified);
      
    }
    
    if ((m_customer != null) && 
        (m_customer != newValue)) {
      
      m_customer.removeRefTestResult(this);
      
    }
      
    // Compares against the old stored ID before it is overwritten on the next line, so the parked
    // entry removed is the old one.
    if (m_customerId != newID) {
      
      removeUnloadedCustomerRef(m_customerId);
      
    }
    
    // Unlike setCustomerID, the ID is stored before the link step; on the null path
    // addUnloadedCustomerRef(0) only nulls m_customer and returns.
    m_customerId = newID;
    
    if (newValue != null) {
      
      // Registering the customer also clears any entry parked under its ID, so this result is
      // never both linked and parked for the same customer.
      newValue.addRefTestResult(this);
      
      removeUnloadedCustomerRef(newID);
      
    }
    else {
    
      addUnloadedCustomerRef(newID);
      
    }
    
    m_customer = newValue;
          
  }
  
  /**
   * Nulls the customer field first, so a parked ID and a cached object are never held together.
   */
  void addUnloadedCustomerRef(int refCustomerID) {

    /* Set the local field to null */
    m_customer = null;
    
    // ID 0 means no customer, so nothing is parked.
    if (refCustomerID == 0) {
      
      return;
      
    }
    
    // Only the primary object is parked, so copies made by cloneDataObject never wait for a
    // customer to load.
    if (!isPrimaryObject()) {
      
      return;
      
    }

    // The class lock guards the map on this DataAccess; the map is created here on first use and
    // set back to null by the remove and getAndClear methods once it is empty.
    synchronized (TestResult.class) {
      
      if (m_dataAccess.s_TestResultUnloadedCustomerRefs == null) { 
        
        m_dataAccess.s_TestResultUnloadedCustomerRefs = new HashMap<Integer, Set<TestResult>>();
        
      }
      
      if (!m_dataAccess.s_TestResultUnloadedCustomerRefs.containsKey(refCustomerID)) {
        
        // A LinkedHashSet per ID keeps arrival order and stores each result only once, so parking
        // the same result twice under one ID adds nothing.
        m_dataAccess.s_TestResultUnloadedCustomerRefs.put(refCustomerID, new LinkedHashSet<TestResult>());  
        
      }
      
      // Several results can wait on the same customer; they share one set under that ID.
      m_dataAccess.s_TestResultUnloadedCustomerRefs.get(refCustomerID).add(this);

    }
    
  }
      
  private void removeUnloadedCustomerRef(int refCustomerID) {
  
    // Has no primary check, unlike addUnloadedCustomerRef; removing a result that was never parked
    // changes nothing.
    if (refCustomerID == 0) {
      
      return;
      
    }
  
    // Fast exit without the lock when nothing is parked; the null check is repeated inside the
    // lock because another thread may clear the map in between.
    if (m_dataAccess.s_TestResultUnloadedCustomerRefs == null) {
        
      return;
        
    }

    synchronized (TestResult.class) {
  
      if (m_dataAccess.s_TestResultUnloadedCustomerRefs != null) {
        
        if (m_dataAccess.s_TestResultUnloadedCustomerRefs.containsKey(refCustomerID)) {
          
          m_dataAccess.s_TestResultUnloadedCustomerRefs.get(refCustomerID).remove(this);
          
          // Empty sets and an empty map are removed, so later calls can take the fast exit.
          // Example: if key 5 held only this result, removing it drops key 5, and with no other
          // keys the map becomes null.
          if (m_dataAccess.s_TestResultUnloadedCustomerRefs.get(refCustomerID).isEmpty()) {
            
            m_dataAccess.s_TestResultUnloadedCustomerRefs.remove(refCustomerID);
          
          }
          
          if (m_dataAccess.s_TestResultUnloadedCustomerRefs.isEmpty()) {
            
            m_dataAccess.s_TestResultUnloadedCustomerRefs = null;
            
          }
          
        }
          
      }
      
    }
    
  }
  
  /**
   * Takes a newly loaded customer and returns the results parked under its ID, with each one's
   * m_customer already set; the entry is removed, so each parked result is handed over only once.
   */
  static Collection<TestResult> getAndClearUnloadedCustomerRefs(Customer loadedCustomer) {

    /* Pull off the objects to use to find refs */
    int loadedCustomerID = loadedCustomer.getID();
    DataAccess dataAccess = loadedCustomer.getDataAccess();
    
    synchronized (TestResult.class) {
  
      // Both early returns give a fresh empty set, so callers can loop without a null check.
      if (dataAccess.s_TestResultUnloadedCustomerRefs == null) {
          
        return new LinkedHashSet<TestResult>();
          
      }
  
      if (!dataAccess.s_TestResultUnloadedCustomerRefs.containsKey(loadedCustomerID)) {
  
        return new LinkedHashSet<TestResult>();
  
      }
      
      /* remove the list of objects from the cache */
      Set<TestResult> refTestResults = dataAccess.s_TestResultUnloadedCustomerRefs.remove(loadedCustomerID);
  
      /* check if there are other unloaded objects left to process */
      if (dataAccess.s_TestResultUnloadedCustomerRefs.isEmpty()) {
  
        // Nulling the emptied map lets the fast paths in the other helpers skip the lock.
        dataAccess.s_TestResultUnloadedCustomerRefs = null;
  
      }
      
      /* update the Customer member which should be null */
      for (TestResult currTestResult : refTestResults) {
      
        // Assigned directly rather than through setCustomer, so modified flags and the customer's
        // reverse set are untouched here; registering the returned results is left to the caller,
        // as trackReferences does for its own referrers.
        currTestResult.m_customer = loadedCustomer;
      
      }
      
      /* return the orphaned list of TestResults */
      return refTestResults;
      
    }
      
  }  
  
  public String getID() {
    
    // Until a permanent ID exists, the temporary object ID is returned as text; equals and
    // untrackReferences rely on this, so an unsaved result still has a usable key.
    if (m_id == null) {
      
      return String.valueOf(getObjectTempID());
      
    }
    else {
      
      return m_id;
      
    }
    
  }
  
  /**
   * Tracking is dropped while the ID changes (from null or from an assigned ID) and restored
   * afterwards, so the object is re-registered under its new identity.
   */
  public void setID(String newValue) {
    
    // When the new ID equals the current one, the untrack step is skipped, but trackObject still
    // runs at the end.
    if (m_id == null || !m_id.equals(newValue)) {
      
      unTrackObject();
      
    }
    
    // The flag is recomputed unless a non-null ID is set while m_objectTempID is negative and no
    // ID is held yet; in that case the flag keeps its value.
    if ((newValue == null) || (m_objectTempID >= 0) || (m_id != null)) {
      
      m_idModified = checkModified(m_id, newValue, m_idModified);
      
    }
    
    m_id = newValue;
    
    if (m_id != null) {
      
      // Any non-null ID counts m_objectIDLatch down; setting null does not.
      m_objectIDLatch.countDown();
      
    }
    
    trackObject();
    
  }
  
  public boolean getIsArchived() {
    
    return m_isArchived;
    
  }
  
  public void setIsArchived(boolean newValue) {
    
    // The current flag is passed in as well, so checkModified decides from the old value, the new
    // value and the earlier state.
    m_isArchivedModified = checkModified(m_isArchived, newValue, m_isArchivedModified);
    
    m_isArchived = newValue;
    
  }
  
  public boolean getIsDebug() {
    
    return m_isDebug;
    
  }
  
  public void setIsDebug(boolean newValue) {
    
    // Plain boolean field with no links; only the flag and the value change.
    m_isDebugModified = checkModified(m_isDebug, newValue, m_isDebugModified);
    
    m_isDebug = newValue;
    
  }
  
  @Override
  public boolean getIsDeleted() {
    
    return m_isDeleted;
    
  }
  
  public void setIsDeleted(boolean newValue) {
    
    // The flag is updated before the hook below reads it.
    m_isDeletedModified = checkModified(m_isDeleted, newValue, m_isDeletedModified);
    
    m_isDeleted = newValue;
    
    // The hook runs only when checkModified leaves the flag set; fromNetObject writes the deleted
    // value directly, so received deletions never reach it.
    if (m_isDeletedModified) {
      
      isDeleteCascade(newValue);
      
    }
    
  }
  
  public boolean getIsFlagged() {
    
    return m_isFlagged;
    
  }
  
  public void setIsFlagged(boolean newValue) {
    
    m_isFlaggedModified = checkModified(m_isFlagged, newValue, m_isFlaggedModified);
    
    m_isFlagged = newValue;
    
  }
  
  public int getProjectID() {

    // Same rule as getCustomerID: a loaded project's own ID wins over the stored value.
    if (m_project != null) {
      
      return m_project.getID();
      
    }
    else {
      
      return m_projectId;
      
    }
    
  }
  
  public void setProjectID(int newValue) {

    // A null result means project newValue is not loaded, and this result is parked under that ID
    // below.
    Project newObj = m_dataAccess.findObject(Project.class, newValue);
    
    // Recomputed unless the new ID is positive, the stored ID is negative and the lookup returns
    // the held project; a switch from 4 to 9 always recomputes, because 4 >= 0.
    if ((newValue <= 0) || (m_projectId >= 0) || (newObj != m_project)) {
      
      m_projectIdModified = checkModified(m_projectId, newValue, m_projectIdModified);
      
    }
    
    if ((m_project != null) && 
        (m_project != newObj)) {
      
      // The old project loses this result from its reverse set only when the project object
      // actually changes.
      m_project.removeRefTestResult(this);
      
    }
      
    // Switching from 4 to 9 first removes this result from the set parked under 4, then either
    // registers with project 9 or parks under 9.
    if (newValue != m_projectId) {
      
      removeUnloadedProjectRef(m_projectId);
      
    }
    
    if (newObj != null) {
      
      newObj.addRefTestResult(this);
      
      removeUnloadedProjectRef(newValue);
      
    }
    else {
      
      addUnloadedProjectRef(newValue);
      
    }
    
    // The object field is written before the ID, matching setCustomerID; on the unloaded path it
    // is null here.
    m_project = newObj;
    
    m_projectId = newValue;
    
  }
  
  public Project getProject() {
    
    // Null while the project is not loaded, even when getProjectID is nonzero.
    if (m_project != null) {
      
      return m_project;

    }
    else {
       
      return null;
      
    }
    
  }
  
  public void setProject(Project newValue) {

    int newID;
    
    if (newValue != null) {
      
      // The project's own ID is taken, so a project still on a temporary ID links under that ID.
      newID = newValue.getID();
      
    }
    else {
      
      newID = 0;
      
    }
    
    // Passing null gives newID 0, which always recomputes the flag because 0 <= 0.
    if ((newID <= 0) || (m_projectId >= 0) || (newValue != m_project)) {
      
      m_projectIdModified = checkModified(m_projectId, newID, m_projectIdModified);
      
    }
    
    if ((m_project != null) && 
        (m_project != newValue)) {
      
      m_project.removeRefTestResult(this);
      
    }
      
    if (m_projectId != newID) {
      
      removeUnloadedProjectRef(m_projectId);
      
    }
    
    // The ID is stored before the link step, so the parking helpers below work with the new value.
    m_projectId = newID;
    
    if (newValue != null) {
      
      newValue.addRefTestResult(this);
      
      removeUnloadedProjectRef(newID);
      
    }
    else {
    
      addUnloadedProjectRef(newID);
      
    }
    
    m_project = newValue;
          
  }
  
  /**
   * Same parking rules as the customer map: ID 0 and non-primary objects are not parked, and the
   * project field is nulled first.
   */
  void addUnloadedProjectRef(int refProjectID) {

    /* Set the local field to null */
    m_project = null;
    
    if (refProjectID == 0) {
      
      return;
      
    }
    
    if (!isPrimaryObject()) {
      
      return;
      
    }

    // Class-wide lock shared with every other parking map in this class, so the maps for different
    // links never change at the same time.
    synchronized (TestResult.class) {
      
      if (m_dataAccess.s_TestResultUnloadedProjectRefs == null) { 
        
        m_dataAccess.s_TestResultUnloadedProjectRefs = new HashMap<Integer, Set<TestResult>>();
        
      }
      
      if (!m_dataAccess.s_TestResultUnloadedProjectRefs.containsKey(refProjectID)) {
        
        m_dataAccess.s_TestResultUnloadedProjectRefs.put(refProjectID, new LinkedHashSet<TestResult>());  
        
      }
      
      m_dataAccess.s_TestResultUnloadedProjectRefs.get(refProjectID).add(this);

    }
    
  }
      
  /**
   * Removes this result from the set parked under refProjectID, if any; empty sets and an empty
   * map are dropped.
   */
  private void removeUnloadedProjectRef(int refProjectID) {
  
    if (refProjectID == 0) {
      
      return;
      
    }
  
    if (m_dataAccess.s_TestResultUnloadedProjectRefs == null) {
        
      return;
        
    }

    synchronized (TestResult.class) {
  
      if (m_dataAccess.s_TestResultUnloadedProjectRefs != null) {
        
        if (m_dataAccess.s_TestResultUnloadedProjectRefs.containsKey(refProjectID)) {
          
          m_dataAccess.s_TestResultUnloadedProjectRefs.get(refProjectID).remove(this);
          
          if (m_dataAccess.s_TestResultUnloadedProjectRefs.get(refProjectID).isEmpty()) {
            
            m_dataAccess.s_TestResultUnloadedProjectRefs.remove(refProjectID);
          
          }
          
          if (m_dataAccess.s_TestResultUnloadedProjectRefs.isEmpty()) {
            
            m_dataAccess.s_TestResultUnloadedProjectRefs = null;
            
          }
          
        }
          
      }
      
    }
    
  }
  
  /**
   * Returns the results waiting for this project, with each one's m_project set; a project with
   * nothing parked gets an empty set.
   */
  static Collection<TestResult> getAndClearUnloadedProjectRefs(Project loadedProject) {

    /* Pull off the objects to use to find refs */
    int loadedProjectID = loadedProject.getID();
    DataAccess dataAccess = loadedProject.getDataAccess();
    
    synchronized (TestResult.class) {
  
      if (dataAccess.s_TestResultUnloadedProjectRefs == null) {
          
        return new LinkedHashSet<TestResult>();
          
      }
  
      if (!dataAccess.s_TestResultUnloadedProjectRefs.containsKey(loadedProjectID)) {
  
        return new LinkedHashSet<TestResult>();
  
      }
      
      /* remove the list of objects from the cache */
      Set<TestResult> refTestResults = dataAccess.s_TestResultUnloadedProjectRefs.remove(loadedProjectID);
  
      /* check if there are other unloaded objects left to process */
      if (dataAccess.s_TestResultUnloadedProjectRefs.isEmpty()) {
  
        dataAccess.s_TestResultUnloadedProjectRefs = null;
  
      }
      
      /* update the Project member which should be null */
      for (TestResult currTestResult : refTestResults) {
      
        // Direct field write: project flags and the project's reverse set are left for the caller.
        currTestResult.m_project = loadedProject;
      
      }
      
      /* return the orphaned list of TestResults */
      return refTestResults;
      
    }
      
  }  
  
  /**
   * Plain long with no link; it is exported under ProjectVersion when flagged.
   */
  public long getProjectVersion() {
    
    return m_projectVersion;
    
  }
  
  public void setProjectVersion(long newValue) {
    
    m_projectVersionModified = checkModified(m_projectVersion, newValue, m_projectVersionModified);
    
    m_projectVersion = newValue;
    
  }
  
  public String getTestResultStepID() {

    // String-keyed link: while the step is not loaded, the stored ID is returned as it is and may
    // be null.
    if (m_testResultStep != null) {
      
      return m_testResultStep.getID();
      
    }
    else {
      
      return m_testResultStepId;
      
    }
    
  }
  
  public void setTestResultStepID(String newValue) {

    // The lookup uses the string ID; when it returns null, the step is treated as not loaded and
    // the ID is parked below.
    TestResultStep newObj = m_dataAccess.findObject(TestResultStep.class, newValue);
    
    // The flag keeps its value only when the new ID is non-empty, the stored ID is null or empty,
    // and the lookup returns the step already held; every other case recomputes it.
    if (((newValue == null) || (newValue.length() <= 0) || ((m_testResultStepId != null) && (m_testResultStepId.length() != 0))) 
         || (newObj == null) || (newObj != m_testResultStep)) {
      
      m_testResultStepIdModified = checkModified(m_testResultStepId, newValue, m_testResultStepIdModified);
      
    }
    
    if ((m_testResultStep != null) && 
        (m_testResultStep != newObj)) {
      
      // Leaving the old step's reverse set happens only when the step object changes.
      m_testResultStep.removeRefTestResult(this);
      
    }
      
    if (newValue != m_testResultStepId) {
      
      removeUnloadedTestResultStepRef(m_testResultStepId);
      
    }
    
    if (newObj != null) {
      
      newObj.addRefTestResult(this);
      
      removeUnloadedTestResultStepRef(newValue);
      
    }
    else {
      
      // A null ID is not parked, since addUnloadedTestResultStepRef treats null as no step.
      addUnloadedTestResultStepRef(newValue);
      
    }
    
    m_testResultStep = newObj;
    
    // The stored ID is written last, after the old ID was used for the parked-entry cleanup above.
    m_testResultStepId = newValue;
    
  }
  
  public TestResultStep getTestResultStep() {
    
    if (m_testResultStep != null) {
      
      // Null while the step is not loaded, even if getTestResultStepID returns an ID.
      return m_testResultStep;

    }
    else {
       
      return null;
      
    }
    
  }
  
  public void setTestResultStep(TestResultStep newValue) {

    String newID;
    
    if (newValue != null) {
      
      newID = newValue.getID();
      
    }
    else {
      
      // No step means a null ID, not an empty string.
      newID = null;
      
    }
    
    // As in setTestResultStepID, but without the clause for a null lookup: a non-null step equal
    // to the held one, with a non-empty ID, replacing a null or empty stored ID leaves the flag
    // alone.
    if (((newID == null) || (newID.length() <= 0) || ((m_testResultStepId != null) && (m_testResultStepId.length() != 0))) 
            || (newValue != m_testResultStep)) {
      
      m_testResultStepIdModified = checkModified(m_testResultStepId, newID, m_testResultStepIdModified);
      
    }
    
    if ((m_testResultStep != null) && 
        (m_testResultStep != newValue)) {
      
      m_testResultStep.removeRefTestResult(this);
      
    }
      
    if (m_testResultStepId != newID) {
      
      removeUnloadedTestResultStepRef(m_testResultStepId);
      
    }
    
    // The ID is stored before the link step, as in the other object setters.
    m_testResultStepId = newID;
    
    if (newValue != null) {
      
      newValue.addRefTestResult(this);
      
      removeUnloadedTestResultStepRef(newID);
      
    }
    else {
    
      addUnloadedTestResultStepRef(newID);
      
    }
    
    m_testResultStep = newValue;
          
  }
  
  /**
   * Nulls the step field first, so a parked ID and a cached step are never held together.
   */
  void addUnloadedTestResultStepRef(String refTestResultStepID) {

    /* Set the local field to null */
    m_testResultStep = null;
    
    // Null, not 0, marks the absent step for this String-keyed map.
    if (refTestResultStepID == null) {
      
      return;
      
    }
    
    // Non-primary objects are never parked here, as in the other maps.
    if (!isPrimaryObject()) {
      
      return;
      
    }

    synchronized (TestResult.class) {
      
      if (m_dataAccess.s_TestResultUnloadedTestResultStepRefs == null) { 
        
        m_dataAccess.s_TestResultUnloadedTestResultStepRefs = new HashMap<String, Set<TestResult>>();
        
      }
      
      if (!m_dataAccess.s_TestResultUnloadedTestResultStepRefs.containsKey(refTestResultStepID)) {
        
        m_dataAccess.s_TestResultUnloadedTestResultStepRefs.put(refTestResultStepID, new LinkedHashSet<TestResult>());  
        
      }
      
      // Results are grouped by the step's ID text; HashMap matches keys with equals, so equal
      // strings share one set.
      m_dataAccess.s_TestResultUnloadedTestResultStepRefs.get(refTestResultStepID).add(this);

    }
    
  }
      
  private void removeUnloadedTestResultStepRef(String refTestResultStepID) {
  
    // A null ID was never parked, so there is nothing to remove.
    if (refTestResultStepID == null) {
      
      return;
      
    }
  
    if (m_dataAccess.s_TestResultUnloadedTestResultStepRefs == null) {
        
      return;
        
    }

    synchronized (TestResult.class) {
  
      if (m_dataAccess.s_TestResultUnloadedTestResultStepRefs != null) {
        
        if (m_dataAccess.s_TestResultUnloadedTestResultStepRefs.containsKey(refTestResultStepID)) {
          
          m_dataAccess.s_TestResultUnloadedTestResultStepRefs.get(refTestResultStepID).remove(this);
          
          // Empty sets and an empty map are removed, as for the int-keyed maps.
          if (m_dataAccess.s_TestResultUnloadedTestResultStepRefs.get(refTestResultStepID).isEmpty()) {
            
            m_dataAccess.s_TestResultUnloadedTestResultStepRefs.remove(refTestResultStepID);
          
          }
          
          if (m_dataAccess.s_TestResultUnloadedTestResultStepRefs.isEmpty()) {
            
            m_dataAccess.s_TestResultUnloadedTestResultStepRefs = null;
            
          }
          
        }
          
      }
      
    }
    
  }
  
  /**
   * Keyed by the step's String ID, so the map lookup below matches on the ID text.
   */
  static Collection<TestResult> getAndClearUnloadedTestResultStepRefs(TestResultStep loadedTestResultStep) {

    /* Pull off the objects to use to find refs */
    String loadedTestResultStepID = loadedTestResultStep.getID();
    DataAccess dataAccess = loadedTestResultStep.getDataAccess();
    
    synchronized (TestResult.class) {
  
      if (dataAccess.s_TestResultUnloadedTestResultStepRefs == null) {
          
        return new LinkedHashSet<TestResult>();
          
      }
  
      if (!dataAccess.s_TestResultUnloadedTestResultStepRefs.containsKey(loadedTestResultStepID)) {
  
        return new LinkedHashSet<TestResult>();
  
      }
      
      /* remove the list of objects from the cache */
      Set<TestResult> refTestResults = dataAccess.s_TestResultUnloadedTestResultStepRefs.remove(loadedTestResultStepID);
  
      /* check if there are other unloaded objects left to process */
      if (dataAccess.s_TestResultUnloadedTestResultStepRefs.isEmpty()) {
  
        dataAccess.s_TestResultUnloadedTestResultStepRefs = null;
  
      }
      
      /* update the TestResultStep member which should be null */
      for (TestResult currTestResult : refTestResults) {
      
        // Direct write: flags and the step's reverse set are untouched, and the caller gets the
        // returned set.
        currTestResult.m_testResultStep = loadedTestResultStep;
      
      }
      
      /* return the orphaned list of TestResults */
      return refTestResults;
      
    }
      
  } 
  
  public int getTestScheduleWID() {

    // A loaded schedule's own ID wins over the stored m_testScheduleWid.
    if (m_testSchedule != null) {
      
      return m_testSchedule.getID();
      
    }
    else {
      
      return m_testScheduleWid;
      
    }
    
  }
  
  public void setTestScheduleWID(int newValue) {

    // A null lookup means the schedule is not loaded, and the ID is parked below.
    TestSchedule newObj = m_dataAccess.findObject(TestSchedule.class, newValue);
    
    // Same flag rule as the other int links: it is skipped only for a positive new ID over a
    // negative stored ID that resolves to the held schedule.
    if ((newValue <= 0) || (m_testScheduleWid >= 0) || (newObj != m_testSchedule)) {
      
      m_testScheduleWidModified = checkModified(m_testScheduleWid, newValue, m_testScheduleWidModified);
      
    }
    
    if ((m_testSchedule != null) && 
        (m_testSchedule != newObj)) {
      
      m_testSchedule.removeRefTestResult(this);
      
    }
      
    // The old parked entry goes first, so the result is never parked under two schedule IDs at
    // once.
    if (newValue != m_testScheduleWid) {
      
      removeUnloadedTestScheduleRef(m_testScheduleWid);
      
    }
    
    // A loaded schedule gets this result in its reverse set, and any entry parked under the new ID
    // is cleared; an unloaded one is parked under newValue.
    if (newObj != null) {
      
      newObj.addRefTestResult(this);
      
      removeUnloadedTestScheduleRef(newValue);
      
    }
    else {
      
      addUnloadedTestScheduleRef(newValue);
      
    }
    
    m_testSchedule = newObj;
    
    m_testScheduleWid = newValue;
    
  }
  
  public TestSchedule getTestSchedule() {
    
    // Null while the schedule is not loaded.
    if (m_testSchedule != null) {
      
      return m_testSchedule;

    }
    else {
       
      return null;
      
    }
    
  }
  
  public void setTestSchedule(TestSchedule newValue) {

    int newID;
    
    if (newValue != null) {
      
      newID = newValue.getID();
      
    }
    else {
      
      // A null schedule becomes ID 0, which parks nothing.
      newID = 0;
      
    }
    
    if ((newID <= 0) || (m_testScheduleWid >= 0) || (newValue != m_testSchedule)) {
      
      m_testScheduleWidModified = checkModified(m_testScheduleWid, newID, m_testScheduleWidModified);
      
    }
    
    if ((m_testSchedule != null) && 
        (m_testSchedule != newValue)) {
      
      m_testSchedule.removeRefTestResult(this);
      
    }
      
    if (m_testScheduleWid != newID) {
      
      removeUnloadedTestScheduleRef(m_testScheduleWid);
      
    }
    
    // Stored before the link step, so addUnloadedTestScheduleRef receives the new ID.
    m_testScheduleWid = newID;
    
    if (newValue != null) {
      
      newValue.addRefTestResult(this);
      
      removeUnloadedTestScheduleRef(newID);
      
    }
    else {
    
      addUnloadedTestScheduleRef(newID);
      
    }
    
    m_testSchedule = newValue;
          
  }
  
  /**
   * Same parking rules as the other int links: the field is nulled, and ID 0 and non-primary
   * objects are skipped.
   */
  void addUnloadedTestScheduleRef(int refTestScheduleID) {

    /* Set the local field to null */
    m_testSchedule = null;
    
    if (refTestScheduleID == 0) {
      
      return;
      
    }
    
    if (!isPrimaryObject()) {
      
      return;
      
    }

    synchronized (TestResult.class) {
      
      if (m_dataAccess.s_TestResultUnloadedTestScheduleRefs == null) { 
        
        m_dataAccess.s_TestResultUnloadedTestScheduleRefs = new HashMap<Integer, Set<TestResult>>();
        
      }
      
      if (!m_dataAccess.s_TestResultUnloadedTestScheduleRefs.containsKey(refTestScheduleID)) {
        
        m_dataAccess.s_TestResultUnloadedTestScheduleRefs.put(refTestScheduleID, new LinkedHashSet<TestResult>());  
        
      }
      
      // Each result is kept once per schedule ID in arrival order.
      m_dataAccess.s_TestResultUnloadedTestScheduleRefs.get(refTestScheduleID).add(this);

    }
    
  }
      
  /**
   * Removes this result from the schedule set under refTestScheduleID and drops empty sets and an
   * empty map.
   */
  private void removeUnloadedTestScheduleRef(int refTestScheduleID) {
  
    if (refTestScheduleID == 0) {
      
      return;
      
    }
  
    if (m_dataAccess.s_TestResultUnloadedTestScheduleRefs == null) {
        
      return;
        
    }

    synchronized (TestResult.class) {
  
      if (m_dataAccess.s_TestResultUnloadedTestScheduleRefs != null) {
        
        if (m_dataAccess.s_TestResultUnloadedTestScheduleRefs.containsKey(refTestScheduleID)) {
          
          m_dataAccess.s_TestResultUnloadedTestScheduleRefs.get(refTestScheduleID).remove(this);
          
          if (m_dataAccess.s_TestResultUnloadedTestScheduleRefs.get(refTestScheduleID).isEmpty()) {
            
            m_dataAccess.s_TestResultUnloadedTestScheduleRefs.remove(refTestScheduleID);
          
          }
          
          if (m_dataAccess.s_TestResultUnloadedTestScheduleRefs.isEmpty()) {
            
            m_dataAccess.s_TestResultUnloadedTestScheduleRefs = null;
            
          }
          
        }
          
      }
      
    }
    
  }
  
  /**
   * Hands the results waiting for this schedule to the caller, with their m_testSchedule set; the
   * entry is removed.
   */
  static Collection<TestResult> getAndClearUnloadedTestScheduleRefs(TestSchedule loadedTestSchedule) {

    /* Pull off the objects to use to find refs */
    int loadedTestScheduleID = loadedTestSchedule.getID();
    DataAccess dataAccess = loadedTestSchedule.getDataAccess();
    
    synchronized (TestResult.class) {
  
      if (dataAccess.s_TestResultUnloadedTestScheduleRefs == null) {
          
        return new LinkedHashSet<TestResult>();
          
      }
  
      if (!dataAccess.s_TestResultUnloadedTestScheduleRefs.containsKey(loadedTestScheduleID)) {
  
        return new LinkedHashSet<TestResult>();
  
      }
      
      /* remove the list of objects from the cache */
      Set<TestResult> refTestResults = dataAccess.s_TestResultUnloadedTestScheduleRefs.remove(loadedTestScheduleID);
  
      /* check if there are other unloaded objects left to process */
      if (dataAccess.s_TestResultUnloadedTestScheduleRefs.isEmpty()) {
  
        dataAccess.s_TestResultUnloadedTestScheduleRefs = null;
  
      }
      
      /* update the TestSchedule member which should be null */
      for (TestResult currTestResult : refTestResults) {
      
        // Direct field write, so no flag or reverse set changes here.
        currTestResult.m_testSchedule = loadedTestSchedule;
      
      }
      
      /* return the orphaned list of TestResults */
      return refTestResults;
      
    }
      
  } 
  
  public String getTestType() {
    
    return m_testType;
    
  }
  
  public void setTestType(String newValue) {
    
    // Values longer than 20 characters are cut to their first 20 before the change check, so a
    // 25-character value is stored and compared as its first 20 characters.
    if ((newValue != null) && (newValue.length() > 20)) {
      
      newValue = newValue.substring(0, 20);
      
    }
  
    // A null value is kept as null, since the cut applies only to non-null strings.
    m_testTypeModified = checkModified(m_testType, newValue, m_testTypeModified);
    
    m_testType = newValue;
    
  }
  
  public String getTestcaseGuid() {
    
    return m_testcaseGuid;
    
  }
  
  public void setTestcaseGuid(String newValue) {
    
    // Values longer than 64 characters are cut to their first 64 before the change check; shorter
    // values and null pass through unchanged.
    if ((newValue != null) && (newValue.length() > 64)) {
      
      newValue = newValue.substring(0, 64);
      
    }
  
    m_testcaseGuidModified = checkModified(m_testcaseGuid, newValue, m_testcaseGuidModified);
    
    m_testcaseGuid = newValue;
    
  }
  
  public int getTestcycleDeviceTestcaseID() {

    // A loaded device testcase's own ID wins over the stored one.
    if (m_testcycleDeviceTestcase != null) {
      
      return m_testcycleDeviceTestcase.getID();
      
    }
    else {
      
      return m_testcycleDeviceTestcaseId;
      
    }
    
  }
  
  public void setTestcycleDeviceTestcaseID(int newValue) {

    // A null lookup means the device testcase is not loaded, and the ID is parked below.
    TestcycleDeviceTestcase newObj = m_dataAccess.findObject(TestcycleDeviceTestcase.class, newValue);
    
    // The flag is recomputed unless a positive new ID replaces a negative stored ID and resolves
    // to the device testcase already held.
    if ((newValue <= 0) || (m_testcycleDeviceTestcaseId >= 0) || (newObj != m_testcycleDeviceTestcase)) {
      
      m_testcycleDeviceTestcaseIdModified = checkModified(m_testcycleDeviceTestcaseId, newValue, m_testcycleDeviceTestcaseIdModified);
      
    }
    
    if ((m_testcycleDeviceTestcase != null) && 
        (m_testcycleDeviceTestcase != newObj)) {
      
      // This touches the target's reverse set for results, not this object's own reverse cache of
      // device testcases.
      m_testcycleDeviceTestcase.removeRefTestResult(this);
      
    }
      
    // Clears the entry parked under the old ID before the new one is linked or parked.
    if (newValue != m_testcycleDeviceTestcaseId) {
      
      removeUnloadedTestcycleDeviceTestcaseRef(m_testcycleDeviceTestcaseId);
      
    }
    
    if (newObj != null) {
      
      newObj.addRefTestResult(this);
      
      removeUnloadedTestcycleDeviceTestcaseRef(newValue);
      
    }
    else {
      
      // The unloaded path also nulls m_testcycleDeviceTestcase inside the helper.
      addUnloadedTestcycleDeviceTestcaseRef(newValue);
      
    }
    
    m_testcycleDeviceTestcase = newObj;
    
    m_testcycleDeviceTestcaseId = newValue;
    
  }
  
  public TestcycleDeviceTestcase getTestcycleDeviceTestcase() {
    
    // Null while the device testcase is not loaded.
    if (m_testcycleDeviceTestcase != null) {
      
      return m_testcycleDeviceTestcase;

    }
    else {
       
      return null;
      
    }
    
  }
  
  public void setTestcycleDeviceTestcase(TestcycleDeviceTestcase newValue) {

    int newID;
    
    if (newValue != null) {
      
      newID = newValue.getID();
      
    }
    else {
      
      // A null argument maps to ID 0, which clears the link.
      newID = 0;
      
    }
    
    if ((newID <= 0) || (m_testcycleDeviceTestcaseId >= 0) || (newValue != m_testcycleDeviceTestcase)) {
      
      m_testcycleDeviceTestcaseIdModified = checkModified(m_testcycleDeviceTestcaseId, newID, m_testcycleDeviceTestcaseIdModified);
      
    }
    
    if ((m_testcycleDeviceTestcase != null) && 
        (m_testcycleDeviceTestcase != newValue)) {
      
      m_testcycleDeviceTestcase.removeRefTestResult(this);
      
    }
      
    if (m_testcycleDeviceTestcaseId != newID) {
      
      removeUnloadedTestcycleDeviceTestcaseRef(m_testcycleDeviceTestcaseId);
      
    }
    
    // Stored before linking, so the helper calls below see the new ID.
    m_testcycleDeviceTestcaseId = newID;
    
    if (newValue != null) {
      
      newValue.addRefTestResult(this);
      
      removeUnloadedTestcycleDeviceTestcaseRef(newID);
      
    }
    else {
    
      addUnloadedTestcycleDeviceTestcaseRef(newID);
      
    }
    
    m_testcycleDeviceTestcase = newValue;
          
  }
  
  /**
   * Parks only primary objects with a nonzero ID, after nulling the field.
   */
  void addUnloadedTestcycleDeviceTestcaseRef(int refTestcycleDeviceTestcaseID) {

    /* Set the local field to null */
    m_testcycleDeviceTestcase = null;
    
    if (refTestcycleDeviceTestcaseID == 0) {
      
      return;
      
    }
    
    if (!isPrimaryObject()) {
      
      return;
      
    }

    synchronized (TestResult.class) {
      
      if (m_dataAccess.s_TestResultUnloadedTestcycleDeviceTestcaseRefs == null) { 
        
        m_dataAccess.s_TestResultUnloadedTestcycleDeviceTestcaseRefs = new HashMap<Integer, Set<TestResult>>();
        
      }
      
      if (!m_dataAccess.s_TestResultUnloadedTestcycleDeviceTestcaseRefs.containsKey(refTestcycleDeviceTestcaseID)) {
        
        m_dataAccess.s_TestResultUnloadedTestcycleDeviceTestcaseRefs.put(refTestcycleDeviceTestcaseID, new LinkedHashSet<TestResult>());  
        
      }
      
      // Results are grouped per device testcase ID in arrival order.
      m_dataAccess.s_TestResultUnloadedTestcycleDeviceTestcaseRefs.get(refTestcycleDeviceTestcaseID).add(this);

    }
    
  }
      
  /**
   * Removes this result from the set under the given ID; an ID of 0 or no map returns at once.
   */
  private void removeUnloadedTestcycleDeviceTestcaseRef(int refTestcycleDeviceTestcaseID) {
  
    if (refTestcycleDeviceTestcaseID == 0) {
      
      return;
      
    }
  
    if (m_dataAccess.s_TestResultUnloadedTestcycleDeviceTestcaseRefs == null) {
        
      return;
        
    }

    synchronized (TestResult.class) {
  
      if (m_dataAccess.s_TestResultUnloadedTestcycleDeviceTestcaseRefs != null) {
        
        if (m_dataAccess.s_TestResultUnloadedTestcycleDeviceTestcaseRefs.containsKey(refTestcycleDeviceTestcaseID)) {
          
          m_dataAccess.s_TestResultUnloadedTestcycleDeviceTestcaseRefs.get(refTestcycleDeviceTestcaseID).remove(this);
          
          if (m_dataAccess.s_TestResultUnloadedTestcycleDeviceTestcaseRefs.get(refTestcycleDeviceTestcaseID).isEmpty()) {
            
            m_dataAccess.s_TestResultUnloadedTestcycleDeviceTestcaseRefs.remove(refTestcycleDeviceTestcaseID);
          
          }
          
          if (m_dataAccess.s_TestResultUnloadedTestcycleDeviceTestcaseRefs.isEmpty()) {
            
            m_dataAccess.s_TestResultUnloadedTestcycleDeviceTestcaseRefs = null;
            
          }
          
        }
          
      }
      
    }
    
  }
  
  /**
   * Returns the results parked under the loaded device testcase's ID, with their forward field
   * set, and removes that entry.
   */
  static Collection<TestResult> getAndClearUnloadedTestcycleDeviceTestcaseRefs(TestcycleDeviceTestcase loadedTestcycleDeviceTestcase) {

    /* Pull off the objects to use to find refs */
    int loadedTestcycleDeviceTestcaseID = loadedTestcycleDeviceTestcase.getID();
    DataAccess dataAccess = loadedTestcycleDeviceTestcase.getDataAccess();
    
    synchronized (TestResult.class) {
  
      if (dataAccess.s_TestResultUnloadedTestcycleDeviceTestcaseRefs == null) {
          
        return new LinkedHashSet<TestResult>();
          
      }
  
      if (!dataAccess.s_TestResultUnloadedTestcycleDeviceTestcaseRefs.containsKey(loadedTestcycleDeviceTestcaseID)) {
  
        return new LinkedHashSet<TestResult>();
  
      }
      
      /* remove the list of objects from the cache */
      Set<TestResult> refTestResults = dataAccess.s_TestResultUnloadedTestcycleDeviceTestcaseRefs.remove(loadedTestcycleDeviceTestcaseID);
  
      /* check if there are other unloaded objects left to process */
      if (dataAccess.s_TestResultUnloadedTestcycleDeviceTestcaseRefs.isEmpty()) {
  
        dataAccess.s_TestResultUnloadedTestcycleDeviceTestcaseRefs = null;
  
      }
      
      /* update the TestcycleDeviceTestcase member which should be null */
      for (TestResult currTestResult : refTestResults) {
      
        // Written directly, so flags and the target's reverse set stay as they were.
        currTestResult.m_testcycleDeviceTestcase = loadedTestcycleDeviceTestcase;
      
      }
      
      /* return the orphaned list of TestResults */
      return refTestResults;
      
    }
      
  } 
  
  public int getTestcycleID() {

    // A loaded testcycle's own ID wins over the stored m_testcycleId.
    if (m_testcycle != null) {
      
      return m_testcycle.getID();
      
    }
    else {
      
      return m_testcycleId;
      
    }
    
  }
  
  public void setTestcycleID(int newValue) {

    // A null lookup means the testcycle is not loaded, and newValue is parked below.
    Testcycle newObj = m_dataAccess.findObject(Testcycle.class, newValue);
    
    // Same flag rule as the other int links; a new ID of 0 or less always recomputes it.
    if ((newValue <= 0) || (m_testcycleId >= 0) || (newObj != m_testcycle)) {
      
      m_testcycleIdModified = checkModified(m_testcycleId, newValue, m_testcycleIdModified);
      
    }
    
    if ((m_testcycle != null) && 
        (m_testcycle != newObj)) {
      
      m_testcycle.removeRefTestResult(this);
      
    }
      
    // Drops the entry parked under the old testcycle ID when the ID changes.
    if (newValue != m_testcycleId) {
      
      removeUnloadedTestcycleRef(m_testcycleId);
      
    }
    
    if (newObj != null) {
      
      newObj.addRefTestResult(this);
      
      removeUnloadedTestcycleRef(newValue);
      
    }
    else {
      
      addUnloadedTestcycleRef(newValue);
      
    }
    
    // On the unloaded path this keeps the field null, as addUnloadedTestcycleRef already set it.
    m_testcycle = newObj;
    
    m_testcycleId = newValue;
    
  }
  
  public Testcycle getTestcycle() {
    
    // Null while the testcycle is not loaded.
    if (m_testcycle != null) {
      
      return m_testcycle;

    }
    else {
       
      return null;
      
    }
    
  }
  
  public void setTestcycle(Testcycle newValue) {

    int newID;
    
    if (newValue != null) {
      
      newID = newValue.getID();
      
    }
    else {
      
      // A null testcycle maps to 0, which clears the link.
      newID = 0;
      
    }
    
    if ((newID <= 0) || (m_testcycleId >= 0) || (newValue != m_testcycle)) {
      
      m_testcycleIdModified = checkModified(m_testcycleId, newID, m_testcycleIdModified);
      
    }
    
    if ((m_testcycle != null) && 
        (m_testcycle != newValue)) {
      
      m_testcycle.removeRefTestResult(this);
      
    }
      
    if (m_testcycleId != newID) {
      
      removeUnloadedTestcycleRef(m_testcycleId);
      
    }
    
    // Stored before the link step, as in the other object setters.
    m_testcycleId = newID;
    
    if (newValue != null) {
      
      newValue.addRefTestResult(this);
      
      removeUnloadedTestcycleRef(newID);
      
    }
    else {
    
      addUnloadedTestcycleRef(newID);
      
    }
    
    m_testcycle = newValue;
          
  }
  
  /**
   * Nulls the field, then parks only a primary object with a nonzero testcycle ID.
   */
  void addUnloadedTestcycleRef(int refTestcycleID) {

    /* Set the local field to null */
    m_testcycle = null;
    
    if (refTestcycleID == 0) {
      
      return;
      
    }
    
    if (!isPrimaryObject()) {
      
      return;
      
    }

    synchronized (TestResult.class) {
      
      if (m_dataAccess.s_TestResultUnloadedTestcycleRefs == null) { 
        
        m_dataAccess.s_TestResultUnloadedTestcycleRefs = new HashMap<Integer, Set<TestResult>>();
        
      }
      
      if (!m_dataAccess.s_TestResultUnloadedTestcycleRefs.containsKey(refTestcycleID)) {
        
        m_dataAccess.s_TestResultUnloadedTestcycleRefs.put(refTestcycleID, new LinkedHashSet<TestResult>());  
        
      }
      
      // Each result is kept once per testcycle ID in arrival order.
      m_dataAccess.s_TestResultUnloadedTestcycleRefs.get(refTestcycleID).add(this);

    }
    
  }
      
  /**
   * Removes this result from the testcycle set under the given ID; empty sets and an empty map are
   * dropped.
   */
  private void removeUnloadedTestcycleRef(int refTestcycleID) {
  
    if (refTestcycleID == 0) {
      
      return;
      
    }
  
    if (m_dataAccess.s_TestResultUnloadedTestcycleRefs == null) {
        
      return;
        
    }

    synchronized (TestResult.class) {
  
      if (m_dataAccess.s_TestResultUnloadedTestcycleRefs != null) {
        
        if (m_dataAccess.s_TestResultUnloadedTestcycleRefs.containsKey(refTestcycleID)) {
          
          m_dataAccess.s_TestResultUnloadedTestcycleRefs.get(refTestcycleID).remove(this);
          
          if (m_dataAccess.s_TestResultUnloadedTestcycleRefs.get(refTestcycleID).isEmpty()) {
            
            m_dataAccess.s_TestResultUnloadedTestcycleRefs.remove(refTestcycleID);
          
          }
          
          if (m_dataAccess.s_TestResultUnloadedTestcycleRefs.isEmpty()) {
            
            m_dataAccess.s_TestResultUnloadedTestcycleRefs = null;
            
          }
          
        }
          
      }
      
    }
    
  }
  
  /**
   * Returns the results waiting for this testcycle, with m_testcycle set, and removes their entry.
   */
  static Collection<TestResult> getAndClearUnloadedTestcycleRefs(Testcycle loadedTestcycle) {

    /* Pull off the objects to use to find refs */
    int loadedTestcycleID = loadedTestcycle.getID();
    DataAccess dataAccess = loadedTestcycle.getDataAccess();
    
    synchronized (TestResult.class) {
  
      if (dataAccess.s_TestResultUnloadedTestcycleRefs == null) {
          
        return new LinkedHashSet<TestResult>();
          
      }
  
      if (!dataAccess.s_TestResultUnloadedTestcycleRefs.containsKey(loadedTestcycleID)) {
  
        return new LinkedHashSet<TestResult>();
  
      }
      
      /* remove the list of objects from the cache */
      Set<TestResult> refTestResults = dataAccess.s_TestResultUnloadedTestcycleRefs.remove(loadedTestcycleID);
  
      /* check if there are other unloaded objects left to process */
      if (dataAccess.s_TestResultUnloadedTestcycleRefs.isEmpty()) {
  
        dataAccess.s_TestResultUnloadedTestcycleRefs = null;
  
      }
      
      /* update the Testcycle member which should be null */
      for (TestResult currTestResult : refTestResults) {
      
        // Direct write that bypasses setTestcycle, so flags stay unchanged.
        currTestResult.m_testcycle = loadedTestcycle;
      
      }
      
      /* return the orphaned list of TestResults */
      return refTestResults;
      
    }
      
  } 
  
  public long getTestcycleRunID() {
    
    return m_testcycleRunId;
    
  }
  
  public void setTestcycleRunID(long newValue) {
    
    // Plain long with no link; it is exported under TestcycleRunID when flagged.
    m_testcycleRunIdModified = checkModified(m_testcycleRunId, newValue, m_testcycleRunIdModified);
    
    m_testcycleRunId = newValue;
    
  }
  
  public Date getUpdatedAt() {
    
    if (m_updatedAt != null) {
      
      // Returns a copy, so callers cannot change the stored date through the result.
      return (Date) m_updatedAt.clone();
      
    }
    else {
      
      return null;
      
    }
    
  }
  
  public void setUpdatedAt() {
    
    // Stamps the current time through the Date setter, so the flag is recomputed like any other
    // set.
    setUpdatedAt(new Date(new java.util.Date().getTime()));
    
  }
  
  public String getUpdatedAtString() {
    
    if (m_updatedAt == null) {
      return null;
    }
    // java.sql.Date.toString gives the yyyy-mm-dd form, so the time of day is not in this string.
    return m_updatedAt.toString();
    
  }
  
  public void setUpdatedAt(Date newValue) {
    
    // Stores the passed Date reference itself; fromTestResult clones before calling this.
    m_updatedAtModified = checkModified(m_updatedAt, newValue, m_updatedAtModified);
    
    m_updatedAt = newValue;
    
  }
  
  /**
   * Reverse cache of MonitorResult objects that point at this result; it is null while empty and
   * guarded by this object's monitor.
   */
  private Collection<MonitorResult> m_reverseMonitorResultCache = null;
  
  public MonitorResult[] getMonitorResults() {
    
    Set<MonitorResult> returnObjects = new LinkedHashSet<MonitorResult>();
    
    // loadCollection runs before reading; the set is then copied under the lock, so the returned
    // array is a snapshot in insertion order.
    loadCollection();
    
    if (m_reverseMonitorResultCache != null) {

      synchronized (this) {

        if (m_reverseMonitorResultCache != null) {

          returnObjects.addAll(m_reverseMonitorResultCache);

        }

      }

    }
    
    return returnObjects.toArray(new MonitorResult[0]);
    
  }

  public void addRefMonitorResult(MonitorResult addObj) {
    
    if (addObj == null) {
      
      return;
      
    }
    
    // Non-primary objects are ignored, so clones never enter the cache.
    if(!addObj.isPrimaryObject()) {
      
      return;
      
    }
    
    if (m_reverseMonitorResultCache == null) {
      
      synchronized (this) {
        
        if (m_reverseMonitorResultCache == null) {
          
          m_reverseMonitorResultCache = new LinkedHashSet<MonitorResult>();
          
        }

      }
      
    }
    
    // The null check is repeated here because removeRefMonitorResult may null the set between the
    // two locked blocks.
    synchronized (this) {

      if (m_reverseMonitorResultCache == null) {

        m_reverseMonitorResultCache = new LinkedHashSet<MonitorResult>();

      }
      m_reverseMonitorResultCache.add(addObj);
      
    }
    
  }
  
  void removeRefMonitorResult(MonitorResult removeObj) {
    
    if (removeObj == null) {
      
      return;
      
    }
    
    if(m_reverseMonitorResultCache != null) {
      
      synchronized (this) {

        if(m_reverseMonitorResultCache != null) {

          m_reverseMonitorResultCache.remove(removeObj);
          
          // An emptied set is dropped, so the field returns to null, which the getter treats as no
          // referrers.
          if (m_reverseMonitorResultCache.isEmpty()) {
            
            m_reverseMonitorResultCache = null;
            
          }

        }

      }

    }
    
  }
  
  /**
   * Reverse cache of steps that point at this result; deleteCascade reads it through
   * getTestResultSteps.
   */
  private Collection<TestResultStep> m_reverseTestResultStepCache = null;
  
  public TestResultStep[] getTestResultSteps() {
    
    Set<TestResultStep> returnObjects = new LinkedHashSet<TestResultStep>();
    
    // Same snapshot steps as getMonitorResults: load, then copy under the lock.
    loadCollection();
    
    if (m_reverseTestResultStepCache != null) {

      synchronized (this) {

        if (m_reverseTestResultStepCache != null) {

          returnObjects.addAll(m_reverseTestResultStepCache);

        }

      }

    }
    
    return returnObjects.toArray(new TestResultStep[0]);
    
  }

  public void addRefTestResultStep(TestResultStep addObj) {
    
    if (addObj == null) {
      
      return;
      
    }
    
    // Only primary steps are recorded.
    if(!addObj.isPrimaryObject()) {
      
      return;
      
    }
    
    if (m_reverseTestResultStepCache == null) {
      
      synchronized (this) {
        
        if (m_reverseTestResultStepCache == null) {
          
          m_reverseTestResultStepCache = new LinkedHashSet<TestResultStep>();
          
        }

      }
      
    }
    
    // Repeats the null check under the lock, since a removal may have nulled the set after the
    // first block.
    synchronized (this) {

      if (m_reverseTestResultStepCache == null) {

        m_reverseTestResultStepCache = new LinkedHashSet<TestResultStep>();

      }
      m_reverseTestResultStepCache.add(addObj);
      
    }
    
  }
  
  void removeRefTestResultStep(TestResultStep removeObj) {
    
    if (removeObj == null) {
      
      return;
      
    }
    
    if(m_reverseTestResultStepCache != null) {
      
      synchronized (this) {

        if(m_reverseTestResultStepCache != null) {

          m_reverseTestResultStepCache.remove(removeObj);
          
          // Nulls the set once its last step is removed.
          if (m_reverseTestResultStepCache.isEmpty()) {
            
            m_reverseTestResultStepCache = null;
            
          }

        }

      }

    }
    
  }
  
  /**
   * Reverse cache of device testcases that point at this result; deleteCascade deletes them
   * through getTestcycleDeviceTestcases.
   */
  private Collection<TestcycleDeviceTestcase> m_reverseTestcycleDeviceTestcaseCache = null;
  
  public TestcycleDeviceTestcase[] getTestcycleDeviceTestcases() {
    
    Set<TestcycleDeviceTestcase> returnObjects = new LinkedHashSet<TestcycleDeviceTestcase>();
    
    // Loads first, then returns a copy of the cache in insertion order, or an empty array.
    loadCollection();
    
    if (m_reverseTestcycleDeviceTestcaseCache != null) {

      synchronized (this) {

        if (m_reverseTestcycleDeviceTestcaseCache != null) {

          returnObjects.addAll(m_reverseTestcycleDeviceTestcaseCache);

        }

      }

    }
    
    return returnObjects.toArray(new TestcycleDeviceTestcase[0]);
    
  }

  public void addRefTestcycleDeviceTestcase(TestcycleDeviceTestcase addObj) {
    
    if (addObj == null) {
      
      return;
      
    }
    
    // Non-primary device testcases are not recorded.
    if(!addObj.isPrimaryObject()) {
      
      return;
      
    }
    
    if (m_reverseTestcycleDeviceTestcaseCache == null) {
      
      synchronized (this) {
        
        if (m_reverseTestcycleDeviceTestcaseCache == null) {
          
          m_reverseTestcycleDeviceTestcaseCache = new LinkedHashSet<TestcycleDeviceTestcase>();
          
        }

      }
      
    }
    
    // The set is created again here if a removal nulled it after the first check.
    synchronized (this) {

      if (m_reverseTestcycleDeviceTestcaseCache == null) {

        m_reverseTestcycleDeviceTestcaseCache = new LinkedHashSet<TestcycleDeviceTestcase>();

      }
      m_reverseTestcycleDeviceTestcaseCache.add(addObj);
      
    }
    
  }
  
  void removeRefTestcycleDeviceTestcase(TestcycleDeviceTestcase removeObj) {
    
    if (removeObj == null) {
      
      return;
      
    }
    
    if(m_reverseTestcycleDeviceTestcaseCache != null) {
      
      synchronized (this) {

        if(m_reverseTestcycleDeviceTestcaseCache != null) {

          m_reverseTestcycleDeviceTestcaseCache.remove(removeObj);
          
          // Dropped when empty, so the getter returns an empty array.
          if (m_reverseTestcycleDeviceTestcaseCache.isEmpty()) {
            
            m_reverseTestcycleDeviceTestcaseCache = null;
            
          }

        }

      }

    }
    
  }
  
  @Override
  public void setUIDisplay(String uiDisplay) {
    
    // Passing null makes toString fall back to m_id.
    m_uiDisplay = uiDisplay;
    
  }
  
  @Override
  public String toString() {
    
    /* Prefer the UI provided string */
    if (m_uiDisplay != null) {
      
      return m_uiDisplay;
      
    }
    else {
    
      // Returns m_id, which stays null until a permanent ID is set, unlike getID.
      return m_id;
      
    }
    
  }

  @Override
  public void trackReferences() {
    
    // Clones and other non-primary objects take no part in link bookkeeping.
    if (!isPrimaryObject()) {
      
      return;
      
    }
    
    /* add in all references requested against this object prior to it being loaded */
    for (MonitorResult refMonitorResult : MonitorResult.getAndClearUnloadedTestResultRefs(this)) {
      
      // First collects the referrers of the three types that parked themselves under this result
      // before it was loaded, and adds each one to the matching reverse cache.
      addRefMonitorResult(refMonitorResult);
      
    }
    
    for (TestResultStep refTestResultStep : TestResultStep.getAndClearUnloadedTestResultRefs(this)) {
      
      addRefTestResultStep(refTestResultStep);
      
    }
    
    for (TestcycleDeviceTestcase refTestcycleDeviceTestcase : TestcycleDeviceTestcase.getAndClearUnloadedTestResultRefs(this)) {
      
      addRefTestcycleDeviceTestcase(refTestcycleDeviceTestcase);
      
    }
     
    // Each forward link is resolved the same way: keep the held object, otherwise look it up by
    // stored ID; a hit registers this result in the target's reverse set, and a miss parks it.
    // Example: m_customerId 7 with customer 7 not loaded parks this result under key 7.
    if (m_customer == null) {

      m_customer = m_dataAccess.findObject(Customer.class, m_customerId);
    
    }
    
    if (m_customer != null) {

      m_customer.addRefTestResult(this);
      
    }
    else {
      
      // A stored ID of 0 reaches the helper but parks nothing.
      addUnloadedCustomerRef(m_customerId);
      
    }
    
    if (m_project == null) {

      m_project = m_dataAccess.findObject(Project.class, m_projectId);
    
    }
    
    if (m_project != null) {

      m_project.addRefTestResult(this);
      
    }
    else {
      
      addUnloadedProjectRef(m_projectId);
      
    }
    
    if (m_testResultStep == null) {

      m_testResultStep = m_dataAccess.findObject(TestResultStep.class, m_testResultStepId);
    
    }
    
    if (m_testResultStep != null) {

      m_testResultStep.addRefTestResult(this);
      
    }
    else {
      
      // A null step ID parks nothing, since the helper returns on null.
      addUnloadedTestResultStepRef(m_testResultStepId);
      
    }
    
    if (m_testSchedule == null) {

      m_testSchedule = m_dataAccess.findObject(TestSchedule.class, m_testScheduleWid);
    
    }
    
    if (m_testSchedule != null) {

      m_testSchedule.addRefTestResult(this);
      
    }
    else {
      
      addUnloadedTestScheduleRef(m_testScheduleWid);
      
    }
    
    if (m_testcycleDeviceTestcase == null) {

      m_testcycleDeviceTestcase = m_dataAccess.findObject(TestcycleDeviceTestcase.class, m_testcycleDeviceTestcaseId);
    
    }
    
    if (m_testcycleDeviceTestcase != null) {

      m_testcycleDeviceTestcase.addRefTestResult(this);
      
    }
    else {
      
      addUnloadedTestcycleDeviceTestcaseRef(m_testcycleDeviceTestcaseId);
      
    }
    
    if (m_testcycle == null) {

      m_testcycle = m_dataAccess.findObject(Testcycle.class, m_testcycleId);
    
    }
    
    if (m_testcycle != null) {

      m_testcycle.addRefTestResult(this);
      
    }
    else {
      
      addUnloadedTestcycleRef(m_testcycleId);
      
    }
    
  }
  
  @Override
  public void untrackReferences(boolean unloadingObject) {
    
    // Non-primary objects never registered links, so there is nothing to undo.
    if (!isPrimaryObject()) {
      
      return;
      
    }
    
    // The cache is swapped out under the lock and the field nulled, so the loop below runs on a
    // private set while new adds start a fresh one.
    Collection<MonitorResult> reverseMonitorResultCache = new LinkedHashSet<MonitorResult>();
    
    synchronized (this) {
      
      if (m_reverseMonitorResultCache != null) {
        
        reverseMonitorResultCache = m_reverseMonitorResultCache;
        
        m_reverseMonitorResultCache = null;
        
      }
      
    }
    
    // When unloading, each referrer parks a reference to this result under getID(), so
    // trackReferences can collect it again through getAndClearUnloadedTestResultRefs; with
    // unloadingObject false, the referrers are only dropped from the cache.
    if (unloadingObject) {
      
      /* Loop through and unload this object from all objects which have and equivalent cache */
      for (MonitorResult reverseMonitorResult : reverseMonitorResultCache) {
        
        reverseMonitorResult.addUnloadedTestResultRef(getID());
        
      }
      
    }
    
    // Same swap-and-null step for the step cache.
    Collection<TestResultStep> reverseTestResultStepCache = new LinkedHashSet<TestResultStep>();
    
    synchronized (this) {
      
      if (m_reverseTestResultStepCache != null) {
        
        reverseTestResultStepCache = m_reverseTestResultStepCache;
        
        m_reverseTestResultStepCache = null;
        
      }
      
    }
    
    if (unloadingObject) {
      
      /* Loop through and unload this object from all objects which have and equivalent cache */
      for (TestResultStep reverseTestResultStep : reverseTestResultStepCache) {
        
        reverseTestResultStep.addUnloadedTestResultRef(getID());
        
      }
      
    }
    
    // Same swap-and-null step for the device testcase cache.
    Collection<TestcycleDeviceTestcase> reverseTestcycleDeviceTestcaseCache = new LinkedHashSet<TestcycleDeviceTestcase>();
    
    synchronized (this) {
      
      if (m_reverseTestcycleDeviceTestcaseCache != null) {
        
        reverseTestcycleDeviceTestcaseCache = m_reverseTestcycleDeviceTestcaseCache;
        
        m_reverseTestcycleDeviceTestcaseCache = null;
        
      }
      
    }
    
    if (unloadingObject) {
      
      /* Loop through and unload this object from all objects which have and equivalent cache */
      for (TestcycleDeviceTestcase reverseTestcycleDeviceTestcase : reverseTestcycleDeviceTestcaseCache) {
        
        reverseTestcycleDeviceTestcase.addUnloadedTestResultRef(getID());
        
      }
      
    }
    
    // Forward links: each target drops this result from its reverse set and the object field is
    // cleared, but the stored ID is kept so trackReferences can resolve it again.
    if (m_customer != null) {
      
      m_customer.removeRefTestResult(this);
      
      m_customer = null;
      
    }
    
    // Also clears any entry parked under the stored ID, because an unloaded target has this result
    // parked instead of registered.
    removeUnloadedCustomerRef(m_customerId); 
    
    if (m_project != null) {
      
      m_project.removeRefTestResult(this);
      
      m_project = null;
      
    }
    
    removeUnloadedProjectRef(m_projectId); 
    
    if (m_testResultStep != null) {
      
      m_testResultStep.removeRefTestResult(this);
      
      m_testResultStep = null;
      
    }
    
    removeUnloadedTestResultStepRef(m_testResultStepId); 
    
    if (m_testSchedule != null) {
      
      m_testSchedule.removeRefTestResult(this);
      
      m_testSchedule = null;
      
    }
    
    removeUnloadedTestScheduleRef(m_testScheduleWid); 
    
    if (m_testcycleDeviceTestcase != null) {
      
      m_testcycleDeviceTestcase.removeRefTestResult(this);
      
      m_testcycleDeviceTestcase = null;
      
    }
    
    removeUnloadedTestcycleDeviceTestcaseRef(m_testcycleDeviceTestcaseId); 
    
    if (m_testcycle != null) {
      
      m_testcycle.removeRefTestResult(this);
      
      m_testcycle = null;
      
    }
    
    removeUnloadedTestcycleRef(m_testcycleId); 
    
  }

  @Override
  protected void deleteCascade() {

    // Works on snapshot arrays, so deleting children, which may change the reverse caches, does
    // not disturb the loops; children already deleted are skipped.
    TestResultStep m_testResultTestResultStepList[] = getTestResultSteps();
    
    int index;
    
    for (index = 0; index < m_testResultTestResultStepList.length; index++) {
      
      if (!m_testResultTestResultStepList[index].isDeletedObject()) {
        
        m_testResultTestResultStepList[index].delete();
        
      }
      
    }
    
    // Only steps and device testcases are deleted along with this result; MonitorResult referrers
    // are not touched.
    TestcycleDeviceTestcase m_testResultTestcycleDeviceTestcaseList[] = getTestcycleDeviceTestcases();
        
    for (index = 0; index < m_testResultTestcycleDeviceTestcaseList.length; index++) {
      
      if (!m_testResultTestcycleDeviceTestcaseList[index].isDeletedObject()) {
        
        m_testResultTestcycleDeviceTestcaseList[index].delete();
        
      }
      
    }
    
  }
  
  /**
   * Hook called from setIsDeleted with the new value; it is protected so a subclass can override
   * it.
   */
  protected void isDeleteCascade(boolean deleteFlag) {
    
    
  }
  
  @Override
  public boolean equals(String uniqueID) {
    
    // Compares with the permanent ID only; a null m_id gives false, and a null uniqueID throws
    // NullPointerException.
    if ((uniqueID).equals(m_id)) {
      
      return true;
      
    }
    
    return false;
    
  }
  
  @Override
  public boolean equals(Object thatObject) {
    
    if (this == thatObject) {
      
      return true;
      
    }
    
    // instanceof also returns false for null, so null never matches.
    if (!(thatObject instanceof TestResult)) { 
      
      return false;
      
    }
    
    TestResult aObject = (TestResult) thatObject;
    
    // Uses getID on both sides, so two results without permanent IDs match only when their
    // temporary ID texts are equal.
    if (aObject.getID().equals(getID())) {
      
      return true;
      
    }
    
    return false;
    
  }
  
  @Override
  public int hashCode() {
    
    // A constant hash stays consistent with equals even while setID changes the ID, but every
    // instance then shares one hash bucket.
    return 0;
    
  }  
   
  /**
   * Repoints references still holding a temporary ID once the referenced object gets its permanent
   * one, and takes this object's own permanent ID. For the int-keyed references objectNewID must
   * parse as an int, or Integer.valueOf throws NumberFormatException. Returns true if any reference
   * or the ID of this object changed.
   */
  @Override
  public boolean updateObjectID(Class<? extends DataObject> objectType, int objectTempID, String objectNewID) {

    boolean updatedObjectID = false;
    
    // Each int-keyed link whose stored ID equals objectTempID is moved through its setter, so
    // parked entries and reverse sets follow the new ID; the String-keyed step link is not handled
    // here.
    if (objectType.equals(Customer.class)) {
      
      if (m_customerId == objectTempID) {
        
        setCustomerID(Integer.valueOf(objectNewID));
        
        updatedObjectID = true;
        
      }
      
    }
    
    if (objectType.equals(Project.class)) {
      
      if (m_projectId == objectTempID) {
        
        // Example: m_projectId 12, objectTempID 12 and objectNewID "40" call setProjectID(40),
        // which re-links or re-parks under 40, and the method then returns true.
        setProjectID(Integer.valueOf(objectNewID));
        
        updatedObjectID = true;
        
      }
      
    }
    
    if (objectType.equals(TestSchedule.class)) {
      
      if (m_testScheduleWid == objectTempID) {
        
        setTestScheduleWID(Integer.valueOf(objectNewID));
        
        updatedObjectID = true;
        
      }
      
    }
    
    if (objectType.equals(TestcycleDeviceTestcase.class)) {
      
      if (m_testcycleDeviceTestcaseId == objectTempID) {
        
        setTestcycleDeviceTestcaseID(Integer.valueOf(objectNewID));
        
        updatedObjectID = true;
        
      }
      
    }
    
    if (objectType.equals(Testcycle.class)) {
      
      if (m_testcycleId == objectTempID) {
        
        setTestcycleID(Integer.valueOf(objectNewID));
        
        updatedObjectID = true;
        
      }
      
    }
    
    // This object's own ID is taken only when objectType is exactly its runtime class and the
    // temporary IDs match.
    if ((m_objectTempID == objectTempID) && objectType.equals(getClass())) {
      
      setID(objectNewID);
      
      updatedObjectID = true;
      
    }
    
    // Read into a local first; the before-change clone gets the same ID update and is then passed
    // to untrackReferences(false), which does not ask referrers to park it.
    DataObject beforeChangedClone = m_beforeChangedClone;
    
    if (beforeChangedClone != null) {
      
      beforeChangedClone.updateObjectID(objectType, objectTempID, objectNewID);
      
      beforeChangedClone.untrackReferences(false);
      
    }
    
    return updatedObjectID;
    
  }
  
  @Override
  public DataObject cloneDataObject() {

    // copyIDs is true, so the clone carries the same temporary and permanent IDs as this object.
    TestResult cloneObj = new TestResult((TestResult) m_primaryObject);
    
    cloneObj.fromTestResult(this, true);
    
    return cloneObj;
    
  }
    
  @Override
  public void fromDataObject(DataObject importObj) {
    
    // The cast requires a TestResult; any other DataObject throws ClassCastException.
    fromTestResult((TestResult) importObj, true);
    
  }
  
  public void fromTestResult(TestResult importObj, boolean copyIDs) {
    
    // Each value goes through its setter, so links and parked entries are maintained; the source's
    // flag then overwrites whatever the setter computed.
    setCustomerID(importObj.getCustomerID());  
    m_customerIdModified = importObj.m_customerIdModified;

    if (copyIDs) {
  
      // The temporary ID is copied before setID, so setID's flag rule and tracking see the
      // source's temporary ID; a null source ID leaves m_id untouched.
      m_objectTempID = importObj.m_objectTempID;
      
      if (importObj.m_id != null) {
        
        setID(importObj.getID());
      
      }
      
      m_idModified = importObj.m_idModified;
    
    }
    
    setIsArchived(importObj.getIsArchived());  
    m_isArchivedModified = importObj.m_isArchivedModified;

    setIsDebug(importObj.getIsDebug());  
    m_isDebugModified = importObj.m_isDebugModified;

    // Goes through setIsDeleted, so the isDeleteCascade hook can run during a copy, unlike in
    // fromNetObject.
    setIsDeleted(importObj.getIsDeleted());  
    m_isDeletedModified = importObj.m_isDeletedModified;

    setIsFlagged(importObj.getIsFlagged());  
    m_isFlaggedModified = importObj.m_isFlaggedModified;

    setProjectID(importObj.getProjectID());  
    m_projectIdModified = importObj.m_projectIdModified;

    setProjectVersion(importObj.getProjectVersion());  
    m_projectVersionModified = importObj.m_projectVersionModified;

    setTestResultStepID(importObj.getTestResultStepID());  
    m_testResultStepIdModified = importObj.m_testResultStepIdModified;

    setTestScheduleWID(importObj.getTestScheduleWID());  
    m_testScheduleWidModified = importObj.m_testScheduleWidModified;

    setTestType(importObj.getTestType());  
    m_testTypeModified = importObj.m_testTypeModified;

    setTestcaseGuid(importObj.getTestcaseGuid());  
    m_testcaseGuidModified = importObj.m_testcaseGuidModified;

    setTestcycleDeviceTestcaseID(importObj.getTestcycleDeviceTestcaseID());  
    m_testcycleDeviceTestcaseIdModified = importObj.m_testcycleDeviceTestcaseIdModified;

    setTestcycleID(importObj.getTestcycleID());  
    m_testcycleIdModified = importObj.m_testcycleIdModified;

    setTestcycleRunID(importObj.getTestcycleRunID());  
    m_testcycleRunIdModified = importObj.m_testcycleRunIdModified;

    // The getter already returns a copy, and the extra clone makes another, so this object never
    // shares the source's Date.
    if (importObj.getUpdatedAt() != null) {

      setUpdatedAt((Date) importObj.getUpdatedAt().clone());
    
    }
    else {
    
      setUpdatedAt(null);

    }
    
    m_updatedAtModified = importObj.m_updatedAtModified;

    /* If the imported object is not the primary object we imported from the imported object into a 
     * non-primary object and we should set all the modified flags. */
    if (importObj != m_primaryObject) {
      
      markAllModifiedFlags();
      
    }
    
  }
  
  @Override
  public void fromNetObject(NetObject importObj) {
    
    // A result never received before counts as new during the import; m_newObject is reset at the
    // end and m_hasBeenReceived is set, so later imports skip this step.
    if (!m_hasBeenReceived) {
      
      m_newObject = true;
      
    }
    
    // Only keys present in the message are applied; absent keys leave their fields alone, and
    // present ones go through the setters, so links and flags update.
    if (importObj.contains("CustomerID")) {

      setCustomerID(importObj.getInt("CustomerID"));  
      
    }
    
    if (importObj.contains("ID")) {

      // A received ID goes through setID, so the object is re-tracked under it and m_objectIDLatch
      // counts down when it is non-null.
      setID(importObj.getString("ID"));  
      
    }
    
    if (importObj.contains("IsArchived")) {

      setIsArchived(importObj.getBool("IsArchived"));  
      
    }
    
    if (importObj.contains("IsDebug")) {

      setIsDebug(importObj.getBool("IsDebug"));  
      
    }
    
    if (importObj.contains("IsDeleted")) {

      // Written directly instead of through setIsDeleted, so a received deletion does not call
      // isDeleteCascade.
      boolean isDeleted = importObj.getBool("IsDeleted");
      
      m_isDeletedModified = checkModified(m_isDeleted, isDeleted, m_isDeletedModified);
      
      m_isDeleted = isDeleted;
      
    }
    
    if (importObj.contains("IsFlagged")) {

      setIsFlagged(importObj.getBool("IsFlagged"));  
      
    }
    
    if (importObj.contains("ProjectID")) {

      setProjectID(importObj.getInt("ProjectID"));  
      
    }
    
    if (importObj.contains("ProjectVersion")) {

      setProjectVersion(importObj.getLong("ProjectVersion"));  
      
    }
    
    if (importObj.contains("TestResultStepID")) {

      setTestResultStepID(importObj.getString("TestResultStepID"));  
      
    }
    
    if (importObj.contains("TestScheduleWID")) {

      setTestScheduleWID(importObj.getInt("TestScheduleWID"));  
      
    }
    
    if (importObj.contains("TestType")) {

      setTestType(importObj.getString("TestType"));  
      
    }
    
    if (importObj.contains("TestcaseGuid")) {

      setTestcaseGuid(importObj.getString("TestcaseGuid"));  
      
    }
    
    if (importObj.contains("TestcycleDeviceTestcaseID")) {

      setTestcycleDeviceTestcaseID(importObj.getInt("TestcycleDeviceTestcaseID"));  
      
    }
    
    if (importObj.contains("TestcycleID")) {

      setTestcycleID(importObj.getInt("TestcycleID"));  
      
    }
    
    if (importObj.contains("TestcycleRunID")) {

      setTestcycleRunID(importObj.getLong("TestcycleRunID"));  
      
    }
    
    if (importObj.contains("UpdatedAt")) {

      // 0 stands for no date, matching toNetObject, which writes 0 for a null date; other values
      // are milliseconds for java.sql.Date.
      if (importObj.getLong("UpdatedAt") != 0) {

        setUpdatedAt(new Date(importObj.getLong("UpdatedAt")));
      
      }
      else {
      
        setUpdatedAt(null);

      }
      
    }
    
    // Links are tracked only after all IDs are applied, so each lookup uses the final values.
    trackReferences();
    
    m_newObject = false;
    
    m_hasBeenReceived = true;
    
  }
  
  @Override
  public void toNetObject(NetObject exportObj) {
    
    // Only flagged fields are written, so a message carries changes only unless
    // markAllModifiedFlags ran.
    if (m_customerIdModified) {

      exportObj.putInt("CustomerID", m_customerId);
      
    }
    
    if (m_idModified) {

      // Sends m_id itself, which can be null, not the temporary ID text that getID would return.
      exportObj.putString("ID", m_id);
      
    }
    
    if (m_isArchivedModified) {

      exportObj.putBool("IsArchived", m_isArchived);
      
    }
    
    if (m_isDebugModified) {

      exportObj.putBool("IsDebug", m_isDebug);
      
    }
    
    if (m_isDeletedModified) {

      exportObj.putBool("IsDeleted", m_isDeleted);
      
    }
    
    if (m_isFlaggedModified) {

      exportObj.putBool("IsFlagged", m_isFlagged);
      
    }
    
    if (m_projectIdModified) {

      exportObj.putInt("ProjectID", m_projectId);
      
    }
    
    if (m_projectVersionModified) {

      exportObj.putLong("ProjectVersion", m_projectVersion);
      
    }
    
    if (m_testResultStepIdModified) {

      // Sends the stored step ID, which may be null.
      exportObj.putString("TestResultStepID", m_testResultStepId);
      
    }
    
    if (m_testScheduleWidModified) {

      exportObj.putInt("TestScheduleWID", m_testScheduleWid);
      
    }
    
    if (m_testTypeModified) {

      exportObj.putString("TestType", m_testType);
      
    }
    
    if (m_testcaseGuidModified) {

      exportObj.putString("TestcaseGuid", m_testcaseGuid);
      
    }
    
    if (m_testcycleDeviceTestcaseIdModified) {

      exportObj.putInt("TestcycleDeviceTestcaseID", m_testcycleDeviceTestcaseId);
      
    }
    
    if (m_testcycleIdModified) {

      exportObj.putInt("TestcycleID", m_testcycleId);
      
    }
    
    if (m_testcycleRunIdModified) {

      exportObj.putLong("TestcycleRunID", m_testcycleRunId);
      
    }
    
    if (m_updatedAtModified) {

      // A null date is sent as 0, which fromNetObject turns back into null.
      if (m_updatedAt != null) {

        exportObj.putLong("UpdatedAt", m_updatedAt.getTime());
      
      }
      else {
      
        exportObj.putLong("UpdatedAt", 0L);

      }
      
    }
    
  }
  
  /**************************************** TestResult Obj Method ******************************************/
  
  @SuppressWarnings({ "hiding", "unchecked" })
  @Override
  public <T extends DataObject> T objectFactory(Class<T> objectType) {
    
    // Objects created here use newClientObject false and this instance as parent; a type outside
    // the five listed gives null.
    if (TestResult.class.equals(objectType)) {
      
      TestResult newObject = new TestResult(m_dataAccess, this, false);
      return (T) newObject;
      
    }
    
    if (TestResultStep.class.equals(objectType)) {
      
      TestResultStep newObject = new TestResultStep(m_dataAccess, this, false);
      return (T) newObject;
      
    }
    
    if (TestResultStepSecondaryDevice.class.equals(objectType)) {
      
      TestResultStepSecondaryDevice newObject = new TestResultStepSecondaryDevice(m_dataAccess, this, false);
      return (T) newObject;
      
    }
    
    if (TestResultProof.class.equals(objectType)) {
      
      TestResultProof newObject = new TestResultProof(m_dataAccess, this, false);
      return (T) newObject;
      
    }
    
    if (TestResultProofCapture.class.equals(objectType)) {
      
      // Created the same way as the other types; only the local name differs.
      TestResultProofCapture newCollection = new TestResultProofCapture(m_dataAccess, this, false);
      return (T) newCollection;
      
    }
    
    return null;
    
  }
  
  public TestResult[] allTestResult() {

    DataObject[] objects = getTrackingObjects(TestResult.class);
    
    // A null result from getTrackingObjects becomes an empty array, so callers never get null.
    if (objects != null) {
      
      TestResult[] managedObjects = new TestResult[objects.length];
      
      for (int iObj = 0; iObj < objects.length; iObj++) {
        
        // Each cast requires every tracked object of this type to be a TestResult.
        managedObjects[iObj] = (TestResult) objects[iObj];
        
      }
      
      return managedObjects;
      
    }
    
    return new TestResult[0];
    
  }
  
  public TestResult newTestResult() {

    // newClientObject is true here, unlike in objectFactory.
    TestResult newObject = new TestResult(m_dataAccess, this, true);
    return newObject;
    
  }
  
  public TestResultStep[] allTestResultStep() {

    DataObject[] objects = getTrackingObjects(TestResultStep.class);
    
    if (objects != null) {
      
      TestResultStep[] managedObjects = new TestResultStep[objects.length];
      
      for (int iObj = 0; iObj < objects.length; iObj++) {
        
        managedObjects[iObj] = (TestResultStep) objects[iObj];
        
      }
      
      return managedObjects;
      
    }
    
    return new TestResultStep[0];
    
  }
  
  public TestResultStep newTestResultStep() {

    TestResultStep newObject = new TestResultStep(m_dataAccess, this, true);
    // The new step is linked to this result as soon as it is created; the other new methods create
    // objects without setting any link.
    newObject.setTestResult(this);
    
    return newObject;
    
  }
  
  public TestResultStepSecondaryDevice[] allTestResultStepSecondaryDevice() {

    DataObject[] objects = getTrackingObjects(TestResultStepSecondaryDevice.class);
    
    if (objects != null) {
      
      TestResultStepSecondaryDevice[] managedObjects = new TestResultStepSecondaryDevice[objects.length];
      
      for (int iObj = 0; iObj < objects.length; iObj++) {
        
        managedObjects[iObj] = (TestResultStepSecondaryDevice) objects[iObj];
        
      }
      
      return managedObjects;
      
    }
    
    return new TestResultStepSecondaryDevice[0];
    
  }
  
  public TestResultStepSecondaryDevice newTestResultStepSecondaryDevice() {

    // Created as a new client object bound to this collection, with no link set.
    TestResultStepSecondaryDevice newObject = new TestResultStepSecondaryDevice(m_dataAccess, this, true);
    return newObject;
    
  }
  
  public TestResultProof[] allTestResultProof() {

    DataObject[] objects = getTrackingObjects(TestResultProof.class);
    
    if (objects != null) {
      
      TestResultProof[] managedObjects = new TestResultProof[objects.length];
      
      for (int iObj = 0; iObj < objects.length; iObj++) {
        
        managedObjects[iObj] = (TestResultProof) objects[iObj];
        
      }
      
      return managedObjects;
      
    }
    
    return new TestResultProof[0];
    
  }
  
  public TestResultProof newTestResultProof() {

    // Created as a new client object bound to this collection, with no link set.
    TestResultProof newObject = new TestResultProof(m_dataAccess, this, true);
    return newObject;
    
  }
  
  public TestResultProofCapture[] allTestResultProofCapture() {

    DataObject[] objects = getTrackingObjects(TestResultProofCapture.class);
    
    if (objects != null) {
      
      TestResultProofCapture[] managedObjects = new TestResultProofCapture[objects.length];
      
      for (int iObj = 0; iObj < objects.length; iObj++) {
        
        managedObjects[iObj] = (TestResultProofCapture) objects[iObj];
        
      }
      
      return managedObjects;
      
    }
    
    return new TestResultProofCapture[0];
    
  }
  
  public TestResultProofCapture newTestResultProofCapture() {

    // Created as a new client object bound to this collection, with no link set.
    TestResultProofCapture newObject = new TestResultProofCapture(m_dataAccess, this, true);
    return newObject;
    
  }

}
