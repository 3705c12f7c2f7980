package com.mc.obmodel;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Set;

public class Project extends DataCollection {

    //------------------------------------------------------------
    //     Object property definitions for property QaLeadMuser
    //------------------------------------------------------------

    private int m_qaLeadMuserWid = 0;
    private boolean m_qaLeadMuserWidModified;
    private Muser m_qaLeadMuser = null;
    /**
     * Sets the QA lead by id. The user is looked up with findObject, and both the user's reverse
     * list and the pending-load map are kept in step.
     */
    public void setQaLeadMuserWID(int newValue) {
        Muser newObj = m_dataAccess.findObject(Muser.class, newValue);
        // A change from a negative stored id to a positive id for the same linked object is not
        // counted as a modification, so the flag is left as it was. Every other call goes through
        // checkModified.
        if (newValue > 0 && m_qaLeadMuserWid < 0 
                && newObj == m_qaLeadMuser) {
        } else {
           m_qaLeadMuserWidModified = checkModified(m_qaLeadMuserWid, newValue, m_qaLeadMuserWidModified); 
        }
        // Unlink from the previous user first, so its reverse list stops holding this project once
        // the project points elsewhere.
        if (m_qaLeadMuser != null && m_qaLeadMuser != newObj) {
           m_qaLeadMuser.removeRefQaLeadProject(this); 
        }
        // When the id changes, any pending entry under the old id must go. Otherwise, loading that
        // user later would point this project back at it.
        if (newValue != m_qaLeadMuserWid) {
           removeUnloadedQaLeadMuserRef(m_qaLeadMuserWid); 
        }
        // If the user was found, link both ways and drop any pending entry for the new id. If not,
        // record this project as waiting on the new id, so it is linked when that user loads. Id 0
        // is ignored by addUnloadedQaLeadMuserRef.
        if (newObj != null) {
           newObj.addRefQaLeadProject(this);
           removeUnloadedQaLeadMuserRef(newValue);
        }
        else
        {
           addUnloadedQaLeadMuserRef(newValue); 
        }
        m_qaLeadMuser = newObj;
        m_qaLeadMuserWid = newValue;
    }
    public Muser getQaLeadMuser() {
        if (m_qaLeadMuser != null) {
            return m_qaLeadMuser;
        }
        return null;
    }
    /**
     * Same steps as setQaLeadMuserWID, but it takes the object; null stands for id 0.
     */
    public void setQaLeadMuser(Muser newValue) {
        int newID;
        if (newValue != null) {
            newID = newValue.getID(); 
        }
        else {
            newID = 0;
        }
        if (newID > 0 && m_qaLeadMuserWid < 0 
                && newValue == m_qaLeadMuser) {
        } else {
           m_qaLeadMuserWidModified = checkModified(m_qaLeadMuserWid, newID, m_qaLeadMuserWidModified); 
        }
        if (m_qaLeadMuser != null && m_qaLeadMuser != newValue) {
           m_qaLeadMuser.removeRefQaLeadProject(this); 
        }
        if (m_qaLeadMuserWid != newID) {
           removeUnloadedQaLeadMuserRef(m_qaLeadMuserWid); 
        }
        // The id is stored before the pending-reference bookkeeping.
        m_qaLeadMuserWid = newID;
        if (newValue != null) {
           newValue.addRefQaLeadProject(this);
           removeUnloadedQaLeadMuserRef(newID);
        }
        else
        {
           addUnloadedQaLeadMuserRef(newID); 
        }
        // Assigned last because addUnloadedQaLeadMuserRef nulls this field.
        m_qaLeadMuser = newValue;
    }
    /**
     * Records this project as waiting for the user with this id to be loaded. The map lives on the
     * DataAccess and is keyed by user id; each entry is an insertion-ordered set of projects. The
     * map and its sets are created on first use under the Project.class lock. Id 0 means no user,
     * and non-primary objects are never recorded; in both cases only the field is cleared.
     */
    void addUnloadedQaLeadMuserRef(int refMuserID) {
        // Cleared on every path, including the early returns below.
        m_qaLeadMuser = null;
        if (refMuserID == 0) { return; }
        if (!isPrimaryObject()) { return ; }
        synchronized(Project.class) {
        if (m_dataAccess.s_ProjectUnloadedQaLeadMuserRefs == null) {
            m_dataAccess.s_ProjectUnloadedQaLeadMuserRefs = new HashMap<Integer, Set<Project>>();
        }
        if (!m_dataAccess.s_ProjectUnloadedQaLeadMuserRefs.containsKey(refMuserID)) {
            m_dataAccess.s_ProjectUnloadedQaLeadMuserRefs.put(refMuserID, new LinkedHashSet<Project>());
        }
        m_dataAccess.s_ProjectUnloadedQaLeadMuserRefs.get(refMuserID).add(this);
        }
    }
    /**
     * Drops this project from the waiting set for the id. An emptied set is removed, and the map
     * goes back to null once it is empty, so a null map means nothing is waiting.
     */
    private void removeUnloadedQaLeadMuserRef(int refMuserID)
    {
        if (refMuserID == 0) { return; }
        // Fast exit without the lock. The null test is repeated inside the lock because another
        // thread may clear the map in between.
        if (m_dataAccess.s_ProjectUnloadedQaLeadMuserRefs == null) { return; }
        synchronized(Project.class) {
        if (m_dataAccess.s_ProjectUnloadedQaLeadMuserRefs != null
                && m_dataAccess.s_ProjectUnloadedQaLeadMuserRefs.containsKey(refMuserID))
        {
           m_dataAccess.s_ProjectUnloadedQaLeadMuserRefs.get(refMuserID).remove(this);
           if (m_dataAccess.s_ProjectUnloadedQaLeadMuserRefs.get(refMuserID).isEmpty()) {
               m_dataAccess.s_ProjectUnloadedQaLeadMuserRefs.remove(refMuserID);  
           }
           if (m_dataAccess.s_ProjectUnloadedQaLeadMuserRefs.isEmpty()) {
               m_dataAccess.s_ProjectUnloadedQaLeadMuserRefs = null; 
           }
        }
        }
    }


