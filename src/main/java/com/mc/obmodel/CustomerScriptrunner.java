/*
 * Holds one record that links a customer, a Muser and a Scriptrunner by integer ID, with created
 * and updated dates, and keeps those links in step with the objects loaded in DataAccess. Each
 * link is stored both as a raw ID and as an object reference. The setters look up the referenced
 * object and register this record with it. If that object is not loaded yet, they park the record
 * in a per-DataAccess map keyed by the missing ID, and the matching getAndClear method drains that
 * map once the object loads. Per-field modified flags decide which fields toNetObject exports,
 * while fromNetObject and fromCustomerScriptrunner fill the fields through the setters.
 */
package com.mc.obmodel;

import com.mc.common.model.AbstractDataObjectKey;
import com.mc.net.NetObject;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Set;

public class CustomerScriptrunner extends DataObject {
    
    /**
     * Creates a record with integer keys; newClientObject is passed unchanged to DataObject.
     */
    public CustomerScriptrunner(DataAccess dataAccess, boolean newClientObject) {
        super(dataAccess, newClientObject, AbstractDataObjectKey.Type.INT);
    }

    public CustomerScriptrunner(DataAccess dataAccess, DataCollection parentCollection, boolean newClientObject) {
        super(dataAccess, parentCollection, newClientObject, AbstractDataObjectKey.Type.INT);
    }

    /**
     * Creates an object bound to the given primary object; cloneDataObject calls this and then
     * copies the fields with fromCustomerScriptrunner.
     */
    public CustomerScriptrunner(CustomerScriptrunner primaryObject) {
        super(primaryObject);
    }

    /**
     * Passes the call up only for a primary object that is neither already modified nor new, so
     * repeated edits do not mark it again.
     */
    @Override
    protected void markModified(DataTransaction joinTransaction) {
        if (isModifiedObject() == false && isNewObject() == false) {
            if (isPrimaryObject()) {
                super.markModified(joinTransaction);
                if (isReceivedObject() == false) {
                }
            }
        }
    }

    /**
     * Text returned by toString; while it is null, toString falls back to "<unnamed>".
     */
    protected String m_uiDisplay = null;

    /**
     * Both dates default to the time this object was constructed, not to null.
     */
    private java.sql.Date m_createdAt = new java.sql.Date(System.currentTimeMillis());
    private boolean m_createdAtModified;

    /**
     * Raw customer ID, where 0 means no customer; the setters treat a negative value as a
     * temporary ID. When m_customer is loaded, its ID takes precedence in getCustomerID.
     */
    private int m_customerId = 0;
    private boolean m_customerIdModified;
    private Customer m_customer = null;

    private int m_id = 0;
    private boolean m_idModified;

    private int m_muserId = 0;
    private boolean m_muserIdModified;
    private Muser m_muser = null;

    private int m_scriptrunnerWid = 0;
    private boolean m_scriptrunnerWidModified;
    private Scriptrunner m_scriptrunner = null;

    private java.sql.Date m_updatedAt = new java.sql.Date(System.currentTimeMillis());
    private boolean m_updatedAtModified;

    /**
     * Flags every field so that the next toNetObject writes all of them; fromCustomerScriptrunner
     * calls this when importing from an object other than the primary.
     */
    @Override
    protected void markAllModifiedFlags() {
        m_createdAtModified = true;
        m_customerIdModified = true;
        m_idModified = true;
        m_muserIdModified = true;
        m_scriptrunnerWidModified = true;
        m_updatedAtModified = true;
    }

    /**
     * Resets every flag, so toNetObject writes nothing until a setter changes a field again.
     */
    @Override
    protected void clearModifiedFlags() {
        m_createdAtModified = false;
        m_customerIdModified = false;
        m_idModified = false;
        m_muserIdModified = false;
        m_scriptrunnerWidModified = false;
        m_updatedAtModified = false;
    }

    /**
     * Goes through getID, so an unsaved object yields its temporary ID as text.
     */
    @Override
    public String getIDString() {
        return String.valueOf(getID());
    }

    @Override
    public void setIDString(String newID) {
        setID(Integer.valueOf(newID));
    }

    /**
     * Returns a copy, so callers cannot change the stored date in place; returns null when the
     * date is unset.
     */
    public java.sql.Date getCreatedAt() {
        if (m_createdAt != null) {
            return (java.sql.Date)m_createdAt.clone();
        }
        return null;
    }

    /**
     * Stamps the current time through the checked setter, so the modified flag is updated as well.
     */
    public void setCreatedAt() {
        setCreatedAt(new java.sql.Date(new java.util.Date().getTime()));
    }

