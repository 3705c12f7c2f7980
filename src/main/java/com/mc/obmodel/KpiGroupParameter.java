/*
 * Holds one link record that joins a KpiGroup to a KpiParameter with an enabled flag, and keeps
 * both sides of those links consistent in memory. The ID setters record a per-field modified flag,
 * swap the back-reference on the old and new target objects, and register the record in a shared
 * per-DataAccess map when the target is not loaded yet. When a target later loads, its getAndClear
 * method hands back the waiting records and binds them. trackReferences and untrackReferences
 * attach and detach all of these links as the object enters or leaves the cache. fromNetObject and
 * toNetObject move fields in and out, and toNetObject sends only modified fields.
 */
package com.mc.obmodel;

import com.mc.common.model.AbstractDataObjectKey;
import com.mc.net.NetObject;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Set;

public class KpiGroupParameter extends DataObject {

   public KpiGroupParameter(DataAccess dataAccess, boolean newClientObject) {
      super(dataAccess, newClientObject, AbstractDataObjectKey.Type.INT);
   }

   public KpiGroupParameter(DataAccess dataAccess, DataCollection parentCollection, boolean newClientObject) {
      super(dataAccess, parentCollection, newClientObject, AbstractDataObjectKey.Type.INT);
   }

   public KpiGroupParameter(KpiGroupParameter primaryObject) {
      super(primaryObject);
   }

  /**
   * Only the first change to an existing primary object is passed to the base class. Objects that
   * are already modified, new or secondary return early.
   */
  @Override
   protected void markModified(DataTransaction joinTransaction) {

      if ((isModifiedObject()) ||
            (isNewObject()) ||
            !(isPrimaryObject())) {
         return;
      }

      super.markModified(joinTransaction);

      if (isReceivedObject()) {
         return;

      }
   }

  /**
   * Text returned by toString. None of the modified flags track it, so it is never exported.
   */
  protected String m_uiDisplay = null;

   /**
    * Zero means no permanent ID yet. getID then falls back to the temporary ID.
    */
   private int m_id = 0;
   private boolean m_idModified;
   private boolean m_isEnabled = false;
   private boolean m_isEnabledModified;
   private int m_kpiGroupId = 0;
   private boolean m_kpiGroupIdModified;
   /**
    * Resolved object for m_kpiGroupId. It stays null while that group is not loaded, and
    * getKpiGroupID then falls back to the stored number.
    */
   private KpiGroup m_kpiGroup = null;
   private int m_kpiParameterId = 0;
   private boolean m_kpiParameterIdModified;
   private KpiParameter m_kpiParameter = null;

   @Override
   protected void markAllModifiedFlags() {
         m_idModified = true;
         m_isEnabledModified = true;
         m_kpiGroupIdModified = true;
         m_kpiParameterIdModified = true;
   }

   @Override
   protected void clearModifiedFlags() {
         m_idModified = false;
         m_isEnabledModified = false;
         m_kpiGroupIdModified = false;
         m_kpiParameterIdModified = false;
   }

   @Override
   public String getIDString() {
      return(String.valueOf(getID()));
   }

   @Override
   public void setIDString(String newID) {
      // Integer.valueOf throws NumberFormatException for text that is not a whole number, and
      // setID then never runs.
      setID(Integer.valueOf(newID));
   }


   @Override
   public int getObjectID() {
      return(getID());
   }

   @Override
   public void setObjectID(int id) {
      setID(id);
   }

   public int getID() {

      if (m_id == 0) {
         return(getObjectTempID());
      }
      return(m_id);
   }

   public void setID(int newValue) {

      // unTrackObject runs while m_id still holds the old value, and trackObject runs at the end
      // with the new one. The tracking calls therefore see the old ID and the new ID in turn.
      if (m_id <= 0 || m_id != newValue) {
         unTrackObject();
      }

      // The modified flag is left alone in one case only: a positive first ID given to an object
      // whose m_objectTempID is negative and whose m_id is not yet positive. Every other
      // assignment goes through checkModified.
      if (
            (newValue <= 0) ||
            (m_objectTempID >= 0) ||
            (m_id > 0) ) {
         m_idModified = checkModified(m_id, newValue, m_idModified);
      }

      m_id = newValue;

      // Each positive assignment counts the latch down again, not just the first one.
      if (m_id > 0) {
         m_objectIDLatch.countDown();
      }

      trackObject();
   }

