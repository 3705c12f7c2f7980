/*
 * Keeps one user group's field values, each paired with a modified flag, together with its links
 * to other loaded objects. Four forward references (created-by Muser, Customer, individual Muser,
 * TimeZone) are stored both as an int ID and as the resolved object. When the target is not
 * loaded, the group is parked in a per-DataAccess map keyed by that ID until a getAndClear method
 * hands it to the newly loaded target. Four reverse caches hold owning objects (MuserUserGroup,
 * Project, ProjectSubscriptionPermission, UserGroupSimGroup) that point at this group;
 * trackReferences and untrackReferences build and tear down both sides. fromNetObject applies
 * received fields and then calls trackReferences, while toNetObject writes out only the fields
 * whose flags are set.
 */
package com.mc.obmodel;

import com.mc.common.model.AbstractDataObjectKey;
import com.mc.net.NetObject;

import java.sql.Date;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Every reference setter, and both trackReferences and untrackReferences, keep a forward reference
 * and the target's reverse set in step, and the pending maps in DataAccess hold any reference
 * whose target is not yet loaded.
 */
public class UserGroup extends DataObject {

    /**
     * Passes AbstractDataObjectKey.Type.INT to the base class, so the key is the int held in m_id,
     * or a temporary ID while m_id is 0.
     */
    public UserGroup(DataAccess dataAccess, boolean newClientObject) {
        super(dataAccess, newClientObject, AbstractDataObjectKey.Type.INT);
    }

    /**
     * Same as the two-argument constructor, but also hands the parent collection to the base
     * class.
     */
    public UserGroup(DataAccess dataAccess, DataCollection parentCollection, boolean newClientObject) {
        super(dataAccess, parentCollection, newClientObject, AbstractDataObjectKey.Type.INT);
    }

    /**
     * cloneDataObject uses this constructor to build an object tied to the given primary and then
     * fills its fields with fromUserGroup.
     */
    public UserGroup(UserGroup primaryObject) {
        super(primaryObject);
    }

    /**
     * Acts only on the first change to a primary object that is neither new nor already modified,
     * so later changes in the same round neither call the base class again nor restamp the time.
     */
    protected void markModified(DataTransaction joinTransaction) {
        if( !isModifiedObject() && !isNewObject() && isPrimaryObject() ) {
            super.markModified(joinTransaction);

            // Check if we are an update to a received object
            //   Note: we will do this regardless of the existence of a joinTransaction
            if( !isReceivedObject() ) {
                // Passing false replaces m_lastModified with the current time but leaves
                // m_lastModifiedModified as it was, so the new stamp is exported only if that flag
                // was already set.
                setLastModified(false);
            }
        }
    }

    /**
     * When set, toString returns this value in place of the name.
     */
    protected String                                 m_uiDisplay = null;
    /**
     * Starts at the construction time. Each value field below is followed by a Modified flag, and
     * toNetObject writes a field only when its flag is true.
     */
    private Date                                     m_createdAt = new Date(System.currentTimeMillis());;
        private boolean                                  m_createdAtModified;
    /**
     * Raw Muser ID. m_createdByMuser holds the resolved object, or null while that Muser is not
     * loaded.
     */
    private int                                      m_createdByMuserWid = 0;
        private boolean                                  m_createdByMuserWidModified;
        private Muser                                    m_createdByMuser = null;
    /**
     * Raw Customer ID. m_customer is its resolved object, or null while that Customer is not
     * loaded.
     */
    private int                                      m_customerId = 0;
        private boolean                                  m_customerIdModified;
        private Customer                                 m_customer = null;
    private String                                   m_description = null;
        private boolean                                  m_descriptionModified;
    /**
     * 0 means no real ID has been assigned yet, and getID then falls back to the temporary ID from
     * the base class.
     */
    private int                                      m_id = 0;
        private boolean                                  m_idModified;
    /**
     * Raw ID of the individual Muser. m_individualMuser holds the resolved object, or null.
     */
    private int                                      m_individualMuserId = 0;
        private boolean                                  m_individualMuserIdModified;
        private Muser                                    m_individualMuser = null;
    private boolean                                  m_isActive = false;
        private boolean                                  m_isActiveModified;
    private Date                                     m_lastModified = new Date(System.currentTimeMillis());;
        private boolean                                  m_lastModifiedModified;
    private String                                   m_name = null;
        private boolean                                  m_nameModified;
    /**
     * Plain int with no object lookup and no pending-reference tracking.
     */
    private int                                      m_timeSlicesSid = 0;
        private boolean                                  m_timeSlicesSidModified;
    /**
     * Raw TimeZone ID. m_timeZone holds the resolved object, or null while the TimeZone is not
     * loaded.
     */
    private int                                      m_timeZoneId = 0;
        private boolean                                  m_timeZoneIdModified;
        private TimeZone                                 m_timeZone = null;

   /**
    * Set all the Modified Flags to true.  Subclasses only
    */
    protected void markAllModifiedFlags() {
        m_createdAtModified = true;
        m_createdByMuserWidModified = true;
        m_customerIdModified = true;
        m_descriptionModified = true;
        m_idModified = true;
        m_individualMuserIdModified = true;
        m_isActiveModified = true;
        m_lastModifiedModified = true;
        m_nameModified = true;
        m_timeSlicesSidModified = true;
        m_timeZoneIdModified = true;
    }

   /**
    * Set all the Modified Flags to false.  Subclasses only
    */
    protected void clearModifiedFlags() {
        m_createdAtModified = false;
        m_createdByMuserWidModified = false;
        m_customerIdModified = false;
        m_descriptionModified = false;
        m_idModified = false;
        m_individualMuserIdModified = false;
        m_isActiveModified = false;
        m_lastModifiedModified = false;
        m_nameModified = false;
        m_timeSlicesSidModified = false;
        m_timeZoneIdModified = false;
    }

    /**
     * Returns the temporary ID as text while m_id is still 0.
     */
    public String getIDString() {
        return String.valueOf(getID());
    }

    /**
     * Integer.valueOf throws NumberFormatException for null or non-numeric text, and any parsed
     * value goes through setID with its tracking.
     */
    public void setIDString(String newID) {
        setID(Integer.valueOf(newID));
    }


    /**
     * Returns a copy, so a caller who changes the returned Date does not change the stored value.
     */
    public Date getCreatedAt() {
        if( null != m_createdAt )
            return (Date) m_createdAt.clone();
        return null;
    }

    public void setCreatedAt() {
        setCreatedAt(new Date((new java.util.Date()).getTime()));   // Conversion of java.util.Date to java.sql.Date
    }

    /**
     * Gives the value in java.sql.Date's yyyy-mm-dd form, or null when no date is stored.
     */
    public String getCreatedAtString() {
        if( m_createdAt == null ) {
            return null;
        }
        return m_createdAt.toString();
    }

    /**
     * The flag comes from checkModified given the old value, the new value and the current flag,
     * and the Date is stored as passed, without a copy.
     */
    public void setCreatedAt(Date newValue) {
        m_createdAtModified = checkModified(m_createdAt, newValue,m_createdAtModified);
        m_createdAt = newValue;
    }

    /**
     * Prefers the loaded Muser's current ID, so a Muser whose ID changed after linking reports the
     * new value even before m_createdByMuserWid catches up.
     */
    public int getCreatedByMuserWID() {
        if( null != m_createdByMuser ) {
            return m_createdByMuser.getID();
        }

        return m_createdByMuserWid;
    }

