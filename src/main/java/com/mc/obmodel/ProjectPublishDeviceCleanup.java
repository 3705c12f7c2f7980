/*
 * Models a record that links one ProjectPublish to one Device by their integer IDs, keyed by its
 * own integer ID that falls back to a temporary ID until a real one is set. Each reference is held
 * both as a raw ID and, when the target is found through DataAccess, as the resolved object, which
 * is told about this record through its add/remove ref calls. When the target is not found, the
 * record parks itself in a per-DataAccess map keyed by the missing ID; the target's loader later
 * drains that map through the static getAndClear methods to fill in the object field. Per-field
 * modified flags decide which fields toNetObject sends, and fromNetObject, the from* copy and
 * updateObjectID all route through the same setters so that reference bookkeeping stays
 * consistent.
 */
package com.mc.obmodel;

import com.mc.common.model.AbstractDataObjectKey;
import com.mc.net.NetObject;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Set;

public class ProjectPublishDeviceCleanup extends DataObject
{
    public ProjectPublishDeviceCleanup(DataAccess dataAccess, boolean newClientObject)
    {
        super(dataAccess, newClientObject, AbstractDataObjectKey.Type.INT);
    }

    public ProjectPublishDeviceCleanup(DataAccess dataAccess, DataCollection parentCollection, boolean newClientObject)
    {
        super(dataAccess, parentCollection, newClientObject, AbstractDataObjectKey.Type.INT);
    }

    public ProjectPublishDeviceCleanup(ProjectPublishDeviceCleanup primaryObject)
    {
        super(primaryObject);
    }

    /**
     * Acts only on the first change to a primary object that is neither already modified nor new,
     * so clones and repeated edits do not re-enter the base handling.
     */
    @Override
    protected void markModified(DataTransaction joinTransaction)
    {
        if (!isModifiedObject() && !isNewObject() && isPrimaryObject())
        {
            super.markModified(joinTransaction);
            if (!isReceivedObject())
            {
            }
        }
    }

    /**
     * Text from setUIDisplay that toString returns; while it is null, toString returns
     * "<unnamed>".
     */
    protected String m_uiDisplay = null;

    private int m_id = 0;
    private boolean m_idModified;

    /**
     * The raw reference ID is kept even when the resolved object is present, so the reference can
     * be re-resolved or parked as unloaded; 0 means no reference.
     */
    private int m_projectPublishId = 0;
    private boolean m_projectPublishIdModified;
    private ProjectPublish m_projectPublish = null;

    private int m_deviceId = 0;
    private boolean m_deviceIdModified;
    private Device m_device = null;

    /**
     * Sets every flag so that toNetObject writes TempID, ID, ProjectPublishID and DeviceID.
     */
    @Override
    protected void markAllModifiedFlags()
    {
        m_idModified = true;
        m_projectPublishIdModified = true;
        m_deviceIdModified = true;
    }

    @Override
    protected void clearModifiedFlags()
    {
        m_idModified = false;
        m_projectPublishIdModified = false;
        m_deviceIdModified = false;
    }

    @Override
    public String getIDString()
    {
        return String.valueOf(getID());
    }

    @Override
    public void setIDString(String newID)
    {
        setID(Integer.valueOf(newID));
    }

    @Override
    public int getObjectID()
    {
        return getID();
    }

    @Override
    public void setObjectID(int id)
    {
        setID(id);
    }

    /**
     * Yields the temporary ID while no real ID is set, so a record that has not been saved can
     * still be found and compared.
     */
    public int getID()
    {
        if (m_id == 0)
            return getObjectTempID();
        return m_id;
    }

    /**
     * Untracks under the old ID unless the value is the same positive ID, then tracks again under
     * the new one, so the tracking never holds a stale key.
     */
    public void setID(int newValue)
    {
        if (m_id <= 0 || m_id != newValue)
            unTrackObject();

        // The flag is left alone only when a positive ID arrives for a record whose temp ID is
        // negative and whose ID is not yet positive, e.g. m_id 0, temp -5, new 17, so receiving a
        // real ID for a new record does not count as an edit.
        if ((newValue <= 0) || (m_objectTempID >= 0) || (m_id > 0))
            m_idModified = checkModified(m_id, newValue, m_idModified);
        this.m_id = newValue;

        // the object ID has been assigned, decrease the countdown latch
        if (this.m_id > 0)
            this.m_objectIDLatch.countDown();

        trackObject();
    }

