package com.mc.obmodel;

import com.mc.common.model.AbstractDataObjectKey;
import com.mc.net.NetObject;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Set;

public class KpiUiView extends DataCollection {

    public KpiUiView(DataAccess dataAccess, boolean newClientObject) {
        super(dataAccess, newClientObject, AbstractDataObjectKey.Type.INT);
    }

    public KpiUiView(DataAccess dataAccess, DataCollection parentCollection, boolean newClientObject) {
        super(dataAccess, parentCollection, newClientObject, AbstractDataObjectKey.Type.INT);
    }

    public KpiUiView(KpiUiView primaryObject) {
        super(primaryObject);
    }

    @Override
    protected void markModified(DataTransaction joinTransaction) {
        // Only the first change to an existing primary object that is not yet marked modified is
        // passed to the superclass.
        if (!isModifiedObject() && !isNewObject() && isPrimaryObject()) {
            super.markModified(joinTransaction);
            if (!isReceivedObject()) {
            }
        }
    }

    // UI display override
    protected String m_uiDisplay = null;

    // Customer reference
    private int m_customerID = 0;
    private boolean m_customerIDModified;
    private Customer m_customer = null;

    // ID field
    private int m_ID = 0;
    private boolean m_IDModified;

    // Name field
    private String m_name = null;
    private boolean m_nameModified;


    @Override
    protected void markAllModifiedFlags() {
        m_customerIDModified = true;
        m_IDModified = true;
        m_nameModified = true;
    }

    @Override
    protected void clearModifiedFlags() {
        m_customerIDModified = false;
        m_IDModified = false;
        m_nameModified = false;
    }

   /**
     *   @return the object ID converted into a string.
     */
    @Override
    public String getIDString() {
        return String.valueOf(getID());
    }

    /**
     *   @param newID the string to be converted to an object ID.
     */
    @Override
    public void setIDString(String newID) {
        // Integer.valueOf throws NumberFormatException for null or non-numeric text.
        setID(Integer.valueOf(newID));
    }


    // methods to read/write Customer

    /**
     *   @return a reference to the stored object ID.
     */
    public int getCustomerID() {
      // The loaded Customer's own ID takes priority, so a server ID assigned to that Customer
      // shows here before m_customerID is updated.
      if (m_customer != null) {
         return m_customer.getID();
      }
      return m_customerID;
    }

   /**
     *   @param newValue object ID of Customer object reference.
     *   @see #setCustomer
     */
    public void setCustomerID(int newValue) {
        Customer newObj = m_dataAccess.findObject(Customer.class, newValue);
        // The flag is kept only when the old ID is negative, the new ID is positive and both
        // resolve to the same loaded Customer. For example, swapping -3 for 17 on one Customer
        // does not mark CustomerID for export.
        if ((newValue <= 0) || (m_customerID >= 0) || (newObj != m_customer)) {
            m_customerIDModified = checkModified(m_customerID, newValue, m_customerIDModified);
        }
        
        // The view is removed from the old Customer's reverse list before it joins the new one, so
        // it never stays listed under two customers.
        if (m_customer != null && m_customer != newObj) {
            m_customer.removeRefKpiUiView(this);
        }
        
        // A pending entry under the old ID is dropped only when the ID really changes.
        if (newValue != m_customerID) {
            removeUnloadedCustomerRef(m_customerID);
        }
        if (newObj != null) {
            newObj.addRefKpiUiView(this);
            removeUnloadedCustomerRef(newValue);
        } else {
			// The Customer is not loaded, so the view waits under this ID until
			// getAndClearUnloadedCustomerRefs is called for it.
			addUnloadedCustomerRef(newValue);
        }
        m_customer = newObj;
        m_customerID = newValue;
    }

   /**
     *   @return a reference to the Customer object reference.
     */
    public Customer getCustomer() {
        if (m_customer != null) {
            return m_customer;
        }
        return null;
    }

