/*
 * Holds one device attribute value: a string value plus the ID of the DeviceAttribute it belongs
 * to, inside a DataAccess. A flag per field records what changed, so toNetObject sends only those
 * fields, while fromNetObject and fromDeviceAttributeValue fill the object through the same
 * setters. While its DeviceAttribute is not loaded, the object waits in a map on the DataAccess
 * keyed by that ID, and getAndClearUnloadedDeviceAttributeRefs later points the waiting objects at
 * the loaded one. It also keeps a cache of the DeviceAttributeValueDevice objects that point at
 * it, which trackReferences fills, untrackReferences empties and deleteCascade deletes. Until a
 * real ID is set the object is known by its temporary ID, and setID and updateObjectID switch it,
 * and any reference to a saved DeviceAttribute, over to the real ID.
 */
package com.mc.obmodel;

import com.mc.common.model.AbstractDataObjectKey;
import com.mc.net.NetObject;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Set;

public class DeviceAttributeValue extends DataObject {

    /**
     * Creates an object keyed by an int ID and attached to the given DataAccess; newClientObject
     * is passed to the superclass unchanged.
     */
    public DeviceAttributeValue(DataAccess dataAccess, boolean newClientObject) {
        super(dataAccess, newClientObject, AbstractDataObjectKey.Type.INT);
    }

    /**
     * Same as the two-argument constructor, but also passes the collection that owns the object to
     * the superclass.
     */
    public DeviceAttributeValue(DataAccess dataAccess, DataCollection parentCollection, boolean newClientObject) {
        super(dataAccess, parentCollection, newClientObject, AbstractDataObjectKey.Type.INT);
    }

    /**
     * Creates a copy tied to the given primary object; cloneDataObject uses it and then copies the
     * fields over.
     */
    public DeviceAttributeValue(DeviceAttributeValue primaryObject) {
        super(primaryObject);
    }

    /**
     * Marks this object as modified, but only once and only for a primary object that is neither new nor already modified.
     */
    @Override
    protected void markModified(DataTransaction joinTransaction) {
        if (!isModifiedObject()
        && !isNewObject()
        && isPrimaryObject()) {
            super.markModified(joinTransaction);

            if ( ! isReceivedObject()) {
            }
        }
    }

    /**
     * Text that toString returns once setUIDisplay has set it; while null, toString returns
     * "<unnamed>".
     */
    protected String                      m_uiDisplay = null;

    /******************************************************************************************************************
     *                                                                                                                *                                   ATTRIBUTE                                    *
     *                                                                                                                *
     ******************************************************************************************************************/
    /**
     * The primitive value of the m_attributeValue declared variable.
     */
    private  String                      m_attributeValue = null;

    /**
     * A flag indicating that the attributeValue instance variable has been modified on the client and needs to be updated on the server.
     */
    private  boolean                     m_attributeValueModified;

    /**
     * The primitive value of the m_deviceAttributeId declared variable.
     */
    private  int                         m_deviceAttributeId = 0;

    /**
     * A flag indicating that the deviceAttributeId instance variable has been modified on the client and needs to be updated on the server.
     */
    private  boolean                     m_deviceAttributeIdModified;

    /******************************************************************************************************************
     *                                                                                                                *                                    REFERENCE                                   *
     *                                                                                                                *
     ******************************************************************************************************************/
    private  DeviceAttribute             m_deviceAttribute = null;


    /******************************************************************************************************************
     *                                                                                                                *                                   OBJECTID                                     *
     *                                                                                                                *
     ******************************************************************************************************************/
    /**
     * The primitive value of the m_id declared variable.
     */
    private  int                         m_id = 0;

    /**
     * A flag indicating that the id instance variable has been modified on the client and needs to be updated on the server.
     */
    private  boolean                     m_idModified;

    /**
     * Sets every flag, so the next toNetObject writes all fields; fromDeviceAttributeValue calls
     * it when the source is not the primary object.
     */
    @Override
    protected void markAllModifiedFlags() {
        m_attributeValueModified = true;
        m_deviceAttributeIdModified = true;
        m_idModified = true;
    }

