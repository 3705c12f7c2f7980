package com.mc.obmodel;

import com.mc.common.model.AbstractDataObjectKey;
import com.mc.net.NetObject;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * A data-model row linking a KpiGroup to a KpiAnalysisPlugin, with an enabled flag. Each field has
 * a modified flag, and only flagged fields are exported. Each reference is held either as a loaded
 * object or, while the target is absent, in a per-DataAccess map of unloaded references keyed by
 * the target ID.
 */
public class KpiGroupAnalysis extends DataObject {

    /** Creates an empty KpiGroupAnalysis object.
     * @param dataAccess the reference to the server root for the data model.
     * @param newClientObject true if this is a new object from client. */
    public KpiGroupAnalysis(DataAccess dataAccess, boolean newClientObject) {
        // Objects of this type use an integer primary key.
        super(dataAccess, newClientObject, AbstractDataObjectKey.Type.INT);
    }

    /** Creates an empty KpiGroupAnalysis object with parent DataCollection.
     * @param dataAccess the reference to the server root for the data model.
     * @param parentCollection the parent DataCollection of this DataObject or null.
     * @param newClientObject true if this is a new object from client. */
    public KpiGroupAnalysis(
            DataAccess dataAccess, DataCollection parentCollection, boolean newClientObject) {
        super(dataAccess, parentCollection, newClientObject, AbstractDataObjectKey.Type.INT);
    }

    /** Creates a copy KpiGroupAnalysis for editing.
     * @param primaryObject the primary object to clone from. */
    public KpiGroupAnalysis(KpiGroupAnalysis primaryObject) {
        super(primaryObject);
    }

    @Override
    protected void markModified(DataTransaction joinTransaction) {
        // Only the primary copy joins the transaction. An edit clone, a new object or one already
        // marked modified is skipped.
        if (isModifiedObject() || isNewObject() || !isPrimaryObject()) return;
        super.markModified(joinTransaction);
        if (!isReceivedObject()) {
        }
    }

    /** The UI display String, not sent. */
    protected String m_uiDisplay = null;

    /** The primary ID of this DataObject. */
    private int m_id = 0;
    private boolean m_idModified;
    
    
    /** The value of the IsEnabled of this DataObject. */
    private boolean m_isEnabled = false;
    private boolean m_isEnabledModified;

    /** The reference ID of the KpiAnalysisPlugin for this DataObject. */
    private int m_kpiAnalysisPluginId = 0;
    private boolean m_kpiAnalysisPluginIdModified;
    /** The cached KpiAnalysisPlugin of kpiAnalysisPluginId for this DataObject. */
    private KpiAnalysisPlugin m_kpiAnalysisPlugin = null;

    /** The reference ID of the KpiGroup for this DataObject. */
    private int m_kpiGroupId = 0;
    private boolean m_kpiGroupIdModified;
    /** The cached KpiGroup of kpiGroupId for this DataObject. */
    private KpiGroup m_kpiGroup = null;

    /**
     * Every field's modified flag must be listed here and in clearModifiedFlags, or a new field
     * will be left out of exports and resets.
     */
    @Override
    protected void markAllModifiedFlags() {
        m_idModified = true;
        m_isEnabledModified = true;
        m_kpiAnalysisPluginIdModified = true;
        m_kpiGroupIdModified = true;
    }

    @Override
    protected void clearModifiedFlags() {
        m_idModified = false;
        m_isEnabledModified = false;
        m_kpiAnalysisPluginIdModified = false;
        m_kpiGroupIdModified = false;
    }

    /** Gets the ID string of this DataObject. */
    @Override
    public String getIDString() {
        return String.valueOf(getID());
    }

    /** Sets the objectID of this DataObject from a String.
     * @param newID the new objectID from String. */
    @Override
    public void setIDString(String newID) {
        // Integer.valueOf throws NumberFormatException on a non-numeric string.
        setID(Integer.valueOf(newID));
    }

    /** Gets the primary ID of this DataObject. */
    @Override
    public int getObjectID() {
        return getID();
    }

    /** Sets the primary objectID of this DataObject.
     * @param id the new primary objectID. */
    @Override
    public void setObjectID(int id) {
        setID(id);
    }

