/*
 * Holds one monitor result step as a change-tracked data object: fourteen column fields, each with
 * its own modified flag, plus four references resolved by ID to a Customer, Device, MonitorResult
 * and Monitor. Each reference setter keeps two structures in step. It adds or removes this step in
 * the referenced object's back-reference set, or, when that object is not loaded yet, it files the
 * step in a per-DataAccess map keyed by the awaited ID. When the referenced object later loads,
 * the matching getAndClear method drains that map entry and links the waiting steps directly.
 * Values come in through fromNetObject or fromMonitorResultStep, and toNetObject sends back only
 * the fields whose flags are set.
 */
package com.mc.obmodel;

import com.mc.common.model.AbstractDataObjectKey;
import com.mc.net.NetObject;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Uses an INT-typed object key, so IDs are handled as ints throughout, and a zero m_id means the
 * object has no assigned ID yet.
 */
public class MonitorResultStep extends DataObject
{
    /**
     * Creates a step with no parent collection; newClientObject is handed to DataObject unchanged.
     */
    public MonitorResultStep(DataAccess dataAccess
        ,boolean newClientObject)
    {
        super(dataAccess, newClientObject, AbstractDataObjectKey.Type.INT);
    }

    /**
     * Same as the two-argument form, but the step also belongs to parentCollection.
     */
    public MonitorResultStep(DataAccess dataAccess
        ,DataCollection parentCollection
        ,boolean newClientObject)
    {
        super(dataAccess, parentCollection, newClientObject, AbstractDataObjectKey.Type.INT);
    }

    /**
     * Builds a secondary copy tied to primaryObject; cloneDataObject uses this constructor before
     * copying the field values in.
     */
    public MonitorResultStep(MonitorResultStep primaryObject)
    {
        super(primaryObject);
    }

    /**
     * Passes on to the base class only for a primary object that is neither new nor already
     * marked, so repeated edits mark it at most once until the flags are reset.
     */
    protected void markModified(DataTransaction joinTransaction)
    {
        if(isModifiedObject() || isNewObject() || !isPrimaryObject()) return;
        super.markModified(joinTransaction);

        if(!isReceivedObject())
        {
        }
    }

    /**
     * Caption returned by toString; it is set only through setUIDisplay and never from the data
     * fields.
     */
    protected String m_uiDisplay = null;

    /**
     * Stored customer ID; getCustomerWID prefers the linked object's current ID, but toNetObject
     * exports this raw value.
     */
    private int m_customerWid = 0;
    /**
     * Each column has a paired flag like this one, and toNetObject writes a column only while its
     * flag is set.
     */
    private boolean m_customerWidModified;
    /**
     * Cached customer object; null means either no customer or one not loaded yet, and in the
     * second case the step waits in the unloaded-reference map.
     */
    private Customer m_customer = null;

    private String m_deviceName = null;
    private boolean m_deviceNameModified;

    private int m_deviceWid = 0;
    private boolean m_deviceWidModified;
    private Device m_device = null;

    private int m_endPmStepImageId = 0;
    private boolean m_endPmStepImageIdModified;

    private int m_endTimeOffset = 0;
    private boolean m_endTimeOffsetModified;

    private int m_id = 0;
    private boolean m_idModified;

    private int m_monitorResultId = 0;
    private boolean m_monitorResultIdModified;
    private MonitorResult m_monitorResult = null;

    private int m_monitorWid = 0;
    private boolean m_monitorWidModified;
    private Monitor m_monitor = null;

    private int m_slotNum = 0;
    private boolean m_slotNumModified;

    private int m_startPmStepImageId = 0;
    private boolean m_startPmStepImageIdModified;

    private int m_startTimeOffset = 0;
    private boolean m_startTimeOffsetModified;

    private String m_stepName = null;
    private boolean m_stepNameModified;

    private int m_stepXPos = 0;
    private boolean m_stepXPosModified;

    private int m_stepYPos = 0;
    private boolean m_stepYPosModified;

    /**
     * Sets all fourteen column flags so the next toNetObject writes every field; any new column
     * must be added here, in clearModifiedFlags, toNetObject, fromNetObject and
     * fromMonitorResultStep.
     */
    protected void markAllModifiedFlags()
    {
        m_customerWidModified = true;
        m_deviceNameModified = true;
        m_deviceWidModified = true;
        m_endPmStepImageIdModified = true;
        m_endTimeOffsetModified = true;
        m_idModified = true;
        m_monitorResultIdModified = true;
        m_monitorWidModified = true;
        m_slotNumModified = true;
        m_startPmStepImageIdModified = true;
        m_startTimeOffsetModified = true;
        m_stepNameModified = true;
        m_stepXPosModified = true;
        m_stepYPosModified = true;
    }

    /**
     * Resets the same fourteen flags that markAllModifiedFlags sets, so afterwards toNetObject
     * writes nothing for this step.
     */
    protected void clearModifiedFlags()
    {
        m_customerWidModified = false;
        m_deviceNameModified = false;
        m_deviceWidModified = false;
        m_endPmStepImageIdModified = false;
        m_endTimeOffsetModified = false;
        m_idModified = false;
        m_monitorResultIdModified = false;
        m_monitorWidModified = false;
        m_slotNumModified = false;
        m_startPmStepImageIdModified = false;
        m_startTimeOffsetModified = false;
        m_stepNameModified = false;
        m_stepXPosModified = false;
        m_stepYPosModified = false;
    }

    public String getIDString()
    {
        return String.valueOf(getID());
    }

    /**
     * Integer.valueOf throws NumberFormatException for null or non-numeric text, so a string like
     * "12a" leaves the ID unchanged.
     */
    public void setIDString(String newID)
    {
        setID(Integer.valueOf(newID));
    }

