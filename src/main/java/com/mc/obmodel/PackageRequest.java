/*
 * Holds one package-request record and keeps it linked in memory to the Customer, Muser,
 * PackageInstance and RequestStatus objects it refers to by integer ID. Each reference is kept
 * both as an ID and, when the target is already known to the DataAccess, as an object. Setting
 * either form updates the target's back-reference set. When the target isn't loaded yet, the
 * request is parked in a per-DataAccess map keyed by that ID until the matching getAndClear method
 * hands it the loaded object. Every attribute has a modified flag: toNetObject sends only flagged
 * fields, while fromNetObject applies whatever fields a NetObject carries and then calls
 * trackReferences.
 */
package com.mc.obmodel;

import com.mc.common.model.AbstractDataObjectKey;
import com.mc.net.NetObject;

import java.sql.Date;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Set;

public class PackageRequest extends DataObject {
   
   /**
    * Only the first change to an existing, unmodified primary object reaches the base
    * markModified; objects already modified, new objects and non-primary copies return before it.
    */
   protected void markModified(DataTransaction joinTransaction) {
      ///////// BEGIN HAND-CODED MARKMODIFIED SECTION /////////
      if (isModifiedObject() || isNewObject() || !isPrimaryObject()) {
         return;
      }   
///////// END HAND-CODED MARKMODIFIED SECTION /////////
      super.markModified(joinTransaction);
      if (isReceivedObject()) {
         return;
      }
      
   }
   
   /**
    * Text that toString returns when set; while null, toString falls back to a fixed placeholder.
    */
   protected String    m_uiDisplay = null;
   
   //---- Attribute Members ----//
   
   private int       m_customerId = 0;
   private boolean   m_customerIdModified;
   private Customer  m_customer = null;
   /**
    * Defaults to the moment of construction, so a fresh request carries a date even if no setter
    * is ever called.
    */
   private Date      m_dateOfRequest = new Date(System.currentTimeMillis());
   private boolean   m_dateOfRequestModified;
   private String    m_description = null;
   private boolean   m_descriptionModified;
   private int       m_id = 0;
   private boolean   m_idModified;
   private int       m_muserId = 0;
   private boolean   m_muserIdModified;
   private Muser     m_muser = null;
   private int       m_packageInstanceId = 0;
   private boolean   m_packageInstanceIdModified;
   private PackageInstance m_packageInstance = null;
   private int       m_requestStatusId = 0;
   private boolean   m_requestStatusIdModified;
   private RequestStatus m_requestStatus = null;
   
   //---- Constructors ----//
   
   public PackageRequest(DataAccess dataAccess, boolean newClientObject) {
      // Passes the INT key type to the base class, matching the int ID fields of this class.
      super(dataAccess, newClientObject, AbstractDataObjectKey.Type.INT);
   }
   
   public PackageRequest(DataAccess dataAccess, DataCollection parentCollection, boolean newClientObject) {
      super(dataAccess, parentCollection, newClientObject, AbstractDataObjectKey.Type.INT);
   }
   
   /**
    * cloneDataObject uses this constructor with the primary object and then fills the fields
    * through fromPackageRequest.
    */
   public PackageRequest(PackageRequest primaryObject) {
      super(primaryObject);
   }
   
   /**
    * Sets every attribute's flag so toNetObject exports all fields; fromPackageRequest calls this
    * when it copies from an object other than the primary.
    */
   protected void markAllModifiedFlags() {
      m_customerIdModified = true;
      m_dateOfRequestModified = true;
      m_descriptionModified = true;
      m_idModified = true;
      m_muserIdModified = true;
      m_packageInstanceIdModified = true;
      m_requestStatusIdModified = true;
   }
   
   /**
    * Resets all seven flags, after which toNetObject writes no field for this object until a
    * setter flags one again.
    */
   protected void clearModifiedFlags() {
      m_customerIdModified = false;
      m_dateOfRequestModified = false;
      m_descriptionModified = false;
      m_idModified = false;
      m_muserIdModified = false;
      m_packageInstanceIdModified = false;
      m_requestStatusIdModified = false;
   }
   
   //---- Basic Field Getters and Setters ---//
   
   public String getIDString() {
      // Goes through getID, so an object without a permanent ID yields its temporary ID as text.
      return String.valueOf(getID());
   }
   
   public void setIDString(String newID) {
      // Integer.valueOf throws NumberFormatException for null or non-numeric text, before setID
      // runs.
      setID(Integer.valueOf(newID));
   }
   
   /**
    * <p>Return m_customerId value.</p>
    * @return int
    */
   public int getCustomerID() {
      // A linked Customer's ID wins over the stored number, so the result follows the Customer's
      // current ID; m_customerId is used only while no Customer is linked.
      if (m_customer != null) {
         return m_customer.getID();
      }
      
      return m_customerId;
   }
   
   /**
    * <p>Set the value for the ObjectAttribute CustomerID.</p>
    * <p>The reference to any currently associated Customer object 
    * is invalidated, and a new associated object can be 
    * returned through a call to getCustomer(), but only after calling
    * this method after modifying CustomerID.</p>
    * 
    * @param newValue The new value for CustomerID.
    */
   public void setCustomerID(int newValue) {
      // Looks up an already known Customer with this ID; a null result means it isn't loaded in
      // this DataAccess, which decides below between a back-reference and a waiting entry.
      Customer newObj = m_dataAccess.findObject(Customer.class, newValue);
      // The flag is recomputed by checkModified from the old ID, the new ID and the current flag.
      if (newValue <= 0 || m_customerId >= 0 || newObj != m_customer) {
         m_customerIdModified = checkModified(m_customerId, newValue, m_customerIdModified);
      }
      
      // When the link is changing, the previously linked Customer drops this request from its
      // back-references so it no longer lists it.
      if (m_customer != null && m_customer != newObj) {
         m_customer.removeRefPackageRequest(this);
      }
      
      // When the ID changes, any waiting entry under the old ID is withdrawn, so a later load of
      // that Customer won't relink this request.
      if (newValue != m_customerId) {
         removeUnloadedCustomerRef(m_customerId);
      }
      
      // A found Customer gets the back-reference and any waiting entry under the new ID is
      // cleared; otherwise the request waits under the new ID. An ID of 0 counts as no reference,
      // so nothing is registered for it.
      if (newObj != null) {
         newObj.addRefPackageRequest(this);
         removeUnloadedCustomerRef(newValue);
      } else {
         addUnloadedCustomerRef(newValue);
      }
      
      // Assigned last; on the not-found path addUnloadedCustomerRef has already nulled m_customer,
      // and this keeps it null.
      m_customer = newObj;
      m_customerId = newValue;
   }
   
