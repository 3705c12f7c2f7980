package com.mc.obmodel;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

// This part of the Project class holds the reverse-reference caches and accessors for
// several related types, the display and string conversions, and the reference tracking
// that links loaded objects.
// Members used here but declared elsewhere in the class:
//   void addUnloadedCreatedByMuserRef(int refMuserID)
//   void addUnloadedCustomerRef(int refCustomerID)
//   void addUnloadedDevLeadMuserRef(int refMuserID)
//   public void setName(String newValue)
//   void addUnloadedOwningMuserRef(int refMuserID)
//   void addUnloadedOwningUserGroupRef(int refUserGroupID)
//   void addUnloadedProjectManagerMuserRef(int refMuserID)
//   void addUnloadedQaLeadMuserRef(int refMuserID)
//   void addUnloadedReleaseLeadMuserRef(int refMuserID)
//   public void addRefCertificationProgram(CertificationProgram addObj)
//   public void addRefCertificationProgramStage(CertificationProgramStage addObj)
//   public void addRefFileEntry(FileEntry addObj)
//   public void addRefMonitor(Monitor addObj)
//   public void addRefMonitorResult(MonitorResult addObj)
//   public void addRefMonitorResultIncident(MonitorResultIncident addObj)
//   public void addRefMonitorResultIndicator(MonitorResultIndicator addObj)
//   public void addRefMonitorResultSla(MonitorResultSla addObj)
//   public void addRefMuserProjectSubscription(MuserProjectSubscription addObj)
//   public void addRefProjectDevice(ProjectDevice addObj)
//   public void addRefProjectPublish(ProjectPublish addObj)
//   public void addRefProjectSubscriptionPermission(ProjectSubscriptionPermission addObj)
//   public void addRefProjectTestcaseDescription(ProjectTestcaseDescription addObj)
//   public void addRefProjectTestcaseDeviceImplementation(ProjectTestcaseDeviceImplementation addObj)
//   public void addRefSchedule(Schedule addObj)
//   public void addRefScheduleResult(ScheduleResult addObj)
//   public void addRefScriptFolder(ScriptFolder addObj)
//   public void addRefScriptMonitor(ScriptMonitor addObj)
//   public void addRefScriptset(Scriptset addObj)
public class Project extends DataCollection
{

   /**
    * When non-null, toString returns this instead of the name.
    */
   protected String m_uiDisplay;
   /**
    * Each id and object pair below is one outgoing reference. The id is the stored key, and the
    * object stays null until trackReferences resolves it through m_dataAccess. An id left unset
    * stays 0.
    */
   private int m_createdByMuserWid = 0;
   private Muser m_createdByMuser = null;
   private int m_customerId = 0;
   private Customer m_customer = null;
   private int m_devLeadMuserWid = 0;
   private Muser m_devLeadMuser = null;
   private String m_name = null;
   private int m_owningMuserId = 0;
   private Muser m_owningMuser = null;
   private int m_owningUserGroupId = 0;
   private UserGroup m_owningUserGroup = null;
   private int m_projectManagerMuserWid = 0;
   private Muser m_projectManagerMuser = null;
   private int m_qaLeadMuserWid = 0;
   private Muser m_qaLeadMuser = null;
   private int m_releaseLeadMuserWid = 0;
   private Muser m_releaseLeadMuser = null;

   /**
    * Null means no SnmpServer currently references this project. The set is created on the first
    * add and dropped again when the last entry is removed. Every reverse cache in this class
    * follows these rules, and all of them lock on this project's monitor.
    */
   private Collection<SnmpServer> m_reverseSnmpServerCache = null; // reverse reference cache

