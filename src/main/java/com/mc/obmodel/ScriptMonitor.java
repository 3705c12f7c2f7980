/*
 * Holds one script-monitor record: its fields, each with a modified flag, a link to its owning
 * Project, and reverse sets of the ScriptTimer and Scriptset objects that point at it. Setters
 * store a value and recompute its flag through checkModified. toNetObject sends only flagged
 * fields, while fromNetObject, fromScriptMonitor and cloneDataObject fill fields back in through
 * the same setters. The project link is kept as an ID plus, once DataAccess can find that Project,
 * the object itself. Until then the monitor waits in a map on DataAccess that all ScriptMonitor
 * instances share under the class lock. trackReferences and untrackReferences attach and detach
 * these links, and updateObjectID swaps temporary IDs for assigned ones.
 */
package com.mc.obmodel;

import com.mc.common.model.AbstractDataObjectKey;
import com.mc.net.NetObject;

import java.sql.Date;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Set;

public class ScriptMonitor extends DataObject
{
    // Constructor
    public ScriptMonitor(DataAccess dataAccess, boolean newClientObject)
    {
        super(dataAccess, newClientObject, AbstractDataObjectKey.Type.INT);
    }

    public ScriptMonitor(DataAccess dataAccess, DataCollection parentCollection, boolean newClientObject)
    {
        super(dataAccess, parentCollection, newClientObject, AbstractDataObjectKey.Type.INT);
    }

    public ScriptMonitor(ScriptMonitor primaryObject)
    {
        super(primaryObject);
    }

    // Object modification methods
    protected void markModified(DataTransaction joinTransaction)
    {
        // Acts only on the first change of an object that already existed, so repeated edits or
        // edits to a new object do nothing here; only the primary copy records the change.
        if ((!isModifiedObject()) && (!isNewObject()))
        {
            if (isPrimaryObject())
            {
                super.markModified(joinTransaction);
                if (!isReceivedObject())
                {
                    // Passing false stamps the current time without recomputing the last-modified
                    // flag, and objects marked as received skip the stamp.
                    setLastModified(false);
                }
            }
        }
    }

    // UI Display String
    protected String m_uiDisplay = null;

    // Member variables.
    private Date m_createdAt = new java.sql.Date(System.currentTimeMillis());
    private boolean m_createdAtModified;
    private String m_description = null;
    private boolean m_descriptionModified;
    /**
     * Zero means no assigned ID yet; getID then falls back to the temporary ID.
     */
    private int m_id = 0;
    private boolean m_idModified;
    private boolean m_isDeleted = false;
    private boolean m_isDeletedModified;
    private Date m_lastModified = new java.sql.Date(System.currentTimeMillis());
    private boolean m_lastModifiedModified;
    private String m_name = null;
    private boolean m_nameModified;
    /**
     * Always holds the project key, even while m_project is null; it can hold a temporary ID,
     * which updateObjectID matches against objectTempID.
     */
    private int m_projectId = 0;
    private boolean m_projectIdModified;
    /**
     * Set only while the referenced Project is found; otherwise this monitor sits in the shared
     * unloaded-reference map under m_projectId.
     */
    private Project m_project = null;
    private int m_version = 0;
    private boolean m_versionModified;
    private int m_versionMinor = 0;
    private boolean m_versionMinorModified;

    // modified methods.
    protected void markAllModifiedFlags()
    {
        // toNetObject writes only fields whose flag is set, so setting every flag makes the next
        // export carry the full record.
        m_createdAtModified = true;
        m_descriptionModified = true;
        m_idModified = true;
        m_isDeletedModified = true;
        m_lastModifiedModified = true;
        m_nameModified = true;
        m_projectIdModified = true;
        m_versionModified = true;
        m_versionMinorModified = true;
    }

    protected void clearModifiedFlags()
    {
        m_createdAtModified = false;
        m_descriptionModified = false;
        m_idModified = false;
        m_isDeletedModified = false;
        m_lastModifiedModified = false;
        m_nameModified = false;
        m_projectIdModified = false;
        m_versionModified = false;
        m_versionMinorModified = false;
    }

