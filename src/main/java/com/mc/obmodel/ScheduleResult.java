/*
 * Holds one schedule run as a data object: its customer, project, schedule, script return code and
 * testsuite script references, its name, description, run-by text, start time and two run-time
 * counters. Each field has its own modified flag, and toNetObject writes only the flagged fields.
 * Each foreign reference is kept both as a raw ID and as a resolved object. When the referenced
 * object is not found in the DataAccess, this object is parked in a per-DataAccess map under that
 * ID, and the matching getAndClearUnloaded...Refs later binds every parked result to the object
 * once it exists. Result objects that point here are collected in m_reverseResultCache; getResults
 * and deleteCascade read that cache. fromNetObject applies received fields through the setters and
 * then calls trackReferences, and untrackReferences undoes those links.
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
 * Keys are of type INT, so the ID string methods below convert through decimal text and every
 * reference except the script return code is an int ID.
 */
public class ScheduleResult extends DataCollection
{
    // --- CONSTRUCTORS ---
    public ScheduleResult(DataAccess dataAccess, boolean newClientObject)
    {
        // The newClientObject flag is handed to the base class unchanged; newScheduleResult passes
        // true and objectFactory passes false.
        super(dataAccess, newClientObject, AbstractDataObjectKey.Type.INT);
    }

    public ScheduleResult(DataAccess dataAccess, DataCollection parentCollection, boolean newClientObject)
    {
        super(dataAccess, parentCollection, newClientObject, AbstractDataObjectKey.Type.INT);
    }

    /**
     * Builds a copy tied to the given primary object; cloneDataObject fills its fields afterwards
     * through fromScheduleResult.
     */
    public ScheduleResult(ScheduleResult primaryObject)
    {
        super(primaryObject);
    }

    @Override
    protected void markModified(DataTransaction joinTransaction)
    {
        // Forwards only the first change of a primary object that is neither new nor already
        // modified, so new objects and non-primary copies never reach the base markModified from
        // here.
        if(!isModifiedObject() && !isNewObject() && isPrimaryObject())
        {
            super.markModified(joinTransaction);
            if (!isReceivedObject()) { }
        }
    }

    // --- ATTRIBUTES ---
    protected String m_uiDisplay = null;

    /**
     * Raw customer key, kept even while m_customer is null; the setters treat a negative value as
     * a temporary ID and 0 as no customer.
     */
    private int m_customerId = 0;
    private boolean m_customerIdModified;
    /**
     * Resolved customer, or null while that customer is not loaded; getCustomerID prefers its live
     * ID over m_customerId.
     */
    private Customer m_customer = null;

    private String m_description = null;
    private boolean m_descriptionModified;

    private int m_id = 0;
    private boolean m_idModified;

    private String m_name = null;
    private boolean m_nameModified;

    private int m_projectId = 0;
    private boolean m_projectIdModified;
    private Project m_project = null;

    private String m_runBy = null;
    private boolean m_runByModified;

    private int m_scheduleWid = 0;
    private boolean m_scheduleWidModified;
    private Schedule m_schedule = null;

    private String m_scriptReturnCodeId = null;
    private boolean m_scriptReturnCodeIdModified;
    private ScriptReturnCode m_scriptReturnCode = null;

    /**
     * Defaults to the moment of construction, so a new result carries a start time even if
     * setStartTime is never called.
     */
    private Date m_startTime = new Date(System.currentTimeMillis());
    private boolean m_startTimeModified;

    private int m_testsuiteScriptWid = 0;
    private boolean m_testsuiteScriptWidModified;
    private TestsuiteScript m_testsuiteScript = null;

    private int m_totalRunTimeInMilliseconds = 0;
    private boolean m_totalRunTimeInMillisecondsModified;

    private int m_totalRunTimeInSeconds = 0;
    private boolean m_totalRunTimeInSecondsModified;

    @Override
    protected void markAllModifiedFlags()
    {
        // Setting every flag makes toNetObject write every field; fromScheduleResult does this
        // when it copies from an object that is not this one's primary.
        m_customerIdModified = true;
        m_descriptionModified = true;
        m_idModified = true;
        m_nameModified = true;
        m_projectIdModified = true;
        m_runByModified = true;
        m_scheduleWidModified = true;
        m_scriptReturnCodeIdModified = true;
        m_startTimeModified = true;
        m_testsuiteScriptWidModified = true;
        m_totalRunTimeInMillisecondsModified = true;
        m_totalRunTimeInSecondsModified = true;
    }

    @Override
    protected void clearModifiedFlags()
    {
        // After this, toNetObject writes nothing until a setter flags a field again.
        m_customerIdModified = false;
        m_descriptionModified = false;
        m_idModified = false;
        m_nameModified = false;
        m_projectIdModified = false;
        m_runByModified = false;
        m_scheduleWidModified = false;
        m_scriptReturnCodeIdModified = false;
        m_startTimeModified = false;
        m_testsuiteScriptWidModified = false;
        m_totalRunTimeInMillisecondsModified = false;
        m_totalRunTimeInSecondsModified = false;
    }

    @Override
    public String getIDString() { return String.valueOf(getID()); }

    /**
     * Parses decimal text, for example "42" becomes setID(42); non-numeric text makes
     * Integer.valueOf throw NumberFormatException before any state changes.
     */
    @Override
    public void setIDString(String newID) { setID(Integer.valueOf(newID)); }

    // --- ACCESSORS ---
    public int getCustomerID()
    {
        // A loaded customer may have swapped its temporary ID for a permanent one, so its live ID
        // is returned in preference to the stored key.
        if(m_customer != null)
        {
            return m_customer.getID();
        }
        return m_customerId;
    }

    /**
     * Steps run in a fixed order: look up the object, decide the modified flag, detach from the
     * old loaded customer, drop the parking entry for the old ID, attach to the new customer or
     * park under the new ID, and only then store both fields.
     */
    public void setCustomerID(int newValue)
    {
        Customer newObj = m_dataAccess.findObject(Customer.class, newValue);
        // A temporary key being replaced by a positive one for the same resolved object counts as
        // the same customer getting its permanent ID, so the flag is left alone; for example,
        // m_customerId -5, newValue 42 and an unchanged object skip checkModified.
        if(newValue > 0 && m_customerId < 0 && newObj == m_customer) { }
        else
        {
            m_customerIdModified = checkModified(m_customerId, newValue, m_customerIdModified);
        }
        if(m_customer != null && m_customer != newObj)
        {
            m_customer.removeRefScheduleResult(this);
        }
        // The old parking entry is dropped only when the key changes; with an unchanged key the
        // branch below either removes or re-adds the same entry.
        if(newValue != m_customerId)
        {
            removeUnloadedCustomerRef(m_customerId);
        }
        if(newObj != null)
        {
            newObj.addRefScheduleResult(this);
            removeUnloadedCustomerRef(newValue);
        }
        else
        {
            // addUnloadedCustomerRef also clears m_customer, and a key of 0 is never parked.
            addUnloadedCustomerRef(newValue);
        }
        m_customer = newObj;
        m_customerId = newValue;
    }

    public Customer getCustomer()
    {
        // Returns only the resolved object; while the customer is unloaded this is null even when
        // getCustomerID is non-zero.
        if(m_customer != null)
        {
            return m_customer;
        }
        return null;
    }

