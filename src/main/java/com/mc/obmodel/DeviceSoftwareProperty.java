package com.mc.obmodel;

import com.mc.common.model.AbstractDataObjectKey;
import com.mc.net.NetObject;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * One property name/value pair tied to a Device by ID key or object reference. Modified flags
 * choose which fields toNetObject sends.
 */
public class DeviceSoftwareProperty extends DataObject
{
   /**
    * Set only through setUIDisplay and read by toString; it is not a modified field and is never
    * exported.
    */
   protected String     m_uiDisplay = null;

   /**
    * Returns a constant hash code for every instance.
    * @see com.mc.common.model.AbstractDataObjectKey#hashCode()
    */
   @Override
   public int hashCode()
   {
      // Equality matches on either the ID or the temporary ID, and both can change after
      // insertion, so a constant hash keeps hashed collections consistent with equals; every
      // instance lands in one bucket.
      return 0;
   }

   /**
    * @see com.mc.obmodel.DataObject#markModified(com.mc.obmodel.DataTransaction)
    */
   @Override
   protected void markModified(DataTransaction joinTransaction)
   {
      // Only an unmodified, saved, primary object marks itself; clones and objects already new or
      // modified return without calling the superclass.
      if ( !isModifiedObject() && !isNewObject() )
      {
         if ( isPrimaryObject() )
         {
            super.markModified(joinTransaction);
         }
      }
   }

   public DeviceSoftwareProperty(DataAccess dataAccess, boolean newClientObject)
   {
      super(dataAccess,newClientObject,AbstractDataObjectKey.Type.INT);
   }

   public DeviceSoftwareProperty(DataAccess dataAccess, DataCollection parentCollection, boolean newClientObject)
   {
      super(dataAccess,parentCollection,newClientObject,AbstractDataObjectKey.Type.INT);
   }


   public DeviceSoftwareProperty(DeviceSoftwareProperty primaryObject)
   {
      super(primaryObject);
   }

   /**
    * Longer values are truncated by the setters, not rejected, e.g. a 120-character name is stored
    * as its first 100 characters.
    */
   public static final int MAX_PROPERTY_NAME = 100;
   public static final int MAX_PROPERTY_VALUE = 500;

   /**
    * May hold a negative Device temporary ID until updateObjectID replaces it with the server ID.
    */
   private int    m_deviceId = 0;
   private boolean     m_deviceIdModified;
   private Device 	   m_device = null;
   // ID key
   private int		   m_id = 0;
   private boolean     m_idModified;
   private String                   m_propertyName = null;
   private boolean                  m_propertyNameModified;
   private String                   m_propertyValue = null;
   private boolean                  m_propertyValueModified;

   @Override
   protected void markAllModifiedFlags()
   {
      m_deviceIdModified = true;
      m_idModified = true;
      m_propertyNameModified = true;
      m_propertyValueModified = true;
   }

   /**
    * @see com.mc.common.model.AbstractDataObjectKey#clearModifiedFlags()
    */
   @Override
   protected void clearModifiedFlags()
   {
      m_deviceIdModified = false;
      m_idModified = false;
      m_propertyNameModified = false;
      m_propertyValueModified = false;
   }

   /**
    * Return this object's unique ID value as a string.
    */
   @Override
   public String getIDString()
   {
      // Falls back to the temporary ID while no server ID is set.
      return String.valueOf(getID());
   }

   /**
    * Set this object's unique ID value using a string.
    */
   @Override
   public void setIDString(String newID)
   {
      // Integer.valueOf throws NumberFormatException for null or non-numeric text.
      setID(Integer.valueOf(newID));
   }

   /**
    * If the Device object has not been loaded into memory, then this method retrieves the value of the Device ID associated with this object directly from the server.
    * If the Device is loaded and you are using object references rather than value keys, then use the 'getObjectTempID' method of the Device object directly.
    */
   public int getDeviceID()
   {
      // If this object is loaded
      if ( m_device != null )
      {
         // Return the object reference's ID
         return m_device.getID();
      }
      // Else this object was never loaded
      else
      {
         // Return the key's value from the server
         return m_deviceId;
      }
   }

