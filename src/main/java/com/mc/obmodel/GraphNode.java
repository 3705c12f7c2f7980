/*
 * Keeps one graph node's persisted fields (three flags, a layout position, and int references to
 * one Graph and four GraphTag roles), records which fields changed, and copies them to and from
 * NetObject messages. Each forward reference is held twice: as an int ID, and as the resolved
 * object when that object is loaded. While the target is not loaded, the node parks itself in a
 * per-DataAccess map keyed by the target ID. The static getAndClear methods later hand those
 * parked nodes back with the field resolved. Reverse references from links, media, key presses,
 * tutorial steps and root graphs are kept in per-node sets that those objects fill through the
 * addRef and removeRef methods. trackReferences wires all of this up after a load or receipt, and
 * untrackReferences tears it down.
 */
package com.mc.obmodel;

import com.mc.common.model.AbstractDataObjectKey;
import com.mc.net.NetObject;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Keys are of type INT, matching the int IDs that getID, setID and setIDString work with.
 */
public class GraphNode extends DataCollection {
    /**
     * Creates a node with no parent collection; the newClientObject flag is passed straight to the
     * base class.
     */
    public GraphNode(DataAccess dataAccess, boolean newClientObject) {
        super(dataAccess, newClientObject, AbstractDataObjectKey.Type.INT);
    }

    /**
     * Creates a node held inside a parent collection; objectFactory and the new methods use the
     * same pattern for this node's own children.
     */
    public GraphNode(DataAccess dataAccess, DataCollection parentCollection, boolean newClientObject) {
        super(dataAccess, parentCollection, newClientObject, AbstractDataObjectKey.Type.INT);
    }

    /**
     * Builds a node tied to an existing primary node; cloneDataObject calls this with
     * m_primaryObject and then copies the field values in.
     */
    public GraphNode(GraphNode primaryObject) {
        super(primaryObject);
    }

    /**
     * Only the first change to a loaded primary node reaches the base class. A node that is
     * already modified, is new, or is not the primary object skips the call entirely.
     */
    @Override
    protected void markModified(DataTransaction joinTransaction) {
        if (! isModifiedObject() && ! isNewObject() && isPrimaryObject()) {
            super.markModified(joinTransaction);

            if (! isReceivedObject()) {
                
            }
        }
    }

    /* Object property attributes and wrappers. */
    protected String m_uiDisplay = null;

    /**
     * The int keeps the referenced tag's ID even when that tag is not loaded. The GraphTag field
     * caches the resolved object and is null while the tag is unloaded. The Modified flag decides
     * whether toNetObject sends the value. The graph, group, menu and subgroup references below
     * use the same three-field pattern.
     */
    private int m_functionalGraphTagWid = 0;
    private boolean m_functionalGraphTagWidModified;
    private GraphTag m_functionalGraphTag = null;

    /**
     * Reference to the owning Graph, stored the same way: the ID, a flag, and the resolved object
     * or null.
     */
    private int m_graphId = 0;
    private boolean m_graphIdModified;
    private Graph m_graph = null;

    private int m_groupGraphTagWid = 0;
    private boolean m_groupGraphTagWidModified;
    private GraphTag m_groupGraphTag = null;

    private int m_id = 0;
    private boolean m_idModified;

    /**
     * Plain boolean and int attributes have only a value and a modified flag; they take part in no
     * reference tracking.
     */
    private boolean m_isEndpoint = false;
    private boolean m_isEndpointModified;

    private boolean m_isLaidOut = false;
    private boolean m_isLaidOutModified;

    private boolean m_isOverlay = false;
    private boolean m_isOverlayModified;

    private int m_layoutX = 0;
    private boolean m_layoutXModified;

    private int m_layoutY = 0;
    private boolean m_layoutYModified;

    private int m_menuGraphTagWid = 0;
    private boolean m_menuGraphTagWidModified;
    private GraphTag m_menuGraphTag = null;

    private int m_subgroupGraphTagWid = 0;
    private boolean m_subgroupGraphTagWidModified;
    private GraphTag m_subgroupGraphTag = null;

    /**
     * Setting every flag makes toNetObject write every field, including TempID and ID.
     * fromGraphNode calls this when it copies from a node other than the primary.
     */
    @Override
    protected void markAllModifiedFlags() {
        m_functionalGraphTagWidModified = true;
        m_graphIdModified = true;
        m_groupGraphTagWidModified = true;
        m_idModified = true;
        m_isEndpointModified = true;
        m_isLaidOutModified = true;
        m_isOverlayModified = true;
        m_layoutXModified = true;
        m_layoutYModified = true;
        m_menuGraphTagWidModified = true;
        m_subgroupGraphTagWidModified = true;
    }

    /**
     * Clearing every flag makes the next toNetObject write nothing until a setter or fromGraphNode
     * raises a flag again.
     */
    @Override
    protected void clearModifiedFlags() {
        m_functionalGraphTagWidModified = false;
        m_graphIdModified = false;
        m_groupGraphTagWidModified = false;
        m_idModified = false;
        m_isEndpointModified = false;
        m_isLaidOutModified = false;
        m_isOverlayModified = false;
        m_layoutXModified = false;
        m_layoutYModified = false;
        m_menuGraphTagWidModified = false;
        m_subgroupGraphTagWidModified = false;
    }

    /**
     * Goes through getID, so a node without a real ID yields its temp ID as text.
     */
    @Override
    public String getIDString() {
        return String.valueOf(getID());
    }

    /**
     * Integer.valueOf throws NumberFormatException for null or non-numeric text. A parsed value
     * then goes through setID, with its untrack and retrack steps.
     */
    @Override
    public void setIDString(String newID) {
        setID(Integer.valueOf(newID));
    }

    /**
     * Prefers the resolved tag's live ID over the stored int, so the result follows the tag even
     * before the int field is rewritten.
     */
    public int getFunctionalGraphTagWID() {
        if (m_functionalGraphTag != null) {
            return m_functionalGraphTag.getID();
        }
        else {
            return m_functionalGraphTagWid;
        }
    }

    /**
     * Changes the reference by ID. The tag is looked up first, so the rest of the method knows
     * whether the new target is loaded.
     */
    public void setFunctionalGraphTagWID(int newValue) {
        GraphTag newObj = m_dataAccess.findObject(GraphTag.class, newValue);

        // The flag is recomputed unless all three hold: the new ID is positive, the stored ID is
        // negative, and the same object is resolved. For example, stored -4 replaced by 12 for the
        // very same loaded tag leaves the flag as it was.
        if (newValue <= 0 || m_functionalGraphTagWid >= 0 || newObj != m_functionalGraphTag) {
            m_functionalGraphTagWidModified = checkModified(m_functionalGraphTagWid, newValue, m_functionalGraphTagWidModified);
        }

        // Detaches from the old tag's reverse set only when the target really changes, and drops
        // any parked entry under the old ID before the new one is handled.
        if (m_functionalGraphTag != null && m_functionalGraphTag != newObj) {
            m_functionalGraphTag.removeRefFunctionalGraphNode(this);
        }
        if (newValue != m_functionalGraphTagWid) {
            removeUnloadedFunctionalGraphTagRef(m_functionalGraphTagWid);
        }

        // A loaded target records this node and clears any stale parked entry under the new ID.
        // Otherwise the node is parked under the new ID. Example: ID 5 with its tag loaded, set to
        // 7 while 7 is not loaded: tag 5 drops this node, findObject gives null, and the node is
        // parked under 7.
        if (newObj != null) {
            newObj.addRefFunctionalGraphNode(this);
            removeUnloadedFunctionalGraphTagRef(newValue);
        }
        else {
            addUnloadedFunctionalGraphTagRef(newValue);
        }

        // Both fields are written last. In the parked branch newObj is null, so the field stays
        // null, as addUnloadedFunctionalGraphTagRef already made it.
        m_functionalGraphTag = newObj;
        m_functionalGraphTagWid = newValue;
    }

    /**
     * A null result means either no reference or a target that is not loaded yet. Use
     * getFunctionalGraphTagWID to tell the two cases apart.
     */
    public GraphTag getFunctionalGraphTag() {
        if (m_functionalGraphTag != null) {
            return m_functionalGraphTag;
        }
        else {
            return null;
        }
    }

    /**
     * Changes the reference by object. Null becomes ID 0, which is treated as no reference. Unlike
     * the WID setter, the int field is written before attaching or parking.
     */
    public void setFunctionalGraphTag(GraphTag newValue) {
        int newID = 0;

        if (newValue != null) {
            newID = newValue.getID();
        }

        if (newID <= 0 || m_functionalGraphTagWid >= 0 || newValue != m_functionalGraphTag) {
            m_functionalGraphTagWidModified = checkModified(m_functionalGraphTagWid, newID, m_functionalGraphTagWidModified);
        }

        if (m_functionalGraphTag != null && m_functionalGraphTag != newValue) {
            m_functionalGraphTag.removeRefFunctionalGraphNode(this);
        }
        if (m_functionalGraphTagWid != newID) {
            removeUnloadedFunctionalGraphTagRef(m_functionalGraphTagWid);
        }
        m_functionalGraphTagWid = newID;

        if (newValue != null) {
            newValue.addRefFunctionalGraphNode(this);
            removeUnloadedFunctionalGraphTagRef(newID);
        }
        else {
            // With a null argument newID is 0, so this only clears the cached field and parks
            // nothing.
            addUnloadedFunctionalGraphTagRef(newID);
        }

        m_functionalGraphTag = newValue;
    }

    /**
     * Package-private and reachable from other classes in the package. It nulls the cached tag
     * even when it returns early. ID 0 and non-primary nodes are never parked. The map lives on
     * DataAccess and is guarded by the GraphNode class monitor. It is created lazily, and the
     * LinkedHashSet keeps insertion order and ignores a repeated registration of the same node.
     */
    void addUnloadedFunctionalGraphTagRef(int refGraphTagID) {
        m_functionalGraphTag = null;
        if (refGraphTagID == 0) {
            return;
        }
        if (! isPrimaryObject()) {
            return;
        }
        synchronized (GraphNode.class) {
            if (m_dataAccess.s_GraphNodeUnloadedFunctionalGraphTagRefs == null) {
                m_dataAccess.s_GraphNodeUnloadedFunctionalGraphTagRefs = new HashMap<Integer, Set<GraphNode>>();
            }
            if (! m_dataAccess.s_GraphNodeUnloadedFunctionalGraphTagRefs.containsKey(refGraphTagID)) {
                m_dataAccess.s_GraphNodeUnloadedFunctionalGraphTagRefs.put(refGraphTagID, new LinkedHashSet<GraphNode>());
            }
            m_dataAccess.s_GraphNodeUnloadedFunctionalGraphTagRefs.get(refGraphTagID).add(this);
        }
    }