    /**
     * Resolves the ID through m_dataAccess.findObject. The flag is left alone only when the new ID
     * is positive, the old ID is negative and the resolved object is unchanged. For example, an
     * old ID of -5 replaced by 42 for the same loaded Muser is not counted as a modification.
     */
    public void setCreatedByMuserWID(int newValue) {
        Muser  newObj = m_dataAccess.findObject(Muser.class, newValue);
        if( (newValue <= 0) || (m_createdByMuserWid >= 0) || (newObj != m_createdByMuser) ) {
            m_createdByMuserWidModified = checkModified(m_createdByMuserWid, newValue,m_createdByMuserWidModified);
        }
        // unregister old ref
        if( (null != m_createdByMuser) && (m_createdByMuser != newObj) ) {
            m_createdByMuser.removeRefCreatedByUserGroup(this);
        }

        // Track unloaded ref
        if( newValue != m_createdByMuserWid ) { removeUnloadedCreatedByMuserRef(m_createdByMuserWid); }
        // A loaded Muser is linked both ways. Otherwise the group is parked under the new ID,
        // which addUnloadedCreatedByMuserRef ignores for 0 or for a non-primary object.
        if( null != newObj ) {
            newObj.addRefCreatedByUserGroup(this);
            removeUnloadedCreatedByMuserRef(newValue);
        } else {
            addUnloadedCreatedByMuserRef(newValue);
        }
        m_createdByMuser = newObj;
        m_createdByMuserWid = newValue;
    }

    /**
     * Never looks the ID up, so this returns null while the Muser is not loaded even when
     * getCreatedByMuserWID is non-zero.
     */
    public Muser getCreatedByMuser() {
        if( null != m_createdByMuser ) {
            return m_createdByMuser;
        }

        return null;
    }

    /**
     * A null argument maps to ID 0, which clears the reference and leaves no pending entry. The
     * flag rule is the same as in setCreatedByMuserWID.
     */
    public void setCreatedByMuser(Muser newValue) {
        int newID;
        if( newValue != null) {
            newID = newValue.getID();
        } else {
            newID = 0;
        }
        if( (newID <= 0) || (m_createdByMuserWid >= 0) || (newValue != m_createdByMuser) ) {
            m_createdByMuserWidModified = checkModified(m_createdByMuserWid, newID,m_createdByMuserWidModified);
        }

        // unregister old ref
        if( (null != m_createdByMuser) && (m_createdByMuser != newValue) ) {
            m_createdByMuser.removeRefCreatedByUserGroup(this);
        }
        // Track unloaded ref
        if( m_createdByMuserWid != newID ) { removeUnloadedCreatedByMuserRef(m_createdByMuserWid); }

        m_createdByMuserWid = newID;
        if( newValue != null) {
            newValue.addRefCreatedByUserGroup(this);
            removeUnloadedCreatedByMuserRef(newID);
        } else {
            addUnloadedCreatedByMuserRef(newID);
        }
        m_createdByMuser = newValue;
    }
    /**
     * Nulls the resolved object first. ID 0 means no reference, and a non-primary object is never
     * parked, so only primaries are resolved later. The lock is the class object, shared by every
     * DataAccess.
     */
    void addUnloadedCreatedByMuserRef(int refMuserID) {
        m_createdByMuser = null;
        if( refMuserID == 0 ) { return; }
        if( !isPrimaryObject() ) { return; }

        synchronized(UserGroup.class) {
            // The map is created lazily and set back to null once it empties, so null is the
            // common case of nothing pending.
            if( null == m_dataAccess.s_UserGroupUnloadedCreatedByMuserRefs ) {
                m_dataAccess.s_UserGroupUnloadedCreatedByMuserRefs = new HashMap<Integer, Set<UserGroup>>();
            }
            if( !m_dataAccess.s_UserGroupUnloadedCreatedByMuserRefs.containsKey(refMuserID) ) {
                m_dataAccess.s_UserGroupUnloadedCreatedByMuserRefs.put(refMuserID, new LinkedHashSet<UserGroup>());
            }
            // LinkedHashSet keeps insertion order and ignores duplicates by equals, which matches
            // groups by ID or temporary ID.
            m_dataAccess.s_UserGroupUnloadedCreatedByMuserRefs.get(refMuserID).add(this);
        }
    }
    /**
     * The null test outside the lock is only a quick exit. The test is repeated inside the lock
     * because another thread may null the map in between.
     */
    private void removeUnloadedCreatedByMuserRef(int refMuserID) {
        if( refMuserID == 0 ) { return; }
        if( null == m_dataAccess.s_UserGroupUnloadedCreatedByMuserRefs ) { return; }

        synchronized(UserGroup.class) {
            if( (null != m_dataAccess.s_UserGroupUnloadedCreatedByMuserRefs) && m_dataAccess.s_UserGroupUnloadedCreatedByMuserRefs.containsKey(refMuserID) ) {
                m_dataAccess.s_UserGroupUnloadedCreatedByMuserRefs.get(refMuserID).remove(this);
                // An emptied set is removed, and then an emptied map is nulled, so no empty entry
                // stays behind.
                if( m_dataAccess.s_UserGroupUnloadedCreatedByMuserRefs.get(refMuserID).isEmpty() ) {
                    m_dataAccess.s_UserGroupUnloadedCreatedByMuserRefs.remove(refMuserID);
                }
                if( m_dataAccess.s_UserGroupUnloadedCreatedByMuserRefs.isEmpty() ) {
                    m_dataAccess.s_UserGroupUnloadedCreatedByMuserRefs = null;
                }
            }
        }
    }
    /**
     * Hands over the groups waiting on the given Muser's ID and sets each one's m_createdByMuser
     * directly. This skips the setter, so no modified flag changes and nothing is registered on
     * the Muser side here.
     */
    static Collection<UserGroup> getAndClearUnloadedCreatedByMuserRefs(Muser loadedMuser) {
        int loadedMuserID = loadedMuser.getID();
        DataAccess dataAccess = loadedMuser.getDataAccess();

        synchronized(UserGroup.class) {
            if( (null == dataAccess.s_UserGroupUnloadedCreatedByMuserRefs) || (!dataAccess.s_UserGroupUnloadedCreatedByMuserRefs.containsKey(loadedMuserID)) ) {
                // Returns a new empty set rather than null, so callers can loop over the result
                // without checking.
                return new LinkedHashSet<UserGroup>();
            } else {
                // remove both fetches the set and deletes its key, so a second call for the same
                // ID returns an empty set.
                Set<UserGroup> refUserGroups = dataAccess.s_UserGroupUnloadedCreatedByMuserRefs.remove(loadedMuserID);
                if( dataAccess.s_UserGroupUnloadedCreatedByMuserRefs.isEmpty() ) {
                    dataAccess.s_UserGroupUnloadedCreatedByMuserRefs = null;
                }

                for( UserGroup currUserGroup: refUserGroups ) {
                    currUserGroup.m_createdByMuser = loadedMuser;
                }

                return refUserGroups;
            }

        }
    }

    /**
     * Prefers the loaded Customer's ID over the stored raw value.
     */
    public int getCustomerID() {
        if( null != m_customer ) {
            return m_customer.getID();
        }

        return m_customerId;
    }

    /**
     * Follows the same steps as setCreatedByMuserWID, using the Customer reverse set
     * (addRefUserGroup and removeRefUserGroup) and the Customer pending map.
     */
    public void setCustomerID(int newValue) {
        Customer  newObj = m_dataAccess.findObject(Customer.class, newValue);
        if( (newValue <= 0) || (m_customerId >= 0) || (newObj != m_customer) ) {
            m_customerIdModified = checkModified(m_customerId, newValue,m_customerIdModified);
        }
        // unregister old ref
        if( (null != m_customer) && (m_customer != newObj) ) {
            m_customer.removeRefUserGroup(this);
        }

        // Track unloaded ref
        if( newValue != m_customerId ) { removeUnloadedCustomerRef(m_customerId); }
        if( null != newObj ) {
            newObj.addRefUserGroup(this);
            removeUnloadedCustomerRef(newValue);
        } else {
            addUnloadedCustomerRef(newValue);
        }
        m_customer = newObj;
        m_customerId = newValue;
    }

    /**
     * Returns only an already resolved Customer and never triggers a lookup.
     */
    public Customer getCustomer() {
        if( null != m_customer ) {
            return m_customer;
        }

        return null;
    }

