package com.mc.obmodel;

import com.mc.common.model.AbstractDataObjectKey;
import com.mc.net.NetObject;

import java.sql.Date;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * This object contains the Sim Group information for a sim group.
 *
 */
public class SimGroup extends DataObject {

    /**
     * Create a new object.  For internal use only.
     *
     * @param dataAccess The data access for the new object
     * @param newClientObject True if a new client object should be associated with the new object, false if no client object should be created
     */
    @SuppressWarnings("unused")
    public SimGroup(DataAccess dataAccess, boolean newClientObject) {
        super(dataAccess, newClientObject, AbstractDataObjectKey.Type.INT);
    }

    /**
     * Create a new object, assigning it to a parent collection.  For internal use only.
     *
     * @param dataAccess The data access for the new object
     * @param parentCollection The parent collection of the new object
     * @param newClientObject True if a new client object should be associated with the new object, false if no client object should be created
     */
    public SimGroup(DataAccess dataAccess, DataCollection parentCollection, boolean newClientObject) {
        super(dataAccess, parentCollection, newClientObject, AbstractDataObjectKey.Type.INT);
    }

    /**
     * Create a clone of an existing primary object.  For internal use only.
     *
     * @param primaryObject The primary object to clone
     */
    public SimGroup(SimGroup primaryObject) {
        super(primaryObject);
    }

    /** {@inheritDoc} */
    @Override
    protected void markModified(DataTransaction joinTransaction) {
        // Only a primary object that is neither new nor already modified is marked, so this runs
        // once per change cycle and never for clones.
        if (!isModifiedObject() && !isNewObject() && isPrimaryObject()) {
            super.markModified(joinTransaction);
            // A received object keeps the lastModified value it arrived with; otherwise the time
            // is stamped without setting its modified flag.
            if (!isReceivedObject()) {
            	/* Update the last modified time without flagging it as modified */
            	setLastModified(false);
            }
        }
    }

    /* The UI display value, used by toString() when set. */
    @SuppressWarnings("FieldCanBeLocal")
    protected String m_uiDisplay = null;

    /** The property for the createdAt property. */
    private Date m_createdAt = new Date(System.currentTimeMillis());

    /** True if the createdAt property has been modified. */
    private boolean m_createdAtModified;

    /** The temporary property for the createdByMuserWID property. */
    private int m_createdByMuserWid = 0;

    /** True if the createdByMuserWID property has been modified. */
    private boolean m_createdByMuserWidModified;

    /** The property for the createdByMuser property. */
    private Muser m_createdByMuser = null;

    /** The temporary property for the customerID property. */
    private int m_customerId = 0;

    /** True if the customerID property has been modified. */
    private boolean m_customerIdModified;

    /** The property for the customer property. */
    private Customer m_customer = null;

    /** The property for the description property. */
    private String m_description = null;

    /** True if the description property has been modified. */
    private boolean m_descriptionModified;

    /** The property for the ID which should be unique among all sim groups and other objects. */
    private int m_id = 0;

    /** True if the ID property has been modified. */
    private boolean m_idModified;

    /** The temporary property for the individualCustomerSimID property. */
    private int m_individualCustomerSimId = 0;

    /** True if the individualCustomerSimID property has been modified. */
    private boolean m_individualCustomerSimIdModified;

    /** The property for the individualCustomerSim property. */
    private CustomerSim m_individualCustomerSim = null;

    /** The property for the lastModified property. */
    private Date m_lastModified = new Date(System.currentTimeMillis());

    /** True if the lastModified property has been modified. */
    private boolean m_lastModifiedModified;

    /** The property for the name property. */
    private String m_name = null;

    /** True if the name property has been modified. */
    private boolean m_nameModified;

    /** {@inheritDoc} */
    @Override
    protected void markAllModifiedFlags() {
        // Setting every flag makes toNetObject send the full set of properties.
        m_createdAtModified = true;
        m_createdByMuserWidModified = true;
        m_customerIdModified = true;
        m_descriptionModified = true;
        m_idModified = true;
        m_individualCustomerSimIdModified = true;
        m_lastModifiedModified = true;
        m_nameModified = true;
    }

    /** {@inheritDoc} */
    @Override
    protected void clearModifiedFlags() {
        // Called after changes are committed; toNetObject sends only flagged properties, so a flag
        // left set here would resend that property.
        m_createdAtModified = false;
        m_createdByMuserWidModified = false;
        m_customerIdModified = false;
        m_descriptionModified = false;
        m_idModified = false;
        m_individualCustomerSimIdModified = false;
        m_lastModifiedModified = false;
        m_nameModified = false;
    }

    /** {@inheritDoc} */
    @Override
    public String getIDString() {
        return String.valueOf(getID());
    }

    /** {@inheritDoc} */
    @Override
    public void setIDString(String newID) {
        // Integer.valueOf throws NumberFormatException for null or non-numeric text, so the ID
        // string must be a plain integer.
        setID(Integer.valueOf(newID));
    }

    /**
     * Get the createdAt property, which is the created at date for the sim group.
     *
     * @return A copy of the createdAt property, or null if none is set
     */
    public Date getCreatedAt() {
        if (m_createdAt != null) {
            // A copy is returned because java.sql.Date is mutable and changing it in place would
            // bypass the modified flag.
            return (Date)m_createdAt.clone();
        }
        return null;
    }

    /**
     * Calculate the createdAt property based on the current local time.
     */
    public void setCreatedAt() {
        setCreatedAt(new Date(new java.util.Date().getTime()));
    }

    /**
     * Get the createdAt property as a string.
     *
     * @return The createdAt property as a string
     */
    public String getCreatedAtString() {
        if (m_createdAt == null) {
            return null;
        }
        return m_createdAt.toString();
    }

    /**
     * Set the createdAt property, which is the created at date for the sim group.
     *
     * @param newValue The new value for the property, or null to remove the value
     */
    public void setCreatedAt(Date newValue) {
        // checkModified runs before assignment so it compares the old value with the new one.
        m_createdAtModified = checkModified(m_createdAt, newValue, m_createdAtModified);
        m_createdAt = newValue;
    }

    /**
     * Get the createdByMuserWID property, which is the ID of the Muser who created this sim group.
     *
     * @return The createdByMuserWID property, or 0 if none is set
     */
    public int getCreatedByMuserWID() {
        if (m_createdByMuser != null) {
            return m_createdByMuser.getID();
        }
        return m_createdByMuserWid;
    }