   /**
    * <p>Return the associated Customer object.</p>
    * 
    * @return Customer
    */
   public Customer getCustomer() {
      if (m_customer != null) {
         return m_customer;
      }
      
      return null;
   }
   
   /**
    * <p>Set the associated Customer object.</p>
    * 
    * @param newValue The new associated object.
    */
   public void setCustomer(Customer newValue) {
      // A null Customer maps to ID 0, which the waiting-map helpers ignore, so clearing the link
      // leaves no waiting entry.
      int newID = (newValue != null ? newValue.getID() : 0);
      
      if (newID <= 0 || m_customerId >= 0 || newValue != m_customer) {
         m_customerIdModified = checkModified(m_customerId, newID, m_customerIdModified);
      }
      
      if (m_customer != null && m_customer != newValue) {
         m_customer.removeRefPackageRequest(this);
      }
      
      if (m_customerId != newID) {
         removeUnloadedCustomerRef(m_customerId);
      }
      
      // Example: old ID 3 and a Customer whose getID is 7. The old Customer drops its
      // back-reference, the entry under 3 is withdrawn, 7 is stored, the new Customer gains the
      // back-reference, and any entry under 7 is cleared.
      m_customerId = newID;
      
      if (newValue != null) {
         newValue.addRefPackageRequest(this);
         removeUnloadedCustomerRef(newID);
      } else {
         addUnloadedCustomerRef(newID);
      }
      
      m_customer = newValue;
   }
   
   /**
    * Registers this request as waiting for the Customer with the given ID to be loaded, in a map
    * held by this request's DataAccess and keyed by Customer ID. It nulls m_customer first, so
    * even the early returns leave no linked object.
    */
   void addUnloadedCustomerRef(int refCustomerID) {
      m_customer = null;
      
      // ID 0 means no Customer, so nothing is registered.
      if (refCustomerID == 0) {
         return;
      }
      
      // Only primary objects enter the map, so getAndClearUnloadedCustomerRefs only ever hands
      // back primaries.
      if (!isPrimaryObject()) {
         return;
      }
      
      // The lock is the class itself, not the DataAccess, so updates to all four waiting maps of
      // every DataAccess are serialized against each other.
      synchronized(PackageRequest.class) {   
         // The map and each per-ID set are created lazily; the LinkedHashSet keeps insertion order
         // and holds one entry even if the same request is added twice.
         if (m_dataAccess.s_PackageRequestUnloadedCustomerRefs == null) {
            m_dataAccess.s_PackageRequestUnloadedCustomerRefs = new HashMap<Integer, Set<PackageRequest>>();
         }
         
         if (!m_dataAccess.s_PackageRequestUnloadedCustomerRefs.containsKey(refCustomerID)) {
            m_dataAccess.s_PackageRequestUnloadedCustomerRefs.put(refCustomerID, new LinkedHashSet<PackageRequest>());
         }
         
         m_dataAccess.s_PackageRequestUnloadedCustomerRefs.get(refCustomerID).add(this);
      }
   }
   
   
   /**
    * Withdraws this request from the waiting set for the given ID and prunes what becomes empty:
    * an emptied set is removed from the map, and an emptied map is set back to null.
    */
   private void removeUnloadedCustomerRef(int refCustomerID) {
      if (refCustomerID == 0) {
         return;
      }
      
      // An unlocked check for the common case with no waiting entries; it is repeated under the
      // lock because another thread may null the map in between.
      if (m_dataAccess.s_PackageRequestUnloadedCustomerRefs == null) {
         return;
      }
      
      synchronized(PackageRequest.class) {
         if (m_dataAccess.s_PackageRequestUnloadedCustomerRefs == null) {
            return;
         }
         
         if (!m_dataAccess.s_PackageRequestUnloadedCustomerRefs.containsKey(refCustomerID)) {
            return;
         }
         
         m_dataAccess.s_PackageRequestUnloadedCustomerRefs.get(refCustomerID).remove(this);
         
         // Pruning here keeps the invariant that the map never holds an empty set and is null
         // rather than empty.
         if (m_dataAccess.s_PackageRequestUnloadedCustomerRefs.get(refCustomerID).isEmpty()) {
            m_dataAccess.s_PackageRequestUnloadedCustomerRefs.remove(refCustomerID);
         }
         
         if (m_dataAccess.s_PackageRequestUnloadedCustomerRefs.isEmpty()) {
            m_dataAccess.s_PackageRequestUnloadedCustomerRefs = null;
         }
      }
   }
   
   
   /**
    * Called with a Customer that is now loaded. It removes the whole waiting set for that ID from
    * the Customer's DataAccess, points each waiting request's m_customer at the Customer, and
    * returns the set. It adds no back-references itself and leaves each request's m_customerId
    * unchanged.
    */
   static Collection<PackageRequest> getAndClearUnloadedCustomerRefs(Customer loadedCustomer) {
      int loadedCustomerID = loadedCustomer.getID();
      DataAccess dataAccess = loadedCustomer.getDataAccess();
      
      synchronized(PackageRequest.class) {
         // An ID with no waiting entry yields a new empty set, so callers can always iterate the
         // result.
         if (dataAccess.s_PackageRequestUnloadedCustomerRefs == null || !dataAccess.s_PackageRequestUnloadedCustomerRefs.containsKey(loadedCustomerID)) {
            return new LinkedHashSet<PackageRequest>();
         }
         
         // The set is removed before the loop runs, so a second call for the same ID returns an
         // empty set.
         Set<PackageRequest> refPackageRequests = dataAccess.s_PackageRequestUnloadedCustomerRefs.remove(loadedCustomerID);
         
         if (dataAccess.s_PackageRequestUnloadedCustomerRefs.isEmpty()) {
            dataAccess.s_PackageRequestUnloadedCustomerRefs = null;
         }
         
         for (PackageRequest currPackageRequest : refPackageRequests) {
            currPackageRequest.m_customer = loadedCustomer;
         }
         
         return refPackageRequests;
      }
   }
   