    /**
     * Reads through the linked customer when there is one, so the value follows any later ID
     * change on that object rather than the stored copy.
     */
    public int getCustomerWID()
    {
        if(m_customer != null)
            return m_customer.getID();

        return m_customerWid;
    }

    /**
     * Repoints the customer reference by ID: it detaches from the old customer, drops the old
     * pending entry, and then links to the found customer or files this step as waiting for
     * newValue.
     */
    public void setCustomerWID(int newValue)
    {
        // Lookup happens before any field changes, because the modified-flag test below compares
        // the found object with the current m_customer.
        Customer newObj = m_dataAccess.findObject(Customer.class, newValue);

        // The flag is left alone only when the old ID is negative, the new ID is positive and the
        // same object is found. For example, if the old ID is -3 and the new ID is 17 and both
        // resolve to one customer, the step only swaps in the new ID and is not reported as a
        // change.
        if(newValue <= 0 || m_customerWid >= 0 || newObj != m_customer)
            m_customerWidModified = checkModified(m_customerWid, newValue, m_customerWidModified);

        // Removes this step from the back-reference set of the customer it is leaving; nothing
        // happens when the same customer stays.
        if(m_customer != null && m_customer != newObj)
            m_customer.removeRefMonitorResultStep(this);

        // The old ID's pending entry is dropped only when the ID really changes; for the same ID
        // the branch below adds or removes it again.
        if(newValue != m_customerWid)
            removeUnloadedCustomerRef(m_customerWid);

        // When the customer is loaded, the step links to it directly and leaves the pending map.
        // Otherwise it waits under newValue, which for an ID of 0 just clears the cache.
        if(newObj != null)
        {
            newObj.addRefMonitorResultStep(this);
            removeUnloadedCustomerRef(newValue);
        }
        else
            addUnloadedCustomerRef(newValue);

        m_customer = newObj;
        m_customerWid = newValue;
    }

    public Customer getCustomer()
    {
        if(m_customer != null)
            return m_customer;

        return null;
    }

    /**
     * Object-based twin of setCustomerWID. A null argument counts as ID 0, and the ID is taken
     * from newValue.getID(), so a customer with a negative ID is stored under that ID.
     */
    public void setCustomer(Customer newValue)
    {
        int newID;
        if(newValue != null)
            newID = newValue.getID();
        else
            newID = 0;

        if(newID <= 0 || m_customerWid >= 0 || newValue != m_customer)
            m_customerWidModified = checkModified(m_customerWid, newID, m_customerWidModified);

        if(m_customer != null && m_customer != newValue)
            m_customer.removeRefMonitorResultStep(this);

        if(m_customerWid != newID)
            removeUnloadedCustomerRef(m_customerWid);
        // The ID is stored before registering, while m_customer is assigned last so that
        // addUnloadedCustomerRef's clearing of the cache cannot undo a linked customer.
        m_customerWid = newID;

        if(newValue != null)
        {
            newValue.addRefMonitorResultStep(this);
            removeUnloadedCustomerRef(newID);
        }
        else
            addUnloadedCustomerRef(newID);

        m_customer = newValue;
    }

    /**
     * Records that this step waits for the customer with refCustomerID. The map lives on the
     * shared DataAccess, so every step of that DataAccess uses the same registry.
     */
    void addUnloadedCustomerRef(int refCustomerID)
    {
        // The cache is cleared even when the method returns early below, so callers can rely on
        // m_customer being null afterwards.
        m_customer = null;

        // ID 0 means no customer, and non-primary copies are never filed, so only the primary
        // instance is linked when the customer loads.
        if(refCustomerID == 0) return;
        if(!isPrimaryObject()) return;

        // Locks on the class rather than on the DataAccess, which serialises these maps across all
        // DataAccess instances; the map and its inner sets are created lazily under the lock.
        synchronized(MonitorResultStep.class)
        {
            if(m_dataAccess.s_MonitorResultStepUnloadedCustomerRefs == null)
                m_dataAccess.s_MonitorResultStepUnloadedCustomerRefs = new HashMap<Integer, Set<MonitorResultStep>>();

            if(!m_dataAccess.s_MonitorResultStepUnloadedCustomerRefs.containsKey(refCustomerID))
                m_dataAccess.s_MonitorResultStepUnloadedCustomerRefs.put(refCustomerID, new LinkedHashSet<MonitorResultStep>());

            m_dataAccess.s_MonitorResultStepUnloadedCustomerRefs.get(refCustomerID).add(this);
        }
    }

    /**
     * Removes this step from the waiting set for refCustomerID, deleting the set when it becomes
     * empty and the whole map when no IDs remain.
     */
    private void removeUnloadedCustomerRef(int refCustomerID)
    {
        if(refCustomerID == 0) return;
        // The check without the lock skips the lock when there is no map; it is repeated inside
        // because another thread may null the map in between.
        if(m_dataAccess.s_MonitorResultStepUnloadedCustomerRefs == null) return;

        synchronized(MonitorResultStep.class)
        {
            if(m_dataAccess.s_MonitorResultStepUnloadedCustomerRefs == null) return;
            if(!m_dataAccess.s_MonitorResultStepUnloadedCustomerRefs.containsKey(refCustomerID)) return;

            m_dataAccess.s_MonitorResultStepUnloadedCustomerRefs.get(refCustomerID).remove(this);
            // Pruning keeps an empty map equal to null, which the early returns here and in
            // getAndClearUnloadedCustomerRefs depend on.
            if(m_dataAccess.s_MonitorResultStepUnloadedCustomerRefs.get(refCustomerID).isEmpty())
                m_dataAccess.s_MonitorResultStepUnloadedCustomerRefs.remove(refCustomerID);

            if(m_dataAccess.s_MonitorResultStepUnloadedCustomerRefs.isEmpty())
                m_dataAccess.s_MonitorResultStepUnloadedCustomerRefs = null;
        }
    }

