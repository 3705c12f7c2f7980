/*
 * Models a box record that holds a box number, its own ID and three integer references: to an
 * Ensemble, an ExpressDeviceTray and an owning Customer. Each reference is kept both as a raw ID
 * and as a cached object. When the data access can find the referenced object, the two are linked
 * both ways. Otherwise the box waits in a map on the DataAccess, keyed by the missing ID, until
 * the matching getAndClear method hands it the object. Every stored value has a modified flag, so
 * toNetObject sends only changed fields, while fromNetObject, fromExpressDeviceBox and
 * updateObjectID bring values back in through the same setters.
 */
package com.mc.obmodel;

import com.mc.common.model.AbstractDataObjectKey;
import com.mc.net.NetObject;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * The collection is keyed by integer IDs, and each instance can also hand out and list other boxes
 * through objectFactory, allExpressDeviceBox and newExpressDeviceBox.
 */
public class ExpressDeviceBox extends DataCollection {

    public ExpressDeviceBox(DataAccess snAccess, boolean addToAccess) {
        // Every constructor path passes the INT key type, which matches the int ID that
        // getIDString and setIDString convert.
        super(snAccess, addToAccess, AbstractDataObjectKey.Type.INT);
    }

    public ExpressDeviceBox(DataAccess snAccess, DataCollection snCollection, boolean addToAccess) {
        // Used by objectFactory and newExpressDeviceBox, which pass this box as the owning
        // collection.
        super(snAccess, snCollection, addToAccess, AbstractDataObjectKey.Type.INT);
    }

    public ExpressDeviceBox(ExpressDeviceBox snPrimaryObject) {
        // Creates a copy tied to a primary object; cloneDataObject uses this before copying the
        // field values across.
        super(snPrimaryObject);
    }

    @Override
    protected void markModified(DataTransaction joinTransaction) {
        // Only the first change to an existing, already-loaded primary object reaches the
        // superclass; new objects, non-primary copies and objects already marked modified are left
        // alone.
        if (!isModifiedObject() && !isNewObject() && isPrimaryObject()) {
            super.markModified(joinTransaction);
            if (!isReceivedObject()) {
            }
        }
    }

    /**
     * Text returned by toString; while it is null, toString falls back to a fixed placeholder.
     */
    protected String m_uiDisplay = null;

// Box ID
    private int m_boxId = 0;
    /**
     * Each value field below is paired with a flag like this one, which toNetObject checks to
     * decide whether to write the field.
     */
    private boolean m_boxIdModified;

// Ensemble WID
    private int m_ensembleWid = 0;
    private boolean m_ensembleWidModified;
    /**
     * Cached Ensemble object; when it is set, getEnsembleWID reports its current ID instead of the
     * stored m_ensembleWid.
     */
    private Ensemble m_ensemble = null;

// Express device tray WID
    private int m_expressDeviceTrayWid = 0;
    private boolean m_expressDeviceTrayWidModified;
    /**
     * Cached tray object, kept in step with m_expressDeviceTrayWid by the setters, trackReferences
     * and getAndClearUnloadedExpressDeviceTrayRefs.
     */
    private ExpressDeviceTray m_expressDeviceTray = null;

// ID
    private int m_id = 0;
    private boolean m_idModified;

// Customer
    private int m_owningCustomerId = 0;
    private boolean m_owningCustomerIdModified;
    /**
     * Cached customer object; addUnloadedOwningCustomerRef clears it whenever the ID cannot be
     * resolved.
     */
    private Customer m_owningCustomer = null;

    @Override
    protected void markAllModifiedFlags() {
        // Sets every flag so that the next toNetObject writes all five fields.
        m_boxIdModified = true;
        m_ensembleWidModified = true;
        m_expressDeviceTrayWidModified = true;
        m_idModified = true;
        m_owningCustomerIdModified = true;
    }

    @Override
    protected void clearModifiedFlags() {
        // Resets all five flags; toNetObject then writes nothing until a setter records a change.
        m_boxIdModified = false;
        m_ensembleWidModified = false;
        m_expressDeviceTrayWidModified = false;
        m_idModified = false;
        m_owningCustomerIdModified = false;
    }

    @Override
    public String getIDString() {
        // Uses getID, so before a real ID is assigned this returns the temporary ID as text.
        return String.valueOf(getID());
    }

    @Override
    public void setIDString(String snNewID) {
        // Integer.valueOf throws NumberFormatException for null or non-numeric text, so nothing
        // changes in that case.
        setID(Integer.valueOf(snNewID));
    }

/**
 * Get the Box ID field value.
 * @return int The Box ID value.
 */
    public int getBoxID() {
        return m_boxId;
    }

/**
 * Set the Box ID field value.
 * @param snNewValue The new Box ID value.
 */
    public void setBoxID(int snNewValue) {
        // The flag is recomputed from the old value, the new value and the current flag before the
        // value is overwritten, because checkModified needs the old value.
        m_boxIdModified = checkModified(m_boxId, snNewValue, m_boxIdModified);
        m_boxId = snNewValue;
    }

// Class Name: Ensemble