    /** Gets the ID of this DataObject. */
    public int getID() {
        // An ID of 0 means no server ID has been assigned yet, so the temporary ID stands in.
        if (m_id == 0) return getObjectTempID();
        return m_id;
    }

    /** Sets the ID of this DataObject.
     * @param newValue the new value. */
    public void setID(int newValue) {
        // While the ID is not positive the object is tracked under its temporary ID. It is
        // untracked here and re-tracked below under the new value.
        if (m_id <= 0 || m_id != newValue) unTrackObject();
        // A positive ID replacing a temporary one is not a user change. When newValue > 0,
        // m_objectTempID < 0 and m_id <= 0, the modified flag is left as it was.
        if ((newValue <= 0) || (m_objectTempID >= 0) || (m_id > 0)) {
            m_idModified = checkModified(m_id, newValue, m_idModified);
        }
        m_id = newValue;
        // Releases anyone waiting on the latch once a real ID exists.
        if (m_id > 0) m_objectIDLatch.countDown();
        trackObject();
    }

    /** Gets the IsEnabled value of this DataObject. */
    public boolean getIsEnabled() {
        return m_isEnabled;
    }

    /** Sets the IsEnabled value of this DataObject.
     * @param newValue the new value. */
    public void setIsEnabled(boolean newValue) {
        m_isEnabledModified = checkModified(m_isEnabled, newValue, m_isEnabledModified);
        m_isEnabled = newValue;
    }

    /** Gets the KpiAnalysisPluginID of this DataObject. */
    public int getKpiAnalysisPluginID() {
        // The loaded object's ID is preferred, since it may have been updated from a temporary ID
        // after this field was stored.
        if (m_kpiAnalysisPlugin != null) return m_kpiAnalysisPlugin.getID();
        return m_kpiAnalysisPluginId;
    }

    /** Sets the KpiAnalysisPluginID of this DataObject.
     * @param newValue the new value. */
    public void setKpiAnalysisPluginID(int newValue) {
        KpiAnalysisPlugin newObj = m_dataAccess.findObject(KpiAnalysisPlugin.class, newValue);
        // Same rule as setID: swapping a temporary ID for the positive ID of the same object does
        // not set the modified flag.
        if ((newValue <= 0) || (m_kpiAnalysisPluginId >= 0) || (newObj != m_kpiAnalysisPlugin)) {
            m_kpiAnalysisPluginIdModified
                = checkModified(m_kpiAnalysisPluginId, newValue, m_kpiAnalysisPluginIdModified);
        }
        // remove reference for old KpiAnalysisPlugin
        if (m_kpiAnalysisPlugin != null && m_kpiAnalysisPlugin != newObj) {
            // The old target must drop its back-reference before the new one is registered, or the
            // old plugin would still list this analysis.
            m_kpiAnalysisPlugin.removeRefKpiGroupAnalysis(this);
        }
        // The stale unloaded entry for the previous ID is cleared, so a later load of that plugin
        // does not rebind this object.
        if (newValue != m_kpiAnalysisPluginId) removeUnloadedKpiAnalysisPluginRef(m_kpiAnalysisPluginId);
        if (newObj != null) {
            // add reference to new KpiAnalysisPlugin
            newObj.addRefKpiGroupAnalysis(this);
            removeUnloadedKpiAnalysisPluginRef(newValue);
        } else {
            // KpiAnalysisPlugin object not found
            addUnloadedKpiAnalysisPluginRef(newValue);
        }
        // Assigned last because addUnloadedKpiAnalysisPluginRef clears the cached object.
        m_kpiAnalysisPlugin = newObj;
        m_kpiAnalysisPluginId = newValue;
    }

    /** Gets the KpiAnalysisPlugin of this DataObject. */
    public KpiAnalysisPlugin getKpiAnalysisPlugin() {
        if (m_kpiAnalysisPlugin != null) return m_kpiAnalysisPlugin;
        return null;
    }

