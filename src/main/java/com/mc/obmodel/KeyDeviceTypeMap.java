/*
 * Holds one record linking a device type ID and a KeyVirtual ID to an orientation and a visual
 * mask index, and keeps cached links to the referenced DeviceType and KeyVirtual objects in step
 * with those IDs. Every setter updates a per-field modified flag through checkModified.
 * toNetObject sends only flagged fields, while fromNetObject and fromKeyDeviceTypeMap fill fields
 * through the same setters so reference tracking stays consistent. When a referenced object is not
 * loaded yet, a primary object parks itself in a registry on its DataAccess, keyed by the missing
 * ID. The getAndClearUnloaded methods hand those waiters the object once it is loaded, and all
 * registry access is serialized on the KeyDeviceTypeMap class lock.
 */
package com.mc.obmodel;

import com.mc.common.model.AbstractDataObjectKey;
import com.mc.net.NetObject;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Keys are integers (Type.INT). The single-argument constructor builds from another instance
 * through the superclass, and cloneDataObject uses it with the primary object.
 */
public class KeyDeviceTypeMap extends DataObject
{
    public KeyDeviceTypeMap(DataAccess dataAccess, boolean newClientObject)
    {
        super(dataAccess, newClientObject, AbstractDataObjectKey.Type.INT);
    }

    public KeyDeviceTypeMap(DataAccess dataAccess, DataCollection parentCollection, boolean newClientObject)
    {
        super(dataAccess, parentCollection, newClientObject, AbstractDataObjectKey.Type.INT);
    }

    public KeyDeviceTypeMap(KeyDeviceTypeMap obj)
    {
        super(obj);
    }

    /**
     * Returns at once when the object is already modified or new, so repeated edits do not mark it
     * again. Only a primary object forwards to the superclass marking.
     */
    @Override
    protected void markModified(DataTransaction joinTransaction)
    {
        if (isModifiedObject() || isNewObject()) return;
        if (isPrimaryObject()) 
        { 
            super.markModified(joinTransaction);
        }
        if (isReceivedObject()) return;
    }

    /**
     * Text returned by toString; while null, toString falls back to "<unnamed>".
     */
    protected String m_uiDisplay = null;
    /**
     * Raw device type key. m_deviceType caches the loaded object for it and is null while that
     * object is not loaded; zero means no reference.
     */
    private int m_deviceTypeId;  // CRID
    /**
     * Each ...Modified flag tells toNetObject to send that field. Setters maintain it through
     * checkModified, and the mark and clear methods set all of them together.
     */
    private boolean m_deviceTypeIdModified;
    private DeviceType m_deviceType;  // CRReference
    private int m_id;
    private boolean m_idModified;
    /**
     * Raw KeyVirtual key; null means no reference, and m_keyVirtual caches the loaded object when
     * there is one.
     */
    private String m_keyVirtualId;  // CRID
    private boolean m_keyVirtualIdModified;
    private KeyVirtual m_keyVirtual;  // CRReference
    private int m_orientation;
    private boolean m_orientationModified;
    private int m_visualMaskIndex;
    private boolean m_visualMaskIndexModified;
    {
        // These defaults are assigned after the superclass constructor returns; the modified flags
        // keep Java's default of false.
        m_deviceTypeId = 0;
        m_deviceType = null;
        m_id = 0;
        m_keyVirtualId = null;
        m_keyVirtual = null;
        m_orientation = 0;
        m_visualMaskIndex = 0;
    }

    /**
     * Flags every exported field, so the next toNetObject sends a full record.
     */
    @Override
    protected void markAllModifiedFlags()
    {
        m_deviceTypeIdModified = true;
        m_idModified = true;
        m_keyVirtualIdModified = true;
        m_orientationModified = true;
        m_visualMaskIndexModified = true;
    }

    @Override
    protected void clearModifiedFlags()
    {
        m_deviceTypeIdModified = false;
        m_idModified = false;
        m_keyVirtualIdModified = false;
        m_orientationModified = false;
        m_visualMaskIndexModified = false;
    }

