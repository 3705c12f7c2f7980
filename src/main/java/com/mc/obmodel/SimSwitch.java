/*
 * Models one switch record keyed by an int, holding a customer reference, card limit, name, jumper
 * and type, each paired with a modified flag that decides which fields toNetObject writes. The
 * customer link is kept both as an ID and, once that customer is found, as the loaded Customer
 * object. While the customer is absent, the switch waits in a per-DataAccess map keyed by customer
 * ID, which getAndClearUnloadedCustomerRefs drains when that customer arrives. SimCards pointing
 * at this switch are kept in a reverse set. trackReferences rebuilds these links after a load, and
 * untrackReferences tears them down before a flush or unload.
 */
package com.mc.obmodel;

import com.mc.common.model.AbstractDataObjectKey;
import com.mc.net.NetObject;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Set;

public class SimSwitch extends DataObject
{
  public SimSwitch(DataAccess dataAccess, boolean newClientObject)
  {
    super(dataAccess, newClientObject, AbstractDataObjectKey.Type.INT);
  }

  public SimSwitch(DataAccess dataAccess, DataCollection parentCollection,
      boolean newClientObject)
  {
    super(dataAccess, parentCollection, newClientObject, AbstractDataObjectKey.Type.INT);
  }

  public SimSwitch(SimSwitch primaryObject)
  {
    super(primaryObject);
  }

  protected void markModified(DataTransaction joinTransaction) {
    // Only the primary object is added to the modified set.
    if (!isModifiedObject() && !isNewObject()
        && isPrimaryObject()) {
      // Runs only when the object is not yet modified, not new, and is the primary object, so
      // repeat calls after the first change do nothing.
      super.markModified(joinTransaction);
      if (!isReceivedObject()) {
      }
    }
  }

  //- Member Variables ------------------------------------------------------

  protected String m_uiDisplay = null;

  //CustomerID
  private int m_customerId = 0;
  /**
   * Each modified flag is set through checkModified in its setter, cleared by clearModifiedFlags,
   * and read by toNetObject to decide whether the field is sent.
   */
  private boolean m_customerIdModified = false;
  /**
   * Holds the loaded Customer or null, and getCustomerID prefers this object's ID over
   * m_customerId, so the returned ID follows the customer through a temporary-to-real ID change.
   */
  private Customer m_customer = null;

  //ID
  private int m_id = 0;
  private boolean m_idModified = false;

  //MaxCards
  private int m_maxCards = 0;
  private boolean m_maxCardsModified = false;

  //Name
  private String m_name = null;
  private boolean m_nameModified = false;

  //SwitchJumper
  private int m_switchJumper = 0;
  private boolean m_switchJumperModified = false;

  //SwitchType
  private int m_switchType = 0;
  private boolean m_switchTypeModified = false;

  //-- DATA MEMBER MODIFIED METHODS (BEGIN) --------------------------------

  protected void markAllModifiedFlags()
  {
    // Setting every flag makes the next toNetObject write all six fields; fromSimSwitch calls this
    // when copying from an object other than the primary.
    m_customerIdModified = true;
    m_idModified = true;
    m_maxCardsModified = true;
    m_nameModified = true;
    m_switchJumperModified = true;
    m_switchTypeModified = true;
  }

  protected void clearModifiedFlags()
  {
    // Clearing every flag means the next toNetObject writes nothing until a setter reports a
    // change.
    m_customerIdModified = false;
    m_idModified = false;
    m_maxCardsModified = false;
    m_nameModified = false;
    m_switchJumperModified = false;
    m_switchTypeModified = false;
  }

  //-- DATA MEMBER MODIFIED METHODS (END) ----------------------------------

  //-- ID METHODS (BEGIN) ------------------------------------------------------

  //Override this method to return key's object ID in String format.
  public String getIDString()
  {
    // Goes through getID, so an object without a real ID reports its temporary ID here.
    return String.valueOf(getID());
  }

