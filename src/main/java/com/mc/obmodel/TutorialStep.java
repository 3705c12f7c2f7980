/*
 * TutorialStep is an int-keyed data object holding a graph link, a label, a step order, text and
 * web data, each paired with a modified flag. Setters update those flags through checkModified,
 * and toNetObject exports only the flagged fields. The object keeps two-way links: a forward link
 * to its Graph, and a reverse set of TutorialStepGraphNode objects that point at it. While the
 * graph is not loaded, the step is parked in a per-DataAccess map keyed by graph ID.
 * trackReferences resolves these links once fields are set, and untrackReferences tears them down.
 */
package com.mc.obmodel;

import com.mc.common.model.AbstractDataObjectKey;
import com.mc.net.NetObject;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Set;

public class TutorialStep extends DataObject {
	
	public TutorialStep(DataAccess dataAccess, boolean newClientObject) {
		super(dataAccess, newClientObject, AbstractDataObjectKey.Type.INT);
	}
	
	public TutorialStep(DataAccess dataAccess, DataCollection parentCollection, boolean newClientObject) {
		super(dataAccess, parentCollection, newClientObject, AbstractDataObjectKey.Type.INT);
	}
	
	public TutorialStep(TutorialStep primaryObject) {
		super(primaryObject);
	}
	
	@Override
	protected void markModified(DataTransaction joinTransaction) {
		// Returns early when the object is already modified, is new, or is not the primary copy,
		// so only the primary object's first change reaches the superclass.
		if (isModifiedObject() || isNewObject() || !isPrimaryObject()) return;
		super.markModified(joinTransaction);
		if (isReceivedObject()) return;
	}
	
	protected String m_uiDisplay = null;
	private int m_graphId = 0;
	private boolean m_graphIdModified;
	private Graph m_graph = null;
	private int m_id = 0;
	private boolean m_idModified;
	private String m_label = null;
	private boolean m_labelModified;
	private int m_stepOrder = 0;
	private boolean m_stepOrderModified;
	private String m_text = null;
	private boolean m_textModified;
	private String m_webData = null;
	private boolean m_webDataModified;
	/**
	 * Setting every flag makes toNetObject export all six fields; fromTutorialStep relies on this
	 * when it copies from an object other than the primary.
	 */
	@Override
	protected void markAllModifiedFlags() {
		m_graphIdModified = true;
		m_idModified = true;
		m_labelModified = true;
		m_stepOrderModified = true;
		m_textModified = true;
		m_webDataModified = true;
	}
	@Override
	protected void clearModifiedFlags() {
		m_graphIdModified = false;
		m_idModified = false;
		m_labelModified = false;
		m_stepOrderModified = false;
		m_textModified = false;
		m_webDataModified = false;
	}
	
	@Override
	public String getIDString() {
		return String.valueOf(getID());
	}
	@Override
	public void setIDString(String newID) {
		setID(Integer.valueOf(newID));
	}
	
