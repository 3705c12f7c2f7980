package com.mc.obmodel;

import com.mc.common.model.AbstractDataObjectKey;
import com.mc.net.NetObject;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Data object with an integer key, a description of at most 10 characters, and a reverse cache of
 * the package requests that refer to it.
 */
public class RequestStatus extends DataObject
{
    ///
    /// Constructors
    ///
    
    /**
     * Type definition default constructor.
     * @param newClientObject The indicator for a new client object.
     */
    public RequestStatus(DataAccess dataAccess, boolean newClientObject)
    {
        // The persistence key of this type is an integer.
        super(dataAccess, newClientObject, AbstractDataObjectKey.Type.INT);
    }
    
    /**
     * Type definition child object constructor.
     * 
     * @param parentCollection
     *            The reference of the child collection.
     * @param newClientObject
     *            The indicator for a new client object.
     */
    public RequestStatus(DataAccess dataAccess, DataCollection parentCollection, boolean newClientObject)
    {
        super(dataAccess, parentCollection, newClientObject, AbstractDataObjectKey.Type.INT);
    }
    
    /**
     * Type definition clone constructor.
     * 
     * @param primaryObject
     *            The reference of the primary object.
     */
    public RequestStatus(RequestStatus primaryObject)
    {
        super(primaryObject);
    }
    
    ///
    /// Internal Modified Flag Methods
    ///
    
    /**
     * Event handler - Mark the current object as modified.
     * 
     * @param joinTransaction
     *            The reference of the join DML transaction.
     */
    @Override
    protected void markModified(DataTransaction joinTransaction)
    {
        // If the modified flag has been set already, then ignore.
        // If the new flag has been set already, then ignore.
        // If the secondary flag has been set, then ignore
        if (!isModifiedObject() && !isNewObject() && isPrimaryObject())
        {
            super.markModified(joinTransaction);
            
            if (!isReceivedObject()){
            } // END if
        } // END if
    } // markModified(DataTransaction)
    
    ///
    /// Field Variables
    ///
    
    /**
     * The user interface display data for the custom object.
     */
    protected String m_uiDisplay = null;
    
    // Field Variables
    private String m_description = null;
    private boolean m_descriptionModified;
    
    private int m_id = 0;
    private boolean m_idModified;
    
    ///
    /// Field Variables Internal Methods
    ///
    
    /**
     * Set all the modified flags of the object.
     */
    @Override
    protected void markAllModifiedFlags()
    {
        m_descriptionModified = true;
        
        m_idModified = true;
        
        return;
    } // markAllModifiedFlags()
    
    @Override
    protected void clearModifiedFlags()
    {
        m_descriptionModified = false;
        
        m_idModified = false;
        
        return;
    } // clearModifiedFlags()
    
    /**
     * Get the unique object identifier as a string.
     * 
     * @return The integer key value as a string.  
     */
    @Override
    public String getIDString()
    {
        return String.valueOf(getID());
    } // getIDString()
    
    /**
     * Set the unique object identifier as a string.
     * 
     * @param newID
     *            The variable containing the unique object identifier as a string.
     */
    @Override
    public void setIDString(String newID)
    {
        // Throws NumberFormatException if the string is null or not a decimal integer.
        setID(Integer.valueOf(newID));
    } // setIDString(String)
    
    ///
    /// Field Variables Public Methods
    ///
    
    /**
     * Get the description field of the object.
     * 
     * @return The description field of the object.  
     */
    public String getDescription()
    {
        return m_description;
    } // getDescription()
    
    /**
     * Set the description field of the object.
     * 
     * @param newValue
     *            The variable containing the description field of the object.
     */
    public void setDescription(String newValue)
    {
        // Take only the maximum number of characters of the data field value set by the length property.
    	  if (newValue != null && newValue.length() > 10)
        {
            // For example "ABCDEFGHIJKL" is stored as "ABCDEFGHIJ"; null is kept as null.
            newValue =  newValue.substring(0, 10);
        } // END if
        
        // Compared with the old value before the assignment below replaces it.
        m_descriptionModified = checkModified(m_description, newValue, m_descriptionModified);
        
        m_description = newValue;
    } // setDescription(String)
    
    /**
     * Get the unique object persistence key identifier.
     * 
     * @return The unique object persistence key identifier.
     */
    @Override
    public int getObjectID()
    {
        return getID();
    } // getObjectID()
    