    /** Sets the KpiAnalysisPlugin of this DataObject.
     * @param newValue the new value. */
    public void setKpiAnalysisPlugin(KpiAnalysisPlugin newValue) {
        // A null plugin becomes ID 0. addUnloadedKpiAnalysisPluginRef ignores 0, so no unloaded
        // entry is created.
        int newID = (newValue != null) ? newValue.getID() : 0;
        if ((newID <= 0) || (m_kpiAnalysisPluginId >= 0) || (newValue != m_kpiAnalysisPlugin)) {
            m_kpiAnalysisPluginIdModified
                = checkModified(m_kpiAnalysisPluginId, newID, m_kpiAnalysisPluginIdModified);
        }
        // remove reference for old KpiAnalysisPlugin
        if (m_kpiAnalysisPlugin != null && m_kpiAnalysisPlugin != newValue) {
            m_kpiAnalysisPlugin.removeRefKpiGroupAnalysis(this);
        }
        if (m_kpiAnalysisPluginId != newID) removeUnloadedKpiAnalysisPluginRef(m_kpiAnalysisPluginId);
        // The ID is stored before the unloaded entry is added, so the map and the field agree.
        m_kpiAnalysisPluginId = newID;
        if (newValue != null) {
            // add reference to new KpiAnalysisPlugin
            newValue.addRefKpiGroupAnalysis(this);
            removeUnloadedKpiAnalysisPluginRef(newID);
        } else {
            // KpiAnalysisPlugin object not found
            addUnloadedKpiAnalysisPluginRef(newID);
        }
        m_kpiAnalysisPlugin = newValue;
    }

    /** Adds unloaded reference from KpiAnalysisPlugin.
    * @param refKpiAnalysisPluginID the referenced KpiAnalysisPluginID of the KpiAnalysisPlugin. */
    void addUnloadedKpiAnalysisPluginRef(int refKpiAnalysisPluginID) {
        // The cached object is cleared even when the ID is 0 or this is not a primary object.
        m_kpiAnalysisPlugin = null;
        if (refKpiAnalysisPluginID == 0) return;
        // only primary objects will reference unloaded external objects
        if (!isPrimaryObject()) {
            return;
        }
        // add unloaded reference from KpiAnalysisPlugin back to this KpiGroupAnalysis
        synchronized (KpiGroupAnalysis.class) {
            // The map is shared by every KpiGroupAnalysis of this DataAccess. It is created lazily
            // and guarded by the class lock.
            if (m_dataAccess.s_KpiGroupAnalysisUnloadedKpiAnalysisPluginRefs == null) {
                m_dataAccess.s_KpiGroupAnalysisUnloadedKpiAnalysisPluginRefs
                    = new HashMap<Integer, Set<KpiGroupAnalysis>>();
            }
            if (!m_dataAccess.s_KpiGroupAnalysisUnloadedKpiAnalysisPluginRefs
                    .containsKey(refKpiAnalysisPluginID)) {
                // A LinkedHashSet keeps insertion order and ignores a second add of the same
                // object.
                m_dataAccess.s_KpiGroupAnalysisUnloadedKpiAnalysisPluginRefs
                    .put(refKpiAnalysisPluginID, new LinkedHashSet<KpiGroupAnalysis>());
            }
            m_dataAccess.s_KpiGroupAnalysisUnloadedKpiAnalysisPluginRefs
                .get(refKpiAnalysisPluginID).add(this);
        }
    }