  //Override this method to use key's object ID in String format.
  public void setIDString(String newID)
  {
    // Integer.valueOf throws NumberFormatException for non-numeric text, and the result is unboxed
    // into setID's int parameter.
    setID(Integer.valueOf(newID));
  }

  //-- ID METHODS (END) --------------------------------------------------------

  //-- REF METHODS (BEGIN)  ------------------------------------------------

  //CustomerID (Customer Reference Number, returns orig number if object not loaded.)
  public int getCustomerID()
  {
    if (m_customer != null) {
      return m_customer.getID();
    }
    return m_customerId;
  }

  public void setCustomerID(int newValue)
  {
    // The lookup happens first because the new Customer, possibly null, drives the flag check, the
    // reverse-set moves and the unloaded-map bookkeeping below.
    Customer newObj = m_dataAccess.findObject(Customer.class, newValue);
    // Example: m_customerId is -5 and the customer is later saved as 42; findObject(42) returns
    // the Customer already held, so the flag is left alone.
    if ((newValue > 0) && (m_customerId < 0) && (newObj == m_customer)) {
      // Don't mark as modified if both objects reference the same temporary ID.
    } else {
      m_customerIdModified = checkModified(m_customerId, newValue, m_customerIdModified);
    }
    // Detaches this switch from the reverse set of a customer it no longer points at.
    if ((m_customer != null) && (m_customer != newObj)) {
      m_customer.removeRefSimSwitch(this);
    }
    // Drops any waiting entry under the old ID before the new one is registered.
    if (newValue != m_customerId) {
      removeUnloadedCustomerRef(m_customerId);
    }
    if (newObj != null) {
      newObj.addRefSimSwitch(this);
      this.removeUnloadedCustomerRef(newValue);
    } else {
      this.addUnloadedCustomerRef(newValue);
    }
    // Assigned after the registration calls because addUnloadedCustomerRef sets m_customer to
    // null.
    m_customer = newObj;
    m_customerId = newValue;
  }

  //Customer (UI Object, null if not loaded.)
  public Customer getCustomer()
  {
    if (m_customer != null) {
      return m_customer;
    }
    return null;
  }

  public void setCustomer(Customer newValue)
  {
    // A null customer is stored as ID 0, which addUnloadedCustomerRef treats as no reference.
    int newID = 0;
    if (newValue != null) {
      newID = newValue.getID();
    }
    if ((newID > 0) && (m_customerId < 0) && (newValue == m_customer)) {
      // Don't mark as modified if both objects reference the same temporary ID.
    } else {
      m_customerIdModified = checkModified(m_customerId, newID, m_customerIdModified);
    }
    if ((m_customer != null) && (m_customer != newValue)) {
      m_customer.removeRefSimSwitch(this);
    }
    if (m_customerId != newID) {
      this.removeUnloadedCustomerRef(m_customerId);
    }
    // Set before registration so the stored ID matches the reference recorded below.
    m_customerId = newID;
    if (newValue != null) {
      newValue.addRefSimSwitch(this);
      this.removeUnloadedCustomerRef(newID);
    } else {
      this.addUnloadedCustomerRef(newID);
    }
    m_customer = newValue;
  }

  /**
   * Clears the loaded link and records this switch as waiting for the customer with the given ID.
   * ID 0 and non-primary objects are not recorded. The map is created lazily under the class lock,
   * and the LinkedHashSet keeps insertion order and ignores a second add of the same switch.
   */
  void addUnloadedCustomerRef(int refCustomerID) {
    m_customer = null;
    if (refCustomerID == 0) {
      return;
    }
    if (!isPrimaryObject())
     {
      return;
    }
    synchronized(SimSwitch.class) {
      if (m_dataAccess.s_SimSwitchUnloadedCustomerRefs == null) {
        m_dataAccess.s_SimSwitchUnloadedCustomerRefs = new HashMap<Integer,Set<SimSwitch>>();
      }
      if (!m_dataAccess.s_SimSwitchUnloadedCustomerRefs.containsKey(refCustomerID)) {
        m_dataAccess.s_SimSwitchUnloadedCustomerRefs.put(refCustomerID, new LinkedHashSet<SimSwitch>());
      }
      m_dataAccess.s_SimSwitchUnloadedCustomerRefs.get(refCustomerID).add(this);
    }
  }