	/**
     *   @param newValue value of Customer object reference.
     *   @see #getCustomerID
     */
    public void setCustomer(Customer newValue) {
        // Customer reference object ID
        int newID;
        if (newValue != null) {
            newID = newValue.getID();
        } else {
            newID = 0;
        }

        if ((newID <= 0) || (m_customerID >= 0) || (newValue != m_customer)) {
            m_customerIDModified = checkModified(m_customerID, newID, m_customerIDModified);
        }
        
        if (m_customer != null && m_customer != newValue) {
            m_customer.removeRefKpiUiView(this);
        }
        
        if (m_customerID != newID) {
            removeUnloadedCustomerRef(m_customerID);
        }
        m_customerID = newID;
        if (newValue !=  null) {
            newValue.addRefKpiUiView(this);
            removeUnloadedCustomerRef(newID);
        } else {
			addUnloadedCustomerRef(newID);
        }
        m_customer = newValue;
    }

    void addUnloadedCustomerRef(int refCustomerID) {
        // m_customer is cleared even when the early returns below skip registration.
        m_customer = null;

        // ID 0 means no customer, so nothing is registered for it.
        if (refCustomerID == 0) {
            return;
        }
        // Only primary objects wait for a Customer; clones are never added to the shared map.
        if (!isPrimaryObject()) {
            return;
        }

        // The map lives on the DataAccess and is shared by all views, so every access locks on
        // KpiUiView.class.
        synchronized(KpiUiView.class) {
            if (m_dataAccess.s_KpiUiViewUnloadedCustomerRefs == null) {
                m_dataAccess.s_KpiUiViewUnloadedCustomerRefs = new HashMap<Integer,Set<KpiUiView>>();
            }
            if (!m_dataAccess.s_KpiUiViewUnloadedCustomerRefs.containsKey(refCustomerID)) {
                m_dataAccess.s_KpiUiViewUnloadedCustomerRefs.put(refCustomerID, new LinkedHashSet<KpiUiView>());
            }
            m_dataAccess.s_KpiUiViewUnloadedCustomerRefs.get(refCustomerID).add(this);    
        }
    }

    private void removeUnloadedCustomerRef(int refCustomerID) {

        if (refCustomerID == 0) {
            return;
        }
        // This unlocked null check is only a shortcut; the same check is repeated under the lock.
        if (m_dataAccess.s_KpiUiViewUnloadedCustomerRefs == null) {
            return;
        }

        synchronized(KpiUiView.class) {
            if (m_dataAccess.s_KpiUiViewUnloadedCustomerRefs == null) {
                return;
            }
            if (!m_dataAccess.s_KpiUiViewUnloadedCustomerRefs.containsKey(refCustomerID)) {
                return;
            }
            m_dataAccess.s_KpiUiViewUnloadedCustomerRefs.get(refCustomerID).remove(this);
            // Empty sets are removed and an empty map is reset to null, so null means nobody is
            // waiting.
            if (m_dataAccess.s_KpiUiViewUnloadedCustomerRefs.get(refCustomerID).isEmpty()) {
                m_dataAccess.s_KpiUiViewUnloadedCustomerRefs.remove(refCustomerID);
            }
            if (m_dataAccess.s_KpiUiViewUnloadedCustomerRefs.isEmpty()) {
                m_dataAccess.s_KpiUiViewUnloadedCustomerRefs = null;
            }
        }
    }

    /**
     * Called when a Customer is loaded. It hands over every view waiting for that Customer's ID
     * and points each view at it. The result is never null; when nothing waits it is a new empty
     * set.
     */
    static Collection<KpiUiView> getAndClearUnloadedCustomerRefs(Customer loadedCustomer) {

        int loadedCustomerID = loadedCustomer.getID();
        DataAccess dataAccess = loadedCustomer.getDataAccess();
        
        synchronized(KpiUiView.class) {
            if (dataAccess.s_KpiUiViewUnloadedCustomerRefs == null) {
                return new LinkedHashSet<KpiUiView>();
            }
            if (!dataAccess.s_KpiUiViewUnloadedCustomerRefs.containsKey(loadedCustomerID)) {
                return new LinkedHashSet<KpiUiView>();
            }
    
            Set<KpiUiView> refKpiUiViews = dataAccess.s_KpiUiViewUnloadedCustomerRefs.remove(loadedCustomerID);
            if (dataAccess.s_KpiUiViewUnloadedCustomerRefs.isEmpty()) {
                dataAccess.s_KpiUiViewUnloadedCustomerRefs = null;
            }
    
            // update the object references of all KpiUiViews
            for (KpiUiView currKpiUiView : refKpiUiViews) {
                // Only the field is set here; adding the views to the Customer's reverse list is
                // left to the caller.
                currKpiUiView.m_customer = loadedCustomer;
            }
            return refKpiUiViews;
        }
    }