    /**
     * The first null check runs without the lock and only lets the method skip locking when
     * nothing is parked; the lock block checks again. An emptied set is removed from the map, and
     * an emptied map is set back to null, which keeps that fast path valid.
     */
    private void removeUnloadedFunctionalGraphTagRef(int refGraphTagID) {
        if (refGraphTagID == 0) {
            return;
        }
        if (m_dataAccess.s_GraphNodeUnloadedFunctionalGraphTagRefs == null) {
            return;
        }
        synchronized (GraphNode.class) {
            if (m_dataAccess.s_GraphNodeUnloadedFunctionalGraphTagRefs != null &&
                    m_dataAccess.s_GraphNodeUnloadedFunctionalGraphTagRefs.containsKey(refGraphTagID)) {
                m_dataAccess.s_GraphNodeUnloadedFunctionalGraphTagRefs.get(refGraphTagID).remove(this);
                if (m_dataAccess.s_GraphNodeUnloadedFunctionalGraphTagRefs.get(refGraphTagID).isEmpty()) {
                    m_dataAccess.s_GraphNodeUnloadedFunctionalGraphTagRefs.remove(refGraphTagID);
                }
                if (m_dataAccess.s_GraphNodeUnloadedFunctionalGraphTagRefs.isEmpty()) {
                    m_dataAccess.s_GraphNodeUnloadedFunctionalGraphTagRefs = null;
                }
            }
        }
    }

    /**
     * Takes the whole parked set for the loaded tag's ID out of the map and points each node's
     * functional field at the tag. When nothing is parked, a new empty set is returned, so callers
     * can always iterate. Only the node field is set here; addRefFunctionalGraphNode is not
     * called. The map is set to null once its last entry is removed.
     */
    static Collection<GraphNode> getAndClearUnloadedFunctionalGraphTagRefs(GraphTag loadedGraphTag) {
        Set<GraphNode> refGraphNodes;
        int loadedGraphTagID = loadedGraphTag.getID();
        DataAccess dataAccess = loadedGraphTag.getDataAccess();

        synchronized (GraphNode.class) {
            if (dataAccess.s_GraphNodeUnloadedFunctionalGraphTagRefs == null ||
                    ! dataAccess.s_GraphNodeUnloadedFunctionalGraphTagRefs.containsKey(loadedGraphTagID)) {
                return new LinkedHashSet<GraphNode>();
            }
            refGraphNodes = dataAccess.s_GraphNodeUnloadedFunctionalGraphTagRefs.remove(loadedGraphTagID);

            if (dataAccess.s_GraphNodeUnloadedFunctionalGraphTagRefs.isEmpty()) {
                dataAccess.s_GraphNodeUnloadedFunctionalGraphTagRefs = null;
            }
            for (GraphNode currGraphNode : refGraphNodes) {
                currGraphNode.m_functionalGraphTag = loadedGraphTag;
            }
            return refGraphNodes;
        }
    }

    /**
     * Same resolution rule as the tag getters: the loaded Graph's live ID wins over the stored
     * int.
     */
    public int getGraphID() {
        if (m_graph != null) {
            return m_graph.getID();
        }
        else {
            return m_graphId;
        }
    }

    /**
     * Mirrors setFunctionalGraphTagWID for the owning Graph. It detaches from the old Graph via
     * removeRefGraphNode, then attaches to the new one or parks under
     * s_GraphNodeUnloadedGraphRefs. The flag recompute is skipped only for a positive new ID, a
     * negative stored ID and the same resolved Graph.
     */
    public void setGraphID(int newValue) {
        Graph newObj = m_dataAccess.findObject(Graph.class, newValue);

        if (newValue <= 0 || m_graphId >= 0 || newObj != m_graph) {
            m_graphIdModified = checkModified(m_graphId, newValue, m_graphIdModified);
        }

        if (m_graph != null && m_graph != newObj) {
            m_graph.removeRefGraphNode(this);
        }
        if (newValue != m_graphId) {
            removeUnloadedGraphRef(m_graphId);
        }

        if (newObj != null) {
            newObj.addRefGraphNode(this);
            removeUnloadedGraphRef(newValue);
        }
        else {
            addUnloadedGraphRef(newValue);
        }

        m_graph = newObj;
        m_graphId = newValue;
    }

    public Graph getGraph() {
        if (m_graph != null) {
            return m_graph;
        }
        else {
            return null;
        }
    }

    /**
     * Object form of setGraphID. A null Graph becomes ID 0, so the node is detached and not
     * parked.
     */
    public void setGraph(Graph newValue) {
        int newID = 0;

        if (newValue != null) {
            newID = newValue.getID();
        }

        if (newID <= 0 || m_graphId >= 0 || newValue != m_graph) {
            m_graphIdModified = checkModified(m_graphId, newID, m_graphIdModified);
        }

        if (m_graph != null && m_graph != newValue) {
            m_graph.removeRefGraphNode(this);
        }
        if (m_graphId != newID) {
            removeUnloadedGraphRef(m_graphId);
        }
        m_graphId = newID;

        if (newValue != null) {
            newValue.addRefGraphNode(this);
            removeUnloadedGraphRef(newID);
        }
        else {
            addUnloadedGraphRef(newID);
        }

        m_graph = newValue;
    }

    /**
     * Parking for the Graph reference, under the same rules as the tag version: the field is
     * cleared first, nothing is parked for ID 0 or for a non-primary node, and the map is created
     * lazily under the class lock.
     */
    void addUnloadedGraphRef(int refGraphID) {
        m_graph = null;
        if (refGraphID == 0) {
            return;
        }
        if (! isPrimaryObject()) {
            return;
        }
        synchronized (GraphNode.class) {
            if (m_dataAccess.s_GraphNodeUnloadedGraphRefs == null) {
                m_dataAccess.s_GraphNodeUnloadedGraphRefs = new HashMap<Integer, Set<GraphNode>>();
            }
            if (! m_dataAccess.s_GraphNodeUnloadedGraphRefs.containsKey(refGraphID)) {
                m_dataAccess.s_GraphNodeUnloadedGraphRefs.put(refGraphID, new LinkedHashSet<GraphNode>());
            }
            m_dataAccess.s_GraphNodeUnloadedGraphRefs.get(refGraphID).add(this);
        }
    }

    /**
     * Removes this node from the Graph parking set for one ID and nulls emptied structures, so
     * later unlocked null checks can skip the lock.
     */
    private void removeUnloadedGraphRef(int refGraphID) {
        if (refGraphID == 0) {
            return;
        }
        if (m_dataAccess.s_GraphNodeUnloadedGraphRefs == null) {
            return;
        }
        synchronized (GraphNode.class) {
            if (m_dataAccess.s_GraphNodeUnloadedGraphRefs != null &&
                    m_dataAccess.s_GraphNodeUnloadedGraphRefs.containsKey(refGraphID)) {
                m_dataAccess.s_GraphNodeUnloadedGraphRefs.get(refGraphID).remove(this);
                if (m_dataAccess.s_GraphNodeUnloadedGraphRefs.get(refGraphID).isEmpty()) {
                    m_dataAccess.s_GraphNodeUnloadedGraphRefs.remove(refGraphID);
                }
                if (m_dataAccess.s_GraphNodeUnloadedGraphRefs.isEmpty()) {
                    m_dataAccess.s_GraphNodeUnloadedGraphRefs = null;
                }
            }
        }
    }

    /**
     * Collects the nodes waiting on the loaded Graph's ID, sets their m_graph, and removes the
     * entry from the map. An empty set comes back when nothing waits.
     */
    static Collection<GraphNode> getAndClearUnloadedGraphRefs(Graph loadedGraph) {
        Set<GraphNode> refGraphNodes;
        int loadedGraphID = loadedGraph.getID();
        DataAccess dataAccess = loadedGraph.getDataAccess();

        synchronized (GraphNode.class) {
            if (dataAccess.s_GraphNodeUnloadedGraphRefs == null ||
                    ! dataAccess.s_GraphNodeUnloadedGraphRefs.containsKey(loadedGraphID)) {
                return new LinkedHashSet<GraphNode>();
            }
            refGraphNodes = dataAccess.s_GraphNodeUnloadedGraphRefs.remove(loadedGraphID);

            if (dataAccess.s_GraphNodeUnloadedGraphRefs.isEmpty()) {
                dataAccess.s_GraphNodeUnloadedGraphRefs = null;
            }
            for (GraphNode currGraphNode : refGraphNodes) {
                currGraphNode.m_graph = loadedGraph;
            }
            return refGraphNodes;
        }
    }

    /**
     * Group role of a GraphTag. This getter and the four methods below repeat the functional-role
     * logic with removeRefGroupGraphNode and addRefGroupGraphNode, using their own parking map.
     */
    public int getGroupGraphTagWID() {
        if (m_groupGraphTag != null) {
            return m_groupGraphTag.getID();
        }
        else {
            return m_groupGraphTagWid;
        }
    }

    /**
     * The same tag can also fill the functional, menu or subgroup role; each role keeps its own
     * reverse set and parking map, so changing one role leaves the others alone.
     */
    public void setGroupGraphTagWID(int newValue) {
        GraphTag newObj = m_dataAccess.findObject(GraphTag.class, newValue);

        if (newValue <= 0 || m_groupGraphTagWid >= 0 || newObj != m_groupGraphTag) {
            m_groupGraphTagWidModified = checkModified(m_groupGraphTagWid, newValue, m_groupGraphTagWidModified);
        }

        if (m_groupGraphTag != null && m_groupGraphTag != newObj) {
            m_groupGraphTag.removeRefGroupGraphNode(this);
        }
        if (newValue != m_groupGraphTagWid) {
            removeUnloadedGroupGraphTagRef(m_groupGraphTagWid);
        }

        if (newObj != null) {
            newObj.addRefGroupGraphNode(this);
            removeUnloadedGroupGraphTagRef(newValue);
        }
        else {
            addUnloadedGroupGraphTagRef(newValue);
        }

        m_groupGraphTag = newObj;
        m_groupGraphTagWid = newValue;
    }

    public GraphTag getGroupGraphTag() {
        if (m_groupGraphTag != null) {
            return m_groupGraphTag;
        }
        else {
            return null;
        }
    }

    public void setGroupGraphTag(GraphTag newValue) {
        int newID = 0;

        if (newValue != null) {
            newID = newValue.getID();
        }

        if (newID <= 0 || m_groupGraphTagWid >= 0 || newValue != m_groupGraphTag) {
            m_groupGraphTagWidModified = checkModified(m_groupGraphTagWid, newID, m_groupGraphTagWidModified);
        }

        if (m_groupGraphTag != null && m_groupGraphTag != newValue) {
            m_groupGraphTag.removeRefGroupGraphNode(this);
        }
        if (m_groupGraphTagWid != newID) {
            removeUnloadedGroupGraphTagRef(m_groupGraphTagWid);
        }
        m_groupGraphTagWid = newID;

        if (newValue != null) {
            newValue.addRefGroupGraphNode(this);
            removeUnloadedGroupGraphTagRef(newID);
        }
        else {
            addUnloadedGroupGraphTagRef(newID);
        }

        m_groupGraphTag = newValue;
    }

