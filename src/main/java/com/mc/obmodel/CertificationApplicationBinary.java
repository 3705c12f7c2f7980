/*
 * Holds one certification application binary record in memory, with getters and setters that keep
 * a modified flag per field, and keeps its links to an Application, a CertificationApplication and
 * a current CertificationProgramStage in step with those objects. Each link is stored as an int ID
 * plus the resolved object. When the lookup through the data access finds nothing, the record
 * waits in a map on the DataAccess keyed by the missing ID, and the static getAndClear methods
 * give it the object once that object loads. A reverse cache of execution-history rows that point
 * at this record is used by trackReferences, untrackReferences and deleteCascade. fromNetObject
 * and toNetObject move fields to and from a NetObject, and toNetObject sends only flagged fields;
 * updateObjectID rewrites temporary IDs once permanent ones are known.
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
 * Every setter passes the old value, the new value and the current flag to checkModified and
 * stores the result as that field's flag; clearModifiedFlags and markAllModifiedFlags reset or set
 * all nineteen flags at once.
 */
public class CertificationApplicationBinary extends DataObject {

   /**
    * Creates an object keyed by an int; newClientObject is handed to the base class unchanged.
    */
   public CertificationApplicationBinary(DataAccess sysDataAccess, boolean newClientObject) {
      super(sysDataAccess, newClientObject, AbstractDataObjectKey.Type.INT);
   }

   /**
    * Same as the two-argument form, but also gives the owning DataCollection to the base class.
    */
   public CertificationApplicationBinary(DataAccess sysDataAccess, DataCollection objectCollection, boolean newClientObject) {
      super(sysDataAccess, objectCollection, newClientObject, AbstractDataObjectKey.Type.INT);
   }

   /**
    * Builds a secondary copy tied to primaryObject; cloneDataObject uses this and then fills in
    * every field.
    */
   public CertificationApplicationBinary(CertificationApplicationBinary primaryObject) {
      super(primaryObject);
   }

   @Override
   protected void markModified(DataTransaction joinTransaction) {
      // Returns early when the object is already modified or new, and for non-primary copies, so
      // only a primary object that is not yet marked reaches the base marking and joins the
      // transaction.
      if (isModifiedObject() || isNewObject())
         return; // already set
      if (!isPrimaryObject())
         return;

      super.markModified(joinTransaction);
      if (isReceivedObject())
         return;
   }

   /**
    * When set through setUIDisplay, this text replaces the name as the value toString returns.
    */
   protected String m_uiDisplay = null;

   /**
    * Each link is kept as a raw ID plus a resolved object. The object stays null while the
    * referenced row is not loaded, and the ID getter prefers the object's own ID when one is held.
    */
   private int m_applicationId = 0;
   private boolean m_applicationIdModified;
   private Application m_application = null;
   private String m_cancelReason = null;
   private boolean m_cancelReasonModified;
   private int m_certificationApplicationId = 0;
   private boolean m_certificationApplicationIdModified;
   private CertificationApplication m_certificationApplication = null;
   /**
    * Both timestamps start at construction time, so a new record has non-null dates until a setter
    * or an import replaces them.
    */
   private Date m_createdAt = new Date(System.currentTimeMillis());
   private boolean m_createdAtModified;
   private int m_currentCertificationProgramStageId = 0;
   private boolean m_currentCertificationProgramStageIdModified;
   private CertificationProgramStage m_currentCertificationProgramStage = null;
   private int m_currentCertificationProgramStageResultId = 0;
   private boolean m_currentCertificationProgramStageResultIdModified;
   private int m_currentCertificationProgramStageStatusId = 0;
   private boolean m_currentCertificationProgramStageStatusIdModified;
   private String m_customXmlMetadata = null;
   private boolean m_customXmlMetadataModified;
   private int m_externalAppId = 0;
   private boolean m_externalAppIdModified;
   private int m_externalBinaryId = 0;
   private boolean m_externalBinaryIdModified;
   private String m_externalVersion = null;
   private boolean m_externalVersionModified;
   private int m_fileCount = 0;
   private boolean m_fileCountModified;
   private int m_id = 0;
   private boolean m_idModified;
   private boolean m_isCancelled = false;
   private boolean m_isCancelledModified;
   private boolean m_isCompleteWorkflow = false;
   private boolean m_isCompleteWorkflowModified;
   private String m_name = null;
   private boolean m_nameModified;
   private String m_status = null;
   private boolean m_statusModified;
   private String m_target = null;
   private boolean m_targetModified;
   private Date m_updatedAt = new Date(System.currentTimeMillis());
   private boolean m_updatedAtModified;

   @Override
   protected void markAllModifiedFlags() {
      // Marking every field makes the next toNetObject write all of them;
      // fromCertificationApplicationBinary calls this when it copies from an object other than the
      // primary.
      m_applicationIdModified = true;
      m_cancelReasonModified = true;
      m_certificationApplicationIdModified = true;
      m_createdAtModified = true;
      m_currentCertificationProgramStageIdModified = true;
      m_currentCertificationProgramStageResultIdModified = true;
      m_currentCertificationProgramStageStatusIdModified = true;
      m_customXmlMetadataModified = true;
      m_externalAppIdModified = true;
      m_externalBinaryIdModified = true;
      m_externalVersionModified = true;
      m_fileCountModified = true;
      m_idModified = true;
      m_isCancelledModified = true;
      m_isCompleteWorkflowModified = true;
      m_nameModified = true;
      m_statusModified = true;
      m_targetModified = true;
      m_updatedAtModified = true;
   }

   @Override
   protected void clearModifiedFlags() {
      // With every flag cleared, toNetObject writes nothing for this record until a setter changes
      // a field again.
      m_applicationIdModified = false;
      m_cancelReasonModified = false;
      m_certificationApplicationIdModified = false;
      m_createdAtModified = false;
      m_currentCertificationProgramStageIdModified = false;
      m_currentCertificationProgramStageResultIdModified = false;
      m_currentCertificationProgramStageStatusIdModified = false;
      m_customXmlMetadataModified = false;
      m_externalAppIdModified = false;
      m_externalBinaryIdModified = false;
      m_externalVersionModified = false;
      m_fileCountModified = false;
      m_idModified = false;
      m_isCancelledModified = false;
      m_isCompleteWorkflowModified = false;
      m_nameModified = false;
      m_statusModified = false;
      m_targetModified = false;
      m_updatedAtModified = false;
   }

   /**
    * Alias of getID, so an unsaved object reports its temporary ID here too.
    */
   public int getObjectID() {
      return getID();
   }

   public void setObjectID(int id) {
      setID(id);
   }

   public String getIDString() {
      return String.valueOf(getID());
   }

   /**
    * Integer.valueOf throws NumberFormatException for text that is not a decimal int, and setID is
    * then never reached.
    */
   public void setIDString(String newID) {
      setID(Integer.valueOf(newID));
   }