    /**
     *   @return the unique object ID as an integer, where 0 denotes unassigned.
     */
    @Override
    public int getObjectID() {
        return getID();
    }

    /**
     *   @param id the object unique ID.
     */
    @Override
    public void setObjectID(int id) {
        setID(id);
    }


	
    /**
     *  @return "ID" object ID any value less than or equal to zero indicates the server has not assigned an ID.
     */
    public int getID() {
        // When no ID is set (0), the temporary ID is returned instead.
        if (m_ID == 0) {
            return getObjectTempID();
        } else {
            return m_ID;
        }
    }
	
    /**
     *  @param newValue object ID, where 0 denotes unassigned.
     */
    public void setID(int newValue) {

        // The object is untracked only while it has no server ID or the ID changes, and is tracked
        // again at the end, so a server ID replacing a temporary one goes through both calls.
        if (m_ID <= 0 || m_ID != newValue) {
            unTrackObject();
        }

        // The modified flag is left as is only when a positive ID is set on an object with a
        // negative temporary ID and no server ID yet, so receiving a server ID does not by itself
        // mark the ID for export.
        if ((newValue <= 0) || (m_objectTempID >= 0) || (m_ID > 0)) {
            m_IDModified = checkModified(m_ID, newValue, m_IDModified);
        }
        m_ID = newValue;
        if (m_ID > 0) {
            // The latch is counted down only for a positive ID; zero or negative values never
            // release it.
            m_objectIDLatch.countDown();
        }
        trackObject();
    }
    /**
     *   @return the name.
     */
    @Override
    public String getName() {
        return m_name;
    }

    /**
     *   @param newValue the new name, truncated to 50 characters.
     */
    public void setName(String newValue) {
        // For example, a 60-character name keeps only its first 50 characters.
        if ((newValue != null) && (newValue.length() > 50)) {
            newValue = newValue.substring(0, 50);
        }
        m_nameModified = checkModified(m_name, newValue, m_nameModified);
        m_name = newValue;
    }



    // methods to manage KpiUiViewDevice references

    private Collection<KpiUiViewDevice> m_reverseKpiUiViewDeviceCache = null;

    /**
     *   @return list of all KpiUiViewDevices referencing this object.
     */
    public KpiUiViewDevice[] getKpiUiViewDevices() {
        Set<KpiUiViewDevice> returnObjects = new LinkedHashSet<KpiUiViewDevice>();

        // in order to find references, the collection must be loaded
        loadCollection();

        // The cache is copied under the lock into a new set, so the returned array is a snapshot
        // that later changes do not affect.
        Collection<KpiUiViewDevice> cachedObjects = m_reverseKpiUiViewDeviceCache;
        if (cachedObjects != null) {
            synchronized(this) {
               cachedObjects = m_reverseKpiUiViewDeviceCache;
               if (cachedObjects != null) {
                   returnObjects.addAll(m_reverseKpiUiViewDeviceCache);
               }
            }
        }

        return returnObjects.toArray(new KpiUiViewDevice[0]);
    }

    /**
     * Add a reference to an KpiUiViewDevice
     *
     @param addObj object to add the KpiUiViewDevice reference to
     */
    public void addRefKpiUiViewDevice(KpiUiViewDevice addObj) {
        if (addObj == null) {
            return;
        }
        // Only primary objects are recorded as referrers.
        if (!addObj.isPrimaryObject()) {
            return;
        }

        // The cache is created lazily with a check on both sides of the lock. Removal resets it to
        // null when it becomes empty, so it may need to be created again here.
        if (m_reverseKpiUiViewDeviceCache == null) {
           synchronized(this) {
              if (m_reverseKpiUiViewDeviceCache == null) {
                  m_reverseKpiUiViewDeviceCache = new LinkedHashSet<KpiUiViewDevice>();
              }
           }
        }
        synchronized(this) {
            if (m_reverseKpiUiViewDeviceCache == null) {
                m_reverseKpiUiViewDeviceCache = new LinkedHashSet<KpiUiViewDevice>();
            }
            m_reverseKpiUiViewDeviceCache.add(addObj);
        }
    }

