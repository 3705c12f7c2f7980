/*
 * Represents one link row joining a package instance to a SIM card by integer IDs. When the target
 * is loaded in the DataAccess, it also caches a direct reference to that object. Each setter
 * updates the raw ID, its modified flag and the back-reference registered on the target. If the
 * target is not loaded, the object parks itself in a per-DataAccess map keyed by the missing ID,
 * and the static getAndClear methods drain that map once the target loads. Those two maps are
 * shared by every instance on a DataAccess and are guarded by the class lock. The modified flags
 * decide which fields toNetObject exports, and fromNetObject applies received fields before
 * registering references.
 */
package com.mc.obmodel;

import com.mc.common.model.AbstractDataObjectKey;
import com.mc.net.NetObject;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Set;

@SuppressWarnings({ "serial", "unused" })
public class SimCardPackageInstance extends DataObject {


    public SimCardPackageInstance(DataAccess dataAccess, boolean newClientObject) {
        super(dataAccess, newClientObject, AbstractDataObjectKey.Type.INT);
    }

    public SimCardPackageInstance(DataAccess dataAccess, DataCollection parentCollection, boolean newClientObject) {
        super(dataAccess, parentCollection, newClientObject, AbstractDataObjectKey.Type.INT);
    }

    // Builds a copy tied to the given primary object, as cloneDataObject does; such copies skip
    // reference tracking because they are not primary.
    public SimCardPackageInstance(SimCardPackageInstance primaryObject) {
        super(primaryObject);
    }

    @Override
    protected void markModified(DataTransaction joinTransaction) {
        // Only the first change to a tracked primary object reaches the superclass; already
        // modified, new, and non-primary objects return here.
        if (isModifiedObject() || isNewObject() || (!isPrimaryObject())) return;
        super.markModified(joinTransaction);
        if (isReceivedObject()) {
        } else {
        }
    }


    // Set through setUIDisplay and returned by toString in place of the default label.
    protected String m_uiDisplay = null;

    private int m_id = 0;
    // Each modified flag marks a field that toNetObject must export.
    private boolean m_idModified;
    private int m_packageInstanceId = 0;
    private boolean m_packageInstanceIdModified;
    // Cached target, null while the package instance is not loaded, in which case
    // m_packageInstanceId alone names it.
    private PackageInstance m_packageInstance = null;
    private int m_simCardId = 0;
    private boolean m_simCardIdModified;
    private SimCard m_simCard = null;


    // Used when importing from a non-primary source so that every field is sent again.
    @Override
    protected void markAllModifiedFlags() {
        m_idModified = true;
        m_packageInstanceIdModified = true;
        m_simCardIdModified = true;
    }

    @Override
    protected void clearModifiedFlags() {
        m_idModified = false;
        m_packageInstanceIdModified = false;
        m_simCardIdModified = false;
    }


    @Override
    public String getIDString() {
        return String.valueOf(getID());
    }

    @Override
    public void setIDString(String newID) {
        // Integer.valueOf throws NumberFormatException for text that is not a number.
        setID(Integer.valueOf(newID));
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
        // Before a permanent ID exists, m_id is 0 and the temporary ID stands in, so a fresh
        // object still has a usable key.
        if (m_id==0) return getObjectTempID();
        return m_id;
    }

    public void setID(int newValue) {
        // Drops tracking under the old key whenever the ID is unset or actually changes;
        // trackObject at the end re-registers under the new one.
        if (m_id<=0 || m_id!=newValue) unTrackObject();
        // The flag is left untouched only when a positive ID is given to an object with no temp ID
        // and no earlier ID. For example, newValue 5 with m_objectTempID -1 and m_id 0 skips
        // checkModified.
        if (newValue<=0 || m_objectTempID>=0 || m_id>0) m_idModified = checkModified(m_id, newValue, m_idModified);
        m_id = newValue;
        // Releases m_objectIDLatch once a positive ID is known.
        if (m_id>0) m_objectIDLatch.countDown();
        trackObject();
    }


    public int getPackageInstanceID() {
        // Asks the loaded object first, so a target renumbered from temp to permanent reports its
        // current ID.
        if (m_packageInstance!=null) return m_packageInstance.getID();
        return m_packageInstanceId;
    }

