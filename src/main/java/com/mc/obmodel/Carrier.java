package com.mc.obmodel;

import com.mc.common.model.AbstractDataObjectKey;
import com.mc.net.NetObject;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Internal class used to model Carrier objects in the application data model.
 */
public class Carrier extends DataObject {

    /** Constructor used to create new primary Carrier object and obtain an ID for the object. */
    public Carrier(DataAccess dataAccess, boolean newClientObject) {
        // The primary key of this type is a string.
        super(dataAccess, newClientObject, AbstractDataObjectKey.Type.STRING);
    }

    /** Constructor used to create new primary Carrier object and obtain an ID for the object. */
    public Carrier(DataAccess dataAccess, DataCollection parentCollection, boolean newClientObject) {
        super(dataAccess, parentCollection, newClientObject, AbstractDataObjectKey.Type.STRING);
    }

    /** Constructor used to create clone (secondary) Carrier object of an existing (primary) Carrier object. */
    public Carrier(Carrier primaryObject) {
        super(primaryObject);
    }

    /** Mark this object as modified. */
    @Override
    protected void markModified(DataTransaction joinTransaction) {
        // Secondary objects, and objects already new or modified, return without reaching the
        // superclass.
        if (isModifiedObject() || isNewObject() || !isPrimaryObject())
            return; // Already marked modified or new or secondary object
        super.markModified(joinTransaction);
        if (!isReceivedObject()) {
        }
    }

    /**
     * When set, toString returns this in place of the name.
     */
    protected String m_uiDisplay = null; // Cache for UI display text (not stored in database)

    private String m_id = null; // Mapped to Carrier.ID in database

    private boolean m_idModified; // ID data item has been modified flag (transient and not saved in database)

    private String m_location = null; // Mapped to Carrier.Location in database

    private boolean m_locationModified; // Location data item has been modified flag (transient and not saved in database)

    private String m_name = null; // Mapped to Carrier.Name in database

    private boolean m_nameModified; // Name data item has been modified flag (transient and not saved in database)

    /** Flag all data items as modified (used to initialize new objects or copies of new objects). */
    @Override
    protected void markAllModifiedFlags() {
        // With every flag set, toNetObject exports all three fields.
        m_idModified = true;
        m_locationModified = true;
        m_nameModified = true;
    }

    /** Clear all the data item modified flags. */
    @Override
    protected void clearModifiedFlags() {
        m_idModified = false;
        m_locationModified = false;
        m_nameModified = false;
    }

    /** Get ID converted to a string. */
    @Override
    public String getIDString() {
        // Never null, since getID falls back to the temporary ID.
        return String.valueOf(getID());
    }

    /** Set ID from a string. */
    @Override
    public void setIDString(String newID) {
        setID(newID);
    }

    /** This method returns the ID. */
    public String getID() {
        // Until a stored ID is assigned, the temporary ID stands in as a string, e.g. a temporary
        // ID of -7 gives "-7", so this never returns null.
        if (m_id == null) return String.valueOf(getObjectTempID());
        return m_id;
    }

    /** This method sets the ID. */
    public void setID(String newValue) {

        // If this is the initial setting of the db generated ID, or the ID changes, then untrack the object for now so we can reindex with the new PK ID
        if (m_id == null || !m_id.equals(newValue)) unTrackObject();

        // Max out data that is longer than the column size (20 chars)
        if (newValue != null && newValue.length() > 20) newValue = newValue.substring(0, 20);
        // Only check for modification when object has been received and is not new, or if this is not the first setting of ID from db generated value
        if (newValue == null || m_objectTempID >= 0 || m_id != null)
            m_idModified = checkModified(m_id, newValue, m_idModified);
        // The modified flag above is computed against the old m_id, so it must run before this
        // assignment.
        m_id = newValue;
        // The latch is released only once a non-null ID has been stored; setting null never
        // releases it.
        if (m_id != null) m_objectIDLatch.countDown();

        // If this is the initial setting of the db generated ID, then track the updated object again now
        trackObject();
    }

    public String getLocation() {
        return m_location;
    }