   /**
    * <p>Return m_dateOfRequest value.</p>
    * @return Date
    */
   public Date getDateOfRequest() {
      
      if (m_dateOfRequest != null) {
         // Returns a copy, so a caller changing the returned Date doesn't alter the stored value.
         return (Date)m_dateOfRequest.clone();
      }
      
      return null;
   }
   
   public void setDateOfRequest() {
      // Stamps the current time through the normal setter, so the modified flag is updated as for
      // any other value.
      setDateOfRequest(new Date((new java.util.Date()).getTime()));
   }
   
   /**
    * <p>Return m_dateOfRequest String value.</p>
    * @return String
    */
   public String getDateOfRequestString() {
      
      // A null date gives null.
      if (m_dateOfRequest == null) {
         return null;
      }
      
      // java.sql.Date.toString gives the yyyy-mm-dd form, so the time of day is not in the text.
      return m_dateOfRequest.toString();
   }
   
   /**
    * <p>Set the value for the ObjectAttribute DateOfRequest.</p>
    * 
    * @param newValue The new value for DateOfRequest.
    */
   public void setDateOfRequest(Date newValue) {
      
      // The caller's Date instance is stored as given; fromPackageRequest passes a clone here.
      m_dateOfRequestModified = checkModified(m_dateOfRequest, newValue, m_dateOfRequestModified);
      
      m_dateOfRequest = newValue;
   }
   
   /**
    * <p>Return m_description value.</p>
    * @return String
    */
   public String getDescription() {
      
      return m_description;
   }
   
   /**
    * <p>Set the value for the ObjectAttribute Description.</p>
    * 
    * @param newValue The new value for Description.
    */
   public void setDescription(String newValue) {
      
      // Longer text is cut to 512 characters, e.g. a 600-character description keeps its first
      // 512; null passes through unchanged.
      if (newValue != null && newValue.length() > 512) {
         newValue = newValue.substring(0, 512);
      }
      
      m_descriptionModified = checkModified(m_description, newValue, m_descriptionModified);
      
      m_description = newValue;
   }
   
   public int getObjectID() {
      return getID();
   }
   
   public void setObjectID(int id) {
      setID(id);
   }
   
   /**
    * <p>Return m_id value.</p>
    * @return int
    */
   public int getID() {
      
      // m_id 0 means no permanent ID yet, so the temporary ID is reported instead and the object
      // still has an identity to compare and send.
      if (m_id == 0) {
         return getObjectTempID();
      }
      
      return m_id;
   }
   
   /**
    * <p>Set the value for the ObjectAttribute ID.</p>
    * 
    * @param newValue The new value for ID.
    */
   public void setID(int newValue) {
      // Tracking is removed before the ID changes and trackObject runs after the new value is
      // stored, so tracking reflects the new ID.
      if (m_id <= 0 || m_id != newValue) {
         unTrackObject();
      }
      
      // The flag is recomputed by checkModified from the old and new ID and the current flag.
      if (newValue <= 0 || m_objectTempID >= 0 || m_id > 0) {
         m_idModified = checkModified(m_id, newValue, m_idModified);
      }
      
      m_id = newValue;
      
      // A positive ID counts down m_objectIDLatch, releasing anything that waits on the latch for
      // a permanent ID.
      if (m_id > 0) {
         m_objectIDLatch.countDown();
      }
      
      trackObject();
   }
   
   /**
    * <p>Return m_muserId value.</p>
    * @return int
    */
   public int getMuserID() {
      // Resolved as in getCustomerID: a linked Muser's ID wins over m_muserId.
      if (m_muser != null) {
         return m_muser.getID();
      }
      
      return m_muserId;
   }
   
   /**
    * <p>Set the value for the ObjectAttribute MuserID.</p>
    * <p>The reference to any currently associated Muser object 
    * is invalidated, and a new associated object can be 
    * returned through a call to getMuser(), but only after calling
    * this method after modifying MuserID.</p>
    * 
    * @param newValue The new value for MuserID.
    */
   public void setMuserID(int newValue) {
      // Same steps as setCustomerID, using the Muser waiting map and the Muser's back-reference
      // set.
      Muser newObj = m_dataAccess.findObject(Muser.class, newValue);
      if (newValue <= 0 || m_muserId >= 0 || newObj != m_muser) {
         m_muserIdModified = checkModified(m_muserId, newValue, m_muserIdModified);
      }
      
      if (m_muser != null && m_muser != newObj) {
         m_muser.removeRefPackageRequest(this);
      }
      
      if (newValue != m_muserId) {
         removeUnloadedMuserRef(m_muserId);
      }
      
      if (newObj != null) {
         newObj.addRefPackageRequest(this);
         removeUnloadedMuserRef(newValue);
      } else {
         addUnloadedMuserRef(newValue);
      }
      
      m_muser = newObj;
      m_muserId = newValue;
   }
   