   /**
    * Get the SnmpServer objects that reference this Project.
    */
   public SnmpServer[] getSnmpServers()
   {
      // A fresh set is filled and converted, so the caller gets a snapshot. Later adds or removes
      // do not change the returned array.
      Set<SnmpServer> returnObjects = new LinkedHashSet<SnmpServer> ();
      loadCollection();
      // The unlocked check only skips the lock when there is nothing to copy. The second check
      // under the lock is the one that counts, because a concurrent remove may set the field to
      // null in between.
      if (m_reverseSnmpServerCache != null)
      {
         synchronized (this)
         {
            if (m_reverseSnmpServerCache != null)
               returnObjects.addAll(m_reverseSnmpServerCache);
         }
      }
      // With no cache the result is an empty array, never null. Entries come back in the order
      // they were first added, each once.
      return returnObjects.toArray(new SnmpServer[0]);
   }

   /**
    * Record a SnmpServer that references this Project.
    */
   public void addRefSnmpServer(SnmpServer addObj)
   {
      // Null and non-primary objects are never cached, so the getter only ever returns primary
      // objects.
      if (addObj == null)
         return;
      
      // We only cache real objects.
      if (! addObj.isPrimaryObject())
         return;

      // Two threads can both see null here. The inner check under the lock makes sure only one set
      // is created, so neither thread's entry lands in a set that is then replaced.
      if (m_reverseSnmpServerCache == null)
      {
         synchronized (this)
         {
            if (m_reverseSnmpServerCache == null)
               m_reverseSnmpServerCache = new LinkedHashSet<SnmpServer> ();
         }
      }
      
      // The add takes the lock again because a LinkedHashSet is not thread-safe. All reads and
      // writes of the cache happen while holding this monitor.
      synchronized (this)
      {
         // Adding an object that is already present leaves the set unchanged, so recording the
         // same reference twice is harmless.
         m_reverseSnmpServerCache.add(addObj);
      }
   }
   /**
    * Removing an object that is not cached, or removing when there is no cache at all, does
    * nothing.
    */
   void removeRefSnmpServer(SnmpServer removeObj)
   {
      if (removeObj == null)
         return;
      
      if (m_reverseSnmpServerCache != null)
      {
         synchronized (this)
         {
            if (m_reverseSnmpServerCache != null)
            {
               m_reverseSnmpServerCache.remove(removeObj);
               // Resetting to null keeps the rule that an empty cache is stored as null, which the
               // getter and the adder both test for.
               if (m_reverseSnmpServerCache.isEmpty())
                  m_reverseSnmpServerCache = null;
            }
         }
      }
   }
   /**
    * Same lazy, null-when-empty, lock-on-this rules as the SnmpServer cache.
    */
   private Collection<TestEnvironment> m_reverseTestEnvironmentCache = null; // reverse reference cache

   /**
    * Get the TestEnvironment objects that reference this Project.
    */
   public TestEnvironment[] getTestEnvironments()
   {
      Set<TestEnvironment> returnObjects = new LinkedHashSet<TestEnvironment> ();
      loadCollection();
      if (m_reverseTestEnvironmentCache != null)
      {
         synchronized (this)
         {
            if (m_reverseTestEnvironmentCache != null)
               returnObjects.addAll(m_reverseTestEnvironmentCache);
         }
      }
      return returnObjects.toArray(new TestEnvironment[0]);
   }

   /**
    * Record a TestEnvironment that references this Project.
    */
   public void addRefTestEnvironment(TestEnvironment addObj)
   {
      if (addObj == null)
         return;
      
      // We only cache real objects.
      if (! addObj.isPrimaryObject())
         return;

      if (m_reverseTestEnvironmentCache == null)
      {
         synchronized (this)
         {
            if (m_reverseTestEnvironmentCache == null)
               m_reverseTestEnvironmentCache = new LinkedHashSet<TestEnvironment> ();
         }
      }
      
      synchronized (this)
      {
         m_reverseTestEnvironmentCache.add(addObj);
      }
   }
   void removeRefTestEnvironment(TestEnvironment removeObj)
   {
      if (removeObj == null)
         return;
      
      if (m_reverseTestEnvironmentCache != null)
      {
         synchronized (this)
         {
            if (m_reverseTestEnvironmentCache != null)
            {
               m_reverseTestEnvironmentCache.remove(removeObj);
               if (m_reverseTestEnvironmentCache.isEmpty())
                  m_reverseTestEnvironmentCache = null;
            }
         }
      }
   }
   /**
    * Same lazy, null-when-empty, lock-on-this rules as the SnmpServer cache.
    */
   private Collection<TestEnvironmentVar> m_reverseTestEnvironmentVarCache = null; // reverse reference cache