    /**
     * Clears every flag; until a setter changes a field again, toNetObject writes nothing.
     */
    @Override
    protected void clearModifiedFlags() {
        m_attributeValueModified = false;
        m_deviceAttributeIdModified = false;
        m_idModified = false;
    }

    @Override
    public String getIDString() {
        // getID falls back to the temporary ID, so an object with no real ID yet still gets a
        // non-empty string.
        return String.valueOf(getID());
    }

    @Override
    public void setIDString(String newID) {
        // Integer.valueOf throws NumberFormatException for text that is not a number; going
        // through setID keeps the untrack and track steps and the flag handling.
        setID(Integer.valueOf(newID));
    }

    /******************************************************************************************************************
     *                                                                                                                *                                   ATTRIBUTE                                    *
     *                                                                                                                *
     ******************************************************************************************************************/
    public String getAttributeValue() {
        return m_attributeValue;
    }

    public void setAttributeValue(String newValue) {
        // checkModified receives the old value, the new value and the current flag, and its result
        // replaces the flag, so the flag is set before the field is overwritten.
        m_attributeValueModified = checkModified(m_attributeValue, newValue, m_attributeValueModified);
        m_attributeValue = newValue;
    }

    public int getDeviceAttributeID() {
        // The loaded object's own ID wins over the stored number, so once that object has its real
        // ID this returns it even if m_deviceAttributeId still holds the temporary one.
        if (m_deviceAttribute != null) {
            return m_deviceAttribute.getID();
        }
        return m_deviceAttributeId;
    }

    /**
     * Looks up the DeviceAttribute for the new ID and keeps three things in step: the flag, the
     * reverse link on the old and new DeviceAttribute, and the map of values waiting for an
     * unloaded DeviceAttribute.
     */
    public void setDeviceAttributeID(int newValue) {
        DeviceAttribute newObj = m_dataAccess.findObject(DeviceAttribute.class, newValue);
        // Example: the stored ID is -3 (temporary), newValue is 17, and findObject returns the
        // object already referenced; the flag stays as it is, so the ID change from the save alone
        // is never sent as an edit.
        if (newValue > 0
        && m_deviceAttributeId < 0
        && newObj == m_deviceAttribute) {
            // Same referenced object moving from a temporary to a real ID: modified flag left as is.
        } else {
            m_deviceAttributeIdModified = checkModified(m_deviceAttributeId, newValue, m_deviceAttributeIdModified);
        }
        // Only a different object is detached; setting the same object again leaves its reverse
        // link in place.
        if (m_deviceAttribute != null
        && m_deviceAttribute != newObj) {
            m_deviceAttribute.removeRefDeviceAttributeValue(this);
        }
        // When the ID changes, for example from 5 to 9, the entry waiting under 5 is removed, so
        // this object is not wired to DeviceAttribute 5 if that one loads later.
        if (newValue != m_deviceAttributeId) {
            removeUnloadedDeviceAttributeRef(m_deviceAttributeId);
        }
        // A loaded object is linked in both directions and any waiting entry for its ID is
        // dropped; if it is not loaded, the object waits under the ID, except for ID 0, which
        // addUnloadedDeviceAttributeRef ignores.
        if (newObj != null) {
            newObj.addRefDeviceAttributeValue(this);
            removeUnloadedDeviceAttributeRef(newValue);
        } else {
            addUnloadedDeviceAttributeRef(newValue);
        }
        // Assigned last because addUnloadedDeviceAttributeRef nulls m_deviceAttribute; in that
        // branch newObj is null anyway.
        m_deviceAttribute = newObj;
        m_deviceAttributeId = newValue;
    }

    public DeviceAttribute getDeviceAttribute() {
        if (m_deviceAttribute != null) {
            return m_deviceAttribute;
        }
        return null;
    }

