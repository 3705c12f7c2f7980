/*
 * Links a customer to a script command by their IDs, and holds the loaded target objects when they
 * are found. The setters keep three things in step: the ID field, the back-reference lists on the
 * target objects, and maps on the DataAccess that park this object under a target's ID until that
 * target loads. When a target loads, getAndClearUnloaded…Refs returns the parked objects and fills
 * in their reference fields. Per-field modified flags decide what toNetObject exports.
 * fromNetObject applies incoming values and then registers references through trackReferences.
 */
package com.mc.obmodel;

import com.mc.common.model.AbstractDataObjectKey;
import com.mc.net.NetObject;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Set;

public class CustomerScriptCommand extends DataObject
{
   /**
    * Construct the primary instance of this data class for a particular
    * DataAccess context.
    * <p>
    * @dataAccess    the context to which this primary object belongs
    * @newClientObject    whether this object is newly created on the client
    */
   public CustomerScriptCommand(DataAccess dataAccess, boolean newClientObject)
   {
      // The key type is INT, matching the int m_id field that getID and setID work with.
      super(dataAccess, newClientObject, AbstractDataObjectKey.Type.INT);
   }
   /**
    * Construct an instance of this data class to be included in the
    * specified DataCollection list.
    * <p>
    * @dataAccess    the context to which this object belongs
    * @parentCollection   the collection that contains this object
    * @newClientObject    whether this object is newly created on the client
    */
   public CustomerScriptCommand(DataAccess dataAccess, DataCollection parentCollection, boolean newClientObject)
   {
      super(dataAccess, parentCollection, newClientObject, AbstractDataObjectKey.Type.INT);
   }
   /**
    * Construct a secondary object that references the given primary object.
    * @primaryObject    the primary object referenced by the secondary object
    */
   public CustomerScriptCommand(CustomerScriptCommand primaryObject)
   {
      // Builds a secondary copy tied to a primary object. cloneDataObject uses this, and secondary
      // objects are never parked in the waiting-reference maps.
      super(primaryObject);
   }
   @Override
   protected void markModified(DataTransaction joinTransaction)
   {
      // Acts only the first time an existing object changes. Objects that are already modified or
      // are new are skipped, and only primary objects pass the mark on to the superclass.
      if (!isModifiedObject() && !isNewObject())
      {
         if (isPrimaryObject())
         {
            super.markModified(joinTransaction);
            if (!isReceivedObject())
            {
            }
         }
      }
   }
   @Override
   protected void markAllModifiedFlags()
   {
      // Setting all three flags makes toNetObject write every field on the next export.
      m_customerIdModified = true;
      m_idModified = true;
      m_scriptCommandIdModified = true;
   }
   @Override
   protected void clearModifiedFlags()
   {
      m_customerIdModified = false;
      m_idModified = false;
      m_scriptCommandIdModified = false;
   }
   public String getIDString()
   {
      return String.valueOf(getID());
   }
   public void setIDString(String newID)
   {
      // Integer.valueOf throws NumberFormatException on a null or non-numeric string.
      setID(Integer.valueOf(newID));
   }
   public int getCustomerID()
   {
      // A loaded customer's own ID wins over the stored field, so the result follows the customer
      // if its ID is replaced.
      if (m_customer != null) return m_customer.getID();
      return m_customerId;
   }
   public void setCustomerID(int newValue)
   {
      Customer newObj = m_dataAccess.findObject(Customer.class, newValue);
      // checkModified is skipped only when newValue is positive, the stored ID is negative, and
      // the lookup returns the customer already held. An example is swapping temp ID -5 for real
      // ID 42 on the same customer, which then does not count as a user change.
      if (newValue <= 0 || m_customerId >= 0 || newObj != m_customer)
         m_customerIdModified = checkModified(m_customerId, newValue, m_customerIdModified);
      if (m_customer != null && m_customer != newObj)
         m_customer.removeRefCustomerScriptCommand(this);
      // Drops this object from the waiting set of the old ID before it is attached to or parked
      // under the new one.
      if (newValue != m_customerId)
         removeUnloadedCustomerRef(m_customerId);
      // Either register with the loaded customer and clear any parking under the new ID, or park
      // under the new ID until that customer loads.
      if (newObj != null)
      {
         newObj.addRefCustomerScriptCommand(this);
         removeUnloadedCustomerRef(newValue);
      }
      else
      {
         addUnloadedCustomerRef(newValue);
      }
      // Assigned last because addUnloadedCustomerRef clears m_customer.
      m_customer = newObj;
      m_customerId = newValue;
   }
   public Customer getCustomer()
   {
      if (m_customer != null) return m_customer; 
      return null;
   }
   public void setCustomer(Customer newValue)
   {
      int newID;
      // A null customer maps to ID 0, which addUnloadedCustomerRef never parks.
      if (newValue != null) newID = newValue.getID(); else newID = 0;
      if (newID <= 0 || m_customerId >= 0 || newValue != m_customer)
         m_customerIdModified = checkModified(m_customerId, newID, m_customerIdModified);
      if (m_customer != null && m_customer != newValue)
         m_customer.removeRefCustomerScriptCommand(this);
      if (m_customerId != newID)
         removeUnloadedCustomerRef(m_customerId);
      m_customerId = newID;
      if (newValue != null)
      {
         newValue.addRefCustomerScriptCommand(this);
         removeUnloadedCustomerRef(newID);
      }
      else
      {
         addUnloadedCustomerRef(newID);
      }
      m_customer = newValue;
   }
   // Registers this object as waiting for the referenced customer to be loaded.
   void addUnloadedCustomerRef(int refCustomerID)
   {
      // Clears the reference even on the early returns below. Callers reassign it afterwards.
      m_customer = null;
      if (refCustomerID == 0) return; 
      if (!isPrimaryObject()) return;
      // The map lives on the DataAccess, but the lock is the class object, so one lock guards the
      // maps of every DataAccess.
      synchronized (CustomerScriptCommand.class)
      {
         if (m_dataAccess.s_CustomerScriptCommandUnloadedCustomerRefs == null)
         {
            m_dataAccess.s_CustomerScriptCommandUnloadedCustomerRefs = new HashMap<>();
         }
         // One LinkedHashSet per customer ID keeps insertion order and ignores a second add of the
         // same object.
         if (!m_dataAccess.s_CustomerScriptCommandUnloadedCustomerRefs.containsKey(refCustomerID))
         {
            m_dataAccess.s_CustomerScriptCommandUnloadedCustomerRefs.put(refCustomerID, new LinkedHashSet<CustomerScriptCommand>());
         }
         m_dataAccess.s_CustomerScriptCommandUnloadedCustomerRefs.get(refCustomerID).add(this);
      }
   }
   private void removeUnloadedCustomerRef(int refCustomerID)
   {
      if (refCustomerID == 0) return; 
      // An unlocked fast path when nothing is parked. The null check is repeated inside the lock
      // because another thread may clear the map between the two checks.
      if (m_dataAccess.s_CustomerScriptCommandUnloadedCustomerRefs == null) return;
      synchronized (CustomerScriptCommand.class)
      {
         if (m_dataAccess.s_CustomerScriptCommandUnloadedCustomerRefs != null)
         {
            if (m_dataAccess.s_CustomerScriptCommandUnloadedCustomerRefs.containsKey(refCustomerID))
            {
               m_dataAccess.s_CustomerScriptCommandUnloadedCustomerRefs.get(refCustomerID).remove(this);
               // Empty sets are removed and an empty map is set to null, so a null map always
               // means nothing is waiting.
               if (m_dataAccess.s_CustomerScriptCommandUnloadedCustomerRefs.get(refCustomerID).isEmpty())
                  m_dataAccess.s_CustomerScriptCommandUnloadedCustomerRefs.remove(refCustomerID);
               if (m_dataAccess.s_CustomerScriptCommandUnloadedCustomerRefs.isEmpty())
                  m_dataAccess.s_CustomerScriptCommandUnloadedCustomerRefs = null;
            }
         }
      }
   }
   /**
    * Removes the whole entry for the loaded customer's ID and points each parked object at that
    * customer. The method only assigns the field, and returns the set so the caller can act on
    * each object. If nothing is parked, it returns a new empty set.
    */
   static Collection<CustomerScriptCommand> getAndClearUnloadedCustomerRefs(Customer loadedCustomer)
   {
      int loadedCustomerID = loadedCustomer.getID();
      DataAccess dataAccess = loadedCustomer.getDataAccess();
      synchronized (CustomerScriptCommand.class)
      {
         if (dataAccess.s_CustomerScriptCommandUnloadedCustomerRefs == null || !dataAccess.s_CustomerScriptCommandUnloadedCustomerRefs.containsKey(loadedCustomerID))
            return new LinkedHashSet<>();
         Set<CustomerScriptCommand> refCustomerScriptCommands = dataAccess.s_CustomerScriptCommandUnloadedCustomerRefs.remove(loadedCustomerID);
         if (dataAccess.s_CustomerScriptCommandUnloadedCustomerRefs.isEmpty()) dataAccess.s_CustomerScriptCommandUnloadedCustomerRefs = null;
         for (CustomerScriptCommand currCustomerScriptCommand : refCustomerScriptCommands)
         {
            currCustomerScriptCommand.m_customer = loadedCustomer;
         }
         return refCustomerScriptCommands;
      }
   }
   public int getObjectID()
   {
      return getID(); 
   }
   public void setObjectID(int id)
   {
      setID(id);
   }
   public int getID()
   {
      // Until a real ID is assigned (m_id is 0), the temp ID stands in as the ID.
      if (m_id == 0) return getObjectTempID();
      return m_id;
   }
   public void setID(int newValue)
   {
      // The object is untracked under its old ID unless it keeps the same positive ID, then
      // re-tracked under the new value at the end.
      if (m_id <= 0 || m_id != newValue)
      {
         unTrackObject();
      }
      // Not marked modified only when a positive ID replaces m_id 0 on an object whose temp ID is
      // negative. For example, temp -3 receiving 17 from the server is not a local edit.
      if (newValue <= 0 || m_objectTempID >= 0 || m_id > 0)
      {
         m_idModified = checkModified(m_id, newValue, m_idModified);
      }
      m_id = newValue;
      if (m_id > 0)
      {
         // Signals m_objectIDLatch whenever a positive ID is stored.
         m_objectIDLatch.countDown();
      }
      trackObject();
   }
   public String getScriptCommandID()
   {
      if (m_scriptCommand != null) return m_scriptCommand.getID();
      return m_scriptCommandId;
   }
   public void setScriptCommandID(String newValue)
   {
      ScriptCommand newObj = m_dataAccess.findObject(ScriptCommand.class, newValue);
      // Because && binds tighter than ||, the change is skipped only when the new ID is non-empty,
      // the old ID is null or empty, and the lookup finds the same non-null object already held.
      if (newValue == null || newValue.length() <= 0 || m_scriptCommandId != null && m_scriptCommandId.length() != 0 || newObj == null || newObj != m_scriptCommand)
         m_scriptCommandIdModified = checkModified(m_scriptCommandId, newValue, m_scriptCommandIdModified);
      if (m_scriptCommand != null && m_scriptCommand != newObj)
         m_scriptCommand.removeRefCustomerScriptCommand(this);
      // This compares string references, not contents. An equal ID held in a different string
      // instance is removed here and then re-added by the branch below, with the same result.
      if (newValue != m_scriptCommandId)
         removeUnloadedScriptCommandRef(m_scriptCommandId);
      if (newObj != null)
      {
         newObj.addRefCustomerScriptCommand(this);
         removeUnloadedScriptCommandRef(newValue);
      }
      else
      {
         addUnloadedScriptCommandRef(newValue);
      }
      m_scriptCommand = newObj;
      m_scriptCommandId = newValue;
   }
   public ScriptCommand getScriptCommand()
   {
      if (m_scriptCommand != null) return m_scriptCommand; 
      return null;
   }
   public void setScriptCommand(ScriptCommand newValue)
   {
      String newID;
      // A null script command maps to a null ID, which addUnloadedScriptCommandRef never parks.
      if (newValue != null) newID = newValue.getID(); else newID = null;
      if (newID == null || newID.length() <= 0 || m_scriptCommandId != null && m_scriptCommandId.length() != 0 || newValue != m_scriptCommand)
         m_scriptCommandIdModified = checkModified(m_scriptCommandId, newID, m_scriptCommandIdModified);
      if (m_scriptCommand != null && m_scriptCommand != newValue)
         m_scriptCommand.removeRefCustomerScriptCommand(this);
      if (m_scriptCommandId != newID)
         removeUnloadedScriptCommandRef(m_scriptCommandId);
      m_scriptCommandId = newID;
      if (newValue != null)
      {
         newValue.addRefCustomerScriptCommand(this);
         removeUnloadedScriptCommandRef(newID);
      }
      else
      {
         addUnloadedScriptCommandRef(newID);
      }
      m_scriptCommand = newValue;
   }
   // Registers this object as waiting for the referenced script command to be loaded.
   void addUnloadedScriptCommandRef(String refScriptCommandID)
   {
      // Cleared even on the early returns, so a caller that then assigns m_scriptCommand decides
      // the final value.
      m_scriptCommand = null;
      if (refScriptCommandID == null) return; 
      if (!isPrimaryObject()) return;
      synchronized (CustomerScriptCommand.class)
      {
         if (m_dataAccess.s_CustomerScriptCommandUnloadedScriptCommandRefs == null)
         {
            m_dataAccess.s_CustomerScriptCommandUnloadedScriptCommandRefs = new HashMap<>();
         }
         if (!m_dataAccess.s_CustomerScriptCommandUnloadedScriptCommandRefs.containsKey(refScriptCommandID))
         {
            m_dataAccess.s_CustomerScriptCommandUnloadedScriptCommandRefs.put(refScriptCommandID, new LinkedHashSet<CustomerScriptCommand>());
         }
         m_dataAccess.s_CustomerScriptCommandUnloadedScriptCommandRefs.get(refScriptCommandID).add(this);
      }
   }
   private void removeUnloadedScriptCommandRef(String refScriptCommandID)
   {
      if (refScriptCommandID == null) return; 
      if (m_dataAccess.s_CustomerScriptCommandUnloadedScriptCommandRefs == null) return;
      synchronized (CustomerScriptCommand.class)
      {
         if (m_dataAccess.s_CustomerScriptCommandUnloadedScriptCommandRefs != null)
         {
            if (m_dataAccess.s_CustomerScriptCommandUnloadedScriptCommandRefs.containsKey(refScriptCommandID))
            {
               m_dataAccess.s_CustomerScriptCommandUnloadedScriptCommandRefs.get(refScriptCommandID).remove(this);
               if (m_dataAccess.s_CustomerScriptCommandUnloadedScriptCommandRefs.get(refScriptCommandID).isEmpty())
                  m_dataAccess.s_CustomerScriptCommandUnloadedScriptCommandRefs.remove(refScriptCommandID);
               if (m_dataAccess.s_CustomerScriptCommandUnloadedScriptCommandRefs.isEmpty())
                  m_dataAccess.s_CustomerScriptCommandUnloadedScriptCommandRefs = null;
            }
         }
      }
   }
   /**
    * Works the same way as the customer version: the entry for the loaded ID is removed, each
    * parked object's m_scriptCommand is set, and an empty set is returned when none are waiting.
    */
   static Collection<CustomerScriptCommand> getAndClearUnloadedScriptCommandRefs(ScriptCommand loadedScriptCommand)
   {
      String loadedScriptCommandID = loadedScriptCommand.getID();
      DataAccess dataAccess = loadedScriptCommand.getDataAccess();
      synchronized (CustomerScriptCommand.class)
      {
         if (dataAccess.s_CustomerScriptCommandUnloadedScriptCommandRefs == null || !dataAccess.s_CustomerScriptCommandUnloadedScriptCommandRefs.containsKey(loadedScriptCommandID))
            return new LinkedHashSet<>();
         Set<CustomerScriptCommand> refCustomerScriptCommands = dataAccess.s_CustomerScriptCommandUnloadedScriptCommandRefs.remove(loadedScriptCommandID);
         if (dataAccess.s_CustomerScriptCommandUnloadedScriptCommandRefs.isEmpty()) dataAccess.s_CustomerScriptCommandUnloadedScriptCommandRefs = null;
         for (CustomerScriptCommand currCustomerScriptCommand : refCustomerScriptCommands)
         {
            currCustomerScriptCommand.m_scriptCommand = loadedScriptCommand;
         }
         return refCustomerScriptCommands;
      }
   }
   @Override
   public void setUIDisplay(String uiDisplay)
   {
      m_uiDisplay = uiDisplay;
   }
   public String toString()
   {
      // Falls back to a fixed placeholder until setUIDisplay supplies text.
      if (m_uiDisplay != null)
         return m_uiDisplay;
      return "<unnamed>";
   }
   @Override
   public void trackReferences()
   {
      // Resolves each reference by lookup if it is not already held, then registers with the found
      // target or parks under the stored ID. Secondary objects skip all of this.
      if (!isPrimaryObject()) return;
      if (m_customer == null) m_customer = m_dataAccess.findObject(Customer.class, m_customerId);
      if (m_customer != null) m_customer.addRefCustomerScriptCommand(this);
      else addUnloadedCustomerRef(m_customerId);
      if (m_scriptCommand == null) m_scriptCommand = m_dataAccess.findObject(ScriptCommand.class, m_scriptCommandId);
      if (m_scriptCommand != null) m_scriptCommand.addRefCustomerScriptCommand(this);
      else addUnloadedScriptCommandRef(m_scriptCommandId);
   }
   @Override
   public void untrackReferences(boolean unloadingObject)
   {
      // Detaches this object from both targets and from both waiting maps, so no target or map
      // keeps a reference to it.
      if (!isPrimaryObject()) return;
      if (m_customer != null)
      {
         m_customer.removeRefCustomerScriptCommand(this);
         m_customer = null;
      }
      removeUnloadedCustomerRef(m_customerId);
      if (m_scriptCommand != null)
      {
         m_scriptCommand.removeRefCustomerScriptCommand(this);
         m_scriptCommand = null;
      }
      removeUnloadedScriptCommandRef(m_scriptCommandId);
   }
   @Override
   protected void deleteCascade()
   {
   }
   public boolean equals(int uniqueID)
   {
      if (this.matchObjectID(uniqueID))
      {
         return true;
      }
      return false;
   }
   public boolean equals(Object thatObject)
   {
      if (this == thatObject) return true;
      if (!(thatObject instanceof CustomerScriptCommand)) return false;
      CustomerScriptCommand aObject = (CustomerScriptCommand) thatObject;
      // Two objects are equal if this one matches either the other's current ID or its temp ID.
      // That keeps an object equal to itself across the swap from temp ID to real ID.
      if (!this.matchObjectID(aObject.getID()) && !this.matchObjectID(aObject.getObjectTempID())) return false;
      return true;
   }
   public int hashCode()
   {
      // Constant, because the IDs that equals relies on change over an object's life. A hash built
      // from them would strand objects already stored in hash-based collections.
      return 0;
   } 
   /**
    * Replaces a temp ID with the saved object's new ID. For example, Customer.class with temp -4
    * and "25" makes m_customerId -4 become 25. This object's own ID is replaced when the temp IDs
    * and class match. It returns true if either was replaced.
    */
   public boolean updateObjectID(Class<? extends DataObject> objectType, int objectTempID, String objectNewID)
   {
      boolean updatedObjectID = false;
      if (objectType.equals(Customer.class) && m_customerId == objectTempID)
      {
         setCustomerID(Integer.valueOf(objectNewID));
         updatedObjectID = true;
      }
      if (m_objectTempID == objectTempID && objectType.equals(getClass()))
      {
         setID(Integer.valueOf(objectNewID));
         updatedObjectID = true;
      }
      // The before-change clone gets the same ID update. Its references are then untracked so the
      // update leaves no registrations from it.
      DataObject beforeChangedClone = m_beforeChangedClone;
      if (beforeChangedClone != null)
      {
         beforeChangedClone.updateObjectID(objectType, objectTempID, objectNewID);
         beforeChangedClone.untrackReferences(false);
      }
      return updatedObjectID;
   }
   public DataObject cloneDataObject()
   {
      // The clone is a secondary object tied to the same primary, so it is never parked in the
      // waiting maps.
      CustomerScriptCommand cloneObj = new CustomerScriptCommand((CustomerScriptCommand)m_primaryObject);
      cloneObj.fromCustomerScriptCommand(this, true);
      return cloneObj;
   }
   public void fromDataObject(DataObject importObj)
   {
      fromCustomerScriptCommand((CustomerScriptCommand)importObj, true);
   }
   public void fromCustomerScriptCommand(CustomerScriptCommand importObj, boolean copyIDs)
   {
      setCustomerID(importObj.getCustomerID());
      // Copied after the setter, because the setter computes its own flag through checkModified.
      m_customerIdModified = importObj.m_customerIdModified;
      if (copyIDs)
      {
         // The temp ID is copied directly. The real ID is copied only when positive, because getID
         // returns the temp ID while m_id is 0 and would otherwise pass the temp value through
         // setID.
         m_objectTempID = importObj.m_objectTempID;
         if (importObj.getID() > 0)
         {
            setID(importObj.getID());
         }
         m_idModified = importObj.m_idModified;
      }
      setScriptCommandID(importObj.getScriptCommandID());
      m_scriptCommandIdModified = importObj.m_scriptCommandIdModified;
      // When the source is not the primary, every flag is set so the next export sends all fields.
      if (importObj != m_primaryObject)
         markAllModifiedFlags();
   }
   public void fromNetObject(NetObject importObj)
   {
      // On first receipt the object counts as new while values are applied, and markModified
      // ignores new objects.
      if (!m_hasBeenReceived) m_newObject = true;
      if (importObj.getInt("ID") > 0)
      {
         setID(importObj.getInt("ID"));
      }
      // Fields missing from the message keep their current values.
      if (importObj.contains("CustomerID"))
         setCustomerID(importObj.getInt("CustomerID"));
      if (importObj.contains("ScriptCommandID"))
         setScriptCommandID(importObj.getString("ScriptCommandID"));
      // Registers both references with their targets or the waiting maps, including for fields the
      // message did not carry.
      this.trackReferences();
      m_newObject = false;
      m_hasBeenReceived = true;
   }
   public void toNetObject(NetObject exportObj)
   {
      // Only modified fields are written. The ID block sends the temp ID alongside the ID so the
      // receiver can pair them.
      if (m_customerIdModified)
         exportObj.putInt("CustomerID", m_customerId);
      if (m_idModified)
      {
         exportObj.putInt("TempID", m_objectTempID);
         exportObj.putInt("ID", m_id);
      }
      if (m_scriptCommandIdModified)
         exportObj.putString("ScriptCommandID", m_scriptCommandId);
   }
   protected String m_uiDisplay = null;
   /**
    * 0 means no customer, and no object is parked for it.
    */
   private int m_customerId = 0;
   private boolean m_customerIdModified;
   private Customer m_customer = null;
   /**
    * Stays 0 until a real ID is set, and getID substitutes the temp ID in the meantime.
    */
   private int m_id = 0;
   private boolean m_idModified;
   /**
    * null means no script command, and no object is parked for it.
    */
   private String m_scriptCommandId = null;
   private boolean m_scriptCommandIdModified;
   private ScriptCommand m_scriptCommand = null;
}