    // Getter methods.
    public String getIDString()
    {
        return (String.valueOf(getID()));
    }

    public void setIDString(String newID)
    {
        // Integer.valueOf throws NumberFormatException for text that is not a decimal integer, so
        // setID is never reached with bad input.
        setID(Integer.valueOf(newID));
    }

    public Date getCreatedAt()
    {
        if (m_createdAt != null)
        {
            // Hands back a copy so callers cannot change the stored date in place and bypass the
            // modified flag.
            return ((Date)m_createdAt.clone());
        }
        return (null);
    }

    public void setCreatedAt()
    {
        // Stamps the current time through the setter, so the modified flag is recomputed as for
        // any other value.
        setCreatedAt(new Date(new java.util.Date().getTime()));
    }

    public String getCreatedAtString()
    {
        if (m_createdAt == null)
        {
            return null;
        }
        return (m_createdAt.toString());
    }

    // Setter methods.
    public void setCreatedAt(Date newValue)
    {
        m_createdAtModified = checkModified(m_createdAt, newValue, m_createdAtModified);
        m_createdAt = newValue;
    }
    public String getDescription()
    {
        return (m_description);
    }

    public void setDescription(String newValue)
    {
        // Longer text is cut rather than rejected; for example a 100-character description keeps
        // its first 80 characters.
        if ((newValue != null) && (newValue.length() > 80))
        {
            newValue = newValue.substring(0, 80);
        }
        m_descriptionModified = checkModified(m_description, newValue,m_descriptionModified);
        m_description = newValue;
    }

    // Getter methods.
    public int getObjectID()
    {
        return (getID());
    }

    public void setObjectID(int id)
    {
        setID(id);
    }

    public int getID()
    {
        // An object with no assigned ID still gets a usable identity from its temporary ID, which
        // equals and the ID-based lookups rely on.
        if (m_id == 0)
        {
            return (getObjectTempID());
        }
        else
        {
            return (m_id);
        }
    }

    public void setID(int newValue)
    {
        // Untracks under the old ID before changing it, then re-tracks under the new one at the
        // end, so the object is never registered under a stale ID.
        if(m_id <= 0 || m_id != newValue)
        {
            unTrackObject();
        }

        // Skips the flag when an assigned positive ID replaces an unset one on an object whose
        // temp ID is negative. Example: temp ID -3, m_id 0, setID(42) leaves m_idModified
        // unchanged, stores 42 and releases the latch.
        if ((newValue > 0) && (m_objectTempID < 0) && (m_id <= 0))
        {
            // Do nothing.
        }
        else
        {
            m_idModified = checkModified(m_id, newValue, m_idModified);
        }
        
        m_id = newValue;

        // Only a positive ID releases the latch; zero or a negative value leaves it held.
        if(m_id > 0)
        {
            // Release the latch
            m_objectIDLatch.countDown();
        }

        trackObject();        
    }

    public boolean getIsDeleted()
    {
        return (m_isDeleted);
    }

    public void setIsDeleted(boolean newValue)
    {
        m_isDeletedModified = checkModified(m_isDeleted, newValue,m_isDeletedModified);
        m_isDeleted = newValue;

        // Cascades whenever the flag is set, which also covers a flag that was already set from an
        // earlier change.
        if(m_isDeletedModified)
        {
            isDeleteCascade(newValue);
        }
    }

    public Date getLastModified()
    {
        if (m_lastModified != null)
        {
            return ((Date)m_lastModified.clone());
        }
        return (null);
    }

    protected void setLastModified(boolean checkModified)
    {
        // With checkModified false the timestamp moves without changing m_lastModifiedModified,
        // which markModified depends on.
        setLastModified(new Date(new java.util.Date().getTime()), checkModified);
    }

    public String getLastModifiedString()
    {
        if (m_lastModified == null)
        {
            return null;
        }
        return (m_lastModified.toString());
    }

    // Setter methods.
    protected void setLastModified(Date newValue)
    {
        setLastModified(newValue, true);
    }