    public void setDeviceAttribute(DeviceAttribute newValue) {
        int newID;

        // A null argument clears the reference with ID 0, which is never put in the unloaded map.
        if (newValue != null) {
            newID = newValue.getID();
        } else {
            newID = 0;
        }
        // Same temporary-to-real check as in setDeviceAttributeID, but it compares the passed
        // object itself instead of the result of findObject.
        if (newID > 0
        && m_deviceAttributeId < 0
        && newValue == m_deviceAttribute) {
            // Same referenced object moving from a temporary to a real ID: modified flag left as is.
        } else {
            m_deviceAttributeIdModified = checkModified(m_deviceAttributeId, newID, m_deviceAttributeIdModified);
        }
        if (m_deviceAttribute != null
        && m_deviceAttribute != newValue) {
            m_deviceAttribute.removeRefDeviceAttributeValue(this);
        }
        if (m_deviceAttributeId != newID) {
            removeUnloadedDeviceAttributeRef(m_deviceAttributeId);
        }
        // The ID is stored before addUnloadedDeviceAttributeRef runs, and m_deviceAttribute is
        // assigned after it, because that method nulls the field.
        m_deviceAttributeId = newID;
        if (newValue != null) {
            newValue.addRefDeviceAttributeValue(this);
            removeUnloadedDeviceAttributeRef(newID);
        } else {
            addUnloadedDeviceAttributeRef(newID);
        }
        m_deviceAttribute = newValue;
    }

    /**
     * Puts this object in the set of values waiting for DeviceAttribute ID refDeviceAttributeID;
     * m_deviceAttribute is nulled even when the method then returns early. ID 0 and non-primary
     * copies are never recorded, so clones do not take part in reference wiring.
     */
    void addUnloadedDeviceAttributeRef(int refDeviceAttributeID) {
        m_deviceAttribute = null;
        if (refDeviceAttributeID == 0) {
            return;
        }
        if ( ! isPrimaryObject()) {
            return;
        }
        // The lock is the class object, so it is shared by every DataAccess; the map and each ID's
        // set are created when first needed.
        synchronized (DeviceAttributeValue.class) {
            if (m_dataAccess.s_DeviceAttributeValueUnloadedDeviceAttributeRefs == null) {
                m_dataAccess.s_DeviceAttributeValueUnloadedDeviceAttributeRefs = new HashMap<Integer,Set<DeviceAttributeValue>>();
            }
            if ( ! m_dataAccess.s_DeviceAttributeValueUnloadedDeviceAttributeRefs.containsKey(refDeviceAttributeID)) {
                m_dataAccess.s_DeviceAttributeValueUnloadedDeviceAttributeRefs.put(refDeviceAttributeID, new LinkedHashSet<DeviceAttributeValue>());
            }
            // A LinkedHashSet keeps the order in which objects were added, and adding the same
            // object again has no effect.
            m_dataAccess.s_DeviceAttributeValueUnloadedDeviceAttributeRefs.get(refDeviceAttributeID).add(this);
        }
    }

    /**
     * The first null check avoids taking the lock when nothing is waiting; the check is repeated
     * inside the lock because another thread may have cleared the map in between.
     */
    private void removeUnloadedDeviceAttributeRef(int refDeviceAttributeID) {
        if (refDeviceAttributeID == 0) {
            return;
        }
        if (m_dataAccess.s_DeviceAttributeValueUnloadedDeviceAttributeRefs == null) {
            return;
        }
        synchronized (DeviceAttributeValue.class) {
            if (m_dataAccess.s_DeviceAttributeValueUnloadedDeviceAttributeRefs != null
            && m_dataAccess.s_DeviceAttributeValueUnloadedDeviceAttributeRefs.containsKey(refDeviceAttributeID)) {
                m_dataAccess.s_DeviceAttributeValueUnloadedDeviceAttributeRefs.get(refDeviceAttributeID).remove(this);
                // Empty sets are removed, and the map is set back to null once it is empty, so a
                // null map always means no value is waiting for any ID.
                if (m_dataAccess.s_DeviceAttributeValueUnloadedDeviceAttributeRefs.get(refDeviceAttributeID).isEmpty()) {
                    m_dataAccess.s_DeviceAttributeValueUnloadedDeviceAttributeRefs.remove(refDeviceAttributeID);
                }
                if (m_dataAccess.s_DeviceAttributeValueUnloadedDeviceAttributeRefs.isEmpty()) {
                    m_dataAccess.s_DeviceAttributeValueUnloadedDeviceAttributeRefs = null;
                }
            }
        }
    }