    public void setPackageInstanceID(int newValue) {
        // Yields null when no package instance with this ID is loaded, which routes the reference
        // into the pending map below.
        PackageInstance newObj = m_dataAccess.findObject(PackageInstance.class, newValue);
        if (newValue<=0 || m_packageInstanceId>=0 || newObj!=m_packageInstance) m_packageInstanceIdModified = checkModified(m_packageInstanceId, newValue, m_packageInstanceIdModified);
        // Detaches from the previous target before attaching to the new one, so a target never
        // lists this row twice.
        if (m_packageInstance!=null && m_packageInstance!=newObj) m_packageInstance.removeRefSimCardPackageInstance(this);
        // Clears any pending entry filed under the old ID, since this row no longer waits for it.
        if (newValue!=m_packageInstanceId) removeUnloadedPackageInstanceRef(m_packageInstanceId);
        if (newObj!=null) {
            newObj.addRefSimCardPackageInstance(this);
            // The target is loaded, so a pending entry under the new ID would be stale.
            removeUnloadedPackageInstanceRef(newValue);
        } else {
            addUnloadedPackageInstanceRef(newValue);
        }
        // Cache and raw ID are written last, after the helpers above have used the old
        // m_packageInstanceId.
        m_packageInstance = newObj;
        m_packageInstanceId = newValue;
    }

    public PackageInstance getPackageInstance() {
        if (m_packageInstance!=null) return m_packageInstance;
        return null;
    }

    public void setPackageInstance(PackageInstance newValue) {
        // A null target becomes ID 0, and addUnloadedPackageInstanceRef ignores ID 0 beyond
        // clearing the cache.
        int newID = 0;
        if (newValue!=null) newID = newValue.getID();
        if (newID<=0 || m_packageInstanceId>=0 || newValue!=m_packageInstance) m_packageInstanceIdModified = checkModified(m_packageInstanceId, newID, m_packageInstanceIdModified);
        if (m_packageInstance!=null && m_packageInstance!=newValue) m_packageInstance.removeRefSimCardPackageInstance(this);
        // Must run before the next line overwrites the old ID it removes.
        if (m_packageInstanceId!=newID) removeUnloadedPackageInstanceRef(m_packageInstanceId);
        m_packageInstanceId = newID;
        if (newValue!=null) {
            newValue.addRefSimCardPackageInstance(this);
            removeUnloadedPackageInstanceRef(newID);
        } else {
            addUnloadedPackageInstanceRef(newID);
        }
        m_packageInstance = newValue;
    }

    void addUnloadedPackageInstanceRef(int refPackageInstanceID) {
        // The cache is cleared even when the ID is 0 or the object is a copy.
        m_packageInstance = null;
        if (refPackageInstanceID==0) return;
        // Only primary objects wait in the map; clones would otherwise be resolved as well.
        if (!isPrimaryObject()) return;
        // The class lock serialises access to the map shared by all instances on this DataAccess,
        // which is created lazily.
        synchronized (SimCardPackageInstance.class) {
            if (m_dataAccess.s_SimCardPackageInstanceUnloadedPackageInstanceRefs==null) m_dataAccess.s_SimCardPackageInstanceUnloadedPackageInstanceRefs = new HashMap<>();
            // A LinkedHashSet ignores repeat registration of the same row and keeps insertion
            // order for the drain.
            if (!m_dataAccess.s_SimCardPackageInstanceUnloadedPackageInstanceRefs.containsKey(refPackageInstanceID)) m_dataAccess.s_SimCardPackageInstanceUnloadedPackageInstanceRefs.put(refPackageInstanceID, new LinkedHashSet<>());
            m_dataAccess.s_SimCardPackageInstanceUnloadedPackageInstanceRefs.get(refPackageInstanceID).add(this);
        }
    }

    private void removeUnloadedPackageInstanceRef(int refPackageInstanceID) {
        if (refPackageInstanceID==0) return;
        // Unlocked fast exit; the check is repeated under the lock because another thread may null
        // the map in between.
        if (m_dataAccess.s_SimCardPackageInstanceUnloadedPackageInstanceRefs==null) return;
        synchronized (SimCardPackageInstance.class) {
            if (m_dataAccess.s_SimCardPackageInstanceUnloadedPackageInstanceRefs==null) return;
            if (!m_dataAccess.s_SimCardPackageInstanceUnloadedPackageInstanceRefs.containsKey(refPackageInstanceID)) return;
            m_dataAccess.s_SimCardPackageInstanceUnloadedPackageInstanceRefs.get(refPackageInstanceID).remove(this);
            // Empty sets and then the empty map are discarded, so a null map means nothing is
            // pending.
            if (m_dataAccess.s_SimCardPackageInstanceUnloadedPackageInstanceRefs.get(refPackageInstanceID).isEmpty()) m_dataAccess.s_SimCardPackageInstanceUnloadedPackageInstanceRefs.remove(refPackageInstanceID);
            if (m_dataAccess.s_SimCardPackageInstanceUnloadedPackageInstanceRefs.isEmpty()) m_dataAccess.s_SimCardPackageInstanceUnloadedPackageInstanceRefs = null;
        }
    }