    protected void setLastModified(Date newValue, boolean checkModified)
    {
        if(checkModified)
        {
            m_lastModifiedModified = checkModified(m_lastModified, newValue,m_lastModifiedModified);
        }
        m_lastModified = newValue;
    }

    public String getName()
    {
        return (m_name);
    }

    public void setName(String newValue)
    {
        // Longer names are cut to 40 characters; for example a 50-character name keeps its first
        // 40.
        if ((newValue != null) && (newValue.length() > 40))
        {
            newValue = newValue.substring(0, 40);
        }
        m_nameModified = checkModified(m_name, newValue,m_nameModified);
        m_name = newValue;
    }

    public int getProjectID()
    {
        // Prefers the linked Project's current ID, which may already differ from m_projectId if
        // that project's ID has changed.
        if (m_project != null)
        {
            return (m_project.getID());
        }
        return (m_projectId);
    }

    public void setProjectID(int newValue)
    {
        // The lookup may return null when the project is not found, which sends this monitor to
        // the unloaded-reference map further down.
        Project newObj = m_dataAccess.findObject(Project.class, newValue);
        // When a positive ID replaces a negative one and the found object is the one already
        // linked, only the key is being resolved, so the modified flag is left alone.
        if ((newValue > 0) && (m_projectId < 0) && (newObj == m_project))
        {
            // Do nothing.
        }
        else
        {
            m_projectIdModified = checkModified(m_projectId, newValue,m_projectIdModified);
        }

        // Removes this monitor from the old project's reverse set before switching, so the old
        // project no longer lists it.
        if ((m_project != null) && (m_project != newObj))
        {
            m_project.removeRefScriptMonitor(this);
        }

        // The old key is cleared from the pending map only if it changes, so a monitor never waits
        // under two project IDs at once.
        if(newValue != m_projectId)
        {
            removeUnloadedProjectRef(m_projectId);

        }

        if (newObj != null)
        {
            newObj.addRefScriptMonitor(this);
            // Once the project is found, any earlier pending entry for the same ID is dropped so
            // the monitor is not linked twice.
            removeUnloadedProjectRef(newValue);
        }
        else
        {
            // This call also sets m_project to null; it becomes newObj on the next line, which is
            // null in this branch anyway.
            addUnloadedProjectRef(newValue);
        }

        m_project = newObj;

        m_projectId = newValue;
    }

    public Project getProject()
    {
        if (m_project != null)
        {
            return (m_project);
        }
        return (null);
    }

    public void setProject(Project newValue)
    {
        // A null project gives ID 0, which addUnloadedProjectRef treats as no reference and
        // ignores.
        int newID = 0;

        if (newValue != null)
        {
            newID = newValue.getID();
        }

        // Same rule as setProjectID: resolving a negative key on an already linked object does not
        // count as a change.
        if ((newID > 0) && (m_projectId < 0) && (newValue == m_project))
        {
            // Do nothing.
        }
        else
        {
            m_projectIdModified = checkModified(m_projectId, newID, m_projectIdModified);
        }

        if ((m_project != null) && (m_project != newValue))
        {
            m_project.removeRefScriptMonitor(this);
        }

        if(m_projectId != newID)
        {
            removeUnloadedProjectRef(m_projectId);

        }

        m_projectId = newID;
        if (newValue != null)
        {
            newValue.addRefScriptMonitor(this);
            removeUnloadedProjectRef(newID);
        }
        else
        {
            addUnloadedProjectRef(newID);
        }

        m_project = newValue;
    }

    void addUnloadedProjectRef(int refProjectID)
    {
        // Clears the object link first, because a pending reference means no Project object is
        // held.
        m_project = null;

        // Nothing to do
        if(refProjectID == 0)
        {
            return;
        }

        // Can't be tracked if not the primary object
        if(!isPrimaryObject())
        {
            return;
        }

        // The map lives on DataAccess and is shared by every ScriptMonitor using it, so it is
        // guarded by the class lock rather than the instance lock.
        synchronized (ScriptMonitor.class)
        {
            if(m_dataAccess.s_ScriptMonitorUnloadedProjectRefs == null)
            {
                m_dataAccess.s_ScriptMonitorUnloadedProjectRefs = new HashMap<Integer, Set<ScriptMonitor>>();
            }

            if(!m_dataAccess.s_ScriptMonitorUnloadedProjectRefs.containsKey(refProjectID))
            {
                // A LinkedHashSet keeps each monitor at most once per project ID and preserves the
                // order in which they were added.
                m_dataAccess.s_ScriptMonitorUnloadedProjectRefs.put(refProjectID, new LinkedHashSet<ScriptMonitor>());
            }

            m_dataAccess.s_ScriptMonitorUnloadedProjectRefs.get(refProjectID).add(this);

        }
    }

