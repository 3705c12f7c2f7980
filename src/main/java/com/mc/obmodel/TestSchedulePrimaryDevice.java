/*
 * Holds one scheduled-test row that points at a device association, a device and a test schedule,
 * plus a next run time and a short status. Each pointer is kept as an int ID and as a cached
 * object. When the target is not loaded yet, the row parks itself in a per-DataAccess pending map
 * keyed by that ID, and the target's getAndClear call later hands the cached object back. Each
 * field has a modified flag that setters update through checkModified, so that toNetObject writes
 * only flagged fields. fromNetObject applies a partial update and then calls trackReferences. A
 * reverse set records the secondary devices that point at this row, for lookup, unload and cascade
 * delete.
 */
package com.mc.obmodel;

import com.mc.common.model.AbstractDataObjectKey;
import com.mc.net.NetObject;

import java.sql.Date;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

public class TestSchedulePrimaryDevice
    extends DataObject
{
    /**
     * Every constructor except the copy constructor passes an INT key type to the base class, so
     * IDs here are plain ints.
     */
    public TestSchedulePrimaryDevice(DataAccess newDataAccess, boolean newClientObject)
    {
        super(newDataAccess, newClientObject, AbstractDataObjectKey.Type.INT);
    }

    /**
     * Same as the first constructor, but also hands the owning collection to the base class.
     */
    public TestSchedulePrimaryDevice(DataAccess newDataAccess, DataCollection newCollection, boolean newClientObject)
    {
        super(newDataAccess, newCollection, newClientObject, AbstractDataObjectKey.Type.INT);
    }

    /**
     * cloneDataObject calls this with the primary object and then copies the field values over
     * with fromTestSchedulePrimaryDevice.
     */
    public TestSchedulePrimaryDevice(TestSchedulePrimaryDevice primaryObject)
    {
        super(primaryObject);
    }

    /**
     * Returns without reaching the base marking when the object is already modified or new, or
     * when it is not the primary object, so repeated edits and clones do not mark again.
     */
    protected void markModified(DataTransaction joinTransaction)
    {
        if (isModifiedObject() || isNewObject())
        {
            return;
        }
        if (!isPrimaryObject())
        {
            return;
        }
        super.markModified(joinTransaction);
        if (isReceivedObject())
        {
            return;
        }
    }

    /**
     * Text returned by toString; only setUIDisplay assigns it in this class.
     */
    protected String m_uiDisplay = null;
    /**
     * Each reference pairs an int ID, which is what gets sent and compared, with a cached object
     * that stays null until the target is found in DataAccess; the paired flag records whether the
     * ID must be sent.
     */
    private int m_deviceAssociationWid = 0;
    private boolean m_deviceAssociationWidModified = false;
    private DeviceAssociation m_deviceAssociation = null;
    private int m_deviceWid = 0;
    private boolean m_deviceWidModified = false;
    private Device m_device = null;
    /**
     * Zero means no real ID has been assigned; getID then reports the temp ID instead.
     */
    private int m_id = 0;
    private boolean m_idModified = false;
    /**
     * A fresh object defaults its next run time to the moment of construction.
     */
    private Date m_nextRunTime = new Date(System.currentTimeMillis());
    private boolean m_nextRunTimeModified = false;
    private String m_status = null;
    private boolean m_statusModified = false;
    private int m_testScheduleId = 0;
    private boolean m_testScheduleIdModified = false;
    private TestSchedule m_testSchedule = null;

    /**
     * With every flag set, toNetObject writes all six fields instead of only the changed ones.
     */
    protected void markAllModifiedFlags()
    {
        m_deviceAssociationWidModified = true;
        m_deviceWidModified = true;
        m_idModified = true;
        m_nextRunTimeModified = true;
        m_statusModified = true;
        m_testScheduleIdModified = true;
    }

    /**
     * After this call, toNetObject writes nothing until a setter flags a field again.
     */
    protected void clearModifiedFlags()
    {
        m_deviceAssociationWidModified = false;
        m_deviceWidModified = false;
        m_idModified = false;
        m_nextRunTimeModified = false;
        m_statusModified = false;
        m_testScheduleIdModified = false;
    }

    /**
     * Text form of getID, so a temp ID comes out as its own number when no real ID is set.
     */
    public String getIDString()
    {
        return String.valueOf(getID());
    }

    /**
     * Integer.valueOf throws NumberFormatException for null or non-numeric text, before setID is
     * reached.
     */
    public void setIDString(String newID)
    {
        setID(Integer.valueOf(newID));
    }

    /**
     * Reports the cached object's current ID when linked, which can differ from the stored field
     * once that object has received its real ID but before updateObjectID has rewritten this
     * field.
     */
    public int getDeviceAssociationWID()
    {
        if (m_deviceAssociation != null)
        {
            return m_deviceAssociation.getID();
        }
        return m_deviceAssociationWid;
    }

    /**
     * Looks the ID up in DataAccess and compares the result with the old link. It unlinks from the
     * old object, drops any pending entry for the old ID, then links to the found object or parks
     * under the new ID. For example, with a stored ID of -3 and a cached object present, a call
     * with 42 that finds that same object leaves the modified flag as it was.
     */
    public void setDeviceAssociationWID(int newValue)
    {
        DeviceAssociation newObj = m_dataAccess.findObject(DeviceAssociation.class, newValue);
        // skip the modified check only when a temp id is replaced by the real id of the same object
        if ((newValue <= 0) || (m_deviceAssociationWid >= 0) || (newObj != m_deviceAssociation))
        {
            m_deviceAssociationWidModified = checkModified(m_deviceAssociationWid, newValue, m_deviceAssociationWidModified);
        }
        // Leaves the old object's reverse set only when the link really changes; re-setting the
        // same object keeps the membership.
        if ((m_deviceAssociation != null) && (m_deviceAssociation != newObj))
        {
            m_deviceAssociation.removeRefTestSchedulePrimaryDevice(this);
        }
        // Drops the pending entry for the old ID only when the ID differs, so a repeated set does
        // not remove and re-add this row.
        if (newValue != m_deviceAssociationWid)
        {
            removeUnloadedDeviceAssociationRef(m_deviceAssociationWid);
        }
        // If the object was found, any pending entry for the new ID is removed. Otherwise this row
        // waits in the pending map until that ID loads; an ID of 0 only clears the cached link.
        if (newObj != null)
        {
            newObj.addRefTestSchedulePrimaryDevice(this);
            removeUnloadedDeviceAssociationRef(newValue);
        }
        else
        {
            addUnloadedDeviceAssociationRef(newValue);
        }
        // Must follow addUnloadedDeviceAssociationRef, which nulls the cached link; here it stays
        // null when nothing was found.
        m_deviceAssociation = newObj;
        m_deviceAssociationWid = newValue;
    }

    /**
     * Returns only the cached link and does no lookup, so it is null until the target is loaded or
     * the ID is set to one DataAccess can find.
     */
    public DeviceAssociation getDeviceAssociation()
    {
        if (m_deviceAssociation != null)
        {
            return m_deviceAssociation;
        }
        return null;
    }

    /**
     * Takes the ID from the object itself, so an object that still has a temp ID stores that temp
     * ID. Null gives 0, which unlinks and registers nothing.
     */
    public void setDeviceAssociation(DeviceAssociation newValue)
    {
        int newID = 0;
        if (newValue != null)
        {
            newID = newValue.getID();
        }
        // skip the modified check only when a temp id is replaced by the real id of the same object
        if ((newID <= 0) || (m_deviceAssociationWid >= 0) || (newValue != m_deviceAssociation))
        {
            m_deviceAssociationWidModified = checkModified(m_deviceAssociationWid, newID, m_deviceAssociationWidModified);
        }
        if ((m_deviceAssociation != null) && (m_deviceAssociation != newValue))
        {
            m_deviceAssociation.removeRefTestSchedulePrimaryDevice(this);
        }
        if (m_deviceAssociationWid != newID)
        {
            removeUnloadedDeviceAssociationRef(m_deviceAssociationWid);
        }
        m_deviceAssociationWid = newID;
        if (newValue != null)
        {
            newValue.addRefTestSchedulePrimaryDevice(this);
            removeUnloadedDeviceAssociationRef(newID);
        }
        else
        {
            addUnloadedDeviceAssociationRef(newID);
        }
        m_deviceAssociation = newValue;
    }

    /**
     * Package-visible so trackReferences and other model classes can park a row. It always clears
     * the cached link first, even when it then registers nothing for ID 0 or for a non-primary
     * copy.
     */
    void addUnloadedDeviceAssociationRef(int refDeviceAssociationID)
    {
        m_deviceAssociation = null;
        if (refDeviceAssociationID == 0)
        {
            return;
        }
        // Only primary objects wait in the pending map, so clones never receive a link from
        // getAndClearUnloadedDeviceAssociationRefs.
        if (!isPrimaryObject())
        {
            return;
        }
        // Each pending map is guarded by the class lock, which the matching remove and getAndClear
        // methods also take. The map and each ID's set are created on first use, and the set is
        // insertion-ordered.
        synchronized (TestSchedulePrimaryDevice.class)
        {
            if (m_dataAccess.s_TestSchedulePrimaryDeviceUnloadedDeviceAssociationRefs == null)
            {
                m_dataAccess.s_TestSchedulePrimaryDeviceUnloadedDeviceAssociationRefs = new HashMap<Integer, Set<TestSchedulePrimaryDevice>>();
            }
            if (!m_dataAccess.s_TestSchedulePrimaryDeviceUnloadedDeviceAssociationRefs.containsKey(refDeviceAssociationID))
            {
                m_dataAccess.s_TestSchedulePrimaryDeviceUnloadedDeviceAssociationRefs.put(refDeviceAssociationID, new LinkedHashSet<TestSchedulePrimaryDevice>());
            }
            m_dataAccess.s_TestSchedulePrimaryDeviceUnloadedDeviceAssociationRefs.get(refDeviceAssociationID).add(this);
        }
    }

    /**
     * Removes this row from the pending set for one ID. Emptied sets are dropped, and the whole
     * map is nulled once empty, so a null map means nothing is pending.
     */
    private void removeUnloadedDeviceAssociationRef(int refDeviceAssociationID)
    {
        if (refDeviceAssociationID == 0)
        {
            return;
        }
        // An unlocked early exit for the common case with nothing pending; the lock block checks
        // the map again, because another thread may have nulled it.
        if (m_dataAccess.s_TestSchedulePrimaryDeviceUnloadedDeviceAssociationRefs == null)
        {
            return;
        }
        synchronized (TestSchedulePrimaryDevice.class)
        {
            if ((m_dataAccess.s_TestSchedulePrimaryDeviceUnloadedDeviceAssociationRefs == null) || (!m_dataAccess.s_TestSchedulePrimaryDeviceUnloadedDeviceAssociationRefs.containsKey(refDeviceAssociationID)))
            {
                return;
            }
            m_dataAccess.s_TestSchedulePrimaryDeviceUnloadedDeviceAssociationRefs.get(refDeviceAssociationID).remove(this);
            if (m_dataAccess.s_TestSchedulePrimaryDeviceUnloadedDeviceAssociationRefs.get(refDeviceAssociationID).isEmpty())
            {
                m_dataAccess.s_TestSchedulePrimaryDeviceUnloadedDeviceAssociationRefs.remove(refDeviceAssociationID);
            }
            if (m_dataAccess.s_TestSchedulePrimaryDeviceUnloadedDeviceAssociationRefs.isEmpty())
            {
                m_dataAccess.s_TestSchedulePrimaryDeviceUnloadedDeviceAssociationRefs = null;
            }
        }
    }

    /**
     * Called with a target that has just loaded. It removes the whole pending set for that
     * target's ID, points each waiting row's cached link at the target, and returns the set. With
     * nothing pending it returns a new empty set rather than null.
     */
    static Collection<TestSchedulePrimaryDevice> getAndClearUnloadedDeviceAssociationRefs(DeviceAssociation loadedDeviceAssociation)
    {
        int loadedDeviceAssociationID = loadedDeviceAssociation.getID();
        DataAccess dataAccess = loadedDeviceAssociation.getDataAccess();
        synchronized (TestSchedulePrimaryDevice.class)
        {
            if ((dataAccess.s_TestSchedulePrimaryDeviceUnloadedDeviceAssociationRefs == null) || (!dataAccess.s_TestSchedulePrimaryDeviceUnloadedDeviceAssociationRefs.containsKey(loadedDeviceAssociationID)))
            {
                return new LinkedHashSet<TestSchedulePrimaryDevice>();
            }
            Set<TestSchedulePrimaryDevice> refTestSchedulePrimaryDevices = dataAccess.s_TestSchedulePrimaryDeviceUnloadedDeviceAssociationRefs.remove(loadedDeviceAssociationID);
            // Dropping the map when its last key goes keeps the map-is-null state the remove and
            // add methods rely on.
            if (dataAccess.s_TestSchedulePrimaryDeviceUnloadedDeviceAssociationRefs.isEmpty())
            {
                dataAccess.s_TestSchedulePrimaryDeviceUnloadedDeviceAssociationRefs = null;
            }
            Iterator<TestSchedulePrimaryDevice> currTestSchedulePrimaryDevice_it = refTestSchedulePrimaryDevices.iterator();
            while (currTestSchedulePrimaryDevice_it.hasNext())
            {
                TestSchedulePrimaryDevice currTestSchedulePrimaryDevice = currTestSchedulePrimaryDevice_it.next();
                currTestSchedulePrimaryDevice.m_deviceAssociation = loadedDeviceAssociation;
            }
            return refTestSchedulePrimaryDevices;
        }
    }

    /**
     * Mirrors getDeviceAssociationWID for the device reference.
     */
    public int getDeviceWID()
    {
        if (m_device != null)
        {
            return m_device.getID();
        }
        return m_deviceWid;
    }

    /**
     * Same steps as setDeviceAssociationWID, applied to the device ID, the device link and the
     * device pending map.
     */
    public void setDeviceWID(int newValue)
    {
        Device newObj = m_dataAccess.findObject(Device.class, newValue);
        // skip the modified check only when a temp id is replaced by the real id of the same object
        if ((newValue <= 0) || (m_deviceWid >= 0) || (newObj != m_device))
        {
            m_deviceWidModified = checkModified(m_deviceWid, newValue, m_deviceWidModified);
        }
        if ((m_device != null) && (m_device != newObj))
        {
            m_device.removeRefTestSchedulePrimaryDevice(this);
        }
        if (newValue != m_deviceWid)
        {
            removeUnloadedDeviceRef(m_deviceWid);
        }
        if (newObj != null)
        {
            newObj.addRefTestSchedulePrimaryDevice(this);
            removeUnloadedDeviceRef(newValue);
        }
        else
        {
            addUnloadedDeviceRef(newValue);
        }
        m_device = newObj;
        m_deviceWid = newValue;
    }

    public Device getDevice()
    {
        if (m_device != null)
        {
            return m_device;
        }
        return null;
    }

    /**
     * Same as setDeviceAssociation for the device. The ID is stored before the link or park step,
     * and the link is assigned last, after addUnloadedDeviceRef has nulled it.
     */
    public void setDevice(Device newValue)
    {
        int newID = 0;
        if (newValue != null)
        {
            newID = newValue.getID();
        }
        // skip the modified check only when a temp id is replaced by the real id of the same object
        if ((newID <= 0) || (m_deviceWid >= 0) || (newValue != m_device))
        {
            m_deviceWidModified = checkModified(m_deviceWid, newID, m_deviceWidModified);
        }
        if ((m_device != null) && (m_device != newValue))
        {
            m_device.removeRefTestSchedulePrimaryDevice(this);
        }
        if (m_deviceWid != newID)
        {
            removeUnloadedDeviceRef(m_deviceWid);
        }
        m_deviceWid = newID;
        if (newValue != null)
        {
            newValue.addRefTestSchedulePrimaryDevice(this);
            removeUnloadedDeviceRef(newID);
        }
        else
        {
            addUnloadedDeviceRef(newID);
        }
        m_device = newValue;
    }

    /**
     * Device counterpart of addUnloadedDeviceAssociationRef. It clears the link first, then skips
     * ID 0 and non-primary copies.
     */
    void addUnloadedDeviceRef(int refDeviceID)
    {
        m_device = null;
        if (refDeviceID == 0)
        {
            return;
        }
        if (!isPrimaryObject())
        {
            return;
        }
        synchronized (TestSchedulePrimaryDevice.class)
        {
            if (m_dataAccess.s_TestSchedulePrimaryDeviceUnloadedDeviceRefs == null)
            {
                m_dataAccess.s_TestSchedulePrimaryDeviceUnloadedDeviceRefs = new HashMap<Integer, Set<TestSchedulePrimaryDevice>>();
            }
            if (!m_dataAccess.s_TestSchedulePrimaryDeviceUnloadedDeviceRefs.containsKey(refDeviceID))
            {
                m_dataAccess.s_TestSchedulePrimaryDeviceUnloadedDeviceRefs.put(refDeviceID, new LinkedHashSet<TestSchedulePrimaryDevice>());
            }
            m_dataAccess.s_TestSchedulePrimaryDeviceUnloadedDeviceRefs.get(refDeviceID).add(this);
        }
    }

    /**
     * Device counterpart of removeUnloadedDeviceAssociationRef, with the same unlocked check,
     * locked recheck and cleanup of empty sets and map.
     */
    private void removeUnloadedDeviceRef(int refDeviceID)
    {
        if (refDeviceID == 0)
        {
            return;
        }
        if (m_dataAccess.s_TestSchedulePrimaryDeviceUnloadedDeviceRefs == null)
        {
            return;
        }
        synchronized (TestSchedulePrimaryDevice.class)
        {
            if ((m_dataAccess.s_TestSchedulePrimaryDeviceUnloadedDeviceRefs == null) || (!m_dataAccess.s_TestSchedulePrimaryDeviceUnloadedDeviceRefs.containsKey(refDeviceID)))
            {
                return;
            }
            m_dataAccess.s_TestSchedulePrimaryDeviceUnloadedDeviceRefs.get(refDeviceID).remove(this);
            if (m_dataAccess.s_TestSchedulePrimaryDeviceUnloadedDeviceRefs.get(refDeviceID).isEmpty())
            {
                m_dataAccess.s_TestSchedulePrimaryDeviceUnloadedDeviceRefs.remove(refDeviceID);
            }
            if (m_dataAccess.s_TestSchedulePrimaryDeviceUnloadedDeviceRefs.isEmpty())
            {
                m_dataAccess.s_TestSchedulePrimaryDeviceUnloadedDeviceRefs = null;
            }
        }
    }

    /**
     * Device counterpart of getAndClearUnloadedDeviceAssociationRefs. It empties the pending set
     * for the loaded device's ID and points every waiting row at that device.
     */
    static Collection<TestSchedulePrimaryDevice> getAndClearUnloadedDeviceRefs(Device loadedDevice)
    {
        int loadedDeviceID = loadedDevice.getID();
        DataAccess dataAccess = loadedDevice.getDataAccess();
        synchronized (TestSchedulePrimaryDevice.class)
        {
            if ((dataAccess.s_TestSchedulePrimaryDeviceUnloadedDeviceRefs == null) || (!dataAccess.s_TestSchedulePrimaryDeviceUnloadedDeviceRefs.containsKey(loadedDeviceID)))
            {
                return new LinkedHashSet<TestSchedulePrimaryDevice>();
            }
            Set<TestSchedulePrimaryDevice> refTestSchedulePrimaryDevices = dataAccess.s_TestSchedulePrimaryDeviceUnloadedDeviceRefs.remove(loadedDeviceID);
            if (dataAccess.s_TestSchedulePrimaryDeviceUnloadedDeviceRefs.isEmpty())
            {
                dataAccess.s_TestSchedulePrimaryDeviceUnloadedDeviceRefs = null;
            }
            Iterator<TestSchedulePrimaryDevice> currTestSchedulePrimaryDevice_it = refTestSchedulePrimaryDevices.iterator();
            while (currTestSchedulePrimaryDevice_it.hasNext())
            {
                TestSchedulePrimaryDevice currTestSchedulePrimaryDevice = currTestSchedulePrimaryDevice_it.next();
                currTestSchedulePrimaryDevice.m_device = loadedDevice;
            }
            return refTestSchedulePrimaryDevices;
        }
    }

    /**
     * Alias for getID and setID under the names the base class uses.
     */
    public int getObjectID()
    {
        return getID();
    }

    public void setObjectID(int id)
    {
        setID(id);
    }

    /**
     * Falls back to getObjectTempID while m_id is 0, so an unsaved object still has a non-zero
     * identity for the pending maps and equals.
     */
    public int getID()
    {
        if (m_id == 0)
        {
            return getObjectTempID();
        }
        return m_id;
    }

    /**
     * Untracks the object under its old identity, applies the change check, stores the ID, then
     * tracks it again. An object without a real ID, or one whose ID changes, is untracked even
     * when the new value repeats the old one.
     */
    public void setID(int newValue)
    {
        // if the object does not have a real id yet, or the id changes
        if (m_id <= 0 || m_id != newValue)
        {
            unTrackObject();
        }
        // skip the modified check only when a temp-id object first receives its real id
        if ((newValue <= 0) || (m_objectTempID >= 0) || (m_id > 0))
        {
            m_idModified = checkModified(m_id, newValue, m_idModified);
        }
        m_id = newValue;
        // if the object is now assigned a id
        if (m_id > 0)
        {
            // Only a positive ID counts the latch down; a temp or zero ID leaves it as it is.
            m_objectIDLatch.countDown();
        }
        // Runs on every call, so the object is re-registered under whatever ID it now reports.
        trackObject();
    }

    /**
     * Hands out a copy, so a caller that mutates the returned Date leaves the stored time
     * unchanged.
     */
    public Date getNextRunTime()
    {
        if (m_nextRunTime != null)
        {
            return (Date) m_nextRunTime.clone();
        }
        return null;
    }

    /**
     * Uses the current time in milliseconds; the java.sql.Date keeps the full instant even though
     * its toString shows only the date.
     */
    public void setNextRunTime()
    {
        setNextRunTime(new Date((new java.util.Date()).getTime()));
    }
    
    /**
     * java.sql.Date.toString gives only yyyy-mm-dd, so the time of day is not in this string.
     */
    public String getNextRunTimeString()
    {
        if (m_nextRunTime == null)
        {
            return null;
        }
        return m_nextRunTime.toString();
    }

    /**
     * Null clears the time, and toNetObject then sends it as 0.
     */
    public void setNextRunTime(Date newValue)
    {
        m_nextRunTimeModified = checkModified(m_nextRunTime, newValue, m_nextRunTimeModified);
        m_nextRunTime = newValue;
    }

    public String getStatus()
    {
        return m_status;
    }

    public void setStatus(String newValue)
    {
        // Null passes through. A 20-character value keeps its first 16 characters, and the change
        // check then compares the shortened text, so an over-long value whose first 16 characters
        // match the current status does not set the flag.
        if (newValue != null)
        {
            // truncate to the field's 16 character limit
            if (newValue.length() > 16)
            {
                newValue = newValue.substring(0, 16);
            }
        }
        m_statusModified = checkModified(m_status, newValue, m_statusModified);
        m_status = newValue;
    }

    /**
     * Mirrors getDeviceAssociationWID for the test schedule reference.
     */
    public int getTestScheduleID()
    {
        if (m_testSchedule != null)
        {
            return m_testSchedule.getID();
        }
        return m_testScheduleId;
    }

    /**
     * Same steps as setDeviceAssociationWID, applied to the test schedule ID, link and pending
     * map.
     */
    public void setTestScheduleID(int newValue)
    {
        TestSchedule newObj = m_dataAccess.findObject(TestSchedule.class, newValue);
        // skip the modified check only when a temp id is replaced by the real id of the same object
        if ((newValue <= 0) || (m_testScheduleId >= 0) || (newObj != m_testSchedule))
        {
            m_testScheduleIdModified = checkModified(m_testScheduleId, newValue, m_testScheduleIdModified);
        }
        if ((m_testSchedule != null) && (m_testSchedule != newObj))
        {
            m_testSchedule.removeRefTestSchedulePrimaryDevice(this);
        }
        if (newValue != m_testScheduleId)
        {
            removeUnloadedTestScheduleRef(m_testScheduleId);
        }
        if (newObj != null)
        {
            newObj.addRefTestSchedulePrimaryDevice(this);
            removeUnloadedTestScheduleRef(newValue);
        }
        else
        {
            addUnloadedTestScheduleRef(newValue);
        }
        m_testSchedule = newObj;
        m_testScheduleId = newValue;
    }

    public TestSchedule getTestSchedule()
    {
        if (m_testSchedule != null)
        {
            return m_testSchedule;
        }
        return null;
    }

    /**
     * Same as setDeviceAssociation for the test schedule: the ID comes from the object, and null
     * unlinks and parks nothing.
     */
    public void setTestSchedule(TestSchedule newValue)
    {
        int newID = 0;
        if (newValue != null)
        {
            newID = newValue.getID();
        }
        // skip the modified check only when a temp id is replaced by the real id of the same object
        if ((newID <= 0) || (m_testScheduleId >= 0) || (newValue != m_testSchedule))
        {
            m_testScheduleIdModified = checkModified(m_testScheduleId, newID, m_testScheduleIdModified);
        }
        if ((m_testSchedule != null) && (m_testSchedule != newValue))
        {
            m_testSchedule.removeRefTestSchedulePrimaryDevice(this);
        }
        if (m_testScheduleId != newID)
        {
            removeUnloadedTestScheduleRef(m_testScheduleId);
        }
        m_testScheduleId = newID;
        if (newValue != null)
        {
            newValue.addRefTestSchedulePrimaryDevice(this);
            removeUnloadedTestScheduleRef(newID);
        }
        else
        {
            addUnloadedTestScheduleRef(newID);
        }
        m_testSchedule = newValue;
    }

    /**
     * Test-schedule counterpart of addUnloadedDeviceAssociationRef, with the same clearing of the
     * link and skips for ID 0 and non-primary copies.
     */
    void addUnloadedTestScheduleRef(int refTestScheduleID)
    {
        m_testSchedule = null;
        if (refTestScheduleID == 0)
        {
            return;
        }
        if (!isPrimaryObject())
        {
            return;
        }
        synchronized (TestSchedulePrimaryDevice.class)
        {
            if (m_dataAccess.s_TestSchedulePrimaryDeviceUnloadedTestScheduleRefs == null)
            {
                m_dataAccess.s_TestSchedulePrimaryDeviceUnloadedTestScheduleRefs = new HashMap<Integer, Set<TestSchedulePrimaryDevice>>();
            }
            if (!m_dataAccess.s_TestSchedulePrimaryDeviceUnloadedTestScheduleRefs.containsKey(refTestScheduleID))
            {
                m_dataAccess.s_TestSchedulePrimaryDeviceUnloadedTestScheduleRefs.put(refTestScheduleID, new LinkedHashSet<TestSchedulePrimaryDevice>());
            }
            m_dataAccess.s_TestSchedulePrimaryDeviceUnloadedTestScheduleRefs.get(refTestScheduleID).add(this);
        }
    }

    /**
     * Test-schedule counterpart of removeUnloadedDeviceAssociationRef.
     */
    private void removeUnloadedTestScheduleRef(int refTestScheduleID)
    {
        if (refTestScheduleID == 0)
        {
            return;
        }
        if (m_dataAccess.s_TestSchedulePrimaryDeviceUnloadedTestScheduleRefs == null)
        {
            return;
        }
        synchronized (TestSchedulePrimaryDevice.class)
        {
            if ((m_dataAccess.s_TestSchedulePrimaryDeviceUnloadedTestScheduleRefs == null) || (!m_dataAccess.s_TestSchedulePrimaryDeviceUnloadedTestScheduleRefs.containsKey(refTestScheduleID)))
            {
                return;
            }
            m_dataAccess.s_TestSchedulePrimaryDeviceUnloadedTestScheduleRefs.get(refTestScheduleID).remove(this);
            if (m_dataAccess.s_TestSchedulePrimaryDeviceUnloadedTestScheduleRefs.get(refTestScheduleID).isEmpty())
            {
                m_dataAccess.s_TestSchedulePrimaryDeviceUnloadedTestScheduleRefs.remove(refTestScheduleID);
            }
            if (m_dataAccess.s_TestSchedulePrimaryDeviceUnloadedTestScheduleRefs.isEmpty())
            {
                m_dataAccess.s_TestSchedulePrimaryDeviceUnloadedTestScheduleRefs = null;
            }
        }
    }

    /**
     * Test-schedule counterpart of getAndClearUnloadedDeviceAssociationRefs. It hands the loaded
     * schedule to every waiting row and returns those rows.
     */
    static Collection<TestSchedulePrimaryDevice> getAndClearUnloadedTestScheduleRefs(TestSchedule loadedTestSchedule)
    {
        int loadedTestScheduleID = loadedTestSchedule.getID();
        DataAccess dataAccess = loadedTestSchedule.getDataAccess();
        synchronized (TestSchedulePrimaryDevice.class)
        {
            if ((dataAccess.s_TestSchedulePrimaryDeviceUnloadedTestScheduleRefs == null) || (!dataAccess.s_TestSchedulePrimaryDeviceUnloadedTestScheduleRefs.containsKey(loadedTestScheduleID)))
            {
                return new LinkedHashSet<TestSchedulePrimaryDevice>();
            }
            Set<TestSchedulePrimaryDevice> refTestSchedulePrimaryDevices = dataAccess.s_TestSchedulePrimaryDeviceUnloadedTestScheduleRefs.remove(loadedTestScheduleID);
            if (dataAccess.s_TestSchedulePrimaryDeviceUnloadedTestScheduleRefs.isEmpty())
            {
                dataAccess.s_TestSchedulePrimaryDeviceUnloadedTestScheduleRefs = null;
            }
            Iterator<TestSchedulePrimaryDevice> currTestSchedulePrimaryDevice_it = refTestSchedulePrimaryDevices.iterator();
            while (currTestSchedulePrimaryDevice_it.hasNext())
            {
                TestSchedulePrimaryDevice currTestSchedulePrimaryDevice = currTestSchedulePrimaryDevice_it.next();
                currTestSchedulePrimaryDevice.m_testSchedule = loadedTestSchedule;
            }
            return refTestSchedulePrimaryDevices;
        }
    }

    /**
     * Secondary devices that currently point at this row. It is created on first add and nulled
     * when emptied, so null means there are none.
     */
    private Collection<TestScheduleSecondaryDevice> m_reverseTestScheduleSecondaryDeviceCache = null;

    /**
     * Copies the set under the object's lock and returns an array, so callers can iterate or
     * delete without holding the lock or seeing later changes.
     */
    public TestScheduleSecondaryDevice[] getTestScheduleSecondaryDevices()
    {
        Set<TestScheduleSecondaryDevice> returnObjects = new LinkedHashSet<TestScheduleSecondaryDevice>();
        if (m_reverseTestScheduleSecondaryDeviceCache != null)
        {
            synchronized (this)
            {
                if (m_reverseTestScheduleSecondaryDeviceCache != null)
                {
                    returnObjects.addAll(m_reverseTestScheduleSecondaryDeviceCache);
                }
            }
        }
        return returnObjects.toArray(new TestScheduleSecondaryDevice[] {});
    }

    /**
     * Ignores null and non-primary secondary devices, so clones never enter the reverse set. The
     * add itself happens under the object's lock.
     */
    public void addRefTestScheduleSecondaryDevice(TestScheduleSecondaryDevice addObj)
    {
        if (addObj == null)
        {
            return;
        }
        if (!addObj.isPrimaryObject())
        {
            return;
        }
        if (m_reverseTestScheduleSecondaryDeviceCache == null)
        {
            synchronized (this)
            {
                if (m_reverseTestScheduleSecondaryDeviceCache == null)
                {
                    m_reverseTestScheduleSecondaryDeviceCache = new LinkedHashSet<TestScheduleSecondaryDevice>();
                }
            }
        }
        synchronized (this)
        {
            if (m_reverseTestScheduleSecondaryDeviceCache == null)
            {
                m_reverseTestScheduleSecondaryDeviceCache = new LinkedHashSet<TestScheduleSecondaryDevice>();
            }
            m_reverseTestScheduleSecondaryDeviceCache.add(addObj);
        }
    }

    /**
     * Removing the last entry sets the field back to null, so getTestScheduleSecondaryDevices sees
     * no set at all.
     */
    void removeRefTestScheduleSecondaryDevice(TestScheduleSecondaryDevice removeObj)
    {
        if (removeObj == null)
        {
            return;
        }
        if (m_reverseTestScheduleSecondaryDeviceCache != null)
        {
            synchronized (this)
            {
                if (m_reverseTestScheduleSecondaryDeviceCache != null)
                {
                    m_reverseTestScheduleSecondaryDeviceCache.remove(removeObj);
                    if (m_reverseTestScheduleSecondaryDeviceCache.isEmpty())
                    {
                        m_reverseTestScheduleSecondaryDeviceCache = null;
                    }
                }
            }
        }
    }

    public void setUIDisplay(String uiDisplay)
    {
        m_uiDisplay = uiDisplay;
    }

    /**
     * Falls back to a fixed placeholder when no display text has been set.
     */
    public String toString()
    {
        if (m_uiDisplay != null)
        {
            return m_uiDisplay;
        }
        return "<unnamed>";
    }

    /**
     * Does nothing for non-primary copies. It first adopts the secondary devices that were waiting
     * for this row's ID. Then, for each of the three references, it looks up a missing link by ID,
     * joins the target's reverse set if found, or parks under the ID if not.
     */
    public void trackReferences()
    {
        if (!isPrimaryObject())
        {
            return;
        }
        for (TestScheduleSecondaryDevice refTestScheduleSecondaryDevice : TestScheduleSecondaryDevice.getAndClearUnloadedTestSchedulePrimaryDeviceRefs(this))
        {
            addRefTestScheduleSecondaryDevice(refTestScheduleSecondaryDevice);
        }
        // A link that is already cached is kept rather than looked up again.
        if (m_deviceAssociation == null)
        {
            m_deviceAssociation = m_dataAccess.findObject(DeviceAssociation.class, m_deviceAssociationWid);
        }
        if (m_deviceAssociation != null)
        {
            m_deviceAssociation.addRefTestSchedulePrimaryDevice(this);
        }
        else
        {
            addUnloadedDeviceAssociationRef(m_deviceAssociationWid);
        }
        if (m_device == null)
        {
            m_device = m_dataAccess.findObject(Device.class, m_deviceWid);
        }
        if (m_device != null)
        {
            m_device.addRefTestSchedulePrimaryDevice(this);
        }
        else
        {
            addUnloadedDeviceRef(m_deviceWid);
        }
        if (m_testSchedule == null)
        {
            m_testSchedule = m_dataAccess.findObject(TestSchedule.class, m_testScheduleId);
        }
        if (m_testSchedule != null)
        {
            m_testSchedule.addRefTestSchedulePrimaryDevice(this);
        }
        else
        {
            addUnloadedTestScheduleRef(m_testScheduleId);
        }
    }

    /**
     * Does nothing for non-primary copies. It takes the reverse set and nulls the field under the
     * lock, and then works on the detached set without holding the lock.
     */
    public void untrackReferences(boolean unloadingObject)
    {
        if (!isPrimaryObject())
        {
            return;
        }
        Collection<TestScheduleSecondaryDevice> reverseTestScheduleSecondaryDeviceCache = new LinkedHashSet<TestScheduleSecondaryDevice>();
        synchronized (this)
        {
            if (m_reverseTestScheduleSecondaryDeviceCache != null)
            {
                reverseTestScheduleSecondaryDeviceCache = m_reverseTestScheduleSecondaryDeviceCache;
                m_reverseTestScheduleSecondaryDeviceCache = null;
            }
        }
        // On unload, each secondary device is parked under this row's ID so that trackReferences
        // can relink it when the row loads again; otherwise they are simply let go.
        if (unloadingObject)
        {
            Iterator<TestScheduleSecondaryDevice> reverseTestScheduleSecondaryDevice_it = reverseTestScheduleSecondaryDeviceCache.iterator();
            while (reverseTestScheduleSecondaryDevice_it.hasNext())
            {
                TestScheduleSecondaryDevice reverseTestScheduleSecondaryDevice = reverseTestScheduleSecondaryDevice_it.next();
                reverseTestScheduleSecondaryDevice.addUnloadedTestSchedulePrimaryDeviceRef(getID());
            }
        }
        if (m_deviceAssociation != null)
        {
            m_deviceAssociation.removeRefTestSchedulePrimaryDevice(this);
            m_deviceAssociation = null;
        }
        // Runs whether or not a link was cached, so an entry parked for a never-loaded target is
        // cleared as well.
        removeUnloadedDeviceAssociationRef(m_deviceAssociationWid);
        if (m_device != null)
        {
            m_device.removeRefTestSchedulePrimaryDevice(this);
            m_device = null;
        }
        removeUnloadedDeviceRef(m_deviceWid);
        if (m_testSchedule != null)
        {
            m_testSchedule.removeRefTestSchedulePrimaryDevice(this);
            m_testSchedule = null;
        }
        removeUnloadedTestScheduleRef(m_testScheduleId);
    }

    /**
     * Deletes each secondary device that points at this row and is not already deleted. The loop
     * walks a copied array, so changes to the reverse set during delete do not affect it.
     */
    protected void deleteCascade()
    {
        TestScheduleSecondaryDevice[] m_testSchedulePrimaryDeviceTestScheduleSecondaryDeviceList = getTestScheduleSecondaryDevices();
        for (int index = 0; index < m_testSchedulePrimaryDeviceTestScheduleSecondaryDeviceList.length; index++)
        {
            if (!m_testSchedulePrimaryDeviceTestScheduleSecondaryDeviceList[index].isDeletedObject())
            {
                m_testSchedulePrimaryDeviceTestScheduleSecondaryDeviceList[index].delete();
            }
        }
    }

    /**
     * Matches an ID through matchObjectID.
     */
    public boolean equals(int uniqueID)
    {
        if (matchObjectID(uniqueID))
        {
            return true;
        }
        return false;
    }

    /**
     * Two instances are equal when this object matches either the other's current ID or its temp
     * ID, so a copy still holding the temp ID equals the primary after the primary gets its real
     * ID.
     */
    public boolean equals(Object thatObject)
    {
        if (this == thatObject)
        {
            return true;
        }
        if (!(thatObject instanceof TestSchedulePrimaryDevice))
        {
            return false;
        }
        TestSchedulePrimaryDevice aObject = (TestSchedulePrimaryDevice) thatObject;
        if ((!matchObjectID(aObject.getID()) && (!matchObjectID(aObject.getObjectTempID()))))
        {
            return false;
        }
        return true;
    }

    /**
     * A constant hash stays consistent with equals even while the ID moves from temp to real.
     */
    public int hashCode()
    {
        return 0;
    }

    /**
     * Replaces a temp ID with its real ID wherever it occurs: in the three reference fields when
     * the type matches, and in this object's own ID when the type is this class. For example,
     * (Device.class, -5, "17") with a device ID of -5 calls setDeviceWID(17) and returns true. The
     * new ID must be numeric text, or Integer.valueOf throws.
     */
    public boolean updateObjectID(Class<? extends DataObject> objectType, int objectTempID, String objectNewID)
    {
        boolean updatedObjectID = false;
        if (objectType.equals(DeviceAssociation.class) && m_deviceAssociationWid == objectTempID)
        {
            setDeviceAssociationWID(Integer.valueOf(objectNewID));
            updatedObjectID = true;
        }
        if (objectType.equals(Device.class) && m_deviceWid == objectTempID)
        {
            setDeviceWID(Integer.valueOf(objectNewID));
            updatedObjectID = true;
        }
        if (m_objectTempID == objectTempID && objectType.equals(getClass()))
        {
            setID(Integer.valueOf(objectNewID));
            updatedObjectID = true;
        }
        if (objectType.equals(TestSchedule.class) && m_testScheduleId == objectTempID)
        {
            setTestScheduleID(Integer.valueOf(objectNewID));
            updatedObjectID = true;
        }
        // The before-change copy gets the same rewrite, and then its references are untracked with
        // unloadingObject false, so no secondary devices are parked on its account.
        DataObject beforeChangedClone = m_beforeChangedClone;
        if (beforeChangedClone != null)
        {
            beforeChangedClone.updateObjectID(objectType, objectTempID, objectNewID);
            beforeChangedClone.untrackReferences(false);
        }
        return updatedObjectID;
    }

    /**
     * Builds the copy on the primary object and copies this object's values into it, including
     * temp and real IDs.
     */
    public DataObject cloneDataObject()
    {
        TestSchedulePrimaryDevice cloneObj = new TestSchedulePrimaryDevice((TestSchedulePrimaryDevice) m_primaryObject);
        cloneObj.fromTestSchedulePrimaryDevice(this, true);
        return cloneObj;
    }

    /**
     * Expects the same class; a different DataObject type fails the cast with ClassCastException.
     */
    public void fromDataObject(DataObject importObj)
    {
        fromTestSchedulePrimaryDevice((TestSchedulePrimaryDevice) importObj, true);
    }

    /**
     * Copies each field through its setter so that links and pending maps stay consistent. It then
     * overwrites the modified flag with the source's flag, because the setter's change check would
     * otherwise flag fields by comparison with this object's old values.
     */
    public void fromTestSchedulePrimaryDevice(TestSchedulePrimaryDevice importObj, boolean copyIDs)
    {
        setDeviceAssociationWID(importObj.getDeviceAssociationWID());
        m_deviceAssociationWidModified = importObj.m_deviceAssociationWidModified;
        setDeviceWID(importObj.getDeviceWID());
        m_deviceWidModified = importObj.m_deviceWidModified;
        // With copyIDs, the temp ID is copied as is, but a real ID only when positive, so a source
        // with no real ID leaves this object's m_id unchanged.
        if (copyIDs)
        {
            m_objectTempID = importObj.m_objectTempID;
            if (importObj.getID() > 0)
            {
                setID(importObj.getID());
            }
            m_idModified = importObj.m_idModified;
        }
        // The source getter already returns a copy, and cloning it again keeps the two objects
        // from sharing a Date.
        if (importObj.getNextRunTime() != null)
        {
            setNextRunTime((Date) importObj.getNextRunTime().clone());
        }
        else
        {
            setNextRunTime(null);
        }
        m_nextRunTimeModified = importObj.m_nextRunTimeModified;
        setStatus(importObj.getStatus());
        m_statusModified = importObj.m_statusModified;
        setTestScheduleID(importObj.getTestScheduleID());
        m_testScheduleIdModified = importObj.m_testScheduleIdModified;
        // when importing from an object other than the primary, flag every field as modified
        if (importObj != m_primaryObject)
        {
            markAllModifiedFlags();
        }
    }

    /**
     * Applies an incoming message as a partial update: only keys present in the message are set.
     * The object counts as new until its first receive finishes.
     */
    public void fromNetObject(NetObject importObj)
    {
        if (!m_hasBeenReceived)
        {
            m_newObject = true;
        }
        // A missing or non-positive ID in the message leaves the current ID alone.
        if (importObj.getInt("ID") > 0)
        {
            setID(importObj.getInt("ID"));
        }
        if (importObj.contains("DeviceAssociationWID"))
        {
            setDeviceAssociationWID(importObj.getInt("DeviceAssociationWID"));
        }
        if (importObj.contains("DeviceWID"))
        {
            setDeviceWID(importObj.getInt("DeviceWID"));
        }
        if (importObj.contains("NextRunTime"))
        {
            // 0 is read as no time, the same encoding toNetObject uses for a null time.
            if (importObj.getLong("NextRunTime") != 0)
            {
                setNextRunTime(new Date(importObj.getLong("NextRunTime")));
            }
            else
            {
                setNextRunTime(null);
            }
        }
        if (importObj.contains("Status"))
        {
            setStatus(importObj.getString("Status"));
        }
        if (importObj.contains("TestScheduleID"))
        {
            setTestScheduleID(importObj.getInt("TestScheduleID"));
        }
        // Resolves the possibly new reference IDs only after all fields are set, then records that
        // the object has been received and is no longer new.
        trackReferences();
        m_newObject = false;
        m_hasBeenReceived = true;
    }

    /**
     * Writes only fields whose modified flag is set, using the same keys fromNetObject reads.
     */
    public void toNetObject(NetObject exportObj)
    {
        if (m_deviceAssociationWidModified)
        {
            exportObj.putInt("DeviceAssociationWID", m_deviceAssociationWid);
        }
        if (m_deviceWidModified)
        {
            exportObj.putInt("DeviceWID", m_deviceWid);
        }
        if (m_idModified)
        {
            // TempID goes alongside ID so the receiver can match this object to the temp ID it was
            // first known by.
            exportObj.putInt("TempID", m_objectTempID);
            exportObj.putInt("ID", m_id);
        }
        if (m_nextRunTimeModified)
        {
            if (m_nextRunTime != null)
            {
                exportObj.putLong("NextRunTime", m_nextRunTime.getTime());
            }
            else
            {
                exportObj.putLong("NextRunTime", 0);
            }
        }
        if (m_statusModified)
        {
            exportObj.putString("Status", m_status);
        }
        if (m_testScheduleIdModified)
        {
            exportObj.putInt("TestScheduleID", m_testScheduleId);
        }
    }
}
