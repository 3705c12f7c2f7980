package com.mc.obmodel;

import com.mc.common.model.AbstractDataObjectKey;
import com.mc.net.NetObject;

import java.sql.Date;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Raw image data.
 */
public class ImageData extends DataObject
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
    public ImageData(DataAccess dataAccess, boolean newClientObject)
    {
        super(dataAccess, newClientObject, AbstractDataObjectKey.Type.INT);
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
    public ImageData(DataAccess dataAccess,
                      DataCollection parentCollection,
                      boolean newClientObject)
    {
        super(dataAccess,
              parentCollection,
              newClientObject,
              AbstractDataObjectKey.Type.INT);
    }

    /**
     * Constructs object by cloning an primary object.
     * @param   primaryObject   The primary object being cloned.
     */
    public ImageData(ImageData primaryObject)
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
// CREATEDAT FIELD DEFINITION

    /** Created date/time. */
    private Date m_createdAt = new Date(System.currentTimeMillis());
    /**
     * m_createdAt starts at construction time rather than null, so the first export carries a
     * timestamp even if none was set.
     */
    private boolean m_createdAtModified;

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
        m_createdAtModified = true;
        m_idModified = true;
        m_imageBytesModified = true;
    }

    /**
     * Reset all this data object's modified flags.
     */
    @Override
    protected void clearModifiedFlags()
    {
        m_createdAtModified = false;
        m_idModified = false;
        m_imageBytesModified = false;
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
        // Integer.valueOf throws NumberFormatException for null or non-numeric text such as "12a";
        // "0012" becomes 12.
        setID(Integer.valueOf(newID));
    }

    // Accessor Methods
    private int m_id = 0;

    /** Created date/time. */
    public Date getCreatedAt()
    {
        // Returns a copy, so callers cannot change the stored date. setCreatedAt(Date) stores the
        // given instance itself.
        if (m_createdAt != null)
            return ((Date)m_createdAt.clone());
        return (null);
    }

    /** Created date/time. */
    public void setCreatedAt()
    {
        // Takes the current time. The full millisecond value is kept and exported, even though
        // toString() shows only the date.
        setCreatedAt(new Date(new java.util.Date().getTime()));
    }

    /** Created date/time. */
    public String getCreatedAtString()
    {
        // java.sql.Date prints only the date part, as yyyy-mm-dd.
        if (m_createdAt == null)
            return null;
        return (m_createdAt.toString());
    }

    /** Created date/time. */
    public void setCreatedAt(Date newValue)
    {
        m_createdAtModified = checkModified(m_createdAt, newValue, m_createdAtModified);
        m_createdAt = newValue;
    }

    /** ID of this object */
    @Override
    public int getObjectID()
    {
        return getID();
    }

    /** Set the ID of this object */
    @Override
    public void setObjectID(int id)
    {
        setID(id);
    }

    /** ID of this object */
    public int getID()
    {
        // Only exactly 0 counts as unassigned here; a negative m_id is returned as it stands.
        if (m_id == 0)
            return getObjectTempID();    // Temp ID until an ID is assigned
        return (m_id);
    }

    /** ID of this object */
    public void setID(int newValue)
    {
        // Untracks while m_id is 0 or negative. trackObject() below runs after m_id holds the new
        // value.
        if (m_id <= 0 || m_id != newValue) unTrackObject();

        // The modified flag is updated unless this is the first positive ID given to an object
        // that has a negative temp ID and no prior positive ID. That first assignment is not
        // exported by toNetObject().
        if ((newValue <= 0)
            || (m_objectTempID >= 0)
            || (m_id > 0))
            m_idModified = checkModified(m_id, newValue, m_idModified);
        m_id = newValue;

        // Only a positive ID releases threads waiting on the latch.
        if (m_id > 0)
            m_objectIDLatch.countDown();    // Signal that a valid object ID is set

        trackObject();
    }

//-------------------------------------------------------------------
// IMAGEBYTES FIELD DEFINITION

    /** Binary image data */
    private byte[] m_imageBytes = null;
    private boolean m_imageBytesModified;

    /** Binary image data */
    public byte[] getImageBytes()
    {
        // Returns the stored array itself, not a copy. Changing its contents does not set the
        // modified flag.
        return (m_imageBytes);
    }

    /** Binary image data */
    public void setImageBytes(byte[] newValue)
    {
        m_imageBytesModified = checkModified(m_imageBytes, newValue, m_imageBytesModified);
        m_imageBytes = newValue;
    }