    /**
     * Remove a reference to an KpiUiViewDevice
     *
     @param removeObj object to remove the KpiUiViewDevice reference from
     */
    void removeRefKpiUiViewDevice(KpiUiViewDevice removeObj) {
        if (removeObj == null) {
            return;
        }

        Collection<KpiUiViewDevice> cachedObjects = m_reverseKpiUiViewDeviceCache;
        if (cachedObjects != null) {
            synchronized(this) {
               cachedObjects = m_reverseKpiUiViewDeviceCache;
               if (cachedObjects != null) {
                  cachedObjects.remove(removeObj);
                  // An empty cache is reset to null to match the lazy creation in
                  // addRefKpiUiViewDevice.
                  if (cachedObjects.isEmpty()) {
                     m_reverseKpiUiViewDeviceCache = null;
                  }
               }
            }
        }
    }

    // methods to manage KpiUiViewResultSla references

    private Collection<KpiUiViewResultSla> m_reverseKpiUiViewResultSlaCache = null;

    /**
     *   @return list of all KpiUiViewResultSlas referencing this object.
     */
    public KpiUiViewResultSla[] getKpiUiViewResultSlas() {
        Set<KpiUiViewResultSla> returnObjects = new LinkedHashSet<KpiUiViewResultSla>();

        // in order to find references, the collection must be loaded
        loadCollection();

        Collection<KpiUiViewResultSla> cachedObjects = m_reverseKpiUiViewResultSlaCache;
        if (cachedObjects != null) {
            synchronized(this) {
               cachedObjects = m_reverseKpiUiViewResultSlaCache;
               if (cachedObjects != null) {
                   returnObjects.addAll(m_reverseKpiUiViewResultSlaCache);
               }
            }
        }

        return returnObjects.toArray(new KpiUiViewResultSla[0]);
    }

    /**
     * Add a reference to an KpiUiViewResultSla
     *
     @param addObj object to add the KpiUiViewResultSla reference to
     */
    public void addRefKpiUiViewResultSla(KpiUiViewResultSla addObj) {
        if (addObj == null) {
            return;
        }
        if (!addObj.isPrimaryObject()) {
            return;
        }

        if (m_reverseKpiUiViewResultSlaCache == null) {
           synchronized(this) {
              if (m_reverseKpiUiViewResultSlaCache == null) {
                  m_reverseKpiUiViewResultSlaCache = new LinkedHashSet<KpiUiViewResultSla>();
              }
           }
        }
        synchronized(this) {
            if (m_reverseKpiUiViewResultSlaCache == null) {
                m_reverseKpiUiViewResultSlaCache = new LinkedHashSet<KpiUiViewResultSla>();
            }
            m_reverseKpiUiViewResultSlaCache.add(addObj);
        }
    }

    /**
     * Remove a reference to an KpiUiViewResultSla
     *
     @param removeObj object to remove the KpiUiViewResultSla reference from
     */
    void removeRefKpiUiViewResultSla(KpiUiViewResultSla removeObj) {
        if (removeObj == null) {
            return;
        }

        Collection<KpiUiViewResultSla> cachedObjects = m_reverseKpiUiViewResultSlaCache;
        if (cachedObjects != null) {
            synchronized(this) {
               cachedObjects = m_reverseKpiUiViewResultSlaCache;
               if (cachedObjects != null) {
                  cachedObjects.remove(removeObj);
                  if (cachedObjects.isEmpty()) {
                     m_reverseKpiUiViewResultSlaCache = null;
                  }
               }
            }
        }
    }

    /**
     *   @param uiDisplay the display to use.
     *              If this is not set, then the default display will be used.
     */
    @Override
    public void setUIDisplay(String uiDisplay) {
        m_uiDisplay = uiDisplay;
    }

    /**
     *   @param name converts the given string into its corresponding object. 
     */
    @Override
    public void fromString(String name) {
        setName(name);
    }

    /**
     *   @return the UI display string.
     */
    @Override
    public String toString() {
        if (m_uiDisplay != null) {
            return m_uiDisplay;
        }
        return m_name;
    }

