/*
 * Models one graph configuration record: an integer value tied by ID to a GraphConfig, a
 * string-keyed GraphConfigKey and a Graph, plus per-field change flags that decide what is sent
 * over the network. Each reference is held as a raw ID and a cached object. The setters resolve
 * the object through DataAccess and link this record into the target's reference list. If the
 * target isn't loaded, they park the record in a per-DataAccess pending map, which the static
 * getAndClear methods drain once the target loads. fromNetObject fills the fields and then calls
 * trackReferences, while toNetObject writes only the flagged fields.
 */
package com.mc.obmodel;

import com.mc.common.model.AbstractDataObjectKey;
import com.mc.net.NetObject;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Set;

public class GraphConfigValue extends DataObject
{
    /**
     * The key type INT means the record's own ID is an int, matching getID and setIDString.
     */
    public GraphConfigValue(final DataAccess dataAccess, final boolean newClientObject)
    {
        super(dataAccess, newClientObject, AbstractDataObjectKey.Type.INT);
    }

    public GraphConfigValue(final DataAccess dataAccess, final DataCollection parentCollection, final boolean newClientObject)
    {
        super(dataAccess, parentCollection, newClientObject, AbstractDataObjectKey.Type.INT);
    }

    /**
     * Builds a copy bound to the given primary object; cloneDataObject uses this and then copies
     * field values in, so the constructor alone copies nothing here.
     */
    public GraphConfigValue(final GraphConfigValue primaryObject)
    {
        super(primaryObject);
    }

    /** only allow on primary objects... and when actually modified*/
    @Override
    protected void markModified(final DataTransaction joinTransaction)
    {
        // A second call while the record is already modified or new never reaches super, so only
        // the first change of a primary record is passed on with joinTransaction.
        if (!(isModifiedObject() || isNewObject())) { if (isPrimaryObject()) { super.markModified(joinTransaction); if (!isReceivedObject()) {} } }
    }

    /**
     * Set from outside through setUIDisplay and used only by toString.
     */
    protected String m_uiDisplay = null;
    /**
     * Each reference is kept twice: as a raw ID, which survives while the target is unloaded, and
     * as a cached object. The ID getters prefer the cached object's current ID over the stored
     * one.
     */
    private int m_graphConfigId = 0;
    private boolean m_graphConfigIdModified;
    private GraphConfig m_graphConfig = null;
    private String m_graphConfigKeyId = null;
    private boolean m_graphConfigKeyIdModified;
    private GraphConfigKey m_graphConfigKey = null;
    private int m_graphConfigValue = 0;
    private boolean m_graphConfigValueModified;
    private int m_graphId = 0;
    private boolean m_graphIdModified;
    private Graph m_graph = null;
    private int m_id = 0;
    private boolean m_idModified;

    @Override
    protected void markAllModifiedFlags()
    {
        // Forces every field to be exported by toNetObject; fromGraphConfigValue uses this when
        // copying from something other than the primary.
        this.m_graphConfigIdModified = true;
        this.m_graphConfigKeyIdModified = true;
        this.m_graphConfigValueModified = true;
        this.m_graphIdModified = true;
        this.m_idModified = true;
    }

    @Override
    protected void clearModifiedFlags()
    {
        this.m_graphConfigIdModified = false;
        this.m_graphConfigKeyIdModified = false;
        this.m_graphConfigValueModified = false;
        this.m_graphIdModified = false;
        this.m_idModified = false;
    }

    @Override
    public String getIDString()
    {
        // Goes through getID, so an unsaved record yields its temporary ID as a string.
        return String.valueOf(getID());
    }

    @Override
    public void setIDString(final String newID)
    {
        // Integer.valueOf throws NumberFormatException for null or non-numeric text, so "17" sets
        // ID 17 but "abc" fails before any state changes.
        setID(Integer.valueOf(newID));
    }

    public int getGraphConfigID()
    {
        if (m_graphConfig != null) { return m_graphConfig.getID(); }
        return m_graphConfigId;
    }