    /**
     * Prefers the loaded object's ID, so if that object's ID changes after resolution this getter
     * reports the current value instead of the stored one.
     */
    public int getProjectPublishID()
    {
        if (m_projectPublish != null)
            return m_projectPublish.getID();
        return m_projectPublishId;
    }

    public void setProjectPublishID(int newValue)
    {
        // The lookup runs before any state changes, and its result decides whether the record
        // registers with the object or parks in the unloaded map.
        ProjectPublish newObj = m_dataAccess.findObject(ProjectPublish.class, newValue);
        if ((newValue <= 0) || (m_projectPublishId >= 0) || (newObj != m_projectPublish))
            m_projectPublishIdModified = checkModified(m_projectPublishId, newValue, m_projectPublishIdModified);

        // Detaches from the old object only when the target object actually changes, so setting
        // the same ID again does not drop and re-add the back-reference.
        if (m_projectPublish != null && m_projectPublish != newObj)
            m_projectPublish.removeRefProjectPublishDeviceCleanup(this);

        // Clears any parked entry under the old ID; then, for example, with newValue 42 and no
        // ProjectPublish 42 found, the record is parked under key 42 until that object loads.
        if (newValue != m_projectPublishId)
            removeUnloadedProjectPublishRef(m_projectPublishId);
        if (newObj != null)
        {
            newObj.addRefProjectPublishDeviceCleanup(this);
            removeUnloadedProjectPublishRef(newValue);
        }
        else
            addUnloadedProjectPublishRef(newValue);

        m_projectPublish = newObj;
        m_projectPublishId = newValue;
    }

    public ProjectPublish getProjectPublish()
    {
        if (m_projectPublish != null)
            return m_projectPublish;
        return null;
    }

    /**
     * Same bookkeeping as setProjectPublishID but driven by an object, where null maps to ID 0,
     * which clears the reference and parks nothing.
     */
    public void setProjectPublish(ProjectPublish newValue)
    {
        int newID;
        if (newValue != null)
            newID = newValue.getID();
        else
            newID = 0;
        if ((newID <= 0) || (m_projectPublishId >= 0) || (newValue != m_projectPublish))
            m_projectPublishIdModified = checkModified(m_projectPublishId, newID, m_projectPublishIdModified);

        if (m_projectPublish != null && m_projectPublish != newValue)
            m_projectPublish.removeRefProjectPublishDeviceCleanup(this);

        // The ID field is updated before addUnloadedProjectPublishRef runs, because that call
        // nulls m_projectPublish and the object field is only set at the end.
        if (m_projectPublishId != newID)
            removeUnloadedProjectPublishRef(m_projectPublishId);
        m_projectPublishId = newID;
        if (newValue != null)
        {
            newValue.addRefProjectPublishDeviceCleanup(this);
            removeUnloadedProjectPublishRef(newID);
        }
        else
            addUnloadedProjectPublishRef(newID);

        m_projectPublish = newValue;
    }

    /**
     * Package-visible so related data classes can re-park a record; it always nulls the object
     * field first, and records nothing for ID 0 or for non-primary copies so clones never appear
     * in the shared map.
     */
    void addUnloadedProjectPublishRef(int refProjectPublishID)
    {
        m_projectPublish = null;
        if (refProjectPublishID == 0)
            return;
        if (!isPrimaryObject())
            return;
        // The map lives on DataAccess but is guarded by the class lock; it is created on first
        // use, and each ID maps to an insertion-ordered set so a record appears at most once per
        // key.
        synchronized (ProjectPublishDeviceCleanup.class)
        {
            if (m_dataAccess.s_ProjectPublishDeviceCleanupUnloadedProjectPublishRefs == null)
                m_dataAccess.s_ProjectPublishDeviceCleanupUnloadedProjectPublishRefs = new HashMap<Integer, Set<ProjectPublishDeviceCleanup>>();
            if (!m_dataAccess.s_ProjectPublishDeviceCleanupUnloadedProjectPublishRefs.containsKey(refProjectPublishID))
                m_dataAccess.s_ProjectPublishDeviceCleanupUnloadedProjectPublishRefs.put(refProjectPublishID, new LinkedHashSet<ProjectPublishDeviceCleanup>());
            m_dataAccess.s_ProjectPublishDeviceCleanupUnloadedProjectPublishRefs.get(refProjectPublishID).add(this);
        }
    }