    /**
     * Set the createdByMuserWID property, which is the ID of the Muser who created this sim group.
     *
     * @param newValue The new value for the property, or 0 to remove the value
     */
    public void setCreatedByMuserWID(int newValue) {
        Muser newObj = m_dataAccess.findObject(Muser.class, newValue);
        // The flag is left alone only when a positive ID replaces a negative stored ID and the
        // resolved Muser is unchanged, so swapping a temporary ID for the real ID of the same
        // Muser does not by itself mark the property modified.
        if (newValue <= 0 || m_createdByMuserWid >= 0 || newObj != m_createdByMuser) {
            m_createdByMuserWidModified = checkModified(m_createdByMuserWid, newValue, m_createdByMuserWidModified);
        }
        // The old Muser is detached before the new one is attached, so a group never sits in two
        // Muser reverse caches at once.
        if (m_createdByMuser != null && m_createdByMuser != newObj) {
            m_createdByMuser.removeRefCreatedBySimGroup(this);
        }
        // The pending entry under the old ID is dropped only when the ID changes; resetting the
        // same ID keeps it until it is re-added or cleared below.
        if (newValue != m_createdByMuserWid) {
            removeUnloadedCreatedByMuserRef(m_createdByMuserWid);
        }
        // A loaded Muser takes the reference directly and any pending entry for that ID is
        // cleared; otherwise the ID is queued so the reference can be linked when that Muser
        // loads. An ID of 0 queues nothing.
        if (newObj != null) {
            newObj.addRefCreatedBySimGroup(this);
            removeUnloadedCreatedByMuserRef(newValue);
        } else {
            addUnloadedCreatedByMuserRef(newValue);
        }
        m_createdByMuser = newObj;
        m_createdByMuserWid = newValue;
    }

    /**
     * Get the createdByMuser property, which is the muser that created this sim group.
     *
     * @return The createdByMuser property, or null if none is set
     */
    public Muser getCreatedByMuser() {
        if (m_createdByMuser != null) {
            return m_createdByMuser;
        }
        return null;
    }

    /**
     * Set the createdByMuser property, which is the muser that created this sim group.
     *
     * @param newValue The new value for the property, or null to remove the value
     */
    public void setCreatedByMuser(Muser newValue) {
        int newID;
        if (newValue != null) {
            newID = newValue.getID();
        } else {
            newID = 0;
        }
        // Same flag rule as setCreatedByMuserWID: a positive ID for the same Muser replacing a
        // negative stored ID does not set the modified flag.
        if (newID <= 0 || m_createdByMuserWid >= 0 || newValue != m_createdByMuser) {
            m_createdByMuserWidModified = checkModified(m_createdByMuserWid, newID, m_createdByMuserWidModified);
        }
        if (m_createdByMuser != null && m_createdByMuser != newValue) {
            m_createdByMuser.removeRefCreatedBySimGroup(this);
        }
        if (m_createdByMuserWid != newID) {
            removeUnloadedCreatedByMuserRef(m_createdByMuserWid);
        }
        // The ID is stored before the add or queue step below, which leaves m_createdByMuser null;
        // the final assignment then restores the passed object.
        m_createdByMuserWid = newID;
        if (newValue != null) {
            newValue.addRefCreatedBySimGroup(this);
            removeUnloadedCreatedByMuserRef(newID);
        } else {
            addUnloadedCreatedByMuserRef(newID);
        }
        m_createdByMuser = newValue;
    }

    /**
     * Add an unloaded reference to the Muser table.
     *
     * @param refMuserID The Muser ID to tie this sim group to
     */
    void addUnloadedCreatedByMuserRef(int refMuserID) {
        // Clearing the cached object first keeps the getters from returning a stale Muser while
        // only the ID is known. 0 means no reference, so nothing is queued.
        m_createdByMuser = null;
        if (refMuserID == 0) {
            return;
        }
        /* Only the primary object should track unloaded relationships */
        if (!isPrimaryObject()) {
            return;
        }
        // The pending maps live on the DataAccess but share one lock for all SimGroup instances,
        // so every add, remove and drain of them must take SimGroup.class.
        synchronized (SimGroup.class) {
            /* Initialize an unloaded reference collection if necessary */
            if (m_dataAccess.s_SimGroupUnloadedCreatedByMuserRefs == null) {
                m_dataAccess.s_SimGroupUnloadedCreatedByMuserRefs = new HashMap<>();
            }
            /* Initialize an unloaded SimGroup collection if necessary */
            if (!m_dataAccess.s_SimGroupUnloadedCreatedByMuserRefs.containsKey(refMuserID)) {
                m_dataAccess.s_SimGroupUnloadedCreatedByMuserRefs.put(refMuserID, new LinkedHashSet<SimGroup>());
            }
            /* Track a reference to this SimGroup in the unloaded reference collection */
            m_dataAccess.s_SimGroupUnloadedCreatedByMuserRefs.get(refMuserID).add(this);
        }
    }

    /**
     * Remove an unloaded reference to the Muser table.
     *
     * @param refMuserID The Muser ID to remove this sim group from
     */
    private void removeUnloadedCreatedByMuserRef(int refMuserID) {
        if (refMuserID == 0) {
            return;
        }
        /* Don't bother removing refs (getting a lock) if no references are being tracked */
        if (m_dataAccess.s_SimGroupUnloadedCreatedByMuserRefs == null) {
            return;
        }
        synchronized (SimGroup.class) {
            /* Remove the unloaded reference from the unloaded reference collection */
            if (m_dataAccess.s_SimGroupUnloadedCreatedByMuserRefs != null && m_dataAccess.s_SimGroupUnloadedCreatedByMuserRefs.containsKey(refMuserID)) {
                m_dataAccess.s_SimGroupUnloadedCreatedByMuserRefs.get(refMuserID).remove(this);
                /* Clear out the unloaded reference collection if necessary */
                if (m_dataAccess.s_SimGroupUnloadedCreatedByMuserRefs.get(refMuserID).isEmpty()) {
                    m_dataAccess.s_SimGroupUnloadedCreatedByMuserRefs.remove(refMuserID);
                }
                if (m_dataAccess.s_SimGroupUnloadedCreatedByMuserRefs.isEmpty()) {
                    m_dataAccess.s_SimGroupUnloadedCreatedByMuserRefs = null;
                }
            }
        }
    }

