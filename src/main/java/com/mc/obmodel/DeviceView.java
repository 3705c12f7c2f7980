package com.mc.obmodel;

import com.mc.common.model.AbstractDataObjectKey;
import com.mc.net.NetObject;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Data object keyed by a string ID of at most 20 characters, which also keeps a reverse cache of
 * the primary DeviceTypeImage objects that reference it.
 */
public class DeviceView extends DataObject {
    
    public DeviceView(DataAccess da, boolean newClientObject ) {
        super(da, newClientObject, AbstractDataObjectKey.Type.STRING );
    }
    
    /**
     * Constructor used by the client to load a database object from the primary.
     * 
     * @param da Data access object.
     * @param dc The parent data collection.
     * @param newClientObject True if the object is only on the client. False if it exists on the server.
     */
    public DeviceView(DataAccess da, DataCollection dc, boolean newClientObject ) {
        super(da, dc, newClientObject, AbstractDataObjectKey.Type.STRING );
    }
    
    /**
     * Clone constructor.
     * 
     * @param primary The primary DataObject
     */
    public DeviceView(DeviceView primary ) {
        super( primary );
    }
    
    /**
     * Marks this object as modified, only for a primary object that is
     * neither already modified nor new.
     *
     * @param joinTransaction The transaction to join
     */
    @Override
    protected void markModified(DataTransaction joinTransaction) {

        // Only the first change to a primary object that already exists is passed on, so later
        // edits do not join the transaction again.
        if ((!isModifiedObject()) && (!isNewObject()) && isPrimaryObject()) {
            super.markModified(joinTransaction);
            if (!isReceivedObject()) {
            }
        }
    }


    protected String m_uiDisplay = null;
    
    // ====================================================================
    // DeviceView.ID
    // ====================================================================
    private String m_id = null;

    /**
     * DeviceView.ID - max 20 chars
     */
    private boolean m_idModified;

    @Override
    protected void markAllModifiedFlags() {
        m_idModified = true;
    }

    @Override
    protected void clearModifiedFlags() {
        m_idModified = false;
    }

    /**
     * Get the value of the ObjectID as a string, for use by generic routines.
     *
     * @return string ObjectID
     */
    @Override
    public String getIDString() {
        return String.valueOf(getID());
    }

    /**
     * Set the value of the "ID" parameter from a String value, for use by
     * generic routines.
     *
     * @param newID string ObjectID
     */
    @Override
    public void setIDString(String newID) {
        setID(newID);
    }

    /**
     * Get: DeviceView.ID - max 20 chars. Falls back to the temporary object ID
     * while no ID has been set.
     *
     * @return String ID
     */
    public String getID() {
        if (m_id == null) {
            return String.valueOf(getObjectTempID());
        }
        return m_id;
    }

    /**
     * Set: DeviceView.ID - max 20 chars, longer values are truncated
     *
     * @param newValue String ID
     */
    public void setID(String newValue) {
      // An object that has no ID yet, or whose ID changes, is untracked before the change;
      // trackObject at the end registers it under the new value.
      if (m_id == null || !m_id.equals(newValue)) {
        unTrackObject();
      }
      // A 25-character value keeps its first 20 characters and loses the last 5.
      if ((newValue != null) && (newValue.length() > 20)) {
          newValue = newValue.substring(0, 20);
      }
      // Assigning an ID to an object whose temporary ID is negative and which has no ID yet leaves
      // the modified flag unchanged. Clearing the ID or replacing an existing one always goes
      // through checkModified.
      if ((newValue == null) || (m_objectTempID >= 0) || (m_id != null)) {
        m_idModified = checkModified(m_id, newValue, m_idModified);
      }
      m_id = newValue;
      if (m_id != null) {
        // Only a non-null ID releases whatever waits on m_objectIDLatch.
        m_objectIDLatch.countDown();
      } 
      trackObject();
    }


    // ====================================================================
    // DeviceView::DeviceTypeImage manytoone reference cache
    // ====================================================================
    /**
     * The cache for objects for which this object is a DeviceView reference.
     * DeviceView.getDeviceTypeImages() returns DeviceTypeImage[]
    */
    private Collection<DeviceTypeImage> m_reverseDeviceTypeImageCache = null;

    /**
     * Get the objects for which this object is a DeviceView reference.
     *
     * @return DeviceTypeImage[] objects for which this object is a
     * DeviceView reference.
     */
    public DeviceTypeImage[] getDeviceTypeImages() {

        // Clone the cache and return it.
        Set<DeviceTypeImage> returnObjects = new LinkedHashSet<DeviceTypeImage>();
        // The copy is taken under the lock, so later adds and removes do not change the returned
        // array. When there is no cache, the result is an empty array, never null.
        if (m_reverseDeviceTypeImageCache != null) {
            synchronized (this) {
                if (m_reverseDeviceTypeImageCache != null) {
                    returnObjects.addAll(m_reverseDeviceTypeImageCache);
                }
            }                
       }
      return returnObjects.toArray(new DeviceTypeImage[0]);
    }