    public void setGraphConfigID(final int newValue)
    {
        // Looked up first so the flag test and the link steps below all see the same target.
        final GraphConfig newObj = m_dataAccess.findObject(GraphConfig.class, newValue);
        // The flag is recomputed by checkModified except in one case: a negative stored ID
        // replaced by a positive one that resolves to the object already cached. For example,
        // stored -5 and new 42 with the same GraphConfig leaves the flag untouched, which is the
        // path updateObjectID takes once a referenced object gets its real ID.
        if (newValue <= 0 || m_graphConfigId >= 0 || newObj != m_graphConfig) { m_graphConfigIdModified = checkModified(m_graphConfigId, newValue, m_graphConfigIdModified); }
        // Unlinks from the old target before linking the new one, so a record is never listed by
        // two GraphConfigs. Re-setting the same object skips this.
        if (m_graphConfig != null && m_graphConfig != newObj) { m_graphConfig.removeRefGraphConfigValue(this); }
        // Drops any pending entry under the old ID. Without this, a later load of the old
        // GraphConfig would still claim this record.
        if (newValue != m_graphConfigId) { removeUnloadedGraphConfigRef(m_graphConfigId); }
        // A found target gets the record directly and any pending entry under the new ID is
        // cleared. Otherwise the record waits in the pending map for that ID.
        if (newObj != null) { newObj.addRefGraphConfigValue(this); removeUnloadedGraphConfigRef(newValue); }
        else { addUnloadedGraphConfigRef(newValue); }
        // Assigned after addUnloadedGraphConfigRef, which nulls the cache, so the final state is
        // the looked-up object or null.
        m_graphConfig = newObj;
        m_graphConfigId = newValue;
    }

    public GraphConfig getGraphConfig()
    {
        if (m_graphConfig != null) { return m_graphConfig; }
        return null;
    }

    public void setGraphConfig(final GraphConfig newValue)
    {
        int newID;
        // Null clears the reference; ID 0 is never parked as pending, because
        // addUnloadedGraphConfigRef returns on 0.
        if (newValue != null) { newID = newValue.getID(); }
        else { newID = 0; }
        if (newID <= 0 || m_graphConfigId >= 0 || newValue != m_graphConfig) { m_graphConfigIdModified = checkModified(m_graphConfigId, newID, m_graphConfigIdModified); }
        if (m_graphConfig != null && m_graphConfig != newValue) { m_graphConfig.removeRefGraphConfigValue(this); }
        if (m_graphConfigId != newID) { removeUnloadedGraphConfigRef(m_graphConfigId); }
        // Stored before the pending step so the map and the stored ID agree if the target is null.
        m_graphConfigId = newID;
        if (newValue != null) { newValue.addRefGraphConfigValue(this); removeUnloadedGraphConfigRef(newID); }
        else { addUnloadedGraphConfigRef(newID); }
        m_graphConfig = newValue;
    }

    void addUnloadedGraphConfigRef(final int refGraphConfigID)
    {
        // The cache is cleared even when the ID is 0 or the record isn't primary, so
        // getGraphConfig returns null in those cases too.
        m_graphConfig = null;
        if (refGraphConfigID == 0) { return; }
        // Only primary records are parked; copies never appear in the pending map.
        if (!isPrimaryObject()) { return; }
        // The lock is the class itself, shared by every DataAccess instance. The map and its
        // per-ID sets are created lazily, and a LinkedHashSet keeps registration order and ignores
        // a repeated add of the same record.
        synchronized (GraphConfigValue.class) { if (m_dataAccess.s_GraphConfigValueUnloadedGraphConfigRefs == null) { m_dataAccess.s_GraphConfigValueUnloadedGraphConfigRefs = new HashMap<>(); } if (!m_dataAccess.s_GraphConfigValueUnloadedGraphConfigRefs.containsKey(refGraphConfigID)) { m_dataAccess.s_GraphConfigValueUnloadedGraphConfigRefs.put(refGraphConfigID, new LinkedHashSet<GraphConfigValue>()); } m_dataAccess.s_GraphConfigValueUnloadedGraphConfigRefs.get(refGraphConfigID).add(this); }
    }