    /**
     * Called with a customer that has just become available. It returns the steps that were
     * waiting for its ID and sets their cached customer, or returns a new empty set when none were
     * waiting.
     */
    static Collection<MonitorResultStep> getAndClearUnloadedCustomerRefs(Customer loadedCustomer)
    {
        int loadedCustomerID = loadedCustomer.getID();
        DataAccess dataAccess = loadedCustomer.getDataAccess();
        synchronized(MonitorResultStep.class)
        {
            if(dataAccess.s_MonitorResultStepUnloadedCustomerRefs == null)
                return new LinkedHashSet<MonitorResultStep>();  
            if(!dataAccess.s_MonitorResultStepUnloadedCustomerRefs.containsKey(loadedCustomerID)) 
                return new LinkedHashSet<MonitorResultStep>();  
                
            // Takes the entry out of the map, so a second call for the same customer returns an
            // empty set; the returned set is the one the map held.
            Set<MonitorResultStep> refMonitorResultSteps = dataAccess.s_MonitorResultStepUnloadedCustomerRefs.remove(loadedCustomerID);
            if(dataAccess.s_MonitorResultStepUnloadedCustomerRefs.isEmpty())
                dataAccess.s_MonitorResultStepUnloadedCustomerRefs = null;

            // Sets only the cache field of each waiting step; this method does not add the steps
            // to the customer's back-reference set.
            for(MonitorResultStep currMonitorResultStep:refMonitorResultSteps)
            {
                currMonitorResultStep.m_customer = loadedCustomer;
            }

            return refMonitorResultSteps;
        }
    }

    public String getDeviceName()
    {
        return m_deviceName;
    }

    /**
     * Cuts values longer than 50 characters, so a 60-character name keeps its first 50 characters.
     * Null is stored as is.
     */
    public void setDeviceName(String newValue)
    {
        if(newValue != null && newValue.length() > 50)
            newValue = newValue.substring(0, 50);

        m_deviceNameModified = checkModified(m_deviceName, newValue, m_deviceNameModified);
        m_deviceName = newValue;
    }

    public int getDeviceWID()
    {
        if(m_device != null)
            return m_device.getID();

        return m_deviceWid;
    }

    /**
     * Same sequence as setCustomerWID, applied to the device reference and the device pending map.
     */
    public void setDeviceWID(int newValue)
    {
        Device newObj = m_dataAccess.findObject(Device.class, newValue);

        if(newValue <= 0 || m_deviceWid >= 0 || newObj != m_device)
            m_deviceWidModified = checkModified(m_deviceWid, newValue, m_deviceWidModified);

        if(m_device != null && m_device != newObj)
            m_device.removeRefMonitorResultStep(this);

        if(newValue != m_deviceWid)
            removeUnloadedDeviceRef(m_deviceWid);

        if(newObj != null)
        {
            newObj.addRefMonitorResultStep(this);
            removeUnloadedDeviceRef(newValue);
        }
        else
            addUnloadedDeviceRef(newValue);

        m_device = newObj;
        m_deviceWid = newValue;
    }

    public Device getDevice()
    {
        if(m_device != null)
            return m_device;

        return null;
    }

    public void setDevice(Device newValue)
    {
        int newID;
        if(newValue != null)
            newID = newValue.getID();
        else
            newID = 0;

        if(newID <= 0 || m_deviceWid >= 0 || newValue != m_device)
            m_deviceWidModified = checkModified(m_deviceWid, newID, m_deviceWidModified);

        if(m_device != null && m_device != newValue)
            m_device.removeRefMonitorResultStep(this);

        if(m_deviceWid != newID)
            removeUnloadedDeviceRef(m_deviceWid);
        m_deviceWid = newID;

        if(newValue != null)
        {
            newValue.addRefMonitorResultStep(this);
            removeUnloadedDeviceRef(newID);
        }
        else
            addUnloadedDeviceRef(newID);

        m_device = newValue;
    }

    /**
     * Device counterpart of addUnloadedCustomerRef: it clears m_device, then files primary steps
     * with a non-zero ID under s_MonitorResultStepUnloadedDeviceRefs.
     */
    void addUnloadedDeviceRef(int refDeviceID)
    {
        m_device = null;

        if(refDeviceID == 0) return;
        if(!isPrimaryObject()) return;

        synchronized(MonitorResultStep.class)
        {
            if(m_dataAccess.s_MonitorResultStepUnloadedDeviceRefs == null)
                m_dataAccess.s_MonitorResultStepUnloadedDeviceRefs = new HashMap<Integer, Set<MonitorResultStep>>();

            if(!m_dataAccess.s_MonitorResultStepUnloadedDeviceRefs.containsKey(refDeviceID))
                m_dataAccess.s_MonitorResultStepUnloadedDeviceRefs.put(refDeviceID, new LinkedHashSet<MonitorResultStep>());

            m_dataAccess.s_MonitorResultStepUnloadedDeviceRefs.get(refDeviceID).add(this);
        }
    }

    /**
     * Same pruning as removeUnloadedCustomerRef, on the device map.
     */
    private void removeUnloadedDeviceRef(int refDeviceID)
    {
        if(refDeviceID == 0) return;
        if(m_dataAccess.s_MonitorResultStepUnloadedDeviceRefs == null) return;

        synchronized(MonitorResultStep.class)
        {
            if(m_dataAccess.s_MonitorResultStepUnloadedDeviceRefs == null) return;
            if(!m_dataAccess.s_MonitorResultStepUnloadedDeviceRefs.containsKey(refDeviceID)) return;

            m_dataAccess.s_MonitorResultStepUnloadedDeviceRefs.get(refDeviceID).remove(this);
            if(m_dataAccess.s_MonitorResultStepUnloadedDeviceRefs.get(refDeviceID).isEmpty())
                m_dataAccess.s_MonitorResultStepUnloadedDeviceRefs.remove(refDeviceID);

            if(m_dataAccess.s_MonitorResultStepUnloadedDeviceRefs.isEmpty())
                m_dataAccess.s_MonitorResultStepUnloadedDeviceRefs = null;
        }
    }

