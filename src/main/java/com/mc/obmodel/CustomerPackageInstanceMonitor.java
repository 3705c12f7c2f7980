package com.mc.obmodel;

import com.mc.common.model.AbstractDataObjectKey;
import com.mc.net.NetObject;

import java.sql.Date;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Set;

public class CustomerPackageInstanceMonitor extends DataObject {

    public CustomerPackageInstanceMonitor(DataAccess dataAccess, boolean newClientObject) {
        super(dataAccess, newClientObject, AbstractDataObjectKey.Type.INT);
    }

    public CustomerPackageInstanceMonitor(DataAccess dataAccess, DataCollection parentCollection, boolean newClientObject) {
        super(dataAccess, parentCollection, newClientObject, AbstractDataObjectKey.Type.INT);
    }

    public CustomerPackageInstanceMonitor(CustomerPackageInstanceMonitor primaryObject) {
        super(primaryObject);
    }

    // Virtual method markModified ---------------------------------------------
    @Override
    protected void markModified(DataTransaction transaction) {

        // Only a primary object that is neither new nor already modified is marked modified
        if (!isModifiedObject() && !isNewObject() && isPrimaryObject()) {
            super.markModified(transaction);
            if (!isReceivedObject()) {}
        }
    }

    // Virtual method markAllModifiedFlags -------------------------------------
    @Override
    protected void markAllModifiedFlags() {
        m_createdAtModified = true;
        m_customerPackageInstanceWidModified = true;
        m_idModified= true;
        m_monitorIdModified = true;
    }

    // Virtual method clearModifiedFlags ---------------------------------------
    @Override
    protected void clearModifiedFlags() {
        m_createdAtModified = false;
        m_customerPackageInstanceWidModified = false;
        m_idModified = false;
        m_monitorIdModified = false;
    }

    // Virtual method getIDString ----------------------------------------------
    @Override
    public String getIDString() {
        return String.valueOf(getID());
    }

    // Virtual method setIDString ----------------------------------------------
    @Override
    public void setIDString(String newID) {
        // Throws NumberFormatException for null or non-numeric text.
        setID(Integer.valueOf(newID));
    }

    protected String m_uiDisplay = null;

    // CreatedAt accessor --------------------------------------------------
    private Date m_createdAt = new java.sql.Date(System.currentTimeMillis());

    /**
     * Returns a copy, so callers cannot change the stored date through it.
     */
    public Date getCreatedAt() {
        if (m_createdAt != null)
            return (Date)(m_createdAt.clone());
        else
            return null;
    }

    private boolean m_createdAtModified;

    /**
     * Sets the current time, keeping milliseconds in the stored value.
     */
    public void setCreatedAt() {
        setCreatedAt(new Date((new java.util.Date()).getTime()));
    }

    /**
     * java.sql.Date.toString gives the yyyy-mm-dd form.
     */
    public String getCreatedAtString() {
        if (m_createdAt == null)
            return null;
        return m_createdAt.toString();
    }

    /**
     * The given Date object is stored as is, not copied.
     */
    public void setCreatedAt(Date newValue) {
        m_createdAtModified = checkModified(m_createdAt, newValue, m_createdAtModified);

        m_createdAt = newValue;
    }

    // CustomerPackageInstanceWID accessor -------------------------------
    private CustomerPackageInstance m_customerPackageInstance = null;
    private int m_customerPackageInstanceWid = 0;

    /**
     * A resolved object's current ID wins over the stored number, so a temp-to-server change on
     * the referenced object shows here before the stored ID is updated.
     */
    public int getCustomerPackageInstanceWID() {
        if (m_customerPackageInstance != null)
            return m_customerPackageInstance.getID();
        else
            return m_customerPackageInstanceWid;
    }

    private boolean m_customerPackageInstanceWidModified;

