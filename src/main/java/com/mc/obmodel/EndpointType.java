package com.mc.obmodel;

import com.mc.common.model.AbstractDataObjectKey;
import com.mc.net.NetObject;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Data object keyed by an int ID, where 0 means no ID has been set. It keeps a reverse cache of
 * the primary CustomerEndpoint objects that reference it.
 */
public class EndpointType extends DataObject {
    
    public EndpointType(DataAccess da, boolean newClientObject ) {
        super(da, newClientObject, AbstractDataObjectKey.Type.INT );
    }
    
    /**
     * Constructor used by the client to load a database object from the primary.
     * 
     * @param da Data access object.
     * @param dc The parent data collection.
     * @param newClientObject True if the object is only on the client. False if it exists on the server.
     */
    public EndpointType(DataAccess da, DataCollection dc, boolean newClientObject ) {
        super(da, dc, newClientObject, AbstractDataObjectKey.Type.INT );
    }
    
    /**
     * Clone constructor.
     * 
     * @param primary The primary DataObject
     */
    public EndpointType(EndpointType primary ) {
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
    // EndpointType.ID
    // ====================================================================
    private int m_id = 0;

    /**
     * EndpointType.ID
     */
    private boolean m_idModified;

    // ====================================================================
    // EndpointType.Name
    // ====================================================================
    private String m_name = null;

    /**
     * EndpointType.Name - max 64 chars
     */
    private boolean m_nameModified;

    @Override
    protected void markAllModifiedFlags() {
        m_idModified = true;
        m_nameModified = true;
    }

    @Override
    protected void clearModifiedFlags() {
        m_idModified = false;
        m_nameModified = false;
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
     * Set the value of the primary identifier from a string value, for use by
     * generic routines.
     *
     * @param newID string ObjectID
     */
    @Override
    public void setIDString(String newID) {
        // Integer.valueOf throws NumberFormatException for a null or non-numeric string.
        setID(Integer.valueOf(newID));
    }
    
    /**
     * Get the value of the ObjectID, for use by generic routines.
     * 
     * @return the ID
     */
    @Override
    public int getObjectID() {
        return getID();
    }

    /**
     * Set the value of the primary identifier, for use by generic routines.
     * 
     * @param newID 
     */
    @Override
    public void setObjectID(int newID) {
        setID(newID);
    }

    /**
     * Get: EndpointType.ID. Falls back to the temporary object ID while no ID
     * has been set.
     *
     * @return int ID
     */
    public int getID() {
        // 0 means no ID has been set, so the temporary ID is returned instead.
        if (m_id == 0) {
            return getObjectTempID();
        }
        return m_id;
    }

    /**
     * Set: EndpointType.ID
     *
     * @param newValue int ID
     */
    public void setID(int newValue) {
       // Any ID that is not positive counts as "no ID yet", so the object is untracked before the
       // change and registered again by trackObject at the end.
       if (m_id <= 0 || m_id != newValue) {
        unTrackObject();
      }
      // Assigning the first positive ID to an object whose temporary ID is negative leaves the
      // modified flag unchanged. Every other change goes through checkModified.
      if ((newValue <= 0) || (m_objectTempID >= 0) || (m_id > 0)) {
        m_idModified = checkModified(m_id, newValue, m_idModified);
      }
      m_id = newValue;
      // Only a positive ID releases whatever waits on m_objectIDLatch.
      if (m_id > 0) {
        m_objectIDLatch.countDown();
      } 
      trackObject();
    }

    /**
     * Get: EndpointType.Name - max 64 chars
     *
     * @return String Name
     */
    public String getName() {
        return m_name;
    }

    /**
     * Set: EndpointType.Name - max 64 chars, longer values are truncated
     *
     * @param newValue String Name
     */
    public void setName(String newValue) {

        // A 70-character name keeps its first 64 characters.
        if ((newValue != null) && (newValue.length() > 64)) {
            newValue = newValue.substring(0, 64);
        }

        // Unlike the ID, every name change is checked for modification.
        m_nameModified = checkModified(m_name, newValue, m_nameModified);
        m_name = newValue;
    }


    // ====================================================================
    // EndpointType::CustomerEndpoint manytoone reference cache
    // ====================================================================
    /**
     * The cache for objects for which this object is an EndpointType reference.
     * EndpointType.getCustomerEndpoints() returns CustomerEndpoint[]
    */
    private Collection<CustomerEndpoint> m_reverseCustomerEndpointCache = null;

    /**
     * Get the objects for which this object is a EndpointType reference.
     *
     * @return CustomerEndpoint[] objects for which this object is a
     * EndpointType reference.
     */
    public CustomerEndpoint[] getCustomerEndpoints() {

        // Clone the cache and return it.
        Set<CustomerEndpoint> returnObjects = new LinkedHashSet<CustomerEndpoint>();
        // The copy is taken under the lock, so later adds and removes do not change the returned
        // array. When there is no cache, the result is an empty array, never null.
        if (m_reverseCustomerEndpointCache != null) {
            synchronized (this) {
                if (m_reverseCustomerEndpointCache != null) {
                    returnObjects.addAll(m_reverseCustomerEndpointCache);
                }
            }                
       }
      return returnObjects.toArray(new CustomerEndpoint[0]);
    }


    /**
     * Add the object passed to the referencing objects cache as a
     * EndpointType reference, if the object passed is primary. The cache
     * is created if it is not yet allocated.
     *
     * @param addObj CustomerEndpoint to add
     */
    public void addRefCustomerEndpoint(CustomerEndpoint addObj) {

        if (addObj == null) {
            return;
        }
        
        // Only primary objects are cached; clones are never recorded as referencing this object.
        if (!addObj.isPrimaryObject()) {
            return;
        }

        // Create the cache if not already there.
        if (m_reverseCustomerEndpointCache == null) {
            synchronized (this) {
                if (m_reverseCustomerEndpointCache == null) {
                    m_reverseCustomerEndpointCache = new LinkedHashSet<CustomerEndpoint>();
                }
            }
        }
        
        synchronized (this) {
            if (m_reverseCustomerEndpointCache == null) {
                m_reverseCustomerEndpointCache = new LinkedHashSet<CustomerEndpoint>();
            }
            m_reverseCustomerEndpointCache.add(addObj);
        }
    }

    /**
     * Remove the object passed from the referencing objects cache as a
     * EndpointType reference, assuming the reverse reference
     * cache is currently allocated. An emptied cache is released.
     *
     * @param removeObj CustomerEndpoint to remove
     */
    void removeRefCustomerEndpoint(CustomerEndpoint removeObj) {

        if (removeObj == null) {
            return;
        }
        if (m_reverseCustomerEndpointCache != null) {
            synchronized (this) {
                if (m_reverseCustomerEndpointCache != null) {
                    m_reverseCustomerEndpointCache.remove(removeObj);
                    // Releasing an empty cache lets the next add create a fresh one; readers treat
                    // null as "no references".
                    if (m_reverseCustomerEndpointCache.isEmpty()) {
                         m_reverseCustomerEndpointCache = null;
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
     * fromString, sets the name.
     *
     */
    @Override
    public void fromString(String name) {
        setName(name);
    }

    /**
     * toString.
     *
     * @return the string sent to a text component for display.
     */
    @Override
    public String toString() {
        if (m_uiDisplay != null) {
            return m_uiDisplay;
        } else {
            // Falls back to the name, which may be null, rather than the ID.
            return m_name;
        }
    }
    
    /**
     * Adds the CustomerEndpoint objects that were recorded as referencing this
     * object while it was unloaded back into the reverse reference cache.
     * Only done for the primary object.
     */
    @Override
    public void trackReferences() {

       if (!isPrimaryObject()) {
            return;
        }

        // The recorded references are cleared as they are read, so each one is restored only once.
        for (CustomerEndpoint borrowedObject : CustomerEndpoint.getAndClearUnloadedEndpointTypeRefs(this)) {
            this.addRefCustomerEndpoint(borrowedObject);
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
        Collection<CustomerEndpoint> reverseCustomerEndpointCache = new LinkedHashSet<CustomerEndpoint>();
        synchronized (this) {
           if (m_reverseCustomerEndpointCache != null) {
                reverseCustomerEndpointCache = m_reverseCustomerEndpointCache;
                m_reverseCustomerEndpointCache = null;
           }
        }
        if (unloadingObject) {
            for (CustomerEndpoint reverseCustomerEndpoint : reverseCustomerEndpointCache) {
                // getID() gives the temporary ID while no server ID is set, so that is the value
                // recorded.
                reverseCustomerEndpoint.addUnloadedEndpointTypeRef( getID() );      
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
        CustomerEndpoint[] m_endpointTypeCustomerEndpointList = getCustomerEndpoints();
        for (int index=0; index < m_endpointTypeCustomerEndpointList.length; index++) {
            if (!m_endpointTypeCustomerEndpointList[index].isDeletedObject()) {
                m_endpointTypeCustomerEndpointList[index].delete();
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
    public boolean equals(int uniqueID) {
        if (matchObjectID( uniqueID)) {
            return true;
        }
        return false;
    }

    
    
    /**
     * Compare this object with a supplied object, based on keys. The objects
     * are equal if either the ID or the temporary object ID of the other
     * object matches.
     * 
     * @param thatObject
     * @return true if the keys match.
     */
    @Override
    public boolean equals( Object thatObject ) {
           
        if ( this == thatObject ) return true;
        
        if ( !(thatObject instanceof EndpointType) ) return false;
        EndpointType aObject = (EndpointType)thatObject;
        
        
        // A match on either the other object's ID or its temporary ID is enough.
        if ( !(matchObjectID(aObject.getID()) || 
               matchObjectID(aObject.getObjectTempID()) )) {
            return false;
        }
        return true;
    }

    /**
     * Constant hash code; equality is decided by equals().
     *
     * @return 0
     */
    @Override
    public int hashCode() {
        // A constant keeps hash-based collections consistent with equals(), whose result depends
        // on keys that change from temporary to assigned; every instance shares one bucket.
        return 0;
    }

    /**
     * Replaces the temporary ID generated on a client with the primary key
     * assigned by the server, when the type and temporary ID match. The update
     * is also passed on to the before-changed clone, if any.
     *
     * @param objectType the class of the object with the new primary key
     * @param objectTempID the old primary key to modify
     * @param objectNewID the new primary key to use
     * @return true if an object-key match was found, false otherwise.
     */
    @Override
    public boolean updateObjectID(Class<? extends DataObject> objectType, int objectTempID, String objectNewID) {

        boolean updatedObjectID = false;


        // Requires an exact class match, so a subclass instance with the same temporary ID is not
        // updated. A non-numeric objectNewID throws NumberFormatException.
        if ((this.m_objectTempID == objectTempID) && (objectType.equals(this.getClass()))) {
            this.setID(Integer.valueOf(objectNewID));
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
        EndpointType cloneObj = new EndpointType((EndpointType) this.m_primaryObject);
        cloneObj.fromEndpointType(this, true);
        return cloneObj;
    }

    /**
     * Set the state of this object from a supplied DataObject
     *
     * @param importObj
     */
    @Override
    public void fromDataObject(DataObject importObj) {
        fromEndpointType((EndpointType) importObj, true);
    }

    /**
     * Set the state of this object from a supplied specific object
     *
     * @param importObj
     * @param copyIDs True if the IDs are to be copied too.
     */
    public void fromEndpointType(EndpointType importObj, boolean copyIDs) {
        if (copyIDs) {
            this.m_objectTempID = importObj.m_objectTempID;
            // Only a positive ID is copied, so the import's temporary fallback is never stored as
            // the ID.
            if (importObj.getID() > 0) {
                setID(importObj.getID());
            }
            // Copied after setID, which may have changed the flag, so the import's flag wins.
            this.m_idModified = importObj.m_idModified;
        }
        // The name is copied even when IDs are not. The flag set by setName is then replaced by
        // the import's flag.
        setName(importObj.getName());
        this.m_nameModified = importObj.m_nameModified;
        // Importing from anything other than the primary marks every field modified, so
        // toNetObject exports them all.
        if (importObj != this.m_primaryObject) {
            markAllModifiedFlags();
        }
    }
    
    /**
     * Set the state of this object from a supplied NetObject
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
        
        // Only a positive ID is applied; zero or a negative value leaves the current ID.
        if ( (importObj.getInt("ID") ) > 0)
            setID( importObj.getInt("ID"));  
        
        if ( importObj.contains("Name") )
            setName( importObj.getString("Name"));
        
        // Runs after the ID and name have been applied, so references are restored with the ID in
        // place.
        trackReferences();

        m_newObject = false;
        m_hasBeenReceived = true;
    }

    /**
     * Save the modified state of this object to a supplied NetObject. The
     * temporary ID is sent along with the ID.
     * 
     * @param exportObj  the object to export to
     */
    @Override
    public void toNetObject(NetObject exportObj) {
        if (this.m_idModified) {
            // TempID goes out with the ID so the two can be paired, as updateObjectID does when
            // the new key comes back.
            exportObj.putInt("TempID", this.m_objectTempID);
            exportObj.putInt("ID", this.m_id);
        }
        // Only a modified name is exported; an unset name goes out as null.
        if (this.m_nameModified) {
            exportObj.putString("Name", this.m_name);
        }
    }
    
}