    /**
     * Null maps to ID 0. Like setCreatedByMuser, it unlinks the old object, re-parks or links the
     * new one, and stores the ID before the object.
     */
    public void setCustomer(Customer newValue) {
        int newID;
        if( newValue != null) {
            newID = newValue.getID();
        } else {
            newID = 0;
        }
        if( (newID <= 0) || (m_customerId >= 0) || (newValue != m_customer) ) {
            m_customerIdModified = checkModified(m_customerId, newID,m_customerIdModified);
        }

        // unregister old ref
        if( (null != m_customer) && (m_customer != newValue) ) {
            m_customer.removeRefUserGroup(this);
        }
        // Track unloaded ref
        if( m_customerId != newID ) { removeUnloadedCustomerRef(m_customerId); }

        m_customerId = newID;
        if( newValue != null) {
            newValue.addRefUserGroup(this);
            removeUnloadedCustomerRef(newID);
        } else {
            addUnloadedCustomerRef(newID);
        }
        m_customer = newValue;
    }
    /**
     * Clears m_customer. Calls with ID 0 or from a non-primary object return without touching the
     * Customer pending map.
     */
    void addUnloadedCustomerRef(int refCustomerID) {
        m_customer = null;
        if( refCustomerID == 0 ) { return; }
        if( !isPrimaryObject() ) { return; }

        synchronized(UserGroup.class) {
            if( null == m_dataAccess.s_UserGroupUnloadedCustomerRefs ) {
                m_dataAccess.s_UserGroupUnloadedCustomerRefs = new HashMap<Integer, Set<UserGroup>>();
            }
            if( !m_dataAccess.s_UserGroupUnloadedCustomerRefs.containsKey(refCustomerID) ) {
                m_dataAccess.s_UserGroupUnloadedCustomerRefs.put(refCustomerID, new LinkedHashSet<UserGroup>());
            }
            m_dataAccess.s_UserGroupUnloadedCustomerRefs.get(refCustomerID).add(this);
        }
    }
    /**
     * Removes this group from the set waiting on the given Customer ID and prunes the emptied set
     * and map.
     */
    private void removeUnloadedCustomerRef(int refCustomerID) {
        if( refCustomerID == 0 ) { return; }
        if( null == m_dataAccess.s_UserGroupUnloadedCustomerRefs ) { return; }

        synchronized(UserGroup.class) {
            if( (null != m_dataAccess.s_UserGroupUnloadedCustomerRefs) && m_dataAccess.s_UserGroupUnloadedCustomerRefs.containsKey(refCustomerID) ) {
                m_dataAccess.s_UserGroupUnloadedCustomerRefs.get(refCustomerID).remove(this);
                if( m_dataAccess.s_UserGroupUnloadedCustomerRefs.get(refCustomerID).isEmpty() ) {
                    m_dataAccess.s_UserGroupUnloadedCustomerRefs.remove(refCustomerID);
                }
                if( m_dataAccess.s_UserGroupUnloadedCustomerRefs.isEmpty() ) {
                    m_dataAccess.s_UserGroupUnloadedCustomerRefs = null;
                }
            }
        }
    }
    /**
     * Returns the groups waiting for the loaded Customer and points each at it directly, without
     * touching modified flags or the Customer's reverse set.
     */
    static Collection<UserGroup> getAndClearUnloadedCustomerRefs(Customer loadedCustomer) {
        int loadedCustomerID = loadedCustomer.getID();
        DataAccess dataAccess = loadedCustomer.getDataAccess();

        synchronized(UserGroup.class) {
            if( (null == dataAccess.s_UserGroupUnloadedCustomerRefs) || (!dataAccess.s_UserGroupUnloadedCustomerRefs.containsKey(loadedCustomerID)) ) {
                return new LinkedHashSet<UserGroup>();
            } else {
                Set<UserGroup> refUserGroups = dataAccess.s_UserGroupUnloadedCustomerRefs.remove(loadedCustomerID);
                if( dataAccess.s_UserGroupUnloadedCustomerRefs.isEmpty() ) {
                    dataAccess.s_UserGroupUnloadedCustomerRefs = null;
                }

                for( UserGroup currUserGroup: refUserGroups ) {
                    currUserGroup.m_customer = loadedCustomer;
                }

                return refUserGroups;
            }

        }
    }

    public String getDescription() {
        return m_description;
    }

    /**
     * Text longer than 200 characters is cut before the comparison. A 250-character value stores
     * its first 200 characters, so setting the same long text twice compares equal.
     */
    public void setDescription(String newValue) {
        if( null != newValue ) {
            if( newValue.length() > 200 ) {
                newValue = newValue.substring(0, 200);
            }
        }
        m_descriptionModified = checkModified(m_description, newValue,m_descriptionModified);
        m_description = newValue;
    }

    /**
     * Alias for getID, so it also returns the temporary ID while m_id is 0.
     */
    public int getObjectID() {
        return getID();
    }

    public void setObjectID(int id) {
        setID(id);
    }

    /**
     * A zero m_id means no real ID yet, so the temporary ID is returned. Callers can therefore get
     * a temporary value from this method.
     */
    public int getID() {
        if( m_id == 0) {
            return getObjectTempID();
        }

        return m_id;
    }

    /**
     * untrackObject runs before the change and trackObject after, so the object is re-keyed under
     * the new ID. The flag is skipped only when a positive ID replaces m_id <= 0 on an object
     * whose temporary ID is negative. For example, m_id 0, temporary ID -3 and setID(17) leaves
     * m_idModified unchanged.
     */
    public void setID(int newValue) {
        if (m_id <= 0 || m_id != newValue) { unTrackObject(); }

        if( (newValue <= 0) || (m_objectTempID >= 0) || (m_id > 0) ) {
             m_idModified = checkModified(m_id, newValue,m_idModified);
        }
        m_id = newValue;
        // m_objectIDLatch is counted down only once a positive ID is stored. Zero and negative
        // values never release it.
        if( m_id > 0 ) {  m_objectIDLatch.countDown(); }

        trackObject();
    }


    /**
     * Reports the loaded individual Muser's current ID if it is resolved, and the stored raw ID
     * otherwise.
     */
    public int getIndividualMuserID() {
        if( null != m_individualMuser ) {
            return m_individualMuser.getID();
        }

        return m_individualMuserId;
    }

    /**
     * Same steps as setCreatedByMuserWID, but it uses the Muser's addRefIndividualUserGroup and
     * removeRefIndividualUserGroup and the separate individual-Muser pending map. Both Muser
     * references can therefore point at different users, or at the same one.
     */
    public void setIndividualMuserID(int newValue) {
        Muser  newObj = m_dataAccess.findObject(Muser.class, newValue);
        if( (newValue <= 0) || (m_individualMuserId >= 0) || (newObj != m_individualMuser) ) {
            m_individualMuserIdModified = checkModified(m_individualMuserId, newValue,m_individualMuserIdModified);
        }
        // unregister old ref
        if( (null != m_individualMuser) && (m_individualMuser != newObj) ) {
            m_individualMuser.removeRefIndividualUserGroup(this);
        }

        // Track unloaded ref
        if( newValue != m_individualMuserId ) { removeUnloadedIndividualMuserRef(m_individualMuserId); }
        if( null != newObj ) {
            newObj.addRefIndividualUserGroup(this);
            removeUnloadedIndividualMuserRef(newValue);
        } else {
            addUnloadedIndividualMuserRef(newValue);
        }
        m_individualMuser = newObj;
        m_individualMuserId = newValue;
    }

    /**
     * Returns null while the individual Muser is unloaded, even if an ID is set.
     */
    public Muser getIndividualMuser() {
        if( null != m_individualMuser ) {
            return m_individualMuser;
        }

        return null;
    }

