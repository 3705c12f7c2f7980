package com.mc.obmodel;

import com.mc.common.model.AbstractDataObjectKey;
import com.mc.net.NetObject;

import java.sql.Date;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Set;

public class TestEnvironment extends DataObject
{

    public TestEnvironment(DataAccess dataAccess, boolean clientObject)
    {
        super(dataAccess, clientObject, AbstractDataObjectKey.Type.INT);
    }

    public TestEnvironment(DataAccess dataAccess, DataCollection collectionParent, boolean dBParent)
    {
        super(dataAccess, collectionParent, dBParent, AbstractDataObjectKey.Type.INT);
    }

    public TestEnvironment(TestEnvironment primaryObject)
    {
        // cloneDataObject builds its copies through this constructor.
        super(primaryObject);
    }

    @Override
    protected void markModified(DataTransaction joinTransaction)
    {
        // The stamp happens once per change cycle. An object that is already modified, still new,
        // or not primary skips it.
        if (!isModifiedObject()  &&  !isNewObject()  &&  isPrimaryObject())
        {
            super.markModified(joinTransaction);

            // Update LastModified since we are not just setting values from a
            // server/web refresh
            if (!isReceivedObject())
            {
                // Passing false stamps LastModified without setting its modified flag. This stamp
                // alone does not make toNetObject send LastModified.
                setLastModified(false);
            }
        }
    }

    /** The display string to use in the UI */
    protected String m_uiDisplay = null;

    /** The default value to use for the field CreatedAt */
    private Date m_createdAt = new Date(System.currentTimeMillis());

    /** Indicator for if the field CreatedAt has been modified since it was last loaded */
    private boolean m_createdAtModified;

    /** The default value to use for the field CreatedByMuserWID */
    private int m_createdByMuserWid = 0;

    /** Indicator for if the field CreatedByMuserWID has been modified since it was last loaded */
    private boolean m_createdByMuserWidModified;

    /** The Muser object being referenced */
    private Muser m_createdByMuser = null;

    /** The default value to use for the field Description */
    private String m_description = null;

    /** Indicator for if the field Description has been modified since it was last loaded */
    private boolean m_descriptionModified;

    /** The default value to use for the field ID */
    private int m_id = 0;

    /** Indicator for if the field ID has been modified since it was last loaded */
    private boolean m_idModified;

    /** The default value to use for the field IsDeleted */
    private boolean m_isDeleted = false;

    /** Indicator for if the field IsDeleted has been modified since it was last loaded */
    private boolean m_isDeletedModified;

    /** The default value to use for the field LastModified */
    private Date m_lastModified = new Date(System.currentTimeMillis());

    /** Indicator for if the field LastModified has been modified since it was last loaded */
    private boolean m_lastModifiedModified;

    /** The default value to use for the field Name */
    private String m_name = null;

    /** Indicator for if the field Name has been modified since it was last loaded */
    private boolean m_nameModified;

    /** The default value to use for the field ProjectID */
    private int m_projectId = 0;

    /** Indicator for if the field ProjectID has been modified since it was last loaded */
    private boolean m_projectIdModified;

    /** The Project object being referenced */
    private Project m_project = null;

    @Override
    protected void markAllModifiedFlags()
    {
        m_createdAtModified = true;
        m_createdByMuserWidModified = true;
        m_descriptionModified = true;
        m_idModified = true;
        m_isDeletedModified = true;
        m_lastModifiedModified = true;
        m_nameModified = true;
        m_projectIdModified = true;
    }

    @Override
    protected void clearModifiedFlags()
    {
        m_createdAtModified = false;
        m_createdByMuserWidModified = false;
        m_descriptionModified = false;
        m_idModified = false;
        m_isDeletedModified = false;
        m_lastModifiedModified = false;
        m_nameModified = false;
        m_projectIdModified = false;
    }

    /** @return ObjectID read as String */
    @Override
    public String getIDString()
    {
        // While the ID is unset, this is the temporary ID.
        return String.valueOf(getID());
    }

    /** @param newID ObjectID set as String */
    @Override
    public void setIDString(String newID)
    {
        // Integer.valueOf throws NumberFormatException for non-numeric text. A valid number goes
        // through setID's tracking rules.
        setID(Integer.valueOf(newID));
    }

    /** @return The date the object was created in the database */
    public Date getCreatedAt()
    {
        if (m_createdAt != null)
        {
            // A copy is returned because Date is mutable. Changes must go through setCreatedAt to
            // be flagged.
            return (Date) m_createdAt.clone();
        }

        return null;
    }

    /** Set CreatedAt to current date and time */
    public void setCreatedAt()
    {
        setCreatedAt(new Date(new java.util.Date().getTime()));
    }

    /** @return CreatedAt read as String */
    public String getCreatedAtString()
    {
        // java.sql.Date.toString gives only year-month-day, so the time of day is not in this
        // string.
        if (m_createdAt == null)
        {
            return null;
        }
        return m_createdAt.toString();
    }

    /**
     * @param newValue The date the object was created in the database
     */
    public void setCreatedAt(Date newValue)
    {
        m_createdAtModified = checkModified(m_createdAt, newValue, m_createdAtModified);
        m_createdAt = newValue;
    }

    /** @return The global wid of the Muser object that created this object */
    public int getCreatedByMuserWID()
    {
        if (m_createdByMuser != null)
        {
            // A linked Muser wins over the stored ID, so this follows the Muser's own getID(),
            // including its temporary ID, rather than m_createdByMuserWid.
            return m_createdByMuser.getID();
        }

        return m_createdByMuserWid;
    }

