/*
 * Keeps a client-side link object that joins one DeviceType and one ResourceInstance by integer ID
 * and carries two boolean flags, with a modified flag per field that decides what toNetObject
 * sends. Each link is held both as an ID and as a resolved object. When the target is not found in
 * the DataAccess, the object registers itself in a per-DataAccess map keyed by that ID, and
 * getAndClear... later resolves every waiting object once the target is loaded. The setters keep
 * the target's back-reference set (addRef/removeRef) and these pending maps in step.
 * updateObjectID swaps temporary IDs for real ones, and fromNetObject applies received fields and
 * then re-tracks references.
 */
package com.mc.obmodel;

import com.mc.common.model.AbstractDataObjectKey;
import com.mc.net.NetObject;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Keys are plain ints, as the AbstractDataObjectKey.Type.INT passed to every superclass
 * constructor shows.
 */
public class ResourceInstanceDeviceType extends DataObject {

    public ResourceInstanceDeviceType(DataAccess dataAccess, boolean newClientObject) {
        super(dataAccess, newClientObject, AbstractDataObjectKey.Type.INT);
    }

    public ResourceInstanceDeviceType(DataAccess dataAccess, DataCollection parentCollection, boolean newClientObject) {
        super(dataAccess, parentCollection, newClientObject, AbstractDataObjectKey.Type.INT);
    }

    /**
     * Builds a copy bound to an existing primary object; cloneDataObject uses it and then fills
     * the fields.
     */
    public ResourceInstanceDeviceType(ResourceInstanceDeviceType primaryObject) {
        super(primaryObject);
    }

    /**
     * Only the first change to an existing primary object that is not yet modified reaches the
     * superclass. New objects, clones and objects already marked modified skip it.
     */
    @Override protected void markModified(DataTransaction joinTransaction) {
        if ((!isModifiedObject()) && (!isNewObject()) && (isPrimaryObject())) {
            super.markModified(joinTransaction);
            if (!isReceivedObject()) {
            }
        }
    }

    /**
     * Text returned by toString; null until setUIDisplay is called.
     */
    protected String m_uiDisplay = null;
    private int m_deviceTypeId = 0;                                 // DeviceType ID
    private boolean m_deviceTypeIdModified;
    /**
     * Resolved DeviceType, or null while the target is not loaded; m_deviceTypeId is kept either
     * way so the link can be resolved later.
     */
    private DeviceType m_deviceType = null;
    private int m_id = 0;
    private boolean m_idModified;
    private boolean m_isResourceDone = false;
    private boolean m_isResourceDoneModified;
    private boolean m_isResourceVisible = false;
    private boolean m_isResourceVisibleModified;
    private int m_resourceInstanceId = 0;                            // ResourceInstance ID
    private boolean m_resourceInstanceIdModified;
    private ResourceInstance m_resourceInstance = null;

    /**
     * Setting every flag makes the next toNetObject send all fields.
     * fromResourceInstanceDeviceType does this when importing from anything but the primary
     * object.
     */
    @Override protected void markAllModifiedFlags() {
        m_deviceTypeIdModified = true;
        m_idModified = true;
        m_isResourceDoneModified = true;
        m_isResourceVisibleModified = true;
        m_resourceInstanceIdModified = true;
    }

    @Override protected void clearModifiedFlags() {
        m_deviceTypeIdModified = false;
        m_idModified = false;
        m_isResourceDoneModified = false;
        m_isResourceVisibleModified = false;
        m_resourceInstanceIdModified = false;
    }

    /**
     * The ID is rendered as decimal text, so it can be the temp ID while no real ID is set.
     */
    @Override public String getIDString() {
        return String.valueOf(this.getID());
    }

    /**
     * Integer.valueOf throws NumberFormatException on non-numeric text.
     */
    @Override public void setIDString(String newID) {
        this.setID(Integer.valueOf(newID));
    }

    /**
     * Prefers the loaded object's ID, so a target whose ID changed after linking is reported with
     * its current ID.
     */
    public int getDeviceTypeID() {
        if (m_deviceType != null) {
            return m_deviceType.getID();
        }
        return m_deviceTypeId;
    }