    private void removeUnloadedGraphConfigRef(final int refGraphConfigID)
    {
        // ID 0 is never registered, so there is nothing to remove.
        if (refGraphConfigID == 0) { return; }
        // Unlocked fast exit. The check is repeated inside the lock because another thread may
        // null the map in between.
        if (m_dataAccess.s_GraphConfigValueUnloadedGraphConfigRefs == null) { return; }
        // Empty sets and an empty map are removed so the map stays null when nothing is pending,
        // which the fast exits above rely on.
        synchronized (GraphConfigValue.class) { if (m_dataAccess.s_GraphConfigValueUnloadedGraphConfigRefs != null) { if (m_dataAccess.s_GraphConfigValueUnloadedGraphConfigRefs.containsKey(refGraphConfigID)) { m_dataAccess.s_GraphConfigValueUnloadedGraphConfigRefs.get(refGraphConfigID).remove(this); if (m_dataAccess.s_GraphConfigValueUnloadedGraphConfigRefs.get(refGraphConfigID).isEmpty()) { m_dataAccess.s_GraphConfigValueUnloadedGraphConfigRefs.remove(Integer.valueOf(refGraphConfigID)); } if (m_dataAccess.s_GraphConfigValueUnloadedGraphConfigRefs.isEmpty()) { m_dataAccess.s_GraphConfigValueUnloadedGraphConfigRefs = null; } } } }
    }

    /**
     * Called with a GraphConfig that has just become available. It removes that ID's pending set,
     * points each waiting record's cache at the loaded object and returns the set. When nothing is
     * pending it returns a new empty set, never null, so callers can iterate without checks.
     */
    static Collection<GraphConfigValue> getAndClearUnloadedGraphConfigRefs(final GraphConfig loadedGraphConfig)
    {
        final int loadedGraphConfigID = loadedGraphConfig.getID();
        final DataAccess dataAccess = loadedGraphConfig.getDataAccess();
        synchronized (GraphConfigValue.class) { if (dataAccess.s_GraphConfigValueUnloadedGraphConfigRefs == null || !dataAccess.s_GraphConfigValueUnloadedGraphConfigRefs.containsKey(loadedGraphConfigID)) { return new LinkedHashSet<>(); } final Set<GraphConfigValue> refGraphConfigValues = dataAccess.s_GraphConfigValueUnloadedGraphConfigRefs.remove(Integer.valueOf(loadedGraphConfigID)); if (dataAccess.s_GraphConfigValueUnloadedGraphConfigRefs.isEmpty()) { dataAccess.s_GraphConfigValueUnloadedGraphConfigRefs = null; } for (final GraphConfigValue currGraphConfigValue : refGraphConfigValues) { currGraphConfigValue.m_graphConfig = loadedGraphConfig; } return refGraphConfigValues; }
    }

    public String getGraphConfigKeyID()
    {
        if (m_graphConfigKey != null) { return m_graphConfigKey.getID(); }
        return m_graphConfigKeyId;
    }

    public void setGraphConfigKeyID(final String newValue)
    {
        // Same flow as setGraphConfigID, but keys are strings and "no key" is null or empty rather
        // than 0.
        final GraphConfigKey newObj = m_dataAccess.findObject(GraphConfigKey.class, newValue);
        // The flag is recomputed unless the stored key is null or empty, the new key is non-empty,
        // and it resolves to the cached object. That is the case of filling in a key for an
        // already-linked GraphConfigKey.
        if (newValue == null || newValue.length() <= 0 || (m_graphConfigKeyId != null && m_graphConfigKeyId.length() != 0) || newObj == null || newObj != m_graphConfigKey) { m_graphConfigKeyIdModified = checkModified(m_graphConfigKeyId, newValue, m_graphConfigKeyIdModified); }
        if (m_graphConfigKey != null && m_graphConfigKey != newObj) { m_graphConfigKey.removeRefGraphConfigValue(this); }
        if (newValue != m_graphConfigKeyId) { removeUnloadedGraphConfigKeyRef(m_graphConfigKeyId); }
        if (newObj != null) { newObj.addRefGraphConfigValue(this); removeUnloadedGraphConfigKeyRef(newValue); }
        else { addUnloadedGraphConfigKeyRef(newValue); }
        m_graphConfigKey = newObj;
        m_graphConfigKeyId = newValue;
    }