    /**
     * Parks this node under a group tag ID; it clears m_groupGraphTag first, even when nothing is
     * parked.
     */
    void addUnloadedGroupGraphTagRef(int refGraphTagID) {
        m_groupGraphTag = null;
        if (refGraphTagID == 0) {
            return;
        }
        if (! isPrimaryObject()) {
            return;
        }
        synchronized (GraphNode.class) {
            if (m_dataAccess.s_GraphNodeUnloadedGroupGraphTagRefs == null) {
                m_dataAccess.s_GraphNodeUnloadedGroupGraphTagRefs = new HashMap<Integer, Set<GraphNode>>();
            }
            if (! m_dataAccess.s_GraphNodeUnloadedGroupGraphTagRefs.containsKey(refGraphTagID)) {
                m_dataAccess.s_GraphNodeUnloadedGroupGraphTagRefs.put(refGraphTagID, new LinkedHashSet<GraphNode>());
            }
            m_dataAccess.s_GraphNodeUnloadedGroupGraphTagRefs.get(refGraphTagID).add(this);
        }
    }

    private void removeUnloadedGroupGraphTagRef(int refGraphTagID) {
        if (refGraphTagID == 0) {
            return;
        }
        if (m_dataAccess.s_GraphNodeUnloadedGroupGraphTagRefs == null) {
            return;
        }
        synchronized (GraphNode.class) {
            if (m_dataAccess.s_GraphNodeUnloadedGroupGraphTagRefs != null &&
                    m_dataAccess.s_GraphNodeUnloadedGroupGraphTagRefs.containsKey(refGraphTagID)) {
                m_dataAccess.s_GraphNodeUnloadedGroupGraphTagRefs.get(refGraphTagID).remove(this);
                if (m_dataAccess.s_GraphNodeUnloadedGroupGraphTagRefs.get(refGraphTagID).isEmpty()) {
                    m_dataAccess.s_GraphNodeUnloadedGroupGraphTagRefs.remove(refGraphTagID);
                }
                if (m_dataAccess.s_GraphNodeUnloadedGroupGraphTagRefs.isEmpty()) {
                    m_dataAccess.s_GraphNodeUnloadedGroupGraphTagRefs = null;
                }
            }
        }
    }

    /**
     * Resolves m_groupGraphTag for every node parked under the loaded tag's ID in the group map
     * only; the other role maps are untouched.
     */
    static Collection<GraphNode> getAndClearUnloadedGroupGraphTagRefs(GraphTag loadedGraphTag) {
        Set<GraphNode> refGraphNodes;
        int loadedGraphTagID = loadedGraphTag.getID();
        DataAccess dataAccess = loadedGraphTag.getDataAccess();

        synchronized (GraphNode.class) {
            if (dataAccess.s_GraphNodeUnloadedGroupGraphTagRefs == null ||
                    ! dataAccess.s_GraphNodeUnloadedGroupGraphTagRefs.containsKey(loadedGraphTagID)) {
                return new LinkedHashSet<GraphNode>();
            }
            refGraphNodes = dataAccess.s_GraphNodeUnloadedGroupGraphTagRefs.remove(loadedGraphTagID);

            if (dataAccess.s_GraphNodeUnloadedGroupGraphTagRefs.isEmpty()) {
                dataAccess.s_GraphNodeUnloadedGroupGraphTagRefs = null;
            }
            for (GraphNode currGraphNode : refGraphNodes) {
                currGraphNode.m_groupGraphTag = loadedGraphTag;
            }
            return refGraphNodes;
        }
    }

    /**
     * Delegates to getID, so the object ID is the temp ID until a real one is set.
     */
    @Override
    public int getObjectID() {
        return getID();
    }

    @Override
    public void setObjectID(int id) {
        setID(id);
    }

    /**
     * While m_id is 0, the temp ID from the base class is returned, which gives unsaved nodes a
     * usable key. Any non-zero m_id, negative included, is returned as is.
     */
    public int getID() {
        if (m_id == 0) {
            return getObjectTempID();
        }
        else {
            return m_id;
        }
    }

    /**
     * The node is untracked before the change whenever its current ID is not positive or the ID
     * actually changes. Re-setting the same positive ID skips the untrack but still calls
     * trackObject.
     */
    public void setID(int newValue) {
        if (m_id <= 0 || m_id != newValue) {
            unTrackObject();
        }

        // The flag is left alone only when the new ID is positive, the temp ID is negative, and
        // m_id is not yet positive. For example, temp ID -7 first given real ID 30 keeps whatever
        // m_idModified already held.
        if (newValue <= 0 || m_objectTempID >= 0 || m_id > 0) {
            m_idModified = checkModified(m_id, newValue, m_idModified);
        }
        m_id = newValue;

        // A positive ID counts down the latch, releasing any thread waiting on it for a real ID.
        // Calling countDown on a latch already at zero has no effect, so later ID changes do no
        // harm.
        if (m_id > 0) {
            m_objectIDLatch.countDown();
        }

        // Re-registers the node under its current ID after the change.
        trackObject();
    }

    public boolean getIsEndpoint() {
        return m_isEndpoint;
    }

    /**
     * The boolean and layout setters share one pattern: checkModified gets the old value, the new
     * value and the current flag, and its result becomes the new flag before the value is stored.
     */
    public void setIsEndpoint(boolean newValue) {
        m_isEndpointModified = checkModified(m_isEndpoint, newValue, m_isEndpointModified);
        m_isEndpoint = newValue;
    }

    public boolean getIsLaidOut() {
        return m_isLaidOut;
    }

    public void setIsLaidOut(boolean newValue) {
        m_isLaidOutModified = checkModified(m_isLaidOut, newValue, m_isLaidOutModified);
        m_isLaidOut = newValue;
    }

    public boolean getIsOverlay() {
        return m_isOverlay;
    }

    public void setIsOverlay(boolean newValue) {
        m_isOverlayModified = checkModified(m_isOverlay, newValue, m_isOverlayModified);
        m_isOverlay = newValue;
    }

    public int getLayoutX() {
        return m_layoutX;
    }

    public void setLayoutX(int newValue) {
        m_layoutXModified = checkModified(m_layoutX, newValue, m_layoutXModified);
        m_layoutX = newValue;
    }

    public int getLayoutY() {
        return m_layoutY;
    }

    public void setLayoutY(int newValue) {
        m_layoutYModified = checkModified(m_layoutY, newValue, m_layoutYModified);
        m_layoutY = newValue;
    }

    /**
     * Menu role of a GraphTag. This getter and the methods below repeat the functional-role logic
     * with the menu reverse-set calls and the s_GraphNodeUnloadedMenuGraphTagRefs map.
     */
    public int getMenuGraphTagWID() {
        if (m_menuGraphTag != null) {
            return m_menuGraphTag.getID();
        }
        else {
            return m_menuGraphTagWid;
        }
    }

    /**
     * Example: the menu ID changes from 0 to 9 while tag 9 is loaded. Nothing is detached,
     * removing a parked entry for ID 0 returns at once, tag 9 records the node, and both fields
     * become the tag and 9.
     */
    public void setMenuGraphTagWID(int newValue) {
        GraphTag newObj = m_dataAccess.findObject(GraphTag.class, newValue);

        if (newValue <= 0 || m_menuGraphTagWid >= 0 || newObj != m_menuGraphTag) {
            m_menuGraphTagWidModified = checkModified(m_menuGraphTagWid, newValue, m_menuGraphTagWidModified);
        }

        if (m_menuGraphTag != null && m_menuGraphTag != newObj) {
            m_menuGraphTag.removeRefMenuGraphNode(this);
        }
        if (newValue != m_menuGraphTagWid) {
            removeUnloadedMenuGraphTagRef(m_menuGraphTagWid);
        }

        if (newObj != null) {
            newObj.addRefMenuGraphNode(this);
            removeUnloadedMenuGraphTagRef(newValue);
        }
        else {
            addUnloadedMenuGraphTagRef(newValue);
        }

        m_menuGraphTag = newObj;
        m_menuGraphTagWid = newValue;
    }

    public GraphTag getMenuGraphTag() {
        if (m_menuGraphTag != null) {
            return m_menuGraphTag;
        }
        else {
            return null;
        }
    }

    public void setMenuGraphTag(GraphTag newValue) {
        int newID = 0;

        if (newValue != null) {
            newID = newValue.getID();
        }

        if (newID <= 0 || m_menuGraphTagWid >= 0 || newValue != m_menuGraphTag) {
            m_menuGraphTagWidModified = checkModified(m_menuGraphTagWid, newID, m_menuGraphTagWidModified);
        }

        if (m_menuGraphTag != null && m_menuGraphTag != newValue) {
            m_menuGraphTag.removeRefMenuGraphNode(this);
        }
        if (m_menuGraphTagWid != newID) {
            removeUnloadedMenuGraphTagRef(m_menuGraphTagWid);
        }
        m_menuGraphTagWid = newID;

        if (newValue != null) {
            newValue.addRefMenuGraphNode(this);
            removeUnloadedMenuGraphTagRef(newID);
        }
        else {
            addUnloadedMenuGraphTagRef(newID);
        }

        m_menuGraphTag = newValue;
    }

    /**
     * Parks this node under a menu tag ID unless the ID is 0 or the node is not primary; the
     * cached menu tag is cleared in every case.
     */
    void addUnloadedMenuGraphTagRef(int refGraphTagID) {
        m_menuGraphTag = null;
        if (refGraphTagID == 0) {
            return;
        }
        if (! isPrimaryObject()) {
            return;
        }
        synchronized (GraphNode.class) {
            if (m_dataAccess.s_GraphNodeUnloadedMenuGraphTagRefs == null) {
                m_dataAccess.s_GraphNodeUnloadedMenuGraphTagRefs = new HashMap<Integer, Set<GraphNode>>();
            }
            if (! m_dataAccess.s_GraphNodeUnloadedMenuGraphTagRefs.containsKey(refGraphTagID)) {
                m_dataAccess.s_GraphNodeUnloadedMenuGraphTagRefs.put(refGraphTagID, new LinkedHashSet<GraphNode>());
            }
            m_dataAccess.s_GraphNodeUnloadedMenuGraphTagRefs.get(refGraphTagID).add(this);
        }
    }

    private void removeUnloadedMenuGraphTagRef(int refGraphTagID) {
        if (refGraphTagID == 0) {
            return;
        }
        if (m_dataAccess.s_GraphNodeUnloadedMenuGraphTagRefs == null) {
            return;
        }
        synchronized (GraphNode.class) {
            if (m_dataAccess.s_GraphNodeUnloadedMenuGraphTagRefs != null &&
                    m_dataAccess.s_GraphNodeUnloadedMenuGraphTagRefs.containsKey(refGraphTagID)) {
                m_dataAccess.s_GraphNodeUnloadedMenuGraphTagRefs.get(refGraphTagID).remove(this);
                if (m_dataAccess.s_GraphNodeUnloadedMenuGraphTagRefs.get(refGraphTagID).isEmpty()) {
                    m_dataAccess.s_GraphNodeUnloadedMenuGraphTagRefs.remove(refGraphTagID);
                }
                if (m_dataAccess.s_GraphNodeUnloadedMenuGraphTagRefs.isEmpty()) {
                    m_dataAccess.s_GraphNodeUnloadedMenuGraphTagRefs = null;
                }
            }
        }
    }

