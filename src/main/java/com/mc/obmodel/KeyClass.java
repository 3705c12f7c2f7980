package com.mc.obmodel;

import com.mc.common.model.AbstractDataObjectKey;
import com.mc.net.NetObject;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Key class referenced by devices.
 */
public class KeyClass extends DataObject
{

//-------------------------------------------------------------------
// MEMBERS

    /** Display string set while in use by the UI. */
    protected String m_uiDisplay = null;

//-------------------------------------------------------------------
// CONSTRUCTORS

    /**
     * Constructs a default object.
     * @param   dataAccess      The data access object that contains the
     *                          definition for this class.
     * @param   newClientObject True if this is a new temporary object
     *                          being created on the client side. False
     *                          if object being received.
     */
    public KeyClass(DataAccess dataAccess, boolean newClientObject)
    {
        super(dataAccess, newClientObject, AbstractDataObjectKey.Type.STRING);
    }

    /**
     * Constructs a default object.
     * @param   dataAccess          The data access object that contains the
     *                              definition for this class.
     * @param   parentCollection    The data collection that this new dataObject
     *                              will be added to on the client side.
     * @param   newClientObject     True if this is a new temporary object
     *                              being created on the client side. False
     *                              if object being received.
     */
    public KeyClass(DataAccess dataAccess,
                      DataCollection parentCollection,
                      boolean newClientObject)
    {
        super(dataAccess,
              parentCollection,
              newClientObject,
              AbstractDataObjectKey.Type.STRING);
    }

    /**
     * Constructs object by cloning an primary object.
     * @param   primaryObject   The primary object being cloned.
     */
    public KeyClass(KeyClass primaryObject)
    {
        super(primaryObject);
    }

//-------------------------------------------------------------------
// PUBLIC INSTANCE METHODS

    /**
     * Mark this data object as modified.
     */
    @Override
    protected void markModified(DataTransaction joinTransaction)
    {
        // Check if state is appropriate
        if ((isModifiedObject()) || (isNewObject()))
            return;
        // Clones never mark themselves modified; only the primary records the change with the
        // transaction.
        if (isPrimaryObject() == false)
            return;

        // Mark immediate object as modified
        super.markModified(joinTransaction);

        if (isReceivedObject() == false)
        {
        }

    }

//-------------------------------------------------------------------
// ID FIELD DEFINITION

    /** ID field's modified flag. */
    private boolean m_idModified;

    /**
     * Mark all this data object's modified flags.
     */
    @Override
    protected void markAllModifiedFlags()
    {
        // Every field flag must be set here and cleared in clearModifiedFlags(), or toNetObject()
        // will skip or resend that field.
        m_idModified = true;
    }

    /**
     * Reset all this data object's modified flags.
     */
    @Override
    protected void clearModifiedFlags()
    {
        m_idModified = false;
    }

    /**
     * Return the object ID as a String.
     * @return  Object ID as a String.
     */
    @Override
    public String getIDString()
    {
        return String.valueOf(getID());
    }

    /**
     * Set the object ID from a String.
     * @param   newID   New object ID in string form.
     */
    @Override
    public void setIDString(String newID)
    {
        // IDs arriving here pass through setID(), so anything beyond 20 characters is dropped.
        setID(newID);
    }

    // Accessor Methods
    private String m_id = null;

    /** Unique ID for key class */
    public String getID()
    {
        // Never returns null. Without an assigned ID the temp ID is returned as text; for example,
        // temp ID 7 gives "7".
        if (m_id == null)
            return String.valueOf(getObjectTempID());    // Temp ID until an ID is assigned
        return (m_id);
    }

    /** Unique ID for key class */
    public void setID(String newValue)
    {
        // While m_id is null, getID() still returns the temp ID, so the object is untracked before
        // the value changes; so it is when an assigned ID changes. trackObject() below runs after
        // m_id is stored, so it sees the new, truncated value.
        if (m_id == null || !m_id.equals(newValue))
            unTrackObject();

        // Limit ID to 20 characters
        if ((newValue != null) && (newValue.length() > 20))
            newValue = newValue.substring(0, 20);

        // By this point a longer value has already been cut to its first 20 characters. For
        // example, a 25-character ID is stored, compared and exported as its first 20. The
        // modified flag is updated unless this is the first non-null ID given to an object that
        // has a negative temp ID and no prior ID. That first assignment is not recorded as a
        // change, so toNetObject() does not export it.
        if ((newValue == null)
            || (m_objectTempID >= 0)
            || (m_id != null))
            m_idModified = checkModified(m_id, newValue, m_idModified);
        m_id = newValue;

        // Only a non-null ID releases threads waiting on the latch. Setting the ID to null never
        // counts it down.
        if (m_id != null)
            m_objectIDLatch.countDown();            // Signal that a valid object ID is set

        trackObject();
    }

//-------------------------------------------------------------------
// DEVICE_KEYCLASS CROSS REFS

    /** Back pointers to cross referenced Devices. */
    private Collection<Device> m_reverseDeviceCache = null;