    /**
     * The unsynchronized null test is a quick exit; the state is tested again under the lock
     * before any change.
     */
    private void removeUnloadedProjectPublishRef(int refProjectPublishID)
    {
        if (refProjectPublishID == 0)
            return;
        if (m_dataAccess.s_ProjectPublishDeviceCleanupUnloadedProjectPublishRefs == null)
            return;
        synchronized (ProjectPublishDeviceCleanup.class)
        {
            if ((m_dataAccess.s_ProjectPublishDeviceCleanupUnloadedProjectPublishRefs == null) || !m_dataAccess.s_ProjectPublishDeviceCleanupUnloadedProjectPublishRefs.containsKey(refProjectPublishID))
                return;
            m_dataAccess.s_ProjectPublishDeviceCleanupUnloadedProjectPublishRefs.get(refProjectPublishID).remove(this);
            // Empty sets and then an empty map are dropped, so a null map means nothing is parked
            // for any ProjectPublish.
            if (m_dataAccess.s_ProjectPublishDeviceCleanupUnloadedProjectPublishRefs.get(refProjectPublishID).isEmpty())
                m_dataAccess.s_ProjectPublishDeviceCleanupUnloadedProjectPublishRefs.remove(refProjectPublishID);
            if (m_dataAccess.s_ProjectPublishDeviceCleanupUnloadedProjectPublishRefs.isEmpty())
                m_dataAccess.s_ProjectPublishDeviceCleanupUnloadedProjectPublishRefs = null;
        }
    }

    /**
     * Called with a ProjectPublish that has just become available: removes every record parked
     * under its ID, points each at the loaded object and returns them, or an empty set when none
     * wait.
     */
    static Collection<ProjectPublishDeviceCleanup> getAndClearUnloadedProjectPublishRefs(ProjectPublish loadedProjectPublish)
    {
        // The ID is read from the loaded object, so records must have been parked under that same
        // ID, which updateObjectID keeps true when temp IDs are replaced.
        int loadedProjectPublishID = loadedProjectPublish.getID();
        DataAccess dataAccess = loadedProjectPublish.getDataAccess();
        synchronized (ProjectPublishDeviceCleanup.class)
        {
            if (dataAccess.s_ProjectPublishDeviceCleanupUnloadedProjectPublishRefs == null)
                return new LinkedHashSet<ProjectPublishDeviceCleanup>();
            if (!dataAccess.s_ProjectPublishDeviceCleanupUnloadedProjectPublishRefs.containsKey(loadedProjectPublishID))
                return new LinkedHashSet<ProjectPublishDeviceCleanup>();
            Set<ProjectPublishDeviceCleanup> refProjectPublishDeviceCleanups = dataAccess.s_ProjectPublishDeviceCleanupUnloadedProjectPublishRefs.remove(loadedProjectPublishID);
            if (dataAccess.s_ProjectPublishDeviceCleanupUnloadedProjectPublishRefs.isEmpty())
                dataAccess.s_ProjectPublishDeviceCleanupUnloadedProjectPublishRefs = null;
            for (ProjectPublishDeviceCleanup currProjectPublishDeviceCleanup : refProjectPublishDeviceCleanups)
                currProjectPublishDeviceCleanup.m_projectPublish = loadedProjectPublish;
            return refProjectPublishDeviceCleanups;
        }
    }

    /**
     * Device reference logic mirrors the ProjectPublish one step for step, using the separate
     * Device unloaded map.
     */
    public int getDeviceID()
    {
        if (m_device != null)
            return m_device.getID();
        return m_deviceId;
    }

    public void setDeviceID(int newValue)
    {
        // Resolution happens first; for example, setDeviceID(7) with Device 7 loaded calls
        // addRefProjectPublishDeviceCleanup on it and removes any parked entry under 7.
        Device newObj = m_dataAccess.findObject(Device.class, newValue);
        if ((newValue <= 0) || (m_deviceId >= 0) || (newObj != m_device))
            m_deviceIdModified = checkModified(m_deviceId, newValue, m_deviceIdModified);

        if (m_device != null && m_device != newObj)
            m_device.removeRefProjectPublishDeviceCleanup(this);

        // A parked entry under the previous Device ID is dropped only when the ID actually
        // changes.
        if (newValue != m_deviceId)
            removeUnloadedDeviceRef(m_deviceId);
        if (newObj != null)
        {
            newObj.addRefProjectPublishDeviceCleanup(this);
            removeUnloadedDeviceRef(newValue);
        }
        else
            addUnloadedDeviceRef(newValue);

        m_device = newObj;
        m_deviceId = newValue;
    }