   public boolean getIsEnabled() {
      return(m_isEnabled);
   }

   public void setIsEnabled(boolean newValue) {
      m_isEnabledModified = checkModified(m_isEnabled, newValue, m_isEnabledModified);
      m_isEnabled = newValue;
   }

   public int getKpiGroupID() {

      // A linked group's own current ID wins over the stored number. If the group's ID was
      // replaced after linking, this returns the new value.
      if (m_kpiGroup != null) {
         return(m_kpiGroup.getID());
      }

      return(m_kpiGroupId);

   }

   public void setKpiGroupID(int newValue) {

      KpiGroup newObj = m_dataAccess.findObject(KpiGroup.class, newValue);

      // As in setID, the flag is skipped only when all three tests fail: a positive new value, a
      // negative stored ID, and the same resolved object as before.
      if (
            (newValue <= 0) ||
            (m_kpiGroupId >= 0) ||
            (newObj != m_kpiGroup) ) {
         m_kpiGroupIdModified = checkModified(m_kpiGroupId, newValue, m_kpiGroupIdModified);
      }

      // The old group loses its back-reference before the new one gains it, so a record never sits
      // in two groups' reference lists.
      if ((m_kpiGroup != null) &&
          (m_kpiGroup != newObj)) {
         m_kpiGroup.removeRefKpiGroupParameter(this);
      }

      if (newValue != m_kpiGroupId) {
         removeUnloadedKpiGroupRef(m_kpiGroupId);
      }

      // Example: group 7 is not loaded, so findObject gives null and this record waits in the
      // pending set for 7. When group 7 loads, getAndClearUnloadedKpiGroupRefs binds it.
      if (newObj != null) {
         newObj.addRefKpiGroupParameter(this);
         removeUnloadedKpiGroupRef(newValue);
      } else {
         addUnloadedKpiGroupRef(newValue);
      }

      m_kpiGroup = newObj;
      m_kpiGroupId = newValue;

   }

   public KpiGroup getKpiGroup() {
      if (m_kpiGroup != null) {
         return(m_kpiGroup);
      }
      return(null);
   }

   /**
    * Same flow as setKpiGroupID, but the caller supplies the object. A null group stores ID 0, and
    * addUnloadedKpiGroupRef ignores that ID.
    */
   public void setKpiGroup(KpiGroup newValue) {

      int newID;

      if (newValue != null) {
         newID = newValue.getID();
      } else {
         newID = 0;
      }

      if (
            (newID <= 0) ||
            (m_kpiGroupId >= 0) ||
            (newValue != m_kpiGroup)) {
         m_kpiGroupIdModified = checkModified(m_kpiGroupId, newID, m_kpiGroupIdModified);
      }

      if ((m_kpiGroup != null) &&
          (m_kpiGroup != newValue)) {
         m_kpiGroup.removeRefKpiGroupParameter(this);
      }

      if (m_kpiGroupId != newID) {
         removeUnloadedKpiGroupRef(m_kpiGroupId);
      }

      m_kpiGroupId = newID;

      if (newValue != null) {
         newValue.addRefKpiGroupParameter(this);
         removeUnloadedKpiGroupRef(newID);
      } else {
         addUnloadedKpiGroupRef(newID);
      }

      m_kpiGroup = newValue;

   }

   /**
    * This always clears m_kpiGroup, even when it then returns early for ID 0 or for a secondary
    * object. Only primary records are queued in the shared map.
    */
   void addUnloadedKpiGroupRef(int refKpiGroupID) {

      m_kpiGroup = null;

      if (refKpiGroupID == 0) {
         return;
      }

      if (!isPrimaryObject()) {
         return;
      }

      // The map lives on DataAccess and is shared by every record of that access. It is created on
      // first use under the class lock and set back to null once empty.
      synchronized(KpiGroupParameter.class) {

         if (m_dataAccess.s_KpiGroupParameterUnloadedKpiGroupRefs == null) {
            m_dataAccess.s_KpiGroupParameterUnloadedKpiGroupRefs = new HashMap<Integer, Set<KpiGroupParameter>>();
         }

         if (!m_dataAccess.s_KpiGroupParameterUnloadedKpiGroupRefs.containsKey(refKpiGroupID)) {
            m_dataAccess.s_KpiGroupParameterUnloadedKpiGroupRefs.put(refKpiGroupID, new LinkedHashSet<KpiGroupParameter>());
         }

         m_dataAccess.s_KpiGroupParameterUnloadedKpiGroupRefs.get(refKpiGroupID).add(this);
      }
   }

