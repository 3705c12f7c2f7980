/*
 * Models a syncable data record that links six other data objects (DeviceFamily, Device,
 * DeviceType, PackageInstance, Script, SimCard) by integer ID, plus verification, order, phone and
 * slot values. Every setter recomputes a per-field modified flag, toNetObject writes only flagged
 * fields, and fromNetObject applies incoming fields and then calls trackReferences. Each reference
 * keeps both its ID and, once DataAccess.findObject finds it, the object itself. The primary
 * instance registers with that object through addRefScriptDevice, or else parks itself in a
 * per-DataAccess map keyed by the missing ID until the matching getAndClearUnloaded...Refs call
 * hands it the loaded object. IDs can be negative temporary values until updateObjectID maps them
 * to server IDs.
 */
package com.mc.obmodel;

import com.mc.common.model.AbstractDataObjectKey;
import com.mc.net.NetObject;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * The six reference properties share one pattern: an int ID field, its modified flag and a cached
 * object that is null while unresolved. Adding a field means touching the two flag methods, both
 * setters, fromScriptDevice, fromNetObject, toNetObject and, for references, trackReferences,
 * untrackReferences and updateObjectID.
 */
public class ScriptDevice extends DataObject {

    /**
     * Keys for this type are integers (AbstractDataObjectKey.Type.INT), which getIDString and
     * setIDString rely on when they convert the key to and from text.
     */
    public ScriptDevice(DataAccess dataAccess, boolean newClientObject) {
        super(dataAccess, newClientObject, AbstractDataObjectKey.Type.INT);
    }

    /**
     * Same as the two-argument form, but the parent collection is passed on to DataObject.
     */
    public ScriptDevice(DataAccess dataAccess, DataCollection parentCollection, boolean newClientObject) {
        super(dataAccess, parentCollection, newClientObject, AbstractDataObjectKey.Type.INT);
    }

    /**
     * Builds a secondary copy tied to the given primary object; cloneDataObject uses this and then
     * copies the field values in.
     */
    public ScriptDevice(ScriptDevice primaryObject) {
        super(primaryObject);
    }

    /**
     * Returns early when the object is already marked modified or is new, so repeated edits do
     * nothing further. Only the primary instance forwards to DataObject.markModified, so changes
     * on a copy do not mark the shared object.
     */
    @Override
    protected void markModified(DataTransaction joinTransaction) {
        if (isModifiedObject() || isNewObject()) {
            return;
        }

        // mark this object modified
        if (isPrimaryObject()) {
            super.markModified(joinTransaction);

            if (isReceivedObject()) {
                return;
            }

        }

    }

    /**
     * Caption set through setUIDisplay and returned by toString; it is kept apart from the synced
     * fields and has no modified flag.
     */
    protected String m_uiDisplay = null;
    /**
     * A stored ID of 0 means no reference; a negative value is a temporary ID that has not yet
     * been mapped to a server ID. These rules apply to each reference ID field below.
     */
    private int m_deviceFamilyId = 0;
    private boolean m_deviceFamilyIdModified;
    /**
     * Resolved DeviceFamily for m_deviceFamilyId, or null while the object is not loaded; the
     * other object fields below follow the same rule for their IDs.
     */
    private DeviceFamily m_deviceFamily = null;
    private int m_deviceId = 0;
    private boolean m_deviceIdModified;
    private Device m_device = null;
    private int m_deviceTypeId = 0;
    private boolean m_deviceTypeIdModified;
    private DeviceType m_deviceType = null;
    /**
     * Server ID; 0 until one is assigned, and getID then falls back to the temporary object ID.
     */
    private int m_id = 0;
    private boolean m_idModified; // ID
    private boolean m_isVerified = false;
    private boolean m_isVerifiedModified;
    private int m_orderNum = 0;
    private boolean m_orderNumModified;
    private int m_packageInstanceId = 0;
    private boolean m_packageInstanceIdModified;
    private PackageInstance m_packageInstance = null;
    private int m_phoneNum = 0;
    private boolean m_phoneNumModified;
    private int m_scriptId = 0;
    private boolean m_scriptIdModified;
    private Script m_script = null;
    private int m_simCardId = 0;
    private boolean m_simCardIdModified;
    private SimCard m_simCard = null;
    private int m_slotNum = 0;
    private boolean m_slotNumModified;

    /**
     * Sets every flag so that the next toNetObject writes all eleven fields; fromScriptDevice
     * calls this when copying from an object that is not its primary.
     */
    @Override
    protected void markAllModifiedFlags() {
        m_deviceFamilyIdModified = true;
        m_deviceIdModified = true;
        m_deviceTypeIdModified = true;
        m_idModified = true;
        m_isVerifiedModified = true;
        m_orderNumModified = true;
        m_packageInstanceIdModified = true;
        m_phoneNumModified = true;
        m_scriptIdModified = true;
        m_simCardIdModified = true;
        m_slotNumModified = true;
    }

    /**
     * Clears all flags, so a following toNetObject writes nothing for this object.
     */
    @Override
    protected void clearModifiedFlags() {
        m_deviceFamilyIdModified = false;
        m_deviceIdModified = false;
        m_deviceTypeIdModified = false;
        m_idModified = false;
        m_isVerifiedModified = false;
        m_orderNumModified = false;
        m_packageInstanceIdModified = false;
        m_phoneNumModified = false;
        m_scriptIdModified = false;
        m_simCardIdModified = false;
        m_slotNumModified = false;
    }

    /**
     * Uses getID, so before a server ID exists the string is the temporary ID, for example "-7".
     */
    @Override
    public String getIDString() {
        return String.valueOf(getID());
    }

    @Override
    public void setIDString(String newID) {
        // Integer.valueOf throws NumberFormatException on text that is not a decimal integer, and
        // the value then goes through setID with its tracking and modified rules.
        this.setID(Integer.valueOf(newID));
    }

    // Properties

    public int getDeviceFamilyID() {
        // The linked object's ID wins over the stored one, so if the linked DeviceFamily has moved
        // from temp ID -3 to server ID 42 while m_deviceFamilyId still holds -3, the result is
        // already 42.
        if (m_deviceFamily != null) {
            return m_deviceFamily.getID();
        }
        return m_deviceFamilyId;
    }

    /**
     * Setting by ID looks the object up first, so the same call both changes the ID and links the
     * loaded object, or parks this record as waiting when findObject returns null.
     */
    public void setDeviceFamilyID(int newValue) {
        DeviceFamily newObj = m_dataAccess.findObject(DeviceFamily.class, newValue);
        // Worked case: m_deviceFamilyId is -3, the cached object is X, and the call passes 42
        // while findObject(42) returns X itself. All three tests hold, so the flag stays as it was
        // and the temp-to-server swap is not sent back as a user change.
        if (newValue > 0 && m_deviceFamilyId < 0 && newObj == m_deviceFamily) {
            // the object was not in sync with the non-object ID state, and we are now
            // resolving the non-object ID and expected object, so do not mark modified
        } else {
            // checkModified receives the old ID, the new ID and the current flag, and its result
            // replaces the flag, so a flag already set stays relevant to the decision.
            m_deviceFamilyIdModified = checkModified(m_deviceFamilyId, newValue, m_deviceFamilyIdModified);
        }
        if (m_deviceFamily != null && m_deviceFamily != newObj) {
            // the object was substituted, so remove the reference from the current object
            m_deviceFamily.removeRefScriptDevice(this);
        }
        // Runs before the new ID is stored so the pending entry under the old ID is the one
        // removed; if the ID is unchanged the entry is left for the branch below to handle.
        if (newValue != m_deviceFamilyId) {
            // the new object ID is not the current object ID, so remove the reference
            removeUnloadedDeviceFamilyRef(m_deviceFamilyId);
        }
        // Removing the pending entry under the new ID after linking keeps a record from being both
        // linked and waiting for the same object.
        if (newObj != null) {
            newObj.addRefScriptDevice(this);
            removeUnloadedDeviceFamilyRef(newValue);
        } else {
            addUnloadedDeviceFamilyRef(newValue);
        }
        // Both fields are written last because the steps above compare against the old values;
        // when newObj is null, addUnloadedDeviceFamilyRef has already cleared the cached object.
        m_deviceFamily = newObj;
        m_deviceFamilyId = newValue;
    }