    public void setLocation(String newValue) {
        // Max out data that is longer than the column size (20 chars)
        if (newValue != null && newValue.length() > 20)
            newValue = newValue.substring(0, 20);
        // The check compares against the truncated value, e.g. a 25-character location is stored
        // and compared as its first 20 characters.
        m_locationModified = checkModified(m_location, newValue, m_locationModified);
        m_location = newValue;
    }

    public String getName() {
        return m_name;
    }

    public void setName(String newValue) {
        // Max out data that is longer than the column size (20 chars)
        if (newValue != null && newValue.length() > 20)
            newValue = newValue.substring(0, 20);
        // As with location, a name longer than 20 characters is stored and compared as its first
        // 20 characters.
        m_nameModified = checkModified(m_name, newValue, m_nameModified);
        m_name = newValue;
    }

    private Collection<CertificationProgram> m_reverseCertificationProgramCache = null; // Reverse cache of linked objects

    /** Get reverse list of CertificationProgram objects that point to this object via the Carrier column. */
    @SuppressWarnings("unchecked")
    public CertificationProgram[] getCertificationPrograms() {
        // The caller gets a copy in insertion order and can iterate it while other threads add or
        // remove links; with no cache the result is an empty array, never null.
        Set<CertificationProgram> returnObjects = new LinkedHashSet<CertificationProgram>();
        // If reverse cache exists then get a synchronized snapshot as an array then return it
        if (m_reverseCertificationProgramCache != null) {
            synchronized (this) {
                if (m_reverseCertificationProgramCache != null)
                    returnObjects.addAll(m_reverseCertificationProgramCache);
            }
        }
        return returnObjects.toArray(new CertificationProgram[0]);
    }

    /** Add a reverse link to a CertificationProgram. for reverse lookups via the Carrier column of the CertificationProgram Object. */
    public void addRefCertificationProgram(CertificationProgram addObj) {
        if (addObj == null) return;
        // Secondary (clone) objects are never linked, so the reverse cache holds primaries only.
        // The cache is a LinkedHashSet, so an object equal to one already present is not added
        // twice.
        if (!addObj.isPrimaryObject()) return;
        // If reverse cache doesn't exist then synchronize then create it
        if (m_reverseCertificationProgramCache == null) {
            synchronized (this) {
                if (m_reverseCertificationProgramCache == null)
                    m_reverseCertificationProgramCache = new LinkedHashSet<CertificationProgram>();
            }
        }
        // Add the added object to the reverse cache (guaranteed to not be null)
        synchronized (this) {
            if (m_reverseCertificationProgramCache == null)
                m_reverseCertificationProgramCache = new LinkedHashSet<CertificationProgram>();
            m_reverseCertificationProgramCache.add(addObj);
        }
    }

    /** Remove reverse link to a CertificationProgram for reverse lookups via the Carrier column of the CertificationProgram Object. */
    void removeRefCertificationProgram(CertificationProgram removeObj) {
        if (removeObj == null) return;
        // If reverse cache exists then sync and remove the object, if the cache is empty then delete it
        if (m_reverseCertificationProgramCache != null) {
            synchronized (this) {
                if (m_reverseCertificationProgramCache != null) {
                    m_reverseCertificationProgramCache.remove(removeObj);
                    // An emptied cache is released back to null, and the next
                    // addRefCertificationProgram creates a new one.
                    if (m_reverseCertificationProgramCache.isEmpty())
                        m_reverseCertificationProgramCache = null;
                }
            }
        }
    }

    private Collection<DeviceAssociation> m_reverseDeviceAssociationCache = null; // Reverse cache of linked objects

    /** Get reverse list of DeviceAssociation objects that point to this object via the Carrier column. */
    @SuppressWarnings("unchecked")
    public DeviceAssociation[] getDeviceAssociations() {
        // Same snapshot rule as getCertificationPrograms: a copy in insertion order, empty rather
        // than null.
        Set<DeviceAssociation> returnObjects = new LinkedHashSet<DeviceAssociation>();
        // If reverse cache exists then get a synchronized snapshot as an array then return it
        if (m_reverseDeviceAssociationCache != null) {
            synchronized (this) {
                if (m_reverseDeviceAssociationCache != null)
                    returnObjects.addAll(m_reverseDeviceAssociationCache);
            }
        }
        return returnObjects.toArray(new DeviceAssociation[0]);
    }