    /**
     * java.sql.Date.toString formats the value as yyyy-mm-dd, so the time of day is not included.
     */
    public String getCreatedAtString() {
        if (m_createdAt == null) {
            return null;
        }
        return m_createdAt.toString();
    }

    /**
     * checkModified needs the old value, so the flag must be computed before the field is
     * overwritten.
     */
    public void setCreatedAt(java.sql.Date newValue) {
        m_createdAtModified = checkModified(m_createdAt, newValue, m_createdAtModified);
        m_createdAt = newValue;
    }

    /**
     * Prefers the loaded customer's ID, which can differ from m_customerId once that customer has
     * been renumbered.
     */
    public int getCustomerID() {
        if (m_customer != null) {
            return m_customer.getID();
        }
        return m_customerId;
    }

    /**
     * Looks the customer up in DataAccess and then moves this record's registration. It leaves the
     * old customer's reference set and drops any parked entry under the old ID. It then either
     * joins the new customer's set or parks itself under newValue until that customer loads.
     * Example: changing from loaded customer 5 to unloaded customer 9 removes this record from
     * customer 5's refs and parks it under key 9.
     */
    public void setCustomerID(int newValue) {
        com.mc.obmodel.Customer newObj = m_dataAccess.findObject(com.mc.obmodel.Customer.class, newValue);
        // A negative temporary ID replaced by the positive ID of the same object is a renumbering,
        // not an edit, so the modified flag is left as it was.
        if (newValue > 0 && m_customerId < 0 && newObj == m_customer) {
        }
        else {
            m_customerIdModified = checkModified(m_customerId, newValue, m_customerIdModified);
        }
        if (m_customer != null && m_customer != newObj) {
            m_customer.removeRefCustomerScriptrunner(this);
        }
        // Clears the parked entry under the old ID, so a later load of that customer does not
        // attach itself to this record.
        if (newValue != m_customerId) {
            removeUnloadedCustomerRef(m_customerId);
        }
        if (newObj != null) {
            newObj.addRefCustomerScriptrunner(this);
            removeUnloadedCustomerRef(newValue);
        }
        else {
            addUnloadedCustomerRef(newValue);
        }
        // Assigned after the registration calls, because addUnloadedCustomerRef clears m_customer.
        m_customer = newObj;
        m_customerId = newValue;
    }

    /**
     * Returns null while the customer is not loaded, even when getCustomerID is non-zero.
     */
    public com.mc.obmodel.Customer getCustomer() {
        if (m_customer != null) {
            return m_customer;
        }
        return null;
    }

    /**
     * Follows the same steps as setCustomerID but takes the object directly; null stands for ID 0,
     * which drops the link without parking anything.
     */
    public void setCustomer(com.mc.obmodel.Customer newValue) {
        int newID;
        if (newValue != null) {
            newID = newValue.getID();
        }
        else {
            newID = 0;
        }
        if (newID > 0 && m_customerId < 0 && newValue == m_customer) {
        }
        else {
            m_customerIdModified = checkModified(m_customerId, newID, m_customerIdModified);
        }
        if (m_customer != null && m_customer != newValue) {
            m_customer.removeRefCustomerScriptrunner(this);
        }
        if (m_customerId != newID) {
            removeUnloadedCustomerRef(m_customerId);
        }
        // The ID field is written before the registration calls here. Those calls receive their
        // key as an argument, so this order does not change which entries they touch.
        m_customerId = newID;
        if (newValue != null) {
            newValue.addRefCustomerScriptrunner(this);
            removeUnloadedCustomerRef(newID);
        }
        else {
            addUnloadedCustomerRef(newID);
        }
        m_customer = newValue;
    }

    /**
     * Parks this record in the DataAccess map under refCustomerID, so
     * getAndClearUnloadedCustomerRefs can link it when that customer loads. ID 0 and non-primary
     * objects are never parked, but m_customer is cleared in every case.
     */
    void addUnloadedCustomerRef(int refCustomerID) {
        m_customer = null;
        if (refCustomerID == 0) {
            return;
        }
        if (isPrimaryObject() == false) {
            return;
        }
        // The map belongs to the DataAccess instance but is guarded by the class-wide lock. It is
        // created lazily, and one LinkedHashSet per key holds the waiting records in insertion
        // order without duplicates.
        synchronized (CustomerScriptrunner.class) {
            if (m_dataAccess.s_CustomerScriptrunnerUnloadedCustomerRefs == null) {
                m_dataAccess.s_CustomerScriptrunnerUnloadedCustomerRefs = new HashMap<Integer, Set<CustomerScriptrunner>>();
            }
            if (m_dataAccess.s_CustomerScriptrunnerUnloadedCustomerRefs.containsKey(refCustomerID) == false) {
                m_dataAccess.s_CustomerScriptrunnerUnloadedCustomerRefs.put(refCustomerID, new LinkedHashSet<CustomerScriptrunner>());
            }
            m_dataAccess.s_CustomerScriptrunnerUnloadedCustomerRefs.get(refCustomerID).add(this);
        }
    }

