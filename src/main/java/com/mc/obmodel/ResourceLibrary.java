package com.mc.obmodel;

import com.mc.common.model.AbstractDataObjectKey;
import com.mc.net.NetObject;

import java.sql.Date;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * This is the ResourceLibrary data set class.
 */
public class ResourceLibrary extends DataCollection {
   /**
    * This creates a new ResourceLibrary object.
    */
   public ResourceLibrary(DataAccess dataAccess, boolean newClientObject) {
      // Objects in this collection are keyed by int IDs.
      super(dataAccess, newClientObject, AbstractDataObjectKey.Type.INT);
   }

   /**
    * This creates a new ResourceLibrary object.
    */
   public ResourceLibrary(DataAccess dataAccess, DataCollection parentCollection, boolean newClientObject) {
      super(dataAccess, parentCollection, newClientObject, AbstractDataObjectKey.Type.INT);
   }
   
   /**
    * This copy constructor is used for creating a clone ResourceLibrary object.
    */
   public ResourceLibrary(ResourceLibrary primaryObject) {
      super(primaryObject);
   }

   /**
    * This marks the object as changed.
    */
   @Override
   protected void markModified(DataTransaction joinTransaction) {
      // Only the first change of an existing, unmodified primary object is recorded; new objects
      // and clones are skipped. Objects received from the network keep their LastModified date;
      // others get the current time without setting its modified flag.
      if(!isModifiedObject() && !isNewObject() && isPrimaryObject()) {
         super.markModified(joinTransaction);

         // Update LastModified date to current date and no listener update
         if(!isReceivedObject()) {
            setLastModified(false);
         }
      }
   }
   
   /**
    * This is the object User Interface display string.
    */
   protected String m_uiDisplay = null;

   /**
    * The ResourceLibrary CreatedAt attribute.
    *   The ResourceLibrary create date (GMT).
    *   This attribute automatically defaults to the current date.
    */
   private Date m_createdAt = new Date(System.currentTimeMillis());
   private boolean m_createdAtModified;

   /**
    * The ResourceLibrary CreatedByMuserWID attribute.
    *   The ResourceLibrary Muser ID number.
    */
   private int m_createdByMuserWid = 0;
   private boolean m_createdByMuserWidModified;
   private Muser m_createdByMuser = null;

   /**
    * The ResourceLibrary CustomerID attribute.
    *   The ResourceLibrary Customer ID number.
    */
   private int m_customerId = 0;
   private boolean m_customerIdModified;
   private Customer m_customer = null;

   /**
    * The ResourceLibrary Description attribute.
    *   The Resource library ResourceLibrary Description.
    */
   private String m_description = null;
   private boolean m_descriptionModified;

   /**
    * The ResourceLibrary ID attribute.
    *   The primary ResourceLibrary database ID number.
    */
   private int m_id = 0;
   private boolean m_idModified;

   /**
    * The ResourceLibrary IsShared attribute.
    *   Indicates if the ResourceLibrary is shared(public) or private.
    *   This attribute defaults to false (Private).
    */
   private boolean m_isShared = false;
   private boolean m_isSharedModified;

   /**
    * The ResourceLibrary LastModified attribute.
    *   The ResourceLibrary LastModified date and time (GMT).
    *   This attribute automatically defaults to the current date.
    */
   private Date m_lastModified = new Date(System.currentTimeMillis());
   private boolean m_lastModifiedModified;

   /**
    * The ResourceLibrary Name attribute.
    *   The Resource library ResourceLibrary Name.
    */
   private String m_name = null;
   private boolean m_nameModified;

   /**
    * This is used to cascade mark all attributes as modified.
    */
   @Override
   protected void markAllModifiedFlags() {
      m_createdAtModified = true;
      m_createdByMuserWidModified = true;
      m_customerIdModified = true;
      m_descriptionModified = true;
      m_idModified = true;
      m_isSharedModified = true;
      m_lastModifiedModified = true;
      m_nameModified = true;
   }

   /**
    * This is used to cascade clear all attributes' modified flags.
    */
   @Override
   protected void clearModifiedFlags() {
      m_createdAtModified = false;
      m_createdByMuserWidModified = false;
      m_customerIdModified = false;
      m_descriptionModified = false;
      m_idModified = false;
      m_isSharedModified = false;
      m_lastModifiedModified = false;
      m_nameModified = false;
   }

   public String getIDString() {
      return String.valueOf(getID());
   }

   /**
    * Integer.valueOf throws NumberFormatException for text that is not a whole number, including
    * null.
    */
   public void setIDString(String newID) {
      setID(Integer.valueOf(newID));
   }

   /**
    * This gets the ResourceLibrary CreatedAt attribute.
    *   The ResourceLibrary create date (GMT).
    *   This attribute automatically defaults to the current date.
    * @return Returns the ResourceLibrary CreatedAt attribute.
    */
   public Date getCreatedAt() {
      if(m_createdAt != null) {
         return (Date)m_createdAt.clone();
      }
      return null;
   }

   /**
    * This sets the ResourceLibrary CreatedAt attribute
    *   to the current client computer time (GMT).
    */
   public void setCreatedAt() {
      setCreatedAt(new Date(new java.util.Date().getTime()));
   }