  /**
   * The unlocked null check is a fast exit; the map is checked again inside the lock. Emptied sets
   * are removed and an emptied map becomes null, so null always means no switch is waiting.
   */
  private void removeUnloadedCustomerRef(int refCustomerID) {
    if (refCustomerID == 0) {
      return;
    }
    if (m_dataAccess.s_SimSwitchUnloadedCustomerRefs == null) {
      return;
    }
    synchronized(SimSwitch.class) {
      if ((m_dataAccess.s_SimSwitchUnloadedCustomerRefs != null) && m_dataAccess.s_SimSwitchUnloadedCustomerRefs.containsKey(refCustomerID)) {
        m_dataAccess.s_SimSwitchUnloadedCustomerRefs.get(refCustomerID).remove(this);
        if (m_dataAccess.s_SimSwitchUnloadedCustomerRefs.get(refCustomerID).isEmpty()) {
          m_dataAccess.s_SimSwitchUnloadedCustomerRefs.remove(refCustomerID);
        }
        if (m_dataAccess.s_SimSwitchUnloadedCustomerRefs.isEmpty()) {
          m_dataAccess.s_SimSwitchUnloadedCustomerRefs = null;
        }
      }
    }
  }

  /**
   * Removes every switch waiting on this customer's ID and sets m_customer directly rather than
   * through a setter, so no modified flag changes. An empty set comes back when nothing waits.
   */
  static Collection<SimSwitch> getAndClearUnloadedCustomerRefs(Customer loadedCustomer) {
    int loadedCustomerID = loadedCustomer.getID();
    DataAccess dataAccess = loadedCustomer.getDataAccess();
    synchronized(SimSwitch.class) {
      if ((dataAccess.s_SimSwitchUnloadedCustomerRefs == null) || !dataAccess.s_SimSwitchUnloadedCustomerRefs.containsKey(loadedCustomerID)) {
        return new LinkedHashSet<SimSwitch>();
      }
      Set<SimSwitch> refSimSwitchs = dataAccess.s_SimSwitchUnloadedCustomerRefs.remove(loadedCustomerID);
      if (dataAccess.s_SimSwitchUnloadedCustomerRefs.isEmpty()) {
        dataAccess.s_SimSwitchUnloadedCustomerRefs = null;
      }
      for (SimSwitch currSimSwitch : refSimSwitchs) {
        currSimSwitch.m_customer = loadedCustomer;
      }
      return refSimSwitchs;
    }
  }

  //-- REF METHODS (END)  --------------------------------------------------

  //-- ATTRIBUTE METHODS (BEGIN) -----------------------------------------------

  public int getObjectID() {
    return getID();
  }

  public void setObjectID(int id) {
    setID(id);
  }

  public int getID()
  {
    // An m_id of 0 means no real ID yet, so the temporary ID is returned.
    if (m_id == 0) {
      return getObjectTempID();
    }
    return m_id;
  }

  public void setID(int newValue)
  {
    // The object is untracked before its ID changes, or while it has no positive ID, and tracked
    // again at the end under the new value.
    if (m_id <= 0 || m_id != newValue) {
      unTrackObject();
    }
    // Example: temp ID -3, m_id 0, newValue 17 takes this branch, so receiving the real ID is not
    // reported as a change.
    if ((newValue > 0) && (m_objectTempID < 0) && (m_id <= 0)) {
      // Don't mark as modified when the temporary ID is replaced by the real ID.
    } else {
      m_idModified = checkModified(m_id, newValue, m_idModified);
    }
    m_id = newValue;
    if (m_id > 0) {
      // m_objectIDLatch is counted down only once a positive real ID is stored.
      m_objectIDLatch.countDown();
    }
    trackObject();
  }

  //MaxCards
  public int getMaxCards()
  {
    return m_maxCards;
  }

  public void setMaxCards(int newValue)
  {
    m_maxCardsModified = checkModified(m_maxCards, newValue, m_maxCardsModified);
    m_maxCards = newValue;
  }