    /**
     * Hands back and resolves the nodes parked under the loaded tag's ID in the menu map, leaving
     * other roles' maps alone.
     */
    static Collection<GraphNode> getAndClearUnloadedMenuGraphTagRefs(GraphTag loadedGraphTag) {
        Set<GraphNode> refGraphNodes;
        int loadedGraphTagID = loadedGraphTag.getID();
        DataAccess dataAccess = loadedGraphTag.getDataAccess();

        synchronized (GraphNode.class) {
            if (dataAccess.s_GraphNodeUnloadedMenuGraphTagRefs == null ||
                    ! dataAccess.s_GraphNodeUnloadedMenuGraphTagRefs.containsKey(loadedGraphTagID)) {
                return new LinkedHashSet<GraphNode>();
            }
            refGraphNodes = dataAccess.s_GraphNodeUnloadedMenuGraphTagRefs.remove(loadedGraphTagID);

            if (dataAccess.s_GraphNodeUnloadedMenuGraphTagRefs.isEmpty()) {
                dataAccess.s_GraphNodeUnloadedMenuGraphTagRefs = null;
            }
            for (GraphNode currGraphNode : refGraphNodes) {
                currGraphNode.m_menuGraphTag = loadedGraphTag;
            }
            return refGraphNodes;
        }
    }

    /**
     * Subgroup role of a GraphTag. This getter and the methods below follow the same pattern with
     * the subgroup reverse-set calls and the s_GraphNodeUnloadedSubgroupGraphTagRefs map.
     */
    public int getSubgroupGraphTagWID() {
        if (m_subgroupGraphTag != null) {
            return m_subgroupGraphTag.getID();
        }
        else {
            return m_subgroupGraphTagWid;
        }
    }

    /**
     * Setting the subgroup ID to its current value for a loaded tag neither detaches nor re-parks.
     * addRefSubgroupGraphNode still runs for the same tag, and the set on the tag side presumably
     * absorbs the repeat.
     */
    public void setSubgroupGraphTagWID(int newValue) {
        GraphTag newObj = m_dataAccess.findObject(GraphTag.class, newValue);

        if (newValue <= 0 || m_subgroupGraphTagWid >= 0 || newObj != m_subgroupGraphTag) {
            m_subgroupGraphTagWidModified = checkModified(m_subgroupGraphTagWid, newValue, m_subgroupGraphTagWidModified);
        }

        if (m_subgroupGraphTag != null && m_subgroupGraphTag != newObj) {
            m_subgroupGraphTag.removeRefSubgroupGraphNode(this);
        }
        if (newValue != m_subgroupGraphTagWid) {
            removeUnloadedSubgroupGraphTagRef(m_subgroupGraphTagWid);
        }

        if (newObj != null) {
            newObj.addRefSubgroupGraphNode(this);
            removeUnloadedSubgroupGraphTagRef(newValue);
        }
        else {
            addUnloadedSubgroupGraphTagRef(newValue);
        }

        m_subgroupGraphTag = newObj;
        m_subgroupGraphTagWid = newValue;
    }

    public GraphTag getSubgroupGraphTag() {
        if (m_subgroupGraphTag != null) {
            return m_subgroupGraphTag;
        }
        else {
            return null;
        }
    }

    public void setSubgroupGraphTag(GraphTag newValue) {
        int newID = 0;

        if (newValue != null) {
            newID = newValue.getID();
        }

        if (newID <= 0 || m_subgroupGraphTagWid >= 0 || newValue != m_subgroupGraphTag) {
            m_subgroupGraphTagWidModified = checkModified(m_subgroupGraphTagWid, newID, m_subgroupGraphTagWidModified);
        }

        if (m_subgroupGraphTag != null && m_subgroupGraphTag != newValue) {
            m_subgroupGraphTag.removeRefSubgroupGraphNode(this);
        }
        if (m_subgroupGraphTagWid != newID) {
            removeUnloadedSubgroupGraphTagRef(m_subgroupGraphTagWid);
        }
        m_subgroupGraphTagWid = newID;

        if (newValue != null) {
            newValue.addRefSubgroupGraphNode(this);
            removeUnloadedSubgroupGraphTagRef(newID);
        }
        else {
            addUnloadedSubgroupGraphTagRef(newID);
        }

        m_subgroupGraphTag = newValue;
    }

    /**
     * Parks under a subgroup tag ID with the same early returns for ID 0 and for non-primary
     * nodes.
     */
    void addUnloadedSubgroupGraphTagRef(int refGraphTagID) {
        m_subgroupGraphTag = null;
        if (refGraphTagID == 0) {
            return;
        }
        if (! isPrimaryObject()) {
            return;
        }
        synchronized (GraphNode.class) {
            if (m_dataAccess.s_GraphNodeUnloadedSubgroupGraphTagRefs == null) {
                m_dataAccess.s_GraphNodeUnloadedSubgroupGraphTagRefs = new HashMap<Integer, Set<GraphNode>>();
            }
            if (! m_dataAccess.s_GraphNodeUnloadedSubgroupGraphTagRefs.containsKey(refGraphTagID)) {
                m_dataAccess.s_GraphNodeUnloadedSubgroupGraphTagRefs.put(refGraphTagID, new LinkedHashSet<GraphNode>());
            }
            m_dataAccess.s_GraphNodeUnloadedSubgroupGraphTagRefs.get(refGraphTagID).add(this);
        }
    }

    private void removeUnloadedSubgroupGraphTagRef(int refGraphTagID) {
        if (refGraphTagID == 0) {
            return;
        }
        if (m_dataAccess.s_GraphNodeUnloadedSubgroupGraphTagRefs == null) {
            return;
        }
        synchronized (GraphNode.class) {
            if (m_dataAccess.s_GraphNodeUnloadedSubgroupGraphTagRefs != null &&
                    m_dataAccess.s_GraphNodeUnloadedSubgroupGraphTagRefs.containsKey(refGraphTagID)) {
                m_dataAccess.s_GraphNodeUnloadedSubgroupGraphTagRefs.get(refGraphTagID).remove(this);
                if (m_dataAccess.s_GraphNodeUnloadedSubgroupGraphTagRefs.get(refGraphTagID).isEmpty()) {
                    m_dataAccess.s_GraphNodeUnloadedSubgroupGraphTagRefs.remove(refGraphTagID);
                }
                if (m_dataAccess.s_GraphNodeUnloadedSubgroupGraphTagRefs.isEmpty()) {
                    m_dataAccess.s_GraphNodeUnloadedSubgroupGraphTagRefs = null;
                }
            }
        }
    }

    /**
     * Resolves m_subgroupGraphTag for the nodes waiting on the loaded tag and removes their entry
     * from the subgroup map.
     */
    static Collection<GraphNode> getAndClearUnloadedSubgroupGraphTagRefs(GraphTag loadedGraphTag) {
        Set<GraphNode> refGraphNodes;
        int loadedGraphTagID = loadedGraphTag.getID();
        DataAccess dataAccess = loadedGraphTag.getDataAccess();

        synchronized (GraphNode.class) {
            if (dataAccess.s_GraphNodeUnloadedSubgroupGraphTagRefs == null ||
                    ! dataAccess.s_GraphNodeUnloadedSubgroupGraphTagRefs.containsKey(loadedGraphTagID)) {
                return new LinkedHashSet<GraphNode>();
            }
            refGraphNodes = dataAccess.s_GraphNodeUnloadedSubgroupGraphTagRefs.remove(loadedGraphTagID);

            if (dataAccess.s_GraphNodeUnloadedSubgroupGraphTagRefs.isEmpty()) {
                dataAccess.s_GraphNodeUnloadedSubgroupGraphTagRefs = null;
            }
            for (GraphNode currGraphNode : refGraphNodes) {
                currGraphNode.m_subgroupGraphTag = loadedGraphTag;
            }
            return refGraphNodes;
        }
    }

    /* Object property reverse references that do not need to be persistent. */
    private Collection<Graph> m_reverseRootGraphCache = null;
    /**
     * loadCollection runs first, so the reverse set is read only after the collection is loaded.
     * The result is a copy taken under the lock: callers may keep it while references change, and
     * they get an empty array when the set is null.
     */
    public Graph[] getRootGraphs() {
        Set<Graph> returnObjects = new LinkedHashSet<Graph>();
        loadCollection();
        if (m_reverseRootGraphCache != null) {
            synchronized (this) {
                if (m_reverseRootGraphCache != null) {
                    returnObjects.addAll(m_reverseRootGraphCache);
                }
            }
        }
        return returnObjects.toArray(new Graph[0]);
    }
    /**
     * Null objects and non-primary objects are ignored, so only primary Graphs are recorded. The
     * inner creation step inside the second lock is what guarantees the add: a removeRefRootGraph
     * running between the two blocks may have nulled an emptied set.
     */
    public void addRefRootGraph(Graph addObj) {
        if (addObj == null) {
            return;
        }
        if (! addObj.isPrimaryObject()) {
            return;
        }
        if (m_reverseRootGraphCache == null) {
            synchronized (this) {
                if (m_reverseRootGraphCache == null) {
                    m_reverseRootGraphCache = new LinkedHashSet<Graph>();
                }
            }
        }
        synchronized (this) {
            if (m_reverseRootGraphCache == null) {
                m_reverseRootGraphCache = new LinkedHashSet<Graph>();
            }
            m_reverseRootGraphCache.add(addObj);
        }
    }
    /**
     * Nulls the set once it empties, which lets the unlocked null checks in the getter and in
     * addRef skip locking.
     */
    void removeRefRootGraph(Graph removeObj) {
        if (removeObj == null) {
            return;
        }
        if (m_reverseRootGraphCache != null) {
            synchronized (this) {
                if (m_reverseRootGraphCache != null) {
                    m_reverseRootGraphCache.remove(removeObj);
                    if (m_reverseRootGraphCache.isEmpty()) {
                        m_reverseRootGraphCache = null;
                    }
                }
            }
        }
    }

    private Collection<GraphCommonLink> m_reverseDestinationGraphCommonLinkCache = null;
    /**
     * Reverse set of GraphCommonLink objects that point at this node as their destination; the
     * snapshot, add and remove rules match those of the root Graph set.
     */
    public GraphCommonLink[] getDestinationGraphCommonLinks() {
        Set<GraphCommonLink> returnObjects = new LinkedHashSet<GraphCommonLink>();
        loadCollection();
        if (m_reverseDestinationGraphCommonLinkCache != null) {
            synchronized (this) {
                if (m_reverseDestinationGraphCommonLinkCache != null) {
                    returnObjects.addAll(m_reverseDestinationGraphCommonLinkCache);
                }
            }
        }
        return returnObjects.toArray(new GraphCommonLink[0]);
    }
    /**
     * Called by a GraphCommonLink to record itself; non-primary links are not recorded, and a
     * repeated add of the same link is absorbed by the set.
     */
    public void addRefDestinationGraphCommonLink(GraphCommonLink addObj) {
        if (addObj == null) {
            return;
        }
        if (! addObj.isPrimaryObject()) {
            return;
        }
        if (m_reverseDestinationGraphCommonLinkCache == null) {
            synchronized (this) {
                if (m_reverseDestinationGraphCommonLinkCache == null) {
                    m_reverseDestinationGraphCommonLinkCache = new LinkedHashSet<GraphCommonLink>();
                }
            }
        }
        synchronized (this) {
            if (m_reverseDestinationGraphCommonLinkCache == null) {
                m_reverseDestinationGraphCommonLinkCache = new LinkedHashSet<GraphCommonLink>();
            }
            m_reverseDestinationGraphCommonLinkCache.add(addObj);
        }
    }
    void removeRefDestinationGraphCommonLink(GraphCommonLink removeObj) {
        if (removeObj == null) {
            return;
        }
        if (m_reverseDestinationGraphCommonLinkCache != null) {
            synchronized (this) {
                if (m_reverseDestinationGraphCommonLinkCache != null) {
                    m_reverseDestinationGraphCommonLinkCache.remove(removeObj);
                    if (m_reverseDestinationGraphCommonLinkCache.isEmpty()) {
                        m_reverseDestinationGraphCommonLinkCache = null;
                    }
                }
            }
        }
    }