   /**
    * If the Device object has not been loaded into memory, then this method sets the value of the Device ID key associated with this object.  This ensures the object reference is still null if it isn't already.
    * If the Device is loaded and you are using object references rather than value keys, then use the 'setObjectTempID' method of the Device object directly.
    */
   public void setDeviceID(int newValue)
   {
      // Order matters below: the old link and the old unloaded entry are removed using m_device
      // and m_deviceId before either field is overwritten at the end.
      int newID = newValue;

      // Lookup object reference by new key
      Device newObj = m_dataAccess.findObject(Device.class,newID);

      // If not using an object reference yet
      //WARNING:Important - This will prevent adding a device as a reference if the references were already created and they were based on the ID!
      if ( newID > 0 && m_deviceId < 0 && newObj == m_device )
      {
         // Must not do anything since value key was used instead of object reference
      }
      // Else using an object reference already
      else
      {
         // If key changed
         m_deviceIdModified = checkModified(m_deviceId,newValue,m_deviceIdModified);
      }

      // If old reference exists and it points to a different object now
      if ( m_device != null && m_device != newObj )
      {
         // Unlink from the old reference
         m_device.removeRefDeviceSoftwareProperty(this);
      }

      // If newID is different than the old value
      if ( newID != m_deviceId )
      {
         // Remove from old ID
         removeUnloadedDeviceRef(m_deviceId);
      }

      // If object exists by new ID
      if ( newObj != null )
      {
         // Link to new reference
         newObj.addRefDeviceSoftwareProperty(this);

         // Remove any links where object is referred to by ID only
         removeUnloadedDeviceRef(newID);
      }
      else
      {
         // Add to links based on new ID since it is not a reference
         addUnloadedDeviceRef(newID);
      }

      // Assigned last because addUnloadedDeviceRef clears m_device; when newObj is null this stays
      // null.
      m_device = newObj;
      m_deviceId = newID;
   }

   /**
    * If the Device object has not been loaded into memory, then this method returns null.
    */
   public Device getDevice()
   {
      // If this object is loaded
      if ( m_device != null )
      {
         // Return the object reference
         return m_device;
      }

      //WARNING:Important - returning null rather than hitting again the Server for the referenced object.

      // Else not loaded
      return null;
   }

   /**
    * This method takes an object reference to the Device.
    */
   public void setDevice(final Device newValue)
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

      // If not using an object reference yet
      if ( newID > 0 && m_deviceId < 0 && newValue == m_device )
      {
         // Must not do anything since using key value instead
      }
      // Else using object references already
      else
      {
         // If key changed
         m_deviceIdModified = checkModified(m_deviceId,newID,m_deviceIdModified);
      }

      // If old reference exists and it points to a different object now
      if ( m_device != null && m_device != newValue )
      {
         // Unlink from the old reference
         m_device.removeRefDeviceSoftwareProperty(this);
      }

      // If newID is different than the old value
      if ( m_deviceId != newID )
      {
         // Remove from old ID
         removeUnloadedDeviceRef(m_deviceId);
      }

      // Store the new ID
      m_deviceId = newID;

      // If object exists by new ID
      if ( newValue != null )
      {
         // Link to new reference
         newValue.addRefDeviceSoftwareProperty(this);

         // Remove any links where object is referred to by ID only
         removeUnloadedDeviceRef(newID);
      }
      else
      {
         // Add to links based on new ID since it is not a reference
         addUnloadedDeviceRef(newID);
      }

