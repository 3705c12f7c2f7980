package com.mc.obmodel;

import com.mc.common.model.AbstractDataObjectKey;
import com.mc.net.NetObject;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Holds a condition rectangle with its checksum, an ignore rectangle and an enabled flag. It
 * references a GraphConfig, a Graph and an ImageHeader by ID. Each serialized field has a modified
 * flag that decides whether toNetObject exports it. References to related objects not yet loaded
 * wait in per-DataAccess unloaded tables until those objects load.
 */
public class GraphScreenIgnore extends DataObject {

    /**
     * Constructor, new object.
     * @param dataAccess
     * @param newClientObject
     */
    public GraphScreenIgnore(DataAccess dataAccess, boolean newClientObject) {
        // This type uses int keys.
        super(dataAccess, newClientObject, AbstractDataObjectKey.Type.INT);
    }

    /**
     * Constructor, imported object.
     * @param dataAccess
     * @param parentCollection
     * @param newClientObject
     */
    public GraphScreenIgnore(DataAccess dataAccess, DataCollection parentCollection, boolean newClientObject) {
        super(dataAccess, parentCollection, newClientObject, AbstractDataObjectKey.Type.INT);
    }

    /**
     * Constructor, cloned object.
     * @param primaryObject
     */
    public GraphScreenIgnore(GraphScreenIgnore primaryObject) {
        super(primaryObject);
    }

    /**
     * Insures that the localRoot is marked as modified when a lower level
     * object has been modified.
     * @param joinTransaction
     */
    @Override
    protected void markModified(DataTransaction joinTransaction) {
        // Only a primary, already stored object that is not yet modified is marked. New objects
        // are skipped, and so is every call after the first.
        if ((this.isModifiedObject() == false) &&
            (this.isNewObject() == false) &&
            (this.isPrimaryObject() == true)) {
            super.markModified(joinTransaction);
            if (this.isReceivedObject() == false) {
                // Perform any customer marking of relationships higher in the tree.
            }
        }
    }

    // Used by the proxy field in the UI model, is not to be serialized.
    protected String m_uiDisplay = null;

    // Serialized field members.
    private String m_conditionChecksum = null;
    private boolean m_conditionChecksumModified;
    private int m_conditionHeight = 0;
    private boolean m_conditionHeightModified;
    private int m_conditionWidth = 0;
    private boolean m_conditionWidthModified;
    private int m_conditionX = 0;
    private boolean m_conditionXModified;
    private int m_conditionY = 0;
    private boolean m_conditionYModified;

    /* Relationships */
    private int m_graphConfigId = 0;
    private boolean m_graphConfigIdModified;
    private GraphConfig m_graphConfig = null; // high-level reference.

    private int m_graphId = 0;
    private boolean m_graphIdModified;
    private Graph m_graph = null; // high-level reference.

    private int m_id = 0;
    private boolean m_idModified;
    private int m_ignoreHeight = 0;
    private boolean m_ignoreHeightModified;
    private int m_ignoreWidth = 0;
    private boolean m_ignoreWidthModified;
    private int m_ignoreX = 0;
    private boolean m_ignoreXModified;
    private int m_ignoreY = 0;
    private boolean m_ignoreYModified;

    /* Relationships */
    private String m_imageHeaderId = null;
    private boolean m_imageHeaderIdModified;
    private ImageHeader m_imageHeader = null; // high-level reference.

    private boolean m_isEnabled = false;
    private boolean m_isEnabledModified;

    /**
     * Marks all serialized fields as modified.
     */
    @Override
    protected void markAllModifiedFlags() {
        m_conditionChecksumModified = true;
        m_conditionHeightModified = true;
        m_conditionWidthModified = true;
        m_conditionXModified = true;
        m_conditionYModified = true;
        m_graphConfigIdModified = true;
        m_graphIdModified = true;
        m_idModified = true;
        m_ignoreHeightModified = true;
        m_ignoreWidthModified = true;
        m_ignoreXModified = true;
        m_ignoreYModified = true;
        m_imageHeaderIdModified = true;
        m_isEnabledModified = true;
    }

    /**
     * Clears all modified fields.
     */
    @Override
    protected void clearModifiedFlags() {
        m_conditionChecksumModified = false;
        m_conditionHeightModified = false;
        m_conditionWidthModified = false;
        m_conditionXModified = false;
        m_conditionYModified = false;
        m_graphConfigIdModified = false;
        m_graphIdModified = false;
        m_idModified = false;
        m_ignoreHeightModified = false;
        m_ignoreWidthModified = false;
        m_ignoreXModified = false;
        m_ignoreYModified = false;
        m_imageHeaderIdModified = false;
        m_isEnabledModified = false;
    }

    /**
     * Returns the ID field as a string.
     * @return
     */
    @Override
    public String getIDString() {
        // Gives the temp ID as text while no persisted ID is set.
        return String.valueOf(this.getID());
    }

    /**
     * Sets the ID field as a string.
     * @param newID
     */
    @Override
    public void setIDString(String newID) {
        // Integer.valueOf throws NumberFormatException for null or for text that is not a decimal
        // int.
        this.setID(Integer.valueOf(newID));
    }

    // Serialized field accessor methods.

    public String getConditionChecksum() {
        return m_conditionChecksum;
    }
    public void setConditionChecksum(String newValue) {
        // The checksum is capped at 20 characters before it is compared and stored, so a
        // 25-character value keeps only its first 20.
        if ((newValue != null) && (newValue.length() > 20)) {
            newValue = newValue.substring(0, 20);
        }
        m_conditionChecksumModified = this.checkModified(m_conditionChecksum, newValue, m_conditionChecksumModified);
        m_conditionChecksum = newValue;
    }

