/*
 * Models one row with three integer foreign keys (customer environment, customer, endpoint type),
 * a URL of at most 2048 characters and an integer key, and keeps a modified flag per column that
 * decides what toNetObject sends. Each foreign key is held both as an int and as a resolved
 * object. When DataAccess.findObject cannot supply the target, a primary endpoint is parked in a
 * per-DataAccess map keyed by the missing ID. When that target loads, the matching
 * getAndClearUnloaded...Refs call hands the parked endpoints back and fills in their reference.
 * Every use of those maps locks on CustomerEndpoint.class, and fromNetObject applies received
 * values before trackReferences resolves or parks each key.
 */
package com.mc.obmodel;

import com.mc.common.model.AbstractDataObjectKey;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Keyed by an int (AbstractDataObjectKey.Type.INT); a zero key makes getID fall back to the
 * object's temporary ID.
 */
public class CustomerEndpoint extends com.mc.obmodel.DataObject {

    public CustomerEndpoint(com.mc.obmodel.DataAccess dataAccess, boolean newClientObject) {
        super(dataAccess, newClientObject, AbstractDataObjectKey.Type.INT);
    }

    public CustomerEndpoint(com.mc.obmodel.DataAccess dataAccess, com.mc.obmodel.DataCollection parentCollection, boolean newClientObject) {
        super(dataAccess, parentCollection, newClientObject, AbstractDataObjectKey.Type.INT);
    }

    /**
     * Builds a copy tied to the given primary object; cloneDataObject uses this and then fills the
     * values in.
     */
    public CustomerEndpoint(CustomerEndpoint primaryObject) {
        super(primaryObject);
    }

    /**
     * The superclass is told only about the first change to an existing primary object; new,
     * already modified or non-primary objects skip it.
     */
    protected void markModified(com.mc.obmodel.DataTransaction joinTransaction) {
        if (!isModifiedObject() && !isNewObject() && isPrimaryObject()) {
            super.markModified(joinTransaction);
            if (!isReceivedObject()) { }
        }
    }

    /**
     * Text returned by toString; while it is null, toString returns "<unnamed>".
     */
    protected String m_uiDisplay = null;

    // Column: customerEnvironmentID
    private int m_customerEnvironmentId = 0; // foreign key of CustomerEnvironment
    /**
     * Each ...Modified flag marks a column to be written by toNetObject; setters recompute it
     * through checkModified from the old value, the new value and the current flag.
     */
    private boolean m_customerEnvironmentIdModified; 
    /**
     * Resolved target of m_customerEnvironmentId, or null while that target is not loaded;
     * getCustomerEnvironmentID prefers this object's current ID over the stored int.
     */
    private CustomerEnvironment m_customerEnvironment = null; 
    // Column: customerID
    private int m_customerId = 0; // foreign key of Customer
    private boolean m_customerIdModified; 
    private Customer m_customer = null; 
    // Column: endpointTypeID
    private int m_endpointTypeId = 0; // foreign key of EndpointType
    private boolean m_endpointTypeIdModified; 
    private EndpointType m_endpointType = null; 
    // Column: endpointUrl
    private String m_endpointUrl = null; // varchar(2048);
    private boolean m_endpointUrlModified; 
    // Column: id
    private int m_id = 0; // key
    /**
     * The key itself; 0 means no real ID yet, and getID then returns the temporary ID, which is
     * negative.
     */
    private boolean m_idModified; 

    /**
     * Used by fromCustomerEndpoint whenever the source is not the primary object, so every column
     * is sent again.
     */
    protected void markAllModifiedFlags() {
        m_customerEnvironmentIdModified = true;
        m_customerIdModified = true;
        m_endpointTypeIdModified = true;
        m_endpointUrlModified = true;
        m_idModified = true;
    }

    protected void clearModifiedFlags() {
        m_customerEnvironmentIdModified = false;
        m_customerIdModified = false;
        m_endpointTypeIdModified = false;
        m_endpointUrlModified = false;
        m_idModified = false;
    }

    /**
     * The string form is the result of getID, so it is the negative temp ID while no real ID is
     * set.
     */
    public String getIDString() {
        return String.valueOf(getID());
    }
    public void setIDString(String newID) {
        // Integer.valueOf throws NumberFormatException on non-numeric text, and the result is
        // unboxed into setID.
        setID(Integer.valueOf(newID));
    }