    /**
     * Undoes addUnloadedCustomerRef for one key. It removes a key whose set becomes empty and
     * resets the whole map to null once it is empty, so a null map means nothing is parked.
     */
    private void removeUnloadedCustomerRef(int refCustomerID) {
        if (refCustomerID == 0) {
            return;
        }
        // Early exit without taking the lock; the null check is repeated inside the lock because
        // another thread may reset the map in between.
        if (m_dataAccess.s_CustomerScriptrunnerUnloadedCustomerRefs == null) {
            return;
        }
        synchronized (CustomerScriptrunner.class) {
            if (m_dataAccess.s_CustomerScriptrunnerUnloadedCustomerRefs != null && m_dataAccess.s_CustomerScriptrunnerUnloadedCustomerRefs.containsKey(refCustomerID)) {
                m_dataAccess.s_CustomerScriptrunnerUnloadedCustomerRefs.get(refCustomerID).remove(this);
                if (m_dataAccess.s_CustomerScriptrunnerUnloadedCustomerRefs.get(refCustomerID).isEmpty()) {
                    m_dataAccess.s_CustomerScriptrunnerUnloadedCustomerRefs.remove(Integer.valueOf(refCustomerID));
                }
                if (m_dataAccess.s_CustomerScriptrunnerUnloadedCustomerRefs.isEmpty()) {
                    m_dataAccess.s_CustomerScriptrunnerUnloadedCustomerRefs = null;
                }
            }
        }
    }

    /**
     * Called with a customer that has just loaded. It removes the set parked under that customer's
     * ID, points each record's m_customer at the customer and returns the set, or an empty set
     * when nothing waits. It does not call addRefCustomerScriptrunner for those records.
     */
    static Collection<CustomerScriptrunner> getAndClearUnloadedCustomerRefs(com.mc.obmodel.Customer loadedCustomer) {
        final int loadedCustomerID = loadedCustomer.getID();
        final DataAccess dataAccess = loadedCustomer.getDataAccess();
        synchronized (CustomerScriptrunner.class) {
            if (dataAccess.s_CustomerScriptrunnerUnloadedCustomerRefs == null || dataAccess.s_CustomerScriptrunnerUnloadedCustomerRefs.containsKey(loadedCustomerID) == false) {
                return new LinkedHashSet<CustomerScriptrunner>();
            }
            final Set<CustomerScriptrunner> refCustomerScriptrunners = dataAccess.s_CustomerScriptrunnerUnloadedCustomerRefs.remove(loadedCustomerID);
            if (dataAccess.s_CustomerScriptrunnerUnloadedCustomerRefs.isEmpty()) {
                dataAccess.s_CustomerScriptrunnerUnloadedCustomerRefs = null;
            }
            for (CustomerScriptrunner currCustomerScriptrunner : refCustomerScriptrunners) {
                currCustomerScriptrunner.m_customer = loadedCustomer;
            }
            return refCustomerScriptrunners;
        }
    }

    @Override
    public int getObjectID() {
        return getID();
    }

    @Override
    public void setObjectID(int id) {
        setID(id);
    }

    /**
     * An unsaved object has m_id 0 and reports its temporary ID instead, so lookups and equals
     * work before the real ID arrives.
     */
    public int getID() {
        if (m_id == 0) {
            return getObjectTempID();
        }
        return m_id;
    }

    /**
     * Untracks the object, stores the new ID and tracks it again, so the DataAccess index follows
     * the change. Untracking is skipped only when a positive ID is set to the same value;
     * trackObject runs in every case.
     */
    public void setID(int newValue) {
        if (m_id <= 0 || m_id != newValue) {
            unTrackObject();
        }
        // Moving from a temporary ID to the first real ID does not set the ID modified flag.
        if (newValue > 0 && m_objectTempID < 0 && m_id <= 0) {
        }
        else {
            m_idModified = checkModified(m_id, newValue, m_idModified);
        }
        m_id = newValue;
        // Releases anything waiting on m_objectIDLatch once a real positive ID is present.
        if (m_id > 0) {
            m_objectIDLatch.countDown();
        }
        trackObject();
    }

    /**
     * Prefers the loaded Muser's ID over the raw field, the same way getCustomerID does.
     */
    public int getMuserID() {
        if (m_muser != null) {
            return m_muser.getID();
        }
        return m_muserId;
    }