    /**
     * Get all unloaded references for a collection of SimGroup objects from the Muser table.
     *
     * @param loadedMuser The Muser to look for unloaded references to
     * @return The collection of unloaded SimGroup references, which will not be null
     */
    static Collection<SimGroup> getAndClearUnloadedCreatedByMuserRefs(Muser loadedMuser) {
        // Removes the whole pending set for this Muser and points every group in it at the loaded
        // Muser; the caller is left to add the reverse references. The removed set itself is
        // returned, or a new empty set when nothing is pending, never null.
        int loadedMuserID = loadedMuser.getID();
        DataAccess dataAccess = loadedMuser.getDataAccess();
        synchronized (SimGroup.class) {
            /* Return an empty list of there are no unloaded references */
            if (dataAccess.s_SimGroupUnloadedCreatedByMuserRefs == null || !dataAccess.s_SimGroupUnloadedCreatedByMuserRefs.containsKey(loadedMuserID)) {
                return new LinkedHashSet<>();
            }
            /* Get the list of all SimGroup objects */
            Set<SimGroup> refSimGroups = dataAccess.s_SimGroupUnloadedCreatedByMuserRefs.remove(loadedMuserID);
            /* Clear out the unloaded reference collection if necessary */
            if (dataAccess.s_SimGroupUnloadedCreatedByMuserRefs.isEmpty()) {
                dataAccess.s_SimGroupUnloadedCreatedByMuserRefs = null;
            }
            /* Update all of the SimGroup objects to point to the loaded Muser */
            for (SimGroup currSimGroup : refSimGroups) {
                currSimGroup.m_createdByMuser = loadedMuser;
            }
            /* Return the list of SimGroup objects */
            return refSimGroups;
        }
    }

    /**
     * Get the customerID property, which is the ID of the customer this sim group belongs to.
     *
     * @return The customerID property, or 0 if none is set
     */
    public int getCustomerID() {
        if (m_customer != null) {
            return m_customer.getID();
        }
        return m_customerId;
    }

    /**
     * Set the customerID property, which is the ID of the customer this sim group belongs to.
     *
     * @param newValue The new value for the property
     */
    public void setCustomerID(int newValue) {
        Customer newObj = m_dataAccess.findObject(Customer.class, newValue);
        // Same flag rule as the Muser setters: a positive ID for the same Customer replacing a
        // negative stored ID leaves the modified flag as it was.
        if (newValue <= 0 || m_customerId >= 0 || newObj != m_customer) {
            m_customerIdModified = checkModified(m_customerId, newValue, m_customerIdModified);
        }
        // Detach from the old Customer before attaching to the new one, and drop the pending entry
        // for the old ID only when the ID actually changes.
        if (m_customer != null && m_customer != newObj) {
            m_customer.removeRefSimGroup(this);
        }
        if (newValue != m_customerId) {
            removeUnloadedCustomerRef(m_customerId);
        }
        // A loaded Customer takes the reference and the pending entry is cleared; otherwise the ID
        // is queued until that Customer loads. ID 0 queues nothing.
        if (newObj != null) {
            newObj.addRefSimGroup(this);
            removeUnloadedCustomerRef(newValue);
        } else {
            addUnloadedCustomerRef(newValue);
        }
        m_customer = newObj;
        m_customerId = newValue;
    }

    /**
     * Get the customer property, which is the customer this sim group belongs to.
     *
     * @return The customer property, or null if none is set
     */
    public Customer getCustomer() {
        if (m_customer != null) {
            return m_customer;
        }
        return null;
    }

    /**
     * Set the customer property, which is the customer this sim group belongs to.
     *
     * @param newValue The new value for the property
     */
    public void setCustomer(Customer newValue) {
        int newID;
        if (newValue != null) {
            newID = newValue.getID();
        } else {
            newID = 0;
        }
        // A null Customer maps to ID 0, which clears the reference and queues nothing.
        if (newID <= 0 || m_customerId >= 0 || newValue != m_customer) {
            m_customerIdModified = checkModified(m_customerId, newID, m_customerIdModified);
        }
        if (m_customer != null && m_customer != newValue) {
            m_customer.removeRefSimGroup(this);
        }
        if (m_customerId != newID) {
            removeUnloadedCustomerRef(m_customerId);
        }
        m_customerId = newID;
        if (newValue != null) {
            newValue.addRefSimGroup(this);
            removeUnloadedCustomerRef(newID);
        } else {
            addUnloadedCustomerRef(newID);
        }
        m_customer = newValue;
    }

    /**
     * Add an unloaded reference to the Customer table.
     *
     * @param refCustomerID The Customer ID to tie this sim group to
     */
    void addUnloadedCustomerRef(int refCustomerID) {
        // The cached Customer is cleared before queuing so getCustomer returns null until the
        // Customer is loaded. 0 means no reference.
        m_customer = null;
        if (refCustomerID == 0) {
            return;
        }
        /* Only the primary object should track unloaded relationships */
        if (!isPrimaryObject()) {
            return;
        }
        // Same class-wide lock as the other pending maps; all access to
        // s_SimGroupUnloadedCustomerRefs must go through it.
        synchronized (SimGroup.class) {
            /* Initialize an unloaded reference collection if necessary */
            if (m_dataAccess.s_SimGroupUnloadedCustomerRefs == null) {
                m_dataAccess.s_SimGroupUnloadedCustomerRefs = new HashMap<>();
            }
            /* Initialize an unloaded SimGroup collection if necessary */
            if (!m_dataAccess.s_SimGroupUnloadedCustomerRefs.containsKey(refCustomerID)) {
                m_dataAccess.s_SimGroupUnloadedCustomerRefs.put(refCustomerID, new LinkedHashSet<SimGroup>());
            }
            /* Track a reference to this SimGroup in the unloaded reference collection */
            m_dataAccess.s_SimGroupUnloadedCustomerRefs.get(refCustomerID).add(this);
        }
    }

    /**
     * Remove an unloaded reference to the Customer table.
     *
     * @param refCustomerID The Customer ID to remove this sim group from
     */
    private void removeUnloadedCustomerRef(int refCustomerID) {
        if (refCustomerID == 0) {
            return;
        }
        /* Don't bother removing refs (getting a lock) if no references are being tracked */
        if (m_dataAccess.s_SimGroupUnloadedCustomerRefs == null) {
            return;
        }
        synchronized (SimGroup.class) {
            /* Remove the unloaded reference from the unloaded reference collection */
            if (m_dataAccess.s_SimGroupUnloadedCustomerRefs != null && m_dataAccess.s_SimGroupUnloadedCustomerRefs.containsKey(refCustomerID)) {
                m_dataAccess.s_SimGroupUnloadedCustomerRefs.get(refCustomerID).remove(this);
                /* Clear out the unloaded reference collection if necessary */
                if (m_dataAccess.s_SimGroupUnloadedCustomerRefs.get(refCustomerID).isEmpty()) {
                    m_dataAccess.s_SimGroupUnloadedCustomerRefs.remove(refCustomerID);
                }
                if (m_dataAccess.s_SimGroupUnloadedCustomerRefs.isEmpty()) {
                    m_dataAccess.s_SimGroupUnloadedCustomerRefs = null;
                }
            }
        }
    }