	/**
	 * The loaded Graph's current ID takes priority over the stored m_graphId, so a graph whose ID
	 * has changed is reported by its live value.
	 */
	public int getGraphID() {
		if (m_graph != null) return m_graph.getID();
		return (m_graphId);
	}
	public void setGraphID(int newValue) {
		Graph newObj = m_dataAccess.findObject(Graph.class, newValue);
		if (newValue <= 0 || m_graphId >= 0 || newObj != m_graph) m_graphIdModified = checkModified(m_graphId, newValue, m_graphIdModified);
		// Unlinks from the previous graph, drops the pending entry for the old ID, then registers
		// with the graph found by lookup or parks under the new ID. For example, setGraphID(7)
		// with graph 7 not loaded leaves m_graph null, m_graphId 7, and this step in the map under
		// key 7.
		if (m_graph != null) if (m_graph != newObj) m_graph.removeRefTutorialStep(this);
		if (newValue != m_graphId) removeUnloadedGraphRef(m_graphId);
		if (newObj != null) {
			newObj.addRefTutorialStep(this);
			removeUnloadedGraphRef(newValue);
		}
		else addUnloadedGraphRef(newValue);
		m_graph = newObj;
		m_graphId = newValue;
	}
	public Graph getGraph() {
		if (m_graph != null) return (m_graph);
		return null;
	}
	public void setGraph(Graph newValue) {
		// A null graph maps to ID 0, which addUnloadedGraphRef ignores, so clearing the graph
		// leaves no pending entry.
		int newID = 0;
		if (newValue != null) newID = newValue.getID();
		if (newID <= 0 || m_graphId >= 0 || newValue != m_graph) m_graphIdModified = checkModified(m_graphId, newID, m_graphIdModified);
		if (m_graph != null) if (m_graph != newValue) m_graph.removeRefTutorialStep(this);
		if (m_graphId != newID) removeUnloadedGraphRef(m_graphId);
		m_graphId = newID;
		if (newValue != null) {
			newValue.addRefTutorialStep(this);
			removeUnloadedGraphRef(newID);
		}
		else addUnloadedGraphRef(newID);
		m_graph = newValue;
	}
	/**
	 * Always clears m_graph first. ID 0 and non-primary copies are never parked. The map and its
	 * per-ID sets are created lazily, and a LinkedHashSet keeps insertion order and drops
	 * duplicates. The lock on TutorialStep.class guards the map shared through DataAccess.
	 */
	void addUnloadedGraphRef(int refGraphID) {
		m_graph = null;
		if (refGraphID == 0) return;
		if (!isPrimaryObject()) return;
		synchronized(TutorialStep.class) {
			if (m_dataAccess.s_TutorialStepUnloadedGraphRefs == null) m_dataAccess.s_TutorialStepUnloadedGraphRefs = new HashMap<Integer, Set<TutorialStep>>();
			if (!m_dataAccess.s_TutorialStepUnloadedGraphRefs.containsKey(refGraphID)) m_dataAccess.s_TutorialStepUnloadedGraphRefs.put(refGraphID, new LinkedHashSet<TutorialStep>());
			m_dataAccess.s_TutorialStepUnloadedGraphRefs.get(refGraphID).add(this);
		}
	}
	/**
	 * The unlocked null check is only a fast path and is repeated under the lock. Empty sets and
	 * an empty map are removed, so a null map means no step is waiting for any graph.
	 */
	private void removeUnloadedGraphRef(int refGraphID) {
		if (refGraphID == 0) return;
		if (m_dataAccess.s_TutorialStepUnloadedGraphRefs == null) return;
		synchronized(TutorialStep.class) {
			if (m_dataAccess.s_TutorialStepUnloadedGraphRefs == null) return;
			if (!m_dataAccess.s_TutorialStepUnloadedGraphRefs.containsKey(refGraphID)) return;
			m_dataAccess.s_TutorialStepUnloadedGraphRefs.get(refGraphID).remove(this);
			if (m_dataAccess.s_TutorialStepUnloadedGraphRefs.get(refGraphID).isEmpty()) m_dataAccess.s_TutorialStepUnloadedGraphRefs.remove(refGraphID);
			if (m_dataAccess.s_TutorialStepUnloadedGraphRefs.isEmpty()) m_dataAccess.s_TutorialStepUnloadedGraphRefs = null;
		}
	}
	/**
	 * Takes the whole set waiting on the given graph's ID, points each step's m_graph at that
	 * graph, and returns the set. A fresh empty set is returned when nothing is waiting, so
	 * callers can always iterate the result.
	 */
	static Collection<TutorialStep> getAndClearUnloadedGraphRefs(Graph loadedGraph) {
		int loadedGraphID = loadedGraph.getID();
		DataAccess dataAccess = loadedGraph.getDataAccess();
		synchronized(TutorialStep.class) {
			if (dataAccess.s_TutorialStepUnloadedGraphRefs == null) return new LinkedHashSet<TutorialStep>();
			if (!dataAccess.s_TutorialStepUnloadedGraphRefs.containsKey(loadedGraphID)) return new LinkedHashSet<TutorialStep>();
			Collection<TutorialStep> refTutorialSteps = dataAccess.s_TutorialStepUnloadedGraphRefs.remove(loadedGraphID);
			if (dataAccess.s_TutorialStepUnloadedGraphRefs.isEmpty()) dataAccess.s_TutorialStepUnloadedGraphRefs = null;
			for (TutorialStep currTutorialStep : refTutorialSteps) currTutorialStep.m_graph = loadedGraph;
			return refTutorialSteps;
		}
	}
	
