package com.mc.obmodel;

import com.mc.common.model.AbstractDataObjectKey;
import com.mc.net.NetObject;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Data object with an int key, a default value of at most 10 characters and two references
 * (KpiParameterConfig, KpiThemeParameter). Each reference is held both as an id and as a resolved
 * pointer that stays null until the target is found in the store.
 */
public class KpiThemeParameterConfig extends DataObject
{
   public KpiThemeParameterConfig(DataAccess dataAccess, boolean newClientObject)
   {
      super(dataAccess, newClientObject, AbstractDataObjectKey.Type.INT);
   }

   public KpiThemeParameterConfig(DataAccess dataAccess, DataCollection parentCollection, boolean newClientObject)
   {
      super(dataAccess, parentCollection, newClientObject, AbstractDataObjectKey.Type.INT);
   }

   public KpiThemeParameterConfig(KpiThemeParameterConfig primaryObject)
   {
      super(primaryObject);
   }

   @Override
   protected void markModified(DataTransaction joinTransaction)
   {
      // Only a primary object that is neither new nor already modified is marked, so repeat calls
      // and calls on copies do nothing.
      if (!isModifiedObject() && !isNewObject())
         if (isPrimaryObject())
         {
            // -- mark object for update --
            super.markModified(joinTransaction);

            if (!isReceivedObject())
            {
            }
         }
   }
   
   /**
    * Display text for toString; null shows "<unnamed>".
    */
   protected String m_uiDisplay = null;

   // -- KpiThemeParameterConfig fields --

   private String m_defaultValue = null;
   private boolean m_defaultValueModified;

   /**
    * 0 means no real id yet; getID then falls back to the temp id.
    */
   private int m_id = 0;
   private boolean m_idModified;

   /**
    * The id stays authoritative whenever the pointer below is null.
    */
   private int m_kpiParameterConfigId = 0;
   private boolean m_kpiParameterConfigIdModified;
   private KpiParameterConfig m_kpiParameterConfig = null;

   private int m_kpiThemeParameterId = 0;
   private boolean m_kpiThemeParameterIdModified;
   private KpiThemeParameter m_kpiThemeParameter = null;

   // Set all the modified flags to true indicating that all values in this object have been modified.
   @Override
   protected void markAllModifiedFlags()
   {
      m_defaultValueModified = true;
      m_idModified = true;
      m_kpiParameterConfigIdModified = true;
      m_kpiThemeParameterIdModified = true;
   }

   // Set all the modified flags to false indicating that no values in this object have been modified.
   @Override
   protected void clearModifiedFlags()
   {
      m_defaultValueModified = false;
      m_idModified = false;
      m_kpiParameterConfigIdModified = false;
      m_kpiThemeParameterIdModified = false;
   }

   // Get the object id as a string
   @Override
   public String getIDString()
   {
      return String.valueOf(getID());
   }

   // Set the object id from a string
   @Override
   public void setIDString(String newID)
   {
      // Integer.valueOf throws NumberFormatException for null or non-numeric text.
      setID(Integer.valueOf(newID));
   }

   // Get the DefaultValue field value
   public String getDefaultValue()
   {
      return m_defaultValue;
   }

   // Set the DefaultValue field value
   public void setDefaultValue(String newValue)
   {
      // Truncate the string if its too long
      if ((newValue != null) && (newValue.length() > 10))
         newValue = newValue.substring(0, 10);

      // The flag is compared against the truncated value. Example: with the value "ABCDEFGHIJ"
      // stored, setting "ABCDEFGHIJXY" truncates back to "ABCDEFGHIJ" and, by that comparison,
      // counts as no change.
      m_defaultValueModified = checkModified(m_defaultValue, newValue, m_defaultValueModified);
      m_defaultValue = newValue;
   }

   // Get the object id as an int
   @Override
   public int getObjectID()
   {
      return getID();
   }

   // Set the object id from an int
   @Override
   public void setObjectID(int id)
   {
      setID(id);
   }

   // Get the ID field value
   public int getID()
   {
      // An unsaved object (m_id 0) reports its temp id, so it still has a usable key.
      if (m_id == 0)
         return getObjectTempID();
      else
         return m_id;
   }