  //Name
  public String getName()
  {
    return m_name;
  }

  public void setName(String newValue)
  {
    // Truncated before the comparison, so a 60-character name is stored and compared as its first
    // 50 characters.
    if ((newValue != null) && (newValue.length() > 50)) {
      newValue = newValue.substring(0, 50);
    }
    m_nameModified = checkModified(m_name, newValue, m_nameModified);
    m_name = newValue;
  }

  //SwitchJumper
  public int getSwitchJumper()
  {
    return m_switchJumper;
  }

  public void setSwitchJumper(int newValue)
  {
    m_switchJumperModified = checkModified(m_switchJumper, newValue, m_switchJumperModified);
    m_switchJumper = newValue;
  }

  //SwitchType
  public int getSwitchType()
  {
    return m_switchType;
  }

  public void setSwitchType(int newValue)
  {
    m_switchTypeModified = checkModified(m_switchType, newValue, m_switchTypeModified);
    m_switchType = newValue;
  }

  //-- ATTRIBUTE METHODS (END) -------------------------------------------------

  //-- reverseRef METHODS (BEGIN) ------------------------------------------

  private Collection<SimCard> m_reverseSimCardCache = null;

  /**
   * Copies the reverse set under the lock and returns a snapshot array, which is empty when no
   * SimCard is recorded.
   */
  public SimCard[] getSimCards()
  {
    Set<SimCard> returnObjects = new LinkedHashSet<SimCard>();
    if (m_reverseSimCardCache != null) {
      synchronized(this) {
        if (m_reverseSimCardCache != null) {
          returnObjects.addAll(m_reverseSimCardCache);
        }
      }
    }
    return returnObjects.toArray(new SimCard[0]);
  }

  public void addRefSimCard(SimCard addObj)
  {
    if (addObj == null) {
      return;
    }
    // Non-primary SimCards are ignored, matching the primary-only rule in addUnloadedCustomerRef.
    if (!addObj.isPrimaryObject())
     {
      return;
    }
    if (m_reverseSimCardCache == null) {
      synchronized(this) {
        if (m_reverseSimCardCache == null) {
          m_reverseSimCardCache = new LinkedHashSet<SimCard>();
        }
      }
    }
    synchronized(this) {
      // Checked again inside the lock because removeRefSimCard can set the cache to null after the
      // unlocked creation above.
      if (m_reverseSimCardCache == null) {
        m_reverseSimCardCache = new LinkedHashSet<SimCard>();
      }
      m_reverseSimCardCache.add(addObj);
    }
  }

  void removeRefSimCard(SimCard removeObj)
  {
    if (removeObj == null) {
      return;
    }
    if (m_reverseSimCardCache != null) {
      synchronized(this) {
        if (m_reverseSimCardCache != null) {
          m_reverseSimCardCache.remove(removeObj);
          if (m_reverseSimCardCache.isEmpty()) {
            // An emptied cache goes back to null, the same state as before the first add.
            m_reverseSimCardCache = null;
          }
        }
      }
    }
  }

  //-- reverseRef METHODS (END) --------------------------------------------

  public void setUIDisplay(String uiDisplay) {
    m_uiDisplay = uiDisplay;
  }

  public void fromString(String name) {
    // Goes through setName, so the 50-character truncation and the modified flag both apply.
    setName(name);
  }

  public String toString() {
    // A UI display string, when set, overrides the name in toString.
    if (m_uiDisplay != null) {
      return m_uiDisplay;
    }
    return m_name;
  }

  //-- REFERENCE TRACKING METHODS (BEGIN) -------------------------------------