    public void setCustomerPackageInstanceWID(int newValue) {
        // Finding the object that this ID refers to will automatically add a reference to that object
        CustomerPackageInstance newObj = m_dataAccess.findObject(CustomerPackageInstance.class, newValue);

        // Has the value of this reference changed?
        if ((newValue > 0) && (m_customerPackageInstanceWid < 0) && (newObj == m_customerPackageInstance)) {
            // Reference hasn't realy changed.  It has previously been established while loading this client object
        } else {
            // Keep track of whether this reference has been modified
            m_customerPackageInstanceWidModified = checkModified(m_customerPackageInstanceWid, newValue, m_customerPackageInstanceWidModified);
        }

        // Remove the reference from the old customerPackageInstance object
        if ((m_customerPackageInstance != null) && (m_customerPackageInstance != newObj))
            m_customerPackageInstance.removeRefCustomerPackageInstanceMonitor(this);

        // Remove any unresolved references to the old customerPackageInstance
        if (newValue != m_customerPackageInstanceWid)
            removeUnloadedCustomerPackageInstanceRef(m_customerPackageInstanceWid);

        // Try to resolve the new customerPackageInstance; if not found, keep track of an unresolved references
        if (newObj != null) {
            newObj.addRefCustomerPackageInstanceMonitor(this);
            removeUnloadedCustomerPackageInstanceRef(newValue);
        } else {
            addUnloadedCustomerPackageInstanceRef(newValue);
        }

        // Save off the reference to this CustomerPackageInstance, and remember its ID in case of access by the client
        m_customerPackageInstance = newObj;
        m_customerPackageInstanceWid = newValue;
    }

    // CustomerPackageInstance accessor ----------------------------------
    public CustomerPackageInstance getCustomerPackageInstance() {
        if (m_customerPackageInstance != null)
            return m_customerPackageInstance;
        else
            return null;
    }

    public void setCustomerPackageInstance(CustomerPackageInstance newValue) {
        int newID = 0;
        if (newValue != null)
            newID = newValue.getID();

        // Has the value of this reference changed?
        if ((newID <= 0) || (m_customerPackageInstanceWid >= 0) || (newValue != m_customerPackageInstance)) {
            m_customerPackageInstanceWidModified = checkModified(m_customerPackageInstanceWid, newID, m_customerPackageInstanceWidModified);
        }

        // Remove the old CustomerPackageInstance object
        if ((m_customerPackageInstance != null) && (m_customerPackageInstance != newValue))
            m_customerPackageInstance.removeRefCustomerPackageInstanceMonitor(this);

        // Remove any unresolved references to the old CustomerPackageInstance object
        if (m_customerPackageInstanceWid != newID)
            removeUnloadedCustomerPackageInstanceRef(m_customerPackageInstanceWid);

        // Save off the ID of this customerPackageInstance reference
        m_customerPackageInstanceWid = newID;

        // Try to resolve the new CustomerPackageInstance object; if not found keep track of an unresolved references
        if (newValue != null) {
            newValue.addRefCustomerPackageInstanceMonitor(this);
            removeUnloadedCustomerPackageInstanceRef(newID);
        } else {
            addUnloadedCustomerPackageInstanceRef(newID);
        }

        // Save off the reference to this CustomerPackageInstance
        m_customerPackageInstance = newValue;
    }

    // Method addUnloadedCustomerPackageInstanceRef --------------------
    void addUnloadedCustomerPackageInstanceRef(int refCustomerPackageInstanceID) {

        // Resetting this reference to null here indicates that there is an unresolved reference to a customerPackageInstance.  This may occur
        // when a reference is being added to a client object (instead of a primary object).  Configuring client object
        // references to null will only affect the client object, not the primary object itself.
        m_customerPackageInstance = null;
        // ID 0 means no reference at all, so there is nothing to wait for.
        if (refCustomerPackageInstanceID == 0)
            return;

        // Add this unresolved reference to the list of unresolved references (only for primary objects)
        if (!isPrimaryObject())
            return;

        // The pending map lives on the shared DataAccess and is created lazily. Creating it,
        // adding to it and removing from it all take the same class lock.
        synchronized(CustomerPackageInstanceMonitor.class) {
            if (m_dataAccess.s_CustomerPackageInstanceMonitorUnloadedCustomerPackageInstanceRefs == null)
                 m_dataAccess.s_CustomerPackageInstanceMonitorUnloadedCustomerPackageInstanceRefs = new HashMap<Integer, Set<CustomerPackageInstanceMonitor>>();
            if (!m_dataAccess.s_CustomerPackageInstanceMonitorUnloadedCustomerPackageInstanceRefs.containsKey(refCustomerPackageInstanceID))
                m_dataAccess.s_CustomerPackageInstanceMonitorUnloadedCustomerPackageInstanceRefs.put(refCustomerPackageInstanceID, new LinkedHashSet<CustomerPackageInstanceMonitor>());
            m_dataAccess.s_CustomerPackageInstanceMonitorUnloadedCustomerPackageInstanceRefs.get(refCustomerPackageInstanceID).add(this);
        }
    }