   public int getApplicationID() {
      // Prefers the resolved object's ID, so the result follows that object if its ID changes, for
      // example from temporary to permanent, before m_applicationId is rewritten.
      if (m_application != null)
         return m_application.getID();
      return m_applicationId;
   }

   public void setApplicationID(int newValue) {
      // Resolves the new ID first. A null result means the application is not loaded, and this
      // record must then wait in the unloaded map for it.
      Application newObj = m_dataAccess.findObject(Application.class, newValue);
      // Skips the flag update when a negative ID is replaced by a positive one that resolves to
      // the object already held, as when updateObjectID swaps a temporary ID for its permanent
      // one, so that swap is not counted as an edit.
      if (newValue > 0 && m_applicationId < 0 && newObj == m_application)
         ;
      else
         m_applicationIdModified = checkModified(m_applicationId, newValue, m_applicationIdModified);

      // Detaches from the old application's reverse references before linking the new one, so the
      // old object no longer lists this record.
      if (m_application != null && m_application != newObj)
         m_application.removeRefCertificationApplicationBinary(this);

      // When the ID changes, any waiting entry under the old ID is dropped; moving from unloaded
      // ID 7 to 9 removes this record from the set for 7.
      if (newValue != m_applicationId)
         removeUnloadedApplicationRef(m_applicationId);

      // A found object takes this record into its references, and any stale waiting entry under
      // the new ID is removed; otherwise the record waits under the new ID and m_application is
      // cleared.
      if (newObj != null) {
         newObj.addRefCertificationApplicationBinary(this);
         removeUnloadedApplicationRef(newValue);
      }
      else
         addUnloadedApplicationRef(newValue);
      m_application = newObj;
      m_applicationId = newValue;
   }

   /**
    * Returns the held object only and makes no lookup, so null means either no link or a link
    * whose target is not loaded yet, even when the ID is nonzero.
    */
   public Application getApplication() {
      if (m_application != null)
         return m_application;
      return null;
   }

   public void setApplication(Application newValue) {
      // A null argument becomes ID 0, which clears the link; addUnloadedApplicationRef then
      // records nothing, because ID 0 means no reference.
      int newID = 0;
      if (newValue != null)
         newID = newValue.getID();

      if (newID > 0 && m_applicationId < 0 && newValue == m_application)
         ;
      else
         m_applicationIdModified = checkModified(m_applicationId, newID, m_applicationIdModified);

      if (m_application != null && m_application != newValue)
         m_application.removeRefCertificationApplicationBinary(this);

      if (m_applicationId != newID)
         removeUnloadedApplicationRef(m_applicationId);
      m_applicationId = newID;
      if (newValue != null) {
         newValue.addRefCertificationApplicationBinary(this);
         removeUnloadedApplicationRef(newID);
      }
      else
         addUnloadedApplicationRef(newID);

      m_application = newValue;
   }

   /**
    * Always clears the held object first, even when nothing is recorded. ID 0 means no link, and
    * non-primary copies are never recorded, so only primary objects wait for a load.
    */
   void addUnloadedApplicationRef(int refApplicationID) {
      m_application = null;
      if (refApplicationID == 0)
         return;
      if (!isPrimaryObject())
         return;
      // The lock is the class object, shared by every instance and every DataAccess, while the map
      // itself lives on the DataAccess and is created on first use. A LinkedHashSet per ID keeps
      // waiting records in insertion order without duplicates.
      synchronized (CertificationApplicationBinary.class) {
         if (m_dataAccess.s_CertificationApplicationBinaryUnloadedApplicationRefs == null)
            m_dataAccess.s_CertificationApplicationBinaryUnloadedApplicationRefs = new HashMap<Integer, Set<CertificationApplicationBinary>>();
         if (!m_dataAccess.s_CertificationApplicationBinaryUnloadedApplicationRefs.containsKey(refApplicationID))
            m_dataAccess.s_CertificationApplicationBinaryUnloadedApplicationRefs.put(refApplicationID, new LinkedHashSet<CertificationApplicationBinary>());
         m_dataAccess.s_CertificationApplicationBinaryUnloadedApplicationRefs.get(refApplicationID).add(this);
      }
   }

   private void removeUnloadedApplicationRef(int refApplicationID) {
      // ID 0 was never recorded, so there is nothing to remove for it.
      if (refApplicationID == 0)
         return;
      // This unlocked null check is a fast path; the check is repeated inside the lock because
      // another thread may set the map to null in between.
      if (m_dataAccess.s_CertificationApplicationBinaryUnloadedApplicationRefs == null)
         return;
      synchronized (CertificationApplicationBinary.class) {
         if (m_dataAccess.s_CertificationApplicationBinaryUnloadedApplicationRefs == null)
            return;
         if (m_dataAccess.s_CertificationApplicationBinaryUnloadedApplicationRefs.containsKey(refApplicationID)) {
            m_dataAccess.s_CertificationApplicationBinaryUnloadedApplicationRefs.get(refApplicationID).remove(this);
            // Empty sets are removed and an empty map is set back to null, so a null map means no
            // record is waiting for any application.
            if (m_dataAccess.s_CertificationApplicationBinaryUnloadedApplicationRefs.get(refApplicationID).isEmpty())
               m_dataAccess.s_CertificationApplicationBinaryUnloadedApplicationRefs.remove(refApplicationID);
            if (m_dataAccess.s_CertificationApplicationBinaryUnloadedApplicationRefs.isEmpty())
               m_dataAccess.s_CertificationApplicationBinaryUnloadedApplicationRefs = null;
         }
      }
   }

   static Collection<CertificationApplicationBinary> getAndClearUnloadedApplicationRefs(Application loadedApplication) {
      // Takes the application that has just become available. When nothing waits for its ID an
      // empty set is returned; otherwise the waiting set is removed from the map and returned.
      int loadedApplicationID = loadedApplication.getID();
      DataAccess dataAccess = loadedApplication.getDataAccess();
      synchronized (CertificationApplicationBinary.class) {
         if (dataAccess.s_CertificationApplicationBinaryUnloadedApplicationRefs == null)
            return new LinkedHashSet<CertificationApplicationBinary>();
         if (!dataAccess.s_CertificationApplicationBinaryUnloadedApplicationRefs.containsKey(loadedApplicationID))
            return new LinkedHashSet<CertificationApplicationBinary>();
         Set<CertificationApplicationBinary> refCertificationApplicationBinarys = dataAccess.s_CertificationApplicationBinaryUnloadedApplicationRefs.remove(loadedApplicationID);
         if (dataAccess.s_CertificationApplicationBinaryUnloadedApplicationRefs.isEmpty())
            dataAccess.s_CertificationApplicationBinaryUnloadedApplicationRefs = null;
         // The field is assigned directly rather than through setApplication, so no modified flag
         // changes and no reverse reference is added on the application here.
         for (CertificationApplicationBinary currCertificationApplicationBinary : refCertificationApplicationBinarys)
            currCertificationApplicationBinary.m_application = loadedApplication;
         return refCertificationApplicationBinarys;
      }
   }

   public String getCancelReason() {
      return m_cancelReason;
   }