   private void removeUnloadedKpiGroupRef(int refKpiGroupID) {

      if (refKpiGroupID == 0) {
         return;
      }

      // The unlocked null test skips taking the lock in the common case. The test is repeated
      // inside the lock because another thread may have cleared the map in between.
      if (m_dataAccess.s_KpiGroupParameterUnloadedKpiGroupRefs == null) {
         return;
      }

      synchronized(KpiGroupParameter.class) {

         if (m_dataAccess.s_KpiGroupParameterUnloadedKpiGroupRefs == null) {
            return;
         }

         if (!m_dataAccess.s_KpiGroupParameterUnloadedKpiGroupRefs.containsKey(refKpiGroupID)) {
            return;
         }

         m_dataAccess.s_KpiGroupParameterUnloadedKpiGroupRefs.get(refKpiGroupID).remove(this);

         if (m_dataAccess.s_KpiGroupParameterUnloadedKpiGroupRefs.get(refKpiGroupID).isEmpty()) {
            // The key is boxed explicitly so Map.remove(Object) is called with the key, not
            // List-style removal by index.
            m_dataAccess.s_KpiGroupParameterUnloadedKpiGroupRefs.remove(Integer.valueOf(refKpiGroupID));
         }

         if (m_dataAccess.s_KpiGroupParameterUnloadedKpiGroupRefs.isEmpty()) {
            m_dataAccess.s_KpiGroupParameterUnloadedKpiGroupRefs = null;
         }
      }
   }

   /**
    * Called with a freshly loaded group. It takes that group's whole pending set out of the map
    * and points each waiting record at the group. An empty set is returned when nothing waits.
    */
   static Collection<KpiGroupParameter> getAndClearUnloadedKpiGroupRefs(KpiGroup loadedKpiGroup) {

      int loadedKpiGroupID = loadedKpiGroup.getID();
      DataAccess dataAccess = loadedKpiGroup.getDataAccess();

      synchronized(KpiGroupParameter.class) {

         if (dataAccess.s_KpiGroupParameterUnloadedKpiGroupRefs == null) {
            return(new LinkedHashSet<KpiGroupParameter>());
         }

         if (!dataAccess.s_KpiGroupParameterUnloadedKpiGroupRefs.containsKey(loadedKpiGroupID)) {
            return(new LinkedHashSet<KpiGroupParameter>());
         }

         Set<KpiGroupParameter> refKpiGroupParameters = dataAccess.s_KpiGroupParameterUnloadedKpiGroupRefs.remove(loadedKpiGroupID);

         if (dataAccess.s_KpiGroupParameterUnloadedKpiGroupRefs.isEmpty()) {
            dataAccess.s_KpiGroupParameterUnloadedKpiGroupRefs = null;
         }

         for (KpiGroupParameter currKpiGroupParameter: refKpiGroupParameters) {
            // The field is assigned directly rather than through setKpiGroup, so no modified flag
            // changes and no back-reference is added here.
            currKpiGroupParameter.m_kpiGroup = loadedKpiGroup;
         }

         return(refKpiGroupParameters);
      }
   }

   public int getKpiParameterID() {

      if (m_kpiParameter != null) {
         return(m_kpiParameter.getID());
      }

      return(m_kpiParameterId);

   }

   /**
    * Mirror of setKpiGroupID for the parameter link, using its own pending map and flag.
    */
   public void setKpiParameterID(int newValue) {

      KpiParameter newObj = m_dataAccess.findObject(KpiParameter.class, newValue);

      if (
            (newValue <= 0) ||
            (m_kpiParameterId >= 0) ||
            (newObj != m_kpiParameter) ) {
         m_kpiParameterIdModified = checkModified(m_kpiParameterId, newValue, m_kpiParameterIdModified);
      }

      if ((m_kpiParameter != null) &&
          (m_kpiParameter != newObj)) {
         m_kpiParameter.removeRefKpiGroupParameter(this);
      }

      if (newValue != m_kpiParameterId) {
         removeUnloadedKpiParameterRef(m_kpiParameterId);
      }

      if (newObj != null) {
         newObj.addRefKpiGroupParameter(this);
         removeUnloadedKpiParameterRef(newValue);
      } else {
         addUnloadedKpiParameterRef(newValue);
      }

      m_kpiParameter = newObj;
      m_kpiParameterId = newValue;

   }