    public int getConditionHeight() {
        return m_conditionHeight;
    }
    public void setConditionHeight(int newValue) {
        m_conditionHeightModified = this.checkModified(m_conditionHeight, newValue, m_conditionHeightModified);
        m_conditionHeight = newValue;
    }

    public int getConditionWidth() {
        return m_conditionWidth;
    }
    public void setConditionWidth(int newValue) {
        m_conditionWidthModified = this.checkModified(m_conditionWidth, newValue, m_conditionWidthModified);
        m_conditionWidth = newValue;
    }

    public int getConditionX() {
        return m_conditionX;
    }
    public void setConditionX(int newValue) {
        m_conditionXModified = this.checkModified(m_conditionX, newValue, m_conditionXModified);
        m_conditionX = newValue;
    }

    public int getConditionY() {
        return m_conditionY;
    }
    public void setConditionY(int newValue) {
        m_conditionYModified = this.checkModified(m_conditionY, newValue, m_conditionYModified);
        m_conditionY = newValue;
    }

    public int getGraphConfigID() {
        // Check for a current reference to a loaded object.
        if (m_graphConfig != null) {
            return m_graphConfig.getID();
        }
        // Check for an old reference to an unloaded object.
        return m_graphConfigId;
    }
    public void setGraphConfigID(int newValue) {
        // Check for a current reference to a loaded object.
        GraphConfig newObj = m_dataAccess.findObject(GraphConfig.class, newValue);
        // The modified check is skipped only when all three hold: the new ID is positive, the
        // stored ID is negative, and the loaded object is unchanged. That is a negative ID being
        // swapped for the positive ID of the same GraphConfig, e.g. -3 to 17, which must not by
        // itself flag the field as changed.
        if ((newValue <= 0) || (m_graphConfigId >= 0) || (newObj != m_graphConfig)) {
            m_graphConfigIdModified = this.checkModified(m_graphConfigId, newValue, m_graphConfigIdModified);
        }

        // Remove an old reference when changing to a different object.
        if ((m_graphConfig != null) && (m_graphConfig != newObj)) {
            m_graphConfig.removeRefGraphScreenIgnore(this);
        }

        // The old unloaded entry is dropped only on an ID change. The new ID is then removed again
        // if its object is loaded, or added if it is not.
        if (newValue != m_graphConfigId) {
            // Remove an old reference from the unloaded collection.
            removeUnloadedGraphConfigRef(m_graphConfigId);
        }

        if (newObj != null) {
            // Add a new reference to a loaded object.
            newObj.addRefGraphScreenIgnore(this);

            // Update an old reference in the unloaded collection.
            removeUnloadedGraphConfigRef(newValue);
        } else {
            // Add a new reference to the unloaded collection.
            addUnloadedGraphConfigRef(newValue);
        }

        m_graphConfig = newObj;
        m_graphConfigId = newValue;
    }

    public GraphConfig getGraphConfig() {
        // Check for a current reference to a loaded object.
        if (m_graphConfig != null) {
            return m_graphConfig;
        }

        return null;
    }
    public void setGraphConfig(GraphConfig newValue) {
        int newID;
        if (newValue != null) {
            newID = newValue.getID();
        } else {
            newID = 0;
        }
        // Same rule as setGraphConfigID: only replacing a negative stored ID with the positive ID
        // of the same loaded GraphConfig skips the modified check.
        if ((newID <= 0) || (m_graphConfigId >= 0) || (newValue != m_graphConfig)) {
            m_graphConfigIdModified = this.checkModified(m_graphConfigId, newID, m_graphConfigIdModified);
        }

        // Remove an old reference when changing to a different object.
        if ((m_graphConfig != null) && (m_graphConfig != newValue)) {
            m_graphConfig.removeRefGraphScreenIgnore(this);
        }

        if (m_graphConfigId != newID) {
            // Remove an old reference from the unloaded collection.
            removeUnloadedGraphConfigRef(m_graphConfigId);
        }

        // The ID is stored before registration, and the object reference is assigned last.
        m_graphConfigId = newID;

        if (newValue != null) {
            // Add a new reference to a loaded object.
            newValue.addRefGraphScreenIgnore(this);

            // Update an old reference in the unloaded collection.
            removeUnloadedGraphConfigRef(newID);
        } else {
            // Add a new reference to the unloaded collection.
            addUnloadedGraphConfigRef(newID);
        }

        m_graphConfig = newValue;
    }

    /**
     * Adds the unloaded reference to the corresponding table.
     * @param refGraphConfigID
     */
    void addUnloadedGraphConfigRef(int refGraphConfigID) {
        // The loaded reference is cleared before the early returns, so an ID of 0 or a non-primary
        // object still ends with no loaded GraphConfig.
        m_graphConfig = null;
        // Skip the add for an empty reference.
        if (refGraphConfigID == 0) {
            return;
        }
        // Only the primary object is registered; clones never enter the table, so a later load
        // reattaches primaries only.
        if (this.isPrimaryObject() == false) {
            return;
        }

        // One lock on the class guards the unloaded tables of every DataAccess, all three of them,
        // because the tables are created, emptied and set back to null under it. Any other code
        // touching these tables must hold the same lock.
        synchronized (GraphScreenIgnore.class) { // Multi-class synchronization
            // Check and create the table.
            if (m_dataAccess.s_GraphScreenIgnoreUnloadedGraphConfigRefs == null) {
                m_dataAccess.s_GraphScreenIgnoreUnloadedGraphConfigRefs = new HashMap<>();
            }
            if (m_dataAccess.s_GraphScreenIgnoreUnloadedGraphConfigRefs.containsKey(refGraphConfigID) == false) {
                m_dataAccess.s_GraphScreenIgnoreUnloadedGraphConfigRefs.put(refGraphConfigID, new LinkedHashSet<>());
            }

            // Add the object to the table.
            m_dataAccess.s_GraphScreenIgnoreUnloadedGraphConfigRefs.get(refGraphConfigID).add(this);
        }
    }