    /**
     * No lookup happens here: an unresolved reference yields null until trackReferences or
     * getAndClearUnloadedDeviceFamilyRefs fills the cached object.
     */
    public DeviceFamily getDeviceFamily() {
        if (m_deviceFamily != null) {
            return m_deviceFamily;
        }
        return null;
    }

    /**
     * A null argument clears the reference: the new ID becomes 0, and
     * addUnloadedDeviceFamilyRef(0) then only nulls the cached object without registering
     * anything.
     */
    public void setDeviceFamily(DeviceFamily newValue) {
        int newID = 0;
        if (newValue != null) {
            newID = newValue.getID();
        }
        // Same resolution shortcut as setDeviceFamilyID, tested on the object passed in, so
        // re-setting the same object after its temp ID became a server ID does not set the flag.
        if (newID > 0 && m_deviceFamilyId < 0 && newValue == m_deviceFamily) {
            // the object was not in sync with the non-object ID state, and we are now
            // resolving the non-object ID and expected object, so do not mark modified
        } else {
            m_deviceFamilyIdModified = checkModified(m_deviceFamilyId, newID, m_deviceFamilyIdModified);
        }
        if (m_deviceFamily != null && m_deviceFamily != newValue) {
            // the object was substituted, so remove the reference from the current object
            m_deviceFamily.removeRefScriptDevice(this);
        }
        if (m_deviceFamilyId != newID) {
            // the new object ID is not the current object ID, so remove the reference
            removeUnloadedDeviceFamilyRef(m_deviceFamilyId);
        }
        // Unlike setDeviceFamilyID, the ID is stored before linking; both orders leave the
        // pending-map calls working on the old ID first and the new ID second.
        m_deviceFamilyId = newID;
        if (newValue != null) {
            newValue.addRefScriptDevice(this);
            removeUnloadedDeviceFamilyRef(newID);
        } else {
            addUnloadedDeviceFamilyRef(newID);
        }
        // Written after addUnloadedDeviceFamilyRef, which nulls the field, so a non-null argument
        // survives and a null argument stays null.
        m_deviceFamily = newValue;
    }

    /**
     * Package-private so other classes in this package can park a record. The cached object is
     * nulled even when the method returns early, which keeps the ID and a null object consistent
     * for ID 0.
     */
    void addUnloadedDeviceFamilyRef(int refDeviceFamilyID) {
        m_deviceFamily = null;
        if (refDeviceFamilyID == 0) {
            return;
        }
        // Only the primary instance enters the shared map; copies made for cloning or
        // before-change snapshots never wait there.
        if (!isPrimaryObject()) {
            return;
        }
        // The map lives on the DataAccess instance but the lock is the ScriptDevice class, so
        // every DataAccess's maps of this kind share one lock. The map and its per-ID set are
        // created on first use.
        synchronized (ScriptDevice.class) {
            if (m_dataAccess.s_ScriptDeviceUnloadedDeviceFamilyRefs == null) {
                m_dataAccess.s_ScriptDeviceUnloadedDeviceFamilyRefs = new HashMap<>();
            }
            if (!m_dataAccess.s_ScriptDeviceUnloadedDeviceFamilyRefs.containsKey(refDeviceFamilyID)) {
                m_dataAccess.s_ScriptDeviceUnloadedDeviceFamilyRefs.put(refDeviceFamilyID, new LinkedHashSet<>());
            }
            // A LinkedHashSet ignores a second add of the same record and keeps insertion order,
            // so getAndClearUnloadedDeviceFamilyRefs returns waiters in the order they were
            // parked.
            m_dataAccess.s_ScriptDeviceUnloadedDeviceFamilyRefs.get(refDeviceFamilyID).add(this);
        }
    }

    /**
     * Removes this record from the waiters for one ID and prunes empty structures; calls for IDs
     * that were never parked do nothing.
     */
    private void removeUnloadedDeviceFamilyRef(int refDeviceFamilyID) {
        if (refDeviceFamilyID == 0) {
            return;
        }
        // This first null test runs without the lock to return early; the test is repeated under
        // the lock because another thread may clear the map in between.
        if (m_dataAccess.s_ScriptDeviceUnloadedDeviceFamilyRefs == null) {
            return;
        }
        synchronized (ScriptDevice.class) {
            if (m_dataAccess.s_ScriptDeviceUnloadedDeviceFamilyRefs == null) {
                return;
            }
            if (m_dataAccess.s_ScriptDeviceUnloadedDeviceFamilyRefs.containsKey(refDeviceFamilyID)) {
                m_dataAccess.s_ScriptDeviceUnloadedDeviceFamilyRefs.get(refDeviceFamilyID).remove(this);
                // Dropping an empty set and then a map that became empty returns the field to
                // null, which lets later calls stop at the first null test.
                if (m_dataAccess.s_ScriptDeviceUnloadedDeviceFamilyRefs.get(refDeviceFamilyID).isEmpty()) {
                    m_dataAccess.s_ScriptDeviceUnloadedDeviceFamilyRefs.remove(refDeviceFamilyID);
                }
                if (m_dataAccess.s_ScriptDeviceUnloadedDeviceFamilyRefs.isEmpty()) {
                    m_dataAccess.s_ScriptDeviceUnloadedDeviceFamilyRefs = null;
                }
            }
        }
    }

    /**
     * Called with a freshly loaded DeviceFamily; uses its ID and DataAccess to find waiting
     * records. The result is never null: with no waiters an empty set is returned.
     */
    static Collection<ScriptDevice> getAndClearUnloadedDeviceFamilyRefs(DeviceFamily loadedDeviceFamily) {
        int loadedDeviceFamilyID = loadedDeviceFamily.getID();
        DataAccess dataAccess = loadedDeviceFamily.getDataAccess();
        synchronized (ScriptDevice.class) {
            if (dataAccess.s_ScriptDeviceUnloadedDeviceFamilyRefs == null) {
                return new LinkedHashSet<>();
            }
            if (!dataAccess.s_ScriptDeviceUnloadedDeviceFamilyRefs.containsKey(loadedDeviceFamilyID)) {
                return new LinkedHashSet<>();
            }
            // Removing the whole set under the lock means each waiting record is handed to only
            // one caller, even if two threads report the same loaded object.
            Set<ScriptDevice> refScriptDevices = dataAccess.s_ScriptDeviceUnloadedDeviceFamilyRefs.remove(loadedDeviceFamilyID);
            if (dataAccess.s_ScriptDeviceUnloadedDeviceFamilyRefs.isEmpty()) {
                dataAccess.s_ScriptDeviceUnloadedDeviceFamilyRefs = null;
            }
            // Only the cached object field is set here; addRefScriptDevice is not called, so the
            // returned records are given to the caller to act on.
            for (ScriptDevice currScriptDevice : refScriptDevices) {
                currScriptDevice.m_deviceFamily = loadedDeviceFamily;
            }
            return refScriptDevices;
        }
    }

    /**
     * As with getDeviceFamilyID, a linked Device's current ID is preferred over the stored
     * m_deviceId.
     */
    public int getDeviceID() {
        if (m_device != null) {
            return m_device.getID();
        }
        return m_deviceId;
    }

    /**
     * Same sequence as setDeviceFamilyID for Device: look up, decide the flag, detach a replaced
     * object, clear the old pending entry, then link or park.
     */
    public void setDeviceID(int newValue) {
        Device newObj = m_dataAccess.findObject(Device.class, newValue);
        // Example: stored ID -8 cached as Y, call with 15 and findObject(15) returns Y; the swap
        // from temp to server ID leaves m_deviceIdModified untouched.
        if (newValue > 0 && m_deviceId < 0 && newObj == m_device) {
            // the object was not in sync with the non-object ID state, and we are now
            // resolving the non-object ID and expected object, so do not mark modified
        } else {
            m_deviceIdModified = checkModified(m_deviceId, newValue, m_deviceIdModified);
        }
        // Reference comparison, so passing an ID that resolves to the same Device instance keeps
        // the existing back-reference in place.
        if (m_device != null && m_device != newObj) {
            // the object was substituted, so remove the reference from the current object
            m_device.removeRefScriptDevice(this);
        }
        if (newValue != m_deviceId) {
            // the new object ID is not the current object ID, so remove the reference
            removeUnloadedDeviceRef(m_deviceId);
        }
        if (newObj != null) {
            newObj.addRefScriptDevice(this);
            removeUnloadedDeviceRef(newValue);
        } else {
            addUnloadedDeviceRef(newValue);
        }
        m_device = newObj;
        m_deviceId = newValue;
    }

