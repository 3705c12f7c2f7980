package com.mc.obmodel;

import com.mc.common.model.AbstractDataObjectKey;
import com.mc.net.NetObject;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Implementation of table Capture
 * 
 **/
public class Capture extends DataCollection {

   // Constructors

   /**
    * Constructor that initializes data access and new object membership
    * 
    * @param dataAccess
    *           data access that manages the object
    * @param newClientObject
    *           flag indicating whether the object is new, and exists only in the client
    **/
   public Capture(DataAccess dataAccess, boolean newClientObject) {
      // Keys of this table are strings.
      super(dataAccess, newClientObject, AbstractDataObjectKey.Type.STRING);
   }

   /**
    * Constructor that initializes data access and new object membership
    * 
    * @param dataAccess
    *           data access that manages the object
    * @param parentCollection
    *           the parent collection object
    * @param newClientObject
    *           flag indicating whether the object is new, and exists only in the client
    **/
   public Capture(DataAccess dataAccess, DataCollection parentCollection, boolean newClientObject) {
      super(dataAccess, parentCollection, newClientObject, AbstractDataObjectKey.Type.STRING);
   }

   /**
    * Constructor that initializes from a copy participant transaction
    * 
    * @param primaryObject
    *           The primary object reference, if any, already in the transaction
    **/
   public Capture(Capture primaryObject) {
      super(primaryObject);
   }

   /**
    * Overridden method that marks the table set dirty
    * 
    * @param joinTransaction
    *           the transaction this object is marking dirty with
    **/
   protected void markModified(DataTransaction joinTransaction) {
      // Only the first change to an existing primary object is recorded. New objects and objects
      // already modified are skipped.
      if (!isModifiedObject() && !isNewObject() && isPrimaryObject()) {
         super.markModified(joinTransaction);

         if (!isReceivedObject()) {
         }
      }

      return;
   }

   private int m_customerId = 0;
   private boolean m_customerIdModified;

   /**
    * Flags every field, so the next export sends the whole object.
    */
   protected void markAllModifiedFlags() {
	   m_customerIdModified = true;
	   m_fileTypeModified = true;
	   m_idModified = true;
	   m_isCompletedModified = true;
	   m_numBlocksModified = true;
	   m_pctUploadedModified = true;

   }

   protected void clearModifiedFlags() {
	   m_customerIdModified = false;
	   m_fileTypeModified = false;
	   m_idModified = false;
	   m_isCompletedModified = false;
	   m_numBlocksModified = false;
	   m_pctUploadedModified = false;

   }

   // Accessible values

   public String getIDString() {
      return String.valueOf(getID());
   }

   public void setIDString(String newID) {
      setID(newID);
   }

   public int getCustomerID() {
      // NOTE: This method must be Overridden when the object is a detail collection
      // of some other object.
      // Always return the appropriate foreign key in that case.
      if (m_customer != null)
         return m_customer.getID();
      else
         return m_customerId;
   }

   public void setCustomerID(int newValue) {
      // NOTE: This method must be Overridden when the object is a detail collection
      // of some other object.
      // Always set and track the appropriate foreign key in that case.
      Customer newObj = m_dataAccess.findObject(Customer.class, newValue);
      // A positive ID arriving while the stored ID is still negative and the lookup finds the
      // Customer already held means a temporary ID is being swapped for its committed one. That is
      // not a user change, so the modified flag is left as it was. Example: -3 becomes 42 for the
      // same Customer and nothing is re-sent.
      if (0 < newValue && m_customerId < 0 && newObj == m_customer) {
         // New objects may need to create a temporary placeholder and update association references
      } else {
         m_customerIdModified = checkModified(m_customerId, newValue, m_customerIdModified);
      }
      // Detach from the previous Customer's reverse collection before attaching to the new one, so
      // the Capture is never listed under two Customers.
      if ((m_customer != null) && (m_customer != newObj))
         m_customer.removeRefCapture(this);

      // A pending entry under the old ID would otherwise reconnect this Capture to the old
      // Customer when it loads.
      if (newValue != m_customerId)
         removeUnloadedCustomerRef(m_customerId);
      // A loaded Customer is linked at once. Otherwise the ID is parked until that Customer loads
      // and collects it.
      if (newObj != null) {
         newObj.addRefCapture(this);
         removeUnloadedCustomerRef(newValue);
      } else {
         addUnloadedCustomerRef(newValue);
      }
      m_customer = newObj;
      m_customerId = newValue;
   }