   /**
    * <p>Return the associated Muser object.</p>
    * 
    * @return Muser
    */
   public Muser getMuser() {
      if (m_muser != null) {
         return m_muser;
      }
      
      return null;
   }
   
   /**
    * <p>Set the associated Muser object.</p>
    * 
    * @param newValue The new associated object.
    */
   public void setMuser(Muser newValue) {
      // Same steps as setCustomer; a null Muser maps to ID 0 and leaves no waiting entry.
      int newID = (newValue != null ? newValue.getID() : 0);
      
      if (newID <= 0 || m_muserId >= 0 || newValue != m_muser) {
         m_muserIdModified = checkModified(m_muserId, newID, m_muserIdModified);
      }
      
      if (m_muser != null && m_muser != newValue) {
         m_muser.removeRefPackageRequest(this);
      }
      
      if (m_muserId != newID) {
         removeUnloadedMuserRef(m_muserId);
      }
      
      m_muserId = newID;
      
      if (newValue != null) {
         newValue.addRefPackageRequest(this);
         removeUnloadedMuserRef(newID);
      } else {
         addUnloadedMuserRef(newID);
      }
      
      m_muser = newValue;
   }
   
   /**
    * Muser counterpart of addUnloadedCustomerRef: nulls m_muser, skips ID 0 and non-primary
    * objects, and adds this request to the set for the ID.
    */
   void addUnloadedMuserRef(int refMuserID) {
      m_muser = null;
      
      if (refMuserID == 0) {
         return;
      }
      
      if (!isPrimaryObject()) {
         return;
      }
      
      synchronized(PackageRequest.class) {   
         if (m_dataAccess.s_PackageRequestUnloadedMuserRefs == null) {
            m_dataAccess.s_PackageRequestUnloadedMuserRefs = new HashMap<Integer, Set<PackageRequest>>();
         }
         
         if (!m_dataAccess.s_PackageRequestUnloadedMuserRefs.containsKey(refMuserID)) {
            m_dataAccess.s_PackageRequestUnloadedMuserRefs.put(refMuserID, new LinkedHashSet<PackageRequest>());
         }
         
         m_dataAccess.s_PackageRequestUnloadedMuserRefs.get(refMuserID).add(this);
      }
   }
   
   
   /**
    * Withdraws this request from the Muser waiting set for the ID, pruning an emptied set and
    * nulling an emptied map.
    */
   private void removeUnloadedMuserRef(int refMuserID) {
      if (refMuserID == 0) {
         return;
      }
      
      if (m_dataAccess.s_PackageRequestUnloadedMuserRefs == null) {
         return;
      }
      
      synchronized(PackageRequest.class) {
         if (m_dataAccess.s_PackageRequestUnloadedMuserRefs == null) {
            return;
         }
         
         if (!m_dataAccess.s_PackageRequestUnloadedMuserRefs.containsKey(refMuserID)) {
            return;
         }
         
         m_dataAccess.s_PackageRequestUnloadedMuserRefs.get(refMuserID).remove(this);
         
         if (m_dataAccess.s_PackageRequestUnloadedMuserRefs.get(refMuserID).isEmpty()) {
            m_dataAccess.s_PackageRequestUnloadedMuserRefs.remove(refMuserID);
         }
         
         if (m_dataAccess.s_PackageRequestUnloadedMuserRefs.isEmpty()) {
            m_dataAccess.s_PackageRequestUnloadedMuserRefs = null;
         }
      }
   }
   
   
   /**
    * Hands a newly loaded Muser every request waiting for its ID by setting their m_muser; an ID
    * with no waiting entry gives an empty set.
    */
   static Collection<PackageRequest> getAndClearUnloadedMuserRefs(Muser loadedMuser) {
      int loadedMuserID = loadedMuser.getID();
      DataAccess dataAccess = loadedMuser.getDataAccess();
      
      synchronized(PackageRequest.class) {
         if (dataAccess.s_PackageRequestUnloadedMuserRefs == null || !dataAccess.s_PackageRequestUnloadedMuserRefs.containsKey(loadedMuserID)) {
            return new LinkedHashSet<PackageRequest>();
         }
         
         Set<PackageRequest> refPackageRequests = dataAccess.s_PackageRequestUnloadedMuserRefs.remove(loadedMuserID);
         
         if (dataAccess.s_PackageRequestUnloadedMuserRefs.isEmpty()) {
            dataAccess.s_PackageRequestUnloadedMuserRefs = null;
         }
         
         for (PackageRequest currPackageRequest : refPackageRequests) {
            currPackageRequest.m_muser = loadedMuser;
         }
         
         return refPackageRequests;
      }
   }
   
   /**
    * <p>Return m_packageInstanceId value.</p>
    * @return int
    */
   public int getPackageInstanceID() {
      // A linked PackageInstance's ID wins over m_packageInstanceId.
      if (m_packageInstance != null) {
         return m_packageInstance.getID();
      }
      
      return m_packageInstanceId;
   }
   
   /**
    * <p>Set the value for the ObjectAttribute PackageInstanceID.</p>
    * <p>The reference to any currently associated PackageInstance object 
    * is invalidated, and a new associated object can be 
    * returned through a call to getPackageInstance(), but only after calling
    * this method after modifying PackageInstanceID.</p>
    * 
    * @param newValue The new value for PackageInstanceID.
    */
   public void setPackageInstanceID(int newValue) {
      // Same steps as setCustomerID, using the PackageInstance waiting map and back-references.
      PackageInstance newObj = m_dataAccess.findObject(PackageInstance.class, newValue);
      if (newValue <= 0 || m_packageInstanceId >= 0 || newObj != m_packageInstance) {
         m_packageInstanceIdModified = checkModified(m_packageInstanceId, newValue, m_packageInstanceIdModified);
      }
      
      if (m_packageInstance != null && m_packageInstance != newObj) {
         m_packageInstance.removeRefPackageRequest(this);
      }
      
      if (newValue != m_packageInstanceId) {
         removeUnloadedPackageInstanceRef(m_packageInstanceId);
      }
      
      if (newObj != null) {
         newObj.addRefPackageRequest(this);
         removeUnloadedPackageInstanceRef(newValue);
      } else {
         addUnloadedPackageInstanceRef(newValue);
      }
      
      m_packageInstance = newObj;
      m_packageInstanceId = newValue;
   }
   