   /**
    * This gets the ResourceLibrary CreatedAt attribute
    *   as a pre-formated date string (GMT).
    * @return Returns the ResourceLibrary CreatedAt attribute
    *   as a pre-formated date/time string.
    */
   public String getCreatedAtString() {
      if(m_createdAt == null) {
         return null;
      }
      return m_createdAt.toString();
   }

   /**
    * This sets the ResourceLibrary CreatedAt attribute.
    *   The ResourceLibrary create date (GMT).
    *   This attribute automatically defaults to the current date.
    * @param newValue The new ResourceLibrary CreatedAt attribute.
    *   The ResourceLibrary create date (GMT).
    */
   public void setCreatedAt(Date newValue) {
      m_createdAtModified = checkModified(m_createdAt, newValue, m_createdAtModified);
      m_createdAt = newValue;
   }

   /**
    * This gets the ResourceLibrary CreatedByMuserWID attribute.
    *   The ResourceLibrary Muser ID number.
    * @return Returns the ResourceLibrary CreatedByMuserWID attribute.
    */
   public int getCreatedByMuserWID() {
      if(m_createdByMuser != null) {
         return m_createdByMuser.getID();
      }
      return m_createdByMuserWid;
   }

   /**
    * This sets the ResourceLibrary CreatedByMuserWID attribute.
    *   The ResourceLibrary Muser ID number.
    * @param newValue The new ResourceLibrary CreatedByMuserWID attribute.
    *   The ResourceLibrary Muser ID number.
    */
   public void setCreatedByMuserWID(int newValue) {
      Muser newObj = m_dataAccess.findObject(Muser.class, newValue);
      // The modified flag is left unchanged only when the current ID is negative, the new ID is
      // positive and both resolve to the same Muser object. That is the case updateObjectID hits
      // when a temporary ID is swapped for the stored one, so that swap alone does not mark the
      // field for sending.
      if(newValue <= 0 || m_createdByMuserWid >= 0 || newObj != m_createdByMuser) {
         m_createdByMuserWidModified = checkModified(m_createdByMuserWid, newValue, m_createdByMuserWidModified);
      }
      
      if(m_createdByMuser != null && m_createdByMuser != newObj) {
         m_createdByMuser.removeRefCreatedByResourceLibrary(this);
      }
      
      // The pending entry for the old ID is dropped only when the ID actually changes; when it
      // stays the same, the entry is dropped or added again below.
      if(newValue != m_createdByMuserWid) {
         removeUnloadedCreatedByMuserRef(m_createdByMuserWid);
      }
      
      // A loaded Muser gets the reverse reference and any pending entry for the ID is dropped.
      // Otherwise the ID is recorded as pending.
      if(newObj != null) {
         newObj.addRefCreatedByResourceLibrary(this);
         removeUnloadedCreatedByMuserRef(newValue);
      }
      else {
         addUnloadedCreatedByMuserRef(newValue);
      }
      m_createdByMuser = newObj;
   
      m_createdByMuserWid = newValue;
   }

   /**
    * This gets the ResourceLibrary CreatedByMuser attribute.
    *   The ResourceLibrary Muser object.
    * @return Returns the ResourceLibrary CreatedByMuser attribute.
    */
   public Muser getCreatedByMuser() {

      if(m_createdByMuser != null) {
         return m_createdByMuser;
      }
      return null;
   }

   /**
    * This sets the ResourceLibrary CreatedByMuser attribute.
    *   The ResourceLibrary Muser object.
    * @param newValue The new ResourceLibrary CreatedByMuser attribute.
    *   The ResourceLibrary Muser object.
    */
   public void setCreatedByMuser(Muser newValue) {
      // A null Muser is stored as ID 0, which clears the reference and records nothing as pending.
      int newID;
      if(newValue != null) {
         newID = newValue.getID();
      }
      else {
         newID = 0;
      }
      if(newID <= 0 || m_createdByMuserWid >= 0 || newValue != m_createdByMuser) {
         m_createdByMuserWidModified = checkModified(m_createdByMuserWid, newID, m_createdByMuserWidModified);
      }
      
      if(m_createdByMuser != null && m_createdByMuser != newValue) {
         m_createdByMuser.removeRefCreatedByResourceLibrary(this);
      }

      if(m_createdByMuserWid != newID) {
         removeUnloadedCreatedByMuserRef(m_createdByMuserWid);
      }
      m_createdByMuserWid = newID;
      
      if(newValue != null) {
         newValue.addRefCreatedByResourceLibrary(this);
         removeUnloadedCreatedByMuserRef(newID);
      }
      else {
         addUnloadedCreatedByMuserRef(newID);
      }
      m_createdByMuser = newValue;
   }

   /**
    * Records this library as waiting for the Muser with the given ID, which is not loaded yet.
    * getAndClearUnloadedCreatedByMuserRefs hands the waiting libraries their Muser when it loads.
    * The cached object is cleared first, so getCreatedByMuser returns null until then. ID 0 means
    * no reference and is never recorded. Only primary objects are recorded, so clones never wait.
    */
   void addUnloadedCreatedByMuserRef(int refMuserID) {
      m_createdByMuser = null;
      if(refMuserID == 0) {
         return;
      }
      
      if(!isPrimaryObject()) {
         return;
      }
      
      // The map lives on the DataAccess, but the lock is the class object, so every DataAccess
      // instance shares this one lock.
      synchronized(ResourceLibrary.class) {
         if(m_dataAccess.s_ResourceLibraryUnloadedCreatedByMuserRefs == null) {
            m_dataAccess.s_ResourceLibraryUnloadedCreatedByMuserRefs = new HashMap<>();
         }
         if(!m_dataAccess.s_ResourceLibraryUnloadedCreatedByMuserRefs.containsKey(refMuserID)) {
            m_dataAccess.s_ResourceLibraryUnloadedCreatedByMuserRefs.put(refMuserID, new LinkedHashSet<>());
         }
         m_dataAccess.s_ResourceLibraryUnloadedCreatedByMuserRefs.get(refMuserID).add(this);
      }
   }