  /**
   * Override the post-processing method to reestablish relationships after DataDocument or persistent load.
   */
  public void trackReferences()
  {
    // Only the primary object rebuilds links. SimCards waiting on this switch are attached first,
    // then the customer is resolved by ID; if it is still absent, the switch waits in the unloaded
    // map.
    if (!isPrimaryObject()) {
      return;
    }
    // Start tracking other objects which have reference to this newly loaded object.
    for (SimCard refSimCard : SimCard.getAndClearUnloadedSimSwitchRefs(this)) {
      addRefSimCard(refSimCard);
    }
    if (m_customer == null) {
      m_customer = m_dataAccess.findObject(Customer.class, m_customerId);
    }
    if (m_customer != null) {
      m_customer.addRefSimSwitch(this);
    } else {
      this.addUnloadedCustomerRef(m_customerId);
    }
  }

  /**
   * Override the pre-processing method to disconnect relationships before flushing
   * the DataDocument or performing a persistent unload.
   */
  public void untrackReferences(boolean unloadingObject)
  {
   if (!isPrimaryObject()) {
      return;
    }
    // Stop tracking other objects which have reference to this object.
    Collection<SimCard> reverseSimCardCache = new LinkedHashSet<SimCard>();
    synchronized(this) {
      if (m_reverseSimCardCache != null) {
        reverseSimCardCache = m_reverseSimCardCache;
        m_reverseSimCardCache = null;
      }
    }
    if (unloadingObject) {
      // On a real unload, each SimCard records this switch's ID as unloaded so a later
      // trackReferences can reattach it.
      for (SimCard reverseSimCard : reverseSimCardCache) {
        reverseSimCard.addUnloadedSimSwitchRef(getID());
      }
    }
    // Removes the customer link both ways and clears any waiting entry for the stored customer ID.
    if (m_customer != null) {
      m_customer.removeRefSimSwitch(this);
      m_customer = null;
    }
    removeUnloadedCustomerRef(m_customerId);
  }

  protected void deleteCascade() {
    // Works on the snapshot array from getSimCards and skips SimCards already marked deleted.
    SimCard[] m_simSwitchSimCardList = this.getSimCards();
    for (int index = 0; index < m_simSwitchSimCardList.length; index++) {
      if (!m_simSwitchSimCardList[index].isDeletedObject()) {
        m_simSwitchSimCardList[index].delete();
      }
    }
  }

  //-- REFERENCE TRACKING METHODS (END) ---------------------------------------

  //-- COMPARE DATAOBJECT METHODS (BEGIN) -------------------------------------

  public boolean equals(int uniqueID)
  {
    if (matchObjectID(uniqueID)) {
      return true;
    }
    return false;
  }

  public boolean equals(Object thatObject)
  {
    // Two switches are equal when this one matches the other's real or temporary ID, so an object
    // stays equal to itself across the temporary-to-real ID change.
    if (this == thatObject) {
      return true;
    }
    if (!(thatObject instanceof SimSwitch)) {
      return false;
    }
    SimSwitch aObject = (SimSwitch)thatObject;
    if (!matchObjectID(aObject.getID())
        && !matchObjectID(aObject.getObjectTempID())) {
      return false;
    }
    return true;
  }

  public int hashCode()
  {
      // A constant hash keeps hashing consistent with equals, which can match objects whose IDs
      // differ.
      return 0;
  }

  /**
   * Example: objectTempID -4 and objectNewID "25" set the customer ID to 25 when m_customerId is
   * -4, and set this object's ID to 25 when its own temp ID is -4 and the class matches.
   */
  public boolean updateObjectID(Class<? extends DataObject> objectType, int objectTempID, String objectNewID)
    {
    boolean updatedObjectID = false;
    if (objectType.equals(Customer.class)) {
      if (m_customerId == objectTempID) {
        setCustomerID(Integer.valueOf(objectNewID));
        updatedObjectID = true;
      }
    }
    if ((m_objectTempID == objectTempID) && objectType.equals(getClass())) {
      setID(Integer.valueOf(objectNewID));
      updatedObjectID = true;
    }
    DataObject beforeChangedClone = m_beforeChangedClone;
    // The before-change clone receives the same ID update and then has its references untracked
    // without unloading, so it does not stay linked to the customer or to SimCards.
    if (beforeChangedClone != null) {
      beforeChangedClone.updateObjectID(objectType, objectTempID, objectNewID);
      beforeChangedClone.untrackReferences(false);
    }
    return updatedObjectID;
  }