    /**
     * Add the object passed to the referencing objects cache as a
     * DeviceView reference, if the object passed is primary. The cache
     * is created if it is not yet allocated.
     *
     * @param addObj DeviceTypeImage to add
     */
    public void addRefDeviceTypeImage(DeviceTypeImage addObj) {

        if (addObj == null) {
            return;
        }
        
        // Only primary objects are cached; clones are never recorded as referencing this object.
        if (!addObj.isPrimaryObject()) {
            return;
        }

        // Create the cache if not already there.
        if (m_reverseDeviceTypeImageCache == null) {
            synchronized (this) {
                if (m_reverseDeviceTypeImageCache == null) {
                    m_reverseDeviceTypeImageCache = new LinkedHashSet<DeviceTypeImage>();
                }
            }
        }
        
        synchronized (this) {
            if (m_reverseDeviceTypeImageCache == null) {
                m_reverseDeviceTypeImageCache = new LinkedHashSet<DeviceTypeImage>();
            }
            m_reverseDeviceTypeImageCache.add(addObj);
        }
    }

    /**
     * Remove the object passed from the referencing objects cache as a
     * DeviceView reference, assuming the reverse reference
     * cache is currently allocated. An emptied cache is released.
     *
     * @param removeObj DeviceTypeImage to remove
     */
    void removeRefDeviceTypeImage(DeviceTypeImage removeObj) {

        if (removeObj == null) {
            return;
        }
        if (m_reverseDeviceTypeImageCache != null) {
            synchronized (this) {
                if (m_reverseDeviceTypeImageCache != null) {
                    m_reverseDeviceTypeImageCache.remove(removeObj);
                    // Releasing an empty cache lets the next add create a fresh one; readers treat
                    // null as "no references".
                    if (m_reverseDeviceTypeImageCache.isEmpty()) {
                         m_reverseDeviceTypeImageCache = null;
                    }
                }
            }
        }
    }



    @Override
    public void setUIDisplay(String uiDisplay) {
        m_uiDisplay = uiDisplay;
    }

    /**
     * toString.
     *
     * @return the string sent to a text component for display.
     */
    @Override
    public String toString() {
        // Returns m_id directly rather than getID(), so this is null until an ID is set, unless a
        // UI display string was given.
        if (m_uiDisplay != null) {
            return m_uiDisplay;
        } else {
            return m_id;
        }
    }
    
    /**
     * Adds the DeviceTypeImage objects that were recorded as referencing this
     * object while it was unloaded back into the reverse reference cache.
     * Only done for the primary object.
     */
    @Override
    public void trackReferences() {

       if (!isPrimaryObject()) {
            return;
        }

        // The recorded references are cleared as they are read, so each one is restored only once.
        for (DeviceTypeImage borrowedObject : DeviceTypeImage.getAndClearUnloadedDeviceViewRefs(this)) {
            this.addRefDeviceTypeImage(borrowedObject);
        }
    }
    
    /** 
     * Releases the reverse reference cache held by this object, which would
     * otherwise act as a hard reference preventing garbage collection.
     * 
     * @param unloadingObject True if the object is unloading rather than being permanently deleted.
     *                        When unloading, the referencing objects record this object's ID so the
     *                        references can be restored when it is reloaded.
     */
    @Override
    public void untrackReferences(boolean unloadingObject) {

       if (!isPrimaryObject()) {
            return;
        }

        // The cache is detached under the lock and walked outside it. The empty default lets the
        // loop run safely when no cache existed.
        Collection<DeviceTypeImage> reverseDeviceTypeImageCache = new LinkedHashSet<DeviceTypeImage>();
        synchronized (this) {
           if (m_reverseDeviceTypeImageCache != null) {
                reverseDeviceTypeImageCache = m_reverseDeviceTypeImageCache;
                m_reverseDeviceTypeImageCache = null;
           }
        }
        // Deleting records nothing, so the references are dropped for good. Unloading leaves this
        // object's ID with each referencing object so trackReferences can restore them later.
        if (unloadingObject) {
            for (DeviceTypeImage reverseDeviceTypeImage : reverseDeviceTypeImageCache) {
                reverseDeviceTypeImage.addUnloadedDeviceViewRef( getID() );      
            }
        }
    }

    /**
     * Perform deleteCascade actions (removing child reference objects) before deletion.
     */
    @Override
    protected void deleteCascade() {
        
        // Iterates over a snapshot, so the cache can change while the referencing objects are
        // deleted.
        DeviceTypeImage[] m_deviceViewDeviceTypeImageList = getDeviceTypeImages();
        for (int index=0; index < m_deviceViewDeviceTypeImageList.length; index++) {
            if (!m_deviceViewDeviceTypeImageList[index].isDeletedObject()) {
                m_deviceViewDeviceTypeImageList[index].delete();
            }
        }
    }