   private Customer m_customer = null;

   /**
    * No lookup is done here. While the Customer is not loaded this returns null even though a
    * Customer ID may be set.
    */
   public Customer getCustomer() {
      if (m_customer != null)
         return m_customer;

      return null;
   }

   public void setCustomer(Customer newValue) {
      // A null Customer is stored as ID 0, which means no association.
      int newID = (newValue != null ? newValue.getID() : 0);
      if (0 < newID && m_customerId < 0 && newValue == m_customer) {
         // New objects may need to create a temporary placeholder and update association references
      } else {
         m_customerIdModified = checkModified(m_customerId, newID, m_customerIdModified);
      }

      if ((m_customer != null) && (m_customer != newValue))
         m_customer.removeRefCapture(this);

      if (m_customerId != newID)
         removeUnloadedCustomerRef(m_customerId);
      // The ID is stored before the pending-reference calls, which look only at the passed ID and
      // not at this field.
      m_customerId = newID;
      if (newValue != null) {
         newValue.addRefCapture(this);
         removeUnloadedCustomerRef(newID);
      } else {
         addUnloadedCustomerRef(newID);
      }
      // Set the locally managed reference
      m_customer = newValue;
   }
	/**
	 * Add a reference to Customer not loaded
	 **/
	void addUnloadedCustomerRef(int refCustomerID) {
		// The Customer for this ID is not loaded, so any stale object reference is dropped.
		// setCustomerID sets the field again afterwards.
		m_customer = null;

		// A Customer ID of 0 means no association. setCustomer(null) maps to 0 for this reason.
		if (refCustomerID == 0)
			// The object is not associated with an Customer
			return;

		// Only primary objects wait for a Customer to load. Clones never enter the pending map.
		if (!isPrimaryObject())
			return;

		// The lock is on the class, not on the DataAccess, so all DataAccess instances share one
		// lock for their pending-reference maps.
		synchronized (Capture.class) {
			if (m_dataAccess.s_CaptureUnloadedCustomerRefs == null) {
				m_dataAccess.s_CaptureUnloadedCustomerRefs = new HashMap<Integer, Set<Capture>>();
			}
			// One insertion-ordered set per Customer ID. Registering the same Capture twice has no
			// effect.
			if (!m_dataAccess.s_CaptureUnloadedCustomerRefs.containsKey(refCustomerID)) {
				m_dataAccess.s_CaptureUnloadedCustomerRefs.put(refCustomerID, new LinkedHashSet<Capture>());
			}
			m_dataAccess.s_CaptureUnloadedCustomerRefs.get(refCustomerID).add(this);
		}
	}

	/**
	 * Remove an unloaded reference to Customer
	 **/
	private void removeUnloadedCustomerRef(int refCustomerID) {
		if (refCustomerID == 0)
			// The object was not associated with a Customer
			return;

		// This unlocked check is only a shortcut. The condition is tested again inside the lock.
		if (m_dataAccess.s_CaptureUnloadedCustomerRefs == null) {
			// The set has not been initialized
			return;
		}

		synchronized (Capture.class) {
			if (m_dataAccess.s_CaptureUnloadedCustomerRefs != null
					&& m_dataAccess.s_CaptureUnloadedCustomerRefs.containsKey(refCustomerID)) {
				m_dataAccess.s_CaptureUnloadedCustomerRefs.get(refCustomerID).remove(this);
				// Empty sets and an empty map are removed so that the shortcut above and the
				// lookup in getAndClearUnloadedCustomerRefs stay cheap.
				if (m_dataAccess.s_CaptureUnloadedCustomerRefs.get(refCustomerID).isEmpty()) {
					m_dataAccess.s_CaptureUnloadedCustomerRefs.remove(refCustomerID);
				}
				if (m_dataAccess.s_CaptureUnloadedCustomerRefs.isEmpty()) {
					m_dataAccess.s_CaptureUnloadedCustomerRefs = null;
				}
			}
		}
	}