    /**
     * Reverse set of GraphLink objects that use this node as their destination. A link that both
     * starts and ends here also sits in the source set below.
     */
    private Collection<GraphLink> m_reverseDestinationGraphLinkCache = null;
    public GraphLink[] getDestinationGraphLinks() {
        Set<GraphLink> returnObjects = new LinkedHashSet<GraphLink>();
        loadCollection();
        if (m_reverseDestinationGraphLinkCache != null) {
            synchronized (this) {
                if (m_reverseDestinationGraphLinkCache != null) {
                    returnObjects.addAll(m_reverseDestinationGraphLinkCache);
                }
            }
        }
        return returnObjects.toArray(new GraphLink[0]);
    }
    public void addRefDestinationGraphLink(GraphLink addObj) {
        if (addObj == null) {
            return;
        }
        if (! addObj.isPrimaryObject()) {
            return;
        }
        if (m_reverseDestinationGraphLinkCache == null) {
            synchronized (this) {
                if (m_reverseDestinationGraphLinkCache == null) {
                    m_reverseDestinationGraphLinkCache = new LinkedHashSet<GraphLink>();
                }
            }
        }
        synchronized (this) {
            if (m_reverseDestinationGraphLinkCache == null) {
                m_reverseDestinationGraphLinkCache = new LinkedHashSet<GraphLink>();
            }
            m_reverseDestinationGraphLinkCache.add(addObj);
        }
    }
    void removeRefDestinationGraphLink(GraphLink removeObj) {
        if (removeObj == null) {
            return;
        }
        if (m_reverseDestinationGraphLinkCache != null) {
            synchronized (this) {
                if (m_reverseDestinationGraphLinkCache != null) {
                    m_reverseDestinationGraphLinkCache.remove(removeObj);
                    if (m_reverseDestinationGraphLinkCache.isEmpty()) {
                        m_reverseDestinationGraphLinkCache = null;
                    }
                }
            }
        }
    }

    /**
     * Reverse set of GraphLink objects that use this node as their source, kept separately from
     * the destination set.
     */
    private Collection<GraphLink> m_reverseSourceGraphLinkCache = null;
    public GraphLink[] getSourceGraphLinks() {
        Set<GraphLink> returnObjects = new LinkedHashSet<GraphLink>();
        loadCollection();
        if (m_reverseSourceGraphLinkCache != null) {
            synchronized (this) {
                if (m_reverseSourceGraphLinkCache != null) {
                    returnObjects.addAll(m_reverseSourceGraphLinkCache);
                }
            }
        }
        return returnObjects.toArray(new GraphLink[0]);
    }
    public void addRefSourceGraphLink(GraphLink addObj) {
        if (addObj == null) {
            return;
        }
        if (! addObj.isPrimaryObject()) {
            return;
        }
        if (m_reverseSourceGraphLinkCache == null) {
            synchronized (this) {
                if (m_reverseSourceGraphLinkCache == null) {
                    m_reverseSourceGraphLinkCache = new LinkedHashSet<GraphLink>();
                }
            }
        }
        synchronized (this) {
            if (m_reverseSourceGraphLinkCache == null) {
                m_reverseSourceGraphLinkCache = new LinkedHashSet<GraphLink>();
            }
            m_reverseSourceGraphLinkCache.add(addObj);
        }
    }
    void removeRefSourceGraphLink(GraphLink removeObj) {
        if (removeObj == null) {
            return;
        }
        if (m_reverseSourceGraphLinkCache != null) {
            synchronized (this) {
                if (m_reverseSourceGraphLinkCache != null) {
                    m_reverseSourceGraphLinkCache.remove(removeObj);
                    if (m_reverseSourceGraphLinkCache.isEmpty()) {
                        m_reverseSourceGraphLinkCache = null;
                    }
                }
            }
        }
    }

    /**
     * Reverse set of GraphMedia objects that reference this node. deleteCascade deletes every
     * entry in it.
     */
    private Collection<GraphMedia> m_reverseGraphMediaCache = null;
    public GraphMedia[] getGraphMedias() {
        Set<GraphMedia> returnObjects = new LinkedHashSet<GraphMedia>();
        loadCollection();
        if (m_reverseGraphMediaCache != null) {
            synchronized (this) {
                if (m_reverseGraphMediaCache != null) {
                    returnObjects.addAll(m_reverseGraphMediaCache);
                }
            }
        }
        return returnObjects.toArray(new GraphMedia[0]);
    }
    public void addRefGraphMedia(GraphMedia addObj) {
        if (addObj == null) {
            return;
        }
        if (! addObj.isPrimaryObject()) {
            return;
        }
        if (m_reverseGraphMediaCache == null) {
            synchronized (this) {
                if (m_reverseGraphMediaCache == null) {
                    m_reverseGraphMediaCache = new LinkedHashSet<GraphMedia>();
                }
            }
        }
        synchronized (this) {
            if (m_reverseGraphMediaCache == null) {
                m_reverseGraphMediaCache = new LinkedHashSet<GraphMedia>();
            }
            m_reverseGraphMediaCache.add(addObj);
        }
    }
    void removeRefGraphMedia(GraphMedia removeObj) {
        if (removeObj == null) {
            return;
        }
        if (m_reverseGraphMediaCache != null) {
            synchronized (this) {
                if (m_reverseGraphMediaCache != null) {
                    m_reverseGraphMediaCache.remove(removeObj);
                    if (m_reverseGraphMediaCache.isEmpty()) {
                        m_reverseGraphMediaCache = null;
                    }
                }
            }
        }
    }

    /**
     * Reverse set of GraphVideoKeyPress objects that reference this node, with the same snapshot
     * and locking rules.
     */
    private Collection<GraphVideoKeyPress> m_reverseGraphVideoKeyPressCache = null;
    public GraphVideoKeyPress[] getGraphVideoKeyPresss() {
        Set<GraphVideoKeyPress> returnObjects = new LinkedHashSet<GraphVideoKeyPress>();
        loadCollection();
        if (m_reverseGraphVideoKeyPressCache != null) {
            synchronized (this) {
                if (m_reverseGraphVideoKeyPressCache != null) {
                    returnObjects.addAll(m_reverseGraphVideoKeyPressCache);
                }
            }
        }
        return returnObjects.toArray(new GraphVideoKeyPress[0]);
    }
    public void addRefGraphVideoKeyPress(GraphVideoKeyPress addObj) {
        if (addObj == null) {
            return;
        }
        if (! addObj.isPrimaryObject()) {
            return;
        }
        if (m_reverseGraphVideoKeyPressCache == null) {
            synchronized (this) {
                if (m_reverseGraphVideoKeyPressCache == null) {
                    m_reverseGraphVideoKeyPressCache = new LinkedHashSet<GraphVideoKeyPress>();
                }
            }
        }
        synchronized (this) {
            if (m_reverseGraphVideoKeyPressCache == null) {
                m_reverseGraphVideoKeyPressCache = new LinkedHashSet<GraphVideoKeyPress>();
            }
            m_reverseGraphVideoKeyPressCache.add(addObj);
        }
    }
    void removeRefGraphVideoKeyPress(GraphVideoKeyPress removeObj) {
        if (removeObj == null) {
            return;
        }
        if (m_reverseGraphVideoKeyPressCache != null) {
            synchronized (this) {
                if (m_reverseGraphVideoKeyPressCache != null) {
                    m_reverseGraphVideoKeyPressCache.remove(removeObj);
                    if (m_reverseGraphVideoKeyPressCache.isEmpty()) {
                        m_reverseGraphVideoKeyPressCache = null;
                    }
                }
            }
        }
    }

    /**
     * Reverse set of TutorialStepGraphNode entries that reference this node; deleteCascade deletes
     * these as well.
     */
    private Collection<TutorialStepGraphNode> m_reverseTutorialStepGraphNodeCache = null;
    public TutorialStepGraphNode[] getTutorialStepGraphNodes() {
        Set<TutorialStepGraphNode> returnObjects = new LinkedHashSet<TutorialStepGraphNode>();
        loadCollection();
        if (m_reverseTutorialStepGraphNodeCache != null) {
            synchronized (this) {
                if (m_reverseTutorialStepGraphNodeCache != null) {
                    returnObjects.addAll(m_reverseTutorialStepGraphNodeCache);
                }
            }
        }
        return returnObjects.toArray(new TutorialStepGraphNode[0]);
    }
    public void addRefTutorialStepGraphNode(TutorialStepGraphNode addObj) {
        if (addObj == null) {
            return;
        }
        if (! addObj.isPrimaryObject()) {
            return;
        }
        if (m_reverseTutorialStepGraphNodeCache == null) {
            synchronized (this) {
                if (m_reverseTutorialStepGraphNodeCache == null) {
                    m_reverseTutorialStepGraphNodeCache = new LinkedHashSet<TutorialStepGraphNode>();
                }
            }
        }
        synchronized (this) {
            if (m_reverseTutorialStepGraphNodeCache == null) {
                m_reverseTutorialStepGraphNodeCache = new LinkedHashSet<TutorialStepGraphNode>();
            }
            m_reverseTutorialStepGraphNodeCache.add(addObj);
        }
    }
    void removeRefTutorialStepGraphNode(TutorialStepGraphNode removeObj) {
        if (removeObj == null) {
            return;
        }
        if (m_reverseTutorialStepGraphNodeCache != null) {
            synchronized (this) {
                if (m_reverseTutorialStepGraphNodeCache != null) {
                    m_reverseTutorialStepGraphNodeCache.remove(removeObj);
                    if (m_reverseTutorialStepGraphNodeCache.isEmpty()) {
                        m_reverseTutorialStepGraphNodeCache = null;
                    }
                }
            }
        }
    }

    /**
     * The display text set here is what toString returns, so list and UI rendering follows this
     * value.
     */
    @Override
    public void setUIDisplay(String uiDisplay) {
        m_uiDisplay = uiDisplay;
    }

    @Override
    public String toString() {
        // Without a display string the fixed text "<unnamed>" is returned, never null.
        if (m_uiDisplay != null) {
            return m_uiDisplay;
        }
        else {
            return "<unnamed>";
        }
    }