	@Override
	public int getObjectID() {
		return (getID());
	}
	@Override
	public void setObjectID(int id) {
		setID(id);
	}
	public int getID() {
		// Until a real ID is assigned (m_id 0), the object identifies itself by its temporary ID.
		if (m_id == 0) return (getObjectTempID());
		return (m_id);
	}
	public void setID(int newValue) {
		// The object is untracked under its old ID before the change and re-tracked afterwards.
		// m_objectIDLatch is counted down once a positive ID is stored.
		if (m_id <= 0 || m_id != newValue) unTrackObject();
		if (newValue <= 0 || m_objectTempID >= 0 || m_id > 0) m_idModified = checkModified(m_id, newValue, m_idModified);
		m_id = newValue;
		if (m_id > 0) m_objectIDLatch.countDown();
		trackObject();
	}
	public String getLabel() {
		return (m_label);
	}
	public void setLabel(String newValue) {
		// Truncation happens before change detection, so a 1500-character value is stored and
		// compared as its first 1024 characters.
		if (newValue != null && newValue.length() > 1024) newValue = newValue.substring(0, 1024);
		
		m_labelModified = checkModified(m_label, newValue, m_labelModified);
		m_label = newValue;
	}
	public int getStepOrder() {
		return (m_stepOrder);
	}
	public void setStepOrder(int newValue) {
		m_stepOrderModified = checkModified(m_stepOrder, newValue, m_stepOrderModified);
		m_stepOrder = newValue;
	}
	public String getText() {
		return (m_text);
	}
	public void setText(String newValue) {
		if (newValue != null && newValue.length() > 1024) newValue = newValue.substring(0, 1024);
		
		m_textModified = checkModified(m_text, newValue, m_textModified);
		m_text = newValue;
	}
	public String getWebData() {
		return (m_webData);
	}
	public void setWebData(String newValue) {
		if (newValue != null && newValue.length() > 1024) newValue = newValue.substring(0, 1024);
		
		m_webDataModified = checkModified(m_webData, newValue, m_webDataModified);
		m_webData = newValue;
	}
	/**
	 * Holds the nodes that reference this step. It is null when empty and is created and emptied
	 * only under this object's lock.
	 */
	private Collection<TutorialStepGraphNode> m_reverseTutorialStepGraphNodeCache = null;
	public TutorialStepGraphNode[] getTutorialStepGraphNodes() {
		// Copies under the lock, so callers get a snapshot array that is empty when no nodes are
		// cached.
		Collection<TutorialStepGraphNode> returnObjects = new LinkedHashSet<TutorialStepGraphNode>();
		if (m_reverseTutorialStepGraphNodeCache != null) {
			synchronized (this) {
				if (m_reverseTutorialStepGraphNodeCache != null) returnObjects.addAll(m_reverseTutorialStepGraphNodeCache);
			}
		}
		return returnObjects.toArray(new TutorialStepGraphNode[0]);
	}
	public void addRefTutorialStepGraphNode(TutorialStepGraphNode addObj) {
		if (addObj == null) return;
		// Only primary node copies are recorded. The cache is checked again inside the second lock
		// because removeRefTutorialStepGraphNode can null it between the two blocks.
		if (!addObj.isPrimaryObject()) return;
		if (m_reverseTutorialStepGraphNodeCache == null) {
			synchronized (this) {
				if (m_reverseTutorialStepGraphNodeCache == null) m_reverseTutorialStepGraphNodeCache = new LinkedHashSet<TutorialStepGraphNode>();
			}
		}
		synchronized (this) {
			if (m_reverseTutorialStepGraphNodeCache == null) m_reverseTutorialStepGraphNodeCache = new LinkedHashSet<TutorialStepGraphNode>();
			m_reverseTutorialStepGraphNodeCache.add(addObj);
		}
	}
	void removeRefTutorialStepGraphNode(TutorialStepGraphNode removeObj) {
		if (removeObj == null) return;
		if (m_reverseTutorialStepGraphNodeCache != null) {
			synchronized (this) {
				if (m_reverseTutorialStepGraphNodeCache != null) {
					m_reverseTutorialStepGraphNodeCache.remove(removeObj);
					// Resetting to null when empty keeps the null-means-none rule that the getters
					// check.
					if (m_reverseTutorialStepGraphNodeCache.isEmpty()) m_reverseTutorialStepGraphNodeCache = null;
				}
			}
		}
	}
	