    public GraphConfigKey getGraphConfigKey()
    {
        if (m_graphConfigKey != null) { return m_graphConfigKey; }
        return null;
    }

    public void setGraphConfigKey(final GraphConfigKey newValue)
    {
        String newID;
        if (newValue != null) { newID = newValue.getID(); }
        else { newID = null; }
        if (newID == null || newID.length() <= 0 || (m_graphConfigKeyId != null && m_graphConfigKeyId.length() != 0) || newValue != m_graphConfigKey) { m_graphConfigKeyIdModified = checkModified(m_graphConfigKeyId, newID, m_graphConfigKeyIdModified); }
        if (m_graphConfigKey != null && m_graphConfigKey != newValue) { m_graphConfigKey.removeRefGraphConfigValue(this); }
        if (m_graphConfigKeyId != newID) { removeUnloadedGraphConfigKeyRef(m_graphConfigKeyId); }
        m_graphConfigKeyId = newID;
        if (newValue != null) { newValue.addRefGraphConfigValue(this); removeUnloadedGraphConfigKeyRef(newID); }
        else { addUnloadedGraphConfigKeyRef(newID); }
        m_graphConfigKey = newValue;
    }

    void addUnloadedGraphConfigKeyRef(final String refGraphConfigKeyID)
    {
        m_graphConfigKey = null;
        // Only a null key is skipped here; an empty string is still registered as pending.
        if (refGraphConfigKeyID == null) { return; }
        if (!isPrimaryObject()) { return; }
        synchronized (GraphConfigValue.class) { if (m_dataAccess.s_GraphConfigValueUnloadedGraphConfigKeyRefs == null) { m_dataAccess.s_GraphConfigValueUnloadedGraphConfigKeyRefs = new HashMap<>(); } if (!m_dataAccess.s_GraphConfigValueUnloadedGraphConfigKeyRefs.containsKey(refGraphConfigKeyID)) { m_dataAccess.s_GraphConfigValueUnloadedGraphConfigKeyRefs.put(refGraphConfigKeyID, new LinkedHashSet<GraphConfigValue>()); } m_dataAccess.s_GraphConfigValueUnloadedGraphConfigKeyRefs.get(refGraphConfigKeyID).add(this); }
    }

    private void removeUnloadedGraphConfigKeyRef(final String refGraphConfigKeyID)
    {
        if (refGraphConfigKeyID == null) { return; }
        if (m_dataAccess.s_GraphConfigValueUnloadedGraphConfigKeyRefs == null) { return; }
        synchronized (GraphConfigValue.class) { if (m_dataAccess.s_GraphConfigValueUnloadedGraphConfigKeyRefs != null) { if (m_dataAccess.s_GraphConfigValueUnloadedGraphConfigKeyRefs.containsKey(refGraphConfigKeyID)) { m_dataAccess.s_GraphConfigValueUnloadedGraphConfigKeyRefs.get(refGraphConfigKeyID).remove(this); if (m_dataAccess.s_GraphConfigValueUnloadedGraphConfigKeyRefs.get(refGraphConfigKeyID).isEmpty()) { m_dataAccess.s_GraphConfigValueUnloadedGraphConfigKeyRefs.remove(refGraphConfigKeyID); } if (m_dataAccess.s_GraphConfigValueUnloadedGraphConfigKeyRefs.isEmpty()) { m_dataAccess.s_GraphConfigValueUnloadedGraphConfigKeyRefs = null; } } } }
    }