      // Must follow the link step, since addUnloadedDeviceRef nulls m_device; here m_deviceId is
      // already stored before linking.
      m_device = newValue;
   }



   /**
    * This method simply creates a hash table entry keyed on the value passed in and links this object to that entry.
    */
   void addUnloadedDeviceRef(int refDeviceID)
   {
      // References not used so null it
      m_device = null;

      // If the object key is not set
      if ( refDeviceID == 0 )
      {
         // Zero means no Device key, so nothing is registered.
         return;
      }

      // If this is not a "primary" object
      if ( !isPrimaryObject() )
      {
         // Only primary objects register, so clones never appear in the shared map.
         return;
      }

      // Must synchronize since shared and could have collisions with other instances
      synchronized (DeviceSoftwareProperty.class )
      {
         // If the hashtable doesn't exist yet
         if ( m_dataAccess.s_DeviceSoftwarePropertyUnloadedDeviceRefs == null )
         {
            // Create it
            m_dataAccess.s_DeviceSoftwarePropertyUnloadedDeviceRefs = new HashMap<Integer, Set<DeviceSoftwareProperty>>();
         }

         // If no elements with this same foreign key reference yet
         if ( !m_dataAccess.s_DeviceSoftwarePropertyUnloadedDeviceRefs.containsKey(refDeviceID) )
         {
            // Create elements
            m_dataAccess.s_DeviceSoftwarePropertyUnloadedDeviceRefs.put(refDeviceID, new LinkedHashSet<DeviceSoftwareProperty>());
         }

         // Add to elements
         m_dataAccess.s_DeviceSoftwarePropertyUnloadedDeviceRefs.get(refDeviceID).add(this);
      }
   }

   /**
    * This method simply removes the hash table entry keyed on the value passed in and "unlinks" this object from that entry.
    */
   private void removeUnloadedDeviceRef(int refDeviceID)
   {
      // If the object key is not set
      if ( refDeviceID == 0 )
      {
         return;
      }

      // If it has never been used, the hashtable will be null
      if ( m_dataAccess.s_DeviceSoftwarePropertyUnloadedDeviceRefs == null )
      {
         // Unlocked early exit; the map is checked again inside the lock because another thread
         // may null it in between.
         return;
      }

      // Must synchronize since shared and could have collisions with other instances
      synchronized (DeviceSoftwareProperty.class )
      {
         // If an element exists with this key
         if ( m_dataAccess.s_DeviceSoftwarePropertyUnloadedDeviceRefs != null && m_dataAccess.s_DeviceSoftwarePropertyUnloadedDeviceRefs.containsKey(refDeviceID) )
         {
            // Remove from matching elements
            m_dataAccess.s_DeviceSoftwarePropertyUnloadedDeviceRefs.get(refDeviceID).remove(this);

            // If no longer any elements at this key value
            if ( m_dataAccess.s_DeviceSoftwarePropertyUnloadedDeviceRefs.get(refDeviceID).isEmpty() )
            {
               // Remove empty set at key
               m_dataAccess.s_DeviceSoftwarePropertyUnloadedDeviceRefs.remove(refDeviceID);
            }

            // The map is nulled when empty, so the null checks here and the lazy creation in
            // addUnloadedDeviceRef cover both states.
            if ( m_dataAccess.s_DeviceSoftwarePropertyUnloadedDeviceRefs.isEmpty() )
            {
               m_dataAccess.s_DeviceSoftwarePropertyUnloadedDeviceRefs = null;
            }
         }
      }
   }

   /**
    * This static method is called during construction of the Device object being referenced using this key type.
    */
   static Collection<DeviceSoftwareProperty> getAndClearUnloadedDeviceRefs(Device loadedDevice)
   {
      // The whole set for this ID is removed from the map, so the returned objects are no longer
      // tracked as unloaded. Each has m_device set directly, without addRefDeviceSoftwareProperty
      // being called.
      int loadedDeviceID = loadedDevice.getID();

      DataAccess dataAccess = loadedDevice.getDataAccess();

      // Must synchronize since shared and could have collisions with other instances
      synchronized (DeviceSoftwareProperty.class )
      {
         // If the server table is null or no matching value objects were found
         if ( dataAccess.s_DeviceSoftwarePropertyUnloadedDeviceRefs == null || !dataAccess.s_DeviceSoftwarePropertyUnloadedDeviceRefs.containsKey(loadedDeviceID) )
         {
            // Simply return no objects found
            return new LinkedHashSet<DeviceSoftwareProperty>();
         }
         else
         {
            // Remove and return matching objects
            Set<DeviceSoftwareProperty> refDeviceSoftwarePropertys = dataAccess.s_DeviceSoftwarePropertyUnloadedDeviceRefs.remove(loadedDeviceID);

            if ( dataAccess.s_DeviceSoftwarePropertyUnloadedDeviceRefs.isEmpty() )
            {
               dataAccess.s_DeviceSoftwarePropertyUnloadedDeviceRefs = null;
            }

            // For each matching object found
            for(DeviceSoftwareProperty currDeviceSoftwareProperty : refDeviceSoftwarePropertys)
            {
               // Link the object reference to the Device
               currDeviceSoftwareProperty.m_device = loadedDevice;
            }

            // Callers always get a set, never null; it is new and empty when nothing was waiting.
            return refDeviceSoftwarePropertys;
         }
      }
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
    * This key is the unique identifier for this object instance in the database.
    */
   public int getID()
   {
      // If this object isn't yet sent to the server
      if ( m_id == 0 )
      {
         // Return the temporary ID number
         return getObjectTempID();
      }
      else
      {
         // Return the primary ID number
         return m_id;
      }
   }

   /**
    * This key is the unique identifier for this object instance in the database.
    */
   public void setID(int newValue)
   {
      // If changing from 0 to >0, then object must be new; also if the ID changes
      if ( m_id <= 0 || m_id != newValue )
      {
         // Clear any reference to object ID
         unTrackObject();
      }

      // If changing from 0 to >0, then must be a server updateID
      if ( newValue <= 0 || m_objectTempID >= 0 || m_id > 0 )
      {
         // A positive ID replacing a negative temporary ID on an object with no server ID is not
         // flagged as modified. Zero or negative values, a non-negative temp ID, or an existing
         // server ID are flagged.
         m_idModified = checkModified(m_id,newValue,m_idModified);
      }

      // The latch is counted down on every positive assignment, not only on the first.
      m_id = newValue;

      // If value just changed from 0 to non-zero
      if ( m_id > 0 )
      {
         // Release latch for other threads
         m_objectIDLatch.countDown();
      }

      // Add reference to object ID
      trackObject();
   }
   public String getPropertyName()
   {
      return m_propertyName;
   }
   public void setPropertyName(String newValue)
   {
      // If length is too large for field
      if ( newValue != null && newValue.length() > MAX_PROPERTY_NAME )
      {
         // Truncate the text to fit
         newValue = newValue.substring(0,MAX_PROPERTY_NAME);
      }

      // Compares the truncated value, so setting the same over-long text twice does not mark a
      // change.
      m_propertyNameModified = checkModified(m_propertyName,newValue,m_propertyNameModified);
      m_propertyName = newValue;
   }
   public String getPropertyValue()
   {
      return m_propertyValue;
   }
   public void setPropertyValue(String newValue)
   {
      // If length is too large for field
      if ( newValue != null && newValue.length() > MAX_PROPERTY_VALUE )
      {
         // Truncate the text to fit
         newValue = newValue.substring(0,MAX_PROPERTY_VALUE);
      }

      m_propertyValueModified = checkModified(m_propertyValue,newValue,m_propertyValueModified);
      m_propertyValue = newValue;
   }



   /**
    * Call this method to respond to server ID updates and update the UI.
    */
   @Override
   public void setUIDisplay(final String uiDisplay)
   {
      // Does not touch modified flags, so display changes are never sent.
      m_uiDisplay = uiDisplay;
   }

   /**
    * Return a string display for this object.  It will display the UI display string
    * which is supplied by the Primary object.  If there is no string, then a default will be provided.
    */
   @Override
   public String toString()
   {
      // If the display string is available
      if ( m_uiDisplay != null )
      {
         // Return it
         return m_uiDisplay;

      }
      else
      {
         // Return the default object string
         return "<unnamed>";
      }
   }


   /**
    * @see com.mc.common.model.AbstractDataObjectKey#trackReferences()
    */
   @Override
   public void trackReferences()
   {
      // Only primary objects link to Devices or register in the shared map.
      if ( !isPrimaryObject() )
      {
         return;
      }

      // If no object reference yet
      if ( m_device == null )
      {
         // Lookup object by key
         m_device = m_dataAccess.findObject(Device.class, m_deviceId);
      }

      // If object is loaded
      if ( m_device != null )
      {
         // Link to the reference
         m_device.addRefDeviceSoftwareProperty(this);
      }
      else
      {
         // Add to list that this object wants as a reference
         addUnloadedDeviceRef(m_deviceId);
      }
   }

   /**
    * @see com.mc.common.model.AbstractDataObjectKey#untrackReferences(boolean)
    */
   @Override
   public void untrackReferences(boolean unloadingObject)
   {
      if ( !isPrimaryObject() )
      {
         return;
      }

      // If reference is loaded
      if ( m_device != null )
      {
         // Unlink from the reference
         m_device.removeRefDeviceSoftwareProperty(this);
         // Cleared before the unloaded entry is removed, so the object ends with no link of either
         // kind.
         m_device = null;
      }

      // Remove links where key is set, but no object reference
      removeUnloadedDeviceRef(m_deviceId);

   }

   /**
    * Call the clear method on all objects in the child tree.
    */
   @Override
   protected void deleteCascade()
   {
      // No sub-objects to delete
   }

   @Override
   public boolean equals(final int uniqueID)
   {
      if (matchObjectID(uniqueID)) return true;

      return false;
   }

   @Override
   public boolean equals(final Object thatObject)
   {
      if (this == thatObject)
      {
         return true;
      }
      else if (!(thatObject instanceof DeviceSoftwareProperty))
      {
         return false;
      }
      else
      {
         final DeviceSoftwareProperty aObject = (DeviceSoftwareProperty)thatObject;

         // Matches when the other object's ID or temporary ID matches this one, so a saved object
         // equals an unsaved copy that still carries the temporary ID.
         if ( !matchObjectID(aObject.getID()) && !matchObjectID(aObject.getObjectTempID()) )
         {
            return false;
         }

         return true;
      }
   }

   /**
    * @see com.mc.common.model.AbstractDataObjectKey#updateObjectID(java.lang.Class, int, java.lang.String)
    */
   @Override
   public boolean updateObjectID(Class<? extends DataObject> objectType, int objectTempID, String objectNewID)
   {
      boolean updatedObjectID = false;

      // A Device key holding the Device's temporary ID is replaced by its server ID through
      // setDeviceID, which also moves the links.
      if ( objectType.equals(Device.class) && m_deviceId == objectTempID )
      {
         setDeviceID(Integer.valueOf(objectNewID));
         updatedObjectID = true;
      }

      // If the object was just sent to the server
      if ( m_objectTempID == objectTempID && objectType.equals(getClass()) )
      {
         //WARNING:Important - This may cause threads to release locks at a later time on multiple sends!
         // Set new ID
         setID(Integer.valueOf(objectNewID));
         // Set flag to say object should not have changes sent to server
         updatedObjectID = true;
      }

      // Get the clone made when changes were sent
      DataObject beforeChangedClone = m_beforeChangedClone;
      // If something to unlink
      if ( beforeChangedClone != null )
      {
         // Update the backup clone, so if a rollback occurs return correct ID for primary reference
         beforeChangedClone.updateObjectID(objectType, objectTempID, objectNewID);
         // Unlink backup clone from temporary object ID value
         beforeChangedClone.untrackReferences(false);
      }

      return updatedObjectID;
   }

   /**
    * @see com.mc.common.model.AbstractDataObjectKey#cloneDataObject()
    */
   @Override
   public DataObject cloneDataObject()
   {
      // The copy is built against the primary object, then copies this object's values, flags and
      // IDs.
      DeviceSoftwareProperty cloneObj = new DeviceSoftwareProperty((DeviceSoftwareProperty)m_primaryObject);

      cloneObj.fromDeviceSoftwareProperty(this,true);

      return cloneObj;
   }

   /**
    * @see com.mc.obmodel.DataObject#fromDataObject(com.mc.obmodel.DataObject)
    */
   @Override
   public void fromDataObject(DataObject importObj)
   {
      fromDeviceSoftwareProperty((DeviceSoftwareProperty)importObj,true);
   }

   /**
    * Copy the field values and modified flags from another DeviceSoftwareProperty.
    */
   public void fromDeviceSoftwareProperty(DeviceSoftwareProperty importObj, boolean copyIDs)
   {
      // The setters set modified flags through checkModified; each flag is then overwritten with
      // the source's flag so the copy carries the same pending changes.
      setDeviceID(importObj.getDeviceID());
      m_deviceIdModified = importObj.m_deviceIdModified;
      if ( copyIDs )
      {
         // The temporary ID is copied as is, but setID runs only for a saved source; an unsaved
         // copy keeps a zero ID and getID returns the temporary ID.
         m_objectTempID = importObj.m_objectTempID;
         // If the object has been saved
         if ( importObj.getID() > 0 )
         {
            setID(importObj.getID());
         }
         m_idModified = importObj.m_idModified;
      }
      setPropertyName(importObj.getPropertyName());
      m_propertyNameModified = importObj.m_propertyNameModified;
      setPropertyValue(importObj.getPropertyValue());
      m_propertyValueModified = importObj.m_propertyValueModified;

      // If importing from a non-primary object over the same object in a collection
      if ( importObj != m_primaryObject )
      {
         // Created a new object of the same primary ID, so mark all fields modified
         markAllModifiedFlags();
      }
   }

   /**
    * @see com.mc.obmodel.DataObject#fromNetObject(com.mc.net.NetObject)
    */
   @Override
   public void fromNetObject(NetObject importObj)
   {
      // On first receipt the object counts as new while fields are applied, then it is reset to
      // not new at the end.
      if (!m_hasBeenReceived)
      {
         m_newObject = true;
      }

      // A non-positive ID is ignored, and absent fields keep their current values rather than
      // being cleared.
      if (importObj.getInt("ID") > 0) setID(importObj.getInt("ID"));
      if (importObj.contains("DeviceID")) setDeviceID(importObj.getInt("DeviceID"));

      if (importObj.contains("PropertyName")) setPropertyName(importObj.getString("PropertyName"));
      if (importObj.contains("PropertyValue")) setPropertyValue(importObj.getString("PropertyValue"));


      // Runs after DeviceID is applied so the link uses the received key.
      trackReferences();
      m_newObject = false;
      m_hasBeenReceived = true;
   }

   /**
    * @see com.mc.obmodel.DataObject#toNetObject(com.mc.net.NetObject)
    */
   @Override
   public void toNetObject(NetObject exportObj)
   {
      // Add all modified fields provided by this type
      if (m_deviceIdModified) exportObj.putInt("DeviceID", m_deviceId);
      // If the ID was modified
      if (m_idModified)
      {
         // The temporary ID is sent with the ID, the same value updateObjectID later matches to
         // swap in the server ID.
         exportObj.putInt("TempID", m_objectTempID);
         // Include current ID
         exportObj.putInt("ID", m_id);
      }

      // Only modified fields are written; a field modified to null is written as null.
      if (m_propertyNameModified) exportObj.putString("PropertyName", m_propertyName);
      if (m_propertyValueModified) exportObj.putString("PropertyValue", m_propertyValue);
   }
}