    /**
     * Looks the target up in the DataAccess, recomputes the modified flag, moves the
     * back-reference from the old target to the new one, and moves any pending-map entry from the
     * old ID to the new one. The flag is left alone only when the old ID is negative, the new ID
     * is positive and it resolves to the object already linked.
     */
    public void setDeviceTypeID(int newValue) {
        DeviceType newObj = m_dataAccess.findObject(DeviceType.class, newValue);
        if ((newValue <= 0) || (m_deviceTypeId >= 0) || (newObj != m_deviceType)) {
            m_deviceTypeIdModified = checkModified(m_deviceTypeId, newValue, m_deviceTypeIdModified);
        }
        // Only an actual change of target unlinks the old one, so re-setting the same ID keeps its
        // back-reference.
        if ((m_deviceType != null) && (m_deviceType != newObj)) {
            m_deviceType.removeRefResourceInstanceDeviceType(this);
        }
        if (newValue != m_deviceTypeId) {
            removeUnloadedDeviceTypeRef(m_deviceTypeId);
        }
        // A resolved target is linked and removed from the pending map. An unresolved one is
        // queued under its ID; addUnloadedDeviceTypeRef ignores 0, so ID 0 just clears the link.
        if (newObj != null) {
            newObj.addRefResourceInstanceDeviceType(this);
            removeUnloadedDeviceTypeRef(newValue);
        } else {
            addUnloadedDeviceTypeRef(newValue);
        }
        // Assigned last because addUnloadedDeviceTypeRef nulls m_deviceType as a side effect.
        m_deviceType = newObj;
        m_deviceTypeId = newValue;
    }

    /**
     * Does no lookup, so it stays null until a setter, trackReferences or
     * getAndClearUnloadedDeviceTypeRefs resolves the link.
     */
    public DeviceType getDeviceType() {
        if (m_deviceType != null) {
            return m_deviceType;
        }
        return null;
    }

    /**
     * Same steps as setDeviceTypeID, but starting from an object. null maps to ID 0, which clears
     * the link and leaves nothing pending.
     */
    public void setDeviceType(DeviceType newValue) {
        int newID;
        if (newValue != null) {
            newID = newValue.getID();
        } else {
            newID = 0;
        }
        if ((newID <= 0) || (m_deviceTypeId >= 0) || (newValue != m_deviceType)) {
            m_deviceTypeIdModified = checkModified(m_deviceTypeId, newID, m_deviceTypeIdModified);
        }
        if ((m_deviceType != null) && (m_deviceType != newValue)) {
            m_deviceType.removeRefResourceInstanceDeviceType(this);
        }
        if (m_deviceTypeId != newID) {
            removeUnloadedDeviceTypeRef(m_deviceTypeId);
        }
        m_deviceTypeId = newID;
        if (newValue != null) {
            newValue.addRefResourceInstanceDeviceType(this);
            removeUnloadedDeviceTypeRef(newID);
        } else {
            addUnloadedDeviceTypeRef(newID);
        }
        m_deviceType = newValue;
    }

    /**
     * m_deviceType is cleared first so the object reads as unresolved. ID 0 means no reference,
     * and non-primary copies never register, so only the cached primary is resolved later. The map
     * and the per-ID LinkedHashSet are created lazily; the set drops duplicates and keeps
     * insertion order. The lock is the class object, so it is shared by all DataAccess instances.
     */
    void addUnloadedDeviceTypeRef(int refDeviceTypeID) {
        m_deviceType = null;
        if (refDeviceTypeID == 0) {
            return;
        }
        if (!isPrimaryObject()) {
            return;
        }
        synchronized (ResourceInstanceDeviceType.class) {
            if (m_dataAccess.s_ResourceInstanceDeviceTypeUnloadedDeviceTypeRefs == null) {
                m_dataAccess.s_ResourceInstanceDeviceTypeUnloadedDeviceTypeRefs = new HashMap<>();
            }
            if (!m_dataAccess.s_ResourceInstanceDeviceTypeUnloadedDeviceTypeRefs.containsKey(refDeviceTypeID)) {
                m_dataAccess.s_ResourceInstanceDeviceTypeUnloadedDeviceTypeRefs.put(refDeviceTypeID, new LinkedHashSet<ResourceInstanceDeviceType>());
            }
            m_dataAccess.s_ResourceInstanceDeviceTypeUnloadedDeviceTypeRefs.get(refDeviceTypeID).add(this);
        }
    }