    /**
     * Drains the steps waiting for loadedDevice's ID and sets their m_device, returning an empty
     * set when nothing is waiting.
     */
    static Collection<MonitorResultStep> getAndClearUnloadedDeviceRefs(Device loadedDevice)
    {
        int loadedDeviceID = loadedDevice.getID();
        DataAccess dataAccess = loadedDevice.getDataAccess();
        synchronized(MonitorResultStep.class)
        {
            if(dataAccess.s_MonitorResultStepUnloadedDeviceRefs == null)
                return new LinkedHashSet<MonitorResultStep>();  
            if(!dataAccess.s_MonitorResultStepUnloadedDeviceRefs.containsKey(loadedDeviceID)) 
                return new LinkedHashSet<MonitorResultStep>();  
                
            Set<MonitorResultStep> refMonitorResultSteps = dataAccess.s_MonitorResultStepUnloadedDeviceRefs.remove(loadedDeviceID);
            if(dataAccess.s_MonitorResultStepUnloadedDeviceRefs.isEmpty())
                dataAccess.s_MonitorResultStepUnloadedDeviceRefs = null;

            for(MonitorResultStep currMonitorResultStep:refMonitorResultSteps)
            {
                currMonitorResultStep.m_device = loadedDevice;
            }

            return refMonitorResultSteps;
        }
    }

    public int getEndPmStepImageID()
    {
        return m_endPmStepImageId;
    }

    public void setEndPmStepImageID(int newValue)
    {
        m_endPmStepImageIdModified = checkModified(m_endPmStepImageId, newValue, m_endPmStepImageIdModified);
        m_endPmStepImageId = newValue;
    }

    public int getEndTimeOffset()
    {
        return m_endTimeOffset;
    }

    public void setEndTimeOffset(int newValue)
    {
        m_endTimeOffsetModified = checkModified(m_endTimeOffset, newValue, m_endTimeOffsetModified);
        m_endTimeOffset = newValue;
    }

    public int getObjectID()
    {
        return getID();
    }

    public void setObjectID(int id)
    {
        setID(id);
    }

    /**
     * Until a real ID is assigned (m_id is 0), the temporary object ID stands in, so lookups and
     * equals work before the first save.
     */
    public int getID()
    {
        if(m_id == 0)
            return getObjectTempID();

        return m_id;
    }

    /**
     * Replaces the ID and re-registers the object with its tracker under the new value.
     */
    public void setID(int newValue)
    {
        // Untracking happens while m_id still holds the old value, presumably so the entry under
        // the old key can be found; the condition is false only when a positive ID is set to
        // itself.
        if(m_id <= 0 || m_id != newValue)
            unTrackObject();

        // The flag is kept only when a positive ID replaces m_id of zero or less while
        // m_objectTempID is negative; for example, going from temp -5 to 42 does not mark the ID
        // as changed.
        if(newValue <= 0 || m_objectTempID >= 0 || m_id > 0)
            m_idModified = checkModified(m_id, newValue, m_idModified);

        m_id = newValue;
        // Released only for positive IDs, so code waiting on m_objectIDLatch proceeds once a real
        // ID exists.
        if(m_id > 0) m_objectIDLatch.countDown();

        // Registers under the updated m_id; when m_id is 0, getID returns the temporary ID.
        trackObject();
    }

    public int getMonitorResultID()
    {
        if(m_monitorResult != null)
            return m_monitorResult.getID();

        return m_monitorResultId;
    }

    /**
     * Same sequence as setCustomerWID, applied to the MonitorResult reference and its pending map.
     */
    public void setMonitorResultID(int newValue)
    {
        MonitorResult newObj = m_dataAccess.findObject(MonitorResult.class, newValue);

        if(newValue <= 0 || m_monitorResultId >= 0 || newObj != m_monitorResult)
            m_monitorResultIdModified = checkModified(m_monitorResultId, newValue, m_monitorResultIdModified);

        if(m_monitorResult != null && m_monitorResult != newObj)
            m_monitorResult.removeRefMonitorResultStep(this);

        if(newValue != m_monitorResultId)
            removeUnloadedMonitorResultRef(m_monitorResultId);

        if(newObj != null)
        {
            newObj.addRefMonitorResultStep(this);
            removeUnloadedMonitorResultRef(newValue);
        }
        else
            addUnloadedMonitorResultRef(newValue);

        m_monitorResult = newObj;
        m_monitorResultId = newValue;
    }

    public MonitorResult getMonitorResult()
    {
        if(m_monitorResult != null)
            return m_monitorResult;

        return null;
    }

    /**
     * Object-based setter for the MonitorResult reference, following the same order as
     * setCustomer.
     */
    public void setMonitorResult(MonitorResult newValue)
    {
        int newID;
        if(newValue != null)
            newID = newValue.getID();
        else
            newID = 0;

        if(newID <= 0 || m_monitorResultId >= 0 || newValue != m_monitorResult)
            m_monitorResultIdModified = checkModified(m_monitorResultId, newID, m_monitorResultIdModified);

        if(m_monitorResult != null && m_monitorResult != newValue)
            m_monitorResult.removeRefMonitorResultStep(this);

        if(m_monitorResultId != newID)
            removeUnloadedMonitorResultRef(m_monitorResultId);
        m_monitorResultId = newID;

        if(newValue != null)
        {
            newValue.addRefMonitorResultStep(this);
            removeUnloadedMonitorResultRef(newID);
        }
        else
            addUnloadedMonitorResultRef(newID);

        m_monitorResult = newValue;
    }