	/**
	 * Return and clear the collection of unloaded Captures for the Customer,
	 * setting the newly loaded Customer into them
	 **/
	static Collection<Capture> getAndClearUnloadedCustomerRefs(Customer loadedCustomer) {
		// Hands every Capture that was waiting on this Customer ID to the newly loaded Customer.
		// It never returns null: with nothing pending, it returns an empty set.
		int loadedCustomerID = loadedCustomer.getID();
		DataAccess dataAccess = loadedCustomer.getDataAccess();
		synchronized (Capture.class) {
			if (dataAccess.s_CaptureUnloadedCustomerRefs == null
					|| !dataAccess.s_CaptureUnloadedCustomerRefs.containsKey(loadedCustomerID)) {
				return new LinkedHashSet<Capture>();
			}
			Set<Capture> refCaptures = dataAccess.s_CaptureUnloadedCustomerRefs
					.remove(loadedCustomerID);
			if (dataAccess.s_CaptureUnloadedCustomerRefs.isEmpty()) {
				dataAccess.s_CaptureUnloadedCustomerRefs = null;
			}
			for (Capture currCapture : refCaptures) {
				// The field is assigned directly, so no modified flag changes and the set is not
				// re-registered.
				currCapture.m_customer = loadedCustomer;
			}
			return refCaptures;
		}

	}

   private String m_fileType = null;
   private boolean m_fileTypeModified;

   public String getFileType() {
      return m_fileType;
   }

   public void setFileType(String newValue) {
      m_fileTypeModified = checkModified(m_fileType, newValue, m_fileTypeModified);
      m_fileType = newValue;
   }

   private String m_id = null;
   private boolean m_idModified;

   public String getID() {
      if (m_id == null)
         return String.valueOf(getObjectTempID());
      return m_id;
   }

   public void setID(String newValue) {
      // An object without a key, or whose key changes, is untracked before its key is set and
      // tracked again below, so it is re-registered under the new key.
      if (m_id == null || !m_id.equals(newValue))
         unTrackObject();
      // The flag is skipped only when a non-null key is first assigned to an object whose
      // temporary ID is negative. This replaces the placeholder with the server key and does not
      // count as an edit.
      if (newValue == null || m_objectTempID >= 0 || m_id != null) {
         // New objects may need to create a temporary placeholder and update association references
         m_idModified = checkModified(m_id, newValue, m_idModified);
      }
      // Set the locally managed member
      m_id = newValue;
      // Releases anything waiting on the ID latch once a real key exists. A null assignment never
      // signals it.
      if (m_id != null)
         m_objectIDLatch.countDown();
      trackObject();
   }

   private boolean m_isCompleted = false;
   private boolean m_isCompletedModified;

   public boolean getIsCompleted() {
      return m_isCompleted;
   }

   public void setIsCompleted(boolean newValue) {
      m_isCompletedModified = checkModified(m_isCompleted, newValue, m_isCompletedModified);
      m_isCompleted = newValue;
   }

   private int m_numBlocks = 0;
   private boolean m_numBlocksModified;

   public int getNumBlocks() {
      return m_numBlocks;
   }

   public void setNumBlocks(int newValue) {
      m_numBlocksModified = checkModified(m_numBlocks, newValue, m_numBlocksModified);
      m_numBlocks = newValue;
   }

   private int m_pctUploaded = 0;
   private boolean m_pctUploadedModified;

   public int getPctUploaded() {
      return m_pctUploaded;
   }

   public void setPctUploaded(int newValue) {
      m_pctUploadedModified = checkModified(m_pctUploaded, newValue, m_pctUploadedModified);
      m_pctUploaded = newValue;
   }

   private Collection<CaptureBlock> m_reverseCaptureBlockCache = null;

   /**
    * Return reverse object reference collection CaptureBlocks
    * 
    * @return Array of CaptureBlock objects.
    **/
   public CaptureBlock[] getCaptureBlocks() {
      // Returns a copy taken under the lock, so the caller can iterate while the cache changes or
      // is reset to null.
      Set<CaptureBlock> returnObjects = new LinkedHashSet<CaptureBlock>();
      loadCollection();
      if (m_reverseCaptureBlockCache != null)
         synchronized (this) {
            if (m_reverseCaptureBlockCache != null)
               returnObjects.addAll(m_reverseCaptureBlockCache);
         }
      return returnObjects.toArray(new CaptureBlock[0]);
   }

