/*
 * Holds one override value for a KPI group parameter config on a given device type, and keeps
 * links to both referenced objects in step with their IDs. Each reference is stored twice: as a
 * raw integer ID and as a cached loaded object. While a referenced object is not loaded, a primary
 * override is parked in a per-DataAccess map keyed by the missing ID. The getAndClear methods hand
 * that set out when the object arrives and fill in the cached pointers. Setters record per-field
 * modified flags, and toNetObject exports only the flagged fields. fromNetObject applies incoming
 * fields and then calls trackReferences.
 */
package com.mc.obmodel;

import com.mc.common.model.AbstractDataObjectKey;
import com.mc.net.NetObject;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Set;

public class KpiGroupParameterOverride extends DataObject {
    /**
     * Creates an object whose key type is INT, as do the other two constructors.
     */
    public KpiGroupParameterOverride(DataAccess dataAccess, boolean newClientObject) {
        super(dataAccess, newClientObject, AbstractDataObjectKey.Type.INT);
    }

    public KpiGroupParameterOverride(DataAccess dataAccess, DataCollection parentCollection, boolean newClientObject) {
        super(dataAccess, parentCollection, newClientObject, AbstractDataObjectKey.Type.INT);
    }

    /**
     * Builds a copy tied to the given primary object. cloneDataObject uses it before copying the
     * field values in.
     */
    public KpiGroupParameterOverride(KpiGroupParameterOverride primaryObject) {
        super(primaryObject);
    }

    @Override
    protected void markModified(DataTransaction joinTransaction) {
        if (!isModifiedObject()) {
            if (!isNewObject()) {
                if (isPrimaryObject()) {
                    super.markModified(joinTransaction);

                    if (!isReceivedObject()) {  }
                }
            }
        }
    }

    /**
     * Text returned by toString. setUIDisplay sets it, and it is not part of any export.
     */
    protected String m_uiDisplay = null;
    private int m_deviceTypeId = 0;
    private boolean m_deviceTypeIdModified;
    /**
     * Cached loaded DeviceType. It is null while the object with m_deviceTypeId is not loaded, and
     * m_deviceTypeId keeps the raw ID in either case.
     */
    private DeviceType m_deviceType = null;
    private int m_id = 0;
    private boolean m_idModified;
    private int m_kpiGroupParameterConfigId = 0;
    private boolean m_kpiGroupParameterConfigIdModified;
    /**
     * Cached loaded config, which follows the same rule as m_deviceType for
     * m_kpiGroupParameterConfigId.
     */
    private KpiGroupParameterConfig m_kpiGroupParameterConfig = null;
    private String m_overrideValue = null;
    private boolean m_overrideValueModified;

    @Override
    protected void markAllModifiedFlags() {
        m_deviceTypeIdModified = true;
        m_idModified = true;
        m_kpiGroupParameterConfigIdModified = true;
        m_overrideValueModified = true;
    }

    @Override
    protected void clearModifiedFlags() {
        m_deviceTypeIdModified = false;
        m_idModified = false;
        m_kpiGroupParameterConfigIdModified = false;
        m_overrideValueModified = false;
    }

    @Override
    public String getIDString() {
        return String.valueOf(getID());
    }

    @Override
    public void setIDString(String newID) {
        setID(Integer.valueOf(newID));
    }

    public int getDeviceTypeID() {
        // Prefers the loaded object's own ID over the stored one. This way a DeviceType whose ID
        // has changed is reported with its current value.
        if (m_deviceType != null) {
            return m_deviceType.getID();
        }
        return m_deviceTypeId;
    }