    /**
     * Returns null while the Device is unresolved, without trying findObject.
     */
    public Device getDevice() {
        if (m_device != null) {
            return m_device;
        }
        return null;
    }

    /**
     * Passing null stores ID 0 and clears the link; a non-null Device contributes its current
     * getID, which may still be negative.
     */
    public void setDevice(Device newValue) {
        int newID = 0;
        if (newValue != null) {
            newID = newValue.getID();
        }
        if (newID > 0 && m_deviceId < 0 && newValue == m_device) {
            // the object was not in sync with the non-object ID state, and we are now
            // resolving the non-object ID and expected object, so do not mark modified
        } else {
            m_deviceIdModified = checkModified(m_deviceId, newID, m_deviceIdModified);
        }
        if (m_device != null && m_device != newValue) {
            // the object was substituted, so remove the reference from the current object
            m_device.removeRefScriptDevice(this);
        }
        if (m_deviceId != newID) {
            // the new object ID is not the current object ID, so remove the reference
            removeUnloadedDeviceRef(m_deviceId);
        }
        // Stored before the park call, so addUnloadedDeviceRef(newID) parks under the same value
        // now held in m_deviceId.
        m_deviceId = newID;
        if (newValue != null) {
            newValue.addRefScriptDevice(this);
            removeUnloadedDeviceRef(newID);
        } else {
            addUnloadedDeviceRef(newID);
        }
        m_device = newValue;
    }

    /**
     * Parks a primary record under a Device ID that findObject could not resolve; ID 0 and
     * non-primary copies only have their cached Device cleared.
     */
    void addUnloadedDeviceRef(int refDeviceID) {
        m_device = null;
        if (refDeviceID == 0) {
            return;
        }
        // Copies never enter the shared map, so only the primary instance can receive the loaded
        // Device later.
        if (!isPrimaryObject()) {
            return;
        }
        synchronized (ScriptDevice.class) {
            if (m_dataAccess.s_ScriptDeviceUnloadedDeviceRefs == null) {
                m_dataAccess.s_ScriptDeviceUnloadedDeviceRefs = new HashMap<>();
            }
            if (!m_dataAccess.s_ScriptDeviceUnloadedDeviceRefs.containsKey(refDeviceID)) {
                m_dataAccess.s_ScriptDeviceUnloadedDeviceRefs.put(refDeviceID, new LinkedHashSet<>());
            }
            m_dataAccess.s_ScriptDeviceUnloadedDeviceRefs.get(refDeviceID).add(this);
        }
    }

    /**
     * Mirror of removeUnloadedDeviceFamilyRef for the Device map, with the same unlocked early
     * exit and the same pruning.
     */
    private void removeUnloadedDeviceRef(int refDeviceID) {
        if (refDeviceID == 0) {
            return;
        }
        // Fast exit before taking the class lock when no record is waiting on any Device.
        if (m_dataAccess.s_ScriptDeviceUnloadedDeviceRefs == null) {
            return;
        }
        synchronized (ScriptDevice.class) {
            if (m_dataAccess.s_ScriptDeviceUnloadedDeviceRefs == null) {
                return;
            }
            if (m_dataAccess.s_ScriptDeviceUnloadedDeviceRefs.containsKey(refDeviceID)) {
                m_dataAccess.s_ScriptDeviceUnloadedDeviceRefs.get(refDeviceID).remove(this);
                if (m_dataAccess.s_ScriptDeviceUnloadedDeviceRefs.get(refDeviceID).isEmpty()) {
                    m_dataAccess.s_ScriptDeviceUnloadedDeviceRefs.remove(refDeviceID);
                }
                if (m_dataAccess.s_ScriptDeviceUnloadedDeviceRefs.isEmpty()) {
                    m_dataAccess.s_ScriptDeviceUnloadedDeviceRefs = null;
                }
            }
        }
    }

    /**
     * Hands every record waiting on this Device's ID its cached object and returns them; an
     * unknown ID gives an empty set.
     */
    static Collection<ScriptDevice> getAndClearUnloadedDeviceRefs(Device loadedDevice) {
        int loadedDeviceID = loadedDevice.getID();
        DataAccess dataAccess = loadedDevice.getDataAccess();
        synchronized (ScriptDevice.class) {
            if (dataAccess.s_ScriptDeviceUnloadedDeviceRefs == null) {
                return new LinkedHashSet<>();
            }
            // Returning a fresh empty set instead of null lets callers iterate without a check.
            if (!dataAccess.s_ScriptDeviceUnloadedDeviceRefs.containsKey(loadedDeviceID)) {
                return new LinkedHashSet<>();
            }
            Set<ScriptDevice> refScriptDevices = dataAccess.s_ScriptDeviceUnloadedDeviceRefs.remove(loadedDeviceID);
            if (dataAccess.s_ScriptDeviceUnloadedDeviceRefs.isEmpty()) {
                dataAccess.s_ScriptDeviceUnloadedDeviceRefs = null;
            }
            // Each waiter's m_device is set directly, bypassing setDevice, so no modified flag
            // changes while a load completes.
            for (ScriptDevice currScriptDevice : refScriptDevices) {
                currScriptDevice.m_device = loadedDevice;
            }
            return refScriptDevices;
        }
    }

    /**
     * Prefers the linked DeviceType's live ID, as the other reference getters do.
     */
    public int getDeviceTypeID() {
        if (m_deviceType != null) {
            return m_deviceType.getID();
        }
        return m_deviceTypeId;
    }

    /**
     * Shares the setter sequence of setDeviceFamilyID, applied to m_deviceType, m_deviceTypeId and
     * the DeviceType waiting map.
     */
    public void setDeviceTypeID(int newValue) {
        DeviceType newObj = m_dataAccess.findObject(DeviceType.class, newValue);
        if (newValue > 0 && m_deviceTypeId < 0 && newObj == m_deviceType) {
            // the object was not in sync with the non-object ID state, and we are now
            // resolving the non-object ID and expected object, so do not mark modified
        } else {
            m_deviceTypeIdModified = checkModified(m_deviceTypeId, newValue, m_deviceTypeIdModified);
        }
        if (m_deviceType != null && m_deviceType != newObj) {
            // the object was substituted, so remove the reference from the current object
            m_deviceType.removeRefScriptDevice(this);
        }
        if (newValue != m_deviceTypeId) {
            // the new object ID is not the current object ID, so remove the reference
            removeUnloadedDeviceTypeRef(m_deviceTypeId);
        }
        // On a hit the record links both ways and leaves the pending map for the new ID; on a miss
        // it is parked under newValue, where a value of 0 parks nothing.
        if (newObj != null) {
            newObj.addRefScriptDevice(this);
            removeUnloadedDeviceTypeRef(newValue);
        } else {
            addUnloadedDeviceTypeRef(newValue);
        }
        m_deviceType = newObj;
        m_deviceTypeId = newValue;
    }

    public DeviceType getDeviceType() {
        if (m_deviceType != null) {
            return m_deviceType;
        }
        return null;
    }