    /** Removes unloaded reference from KpiAnalysisPlugin.
    * @param refKpiAnalysisPluginID the referenced KpiAnalysisPluginID of the KpiAnalysisPlugin. */
    private void removeUnloadedKpiAnalysisPluginRef(int refKpiAnalysisPluginID) {
        if (refKpiAnalysisPluginID == 0) return;
        // Unlocked fast path only. The null check is repeated inside the lock.
        if (m_dataAccess.s_KpiGroupAnalysisUnloadedKpiAnalysisPluginRefs == null) return;
        synchronized (KpiGroupAnalysis.class) {
            // remove unloaded reference from KpiAnalysisPlugin back to this KpiGroupAnalysis
            if ((m_dataAccess.s_KpiGroupAnalysisUnloadedKpiAnalysisPluginRefs != null)
                    && m_dataAccess.s_KpiGroupAnalysisUnloadedKpiAnalysisPluginRefs
                        .containsKey(refKpiAnalysisPluginID)) {
                m_dataAccess.s_KpiGroupAnalysisUnloadedKpiAnalysisPluginRefs
                    .get(refKpiAnalysisPluginID).remove(this);
                if (m_dataAccess.s_KpiGroupAnalysisUnloadedKpiAnalysisPluginRefs
                        .get(refKpiAnalysisPluginID).isEmpty()) {
                    // Empty sets and an empty map are dropped, so a null map means nothing is
                    // pending.
                    m_dataAccess.s_KpiGroupAnalysisUnloadedKpiAnalysisPluginRefs
                        .remove(refKpiAnalysisPluginID);
                }
                if (m_dataAccess.s_KpiGroupAnalysisUnloadedKpiAnalysisPluginRefs.isEmpty()) {
                    m_dataAccess.s_KpiGroupAnalysisUnloadedKpiAnalysisPluginRefs = null;
                }
            }
        }
    }

    /** Gets and clears unloaded reference from loaded KpiAnalysisPlugin.
     * @param loadedKpiAnalysisPlugin the loaded KpiAnalysisPlugin referenced.
     * @return unloaded KpiGroupAnalysis objects. */
    static Collection<KpiGroupAnalysis> getAndClearUnloadedKpiAnalysisPluginRefs(
            KpiAnalysisPlugin loadedKpiAnalysisPlugin) {
        // Called when a plugin is loaded, to hand back every analysis waiting for that ID.
        int loadedKpiAnalysisPluginID = loadedKpiAnalysisPlugin.getID();
        DataAccess dataAccess = loadedKpiAnalysisPlugin.getDataAccess();
        synchronized (KpiGroupAnalysis.class) {
            // remove unloaded reference from KpiAnalysisPlugin
            if ((dataAccess.s_KpiGroupAnalysisUnloadedKpiAnalysisPluginRefs == null)
                    || !dataAccess.s_KpiGroupAnalysisUnloadedKpiAnalysisPluginRefs
                        .containsKey(loadedKpiAnalysisPluginID)) {
                // A fresh empty set is returned rather than null when nothing is waiting.
                return new LinkedHashSet<KpiGroupAnalysis>();
            }
            // get references to KpiGroupAnalysis reference for KpiAnalysisPlugin
            Set<KpiGroupAnalysis> refKpiGroupAnalysiss = dataAccess
                .s_KpiGroupAnalysisUnloadedKpiAnalysisPluginRefs.remove(loadedKpiAnalysisPluginID);
            if (dataAccess.s_KpiGroupAnalysisUnloadedKpiAnalysisPluginRefs.isEmpty()) {
                dataAccess.s_KpiGroupAnalysisUnloadedKpiAnalysisPluginRefs = null;
            }
            for (KpiGroupAnalysis currKpiGroupAnalysis : refKpiGroupAnalysiss) {
                // The cached field is set directly, bypassing the setter. No modified flag changes
                // and no back-reference is added here.
                currKpiGroupAnalysis.m_kpiAnalysisPlugin = loadedKpiAnalysisPlugin;
            }
            return refKpiGroupAnalysiss;
        }
    }
    
    /** Gets the KpiGroupID of this DataObject. */
    public int getKpiGroupID() {
        if (m_kpiGroup != null) return m_kpiGroup.getID();
        return m_kpiGroupId;
    }