    public void setDeviceTypeID(int newValue) {
        // Resolves the ID to a loaded object first. A null result means the reference must wait in
        // the unloaded map.
        DeviceType newObj = m_dataAccess.findObject(DeviceType.class, newValue);
        // The flag update is skipped only when the new ID is positive, the stored ID is negative
        // and the lookup returns the object already cached. Otherwise checkModified gets the old
        // ID, the new ID and the current flag, and its result is stored.
        if (newValue <= 0 || m_deviceTypeId >= 0 || newObj != m_deviceType) {
            m_deviceTypeIdModified = checkModified(m_deviceTypeId, newValue, m_deviceTypeIdModified);
        }
        // Drops this override from the old DeviceType's back-reference list before switching, so
        // the old object does not keep pointing here.
        if (m_deviceType != null && m_deviceType != newObj) {
            m_deviceType.removeRefKpiGroupParameterOverride(this);
        }
        // Takes the old ID out of the pending map when the ID changes, so a later load of that
        // DeviceType does not reattach this override.
        if (newValue != m_deviceTypeId) {
            removeUnloadedDeviceTypeRef(m_deviceTypeId);
        }
        // A found object gets a back-reference, and any pending entry for the new ID is cleared.
        // Otherwise the override is parked under the new ID until that DeviceType loads.
        if (newObj != null) {
            newObj.addRefKpiGroupParameterOverride(this);
            removeUnloadedDeviceTypeRef(newValue);
        }
        else {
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

    public void setDeviceType(DeviceType newValue) {
        // A null DeviceType maps to ID 0, and addUnloadedDeviceTypeRef then only clears the cache.
        int newID = 0;
        if (newValue != null) {
            newID = newValue.getID();
        }
        // Uses the same flag rule and back-reference bookkeeping as setDeviceTypeID, but the
        // object comes from the caller instead of a lookup.
        if (newID <= 0 || m_deviceTypeId >= 0 || newValue != m_deviceType) {
            m_deviceTypeIdModified = checkModified(m_deviceTypeId, newID, m_deviceTypeIdModified);
        }
        if (m_deviceType != null && m_deviceType != newValue) {
            m_deviceType.removeRefKpiGroupParameterOverride(this);
        }
        if (m_deviceTypeId != newID) {
            removeUnloadedDeviceTypeRef(m_deviceTypeId);
        }
        m_deviceTypeId = newID;
        if (newValue != null) {
            newValue.addRefKpiGroupParameterOverride(this);
            removeUnloadedDeviceTypeRef(newID);
        }
        else {
            addUnloadedDeviceTypeRef(newID);
        }
        m_deviceType = newValue;
    }

    /**
     * Parks this override under the given ID until that DeviceType loads. The cache is cleared
     * even when nothing is registered.
     */
    void addUnloadedDeviceTypeRef(int refDeviceTypeID) {
        m_deviceType = null;
        // ID 0 means no reference, so there is nothing to wait for.
        if (refDeviceTypeID == 0) {
            return;
        }

        // Only the primary object registers; clones never enter the shared map.
        if (!isPrimaryObject()) {
            return;
        }

        // The lock is the class object, so every DataAccess instance shares one lock. The map is
        // created lazily. For example, two overrides pointing at ID 7 end up in one
        // insertion-ordered set under key 7.
        synchronized (KpiGroupParameterOverride.class) {
            if (m_dataAccess.s_KpiGroupParameterOverrideUnloadedDeviceTypeRefs == null) {
                m_dataAccess.s_KpiGroupParameterOverrideUnloadedDeviceTypeRefs = new HashMap<Integer, Set<KpiGroupParameterOverride>>();
            }
            if (!m_dataAccess.s_KpiGroupParameterOverrideUnloadedDeviceTypeRefs.containsKey(refDeviceTypeID)) {
                m_dataAccess.s_KpiGroupParameterOverrideUnloadedDeviceTypeRefs.put(refDeviceTypeID, new LinkedHashSet<KpiGroupParameterOverride>());
            }
            m_dataAccess.s_KpiGroupParameterOverrideUnloadedDeviceTypeRefs.get(refDeviceTypeID).add(this);
        }
    }

    /**
     * Removes this override from the pending set for the given ID. The map is dropped when it
     * becomes empty.
     */
    private void removeUnloadedDeviceTypeRef(int refDeviceTypeID) {
        if (refDeviceTypeID == 0) {
            return;
        }

        // An unlocked null check gives a fast exit. The check is repeated inside the lock because
        // another thread may have nulled the map in between.
        if (m_dataAccess.s_KpiGroupParameterOverrideUnloadedDeviceTypeRefs == null) {
            return;
        }

        synchronized (KpiGroupParameterOverride.class) {
            if (m_dataAccess.s_KpiGroupParameterOverrideUnloadedDeviceTypeRefs != null && m_dataAccess.s_KpiGroupParameterOverrideUnloadedDeviceTypeRefs.containsKey(refDeviceTypeID)) {
                m_dataAccess.s_KpiGroupParameterOverrideUnloadedDeviceTypeRefs.get(refDeviceTypeID).remove(this);
                // Empty sets and an empty map are removed, so a null map always means nothing is
                // pending.
                if (m_dataAccess.s_KpiGroupParameterOverrideUnloadedDeviceTypeRefs.get(refDeviceTypeID).isEmpty()) {
                    m_dataAccess.s_KpiGroupParameterOverrideUnloadedDeviceTypeRefs.remove(refDeviceTypeID);
                }
                if (m_dataAccess.s_KpiGroupParameterOverrideUnloadedDeviceTypeRefs.isEmpty()) {
                    m_dataAccess.s_KpiGroupParameterOverrideUnloadedDeviceTypeRefs = null;
                }
            }
        }
    }

    /**
     * Called with a DeviceType that has just loaded. Returns every primary override parked under
     * its ID and sets their cached pointer to it.
     */
    static Collection<KpiGroupParameterOverride> getAndClearUnloadedDeviceTypeRefs(DeviceType loadedDeviceType) {
        int loadedDeviceTypeID = loadedDeviceType.getID();
        DataAccess dataAccess = loadedDeviceType.getDataAccess();
        synchronized (KpiGroupParameterOverride.class) {
            if (dataAccess.s_KpiGroupParameterOverrideUnloadedDeviceTypeRefs == null) {
                // Returns a fresh empty set rather than null, so callers can iterate without
                // checks.
                return new LinkedHashSet<KpiGroupParameterOverride>();
            }
            if (!dataAccess.s_KpiGroupParameterOverrideUnloadedDeviceTypeRefs.containsKey(loadedDeviceTypeID)) {
                return new LinkedHashSet<KpiGroupParameterOverride>();
            }
            // Removing the entry means each parked override is handed out only once per load.
            Set<KpiGroupParameterOverride> refKpiGroupParameterOverrides = dataAccess.s_KpiGroupParameterOverrideUnloadedDeviceTypeRefs.remove(loadedDeviceTypeID);
            if (dataAccess.s_KpiGroupParameterOverrideUnloadedDeviceTypeRefs.isEmpty()) {
                dataAccess.s_KpiGroupParameterOverrideUnloadedDeviceTypeRefs = null;
            }
            for (KpiGroupParameterOverride currKpiGroupParameterOverride : refKpiGroupParameterOverrides) {
                // Only the cached pointer is set here; this method adds no back-references to the
                // DeviceType.
                currKpiGroupParameterOverride.m_deviceType = loadedDeviceType;
            }
            return refKpiGroupParameterOverrides;
        }
    }

    @Override
    public int getObjectID() {
        return getID();
    }

    @Override
    public void setObjectID(int id) {
        setID(id);
    }

    public int getID() {
        // Returns the temp ID while no permanent ID has been set (m_id is 0).
        if (m_id == 0) {
            return getObjectTempID();
        }
        return m_id;
    }

    public void setID(int newValue) {
        // Untracks under the old key before the ID changes. trackObject at the end registers the
        // object again under the new key.
        if (m_id <= 0 || m_id != newValue) {
            unTrackObject();
        }
        // The dirty flag is left untouched only when the new ID is positive, the temp ID is
        // negative and m_id is not yet positive, as when a permanent ID replaces a temp one.
        if (newValue <= 0 || m_objectTempID >= 0 || m_id > 0) {
            m_idModified = checkModified(m_id, newValue, m_idModified);
        }
        m_id = newValue;
        // Counts down m_objectIDLatch once a positive, permanent ID is in place.
        if (m_id > 0) {
            m_objectIDLatch.countDown();
        }
        trackObject();
    }

    /**
     * Like getDeviceTypeID, prefers the loaded config's current ID.
     */
    public int getKpiGroupParameterConfigID() {
        if (m_kpiGroupParameterConfig != null) {
            return m_kpiGroupParameterConfig.getID();
        }
        return m_kpiGroupParameterConfigId;
    }

    /**
     * Mirrors setDeviceTypeID for the config reference: same lookup, flag rule, back-references
     * and unloaded-map handling.
     */
    public void setKpiGroupParameterConfigID(int newValue) {
        KpiGroupParameterConfig newObj = m_dataAccess.findObject(KpiGroupParameterConfig.class, newValue);
        if (newValue <= 0 || m_kpiGroupParameterConfigId >= 0 || newObj != m_kpiGroupParameterConfig) {
            m_kpiGroupParameterConfigIdModified = checkModified(m_kpiGroupParameterConfigId, newValue, m_kpiGroupParameterConfigIdModified);
        }
        if (m_kpiGroupParameterConfig != null && m_kpiGroupParameterConfig != newObj) {
            m_kpiGroupParameterConfig.removeRefKpiGroupParameterOverride(this);
        }
        if (newValue != m_kpiGroupParameterConfigId) {
            removeUnloadedKpiGroupParameterConfigRef(m_kpiGroupParameterConfigId);
        }
        if (newObj != null) {
            newObj.addRefKpiGroupParameterOverride(this);
            removeUnloadedKpiGroupParameterConfigRef(newValue);
        }
        else {
            addUnloadedKpiGroupParameterConfigRef(newValue);
        }
        m_kpiGroupParameterConfig = newObj;
        m_kpiGroupParameterConfigId = newValue;
    }

    public KpiGroupParameterConfig getKpiGroupParameterConfig() {
        if (m_kpiGroupParameterConfig != null) {
            return m_kpiGroupParameterConfig;
        }
        return null;
    }

    /**
     * Mirrors setDeviceType: a null config becomes ID 0 and only clears the cache.
     */
    public void setKpiGroupParameterConfig(KpiGroupParameterConfig newValue) {
        int newID = 0;
        if (newValue != null) {
            newID = newValue.getID();
        }
        if (newID <= 0 || m_kpiGroupParameterConfigId >= 0 || newValue != m_kpiGroupParameterConfig) {
            m_kpiGroupParameterConfigIdModified = checkModified(m_kpiGroupParameterConfigId, newID, m_kpiGroupParameterConfigIdModified);
        }
        if (m_kpiGroupParameterConfig != null && m_kpiGroupParameterConfig != newValue) {
            m_kpiGroupParameterConfig.removeRefKpiGroupParameterOverride(this);
        }
        if (m_kpiGroupParameterConfigId != newID) {
            removeUnloadedKpiGroupParameterConfigRef(m_kpiGroupParameterConfigId);
        }
        m_kpiGroupParameterConfigId = newID;
        if (newValue != null) {
            newValue.addRefKpiGroupParameterOverride(this);
            removeUnloadedKpiGroupParameterConfigRef(newID);
        }
        else {
            addUnloadedKpiGroupParameterConfigRef(newID);
        }
        m_kpiGroupParameterConfig = newValue;
    }

    /**
     * Mirrors addUnloadedDeviceTypeRef, using the config map under the same class lock.
     */
    void addUnloadedKpiGroupParameterConfigRef(int refKpiGroupParameterConfigID) {
        m_kpiGroupParameterConfig = null;
        if (refKpiGroupParameterConfigID == 0) {
            return;
        }

        if (!isPrimaryObject()) {
            return;
        }

        synchronized (KpiGroupParameterOverride.class) {
            if (m_dataAccess.s_KpiGroupParameterOverrideUnloadedKpiGroupParameterConfigRefs == null) {
                m_dataAccess.s_KpiGroupParameterOverrideUnloadedKpiGroupParameterConfigRefs = new HashMap<Integer, Set<KpiGroupParameterOverride>>();
            }
            if (!m_dataAccess.s_KpiGroupParameterOverrideUnloadedKpiGroupParameterConfigRefs.containsKey(refKpiGroupParameterConfigID)) {
                m_dataAccess.s_KpiGroupParameterOverrideUnloadedKpiGroupParameterConfigRefs.put(refKpiGroupParameterConfigID, new LinkedHashSet<KpiGroupParameterOverride>());
            }
            m_dataAccess.s_KpiGroupParameterOverrideUnloadedKpiGroupParameterConfigRefs.get(refKpiGroupParameterConfigID).add(this);
        }
    }

    /**
     * Mirrors removeUnloadedDeviceTypeRef for the config map.
     */
    private void removeUnloadedKpiGroupParameterConfigRef(int refKpiGroupParameterConfigID) {
        if (refKpiGroupParameterConfigID == 0) {
            return;
        }

        if (m_dataAccess.s_KpiGroupParameterOverrideUnloadedKpiGroupParameterConfigRefs == null) {
            return;
        }

        synchronized (KpiGroupParameterOverride.class) {
            if (m_dataAccess.s_KpiGroupParameterOverrideUnloadedKpiGroupParameterConfigRefs != null && m_dataAccess.s_KpiGroupParameterOverrideUnloadedKpiGroupParameterConfigRefs.containsKey(refKpiGroupParameterConfigID)) {
                m_dataAccess.s_KpiGroupParameterOverrideUnloadedKpiGroupParameterConfigRefs.get(refKpiGroupParameterConfigID).remove(this);
                if (m_dataAccess.s_KpiGroupParameterOverrideUnloadedKpiGroupParameterConfigRefs.get(refKpiGroupParameterConfigID).isEmpty()) {
                    m_dataAccess.s_KpiGroupParameterOverrideUnloadedKpiGroupParameterConfigRefs.remove(refKpiGroupParameterConfigID);
                }
                if (m_dataAccess.s_KpiGroupParameterOverrideUnloadedKpiGroupParameterConfigRefs.isEmpty()) {
                    m_dataAccess.s_KpiGroupParameterOverrideUnloadedKpiGroupParameterConfigRefs = null;
                }
            }
        }
    }

    /**
     * Mirrors getAndClearUnloadedDeviceTypeRefs for a config that has just loaded.
     */
    static Collection<KpiGroupParameterOverride> getAndClearUnloadedKpiGroupParameterConfigRefs(KpiGroupParameterConfig loadedKpiGroupParameterConfig) {
        int loadedKpiGroupParameterConfigID = loadedKpiGroupParameterConfig.getID();
        DataAccess dataAccess = loadedKpiGroupParameterConfig.getDataAccess();
        synchronized (KpiGroupParameterOverride.class) {
            if (dataAccess.s_KpiGroupParameterOverrideUnloadedKpiGroupParameterConfigRefs == null) {
                return new LinkedHashSet<KpiGroupParameterOverride>();
            }
            if (!dataAccess.s_KpiGroupParameterOverrideUnloadedKpiGroupParameterConfigRefs.containsKey(loadedKpiGroupParameterConfigID)) {
                return new LinkedHashSet<KpiGroupParameterOverride>();
            }
            Set<KpiGroupParameterOverride> refKpiGroupParameterOverrides = dataAccess.s_KpiGroupParameterOverrideUnloadedKpiGroupParameterConfigRefs.remove(loadedKpiGroupParameterConfigID);
            if (dataAccess.s_KpiGroupParameterOverrideUnloadedKpiGroupParameterConfigRefs.isEmpty()) {
                dataAccess.s_KpiGroupParameterOverrideUnloadedKpiGroupParameterConfigRefs = null;
            }
            for (KpiGroupParameterOverride currKpiGroupParameterOverride : refKpiGroupParameterOverrides) {
                currKpiGroupParameterOverride.m_kpiGroupParameterConfig = loadedKpiGroupParameterConfig;
            }
            return refKpiGroupParameterOverrides;
        }
    }

    public String getOverrideValue() {
        return m_overrideValue;
    }

    public void setOverrideValue(String newValue) {
        // Values longer than 10 characters are cut. For example, "ABCDEFGHIJKL" (12 characters) is
        // stored as "ABCDEFGHIJ". Null is kept as null.
        if (newValue != null) {
            if (newValue.length() > 10) {
                newValue = newValue.substring(0, 10);
            }
        }
        // Compares against the already truncated value, so setting a long string whose first 10
        // characters match the current value counts as no change to checkModified.
        m_overrideValueModified = checkModified(m_overrideValue, newValue, m_overrideValueModified);
        m_overrideValue = newValue;
    }

    @Override
    public void setUIDisplay(String uiDisplay) {
        m_uiDisplay = uiDisplay;
    }

    @Override
    public String toString() {
        // Falls back to "<unnamed>" until setUIDisplay has been called.
        if (m_uiDisplay != null) {
            return m_uiDisplay;
        }
        return "<unnamed>";
    }

    @Override
    public void trackReferences() {
        if (!isPrimaryObject()) {
            return;
        }

        // An already cached object is reused. Otherwise the stored ID is looked up. An ID of 0
        // finds nothing, and addUnloadedDeviceTypeRef then returns without registering.
        if (m_deviceType == null) {
            m_deviceType = m_dataAccess.findObject(DeviceType.class, m_deviceTypeId);
        }
        if (m_deviceType != null) {
            m_deviceType.addRefKpiGroupParameterOverride(this);
        }
        else {
            addUnloadedDeviceTypeRef(m_deviceTypeId);
        }

        if (m_kpiGroupParameterConfig == null) {
            m_kpiGroupParameterConfig = m_dataAccess.findObject(KpiGroupParameterConfig.class, m_kpiGroupParameterConfigId);
        }
        if (m_kpiGroupParameterConfig != null) {
            m_kpiGroupParameterConfig.addRefKpiGroupParameterOverride(this);
        }
        else {
            addUnloadedKpiGroupParameterConfigRef(m_kpiGroupParameterConfigId);
        }
    }

    @Override
    public void untrackReferences(boolean unloadingObject) {
        if (!isPrimaryObject()) {
            return;
        }

        if (m_deviceType != null) {
            m_deviceType.removeRefKpiGroupParameterOverride(this);
            m_deviceType = null;
        }
        removeUnloadedDeviceTypeRef(m_deviceTypeId);

        if (m_kpiGroupParameterConfig != null) {
            m_kpiGroupParameterConfig.removeRefKpiGroupParameterOverride(this);
            m_kpiGroupParameterConfig = null;
        }
        removeUnloadedKpiGroupParameterConfigRef(m_kpiGroupParameterConfigId);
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
        if (this == thatObject) return true;
        if (!(thatObject instanceof KpiGroupParameterOverride)) return false;
        KpiGroupParameterOverride aObject = (KpiGroupParameterOverride)thatObject;

        // Two overrides are equal when matchObjectID accepts either the other's current ID or its
        // temp ID. The field values are not compared.
        if (!matchObjectID(aObject.getID()) && !matchObjectID(aObject.getObjectTempID())) return false;

        return true;
    }

    @Override
    public int hashCode() {
        return 0;
    }

    @Override
    public boolean updateObjectID(Class<? extends DataObject> objectType, int objectTempID, String objectNewID) {
        boolean updatedObjectID = false;
        if (objectType.equals(DeviceType.class)) {
            if (m_deviceTypeId == objectTempID) {
                // Integer.valueOf throws NumberFormatException if objectNewID is not numeric,
                // before any field is changed.
                setDeviceTypeID(Integer.valueOf(objectNewID));
                updatedObjectID = true;
            }
        }
        if (m_objectTempID == objectTempID && objectType.equals(this.getClass())) {
            setID(Integer.valueOf(objectNewID));
            updatedObjectID = true;
        }
        if (objectType.equals(KpiGroupParameterConfig.class)) {
            if (m_kpiGroupParameterConfigId == objectTempID) {
                setKpiGroupParameterConfigID(Integer.valueOf(objectNewID));
                updatedObjectID = true;
            }
        }
        // Reads the field once into a local, then applies the same ID replacement to the
        // before-change clone. The result only reports changes to this object.
        DataObject beforeChangedClone = m_beforeChangedClone;
        if (beforeChangedClone != null) {
            beforeChangedClone.updateObjectID(objectType, objectTempID, objectNewID);
            beforeChangedClone.untrackReferences(false);
        }
        return updatedObjectID;
    }

    @Override
    public DataObject cloneDataObject() {
        // The clone is built from the primary object and copies every field, including temp and
        // permanent IDs.
        KpiGroupParameterOverride cloneObj = new KpiGroupParameterOverride((KpiGroupParameterOverride)m_primaryObject);
        cloneObj.fromKpiGroupParameterOverride(this, true);
        return cloneObj;
    }

    @Override
    public void fromDataObject(DataObject importObj) {
        fromKpiGroupParameterOverride((KpiGroupParameterOverride)importObj, true);
    }

    /**
     * Copies fields through the setters, so back-references and pending entries follow the new
     * IDs. Each field's dirty flag is then overwritten with the source's flag.
     */
    public void fromKpiGroupParameterOverride(KpiGroupParameterOverride importObj, boolean copyIDs) {
        setDeviceTypeID(importObj.getDeviceTypeID());
        m_deviceTypeIdModified = importObj.m_deviceTypeIdModified;

        if (copyIDs) {
            // The temp ID is set before setID so that setID's flag rule sees the source's temp ID.
            m_objectTempID = importObj.m_objectTempID; // copying the temp ID from the other object
            // Only a positive ID is copied. A source that has only a temp ID leaves m_id as it is.
            if (importObj.getID() > 0) {
                setID(importObj.getID());
            }
            m_idModified = importObj.m_idModified;
        }

        setKpiGroupParameterConfigID(importObj.getKpiGroupParameterConfigID());
        m_kpiGroupParameterConfigIdModified = importObj.m_kpiGroupParameterConfigIdModified;

        setOverrideValue(importObj.getOverrideValue());
        m_overrideValueModified = importObj.m_overrideValueModified;

        // A copy from any object other than the primary marks every field dirty, overriding the
        // flags copied above.
        if (importObj != m_primaryObject) { // mark all modified flags regardless of field change state
            markAllModifiedFlags();
        }
    }

    @Override
    public void fromNetObject(NetObject importObj) {
        // Marks the object as new only while the first message is being applied. Setters that
        // check isNewObject therefore treat a first receipt differently from later updates.
        if (!m_hasBeenReceived) {
            m_newObject = true;
        }

        if (importObj.getInt("ID") > 0) { // change to tempID not allowed
            setID(importObj.getInt("ID"));
        }

        // Fields missing from the message keep their current values, so partial updates are
        // allowed.
        if (importObj.contains("DeviceTypeID")) {
            setDeviceTypeID(importObj.getInt("DeviceTypeID"));
        }

        if (importObj.contains("KpiGroupParameterConfigID")) {
            setKpiGroupParameterConfigID(importObj.getInt("KpiGroupParameterConfigID"));
        }

        if (importObj.contains("OverrideValue")) {
            setOverrideValue(importObj.getString("OverrideValue"));
        }

        // Runs after all IDs are applied, so the links resolve against the final values.
        trackReferences();

        m_newObject = false;
        m_hasBeenReceived = true;
    }

    @Override
    public void toNetObject(NetObject exportObj) {
        if (m_deviceTypeIdModified) {
            exportObj.putInt("DeviceTypeID", m_deviceTypeId);
        }

        if (m_idModified) {
            // TempID is sent together with ID, so the receiver gets both the temporary and the
            // permanent value of this object's key.
            exportObj.putInt("TempID", m_objectTempID);
            exportObj.putInt("ID", m_id);
        }

        if (m_kpiGroupParameterConfigIdModified) {
            exportObj.putInt("KpiGroupParameterConfigID", m_kpiGroupParameterConfigId);
        }

        if (m_overrideValueModified) {
            exportObj.putString("OverrideValue", m_overrideValue);
        }
    }
}