   /**
    * Get the TestEnvironmentVar objects that reference this Project.
    */
   public TestEnvironmentVar[] getTestEnvironmentVars()
   {
      Set<TestEnvironmentVar> returnObjects = new LinkedHashSet<TestEnvironmentVar> ();
      loadCollection();
      if (m_reverseTestEnvironmentVarCache != null)
      {
         synchronized (this)
         {
            if (m_reverseTestEnvironmentVarCache != null)
               returnObjects.addAll(m_reverseTestEnvironmentVarCache);
         }
      }
      return returnObjects.toArray(new TestEnvironmentVar[0]);
   }

   /**
    * Record a TestEnvironmentVar that references this Project.
    */
   public void addRefTestEnvironmentVar(TestEnvironmentVar addObj)
   {
      if (addObj == null)
         return;
      
      // We only cache real objects.
      if (! addObj.isPrimaryObject())
         return;

      if (m_reverseTestEnvironmentVarCache == null)
      {
         synchronized (this)
         {
            if (m_reverseTestEnvironmentVarCache == null)
               m_reverseTestEnvironmentVarCache = new LinkedHashSet<TestEnvironmentVar> ();
         }
      }
      
      synchronized (this)
      {
         m_reverseTestEnvironmentVarCache.add(addObj);
      }
   }
   void removeRefTestEnvironmentVar(TestEnvironmentVar removeObj)
   {
      if (removeObj == null)
         return;
      
      if (m_reverseTestEnvironmentVarCache != null)
      {
         synchronized (this)
         {
            if (m_reverseTestEnvironmentVarCache != null)
            {
               m_reverseTestEnvironmentVarCache.remove(removeObj);
               if (m_reverseTestEnvironmentVarCache.isEmpty())
                  m_reverseTestEnvironmentVarCache = null;
            }
         }
      }
   }
   /**
    * Same lazy, null-when-empty, lock-on-this rules as the SnmpServer cache.
    */
   private Collection<TestResult> m_reverseTestResultCache = null; // reverse reference cache

   /**
    * Get the TestResult objects that reference this Project.
    */
   public TestResult[] getTestResults()
   {
      Set<TestResult> returnObjects = new LinkedHashSet<TestResult> ();
      loadCollection();
      if (m_reverseTestResultCache != null)
      {
         synchronized (this)
         {
            if (m_reverseTestResultCache != null)
               returnObjects.addAll(m_reverseTestResultCache);
         }
      }
      return returnObjects.toArray(new TestResult[0]);
   }

   /**
    * Record a TestResult that references this Project.
    */
   public void addRefTestResult(TestResult addObj)
   {
      if (addObj == null)
         return;
      
      // We only cache real objects.
      if (! addObj.isPrimaryObject())
         return;

      if (m_reverseTestResultCache == null)
      {
         synchronized (this)
         {
            if (m_reverseTestResultCache == null)
               m_reverseTestResultCache = new LinkedHashSet<TestResult> ();
         }
      }
      
      synchronized (this)
      {
         m_reverseTestResultCache.add(addObj);
      }
   }
   void removeRefTestResult(TestResult removeObj)
   {
      if (removeObj == null)
         return;
      
      if (m_reverseTestResultCache != null)
      {
         synchronized (this)
         {
            if (m_reverseTestResultCache != null)
            {
               m_reverseTestResultCache.remove(removeObj);
               if (m_reverseTestResultCache.isEmpty())
                  m_reverseTestResultCache = null;
            }
         }
      }
   }
   /**
    * Same lazy, null-when-empty, lock-on-this rules as the SnmpServer cache.
    */
   private Collection<TestSchedule> m_reverseTestScheduleCache = null; // reverse reference cache