    /**
     * Null maps to ID 0. The steps match setCreatedByMuser, but on the individual-Muser reverse
     * set and pending map.
     */
    public void setIndividualMuser(Muser newValue) {
        int newID;
        if( newValue != null) {
            newID = newValue.getID();
        } else {
            newID = 0;
        }
        if( (newID <= 0) || (m_individualMuserId >= 0) || (newValue != m_individualMuser) ) {
            m_individualMuserIdModified = checkModified(m_individualMuserId, newID,m_individualMuserIdModified);
        }

        // unregister old ref
        if( (null != m_individualMuser) && (m_individualMuser != newValue) ) {
            m_individualMuser.removeRefIndividualUserGroup(this);
        }
        // Track unloaded ref
        if( m_individualMuserId != newID ) { removeUnloadedIndividualMuserRef(m_individualMuserId); }

        m_individualMuserId = newID;
        if( newValue != null) {
            newValue.addRefIndividualUserGroup(this);
            removeUnloadedIndividualMuserRef(newID);
        } else {
            addUnloadedIndividualMuserRef(newID);
        }
        m_individualMuser = newValue;
    }
    /**
     * Clears m_individualMuser. ID 0 and non-primary objects are ignored. Otherwise the group is
     * added to the set waiting on that Muser ID.
     */
    void addUnloadedIndividualMuserRef(int refMuserID) {
        m_individualMuser = null;
        if( refMuserID == 0 ) { return; }
        if( !isPrimaryObject() ) { return; }

        synchronized(UserGroup.class) {
            if( null == m_dataAccess.s_UserGroupUnloadedIndividualMuserRefs ) {
                m_dataAccess.s_UserGroupUnloadedIndividualMuserRefs = new HashMap<Integer, Set<UserGroup>>();
            }
            if( !m_dataAccess.s_UserGroupUnloadedIndividualMuserRefs.containsKey(refMuserID) ) {
                m_dataAccess.s_UserGroupUnloadedIndividualMuserRefs.put(refMuserID, new LinkedHashSet<UserGroup>());
            }
            m_dataAccess.s_UserGroupUnloadedIndividualMuserRefs.get(refMuserID).add(this);
        }
    }
    /**
     * Removes this group from the set waiting on the given individual-Muser ID and prunes the
     * emptied set and map.
     */
    private void removeUnloadedIndividualMuserRef(int refMuserID) {
        if( refMuserID == 0 ) { return; }
        if( null == m_dataAccess.s_UserGroupUnloadedIndividualMuserRefs ) { return; }

        synchronized(UserGroup.class) {
            if( (null != m_dataAccess.s_UserGroupUnloadedIndividualMuserRefs) && m_dataAccess.s_UserGroupUnloadedIndividualMuserRefs.containsKey(refMuserID) ) {
                m_dataAccess.s_UserGroupUnloadedIndividualMuserRefs.get(refMuserID).remove(this);
                if( m_dataAccess.s_UserGroupUnloadedIndividualMuserRefs.get(refMuserID).isEmpty() ) {
                    m_dataAccess.s_UserGroupUnloadedIndividualMuserRefs.remove(refMuserID);
                }
                if( m_dataAccess.s_UserGroupUnloadedIndividualMuserRefs.isEmpty() ) {
                    m_dataAccess.s_UserGroupUnloadedIndividualMuserRefs = null;
                }
            }
        }
    }
    /**
     * Given a loaded Muser, removes and returns the groups waiting on its ID as individual Muser
     * and points each at it. This map is separate from the created-by map, so a Muser load must
     * drain both.
     */
    static Collection<UserGroup> getAndClearUnloadedIndividualMuserRefs(Muser loadedMuser) {
        int loadedMuserID = loadedMuser.getID();
        DataAccess dataAccess = loadedMuser.getDataAccess();

        synchronized(UserGroup.class) {
            if( (null == dataAccess.s_UserGroupUnloadedIndividualMuserRefs) || (!dataAccess.s_UserGroupUnloadedIndividualMuserRefs.containsKey(loadedMuserID)) ) {
                return new LinkedHashSet<UserGroup>();
            } else {
                Set<UserGroup> refUserGroups = dataAccess.s_UserGroupUnloadedIndividualMuserRefs.remove(loadedMuserID);
                if( dataAccess.s_UserGroupUnloadedIndividualMuserRefs.isEmpty() ) {
                    dataAccess.s_UserGroupUnloadedIndividualMuserRefs = null;
                }

                for( UserGroup currUserGroup: refUserGroups ) {
                    currUserGroup.m_individualMuser = loadedMuser;
                }

                return refUserGroups;
            }

        }
    }

    public boolean getIsActive() {
        return m_isActive;
    }

    /**
     * The flag follows checkModified. Unlike the reference setters, nothing else is linked or
     * tracked.
     */
    public void setIsActive(boolean newValue) {
        m_isActiveModified = checkModified(m_isActive, newValue,m_isActiveModified);
        m_isActive = newValue;
    }

    /**
     * Returns a copy, like getCreatedAt, so the stored timestamp cannot be changed through the
     * result.
     */
    public Date getLastModified() {
        if( null != m_lastModified )
            return (Date) m_lastModified.clone();
        return null;
    }

    /**
     * Stamps the current time. Only markModified passes false here, so a change never flags the
     * timestamp by itself.
     */
    protected void setLastModified(boolean checkModified) {
        this.setLastModified(new Date((new java.util.Date()).getTime()), checkModified); // Conversion of java.util.Date to java.sql.Date
    }

    public String getLastModifiedString() {
        if( m_lastModified == null ) {
            return null;
        }
        return m_lastModified.toString();
    }

    /**
     * Always runs the flag check. fromUserGroup and fromNetObject use this overload.
     */
    protected void setLastModified(Date newValue) {
        this.setLastModified(newValue, true);
    }

    /**
     * With checkModified false the value is replaced but m_lastModifiedModified keeps its earlier
     * state.
     */
    protected void setLastModified(Date newValue, boolean checkModified) {
        if( checkModified ) {
            m_lastModifiedModified = checkModified(m_lastModified, newValue,m_lastModifiedModified);
        }
        m_lastModified = newValue;
    }

    public String getName() {
        return m_name;
    }

    /**
     * Cuts names to 200 characters before the comparison, the same way setDescription cuts
     * descriptions.
     */
    public void setName(String newValue) {
        if( null != newValue ) {
            if( newValue.length() > 200 ) {
                newValue = newValue.substring(0, 200);
            }
        }
        m_nameModified = checkModified(m_name, newValue,m_nameModified);
        m_name = newValue;
    }

    public int getTimeSlicesSID() {
        return m_timeSlicesSid;
    }

    /**
     * The flag follows checkModified on the plain int, and there is no lookup or pending tracking.
     */
    public void setTimeSlicesSID(int newValue) {
        m_timeSlicesSidModified = checkModified(m_timeSlicesSid, newValue,m_timeSlicesSidModified);
        m_timeSlicesSid = newValue;
    }

    /**
     * Prefers the resolved TimeZone's ID over the stored value.
     */
    public int getTimeZoneID() {
        if( null != m_timeZone ) {
            return m_timeZone.getID();
        }

        return m_timeZoneId;
    }

    /**
     * Same steps as setCustomerID, but against TimeZone.class and the TimeZone pending map.
     */
    public void setTimeZoneID(int newValue) {
        TimeZone  newObj = m_dataAccess.findObject(TimeZone.class, newValue);
        if( (newValue <= 0) || (m_timeZoneId >= 0) || (newObj != m_timeZone) ) {
            m_timeZoneIdModified = checkModified(m_timeZoneId, newValue,m_timeZoneIdModified);
        }
        // unregister old ref
        if( (null != m_timeZone) && (m_timeZone != newObj) ) {
            m_timeZone.removeRefUserGroup(this);
        }

        // Track unloaded ref
        if( newValue != m_timeZoneId ) { removeUnloadedTimeZoneRef(m_timeZoneId); }
        if( null != newObj ) {
            newObj.addRefUserGroup(this);
            removeUnloadedTimeZoneRef(newValue);
        } else {
            addUnloadedTimeZoneRef(newValue);
        }
        m_timeZone = newObj;
        m_timeZoneId = newValue;
    }

