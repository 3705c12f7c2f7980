package com.mc.obmodel;

import java.sql.Date;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Persistent user record whose fields each carry a modified flag, so only real changes are marked.
 * The security role and time zone links hold both an id and the loaded object; while the object is
 * not loaded, the user waits in a registry on its DataAccess, keyed by that id.
 */
public class Muser extends DataCollection {
    private Locale m_locale = null;
    private int m_numOnPage = 0;
    private boolean m_numOnPageModified;
    private String m_password = null;
    private boolean m_passwordModified;
    private int m_remainingLoginRetryNumber = 0;
    private boolean m_remainingLoginRetryNumberModified;
    private int m_resetPwdDuration = 0;
    private boolean m_resetPwdDurationModified;
    private String m_securityRoleId = null;
    private boolean m_securityRoleIdModified;
    private SecurityRole m_securityRole = null;
    private int m_timeZoneId = 0;
    private boolean m_timeZoneIdModified;
    private TimeZone m_timeZone = null;
    /**
     * Defaults to the time the object is created.
     */
    private Date m_validatedOn = new Date(System.currentTimeMillis());
    private boolean m_validatedOnModified;

    /**
     * Locale counterpart of removeUnloadedSecurityRoleRef; id 0 means no reference.
     */
    private void removeUnloadedLocaleRef(int refLocaleID) {
        if (refLocaleID == 0)
            return;
        if (m_dataAccess.s_MuserUnloadedLocaleRefs == null)
            return;
        synchronized (Muser.class) {
            // Rechecked under the lock; the unlocked check above is only a fast path.
            if ((m_dataAccess.s_MuserUnloadedLocaleRefs != null) && (m_dataAccess.s_MuserUnloadedLocaleRefs.containsKey(refLocaleID))) {
                m_dataAccess.s_MuserUnloadedLocaleRefs.get(refLocaleID).remove(this);
                if (m_dataAccess.s_MuserUnloadedLocaleRefs.get(refLocaleID).isEmpty())
                    m_dataAccess.s_MuserUnloadedLocaleRefs.remove(refLocaleID);
                if (m_dataAccess.s_MuserUnloadedLocaleRefs.isEmpty())
                    m_dataAccess.s_MuserUnloadedLocaleRefs = null;
            }
        }
    }
    /**
     * Gives the waiting users to a just-loaded locale and sets their m_locale directly.
     */
    static Collection<Muser> getAndClearUnloadedLocaleRefs(Locale loadedLocale) {
        int loadedLocaleID = loadedLocale.getID();
        DataAccess dataAccess = loadedLocale.getDataAccess();
        synchronized (Muser.class) {
            if ((dataAccess.s_MuserUnloadedLocaleRefs == null) || (!dataAccess.s_MuserUnloadedLocaleRefs.containsKey(loadedLocaleID)))
                return new LinkedHashSet<Muser>();
            Set<Muser> refMusers = dataAccess.s_MuserUnloadedLocaleRefs.remove(loadedLocaleID);
            if (dataAccess.s_MuserUnloadedLocaleRefs.isEmpty())
                dataAccess.s_MuserUnloadedLocaleRefs = null;
            for (Muser currMuser : refMusers)
                currMuser.m_locale = loadedLocale;
            return refMusers;
        }
    }
    /**
     * Get numOnPage.
     */
    public int getNumOnPage() {
        return m_numOnPage;
    }
    /**
     * Set numOnPage.
     */
    public void setNumOnPage(int newValue) {
        m_numOnPageModified = checkModified(m_numOnPage, newValue, m_numOnPageModified);
        m_numOnPage = newValue;
    }
    
    
    /**
     * Get password.
     */
    public String getPassword() {
        return m_password;
    }
    /**
     * Set password.
     */
    public void setPassword(String newValue) {
        // Passwords over 256 characters are cut before the compare, so a 300-character value is
        // stored and compared as its first 256.
        if ((newValue != null) && (newValue.length() > 256))
            newValue = newValue.substring(0, 256);
        m_passwordModified = checkModified(m_password, newValue, m_passwordModified);
        m_password = newValue;
    }

    
    /**
     * Get remainingLoginRetryNumber.
     */
    public int getRemainingLoginRetryNumber() {
        return m_remainingLoginRetryNumber;
    }
    /**
     * Set remainingLoginRetryNumber.
     */
    public void setRemainingLoginRetryNumber(int newValue) {
        m_remainingLoginRetryNumberModified = checkModified(m_remainingLoginRetryNumber, newValue, m_remainingLoginRetryNumberModified);
        m_remainingLoginRetryNumber = newValue;
    }
    
    
    /**
     * Get resetPwdDuration.
     */
    public int getResetPwdDuration() {
        return m_resetPwdDuration;
    }
    /**
     * Set resetPwdDuration.
     */
    public void setResetPwdDuration(int newValue) {
        m_resetPwdDurationModified = checkModified(m_resetPwdDuration, newValue, m_resetPwdDurationModified);
        m_resetPwdDuration = newValue;
    }
    
    
    /**
     * Get securityRoleID
     */
    public String getSecurityRoleID() {
        // A loaded role's own id wins over the stored id.
        if (m_securityRole != null)
            return m_securityRole.getID();
        else
            return m_securityRoleId;
    }
    /**
     * Set securityRoleID.
     */
    public void setSecurityRoleID(String newValue) {
        SecurityRole newObj = m_dataAccess.findObject(SecurityRole.class, newValue);
        // Setting a non-empty id when no id is stored yet, and the lookup returns the object
        // already held, does not count as a change. For example, stored id null, role null and
        // role "x" not loaded: findObject returns null, which equals the held null, so the flag
        // stays as it was.
        if ((newValue != null) && (newValue.length() > 0) && (((m_securityRoleId == null) || (m_securityRoleId.length() == 0)) && (newObj == m_securityRole))) {
            // leave the modified flag unchanged
        } else {
            m_securityRoleIdModified = checkModified(m_securityRoleId, newValue, m_securityRoleIdModified);
        }
        // Detach from the previous role before linking the new one, so the old role's
        // back-reference set no longer lists this user.
        if ((m_securityRole != null) && (m_securityRole != newObj)) {
            m_securityRole.removeRefMuser(this);
        }
        if (newValue != m_securityRoleId)
            removeUnloadedSecurityRoleRef(m_securityRoleId);
        // A loaded role gets this user as a back-reference and clears any pending wait for the id.
        // An unloaded one registers the wait so the role can attach itself when it loads.
        if (newObj != null) {
            newObj.addRefMuser(this);
            removeUnloadedSecurityRoleRef(newValue);
        } else {
            addUnloadedSecurityRoleRef(newValue);
        }
        // This has to run after addUnloadedSecurityRoleRef, which clears m_securityRole.
        m_securityRole = newObj;
        m_securityRoleId = newValue;
    }
    /**
     * Get securityRole.
     */
    public SecurityRole getSecurityRole() {
        if (m_securityRole != null)
            return m_securityRole;
        else
            return null;
    }
    /**
     * Set securityRole.
     */
    public void setSecurityRole(SecurityRole newValue) {
        String newID;
        if (newValue != null)
            newID = newValue.getID();
        else
            newID = null;
        // Same no-change rule as setSecurityRoleID, but compares the passed object with the held
        // one. A null role gives a null id.
        if ((newID != null) && (newID.length() > 0) && (((m_securityRoleId == null) || (m_securityRoleId.length() == 0)) && (newValue == m_securityRole))) {
            // leave the modified flag unchanged
        } else {
            m_securityRoleIdModified = checkModified(m_securityRoleId, newID, m_securityRoleIdModified);
        }
        if ((m_securityRole != null) && (m_securityRole != newValue)) {
            m_securityRole.removeRefMuser(this);
        }
        if (m_securityRoleId != newID) {
            removeUnloadedSecurityRoleRef(m_securityRoleId);
        }
        m_securityRoleId = newID;
        if (newValue != null) {
            newValue.addRefMuser(this);
            removeUnloadedSecurityRoleRef(newID);
        } else {
            addUnloadedSecurityRoleRef(newID);
        }
        // This must come after the registry calls, because addUnloadedSecurityRoleRef sets
        // m_securityRole to null.
        m_securityRole = newValue;
    }
    