    /**
     * Get all unloaded references for a collection of SimGroup objects from the Customer table.
     *
     * @param loadedCustomer The Customer to look for unloaded references to
     * @return The collection of unloaded SimGroup references, which will not be null
     */
    static Collection<SimGroup> getAndClearUnloadedCustomerRefs(Customer loadedCustomer) {
        // Drains the pending set for this Customer and links each group to it; returns that set,
        // or a new empty set, never null.
        int loadedCustomerID = loadedCustomer.getID();
        DataAccess dataAccess = loadedCustomer.getDataAccess();
        synchronized (SimGroup.class) {
            /* Return an empty list of there are no unloaded references */
            if (dataAccess.s_SimGroupUnloadedCustomerRefs == null || !dataAccess.s_SimGroupUnloadedCustomerRefs.containsKey(loadedCustomerID)) {
                return new LinkedHashSet<>();
            }
            /* Get the list of all SimGroup objects */
            Set<SimGroup> refSimGroups = dataAccess.s_SimGroupUnloadedCustomerRefs.remove(loadedCustomerID);
            /* Clear out the unloaded reference collection if necessary */
            if (dataAccess.s_SimGroupUnloadedCustomerRefs.isEmpty()) {
                dataAccess.s_SimGroupUnloadedCustomerRefs = null;
            }
            /* Update all of the SimGroup objects to point to the loaded Customer */
            for (SimGroup currSimGroup : refSimGroups) {
                currSimGroup.m_customer = loadedCustomer;
            }
            /* Return the list of SimGroup objects */
            return refSimGroups;
        }
    }

    /**
     * Get the description property.
     *
     * @return The description property, or null if none is set
     */
    public String getDescription() {
        return m_description;
    }

    /**
     * Set the description property.
     *
     * @param newValue The new value for the property, or null to remove the value
     */
    public void setDescription(String newValue) {
        /* Fix the length of the new value if necessary (character limit is 200) */
        if (newValue != null && newValue.length() > 200) {
            newValue = newValue.substring(0, 200);
        }
        m_descriptionModified = checkModified(m_description, newValue, m_descriptionModified);
        m_description = newValue;
    }

    /** {@inheritDoc} */
    @Override
    public int getObjectID() {
        return getID();
    }

    /** {@inheritDoc} */
    @Override
    public void setObjectID(int id) {
        setID(id);
    }

    /**
     * Get the ID property, which is the ID property which should be unique among all sim groups and other objects.
     * If no ID is set yet, the temporary object ID is returned instead.
     *
     * @return The ID property, or the temporary object ID if no ID is set
     */
    public int getID() {
        // Until a real ID is assigned the temporary object ID stands in, so getID, equals and
        // reference matching work before the first save.
        if (m_id == 0) {
            return getObjectTempID();
        }
        return m_id;
    }

    /**
     * Set the ID property, which is the ID property which should be unique among all sim groups and other objects.
     *
     * @param newValue The new value for the property
     */
    public void setID(int newValue) {
        // An object without a positive ID is tracked under its temporary ID, so it is untracked
        // here and tracked again under the new ID below.
        if (m_id <= 0 || m_id != newValue) {
            /* This method should only be called if the object ID is not set or is changing, so the object can be untracked by the previous object ID */
            unTrackObject();
        }
        // Assigning a positive ID to an object with a negative temporary ID and no real ID yet
        // does not mark the ID modified; any other change goes through checkModified.
        if (newValue <= 0 || m_objectTempID >= 0 || m_id > 0) {
            m_idModified = checkModified(m_id, newValue, m_idModified);
        }
        m_id = newValue;
        // Only a positive ID counts down the latch, so whatever waits on m_objectIDLatch is
        // released only once a real ID exists.
        if (m_id > 0) {
            m_objectIDLatch.countDown();
        }
        /* Track the object again by the new object ID (the object may have just been untracked above and is tracked again here) */
        trackObject();
    }

    /**
     * Get the individualCustomerSimID property, which is the ID of the customer sim that is individually contained entirely in this sim group.
     *
     * @return The individualCustomerSimID property, or 0 if none is set
     */
    public int getIndividualCustomerSimID() {
        if (m_individualCustomerSim != null) {
            return m_individualCustomerSim.getID();
        }
        return m_individualCustomerSimId;
    }

    /**
     * Set the individualCustomerSimID property, which is the ID of the customer sim that is individually contained entirely in this sim group.
     *
     * @param newValue The new value for the property, or 0 to remove the value
     */
    public void setIndividualCustomerSimID(int newValue) {
        CustomerSim newObj = m_dataAccess.findObject(CustomerSim.class, newValue);
        // Same flag rule as the other reference setters: a positive ID for the same CustomerSim
        // replacing a negative stored ID leaves the flag untouched.
        if (newValue <= 0 || m_individualCustomerSimId >= 0 || newObj != m_individualCustomerSim) {
            m_individualCustomerSimIdModified = checkModified(m_individualCustomerSimId, newValue, m_individualCustomerSimIdModified);
        }
        // Detach from the old CustomerSim first, then drop the old pending entry only if the ID
        // changed, then attach or queue under the new ID.
        if (m_individualCustomerSim != null && m_individualCustomerSim != newObj) {
            m_individualCustomerSim.removeRefIndividualSimGroup(this);
        }
        if (newValue != m_individualCustomerSimId) {
            removeUnloadedIndividualCustomerSimRef(m_individualCustomerSimId);
        }
        if (newObj != null) {
            newObj.addRefIndividualSimGroup(this);
            removeUnloadedIndividualCustomerSimRef(newValue);
        } else {
            addUnloadedIndividualCustomerSimRef(newValue);
        }
        m_individualCustomerSim = newObj;
        m_individualCustomerSimId = newValue;
    }

    /**
     * Get the individualCustomerSim property, which is the customer sim that is individually contained entirely in this sim group.
     *
     * @return The individualCustomerSim property, or null if none is set
     */
    public CustomerSim getIndividualCustomerSim() {
        if (m_individualCustomerSim != null) {
            return m_individualCustomerSim;
        }
        return null;
    }

    /**
     * Set the individualCustomerSim property, which is the customer sim that is individually contained entirely in this sim group.
     *
     * @param newValue The new value for the property, or null to remove the value
     */
    public void setIndividualCustomerSim(CustomerSim newValue) {
        int newID;
        if (newValue != null) {
            newID = newValue.getID();
        } else {
            newID = 0;
        }
        if (newID <= 0 || m_individualCustomerSimId >= 0 || newValue != m_individualCustomerSim) {
            m_individualCustomerSimIdModified = checkModified(m_individualCustomerSimId, newID, m_individualCustomerSimIdModified);
        }
        if (m_individualCustomerSim != null && m_individualCustomerSim != newValue) {
            m_individualCustomerSim.removeRefIndividualSimGroup(this);
        }
        if (m_individualCustomerSimId != newID) {
            removeUnloadedIndividualCustomerSimRef(m_individualCustomerSimId);
        }
        m_individualCustomerSimId = newID;
        if (newValue != null) {
            newValue.addRefIndividualSimGroup(this);
            removeUnloadedIndividualCustomerSimRef(newID);
        } else {
            addUnloadedIndividualCustomerSimRef(newID);
        }
        m_individualCustomerSim = newValue;
    }