    /**
     * Returns only an already resolved TimeZone, or null.
     */
    public TimeZone getTimeZone() {
        if( null != m_timeZone ) {
            return m_timeZone;
        }

        return null;
    }

    /**
     * Null maps to ID 0. It unlinks the old TimeZone, then links the new one or parks the new ID.
     */
    public void setTimeZone(TimeZone newValue) {
        int newID;
        if( newValue != null) {
            newID = newValue.getID();
        } else {
            newID = 0;
        }
        if( (newID <= 0) || (m_timeZoneId >= 0) || (newValue != m_timeZone) ) {
            m_timeZoneIdModified = checkModified(m_timeZoneId, newID,m_timeZoneIdModified);
        }

        // unregister old ref
        if( (null != m_timeZone) && (m_timeZone != newValue) ) {
            m_timeZone.removeRefUserGroup(this);
        }
        // Track unloaded ref
        if( m_timeZoneId != newID ) { removeUnloadedTimeZoneRef(m_timeZoneId); }

        m_timeZoneId = newID;
        if( newValue != null) {
            newValue.addRefUserGroup(this);
            removeUnloadedTimeZoneRef(newID);
        } else {
            addUnloadedTimeZoneRef(newID);
        }
        m_timeZone = newValue;
    }
    /**
     * Clears m_timeZone, ignores ID 0 and non-primary objects, and otherwise adds this group under
     * the TimeZone ID.
     */
    void addUnloadedTimeZoneRef(int refTimeZoneID) {
        m_timeZone = null;
        if( refTimeZoneID == 0 ) { return; }
        if( !isPrimaryObject() ) { return; }

        synchronized(UserGroup.class) {
            if( null == m_dataAccess.s_UserGroupUnloadedTimeZoneRefs ) {
                m_dataAccess.s_UserGroupUnloadedTimeZoneRefs = new HashMap<Integer, Set<UserGroup>>();
            }
            if( !m_dataAccess.s_UserGroupUnloadedTimeZoneRefs.containsKey(refTimeZoneID) ) {
                m_dataAccess.s_UserGroupUnloadedTimeZoneRefs.put(refTimeZoneID, new LinkedHashSet<UserGroup>());
            }
            m_dataAccess.s_UserGroupUnloadedTimeZoneRefs.get(refTimeZoneID).add(this);
        }
    }
    /**
     * Removes this group from the TimeZone pending set and prunes the emptied set and map.
     */
    private void removeUnloadedTimeZoneRef(int refTimeZoneID) {
        if( refTimeZoneID == 0 ) { return; }
        if( null == m_dataAccess.s_UserGroupUnloadedTimeZoneRefs ) { return; }

        synchronized(UserGroup.class) {
            if( (null != m_dataAccess.s_UserGroupUnloadedTimeZoneRefs) && m_dataAccess.s_UserGroupUnloadedTimeZoneRefs.containsKey(refTimeZoneID) ) {
                m_dataAccess.s_UserGroupUnloadedTimeZoneRefs.get(refTimeZoneID).remove(this);
                if( m_dataAccess.s_UserGroupUnloadedTimeZoneRefs.get(refTimeZoneID).isEmpty() ) {
                    m_dataAccess.s_UserGroupUnloadedTimeZoneRefs.remove(refTimeZoneID);
                }
                if( m_dataAccess.s_UserGroupUnloadedTimeZoneRefs.isEmpty() ) {
                    m_dataAccess.s_UserGroupUnloadedTimeZoneRefs = null;
                }
            }
        }
    }
    /**
     * Given a loaded TimeZone, removes and returns the groups waiting on its ID and points each
     * one at it directly.
     */
    static Collection<UserGroup> getAndClearUnloadedTimeZoneRefs(TimeZone loadedTimeZone) {
        int loadedTimeZoneID = loadedTimeZone.getID();
        DataAccess dataAccess = loadedTimeZone.getDataAccess();

        synchronized(UserGroup.class) {
            if( (null == dataAccess.s_UserGroupUnloadedTimeZoneRefs) || (!dataAccess.s_UserGroupUnloadedTimeZoneRefs.containsKey(loadedTimeZoneID)) ) {
                return new LinkedHashSet<UserGroup>();
            } else {
                Set<UserGroup> refUserGroups = dataAccess.s_UserGroupUnloadedTimeZoneRefs.remove(loadedTimeZoneID);
                if( dataAccess.s_UserGroupUnloadedTimeZoneRefs.isEmpty() ) {
                    dataAccess.s_UserGroupUnloadedTimeZoneRefs = null;
                }

                for( UserGroup currUserGroup: refUserGroups ) {
                    currUserGroup.m_timeZone = loadedTimeZone;
                }

                return refUserGroups;
            }

        }
    }

    /**
     * Owning Reference Collections
     */

    private Collection<MuserUserGroup> m_reverseMuserUserGroupCache = null;

    /**
     * Copies the cache into a new set under the lock and returns an array, so callers get a
     * snapshot that later adds or removes do not change. With no cache the result is an empty
     * array.
     */
    public MuserUserGroup[] getMuserUserGroups() {
        Set<MuserUserGroup> returnObjects = new LinkedHashSet<MuserUserGroup>();

        // Add cached objs
        if( null != m_reverseMuserUserGroupCache ) {
            synchronized(this) {
                if( null != m_reverseMuserUserGroupCache ) {
                   returnObjects.addAll(m_reverseMuserUserGroupCache);
                }
            }
        }

        return returnObjects.toArray(new MuserUserGroup[0]);
    }

    /**
     * Only primary owners are cached. The lazy creation is checked again in the second block
     * because removeRefMuserUserGroup can null the cache between the two locks.
     */
    public void addRefMuserUserGroup(MuserUserGroup addObj) {
        if( addObj == null ) { return; }
        if( !addObj.isPrimaryObject() ) { return; }

        if( null == m_reverseMuserUserGroupCache ) {
            synchronized(this) {
                if( null == m_reverseMuserUserGroupCache ) {
                    m_reverseMuserUserGroupCache = new LinkedHashSet<MuserUserGroup>();
                }
            }
        }

        synchronized(this) {
            if( null == m_reverseMuserUserGroupCache ) {
                m_reverseMuserUserGroupCache = new LinkedHashSet<MuserUserGroup>();
            }
            m_reverseMuserUserGroupCache.add(addObj);
        }
    }

    /**
     * Sets the cache back to null once it empties, so null always stands for no cached owners.
     */
    void removeRefMuserUserGroup(MuserUserGroup removeObj) {
        if( null == removeObj ) { return; }

        if( null != m_reverseMuserUserGroupCache ) {
            synchronized(this) {
                if( null != m_reverseMuserUserGroupCache ) {
                    m_reverseMuserUserGroupCache.remove(removeObj);
                    if( m_reverseMuserUserGroupCache.isEmpty() ) {
                        m_reverseMuserUserGroupCache = null;
                    }
                }
            }
        }
    }


    private Collection<Project> m_reverseOwningProjectCache = null;

    /**
     * Returns a snapshot array of the cached owning Projects, or an empty array when there are
     * none.
     */
    public Project[] getOwningProjects() {
        Set<Project> returnObjects = new LinkedHashSet<Project>();

        // Add cached objs
        if( null != m_reverseOwningProjectCache ) {
            synchronized(this) {
                if( null != m_reverseOwningProjectCache ) {
                   returnObjects.addAll(m_reverseOwningProjectCache);
                }
            }
        }

        return returnObjects.toArray(new Project[0]);
    }