    /**
     * Reading through the loaded object means that once the target's temp ID becomes real, the
     * real ID is reported even if the stored int still holds the temp ID.
     */
    public int getCustomerEnvironmentID() {
        if (m_customerEnvironment != null) {
            return m_customerEnvironment.getID();
        }
        return m_customerEnvironmentId;
    }
    public void setCustomerEnvironmentID(int newValue) {
        // Resolves the new ID first, because both the modified check and the reference bookkeeping
        // compare against the object found, not just the number.
        CustomerEnvironment newObj = m_dataAccess.findObject(CustomerEnvironment.class, newValue);
        // Example: stored ID is temp -5 and the value becomes 42; if findObject(…, 42) returns the
        // object already held, only the number is renumbered and the flag keeps its current value.
        if (newValue > 0 && m_customerEnvironmentId < 0 && newObj == m_customerEnvironment) {
            // Don't mark unchanged temp ID-based foreign keys as modified
        }
        else {
            m_customerEnvironmentIdModified = checkModified(m_customerEnvironmentId, newValue, m_customerEnvironmentIdModified);
        }
        // The old target drops this endpoint only when the target really changes, so setting the
        // same loaded object again does not remove and re-add it.
        if (m_customerEnvironment != null && m_customerEnvironment != newObj) m_customerEnvironment.removeRefCustomerEndpoint(this);
        // An unchanged ID is not removed here, because the branch below either re-parks it or
        // removes it anyway.
        if (newValue != m_customerEnvironmentId) removeUnloadedCustomerEnvironmentRef(m_customerEnvironmentId);
        if (newObj != null) {
            // When the target is loaded, the endpoint registers with it and any parked entry for
            // that ID is discarded, so it is never filled in twice.
            newObj.addRefCustomerEndpoint(this);
            removeUnloadedCustomerEnvironmentRef(newValue);
        }
        else {
            // The endpoint is parked until the target loads; addUnloaded...Ref also clears the
            // object field, which is then set to null again on the next line.
            addUnloadedCustomerEnvironmentRef(newValue);
        }
        m_customerEnvironment = newObj;
        m_customerEnvironmentId = newValue;
    }
    public CustomerEnvironment getCustomerEnvironment() {
        if (m_customerEnvironment != null) {
            return m_customerEnvironment;
        }
        return null;
    }
    /**
     * A null object is treated as ID 0, which clears the reference and parks nothing.
     */
    public void setCustomerEnvironment(CustomerEnvironment newValue) {
        int newID;
        if (newValue != null) {
            newID = newValue.getID();
        } else {
            newID = 0;
        }
        if (newID > 0 && m_customerEnvironmentId < 0 && newValue == m_customerEnvironment) {
            // Don't mark unchanged temp ID-based foreign keys as modified
        }
        else {
            m_customerEnvironmentIdModified = checkModified(m_customerEnvironmentId, newID, m_customerEnvironmentIdModified);
        }
        if (m_customerEnvironment != null && (m_customerEnvironment != newValue)) m_customerEnvironment.removeRefCustomerEndpoint(this);
        if (m_customerEnvironmentId != newID) removeUnloadedCustomerEnvironmentRef(m_customerEnvironmentId);
        // The ID is stored before the add or remove calls below, unlike in
        // setCustomerEnvironmentID, so both orders leave the same final state.
        m_customerEnvironmentId = newID;
        if (newValue != null) {
            newValue.addRefCustomerEndpoint(this);
            removeUnloadedCustomerEnvironmentRef(newID);
        }
        else {
            addUnloadedCustomerEnvironmentRef(newID);
        }
        // Must follow addUnloadedCustomerEnvironmentRef, which sets the object field to null.
        m_customerEnvironment = newValue;
    }
    /**
     * ID 0 means no reference and is never parked; non-primary copies never register, so the maps
     * hold primary objects only.
     */
    void addUnloadedCustomerEnvironmentRef(int refCustomerEnvironmentID) {
        m_customerEnvironment = null;
        if (refCustomerEnvironmentID == 0) return;
        if (!isPrimaryObject()) return;
        synchronized (CustomerEndpoint.class) { // the unloaded-reference maps are shared by all transactions of the same DataAccess
            if (m_dataAccess.s_CustomerEndpointUnloadedCustomerEnvironmentRefs == null) m_dataAccess.s_CustomerEndpointUnloadedCustomerEnvironmentRefs = new java.util.HashMap<Integer, Set<CustomerEndpoint>>();
            // The map and each per-ID set are created lazily; a LinkedHashSet ignores a second add
            // of the same endpoint and keeps insertion order.
            if (!m_dataAccess.s_CustomerEndpointUnloadedCustomerEnvironmentRefs.containsKey(refCustomerEnvironmentID)) m_dataAccess.s_CustomerEndpointUnloadedCustomerEnvironmentRefs.put(refCustomerEnvironmentID, new LinkedHashSet<CustomerEndpoint>());
            m_dataAccess.s_CustomerEndpointUnloadedCustomerEnvironmentRefs.get(refCustomerEnvironmentID).add(this);
        }
    }
    /**
     * The unlocked null test is a quick exit; the same test is repeated under the lock before
     * anything is changed.
     */
    private void removeUnloadedCustomerEnvironmentRef(int refCustomerEnvironmentID) {
        if (refCustomerEnvironmentID == 0) return;
        if (m_dataAccess.s_CustomerEndpointUnloadedCustomerEnvironmentRefs == null) return;
        synchronized (CustomerEndpoint.class) { // the unloaded-reference maps are shared by all transactions of the same DataAccess
            if (m_dataAccess.s_CustomerEndpointUnloadedCustomerEnvironmentRefs == null || !m_dataAccess.s_CustomerEndpointUnloadedCustomerEnvironmentRefs.containsKey(refCustomerEnvironmentID)) return;
            m_dataAccess.s_CustomerEndpointUnloadedCustomerEnvironmentRefs.get(refCustomerEnvironmentID).remove(this);
            // Empty sets, and then the empty map, are dropped, so a null map always means nothing
            // is parked for this key.
            if (m_dataAccess.s_CustomerEndpointUnloadedCustomerEnvironmentRefs.get(refCustomerEnvironmentID).isEmpty()) m_dataAccess.s_CustomerEndpointUnloadedCustomerEnvironmentRefs.remove(refCustomerEnvironmentID);
            if (m_dataAccess.s_CustomerEndpointUnloadedCustomerEnvironmentRefs.isEmpty()) m_dataAccess.s_CustomerEndpointUnloadedCustomerEnvironmentRefs = null;
        }
    }
    /**
     * Called with a target that has just loaded; the parked endpoints are removed from the map,
     * pointed at that target and returned.
     */
    static Collection<CustomerEndpoint> getAndClearUnloadedCustomerEnvironmentRefs(CustomerEnvironment loadedCustomerEnvironment) {
        int loadedCustomerEnvironmentID = loadedCustomerEnvironment.getID();
        DataAccess dataAccess = loadedCustomerEnvironment.getDataAccess();
        synchronized (CustomerEndpoint.class) { // the unloaded-reference maps are shared by all transactions of the same DataAccess
            // A fresh empty set is returned when nothing is parked, so callers can iterate without
            // a null check.
            if (dataAccess.s_CustomerEndpointUnloadedCustomerEnvironmentRefs == null || !dataAccess.s_CustomerEndpointUnloadedCustomerEnvironmentRefs.containsKey(loadedCustomerEnvironmentID)) return new LinkedHashSet<CustomerEndpoint>();
            Set<CustomerEndpoint> refCustomerEndpoints = dataAccess.s_CustomerEndpointUnloadedCustomerEnvironmentRefs.remove(loadedCustomerEnvironmentID);
            if (dataAccess.s_CustomerEndpointUnloadedCustomerEnvironmentRefs.isEmpty()) dataAccess.s_CustomerEndpointUnloadedCustomerEnvironmentRefs = null;
            for (CustomerEndpoint currCustomerEndpoint : refCustomerEndpoints) {
                // Only the object field is filled in here; the int ID already matches the loaded
                // target, because the endpoint was parked under that ID.
                currCustomerEndpoint.m_customerEnvironment = loadedCustomerEnvironment;
            }
            return refCustomerEndpoints;
        }
    }
    public int getCustomerID() {
        if (m_customer != null) {
            return m_customer.getID();
        }
        return m_customerId;
    }
    /**
     * Same steps as setCustomerEnvironmentID, applied to the customer key and its own map.
     */
    public void setCustomerID(int newValue) {
        Customer newObj = m_dataAccess.findObject(Customer.class, newValue);
        if (newValue > 0 && m_customerId < 0 && newObj == m_customer) {
            // Don't mark unchanged temp ID-based foreign keys as modified
        }
        else {
            m_customerIdModified = checkModified(m_customerId, newValue, m_customerIdModified);
        }
        if (m_customer != null && m_customer != newObj) m_customer.removeRefCustomerEndpoint(this);
        if (newValue != m_customerId) removeUnloadedCustomerRef(m_customerId);
        if (newObj != null) {
            newObj.addRefCustomerEndpoint(this);
            removeUnloadedCustomerRef(newValue);
        }
        else {
            addUnloadedCustomerRef(newValue);
        }
        m_customer = newObj;
        m_customerId = newValue;
    }
    public Customer getCustomer() {
        if (m_customer != null) {
            return m_customer;
        }
        return null;
    }
    /**
     * Same steps as setCustomerEnvironment, applied to the customer key.
     */
    public void setCustomer(Customer newValue) {
        int newID;
        if (newValue != null) {
            newID = newValue.getID();
        } else {
            newID = 0;
        }
        if (newID > 0 && m_customerId < 0 && newValue == m_customer) {
            // Don't mark unchanged temp ID-based foreign keys as modified
        }
        else {
            m_customerIdModified = checkModified(m_customerId, newID, m_customerIdModified);
        }
        if (m_customer != null && (m_customer != newValue)) m_customer.removeRefCustomerEndpoint(this);
        if (m_customerId != newID) removeUnloadedCustomerRef(m_customerId);
        m_customerId = newID;
        if (newValue != null) {
            newValue.addRefCustomerEndpoint(this);
            removeUnloadedCustomerRef(newID);
        }
        else {
            addUnloadedCustomerRef(newID);
        }
        m_customer = newValue;
    }
    /**
     * Same rules as addUnloadedCustomerEnvironmentRef: ID 0 and non-primary objects are skipped.
     */
    void addUnloadedCustomerRef(int refCustomerID) {
        m_customer = null;
        if (refCustomerID == 0) return;
        if (!isPrimaryObject()) return;
        synchronized (CustomerEndpoint.class) { // the unloaded-reference maps are shared by all transactions of the same DataAccess
            if (m_dataAccess.s_CustomerEndpointUnloadedCustomerRefs == null) m_dataAccess.s_CustomerEndpointUnloadedCustomerRefs = new java.util.HashMap<Integer, Set<CustomerEndpoint>>();
            if (!m_dataAccess.s_CustomerEndpointUnloadedCustomerRefs.containsKey(refCustomerID)) m_dataAccess.s_CustomerEndpointUnloadedCustomerRefs.put(refCustomerID, new LinkedHashSet<CustomerEndpoint>());
            m_dataAccess.s_CustomerEndpointUnloadedCustomerRefs.get(refCustomerID).add(this);
        }
    }
    /**
     * Same cleanup as removeUnloadedCustomerEnvironmentRef, for the customer map.
     */
    private void removeUnloadedCustomerRef(int refCustomerID) {
        if (refCustomerID == 0) return;
        if (m_dataAccess.s_CustomerEndpointUnloadedCustomerRefs == null) return;
        synchronized (CustomerEndpoint.class) { // the unloaded-reference maps are shared by all transactions of the same DataAccess
            if (m_dataAccess.s_CustomerEndpointUnloadedCustomerRefs == null || !m_dataAccess.s_CustomerEndpointUnloadedCustomerRefs.containsKey(refCustomerID)) return;
            m_dataAccess.s_CustomerEndpointUnloadedCustomerRefs.get(refCustomerID).remove(this);
            if (m_dataAccess.s_CustomerEndpointUnloadedCustomerRefs.get(refCustomerID).isEmpty()) m_dataAccess.s_CustomerEndpointUnloadedCustomerRefs.remove(refCustomerID);
            if (m_dataAccess.s_CustomerEndpointUnloadedCustomerRefs.isEmpty()) m_dataAccess.s_CustomerEndpointUnloadedCustomerRefs = null;
        }
    }
    /**
     * Same hand-back as getAndClearUnloadedCustomerEnvironmentRefs, for customers that have just
     * loaded.
     */
    static Collection<CustomerEndpoint> getAndClearUnloadedCustomerRefs(Customer loadedCustomer) {
        int loadedCustomerID = loadedCustomer.getID();
        DataAccess dataAccess = loadedCustomer.getDataAccess();
        synchronized (CustomerEndpoint.class) { // the unloaded-reference maps are shared by all transactions of the same DataAccess
            if (dataAccess.s_CustomerEndpointUnloadedCustomerRefs == null || !dataAccess.s_CustomerEndpointUnloadedCustomerRefs.containsKey(loadedCustomerID)) return new LinkedHashSet<CustomerEndpoint>();
            Set<CustomerEndpoint> refCustomerEndpoints = dataAccess.s_CustomerEndpointUnloadedCustomerRefs.remove(loadedCustomerID);
            if (dataAccess.s_CustomerEndpointUnloadedCustomerRefs.isEmpty()) dataAccess.s_CustomerEndpointUnloadedCustomerRefs = null;
            for (CustomerEndpoint currCustomerEndpoint : refCustomerEndpoints) {
                currCustomerEndpoint.m_customer = loadedCustomer;
            }
            return refCustomerEndpoints;
        }
    }
    public int getEndpointTypeID() {
        if (m_endpointType != null) {
            return m_endpointType.getID();
        }
        return m_endpointTypeId;
    }
    /**
     * Same steps as setCustomerEnvironmentID, applied to the endpoint type key.
     */
    public void setEndpointTypeID(int newValue) {
        EndpointType newObj = m_dataAccess.findObject(EndpointType.class, newValue);
        if (newValue > 0 && m_endpointTypeId < 0 && newObj == m_endpointType) {
            // Don't mark unchanged temp ID-based foreign keys as modified
        }
        else {
            m_endpointTypeIdModified = checkModified(m_endpointTypeId, newValue, m_endpointTypeIdModified);
        }
        if (m_endpointType != null && m_endpointType != newObj) m_endpointType.removeRefCustomerEndpoint(this);
        if (newValue != m_endpointTypeId) removeUnloadedEndpointTypeRef(m_endpointTypeId);
        if (newObj != null) {
            newObj.addRefCustomerEndpoint(this);
            removeUnloadedEndpointTypeRef(newValue);
        }
        else {
            addUnloadedEndpointTypeRef(newValue);
        }
        m_endpointType = newObj;
        m_endpointTypeId = newValue;
    }
    public EndpointType getEndpointType() {
        if (m_endpointType != null) {
            return m_endpointType;
        }
        return null;
    }
    /**
     * Same steps as setCustomerEnvironment, applied to the endpoint type key.
     */
    public void setEndpointType(EndpointType newValue) {
        int newID;
        if (newValue != null) {
            newID = newValue.getID();
        } else {
            newID = 0;
        }
        if (newID > 0 && m_endpointTypeId < 0 && newValue == m_endpointType) {
            // Don't mark unchanged temp ID-based foreign keys as modified
        }
        else {
            m_endpointTypeIdModified = checkModified(m_endpointTypeId, newID, m_endpointTypeIdModified);
        }
        if (m_endpointType != null && (m_endpointType != newValue)) m_endpointType.removeRefCustomerEndpoint(this);
        if (m_endpointTypeId != newID) removeUnloadedEndpointTypeRef(m_endpointTypeId);
        m_endpointTypeId = newID;
        if (newValue != null) {
            newValue.addRefCustomerEndpoint(this);
            removeUnloadedEndpointTypeRef(newID);
        }
        else {
            addUnloadedEndpointTypeRef(newID);
        }
        m_endpointType = newValue;
    }
    /**
     * Same rules as the other addUnloaded...Ref methods, for the endpoint type map.
     */
    void addUnloadedEndpointTypeRef(int refEndpointTypeID) {
        m_endpointType = null;
        if (refEndpointTypeID == 0) return;
        if (!isPrimaryObject()) return;
        synchronized (CustomerEndpoint.class) { // the unloaded-reference maps are shared by all transactions of the same DataAccess
            if (m_dataAccess.s_CustomerEndpointUnloadedEndpointTypeRefs == null) m_dataAccess.s_CustomerEndpointUnloadedEndpointTypeRefs = new java.util.HashMap<Integer, Set<CustomerEndpoint>>();
            if (!m_dataAccess.s_CustomerEndpointUnloadedEndpointTypeRefs.containsKey(refEndpointTypeID)) m_dataAccess.s_CustomerEndpointUnloadedEndpointTypeRefs.put(refEndpointTypeID, new LinkedHashSet<CustomerEndpoint>());
            m_dataAccess.s_CustomerEndpointUnloadedEndpointTypeRefs.get(refEndpointTypeID).add(this);
        }
    }
    private void removeUnloadedEndpointTypeRef(int refEndpointTypeID) {
        if (refEndpointTypeID == 0) return;
        if (m_dataAccess.s_CustomerEndpointUnloadedEndpointTypeRefs == null) return;
        synchronized (CustomerEndpoint.class) { // the unloaded-reference maps are shared by all transactions of the same DataAccess
            if (m_dataAccess.s_CustomerEndpointUnloadedEndpointTypeRefs == null || !m_dataAccess.s_CustomerEndpointUnloadedEndpointTypeRefs.containsKey(refEndpointTypeID)) return;
            m_dataAccess.s_CustomerEndpointUnloadedEndpointTypeRefs.get(refEndpointTypeID).remove(this);
            if (m_dataAccess.s_CustomerEndpointUnloadedEndpointTypeRefs.get(refEndpointTypeID).isEmpty()) m_dataAccess.s_CustomerEndpointUnloadedEndpointTypeRefs.remove(refEndpointTypeID);
            if (m_dataAccess.s_CustomerEndpointUnloadedEndpointTypeRefs.isEmpty()) m_dataAccess.s_CustomerEndpointUnloadedEndpointTypeRefs = null;
        }
    }
    /**
     * Same hand-back as the other getAndClear methods, for endpoint types that have just loaded.
     */
    static Collection<CustomerEndpoint> getAndClearUnloadedEndpointTypeRefs(EndpointType loadedEndpointType) {
        int loadedEndpointTypeID = loadedEndpointType.getID();
        DataAccess dataAccess = loadedEndpointType.getDataAccess();
        synchronized (CustomerEndpoint.class) { // the unloaded-reference maps are shared by all transactions of the same DataAccess
            if (dataAccess.s_CustomerEndpointUnloadedEndpointTypeRefs == null || !dataAccess.s_CustomerEndpointUnloadedEndpointTypeRefs.containsKey(loadedEndpointTypeID)) return new LinkedHashSet<CustomerEndpoint>();
            Set<CustomerEndpoint> refCustomerEndpoints = dataAccess.s_CustomerEndpointUnloadedEndpointTypeRefs.remove(loadedEndpointTypeID);
            if (dataAccess.s_CustomerEndpointUnloadedEndpointTypeRefs.isEmpty()) dataAccess.s_CustomerEndpointUnloadedEndpointTypeRefs = null;
            for (CustomerEndpoint currCustomerEndpoint : refCustomerEndpoints) {
                currCustomerEndpoint.m_endpointType = loadedEndpointType;
            }
            return refCustomerEndpoints;
        }
    }