    /**
     * Add an unloaded reference to the CustomerSim table.
     *
     * @param refCustomerSimID The CustomerSim ID to tie this sim group to
     */
    void addUnloadedIndividualCustomerSimRef(int refCustomerSimID) {
        // The cached CustomerSim is cleared before queuing; ID 0 means no reference and queues
        // nothing.
        m_individualCustomerSim = null;
        if (refCustomerSimID == 0) {
            return;
        }
        /* Only the primary object should track unloaded relationships */
        if (!isPrimaryObject()) {
            return;
        }
        // Uses the same class-wide lock as the other pending maps.
        synchronized (SimGroup.class) {
            /* Initialize an unloaded reference collection if necessary */
            if (m_dataAccess.s_SimGroupUnloadedIndividualCustomerSimRefs == null) {
                m_dataAccess.s_SimGroupUnloadedIndividualCustomerSimRefs = new HashMap<>();
            }
            /* Initialize an unloaded SimGroup collection if necessary */
            if (!m_dataAccess.s_SimGroupUnloadedIndividualCustomerSimRefs.containsKey(refCustomerSimID)) {
                m_dataAccess.s_SimGroupUnloadedIndividualCustomerSimRefs.put(refCustomerSimID, new LinkedHashSet<SimGroup>());
            }
            /* Track a reference to this SimGroup in the unloaded reference collection */
            m_dataAccess.s_SimGroupUnloadedIndividualCustomerSimRefs.get(refCustomerSimID).add(this);
        }
    }

    /**
     * Remove an unloaded reference to the CustomerSim table.
     *
     * @param refCustomerSimID The CustomerSim ID to remove this sim group from
     */
    private void removeUnloadedIndividualCustomerSimRef(int refCustomerSimID) {
        if (refCustomerSimID == 0) {
            return;
        }
        /* Don't bother removing refs (getting a lock) if no references are being tracked */
        if (m_dataAccess.s_SimGroupUnloadedIndividualCustomerSimRefs == null) {
            return;
        }
        synchronized (SimGroup.class) {
            /* Remove the unloaded reference from the unloaded reference collection */
            if (m_dataAccess.s_SimGroupUnloadedIndividualCustomerSimRefs != null && m_dataAccess.s_SimGroupUnloadedIndividualCustomerSimRefs.containsKey(refCustomerSimID)) {
                m_dataAccess.s_SimGroupUnloadedIndividualCustomerSimRefs.get(refCustomerSimID).remove(this);
                /* Clear out the unloaded reference collection if necessary */
                if (m_dataAccess.s_SimGroupUnloadedIndividualCustomerSimRefs.get(refCustomerSimID).isEmpty()) {
                    m_dataAccess.s_SimGroupUnloadedIndividualCustomerSimRefs.remove(refCustomerSimID);
                }
                if (m_dataAccess.s_SimGroupUnloadedIndividualCustomerSimRefs.isEmpty()) {
                    m_dataAccess.s_SimGroupUnloadedIndividualCustomerSimRefs = null;
                }
            }
        }
    }

    /**
     * Get all unloaded references for a collection of SimGroup objects from the CustomerSim table.
     *
     * @param loadedCustomerSim The CustomerSim to look for unloaded references to
     * @return The collection of unloaded SimGroup references, which will not be null
     */
    static Collection<SimGroup> getAndClearUnloadedIndividualCustomerSimRefs(CustomerSim loadedCustomerSim) {
        // Drains the pending set for this CustomerSim and links each group to it; returns that set
        // or a new empty set, never null.
        int loadedCustomerSimID = loadedCustomerSim.getID();
        DataAccess dataAccess = loadedCustomerSim.getDataAccess();
        synchronized (SimGroup.class) {
            /* Return an empty list of there are no unloaded references */
            if (dataAccess.s_SimGroupUnloadedIndividualCustomerSimRefs == null || !dataAccess.s_SimGroupUnloadedIndividualCustomerSimRefs.containsKey(loadedCustomerSimID)) {
                return new LinkedHashSet<>();
            }
            /* Get the list of all SimGroup objects */
            Set<SimGroup> refSimGroups = dataAccess.s_SimGroupUnloadedIndividualCustomerSimRefs.remove(loadedCustomerSimID);
            /* Clear out the unloaded reference collection if necessary */
            if (dataAccess.s_SimGroupUnloadedIndividualCustomerSimRefs.isEmpty()) {
                dataAccess.s_SimGroupUnloadedIndividualCustomerSimRefs = null;
            }
            /* Update all of the SimGroup objects to point to the loaded CustomerSim */
            for (SimGroup currSimGroup : refSimGroups) {
                currSimGroup.m_individualCustomerSim = loadedCustomerSim;
            }
            /* Return the list of SimGroup objects */
            return refSimGroups;
        }
    }

    /**
     * Get the lastModified property, which is date and time that this sim group was last modified.
     *
     * @return A copy of the lastModified property, or null if none is set
     */
    public Date getLastModified() {
        if (m_lastModified != null) {
            return (Date)m_lastModified.clone();
        }
        return null;
    }

    /**
     * Calculate the lastModified property based on the current local time.  This method will also set the value to the modified flag if the modification flag parameter is true.
     *
     * @param checkModified Set to true if the modification flag should be updated for the property, false if not
     */
    protected void setLastModified(boolean checkModified) {
        setLastModified(new Date(new java.util.Date().getTime()), checkModified);
    }

    /**
     * Get the lastModified property as a string.
     *
     * @return The lastModified property as a string
     */
    public String getLastModifiedString() {
        if (m_lastModified == null) {
            return null;
        }
        return m_lastModified.toString();
    }

    /**
     * Set the lastModified property, which is date and time that this sim group was last modified.  This method will also set the value to the modified flag.
     *
     * @param newValue The new value for the property, or null to remove the value
     */
    protected void setLastModified(Date newValue) {
        setLastModified(newValue, true);
    }

    /**
     * Set the lastModified property, which is date and time that this sim group was last modified.  This method will also set the value to the modified flag if the modification flag parameter is true.
     *
     * @param newValue The new value for the property, or null to remove the value
     * @param checkModified Set to true if the modification flag should be updated for the property, false if not
     */
    protected void setLastModified(Date newValue, boolean checkModified) {
        // With checkModified false the value changes without setting the flag, so it is not sent
        // by toNetObject on its own account.
        if (checkModified) {
            m_lastModifiedModified = checkModified(m_lastModified, newValue, m_lastModifiedModified);
        }
        m_lastModified = newValue;
    }

    /**
     * Get the name property, which is the name of the sim group.
     *
     * @return The name property, or null if none is set
     */
    public String getName() {
        return m_name;
    }