    /**
     * Ignores null and non-primary Projects, and creates the cache under the lock before adding.
     */
    public void addRefOwningProject(Project addObj) {
        if( addObj == null ) { return; }
        if( !addObj.isPrimaryObject() ) { return; }

        if( null == m_reverseOwningProjectCache ) {
            synchronized(this) {
                if( null == m_reverseOwningProjectCache ) {
                    m_reverseOwningProjectCache = new LinkedHashSet<Project>();
                }
            }
        }

        synchronized(this) {
            if( null == m_reverseOwningProjectCache ) {
                m_reverseOwningProjectCache = new LinkedHashSet<Project>();
            }
            m_reverseOwningProjectCache.add(addObj);
        }
    }

    /**
     * Removes the Project and nulls the cache once it is empty.
     */
    void removeRefOwningProject(Project removeObj) {
        if( null == removeObj ) { return; }

        if( null != m_reverseOwningProjectCache ) {
            synchronized(this) {
                if( null != m_reverseOwningProjectCache ) {
                    m_reverseOwningProjectCache.remove(removeObj);
                    if( m_reverseOwningProjectCache.isEmpty() ) {
                        m_reverseOwningProjectCache = null;
                    }
                }
            }
        }
    }


    private Collection<ProjectSubscriptionPermission> m_reverseProjectSubscriptionPermissionCache = null;

    /**
     * Returns a snapshot array of the cached ProjectSubscriptionPermission owners.
     */
    public ProjectSubscriptionPermission[] getProjectSubscriptionPermissions() {
        Set<ProjectSubscriptionPermission> returnObjects = new LinkedHashSet<ProjectSubscriptionPermission>();

        // Add cached objs
        if( null != m_reverseProjectSubscriptionPermissionCache ) {
            synchronized(this) {
                if( null != m_reverseProjectSubscriptionPermissionCache ) {
                   returnObjects.addAll(m_reverseProjectSubscriptionPermissionCache);
                }
            }
        }

        return returnObjects.toArray(new ProjectSubscriptionPermission[0]);
    }

    /**
     * Ignores null and non-primary owners, and adds the rest under the object lock.
     */
    public void addRefProjectSubscriptionPermission(ProjectSubscriptionPermission addObj) {
        if( addObj == null ) { return; }
        if( !addObj.isPrimaryObject() ) { return; }

        if( null == m_reverseProjectSubscriptionPermissionCache ) {
            synchronized(this) {
                if( null == m_reverseProjectSubscriptionPermissionCache ) {
                    m_reverseProjectSubscriptionPermissionCache = new LinkedHashSet<ProjectSubscriptionPermission>();
                }
            }
        }

        synchronized(this) {
            if( null == m_reverseProjectSubscriptionPermissionCache ) {
                m_reverseProjectSubscriptionPermissionCache = new LinkedHashSet<ProjectSubscriptionPermission>();
            }
            m_reverseProjectSubscriptionPermissionCache.add(addObj);
        }
    }

    /**
     * Removes the owner and drops the emptied cache.
     */
    void removeRefProjectSubscriptionPermission(ProjectSubscriptionPermission removeObj) {
        if( null == removeObj ) { return; }

        if( null != m_reverseProjectSubscriptionPermissionCache ) {
            synchronized(this) {
                if( null != m_reverseProjectSubscriptionPermissionCache ) {
                    m_reverseProjectSubscriptionPermissionCache.remove(removeObj);
                    if( m_reverseProjectSubscriptionPermissionCache.isEmpty() ) {
                        m_reverseProjectSubscriptionPermissionCache = null;
                    }
                }
            }
        }
    }


    private Collection<UserGroupSimGroup> m_reverseUserGroupSimGroupCache = null;

    /**
     * Returns a snapshot array of the cached UserGroupSimGroup owners.
     */
    public UserGroupSimGroup[] getUserGroupSimGroups() {
        Set<UserGroupSimGroup> returnObjects = new LinkedHashSet<UserGroupSimGroup>();

        // Add cached objs
        if( null != m_reverseUserGroupSimGroupCache ) {
            synchronized(this) {
                if( null != m_reverseUserGroupSimGroupCache ) {
                   returnObjects.addAll(m_reverseUserGroupSimGroupCache);
                }
            }
        }

        return returnObjects.toArray(new UserGroupSimGroup[0]);
    }

    /**
     * Ignores null and non-primary owners, and adds the rest under the object lock.
     */
    public void addRefUserGroupSimGroup(UserGroupSimGroup addObj) {
        if( addObj == null ) { return; }
        if( !addObj.isPrimaryObject() ) { return; }

        if( null == m_reverseUserGroupSimGroupCache ) {
            synchronized(this) {
                if( null == m_reverseUserGroupSimGroupCache ) {
                    m_reverseUserGroupSimGroupCache = new LinkedHashSet<UserGroupSimGroup>();
                }
            }
        }

        synchronized(this) {
            if( null == m_reverseUserGroupSimGroupCache ) {
                m_reverseUserGroupSimGroupCache = new LinkedHashSet<UserGroupSimGroup>();
            }
            m_reverseUserGroupSimGroupCache.add(addObj);
        }
    }

    /**
     * Removes the owner and drops the emptied cache.
     */
    void removeRefUserGroupSimGroup(UserGroupSimGroup removeObj) {
        if( null == removeObj ) { return; }

        if( null != m_reverseUserGroupSimGroupCache ) {
            synchronized(this) {
                if( null != m_reverseUserGroupSimGroupCache ) {
                    m_reverseUserGroupSimGroupCache.remove(removeObj);
                    if( m_reverseUserGroupSimGroupCache.isEmpty() ) {
                        m_reverseUserGroupSimGroupCache = null;
                    }
                }
            }
        }
    }



    public void setUIDisplay(String uiDisplay) {
        m_uiDisplay = uiDisplay;
    }

    /**
     * Goes through setName, so the text is cut to 200 characters and the name flag is updated.
     */
    public void fromString(String name) {
        setName(name);
    }

    /**
     * Can return null when neither a display text nor a name is set.
     */
    public String toString() {
        if( null != m_uiDisplay ) { return m_uiDisplay; }

        return m_name;
    }


    /**
     * Does nothing for a non-primary object. It first collects the owners that were parked waiting
     * for this group's ID into the reverse caches, and then resolves the forward references.
     */
    public void trackReferences() {
        if( !isPrimaryObject() ) { return; }

        // Process all owning references
        for( MuserUserGroup refMuserUserGroup : MuserUserGroup.getAndClearUnloadedUserGroupRefs(this) ) {
            addRefMuserUserGroup(refMuserUserGroup);
        }
        for( Project refOwningProject : Project.getAndClearUnloadedOwningUserGroupRefs(this) ) {
            addRefOwningProject(refOwningProject);
        }
        for( ProjectSubscriptionPermission refProjectSubscriptionPermission : ProjectSubscriptionPermission.getAndClearUnloadedUserGroupRefs(this) ) {
            addRefProjectSubscriptionPermission(refProjectSubscriptionPermission);
        }
        for( UserGroupSimGroup refUserGroupSimGroup : UserGroupSimGroup.getAndClearUnloadedUserGroupRefs(this) ) {
            addRefUserGroupSimGroup(refUserGroupSimGroup);
        }


        // Process all non-owning references
        if( null == m_createdByMuser ) { m_createdByMuser = m_dataAccess.findObject(Muser.class, m_createdByMuserWid); }
        if( null != m_createdByMuser ) {
             m_createdByMuser.addRefCreatedByUserGroup(this);
        } else {
            addUnloadedCreatedByMuserRef(m_createdByMuserWid);
        }
        // Resolves the Customer the same way, linking it when found and parking the group
        // otherwise.
        if( null == m_customer ) { m_customer = m_dataAccess.findObject(Customer.class, m_customerId); }
        if( null != m_customer ) {
             m_customer.addRefUserGroup(this);
        } else {
            addUnloadedCustomerRef(m_customerId);
        }
        // Resolves the individual Muser the same way.
        if( null == m_individualMuser ) { m_individualMuser = m_dataAccess.findObject(Muser.class, m_individualMuserId); }
        if( null != m_individualMuser ) {
             m_individualMuser.addRefIndividualUserGroup(this);
        } else {
            addUnloadedIndividualMuserRef(m_individualMuserId);
        }
        // Resolves the TimeZone the same way.
        if( null == m_timeZone ) { m_timeZone = m_dataAccess.findObject(TimeZone.class, m_timeZoneId); }
        if( null != m_timeZone ) {
             m_timeZone.addRefUserGroup(this);
        } else {
            addUnloadedTimeZoneRef(m_timeZoneId);
        }
    }

