/*
 * Represents one resource type record, identified by an integer key and carrying a name, kept in
 * step with a network peer and with the resource bundles that point at it. Setters update
 * per-field modified flags through checkModified, and toNetObject sends only flagged fields, while
 * fromNetObject and fromResourceType load values back in. A synchronized, lazily created set holds
 * primary ResourceBundle objects that refer to this type. untrackReferences hands those links to
 * the bundles as unloaded IDs, and trackReferences reclaims them, so the two calls work as a pair
 * around unloading and reloading.
 */
package com.mc.obmodel;

import com.mc.common.model.AbstractDataObjectKey;
import com.mc.net.NetObject;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

@SuppressWarnings({ "boxing", "unused" })
public class ResourceType extends DataObject 
{
   public ResourceType(DataAccess dataAccess, boolean newClientObject) 
   {
      // The key type passed here is INT, which matches the int-based ID accessors below.
      super(dataAccess, newClientObject, AbstractDataObjectKey.Type.INT);
   
   }

   public ResourceType(DataAccess dataAccess, DataCollection parentCollection, boolean newClientObject) 
   {
      super(dataAccess, parentCollection, newClientObject, AbstractDataObjectKey.Type.INT);
   }
   
   /**
    * Create a Copy of PrimaryObject.
    */
   @SuppressWarnings("LeakingThisInConstructor")
   public ResourceType(ResourceType primaryObject) 
   {
      // Copies from the primary object; cloneDataObject then overlays field values from the object
      // being cloned.
      super(primaryObject);
   }
   
   @Override
   protected void markModified(DataTransaction joinTransaction) 
   {
      // Don't mark clones or new objects modified
      if ((!isModifiedObject() && !isNewObject()) && isPrimaryObject()) {
         // Runs only for primary objects that are neither new nor already modified, so an object
         // being filled by fromNetObject, which is temporarily new, is not marked.
         super.markModified(joinTransaction);

         if ((!isReceivedObject())) {            
         }
      }
   }
   
   @Override
   public boolean equals(int objectId)
   {
      if (matchObjectID(objectId)) {
         return true;
      }
      return false;
   }

   @Override
   public boolean equals(Object thatObject) 
   {
      // Equality is by ID: another ResourceType is equal when either its real ID or its temporary
      // ID matches this object.
      if (this == thatObject)
         return true;
      if (!(thatObject instanceof ResourceType))
         return false;

      ResourceType aObject = (ResourceType) thatObject;

      //Is this tempID or realID...
      if (!matchObjectID(aObject.getID()) && !matchObjectID(aObject.getObjectTempID())) 
      {
         return false;
      }
      return true;
   }

   @Override
   public int hashCode() 
   {
       // Constant, so objects that compare equal through either their temporary or their real ID
       // always share a hash.
       return 0;
   }
   
   /**
    * ************************************************************
    * ResourceType Member Variables *
    * ***************************************************************
    */
   protected String m_uiDisplay = null;
   private int m_id = 0;
   private boolean m_idModified;

   private String m_name = null;
   private boolean m_nameModified;

   @Override
   protected void markAllModifiedFlags() 
   {
      m_idModified = true;
      m_nameModified = true;
   }

   @Override
   protected void clearModifiedFlags() 
   {
      m_idModified = false;
      m_nameModified = false;
   }

   /**
    * Get the primary key value in String format.
    * 
    * @return primary key value in string.
    */
   @Override
   public String getIDString() 
   {
      // getID falls back to the temporary ID while no real ID is set, so this string may hold the
      // temporary value.
      return String.valueOf(getID());
   }