    /** Add a reverse link to a DeviceAssociation. for reverse lookups via the Carrier column of the DeviceAssociation Object. */
    public void addRefDeviceAssociation(DeviceAssociation addObj) {
        if (addObj == null) return;
        // Same rule as for CertificationProgram: only primary objects are linked.
        if (!addObj.isPrimaryObject()) return;
        // If reverse cache doesn't exist then synchronize then create it
        if (m_reverseDeviceAssociationCache == null) {
            synchronized (this) {
                if (m_reverseDeviceAssociationCache == null)
                    m_reverseDeviceAssociationCache = new LinkedHashSet<DeviceAssociation>();
            }
        }
        // Add the added object to the reverse cache (guaranteed to not be null)
        synchronized (this) {
            if (m_reverseDeviceAssociationCache == null)
                m_reverseDeviceAssociationCache = new LinkedHashSet<DeviceAssociation>();
            m_reverseDeviceAssociationCache.add(addObj);
        }
    }

    /** Remove reverse link to a DeviceAssociation for reverse lookups via the Carrier column of the DeviceAssociation Object. */
    void removeRefDeviceAssociation(DeviceAssociation removeObj) {
        if (removeObj == null) return;
        // If reverse cache exists then sync and remove the object, if the cache is empty then delete it
        if (m_reverseDeviceAssociationCache != null) {
            synchronized (this) {
                if (m_reverseDeviceAssociationCache != null) {
                    m_reverseDeviceAssociationCache.remove(removeObj);
                    if (m_reverseDeviceAssociationCache.isEmpty())
                        m_reverseDeviceAssociationCache = null;
                }
            }
        }
    }

    private Collection<DeviceAssociationAlias> m_reverseDeviceAssociationAliasCache = null; // Reverse cache of linked objects

    /** Get reverse list of DeviceAssociationAlias objects that point to this object via the Carrier column. */
    @SuppressWarnings("unchecked")
    public DeviceAssociationAlias[] getDeviceAssociationAliass() {
        // Same snapshot rule as getCertificationPrograms: a copy in insertion order, empty rather
        // than null.
        Set<DeviceAssociationAlias> returnObjects = new LinkedHashSet<DeviceAssociationAlias>();
        // If reverse cache exists then get a synchronized snapshot as an array then return it
        if (m_reverseDeviceAssociationAliasCache != null) {
            synchronized (this) {
                if (m_reverseDeviceAssociationAliasCache != null)
                    returnObjects.addAll(m_reverseDeviceAssociationAliasCache);
            }
        }
        return returnObjects.toArray(new DeviceAssociationAlias[0]);
    }

    /** Add a reverse link to a DeviceAssociationAlias. for reverse lookups via the Carrier column of the DeviceAssociationAlias Object. */
    public void addRefDeviceAssociationAlias(DeviceAssociationAlias addObj) {
        if (addObj == null) return;
        // Same rule as for CertificationProgram: only primary objects are linked.
        if (!addObj.isPrimaryObject()) return;
        // If reverse cache doesn't exist then synchronize then create it
        if (m_reverseDeviceAssociationAliasCache == null) {
            synchronized (this) {
                if (m_reverseDeviceAssociationAliasCache == null)
                    m_reverseDeviceAssociationAliasCache = new LinkedHashSet<DeviceAssociationAlias>();
            }
        }
        // Add the added object to the reverse cache (guaranteed to not be null)
        synchronized (this) {
            if (m_reverseDeviceAssociationAliasCache == null)
                m_reverseDeviceAssociationAliasCache = new LinkedHashSet<DeviceAssociationAlias>();
            m_reverseDeviceAssociationAliasCache.add(addObj);
        }
    }

    /** Remove reverse link to a DeviceAssociationAlias for reverse lookups via the Carrier column of the DeviceAssociationAlias Object. */
    void removeRefDeviceAssociationAlias(DeviceAssociationAlias removeObj) {
        if (removeObj == null) return;
        // If reverse cache exists then sync and remove the object, if the cache is empty then delete it
        if (m_reverseDeviceAssociationAliasCache != null) {
            synchronized (this) {
                if (m_reverseDeviceAssociationAliasCache != null) {
                    m_reverseDeviceAssociationAliasCache.remove(removeObj);
                    if (m_reverseDeviceAssociationAliasCache.isEmpty())
                        m_reverseDeviceAssociationAliasCache = null;
                }
            }
        }
    }