    /**
     * Same sequence as setCustomerID, but the key comes from the given object, and null maps to
     * key 0, which clears the reference without parking anything.
     */
    public void setCustomer(Customer newValue)
    {
        int newID;
        if(newValue != null)
        {
            newID = newValue.getID();
        }
        else
        {
            newID = 0;
        }
        if(newID > 0 && m_customerId < 0 && newValue == m_customer) { }
        else
        {
            m_customerIdModified = checkModified(m_customerId, newID, m_customerIdModified);
        }
        if(m_customer != null && m_customer != newValue)
        {
            m_customer.removeRefScheduleResult(this);
        }
        if(m_customerId != newID)
        {
            removeUnloadedCustomerRef(m_customerId);
        }
        // The key is stored before attaching, unlike setCustomerID, which stores it at the end;
        // neither order reads m_customerId again after this point.
        m_customerId = newID;
        if(newValue != null)
        {
            newValue.addRefScheduleResult(this);
            removeUnloadedCustomerRef(newID);
        }
        else
        {
            addUnloadedCustomerRef(newID);
        }
        m_customer = newValue;
    }
    /**
     * Clears m_customer even on the early returns, so a caller that parks always ends up with no
     * resolved customer; only primary objects enter the shared map, so clones are never bound by
     * getAndClearUnloadedCustomerRefs.
     */
    void addUnloadedCustomerRef(int refCustomerID)
    {
        m_customer = null;
        if(refCustomerID == 0) { return; }
        if(!isPrimaryObject()) { return; }

        // The lock is the class object, shared by all DataAccess instances, and it guards the
        // parking-map fields of every DataAccess.
        synchronized(ScheduleResult.class)
        {
            if(m_dataAccess.s_ScheduleResultUnloadedCustomerRefs == null)
            {
                m_dataAccess.s_ScheduleResultUnloadedCustomerRefs = new HashMap<Integer,Set<ScheduleResult>>();
            }
            if(!m_dataAccess.s_ScheduleResultUnloadedCustomerRefs.containsKey(refCustomerID))
            {
                // Each customer key gets a LinkedHashSet, so parking the same result twice keeps
                // one entry and the order of parking is kept.
                m_dataAccess.s_ScheduleResultUnloadedCustomerRefs.put(refCustomerID, new LinkedHashSet<ScheduleResult>());
            }
            m_dataAccess.s_ScheduleResultUnloadedCustomerRefs.get(refCustomerID).add(this);
        }
    }

    private void removeUnloadedCustomerRef(int refCustomerID)
    {
        if(refCustomerID == 0) { return; }
        // Unlocked fast exit; the map is checked again inside the lock because another thread may
        // have set the field to null in between.
        if(m_dataAccess.s_ScheduleResultUnloadedCustomerRefs == null) { return; }

        synchronized(ScheduleResult.class)
        {
            if(m_dataAccess.s_ScheduleResultUnloadedCustomerRefs != null)
            {
                if(m_dataAccess.s_ScheduleResultUnloadedCustomerRefs.containsKey(refCustomerID))
                {
                    m_dataAccess.s_ScheduleResultUnloadedCustomerRefs.get(refCustomerID).remove(this);
                    // Empty sets and then an empty map are discarded, so a null map field always
                    // means nothing is parked for customers.
                    if(m_dataAccess.s_ScheduleResultUnloadedCustomerRefs.get(refCustomerID).isEmpty())
                    {
                        m_dataAccess.s_ScheduleResultUnloadedCustomerRefs.remove(refCustomerID);
                    }
                    if(m_dataAccess.s_ScheduleResultUnloadedCustomerRefs.isEmpty())
                    {
                        m_dataAccess.s_ScheduleResultUnloadedCustomerRefs = null;
                    }
                }
            }
        }
    }
    /**
     * Removes the whole entry for the loaded customer's ID and points each parked result's
     * m_customer at it; it only sets that field and does not call addRefScheduleResult. Without an
     * entry it returns a new empty set, so callers can always iterate.
     */
    static Collection<ScheduleResult> getAndClearUnloadedCustomerRefs(Customer loadedCustomer)
    {
        // The ID is read before taking the lock; a customer whose ID is still temporary matches
        // only results parked under that temporary key.
        int loadedCustomerID = loadedCustomer.getID();
        DataAccess dataAccess = loadedCustomer.getDataAccess();
        synchronized(ScheduleResult.class)
        {
            if((dataAccess.s_ScheduleResultUnloadedCustomerRefs == null) || !dataAccess.s_ScheduleResultUnloadedCustomerRefs.containsKey(loadedCustomerID))
            {
                return new LinkedHashSet<ScheduleResult>();
            }
            Set<ScheduleResult> refScheduleResults = dataAccess.s_ScheduleResultUnloadedCustomerRefs.remove(loadedCustomerID);
            if(dataAccess.s_ScheduleResultUnloadedCustomerRefs.isEmpty())
            {
                dataAccess.s_ScheduleResultUnloadedCustomerRefs = null;
            }
            for(ScheduleResult currScheduleResult : refScheduleResults)
            {
                currScheduleResult.m_customer = loadedCustomer;
            }
            return refScheduleResults;
        }
    }

    public String getDescription()
    {
        return m_description;
    }

    public void setDescription(String newValue)
    {
        // Text longer than 128 characters keeps only its first 128, for example a 200-character
        // description is cut to 128. This happens before checkModified, so the flag compares the
        // stored form.
        if(newValue != null && newValue.length() > 128)
        {
            newValue = newValue.substring(0, 128);
        }
        m_descriptionModified = checkModified(m_description, newValue, m_descriptionModified);
        m_description = newValue;
    }

    public int getObjectID()
    {
        return getID();
    }

    public void setObjectID(int id)
    {
        setID(id);
    }

    public int getID()
    {
        // With no permanent ID (0), the temporary ID stands in, which is why equals and
        // updateObjectID can match an object both before and after it is assigned.
        if(m_id == 0)
        {
            return getObjectTempID();
        }
        return m_id;
    }

    /**
     * The object is untracked while its ID is not yet positive and is tracked again after the
     * assignment, so the tracking registry sees it under the new key.
     */
    public void setID(int newValue)
    {
        if(m_id <= 0)
        {
            unTrackObject();
        }
        // Moving from a negative temporary ID to the first positive ID is not a user change, so
        // the flag is left as it was; other changes go through checkModified.
        if(newValue > 0 && m_objectTempID < 0 && m_id <= 0) { }
        else
        {
            m_idModified = checkModified(m_id, newValue, m_idModified);
        }
        m_id = newValue;
        // m_objectIDLatch is counted down only for a positive ID; assigning 0 or a negative value
        // leaves it untouched.
        if(m_id > 0)
        {
            m_objectIDLatch.countDown();
        }
        trackObject();
    }

    public String getName()
    {
        return m_name;
    }

    public void setName(String newValue)
    {
        // Same 128-character cut as the description, for example a 130-character name keeps its
        // first 128 characters.
        if(newValue != null && newValue.length() > 128)
        {
            newValue = newValue.substring(0, 128);
        }
        m_nameModified = checkModified(m_name, newValue, m_nameModified);
        m_name = newValue;
    }

    public int getProjectID()
    {
        // As for the customer, the live project ID wins over the stored key.
        if(m_project != null)
        {
            return m_project.getID();
        }
        return m_projectId;
    }