    /**
     * Accepts the object directly, so no findObject lookup is made; a null argument resets the ID
     * to 0.
     */
    public void setDeviceType(DeviceType newValue) {
        int newID = 0;
        if (newValue != null) {
            newID = newValue.getID();
        }
        if (newID > 0 && m_deviceTypeId < 0 && newValue == m_deviceType) {
            // the object was not in sync with the non-object ID state, and we are now
            // resolving the non-object ID and expected object, so do not mark modified
        } else {
            m_deviceTypeIdModified = checkModified(m_deviceTypeId, newID, m_deviceTypeIdModified);
        }
        if (m_deviceType != null && m_deviceType != newValue) {
            // the object was substituted, so remove the reference from the current object
            m_deviceType.removeRefScriptDevice(this);
        }
        if (m_deviceTypeId != newID) {
            // the new object ID is not the current object ID, so remove the reference
            removeUnloadedDeviceTypeRef(m_deviceTypeId);
        }
        m_deviceTypeId = newID;
        if (newValue != null) {
            newValue.addRefScriptDevice(this);
            removeUnloadedDeviceTypeRef(newID);
        } else {
            addUnloadedDeviceTypeRef(newID);
        }
        m_deviceType = newValue;
    }

    /**
     * Parks under a DeviceType ID; the lock and map handling match addUnloadedDeviceFamilyRef.
     */
    void addUnloadedDeviceTypeRef(int refDeviceTypeID) {
        m_deviceType = null;
        if (refDeviceTypeID == 0) {
            return;
        }
        if (!isPrimaryObject()) {
            return;
        }
        synchronized (ScriptDevice.class) {
            if (m_dataAccess.s_ScriptDeviceUnloadedDeviceTypeRefs == null) {
                m_dataAccess.s_ScriptDeviceUnloadedDeviceTypeRefs = new HashMap<>();
            }
            if (!m_dataAccess.s_ScriptDeviceUnloadedDeviceTypeRefs.containsKey(refDeviceTypeID)) {
                m_dataAccess.s_ScriptDeviceUnloadedDeviceTypeRefs.put(refDeviceTypeID, new LinkedHashSet<>());
            }
            m_dataAccess.s_ScriptDeviceUnloadedDeviceTypeRefs.get(refDeviceTypeID).add(this);
        }
    }

    /**
     * Removes a parked DeviceType entry and returns the map field to null once it is empty.
     */
    private void removeUnloadedDeviceTypeRef(int refDeviceTypeID) {
        if (refDeviceTypeID == 0) {
            return;
        }
        if (m_dataAccess.s_ScriptDeviceUnloadedDeviceTypeRefs == null) {
            return;
        }
        synchronized (ScriptDevice.class) {
            if (m_dataAccess.s_ScriptDeviceUnloadedDeviceTypeRefs == null) {
                return;
            }
            if (m_dataAccess.s_ScriptDeviceUnloadedDeviceTypeRefs.containsKey(refDeviceTypeID)) {
                m_dataAccess.s_ScriptDeviceUnloadedDeviceTypeRefs.get(refDeviceTypeID).remove(this);
                if (m_dataAccess.s_ScriptDeviceUnloadedDeviceTypeRefs.get(refDeviceTypeID).isEmpty()) {
                    m_dataAccess.s_ScriptDeviceUnloadedDeviceTypeRefs.remove(refDeviceTypeID);
                }
                if (m_dataAccess.s_ScriptDeviceUnloadedDeviceTypeRefs.isEmpty()) {
                    m_dataAccess.s_ScriptDeviceUnloadedDeviceTypeRefs = null;
                }
            }
        }
    }

    /**
     * Called when a DeviceType loads; removes its waiter set, fills each waiter's cached
     * DeviceType and returns the set.
     */
    static Collection<ScriptDevice> getAndClearUnloadedDeviceTypeRefs(DeviceType loadedDeviceType) {
        int loadedDeviceTypeID = loadedDeviceType.getID();
        DataAccess dataAccess = loadedDeviceType.getDataAccess();
        synchronized (ScriptDevice.class) {
            if (dataAccess.s_ScriptDeviceUnloadedDeviceTypeRefs == null) {
                return new LinkedHashSet<>();
            }
            if (!dataAccess.s_ScriptDeviceUnloadedDeviceTypeRefs.containsKey(loadedDeviceTypeID)) {
                return new LinkedHashSet<>();
            }
            Set<ScriptDevice> refScriptDevices = dataAccess.s_ScriptDeviceUnloadedDeviceTypeRefs.remove(loadedDeviceTypeID);
            if (dataAccess.s_ScriptDeviceUnloadedDeviceTypeRefs.isEmpty()) {
                dataAccess.s_ScriptDeviceUnloadedDeviceTypeRefs = null;
            }
            // Runs while the lock is still held, so no other thread can park or unpark these
            // records while the fields are filled.
            for (ScriptDevice currScriptDevice : refScriptDevices) {
                currScriptDevice.m_deviceType = loadedDeviceType;
            }
            return refScriptDevices;
        }
    }

    /**
     * The object ID seen by DataObject is the same value getID returns, temp ID included.
     */
    @Override
    public int getObjectID() {
        return this.getID();
    }

    @Override
    public void setObjectID(int id) {
        this.setID(id);
    }

    /**
     * Before a server ID exists this returns getObjectTempID(), so callers always get a usable
     * key: for example m_id 0 with temp ID -4 gives -4, while m_id 31 gives 31.
     */
    public int getID() {
        if (m_id == 0) {
            return getObjectTempID(); // use the temp ID when server ID has not been set yet
        }
        return m_id;
    }

    /**
     * unTrackObject runs while the old ID is still stored and trackObject runs after the new one
     * is, so each sees the ID in force at that moment. The untrack step only runs while no
     * positive server ID is set, or when the ID changes.
     */
    public void setID(int newValue) {
        if (m_id <= 0 || m_id != newValue) {
            unTrackObject();
        }
        // Temp to server swap, for example m_objectTempID -4, m_id 0 and newValue 31: the flag is
        // left as is. Every other change goes through checkModified.
        if (newValue > 0 && m_objectTempID < 0 && m_id <= 0) {
            // a temp ID is being resolved to its server ID, so do not mark modified
        } else {
            m_idModified = checkModified(m_id, newValue, m_idModified);
        }
        m_id = newValue;
        // Only a positive server ID counts the latch down; storing 0 or a negative value leaves it
        // untouched.
        if (m_id > 0) {
            m_objectIDLatch.countDown();
        }
        trackObject();
    }

    public boolean getIsVerified() {
        return m_isVerified;
    }

    public void setIsVerified(boolean newValue) {
        // Plain value fields have no linked object: the flag is recomputed and the value stored,
        // with no tracking.
        m_isVerifiedModified = checkModified(m_isVerified, newValue, m_isVerifiedModified);
        m_isVerified = newValue;
    }

    public int getOrderNum() {
        return m_orderNum;
    }

    /**
     * Same plain pattern for the order number; no range check is applied.
     */
    public void setOrderNum(int newValue) {
        m_orderNumModified = checkModified(m_orderNum, newValue, m_orderNumModified);
        m_orderNum = newValue;
    }

    /**
     * Prefers the linked PackageInstance's live ID over m_packageInstanceId.
     */
    public int getPackageInstanceID() {
        if (m_packageInstance != null) {
            return m_packageInstance.getID();
        }
        return m_packageInstanceId;
    }

    /**
     * Same as the other ID setters, using the PackageInstance map and
     * PackageInstance.removeRefScriptDevice when the linked object is replaced.
     */
    public void setPackageInstanceID(int newValue) {
        PackageInstance newObj = m_dataAccess.findObject(PackageInstance.class, newValue);
        // Example: m_packageInstanceId -2 with cached P, newValue 60 and findObject(60) returning
        // P, so the flag is kept as it was.
        if (newValue > 0 && m_packageInstanceId < 0 && newObj == m_packageInstance) {
            // the object was not in sync with the non-object ID state, and we are now
            // resolving the non-object ID and expected object, so do not mark modified
        } else {
            m_packageInstanceIdModified = checkModified(m_packageInstanceId, newValue, m_packageInstanceIdModified);
        }
        if (m_packageInstance != null && m_packageInstance != newObj) {
            // the object was substituted, so remove the reference from the current object
            m_packageInstance.removeRefScriptDevice(this);
        }
        if (newValue != m_packageInstanceId) {
            // the new object ID is not the current object ID, so remove the reference
            removeUnloadedPackageInstanceRef(m_packageInstanceId);
        }
        if (newObj != null) {
            newObj.addRefScriptDevice(this);
            removeUnloadedPackageInstanceRef(newValue);
        } else {
            addUnloadedPackageInstanceRef(newValue);
        }
        m_packageInstance = newObj;
        m_packageInstanceId = newValue;
    }