   public void setCancelReason(String newValue) {
      // Truncates to 100 characters before the comparison, so a 150-character value is stored and
      // compared as its first 100; null passes through unchanged.
      if (newValue != null && newValue.length() > 100)
         newValue = newValue.substring(0, 100);
      m_cancelReasonModified = checkModified(m_cancelReason, newValue, m_cancelReasonModified);
      m_cancelReason = newValue;
   }

   public int getCertificationApplicationID() {
      // Same rule as getApplicationID: the held object's ID wins over the stored one.
      if (m_certificationApplication != null)
         return m_certificationApplication.getID();
      return m_certificationApplicationId;
   }

   /**
    * Follows the same steps as setApplicationID, but against the certification application's
    * reverse references and its own unloaded map.
    */
   public void setCertificationApplicationID(int newValue) {
      CertificationApplication newObj = m_dataAccess.findObject(CertificationApplication.class, newValue);
      if (newValue > 0 && m_certificationApplicationId < 0 && newObj == m_certificationApplication)
         ;
      else
         m_certificationApplicationIdModified = checkModified(m_certificationApplicationId, newValue, m_certificationApplicationIdModified);

      if (m_certificationApplication != null && m_certificationApplication != newObj)
         m_certificationApplication.removeRefCertificationApplicationBinary(this);

      if (newValue != m_certificationApplicationId)
         removeUnloadedCertificationApplicationRef(m_certificationApplicationId);

      if (newObj != null) {
         newObj.addRefCertificationApplicationBinary(this);
         removeUnloadedCertificationApplicationRef(newValue);
      }
      else
         addUnloadedCertificationApplicationRef(newValue);
      m_certificationApplication = newObj;
      m_certificationApplicationId = newValue;
   }

   public CertificationApplication getCertificationApplication() {
      // No lookup is made here; null until the link is resolved by a setter, trackReferences or
      // the matching getAndClear call.
      if (m_certificationApplication != null)
         return m_certificationApplication;
      return null;
   }

   public void setCertificationApplication(CertificationApplication newValue) {
      int newID = 0;
      if (newValue != null)
         newID = newValue.getID();

      if (newID > 0 && m_certificationApplicationId < 0 && newValue == m_certificationApplication)
         ;
      else
         m_certificationApplicationIdModified = checkModified(m_certificationApplicationId, newID, m_certificationApplicationIdModified);

      if (m_certificationApplication != null && m_certificationApplication != newValue)
         m_certificationApplication.removeRefCertificationApplicationBinary(this);

      if (m_certificationApplicationId != newID)
         removeUnloadedCertificationApplicationRef(m_certificationApplicationId);
      m_certificationApplicationId = newID;
      if (newValue != null) {
         newValue.addRefCertificationApplicationBinary(this);
         removeUnloadedCertificationApplicationRef(newID);
      }
      else
         addUnloadedCertificationApplicationRef(newID);

      m_certificationApplication = newValue;
   }

   /**
    * Same rules as addUnloadedApplicationRef: the held object is cleared first, and ID 0 and
    * non-primary copies are never recorded.
    */
   void addUnloadedCertificationApplicationRef(int refCertificationApplicationID) {
      m_certificationApplication = null;
      if (refCertificationApplicationID == 0)
         return;
      if (!isPrimaryObject())
         return;
      synchronized (CertificationApplicationBinary.class) {
         if (m_dataAccess.s_CertificationApplicationBinaryUnloadedCertificationApplicationRefs == null)
            m_dataAccess.s_CertificationApplicationBinaryUnloadedCertificationApplicationRefs = new HashMap<Integer, Set<CertificationApplicationBinary>>();
         if (!m_dataAccess.s_CertificationApplicationBinaryUnloadedCertificationApplicationRefs.containsKey(refCertificationApplicationID))
            m_dataAccess.s_CertificationApplicationBinaryUnloadedCertificationApplicationRefs.put(refCertificationApplicationID, new LinkedHashSet<CertificationApplicationBinary>());
         m_dataAccess.s_CertificationApplicationBinaryUnloadedCertificationApplicationRefs.get(refCertificationApplicationID).add(this);
      }
   }

   /**
    * The map entry for an ID disappears once its last waiting record is removed, and the map
    * returns to null when no ID remains.
    */
   private void removeUnloadedCertificationApplicationRef(int refCertificationApplicationID) {
      if (refCertificationApplicationID == 0)
         return;
      if (m_dataAccess.s_CertificationApplicationBinaryUnloadedCertificationApplicationRefs == null)
         return;
      synchronized (CertificationApplicationBinary.class) {
         if (m_dataAccess.s_CertificationApplicationBinaryUnloadedCertificationApplicationRefs == null)
            return;
         if (m_dataAccess.s_CertificationApplicationBinaryUnloadedCertificationApplicationRefs.containsKey(refCertificationApplicationID)) {
            m_dataAccess.s_CertificationApplicationBinaryUnloadedCertificationApplicationRefs.get(refCertificationApplicationID).remove(this);
            if (m_dataAccess.s_CertificationApplicationBinaryUnloadedCertificationApplicationRefs.get(refCertificationApplicationID).isEmpty())
               m_dataAccess.s_CertificationApplicationBinaryUnloadedCertificationApplicationRefs.remove(refCertificationApplicationID);
            if (m_dataAccess.s_CertificationApplicationBinaryUnloadedCertificationApplicationRefs.isEmpty())
               m_dataAccess.s_CertificationApplicationBinaryUnloadedCertificationApplicationRefs = null;
         }
      }
   }

   /**
    * Hands every record waiting for this certification application its object and removes their
    * entry, so each waiting record is returned at most once.
    */
   static Collection<CertificationApplicationBinary> getAndClearUnloadedCertificationApplicationRefs(CertificationApplication loadedCertificationApplication) {
      int loadedCertificationApplicationID = loadedCertificationApplication.getID();
      DataAccess dataAccess = loadedCertificationApplication.getDataAccess();
      synchronized (CertificationApplicationBinary.class) {
         if (dataAccess.s_CertificationApplicationBinaryUnloadedCertificationApplicationRefs == null)
            return new LinkedHashSet<CertificationApplicationBinary>();
         if (!dataAccess.s_CertificationApplicationBinaryUnloadedCertificationApplicationRefs.containsKey(loadedCertificationApplicationID))
            return new LinkedHashSet<CertificationApplicationBinary>();
         Set<CertificationApplicationBinary> refCertificationApplicationBinarys = dataAccess.s_CertificationApplicationBinaryUnloadedCertificationApplicationRefs.remove(loadedCertificationApplicationID);
         if (dataAccess.s_CertificationApplicationBinaryUnloadedCertificationApplicationRefs.isEmpty())
            dataAccess.s_CertificationApplicationBinaryUnloadedCertificationApplicationRefs = null;
         for (CertificationApplicationBinary currCertificationApplicationBinary : refCertificationApplicationBinarys)
            currCertificationApplicationBinary.m_certificationApplication = loadedCertificationApplication;
         return refCertificationApplicationBinarys;
      }
   }