   // Set the ID field value
   public void setID(int newValue)
   {
      // The object is untracked under its current key while it has no real id and tracked again at
      // the end, so the store re-keys it. Once m_id is positive the untrack step is skipped unless
      // the id changes.
      if (m_id <= 0 || m_id != newValue)
         unTrackObject();

      // The modified flag is left alone only on the first real id given to an object with a
      // negative temp id and no id yet. Example: temp id -5, m_id 0, setID(42) leaves the flag
      // unchanged, because that id came back from a save rather than from an edit.
      if ((newValue <= 0) || (m_objectTempID >= 0) || (m_id > 0))
         m_idModified = checkModified(m_id, newValue, m_idModified);

      m_id = newValue;

      // Each positive assignment counts the latch down, releasing anything waiting for the real
      // id.
      if (m_id > 0)
         m_objectIDLatch.countDown();

      trackObject();
   }

   // Get the KpiParameterConfigID field value
   public int getKpiParameterConfigID()
   {
      // The resolved object's id wins, so once the target gets its real id this getter reports it
      // even if m_kpiParameterConfigId still holds the temp id.
      if (m_kpiParameterConfig != null)
         return m_kpiParameterConfig.getID();
      return m_kpiParameterConfigId;
   }

   // Set the KpiParameterConfigID field value
   public void setKpiParameterConfigID(int newValue)
   {
      // Look up the new referenced object
      KpiParameterConfig newObj = m_dataAccess.findObject(KpiParameterConfig.class, newValue);

      // Same flag rule as setID: a positive id arriving while the stored id is negative and the
      // resolved object is unchanged is not treated as an edit.
      if ((newValue <= 0) || (m_kpiParameterConfigId >= 0) || (newObj != m_kpiParameterConfig))
         m_kpiParameterConfigIdModified = checkModified(m_kpiParameterConfigId, newValue, m_kpiParameterConfigIdModified);

      // Remove reference tracking for previous reference object
      if ((m_kpiParameterConfig != null) && (m_kpiParameterConfig != newObj))
         m_kpiParameterConfig.removeRefKpiThemeParameterConfig(this);
      // Drops the pending entry under the old id before queuing under the new one, so the object
      // is never waiting on two ids.
      if (newValue != m_kpiParameterConfigId)
         removeUnloadedKpiParameterConfigRef(m_kpiParameterConfigId);

      // Check if the new referenced object is loaded
      if (newObj != null)
      {
         // Add reference tracking for new referenced object
         newObj.addRefKpiThemeParameterConfig(this);
         // Clears any stale pending entry left under this id from before the target was loaded.
         removeUnloadedKpiParameterConfigRef(newValue);
      }
      else
      {
         // The new object hasn't been loaded/added yet so track this
         // reference until it is loaded/added
         addUnloadedKpiParameterConfigRef(newValue);
      }

      // Reset the reference object pointer and unique key value
      m_kpiParameterConfig = newObj;
      // The id is assigned last; the tracking calls above still need the old value in
      // m_kpiParameterConfigId.
      m_kpiParameterConfigId = newValue;
   }

   // Get the KpiParameterConfigID reference object
   public KpiParameterConfig getKpiParameterConfig()
   {
      if (m_kpiParameterConfig != null)
         return m_kpiParameterConfig;
      return null;
   }

   // Set the KpiParameterConfigID reference object
   public void setKpiParameterConfig(KpiParameterConfig newValue)
   {
      // A null object maps to id 0. addUnloadedKpiParameterConfigRef then only clears the pointer,
      // so removing a reference leaves nothing pending.
      int newID;

      // Resolve the new object Unique ID value
      if (newValue != null)
         newID = newValue.getID();
      else
         newID = 0;

      if ((newID <= 0) || (m_kpiParameterConfigId >= 0) || (newValue != m_kpiParameterConfig))
         m_kpiParameterConfigIdModified = checkModified(m_kpiParameterConfigId, newID, m_kpiParameterConfigIdModified);

      // Remove reference tracking for previous reference object
      if ((m_kpiParameterConfig != null) && (m_kpiParameterConfig != newValue))
         m_kpiParameterConfig.removeRefKpiThemeParameterConfig(this);
      // Same ordering as setKpiParameterConfigID: leave the old pending id first, and only when
      // the id actually changes.
      if (m_kpiParameterConfigId != newID)
         removeUnloadedKpiParameterConfigRef(m_kpiParameterConfigId);

      // Set the reference unique ID value
      m_kpiParameterConfigId = newID;

      // Check to see if a valid reference object is being set
      if (newValue != null)
      {
         // Add reference tracking for new referenced object
         newValue.addRefKpiThemeParameterConfig(this);
         removeUnloadedKpiParameterConfigRef(newID);
      }
      else
      {
         // No valid reference is being set so track the current
         // unique ID value until it is resolved or changed
         addUnloadedKpiParameterConfigRef(newID);
      }

      // Reset the reference object pointer
      m_kpiParameterConfig = newValue;
   }