    // Column: endpointUrl
    public String getEndpointUrl() {
        return m_endpointUrl;
    }
    public void setEndpointUrl(String newValue) {
        // Truncate string value to 2048 characters
        if (newValue != null && newValue.length() > 2048) newValue = newValue.substring(0, 2048);
        // The flag is computed after the cut, so a 3000-character value is compared and stored as
        // its first 2048 characters.
        m_endpointUrlModified = checkModified(m_endpointUrl, newValue, m_endpointUrlModified);
        m_endpointUrl = newValue;
    }

    public int getObjectID() {
        return getID();
    }
    /**
     * Goes through setID, so the tracking and latch steps run as well.
     */
    public void setObjectID(int id) {
        setID(id);
    }
    // Column: id
    public int getID() {
        if (m_id == 0) {
            return getObjectTempID();
        }
        return m_id;
    }
    public void setID(int newValue) {
        // The object is untracked before the key changes and tracked again at the end, so it is
        // re-registered under the new ID; a positive, unchanged ID skips the untrack but still
        // calls trackObject.
        if (m_id <= 0 || m_id != newValue) unTrackObject();
        // Example: a new object has temp ID -3 and m_id 0; setID(17) leaves the flag as is, stores
        // 17 and counts down the latch.
        if (newValue > 0 && m_objectTempID < 0 && m_id <= 0) {
            // Don't mark unchanged temp ID-based keys as modified -- note temp IDs are always a negative value
        }
        else {
            m_idModified = checkModified(m_id, newValue, m_idModified);
        }
        m_id = newValue;
        // The latch is counted down only once a real, positive ID is stored.
        if (m_id > 0) m_objectIDLatch.countDown();
        trackObject();
    }