    public int getEnsembleWID() {
        // Preferring the linked object's ID means the box reports the Ensemble's latest ID even
        // when the stored m_ensembleWid is stale.
        if (m_ensemble != null) {
            return m_ensemble.getID();
        }
        return m_ensembleWid;
    }

    public void setEnsembleWID(int snNewValue) {
        // The lookup comes first because the result decides both the flag check and whether the
        // box links directly or waits in the unloaded map.
        Ensemble existingObj = m_dataAccess.findObject(Ensemble.class, snNewValue);
        // The modified flag is left untouched only when the new ID is positive, the stored ID is
        // negative and the lookup returns the already-cached object; in every other case it is
        // recomputed.
        if (snNewValue <= 0 || m_ensembleWid >= 0 || existingObj != m_ensemble) {
            m_ensembleWidModified = checkModified(m_ensembleWid, snNewValue, m_ensembleWidModified);
        }
        // Drops the back-reference from the old Ensemble only when a different object, or none,
        // will replace it, so re-setting the same ID does not remove and re-add it.
        if (m_ensemble != null && m_ensemble != existingObj){
            m_ensemble.removeRefExpressDeviceBox(this);
        }
        // Takes the box out of the waiting set for the old ID before it is registered under the
        // new one. For example, going from 7 to 9 removes it from key 7 first.
        if (snNewValue != m_ensembleWid) {
            removeUnloadedEnsembleRef(m_ensembleWid);
        }
        // Either links both ways and removes any stale waiting entry for the new ID, or queues the
        // box under the new ID until that Ensemble appears.
        if (existingObj != null) {
            existingObj.addRefExpressDeviceBox(this);
            removeUnloadedEnsembleRef(snNewValue);
        } else {
            addUnloadedEnsembleRef(snNewValue);
        }
        m_ensemble = existingObj;
        m_ensembleWid = snNewValue;
    }

    public Ensemble getEnsemble() {
        // Returns only the cached object; it never triggers a lookup, so the result is null until
        // the Ensemble has been resolved by a setter, trackReferences or
        // getAndClearUnloadedEnsembleRefs.
        if (m_ensemble != null) {
            return m_ensemble;
        }
        return null;
    }

    public void setEnsemble(Ensemble snNewObject) {
        // A null object is treated as ID 0, which clears the reference. In that case
        // addUnloadedEnsembleRef(0) only nulls the cache and registers nothing.
        int newID = 0;
        if (snNewObject != null) {
            newID = snNewObject.getID();
        }
        // Same flag rule as setEnsembleWID, but the object is compared directly instead of one
        // found by lookup.
        if (newID <= 0 || m_ensembleWid >= 0 || snNewObject != m_ensemble) {
            m_ensembleWidModified = checkModified(m_ensembleWid, newID, m_ensembleWidModified);
        }
        if (m_ensemble != null && m_ensemble != snNewObject){
            m_ensemble.removeRefExpressDeviceBox(this);
        }
        if (m_ensembleWid != newID) {
            removeUnloadedEnsembleRef(m_ensembleWid);
        }
        // Unlike setEnsembleWID, the raw ID is stored before the object is linked; the object's
        // own getID value is kept as the WID.
        m_ensembleWid = newID;
        if (snNewObject != null) {
            snNewObject.addRefExpressDeviceBox(this);
            removeUnloadedEnsembleRef(newID);
        } else {
            addUnloadedEnsembleRef(newID);
        }
        m_ensemble = snNewObject;
    }

    void addUnloadedEnsembleRef(int snEnsembleID) {
        // The cache is cleared even when the method returns early, so after this call getEnsemble
        // is always null until something links the object again.
        m_ensemble = null;
        // ID 0 means no reference, and non-primary copies never register, so only primary objects
        // with a real reference wait in the map.
        if (snEnsembleID == 0) {
            return;
        }
        if (!isPrimaryObject()) {
            return;
        }
        // The lock is on the class, not on the DataAccess, so every DataAccess instance shares one
        // lock for this map.
        synchronized (ExpressDeviceBox.class) {
            // The map is created lazily and set back to null once empty, so a null map means no
            // box is waiting for any Ensemble.
            if (m_dataAccess.s_ExpressDeviceBoxUnloadedEnsembleRefs == null) {
                m_dataAccess.s_ExpressDeviceBoxUnloadedEnsembleRefs = new HashMap<Integer, Set<ExpressDeviceBox>>();
            }
            if (!m_dataAccess.s_ExpressDeviceBoxUnloadedEnsembleRefs.containsKey(snEnsembleID)) {
                m_dataAccess.s_ExpressDeviceBoxUnloadedEnsembleRefs.put(snEnsembleID, new LinkedHashSet<ExpressDeviceBox>());
            }
            // A LinkedHashSet keeps each box at most once per ID and preserves the order in which
            // boxes were registered.
            m_dataAccess.s_ExpressDeviceBoxUnloadedEnsembleRefs.get(snEnsembleID).add(this);
        }
    }