    /**
     * Integer.valueOf in setIDString throws NumberFormatException for a null or non-numeric
     * string.
     */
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

    /**
     * Prefers the loaded object's ID and falls back to the raw key when nothing is cached.
     */
    public int getDeviceTypeID()
    {
        if (m_deviceType != null) return m_deviceType.getID();
        return m_deviceTypeId;
    }

    /**
     * Resolves the new ID through DataAccess, moves this object's registration from the old
     * referent or pending entry to the new one, then stores both the reference and the ID.
     */
    public void setDeviceTypeID(int newValue)
    {
        DeviceType newObj = m_dataAccess.findObject(DeviceType.class, newValue);
        // The flag is left untouched only when a negative ID is replaced by a positive one that
        // resolves to the same cached object. For example, current -3, new 42, and findObject(42)
        // returns the cached instance.
        if (newValue <= 0 || m_deviceTypeId >= 0 || newObj != m_deviceType)
            m_deviceTypeIdModified = checkModified(m_deviceTypeId, newValue, m_deviceTypeIdModified);
        // Detach from the old referent only when the resolved object actually differs.
        if (m_deviceType != null && m_deviceType != newObj)
            m_deviceType.removeRefKeyDeviceTypeMap(this);
        if (newValue != m_deviceTypeId)
            removeUnloadedDeviceTypeRef(m_deviceTypeId);
        // A loaded target gets a back-reference. Otherwise the ID waits in the pending registry
        // until getAndClearUnloadedDeviceTypeRefs supplies the object.
        if (newObj != null)
        {
            newObj.addRefKeyDeviceTypeMap(this);
            removeUnloadedDeviceTypeRef(newValue);
        }
        else
            addUnloadedDeviceTypeRef(newValue);
        m_deviceType = newObj;
        m_deviceTypeId = newValue;
    }

    public DeviceType getDeviceType()
    {
        if (m_deviceType != null) return m_deviceType;
        return null;
    }

    /**
     * A null argument stores ID 0, which addUnloadedDeviceTypeRef ignores, so no reference
     * remains.
     */
    public void setDeviceType(DeviceType newValue)
    {
        int newID;
        if (newValue != null) newID = newValue.getID();
        else newID = 0;
        if (newID <= 0 || m_deviceTypeId >= 0 || newValue != m_deviceType)
            m_deviceTypeIdModified = checkModified(m_deviceTypeId, newID, m_deviceTypeIdModified);
        if (m_deviceType != null && m_deviceType != newValue)
            m_deviceType.removeRefKeyDeviceTypeMap(this);
        if (m_deviceTypeId != newID)
            removeUnloadedDeviceTypeRef(m_deviceTypeId);
        m_deviceTypeId = newID;
        if (newValue != null)
        {
            newValue.addRefKeyDeviceTypeMap(this);
            removeUnloadedDeviceTypeRef(newID);
        }
        else
            addUnloadedDeviceTypeRef(newID);
        m_deviceType = newValue;
    }
    
