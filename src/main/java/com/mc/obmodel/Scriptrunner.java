/*
 * Models one scriptrunner record with created and updated dates, hostname, location, name and an
 * integer id, each paired with a modified flag that its setter updates through checkModified and
 * that toNetObject reads to send only changed fields. fromNetObject applies a received message and
 * then calls trackReferences, which moves pending back-references from CustomerScriptrunner and
 * PackageInstance objects into two reverse caches guarded by this object's monitor.
 * untrackReferences empties those caches and, when unloading, leaves this object's id with each
 * referencing object so the link can be rebuilt later. As a collection it also creates and lists
 * child Scriptrunner and CustomerScriptrunner objects that share its data access.
 */
package com.mc.obmodel;

import com.mc.common.model.AbstractDataObjectKey;
import com.mc.net.NetObject;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

public class Scriptrunner
        extends DataCollection {
    /**
     * Keys are integers, so the id string forms below go through Integer parsing.
     */
    public Scriptrunner(DataAccess dataAccess, boolean newClientObject) {
        super(dataAccess, newClientObject, AbstractDataObjectKey.Type.INT);
    }

    /**
     * Used by objectFactory and the new... methods to create an object that belongs to this
     * collection.
     */
    public Scriptrunner(DataAccess dataAccess, DataCollection parentCollection, boolean newClientObject) {
        super(dataAccess, parentCollection, newClientObject, AbstractDataObjectKey.Type.INT);
    }

    /**
     * Builds a copy bound to the given primary object; cloneDataObject relies on this before
     * copying field values across.
     */
    public Scriptrunner(Scriptrunner primaryObject) {
        super(primaryObject);
    }

    @Override
    protected void markModified(DataTransaction joinTransaction) {
        // Only the first change to a primary object that is loaded and not yet modified reaches
        // the superclass; new objects, already modified objects and non-primary copies return
        // here.
        if (isModifiedObject() || isNewObject() || !isPrimaryObject()) {
            return;
        }
        super.markModified(joinTransaction);
        if (isReceivedObject()) {
            return;
        }
    }

    /**
     * When non-null this text replaces the name in toString.
     */
    protected String m_uiDisplay = null;

    /**
     * Starts at construction time; fromNetObject or fromScriptrunner can replace it or set it to
     * null.
     */
    private java.sql.Date m_createdAt = new java.sql.Date(System.currentTimeMillis());
    private boolean m_createdAtModified;

    private String m_hostname = null;
    private boolean m_hostnameModified;

    /**
     * Zero means no permanent id yet, in which case getID reports the temporary id instead.
     */
    private int m_id = 0;
    private boolean m_idModified;

    private String m_location = null;
    private boolean m_locationModified;

    private String m_name = null;
    private boolean m_nameModified;

    private java.sql.Date m_updatedAt = new java.sql.Date(System.currentTimeMillis());
    private boolean m_updatedAtModified;

    @Override
    protected void markAllModifiedFlags() {
        m_createdAtModified = true;
        m_hostnameModified = true;
        m_idModified = true;
        m_locationModified = true;
        m_nameModified = true;
        m_updatedAtModified = true;
    }

    @Override
    protected void clearModifiedFlags() {
        m_createdAtModified = false;
        m_hostnameModified = false;
        m_idModified = false;
        m_locationModified = false;
        m_nameModified = false;
        m_updatedAtModified = false;
    }

    @Override
    public String getIDString() {
        return String.valueOf(getID());
    }

    @Override
    public void setIDString(String newID) {
        // Integer.valueOf throws NumberFormatException for a null or non-numeric string before
        // setID runs.
        setID(Integer.valueOf(newID));
    }

    /**
     * Returns a clone so a caller changing the Date cannot alter the stored value without going
     * through the setter.
     */
    public java.sql.Date getCreatedAt() {
        if (m_createdAt != null) {
            return (java.sql.Date) (m_createdAt.clone());
        } else {
            return null;
        }
    }

    public void setCreatedAt() {
        // Goes through the setter rather than assigning the field so the modified flag is
        // recomputed.
        setCreatedAt(new java.sql.Date((new java.util.Date()).getTime()));
    }

    public String getCreatedAtString() {
        if (m_createdAt == null) {
            return null;
        }
        // java.sql.Date prints as year-month-day with no time part.
        return m_createdAt.toString();
    }

    public void setCreatedAt(java.sql.Date newValue) {
        // The flag is computed before the assignment because checkModified needs the old value to
        // compare.
        m_createdAtModified = checkModified(m_createdAt, newValue, m_createdAtModified);
        m_createdAt = newValue;
    }

    public String getHostname() {
        return m_hostname;
    }

    public void setHostname(String newValue) {
        // Values longer than 64 characters are cut, so a 70-character hostname keeps its first 64;
        // null is stored as is.
        if (newValue != null && newValue.length() > 64)
            newValue = newValue.substring(0, 64);
        m_hostnameModified = checkModified(m_hostname, newValue, m_hostnameModified);
        m_hostname = newValue;
    }

    @Override
    public int getObjectID() {
        return getID();
    }

    @Override
    public void setObjectID(int id) {
        setID(id);
    }

    public int getID() {
        // While no permanent id exists this returns the temporary id, so equals and the tracking
        // calls can still tell objects apart.
        if (m_id == 0) {
            return getObjectTempID();
        } else {
            return m_id;
        }
    }

    public void setID(int newValue) {
        // The object is unregistered under its old id whenever it had no positive id or the id
        // actually changes, and re-registered by trackObject at the end.
        if (m_id <= 0 || m_id != newValue) {
            unTrackObject();
        }
        // With m_id at 0, newValue 42 and a negative temporary id, all three tests fail and the
        // modified flag is left unchanged.
        if (newValue <= 0 || m_objectTempID >= 0 || m_id > 0) {
            m_idModified = checkModified(m_id, newValue, m_idModified);
        }
        m_id = newValue;
        if (m_id > 0) {
            // A positive id releases anything waiting on the id latch.
            m_objectIDLatch.countDown();
        }
        trackObject();
    }

    public String getLocation() {
        return m_location;
    }

    public void setLocation(String newValue) {
        // Locations are cut to 50 characters; null passes through.
        if (newValue != null && newValue.length() > 50)
            newValue = newValue.substring(0, 50);
        m_locationModified = checkModified(m_location, newValue, m_locationModified);
        m_location = newValue;
    }

    @Override
    public String getName() {
        return m_name;
    }

    public void setName(String newValue) {
        // Names are cut to 20 characters, so a 25-character name keeps its first 20; fromString
        // follows the same rule.
        if (newValue != null && newValue.length() > 20)
            newValue = newValue.substring(0, 20);
        m_nameModified = checkModified(m_name, newValue, m_nameModified);
        m_name = newValue;
    }

    public java.sql.Date getUpdatedAt() {
        // Returns a clone for the same reason as getCreatedAt.
        if (m_updatedAt != null) {
            return (java.sql.Date) (m_updatedAt.clone());
        } else {
            return null;
        }
    }

    public void setUpdatedAt() {
        setUpdatedAt(new java.sql.Date((new java.util.Date()).getTime()));
    }

    public String getUpdatedAtString() {
        if (m_updatedAt == null) {
            return null;
        }
        return m_updatedAt.toString();
    }

    public void setUpdatedAt(java.sql.Date newValue) {
        m_updatedAtModified = checkModified(m_updatedAt, newValue, m_updatedAtModified);
        m_updatedAt = newValue;
    }

    /**
     * Objects that reference this one; created on first add and reset to null once emptied, with
     * every change made while holding this object's monitor.
     */
    private Collection<CustomerScriptrunner> m_reverseCustomerScriptrunnerCache = null;

    public CustomerScriptrunner[] getCustomerScriptrunners() {
        Set<CustomerScriptrunner> returnObjects = new LinkedHashSet<CustomerScriptrunner>();
        // loadCollection runs first so the cache reflects loaded data, then the contents are
        // copied under the lock so the returned array is a snapshot in insertion order.
        loadCollection();
        if (m_reverseCustomerScriptrunnerCache != null) {
            synchronized (this) {
                if (m_reverseCustomerScriptrunnerCache != null) {
                    returnObjects.addAll(m_reverseCustomerScriptrunnerCache);
                }
            }
        }
        return returnObjects.toArray(new CustomerScriptrunner[0]);
    }

    public void addRefCustomerScriptrunner(CustomerScriptrunner addObj) {
        if (addObj == null)
            return;

        // Only primary objects are recorded, so clones never enter the cache.
        if (!addObj.isPrimaryObject()) {
            return;
        }

        if (m_reverseCustomerScriptrunnerCache == null) {
            synchronized (this) {
                if (m_reverseCustomerScriptrunnerCache == null) {
                    m_reverseCustomerScriptrunnerCache = new LinkedHashSet<CustomerScriptrunner>();
                }
            }
        }

        // The null check is repeated inside the lock because removeRefCustomerScriptrunner can
        // reset the field to null between the first check and this block; being a set, an entry
        // equal to one already present is not added again.
        synchronized (this) {
            if (m_reverseCustomerScriptrunnerCache == null) {
                m_reverseCustomerScriptrunnerCache = new LinkedHashSet<CustomerScriptrunner>();
            }
            m_reverseCustomerScriptrunnerCache.add(addObj);
        }
    }

    void removeRefCustomerScriptrunner(CustomerScriptrunner removeObj) {
        if (removeObj == null)
            return;
        if (m_reverseCustomerScriptrunnerCache != null) {
            synchronized (this) {
                if (m_reverseCustomerScriptrunnerCache != null) {
                    m_reverseCustomerScriptrunnerCache.remove(removeObj);
                    // Dropping the empty set lets the getters and untrackReferences treat it the
                    // same as no references.
                    if (m_reverseCustomerScriptrunnerCache.isEmpty()) {
                        m_reverseCustomerScriptrunnerCache = null;
                    }
                }
            }
        }
    }

    /**
     * Same lifecycle and locking rules as the customer scriptrunner cache above.
     */
    private Collection<PackageInstance> m_reversePackageInstanceCache = null;

    public PackageInstance[] getPackageInstances() {
        Set<PackageInstance> returnObjects = new LinkedHashSet<PackageInstance>();
        // Same snapshot approach as getCustomerScriptrunners.
        loadCollection();
        if (m_reversePackageInstanceCache != null) {
            synchronized (this) {
                if (m_reversePackageInstanceCache != null) {
                    returnObjects.addAll(m_reversePackageInstanceCache);
                }
            }
        }
        return returnObjects.toArray(new PackageInstance[0]);
    }

    public void addRefPackageInstance(PackageInstance addObj) {
        if (addObj == null)
            return;

        if (!addObj.isPrimaryObject()) {
            return;
        }

        if (m_reversePackageInstanceCache == null) {
            synchronized (this) {
                if (m_reversePackageInstanceCache == null) {
                    m_reversePackageInstanceCache = new LinkedHashSet<PackageInstance>();
                }
            }
        }

        synchronized (this) {
            // Re-checked under the lock because removeRefPackageInstance can null the field
            // concurrently.
            if (m_reversePackageInstanceCache == null) {
                m_reversePackageInstanceCache = new LinkedHashSet<PackageInstance>();
            }
            m_reversePackageInstanceCache.add(addObj);
        }
    }

    void removeRefPackageInstance(PackageInstance removeObj) {
        if (removeObj == null)
            return;
        if (m_reversePackageInstanceCache != null) {
            synchronized (this) {
                if (m_reversePackageInstanceCache != null) {
                    m_reversePackageInstanceCache.remove(removeObj);
                    if (m_reversePackageInstanceCache.isEmpty()) {
                        m_reversePackageInstanceCache = null;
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
    public void fromString(String name) {
        setName(name);
    }

    @Override
    public String toString() {
        if (m_uiDisplay != null)
            return m_uiDisplay;

        // Falls back to the name, which may be null.
        return m_name;
    }

    @Override
    public void trackReferences() {
        // Only the primary object holds reverse references; clones skip this.
        if (!isPrimaryObject()) {
            return;
        }

        // Each static call returns the objects that recorded this object's id while it was
        // unloaded and clears that record, so each reference is added only once.
        for (CustomerScriptrunner refCustomerScriptrunner : CustomerScriptrunner.getAndClearUnloadedScriptrunnerRefs(this)) {
            addRefCustomerScriptrunner(refCustomerScriptrunner);
        }
        for (PackageInstance refPackageInstance : PackageInstance.getAndClearUnloadedScriptrunnerRefs(this)) {
            addRefPackageInstance(refPackageInstance);
        }
    }

    @Override
    public void untrackReferences(boolean unloadingObject) {
        if (!isPrimaryObject()) {
            return;
        }

        Collection<CustomerScriptrunner> reverseCustomerScriptrunnerCache = new LinkedHashSet<CustomerScriptrunner>();

        // The cache is detached under the lock so the calls below run without holding this
        // monitor.
        synchronized (this) {
            if (m_reverseCustomerScriptrunnerCache != null) {
                reverseCustomerScriptrunnerCache = m_reverseCustomerScriptrunnerCache;
                m_reverseCustomerScriptrunnerCache = null;
            }
        }

        // Only when unloading is this id handed to each referencing object; that list is what
        // trackReferences later reads through getAndClearUnloadedScriptrunnerRefs.
        if (unloadingObject) {
            for (CustomerScriptrunner reverseCustomerScriptrunner : reverseCustomerScriptrunnerCache) {
                reverseCustomerScriptrunner.addUnloadedScriptrunnerRef(getID());
            }
        }

        Collection<PackageInstance> reversePackageInstanceCache = new LinkedHashSet<PackageInstance>();

        synchronized (this) {
            if (m_reversePackageInstanceCache != null) {
                reversePackageInstanceCache = m_reversePackageInstanceCache;
                m_reversePackageInstanceCache = null;
            }
        }

        if (unloadingObject) {
            for (PackageInstance reversePackageInstance : reversePackageInstanceCache) {
                reversePackageInstance.addUnloadedScriptrunnerRef(getID());
            }
        }
    }

    @Override
    protected void deleteCascade() {
    }

    @Override
    public boolean equals(int uniqueID) {
        // Compares the given number with this object's ids through matchObjectID.
        if (matchObjectID(uniqueID)) {
            return true;
        }

        return false;
    }

    @Override
    public boolean equals(Object thatObject) {
        if (this == thatObject) return true;
        if (!(thatObject instanceof Scriptrunner)) {
            return false;
        }
        Scriptrunner aObject = (Scriptrunner) thatObject;
        // Matches either the other object's current id or its temporary id, so a copy made before
        // a permanent id arrived still equals the object that now holds it.
        if (!matchObjectID(aObject.getID())) {
            if (!matchObjectID(aObject.getObjectTempID())) {
                return false;
            }
        }

        return true;
    }

    @Override
    public int hashCode() {
        // A constant hash keeps hashed sets usable even though setID can change the values equals
        // compares.
        return 0;
    }

    @Override
    public boolean updateObjectID(Class<? extends DataObject> objectType, int objectTempID, String objectNewID) {
        boolean updatedObjectID = false;
        // Applies only when the temporary id matches and the class is exactly this one, not a
        // subclass; objectNewID is parsed as an integer.
        if (m_objectTempID == objectTempID && objectType.equals(this.getClass())) {
            setID(Integer.valueOf(objectNewID));
            updatedObjectID = true;
        }

        DataObject beforeChangedClone = m_beforeChangedClone;
        if (beforeChangedClone != null) {
            // The before-change copy receives the same id and drops its references without
            // recording unloaded ones, since passing false skips that step.
            beforeChangedClone.updateObjectID(objectType, objectTempID, objectNewID);
            beforeChangedClone.untrackReferences(false);
        }

        // True only when this object itself took the new id.
        return updatedObjectID;
    }

    @Override
    public DataObject cloneDataObject() {
        // The clone is bound to the primary object, not to this one, and copies ids too.
        Scriptrunner cloneObj = new Scriptrunner((Scriptrunner) m_primaryObject);
        cloneObj.fromScriptrunner(this, true);
        return cloneObj;
    }

    @Override
    public void fromDataObject(DataObject importObj) {
        fromScriptrunner((Scriptrunner) importObj, true);
    }

    /**
     * Each value goes through its setter, so the length limits apply, and the source's modified
     * flag then overwrites the one the setter computed.
     */
    public void fromScriptrunner(Scriptrunner importObj, boolean copyIDs) {
        if (importObj.getCreatedAt() != null) {
            setCreatedAt((java.sql.Date) (importObj.getCreatedAt().clone()));
        } else {
            setCreatedAt(null);
        }
        m_createdAtModified = importObj.m_createdAtModified;
        setHostname(importObj.getHostname());
        m_hostnameModified = importObj.m_hostnameModified;

        if (copyIDs) {
            m_objectTempID = importObj.m_objectTempID;
            // A non-positive source id is not copied, so a temporary-only source leaves m_id as it
            // was while m_objectTempID is still taken over.
            if (importObj.getID() > 0) {
                setID(importObj.getID());
            }
            m_idModified = importObj.m_idModified;
        }
        setLocation(importObj.getLocation());
        m_locationModified = importObj.m_locationModified;
        setName(importObj.getName());
        m_nameModified = importObj.m_nameModified;
        if (importObj.getUpdatedAt() != null) {
            setUpdatedAt((java.sql.Date) (importObj.getUpdatedAt().clone()));
        } else {
            setUpdatedAt(null);
        }
        m_updatedAtModified = importObj.m_updatedAtModified;

        // Copying from anything other than the primary marks every field as modified.
        if (importObj != m_primaryObject) {
            markAllModifiedFlags();
        }
    }

    @Override
    public void fromNetObject(NetObject importObj) {
        // The new-object state is set for the first receipt only and cleared at the end, so it
        // covers exactly the field updates below.
        if (!m_hasBeenReceived) {
            m_newObject = true;
        }

        // A missing or non-positive ID in the message leaves the current id unchanged.
        if (importObj.getInt("ID") > 0) {
            setID(importObj.getInt("ID"));
        }

        if (importObj.contains("CreatedAt")) {
            // A zero timestamp stands for null, matching what toNetObject writes for a null date.
            if (importObj.getLong("CreatedAt") != 0) {
                setCreatedAt(new java.sql.Date(importObj.getLong("CreatedAt")));
            } else {
                setCreatedAt(null);
            }
        }

        // Fields absent from the message keep their current values.
        if (importObj.contains("Hostname")) {
            setHostname(importObj.getString("Hostname"));
        }

        if (importObj.contains("Location")) {
            setLocation(importObj.getString("Location"));
        }

        if (importObj.contains("Name")) {
            setName(importObj.getString("Name"));
        }

        if (importObj.contains("UpdatedAt")) {
            if (importObj.getLong("UpdatedAt") != 0) {
                setUpdatedAt(new java.sql.Date(importObj.getLong("UpdatedAt")));
            } else {
                setUpdatedAt(null);
            }
        }
        // References are linked only after all fields, including the id, are applied, since the
        // lookups use this object.
        trackReferences();

        m_newObject = false;
        m_hasBeenReceived = true;
    }

    @Override
    public void toNetObject(NetObject exportObj) {
        // Only fields whose flag is set are written, so an unchanged object exports nothing.
        if (m_createdAtModified) {
            if (m_createdAt != null) {
                exportObj.putLong("CreatedAt", m_createdAt.getTime());
            } else {
                exportObj.putLong("CreatedAt", 0);
            }
        }

        if (m_hostnameModified) {
            exportObj.putString("Hostname", m_hostname);
        }

        if (m_idModified) {
            // The temporary id travels with the id so the receiver can match this object before it
            // has a permanent id.
            exportObj.putInt("TempID", m_objectTempID);
            exportObj.putInt("ID", m_id);
        }

        if (m_locationModified) {
            exportObj.putString("Location", m_location);
        }

        if (m_nameModified) {
            exportObj.putString("Name", m_name);
        }

        if (m_updatedAtModified) {
            if (m_updatedAt != null) {
                exportObj.putLong("UpdatedAt", m_updatedAt.getTime());
            } else {
                exportObj.putLong("UpdatedAt", 0);
            }
        }
    }

    @Override
    public <T extends DataObject> T objectFactory(Class<T> objectType) {
        if (Scriptrunner.class.equals(objectType)) {
            // Children are created with newClientObject false, unlike newScriptrunner below.
            Scriptrunner newObject = new Scriptrunner(m_dataAccess, this, false);
            return (T) newObject;
        }
        if (CustomerScriptrunner.class.equals(objectType)) {
            CustomerScriptrunner newObject = new CustomerScriptrunner(m_dataAccess, this, false);
            return (T) newObject;
        }

        // Any other requested type yields null.
        return null;
    }

    public Scriptrunner[] allScriptrunner() {
        // Copies tracked objects into a typed array; when tracking returns null the result is an
        // empty array rather than null.
        DataObject[] objects = getTrackingObjects(Scriptrunner.class);
        if (objects != null) {
            Scriptrunner[] managedObjects = new Scriptrunner[objects.length];
            for (int iObj = 0; iObj < objects.length; iObj++) {
                managedObjects[iObj] = (Scriptrunner) objects[iObj];
            }
            return managedObjects;
        }

        return new Scriptrunner[0];
    }

    public Scriptrunner newScriptrunner() {
        // Created with newClientObject true.
        Scriptrunner newObject = new Scriptrunner(m_dataAccess, this, true);
        return newObject;
    }

    public CustomerScriptrunner[] allCustomerScriptrunner() {
        DataObject[] objects = getTrackingObjects(CustomerScriptrunner.class);
        if (objects != null) {
            CustomerScriptrunner[] managedObjects = new CustomerScriptrunner[objects.length];
            for (int iObj = 0; iObj < objects.length; iObj++) {
                managedObjects[iObj] = (CustomerScriptrunner) objects[iObj];
            }
            return managedObjects;
        }

        return new CustomerScriptrunner[0];
    }

    public CustomerScriptrunner newCustomerScriptrunner() {
        CustomerScriptrunner newObject = new CustomerScriptrunner(m_dataAccess, this, true);
        // Links the new child back to this object before returning it.
        newObject.setScriptrunner(this);
        return newObject;
    }

}