    private void removeUnloadedEnsembleRef(int snEnsembleID) {
        if (snEnsembleID == 0) {
            return;
        }
        // A quick unlocked exit when nothing is registered; the condition is checked again inside
        // the lock before the map is used.
        if (m_dataAccess.s_ExpressDeviceBoxUnloadedEnsembleRefs == null) {
            return;
        }
        synchronized (ExpressDeviceBox.class) {
            if (m_dataAccess.s_ExpressDeviceBoxUnloadedEnsembleRefs != null && m_dataAccess.s_ExpressDeviceBoxUnloadedEnsembleRefs.containsKey(snEnsembleID)) {
                m_dataAccess.s_ExpressDeviceBoxUnloadedEnsembleRefs.get(snEnsembleID).remove(this);
                // Removes empty sets and then the empty map, so containsKey and the null check
                // elsewhere mean there really are boxes waiting.
                if (m_dataAccess.s_ExpressDeviceBoxUnloadedEnsembleRefs.get(snEnsembleID).isEmpty()) {
                    m_dataAccess.s_ExpressDeviceBoxUnloadedEnsembleRefs.remove(snEnsembleID);
                }
                if (m_dataAccess.s_ExpressDeviceBoxUnloadedEnsembleRefs.isEmpty()) {
                    m_dataAccess.s_ExpressDeviceBoxUnloadedEnsembleRefs = null;
                }
            }
        }
    }

    /**
     * Hands all boxes waiting for the given Ensemble's ID to that object: the entry is removed
     * from the map, each box's cache is pointed at the Ensemble, and the set is returned. For
     * example, with {7: {a, b}} and an Ensemble with ID 7, the map becomes null, a and b now
     * return that Ensemble from getEnsemble, and {a, b} is returned.
     */
    static Collection<ExpressDeviceBox> getAndClearUnloadedEnsembleRefs(Ensemble snObject) {
        int objectID = snObject.getID();
        DataAccess snAccess = snObject.getDataAccess();
        synchronized (ExpressDeviceBox.class) {
            if (snAccess.s_ExpressDeviceBoxUnloadedEnsembleRefs == null || !snAccess.s_ExpressDeviceBoxUnloadedEnsembleRefs.containsKey(objectID)) {
                // When nothing is waiting, a new empty set is returned rather than null, so
                // callers can iterate without a check.
                return new LinkedHashSet();
            }
            Set<ExpressDeviceBox> unloadedRefs = snAccess.s_ExpressDeviceBoxUnloadedEnsembleRefs.remove(objectID);
            if (snAccess.s_ExpressDeviceBoxUnloadedEnsembleRefs.isEmpty()) {
                snAccess.s_ExpressDeviceBoxUnloadedEnsembleRefs = null;
            }
            for (ExpressDeviceBox currObj : unloadedRefs) {
                // Only the cache is set here; the back-reference from the Ensemble to each box is
                // not added by this method.
                currObj.m_ensemble = snObject;
            }
            return unloadedRefs;
        }
    }

    // Class Name: ExpressDeviceTray

    public int getExpressDeviceTrayWID() {
        if (m_expressDeviceTray != null) {
            return m_expressDeviceTray.getID();
        }
        return m_expressDeviceTrayWid;
    }

    public void setExpressDeviceTrayWID(int snNewValue) {
        // Mirrors setEnsembleWID step for step, using the tray lookup, the tray back-references
        // and the tray waiting map.
        ExpressDeviceTray existingObj = m_dataAccess.findObject(ExpressDeviceTray.class, snNewValue);
        if (snNewValue <= 0 || m_expressDeviceTrayWid >= 0 || existingObj != m_expressDeviceTray) {
            m_expressDeviceTrayWidModified = checkModified(m_expressDeviceTrayWid, snNewValue, m_expressDeviceTrayWidModified);
        }
        if (m_expressDeviceTray != null && m_expressDeviceTray != existingObj){
            m_expressDeviceTray.removeRefExpressDeviceBox(this);
        }
        if (snNewValue != m_expressDeviceTrayWid) {
            removeUnloadedExpressDeviceTrayRef(m_expressDeviceTrayWid);
        }
        if (existingObj != null) {
            existingObj.addRefExpressDeviceBox(this);
            removeUnloadedExpressDeviceTrayRef(snNewValue);
        } else {
            addUnloadedExpressDeviceTrayRef(snNewValue);
        }
        m_expressDeviceTray = existingObj;
        m_expressDeviceTrayWid = snNewValue;
    }