    public void setUIDisplay(String uiDisplay) {
        m_uiDisplay = uiDisplay;
    }
    public String toString() {
        if (m_uiDisplay != null) {
            return m_uiDisplay;
        }
        return "<unnamed>";
    }

    /**
     * For each key, the stored object is used, or else the object is looked up by its int ID; if
     * it is found, the endpoint registers with it, and if not, the endpoint is parked under that
     * ID (ID 0 parks nothing).
     */
    public void trackReferences() {
        if (!isPrimaryObject()) return;
        if (m_customerEnvironment == null) m_customerEnvironment = m_dataAccess.findObject(CustomerEnvironment.class, m_customerEnvironmentId);
        if (m_customerEnvironment != null) {
            m_customerEnvironment.addRefCustomerEndpoint(this);
        }
        else {
            addUnloadedCustomerEnvironmentRef(m_customerEnvironmentId);
        }
        if (m_customer == null) m_customer = m_dataAccess.findObject(Customer.class, m_customerId);
        if (m_customer != null) {
            m_customer.addRefCustomerEndpoint(this);
        }
        else {
            addUnloadedCustomerRef(m_customerId);
        }
        if (m_endpointType == null) m_endpointType = m_dataAccess.findObject(EndpointType.class, m_endpointTypeId);
        if (m_endpointType != null) {
            m_endpointType.addRefCustomerEndpoint(this);
        }
        else {
            addUnloadedEndpointTypeRef(m_endpointTypeId);
        }
    }