    /**
     * Same step order as setCustomerID, applied to the project reference and the project parking
     * map.
     */
    public void setProjectID(int newValue)
    {
        Project newObj = m_dataAccess.findObject(Project.class, newValue);
        // Same rule as for the customer: a temporary project key replaced by a positive one for
        // the same object leaves the flag unchanged.
        if(newValue > 0 && m_projectId < 0 && newObj == m_project) { }
        else
        {
            m_projectIdModified = checkModified(m_projectId, newValue, m_projectIdModified);
        }
        if(m_project != null && m_project != newObj)
        {
            m_project.removeRefScheduleResult(this);
        }
        if(newValue != m_projectId)
        {
            removeUnloadedProjectRef(m_projectId);
        }
        if(newObj != null)
        {
            newObj.addRefScheduleResult(this);
            removeUnloadedProjectRef(newValue);
        }
        else
        {
            // An unresolved project key other than 0 is parked until
            // getAndClearUnloadedProjectRefs binds it.
            addUnloadedProjectRef(newValue);
        }
        m_project = newObj;
        m_projectId = newValue;
    }

    public Project getProject()
    {
        if(m_project != null)
        {
            return m_project;
        }
        return null;
    }

    /**
     * Object form of setProjectID; null becomes key 0 and clears the reference without parking.
     */
    public void setProject(Project newValue)
    {
        int newID;
        if(newValue != null)
        {
            newID = newValue.getID();
        }
        else
        {
            newID = 0;
        }
        if(newID > 0 && m_projectId < 0 && newValue == m_project) { }
        else
        {
            m_projectIdModified = checkModified(m_projectId, newID, m_projectIdModified);
        }
        if(m_project != null && m_project != newValue)
        {
            m_project.removeRefScheduleResult(this);
        }
        if(m_projectId != newID)
        {
            removeUnloadedProjectRef(m_projectId);
        }
        m_projectId = newID;
        if(newValue != null)
        {
            newValue.addRefScheduleResult(this);
            removeUnloadedProjectRef(newID);
        }
        else
        {
            addUnloadedProjectRef(newID);
        }
        m_project = newValue;
    }
    /**
     * Mirrors addUnloadedCustomerRef for projects: it clears m_project, skips key 0 and
     * non-primary objects, and lazily creates the map under the class lock.
     */
    void addUnloadedProjectRef(int refProjectID)
    {
        m_project = null;
        if(refProjectID == 0) { return; }
        if(!isPrimaryObject()) { return; }

        synchronized(ScheduleResult.class)
        {
            if(m_dataAccess.s_ScheduleResultUnloadedProjectRefs == null)
            {
                m_dataAccess.s_ScheduleResultUnloadedProjectRefs = new HashMap<Integer,Set<ScheduleResult>>();
            }
            if(!m_dataAccess.s_ScheduleResultUnloadedProjectRefs.containsKey(refProjectID))
            {
                m_dataAccess.s_ScheduleResultUnloadedProjectRefs.put(refProjectID, new LinkedHashSet<ScheduleResult>());
            }
            m_dataAccess.s_ScheduleResultUnloadedProjectRefs.get(refProjectID).add(this);
        }
    }

    /**
     * Mirrors removeUnloadedCustomerRef: empty sets and an empty map are discarded, so null means
     * nothing is parked for projects.
     */
    private void removeUnloadedProjectRef(int refProjectID)
    {
        if(refProjectID == 0) { return; }
        if(m_dataAccess.s_ScheduleResultUnloadedProjectRefs == null) { return; }

        synchronized(ScheduleResult.class)
        {
            if(m_dataAccess.s_ScheduleResultUnloadedProjectRefs != null)
            {
                if(m_dataAccess.s_ScheduleResultUnloadedProjectRefs.containsKey(refProjectID))
                {
                    m_dataAccess.s_ScheduleResultUnloadedProjectRefs.get(refProjectID).remove(this);
                    if(m_dataAccess.s_ScheduleResultUnloadedProjectRefs.get(refProjectID).isEmpty())
                    {
                        m_dataAccess.s_ScheduleResultUnloadedProjectRefs.remove(refProjectID);
                    }
                    if(m_dataAccess.s_ScheduleResultUnloadedProjectRefs.isEmpty())
                    {
                        m_dataAccess.s_ScheduleResultUnloadedProjectRefs = null;
                    }
                }
            }
        }
    }
    /**
     * Hands every result parked under the loaded project's ID to that project by setting
     * m_project; it returns a new empty set when none were parked.
     */
    static Collection<ScheduleResult> getAndClearUnloadedProjectRefs(Project loadedProject)
    {
        int loadedProjectID = loadedProject.getID();
        DataAccess dataAccess = loadedProject.getDataAccess();
        synchronized(ScheduleResult.class)
        {
            if((dataAccess.s_ScheduleResultUnloadedProjectRefs == null) || !dataAccess.s_ScheduleResultUnloadedProjectRefs.containsKey(loadedProjectID))
            {
                return new LinkedHashSet<ScheduleResult>();
            }
            Set<ScheduleResult> refScheduleResults = dataAccess.s_ScheduleResultUnloadedProjectRefs.remove(loadedProjectID);
            if(dataAccess.s_ScheduleResultUnloadedProjectRefs.isEmpty())
            {
                dataAccess.s_ScheduleResultUnloadedProjectRefs = null;
            }
            for(ScheduleResult currScheduleResult : refScheduleResults)
            {
                currScheduleResult.m_project = loadedProject;
            }
            return refScheduleResults;
        }
    }

    public String getRunBy()
    {
        return m_runBy;
    }

    public void setRunBy(String newValue)
    {
        // Run-by text is also cut to 128 characters before the flag check.
        if(newValue != null && newValue.length() > 128)
        {
            newValue = newValue.substring(0, 128);
        }
        m_runByModified = checkModified(m_runBy, newValue, m_runByModified);
        m_runBy = newValue;
    }

    public int getScheduleWID()
    {
        // The live schedule ID is preferred over m_scheduleWid, as for the other references.
        if(m_schedule != null)
        {
            return m_schedule.getID();
        }
        return m_scheduleWid;
    }

    /**
     * Same sequence as setCustomerID, applied to the schedule reference and
     * s_ScheduleResultUnloadedScheduleRefs.
     */
    public void setScheduleWID(int newValue)
    {
        Schedule newObj = m_dataAccess.findObject(Schedule.class, newValue);
        if(newValue > 0 && m_scheduleWid < 0 && newObj == m_schedule) { }
        else
        {
            m_scheduleWidModified = checkModified(m_scheduleWid, newValue, m_scheduleWidModified);
        }
        if(m_schedule != null && m_schedule != newObj)
        {
            m_schedule.removeRefScheduleResult(this);
        }
        if(newValue != m_scheduleWid)
        {
            removeUnloadedScheduleRef(m_scheduleWid);
        }
        if(newObj != null)
        {
            newObj.addRefScheduleResult(this);
            removeUnloadedScheduleRef(newValue);
        }
        else
        {
            addUnloadedScheduleRef(newValue);
        }
        m_schedule = newObj;
        m_scheduleWid = newValue;
    }

    public Schedule getSchedule()
    {
        if(m_schedule != null)
        {
            return m_schedule;
        }
        return null;
    }

