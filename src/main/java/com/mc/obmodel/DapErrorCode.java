package com.mc.obmodel;

import com.mc.common.model.AbstractDataObjectKey;
import com.mc.net.NetObject;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Application Data class for DAPErrorCode.
 */
public class DapErrorCode extends DataCollection {

    /**
     * Constructor for creating a new, unloaded DAPErrorCode object.
     */
    public DapErrorCode(DataAccess theDataAccess, boolean theLocalObject) {
        // Keys of this class are integers.
        super(theDataAccess, theLocalObject, AbstractDataObjectKey.Type.INT);
    }

    /**
     * Constructor for creating a new, unloaded DAPErrorCode object
     * with a reference to its parent collection.
     */
    public DapErrorCode(DataAccess theDataAccess, DataCollection theOriginalObject, boolean theLocalObject) {
        super(theDataAccess, theOriginalObject, theLocalObject, AbstractDataObjectKey.Type.INT);
    }

    /**
     * Constructor for creating a new DAPErrorCode object when cloning
     * a client object.
     */
    public DapErrorCode(DapErrorCode thePrimaryObject) {
        super(thePrimaryObject);
    }

    @Override
    protected void markModified(DataTransaction joinTransaction) {
        // Objects already marked modified, or still new, are not marked again. Only the primary
        // object passes the mark on to DataCollection.
        if (isModifiedObject() || isNewObject()) {
            return;
        }
        if(isPrimaryObject()) {
            super.markModified(joinTransaction);
            if(isReceivedObject())
            {
            }
        }
    }

    /**
     * The cached name of this object for display.
     */
    protected String m_uiDisplay = null;
    private int m_id = 0;
    private boolean m_idModified;
    private String m_protocol = null;
    private boolean m_protocolModified;
    private String m_errorDescription = null;
    private boolean m_errorDescriptionModified;
    private String m_errorType = null;
    private boolean m_errorTypeModified;
    private String m_stringMatch = null;
    private boolean m_stringMatchModified;
    private String m_errorLabel = null;
    private boolean m_errorLabelModified;
    private int m_customerId = 0;
    private boolean m_customerIdModified;
    private Customer m_customer = null;

    /**
     * Sets boolean modified flags for all fields to true.
     */
    @Override
    protected void markAllModifiedFlags() {
        m_idModified = true;
        m_protocolModified = true;
        m_errorDescriptionModified = true;
        m_errorTypeModified = true;
        m_stringMatchModified = true;
        m_errorLabelModified = true;
        m_customerIdModified = true;
    }

    /**
     * Sets boolean modified flags for all fields to false.
     */
    @Override
    protected void clearModifiedFlags() {
        m_idModified = false;
        m_protocolModified = false;
        m_errorDescriptionModified = false;
        m_errorTypeModified = false;
        m_stringMatchModified = false;
        m_errorLabelModified = false;
        m_customerIdModified = false;
    }

    /**
     * Getter for the unique ID string of the object.
     * The ID will be a temporary ID if this is a new object.
     *
     * @return The object ID, or a temporary ID if the object has not been received or
     *         assigned an ID from the server.
     */
    @Override
    public String getIDString() {
        return String.valueOf(getID());
    }

    /**
     * Setter for the unique ID string of the object used when creating a new
     * object on the server, and assigning the ID received from the server.
     *
     * @param newID The new unique ID string of the object.
     */
    @Override
    public void setIDString(String newID) {
        // Integer.valueOf throws NumberFormatException for null or non-numeric text.
        setID(Integer.valueOf(newID));
    }

    /**
     * Getter for the unique ID Integer of the object.  The ID will be a temporary
     * ID if this is a new object.
     *
     * @return The object ID, or a temporary ID if an object has not been received or
     *         assigned an ID from the server.
     */
    @Override
    public int getObjectID() {
        return getID();
    }

    /**
     * Setter for the unique ID Integer of the object used when creating a new
     * object on the server, and assigning the ID received from the server.
     *
     * @param id The new unique ID Integer of the object.
     */
    @Override
    public void setObjectID(int id) {
        setID(id);
    }