    private void removeUnloadedProjectRef(int refProjectID)
    {
        // Nothing to do
        if(refProjectID == 0)
        {
            return;
        }

        // This unlocked null test only avoids taking the lock; the test is repeated under the lock
        // because another thread may clear the map in between.
        if(m_dataAccess.s_ScriptMonitorUnloadedProjectRefs == null)
        {
            return;
        }

        synchronized (ScriptMonitor.class)
        {
            if(m_dataAccess.s_ScriptMonitorUnloadedProjectRefs == null)
            {
                return;
            }

            if(m_dataAccess.s_ScriptMonitorUnloadedProjectRefs.containsKey(refProjectID))
            {
                m_dataAccess.s_ScriptMonitorUnloadedProjectRefs.get(refProjectID).remove(this);

                // Empty sets and an empty map are removed, so a null map always means nothing is
                // pending and later callers can return early.
                if(m_dataAccess.s_ScriptMonitorUnloadedProjectRefs.get(refProjectID).isEmpty())
                {
                    m_dataAccess.s_ScriptMonitorUnloadedProjectRefs.remove(refProjectID);
                }

                if(m_dataAccess.s_ScriptMonitorUnloadedProjectRefs.isEmpty())
                {
                    m_dataAccess.s_ScriptMonitorUnloadedProjectRefs = null;
                }
            }

        }
    }

    /**
     * Removes every monitor waiting on this project's ID and points each one at the project, all
     * under the class lock so none is added or removed halfway. It returns a fresh empty set when
     * nothing is waiting, never null.
     */
    static Collection<ScriptMonitor> getAndClearUnloadedProjectRefs(Project loadedProject)
    {
        int loadedProjectID = loadedProject.getID();

        DataAccess dataAccess = loadedProject.getDataAccess();

        synchronized (ScriptMonitor.class)
        {
            if(dataAccess.s_ScriptMonitorUnloadedProjectRefs == null)
            {
                return new LinkedHashSet<ScriptMonitor>();
            }

            if(!dataAccess.s_ScriptMonitorUnloadedProjectRefs.containsKey(loadedProjectID))
            {
                return new LinkedHashSet<ScriptMonitor>();
            }

            Set<ScriptMonitor> refScriptMonitors = dataAccess.s_ScriptMonitorUnloadedProjectRefs.remove(loadedProjectID);

            if(dataAccess.s_ScriptMonitorUnloadedProjectRefs.isEmpty())
            {
                dataAccess.s_ScriptMonitorUnloadedProjectRefs = null;
            }

            for(ScriptMonitor currScriptMonitor:refScriptMonitors)
            {
                // Sets the field directly instead of calling setProjectID, so no modified flag
                // changes and no pending entry is touched.
                currScriptMonitor.m_project = loadedProject;
            }

            return refScriptMonitors;
        }

    }

    public int getVersion()
    {
        return (m_version);
    }

    public void setVersion(int newValue)
    {
        m_versionModified = checkModified(m_version, newValue,m_versionModified);
        m_version = newValue;
    }

    public int getVersionMinor()
    {
        return (m_versionMinor);
    }

    public void setVersionMinor(int newValue)
    {
        m_versionMinorModified = checkModified(m_versionMinor, newValue,m_versionMinorModified);
        m_versionMinor = newValue;
    }