   /**
    * Clears the pointer before any early return, so the id becomes the only record of the
    * reference. Id 0 means no reference and is never queued. Only primary objects are queued. The
    * map lives on m_dataAccess but the lock is the class, so all DataAccess instances share one
    * lock. The LinkedHashSet keeps insertion order and ignores a repeat add of the same object.
    */
   void addUnloadedKpiParameterConfigRef(int refKpiParameterConfigID)
   {
      m_kpiParameterConfig = null;

      if (refKpiParameterConfigID == 0)
         return;

      if (!isPrimaryObject())
         // Only track primary objects (all primary objects will be tracked)
         return;

      synchronized(KpiThemeParameterConfig.class)
      {
         // Create the unloaded KpiParameterConfig reference list
         if (m_dataAccess.s_KpiThemeParameterConfigUnloadedKpiParameterConfigRefs == null)
            m_dataAccess.s_KpiThemeParameterConfigUnloadedKpiParameterConfigRefs = new HashMap<Integer, Set<KpiThemeParameterConfig>>();

         // Add the immediate reference map list
         if (!m_dataAccess.s_KpiThemeParameterConfigUnloadedKpiParameterConfigRefs.containsKey(refKpiParameterConfigID))
            m_dataAccess.s_KpiThemeParameterConfigUnloadedKpiParameterConfigRefs.put(refKpiParameterConfigID, new LinkedHashSet<KpiThemeParameterConfig>());

         // Add this new unloaded object reference to the set
         m_dataAccess.s_KpiThemeParameterConfigUnloadedKpiParameterConfigRefs.get(refKpiParameterConfigID).add(this);
      }
   }

   /**
    * The null check outside the lock is only a shortcut and is repeated inside, since another
    * thread may null the map in between. Empty sets and an empty map are dropped, so a null map
    * always means nothing is pending.
    */
   private void removeUnloadedKpiParameterConfigRef(int refKpiParameterConfigID)
   {
      if (refKpiParameterConfigID == 0)
         return;

      if (m_dataAccess.s_KpiThemeParameterConfigUnloadedKpiParameterConfigRefs == null)
         // No need to remove since the unloaded reference list has not been created yet
         return;

      synchronized(KpiThemeParameterConfig.class)
      {
         // Check to see if the unloaded KpiParameterConfig reference list has been created
         // and if any current unloaded references exist for this object ID
         if ((m_dataAccess.s_KpiThemeParameterConfigUnloadedKpiParameterConfigRefs != null) && m_dataAccess.s_KpiThemeParameterConfigUnloadedKpiParameterConfigRefs.containsKey(refKpiParameterConfigID))
         {
            // Remove any reference to this object
            m_dataAccess.s_KpiThemeParameterConfigUnloadedKpiParameterConfigRefs.get(refKpiParameterConfigID).remove(this);

            // If there are no more unloaded references then remove it from the list
            if (m_dataAccess.s_KpiThemeParameterConfigUnloadedKpiParameterConfigRefs.get(refKpiParameterConfigID).isEmpty())
               m_dataAccess.s_KpiThemeParameterConfigUnloadedKpiParameterConfigRefs.remove(refKpiParameterConfigID);

            // If there are no more unloaded reference tracking then remove the entire reference list
            if (m_dataAccess.s_KpiThemeParameterConfigUnloadedKpiParameterConfigRefs.isEmpty())
               m_dataAccess.s_KpiThemeParameterConfigUnloadedKpiParameterConfigRefs = null;
         }
      }
   }