    /**
     * Null until resolved by trackReferences or getAndClearUnloadedPackageInstanceRefs.
     */
    public PackageInstance getPackageInstance() {
        if (m_packageInstance != null) {
            return m_packageInstance;
        }
        return null;
    }

    /**
     * Object form of the PackageInstance setter: ID 0 when null, otherwise the object's current
     * ID.
     */
    public void setPackageInstance(PackageInstance newValue) {
        int newID = 0;
        if (newValue != null) {
            newID = newValue.getID();
        }
        if (newID > 0 && m_packageInstanceId < 0 && newValue == m_packageInstance) {
            // the object was not in sync with the non-object ID state, and we are now
            // resolving the non-object ID and expected object, so do not mark modified
        } else {
            m_packageInstanceIdModified = checkModified(m_packageInstanceId, newID, m_packageInstanceIdModified);
        }
        if (m_packageInstance != null && m_packageInstance != newValue) {
            // the object was substituted, so remove the reference from the current object
            m_packageInstance.removeRefScriptDevice(this);
        }
        if (m_packageInstanceId != newID) {
            // the new object ID is not the current object ID, so remove the reference
            removeUnloadedPackageInstanceRef(m_packageInstanceId);
        }
        m_packageInstanceId = newID;
        if (newValue != null) {
            newValue.addRefScriptDevice(this);
            removeUnloadedPackageInstanceRef(newID);
        } else {
            addUnloadedPackageInstanceRef(newID);
        }
        m_packageInstance = newValue;
    }

    /**
     * Parks a primary record under an unresolved PackageInstance ID; ID 0 only clears the cached
     * object.
     */
    void addUnloadedPackageInstanceRef(int refPackageInstanceID) {
        m_packageInstance = null;
        if (refPackageInstanceID == 0) {
            return;
        }
        if (!isPrimaryObject()) {
            return;
        }
        synchronized (ScriptDevice.class) {
            if (m_dataAccess.s_ScriptDeviceUnloadedPackageInstanceRefs == null) {
                m_dataAccess.s_ScriptDeviceUnloadedPackageInstanceRefs = new HashMap<>();
            }
            if (!m_dataAccess.s_ScriptDeviceUnloadedPackageInstanceRefs.containsKey(refPackageInstanceID)) {
                m_dataAccess.s_ScriptDeviceUnloadedPackageInstanceRefs.put(refPackageInstanceID, new LinkedHashSet<>());
            }
            m_dataAccess.s_ScriptDeviceUnloadedPackageInstanceRefs.get(refPackageInstanceID).add(this);
        }
    }

    /**
     * Clears a parked PackageInstance entry; repeated calls for the same ID are harmless because
     * the lookups are guarded.
     */
    private void removeUnloadedPackageInstanceRef(int refPackageInstanceID) {
        if (refPackageInstanceID == 0) {
            return;
        }
        if (m_dataAccess.s_ScriptDeviceUnloadedPackageInstanceRefs == null) {
            return;
        }
        synchronized (ScriptDevice.class) {
            if (m_dataAccess.s_ScriptDeviceUnloadedPackageInstanceRefs == null) {
                return;
            }
            if (m_dataAccess.s_ScriptDeviceUnloadedPackageInstanceRefs.containsKey(refPackageInstanceID)) {
                m_dataAccess.s_ScriptDeviceUnloadedPackageInstanceRefs.get(refPackageInstanceID).remove(this);
                if (m_dataAccess.s_ScriptDeviceUnloadedPackageInstanceRefs.get(refPackageInstanceID).isEmpty()) {
                    m_dataAccess.s_ScriptDeviceUnloadedPackageInstanceRefs.remove(refPackageInstanceID);
                }
                if (m_dataAccess.s_ScriptDeviceUnloadedPackageInstanceRefs.isEmpty()) {
                    m_dataAccess.s_ScriptDeviceUnloadedPackageInstanceRefs = null;
                }
            }
        }
    }

    /**
     * Empties the waiter set for a loaded PackageInstance and fills each waiter's cached object.
     */
    static Collection<ScriptDevice> getAndClearUnloadedPackageInstanceRefs(PackageInstance loadedPackageInstance) {
        int loadedPackageInstanceID = loadedPackageInstance.getID();
        DataAccess dataAccess = loadedPackageInstance.getDataAccess();
        synchronized (ScriptDevice.class) {
            if (dataAccess.s_ScriptDeviceUnloadedPackageInstanceRefs == null) {
                return new LinkedHashSet<>();
            }
            if (!dataAccess.s_ScriptDeviceUnloadedPackageInstanceRefs.containsKey(loadedPackageInstanceID)) {
                return new LinkedHashSet<>();
            }
            Set<ScriptDevice> refScriptDevices = dataAccess.s_ScriptDeviceUnloadedPackageInstanceRefs.remove(loadedPackageInstanceID);
            if (dataAccess.s_ScriptDeviceUnloadedPackageInstanceRefs.isEmpty()) {
                dataAccess.s_ScriptDeviceUnloadedPackageInstanceRefs = null;
            }
            for (ScriptDevice currScriptDevice : refScriptDevices) {
                currScriptDevice.m_packageInstance = loadedPackageInstance;
            }
            return refScriptDevices;
        }
    }

    public int getPhoneNum() {
        return m_phoneNum;
    }

    /**
     * Phone number is stored as an int; no format or range is checked here.
     */
    public void setPhoneNum(int newValue) {
        m_phoneNumModified = checkModified(m_phoneNum, newValue, m_phoneNumModified);
        m_phoneNum = newValue;
    }

    /**
     * Prefers the linked Script's live ID over m_scriptId.
     */
    public int getScriptID() {
        if (m_script != null) {
            return m_script.getID();
        }
        return m_scriptId;
    }

    /**
     * Same setter sequence for Script: look up, decide the flag, detach a replaced Script, clear
     * the old pending entry, then link or park.
     */
    public void setScriptID(int newValue) {
        Script newObj = m_dataAccess.findObject(Script.class, newValue);
        // Example: m_scriptId -11 cached as S, call with 90 and findObject(90) returns S, so no
        // new modification is recorded.
        if (newValue > 0 && m_scriptId < 0 && newObj == m_script) {
            // the object was not in sync with the non-object ID state, and we are now
            // resolving the non-object ID and expected object, so do not mark modified
        } else {
            m_scriptIdModified = checkModified(m_scriptId, newValue, m_scriptIdModified);
        }
        if (m_script != null && m_script != newObj) {
            // the object was substituted, so remove the reference from the current object
            m_script.removeRefScriptDevice(this);
        }
        if (newValue != m_scriptId) {
            // the new object ID is not the current object ID, so remove the reference
            removeUnloadedScriptRef(m_scriptId);
        }
        if (newObj != null) {
            newObj.addRefScriptDevice(this);
            removeUnloadedScriptRef(newValue);
        } else {
            addUnloadedScriptRef(newValue);
        }
        m_script = newObj;
        m_scriptId = newValue;
    }

    public Script getScript() {
        if (m_script != null) {
            return m_script;
        }
        return null;
    }

    /**
     * Script object form; it stores the ID of the object passed in, and null resets the ID to 0.
     */
    public void setScript(Script newValue) {
        int newID = 0;
        if (newValue != null) {
            newID = newValue.getID();
        }
        if (newID > 0 && m_scriptId < 0 && newValue == m_script) {
            // the object was not in sync with the non-object ID state, and we are now
            // resolving the non-object ID and expected object, so do not mark modified
        } else {
            m_scriptIdModified = checkModified(m_scriptId, newID, m_scriptIdModified);
        }
        if (m_script != null && m_script != newValue) {
            // the object was substituted, so remove the reference from the current object
            m_script.removeRefScriptDevice(this);
        }
        if (m_scriptId != newID) {
            // the new object ID is not the current object ID, so remove the reference
            removeUnloadedScriptRef(m_scriptId);
        }
        m_scriptId = newID;
        if (newValue != null) {
            newValue.addRefScriptDevice(this);
            removeUnloadedScriptRef(newID);
        } else {
            addUnloadedScriptRef(newID);
        }
        m_script = newValue;
    }