   public Date getCreatedAt() {
      // Returns a copy, so a caller that mutates the returned Date cannot change the stored value
      // without going through the setter; null stays null.
      if (m_createdAt != null)
         return (Date)m_createdAt.clone();
      return null;
   }

   public void setCreatedAt() {
      // Uses the current time, taken as java.util.Date milliseconds and wrapped in a
      // java.sql.Date.
      setCreatedAt(new Date(new java.util.Date().getTime()));
   }

   public String getCreatedAtString() {
      if (m_createdAt == null)
         return null;
      // java.sql.Date.toString gives the yyyy-mm-dd form, so any time of day held in the stored
      // milliseconds is not shown.
      return m_createdAt.toString();
   }

   public void setCreatedAt(Date newValue) {
      // The reference passed in is stored as is; fromCertificationApplicationBinary passes a
      // clone, so an imported copy does not share its Date with the source.
      m_createdAtModified = checkModified(m_createdAt, newValue, m_createdAtModified);
      m_createdAt = newValue;
   }

   public int getCurrentCertificationProgramStageID() {
      // The held stage object's ID wins over the stored ID, as for the other links.
      if (m_currentCertificationProgramStage != null)
         return m_currentCertificationProgramStage.getID();
      return m_currentCertificationProgramStageId;
   }

   /**
    * Same steps as setApplicationID, but this link uses the stage's current-binary reverse list
    * through addRefCurrentCertificationApplicationBinary and
    * removeRefCurrentCertificationApplicationBinary.
    */
   public void setCurrentCertificationProgramStageID(int newValue) {
      CertificationProgramStage newObj = m_dataAccess.findObject(CertificationProgramStage.class, newValue);
      if (newValue > 0 && m_currentCertificationProgramStageId < 0 && newObj == m_currentCertificationProgramStage)
         ;
      else
         m_currentCertificationProgramStageIdModified = checkModified(m_currentCertificationProgramStageId, newValue, m_currentCertificationProgramStageIdModified);

      if (m_currentCertificationProgramStage != null && m_currentCertificationProgramStage != newObj)
         m_currentCertificationProgramStage.removeRefCurrentCertificationApplicationBinary(this);

      if (newValue != m_currentCertificationProgramStageId)
         removeUnloadedCurrentCertificationProgramStageRef(m_currentCertificationProgramStageId);

      if (newObj != null) {
         newObj.addRefCurrentCertificationApplicationBinary(this);
         removeUnloadedCurrentCertificationProgramStageRef(newValue);
      }
      else
         addUnloadedCurrentCertificationProgramStageRef(newValue);
      m_currentCertificationProgramStage = newObj;
      m_currentCertificationProgramStageId = newValue;
   }

   public CertificationProgramStage getCurrentCertificationProgramStage() {
      if (m_currentCertificationProgramStage != null)
         return m_currentCertificationProgramStage;
      return null;
   }

   /**
    * A null stage becomes ID 0, which clears the link without recording a waiting entry.
    */
   public void setCurrentCertificationProgramStage(CertificationProgramStage newValue) {
      int newID = 0;
      if (newValue != null)
         newID = newValue.getID();

      if (newID > 0 && m_currentCertificationProgramStageId < 0 && newValue == m_currentCertificationProgramStage)
         ;
      else
         m_currentCertificationProgramStageIdModified = checkModified(m_currentCertificationProgramStageId, newID, m_currentCertificationProgramStageIdModified);

      if (m_currentCertificationProgramStage != null && m_currentCertificationProgramStage != newValue)
         m_currentCertificationProgramStage.removeRefCurrentCertificationApplicationBinary(this);

      if (m_currentCertificationProgramStageId != newID)
         removeUnloadedCurrentCertificationProgramStageRef(m_currentCertificationProgramStageId);
      m_currentCertificationProgramStageId = newID;
      if (newValue != null) {
         newValue.addRefCurrentCertificationApplicationBinary(this);
         removeUnloadedCurrentCertificationProgramStageRef(newID);
      }
      else
         addUnloadedCurrentCertificationProgramStageRef(newID);

      m_currentCertificationProgramStage = newValue;
   }

   /**
    * Same rules as the other add-unloaded methods, against the current-stage map on the
    * DataAccess.
    */
   void addUnloadedCurrentCertificationProgramStageRef(int refCertificationProgramStageID) {
      m_currentCertificationProgramStage = null;
      if (refCertificationProgramStageID == 0)
         return;
      if (!isPrimaryObject())
         return;
      synchronized (CertificationApplicationBinary.class) {
         if (m_dataAccess.s_CertificationApplicationBinaryUnloadedCurrentCertificationProgramStageRefs == null)
            m_dataAccess.s_CertificationApplicationBinaryUnloadedCurrentCertificationProgramStageRefs = new HashMap<Integer, Set<CertificationApplicationBinary>>();
         if (!m_dataAccess.s_CertificationApplicationBinaryUnloadedCurrentCertificationProgramStageRefs.containsKey(refCertificationProgramStageID))
            m_dataAccess.s_CertificationApplicationBinaryUnloadedCurrentCertificationProgramStageRefs.put(refCertificationProgramStageID, new LinkedHashSet<CertificationApplicationBinary>());
         m_dataAccess.s_CertificationApplicationBinaryUnloadedCurrentCertificationProgramStageRefs.get(refCertificationProgramStageID).add(this);
      }
   }

   /**
    * Double-checked like the other remove methods: an unlocked null test, then the same test under
    * the class lock.
    */
   private void removeUnloadedCurrentCertificationProgramStageRef(int refCertificationProgramStageID) {
      if (refCertificationProgramStageID == 0)
         return;
      if (m_dataAccess.s_CertificationApplicationBinaryUnloadedCurrentCertificationProgramStageRefs == null)
         return;
      synchronized (CertificationApplicationBinary.class) {
         if (m_dataAccess.s_CertificationApplicationBinaryUnloadedCurrentCertificationProgramStageRefs == null)
            return;
         if (m_dataAccess.s_CertificationApplicationBinaryUnloadedCurrentCertificationProgramStageRefs.containsKey(refCertificationProgramStageID)) {
            m_dataAccess.s_CertificationApplicationBinaryUnloadedCurrentCertificationProgramStageRefs.get(refCertificationProgramStageID).remove(this);
            if (m_dataAccess.s_CertificationApplicationBinaryUnloadedCurrentCertificationProgramStageRefs.get(refCertificationProgramStageID).isEmpty())
               m_dataAccess.s_CertificationApplicationBinaryUnloadedCurrentCertificationProgramStageRefs.remove(refCertificationProgramStageID);
            if (m_dataAccess.s_CertificationApplicationBinaryUnloadedCurrentCertificationProgramStageRefs.isEmpty())
               m_dataAccess.s_CertificationApplicationBinaryUnloadedCurrentCertificationProgramStageRefs = null;
         }
      }
   }