    /**
     * The unlocked null check is a fast exit, and the check is repeated under the lock because
     * another thread may null the map in between. Empty sets are removed and an empty map is set
     * to null, so a null map means nothing is pending.
     */
    private void removeUnloadedDeviceTypeRef(int refDeviceTypeID) {
        if (refDeviceTypeID == 0) {
            return;
        }
        if (m_dataAccess.s_ResourceInstanceDeviceTypeUnloadedDeviceTypeRefs == null) {
            return;
        }
        synchronized (ResourceInstanceDeviceType.class) {
            if ((m_dataAccess.s_ResourceInstanceDeviceTypeUnloadedDeviceTypeRefs != null) && m_dataAccess.s_ResourceInstanceDeviceTypeUnloadedDeviceTypeRefs.containsKey(refDeviceTypeID)) {
                m_dataAccess.s_ResourceInstanceDeviceTypeUnloadedDeviceTypeRefs.get(refDeviceTypeID).remove(this);
                if (m_dataAccess.s_ResourceInstanceDeviceTypeUnloadedDeviceTypeRefs.get(refDeviceTypeID).isEmpty()) {
                    m_dataAccess.s_ResourceInstanceDeviceTypeUnloadedDeviceTypeRefs.remove(refDeviceTypeID);
                }
                if (m_dataAccess.s_ResourceInstanceDeviceTypeUnloadedDeviceTypeRefs.isEmpty()) {
                    m_dataAccess.s_ResourceInstanceDeviceTypeUnloadedDeviceTypeRefs = null;
                }
            }
        }
    }

    /**
     * Removes the whole waiting set for the loaded object's ID and points each member at that
     * object. The field is assigned directly, so no modified flag changes and no addRef call
     * happens here. An empty set is returned when nothing waits, never null.
     */
    static Collection<ResourceInstanceDeviceType> getAndClearUnloadedDeviceTypeRefs(DeviceType loadedDeviceType) {
        int loadedDeviceTypeID = loadedDeviceType.getID();
        DataAccess dataAccess = loadedDeviceType.getDataAccess();
        synchronized (ResourceInstanceDeviceType.class) {
            if ((dataAccess.s_ResourceInstanceDeviceTypeUnloadedDeviceTypeRefs == null) || (!dataAccess.s_ResourceInstanceDeviceTypeUnloadedDeviceTypeRefs.containsKey(loadedDeviceTypeID))) {
                return new LinkedHashSet<ResourceInstanceDeviceType>();
            }
            Set<ResourceInstanceDeviceType> refResourceInstanceDeviceTypes = dataAccess.s_ResourceInstanceDeviceTypeUnloadedDeviceTypeRefs.remove(loadedDeviceTypeID);
            if (dataAccess.s_ResourceInstanceDeviceTypeUnloadedDeviceTypeRefs.isEmpty()) {
                dataAccess.s_ResourceInstanceDeviceTypeUnloadedDeviceTypeRefs = null;
            }
            for (ResourceInstanceDeviceType currResourceInstanceDeviceType : refResourceInstanceDeviceTypes) {
                currResourceInstanceDeviceType.m_deviceType = loadedDeviceType;
            }
            return refResourceInstanceDeviceTypes;
        }
    }

    @Override public int getObjectID() {
        return getID();
    }

    @Override public void setObjectID(int id) {
        setID(id);
    }

    /**
     * For example, a freshly created object with temp ID 7 returns 7 until setID stores a real ID.
     */
    public int getID() {
        if (m_id == 0) {    // no ID assigned yet, use the temp ID
            return this.getObjectTempID();
        }
        return m_id;
    }