    /**
     * Called with a user that has just been loaded. It takes the set of projects waiting on that
     * user's id out of the map on the user's own DataAccess, and points each project's
     * m_qaLeadMuser at the user. If nothing waits, it returns a new empty set. Otherwise it
     * returns the removed set itself, which the map no longer holds. Only the field is set here;
     * addRefQaLeadProject is not called.
     */
    static Collection<Project> getAndClearUnloadedQaLeadMuserRefs(Muser loadedMuser) {
        int loadedMuserID = loadedMuser.getID();
        DataAccess dataAccess = loadedMuser.getDataAccess();
        Set<Project> refProjects;
        synchronized(Project.class) {
        if (dataAccess.s_ProjectUnloadedQaLeadMuserRefs == null
                || !dataAccess.s_ProjectUnloadedQaLeadMuserRefs.containsKey(loadedMuserID))
        {
            return new LinkedHashSet<Project>();
        }
        refProjects = dataAccess.s_ProjectUnloadedQaLeadMuserRefs.remove(loadedMuserID);
        // Same rule as on removal: an empty map is replaced by null.
        if (dataAccess.s_ProjectUnloadedQaLeadMuserRefs.isEmpty())
        {
            dataAccess.s_ProjectUnloadedQaLeadMuserRefs = null;
        }
        for (Project currProject : refProjects) {
            currProject.m_qaLeadMuser = loadedMuser;
        }
        }
        return refProjects;
    }

    //------------------------------------------------------------
    //     Object property definitions for property ReleaseLeadMuser
    //------------------------------------------------------------