    /**
     * Removes the unloaded reference from its table.
     * @param refGraphConfigID
     */
    private void removeUnloadedGraphConfigRef(int refGraphConfigID) {
        if (refGraphConfigID == 0) {
            return;
        }

        // Unlocked early exit; the table is checked again inside the lock because another thread
        // may set it to null in between.
        if (m_dataAccess.s_GraphScreenIgnoreUnloadedGraphConfigRefs == null) {
            // Nothing to remove without a table.
            return;
        }

        synchronized (GraphScreenIgnore.class) { // Multi-class synchronization
            // Ensure the table exists and contains the key, thread-safe.
            if ((m_dataAccess.s_GraphScreenIgnoreUnloadedGraphConfigRefs != null) &&
                (m_dataAccess.s_GraphScreenIgnoreUnloadedGraphConfigRefs.containsKey(refGraphConfigID) == true)) {
                // Remove the object and the entire handle key, if empty.
                m_dataAccess.s_GraphScreenIgnoreUnloadedGraphConfigRefs.get(refGraphConfigID).remove(this);

                // Clean up the key and table, if empty.
                if (m_dataAccess.s_GraphScreenIgnoreUnloadedGraphConfigRefs.get(refGraphConfigID).isEmpty() == true) {
                    // Empty keys and an empty table are dropped, so a null table means nothing is
                    // pending and the add path must create it again.
                    m_dataAccess.s_GraphScreenIgnoreUnloadedGraphConfigRefs.remove(refGraphConfigID);
                }
                if (m_dataAccess.s_GraphScreenIgnoreUnloadedGraphConfigRefs.isEmpty() == true) {
                    m_dataAccess.s_GraphScreenIgnoreUnloadedGraphConfigRefs = null;
                }
            }
        }
    }

    /**
     * Gets and clears any unloaded references from the new loaded object.
     * @param loadedGraphConfig
     * @return
     */
    static Collection<GraphScreenIgnore> getAndClearUnloadedGraphConfigRefs(GraphConfig loadedGraphConfig) {
        // Gather any current unloaded references.
        int loadedGraphConfigID = loadedGraphConfig.getID();
        DataAccess dataAccess = loadedGraphConfig.getDataAccess();
        // Called with a GraphConfig that has just become loaded. The waiting objects are removed
        // from the table and returned, so the caller owns the returned set and a second call for
        // the same ID gets an empty one.
        synchronized (GraphScreenIgnore.class) { // Multi-class synchronization
            if ((dataAccess.s_GraphScreenIgnoreUnloadedGraphConfigRefs == null) ||
                (dataAccess.s_GraphScreenIgnoreUnloadedGraphConfigRefs.containsKey(loadedGraphConfigID) == false)) {
                // A fresh empty set each time, so the caller may change it.
                return new LinkedHashSet<>();
            }

            // Update the active reference, if some exist.
            Set<GraphScreenIgnore> refGraphScreenIgnores = dataAccess.s_GraphScreenIgnoreUnloadedGraphConfigRefs.remove(loadedGraphConfigID);

            // Clean up the table, if needed.
            if (dataAccess.s_GraphScreenIgnoreUnloadedGraphConfigRefs.isEmpty() == true) {
                dataAccess.s_GraphScreenIgnoreUnloadedGraphConfigRefs = null;
            }

            // Add the new loaded reference to any existing references.
            for (GraphScreenIgnore currGraphScreenIgnore : refGraphScreenIgnores) {
                // Only the field is assigned: no modified flag changes and addRefGraphScreenIgnore
                // is not called here.
                currGraphScreenIgnore.m_graphConfig = loadedGraphConfig;
            }

            return refGraphScreenIgnores;
        }
    }

    public int getGraphID() {
        // Check for a current reference to a loaded object.
        if (m_graph != null) {
            return m_graph.getID();
        }
        // Check for an old reference to an unloaded object.
        return m_graphId;
    }
    public void setGraphID(int newValue) {
        // Check for a current reference to a loaded object.
        Graph newObj = m_dataAccess.findObject(Graph.class, newValue);
        // Same rule as setGraphConfigID: replacing a negative ID with the positive ID of the same
        // loaded Graph does not flag the field.
        if ((newValue <= 0) || (m_graphId >= 0) || (newObj != m_graph)) {
            m_graphIdModified = this.checkModified(m_graphId, newValue, m_graphIdModified);
        }

        // Remove an old reference when changing to a different object.
        if ((m_graph != null) && (m_graph != newObj)) {
            m_graph.removeRefGraphScreenIgnore(this);
        }

        if (newValue != m_graphId) {
            // Remove an old reference from the unloaded collection.
            removeUnloadedGraphRef(m_graphId);
        }

        if (newObj != null) {
            // Add a new reference to a loaded object.
            newObj.addRefGraphScreenIgnore(this);

            // Update an old reference in the unloaded collection.
            removeUnloadedGraphRef(newValue);
        } else {
            // Add a new reference to the unloaded collection.
            addUnloadedGraphRef(newValue);
        }

        m_graph = newObj;
        m_graphId = newValue;
    }