    // Registers this user as waiting for the security role with the given id to be loaded.
    void addUnloadedSecurityRoleRef(String refSecurityRoleID) {
        // The held object is dropped even when no wait gets registered.
        m_securityRole = null;
        if (refSecurityRoleID == null)
            return;
        // Only primary objects wait for a role; others keep just the id.
        if (!isPrimaryObject())
            return;
        // The registry is shared by every Muser of this DataAccess, so it is guarded by the class
        // lock, not by the instance.
        synchronized (Muser.class) {
            if (m_dataAccess.s_MuserUnloadedSecurityRoleRefs == null)
                m_dataAccess.s_MuserUnloadedSecurityRoleRefs = new HashMap<>();
            if (!m_dataAccess.s_MuserUnloadedSecurityRoleRefs.containsKey(refSecurityRoleID))
                m_dataAccess.s_MuserUnloadedSecurityRoleRefs.put(refSecurityRoleID, new LinkedHashSet<Muser>());
            m_dataAccess.s_MuserUnloadedSecurityRoleRefs.get(refSecurityRoleID).add(this);
        }
    }
    /**
     * Takes this user out of the wait set for the id. Empty sets and an empty map are dropped, so
     * null always means nothing is waiting.
     */
    private void removeUnloadedSecurityRoleRef(String refSecurityRoleID) {
        if (refSecurityRoleID == null)
            return;
        // Unlocked fast path; the null check is repeated under the lock because another thread may
        // clear the map in between.
        if (m_dataAccess.s_MuserUnloadedSecurityRoleRefs == null)
            return;
        synchronized (Muser.class) {
            if ((m_dataAccess.s_MuserUnloadedSecurityRoleRefs != null) && (m_dataAccess.s_MuserUnloadedSecurityRoleRefs.containsKey(refSecurityRoleID))) {
                m_dataAccess.s_MuserUnloadedSecurityRoleRefs.get(refSecurityRoleID).remove(this);
                if (m_dataAccess.s_MuserUnloadedSecurityRoleRefs.get(refSecurityRoleID).isEmpty())
                    m_dataAccess.s_MuserUnloadedSecurityRoleRefs.remove(refSecurityRoleID);
                if (m_dataAccess.s_MuserUnloadedSecurityRoleRefs.isEmpty())
                    m_dataAccess.s_MuserUnloadedSecurityRoleRefs = null;
            }
        }
    }
    /**
     * Called once the role with this id is loaded. It hands over every waiting user and points
     * each one at the role. When none wait, it returns a new empty set.
     */
    static Collection<Muser> getAndClearUnloadedSecurityRoleRefs(SecurityRole loadedSecurityRole) {
        String loadedSecurityRoleID = loadedSecurityRole.getID();
        DataAccess dataAccess = loadedSecurityRole.getDataAccess();
        synchronized (Muser.class) {
            if ((dataAccess.s_MuserUnloadedSecurityRoleRefs == null) || (!dataAccess.s_MuserUnloadedSecurityRoleRefs.containsKey(loadedSecurityRoleID)))
                return new LinkedHashSet<Muser>();
            Set<Muser> refMusers = dataAccess.s_MuserUnloadedSecurityRoleRefs.remove(loadedSecurityRoleID);
            if (dataAccess.s_MuserUnloadedSecurityRoleRefs.isEmpty())
                dataAccess.s_MuserUnloadedSecurityRoleRefs = null;
            // Assigns the field directly, so no modified flag changes and addRefMuser is not
            // called here.
            for (Muser currMuser : refMusers)
                currMuser.m_securityRole = loadedSecurityRole;
            return refMusers;
        }
    }
    