   /**
    * Add a reference to CaptureBlock
    * 
    * @param addObj
    *           The object to add to the reference collection
    **/
   public void addRefCaptureBlock(CaptureBlock addObj) {
      if (addObj == null)
         // Ignore null object reference add
         return;

      // Reverse caches hold only primary objects. References from clones are ignored.
      if (!addObj.isPrimaryObject())
         return;

      if (m_reverseCaptureBlockCache == null)
         synchronized (this) {
            if (m_reverseCaptureBlockCache == null)
               m_reverseCaptureBlockCache = new LinkedHashSet<CaptureBlock>();
         }
      synchronized (this) {
         if (m_reverseCaptureBlockCache == null)
            m_reverseCaptureBlockCache = new LinkedHashSet<CaptureBlock>();
         m_reverseCaptureBlockCache.add(addObj);
      }
   }

   /**
    * Remove a reference to CaptureBlock
    * 
    * @param removeObj
    *           The object to remove from the reference collection
    **/
   void removeRefCaptureBlock(CaptureBlock removeObj) {
      if (removeObj == null)
         // Ignore null object reference remove
         return;

      if (m_reverseCaptureBlockCache != null) {
         synchronized (this) {
            if (m_reverseCaptureBlockCache != null) {
               m_reverseCaptureBlockCache.remove(removeObj);
               // An empty cache is reset to null so readers can skip the lock.
               if (m_reverseCaptureBlockCache.isEmpty()) {
                  m_reverseCaptureBlockCache = null;
               }
            }
         }
      }
   }

   private Collection<TestResultProofCapture> m_reverseTestResultProofCaptureCache = null;

   /**
    * Return reverse object reference collection TestResultProofCaptures
    * 
    * @return Array of TestResultProofCapture objects.
    **/
   public TestResultProofCapture[] getTestResultProofCaptures() {
      Set<TestResultProofCapture> returnObjects = new LinkedHashSet<TestResultProofCapture>();
      loadCollection();
      if (m_reverseTestResultProofCaptureCache != null)
         synchronized (this) {
            if (m_reverseTestResultProofCaptureCache != null)
               returnObjects.addAll(m_reverseTestResultProofCaptureCache);
         }
      return returnObjects.toArray(new TestResultProofCapture[0]);
   }

   /**
    * Add a reference to TestResultProofCapture
    * 
    * @param addObj
    *           The object to add to the reference collection
    **/
   public void addRefTestResultProofCapture(TestResultProofCapture addObj) {
      if (addObj == null)
         // Ignore null object reference add
         return;

      if (!addObj.isPrimaryObject())
         return;

      if (m_reverseTestResultProofCaptureCache == null)
         synchronized (this) {
            if (m_reverseTestResultProofCaptureCache == null)
               m_reverseTestResultProofCaptureCache = new LinkedHashSet<TestResultProofCapture>();
         }
      synchronized (this) {
         if (m_reverseTestResultProofCaptureCache == null)
            m_reverseTestResultProofCaptureCache = new LinkedHashSet<TestResultProofCapture>();
         m_reverseTestResultProofCaptureCache.add(addObj);
      }
   }

   /**
    * Remove a reference to TestResultProofCapture
    * 
    * @param removeObj
    *           The object to remove from the reference collection
    **/
   void removeRefTestResultProofCapture(TestResultProofCapture removeObj) {
      if (removeObj == null)
         // Ignore null object reference remove
         return;

      if (m_reverseTestResultProofCaptureCache != null) {
         synchronized (this) {
            if (m_reverseTestResultProofCaptureCache != null) {
               m_reverseTestResultProofCaptureCache.remove(removeObj);
               if (m_reverseTestResultProofCaptureCache.isEmpty()) {
                  m_reverseTestResultProofCaptureCache = null;
               }
            }
         }
      }
   }

   /**
    *  Set the UI display string
    *
    *  @param uiDisplay
    *            String to use as UI display
    */
   public void setUIDisplay(String uiDisplay) {
      m_uiDisplay = uiDisplay;
   }

   protected String m_uiDisplay = null;