    public Device getDevice()
    {
        if (m_device != null)
            return m_device;
        return null;
    }

    /**
     * Null maps to ID 0, which leaves the record with no Device and no parked entry.
     */
    public void setDevice(Device newValue)
    {
        int newID;
        if (newValue != null)
            newID = newValue.getID();
        else
            newID = 0;
        if ((newID <= 0) || (m_deviceId >= 0) || (newValue != m_device))
            m_deviceIdModified = checkModified(m_deviceId, newID, m_deviceIdModified);

        if (m_device != null && m_device != newValue)
            m_device.removeRefProjectPublishDeviceCleanup(this);

        // Removal under the old ID has to happen before m_deviceId is overwritten, since it is the
        // only copy of that key.
        if (m_deviceId != newID)
            removeUnloadedDeviceRef(m_deviceId);
        m_deviceId = newID;
        if (newValue != null)
        {
            newValue.addRefProjectPublishDeviceCleanup(this);
            removeUnloadedDeviceRef(newID);
        }
        else
            addUnloadedDeviceRef(newID);

        m_device = newValue;
    }

    /**
     * Only primary records with a nonzero ID are parked; the object field is cleared in all cases.
     */
    void addUnloadedDeviceRef(int refDeviceID)
    {
        m_device = null;
        if (refDeviceID == 0)
            return;
        if (!isPrimaryObject())
            return;
        synchronized (ProjectPublishDeviceCleanup.class)
        {
            if (m_dataAccess.s_ProjectPublishDeviceCleanupUnloadedDeviceRefs == null)
                m_dataAccess.s_ProjectPublishDeviceCleanupUnloadedDeviceRefs = new HashMap<Integer, Set<ProjectPublishDeviceCleanup>>();
            if (!m_dataAccess.s_ProjectPublishDeviceCleanupUnloadedDeviceRefs.containsKey(refDeviceID))
                m_dataAccess.s_ProjectPublishDeviceCleanupUnloadedDeviceRefs.put(refDeviceID, new LinkedHashSet<ProjectPublishDeviceCleanup>());
            m_dataAccess.s_ProjectPublishDeviceCleanupUnloadedDeviceRefs.get(refDeviceID).add(this);
        }
    }

    /**
     * Tests the map again inside the lock, because another thread may have emptied and nulled it
     * after the first test.
     */
    private void removeUnloadedDeviceRef(int refDeviceID)
    {
        if (refDeviceID == 0)
            return;
        if (m_dataAccess.s_ProjectPublishDeviceCleanupUnloadedDeviceRefs == null)
            return;
        synchronized (ProjectPublishDeviceCleanup.class)
        {
            if ((m_dataAccess.s_ProjectPublishDeviceCleanupUnloadedDeviceRefs == null) || !m_dataAccess.s_ProjectPublishDeviceCleanupUnloadedDeviceRefs.containsKey(refDeviceID))
                return;
            m_dataAccess.s_ProjectPublishDeviceCleanupUnloadedDeviceRefs.get(refDeviceID).remove(this);
            if (m_dataAccess.s_ProjectPublishDeviceCleanupUnloadedDeviceRefs.get(refDeviceID).isEmpty())
                m_dataAccess.s_ProjectPublishDeviceCleanupUnloadedDeviceRefs.remove(refDeviceID);
            if (m_dataAccess.s_ProjectPublishDeviceCleanupUnloadedDeviceRefs.isEmpty())
                m_dataAccess.s_ProjectPublishDeviceCleanupUnloadedDeviceRefs = null;
        }
    }