    /** Sets the KpiGroupID of this DataObject.
     * @param newValue the new value. */
    public void setKpiGroupID(int newValue) {
        KpiGroup newObj = m_dataAccess.findObject(KpiGroup.class, newValue);
        // Same rule as setKpiAnalysisPluginID.
        if ((newValue <= 0) || (m_kpiGroupId >= 0) || (newObj != m_kpiGroup)) {
            m_kpiGroupIdModified
                = checkModified(m_kpiGroupId, newValue, m_kpiGroupIdModified);
        }
        // remove reference for old KpiGroup
        if (m_kpiGroup != null && m_kpiGroup != newObj) {
            // Drop the old KpiGroup back-reference first, as for the plugin.
            m_kpiGroup.removeRefKpiGroupAnalysis(this);
        }
        // Clears the waiting entry for the previous group ID.
        if (newValue != m_kpiGroupId) removeUnloadedKpiGroupRef(m_kpiGroupId);
        if (newObj != null) {
            // add reference to new KpiGroup
            newObj.addRefKpiGroupAnalysis(this);
            removeUnloadedKpiGroupRef(newValue);
        } else {
            // KpiGroup object not found
            addUnloadedKpiGroupRef(newValue);
        }
        // Assigned last because addUnloadedKpiGroupRef clears the cached object.
        m_kpiGroup = newObj;
        m_kpiGroupId = newValue;
    }

    /** Gets the KpiGroup of this DataObject. */
    public KpiGroup getKpiGroup() {
        if (m_kpiGroup != null) return m_kpiGroup;
        return null;
    }

    /** Sets the KpiGroup of this DataObject.
     * @param newValue the new value. */
    public void setKpiGroup(KpiGroup newValue) {
        // A null group becomes ID 0, which registers no unloaded entry.
        int newID = (newValue != null) ? newValue.getID() : 0;
        if ((newID <= 0) || (m_kpiGroupId >= 0) || (newValue != m_kpiGroup)) {
            m_kpiGroupIdModified
                = checkModified(m_kpiGroupId, newID, m_kpiGroupIdModified);
        }
        // remove reference for old KpiGroup
        if (m_kpiGroup != null && m_kpiGroup != newValue) {
            m_kpiGroup.removeRefKpiGroupAnalysis(this);
        }
        if (m_kpiGroupId != newID) removeUnloadedKpiGroupRef(m_kpiGroupId);
        m_kpiGroupId = newID;
        if (newValue != null) {
            // add reference to new KpiGroup
            newValue.addRefKpiGroupAnalysis(this);
            removeUnloadedKpiGroupRef(newID);
        } else {
            // KpiGroup object not found
            addUnloadedKpiGroupRef(newID);
        }
        m_kpiGroup = newValue;
    }

    /** Adds unloaded reference from KpiGroup.
    * @param refKpiGroupID the referenced KpiGroupID of the KpiGroup. */
    void addUnloadedKpiGroupRef(int refKpiGroupID) {
        // The cached group is cleared even when nothing is registered.
        m_kpiGroup = null;
        if (refKpiGroupID == 0) return;
        // only primary objects will reference unloaded external objects
        if (!isPrimaryObject()) {
            return;
        }
        // add unloaded reference from KpiGroup back to this KpiGroupAnalysis
        synchronized (KpiGroupAnalysis.class) {
            // Shared per-DataAccess map, lazily created under the class lock.
            if (m_dataAccess.s_KpiGroupAnalysisUnloadedKpiGroupRefs == null) {
                m_dataAccess.s_KpiGroupAnalysisUnloadedKpiGroupRefs = new HashMap<Integer, Set<KpiGroupAnalysis>>();
            }
            if (!m_dataAccess.s_KpiGroupAnalysisUnloadedKpiGroupRefs.containsKey(refKpiGroupID)) {
                m_dataAccess.s_KpiGroupAnalysisUnloadedKpiGroupRefs.put(refKpiGroupID, new LinkedHashSet<KpiGroupAnalysis>());
            }
            m_dataAccess.s_KpiGroupAnalysisUnloadedKpiGroupRefs.get(refKpiGroupID).add(this);
        }
    }