    /**
     * Applies the customer-link scheme to the Muser link, using its own unloaded map and
     * addRef/removeRef calls on Muser.
     */
    public void setMuserID(int newValue) {
        com.mc.obmodel.Muser newObj = m_dataAccess.findObject(com.mc.obmodel.Muser.class, newValue);
        if (newValue > 0 && m_muserId < 0 && newObj == m_muser) {
        }
        else {
            m_muserIdModified = checkModified(m_muserId, newValue, m_muserIdModified);
        }
        if (m_muser != null && m_muser != newObj) {
            m_muser.removeRefCustomerScriptrunner(this);
        }
        if (newValue != m_muserId) {
            removeUnloadedMuserRef(m_muserId);
        }
        if (newObj != null) {
            newObj.addRefCustomerScriptrunner(this);
            removeUnloadedMuserRef(newValue);
        }
        else {
            addUnloadedMuserRef(newValue);
        }
        m_muser = newObj;
        m_muserId = newValue;
    }

    public com.mc.obmodel.Muser getMuser() {
        if (m_muser != null) {
            return m_muser;
        }
        return null;
    }

    /**
     * Object-based counterpart of setMuserID; null maps to ID 0 and leaves the link empty without
     * parking.
     */
    public void setMuser(com.mc.obmodel.Muser newValue) {
        int newID;
        if (newValue != null) {
            newID = newValue.getID();
        }
        else {
            newID = 0;
        }
        if (newID > 0 && m_muserId < 0 && newValue == m_muser) {
        }
        else {
            m_muserIdModified = checkModified(m_muserId, newID, m_muserIdModified);
        }
        if (m_muser != null && m_muser != newValue) {
            m_muser.removeRefCustomerScriptrunner(this);
        }
        if (m_muserId != newID) {
            removeUnloadedMuserRef(m_muserId);
        }
        m_muserId = newID;
        if (newValue != null) {
            newValue.addRefCustomerScriptrunner(this);
            removeUnloadedMuserRef(newID);
        }
        else {
            addUnloadedMuserRef(newID);
        }
        m_muser = newValue;
    }

    /**
     * Parks this record under refMuserID until that Muser loads; ID 0 and non-primary objects are
     * skipped, but m_muser is always cleared.
     */
    void addUnloadedMuserRef(int refMuserID) {
        m_muser = null;
        if (refMuserID == 0) {
            return;
        }
        if (isPrimaryObject() == false) {
            return;
        }
        synchronized (CustomerScriptrunner.class) {
            if (m_dataAccess.s_CustomerScriptrunnerUnloadedMuserRefs == null) {
                m_dataAccess.s_CustomerScriptrunnerUnloadedMuserRefs = new HashMap<Integer, Set<CustomerScriptrunner>>();
            }
            if (m_dataAccess.s_CustomerScriptrunnerUnloadedMuserRefs.containsKey(refMuserID) == false) {
                m_dataAccess.s_CustomerScriptrunnerUnloadedMuserRefs.put(refMuserID, new LinkedHashSet<CustomerScriptrunner>());
            }
            m_dataAccess.s_CustomerScriptrunnerUnloadedMuserRefs.get(refMuserID).add(this);
        }
    }

    /**
     * Removes this record from the Muser map under one key, dropping empty sets and resetting the
     * map to null once it is empty.
     */
    private void removeUnloadedMuserRef(int refMuserID) {
        if (refMuserID == 0) {
            return;
        }
        if (m_dataAccess.s_CustomerScriptrunnerUnloadedMuserRefs == null) {
            return;
        }
        synchronized (CustomerScriptrunner.class) {
            if (m_dataAccess.s_CustomerScriptrunnerUnloadedMuserRefs != null && m_dataAccess.s_CustomerScriptrunnerUnloadedMuserRefs.containsKey(refMuserID)) {
                m_dataAccess.s_CustomerScriptrunnerUnloadedMuserRefs.get(refMuserID).remove(this);
                if (m_dataAccess.s_CustomerScriptrunnerUnloadedMuserRefs.get(refMuserID).isEmpty()) {
                    m_dataAccess.s_CustomerScriptrunnerUnloadedMuserRefs.remove(Integer.valueOf(refMuserID));
                }
                if (m_dataAccess.s_CustomerScriptrunnerUnloadedMuserRefs.isEmpty()) {
                    m_dataAccess.s_CustomerScriptrunnerUnloadedMuserRefs = null;
                }
            }
        }
    }