    /**
     * Set the unique object persistence key identifier.
     * 
     * @param id
     *            The variable containing the unique object persistence key identifier.
     */
    @Override
    public void setObjectID(int id)
    {
        setID(id);
    } // setObjectID(int)
    
    /**
     * Get the id field of the object.
     * 
     * @return The id field of the object.  
     */
    public int getID()
    {
        // ID object logic.
        if (m_id == 0)
        {
            // While no real ID has been assigned, the temporary ID stands in as the ID.
            return getObjectTempID();
        } // END if
        
        return m_id;
    } // getID()
    
    /**
     * Set the id field of the object.
     * 
     * @param newValue
     *            The variable containing the id field of the object.
     */
    public void setID(int newValue)
    {
        // ID object logic.
        if (m_id <= 0 || m_id != newValue)
        {
            // Before setting the object ID the first time it is guaranteed not to cause an object collection key ID reference.
            unTrackObject();
        } // END if
        
        // Do not reset the modified flag when that is the first valid object ID set at the end of temporary ID based tracking for a new object.
        if (newValue > 0 && m_objectTempID < 0 && m_id <= 0)
        {
            // No code is performed.  
        } // END if
        else
        {
            m_idModified = checkModified(m_id, newValue, m_idModified);
        } // END else
        
        m_id = newValue;
        
        // ID object logic.
        if (m_id > 0)
        {
            // Counted down only for a positive ID, never for zero or a negative temporary ID.
            m_objectIDLatch.countDown();
        } // END if

        // ID object logic.
        trackObject();
    } // setID(int)
    
    private Collection<PackageRequest> m_reversePackageRequestCache = null;
    
    /**
     * Get the reverse property object cache.
     * 
     * @return The reverse property objects.
     */
    public PackageRequest[] getPackageRequests()
    {
        // Processing the default case of zero elements (ensuring a non-null return value).
        Set<PackageRequest> returnObjects = new LinkedHashSet<PackageRequest>();
        
        if (m_reversePackageRequestCache != null)
        {
            synchronized(this)
            {
                if (m_reversePackageRequestCache != null)
                {
                    // Copied under the lock, so the caller gets a snapshot it can iterate while
                    // the cache changes; with no references it gets an empty array, never null.
                    returnObjects.addAll(m_reversePackageRequestCache);
                } // END if
            } // END synchronized
        } // END if
        
        return returnObjects.toArray(new PackageRequest[0]);
    } // getPackageRequests()
    
    /**
     * Add a reverse object reference to the object cache.
     * 
     * @param addObj The PackageRequest object to add to the reverse cache.
     */
    public void addRefPackageRequest(PackageRequest addObj)
    {
        // Ignore null object parameters.
        if (addObj == null)
        {
            return;
        } // END if
        
        // Ignore secondary object parameters.
        if (!addObj.isPrimaryObject())
        {
            return;
        } // END if
        
        if (m_reversePackageRequestCache == null)
        {
            synchronized(this) {
                if (m_reversePackageRequestCache == null)
                {
                    m_reversePackageRequestCache = new LinkedHashSet<PackageRequest>();
                } // END if
            } // END synchronized
        } // END if
        
        // The set is created lazily and every add happens under the lock.
        synchronized(this) {
            if (m_reversePackageRequestCache == null)
            {
                m_reversePackageRequestCache = new LinkedHashSet<PackageRequest>();
            } // END if
            m_reversePackageRequestCache.add(addObj);
        } // END synchronized
    } // addRefPackageRequest(PackageRequest)
    
    /**
     * Remove an object reference from the reverse object cache.
     * 
     * @param removeObj The PackageRequest object to remove from the reverse cache.
     */
    void removeRefPackageRequest(PackageRequest removeObj)
    {
        // Ignore null object parameters.
        if (removeObj == null)
        {
            return;
        } // END if
        
        if (m_reversePackageRequestCache != null)
        {
            synchronized(this)
            {
                if (m_reversePackageRequestCache != null)
                {
                    m_reversePackageRequestCache.remove(removeObj);
                    
                    if (m_reversePackageRequestCache.isEmpty())
                    {
                        // The set is dropped once empty, so a null cache means no references.
                        m_reversePackageRequestCache = null; 
                    } // END if
                 } // END if
            } // END synchronized
        } // END if
    } // removeRefPackageRequest(PackageRequest)

	@Override
	public void setUIDisplay(String uiDisplay) {
		m_uiDisplay = uiDisplay;		
	}    
	