    /**
     * Object form of setScheduleWID; null becomes key 0, which is neither attached nor parked.
     */
    public void setSchedule(Schedule newValue)
    {
        int newID;
        if(newValue != null)
        {
            newID = newValue.getID();
        }
        else
        {
            newID = 0;
        }
        if(newID > 0 && m_scheduleWid < 0 && newValue == m_schedule) { }
        else
        {
            m_scheduleWidModified = checkModified(m_scheduleWid, newID, m_scheduleWidModified);
        }
        if(m_schedule != null && m_schedule != newValue)
        {
            m_schedule.removeRefScheduleResult(this);
        }
        if(m_scheduleWid != newID)
        {
            removeUnloadedScheduleRef(m_scheduleWid);
        }
        m_scheduleWid = newID;
        if(newValue != null)
        {
            newValue.addRefScheduleResult(this);
            removeUnloadedScheduleRef(newID);
        }
        else
        {
            addUnloadedScheduleRef(newID);
        }
        m_schedule = newValue;
    }
    /**
     * Parks this primary result under a non-zero schedule key; m_schedule is cleared first in
     * every case.
     */
    void addUnloadedScheduleRef(int refScheduleID)
    {
        m_schedule = null;
        if(refScheduleID == 0) { return; }
        if(!isPrimaryObject()) { return; }

        synchronized(ScheduleResult.class)
        {
            if(m_dataAccess.s_ScheduleResultUnloadedScheduleRefs == null)
            {
                m_dataAccess.s_ScheduleResultUnloadedScheduleRefs = new HashMap<Integer,Set<ScheduleResult>>();
            }
            if(!m_dataAccess.s_ScheduleResultUnloadedScheduleRefs.containsKey(refScheduleID))
            {
                m_dataAccess.s_ScheduleResultUnloadedScheduleRefs.put(refScheduleID, new LinkedHashSet<ScheduleResult>());
            }
            m_dataAccess.s_ScheduleResultUnloadedScheduleRefs.get(refScheduleID).add(this);
        }
    }

    /**
     * Removes this result from the schedule parking map and discards empty sets and an empty map.
     */
    private void removeUnloadedScheduleRef(int refScheduleID)
    {
        if(refScheduleID == 0) { return; }
        if(m_dataAccess.s_ScheduleResultUnloadedScheduleRefs == null) { return; }

        synchronized(ScheduleResult.class)
        {
            if(m_dataAccess.s_ScheduleResultUnloadedScheduleRefs != null)
            {
                if(m_dataAccess.s_ScheduleResultUnloadedScheduleRefs.containsKey(refScheduleID))
                {
                    m_dataAccess.s_ScheduleResultUnloadedScheduleRefs.get(refScheduleID).remove(this);
                    if(m_dataAccess.s_ScheduleResultUnloadedScheduleRefs.get(refScheduleID).isEmpty())
                    {
                        m_dataAccess.s_ScheduleResultUnloadedScheduleRefs.remove(refScheduleID);
                    }
                    if(m_dataAccess.s_ScheduleResultUnloadedScheduleRefs.isEmpty())
                    {
                        m_dataAccess.s_ScheduleResultUnloadedScheduleRefs = null;
                    }
                }
            }
        }
    }
    /**
     * Binds every result parked under the loaded schedule's ID by setting m_schedule, and removes
     * that entry from the map.
     */
    static Collection<ScheduleResult> getAndClearUnloadedScheduleRefs(Schedule loadedSchedule)
    {
        int loadedScheduleID = loadedSchedule.getID();
        DataAccess dataAccess = loadedSchedule.getDataAccess();
        synchronized(ScheduleResult.class)
        {
            if((dataAccess.s_ScheduleResultUnloadedScheduleRefs == null) || !dataAccess.s_ScheduleResultUnloadedScheduleRefs.containsKey(loadedScheduleID))
            {
                return new LinkedHashSet<ScheduleResult>();
            }
            Set<ScheduleResult> refScheduleResults = dataAccess.s_ScheduleResultUnloadedScheduleRefs.remove(loadedScheduleID);
            if(dataAccess.s_ScheduleResultUnloadedScheduleRefs.isEmpty())
            {
                dataAccess.s_ScheduleResultUnloadedScheduleRefs = null;
            }
            for(ScheduleResult currScheduleResult : refScheduleResults)
            {
                currScheduleResult.m_schedule = loadedSchedule;
            }
            return refScheduleResults;
        }
    }

    /**
     * String keyed, unlike the other references; the live object's ID is preferred over the stored
     * text.
     */
    public String getScriptReturnCodeID()
    {
        if(m_scriptReturnCode != null)
        {
            return m_scriptReturnCode.getID();
        }
        return m_scriptReturnCodeId;
    }

    /**
     * Same step order as the int-keyed setters, but "no ID yet" means a null or empty old key, and
     * skipping the flag also requires a resolved object that is unchanged.
     */
    public void setScriptReturnCodeID(String newValue)
    {
        ScriptReturnCode newObj = m_dataAccess.findObject(ScriptReturnCode.class, newValue);
        if(newValue!= null && newValue.length() > 0 && (m_scriptReturnCodeId == null || m_scriptReturnCodeId.length() == 0) && newObj != null && newObj == m_scriptReturnCode) { }
        else
        {
            m_scriptReturnCodeIdModified = checkModified(m_scriptReturnCodeId, newValue, m_scriptReturnCodeIdModified);
        }
        if(m_scriptReturnCode != null && m_scriptReturnCode != newObj)
        {
            m_scriptReturnCode.removeRefScheduleResult(this);
        }
        if(newValue != m_scriptReturnCodeId)
        {
            removeUnloadedScriptReturnCodeRef(m_scriptReturnCodeId);
        }
        if(newObj != null)
        {
            newObj.addRefScheduleResult(this);
            removeUnloadedScriptReturnCodeRef(newValue);
        }
        else
        {
            // Only a null key is exempt from parking here, since addUnloadedScriptReturnCodeRef
            // tests for null rather than 0.
            addUnloadedScriptReturnCodeRef(newValue);
        }
        m_scriptReturnCode = newObj;
        m_scriptReturnCodeId = newValue;
    }

    public ScriptReturnCode getScriptReturnCode()
    {
        if(m_scriptReturnCode != null)
        {
            return m_scriptReturnCode;
        }
        return null;
    }

    /**
     * Object form of setScriptReturnCodeID; null becomes a null key, which clears the reference
     * and parks nothing.
     */
    public void setScriptReturnCode(ScriptReturnCode newValue)
    {
        String newID;
        if(newValue != null)
        {
            newID = newValue.getID();
        }
        else
        {
            newID = null;
        }
        if(newID != null && newID.length() > 0 && (m_scriptReturnCodeId == null || m_scriptReturnCodeId.length() == 0) && newValue == m_scriptReturnCode) { }
        else
        {
            m_scriptReturnCodeIdModified = checkModified(m_scriptReturnCodeId, newID, m_scriptReturnCodeIdModified);
        }
        if(m_scriptReturnCode != null && m_scriptReturnCode != newValue)
        {
            m_scriptReturnCode.removeRefScheduleResult(this);
        }
        if(m_scriptReturnCodeId != newID)
        {
            removeUnloadedScriptReturnCodeRef(m_scriptReturnCodeId);
        }
        m_scriptReturnCodeId = newID;
        if(newValue != null)
        {
            newValue.addRefScheduleResult(this);
            removeUnloadedScriptReturnCodeRef(newID);
        }
        else
        {
            addUnloadedScriptReturnCodeRef(newID);
        }
        m_scriptReturnCode = newValue;
    }
    /**
     * Parks this primary result in the String-keyed map; m_scriptReturnCode is cleared first even
     * when the key is null.
     */
    void addUnloadedScriptReturnCodeRef(String refScriptReturnCodeID)
    {
        m_scriptReturnCode = null;
        if(refScriptReturnCodeID == null) { return; }
        if(!isPrimaryObject()) { return; }

        synchronized(ScheduleResult.class)
        {
            if(m_dataAccess.s_ScheduleResultUnloadedScriptReturnCodeRefs == null)
            {
                m_dataAccess.s_ScheduleResultUnloadedScriptReturnCodeRefs = new HashMap<String,Set<ScheduleResult>>();
            }
            if(!m_dataAccess.s_ScheduleResultUnloadedScriptReturnCodeRefs.containsKey(refScriptReturnCodeID))
            {
                m_dataAccess.s_ScheduleResultUnloadedScriptReturnCodeRefs.put(refScriptReturnCodeID, new LinkedHashSet<ScheduleResult>());
            }
            m_dataAccess.s_ScheduleResultUnloadedScriptReturnCodeRefs.get(refScriptReturnCodeID).add(this);
        }
    }