    public Graph getGraph() {
        // Check for a current reference to a loaded object.
        if (m_graph != null) {
            return m_graph;
        }

        return null;
    }
    public void setGraph(Graph newValue) {
        int newID;
        if (newValue != null) {
            newID = newValue.getID();
        } else {
            newID = 0;
        }
        // Same rule as setGraphConfigID, applied to the Graph reference.
        if ((newID <= 0) || (m_graphId >= 0) || (newValue != m_graph)) {
            m_graphIdModified = this.checkModified(m_graphId, newID, m_graphIdModified);
        }

        // Remove an old reference when changing to a different object.
        if ((m_graph != null) && (m_graph != newValue)) {
            m_graph.removeRefGraphScreenIgnore(this);
        }

        if (m_graphId != newID) {
            // Remove an old reference from the unloaded collection.
            removeUnloadedGraphRef(m_graphId);
        }

        m_graphId = newID;

        if (newValue != null) {
            // Add a new reference to a loaded object.
            newValue.addRefGraphScreenIgnore(this);

            // Update an old reference in the unloaded collection.
            removeUnloadedGraphRef(newID);
        } else {
            // Add a new reference to the unloaded collection.
            addUnloadedGraphRef(newID);
        }

        m_graph = newValue;
    }

    /**
     * Adds the unloaded reference to the corresponding table.
     * @param refGraphID
     */
    void addUnloadedGraphRef(int refGraphID) {
        m_graph = null;
        // Skip the add for an empty reference.
        if (refGraphID == 0) {
            return;
        }
        if (this.isPrimaryObject() == false) {
            return;
        }

        synchronized (GraphScreenIgnore.class) { // Multi-class synchronization
            // Check and create the table.
            if (m_dataAccess.s_GraphScreenIgnoreUnloadedGraphRefs == null) {
                m_dataAccess.s_GraphScreenIgnoreUnloadedGraphRefs = new HashMap<>();
            }
            if (m_dataAccess.s_GraphScreenIgnoreUnloadedGraphRefs.containsKey(refGraphID) == false) {
                m_dataAccess.s_GraphScreenIgnoreUnloadedGraphRefs.put(refGraphID, new LinkedHashSet<>());
            }

            // Add the object to the table.
            m_dataAccess.s_GraphScreenIgnoreUnloadedGraphRefs.get(refGraphID).add(this);
        }
    }

    /**
     * Removes the unloaded reference from its table.
     * @param refGraphID
     */
    private void removeUnloadedGraphRef(int refGraphID) {
        if (refGraphID == 0) {
            return;
        }

        if (m_dataAccess.s_GraphScreenIgnoreUnloadedGraphRefs == null) {
            // Nothing to remove without a table.
            return;
        }

        synchronized (GraphScreenIgnore.class) { // Multi-class synchronization
            // Ensure the table exists and contains the key, thread-safe.
            if ((m_dataAccess.s_GraphScreenIgnoreUnloadedGraphRefs != null) &&
                (m_dataAccess.s_GraphScreenIgnoreUnloadedGraphRefs.containsKey(refGraphID) == true)) {
                // Remove the object and the entire handle key, if empty.
                m_dataAccess.s_GraphScreenIgnoreUnloadedGraphRefs.get(refGraphID).remove(this);

                // Clean up the key and table, if empty.
                if (m_dataAccess.s_GraphScreenIgnoreUnloadedGraphRefs.get(refGraphID).isEmpty() == true) {
                    m_dataAccess.s_GraphScreenIgnoreUnloadedGraphRefs.remove(refGraphID);
                }
                if (m_dataAccess.s_GraphScreenIgnoreUnloadedGraphRefs.isEmpty() == true) {
                    m_dataAccess.s_GraphScreenIgnoreUnloadedGraphRefs = null;
                }
            }
        }
    }

    /**
     * Gets and clears any unloaded references from the new loaded object.
     * @param loadedGraph
     * @return
     */
    static Collection<GraphScreenIgnore> getAndClearUnloadedGraphRefs(Graph loadedGraph) {
        // Gather any current unloaded references.
        int loadedGraphID = loadedGraph.getID();
        DataAccess dataAccess = loadedGraph.getDataAccess();
        // Same lock and ownership rules as getAndClearUnloadedGraphConfigRefs.
        synchronized (GraphScreenIgnore.class) { // Multi-class synchronization
            if ((dataAccess.s_GraphScreenIgnoreUnloadedGraphRefs == null) ||
                (dataAccess.s_GraphScreenIgnoreUnloadedGraphRefs.containsKey(loadedGraphID) == false)) {
                return new LinkedHashSet<>();
            }

            // Update the active reference, if some exist.
            Set<GraphScreenIgnore> refGraphScreenIgnores = dataAccess.s_GraphScreenIgnoreUnloadedGraphRefs.remove(loadedGraphID);

            // Clean up the table, if needed.
            if (dataAccess.s_GraphScreenIgnoreUnloadedGraphRefs.isEmpty() == true) {
                dataAccess.s_GraphScreenIgnoreUnloadedGraphRefs = null;
            }

            // Add the new loaded reference to any existing references.
            for (GraphScreenIgnore currGraphScreenIgnore : refGraphScreenIgnores) {
                currGraphScreenIgnore.m_graph = loadedGraph;
            }

            return refGraphScreenIgnores;
        }
    }

    @Override
    public int getObjectID() {
        return this.getID();
    }
    @Override
    public void setObjectID(int id) {
        this.setID(id);
    }
    public int getID() {
        // Returns either the ID or the temp ID.
        if (m_id == 0) {
            return this.getObjectTempID();
        }

        return m_id;
    }
    public void setID(int newValue) {
        // Untrack the object while it has no persisted ID.
        if (m_id <= 0 || m_id != newValue) {
            this.unTrackObject();
        }

        // The modified check is skipped only when the new ID is positive, the temp ID is negative
        // and no persisted ID is set yet. The first persisted ID given to a client-created object
        // therefore does not by itself mark the ID as changed.
        if ((newValue <= 0) || (m_objectTempID >= 0) || (m_id > 0)) {
            m_idModified = this.checkModified(m_id, newValue, m_idModified);
        }
        m_id = newValue;
        // Only a positive ID counts as persisted, so only then is m_objectIDLatch counted down;
        // zero or negative values leave it untouched.
        if (m_id > 0) {
            m_objectIDLatch.countDown();
        }

        // Track the object if needed.
        this.trackObject();
    }