    /**
     * Getter for the field ID of the object.
     */
    public int getID() {
        // An ID of 0 means no real ID is assigned yet, so the temporary ID is returned instead.
        if(m_id == 0) {
            return getObjectTempID();
        }
        return m_id;
    }

    /**
     * Setter for the field ID of the object.  The first real ID replacing a
     * temporary one does not mark the field as modified.
     *
     * @param newValue The new value for the field ID.
     *
     */
    public void setID(int newValue) {
        // While the ID is still 0 or less, the object is untracked before the new value is stored.
        // trackObject at the end then re-registers it under the ID just assigned.
        if (m_id <= 0 || m_id != newValue) {
            unTrackObject();
        }

        // The modified flag is left alone only when a real positive ID replaces a temporary one on
        // an object with no real ID yet. That is the case where the temporary ID is negative and
        // the current ID is 0. Every other change goes through checkModified.
        if (newValue <= 0 || m_objectTempID >= 0 || m_id > 0) {
            m_idModified = checkModified(m_id, newValue, m_idModified);
        }
        m_id = newValue;
        // The latch is released only once a positive ID is stored. Storing 0 or a negative value
        // leaves it closed.
        if (m_id > 0) {
            m_objectIDLatch.countDown();
        }

        trackObject();
    }

    /**
     * Getter for the field Protocol of the object.
     */
    public String getProtocol() {
        return m_protocol;
    }

    /**
     * Setter for the field Protocol of the object.  Values are truncated to 10 characters.
     *
     * @param newValue The new value for the field Protocol.
     *
     */
    public void setProtocol(String newValue) {
        // Truncation happens before checkModified, so the comparison uses the stored form. A
        // 12-character value keeps its first 10 characters, and null is stored as null.
        if (newValue != null) {
            if (newValue.length() > 10) {
                newValue = newValue.substring(0,10);
            }
        }
        m_protocolModified = checkModified(m_protocol, newValue, m_protocolModified);
        m_protocol = newValue;
    }

    /**
     * Getter for the field ErrorDescription of the object.
     */
    public String getErrorDescription() {
        return m_errorDescription;
    }

    /**
     * Setter for the field ErrorDescription of the object.  Values are truncated to 150 characters.
     *
     * @param newValue The new value for the field ErrorDescription.
     *
     */
    public void setErrorDescription(String newValue) {
        if (newValue != null) {
            if (newValue.length() > 150) {
                newValue = newValue.substring(0,150);
            }
        }
        m_errorDescriptionModified = checkModified(m_errorDescription, newValue, m_errorDescriptionModified);
        m_errorDescription = newValue; 
    }

    /**
     * Getter for the field ErrorType of the object.
     */
    public String getErrorType() {
        return m_errorType;
    }

    /**
     * Setter for the field ErrorType of the object.  Values are truncated to 50 characters.
     *
     * @param newValue The new value for the field ErrorType.
     *
     */
    public void setErrorType(String newValue) {
        if (newValue != null) {
            if (newValue.length() > 50) {
                newValue = newValue.substring(0,50);
            }
        }
        m_errorTypeModified = checkModified(m_errorType, newValue, m_errorTypeModified);
        m_errorType = newValue; 
    }

    /**
     * Getter for the field StringMatch of the object.
     */
    public String getStringMatch() {
        return m_stringMatch;
    }

    /**
     * Setter for the field StringMatch of the object.  Values are truncated to 500 characters.
     *
     * @param newValue The new value for the field StringMatch.
     *
     */
    public void setStringMatch(String newValue) {
        if (newValue != null) {
            if (newValue.length() > 500) {
                newValue = newValue.substring(0,500);
            }
        }
        m_stringMatchModified = checkModified(m_stringMatch, newValue, m_stringMatchModified);
        m_stringMatch = newValue; 
    }

    /**
     * Getter for the field ErrorLabel of the object.
     */
    public String getErrorLabel() {
        return m_errorLabel;
    }