    private Collection<DeviceType> m_reverseDeviceTypeCache = null; // Reverse cache of linked objects

    /** Get reverse list of DeviceType objects that point to this object via the Carrier column. */
    @SuppressWarnings("unchecked")
    public DeviceType[] getDeviceTypes() {
        // Same snapshot rule as getCertificationPrograms: a copy in insertion order, empty rather
        // than null.
        Set<DeviceType> returnObjects = new LinkedHashSet<DeviceType>();
        // If reverse cache exists then get a synchronized snapshot as an array then return it
        if (m_reverseDeviceTypeCache != null) {
            synchronized (this) {
                if (m_reverseDeviceTypeCache != null)
                    returnObjects.addAll(m_reverseDeviceTypeCache);
            }
        }
        return returnObjects.toArray(new DeviceType[0]);
    }

    /** Add a reverse link to a DeviceType. for reverse lookups via the Carrier column of the DeviceType Object. */
    public void addRefDeviceType(DeviceType addObj) {
        if (addObj == null) return;
        // Same rule as for CertificationProgram: only primary objects are linked.
        if (!addObj.isPrimaryObject()) return;
        // If reverse cache doesn't exist then synchronize then create it
        if (m_reverseDeviceTypeCache == null) {
            synchronized (this) {
                if (m_reverseDeviceTypeCache == null)
                    m_reverseDeviceTypeCache = new LinkedHashSet<DeviceType>();
            }
        }
        // Add the added object to the reverse cache (guaranteed to not be null)
        synchronized (this) {
            if (m_reverseDeviceTypeCache == null)
                m_reverseDeviceTypeCache = new LinkedHashSet<DeviceType>();
            m_reverseDeviceTypeCache.add(addObj);
        }
    }

    /** Remove reverse link to a DeviceType for reverse lookups via the Carrier column of the DeviceType Object. */
    void removeRefDeviceType(DeviceType removeObj) {
        if (removeObj == null) return;
        // If reverse cache exists then sync and remove the object, if the cache is empty then delete it
        if (m_reverseDeviceTypeCache != null) {
            synchronized (this) {
                if (m_reverseDeviceTypeCache != null) {
                    m_reverseDeviceTypeCache.remove(removeObj);
                    if (m_reverseDeviceTypeCache.isEmpty())
                        m_reverseDeviceTypeCache = null;
                }
            }
        }
    }

    private Collection<SimCard> m_reverseSimCardCache = null; // Reverse cache of linked objects

    /** Get reverse list of SimCard objects that point to this object via the Carrier column. */
    @SuppressWarnings("unchecked")
    public SimCard[] getSimCards() {
        // Same snapshot rule as getCertificationPrograms: a copy in insertion order, empty rather
        // than null.
        Set<SimCard> returnObjects = new LinkedHashSet<SimCard>();
        // If reverse cache exists then get a synchronized snapshot as an array then return it
        if (m_reverseSimCardCache != null) {
            synchronized (this) {
                if (m_reverseSimCardCache != null)
                    returnObjects.addAll(m_reverseSimCardCache);
            }
        }
        return returnObjects.toArray(new SimCard[0]);
    }

    /** Add a reverse link to a SimCard. for reverse lookups via the Carrier column of the SimCard Object. */
    public void addRefSimCard(SimCard addObj) {
        if (addObj == null) return;
        // Same rule as for CertificationProgram: only primary objects are linked.
        if (!addObj.isPrimaryObject()) return;
        // If reverse cache doesn't exist then synchronize then create it
        if (m_reverseSimCardCache == null) {
            synchronized (this) {
                if (m_reverseSimCardCache == null)
                    m_reverseSimCardCache = new LinkedHashSet<SimCard>();
            }
        }
        // Add the added object to the reverse cache (guaranteed to not be null)
        synchronized (this) {
            if (m_reverseSimCardCache == null)
                m_reverseSimCardCache = new LinkedHashSet<SimCard>();
            m_reverseSimCardCache.add(addObj);
        }
    }