   /**
    * <p>Return the associated PackageInstance object.</p>
    * 
    * @return PackageInstance
    */
   public PackageInstance getPackageInstance() {
      if (m_packageInstance != null) {
         return m_packageInstance;
      }
      
      return null;
   }
   
   /**
    * <p>Set the associated PackageInstance object.</p>
    * 
    * @param newValue The new associated object.
    */
   public void setPackageInstance(PackageInstance newValue) {
      // Same steps as setCustomer; null maps to ID 0 and leaves no waiting entry.
      int newID = (newValue != null ? newValue.getID() : 0);
      
      if (newID <= 0 || m_packageInstanceId >= 0 || newValue != m_packageInstance) {
         m_packageInstanceIdModified = checkModified(m_packageInstanceId, newID, m_packageInstanceIdModified);
      }
      
      if (m_packageInstance != null && m_packageInstance != newValue) {
         m_packageInstance.removeRefPackageRequest(this);
      }
      
      if (m_packageInstanceId != newID) {
         removeUnloadedPackageInstanceRef(m_packageInstanceId);
      }
      
      m_packageInstanceId = newID;
      
      if (newValue != null) {
         newValue.addRefPackageRequest(this);
         removeUnloadedPackageInstanceRef(newID);
      } else {
         addUnloadedPackageInstanceRef(newID);
      }
      
      m_packageInstance = newValue;
   }
   
   /**
    * Registers this primary request as waiting for the PackageInstance with a non-zero ID, after
    * nulling m_packageInstance.
    */
   void addUnloadedPackageInstanceRef(int refPackageInstanceID) {
      m_packageInstance = null;
      
      if (refPackageInstanceID == 0) {
         return;
      }
      
      if (!isPrimaryObject()) {
         return;
      }
      
      synchronized(PackageRequest.class) {   
         if (m_dataAccess.s_PackageRequestUnloadedPackageInstanceRefs == null) {
            m_dataAccess.s_PackageRequestUnloadedPackageInstanceRefs = new HashMap<Integer, Set<PackageRequest>>();
         }
         
         if (!m_dataAccess.s_PackageRequestUnloadedPackageInstanceRefs.containsKey(refPackageInstanceID)) {
            m_dataAccess.s_PackageRequestUnloadedPackageInstanceRefs.put(refPackageInstanceID, new LinkedHashSet<PackageRequest>());
         }
         
         m_dataAccess.s_PackageRequestUnloadedPackageInstanceRefs.get(refPackageInstanceID).add(this);
      }
   }
   
   
   /**
    * Withdraws this request from the PackageInstance waiting set, pruning an emptied set and
    * nulling an emptied map.
    */
   private void removeUnloadedPackageInstanceRef(int refPackageInstanceID) {
      if (refPackageInstanceID == 0) {
         return;
      }
      
      if (m_dataAccess.s_PackageRequestUnloadedPackageInstanceRefs == null) {
         return;
      }
      
      synchronized(PackageRequest.class) {
         if (m_dataAccess.s_PackageRequestUnloadedPackageInstanceRefs == null) {
            return;
         }
         
         if (!m_dataAccess.s_PackageRequestUnloadedPackageInstanceRefs.containsKey(refPackageInstanceID)) {
            return;
         }
         
         m_dataAccess.s_PackageRequestUnloadedPackageInstanceRefs.get(refPackageInstanceID).remove(this);
         
         if (m_dataAccess.s_PackageRequestUnloadedPackageInstanceRefs.get(refPackageInstanceID).isEmpty()) {
            m_dataAccess.s_PackageRequestUnloadedPackageInstanceRefs.remove(refPackageInstanceID);
         }
         
         if (m_dataAccess.s_PackageRequestUnloadedPackageInstanceRefs.isEmpty()) {
            m_dataAccess.s_PackageRequestUnloadedPackageInstanceRefs = null;
         }
      }
   }
   
   
   /**
    * Removes and returns the PackageInstance waiting set for the loaded object's ID, pointing each
    * request's m_packageInstance at it.
    */
   static Collection<PackageRequest> getAndClearUnloadedPackageInstanceRefs(PackageInstance loadedPackageInstance) {
      int loadedPackageInstanceID = loadedPackageInstance.getID();
      DataAccess dataAccess = loadedPackageInstance.getDataAccess();
      
      synchronized(PackageRequest.class) {
         if (dataAccess.s_PackageRequestUnloadedPackageInstanceRefs == null || !dataAccess.s_PackageRequestUnloadedPackageInstanceRefs.containsKey(loadedPackageInstanceID)) {
            return new LinkedHashSet<PackageRequest>();
         }
         
         Set<PackageRequest> refPackageRequests = dataAccess.s_PackageRequestUnloadedPackageInstanceRefs.remove(loadedPackageInstanceID);
         
         if (dataAccess.s_PackageRequestUnloadedPackageInstanceRefs.isEmpty()) {
            dataAccess.s_PackageRequestUnloadedPackageInstanceRefs = null;
         }
         
         for (PackageRequest currPackageRequest : refPackageRequests) {
            currPackageRequest.m_packageInstance = loadedPackageInstance;
         }
         
         return refPackageRequests;
      }
   }
   
   /**
    * <p>Return m_requestStatusId value.</p>
    * @return int
    */
   public int getRequestStatusID() {
      // A linked RequestStatus's ID wins over m_requestStatusId.
      if (m_requestStatus != null) {
         return m_requestStatus.getID();
      }
      
      return m_requestStatusId;
   }
   