    /**
     * Undoes trackReferences for a primary object: the endpoint leaves each loaded target and any
     * parked entry under its current IDs, while the int IDs are kept.
     */
    public void untrackReferences(boolean unloadingObject) {
        if (!isPrimaryObject()) return;
        if (m_customerEnvironment != null) {
            m_customerEnvironment.removeRefCustomerEndpoint(this);
            m_customerEnvironment = null;
        }
        removeUnloadedCustomerEnvironmentRef(m_customerEnvironmentId);
        if (m_customer != null) {
            m_customer.removeRefCustomerEndpoint(this);
            m_customer = null;
        }
        removeUnloadedCustomerRef(m_customerId);
        if (m_endpointType != null) {
            m_endpointType.removeRefCustomerEndpoint(this);
            m_endpointType = null;
        }
        removeUnloadedEndpointTypeRef(m_endpointTypeId);
    }

    protected void deleteCascade() {
    }

    /**
     * Matches either form of this object's ID through matchObjectID.
     */
    public boolean equals(int uniqueID) {
        if (matchObjectID(uniqueID)) return true;
        return false;
    }
    public boolean equals(Object thatObject) {
        if (this == thatObject) return true;
        if (!(thatObject instanceof CustomerEndpoint)) return false;
        CustomerEndpoint aObject = (CustomerEndpoint)thatObject;
        // Another object matches if its current ID or its temp ID matches this one, so a copy
        // still known by its temp ID equals one that already has its real ID.
        if (!(matchObjectID(aObject.getID()) || matchObjectID(aObject.getObjectTempID()))) return false;
        return true;
    }
    public int hashCode() {
        // A constant hash keeps hashCode consistent with equals, which matches on IDs that change
        // from temp to real.
        return 0;
    }