    private int m_releaseLeadMuserWid = 0;
    private boolean m_releaseLeadMuserWidModified;
    private Muser m_releaseLeadMuser = null;
    /**
     * The linked object's current id takes precedence over the stored id. Example: a stored id of
     * -5 with a linked user whose getID() now returns 42 gives 42.
     */
    public int getReleaseLeadMuserWID()
    {
        if (m_releaseLeadMuser != null) {
            return m_releaseLeadMuser.getID();
        }
        return m_releaseLeadMuserWid; 
    }

    /**
     * Same steps and rules as setQaLeadMuserWID, applied to the release lead.
     */
    public void setReleaseLeadMuserWID(int newValue) {
        Muser newObj = m_dataAccess.findObject(Muser.class, newValue);
        if (newValue > 0 && m_releaseLeadMuserWid < 0 
                && newObj == m_releaseLeadMuser) {
        } else {
           m_releaseLeadMuserWidModified = checkModified(m_releaseLeadMuserWid, newValue, m_releaseLeadMuserWidModified); 
        }
        if (m_releaseLeadMuser != null && m_releaseLeadMuser != newObj) {
           m_releaseLeadMuser.removeRefReleaseLeadProject(this); 
        }
        if (newValue != m_releaseLeadMuserWid) {
           removeUnloadedReleaseLeadMuserRef(m_releaseLeadMuserWid); 
        }
        if (newObj != null) {
           newObj.addRefReleaseLeadProject(this);
           removeUnloadedReleaseLeadMuserRef(newValue);
        }
        else
        {
           addUnloadedReleaseLeadMuserRef(newValue); 
        }
        m_releaseLeadMuser = newObj;
        m_releaseLeadMuserWid = newValue;
    }
    public Muser getReleaseLeadMuser() {
        if (m_releaseLeadMuser != null) {
            return m_releaseLeadMuser;
        }
        return null;
    }
    /**
     * Same steps as setQaLeadMuser; null stands for id 0, and the object is assigned last because
     * addUnloadedReleaseLeadMuserRef nulls the field.
     */
    public void setReleaseLeadMuser(Muser newValue) {
        int newID;
        if (newValue != null) {
            newID = newValue.getID(); 
        }
        else {
            newID = 0;
        }
        if (newID > 0 && m_releaseLeadMuserWid < 0 
                && newValue == m_releaseLeadMuser) {
        } else {
           m_releaseLeadMuserWidModified = checkModified(m_releaseLeadMuserWid, newID, m_releaseLeadMuserWidModified); 
        }
        if (m_releaseLeadMuser != null && m_releaseLeadMuser != newValue) {
           m_releaseLeadMuser.removeRefReleaseLeadProject(this); 
        }
        if (m_releaseLeadMuserWid != newID) {
           removeUnloadedReleaseLeadMuserRef(m_releaseLeadMuserWid); 
        }
        m_releaseLeadMuserWid = newID;
        if (newValue != null) {
           newValue.addRefReleaseLeadProject(this);
           removeUnloadedReleaseLeadMuserRef(newID);
        }
        else
        {
           addUnloadedReleaseLeadMuserRef(newID); 
        }
        m_releaseLeadMuser = newValue;
    }
    /**
     * Same rules as addUnloadedQaLeadMuserRef, using the release-lead map.
     */
    void addUnloadedReleaseLeadMuserRef(int refMuserID) {
        m_releaseLeadMuser = null;
        if (refMuserID == 0) { return; }
        if (!isPrimaryObject()) { return ; }
        synchronized(Project.class) {
        if (m_dataAccess.s_ProjectUnloadedReleaseLeadMuserRefs == null) {
            m_dataAccess.s_ProjectUnloadedReleaseLeadMuserRefs = new HashMap<Integer, Set<Project>>();
        }
        if (!m_dataAccess.s_ProjectUnloadedReleaseLeadMuserRefs.containsKey(refMuserID)) {
            m_dataAccess.s_ProjectUnloadedReleaseLeadMuserRefs.put(refMuserID, new LinkedHashSet<Project>());
        }
        m_dataAccess.s_ProjectUnloadedReleaseLeadMuserRefs.get(refMuserID).add(this);
        }
    }
    /**
     * Same pruning as removeUnloadedQaLeadMuserRef: empty sets are removed, and an empty map
     * becomes null.
     */
    private void removeUnloadedReleaseLeadMuserRef(int refMuserID)
    {
        if (refMuserID == 0) { return; }
        if (m_dataAccess.s_ProjectUnloadedReleaseLeadMuserRefs == null) { return; }
        synchronized(Project.class) {
        if (m_dataAccess.s_ProjectUnloadedReleaseLeadMuserRefs != null
                && m_dataAccess.s_ProjectUnloadedReleaseLeadMuserRefs.containsKey(refMuserID))
        {
           m_dataAccess.s_ProjectUnloadedReleaseLeadMuserRefs.get(refMuserID).remove(this);
           if (m_dataAccess.s_ProjectUnloadedReleaseLeadMuserRefs.get(refMuserID).isEmpty()) {
               m_dataAccess.s_ProjectUnloadedReleaseLeadMuserRefs.remove(refMuserID);  
           }
           if (m_dataAccess.s_ProjectUnloadedReleaseLeadMuserRefs.isEmpty()) {
               m_dataAccess.s_ProjectUnloadedReleaseLeadMuserRefs = null; 
           }
        }
        }
    }