    // Called with a newly loaded package instance: removes every row waiting for its ID, points
    // their cache at it, and returns them. Only the forward reference is set here; back-references
    // are not added.
    static Collection<SimCardPackageInstance> getAndClearUnloadedPackageInstanceRefs(PackageInstance loadedPackageInstance) {
        int loadedPackageInstanceID = loadedPackageInstance.getID();
        DataAccess dataAccess = loadedPackageInstance.getDataAccess();
        synchronized (SimCardPackageInstance.class) {
            // Returns an empty set rather than null so callers can always iterate.
            if (dataAccess.s_SimCardPackageInstanceUnloadedPackageInstanceRefs==null) return new LinkedHashSet<>();
            if (!dataAccess.s_SimCardPackageInstanceUnloadedPackageInstanceRefs.containsKey(loadedPackageInstanceID)) return new LinkedHashSet<>();
            Set<SimCardPackageInstance> refSimCardPackageInstances = dataAccess.s_SimCardPackageInstanceUnloadedPackageInstanceRefs.remove(loadedPackageInstanceID);
            if (dataAccess.s_SimCardPackageInstanceUnloadedPackageInstanceRefs.isEmpty()) dataAccess.s_SimCardPackageInstanceUnloadedPackageInstanceRefs = null;
            for (SimCardPackageInstance currSimCardPackageInstance : refSimCardPackageInstances) {
                currSimCardPackageInstance.m_packageInstance = loadedPackageInstance;
            }
            return refSimCardPackageInstances;
        }
    }


    public int getSimCardID() {
        if (m_simCard!=null) return m_simCard.getID();
        return m_simCardId;
    }

    // Mirrors setPackageInstanceID for the SIM card side, with its own flag and pending map.
    public void setSimCardID(int newValue) {
        SimCard newObj = m_dataAccess.findObject(SimCard.class, newValue);
        if (newValue<=0 || m_simCardId>=0 || newObj!=m_simCard) m_simCardIdModified = checkModified(m_simCardId, newValue, m_simCardIdModified);
        if (m_simCard!=null && m_simCard!=newObj) m_simCard.removeRefSimCardPackageInstance(this);
        if (newValue!=m_simCardId) removeUnloadedSimCardRef(m_simCardId);
        if (newObj!=null) {
            newObj.addRefSimCardPackageInstance(this);
            removeUnloadedSimCardRef(newValue);
        } else {
            addUnloadedSimCardRef(newValue);
        }
        m_simCard = newObj;
        m_simCardId = newValue;
    }

    public SimCard getSimCard() {
        if (m_simCard!=null) return m_simCard;
        return null;
    }

    // Mirrors setPackageInstance: a null card becomes ID 0, and the old ID is released before it
    // is overwritten.
    public void setSimCard(SimCard newValue) {
        int newID = 0;
        if (newValue!=null) newID = newValue.getID();
        if (newID<=0 || m_simCardId>=0 || newValue!=m_simCard) m_simCardIdModified = checkModified(m_simCardId, newID, m_simCardIdModified);
        if (m_simCard!=null && m_simCard!=newValue) m_simCard.removeRefSimCardPackageInstance(this);
        if (m_simCardId!=newID) removeUnloadedSimCardRef(m_simCardId);
        m_simCardId = newID;
        if (newValue!=null) {
            newValue.addRefSimCardPackageInstance(this);
            removeUnloadedSimCardRef(newID);
        } else {
            addUnloadedSimCardRef(newID);
        }
        m_simCard = newValue;
    }

    // Same as addUnloadedPackageInstanceRef, but files the row under a missing SIM card ID.
    void addUnloadedSimCardRef(int refSimCardID) {
        m_simCard = null;
        if (refSimCardID==0) return;
        if (!isPrimaryObject()) return;
        synchronized (SimCardPackageInstance.class) {
            if (m_dataAccess.s_SimCardPackageInstanceUnloadedSimCardRefs==null) m_dataAccess.s_SimCardPackageInstanceUnloadedSimCardRefs = new HashMap<>();
            if (!m_dataAccess.s_SimCardPackageInstanceUnloadedSimCardRefs.containsKey(refSimCardID)) m_dataAccess.s_SimCardPackageInstanceUnloadedSimCardRefs.put(refSimCardID, new LinkedHashSet<>());
            m_dataAccess.s_SimCardPackageInstanceUnloadedSimCardRefs.get(refSimCardID).add(this);
        }
    }