    /**
     * A null key returns at once; otherwise this follows the same discard-when-empty rule as the
     * int-keyed removers.
     */
    private void removeUnloadedScriptReturnCodeRef(String refScriptReturnCodeID)
    {
        if(refScriptReturnCodeID == null) { return; }
        if(m_dataAccess.s_ScheduleResultUnloadedScriptReturnCodeRefs == null) { return; }

        synchronized(ScheduleResult.class)
        {
            if(m_dataAccess.s_ScheduleResultUnloadedScriptReturnCodeRefs != null)
            {
                if(m_dataAccess.s_ScheduleResultUnloadedScriptReturnCodeRefs.containsKey(refScriptReturnCodeID))
                {
                    m_dataAccess.s_ScheduleResultUnloadedScriptReturnCodeRefs.get(refScriptReturnCodeID).remove(this);
                    if(m_dataAccess.s_ScheduleResultUnloadedScriptReturnCodeRefs.get(refScriptReturnCodeID).isEmpty())
                    {
                        m_dataAccess.s_ScheduleResultUnloadedScriptReturnCodeRefs.remove(refScriptReturnCodeID);
                    }
                    if(m_dataAccess.s_ScheduleResultUnloadedScriptReturnCodeRefs.isEmpty())
                    {
                        m_dataAccess.s_ScheduleResultUnloadedScriptReturnCodeRefs = null;
                    }
                }
            }
        }
    }
    /**
     * Binds the results parked under the loaded return code's String ID and removes that entry;
     * the key lookup uses String equality through HashMap.
     */
    static Collection<ScheduleResult> getAndClearUnloadedScriptReturnCodeRefs(ScriptReturnCode loadedScriptReturnCode)
    {
        String loadedScriptReturnCodeID = loadedScriptReturnCode.getID();
        DataAccess dataAccess = loadedScriptReturnCode.getDataAccess();
        synchronized(ScheduleResult.class)
        {
            if((dataAccess.s_ScheduleResultUnloadedScriptReturnCodeRefs == null) || !dataAccess.s_ScheduleResultUnloadedScriptReturnCodeRefs.containsKey(loadedScriptReturnCodeID))
            {
                return new LinkedHashSet<ScheduleResult>();
            }
            Set<ScheduleResult> refScheduleResults = dataAccess.s_ScheduleResultUnloadedScriptReturnCodeRefs.remove(loadedScriptReturnCodeID);
            if(dataAccess.s_ScheduleResultUnloadedScriptReturnCodeRefs.isEmpty())
            {
                dataAccess.s_ScheduleResultUnloadedScriptReturnCodeRefs = null;
            }
            for(ScheduleResult currScheduleResult : refScheduleResults)
            {
                currScheduleResult.m_scriptReturnCode = loadedScriptReturnCode;
            }
            return refScheduleResults;
        }
    }

    public Date getStartTime()
    {
        // Returns a clone so a caller changing the returned Date cannot alter the stored value.
        if(m_startTime != null)
        {
            return (Date)m_startTime.clone();
        }
        return null;
    }

    public void setStartTime()
    {
        // Takes the current wall-clock time in milliseconds as the new start time.
        setStartTime(new Date((new java.util.Date()).getTime()));
    }
    public String getStartTimeString()
    {
        if(m_startTime != null)
        {
            // java.sql.Date prints only the yyyy-mm-dd date, so the time of day is not part of
            // this string.
            return m_startTime.toString();
        }
        return null;
    }

    /**
     * Stores the given Date reference as it is, and null is allowed; toNetObject sends a null
     * start time as 0.
     */
    public void setStartTime(Date newValue)
    {
        m_startTimeModified = checkModified(m_startTime, newValue, m_startTimeModified);
        m_startTime = newValue;
    }

    public int getTestsuiteScriptWID()
    {
        // The live testsuite script ID is preferred over the stored key.
        if(m_testsuiteScript != null)
        {
            return m_testsuiteScript.getID();
        }
        return m_testsuiteScriptWid;
    }

    /**
     * Same sequence as setCustomerID, applied to the testsuite script reference and its parking
     * map.
     */
    public void setTestsuiteScriptWID(int newValue)
    {
        TestsuiteScript newObj = m_dataAccess.findObject(TestsuiteScript.class, newValue);
        if(newValue > 0 && m_testsuiteScriptWid < 0 && newObj == m_testsuiteScript) { }
        else
        {
            m_testsuiteScriptWidModified = checkModified(m_testsuiteScriptWid, newValue, m_testsuiteScriptWidModified);
        }
        if(m_testsuiteScript != null && m_testsuiteScript != newObj)
        {
            m_testsuiteScript.removeRefScheduleResult(this);
        }
        if(newValue != m_testsuiteScriptWid)
        {
            removeUnloadedTestsuiteScriptRef(m_testsuiteScriptWid);
        }
        if(newObj != null)
        {
            newObj.addRefScheduleResult(this);
            removeUnloadedTestsuiteScriptRef(newValue);
        }
        else
        {
            addUnloadedTestsuiteScriptRef(newValue);
        }
        m_testsuiteScript = newObj;
        m_testsuiteScriptWid = newValue;
    }

    public TestsuiteScript getTestsuiteScript()
    {
        if(m_testsuiteScript != null)
        {
            return m_testsuiteScript;
        }
        return null;
    }

    /**
     * Object form of setTestsuiteScriptWID; null becomes key 0.
     */
    public void setTestsuiteScript(TestsuiteScript newValue)
    {
        int newID;
        if(newValue != null)
        {
            newID = newValue.getID();
        }
        else
        {
            newID = 0;
        }
        if(newID > 0 && m_testsuiteScriptWid < 0 && newValue == m_testsuiteScript) { }
        else
        {
            m_testsuiteScriptWidModified = checkModified(m_testsuiteScriptWid, newID, m_testsuiteScriptWidModified);
        }
        if(m_testsuiteScript != null && m_testsuiteScript != newValue)
        {
            m_testsuiteScript.removeRefScheduleResult(this);
        }
        if(m_testsuiteScriptWid != newID)
        {
            removeUnloadedTestsuiteScriptRef(m_testsuiteScriptWid);
        }
        m_testsuiteScriptWid = newID;
        if(newValue != null)
        {
            newValue.addRefScheduleResult(this);
            removeUnloadedTestsuiteScriptRef(newID);
        }
        else
        {
            addUnloadedTestsuiteScriptRef(newID);
        }
        m_testsuiteScript = newValue;
    }
    /**
     * Parks this primary result under a non-zero testsuite script key after clearing
     * m_testsuiteScript.
     */
    void addUnloadedTestsuiteScriptRef(int refTestsuiteScriptID)
    {
        m_testsuiteScript = null;
        if(refTestsuiteScriptID == 0) { return; }
        if(!isPrimaryObject()) { return; }

        synchronized(ScheduleResult.class)
        {
            if(m_dataAccess.s_ScheduleResultUnloadedTestsuiteScriptRefs == null)
            {
                m_dataAccess.s_ScheduleResultUnloadedTestsuiteScriptRefs = new HashMap<Integer,Set<ScheduleResult>>();
            }
            if(!m_dataAccess.s_ScheduleResultUnloadedTestsuiteScriptRefs.containsKey(refTestsuiteScriptID))
            {
                m_dataAccess.s_ScheduleResultUnloadedTestsuiteScriptRefs.put(refTestsuiteScriptID, new LinkedHashSet<ScheduleResult>());
            }
            m_dataAccess.s_ScheduleResultUnloadedTestsuiteScriptRefs.get(refTestsuiteScriptID).add(this);
        }
    }