    /**
     * Same as getAndClearUnloadedQaLeadMuserRefs, for the release-lead map and field.
     */
    static Collection<Project> getAndClearUnloadedReleaseLeadMuserRefs(Muser loadedMuser) {
        int loadedMuserID = loadedMuser.getID();
        DataAccess dataAccess = loadedMuser.getDataAccess();
        Set<Project> refProjects;
        synchronized(Project.class) {
        if (dataAccess.s_ProjectUnloadedReleaseLeadMuserRefs == null
                || !dataAccess.s_ProjectUnloadedReleaseLeadMuserRefs.containsKey(loadedMuserID))
        {
            return new LinkedHashSet<Project>();
        }
        refProjects = dataAccess.s_ProjectUnloadedReleaseLeadMuserRefs.remove(loadedMuserID);
        if (dataAccess.s_ProjectUnloadedReleaseLeadMuserRefs.isEmpty())
        {
            dataAccess.s_ProjectUnloadedReleaseLeadMuserRefs = null;
        }
        for (Project currProject : refProjects) {
            currProject.m_releaseLeadMuser = loadedMuser;
        }
        }
        return refProjects;
    }

    //------------------------------------------------------------
    //     Property definitions for property ShareCode
    //------------------------------------------------------------

    private String m_shareCode = null;
    private boolean m_shareCodeModified;
    public String getShareCode() {
        return m_shareCode;
    }
    public void setShareCode(String newValue) {
        // Values longer than 10 characters are cut to their first 10 before the comparison and the
        // store. For example, a 12-character code keeps characters 0 to 9. null passes through
        // unchanged.
        if (newValue != null && newValue.length() > 10) {
            newValue = newValue.substring(0,10);
        }
        m_shareCodeModified = checkModified(m_shareCode, newValue, m_shareCodeModified);
        m_shareCode = newValue;
    }

    //------------------------------------------------------------
    //     Property definitions for property IsMigrated
    //------------------------------------------------------------

    private boolean m_isMigrated = false;
    private boolean m_isMigratedModified;
    public boolean getIsMigrated() {
        return m_isMigrated;
    }
    public void setIsMigrated(boolean newValue) {
        m_isMigratedModified = checkModified(m_isMigrated, newValue, m_isMigratedModified);
        m_isMigrated = newValue;
    }

    //------------------------------------------------------------
    //        Collection property for CertificationProgram
    //------------------------------------------------------------