    /**
     * Setter for the field ErrorLabel of the object.  Values are truncated to 50 characters.
     *
     * @param newValue The new value for the field ErrorLabel.
     *
     */
    public void setErrorLabel(String newValue) {
        if (newValue != null) {
            if (newValue.length() > 50) {
                newValue = newValue.substring(0,50);
            }
        }
        m_errorLabelModified = checkModified(m_errorLabel, newValue, m_errorLabelModified);
        m_errorLabel = newValue; 
    }

    /**
     * Getter for the field m_customerId of the object.
     *
     * @return The unique ID Integer of the DataObject to which this field refers.
     */
    public int getCustomerID() {
        // A loaded Customer's own ID wins over m_customerId. This way a temporary ID replaced on
        // the Customer shows through here at once.
        if (m_customer != null) return m_customer.getID();
        return m_customerId;
    }

    /**
     * Setter for the field m_customerId of the object.  Resolves the referenced
     * Customer if it is loaded, otherwise tracks it as an unloaded reference.
     *
     * @param newValue The new value for the field CustomerID corresponding to the class Customer.
     *
     */
    public void setCustomerID(int newValue) {
        Customer newObj = m_dataAccess.<Customer>findObject(Customer.class,newValue);
        // This follows the same rule as setID. Moving from an unset reference to a real positive
        // Customer ID, while the object stays the same, does not mark the field modified.
        if (newValue <= 0 || m_customerId >= 0 || newObj != m_customer) {
            m_customerIdModified = checkModified(m_customerId, newValue, m_customerIdModified);
        }

        // The old Customer's back-reference is dropped only when the target really changes.
        // Setting the same loaded Customer again keeps its link.
        if (m_customer != null && m_customer != newObj) {
            m_customer.removeRefDapErrorCode(this);
        }
        // The pending entry for the old ID must be removed before m_customerId is overwritten
        // below, because it is looked up by that old ID.
        if (newValue != m_customerId) {
            removeUnloadedCustomerRef(m_customerId);
        }
        // A loaded Customer gets a direct back-reference and any pending entry is cleared.
        // Otherwise the ID waits in the unloaded map until that Customer is loaded. An ID of 0 is
        // never queued.
        if (newObj != null) {
            newObj.addRefDapErrorCode(this);
            removeUnloadedCustomerRef(newValue);
        } else {
            addUnloadedCustomerRef(newValue);
        }
        m_customer = newObj;
        m_customerId = newValue;
    }

    /**
     * Getter for the temporary instance variable m_customer of the object.
     *
     * @return The Customer to which this DAPErrorCode is a member, or null if
     * it is not yet loaded into memory.
     */
    public Customer getCustomer() {
        if (m_customer != null) return m_customer;
        return null;
    }

    /**
     * Setter for the temporary instance variable m_customer of the object.
     * Accepts a direct Data Object reference for the Data Collection class to which this DAPErrorCode object belongs.
     *
     * @param newValue The new value for the instance variable m_customer: the Customer to which this DAPErrorCode is a member.
     */
    public void setCustomer(Customer newValue) {
        int newID = 0;
        if(newValue != null) {
            newID = newValue.getID();
        }
        
        if (newID <= 0 || m_customerId >= 0 || newValue != m_customer) {
            m_customerIdModified = checkModified(m_customerId, newID, m_customerIdModified);
        }
        if (m_customer != null && m_customer != newValue) {
            m_customer.removeRefDapErrorCode(this);
        }
        // The old ID is still in m_customerId here, so its pending entry can be found and removed.
        // A null Customer stores ID 0, which queues nothing.
        if (m_customerId != newID) {
            removeUnloadedCustomerRef(m_customerId);
        }
        m_customerId = newID;
        if (newValue != null) {
            newValue.addRefDapErrorCode(this);
            removeUnloadedCustomerRef(newID);
        } else {
            addUnloadedCustomerRef(newID);
        }
        m_customer = newValue;
    }