    /**
     * GraphConfigKey counterpart of getAndClearUnloadedGraphConfigRefs, keyed by the key string
     * under the same class lock.
     */
    static Collection<GraphConfigValue> getAndClearUnloadedGraphConfigKeyRefs(final GraphConfigKey loadedGraphConfigKey)
    {
        final String loadedGraphConfigKeyID = loadedGraphConfigKey.getID();
        final DataAccess dataAccess = loadedGraphConfigKey.getDataAccess();
        synchronized (GraphConfigValue.class) { if (dataAccess.s_GraphConfigValueUnloadedGraphConfigKeyRefs == null || !dataAccess.s_GraphConfigValueUnloadedGraphConfigKeyRefs.containsKey(loadedGraphConfigKeyID)) { return new LinkedHashSet<>(); } final Set<GraphConfigValue> refGraphConfigValues = dataAccess.s_GraphConfigValueUnloadedGraphConfigKeyRefs.remove(loadedGraphConfigKeyID); if (dataAccess.s_GraphConfigValueUnloadedGraphConfigKeyRefs.isEmpty()) { dataAccess.s_GraphConfigValueUnloadedGraphConfigKeyRefs = null; } for (final GraphConfigValue currGraphConfigValue : refGraphConfigValues) { currGraphConfigValue.m_graphConfigKey = loadedGraphConfigKey; } return refGraphConfigValues; }
    }

    public int getGraphConfigValue()
    {
        return m_graphConfigValue;
    }

    /**
     * A plain value with no reference bookkeeping; only the change flag is maintained.
     */
    public void setGraphConfigValue(final int newValue)
    {
        m_graphConfigValueModified = checkModified(m_graphConfigValue, newValue, m_graphConfigValueModified);
        m_graphConfigValue = newValue;
    }

    public int getGraphID()
    {
        if (m_graph != null) { return m_graph.getID(); }
        return m_graphId;
    }

    public void setGraphID(final int newValue)
    {
        // Same flow as setGraphConfigID, applied to the Graph reference and its own pending map.
        final Graph newObj = m_dataAccess.findObject(Graph.class, newValue);
        if (newValue <= 0 || m_graphId >= 0 || newObj != m_graph) { m_graphIdModified = checkModified(m_graphId, newValue, m_graphIdModified); }
        if (m_graph != null && m_graph != newObj) { m_graph.removeRefGraphConfigValue(this); }
        if (newValue != m_graphId) { removeUnloadedGraphRef(m_graphId); }
        if (newObj != null) { newObj.addRefGraphConfigValue(this); removeUnloadedGraphRef(newValue); }
        else { addUnloadedGraphRef(newValue); }
        m_graph = newObj;
        m_graphId = newValue;
    }

    public Graph getGraph()
    {
        if (m_graph != null) { return m_graph; }
        return null;
    }

    public void setGraph(final Graph newValue)
    {
        int newID;
        if (newValue != null) { newID = newValue.getID(); }
        else { newID = 0; }
        // The flag is skipped only when a negative stored ID becomes a positive ID of the cached
        // Graph; for example, -2 becoming 9 for the same Graph.
        if (newID <= 0 || m_graphId >= 0 || newValue != m_graph) { m_graphIdModified = checkModified(m_graphId, newID, m_graphIdModified); }
        if (m_graph != null && m_graph != newValue) { m_graph.removeRefGraphConfigValue(this); }
        if (m_graphId != newID) { removeUnloadedGraphRef(m_graphId); }
        m_graphId = newID;
        if (newValue != null) { newValue.addRefGraphConfigValue(this); removeUnloadedGraphRef(newID); }
        else { addUnloadedGraphRef(newID); }
        m_graph = newValue;
    }

    void addUnloadedGraphRef(final int refGraphID)
    {
        m_graph = null;
        // As with GraphConfig, ID 0 means no Graph and is never parked.
        if (refGraphID == 0) { return; }
        if (!isPrimaryObject()) { return; }
        synchronized (GraphConfigValue.class) { if (m_dataAccess.s_GraphConfigValueUnloadedGraphRefs == null) { m_dataAccess.s_GraphConfigValueUnloadedGraphRefs = new HashMap<>(); } if (!m_dataAccess.s_GraphConfigValueUnloadedGraphRefs.containsKey(refGraphID)) { m_dataAccess.s_GraphConfigValueUnloadedGraphRefs.put(refGraphID, new LinkedHashSet<GraphConfigValue>()); } m_dataAccess.s_GraphConfigValueUnloadedGraphRefs.get(refGraphID).add(this); }
    }