    /** Remove reverse link to a SimCard for reverse lookups via the Carrier column of the SimCard Object. */
    void removeRefSimCard(SimCard removeObj) {
        if (removeObj == null) return;
        // If reverse cache exists then sync and remove the object, if the cache is empty then delete it
        if (m_reverseSimCardCache != null) {
            synchronized (this) {
                if (m_reverseSimCardCache != null) {
                    m_reverseSimCardCache.remove(removeObj);
                    if (m_reverseSimCardCache.isEmpty())
                        m_reverseSimCardCache = null;
                }
            }
        }
    }

    /** Update object cached data for UI display if that object is loaded. */
    @Override
    public void setUIDisplay(String uiDisplay) {
        m_uiDisplay = uiDisplay;
    }

    /** Load object data from a string. */
    @Override
    public void fromString(String name) {
        // Only the name is set, truncated to 20 characters like any other name.
        setName(name);
    }

    /** Return object data as a string (used by UI display). */
    @Override
    public String toString() {
        // If object is loaded then return cached UI display if it exists
        if (m_uiDisplay != null) return m_uiDisplay;
        // Without cached display text this is the name, which may be null.
        return m_name;
    }

    /** Track references from this object.*/
    @Override
    public void trackReferences() {
        if (!isPrimaryObject()) return;
        // Picks up objects that recorded this carrier while it was unloaded and links them back;
        // only a primary object keeps reverse links.
        for (CertificationProgram refCertificationProgram : CertificationProgram.getAndClearUnloadedCarrierRefs(this)) {
            addRefCertificationProgram(refCertificationProgram);
        }
        for (DeviceAssociation refDeviceAssociation : DeviceAssociation.getAndClearUnloadedCarrierRefs(this)) {
            addRefDeviceAssociation(refDeviceAssociation);
        }
        for (DeviceAssociationAlias refDeviceAssociationAlias : DeviceAssociationAlias.getAndClearUnloadedCarrierRefs(this)) {
            addRefDeviceAssociationAlias(refDeviceAssociationAlias);
        }
        for (DeviceType refDeviceType : DeviceType.getAndClearUnloadedCarrierRefs(this)) {
            addRefDeviceType(refDeviceType);
        }
        for (SimCard refSimCard : SimCard.getAndClearUnloadedCarrierRefs(this)) {
            addRefSimCard(refSimCard);
        }
    }

    /** Untrack references from this object.*/
    @Override
    public void untrackReferences(boolean unloadingObject) {
        if (!isPrimaryObject()) return;
        Collection<CertificationProgram> reverseCertificationProgramCache = new LinkedHashSet<CertificationProgram>();
        // Each cache is detached under the lock and walked outside it, so the
        // addUnloadedCarrierRef calls run without holding this object's monitor.
        synchronized(this) {
            if (m_reverseCertificationProgramCache != null) {
                reverseCertificationProgramCache = m_reverseCertificationProgramCache;
                m_reverseCertificationProgramCache = null;
            }
        }
        // When not unloading, the links are simply dropped; when unloading, each referencing
        // object records this carrier's ID so trackReferences can link it again after a reload.
        if (unloadingObject) {
            for (CertificationProgram reverseCertificationProgram : reverseCertificationProgramCache) {
                reverseCertificationProgram.addUnloadedCarrierRef(getID());
            }
        }
        Collection<DeviceAssociation> reverseDeviceAssociationCache = new LinkedHashSet<DeviceAssociation>();
        synchronized(this) {
            if (m_reverseDeviceAssociationCache != null) {
                reverseDeviceAssociationCache = m_reverseDeviceAssociationCache;
                m_reverseDeviceAssociationCache = null;
            }
        }
        if (unloadingObject) {
            for (DeviceAssociation reverseDeviceAssociation : reverseDeviceAssociationCache) {
                reverseDeviceAssociation.addUnloadedCarrierRef(getID());
            }
        }
        Collection<DeviceAssociationAlias> reverseDeviceAssociationAliasCache = new LinkedHashSet<DeviceAssociationAlias>();
        synchronized(this) {
            if (m_reverseDeviceAssociationAliasCache != null) {
                reverseDeviceAssociationAliasCache = m_reverseDeviceAssociationAliasCache;
                m_reverseDeviceAssociationAliasCache = null;
            }
        }
        if (unloadingObject) {
            for (DeviceAssociationAlias reverseDeviceAssociationAlias : reverseDeviceAssociationAliasCache) {
                reverseDeviceAssociationAlias.addUnloadedCarrierRef(getID());
            }
        }
        Collection<DeviceType> reverseDeviceTypeCache = new LinkedHashSet<DeviceType>();
        synchronized(this) {
            if (m_reverseDeviceTypeCache != null) {
                reverseDeviceTypeCache = m_reverseDeviceTypeCache;
                m_reverseDeviceTypeCache = null;
            }
        }
        if (unloadingObject) {
            for (DeviceType reverseDeviceType : reverseDeviceTypeCache) {
                reverseDeviceType.addUnloadedCarrierRef(getID());
            }
        }
        Collection<SimCard> reverseSimCardCache = new LinkedHashSet<SimCard>();
        synchronized(this) {
            if (m_reverseSimCardCache != null) {
                reverseSimCardCache = m_reverseSimCardCache;
                m_reverseSimCardCache = null;
            }
        }
        if (unloadingObject) {
            for (SimCard reverseSimCard : reverseSimCardCache) {
                reverseSimCard.addUnloadedCarrierRef(getID());
            }
        }
    }