   // This method is called when the referenced object is added to the DataAccess store.
   // This is needed to take care of all the object references that were added without the proper calls.
   static Collection<KpiThemeParameterConfig> getAndClearUnloadedKpiParameterConfigRefs(KpiParameterConfig loadedKpiParameterConfig)
   {
      // Resolve state information for the loaded reference
      int loadedKpiParameterConfigID = loadedKpiParameterConfig.getID();
      // Returns a new empty set rather than null when nothing waits for this id. Only the pointer
      // of each waiting object is set. addRefKpiThemeParameterConfig is not called here, and
      // neither the id field nor the modified flag changes.
      DataAccess dataAccess = loadedKpiParameterConfig.getDataAccess();

      synchronized(KpiThemeParameterConfig.class)
      {
         // Make sure there are unloaded references available for the reference object id
         if (dataAccess.s_KpiThemeParameterConfigUnloadedKpiParameterConfigRefs == null || !dataAccess.s_KpiThemeParameterConfigUnloadedKpiParameterConfigRefs.containsKey(loadedKpiParameterConfigID))
            return new LinkedHashSet<KpiThemeParameterConfig>();

         // Remove the object list for the reference id
         Set<KpiThemeParameterConfig> refKpiThemeParameterConfigs = dataAccess.s_KpiThemeParameterConfigUnloadedKpiParameterConfigRefs.remove(loadedKpiParameterConfigID);

         // If there are no more unloaded reference tracking then remove the entire reference list
         if (dataAccess.s_KpiThemeParameterConfigUnloadedKpiParameterConfigRefs.isEmpty())
            dataAccess.s_KpiThemeParameterConfigUnloadedKpiParameterConfigRefs = null;

         // Now go through all the unloaded references so they get set for the reference object being added
         for (KpiThemeParameterConfig currKpiThemeParameterConfig : refKpiThemeParameterConfigs)
         {
            // Go ahead and set the reference to the new object being added
            currKpiThemeParameterConfig.m_kpiParameterConfig = loadedKpiParameterConfig;
         }

         return refKpiThemeParameterConfigs;
      }
   }

   // Get the KpiThemeParameterID field value
   public int getKpiThemeParameterID()
   {
      if (m_kpiThemeParameter != null)
         return m_kpiThemeParameter.getID();
      return m_kpiThemeParameterId;
   }

   // Set the KpiThemeParameterID field value
   public void setKpiThemeParameterID(int newValue)
   {
      // Look up the new referenced object
      KpiThemeParameter newObj = m_dataAccess.findObject(KpiThemeParameter.class, newValue);

      // Same flag rule and tracking order as setKpiParameterConfigID.
      if ((newValue <= 0) || (m_kpiThemeParameterId >= 0) || (newObj != m_kpiThemeParameter))
         m_kpiThemeParameterIdModified = checkModified(m_kpiThemeParameterId, newValue, m_kpiThemeParameterIdModified);

      // Remove reference tracking for previous reference object
      if ((m_kpiThemeParameter != null) && (m_kpiThemeParameter != newObj))
         m_kpiThemeParameter.removeRefKpiThemeParameterConfig(this);
      if (newValue != m_kpiThemeParameterId)
         removeUnloadedKpiThemeParameterRef(m_kpiThemeParameterId);

      // Check if the new referenced object is loaded
      if (newObj != null)
      {
         // Add reference tracking for new referenced object
         newObj.addRefKpiThemeParameterConfig(this);
         removeUnloadedKpiThemeParameterRef(newValue);
      }
      else
      {
         // The new object hasn't been loaded/added yet so track this
         // reference until it is loaded/added
         addUnloadedKpiThemeParameterRef(newValue);
      }

      // Reset the reference object pointer and unique key value
      m_kpiThemeParameter = newObj;
      m_kpiThemeParameterId = newValue;
   }

   // Get the KpiThemeParameterID reference object
   public KpiThemeParameter getKpiThemeParameter()
   {
      if (m_kpiThemeParameter != null)
         return m_kpiThemeParameter;
      return null;
   }