    private void removeUnloadedGraphRef(final int refGraphID)
    {
        if (refGraphID == 0) { return; }
        if (m_dataAccess.s_GraphConfigValueUnloadedGraphRefs == null) { return; }
        synchronized (GraphConfigValue.class) { if (m_dataAccess.s_GraphConfigValueUnloadedGraphRefs != null) { if (m_dataAccess.s_GraphConfigValueUnloadedGraphRefs.containsKey(refGraphID)) { m_dataAccess.s_GraphConfigValueUnloadedGraphRefs.get(refGraphID).remove(this); if (m_dataAccess.s_GraphConfigValueUnloadedGraphRefs.get(refGraphID).isEmpty()) { m_dataAccess.s_GraphConfigValueUnloadedGraphRefs.remove(Integer.valueOf(refGraphID)); } if (m_dataAccess.s_GraphConfigValueUnloadedGraphRefs.isEmpty()) { m_dataAccess.s_GraphConfigValueUnloadedGraphRefs = null; } } } }
    }

    /**
     * Drains the pending set for a newly available Graph, caches it in each waiting record and
     * returns them, or an empty set when none wait.
     */
    static Collection<GraphConfigValue> getAndClearUnloadedGraphRefs(final Graph loadedGraph)
    {
        final int loadedGraphID = loadedGraph.getID();
        final DataAccess dataAccess = loadedGraph.getDataAccess();
        synchronized (GraphConfigValue.class) { if (dataAccess.s_GraphConfigValueUnloadedGraphRefs == null || !dataAccess.s_GraphConfigValueUnloadedGraphRefs.containsKey(loadedGraphID)) { return new LinkedHashSet<>(); } final Set<GraphConfigValue> refGraphConfigValues = dataAccess.s_GraphConfigValueUnloadedGraphRefs.remove(Integer.valueOf(loadedGraphID)); if (dataAccess.s_GraphConfigValueUnloadedGraphRefs.isEmpty()) { dataAccess.s_GraphConfigValueUnloadedGraphRefs = null; } for (final GraphConfigValue currGraphConfigValue : refGraphConfigValues) { currGraphConfigValue.m_graph = loadedGraph; } return refGraphConfigValues; }
    }

    @Override
    public int getObjectID()
    {
        // May return a temporary ID, since getID does so while no real ID is set.
        return getID();
    }

    @Override
    public void setObjectID(final int id)
    {
        setID(id);
    }

    public int getID()
    {
        // A stored ID of 0 means no real ID yet, so the temporary ID stands in.
        if (m_id == 0) { return getObjectTempID(); }
        return m_id;
    }

    public void setID(final int newValue)
    {
        // The record is untracked before its ID changes and tracked again after, so tracking
        // always uses the current ID.
        if (m_id <= 0 || m_id != newValue) { unTrackObject(); }
        // The flag is left alone only when a positive ID is first given to a record whose temp ID
        // is negative and which has no real ID yet. For example, m_id 0, temp -3 and new 17 is not
        // counted as a change.
        if (newValue <= 0 || m_objectTempID >= 0 || m_id > 0) { m_idModified = checkModified(m_id, newValue, m_idModified); }
        //update this objects id
        m_id = newValue;
        //signal any objects referencing this, that we now have a real id
        if (m_id > 0) { m_objectIDLatch.countDown(); }
        //track this object
        trackObject();
    }

    @Override
    public void setUIDisplay(final String uiDisplay)
    {
        m_uiDisplay = uiDisplay;
    }

    @Override
    public String toString()
    {
        // Falls back to a fixed placeholder when no display text was set.
        if (m_uiDisplay != null) { return m_uiDisplay; }
        return "<unnamed>";
    }