    /**
     *  track how this object is connected with other objects via references
     */
    @Override
    public void trackReferences() {
        if (!isPrimaryObject()) {
            return;
        }

        // Devices and SLA records that were waiting for this view by ID are moved into the reverse
        // caches.
        for (KpiUiViewDevice refKpiUiViewDevice : KpiUiViewDevice.getAndClearUnloadedKpiUiViewRefs(this)) {
            addRefKpiUiViewDevice(refKpiUiViewDevice);
        }
    
        for (KpiUiViewResultSla refKpiUiViewResultSla : KpiUiViewResultSla.getAndClearUnloadedKpiUiViewRefs(this)) {
            addRefKpiUiViewResultSla(refKpiUiViewResultSla);
        }
    

        // add Customer reference
        if (m_customer == null) {
            // A missing Customer is looked up by ID; if it is still not loaded, the view waits for
            // it.
            m_customer = m_dataAccess.findObject(Customer.class, m_customerID);
        }
        if (m_customer != null) {
            m_customer.addRefKpiUiView(this);
        } else {
			addUnloadedCustomerRef(m_customerID);
        }
    }

    /**
     *  unTrack references
     *  @param unloadingObject
     *              A value of <b>true</b> indicates that the object is being uncached.
     *              A value of <b>false</b> indicates the object is in the cache.
     */
    @Override
    public void untrackReferences(boolean unloadingObject) {
        if (!isPrimaryObject()) {
            return;
        }

        // Each cache is detached under the lock and processed outside it, so callbacks into the
        // referring objects run without holding this object's monitor.
        Collection<KpiUiViewDevice> reverseKpiUiViewDeviceCache = new LinkedHashSet<KpiUiViewDevice>();
        synchronized(this) {
            if (m_reverseKpiUiViewDeviceCache != null) {
            	reverseKpiUiViewDeviceCache = m_reverseKpiUiViewDeviceCache;
                m_reverseKpiUiViewDeviceCache = null;
            }
        }
        // Only when unloading do the referrers go back to waiting for this view by ID. Otherwise
        // the references are simply dropped.
        if (unloadingObject) {
            for (KpiUiViewDevice reverseKpiUiViewDevice : reverseKpiUiViewDeviceCache) {
                reverseKpiUiViewDevice.addUnloadedKpiUiViewRef(getID());
            }
        }

        Collection<KpiUiViewResultSla> reverseKpiUiViewResultSlaCache = new LinkedHashSet<KpiUiViewResultSla>();
        synchronized(this) {
            if (m_reverseKpiUiViewResultSlaCache != null) {
            	reverseKpiUiViewResultSlaCache = m_reverseKpiUiViewResultSlaCache;
                m_reverseKpiUiViewResultSlaCache = null;
            }
        }
        if (unloadingObject) {
            for (KpiUiViewResultSla reverseKpiUiViewResultSla : reverseKpiUiViewResultSlaCache) {
                reverseKpiUiViewResultSla.addUnloadedKpiUiViewRef(getID());
            }
        }


        if (m_customer != null) {
            m_customer.removeRefKpiUiView(this);
            m_customer = null;
        }
        // The pending entry is removed even when no Customer was loaded.
        removeUnloadedCustomerRef(m_customerID);
    }

    /**
     *  delete objects that contain a reference to this object
     */
    @Override
    protected void deleteCascade() {
    
        // delete KpiUiViewKpiUiViewDevice for KpiUiViewDevice
        KpiUiViewDevice[] m_kpiUiViewKpiUiViewDeviceList = getKpiUiViewDevices();
        // Iterates over snapshot arrays, so delete() may change the reverse caches during the
        // loop. Children that are already deleted are skipped.
        int index;
        for (index = 0; index < m_kpiUiViewKpiUiViewDeviceList.length; index++) {
            if (!m_kpiUiViewKpiUiViewDeviceList[index].isDeletedObject()) {
               m_kpiUiViewKpiUiViewDeviceList[index].delete();
            }
        }
    
        // delete KpiUiViewKpiUiViewResultSla for KpiUiViewResultSla
        KpiUiViewResultSla[] m_kpiUiViewKpiUiViewResultSlaList = getKpiUiViewResultSlas();
        for (index = 0; index < m_kpiUiViewKpiUiViewResultSlaList.length; index++) {
            if (!m_kpiUiViewKpiUiViewResultSlaList[index].isDeletedObject()) {
               m_kpiUiViewKpiUiViewResultSlaList[index].delete();
            }
        }
    
    }