    /**
     * Removes this result from the testsuite script parking map; empty sets and an empty map are
     * discarded.
     */
    private void removeUnloadedTestsuiteScriptRef(int refTestsuiteScriptID)
    {
        if(refTestsuiteScriptID == 0) { return; }
        if(m_dataAccess.s_ScheduleResultUnloadedTestsuiteScriptRefs == null) { return; }

        synchronized(ScheduleResult.class)
        {
            if(m_dataAccess.s_ScheduleResultUnloadedTestsuiteScriptRefs != null)
            {
                if(m_dataAccess.s_ScheduleResultUnloadedTestsuiteScriptRefs.containsKey(refTestsuiteScriptID))
                {
                    m_dataAccess.s_ScheduleResultUnloadedTestsuiteScriptRefs.get(refTestsuiteScriptID).remove(this);
                    if(m_dataAccess.s_ScheduleResultUnloadedTestsuiteScriptRefs.get(refTestsuiteScriptID).isEmpty())
                    {
                        m_dataAccess.s_ScheduleResultUnloadedTestsuiteScriptRefs.remove(refTestsuiteScriptID);
                    }
                    if(m_dataAccess.s_ScheduleResultUnloadedTestsuiteScriptRefs.isEmpty())
                    {
                        m_dataAccess.s_ScheduleResultUnloadedTestsuiteScriptRefs = null;
                    }
                }
            }
        }
    }
    /**
     * Sets m_testsuiteScript on every result parked under the loaded script's ID and removes that
     * entry from the map.
     */
    static Collection<ScheduleResult> getAndClearUnloadedTestsuiteScriptRefs(TestsuiteScript loadedTestsuiteScript)
    {
        int loadedTestsuiteScriptID = loadedTestsuiteScript.getID();
        DataAccess dataAccess = loadedTestsuiteScript.getDataAccess();
        synchronized(ScheduleResult.class)
        {
            if((dataAccess.s_ScheduleResultUnloadedTestsuiteScriptRefs == null) || !dataAccess.s_ScheduleResultUnloadedTestsuiteScriptRefs.containsKey(loadedTestsuiteScriptID))
            {
                return new LinkedHashSet<ScheduleResult>();
            }
            Set<ScheduleResult> refScheduleResults = dataAccess.s_ScheduleResultUnloadedTestsuiteScriptRefs.remove(loadedTestsuiteScriptID);
            if(dataAccess.s_ScheduleResultUnloadedTestsuiteScriptRefs.isEmpty())
            {
                dataAccess.s_ScheduleResultUnloadedTestsuiteScriptRefs = null;
            }
            for(ScheduleResult currScheduleResult : refScheduleResults)
            {
                currScheduleResult.m_testsuiteScript = loadedTestsuiteScript;
            }
            return refScheduleResults;
        }
    }

    public int getTotalRunTimeInMilliseconds()
    {
        return m_totalRunTimeInMilliseconds;
    }

    public void setTotalRunTimeInMilliseconds(int newValue)
    {
        // The milliseconds and seconds counters are independent: setting 1500 here leaves
        // getTotalRunTimeInSeconds unchanged.
        m_totalRunTimeInMillisecondsModified = checkModified(m_totalRunTimeInMilliseconds, newValue, m_totalRunTimeInMillisecondsModified);
        m_totalRunTimeInMilliseconds = newValue;
    }

    public int getTotalRunTimeInSeconds()
    {
        return m_totalRunTimeInSeconds;
    }

    public void setTotalRunTimeInSeconds(int newValue)
    {
        m_totalRunTimeInSecondsModified = checkModified(m_totalRunTimeInSeconds, newValue, m_totalRunTimeInSecondsModified);
        m_totalRunTimeInSeconds = newValue;
    }

    // --- RELATED OBJECT REFERENCES ---
    private Collection<Result> m_reverseResultCache = null;
    /**
     * Calls loadCollection first, then copies the cache under the lock into a fresh set, so the
     * returned array is a snapshot; it is empty when no Result has registered.
     */
    public Result[] getResults()
    {
        Set<Result> returnObjects = new LinkedHashSet<Result>();

        loadCollection();

        if(m_reverseResultCache != null)
        {
            synchronized(this)
            {
                if(m_reverseResultCache != null)
                {
                    returnObjects.addAll(m_reverseResultCache);
                }
            }
        }
        return returnObjects.toArray(new Result[0]);
    }

    public void addRefResult(Result addObj)
    {
        // Null and non-primary Results are ignored, so only primary objects ever appear in
        // getResults.
        if(addObj == null) { return; }
        if(!addObj.isPrimaryObject()) { return; }
        if(m_reverseResultCache == null)
        {
            synchronized(this)
            {
                if(m_reverseResultCache == null)
                {
                    m_reverseResultCache = new LinkedHashSet<Result>();
                }
            }
        }
        synchronized(this)
        {
            if(m_reverseResultCache == null)
            {
                m_reverseResultCache = new LinkedHashSet<Result>();
            }
            m_reverseResultCache.add(addObj);
        }
    }
    /**
     * Drops the cache when the last Result leaves, so a null cache means no related Results.
     */
    void removeRefResult(Result removeObj)
    {
        if(removeObj == null) { return; }
        if(m_reverseResultCache != null)
        {
            synchronized(this)
            {
                if(m_reverseResultCache != null)
                {
                    m_reverseResultCache.remove(removeObj);
                    if(m_reverseResultCache.isEmpty())
                    {
                        m_reverseResultCache = null;
                    }
                }
            }
        }
    }

    // --- METHODS ---
    @Override
    public void setUIDisplay(String uiDisplay)
    {
        m_uiDisplay = uiDisplay;
    }

    public void fromString(String name)
    {
        setName(name);
    }

    @Override
    public String toString()
    {
        // A display text set through setUIDisplay overrides the name; with neither set, this
        // returns null.
        if(m_uiDisplay != null)
        {
            return m_uiDisplay;
        }
        return m_name;
    }

    /**
     * Runs only for the primary object. It first adopts the Results parked against this schedule
     * result, then for each of the five references resolves the object if it is missing, registers
     * with it, or parks under the stored key. fromNetObject calls it after applying the received
     * fields.
     */
    public void trackReferences()
    {
        if(!isPrimaryObject()) { return; }

        for(Result refResult : Result.getAndClearUnloadedScheduleResultRefs(this))
        {
            addRefResult(refResult);
        }

        // findObject is tried only when no object is held, so a reference bound earlier by
        // getAndClearUnloadedCustomerRefs is used as it is.
        if(m_customer == null)
        {
            m_customer = m_dataAccess.findObject(Customer.class, m_customerId);
        }
        if(m_customer != null)
        {
            m_customer.addRefScheduleResult(this);
        }
        else
        {
            addUnloadedCustomerRef(m_customerId);
        }

        if(m_project == null)
        {
            m_project = m_dataAccess.findObject(Project.class, m_projectId);
        }
        if(m_project != null)
        {
            m_project.addRefScheduleResult(this);
        }
        else
        {
            addUnloadedProjectRef(m_projectId);
        }

        if(m_schedule == null)
        {
            m_schedule = m_dataAccess.findObject(Schedule.class, m_scheduleWid);
        }
        if(m_schedule != null)
        {
            m_schedule.addRefScheduleResult(this);
        }
        else
        {
            addUnloadedScheduleRef(m_scheduleWid);
        }

        if(m_scriptReturnCode == null)
        {
            m_scriptReturnCode = m_dataAccess.findObject(ScriptReturnCode.class, m_scriptReturnCodeId);
        }
        if(m_scriptReturnCode != null)
        {
            m_scriptReturnCode.addRefScheduleResult(this);
        }
        else
        {
            addUnloadedScriptReturnCodeRef(m_scriptReturnCodeId);
        }

        if(m_testsuiteScript == null)
        {
            m_testsuiteScript = m_dataAccess.findObject(TestsuiteScript.class, m_testsuiteScriptWid);
        }
        if(m_testsuiteScript != null)
        {
            m_testsuiteScript.addRefScheduleResult(this);
        }
        else
        {
            addUnloadedTestsuiteScriptRef(m_testsuiteScriptWid);
        }
    }