    public
    void setID(int newValue)
    {
        if (m_id <= 0 || m_id != newValue) unTrackObject();                                    // drop the entry tracked under the temp or old ID
        if ((newValue <= 0) || (m_objectTempID >= 0) || (m_id > 0))
            m_idModified = checkModified(m_id, newValue, m_idModified);
        m_id = newValue;
        if (m_id > 0) m_objectIDLatch.countDown();                // release threads waiting for a valid ID
        trackObject();                                            // track the object again under its current ID
    }

    /**
     * The boolean setters record the change through checkModified before storing the value, so the
     * flag reflects the update.
     */
    public boolean getIsResourceDone() {
        return m_isResourceDone;
    }

    public void setIsResourceDone(boolean newValue) {
        m_isResourceDoneModified = checkModified(m_isResourceDone, newValue, m_isResourceDoneModified);
        m_isResourceDone = newValue;
    }

    public boolean getIsResourceVisible() {
        return m_isResourceVisible;
    }

    public void setIsResourceVisible(boolean newValue) {
        m_isResourceVisibleModified = checkModified(m_isResourceVisible, newValue, m_isResourceVisibleModified);
        m_isResourceVisible = newValue;
    }

    /**
     * Same rule as getDeviceTypeID: the loaded object's current ID wins over the stored one.
     */
    public int getResourceInstanceID() {
        if (m_resourceInstance != null) {
            return m_resourceInstance.getID();
        }
        return m_resourceInstanceId;
    }

    /**
     * Mirrors setDeviceTypeID for the ResourceInstance link and its own pending map and modified
     * flag.
     */
    public void setResourceInstanceID(int newValue) {
        ResourceInstance newObj = m_dataAccess.findObject(ResourceInstance.class, newValue);
        if ((newValue <= 0) || (m_resourceInstanceId >= 0) || (newObj != m_resourceInstance)) {
            m_resourceInstanceIdModified = checkModified(m_resourceInstanceId, newValue, m_resourceInstanceIdModified);
        }
        if ((m_resourceInstance != null) && (m_resourceInstance != newObj)) {
            m_resourceInstance.removeRefResourceInstanceDeviceType(this);
        }
        if (newValue != m_resourceInstanceId) {
            removeUnloadedResourceInstanceRef(m_resourceInstanceId);
        }
        if (newObj != null) {
            newObj.addRefResourceInstanceDeviceType(this);
            removeUnloadedResourceInstanceRef(newValue);
        } else {
            addUnloadedResourceInstanceRef(newValue);
        }
        m_resourceInstance = newObj;
        m_resourceInstanceId = newValue;
    }

    /**
     * Returns null while unresolved; no lookup is done here.
     */
    public ResourceInstance getResourceInstance() {
        if (m_resourceInstance != null) {
            return m_resourceInstance;
        }
        return null;
    }

    /**
     * Mirrors setDeviceType; null yields ID 0, which clears the link.
     */
    public void setResourceInstance(ResourceInstance newValue) {
        int newID;
        if (newValue != null) {
            newID = newValue.getID();
        } else {
            newID = 0;
        }
        if ((newID <= 0) || (m_resourceInstanceId >= 0) || (newValue != m_resourceInstance)) {
            m_resourceInstanceIdModified = checkModified(m_resourceInstanceId, newID, m_resourceInstanceIdModified);
        }
        if ((m_resourceInstance != null) && (m_resourceInstance != newValue)) {
            m_resourceInstance.removeRefResourceInstanceDeviceType(this);
        }
        if (m_resourceInstanceId != newID) {
            removeUnloadedResourceInstanceRef(m_resourceInstanceId);
        }
        m_resourceInstanceId = newID;
        if (newValue != null) {
            newValue.addRefResourceInstanceDeviceType(this);
            removeUnloadedResourceInstanceRef(newID);
        } else {
            addUnloadedResourceInstanceRef(newID);
        }
        m_resourceInstance = newValue;
    }