    /**
     * Null when no timer refers to this monitor; created on first add and set back to null when
     * the last one is removed.
     */
    private Collection<ScriptTimer> m_reverseScriptTimerCache = null;
    public ScriptTimer[] getScriptTimers()
    {
      // Returns a copy taken under the instance lock, so callers can iterate or delete without the
      // cache changing under them; an empty array comes back when the cache is null.
      Set<ScriptTimer> returnObjects = new LinkedHashSet<ScriptTimer>();

      if(m_reverseScriptTimerCache != null)
      {
          synchronized(this)
          {
              if(m_reverseScriptTimerCache != null)
              {
                  returnObjects.addAll(m_reverseScriptTimerCache);
              }
          }
      }

      return (returnObjects.toArray(new ScriptTimer[0]));
    }

    public void addRefScriptTimer(ScriptTimer addObj)
    {
        // Nothing to do
        if(addObj == null)
        {
            return;
        }

        // Can't be tracked if not the primary object
        if(!addObj.isPrimaryObject())
        {
            return;
        }

        if(m_reverseScriptTimerCache == null)
        {
            synchronized(this)
            {
                if(m_reverseScriptTimerCache == null)
                {
                    m_reverseScriptTimerCache = new LinkedHashSet<ScriptTimer>();
                }
            }
        }

        // The second locked check is needed because removeRefScriptTimer can set the cache to null
        // between the first block and this one.
        synchronized(this)
        {
            if(m_reverseScriptTimerCache == null)
            {
                m_reverseScriptTimerCache = new LinkedHashSet<ScriptTimer>();
            }
            m_reverseScriptTimerCache.add(addObj);
        }
    }

    void removeRefScriptTimer(ScriptTimer removeObj)
    {
        // Nothing to do
        if(removeObj == null)
        {
            return;
        }

        if(m_reverseScriptTimerCache != null)
        {
            synchronized(this)
            {
                if(m_reverseScriptTimerCache != null)
                {
                    m_reverseScriptTimerCache.remove(removeObj);

                    // Setting the cache to null when it becomes empty keeps getScriptTimers'
                    // unlocked null check valid.
                    if(m_reverseScriptTimerCache.isEmpty())
                    {
                        m_reverseScriptTimerCache = null;
                    }
                }
            }
        }
    }

    /**
     * Same lifecycle as the timer cache: null while empty, guarded by the instance lock.
     */
    private Collection<Scriptset> m_reverseScriptsetCache = null;
    public Scriptset[] getScriptsets()
    {
      Set<Scriptset> returnObjects = new LinkedHashSet<Scriptset>();

      if(m_reverseScriptsetCache != null)
      {
          synchronized(this)
          {
              if(m_reverseScriptsetCache != null)
              {
                  returnObjects.addAll(m_reverseScriptsetCache);
              }
          }
      }

      return (returnObjects.toArray(new Scriptset[0]));
    }

    public void addRefScriptset(Scriptset addObj)
    {
        // Nothing to do
        if(addObj == null)
        {
            return;
        }

        // Can't be tracked if not the primary object
        if(!addObj.isPrimaryObject())
        {
            return;
        }

        if(m_reverseScriptsetCache == null)
        {
            synchronized(this)
            {
                if(m_reverseScriptsetCache == null)
                {
                    m_reverseScriptsetCache = new LinkedHashSet<Scriptset>();
                }
            }
        }

        // Checks again under the lock because removeRefScriptset may have set the cache to null
        // since the check above.
        synchronized(this)
        {
            if(m_reverseScriptsetCache == null)
            {
                m_reverseScriptsetCache = new LinkedHashSet<Scriptset>();
            }
            m_reverseScriptsetCache.add(addObj);
        }
    }

    void removeRefScriptset(Scriptset removeObj)
    {
        // Nothing to do
        if(removeObj == null)
        {
            return;
        }

        if(m_reverseScriptsetCache != null)
        {
            synchronized(this)
            {
                if(m_reverseScriptsetCache != null)
                {
                    m_reverseScriptsetCache.remove(removeObj);

                    if(m_reverseScriptsetCache.isEmpty())
                    {
                        m_reverseScriptsetCache = null;
                    }
                }
            }
        }
    }

    @Override
    public void setUIDisplay(String uiDisplay)
    {
        m_uiDisplay = uiDisplay;
    }