   public KpiParameter getKpiParameter() {
      if (m_kpiParameter != null) {
         return(m_kpiParameter);
      }
      return(null);
   }

   public void setKpiParameter(KpiParameter newValue) {

      int newID;

      if (newValue != null) {
         newID = newValue.getID();
      } else {
         newID = 0;
      }

      if (
            (newID <= 0) ||
            (m_kpiParameterId >= 0) ||
            (newValue != m_kpiParameter)) {
         m_kpiParameterIdModified = checkModified(m_kpiParameterId, newID, m_kpiParameterIdModified);
      }

      if ((m_kpiParameter != null) &&
          (m_kpiParameter != newValue)) {
         m_kpiParameter.removeRefKpiGroupParameter(this);
      }

      if (m_kpiParameterId != newID) {
         removeUnloadedKpiParameterRef(m_kpiParameterId);
      }

      m_kpiParameterId = newID;

      if (newValue != null) {
         newValue.addRefKpiGroupParameter(this);
         removeUnloadedKpiParameterRef(newID);
      } else {
         addUnloadedKpiParameterRef(newID);
      }

      m_kpiParameter = newValue;

   }

   /**
    * Like addUnloadedKpiGroupRef: clears the cached parameter, then queues primary records only,
    * under a nonzero ID.
    */
   void addUnloadedKpiParameterRef(int refKpiParameterID) {

      m_kpiParameter = null;

      if (refKpiParameterID == 0) {
         return;
      }

      if (!isPrimaryObject()) {
         return;
      }

      synchronized(KpiGroupParameter.class) {

         if (m_dataAccess.s_KpiGroupParameterUnloadedKpiParameterRefs == null) {
            m_dataAccess.s_KpiGroupParameterUnloadedKpiParameterRefs = new HashMap<Integer, Set<KpiGroupParameter>>();
         }

         if (!m_dataAccess.s_KpiGroupParameterUnloadedKpiParameterRefs.containsKey(refKpiParameterID)) {
            m_dataAccess.s_KpiGroupParameterUnloadedKpiParameterRefs.put(refKpiParameterID, new LinkedHashSet<KpiGroupParameter>());
         }

         m_dataAccess.s_KpiGroupParameterUnloadedKpiParameterRefs.get(refKpiParameterID).add(this);
      }
   }

   private void removeUnloadedKpiParameterRef(int refKpiParameterID) {

      if (refKpiParameterID == 0) {
         return;
      }

      if (m_dataAccess.s_KpiGroupParameterUnloadedKpiParameterRefs == null) {
         return;
      }

      synchronized(KpiGroupParameter.class) {

         if (m_dataAccess.s_KpiGroupParameterUnloadedKpiParameterRefs == null) {
            return;
         }

         if (!m_dataAccess.s_KpiGroupParameterUnloadedKpiParameterRefs.containsKey(refKpiParameterID)) {
            return;
         }

         m_dataAccess.s_KpiGroupParameterUnloadedKpiParameterRefs.get(refKpiParameterID).remove(this);

         if (m_dataAccess.s_KpiGroupParameterUnloadedKpiParameterRefs.get(refKpiParameterID).isEmpty()) {
            m_dataAccess.s_KpiGroupParameterUnloadedKpiParameterRefs.remove(Integer.valueOf(refKpiParameterID));
         }

         if (m_dataAccess.s_KpiGroupParameterUnloadedKpiParameterRefs.isEmpty()) {
            m_dataAccess.s_KpiGroupParameterUnloadedKpiParameterRefs = null;
         }
      }
   }