    public int getIgnoreHeight() {
        return m_ignoreHeight;
    }
    public void setIgnoreHeight(int newValue) {
        m_ignoreHeightModified = this.checkModified(m_ignoreHeight, newValue, m_ignoreHeightModified);
        m_ignoreHeight = newValue;
    }

    public int getIgnoreWidth() {
        return m_ignoreWidth;
    }
    public void setIgnoreWidth(int newValue) {
        m_ignoreWidthModified = this.checkModified(m_ignoreWidth, newValue, m_ignoreWidthModified);
        m_ignoreWidth = newValue;
    }

    public int getIgnoreX() {
        return m_ignoreX;
    }
    public void setIgnoreX(int newValue) {
        m_ignoreXModified = this.checkModified(m_ignoreX, newValue, m_ignoreXModified);
        m_ignoreX = newValue;
    }

    public int getIgnoreY() {
        return m_ignoreY;
    }
    public void setIgnoreY(int newValue) {
        m_ignoreYModified = this.checkModified(m_ignoreY, newValue, m_ignoreYModified);
        m_ignoreY = newValue;
    }

    public String getImageHeaderID() {
        // Check for a current reference to a loaded object.
        if (m_imageHeader != null) {
            return m_imageHeader.getID();
        }
        // Check for an old reference to an unloaded object.
        return m_imageHeaderId;
    }
    public void setImageHeaderID(String newValue) {
        // Check for a current reference to a loaded object.
        ImageHeader newObj = m_dataAccess.findObject(ImageHeader.class, newValue);
        // String form of the same rule: the check is skipped only when the new ID is non-empty,
        // the stored ID is null or empty, and the loaded ImageHeader is unchanged.
        if ((newValue == null) || (newValue.length() <= 0) ||
            (m_imageHeaderId != null && m_imageHeaderId.length() != 0) || (newObj == null) || (newObj != m_imageHeader)) {
            m_imageHeaderIdModified = this.checkModified(m_imageHeaderId, newValue, m_imageHeaderIdModified);
        }

        // Remove an old reference when changing to a different object.
        if ((m_imageHeader != null) && (m_imageHeader != newObj)) {
            m_imageHeader.removeRefGraphScreenIgnore(this);
        }

        if (newValue != m_imageHeaderId) {
            // Remove an old reference from the unloaded collection.
            removeUnloadedImageHeaderRef(m_imageHeaderId);
        }

        if (newObj != null) {
            // Add a new reference to a loaded object.
            newObj.addRefGraphScreenIgnore(this);

            // Update an old reference in the unloaded collection.
            removeUnloadedImageHeaderRef(newValue);
        } else {
            // Add a new reference to the unloaded collection.
            addUnloadedImageHeaderRef(newValue);
        }

        m_imageHeader = newObj;
        m_imageHeaderId = newValue;
    }

    public ImageHeader getImageHeader() {
        // Check for a current reference to a loaded object.
        if (m_imageHeader != null) {
            return m_imageHeader;
        }

        return null;
    }
    public void setImageHeader(ImageHeader newValue) {
        String newID;
        if (newValue != null) {
            newID = newValue.getID();
        } else {
            newID = null;
        }
        // Same rule as setImageHeaderID, taking the ID from the passed object.
        if ((newID == null) || (newID.length() <= 0) ||
            (m_imageHeaderId != null && m_imageHeaderId.length() != 0) || (newValue != m_imageHeader)) {
            m_imageHeaderIdModified = this.checkModified(m_imageHeaderId, newID, m_imageHeaderIdModified);
        }

        // Remove an old reference when changing to a different object.
        if ((m_imageHeader != null) && (m_imageHeader != newValue)) {
            m_imageHeader.removeRefGraphScreenIgnore(this);
        }

        if (m_imageHeaderId != newID) {
            // Remove an old reference from the unloaded collection.
            removeUnloadedImageHeaderRef(m_imageHeaderId);
        }

        m_imageHeaderId = newID;

        if (newValue != null) {
            // Add a new reference to a loaded object.
            newValue.addRefGraphScreenIgnore(this);

            // Update an old reference in the unloaded collection.
            removeUnloadedImageHeaderRef(newID);
        } else {
            // Add a new reference to the unloaded collection.
            addUnloadedImageHeaderRef(newID);
        }

        m_imageHeader = newValue;
    }

    /**
     * Adds the unloaded reference to the corresponding table.
     * @param refImageHeaderID
     */
    void addUnloadedImageHeaderRef(String refImageHeaderID) {
        m_imageHeader = null;
        // Skip the add for an empty reference.
        if (refImageHeaderID == null) {
            return;
        }
        if (this.isPrimaryObject() == false) {
            return;
        }

        synchronized (GraphScreenIgnore.class) { // Multi-class synchronization
            // Check and create the table.
            if (m_dataAccess.s_GraphScreenIgnoreUnloadedImageHeaderRefs == null) {
                m_dataAccess.s_GraphScreenIgnoreUnloadedImageHeaderRefs = new HashMap<>();
            }
            if (m_dataAccess.s_GraphScreenIgnoreUnloadedImageHeaderRefs.containsKey(refImageHeaderID) == false) {
                m_dataAccess.s_GraphScreenIgnoreUnloadedImageHeaderRefs.put(refImageHeaderID, new LinkedHashSet<>());
            }

            // Add the object to the table.
            m_dataAccess.s_GraphScreenIgnoreUnloadedImageHeaderRefs.get(refImageHeaderID).add(this);
        }
    }