    /**
     * Drains records waiting on the given Device and sets their m_device directly, bypassing the
     * setters so no modified flag changes.
     */
    static Collection<ProjectPublishDeviceCleanup> getAndClearUnloadedDeviceRefs(Device loadedDevice)
    {
        int loadedDeviceID = loadedDevice.getID();
        DataAccess dataAccess = loadedDevice.getDataAccess();
        synchronized (ProjectPublishDeviceCleanup.class)
        {
            if (dataAccess.s_ProjectPublishDeviceCleanupUnloadedDeviceRefs == null)
                return new LinkedHashSet<ProjectPublishDeviceCleanup>();
            if (!dataAccess.s_ProjectPublishDeviceCleanupUnloadedDeviceRefs.containsKey(loadedDeviceID))
                return new LinkedHashSet<ProjectPublishDeviceCleanup>();
            Set<ProjectPublishDeviceCleanup> refProjectPublishDeviceCleanups = dataAccess.s_ProjectPublishDeviceCleanupUnloadedDeviceRefs.remove(loadedDeviceID);
            if (dataAccess.s_ProjectPublishDeviceCleanupUnloadedDeviceRefs.isEmpty())
                dataAccess.s_ProjectPublishDeviceCleanupUnloadedDeviceRefs = null;
            for (ProjectPublishDeviceCleanup currProjectPublishDeviceCleanup : refProjectPublishDeviceCleanups)
                currProjectPublishDeviceCleanup.m_device = loadedDevice;
            return refProjectPublishDeviceCleanups;
        }
    }

    @Override
    public void setUIDisplay(String uiDisplay)
    {
        m_uiDisplay = uiDisplay;
    }

    @Override
    public String toString()
    {
        if (m_uiDisplay != null)
            return m_uiDisplay;
        return "<unnamed>";
    }

    /**
     * Resolves each reference from its stored ID if not yet resolved, then either registers with
     * the found object or parks under the ID; an ID of 0 parks nothing.
     */
    @Override
    public void trackReferences()
    {
        if (!isPrimaryObject())
            return;

        if (m_projectPublish == null)
            m_projectPublish = m_dataAccess.findObject(ProjectPublish.class, m_projectPublishId);
        if (m_projectPublish != null)
            m_projectPublish.addRefProjectPublishDeviceCleanup(this);
        else
            addUnloadedProjectPublishRef(m_projectPublishId);

        if (m_device == null)
            m_device = m_dataAccess.findObject(Device.class, m_deviceId);
        if (m_device != null)
            m_device.addRefProjectPublishDeviceCleanup(this);
        else
            addUnloadedDeviceRef(m_deviceId);

    }

    /**
     * Reverses trackReferences for primary records: detaches from resolved objects and drops
     * parked entries, leaving the raw IDs intact so the references can be tracked again.
     */
    @Override
    public void untrackReferences(boolean unloadingObject)
    {
        if (!isPrimaryObject())
            return;

        if (m_projectPublish != null)
        {
            m_projectPublish.removeRefProjectPublishDeviceCleanup(this);
            m_projectPublish = null;
        }
        removeUnloadedProjectPublishRef(m_projectPublishId);

        if (m_device != null)
        {
            m_device.removeRefProjectPublishDeviceCleanup(this);
            m_device = null;
        }
        removeUnloadedDeviceRef(m_deviceId);

    }

    @Override
    protected void deleteCascade()
    {
    }

    /**
     * Matches through matchObjectID, which the base class implements.
     */
    @Override
    public boolean equals(int uniqueID)
    {
        if (matchObjectID(uniqueID))
            return true;
        return false;
    }

    /**
     * Two records are equal when the other's real or temporary ID matches this one, so a copy
     * still holding a temp ID compares equal after this one gets its real ID.
     */
    @Override
    public boolean equals(Object thatObject)
    {
        if (this == thatObject)
            return true;
        if (!(thatObject instanceof ProjectPublishDeviceCleanup))
            return false;

        ProjectPublishDeviceCleanup aObject = (ProjectPublishDeviceCleanup) thatObject;
        if (!matchObjectID(aObject.getID()) && !matchObjectID(aObject.getObjectTempID()))
            return false;

        return true;
    }

    /**
     * A constant keeps hashing consistent with equals, whose result depends on IDs that can change
     * from temporary to real.
     */
    @Override
    public int hashCode()
    {
        return 0;
    }