    // Same cleanup as removeUnloadedPackageInstanceRef, applied to the SIM card map.
    private void removeUnloadedSimCardRef(int refSimCardID) {
        if (refSimCardID==0) return;
        if (m_dataAccess.s_SimCardPackageInstanceUnloadedSimCardRefs==null) return;
        synchronized (SimCardPackageInstance.class) {
            if (m_dataAccess.s_SimCardPackageInstanceUnloadedSimCardRefs==null) return;
            if (!m_dataAccess.s_SimCardPackageInstanceUnloadedSimCardRefs.containsKey(refSimCardID)) return;
            m_dataAccess.s_SimCardPackageInstanceUnloadedSimCardRefs.get(refSimCardID).remove(this);
            if (m_dataAccess.s_SimCardPackageInstanceUnloadedSimCardRefs.get(refSimCardID).isEmpty()) m_dataAccess.s_SimCardPackageInstanceUnloadedSimCardRefs.remove(refSimCardID);
            if (m_dataAccess.s_SimCardPackageInstanceUnloadedSimCardRefs.isEmpty()) m_dataAccess.s_SimCardPackageInstanceUnloadedSimCardRefs = null;
        }
    }

    // Drains the rows waiting for this SIM card and sets their m_simCard, as the package instance
    // version does.
    static Collection<SimCardPackageInstance> getAndClearUnloadedSimCardRefs(SimCard loadedSimCard) {
        int loadedSimCardID = loadedSimCard.getID();
        DataAccess dataAccess = loadedSimCard.getDataAccess();
        synchronized (SimCardPackageInstance.class) {
            if (dataAccess.s_SimCardPackageInstanceUnloadedSimCardRefs==null) return new LinkedHashSet<>();
            if (!dataAccess.s_SimCardPackageInstanceUnloadedSimCardRefs.containsKey(loadedSimCardID)) return new LinkedHashSet<>();
            Set<SimCardPackageInstance> refSimCardPackageInstances = dataAccess.s_SimCardPackageInstanceUnloadedSimCardRefs.remove(loadedSimCardID);
            if (dataAccess.s_SimCardPackageInstanceUnloadedSimCardRefs.isEmpty()) dataAccess.s_SimCardPackageInstanceUnloadedSimCardRefs = null;
            for (SimCardPackageInstance currSimCardPackageInstance : refSimCardPackageInstances) {
                currSimCardPackageInstance.m_simCard = loadedSimCard;
            }
            return refSimCardPackageInstances;
        }
    }


    @Override
    public void setUIDisplay(String uiDisplay) {
        m_uiDisplay = uiDisplay;
    }

    @Override
    public String toString() {
        if (m_uiDisplay!=null) return m_uiDisplay;
        // Fallback label used when no display text has been set.
        return "<unnamed>";
    }



    // For a primary object, resolves each target by ID and either registers as a back-reference or
    // parks in the pending map. An ID of 0 finds nothing and is ignored by the add helper.
    @Override
    public void trackReferences() {
        if (!isPrimaryObject()) return;
        if (m_packageInstance==null) m_packageInstance = m_dataAccess.findObject(PackageInstance.class, m_packageInstanceId);
        if (m_packageInstance!=null) {
            m_packageInstance.addRefSimCardPackageInstance(this);
        } else {
            addUnloadedPackageInstanceRef(m_packageInstanceId);
        }
        if (m_simCard==null) m_simCard = m_dataAccess.findObject(SimCard.class, m_simCardId);
        if (m_simCard!=null) {
            m_simCard.addRefSimCardPackageInstance(this);
        } else {
            addUnloadedSimCardRef(m_simCardId);
        }
    }

    @Override
    public void untrackReferences(boolean unloadingObject) {
        if (!isPrimaryObject()) return;
        if (m_packageInstance!=null) {
            m_packageInstance.removeRefSimCardPackageInstance(this);
            m_packageInstance = null;
        }
        removeUnloadedPackageInstanceRef(m_packageInstanceId);
        if (m_simCard!=null) {
            m_simCard.removeRefSimCardPackageInstance(this);
            m_simCard = null;
        }
        removeUnloadedSimCardRef(m_simCardId);
    }

    @Override
    protected void deleteCascade() {

    }