    /** Delete reverse referencing objects (Cascading deletes to both oneToMany and manyToMany objects). */
    @Override
    protected void deleteCascade() {
        // Each loop walks a snapshot array, so the caches may change while deletes run without
        // disturbing the iteration; objects already deleted are skipped.
        CertificationProgram[] m_carrierCertificationProgramList = getCertificationPrograms();
        int index;
        for (index = 0; index < m_carrierCertificationProgramList.length; index++) {
            if (!m_carrierCertificationProgramList[index].isDeletedObject())
                m_carrierCertificationProgramList[index].delete();
        }
        DeviceAssociation[] m_carrierDeviceAssociationList = getDeviceAssociations();
        for (index = 0; index < m_carrierDeviceAssociationList.length; index++) {
            if (!m_carrierDeviceAssociationList[index].isDeletedObject())
                m_carrierDeviceAssociationList[index].delete();
        }
        DeviceAssociationAlias[] m_carrierDeviceAssociationAliasList = getDeviceAssociationAliass();
        for (index = 0; index < m_carrierDeviceAssociationAliasList.length; index++) {
            if (!m_carrierDeviceAssociationAliasList[index].isDeletedObject())
                m_carrierDeviceAssociationAliasList[index].delete();
        }
        DeviceType[] m_carrierDeviceTypeList = getDeviceTypes();
        for (index = 0; index < m_carrierDeviceTypeList.length; index++) {
            if (!m_carrierDeviceTypeList[index].isDeletedObject())
                m_carrierDeviceTypeList[index].delete();
        }
        SimCard[] m_carrierSimCardList = getSimCards();
        for (index = 0; index < m_carrierSimCardList.length; index++) {
            if (!m_carrierSimCardList[index].isDeletedObject())
                m_carrierSimCardList[index].delete();
        }
    }

    /** Return true if the two objects have the same primary key uniqueID. */
    @Override
    public boolean equals(String uniqueID) {
        // Only the stored ID is compared, so an object that still uses its temporary ID never
        // matches; uniqueID must not be null.
        if (uniqueID.equals(m_id)) return true;
        return false;
    }

    /** Return true if the two objects have the same primary key.  Warning: Method may not work for unsaved or secondary objects. */
    @SuppressWarnings("unchecked")
    @Override
    public boolean equals(Object thatObject) {
        if (this == thatObject) return true;
        if (!(thatObject instanceof Carrier)) return false;
        Carrier aObject = (Carrier) thatObject;
        // Both sides use getID, so two unsaved carriers compare by their temporary IDs as strings,
        // and an unsaved carrier never equals a saved one.
        if (aObject.getID().equals(getID())) return true;
        return false;
    }

    /** Return hash code for this class. Always returns a constant. */
    @Override
    public int hashCode() {
        // A constant hash stays consistent with equals even when getID switches from the temporary
        // ID to the stored one, at the cost of every hashed entry sharing one bucket.
        return 0;
    }