    /**
     * Get timeZoneID
     */
    public int getTimeZoneID() {
        if (m_timeZone != null)
            return m_timeZone.getID();
        else
            return m_timeZoneId;
    }
    /**
     * Set timeZoneID.
     */
    public void setTimeZoneID(int newValue) {
        TimeZone newObj = m_dataAccess.findObject(TimeZone.class, newValue);
        // Ids above 0 are real; a stored negative id counts as unset. Filling it with a positive
        // id that resolves to the held object is not marked as modified. The default 0 does not
        // qualify.
        if ((newValue > 0) && (m_timeZoneId < 0) && (newObj == m_timeZone)) {
            // leave the modified flag unchanged
        } else {
            m_timeZoneIdModified = checkModified(m_timeZoneId, newValue, m_timeZoneIdModified);
        }
        if ((m_timeZone != null) && (m_timeZone != newObj)) {
            m_timeZone.removeRefMuser(this);
        }
        if (newValue != m_timeZoneId)
            removeUnloadedTimeZoneRef(m_timeZoneId);
        // Same order as the role setter: detach old, then attach new or wait.
        if (newObj != null) {
            newObj.addRefMuser(this);
            removeUnloadedTimeZoneRef(newValue);
        } else {
            addUnloadedTimeZoneRef(newValue);
        }
        m_timeZone = newObj;
        m_timeZoneId = newValue;
}
    /**
     * Get timeZone.
     */
    public TimeZone getTimeZone() {
        if (m_timeZone != null)
            return m_timeZone;
        else
            return null;
    }
    /**
     * Set timeZone.
     */
    public void setTimeZone(TimeZone newValue) {
        // A null time zone maps to id 0, which addUnloadedTimeZoneRef ignores.
        int newID;
        if (newValue != null)
            newID = newValue.getID();
        else
            newID = 0;
        if ((newID > 0) && (m_timeZoneId < 0) && (newValue == m_timeZone)) {
            // leave the modified flag unchanged
        } else {
            m_timeZoneIdModified = checkModified(m_timeZoneId, newID, m_timeZoneIdModified);
        }
        if ((m_timeZone != null) && (m_timeZone != newValue)) {
            m_timeZone.removeRefMuser(this);
        }
        if (m_timeZoneId != newID) {
            removeUnloadedTimeZoneRef(m_timeZoneId);
        }
        m_timeZoneId = newID;
        if (newValue != null) {
            newValue.addRefMuser(this);
            removeUnloadedTimeZoneRef(newID);
        } else {
            addUnloadedTimeZoneRef(newID);
        }
        // Must come after addUnloadedTimeZoneRef, which clears m_timeZone.
        m_timeZone = newValue;
    }
    