    private Collection<CertificationProgram> m_reverseCertificationProgramCache = null;
    /**
     * Returns a snapshot. loadCollection() runs first, then the cache is copied into a new set
     * under this object's lock, so later adds and removes do not affect the array. A null cache
     * gives an empty array.
     */
    public CertificationProgram[] getCertificationPrograms() {
        Set<CertificationProgram> returnObjects = new LinkedHashSet<CertificationProgram>();
        loadCollection();
        // Null test without the lock as a fast path, repeated inside the lock because
        // removeRefCertificationProgram may set the field to null in between.
        if (m_reverseCertificationProgramCache != null) {
          synchronized(this) {
            if (m_reverseCertificationProgramCache != null) {
                returnObjects.addAll(m_reverseCertificationProgramCache);
            }
          }
        }
        return  returnObjects.toArray(new CertificationProgram[0]);
    }
    /**
     * Null and non-primary objects are ignored. The set is created on first add and checked again
     * under the lock, so two threads do not each create one.
     */
    public void addRefCertificationProgram(CertificationProgram addObj) {
        if (addObj == null) {
            return;
        }
        if (!addObj.isPrimaryObject()) {
            return;
        }
        if (m_reverseCertificationProgramCache == null) {
            synchronized(this) {
            if (m_reverseCertificationProgramCache == null) {
                m_reverseCertificationProgramCache = new LinkedHashSet<CertificationProgram>();
            }
            }
        }
        synchronized (this) {
           m_reverseCertificationProgramCache.add(addObj);
        }
    }
    /**
     * Removing the last element sets the cache back to null, so the getter treats null and empty
     * the same. A null argument is ignored.
     */
    void removeRefCertificationProgram(CertificationProgram removeObj) {
        if (removeObj == null) {
            return;
        }
        if (m_reverseCertificationProgramCache != null) {
          synchronized (this) {
           if (m_reverseCertificationProgramCache != null) {
                m_reverseCertificationProgramCache.remove(removeObj);
                if (m_reverseCertificationProgramCache.isEmpty()) {
                    m_reverseCertificationProgramCache = null;
                }
            }
          }
        }
    }

    //------------------------------------------------------------
    //        Collection property for CertificationProgramStage
    //------------------------------------------------------------

    private Collection<CertificationProgramStage> m_reverseCertificationProgramStageCache = null;
    /**
     * Same snapshot rules as getCertificationPrograms.
     */
    public CertificationProgramStage[] getCertificationProgramStages() {
        Set<CertificationProgramStage> returnObjects = new LinkedHashSet<CertificationProgramStage>();
        loadCollection();
        if (m_reverseCertificationProgramStageCache != null) {
          synchronized(this) {
            if (m_reverseCertificationProgramStageCache != null) {
                returnObjects.addAll(m_reverseCertificationProgramStageCache);
            }
          }
        }
        return  returnObjects.toArray(new CertificationProgramStage[0]);
    }
    /**
     * Same rules as addRefCertificationProgram.
     */
    public void addRefCertificationProgramStage(CertificationProgramStage addObj) {
        if (addObj == null) {
            return;
        }
        if (!addObj.isPrimaryObject()) {
            return;
        }
        if (m_reverseCertificationProgramStageCache == null) {
            synchronized(this) {
            if (m_reverseCertificationProgramStageCache == null) {
                m_reverseCertificationProgramStageCache = new LinkedHashSet<CertificationProgramStage>();
            }
            }
        }
        synchronized (this) {
           m_reverseCertificationProgramStageCache.add(addObj);
        }
    }
    /**
     * Same rules as removeRefCertificationProgram: an emptied cache becomes null.
     */
    void removeRefCertificationProgramStage(CertificationProgramStage removeObj) {
        if (removeObj == null) {
            return;
        }
        if (m_reverseCertificationProgramStageCache != null) {
          synchronized (this) {
           if (m_reverseCertificationProgramStageCache != null) {
                m_reverseCertificationProgramStageCache.remove(removeObj);
                if (m_reverseCertificationProgramStageCache.isEmpty()) {
                    m_reverseCertificationProgramStageCache = null;
                }
            }
          }
        }
    }