   /**
    * Takes out the set of records that waited for this parameter ID, binds each one to the
    * parameter directly, and nulls the map when it empties.
    */
   static Collection<KpiGroupParameter> getAndClearUnloadedKpiParameterRefs(KpiParameter loadedKpiParameter) {

      int loadedKpiParameterID = loadedKpiParameter.getID();
      DataAccess dataAccess = loadedKpiParameter.getDataAccess();

      synchronized(KpiGroupParameter.class) {

         if (dataAccess.s_KpiGroupParameterUnloadedKpiParameterRefs == null) {
            return(new LinkedHashSet<KpiGroupParameter>());
         }

         if (!dataAccess.s_KpiGroupParameterUnloadedKpiParameterRefs.containsKey(loadedKpiParameterID)) {
            return(new LinkedHashSet<KpiGroupParameter>());
         }

         Set<KpiGroupParameter> refKpiGroupParameters = dataAccess.s_KpiGroupParameterUnloadedKpiParameterRefs.remove(loadedKpiParameterID);

         if (dataAccess.s_KpiGroupParameterUnloadedKpiParameterRefs.isEmpty()) {
            dataAccess.s_KpiGroupParameterUnloadedKpiParameterRefs = null;
         }

         for (KpiGroupParameter currKpiGroupParameter: refKpiGroupParameters) {
            currKpiGroupParameter.m_kpiParameter = loadedKpiParameter;
         }

         return(refKpiGroupParameters);
      }
   }

   /**
    * Configs that refer to this record. It stays null until the first one is added and goes back
    * to null when the last one is removed.
    */
   private Collection<KpiGroupParameterConfig> m_reverseKpiGroupParameterConfigCache = null;

   /**
    * Returns a copy made under the lock, so callers can iterate while configs are added or
    * removed.
    */
   public KpiGroupParameterConfig[] getKpiGroupParameterConfigs() {

      Set<KpiGroupParameterConfig> returnObjects = new LinkedHashSet<KpiGroupParameterConfig>();

      if (m_reverseKpiGroupParameterConfigCache != null) {
         synchronized(this) {
            if (m_reverseKpiGroupParameterConfigCache != null) {
               returnObjects.addAll(m_reverseKpiGroupParameterConfigCache);
            }
         }
      }

      return(returnObjects.toArray(new KpiGroupParameterConfig[0]));

   }

   public void addRefKpiGroupParameterConfig(KpiGroupParameterConfig addObj) {

      if (addObj == null) {
         return;
      }

      // Only primary configs are recorded, which keeps secondary copies out of the reverse cache.
      if (!(addObj.isPrimaryObject())) {
         return;
      }

      if (m_reverseKpiGroupParameterConfigCache == null) {
         synchronized(this) {
            if (m_reverseKpiGroupParameterConfigCache == null) {
               m_reverseKpiGroupParameterConfigCache = new LinkedHashSet<KpiGroupParameterConfig>();
            }
         }
      }

      // The null test is repeated inside the lock because removeRefKpiGroupParameterConfig may
      // have reset the cache to null since the check above.
      synchronized(this) {
         if (m_reverseKpiGroupParameterConfigCache == null) {
            m_reverseKpiGroupParameterConfigCache = new LinkedHashSet<KpiGroupParameterConfig>();
         }
         m_reverseKpiGroupParameterConfigCache.add(addObj);
      }
   }

   void removeRefKpiGroupParameterConfig(KpiGroupParameterConfig removeObj) {

      if (removeObj == null) {
         return;
      }

      if (m_reverseKpiGroupParameterConfigCache != null) {
         synchronized(this) {
            if (m_reverseKpiGroupParameterConfigCache != null) {
               m_reverseKpiGroupParameterConfigCache.remove(removeObj);
               if (m_reverseKpiGroupParameterConfigCache.isEmpty()) {
                  m_reverseKpiGroupParameterConfigCache = null;
               }
            }
         }
      }
   }

   @Override
   public void setUIDisplay(String uiDisplay) {
      m_uiDisplay = uiDisplay;
   }

   @Override
   public String toString() {
      if (m_uiDisplay != null) {
         return(m_uiDisplay);
      } else {
         return("<unnamed>");
      }
   }