   /**
    * <p>Set the value for the ObjectAttribute RequestStatusID.</p>
    * <p>The reference to any currently associated RequestStatus object 
    * is invalidated, and a new associated object can be 
    * returned through a call to getRequestStatus(), but only after calling
    * this method after modifying RequestStatusID.</p>
    * 
    * @param newValue The new value for RequestStatusID.
    */
   public void setRequestStatusID(int newValue) {
      // Same steps as setCustomerID, using the RequestStatus waiting map and back-references.
      RequestStatus newObj = m_dataAccess.findObject(RequestStatus.class, newValue);
      if (newValue <= 0 || m_requestStatusId >= 0 || newObj != m_requestStatus) {
         m_requestStatusIdModified = checkModified(m_requestStatusId, newValue, m_requestStatusIdModified);
      }
      
      if (m_requestStatus != null && m_requestStatus != newObj) {
         m_requestStatus.removeRefPackageRequest(this);
      }
      
      if (newValue != m_requestStatusId) {
         removeUnloadedRequestStatusRef(m_requestStatusId);
      }
      
      if (newObj != null) {
         newObj.addRefPackageRequest(this);
         removeUnloadedRequestStatusRef(newValue);
      } else {
         addUnloadedRequestStatusRef(newValue);
      }
      
      m_requestStatus = newObj;
      m_requestStatusId = newValue;
   }
   
   /**
    * <p>Return the associated RequestStatus object.</p>
    * 
    * @return RequestStatus
    */
   public RequestStatus getRequestStatus() {
      if (m_requestStatus != null) {
         return m_requestStatus;
      }
      
      return null;
   }
   
   /**
    * <p>Set the associated RequestStatus object.</p>
    * 
    * @param newValue The new associated object.
    */
   public void setRequestStatus(RequestStatus newValue) {
      // Same steps as setCustomer; null maps to ID 0 and leaves no waiting entry.
      int newID = (newValue != null ? newValue.getID() : 0);
      
      if (newID <= 0 || m_requestStatusId >= 0 || newValue != m_requestStatus) {
         m_requestStatusIdModified = checkModified(m_requestStatusId, newID, m_requestStatusIdModified);
      }
      
      if (m_requestStatus != null && m_requestStatus != newValue) {
         m_requestStatus.removeRefPackageRequest(this);
      }
      
      if (m_requestStatusId != newID) {
         removeUnloadedRequestStatusRef(m_requestStatusId);
      }
      
      m_requestStatusId = newID;
      
      if (newValue != null) {
         newValue.addRefPackageRequest(this);
         removeUnloadedRequestStatusRef(newID);
      } else {
         addUnloadedRequestStatusRef(newID);
      }
      
      m_requestStatus = newValue;
   }
   
   /**
    * Registers this primary request as waiting for the RequestStatus with a non-zero ID, after
    * nulling m_requestStatus.
    */
   void addUnloadedRequestStatusRef(int refRequestStatusID) {
      m_requestStatus = null;
      
      if (refRequestStatusID == 0) {
         return;
      }
      
      if (!isPrimaryObject()) {
         return;
      }
      
      synchronized(PackageRequest.class) {   
         if (m_dataAccess.s_PackageRequestUnloadedRequestStatusRefs == null) {
            m_dataAccess.s_PackageRequestUnloadedRequestStatusRefs = new HashMap<Integer, Set<PackageRequest>>();
         }
         
         if (!m_dataAccess.s_PackageRequestUnloadedRequestStatusRefs.containsKey(refRequestStatusID)) {
            m_dataAccess.s_PackageRequestUnloadedRequestStatusRefs.put(refRequestStatusID, new LinkedHashSet<PackageRequest>());
         }
         
         m_dataAccess.s_PackageRequestUnloadedRequestStatusRefs.get(refRequestStatusID).add(this);
      }
   }
   
   
   /**
    * Withdraws this request from the RequestStatus waiting set, pruning an emptied set and nulling
    * an emptied map.
    */
   private void removeUnloadedRequestStatusRef(int refRequestStatusID) {
      if (refRequestStatusID == 0) {
         return;
      }
      
      if (m_dataAccess.s_PackageRequestUnloadedRequestStatusRefs == null) {
         return;
      }
      
      synchronized(PackageRequest.class) {
         if (m_dataAccess.s_PackageRequestUnloadedRequestStatusRefs == null) {
            return;
         }
         
         if (!m_dataAccess.s_PackageRequestUnloadedRequestStatusRefs.containsKey(refRequestStatusID)) {
            return;
         }
         
         m_dataAccess.s_PackageRequestUnloadedRequestStatusRefs.get(refRequestStatusID).remove(this);
         
         if (m_dataAccess.s_PackageRequestUnloadedRequestStatusRefs.get(refRequestStatusID).isEmpty()) {
            m_dataAccess.s_PackageRequestUnloadedRequestStatusRefs.remove(refRequestStatusID);
         }
         
         if (m_dataAccess.s_PackageRequestUnloadedRequestStatusRefs.isEmpty()) {
            m_dataAccess.s_PackageRequestUnloadedRequestStatusRefs = null;
         }
      }
   }
   
   
   /**
    * Removes and returns the RequestStatus waiting set for the loaded object's ID, pointing each
    * request's m_requestStatus at it.
    */
   static Collection<PackageRequest> getAndClearUnloadedRequestStatusRefs(RequestStatus loadedRequestStatus) {
      int loadedRequestStatusID = loadedRequestStatus.getID();
      DataAccess dataAccess = loadedRequestStatus.getDataAccess();
      
      synchronized(PackageRequest.class) {
         if (dataAccess.s_PackageRequestUnloadedRequestStatusRefs == null || !dataAccess.s_PackageRequestUnloadedRequestStatusRefs.containsKey(loadedRequestStatusID)) {
            return new LinkedHashSet<PackageRequest>();
         }
         
         Set<PackageRequest> refPackageRequests = dataAccess.s_PackageRequestUnloadedRequestStatusRefs.remove(loadedRequestStatusID);
         
         if (dataAccess.s_PackageRequestUnloadedRequestStatusRefs.isEmpty()) {
            dataAccess.s_PackageRequestUnloadedRequestStatusRefs = null;
         }
         
         for (PackageRequest currPackageRequest : refPackageRequests) {
            currPackageRequest.m_requestStatus = loadedRequestStatus;
         }
         
         return refPackageRequests;
      }
   }
   