    /**
     * Only primary nodes take part. The loops come first: each referrer type hands back the
     * objects parked under this node's ID, and they are added to the matching reverse set. The ID
     * must therefore already be set, and fromNetObject sets it before calling here.
     */
    @Override
    public void trackReferences() {
        if (! isPrimaryObject()) {
            return;
        }

        for (Graph refRootGraph : Graph.getAndClearUnloadedRootGraphNodeRefs(this)) {
            addRefRootGraph(refRootGraph);
        }
        for (GraphCommonLink refDestinationGraphCommonLink : GraphCommonLink.getAndClearUnloadedDestinationGraphNodeRefs(this)) {
            addRefDestinationGraphCommonLink(refDestinationGraphCommonLink);
        }
        for (GraphLink refDestinationGraphLink : GraphLink.getAndClearUnloadedDestinationGraphNodeRefs(this)) {
            addRefDestinationGraphLink(refDestinationGraphLink);
        }
        for (GraphLink refSourceGraphLink : GraphLink.getAndClearUnloadedSourceGraphNodeRefs(this)) {
            addRefSourceGraphLink(refSourceGraphLink);
        }
        for (GraphMedia refGraphMedia : GraphMedia.getAndClearUnloadedGraphNodeRefs(this)) {
            addRefGraphMedia(refGraphMedia);
        }
        for (GraphVideoKeyPress refGraphVideoKeyPress : GraphVideoKeyPress.getAndClearUnloadedGraphNodeRefs(this)) {
            addRefGraphVideoKeyPress(refGraphVideoKeyPress);
        }
        for (TutorialStepGraphNode refTutorialStepGraphNode : TutorialStepGraphNode.getAndClearUnloadedGraphNodeRefs(this)) {
            addRefTutorialStepGraphNode(refTutorialStepGraphNode);
        }

        /* Link forward references. */
        if (m_functionalGraphTag == null) {
            m_functionalGraphTag = m_dataAccess.findObject(GraphTag.class, m_functionalGraphTagWid);
        }

        if (m_functionalGraphTag != null) {
            m_functionalGraphTag.addRefFunctionalGraphNode(this);
        }
        else {
            addUnloadedFunctionalGraphTagRef(m_functionalGraphTagWid);
        }

        if (m_graph == null) {
            m_graph = m_dataAccess.findObject(Graph.class, m_graphId);
        }

        if (m_graph != null) {
            m_graph.addRefGraphNode(this);
        }
        else {
            addUnloadedGraphRef(m_graphId);
        }

        if (m_groupGraphTag == null) {
            m_groupGraphTag = m_dataAccess.findObject(GraphTag.class, m_groupGraphTagWid);
        }

        if (m_groupGraphTag != null) {
            m_groupGraphTag.addRefGroupGraphNode(this);
        }
        else {
            addUnloadedGroupGraphTagRef(m_groupGraphTagWid);
        }

        if (m_menuGraphTag == null) {
            m_menuGraphTag = m_dataAccess.findObject(GraphTag.class, m_menuGraphTagWid);
        }

        if (m_menuGraphTag != null) {
            m_menuGraphTag.addRefMenuGraphNode(this);
        }
        else {
            addUnloadedMenuGraphTagRef(m_menuGraphTagWid);
        }

        if (m_subgroupGraphTag == null) {
            m_subgroupGraphTag = m_dataAccess.findObject(GraphTag.class, m_subgroupGraphTagWid);
        }

        if (m_subgroupGraphTag != null) {
            m_subgroupGraphTag.addRefSubgroupGraphNode(this);
        }
        else {
            addUnloadedSubgroupGraphTagRef(m_subgroupGraphTagWid);
        }
    }

    /**
     * Only primary nodes take part. Each reverse set is swapped out under the lock, and the loops
     * run after the lock is released. With unloadingObject true, every former referrer is told to
     * park under this node's ID, so a later trackReferences on a reloaded node can reconnect them.
     * With false, the reverse links are simply dropped.
     */
    @Override
    public void untrackReferences(boolean unloadingObject) {
        if (! isPrimaryObject()) {
            return;
        }

        Collection<Graph> reverseRootGraphCache = new LinkedHashSet<Graph>();
        synchronized (this) {
            if (m_reverseRootGraphCache != null) {
                reverseRootGraphCache = m_reverseRootGraphCache;
                m_reverseRootGraphCache = null;
            }
        }
        if (unloadingObject) {
            for (Graph reverseRootGraph : reverseRootGraphCache) {
                reverseRootGraph.addUnloadedRootGraphNodeRef(getID());
            }
        }

        Collection<GraphCommonLink> reverseDestinationGraphCommonLinkCache = new LinkedHashSet<GraphCommonLink>();
        synchronized (this) {
            if (m_reverseDestinationGraphCommonLinkCache != null) {
                reverseDestinationGraphCommonLinkCache = m_reverseDestinationGraphCommonLinkCache;
                m_reverseDestinationGraphCommonLinkCache = null;
            }
        }
        if (unloadingObject) {
            for (GraphCommonLink reverseDestinationGraphCommonLink : reverseDestinationGraphCommonLinkCache) {
                reverseDestinationGraphCommonLink.addUnloadedDestinationGraphNodeRef(getID());
            }
        }

        Collection<GraphLink> reverseDestinationGraphLinkCache = new LinkedHashSet<GraphLink>();
        synchronized (this) {
            if (m_reverseDestinationGraphLinkCache != null) {
                reverseDestinationGraphLinkCache = m_reverseDestinationGraphLinkCache;
                m_reverseDestinationGraphLinkCache = null;
            }
        }
        if (unloadingObject) {
            for (GraphLink reverseDestinationGraphLink : reverseDestinationGraphLinkCache) {
                reverseDestinationGraphLink.addUnloadedDestinationGraphNodeRef(getID());
            }
        }

        Collection<GraphLink> reverseSourceGraphLinkCache = new LinkedHashSet<GraphLink>();
        synchronized (this) {
            if (m_reverseSourceGraphLinkCache != null) {
                reverseSourceGraphLinkCache = m_reverseSourceGraphLinkCache;
                m_reverseSourceGraphLinkCache = null;
            }
        }
        if (unloadingObject) {
            for (GraphLink reverseSourceGraphLink : reverseSourceGraphLinkCache) {
                reverseSourceGraphLink.addUnloadedSourceGraphNodeRef(getID());
            }
        }

        Collection<GraphMedia> reverseGraphMediaCache = new LinkedHashSet<GraphMedia>();
        synchronized (this) {
            if (m_reverseGraphMediaCache != null) {
                reverseGraphMediaCache = m_reverseGraphMediaCache;
                m_reverseGraphMediaCache = null;
            }
        }
        if (unloadingObject) {
            for (GraphMedia reverseGraphMedia : reverseGraphMediaCache) {
                reverseGraphMedia.addUnloadedGraphNodeRef(getID());
            }
        }

        Collection<GraphVideoKeyPress> reverseGraphVideoKeyPressCache = new LinkedHashSet<GraphVideoKeyPress>();
        synchronized (this) {
            if (m_reverseGraphVideoKeyPressCache != null) {
                reverseGraphVideoKeyPressCache = m_reverseGraphVideoKeyPressCache;
                m_reverseGraphVideoKeyPressCache = null;
            }
        }
        if (unloadingObject) {
            for (GraphVideoKeyPress reverseGraphVideoKeyPress : reverseGraphVideoKeyPressCache) {
                reverseGraphVideoKeyPress.addUnloadedGraphNodeRef(getID());
            }
        }

        Collection<TutorialStepGraphNode> reverseTutorialStepGraphNodeCache = new LinkedHashSet<TutorialStepGraphNode>();
        synchronized (this) {
            if (m_reverseTutorialStepGraphNodeCache != null) {
                reverseTutorialStepGraphNodeCache = m_reverseTutorialStepGraphNodeCache;
                m_reverseTutorialStepGraphNodeCache = null;
            }
        }
        if (unloadingObject) {
            for (TutorialStepGraphNode reverseTutorialStepGraphNode : reverseTutorialStepGraphNodeCache) {
                reverseTutorialStepGraphNode.addUnloadedGraphNodeRef(getID());
            }
        }

        // Forward references are detached from their loaded targets and removed from the parking
        // maps. The int IDs are kept, so trackReferences can resolve them again.
        if (m_functionalGraphTag != null) {
            m_functionalGraphTag.removeRefFunctionalGraphNode(this);
            m_functionalGraphTag = null;
        }
        removeUnloadedFunctionalGraphTagRef(m_functionalGraphTagWid);

        if (m_graph != null) {
            m_graph.removeRefGraphNode(this);
            m_graph = null;
        }
        removeUnloadedGraphRef(m_graphId);

        if (m_groupGraphTag != null) {
            m_groupGraphTag.removeRefGroupGraphNode(this);
            m_groupGraphTag = null;
        }
        removeUnloadedGroupGraphTagRef(m_groupGraphTagWid);

        if (m_menuGraphTag != null) {
            m_menuGraphTag.removeRefMenuGraphNode(this);
            m_menuGraphTag = null;
        }
        removeUnloadedMenuGraphTagRef(m_menuGraphTagWid);

        if (m_subgroupGraphTag != null) {
            m_subgroupGraphTag.removeRefSubgroupGraphNode(this);
            m_subgroupGraphTag = null;
        }
        removeUnloadedSubgroupGraphTagRef(m_subgroupGraphTagWid);
    }

    /**
     * Deletes every link, common link, media, key press and tutorial step that references this
     * node; root Graphs are not deleted. Each getter returns a copy, so deletions that change the
     * reverse sets do not disturb the loops.
     */
    @Override
    protected void deleteCascade() {
        GraphCommonLink[] m_destinationGraphNodeGraphCommonLinkList = getDestinationGraphCommonLinks();
        int index;
        for (index=0; index < m_destinationGraphNodeGraphCommonLinkList.length; index++) {
            // The isDeletedObject check skips objects already deleted. For example, a GraphLink
            // whose source and destination are both this node appears in both link arrays, but it
            // is deleted only on the first pass.
            if (! m_destinationGraphNodeGraphCommonLinkList[index].isDeletedObject()) {
                m_destinationGraphNodeGraphCommonLinkList[index].delete();
            }
        }
        GraphLink[] m_destinationGraphNodeGraphLinkList = getDestinationGraphLinks();
        for (index=0; index < m_destinationGraphNodeGraphLinkList.length; index++) {
            if (! m_destinationGraphNodeGraphLinkList[index].isDeletedObject()) {
                m_destinationGraphNodeGraphLinkList[index].delete();
            }
        }
        GraphLink[] m_sourceGraphNodeGraphLinkList = getSourceGraphLinks();
        for (index=0; index < m_sourceGraphNodeGraphLinkList.length; index++) {
            if (! m_sourceGraphNodeGraphLinkList[index].isDeletedObject()) {
                m_sourceGraphNodeGraphLinkList[index].delete();
            }
        }
        GraphMedia[] m_graphNodeGraphMediaList = getGraphMedias();
        for (index=0; index < m_graphNodeGraphMediaList.length; index++) {
            if (! m_graphNodeGraphMediaList[index].isDeletedObject()) {
                m_graphNodeGraphMediaList[index].delete();
            }
        }
        GraphVideoKeyPress[] m_graphNodeGraphVideoKeyPressList = getGraphVideoKeyPresss();
        for (index=0; index < m_graphNodeGraphVideoKeyPressList.length; index++) {
            if (! m_graphNodeGraphVideoKeyPressList[index].isDeletedObject()) {
                m_graphNodeGraphVideoKeyPressList[index].delete();
            }
        }
        TutorialStepGraphNode[] m_graphNodeTutorialStepGraphNodeList = getTutorialStepGraphNodes();
        for (index=0; index < m_graphNodeTutorialStepGraphNodeList.length; index++) {
            if (! m_graphNodeTutorialStepGraphNodeList[index].isDeletedObject()) {
                m_graphNodeTutorialStepGraphNodeList[index].delete();
            }
        }
    }