    /**
     * @param newValue The global wid of the Muser object that created this object
     */
    public void setCreatedByMuserWID(int newValue)
    {
        // Resolved before any state changes, so the old object and old ID are still at hand for
        // unlinking below.
        Muser newObj = m_dataAccess.findObject(Muser.class, newValue);

        // Set field modified if 1) new ID set for uncommitted object 2) object removed from field
        // 3) field did not have object and now it does
        if ((newValue <= 0)  ||  (m_createdByMuserWid >= 0)  ||  (newObj != m_createdByMuser))
        {
            // The flag is left alone only when a positive ID replaces a negative stored ID and
            // resolves to the same object as before, as when updateObjectID swaps a temporary ID
            // for the committed one.
            m_createdByMuserWidModified = checkModified(m_createdByMuserWid, newValue, m_createdByMuserWidModified);
        }

        // Remove this object from old Muser's ref cache, if necessary
        if (m_createdByMuser != null  &&  m_createdByMuser != newObj)
        {
            m_createdByMuser.removeRefCreatedByTestEnvironment(this);
        }

        // Remove from unloaded ref cache
        if (newValue != m_createdByMuserWid)
        {
            // The old ID's unloaded entry is dropped only when the ID changes. Setting the same
            // unloaded ID again keeps it registered.
            removeUnloadedCreatedByMuserRef(m_createdByMuserWid);
        }

        // Add new Muser object directly or add ID to unloaded ref
        if (newObj != null)
        {
            newObj.addRefCreatedByTestEnvironment(this);
            // Any entry left for the new ID is cleared, since the object is now linked directly.
            removeUnloadedCreatedByMuserRef(newValue);
        }
        else
        {
            // This also nulls m_createdByMuser. ID 0 is not cached, so clearing the reference
            // leaves no map entry.
            addUnloadedCreatedByMuserRef(newValue);
        }

        m_createdByMuser = newObj;
        // Both fields are assigned last. This restores the found object after the add step may
        // have nulled it.
        m_createdByMuserWid = newValue;
    }

    /** @return The Muser object that created this object */
    public Muser getCreatedByMuser()
    {
        if (m_createdByMuser != null)
        {
            return m_createdByMuser;
        }

        return null;
    }

    /**
     * @param newValue The Muser object that created this object
     */
    public void setCreatedByMuser(Muser newValue)
    {
        int newID;

        if (newValue != null)
        {
            newID = newValue.getID();
        }
        else
        {
            // A null Muser is stored as ID 0, which the unloaded-ref cache ignores.
            newID = 0;
        }

        // Set field modified if 1) new ID set for uncommitted object 2) object removed from field
        // 3) field did not have object and now it does
        if ((newID <= 0)  ||  (m_createdByMuserWid >= 0)  ||  (newValue != m_createdByMuser))
        {
            m_createdByMuserWidModified = checkModified(m_createdByMuserWid, newID, m_createdByMuserWidModified);
        }

        // Remove this object from old Muser's ref cache, if necessary
        if (m_createdByMuser != null  &&  m_createdByMuser != newValue)
        {
            m_createdByMuser.removeRefCreatedByTestEnvironment(this);
        }

        // Remove from unloaded ref cache
        if (m_createdByMuserWid != newID)
        {
            removeUnloadedCreatedByMuserRef(m_createdByMuserWid);
        }

        // The ID is assigned before the link step. The object field is set last because
        // addUnloadedCreatedByMuserRef nulls it.
        m_createdByMuserWid = newID;

        // Add new Muser object directly or add ID to unloaded ref
        if (newValue != null)
        {
            newValue.addRefCreatedByTestEnvironment(this);
            removeUnloadedCreatedByMuserRef(newID);
        }
        else
        {
            addUnloadedCreatedByMuserRef(newID);
        }

        m_createdByMuser = newValue;
    }

    /** Add this object to the cache of unloaded Muser refs */
    void addUnloadedCreatedByMuserRef(int refMuserID)
    {
        // Keep our object reference in step with the ID
        m_createdByMuser = null;

        // Don't do anything with unset IDs
        if (refMuserID == 0)
        {
            // 0 is what a cleared reference stores, so there is nothing to wait for.
            return;
        }

        // Don't cache transient objects
        if (!isPrimaryObject())
        {
            return;
        }

        // One class-wide lock guards this map for every DataAccess, and
        // getAndClearUnloadedCreatedByMuserRefs takes the same lock. The map and each per-ID set
        // are created on first use. Duplicates collapse, and draining follows insertion order.
        synchronized (TestEnvironment.class)
        {
            if (m_dataAccess.s_TestEnvironmentUnloadedCreatedByMuserRefs == null)
            {
                m_dataAccess.s_TestEnvironmentUnloadedCreatedByMuserRefs = new HashMap<Integer, Set<TestEnvironment>>();
            }

            if (!m_dataAccess.s_TestEnvironmentUnloadedCreatedByMuserRefs.containsKey(refMuserID))
            {
                m_dataAccess.s_TestEnvironmentUnloadedCreatedByMuserRefs.put(refMuserID, new LinkedHashSet<TestEnvironment>());
            }

            m_dataAccess.s_TestEnvironmentUnloadedCreatedByMuserRefs.get(refMuserID).add(this);
        }
    }

    /** Remove this object from the cache of unloaded Muser refs */
    private void removeUnloadedCreatedByMuserRef(int refMuserID)
    {
        // Don't do anything with unset IDs
        if (refMuserID == 0)
        {
            return;
        }

        // If map hasn't been initialized, just return
        if (m_dataAccess.s_TestEnvironmentUnloadedCreatedByMuserRefs == null)
        {
            return;
        }

        synchronized (TestEnvironment.class)
        {
            // Checked again under the lock, since another thread can null the map between the
            // unlocked check and here.
            if (m_dataAccess.s_TestEnvironmentUnloadedCreatedByMuserRefs == null)
            {
                return;
            }

            if (m_dataAccess.s_TestEnvironmentUnloadedCreatedByMuserRefs.containsKey(refMuserID))
            {
                m_dataAccess.s_TestEnvironmentUnloadedCreatedByMuserRefs.get(refMuserID).remove(this);

                if (m_dataAccess.s_TestEnvironmentUnloadedCreatedByMuserRefs.get(refMuserID).isEmpty())
                {
                    // Empty sets are discarded, and an empty map becomes null below. Every reader
                    // must treat a null map as having no entries, and the next add recreates it.
                    m_dataAccess.s_TestEnvironmentUnloadedCreatedByMuserRefs.remove(refMuserID);
                }

                if (m_dataAccess.s_TestEnvironmentUnloadedCreatedByMuserRefs.isEmpty())
                {
                    m_dataAccess.s_TestEnvironmentUnloadedCreatedByMuserRefs = null;
                }
            }
        }
    }