    /**
     * Hands every record waiting for this Muser to the caller and sets their m_muser to it,
     * leaving the map without that key.
     */
    static Collection<CustomerScriptrunner> getAndClearUnloadedMuserRefs(com.mc.obmodel.Muser loadedMuser) {
        final int loadedMuserID = loadedMuser.getID();
        final DataAccess dataAccess = loadedMuser.getDataAccess();
        synchronized (CustomerScriptrunner.class) {
            if (dataAccess.s_CustomerScriptrunnerUnloadedMuserRefs == null || dataAccess.s_CustomerScriptrunnerUnloadedMuserRefs.containsKey(loadedMuserID) == false) {
                return new LinkedHashSet<CustomerScriptrunner>();
            }
            final Set<CustomerScriptrunner> refCustomerScriptrunners = dataAccess.s_CustomerScriptrunnerUnloadedMuserRefs.remove(loadedMuserID);
            if (dataAccess.s_CustomerScriptrunnerUnloadedMuserRefs.isEmpty()) {
                dataAccess.s_CustomerScriptrunnerUnloadedMuserRefs = null;
            }
            for (CustomerScriptrunner currCustomerScriptrunner : refCustomerScriptrunners) {
                currCustomerScriptrunner.m_muser = loadedMuser;
            }
            return refCustomerScriptrunners;
        }
    }

    /**
     * Prefers the loaded Scriptrunner's ID over the raw field.
     */
    public int getScriptrunnerWID() {
        if (m_scriptrunner != null) {
            return m_scriptrunner.getID();
        }
        return m_scriptrunnerWid;
    }

    /**
     * Applies the customer-link scheme to the Scriptrunner link, including the rule that a
     * temporary-to-real renumbering of the same object leaves the flag alone.
     */
    public void setScriptrunnerWID(int newValue) {
        com.mc.obmodel.Scriptrunner newObj = m_dataAccess.findObject(com.mc.obmodel.Scriptrunner.class, newValue);
        if (newValue > 0 && m_scriptrunnerWid < 0 && newObj == m_scriptrunner) {
        }
        else {
            m_scriptrunnerWidModified = checkModified(m_scriptrunnerWid, newValue, m_scriptrunnerWidModified);
        }
        if (m_scriptrunner != null && m_scriptrunner != newObj) {
            m_scriptrunner.removeRefCustomerScriptrunner(this);
        }
        if (newValue != m_scriptrunnerWid) {
            removeUnloadedScriptrunnerRef(m_scriptrunnerWid);
        }
        if (newObj != null) {
            newObj.addRefCustomerScriptrunner(this);
            removeUnloadedScriptrunnerRef(newValue);
        }
        else {
            addUnloadedScriptrunnerRef(newValue);
        }
        m_scriptrunner = newObj;
        m_scriptrunnerWid = newValue;
    }

    public com.mc.obmodel.Scriptrunner getScriptrunner() {
        if (m_scriptrunner != null) {
            return m_scriptrunner;
        }
        return null;
    }

    /**
     * Object-based counterpart of setScriptrunnerWID; null stands for ID 0.
     */
    public void setScriptrunner(com.mc.obmodel.Scriptrunner newValue) {
        int newID;
        if (newValue != null) {
            newID = newValue.getID();
        }
        else {
            newID = 0;
        }
        if (newID > 0 && m_scriptrunnerWid < 0 && newValue == m_scriptrunner) {
        }
        else {
            m_scriptrunnerWidModified = checkModified(m_scriptrunnerWid, newID, m_scriptrunnerWidModified);
        }
        if (m_scriptrunner != null && m_scriptrunner != newValue) {
            m_scriptrunner.removeRefCustomerScriptrunner(this);
        }
        if (m_scriptrunnerWid != newID) {
            removeUnloadedScriptrunnerRef(m_scriptrunnerWid);
        }
        m_scriptrunnerWid = newID;
        if (newValue != null) {
            newValue.addRefCustomerScriptrunner(this);
            removeUnloadedScriptrunnerRef(newID);
        }
        else {
            addUnloadedScriptrunnerRef(newID);
        }
        m_scriptrunner = newValue;
    }

    /**
     * Parks this record under refScriptrunnerID until that Scriptrunner loads; ID 0 and
     * non-primary objects are skipped.
     */
    void addUnloadedScriptrunnerRef(int refScriptrunnerID) {
        m_scriptrunner = null;
        if (refScriptrunnerID == 0) {
            return;
        }
        if (isPrimaryObject() == false) {
            return;
        }
        synchronized (CustomerScriptrunner.class) {
            if (m_dataAccess.s_CustomerScriptrunnerUnloadedScriptrunnerRefs == null) {
                m_dataAccess.s_CustomerScriptrunnerUnloadedScriptrunnerRefs = new HashMap<Integer, Set<CustomerScriptrunner>>();
            }
            if (m_dataAccess.s_CustomerScriptrunnerUnloadedScriptrunnerRefs.containsKey(refScriptrunnerID) == false) {
                m_dataAccess.s_CustomerScriptrunnerUnloadedScriptrunnerRefs.put(refScriptrunnerID, new LinkedHashSet<CustomerScriptrunner>());
            }
            m_dataAccess.s_CustomerScriptrunnerUnloadedScriptrunnerRefs.get(refScriptrunnerID).add(this);
        }
    }