    /**
     * Set the name property, which is the name of the sim group.
     *
     * @param newValue The new value for the property, or null to remove the value
     */
    public void setName(String newValue) {
        /* Fix the length of the new value if necessary (character limit is 100) */
        if (newValue != null && newValue.length() > 100) {
            newValue = newValue.substring(0, 100);
        }
        m_nameModified = checkModified(m_name, newValue, m_nameModified);
        m_name = newValue;
    }

    /** The temporary property for the cached CustomerSimSimGroup reverse joins. */
    private Collection<CustomerSimSimGroup> m_reverseCustomerSimSimGroupCache = null;

    /**
     * Get any customer sim sim groups associated with this sim group.
     * 
     * @return The customer sim sim groups associated with this sim group, which will not be null
     */
    public CustomerSimSimGroup[] getCustomerSimSimGroups() {
        // A new set is copied under the lock so callers get an array that later cache changes
        // cannot alter; with no cache the array is empty, never null.
        Set<CustomerSimSimGroup> returnObjects = new LinkedHashSet<>();
        if (m_reverseCustomerSimSimGroupCache != null) {
            synchronized (this) {
                if (m_reverseCustomerSimSimGroupCache != null) {
                    returnObjects.addAll(m_reverseCustomerSimSimGroupCache);
                }
            }
        }
        return returnObjects.toArray(new CustomerSimSimGroup[0]);
    }

    /**
     * Add a reference to a customer sim sim group associated with this sim group.
     *
     * @param addObj The customer sim sim group that a reference should be added for
     */
    public void addRefCustomerSimSimGroup(CustomerSimSimGroup addObj) {
        if (addObj == null) {
            return;
        }
        /* Only the primary object should track the cache information */
        if (!addObj.isPrimaryObject()) {
            return;
        }
         /* If the cache doesn't exist yet create it (cache only occupies memory when it is actually being used) */
        if (m_reverseCustomerSimSimGroupCache == null) {
            synchronized (this) {
                if (m_reverseCustomerSimSimGroupCache == null) {
                    m_reverseCustomerSimSimGroupCache = new LinkedHashSet<>();
                }
            }
        }
        // The add is locked separately because removeRefCustomerSimSimGroup may null the cache
        // between creation and this point.
        synchronized (this) {
            if (m_reverseCustomerSimSimGroupCache == null) {
                m_reverseCustomerSimSimGroupCache = new LinkedHashSet<>();
            }
            m_reverseCustomerSimSimGroupCache.add(addObj);
        }
    }

    /**
     * Remove a reference to a customer sim sim group associated with this sim group.
     *
     * @param removeObj The customer sim sim group that a reference should be removed for
     */
    void removeRefCustomerSimSimGroup(CustomerSimSimGroup removeObj) {
        if (removeObj == null) {
            return;
        }
        if (m_reverseCustomerSimSimGroupCache != null) {
            synchronized (this) {
                if (m_reverseCustomerSimSimGroupCache != null) {
                    m_reverseCustomerSimSimGroupCache.remove(removeObj);
                    // An emptied cache is released, so the null checks elsewhere read as "no
                    // joins".
                    if (m_reverseCustomerSimSimGroupCache.isEmpty()) {
                        m_reverseCustomerSimSimGroupCache = null;
                    }
                }
            }
        }
    }

    /** The temporary property for the cached UserGroupSimGroup reverse joins. */
    private Collection<UserGroupSimGroup> m_reverseUserGroupSimGroupCache = null;

    /**
     * Get any user group sim groups associated with this sim group.
     * 
     * @return The user group sim groups associated with this sim group, which will not be null
     */
    public UserGroupSimGroup[] getUserGroupSimGroups() {
        // Snapshot copy under the lock; the result is never null.
        Set<UserGroupSimGroup> returnObjects = new LinkedHashSet<>();
        if (m_reverseUserGroupSimGroupCache != null) {
            synchronized (this) {
                if (m_reverseUserGroupSimGroupCache != null) {
                    returnObjects.addAll(m_reverseUserGroupSimGroupCache);
                }
            }
        }
        return returnObjects.toArray(new UserGroupSimGroup[0]);
    }

    /**
     * Add a reference to a user group sim group associated with this sim group.
     *
     * @param addObj The user group sim group that a reference should be added for
     */
    public void addRefUserGroupSimGroup(UserGroupSimGroup addObj) {
        if (addObj == null) {
            return;
        }
        /* Only the primary object should track the cache information */
        if (!addObj.isPrimaryObject()) {
            return;
        }
         /* If the cache doesn't exist yet create it (cache only occupies memory when it is actually being used) */
        if (m_reverseUserGroupSimGroupCache == null) {
            synchronized (this) {
                if (m_reverseUserGroupSimGroupCache == null) {
                    m_reverseUserGroupSimGroupCache = new LinkedHashSet<>();
                }
            }
        }
        // Locked separately because the cache may be nulled concurrently by
        // removeRefUserGroupSimGroup.
        synchronized (this) {
            if (m_reverseUserGroupSimGroupCache == null) {
                m_reverseUserGroupSimGroupCache = new LinkedHashSet<>();
            }
            m_reverseUserGroupSimGroupCache.add(addObj);
        }
    }

    /**
     * Remove a reference to a user group sim group associated with this sim group.
     *
     * @param removeObj The user group sim group that a reference should be removed for
     */
    void removeRefUserGroupSimGroup(UserGroupSimGroup removeObj) {
        if (removeObj == null) {
            return;
        }
        if (m_reverseUserGroupSimGroupCache != null) {
            synchronized (this) {
                if (m_reverseUserGroupSimGroupCache != null) {
                    m_reverseUserGroupSimGroupCache.remove(removeObj);
                    // An emptied cache is set back to null to free it.
                    if (m_reverseUserGroupSimGroupCache.isEmpty()) {
                        m_reverseUserGroupSimGroupCache = null;
                    }
                }
            }
        }
    }

   /** {@inheritDoc} */
    @Override
    public void setUIDisplay(String uiDisplay) {
        m_uiDisplay = uiDisplay;
    }

    /** {@inheritDoc}
     *
     * For this method in the SimGroup object the following property will be parsed:<br/>
     * The name property, which is the name of the sim group.
     */
    @Override
    public void fromString(String name) {
        setName(name);
    }

    /** {@inheritDoc}
     *
     * For this method in the SimGroup object the UI display value is returned if set,
     * otherwise the name property, which is the name of the sim group.
     */
    @Override
    public String toString() {
        // A set UI display value takes precedence; otherwise the name is returned, which can be
        // null.
        if (m_uiDisplay != null) {
            return m_uiDisplay;
        }
        return m_name;
    }