   /**
	 * Provide strings so that toString() returns something appropriate in a user interface
	 **/
	public String toString() {
		if (m_uiDisplay != null) {
			return m_uiDisplay;
		}

		// Unlike getID, this returns null for an object that has no key yet.
		return m_id;
	}

   public void trackReferences() {
      if (!isPrimaryObject())
         return;
      // Children that loaded before this Capture registered themselves as pending. They are
      // adopted here, and then the Customer is resolved or parked.
      for (CaptureBlock refCaptureBlock : CaptureBlock
            .getAndClearUnloadedCaptureRefs(this)) {
         addRefCaptureBlock(refCaptureBlock);
      }

      for (TestResultProofCapture refTestResultProofCapture : TestResultProofCapture
            .getAndClearUnloadedCaptureRefs(this)) {
         addRefTestResultProofCapture(refTestResultProofCapture);
      }

      if (m_customer == null)
         m_customer = m_dataAccess.findObject(Customer.class,
               m_customerId);
      if (m_customer != null)
         m_customer.addRefCapture(this);
      else
		addUnloadedCustomerRef(m_customerId);
   }

   /**
    * Each reverse cache is detached under the lock and walked outside it, so callbacks into the
    * children do not run while this Capture is locked.
    */
   public void untrackReferences(boolean unloadingObject) {
      if (!isPrimaryObject())
         return;

      // Remove this object from any one to many collections referencing this object
      Collection<CaptureBlock> reverseCaptureBlockCache = new LinkedHashSet<CaptureBlock>();
      synchronized (this) {
         if (m_reverseCaptureBlockCache != null) {
            reverseCaptureBlockCache = m_reverseCaptureBlockCache;
            m_reverseCaptureBlockCache = null;
         }
      }
      // When unloading, each child parks this Capture's ID so trackReferences can relink it after
      // a reload.
      if (unloadingObject) {
         // Add this capture as a reference from unloaded capture blocks
         for (CaptureBlock reverseCaptureBlock : reverseCaptureBlockCache) {
            reverseCaptureBlock.addUnloadedCaptureRef(getID());
         }
      }

      Collection<TestResultProofCapture> reverseTestResultProofCaptureCache = new LinkedHashSet<TestResultProofCapture>();
      synchronized (this) {
         if (m_reverseTestResultProofCaptureCache != null) {
            reverseTestResultProofCaptureCache = m_reverseTestResultProofCaptureCache;
            m_reverseTestResultProofCaptureCache = null;
         }
      }
      if (unloadingObject) {
         // Add this capture as a reference from unloaded test result proof captures
         for (TestResultProofCapture reverseTestResultProofCapture : reverseTestResultProofCaptureCache) {
            reverseTestResultProofCapture.addUnloadedCaptureRef(getID());
         }
      }

      // Remove this object from Customers
      if (m_customer != null) {
         m_customer.removeRefCapture(this);
         m_customer = null;
      }
      // Also drops any pending entry, so an unloaded Capture is not handed to a Customer that
      // loads later.
      removeUnloadedCustomerRef(m_customerId);

   }

   /**
    * Iterates over snapshot arrays, so deletes that remove children from the caches do not disturb
    * the loop. Children already deleted are skipped.
    */
   protected void deleteCascade() {
      // Cascade delete to managed objects
      CaptureBlock[] m_captureCaptureBlockList = getCaptureBlocks();
      for (int index = 0; index < m_captureCaptureBlockList.length; index++) {
         if (!m_captureCaptureBlockList[index].isDeletedObject())
            m_captureCaptureBlockList[index].delete();
      }

      TestResultProofCapture[] m_captureTestResultProofCaptureList = getTestResultProofCaptures();
      for (int index = 0; index < m_captureTestResultProofCaptureList.length; index++) {
         if (!m_captureTestResultProofCaptureList[index].isDeletedObject())
            m_captureTestResultProofCaptureList[index].delete();
      }

   }

   /**
    * compares an object based on it's key
    * 
    * @param uniqueID
    *           the key to compare to
    **/
   public boolean equals(String uniqueID) {
      // See if its the same key
      if (uniqueID.equals(m_id))
         return true;

      return false;
   }

