package com.mc.obmodel;

import java.util.Collection;
import java.util.LinkedHashSet;

/**
 * Model object with two kinds of links. Forward links point to objects this project names, each
 * stored as an int key plus an object field that may be null. Reverse caches hold objects that
 * point at this project.
 */
public class Project extends DataCollection {

    /**
     * Each key sits next to its object field. untrackReferences nulls the object fields but never
     * resets the keys, so the keys outlive the object references. Keys start at 0 and object
     * fields start at null.
     */
    private int m_createdByMuserWid = 0;
    private Muser m_createdByMuser = null;

    private int m_customerId = 0;
    private Customer m_customer = null;

    private int m_devLeadMuserWid = 0;
    private Muser m_devLeadMuser = null;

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
     * Reverse caches start as null and may stay null. untrackReferences treats a null cache the
     * same as an empty one. Each cache field is read and cleared only inside a synchronized (this)
     * block in that method.
     */
    private Collection<CertificationProgram> m_reverseCertificationProgramCache = null;

    private Collection<CertificationProgramStage> m_reverseCertificationProgramStageCache = null;

    private Collection<FileEntry> m_reverseFileEntryCache = null;

    private Collection<Monitor> m_reverseMonitorCache = null;

    private Collection<MonitorResult> m_reverseMonitorResultCache = null;

    private Collection<MonitorResultIncident> m_reverseMonitorResultIncidentCache = null;

    private Collection<MonitorResultIndicator> m_reverseMonitorResultIndicatorCache = null;

    private Collection<MonitorResultSla> m_reverseMonitorResultSlaCache = null;

    private Collection<MuserProjectSubscription> m_reverseMuserProjectSubscriptionCache = null;

    private Collection<ProjectDevice> m_reverseProjectDeviceCache = null;

    private Collection<ProjectPublish> m_reverseProjectPublishCache = null;

    private Collection<ProjectSubscriptionPermission> m_reverseProjectSubscriptionPermissionCache = null;

    private Collection<ProjectTestcaseDescription> m_reverseProjectTestcaseDescriptionCache = null;

    private Collection<ProjectTestcaseDeviceImplementation> m_reverseProjectTestcaseDeviceImplementationCache = null;

    private Collection<Schedule> m_reverseScheduleCache = null;

    private Collection<ScheduleResult> m_reverseScheduleResultCache = null;

    private Collection<ScriptFolder> m_reverseScriptFolderCache = null;

    private Collection<ScriptMonitor> m_reverseScriptMonitorCache = null;

    private Collection<Scriptset> m_reverseScriptsetCache = null;

    private Collection<SnmpServer> m_reverseSnmpServerCache = null;

    private Collection<TestEnvironment> m_reverseTestEnvironmentCache = null;

    private Collection<TestEnvironmentVar> m_reverseTestEnvironmentVarCache = null;

    private Collection<TestResult> m_reverseTestResultCache = null;

    private Collection<TestSchedule> m_reverseTestScheduleCache = null;

    private Collection<Testcycle> m_reverseTestcycleCache = null;

    private Collection<TestsuiteFolder> m_reverseTestsuiteFolderCache = null;

    private Collection<TestsuiteScript> m_reverseTestsuiteScriptCache = null;