    /** Remove all cache links to a specified Muser */
    static Collection<TestEnvironment> getAndClearUnloadedCreatedByMuserRefs(Muser loadedMuser)
    {
        int loadedMuserID = loadedMuser.getID();
        DataAccess dataAccess = loadedMuser.getDataAccess();

        synchronized (TestEnvironment.class)
        {
            if (dataAccess.s_TestEnvironmentUnloadedCreatedByMuserRefs == null  ||
                !dataAccess.s_TestEnvironmentUnloadedCreatedByMuserRefs.containsKey(loadedMuserID))
            {
                // An empty set rather than null lets callers iterate directly.
                return new LinkedHashSet<TestEnvironment>();
            }

            // Removing the set hands it to the caller; it is no longer reachable from the map.
            Set<TestEnvironment> refTestEnvironments = dataAccess.s_TestEnvironmentUnloadedCreatedByMuserRefs.remove(loadedMuserID);

            if (dataAccess.s_TestEnvironmentUnloadedCreatedByMuserRefs.isEmpty())
            {
                dataAccess.s_TestEnvironmentUnloadedCreatedByMuserRefs = null;
            }

            // Need this when TestEnvironments aren't in memory yet
            for (TestEnvironment currTestEnvironment : refTestEnvironments)
            {
                // Assigned to the field directly, so no modified flag is set and no ref-cache
                // bookkeeping runs. The caller gets the set back to add its reverse links.
                currTestEnvironment.m_createdByMuser = loadedMuser;
            }

            return refTestEnvironments;
        }
    }

    /**
     * @return The human readable description of the environment for a test execution
     */
    public String getDescription()
    {
        return m_description;
    }

    /**
     * @param newValue The human readable description of the environment for a test execution
     */
    public void setDescription(String newValue)
    {
        m_descriptionModified = checkModified(m_description, newValue, m_descriptionModified);
        m_description = newValue;
    }

    /**
     * @return The unique ID of the object
     */
    @Override
    public int getObjectID()
    {
        return getID();
    }

    /**
     * @param id The new unique ID
     */
    @Override
    public void setObjectID(int id)
    {
        setID(id);
    }

    /**
     * @return The unique identifier for this object
     */
    public int getID()
    {
        // Return a temporary key for this object when id is not set (object considered to be new)
        if (m_id == 0)
        {
            // Only exactly 0 falls back to the temporary ID. A negative m_id is returned as is.
            return getObjectTempID();
        }

        return m_id;
    }

    /**
     * @param newValue The unique identifier for this object
     */
    public void setID(int newValue)
    {
        // Unregister key for this object while its ID is not yet set
        if ((m_id <= 0)  ||  (m_id != newValue))
        {
            // Runs before m_id changes, while getID() still yields the old (temporary or changing)
            // key. trackObject below registers the object again afterwards. An unchanged positive
            // m_id is not untracked first.
            unTrackObject();
        }

        // Set the field modified if 1) ID is a new valid ID for an object that wasn't received from
        // network 2) ID is a new ID for an existing object
        if ((newValue <= 0)  ||  (m_objectTempID >= 0)  ||  (m_id > 0))
        {
            // Skipped only when a positive ID replaces a zero or negative m_id while
            // m_objectTempID is negative. For example, m_id 0, temp ID -5 and new ID 42 leave
            // m_idModified as it was. Every other combination goes through checkModified.
            m_idModified = checkModified(m_id, newValue, m_idModified);
        }

        m_id = newValue;

        if (m_id > 0)
        {
            // The latch is released only by a positive ID. Clearing the ID to 0 or setting a
            // negative one never counts it down.
            m_objectIDLatch.countDown();
        }

        // Register key for this object, if necessary
        trackObject();
    }

    /**
     * @return Whether or not this object has been deleted
     */
    @Override
    public boolean getIsDeleted()
    {
        return m_isDeleted;
    }

    /**
     * @param newValue Whether or not this object has been deleted
     */
    public void setIsDeleted(boolean newValue)
    {
        m_isDeletedModified = checkModified(m_isDeleted, newValue, m_isDeletedModified);
        m_isDeleted = newValue;

        // The hook follows the modified flag after checkModified, not only whether this call
        // changed the value.
        if (m_isDeletedModified)
        {
            // Execute hook method for deleting/undeleting cascading objects
            isDeleteCascade(newValue);
        }
    }

    /** @return The last time any data in any field of an existing record was modified in the database */
    public Date getLastModified()
    {
        if (m_lastModified != null)
        {
            // A copy is returned because Date is mutable. Changes must go through a setter to be
            // flagged.
            return (Date) m_lastModified.clone();
        }

        return null;
    }

    /** Set LastModified to current date and time */
    protected void setLastModified(boolean checkModified)
    {
        setLastModified(new Date(new java.util.Date().getTime()), checkModified);
    }

    /** @return LastModified read as String */
    public String getLastModifiedString()
    {
        if (m_lastModified == null)
        {
            return null;
        }
        return m_lastModified.toString();
    }

    /**
     * @param newValue The last time any data in any field of an existing record was modified in the database
     */
    protected void setLastModified(Date newValue)
    {
        // Defaults to checking the flag. Only the stamp from markModified bypasses it.
        setLastModified(newValue, true);
    }