    /**
     * Removes this record from the Scriptrunner map under one key, with the same cleanup of empty
     * sets and an empty map.
     */
    private void removeUnloadedScriptrunnerRef(int refScriptrunnerID) {
        if (refScriptrunnerID == 0) {
            return;
        }
        if (m_dataAccess.s_CustomerScriptrunnerUnloadedScriptrunnerRefs == null) {
            return;
        }
        synchronized (CustomerScriptrunner.class) {
            if (m_dataAccess.s_CustomerScriptrunnerUnloadedScriptrunnerRefs != null && m_dataAccess.s_CustomerScriptrunnerUnloadedScriptrunnerRefs.containsKey(refScriptrunnerID)) {
                m_dataAccess.s_CustomerScriptrunnerUnloadedScriptrunnerRefs.get(refScriptrunnerID).remove(this);
                if (m_dataAccess.s_CustomerScriptrunnerUnloadedScriptrunnerRefs.get(refScriptrunnerID).isEmpty()) {
                    m_dataAccess.s_CustomerScriptrunnerUnloadedScriptrunnerRefs.remove(Integer.valueOf(refScriptrunnerID));
                }
                if (m_dataAccess.s_CustomerScriptrunnerUnloadedScriptrunnerRefs.isEmpty()) {
                    m_dataAccess.s_CustomerScriptrunnerUnloadedScriptrunnerRefs = null;
                }
            }
        }
    }

    /**
     * Drains the records waiting for this Scriptrunner, sets their m_scriptrunner to it and
     * returns them, or an empty set when none wait.
     */
    static Collection<CustomerScriptrunner> getAndClearUnloadedScriptrunnerRefs(com.mc.obmodel.Scriptrunner loadedScriptrunner) {
        final int loadedScriptrunnerID = loadedScriptrunner.getID();
        final DataAccess dataAccess = loadedScriptrunner.getDataAccess();
        synchronized (CustomerScriptrunner.class) {
            if (dataAccess.s_CustomerScriptrunnerUnloadedScriptrunnerRefs == null || dataAccess.s_CustomerScriptrunnerUnloadedScriptrunnerRefs.containsKey(loadedScriptrunnerID) == false) {
                return new LinkedHashSet<CustomerScriptrunner>();
            }
            final Set<CustomerScriptrunner> refCustomerScriptrunners = dataAccess.s_CustomerScriptrunnerUnloadedScriptrunnerRefs.remove(loadedScriptrunnerID);
            if (dataAccess.s_CustomerScriptrunnerUnloadedScriptrunnerRefs.isEmpty()) {
                dataAccess.s_CustomerScriptrunnerUnloadedScriptrunnerRefs = null;
            }
            for (CustomerScriptrunner currCustomerScriptrunner : refCustomerScriptrunners) {
                currCustomerScriptrunner.m_scriptrunner = loadedScriptrunner;
            }
            return refCustomerScriptrunners;
        }
    }

    /**
     * Returns a copy of the stored date, or null.
     */
    public java.sql.Date getUpdatedAt() {
        if (m_updatedAt != null) {
            return (java.sql.Date)m_updatedAt.clone();
        }
        return null;
    }

    public void setUpdatedAt() {
        setUpdatedAt(new java.sql.Date(new java.util.Date().getTime()));
    }

    public String getUpdatedAtString() {
        if (m_updatedAt == null) {
            return null;
        }
        return m_updatedAt.toString();
    }

    /**
     * The flag is computed against the old value before it is replaced.
     */
    public void setUpdatedAt(java.sql.Date newValue) {
        m_updatedAtModified = checkModified(m_updatedAt, newValue, m_updatedAtModified);
        m_updatedAt = newValue;
    }

    @Override
    public void setUIDisplay(String uiDisplay) {
        m_uiDisplay = uiDisplay;
    }

    /**
     * Falls back to a fixed label when no display text has been set.
     */
    @Override
    public String toString() {
        if (m_uiDisplay != null) {
            return m_uiDisplay;
        }
        return "<unnamed>";
    }