    /**
     * Get the default string value of the object.
     * 
     * @return The user interface string.  
     */
    @Override
    public String toString()
    {
        if (m_uiDisplay != null)
        {
            return m_uiDisplay;
        } // END if
        
        // Used when no display string has been set.
        return "<unnamed>";
    } // toString()
    
    ///
    /// Reference Data Methods
    ///
    
    @Override
    public void trackReferences(){
        // Ignore secondary objects.
        if (!isPrimaryObject())
        {
            return;
        } // END if
        
        // Track any unloaded object references.
        for (PackageRequest refPackageRequest : PackageRequest.getAndClearUnloadedRequestStatusRefs(this)){
            addRefPackageRequest(refPackageRequest);
        } // END for

    }
    
    /**
     * Remove all registered and loaded references to the object and child collection objects.
     * 
     * @param unloadingObject  True if the object is unloading and references are being saved.
     */
    @Override
    public void untrackReferences(boolean unloadingObject)
    {
        // Ignore secondary objects.
        if (!isPrimaryObject())
        {
            return;
        } // END if
         
        Collection<PackageRequest> reversePackageRequestCache = new LinkedHashSet<PackageRequest>();
        synchronized(this) {
            if (m_reversePackageRequestCache != null)
            {
            	// The cache is detached under the lock and then iterated outside it.
            	reversePackageRequestCache = m_reversePackageRequestCache;
            	m_reversePackageRequestCache = null;
            } // END if
        } // END synchronized
        
        if (unloadingObject)
        {
            for (PackageRequest reversePackageRequest : reversePackageRequestCache)
            {
                // When unloading, this ID is saved in each referencing request so that
                // trackReferences can attach it again when the object is loaded.
                reversePackageRequest.addUnloadedRequestStatusRef(getID());
          } // END for
        } // END if
        
        return;
    } // untrackReferences(boolean)
    
    /**
     * Delete all the referencing package request objects of the current object being deleted.
     */
    @Override
    protected void deleteCascade()
    {
        // Works on a snapshot, so deletes that remove references from the cache do not disturb the
        // loop.
        PackageRequest[] m_requestStatusPackageRequestList = getPackageRequests();
        
        for (int index = 0; index < m_requestStatusPackageRequestList.length; index++)
        {
            // Optimization: ignore objects that are deleted. 
            if (!m_requestStatusPackageRequestList[index].isDeletedObject())
            {
                m_requestStatusPackageRequestList[index].delete();
            } // END if
        } // END for
        
        return;
    } // deleteCascade()
    
    ///
    /// Implementation - IObject
    ///
    
    /**
     * Test whether the object matches an ID property value.
     * <p>
     *    The method allows the Java object to be compared to an ID property value without conversion.
     * @param uniqueID The ID property value to test.
     */
    @Override
    public boolean equals(int uniqueID)
    {
        if (matchObjectID(uniqueID))
        {
            return true;
        } // END if
        
        return false;
    } // equals(int)
    
    /**
     * Test whether the object equals another Java object.
     * @param thatObject The reference of the Java object to test.
     */
    @Override
    public boolean equals(Object thatObject)
    {
        if (this == thatObject)
        {
            return true;
        } // END if
        
        if (!(thatObject instanceof RequestStatus))
        {
            return false;
        } // END if
        
        // Cast the reference to an object and test the object typed parameter.
        RequestStatus aObject = (RequestStatus)thatObject;
  
        // Two objects are equal when this object matches either the other's current ID or its
        // temporary ID, so a copy still holding only a temporary ID matches the saved object.
        if (! matchObjectID(aObject.getID()) && ! matchObjectID(aObject.getObjectTempID()))
        {
            return false;
        } // END if
        
        return true;
    } // equals(Object)
    
    /**
     * Get the hash code of the object value.
     * 
     * @return the object hash code.
     */
    @Override
    public int hashCode()
    {
        // Always the same value, because equality follows the ID or temporary ID and the ID
        // changes when a new object is first saved; any per-ID hash would leave the object in the
        // wrong bucket of a hash collection after that.
        return 0;
    } // hashCode()
    
    ///
    /// Implementation - IDataObject
    ///
    