    //------------------------------------------------------------
    //          Collection property for FileEntry
    //------------------------------------------------------------

    private Collection<FileEntry> m_reverseFileEntryCache = null;
    /**
     * Same snapshot rules as getCertificationPrograms.
     */
    public FileEntry[] getFileEntrys() {
        Set<FileEntry> returnObjects = new LinkedHashSet<FileEntry>();
        loadCollection();
        if (m_reverseFileEntryCache != null) {
          synchronized(this) {
            if (m_reverseFileEntryCache != null) {
                returnObjects.addAll(m_reverseFileEntryCache);
            }
          }
        }
        return  returnObjects.toArray(new FileEntry[0]);
    }
    /**
     * Same rules as addRefCertificationProgram.
     */
    public void addRefFileEntry(FileEntry addObj) {
        if (addObj == null) {
            return;
        }
        if (!addObj.isPrimaryObject()) {
            return;
        }
        if (m_reverseFileEntryCache == null) {
            synchronized(this) {
            if (m_reverseFileEntryCache == null) {
                m_reverseFileEntryCache = new LinkedHashSet<FileEntry>();
            }
            }
        }
        synchronized (this) {
           m_reverseFileEntryCache.add(addObj);
        }
    }
    /**
     * Same rules as removeRefCertificationProgram.
     */
    void removeRefFileEntry(FileEntry removeObj) {
        if (removeObj == null) {
            return;
        }
        if (m_reverseFileEntryCache != null) {
          synchronized (this) {
           if (m_reverseFileEntryCache != null) {
                m_reverseFileEntryCache.remove(removeObj);
                if (m_reverseFileEntryCache.isEmpty()) {
                    m_reverseFileEntryCache = null;
                }
            }
          }
        }
    }

    //------------------------------------------------------------
    //          Collection property for Monitor
    //------------------------------------------------------------

    private Collection<Monitor> m_reverseMonitorCache = null;
    /**
     * Same snapshot rules as getCertificationPrograms.
     */
    public Monitor[] getMonitors() {
        Set<Monitor> returnObjects = new LinkedHashSet<Monitor>();
        loadCollection();
        if (m_reverseMonitorCache != null) {
          synchronized(this) {
            if (m_reverseMonitorCache != null) {
                returnObjects.addAll(m_reverseMonitorCache);
            }
          }
        }
        return  returnObjects.toArray(new Monitor[0]);
    }
    /**
     * Same rules as addRefCertificationProgram.
     */
    public void addRefMonitor(Monitor addObj) {
        if (addObj == null) {
            return;
        }
        if (!addObj.isPrimaryObject()) {
            return;
        }
        if (m_reverseMonitorCache == null) {
            synchronized(this) {
            if (m_reverseMonitorCache == null) {
                m_reverseMonitorCache = new LinkedHashSet<Monitor>();
            }
            }
        }
        synchronized (this) {
           m_reverseMonitorCache.add(addObj);
        }
    }
    /**
     * Same rules as removeRefCertificationProgram.
     */
    void removeRefMonitor(Monitor removeObj) {
        if (removeObj == null) {
            return;
        }
        if (m_reverseMonitorCache != null) {
          synchronized (this) {
           if (m_reverseMonitorCache != null) {
                m_reverseMonitorCache.remove(removeObj);
                if (m_reverseMonitorCache.isEmpty()) {
                    m_reverseMonitorCache = null;
                }
            }
          }
        }
    }

    //------------------------------------------------------------
    //       Collection property for MonitorResult
    //------------------------------------------------------------