    /**
     * Return all referenced Device objects in cross reference.
     * A new copy of the internal set is returned to prevent thread collisions.
     * @return  Set of referenced Device objects.
     */
    public Device[] getDevices()
    {
        Set<Device> returnObjects = new LinkedHashSet<>();

        // Add objects from local cache
        if (m_reverseDeviceCache != null)
        {
            // Re-checked under the lock because the outer test is unsynchronized. The returned
            // array is a copy, so callers iterate without the lock.
            synchronized(this)      // Prevent thread collisions
            {
                if (m_reverseDeviceCache != null)
                    returnObjects.addAll(m_reverseDeviceCache);
            }
        }
        return (returnObjects.toArray(new Device[0]));
    }

    /**
     * IMPORTANT: Only call this method from Device when updating cross references.
     * @param   addObj  Device to be added to cross reference.
     */
    public void addRefDevice(Device addObj)
    {
        // Validate parameter
        if (addObj == null)
            return;
        // Only primary Device objects are kept; references from clones are ignored.
        if (addObj.isPrimaryObject() == false)
            return;

        // If local cache empty, create dynamic cache space
        if (m_reverseDeviceCache == null)
        {
            synchronized(this)              // Prevent thread collisions
            {
                if (m_reverseDeviceCache == null)
                    m_reverseDeviceCache = new LinkedHashSet<>();
            }
        }
        synchronized(this)                  // Prevent thread collisions
        {
            if (m_reverseDeviceCache == null)
                m_reverseDeviceCache = new LinkedHashSet<>();
            m_reverseDeviceCache.add(addObj);    // Saving reference to primary object
        }
    }

    /**
     * IMPORTANT: Only call this method from Device when updating cross references.
     * @param   removeObj  Device to be removed from cross reference.
     */
    void removeRefDevice(Device removeObj)
    {
        // Validate parameter
        if (removeObj == null)
            return;

        // Remove if local cache instantiated
        if (m_reverseDeviceCache != null)
        {
            synchronized(this)                          // Prevent thread collisions
            {
                if (m_reverseDeviceCache != null)
                {
                    m_reverseDeviceCache.remove(removeObj);
                    // An empty set is dropped so the field returns to null, which every reader
                    // treats as no references.
                    if (m_reverseDeviceCache.isEmpty() == true)
                        m_reverseDeviceCache = null;     // Remove cache space
                }
            }
        }
    }

//-------------------------------------------------------------------
// OBJECT METHODS

    /**
     * Set the UI display text used by toString().
     *
     * @param   uiDisplay   Display String used by toString().
     */
    @Override
    public void setUIDisplay(String uiDisplay)
    {
        m_uiDisplay = uiDisplay;
    }

    /**
     * Return the display string that customizes this object's appearance.
     * @return  The custom display string.
     */
    @Override
    public String toString() {
        if (m_uiDisplay != null)
            return m_uiDisplay;
        // May return null when neither a display string nor an ID is set.
        return m_id;
    }

//-------------------------------------------------------------------
// DATA OBJECT INTERFACE METHODS

    /**
     * Fix all cross references that were not able to be loaded.
     */
    @Override
    public void trackReferences()
    {
        // Check if primary object
        if (isPrimaryObject() == false)
            return;

        // Loop thru all objects with unloaded references to this object
        for (Device refDevice : Device.getAndClearUnloadedKeyClassRefs(this))
            addRefDevice(refDevice);
    }

    /**
     * Untrack this object from all cross references.
     *
     * @param   unloadingObject True if the object is about to be cache object unloaded.
     */
    @Override
    public void untrackReferences(boolean unloadingObject)
    {
        // Check if primary object
        if (isPrimaryObject() == false)
            return;

        // Grab all cached objects and then delete cache
        Collection<Device> reverseDeviceCache = new LinkedHashSet<>();
        synchronized(this)                          // Prevent thread collisions
        {
            if (m_reverseDeviceCache != null)
            {
                // The cache is detached under the lock and walked afterwards, so devices are
                // called without holding this object's monitor. With no cache, the empty set makes
                // the loop a no-op.
                reverseDeviceCache = m_reverseDeviceCache;
                m_reverseDeviceCache = null;         // Remove cache space
            }
        }

        // Unload any cached objects caused by this cross ref
        if (unloadingObject == true)
        {
            // Tell other objects that their reference is an unloaded object
            for (Device reverseDevice : reverseDeviceCache)
                reverseDevice.addUnloadedKeyClassRef(getID());
        }
    }

    /**
     * Cascade the delete operation to cross referenced objects.
     */
    @Override
    protected void deleteCascade()
    {
        // Delete all cached cross refs from this object
        Device[] m_keyClassDeviceList = getDevices();
        // Iterates a snapshot from getDevices(), so cache changes made while a device is deleted
        // do not disturb the loop.
        for (int index = 0; index < m_keyClassDeviceList.length; index++)
        {
            // Delete device if not already deleted
            if (m_keyClassDeviceList[index].isDeletedObject() == false)
                m_keyClassDeviceList[index].delete();
        }
    }

//-------------------------------------------------------------------
// EQUALS AND HASH