    public ExpressDeviceTray getExpressDeviceTray() {
        if (m_expressDeviceTray != null) {
            return m_expressDeviceTray;
        }
        return null;
    }

    public void setExpressDeviceTray(ExpressDeviceTray snNewObject) {
        // Mirrors setEnsemble: a null tray becomes ID 0, which clears the cache without
        // registering a waiting entry.
        int newID = 0;
        if (snNewObject != null) {
            newID = snNewObject.getID();
        }
        if (newID <= 0 || m_expressDeviceTrayWid >= 0 || snNewObject != m_expressDeviceTray) {
            m_expressDeviceTrayWidModified = checkModified(m_expressDeviceTrayWid, newID, m_expressDeviceTrayWidModified);
        }
        if (m_expressDeviceTray != null && m_expressDeviceTray != snNewObject){
            m_expressDeviceTray.removeRefExpressDeviceBox(this);
        }
        if (m_expressDeviceTrayWid != newID) {
            removeUnloadedExpressDeviceTrayRef(m_expressDeviceTrayWid);
        }
        m_expressDeviceTrayWid = newID;
        if (snNewObject != null) {
            snNewObject.addRefExpressDeviceBox(this);
            removeUnloadedExpressDeviceTrayRef(newID);
        } else {
            addUnloadedExpressDeviceTrayRef(newID);
        }
        m_expressDeviceTray = snNewObject;
    }

    void addUnloadedExpressDeviceTrayRef(int snExpressDeviceTrayID) {
        // Same rules as addUnloadedEnsembleRef: the cache is always cleared, and only primary
        // objects with a non-zero ID are queued.
        m_expressDeviceTray = null;
        if (snExpressDeviceTrayID == 0) {
            return;
        }
        if (!isPrimaryObject()) {
            return;
        }
        synchronized (ExpressDeviceBox.class) {
            if (m_dataAccess.s_ExpressDeviceBoxUnloadedExpressDeviceTrayRefs == null) {
                m_dataAccess.s_ExpressDeviceBoxUnloadedExpressDeviceTrayRefs = new HashMap<Integer, Set<ExpressDeviceBox>>();
            }
            if (!m_dataAccess.s_ExpressDeviceBoxUnloadedExpressDeviceTrayRefs.containsKey(snExpressDeviceTrayID)) {
                m_dataAccess.s_ExpressDeviceBoxUnloadedExpressDeviceTrayRefs.put(snExpressDeviceTrayID, new LinkedHashSet<ExpressDeviceBox>());
            }
            m_dataAccess.s_ExpressDeviceBoxUnloadedExpressDeviceTrayRefs.get(snExpressDeviceTrayID).add(this);
        }
    }

    private void removeUnloadedExpressDeviceTrayRef(int snExpressDeviceTrayID) {
        if (snExpressDeviceTrayID == 0) {
            return;
        }
        // Unlocked early exit, rechecked under the class lock before the tray map is changed.
        if (m_dataAccess.s_ExpressDeviceBoxUnloadedExpressDeviceTrayRefs == null) {
            return;
        }
        synchronized (ExpressDeviceBox.class) {
            if (m_dataAccess.s_ExpressDeviceBoxUnloadedExpressDeviceTrayRefs != null && m_dataAccess.s_ExpressDeviceBoxUnloadedExpressDeviceTrayRefs.containsKey(snExpressDeviceTrayID)) {
                m_dataAccess.s_ExpressDeviceBoxUnloadedExpressDeviceTrayRefs.get(snExpressDeviceTrayID).remove(this);
                if (m_dataAccess.s_ExpressDeviceBoxUnloadedExpressDeviceTrayRefs.get(snExpressDeviceTrayID).isEmpty()) {
                    m_dataAccess.s_ExpressDeviceBoxUnloadedExpressDeviceTrayRefs.remove(snExpressDeviceTrayID);
                }
                if (m_dataAccess.s_ExpressDeviceBoxUnloadedExpressDeviceTrayRefs.isEmpty()) {
                    m_dataAccess.s_ExpressDeviceBoxUnloadedExpressDeviceTrayRefs = null;
                }
            }
        }
    }