    @Override
    public void fromString(String name)
    {
        setName(name);
    }

    @Override
    public String toString()
    {
        // A display string set through setUIDisplay takes priority; otherwise the name is shown,
        // which may be null.
        if(m_uiDisplay != null)
        {
            return (m_uiDisplay);
        }

        return (m_name);
    }
    
    // Tracking methods
    public void trackReferences()
    {
        // Can't be tracked if not the primary object
        if(!isPrimaryObject())
        {
            return;
        }

        // Add the unloaded Objects to this one.
        for(ScriptTimer refScriptTimer:ScriptTimer.getAndClearUnloadedScriptMonitorRefs(this))
        {
            addRefScriptTimer(refScriptTimer);
        }
        for(Scriptset refScriptset:Scriptset.getAndClearUnloadedScriptMonitorRefs(this))
        {
            addRefScriptset(refScriptset);
        }

        if (m_project == null)
        {
            // Resolves the project only by m_projectId; if it is not found, the monitor is queued
            // in the shared map instead.
            m_project = m_dataAccess.findObject(Project.class, m_projectId);
        }
        if (m_project != null)
        {
            m_project.addRefScriptMonitor(this);
        }
        else
        {
            addUnloadedProjectRef(m_projectId);
        }
    }

    public void untrackReferences(boolean unloadingObject)
    {
        // Can't be tracked if not the primary object
        if(!isPrimaryObject())
        {
            return;
        }

        // Starts from an empty set so the loops below run zero times when no cache exists.
        Collection<ScriptTimer> reverseScriptTimerCache = new LinkedHashSet<ScriptTimer>();

        synchronized(this)
        {
            if(m_reverseScriptTimerCache != null)
            {
                // The cache is taken out under the lock and the loop runs outside it, so the calls
                // on other objects happen without holding this monitor's lock.
                reverseScriptTimerCache = m_reverseScriptTimerCache;
                m_reverseScriptTimerCache = null;
            }
        }

        // Only a full unload hands this monitor's ID back to each timer as an unloaded reference;
        // a plain untrack just drops the links.
        if(unloadingObject)
        {
            for(ScriptTimer reverseScriptTimer:reverseScriptTimerCache)
            {
                reverseScriptTimer.addUnloadedScriptMonitorRef(this.getID());
            }
        }
        Collection<Scriptset> reverseScriptsetCache = new LinkedHashSet<Scriptset>();

        synchronized(this)
        {
            if(m_reverseScriptsetCache != null)
            {
                reverseScriptsetCache = m_reverseScriptsetCache;
                m_reverseScriptsetCache = null;
            }
        }

        if(unloadingObject)
        {
            for(Scriptset reverseScriptset:reverseScriptsetCache)
            {
                reverseScriptset.addUnloadedScriptMonitorRef(this.getID());
            }
        }

        if (m_project != null)
        {
            m_project.removeRefScriptMonitor(this);
            m_project = null;
        }

        // Runs even when a project object was linked, so any pending entry under m_projectId is
        // also cleared.
        removeUnloadedProjectRef(m_projectId);

    }

    // Clear references to this object.
   protected void deleteCascade()
    {
        // Delete the ScriptTimers
        ScriptTimer[] m_scriptMonitorScriptTimerList = getScriptTimers();
        for (int index = 0; index < m_scriptMonitorScriptTimerList.length; index++)
        {
            if (!m_scriptMonitorScriptTimerList[index].isDeletedObject())
            {
                m_scriptMonitorScriptTimerList[index].delete();
            }
        }

        Scriptset[] m_scriptMonitorScriptsetList = getScriptsets();
        for (int index = 0; index < m_scriptMonitorScriptsetList.length; index++)
        {
            if (!m_scriptMonitorScriptsetList[index].isDeletedObject())
            {
                m_scriptMonitorScriptsetList[index].delete();
            }
        }
    }

    protected void isDeleteCascade(boolean deleteFlag)
    {
        // Only script sets follow the soft-delete flag; timers are not touched here.
        Scriptset[] m_scriptMonitorScriptsetList = getScriptsets();
        for (int index = 0; index < m_scriptMonitorScriptsetList.length; index++)
        {
            m_scriptMonitorScriptsetList[index].setIsDeleted(deleteFlag);
        }
    }