    /** Removes unloaded reference from KpiGroup.
    * @param refKpiGroupID the referenced KpiGroupID of the KpiGroup. */
    private void removeUnloadedKpiGroupRef(int refKpiGroupID) {
        if (refKpiGroupID == 0) return;
        // Unlocked fast path only. The check is repeated inside the lock.
        if (m_dataAccess.s_KpiGroupAnalysisUnloadedKpiGroupRefs == null) return;
        synchronized (KpiGroupAnalysis.class) {
            // remove unloaded reference from KpiGroup back to this KpiGroupAnalysis
            if ((m_dataAccess.s_KpiGroupAnalysisUnloadedKpiGroupRefs != null)
                    && m_dataAccess.s_KpiGroupAnalysisUnloadedKpiGroupRefs.containsKey(refKpiGroupID)) {
                m_dataAccess.s_KpiGroupAnalysisUnloadedKpiGroupRefs.get(refKpiGroupID).remove(this);
                if (m_dataAccess.s_KpiGroupAnalysisUnloadedKpiGroupRefs.get(refKpiGroupID).isEmpty()) {
                    m_dataAccess.s_KpiGroupAnalysisUnloadedKpiGroupRefs.remove(refKpiGroupID);
                }
                // A null map means no KpiGroup references are pending.
                if (m_dataAccess.s_KpiGroupAnalysisUnloadedKpiGroupRefs.isEmpty()) {
                    m_dataAccess.s_KpiGroupAnalysisUnloadedKpiGroupRefs = null;
                }
            }
        }
    }

    /** Gets and clears unloaded reference from loaded KpiGroup.
     * @param loadedKpiGroup the loaded KpiGroup referenced.
     * @return unloaded KpiGroupAnalysis objects. */
    static Collection<KpiGroupAnalysis> getAndClearUnloadedKpiGroupRefs(KpiGroup loadedKpiGroup) {
        int loadedKpiGroupID = loadedKpiGroup.getID();
        DataAccess dataAccess = loadedKpiGroup.getDataAccess();
        synchronized (KpiGroupAnalysis.class) {
            // remove unloaded reference from KpiGroup
            if ((dataAccess.s_KpiGroupAnalysisUnloadedKpiGroupRefs == null)
                    || !dataAccess.s_KpiGroupAnalysisUnloadedKpiGroupRefs.containsKey(loadedKpiGroupID)) {
                return new LinkedHashSet<KpiGroupAnalysis>();
            }
            // get references to KpiGroupAnalysis reference for KpiGroup
            Set<KpiGroupAnalysis> refKpiGroupAnalysiss = dataAccess
                .s_KpiGroupAnalysisUnloadedKpiGroupRefs.remove(loadedKpiGroupID);
            if (dataAccess.s_KpiGroupAnalysisUnloadedKpiGroupRefs.isEmpty()) {
                dataAccess.s_KpiGroupAnalysisUnloadedKpiGroupRefs = null;
            }
            // The cache is bound without the setter, so no flags or back-references change.
            for (KpiGroupAnalysis currKpiGroupAnalysis : refKpiGroupAnalysiss) {
                currKpiGroupAnalysis.m_kpiGroup = loadedKpiGroup;
            }
            return refKpiGroupAnalysiss;
        }
    }
    
    /** Sets the UI display String of this KpiGroupAnalysis.
     * @param uiDisplay the UI display String for this KpiGroupAnalysis. */
    @Override
    public void setUIDisplay(String uiDisplay) {
        m_uiDisplay = uiDisplay;
    }

    /** Displays the UI display String of this KpiGroupAnalysis. */
    @Override
    public String toString() {
        if (m_uiDisplay != null) return m_uiDisplay;
        return "<unnamed>";
    }

    /** Tracks references of this DataObject. */
    @Override
    public void trackReferences() {
        // only primary objects will reference external objects
        if (!isPrimaryObject()) return;
        // track reference for KpiAnalysisPlugin
        if (m_kpiAnalysisPlugin == null) {
            // If no object is cached, the target is looked up by the stored ID. If it is still
            // absent, the ID is recorded as unloaded.
            m_kpiAnalysisPlugin = m_dataAccess
                .findObject(KpiAnalysisPlugin.class, m_kpiAnalysisPluginId);
        }
        if (m_kpiAnalysisPlugin != null) {
            // add reference to KpiAnalysisPlugin
            m_kpiAnalysisPlugin.addRefKpiGroupAnalysis(this);
        } else {
            // KpiAnalysisPlugin object not found
            addUnloadedKpiAnalysisPluginRef(m_kpiAnalysisPluginId);
        }
        // track reference for KpiGroup
        if (m_kpiGroup == null) {
            m_kpiGroup = m_dataAccess
                .findObject(KpiGroup.class, m_kpiGroupId);
        }
        if (m_kpiGroup != null) {
            // add reference to KpiGroup
            m_kpiGroup.addRefKpiGroupAnalysis(this);
        } else {
            // KpiGroup object not found
            addUnloadedKpiGroupRef(m_kpiGroupId);
        }
    }