   /**
    * Gives each record waiting for this stage the loaded object by direct field assignment and
    * removes their entry from the map.
    */
   static Collection<CertificationApplicationBinary> getAndClearUnloadedCurrentCertificationProgramStageRefs(CertificationProgramStage loadedCertificationProgramStage) {
      int loadedCertificationProgramStageID = loadedCertificationProgramStage.getID();
      DataAccess dataAccess = loadedCertificationProgramStage.getDataAccess();
      synchronized (CertificationApplicationBinary.class) {
         if (dataAccess.s_CertificationApplicationBinaryUnloadedCurrentCertificationProgramStageRefs == null)
            return new LinkedHashSet<CertificationApplicationBinary>();
         if (!dataAccess.s_CertificationApplicationBinaryUnloadedCurrentCertificationProgramStageRefs.containsKey(loadedCertificationProgramStageID))
            return new LinkedHashSet<CertificationApplicationBinary>();
         Set<CertificationApplicationBinary> refCertificationApplicationBinarys = dataAccess.s_CertificationApplicationBinaryUnloadedCurrentCertificationProgramStageRefs.remove(loadedCertificationProgramStageID);
         if (dataAccess.s_CertificationApplicationBinaryUnloadedCurrentCertificationProgramStageRefs.isEmpty())
            dataAccess.s_CertificationApplicationBinaryUnloadedCurrentCertificationProgramStageRefs = null;
         for (CertificationApplicationBinary currCertificationApplicationBinary : refCertificationApplicationBinarys)
            currCertificationApplicationBinary.m_currentCertificationProgramStage = loadedCertificationProgramStage;
         return refCertificationApplicationBinarys;
      }
   }

   public int getCurrentCertificationProgramStageResultID() {
      // Result and status IDs are plain ints with no object lookup, so they take part in no
      // reference tracking.
      return m_currentCertificationProgramStageResultId;
   }

   public void setCurrentCertificationProgramStageResultID(int newValue) {
      m_currentCertificationProgramStageResultIdModified = checkModified(m_currentCertificationProgramStageResultId, newValue, m_currentCertificationProgramStageResultIdModified);
      m_currentCertificationProgramStageResultId = newValue;
   }

   public int getCurrentCertificationProgramStageStatusID() {
      return m_currentCertificationProgramStageStatusId;
   }

   public void setCurrentCertificationProgramStageStatusID(int newValue) {
      m_currentCertificationProgramStageStatusIdModified = checkModified(m_currentCertificationProgramStageStatusId, newValue, m_currentCertificationProgramStageStatusIdModified);
      m_currentCertificationProgramStageStatusId = newValue;
   }

   public String getCustomXmlMetadata() {
      return m_customXmlMetadata;
   }

   public void setCustomXmlMetadata(String newValue) {
      // Unlike cancel reason, external version, status and target, this string has no length cap.
      m_customXmlMetadataModified = checkModified(m_customXmlMetadata, newValue, m_customXmlMetadataModified);
      m_customXmlMetadata = newValue;
   }

   public int getExternalAppID() {
      return m_externalAppId;
   }

   public void setExternalAppID(int newValue) {
      // External IDs are plain stored ints; no object is resolved for them.
      m_externalAppIdModified = checkModified(m_externalAppId, newValue, m_externalAppIdModified);
      m_externalAppId = newValue;
   }

   public int getExternalBinaryID() {
      return m_externalBinaryId;
   }

   public void setExternalBinaryID(int newValue) {
      m_externalBinaryIdModified = checkModified(m_externalBinaryId, newValue, m_externalBinaryIdModified);
      m_externalBinaryId = newValue;
   }

   public String getExternalVersion() {
      return m_externalVersion;
   }

   /**
    * Capped at 100 characters like the cancel reason; a 120-character value keeps its first 100.
    */
   public void setExternalVersion(String newValue) {
      if (newValue != null && newValue.length() > 100)
         newValue = newValue.substring(0, 100);
      m_externalVersionModified = checkModified(m_externalVersion, newValue, m_externalVersionModified);
      m_externalVersion = newValue;
   }

   public int getFileCount() {
      return m_fileCount;
   }

   public void setFileCount(int newValue) {
      m_fileCountModified = checkModified(m_fileCount, newValue, m_fileCountModified);
      m_fileCount = newValue;
   }

   public int getID() {
      // Falls back to the temporary ID while m_id is 0, so an unsaved object still has an identity
      // for equals and for the waiting entries other records keep under this ID.
      if (m_id == 0)
         return getObjectTempID();
      return m_id;
   }

   public void setID(int newValue) {
      // Untracking runs while m_id still holds the old value, and trackObject runs after the new
      // one is set, so each call sees the matching ID; an unchanged positive ID skips the untrack.
      if (m_id <= 0 || m_id != newValue)
         unTrackObject(); // fixup maps

      // Giving an object that still has a negative temporary ID its first positive ID leaves the
      // flag alone, so that swap is not counted as an edit.
      if (newValue > 0 && m_objectTempID < 0 && m_id <= 0)
         ; // this is updating new object
      else
         m_idModified = checkModified(m_id, newValue, m_idModified);
      m_id = newValue;

      // The latch is counted down only once a positive ID is stored, so code waiting on it does
      // not resume on 0 or a temporary value.
      if (m_id > 0)
         m_objectIDLatch.countDown();

      trackObject(); // fixup maps
   }

   public boolean getIsCancelled() {
      return m_isCancelled;
   }

   public void setIsCancelled(boolean newValue) {
      m_isCancelledModified = checkModified(m_isCancelled, newValue, m_isCancelledModified);
      m_isCancelled = newValue;
   }

   public boolean getIsCompleteWorkflow() {
      return m_isCompleteWorkflow;
   }

   public void setIsCompleteWorkflow(boolean newValue) {
      m_isCompleteWorkflowModified = checkModified(m_isCompleteWorkflow, newValue, m_isCompleteWorkflowModified);
      m_isCompleteWorkflow = newValue;
   }

   public String getName() {
      return m_name;
   }

   public void setName(String newValue) {
      if (newValue != null && newValue.length() > Integer.MAX_VALUE)
         newValue = newValue.substring(0, Integer.MAX_VALUE);
      m_nameModified = checkModified(m_name, newValue, m_nameModified);
      m_name = newValue;
   }

   public String getStatus() {
      return m_status;
   }

   /**
    * Capped at 100 characters; null is stored as null.
    */
   public void setStatus(String newValue) {
      if (newValue != null && newValue.length() > 100)
         newValue = newValue.substring(0, 100);
      m_statusModified = checkModified(m_status, newValue, m_statusModified);
      m_status = newValue;
   }

   public String getTarget() {
      return m_target;
   }

   public void setTarget(String newValue) {
      // Target allows 200 characters, twice the other capped strings; a 250-character value keeps
      // its first 200.
      if (newValue != null && newValue.length() > 200)
         newValue = newValue.substring(0, 200);
      m_targetModified = checkModified(m_target, newValue, m_targetModified);
      m_target = newValue;
   }