    /**
     * Removes the unloaded reference from its table.
     * @param refImageHeaderID
     */
    private void removeUnloadedImageHeaderRef(String refImageHeaderID) {
        if (refImageHeaderID == null) {
            return;
        }

        if (m_dataAccess.s_GraphScreenIgnoreUnloadedImageHeaderRefs == null) {
            // Nothing to remove without a table.
            return;
        }

        synchronized (GraphScreenIgnore.class) { // Multi-class synchronization
            // Ensure the table exists and contains the key, thread-safe.
            if ((m_dataAccess.s_GraphScreenIgnoreUnloadedImageHeaderRefs != null) &&
                (m_dataAccess.s_GraphScreenIgnoreUnloadedImageHeaderRefs.containsKey(refImageHeaderID) == true)) {
                // Remove the object and the entire handle key, if empty.
                m_dataAccess.s_GraphScreenIgnoreUnloadedImageHeaderRefs.get(refImageHeaderID).remove(this);

                // Clean up the key and table, if empty.
                if (m_dataAccess.s_GraphScreenIgnoreUnloadedImageHeaderRefs.get(refImageHeaderID).isEmpty() == true) {
                    m_dataAccess.s_GraphScreenIgnoreUnloadedImageHeaderRefs.remove(refImageHeaderID);
                }
                if (m_dataAccess.s_GraphScreenIgnoreUnloadedImageHeaderRefs.isEmpty() == true) {
                    m_dataAccess.s_GraphScreenIgnoreUnloadedImageHeaderRefs = null;
                }
            }
        }
    }

    /**
     * Gets and clears any unloaded references from the new loaded object.
     * @param loadedImageHeader
     * @return
     */
    static Collection<GraphScreenIgnore> getAndClearUnloadedImageHeaderRefs(ImageHeader loadedImageHeader) {
        // Gather any current unloaded references.
        String loadedImageHeaderID = loadedImageHeader.getID();
        DataAccess dataAccess = loadedImageHeader.getDataAccess();
        // Same lock and ownership rules as getAndClearUnloadedGraphConfigRefs, keyed by the string
        // ID.
        synchronized (GraphScreenIgnore.class) { // Multi-class synchronization
            if ((dataAccess.s_GraphScreenIgnoreUnloadedImageHeaderRefs == null) ||
                (dataAccess.s_GraphScreenIgnoreUnloadedImageHeaderRefs.containsKey(loadedImageHeaderID) == false)) {
                return new LinkedHashSet<>();
            }

            // Update the active reference, if some exist.
            Set<GraphScreenIgnore> refGraphScreenIgnores = dataAccess.s_GraphScreenIgnoreUnloadedImageHeaderRefs.remove(loadedImageHeaderID);

            // Clean up the table, if needed.
            if (dataAccess.s_GraphScreenIgnoreUnloadedImageHeaderRefs.isEmpty() == true) {
                dataAccess.s_GraphScreenIgnoreUnloadedImageHeaderRefs = null;
            }

            // Add the new loaded reference to any existing references.
            for (GraphScreenIgnore currGraphScreenIgnore : refGraphScreenIgnores) {
                currGraphScreenIgnore.m_imageHeader = loadedImageHeader;
            }

            return refGraphScreenIgnores;
        }
    }

    public boolean getIsEnabled() {
        return m_isEnabled;
    }
    public void setIsEnabled(boolean newValue) {
        m_isEnabledModified = this.checkModified(m_isEnabled, newValue, m_isEnabledModified);
        m_isEnabled = newValue;
    }

    // UI properties.
    @Override
    public void setUIDisplay(String uiDisplay) {
        m_uiDisplay = uiDisplay;
    }

    /**
     * Returns the display string for the object, used by the UI.
     * @return
     */
    @Override
    public String toString() {
        // Allow for overriding of the UI string.
        if (m_uiDisplay != null) {
            return m_uiDisplay;
        }
        // Fallback text when no UI display has been set.
        return "<unnamed>";
    }

    /**
     * Keeps track of all related objects.
     */
    @Override
    public void trackReferences() {
        // Only the primary object registers with related objects; clones return here.
        if (this.isPrimaryObject() == false) {
            return;
        }

        // graphConfig.
        if (m_graphConfig == null) {
            // The GraphConfig is looked up by the stored ID when none is held. If it is not found,
            // the object waits in the unloaded table, and an ID of 0 registers nowhere.
            m_graphConfig = m_dataAccess.findObject(GraphConfig.class, m_graphConfigId);
        }
        if (m_graphConfig != null)    {
            m_graphConfig.addRefGraphScreenIgnore(this);
        } else {
            addUnloadedGraphConfigRef(m_graphConfigId);
        }

        // graph.
        if (m_graph == null) {
            // Same lookup for Graph; an ID of 0 registers nowhere.
            m_graph = m_dataAccess.findObject(Graph.class, m_graphId);
        }
        if (m_graph != null)    {
            m_graph.addRefGraphScreenIgnore(this);
        } else {
            addUnloadedGraphRef(m_graphId);
        }

        // imageHeader.
        if (m_imageHeader == null) {
            // Same lookup for ImageHeader; a null ID registers nowhere.
            m_imageHeader = m_dataAccess.findObject(ImageHeader.class, m_imageHeaderId);
        }
        if (m_imageHeader != null)    {
            m_imageHeader.addRefGraphScreenIgnore(this);
        } else {
            addUnloadedImageHeaderRef(m_imageHeaderId);
        }
    }

    /**
     * Removes all related high-level references.
     * @param unloadingObject
     */
    @Override
    public void untrackReferences(boolean unloadingObject) {
        if (this.isPrimaryObject() == false) {
            return;
        }

        // GraphConfig.
        if (m_graphConfig != null) {
            m_graphConfig.removeRefGraphScreenIgnore(this);
            m_graphConfig = null;
        }
        // The unloaded entry is removed as well, because the object may be waiting there instead
        // of on a loaded GraphConfig.
        removeUnloadedGraphConfigRef(m_graphConfigId);

        // Graph.
        if (m_graph != null) {
            m_graph.removeRefGraphScreenIgnore(this);
            m_graph = null;
        }
        removeUnloadedGraphRef(m_graphId);

        // ImageHeader.
        if (m_imageHeader != null) {
            m_imageHeader.removeRefGraphScreenIgnore(this);
            m_imageHeader = null;
        }
        removeUnloadedImageHeaderRef(m_imageHeaderId);
    }