    @Override
    public boolean equals(int uniqueID)
    {
        // Check ID value    
        if(matchObjectID(uniqueID))
        {
            return(true);
        }

        return(false);
    }

    @Override
    public boolean equals(Object thatObject)
    {
        // Check if the same object
        if (this == thatObject)
        {
            return (true);
        }

        if (!(thatObject instanceof ScriptMonitor))
        {
            return (false);
        }

        ScriptMonitor aObject = (ScriptMonitor) thatObject;

        // Check ID or TempID value
        if((!matchObjectID(aObject.getID()))
          && (!matchObjectID(aObject.getObjectTempID())))
        {
            return(false);
        }

        return (true);
    }

    @Override
    public int hashCode()
    {
        // A constant hash always agrees with equals, whose matching can use either ID, and it does
        // not change when setID swaps a temp ID for an assigned one.
        return(0);
    }

    @Override
    public boolean updateObjectID(Class<? extends DataObject> objectType, int objectTempID, String objectNewID)
    {
        boolean updatedObjectID = false;
        // Handles two independent cases: this monitor's own temp ID, and a Project key held in
        // m_projectId. Example: type Project, temp -5, m_projectId -5, new ID "17" calls
        // setProjectID(17).
        if((m_objectTempID == objectTempID)
          &&(objectType.equals(this.getClass()) ))
        {
            setID(Integer.valueOf(objectNewID));
            updatedObjectID = true;
        }

        if(objectType.equals(Project.class) && (m_projectId == objectTempID))
        {
            setProjectID(Integer.valueOf(objectNewID));
            updatedObjectID = true;
        }


        // The before-change clone gets the same replacement so both copies agree. Its references
        // are then untracked, because setID and setProjectID on the clone register it with other
        // objects.
        DataObject beforeChangedClone = m_beforeChangedClone;
        if(beforeChangedClone != null)
        {
            beforeChangedClone.updateObjectID(objectType, objectTempID, objectNewID);
            beforeChangedClone.untrackReferences(false);
        }

        return(updatedObjectID);
    }

    @Override
    public DataObject cloneDataObject()
    {
        // Builds the clone around this object's primary, then copies every field including both
        // IDs.
        ScriptMonitor cloneObj = new ScriptMonitor((ScriptMonitor)m_primaryObject);
        cloneObj.fromScriptMonitor(this, true);
        return(cloneObj);
    }

    @Override
    public void fromDataObject(DataObject importObj)
    {
        fromScriptMonitor((ScriptMonitor)importObj, true);
    }

    public void fromScriptMonitor(ScriptMonitor importObj, boolean copyIDs)
    {
        if (importObj.getCreatedAt() != null)
        {
            // The date is cloned again so the two objects never share one mutable Date.
            setCreatedAt((Date)importObj.getCreatedAt().clone());
        }
        else
        {
            setCreatedAt(null);
        }
        // Each setter recomputes the flag, so the source's flag is copied right after to keep its
        // modified state exactly.
        m_createdAtModified = importObj.m_createdAtModified;
        setDescription(importObj.getDescription());
        m_descriptionModified = importObj.m_descriptionModified;

        if(copyIDs)
        {
    
            // The temp ID is copied directly; the real ID only when positive, so an unset ID does
            // not overwrite one this object already has.
            m_objectTempID = importObj.m_objectTempID;

            if (importObj.getID() > 0)
            {
                setID(importObj.getID());
            }
            m_idModified = importObj.m_idModified;
        }
        setIsDeleted(importObj.getIsDeleted());
        m_isDeletedModified = importObj.m_isDeletedModified;
        if (importObj.getLastModified() != null)
        {
            setLastModified((Date)importObj.getLastModified().clone());
        }
        else
        {
            setLastModified(null);
        }
        m_lastModifiedModified = importObj.m_lastModifiedModified;
        setName(importObj.getName());
        m_nameModified = importObj.m_nameModified;
        setProjectID(importObj.getProjectID());
        m_projectIdModified = importObj.m_projectIdModified;
        setVersion(importObj.getVersion());
        m_versionModified = importObj.m_versionModified;
        setVersionMinor(importObj.getVersionMinor());
        m_versionMinorModified = importObj.m_versionMinorModified;

        // Copying from anything other than the primary marks every field modified, so the next
        // export sends the whole record.
        if(importObj != m_primaryObject)
        {
            markAllModifiedFlags();
        }
    }