    /**
     * Adds a reference to the collection of unloaded Customer references,
     * so it can be resolved once that Customer is loaded.
     * This method is synchronized on the DapErrorCode.class object so it is
     * safe to call from any method without being synchronized.
     *
     * @param refCustomerID The ID of the reference to Customer.
     */
    void addUnloadedCustomerRef(int refCustomerID) {
        // The cached Customer is cleared even when the method returns early for ID 0 or a
        // non-primary object.
        m_customer = null;
        if (refCustomerID == 0) return;
        // Only primary objects wait for a Customer to load. Clones never receive the Customer in
        // getAndClearUnloadedCustomerRefs.
        if (!isPrimaryObject()) return;
        synchronized(DapErrorCode.class) {
            if (m_dataAccess.s_DapErrorCodeUnloadedCustomerRefs == null) {
                m_dataAccess.s_DapErrorCodeUnloadedCustomerRefs = new HashMap<>();
            }
            if (!m_dataAccess.s_DapErrorCodeUnloadedCustomerRefs.containsKey(refCustomerID)) {
                // One insertion-ordered set per Customer ID. Adding the same DapErrorCode twice
                // keeps a single entry.
                m_dataAccess.s_DapErrorCodeUnloadedCustomerRefs.put(refCustomerID, new LinkedHashSet<DapErrorCode>());
            }
            m_dataAccess.s_DapErrorCodeUnloadedCustomerRefs.get(refCustomerID).add(this);
        }
    }

    /**
     * Removes this DAPErrorCode from the collection of unloaded Customer references.
     * This method is synchronized on the DapErrorCode.class object so it is
     * safe to call from any method without being synchronized.
     *
     * @param refCustomerID The ID of the reference to Customer.
     */
    private void removeUnloadedCustomerRef(int refCustomerID) {
        if (refCustomerID == 0) return;
        // This unlocked check only skips the lock when nothing is pending. The check is repeated
        // under the lock because another thread may have set the map to null in between.
        if (m_dataAccess.s_DapErrorCodeUnloadedCustomerRefs == null) return;
        synchronized(DapErrorCode.class) {
            if (m_dataAccess.s_DapErrorCodeUnloadedCustomerRefs == null) {
                return;
            }
            if (!m_dataAccess.s_DapErrorCodeUnloadedCustomerRefs.containsKey(refCustomerID)) {
                return;
            }
            m_dataAccess.s_DapErrorCodeUnloadedCustomerRefs.get(refCustomerID).remove(this);
            // Empty sets are removed, and an empty map becomes null, so the map never holds empty
            // entries.
            if (m_dataAccess.s_DapErrorCodeUnloadedCustomerRefs.get(refCustomerID).isEmpty()) {
                m_dataAccess.s_DapErrorCodeUnloadedCustomerRefs.remove(Integer.valueOf(refCustomerID));
            }
            if (m_dataAccess.s_DapErrorCodeUnloadedCustomerRefs.isEmpty()) {
                m_dataAccess.s_DapErrorCodeUnloadedCustomerRefs = null;
            }
        }
    }

    /**
     * Retrieves the collection of DAPErrorCodes referencing the specified
     * Customer, then clears the tracking field to save memory.
     * This method is synchronized on the DapErrorCode.class object so it is
     * safe to call from any method without being synchronized.
     *
     * @param loadedCustomer The loaded Customer referenced by
     * the DAPErrorCodes to retrieve and update.
     *
     * @return The Collection of DAPErrorCode objects referencing the
     * Customer.
     */
    static Collection<DapErrorCode> getAndClearUnloadedCustomerRefs(Customer loadedCustomer) {
        int loadedCustomerID = loadedCustomer.getID();
        DataAccess dataAccess = loadedCustomer.getDataAccess();
        synchronized(DapErrorCode.class) {
            // When nothing waits for this Customer, a new empty set is returned so callers can
            // iterate without a null check.
            if (dataAccess.s_DapErrorCodeUnloadedCustomerRefs == null ||
                !dataAccess.s_DapErrorCodeUnloadedCustomerRefs.containsKey(loadedCustomerID)) {
                return new LinkedHashSet<>();
            }
            Set<DapErrorCode> refDapErrorCodes = dataAccess.s_DapErrorCodeUnloadedCustomerRefs.remove(
                Integer.valueOf(loadedCustomerID));
            if (dataAccess.s_DapErrorCodeUnloadedCustomerRefs.isEmpty()) {
                dataAccess.s_DapErrorCodeUnloadedCustomerRefs = null;
            }
            // Only the cached field is set here. addRefDapErrorCode is not called for these
            // objects.
            for (DapErrorCode currDapErrorCode : refDapErrorCodes) {
                currDapErrorCode.m_customer = loadedCustomer;
            }
            return refDapErrorCodes;
        }
    }

