/*
 * Models one customer package instance record whose fields each pair with a modified flag, so that
 * toNetObject sends only changed values and fromNetObject applies only the keys that are present.
 * Three forward references (Customer, CustomerTrial, PackageInstance) are held as both an int ID
 * and an object. When the target is not loaded, the instance is parked in a per-DataAccess map
 * keyed by that ID, and the getAndClear methods later link every parked instance to the target
 * once it arrives. Reverse caches hold the monitors and usages that point here, and
 * trackReferences and untrackReferences connect or disconnect all of these links. fromNetObject
 * must set the ID before any other field and call trackReferences after them.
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
 * A DataCollection keyed by int, so it can also create and list child CustomerPackageInstance and
 * CustomerPackageInstanceMonitor objects through objectFactory and the all/new methods at the end.
 */
public class CustomerPackageInstance extends DataCollection {
  /**
   * Constructor for a primary object.
   *
   * @param dataAccess data access that is managing this object
   */
  public CustomerPackageInstance(DataAccess dataAccess, boolean newClientObject) {
    // The INT key type matches getIDString and setIDString, which convert the key through int.
    super(dataAccess, newClientObject, AbstractDataObjectKey.Type.INT);
  }

  /**
   * Constructor for a client object.
   *
   * @param dataAccess data access that is managing this object
   * @param parentCollection parent collection that this object belongs to
   */
  public CustomerPackageInstance(DataAccess dataAccess, DataCollection parentCollection, boolean newClientObject) {
    // The parent collection supplied here is the owner that objectFactory and the new methods pass
    // as this.
    super(dataAccess, parentCollection, newClientObject, AbstractDataObjectKey.Type.INT);
  }

  /**
   * Constructor for a client object of a primary object.
   *
   * @param primaryObject primary object of this client object
   */
  public CustomerPackageInstance(CustomerPackageInstance primaryObject) {
    // cloneDataObject builds its copies through this constructor, handing over m_primaryObject.
    super(primaryObject);
  }

  @Override
  protected void markModified(DataTransaction joinTransaction) {
    // The base markModified is reached only on the first change to a primary object that is
    // neither new nor already modified, so later edits do not repeat it.
    if (!isModifiedObject() && !isNewObject() && isPrimaryObject()) {
      super.markModified(joinTransaction);
      if (!isReceivedObject()) {
      }
    }
  }

  /**
   * Text returned by toString; while it stays null, toString falls back to a fixed placeholder.
   */
  protected String m_uiDisplay = null;

  /**
   * Limited to 128 characters by setChangedByUname.
   */
  private String m_changedByUname = null;

  /**
   * Each value field has a flag like this one. The setter recomputes it, toNetObject reads it to
   * decide what to send, and the two bulk methods below set or clear all of them together.
   */
  private boolean m_changedByUnameModified;

  /**
   * Defaults to the moment of construction; the full millisecond value is what toNetObject sends.
   */
  private java.sql.Date m_createdAt = new Date(System.currentTimeMillis());

  private boolean m_createdAtModified;

  /**
   * Stored foreign key, kept even while m_customer is not loaded; 0 means no customer, and the
   * pending-map helpers ignore 0.
   */
  private int m_customerId = 0;

  private boolean m_customerIdModified;

  /**
   * The loaded Customer, or null while it is not loaded; while null, this instance waits in the
   * pending Customer map under m_customerId.
   */
  private Customer m_customer = null;

  /**
   * Plain ID with no object link and no pending-map tracking.
   */
  private int m_customerSponsorshipId = 0;

  private boolean m_customerSponsorshipIdModified;

  private int m_customerTrialId = 0;

  private boolean m_customerTrialIdModified;

  /**
   * Null while unloaded, in the same way as m_customer.
   */
  private CustomerTrial m_customerTrial = null;

  /**
   * 0 means no real ID yet, in which case getID returns the temporary ID.
   */
  private int m_id = 0;

  private boolean m_idModified;

  private boolean m_isRequiresApproval = false;

  private boolean m_isRequiresApprovalModified;

  private boolean m_isScheduledForRemoval = false;

  private boolean m_isScheduledForRemovalModified;

  private boolean m_isValidated = false;

  private boolean m_isValidatedModified;

  private int m_packageInstanceId = 0;

  private boolean m_packageInstanceIdModified;

  /**
   * Null while unloaded, in the same way as m_customer.
   */
  private PackageInstance m_packageInstance = null;

  /**
   * Defaults to the moment of construction, like m_createdAt.
   */
  private java.sql.Date m_scheduledRemovalDate = new Date(System.currentTimeMillis());

  private boolean m_scheduledRemovalDateModified;

  @Override
  protected void markAllModifiedFlags() {
    // fromCustomerPackageInstance calls this after copying from any object other than the primary,
    // so that every field is sent next time.
    m_changedByUnameModified = true;
    m_createdAtModified = true;
    m_customerIdModified = true;
    m_customerSponsorshipIdModified = true;
    m_customerTrialIdModified = true;
    m_idModified = true;
    m_isRequiresApprovalModified = true;
    m_isScheduledForRemovalModified = true;
    m_isValidatedModified = true;
    m_packageInstanceIdModified = true;
    m_scheduledRemovalDateModified = true;
  }

  @Override
  protected void clearModifiedFlags() {
    // Leaves values untouched; only the next setter change, or markAllModifiedFlags, makes a field
    // due for sending again.
    m_changedByUnameModified = false;
    m_createdAtModified = false;
    m_customerIdModified = false;
    m_customerSponsorshipIdModified = false;
    m_customerTrialIdModified = false;
    m_idModified = false;
    m_isRequiresApprovalModified = false;
    m_isScheduledForRemovalModified = false;
    m_isValidatedModified = false;
    m_packageInstanceIdModified = false;
    m_scheduledRemovalDateModified = false;
  }

  @Override
  public String getIDString() {
    // Uses getID, so an object without a real ID gives its temporary ID as text.
    return String.valueOf(getID());
  }

  @Override
  public void setIDString(String newID) {
    // Integer.valueOf throws NumberFormatException on text that is not a decimal int, including
    // null.
    setID(Integer.valueOf(newID));
  }

  public String getChangedByUname() {
    return m_changedByUname;
  }

  public void setChangedByUname(String newValue) {
    // Example: a 130-character name keeps its first 128 characters; null passes through unchanged.
    if ((newValue != null) && (newValue.length() > 128)) {
      newValue = newValue.substring(0, 128);
    }
    // The flag is recomputed before the field is overwritten, so checkModified still sees the old
    // value together with the current flag.
    m_changedByUnameModified = checkModified(m_changedByUname, newValue, m_changedByUnameModified);
    m_changedByUname = newValue;

  }

  public java.sql.Date getCreatedAt() {
    if (m_createdAt != null) {
      // Returns a copy because java.sql.Date is mutable, so callers cannot change the stored value
      // through it.
      return (java.sql.Date) m_createdAt.clone();
    }
    return null;
  }

  public void setCreatedAt() {
    // Stamps the current time through the regular setter, so the modified flag is updated.
    setCreatedAt(new Date(new java.util.Date().getTime()));
  }

  public String getCreatedAtString() {
    if (m_createdAt == null) {
      return null;
    }
    // java.sql.Date.toString gives only yyyy-mm-dd, although the stored value keeps its time of
    // day.
    return m_createdAt.toString();
  }