   public Date getUpdatedAt() {
      // Returns a copy for the same reason as getCreatedAt; null stays null.
      if (m_updatedAt != null)
         return (Date)m_updatedAt.clone();
      return null;
   }

   public void setUpdatedAt() {
      setUpdatedAt(new Date(new java.util.Date().getTime()));
   }

   public String getUpdatedAtString() {
      if (m_updatedAt == null)
         return null;
      return m_updatedAt.toString();
   }

   public void setUpdatedAt(Date newValue) {
      m_updatedAtModified = checkModified(m_updatedAt, newValue, m_updatedAtModified);
      m_updatedAt = newValue;
   }

   /**
    * Execution-history rows that point at this record; null when empty, created on demand, and
    * guarded by this object's monitor.
    */
   private Collection<CertificationApplicationBinaryExecutionHistory> m_reverseCertificationApplicationBinaryExecutionHistoryCache = null;

   public CertificationApplicationBinaryExecutionHistory[] getCertificationApplicationBinaryExecutionHistorys() {
      // Copies the cache into a new set under the lock and returns an array, so callers can
      // iterate or delete while the cache changes; an empty array is returned when no rows are
      // held.
      Set<CertificationApplicationBinaryExecutionHistory> returnObjects = new LinkedHashSet<CertificationApplicationBinaryExecutionHistory>();
      if (m_reverseCertificationApplicationBinaryExecutionHistoryCache != null) {
         synchronized (this) {
            if (m_reverseCertificationApplicationBinaryExecutionHistoryCache != null)
               returnObjects.addAll(m_reverseCertificationApplicationBinaryExecutionHistoryCache);
         }
      }
      return returnObjects.toArray(new CertificationApplicationBinaryExecutionHistory[0]);
   }

   public void addRefCertificationApplicationBinaryExecutionHistory(CertificationApplicationBinaryExecutionHistory addObj) {
      // Null and non-primary rows are ignored, so only primary objects ever appear in the cache.
      if (addObj == null)
         return;
      if (!addObj.isPrimaryObject())
         return;
      if (m_reverseCertificationApplicationBinaryExecutionHistoryCache == null) {
         synchronized (this) {
            if (m_reverseCertificationApplicationBinaryExecutionHistoryCache == null)
               m_reverseCertificationApplicationBinaryExecutionHistoryCache = new LinkedHashSet<CertificationApplicationBinaryExecutionHistory>();
         }
      }
      // The null check is repeated inside this second lock because removeRef may set the cache
      // back to null after the first block releases it.
      synchronized (this) {
         if (m_reverseCertificationApplicationBinaryExecutionHistoryCache == null)
            m_reverseCertificationApplicationBinaryExecutionHistoryCache = new LinkedHashSet<CertificationApplicationBinaryExecutionHistory>();
         m_reverseCertificationApplicationBinaryExecutionHistoryCache.add(addObj);
      }
   }

   void removeRefCertificationApplicationBinaryExecutionHistory(CertificationApplicationBinaryExecutionHistory removeObj) {
      if (removeObj == null)
         return;
      // A cache emptied here goes back to null, matching the lazy creation in addRef.
      if (m_reverseCertificationApplicationBinaryExecutionHistoryCache != null) {
         synchronized (this) {
            if (m_reverseCertificationApplicationBinaryExecutionHistoryCache != null) {
               m_reverseCertificationApplicationBinaryExecutionHistoryCache.remove(removeObj);
               if (m_reverseCertificationApplicationBinaryExecutionHistoryCache.isEmpty())
                  m_reverseCertificationApplicationBinaryExecutionHistoryCache = null;
            }
         }
      }
   }

   public void setUIDisplay(String uiDisplay) {
      m_uiDisplay = uiDisplay;
   }

   /**
    * Sets the name, not the display override, so toString still returns m_uiDisplay while one is
    * set.
    */
   public void fromString(String displayName) {
      setName(displayName);
   }

   public String toString() {
      // The display override wins over the name; with neither set, toString returns null.
      if (m_uiDisplay != null)
         return m_uiDisplay;
      return m_name;
   }

   @Override
   public void trackReferences() {
      // Runs for the primary object only. It first adopts any execution-history rows that were
      // waiting for this record's ID, then resolves each of the three links and either registers
      // with the loaded object or waits in the unloaded map.
      if (!isPrimaryObject())
         return;

      for (CertificationApplicationBinaryExecutionHistory refCertificationApplicationBinaryExecutionHistory : CertificationApplicationBinaryExecutionHistory.getAndClearUnloadedCertificationApplicationBinaryRefs(this))
         addRefCertificationApplicationBinaryExecutionHistory(refCertificationApplicationBinaryExecutionHistory);

      // A link already resolved is kept; only a null one is looked up by its stored ID.
      if (m_application == null)
         m_application = m_dataAccess.findObject(Application.class, m_applicationId);

      if (m_application != null)
         m_application.addRefCertificationApplicationBinary(this);
      else
         addUnloadedApplicationRef(m_applicationId);

      if (m_certificationApplication == null)
         m_certificationApplication = m_dataAccess.findObject(CertificationApplication.class, m_certificationApplicationId);

      if (m_certificationApplication != null)
         m_certificationApplication.addRefCertificationApplicationBinary(this);
      else
         addUnloadedCertificationApplicationRef(m_certificationApplicationId);

      if (m_currentCertificationProgramStage == null)
         m_currentCertificationProgramStage = m_dataAccess.findObject(CertificationProgramStage.class, m_currentCertificationProgramStageId);

      if (m_currentCertificationProgramStage != null)
         m_currentCertificationProgramStage.addRefCurrentCertificationApplicationBinary(this);
      else
         addUnloadedCurrentCertificationProgramStageRef(m_currentCertificationProgramStageId);
   }

   @Override
   public void untrackReferences(boolean unloadingObject) {
      // Only the primary object untracks; the reverse cache is detached under the lock, so later
      // adds start a fresh cache.
      if (!isPrimaryObject())
         return;

      Collection<CertificationApplicationBinaryExecutionHistory> reverseCertificationApplicationBinaryExecutionHistoryCache = new LinkedHashSet<CertificationApplicationBinaryExecutionHistory>();
      synchronized (this) {
         if (m_reverseCertificationApplicationBinaryExecutionHistoryCache != null) {
            reverseCertificationApplicationBinaryExecutionHistoryCache = m_reverseCertificationApplicationBinaryExecutionHistoryCache;
            m_reverseCertificationApplicationBinaryExecutionHistoryCache = null;
         }
      }

      // When unloading, each history row is told to wait for this record's ID so it reconnects if
      // the record is loaded again; when not unloading, the rows are simply dropped from this
      // cache.
      if (unloadingObject) {
         for (CertificationApplicationBinaryExecutionHistory reverseCertificationApplicationBinaryExecutionHistory : reverseCertificationApplicationBinaryExecutionHistoryCache)
            reverseCertificationApplicationBinaryExecutionHistory.addUnloadedCertificationApplicationBinaryRef(getID());
      }

      // Each link is removed from both places: the loaded object's reverse list and any waiting
      // entry under the stored ID.
      if (m_application != null) {
         m_application.removeRefCertificationApplicationBinary(this);
         m_application = null;
      }
      removeUnloadedApplicationRef(m_applicationId);

      if (m_certificationApplication != null) {
         m_certificationApplication.removeRefCertificationApplicationBinary(this);
         m_certificationApplication = null;
      }
      removeUnloadedCertificationApplicationRef(m_certificationApplicationId);

      if (m_currentCertificationProgramStage != null) {
         m_currentCertificationProgramStage.removeRefCurrentCertificationApplicationBinary(this);
         m_currentCertificationProgramStage = null;
      }
      removeUnloadedCurrentCertificationProgramStageRef(m_currentCertificationProgramStageId);

   }