    /**
     * Replaces a temporary ID with the real one wherever it appears: this record's own ID when the
     * type matches, and each reference ID whose target type and value match; returns true if any
     * was replaced.
     */
    @Override
    public boolean updateObjectID(Class<? extends DataObject> objectType,int objectTempID,String objectNewID)
    {
        boolean updatedObjectID = false;

        if (m_objectTempID == objectTempID && objectType.equals(this.getClass()))
        {
            // Our object ID needs to be updated
            setID(Integer.valueOf(objectNewID));
            updatedObjectID = true;
        }
        if (objectType.equals(ProjectPublish.class) && (m_projectPublishId == objectTempID))
        {
            setProjectPublishID(Integer.valueOf(objectNewID));
            updatedObjectID = true;
        }
        if (objectType.equals(Device.class) && (m_deviceId == objectTempID))
        {
            setDeviceID(Integer.valueOf(objectNewID));
            updatedObjectID = true;
        }

        // We need to also update the beforeChangedClone as well
        DataObject beforeChangedClone = m_beforeChangedClone;
        // The setters on the before-change clone register it with referenced objects, so its
        // references are untracked straight after to keep it out of their ref lists.
        if (beforeChangedClone!=null)
        {
            beforeChangedClone.updateObjectID(objectType, objectTempID, objectNewID);
            beforeChangedClone.untrackReferences(false);
        }
        return updatedObjectID;
    }

    /**
     * The clone is built around the primary object and gets a full copy including IDs; because it
     * is not primary, its setters do not park it in the unloaded maps.
     */
    @Override
    public DataObject cloneDataObject()
    {
        ProjectPublishDeviceCleanup cloneObj = new ProjectPublishDeviceCleanup((ProjectPublishDeviceCleanup)m_primaryObject);
        cloneObj.fromProjectPublishDeviceCleanup(this, true);
        return cloneObj;
    }

    @Override
    public void fromDataObject(DataObject importObj)
    {
        fromProjectPublishDeviceCleanup((ProjectPublishDeviceCleanup)importObj, true);
    }

    /**
     * Setters are called before each flag is copied because they recompute the flag; copying
     * afterwards makes the source's flags win.
     */
    public void fromProjectPublishDeviceCleanup(ProjectPublishDeviceCleanup importObj, boolean copyIDs)
    {
        if (copyIDs)
        {
            this.m_objectTempID = importObj.m_objectTempID;
            // Only a positive ID is copied, so a source without a real ID leaves this ID as it
            // was.
            if (importObj.getID() > 0)
                setID(importObj.getID());
            this.m_idModified = importObj.m_idModified;
        }

            setProjectPublishID(importObj.getProjectPublishID());
        m_projectPublishIdModified = importObj.m_projectPublishIdModified;

            setDeviceID(importObj.getDeviceID());
        m_deviceIdModified = importObj.m_deviceIdModified;

        // A copy from any object other than this record's primary marks every field modified, so
        // the whole record is sent on the next export.
        if (importObj != this.m_primaryObject)
            markAllModifiedFlags();
    }

    @Override
    public void fromNetObject(NetObject importObj)
    {
        // Marks a never-received record as new while fields are applied, and received afterwards,
        // which changes how markModified reacts to later edits.
        if (!m_hasBeenReceived)
            m_newObject = true;

        // A missing or non-positive ID leaves the current ID as it is, and absent fields are
        // skipped, so a partial message updates only what it carries.
        if (importObj.getInt("ID") > 0)
            setID(importObj.getInt("ID"));

        if (importObj.contains("ProjectPublishID"))
            setProjectPublishID(importObj.getInt("ProjectPublishID"));

        if (importObj.contains("DeviceID"))
            setDeviceID(importObj.getInt("DeviceID"));

        // Runs after every field is applied, so references are resolved against the final IDs.
        trackReferences();

        m_newObject = false;
        m_hasBeenReceived = true;
    }

    @Override
    public void toNetObject(NetObject exportObj)
    {
        // TempID travels with ID so the receiver can relate a temporary key to its real one;
        // unmodified fields are not written at all.
        if (m_idModified)
        {
            exportObj.putInt("TempID", this.m_objectTempID);
            exportObj.putInt("ID", this.m_id);
        }

        if (m_projectPublishIdModified)
            exportObj.putInt("ProjectPublishID", m_projectPublishId);

        if (m_deviceIdModified)
            exportObj.putInt("DeviceID", m_deviceId);

    }

}