    /**
     * Compare this object's ID with a unique ID.
     *
     * @params  uniqueID    Unique ID to compare with.
     *
     * @return  True if both objects are equal. False otherwise.
     */
    @Override
    public boolean equals(String uniqueID)
    {
        //OK. Return true if objects equal.
        if (uniqueID.equals(m_id))
            return true;

        //NG. Not equal.
        return false;
    }

    /**
     * Compare if both objects are equal. Will do cast to compare both objects.
     *
     * @params  thatObject  Object to compare with.
     *
     * @return  True if both objects are equal. False otherwise.
     */
    @Override
    public boolean equals(Object thatObject)
    {
        // Using == operator to ensure referring to the same copy of instance
        if (this == thatObject)
            return true;

        // Casting and compare.
        if (!(thatObject instanceof KeyClass))
            return false;
        KeyClass aObject = (KeyClass) thatObject;

        // Return true if objects equal.
        if (aObject.getID().equals(getID()))
            return true;

        //NG. Not equal
        return false;
    }

    /**
     * Constant hash code; equality is decided by equals().
     * @return  0
     */
    @Override
    public int hashCode()
    {
        // A constant hash keeps hashed sets consistent with equals(Object), which compares
        // getID(). That value changes when a temp object receives its ID, and an ID-based hash
        // would then leave the object filed under its old hash.
        return 0;
    }

//-------------------------------------------------------------------
// NET OBJECT INTERFACE METHODS

    /**
     * Return true for a temp object that has saved ID.
     * @param   objectType      The primary data object class.
     * @param   objectTempID    The temporary object ID.
     * @param   objectNewID     The new object ID.
     * @return  True if the object ID was updated.
     */
    @Override
    public boolean updateObjectID(Class<? extends DataObject> objectType,
                                      int objectTempID,
                                      String objectNewID)
    {
        boolean updatedObjectID = false;

        if ((m_objectTempID == objectTempID) && objectType.equals(getClass()))
        {
            setID(objectNewID);
            updatedObjectID = true;
        }

        // Tell change clones about the object ID change
        DataObject beforeChangedClone = m_beforeChangedClone;
        // The field is read once into a local, so the null check and both calls use the same clone
        // even if the field changes concurrently.
        if (beforeChangedClone != null)
        {
            beforeChangedClone.updateObjectID(objectType, objectTempID, objectNewID);
            beforeChangedClone.untrackReferences(false);
        }
        return updatedObjectID;
    }

    /**
     * Return a clone of this object.
     * @return  Clone of this object.
     */
    @Override
    public DataObject cloneDataObject()
    {
        // The clone is built on this object's primary, then takes its values from this object,
        // which may itself be a clone.
        KeyClass cloneObj = new KeyClass((KeyClass)m_primaryObject);
        cloneObj.fromKeyClass(this, true);
        return (cloneObj);
    }

    /**
     * Copy local values from primary object.
     * @param importObj DataObject with values to copy locally.
     */
    @Override
    public void fromDataObject(DataObject importObj)
    {
        fromKeyClass((KeyClass)importObj, true);
    }

    /**
     * Load local values from a regular object.
     * @param importObj KeyClass with values to copy locally.
     * @param copyIDs   True invokes copying object ID, etc.
     */
    public void fromKeyClass(KeyClass importObj, boolean copyIDs)
    {
        // ID
        if (copyIDs == true)
        {
            // The temp ID is copied before setID(), so the modified check inside setID() sees the
            // source's temp ID.
            m_objectTempID = importObj.m_objectTempID;
            if (importObj.m_id != null)
                this.setID(importObj.getID());
            // Copied after setID() so the source's flag overrides whatever setID() computed.
            m_idModified = importObj.m_idModified;
        }

        // Copying from any object other than the primary marks every field modified, so
        // toNetObject() exports all of them.
        if (importObj != m_primaryObject)
            markAllModifiedFlags();

    }

    /**
     * Load local values from a net object.
     * @param importObj NetObject with values to copy locally.
     */
    @Override
    public void fromNetObject(NetObject importObj)
    {
        // Set new flag on first NetObject received.
        if (m_hasBeenReceived == false)
            m_newObject = true;

        // ID
        if (importObj.contains("ID") == true)
            setID(importObj.getString("ID"));

        // Restore cross references that could not be loaded.
        trackReferences();

        // Clear new flag and mark as received
        m_newObject = false;
        // Later NetObjects leave m_newObject false during the load, since it is raised only while
        // m_hasBeenReceived is false.
        m_hasBeenReceived = true;
    }

    /**
     * Save modified local values into a net object.
     * @Note    Only modified fields are written for partial transfers.
     * @param exportObj NetObject to be populated with local values.
     */
    @Override
    public void toNetObject(NetObject exportObj)
    {
        // ID
        if (m_idModified == true)
            exportObj.putString("ID", m_id);
    }

}    // End of KeyClass class