   /**
    * Get the TestSchedule objects that reference this Project.
    */
   public TestSchedule[] getTestSchedules()
   {
      Set<TestSchedule> returnObjects = new LinkedHashSet<TestSchedule> ();
      loadCollection();
      if (m_reverseTestScheduleCache != null)
      {
         synchronized (this)
         {
            if (m_reverseTestScheduleCache != null)
               returnObjects.addAll(m_reverseTestScheduleCache);
         }
      }
      return returnObjects.toArray(new TestSchedule[0]);
   }

   /**
    * Record a TestSchedule that references this Project.
    */
   public void addRefTestSchedule(TestSchedule addObj)
   {
      if (addObj == null)
         return;
      
      // We only cache real objects.
      if (! addObj.isPrimaryObject())
         return;

      if (m_reverseTestScheduleCache == null)
      {
         synchronized (this)
         {
            if (m_reverseTestScheduleCache == null)
               m_reverseTestScheduleCache = new LinkedHashSet<TestSchedule> ();
         }
      }
      
      synchronized (this)
      {
         m_reverseTestScheduleCache.add(addObj);
      }
   }
   void removeRefTestSchedule(TestSchedule removeObj)
   {
      if (removeObj == null)
         return;
      
      if (m_reverseTestScheduleCache != null)
      {
         synchronized (this)
         {
            if (m_reverseTestScheduleCache != null)
            {
               m_reverseTestScheduleCache.remove(removeObj);
               if (m_reverseTestScheduleCache.isEmpty())
                  m_reverseTestScheduleCache = null;
            }
         }
      }
   }
   /**
    * Same lazy, null-when-empty, lock-on-this rules as the SnmpServer cache.
    */
   private Collection<Testcycle> m_reverseTestcycleCache = null; // reverse reference cache

   /**
    * Get the Testcycle objects that reference this Project.
    */
   public Testcycle[] getTestcycles()
   {
      Set<Testcycle> returnObjects = new LinkedHashSet<Testcycle> ();
      loadCollection();
      if (m_reverseTestcycleCache != null)
      {
         synchronized (this)
         {
            if (m_reverseTestcycleCache != null)
               returnObjects.addAll(m_reverseTestcycleCache);
         }
      }
      return returnObjects.toArray(new Testcycle[0]);
   }

   /**
    * Record a Testcycle that references this Project.
    */
   public void addRefTestcycle(Testcycle addObj)
   {
      if (addObj == null)
         return;
      
      // We only cache real objects.
      if (! addObj.isPrimaryObject())
         return;

      if (m_reverseTestcycleCache == null)
      {
         synchronized (this)
         {
            if (m_reverseTestcycleCache == null)
               m_reverseTestcycleCache = new LinkedHashSet<Testcycle> ();
         }
      }
      
      synchronized (this)
      {
         m_reverseTestcycleCache.add(addObj);
      }
   }
   void removeRefTestcycle(Testcycle removeObj)
   {
      if (removeObj == null)
         return;
      
      if (m_reverseTestcycleCache != null)
      {
         synchronized (this)
         {
            if (m_reverseTestcycleCache != null)
            {
               m_reverseTestcycleCache.remove(removeObj);
               if (m_reverseTestcycleCache.isEmpty())
                  m_reverseTestcycleCache = null;
            }
         }
      }
   }
   /**
    * Same lazy, null-when-empty, lock-on-this rules as the SnmpServer cache.
    */
   private Collection<TestsuiteFolder> m_reverseTestsuiteFolderCache = null; // reverse reference cache

   /**
    * Get the TestsuiteFolder objects that reference this Project.
    */
   public TestsuiteFolder[] getTestsuiteFolders()
   {
      Set<TestsuiteFolder> returnObjects = new LinkedHashSet<TestsuiteFolder> ();
      loadCollection();
      if (m_reverseTestsuiteFolderCache != null)
      {
         synchronized (this)
         {
            if (m_reverseTestsuiteFolderCache != null)
               returnObjects.addAll(m_reverseTestsuiteFolderCache);
         }
      }
      return returnObjects.toArray(new TestsuiteFolder[0]);
   }