   /**
    * compares two objects for equality
    * 
    * @param thatObject
    *           The object to compare to
    **/
   public boolean equals(Object thatObject) {
      // See if these are the same object
      if (this == thatObject)
         return true;

      // Types must be comparable to each other
      if (!(thatObject instanceof Capture))
         return false;

      Capture aObject = (Capture) thatObject;
      // Compares getID(), so two unkeyed objects are equal only if their temporary IDs match.
      if (aObject.getID().equals(getID()))
         return true;

      return false;
   }

   public int hashCode() {
      // NOTE: hashCode needs to be consistent, but the need for uniqueness is not justified by
      // the consequences. Not only that, but an object's hashCode changes between insert and commit.
      return 0;
   }

   /**
    * updates the object ID that has changed from the temporary ID used while the object was in the
    * update transaction
    * 
    * @param objectType
    *           The type of the object that has changed the key
    * @param objectTempID
    *           The temporary ID it had when we reported on the server
    * @param objectNewID
    *           The new ID it has following server commit
    **/
   public boolean updateObjectID(Class<? extends DataObject> objectType, int objectTempID, String objectNewID) {
      boolean updatedObjectID = false;

      // Re-points the foreign key when a Customer's temporary ID is committed. The new ID must
      // parse as an int, otherwise Integer.valueOf throws.
      if (objectType.equals(Customer.class)) {
         if (m_customerId == objectTempID) {
            setCustomerID(Integer.valueOf(objectNewID).intValue());
            updatedObjectID = true;
         }
      }

      if (m_objectTempID == objectTempID && objectType.equals(getClass())) {
         setID(objectNewID);
         updatedObjectID = true;
      }

      // The cloned object needs the update
      DataObject beforeChangedClone = m_beforeChangedClone;
      // The before-change clone receives the same ID update and is then untracked, because the
      // setter call can attach it to reference collections.
      if (beforeChangedClone != null) {
         beforeChangedClone.updateObjectID(objectType, objectTempID, objectNewID);
         beforeChangedClone.untrackReferences(false);
      }

      return updatedObjectID;
   }

   // Implement the NetClass minimum methods

   public DataObject cloneDataObject() {
      Capture cloneObj = new Capture((Capture) m_primaryObject);
      cloneObj.fromCapture(this, true);
      return cloneObj;
   }

   /**
    * initializes the object's members from a DataObject
    * 
    * @param importObj
    *           The object from which to copy field values. May be the primary or a clone if this
    *           object is a clone
    **/
   public void fromDataObject(DataObject importObj) {
      fromCapture((Capture) importObj, true);
   }

   /**
    * initializes the object's members from a DataObject
    * 
    * @param importObj
    *           the object from which to copy field values. May be the primary or a clone if this
    *           object is a clone
    * @param copyIDs
    *           flag to indicate whether the ID values should be copied as well
    **/
   public void fromCapture(Capture importObj, boolean copyIDs) {
      setCustomerID(importObj.getCustomerID());
	   // Each flag is copied after its setter, because the setter computes its own flag through
	   // checkModified.
	   m_customerIdModified = importObj.m_customerIdModified;
	   setFileType(importObj.getFileType());
	   m_fileTypeModified = importObj.m_fileTypeModified;
      if (copyIDs) {
         // The temporary ID is copied before setID, which reads m_objectTempID to decide whether
         // to flag the change.
         m_objectTempID = importObj.m_objectTempID;
         if (importObj.m_id != null)
            setID(importObj.m_id);
	   m_idModified = importObj.m_idModified;
      }
      setIsCompleted(importObj.getIsCompleted());
	   m_isCompletedModified = importObj.m_isCompletedModified;
      setNumBlocks(importObj.getNumBlocks());
	   m_numBlocksModified = importObj.m_numBlocksModified;
      setPctUploaded(importObj.getPctUploaded());
	   m_pctUploadedModified = importObj.m_pctUploadedModified;

      // Importing from anything other than the primary flags every field, so toNetObject then
      // exports the full state.
      if (importObj != m_primaryObject)
         markAllModifiedFlags();
   }

