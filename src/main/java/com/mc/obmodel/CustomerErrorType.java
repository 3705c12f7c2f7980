/*
 * Holds one customer error type record (code, name, description, severity) that points to a
 * category and a customer by integer id. Each reference is kept both as an id and, when the target
 * is in the DataAccess cache, as a direct object link. The setters keep the two in step and
 * register this object with the target through addRef/removeRef. When the target is not loaded,
 * they park this object in a per-DataAccess map of pending references, keyed by the target id,
 * until the loaded target claims it through getAndClearUnloaded…Refs. Per-field modified flags
 * decide what toNetObject exports, while fromNetObject applies incoming fields and then resolves
 * references; temporary ids are swapped for real ones through updateObjectID.
 */
package com.mc.obmodel;

import com.mc.common.model.AbstractDataObjectKey;
import com.mc.net.NetObject;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Set;

public class CustomerErrorType
         extends
            DataObject
{
   public CustomerErrorType(DataAccess dataAccess, boolean newClientObject)
   {
      super(dataAccess, newClientObject, AbstractDataObjectKey.Type.INT);
   }

   public CustomerErrorType(DataAccess dataAccess, DataCollection parentCollection, boolean newClientObject)
   {
      super(dataAccess, parentCollection, newClientObject, AbstractDataObjectKey.Type.INT);
   }

   public CustomerErrorType(CustomerErrorType primaryObject)
   {
      super(primaryObject);
   }


   /**
    * Marking stops early when the object is already modified or still new, and only the primary
    * (cache) copy passes the mark on to the base class with the joined transaction.
    */
   @Override
   protected void markModified(DataTransaction joinTransaction)
   {
      if (isModifiedObject() || isNewObject())
      {
         return;
      }
      if (isPrimaryObject())
      {
         super.markModified(joinTransaction);
         if ( ! isReceivedObject())
         {
         }
      }
   }


   /**
    * When set, this text replaces the name as the toString result.
    */
   protected String m_uiDisplay = null;
   /**
    * Each value field is paired with a modified flag; toNetObject exports only the fields whose
    * flag is set.
    */
   private int m_code = 0;
   private boolean m_codeModified;
   /**
    * The stored id is what gets exported and is the only source of the category id while
    * m_customerErrorCategory is null.
    */
   private int m_customerErrorCategoryId = 0;
   private boolean m_customerErrorCategoryIdModified;
   private CustomerErrorCategory m_customerErrorCategory = null;
   private int m_customerId = 0;
   private boolean m_customerIdModified;
   private Customer m_customer = null;
   private String m_description = null;
   private boolean m_descriptionModified;
   private int m_id = 0;
   private boolean m_idModified;
   private String m_name = null;
   private boolean m_nameModified;
   private int m_severity = 0;
   private boolean m_severityModified;


   /**
    * Setting all seven flags makes the next toNetObject export every field.
    */
   @Override
   protected void markAllModifiedFlags()
   {
      m_codeModified = true;
      m_customerErrorCategoryIdModified = true;
      m_customerIdModified = true;
      m_descriptionModified = true;
      m_idModified = true;
      m_nameModified = true;
      m_severityModified = true;
   }

   @Override
   protected void clearModifiedFlags()
   {
      m_codeModified = false;
      m_customerErrorCategoryIdModified = false;
      m_customerIdModified = false;
      m_descriptionModified = false;
      m_idModified = false;
      m_nameModified = false;
      m_severityModified = false;
   }


   @Override
   public String getIDString()
   {
      return String.valueOf(getID());
   }

   /**
    * Integer.valueOf throws NumberFormatException when newID is null or not a decimal integer.
    */
   @Override
   public void setIDString(String newID)
   {
      setID(Integer.valueOf(newID));
   }


   public int getCode()
   {
      return m_code;
   }

   public void setCode(int newValue)
   {
      // checkModified needs the old value, so the flag is computed before m_code is overwritten.
      m_codeModified = checkModified(m_code, newValue, m_codeModified);
      m_code = newValue;
   }


   /**
    * A linked object's id is preferred, so the result follows that object's own id once it changes
    * from temporary to real.
    */
   public int getCustomerErrorCategoryID()
   {
      if (m_customerErrorCategory != null)
      {
         return m_customerErrorCategory.getID();
      }
      return m_customerErrorCategoryId;
   }

   /**
    * Resolves the id through the cache, moves the back-reference from the old category to the new
    * one, and keeps the pending-reference map matching the new id.
    */
   public void setCustomerErrorCategoryID(int newValue)
   {
      CustomerErrorCategory newObj = m_dataAccess.findObject(CustomerErrorCategory.class, newValue);
      // Swapping a temporary id for a real one on the same linked object is not a user edit, so
      // the flag is left alone. Example: stored id -5, newValue 42, and findObject(42) returns the
      // already-linked object; no change is recorded.
      if ( ! (newValue > 0 && m_customerErrorCategoryId < 0 && newObj == m_customerErrorCategory))
      {
         m_customerErrorCategoryIdModified = checkModified(m_customerErrorCategoryId, newValue, m_customerErrorCategoryIdModified);
      }

      // The old category drops its back-reference only when the linked object actually changes.
      if (m_customerErrorCategory != null)
      {
         if (m_customerErrorCategory != newObj)
         {
            m_customerErrorCategory.removeRefCustomerErrorType(this);
         }
      }

      // The pending entry filed under the old id must go before the new id is filed, or this
      // object would stay listed under both.
      if (newValue != m_customerErrorCategoryId)
      {
         removeUnloadedCustomerErrorCategoryRef(m_customerErrorCategoryId);
      }
      // A loaded target takes the back-reference directly; otherwise the id is parked in the
      // pending map, and id 0 is ignored there.
      if (newObj != null)
      {
         newObj.addRefCustomerErrorType(this);
         removeUnloadedCustomerErrorCategoryRef(newValue);
      }
      else
      {
         addUnloadedCustomerErrorCategoryRef(newValue);
      }
      m_customerErrorCategory = newObj;
      m_customerErrorCategoryId = newValue;
   }

   public CustomerErrorCategory getCustomerErrorCategory()
   {
      if (m_customerErrorCategory != null)
      {
         return m_customerErrorCategory;
      }
      return null;
   }

   /**
    * Same steps as setCustomerErrorCategoryID, but the id comes from the given object, and null
    * maps to id 0, meaning no category.
    */
   public void setCustomerErrorCategory(CustomerErrorCategory newValue)
   {
      int newID;
      if (newValue != null)
      {
         newID = newValue.getID();
      }
      else
      {
         newID = 0;
      }

      // The same rule as in setCustomerErrorCategoryID: a temporary-to-real id change on the same
      // object leaves the modified flag untouched.
      if ( ! (newID > 0 && m_customerErrorCategoryId < 0 && newValue == m_customerErrorCategory))
      {
         m_customerErrorCategoryIdModified = checkModified(m_customerErrorCategoryId, newID, m_customerErrorCategoryIdModified);
      }

      if (m_customerErrorCategory != null)
      {
         if (m_customerErrorCategory != newValue)
         {
            m_customerErrorCategory.removeRefCustomerErrorType(this);
         }
      }

      if (m_customerErrorCategoryId != newID)
      {
         removeUnloadedCustomerErrorCategoryRef(m_customerErrorCategoryId);
      }

      m_customerErrorCategoryId = newID;
      if (newValue != null)
      {
         newValue.addRefCustomerErrorType(this);
         removeUnloadedCustomerErrorCategoryRef(newID);
      }
      else
      {
         addUnloadedCustomerErrorCategoryRef(newID);
      }
      m_customerErrorCategory = newValue;
   }

   /**
    * Clears the object link in every case, so a later getCustomerErrorCategory returns null until
    * the category is loaded. Only the primary copy is filed, because the map lives on the shared
    * DataAccess. Guarding it with the class lock serialises access from all instances. The per-id
    * LinkedHashSet keeps insertion order and ignores a second add of the same object.
    */
   void addUnloadedCustomerErrorCategoryRef(int refCustomerErrorCategoryID)
   {
      m_customerErrorCategory = null;
      if (refCustomerErrorCategoryID == 0)
      {
         return; // Customer Error Category is not defined
      }
      if ( ! isPrimaryObject()) // check that we're calling on the DataAccess cache's copy
      {
         return;
      }

      synchronized (CustomerErrorType.class)
      {
         if (m_dataAccess.s_CustomerErrorTypeUnloadedCustomerErrorCategoryRefs == null)
         {
            m_dataAccess.s_CustomerErrorTypeUnloadedCustomerErrorCategoryRefs = new HashMap<>();
         }
         if ( ! m_dataAccess.s_CustomerErrorTypeUnloadedCustomerErrorCategoryRefs.containsKey(refCustomerErrorCategoryID))
         {
            m_dataAccess.s_CustomerErrorTypeUnloadedCustomerErrorCategoryRefs.put(refCustomerErrorCategoryID, new LinkedHashSet<CustomerErrorType>());
         }
         m_dataAccess.s_CustomerErrorTypeUnloadedCustomerErrorCategoryRefs.get(refCustomerErrorCategoryID).add(this);
      }
   }

   /**
    * The null check outside the lock skips locking when nothing is pending, and the check is
    * repeated inside because another thread may have cleared the map meanwhile.
    */
   private void removeUnloadedCustomerErrorCategoryRef(int refCustomerErrorCategoryID)
   {
      if (refCustomerErrorCategoryID == 0)
      {
         return; // Customer Error Category is not defined
      }
      if (m_dataAccess.s_CustomerErrorTypeUnloadedCustomerErrorCategoryRefs == null)
      {
         return;
      }

      synchronized (CustomerErrorType.class)
      {
         if (m_dataAccess.s_CustomerErrorTypeUnloadedCustomerErrorCategoryRefs != null)
         {
            if (m_dataAccess.s_CustomerErrorTypeUnloadedCustomerErrorCategoryRefs.containsKey(refCustomerErrorCategoryID))
            {
               m_dataAccess.s_CustomerErrorTypeUnloadedCustomerErrorCategoryRefs.get(refCustomerErrorCategoryID).remove(this);
               // An empty set is dropped, and an empty map is reset to null, so a null map always
               // means no pending references.
               if (m_dataAccess.s_CustomerErrorTypeUnloadedCustomerErrorCategoryRefs.get(refCustomerErrorCategoryID).isEmpty())
               {
                  m_dataAccess.s_CustomerErrorTypeUnloadedCustomerErrorCategoryRefs.remove(refCustomerErrorCategoryID);
               }
               if (m_dataAccess.s_CustomerErrorTypeUnloadedCustomerErrorCategoryRefs.isEmpty())
               {
                  m_dataAccess.s_CustomerErrorTypeUnloadedCustomerErrorCategoryRefs = null;
               }
            }
         }
      }
   }

   /**
    * Called with a category that has just been loaded. It removes the set of objects waiting for
    * that id, points each of them at the loaded object, and returns that same set. When nothing
    * waits, it returns a new empty set, so callers never receive null.
    */
   static Collection<CustomerErrorType> getAndClearUnloadedCustomerErrorCategoryRefs(CustomerErrorCategory loadedCustomerErrorCategory)
   {
      int loadedCustomerErrorCategoryID = loadedCustomerErrorCategory.getID();
      DataAccess dataAccess = loadedCustomerErrorCategory.getDataAccess();

      synchronized (CustomerErrorType.class)
      {
         if (dataAccess.s_CustomerErrorTypeUnloadedCustomerErrorCategoryRefs == null)
         {
            return new LinkedHashSet<>();
         }
         if ( ! dataAccess.s_CustomerErrorTypeUnloadedCustomerErrorCategoryRefs.containsKey(loadedCustomerErrorCategoryID))
         {
            return new LinkedHashSet<>();
         }
         Set<CustomerErrorType> refCustomerErrorTypes = dataAccess.s_CustomerErrorTypeUnloadedCustomerErrorCategoryRefs.remove(loadedCustomerErrorCategoryID);
         if (dataAccess.s_CustomerErrorTypeUnloadedCustomerErrorCategoryRefs.isEmpty())
         {
            dataAccess.s_CustomerErrorTypeUnloadedCustomerErrorCategoryRefs = null;
         }
         for (CustomerErrorType currCustomerErrorType : refCustomerErrorTypes)
         {
            currCustomerErrorType.m_customerErrorCategory = loadedCustomerErrorCategory;
         }
         return refCustomerErrorTypes;
      }
   }


   /**
    * Same id-or-link scheme as the category reference, applied to the customer.
    */
   public int getCustomerID()
   {
      if (m_customer != null)
      {
         return m_customer.getID();
      }
      return m_customerId;
   }

   /**
    * Mirrors setCustomerErrorCategoryID for the customer reference, including the rule that a
    * temporary-to-real id swap is not recorded as a change.
    */
   public void setCustomerID(int newValue)
   {
      Customer newObj = m_dataAccess.findObject(Customer.class, newValue);
      if ( ! (newValue > 0 && m_customerId < 0 && newObj == m_customer))
      {
         m_customerIdModified = checkModified(m_customerId, newValue, m_customerIdModified);
      }

      if (m_customer != null)
      {
         if (m_customer != newObj)
         {
            m_customer.removeRefCustomerErrorType(this);
         }
      }

      if (newValue != m_customerId)
      {
         removeUnloadedCustomerRef(m_customerId);
      }
      if (newObj != null)
      {
         newObj.addRefCustomerErrorType(this);
         removeUnloadedCustomerRef(newValue);
      }
      else
      {
         addUnloadedCustomerRef(newValue);
      }
      m_customer = newObj;
      m_customerId = newValue;
   }

   public Customer getCustomer()
   {
      if (m_customer != null)
      {
         return m_customer;
      }
      return null;
   }

   /**
    * A null customer maps to id 0. The stored id is updated before the back-reference is added, so
    * the new customer already sees this object's new id.
    */
   public void setCustomer(Customer newValue)
   {
      int newID;
      if (newValue != null)
      {
         newID = newValue.getID();
      }
      else
      {
         newID = 0;
      }

      if ( ! (newID > 0 && m_customerId < 0 && newValue == m_customer))
      {
         m_customerIdModified = checkModified(m_customerId, newID, m_customerIdModified);
      }

      if (m_customer != null)
      {
         if (m_customer != newValue)
         {
            m_customer.removeRefCustomerErrorType(this);
         }
      }

      if (m_customerId != newID)
      {
         removeUnloadedCustomerRef(m_customerId);
      }

      m_customerId = newID;
      if (newValue != null)
      {
         newValue.addRefCustomerErrorType(this);
         removeUnloadedCustomerRef(newID);
      }
      else
      {
         addUnloadedCustomerRef(newID);
      }
      m_customer = newValue;
   }

   /**
    * Same pending-reference filing as for categories, in the DataAccess map for customers; id 0
    * and non-primary copies are not filed.
    */
   void addUnloadedCustomerRef(int refCustomerID)
   {
      m_customer = null;
      if (refCustomerID == 0)
      {
         return; // Customer is not defined
      }
      if ( ! isPrimaryObject()) // check that we're calling on the DataAccess cache's copy
      {
         return;
      }

      synchronized (CustomerErrorType.class)
      {
         if (m_dataAccess.s_CustomerErrorTypeUnloadedCustomerRefs == null)
         {
            m_dataAccess.s_CustomerErrorTypeUnloadedCustomerRefs = new HashMap<>();
         }
         if ( ! m_dataAccess.s_CustomerErrorTypeUnloadedCustomerRefs.containsKey(refCustomerID))
         {
            m_dataAccess.s_CustomerErrorTypeUnloadedCustomerRefs.put(refCustomerID, new LinkedHashSet<CustomerErrorType>());
         }
         m_dataAccess.s_CustomerErrorTypeUnloadedCustomerRefs.get(refCustomerID).add(this);
      }
   }

   /**
    * Removes this object from the pending set for refCustomerID and prunes empty sets and an empty
    * map back to null.
    */
   private void removeUnloadedCustomerRef(int refCustomerID)
   {
      if (refCustomerID == 0)
      {
         return; // Customer is not defined
      }
      if (m_dataAccess.s_CustomerErrorTypeUnloadedCustomerRefs == null)
      {
         return;
      }

      synchronized (CustomerErrorType.class)
      {
         if (m_dataAccess.s_CustomerErrorTypeUnloadedCustomerRefs != null)
         {
            if (m_dataAccess.s_CustomerErrorTypeUnloadedCustomerRefs.containsKey(refCustomerID))
            {
               m_dataAccess.s_CustomerErrorTypeUnloadedCustomerRefs.get(refCustomerID).remove(this);
               if (m_dataAccess.s_CustomerErrorTypeUnloadedCustomerRefs.get(refCustomerID).isEmpty())
               {
                  m_dataAccess.s_CustomerErrorTypeUnloadedCustomerRefs.remove(refCustomerID);
               }
               if (m_dataAccess.s_CustomerErrorTypeUnloadedCustomerRefs.isEmpty())
               {
                  m_dataAccess.s_CustomerErrorTypeUnloadedCustomerRefs = null;
               }
            }
         }
      }
   }

   /**
    * Resolves every object waiting for the loaded customer's id, links each one to it, and hands
    * back the removed set, or a new empty set if none waited.
    */
   static Collection<CustomerErrorType> getAndClearUnloadedCustomerRefs(Customer loadedCustomer)
   {
      int loadedCustomerID = loadedCustomer.getID();
      DataAccess dataAccess = loadedCustomer.getDataAccess();

      synchronized (CustomerErrorType.class)
      {
         if (dataAccess.s_CustomerErrorTypeUnloadedCustomerRefs == null)
         {
            return new LinkedHashSet<>();
         }
         if ( ! dataAccess.s_CustomerErrorTypeUnloadedCustomerRefs.containsKey(loadedCustomerID))
         {
            return new LinkedHashSet<>();
         }
         Set<CustomerErrorType> refCustomerErrorTypes = dataAccess.s_CustomerErrorTypeUnloadedCustomerRefs.remove(loadedCustomerID);
         if (dataAccess.s_CustomerErrorTypeUnloadedCustomerRefs.isEmpty())
         {
            dataAccess.s_CustomerErrorTypeUnloadedCustomerRefs = null;
         }
         for (CustomerErrorType currCustomerErrorType : refCustomerErrorTypes)
         {
            currCustomerErrorType.m_customer = loadedCustomer;
         }
         return refCustomerErrorTypes;
      }
   }


   public String getDescription()
   {
      return m_description;
   }

   /**
    * Text is cut to 1000 characters before the modified check, so the stored and compared value
    * are the same; a 1200-character input keeps characters 0 to 999.
    */
   public void setDescription(String newValue)
   {
      if (newValue != null && newValue.length() > 1000)
      {
         newValue = newValue.substring(0, 1000);
      }
      m_descriptionModified = checkModified(m_description, newValue, m_descriptionModified);
      m_description = newValue;
   }


   @Override
   public int getObjectID()
   {
      return getID();
   }

   @Override
   public void setObjectID(int id)
   {
      setID(id);
   }

   /**
    * A zero m_id means no real id has been assigned yet, so the temporary id stands in.
    */
   public int getID()
   {
      if (m_id == 0)
      {
         return getObjectTempID();
      }
      return m_id;
   }

   /**
    * The object is untracked under its old id and re-tracked under the new one, so the cache
    * lookup follows the change.
    */
   public void setID(int newValue)
   {
      if (m_id <= 0 || m_id != newValue)
      {
         unTrackObject();
      }
      // Replacing a temporary id with the first real one is not treated as an edit; any other
      // change goes through checkModified.
      if (newValue > 0 && m_objectTempID < 0 && m_id <= 0)
      {
      }
      else
      {
         m_idModified = checkModified(m_id, newValue, m_idModified);
      }
      m_id = newValue;
      // The latch is released once the object has a positive id, letting anything waiting for a
      // real id proceed.
      if (m_id > 0)
      {
         m_objectIDLatch.countDown();
      }
      trackObject();
   }


   public String getName()
   {
      return m_name;
   }

   /**
    * Names are cut to 64 characters before the modified check, the same way descriptions are cut
    * to 1000.
    */
   public void setName(String newValue)
   {
      if (newValue != null && newValue.length() > 64)
      {
         newValue = newValue.substring(0, 64);
      }
      m_nameModified = checkModified(m_name, newValue, m_nameModified);
      m_name = newValue;
   }


   public int getSeverity()
   {
      return m_severity;
   }

   public void setSeverity(int newValue)
   {
      m_severityModified = checkModified(m_severity, newValue, m_severityModified);
      m_severity = newValue;
   }


   @Override
   public void setUIDisplay(String uiDisplay)
   {
      m_uiDisplay = uiDisplay;
   }

   @Override
   public void fromString(String name)
   {
      setName(name);
   }

   /**
    * Falls back to the name, which may be null, when no display text was set.
    */
   @Override
   public String toString()
   {
      if (m_uiDisplay != null)
      {
         return m_uiDisplay;
      }
      return m_name;
   }


   /**
    * Runs only on the primary copy. It resolves missing links from the stored ids through the
    * cache. Each resolved target then gets a back-reference, and each unresolved id is parked in
    * the pending map; id 0 parks nothing.
    */
   @Override
   public void trackReferences()
   {
      if ( ! isPrimaryObject()) // check that we're calling on the DataAccess cache's copy
      {
         return;
      }

      if (m_customerErrorCategory == null)
      {
         m_customerErrorCategory = m_dataAccess.findObject(CustomerErrorCategory.class, m_customerErrorCategoryId);
      }
      if (m_customerErrorCategory != null)
      {
         m_customerErrorCategory.addRefCustomerErrorType(this);
      }
      else
      {
         addUnloadedCustomerErrorCategoryRef(m_customerErrorCategoryId);
      }
      if (m_customer == null)
      {
         m_customer = m_dataAccess.findObject(Customer.class, m_customerId);
      }
      if (m_customer != null)
      {
         m_customer.addRefCustomerErrorType(this);
      }
      else
      {
         addUnloadedCustomerRef(m_customerId);
      }
   }

   /**
    * Undoes trackReferences. It removes back-references from linked targets and clears this
    * object's pending entries under the current ids. The ids themselves are kept.
    */
   @Override
   public void untrackReferences(boolean unloadingObject)
   {
      if ( ! isPrimaryObject()) // check that we're calling on the DataAccess cache's copy
      {
         return;
      }

      if (m_customerErrorCategory != null)
      {
         m_customerErrorCategory.removeRefCustomerErrorType(this);
         m_customerErrorCategory = null;
      }
      removeUnloadedCustomerErrorCategoryRef(m_customerErrorCategoryId);

      if (m_customer != null)
      {
         m_customer.removeRefCustomerErrorType(this);
         m_customer = null;
      }
      removeUnloadedCustomerRef(m_customerId);
   }

   @Override
   protected void deleteCascade()
   {
   }


   /**
    * Delegates to matchObjectID, so a match against either form of this object's id counts.
    */
   @Override
   public boolean equals(int uniqueID)
   {
      if (matchObjectID(uniqueID))
      {
         return true;
      }
      return false;
   }

   @Override
   @SuppressWarnings(
                     {
                        "rawtypes","unchecked"
                     })
   public boolean equals(Object thatObject)
   {
      if (this == thatObject)
      {
         return true;
      }
      if (thatObject instanceof CustomerErrorType == false)
      {
         return false;
      }

      CustomerErrorType aObject = (CustomerErrorType) thatObject;
      // Two instances are equal when this object matches the other's real id or its temporary id,
      // so a copy still holding only the temporary id equals the one that has its real id.
      if ( ! (matchObjectID(aObject.getID()) || matchObjectID(aObject.getObjectTempID()))) return false;
      return true;
   }

   /**
    * A constant hash stays valid while ids change from temporary to real; every instance falls
    * into the same hash bucket.
    */
   @Override
   public int hashCode()
   {
      return 0;
   }


   /**
    * Applies a temporary-to-real id swap announced for objectType. References holding that
    * temporary id are rewritten through the setters, so their back-references and pending entries
    * move too. This object's own id changes only when the type is this class. Example: a customer
    * with temporary id -3 gets "17", so m_customerId -3 becomes 17. A non-numeric objectNewID
    * makes Integer.valueOf throw.
    */
   @Override
   @SuppressWarnings(
                     {
                        "rawtypes","unchecked"
                     })
   public boolean updateObjectID(Class<? extends DataObject> objectType, int objectTempID, String objectNewID)
   {
      boolean updatedObjectID = false;
      if (objectType.equals(CustomerErrorCategory.class))
      {
         if (m_customerErrorCategoryId == objectTempID)
         {
            setCustomerErrorCategoryID(Integer.valueOf(objectNewID));
            updatedObjectID = true;
         }
      }

      if (objectType.equals(Customer.class))
      {
         if (m_customerId == objectTempID)
         {
            setCustomerID(Integer.valueOf(objectNewID));
            updatedObjectID = true;
         }
      }

      if (m_objectTempID == objectTempID && objectType.equals(getClass()))
      {
         setID(Integer.valueOf(objectNewID));
         updatedObjectID = true;
      }
      // The before-change clone gets the same id update, then has its references untracked so it
      // does not stay registered with the targets.
      DataObject beforeChangedClone = m_beforeChangedClone; 
      if (beforeChangedClone != null)
      {
         beforeChangedClone.updateObjectID(objectType, objectTempID, objectNewID);
         beforeChangedClone.untrackReferences(false);
      }
      return updatedObjectID;
   }


   /**
    * The clone is built around the primary object, and all fields and ids are then copied from
    * this instance.
    */
   @Override
   public DataObject cloneDataObject()
   {
      CustomerErrorType cloneObj = new CustomerErrorType((CustomerErrorType) m_primaryObject);
      cloneObj.fromCustomerErrorType(this, true);
      return cloneObj;
   }

   @Override
   public void fromDataObject(DataObject importObj)
   {
      fromCustomerErrorType((CustomerErrorType) importObj, true);
   }

   /**
    * Each setter runs first so references and truncation are handled. The source's flag then
    * overwrites whatever the setter computed, so the copy carries the same modified state.
    */
   public void fromCustomerErrorType(CustomerErrorType importObj, boolean copyIDs)
   {
      setCode(importObj.getCode());
      m_codeModified = importObj.m_codeModified;
      setCustomerErrorCategoryID(importObj.getCustomerErrorCategoryID());
      m_customerErrorCategoryIdModified = importObj.m_customerErrorCategoryIdModified;
      setCustomerID(importObj.getCustomerID());
      m_customerIdModified = importObj.m_customerIdModified;
      setDescription(importObj.getDescription());
      m_descriptionModified = importObj.m_descriptionModified;
      if (copyIDs)
      {
         // The temporary id is copied before setID, so setID's temporary-to-real rule sees it. A
         // real id is copied only when positive.
         m_objectTempID = importObj.m_objectTempID;
         if (importObj.getID() > 0)
         {
            setID(importObj.getID());
         }
         m_idModified = importObj.m_idModified;
      }
      setName(importObj.getName());
      m_nameModified = importObj.m_nameModified;
      setSeverity(importObj.getSeverity());
      m_severityModified = importObj.m_severityModified;
      // A copy taken from anything other than the primary object is treated as wholly changed, so
      // a later export sends every field.
      if (importObj != m_primaryObject)
      {
         markAllModifiedFlags();
      }
   }

   /**
    * Applies only the fields present in the message, leaving the others as they are. References
    * are resolved once, after every id is in place.
    */
   @Override
   public void fromNetObject(NetObject importObj)
   {
      if ( ! m_hasBeenReceived)
      {
         m_newObject = true; // not received before, so treat it as a new object while importing
      }

      // Only a positive incoming id replaces the current one.
      if (importObj.getInt("ID") > 0)
      {
         setID(importObj.getInt("ID"));
      }
      if (importObj.contains("Code"))
      {
         setCode(importObj.getInt("Code"));
      }
      if (importObj.contains("CustomerErrorCategoryID"))
      {
         setCustomerErrorCategoryID(importObj.getInt("CustomerErrorCategoryID"));
      }
      if (importObj.contains("CustomerID"))
      {
         setCustomerID(importObj.getInt("CustomerID"));
      }
      if (importObj.contains("Description"))
      {
         setDescription(importObj.getString("Description"));
      }
      if (importObj.contains("Name"))
      {
         setName(importObj.getString("Name"));
      }
      if (importObj.contains("Severity"))
      {
         setSeverity(importObj.getInt("Severity"));
      }
      // Must follow all the setters, so the links are resolved from the final category and
      // customer ids.
      trackReferences();

      m_newObject = false; // object has now been received from the server, so it shouldn't be marked as new anymore
      m_hasBeenReceived = true;
   }


   /**
    * Writes only the modified fields, so an object with no flags set exports nothing.
    */
   @Override
   public void toNetObject(NetObject exportObj)
   {
      if (m_codeModified)
      {
         exportObj.putInt("Code", m_code);
      }
      if (m_customerErrorCategoryIdModified)
      {
         exportObj.putInt("CustomerErrorCategoryID", m_customerErrorCategoryId);
      }
      if (m_customerIdModified)
      {
         exportObj.putInt("CustomerID", m_customerId);
      }
      if (m_descriptionModified)
      {
         exportObj.putString("Description", m_description);
      }
      if (m_idModified)
      {
         // The temporary id travels with the real id, so the receiver can pair the two.
         exportObj.putInt("TempID", m_objectTempID);
         exportObj.putInt("ID", m_id);
      }
      if (m_nameModified)
      {
         exportObj.putString("Name", m_name);
      }
      if (m_severityModified)
      {
         exportObj.putInt("Severity", m_severity);
      }
   }


}