    /**
     * Tray counterpart of getAndClearUnloadedEnsembleRefs: it removes the waiting set for the
     * tray's ID, points each box's cached tray at it, and returns the set, or an empty set when
     * none is waiting.
     */
    static Collection<ExpressDeviceBox> getAndClearUnloadedExpressDeviceTrayRefs(ExpressDeviceTray snObject) {
        int objectID = snObject.getID();
        DataAccess snAccess = snObject.getDataAccess();
        synchronized (ExpressDeviceBox.class) {
            if (snAccess.s_ExpressDeviceBoxUnloadedExpressDeviceTrayRefs == null || !snAccess.s_ExpressDeviceBoxUnloadedExpressDeviceTrayRefs.containsKey(objectID)) {
                return new LinkedHashSet();
            }
            Set<ExpressDeviceBox> unloadedRefs = snAccess.s_ExpressDeviceBoxUnloadedExpressDeviceTrayRefs.remove(objectID);
            if (snAccess.s_ExpressDeviceBoxUnloadedExpressDeviceTrayRefs.isEmpty()) {
                snAccess.s_ExpressDeviceBoxUnloadedExpressDeviceTrayRefs = null;
            }
            for (ExpressDeviceBox currObj : unloadedRefs) {
                currObj.m_expressDeviceTray = snObject;
            }
            return unloadedRefs;
        }
    }

/**
 * Get the object ID.
 * @return int The object ID.
 */
    @Override
    public int getObjectID() {
        // Delegates to getID, so the temporary ID is returned until a real ID is set.
        return getID();
    }

/**
 * Set the object ID.
 * @param snNewValue The new object ID.
 */
    @Override
    public void setObjectID(int snNewValue) {
        setID(snNewValue);
    }

/**
 * Get the ID value, or the temporary object ID while no ID is set.
 * @return int The ID value.
 */
    public int getID() {
        // An ID of 0 means no real ID has been assigned yet, so the temporary ID stands in for
        // identity and lookups.
        if (m_id == 0) {
            return getObjectTempID();
        }
        return m_id;
    }

/**
 * Set the ID value.
 * @param snNewValue The new ID value.
 */
    public void setID(int snNewValue) {
        // Untracks under the current ID before it changes; re-setting the same positive ID keeps
        // the tracking entry in place.
        if (m_id <= 0 || m_id != snNewValue) {
            unTrackObject();
        }
        // The flag is not recomputed only when a positive ID replaces a still-unset ID while the
        // temporary ID is negative; every other assignment goes through checkModified.
        if (snNewValue <= 0 || m_objectTempID >= 0 || m_id > 0) {
            m_idModified = checkModified(m_id, snNewValue, m_idModified);
        }
        m_id = snNewValue;
        if (m_id > 0) {
            // The latch is counted down only for a positive ID, so anything waiting on it is
            // released only once a real ID exists.
            m_objectIDLatch.countDown();
        }
        // Tracking again after the change registers the object under its new ID, or under the
        // temporary ID while m_id is 0.
        trackObject();
    }

// Customer

    public int getOwningCustomerID() {
        if (m_owningCustomer != null) {
            return m_owningCustomer.getID();
        }
        return m_owningCustomerId;
    }

    public void setOwningCustomerID(int snNewValue) {
        // Follows the same sequence as setEnsembleWID, but for the customer, using the
        // removeRefOwning and addRefOwning methods on Customer.
        Customer existingObj = m_dataAccess.findObject(Customer.class, snNewValue);
        if (snNewValue <= 0 || m_owningCustomerId >= 0 || existingObj != m_owningCustomer) {
            m_owningCustomerIdModified = checkModified(m_owningCustomerId, snNewValue, m_owningCustomerIdModified);
        }
        if (m_owningCustomer != null && m_owningCustomer != existingObj){
            m_owningCustomer.removeRefOwningExpressDeviceBox(this);
        }
        if (snNewValue != m_owningCustomerId) {
            removeUnloadedOwningCustomerRef(m_owningCustomerId);
        }
        if (existingObj != null) {
            existingObj.addRefOwningExpressDeviceBox(this);
            removeUnloadedOwningCustomerRef(snNewValue);
        } else {
            addUnloadedOwningCustomerRef(snNewValue);
        }
        m_owningCustomer = existingObj;
        m_owningCustomerId = snNewValue;
    }

    public Customer getOwningCustomer() {
        if (m_owningCustomer != null) {
            return m_owningCustomer;
        }
        return null;
    }

    public void setOwningCustomer(Customer snNewObject) {
        // Follows the same sequence as setEnsemble for the owning customer; null clears the link
        // and records ID 0.
        int newID = 0;
        if (snNewObject != null) {
            newID = snNewObject.getID();
        }
        if (newID <= 0 || m_owningCustomerId >= 0 || snNewObject != m_owningCustomer) {
            m_owningCustomerIdModified = checkModified(m_owningCustomerId, newID, m_owningCustomerIdModified);
        }
        if (m_owningCustomer != null && m_owningCustomer != snNewObject){
            m_owningCustomer.removeRefOwningExpressDeviceBox(this);
        }
        if (m_owningCustomerId != newID) {
            removeUnloadedOwningCustomerRef(m_owningCustomerId);
        }
        m_owningCustomerId = newID;
        if (snNewObject != null) {
            snNewObject.addRefOwningExpressDeviceBox(this);
            removeUnloadedOwningCustomerRef(newID);
        } else {
            addUnloadedOwningCustomerRef(newID);
        }
        m_owningCustomer = snNewObject;
    }