    /**
     * Each reverse cache is swapped out under the lock and then handled outside it. With
     * unloadingObject true, each owner records this group's ID as unloaded, so it can reattach
     * when this group is tracked again. With false, the caches are simply dropped.
     */
    public void untrackReferences(boolean unloadingObject) {
        if( !isPrimaryObject() ) { return; }

        // Unload all owning references
        Collection<MuserUserGroup> reverseMuserUserGroupCache = new LinkedHashSet<MuserUserGroup>();  // Create empty collection to start
        synchronized(this) {
            if( null != m_reverseMuserUserGroupCache ) {
                // Switch to the cached collection
                reverseMuserUserGroupCache = m_reverseMuserUserGroupCache;
                m_reverseMuserUserGroupCache = null;
            }
        }

        // Now process the objects without holding the semaphore
        if( unloadingObject ) {
            // getID() may be the temporary ID here, and that is the value the owners record.
            for( MuserUserGroup reverseMuserUserGroup : reverseMuserUserGroupCache ) {
                // Track unloaded ref
                reverseMuserUserGroup.addUnloadedUserGroupRef(getID());
            }
        }


        Collection<Project> reverseOwningProjectCache = new LinkedHashSet<Project>();  // Create empty collection to start
        synchronized(this) {
            if( null != m_reverseOwningProjectCache ) {
                // Switch to the cached collection
                reverseOwningProjectCache = m_reverseOwningProjectCache;
                m_reverseOwningProjectCache = null;
            }
        }

        // Now process the objects without holding the semaphore
        if( unloadingObject ) {
            for( Project reverseOwningProject : reverseOwningProjectCache ) {
                // Track unloaded ref
                reverseOwningProject.addUnloadedOwningUserGroupRef(getID());
            }
        }


        Collection<ProjectSubscriptionPermission> reverseProjectSubscriptionPermissionCache = new LinkedHashSet<ProjectSubscriptionPermission>();  // Create empty collection to start
        synchronized(this) {
            if( null != m_reverseProjectSubscriptionPermissionCache ) {
                // Switch to the cached collection
                reverseProjectSubscriptionPermissionCache = m_reverseProjectSubscriptionPermissionCache;
                m_reverseProjectSubscriptionPermissionCache = null;
            }
        }

        // Now process the objects without holding the semaphore
        if( unloadingObject ) {
            for( ProjectSubscriptionPermission reverseProjectSubscriptionPermission : reverseProjectSubscriptionPermissionCache ) {
                // Track unloaded ref
                reverseProjectSubscriptionPermission.addUnloadedUserGroupRef(getID());
            }
        }


        Collection<UserGroupSimGroup> reverseUserGroupSimGroupCache = new LinkedHashSet<UserGroupSimGroup>();  // Create empty collection to start
        synchronized(this) {
            if( null != m_reverseUserGroupSimGroupCache ) {
                // Switch to the cached collection
                reverseUserGroupSimGroupCache = m_reverseUserGroupSimGroupCache;
                m_reverseUserGroupSimGroupCache = null;
            }
        }

        // Now process the objects without holding the semaphore
        if( unloadingObject ) {
            for( UserGroupSimGroup reverseUserGroupSimGroup : reverseUserGroupSimGroupCache ) {
                // Track unloaded ref
                reverseUserGroupSimGroup.addUnloadedUserGroupRef(getID());
            }
        }


        // Unload all nonowning references
        if( null != m_createdByMuser ) {
            m_createdByMuser.removeRefCreatedByUserGroup(this);
            m_createdByMuser = null;
        }
        // Track unloaded ref
        removeUnloadedCreatedByMuserRef(m_createdByMuserWid);
        if( null != m_customer ) {
            m_customer.removeRefUserGroup(this);
            m_customer = null;
        }
        // Track unloaded ref
        removeUnloadedCustomerRef(m_customerId);
        if( null != m_individualMuser ) {
            m_individualMuser.removeRefIndividualUserGroup(this);
            m_individualMuser = null;
        }
        // Track unloaded ref
        removeUnloadedIndividualMuserRef(m_individualMuserId);
        if( null != m_timeZone ) {
            m_timeZone.removeRefUserGroup(this);
            m_timeZone = null;
        }
        // Track unloaded ref
        removeUnloadedTimeZoneRef(m_timeZoneId);
    }

    /**
     * Cascading Delete issues
     */
        protected void deleteCascade() {
        // Each list is an array snapshot, so if delete() changes the reverse caches the loops are
        // not affected. Owners already marked deleted are skipped.
        int index;
        MuserUserGroup[] m_userGroupMuserUserGroupList = getMuserUserGroups();
        for( index=0; index<m_userGroupMuserUserGroupList.length; index++ ) {
            if( !m_userGroupMuserUserGroupList[index].isDeletedObject() ) {
                m_userGroupMuserUserGroupList[index].delete();
            }
        }

        Project[] m_owningUserGroupProjectList = getOwningProjects();
        for( index=0; index<m_owningUserGroupProjectList.length; index++ ) {
            if( !m_owningUserGroupProjectList[index].isDeletedObject() ) {
                m_owningUserGroupProjectList[index].delete();
            }
        }

        ProjectSubscriptionPermission[] m_userGroupProjectSubscriptionPermissionList = getProjectSubscriptionPermissions();
        for( index=0; index<m_userGroupProjectSubscriptionPermissionList.length; index++ ) {
            if( !m_userGroupProjectSubscriptionPermissionList[index].isDeletedObject() ) {
                m_userGroupProjectSubscriptionPermissionList[index].delete();
            }
        }

        UserGroupSimGroup[] m_userGroupUserGroupSimGroupList = getUserGroupSimGroups();
        for( index=0; index<m_userGroupUserGroupSimGroupList.length; index++ ) {
            if( !m_userGroupUserGroupSimGroupList[index].isDeletedObject() ) {
                m_userGroupUserGroupSimGroupList[index].delete();
            }
        }

    }

    /**
     * Comparing objects by KEY: Overloading DataObject methods!
     */
    public boolean equals(int uniqueID) {
        // Compares the given int with this object's ID through matchObjectID from the base class.
        if (matchObjectID(uniqueID)) { return true; }
        return false;
    }

    /**
     * Equal when the other group's ID or its temporary ID matches this one, so an object can equal
     * the same group before and after it gets a real ID.
     */
    public boolean equals(Object thatObject) {
        if( this == thatObject ) { return true; }
        if( !(thatObject instanceof UserGroup) ) { return false; }

        // Match on either the real ID or the temporary ID
        UserGroup aObject = (UserGroup) thatObject;
        if( !matchObjectID(aObject.getID()) && !matchObjectID(aObject.getObjectTempID()) ) { return false; }

        return true;
    }

    /**
     * Every instance hashes to 0, which stays consistent with equals while IDs move from temporary
     * to real values.
     */
    public int hashCode() { return 0; }  // Not a very good hash code