    /** Untracks references of this DataObject.
     * @param unloadingObject true if the data object is being unloaded,
     * or else false if the object is being destroyed with basic delete. */
    @Override
    public void untrackReferences(boolean unloadingObject) {
        // only primary objects will reference unloaded external objects
        if (!isPrimaryObject()) return;
        // remove reference from KpiAnalysisPlugin
        if (m_kpiAnalysisPlugin != null) {
            // Both the loaded back-reference and any unloaded entry are removed, leaving no
            // registration behind.
            m_kpiAnalysisPlugin.removeRefKpiGroupAnalysis(this);
            m_kpiAnalysisPlugin = null;
        }
        removeUnloadedKpiAnalysisPluginRef(m_kpiAnalysisPluginId);
        // remove reference from KpiGroup
        if (m_kpiGroup != null) {
            m_kpiGroup.removeRefKpiGroupAnalysis(this);
            m_kpiGroup = null;
        }
        removeUnloadedKpiGroupRef(m_kpiGroupId);
    }

    /** Removes this DataObject; there are no referenced objects to cascade to. */
    @Override
    protected void deleteCascade() {
    }

    /** Checks if this DataObject is equal to the given primary ID.
     * @param uniqueID the given primary ID to check.
     * @return true if this DataObject is equal, otherwise false. */
    @Override
    public boolean equals(int uniqueID) {
        // check primary ID or tempID
        if (matchObjectID(uniqueID)) return true;
        return false;
    }

    /** Checks if this DataObject is equal to the given DataObject.
     * @param thatObject the given DataObject to check.
     * @return true if this DataObject is equal, otherwise false. */
    @Override
    public boolean equals(Object thatObject) {
        if (this == thatObject) return true;
        if (!(thatObject instanceof KpiGroupAnalysis)) return false;
        // check primary ID or tempID
        KpiGroupAnalysis aObject = (KpiGroupAnalysis) thatObject;
        // The other object's real ID or its temporary ID may match, so an object still equals
        // itself after its temporary ID is replaced.
        if (!matchObjectID(aObject.getID()) && !matchObjectID(aObject.getObjectTempID())) return false;
        return true;
    }

    /** Returns a hash code value.
     * @return hash code value for this KpiGroupAnalysis. */
    @Override
    public int hashCode() {
        // Constant because equals can match on either ID, and IDs change during the object's life.
        // Any varying hash would break equals consistency.
        return 0;
    }

    /** Updates the reference IDs of this DataObject.
     * @param objectType the updated DataObject class type.
     * @param objectTempID the temporary ID of the updated DataObject.
     * @param objectNewID the new primary ID of the updated DataObject.
     * @return true if updated, otherwise false. */
    @Override
    public boolean updateObjectID(Class<? extends DataObject> objectType, int objectTempID, String objectNewID) {
        boolean updatedObjectID = false;
        // update primary ID for this object
        if ((m_objectTempID == objectTempID) && objectType.equals(getClass())) {
            // Replaces this object's temporary ID with the server-assigned ID.
            setID(Integer.valueOf(objectNewID));
            updatedObjectID = true;
        }
        // update reference for KpiAnalysisPlugin
        if (objectType.equals(KpiAnalysisPlugin.class) && (m_kpiAnalysisPluginId == objectTempID)) {
            // A reference that still holds the target's temporary ID is moved to its new ID.
            setKpiAnalysisPluginID(Integer.valueOf(objectNewID));
            updatedObjectID = true;
        }
        // update reference for KpiGroup
        if (objectType.equals(KpiGroup.class) && (m_kpiGroupId == objectTempID)) {
            setKpiGroupID(Integer.valueOf(objectNewID));
            updatedObjectID = true;
        }
        // check reference for beforeChangedClone
        DataObject beforeChangedClone = m_beforeChangedClone;
        if (beforeChangedClone != null) {
            // The pre-change clone gets the same ID update, then has its references untracked with
            // basic-delete semantics.
            beforeChangedClone.updateObjectID(objectType, objectTempID, objectNewID);
            beforeChangedClone.untrackReferences(false);
        }
        return updatedObjectID;
    }