    /**
     * Same rules as addUnloadedDeviceTypeRef (clears the field, ignores 0 and non-primary objects,
     * uses the class lock), applied to the ResourceInstance map.
     */
    void addUnloadedResourceInstanceRef(int refResourceInstanceID) {
        m_resourceInstance = null;
        if (refResourceInstanceID == 0) {
            return;
        }
        if (!isPrimaryObject()) {
            return;
        }
        synchronized (ResourceInstanceDeviceType.class) {
            if (m_dataAccess.s_ResourceInstanceDeviceTypeUnloadedResourceInstanceRefs == null) {
                m_dataAccess.s_ResourceInstanceDeviceTypeUnloadedResourceInstanceRefs = new HashMap<>();
            }
            if (!m_dataAccess.s_ResourceInstanceDeviceTypeUnloadedResourceInstanceRefs.containsKey(refResourceInstanceID)) {
                m_dataAccess.s_ResourceInstanceDeviceTypeUnloadedResourceInstanceRefs.put(refResourceInstanceID, new LinkedHashSet<ResourceInstanceDeviceType>());
            }
            m_dataAccess.s_ResourceInstanceDeviceTypeUnloadedResourceInstanceRefs.get(refResourceInstanceID).add(this);
        }
    }

    /**
     * Same double-checked cleanup as removeUnloadedDeviceTypeRef, applied to the ResourceInstance
     * map.
     */
    private void removeUnloadedResourceInstanceRef(int refResourceInstanceID) {
        if (refResourceInstanceID == 0) {
            return;
        }
        if (m_dataAccess.s_ResourceInstanceDeviceTypeUnloadedResourceInstanceRefs == null) {
            return;
        }
        synchronized (ResourceInstanceDeviceType.class) {
            if ((m_dataAccess.s_ResourceInstanceDeviceTypeUnloadedResourceInstanceRefs != null) && m_dataAccess.s_ResourceInstanceDeviceTypeUnloadedResourceInstanceRefs.containsKey(refResourceInstanceID)) {
                m_dataAccess.s_ResourceInstanceDeviceTypeUnloadedResourceInstanceRefs.get(refResourceInstanceID).remove(this);
                if (m_dataAccess.s_ResourceInstanceDeviceTypeUnloadedResourceInstanceRefs.get(refResourceInstanceID).isEmpty()) {
                    m_dataAccess.s_ResourceInstanceDeviceTypeUnloadedResourceInstanceRefs.remove(refResourceInstanceID);
                }
                if (m_dataAccess.s_ResourceInstanceDeviceTypeUnloadedResourceInstanceRefs.isEmpty()) {
                    m_dataAccess.s_ResourceInstanceDeviceTypeUnloadedResourceInstanceRefs = null;
                }
            }
        }
    }

    /**
     * Resolves and returns every object waiting on the loaded ResourceInstance's ID, clearing its
     * entry; the result is never null.
     */
    static Collection<ResourceInstanceDeviceType> getAndClearUnloadedResourceInstanceRefs(ResourceInstance loadedResourceInstance) {
        int loadedResourceInstanceID = loadedResourceInstance.getID();
        DataAccess dataAccess = loadedResourceInstance.getDataAccess();
        synchronized (ResourceInstanceDeviceType.class) {
            if ((dataAccess.s_ResourceInstanceDeviceTypeUnloadedResourceInstanceRefs == null) || (!dataAccess.s_ResourceInstanceDeviceTypeUnloadedResourceInstanceRefs.containsKey(loadedResourceInstanceID))) {
                return new LinkedHashSet<ResourceInstanceDeviceType>();
            }
            Set<ResourceInstanceDeviceType> refResourceInstanceDeviceTypes = dataAccess.s_ResourceInstanceDeviceTypeUnloadedResourceInstanceRefs.remove(loadedResourceInstanceID);
            if (dataAccess.s_ResourceInstanceDeviceTypeUnloadedResourceInstanceRefs.isEmpty()) {
                dataAccess.s_ResourceInstanceDeviceTypeUnloadedResourceInstanceRefs = null;
            }
            for (ResourceInstanceDeviceType currResourceInstanceDeviceType : refResourceInstanceDeviceTypes) {
                currResourceInstanceDeviceType.m_resourceInstance = loadedResourceInstance;
            }
            return refResourceInstanceDeviceTypes;
        }
    }

    /**
     * Overrides the text toString returns.
     */
    @Override public void setUIDisplay(String uiDisplay) {
        m_uiDisplay = uiDisplay;
    }