    //equals
    @Override
    public boolean equals(int uniqueID) {
        // Matches the given ID through the superclass's matchObjectID.
        if (matchObjectID(uniqueID)) return true;
        return false;
    }

    @Override
    public boolean equals(Object thatObject) {
        if (this==thatObject) return true;
        if (!(thatObject instanceof SimCardPackageInstance)) return false;
        SimCardPackageInstance aObject = (SimCardPackageInstance) thatObject;
        // Two rows are equal if this row matches the other's permanent or temporary ID. A copy
        // held under a temp ID therefore still equals the renumbered row.
        if ((!matchObjectID(aObject.getID())) && (!matchObjectID(aObject.getObjectTempID()))) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // A constant hash stays consistent with equals, whose IDs can switch from temporary to
        // permanent while the object sits in a hash set.
        return 0;
    }

    //objectID
    @Override
    public boolean updateObjectID(Class<? extends DataObject> objectType, int objectTempID, String objectNewID) {
        boolean updatedObjectID = false;
        if (m_objectTempID==objectTempID && objectType.equals(this.getClass())) {
            setID(Integer.valueOf(objectNewID));
            updatedObjectID = true;
        }
        if (objectType.equals(PackageInstance.class) && m_packageInstanceId==objectTempID) {
            setPackageInstanceID(Integer.valueOf(objectNewID));
            updatedObjectID = true;
        }
        if (objectType.equals(SimCard.class) && m_simCardId==objectTempID) {
            setSimCardID(Integer.valueOf(objectNewID));
            updatedObjectID = true;
        }
        // The before-change clone gets the same renumbering and is then untracked.
        DataObject beforeChangedClone = m_beforeChangedClone;
        if (beforeChangedClone!=null) {
            beforeChangedClone.updateObjectID(objectType, objectTempID, objectNewID);
            beforeChangedClone.untrackReferences(false);
        }
        return updatedObjectID;
    }



    @Override
    public DataObject cloneDataObject() {
        // The clone is built around the primary object and receives all fields, IDs included.
        SimCardPackageInstance cloneObj = new SimCardPackageInstance((SimCardPackageInstance) m_primaryObject);
        cloneObj.fromSimCardPackageInstance(this, true);
        return cloneObj;
    }

    @Override
    public void fromDataObject(DataObject importObj) {
        fromSimCardPackageInstance((SimCardPackageInstance) importObj, true);
    }


    public void fromSimCardPackageInstance(SimCardPackageInstance importObj, boolean copyIDs) {
        if (copyIDs) {
            m_objectTempID = importObj.m_objectTempID;
            // A zero or negative ID is not copied, so the target keeps its own temp-based
            // identity.
            if (importObj.getID()>0) setID(importObj.getID());
            m_idModified = importObj.m_idModified;
        }
        // Going through the setters re-registers references; the flags are copied afterward
        // because the setters recompute them.
        setPackageInstanceID(importObj.getPackageInstanceID());
        m_packageInstanceIdModified = importObj.m_packageInstanceIdModified;
        setSimCardID(importObj.getSimCardID());
        m_simCardIdModified = importObj.m_simCardIdModified;
        // Anything imported from a copy rather than the primary is flagged wholly modified, so
        // every field will be exported.
        if (importObj!=m_primaryObject) markAllModifiedFlags();
    }

    @Override
    public void fromNetObject(NetObject importObj) {
        // Marks the object as new only during its first receipt.
        if (!m_hasBeenReceived) m_newObject = true;
        // Each field is applied only when present, and the ID only when positive, so a partial
        // update keeps other values.
        if (importObj.getInt("ID")>0) setID(importObj.getInt("ID"));
        if (importObj.contains("PackageInstanceID")) setPackageInstanceID(importObj.getInt("PackageInstanceID"));
        if (importObj.contains("SimCardID")) setSimCardID(importObj.getInt("SimCardID"));
        // References are registered only after both IDs are in place.
        trackReferences();
        m_newObject = false;
        m_hasBeenReceived = true;
    }

    @Override
    public void toNetObject(NetObject exportObj) {
        if (m_idModified) {
            // TempID travels with ID so the receiver can pair the temporary key with its permanent
            // one.
            exportObj.putInt("TempID", m_objectTempID);
            exportObj.putInt("ID", m_id);
        }
        if (m_packageInstanceIdModified) exportObj.putInt("PackageInstanceID", m_packageInstanceId);
        if (m_simCardIdModified) exportObj.putInt("SimCardID", m_simCardId);
    }

}