    /**
     * Delete this object, and all descendants that do not contain
     *   multiple references from other objects.
     */
    @Override
    protected void deleteCascade() {
        //NOTE - Design: intentionally left blank, none of this object's relationships result in CASCADE DELETE.
    }

    // equals() interface method, supports object overloading.
    /**
     * Equals based on the unique persisted object ID.
     * @param uniqueID
     * @return
     */
    @Override
    public boolean equals(int uniqueID) {
        // Equals match on ID.
        if (this.matchObjectID(uniqueID) == true) {
            return true;
        }

        return false;
    }

    /**
     * Equals based on the unique persisted object reference.
     * @param thatObject
     * @return
     */
    @Override
    public boolean equals(Object thatObject) {
        // Equal on the same instance.
        if (this == thatObject) {
            return true;
        }

        // Equal on the same object type.
        if (!(thatObject instanceof GraphScreenIgnore)) {
            return false;
        }
        // Matches when either the other object's ID or its temp ID matches this one, so the same
        // object compares equal whichever identifier it carries.
        GraphScreenIgnore aObject = (GraphScreenIgnore) thatObject;

        // Equals match on ID or Temp ID only.
        if ((this.matchObjectID(aObject.getID()) == true) ||
            (this.matchObjectID(aObject.getObjectTempID()) == true)) {
            return true;
        }

        return false;
    }

    /**
     * equals matches on either the persisted ID or the temp ID, and an object's ID changes from
     * temp to persisted during its life, so no hash built from the ID could stay consistent. A
     * constant 0 keeps every pair of equal objects in the same bucket. The unloaded-reference
     * tables keep these objects in LinkedHashSets and depend on this.
     */
    @Override
    public int hashCode() {
        return 0;
    }

    // Update tree methods.
    /**
     * Update all related items that reference this item's OID matching type
     *   and temp ID.
     * @param objectType
     * @param objectTempID
     * @param objectNewID
     * @return
     */
    @Override
    public boolean updateObjectID(Class<? extends DataObject> objectType, int objectTempID, String objectNewID) {
        // Intentional assignment, used to return if any references were changed.
        boolean updatedObjectID = false;

        // Check the foreign key references.
        if (objectType.equals(GraphConfig.class)) {
            // Only a reference still holding the temp ID is rewritten to the new ID. A non-numeric
            // objectNewID throws NumberFormatException.
            if (m_graphConfigId == objectTempID) {
                setGraphConfigID(Integer.valueOf(objectNewID));
                updatedObjectID = true;
            }
        }
        if (objectType.equals(Graph.class)) {
            if (m_graphId == objectTempID) {
                setGraphID(Integer.valueOf(objectNewID));
                updatedObjectID = true;
            }
        }

        // Check the temp ID matches.
        if ((m_objectTempID == objectTempID) &&
            (objectType.equals(this.getClass()))) {
            setID(Integer.valueOf(objectNewID));
            updatedObjectID = true;
        }

        // Update the before-changed clone and untrack.
        DataObject beforeChangedClone = m_beforeChangedClone;
        // The clone is brought in line with the new ID first, then its references are untracked so
        // that its setter calls leave no registration behind.
        if (beforeChangedClone != null) {
            beforeChangedClone.updateObjectID(objectType, objectTempID, objectNewID);
            beforeChangedClone.untrackReferences(false);
        }

        return updatedObjectID;
    }

    // Clone and import methods.
    @Override
    public DataObject cloneDataObject() {
        // The clone is built against the primary object and then takes this object's values with
        // IDs copied.
        GraphScreenIgnore cloneObj = new GraphScreenIgnore((GraphScreenIgnore) m_primaryObject);

        //NOTE - The primary object is the start of a new transaction, and thus
        //     must retain the temp ID used by the client for the new object.
        cloneObj.fromGraphScreenIgnore(this, true);

        return cloneObj;
    }

    // Copy all fields, including IDs.
    @Override
    public void fromDataObject(DataObject importObj) {
        this.fromGraphScreenIgnore((GraphScreenIgnore) importObj, true);
    }
    public void fromGraphScreenIgnore(GraphScreenIgnore importObj, boolean copyIDs) {
        this.setConditionChecksum(importObj.getConditionChecksum());
        // Each setter computes its flag against this object's current value. Overwriting that flag
        // with the source's flag right after copies the flags exactly; the same pairing follows
        // for every field below.
        m_conditionChecksumModified = importObj.m_conditionChecksumModified;
        this.setConditionHeight(importObj.getConditionHeight());
        m_conditionHeightModified = importObj.m_conditionHeightModified;
        this.setConditionWidth(importObj.getConditionWidth());
        m_conditionWidthModified = importObj.m_conditionWidthModified;
        this.setConditionX(importObj.getConditionX());
        m_conditionXModified = importObj.m_conditionXModified;
        this.setConditionY(importObj.getConditionY());
        m_conditionYModified = importObj.m_conditionYModified;

        // Relationships.
        // graphConfig.

        this.setGraphConfigID(importObj.getGraphConfigID());
        m_graphConfigIdModified = importObj.m_graphConfigIdModified;

        // graph.

        this.setGraphID(importObj.getGraphID());
        m_graphIdModified = importObj.m_graphIdModified;

        // Optionally copy ID.
        if (copyIDs == true) {
            // The temp ID is copied before setID, because setID's modified check reads
            // m_objectTempID.
            m_objectTempID = importObj.m_objectTempID;

            // Only a positive ID is copied. A source without a persisted ID reports its temp ID
            // from getID, and that value is skipped.
            if (importObj.getID() > 0) {
                this.setID(importObj.getID());
            }
            m_idModified = importObj.m_idModified;
        }

        this.setIgnoreHeight(importObj.getIgnoreHeight());
        m_ignoreHeightModified = importObj.m_ignoreHeightModified;
        this.setIgnoreWidth(importObj.getIgnoreWidth());
        m_ignoreWidthModified = importObj.m_ignoreWidthModified;
        this.setIgnoreX(importObj.getIgnoreX());
        m_ignoreXModified = importObj.m_ignoreXModified;
        this.setIgnoreY(importObj.getIgnoreY());
        m_ignoreYModified = importObj.m_ignoreYModified;

        // Relationships.
        // imageHeader.

        this.setImageHeaderID(importObj.getImageHeaderID());
        m_imageHeaderIdModified = importObj.m_imageHeaderIdModified;

        this.setIsEnabled(importObj.getIsEnabled());
        m_isEnabledModified = importObj.m_isEnabledModified;

        // Refresh all modified flags in event actual field value changed.
        if (importObj != m_primaryObject) {
            markAllModifiedFlags();
        }
    }