    @Override
    public void trackReferences()
    {
        // Copies never link or park references, matching the primary-only rule in the add methods.
        if (!isPrimaryObject()) { return; }
        // The cache is resolved from the stored ID only when empty. The target is then either
        // linked or the record is parked under that ID.
        if (m_graphConfig == null) { m_graphConfig = m_dataAccess.findObject(GraphConfig.class, m_graphConfigId); }
        if (m_graphConfig != null) { m_graphConfig.addRefGraphConfigValue(this); }
        else { addUnloadedGraphConfigRef(m_graphConfigId); }
        if (m_graphConfigKey == null) { m_graphConfigKey = m_dataAccess.findObject(GraphConfigKey.class, m_graphConfigKeyId); }
        if (m_graphConfigKey != null) { m_graphConfigKey.addRefGraphConfigValue(this); }
        else { addUnloadedGraphConfigKeyRef(m_graphConfigKeyId); }
        if (m_graph == null) { m_graph = m_dataAccess.findObject(Graph.class, m_graphId); }
        if (m_graph != null) { m_graph.addRefGraphConfigValue(this); }
        else { addUnloadedGraphRef(m_graphId); }
    }

    @Override
    public void untrackReferences(final boolean unloadingObject)
    {
        // Reverses trackReferences: each cached target is unlinked and cleared, and any pending
        // entry under the stored IDs is dropped.
        if (!isPrimaryObject()) { return; }
        if (m_graphConfig != null) { m_graphConfig.removeRefGraphConfigValue(this); m_graphConfig = null; }
        removeUnloadedGraphConfigRef(m_graphConfigId);
        if (m_graphConfigKey != null) { m_graphConfigKey.removeRefGraphConfigValue(this); m_graphConfigKey = null; }
        removeUnloadedGraphConfigKeyRef(m_graphConfigKeyId);
        if (m_graph != null) { m_graph.removeRefGraphConfigValue(this); m_graph = null; }
        removeUnloadedGraphRef(m_graphId);
    }

    @Override
    protected void deleteCascade()
    {
    }

    @Override
    public boolean equals(final int uniqueID)
    {
        // Matches on the given ID through matchObjectID, whose rules aren't shown here.
        if (matchObjectID(uniqueID)) { return true; }
        return false;
    }

    @Override
    public boolean equals(final Object thatObject)
    {
        if (this == thatObject) { return true; }
        if (!(thatObject instanceof GraphConfigValue)) { return false; }
        final GraphConfigValue aObject = (GraphConfigValue) thatObject;
        // Two records are equal when this one matches the other's real ID or its temporary ID, so
        // a record still equals its copy after receiving a real ID.
        if (matchObjectID(aObject.getID()) || matchObjectID(aObject.getObjectTempID())) { return true; }
        return false;
    }

    @Override
    public int hashCode()
    {
        // A constant hash stays consistent with equals, which can match on either of two IDs. All
        // records share one hash bucket.
        return 0;
    }

    /**
     * Swaps a temporary ID for a real one wherever it appears: in the GraphConfig or Graph
     * reference, or in this record's own ID when the type matches. It returns true if any field
     * changed. String-keyed GraphConfigKey references are not handled here.
     */
    @Override
    public boolean updateObjectID(final Class<? extends DataObject> objectType, final int objectTempID, final String objectNewID)
    {
        boolean updatedObjectID = false;
        if (objectType.equals(GraphConfig.class))
        {
            if (m_graphConfigId == objectTempID)
            {
                // objectNewID must be numeric text; Integer.valueOf throws otherwise.
                setGraphConfigID(Integer.valueOf(objectNewID));
                updatedObjectID = true;
            }
        }
        if (objectType.equals(Graph.class))
        {
            if (m_graphId == objectTempID)
            {
                setGraphID(Integer.valueOf(objectNewID));
                updatedObjectID = true;
            }
        }
        if ((m_objectTempID == objectTempID && objectType.equals(this.getClass())))
        {
            setID(Integer.valueOf(objectNewID));
            updatedObjectID = true;
        }
        // Read into a local once, so both calls below act on the same clone.
        final DataObject beforeChangedClone = m_beforeChangedClone;
        if (beforeChangedClone != null)
        {
            //update the before changed clones ID's to match the actual object
            beforeChangedClone.updateObjectID(objectType, objectTempID, objectNewID);
            // The clone gets the same ID rewrite first, then its references are untracked.
            beforeChangedClone.untrackReferences(false);
        }
        return updatedObjectID;
    }