    /**
     * Undoes trackReferences for the primary object. The reverse cache is swapped out under the
     * lock; when the object is being unloaded, each Result parks itself under this object's ID so
     * it can be bound again later. Then each loaded referenced object is told to drop this result,
     * and any parking entries under the stored keys are removed.
     */
    public void untrackReferences(boolean unloadingObject)
    {
        if(!isPrimaryObject()) { return; }

        Collection<Result> reverseResultCache = new LinkedHashSet<Result>();
        synchronized(this)
        {
            if(m_reverseResultCache != null)
            {
                reverseResultCache = m_reverseResultCache;
                m_reverseResultCache = null;
            }
        }
        if(unloadingObject)
        {
            for(Result reverseResult : reverseResultCache)
            {
                reverseResult.addUnloadedScheduleResultRef(getID());
            }
        }

        if(m_customer != null)
        {
            m_customer.removeRefScheduleResult(this);
            m_customer = null;
        }
        // Runs even after detaching a loaded customer, because the result may instead be parked
        // under m_customerId; the key itself is kept so trackReferences can link again.
        removeUnloadedCustomerRef(m_customerId);

        if(m_project != null)
        {
            m_project.removeRefScheduleResult(this);
            m_project = null;
        }
        removeUnloadedProjectRef(m_projectId);

        if(m_schedule != null)
        {
            m_schedule.removeRefScheduleResult(this);
            m_schedule = null;
        }
        removeUnloadedScheduleRef(m_scheduleWid);

        if(m_scriptReturnCode != null)
        {
            m_scriptReturnCode.removeRefScheduleResult(this);
            m_scriptReturnCode = null;
        }
        removeUnloadedScriptReturnCodeRef(m_scriptReturnCodeId);

        if(m_testsuiteScript != null)
        {
            m_testsuiteScript.removeRefScheduleResult(this);
            m_testsuiteScript = null;
        }
        removeUnloadedTestsuiteScriptRef(m_testsuiteScriptWid);
    }

    @Override
    protected void deleteCascade()
    {
        // Works on the snapshot array from getResults, so Results leaving the cache while being
        // deleted do not disturb the loop; ones already marked deleted are skipped.
        Result[] m_scheduleResultResultList = getResults();
        for(int index=0; index < m_scheduleResultResultList.length; index++)
        {
            if(!m_scheduleResultResultList[index].isDeletedObject())
            {
                m_scheduleResultResultList[index].delete();
            }
        }
    }

    public boolean equals(int uniqueID)
    {
        // Matches either form of ID through matchObjectID, as the two-argument equals does.
        if(matchObjectID(uniqueID))
        {
            return true;
        }
        return false;
    }

    @Override
    public boolean equals(Object thatObject)
    {
        if(this == thatObject)
        {
            return true;
        }

        if(!(thatObject instanceof ScheduleResult))
        {
            return false;
        }

        ScheduleResult aObject = (ScheduleResult)thatObject;
        // Objects are equal when either the other object's current ID or its temporary ID matches
        // this one, so a copy holding only the temporary ID still equals the object after it
        // receives its permanent ID.
        if(!(matchObjectID(aObject.getID()) || matchObjectID(aObject.getObjectTempID())))
        {
            return false;
        }

        return true;
    }

    public int hashCode()
    {
        // A constant keeps the hash unchanged when the ID moves from temporary to permanent, and
        // it agrees with equals, which matches on IDs that can change.
        return 0;
    }

    /**
     * Called when an object with temporary ID objectTempID receives permanent ID objectNewID;
     * every field still holding that temporary key is rewritten through its setter. For example,
     * with Project.class, -3 and "17", and m_projectId equal to -3, it calls setProjectID(17) and
     * returns true. The script return code is not covered because its key is a String.
     */
    public boolean updateObjectID(Class<? extends DataObject> objectType, int objectTempID, String objectNewID)
    {
        boolean updatedObjectID = false;
        if(objectType.equals(Customer.class) && m_customerId == objectTempID) { setCustomerID(Integer.valueOf(objectNewID)); updatedObjectID = true; }
        if(m_objectTempID == objectTempID && objectType.equals(getClass())) { setID(Integer.valueOf(objectNewID)); updatedObjectID = true; }
        if(objectType.equals(Project.class) && m_projectId == objectTempID) { setProjectID(Integer.valueOf(objectNewID)); updatedObjectID = true; }
        if(objectType.equals(Schedule.class) && m_scheduleWid == objectTempID) { setScheduleWID(Integer.valueOf(objectNewID)); updatedObjectID = true; }
        if(objectType.equals(TestsuiteScript.class) && m_testsuiteScriptWid == objectTempID) { setTestsuiteScriptWID(Integer.valueOf(objectNewID)); updatedObjectID = true; }

        // The saved before-change copy gets the same rewrite, and then its
        // untrackReferences(false) is called after the setters there have run.
        DataObject beforeChangedClone = m_beforeChangedClone;
        if(beforeChangedClone != null)
        {
            beforeChangedClone.updateObjectID(objectType, objectTempID, objectNewID);
            beforeChangedClone.untrackReferences(false);
        }

        return updatedObjectID;
    }

    public DataObject cloneDataObject()
    {
        // The clone is bound to this object's primary and then receives every field of this
        // object, IDs included, through fromScheduleResult.
        ScheduleResult cloneObj = new ScheduleResult((ScheduleResult)m_primaryObject);
        cloneObj.fromScheduleResult(this, true);

        return cloneObj;
    }