    /** {@inheritDoc} */
    @Override
    public void trackReferences() {
        /* Only the primary object should track unloaded relationships */
        if (!isPrimaryObject()) {
            return;
        }
        // First pick up join objects that loaded before this group and were waiting on its ID,
        // then resolve each forward reference or queue it as unloaded.
        for (CustomerSimSimGroup refCustomerSimSimGroup : CustomerSimSimGroup.getAndClearUnloadedSimGroupRefs(this)) {
            addRefCustomerSimSimGroup(refCustomerSimSimGroup);
        }
        for (UserGroupSimGroup refUserGroupSimGroup : UserGroupSimGroup.getAndClearUnloadedSimGroupRefs(this)) {
            addRefUserGroupSimGroup(refUserGroupSimGroup);
        }
        // A cached object is kept; otherwise the ID is looked up again, and if still absent the ID
        // is queued so the reference links up when that Muser loads.
        if (m_createdByMuser == null) {
            m_createdByMuser = m_dataAccess.findObject(Muser.class, m_createdByMuserWid);
        }
        if (m_createdByMuser != null) {
            m_createdByMuser.addRefCreatedBySimGroup(this);
        } else {
            addUnloadedCreatedByMuserRef(m_createdByMuserWid);
        }
        if (m_customer == null) {
            m_customer = m_dataAccess.findObject(Customer.class, m_customerId);
        }
        if (m_customer != null) {
            m_customer.addRefSimGroup(this);
        } else {
            addUnloadedCustomerRef(m_customerId);
        }
        if (m_individualCustomerSim == null) {
            m_individualCustomerSim = m_dataAccess.findObject(CustomerSim.class, m_individualCustomerSimId);
        }
        if (m_individualCustomerSim != null) {
            m_individualCustomerSim.addRefIndividualSimGroup(this);
        } else {
            addUnloadedIndividualCustomerSimRef(m_individualCustomerSimId);
        }
    }

    /** {@inheritDoc} */
    @Override
    public void untrackReferences(boolean unloadingObject) {
        /* Only the primary object should track unloaded relationships */
        if (!isPrimaryObject()) {
            return;
        }
        /* Fix any reverse join associations with other objects */
        Collection<CustomerSimSimGroup> reverseCustomerSimSimGroupCache = new LinkedHashSet<>();
        // The cache is detached under the lock and processed outside it, so the join objects are
        // called without holding this object's monitor.
        synchronized (this) {
            if (m_reverseCustomerSimSimGroupCache != null) {
                reverseCustomerSimSimGroupCache = m_reverseCustomerSimSimGroupCache;
                m_reverseCustomerSimSimGroupCache = null;
            }
        }
        // When unloading, each join object records this group's ID as pending so it relinks when
        // the group is loaded again; otherwise the joins are simply dropped.
        if (unloadingObject) {
            for (CustomerSimSimGroup reverseCustomerSimSimGroup : reverseCustomerSimSimGroupCache) {
                reverseCustomerSimSimGroup.addUnloadedSimGroupRef(getID());
            }
        }
        Collection<UserGroupSimGroup> reverseUserGroupSimGroupCache = new LinkedHashSet<>();
        synchronized (this) {
            if (m_reverseUserGroupSimGroupCache != null) {
                reverseUserGroupSimGroupCache = m_reverseUserGroupSimGroupCache;
                m_reverseUserGroupSimGroupCache = null;
            }
        }
        if (unloadingObject) {
            for (UserGroupSimGroup reverseUserGroupSimGroup : reverseUserGroupSimGroupCache) {
                reverseUserGroupSimGroup.addUnloadedSimGroupRef(getID());
            }
        }
        /* Untrack the cached Muser join reference */
        if (m_createdByMuser != null) {
            m_createdByMuser.removeRefCreatedBySimGroup(this);
            m_createdByMuser = null;
        }
        removeUnloadedCreatedByMuserRef(m_createdByMuserWid);
        /* Untrack the cached Customer join reference */
        if (m_customer != null) {
            m_customer.removeRefSimGroup(this);
            m_customer = null;
        }
        removeUnloadedCustomerRef(m_customerId);
        /* Untrack the cached CustomerSim join reference */
        if (m_individualCustomerSim != null) {
            m_individualCustomerSim.removeRefIndividualSimGroup(this);
            m_individualCustomerSim = null;
        }
        removeUnloadedIndividualCustomerSimRef(m_individualCustomerSimId);
    }

    /** {@inheritDoc} */
    @Override
    protected void deleteCascade() {
        /* Get any customer sim sim groups associated with this sim group */
        CustomerSimSimGroup[] m_simGroupCustomerSimSimGroupList = getCustomerSimSimGroups();
        for (int index = 0; index < m_simGroupCustomerSimSimGroupList.length; index++) {
            if (!m_simGroupCustomerSimSimGroupList[index].isDeletedObject()) {
                m_simGroupCustomerSimSimGroupList[index].delete();
            }
        }

        /* Get any user group sim groups associated with this sim group */
        UserGroupSimGroup[] m_simGroupUserGroupSimGroupList = getUserGroupSimGroups();
        for (int index = 0; index < m_simGroupUserGroupSimGroupList.length; index++) {
            if (!m_simGroupUserGroupSimGroupList[index].isDeletedObject()) {
                m_simGroupUserGroupSimGroupList[index].delete();
            }
        }
    }

    /** {@inheritDoc} */
    @Override
	public boolean equals(int uniqueID) {
		// Matches against this object's real or temporary ID through matchObjectID.
		if (matchObjectID(uniqueID)) {
			return true;
		}
		return false;
	}

    /** {@inheritDoc} */
    @SuppressWarnings("RedundantIfStatement")
    @Override
    public boolean equals(Object thatObject) {
        /* Quick identity check */
        if (this == thatObject){
            return true;
        }
        /* Instance of check */
        if (!(thatObject instanceof SimGroup)) {
            return false;
        }
        /* Cast to the needed class */
        SimGroup aObject = (SimGroup)thatObject;
        /* Check persistent key values */
        if (!matchObjectID(aObject.getID()) && !matchObjectID(aObject.getObjectTempID())) {
            return false;
        }
        return true;
    }

    /** {@inheritDoc} */
    @SuppressWarnings("ConstantConditions")
    @Override
    public int hashCode() {
        return 0;
    }