    /**
     * Matches a bare int through matchObjectID, so the base class decides which IDs count.
     */
    @Override
    public boolean equals(int uniqueID) {
        if (matchObjectID(uniqueID)) {
            return true;
        }
        return false;
    }

    /**
     * Two nodes are equal when they are the same instance, or when matchObjectID accepts either
     * the other node's ID or its temp ID. A node known locally by a temp ID can therefore equal a
     * copy that already has the real ID.
     */
    @Override
    public boolean equals(Object thatObject) {
        if (this == thatObject) {
            return true;
        }
        if (! (thatObject instanceof GraphNode)) {
            return false;
        }
        GraphNode aObject = (GraphNode) thatObject;
        if (! matchObjectID(aObject.getID()) && ! matchObjectID(aObject.getObjectTempID())) {
            return false;
        }
        return true;
    }

    /**
     * A single constant stays consistent with equals, whose match can change when setID replaces a
     * temp ID. Every node lands in the same hash bucket.
     */
    @Override
    public int hashCode() {
        return 0;
    }

    /**
     * The checks are independent, so one temp ID can update several fields. Example: if both
     * m_groupGraphTagWid and m_menuGraphTagWid hold -3 and GraphTag -3 receives "15", both setters
     * run with 15 and the method returns true. objectNewID is parsed with Integer.valueOf.
     */
    @Override
    public boolean updateObjectID(Class<? extends DataObject> objectType, int objectTempID,
                                  String objectNewID) {
        boolean updatedObjectID = false;

        if (objectType.equals(GraphTag.class) && m_functionalGraphTagWid == objectTempID) {
            setFunctionalGraphTagWID(Integer.valueOf(objectNewID));
            updatedObjectID = true;
        }

        if (objectType.equals(Graph.class) && m_graphId == objectTempID) {
            setGraphID(Integer.valueOf(objectNewID));
            updatedObjectID = true;
        }

        if (objectType.equals(GraphTag.class) && m_groupGraphTagWid == objectTempID) {
            setGroupGraphTagWID(Integer.valueOf(objectNewID));
            updatedObjectID = true;
        }

        // The node's own ID is replaced only when objectType is exactly this runtime class and the
        // temp ID matches; a subclass type does not count.
        if (m_objectTempID == objectTempID && objectType.equals(getClass())) {
            setID(Integer.valueOf(objectNewID));
            updatedObjectID = true;
        }

        if (objectType.equals(GraphTag.class) && m_menuGraphTagWid == objectTempID) {
            setMenuGraphTagWID(Integer.valueOf(objectNewID));
            updatedObjectID = true;
        }

        if (objectType.equals(GraphTag.class) && m_subgroupGraphTagWid == objectTempID) {
            setSubgroupGraphTagWID(Integer.valueOf(objectNewID));
            updatedObjectID = true;
        }

        // The before-change clone receives the same ID rewrite, then untrackReferences(false) is
        // called on it, which never asks referrers to park.
        DataObject beforeChangedClone = m_beforeChangedClone;
        if (beforeChangedClone != null) {
            beforeChangedClone.updateObjectID(objectType, objectTempID, objectNewID);
            beforeChangedClone.untrackReferences(false);
        }

        return updatedObjectID;
    }

    /**
     * The clone is built against the primary node, then filled from this node with IDs copied. The
     * fromGraphNode tail calls markAllModifiedFlags unless this node is the primary itself.
     */
    @Override
    public DataObject cloneDataObject() {
        GraphNode cloneObj = new GraphNode((GraphNode) m_primaryObject);
        cloneObj.fromGraphNode(this, true);
        return cloneObj;
    }

    /**
     * The cast assumes importObj is a GraphNode; any other DataObject makes it throw
     * ClassCastException.
     */
    @Override
    public void fromDataObject(DataObject importObj) {
        fromGraphNode((GraphNode) importObj, true);
    }

    /**
     * Each setter runs the full reference bookkeeping, and the source's flag is then copied over
     * the flag checkModified just computed. When copyIDs is set, the temp ID is copied before
     * setID, so setID's checks see the source's temp ID. The real ID is copied only when positive.
     */
    public void fromGraphNode(GraphNode importObj, boolean copyIDs) {
        setFunctionalGraphTagWID(importObj.getFunctionalGraphTagWID());
        m_functionalGraphTagWidModified = importObj.m_functionalGraphTagWidModified;

        setGraphID(importObj.getGraphID());
        m_graphIdModified = importObj.m_graphIdModified;

        setGroupGraphTagWID(importObj.getGroupGraphTagWID());
        m_groupGraphTagWidModified = importObj.m_groupGraphTagWidModified;

        if (copyIDs) {
            m_objectTempID = importObj.m_objectTempID;
            if (importObj.getID() > 0) {
                setID(importObj.getID());
            }
            m_idModified = importObj.m_idModified;
        }

        setIsEndpoint(importObj.getIsEndpoint());
        m_isEndpointModified = importObj.m_isEndpointModified;

        setIsLaidOut(importObj.getIsLaidOut());
        m_isLaidOutModified = importObj.m_isLaidOutModified;

        setIsOverlay(importObj.getIsOverlay());
        m_isOverlayModified = importObj.m_isOverlayModified;

        setLayoutX(importObj.getLayoutX());
        m_layoutXModified = importObj.m_layoutXModified;

        setLayoutY(importObj.getLayoutY());
        m_layoutYModified = importObj.m_layoutYModified;

        setMenuGraphTagWID(importObj.getMenuGraphTagWID());
        m_menuGraphTagWidModified = importObj.m_menuGraphTagWidModified;

        setSubgroupGraphTagWID(importObj.getSubgroupGraphTagWID());
        m_subgroupGraphTagWidModified = importObj.m_subgroupGraphTagWidModified;

        // Copying from anything other than the primary marks every field modified, so the next
        // toNetObject sends the complete record.
        if (importObj != m_primaryObject) {
            markAllModifiedFlags();
        }
    }

    /**
     * On first receipt the node is treated as new while fields are applied. Only keys present in
     * the message are applied, so a partial message leaves other fields as they were. An ID of 0
     * or below is ignored.
     */
    @Override
    public void fromNetObject(NetObject importObj) {
        if (! m_hasBeenReceived) {
            m_newObject = true;
        }

        if (importObj.getInt("ID") > 0) {
            setID(importObj.getInt("ID"));
        }

        if (importObj.contains("FunctionalGraphTagWID")) {
            setFunctionalGraphTagWID(importObj.getInt("FunctionalGraphTagWID"));
        }

        if (importObj.contains("GraphID")) {
            setGraphID(importObj.getInt("GraphID"));
        }

        if (importObj.contains("GroupGraphTagWID")) {
            setGroupGraphTagWID(importObj.getInt("GroupGraphTagWID"));
        }

        if (importObj.contains("IsEndpoint")) {
            setIsEndpoint(importObj.getBool("IsEndpoint"));
        }

        if (importObj.contains("IsLaidOut")) {
            setIsLaidOut(importObj.getBool("IsLaidOut"));
        }

        if (importObj.contains("IsOverlay")) {
            setIsOverlay(importObj.getBool("IsOverlay"));
        }

        if (importObj.contains("LayoutX")) {
            setLayoutX(importObj.getInt("LayoutX"));
        }

        if (importObj.contains("LayoutY")) {
            setLayoutY(importObj.getInt("LayoutY"));
        }

        if (importObj.contains("MenuGraphTagWID")) {
            setMenuGraphTagWID(importObj.getInt("MenuGraphTagWID"));
        }

        if (importObj.contains("SubgroupGraphTagWID")) {
            setSubgroupGraphTagWID(importObj.getInt("SubgroupGraphTagWID"));
        }

        // trackReferences runs after every field is set, so forward references resolve against the
        // received IDs. Only then are the new and received states updated.
        trackReferences();
        m_newObject = false;
        m_hasBeenReceived = true;
    }

    /**
     * Only fields whose flag is set are written, and they come from the raw int fields rather than
     * the getters. An ID change sends TempID and ID together.
     */
    @Override
    public void toNetObject(NetObject exportObj) {
        if (m_functionalGraphTagWidModified) {
            exportObj.putInt("FunctionalGraphTagWID", m_functionalGraphTagWid);
        }

        if (m_graphIdModified) {
            exportObj.putInt("GraphID", m_graphId);
        }

        if (m_groupGraphTagWidModified) {
            exportObj.putInt("GroupGraphTagWID", m_groupGraphTagWid);
        }

        if (m_idModified) {
            exportObj.putInt("TempID", m_objectTempID);
            exportObj.putInt("ID", m_id);
        }

        if (m_isEndpointModified) {
            exportObj.putBool("IsEndpoint", m_isEndpoint);
        }

        if (m_isLaidOutModified) {
            exportObj.putBool("IsLaidOut", m_isLaidOut);
        }

        if (m_isOverlayModified) {
            exportObj.putBool("IsOverlay", m_isOverlay);
        }

        if (m_layoutXModified) {
            exportObj.putInt("LayoutX", m_layoutX);
        }

        if (m_layoutYModified) {
            exportObj.putInt("LayoutY", m_layoutY);
        }

        if (m_menuGraphTagWidModified) {
            exportObj.putInt("MenuGraphTagWID", m_menuGraphTagWid);
        }

        if (m_subgroupGraphTagWidModified) {
            exportObj.putInt("SubgroupGraphTagWID", m_subgroupGraphTagWid);
        }

    }

    /**
     * Builds a child of the requested type inside this collection, with newClientObject false. The
     * unchecked cast matches because each branch first tests that objectType equals that class.
     * Any type not listed, GraphCommonLink included, returns null.
     */
    @Override
    public <T extends DataObject> T objectFactory(Class<T> objectType) {
        if (GraphLink.class.equals(objectType)) {
            GraphLink newObject = new GraphLink(m_dataAccess, this, false);
            return (T) newObject;
        }
        if (GraphMedia.class.equals(objectType)) {
            GraphMedia newObject = new GraphMedia(m_dataAccess, this, false);
            return (T) newObject;
        }
        if (GraphMediaAttribute.class.equals(objectType)) {
            GraphMediaAttribute newObject = new GraphMediaAttribute(m_dataAccess, this, false);
            return (T) newObject;
        }
        if (GraphMediaAnimation.class.equals(objectType)) {
            GraphMediaAnimation newObject = new GraphMediaAnimation(m_dataAccess, this, false);
            return (T) newObject;
        }
        if (GraphMediaFrame.class.equals(objectType)) {
            GraphMediaFrame newObject = new GraphMediaFrame(m_dataAccess, this, false);
            return (T) newObject;
        }
        if (GraphMediaSound.class.equals(objectType)) {
            GraphMediaSound newObject = new GraphMediaSound(m_dataAccess, this, false);
            return (T) newObject;
        }
        if (GraphMediaVideo.class.equals(objectType)) {
            GraphMediaVideo newObject = new GraphMediaVideo(m_dataAccess, this, false);
            return (T) newObject;
        }
        if (GraphMediaBehavior.class.equals(objectType)) {
            GraphMediaBehavior newObject = new GraphMediaBehavior(m_dataAccess, this, false);
            return (T) newObject;
        }
        if (GraphMediaType.class.equals(objectType)) {
            GraphMediaType newObject = new GraphMediaType(m_dataAccess, this, false);
            return (T) newObject;
        }
        if (GraphMediaAttributeType.class.equals(objectType)) {
            GraphMediaAttributeType newObject = new GraphMediaAttributeType(m_dataAccess, this, false);
            return (T) newObject;
        }
        if (GraphMediaBehaviorType.class.equals(objectType)) {
            GraphMediaBehaviorType newObject = new GraphMediaBehaviorType(m_dataAccess, this, false);
            return (T) newObject;
        }
        if (GraphReferenceType.class.equals(objectType)) {
            GraphReferenceType newObject = new GraphReferenceType(m_dataAccess, this, false);
            return (T) newObject;
        }
        if (GraphVideoKeyPress.class.equals(objectType)) {
            GraphVideoKeyPress newObject = new GraphVideoKeyPress(m_dataAccess, this, false);
            return (T) newObject;
        }
        return null;
    }