    /**
     * Connects all three links on a primary object. For each one it resolves a missing object by
     * ID through DataAccess, registers this record with the object if found, and otherwise parks
     * it under the raw ID. fromNetObject calls this after filling the fields.
     */
    @Override
    public void trackReferences() {
        if (isPrimaryObject() == false) {
            return;
        }
        if (m_customer == null) {
            m_customer = m_dataAccess.findObject(com.mc.obmodel.Customer.class, m_customerId);
        }
        if (m_customer != null) {
            m_customer.addRefCustomerScriptrunner(this);
        }
        else {
            addUnloadedCustomerRef(m_customerId);
        }
        if (m_muser == null) {
            m_muser = m_dataAccess.findObject(com.mc.obmodel.Muser.class, m_muserId);
        }
        if (m_muser != null) {
            m_muser.addRefCustomerScriptrunner(this);
        }
        else {
            addUnloadedMuserRef(m_muserId);
        }
        if (m_scriptrunner == null) {
            m_scriptrunner = m_dataAccess.findObject(com.mc.obmodel.Scriptrunner.class, m_scriptrunnerWid);
        }
        if (m_scriptrunner != null) {
            m_scriptrunner.addRefCustomerScriptrunner(this);
        }
        else {
            addUnloadedScriptrunnerRef(m_scriptrunnerWid);
        }
    }

    /**
     * Reverses trackReferences on a primary object: each loaded object drops this record and the
     * field is cleared, then any parked entry under the raw ID is removed.
     */
    @Override
    public void untrackReferences(boolean unloadingObject) {
        if (isPrimaryObject() == false) {
            return;
        }
        if (m_customer != null) {
            m_customer.removeRefCustomerScriptrunner(this);
            m_customer = null;
        }
        removeUnloadedCustomerRef(m_customerId);
        if (m_muser != null) {
            m_muser.removeRefCustomerScriptrunner(this);
            m_muser = null;
        }
        removeUnloadedMuserRef(m_muserId);
        if (m_scriptrunner != null) {
            m_scriptrunner.removeRefCustomerScriptrunner(this);
            m_scriptrunner = null;
        }
        removeUnloadedScriptrunnerRef(m_scriptrunnerWid);
    }

    @Override
    protected void deleteCascade() {
    }

    /**
     * Delegates the comparison of uniqueID against this object's IDs to matchObjectID.
     */
    @Override
    public boolean equals(int uniqueID) {
        if (matchObjectID(uniqueID)) {
            return true;
        }
        return false;
    }

    /**
     * Records are equal when this object matches either the other's real ID or its temporary ID,
     * so a copy made before renumbering still compares equal.
     */
    @Override
    public boolean equals(Object thatObject) {
        if (this == thatObject) {
            return true;
        }
        if ((thatObject instanceof CustomerScriptrunner) == false) {
           return false;
        }
        CustomerScriptrunner aObject = (CustomerScriptrunner)thatObject;
        if (matchObjectID(aObject.getID()) == false && matchObjectID(aObject.getObjectTempID()) == false) {
            return false;
        }
        return true;
    }

    /**
     * A constant keeps hashCode consistent with equals, which can match on either of two IDs that
     * change over time; the cost is that every instance falls into the same hash bucket.
     */
    @Override
    public int hashCode() {
        return 0;
    }

    /**
     * Applies a temporary-to-real renumbering for any object type. Each link whose raw ID equals
     * objectTempID is rewritten through its setter, and so is this object's own ID when both its
     * temporary ID and its type match. Returns true if anything changed. Example: Muser -3 becomes
     * 42, so a record holding m_muserId -3 calls setMuserID(42).
     */
    @Override
    public boolean updateObjectID(Class <? extends DataObject> objectType, int objectTempID, String objectNewID) {
        boolean updatedObjectID = false;
        if (objectType.equals(com.mc.obmodel.Customer.class)) {
            if (m_customerId == objectTempID) {
                setCustomerID(Integer.valueOf(objectNewID));
                updatedObjectID = true;
            }
        }
        if (m_objectTempID == objectTempID && objectType.equals(getClass())) {
            setID(Integer.valueOf(objectNewID));
            updatedObjectID = true;
        }
        if (objectType.equals(com.mc.obmodel.Muser.class)) {
            if (m_muserId == objectTempID) {
                setMuserID(Integer.valueOf(objectNewID));
                updatedObjectID = true;
            }
        }
        if (objectType.equals(com.mc.obmodel.Scriptrunner.class)) {
            if (m_scriptrunnerWid == objectTempID) {
                setScriptrunnerWID(Integer.valueOf(objectNewID));
                updatedObjectID = true;
            }
        }
        // The snapshot taken before the changes is renumbered too, and its references are then
        // untracked so it does not stay registered with loaded objects.
        final DataObject beforeChangedClone = m_beforeChangedClone;
        if (beforeChangedClone != null) {
            beforeChangedClone.updateObjectID(objectType, objectTempID, objectNewID);
            beforeChangedClone.untrackReferences(false);
        }
        return updatedObjectID;
    }