    /** {@inheritDoc} */
    @Override
    public boolean updateObjectID(Class<? extends DataObject> objectType, int objectTempID, String objectNewID) {
        /* Try to match the ID on each of the reference fields */
        boolean updatedObjectID = false;
        // Each reference field holding the temporary ID of the given type is moved to the new ID
        // through its setter, so reverse caches and pending maps are updated too.
        if (objectType.equals(Muser.class) && m_createdByMuserWid == objectTempID) {
            setCreatedByMuserWID(Integer.valueOf(objectNewID));
            updatedObjectID = true;
        }
        if (objectType.equals(Customer.class) && m_customerId == objectTempID) {
            setCustomerID(Integer.valueOf(objectNewID));
            updatedObjectID = true;
        }
        // This object's own ID is replaced only when the type is exactly this class.
        if (m_objectTempID == objectTempID && objectType.equals(getClass())) {
            setID(Integer.valueOf(objectNewID));
            updatedObjectID = true;
        }
        if (objectType.equals(CustomerSim.class) && m_individualCustomerSimId == objectTempID) {
            setIndividualCustomerSimID(Integer.valueOf(objectNewID));
            updatedObjectID = true;
        }
        /* Update the before-changed clone as well, then untrack its references */
        DataObject beforeChangedClone = m_beforeChangedClone;
        if (beforeChangedClone != null) {
            beforeChangedClone.updateObjectID(objectType, objectTempID, objectNewID);
            beforeChangedClone.untrackReferences(false);
        }
        return updatedObjectID;
    }

    /** {@inheritDoc} */
    @Override
    public DataObject cloneDataObject() {
        // The clone shares this object's primary; copying with IDs keeps it matching the same
        // record.
        SimGroup cloneObj = new SimGroup((SimGroup)m_primaryObject);
        cloneObj.fromSimGroup(this, true);
        return cloneObj;
    }

    /** {@inheritDoc} */
    @Override
    public void fromDataObject(DataObject importObj) {
        fromSimGroup((SimGroup)importObj, true);
    }

    /**
     * Copy all properties and their modified flags from the import object.  The ID values will only be copied
     * if the copyIDs parameter is true.  All modified flags are set afterwards unless the import object is the
     * primary object of this object.
     *
     * @param importObj The import object that should be used to set the properties of this object
     * @param copyIDs True if the ID values should be copied from the import object, false if not
     */
    public void fromSimGroup(SimGroup importObj, boolean copyIDs) {
        /* Copy properties from the import object */
        if (importObj.getCreatedAt() != null) {
            // Dates are cloned so the two objects never share a mutable Date.
            setCreatedAt((Date)importObj.getCreatedAt().clone());
        } else {
            setCreatedAt(null);
        }
        // Each setter computes its own modified flag, so the import object's flag is copied
        // straight after to override it.
        m_createdAtModified = importObj.m_createdAtModified;
        setCreatedByMuserWID(importObj.getCreatedByMuserWID());
        m_createdByMuserWidModified = importObj.m_createdByMuserWidModified;
        setCustomerID(importObj.getCustomerID());
        m_customerIdModified = importObj.m_customerIdModified;
        setDescription(importObj.getDescription());
        m_descriptionModified = importObj.m_descriptionModified;
        if (copyIDs) {
            // The temporary ID is always copied, but setID runs only for a positive ID so an
            // import without a real ID does not untrack this object or overwrite its ID with the
            // temporary one.
            m_objectTempID = importObj.m_objectTempID;
            if (importObj.getID() > 0) {
                setID(importObj.getID());
            }
            m_idModified = importObj.m_idModified;
        }
        setIndividualCustomerSimID(importObj.getIndividualCustomerSimID());
        m_individualCustomerSimIdModified = importObj.m_individualCustomerSimIdModified;
        if (importObj.getLastModified() != null) {
            setLastModified((Date)importObj.getLastModified().clone());
        } else {
            setLastModified(null);
        }
        m_lastModifiedModified = importObj.m_lastModifiedModified;
        setName(importObj.getName());
        m_nameModified = importObj.m_nameModified;
        /* Mark all properties as modified unless importing from the primary object */
        if (importObj != m_primaryObject) {
            markAllModifiedFlags();
        }
    }

    /** {@inheritDoc} */
    @Override
    public void fromNetObject(NetObject importObj) {
        /* If the object hasn't been received before, it's a new object */
        if (!m_hasBeenReceived) {
            // An object received for the first time is treated as new while its fields are
            // applied.
            m_newObject = true;
        }
        // An ID of 0 or less is ignored so a message without a real ID leaves the current ID in
        // place.
        if (importObj.getInt("ID") > 0) {
            setID(importObj.getInt("ID"));
        }
        // Absent keys leave the property unchanged; a timestamp of 0 stands for a null date,
        // matching toNetObject.
        if (importObj.contains("CreatedAt")) {
            if (importObj.getLong("CreatedAt") != 0) {
                setCreatedAt(new Date(importObj.getLong("CreatedAt")));
            } else {
                setCreatedAt(null);
            }
        }
        if (importObj.contains("CreatedByMuserWID")) {
            setCreatedByMuserWID(importObj.getInt("CreatedByMuserWID"));
        }
        if (importObj.contains("CustomerID")) {
            setCustomerID(importObj.getInt("CustomerID"));
        }
        if (importObj.contains("Description")) {
            setDescription(importObj.getString("Description"));
        }
        if (importObj.contains("IndividualCustomerSimID")) {
            setIndividualCustomerSimID(importObj.getInt("IndividualCustomerSimID"));
        }
        if (importObj.contains("LastModified")) {
            if (importObj.getLong("LastModified") != 0) {
                setLastModified(new Date(importObj.getLong("LastModified")));
            } else {
                setLastModified(null);
            }
        }
        if (importObj.contains("Name")) {
            setName(importObj.getString("Name"));
        }
        /* Track all references now that all references have been received */
        trackReferences();
        /* The object is no longer new */
        m_newObject = false;
        /* Mark the object as received */
        m_hasBeenReceived = true;
    }

    /** {@inheritDoc} */
    @Override
    public void toNetObject(NetObject exportObj) {
        // Only modified properties are written; a null date is sent as 0, which fromNetObject
        // reads back as null.
        if (m_createdAtModified) {
            if (m_createdAt != null) {
                exportObj.putLong("CreatedAt", m_createdAt.getTime());
            } else {
                exportObj.putLong("CreatedAt", 0);
            }
        }
        if (m_createdByMuserWidModified) {
            exportObj.putInt("CreatedByMuserWID", m_createdByMuserWid);
        }
        if (m_customerIdModified) {
            exportObj.putInt("CustomerID", m_customerId);
        }
        if (m_descriptionModified) {
            exportObj.putString("Description", m_description);
        }
        // The temporary ID goes with the real ID so the receiver can map one to the other.
        if (m_idModified) {
            exportObj.putInt("TempID", m_objectTempID);
            exportObj.putInt("ID", m_id);
        }
        if (m_individualCustomerSimIdModified) {
            exportObj.putInt("IndividualCustomerSimID", m_individualCustomerSimId);
        }
        if (m_lastModifiedModified) {
            if (m_lastModified != null) {
                exportObj.putLong("LastModified", m_lastModified.getTime());
            } else {
                exportObj.putLong("LastModified", 0);
            }
        }
        if (m_nameModified) {
            exportObj.putString("Name", m_name);
        }
    }
}