    /**
     * Renames a temp ID to the new real ID in every place it appears here (any of the three
     * foreign keys and the key itself), so more than one branch can fire; returns whether any did.
     */
    public boolean updateObjectID(Class<? extends DataObject> objectType, int objectTempID, String objectNewID) {
        boolean updatedObjectID = false;
        if (objectType.equals(CustomerEnvironment.class) && m_customerEnvironmentId == objectTempID) {
            // The text is parsed with Integer.valueOf, so a non-numeric objectNewID throws
            // NumberFormatException.
            setCustomerEnvironmentID(Integer.valueOf(objectNewID));
            updatedObjectID = true;
        }
        if (objectType.equals(Customer.class) && m_customerId == objectTempID) {
            setCustomerID(Integer.valueOf(objectNewID));
            updatedObjectID = true;
        }
        if (objectType.equals(EndpointType.class) && m_endpointTypeId == objectTempID) {
            setEndpointTypeID(Integer.valueOf(objectNewID));
            updatedObjectID = true;
        }
        // The key is renamed only when the type is exactly this object's runtime class.
        if (m_objectTempID == objectTempID && objectType.equals(this.getClass())) {
            setID(Integer.valueOf(objectNewID));
            updatedObjectID = true;
        }
        com.mc.obmodel.DataObject beforeChangedClone = m_beforeChangedClone;
        // The before-change snapshot gets the same rename, then untrackReferences(false) is called
        // on it.
        if (beforeChangedClone != null) {
            beforeChangedClone.updateObjectID(objectType, objectTempID, objectNewID);
            beforeChangedClone.untrackReferences(false);
        }
        return updatedObjectID;
    }