    /**
     * @param newValue The last time any data in any field of an existing record was modified in the database
     */
    protected void setLastModified(Date newValue, boolean checkModified)
    {
        if (checkModified)
        {
            m_lastModifiedModified = checkModified(m_lastModified, newValue, m_lastModifiedModified);
        }

        m_lastModified = newValue;
    }

    /** @return The name of the test environment */
    public String getName()
    {
        return m_name;
    }

    /**
     * @param newValue The name of the test environment, cut to 200 characters
     */
    public void setName(String newValue)
    {
        if (newValue != null)
        {
            // Truncation happens before checkModified, so the comparison uses the stored form. A
            // 250-character name is stored as its first 200 characters, and setting the same long
            // string again is not a change. null stays null.
            if (newValue.length() > 200)
            {
                newValue = newValue.substring(0, 200);
            }
        }

        m_nameModified = checkModified(m_name, newValue, m_nameModified);
        m_name = newValue;
    }

    /** @return The global wid of the Project object associated with this object */
    public int getProjectID()
    {
        if (m_project != null)
        {
            return m_project.getID();
        }

        return m_projectId;
    }

    /**
     * @param newValue The global wid of the Project object associated with this object
     */
    public void setProjectID(int newValue)
    {
        Project newObj = m_dataAccess.findObject(Project.class, newValue);

        // Set field modified if 1) new ID set for uncommitted object 2) object removed from field
        // 3) field did not have object and now it does
        if ((newValue <= 0)  ||  (m_projectId >= 0)  ||  (newObj != m_project))
        {
            // Same rule as for CreatedByMuserWID. It is skipped only when a positive ID replaces a
            // negative stored ID that resolves to the same Project.
            m_projectIdModified = checkModified(m_projectId, newValue, m_projectIdModified);
        }

        // Remove this object from old Project's ref cache, if necessary
        if (m_project != null  &&  m_project != newObj)
        {
            m_project.removeRefTestEnvironment(this);
        }

        // Remove from unloaded ref cache
        if (newValue != m_projectId)
        {
            removeUnloadedProjectRef(m_projectId);
        }

        // Add new Project object directly or add ID to unloaded ref
        if (newObj != null)
        {
            newObj.addRefTestEnvironment(this);
            removeUnloadedProjectRef(newValue);
        }
        else
        {
            // This also nulls m_project. ID 0 is not cached.
            addUnloadedProjectRef(newValue);
        }

        m_project = newObj;
        m_projectId = newValue;
    }

    /** @return The Project object associated with this object */
    public Project getProject()
    {
        if (m_project != null)
        {
            return m_project;
        }

        return null;
    }

    /**
     * @param newValue The Project object associated with this object
     */
    public void setProject(Project newValue)
    {
        int newID;

        if (newValue != null)
        {
            newID = newValue.getID();
        }
        else
        {
            newID = 0;
        }

        // Set field modified if 1) new ID set for uncommitted object 2) object removed from field
        // 3) field did not have object and now it does
        if ((newID <= 0)  ||  (m_projectId >= 0)  ||  (newValue != m_project))
        {
            m_projectIdModified = checkModified(m_projectId, newID, m_projectIdModified);
        }

        // Remove this object from old Project's ref cache, if necessary
        if (m_project != null  &&  m_project != newValue)
        {
            m_project.removeRefTestEnvironment(this);
        }

        // Remove from unloaded ref cache
        if (m_projectId != newID)
        {
            removeUnloadedProjectRef(m_projectId);
        }

        // The ID is assigned before the link step. The object field is set last because
        // addUnloadedProjectRef nulls it.
        m_projectId = newID;

        // Add new Project object directly or add ID to unloaded ref
        if (newValue != null)
        {
            newValue.addRefTestEnvironment(this);
            removeUnloadedProjectRef(newID);
        }
        else
        {
            addUnloadedProjectRef(newID);
        }

        m_project = newValue;
    }

    /** Add this object to the cache of unloaded Project refs */
    void addUnloadedProjectRef(int refProjectID)
    {
        // Keep our object reference in step with the ID
        m_project = null;

        // Don't do anything with unset IDs
        if (refProjectID == 0)
        {
            return;
        }

        // Don't cache transient objects
        if (!isPrimaryObject())
        {
            return;
        }

        synchronized (TestEnvironment.class)
        {
            if (m_dataAccess.s_TestEnvironmentUnloadedProjectRefs == null)
            {
                m_dataAccess.s_TestEnvironmentUnloadedProjectRefs = new HashMap<Integer, Set<TestEnvironment>>();
            }

            if (!m_dataAccess.s_TestEnvironmentUnloadedProjectRefs.containsKey(refProjectID))
            {
                m_dataAccess.s_TestEnvironmentUnloadedProjectRefs.put(refProjectID, new LinkedHashSet<TestEnvironment>());
            }

            m_dataAccess.s_TestEnvironmentUnloadedProjectRefs.get(refProjectID).add(this);
        }
    }

    /** Remove this object from the cache of unloaded Project refs */
    private void removeUnloadedProjectRef(int refProjectID)
    {
        // Don't do anything with unset IDs
        if (refProjectID == 0)
        {
            return;
        }

        // If map hasn't been initialized, just return
        if (m_dataAccess.s_TestEnvironmentUnloadedProjectRefs == null)
        {
            return;
        }

        synchronized (TestEnvironment.class)
        {
            // Checked again under the lock, since another thread can null the map after the
            // unlocked check.
            if (m_dataAccess.s_TestEnvironmentUnloadedProjectRefs == null)
            {
                return;
            }

            if (m_dataAccess.s_TestEnvironmentUnloadedProjectRefs.containsKey(refProjectID))
            {
                m_dataAccess.s_TestEnvironmentUnloadedProjectRefs.get(refProjectID).remove(this);

                if (m_dataAccess.s_TestEnvironmentUnloadedProjectRefs.get(refProjectID).isEmpty())
                {
                    m_dataAccess.s_TestEnvironmentUnloadedProjectRefs.remove(refProjectID);
                }

                if (m_dataAccess.s_TestEnvironmentUnloadedProjectRefs.isEmpty())
                {
                    m_dataAccess.s_TestEnvironmentUnloadedProjectRefs = null;
                }
            }
        }
    }