    void addUnloadedOwningCustomerRef(int snCustomerID) {
        // Same pattern as the other addUnloaded methods: the cache is cleared first, then only a
        // primary object with a non-zero customer ID is queued.
        m_owningCustomer = null;
        if (snCustomerID == 0) {
            return;
        }
        if (!isPrimaryObject()) {
            return;
        }
        synchronized (ExpressDeviceBox.class) {
            if (m_dataAccess.s_ExpressDeviceBoxUnloadedOwningCustomerRefs == null) {
                m_dataAccess.s_ExpressDeviceBoxUnloadedOwningCustomerRefs = new HashMap<Integer, Set<ExpressDeviceBox>>();
            }
            if (!m_dataAccess.s_ExpressDeviceBoxUnloadedOwningCustomerRefs.containsKey(snCustomerID)) {
                m_dataAccess.s_ExpressDeviceBoxUnloadedOwningCustomerRefs.put(snCustomerID, new LinkedHashSet<ExpressDeviceBox>());
            }
            m_dataAccess.s_ExpressDeviceBoxUnloadedOwningCustomerRefs.get(snCustomerID).add(this);
        }
    }

    private void removeUnloadedOwningCustomerRef(int snCustomerID) {
        if (snCustomerID == 0) {
            return;
        }
        // Unlocked early exit, rechecked inside the lock.
        if (m_dataAccess.s_ExpressDeviceBoxUnloadedOwningCustomerRefs == null) {
            return;
        }
        synchronized (ExpressDeviceBox.class) {
            if (m_dataAccess.s_ExpressDeviceBoxUnloadedOwningCustomerRefs != null && m_dataAccess.s_ExpressDeviceBoxUnloadedOwningCustomerRefs.containsKey(snCustomerID)) {
                m_dataAccess.s_ExpressDeviceBoxUnloadedOwningCustomerRefs.get(snCustomerID).remove(this);
                if (m_dataAccess.s_ExpressDeviceBoxUnloadedOwningCustomerRefs.get(snCustomerID).isEmpty()) {
                    m_dataAccess.s_ExpressDeviceBoxUnloadedOwningCustomerRefs.remove(snCustomerID);
                }
                if (m_dataAccess.s_ExpressDeviceBoxUnloadedOwningCustomerRefs.isEmpty()) {
                    m_dataAccess.s_ExpressDeviceBoxUnloadedOwningCustomerRefs = null;
                }
            }
        }
    }

    /**
     * Customer counterpart of the other getAndClear methods: it empties the waiting entry for this
     * customer's ID, sets each box's cached owner, and returns the boxes.
     */
    static Collection<ExpressDeviceBox> getAndClearUnloadedOwningCustomerRefs(Customer snObject) {
        int objectID = snObject.getID();
        DataAccess snAccess = snObject.getDataAccess();
        synchronized (ExpressDeviceBox.class) {
            if (snAccess.s_ExpressDeviceBoxUnloadedOwningCustomerRefs == null || !snAccess.s_ExpressDeviceBoxUnloadedOwningCustomerRefs.containsKey(objectID)) {
                return new LinkedHashSet();
            }
            Set<ExpressDeviceBox> unloadedRefs = snAccess.s_ExpressDeviceBoxUnloadedOwningCustomerRefs.remove(objectID);
            if (snAccess.s_ExpressDeviceBoxUnloadedOwningCustomerRefs.isEmpty()) {
                snAccess.s_ExpressDeviceBoxUnloadedOwningCustomerRefs = null;
            }
            for (ExpressDeviceBox currObj : unloadedRefs) {
                currObj.m_owningCustomer = snObject;
            }
            return unloadedRefs;
        }
    }

    /**
     * Set the string that will be returned by the toString() method.
     */
    @Override
    public void setUIDisplay(String snUIDisplay) {
        // A null value makes toString fall back to the placeholder.
        m_uiDisplay = snUIDisplay;
    }

    @Override
    public String toString() {
        if (m_uiDisplay != null) {
            return m_uiDisplay;
        }
        return "<unnamed>";
    }

    @Override
    public void trackReferences() {
        // Only primary objects take part in the two-way links and waiting maps; copies return at
        // once.
        if (!isPrimaryObject()) {
            return;
        }
        // For each reference, the object is looked up only if it is not cached yet. If the lookup
        // finds nothing, the box is queued under that ID, and an ID of 0 queues nothing.
        if (m_ensemble == null) {
            m_ensemble = m_dataAccess.findObject(Ensemble.class, m_ensembleWid);
        }
        if (m_ensemble != null) {
            m_ensemble.addRefExpressDeviceBox(this);
        } else {
            addUnloadedEnsembleRef(m_ensembleWid);
        }
        if (m_expressDeviceTray == null) {
            m_expressDeviceTray = m_dataAccess.findObject(ExpressDeviceTray.class, m_expressDeviceTrayWid);
        }
        if (m_expressDeviceTray != null) {
            m_expressDeviceTray.addRefExpressDeviceBox(this);
        } else {
            addUnloadedExpressDeviceTrayRef(m_expressDeviceTrayWid);
        }
        if (m_owningCustomer == null) {
            m_owningCustomer = m_dataAccess.findObject(Customer.class, m_owningCustomerId);
        }
        if (m_owningCustomer != null) {
            m_owningCustomer.addRefOwningExpressDeviceBox(this);
        } else {
            addUnloadedOwningCustomerRef(m_owningCustomerId);
        }
    }