    /**
     * equals, based on ID.
     *
     * @param uniqueID Check by ID.
     * @return true if the ID matches.
     */
    @Override
    public boolean equals(String uniqueID) {
        // Compares against m_id, not getID(), so an object with no ID never matches. A null
        // uniqueID throws NullPointerException.
        if (uniqueID.equals(m_id)) {
            return true;
        }
        return false;
    }

    
    
    /**
     * Compare this object with a supplied object, based on the ID.
     * 
     * @param thatObject
     * @return true if the other object is a DeviceView with the same ID.
     */
    @Override
    public boolean equals( Object thatObject ) {
           
        if ( this == thatObject ) return true;
        
        if ( !(thatObject instanceof DeviceView) ) return false;
        DeviceView aObject = (DeviceView)thatObject;
        
        // Uses getID(), so two objects without IDs compare by their temporary IDs as strings.
        if ( aObject.getID().equals(this.getID()) ) return true;
        return false;
    }

    /**
     * Constant hash code; equality is decided by equals().
     *
     * @return 0
     */
    @Override
    public int hashCode() {
        // A constant keeps hash-based collections consistent with equals() while the ID changes,
        // at the cost of every instance sharing one bucket.
        return 0;
    }

    /**
     * Takes the new ID when the update is for this object, and passes the key
     * update on to the before-changed clone, if any.
     *
     * @param objectType the class of the object with the new primary key
     * @param objectTempID the old primary key to modify
     * @param objectNewID the new primary key to use
     * @return true if this object's ID was updated.
     */
    @Override
    public boolean updateObjectID(Class<? extends DataObject> objectType, int objectTempID, String objectNewID) {

        boolean updatedObjectID = false;

        if ((this.m_objectTempID == objectTempID) && objectType.equals(getClass())) {
            setID(objectNewID);
            updatedObjectID = true;
        }

        DataObject beforeChangedClone = this.m_beforeChangedClone;
        if (beforeChangedClone != null) {
            beforeChangedClone.updateObjectID(objectType, objectTempID, objectNewID);
            // The clone's references are released without recording unloaded refs.
            beforeChangedClone.untrackReferences(false);
        }
        return updatedObjectID;
    }

    /**
     * Clone this DataObject.
     *
     * @return DataObject the clone.
     */
    @Override
    public DataObject cloneDataObject() {
        // The clone is built around the primary, then takes its state from this object, which may
        // itself be a clone.
        DeviceView cloneObj = new DeviceView((DeviceView) this.m_primaryObject);
        cloneObj.fromDeviceView(this, true);
        return cloneObj;
    }

    /**
     * Set the state of this object from a supplied DataObject
     *
     * @param importObj
     */
    @Override
    public void fromDataObject(DataObject importObj) {
        fromDeviceView((DeviceView) importObj, true);
    }

    /**
     * Set the state of this object from a supplied specific object
     *
     * @param importObj
     * @param copyIDs True if the IDs are to be copied too.
     */
    public void fromDeviceView(DeviceView importObj, boolean copyIDs) {
        if (copyIDs) {
            this.m_objectTempID = importObj.m_objectTempID;
            if (importObj.m_id != null) {
                setID(importObj.m_id);
            }
            // Copied after setID, which may have changed the flag, so the import's flag wins.
            this.m_idModified = importObj.m_idModified;
        }
        // Importing from anything other than the primary marks every field modified, so
        // toNetObject exports them all.
        if (importObj != this.m_primaryObject) {
            markAllModifiedFlags();
        }
    }

    /**
     * Set the state of this object from a supplied NetObject
     *
     * @param importObj the object to import
     */
    @Override
    public void fromNetObject(NetObject importObj) {
        
        // By definition every object is 'new' unless it has been received before.
        if (!m_hasBeenReceived) {
            // The object counts as new only while this import runs; it is cleared again at the
            // end.
            m_newObject = true;
        }   
        
        // A missing "ID" key leaves the current ID unchanged.
        if ( importObj.contains("ID") )
            setID( importObj.getString("ID"));  
        
        // Runs after the ID has been applied, so references are restored with the ID in place.
        trackReferences();

        m_newObject = false;
        m_hasBeenReceived = true;
    }

    /**
     * Save the modified state of this object to a supplied NetObject.
     * 
     * @param exportObj  the object to export to
     */
    @Override
    public void toNetObject(NetObject exportObj) {
        // Only a modified ID is exported; an unset ID goes out as null.
        if (this.m_idModified) {
            exportObj.putString("ID", this.m_id);
        }
    }
    
}