    /** Remove all cache links to a specified Project */
    static Collection<TestEnvironment> getAndClearUnloadedProjectRefs(Project loadedProject)
    {
        int loadedProjectID = loadedProject.getID();
        DataAccess dataAccess = loadedProject.getDataAccess();

        synchronized (TestEnvironment.class)
        {
            if (dataAccess.s_TestEnvironmentUnloadedProjectRefs == null  ||
                !dataAccess.s_TestEnvironmentUnloadedProjectRefs.containsKey(loadedProjectID))
            {
                return new LinkedHashSet<TestEnvironment>();
            }

            Set<TestEnvironment> refTestEnvironments = dataAccess.s_TestEnvironmentUnloadedProjectRefs.remove(loadedProjectID);

            if (dataAccess.s_TestEnvironmentUnloadedProjectRefs.isEmpty())
            {
                dataAccess.s_TestEnvironmentUnloadedProjectRefs = null;
            }

            // Need this when TestEnvironments aren't in memory yet
            for (TestEnvironment currTestEnvironment : refTestEnvironments)
            {
                // Assigned directly, with no modified flag and no bookkeeping. The caller adds the
                // reverse links from the returned set.
                currTestEnvironment.m_project = loadedProject;
            }

            return refTestEnvironments;
        }
    }

    /**
     * Cache of objects with a reverse reference to this object
     */
    private Collection<Schedule> m_reverseScheduleCache = null;

    /**
     * @return list of reverse referenced objects
     */
    public Schedule[] getSchedules()
    {
        // The result is a snapshot copied under the lock. An empty or missing cache gives a
        // zero-length array, never null.
        Collection<Schedule> returnObjects = new LinkedHashSet<Schedule>();

        if (m_reverseScheduleCache != null)
        {
            synchronized (this)
            {
                if (m_reverseScheduleCache != null)
                {
                    returnObjects.addAll(m_reverseScheduleCache);
                }
            }
        }

        // Return resulting object list
        return returnObjects.toArray(new Schedule[]{});
    }

    /**
     * Add a reverse reference cache link to Schedule
     */
    public void addRefSchedule(Schedule addObj)
    {
        if (addObj == null)
        {
            return;
        }

        // Don't cache transient objects
        if (!addObj.isPrimaryObject())
        {
            return;
        }

        // Initialize link cache, if necessary
        if (m_reverseScheduleCache == null)
        {
            synchronized (this)
            {
                if (m_reverseScheduleCache == null)
                {
                    // Created lazily. removeRefSchedule sets it back to null when the last entry
                    // goes.
                    m_reverseScheduleCache = new LinkedHashSet<Schedule>();
                }
            }
        }

        // Add object to cache
        synchronized (this)
        {
            if (m_reverseScheduleCache == null)
            {
                // Created lazily. removeRefSchedule sets it back to null when the last entry
                // goes.
                m_reverseScheduleCache = new LinkedHashSet<Schedule>();
            }
            m_reverseScheduleCache.add(addObj);
        }
    }

    /**
     * Remove a reverse reference cache link Schedule
     */
    void removeRefSchedule(Schedule removeObj)
    {
        if (removeObj == null)
        {
            return;
        }

        if (m_reverseScheduleCache != null)
        {
            synchronized (this)
            {
                if (m_reverseScheduleCache != null)
                {
                    m_reverseScheduleCache.remove(removeObj);

                    if (m_reverseScheduleCache.isEmpty())
                    {
                        // An empty cache goes back to null, which readers treat as no entries.
                        m_reverseScheduleCache = null;
                    }
                }
            }
        }
    }

    /**
     * Cache of objects with a reverse reference to this object
     */
    private Collection<Scriptset> m_reverseScriptsetCache = null;

    /**
     * @return list of reverse referenced objects
     */
    public Scriptset[] getScriptsets()
    {
        Collection<Scriptset> returnObjects = new LinkedHashSet<Scriptset>();

        if (m_reverseScriptsetCache != null)
        {
            synchronized (this)
            {
                if (m_reverseScriptsetCache != null)
                {
                    returnObjects.addAll(m_reverseScriptsetCache);
                }
            }
        }

        // Return resulting object list
        return returnObjects.toArray(new Scriptset[]{});
    }

    /**
     * Add a reverse reference cache link to Scriptset
     */
    public void addRefScriptset(Scriptset addObj)
    {
        if (addObj == null)
        {
            return;
        }

        // Don't cache transient objects
        if (!addObj.isPrimaryObject())
        {
            return;
        }

        // Initialize link cache, if necessary
        if (m_reverseScriptsetCache == null)
        {
            synchronized (this)
            {
                if (m_reverseScriptsetCache == null)
                {
                    m_reverseScriptsetCache = new LinkedHashSet<Scriptset>();
                }
            }
        }

        // Add object to cache
        synchronized (this)
        {
            if (m_reverseScriptsetCache == null)
            {
                m_reverseScriptsetCache = new LinkedHashSet<Scriptset>();
            }
            m_reverseScriptsetCache.add(addObj);
        }
    }

    /**
     * Remove a reverse reference cache link Scriptset
     */
    void removeRefScriptset(Scriptset removeObj)
    {
        if (removeObj == null)
        {
            return;
        }

        if (m_reverseScriptsetCache != null)
        {
            synchronized (this)
            {
                if (m_reverseScriptsetCache != null)
                {
                    m_reverseScriptsetCache.remove(removeObj);

                    if (m_reverseScriptsetCache.isEmpty())
                    {
                        m_reverseScriptsetCache = null;
                    }
                }
            }
        }
    }