    /**
     * Files this step as waiting for the MonitorResult with the given ID, but only for a primary
     * object with a non-zero ID; m_monitorResult is cleared in every case.
     */
    void addUnloadedMonitorResultRef(int refMonitorResultID)
    {
        m_monitorResult = null;

        if(refMonitorResultID == 0) return;
        if(!isPrimaryObject()) return;

        synchronized(MonitorResultStep.class)
        {
            if(m_dataAccess.s_MonitorResultStepUnloadedMonitorResultRefs == null)
                m_dataAccess.s_MonitorResultStepUnloadedMonitorResultRefs = new HashMap<Integer, Set<MonitorResultStep>>();

            if(!m_dataAccess.s_MonitorResultStepUnloadedMonitorResultRefs.containsKey(refMonitorResultID))
                m_dataAccess.s_MonitorResultStepUnloadedMonitorResultRefs.put(refMonitorResultID, new LinkedHashSet<MonitorResultStep>());

            m_dataAccess.s_MonitorResultStepUnloadedMonitorResultRefs.get(refMonitorResultID).add(this);
        }
    }

    private void removeUnloadedMonitorResultRef(int refMonitorResultID)
    {
        if(refMonitorResultID == 0) return;
        if(m_dataAccess.s_MonitorResultStepUnloadedMonitorResultRefs == null) return;

        synchronized(MonitorResultStep.class)
        {
            if(m_dataAccess.s_MonitorResultStepUnloadedMonitorResultRefs == null) return;
            if(!m_dataAccess.s_MonitorResultStepUnloadedMonitorResultRefs.containsKey(refMonitorResultID)) return;

            m_dataAccess.s_MonitorResultStepUnloadedMonitorResultRefs.get(refMonitorResultID).remove(this);
            if(m_dataAccess.s_MonitorResultStepUnloadedMonitorResultRefs.get(refMonitorResultID).isEmpty())
                m_dataAccess.s_MonitorResultStepUnloadedMonitorResultRefs.remove(refMonitorResultID);

            if(m_dataAccess.s_MonitorResultStepUnloadedMonitorResultRefs.isEmpty())
                m_dataAccess.s_MonitorResultStepUnloadedMonitorResultRefs = null;
        }
    }

    /**
     * Drains the steps waiting for loadedMonitorResult's ID and sets their m_monitorResult,
     * returning an empty set when none wait.
     */
    static Collection<MonitorResultStep> getAndClearUnloadedMonitorResultRefs(MonitorResult loadedMonitorResult)
    {
        int loadedMonitorResultID = loadedMonitorResult.getID();
        DataAccess dataAccess = loadedMonitorResult.getDataAccess();
        synchronized(MonitorResultStep.class)
        {
            if(dataAccess.s_MonitorResultStepUnloadedMonitorResultRefs == null)
                return new LinkedHashSet<MonitorResultStep>();  
            if(!dataAccess.s_MonitorResultStepUnloadedMonitorResultRefs.containsKey(loadedMonitorResultID)) 
                return new LinkedHashSet<MonitorResultStep>();  
                
            Set<MonitorResultStep> refMonitorResultSteps = dataAccess.s_MonitorResultStepUnloadedMonitorResultRefs.remove(loadedMonitorResultID);
            if(dataAccess.s_MonitorResultStepUnloadedMonitorResultRefs.isEmpty())
                dataAccess.s_MonitorResultStepUnloadedMonitorResultRefs = null;

            for(MonitorResultStep currMonitorResultStep:refMonitorResultSteps)
            {
                currMonitorResultStep.m_monitorResult = loadedMonitorResult;
            }

            return refMonitorResultSteps;
        }
    }

    public int getMonitorWID()
    {
        if(m_monitor != null)
            return m_monitor.getID();

        return m_monitorWid;
    }

    /**
     * Same sequence as setCustomerWID, applied to the Monitor reference and
     * s_MonitorResultStepUnloadedMonitorRefs.
     */
    public void setMonitorWID(int newValue)
    {
        Monitor newObj = m_dataAccess.findObject(Monitor.class, newValue);

        if(newValue <= 0 || m_monitorWid >= 0 || newObj != m_monitor)
            m_monitorWidModified = checkModified(m_monitorWid, newValue, m_monitorWidModified);

        if(m_monitor != null && m_monitor != newObj)
            m_monitor.removeRefMonitorResultStep(this);

        if(newValue != m_monitorWid)
            removeUnloadedMonitorRef(m_monitorWid);

        if(newObj != null)
        {
            newObj.addRefMonitorResultStep(this);
            removeUnloadedMonitorRef(newValue);
        }
        else
            addUnloadedMonitorRef(newValue);

        m_monitor = newObj;
        m_monitorWid = newValue;
    }

    public Monitor getMonitor()
    {
        if(m_monitor != null)
            return m_monitor;

        return null;
    }

    /**
     * Object-based setter for the Monitor reference, following the same order as setCustomer.
     */
    public void setMonitor(Monitor newValue)
    {
        int newID;
        if(newValue != null)
            newID = newValue.getID();
        else
            newID = 0;

        if(newID <= 0 || m_monitorWid >= 0 || newValue != m_monitor)
            m_monitorWidModified = checkModified(m_monitorWid, newID, m_monitorWidModified);

        if(m_monitor != null && m_monitor != newValue)
            m_monitor.removeRefMonitorResultStep(this);

        if(m_monitorWid != newID)
            removeUnloadedMonitorRef(m_monitorWid);
        m_monitorWid = newID;

        if(newValue != null)
        {
            newValue.addRefMonitorResultStep(this);
            removeUnloadedMonitorRef(newID);
        }
        else
            addUnloadedMonitorRef(newID);

        m_monitor = newValue;
    }