    @Override
    public DataObject cloneDataObject()
    {
        // The clone shares this object's primary and receives all values and IDs, including the
        // change flags.
        final GraphConfigValue cloneObj = new GraphConfigValue(((GraphConfigValue) m_primaryObject));
        cloneObj.fromGraphConfigValue(this, true);
        return cloneObj;
    }

    @Override
    public void fromDataObject(final DataObject importObj)
    {
        // The cast throws ClassCastException for any other DataObject type.
        fromGraphConfigValue((GraphConfigValue) importObj, true);
    }

    public void fromGraphConfigValue(final GraphConfigValue importObj, final boolean copyIDs)
    {
        // Each setter runs the full link and pending logic and recomputes its flag, so the
        // source's flag is copied straight after to overwrite that result.
        this.setGraphConfigID(importObj.getGraphConfigID());
        this.m_graphConfigIdModified = importObj.m_graphConfigIdModified;
        this.setGraphConfigKeyID(importObj.getGraphConfigKeyID());
        this.m_graphConfigKeyIdModified = importObj.m_graphConfigKeyIdModified;
        this.setGraphConfigValue(importObj.getGraphConfigValue());
        this.m_graphConfigValueModified = importObj.m_graphConfigValueModified;
        this.setGraphID(importObj.getGraphID());
        this.m_graphIdModified = importObj.m_graphIdModified;
        if (copyIDs)
        {
            //copy the temp ID before setting the ID
            this.m_objectTempID = importObj.m_objectTempID;
            // A non-positive ID is not copied, so a copy of an unsaved record keeps m_id at its
            // prior value.
            if (importObj.getID() > 0)
            {
                this.setID(importObj.getID());
            }
            this.m_idModified = importObj.m_idModified;
        }
        // Copying from anything but the primary marks every field changed, so the next export
        // sends the whole record.
        if (importObj != this.m_primaryObject)
        {
            this.markAllModifiedFlags();
        }
    }

    @Override
    public void fromNetObject(final NetObject importObj)
    {
        // Marks the record as new only during its first receive; it is reset below after tracking.
        if (!this.m_hasBeenReceived)
        {
            this.m_newObject = true;
        }
        // A missing or non-positive ID leaves the current ID as is.
        if (importObj.getInt("ID") > 0)
        {
            this.setID(importObj.getInt("ID"));
        }
        // Only fields present in the message are applied, so a partial update keeps the other
        // values.
        if (importObj.contains("GraphConfigID"))
        {
            this.setGraphConfigID(importObj.getInt("GraphConfigID"));
        }
        if (importObj.contains("GraphConfigKeyID"))
        {
            this.setGraphConfigKeyID(importObj.getString("GraphConfigKeyID"));
        }
        if (importObj.contains("GraphConfigValue"))
        {
            this.setGraphConfigValue(importObj.getInt("GraphConfigValue"));
        }
        if (importObj.contains("GraphID"))
        {
            this.setGraphID(importObj.getInt("GraphID"));
        }
        // Runs after all IDs are applied, so references resolve against final values.
        this.trackReferences();
        this.m_newObject = false;
        this.m_hasBeenReceived = true;
    }

    @Override
    public void toNetObject(final NetObject exportObj)
    {
        // Writes the stored IDs, not the getters' results, so a cached target's newer ID is not
        // used. Unflagged fields are omitted entirely.
        if (this.m_graphConfigIdModified)
        {
            exportObj.putInt("GraphConfigID", this.m_graphConfigId);
        }
        if (this.m_graphConfigKeyIdModified)
        {
            exportObj.putString("GraphConfigKeyID", this.m_graphConfigKeyId);
        }
        if (this.m_graphConfigValueModified)
        {
            exportObj.putInt("GraphConfigValue", this.m_graphConfigValue);
        }
        if (this.m_graphIdModified)
        {
            exportObj.putInt("GraphID", this.m_graphId);
        }
        if (this.m_idModified)
        {
            // TempID goes with ID so the receiver can map the temporary ID to the real one.
            exportObj.putInt("TempID", this.m_objectTempID);
            exportObj.putInt("ID", this.m_id);
        }
    }
}