   @Override
   public void trackReferences() {

      if (!(isPrimaryObject())) {
         return;
      }

      // Configs that were waiting for this record's ID are claimed first, before the forward links
      // to group and parameter are resolved.
      for (KpiGroupParameterConfig refKpiGroupParameterConfig: KpiGroupParameterConfig.getAndClearUnloadedKpiGroupParameterRefs(this)) {
         addRefKpiGroupParameterConfig(refKpiGroupParameterConfig);
      }

      // A link that is still unresolved is looked up by ID. A miss queues this record as waiting
      // for that ID, while a hit adds the back-reference.
      if (m_kpiGroup == null) {
         m_kpiGroup = m_dataAccess.findObject(KpiGroup.class, m_kpiGroupId);
      }

      if (m_kpiGroup != null) {
         m_kpiGroup.addRefKpiGroupParameter(this);
      } else {
         addUnloadedKpiGroupRef(m_kpiGroupId);
      }

      if (m_kpiParameter == null) {
         m_kpiParameter = m_dataAccess.findObject(KpiParameter.class, m_kpiParameterId);
      }

      if (m_kpiParameter != null) {
         m_kpiParameter.addRefKpiGroupParameter(this);
      } else {
         addUnloadedKpiParameterRef(m_kpiParameterId);
      }

   }

   @Override
   public void untrackReferences(boolean unloadingObject) {

      if (!(isPrimaryObject())) {
         return;
      }

      Collection<KpiGroupParameterConfig> reverseKpiGroupParameterConfigCache = new LinkedHashSet<KpiGroupParameterConfig>();

      // The cache is detached under the lock, and the loop below works on the detached set without
      // holding the lock.
      synchronized(this) {
         if (m_reverseKpiGroupParameterConfigCache != null) {
            reverseKpiGroupParameterConfigCache = m_reverseKpiGroupParameterConfigCache;
            m_reverseKpiGroupParameterConfigCache = null;
         }
      }

      // On a real unload, each referring config records this ID as pending, so it can rebind when
      // the record loads again. A plain untrack (false) just drops the set.
      if (unloadingObject) {
         for (KpiGroupParameterConfig reverseKpiGroupParameterConfig: reverseKpiGroupParameterConfigCache) {
            reverseKpiGroupParameterConfig.addUnloadedKpiGroupParameterRef(getID());
         };
      }

      if (m_kpiGroup != null) {
         m_kpiGroup.removeRefKpiGroupParameter(this);
         m_kpiGroup = null;
      }

      // Runs even after the object link is cleared, since the record may still sit in the pending
      // map under its stored ID.
      removeUnloadedKpiGroupRef(m_kpiGroupId);

      if (m_kpiParameter != null) {
         m_kpiParameter.removeRefKpiGroupParameter(this);
         m_kpiParameter = null;
      }

      removeUnloadedKpiParameterRef(m_kpiParameterId);

   }

   @Override
   protected void deleteCascade() {

      // Works from a snapshot array, so changes to the reverse cache made while configs are
      // deleted do not disturb the loop. Configs already deleted are skipped.
      KpiGroupParameterConfig[] m_kpiGroupParameterKpiGroupParameterConfigList = getKpiGroupParameterConfigs();

      for (int index = 0; index < m_kpiGroupParameterKpiGroupParameterConfigList.length; index++) {
         if (!(m_kpiGroupParameterKpiGroupParameterConfigList[index].isDeletedObject())) {
            m_kpiGroupParameterKpiGroupParameterConfigList[index].delete();
         }
      }
   }

   @Override
   public boolean equals(int uniqueID) {
      if (matchObjectID(uniqueID)) {
         return(true);
      }
      return(false);
   }

   @Override
   public boolean equals(Object thatObject) {

      if (this == thatObject) {
         return(true);
      }

      if (!(thatObject instanceof KpiGroupParameter)) {
         return(false);
      }

      KpiGroupParameter aObject = (KpiGroupParameter)thatObject;

      // Two records match when either the other's permanent ID or its temporary ID matches this
      // one. A record is therefore still equal to itself across the switch from temporary to
      // permanent ID.
      if (!matchObjectID(aObject.getID()) && !matchObjectID(aObject.getObjectTempID())) {
         return(false);
      }

      return (true);
   }

   @Override
   public int hashCode() {
      // A constant hash stays consistent with equals, whose result can change as IDs are replaced.
      // The cost is that hashed sets of these records search linearly.
      return 0;
   }