   /**
    * Set the primary key value using a String
    * 
    * @param newID primary key string
    */
   @Override
   public void setIDString(String newID) 
   {
      // Integer.valueOf throws NumberFormatException for text that is not a valid integer.
      setID(Integer.valueOf(newID));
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

   public int getID() 
   {
      // Zero means no real ID has been assigned yet.
      if (m_id == 0) 
      {
         return getObjectTempID();
      }
      return m_id;
   }

   public void setID(int newValue) 
   {
      // Untracking before the change and tracking again afterwards keeps any ID-based registration
      // in step with the new key.
      if (m_id <= 0 || m_id != newValue) 
      {
         unTrackObject();
      }
      // Example: with m_id 0, a temporary ID below zero and newValue 42, the flag is left as it
      // was, yet m_id still becomes 42 and the latch is released.
      if ((newValue <= 0) || (m_objectTempID >= 0) || (m_id > 0)) 
      {
         m_idModified = checkModified(m_id, newValue, m_idModified);
      }
      m_id = newValue;
      if (m_id > 0) 
      {
         // Counts the latch down once a positive real ID exists, which releases any code waiting
         // on it.
         m_objectIDLatch.countDown();
      }
      trackObject();
   }

   public String getName() 
   {
      return m_name;
   }

   public void setName(String newValue) 
   {
      // Names are truncated to 255 characters
      if ((newValue != null) && (newValue.length() > 255)) 
      {
         // A 300-character name keeps only its first 255 characters, which is also what
         // checkModified compares against the old value.
         newValue = newValue.substring(0, 255);
      }
      m_nameModified = checkModified(m_name, newValue, m_nameModified);
      m_name = newValue;
   }

   /**
    * ************************************************************
    * ResourceType 1 to Many ResourceBundle Reference Object Accessors *
    * **************************************************************
    */
   // Reverse cache reference: one-to-many cache.
   private Collection<ResourceBundle> m_reverseResourceBundleCache = null;

   public ResourceBundle[] getResourceBundles() 
   {
      // The cache is copied into a new set, so callers get an array they can iterate while other
      // threads change the cache; with no cache, the result is an empty array.
      Set<ResourceBundle> returnObjects = new LinkedHashSet<>();

      // Add reverse referenced cached objects.
      if (m_reverseResourceBundleCache != null) 
      {
         synchronized (this) 
         {
            if (m_reverseResourceBundleCache != null) 
            {
               returnObjects.addAll(m_reverseResourceBundleCache);
            }
         }
      }
      return returnObjects.toArray(new ResourceBundle[0]);
   }


   /**
    * Adds a primary ResourceBundle to the reverse reference cache.
    */
   public void addRefResourceBundle(ResourceBundle addObj) 
   {
      if (addObj == null) 
      {
         return;
      }

      // Only primary bundles are cached; clones are ignored.
      if (!addObj.isPrimaryObject()) 
      {
         return;
      }

      // create the child ob cache
      if (m_reverseResourceBundleCache == null) 
      {
         synchronized (this) 
         {
            if (m_reverseResourceBundleCache == null) 
            {
               m_reverseResourceBundleCache = new LinkedHashSet<>();
            }
         }
      }

      // add primary reference to cache
      synchronized (this) 
      {
         // Checked again under the lock because removeRefResourceBundle may have set the cache
         // back to null after the block above.
         if (m_reverseResourceBundleCache == null) 
         {
            m_reverseResourceBundleCache = new LinkedHashSet<>();
         }
         m_reverseResourceBundleCache.add(addObj);
      }

   }

   /**
    * Removes a ResourceBundle from the reverse reference cache.
    */
   void removeRefResourceBundle(ResourceBundle removeObj) 
   {
      if (removeObj == null) 
      {
         return;
      }

      // remove reverse reference to cache
      if (m_reverseResourceBundleCache != null) 
      {
         synchronized (this) 
         {
            if (m_reverseResourceBundleCache != null) 
            {
               m_reverseResourceBundleCache.remove(removeObj);
               if (m_reverseResourceBundleCache.isEmpty()) 
               {
                  // An empty cache is dropped back to null, which the null checks elsewhere treat
                  // the same as an empty one.
                  m_reverseResourceBundleCache = null;
               }
            }
         }
      }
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

   @Override
   public String toString() 
   {
      if (m_uiDisplay != null) 
      {
         return m_uiDisplay;
      }
      return m_name;
   }

   @Override
   public void trackReferences() 
   {
      if (!isPrimaryObject()) 
      {
         return;
      }

      // Add references to cache.
      for (ResourceBundle refResourceBundle : ResourceBundle.getAndClearUnloadedResourceTypeRefs(this)) 
      {
         addRefResourceBundle(refResourceBundle);
      }
   }

   @Override
   public void untrackReferences(boolean unloadingObject) 
   {
      if (!isPrimaryObject()) 
      {
         return;
      }

      // Get cache using locks as needed.
      Collection<ResourceBundle> reverseResourceBundleCache = new LinkedHashSet<>();
      synchronized (this) 
      {
         if (m_reverseResourceBundleCache != null) 
         {
            // The set is swapped out under the lock and then walked outside it, so bundle calls
            // don't run while this object is locked.
            reverseResourceBundleCache = m_reverseResourceBundleCache;
            m_reverseResourceBundleCache = null;

         }
      }

      /**
       * clear the loaded cache and flag which cache is unloaded.
       */
      if (unloadingObject) 
      {
         // Mark references unloaded - so they can be cache reloaded.
         for (ResourceBundle reverseResourceBundle : reverseResourceBundleCache) 
         {
            // Each bundle remembers this type's ID, which trackReferences later retrieves through
            // getAndClearUnloadedResourceTypeRefs.
            reverseResourceBundle.addUnloadedResourceTypeRef(getID());
         }
      }
   }

   @Override
   protected void deleteCascade() 
   {
      // Works on a copied array, so changes to the cache while bundles are deleted cannot disturb
      // the loop.
      ResourceBundle[] m_resourceTypeResourceBundleList = getResourceBundles();
      for (int index = 0; index < m_resourceTypeResourceBundleList.length; ++index) 
      {
         if (!m_resourceTypeResourceBundleList[index].isDeletedObject()) 
         {
            m_resourceTypeResourceBundleList[index].delete();
         }
      }
   }

   @Override
   public boolean updateObjectID(Class<? extends DataObject> objectType, int objectTempID, String objectNewID) 
   {
      boolean updatedObjectID = false;
      // The class must match exactly, so a subclass with the same temporary ID is not updated.
      if ((m_objectTempID == objectTempID) && objectType.equals(getClass())) 
      {
         setID(Integer.valueOf(objectNewID));
         updatedObjectID = true;
      }

      // copy modifications to the before changed clone.
      DataObject tmpAlias = m_beforeChangedClone;
      if (tmpAlias != null) {
         // The before-change clone gets the same new ID, and its reference links are then dropped
         // without marking anything as unloaded.
         tmpAlias.updateObjectID(objectType, objectTempID, objectNewID);
         tmpAlias.untrackReferences(false);
      }
      return updatedObjectID;
   }

   /**
    * Clone a ResourceType object and return it.
    * 
    * @return Cloned object.
    */
   @Override
   public DataObject cloneDataObject() 
   {
      // Built from the primary object, then this object's values and IDs are copied over it.
      ResourceType cloneObj = new ResourceType((ResourceType) m_primaryObject);
      cloneObj.fromResourceType(this, true);
      return cloneObj;
   }

   /**
    * Copy a ResourceType object using a generic DataObject.
    */
   @Override
   public void fromDataObject(DataObject importObj) 
   {
      fromResourceType((ResourceType) importObj, true);
   }

   /**
    * Copy the values of another ResourceType object into this one.
    */
   public void fromResourceType(ResourceType importObj, boolean copyIDs) 
   {
      if (copyIDs) 
      {
         m_objectTempID = importObj.m_objectTempID;
         // Only a positive ID is copied; otherwise the temporary ID copied above is what getID
         // returns.
         if (importObj.getID() > 0) 
         {
            setID(importObj.getID());
         }
         m_idModified = importObj.m_idModified;
      }

      setName(importObj.getName());
      m_nameModified = importObj.m_nameModified;

      // When copying from anything other than the primary object, every field is flagged, so the
      // next toNetObject sends the full record.
      if (importObj != m_primaryObject) 
      {
         markAllModifiedFlags();
      }
   }

   @Override
   public void fromNetObject(NetObject importObj) 
   {
      //This will mark the object as received.
      if (!m_hasBeenReceived) 
      {
         // Marking the object new while it is loaded stops setter changes from marking it
         // modified.
         m_newObject = true;
      }

      if (importObj.getInt("ID") > 0) 
      {
         setID(importObj.getInt("ID"));
      }

      // Name is set only when present, so a message without it keeps the current name.
      if (importObj.contains("Name")) 
      {
         setName(importObj.getString("Name"));
      }

      trackReferences();

      m_newObject = false;
      m_hasBeenReceived = true;
   }

   @Override
   public void toNetObject(NetObject exportObj) 
   {
      //This will confirm temp real ID for all objects 
      if (m_idModified) 
      {
         // TempID goes out with ID, so the receiver can match the real ID to the temporary one it
         // already holds.
         exportObj.putInt("TempID", m_objectTempID);
         exportObj.putInt("ID", m_id);
      }

      if (m_nameModified) 
      {
         exportObj.putString("Name", m_name);
      }
   }
}