   // Set the KpiThemeParameterID reference object
   public void setKpiThemeParameter(KpiThemeParameter newValue)
   {
      int newID;

      // Resolve the new object Unique ID value
      if (newValue != null)
         newID = newValue.getID();
      else
         newID = 0;

      // Same flag rule and tracking order as setKpiParameterConfig; null clears the reference with
      // nothing queued.
      if ((newID <= 0) || (m_kpiThemeParameterId >= 0) || (newValue != m_kpiThemeParameter))
         m_kpiThemeParameterIdModified = checkModified(m_kpiThemeParameterId, newID, m_kpiThemeParameterIdModified);

      // Remove reference tracking for previous reference object
      if ((m_kpiThemeParameter != null) && (m_kpiThemeParameter != newValue))
         m_kpiThemeParameter.removeRefKpiThemeParameterConfig(this);
      if (m_kpiThemeParameterId != newID)
         removeUnloadedKpiThemeParameterRef(m_kpiThemeParameterId);

      // Set the reference unique ID value
      m_kpiThemeParameterId = newID;

      // Check to see if a valid reference object is being set
      if (newValue != null)
      {
         // Add reference tracking for new referenced object
         newValue.addRefKpiThemeParameterConfig(this);
         removeUnloadedKpiThemeParameterRef(newID);
      }
      else
      {
         // No valid reference is being set so track the current
         // unique ID value until it is resolved or changed
         addUnloadedKpiThemeParameterRef(newID);
      }

      // Reset the reference object pointer
      m_kpiThemeParameter = newValue;
   }

   /**
    * Same rules as addUnloadedKpiParameterConfigRef, applied to the KpiThemeParameter map.
    */
   void addUnloadedKpiThemeParameterRef(int refKpiThemeParameterID)
   {
      m_kpiThemeParameter = null;

      if (refKpiThemeParameterID == 0)
         return;

      if (!isPrimaryObject())
         // Only track primary objects (all primary objects will be tracked)
         return;

      synchronized(KpiThemeParameterConfig.class)
      {
         // Create the unloaded KpiThemeParameter reference list
         if (m_dataAccess.s_KpiThemeParameterConfigUnloadedKpiThemeParameterRefs == null)
            m_dataAccess.s_KpiThemeParameterConfigUnloadedKpiThemeParameterRefs = new HashMap<Integer, Set<KpiThemeParameterConfig>>();

         // Add the immediate reference map list
         if (!m_dataAccess.s_KpiThemeParameterConfigUnloadedKpiThemeParameterRefs.containsKey(refKpiThemeParameterID))
            m_dataAccess.s_KpiThemeParameterConfigUnloadedKpiThemeParameterRefs.put(refKpiThemeParameterID, new LinkedHashSet<KpiThemeParameterConfig>());

         // Add this new unloaded object reference to the set
         m_dataAccess.s_KpiThemeParameterConfigUnloadedKpiThemeParameterRefs.get(refKpiThemeParameterID).add(this);
      }
   }

   /**
    * Same rules as removeUnloadedKpiParameterConfigRef, applied to the KpiThemeParameter map.
    */
   private void removeUnloadedKpiThemeParameterRef(int refKpiThemeParameterID)
   {
      if (refKpiThemeParameterID == 0)
         return;

      if (m_dataAccess.s_KpiThemeParameterConfigUnloadedKpiThemeParameterRefs == null)
         // No need to remove since the unloaded reference list has not been created yet
         return;

      synchronized(KpiThemeParameterConfig.class)
      {
         // Check to see if the unloaded KpiThemeParameter reference list has been created
         // and if any current unloaded references exist for this object ID
         if ((m_dataAccess.s_KpiThemeParameterConfigUnloadedKpiThemeParameterRefs != null) && m_dataAccess.s_KpiThemeParameterConfigUnloadedKpiThemeParameterRefs.containsKey(refKpiThemeParameterID))
         {
            // Remove any reference to this object
            m_dataAccess.s_KpiThemeParameterConfigUnloadedKpiThemeParameterRefs.get(refKpiThemeParameterID).remove(this);

            // If there are no more unloaded references then remove it from the list
            if (m_dataAccess.s_KpiThemeParameterConfigUnloadedKpiThemeParameterRefs.get(refKpiThemeParameterID).isEmpty())
               m_dataAccess.s_KpiThemeParameterConfigUnloadedKpiThemeParameterRefs.remove(refKpiThemeParameterID);

            // If there are no more unloaded reference tracking then remove the entire reference list
            if (m_dataAccess.s_KpiThemeParameterConfigUnloadedKpiThemeParameterRefs.isEmpty())
               m_dataAccess.s_KpiThemeParameterConfigUnloadedKpiThemeParameterRefs = null;
         }
      }
   }