//-------------------------------------------------------------------
// IMAGEHEADER_IMAGEDATAIMAGEBYTES CROSS REFS

    /** Back pointers to cross referenced ImageHeaders. */
    private Collection<ImageHeader> m_reverseImageHeaderCache = null;

    /**
     * Return all referenced ImageHeader objects in cross reference.
     * A new copy of the internal set is returned to prevent thread collisions.
     * @return  Set of referenced ImageHeader objects.
     */
    public ImageHeader[] getImageHeaders()
    {
        Set<ImageHeader> returnObjects = new LinkedHashSet<>();

        // Add objects from local cache
        if (m_reverseImageHeaderCache != null)
        {
            // Re-checked under the lock because the outer test is unsynchronized. The returned
            // array is a copy, so callers iterate without the lock.
            synchronized(this)      // Prevent thread collisions
            {
                if (m_reverseImageHeaderCache != null)
                    returnObjects.addAll(m_reverseImageHeaderCache);
            }
        }
        return (returnObjects.toArray(new ImageHeader[0]));
    }

    /**
     * IMPORTANT: Only call this method from ImageHeader when updating cross references.
     * @param   addObj  ImageHeader to be added to cross reference.
     */
    public void addRefImageHeader(ImageHeader addObj)
    {
        // Validate parameter
        if (addObj == null)
            return;
        // Only primary ImageHeader objects are kept; references from clones are ignored.
        if (addObj.isPrimaryObject() == false)
            return;

        // If local cache empty, create dynamic cache space
        if (m_reverseImageHeaderCache == null)
        {
            synchronized(this)              // Prevent thread collisions
            {
                if (m_reverseImageHeaderCache == null)
                    m_reverseImageHeaderCache = new LinkedHashSet<>();
            }
        }
        synchronized(this)                  // Prevent thread collisions
        {
            if (m_reverseImageHeaderCache == null)
                m_reverseImageHeaderCache = new LinkedHashSet<>();
            m_reverseImageHeaderCache.add(addObj);    // Saving reference to primary object
        }
    }

    /**
     * IMPORTANT: Only call this method from ImageHeader when updating cross references.
     * @param   removeObj  ImageHeader to be removed from cross reference.
     */
    void removeRefImageHeader(ImageHeader removeObj)
    {
        // Validate parameter
        if (removeObj == null)
            return;

        // Remove if local cache instantiated
        if (m_reverseImageHeaderCache != null)
        {
            synchronized(this)                          // Prevent thread collisions
            {
                if (m_reverseImageHeaderCache != null)
                {
                    m_reverseImageHeaderCache.remove(removeObj);
                    // An empty set is dropped so the field returns to null, which every reader
                    // treats as no references.
                    if (m_reverseImageHeaderCache.isEmpty() == true)
                        m_reverseImageHeaderCache = null;     // Remove cache space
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
        // With no display string set, every instance shows the same placeholder whatever its ID.
        return "<unnamed>";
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
        for (ImageHeader refImageHeader : ImageHeader.getAndClearUnloadedImageDataRefs(this))
            addRefImageHeader(refImageHeader);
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
        Collection<ImageHeader> reverseImageHeaderCache = new LinkedHashSet<>();
        synchronized(this)                          // Prevent thread collisions
        {
            if (m_reverseImageHeaderCache != null)
            {
                // The cache is detached under the lock and walked afterwards, so headers are
                // called without holding this object's monitor. With no cache, the empty set makes
                // the loop a no-op.
                reverseImageHeaderCache = m_reverseImageHeaderCache;
                m_reverseImageHeaderCache = null;         // Remove cache space
            }
        }

        // Unload any cached objects caused by this cross ref
        if (unloadingObject == true)
        {
            // Tell other objects that their reference is an unloaded object
            for (ImageHeader reverseImageHeader : reverseImageHeaderCache)
                reverseImageHeader.addUnloadedImageDataRef(getID());
        }
    }

    /**
     * Cascade the delete operation to cross referenced objects.
     */
    @Override
    protected void deleteCascade()
    {
        // Delete all cached cross refs from this object
        ImageHeader[] m_imageDataImageHeaderList = getImageHeaders();
        // Iterates a snapshot from getImageHeaders(), so cache changes made while a header is
        // deleted do not disturb the loop.
        for (int index = 0; index < m_imageDataImageHeaderList.length; index++)
        {
            // Delete image header if not already deleted
            if (m_imageDataImageHeaderList[index].isDeletedObject() == false)
                m_imageDataImageHeaderList[index].delete();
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
    public boolean equals(int uniqueID)
    {
        //OK. Return true if object ID matches
        if (matchObjectID(uniqueID))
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
        if (!(thatObject instanceof ImageData))
            return false;
        ImageData aObject = (ImageData) thatObject;

        // Return true if either object ID matches.
        if ((matchObjectID(aObject.getID()) == true)
            || (matchObjectID(aObject.getObjectTempID()) == true))
            return true;

        //NG. Not equal.
        return false;
    }

    /**
     * Constant hash code; equality is decided by equals().
     * @return  0
     */
    @Override
    public int hashCode()
    {
        // A constant hash is the only one consistent with equals(Object), which accepts a match on
        // either ID. An ID-based hash would also go stale when the temp ID is replaced.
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
        // Take the new ID if this is the matching temp object.
        boolean updatedObjectID = false;
        // Both the temp ID and the exact runtime class must match; a subclass or another type with
        // the same temp ID is left unchanged. Integer.valueOf below throws NumberFormatException
        // on non-numeric text.
        if ((m_objectTempID == objectTempID)
            && (objectType.equals(this.getClass())))
        {
            setID(Integer.valueOf(objectNewID));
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
        ImageData cloneObj = new ImageData((ImageData)m_primaryObject);
        cloneObj.fromImageData(this, true);
        return (cloneObj);
    }

    /**
     * Copy local values from primary object.
     * @param importObj DataObject with values to copy locally.
     */
    @Override
    public void fromDataObject(DataObject importObj)
    {
        fromImageData((ImageData)importObj, true);
    }

    /**
     * Load local values from a regular object.
     * @param importObj ImageData with values to copy locally.
     * @param copyIDs   True invokes copying object ID, etc.
     */
    public void fromImageData(ImageData importObj, boolean copyIDs)
    {
        // CreatedAt
        if (importObj.getCreatedAt() != null)
            this.setCreatedAt((Date)importObj.getCreatedAt().clone());
        else
            this.setCreatedAt(null);
        // Copied after the setter so the source's flag overrides whatever setCreatedAt() computed.
        m_createdAtModified = importObj.m_createdAtModified;

        // ID
        if (copyIDs == true)
        {
            m_objectTempID = importObj.m_objectTempID;
            // Only a positive ID is copied. Otherwise the target keeps its own ID but still takes
            // the source's temp ID.
            if (importObj.getID() > 0)
                this.setID(importObj.getID());
            m_idModified = importObj.m_idModified;
        }

        // ImageBytes
        this.setImageBytes(importObj.getImageBytes());
        // Copied after the setter so the source's flag wins. The array is shared with the source,
        // not duplicated.
        m_imageBytesModified = importObj.m_imageBytesModified;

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
        if (importObj.getInt("ID") > 0)
            setID(importObj.getInt("ID"));

        // CreatedAt
        if (importObj.contains("CreatedAt") == true)
        {
            // CreatedAt 0 stands for null in both directions. toNetObject() sends 0L for a null
            // date, and this maps 0L back to null, so 0 is reserved and never read back as a date.
            if (importObj.getLong("CreatedAt") != 0L)
                setCreatedAt(new Date(importObj.getLong("CreatedAt")));
            else
                setCreatedAt(null);
        }

        // ImageBytes
        if (importObj.contains("ImageBytes") == true)
            setImageBytes(importObj.getBytes("ImageBytes"));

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
        // CreatedAt
        if (m_createdAtModified == true)
        {
            // Mirrors fromNetObject(): a null date is sent as 0L, any other date as its
            // millisecond value.
            if (m_createdAt != null)
                exportObj.putLong("CreatedAt", m_createdAt.getTime());
            else
                exportObj.putLong("CreatedAt", 0L);
        }

        // ID
        if (m_idModified == true)
        {
            // TempID is written with ID whenever the ID flag is set. Before an ID is assigned, ID
            // carries 0 and TempID is the only identifier sent.
            exportObj.putInt("TempID", m_objectTempID);
            exportObj.putInt("ID", m_id);
        }

        // ImageBytes
        if (m_imageBytesModified == true)
            exportObj.putBytes("ImageBytes", m_imageBytes);
    }

}    // End of ImageData class