  //-- COMPARE DATAOBJECT METHODS (END) ---------------------------------------

  //-- 'FROM' METHODS (BEGIN) -------------------------------------------------

  public DataObject cloneDataObject() {
    // The clone is built from the primary object, then receives this object's values, IDs
    // included.
    SimSwitch cloneObj = new SimSwitch((SimSwitch)m_primaryObject);
    cloneObj.fromSimSwitch(this, true);
    return cloneObj;
  }
  public void fromDataObject(DataObject importObj) {
    this.fromSimSwitch((SimSwitch)importObj, true);
  }

  //-- Data Modification Methods for 'this' object
  public void fromSimSwitch(SimSwitch importObj, boolean copyIDs) {
    // Each field is copied through its setter and its flag is then overwritten with the source's
    // flag, so the flag comes from the source rather than from checkModified.
    setCustomerID(importObj.getCustomerID());
    m_customerIdModified = importObj.m_customerIdModified;
    if (copyIDs) {
      m_objectTempID = importObj.m_objectTempID;
      // The real ID is copied only when it is positive; otherwise the copied temporary ID stands
      // in through getID.
      if (importObj.getID() > 0) {
        setID(importObj.getID());
      }
      m_idModified = importObj.m_idModified;
    }
    setMaxCards(importObj.getMaxCards());
    m_maxCardsModified = importObj.m_maxCardsModified;
    setName(importObj.getName());
    m_nameModified = importObj.m_nameModified;
    setSwitchJumper(importObj.getSwitchJumper());
    m_switchJumperModified = importObj.m_switchJumperModified;
    setSwitchType(importObj.getSwitchType());
    m_switchTypeModified = importObj.m_switchTypeModified;
    // Copying from an object other than the primary marks every field modified.
    if (importObj != m_primaryObject) {
      this.markAllModifiedFlags();
    }
  }

  public void fromNetObject(NetObject importObj) {
    // The object counts as new during its first receive only, and m_newObject is reset to false at
    // the end.
    if (!m_hasBeenReceived) {
      m_newObject = true;
    }
    // A missing or non-positive ID leaves the current ID unchanged; other fields are applied only
    // when their key is present.
    if (importObj.getInt("ID") > 0) {
      setID(importObj.getInt("ID"));
    }
    if (importObj.contains("CustomerID")) {
      setCustomerID(importObj.getInt("CustomerID"));
    }
    if (importObj.contains("MaxCards")) {
      setMaxCards(importObj.getInt("MaxCards"));
    }
    if (importObj.contains("Name")) {
      setName(importObj.getString("Name"));
    }
    if (importObj.contains("SwitchJumper")) {
      setSwitchJumper(importObj.getInt("SwitchJumper"));
    }
    if (importObj.contains("SwitchType")) {
      setSwitchType(importObj.getInt("SwitchType"));
    }
    // References are rebuilt after all fields are set, so the customer lookup uses the received
    // CustomerID.
    this.trackReferences();
    m_newObject = false;
    m_hasBeenReceived = true;
  }

  //-- 'TO' METHODS (BEGIN) ------------------------------------------------------

  public void toNetObject(NetObject exportObj) {
    if (m_customerIdModified) {
      exportObj.putInt("CustomerID", m_customerId);
    }
    if (m_idModified) {
      // TempID is written alongside ID, for example TempID -2 and ID 0 for an object that has no
      // real ID yet.
      exportObj.putInt("TempID", m_objectTempID);
      exportObj.putInt("ID", m_id);
    }
    if (m_maxCardsModified) {
      exportObj.putInt("MaxCards", m_maxCards);
    }
    if (m_nameModified) {
      exportObj.putString("Name", m_name);
    }
    if (m_switchJumperModified) {
      exportObj.putInt("SwitchJumper", m_switchJumper);
    }
    if (m_switchTypeModified) {
      exportObj.putInt("SwitchType", m_switchType);
    }
  }

  //-- 'TO' METHODS (END) --------------------------------------------------------
}