    private Collection<MonitorResult> m_reverseMonitorResultCache = null;
    /**
     * Same snapshot rules as getCertificationPrograms.
     */
    public MonitorResult[] getMonitorResults() {
        Set<MonitorResult> returnObjects = new LinkedHashSet<MonitorResult>();
        loadCollection();
        if (m_reverseMonitorResultCache != null) {
          synchronized(this) {
            if (m_reverseMonitorResultCache != null) {
                returnObjects.addAll(m_reverseMonitorResultCache);
            }
          }
        }
        return  returnObjects.toArray(new MonitorResult[0]);
    }
    /**
     * Same rules as addRefCertificationProgram.
     */
    public void addRefMonitorResult(MonitorResult addObj) {
        if (addObj == null) {
            return;
        }
        if (!addObj.isPrimaryObject()) {
            return;
        }
        if (m_reverseMonitorResultCache == null) {
            synchronized(this) {
            if (m_reverseMonitorResultCache == null) {
                m_reverseMonitorResultCache = new LinkedHashSet<MonitorResult>();
            }
            }
        }
        synchronized (this) {
           m_reverseMonitorResultCache.add(addObj);
        }
    }
    /**
     * Same rules as removeRefCertificationProgram.
     */
    void removeRefMonitorResult(MonitorResult removeObj) {
        if (removeObj == null) {
            return;
        }
        if (m_reverseMonitorResultCache != null) {
          synchronized (this) {
           if (m_reverseMonitorResultCache != null) {
                m_reverseMonitorResultCache.remove(removeObj);
                if (m_reverseMonitorResultCache.isEmpty()) {
                    m_reverseMonitorResultCache = null;
                }
            }
          }
        }
    }

    //------------------------------------------------------------
    //     Collection property for MonitorResultIncident
    //------------------------------------------------------------

    private Collection<MonitorResultIncident> m_reverseMonitorResultIncidentCache = null;
    /**
     * Same snapshot rules as getCertificationPrograms.
     */
    public MonitorResultIncident[] getMonitorResultIncidents() {
        Set<MonitorResultIncident> returnObjects = new LinkedHashSet<MonitorResultIncident>();
        loadCollection();
        if (m_reverseMonitorResultIncidentCache != null) {
          synchronized(this) {
            if (m_reverseMonitorResultIncidentCache != null) {
                returnObjects.addAll(m_reverseMonitorResultIncidentCache);
            }
          }
        }
        return  returnObjects.toArray(new MonitorResultIncident[0]);
    }
    /**
     * Same rules as addRefCertificationProgram.
     */
    public void addRefMonitorResultIncident(MonitorResultIncident addObj) {
        if (addObj == null) {
            return;
        }
        if (!addObj.isPrimaryObject()) {
            return;
        }
        if (m_reverseMonitorResultIncidentCache == null) {
            synchronized(this) {
            if (m_reverseMonitorResultIncidentCache == null) {
                m_reverseMonitorResultIncidentCache = new LinkedHashSet<MonitorResultIncident>();
            }
            }
        }
        synchronized (this) {
           m_reverseMonitorResultIncidentCache.add(addObj);
        }
    }
    /**
     * Same rules as removeRefCertificationProgram.
     */
    void removeRefMonitorResultIncident(MonitorResultIncident removeObj) {
        if (removeObj == null) {
            return;
        }
        if (m_reverseMonitorResultIncidentCache != null) {
          synchronized (this) {
           if (m_reverseMonitorResultIncidentCache != null) {
                m_reverseMonitorResultIncidentCache.remove(removeObj);
                if (m_reverseMonitorResultIncidentCache.isEmpty()) {
                    m_reverseMonitorResultIncidentCache = null;
                }
            }
          }
        }
    }

    //------------------------------------------------------------
    //      Collection property for MonitorResultIndicator
    //------------------------------------------------------------

    private Collection<MonitorResultIndicator> m_reverseMonitorResultIndicatorCache = null;
}