    /**
     * The clone is bound to this object's primary and takes all values and IDs; its flags are
     * copied only when this object is that primary.
     */
    public DataObject cloneDataObject() {
        CustomerEndpoint cloneObj = new CustomerEndpoint((CustomerEndpoint)m_primaryObject);
        cloneObj.fromCustomerEndpoint(this, true);
        return cloneObj;
    }
    public void fromDataObject(DataObject importObj) {
        fromCustomerEndpoint((CustomerEndpoint)importObj, true);
    }
    /**
     * Values go through the setters so reference tracking runs; each source flag is then copied
     * over the flag the setter just computed.
     */
    public void fromCustomerEndpoint(CustomerEndpoint importObj, boolean copyIDs) {
        setCustomerEnvironmentID(importObj.getCustomerEnvironmentID());
        m_customerEnvironmentIdModified = importObj.m_customerEnvironmentIdModified;
        setCustomerID(importObj.getCustomerID());
        m_customerIdModified = importObj.m_customerIdModified;
        setEndpointTypeID(importObj.getEndpointTypeID());
        m_endpointTypeIdModified = importObj.m_endpointTypeIdModified;
        setEndpointUrl(importObj.getEndpointUrl());
        m_endpointUrlModified = importObj.m_endpointUrlModified;
        if (copyIDs) {
            m_objectTempID = importObj.m_objectTempID;
            // A source with no real ID returns its negative temp ID from getID, so only a positive
            // ID is copied; the temp ID is copied on the line above.
            if (importObj.getID() > 0) setID(importObj.getID());
            m_idModified = importObj.m_idModified;
        }
        // A copy from any object other than the primary marks every column as modified.
        if (importObj != m_primaryObject) markAllModifiedFlags();
    }