    // Method removeUnloadedCustomerPackageInstanceRef -----------------
    private void removeUnloadedCustomerPackageInstanceRef(int refCustomerPackageInstanceID) {

        // ID 0 is never queued, so there is nothing to remove.
        if (refCustomerPackageInstanceID == 0)
            return;

        // Without any unresolved references recorded, this object couldn't possibly contain
        // an unresolved reference to an customerPackageInstance
        if (m_dataAccess.s_CustomerPackageInstanceMonitorUnloadedCustomerPackageInstanceRefs == null)
            return;

        // The null check above ran outside the lock, so it is repeated here. Another thread may
        // have emptied the map and set it to null in between.
        synchronized(CustomerPackageInstanceMonitor.class) {

            // Remove this unresolved reference from the list of unresolved references
            if ((m_dataAccess.s_CustomerPackageInstanceMonitorUnloadedCustomerPackageInstanceRefs != null) && (m_dataAccess.s_CustomerPackageInstanceMonitorUnloadedCustomerPackageInstanceRefs.containsKey(refCustomerPackageInstanceID))) {
                m_dataAccess.s_CustomerPackageInstanceMonitorUnloadedCustomerPackageInstanceRefs.get(refCustomerPackageInstanceID).remove(this);
                // Empty sets are dropped and the whole map is reset to null when nothing is
                // pending. Null then means "no pending refs", which is what the unlocked check
                // above relies on.
                if (m_dataAccess.s_CustomerPackageInstanceMonitorUnloadedCustomerPackageInstanceRefs.get(refCustomerPackageInstanceID).isEmpty())
                    m_dataAccess.s_CustomerPackageInstanceMonitorUnloadedCustomerPackageInstanceRefs.remove(Integer.valueOf(refCustomerPackageInstanceID));
                if (m_dataAccess.s_CustomerPackageInstanceMonitorUnloadedCustomerPackageInstanceRefs.isEmpty())
                    m_dataAccess.s_CustomerPackageInstanceMonitorUnloadedCustomerPackageInstanceRefs = null;
            }
        }
    }

    // Method getAndClearUnloadedCustomerPackageInstanceRefs ---------------
    static Collection<CustomerPackageInstanceMonitor> getAndClearUnloadedCustomerPackageInstanceRefs(CustomerPackageInstance loadedCustomerPackageInstance) {
        int loadedCustomerPackageInstanceID = loadedCustomerPackageInstance.getID();
        DataAccess dataAccess = loadedCustomerPackageInstance.getDataAccess();

        synchronized(CustomerPackageInstanceMonitor.class) {

            // Check if there are any unresolved references to this customerPackageInstance
            if ((dataAccess.s_CustomerPackageInstanceMonitorUnloadedCustomerPackageInstanceRefs == null) || (!dataAccess.s_CustomerPackageInstanceMonitorUnloadedCustomerPackageInstanceRefs.containsKey(loadedCustomerPackageInstanceID)))
                return  new LinkedHashSet<CustomerPackageInstanceMonitor>();

            // Yes, there are unresolved references to this customerPackageInstance.  Remove them from the list and
            // resolve each reference to reference this customerPackageInstance object
            Set<CustomerPackageInstanceMonitor> refCustomerPackageInstanceMonitors = dataAccess.s_CustomerPackageInstanceMonitorUnloadedCustomerPackageInstanceRefs.remove(Integer.valueOf(loadedCustomerPackageInstanceID));
            // Keeps the invariant that an empty pending map is stored as null.
            if (dataAccess.s_CustomerPackageInstanceMonitorUnloadedCustomerPackageInstanceRefs.isEmpty())
                dataAccess.s_CustomerPackageInstanceMonitorUnloadedCustomerPackageInstanceRefs = null;

            for (CustomerPackageInstanceMonitor currCustomerPackageInstanceMonitor : refCustomerPackageInstanceMonitors) {
                currCustomerPackageInstanceMonitor.m_customerPackageInstance = loadedCustomerPackageInstance;
            }

            return refCustomerPackageInstanceMonitors;
        }
    }

    // ID accessor ---------------------------
    @Override
    public int getObjectID() {
        return getID();
    }

    @Override
    public void setObjectID(int id) {
        setID(id);
    }

    private int m_id = 0;