   @Override
   protected void deleteCascade() {
      // cascade delete reference rows in other objects
      CertificationApplicationBinaryExecutionHistory[] m_certificationApplicationBinaryCertificationApplicationBinaryExecutionHistoryList = getCertificationApplicationBinaryExecutionHistorys();
      // Loops over the array copy, so changes that delete makes to the cache do not disturb the
      // iteration; rows already deleted are skipped.
      for (int index = 0; index < m_certificationApplicationBinaryCertificationApplicationBinaryExecutionHistoryList.length; index++) {
         if (!m_certificationApplicationBinaryCertificationApplicationBinaryExecutionHistoryList[index].isDeletedObject())
            m_certificationApplicationBinaryCertificationApplicationBinaryExecutionHistoryList[index].delete();
      }
   }

   @Override
   public boolean equals(int uniqueID) {
      // The match is left entirely to matchObjectID in the base class.
      if (matchObjectID(uniqueID))
         return true;
      return false;
   }

   @Override
   public boolean equals(Object thatObject) {
      if (this == thatObject)
         return true;

      if (!(thatObject instanceof CertificationApplicationBinary))
         return false;
      CertificationApplicationBinary aObject = (CertificationApplicationBinary)thatObject;
      // Another instance is equal when matchObjectID accepts either its current ID or its
      // temporary ID.
      if (!matchObjectID(aObject.getID()) && !matchObjectID(aObject.getObjectTempID()))
         return false;
      return true;
   }

   @Override
   public int hashCode() {
      // One constant for every instance keeps hashCode consistent with equals, whose result can
      // change when setID replaces a temporary ID; all instances then share one hash bucket.
      return 0;
   }

   public boolean updateObjectID(Class<? extends DataObject> objectType, int objectTempID, String objectNewID) {

      // Runs after an object of objectType receives objectNewID in place of objectTempID. Each
      // field still holding that temporary ID is rewritten through its setter, so reference
      // tracking and the unloaded maps follow the change.
      boolean updatedObjectID = false;
      if (objectType.equals(Application.class) && m_applicationId == objectTempID) {
         setApplicationID(Integer.valueOf(objectNewID));
         updatedObjectID = true;
      }
      if (objectType.equals(CertificationApplication.class) && m_certificationApplicationId == objectTempID) {
         setCertificationApplicationID(Integer.valueOf(objectNewID));
         updatedObjectID = true;
      }
      if (objectType.equals(CertificationProgramStage.class) && m_currentCertificationProgramStageId == objectTempID) {
         setCurrentCertificationProgramStageID(Integer.valueOf(objectNewID));
         updatedObjectID = true;
      }
      // The record's own ID is rewritten only when both its temporary ID and its class match.
      if (m_objectTempID == objectTempID && objectType.equals(getClass())) {
         setID(Integer.valueOf(objectNewID));
         updatedObjectID = true;
      }
      // The before-changed snapshot gets the same rewrite, then its references are untracked
      // without unloading so it does not stay registered with the linked objects; its result does
      // not change the return value.
      DataObject beforeChangedClone = m_beforeChangedClone;
      if (beforeChangedClone != null) {
         beforeChangedClone.updateObjectID(objectType, objectTempID, objectNewID);
         beforeChangedClone.untrackReferences(false);
      }
      return updatedObjectID;
   }

   public DataObject cloneDataObject() {
      // The clone is built against the primary object and receives every field, IDs included, from
      // this object.
      CertificationApplicationBinary cloneObj = new CertificationApplicationBinary((CertificationApplicationBinary)m_primaryObject);
      cloneObj.fromCertificationApplicationBinary(this, true);
      return cloneObj;
   }

   public void fromDataObject(DataObject importObj) {
      fromCertificationApplicationBinary((CertificationApplicationBinary)importObj, true);
   }

   public void fromCertificationApplicationBinary(CertificationApplicationBinary importObj, boolean copyIDs) {
      // Each field goes through its setter, so links are resolved and truncation applies, and then
      // the source's flag overwrites the one the setter computed, so the copy carries the source's
      // change set.
      setApplicationID(importObj.getApplicationID());
      m_applicationIdModified = importObj.m_applicationIdModified;
      setCancelReason(importObj.getCancelReason());
      m_cancelReasonModified = importObj.m_cancelReasonModified;
      setCertificationApplicationID(importObj.getCertificationApplicationID());
      m_certificationApplicationIdModified = importObj.m_certificationApplicationIdModified;
      // Dates are cloned, so the copy and the source never share a Date object.
      if (importObj.getCreatedAt() != null)
         setCreatedAt((Date)importObj.getCreatedAt().clone());
      else
         setCreatedAt(null);
      m_createdAtModified = importObj.m_createdAtModified;
      setCurrentCertificationProgramStageID(importObj.getCurrentCertificationProgramStageID());
      m_currentCertificationProgramStageIdModified = importObj.m_currentCertificationProgramStageIdModified;
      setCurrentCertificationProgramStageResultID(importObj.getCurrentCertificationProgramStageResultID());
      m_currentCertificationProgramStageResultIdModified = importObj.m_currentCertificationProgramStageResultIdModified;
      setCurrentCertificationProgramStageStatusID(importObj.getCurrentCertificationProgramStageStatusID());
      m_currentCertificationProgramStageStatusIdModified = importObj.m_currentCertificationProgramStageStatusIdModified;
      setCustomXmlMetadata(importObj.getCustomXmlMetadata());
      m_customXmlMetadataModified = importObj.m_customXmlMetadataModified;
      setExternalAppID(importObj.getExternalAppID());
      m_externalAppIdModified = importObj.m_externalAppIdModified;
      setExternalBinaryID(importObj.getExternalBinaryID());
      m_externalBinaryIdModified = importObj.m_externalBinaryIdModified;
      setExternalVersion(importObj.getExternalVersion());
      m_externalVersionModified = importObj.m_externalVersionModified;
      setFileCount(importObj.getFileCount());
      m_fileCountModified = importObj.m_fileCountModified;
      // IDs are copied only on request, and setID runs only for a positive source ID, so an
      // unsaved source passes just its temporary ID.
      if (copyIDs) {
         m_objectTempID = importObj.m_objectTempID;
         if (importObj.getID() > 0)
            setID(importObj.getID());
         m_idModified = importObj.m_idModified;
      }
      setIsCancelled(importObj.getIsCancelled());
      m_isCancelledModified = importObj.m_isCancelledModified;
      setIsCompleteWorkflow(importObj.getIsCompleteWorkflow());
      m_isCompleteWorkflowModified = importObj.m_isCompleteWorkflowModified;
      setName(importObj.getName());
      m_nameModified = importObj.m_nameModified;
      setStatus(importObj.getStatus());
      m_statusModified = importObj.m_statusModified;
      setTarget(importObj.getTarget());
      m_targetModified = importObj.m_targetModified;
      if (importObj.getUpdatedAt() != null)
         setUpdatedAt((Date)importObj.getUpdatedAt().clone());
      else
         setUpdatedAt(null);
      m_updatedAtModified = importObj.m_updatedAtModified;

      // Copying from any object other than this one's primary marks every field modified, so the
      // next export sends the full record.
      if (importObj != m_primaryObject)
         markAllModifiedFlags();
   }