    // Registers this user as waiting for the time zone with the given id to be loaded.
    void addUnloadedTimeZoneRef(int refTimeZoneID) {
        m_timeZone = null;
        // Id 0 means no time zone, so nothing waits for it.
        if (refTimeZoneID == 0)
            return;
        if (!isPrimaryObject())
            return;
        synchronized (Muser.class) {
            if (m_dataAccess.s_MuserUnloadedTimeZoneRefs == null)
                m_dataAccess.s_MuserUnloadedTimeZoneRefs = new HashMap<>();
            if (!m_dataAccess.s_MuserUnloadedTimeZoneRefs.containsKey(refTimeZoneID))
                m_dataAccess.s_MuserUnloadedTimeZoneRefs.put(refTimeZoneID, new LinkedHashSet<Muser>());
            m_dataAccess.s_MuserUnloadedTimeZoneRefs.get(refTimeZoneID).add(this);
        }
    }
    private void removeUnloadedTimeZoneRef(int refTimeZoneID) {
        if (refTimeZoneID == 0)
            return;
        if (m_dataAccess.s_MuserUnloadedTimeZoneRefs == null)
            return;
        synchronized (Muser.class) {
            if ((m_dataAccess.s_MuserUnloadedTimeZoneRefs != null) && (m_dataAccess.s_MuserUnloadedTimeZoneRefs.containsKey(refTimeZoneID))) {
                m_dataAccess.s_MuserUnloadedTimeZoneRefs.get(refTimeZoneID).remove(this);
                if (m_dataAccess.s_MuserUnloadedTimeZoneRefs.get(refTimeZoneID).isEmpty())
                    m_dataAccess.s_MuserUnloadedTimeZoneRefs.remove(refTimeZoneID);
                if (m_dataAccess.s_MuserUnloadedTimeZoneRefs.isEmpty())
                    m_dataAccess.s_MuserUnloadedTimeZoneRefs = null;
            }
        }
    }
    static Collection<Muser> getAndClearUnloadedTimeZoneRefs(TimeZone loadedTimeZone) {
        int loadedTimeZoneID = loadedTimeZone.getID();
        DataAccess dataAccess = loadedTimeZone.getDataAccess();
        synchronized (Muser.class) {
            if ((dataAccess.s_MuserUnloadedTimeZoneRefs == null) || (!dataAccess.s_MuserUnloadedTimeZoneRefs.containsKey(loadedTimeZoneID)))
                return new LinkedHashSet<Muser>();
            Set<Muser> refMusers = dataAccess.s_MuserUnloadedTimeZoneRefs.remove(loadedTimeZoneID);
            if (dataAccess.s_MuserUnloadedTimeZoneRefs.isEmpty())
                dataAccess.s_MuserUnloadedTimeZoneRefs = null;
            for (Muser currMuser : refMusers)
                currMuser.m_timeZone = loadedTimeZone;
            return refMusers;
        }
    }
    