    /**
     * 0 means no server ID yet, so the temp ID stands in.
     */
    public int getID() {
        if (m_id == 0)
            return getObjectTempID();
        else
            return m_id;
    }

    private boolean m_idModified;

    public void setID(int newValue) {
        // While the ID is still 0 or a temp value, the object is untracked before the change and
        // re-tracked under the new ID at the end. Moving these calls would leave it tracked under
        // the old key.
        if (m_id <= 0 || m_id != newValue)
            unTrackObject();
        // Skips the modified flag only on the first server ID for an object holding a temp ID. For
        // example, m_objectTempID -5, m_id 0, setID(17) leaves m_idModified as it was. Any other
        // change goes through checkModified.
        if ((newValue <= 0) || (m_objectTempID >= 0) || (m_id > 0))
            m_idModified = checkModified(m_id, newValue, m_idModified);
        m_id = newValue;
        // Only a positive (server) ID releases m_objectIDLatch. Temp and zero IDs never do.
        if (m_id > 0)
            m_objectIDLatch.countDown();
        trackObject();
    }

    // MonitorID accessor --------------------------
    private Monitor m_monitor = null;
    private int m_monitorId = 0;

    public int getMonitorID() {
        if (m_monitor != null)
            return m_monitor.getID();
        else
            return m_monitorId;
    }

    private boolean m_monitorIdModified;

    public void setMonitorID(int newValue) {
        // Finding the object that this ID refers to will automatically add a reference to that object
        Monitor newObj = m_dataAccess.findObject(Monitor.class, newValue);

        // Has the value of this reference changed?
        if ((newValue > 0) && (m_monitorId < 0) && (newObj == m_monitor)) {
            // Reference hasn't realy changed.  It has previously been established while loading this client object
        } else {
            // Keep track of whether this reference has been modified
            m_monitorIdModified = checkModified(m_monitorId, newValue, m_monitorIdModified);
        }

        // Remove the reference from the old monitor object
        if ((m_monitor != null) && (m_monitor != newObj))
            m_monitor.removeRefCustomerPackageInstanceMonitor(this);

        // Remove any unresolved references to the old monitor
        if (newValue != m_monitorId)
            removeUnloadedMonitorRef(m_monitorId);

        // Try to resolve the new monitor; if not found, keep track of an unresolved references
        if (newObj != null) {
            newObj.addRefCustomerPackageInstanceMonitor(this);
            removeUnloadedMonitorRef(newValue);
        } else {
            addUnloadedMonitorRef(newValue);
        }

        // Save off the reference to this Monitor, and remember its ID in case of access by the client
        m_monitor = newObj;
        m_monitorId = newValue;
    }

    // Monitor accessor ----------------------------------------
    public Monitor getMonitor() {
        if (m_monitor != null)
            return m_monitor;
        else
            return null;
    }

    public void setMonitor(Monitor newValue) {
        int newID = 0;
        if (newValue != null)
            newID = newValue.getID();

        // Has the value of this reference changed?
        if ((newID <= 0) || (m_monitorId >= 0) || (newValue != m_monitor)) {
            m_monitorIdModified = checkModified(m_monitorId, newID, m_monitorIdModified);
        }

        // Remove the old Monitor object
        if ((m_monitor != null) && (m_monitor != newValue))
            m_monitor.removeRefCustomerPackageInstanceMonitor(this);

        // Remove any unresolved references to the old Monitor object
        if (m_monitorId != newID)
            removeUnloadedMonitorRef(m_monitorId);

        // Save off the ID of this monitor reference
        m_monitorId = newID;

        // Try to resolve the new Monitor object; if not found keep track of an unresolved references
        if (newValue != null) {
            newValue.addRefCustomerPackageInstanceMonitor(this);
            removeUnloadedMonitorRef(newID);
        } else {
            addUnloadedMonitorRef(newID);
        }

        // Save off the reference to this Monitor
        m_monitor = newValue;
    }