    /**
     * Replaces a temporary ID with the new real ID in every field that holds it, including this
     * object's own ID when its type is the exact class. For example, if both Muser fields hold -7,
     * a Muser update from -7 to 55 rewrites both. Integer.valueOf throws NumberFormatException for
     * non-numeric text.
     */
    public boolean updateObjectID(Class<? extends DataObject> objectType, int objectTempID, String objectNewID) {
        boolean updatedObjectID = false;

        if( objectType.equals(Muser.class) && (m_createdByMuserWid == objectTempID) ) {
            setCreatedByMuserWID(Integer.valueOf(objectNewID));
            updatedObjectID = true;
        }
        if( objectType.equals(Customer.class) && (m_customerId == objectTempID) ) {
            setCustomerID(Integer.valueOf(objectNewID));
            updatedObjectID = true;
        }

        if( (m_objectTempID == objectTempID) && objectType.equals(getClass()) ) { 
            setID(Integer.valueOf(objectNewID));
            updatedObjectID = true;
        }

        if( objectType.equals(Muser.class) && (m_individualMuserId == objectTempID) ) {
            setIndividualMuserID(Integer.valueOf(objectNewID));
            updatedObjectID = true;
        }
        if( objectType.equals(TimeZone.class) && (m_timeZoneId == objectTempID) ) {
            setTimeZoneID(Integer.valueOf(objectNewID));
            updatedObjectID = true;
        }


        // Propagate to the before changed object clone if exists
        DataObject beforeChangedClone = m_beforeChangedClone;
        if( null != beforeChangedClone ) {
            beforeChangedClone.updateObjectID(objectType, objectTempID, objectNewID);
            beforeChangedClone.untrackReferences(false);
        }
        return updatedObjectID;
    }


    /**
     * Cloning Methods
     */
    public DataObject cloneDataObject() {
        // Copies this object's state, including IDs, into a new object built from the primary.
        UserGroup cloneObj = new UserGroup((UserGroup) m_primaryObject);
        cloneObj.fromUserGroup(this, true);  // Copy IDs into the clone object

        return cloneObj;
    }
    /**
     * Throws ClassCastException if the argument is not a UserGroup.
     */
    public void fromDataObject(DataObject importObj) { this.fromUserGroup((UserGroup) importObj, true); }
    /**
     * Each field goes through its setter, so truncation and reference linking still apply. Each
     * flag is then overwritten with the source's flag, which discards the setter's result. If the
     * source is not this object's primary, every flag is set at the end.
     */
    public void fromUserGroup(UserGroup importObj, boolean copyIDs) {

        // Copy all fields, IDs only if requested
        if( null != importObj.getCreatedAt() ) {
            // The Date is copied again on top of getCreatedAt's own copy, so the two objects never
            // share an instance.
            setCreatedAt((Date) importObj.getCreatedAt().clone());
        } else {
            setCreatedAt(null);
        }

        m_createdAtModified = importObj.m_createdAtModified;


        setCreatedByMuserWID(importObj.getCreatedByMuserWID());
        m_createdByMuserWidModified = importObj.m_createdByMuserWidModified;


        setCustomerID(importObj.getCustomerID());
        m_customerIdModified = importObj.m_customerIdModified;


        setDescription(importObj.getDescription());

        m_descriptionModified = importObj.m_descriptionModified;

        // The temporary ID is copied directly. setID runs only for a positive source ID, because
        // getID returns the temporary ID when m_id is 0.
        if( copyIDs ) {
            m_objectTempID = importObj.m_objectTempID;

            if( importObj.getID() > 0 ) { setID(importObj.getID()); }
            m_idModified = importObj.m_idModified;
        }


        setIndividualMuserID(importObj.getIndividualMuserID());
        m_individualMuserIdModified = importObj.m_individualMuserIdModified;


        setIsActive(importObj.getIsActive());

        m_isActiveModified = importObj.m_isActiveModified;

        if( null != importObj.getLastModified() ) {
            setLastModified((Date) importObj.getLastModified().clone());
        } else {
            setLastModified(null);
        }

        m_lastModifiedModified = importObj.m_lastModifiedModified;


        setName(importObj.getName());

        m_nameModified = importObj.m_nameModified;


        setTimeSlicesSID(importObj.getTimeSlicesSID());

        m_timeSlicesSidModified = importObj.m_timeSlicesSidModified;


        setTimeZoneID(importObj.getTimeZoneID());
        m_timeZoneIdModified = importObj.m_timeZoneIdModified;

        if( importObj != m_primaryObject ) {
            // Mark all fields as modified
            markAllModifiedFlags();
        }
    }


    /**
     * Network transfer methods
     */
    public void fromNetObject(NetObject importObj) {
        // An object that has never been received counts as new while the fields are applied. The
        // flag is set back to false at the end.
        if( !m_hasBeenReceived )  {
            m_newObject = true;
        }


        // Copy ID fields
        if( importObj.getInt("ID") > 0 ) { setID(importObj.getInt("ID")); }


        // Copy non-ID fields
        if( importObj.contains("CreatedAt") ) {
            // A zero timestamp is read as null, which matches toNetObject writing 0 for a null
            // date.
            if( importObj.getLong("CreatedAt") != 0 ) {
                setCreatedAt(new Date(importObj.getLong("CreatedAt")));
            } else {
                setCreatedAt(null);
            }
        }
        // Only keys present in the message are applied. Reference IDs go through the setters,
        // which resolve or park them.
        if( importObj.contains("CreatedByMuserWID") ) { setCreatedByMuserWID(importObj.getInt("CreatedByMuserWID")); }
        if( importObj.contains("CustomerID") ) { setCustomerID(importObj.getInt("CustomerID")); }
        if( importObj.contains("Description") ) { setDescription(importObj.getString("Description")); }
        if( importObj.contains("IndividualMuserID") ) { setIndividualMuserID(importObj.getInt("IndividualMuserID")); }
        if( importObj.contains("IsActive") ) { setIsActive(importObj.getBool("IsActive")); }
        if( importObj.contains("LastModified") ) {
            if( importObj.getLong("LastModified") != 0 ) {
                setLastModified(new Date(importObj.getLong("LastModified")));
            } else {
                setLastModified(null);
            }
        }
        if( importObj.contains("Name") ) { setName(importObj.getString("Name")); }
        if( importObj.contains("TimeSlicesSID") ) { setTimeSlicesSID(importObj.getInt("TimeSlicesSID")); }
        if( importObj.contains("TimeZoneID") ) { setTimeZoneID(importObj.getInt("TimeZoneID")); }


        // Since Ive received it all, track all the reference fields (and owning collections unloaded)
        trackReferences();

        m_newObject = false;
        m_hasBeenReceived = true;
    }

    /**
     * Writes only fields whose flags are set, with null dates sent as 0. The flags are not cleared
     * here.
     */
    public void toNetObject(NetObject exportObj) {
        // Copy non-ID fields
        if( m_createdAtModified ) {
            if( m_createdAt != null ) {
                exportObj.putLong("CreatedAt", m_createdAt.getTime());
            } else {
                exportObj.putLong("CreatedAt", 0);
            }
        }
        if( m_createdByMuserWidModified ) { exportObj.putInt("CreatedByMuserWID", m_createdByMuserWid); }
        if( m_customerIdModified ) { exportObj.putInt("CustomerID", m_customerId); }
        if( m_descriptionModified ) { exportObj.putString("Description", m_description); }

        // Copy ID fields
        if( m_idModified ) {
             // TempID is written together with ID whenever the ID flag is set.
             exportObj.putInt("TempID", m_objectTempID);  // Provide tempID for all new objects
             exportObj.putInt("ID", m_id);
        }

        if( m_individualMuserIdModified ) { exportObj.putInt("IndividualMuserID", m_individualMuserId); }
        if( m_isActiveModified ) { exportObj.putBool("IsActive", m_isActive); }
        if( m_lastModifiedModified ) {
            if( m_lastModified != null ) {
                exportObj.putLong("LastModified", m_lastModified.getTime());
            } else {
                exportObj.putLong("LastModified", 0);
            }
        }
        if( m_nameModified ) { exportObj.putString("Name", m_name); }
        if( m_timeSlicesSidModified ) { exportObj.putInt("TimeSlicesSID", m_timeSlicesSid); }
        if( m_timeZoneIdModified ) { exportObj.putInt("TimeZoneID", m_timeZoneId); }
    }
}