	@Override
	public void setUIDisplay(String uiDisplay) {
		m_uiDisplay = uiDisplay;
	}
	@Override
	public String toString() {
		// Shows the text given to setUIDisplay, or "<unnamed>" when none was set.
		if (m_uiDisplay != null) return m_uiDisplay;
		return "<unnamed>";
	}
	
	@Override
	public void trackReferences() {
		// Only the primary copy links. Nodes parked while waiting for this step's ID are moved
		// into the reverse cache. The graph is then looked up by m_graphId and either linked or
		// parked.
		if (!isPrimaryObject()) return;
		for (TutorialStepGraphNode refTutorialStepGraphNode : TutorialStepGraphNode.getAndClearUnloadedTutorialStepRefs(this)) {
			addRefTutorialStepGraphNode(refTutorialStepGraphNode);
		}
		if (m_graph == null) m_graph = m_dataAccess.findObject(Graph.class, m_graphId);
		if (m_graph != null) m_graph.addRefTutorialStep(this);
		else addUnloadedGraphRef(m_graphId);
	}
	@Override
	public void untrackReferences(boolean unloadingObject) {
		if (!isPrimaryObject()) return;
		Collection<TutorialStepGraphNode> reverseTutorialStepGraphNodeCache = new LinkedHashSet<TutorialStepGraphNode>();
		// The cache is swapped out under the lock so the loops below run without holding it.
		synchronized (this) {
			if (m_reverseTutorialStepGraphNodeCache != null) {
				reverseTutorialStepGraphNodeCache = m_reverseTutorialStepGraphNodeCache; 
				m_reverseTutorialStepGraphNodeCache = null;
			}
		}
		// When unloading, each referencing node parks this step's ID again, so a later
		// trackReferences can reconnect them.
		if (unloadingObject) {
			for (TutorialStepGraphNode reverseTutorialStepGraphNode : reverseTutorialStepGraphNodeCache) {
				reverseTutorialStepGraphNode.addUnloadedTutorialStepRef(getID());
			}
		}
		if (m_graph != null) {
			m_graph.removeRefTutorialStep(this);
			m_graph = null;
		}
		removeUnloadedGraphRef(m_graphId);
	}
	
	@Override
	protected void deleteCascade() {
		// Works on a snapshot array rather than the live cache and skips nodes already deleted.
		TutorialStepGraphNode[] m_tutorialStepTutorialStepGraphNodeList = getTutorialStepGraphNodes();
		for (int index = 0; index<m_tutorialStepTutorialStepGraphNodeList.length; index++) {
			if (!m_tutorialStepTutorialStepGraphNodeList[index].isDeletedObject()) m_tutorialStepTutorialStepGraphNodeList[index].delete();
		}
	}
	
	@Override
	public boolean equals(int uniqueID) {
		if (matchObjectID(uniqueID)) return true;
		return false;
	}
	@Override
	public boolean equals(Object thatObject) {
		if (this == thatObject) return true;
		if(!(thatObject instanceof TutorialStep)) return false;
		TutorialStep aObject = (TutorialStep)thatObject;
		// Two steps are equal when either the other's ID or its temporary ID matches this object.
		if (!matchObjectID(aObject.getID()) && !matchObjectID(aObject.getObjectTempID())) return false;
		return true;
	}
	@Override
	public int hashCode() {
		// A constant hash stays consistent with equals even as temporary IDs are replaced; the
		// cost is that every instance shares one bucket.
		return 0;
	}
	