    /**
     * Monitor counterpart of addUnloadedCustomerRef, using the same early returns and class-level
     * lock.
     */
    void addUnloadedMonitorRef(int refMonitorID)
    {
        m_monitor = null;

        if(refMonitorID == 0) return;
        if(!isPrimaryObject()) return;

        synchronized(MonitorResultStep.class)
        {
            if(m_dataAccess.s_MonitorResultStepUnloadedMonitorRefs == null)
                m_dataAccess.s_MonitorResultStepUnloadedMonitorRefs = new HashMap<Integer, Set<MonitorResultStep>>();

            if(!m_dataAccess.s_MonitorResultStepUnloadedMonitorRefs.containsKey(refMonitorID))
                m_dataAccess.s_MonitorResultStepUnloadedMonitorRefs.put(refMonitorID, new LinkedHashSet<MonitorResultStep>());

            m_dataAccess.s_MonitorResultStepUnloadedMonitorRefs.get(refMonitorID).add(this);
        }
    }

    private void removeUnloadedMonitorRef(int refMonitorID)
    {
        if(refMonitorID == 0) return;
        if(m_dataAccess.s_MonitorResultStepUnloadedMonitorRefs == null) return;

        synchronized(MonitorResultStep.class)
        {
            if(m_dataAccess.s_MonitorResultStepUnloadedMonitorRefs == null) return;
            if(!m_dataAccess.s_MonitorResultStepUnloadedMonitorRefs.containsKey(refMonitorID)) return;

            m_dataAccess.s_MonitorResultStepUnloadedMonitorRefs.get(refMonitorID).remove(this);
            if(m_dataAccess.s_MonitorResultStepUnloadedMonitorRefs.get(refMonitorID).isEmpty())
                m_dataAccess.s_MonitorResultStepUnloadedMonitorRefs.remove(refMonitorID);

            if(m_dataAccess.s_MonitorResultStepUnloadedMonitorRefs.isEmpty())
                m_dataAccess.s_MonitorResultStepUnloadedMonitorRefs = null;
        }
    }

    /**
     * Drains the steps waiting for loadedMonitor's ID and sets their m_monitor, returning an empty
     * set when none wait.
     */
    static Collection<MonitorResultStep> getAndClearUnloadedMonitorRefs(Monitor loadedMonitor)
    {
        int loadedMonitorID = loadedMonitor.getID();
        DataAccess dataAccess = loadedMonitor.getDataAccess();
        synchronized(MonitorResultStep.class)
        {
            if(dataAccess.s_MonitorResultStepUnloadedMonitorRefs == null)
                return new LinkedHashSet<MonitorResultStep>();  
            if(!dataAccess.s_MonitorResultStepUnloadedMonitorRefs.containsKey(loadedMonitorID)) 
                return new LinkedHashSet<MonitorResultStep>();  
                
            Set<MonitorResultStep> refMonitorResultSteps = dataAccess.s_MonitorResultStepUnloadedMonitorRefs.remove(loadedMonitorID);
            if(dataAccess.s_MonitorResultStepUnloadedMonitorRefs.isEmpty())
                dataAccess.s_MonitorResultStepUnloadedMonitorRefs = null;

            for(MonitorResultStep currMonitorResultStep:refMonitorResultSteps)
            {
                currMonitorResultStep.m_monitor = loadedMonitor;
            }

            return refMonitorResultSteps;
        }
    }

    public int getSlotNum()
    {
        return m_slotNum;
    }

    public void setSlotNum(int newValue)
    {
        m_slotNumModified = checkModified(m_slotNum, newValue, m_slotNumModified);
        m_slotNum = newValue;
    }

    public int getStartPmStepImageID()
    {
        return m_startPmStepImageId;
    }

    public void setStartPmStepImageID(int newValue)
    {
        m_startPmStepImageIdModified = checkModified(m_startPmStepImageId, newValue, m_startPmStepImageIdModified);
        m_startPmStepImageId = newValue;
    }

    public int getStartTimeOffset()
    {
        return m_startTimeOffset;
    }

    public void setStartTimeOffset(int newValue)
    {
        m_startTimeOffsetModified = checkModified(m_startTimeOffset, newValue, m_startTimeOffsetModified);
        m_startTimeOffset = newValue;
    }

    public String getStepName()
    {
        return m_stepName;
    }

    /**
     * Cuts names longer than 50 characters to their first 50 before the flag test, so the flag
     * compares the stored, shortened value.
     */
    public void setStepName(String newValue)
    {
        if(newValue != null && newValue.length() > 50)
            newValue = newValue.substring(0, 50);

        m_stepNameModified = checkModified(m_stepName, newValue, m_stepNameModified);
        m_stepName = newValue;
    }

    public int getStepXPos()
    {
        return m_stepXPos;
    }

    public void setStepXPos(int newValue)
    {
        m_stepXPosModified = checkModified(m_stepXPos, newValue, m_stepXPosModified);
        m_stepXPos = newValue;
    }

    public int getStepYPos()
    {
        return m_stepYPos;
    }

    public void setStepYPos(int newValue)
    {
        m_stepYPosModified = checkModified(m_stepYPos, newValue, m_stepYPosModified);
        m_stepYPos = newValue;
    }

    /**
     * Only toString reads this caption; passing null makes toString return "<unnamed>" again.
     */
    public void setUIDisplay(String uiDisplay)
    {
        m_uiDisplay = uiDisplay;
    }

    public String toString()
    {
        if(m_uiDisplay != null)
            return m_uiDisplay;

        return "<unnamed>";
    }