    /**
     * Given a DeviceAttribute, removes the set of values waiting for its ID, points each of them
     * at that object and returns the set; if none are waiting it returns a new empty set, never
     * null.
     */
    static Collection<DeviceAttributeValue> getAndClearUnloadedDeviceAttributeRefs(DeviceAttribute loadedDeviceAttribute) {
        int                             loadedDeviceAttributeID = loadedDeviceAttribute.getID();
        Set<DeviceAttributeValue>       refDeviceAttributeValues;
        DataAccess                      dataAccess = loadedDeviceAttribute.getDataAccess();

        synchronized (DeviceAttributeValue.class) {
            if (dataAccess.s_DeviceAttributeValueUnloadedDeviceAttributeRefs == null
            || ! dataAccess.s_DeviceAttributeValueUnloadedDeviceAttributeRefs.containsKey(loadedDeviceAttributeID)) {
                return new LinkedHashSet<DeviceAttributeValue>();
            }
            refDeviceAttributeValues = dataAccess.s_DeviceAttributeValueUnloadedDeviceAttributeRefs.remove(loadedDeviceAttributeID);
            if (dataAccess.s_DeviceAttributeValueUnloadedDeviceAttributeRefs.isEmpty()) {
                dataAccess.s_DeviceAttributeValueUnloadedDeviceAttributeRefs = null;
            }
            for (DeviceAttributeValue currDeviceAttributeValue : refDeviceAttributeValues) {
                // Writes the field directly instead of calling setDeviceAttribute, so the flags,
                // the map and the reverse link on the DeviceAttribute are left alone; the returned
                // collection is what tells the caller which values to link.
                currDeviceAttributeValue.m_deviceAttribute = loadedDeviceAttribute;
            }
            return refDeviceAttributeValues;
        }
    }

    /******************************************************************************************************************
     *                                                                                                                *                                   OBJECTID                                     *
     *                                                                                                                *
     ******************************************************************************************************************/
    @Override
    public int getObjectID() {
        return getID();
    }

    @Override
    public void setObjectID(int id) {
        setID(id);
    }

    public int getID() {
        // An m_id of 0 means the object has no real ID yet, so the temporary ID is returned
        // instead.
        if (m_id == 0) {
            return getObjectTempID();
        }
        return m_id;
    }

    public void setID(int newValue) {
        // Untracks the object before its ID changes and tracks it again at the end, so it is
        // registered under the new ID.
        if (m_id <= 0 || m_id != newValue) {
            unTrackObject();
        }
        // Temporary-to-real case: the new ID is positive, the temporary ID is negative and there
        // is no real ID yet, so the flag stays as it is and the ID set after a save is not marked
        // as a change.
        if (newValue > 0
        && m_objectTempID < 0
        && m_id <= 0) {
        } else {
            m_idModified = checkModified(m_id, newValue, m_idModified);
        }
        m_id = newValue;
        // Only a positive ID counts down m_objectIDLatch; setting 0 or a negative ID does not.
        if (m_id > 0) {
            m_objectIDLatch.countDown();
        }
        trackObject();
    }

    /******************************************************************************************************************
     *                                                                                                                *                                  REVERSEREF                                    *
     *                                                                                                                *
     ******************************************************************************************************************/
    private Collection<DeviceAttributeValueDevice> m_reverseDeviceAttributeValueDeviceCache = null;

    /**
     * Returns a copy taken under the object's lock, so callers can loop over it while the cache
     * changes; the array is empty when the cache is null.
     */
    public DeviceAttributeValueDevice[] getDeviceAttributeValueDevices() {
        Set<DeviceAttributeValueDevice>        returnObjects = new LinkedHashSet<DeviceAttributeValueDevice>();

        if (m_reverseDeviceAttributeValueDeviceCache != null) {
            synchronized (this) {
                if (m_reverseDeviceAttributeValueDeviceCache != null) {
                    returnObjects.addAll(m_reverseDeviceAttributeValueDeviceCache);
                }
            }
        }
        return (returnObjects.toArray(new DeviceAttributeValueDevice[0]));
    }