  public void setCreatedAt(java.sql.Date newValue) {
    // Stores the passed reference as it is; fromCustomerPackageInstance clones its source date
    // before calling this.
    m_createdAtModified = checkModified(m_createdAt, newValue, m_createdAtModified);
    m_createdAt = newValue;

  }

  public int getCustomerID() {
    // Prefers the loaded object's ID, so a replacement of the Customer's temporary ID shows here
    // even before m_customerId is updated.
    if (m_customer != null) {
      return m_customer.getID();
    }
    return m_customerId;
  }

  /**
   * findObject runs first so that the old and new targets can be compared: the old Customer is
   * unlinked, the old ID leaves the pending map, and the new ID is either linked to a loaded
   * object or parked as unloaded.
   */
  public void setCustomerID(int newValue) {
    // Get new reference object, if is exists
    Customer newObj = m_dataAccess.findObject(Customer.class, newValue);
    // The flag is left alone only when the stored ID is negative, the new ID is positive and the
    // lookup returns the object already held. For example, m_customerId -5 replaced by 42 for the
    // same Customer object leaves m_customerIdModified as it was.
    if ((newValue <= 0) || (m_customerId >= 0) || (newObj != m_customer)) {
      m_customerIdModified = checkModified(m_customerId, newValue, m_customerIdModified);
    }

    // Remove from old reference, add to new reference
    if (m_customer != null && m_customer != newObj) {
      // Unlinks only from a different object; setting the same Customer again keeps its reverse
      // link.
      m_customer.removeRefCustomerPackageInstance(this);
    }
    if (newValue != m_customerId) {
      // Drops any pending entry under the old ID; removeUnloadedCustomerRef ignores 0 and absent
      // keys.
      removeUnloadedCustomerRef(m_customerId);
    }
    if (newObj != null) {
      // Links into the Customer's reverse cache and clears any pending entry, which may be left
      // under the new ID if this instance had been waiting for it.
      newObj.addRefCustomerPackageInstance(this);
      removeUnloadedCustomerRef(newValue);
    } else {
      // No loaded Customer: addUnloadedCustomerRef nulls m_customer and registers under the ID,
      // unless the ID is 0 or this is not a primary object.
      addUnloadedCustomerRef(newValue);
    }
    // Both fields are assigned last, after the helpers above have read the previous m_customerId.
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
   * Same steps as setCustomerID, but starting from an object; null maps to ID 0, which the
   * pending-map helpers skip.
   */
  public void setCustomer(Customer newValue) {
    // Get ID of value object
    int newID;
    if (newValue != null) {
      newID = newValue.getID();
    } else {
      newID = 0;
    }

    // Update modified flag
    if ((newID <= 0) || (m_customerId >= 0) || (newValue != m_customer)) {
      m_customerIdModified = checkModified(m_customerId, newID, m_customerIdModified);
    }

    // Remove old value object reference
    if (m_customer != null && m_customer != newValue) {
      m_customer.removeRefCustomerPackageInstance(this);
    }
    // Compared before m_customerId is overwritten below, so the old pending entry is still found.
    if (m_customerId != newID) {
      removeUnloadedCustomerRef(m_customerId);
    }

    // Add new value object reference
    m_customerId = newID;
    if (newValue != null) {
      // Links into the new Customer's reverse cache and clears any pending entry left under its
      // ID.
      newValue.addRefCustomerPackageInstance(this);
      removeUnloadedCustomerRef(newID);
    } else {
      addUnloadedCustomerRef(newID);
    }
    m_customer = newValue;
  }

  /**
   * Parks this instance under a Customer ID in a map owned by its DataAccess and shared by every
   * instance. The map and the set for that key are created on demand, and only primary objects
   * with a nonzero ID are recorded; m_customer is nulled in all cases.
   */
  void addUnloadedCustomerRef(int refCustomerID) {
    m_customer = null;
    if (refCustomerID == 0) {
      return;
    }
    if (!isPrimaryObject()) {
      return;
    }

    // Locks the class object, so updates to this map are serialized across every instance and
    // every DataAccess.
    synchronized (CustomerPackageInstance.class) {
      if (m_dataAccess.s_CustomerPackageInstanceUnloadedCustomerRefs == null) {
        m_dataAccess.s_CustomerPackageInstanceUnloadedCustomerRefs = new HashMap<Integer, Set<CustomerPackageInstance>>();
      }
      if (!m_dataAccess.s_CustomerPackageInstanceUnloadedCustomerRefs.containsKey(refCustomerID)) {
        m_dataAccess.s_CustomerPackageInstanceUnloadedCustomerRefs.put(refCustomerID, new LinkedHashSet<CustomerPackageInstance>());
      }
      m_dataAccess.s_CustomerPackageInstanceUnloadedCustomerRefs.get(refCustomerID).add(this);
    }
  }

  /**
   * Removes the entry, then drops the key once its set is empty and the whole map once no key is
   * left, so the map is null whenever nothing is pending.
   */
  private void removeUnloadedCustomerRef(int refCustomerID) {
    if (refCustomerID == 0) {
      return;
    }
    // Unlocked fast path; the null check is repeated inside the lock because another thread may
    // clear the map in between.
    if (m_dataAccess.s_CustomerPackageInstanceUnloadedCustomerRefs == null) {
      return;
    }

    synchronized (CustomerPackageInstance.class) {
      if (m_dataAccess.s_CustomerPackageInstanceUnloadedCustomerRefs != null) {
        if (m_dataAccess.s_CustomerPackageInstanceUnloadedCustomerRefs.containsKey(refCustomerID)) {
          m_dataAccess.s_CustomerPackageInstanceUnloadedCustomerRefs.get(refCustomerID).remove(this);
          if (m_dataAccess.s_CustomerPackageInstanceUnloadedCustomerRefs.get(refCustomerID).isEmpty()) {
            m_dataAccess.s_CustomerPackageInstanceUnloadedCustomerRefs.remove(refCustomerID);
          }
          if (m_dataAccess.s_CustomerPackageInstanceUnloadedCustomerRefs.isEmpty()) {
            // Keeps the map null rather than empty, which the fast-path checks here and in
            // addUnloadedCustomerRef rely on.
            m_dataAccess.s_CustomerPackageInstanceUnloadedCustomerRefs = null;
          }
        }
      }
    }
  }

  /**
   * Given a Customer that has just been loaded, takes out the whole set of instances parked under
   * its ID, points each one's m_customer at it and returns the set. When nothing is parked, it
   * returns a new empty set.
   */
  static Collection<CustomerPackageInstance> getAndClearUnloadedCustomerRefs(Customer loadedCustomer) {
    // Get loaded Customer ID and data access
    int loadedCustomerID = loadedCustomer.getID();
    DataAccess dataAccess = loadedCustomer.getDataAccess();

    synchronized (CustomerPackageInstance.class) {
      if (dataAccess.s_CustomerPackageInstanceUnloadedCustomerRefs != null) {
        if (dataAccess.s_CustomerPackageInstanceUnloadedCustomerRefs.containsKey(loadedCustomerID)) {
          // The returned set is removed from the map first, so the caller receives a set the map
          // no longer shares.
          Set<CustomerPackageInstance> refCustomerPackageInstances = dataAccess.s_CustomerPackageInstanceUnloadedCustomerRefs.remove(loadedCustomerID);
          if (dataAccess.s_CustomerPackageInstanceUnloadedCustomerRefs.isEmpty()) {
            dataAccess.s_CustomerPackageInstanceUnloadedCustomerRefs = null;
          }

          // Set reference to loaded object in unloaded references
          for (CustomerPackageInstance currCustomerPackageInstance : refCustomerPackageInstances) {
            // Only the object field is set; m_customerId already holds this ID, because that ID
            // was the key used for parking.
            currCustomerPackageInstance.m_customer = loadedCustomer;
          }
          return refCustomerPackageInstances;
        }
      }
    }

    return new LinkedHashSet<>();
  }

  public int getCustomerSponsorshipID() {
    return m_customerSponsorshipId;
  }

  /**
   * Plain value setter; no references are tracked for sponsorship.
   */
  public void setCustomerSponsorshipID(int newValue) {
    m_customerSponsorshipIdModified = checkModified(m_customerSponsorshipId, newValue, m_customerSponsorshipIdModified);
    m_customerSponsorshipId = newValue;

  }

  public int getCustomerTrialID() {
    // Prefers the loaded trial's ID, as getCustomerID does.
    if (m_customerTrial != null) {
      return m_customerTrial.getID();
    }
    return m_customerTrialId;
  }

  /**
   * Same steps and flag rule as setCustomerID, against CustomerTrial and its own pending map.
   */
  public void setCustomerTrialID(int newValue) {
    // Get new reference object, if is exists
    CustomerTrial newObj = m_dataAccess.findObject(CustomerTrial.class, newValue);
    // The flag is skipped only for a negative stored ID being replaced by a positive one that
    // resolves to the trial already held.
    if ((newValue <= 0) || (m_customerTrialId >= 0) || (newObj != m_customerTrial)) {
      m_customerTrialIdModified = checkModified(m_customerTrialId, newValue, m_customerTrialIdModified);
    }

    // Remove from old reference, add to new reference
    if (m_customerTrial != null && m_customerTrial != newObj) {
      m_customerTrial.removeRefCustomerPackageInstance(this);
    }
    if (newValue != m_customerTrialId) {
      removeUnloadedCustomerTrialRef(m_customerTrialId);
    }
    if (newObj != null) {
      newObj.addRefCustomerPackageInstance(this);
      removeUnloadedCustomerTrialRef(newValue);
    } else {
      addUnloadedCustomerTrialRef(newValue);
    }
    m_customerTrial = newObj;
    m_customerTrialId = newValue;
  }

  public CustomerTrial getCustomerTrial() {
    if (m_customerTrial != null) {
      return m_customerTrial;
    }
    return null;
  }

  /**
   * Same as setCustomer, for CustomerTrial; a null trial is stored as ID 0.
   */
  public void setCustomerTrial(CustomerTrial newValue) {
    // Get ID of value object
    int newID;
    if (newValue != null) {
      newID = newValue.getID();
    } else {
      newID = 0;
    }

    // Update modified flag
    if ((newID <= 0) || (m_customerTrialId >= 0) || (newValue != m_customerTrial)) {
      m_customerTrialIdModified = checkModified(m_customerTrialId, newID, m_customerTrialIdModified);
    }

    // Remove old value object reference
    if (m_customerTrial != null && m_customerTrial != newValue) {
      m_customerTrial.removeRefCustomerPackageInstance(this);
    }
    // Compared before m_customerTrialId is overwritten, so the old pending entry can be removed.
    if (m_customerTrialId != newID) {
      removeUnloadedCustomerTrialRef(m_customerTrialId);
    }

    // Add new value object reference
    m_customerTrialId = newID;
    if (newValue != null) {
      newValue.addRefCustomerPackageInstance(this);
      removeUnloadedCustomerTrialRef(newID);
    } else {
      addUnloadedCustomerTrialRef(newID);
    }
    m_customerTrial = newValue;
  }

  /**
   * Same as addUnloadedCustomerRef, using the CustomerTrial pending map in DataAccess.
   */
  void addUnloadedCustomerTrialRef(int refCustomerTrialID) {
    m_customerTrial = null;
    if (refCustomerTrialID == 0) {
      return;
    }
    if (!isPrimaryObject()) {
      return;
    }

    synchronized (CustomerPackageInstance.class) {
      if (m_dataAccess.s_CustomerPackageInstanceUnloadedCustomerTrialRefs == null) {
        m_dataAccess.s_CustomerPackageInstanceUnloadedCustomerTrialRefs = new HashMap<Integer, Set<CustomerPackageInstance>>();
      }
      if (!m_dataAccess.s_CustomerPackageInstanceUnloadedCustomerTrialRefs.containsKey(refCustomerTrialID)) {
        m_dataAccess.s_CustomerPackageInstanceUnloadedCustomerTrialRefs.put(refCustomerTrialID, new LinkedHashSet<CustomerPackageInstance>());
      }
      m_dataAccess.s_CustomerPackageInstanceUnloadedCustomerTrialRefs.get(refCustomerTrialID).add(this);
    }
  }

  /**
   * Same cleanup as removeUnloadedCustomerRef: empty sets and an empty map are removed, so the map
   * is null when nothing is pending.
   */
  private void removeUnloadedCustomerTrialRef(int refCustomerTrialID) {
    if (refCustomerTrialID == 0) {
      return;
    }
    if (m_dataAccess.s_CustomerPackageInstanceUnloadedCustomerTrialRefs == null) {
      return;
    }

    synchronized (CustomerPackageInstance.class) {
      if (m_dataAccess.s_CustomerPackageInstanceUnloadedCustomerTrialRefs != null) {
        if (m_dataAccess.s_CustomerPackageInstanceUnloadedCustomerTrialRefs.containsKey(refCustomerTrialID)) {
          m_dataAccess.s_CustomerPackageInstanceUnloadedCustomerTrialRefs.get(refCustomerTrialID).remove(this);
          if (m_dataAccess.s_CustomerPackageInstanceUnloadedCustomerTrialRefs.get(refCustomerTrialID).isEmpty()) {
            m_dataAccess.s_CustomerPackageInstanceUnloadedCustomerTrialRefs.remove(refCustomerTrialID);
          }
          if (m_dataAccess.s_CustomerPackageInstanceUnloadedCustomerTrialRefs.isEmpty()) {
            m_dataAccess.s_CustomerPackageInstanceUnloadedCustomerTrialRefs = null;
          }
        }
      }
    }
  }

  /**
   * Same as getAndClearUnloadedCustomerRefs, for a newly loaded CustomerTrial.
   */
  static Collection<CustomerPackageInstance> getAndClearUnloadedCustomerTrialRefs(CustomerTrial loadedCustomerTrial) {
    // Get loaded CustomerTrial ID and data access
    int loadedCustomerTrialID = loadedCustomerTrial.getID();
    DataAccess dataAccess = loadedCustomerTrial.getDataAccess();

    synchronized (CustomerPackageInstance.class) {
      if (dataAccess.s_CustomerPackageInstanceUnloadedCustomerTrialRefs != null) {
        if (dataAccess.s_CustomerPackageInstanceUnloadedCustomerTrialRefs.containsKey(loadedCustomerTrialID)) {
          Set<CustomerPackageInstance> refCustomerPackageInstances = dataAccess.s_CustomerPackageInstanceUnloadedCustomerTrialRefs.remove(loadedCustomerTrialID);
          if (dataAccess.s_CustomerPackageInstanceUnloadedCustomerTrialRefs.isEmpty()) {
            dataAccess.s_CustomerPackageInstanceUnloadedCustomerTrialRefs = null;
          }

          // Set reference to loaded object in unloaded references
          for (CustomerPackageInstance currCustomerPackageInstance : refCustomerPackageInstances) {
            currCustomerPackageInstance.m_customerTrial = loadedCustomerTrial;
          }
          return refCustomerPackageInstances;
        }
      }
    }

    return new LinkedHashSet<>();
  }

  @Override
  public int getObjectID() {
    // The object ID is the same as getID, so it falls back to the temporary ID.
    return getID();
  }

  @Override
  public void setObjectID(int id) {
    setID(id);
  }

  /**
   * Example: before a real ID is set, m_id is 0 and this returns getObjectTempID(); after
   * setID(17) it returns 17.
   */
  public int getID() {
    if (m_id == 0) {
      return getObjectTempID();
    }
    return m_id;
  }

  public void setID(int newValue) {
    /* Check if previous ID was valid and unchanged, if not, untrack object */
    if (m_id <= 0 || m_id != newValue) {
      unTrackObject();
    }

    // The flag is skipped only when the new ID is positive, the temporary ID is negative and no
    // real ID was held. For example, temp -3, m_id 0 and setID(17) leaves m_idModified as it was.
    if (((newValue <= 0) || (m_objectTempID >= 0) || (m_id > 0))) {
      m_idModified = checkModified(m_id, newValue, m_idModified);
    }
    m_id = newValue;

    /* Now that we have an ID, count down initial latch. */
    if (m_id > 0) {
      // Counted down only for a positive ID; setting 0 or a negative value leaves the latch
      // untouched.
      m_objectIDLatch.countDown();
    }
    /* Now that we have an ID, track object */
    trackObject();
  }

  public boolean getIsRequiresApproval() {
    return m_isRequiresApproval;
  }

  public void setIsRequiresApproval(boolean newValue) {
    // The three boolean fields all use the same flag-then-assign order as setChangedByUname.
    m_isRequiresApprovalModified = checkModified(m_isRequiresApproval, newValue, m_isRequiresApprovalModified);
    m_isRequiresApproval = newValue;

  }

  public boolean getIsScheduledForRemoval() {
    return m_isScheduledForRemoval;
  }

  public void setIsScheduledForRemoval(boolean newValue) {
    m_isScheduledForRemovalModified = checkModified(m_isScheduledForRemoval, newValue, m_isScheduledForRemovalModified);
    m_isScheduledForRemoval = newValue;

  }

  public boolean getIsValidated() {
    return m_isValidated;
  }

  public void setIsValidated(boolean newValue) {
    m_isValidatedModified = checkModified(m_isValidated, newValue, m_isValidatedModified);
    m_isValidated = newValue;

  }

  public int getPackageInstanceID() {
    // Prefers the loaded PackageInstance's ID, as getCustomerID does.
    if (m_packageInstance != null) {
      return m_packageInstance.getID();
    }
    return m_packageInstanceId;
  }

  /**
   * Same steps and flag rule as setCustomerID, against PackageInstance and its own pending map.
   */
  public void setPackageInstanceID(int newValue) {
    // Get new reference object, if is exists
    PackageInstance newObj = m_dataAccess.findObject(PackageInstance.class, newValue);
    // Left alone only when a negative stored ID is replaced by a positive one that resolves to the
    // object already held.
    if ((newValue <= 0) || (m_packageInstanceId >= 0) || (newObj != m_packageInstance)) {
      m_packageInstanceIdModified = checkModified(m_packageInstanceId, newValue, m_packageInstanceIdModified);
    }

    // Remove from old reference, add to new reference
    if (m_packageInstance != null && m_packageInstance != newObj) {
      m_packageInstance.removeRefCustomerPackageInstance(this);
    }
    if (newValue != m_packageInstanceId) {
      removeUnloadedPackageInstanceRef(m_packageInstanceId);
    }
    if (newObj != null) {
      newObj.addRefCustomerPackageInstance(this);
      removeUnloadedPackageInstanceRef(newValue);
    } else {
      addUnloadedPackageInstanceRef(newValue);
    }
    m_packageInstance = newObj;
    m_packageInstanceId = newValue;
  }

  public PackageInstance getPackageInstance() {
    if (m_packageInstance != null) {
      return m_packageInstance;
    }
    return null;
  }

  /**
   * Same as setCustomer, for PackageInstance; null is stored as ID 0.
   */
  public void setPackageInstance(PackageInstance newValue) {
    // Get ID of value object
    int newID;
    if (newValue != null) {
      newID = newValue.getID();
    } else {
      newID = 0;
    }

    // Update modified flag
    if ((newID <= 0) || (m_packageInstanceId >= 0) || (newValue != m_packageInstance)) {
      m_packageInstanceIdModified = checkModified(m_packageInstanceId, newID, m_packageInstanceIdModified);
    }

    // Remove old value object reference
    if (m_packageInstance != null && m_packageInstance != newValue) {
      m_packageInstance.removeRefCustomerPackageInstance(this);
    }
    // Checked before m_packageInstanceId is replaced, so the pending entry under the old ID is
    // removed.
    if (m_packageInstanceId != newID) {
      removeUnloadedPackageInstanceRef(m_packageInstanceId);
    }

    // Add new value object reference
    m_packageInstanceId = newID;
    if (newValue != null) {
      newValue.addRefCustomerPackageInstance(this);
      removeUnloadedPackageInstanceRef(newID);
    } else {
      addUnloadedPackageInstanceRef(newID);
    }
    m_packageInstance = newValue;
  }

  /**
   * Same as addUnloadedCustomerRef, using the PackageInstance pending map.
   */
  void addUnloadedPackageInstanceRef(int refPackageInstanceID) {
    m_packageInstance = null;
    if (refPackageInstanceID == 0) {
      return;
    }
    if (!isPrimaryObject()) {
      return;
    }

    synchronized (CustomerPackageInstance.class) {
      if (m_dataAccess.s_CustomerPackageInstanceUnloadedPackageInstanceRefs == null) {
        m_dataAccess.s_CustomerPackageInstanceUnloadedPackageInstanceRefs = new HashMap<Integer, Set<CustomerPackageInstance>>();
      }
      if (!m_dataAccess.s_CustomerPackageInstanceUnloadedPackageInstanceRefs.containsKey(refPackageInstanceID)) {
        m_dataAccess.s_CustomerPackageInstanceUnloadedPackageInstanceRefs.put(refPackageInstanceID, new LinkedHashSet<CustomerPackageInstance>());
      }
      m_dataAccess.s_CustomerPackageInstanceUnloadedPackageInstanceRefs.get(refPackageInstanceID).add(this);
    }
  }

  /**
   * Same cleanup as removeUnloadedCustomerRef, for the PackageInstance pending map.
   */
  private void removeUnloadedPackageInstanceRef(int refPackageInstanceID) {
    if (refPackageInstanceID == 0) {
      return;
    }
    if (m_dataAccess.s_CustomerPackageInstanceUnloadedPackageInstanceRefs == null) {
      return;
    }

    synchronized (CustomerPackageInstance.class) {
      if (m_dataAccess.s_CustomerPackageInstanceUnloadedPackageInstanceRefs != null) {
        if (m_dataAccess.s_CustomerPackageInstanceUnloadedPackageInstanceRefs.containsKey(refPackageInstanceID)) {
          m_dataAccess.s_CustomerPackageInstanceUnloadedPackageInstanceRefs.get(refPackageInstanceID).remove(this);
          if (m_dataAccess.s_CustomerPackageInstanceUnloadedPackageInstanceRefs.get(refPackageInstanceID).isEmpty()) {
            m_dataAccess.s_CustomerPackageInstanceUnloadedPackageInstanceRefs.remove(refPackageInstanceID);
          }
          if (m_dataAccess.s_CustomerPackageInstanceUnloadedPackageInstanceRefs.isEmpty()) {
            m_dataAccess.s_CustomerPackageInstanceUnloadedPackageInstanceRefs = null;
          }
        }
      }
    }
  }

  /**
   * Same as getAndClearUnloadedCustomerRefs, for a newly loaded PackageInstance.
   */
  static Collection<CustomerPackageInstance> getAndClearUnloadedPackageInstanceRefs(PackageInstance loadedPackageInstance) {
    // Get loaded PackageInstance ID and data access
    int loadedPackageInstanceID = loadedPackageInstance.getID();
    DataAccess dataAccess = loadedPackageInstance.getDataAccess();

    synchronized (CustomerPackageInstance.class) {
      if (dataAccess.s_CustomerPackageInstanceUnloadedPackageInstanceRefs != null) {
        if (dataAccess.s_CustomerPackageInstanceUnloadedPackageInstanceRefs.containsKey(loadedPackageInstanceID)) {
          Set<CustomerPackageInstance> refCustomerPackageInstances = dataAccess.s_CustomerPackageInstanceUnloadedPackageInstanceRefs.remove(loadedPackageInstanceID);
          if (dataAccess.s_CustomerPackageInstanceUnloadedPackageInstanceRefs.isEmpty()) {
            dataAccess.s_CustomerPackageInstanceUnloadedPackageInstanceRefs = null;
          }

          // Set reference to loaded object in unloaded references
          for (CustomerPackageInstance currCustomerPackageInstance : refCustomerPackageInstances) {
            currCustomerPackageInstance.m_packageInstance = loadedPackageInstance;
          }
          return refCustomerPackageInstances;
        }
      }
    }

    return new LinkedHashSet<>();
  }

  public java.sql.Date getScheduledRemovalDate() {
    if (m_scheduledRemovalDate != null) {
      // Returns a copy, as getCreatedAt does.
      return (java.sql.Date) m_scheduledRemovalDate.clone();
    }
    return null;
  }

  public void setScheduledRemovalDate() {
    setScheduledRemovalDate(new Date(new java.util.Date().getTime()));
  }

  /**
   * Date only, in yyyy-mm-dd form, like getCreatedAtString.
   */
  public String getScheduledRemovalDateString() {
    if (m_scheduledRemovalDate == null) {
      return null;
    }
    return m_scheduledRemovalDate.toString();
  }

  public void setScheduledRemovalDate(java.sql.Date newValue) {
    // Stores the reference as given, like setCreatedAt.
    m_scheduledRemovalDateModified = checkModified(m_scheduledRemovalDate, newValue, m_scheduledRemovalDateModified);
    m_scheduledRemovalDate = newValue;

  }

  /**
   * Primary monitors that reference this instance; null means none, and the add and remove methods
   * keep to that rule.
   */
  private Collection<CustomerPackageInstanceMonitor> m_reverseCustomerPackageInstanceMonitorCache = null;

  /**
   * Calls loadCollection first so that the cache can be filled, then copies it under the lock into
   * an array the caller may keep. The result is an empty array when no monitor is cached.
   */
  public CustomerPackageInstanceMonitor[] getCustomerPackageInstanceMonitors() {
    Set<CustomerPackageInstanceMonitor> returnObjects = new LinkedHashSet<>();

    /* Load collection before getting reference cache. */
    loadCollection();

    /* Copy all of cache set, this is to ensure it doesn't change. */
    if (m_reverseCustomerPackageInstanceMonitorCache != null) {
      synchronized (this) {
        if (m_reverseCustomerPackageInstanceMonitorCache != null) {
          returnObjects.addAll(m_reverseCustomerPackageInstanceMonitorCache);
        }
      }
    }
    return returnObjects.toArray(new CustomerPackageInstanceMonitor[0]);
  }

  /**
   * Ignores null and non-primary monitors; only primary objects are kept as reverse references.
   */
  public void addRefCustomerPackageInstanceMonitor(CustomerPackageInstanceMonitor addObj) {
    // Verify add object does not equal NULL
    if (addObj == null) {
      return;
    }

    /* Only need to track primary objects */
    if (!addObj.isPrimaryObject()) {
      return;
    }

    /* Create cache object, if it does not exist. */
    if (m_reverseCustomerPackageInstanceMonitorCache == null) {
      synchronized (this) {
        if (m_reverseCustomerPackageInstanceMonitorCache == null) {
          m_reverseCustomerPackageInstanceMonitorCache = new LinkedHashSet<CustomerPackageInstanceMonitor>();
        }
      }
    }
    // The cache is checked again inside the lock because removeRefCustomerPackageInstanceMonitor
    // may have nulled it after the block above created it.
    synchronized (this) {
      if (m_reverseCustomerPackageInstanceMonitorCache == null) {
        m_reverseCustomerPackageInstanceMonitorCache = new LinkedHashSet<CustomerPackageInstanceMonitor>();
      }
      m_reverseCustomerPackageInstanceMonitorCache.add(addObj);
    }
  }

  /**
   * Once the last monitor is removed, the cache is set back to null instead of being kept empty.
   */
  void removeRefCustomerPackageInstanceMonitor(CustomerPackageInstanceMonitor removeObj) {
    // Verify remove object does not equal NULL
    if (removeObj == null) {
      return;
    }
    if (m_reverseCustomerPackageInstanceMonitorCache != null) {
      synchronized (this) {
        if (m_reverseCustomerPackageInstanceMonitorCache != null) {
          m_reverseCustomerPackageInstanceMonitorCache.remove(removeObj);
          if (m_reverseCustomerPackageInstanceMonitorCache.isEmpty()) {
            m_reverseCustomerPackageInstanceMonitorCache = null;
          }
        }
      }
    }
  }

  /**
   * Primary usages that reference this instance; null when there are none, and deleteCascade works
   * through this set.
   */
  private Collection<CustomerUsage> m_reverseCustomerUsageCache = null;

  /**
   * Same snapshot approach as getCustomerPackageInstanceMonitors: load, copy under lock, return an
   * independent array.
   */
  public CustomerUsage[] getCustomerUsages() {
    Set<CustomerUsage> returnObjects = new LinkedHashSet<>();

    /* Load collection before getting reference cache. */
    loadCollection();

    /* Copy all of cache set, this is to ensure it doesn't change. */
    if (m_reverseCustomerUsageCache != null) {
      synchronized (this) {
        if (m_reverseCustomerUsageCache != null) {
          returnObjects.addAll(m_reverseCustomerUsageCache);
        }
      }
    }
    return returnObjects.toArray(new CustomerUsage[0]);
  }

  /**
   * Same rules as addRefCustomerPackageInstanceMonitor: null and non-primary usages are ignored,
   * and the cache is created under the lock if needed.
   */
  public void addRefCustomerUsage(CustomerUsage addObj) {
    // Verify add object does not equal NULL
    if (addObj == null) {
      return;
    }

    /* Only need to track primary objects */
    if (!addObj.isPrimaryObject()) {
      return;
    }

    /* Create cache object, if it does not exist. */
    if (m_reverseCustomerUsageCache == null) {
      synchronized (this) {
        if (m_reverseCustomerUsageCache == null) {
          m_reverseCustomerUsageCache = new LinkedHashSet<CustomerUsage>();
        }
      }
    }
    synchronized (this) {
      if (m_reverseCustomerUsageCache == null) {
        m_reverseCustomerUsageCache = new LinkedHashSet<CustomerUsage>();
      }
      m_reverseCustomerUsageCache.add(addObj);
    }
  }

  /**
   * Removing the last usage returns the cache to null.
   */
  void removeRefCustomerUsage(CustomerUsage removeObj) {
    // Verify remove object does not equal NULL
    if (removeObj == null) {
      return;
    }
    if (m_reverseCustomerUsageCache != null) {
      synchronized (this) {
        if (m_reverseCustomerUsageCache != null) {
          m_reverseCustomerUsageCache.remove(removeObj);
          if (m_reverseCustomerUsageCache.isEmpty()) {
            m_reverseCustomerUsageCache = null;
          }
        }
      }
    }
  }

  @Override
  public void setUIDisplay(String uiDisplay) {
    // Accepts null, which makes toString return the placeholder again.
    m_uiDisplay = uiDisplay;
  }

  @Override
  public String toString() {
    if (m_uiDisplay != null) {
      return m_uiDisplay;
    } else {
      return "<unnamed>";
    }
  }

  /**
   * For primary objects only. First pulls in the monitors and usages that were parked waiting for
   * this instance's ID, then resolves each forward reference by its stored ID, either linking into
   * the loaded target or parking this instance as unloaded. fromNetObject calls it after all
   * fields are set.
   */
  @Override
  public void trackReferences() {
    /* Only track references for primary objects */
    if (!isPrimaryObject()) {
      return;
    }

    // Re-track all unloaded reference objects into this object
    for (CustomerPackageInstanceMonitor refCustomerPackageInstanceMonitor : CustomerPackageInstanceMonitor.getAndClearUnloadedCustomerPackageInstanceRefs(this)) {
      addRefCustomerPackageInstanceMonitor(refCustomerPackageInstanceMonitor);
    }
    // Re-track all unloaded reference objects into this object
    for (CustomerUsage refCustomerUsage : CustomerUsage.getAndClearUnloadedCustomerPackageInstanceRefs(this)) {
      addRefCustomerUsage(refCustomerUsage);
    }

    // Re-link all existing reference objects to this object
    if (m_customer == null) {
      // A lookup with ID 0 may find nothing, in which case addUnloadedCustomerRef below records
      // nothing because it ignores 0.
      m_customer = m_dataAccess.findObject(Customer.class, m_customerId);
    }
    if (m_customer != null) {
      m_customer.addRefCustomerPackageInstance(this);
    } else {
      addUnloadedCustomerRef(m_customerId);
    }
    // Re-link all existing reference objects to this object
    if (m_customerTrial == null) {
      // Same resolve-or-park step as for Customer.
      m_customerTrial = m_dataAccess.findObject(CustomerTrial.class, m_customerTrialId);
    }
    if (m_customerTrial != null) {
      m_customerTrial.addRefCustomerPackageInstance(this);
    } else {
      addUnloadedCustomerTrialRef(m_customerTrialId);
    }
    // Re-link all existing reference objects to this object
    if (m_packageInstance == null) {
      // Same resolve-or-park step as for PackageInstance.
      m_packageInstance = m_dataAccess.findObject(PackageInstance.class, m_packageInstanceId);
    }
    if (m_packageInstance != null) {
      m_packageInstance.addRefCustomerPackageInstance(this);
    } else {
      addUnloadedPackageInstanceRef(m_packageInstanceId);
    }

  }

  /**
   * Undoes trackReferences for a primary object. The reverse caches are detached, and when
   * unloadingObject is true each referrer is parked again under this ID so it can reconnect later.
   * This instance also leaves its forward targets and the pending maps. With false, as
   * updateObjectID uses for the before-changed clone, the referrers are simply dropped.
   */
  @Override
  public void untrackReferences(boolean unloadingObject) {
    /* Only track references for primary objects */
    if (!isPrimaryObject()) {
      return;
    }

    /* Remove all collections from reverse reference cache objects */

    Collection<CustomerPackageInstanceMonitor> reverseCustomerPackageInstanceMonitorCache = new LinkedHashSet<CustomerPackageInstanceMonitor>();
    synchronized (this) {
      if (m_reverseCustomerPackageInstanceMonitorCache != null) {
        // The cache is swapped into a local under the lock and walked outside it, so this object's
        // lock is not held while calling into the referrers.
        reverseCustomerPackageInstanceMonitorCache = m_reverseCustomerPackageInstanceMonitorCache;
        m_reverseCustomerPackageInstanceMonitorCache = null;
      }
    }
    if (unloadingObject) {
      for (CustomerPackageInstanceMonitor reverseCustomerPackageInstanceMonitor : reverseCustomerPackageInstanceMonitorCache) {
        reverseCustomerPackageInstanceMonitor.addUnloadedCustomerPackageInstanceRef(getID());
      }
    }
    Collection<CustomerUsage> reverseCustomerUsageCache = new LinkedHashSet<CustomerUsage>();
    synchronized (this) {
      if (m_reverseCustomerUsageCache != null) {
        reverseCustomerUsageCache = m_reverseCustomerUsageCache;
        m_reverseCustomerUsageCache = null;
      }
    }
    if (unloadingObject) {
      for (CustomerUsage reverseCustomerUsage : reverseCustomerUsageCache) {
        reverseCustomerUsage.addUnloadedCustomerPackageInstanceRef(getID());
      }
    }

    // Remove this object from reference collections on reference objects
    if (m_customer != null) {
      m_customer.removeRefCustomerPackageInstance(this);
      m_customer = null;
    }
    // Called even after unlinking a loaded Customer, so that any pending entry under m_customerId
    // is also removed.
    removeUnloadedCustomerRef(m_customerId);
    // Remove this object from reference collections on reference objects
    if (m_customerTrial != null) {
      m_customerTrial.removeRefCustomerPackageInstance(this);
      m_customerTrial = null;
    }
    removeUnloadedCustomerTrialRef(m_customerTrialId);
    // Remove this object from reference collections on reference objects
    if (m_packageInstance != null) {
      m_packageInstance.removeRefCustomerPackageInstance(this);
      m_packageInstance = null;
    }
    removeUnloadedPackageInstanceRef(m_packageInstanceId);
  }

  /**
   * Deletes every usage that references this instance and is not yet deleted; monitors are left
   * alone. The loop runs over the getCustomerUsages snapshot, so deletions that change the cache
   * do not disturb the iteration.
   */
  @Override
  protected void deleteCascade() {
    // Delete all of the customer package instance's customer usage
    CustomerUsage[] m_customerPackageInstanceCustomerUsageList = getCustomerUsages();
    for (int index = 0; index < m_customerPackageInstanceCustomerUsageList.length; index++) {
      // Skip customer usages that are already deleted
      if (m_customerPackageInstanceCustomerUsageList[index].isDeletedObject()) {
        continue;
      }

      m_customerPackageInstanceCustomerUsageList[index].delete();
    }
  }

  @Override
  public boolean equals(int uniqueID) {
    // Delegates entirely to matchObjectID.
    if (matchObjectID(uniqueID)) {
      return true;
    }
    return false;
  }

  @Override
  public boolean equals(Object thatObject) {
    if (this == thatObject) {
      return true;
    }
    if (!(thatObject instanceof CustomerPackageInstance)) {
      return false;
    }
    CustomerPackageInstance aObject = (CustomerPackageInstance) thatObject;
    // Equal when matchObjectID accepts either the other object's current ID or its temporary ID,
    // so the comparison can still match after one side receives its real ID.
    if (!matchObjectID(aObject.getID()) && !matchObjectID(aObject.getObjectTempID())) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Every instance returns the same hash, which stays consistent with equals even though the IDs
    // it compares can change; all instances therefore share one hash bucket.
    return 0;
  }

  /**
   * Replaces a temporary ID with its new ID wherever this object holds it: in each forward
   * reference and in its own ID, each time through the normal setter. For example, Customer temp
   * -4 becoming "88" turns m_customerId -4 into setCustomerID(88). A non-numeric objectNewID makes
   * Integer.valueOf throw.
   */
  @Override
  public boolean updateObjectID(Class<? extends DataObject> objectType, int objectTempID, String objectNewID) {
    boolean updatedObjectID = false;
    // Update reference if it points to the updated object
    if (objectType.equals(Customer.class)) {
      if (m_customerId == objectTempID) {
        setCustomerID(Integer.valueOf(objectNewID));
        updatedObjectID = true;
      }
    }
    // Update reference if it points to the updated object
    if (objectType.equals(CustomerTrial.class)) {
      if (m_customerTrialId == objectTempID) {
        setCustomerTrialID(Integer.valueOf(objectNewID));
        updatedObjectID = true;
      }
    }
    // Update own ID if this object is the updated object
    if ((m_objectTempID == objectTempID) && objectType.equals(this.getClass())) {
      setID(Integer.valueOf(objectNewID));
      updatedObjectID = true;
    }
    // Update reference if it points to the updated object
    if (objectType.equals(PackageInstance.class)) {
      if (m_packageInstanceId == objectTempID) {
        setPackageInstanceID(Integer.valueOf(objectNewID));
        updatedObjectID = true;
      }
    }
    // The before-changed clone is read once into a local and receives the same update. It is then
    // untracked with false, so it does not stay registered in any reference map or reverse cache.
    DataObject beforeChangedClone = m_beforeChangedClone;
    if (beforeChangedClone != null) {
      beforeChangedClone.updateObjectID(objectType, objectTempID, objectNewID);
      beforeChangedClone.untrackReferences(false);
    }

    return updatedObjectID;
  }

  /**
   * Builds a client object tied to the primary and copies every field, including the IDs.
   */
  @Override
  public DataObject cloneDataObject() {
    // Create new object instance to clone to
    CustomerPackageInstance cloneObj = new CustomerPackageInstance((CustomerPackageInstance) m_primaryObject);

    // Copy values to cloned object from this object
    cloneObj.fromCustomerPackageInstance(this, true);

    // Return cloned object
    return cloneObj;
  }

  @Override
  public void fromDataObject(DataObject importObj) {
    // Always copies the IDs; an argument of another type causes a ClassCastException in the cast.
    fromCustomerPackageInstance((CustomerPackageInstance) importObj, true);
  }

  /**
   * Copies each field through its setter, so that reference linking and pending-map updates run,
   * then overwrites the flag the setter computed with the source's own flag. Dates are cloned so
   * that the two objects never share one.
   */
  public void fromCustomerPackageInstance(CustomerPackageInstance importObj, boolean copyIDs) {
    setChangedByUname(importObj.getChangedByUname());
    m_changedByUnameModified = importObj.m_changedByUnameModified;
    if (importObj.getCreatedAt() != null) {
      setCreatedAt((java.sql.Date) importObj.getCreatedAt().clone());
    } else {
      setCreatedAt(null);
    }
    m_createdAtModified = importObj.m_createdAtModified;
    setCustomerID(importObj.getCustomerID());
    m_customerIdModified = importObj.m_customerIdModified;
    setCustomerSponsorshipID(importObj.getCustomerSponsorshipID());
    m_customerSponsorshipIdModified = importObj.m_customerSponsorshipIdModified;
    setCustomerTrialID(importObj.getCustomerTrialID());
    m_customerTrialIdModified = importObj.m_customerTrialIdModified;

    // Only copy ID fields if requested
    if (copyIDs) {
      // The temporary ID is copied directly, while the real ID goes through setID only when it is
      // positive, so a source without a real ID leaves this object's tracking alone.
      m_objectTempID = importObj.m_objectTempID;
      if (importObj.getID() > 0) {
        setID(importObj.getID());
      }
      m_idModified = importObj.m_idModified;
    }
    setIsRequiresApproval(importObj.getIsRequiresApproval());
    m_isRequiresApprovalModified = importObj.m_isRequiresApprovalModified;
    setIsScheduledForRemoval(importObj.getIsScheduledForRemoval());
    m_isScheduledForRemovalModified = importObj.m_isScheduledForRemovalModified;
    setIsValidated(importObj.getIsValidated());
    m_isValidatedModified = importObj.m_isValidatedModified;
    setPackageInstanceID(importObj.getPackageInstanceID());
    m_packageInstanceIdModified = importObj.m_packageInstanceIdModified;
    if (importObj.getScheduledRemovalDate() != null) {
      setScheduledRemovalDate((java.sql.Date) importObj.getScheduledRemovalDate().clone());
    } else {
      setScheduledRemovalDate(null);
    }
    m_scheduledRemovalDateModified = importObj.m_scheduledRemovalDateModified;

    // Mark all fields modified unless importing from the primary object
    if (importObj != m_primaryObject) {
      markAllModifiedFlags();
    }
  }

  /**
   * Applies a received record. The object counts as new until its first receipt, the ID is set
   * before any other field, only the keys that are present are applied, and trackReferences runs
   * last, after which the object is marked received and not new.
   */
  @Override
  public void fromNetObject(NetObject importObj) {
    // Treat as new until it has been received once
    if (!m_hasBeenReceived) {
      m_newObject = true;
    }

    /* ID field has to be set before other fields are set, to ensure
     * object tracking is correct
     */
    if (importObj.getInt("ID") > 0) {
      setID(importObj.getInt("ID"));
    }

    if (importObj.contains("ChangedByUname")) {
      setChangedByUname(importObj.getString("ChangedByUname"));
    }
    if (importObj.contains("CreatedAt")) {
      // 0 stands for a null date, matching the 0 that toNetObject writes for a null value.
      if (importObj.getLong("CreatedAt") != 0) {
        setCreatedAt(new Date(importObj.getLong("CreatedAt")));
      } else {
        setCreatedAt(null);
      }
    }
    if (importObj.contains("CustomerID")) {
      setCustomerID(importObj.getInt("CustomerID"));
    }
    if (importObj.contains("CustomerSponsorshipID")) {
      setCustomerSponsorshipID(importObj.getInt("CustomerSponsorshipID"));
    }
    if (importObj.contains("CustomerTrialID")) {
      setCustomerTrialID(importObj.getInt("CustomerTrialID"));
    }
    if (importObj.contains("IsRequiresApproval")) {
      setIsRequiresApproval(importObj.getBool("IsRequiresApproval"));
    }
    if (importObj.contains("IsScheduledForRemoval")) {
      setIsScheduledForRemoval(importObj.getBool("IsScheduledForRemoval"));
    }
    if (importObj.contains("IsValidated")) {
      setIsValidated(importObj.getBool("IsValidated"));
    }
    if (importObj.contains("PackageInstanceID")) {
      setPackageInstanceID(importObj.getInt("PackageInstanceID"));
    }
    // The same 0-means-null rule applies to the removal date.
    if (importObj.contains("ScheduledRemovalDate")) {
      if (importObj.getLong("ScheduledRemovalDate") != 0) {
        setScheduledRemovalDate(new Date(importObj.getLong("ScheduledRemovalDate")));
      } else {
        setScheduledRemovalDate(null);
      }
    }

    // Runs after all reference IDs are set, so it resolves the values just received.
    trackReferences();

    // Mark object as received
    m_newObject = false;
    m_hasBeenReceived = true;
  }

  /**
   * Writes only modified fields. Reference IDs are sent from the stored int fields, not from the
   * loaded objects the ID getters prefer. The ID is always sent together with TempID, and dates
   * are sent as epoch milliseconds, with 0 for null.
   */
  @Override
  public void toNetObject(NetObject exportObj) {
    if (m_changedByUnameModified) {
      exportObj.putString("ChangedByUname", m_changedByUname);
    }

    if (m_createdAtModified) {
      if (m_createdAt != null) {
        exportObj.putLong("CreatedAt", m_createdAt.getTime());
      } else {
        exportObj.putLong("CreatedAt", 0);
      }
    }

    if (m_customerIdModified) {
      exportObj.putInt("CustomerID", m_customerId);
    }

    if (m_customerSponsorshipIdModified) {
      exportObj.putInt("CustomerSponsorshipID", m_customerSponsorshipId);
    }

    if (m_customerTrialIdModified) {
      exportObj.putInt("CustomerTrialID", m_customerTrialId);
    }

    if (m_idModified) {
      // TempID goes out with every ID write, even once a real ID is set.
      exportObj.putInt("TempID", m_objectTempID);
      exportObj.putInt("ID", m_id);
    }

    if (m_isRequiresApprovalModified) {
      exportObj.putBool("IsRequiresApproval", m_isRequiresApproval);
    }

    if (m_isScheduledForRemovalModified) {
      exportObj.putBool("IsScheduledForRemoval", m_isScheduledForRemoval);
    }

    if (m_isValidatedModified) {
      exportObj.putBool("IsValidated", m_isValidated);
    }

    if (m_packageInstanceIdModified) {
      exportObj.putInt("PackageInstanceID", m_packageInstanceId);
    }

    if (m_scheduledRemovalDateModified) {
      if (m_scheduledRemovalDate != null) {
        exportObj.putLong("ScheduledRemovalDate", m_scheduledRemovalDate.getTime());
      } else {
        exportObj.putLong("ScheduledRemovalDate", 0);
      }
    }

  }

  @SuppressWarnings("unchecked")
  @Override
  public <T extends DataObject> T objectFactory(Class<T> objectType) {
    // Creates client objects that are not new, with this instance as parent, for exactly two
    // types; any other type returns null.
    if (CustomerPackageInstance.class.equals(objectType)) {
      CustomerPackageInstance newObject = new CustomerPackageInstance(m_dataAccess, this, false);
      return (T) newObject;
    }
    if (CustomerPackageInstanceMonitor.class.equals(objectType)) {
      CustomerPackageInstanceMonitor newObject = new CustomerPackageInstanceMonitor(m_dataAccess, this, false);
      return (T) newObject;
    }
    return null;
  }

  /**
   * Get all tracked CustomerPackageInstance objects.
   *
   * @return array of all tracked CustomerPackageInstance objects
   */
  public CustomerPackageInstance[] allCustomerPackageInstance() {
    // Casts each tracked object into a typed array; when getTrackingObjects returns null, the
    // result is an empty array rather than null.
    DataObject[] objects = getTrackingObjects(CustomerPackageInstance.class);
    if (objects != null) {
      CustomerPackageInstance[] managedObjects = new CustomerPackageInstance[objects.length];
      for (int iObj = 0; iObj < objects.length; iObj++) {
        managedObjects[iObj] = (CustomerPackageInstance) objects[iObj];
      }
      return managedObjects;
    }
    return new CustomerPackageInstance[0];
  }

  /**
   * Create new client CustomerPackageInstance object in this data collection.
   *
   * @return new client CustomerPackageInstance object
   */
  public CustomerPackageInstance newCustomerPackageInstance() {
    // Create new object instance in client collection
    CustomerPackageInstance newObject = new CustomerPackageInstance(m_dataAccess, this, true);
    // The object is created as new and parented by this collection, but none of its fields are set
    // here.
    return newObject;
  }

  /**
   * Get all tracked CustomerPackageInstanceMonitor objects.
   *
   * @return array of all tracked CustomerPackageInstanceMonitor objects
   */
  public CustomerPackageInstanceMonitor[] allCustomerPackageInstanceMonitor() {
    // Same typed copy as allCustomerPackageInstance, for monitors.
    DataObject[] objects = getTrackingObjects(CustomerPackageInstanceMonitor.class);
    if (objects != null) {
      CustomerPackageInstanceMonitor[] managedObjects = new CustomerPackageInstanceMonitor[objects.length];
      for (int iObj = 0; iObj < objects.length; iObj++) {
        managedObjects[iObj] = (CustomerPackageInstanceMonitor) objects[iObj];
      }
      return managedObjects;
    }
    return new CustomerPackageInstanceMonitor[0];
  }

  /**
   * Create new client CustomerPackageInstanceMonitor object in this data collection.
   *
   * @return new client CustomerPackageInstanceMonitor object
   */
  public CustomerPackageInstanceMonitor newCustomerPackageInstanceMonitor() {
    // Create new object instance in client collection
    CustomerPackageInstanceMonitor newObject = new CustomerPackageInstanceMonitor(m_dataAccess, this, true);
    // Set m_customerPackageInstance from collection owner
    newObject.setCustomerPackageInstance(this);
    // Unlike newCustomerPackageInstance, the monitor is pointed at this instance before it is
    // returned.
    return newObject;
  }

}