   /**
    * Record a TestsuiteFolder that references this Project.
    */
   public void addRefTestsuiteFolder(TestsuiteFolder addObj)
   {
      if (addObj == null)
         return;
      
      // We only cache real objects.
      if (! addObj.isPrimaryObject())
         return;

      if (m_reverseTestsuiteFolderCache == null)
      {
         synchronized (this)
         {
            if (m_reverseTestsuiteFolderCache == null)
               m_reverseTestsuiteFolderCache = new LinkedHashSet<TestsuiteFolder> ();
         }
      }
      
      synchronized (this)
      {
         m_reverseTestsuiteFolderCache.add(addObj);
      }
   }
   void removeRefTestsuiteFolder(TestsuiteFolder removeObj)
   {
      if (removeObj == null)
         return;
      
      if (m_reverseTestsuiteFolderCache != null)
      {
         synchronized (this)
         {
            if (m_reverseTestsuiteFolderCache != null)
            {
               m_reverseTestsuiteFolderCache.remove(removeObj);
               if (m_reverseTestsuiteFolderCache.isEmpty())
                  m_reverseTestsuiteFolderCache = null;
            }
         }
      }
   }
   /**
    * Same lazy, null-when-empty, lock-on-this rules as the SnmpServer cache.
    */
   private Collection<TestsuiteScript> m_reverseTestsuiteScriptCache = null; // reverse reference cache

   /**
    * Get the TestsuiteScript objects that reference this Project.
    */
   public TestsuiteScript[] getTestsuiteScripts()
   {
      Set<TestsuiteScript> returnObjects = new LinkedHashSet<TestsuiteScript> ();
      loadCollection();
      if (m_reverseTestsuiteScriptCache != null)
      {
         synchronized (this)
         {
            if (m_reverseTestsuiteScriptCache != null)
               returnObjects.addAll(m_reverseTestsuiteScriptCache);
         }
      }
      return returnObjects.toArray(new TestsuiteScript[0]);
   }

   /**
    * Record a TestsuiteScript that references this Project.
    */
   public void addRefTestsuiteScript(TestsuiteScript addObj)
   {
      if (addObj == null)
         return;
      
      // We only cache real objects.
      if (! addObj.isPrimaryObject())
         return;

      if (m_reverseTestsuiteScriptCache == null)
      {
         synchronized (this)
         {
            if (m_reverseTestsuiteScriptCache == null)
               m_reverseTestsuiteScriptCache = new LinkedHashSet<TestsuiteScript> ();
         }
      }
      
      synchronized (this)
      {
         m_reverseTestsuiteScriptCache.add(addObj);
      }
   }
   void removeRefTestsuiteScript(TestsuiteScript removeObj)
   {
      if (removeObj == null)
         return;
      
      if (m_reverseTestsuiteScriptCache != null)
      {
         synchronized (this)
         {
            if (m_reverseTestsuiteScriptCache != null)
            {
               m_reverseTestsuiteScriptCache.remove(removeObj);
               if (m_reverseTestsuiteScriptCache.isEmpty())
                  m_reverseTestsuiteScriptCache = null;
            }
         }
      }
   }

   /**
    * Set the UI display string of the object.
    *
    * @param uiDisplay - the UI display string.
    */
   @Override
   public void setUIDisplay(String uiDisplay)
   {
      // Passing null clears the override, so toString falls back to the name.
      m_uiDisplay = uiDisplay;
   }
   
   /**
    * Set object fields values from a String.
    *
    */
   @Override
   public void fromString(String name)
   {
       // Only the name is taken from the string. The display override and all references are left
       // as they are.
       setName(name);
   }
   
   @Override
   public String toString()
   {
      if (m_uiDisplay != null)
         return m_uiDisplay;
      // Returns null when neither a display string nor a name has been set.
      return m_name;
   }