    @Override public  String
    toString()
    {
        // Falls back to a fixed placeholder when no display text is set.
        if (m_uiDisplay != null) return m_uiDisplay;
        return "<unnamed>";
    }

    /**
     * Resolves each link that is still null by looking up its stored ID, then either registers a
     * back-reference or queues the object as pending. With ID 0, nothing is queued. fromNetObject
     * calls this after applying received fields.
     */
    @Override public void trackReferences() {
        if (!isPrimaryObject()) return;                                       // only the cache's primary objects track references
        if (m_deviceType == null) m_deviceType = m_dataAccess.findObject(DeviceType.class, m_deviceTypeId);
        if (m_deviceType != null) {
            m_deviceType.addRefResourceInstanceDeviceType(this);
        } else {
            addUnloadedDeviceTypeRef(m_deviceTypeId);
        }
        if (m_resourceInstance == null) m_resourceInstance = m_dataAccess.findObject(ResourceInstance.class, m_resourceInstanceId);
        if (m_resourceInstance != null) {
            m_resourceInstance.addRefResourceInstanceDeviceType(this);
        } else {
            addUnloadedResourceInstanceRef(m_resourceInstanceId);
        }
    }

    /**
     * Removes both back-references and any pending entries and nulls the resolved fields. The IDs
     * are kept, so a later trackReferences can rebuild the links.
     */
    @Override public void untrackReferences(boolean unloadingObject) {
        if (!isPrimaryObject()) return;                                       // only the cache's primary objects track references
        if (m_deviceType != null) {
            m_deviceType.removeRefResourceInstanceDeviceType(this);
            m_deviceType = null;
        }
        removeUnloadedDeviceTypeRef(m_deviceTypeId);
        if (m_resourceInstance != null) {
            m_resourceInstance.removeRefResourceInstanceDeviceType(this);
            m_resourceInstance = null;
        }
        removeUnloadedResourceInstanceRef(m_resourceInstanceId);
    }

    @Override protected void
    deleteCascade()
    {
    }

    /**
     * Matches a bare ID as judged by matchObjectID.
     */
    @Override public boolean
    equals(int uniqueID)
    {
        if (this.matchObjectID(uniqueID)) return true;
        return false;
    }

    /**
     * Compares by the other object's ID and also its temp ID, so a copy known only by its temp ID
     * still matches this object after it receives a real ID.
     */
    @Override public boolean
    equals(Object thatObject)
    {
        if (this == thatObject) return true;
        if (!(thatObject instanceof ResourceInstanceDeviceType)) return false;
        ResourceInstanceDeviceType aObject = (ResourceInstanceDeviceType)thatObject;
        if (this.matchObjectID(aObject.getID()) || this.matchObjectID(aObject.getObjectTempID())) return true;
        return false;
    }

    @Override public int
    hashCode()
    {
        // A constant hash stays consistent with equals even as IDs change from temp to real.
        return 0;
    }

    /**
     * Replaces every field that still holds the given temp ID with the new ID: the DeviceType
     * link, this object's own ID (only when the type is this class), and the ResourceInstance
     * link. For example, with temp ID 5 and new ID "42", m_deviceTypeId 5 becomes 42 via
     * setDeviceTypeID. That moves its pending entry from 5 to 42, or links the DeviceType if 42 is
     * loaded. The return value says whether anything changed.
     */
    @Override public boolean
    updateObjectID(Class<? extends DataObject> objectType, int objectTempID, String objectNewID)
    {
        boolean updatedObjectID = false;
        if (objectType.equals(DeviceType.class)) {
            if (m_deviceTypeId == objectTempID) {
                setDeviceTypeID(Integer.valueOf(objectNewID));
                updatedObjectID = true;
            }
        }
        if (m_objectTempID == objectTempID) {
            if (objectType.equals(this.getClass())) {
                setID(Integer.valueOf(objectNewID));
                updatedObjectID = true;
            }
        }
        if (objectType.equals(ResourceInstance.class)) {
            if (m_resourceInstanceId == objectTempID) {
                setResourceInstanceID(Integer.valueOf(objectNewID));
                updatedObjectID = true;
            }
        }
        DataObject beforeChangedClone = m_beforeChangedClone;
        if (beforeChangedClone != null) {
            beforeChangedClone.updateObjectID(objectType, objectTempID, objectNewID);   // keep the before-changed clone in step with the new IDs
            beforeChangedClone.untrackReferences(false);
        }
        return updatedObjectID;
    }