    /**
     * Get validatedOn.
     */
    public Date getValidatedOn() {
        // Returns a copy, so a caller cannot change the held date. The setter stores the instance
        // it is given.
        if (m_validatedOn != null)
            return (Date) m_validatedOn.clone();
        else
            return null;
    }
    /**
     * Set validatedOn to the current date.
     */
    public void setValidatedOn() {
        // java.sql.Date built from the current time in milliseconds.
        setValidatedOn(new Date(new java.util.Date().getTime()));
    }
    /**
     * Get validatedOn as String.
     */
    public String getValidatedOnString() {
        return m_validatedOn.toString();
    }
    /**
     * Set validatedOn.
     */
    public void setValidatedOn(Date newValue) {
        m_validatedOnModified = checkModified(m_validatedOn, newValue, m_validatedOnModified);
        m_validatedOn = newValue;
    }
    
    
    private Collection<AppFile> m_reverseCreatedByAppFileCache = null;
    /**
     * Returns a snapshot array in insertion order; it is empty when nothing is cached. Changing
     * the array does not touch the cache.
     */
    public AppFile[] getCreatedByAppFiles() {
        Set<AppFile> returnObjects = new LinkedHashSet<AppFile>();
        // Loads the collection first so the reverse references are filled in before they are read.
        loadCollection();
        if (m_reverseCreatedByAppFileCache != null) {
            synchronized (this) {
                if (m_reverseCreatedByAppFileCache != null)
                    returnObjects.addAll(m_reverseCreatedByAppFileCache);
            }
        }
        return returnObjects.toArray(new AppFile[0]);
    }
    /**
     * Null and non-primary files are ignored, so only primary objects appear in the cache.
     */
    public void addRefCreatedByAppFile(AppFile addObj) {
        if (addObj == null)
            return;
        if (!addObj.isPrimaryObject())
            return;
        // The set is created lazily under the instance lock, with a recheck inside.
        if (m_reverseCreatedByAppFileCache == null)
            synchronized (this) {
                if (m_reverseCreatedByAppFileCache == null)
                    m_reverseCreatedByAppFileCache = new LinkedHashSet<AppFile>();
            }
        synchronized (this) {
            m_reverseCreatedByAppFileCache.add(addObj);
        }
    }
    void removeRefCreatedByAppFile(AppFile removeObj) {
        if (removeObj == null)
            return;
        if (m_reverseCreatedByAppFileCache != null)
            synchronized (this) {
                if (m_reverseCreatedByAppFileCache != null) {
                    m_reverseCreatedByAppFileCache.remove(removeObj);
                    // An empty cache goes back to null; the getters read null as empty.
                    if (m_reverseCreatedByAppFileCache.isEmpty())
                        m_reverseCreatedByAppFileCache = null;
                }
            }
    }
    
    /**
     * Same pattern as the created-by cache, for files updated by this user.
     */
    private Collection<AppFile> m_reverseUpdatedByAppFileCache = null;
    public AppFile[] getUpdatedByAppFiles() {
        Set<AppFile> returnObjects = new LinkedHashSet<AppFile>();
        loadCollection();
        if (m_reverseUpdatedByAppFileCache != null) {
            synchronized (this) {
                if (m_reverseUpdatedByAppFileCache != null)
                    returnObjects.addAll(m_reverseUpdatedByAppFileCache);
            }
        }
        return returnObjects.toArray(new AppFile[0]);
    }
    public void addRefUpdatedByAppFile(AppFile addObj) {
        if (addObj == null)
            return;
        if (!addObj.isPrimaryObject())
            return;
        if (m_reverseUpdatedByAppFileCache == null)
            synchronized (this) {
                if (m_reverseUpdatedByAppFileCache == null)
                    m_reverseUpdatedByAppFileCache = new LinkedHashSet<AppFile>();
            }
        synchronized (this) {
            m_reverseUpdatedByAppFileCache.add(addObj);
        }
    }
    void removeRefUpdatedByAppFile(AppFile removeObj) {
        if (removeObj == null)
            return;
        if (m_reverseUpdatedByAppFileCache != null)
            synchronized (this) {
                if (m_reverseUpdatedByAppFileCache != null) {
                    m_reverseUpdatedByAppFileCache.remove(removeObj);
                    if (m_reverseUpdatedByAppFileCache.isEmpty())
                        m_reverseUpdatedByAppFileCache = null;
                }
            }
    }
    