   /**
    * Drops this library from the waiting set for the given ID. The unlocked null test is only a
    * shortcut; the map is tested again under the lock. Empty sets are removed and an empty map is
    * set back to null, so null means nothing is waiting.
    */
   private void removeUnloadedCreatedByMuserRef(int refMuserID) {
      if(refMuserID == 0) {
         return;
      }
      if(m_dataAccess.s_ResourceLibraryUnloadedCreatedByMuserRefs == null) {
         return;
      }
      
      synchronized(ResourceLibrary.class) {
         if(m_dataAccess.s_ResourceLibraryUnloadedCreatedByMuserRefs != null) {
            if(m_dataAccess.s_ResourceLibraryUnloadedCreatedByMuserRefs.containsKey(refMuserID)) {
               m_dataAccess.s_ResourceLibraryUnloadedCreatedByMuserRefs.get(refMuserID).remove(this);
               if(m_dataAccess.s_ResourceLibraryUnloadedCreatedByMuserRefs.get(refMuserID).isEmpty()) {
                  m_dataAccess.s_ResourceLibraryUnloadedCreatedByMuserRefs.remove(refMuserID);
               }
               if(m_dataAccess.s_ResourceLibraryUnloadedCreatedByMuserRefs.isEmpty()) {
                  m_dataAccess.s_ResourceLibraryUnloadedCreatedByMuserRefs = null;
               }
            }
         }
      }
   }

   /**
    * Called with a Muser that has just loaded. Removes every library waiting for its ID and points
    * each at that Muser. Returns an empty set rather than null when none are waiting. Each waiting
    * entry is handed out once, since it is removed here.
    */
   static Collection<ResourceLibrary> getAndClearUnloadedCreatedByMuserRefs(Muser loadedMuser) {
      int loadedMuserID = loadedMuser.getID();
      DataAccess dataAccess = loadedMuser.getDataAccess();
      
      synchronized(ResourceLibrary.class) {
         if(dataAccess.s_ResourceLibraryUnloadedCreatedByMuserRefs == null || !dataAccess.s_ResourceLibraryUnloadedCreatedByMuserRefs.containsKey(loadedMuserID)) {
            return new LinkedHashSet<>();
         }
   
         Set<ResourceLibrary> refResourceLibrarys = dataAccess.s_ResourceLibraryUnloadedCreatedByMuserRefs.remove(loadedMuserID);
         if(dataAccess.s_ResourceLibraryUnloadedCreatedByMuserRefs.isEmpty()) {
            dataAccess.s_ResourceLibraryUnloadedCreatedByMuserRefs = null;
         }
   
         for(ResourceLibrary currResourceLibrary : refResourceLibrarys) {
            currResourceLibrary.m_createdByMuser = loadedMuser;
         }
         
         return refResourceLibrarys;
      }
   }

   /**
    * This gets the ResourceLibrary CustomerID attribute.
    *   The ResourceLibrary Customer ID number.
    * @return Returns the ResourceLibrary CustomerID attribute.
    */
   public int getCustomerID() {
      if(m_customer != null) {
         return m_customer.getID();
      }
      return m_customerId;
   }

   /**
    * This sets the ResourceLibrary CustomerID attribute.
    *   The ResourceLibrary Customer ID number.
    * @param newValue The new ResourceLibrary CustomerID attribute.
    *   The ResourceLibrary Customer ID number.
    */
   public void setCustomerID(int newValue) {
      Customer newObj = m_dataAccess.findObject(Customer.class, newValue);
      // Same rule as setCreatedByMuserWID: a negative ID replaced by a positive one for the same
      // Customer object leaves the modified flag unchanged.
      if(newValue <= 0 || m_customerId >= 0 || newObj != m_customer) {
         m_customerIdModified = checkModified(m_customerId, newValue, m_customerIdModified);
      }
      
      if(m_customer != null && m_customer != newObj) {
         m_customer.removeRefResourceLibrary(this);
      }
      
      if(newValue != m_customerId) {
         removeUnloadedCustomerRef(m_customerId);
      }
      
      if(newObj != null) {
         newObj.addRefResourceLibrary(this);
         removeUnloadedCustomerRef(newValue);
      }
      else {
         addUnloadedCustomerRef(newValue);
      }
      m_customer = newObj;
   
      m_customerId = newValue;
   }

   /**
    * This gets the ResourceLibrary Customer attribute.
    *   The ResourceLibrary Customer object.
    * @return Returns the ResourceLibrary Customer attribute.
    */
   public Customer getCustomer() {

      if(m_customer != null) {
         return m_customer;
      }
      return null;
   }