    @Override
    public void untrackReferences(boolean snDeleting) {
        // Only primary objects registered anything, so only they have links to remove.
        if (!isPrimaryObject()) {
            return;
        }
        // For each reference, this drops the back-reference on the linked object and clears the
        // cache, then removes any waiting entry for the stored ID; the stored IDs themselves are
        // kept.
        if (m_ensemble != null) {
            m_ensemble.removeRefExpressDeviceBox(this);
            m_ensemble = null;
        }
        removeUnloadedEnsembleRef(m_ensembleWid);
        if (m_expressDeviceTray != null) {
            m_expressDeviceTray.removeRefExpressDeviceBox(this);
            m_expressDeviceTray = null;
        }
        removeUnloadedExpressDeviceTrayRef(m_expressDeviceTrayWid);
        if (m_owningCustomer != null) {
            m_owningCustomer.removeRefOwningExpressDeviceBox(this);
            m_owningCustomer = null;
        }
        removeUnloadedOwningCustomerRef(m_owningCustomerId);
    }

    @Override
    protected void deleteCascade() {
    }

    @Override
    public boolean equals(int snUniqueID) {
        // Compares the given ID with this object's IDs through matchObjectID.
        if (matchObjectID(snUniqueID)) {
            return true;
        }
        return false;
    }