    /**
     * Same pattern, for applications created by this user.
     */
    private Collection<Application> m_reverseCreatedByApplicationCache = null;
    public Application[] getCreatedByApplications() {
        Set<Application> returnObjects = new LinkedHashSet<Application>();
        loadCollection();
        if (m_reverseCreatedByApplicationCache != null) {
            synchronized (this) {
                if (m_reverseCreatedByApplicationCache != null)
                    returnObjects.addAll(m_reverseCreatedByApplicationCache);
            }
        }
        return returnObjects.toArray(new Application[0]);
    }
    public void addRefCreatedByApplication(Application addObj) {
        if (addObj == null)
            return;
        if (!addObj.isPrimaryObject())
            return;
        if (m_reverseCreatedByApplicationCache == null)
            synchronized (this) {
                if (m_reverseCreatedByApplicationCache == null)
                    m_reverseCreatedByApplicationCache = new LinkedHashSet<Application>();
            }
        synchronized (this) {
            m_reverseCreatedByApplicationCache.add(addObj);
        }
    }
    void removeRefCreatedByApplication(Application removeObj) {
        if (removeObj == null)
            return;
        if (m_reverseCreatedByApplicationCache != null)
            synchronized (this) {
                if (m_reverseCreatedByApplicationCache != null) {
                    m_reverseCreatedByApplicationCache.remove(removeObj);
                    if (m_reverseCreatedByApplicationCache.isEmpty())
                        m_reverseCreatedByApplicationCache = null;
                }
            }
    }
    
    /**
     * Same pattern, for applications updated by this user.
     */
    private Collection<Application> m_reverseUpdatedByApplicationCache = null;
    public Application[] getUpdatedByApplications() {
        Set<Application> returnObjects = new LinkedHashSet<Application>();
        loadCollection();
        if (m_reverseUpdatedByApplicationCache != null) {
            synchronized (this) {
                if (m_reverseUpdatedByApplicationCache != null)
                    returnObjects.addAll(m_reverseUpdatedByApplicationCache);
            }
        }
        return returnObjects.toArray(new Application[0]);
    }
    public void addRefUpdatedByApplication(Application addObj) {
        if (addObj == null)
            return;
        if (!addObj.isPrimaryObject())
            return;
        if (m_reverseUpdatedByApplicationCache == null)
            synchronized (this) {
                if (m_reverseUpdatedByApplicationCache == null)
                    m_reverseUpdatedByApplicationCache = new LinkedHashSet<Application>();
            }
        synchronized (this) {
            m_reverseUpdatedByApplicationCache.add(addObj);
        }
    }
    void removeRefUpdatedByApplication(Application removeObj) {
        if (removeObj == null)
            return;
        if (m_reverseUpdatedByApplicationCache != null)
            synchronized (this) {
                if (m_reverseUpdatedByApplicationCache != null) {
                    m_reverseUpdatedByApplicationCache.remove(removeObj);
                    if (m_reverseUpdatedByApplicationCache.isEmpty())
                        m_reverseUpdatedByApplicationCache = null;
                }
            }
    }
    
    /**
     * Same reverse-cache pattern, for execution history entries.
     */
    private Collection<CertificationApplicationBinaryExecutionHistory> m_reverseCertificationApplicationBinaryExecutionHistoryCache = null;
    public CertificationApplicationBinaryExecutionHistory[] getCertificationApplicationBinaryExecutionHistorys() {
        Set<CertificationApplicationBinaryExecutionHistory> returnObjects = new LinkedHashSet<CertificationApplicationBinaryExecutionHistory>();
        loadCollection();
        if (m_reverseCertificationApplicationBinaryExecutionHistoryCache != null) {
            synchronized (this) {
                if (m_reverseCertificationApplicationBinaryExecutionHistoryCache != null)
                    returnObjects.addAll(m_reverseCertificationApplicationBinaryExecutionHistoryCache);
            }
        }
        return returnObjects.toArray(new CertificationApplicationBinaryExecutionHistory[0]);
    }
}