    // Method addUnloadedMonitorRef --------------------
    void addUnloadedMonitorRef(int refMonitorID) {

        // Resetting this reference to null here indicates that there is an unresolved reference to a monitor.  This may occur
        // when a reference is being added to a client object (instead of a primary object).  Configuring client object
        // references to null will only affect the client object, not the primary object itself.
        m_monitor = null;
        if (refMonitorID == 0)
            return;

        // Add this unresolved reference to the list of unresolved references (only for primary objects)
        if (!isPrimaryObject())
            return;

        synchronized(CustomerPackageInstanceMonitor.class) {
            if (m_dataAccess.s_CustomerPackageInstanceMonitorUnloadedMonitorRefs == null)
                 m_dataAccess.s_CustomerPackageInstanceMonitorUnloadedMonitorRefs = new HashMap<Integer, Set<CustomerPackageInstanceMonitor>>();
            if (!m_dataAccess.s_CustomerPackageInstanceMonitorUnloadedMonitorRefs.containsKey(refMonitorID))
                m_dataAccess.s_CustomerPackageInstanceMonitorUnloadedMonitorRefs.put(refMonitorID, new LinkedHashSet<CustomerPackageInstanceMonitor>());
            m_dataAccess.s_CustomerPackageInstanceMonitorUnloadedMonitorRefs.get(refMonitorID).add(this);
        }
    }

    // Method removeUnloadedMonitorRef -----------------
    private void removeUnloadedMonitorRef(int refMonitorID) {

        if (refMonitorID == 0)
            return;

        // Without any unresolved references recorded, this object couldn't possibly contain
        // an unresolved reference to an monitor
        if (m_dataAccess.s_CustomerPackageInstanceMonitorUnloadedMonitorRefs == null)
            return;

        synchronized(CustomerPackageInstanceMonitor.class) {

            // Remove this unresolved reference from the list of unresolved references
            if ((m_dataAccess.s_CustomerPackageInstanceMonitorUnloadedMonitorRefs != null) && (m_dataAccess.s_CustomerPackageInstanceMonitorUnloadedMonitorRefs.containsKey(refMonitorID))) {
                m_dataAccess.s_CustomerPackageInstanceMonitorUnloadedMonitorRefs.get(refMonitorID).remove(this);
                if (m_dataAccess.s_CustomerPackageInstanceMonitorUnloadedMonitorRefs.get(refMonitorID).isEmpty())
                    m_dataAccess.s_CustomerPackageInstanceMonitorUnloadedMonitorRefs.remove(Integer.valueOf(refMonitorID));
                if (m_dataAccess.s_CustomerPackageInstanceMonitorUnloadedMonitorRefs.isEmpty())
                    m_dataAccess.s_CustomerPackageInstanceMonitorUnloadedMonitorRefs = null;
            }
        }
    }

    // Method getAndClearUnloadedMonitorRefs ---------------
    static Collection<CustomerPackageInstanceMonitor> getAndClearUnloadedMonitorRefs(Monitor loadedMonitor) {
        int loadedMonitorID = loadedMonitor.getID();
        DataAccess dataAccess = loadedMonitor.getDataAccess();

        synchronized(CustomerPackageInstanceMonitor.class) {

            // Check if there are any unresolved references to this monitor
            if ((dataAccess.s_CustomerPackageInstanceMonitorUnloadedMonitorRefs == null) || (!dataAccess.s_CustomerPackageInstanceMonitorUnloadedMonitorRefs.containsKey(loadedMonitorID)))
                return  new LinkedHashSet<CustomerPackageInstanceMonitor>();

            // Yes, there are unresolved references to this monitor.  Remove them from the list and
            // resolve each reference to reference this monitor object
            Set<CustomerPackageInstanceMonitor> refCustomerPackageInstanceMonitors = dataAccess.s_CustomerPackageInstanceMonitorUnloadedMonitorRefs.remove(Integer.valueOf(loadedMonitorID));
            if (dataAccess.s_CustomerPackageInstanceMonitorUnloadedMonitorRefs.isEmpty())
                dataAccess.s_CustomerPackageInstanceMonitorUnloadedMonitorRefs = null;

            for (CustomerPackageInstanceMonitor currCustomerPackageInstanceMonitor : refCustomerPackageInstanceMonitors) {
                currCustomerPackageInstanceMonitor.m_monitor = loadedMonitor;
            }

            return refCustomerPackageInstanceMonitors;
        }
    }

    // Virtual method setUIDisplay ---------------------------------------------
    @Override
    public void setUIDisplay(String uiDisplay) {
        m_uiDisplay = uiDisplay;
    }

    // Virtual method toString -------------------------------------------------
    @Override
    public String toString() {
        if (m_uiDisplay != null)
            return m_uiDisplay;
        else
            return "<unnamed>";
    }