    @Override
    public void fromNetObject(NetObject importObj)
    {
        // Set the object state to received
        if(!m_hasBeenReceived)
        {
            // Marks the object new for the first receive only, presumably so markModified's
            // isNewObject check skips stamping while fields are filled in.
            m_newObject = true;
        }

        if (importObj.getInt("ID") > 0)
        {
            setID(importObj.getInt("ID"));
        }
        if (importObj.contains("CreatedAt"))
        {
            // A zero timestamp stands for a missing date and becomes null, matching what
            // toNetObject writes for a null date.
            if (importObj.getLong("CreatedAt") != 0)
            {
                setCreatedAt(new Date(importObj.getLong("CreatedAt")));
            }
            else
            {
                setCreatedAt(null);
            }
        }
        if (importObj.contains("Description"))
        {
            setDescription(importObj.getString("Description"));
        }
        if (importObj.contains("IsDeleted"))
        {
            boolean isDeleted = importObj.getBool("IsDeleted"); 
            // Writes the field directly instead of calling setIsDeleted, so a received delete flag
            // does not cascade to the script sets.
            m_isDeletedModified = checkModified(m_isDeleted, isDeleted, m_isDeletedModified);
            m_isDeleted = isDeleted;
        }
        if (importObj.contains("LastModified"))
        {
            if (importObj.getLong("LastModified") != 0)
            {
                setLastModified(new Date(importObj.getLong("LastModified")));
            }
            else
            {
                setLastModified(null);
            }
        }
        if (importObj.contains("Name"))
        {
            setName(importObj.getString("Name"));
        }
        if (importObj.contains("ProjectID"))
        {
            // Goes through setProjectID so the project link or the pending entry is updated along
            // with the key.
            setProjectID(importObj.getInt("ProjectID"));
        }
        if (importObj.contains("Version"))
        {
            setVersion(importObj.getInt("Version"));
        }
        if (importObj.contains("VersionMinor"))
        {
            setVersionMinor(importObj.getInt("VersionMinor"));
        }

        // Track the references.
        trackReferences();         

        // Reset the object state to not received
        m_newObject = false;

        // Flag that this object has been received.
        m_hasBeenReceived = true;
    }

    @Override
    public void toNetObject(NetObject exportObj)
    {

        // Null dates are sent as 0, which fromNetObject reads back as null.
        if (m_createdAtModified)
        {
            if (m_createdAt != null)
            {
                exportObj.putLong("CreatedAt", m_createdAt.getTime());
            }
            else
            {
                exportObj.putLong("CreatedAt", 0);
            }
        }
        if (m_descriptionModified)
        {
            exportObj.putString("Description", m_description);
        }
        if (m_idModified)
        {
            // The temp ID goes out together with the ID, so the receiver can match the record to
            // its temporary identity.
            exportObj.putInt("TempID", m_objectTempID);
            exportObj.putInt("ID", m_id);
        }
        if (m_isDeletedModified)
        {
            exportObj.putBool("IsDeleted", m_isDeleted);
        }
        if (m_lastModifiedModified)
        {
            if (m_lastModified != null)
            {
                exportObj.putLong("LastModified", m_lastModified.getTime());
            }
            else
            {
                exportObj.putLong("LastModified", 0);
            }
        }
        if (m_nameModified)
        {
            exportObj.putString("Name", m_name);
        }
        if (m_projectIdModified)
        {
            exportObj.putInt("ProjectID", m_projectId);
        }
        if (m_versionModified)
        {
            exportObj.putInt("Version", m_version);
        }
        if (m_versionMinorModified)
        {
            exportObj.putInt("VersionMinor", m_versionMinor);
        }
    }
}