    /**
     * Cache of objects with a reverse reference to this object
     */
    private Collection<TestEnvironmentVarValue> m_reverseTestEnvironmentVarValueCache = null;

    /**
     * @return list of reverse referenced objects
     */
    public TestEnvironmentVarValue[] getTestEnvironmentVarValues()
    {
        Collection<TestEnvironmentVarValue> returnObjects = new LinkedHashSet<TestEnvironmentVarValue>();

        if (m_reverseTestEnvironmentVarValueCache != null)
        {
            synchronized (this)
            {
                if (m_reverseTestEnvironmentVarValueCache != null)
                {
                    returnObjects.addAll(m_reverseTestEnvironmentVarValueCache);
                }
            }
        }

        // Return resulting object list
        return returnObjects.toArray(new TestEnvironmentVarValue[]{});
    }

    /**
     * Add a reverse reference cache link to TestEnvironmentVarValue
     */
    public void addRefTestEnvironmentVarValue(TestEnvironmentVarValue addObj)
    {
        if (addObj == null)
        {
            return;
        }

        // Don't cache transient objects
        if (!addObj.isPrimaryObject())
        {
            return;
        }

        // Initialize link cache, if necessary
        if (m_reverseTestEnvironmentVarValueCache == null)
        {
            synchronized (this)
            {
                if (m_reverseTestEnvironmentVarValueCache == null)
                {
                    m_reverseTestEnvironmentVarValueCache = new LinkedHashSet<TestEnvironmentVarValue>();
                }
            }
        }

        // Add object to cache
        synchronized (this)
        {
            if (m_reverseTestEnvironmentVarValueCache == null)
            {
                m_reverseTestEnvironmentVarValueCache = new LinkedHashSet<TestEnvironmentVarValue>();
            }
            m_reverseTestEnvironmentVarValueCache.add(addObj);
        }
    }

    /**
     * Remove a reverse reference cache link TestEnvironmentVarValue
     */
    void removeRefTestEnvironmentVarValue(TestEnvironmentVarValue removeObj)
    {
        if (removeObj == null)
        {
            return;
        }

        if (m_reverseTestEnvironmentVarValueCache != null)
        {
            synchronized (this)
            {
                if (m_reverseTestEnvironmentVarValueCache != null)
                {
                    m_reverseTestEnvironmentVarValueCache.remove(removeObj);

                    if (m_reverseTestEnvironmentVarValueCache.isEmpty())
                    {
                        m_reverseTestEnvironmentVarValueCache = null;
                    }
                }
            }
        }
    }

    /** Set the display string to use for this object in the UI */
    @Override
    public void setUIDisplay(String uiDisplay)
    {
        m_uiDisplay = uiDisplay;
    }

    /** Populate object from String */
    @Override
    public void fromString(String name)
    {
        setName(name);
    }

    /** @return The object string to display in the UI */
    @Override
    public String toString()
    {
        // See if UI display string is set
        if (m_uiDisplay != null)
        {
            // An explicit UI string wins over the name. With neither set, null is returned.
            return m_uiDisplay;
        }

        return m_name;
    }

    /** Notification to track all references contained by the object */
    @Override
    public void trackReferences()
    {
        // Don't cache transient objects
        if (!isPrimaryObject())
        {
            return;
        }

        // Drains referrers that recorded this object's ID while it was unloaded and links them
        // into the reverse caches.
        for (Schedule refSchedule : Schedule.getAndClearUnloadedTestEnvironmentRefs(this))
        {
            addRefSchedule(refSchedule);
        }

        for (Scriptset refScriptset : Scriptset.getAndClearUnloadedTestEnvironmentRefs(this))
        {
            addRefScriptset(refScriptset);
        }

        for (TestEnvironmentVarValue refTestEnvironmentVarValue : TestEnvironmentVarValue
                .getAndClearUnloadedTestEnvironmentRefs(this))
        {
            addRefTestEnvironmentVarValue(refTestEnvironmentVarValue);
        }

        // Look up Muser ref when ID is set
        if (m_createdByMuser == null)
        {
            // Only an empty link is filled. An existing link is kept as is.
            m_createdByMuser = m_dataAccess.findObject(Muser.class, m_createdByMuserWid);
        }

        // Add to object cache if object is found
        if (m_createdByMuser != null)
        {
            m_createdByMuser.addRefCreatedByTestEnvironment(this);
        }
        // Add to unloaded ref cache if ID is set but object is not found
        else
        {
            addUnloadedCreatedByMuserRef(m_createdByMuserWid);
        }

        // Look up Project ref when ID is set
        if (m_project == null)
        {
            m_project = m_dataAccess.findObject(Project.class, m_projectId);
        }

        // Add to object cache if object is found
        if (m_project != null)
        {
            m_project.addRefTestEnvironment(this);
        }
        // Add to unloaded ref cache if ID is set but object is not found
        else
        {
            addUnloadedProjectRef(m_projectId);
        }
    }