    // Virtual method trackReferences ---------------------------------------------
    @Override
    public void trackReferences() {

        // Only primary objects register with referenced objects or in the pending maps. Client
        // copies never do.
        if (!isPrimaryObject())
            return;

        // Add references to all other objects referred to by this object.  If an object that is referenced by this object
        // cannot be found yet, keep track of this unresolved object reference
        if (m_customerPackageInstance == null)
            m_customerPackageInstance = m_dataAccess.findObject(CustomerPackageInstance.class, m_customerPackageInstanceWid);
        if (m_customerPackageInstance != null)
            m_customerPackageInstance.addRefCustomerPackageInstanceMonitor(this);
        else
            addUnloadedCustomerPackageInstanceRef(m_customerPackageInstanceWid);
        if (m_monitor == null)
            m_monitor = m_dataAccess.findObject(Monitor.class, m_monitorId);
        if (m_monitor != null)
            m_monitor.addRefCustomerPackageInstanceMonitor(this);
        else
            addUnloadedMonitorRef(m_monitorId);

    }

    // Virtual method untrackReferences ---------------------------------------------
    @Override
    public void untrackReferences(boolean unloadingObject) {

        // Removes both the resolved link and any pending entry, so the object is left in neither.
        if (!isPrimaryObject())
            return;

        // Remove references to other objects and remove any unresolved references to other objects
        if (m_customerPackageInstance != null) {
            m_customerPackageInstance.removeRefCustomerPackageInstanceMonitor(this);
            m_customerPackageInstance = null;
        }
        removeUnloadedCustomerPackageInstanceRef(m_customerPackageInstanceWid);
        if (m_monitor != null) {
            m_monitor.removeRefCustomerPackageInstanceMonitor(this);
            m_monitor = null;
        }
        removeUnloadedMonitorRef(m_monitorId);
    }

    // Virtual method deleteCascade ---------------------------------------------
    @Override
    protected void deleteCascade() {
    }

    // Virtual method equals ---------------------------------------------------
    @Override
    public boolean equals(int uniqueID) {

        if (matchObjectID(uniqueID))
            return true;
        return false;
    }

    // Virtual method equals ---------------------------------------------------
    @Override
    public boolean equals(Object thatObject) {

        if (this == thatObject)
            return true;
        if (!(thatObject instanceof CustomerPackageInstanceMonitor))
            return false;

        CustomerPackageInstanceMonitor aObject = (CustomerPackageInstanceMonitor)thatObject;
        // Matches when either the other object's ID or its temp ID matches this one, so a saved
        // object still equals its pre-save copy.
        if (!matchObjectID(aObject.getID()) &&
            !matchObjectID(aObject.getObjectTempID()))
            return false;

        return true;
    }

    // Virtual method hashCode -------------------------------------------------
    @Override
    public int hashCode() {
        // Always 0, because equals matches on either the ID or the temp ID, and an object's ID
        // changes from temp to server value after a save. A constant hash keeps equal objects
        // hashing alike across that change, at the cost of every instance sharing one bucket.
        return 0;
    }

    // Virtual method updateObjectID -------------------------------------------------
    @Override
    public boolean updateObjectID(Class<? extends DataObject> objectType, int objectTempID, String objectNewID) {
        boolean updatedObjectID = false;

        // If we're currently referencing an object that has the temp ID that was just saved on the server,
        // change to the reference the new ID assigned by the server
        if ((objectType.equals(CustomerPackageInstance.class)) && (m_customerPackageInstanceWid == objectTempID)) {
            // Integer.valueOf throws NumberFormatException if the server ID is not numeric.
            setCustomerPackageInstanceWID(Integer.valueOf(objectNewID));
            updatedObjectID = true;
        }

        // If this object was saved with a temporary ID, and this temporary ID has been assigned a new ID
        // by the server, change to the new ID
        if ((m_objectTempID == objectTempID) && (objectType.equals(getClass()))) {
            setID(Integer.valueOf(objectNewID));
            updatedObjectID = true;
        }

        // If we're currently referencing an object that has the temp ID that was just saved on the server,
        // change to the reference the new ID assigned by the server
        if ((objectType.equals(Monitor.class)) && (m_monitorId == objectTempID)) {
            setMonitorID(Integer.valueOf(objectNewID));
            updatedObjectID = true;
        }

        // Since they have a now cloned before object, we also
        // need to make sure that has the new ID
        final DataObject beforeChangedClone = m_beforeChangedClone;
        if (beforeChangedClone != null) {
            beforeChangedClone.updateObjectID(objectType, objectTempID, objectNewID);
            beforeChangedClone.untrackReferences(false);
        }

        return updatedObjectID;
    }