    /**
     * Used to check equality but without the need to load the Object.
     *
     * @param uniqueID object ID of KpiUiView to compare with this KpiUiView.
     *
     *  @return a value of <b>true</b> if the ID is the same.
     */
    @Override
    public boolean equals(int uniqueID) {
        if (matchObjectID(uniqueID)) {
            return true;
        }
        return false;
    }

    /**
     * Used to check equality but without the need to load the other Object.
     *
     * @param thatObject Object to compare with this KpiUiView.
     *
     *  @return a value of <b>true</b> if the ID is the same.
     */
    @Override
    public boolean equals(Object thatObject) {
        if (this == thatObject) {
            return true;
        } else if ((thatObject instanceof KpiUiView) != true) {
            return false;
        }

        KpiUiView aObject = (KpiUiView) thatObject;
        // Two views are equal if this object's ID matches the other's ID or its temporary ID.
        if (!matchObjectID(aObject.getID()) && !matchObjectID(aObject.getObjectTempID())) {
            return false;
        }
        return true;
    }

    /**
     * All hashCode() calls return zero.
     *
     *  @return 0 no matter what.
     */
    @Override
    public int hashCode() {
        // equals() matches on either the ID or the temporary ID, and the ID changes when a server
        // ID replaces the temporary one, so the hash cannot depend on either value. Every instance
        // falls into the same hash bucket.
        return 0;
    }

    /**
     * Update references of given Object type with given object ID.
     *
     *  @param objectType Object type of object ID modified.
     *  @param objectTempID Object temporary ID of new object ID.
     *  @param objectNewID Object new object ID.
     *  @return true if object ID was updated
     *
     */
    @Override
    public boolean updateObjectID(Class<? extends DataObject> objectType, int objectTempID, String objectNewID) {
        boolean updatedObjectID = false;
        
        
        // check if we can find the Customer to update the objectID
        if (objectType.equals(Customer.class) && m_customerID == objectTempID) {
            setCustomerID(Integer.valueOf(objectNewID));
            updatedObjectID = true;
        }
    

        // check if this object's own temporary ID is being replaced
        if (m_objectTempID == objectTempID && objectType.equals(this.getClass())) {
            setID(Integer.valueOf(objectNewID));
            updatedObjectID = true;
        }

        // check if the before changed clone also needs the object ID updated
        DataObject beforeChangedClone = m_beforeChangedClone;
        if (beforeChangedClone != null) {
            // recursively update before changed clone
            beforeChangedClone.updateObjectID(objectType, objectTempID, objectNewID);
            beforeChangedClone.untrackReferences(false);
        }

        return updatedObjectID;
    }

    /**
     *  clone the data object
     *  @return a newly cloned object
     */
    @Override
    public DataObject cloneDataObject() {
        // The clone is built from the primary object, not from this one, and copies the IDs.
        KpiUiView cloneObj = new KpiUiView((KpiUiView)m_primaryObject);
        cloneObj.fromKpiUiView(this, true);
        return cloneObj;
    }

    @Override
    public void fromDataObject(DataObject importObj) {
        fromKpiUiView((KpiUiView) importObj, true);
    }

    /**
     * fromXXXXX method for KpiUiView Java object.
     *
     *   @param importObj update this object from given KpiUiView.
     */
    public void fromKpiUiView(KpiUiView importObj, boolean copyIDs) {
        setCustomerID(importObj.getCustomerID());
        // Each modified flag is copied after its setter, because the setter recomputes the flag.
        m_customerIDModified = importObj.m_customerIDModified;
        
        if (copyIDs) {
            // The temporary ID is copied before setID, so the flag condition in setID sees it.
            // Only a positive ID is copied, so an unassigned source never overwrites an assigned
            // ID.
            m_objectTempID = importObj.m_objectTempID;
            if (importObj.getID() > 0) {
                setID(importObj.getID());
            }
            m_IDModified = importObj.m_IDModified;
        }
    
        setName(importObj.getName());
        m_nameModified = importObj.m_nameModified;
        
        // Data taken from anything other than the primary object is marked fully modified, so
        // every field is exported.
        if (importObj != m_primaryObject) {
            markAllModifiedFlags();
        }
    }