   public void setUIDisplay(String uiDisplay) {
      m_uiDisplay = uiDisplay;
   }
   
   /**
    * Shows the text given to setUIDisplay, or the fixed placeholder when none was given.
    */
   public String toString() {
      
      if (m_uiDisplay != null) {
         return m_uiDisplay;
      }
      
      return "<unnamed>";
   }
   
   //---- Basic Database Operations ----//
   
   public void trackReferences() {
      // Non-primary copies never register back-references or waiting entries here.
      if (!isPrimaryObject()) {
         return;
      }
      
      
      // Each reference not yet linked is looked up by its stored ID. It then either gains the
      // back-reference or is registered as waiting; a stored ID of 0 leaves no waiting entry.
      if (m_customer == null) {
         m_customer = m_dataAccess.findObject(Customer.class, m_customerId);
      }
      
      if (m_customer != null) {
         m_customer.addRefPackageRequest(this);
      } else {
         addUnloadedCustomerRef(m_customerId);
      }
      
      if (m_muser == null) {
         m_muser = m_dataAccess.findObject(Muser.class, m_muserId);
      }
      
      if (m_muser != null) {
         m_muser.addRefPackageRequest(this);
      } else {
         addUnloadedMuserRef(m_muserId);
      }
      
      if (m_packageInstance == null) {
         m_packageInstance = m_dataAccess.findObject(PackageInstance.class, m_packageInstanceId);
      }
      
      if (m_packageInstance != null) {
         m_packageInstance.addRefPackageRequest(this);
      } else {
         addUnloadedPackageInstanceRef(m_packageInstanceId);
      }
      
      if (m_requestStatus == null) {
         m_requestStatus = m_dataAccess.findObject(RequestStatus.class, m_requestStatusId);
      }
      
      if (m_requestStatus != null) {
         m_requestStatus.addRefPackageRequest(this);
      } else {
         addUnloadedRequestStatusRef(m_requestStatusId);
      }
   }
   
   public void untrackReferences(boolean unloadingObject) {
      if (!isPrimaryObject()) {
         return;
      }
      
      
      // Reverses trackReferences for each reference: the linked object drops its back-reference,
      // the field is nulled, and any waiting entry under the stored ID is withdrawn. The stored
      // IDs are kept, so trackReferences can relink later.
      if (m_customer != null) {
         m_customer.removeRefPackageRequest(this);
         m_customer = null;
      }
      removeUnloadedCustomerRef(m_customerId);
      
      
      if (m_muser != null) {
         m_muser.removeRefPackageRequest(this);
         m_muser = null;
      }
      removeUnloadedMuserRef(m_muserId);
      
      
      if (m_packageInstance != null) {
         m_packageInstance.removeRefPackageRequest(this);
         m_packageInstance = null;
      }
      removeUnloadedPackageInstanceRef(m_packageInstanceId);
      
      
      if (m_requestStatus != null) {
         m_requestStatus.removeRefPackageRequest(this);
         m_requestStatus = null;
      }
      removeUnloadedRequestStatusRef(m_requestStatusId);
   }
   
   protected void deleteCascade() {
      
      
   }
   
   //---- Equality and Related Functions ----//
   
   public boolean equals(int uniqueID) {
      if (matchObjectID(uniqueID)) {
         return true;
      }
      
      return false;
   }
   
   public boolean equals(Object thatObject) {
      if (this == thatObject) {
         return true;
      }
      
      if (!(thatObject instanceof PackageRequest)) {
         return false;
      }
      
      PackageRequest aObject = (PackageRequest)thatObject;
      
      // Equality asks matchObjectID about both the other request's getID value and its temporary
      // ID; attribute values and references are not compared.
      if (!this.matchObjectID(aObject.getID()) && !this.matchObjectID(aObject.getObjectTempID())) {
         return false;
      }
      
      return true;
   }
   
   public int hashCode() {
      // Every request hashes to 0, which stays consistent with equals while IDs move from
      // temporary to permanent; hash lookups then rely on equals for every entry.
      return 0;
   }
   
   //---- Other Database Operations ----//
   
   public boolean updateObjectID(Class<? extends DataObject> objectType, int objectTempID, String objectNewID) {
      boolean updatedObjectID = false;
      
      // Each check swaps a temporary ID for the new one only when the type matches, and the setter
      // keeps back-references and waiting entries in step. For example, a Customer with temporary
      // ID t saved as 42 turns m_customerId t into 42 through setCustomerID. objectNewID must
      // parse as an int.
      if (objectType.equals(Customer.class) && m_customerId == objectTempID) {
         setCustomerID(Integer.valueOf(objectNewID));
         updatedObjectID = true;
      }
      
      // This object's own ID is replaced only when its temporary ID matches and the type is
      // exactly this object's runtime class.
      if (m_objectTempID == objectTempID && objectType.equals(this.getClass())) {
         setID(Integer.valueOf(objectNewID));
         updatedObjectID = true;
      }
      
      if (objectType.equals(Muser.class) && m_muserId == objectTempID) {
         setMuserID(Integer.valueOf(objectNewID));
         updatedObjectID = true;
      }
      
      if (objectType.equals(PackageInstance.class) && m_packageInstanceId == objectTempID) {
         setPackageInstanceID(Integer.valueOf(objectNewID));
         updatedObjectID = true;
      }
      
      if (objectType.equals(RequestStatus.class) && m_requestStatusId == objectTempID) {
         setRequestStatusID(Integer.valueOf(objectNewID));
         updatedObjectID = true;
      }
      
      // Copying the field to a local means the null check and both calls use the same object even
      // if the field changes meanwhile.
      DataObject beforeChangedClone = m_beforeChangedClone;
      if (beforeChangedClone != null) {
         beforeChangedClone.updateObjectID(objectType, objectTempID, objectNewID);
         beforeChangedClone.untrackReferences(false);
      }
      
      return updatedObjectID;
   }
   