    /**
     * The copy is bound to the primary object and takes all values, IDs and modified flags from
     * this object.
     */
    @Override public DataObject cloneDataObject() {
        ResourceInstanceDeviceType cloneObj = new ResourceInstanceDeviceType((ResourceInstanceDeviceType)m_primaryObject);
        cloneObj.fromResourceInstanceDeviceType(this, true);
        return cloneObj;
    }

    @Override public void fromDataObject(DataObject importObj) {
        fromResourceInstanceDeviceType((ResourceInstanceDeviceType)importObj, true);
    }

    /**
     * Each field goes through its setter so links and pending maps update, and then the source's
     * modified flag overwrites the one the setter computed. When copyIDs is false this object
     * keeps its own ID, and a source ID of 0 or less is never copied. Importing from anything
     * other than the primary object marks every field modified.
     */
    public void
    fromResourceInstanceDeviceType(ResourceInstanceDeviceType importObj, boolean copyIDs)
    {
        setDeviceTypeID(importObj.getDeviceTypeID());
        m_deviceTypeIdModified = importObj.m_deviceTypeIdModified;
        if (copyIDs) {
            m_objectTempID = importObj.m_objectTempID;
            if (importObj.getID() > 0) this.setID(importObj.getID());
            m_idModified = importObj.m_idModified;
        }
        setIsResourceDone(importObj.getIsResourceDone());
        m_isResourceDoneModified = importObj.m_isResourceDoneModified;
        setIsResourceVisible(importObj.getIsResourceVisible());
        m_isResourceVisibleModified = importObj.m_isResourceVisibleModified;
        setResourceInstanceID(importObj.getResourceInstanceID());
        m_resourceInstanceIdModified = importObj.m_resourceInstanceIdModified;
        if (importObj != m_primaryObject) {
            markAllModifiedFlags();
        }
    }

    /**
     * The ID is applied only when positive. Other fields are applied only when present, so a
     * partial message leaves the remaining values as they were. trackReferences then resolves both
     * links, and the new-object state is cleared once the first receive is done.
     */
    @Override public void fromNetObject(NetObject importObj) {
        if (!m_hasBeenReceived) {
            m_newObject = true;                                         // the first receive treats the object as newly created
        }
        if (importObj.getInt("ID") > 0) {
            setID(importObj.getInt("ID"));
        }
        if (importObj.contains("DeviceTypeID")) {
            setDeviceTypeID(importObj.getInt("DeviceTypeID"));
        }
        if (importObj.contains("IsResourceDone")) {
            setIsResourceDone(importObj.getBool("IsResourceDone"));
        }
        if (importObj.contains("IsResourceVisible")) {
            setIsResourceVisible(importObj.getBool("IsResourceVisible"));
        }
        if (importObj.contains("ResourceInstanceID")) {
            setResourceInstanceID(importObj.getInt("ResourceInstanceID"));
        }
        trackReferences();
        m_newObject = false;
        m_hasBeenReceived = true;
    }

    /**
     * Only fields whose modified flag is set are written. The ID is always paired with the temp ID
     * so the two can be matched up.
     */
    @Override public void toNetObject(NetObject exportObj) {
        if (m_deviceTypeIdModified) {
            exportObj.putInt("DeviceTypeID", m_deviceTypeId);
        }
        if (m_idModified) {
            exportObj.putInt("TempID", m_objectTempID);
            exportObj.putInt("ID", m_id);
        }
        if (m_isResourceDoneModified) {
            exportObj.putBool("IsResourceDone", m_isResourceDone);
        }
        if (m_isResourceVisibleModified) {
            exportObj.putBool("IsResourceVisible", m_isResourceVisible);
        }
        if (m_resourceInstanceIdModified) {
            exportObj.putInt("ResourceInstanceID", m_resourceInstanceId);
        }
    }
}