    /**
     * Notification to untrack all references contained by the object
     * @param unloadingObject true if untracking references since the object is being unloaded
     */
    @Override
    public void untrackReferences(boolean unloadingObject)
    {
        // Only primary objects contain reference caches
        if (!isPrimaryObject())
        {
            return;
        }

        Collection<Schedule> reverseScheduleCache = new LinkedHashSet<Schedule>();

        synchronized (this)
        {
            if (m_reverseScheduleCache != null)
            {
                // The cache is taken out under the lock and processed after release, so no calls
                // into other objects run while holding this monitor. Afterwards getSchedules
                // returns an empty array.
                reverseScheduleCache = m_reverseScheduleCache;
                m_reverseScheduleCache = null;
            }
        }

        // When only untracking, the referrers are dropped without being told.
        if (unloadingObject)
        {
            for (Schedule reverseSchedule : reverseScheduleCache)
            {
                // Each referrer records this object's ID as unloaded, so trackReferences can
                // relink it later. While m_id is 0, getID() yields the temporary ID.
                reverseSchedule.addUnloadedTestEnvironmentRef(getID());
            }
        }

        Collection<Scriptset> reverseScriptsetCache = new LinkedHashSet<Scriptset>();

        synchronized (this)
        {
            if (m_reverseScriptsetCache != null)
            {
                reverseScriptsetCache = m_reverseScriptsetCache;
                m_reverseScriptsetCache = null;
            }
        }

        if (unloadingObject)
        {
            for (Scriptset reverseScriptset : reverseScriptsetCache)
            {
                reverseScriptset.addUnloadedTestEnvironmentRef(getID());
            }
        }

        Collection<TestEnvironmentVarValue> reverseTestEnvironmentVarValueCache = new LinkedHashSet<TestEnvironmentVarValue>();

        synchronized (this)
        {
            if (m_reverseTestEnvironmentVarValueCache != null)
            {
                reverseTestEnvironmentVarValueCache = m_reverseTestEnvironmentVarValueCache;
                m_reverseTestEnvironmentVarValueCache = null;
            }
        }

        if (unloadingObject)
        {
            for (TestEnvironmentVarValue reverseTestEnvironmentVarValue : reverseTestEnvironmentVarValueCache)
            {
                reverseTestEnvironmentVarValue.addUnloadedTestEnvironmentRef(getID());
            }
        }

        // If Muser object ref cached, remove this object from reverse ref cache
        if (m_createdByMuser != null)
        {
            m_createdByMuser.removeRefCreatedByTestEnvironment(this);
            // Nulled after unlinking, so the unloaded-ref removal below works from the stored ID
            // alone.
            m_createdByMuser = null;
        }

        // Remove all cached unloaded refs
        removeUnloadedCreatedByMuserRef(m_createdByMuserWid);

        // If Project object ref cached, remove this object from reverse ref cache
        if (m_project != null)
        {
            m_project.removeRefTestEnvironment(this);
            m_project = null;
        }

        // Remove all cached unloaded refs
        removeUnloadedProjectRef(m_projectId);
    }

    /**
     * Make deletes cascade
     */
    @Override
    protected void deleteCascade()
    {
        // Iterates a snapshot array, so deletes that change the reverse cache do not disturb the
        // loop. Values already deleted are skipped.
        TestEnvironmentVarValue[] m_testEnvironmentTestEnvironmentVarValueList = getTestEnvironmentVarValues();

        for (int index = 0; index < m_testEnvironmentTestEnvironmentVarValueList.length; index++)
        {
            if (!m_testEnvironmentTestEnvironmentVarValueList[index].isDeletedObject())
            {
                m_testEnvironmentTestEnvironmentVarValueList[index].delete();
            }
        }
    }

    /**
     * Make deleting/undeleting cascade from this object to referenced objects
     * @param deleteFlag Whether to delete (true) or undelete (false)
     */
    protected void isDeleteCascade(boolean deleteFlag)
    {
        // Optionally create any necessary code to cascade deletion of object
        // this object to referenced objects
    }

    /**
     * Compare ObjectID to another integer
     * @param uniqueID Value to compare object to
     * @return Whether object and uniqueID are equal by comparison of the ObjectIDs
     */
    @Override
    public boolean equals(int uniqueID)
    {
        if (matchObjectID(uniqueID))
        {
            return true;
        }
        else
        {
            return false;
        }
    }

    /**
     * Compare this object to another object for equality
     * @param thatObject Object to compare to
     * @return Whether objects are equal by comparison of their IDs
     */
    @Override
    public boolean equals(Object thatObject)
    {
        // Check for reference to the same object
        if (this == thatObject)
        {
            return true;
        }

        // Check that object is of correct type
        if (!(thatObject instanceof TestEnvironment))
        {
            return false;
        }

        // The other object counts as equal if either its current ID or its temporary ID matches
        // this one. This keeps objects matching across the switch from temporary to permanent ID.
        // Because hashCode is 0 for every instance, lookups in the LinkedHashSet caches always
        // fall through to this method.
        TestEnvironment aObject = (TestEnvironment) thatObject;

        // Objects match when either the other object's ID or its temporary ID matches this object
        if (!matchObjectID(aObject.getID())  &&  !matchObjectID(aObject.getObjectTempID()))
        {
            return false;
        }

        return true;
    }

    /**
     * Compute hash code for this object
     */
    @Override
    public int hashCode()
    {
        // We don't use fields to hash because the objects should match even when the fields are changing, so we always
        // return the same hashcode so that the object will be compared using the equals(object)
        return 0;
    }

    /**
     * This method gets called after an object has been saved into the DB. It gives the opportunity for DataObjects with
     * temporary IDs to update referring objects to use the newly-assigned global ID.
     * @param objectType Object that has been saved and may be referenced from this object
     * @param objectTempID Temporary ID of saved object
     * @param objectNewID New ID assigned to saved object
     * @return Whether an object reference was updated
     */
    @Override
    public boolean updateObjectID(Class<? extends DataObject> objectType, int objectTempID, String objectNewID)
    {
        boolean updatedObjectID = false;

        // Update references with committed temporary IDs to new committed ID
        if (objectType.equals(Muser.class))
        {
            // Only a reference still holding the saved object's temporary ID is rewritten, and the
            // setter relinks it.
            if (m_createdByMuserWid == objectTempID)
            {
                // Integer.valueOf throws NumberFormatException if objectNewID is not numeric.
                setCreatedByMuserWID(Integer.valueOf(objectNewID));
                updatedObjectID = true;
            }
        }
        // Update self-references with committed temporary IDs to new committed ID
        if (m_objectTempID == objectTempID  &&  objectType.equals(getClass()))
        {
            // A self-update needs the exact runtime class to match objectType.
            setID(Integer.valueOf(objectNewID));
            updatedObjectID = true;
        }
        if (objectType.equals(Project.class))
        {
            if (m_projectId == objectTempID)
            {
                setProjectID(Integer.valueOf(objectNewID));
                updatedObjectID = true;
            }
        }

        // The field is read once into a local so the null check and both calls act on the same
        // snapshot. The snapshot gets the same ID rewrite. Then untrackReferences(false) drops the
        // Muser and Project links its setters have just made. Passing false means no referrer
        // records it as unloaded.
        DataObject beforeChangedClone = m_beforeChangedClone;

        if (beforeChangedClone != null)
        {
            beforeChangedClone.updateObjectID(objectType, objectTempID, objectNewID);
            beforeChangedClone.untrackReferences(false);
        }

        return updatedObjectID;
    }