   // This method is called when the referenced object is added to the DataAccess store.
   // This is needed to take care of all the object references that were added without the proper calls.
   static Collection<KpiThemeParameterConfig> getAndClearUnloadedKpiThemeParameterRefs(KpiThemeParameter loadedKpiThemeParameter)
   {
      // Resolve state information for the loaded reference
      int loadedKpiThemeParameterID = loadedKpiThemeParameter.getID();
      // Same behaviour as getAndClearUnloadedKpiParameterConfigRefs: returns an empty set rather
      // than null and sets only the pointer.
      DataAccess dataAccess = loadedKpiThemeParameter.getDataAccess();

      synchronized(KpiThemeParameterConfig.class)
      {
         // Make sure there are unloaded references available for the reference object id
         if (dataAccess.s_KpiThemeParameterConfigUnloadedKpiThemeParameterRefs == null || !dataAccess.s_KpiThemeParameterConfigUnloadedKpiThemeParameterRefs.containsKey(loadedKpiThemeParameterID))
            return new LinkedHashSet<KpiThemeParameterConfig>();

         // Remove the object list for the reference id
         Set<KpiThemeParameterConfig> refKpiThemeParameterConfigs = dataAccess.s_KpiThemeParameterConfigUnloadedKpiThemeParameterRefs.remove(loadedKpiThemeParameterID);

         // If there are no more unloaded reference tracking then remove the entire reference list
         if (dataAccess.s_KpiThemeParameterConfigUnloadedKpiThemeParameterRefs.isEmpty())
            dataAccess.s_KpiThemeParameterConfigUnloadedKpiThemeParameterRefs = null;

         // Now go through all the unloaded references so they get set for the reference object being added
         for (KpiThemeParameterConfig currKpiThemeParameterConfig : refKpiThemeParameterConfigs)
         {
            // Go ahead and set the reference to the new object being added
            currKpiThemeParameterConfig.m_kpiThemeParameter = loadedKpiThemeParameter;
         }

         return refKpiThemeParameterConfigs;
      }
   }

   // Set the displayable local value for this object.
   @Override public void setUIDisplay(String uiDisplay) { m_uiDisplay = uiDisplay; }

   // Get the displayable value for this object
   @Override
   public String toString()
   {
      if (m_uiDisplay != null)
         return m_uiDisplay;
      else
         return "<unnamed>";
   }

   // This method is called to track/indentify this object as a reference "owner"
   // on all the objects that it has reference to, so that when all referencing
   // objects are removed they can be removed from the object store as well.
   @Override
   public void trackReferences()
   {
      // Copies are skipped so that only the primary object is registered on referenced objects. A
      // missing pointer is looked up by id. If the target is still not found, the id is queued
      // until the target is added; id 0 queues nothing.
      if (!isPrimaryObject())
         return;

      // Add the KpiParameterConfig reference to the referenced object
      if (m_kpiParameterConfig == null)
      {
         // Need to resolve the reference object
         m_kpiParameterConfig = m_dataAccess.findObject(KpiParameterConfig.class, m_kpiParameterConfigId);
      }
      if (m_kpiParameterConfig != null)
         // Track this referenced object
         m_kpiParameterConfig.addRefKpiThemeParameterConfig(this);
      else
         // Track the reference until the referenced object is loaded/added
         addUnloadedKpiParameterConfigRef(m_kpiParameterConfigId);

      // Add the KpiThemeParameter reference to the referenced object
      if (m_kpiThemeParameter == null)
      {
         // Need to resolve the reference object
         m_kpiThemeParameter = m_dataAccess.findObject(KpiThemeParameter.class, m_kpiThemeParameterId);
      }
      if (m_kpiThemeParameter != null)
         // Track this referenced object
         m_kpiThemeParameter.addRefKpiThemeParameterConfig(this);
      else
         // Track the reference until the referenced object is loaded/added
         addUnloadedKpiThemeParameterRef(m_kpiThemeParameterId);

   }