    /**
     * Parks a primary record under an unresolved Script ID in the per-DataAccess Script map.
     */
    void addUnloadedScriptRef(int refScriptID) {
        m_script = null;
        if (refScriptID == 0) {
            return;
        }
        if (!isPrimaryObject()) {
            return;
        }
        synchronized (ScriptDevice.class) {
            if (m_dataAccess.s_ScriptDeviceUnloadedScriptRefs == null) {
                m_dataAccess.s_ScriptDeviceUnloadedScriptRefs = new HashMap<>();
            }
            if (!m_dataAccess.s_ScriptDeviceUnloadedScriptRefs.containsKey(refScriptID)) {
                m_dataAccess.s_ScriptDeviceUnloadedScriptRefs.put(refScriptID, new LinkedHashSet<>());
            }
            m_dataAccess.s_ScriptDeviceUnloadedScriptRefs.get(refScriptID).add(this);
        }
    }

    /**
     * Removes this record from the Script waiters and prunes empty sets and an empty map.
     */
    private void removeUnloadedScriptRef(int refScriptID) {
        if (refScriptID == 0) {
            return;
        }
        if (m_dataAccess.s_ScriptDeviceUnloadedScriptRefs == null) {
            return;
        }
        synchronized (ScriptDevice.class) {
            if (m_dataAccess.s_ScriptDeviceUnloadedScriptRefs == null) {
                return;
            }
            if (m_dataAccess.s_ScriptDeviceUnloadedScriptRefs.containsKey(refScriptID)) {
                m_dataAccess.s_ScriptDeviceUnloadedScriptRefs.get(refScriptID).remove(this);
                if (m_dataAccess.s_ScriptDeviceUnloadedScriptRefs.get(refScriptID).isEmpty()) {
                    m_dataAccess.s_ScriptDeviceUnloadedScriptRefs.remove(refScriptID);
                }
                if (m_dataAccess.s_ScriptDeviceUnloadedScriptRefs.isEmpty()) {
                    m_dataAccess.s_ScriptDeviceUnloadedScriptRefs = null;
                }
            }
        }
    }

    /**
     * Called once a Script is loaded; returns the waiting records after setting their m_script.
     */
    static Collection<ScriptDevice> getAndClearUnloadedScriptRefs(Script loadedScript) {
        int loadedScriptID = loadedScript.getID();
        DataAccess dataAccess = loadedScript.getDataAccess();
        synchronized (ScriptDevice.class) {
            if (dataAccess.s_ScriptDeviceUnloadedScriptRefs == null) {
                return new LinkedHashSet<>();
            }
            if (!dataAccess.s_ScriptDeviceUnloadedScriptRefs.containsKey(loadedScriptID)) {
                return new LinkedHashSet<>();
            }
            Set<ScriptDevice> refScriptDevices = dataAccess.s_ScriptDeviceUnloadedScriptRefs.remove(loadedScriptID);
            if (dataAccess.s_ScriptDeviceUnloadedScriptRefs.isEmpty()) {
                dataAccess.s_ScriptDeviceUnloadedScriptRefs = null;
            }
            for (ScriptDevice currScriptDevice : refScriptDevices) {
                currScriptDevice.m_script = loadedScript;
            }
            return refScriptDevices;
        }
    }

    /**
     * Prefers the linked SimCard's live ID over m_simCardId.
     */
    public int getSimCardID() {
        if (m_simCard != null) {
            return m_simCard.getID();
        }
        return m_simCardId;
    }

    /**
     * Same setter sequence for SimCard, with the SimCard map and SimCard.addRefScriptDevice and
     * removeRefScriptDevice.
     */
    public void setSimCardID(int newValue) {
        SimCard newObj = m_dataAccess.findObject(SimCard.class, newValue);
        // Example: stored -6 cached as C, call with 77 and findObject(77) returns C, so the
        // temp-to-server swap is not flagged.
        if (newValue > 0 && m_simCardId < 0 && newObj == m_simCard) {
            // the object was not in sync with the non-object ID state, and we are now
            // resolving the non-object ID and expected object, so do not mark modified
        } else {
            m_simCardIdModified = checkModified(m_simCardId, newValue, m_simCardIdModified);
        }
        if (m_simCard != null && m_simCard != newObj) {
            // the object was substituted, so remove the reference from the current object
            m_simCard.removeRefScriptDevice(this);
        }
        if (newValue != m_simCardId) {
            // the new object ID is not the current object ID, so remove the reference
            removeUnloadedSimCardRef(m_simCardId);
        }
        if (newObj != null) {
            newObj.addRefScriptDevice(this);
            removeUnloadedSimCardRef(newValue);
        } else {
            addUnloadedSimCardRef(newValue);
        }
        m_simCard = newObj;
        m_simCardId = newValue;
    }

    /**
     * Returns the cached SimCard or null; no lookup is made.
     */
    public SimCard getSimCard() {
        if (m_simCard != null) {
            return m_simCard;
        }
        return null;
    }

    /**
     * SimCard object form; passing null clears the link and stores ID 0.
     */
    public void setSimCard(SimCard newValue) {
        int newID = 0;
        if (newValue != null) {
            newID = newValue.getID();
        }
        if (newID > 0 && m_simCardId < 0 && newValue == m_simCard) {
            // the object was not in sync with the non-object ID state, and we are now
            // resolving the non-object ID and expected object, so do not mark modified
        } else {
            m_simCardIdModified = checkModified(m_simCardId, newID, m_simCardIdModified);
        }
        if (m_simCard != null && m_simCard != newValue) {
            // the object was substituted, so remove the reference from the current object
            m_simCard.removeRefScriptDevice(this);
        }
        if (m_simCardId != newID) {
            // the new object ID is not the current object ID, so remove the reference
            removeUnloadedSimCardRef(m_simCardId);
        }
        m_simCardId = newID;
        if (newValue != null) {
            newValue.addRefScriptDevice(this);
            removeUnloadedSimCardRef(newID);
        } else {
            addUnloadedSimCardRef(newID);
        }
        m_simCard = newValue;
    }

    /**
     * Parks a primary record under an unresolved SimCard ID; copies and ID 0 only clear the cached
     * object.
     */
    void addUnloadedSimCardRef(int refSimCardID) {
        m_simCard = null;
        if (refSimCardID == 0) {
            return;
        }
        if (!isPrimaryObject()) {
            return;
        }
        synchronized (ScriptDevice.class) {
            if (m_dataAccess.s_ScriptDeviceUnloadedSimCardRefs == null) {
                m_dataAccess.s_ScriptDeviceUnloadedSimCardRefs = new HashMap<>();
            }
            if (!m_dataAccess.s_ScriptDeviceUnloadedSimCardRefs.containsKey(refSimCardID)) {
                m_dataAccess.s_ScriptDeviceUnloadedSimCardRefs.put(refSimCardID, new LinkedHashSet<>());
            }
            m_dataAccess.s_ScriptDeviceUnloadedSimCardRefs.get(refSimCardID).add(this);
        }
    }

    /**
     * Removes a parked SimCard entry with the same locking and pruning as the other reference
     * maps.
     */
    private void removeUnloadedSimCardRef(int refSimCardID) {
        if (refSimCardID == 0) {
            return;
        }
        if (m_dataAccess.s_ScriptDeviceUnloadedSimCardRefs == null) {
            return;
        }
        synchronized (ScriptDevice.class) {
            if (m_dataAccess.s_ScriptDeviceUnloadedSimCardRefs == null) {
                return;
            }
            if (m_dataAccess.s_ScriptDeviceUnloadedSimCardRefs.containsKey(refSimCardID)) {
                m_dataAccess.s_ScriptDeviceUnloadedSimCardRefs.get(refSimCardID).remove(this);
                if (m_dataAccess.s_ScriptDeviceUnloadedSimCardRefs.get(refSimCardID).isEmpty()) {
                    m_dataAccess.s_ScriptDeviceUnloadedSimCardRefs.remove(refSimCardID);
                }
                if (m_dataAccess.s_ScriptDeviceUnloadedSimCardRefs.isEmpty()) {
                    m_dataAccess.s_ScriptDeviceUnloadedSimCardRefs = null;
                }
            }
        }
    }