    /** Creates a clone of this DataObject.
     * @return the clone DataObject. */
    @Override
    public DataObject cloneDataObject() {
        // The clone is based on the primary object and then filled from this object, including
        // IDs.
        KpiGroupAnalysis cloneObj = new KpiGroupAnalysis((KpiGroupAnalysis) m_primaryObject);
        cloneObj.fromKpiGroupAnalysis(this, true);
        return cloneObj;
    }

    /** Copies the fields from a KpiGroupAnalysis object.
     * @param importObj the KpiGroupAnalysis to copy from. */
    @Override
    public void fromDataObject(DataObject importObj) {
        fromKpiGroupAnalysis((KpiGroupAnalysis) importObj, true);
    }

    /** Copies the fields from a KpiGroupAnalysis object.
     * @param importObj the KpiGroupAnalysis to copy from.
     * @param copyIDs true for also copying objectIDs. */
    public void fromKpiGroupAnalysis(KpiGroupAnalysis importObj, boolean copyIDs) {
        if (copyIDs) {
            m_objectTempID = importObj.m_objectTempID;
            // Only a positive ID is copied. A source holding just a temporary ID keeps this
            // object's ID unchanged.
            if (importObj.getID() > 0) setID(importObj.getID());
            m_idModified = importObj.m_idModified;
        }
        setIsEnabled(importObj.getIsEnabled());
        // Each setter computes its own flag. It is then overwritten with the source's flag to
        // carry over exactly what was modified.
        m_isEnabledModified = importObj.m_isEnabledModified;
        setKpiAnalysisPluginID(importObj.getKpiAnalysisPluginID());
        m_kpiAnalysisPluginIdModified = importObj.m_kpiAnalysisPluginIdModified;
        setKpiGroupID(importObj.getKpiGroupID());
        m_kpiGroupIdModified = importObj.m_kpiGroupIdModified;
        // Copying from anything other than the primary marks every field modified, so all fields
        // are exported.
        if (importObj != m_primaryObject) markAllModifiedFlags(); // copying to new object
    }

    /** Copies the fields from a NetObject.
     * @param importObj the given NetObject to copy from. */
    @Override
    public void fromNetObject(NetObject importObj) {
        // An object never received before is treated as new while fields are applied. The flag is
        // cleared after tracking.
        if (!m_hasBeenReceived) m_newObject = true;
        // Absent or non-positive IDs and missing fields leave current values untouched.
        if (importObj.getInt("ID") > 0) setID(importObj.getInt("ID"));
        if (importObj.contains("IsEnabled")) setIsEnabled(importObj.getBool("IsEnabled"));
        if (importObj.contains("KpiAnalysisPluginID")) setKpiAnalysisPluginID(importObj.getInt("KpiAnalysisPluginID"));
        if (importObj.contains("KpiGroupID")) setKpiGroupID(importObj.getInt("KpiGroupID"));
        trackReferences();
        m_newObject = false;
        m_hasBeenReceived = true;
    }

    /** Exports the fields to a NetObject.
     * @param exportObj the NetObject to target that will receive the fields. */
    @Override
    public void toNetObject(NetObject exportObj) {
        if (m_idModified) {
            // The temporary ID is sent alongside the ID so the receiver can match objects not yet
            // given a server ID.
            exportObj.putInt("TempID", m_objectTempID);
            exportObj.putInt("ID", m_id);
        }
        if (m_isEnabledModified) exportObj.putBool("IsEnabled", m_isEnabled);
        if (m_kpiAnalysisPluginIdModified) exportObj.putInt("KpiAnalysisPluginID", m_kpiAnalysisPluginId);
        if (m_kpiGroupIdModified) exportObj.putInt("KpiGroupID", m_kpiGroupId);
    }
    
}