   /**
    * This sets the ResourceLibrary Customer attribute.
    *   The ResourceLibrary Customer object.
    * @param newValue The new ResourceLibrary Customer attribute.
    *   The ResourceLibrary Customer object.
    */
   public void setCustomer(Customer newValue) {
      // A null Customer is stored as ID 0, which clears the reference and records nothing as
      // pending.
      int newID;
      if(newValue != null) {
         newID = newValue.getID();
      }
      else {
         newID = 0;
      }
      if(newID <= 0 || m_customerId >= 0 || newValue != m_customer) {
         m_customerIdModified = checkModified(m_customerId, newID, m_customerIdModified);
      }
      
      if(m_customer != null && m_customer != newValue) {
         m_customer.removeRefResourceLibrary(this);
      }

      if(m_customerId != newID) {
         removeUnloadedCustomerRef(m_customerId);
      }
      m_customerId = newID;
      
      if(newValue != null) {
         newValue.addRefResourceLibrary(this);
         removeUnloadedCustomerRef(newID);
      }
      else {
         addUnloadedCustomerRef(newID);
      }
      m_customer = newValue;
   }

   /**
    * Same scheme as addUnloadedCreatedByMuserRef, for the Customer reference: ID 0 and non-primary
    * objects are never recorded.
    */
   void addUnloadedCustomerRef(int refCustomerID) {
      m_customer = null;
      if(refCustomerID == 0) {
         return;
      }
      
      if(!isPrimaryObject()) {
         return;
      }
      
      synchronized(ResourceLibrary.class) {
         if(m_dataAccess.s_ResourceLibraryUnloadedCustomerRefs == null) {
            m_dataAccess.s_ResourceLibraryUnloadedCustomerRefs = new HashMap<>();
         }
         if(!m_dataAccess.s_ResourceLibraryUnloadedCustomerRefs.containsKey(refCustomerID)) {
            m_dataAccess.s_ResourceLibraryUnloadedCustomerRefs.put(refCustomerID, new LinkedHashSet<>());
         }
         m_dataAccess.s_ResourceLibraryUnloadedCustomerRefs.get(refCustomerID).add(this);
      }
   }

   /**
    * Same scheme as removeUnloadedCreatedByMuserRef: empty sets and an empty map are dropped, so
    * null means no library waits for any Customer.
    */
   private void removeUnloadedCustomerRef(int refCustomerID) {
      if(refCustomerID == 0) {
         return;
      }
      if(m_dataAccess.s_ResourceLibraryUnloadedCustomerRefs == null) {
         return;
      }
      
      synchronized(ResourceLibrary.class) {
         if(m_dataAccess.s_ResourceLibraryUnloadedCustomerRefs != null) {
            if(m_dataAccess.s_ResourceLibraryUnloadedCustomerRefs.containsKey(refCustomerID)) {
               m_dataAccess.s_ResourceLibraryUnloadedCustomerRefs.get(refCustomerID).remove(this);
               if(m_dataAccess.s_ResourceLibraryUnloadedCustomerRefs.get(refCustomerID).isEmpty()) {
                  m_dataAccess.s_ResourceLibraryUnloadedCustomerRefs.remove(refCustomerID);
               }
               if(m_dataAccess.s_ResourceLibraryUnloadedCustomerRefs.isEmpty()) {
                  m_dataAccess.s_ResourceLibraryUnloadedCustomerRefs = null;
               }
            }
         }
      }
   }

   /**
    * Called with a Customer that has just loaded; hands over and forgets every library waiting for
    * its ID, or returns an empty set.
    */
   static Collection<ResourceLibrary> getAndClearUnloadedCustomerRefs(Customer loadedCustomer) {
      int loadedCustomerID = loadedCustomer.getID();
      DataAccess dataAccess = loadedCustomer.getDataAccess();
      
      synchronized(ResourceLibrary.class) {
         if(dataAccess.s_ResourceLibraryUnloadedCustomerRefs == null || !dataAccess.s_ResourceLibraryUnloadedCustomerRefs.containsKey(loadedCustomerID)) {
            return new LinkedHashSet<>();
         }
   
         Set<ResourceLibrary> refResourceLibrarys = dataAccess.s_ResourceLibraryUnloadedCustomerRefs.remove(loadedCustomerID);
         if(dataAccess.s_ResourceLibraryUnloadedCustomerRefs.isEmpty()) {
            dataAccess.s_ResourceLibraryUnloadedCustomerRefs = null;
         }
   
         for(ResourceLibrary currResourceLibrary : refResourceLibrarys) {
            currResourceLibrary.m_customer = loadedCustomer;
         }
         
         return refResourceLibrarys;
      }
   }

   /**
    * This gets the ResourceLibrary Description attribute.
    *   The Resource library ResourceLibrary Description.
    * @return Returns the ResourceLibrary Description attribute.
    */
   public String getDescription() {
      return m_description;
   }