    /**
     * Empties the waiter set for a loaded SimCard and points each waiter's m_simCard at it.
     */
    static Collection<ScriptDevice> getAndClearUnloadedSimCardRefs(SimCard loadedSimCard) {
        int loadedSimCardID = loadedSimCard.getID();
        DataAccess dataAccess = loadedSimCard.getDataAccess();
        synchronized (ScriptDevice.class) {
            if (dataAccess.s_ScriptDeviceUnloadedSimCardRefs == null) {
                return new LinkedHashSet<>();
            }
            if (!dataAccess.s_ScriptDeviceUnloadedSimCardRefs.containsKey(loadedSimCardID)) {
                return new LinkedHashSet<>();
            }
            Set<ScriptDevice> refScriptDevices = dataAccess.s_ScriptDeviceUnloadedSimCardRefs.remove(loadedSimCardID);
            if (dataAccess.s_ScriptDeviceUnloadedSimCardRefs.isEmpty()) {
                dataAccess.s_ScriptDeviceUnloadedSimCardRefs = null;
            }
            for (ScriptDevice currScriptDevice : refScriptDevices) {
                currScriptDevice.m_simCard = loadedSimCard;
            }
            return refScriptDevices;
        }
    }

    public int getSlotNum() {
        return m_slotNum;
    }

    /**
     * Plain value field; only the flag and the value change.
     */
    public void setSlotNum(int newValue) {
        m_slotNumModified = checkModified(m_slotNum, newValue, m_slotNumModified);
        m_slotNum = newValue;
    }

    /**
     * Only the caption used by toString changes; no modified flag is set and nothing is synced.
     */
    @Override
    public void setUIDisplay(String uiDisplay) {
        m_uiDisplay = uiDisplay;
    }

    @Override
    public String toString() {
        // Falls back to the literal "<unnamed>" when no caption has been set.
        if (m_uiDisplay != null) {
            return m_uiDisplay;
        }
        return "<unnamed>";
    }

    // tracking references to other objects that are referenced to or from this object
    @Override
    public void trackReferences() {
        // Resolves and registers all six references in a fixed order; copies skip it so only the
        // primary holds back-references and pending entries.
        if (!isPrimaryObject()) {
            return; // reference tracking is only for the main instance
        }
        // The lookup uses the stored ID only when no object is cached; an already linked object is
        // kept even if the ID has moved on.
        if (m_deviceFamily == null) {
            // try to resolve the reference
            m_deviceFamily = m_dataAccess.findObject(DeviceFamily.class, m_deviceFamilyId);
        }
        if (m_deviceFamily != null) {
            m_deviceFamily.addRefScriptDevice(this);
        } else {
            // On a miss the record is parked under the stored ID; with ID 0 this only keeps the
            // cached object null.
            addUnloadedDeviceFamilyRef(m_deviceFamilyId);
        }
        // Device, then DeviceType, PackageInstance, Script and SimCard repeat the same
        // resolve-then-link-or-park step with their own fields.
        if (m_device == null) {
            // try to resolve the reference
            m_device = m_dataAccess.findObject(Device.class, m_deviceId);
        }
        if (m_device != null) {
            m_device.addRefScriptDevice(this);
        } else {
            addUnloadedDeviceRef(m_deviceId);
        }
        if (m_deviceType == null) {
            // try to resolve the reference
            m_deviceType = m_dataAccess.findObject(DeviceType.class, m_deviceTypeId);
        }
        if (m_deviceType != null) {
            m_deviceType.addRefScriptDevice(this);
        } else {
            addUnloadedDeviceTypeRef(m_deviceTypeId);
        }
        if (m_packageInstance == null) {
            // try to resolve the reference
            m_packageInstance = m_dataAccess.findObject(PackageInstance.class, m_packageInstanceId);
        }
        if (m_packageInstance != null) {
            m_packageInstance.addRefScriptDevice(this);
        } else {
            addUnloadedPackageInstanceRef(m_packageInstanceId);
        }
        if (m_script == null) {
            // try to resolve the reference
            m_script = m_dataAccess.findObject(Script.class, m_scriptId);
        }
        if (m_script != null) {
            m_script.addRefScriptDevice(this);
        } else {
            addUnloadedScriptRef(m_scriptId);
        }
        if (m_simCard == null) {
            // try to resolve the reference
            m_simCard = m_dataAccess.findObject(SimCard.class, m_simCardId);
        }
        if (m_simCard != null) {
            m_simCard.addRefScriptDevice(this);
        } else {
            addUnloadedSimCardRef(m_simCardId);
        }

    }

    /**
     * Undoes trackReferences for the primary instance: each linked object drops its back-reference
     * and the cache is nulled, and every pending entry under the stored IDs is removed. The ID
     * fields are kept, so a later trackReferences can resolve them again.
     */
    @Override
    public void untrackReferences(boolean unloadingObject) {
        if (!isPrimaryObject()) {
            return; // reference tracking is only for the main instance
        }
        // The back-reference is removed before the field is nulled, since the call needs the
        // still-linked object.
        if (m_deviceFamily != null) {
            m_deviceFamily.removeRefScriptDevice(this);
            m_deviceFamily = null;
        }
        // Called even when an object was linked, so a record that was both linked and parked
        // leaves no pending entry behind.
        removeUnloadedDeviceFamilyRef(m_deviceFamilyId);
        if (m_device != null) {
            m_device.removeRefScriptDevice(this);
            m_device = null;
        }
        removeUnloadedDeviceRef(m_deviceId);
        if (m_deviceType != null) {
            m_deviceType.removeRefScriptDevice(this);
            m_deviceType = null;
        }
        removeUnloadedDeviceTypeRef(m_deviceTypeId);
        if (m_packageInstance != null) {
            m_packageInstance.removeRefScriptDevice(this);
            m_packageInstance = null;
        }
        removeUnloadedPackageInstanceRef(m_packageInstanceId);
        if (m_script != null) {
            m_script.removeRefScriptDevice(this);
            m_script = null;
        }
        removeUnloadedScriptRef(m_scriptId);
        if (m_simCard != null) {
            m_simCard.removeRefScriptDevice(this);
            m_simCard = null;
        }
        removeUnloadedSimCardRef(m_simCardId);

    }

    @Override
    protected void deleteCascade() {
    }

    @Override
    public boolean equals(int uniqueID) {
        // Matches a single integer against this object's IDs through matchObjectID, so both a
        // server ID and a temp ID can match.
        if (this.matchObjectID(uniqueID)) {
            return true;
        }

        return false;
    }

    /**
     * Two instances are equal when the other's server ID or temp ID matches this object, so a
     * primary and its copy, or the same record before and after its temp ID was swapped, compare
     * equal.
     */
    @Override
    public boolean equals(Object thatObject) {
        if (this == thatObject) {
            return true;
        }
        if (!(thatObject instanceof ScriptDevice)) {
            return false;
        }

        ScriptDevice aObject = (ScriptDevice) thatObject;
        if (this.matchObjectID(aObject.getID()) || this.matchObjectID(aObject.getObjectTempID())) {
            return true;
        }

        return false;
    }

    /**
     * A constant hash keeps equal objects in one bucket: equality can match through a temp ID that
     * is later replaced, so a hash computed from an ID would change and strand the object in
     * hash-based collections.
     */
    @Override
    public int hashCode() {
        return 0;
    }