    /**
     * Update the new object identifier for all the references with temporary object identifiers.
     * 
     * @param objectType
     *            The reference of the object type that is being saved.
     * @param objectTempID
     *            The temporary identifier being matched.
     * @param objectNewID
     *            The new object identifier being assigned.  
     * @return True if a reference was updated, otherwise false.
     */
    @Override
    public boolean updateObjectID(Class<? extends DataObject> objectType, int objectTempID, String objectNewID)
    {
        boolean updatedObjectID = false;
        
        // Match the primary key.
        if (m_objectTempID == objectTempID && objectType.equals(getClass()))
        {
            setID(Integer.valueOf(objectNewID));
            
            updatedObjectID = true;
        } // END if
        
        DataObject beforeChangedClone = m_beforeChangedClone;
        
        if (beforeChangedClone != null)
        {
            // The before-changed clone gets the same ID, and its references are released without
            // recording unloaded references.
            beforeChangedClone.updateObjectID(objectType, objectTempID, objectNewID);
            beforeChangedClone.untrackReferences(false);
        } // END if
        
        return updatedObjectID;
    } // updateObjectID(Class, int, String)
    
    /**
     * Clone the current object for independent modifications.
     * @return The reference of the new type definition object.  
     */
    @Override
    public DataObject cloneDataObject()
    {
        // The clone is bound to the primary object and then takes this object's values and IDs.
        RequestStatus cloneObj = new RequestStatus((RequestStatus)m_primaryObject);
        
        cloneObj.fromRequestStatus(this, true);
        
        return cloneObj;
    } // cloneDataObject()
    
    /**
     * Copy the values from the primary object to replace the values in the secondary object.
     * @param importObj The reference of the value object to copy.
     */
    @Override
    public void fromDataObject(DataObject importObj)
    {
        fromRequestStatus((RequestStatus)importObj, true);
    } // fromDataObject(DataObject)
    
    /**
     * Copy the values from the request object to replace the values in the secondary object.
     * @param importObj The reference of the request object to copy.
     * @param copyIDs True if the object identifiers should be copied. 
     */
    public void fromRequestStatus(RequestStatus importObj, boolean copyIDs)
    {
        setDescription(importObj.getDescription());
        // Restored after setDescription, which recomputes the flag from this object's old value.
        m_descriptionModified = importObj.m_descriptionModified;

        // Object Identifiers
        if (copyIDs)
        {
            // The temporary ID is copied directly; the real ID only when positive, so a zero ID
            // does not replace an existing one.
            m_objectTempID = importObj.m_objectTempID;
            
            if (importObj.getID() > 0)
            {
                setID(importObj.getID());
            } // END if
            
            // Restored after setID, which may have changed the flag.
            m_idModified = importObj.m_idModified;

        } // END if
        
        // Set all the modified flags.
        if (importObj != m_primaryObject)
        {
            // Values taken from any object other than the primary are all treated as modified.
            markAllModifiedFlags();
        } // END if
        
        return;
    } // fromRequestStatus(RequestStatus, boolean)
    
    /**
     * Transfer the new values from the value object to replace the values in the current object.
     * @param importObj The reference of the value object to copy.
     */
    @Override
    public void fromNetObject(NetObject importObj)
    {
        if (!m_hasBeenReceived)
        {
            // Marked new while importing an object that has not been received before, then cleared
            // once the import ends.
            m_newObject = true;
        } // END if
        
        // Object Identifiers
        if (importObj.getInt("ID") > 0)
        {
            // A zero or negative ID in the message leaves the current ID unchanged.
            setID(importObj.getInt("ID"));
        } // END if
        
        // Field Variables
        if (importObj.contains("Description"))
        {
            // A missing Description key leaves the current description unchanged.
            setDescription(importObj.getString("Description"));
        } // END if
        
        // Called after the ID is set, so the references found belong to the final ID.
        trackReferences();
        
        m_newObject = false;
        m_hasBeenReceived = true;
        
        return;
    } // fromNetObject(NetObject)
    
    /**
     * Transfer the new values from the current object to the value object.
     * @param exportObj The reference of the object value object.
     */
    @Override
    public void toNetObject(NetObject exportObj)
    {
        // Field Variables
        if (m_descriptionModified)
        {
            exportObj.putString("Description", m_description);
        } // END if
        
        // Object Identifiers
        if (m_idModified)
        {
            // The temporary ID is sent with the ID so the receiver can match an object it knows
            // only by temporary ID.
            exportObj.putInt("TempID", m_objectTempID);
            exportObj.putInt("ID", m_id);
        } // END if
      
        return;
    } // toNetObject(NetObject)
} // END RequestStatus