    public void fromNetObject(com.mc.net.NetObject importObj) {
        // An object received for the first time is treated as new while its values are applied
        if (!m_hasBeenReceived) m_newObject = true;
        // The ID is applied only when it is positive, and each other column only when its key is
        // present, so missing keys keep their current values.
        if (importObj.getInt("ID") > 0) setID(importObj.getInt("ID"));
        if (importObj.contains("CustomerEnvironmentID")) setCustomerEnvironmentID(importObj.getInt("CustomerEnvironmentID"));
        if (importObj.contains("CustomerID")) setCustomerID(importObj.getInt("CustomerID"));
        if (importObj.contains("EndpointTypeID")) setEndpointTypeID(importObj.getInt("EndpointTypeID"));
        if (importObj.contains("EndpointUrl")) setEndpointUrl(importObj.getString("EndpointUrl"));
        // Runs after all keys are set, so references resolve or are parked under the received IDs.
        trackReferences();
        m_newObject = false;
        m_hasBeenReceived = true;
    }
    /**
     * Only columns flagged as modified are written, so an unchanged object adds nothing.
     */
    public void toNetObject(com.mc.net.NetObject exportObj) {
        if (m_customerEnvironmentIdModified) {
            exportObj.putInt("CustomerEnvironmentID", m_customerEnvironmentId);
        }
        if (m_customerIdModified) {
            exportObj.putInt("CustomerID", m_customerId);
        }
        if (m_endpointTypeIdModified) {
            exportObj.putInt("EndpointTypeID", m_endpointTypeId);
        }
        if (m_endpointUrlModified) {
            exportObj.putString("EndpointUrl", m_endpointUrl);
        }
        if (m_idModified) {
            // TempID is sent together with ID, so the receiver can match a temporary key to its
            // new real one.
            exportObj.putInt("TempID", m_objectTempID);
            exportObj.putInt("ID", m_id);
        }
    }
}