    /** Update ID fields referencing recently changed object ID.
     objectType a class type of the related objects
     objectTempID a temporary negative ID for the object
     objectNewID the new PK ID string for the object
     return true if any settings were changed */
    @Override
    public boolean updateObjectID(Class<? extends DataObject> objectType, int objectTempID, String objectNewID) {
        boolean updatedObjectID = false;
        if (m_objectTempID == objectTempID && objectType.equals(getClass())) {
            setID(objectNewID);
            updatedObjectID = true;
        }
        DataObject beforeChangedClone = m_beforeChangedClone;
        if (beforeChangedClone != null) {
            beforeChangedClone.updateObjectID(objectType, objectTempID, objectNewID);
            beforeChangedClone.untrackReferences(false);
        }
        return updatedObjectID;
    }

    /** Method to clone a Carrier secondary object that is attached to the same primary object. */
    @Override
    public DataObject cloneDataObject() {
        // Create a new secondary object of the primary object and copy all fields from this object to it
        Carrier cloneObj = new Carrier((Carrier) m_primaryObject);
        // IDs are copied so the clone carries the same temporary and stored ID as this object; if
        // this object is not the primary, all fields of the clone are flagged modified.
        cloneObj.fromCarrier(this, true);
        return cloneObj;
    }

    /** Import/reset data object from the supplied data object. */
    @Override
    public void fromDataObject(DataObject importObj) {
        fromCarrier((Carrier) importObj, true);
    }

    /** Import/reset data from the supplied Carrier object. */
    public void fromCarrier(Carrier importObj, boolean copyIDs) {
        // Import/reset data object fields
        if (copyIDs) {
            // The temporary ID is copied before setID runs, so the modification check inside setID
            // sees the source's temporary ID rather than this object's.
            m_objectTempID = importObj.m_objectTempID;
            if (importObj.m_id != null)
                setID(importObj.m_id);
            // The setters above recompute modified flags through checkModified, so the source's
            // own flags are copied back after each setter; reversing this order would lose them.
            m_idModified = importObj.m_idModified;
        }
        setLocation(importObj.getLocation());
        // Same reason as for ID: setLocation has just recomputed the flag, and this line restores
        // the source's flag instead.
        m_locationModified = importObj.m_locationModified;
        setName(importObj.getName());
        m_nameModified = importObj.m_nameModified;

        // If not importing from the primary object then mark all fields as modified
        if (importObj != m_primaryObject) {
            // Any source other than the primary overrides the copied flags, so every field counts
            // as modified and toNetObject will export all three.
            markAllModifiedFlags();
        }
    }

    /** Import/reset data object from the supplied NetObject.
     The NetObject fields must already be properly formatted type. */
    @Override
    public void fromNetObject(NetObject importObj) {
        // If NOT previously received this object then mark the object as new.
        // This prevents multiple field settings from triggering multiple saves and reindexing/track the DataObject more then once
        if (!m_hasBeenReceived)
            m_newObject = true;
        // Only fields present in the NetObject are set; absent fields keep their current values.
        // ID is applied first, so trackReferences below runs with the received ID rather than the
        // temporary one.
        if (importObj.contains("ID"))
            setID(importObj.getString("ID"));
        if (importObj.contains("Location"))
            setLocation(importObj.getString("Location"));
        if (importObj.contains("Name"))
            setName(importObj.getString("Name"));
        // After receiving this object, track references back to object
        trackReferences();
        // Clear the new object flag which may have been set during import
        m_newObject = false;
        // After the first receipt, later imports no longer mark the object as new.
        m_hasBeenReceived = true;
    }

    /** Export/copy data to the supplied NetObject.
     The supplied NetObject should have only blank fields, because this method does not clear them. */
    @Override
    public void toNetObject(NetObject exportObj) {
        // Only modified fields are exported; a field that was modified to null is still written,
        // with a null value.
        if (m_idModified)
            exportObj.putString("ID", m_id);
        if (m_locationModified)
            exportObj.putString("Location", m_location);
        if (m_nameModified)
            exportObj.putString("Name", m_name);
    }

}