    // Virtual method cloneDataObject ------------------------------------------------
    @Override
    public DataObject cloneDataObject() {

        // The clone is built against the same primary object, then receives all values including
        // IDs.
        CustomerPackageInstanceMonitor cloneObj = new CustomerPackageInstanceMonitor((CustomerPackageInstanceMonitor)m_primaryObject);

        // Now copy the data over to the cloned object
        cloneObj.fromCustomerPackageInstanceMonitor(this, true);

        return cloneObj;
    }

    // Virtual method fromDataObject -------------------------------------------------
    @Override
    public void fromDataObject(DataObject importObj) {

        fromCustomerPackageInstanceMonitor((CustomerPackageInstanceMonitor)importObj, true);
    }

    // Method fromCustomerPackageInstanceMonitor ---------------------------------------------
    public void fromCustomerPackageInstanceMonitor(CustomerPackageInstanceMonitor importObj, boolean copyIDs) {

        if (importObj.getCreatedAt() != null) {
        setCreatedAt((Date)importObj.getCreatedAt().clone());
        } else {
            setCreatedAt(null);
        }
        // The setters above record their own modified state. It is then overwritten with the
        // source's flags so the copy mirrors the source exactly.
        m_createdAtModified = importObj.m_createdAtModified;
        setCustomerPackageInstanceWID(importObj.getCustomerPackageInstanceWID());
        m_customerPackageInstanceWidModified = importObj.m_customerPackageInstanceWidModified;
        if (copyIDs) {
            m_objectTempID = importObj.m_objectTempID;
            // Only a positive ID is copied. The temp ID is copied as is, even when the source has
            // no server ID.
            if (importObj.getID() > 0)
                setID(importObj.getID());
            m_idModified = importObj.m_idModified;
        }
        setMonitorID(importObj.getMonitorID());
        m_monitorIdModified = importObj.m_monitorIdModified;

        // Mark all fields as modified when importing from an object other than the primary object
        if (importObj != m_primaryObject)
            markAllModifiedFlags();
    }

    // Virtual method fromNetObject --------------------------------------------------
    @Override
    public void fromNetObject(NetObject importObj) {

        // An object seen for the first time is flagged new while its fields are applied, and the
        // flag is cleared at the end. markModified does nothing while isNewObject() is true.
        if (!m_hasBeenReceived)
            m_newObject = true;

        // Only a positive ID is applied. A missing or zero ID leaves the current temp or server ID
        // in place.
        if (importObj.getInt("ID") > 0)
            setID(importObj.getInt("ID"));

        // A CreatedAt of 0 means null, mirroring toNetObject. If the key is absent, the current
        // value is kept.
        if (importObj.contains("CreatedAt"))
            if (importObj.getLong("CreatedAt") != 0)
                setCreatedAt(new Date(importObj.getLong("CreatedAt")));
            else
                setCreatedAt(null);

        if (importObj.contains("CustomerPackageInstanceWID"))
            setCustomerPackageInstanceWID(importObj.getInt("CustomerPackageInstanceWID"));

        if (importObj.contains("MonitorID"))
            setMonitorID(importObj.getInt("MonitorID"));

        // Runs after all reference IDs are set, so each reference is resolved or queued under its
        // final ID.
        trackReferences();

        m_newObject = false;
        m_hasBeenReceived = true;
    }

    // Virtual method toNetObject ----------------------------------------------------
    @Override
    public void toNetObject(NetObject exportObj) {

        // Only fields flagged as modified are written. A null date is sent as 0.
        if (m_createdAtModified) {
            if (m_createdAt != null)
                exportObj.putLong("CreatedAt", m_createdAt.getTime());
            else
                exportObj.putLong("CreatedAt", 0L);
        }

        if (m_customerPackageInstanceWidModified)
            exportObj.putInt("CustomerPackageInstanceWID", m_customerPackageInstanceWid);

        // TempID is sent together with ID so the receiver can map the temp ID to the assigned one.
        // m_id is sent raw and is 0 before a server ID exists.
        if (m_idModified) {
            exportObj.putInt("TempID", m_objectTempID);
            exportObj.putInt("ID", m_id);
        }

        if (m_monitorIdModified)
            exportObj.putInt("MonitorID", m_monitorId);
    }

}