    /**
     * Maps a temp ID to its server ID wherever this record uses it: in a reference of the matching
     * type or in its own ID. Returns true if any field was changed.
     */
    @Override
    public boolean updateObjectID(Class<? extends DataObject> objectType, int objectTempID, String objectNewID) {
        boolean updatedObjectID = false;
        // Each reference is checked only for its own class, so a DeviceFamily temp ID of -3 never
        // rewrites a Device ID that is also -3.
        if (objectType.equals(DeviceFamily.class) && m_deviceFamilyId == objectTempID) {
            // Goes through the ID setter, so the new ID is looked up and, when the same object is
            // found, the resolution branch keeps the flag unchanged.
            this.setDeviceFamilyID(Integer.valueOf(objectNewID));
            updatedObjectID = true;
        }
        if (objectType.equals(Device.class) && m_deviceId == objectTempID) {
            this.setDeviceID(Integer.valueOf(objectNewID));
            updatedObjectID = true;
        }
        if (objectType.equals(DeviceType.class) && m_deviceTypeId == objectTempID) {
            this.setDeviceTypeID(Integer.valueOf(objectNewID));
            updatedObjectID = true;
        }
        // The record's own ID is remapped only when the type is exactly this class and the temp ID
        // is its own.
        if (m_objectTempID == objectTempID && objectType.equals(this.getClass())) {
            this.setID(Integer.valueOf(objectNewID));
            updatedObjectID = true;
        }
        if (objectType.equals(PackageInstance.class) && m_packageInstanceId == objectTempID) {
            this.setPackageInstanceID(Integer.valueOf(objectNewID));
            updatedObjectID = true;
        }
        if (objectType.equals(Script.class) && m_scriptId == objectTempID) {
            this.setScriptID(Integer.valueOf(objectNewID));
            updatedObjectID = true;
        }
        if (objectType.equals(SimCard.class) && m_simCardId == objectTempID) {
            this.setSimCardID(Integer.valueOf(objectNewID));
            updatedObjectID = true;
        }

        // The before-change snapshot receives the same remap so it stays comparable with this
        // object, and untrackReferences is then called on it because the setters may have linked
        // it to objects.
        DataObject beforeChangedClone = m_beforeChangedClone;
        if (beforeChangedClone != null) {
            beforeChangedClone.updateObjectID(objectType, objectTempID, objectNewID);
            beforeChangedClone.untrackReferences(false);
        }

        return updatedObjectID;
    }

    @Override
    public DataObject cloneDataObject() {
        // The clone is built against the primary, so equality and markModified see it as a copy of
        // the same record.
        ScriptDevice cloneObj = new ScriptDevice((ScriptDevice) m_primaryObject);
        // IDs are copied too, so the clone keeps this object's temp ID and server ID.
        cloneObj.fromScriptDevice(this, true);

        return cloneObj;
    }

    @Override
    public void fromDataObject(DataObject importObj) {
        // Casts to ScriptDevice, so passing another DataObject subtype throws ClassCastException.
        // IDs are always copied.
        this.fromScriptDevice((ScriptDevice) importObj, true);
    }

    /**
     * Each field goes through its setter and the source's flag is then copied over whatever
     * checkModified produced, so the result carries the source's flags and not the difference from
     * this object's old values.
     */
    public void fromScriptDevice(ScriptDevice importObj, boolean copyIDs) {
        this.setDeviceFamilyID(importObj.getDeviceFamilyID());
        m_deviceFamilyIdModified = importObj.m_deviceFamilyIdModified;
        this.setDeviceID(importObj.getDeviceID());
        m_deviceIdModified = importObj.m_deviceIdModified;
        this.setDeviceTypeID(importObj.getDeviceTypeID());
        m_deviceTypeIdModified = importObj.m_deviceTypeIdModified;
        // The temp ID is assigned directly, while setID is called only for a positive ID. Example:
        // a source with m_id 0 and temp ID -5 has getID() = -5, so setID is skipped and this
        // object just takes over temp ID -5.
        if (copyIDs) {
            m_objectTempID = importObj.m_objectTempID;
            if (importObj.getID() > 0) {
                this.setID(importObj.getID());
            }
            m_idModified = importObj.m_idModified;
        }
        this.setIsVerified(importObj.getIsVerified());
        m_isVerifiedModified = importObj.m_isVerifiedModified;
        this.setOrderNum(importObj.getOrderNum());
        m_orderNumModified = importObj.m_orderNumModified;
        this.setPackageInstanceID(importObj.getPackageInstanceID());
        m_packageInstanceIdModified = importObj.m_packageInstanceIdModified;
        this.setPhoneNum(importObj.getPhoneNum());
        m_phoneNumModified = importObj.m_phoneNumModified;
        this.setScriptID(importObj.getScriptID());
        m_scriptIdModified = importObj.m_scriptIdModified;
        this.setSimCardID(importObj.getSimCardID());
        m_simCardIdModified = importObj.m_simCardIdModified;
        this.setSlotNum(importObj.getSlotNum());
        m_slotNumModified = importObj.m_slotNumModified;
        // When the source is not this object's primary, every flag is set afterward, so a later
        // toNetObject sends all fields.
        if (importObj != m_primaryObject) {
            this.markAllModifiedFlags();
        }
    }

    /**
     * Applies a received NetObject: fields are set only when present, references are then
     * resolved, and the object is finally marked as received.
     */
    @Override
    public void fromNetObject(NetObject importObj) {
        // The new-object state is turned on only for the first receipt and is reset at the end of
        // this method.
        if (!m_hasBeenReceived) {
            m_newObject = true;
        }
        // Only a positive incoming ID is applied, so a zero or negative value leaves the current
        // ID and any temp ID in force.
        if (importObj.getInt("ID") > 0) {
            this.setID(importObj.getInt("ID"));
        }
        if (importObj.contains("DeviceFamilyID")) {
            this.setDeviceFamilyID(importObj.getInt("DeviceFamilyID"));
        }
        if (importObj.contains("DeviceID")) {
            this.setDeviceID(importObj.getInt("DeviceID"));
        }
        if (importObj.contains("DeviceTypeID")) {
            this.setDeviceTypeID(importObj.getInt("DeviceTypeID"));
        }
        if (importObj.contains("IsVerified")) {
            this.setIsVerified(importObj.getBool("IsVerified"));
        }
        if (importObj.contains("OrderNum")) {
            this.setOrderNum(importObj.getInt("OrderNum"));
        }
        if (importObj.contains("PackageInstanceID")) {
            this.setPackageInstanceID(importObj.getInt("PackageInstanceID"));
        }
        if (importObj.contains("PhoneNum")) {
            this.setPhoneNum(importObj.getInt("PhoneNum"));
        }
        if (importObj.contains("ScriptID")) {
            this.setScriptID(importObj.getInt("ScriptID"));
        }
        if (importObj.contains("SimCardID")) {
            this.setSimCardID(importObj.getInt("SimCardID"));
        }
        if (importObj.contains("SlotNum")) {
            this.setSlotNum(importObj.getInt("SlotNum"));
        }
        // Runs after all fields are applied so references are resolved against the final IDs, and
        // on a primary instance unresolved IDs are parked.
        this.trackReferences();
        m_newObject = false;
        m_hasBeenReceived = true;
    }

    /**
     * Writes only flagged fields; reference fields write the stored ID field, not the linked
     * object's live ID that the getters return.
     */
    @Override
    public void toNetObject(NetObject exportObj) {
        if (m_deviceFamilyIdModified) {
            exportObj.putInt("DeviceFamilyID", m_deviceFamilyId);
        }
        if (m_deviceIdModified) {
            exportObj.putInt("DeviceID", m_deviceId);
        }
        if (m_deviceTypeIdModified) {
            exportObj.putInt("DeviceTypeID", m_deviceTypeId);
        }
        // Both the temp ID and the server ID are written together, so the receiver can pair a temp
        // ID with the server ID that replaces it.
        if (m_idModified) {
            exportObj.putInt("TempID", m_objectTempID);
            exportObj.putInt("ID", m_id);
        }
        if (m_isVerifiedModified) {
            exportObj.putBool("IsVerified", m_isVerified);
        }
        if (m_orderNumModified) {
            exportObj.putInt("OrderNum", m_orderNum);
        }
        if (m_packageInstanceIdModified) {
            exportObj.putInt("PackageInstanceID", m_packageInstanceId);
        }
        if (m_phoneNumModified) {
            exportObj.putInt("PhoneNum", m_phoneNum);
        }
        if (m_scriptIdModified) {
            exportObj.putInt("ScriptID", m_scriptId);
        }
        if (m_simCardIdModified) {
            exportObj.putInt("SimCardID", m_simCardId);
        }
        if (m_slotNumModified) {
            exportObj.putInt("SlotNum", m_slotNum);
        }
    }
}