    // NetObject import and export methods.
    /**
     * Imports the serialized net-object into the database object.
     * @param importObj
     */
    @Override
    public void fromNetObject(NetObject importObj) {
        // An object never received before is treated as new during the import; both flags are
        // reset at the end.
        if (m_hasBeenReceived == false) {
            m_newObject = true;
        }

        // ID field.
        if (importObj.getInt("ID") > 0) {
            this.setID(importObj.getInt("ID"));
        }

        // Fields.
        if (importObj.contains("ConditionChecksum") == true) {
            this.setConditionChecksum(importObj.getString("ConditionChecksum"));
        }
        if (importObj.contains("ConditionHeight") == true) {
            this.setConditionHeight(importObj.getInt("ConditionHeight"));
        }
        if (importObj.contains("ConditionWidth") == true) {
            this.setConditionWidth(importObj.getInt("ConditionWidth"));
        }
        if (importObj.contains("ConditionX") == true) {
            this.setConditionX(importObj.getInt("ConditionX"));
        }
        if (importObj.contains("ConditionY") == true) {
            this.setConditionY(importObj.getInt("ConditionY"));
        }

        // Relationships.
        if (importObj.contains("GraphConfigID") == true) {
            this.setGraphConfigID(importObj.getInt("GraphConfigID"));
        }
        if (importObj.contains("GraphID") == true) {
            this.setGraphID(importObj.getInt("GraphID"));
        }
        if (importObj.contains("IgnoreHeight") == true) {
            this.setIgnoreHeight(importObj.getInt("IgnoreHeight"));
        }
        if (importObj.contains("IgnoreWidth") == true) {
            this.setIgnoreWidth(importObj.getInt("IgnoreWidth"));
        }
        if (importObj.contains("IgnoreX") == true) {
            this.setIgnoreX(importObj.getInt("IgnoreX"));
        }
        if (importObj.contains("IgnoreY") == true) {
            this.setIgnoreY(importObj.getInt("IgnoreY"));
        }
        if (importObj.contains("ImageHeaderID") == true) {
            this.setImageHeaderID(importObj.getString("ImageHeaderID"));
        }
        if (importObj.contains("IsEnabled") == true) {
            this.setIsEnabled(importObj.getBool("IsEnabled"));
        }

        // Track references.
        this.trackReferences();

        m_newObject = false;
        m_hasBeenReceived = true;
    }

    /**
     * Exports the database object into the net-object.
     * @param exportObj
     */
    @Override
    public void toNetObject(NetObject exportObj) {
        // Fields.
        if (m_conditionChecksumModified == true) {
            exportObj.putString("ConditionChecksum", m_conditionChecksum);
        }
        if (m_conditionHeightModified == true) {
            exportObj.putInt("ConditionHeight", m_conditionHeight);
        }
        if (m_conditionWidthModified == true) {
            exportObj.putInt("ConditionWidth", m_conditionWidth);
        }
        if (m_conditionXModified == true) {
            exportObj.putInt("ConditionX", m_conditionX);
        }
        if (m_conditionYModified == true) {
            exportObj.putInt("ConditionY", m_conditionY);
        }

        // Relationships.
        if (m_graphConfigIdModified == true) {
            exportObj.putInt("GraphConfigID", m_graphConfigId);
        }
        if (m_graphIdModified == true) {
            exportObj.putInt("GraphID", m_graphId);
        }

        // ID field, for the primary object combination of ID and temp ID.
        if (m_idModified == true) {
            // TempID is always sent together with ID, so the pair links the temp ID to the
            // persisted ID.
            exportObj.putInt("TempID", m_objectTempID);
            exportObj.putInt("ID", m_id);
        }

        if (m_ignoreHeightModified == true) {
            exportObj.putInt("IgnoreHeight", m_ignoreHeight);
        }
        if (m_ignoreWidthModified == true) {
            exportObj.putInt("IgnoreWidth", m_ignoreWidth);
        }
        if (m_ignoreXModified == true) {
            exportObj.putInt("IgnoreX", m_ignoreX);
        }
        if (m_ignoreYModified == true) {
            exportObj.putInt("IgnoreY", m_ignoreY);
        }

        // Relationships.
        if (m_imageHeaderIdModified == true) {
            exportObj.putString("ImageHeaderID", m_imageHeaderId);
        }
        if (m_isEnabledModified == true) {
            exportObj.putBool("IsEnabled", m_isEnabled);
        }
    }
}