    /**
     * fromXXXXX method for {@link NetObject} network native object.
     *
     *   @param importObj update this object from given NetObject.
     */
    @Override
	public void fromNetObject(NetObject importObj) {
        // An object that has not been received before counts as new while the incoming values are
        // applied, and stops counting as new at the end.
        if (!m_hasBeenReceived) {
            m_newObject = true;
        }
        
        // Only a positive ID is applied. Fields whose keys are missing keep their current values.
        if (importObj.getInt("ID") > 0) {
            setID(importObj.getInt("ID"));
        }
        if (importObj.contains("CustomerID")) {
            setCustomerID(importObj.getInt("CustomerID"));
        }
        if (importObj.contains("Name")) {
            setName(importObj.getString("Name"));
        }
        

        // References are resolved only after the ID and CustomerID are set, because
        // trackReferences uses both.
        trackReferences();
        
        m_newObject = false;
        m_hasBeenReceived = true;
    }

    @Override
    public void toNetObject(NetObject exportObj) {
        // CustomerID
        if (m_customerIDModified) {
            // Only modified fields are exported.
            exportObj.putInt("CustomerID", m_customerID);
        }

        // KpiUiView unique identifier
        if (m_IDModified) {
            // The temporary ID is sent together with the ID, so the receiver can match a new
            // object that has no server ID yet.
            exportObj.putInt("TempID", m_objectTempID);
            exportObj.putInt("ID", m_ID);
        }

        // Name
        if (m_nameModified) {
            exportObj.putString("Name", m_name);
        }

    }
    @Override
    @SuppressWarnings("unchecked")
    public <T extends DataObject> T objectFactory(Class<T> objectType) {
        // Child objects built here pass false for newClientObject, unlike newKpiUiViewResultSla
        // and newKpiUiViewDevice. Any other type returns null.
        if (KpiUiViewResultSla.class.equals(objectType)) {
            KpiUiViewResultSla newObject = new KpiUiViewResultSla(m_dataAccess, this, false);
            return (T)newObject;
        }
        if (KpiUiViewDevice.class.equals(objectType)) {
            KpiUiViewDevice newObject = new KpiUiViewDevice(m_dataAccess, this, false);
            return (T)newObject;
        }
        return null;
    }


    /**
     * Method for collection KpiUiViewResultSla in KpiUiView.
     *
     *  @return an array of KpiUiViewResultSla objects in this collection.
     */
    public KpiUiViewResultSla[] allKpiUiViewResultSla() {
        DataObject[] objects = getTrackingObjects(KpiUiViewResultSla.class);
        // When getTrackingObjects returns null, the result is an empty array, never null.
        if (objects != null) {
            KpiUiViewResultSla[] managedObjects = new KpiUiViewResultSla[objects.length];
            for (int iObj=0; iObj<objects.length; iObj++) {
               managedObjects[iObj] = (KpiUiViewResultSla)objects[iObj];
            }
            return managedObjects;
        }
        return new KpiUiViewResultSla[0];
    }

    /**
     * new collection KpiUiViewResultSla in KpiUiView.
     *
     *  @return a new KpiUiViewResultSla object.
     */
    public KpiUiViewResultSla newKpiUiViewResultSla() {
        KpiUiViewResultSla newObject = new KpiUiViewResultSla(m_dataAccess, this, true);
        newObject.setKpiUiView(this);
        return newObject;
    }

    /**
     * Method for collection KpiUiViewDevice in KpiUiView.
     *
     *  @return an array of KpiUiViewDevice objects in this collection.
     */
    public KpiUiViewDevice[] allKpiUiViewDevice() {
        DataObject[] objects = getTrackingObjects(KpiUiViewDevice.class);
        if (objects != null) {
            KpiUiViewDevice[] managedObjects = new KpiUiViewDevice[objects.length];
            for (int iObj=0; iObj<objects.length; iObj++) {
               managedObjects[iObj] = (KpiUiViewDevice)objects[iObj];
            }
            return managedObjects;
        }
        return new KpiUiViewDevice[0];
    }

    /**
     * new collection KpiUiViewDevice in KpiUiView.
     *
     *  @return a new KpiUiViewDevice object.
     */
    public KpiUiViewDevice newKpiUiViewDevice() {
        KpiUiViewDevice newObject = new KpiUiViewDevice(m_dataAccess, this, true);
        newObject.setKpiUiView(this);
        return newObject;
    }

}
// end of KpiUiView