    /**
     * Detaches this project from the objects it is linked to. Only a primary object does any work.
     * Each reverse cache is taken and cleared. When unloadingObject is true, every object found in
     * a cache is then passed this project's ID through addUnloadedProjectRef. When it is false,
     * those objects receive no call and the caches are simply dropped. After the caches, every
     * forward link is released, whatever the value of unloadingObject.
     */
    @Override
    public void untrackReferences(boolean unloadingObject)
    {
        // A non-primary object returns here and leaves its caches, forward object fields and keys
        // as they were.
        if (!isPrimaryObject ())
            return;

        // Starting from an empty set lets the loop below run zero times when the cache was never
        // filled, so it needs no null check.
        Collection<CertificationProgram> reverseCertificationProgramCache = new LinkedHashSet<CertificationProgram> ();
        // Reading and nulling the field in one synchronized step means two concurrent calls cannot
        // both take the same collection. The later call finds null and loops over its own empty
        // set.
        synchronized (this)
        {
            if (m_reverseCertificationProgramCache != null)
            {
                // The collection object itself is handed over, not copied. From here on, only this
                // local variable refers to it through this class.
                reverseCertificationProgramCache = m_reverseCertificationProgramCache;
                m_reverseCertificationProgramCache = null;
            }
        }
        // The loop runs after the monitor is released. No method of another object is called while
        // this object's lock is held. Anything stored in the field after the swap is not part of
        // this local set and is not notified by this call.
        if (unloadingObject) {
            for (CertificationProgram
                 reverseCertificationProgram : reverseCertificationProgramCache) {
                // Every object in the set receives the same value from getID(). A LinkedHashSet
                // holds each element once, so an element found twice in the cache would receive
                // only one call, in insertion order.
                reverseCertificationProgram.addUnloadedProjectRef(getID());
            }
        }

        // This block repeats the take, clear, then notify steps above for the next reverse cache.
        // Every block below follows the same shape, one per referring type, and all of them use
        // addUnloadedProjectRef.
        Collection<CertificationProgramStage> reverseCertificationProgramStageCache = new LinkedHashSet<CertificationProgramStage> ();
        synchronized (this)
        {
            if (m_reverseCertificationProgramStageCache != null)
            {
                reverseCertificationProgramStageCache = m_reverseCertificationProgramStageCache;
                m_reverseCertificationProgramStageCache = null;
            }
        }
        if (unloadingObject) {
            for (CertificationProgramStage
                 reverseCertificationProgramStage : reverseCertificationProgramStageCache) {
                reverseCertificationProgramStage.addUnloadedProjectRef(getID());
            }
        }

        Collection<FileEntry> reverseFileEntryCache = new LinkedHashSet<FileEntry> ();
        synchronized (this)
        {
            if (m_reverseFileEntryCache != null)
            {
                reverseFileEntryCache = m_reverseFileEntryCache;
                m_reverseFileEntryCache = null;
            }
        }
        if (unloadingObject) {
            for (FileEntry
                 reverseFileEntry : reverseFileEntryCache) {
                reverseFileEntry.addUnloadedProjectRef(getID());
            }
        }

        Collection<Monitor> reverseMonitorCache = new LinkedHashSet<Monitor> ();
        synchronized (this)
        {
            if (m_reverseMonitorCache != null)
            {
                reverseMonitorCache = m_reverseMonitorCache;
                m_reverseMonitorCache = null;
            }
        }
        if (unloadingObject) {
            for (Monitor
                 reverseMonitor : reverseMonitorCache) {
                reverseMonitor.addUnloadedProjectRef(getID());
            }
        }

        Collection<MonitorResult> reverseMonitorResultCache = new LinkedHashSet<MonitorResult> ();
        synchronized (this)
        {
            if (m_reverseMonitorResultCache != null)
            {
                reverseMonitorResultCache = m_reverseMonitorResultCache;
                m_reverseMonitorResultCache = null;
            }
        }
        if (unloadingObject) {
            for (MonitorResult
                 reverseMonitorResult : reverseMonitorResultCache) {
                reverseMonitorResult.addUnloadedProjectRef(getID());
            }
        }

        Collection<MonitorResultIncident> reverseMonitorResultIncidentCache = new LinkedHashSet<MonitorResultIncident> ();
        synchronized (this)
        {
            if (m_reverseMonitorResultIncidentCache != null)
            {
                reverseMonitorResultIncidentCache = m_reverseMonitorResultIncidentCache;
                m_reverseMonitorResultIncidentCache = null;
            }
        }
        if (unloadingObject) {
            for (MonitorResultIncident
                 reverseMonitorResultIncident : reverseMonitorResultIncidentCache) {
                reverseMonitorResultIncident.addUnloadedProjectRef(getID());
            }
        }

        Collection<MonitorResultIndicator> reverseMonitorResultIndicatorCache = new LinkedHashSet<MonitorResultIndicator> ();
        synchronized (this)
        {
            if (m_reverseMonitorResultIndicatorCache != null)
            {
                reverseMonitorResultIndicatorCache = m_reverseMonitorResultIndicatorCache;
                m_reverseMonitorResultIndicatorCache = null;
            }
        }
        if (unloadingObject) {
            for (MonitorResultIndicator
                 reverseMonitorResultIndicator : reverseMonitorResultIndicatorCache) {
                reverseMonitorResultIndicator.addUnloadedProjectRef(getID());
            }
        }

        Collection<MonitorResultSla> reverseMonitorResultSlaCache = new LinkedHashSet<MonitorResultSla> ();
        synchronized (this)
        {
            if (m_reverseMonitorResultSlaCache != null)
            {
                reverseMonitorResultSlaCache = m_reverseMonitorResultSlaCache;
                m_reverseMonitorResultSlaCache = null;
            }
        }
        if (unloadingObject) {
            for (MonitorResultSla
                 reverseMonitorResultSla : reverseMonitorResultSlaCache) {
                reverseMonitorResultSla.addUnloadedProjectRef(getID());
            }
        }

        Collection<MuserProjectSubscription> reverseMuserProjectSubscriptionCache = new LinkedHashSet<MuserProjectSubscription> ();
        synchronized (this)
        {
            if (m_reverseMuserProjectSubscriptionCache != null)
            {
                reverseMuserProjectSubscriptionCache = m_reverseMuserProjectSubscriptionCache;
                m_reverseMuserProjectSubscriptionCache = null;
            }
        }
        if (unloadingObject) {
            for (MuserProjectSubscription
                 reverseMuserProjectSubscription : reverseMuserProjectSubscriptionCache) {
                reverseMuserProjectSubscription.addUnloadedProjectRef(getID());
            }
        }

        Collection<ProjectDevice> reverseProjectDeviceCache = new LinkedHashSet<ProjectDevice> ();
        synchronized (this)
        {
            if (m_reverseProjectDeviceCache != null)
            {
                reverseProjectDeviceCache = m_reverseProjectDeviceCache;
                m_reverseProjectDeviceCache = null;
            }
        }
        if (unloadingObject) {
            for (ProjectDevice
                 reverseProjectDevice : reverseProjectDeviceCache) {
                reverseProjectDevice.addUnloadedProjectRef(getID());
            }
        }

        Collection<ProjectPublish> reverseProjectPublishCache = new LinkedHashSet<ProjectPublish> ();
        synchronized (this)
        {
            if (m_reverseProjectPublishCache != null)
            {
                reverseProjectPublishCache = m_reverseProjectPublishCache;
                m_reverseProjectPublishCache = null;
            }
        }
        if (unloadingObject) {
            for (ProjectPublish
                 reverseProjectPublish : reverseProjectPublishCache) {
                reverseProjectPublish.addUnloadedProjectRef(getID());
            }
        }

        Collection<ProjectSubscriptionPermission> reverseProjectSubscriptionPermissionCache = new LinkedHashSet<ProjectSubscriptionPermission> ();
        synchronized (this)
        {
            if (m_reverseProjectSubscriptionPermissionCache != null)
            {
                reverseProjectSubscriptionPermissionCache = m_reverseProjectSubscriptionPermissionCache;
                m_reverseProjectSubscriptionPermissionCache = null;
            }
        }
        if (unloadingObject) {
            for (ProjectSubscriptionPermission
                 reverseProjectSubscriptionPermission : reverseProjectSubscriptionPermissionCache) {
                reverseProjectSubscriptionPermission.addUnloadedProjectRef(getID());
            }
        }

        Collection<ProjectTestcaseDescription> reverseProjectTestcaseDescriptionCache = new LinkedHashSet<ProjectTestcaseDescription> ();
        synchronized (this)
        {
            if (m_reverseProjectTestcaseDescriptionCache != null)
            {
                reverseProjectTestcaseDescriptionCache = m_reverseProjectTestcaseDescriptionCache;
                m_reverseProjectTestcaseDescriptionCache = null;
            }
        }
        if (unloadingObject) {
            for (ProjectTestcaseDescription
                 reverseProjectTestcaseDescription : reverseProjectTestcaseDescriptionCache) {
                reverseProjectTestcaseDescription.addUnloadedProjectRef(getID());
            }
        }

        Collection<ProjectTestcaseDeviceImplementation> reverseProjectTestcaseDeviceImplementationCache = new LinkedHashSet<ProjectTestcaseDeviceImplementation> ();
        synchronized (this)
        {
            if (m_reverseProjectTestcaseDeviceImplementationCache != null)
            {
                reverseProjectTestcaseDeviceImplementationCache = m_reverseProjectTestcaseDeviceImplementationCache;
                m_reverseProjectTestcaseDeviceImplementationCache = null;
            }
        }
        if (unloadingObject) {
            for (ProjectTestcaseDeviceImplementation
                 reverseProjectTestcaseDeviceImplementation : reverseProjectTestcaseDeviceImplementationCache) {
                reverseProjectTestcaseDeviceImplementation.addUnloadedProjectRef(getID());
            }
        }

        Collection<Schedule> reverseScheduleCache = new LinkedHashSet<Schedule> ();
        synchronized (this)
        {
            if (m_reverseScheduleCache != null)
            {
                reverseScheduleCache = m_reverseScheduleCache;
                m_reverseScheduleCache = null;
            }
        }
        if (unloadingObject) {
            for (Schedule
                 reverseSchedule : reverseScheduleCache) {
                reverseSchedule.addUnloadedProjectRef(getID());
            }
        }

        Collection<ScheduleResult> reverseScheduleResultCache = new LinkedHashSet<ScheduleResult> ();
        synchronized (this)
        {
            if (m_reverseScheduleResultCache != null)
            {
                reverseScheduleResultCache = m_reverseScheduleResultCache;
                m_reverseScheduleResultCache = null;
            }
        }
        if (unloadingObject) {
            for (ScheduleResult
                 reverseScheduleResult : reverseScheduleResultCache) {
                reverseScheduleResult.addUnloadedProjectRef(getID());
            }
        }

        Collection<ScriptFolder> reverseScriptFolderCache = new LinkedHashSet<ScriptFolder> ();
        synchronized (this)
        {
            if (m_reverseScriptFolderCache != null)
            {
                reverseScriptFolderCache = m_reverseScriptFolderCache;
                m_reverseScriptFolderCache = null;
            }
        }
        if (unloadingObject) {
            for (ScriptFolder
                 reverseScriptFolder : reverseScriptFolderCache) {
                reverseScriptFolder.addUnloadedProjectRef(getID());
            }
        }

        Collection<ScriptMonitor> reverseScriptMonitorCache = new LinkedHashSet<ScriptMonitor> ();
        synchronized (this)
        {
            if (m_reverseScriptMonitorCache != null)
            {
                reverseScriptMonitorCache = m_reverseScriptMonitorCache;
                m_reverseScriptMonitorCache = null;
            }
        }
        if (unloadingObject) {
            for (ScriptMonitor
                 reverseScriptMonitor : reverseScriptMonitorCache) {
                reverseScriptMonitor.addUnloadedProjectRef(getID());
            }
        }

        Collection<Scriptset> reverseScriptsetCache = new LinkedHashSet<Scriptset> ();
        synchronized (this)
        {
            if (m_reverseScriptsetCache != null)
            {
                reverseScriptsetCache = m_reverseScriptsetCache;
                m_reverseScriptsetCache = null;
            }
        }
        if (unloadingObject) {
            for (Scriptset
                 reverseScriptset : reverseScriptsetCache) {
                reverseScriptset.addUnloadedProjectRef(getID());
            }
        }

        Collection<SnmpServer> reverseSnmpServerCache = new LinkedHashSet<SnmpServer> ();
        synchronized (this)
        {
            if (m_reverseSnmpServerCache != null)
            {
                reverseSnmpServerCache = m_reverseSnmpServerCache;
                m_reverseSnmpServerCache = null;
            }
        }
        if (unloadingObject) {
            for (SnmpServer
                 reverseSnmpServer : reverseSnmpServerCache) {
                reverseSnmpServer.addUnloadedProjectRef(getID());
            }
        }

        Collection<TestEnvironment> reverseTestEnvironmentCache = new LinkedHashSet<TestEnvironment> ();
        synchronized (this)
        {
            if (m_reverseTestEnvironmentCache != null)
            {
                reverseTestEnvironmentCache = m_reverseTestEnvironmentCache;
                m_reverseTestEnvironmentCache = null;
            }
        }
        if (unloadingObject) {
            for (TestEnvironment
                 reverseTestEnvironment : reverseTestEnvironmentCache) {
                reverseTestEnvironment.addUnloadedProjectRef(getID());
            }
        }

        Collection<TestEnvironmentVar> reverseTestEnvironmentVarCache = new LinkedHashSet<TestEnvironmentVar> ();
        synchronized (this)
        {
            if (m_reverseTestEnvironmentVarCache != null)
            {
                reverseTestEnvironmentVarCache = m_reverseTestEnvironmentVarCache;
                m_reverseTestEnvironmentVarCache = null;
            }
        }
        if (unloadingObject) {
            for (TestEnvironmentVar
                 reverseTestEnvironmentVar : reverseTestEnvironmentVarCache) {
                reverseTestEnvironmentVar.addUnloadedProjectRef(getID());
            }
        }

        Collection<TestResult> reverseTestResultCache = new LinkedHashSet<TestResult> ();
        synchronized (this)
        {
            if (m_reverseTestResultCache != null)
            {
                reverseTestResultCache = m_reverseTestResultCache;
                m_reverseTestResultCache = null;
            }
        }
        if (unloadingObject) {
            for (TestResult
                 reverseTestResult : reverseTestResultCache) {
                reverseTestResult.addUnloadedProjectRef(getID());
            }
        }

        Collection<TestSchedule> reverseTestScheduleCache = new LinkedHashSet<TestSchedule> ();
        synchronized (this)
        {
            if (m_reverseTestScheduleCache != null)
            {
                reverseTestScheduleCache = m_reverseTestScheduleCache;
                m_reverseTestScheduleCache = null;
            }
        }
        if (unloadingObject) {
            for (TestSchedule
                 reverseTestSchedule : reverseTestScheduleCache) {
                reverseTestSchedule.addUnloadedProjectRef(getID());
            }
        }

        Collection<Testcycle> reverseTestcycleCache = new LinkedHashSet<Testcycle> ();
        synchronized (this)
        {
            if (m_reverseTestcycleCache != null)
            {
                reverseTestcycleCache = m_reverseTestcycleCache;
                m_reverseTestcycleCache = null;
            }
        }
        if (unloadingObject) {
            for (Testcycle
                 reverseTestcycle : reverseTestcycleCache) {
                reverseTestcycle.addUnloadedProjectRef(getID());
            }
        }

        Collection<TestsuiteFolder> reverseTestsuiteFolderCache = new LinkedHashSet<TestsuiteFolder> ();
        synchronized (this)
        {
            if (m_reverseTestsuiteFolderCache != null)
            {
                reverseTestsuiteFolderCache = m_reverseTestsuiteFolderCache;
                m_reverseTestsuiteFolderCache = null;
            }
        }
        if (unloadingObject) {
            for (TestsuiteFolder
                 reverseTestsuiteFolder : reverseTestsuiteFolderCache) {
                reverseTestsuiteFolder.addUnloadedProjectRef(getID());
            }
        }

        Collection<TestsuiteScript> reverseTestsuiteScriptCache = new LinkedHashSet<TestsuiteScript> ();
        synchronized (this)
        {
            if (m_reverseTestsuiteScriptCache != null)
            {
                reverseTestsuiteScriptCache = m_reverseTestsuiteScriptCache;
                m_reverseTestsuiteScriptCache = null;
            }
        }
        if (unloadingObject) {
            for (TestsuiteScript
                 reverseTestsuiteScript : reverseTestsuiteScriptCache) {
                reverseTestsuiteScript.addUnloadedProjectRef(getID());
            }
        }

        // Forward links are released in two steps. First, the loaded object is asked to remove
        // this project from its own links and the field is nulled. Second, the remove-unloaded
        // call runs with the stored key. None of this runs under the monitor, unlike the cache
        // swaps above.
        if (m_createdByMuser != null)
        {
            m_createdByMuser.removeRefCreatedByProject(this);
            m_createdByMuser = null;
        }
        // This call runs whether or not m_createdByMuser was loaded. It receives the stored key,
        // which may still be the default 0 if no key was ever set. The key field keeps its value
        // after the call. The same holds for each pair below.
        removeUnloadedCreatedByMuserRef(m_createdByMuserWid);

        if (m_customer != null)
        {
            m_customer.removeRefProject(this);
            m_customer = null;
        }
        removeUnloadedCustomerRef(m_customerId);

        if (m_devLeadMuser != null)
        {
            m_devLeadMuser.removeRefDevLeadProject(this);
            m_devLeadMuser = null;
        }
        removeUnloadedDevLeadMuserRef(m_devLeadMuserWid);

        // The owning Muser and owning UserGroup keys use fields ending in Id, while the other
        // Muser links use Wid. The release steps are the same for both.
        if (m_owningMuser != null)
        {
            m_owningMuser.removeRefOwningProject(this);
            m_owningMuser = null;
        }
        removeUnloadedOwningMuserRef(m_owningMuserId);

        if (m_owningUserGroup != null)
        {
            m_owningUserGroup.removeRefOwningProject(this);
            m_owningUserGroup = null;
        }
        removeUnloadedOwningUserGroupRef(m_owningUserGroupId);

        if (m_projectManagerMuser != null)
        {
            m_projectManagerMuser.removeRefProjectManagerProject(this);
            m_projectManagerMuser = null;
        }
        removeUnloadedProjectManagerMuserRef(m_projectManagerMuserWid);

        if (m_qaLeadMuser != null)
        {
            m_qaLeadMuser.removeRefQaLeadProject(this);
            m_qaLeadMuser = null;
        }
        removeUnloadedQaLeadMuserRef(m_qaLeadMuserWid);

        // This is the last forward link. After it, every forward object field of this project is
        // null, but all int keys keep the values they had on entry.
        if (m_releaseLeadMuser != null)
        {
            m_releaseLeadMuser.removeRefReleaseLeadProject(this);
            m_releaseLeadMuser = null;
        }
        removeUnloadedReleaseLeadMuserRef(m_releaseLeadMuserWid);

    }
}