   // This method is called to unlink this object from all the objects that it
   // references so when this object is removed it won't reference them anymore.
   @Override
   public void untrackReferences(boolean unloadingObject)
   {
      // Ids are kept, so a later trackReferences call can restore the links. Any pending entry
      // under the current id is removed even when the pointer was set.
      if (!isPrimaryObject())
         return;

      // Remove the KpiParameterConfig reference from the referenced object
      if (m_kpiParameterConfig != null)
      {
         // Remove the reference from the reference
         m_kpiParameterConfig.removeRefKpiThemeParameterConfig(this);
         m_kpiParameterConfig = null;
      }
      // Remove this reference from tracking
      removeUnloadedKpiParameterConfigRef(m_kpiParameterConfigId);

      // Remove the KpiThemeParameter reference from the referenced object
      if (m_kpiThemeParameter != null)
      {
         // Remove the reference from the reference
         m_kpiThemeParameter.removeRefKpiThemeParameterConfig(this);
         m_kpiThemeParameter = null;
      }
      // Remove this reference from tracking
      removeUnloadedKpiThemeParameterRef(m_kpiThemeParameterId);

   }

   // No dependent objects to delete along with this object.
   @Override
   protected void deleteCascade()
   {

   }

   // Check if this object is equal to another object with the same unique ID.
   @Override
   public boolean equals(int uniqueID)
   {
      if (matchObjectID(uniqueID))
         return true;

      return false;
   }

   // Check if this object is equal to another object with the same unique ID.
   @Override
   public boolean equals(Object thatObject)
   {
      // Two objects are equal when this one matches either the other's real id or its temp id, so
      // an object matches its copy made before the real id arrived.
      if (this == thatObject)
         // Objects are equal
         return true;

      if (!(thatObject instanceof KpiThemeParameterConfig))
         // Objects are not equal because not the same data types
         return false;

      KpiThemeParameterConfig aObject = (KpiThemeParameterConfig)thatObject;

      // Compare the unique keys for equality
      if ((!matchObjectID(aObject.getID())) && (!matchObjectID(aObject.getObjectTempID())))
         return false;


      return true;
   }

   /**
    * The hash is constant because equals also matches on the temp id, and an object's real id
    * arrives later through setID. A hash built from either id would change once the real id is
    * assigned and break lookup in hash-based collections. As a result every instance shares one
    * bucket.
    */
   @Override
   public int hashCode()
   {
      // All objects share the same hash code
      return 0;
   }

   // This method is called to update any object foreign keys after they have been
   // assigned a proper ID. If a key matches the provided temp object id then the
   // key is updated with the provided new object id. This method should return true
   // if the foreign key was updated.
   @Override
   public boolean updateObjectID(Class<? extends DataObject> objectType, int objectTempID, String objectNewID)
   {
      boolean updatedObjectID = false;

      // The object's own id is replaced only when both the temp id and the class match.
      // Integer.valueOf throws NumberFormatException if objectNewID is not a decimal int.
      if ((m_objectTempID == objectTempID) && objectType.equals(getClass()))
      {
         setID(Integer.valueOf(objectNewID));
         updatedObjectID = true;
      }

      // A reference still holding the temp id is moved to the real id through the setter, so
      // reference tracking follows.
      if ((objectType.equals(KpiParameterConfig.class)) && (m_kpiParameterConfigId == objectTempID))
      {
         setKpiParameterConfigID(Integer.valueOf(objectNewID));
         updatedObjectID = true;
      }

      if ((objectType.equals(KpiThemeParameter.class)) && (m_kpiThemeParameterId == objectTempID))
      {
         setKpiThemeParameterID(Integer.valueOf(objectNewID));
         updatedObjectID = true;
      }

      // The before-change clone receives the same id update. It is then untracked, because the
      // setters it just ran registered it on the referenced objects.
      DataObject beforeChangedClone = m_beforeChangedClone;
      if (beforeChangedClone != null)
      {
         beforeChangedClone.updateObjectID(objectType, objectTempID, objectNewID);

         // Untrack the references so that the clone object doesn't get all the reference updates
         beforeChangedClone.untrackReferences(false);
      }

      return updatedObjectID;
   }