    /**
     * Clears the cached reference first, so the getters fall back to the raw ID. ID 0 and
     * non-primary objects are never registered, so only the primary object later receives the
     * loaded referent.
     */
    void addUnloadedDeviceTypeRef(int refDeviceTypeID)
    {
        m_deviceType = null;
        if (refDeviceTypeID == 0) return;
        if (!isPrimaryObject()) return;
        // The lock is class-wide, so it is shared by the registries of every DataAccess.
        synchronized (KeyDeviceTypeMap.class)
        {
            if (m_dataAccess.s_KeyDeviceTypeMapUnloadedDeviceTypeRefs == null)
                m_dataAccess.s_KeyDeviceTypeMapUnloadedDeviceTypeRefs = new HashMap<Integer, Set<KeyDeviceTypeMap>>();
            if (!m_dataAccess.s_KeyDeviceTypeMapUnloadedDeviceTypeRefs.containsKey(refDeviceTypeID))
                m_dataAccess.s_KeyDeviceTypeMapUnloadedDeviceTypeRefs.put(refDeviceTypeID, new LinkedHashSet<KeyDeviceTypeMap>());
            m_dataAccess.s_KeyDeviceTypeMapUnloadedDeviceTypeRefs.get(refDeviceTypeID).add(this);
        }
    }
    /**
     * The unlocked null test skips locking when nothing is pending. The test repeats inside the
     * lock because another thread may have cleared the map in between.
     */
    private void removeUnloadedDeviceTypeRef(int refDeviceTypeID)
    {
        if (refDeviceTypeID == 0) return;
        if (m_dataAccess.s_KeyDeviceTypeMapUnloadedDeviceTypeRefs == null) return;
        synchronized (KeyDeviceTypeMap.class)
        {
            if (m_dataAccess.s_KeyDeviceTypeMapUnloadedDeviceTypeRefs == null) return;
            if (!m_dataAccess.s_KeyDeviceTypeMapUnloadedDeviceTypeRefs.containsKey(refDeviceTypeID)) return;
            m_dataAccess.s_KeyDeviceTypeMapUnloadedDeviceTypeRefs.get(refDeviceTypeID).remove(this);
            // Empty buckets and an empty map are pruned, so null always means nothing pending,
            // which is what the fast path above relies on.
            if (m_dataAccess.s_KeyDeviceTypeMapUnloadedDeviceTypeRefs.get(refDeviceTypeID).isEmpty())
                m_dataAccess.s_KeyDeviceTypeMapUnloadedDeviceTypeRefs.remove(refDeviceTypeID);
            if (m_dataAccess.s_KeyDeviceTypeMapUnloadedDeviceTypeRefs.isEmpty())
                m_dataAccess.s_KeyDeviceTypeMapUnloadedDeviceTypeRefs = null;
        }
    }
    /**
     * Removes the whole bucket for the loaded ID, so each waiter is handed over only once. It
     * points every waiter at the loaded object before returning the set. For example, two records
     * waiting on ID 7 both get m_deviceType set, and the registry becomes null if 7 was its only
     * key. When nothing waits, a fresh empty set is returned.
     */
    static Collection<KeyDeviceTypeMap> getAndClearUnloadedDeviceTypeRefs(DeviceType loadedDeviceType)
    {
        int loadedDeviceTypeID = loadedDeviceType.getID();
        DataAccess dataAccess = loadedDeviceType.getDataAccess();
        synchronized (KeyDeviceTypeMap.class)
        {
            if (dataAccess.s_KeyDeviceTypeMapUnloadedDeviceTypeRefs == null) return new LinkedHashSet<KeyDeviceTypeMap>();
            if (!dataAccess.s_KeyDeviceTypeMapUnloadedDeviceTypeRefs.containsKey(loadedDeviceTypeID)) return new LinkedHashSet<KeyDeviceTypeMap>();
            Set<KeyDeviceTypeMap> refKeyDeviceTypeMaps = dataAccess.s_KeyDeviceTypeMapUnloadedDeviceTypeRefs.remove(loadedDeviceTypeID);
            if (dataAccess.s_KeyDeviceTypeMapUnloadedDeviceTypeRefs.isEmpty())
                dataAccess.s_KeyDeviceTypeMapUnloadedDeviceTypeRefs = null;
            for (KeyDeviceTypeMap currKeyDeviceTypeMap : refKeyDeviceTypeMaps)
                currKeyDeviceTypeMap.m_deviceType = loadedDeviceType;
            return refKeyDeviceTypeMaps;
        }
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
     * Zero means no permanent ID has been assigned yet, so the temporary ID stands in and identity
     * checks keep working before one is assigned.
     */
    public int getID()
    {
        if (m_id == 0) return getObjectTempID();
        return (m_id);
    }

    /**
     * unTrackObject before the change and trackObject after it re-register the object under its
     * new ID.
     */
    public void setID(int newValue)
    { 
        if (m_id <= 0 || m_id != newValue) unTrackObject();
        // The flag is left alone only on the first move from a negative temporary ID to a positive
        // ID. For example, temp -5, m_id 0, new 120.
        if (newValue <= 0 || m_objectTempID >= 0 || m_id > 0)
            m_idModified = checkModified(m_id, newValue, m_idModified);
        m_id = newValue;
        // The latch is released only once a positive ID exists.
        if (m_id > 0) m_objectIDLatch.countDown();
        trackObject();
    }

    public String getKeyVirtualID()
    {
        if (m_keyVirtual != null) return m_keyVirtual.getID();
        return m_keyVirtualId;
    }

    /**
     * Same steps as setDeviceTypeID, with null instead of 0 meaning no reference.
     */
    public void setKeyVirtualID(String newValue)
    {
        KeyVirtual newObj = m_dataAccess.findObject(KeyVirtual.class, newValue);
        // The flag is left untouched only when a non-empty ID replaces a null or empty one and
        // resolves to the already cached object.
        if (newValue == null || newValue.length() <= 0 || m_keyVirtualId != null && m_keyVirtualId.length() != 0 || newObj == null || newObj != m_keyVirtual)
            m_keyVirtualIdModified = checkModified(m_keyVirtualId, newValue, m_keyVirtualIdModified);
        if (m_keyVirtual != null && m_keyVirtual != newObj)
            m_keyVirtual.removeRefKeyDeviceTypeMap(this);
        if (newValue != m_keyVirtualId)
            removeUnloadedKeyVirtualRef(m_keyVirtualId);
        if (newObj != null)
        {
            newObj.addRefKeyDeviceTypeMap(this);
            removeUnloadedKeyVirtualRef(newValue);
        }
        else
            addUnloadedKeyVirtualRef(newValue);
        m_keyVirtual = newObj;
        m_keyVirtualId = newValue;
    }

    public KeyVirtual getKeyVirtual()
    {
        if (m_keyVirtual != null) return m_keyVirtual;
        return null;
    }

    /**
     * A null argument stores a null ID, which addUnloadedKeyVirtualRef ignores.
     */
    public void setKeyVirtual(KeyVirtual newValue)
    {
        String newID;
        if (newValue != null) newID = newValue.getID();
        else newID = null;
        if (newID == null || newID.length() <= 0 || m_keyVirtualId != null && m_keyVirtualId.length() != 0 || newValue != m_keyVirtual)
            m_keyVirtualIdModified = checkModified(m_keyVirtualId, newID, m_keyVirtualIdModified);
        if (m_keyVirtual != null && m_keyVirtual != newValue)
            m_keyVirtual.removeRefKeyDeviceTypeMap(this);
        if (m_keyVirtualId != newID)
            removeUnloadedKeyVirtualRef(m_keyVirtualId);
        m_keyVirtualId = newID;
        if (newValue != null)
        {
            newValue.addRefKeyDeviceTypeMap(this);
            removeUnloadedKeyVirtualRef(newID);
        }
        else
            addUnloadedKeyVirtualRef(newID);
        m_keyVirtual = newValue;
    }
    
    /**
     * Mirrors addUnloadedDeviceTypeRef for the KeyVirtual registry, with null as the "no
     * reference" key.
     */
    void addUnloadedKeyVirtualRef(String refKeyVirtualID)
    {
        m_keyVirtual = null;
        if (refKeyVirtualID == null) return;
        if (!isPrimaryObject()) return;
        synchronized (KeyDeviceTypeMap.class)
        {
            if (m_dataAccess.s_KeyDeviceTypeMapUnloadedKeyVirtualRefs == null)
                m_dataAccess.s_KeyDeviceTypeMapUnloadedKeyVirtualRefs = new HashMap<String, Set<KeyDeviceTypeMap>>();
            if (!m_dataAccess.s_KeyDeviceTypeMapUnloadedKeyVirtualRefs.containsKey(refKeyVirtualID))
                m_dataAccess.s_KeyDeviceTypeMapUnloadedKeyVirtualRefs.put(refKeyVirtualID, new LinkedHashSet<KeyDeviceTypeMap>());
            m_dataAccess.s_KeyDeviceTypeMapUnloadedKeyVirtualRefs.get(refKeyVirtualID).add(this);
        }
    }
    /**
     * Same locking and pruning rules as removeUnloadedDeviceTypeRef.
     */
    private void removeUnloadedKeyVirtualRef(String refKeyVirtualID)
    {
        if (refKeyVirtualID == null) return;
        if (m_dataAccess.s_KeyDeviceTypeMapUnloadedKeyVirtualRefs == null) return;
        synchronized (KeyDeviceTypeMap.class)
        {
            if (m_dataAccess.s_KeyDeviceTypeMapUnloadedKeyVirtualRefs == null) return;
            if (!m_dataAccess.s_KeyDeviceTypeMapUnloadedKeyVirtualRefs.containsKey(refKeyVirtualID)) return;
            m_dataAccess.s_KeyDeviceTypeMapUnloadedKeyVirtualRefs.get(refKeyVirtualID).remove(this);
            if (m_dataAccess.s_KeyDeviceTypeMapUnloadedKeyVirtualRefs.get(refKeyVirtualID).isEmpty())
                m_dataAccess.s_KeyDeviceTypeMapUnloadedKeyVirtualRefs.remove(refKeyVirtualID);
            if (m_dataAccess.s_KeyDeviceTypeMapUnloadedKeyVirtualRefs.isEmpty())
                m_dataAccess.s_KeyDeviceTypeMapUnloadedKeyVirtualRefs = null;
        }
    }
    /**
     * Same hand-over as getAndClearUnloadedDeviceTypeRefs, keyed by the loaded KeyVirtual's string
     * ID.
     */
    static Collection<KeyDeviceTypeMap> getAndClearUnloadedKeyVirtualRefs(KeyVirtual loadedKeyVirtual)
    {
        String loadedKeyVirtualID = loadedKeyVirtual.getID();
        DataAccess dataAccess = loadedKeyVirtual.getDataAccess();
        synchronized (KeyDeviceTypeMap.class)
        {
            if (dataAccess.s_KeyDeviceTypeMapUnloadedKeyVirtualRefs == null) return new LinkedHashSet<KeyDeviceTypeMap>();
            if (!dataAccess.s_KeyDeviceTypeMapUnloadedKeyVirtualRefs.containsKey(loadedKeyVirtualID)) return new LinkedHashSet<KeyDeviceTypeMap>();
            Set<KeyDeviceTypeMap> refKeyDeviceTypeMaps = dataAccess.s_KeyDeviceTypeMapUnloadedKeyVirtualRefs.remove(loadedKeyVirtualID);
            if (dataAccess.s_KeyDeviceTypeMapUnloadedKeyVirtualRefs.isEmpty())
                dataAccess.s_KeyDeviceTypeMapUnloadedKeyVirtualRefs = null;
            for (KeyDeviceTypeMap currKeyDeviceTypeMap : refKeyDeviceTypeMaps)
                currKeyDeviceTypeMap.m_keyVirtual = loadedKeyVirtual;
            return refKeyDeviceTypeMaps;
        }
    }

    public int getOrientation()
    {
        return m_orientation;
    }

    /**
     * These plain fields have no references, so the setters only update the value and its flag.
     */
    public void setOrientation(int newValue)
    { 
        m_orientationModified = checkModified(m_orientation, newValue, m_orientationModified);
        m_orientation = newValue;
    }

    public int getVisualMaskIndex()
    {
        return m_visualMaskIndex;
    }

    public void setVisualMaskIndex(int newValue)
    { 
        m_visualMaskIndexModified = checkModified(m_visualMaskIndex, newValue, m_visualMaskIndexModified);
        m_visualMaskIndex = newValue;
    }

    @Override
    public void setUIDisplay(String uiDisplay)
    {
        m_uiDisplay = uiDisplay;
    }

    @Override
    public String toString()
    {
        if (m_uiDisplay != null) return m_uiDisplay;
        return "<unnamed>";
    }

    /**
     * Only the primary object registers. A missing reference is looked up by its ID first, then
     * the object is linked to the referent or parked as pending.
     */
    @Override
    public void trackReferences()
    {
        if (!isPrimaryObject()) return;
        if (m_deviceType == null) m_deviceType = m_dataAccess.findObject(DeviceType.class, m_deviceTypeId);
        if (m_deviceType != null) m_deviceType.addRefKeyDeviceTypeMap(this);
        else addUnloadedDeviceTypeRef(m_deviceTypeId);
        if (m_keyVirtual == null) m_keyVirtual = m_dataAccess.findObject(KeyVirtual.class, m_keyVirtualId);
        if (m_keyVirtual != null) m_keyVirtual.addRefKeyDeviceTypeMap(this);
        else addUnloadedKeyVirtualRef(m_keyVirtualId);
    }

    /**
     * Clears both the referent back-reference and any pending entry, so nothing in either registry
     * still points at this object.
     */
    @Override
    public void untrackReferences(boolean unloadingObject)
    {
        if (!isPrimaryObject()) return;
        if (m_deviceType != null) { m_deviceType.removeRefKeyDeviceTypeMap(this); m_deviceType = null; }
        removeUnloadedDeviceTypeRef(m_deviceTypeId);
        if (m_keyVirtual != null) { m_keyVirtual.removeRefKeyDeviceTypeMap(this); m_keyVirtual = null; }
        removeUnloadedKeyVirtualRef(m_keyVirtualId);
    }

    /**
     * Nothing else is deleted along with this object.
     */
    @Override
    protected void deleteCascade()
    {
    }

    @Override
    public boolean equals(int uniqueID)
    {
        if (matchObjectID(uniqueID)) return true;

        return false;
    }
    
    /**
     * Two objects match when this object's ID matches either the other's ID or its temporary ID.
     * This keeps a copy that already has its permanent ID equal to one still holding the temporary
     * ID.
     */
    @Override
    public boolean equals(Object thatObject)
    {
        if (this == thatObject) return true;
        if (!(thatObject instanceof KeyDeviceTypeMap)) return false;
        KeyDeviceTypeMap aObject = (KeyDeviceTypeMap)thatObject;
        if (!matchObjectID(aObject.getID()) && !matchObjectID(aObject.getObjectTempID()))
            return false;

        return true;
    }
    
    /**
     * Equality follows IDs that change when a temporary ID is replaced, so a constant hash keeps
     * hashed sets, such as the pending registries, consistent across that change.
     */
    @Override
    public int hashCode()
    {
        return 0;
    }

    /**
     * Rewrites a temporary ID to its permanent value where it occurs: the device type reference
     * when the type is DeviceType, and this object's own ID when the type is this class.
     * Integer.valueOf requires objectNewID to be numeric.
     */
    @Override
    public boolean updateObjectID(Class<? extends DataObject> objectType, int objectTempID, String objectNewID)
    {
        boolean updatedObjectID = false;
        if (objectType.equals(DeviceType.class))
        {
            if (m_deviceTypeId == objectTempID)
            { 
                setDeviceTypeID(Integer.valueOf(objectNewID));
                updatedObjectID = true; 
            }
        }
        if (m_objectTempID == objectTempID && objectType.equals(this.getClass()))
        { 
            setID(Integer.valueOf(objectNewID));
            updatedObjectID = true; 
        }
        
        // The before-change clone gets the same rewrite so its IDs match, then untrackReferences
        // is called on it.
        DataObject beforeChangedClone = m_beforeChangedClone;
        if (beforeChangedClone != null)
        {
            beforeChangedClone.updateObjectID(objectType, objectTempID, objectNewID);
            beforeChangedClone.untrackReferences(false);
        }

        return updatedObjectID;
    }

    @Override
    public DataObject cloneDataObject()
    {
        // The clone is built from the primary object, then receives this object's values, IDs
        // included.
        KeyDeviceTypeMap cloneObj = new KeyDeviceTypeMap((KeyDeviceTypeMap)m_primaryObject);
        cloneObj.fromKeyDeviceTypeMap(this, true);
        return cloneObj;
    }

    @Override
    public void fromDataObject(DataObject importObj)
    {
        this.fromKeyDeviceTypeMap((KeyDeviceTypeMap)importObj, true);
    }

    /**
     * Values go through the setters so reference tracking follows them, and each imported modified
     * flag then overwrites what checkModified computed.
     */
    public void fromKeyDeviceTypeMap(KeyDeviceTypeMap importObj, boolean copyIDs)
    {
        setDeviceTypeID(importObj.getDeviceTypeID());
        m_deviceTypeIdModified = importObj.m_deviceTypeIdModified;
        if (copyIDs)
        {
            // The temporary ID is copied before setID, so setID's flag rule sees the imported
            // temporary ID. Only a positive ID goes through setID.
            m_objectTempID = importObj.m_objectTempID;
            if (importObj.getID() > 0) setID(importObj.getID());
            m_idModified = importObj.m_idModified;
        }
        setKeyVirtualID(importObj.getKeyVirtualID());
        m_keyVirtualIdModified = importObj.m_keyVirtualIdModified;
        setOrientation(importObj.getOrientation());
        m_orientationModified = importObj.m_orientationModified;
        setVisualMaskIndex(importObj.getVisualMaskIndex());
        m_visualMaskIndexModified = importObj.m_visualMaskIndexModified;
        
        // Copies from anything other than the primary object mark every field modified, so the
        // next export is complete.
        if (importObj != m_primaryObject)
        {
            markAllModifiedFlags();
        }
    }

    /**
     * The new-object flag is raised only for a first receipt and cleared afterwards. Only fields
     * present in the message are applied, and only a positive ID is applied.
     */
    @Override
    public void fromNetObject(NetObject importObj)
    {
        if (!m_hasBeenReceived) m_newObject = true;
        if (importObj.getInt("ID") > 0) setID(importObj.getInt("ID"));
        if (importObj.contains("DeviceTypeID")) setDeviceTypeID(importObj.getInt("DeviceTypeID"));
        if (importObj.contains("KeyVirtualID")) setKeyVirtualID(importObj.getString("KeyVirtualID"));
        if (importObj.contains("Orientation")) setOrientation(importObj.getInt("Orientation"));
        if (importObj.contains("VisualMaskIndex")) setVisualMaskIndex(importObj.getInt("VisualMaskIndex"));
        // References are resolved after all IDs are set, so the lookups use the received values.
        trackReferences();
        m_newObject = false;
        m_hasBeenReceived = true;
    }

    /**
     * TempID is sent together with ID, so the receiver can pair the temporary ID with the
     * permanent one.
     */
    @Override
    public void toNetObject(NetObject exportObj)
    {
        if (m_deviceTypeIdModified) exportObj.putInt("DeviceTypeID", m_deviceTypeId);
        if (m_idModified)
        {
            exportObj.putInt("TempID", m_objectTempID);
            exportObj.putInt("ID", m_id);
        }
        if (m_keyVirtualIdModified) exportObj.putString("KeyVirtualID", m_keyVirtualId);
        if (m_orientationModified) exportObj.putInt("Orientation", m_orientation);
        if (m_visualMaskIndexModified) exportObj.putInt("VisualMaskIndex", m_visualMaskIndex);
    }
}
