/*
 * Links a tutorial step to a graph node and its graph through three integer references, plus the
 * record's own integer ID. Each reference is held both as a raw id and as a cached object. The
 * setters look the target up in DataAccess and either register this record in the target's
 * back-reference list or park it in a pending map, keyed by that id, on the same DataAccess until
 * the target loads. Per-field modified flags decide which attributes toNetObject writes.
 * fromNetObject applies received attributes and then calls trackReferences. The pending maps live
 * on DataAccess but are guarded by a lock on this class, so every read-modify-write on them must
 * happen inside that lock.
 */
package com.mc.obmodel;

import com.mc.common.model.AbstractDataObjectKey;
import com.mc.net.NetObject;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Set;

public class TutorialStepGraphNode extends DataObject
{

public TutorialStepGraphNode(DataAccess dataAccess, boolean newClientObject)
{
super(dataAccess, newClientObject, AbstractDataObjectKey.Type.INT);
}

public TutorialStepGraphNode(DataAccess dataAccess, DataCollection parentCollection, boolean newClientObject)
{
super(dataAccess, parentCollection, newClientObject, AbstractDataObjectKey.Type.INT);
}

/**
 * Builds a copy bound to the given primary object; cloneDataObject then fills its fields through
 * fromTutorialStepGraphNode.
 */
public TutorialStepGraphNode(TutorialStepGraphNode primaryObject)
{
super(primaryObject);
}

@Override
protected void markModified(DataTransaction joinTransaction)
{
// Forwards only for a loaded primary that is not already modified, so new objects, copies and
// repeat calls do not reach the base class.
if (!isModifiedObject() && !isNewObject() && isPrimaryObject())
{
super.markModified(joinTransaction);
if (!isReceivedObject())
{
}
}
}


/**
 * Text returned by toString; until setUIDisplay is called, toString gives "<unnamed>".
 */
protected String m_uiDisplay = null;

/**
 * Attribute names used as keys in NetObject, both when reading in fromNetObject and when writing
 * in toNetObject.
 */
public static final String ATTRIBUTE_GraphID = "GraphID";
public static final String ATTRIBUTE_GraphNodeID = "GraphNodeID";
public static final String ATTRIBUTE_ID = "ID";
public static final String ATTRIBUTE_TutorialStepID = "TutorialStepID";

/**
 * Each reference keeps a raw id, a flag telling toNetObject to send it, and a cached object that
 * is null while the target is not loaded; id 0 means no reference.
 */
private int m_graphId = 0;
private boolean m_graphIdModified;
private Graph m_graph = null;

private int m_graphNodeId = 0;
private boolean m_graphNodeIdModified;
private GraphNode m_graphNode = null;

/**
 * Zero means no permanent ID yet, in which case getID falls back to the temporary ID.
 */
private int m_id = 0;
private boolean m_idModified;

private int m_tutorialStepId = 0;
private boolean m_tutorialStepIdModified;
private TutorialStep m_tutorialStep = null;

/**
 * Makes the next toNetObject write every attribute; fromTutorialStepGraphNode uses this when
 * copying from anything other than the primary.
 */
@Override
protected void markAllModifiedFlags()
{
m_graphIdModified = true;
m_graphNodeIdModified = true;
m_idModified = true;
m_tutorialStepIdModified = true;
}

@Override
protected void clearModifiedFlags()
{
m_graphIdModified = false;
m_graphNodeIdModified = false;
m_idModified = false;
m_tutorialStepIdModified = false;
}

@Override
public String getIDString()
{
return String.valueOf(getID());
}

@Override
public void setIDString(String newID)
{
// Integer.valueOf throws NumberFormatException if the string is not a decimal integer.
setID(Integer.valueOf(newID));
}

public int getGraphID()
{
// Prefers the loaded object's ID, so a Graph that later swaps its temporary ID for a permanent one
// is reported with the new ID.
if (m_graph != null)
{
return m_graph.getID();
}
return m_graphId;
}

public void setGraphID(int newValue)
{
Graph newObj = m_dataAccess.findObject(Graph.class, newValue);
// The modified check is skipped only when the new id is positive, the old id is negative and the
// lookup returns the object already held. For example, with m_graphId -5 and the same Graph now
// found under 42, the flag is left as it was.
if (newValue <= 0 || m_graphId >= 0 || newObj != m_graph) m_graphIdModified = checkModified(m_graphId, newValue, m_graphIdModified);
// The old Graph must drop its back-reference before the new one is attached, or it would keep
// listing this record.
if (m_graph != null && m_graph != newObj)
{
m_graph.removeRefTutorialStepGraphNode(this);
}
// A pending entry under the old id would otherwise hand this record a Graph it no longer points
// to.
if (newValue != m_graphId)
{
removeUnloadedGraphRef(m_graphId);
}

if (newObj != null)
{
newObj.addRefTutorialStepGraphNode(this);
removeUnloadedGraphRef(newValue);
}
else
{
addUnloadedGraphRef(newValue);
}

// Assigned last; in the unloaded branch addUnloadedGraphRef has already nulled it, and newObj is
// null there too.
m_graph = newObj;
m_graphId = newValue;
}

/**
 * Returns only the cached object and never looks it up, so it is null while the Graph is unloaded
 * even if getGraphID is nonzero.
 */
public Graph getGraph()
{
if (m_graph != null)
{
return m_graph;
}
return null;
}

public void setGraph(Graph newValue)
{
int newID;
if (newValue != null)
{
newID = newValue.getID();
}
else
{
// A null Graph clears the reference to id 0; addUnloadedGraphRef then returns at once, so nothing
// is parked.
newID = 0;
}
if (newID <= 0 || m_graphId >= 0 || newValue != m_graph) m_graphIdModified = checkModified(m_graphId, newID, m_graphIdModified);
if (m_graph != null && m_graph != newValue)
{
m_graph.removeRefTutorialStepGraphNode(this);
}
if (m_graphId != newID)
{
removeUnloadedGraphRef(m_graphId);
}

m_graphId = newID;

if (newValue != null)
{
newValue.addRefTutorialStepGraphNode(this);
removeUnloadedGraphRef(newID);
}
else
{
addUnloadedGraphRef(newID);
}

m_graph = newValue;
}

// Registers this node as waiting for a Graph that is not loaded yet
@SuppressWarnings("SynchronizationOnStaticField")
void addUnloadedGraphRef(int refGraphID)
{
// Id 0 and non-primary copies are never parked, so only primary objects are later handed a loaded
// Graph.
m_graph = null;
if (refGraphID == 0)
{
return;
}
if (!isPrimaryObject())
{
return;
}

// The map is shared per DataAccess by all instances, so the class-level lock serialises its
// creation and updates.
synchronized(TutorialStepGraphNode.class)
{
if (m_dataAccess.s_TutorialStepGraphNodeUnloadedGraphRefs == null)
{
m_dataAccess.s_TutorialStepGraphNodeUnloadedGraphRefs = new HashMap<>();
}
// LinkedHashSet keeps registration order and ignores a second registration of the same record.
if (!m_dataAccess.s_TutorialStepGraphNodeUnloadedGraphRefs.containsKey(refGraphID))
{
m_dataAccess.s_TutorialStepGraphNodeUnloadedGraphRefs.put(refGraphID, new LinkedHashSet<TutorialStepGraphNode>());
}
m_dataAccess.s_TutorialStepGraphNodeUnloadedGraphRefs.get(refGraphID).add(this);
}
}

@SuppressWarnings("SynchronizationOnStaticField")
private void removeUnloadedGraphRef(int refGraphID)
{
if (refGraphID == 0)
{
return;
}
// Unlocked fast path; the null test is repeated inside the lock because another thread may clear
// the map in between.
if (m_dataAccess.s_TutorialStepGraphNodeUnloadedGraphRefs == null)
{
return;
}

synchronized(TutorialStepGraphNode.class)
{
if (m_dataAccess.s_TutorialStepGraphNodeUnloadedGraphRefs != null)
{
if (m_dataAccess.s_TutorialStepGraphNodeUnloadedGraphRefs.containsKey(refGraphID))
{
m_dataAccess.s_TutorialStepGraphNodeUnloadedGraphRefs.get(refGraphID).remove(this);
// Empty sets and an empty map are discarded, so a null map means nothing is pending.
if (m_dataAccess.s_TutorialStepGraphNodeUnloadedGraphRefs.get(refGraphID).isEmpty())
{
m_dataAccess.s_TutorialStepGraphNodeUnloadedGraphRefs.remove(refGraphID);
}
if (m_dataAccess.s_TutorialStepGraphNodeUnloadedGraphRefs.isEmpty())
{
m_dataAccess.s_TutorialStepGraphNodeUnloadedGraphRefs = null;
}
}
}
}
}

// Hands the waiting nodes their now loaded Graph
@SuppressWarnings("SynchronizationOnStaticField")
static Collection<TutorialStepGraphNode> getAndClearUnloadedGraphRefs(Graph loadedGraph)
{
int loadedGraphID = loadedGraph.getID();
// Uses the loaded Graph's own DataAccess, so only records parked on that DataAccess are resolved.
DataAccess dataAccess = loadedGraph.getDataAccess();

synchronized(TutorialStepGraphNode.class)
{
if (dataAccess.s_TutorialStepGraphNodeUnloadedGraphRefs == null || !dataAccess.s_TutorialStepGraphNodeUnloadedGraphRefs.containsKey(loadedGraphID))
{
// With nothing waiting, returns an empty set rather than null.
return new LinkedHashSet<>();
}
// The whole set is removed at once, so each waiting record is handed the Graph exactly once. The
// loop sets m_graph directly, without calling addRefTutorialStepGraphNode.
Set<TutorialStepGraphNode> refTutorialStepGraphNodes = dataAccess.s_TutorialStepGraphNodeUnloadedGraphRefs.remove(loadedGraphID);
if (dataAccess.s_TutorialStepGraphNodeUnloadedGraphRefs.isEmpty())
{
dataAccess.s_TutorialStepGraphNodeUnloadedGraphRefs = null;
}
for (TutorialStepGraphNode currTutorialStepGraphNode : refTutorialStepGraphNodes)
{
currTutorialStepGraphNode.m_graph = loadedGraph;
}
return refTutorialStepGraphNodes;
}
}

public int getGraphNodeID()
{
if (m_graphNode != null)
{
return m_graphNode.getID();
}
return m_graphNodeId;
}

public void setGraphNodeID(int newValue)
{
// Mirrors setGraphID for the GraphNode reference, including the rule that swapping a temporary id
// for the same object's permanent id leaves the flag alone.
GraphNode newObj = m_dataAccess.findObject(GraphNode.class, newValue);
if (newValue <= 0 || m_graphNodeId >= 0 || newObj != m_graphNode) m_graphNodeIdModified = checkModified(m_graphNodeId, newValue, m_graphNodeIdModified);
if (m_graphNode != null && m_graphNode != newObj)
{
m_graphNode.removeRefTutorialStepGraphNode(this);
}
if (newValue != m_graphNodeId)
{
removeUnloadedGraphNodeRef(m_graphNodeId);
}

if (newObj != null)
{
newObj.addRefTutorialStepGraphNode(this);
removeUnloadedGraphNodeRef(newValue);
}
else
{
addUnloadedGraphNodeRef(newValue);
}

m_graphNode = newObj;
m_graphNodeId = newValue;
}

public GraphNode getGraphNode()
{
if (m_graphNode != null)
{
return m_graphNode;
}
return null;
}

/**
 * Object-based counterpart of setGraphNodeID; null clears the reference to 0 without parking.
 */
public void setGraphNode(GraphNode newValue)
{
int newID;
if (newValue != null)
{
newID = newValue.getID();
}
else
{
newID = 0;
}
if (newID <= 0 || m_graphNodeId >= 0 || newValue != m_graphNode) m_graphNodeIdModified = checkModified(m_graphNodeId, newID, m_graphNodeIdModified);
if (m_graphNode != null && m_graphNode != newValue)
{
m_graphNode.removeRefTutorialStepGraphNode(this);
}
if (m_graphNodeId != newID)
{
removeUnloadedGraphNodeRef(m_graphNodeId);
}

m_graphNodeId = newID;

if (newValue != null)
{
newValue.addRefTutorialStepGraphNode(this);
removeUnloadedGraphNodeRef(newID);
}
else
{
addUnloadedGraphNodeRef(newID);
}

m_graphNode = newValue;
}

@SuppressWarnings("SynchronizationOnStaticField")
void addUnloadedGraphNodeRef(int refGraphNodeID)
{
// Same parking rules as addUnloadedGraphRef, in a separate map for GraphNode ids.
m_graphNode = null;
if (refGraphNodeID == 0)
{
return;
}
if (!isPrimaryObject())
{
return;
}

synchronized(TutorialStepGraphNode.class)
{
if (m_dataAccess.s_TutorialStepGraphNodeUnloadedGraphNodeRefs == null)
{
m_dataAccess.s_TutorialStepGraphNodeUnloadedGraphNodeRefs = new HashMap<>();
}
if (!m_dataAccess.s_TutorialStepGraphNodeUnloadedGraphNodeRefs.containsKey(refGraphNodeID))
{
m_dataAccess.s_TutorialStepGraphNodeUnloadedGraphNodeRefs.put(refGraphNodeID, new LinkedHashSet<TutorialStepGraphNode>());
}
m_dataAccess.s_TutorialStepGraphNodeUnloadedGraphNodeRefs.get(refGraphNodeID).add(this);
}
}

@SuppressWarnings("SynchronizationOnStaticField")
private void removeUnloadedGraphNodeRef(int refGraphNodeID)
{
if (refGraphNodeID == 0)
{
return;
}
// Unlocked fast path, re-checked under the lock as in removeUnloadedGraphRef.
if (m_dataAccess.s_TutorialStepGraphNodeUnloadedGraphNodeRefs == null)
{
return;
}

synchronized(TutorialStepGraphNode.class)
{
if (m_dataAccess.s_TutorialStepGraphNodeUnloadedGraphNodeRefs != null)
{
if (m_dataAccess.s_TutorialStepGraphNodeUnloadedGraphNodeRefs.containsKey(refGraphNodeID))
{
m_dataAccess.s_TutorialStepGraphNodeUnloadedGraphNodeRefs.get(refGraphNodeID).remove(this);
if (m_dataAccess.s_TutorialStepGraphNodeUnloadedGraphNodeRefs.get(refGraphNodeID).isEmpty())
{
m_dataAccess.s_TutorialStepGraphNodeUnloadedGraphNodeRefs.remove(refGraphNodeID);
}
if (m_dataAccess.s_TutorialStepGraphNodeUnloadedGraphNodeRefs.isEmpty())
{
m_dataAccess.s_TutorialStepGraphNodeUnloadedGraphNodeRefs = null;
}
}
}
}
}

@SuppressWarnings("SynchronizationOnStaticField")
static Collection<TutorialStepGraphNode> getAndClearUnloadedGraphNodeRefs(GraphNode loadedGraphNode)
{
int loadedGraphNodeID = loadedGraphNode.getID();
DataAccess dataAccess = loadedGraphNode.getDataAccess();

synchronized(TutorialStepGraphNode.class)
{
if (dataAccess.s_TutorialStepGraphNodeUnloadedGraphNodeRefs == null || !dataAccess.s_TutorialStepGraphNodeUnloadedGraphNodeRefs.containsKey(loadedGraphNodeID))
{
return new LinkedHashSet<>();
}
Set<TutorialStepGraphNode> refTutorialStepGraphNodes = dataAccess.s_TutorialStepGraphNodeUnloadedGraphNodeRefs.remove(loadedGraphNodeID);
if (dataAccess.s_TutorialStepGraphNodeUnloadedGraphNodeRefs.isEmpty())
{
dataAccess.s_TutorialStepGraphNodeUnloadedGraphNodeRefs = null;
}
for (TutorialStepGraphNode currTutorialStepGraphNode : refTutorialStepGraphNodes)
{
currTutorialStepGraphNode.m_graphNode = loadedGraphNode;
}
return refTutorialStepGraphNodes;
}
}

@Override
public int getObjectID()
{
return getID();
}

@Override
public void setObjectID(int id)
{
setID(id);
}

public int getID()
{
// Before a permanent ID is set, the temporary ID stands in, so lookups and equality still work for
// unsaved records.
if (m_id == 0)
{
return getObjectTempID();
}
return m_id;
}

public void setID(int newValue)
{
// The record is untracked while its ID is not positive or is changing, and trackObject
// re-registers it under the new value below.
if (m_id <= 0 || m_id != newValue) unTrackObject();
// Skipped only when assigning a positive ID to a record with a negative temporary ID and no
// positive ID yet. For example, temp -3, m_id 0, new 17 leaves m_idModified unchanged.
if (newValue <= 0 || m_objectTempID >= 0 || m_id > 0) m_idModified = checkModified(m_id, newValue, m_idModified);
m_id = newValue;
if (m_id > 0)
{
// Counted down once a positive ID exists, releasing anything waiting on the latch for it.
m_objectIDLatch.countDown();
}
trackObject();
}

public int getTutorialStepID()
{
if (m_tutorialStep != null)
{
return m_tutorialStep.getID();
}
return m_tutorialStepId;
}

public void setTutorialStepID(int newValue)
{
// Same lookup-then-attach-or-park scheme as setGraphID, for the TutorialStep reference.
TutorialStep newObj = m_dataAccess.findObject(TutorialStep.class, newValue);
if (newValue <= 0 || m_tutorialStepId >= 0 || newObj != m_tutorialStep) m_tutorialStepIdModified = checkModified(m_tutorialStepId, newValue, m_tutorialStepIdModified);
if (m_tutorialStep != null && m_tutorialStep != newObj)
{
m_tutorialStep.removeRefTutorialStepGraphNode(this);
}
if (newValue != m_tutorialStepId)
{
removeUnloadedTutorialStepRef(m_tutorialStepId);
}

if (newObj != null)
{
newObj.addRefTutorialStepGraphNode(this);
removeUnloadedTutorialStepRef(newValue);
}
else
{
addUnloadedTutorialStepRef(newValue);
}

m_tutorialStep = newObj;
m_tutorialStepId = newValue;
}

public TutorialStep getTutorialStep()
{
if (m_tutorialStep != null)
{
return m_tutorialStep;
}
return null;
}

/**
 * Object-based counterpart of setTutorialStepID; null clears the reference to 0 without parking.
 */
public void setTutorialStep(TutorialStep newValue)
{
int newID;
if (newValue != null)
{
newID = newValue.getID();
}
else
{
newID = 0;
}
if (newID <= 0 || m_tutorialStepId >= 0 || newValue != m_tutorialStep) m_tutorialStepIdModified = checkModified(m_tutorialStepId, newID, m_tutorialStepIdModified);
if (m_tutorialStep != null && m_tutorialStep != newValue)
{
m_tutorialStep.removeRefTutorialStepGraphNode(this);
}
if (m_tutorialStepId != newID)
{
removeUnloadedTutorialStepRef(m_tutorialStepId);
}

m_tutorialStepId = newID;

if (newValue != null)
{
newValue.addRefTutorialStepGraphNode(this);
removeUnloadedTutorialStepRef(newID);
}
else
{
addUnloadedTutorialStepRef(newID);
}

m_tutorialStep = newValue;
}

@SuppressWarnings("SynchronizationOnStaticField")
void addUnloadedTutorialStepRef(int refTutorialStepID)
{
// Same parking rules as addUnloadedGraphRef, in a separate map for TutorialStep ids.
m_tutorialStep = null;
if (refTutorialStepID == 0)
{
return;
}
if (!isPrimaryObject())
{
return;
}

synchronized(TutorialStepGraphNode.class)
{
if (m_dataAccess.s_TutorialStepGraphNodeUnloadedTutorialStepRefs == null)
{
m_dataAccess.s_TutorialStepGraphNodeUnloadedTutorialStepRefs = new HashMap<>();
}
if (!m_dataAccess.s_TutorialStepGraphNodeUnloadedTutorialStepRefs.containsKey(refTutorialStepID))
{
m_dataAccess.s_TutorialStepGraphNodeUnloadedTutorialStepRefs.put(refTutorialStepID, new LinkedHashSet<TutorialStepGraphNode>());
}
m_dataAccess.s_TutorialStepGraphNodeUnloadedTutorialStepRefs.get(refTutorialStepID).add(this);
}
}

@SuppressWarnings("SynchronizationOnStaticField")
private void removeUnloadedTutorialStepRef(int refTutorialStepID)
{
if (refTutorialStepID == 0)
{
return;
}
if (m_dataAccess.s_TutorialStepGraphNodeUnloadedTutorialStepRefs == null)
{
return;
}

synchronized(TutorialStepGraphNode.class)
{
if (m_dataAccess.s_TutorialStepGraphNodeUnloadedTutorialStepRefs != null)
{
if (m_dataAccess.s_TutorialStepGraphNodeUnloadedTutorialStepRefs.containsKey(refTutorialStepID))
{
m_dataAccess.s_TutorialStepGraphNodeUnloadedTutorialStepRefs.get(refTutorialStepID).remove(this);
if (m_dataAccess.s_TutorialStepGraphNodeUnloadedTutorialStepRefs.get(refTutorialStepID).isEmpty())
{
m_dataAccess.s_TutorialStepGraphNodeUnloadedTutorialStepRefs.remove(refTutorialStepID);
}
if (m_dataAccess.s_TutorialStepGraphNodeUnloadedTutorialStepRefs.isEmpty())
{
m_dataAccess.s_TutorialStepGraphNodeUnloadedTutorialStepRefs = null;
}
}
}
}
}

@SuppressWarnings("SynchronizationOnStaticField")
static Collection<TutorialStepGraphNode> getAndClearUnloadedTutorialStepRefs(TutorialStep loadedTutorialStep)
{
int loadedTutorialStepID = loadedTutorialStep.getID();
DataAccess dataAccess = loadedTutorialStep.getDataAccess();

synchronized(TutorialStepGraphNode.class)
{
if (dataAccess.s_TutorialStepGraphNodeUnloadedTutorialStepRefs == null || !dataAccess.s_TutorialStepGraphNodeUnloadedTutorialStepRefs.containsKey(loadedTutorialStepID))
{
return new LinkedHashSet<>();
}
Set<TutorialStepGraphNode> refTutorialStepGraphNodes = dataAccess.s_TutorialStepGraphNodeUnloadedTutorialStepRefs.remove(loadedTutorialStepID);
if (dataAccess.s_TutorialStepGraphNodeUnloadedTutorialStepRefs.isEmpty())
{
dataAccess.s_TutorialStepGraphNodeUnloadedTutorialStepRefs = null;
}
for (TutorialStepGraphNode currTutorialStepGraphNode : refTutorialStepGraphNodes)
{
currTutorialStepGraphNode.m_tutorialStep = loadedTutorialStep;
}
return refTutorialStepGraphNodes;
}
}

@Override
public void setUIDisplay(String uiDisplay)
{
m_uiDisplay = uiDisplay;
}

@Override
public String toString()
{
if (m_uiDisplay != null)
{
return m_uiDisplay;
}
return "<unnamed>";
}

@Override
public void trackReferences()
{
// Only the primary registers back-references and pending entries; copies hold ids without being
// listed anywhere.
if (!isPrimaryObject())
{
return;
}

// Looks up each target by id only if it is not cached, then either attaches to it or parks under
// that id.
if (m_graph == null)
{
m_graph = m_dataAccess.findObject(Graph.class, m_graphId);
}
if (m_graph != null)
{
m_graph.addRefTutorialStepGraphNode(this);
}
else
{
addUnloadedGraphRef(m_graphId);
}
if (m_graphNode == null)
{
m_graphNode = m_dataAccess.findObject(GraphNode.class, m_graphNodeId);
}
if (m_graphNode != null)
{
m_graphNode.addRefTutorialStepGraphNode(this);
}
else
{
addUnloadedGraphNodeRef(m_graphNodeId);
}
if (m_tutorialStep == null)
{
m_tutorialStep = m_dataAccess.findObject(TutorialStep.class, m_tutorialStepId);
}
if (m_tutorialStep != null)
{
m_tutorialStep.addRefTutorialStepGraphNode(this);
}
else
{
addUnloadedTutorialStepRef(m_tutorialStepId);
}
}

@Override
public void untrackReferences(boolean unloadingObject)
{
// Detaches from each cached target and removes any pending entry, so an unloaded record is neither
// listed nor later handed an object.
if (!isPrimaryObject())
{
return;
}

if (m_graph != null)
{
m_graph.removeRefTutorialStepGraphNode(this);
m_graph = null;
}
removeUnloadedGraphRef(m_graphId);
if (m_graphNode != null)
{
m_graphNode.removeRefTutorialStepGraphNode(this);
m_graphNode = null;
}
removeUnloadedGraphNodeRef(m_graphNodeId);
if (m_tutorialStep != null)
{
m_tutorialStep.removeRefTutorialStepGraphNode(this);
m_tutorialStep = null;
}
removeUnloadedTutorialStepRef(m_tutorialStepId);
}

@Override
protected void deleteCascade()
{
}

@Override
public boolean equals(int uniqueID)
{
if (matchObjectID(uniqueID))
{
return true;
}
return false;
}

@Override
public boolean equals(Object thatObject)
{
if (this == thatObject)
{
return true;
}
if (!(thatObject instanceof TutorialStepGraphNode))
{
return false;
}
TutorialStepGraphNode aObject = (TutorialStepGraphNode)thatObject;
// Matching either the permanent or the temporary ID keeps a record equal to its copy before and
// after it gets a permanent ID.
if (matchObjectID(aObject.getID()) || matchObjectID(aObject.getObjectTempID()))
{
return true;
}
return false;
}

@Override
public int hashCode()
{
// A constant hash keeps equal objects' hashes equal even though equality spans temporary and
// permanent IDs that change over time.
return 0;
}

@Override
public boolean updateObjectID(Class<? extends DataObject> objectType, int objectTempID, String objectNewID)
{
// Every field holding the given temporary id is replaced through its setter, which also moves
// back-references. The return value reports only changes to this record.
boolean updatedObjectID = false;
if (objectType.equals(Graph.class) && m_graphId == objectTempID)
{
setGraphID(Integer.valueOf(objectNewID));
updatedObjectID = true;
}
if (objectType.equals(GraphNode.class) && m_graphNodeId == objectTempID)
{
setGraphNodeID(Integer.valueOf(objectNewID));
updatedObjectID = true;
}
if (m_objectTempID == objectTempID && objectType.equals(getClass()))
{
setID(Integer.valueOf(objectNewID));
updatedObjectID = true;
}
if (objectType.equals(TutorialStep.class) && m_tutorialStepId == objectTempID)
{
setTutorialStepID(Integer.valueOf(objectNewID));
updatedObjectID = true;
}

// The saved pre-change copy gets the same ID substitution so it stays consistent, and
// untrackReferences is then called on it.
DataObject beforeChangedClone = m_beforeChangedClone;
if (beforeChangedClone != null)
{
beforeChangedClone.updateObjectID(objectType, objectTempID, objectNewID);
beforeChangedClone.untrackReferences(false);
}
return updatedObjectID;
}

@Override
public DataObject cloneDataObject()
{
TutorialStepGraphNode cloneObj = new TutorialStepGraphNode((TutorialStepGraphNode)m_primaryObject);
// copyIDs true makes the copy carry both the temporary and permanent IDs, so it compares equal to
// this record.
cloneObj.fromTutorialStepGraphNode(this, true);
return cloneObj;
}

@Override
public void fromDataObject(DataObject importObj)
{
fromTutorialStepGraphNode((TutorialStepGraphNode)importObj, true);
}

public void fromTutorialStepGraphNode(TutorialStepGraphNode importObj, boolean copyIDs)
{
// Copies through the setters so back-references and pending entries update, then overwrites each
// flag with the source's.
setGraphID(importObj.getGraphID());
m_graphIdModified = importObj.m_graphIdModified;
setGraphNodeID(importObj.getGraphNodeID());
m_graphNodeIdModified = importObj.m_graphNodeIdModified;
if (copyIDs)
{
m_objectTempID = importObj.m_objectTempID;
// Only a positive ID is copied, so a source without a permanent ID does not reset this record's
// ID.
if (importObj.getID() > 0) setID(importObj.getID());
m_idModified = importObj.m_idModified;
}
setTutorialStepID(importObj.getTutorialStepID());
m_tutorialStepIdModified = importObj.m_tutorialStepIdModified;

// A copy imported from anything other than the primary is treated as fully changed.
if (importObj != m_primaryObject)
{
markAllModifiedFlags();
}
}

@Override
public void fromNetObject(NetObject importObj)
{
// Until the first receive, the record counts as new while attributes are applied; the flag is
// cleared at the end.
if (!m_hasBeenReceived)
{
m_newObject = true;
}
// Only a positive ID is applied, and the other attributes only when present, so a partial message
// leaves absent fields untouched.
if (importObj.getInt(ATTRIBUTE_ID) > 0)
{
setID(importObj.getInt(ATTRIBUTE_ID));
}
if (importObj.contains(ATTRIBUTE_GraphID))
{
setGraphID(importObj.getInt(ATTRIBUTE_GraphID));
}
if (importObj.contains(ATTRIBUTE_GraphNodeID))
{
setGraphNodeID(importObj.getInt(ATTRIBUTE_GraphNodeID));
}
if (importObj.contains(ATTRIBUTE_TutorialStepID))
{
setTutorialStepID(importObj.getInt(ATTRIBUTE_TutorialStepID));
}

// Run after all ids are set, so each reference is resolved or parked using the received values.
trackReferences();

m_newObject = false;
m_hasBeenReceived = true;
}

@Override
public void toNetObject(NetObject exportObj)
{
// Only flagged fields are written. An ID export also carries the temporary ID, so the receiver can
// match it to the record it already knows.
if (m_graphIdModified)
{
exportObj.putInt(ATTRIBUTE_GraphID, m_graphId);
}
if (m_graphNodeIdModified)
{
exportObj.putInt(ATTRIBUTE_GraphNodeID, m_graphNodeId);
}
if (m_idModified)
{
exportObj.putInt("TempID", m_objectTempID);
exportObj.putInt(ATTRIBUTE_ID, m_id);
}
if (m_tutorialStepIdModified)
{
exportObj.putInt(ATTRIBUTE_TutorialStepID, m_tutorialStepId);
}
}

}