   // Clone this object using the proper data clone object implementation.
   @Override
   public DataObject cloneDataObject()
   {
      // The clone is built against the primary object, so it is a copy: markModified and
      // pending-reference tracking skip it.
      KpiThemeParameterConfig cloneObj = new KpiThemeParameterConfig((KpiThemeParameterConfig)m_primaryObject);

      cloneObj.fromKpiThemeParameterConfig(this, true);
      return cloneObj;
   }

   // Copy the object values from the provided object.
   @Override
   public void fromDataObject(DataObject importObj)
   {
      fromKpiThemeParameterConfig((KpiThemeParameterConfig)importObj, true);
   }

   // Copy the object values from the provided object.
   public void fromKpiThemeParameterConfig(KpiThemeParameterConfig importObj, boolean copyIDs)
   {
      // The setter may change the flag; it is then overwritten with the source's flag so the copy
      // keeps the same pending changes.
      setDefaultValue(importObj.getDefaultValue());
      m_defaultValueModified = importObj.m_defaultValueModified;
      if (copyIDs)
      {
         // The raw temp id is copied before setID, because setID's flag rule reads m_objectTempID.
         m_objectTempID = importObj.m_objectTempID;
         // The id is copied only when positive, so an unsaved source never writes its temp id into
         // m_id.
         if (importObj.getID() > 0)
            setID(importObj.getID());
         m_idModified = importObj.m_idModified;
      }
      setKpiParameterConfigID(importObj.getKpiParameterConfigID());
      m_kpiParameterConfigIdModified = importObj.m_kpiParameterConfigIdModified;
      setKpiThemeParameterID(importObj.getKpiThemeParameterID());
      m_kpiThemeParameterIdModified = importObj.m_kpiThemeParameterIdModified;

      // Copying from anything but the primary object marks every field modified, so toNetObject
      // sends the whole object.
      if (importObj != m_primaryObject)
         // Mark all fields as modified
         markAllModifiedFlags();
   }

   // Copy the object values from the provided net object.
   @Override
   public void fromNetObject(NetObject importObj)
   {
      // If this is a newly received object then it must be created
      if (!m_hasBeenReceived)
         m_newObject = true;

      // Store the ID value
      if (importObj.getInt("ID") > 0)
         setID(importObj.getInt("ID"));

      // Store the DefaultValue value
      if (importObj.contains("DefaultValue"))
         setDefaultValue(importObj.getString("DefaultValue"));

      // Store the KpiParameterConfigID value
      if (importObj.contains("KpiParameterConfigID"))
         setKpiParameterConfigID(importObj.getInt("KpiParameterConfigID"));

      // Store the KpiThemeParameterID value
      if (importObj.contains("KpiThemeParameterID"))
         setKpiThemeParameterID(importObj.getInt("KpiThemeParameterID"));

      // Add references to the referenced objects
      trackReferences();

      // Now that all of the field values have been assigned, mark as loaded/saved
      m_newObject = false;
      // Set last, so only the first receive marks the object new. Fields absent from the message
      // keep their values, and an ID of 0 or below is ignored.
      m_hasBeenReceived = true;
   }

   // Copy the object values into the provided net object.
   @Override
   public void toNetObject(NetObject exportObj)
   {
      // Only modified fields are written. TempID always travels with ID so the receiver can pair
      // the temp id with the real one. m_id is sent raw and is 0 while unsaved.
      if (m_defaultValueModified)
         exportObj.putString("DefaultValue", m_defaultValue);
      if (m_idModified)
      {
         exportObj.putInt("TempID", m_objectTempID);
         exportObj.putInt("ID", m_id);
      }
      if (m_kpiParameterConfigIdModified)
         exportObj.putInt("KpiParameterConfigID", m_kpiParameterConfigId);
      if (m_kpiThemeParameterIdModified)
         exportObj.putInt("KpiThemeParameterID", m_kpiThemeParameterId);
   }
}