   public void fromNetObject(NetObject importObj) {
      // A first import marks the object new while fields are applied. setID runs only for a
      // positive ID, and every other field is set only when its key is present, so a partial
      // message leaves the rest untouched.
      if (!m_hasBeenReceived)
         m_newObject = true;

      if (importObj.getInt("ID") > 0)
         setID(importObj.getInt("ID"));

      if (importObj.contains("ApplicationID"))
         setApplicationID(importObj.getInt("ApplicationID"));

      if (importObj.contains("CancelReason"))
         setCancelReason(importObj.getString("CancelReason"));

      if (importObj.contains("CertificationApplicationID"))
         setCertificationApplicationID(importObj.getInt("CertificationApplicationID"));

      // A value of 0 means null, matching how toNetObject writes a null date; other values are
      // epoch milliseconds.
      if (importObj.contains("CreatedAt")) {
         if (importObj.getLong("CreatedAt") != 0)
            setCreatedAt(new Date(importObj.getLong("CreatedAt")));
         else
            setCreatedAt(null);
      }

      if (importObj.contains("CurrentCertificationProgramStageID"))
         setCurrentCertificationProgramStageID(importObj.getInt("CurrentCertificationProgramStageID"));

      if (importObj.contains("CurrentCertificationProgramStageResultID"))
         setCurrentCertificationProgramStageResultID(importObj.getInt("CurrentCertificationProgramStageResultID"));

      if (importObj.contains("CurrentCertificationProgramStageStatusID"))
         setCurrentCertificationProgramStageStatusID(importObj.getInt("CurrentCertificationProgramStageStatusID"));

      if (importObj.contains("CustomXmlMetadata"))
         setCustomXmlMetadata(importObj.getString("CustomXmlMetadata"));

      if (importObj.contains("ExternalAppID"))
         setExternalAppID(importObj.getInt("ExternalAppID"));

      if (importObj.contains("ExternalBinaryID"))
         setExternalBinaryID(importObj.getInt("ExternalBinaryID"));

      if (importObj.contains("ExternalVersion"))
         setExternalVersion(importObj.getString("ExternalVersion"));

      if (importObj.contains("FileCount"))
         setFileCount(importObj.getInt("FileCount"));

      if (importObj.contains("IsCancelled"))
         setIsCancelled(importObj.getBool("IsCancelled"));

      if (importObj.contains("IsCompleteWorkflow"))
         setIsCompleteWorkflow(importObj.getBool("IsCompleteWorkflow"));

      if (importObj.contains("Name"))
         setName(importObj.getString("Name"));

      if (importObj.contains("Status"))
         setStatus(importObj.getString("Status"));

      if (importObj.contains("Target"))
         setTarget(importObj.getString("Target"));

      if (importObj.contains("UpdatedAt")) {
         if (importObj.getLong("UpdatedAt") != 0)
            setUpdatedAt(new Date(importObj.getLong("UpdatedAt")));
         else
            setUpdatedAt(null);
      }

      // Links are resolved after all IDs are in place; the object is then marked received, so
      // later imports no longer set m_newObject.
      trackReferences();

      m_newObject = false;
      m_hasBeenReceived = true;
   }

   public void toNetObject(NetObject exportObj) {
      // Writes only fields whose flag is set, using the raw stored IDs rather than the resolved
      // objects' IDs.
      if (m_applicationIdModified)
         exportObj.putInt("ApplicationID", m_applicationId);

      if (m_cancelReasonModified)
         exportObj.putString("CancelReason", m_cancelReason);

      if (m_certificationApplicationIdModified)
         exportObj.putInt("CertificationApplicationID", m_certificationApplicationId);

      // A null createdAt is written as 0, which fromNetObject reads back as null.
      if (m_createdAtModified) {
         if (m_createdAt != null)
            exportObj.putLong("CreatedAt", m_createdAt.getTime());
         else
            exportObj.putLong("CreatedAt", 0);
      }

      if (m_currentCertificationProgramStageIdModified)
         exportObj.putInt("CurrentCertificationProgramStageID", m_currentCertificationProgramStageId);

      if (m_currentCertificationProgramStageResultIdModified)
         exportObj.putInt("CurrentCertificationProgramStageResultID", m_currentCertificationProgramStageResultId);

      if (m_currentCertificationProgramStageStatusIdModified)
         exportObj.putInt("CurrentCertificationProgramStageStatusID", m_currentCertificationProgramStageStatusId);

      if (m_customXmlMetadataModified)
         exportObj.putString("CustomXmlMetadata", m_customXmlMetadata);

      if (m_externalAppIdModified)
         exportObj.putInt("ExternalAppID", m_externalAppId);

      if (m_externalBinaryIdModified)
         exportObj.putInt("ExternalBinaryID", m_externalBinaryId);

      if (m_externalVersionModified)
         exportObj.putString("ExternalVersion", m_externalVersion);

      if (m_fileCountModified)
         exportObj.putInt("FileCount", m_fileCount);

      // An ID change sends both the temporary and the stored ID, so the receiver can match the
      // record it knows by the temporary ID.
      if (m_idModified) {
         exportObj.putInt("TempID", m_objectTempID);
         exportObj.putInt("ID", m_id);
      }

      if (m_isCancelledModified)
         exportObj.putBool("IsCancelled", m_isCancelled);

      if (m_isCompleteWorkflowModified)
         exportObj.putBool("IsCompleteWorkflow", m_isCompleteWorkflow);

      if (m_nameModified)
         exportObj.putString("Name", m_name);

      if (m_statusModified)
         exportObj.putString("Status", m_status);

      if (m_targetModified)
         exportObj.putString("Target", m_target);

      // Same null-to-0 rule as CreatedAt.
      if (m_updatedAtModified) {
         if (m_updatedAt != null)
            exportObj.putLong("UpdatedAt", m_updatedAt.getTime());
         else
            exportObj.putLong("UpdatedAt", 0);
      }
   }
}