    /**
     * Links the four references of a primary step after its IDs are set, for example at the end of
     * fromNetObject. Each reference resolves through findObject when the cache is empty, and then
     * registers either with the found object or in the matching pending map.
     */
    public void trackReferences()
    {
        if(!isPrimaryObject()) return;

        // For a zero or unknown ID the lookup leaves the cache null, and addUnloadedCustomerRef
        // then returns early for ID 0.
        if(m_customer == null)
            m_customer = m_dataAccess.findObject(Customer.class, m_customerWid);
        if(m_customer != null)
            m_customer.addRefMonitorResultStep(this);
        else
            addUnloadedCustomerRef(m_customerWid);

        if(m_device == null)
            m_device = m_dataAccess.findObject(Device.class, m_deviceWid);
        if(m_device != null)
            m_device.addRefMonitorResultStep(this);
        else
            addUnloadedDeviceRef(m_deviceWid);

        if(m_monitorResult == null)
            m_monitorResult = m_dataAccess.findObject(MonitorResult.class, m_monitorResultId);
        if(m_monitorResult != null)
            m_monitorResult.addRefMonitorResultStep(this);
        else
            addUnloadedMonitorResultRef(m_monitorResultId);

        if(m_monitor == null)
            m_monitor = m_dataAccess.findObject(Monitor.class, m_monitorWid);
        if(m_monitor != null)
            m_monitor.addRefMonitorResultStep(this);
        else
            addUnloadedMonitorRef(m_monitorWid);

    }

    /**
     * Reverses trackReferences for a primary step: it leaves each referenced object's
     * back-reference set, clears each cache and drops each pending entry.
     */
    public void untrackReferences(boolean unloadingObject)
    {
        if(!isPrimaryObject()) return;

        if(m_customer != null)
        {
            m_customer.removeRefMonitorResultStep(this);
            m_customer = null;
        }

        // Runs whether or not a customer was linked, because the step may be waiting in the
        // pending map instead.
        removeUnloadedCustomerRef(m_customerWid);

        if(m_device != null)
        {
            m_device.removeRefMonitorResultStep(this);
            m_device = null;
        }

        removeUnloadedDeviceRef(m_deviceWid);

        if(m_monitorResult != null)
        {
            m_monitorResult.removeRefMonitorResultStep(this);
            m_monitorResult = null;
        }

        removeUnloadedMonitorResultRef(m_monitorResultId);

        if(m_monitor != null)
        {
            m_monitor.removeRefMonitorResultStep(this);
            m_monitor = null;
        }

        removeUnloadedMonitorRef(m_monitorWid);

    }

    protected void deleteCascade()
    {
    }

    public boolean equals(int uniqueID)
    {
        if(matchObjectID(uniqueID)) return true;

        return false;
    }

    /**
     * Two steps are equal when matchObjectID accepts either the other step's ID or its temporary
     * ID, so a step still counts as equal after its temporary ID is replaced by a real one.
     */
    public boolean equals(Object thatObject)
    {
        if(this == thatObject) return true;
        if(!(thatObject instanceof MonitorResultStep)) return false;
        MonitorResultStep aObject = (MonitorResultStep)thatObject;
        if(!matchObjectID(aObject.getID()) && !matchObjectID(aObject.getObjectTempID())) return false;
        return true;
    }

    /**
     * A constant hash does not change when setID swaps a temporary ID for a real one, and equals
     * alone tells instances apart.
     */
    public int hashCode()
    {
        return 0;
    }

    /**
     * Replaces objectTempID with the new ID wherever this step holds it for the given type: in the
     * four reference IDs or in its own ID. It returns true if any field changed.
     */
    public boolean updateObjectID(Class<? extends DataObject> objectType
        ,int objectTempID
        ,String objectNewID)
    {
        boolean updatedObjectID = false;

        // Going through setCustomerWID re-resolves the customer under its new ID and moves the
        // pending-map entry from the temporary key to the new one.
        if(objectType.equals(Customer.class) && m_customerWid == objectTempID)
        {
            setCustomerWID(Integer.valueOf(objectNewID));
            updatedObjectID = true;
        }

        if(objectType.equals(Device.class) && m_deviceWid == objectTempID)
        {
            setDeviceWID(Integer.valueOf(objectNewID));
            updatedObjectID = true;
        }

        // This step's own ID changes only when the type is exactly this class and the temporary ID
        // matches.
        if(m_objectTempID == objectTempID && objectType.equals(this.getClass()))
        {
            setID(Integer.valueOf(objectNewID));
            updatedObjectID = true;
        }

        if(objectType.equals(MonitorResult.class) && m_monitorResultId == objectTempID)
        {
            setMonitorResultID(Integer.valueOf(objectNewID));
            updatedObjectID = true;
        }

        if(objectType.equals(Monitor.class) && m_monitorWid == objectTempID)
        {
            setMonitorWID(Integer.valueOf(objectNewID));
            updatedObjectID = true;
        }

        // Read once into a local, then the saved pre-change copy gets the same ID update so it
        // stays comparable, after which its references are released.
        DataObject beforeChangedClone = m_beforeChangedClone;
        if(beforeChangedClone != null)
        {
            beforeChangedClone.updateObjectID(objectType, objectTempID, objectNewID);
            beforeChangedClone.untrackReferences(false);
        }

        return updatedObjectID;
    }

    /**
     * Builds a copy bound to this object's primary object and copies every field, including
     * temporary and real IDs, so the copy matches this step in equals.
     */
    public DataObject cloneDataObject()
    {
        MonitorResultStep cloneObj = new MonitorResultStep((MonitorResultStep)m_primaryObject);
        cloneObj.fromMonitorResultStep(this, true);
        return cloneObj;
    }

    /**
     * Casts without checking, so an import object of another DataObject type throws
     * ClassCastException.
     */
    public void fromDataObject(DataObject importObj)
    {
        fromMonitorResultStep((MonitorResultStep)importObj, true);
    }