   @Override
   public boolean updateObjectID(Class<? extends DataObject> objectType, int objectTempID, String objectNewID) {

      boolean updatedObjectID = false;

      // Three independent checks: this record's own ID, then each foreign-key field that still
      // holds the temporary ID. Example: if m_kpiGroupId equals objectTempID and objectNewID is
      // "42", setKpiGroupID(42) relinks the group and marks the field modified.
      if ((m_objectTempID == objectTempID) && (objectType.equals(this.getClass()))) {
         setID(Integer.valueOf(objectNewID));
         updatedObjectID = true;
      }

      if ((objectType.equals(KpiGroup.class)) &&
         (m_kpiGroupId == objectTempID)) {
         setKpiGroupID(Integer.valueOf(objectNewID));
         updatedObjectID = true;
      }

      if ((objectType.equals(KpiParameter.class)) &&
         (m_kpiParameterId == objectTempID)) {
         setKpiParameterID(Integer.valueOf(objectNewID));
         updatedObjectID = true;
      }

      DataObject beforeChangedClone = m_beforeChangedClone;

      // The before-change clone gets the same ID swap, then has its links removed without
      // unloading (false), so it is not left registered on group, parameter or pending maps.
      if (beforeChangedClone != null) {
         beforeChangedClone.updateObjectID(objectType, objectTempID, objectNewID);
         beforeChangedClone.untrackReferences(false);
      }

      return(updatedObjectID);
   }

   @Override
   public DataObject cloneDataObject() {
      // The clone is built around the primary object, so it is a secondary copy, and it takes this
      // object's fields and IDs.
      KpiGroupParameter cloneObj = new KpiGroupParameter((KpiGroupParameter) m_primaryObject);
      cloneObj.fromKpiGroupParameter(this, true);
      return(cloneObj);
   }

   @Override
   public void fromDataObject(DataObject importObj) {
      fromKpiGroupParameter((KpiGroupParameter) importObj, true);
   }

   /**
    * Values go through the setters so that links and pending maps update. Each modified flag is
    * then overwritten with the source's flag. Importing from anything other than the primary marks
    * every field modified afterward. With copyIDs false, this object keeps its own ID.
    */
   public void fromKpiGroupParameter(KpiGroupParameter importObj, boolean copyIDs) {

      if (copyIDs) {

         m_objectTempID = importObj.m_objectTempID;

         if (importObj.getID() > 0) {
            setID(importObj.getID());
         }

         m_idModified = importObj.m_idModified;
      }

      setIsEnabled(importObj.getIsEnabled());
      m_isEnabledModified = importObj.m_isEnabledModified;

      setKpiGroupID(importObj.getKpiGroupID());
      m_kpiGroupIdModified = importObj.m_kpiGroupIdModified;

      setKpiParameterID(importObj.getKpiParameterID());
      m_kpiParameterIdModified = importObj.m_kpiParameterIdModified;

      if (importObj != m_primaryObject) {
         markAllModifiedFlags();
      }
   }

   @Override
   public void fromNetObject(NetObject importObj) {

      // Until the first receive, the object counts as new while its fields are applied. Because of
      // this, markModified ignores the import.
      if (!(m_hasBeenReceived)) {
         m_newObject = true;
      }

      // An ID of zero or less in the message is ignored. Other fields are applied only when their
      // key is present.
      if (importObj.getInt("ID") > 0) {
         setID(importObj.getInt("ID"));
      }

      if (importObj.contains("IsEnabled")) {
         setIsEnabled(importObj.getBool("IsEnabled"));
      }

      if (importObj.contains("KpiGroupID")) {
         setKpiGroupID(importObj.getInt("KpiGroupID"));
      }

      if (importObj.contains("KpiParameterID")) {
         setKpiParameterID(importObj.getInt("KpiParameterID"));
      }

      // References are resolved after all fields are set, so the lookups use the received group
      // and parameter IDs.
      trackReferences();

      m_newObject = false;
      m_hasBeenReceived = true;
   }

   @Override
   public void toNetObject(NetObject exportObj) {

      // TempID is sent with the raw m_id, which may still be 0, so the receiver can pair the
      // temporary and permanent IDs. Fields whose flag is clear are left out entirely.
      if (m_idModified) {
         exportObj.putInt("TempID", m_objectTempID);
         exportObj.putInt("ID", m_id);
      }

      if (m_isEnabledModified) {
         exportObj.putBool("IsEnabled", m_isEnabled);
      }

      if (m_kpiGroupIdModified) {
         exportObj.putInt("KpiGroupID", m_kpiGroupId);
      }

      if (m_kpiParameterIdModified) {
         exportObj.putInt("KpiParameterID", m_kpiParameterId);
      }
   }
}