    /**
     * Null arguments and non-primary objects are ignored, so the cache only ever holds primary
     * objects.
     */
    public void addRefDeviceAttributeValueDevice(DeviceAttributeValueDevice addObj) {
        if (addObj == null) {
            return;
        }
        if ( ! addObj.isPrimaryObject()) {
            return;
        }
        if (m_reverseDeviceAttributeValueDeviceCache == null) {
            synchronized (this) {
                if (m_reverseDeviceAttributeValueDeviceCache == null) {
                    m_reverseDeviceAttributeValueDeviceCache = new LinkedHashSet<DeviceAttributeValueDevice>();
                }
            }
        }
        // The null check is repeated inside the lock because removeRefDeviceAttributeValueDevice
        // or untrackReferences can null the cache after it was created above.
        synchronized (this) {
            if (m_reverseDeviceAttributeValueDeviceCache == null) {
                m_reverseDeviceAttributeValueDeviceCache = new LinkedHashSet<DeviceAttributeValueDevice>();
            }
            m_reverseDeviceAttributeValueDeviceCache.add(addObj);
        }
    }

    void removeRefDeviceAttributeValueDevice(DeviceAttributeValueDevice removeObj) {
        if (removeObj == null) {
            return;
        }
        // The cache is set back to null once its last entry is removed, which
        // getDeviceAttributeValueDevices reads as no referencing objects.
        if (m_reverseDeviceAttributeValueDeviceCache != null) {
            synchronized (this) {
                if (m_reverseDeviceAttributeValueDeviceCache != null) {
                    m_reverseDeviceAttributeValueDeviceCache.remove(removeObj);
                    if (m_reverseDeviceAttributeValueDeviceCache.isEmpty()) {
                        m_reverseDeviceAttributeValueDeviceCache = null;
                    }
                }
            }
        }
    }

    /******************************************************************************************************************
     *                                                                                                                *                                  STANDARD                                      *
     *                                                                                                                *
     ******************************************************************************************************************/
    @Override
    public void setUIDisplay(String uiDisplay) {
        m_uiDisplay = uiDisplay;
    }

    @Override
    public String toString() {
        if (m_uiDisplay != null) {
            return m_uiDisplay;
        }
        // Shown whenever no display text has been set.
        return "<unnamed>";
    }

    /******************************************************************************************************************
     *                                                                                                                *                           TRACKREFERENCES                                      *
     *                                                                                                                *
     ******************************************************************************************************************/
    @Override
    public void trackReferences() {
        // Runs only for the primary object. It first takes the DeviceAttributeValueDevice objects
        // that were waiting for this object's ID into the reverse cache, then finds the
        // DeviceAttribute by stored ID, links to it, or waits in the map while it is not loaded.
        if ( ! isPrimaryObject()) {
            return;
        }
        for (DeviceAttributeValueDevice refDeviceAttributeValueDevice : DeviceAttributeValueDevice.getAndClearUnloadedDeviceAttributeValueRefs(this)) {
            addRefDeviceAttributeValueDevice(refDeviceAttributeValueDevice);
        }
        // An existing link is kept; findObject is called only when none is set yet.
        if (m_deviceAttribute == null) {
            m_deviceAttribute = m_dataAccess.findObject(DeviceAttribute.class, m_deviceAttributeId);
        }
        if (m_deviceAttribute != null) {
            m_deviceAttribute.addRefDeviceAttributeValue(this);
        } else {
            addUnloadedDeviceAttributeRef(m_deviceAttributeId);
        }
    }