	@Override
	public boolean updateObjectID(Class<? extends DataObject> objectType, int objectTempID, String objectNewID) {
		boolean updatedObjectID = false;
		// If m_graphId still holds the graph's temporary ID t, then a new ID string "42" relinks
		// through setGraphID(42).
		if (objectType.equals(Graph.class)) if (m_graphId == objectTempID) {
			setGraphID(Integer.valueOf(objectNewID));
			updatedObjectID = true;
		}
		// The step's own ID is replaced only when both the temporary ID and the class match.
		if (m_objectTempID == objectTempID && objectType.equals(getClass())) {
			setID(Integer.valueOf(objectNewID));
			updatedObjectID = true;
		}
		DataObject beforeChangedClone = m_beforeChangedClone;
		if (beforeChangedClone != null) {
			// The before-change clone receives the same ID update and is then untracked, so it
			// does not stay registered in link maps.
			beforeChangedClone.updateObjectID(objectType, objectTempID, objectNewID);
			beforeChangedClone.untrackReferences(false);
		}
		return updatedObjectID;
	}
	@Override
	public DataObject cloneDataObject() {
		// The clone is built around the same primary object, then receives every field, including
		// IDs.
		TutorialStep cloneObj = new TutorialStep((TutorialStep)m_primaryObject);
		cloneObj.fromTutorialStep(this, true);
		return (cloneObj);
	}
	@Override
	public void fromDataObject(DataObject importObj) {
		fromTutorialStep((TutorialStep)importObj, true);
	}
	public void fromTutorialStep(TutorialStep importObj, boolean copyIDs) {
		// Each setter runs first, then its flag is overwritten with the source's flag, so the copy
		// carries the source's change state. The ID is copied only when positive. A source other
		// than the primary marks all fields modified.
		setGraphID(importObj.getGraphID());
		m_graphIdModified = importObj.m_graphIdModified;
		if (copyIDs) {
			m_objectTempID = importObj.m_objectTempID;
			if (importObj.getID() > 0) setID(importObj.getID());
			m_idModified = importObj.m_idModified;
		}
		setLabel(importObj.getLabel());
		m_labelModified = importObj.m_labelModified;
		setStepOrder(importObj.getStepOrder());
		m_stepOrderModified = importObj.m_stepOrderModified;
		setText(importObj.getText());
		m_textModified = importObj.m_textModified;
		setWebData(importObj.getWebData());
		m_webDataModified = importObj.m_webDataModified;
		if (importObj != m_primaryObject) markAllModifiedFlags();
	}
	@Override
	public void fromNetObject(NetObject importObj) {
		// A never-received object is treated as new while fields are applied. Only fields present
		// in the message are set, and the ID only when positive. trackReferences runs after
		// GraphID is set so the graph lookup uses the received value.
		if (!m_hasBeenReceived) m_newObject = true;
		if (importObj.getInt("ID") > 0) setID(importObj.getInt("ID"));
		if (importObj.contains("GraphID")) setGraphID(importObj.getInt("GraphID"));
		if (importObj.contains("Label")) setLabel(importObj.getString("Label"));
		if (importObj.contains("StepOrder")) setStepOrder(importObj.getInt("StepOrder"));
		if (importObj.contains("Text")) setText(importObj.getString("Text"));
		if (importObj.contains("WebData")) setWebData(importObj.getString("WebData"));
		
		trackReferences();
		m_newObject = false;
		m_hasBeenReceived = true;
	}
	@Override
	public void toNetObject(NetObject exportObj) {
		if (m_graphIdModified) exportObj.putInt("GraphID", m_graphId);
		// The temporary ID is always sent alongside the real ID, so the receiver can match the
		// two.
		if (m_idModified) {exportObj.putInt("TempID", m_objectTempID); exportObj.putInt("ID", m_id);}
		if (m_labelModified) exportObj.putString("Label", m_label);
		if (m_stepOrderModified) exportObj.putInt("StepOrder", m_stepOrder);
		if (m_textModified) exportObj.putString("Text", m_text);
		if (m_webDataModified) exportObj.putString("WebData", m_webData);
	}
}