    /**
     * Setter method for the cached name of the DAPErrorCode for UI display purposes.
     *
     * @param uiDisplay The new name for UI display.
     */
    @Override
    public void setUIDisplay(String uiDisplay) {
        m_uiDisplay = uiDisplay;
    }

    /**
     * Getter method for the cached name of the DAPErrorCode for UI display purposes.
     *
     * @return The DAPErrorCode name for UI display.
     */
    @Override
    public String toString() {
        if (m_uiDisplay != null) {
            return m_uiDisplay;
        }
        return "<unnamed>";
    }

    /**
     * Tracks references other than the list class.  The reference back to
     * the member class is automatically tracked and untracked.
     */
    @Override
    public void trackReferences() {
        // Only primary objects track references. The Customer is looked up again when it is not
        // cached, and an ID still missing from memory is queued as unloaded.
        if(!isPrimaryObject()) return;
        if (m_customer == null) {
            m_customer = this.m_dataAccess.<Customer>findObject(Customer.class,m_customerId);
        }
        if (m_customer != null) {
            m_customer.addRefDapErrorCode(this);
        } else {
            addUnloadedCustomerRef(m_customerId);
        }
    }

    /**
     * Untracks references other than the list class.  The reference back to
     * the member class is automatically tracked and untracked.
     *
     * @param unloadingObject Whether the object is being unloaded.
     */
    @Override
    public void untrackReferences(boolean unloadingObject) {
        // Only primary objects release references. Both the direct link and any pending unloaded
        // entry are cleared.
        if(!isPrimaryObject()) return;
        if (m_customer != null) {
            m_customer.removeRefDapErrorCode(this);
            m_customer = null;
        }
        removeUnloadedCustomerRef(m_customerId);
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

    /**
     * Generated equals() method defined to help with equality testing of
     * DataObjects.  Two DataObjects are considered equal if their
     * unique IDs (actual or temporary) match.
     *
     * @param thatObject The object to compare to this DAPErrorCode.
     */
    @Override
    public boolean equals(Object thatObject) {
        if (this == thatObject) {
            return true;
        }
        if (!(thatObject instanceof DapErrorCode) ) {
            return false;
        }
        DapErrorCode aObject = (DapErrorCode)thatObject;
        // Equal when the other object's current ID or its temporary ID matches this one. So a copy
        // still holding the temporary ID equals one that already has the real ID.
        if (!this.matchObjectID(aObject.getID())) {
            if (!this.matchObjectID(aObject.getObjectTempID())) {
                return false;
            }
        }
        return true;
    }

    /**
     * Generated hashCode() method defined to maintain the general contract
     * for hashing with the generated equals() method.
     */
    @Override
    public int hashCode() {
        // The hash is constant because equals can match on either the real or the temporary ID,
        // and those change when a temporary ID is replaced. As a result, every instance lands in
        // the same hash bucket.
        return 0;
    }

    /**
     * Method which accepts a Class (objectType) and a temporary ID (objectTempID)
     * and an actual ID (objectNewID), and resolves all references to match
     * the actual ID instead of the temporary ID.  If the objectTempID matches
     * the temporary ID of this object, the unique ID is updated
     * to the objectNewID.  Similarly, if objectType corresponds to a DataObject
     * reference class of this object, and the objectTempID matches a field pointing
     * to that class, the field is updated to the objectNewID.  The
     * before-changed clone, if any, is updated as well.
     *
     * @param objectType The Class type of the updated ID to resolve.
     * @param objectTempID The temporary ID to resolve.
     * @param objectNewID The actual ID to resolve.
     *
     * @return Whether any ID of this object was updated.
     */
    @Override
    public boolean updateObjectID(Class<? extends DataObject> objectType, int objectTempID, String objectNewID) {
        boolean updatedObjectID = false;
        // The own ID is replaced only when both the temporary ID and the class match, since
        // temporary IDs of different classes can be equal.
        if ((m_objectTempID == objectTempID) &&
            objectType.equals(this.getClass())) {
            setID(Integer.valueOf(objectNewID));
            updatedObjectID = true;
        }
        if (objectType.equals(Customer.class) && (m_customerId == objectTempID)) {
            setCustomerID(Integer.valueOf(objectNewID));
            updatedObjectID = true;
        }
        // The before-changed clone gets the same ID replacement so later comparisons against it
        // still line up. Any references that update added are then released with
        // untrackReferences(false).
        DataObject beforeChangedClone = m_beforeChangedClone;
        if (beforeChangedClone != null) {
            beforeChangedClone.updateObjectID(objectType, objectTempID, objectNewID);
            beforeChangedClone.untrackReferences(false);
        }
        return updatedObjectID;
    }

    /**
     * Method which makes a clone of this DataObject, copying its fields and IDs.
     *
     * @return The clone.
     */
    @Override
    public DataObject cloneDataObject() {
        // The clone is built around the same primary object and copies IDs, so equals treats the
        // clone and this object as the same object.
        DapErrorCode cloneObj = new DapErrorCode((DapErrorCode)m_primaryObject);
        cloneObj.fromDapErrorCode(this, true);
        return cloneObj;
    }

    /**
     * Method which loads the data in this object from a DataObject (a DAPErrorCode).
     *
     * @param importObj The source DataObject from which to import data into this object.
     */
    @Override
    public void fromDataObject(DataObject importObj) {
        fromDapErrorCode((DapErrorCode)importObj, true);
    }

    /**
     * Method which loads the data in this object from a DAPErrorCode.
     *
     * @param importObj The source DAPErrorCode from which to import data into this DAPErrorCode.
     * @param copyIDs Whether to copy the unique ID from the import DAPErrorCode.
     */
    public void fromDapErrorCode(DapErrorCode importObj, boolean copyIDs) {
        if (copyIDs) {
            // The temporary ID is copied before setID so that setID's modified check sees the
            // imported temporary ID. Only a positive ID is copied, which keeps a temporary ID out
            // of m_id.
            m_objectTempID = importObj.m_objectTempID;
            if (importObj.getID() > 0) {
                setID(importObj.getID());
            }
            m_idModified = importObj.m_idModified;
        }
        // Each setter computes its flag against this object's old value, so the line after each
        // one overwrites that flag with the imported flag.
        setProtocol(importObj.getProtocol());
        m_protocolModified = importObj.m_protocolModified;
        setErrorDescription(importObj.getErrorDescription());
        m_errorDescriptionModified = importObj.m_errorDescriptionModified;
        setErrorType(importObj.getErrorType());
        m_errorTypeModified = importObj.m_errorTypeModified;
        setStringMatch(importObj.getStringMatch());
        m_stringMatchModified = importObj.m_stringMatchModified;
        setErrorLabel(importObj.getErrorLabel());
        m_errorLabelModified = importObj.m_errorLabelModified;
        setCustomerID(importObj.getCustomerID());
        m_customerIdModified = importObj.m_customerIdModified;
        // Data imported from anything other than the primary object is flagged as fully modified,
        // so every field is sent on the next export.
        if (importObj != m_primaryObject)
        {
            markAllModifiedFlags();
        }
    }

    /**
     * Method which loads the data in this object from a NetObject (from the server).
     *
     * @param importObj The source NetObject from which to import data into this object.
     */
    @Override
    public void fromNetObject(NetObject importObj) {
        // An object never received before counts as new while the fields are applied.
        if (!m_hasBeenReceived) {
            m_newObject = true;
        }
        // An ID of 0 or less from the server is ignored, so the current real or temporary ID
        // stays.
        if (importObj.getInt("ID") > 0) {
            setID(importObj.getInt("ID"));
        }
        // Fields absent from the NetObject keep their current values.
        if (importObj.contains("Protocol")) {
            setProtocol(importObj.getString("Protocol"));
        }
        if (importObj.contains("ErrorDescription")) {
            setErrorDescription(importObj.getString("ErrorDescription"));
        }
        if (importObj.contains("ErrorType")) {
            setErrorType(importObj.getString("ErrorType"));
        }
        if (importObj.contains("StringMatch")) {
            setStringMatch(importObj.getString("StringMatch"));
        }
        if (importObj.contains("ErrorLabel")) {
            setErrorLabel(importObj.getString("ErrorLabel"));
        }
        if (importObj.contains("CustomerID")) {
            setCustomerID(importObj.getInt("CustomerID"));
        }
        // References are tracked after CustomerID is applied, so the Customer link uses the
        // received ID.
        trackReferences();
        m_newObject = false;
        m_hasBeenReceived = true;
    }

    /**
     * Method which writes the modified fields of this object into a NetObject.
     *
     * @param exportObj The destination NetObject to which to export data from this object.
     */
    @Override
    public void toNetObject(NetObject exportObj) {
        if (m_idModified) {
            // The temporary ID is sent alongside ID so the receiver can match a newly created
            // object to its temporary ID.
            exportObj.putInt("TempID", m_objectTempID);
            exportObj.putInt("ID", m_id);
        }
        if (m_protocolModified) {
            exportObj.putString("Protocol", m_protocol);
        }
        if (m_errorDescriptionModified) {
            exportObj.putString("ErrorDescription", m_errorDescription);
        }
        if (m_errorTypeModified) {
            exportObj.putString("ErrorType", m_errorType);
        }
        if (m_stringMatchModified) {
            exportObj.putString("StringMatch", m_stringMatch);
        }
        if (m_errorLabelModified) {
            exportObj.putString("ErrorLabel", m_errorLabel);
        }
        if (m_customerIdModified) {
            exportObj.putInt("CustomerID", m_customerId);
        }
    }

    /**
     * Method which spawns an instance of a new, unloaded object of the
     * requested class, if this collection can create it.
     *
     * @param <T> The class of object requested to be created.
     * @param objectType The Type related to the class requested to be created.
     *
     * @return The new DataObject reference or null if the specified class
     *         is not supported.
     */
    @Override
    public <T extends DataObject> T objectFactory(Class<T> objectType) {
        if (DapErrorCode.class.equals(objectType)) {
            DapErrorCode newObject = new DapErrorCode(m_dataAccess, this, false);
            return (T)newObject;
        }
        return null;
    }

    /**
     * Method which gets all tracking DAPErrorCode objects for general update.
     *
     * @return All tracking DapErrorCode objects.
     */
    public DapErrorCode[] allDapErrorCode() {
        // A null result from getTrackingObjects yields an empty array, never null.
        DataObject[] objects = getTrackingObjects(DapErrorCode.class);
        if (objects != null) {
        DapErrorCode[] managedObjects = new DapErrorCode[objects.length];
            for (int iObj = 0; iObj < objects.length; iObj++) {
                managedObjects[iObj] = (DapErrorCode)objects[iObj];
            }
            return managedObjects;
        }
        return new DapErrorCode[0];
    }

    /**
     * Method which gets an ungrouped new DAPErrorCode for editing.
     *
     * @return The new ungrouped DapErrorCode.
     */
    public DapErrorCode newDapErrorCode() {
        DapErrorCode newObject = new DapErrorCode(m_dataAccess, this, true);
        return newObject;
    }

}