   /**
    * This sets the ResourceLibrary Description attribute.
    *   The Resource library ResourceLibrary Description.
    * @param newValue The new ResourceLibrary Description attribute.
    *   The Resource library ResourceLibrary Description.
    */
   public void setDescription(String newValue) {
      // Descriptions longer than 128 characters are cut to their first 128; a 200-character text
      // is stored as characters 0 to 127. The cut happens before the change test, so setting the
      // same long text again does not mark a change.
      if(newValue != null && newValue.length() > 128) {
         newValue = newValue.substring(0, 128);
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
    * Returns the temporary ID while no stored ID has been set.
    */
   public int getID() {
      if(m_id == 0) {
         return getObjectTempID();
      }
      return m_id;
   }

   public void setID(int newValue) {
      // Untracking while the ID is not yet positive, and tracking again at the end, lets the
      // object be tracked under the ID it ends up with.
      if(m_id <= 0 || m_id != newValue) {
         unTrackObject();
      }
      // The ID flag is left unchanged only when a positive ID replaces an unset ID while the
      // temporary ID is negative, so giving a new object its stored ID does not by itself mark the
      // ID as modified.
      if(newValue <= 0 || m_objectTempID >= 0 || m_id > 0) {
         m_idModified = checkModified(m_id, newValue, m_idModified);
      }
      m_id = newValue;
      if(m_id > 0) {
         // Threads waiting on the latch are released only by a positive ID.
         m_objectIDLatch.countDown();
      }
      trackObject();
   }

   /**
    * This gets the ResourceLibrary IsShared attribute.
    *   Indicates if the ResourceLibrary is shared(public) or private.
    *   This attribute defaults to false (Private).
    * @return Returns the ResourceLibrary IsShared attribute.
    */
   public boolean getIsShared() {
      return m_isShared;
   }

   /**
    * This sets the ResourceLibrary IsShared attribute.
    *   Indicates if the ResourceLibrary is shared(public) or private.
    *   This attribute defaults to false (Private).
    * @param newValue The new ResourceLibrary IsShared attribute.
    *   Indicates if the ResourceLibrary is shared(public) or private.
    */
   public void setIsShared(boolean newValue) {
      m_isSharedModified = checkModified(m_isShared, newValue, m_isSharedModified);
      m_isShared = newValue;
   }

   /**
    * This gets the ResourceLibrary LastModified attribute.
    *   The ResourceLibrary LastModified date and time (GMT).
    *   This attribute automatically defaults to the current date.
    * @return Returns the ResourceLibrary LastModified attribute.
    */
   public Date getLastModified() {
      if(m_lastModified != null) {
         return (Date)m_lastModified.clone();
      }
      return null;
   }

   /**
    * This sets the ResourceLibrary LastModified attribute
    *   to the current client computer time (GMT).
    * @param checkModified Indicates if the object's modified flag should be
    *        checked or not checked.
    */
   protected void setLastModified(boolean checkModified) {
      setLastModified(new Date(new java.util.Date().getTime()), checkModified);
   }

   /**
    * This gets the ResourceLibrary LastModified attribute
    *   as a pre-formated date string (GMT).
    * @return Returns the ResourceLibrary LastModified attribute
    *   as a pre-formated date/time string.
    */
   public String getLastModifiedString() {
      if(m_lastModified == null) {
         return null;
      }
      return m_lastModified.toString();
   }

   /**
    * This sets the ResourceLibrary LastModified attribute.
    *   The ResourceLibrary LastModified date and time (GMT).
    *   This attribute automatically defaults to the current date.
    * @param newValue The new ResourceLibrary LastModified attribute.
    *   The ResourceLibrary LastModified date and time (GMT).
    */
   protected void setLastModified(Date newValue) {
      setLastModified(newValue, true);
   }

   /**
    * This sets the ResourceLibrary LastModified attribute
    *   to the specified date.
    * @param newValue The new ResourceLibrary LastModified attribute.
    * @param checkModified Indicates if the object's modified flag should be
    *        checked or not checked.
    */
   protected void setLastModified(Date newValue, boolean checkModified) {
      // With checkModified false, the value changes but its modified flag keeps its state, so
      // toNetObject sends it only if the flag was already set.
      if(checkModified) {
         m_lastModifiedModified = checkModified(m_lastModified, newValue, m_lastModifiedModified);
      }
      m_lastModified = newValue;
   }

   /**
    * This gets the ResourceLibrary Name attribute.
    *   The Resource library ResourceLibrary Name.
    * @return Returns the ResourceLibrary Name attribute.
    */
   public String getName() {
      return m_name;
   }

   /**
    * This sets the ResourceLibrary Name attribute.
    *   The Resource library ResourceLibrary Name.
    * @param newValue The new ResourceLibrary Name attribute.
    *   The Resource library ResourceLibrary Name.
    */
   public void setName(String newValue) {
      // Names longer than 40 characters keep only the first 40; a 55-character name loses its last
      // 15 characters.
      if(newValue != null && newValue.length() > 40) {
         newValue = newValue.substring(0, 40);
      }
      m_nameModified = checkModified(m_name, newValue, m_nameModified);
      m_name = newValue;
   }

   private Collection<ResourceCategory> m_reverseResourceCategoryCache = null;

   /**
    * This gets all ResourceCategory objects that reference this ResourceLibrary object.
    *   The collection is loaded before the references are returned.
    * @return Returns an array of ResourceCategory objects.
    */
   public ResourceCategory[] getResourceCategorys() {

      // Loads the collection first so the cache is filled. The result is a copy, so later changes
      // to the cache do not alter the returned array.
      Set<ResourceCategory> returnObjects = new LinkedHashSet<>();
      loadCollection();
      
      if(m_reverseResourceCategoryCache != null) {
         synchronized(this) {
            if(m_reverseResourceCategoryCache != null) {
               returnObjects.addAll(m_reverseResourceCategoryCache);
            }
         }
      }

      return returnObjects.toArray(new ResourceCategory[0]);
   }

   /**
    * This is used to add references to ResourceCategory objects
    * @param addObj The new ResourceCategory object reference.
    */
   public void addRefResourceCategory(ResourceCategory addObj) {
      if(addObj == null) {
         return;
      }
      // Only primary categories are recorded; clones of a category never appear in the reverse
      // list.
      if(!addObj.isPrimaryObject()) {
         return;
      }
      if(m_reverseResourceCategoryCache == null) {
         synchronized(this) {
            if(m_reverseResourceCategoryCache == null) {
               m_reverseResourceCategoryCache = new LinkedHashSet<>();
            }
         }
      }
      synchronized(this) {
         if(m_reverseResourceCategoryCache == null) {
            m_reverseResourceCategoryCache = new LinkedHashSet<>();
         }
         m_reverseResourceCategoryCache.add(addObj);
      }
   }

   /**
    * This is used to remove references to ResourceCategory objects
    * @param removeObj The removed ResourceCategory object
    * reference that needs to be removed.
    */
   void removeRefResourceCategory(ResourceCategory removeObj) {
      if(removeObj == null) {
         return;
      }
      if(m_reverseResourceCategoryCache != null) {
         synchronized(this) {
            if(m_reverseResourceCategoryCache != null) {
               m_reverseResourceCategoryCache.remove(removeObj);
               // An emptied cache goes back to null, matching its unloaded state.
               if(m_reverseResourceCategoryCache.isEmpty()) {
                  m_reverseResourceCategoryCache = null;
               }
            }
         }
      }
   }

   /**
    * This is used for UI interface.
    */
   public void setUIDisplay(String uiDisplay) {
      m_uiDisplay = uiDisplay;
   }

   /**
    * Goes through setName, so the 40-character limit applies.
    */
   public void fromString(String name) {
      setName(name);
   }

   @Override
   public String toString() {
      // The UI display text, when set, takes priority over the name.
      if(m_uiDisplay != null) {
         return m_uiDisplay;
      }
      return m_name;
   }

   /**
    * This method is called to load all ResourceLibrary object references into cache.
    *   This method is called as soon as this object is added to the tracking database.
    */
   @Override
   public void trackReferences() {
      if(!isPrimaryObject()) {
         return;
      }

      // Categories that loaded before this library and were waiting for its ID are linked first.
      for(ResourceCategory refResourceCategory : ResourceCategory.getAndClearUnloadedResourceLibraryRefs(this)) {
         addRefResourceCategory(refResourceCategory);
      }
      
      // A reference object already set is kept; otherwise it is looked up by ID, and if it is
      // still not loaded, this library waits for it.
      if(m_createdByMuser == null) {
         m_createdByMuser = m_dataAccess.findObject(Muser.class, m_createdByMuserWid);
      }
      if(m_createdByMuser != null) {
         m_createdByMuser.addRefCreatedByResourceLibrary(this);
      }
      else {
         addUnloadedCreatedByMuserRef(m_createdByMuserWid);
      }
      
      if(m_customer == null) {
         m_customer = m_dataAccess.findObject(Customer.class, m_customerId);
      }
      if(m_customer != null) {
         m_customer.addRefResourceLibrary(this);
      }
      else {
         addUnloadedCustomerRef(m_customerId);
      }
   }

   /**
    * This method is called to unload all ResourceLibrary references
    *   and to unload all referenced objects.
    * @param unloadingObject Indicates that the current object is
    *   also being unloaded from the data tracking system.
    */
   @Override
   public void untrackReferences(boolean unloadingObject) {
      if(!isPrimaryObject()) {
         return;
      }

      // The cache is taken out under the lock and then used outside it, so the categories are
      // visited without holding this object's lock.
      Collection<ResourceCategory> reverseResourceCategoryCache = new LinkedHashSet<>();
      synchronized(this) {
         if(m_reverseResourceCategoryCache != null) {
            reverseResourceCategoryCache = m_reverseResourceCategoryCache;
            m_reverseResourceCategoryCache = null;
         }
      }
      // When this library is unloaded too, each category records this ID as pending, so it can
      // relink when the library loads again.
      if(unloadingObject) {
         for(ResourceCategory reverseResourceCategory : reverseResourceCategoryCache) {
            reverseResourceCategory.addUnloadedResourceLibraryRef(getID());
         }
      }

      // Both the live link and any pending entry are removed, so an untracked library is not
      // handed a Muser later.
      if(m_createdByMuser != null) {
         m_createdByMuser.removeRefCreatedByResourceLibrary(this);
         m_createdByMuser = null;
      }
      removeUnloadedCreatedByMuserRef(m_createdByMuserWid);
      
      // Both the live link and any pending entry are removed, so an untracked library is not
      // handed a Customer later.
      if(m_customer != null) {
         m_customer.removeRefResourceLibrary(this);
         m_customer = null;
      }
      removeUnloadedCustomerRef(m_customerId);
   }

   /**
    * This method is used to delete an object and the entire object hierarchy in cascading order.
    */
   @Override
   protected void deleteCascade() {
      // Works on a copy of the reverse list, since deleting categories may change the cache;
      // categories already deleted are skipped.
      ResourceCategory[] m_resourceLibraryResourceCategoryList = getResourceCategorys();
      for(int index = 0; index < m_resourceLibraryResourceCategoryList.length; index++) {
         if(!m_resourceLibraryResourceCategoryList[index].isDeletedObject()) {
            m_resourceLibraryResourceCategoryList[index].delete();
         }
      }
   }

   /**
    * True when the given ID matches this object's ID.
    */
   public boolean equals(int uniqueID) {
      if(matchObjectID(uniqueID)) {
         return true;
      }
      return false;
   }

   /**
    * This implements the DataObject equals method.
    *   Two objects are equal if they get the same unique ID.
    * @param thatObject Some other ResourceLibrary.
    */
   public boolean equals(Object thatObject) {
      if(this == thatObject) {
         return true;
      }
      if(!(thatObject instanceof ResourceLibrary)) {
         return false;
      }

      ResourceLibrary aObject = (ResourceLibrary)thatObject;
      // Matches on either the stored or the temporary ID of the other object, so a copy made
      // before the stored ID arrived still equals the object afterwards.
      if(!matchObjectID(aObject.getID()) && !matchObjectID(aObject.getObjectTempID())) {
         return false;
      }
      return true;
   }

   /**
    * A constant hash keeps hashCode consistent with equals while an object's ID changes from
    * temporary to stored; every library lands in the same hash bucket.
    */
   public int hashCode() {
      return 0;
   }

   /**
    * Replaces every field holding the temporary ID of the given type with the new ID: the creator,
    * the customer, and this object's own ID. The saved before-change copy is updated too and then
    * has its references untracked. Integer.valueOf throws NumberFormatException if the new ID is
    * not a whole number.
    */
   public boolean updateObjectID(Class<? extends DataObject> objectType, int objectTempID, String objectNewID) {
      boolean updatedObjectID = false;

      if(objectType.equals(Muser.class)) {
         if(m_createdByMuserWid == objectTempID) {
            setCreatedByMuserWID(Integer.valueOf(objectNewID));
            updatedObjectID = true;
         }
      }
      if(objectType.equals(Customer.class)) {
         if(m_customerId == objectTempID) {
            setCustomerID(Integer.valueOf(objectNewID));
            updatedObjectID = true;
         }
      }

      if(m_objectTempID == objectTempID && objectType.equals(getClass())) {
         setID(Integer.valueOf(objectNewID));
         updatedObjectID = true;
      }

      DataObject beforeChangedClone = m_beforeChangedClone;
      if(beforeChangedClone != null) {
         beforeChangedClone.updateObjectID(objectType, objectTempID, objectNewID);
         beforeChangedClone.untrackReferences(false);
      }
      return updatedObjectID;
   }

   public DataObject cloneDataObject() {
      // The clone is built on the primary object, not on this one, so a clone of a clone still
      // belongs to the same primary.
      ResourceLibrary cloneObj = new ResourceLibrary((ResourceLibrary)m_primaryObject);
      cloneObj.fromResourceLibrary(this, true);
      return cloneObj;
   }

   /**
    * This copy method assumes every object attribute is already correct.
    *   Every attribute will be copied from the imported object.
    */
   public void fromDataObject(DataObject importObj) {
      fromResourceLibrary((ResourceLibrary)importObj, true);
   }
   
   /**
    * This copy method assumes every object attribute is already correct.
    *   Every attribute will be copied from the imported object.
    */
   public void fromResourceLibrary(ResourceLibrary importObj, boolean copyIDs) {
      // Each setter works out its own modified flag, so the source's flag is copied right after
      // each call. Dates are cloned, so the two objects do not share a Date.
      if(importObj.getCreatedAt() != null) {
         setCreatedAt((Date)importObj.getCreatedAt().clone());
      }
      else {
         setCreatedAt(null);
      }
      m_createdAtModified = importObj.m_createdAtModified;

      setCreatedByMuserWID(importObj.getCreatedByMuserWID());
      m_createdByMuserWidModified = importObj.m_createdByMuserWidModified;

      setCustomerID(importObj.getCustomerID());
      m_customerIdModified = importObj.m_customerIdModified;

      setDescription(importObj.getDescription());
      m_descriptionModified = importObj.m_descriptionModified;

      // IDs are copied only on request, and only a positive stored ID is set; a source with only a
      // temporary ID passes just that.
      if(copyIDs) {
         m_objectTempID = importObj.m_objectTempID;
         if(importObj.getID() > 0) {
            setID(importObj.getID());
         }
         m_idModified = importObj.m_idModified;
      }
      
      setIsShared(importObj.getIsShared());
      m_isSharedModified = importObj.m_isSharedModified;

      if(importObj.getLastModified() != null) {
         setLastModified((Date)importObj.getLastModified().clone());
      }
      else {
         setLastModified(null);
      }
      m_lastModifiedModified = importObj.m_lastModifiedModified;

      setName(importObj.getName());
      m_nameModified = importObj.m_nameModified;

      if(importObj != m_primaryObject) {
         // Mark all attributes as modified when making an unmodified clone object.
         markAllModifiedFlags();
      }
   }

   /**
    * This converts a network object to a ResourceLibrary object.
    */
   public void fromNetObject(NetObject importObj) {
      // An object seen for the first time counts as new while its fields are applied, and is reset
      // afterwards. Only fields present in the network object change. A date sent as 0 becomes
      // null, and an ID of 0 or less is ignored.
      if(!m_hasBeenReceived) {
         m_newObject = true;
      }

      if(importObj.getInt("ID") > 0) {
         setID(importObj.getInt("ID"));
      }
      
      if(importObj.contains("CreatedAt")) {
         if(importObj.getLong("CreatedAt") != 0) {
            setCreatedAt(new Date(importObj.getLong("CreatedAt")));
         }
         else {
            setCreatedAt(null);
         }
      }
      if(importObj.contains("CreatedByMuserWID")) {
         setCreatedByMuserWID(importObj.getInt("CreatedByMuserWID"));
      }
      if(importObj.contains("CustomerID")) {
         setCustomerID(importObj.getInt("CustomerID"));
      }
      if(importObj.contains("Description")) {
         setDescription(importObj.getString("Description"));
      }

      if(importObj.contains("IsShared")) {
         setIsShared(importObj.getBool("IsShared"));
      }
      if(importObj.contains("LastModified")) {
         if(importObj.getLong("LastModified") != 0) {
            setLastModified(new Date(importObj.getLong("LastModified")));
         }
         else {
            setLastModified(null);
         }
      }
      if(importObj.contains("Name")) {
         setName(importObj.getString("Name"));
      }

      // References are linked only after all fields, including CreatedByMuserWID and CustomerID,
      // have been set.
      trackReferences();
      m_newObject = false;
      m_hasBeenReceived = true;
   }

   /**
    * This converts a ResourceLibrary object to a network object.
    */
   public void toNetObject(NetObject exportObj) {
      // Only modified fields are written. A null date is sent as 0, which fromNetObject reads back
      // as null.
      if(m_createdAtModified) {
         if(m_createdAt != null) {
            exportObj.putLong("CreatedAt", m_createdAt.getTime());
         }
         else {
            exportObj.putLong("CreatedAt", 0);
         }
      }
      if(m_createdByMuserWidModified) {
         exportObj.putInt("CreatedByMuserWID", m_createdByMuserWid);
      }
      if(m_customerIdModified) {
         exportObj.putInt("CustomerID", m_customerId);
      }

      if(m_descriptionModified) {
         exportObj.putString("Description", m_description);
      }
      if(m_idModified) {
         exportObj.putInt("TempID", m_objectTempID);
         exportObj.putInt("ID", m_id);
      }

      if(m_isSharedModified) {
         exportObj.putBool("IsShared", m_isShared);
      }
      if(m_lastModifiedModified) {
         if(m_lastModified != null) {
            exportObj.putLong("LastModified", m_lastModified.getTime());
         }
         else {
            exportObj.putLong("LastModified", 0);
         }
      }
      if(m_nameModified) {
         exportObj.putString("Name", m_name);
      }
   }

   /**
    * Returns null for any other type. Objects made here pass false for newClientObject, unlike the
    * newResourceLibrary, newResourceCategory and newResourceBundle methods.
    */
   public <T extends DataObject> T objectFactory(Class<T> objectType) {
      if(ResourceLibrary.class.equals(objectType)) {
         ResourceLibrary newObject = new ResourceLibrary(m_dataAccess, this, false);
         return (T)newObject;
      }

      if(ResourceCategory.class.equals(objectType)) {
         ResourceCategory newObject = new ResourceCategory(m_dataAccess, this, false);
         return (T)newObject;
      }

      if(ResourceBundle.class.equals(objectType)) {
         ResourceBundle newCollection = new ResourceBundle(m_dataAccess, this, false);
         return (T)newCollection;
      }

      return null;
   }

   public ResourceLibrary[] allResourceLibrary() {
      // An empty array, never null, comes back when nothing is tracked.
      DataObject[] objects = getTrackingObjects(ResourceLibrary.class);

      if(objects != null) {
         ResourceLibrary[] managedObjects = new ResourceLibrary[objects.length];
         for(int iObj = 0; iObj < objects.length; iObj++) {
            managedObjects[iObj] = (ResourceLibrary)objects[iObj];
         }
         return managedObjects;
      }
      return new ResourceLibrary[0];
   }

   public ResourceLibrary newResourceLibrary() {
      ResourceLibrary newObject = new ResourceLibrary(m_dataAccess, this, true);
      return newObject;
   }

   public ResourceCategory[] allResourceCategory() {
      DataObject[] objects = getTrackingObjects(ResourceCategory.class);

      if(objects != null) {
         ResourceCategory[] managedObjects = new ResourceCategory[objects.length];
         for(int iObj = 0; iObj < objects.length; iObj++) {
            managedObjects[iObj] = (ResourceCategory)objects[iObj];
         }
         return managedObjects;
      }
      return new ResourceCategory[0];
   }

   public ResourceCategory newResourceCategory() {
      ResourceCategory newObject = new ResourceCategory(m_dataAccess, this, true);
      // The new category is linked to this library straight away.
      newObject.setResourceLibrary(this);
      return newObject;
   }

   public ResourceBundle[] allResourceBundle() {
      DataObject[] objects = getTrackingObjects(ResourceBundle.class);

      if(objects != null) {
         ResourceBundle[] managedObjects = new ResourceBundle[objects.length];
         for(int iObj = 0; iObj < objects.length; iObj++) {
            managedObjects[iObj] = (ResourceBundle)objects[iObj];
         }
         return managedObjects;
      }
      return new ResourceBundle[0];
   }

   public ResourceBundle newResourceBundle() {
      ResourceBundle newObject = new ResourceBundle(m_dataAccess, this, true);
      return newObject;
   }
}