    public void fromDataObject(DataObject importObj)
    {
        fromScheduleResult((ScheduleResult)importObj, true);
    }
    /**
     * Copies field by field through the setters, so references are attached or parked as usual,
     * and then each modified flag is overwritten with the source's flag. IDs are copied only when
     * copyIDs is set, and the permanent ID only if it is positive. At the end every flag is set
     * unless the source is this object's primary.
     */
    public void fromScheduleResult(ScheduleResult importObj, boolean copyIDs)
    {
        setCustomerID(importObj.getCustomerID());
        m_customerIdModified = importObj.m_customerIdModified;
        setDescription(importObj.getDescription());
        m_descriptionModified = importObj.m_descriptionModified;
        if(copyIDs)
        {
            m_objectTempID = importObj.m_objectTempID;
            if(importObj.getID() > 0)
            {
                setID(importObj.getID());
            }
            m_idModified = importObj.m_idModified;
        }
        setName(importObj.getName());
        m_nameModified = importObj.m_nameModified;
        setProjectID(importObj.getProjectID());
        m_projectIdModified = importObj.m_projectIdModified;
        setRunBy(importObj.getRunBy());
        m_runByModified = importObj.m_runByModified;
        setScheduleWID(importObj.getScheduleWID());
        m_scheduleWidModified = importObj.m_scheduleWidModified;
        setScriptReturnCodeID(importObj.getScriptReturnCodeID());
        m_scriptReturnCodeIdModified = importObj.m_scriptReturnCodeIdModified;
        // The Date returned by getStartTime is already a clone; cloning it again still leaves the
        // two objects sharing no Date.
        if(importObj.getStartTime() != null)
        {
            setStartTime((Date)importObj.getStartTime().clone());
        }
        else
        {
            setStartTime(null);
        }
        m_startTimeModified = importObj.m_startTimeModified;
        setTestsuiteScriptWID(importObj.getTestsuiteScriptWID());
        m_testsuiteScriptWidModified = importObj.m_testsuiteScriptWidModified;
        setTotalRunTimeInMilliseconds(importObj.getTotalRunTimeInMilliseconds());
        m_totalRunTimeInMillisecondsModified = importObj.m_totalRunTimeInMillisecondsModified;
        setTotalRunTimeInSeconds(importObj.getTotalRunTimeInSeconds());
        m_totalRunTimeInSecondsModified = importObj.m_totalRunTimeInSecondsModified;

        if(importObj != m_primaryObject)
        {
            markAllModifiedFlags();
        }
    }

    /**
     * Marks the object as new on its first receipt, which also makes the markModified override
     * skip it while the setters run. Only fields present in the message are applied; the ID only
     * if positive, and a StartTime of 0 means null. After that trackReferences runs, and the
     * object is marked received and not new.
     */
    public void fromNetObject(NetObject importObj)
    {
        if(!m_hasBeenReceived)
        {
            m_newObject = true;
        }

        if(importObj.getInt("ID") > 0)
        {
            setID(importObj.getInt("ID"));
        }
        if(importObj.contains("CustomerID"))
        {
            setCustomerID(importObj.getInt("CustomerID"));
        }
        if(importObj.contains("Description"))
        {
            setDescription(importObj.getString("Description"));
        }
        if(importObj.contains("Name"))
        {
            setName(importObj.getString("Name"));
        }
        if(importObj.contains("ProjectID"))
        {
            setProjectID(importObj.getInt("ProjectID"));
        }
        if(importObj.contains("RunBy"))
        {
            setRunBy(importObj.getString("RunBy"));
        }
        if(importObj.contains("ScheduleWID"))
        {
            setScheduleWID(importObj.getInt("ScheduleWID"));
        }
        if(importObj.contains("ScriptReturnCodeID"))
        {
            setScriptReturnCodeID(importObj.getString("ScriptReturnCodeID"));
        }
        if(importObj.contains("StartTime"))
        {
            if(importObj.getLong("StartTime") != 0)
            {
                setStartTime(new Date(importObj.getLong("StartTime")));
            }
            else
            {
                setStartTime(null);
            }
        }
        if(importObj.contains("TestsuiteScriptWID"))
        {
            setTestsuiteScriptWID(importObj.getInt("TestsuiteScriptWID"));
        }
        if(importObj.contains("TotalRunTimeInMilliseconds"))
        {
            setTotalRunTimeInMilliseconds(importObj.getInt("TotalRunTimeInMilliseconds"));
        }
        if(importObj.contains("TotalRunTimeInSeconds"))
        {
            setTotalRunTimeInSeconds(importObj.getInt("TotalRunTimeInSeconds"));
        }
        trackReferences();
        m_newObject = false;
        m_hasBeenReceived = true;
    }
    /**
     * Writes only flagged fields, using the raw stored keys rather than the live IDs the getters
     * return.
     */
    public void toNetObject(NetObject exportObj)
    {
        if(m_customerIdModified)
        {
            exportObj.putInt("CustomerID", m_customerId);
        }
        if(m_descriptionModified)
        {
            exportObj.putString("Description", m_description);
        }
        if(m_idModified)
        {
            // TempID goes out with ID so the receiver can map the temporary key to the permanent
            // one.
            exportObj.putInt("TempID", m_objectTempID);
            exportObj.putInt("ID", m_id);
        }
        if(m_nameModified)
        {
            exportObj.putString("Name", m_name);
        }
        if(m_projectIdModified)
        {
            exportObj.putInt("ProjectID", m_projectId);
        }
        if(m_runByModified)
        {
            exportObj.putString("RunBy", m_runBy);
        }
        if(m_scheduleWidModified)
        {
            exportObj.putInt("ScheduleWID", m_scheduleWid);
        }
        if(m_scriptReturnCodeIdModified)
        {
            exportObj.putString("ScriptReturnCodeID", m_scriptReturnCodeId);
        }
        if(m_startTimeModified)
        {
            if(m_startTime != null)
            {
                exportObj.putLong("StartTime", m_startTime.getTime());
            }
            else
            {
                // 0 stands for a null start time, matching how fromNetObject reads 0 back as null.
                exportObj.putLong("StartTime", 0);
            }
        }
        if(m_testsuiteScriptWidModified)
        {
            exportObj.putInt("TestsuiteScriptWID", m_testsuiteScriptWid);
        }
        if(m_totalRunTimeInMillisecondsModified)
        {
            exportObj.putInt("TotalRunTimeInMilliseconds", m_totalRunTimeInMilliseconds);
        }
        if(m_totalRunTimeInSecondsModified)
        {
            exportObj.putInt("TotalRunTimeInSeconds", m_totalRunTimeInSeconds);
        }
    }

    @SuppressWarnings("unchecked")
    public <T extends DataObject> T objectFactory(Class<T> objectType)
    {
        // Creates children with this object as parent collection and newClientObject false; any
        // other type yields null.
        if(ScheduleResult.class.equals(objectType))
        {
            ScheduleResult newObject = new ScheduleResult(m_dataAccess, this, false);
            return (T)newObject;
        }
        if(Result.class.equals(objectType))
        {
            Result newObject = new Result(m_dataAccess, this, false);
            return (T)newObject;
        }
        return null;
    }

    public ScheduleResult[] allScheduleResult()
    {
        // Copies the tracked ScheduleResult objects into a typed array; an empty array replaces
        // null so callers can always iterate.
        DataObject[] objects = getTrackingObjects(ScheduleResult.class);
        if(objects != null)
        {
            ScheduleResult[] managedObjects = new ScheduleResult[objects.length];
            for(int iObj=0; iObj < objects.length; iObj++)
            {
                managedObjects[iObj] = (ScheduleResult)objects[iObj];
            }
            return managedObjects;
        }
        return new ScheduleResult[0];
    }

    public ScheduleResult newScheduleResult()
    {
        // Creates a new client-side ScheduleResult with this object as parent collection.
        ScheduleResult newObject = new ScheduleResult(m_dataAccess, this, true);
        return newObject;
    }

    public Result[] allResult()
    {
        // Same conversion as allScheduleResult, for tracked Result objects.
        DataObject[] objects = getTrackingObjects(Result.class);
        if(objects != null)
        {
            Result[] managedObjects = new Result[objects.length];
            for(int iObj=0; iObj < objects.length; iObj++)
            {
                managedObjects[iObj] = (Result)objects[iObj];
            }
            return managedObjects;
        }
        return new Result[0];
    }

    public Result newResult()
    {
        // The new Result is a client object, and setScheduleResult then points it back at this
        // schedule result.
        Result newObject = new Result(m_dataAccess, this, true);
        newObject.setScheduleResult(this);
        return newObject;
    }
}