    /******************************************************************************************************************
     *                                                                                                                *                         UNTRACKREFERENCES                                      *
     *                                                                                                                *
     ******************************************************************************************************************/
    @Override
    public void untrackReferences(boolean unloadingObject) {
        // Swaps the cache out for an empty set under the lock, so the loop below runs without
        // holding the lock.
        if ( ! isPrimaryObject()) {
            return;
        }
        Collection<DeviceAttributeValueDevice>        reverseDeviceAttributeValueDeviceCache = new LinkedHashSet<DeviceAttributeValueDevice>();

        synchronized (this) {
            if (m_reverseDeviceAttributeValueDeviceCache != null) {
                reverseDeviceAttributeValueDeviceCache = m_reverseDeviceAttributeValueDeviceCache;
                m_reverseDeviceAttributeValueDeviceCache = null;
            }
        }
        // When the object is unloaded, each referencing device is put back to wait under this
        // object's ID, so a later trackReferences on a reloaded copy can link them again.
        if (unloadingObject) {
            for (DeviceAttributeValueDevice reverseDeviceAttributeValueDevice : reverseDeviceAttributeValueDeviceCache) {
                reverseDeviceAttributeValueDevice.addUnloadedDeviceAttributeValueRef(getID());
            }
        }
        // Removes the link in both directions and any waiting entry, so the DeviceAttribute and
        // the map no longer refer to this object.
        if (m_deviceAttribute != null) {
            m_deviceAttribute.removeRefDeviceAttributeValue(this);
            m_deviceAttribute = null;
        }
        removeUnloadedDeviceAttributeRef(m_deviceAttributeId);
    }

    /******************************************************************************************************************
     *                                                                                                                *                              DELETECASCADE                                     *
     *                                                                                                                *
     ******************************************************************************************************************/
    @Override
    protected void deleteCascade() {

        // Works on the copy from getDeviceAttributeValueDevices, so a delete that removes entries
        // from the cache does not disturb the loop; objects already deleted are skipped.
        DeviceAttributeValueDevice[] m_deviceAttributeValueDeviceAttributeValueDeviceList = getDeviceAttributeValueDevices();
        for (int index = 0; index < m_deviceAttributeValueDeviceAttributeValueDeviceList.length; index++) {
            if ( ! m_deviceAttributeValueDeviceAttributeValueDeviceList[index].isDeletedObject()) {
                m_deviceAttributeValueDeviceAttributeValueDeviceList[index].delete();
            }
        }

    }

    /******************************************************************************************************************
     *                                                                                                                *                                    EQUALS                                      *
     *                                                                                                                *
     ******************************************************************************************************************/
    @Override
    public boolean equals(int uniqueID) {
        // Matches purely by ID through matchObjectID.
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

        if (!(thatObject instanceof DeviceAttributeValue)) {
            return false;
        }

        DeviceAttributeValue    aObject = (DeviceAttributeValue) thatObject;

        // Equality depends only on IDs, never on the attribute value: the other object matches if
        // matchObjectID accepts either its current ID or its temporary ID.
        if (!matchObjectID(aObject.getID())
        && !matchObjectID(aObject.getObjectTempID())) {
            return false;
        }

        return true;
    }

    /**
     * Constant hashcode, since equality may match on either the real or the temporary ID.
     */
    @Override
    public int hashCode() {
        return 0;
    }

    /******************************************************************************************************************
     *                                                                                                                *                                UPDATEOBJECTID                                     *
     *                                                                                                                *
     ******************************************************************************************************************/
    @Override
    public boolean updateObjectID(Class<? extends DataObject> objectType, int objectTempID, String objectNewID) {
        // Called after a save to replace a temporary ID with the real one; the reference check and
        // the own-ID check are separate, and each sets the result to true when it applies.
        // Example: a DeviceAttribute saved with temp ID -3 and new ID "17" turns a stored -3 into
        // 17 through setDeviceAttributeID.
        boolean updatedObjectID = false;
        // Update references with ID of newly saved object (from temp id to new id)
        if (objectType.equals(DeviceAttribute.class)
        && m_deviceAttributeId == objectTempID) {
            setDeviceAttributeID(Integer.valueOf(objectNewID));
            updatedObjectID = true;
        }
        // Update ID of the newly saved object (from temp id to new id)
        if (m_objectTempID == objectTempID
        && objectType.equals(getClass())) {
            setID(Integer.valueOf(objectNewID));
            updatedObjectID = true;
        }
        // The field is read once into a local. The clone taken before the change gets the same ID
        // update, and its references are then untracked so it is no longer listed in reverse
        // caches or in the waiting map.
        DataObject beforeChangedClone = m_beforeChangedClone;
        if (beforeChangedClone != null) {
            beforeChangedClone.updateObjectID(objectType, objectTempID, objectNewID);
            beforeChangedClone.untrackReferences(false);
        }
        return(updatedObjectID);
    }