    @Override
    public boolean equals(Object thatObject) {
        if (this == thatObject) {
            return true;
        }
        if (!(thatObject instanceof ExpressDeviceBox)) {
            return false;
        }
        ExpressDeviceBox aObject = (ExpressDeviceBox)thatObject;
        // Two boxes are equal when this box matches either the other's ID or its temporary ID, so
        // an object can still be found after its temporary ID is replaced.
        if (matchObjectID(aObject.getID()) || matchObjectID(aObject.getObjectTempID())) {
        } else {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // A constant hash keeps hashCode consistent with equals, which can match the same box
        // through either its real ID or its temporary ID.
        return 0;
    }

    @Override
    public boolean updateObjectID(Class<? extends DataObject> objectType, int objectTempID, String objectNewID) {
        boolean updatedObjectID = false;
        // Each stored reference that still holds the temporary ID is rewritten through its WID
        // setter, which also moves waiting entries and links. Integer.valueOf throws if the new ID
        // is not numeric.
        if (objectType.equals(Ensemble.class) && m_ensembleWid == objectTempID) {
            setEnsembleWID(Integer.valueOf(objectNewID));
            updatedObjectID = true;
        }
        if (objectType.equals(ExpressDeviceTray.class) && m_expressDeviceTrayWid == objectTempID) {
            setExpressDeviceTrayWID(Integer.valueOf(objectNewID));
            updatedObjectID = true;
        }
        // This object's own ID is replaced only when the temporary ID matches and the type is
        // exactly this class.
        if (m_objectTempID == objectTempID && objectType.equals(this.getClass())) {
            setID(Integer.valueOf(objectNewID));
            updatedObjectID = true;
        }
        if (objectType.equals(Customer.class) && m_owningCustomerId == objectTempID) {
            setOwningCustomerID(Integer.valueOf(objectNewID));
            updatedObjectID = true;
        }
        // The same ID replacement is applied to the saved pre-change copy, and then
        // untrackReferences is called on it.
        DataObject beforeChangedClone = m_beforeChangedClone;
        if (beforeChangedClone != null) {
            beforeChangedClone.updateObjectID(objectType, objectTempID, objectNewID);
            beforeChangedClone.untrackReferences(false);
        }
        // True if at least one of the four checks matched and was rewritten.
        return updatedObjectID;
    }

    @Override
    public DataObject cloneDataObject() {
        // The clone is built from the primary object, not from this object, and then takes this
        // object's values, including its IDs.
        ExpressDeviceBox cloneObj = new ExpressDeviceBox((ExpressDeviceBox)m_primaryObject);
        cloneObj.fromExpressDeviceBox(this, true);
        return cloneObj;
    }

    @Override
    public void fromDataObject(DataObject snDataObject) {
        // Throws ClassCastException if the argument is not an ExpressDeviceBox.
        fromExpressDeviceBox((ExpressDeviceBox)snDataObject, true);
    }

    public void fromExpressDeviceBox(ExpressDeviceBox snFromObject, boolean snCopyID) {
        // Each value goes through its setter so links and waiting entries are updated, and then
        // the source's flag overwrites the one the setter computed.
        setBoxID(snFromObject.getBoxID());
        m_boxIdModified = snFromObject.m_boxIdModified;
        setEnsembleWID(snFromObject.getEnsembleWID());
        m_ensembleWidModified = snFromObject.m_ensembleWidModified;
        setExpressDeviceTrayWID(snFromObject.getExpressDeviceTrayWID());
        m_expressDeviceTrayWidModified = snFromObject.m_expressDeviceTrayWidModified;
        if (snCopyID) {
            // The temporary ID is copied directly. The real ID is copied only when it is positive,
            // because getID on a source without a real ID returns its temporary ID.
            m_objectTempID = snFromObject.m_objectTempID;
            if (snFromObject.getID() > 0) {
                setID(snFromObject.getID());
            }
            m_idModified = snFromObject.m_idModified;
        }
        setOwningCustomerID(snFromObject.getOwningCustomerID());
        m_owningCustomerIdModified = snFromObject.m_owningCustomerIdModified;
        // A source other than the primary object makes every field count as modified, which
        // overrides the flags copied above.
        if (snFromObject != m_primaryObject) {
            markAllModifiedFlags();
        }
    }

    @Override
    public void fromNetObject(NetObject snNetObject) {
        // The object is marked new only while the first network load runs; m_newObject is reset at
        // the end of the method either way.
        if (!m_hasBeenReceived) {
            m_newObject = true;
        }

        // A missing or non-positive ID leaves the current ID alone, so a received record cannot
        // clear a real ID.
        if (snNetObject.getInt("ID") > 0) {
            setID(snNetObject.getInt("ID"));
        }

        // Only keys present in the message are applied, so a partial message leaves the other
        // fields unchanged.
        if (snNetObject.contains("BoxID")) {
            setBoxID(snNetObject.getInt("BoxID"));
        }
        if (snNetObject.contains("EnsembleWID")) {
            setEnsembleWID(snNetObject.getInt("EnsembleWID"));
        }
        if (snNetObject.contains("ExpressDeviceTrayWID")) {
            setExpressDeviceTrayWID(snNetObject.getInt("ExpressDeviceTrayWID"));
        }
        if (snNetObject.contains("OwningCustomerID")) {
            setOwningCustomerID(snNetObject.getInt("OwningCustomerID"));
        }
        // Runs after all reference IDs are set, so each reference is resolved or queued using its
        // final value.
        trackReferences();

        m_newObject = false;
        m_hasBeenReceived = true;
    }

    @Override
    public void toNetObject(NetObject snNetObject) {
        // Writes only fields whose flag is set, using the raw stored IDs rather than the getters,
        // so a linked object's newer ID is not sent from here.
        if (m_boxIdModified) {
            snNetObject.putInt("BoxID", m_boxId);
        }
        if (m_ensembleWidModified) {
            snNetObject.putInt("EnsembleWID", m_ensembleWid);
        }
        if (m_expressDeviceTrayWidModified) {
            snNetObject.putInt("ExpressDeviceTrayWID", m_expressDeviceTrayWid);
        }
        if (m_idModified) {
            // The ID is always sent together with the temporary ID, so the pair carries both the
            // old and the new identity.
            snNetObject.putInt("TempID", m_objectTempID);
            snNetObject.putInt("ID", m_id);
        }
        if (m_owningCustomerIdModified) {
            snNetObject.putInt("OwningCustomerID", m_owningCustomerId);
        }
    }

    @Override
    public <T extends DataObject> T objectFactory(Class<T> objectType) {
        // Create a new Object of the Objects instance type
        if (ExpressDeviceBox.class.equals(objectType)) {
            ExpressDeviceBox newObject = new ExpressDeviceBox(m_dataAccess, this, false);
            return (T)newObject;
        }
        return null;
    }

/**
 * Get all of the ExpressDeviceBox objects managed for this ExpressDeviceBox object.
 * @return ExpressDeviceBox[] The list of ExpressDeviceBox objects.
 */
    public ExpressDeviceBox[] allExpressDeviceBox() {
        // Copies the tracked objects into a typed array; a null result becomes an empty array, so
        // callers never receive null.
        DataObject[] objects = getTrackingObjects(ExpressDeviceBox.class);
        if (objects != null) {
            ExpressDeviceBox[] managedObjects = new ExpressDeviceBox[objects.length];
            for (int iObj = 0; iObj < objects.length; iObj++) {
                managedObjects[iObj] = (ExpressDeviceBox)objects[iObj];
            }
            return managedObjects;
        }
        return new ExpressDeviceBox[0];
    }

    public ExpressDeviceBox newExpressDeviceBox() {
        // Unlike objectFactory, this passes true for addToAccess.
        ExpressDeviceBox newObject = new ExpressDeviceBox(m_dataAccess, this, true);
        return newObject;
    }

}