    @Override
    public DataObject cloneDataObject() {
        // Binds the copy to this object's primary object and copies every field and flag, IDs
        // included.
        final CustomerScriptrunner cloneObj = new CustomerScriptrunner((CustomerScriptrunner)m_primaryObject);
        cloneObj.fromCustomerScriptrunner(this, true);
        return cloneObj;
    }

    @Override
    public void fromDataObject(DataObject importObj) {
        fromCustomerScriptrunner((CustomerScriptrunner)importObj, true);
    }

    /**
     * Copies each field through its setter, so links are re-registered, and then overwrites each
     * modified flag with the source's. With copyIDs it also takes the temporary ID and, when
     * positive, the real ID. If the source is not the primary object, every flag is set
     * afterwards.
     */
    public void fromCustomerScriptrunner(CustomerScriptrunner importObj, boolean copyIDs) {
        if (importObj.getCreatedAt() != null) {
            // Stores a fresh Date, so the two objects never share an instance.
            setCreatedAt((java.sql.Date)importObj.getCreatedAt().clone());
        }
        else {
            setCreatedAt(null);
        }
        m_createdAtModified = importObj.m_createdAtModified;
        setCustomerID(importObj.getCustomerID());
        m_customerIdModified = importObj.m_customerIdModified;
        if (copyIDs) {
            // Copied before setID, because setID checks m_objectTempID to tell a renumbering from
            // an edit.
            m_objectTempID = importObj.m_objectTempID;
            if (importObj.getID() > 0) {
                setID(importObj.getID());
            }
            m_idModified = importObj.m_idModified;
        }
        setMuserID(importObj.getMuserID());
        m_muserIdModified = importObj.m_muserIdModified;
        setScriptrunnerWID(importObj.getScriptrunnerWID());
        m_scriptrunnerWidModified = importObj.m_scriptrunnerWidModified;
        if (importObj.getUpdatedAt() != null) {
            setUpdatedAt((java.sql.Date)importObj.getUpdatedAt().clone());
        }
        else {
            setUpdatedAt(null);
        }
        m_updatedAtModified = importObj.m_updatedAtModified;
        if (importObj != m_primaryObject) {
            markAllModifiedFlags();
        }
    }

    @Override
    public void fromNetObject(NetObject importObj) {
        if (m_hasBeenReceived == false) {
            m_newObject = true;
        }
        // The ID is read without a contains check, and only a positive value is applied.
        if (importObj.getInt("ID") > 0) {
            setID(importObj.getInt("ID"));
        }
        if (importObj.contains("CreatedAt")) {
            if (importObj.getLong("CreatedAt") != 0) {
                setCreatedAt(new java.sql.Date(importObj.getLong("CreatedAt")));
            }
            else {
                setCreatedAt(null);
            }
        }
        if (importObj.contains("CustomerID")) {
            setCustomerID(importObj.getInt("CustomerID"));
        }
        if (importObj.contains("MuserID")) {
            setMuserID(importObj.getInt("MuserID"));
        }
        if (importObj.contains("ScriptrunnerWID")) {
            setScriptrunnerWID(importObj.getInt("ScriptrunnerWID"));
        }
        if (importObj.contains("UpdatedAt")) {
            if (importObj.getLong("UpdatedAt") != 0) {
                setUpdatedAt(new java.sql.Date(importObj.getLong("UpdatedAt")));
            }
            else {
                setUpdatedAt(null);
            }
        }
        trackReferences();
        m_newObject = false;
        m_hasBeenReceived = true;
    }

    @Override
    public void toNetObject(NetObject exportObj) {
        if (m_createdAtModified == true) {
            if (m_createdAt != null) {
                exportObj.putLong("CreatedAt", m_createdAt.getTime());
            }
            else {
                exportObj.putLong("CreatedAt", 0);
            }
        }
        if (m_customerIdModified == true) {
            exportObj.putInt("CustomerID", m_customerId);
        }
        if (m_idModified == true) {
            exportObj.putInt("TempID", m_objectTempID);
            exportObj.putInt("ID", m_id);
        }
        if (m_muserIdModified == true) {
            exportObj.putInt("MuserID", m_muserId);
        }
        if (m_scriptrunnerWidModified == true) {
            exportObj.putInt("ScriptrunnerWID", m_scriptrunnerWid);
        }
        if (m_updatedAtModified == true) {
            if (m_updatedAt != null) {
                exportObj.putLong("UpdatedAt", m_updatedAt.getTime());
            }
            else {
                exportObj.putLong("UpdatedAt", 0);
            }
        }
    }

}