    /**
     * @return A clone of this object
     */
    @Override
    public DataObject cloneDataObject()
    {
        // The clone shares this object's primary and then copies every field, including IDs.
        TestEnvironment cloneObj = new TestEnvironment((TestEnvironment) m_primaryObject);
        cloneObj.fromTestEnvironment(this, true);

        return cloneObj;
    }

    /**
     * Populate object from another of the same type
     * @param importObj Object to import
     */
    @Override
    public void fromDataObject(DataObject importObj)
    {
        // Always copy/replace IDs
        fromTestEnvironment((TestEnvironment) importObj, true);
    }

    /**
     * Populate object from another of the same type
     * @param importObj Object to import
     * @param copyIDs Whether to copy/replace IDs from existing object
     */
    public void fromTestEnvironment(TestEnvironment importObj, boolean copyIDs)
    {
        if (importObj.getCreatedAt() != null)
        {
            setCreatedAt((Date) importObj.getCreatedAt().clone());
        }
        else
        {
            setCreatedAt(null);
        }

        // Each setter computes its own flag, and the import's flag then overwrites it. The copy
        // carries the same pending changes.
        m_createdAtModified = importObj.m_createdAtModified;
        setCreatedByMuserWID(importObj.getCreatedByMuserWID());
        m_createdByMuserWidModified = importObj.m_createdByMuserWidModified;
        setDescription(importObj.getDescription());
        m_descriptionModified = importObj.m_descriptionModified;

        if (copyIDs)
        {
            // Copied before setID, whose modified check reads m_objectTempID.
            m_objectTempID = importObj.m_objectTempID;

            // Only set the ID when the importing object has a valid one, so that the
            // existing global ID is not cleared from tracking.
            if (importObj.getID() > 0)
            {
                setID(importObj.getID());
            }

            m_idModified = importObj.m_idModified;
        }

        // setIsDeleted may run isDeleteCascade, depending on its own flag check.
        setIsDeleted(importObj.getIsDeleted());
        m_isDeletedModified = importObj.m_isDeletedModified;

        if (importObj.getLastModified() != null)
        {
            setLastModified((Date) importObj.getLastModified().clone());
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

        // Mark all fields as modified if we are not copying values from the primary object
        if (importObj != m_primaryObject)
        {
            // A copy from anything other than the primary flags every field, so toNetObject writes
            // all of them.
            markAllModifiedFlags();
        }
    }

    /**
     * Populate object from a network message
     * @param importObj Object to import
     */
    @Override
    public void fromNetObject(NetObject importObj)
    {
        // Mark object as "new" until there are no errors when adding to the data access
        if (!m_hasBeenReceived)
        {
            m_newObject = true;
        }

        // A zero or negative ID in the message leaves the current ID alone.
        if (importObj.getInt("ID") > 0)
        {
            setID(importObj.getInt("ID"));
        }

        // Only fields present in the message are applied, so a partial message updates just those
        // fields.
        if (importObj.contains("CreatedAt"))
        {
            // 0 encodes a null date, matching toNetObject. A date at epoch millisecond 0 therefore
            // also comes back as null.
            if (importObj.getLong("CreatedAt") != 0)
            {
                setCreatedAt(new Date(importObj.getLong("CreatedAt")));
            }
            else
            {
                setCreatedAt(null);
            }
        }

        if (importObj.contains("CreatedByMuserWID"))
        {
            setCreatedByMuserWID(importObj.getInt("CreatedByMuserWID"));
        }

        if (importObj.contains("Description"))
        {
            setDescription(importObj.getString("Description"));
        }

        if (importObj.contains("IsDeleted"))
        {
            // Assigned directly rather than through setIsDeleted, so isDeleteCascade is not run
            // for received values.
            boolean isDeleted = importObj.getBool("IsDeleted");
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
            // Set last among the fields, because trackReferences below resolves Muser and Project
            // from the IDs just applied.
            setProjectID(importObj.getInt("ProjectID"));
        }

        // Track object references
        trackReferences();

        // Object is no longer new once it has been received
        m_newObject = false;
        // If any step above throws, this stays false and m_newObject stays true.
        m_hasBeenReceived = true;
    }

    /**
     * Populate a network message from this object for all fields that have been modified
     * @param exportObj Object to update with values from this object
     */
    @Override
    public void toNetObject(NetObject exportObj)
    {
        // Only flagged fields are written. An object with no flags adds nothing to exportObj.
        if (m_createdAtModified)
        {
            if (m_createdAt != null)
            {
                exportObj.putLong("CreatedAt", m_createdAt.getTime());
            }
            else
            {
                // null is sent as 0, which fromNetObject turns back into null.
                exportObj.putLong("CreatedAt", 0);
            }
        }

        if (m_createdByMuserWidModified)
        {
            exportObj.putInt("CreatedByMuserWID", m_createdByMuserWid);
        }

        if (m_descriptionModified)
        {
            exportObj.putString("Description", m_description);
        }

        if (m_idModified)
        {
            // TempID goes with ID, so the receiver gets both the temporary and the assigned key.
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
    }
}
