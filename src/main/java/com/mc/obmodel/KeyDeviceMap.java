/*
 * Stores one key-to-device mapping record: a button code, a device reference, its own integer id,
 * two boolean flags and a reference to a virtual key. Each setter pairs its value with a modified
 * flag, and toNetObject sends only the flagged properties, while fromNetObject and
 * fromKeyDeviceMap overwrite values through the same setters. The Device and KeyVirtual references
 * are resolved through DataAccess.findObject. When the target is not loaded yet, the object is
 * parked in a map on DataAccess keyed by the target's id. The getAndClearUnloaded methods later
 * hand those waiting objects the loaded target. Both pending maps are shared per DataAccess and
 * are changed only while holding the lock on KeyDeviceMap.class.
 */
package com.mc.obmodel;

import com.mc.common.model.AbstractDataObjectKey;
import com.mc.net.NetObject;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Every constructor that builds a fresh object passes AbstractDataObjectKey.Type.INT, so the
 * object is keyed by an int id; getIDString and setIDString convert that id to and from text.
 */
public class KeyDeviceMap
        extends DataObject {

    public KeyDeviceMap(DataAccess dataAccess, boolean newClientObject) {

        super(dataAccess, newClientObject, AbstractDataObjectKey.Type.INT);
    }

    public KeyDeviceMap(DataAccess dataAccess, DataCollection parentCollection, boolean newClientObject) {

        super(dataAccess, parentCollection, newClientObject, AbstractDataObjectKey.Type.INT);
    }

    /**
     * Builds a copy bound to the given primary object; cloneDataObject uses it before copying the
     * values in.
     */
    public KeyDeviceMap(KeyDeviceMap primaryObject) {

        super(primaryObject);
    }

    @Override
    protected void markModified(DataTransaction joinTransaction) {

        // Forwards to the superclass only for an existing, primary object not already marked
        // modified; new objects and non-primary copies never reach super.markModified here.
        if (!isModifiedObject()) {
            if (!isNewObject()) {
                if (isPrimaryObject()) {

                    super.markModified(joinTransaction);

                    if (!isReceivedObject()) {
                    }
                }
            }
        }
    }

    /**
     * Shown by toString; while null, toString returns "<unnamed>".
     */
    protected String m_uiDisplay = null;

    private int m_buttonCode = 0;
    private boolean m_buttonCodeModified;

    /**
     * The raw device id, kept even when m_device is null, so the reference can be resolved once
     * that device loads.
     */
    private int m_deviceId = 0;
    private boolean m_deviceIdModified;
    /**
     * The resolved device, or null while the device with m_deviceId is not loaded.
     */
    private Device m_device = null;

    private int m_id = 0;
    private boolean m_idModified;

    private boolean m_isHwKey = false;
    private boolean m_isHwKeyModified;

    private boolean m_isIndependentKey = false;
    private boolean m_isIndependentKeyModified;

    /**
     * The raw virtual key id; as with m_deviceId, it survives while m_keyVirtual is still null.
     */
    private String m_keyVirtualId = null;
    private boolean m_keyVirtualIdModified;
    private KeyVirtual m_keyVirtual = null;

    // Marks all modified flags as true.
    @Override
    protected void markAllModifiedFlags() {
        // fromKeyDeviceMap calls this when importing from an object other than the primary, so
        // that toNetObject then exports every property.
        m_buttonCodeModified = true;
        m_deviceIdModified = true;
        m_idModified = true;
        m_isHwKeyModified = true;
        m_isIndependentKeyModified = true;
        m_keyVirtualIdModified = true;
    }

    // Clears all modified flags.
    @Override
    protected void clearModifiedFlags() {
        m_buttonCodeModified = false;
        m_deviceIdModified = false;
        m_idModified = false;
        m_isHwKeyModified = false;
        m_isIndependentKeyModified = false;
        m_keyVirtualIdModified = false;
    }

    @Override
    public String getIDString() {
        // getID falls back to the temporary id while no real id is set, so this text can be a
        // temporary id.
        return String.valueOf(getID());
    }

    @Override
    public void setIDString(String newID) {
        // Integer.valueOf throws NumberFormatException on non-numeric text, and setID is then
        // never reached.
        setID(Integer.valueOf(newID));
    }

    // --------------------------------------------------------------------------------------------------------------------------------
    // DATAOBJECT-PROPERTY[ButtonCode]

    public int getButtonCode() {
        return m_buttonCode;
    }

    public void setButtonCode(int newValue) {
        m_buttonCodeModified = checkModified(m_buttonCode, newValue, m_buttonCodeModified);
        m_buttonCode = newValue;
    }

    // --------------------------------------------------------------------------------------------------------------------------------
    // DATAOBJECT-PROPERTY[DeviceID]

    public int getDeviceID() {
        // The held device's current id takes precedence over the stored one, which can lag behind
        // after the device's id changes.
        if (m_device != null)
            return m_device.getID();
        return m_deviceId;
    }

    public void setDeviceID(int newValue) {
        Device newObj = m_dataAccess.findObject(Device.class, newValue);
        // The flag update is skipped only when a positive id replaces a negative one and
        // findObject returns the device already held. For example, m_deviceId -3, newValue 17 and
        // findObject(17) returning m_device leaves the flag as it was. Any other change goes
        // through checkModified.
        if ((newValue <= 0) || (m_deviceId >= 0) || (newObj != m_device)) {
            m_deviceIdModified = checkModified(m_deviceId, newValue, m_deviceIdModified);
        }
        if (m_device != null) {
            // Drops this object from the old device's back-references only when the device really
            // changes, so re-setting the same device keeps its registration.
            if (m_device != newObj) {
                m_device.removeRefKeyDeviceMap(this);
            }
        }
        // Clears any pending registration under the old id before registering under the new one.
        if (newValue != m_deviceId) {
            removeUnloadedDeviceRef(m_deviceId);
        }
        // A found device gets the back-reference and any stale pending entry for its id is
        // removed. Otherwise the object waits in the pending map, except that addUnloadedDeviceRef
        // ignores id 0.
        if (newObj != null) {
            newObj.addRefKeyDeviceMap(this);
            removeUnloadedDeviceRef(newValue);
        }
        else {
            addUnloadedDeviceRef(newValue);
        }
        // Assigned last because addUnloadedDeviceRef sets m_device to null on its way through.
        m_device = newObj;
        m_deviceId = newValue;
    }

    public Device getDevice() {
        // Returns null while the device is unloaded, even when getDeviceID is nonzero.
        if (m_device != null)
            return m_device;
        return null;
    }

    public void setDevice(Device newValue) {
        // A null device is stored as id 0, which clears the reference and leaves no pending entry.
        int newID = 0;
        if (newValue != null)
            newID = newValue.getID();
        // Uses the same skip rule as setDeviceID, but compares the passed object itself with
        // m_device.
        if ((newID <= 0) || (m_deviceId >= 0) || (newValue != m_device)) {
            m_deviceIdModified = checkModified(m_deviceId, newID, m_deviceIdModified);
        }
        if (m_device != null) {
            if (m_device != newValue) {
                m_device.removeRefKeyDeviceMap(this);
            }
        }
        if (m_deviceId != newID) {
            removeUnloadedDeviceRef(m_deviceId);
        }
        // Unlike setDeviceID, the id is stored before the add and remove calls, and m_device is
        // still stored last.
        m_deviceId = newID;
        if (newValue != null) {
            newValue.addRefKeyDeviceMap(this);
            removeUnloadedDeviceRef(newID);
        }
        else {
            addUnloadedDeviceRef(newID);
        }
        m_device = newValue;
    }

    // Registers this object as waiting for a device that is not loaded yet.
    void addUnloadedDeviceRef(int refDeviceID) {
        // Cleared first so getDevice reports the reference as unresolved, even when nothing is
        // registered.
        m_device = null;
        if (refDeviceID == 0) {
            return;
        }
        // Only primary objects register, so copies never receive a device from
        // getAndClearUnloadedDeviceRefs.
        if (isPrimaryObject()) {
            // The lock is on the class, so it serializes access to these maps across every
            // DataAccess instance.
            synchronized (KeyDeviceMap.class) {
                if (m_dataAccess.s_KeyDeviceMapUnloadedDeviceRefs == null) {
                    m_dataAccess.s_KeyDeviceMapUnloadedDeviceRefs = new HashMap<Integer, Set<KeyDeviceMap>>();
                }
                if (!m_dataAccess.s_KeyDeviceMapUnloadedDeviceRefs.containsKey(refDeviceID)) {
                    m_dataAccess.s_KeyDeviceMapUnloadedDeviceRefs.put(refDeviceID, new LinkedHashSet<KeyDeviceMap>());
                }
                // Set membership uses this class's equals and hashCode, so an object equal to one
                // already waiting is not added twice.
                m_dataAccess.s_KeyDeviceMapUnloadedDeviceRefs.get(refDeviceID).add(this);
            }
        }
    }

    private void removeUnloadedDeviceRef(int refDeviceID) {
        if (refDeviceID == 0) {
            return;
        }
        // An unlocked fast exit when nothing is pending; the check is repeated inside the lock
        // before the map is used.
        if (m_dataAccess.s_KeyDeviceMapUnloadedDeviceRefs == null) {
            return;
        }
        synchronized (KeyDeviceMap.class) {
            if (m_dataAccess.s_KeyDeviceMapUnloadedDeviceRefs != null) {
                if (m_dataAccess.s_KeyDeviceMapUnloadedDeviceRefs.containsKey(refDeviceID)) {
                    m_dataAccess.s_KeyDeviceMapUnloadedDeviceRefs.get(refDeviceID).remove(this);
                    // Empty sets are removed and an empty map is set back to null. This keeps null
                    // meaning that nothing is pending, which both add and getAndClear rely on.
                    if (m_dataAccess.s_KeyDeviceMapUnloadedDeviceRefs.get(refDeviceID).isEmpty()) {
                        m_dataAccess.s_KeyDeviceMapUnloadedDeviceRefs.remove(refDeviceID);
                    }
                    if (m_dataAccess.s_KeyDeviceMapUnloadedDeviceRefs.isEmpty()) {
                        m_dataAccess.s_KeyDeviceMapUnloadedDeviceRefs = null;
                    }
                }
            }
        }
    }

    /**
     * Removes and returns the set waiting for this device's id, or a new empty set if none is
     * waiting. The returned set is no longer referenced by the map.
     */
    static Collection<KeyDeviceMap> getAndClearUnloadedDeviceRefs(Device loadedDevice) {
        int loadedDeviceID = loadedDevice.getID();
        DataAccess dataAccess = loadedDevice.getDataAccess();
        synchronized (KeyDeviceMap.class) {
            if ((dataAccess.s_KeyDeviceMapUnloadedDeviceRefs == null) || (!dataAccess.s_KeyDeviceMapUnloadedDeviceRefs.containsKey(loadedDeviceID))) {
                return new LinkedHashSet<KeyDeviceMap>();
            }
            Set<KeyDeviceMap> refKeyDeviceMaps = dataAccess.s_KeyDeviceMapUnloadedDeviceRefs.remove(loadedDeviceID);
            if (dataAccess.s_KeyDeviceMapUnloadedDeviceRefs.isEmpty()) {
                dataAccess.s_KeyDeviceMapUnloadedDeviceRefs = null;
            }
            for (KeyDeviceMap currKeyDeviceMap : refKeyDeviceMaps) {
                // Writes the field directly, so no modified flag changes and no back-reference is
                // added on the device here.
                currKeyDeviceMap.m_device = loadedDevice;
            }
            return refKeyDeviceMaps;
        }
    }

    // --------------------------------------------------------------------------------------------------------------------------------
    // DATAOBJECT-PROPERTY[ID]

    @Override
    public int getObjectID() {
        return getID();
    }

    @Override
    public void setObjectID(int id) {
        setID(id);
    }

    public int getID() {
        // An m_id of 0 means no real id has been assigned yet, so the temporary id stands in.
        if (m_id == 0) {
            return getObjectTempID();
        }
        return m_id;
    }

    public void setID(int newValue) {
        // marks object as not being tracked
        if (m_id <= 0 || m_id != newValue) {
            // Untracks when the current id is unset or about to change, and trackObject below
            // re-registers the object under the new id.
            unTrackObject();
        }
        // The flag is skipped only when a positive id arrives for an object with a negative
        // temporary id and no real id yet. For example, temp id -2, m_id 0 and setID(40) leaves
        // m_idModified unchanged.
        if ((newValue <= 0) || (m_objectTempID >= 0) || (m_id > 0)) {
            m_idModified = checkModified(m_id, newValue, m_idModified);
        }

        m_id = newValue;

        if (m_id > 0) {
            // Counts down the id latch once a positive id is in place.
            m_objectIDLatch.countDown();
        }

        // marks object as being tracked, regardless of whether the ID identifies a persisted object
        trackObject();
    }

    // --------------------------------------------------------------------------------------------------------------------------------
    // DATAOBJECT-PROPERTY[IsHwKey]

    public boolean getIsHwKey() {
        return m_isHwKey;
    }

    public void setIsHwKey(boolean newValue) {
        m_isHwKeyModified = checkModified(m_isHwKey, newValue, m_isHwKeyModified);
        m_isHwKey = newValue;
    }

    // --------------------------------------------------------------------------------------------------------------------------------
    // DATAOBJECT-PROPERTY[IsIndependentKey]

    public boolean getIsIndependentKey() {
        return m_isIndependentKey;
    }

    public void setIsIndependentKey(boolean newValue) {
        m_isIndependentKeyModified = checkModified(m_isIndependentKey, newValue, m_isIndependentKeyModified);
        m_isIndependentKey = newValue;
    }

    // --------------------------------------------------------------------------------------------------------------------------------
    // DATAOBJECT-PROPERTY[KeyVirtualID]

    public String getKeyVirtualID() {
        // As getDeviceID, the held object's current id takes precedence over the stored string.
        if (m_keyVirtual != null)
            return m_keyVirtual.getID();
        return m_keyVirtualId;
    }

    public void setKeyVirtualID(String newValue) {
        KeyVirtual newObj = m_dataAccess.findObject(KeyVirtual.class, newValue);
        // The update is skipped only when a non-empty id replaces a null or empty one and
        // findObject returns the virtual key already held. Every other combination goes through
        // checkModified.
        if (((newValue == null) || (newValue.length() <= 0)) || (((m_keyVirtualId != null) && (m_keyVirtualId.length() != 0)) || (newObj == null) || (newObj != m_keyVirtual))) {
            m_keyVirtualIdModified = checkModified(m_keyVirtualId, newValue, m_keyVirtualIdModified);
        }
        if (m_keyVirtual != null) {
            if (m_keyVirtual != newObj) {
                m_keyVirtual.removeRefKeyDeviceMap(this);
            }
        }
        if (newValue != m_keyVirtualId) {
            removeUnloadedKeyVirtualRef(m_keyVirtualId);
        }
        if (newObj != null) {
            newObj.addRefKeyDeviceMap(this);
            removeUnloadedKeyVirtualRef(newValue);
        }
        else {
            // addUnloadedKeyVirtualRef ignores null, so clearing the reference with null leaves no
            // pending entry.
            addUnloadedKeyVirtualRef(newValue);
        }
        m_keyVirtual = newObj;
        m_keyVirtualId = newValue;
    }

    public KeyVirtual getKeyVirtual() {
        if (m_keyVirtual != null)
            return m_keyVirtual;
        return null;
    }

    public void setKeyVirtual(KeyVirtual newValue) {
        String newID = null;
        if (newValue != null)
            newID = newValue.getID();
        // Same rule as setKeyVirtualID, minus the not-found test, because a non-null argument is
        // always the object itself.
        if (((newID == null) || (newID.length() <= 0)) || (((m_keyVirtualId != null) && (m_keyVirtualId.length() != 0)) || (newValue != m_keyVirtual))) {
            m_keyVirtualIdModified = checkModified(m_keyVirtualId, newID, m_keyVirtualIdModified);
        }
        if (m_keyVirtual != null) {
            if (m_keyVirtual != newValue) {
                m_keyVirtual.removeRefKeyDeviceMap(this);
            }
        }
        if (m_keyVirtualId != newID) {
            removeUnloadedKeyVirtualRef(m_keyVirtualId);
        }
        // Stored before the add and remove calls, with m_keyVirtual still assigned last for the
        // same reason as in setDevice.
        m_keyVirtualId = newID;
        if (newValue != null) {
            newValue.addRefKeyDeviceMap(this);
            removeUnloadedKeyVirtualRef(newID);
        }
        else {
            addUnloadedKeyVirtualRef(newID);
        }
        m_keyVirtual = newValue;
    }

    // Registers this object as waiting for a virtual key that is not loaded yet.
    void addUnloadedKeyVirtualRef(String refKeyVirtualID) {
        // Mirrors addUnloadedDeviceRef, with null instead of 0 meaning no reference.
        m_keyVirtual = null;
        if (refKeyVirtualID == null) {
            return;
        }
        if (isPrimaryObject()) {
            synchronized (KeyDeviceMap.class) {
                if (m_dataAccess.s_KeyDeviceMapUnloadedKeyVirtualRefs == null) {
                    m_dataAccess.s_KeyDeviceMapUnloadedKeyVirtualRefs = new HashMap<String, Set<KeyDeviceMap>>();
                }
                if (!m_dataAccess.s_KeyDeviceMapUnloadedKeyVirtualRefs.containsKey(refKeyVirtualID)) {
                    m_dataAccess.s_KeyDeviceMapUnloadedKeyVirtualRefs.put(refKeyVirtualID, new LinkedHashSet<KeyDeviceMap>());
                }
                m_dataAccess.s_KeyDeviceMapUnloadedKeyVirtualRefs.get(refKeyVirtualID).add(this);
            }
        }
    }

    /**
     * Mirrors removeUnloadedDeviceRef, including nulling the map when it becomes empty.
     */
    private void removeUnloadedKeyVirtualRef(String refKeyVirtualID) {
        if (refKeyVirtualID == null) {
            return;
        }
        if (m_dataAccess.s_KeyDeviceMapUnloadedKeyVirtualRefs == null) {
            return;
        }
        synchronized (KeyDeviceMap.class) {
            if (m_dataAccess.s_KeyDeviceMapUnloadedKeyVirtualRefs != null) {
                if (m_dataAccess.s_KeyDeviceMapUnloadedKeyVirtualRefs.containsKey(refKeyVirtualID)) {
                    m_dataAccess.s_KeyDeviceMapUnloadedKeyVirtualRefs.get(refKeyVirtualID).remove(this);
                    if (m_dataAccess.s_KeyDeviceMapUnloadedKeyVirtualRefs.get(refKeyVirtualID).isEmpty()) {
                        m_dataAccess.s_KeyDeviceMapUnloadedKeyVirtualRefs.remove(refKeyVirtualID);
                    }
                    if (m_dataAccess.s_KeyDeviceMapUnloadedKeyVirtualRefs.isEmpty()) {
                        m_dataAccess.s_KeyDeviceMapUnloadedKeyVirtualRefs = null;
                    }
                }
            }
        }
    }

    /**
     * Mirrors getAndClearUnloadedDeviceRefs for a virtual key that has just become available,
     * keyed by its string id.
     */
    static Collection<KeyDeviceMap> getAndClearUnloadedKeyVirtualRefs(KeyVirtual loadedKeyVirtual) {
        String loadedKeyVirtualID = loadedKeyVirtual.getID();
        DataAccess dataAccess = loadedKeyVirtual.getDataAccess();
        synchronized (KeyDeviceMap.class) {
            if ((dataAccess.s_KeyDeviceMapUnloadedKeyVirtualRefs == null) || (!dataAccess.s_KeyDeviceMapUnloadedKeyVirtualRefs.containsKey(loadedKeyVirtualID))) {
                return new LinkedHashSet<KeyDeviceMap>();
            }
            Set<KeyDeviceMap> refKeyDeviceMaps = dataAccess.s_KeyDeviceMapUnloadedKeyVirtualRefs.remove(loadedKeyVirtualID);
            if (dataAccess.s_KeyDeviceMapUnloadedKeyVirtualRefs.isEmpty()) {
                dataAccess.s_KeyDeviceMapUnloadedKeyVirtualRefs = null;
            }
            for (KeyDeviceMap currKeyDeviceMap : refKeyDeviceMaps) {
                currKeyDeviceMap.m_keyVirtual = loadedKeyVirtual;
            }
            return refKeyDeviceMaps;
        }
    }

    // Sets the display-name that should be used for this object in the UI.
    @Override
    public void setUIDisplay(String uiDisplay) {
        m_uiDisplay = uiDisplay;
    }

    @Override
    public String toString() {
        if (m_uiDisplay != null) {
            return m_uiDisplay;
        }
        return "<unnamed>";
    }

    /**
     * Copies skip this entirely. A reference that cannot be found is parked in the pending map,
     * and when the id is 0 or null the add call returns without registering.
     */
    @Override
    public void trackReferences() {
        if (!isPrimaryObject()) {
            return;
        }

        if (m_device == null) {
            // Looks the device up only when none is held, so an already resolved reference is
            // reused.
            m_device = m_dataAccess.findObject(Device.class, m_deviceId);
        }
        if (m_device != null) {
            m_device.addRefKeyDeviceMap(this);
        }
        else {
            addUnloadedDeviceRef(m_deviceId);
        }

        if (m_keyVirtual == null) {
            m_keyVirtual = m_dataAccess.findObject(KeyVirtual.class, m_keyVirtualId);
        }
        if (m_keyVirtual != null) {
            m_keyVirtual.addRefKeyDeviceMap(this);
        }
        else {
            addUnloadedKeyVirtualRef(m_keyVirtualId);
        }
    }

    @Override
    public void untrackReferences(boolean unloadingObject) {
        if (!isPrimaryObject()) {
            return;
        }

        if (m_device != null) {
            m_device.removeRefKeyDeviceMap(this);
            m_device = null;
        }
        removeUnloadedDeviceRef(m_deviceId);

        if (m_keyVirtual != null) {
            m_keyVirtual.removeRefKeyDeviceMap(this);
            m_keyVirtual = null;
        }
        removeUnloadedKeyVirtualRef(m_keyVirtualId);
    }

    @Override
    protected void deleteCascade() {
    }

    @Override
    public boolean equals(int uniqueID) {
        if (matchObjectID(uniqueID)) {
            return true;
        }
        return false;
    }

    @Override
    public boolean equals(Object thatObject) {
        if (this == thatObject) {
            return true;
        }
        if (!(thatObject instanceof KeyDeviceMap)) {
            return false;
        }
        final KeyDeviceMap aObject = (KeyDeviceMap) thatObject;
        // Two objects are equal when either the other's real id or its temporary id matches this
        // one. An object still known by its temporary id therefore equals a copy that has since
        // received its real id.
        if (!(matchObjectID(aObject.getID()) || matchObjectID(aObject.getObjectTempID()))) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // A constant hash keeps hashing consistent with equals, which can match objects whose ids
        // differ; every instance hashes alike.
        return 0;
    }

    @Override
    public boolean updateObjectID(Class<? extends DataObject> objectType, int objectTempID, String objectNewID) {
        boolean updatedObjectID = false;

        if (objectType.equals(Device.class)) {
            if (m_deviceId == objectTempID) {
                // Going through the setter moves the back-reference and any pending entry from the
                // old id to the new one.
                setDeviceID(Integer.valueOf(objectNewID));
                updatedObjectID = true;
            }
        }
        if (m_objectTempID == objectTempID) {
            if (objectType.equals(this.getClass())) {
                setID(Integer.valueOf(objectNewID));
                updatedObjectID = true;
            }
        }

        DataObject beforeChangedClone = m_beforeChangedClone;
        // The clone kept from before the change gets the same swap, then its references are
        // untracked so it does not stay registered with the device.
        if (beforeChangedClone != null) {
            beforeChangedClone.updateObjectID(objectType, objectTempID, objectNewID);
            beforeChangedClone.untrackReferences(false);
        }

        return updatedObjectID;
    }

    // --------------------------------------------------------------------------------------------------------------------------------
    // DATAOBJECT METHODS

    // Clones this object into a new data-object.
    @Override
    public DataObject cloneDataObject() {

        // The copy is bound to this object's primary and then takes all values, including ids,
        // from this object.
        KeyDeviceMap cloneObj = new KeyDeviceMap((KeyDeviceMap) m_primaryObject);
        cloneObj.fromKeyDeviceMap(this, true);
        return cloneObj;
    }

    // Overwrites all serialized properties from specified data-object.
    @Override
    public void fromDataObject(DataObject importObj) {
        fromKeyDeviceMap((KeyDeviceMap) importObj, true);
    }

    /**
     * Each property goes through its setter, so references and pending entries are updated, and
     * then its modified flag is overwritten with the source's flag.
     */
    public void fromKeyDeviceMap(KeyDeviceMap importObj, boolean copyIDs) {

        setButtonCode(importObj.getButtonCode());
        m_buttonCodeModified = importObj.m_buttonCodeModified;

        setDeviceID(importObj.getDeviceID());
        m_deviceIdModified = importObj.m_deviceIdModified;

        if (copyIDs) {
            // Copied before setID runs, because setID reads m_objectTempID to decide whether the
            // id counts as modified.
            m_objectTempID = importObj.m_objectTempID;
            // getID returns the temporary id while no real id is set, so a negative temporary id
            // fails this test and m_id is left alone.
            if (importObj.getID() > 0) {
                setID(importObj.getID());
            }
            m_idModified = importObj.m_idModified;
        }

        setIsHwKey(importObj.getIsHwKey());
        m_isHwKeyModified = importObj.m_isHwKeyModified;

        setIsIndependentKey(importObj.getIsIndependentKey());
        m_isIndependentKeyModified = importObj.m_isIndependentKeyModified;

        setKeyVirtualID(importObj.getKeyVirtualID());
        m_keyVirtualIdModified = importObj.m_keyVirtualIdModified;

        if (importObj != m_primaryObject) {
            markAllModifiedFlags();
        }
    }

    // --------------------------------------------------------------------------------------------------------------------------------
    // NETOBJECT METHODS

    // Overwrites all serialized properties from specified net-object.
    @Override
    public void fromNetObject(NetObject importObj) {
        if (!m_hasBeenReceived) {
            // An object receiving its first import is treated as new for the length of the import;
            // m_newObject is cleared at the end either way.
            m_newObject = true;
        }

        // Only a positive id is applied. Other properties are applied only when present, so a
        // partial message leaves the remaining fields as they were.
        if (importObj.getInt("ID") > 0) {
            setID(importObj.getInt("ID"));
        }
        if (importObj.contains("ButtonCode")) {
            setButtonCode(importObj.getInt("ButtonCode"));
        }
        if (importObj.contains("DeviceID")) {
            setDeviceID(importObj.getInt("DeviceID"));
        }
        if (importObj.contains("IsHwKey")) {
            setIsHwKey(importObj.getBool("IsHwKey"));
        }
        if (importObj.contains("IsIndependentKey")) {
            setIsIndependentKey(importObj.getBool("IsIndependentKey"));
        }
        if (importObj.contains("KeyVirtualID")) {
            setKeyVirtualID(importObj.getString("KeyVirtualID"));
        }

        // Runs after every field is set, so it resolves the final device and virtual key ids.
        trackReferences();

        m_newObject = false;
        m_hasBeenReceived = true;
    }

    // Adds all changed properties to specified net-object.
    @Override
    public void toNetObject(NetObject exportObj) {
        // Only properties with their flag set are written, and the flags are not cleared here.
        if (m_buttonCodeModified) {
            exportObj.putInt("ButtonCode", m_buttonCode);
        }
        if (m_deviceIdModified) {
            exportObj.putInt("DeviceID", m_deviceId);
        }
        if (m_idModified) {
            // The temporary id travels with the real id whenever the id is exported.
            exportObj.putInt("TempID", m_objectTempID);
            exportObj.putInt("ID", m_id);
        }
        if (m_isHwKeyModified) {
            exportObj.putBool("IsHwKey", m_isHwKey);
        }
        if (m_isIndependentKeyModified) {
            exportObj.putBool("IsIndependentKey", m_isIndependentKey);
        }
        if (m_keyVirtualIdModified) {
            exportObj.putString("KeyVirtualID", m_keyVirtualId);
        }
    }
}