   /**
    * Walk though all of the primitive references in an object and track those references.
    */
   @Override
   public void trackReferences()
   {
      // Handle the case where nothing is actually being loaded.
      if (! isPrimaryObject())
         return;
      
      // Add the back references from objects where our id is referenced.
      for (CertificationProgram refCertificationProgram : CertificationProgram.getAndClearUnloadedProjectRefs(this))
         addRefCertificationProgram(refCertificationProgram);
      for (CertificationProgramStage refCertificationProgramStage : CertificationProgramStage.getAndClearUnloadedProjectRefs(this))
         addRefCertificationProgramStage(refCertificationProgramStage);
      for (FileEntry refFileEntry : FileEntry.getAndClearUnloadedProjectRefs(this))
         addRefFileEntry(refFileEntry);
      for (Monitor refMonitor : Monitor.getAndClearUnloadedProjectRefs(this))
         addRefMonitor(refMonitor);
      for (MonitorResult refMonitorResult : MonitorResult.getAndClearUnloadedProjectRefs(this))
         addRefMonitorResult(refMonitorResult);
      for (MonitorResultIncident refMonitorResultIncident : MonitorResultIncident.getAndClearUnloadedProjectRefs(this))
         addRefMonitorResultIncident(refMonitorResultIncident);
      for (MonitorResultIndicator refMonitorResultIndicator : MonitorResultIndicator.getAndClearUnloadedProjectRefs(this))
         addRefMonitorResultIndicator(refMonitorResultIndicator);
      for (MonitorResultSla refMonitorResultSla : MonitorResultSla.getAndClearUnloadedProjectRefs(this))
         addRefMonitorResultSla(refMonitorResultSla);
      for (MuserProjectSubscription refMuserProjectSubscription : MuserProjectSubscription.getAndClearUnloadedProjectRefs(this))
         addRefMuserProjectSubscription(refMuserProjectSubscription);
      for (ProjectDevice refProjectDevice : ProjectDevice.getAndClearUnloadedProjectRefs(this))
         addRefProjectDevice(refProjectDevice);
      for (ProjectPublish refProjectPublish : ProjectPublish.getAndClearUnloadedProjectRefs(this))
         addRefProjectPublish(refProjectPublish);
      for (ProjectSubscriptionPermission refProjectSubscriptionPermission : ProjectSubscriptionPermission.getAndClearUnloadedProjectRefs(this))
         addRefProjectSubscriptionPermission(refProjectSubscriptionPermission);
      for (ProjectTestcaseDescription refProjectTestcaseDescription : ProjectTestcaseDescription.getAndClearUnloadedProjectRefs(this))
         addRefProjectTestcaseDescription(refProjectTestcaseDescription);
      for (ProjectTestcaseDeviceImplementation refProjectTestcaseDeviceImplementation : ProjectTestcaseDeviceImplementation.getAndClearUnloadedProjectRefs(this))
         addRefProjectTestcaseDeviceImplementation(refProjectTestcaseDeviceImplementation);
      for (Schedule refSchedule : Schedule.getAndClearUnloadedProjectRefs(this))
         addRefSchedule(refSchedule);
      for (ScheduleResult refScheduleResult : ScheduleResult.getAndClearUnloadedProjectRefs(this))
         addRefScheduleResult(refScheduleResult);
      for (ScriptFolder refScriptFolder : ScriptFolder.getAndClearUnloadedProjectRefs(this))
         addRefScriptFolder(refScriptFolder);
      for (ScriptMonitor refScriptMonitor : ScriptMonitor.getAndClearUnloadedProjectRefs(this))
         addRefScriptMonitor(refScriptMonitor);
      for (Scriptset refScriptset : Scriptset.getAndClearUnloadedProjectRefs(this))
         addRefScriptset(refScriptset);
      // Each getAndClear call hands over the references its type holds as unloaded for this
      // project and empties that list, so a second run does not add them again. The addRef methods
      // then drop any null or non-primary entry.
      for (SnmpServer refSnmpServer : SnmpServer.getAndClearUnloadedProjectRefs(this))
         addRefSnmpServer(refSnmpServer);
      for (TestEnvironment refTestEnvironment : TestEnvironment.getAndClearUnloadedProjectRefs(this))
         addRefTestEnvironment(refTestEnvironment);
      for (TestEnvironmentVar refTestEnvironmentVar : TestEnvironmentVar.getAndClearUnloadedProjectRefs(this))
         addRefTestEnvironmentVar(refTestEnvironmentVar);
      for (TestResult refTestResult : TestResult.getAndClearUnloadedProjectRefs(this))
         addRefTestResult(refTestResult);
      for (TestSchedule refTestSchedule : TestSchedule.getAndClearUnloadedProjectRefs(this))
         addRefTestSchedule(refTestSchedule);
      for (Testcycle refTestcycle : Testcycle.getAndClearUnloadedProjectRefs(this))
         addRefTestcycle(refTestcycle);
      for (TestsuiteFolder refTestsuiteFolder : TestsuiteFolder.getAndClearUnloadedProjectRefs(this))
         addRefTestsuiteFolder(refTestsuiteFolder);
      for (TestsuiteScript refTestsuiteScript : TestsuiteScript.getAndClearUnloadedProjectRefs(this))
         addRefTestsuiteScript(refTestsuiteScript);

      // Add the reference objects for references from this object.
      if (m_createdByMuser == null)
         m_createdByMuser = m_dataAccess.findObject(Muser.class, m_createdByMuserWid);
      // A resolved object is kept in its field, so a later run skips the lookup. If the object
      // exists, this project is registered in its reverse cache. If not, the id is recorded as an
      // unloaded reference so the link can be made later, the counterpart of the drain above.
      if (m_createdByMuser != null)
         m_createdByMuser.addRefCreatedByProject(this);
      else
         addUnloadedCreatedByMuserRef(m_createdByMuserWid);
      
      // The same resolve, then register or record sequence is used for the customer, and below for
      // each remaining lead, owner and group reference.
      if (m_customer == null)
         m_customer = m_dataAccess.findObject(Customer.class, m_customerId);
      if (m_customer != null)
         m_customer.addRefProject(this);
      else
         addUnloadedCustomerRef(m_customerId);
      
      if (m_devLeadMuser == null)
         m_devLeadMuser = m_dataAccess.findObject(Muser.class, m_devLeadMuserWid);
      if (m_devLeadMuser != null)
         m_devLeadMuser.addRefDevLeadProject(this);
      else
         addUnloadedDevLeadMuserRef(m_devLeadMuserWid);
      
      if (m_owningMuser == null)
         m_owningMuser = m_dataAccess.findObject(Muser.class, m_owningMuserId);
      if (m_owningMuser != null)
         m_owningMuser.addRefOwningProject(this);
      else
         addUnloadedOwningMuserRef(m_owningMuserId);
      
      if (m_owningUserGroup == null)
         m_owningUserGroup = m_dataAccess.findObject(UserGroup.class, m_owningUserGroupId);
      if (m_owningUserGroup != null)
         m_owningUserGroup.addRefOwningProject(this);
      else
         addUnloadedOwningUserGroupRef(m_owningUserGroupId);
      
      if (m_projectManagerMuser == null)
         m_projectManagerMuser = m_dataAccess.findObject(Muser.class, m_projectManagerMuserWid);
      if (m_projectManagerMuser != null)
         m_projectManagerMuser.addRefProjectManagerProject(this);
      else
         addUnloadedProjectManagerMuserRef(m_projectManagerMuserWid);
      
      if (m_qaLeadMuser == null)
         m_qaLeadMuser = m_dataAccess.findObject(Muser.class, m_qaLeadMuserWid);
      if (m_qaLeadMuser != null)
         m_qaLeadMuser.addRefQaLeadProject(this);
      else
         addUnloadedQaLeadMuserRef(m_qaLeadMuserWid);
      
      if (m_releaseLeadMuser == null)
         m_releaseLeadMuser = m_dataAccess.findObject(Muser.class, m_releaseLeadMuserWid);
      if (m_releaseLeadMuser != null)
         m_releaseLeadMuser.addRefReleaseLeadProject(this);
      else
         addUnloadedReleaseLeadMuserRef(m_releaseLeadMuserWid);
   }

}