   /**
    * initializes the object's members from a NetObject
    * 
    * @param importObj
    *           the object from which to copy field values
    **/
   public void fromNetObject(NetObject importObj) {
      // In order to distinguish between an initializing set of fields and
      // transmission of updates to a member variable after the object has
      // already been made legitimate, the object must be flagged "isNew" and
      // after initialization is complete, the object must be marked as not new.
      // Doing this throughout the receive process, rather than defaulting the value
      // and changing it in certain methods allows the DataObject subclass to
      // centrally implement logic triggered whenever an object is newly created.

      // An object is new only the first time it is received.
      // Receiving an update is never cause to treat it as if it's
      // the initial value of the field.
      if (!m_hasBeenReceived)
         m_newObject = true;
      
      // Import the values from the NetObject fields
      
      // CustomerID
      if (importObj.contains("CustomerID"))
         setCustomerID(importObj.getInt("CustomerID"));
      
      // FileType
      if (importObj.contains("FileType"))
         setFileType(importObj.getString("FileType"));
      
      // ID
      if (importObj.contains("ID"))
         setID(importObj.getString("ID"));
      
      // IsCompleted
      if (importObj.contains("IsCompleted"))
         setIsCompleted(importObj.getBool("IsCompleted"));
      
      // NumBlocks
      if (importObj.contains("NumBlocks"))
         setNumBlocks(importObj.getInt("NumBlocks"));
      
      // PctUploaded
      if (importObj.contains("PctUploaded"))
         setPctUploaded(importObj.getInt("PctUploaded"));
      
      // Runs after all fields are imported, so references are resolved with the final Customer ID
      // and key.
      trackReferences();
      
      // Clear the flags
      
      m_newObject = false;
      // Later receipts are treated as updates and are never flagged as new.
      m_hasBeenReceived = true;
   }

   /**
    * exports the object's members to a NetObject
    * 
    * @param exportObj
    *           the object to copy field values to
    **/
   public void toNetObject(NetObject exportObj) {
      // Export the values to the NetObject fields
      // Include only those fields that have been flagged as modified
      
      // CustomerID
      if (m_customerIdModified)
         exportObj.putInt("CustomerID", m_customerId);
      
      // FileType
      if (m_fileTypeModified)
         exportObj.putString("FileType", m_fileType);
      
      // ID
      if (m_idModified)
         exportObj.putString("ID", m_id);
      
      // IsCompleted
      if (m_isCompletedModified)
         exportObj.putBool("IsCompleted", m_isCompleted);
      
      // NumBlocks
      if (m_numBlocksModified)
         exportObj.putInt("NumBlocks", m_numBlocks);
      
      // PctUploaded
      if (m_pctUploadedModified)
         exportObj.putInt("PctUploaded", m_pctUploaded);
   }

   // Class factory
   public <T extends DataObject> T objectFactory(Class<T> objectType) {
      if (Capture.class.equals(objectType)) {
         // Objects built by the factory are marked as not client-new, unlike those from
         // newCapture. Any type other than Capture or CaptureBlock yields null.
         Capture newObject = new Capture(m_dataAccess, this, false);
         return (T) newObject;
      }
      if (CaptureBlock.class.equals(objectType)) {
         CaptureBlock newObject = new CaptureBlock(m_dataAccess, this, false);
         return (T) newObject;
      }

      return null;
   }

   // Collection methods
   public Capture[] allCapture() {
      DataObject[] objects = getTrackingObjects(Capture.class);
      if (objects != null) {
         Capture[] managedObjects = new Capture[objects.length];
         for (int iObj = 0; iObj < objects.length; iObj++) {
            managedObjects[iObj] = (Capture) objects[iObj];
         }
         return managedObjects;
      }
      return new Capture[0];
   }

   public Capture newCapture() {
      Capture newObject = new Capture(m_dataAccess, this, true);
      return newObject;
   }

   public CaptureBlock[] allCaptureBlock() {
      DataObject[] objects = getTrackingObjects(CaptureBlock.class);
      if (objects != null) {
         CaptureBlock[] managedObjects = new CaptureBlock[objects.length];
         for (int iObj = 0; iObj < objects.length; iObj++) {
            managedObjects[iObj] = (CaptureBlock) objects[iObj];
         }
         return managedObjects;
      }
      return new CaptureBlock[0];
   }

   public CaptureBlock newCaptureBlock() {
      CaptureBlock newObject = new CaptureBlock(m_dataAccess, this, true);
      // A new block is linked to this Capture straight away, so it is already in the reverse
      // cache.
      newObject.setCapture(this);
      return newObject;
   }
}