    /******************************************************************************************************************
     *                                                                                                                *                             CLONEDATAOBJECT                                       *
     *                                                                                                                *
     ******************************************************************************************************************/
    @Override
    public DataObject cloneDataObject() {
        // The copy is built around the primary object and takes all fields and IDs from this
        // object.
        DeviceAttributeValue               cloneObj = new DeviceAttributeValue((DeviceAttributeValue) m_primaryObject);
        cloneObj.fromDeviceAttributeValue(this, true);
        return (cloneObj);
    }

    /******************************************************************************************************************
     *                                                                                                                *                            FROMDATAOBJECT                                         *
     *                                                                                                                *
     ******************************************************************************************************************/
    @Override
    public void fromDataObject(DataObject importObj) {
        fromDeviceAttributeValue((DeviceAttributeValue) importObj, true);
    }

    /**
     * Fields go through the setters so the reference wiring is updated, and each flag is then
     * overwritten with the source's flag. With copyIDs false the object keeps its own IDs; a real
     * ID is copied only when it is positive, but the temporary ID and the id flag are always
     * copied.
     */
    public void fromDeviceAttributeValue(DeviceAttributeValue importObj, boolean copyIDs) {
        // Copy attributes
        setAttributeValue(importObj.getAttributeValue());
        m_attributeValueModified = importObj.m_attributeValueModified;
        setDeviceAttributeID(importObj.getDeviceAttributeID());
        m_deviceAttributeIdModified = importObj.m_deviceAttributeIdModified;
        if (copyIDs) {
            m_objectTempID = importObj.m_objectTempID;
            if (importObj.getID() > 0) {
                setID(importObj.getID());
            }
            m_idModified = importObj.m_idModified;
        }
        // Copying from anything other than the primary object sets every flag, so the next export
        // writes all fields.
        if (importObj != m_primaryObject) {
            markAllModifiedFlags();
        }
    }

    /******************************************************************************************************************
     *                                                                                                                *                              FROMNETOBJECT                                     *
     *                                                                                                                *
     ******************************************************************************************************************/
    @Override
    public void fromNetObject(NetObject importObj) {
        // m_newObject is true during the first import only and is reset at the end, whatever it
        // held before.
        if ( ! m_hasBeenReceived) {
            m_newObject = true;
        }
        // A missing or non-positive ID leaves the current ID as it is; other fields are set only
        // when present, so a partial update leaves the rest unchanged.
        if (importObj.getInt("ID") > 0) {
            setID(importObj.getInt("ID"));
        }
        if (importObj.contains("AttributeValue")) {
            setAttributeValue(importObj.getString("AttributeValue"));
        }
        if (importObj.contains("DeviceAttributeID")) {
            setDeviceAttributeID(importObj.getInt("DeviceAttributeID"));
        }
        // Wires the references after all fields are set, so the lookup uses the DeviceAttribute ID
        // that was just imported.
        trackReferences();
        m_newObject = false;
        m_hasBeenReceived = true;
    }

    /******************************************************************************************************************
     *                                                                                                                *                               TONETOBJECT                                      *
     *                                                                                                                *
     ******************************************************************************************************************/
    @Override
    public void toNetObject(NetObject exportObj) {
        // Writes only flagged fields and leaves the flags as they are. The real ID is always sent
        // with the temporary ID, so the receiver can match the two.
        if (m_attributeValueModified) {
            exportObj.putString("AttributeValue", m_attributeValue);
        }
        if (m_deviceAttributeIdModified) {
            exportObj.putInt("DeviceAttributeID", m_deviceAttributeId);
        }
        if (m_idModified) {
            exportObj.putInt("TempID", m_objectTempID);
            exportObj.putInt("ID", m_id);
        }
    }

}