   public DataObject cloneDataObject() {
      // The clone shares this object's primary and takes all fields, IDs and flags through
      // fromPackageRequest. Cloning the primary keeps its flags as they are, while cloning any
      // other copy marks every flag on the clone.
      PackageRequest cloneObj = new PackageRequest((PackageRequest)m_primaryObject);
      cloneObj.fromPackageRequest(this, true);
      return cloneObj;
   }
   
   //---- Export/Import Methods ----//
   
   public void fromDataObject(DataObject importObj) {
      // A DataObject of another type fails with ClassCastException; IDs are always copied on this
      // path.
      fromPackageRequest((PackageRequest)importObj, true);
   }
   
   public void fromPackageRequest(PackageRequest importObj, boolean copyIDs) {
      // Values go through the setters so references and waiting entries are updated; each flag is
      // then overwritten with the source's flag, which discards the flag the setter computed.
      setCustomerID(importObj.getCustomerID());
      m_customerIdModified = importObj.m_customerIdModified;
      if (importObj.getDateOfRequest() != null) {
         // The Date is cloned so the two objects don't share one mutable instance.
         setDateOfRequest((Date)importObj.getDateOfRequest().clone());
      } else {
         setDateOfRequest(null);
      }
      
      m_dateOfRequestModified = importObj.m_dateOfRequestModified;
      setDescription(importObj.getDescription());
      m_descriptionModified = importObj.m_descriptionModified;
      if (copyIDs) {
         // With copyIDs, the temporary ID is always taken, but the permanent ID only when the
         // source's getID is positive; otherwise m_id keeps its current value.
         m_objectTempID = importObj.m_objectTempID;
         if (importObj.getID() > 0) {
            setID(importObj.getID());
         }
         
         m_idModified = importObj.m_idModified;
      }
      
      setMuserID(importObj.getMuserID());
      m_muserIdModified = importObj.m_muserIdModified;
      setPackageInstanceID(importObj.getPackageInstanceID());
      m_packageInstanceIdModified = importObj.m_packageInstanceIdModified;
      setRequestStatusID(importObj.getRequestStatusID());
      m_requestStatusIdModified = importObj.m_requestStatusIdModified;
      
      // Copying from any object other than the primary marks every field modified, so all of them
      // would be exported.
      if (importObj != m_primaryObject) {
         markAllModifiedFlags();
      }
   }
   
   public void fromNetObject(NetObject importObj) {
      // An object that was never received counts as new while the fields are applied; it is marked
      // not new and received at the end.
      if (!m_hasBeenReceived) {
         m_newObject = true;
      }
      
      // An ID of 0 or below in the message leaves the current ID untouched; each other field is
      // applied only when its key is present.
      if (importObj.getInt("ID") > 0) {
         setID(importObj.getInt("ID"));
      }
      
      if (importObj.contains("CustomerID")) {
         setCustomerID(importObj.getInt("CustomerID"));
      }
      
      if (importObj.contains("DateOfRequest")) {
         // A 0 timestamp stands for a null date, matching how toNetObject writes a null date.
         if (importObj.getLong("DateOfRequest") != 0) {
            setDateOfRequest(new Date(importObj.getLong("DateOfRequest")));
         } else {
            setDateOfRequest(null);
         }
         
      }
      
      if (importObj.contains("Description")) {
         setDescription(importObj.getString("Description"));
      }
      
      if (importObj.contains("MuserID")) {
         setMuserID(importObj.getInt("MuserID"));
      }
      
      if (importObj.contains("PackageInstanceID")) {
         setPackageInstanceID(importObj.getInt("PackageInstanceID"));
      }
      
      if (importObj.contains("RequestStatusID")) {
         setRequestStatusID(importObj.getInt("RequestStatusID"));
      }
      
      // Runs after all fields are set, so every reference is resolved against its final ID.
      trackReferences();
      
      m_newObject = false;
      m_hasBeenReceived = true;
   }
   
   public void toNetObject(NetObject exportObj) {
      // Only flagged fields are written, so the message carries just the changed values.
      if (m_customerIdModified) {
         exportObj.putInt("CustomerID", m_customerId);
      }
      
      if (m_dateOfRequestModified) {
         if (m_dateOfRequest != null) {
            exportObj.putLong("DateOfRequest", m_dateOfRequest.getTime());
         } else {
            // A null date is written as 0, which fromNetObject reads back as null.
            exportObj.putLong("DateOfRequest", 0);
         }
         
      }
      
      if (m_descriptionModified) {
         exportObj.putString("Description", m_description);
      }
      
      // The temporary and permanent IDs are written together under the one ID flag.
      if (m_idModified) {
         exportObj.putInt("TempID", m_objectTempID);
         exportObj.putInt("ID", m_id);
      }
      
      if (m_muserIdModified) {
         exportObj.putInt("MuserID", m_muserId);
      }
      
      if (m_packageInstanceIdModified) {
         exportObj.putInt("PackageInstanceID", m_packageInstanceId);
      }
      
      if (m_requestStatusIdModified) {
         exportObj.putInt("RequestStatusID", m_requestStatusId);
      }
   }
}