    /**
     * Copies the tracked GraphLink objects into a typed array. When nothing is tracked, an empty
     * array is returned instead of null. The cast assumes the tracking list for GraphLink.class
     * holds only GraphLinks.
     */
    public GraphLink[] allGraphLink() {
        DataObject[] objects = getTrackingObjects(GraphLink.class);
        if (objects != null) {
            GraphLink[] managedObjects = new GraphLink[objects.length];
            for (int iObj = 0; iObj < objects.length; iObj++) {
                managedObjects[iObj] = (GraphLink) objects[iObj];
            }
            return managedObjects;
        }
        else {
            return new GraphLink[0];
        }
    }

    /**
     * The new link is created as a client object in this collection, with both its destination and
     * its source set to this node.
     */
    public GraphLink newGraphLink() {
        GraphLink newObject = new GraphLink(m_dataAccess, this, true);

        newObject.setDestinationGraphNode(this);

        newObject.setSourceGraphNode(this);

        return newObject;
    }

    /**
     * Typed copy of the tracked GraphMedia objects; empty when none are tracked.
     */
    public GraphMedia[] allGraphMedia() {
        DataObject[] objects = getTrackingObjects(GraphMedia.class);
        if (objects != null) {
            GraphMedia[] managedObjects = new GraphMedia[objects.length];
            for (int iObj = 0; iObj < objects.length; iObj++) {
                managedObjects[iObj] = (GraphMedia) objects[iObj];
            }
            return managedObjects;
        }
        else {
            return new GraphMedia[0];
        }
    }

    /**
     * The new media is linked to this node through setGraphNode, which also fills this node's
     * GraphMedia reverse set if that setter follows the same pattern.
     */
    public GraphMedia newGraphMedia() {
        GraphMedia newObject = new GraphMedia(m_dataAccess, this, true);

        newObject.setGraphNode(this);

        return newObject;
    }

    /**
     * The all methods from here on convert the base tracking list for one child type into a typed
     * array, and return an empty array when the base returns null.
     */
    public GraphMediaAttribute[] allGraphMediaAttribute() {
        DataObject[] objects = getTrackingObjects(GraphMediaAttribute.class);
        if (objects != null) {
            GraphMediaAttribute[] managedObjects = new GraphMediaAttribute[objects.length];
            for (int iObj = 0; iObj < objects.length; iObj++) {
                managedObjects[iObj] = (GraphMediaAttribute) objects[iObj];
            }
            return managedObjects;
        }
        else {
            return new GraphMediaAttribute[0];
        }
    }

    /**
     * Unlike newGraphLink and newGraphMedia, this and the following new methods create the child
     * in this collection without setting any reference on it.
     */
    public GraphMediaAttribute newGraphMediaAttribute() {
        GraphMediaAttribute newObject = new GraphMediaAttribute(m_dataAccess, this, true);

        return newObject;
    }

    public GraphMediaAnimation[] allGraphMediaAnimation() {
        DataObject[] objects = getTrackingObjects(GraphMediaAnimation.class);
        if (objects != null) {
            GraphMediaAnimation[] managedObjects = new GraphMediaAnimation[objects.length];
            for (int iObj = 0; iObj < objects.length; iObj++) {
                managedObjects[iObj] = (GraphMediaAnimation) objects[iObj];
            }
            return managedObjects;
        }
        else {
            return new GraphMediaAnimation[0];
        }
    }

    public GraphMediaAnimation newGraphMediaAnimation() {
        GraphMediaAnimation newObject = new GraphMediaAnimation(m_dataAccess, this, true);

        return newObject;
    }

    public GraphMediaFrame[] allGraphMediaFrame() {
        DataObject[] objects = getTrackingObjects(GraphMediaFrame.class);
        if (objects != null) {
            GraphMediaFrame[] managedObjects = new GraphMediaFrame[objects.length];
            for (int iObj = 0; iObj < objects.length; iObj++) {
                managedObjects[iObj] = (GraphMediaFrame) objects[iObj];
            }
            return managedObjects;
        }
        else {
            return new GraphMediaFrame[0];
        }
    }

    public GraphMediaFrame newGraphMediaFrame() {
        GraphMediaFrame newObject = new GraphMediaFrame(m_dataAccess, this, true);

        return newObject;
    }

    public GraphMediaSound[] allGraphMediaSound() {
        DataObject[] objects = getTrackingObjects(GraphMediaSound.class);
        if (objects != null) {
            GraphMediaSound[] managedObjects = new GraphMediaSound[objects.length];
            for (int iObj = 0; iObj < objects.length; iObj++) {
                managedObjects[iObj] = (GraphMediaSound) objects[iObj];
            }
            return managedObjects;
        }
        else {
            return new GraphMediaSound[0];
        }
    }

    public GraphMediaSound newGraphMediaSound() {
        GraphMediaSound newObject = new GraphMediaSound(m_dataAccess, this, true);

        return newObject;
    }

    public GraphMediaVideo[] allGraphMediaVideo() {
        DataObject[] objects = getTrackingObjects(GraphMediaVideo.class);
        if (objects != null) {
            GraphMediaVideo[] managedObjects = new GraphMediaVideo[objects.length];
            for (int iObj = 0; iObj < objects.length; iObj++) {
                managedObjects[iObj] = (GraphMediaVideo) objects[iObj];
            }
            return managedObjects;
        }
        else {
            return new GraphMediaVideo[0];
        }
    }

    public GraphMediaVideo newGraphMediaVideo() {
        GraphMediaVideo newObject = new GraphMediaVideo(m_dataAccess, this, true);

        return newObject;
    }

    public GraphMediaBehavior[] allGraphMediaBehavior() {
        DataObject[] objects = getTrackingObjects(GraphMediaBehavior.class);
        if (objects != null) {
            GraphMediaBehavior[] managedObjects = new GraphMediaBehavior[objects.length];
            for (int iObj = 0; iObj < objects.length; iObj++) {
                managedObjects[iObj] = (GraphMediaBehavior) objects[iObj];
            }
            return managedObjects;
        }
        else {
            return new GraphMediaBehavior[0];
        }
    }

    public GraphMediaBehavior newGraphMediaBehavior() {
        GraphMediaBehavior newObject = new GraphMediaBehavior(m_dataAccess, this, true);

        return newObject;
    }

    public GraphMediaType[] allGraphMediaType() {
        DataObject[] objects = getTrackingObjects(GraphMediaType.class);
        if (objects != null) {
            GraphMediaType[] managedObjects = new GraphMediaType[objects.length];
            for (int iObj = 0; iObj < objects.length; iObj++) {
                managedObjects[iObj] = (GraphMediaType) objects[iObj];
            }
            return managedObjects;
        }
        else {
            return new GraphMediaType[0];
        }
    }

    public GraphMediaType newGraphMediaType() {
        GraphMediaType newObject = new GraphMediaType(m_dataAccess, this, true);

        return newObject;
    }

    public GraphMediaAttributeType[] allGraphMediaAttributeType() {
        DataObject[] objects = getTrackingObjects(GraphMediaAttributeType.class);
        if (objects != null) {
            GraphMediaAttributeType[] managedObjects = new GraphMediaAttributeType[objects.length];
            for (int iObj = 0; iObj < objects.length; iObj++) {
                managedObjects[iObj] = (GraphMediaAttributeType) objects[iObj];
            }
            return managedObjects;
        }
        else {
            return new GraphMediaAttributeType[0];
        }
    }

    public GraphMediaAttributeType newGraphMediaAttributeType() {
        GraphMediaAttributeType newObject = new GraphMediaAttributeType(m_dataAccess, this, true);

        return newObject;
    }

    public GraphMediaBehaviorType[] allGraphMediaBehaviorType() {
        DataObject[] objects = getTrackingObjects(GraphMediaBehaviorType.class);
        if (objects != null) {
            GraphMediaBehaviorType[] managedObjects = new GraphMediaBehaviorType[objects.length];
            for (int iObj = 0; iObj < objects.length; iObj++) {
                managedObjects[iObj] = (GraphMediaBehaviorType) objects[iObj];
            }
            return managedObjects;
        }
        else {
            return new GraphMediaBehaviorType[0];
        }
    }

    public GraphMediaBehaviorType newGraphMediaBehaviorType() {
        GraphMediaBehaviorType newObject = new GraphMediaBehaviorType(m_dataAccess, this, true);

        return newObject;
    }

    public GraphReferenceType[] allGraphReferenceType() {
        DataObject[] objects = getTrackingObjects(GraphReferenceType.class);
        if (objects != null) {
            GraphReferenceType[] managedObjects = new GraphReferenceType[objects.length];
            for (int iObj = 0; iObj < objects.length; iObj++) {
                managedObjects[iObj] = (GraphReferenceType) objects[iObj];
            }
            return managedObjects;
        }
        else {
            return new GraphReferenceType[0];
        }
    }

    public GraphReferenceType newGraphReferenceType() {
        GraphReferenceType newObject = new GraphReferenceType(m_dataAccess, this, true);

        return newObject;
    }

    /**
     * Typed copy of the tracked GraphVideoKeyPress objects; empty when none are tracked.
     */
    public GraphVideoKeyPress[] allGraphVideoKeyPress() {
        DataObject[] objects = getTrackingObjects(GraphVideoKeyPress.class);
        if (objects != null) {
            GraphVideoKeyPress[] managedObjects = new GraphVideoKeyPress[objects.length];
            for (int iObj = 0; iObj < objects.length; iObj++) {
                managedObjects[iObj] = (GraphVideoKeyPress) objects[iObj];
            }
            return managedObjects;
        }
        else {
            return new GraphVideoKeyPress[0];
        }
    }

    /**
     * The new key press is pointed at this node through setGraphNode before it is returned.
     */
    public GraphVideoKeyPress newGraphVideoKeyPress() {
        GraphVideoKeyPress newObject = new GraphVideoKeyPress(m_dataAccess, this, true);

        newObject.setGraphNode(this);

        return newObject;
    }

}
