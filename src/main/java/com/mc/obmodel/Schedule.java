package com.mc.obmodel;

import com.mc.common.model.AbstractDataObjectKey;
import com.mc.net.NetObject;

import java.sql.Date;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Set;

public class Schedule
extends DataObject
{
    /**
     * Class constructor
     */
    public Schedule(DataAccess dataAccess, boolean newClientObject)
    {
        // Keys are integer IDs, which matches setIDString parsing with Integer.valueOf.
        super(dataAccess, newClientObject, AbstractDataObjectKey.Type.INT);
    }
    
    /**
     * Class constructor
     */
    public Schedule(DataAccess dataAccess, DataCollection parentCollection, boolean newClientObject)
    {
        super(dataAccess, parentCollection, newClientObject, AbstractDataObjectKey.Type.INT);
    }
    
    /**
     * Secondary object constructor
     */
    public Schedule(Schedule primaryObject)
    {
        // Builds a secondary copy. The waiting-reference maps and the reverse caches ignore it.
        super(primaryObject);
    }
    
    /**
     * Marking runs at most once per pending save. New and secondary objects are never marked here,
     * so their setters do not change the last modified date.
     */
    @Override
    protected void markModified(DataTransaction joinTransaction)
    {
        // Do not mark as modified if we're already marked as modified, we're new, or we're a secondary object
        if (isModifiedObject() || isNewObject() || isPrimaryObject() == false)
            return;
        
        // The superclass marks first, then the timestamp is updated without touching its own
        // modified flag. Objects received from elsewhere keep their last modified date.
        super.markModified(joinTransaction);
        
        // Update last modified
        if (isReceivedObject() == false)
            setLastModified(false);
    }

    /**
     * When set, this text replaces the name in toString.
     */
    protected String m_uiDisplay = null;
    /**
     * The date defaults to the construction time, so a fresh object has a non-null creation date
     * until one is set explicitly.
     */
    private Date m_createdAt = new Date(System.currentTimeMillis());
    private boolean m_createdAtModified;
    private int m_createdByMuserWid = 0;
    private boolean m_createdByMuserWidModified;
    private Muser m_createdByMuser = null;
    private Date m_expirationDate = new Date(System.currentTimeMillis());
    private boolean m_expirationDateModified;
    private int m_frequency = 0;
    private boolean m_frequencyModified;
    /**
     * 0 means no real ID assigned yet. getID then reports the temp ID.
     */
    private int m_id = 0;
    private boolean m_idModified;
    private boolean m_isActive = false;
    private boolean m_isActiveModified;
    private boolean m_isExpirationDateValid = false;
    private boolean m_isExpirationDateValidModified;
    private boolean m_isForEnterprise = false;
    private boolean m_isForEnterpriseModified;
    private boolean m_isScheduled = false;
    private boolean m_isScheduledModified;
    private Date m_lastModified = new Date(System.currentTimeMillis());
    private boolean m_lastModifiedModified;
    private int m_maximumCycleRuntime = 0;
    private boolean m_maximumCycleRuntimeModified;
    private String m_name = null;
    private boolean m_nameModified;
    private int m_projectId = 0;
    private boolean m_projectIdModified;
    private Project m_project = null;
    private String m_recurFrequency = null;
    private boolean m_recurFrequencyModified;
    private String m_recurSelectedString = null;
    private boolean m_recurSelectedStringModified;
    private int m_startHour = 0;
    private boolean m_startHourModified;
    private int m_startMinute = 0;
    private boolean m_startMinuteModified;
    private int m_stopMaxTime = 0;
    private boolean m_stopMaxTimeModified;
    private int m_testEnvironmentWid = 0;
    private boolean m_testEnvironmentWidModified;
    private TestEnvironment m_testEnvironment = null;

    /**
     * Marks all the data members of the data object as modified, ensuring all
     * the data will be written out during the next save.
     */
    @Override
    protected void markAllModifiedFlags()
    {
        // Every persisted field is flagged, so the next export sends the full object, including
        // TempID and ID.
        m_createdAtModified = true;
        m_createdByMuserWidModified = true;
        m_expirationDateModified = true;
        m_frequencyModified = true;
        m_idModified = true;
        m_isActiveModified = true;
        m_isExpirationDateValidModified = true;
        m_isForEnterpriseModified = true;
        m_isScheduledModified = true;
        m_lastModifiedModified = true;
        m_maximumCycleRuntimeModified = true;
        m_nameModified = true;
        m_projectIdModified = true;
        m_recurFrequencyModified = true;
        m_recurSelectedStringModified = true;
        m_startHourModified = true;
        m_startMinuteModified = true;
        m_stopMaxTimeModified = true;
        m_testEnvironmentWidModified = true;
    }

    /**
     * Sets all of the data members of the object as unmodified.
     *
     * WARNING: Make sure you know what you are doing before calling this explicitly,
     * setting the modified tracking flags may prevent data members from being sent
     * out in update Net Objects later.
     */
    @Override
    protected void clearModifiedFlags()
    {
        // After this, toNetObject sends nothing until a setter marks a field again.
        m_createdAtModified = false;
        m_createdByMuserWidModified = false;
        m_expirationDateModified = false;
        m_frequencyModified = false;
        m_idModified = false;
        m_isActiveModified = false;
        m_isExpirationDateValidModified = false;
        m_isForEnterpriseModified = false;
        m_isScheduledModified = false;
        m_lastModifiedModified = false;
        m_maximumCycleRuntimeModified = false;
        m_nameModified = false;
        m_projectIdModified = false;
        m_recurFrequencyModified = false;
        m_recurSelectedStringModified = false;
        m_startHourModified = false;
        m_startMinuteModified = false;
        m_stopMaxTimeModified = false;
        m_testEnvironmentWidModified = false;
    }

    /**
     * Returns the String representation of the object's Object ID.
     * If the ID is not set, it returns the String representation of the Object Temp ID.
     * This is only used when the object is first created to map the Object to it's actual ID in the database.
     */
    @Override
    public String getIDString()
    {
        // Before the first save this returns the temp ID, because getID falls back to it.
        return String.valueOf(getID());
    }
    
    /**
     * Sets the object's Object ID.
     */
    @Override
    public void setIDString(String newID)
    {
        // Integer.valueOf throws NumberFormatException for null or non-numeric text.
        setID(Integer.valueOf(newID));
    }
    
    /**
     * Returns the data object's creation date.
     */
    public Date getCreatedAt()
    {
        // A copy is returned, so callers cannot change the stored date through it.
        if (m_createdAt != null)
            return (Date)m_createdAt.clone();
        return null;
    }
    /**
     * Sets the data object's creation date to now.
     */
    public void setCreatedAt()
    {
        // java.sql.Date keeps the full millisecond time, but toString prints only yyyy-mm-dd.
        setCreatedAt(new Date(new java.util.Date().getTime()));
    }
    /**
     * Gets the creation date formatted as a string (yyyy-mm-dd)
     */
    public String getCreatedAtString()
    {
        if (m_createdAt == null)
            return null;
        return m_createdAt.toString();
    }
    /**
     * Sets the data object's creation date.
     */
    public void setCreatedAt(Date newValue)
    {
        // The date is stored by reference, not copied, so later changes to newValue by the caller
        // show through.
        m_createdAtModified = checkModified(m_createdAt, newValue, m_createdAtModified);
        m_createdAt = newValue;
    }
            /**
     * Retrieves the muser WID for the data object.
     */
    public int getCreatedByMuserWID()
    {
        // First check whether we have already loaded the SourceObject
        if (m_createdByMuser != null)
            return m_createdByMuser.getID();

        // We haven't yet loaded the source object
        return m_createdByMuserWid;
    }
    /**
     * Sets the muser WID for the data object.
     */
    public void setCreatedByMuserWID(int newValue)
    {
        // Retrieve reference to Muser associated with the new ID
        Muser newObj = m_dataAccess.findObject(Muser.class, newValue);
        // Check for modification unless a positive WID replaces a negative one with the same source object
        if ((newValue <= 0)
            || (m_createdByMuserWid >= 0) || (newObj != m_createdByMuser))
            m_createdByMuserWidModified = checkModified(m_createdByMuserWid, newValue, m_createdByMuserWidModified);
        // Clear old reverse reference (if we had previously loaded the source object)
        if ((m_createdByMuser != null) && (m_createdByMuser != newObj))
            m_createdByMuser.removeRefCreatedBySchedule(this);
        // If we're changing the WID from another existing value, remove previous tracking of unloaded reference
        if (newValue != m_createdByMuserWid)
            removeUnloadedCreatedByMuserRef(m_createdByMuserWid);
        // Check if we found the Source Object for the new WID value
        if (newObj != null)
        {
            // Found the Source Object, update the reverse reference and clear any previously loaded unloaded references
            newObj.addRefCreatedBySchedule(this);
            // The new WID now resolves to a loaded Muser, so any entry this schedule left waiting
            // under that WID is removed. This keeps the schedule from being handed back by
            // getAndClearUnloadedCreatedByMuserRefs later.
            removeUnloadedCreatedByMuserRef(newValue);
        }
        else
            // New source object wasn't found, add to our tracking of unloaded references by WID
            addUnloadedCreatedByMuserRef(newValue);
        // Update source object reference and WID value variables
        m_createdByMuser = newObj;
        // The modified check above is skipped only when a positive WID replaces a negative one and
        // the lookup resolves to the same loaded Muser. For example, an old WID of -7 and a new
        // WID of 42 for the same Muser leave the flag unchanged. The WID is stored last because
        // removeUnloadedCreatedByMuserRef above needs the old value to find the entry to remove.
        m_createdByMuserWid = newValue;
    }
                /**
     * Retrieves the muser for the data object (only if it has already been
     * loaded, to retrieve the muser for a muser WID value if
     * the muser hasn't been loaded yet, use the getCreatedByMuserWID method).
     */
    public Muser getCreatedByMuser()
    {
        // First check whether we have already loaded the SourceObject
        if (m_createdByMuser != null)
            return m_createdByMuser;

        // We haven't yet loaded the source object
        return null;
    }
    /**
     * Sets the muser for the data object.
     */
    public void setCreatedByMuser(Muser newValue)
    {
        // A null Muser becomes WID 0, which means no reference. addUnloadedCreatedByMuserRef only
        // clears the field for 0 and never enters it in the map.
        int newID = 0;
        if (newValue != null)
            newID = newValue.getID();
        // Check for modification unless a positive WID replaces a negative one with the same source object
        if ((newID <= 0)
            || (m_createdByMuserWid >= 0) || (newValue != m_createdByMuser))
            m_createdByMuserWidModified = checkModified(m_createdByMuserWid, newID, m_createdByMuserWidModified);
        // Clear old reverse reference (if we had previously loaded the source object)
        if ((m_createdByMuser != null) && (m_createdByMuser != newValue))
            m_createdByMuser.removeRefCreatedBySchedule(this);
        // If we're changing the WID from another existing value, remove previous tracking of unloaded reference
        if (m_createdByMuserWid != newID)
            removeUnloadedCreatedByMuserRef(m_createdByMuserWid);
        // Update source object WID variable
        m_createdByMuserWid = newID;
        // Check if we found the Source Object for the new WID value
        if (newValue != null)
        {
            // Found the Source Object, update the reverse reference and clear any previously loaded unloaded references
            newValue.addRefCreatedBySchedule(this);
            // The WID was already stored above, so this only drops a stale waiting entry under the
            // new ID. The object reference is assigned after this branch because
            // addUnloadedCreatedByMuserRef sets m_createdByMuser to null.
            removeUnloadedCreatedByMuserRef(newID);
        }
        else
            // New source object wasn't found, add to our tracking of unloaded references by WID
            addUnloadedCreatedByMuserRef(newID);
        // Update source object reference variable
        m_createdByMuser = newValue;
    }
    /**
     * Adds an unloaded reverse reference to the source object (Muser)
     * for a Schedule applied to a muser created by parameter.
     */
    void addUnloadedCreatedByMuserRef(int refMuserID)
    {
        // Clear any reference the field may already have stored
        m_createdByMuser = null;
        // Don't add unloaded references for WID values of 0 (no reference)
        if (refMuserID == 0)
            return;
        // Don't need to track references for secondary objects
        if (isPrimaryObject() == false)
            return;

        // The lock is the class monitor, even though each map belongs to a DataAccess instance.
        // Every DataAccess therefore serializes its Schedule waiting maps on the same lock, and
        // every method that reads or changes these maps must lock Schedule.class too.
        synchronized(Schedule.class)
        {
            // Create the hash map that tracks unloaded owner references.
            if (m_dataAccess.s_ScheduleUnloadedCreatedByMuserRefs == null)
                m_dataAccess.s_ScheduleUnloadedCreatedByMuserRefs = new HashMap<Integer, Set<Schedule>>();
            // Ensure the hash map contains an entry for the specified created by user ID
            if (m_dataAccess.s_ScheduleUnloadedCreatedByMuserRefs.containsKey(refMuserID) == false)
                m_dataAccess.s_ScheduleUnloadedCreatedByMuserRefs.put(refMuserID, new LinkedHashSet<Schedule>());
            // Add as an unloaded reference to the map that the source object (Muser) will check
            // when it gets created to see if it needs to update any Schedule objects
            m_dataAccess.s_ScheduleUnloadedCreatedByMuserRefs.get(refMuserID).add(this);
        }
    }
    /**
     * Removes an unloaded reverse reference reference to the source object (Muser)
     * for a Schedule applied to a muser created by parameter by the Schedule.
     */
    private void removeUnloadedCreatedByMuserRef(int refMuserID)
    {
        // Do not save reverse references in the map for Source WIDs of 0, as that means they have not yet been set
        if (refMuserID == 0)
            return;

        // Check if we've even started tracking unloaded reverse refs yet
        if (m_dataAccess.s_ScheduleUnloadedCreatedByMuserRefs == null)
            return;

        // The unlocked null test above is only a cheap early exit. The map can be set to null by
        // another thread in between, so it is tested again under the lock.
        synchronized(Schedule.class)
        {
            // Clear the specific source obj ref value we've been tracking
            if (m_dataAccess.s_ScheduleUnloadedCreatedByMuserRefs != null) // double-check still not null after synchronized
            {
                if (m_dataAccess.s_ScheduleUnloadedCreatedByMuserRefs.containsKey(refMuserID) == true)
                {
                    m_dataAccess.s_ScheduleUnloadedCreatedByMuserRefs.get(refMuserID).remove(this);
                    // An empty per-ID set is removed at once, so a key in the map always has at
                    // least one waiting schedule.
                    if (m_dataAccess.s_ScheduleUnloadedCreatedByMuserRefs.get(refMuserID).isEmpty() == true)
                        m_dataAccess.s_ScheduleUnloadedCreatedByMuserRefs.remove((Integer)refMuserID);
                    // When the last key goes, the whole map is set to null. A null map and an
                    // empty map mean the same thing, and every reader must check for null.
                    if (m_dataAccess.s_ScheduleUnloadedCreatedByMuserRefs.isEmpty() == true)
                        m_dataAccess.s_ScheduleUnloadedCreatedByMuserRefs = null;
                }
            }
        }
    }
    /**
     * Gets the Schedule objects that have a unloaded reference
     * to the specified Muser, and returns them in a Collection
     * and removes those references from tracking (since we are about to load them).
     */
    static Collection<Schedule> getAndClearUnloadedCreatedByMuserRefs(Muser loadedMuser)
    {
        Collection<Schedule> refSchedules = null;

        int loadedMuserID = loadedMuser.getID();
        DataAccess dataAccess = loadedMuser.getDataAccess();

        synchronized(Schedule.class)
        {
            // Returns a new empty set instead of null, so callers can iterate the result directly.
            if (dataAccess.s_ScheduleUnloadedCreatedByMuserRefs == null)
                return new LinkedHashSet<Schedule>();
            if (dataAccess.s_ScheduleUnloadedCreatedByMuserRefs.containsKey(loadedMuserID) == false)
                return new LinkedHashSet<Schedule>();

            // The entry is taken out under the lock, so each waiting schedule is handed out by
            // only one call for a given Muser.
            refSchedules = dataAccess.s_ScheduleUnloadedCreatedByMuserRefs.remove(loadedMuserID);

            if (dataAccess.s_ScheduleUnloadedCreatedByMuserRefs.isEmpty() == true)
                dataAccess.s_ScheduleUnloadedCreatedByMuserRefs = null;

            // Iterate through all the unloaded Schedule references and update their source obj
            for (Schedule currSchedule : refSchedules)
            {
                // Only the object field is set. Going through setCreatedByMuser would rerun the
                // modified check and the map bookkeeping for a WID that is already correct.
                currSchedule.m_createdByMuser = loadedMuser; // Need to directly set since the WID vars had already been updated
            }
        }

        return refSchedules;
    }
    
    /**
     * Returns the data object's expiration date.
     */
    public Date getExpirationDate()
    {
        if (m_expirationDate != null)
            return (Date)m_expirationDate.clone();
        return null;
    }
    /**
     * Sets the data object's expiration date to now.
     */
    public void setExpirationDate()
    {
        setExpirationDate(new Date(new java.util.Date().getTime()));
    }
    /**
     * Gets the expiration date formatted as a string (yyyy-mm-dd)
     */
    public String getExpirationDateString()
    {
        if (m_expirationDate == null)
            return null;
        return m_expirationDate.toString();
    }
    /**
     * Sets the data object's expiration date.
     */
    public void setExpirationDate(Date newValue)
    {
        // The modified check runs before assignment, so setting the same date again does not mark
        // the field by itself.
        m_expirationDateModified = checkModified(m_expirationDate, newValue, m_expirationDateModified);
        m_expirationDate = newValue;
    }
    
    /**
     * Retrieves the frequency for the data object.
     */
    public int getFrequency()
    {
        return m_frequency;
    }
    
    /**
     * Sets the frequency for the data object.
     */
    public void setFrequency(int newValue)
    {
        m_frequencyModified = checkModified(m_frequency, newValue, m_frequencyModified);
        m_frequency = newValue;
    }
    
    /**
     * Returns the object ID.
     */
    @Override
    public int getObjectID()
    {
        return getID();
    }
    /**
     * Sets the base object ID.
     */
    @Override
    public void setObjectID(int id)
    {
        setID(id);
    }
    
    /**
     * Gets the object ID for the object.
     */
    public int getID()
    {
        // A stored ID of 0 means unset, and the temp ID is returned in its place. Callers
        // therefore get a non-zero value before the first save whenever a temp ID exists.
        if (m_id == 0)
            return getObjectTempID();
        return m_id;
    }
    /**
     * Sets the object ID for the object (typically only called by the class or the DataAccess framework).
     */
    public void setID(int newValue)
    {
        // While the ID is not positive the object is untracked before the change. trackObject
        // below runs after m_id is stored, so it sees the new value.
        if (m_id <= 0 || m_id != newValue)
            unTrackObject();
        // The modified check is skipped in one case only: the new ID is positive, the temp ID is
        // negative, and no positive ID has been set yet. For example, m_id 0, temp ID -3 and a new
        // ID of 55 leave m_idModified as it was, because assigning the saved ID is not a data
        // change.
        if ((newValue <= 0) || (m_objectTempID >= 0) || (m_id > 0)) // Skip the check only when a positive ID replaces the unset ID of an object with a temp ID
            m_idModified = checkModified(m_id, newValue, m_idModified); // Compare to old ID value
        m_id = newValue;
        // The latch is only released by a positive ID. Setting 0 or a negative value leaves
        // waiting threads blocked.
        if (m_id > 0) // Wake up any threads that have been waiting for the object to get its ID
            m_objectIDLatch.countDown();
        trackObject();
    }   
    
    public boolean getIsActive()
    {
        return m_isActive;
    }
    public void setIsActive(boolean newValue)
    {
        m_isActiveModified = checkModified(m_isActive, newValue, m_isActiveModified);
        m_isActive = newValue;
    }
    
    public boolean getIsExpirationDateValid()
    {
        return m_isExpirationDateValid;
    }
    public void setIsExpirationDateValid(boolean newValue)
    {
        m_isExpirationDateValidModified = checkModified(m_isExpirationDateValid, newValue, m_isExpirationDateValidModified);
        m_isExpirationDateValid = newValue;
    }
    
    public boolean getIsForEnterprise()
    {
        return m_isForEnterprise;
    }
    public void setIsForEnterprise(boolean newValue)
    {
        m_isForEnterpriseModified = checkModified(m_isForEnterprise, newValue, m_isForEnterpriseModified);
        m_isForEnterprise = newValue;
    }
    
    public boolean getIsScheduled()
    {
        return m_isScheduled;
    }
    public void setIsScheduled(boolean newValue)
    {
        m_isScheduledModified = checkModified(m_isScheduled, newValue, m_isScheduledModified);
        m_isScheduled = newValue;
    }
    
    /**
     * Returns the data object's last modified date.
     */
    public Date getLastModified()
    {
        if (m_lastModified != null)
            return (Date)m_lastModified.clone();
        return null;
    }
    
    /**
     * Sets the data object's last modified date to now.
     * 
     * @param checkModified Whether we should check the old last modified date to see if it needs to be updated
     */
    protected void setLastModified(boolean checkModified)
    {
        // With false, the time changes but m_lastModifiedModified does not, so whether the field
        // is exported depends on other flags.
        setLastModified(new Date(new java.util.Date().getTime()), checkModified);
    }
    
    /**
     * Gets the last modified date formatted as a string (yyyy-mm-dd)
     */
    public String getLastModifiedString()
    {
        if (m_lastModified == null)
            return null;
        return m_lastModified.toString();
    }
    /**
     * Sets the data object's last modified date.
     * 
     * NOTE: You should only explicitly call this method if you know what you are doing.
     * It is recommended that you do not change the last modified date on any objects that has been
     * received from the Enterprise, as this will cause issues with resolution of conflicting changes.
     */
    protected void setLastModified(Date newValue)
    {
        // Check for modifications by default
        setLastModified(newValue, true);
    }
    /**
     * Sets the data object's last modified date.
     * 
     * NOTE: You should only explicitly call this method if you know what you are doing.
     * It is recommended that you do not change the last modified date on any objects that has been
     * received from the Enterprise, as this will cause issues with resolution of conflicting changes.
     * @param newValue The new value to set the last modified date to
     * @param checkModified Whether we should check the old last modified date to see if it needs to be updated
     */
    protected void setLastModified(Date newValue, boolean checkModified)
    {
        // When checkModified is false the flag is left as it was, even if the date changes.
        if (checkModified)
            m_lastModifiedModified = checkModified(m_lastModified, newValue, m_lastModifiedModified);
        m_lastModified = newValue;
    }
    
    public int getMaximumCycleRuntime()
    {
        return m_maximumCycleRuntime;
    }
    public void setMaximumCycleRuntime(int newValue)
    {
        m_maximumCycleRuntimeModified = checkModified(m_maximumCycleRuntime, newValue, m_maximumCycleRuntimeModified);
        m_maximumCycleRuntime = newValue;
    }
    
    public String getName()
    {
        return m_name;
    }
    
    public void setName(String newValue)
    {
        // Names longer than 128 characters are cut before the comparison. A 200-character name is
        // stored as its first 128, and setting it again compares equal.
        if ((newValue != null) && (newValue.length() > 128))
            newValue = newValue.substring(0, 128);
        m_nameModified = checkModified(m_name, newValue, m_nameModified);
        m_name = newValue;
    }
        
        /**
     * Retrieves the project WID for the data object.
     */
    public int getProjectID()
    {
        // First check whether we have already loaded the SourceObject
        if (m_project != null)
            return m_project.getID();

        // We haven't yet loaded the source object
        return m_projectId;
    }
    /**
     * Sets the project WID for the data object.
     */
    public void setProjectID(int newValue)
    {
        // Retrieve reference to Project associated with the new ID
        Project newObj = m_dataAccess.findObject(Project.class, newValue);
        // Check for modification unless a positive WID replaces a negative one with the same source object
        if ((newValue <= 0)
            || (m_projectId >= 0) || (newObj != m_project))
            m_projectIdModified = checkModified(m_projectId, newValue, m_projectIdModified);
        // Clear old reverse reference (if we had previously loaded the source object)
        if ((m_project != null) && (m_project != newObj))
            m_project.removeRefSchedule(this);
        // If we're changing the WID from another existing value, remove previous tracking of unloaded reference
        if (newValue != m_projectId)
            removeUnloadedProjectRef(m_projectId);
        // Check if we found the Source Object for the new WID value
        if (newObj != null)
        {
            // Found the Source Object, update the reverse reference and clear any previously loaded unloaded references
            newObj.addRefSchedule(this);
            // The project is loaded, so this schedule no longer waits for it under the new ID.
            removeUnloadedProjectRef(newValue);
        }
        else
            // New source object wasn't found, add to our tracking of unloaded references by WID
            addUnloadedProjectRef(newValue);
        // Update source object reference and WID value variables
        m_project = newObj;
        // The ID is stored after removeUnloadedProjectRef has used the previous value to find its
        // entry.
        m_projectId = newValue;
    }
                /**
     * Retrieves the project for the data object (only if it has already been
     * loaded, to retrieve the project for a project WID value if
     * the project hasn't been loaded yet, use the getProjectID method).
     */
    public Project getProject()
    {
        // First check whether we have already loaded the SourceObject
        if (m_project != null)
            return m_project;

        // We haven't yet loaded the source object
        return null;
    }
    /**
     * Sets the project for the data object.
     */
    public void setProject(Project newValue)
    {
        // A null Project becomes ID 0. The same skip rule as for the Muser applies: a positive ID
        // replacing a negative one for the same Project leaves m_projectIdModified unchanged.
        int newID = 0;
        if (newValue != null)
            newID = newValue.getID();
        // Check for modification unless a positive WID replaces a negative one with the same source object
        if ((newID <= 0)
            || (m_projectId >= 0) || (newValue != m_project))
            m_projectIdModified = checkModified(m_projectId, newID, m_projectIdModified);
        // Clear old reverse reference (if we had previously loaded the source object)
        if ((m_project != null) && (m_project != newValue))
            m_project.removeRefSchedule(this);
        // If we're changing the WID from another existing value, remove previous tracking of unloaded reference
        if (m_projectId != newID)
            removeUnloadedProjectRef(m_projectId);
        // Update source object WID variable
        m_projectId = newID;
        // Check if we found the Source Object for the new WID value
        if (newValue != null)
        {
            // Found the Source Object, update the reverse reference and clear any previously loaded unloaded references
            newValue.addRefSchedule(this);
            // The reference is assigned after this branch because addUnloadedProjectRef clears
            // m_project.
            removeUnloadedProjectRef(newID);
        }
        else
            // New source object wasn't found, add to our tracking of unloaded references by WID
            addUnloadedProjectRef(newID);
        // Update source object reference variable
        m_project = newValue;
    }
    /**
     * Adds an unloaded reverse reference to the source object (Project)
     * for a Schedule applied to a project parameter.
     */
    void addUnloadedProjectRef(int refProjectID)
    {
        // Clear any reference the field may already have stored
        m_project = null;
        // Don't add unloaded references for WID values of 0 (no reference)
        if (refProjectID == 0)
            return;
        // Don't need to track references for secondary objects
        if (isPrimaryObject() == false)
            return;

        // Same class-wide lock as the other waiting maps of this class. A secondary object or a
        // project ID of 0 never gets here.
        synchronized(Schedule.class)
        {
            // Create the hash map that tracks unloaded owner references.
            if (m_dataAccess.s_ScheduleUnloadedProjectRefs == null)
                m_dataAccess.s_ScheduleUnloadedProjectRefs = new HashMap<Integer, Set<Schedule>>();
            // Ensure the hash map contains an entry for the specified project ID
            if (m_dataAccess.s_ScheduleUnloadedProjectRefs.containsKey(refProjectID) == false)
                m_dataAccess.s_ScheduleUnloadedProjectRefs.put(refProjectID, new LinkedHashSet<Schedule>());
            // Add as an unloaded reference to the map that the source object (Project) will check
            // when it gets created to see if it needs to update any Schedule objects
            m_dataAccess.s_ScheduleUnloadedProjectRefs.get(refProjectID).add(this);
        }
    }
    /**
     * Removes an unloaded reverse reference reference to the source object (Project)
     * for a Schedule applied to a project parameter by the Schedule.
     */
    private void removeUnloadedProjectRef(int refProjectID)
    {
        // Do not save reverse references in the map for Source WIDs of 0, as that means they have not yet been set
        if (refProjectID == 0)
            return;

        // Check if we've even started tracking unloaded reverse refs yet
        if (m_dataAccess.s_ScheduleUnloadedProjectRefs == null)
            return;

        // Tested again under the lock because the unlocked check above can be outdated by the time
        // the lock is held.
        synchronized(Schedule.class)
        {
            // Clear the specific source obj ref value we've been tracking
            if (m_dataAccess.s_ScheduleUnloadedProjectRefs != null) // double-check still not null after synchronized
            {
                if (m_dataAccess.s_ScheduleUnloadedProjectRefs.containsKey(refProjectID) == true)
                {
                    m_dataAccess.s_ScheduleUnloadedProjectRefs.get(refProjectID).remove(this);
                    // Empty per-ID sets are dropped, and a fully empty map is set to null, as with
                    // the Muser map.
                    if (m_dataAccess.s_ScheduleUnloadedProjectRefs.get(refProjectID).isEmpty() == true)
                        m_dataAccess.s_ScheduleUnloadedProjectRefs.remove((Integer)refProjectID);
                    if (m_dataAccess.s_ScheduleUnloadedProjectRefs.isEmpty() == true)
                        m_dataAccess.s_ScheduleUnloadedProjectRefs = null;
                }
            }
        }
    }
    /**
     * Gets the Schedule objects that have a unloaded reference
     * to the specified Project, and returns them in a Collection
     * and removes those references from tracking (since we are about to load them).
     */
    static Collection<Schedule> getAndClearUnloadedProjectRefs(Project loadedProject)
    {
        Collection<Schedule> refSchedules = null;

        int loadedProjectID = loadedProject.getID();
        DataAccess dataAccess = loadedProject.getDataAccess();

        synchronized(Schedule.class)
        {
            if (dataAccess.s_ScheduleUnloadedProjectRefs == null)
                return new LinkedHashSet<Schedule>();
            if (dataAccess.s_ScheduleUnloadedProjectRefs.containsKey(loadedProjectID) == false)
                return new LinkedHashSet<Schedule>();

            // Removing the entry under the lock means a schedule is reconnected to the loaded
            // project only once.
            refSchedules = dataAccess.s_ScheduleUnloadedProjectRefs.remove(loadedProjectID);

            if (dataAccess.s_ScheduleUnloadedProjectRefs.isEmpty() == true)
                dataAccess.s_ScheduleUnloadedProjectRefs = null;

            // Iterate through all the unloaded Schedule references and update their source obj
            for (Schedule currSchedule : refSchedules)
            {
                // Only the reference is assigned. The ID field already holds the project's ID.
                currSchedule.m_project = loadedProject; // Need to directly set since the WID vars had already been updated
            }
        }

        return refSchedules;
    }
        
    public String getRecurFrequency()
    {
        return m_recurFrequency;
    }
    
    public void setRecurFrequency(String newValue)
    {
        // Limited to 40 characters. For example, a 50-character value keeps its first 40
        // characters.
        if ((newValue != null) && (newValue.length() > 40))
            newValue = newValue.substring(0, 40);
        m_recurFrequencyModified = checkModified(m_recurFrequency, newValue, m_recurFrequencyModified);
        m_recurFrequency = newValue;
    }
    
    public String getRecurSelectedString()
    {
        return m_recurSelectedString;
    }
    
    public void setRecurSelectedString(String newValue)
    {
        // Limited to 128 characters, the same as the name.
        if ((newValue != null) && (newValue.length() > 128))
            newValue = newValue.substring(0, 128);
        m_recurSelectedStringModified = checkModified(m_recurSelectedString, newValue, m_recurSelectedStringModified);
        m_recurSelectedString = newValue;
    }
    
    public int getStartHour()
    {
        return m_startHour;
    }
    
    public void setStartHour(int newValue)
    {
        m_startHourModified = checkModified(m_startHour, newValue, m_startHourModified);
        m_startHour = newValue;
    }
    
    public int getStartMinute()
    {
        return m_startMinute;
    }
    
    public void setStartMinute(int newValue)
    {
        m_startMinuteModified = checkModified(m_startMinute, newValue, m_startMinuteModified);
        m_startMinute = newValue;
    }
    
    public int getStopMaxTime()
    {
        return m_stopMaxTime;
    }
    
    public void setStopMaxTime(int newValue)
    {
        m_stopMaxTimeModified = checkModified(m_stopMaxTime, newValue, m_stopMaxTimeModified);
        m_stopMaxTime = newValue;
    }
    
        /**
     * Retrieves the TestEnvironment WID for the data object.
     */
    public int getTestEnvironmentWID()
    {
        // First check whether we have already loaded the SourceObject
        if (m_testEnvironment != null)
            return m_testEnvironment.getID();

        // We haven't yet loaded the source object
        return m_testEnvironmentWid;
    }
    /**
     * Sets the TestEnvironment WID for the data object.
     */
    public void setTestEnvironmentWID(int newValue)
    {
        // Retrieve reference to TestEnvironment associated with the new ID
        TestEnvironment newObj = m_dataAccess.findObject(TestEnvironment.class, newValue);
        // Check for modification unless a positive WID replaces a negative one with the same source object
        if ((newValue <= 0)
            || (m_testEnvironmentWid >= 0) || (newObj != m_testEnvironment))
            m_testEnvironmentWidModified = checkModified(m_testEnvironmentWid, newValue, m_testEnvironmentWidModified);
        // Clear old reverse reference (if we had previously loaded the source object)
        if ((m_testEnvironment != null) && (m_testEnvironment != newObj))
            m_testEnvironment.removeRefSchedule(this);
        // If we're changing the WID from another existing value, remove previous tracking of unloaded reference
        if (newValue != m_testEnvironmentWid)
            removeUnloadedTestEnvironmentRef(m_testEnvironmentWid);
        // Check if we found the Source Object for the new WID value
        if (newObj != null)
        {
            // Found the Source Object, update the reverse reference and clear any previously loaded unloaded references
            newObj.addRefSchedule(this);
            // The test environment is loaded, so this schedule no longer waits for it under the
            // new WID.
            removeUnloadedTestEnvironmentRef(newValue);
        }
        else
            // New source object wasn't found, add to our tracking of unloaded references by WID
            addUnloadedTestEnvironmentRef(newValue);
        // Update source object reference and WID value variables
        m_testEnvironment = newObj;
        // The WID is stored after removeUnloadedTestEnvironmentRef has used the previous value.
        m_testEnvironmentWid = newValue;
    }
                /**
     * Retrieves the TestEnvironment for the data object (only if it has already been
     * loaded, to retrieve the TestEnvironment for a TestEnvironment WID value if
     * the TestEnvironment hasn't been loaded yet, use the getTestEnvironmentWID method).
     */
    public TestEnvironment getTestEnvironment()
    {
        // First check whether we have already loaded the SourceObject
        if (m_testEnvironment != null)
            return m_testEnvironment;

        // We haven't yet loaded the source object
        return null;
    }
    /**
     * Sets the TestEnvironment for the data object.
     */
    public void setTestEnvironment(TestEnvironment newValue)
    {
        // A null TestEnvironment becomes WID 0, and nothing is added to the waiting map for it.
        int newID = 0;
        if (newValue != null)
            newID = newValue.getID();
        // Check for modification unless a positive WID replaces a negative one with the same source object
        if ((newID <= 0)
            || (m_testEnvironmentWid >= 0) || (newValue != m_testEnvironment))
            m_testEnvironmentWidModified = checkModified(m_testEnvironmentWid, newID, m_testEnvironmentWidModified);
        // Clear old reverse reference (if we had previously loaded the source object)
        if ((m_testEnvironment != null) && (m_testEnvironment != newValue))
            m_testEnvironment.removeRefSchedule(this);
        // If we're changing the WID from another existing value, remove previous tracking of unloaded reference
        if (m_testEnvironmentWid != newID)
            removeUnloadedTestEnvironmentRef(m_testEnvironmentWid);
        // Update source object WID variable
        m_testEnvironmentWid = newID;
        // Check if we found the Source Object for the new WID value
        if (newValue != null)
        {
            // Found the Source Object, update the reverse reference and clear any previously loaded unloaded references
            newValue.addRefSchedule(this);
            // The reference is assigned after this branch because addUnloadedTestEnvironmentRef
            // clears m_testEnvironment.
            removeUnloadedTestEnvironmentRef(newID);
        }
        else
            // New source object wasn't found, add to our tracking of unloaded references by WID
            addUnloadedTestEnvironmentRef(newID);
        // Update source object reference variable
        m_testEnvironment = newValue;
    }
    /**
     * Adds an unloaded reverse reference to the source object (TestEnvironment)
     * for a Schedule applied to a TestEnvironment parameter.
     */
    void addUnloadedTestEnvironmentRef(int refTestEnvironmentID)
    {
        // Clear any reference the field may already have stored
        m_testEnvironment = null;
        // Don't add unloaded references for WID values of 0 (no reference)
        if (refTestEnvironmentID == 0)
            return;
        // Don't need to track references for secondary objects
        if (isPrimaryObject() == false)
            return;

        // The same class-wide lock guards the test environment waiting map.
        synchronized(Schedule.class)
        {
            // Create the hash map that tracks unloaded owner references.
            if (m_dataAccess.s_ScheduleUnloadedTestEnvironmentRefs == null)
                m_dataAccess.s_ScheduleUnloadedTestEnvironmentRefs = new HashMap<Integer, Set<Schedule>>();
            // Ensure the hash map contains an entry for the specified TestEnvironment ID
            if (m_dataAccess.s_ScheduleUnloadedTestEnvironmentRefs.containsKey(refTestEnvironmentID) == false)
                m_dataAccess.s_ScheduleUnloadedTestEnvironmentRefs.put(refTestEnvironmentID, new LinkedHashSet<Schedule>());
            // Add as an unloaded reference to the map that the source object (TestEnvironment) will check
            // when it gets created to see if it needs to update any Schedule objects
            m_dataAccess.s_ScheduleUnloadedTestEnvironmentRefs.get(refTestEnvironmentID).add(this);
        }
    }
    /**
     * Removes an unloaded reverse reference reference to the source object (TestEnvironment)
     * for a Schedule applied to a TestEnvironment parameter by the Schedule.
     */
    private void removeUnloadedTestEnvironmentRef(int refTestEnvironmentID)
    {
        // Do not save reverse references in the map for Source WIDs of 0, as that means they have not yet been set
        if (refTestEnvironmentID == 0)
            return;

        // Check if we've even started tracking unloaded reverse refs yet
        if (m_dataAccess.s_ScheduleUnloadedTestEnvironmentRefs == null)
            return;

        // The map may have been set to null by another thread between the unlocked test and
        // acquiring the lock.
        synchronized(Schedule.class)
        {
            // Clear the specific source obj ref value we've been tracking
            if (m_dataAccess.s_ScheduleUnloadedTestEnvironmentRefs != null) // double-check still not null after synchronized
            {
                if (m_dataAccess.s_ScheduleUnloadedTestEnvironmentRefs.containsKey(refTestEnvironmentID) == true)
                {
                    m_dataAccess.s_ScheduleUnloadedTestEnvironmentRefs.get(refTestEnvironmentID).remove(this);
                    if (m_dataAccess.s_ScheduleUnloadedTestEnvironmentRefs.get(refTestEnvironmentID).isEmpty() == true)
                        m_dataAccess.s_ScheduleUnloadedTestEnvironmentRefs.remove((Integer)refTestEnvironmentID);
                    if (m_dataAccess.s_ScheduleUnloadedTestEnvironmentRefs.isEmpty() == true)
                        m_dataAccess.s_ScheduleUnloadedTestEnvironmentRefs = null;
                }
            }
        }
    }
    /**
     * Gets the Schedule objects that have a unloaded reference
     * to the specified TestEnvironment, and returns them in a Collection
     * and removes those references from tracking (since we are about to load them).
     */
    static Collection<Schedule> getAndClearUnloadedTestEnvironmentRefs(TestEnvironment loadedTestEnvironment)
    {
        Collection<Schedule> refSchedules = null;

        int loadedTestEnvironmentID = loadedTestEnvironment.getID();
        DataAccess dataAccess = loadedTestEnvironment.getDataAccess();

        synchronized(Schedule.class)
        {
            if (dataAccess.s_ScheduleUnloadedTestEnvironmentRefs == null)
                return new LinkedHashSet<Schedule>();
            if (dataAccess.s_ScheduleUnloadedTestEnvironmentRefs.containsKey(loadedTestEnvironmentID) == false)
                return new LinkedHashSet<Schedule>();

            // The schedules waiting for this WID are handed out once and are no longer tracked.
            refSchedules = dataAccess.s_ScheduleUnloadedTestEnvironmentRefs.remove(loadedTestEnvironmentID);

            if (dataAccess.s_ScheduleUnloadedTestEnvironmentRefs.isEmpty() == true)
                dataAccess.s_ScheduleUnloadedTestEnvironmentRefs = null;

            // Iterate through all the unloaded Schedule references and update their source obj
            for (Schedule currSchedule : refSchedules)
            {
                // The WID field already matches, so only the object reference is filled in.
                currSchedule.m_testEnvironment = loadedTestEnvironment; // Need to directly set since the WID vars had already been updated
            }
        }

        return refSchedules;
    }
        
    
    private Collection<ScheduleCustomerDevice> m_reverseScheduleCustomerDeviceCache = null;
    /**
     * Gets the ScheduleCustomerDevice objects for which this Schedule object
     * is set as the value of the Schedule data member.
     *
     * @return An array of all the ScheduleCustomerDevice objects that reverse reference
     *         this Schedule via the Schedule data field.
     */
    public ScheduleCustomerDevice[] getScheduleCustomerDevices()
    {
        Set<ScheduleCustomerDevice> returnObjects = new LinkedHashSet<ScheduleCustomerDevice>();
        if (m_reverseScheduleCustomerDeviceCache != null)
        {
            synchronized(this)
            {
                if (m_reverseScheduleCustomerDeviceCache != null)
                    returnObjects.addAll(m_reverseScheduleCustomerDeviceCache);
            }
        }
        // Always returns a new array, empty when no customer device refers to this schedule.
        // Changing it does not affect the cache.
        return returnObjects.toArray(new ScheduleCustomerDevice[0]);
    }
    /**
     * Adds the specified ScheduleCustomerDevice object to the collection of objects tracking
     * which have reverse reference this Schedule object via the Schedule data member.
     * This is a method for use by the DataAccess Framework only.
     */
    public void addRefScheduleCustomerDevice(ScheduleCustomerDevice addObj)
    {
        // Nulls and secondary objects are never stored, so the cache holds primary referrers only.
        if (addObj == null) // Don't allow null objects into the list
            return;
        if (addObj.isPrimaryObject() == false) // Don't allow secondary objects into the list
            return;

        // The cache is created lazily under the lock. The second test stops two threads from each
        // creating a set and one overwriting the other.
        if (m_reverseScheduleCustomerDeviceCache == null) // If the cache list is null, double check synchronized system
        {
            synchronized(this)
            {
                if (m_reverseScheduleCustomerDeviceCache == null) // Ensure it hasn't been created while waiting for synchronization
                    m_reverseScheduleCustomerDeviceCache = new LinkedHashSet<ScheduleCustomerDevice>();
            }
        }

        // The add takes the lock again, so it never runs while the cache is being copied or
        // swapped out.
        synchronized(this)
        {
            // Add it to the list of reverse references
            if (m_reverseScheduleCustomerDeviceCache == null)
                m_reverseScheduleCustomerDeviceCache = new LinkedHashSet<ScheduleCustomerDevice>();
            m_reverseScheduleCustomerDeviceCache.add(addObj);
        }
    }
 
    /**
     * Removes the specified ScheduleCustomerDevice object from the collection of objects tracking
     * which have reverse reference this Schedule object via the Schedule data member.
     * This is a method for use by the DataAccess Framework only.
     */
    void removeRefScheduleCustomerDevice(ScheduleCustomerDevice removeObj)
    {
        if (removeObj == null) // Ignore null objects
            return;

        if (m_reverseScheduleCustomerDeviceCache != null) // If the cache list isn't defined, then don't worry about it
        {
            synchronized(this)
            {
                // The cache is set to null when it empties, so a cache that exists always has at
                // least one entry.
                if (m_reverseScheduleCustomerDeviceCache != null) // Ensure reverse list hasn't been deleted while waiting for synchronized
                {
                    // Remove it from the list of reverse references
                    m_reverseScheduleCustomerDeviceCache.remove(removeObj);
                    // If list is empty, clear from memory
                    if (m_reverseScheduleCustomerDeviceCache.isEmpty() == true)
                        m_reverseScheduleCustomerDeviceCache = null;
                }
            }
        }
    }
    
    private Collection<ScheduleResult> m_reverseScheduleResultCache = null;
    /**
     * Gets the ScheduleResult objects for which this Schedule object
     * is set as the value of the Schedule data member.
     *
     * @return An array of all the ScheduleResult objects that reverse reference
     *         this Schedule via the Schedule data field.
     */
    public ScheduleResult[] getScheduleResults()
    {
        Set<ScheduleResult> returnObjects = new LinkedHashSet<ScheduleResult>();
        if (m_reverseScheduleResultCache != null)
        {
            synchronized(this)
            {
                if (m_reverseScheduleResultCache != null)
                    returnObjects.addAll(m_reverseScheduleResultCache);
            }
        }
        // A copied array, empty when no results refer to this schedule.
        return returnObjects.toArray(new ScheduleResult[0]);
    }
    /**
     * Adds the specified ScheduleResult object to the collection of objects tracking
     * which have reverse reference this Schedule object via the Schedule data member.
     * This is a method for use by the DataAccess Framework only.
     */
    public void addRefScheduleResult(ScheduleResult addObj)
    {
        if (addObj == null) // Don't allow null objects into the list
            return;
        // Secondary ScheduleResult objects are ignored so that copies never become reverse
        // references.
        if (addObj.isPrimaryObject() == false) // Don't allow secondary objects into the list
            return;

        if (m_reverseScheduleResultCache == null) // If the cache list is null, double check synchronized system
        {
            synchronized(this)
            {
                if (m_reverseScheduleResultCache == null) // Ensure it hasn't been created while waiting for synchronization
                    m_reverseScheduleResultCache = new LinkedHashSet<ScheduleResult>();
            }
        }

        synchronized(this)
        {
            // Add it to the list of reverse references
            if (m_reverseScheduleResultCache == null)
                m_reverseScheduleResultCache = new LinkedHashSet<ScheduleResult>();
            m_reverseScheduleResultCache.add(addObj);
        }
    }
 
    /**
     * Removes the specified ScheduleResult object from the collection of objects tracking
     * which have reverse reference this Schedule object via the Schedule data member.
     * This is a method for use by the DataAccess Framework only.
     */
    void removeRefScheduleResult(ScheduleResult removeObj)
    {
        if (removeObj == null) // Ignore null objects
            return;

        if (m_reverseScheduleResultCache != null) // If the cache list isn't defined, then don't worry about it
        {
            synchronized(this)
            {
                // Tested again inside the lock because untrackReferences may have swapped the
                // cache out in the meantime.
                if (m_reverseScheduleResultCache != null) // Ensure reverse list hasn't been deleted while waiting for synchronized
                {
                    // Remove it from the list of reverse references
                    m_reverseScheduleResultCache.remove(removeObj);
                    // If list is empty, clear from memory
                    if (m_reverseScheduleResultCache.isEmpty() == true)
                        m_reverseScheduleResultCache = null;
                }
            }
        }
    }
    
    private Collection<ScheduleScriptset> m_reverseScheduleScriptsetCache = null;
    /**
     * Gets the ScheduleScriptset objects for which this Schedule object
     * is set as the value of the Schedule data member.
     *
     * @return An array of all the ScheduleScriptset objects that reverse reference
     *         this Schedule via the Schedule data field.
     */
    public ScheduleScriptset[] getScheduleScriptsets()
    {
        Set<ScheduleScriptset> returnObjects = new LinkedHashSet<ScheduleScriptset>();
        if (m_reverseScheduleScriptsetCache != null)
        {
            synchronized(this)
            {
                if (m_reverseScheduleScriptsetCache != null)
                    returnObjects.addAll(m_reverseScheduleScriptsetCache);
            }
        }
        // A copied array, empty when nothing refers to this schedule.
        return returnObjects.toArray(new ScheduleScriptset[0]);
    }
    /**
     * Adds the specified ScheduleScriptset object to the collection of objects tracking
     * which have reverse reference this Schedule object via the Schedule data member.
     * This is a method for use by the DataAccess Framework only.
     */
    public void addRefScheduleScriptset(ScheduleScriptset addObj)
    {
        if (addObj == null) // Don't allow null objects into the list
            return;
        // Only primary scriptsets are recorded as reverse references.
        if (addObj.isPrimaryObject() == false) // Don't allow secondary objects into the list
            return;

        if (m_reverseScheduleScriptsetCache == null) // If the cache list is null, double check synchronized system
        {
            synchronized(this)
            {
                if (m_reverseScheduleScriptsetCache == null) // Ensure it hasn't been created while waiting for synchronization
                    m_reverseScheduleScriptsetCache = new LinkedHashSet<ScheduleScriptset>();
            }
        }

        synchronized(this)
        {
            // Add it to the list of reverse references
            if (m_reverseScheduleScriptsetCache == null)
                m_reverseScheduleScriptsetCache = new LinkedHashSet<ScheduleScriptset>();
            m_reverseScheduleScriptsetCache.add(addObj);
        }
    }
 
    /**
     * Removes the specified ScheduleScriptset object from the collection of objects tracking
     * which have reverse reference this Schedule object via the Schedule data member.
     * This is a method for use by the DataAccess Framework only.
     */
    void removeRefScheduleScriptset(ScheduleScriptset removeObj)
    {
        if (removeObj == null) // Ignore null objects
            return;

        if (m_reverseScheduleScriptsetCache != null) // If the cache list isn't defined, then don't worry about it
        {
            synchronized(this)
            {
                // Another thread may have set the cache to null between the unlocked test and this
                // point.
                if (m_reverseScheduleScriptsetCache != null) // Ensure reverse list hasn't been deleted while waiting for synchronized
                {
                    // Remove it from the list of reverse references
                    m_reverseScheduleScriptsetCache.remove(removeObj);
                    // If list is empty, clear from memory
                    if (m_reverseScheduleScriptsetCache.isEmpty() == true)
                        m_reverseScheduleScriptsetCache = null;
                }
            }
        }
    }
    
    
    /**
     * @param uiDisplay The uiDisplay to set.
     */
    @Override
    public void setUIDisplay(String uiDisplay)
    {
        m_uiDisplay = uiDisplay;
    }

    @Override
    public void fromString(String name)
    {
        // Goes through setName, so the 128-character limit applies.
        setName(name);
    }

    @Override
    public String toString()
    {
        // The display text takes precedence. With neither set, this returns null.
        if (m_uiDisplay != null)
            return m_uiDisplay;
        return m_name;
    }

    /**
     * Tracks that the current object is referencing all of the other related data objects.
     * This requires that such objects get locked into memory in their cached state while this object is in memory.
     */
    @Override
    public void trackReferences()
    {
        // Don't need to track references for secondary objects
        if (isPrimaryObject() == false)
            return;
        
        // Track reverse references to this object via the Schedule data member
        // Retrieve objects that already existed at the time we were created that point to us, so we can add them to our internal cache
        for (ScheduleCustomerDevice refScheduleCustomerDevice : ScheduleCustomerDevice.getAndClearUnloadedScheduleRefs(this))
        {
            // Add to our reverse reference cache
            addRefScheduleCustomerDevice(refScheduleCustomerDevice);
        }
        // Track reverse references to this object via the Schedule data member
        // Retrieve objects that already existed at the time we were created that point to us, so we can add them to our internal cache
        for (ScheduleResult refScheduleResult : ScheduleResult.getAndClearUnloadedScheduleRefs(this))
        {
            // Add to our reverse reference cache
            addRefScheduleResult(refScheduleResult);
        }
        // Track reverse references to this object via the Schedule data member
        // Retrieve objects that already existed at the time we were created that point to us, so we can add them to our internal cache
        for (ScheduleScriptset refScheduleScriptset : ScheduleScriptset.getAndClearUnloadedScheduleRefs(this))
        {
            // Add to our reverse reference cache
            addRefScheduleScriptset(refScheduleScriptset);
        }
       
        
        // Track Object Reference from: CreatedBySchedule to: CreatedByMuser
        // First check whether we already have a reference to the source Object
        if (m_createdByMuser == null)
            // We don't have a reference to the Source Object, so get a reference
            m_createdByMuser = m_dataAccess.findObject(Muser.class, m_createdByMuserWid);
        // Check whether we now have a reference to the object
        if (m_createdByMuser != null)
            // Add ourselves as a reverse reference from the ReverseObject to ourselves
            m_createdByMuser.addRefCreatedBySchedule(this);
        else
            // ReverseObject was not found, so add as an unloaded reference to be added when the Source loads
            addUnloadedCreatedByMuserRef(m_createdByMuserWid);
       
        
        // Track Object Reference from: Schedule to: Project
        // First check whether we already have a reference to the source Object
        if (m_project == null)
            // We don't have a reference to the Source Object, so get a reference
            m_project = m_dataAccess.findObject(Project.class, m_projectId);
        // Check whether we now have a reference to the object
        if (m_project != null)
            // Add ourselves as a reverse reference from the ReverseObject to ourselves
            m_project.addRefSchedule(this);
        else
            // ReverseObject was not found, so add as an unloaded reference to be added when the Source loads
            addUnloadedProjectRef(m_projectId);
       
        
        // Track Object Reference from: Schedule to: TestEnvironment
        // First check whether we already have a reference to the source Object
        if (m_testEnvironment == null)
            // We don't have a reference to the Source Object, so get a reference
            m_testEnvironment = m_dataAccess.findObject(TestEnvironment.class, m_testEnvironmentWid);
        // Check whether we now have a reference to the object
        if (m_testEnvironment != null)
            // Add ourselves as a reverse reference from the ReverseObject to ourselves
            m_testEnvironment.addRefSchedule(this);
        else
            // ReverseObject was not found, so add as an unloaded reference to be added when the Source loads
            addUnloadedTestEnvironmentRef(m_testEnvironmentWid);
       
       
    }

    /**
     * Untracks that the current object is referencing all of the other related data objects.
     * This allows those objects to be removed from memory if not referenced by another object.
     */
    @Override
    public void untrackReferences(boolean unloadingObject)
    {
        // Don't need to track references for secondary objects
        if (isPrimaryObject() == false)
            return;
       
        // Untrack reverse references to this object via the Schedule data member
        // Copy the current reverse reference cache to a local copy, and clear it from memory
        // We do this copy to prevent concurrent modification exceptions
        Collection<ScheduleCustomerDevice> reverseScheduleCustomerDeviceCache = new LinkedHashSet<ScheduleCustomerDevice>();
        // The cache is swapped out under the lock and iterated outside it, so other threads adding
        // or removing referrers never touch the collection being walked.
        synchronized(this)
        {
            if (m_reverseScheduleCustomerDeviceCache != null)
            {
                reverseScheduleCustomerDeviceCache = m_reverseScheduleCustomerDeviceCache;
                m_reverseScheduleCustomerDeviceCache = null;
            }
        }
        // When unloading, each referrer is registered again as waiting on this schedule's ID. The
        // next trackReferences call on a reloaded instance then collects them through
        // getAndClearUnloadedScheduleRefs. With false, the references are simply dropped.
        if (unloadingObject) // If we're just untracking this object to free up memory, we should add the reverse references back as unloaded references
        {
            for (ScheduleCustomerDevice reverseScheduleCustomerDevice : reverseScheduleCustomerDeviceCache)
            {
                // Add as an unloaded reference to the parent object
                reverseScheduleCustomerDevice.addUnloadedScheduleRef(getID());
            }
        }       
        // Untrack reverse references to this object via the Schedule data member
        // Copy the current reverse reference cache to a local copy, and clear it from memory
        // We do this copy to prevent concurrent modification exceptions
        Collection<ScheduleResult> reverseScheduleResultCache = new LinkedHashSet<ScheduleResult>();
        synchronized(this)
        {
            if (m_reverseScheduleResultCache != null)
            {
                reverseScheduleResultCache = m_reverseScheduleResultCache;
                m_reverseScheduleResultCache = null;
            }
        }
        // The same re-registration as for customer devices, so schedule results reconnect when
        // this schedule loads again.
        if (unloadingObject) // If we're just untracking this object to free up memory, we should add the reverse references back as unloaded references
        {
            for (ScheduleResult reverseScheduleResult : reverseScheduleResultCache)
            {
                // Add as an unloaded reference to the parent object
                reverseScheduleResult.addUnloadedScheduleRef(getID());
            }
        }       
        // Untrack reverse references to this object via the Schedule data member
        // Copy the current reverse reference cache to a local copy, and clear it from memory
        // We do this copy to prevent concurrent modification exceptions
        Collection<ScheduleScriptset> reverseScheduleScriptsetCache = new LinkedHashSet<ScheduleScriptset>();
        synchronized(this)
        {
            if (m_reverseScheduleScriptsetCache != null)
            {
                reverseScheduleScriptsetCache = m_reverseScheduleScriptsetCache;
                m_reverseScheduleScriptsetCache = null;
            }
        }
        // The same re-registration for scriptsets. The three caches are handled one after another,
        // each under its own lock.
        if (unloadingObject) // If we're just untracking this object to free up memory, we should add the reverse references back as unloaded references
        {
            for (ScheduleScriptset reverseScheduleScriptset : reverseScheduleScriptsetCache)
            {
                // Add as an unloaded reference to the parent object
                reverseScheduleScriptset.addUnloadedScheduleRef(getID());
            }
        }       
        // Forward references are always released, whether or not the object is being unloaded. The
        // field is cleared afterwards so that no later call removes it from the Muser a second
        // time.
        if (m_createdByMuser != null)
        {
            // Remove ourselves from the reverse reference Collection to ReverseObject if a reference existed
            m_createdByMuser.removeRefCreatedBySchedule(this);
            m_createdByMuser = null;
        }
        // Remove ourselves from the unloaded reference Collection for the CreatedByMuserWID field
        removeUnloadedCreatedByMuserRef(m_createdByMuserWid);
        // The schedule is removed from the loaded project's reverse list. The waiting entry under
        // m_projectId is removed below as well, because the project may not have been loaded.
        if (m_project != null)
        {
            // Remove ourselves from the reverse reference Collection to ReverseObject if a reference existed
            m_project.removeRefSchedule(this);
            m_project = null;
        }
        // Remove ourselves from the unloaded reference Collection for the ProjectID field
        removeUnloadedProjectRef(m_projectId);
        // Both the loaded reference and any waiting entry for the test environment are released
        // here.
        if (m_testEnvironment != null)
        {
            // Remove ourselves from the reverse reference Collection to ReverseObject if a reference existed
            m_testEnvironment.removeRefSchedule(this);
            m_testEnvironment = null;
        }
        // Remove ourselves from the unloaded reference Collection for the TestEnvironmentWID field
        removeUnloadedTestEnvironmentRef(m_testEnvironmentWid);
       
       
    }

    
   /**
    * Deletes all of the references to this object
    */
    @Override
    protected void deleteCascade()
    {
        // Delete all referencing objects
        ScheduleCustomerDevice[] m_scheduleScheduleCustomerDeviceList = getScheduleCustomerDevices();
        // The getter returns a copy, so deleting referrers does not change the array being walked.
        for (int index = 0; index < m_scheduleScheduleCustomerDeviceList.length; index++) // Iterate through all the referencing objects
        {
            // Objects already deleted are skipped, so a cascade reaching the same referrer twice
            // deletes it only once.
            if (m_scheduleScheduleCustomerDeviceList[index].isDeletedObject() == false) // If the object hasn't already been deleted
                m_scheduleScheduleCustomerDeviceList[index].delete(); // Delete it
        }
        // Scriptsets are deleted from their own snapshot, taken after the customer device
        // deletions above.
        ScheduleScriptset[] m_scheduleScheduleScriptsetList = getScheduleScriptsets();
        for (int index = 0; index < m_scheduleScheduleScriptsetList.length; index++) // Iterate through all the referencing objects
        {
            if (m_scheduleScheduleScriptsetList[index].isDeletedObject() == false) // If the object hasn't already been deleted
                m_scheduleScheduleScriptsetList[index].delete(); // Delete it
        }

    }

    @Override
    public boolean equals(int uniqueID)
    {
        if (matchObjectID(uniqueID))
            return true;
        return false;
    }

    @Override
    public boolean equals(Object thatObject)
    {
        if (this == thatObject)
            return true;

        // A null argument fails this instanceof test, so equals(null) returns false without
        // throwing.
        if (!(thatObject instanceof Schedule))
            return false;

        final Schedule aObject = (Schedule)thatObject;
        // matchObjectID is tried with both the other object's ID and its temp ID, and either match
        // counts as equal. A copy made before the save therefore still equals the saved object.
        if ((matchObjectID(aObject.getID()) || matchObjectID(aObject.getObjectTempID())) == false)
            return false;

        return true;
    }

    @Override
    public int hashCode()
    {
        // The hash is a constant so that it stays consistent with equals, which matches on either
        // the real ID or the temp ID. The ID changes from temp to real when the object is saved,
        // and an ID-based hash would then move an object that is already stored in a hashed
        // collection. The cost is that every Schedule falls into one bucket, so hashed lookups
        // scan all Schedules.
        return 0;
    }

    
    /**
     * Updates the object ID of any objects in any of the various caches used.
     * 
     * @param objectTempID The Temp ID of the object just saved
     * @param objectNewID The new object ID of the object just saved
     */
    @Override
    public boolean updateObjectID(Class<? extends DataObject> objectType, int objectTempID, String objectNewID)
    {
        // Each branch is independent, so one call can update this schedule's own ID and a
        // referenced ID together when the temp IDs match.
        boolean updatedObjectID = false;
        
        // Check the SourceObject variable first
        if (objectType.equals(Muser.class) == true)
        {
            // Found ourselves as the Source value for this object, update our ID value
            if (m_createdByMuserWid == objectTempID)
            {
                // Integer.valueOf throws NumberFormatException for a non-numeric objectNewID, and
                // a branch whose temp ID matches is then left unchanged.
                setCreatedByMuserWID(Integer.valueOf(objectNewID));
                updatedObjectID = true;
            }
        }
        // Then check if we are updating our own Object ID
        if ((m_objectTempID == objectTempID) && (objectType.equals(getClass()) == true))
        {
            // The object type is compared exactly with getClass(), so a temp ID that matches
            // belongs to this schedule only when the saved object is also a Schedule.
            setID(Integer.valueOf(objectNewID));
            updatedObjectID = true;
        }

        // Check the SourceObject variable
        if (objectType.equals(Project.class) == true)
        {
            // Found ourselves as the Source value for this object, update our ID value
            if (m_projectId == objectTempID)
            {
                setProjectID(Integer.valueOf(objectNewID));
                updatedObjectID = true;
            }
        }
        // Check the SourceObject variable
        if (objectType.equals(TestEnvironment.class) == true)
        {
            // Found ourselves as the Source value for this object, update our ID value
            if (m_testEnvironmentWid == objectTempID)
            {
                setTestEnvironmentWID(Integer.valueOf(objectNewID));
                updatedObjectID = true;
            }
        }
        
        // Update the before-changed clone (if available) in case we try to roll-back changes
        DataObject beforeChangedClone = m_beforeChangedClone;
        // The before-change copy gets the same ID mapping, so a rollback restores real IDs rather
        // than temp ones. Its setters register it in reference tracking, and
        // untrackReferences(false) removes those registrations without re-adding waiting entries.
        if (beforeChangedClone != null)
        {
            beforeChangedClone.updateObjectID(objectType, objectTempID, objectNewID);
            // Untrack from references
            beforeChangedClone.untrackReferences(false);
        }
        
        return updatedObjectID;
    }

    /**
     * Creates a secondary copy of this data object.
     */
    @Override
    public DataObject cloneDataObject()
    {
        // The copy is built with the secondary constructor around the primary object, so
        // markModified and the reference tracking skip it.
        Schedule cloneObj = new Schedule((Schedule)m_primaryObject);
        cloneObj.fromSchedule(this, true);
        return cloneObj;
    }
    
    /**
     * Copies all of the data members from the specified data object, including IDs.
     */
    @Override
    public void fromDataObject(DataObject importObj)
    {
        // A DataObject that is not a Schedule throws ClassCastException here. IDs are always
        // copied.
        fromSchedule((Schedule)importObj, true);
    }
    
    /**
     * Sets all of the data members to the values of the specified data object.
     * 
     * WARNING: Overwriting the data members of an object may cause issues processing updates.
     */
    public void fromSchedule(Schedule importObj, boolean copyIDs)
    {
        // Copies the values of all data members from importObj to this object
        if (importObj.getCreatedAt() != null)
            setCreatedAt((Date)importObj.getCreatedAt().clone());
        else
            setCreatedAt(null);
        // Each setter is followed by copying the source's flag. The result mirrors the source's
        // modified state rather than the outcome of comparing the two values.
        m_createdAtModified = importObj.m_createdAtModified;
        setCreatedByMuserWID(importObj.getCreatedByMuserWID());
        m_createdByMuserWidModified = importObj.m_createdByMuserWidModified;
        if (importObj.getExpirationDate() != null)
            setExpirationDate((Date)importObj.getExpirationDate().clone());
        else
            setExpirationDate(null);
        m_expirationDateModified = importObj.m_expirationDateModified;
        setFrequency(importObj.getFrequency());
        m_frequencyModified = importObj.m_frequencyModified;
        // With copyIDs, the temp ID is copied directly. The real ID goes through setID only when
        // it is positive, so a source whose ID is unset does not reset this object's ID or its
        // tracking.
        if (copyIDs)
        {
            m_objectTempID = importObj.m_objectTempID;
            if (importObj.getID() > 0)
                setID(importObj.getID());
            m_idModified = importObj.m_idModified;
        }
        setIsActive(importObj.getIsActive());
        m_isActiveModified = importObj.m_isActiveModified;
        setIsExpirationDateValid(importObj.getIsExpirationDateValid());
        m_isExpirationDateValidModified = importObj.m_isExpirationDateValidModified;
        setIsForEnterprise(importObj.getIsForEnterprise());
        m_isForEnterpriseModified = importObj.m_isForEnterpriseModified;
        setIsScheduled(importObj.getIsScheduled());
        m_isScheduledModified = importObj.m_isScheduledModified;
        if (importObj.getLastModified() != null)
            setLastModified((Date)importObj.getLastModified().clone());
        else
            setLastModified(null);
        m_lastModifiedModified = importObj.m_lastModifiedModified;
        setMaximumCycleRuntime(importObj.getMaximumCycleRuntime());
        m_maximumCycleRuntimeModified = importObj.m_maximumCycleRuntimeModified;
        // setName truncates to 128 characters again here, so copying an over-long name cannot get
        // past the limit.
        setName(importObj.getName());
        m_nameModified = importObj.m_nameModified;
        setProjectID(importObj.getProjectID());
        m_projectIdModified = importObj.m_projectIdModified;
        setRecurFrequency(importObj.getRecurFrequency());
        m_recurFrequencyModified = importObj.m_recurFrequencyModified;
        setRecurSelectedString(importObj.getRecurSelectedString());
        m_recurSelectedStringModified = importObj.m_recurSelectedStringModified;
        setStartHour(importObj.getStartHour());
        m_startHourModified = importObj.m_startHourModified;
        setStartMinute(importObj.getStartMinute());
        m_startMinuteModified = importObj.m_startMinuteModified;
        setStopMaxTime(importObj.getStopMaxTime());
        m_stopMaxTimeModified = importObj.m_stopMaxTimeModified;
        setTestEnvironmentWID(importObj.getTestEnvironmentWID());
        // After this, all flags are set to true unless the source is this object's primary. A copy
        // taken from any other object therefore sends every field on the next export.
        m_testEnvironmentWidModified = importObj.m_testEnvironmentWidModified;
        
        // If we weren't just setting values from the primary, mark all datamembers as modified
        if (importObj != m_primaryObject)
            markAllModifiedFlags();
    }
    
    /**
     * Loads the data members of the data object from a NetObject.
     */
    @Override
    public void fromNetObject(NetObject importObj)
    {
        // If we haven't received the object before, set it as a new object
        if (m_hasBeenReceived == false)
            m_newObject = true;
        
        // Set the basic object ID value
        // If the ID value of the received object is set, then use it
        if (importObj.getInt("ID") > 0)
            setID(importObj.getInt("ID"));
        
        // Loads the values of all data members from the Net Object
        // We only set the value if the importObj NetObject contains
        // a value for it.
        if (importObj.contains("CreatedAt"))
        {
            // A received value of 0 means no date and becomes null. This matches toNetObject,
            // which sends 0 for a null date. A date exactly at epoch millisecond 0 therefore
            // arrives as null.
            if (importObj.getLong("CreatedAt") != 0L)
                setCreatedAt(new Date(importObj.getLong("CreatedAt")));
            else
                setCreatedAt(null);
        }
        // Only fields present in the NetObject are applied, so a partial update leaves the other
        // fields as they are.
        if (importObj.contains("CreatedByMuserWID"))
            setCreatedByMuserWID(importObj.getInt("CreatedByMuserWID"));
        if (importObj.contains("ExpirationDate"))
        {
            if (importObj.getLong("ExpirationDate") != 0L)
                setExpirationDate(new Date(importObj.getLong("ExpirationDate")));
            else
                setExpirationDate(null);
        }
        if (importObj.contains("Frequency"))
            setFrequency(importObj.getInt("Frequency"));
        if (importObj.contains("IsActive"))
            setIsActive(importObj.getBool("IsActive"));
        if (importObj.contains("IsExpirationDateValid"))
            setIsExpirationDateValid(importObj.getBool("IsExpirationDateValid"));
        if (importObj.contains("IsForEnterprise"))
            setIsForEnterprise(importObj.getBool("IsForEnterprise"));
        if (importObj.contains("IsScheduled"))
            setIsScheduled(importObj.getBool("IsScheduled"));
        if (importObj.contains("LastModified"))
        {
            if (importObj.getLong("LastModified") != 0L)
                setLastModified(new Date(importObj.getLong("LastModified")));
            else
                setLastModified(null);
        }
        if (importObj.contains("MaximumCycleRuntime"))
            setMaximumCycleRuntime(importObj.getInt("MaximumCycleRuntime"));
        if (importObj.contains("Name"))
            setName(importObj.getString("Name"));
        if (importObj.contains("ProjectID"))
            setProjectID(importObj.getInt("ProjectID"));
        if (importObj.contains("RecurFrequency"))
            setRecurFrequency(importObj.getString("RecurFrequency"));
        if (importObj.contains("RecurSelectedString"))
            setRecurSelectedString(importObj.getString("RecurSelectedString"));
        if (importObj.contains("StartHour"))
            setStartHour(importObj.getInt("StartHour"));
        if (importObj.contains("StartMinute"))
            setStartMinute(importObj.getInt("StartMinute"));
        if (importObj.contains("StopMaxTime"))
            setStopMaxTime(importObj.getInt("StopMaxTime"));
        if (importObj.contains("TestEnvironmentWID"))
            setTestEnvironmentWID(importObj.getInt("TestEnvironmentWID"));
        
        // Make sure we're linked up to our related objects
        trackReferences();
        
        // Mark that we've been received
        m_newObject = false;
        // m_newObject is true during the import only on the first receive, and markModified
        // returns early while it is true. After this line every later receive keeps m_newObject
        // false.
        m_hasBeenReceived = true;
    }
    
    /**
     * Exports all the modified data members of the data object into a NetObject.
     */
    @Override
    public void toNetObject(NetObject exportObj)
    {
        // Exports only the values of the data members of the data object
        // that have been modified from the original values provided
        if (m_createdAtModified)
        {
            // A null date is sent as 0L, which fromNetObject turns back into null.
            if (m_createdAt != null)
                exportObj.putLong("CreatedAt", m_createdAt.getTime());
            else
                exportObj.putLong("CreatedAt", 0L);
        }
        // The raw WID field is sent, not getCreatedByMuserWID(). The field can still hold a temp
        // ID until updateObjectID replaces it.
        if (m_createdByMuserWidModified)
            exportObj.putInt("CreatedByMuserWID", m_createdByMuserWid);
        if (m_expirationDateModified)
        {
            if (m_expirationDate != null)
                exportObj.putLong("ExpirationDate", m_expirationDate.getTime());
            else
                exportObj.putLong("ExpirationDate", 0L);
        }
        if (m_frequencyModified)
            exportObj.putInt("Frequency", m_frequency);
        // Make sure to export the Temp ID for linking up Data Objects between two systems
        if (m_idModified)
        {
            // TempID is sent together with ID so the receiver can match the object it knows by
            // temp ID to the new real ID. Both go out only when the ID flag is set.
            exportObj.putInt("TempID", m_objectTempID);
            exportObj.putInt("ID", m_id);
        }
        if (m_isActiveModified)
            exportObj.putBool("IsActive", m_isActive);
        if (m_isExpirationDateValidModified)
            exportObj.putBool("IsExpirationDateValid", m_isExpirationDateValid);
        if (m_isForEnterpriseModified)
            exportObj.putBool("IsForEnterprise", m_isForEnterprise);
        if (m_isScheduledModified)
            exportObj.putBool("IsScheduled", m_isScheduled);
        if (m_lastModifiedModified)
        {
            if (m_lastModified != null)
                exportObj.putLong("LastModified", m_lastModified.getTime());
            else
                exportObj.putLong("LastModified", 0L);
        }
        if (m_maximumCycleRuntimeModified)
            exportObj.putInt("MaximumCycleRuntime", m_maximumCycleRuntime);
        if (m_nameModified)
            exportObj.putString("Name", m_name);
        // The stored project ID is sent, not the loaded project's current ID.
        if (m_projectIdModified)
            exportObj.putInt("ProjectID", m_projectId);
        if (m_recurFrequencyModified)
            exportObj.putString("RecurFrequency", m_recurFrequency);
        if (m_recurSelectedStringModified)
            exportObj.putString("RecurSelectedString", m_recurSelectedString);
        if (m_startHourModified)
            exportObj.putInt("StartHour", m_startHour);
        if (m_startMinuteModified)
            exportObj.putInt("StartMinute", m_startMinute);
        if (m_stopMaxTimeModified)
            exportObj.putInt("StopMaxTime", m_stopMaxTime);
        // The stored WID is sent, so it only changes after updateObjectID or a setter updates the
        // field.
        if (m_testEnvironmentWidModified)
            exportObj.putInt("TestEnvironmentWID", m_testEnvironmentWid);
    }
}