    /**
     * Copies each field through its setter, so references are re-resolved and registered, and then
     * takes over the source's flag for that field instead of the flag the setter computed.
     */
    public void fromMonitorResultStep(MonitorResultStep importObj, boolean copyIDs)
    {
        setCustomerWID(importObj.getCustomerWID());
        m_customerWidModified = importObj.m_customerWidModified;

        setDeviceName(importObj.getDeviceName());
        m_deviceNameModified = importObj.m_deviceNameModified;

        setDeviceWID(importObj.getDeviceWID());
        m_deviceWidModified = importObj.m_deviceWidModified;

        setEndPmStepImageID(importObj.getEndPmStepImageID());
        m_endPmStepImageIdModified = importObj.m_endPmStepImageIdModified;

        setEndTimeOffset(importObj.getEndTimeOffset());
        m_endTimeOffsetModified = importObj.m_endTimeOffsetModified;

        // With copyIDs the temporary ID is always copied, but the real ID only when positive, so a
        // source without a real ID leaves this step's m_id unchanged.
        if(copyIDs)
        {
            m_objectTempID = importObj.m_objectTempID;

            if(importObj.getID() > 0)
                setID(importObj.getID());

            m_idModified = importObj.m_idModified;
        }

        setMonitorResultID(importObj.getMonitorResultID());
        m_monitorResultIdModified = importObj.m_monitorResultIdModified;

        setMonitorWID(importObj.getMonitorWID());
        m_monitorWidModified = importObj.m_monitorWidModified;

        setSlotNum(importObj.getSlotNum());
        m_slotNumModified = importObj.m_slotNumModified;

        setStartPmStepImageID(importObj.getStartPmStepImageID());
        m_startPmStepImageIdModified = importObj.m_startPmStepImageIdModified;

        setStartTimeOffset(importObj.getStartTimeOffset());
        m_startTimeOffsetModified = importObj.m_startTimeOffsetModified;

        setStepName(importObj.getStepName());
        m_stepNameModified = importObj.m_stepNameModified;

        setStepXPos(importObj.getStepXPos());
        m_stepXPosModified = importObj.m_stepXPosModified;

        setStepYPos(importObj.getStepYPos());
        m_stepYPosModified = importObj.m_stepYPosModified;

        // Importing from anything other than this object's own primary marks every field modified,
        // so the next toNetObject sends a full record.
        if(importObj != m_primaryObject)
            markAllModifiedFlags();
    }

    /**
     * Applies a received record: it sets the ID when positive and each column only when its key is
     * present, then links the references, so absent keys keep their current values.
     */
    public void fromNetObject(NetObject importObj)
    {
        // During a first receive the object counts as new, which makes markModified return early
        // while the setters run; the flag is cleared again at the end.
        if (!m_hasBeenReceived)
            m_newObject = true;

        if (importObj.getInt("ID") > 0)
            setID(importObj.getInt("ID"));

        if (importObj.contains("CustomerWID"))
            setCustomerWID(importObj.getInt("CustomerWID"));

        if (importObj.contains("DeviceName"))
            setDeviceName(importObj.getString("DeviceName"));

        if (importObj.contains("DeviceWID"))
            setDeviceWID(importObj.getInt("DeviceWID"));

        if (importObj.contains("EndPmStepImageID"))
            setEndPmStepImageID(importObj.getInt("EndPmStepImageID"));

        if (importObj.contains("EndTimeOffset"))
            setEndTimeOffset(importObj.getInt("EndTimeOffset"));

        if (importObj.contains("MonitorResultID"))
            setMonitorResultID(importObj.getInt("MonitorResultID"));

        if (importObj.contains("MonitorWID"))
            setMonitorWID(importObj.getInt("MonitorWID"));

        if (importObj.contains("SlotNum"))
            setSlotNum(importObj.getInt("SlotNum"));

        if (importObj.contains("StartPmStepImageID"))
            setStartPmStepImageID(importObj.getInt("StartPmStepImageID"));

        if (importObj.contains("StartTimeOffset"))
            setStartTimeOffset(importObj.getInt("StartTimeOffset"));

        if (importObj.contains("StepName"))
            setStepName(importObj.getString("StepName"));

        if (importObj.contains("StepXPos"))
            setStepXPos(importObj.getInt("StepXPos"));

        if (importObj.contains("StepYPos"))
            setStepYPos(importObj.getInt("StepYPos"));

        // References are linked only after every ID field is applied, so each lookup sees the
        // final values.
        trackReferences();

        m_newObject = false;
        m_hasBeenReceived = true;

    }

    /**
     * Writes only flagged fields, so a step with all flags clear adds nothing to exportObj.
     */
    public void toNetObject(NetObject exportObj)
    {
        if (m_customerWidModified)
            exportObj.putInt("CustomerWID", m_customerWid);

        if (m_deviceNameModified)
            exportObj.putString("DeviceName", m_deviceName);

        if (m_deviceWidModified)
            exportObj.putInt("DeviceWID", m_deviceWid);

        if (m_endPmStepImageIdModified)
            exportObj.putInt("EndPmStepImageID", m_endPmStepImageId);

        if (m_endTimeOffsetModified)
            exportObj.putInt("EndTimeOffset", m_endTimeOffset);

        // TempID is sent together with ID, so the receiver gets both the temporary and the
        // assigned ID in one record.
        if (m_idModified)
        {
            exportObj.putInt("TempID", m_objectTempID);
            exportObj.putInt("ID", m_id);
        }

        if (m_monitorResultIdModified)
            exportObj.putInt("MonitorResultID", m_monitorResultId);

        if (m_monitorWidModified)
            exportObj.putInt("MonitorWID", m_monitorWid);

        if (m_slotNumModified)
            exportObj.putInt("SlotNum", m_slotNum);

        if (m_startPmStepImageIdModified)
            exportObj.putInt("StartPmStepImageID", m_startPmStepImageId);

        if (m_startTimeOffsetModified)
            exportObj.putInt("StartTimeOffset", m_startTimeOffset);

        if (m_stepNameModified)
            exportObj.putString("StepName", m_stepName);

        if (m_stepXPosModified)
            exportObj.putInt("StepXPos", m_stepXPos);

        if (m_stepYPosModified)
            exportObj.putInt("StepYPos", m_stepYPos);

    }

}
