/*
 * Holds a push time that refers to one customer environment and one graph by integer ID, and keeps
 * those references consistent whether or not the referenced objects are loaded. Each ID setter
 * unlinks this object from the old target and then either registers it with the loaded target or
 * queues it in a per-DataAccess map of pending IDs. When the target later loads, getAndClear…
 * hands over the queued objects and links them. Per-field modified flags decide what toNetObject
 * exports, and fromNetObject applies incoming values and then calls trackReferences. The pending
 * maps are shared by every instance on one DataAccess and are guarded by locking on the class.
 */
package com.mc.obmodel;

import com.mc.common.model.AbstractDataObjectKey;
import com.mc.net.NetObject;

import java.sql.Date;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Set;

public class GraphPushDate extends DataObject {

	protected String m_uiDisplay = null;

	private int m_customerEnvironmentId = 0;
	/**
	 * Each *Modified flag is updated through checkModified and read by toNetObject, so only
	 * flagged fields are sent.
	 */
	private boolean m_customerEnvironmentIdModified;
	private CustomerEnvironment m_customerEnvironment = null;
	private int m_graphId = 0;
	private boolean m_graphIdModified;
	private Graph m_graph = null;
	private int m_id = 0;
	private boolean m_idModified;
	/**
	 * Defaults to the construction moment in milliseconds; getPushTimeString relies on
	 * java.sql.Date.toString, which prints only the date part.
	 */
	private Date m_pushTime = new java.sql.Date(System.currentTimeMillis());
	private boolean m_pushTimeModified;

	public GraphPushDate(DataAccess dataAccess, boolean newClientObject) {
		super(dataAccess, newClientObject, AbstractDataObjectKey.Type.INT);
	}

	public GraphPushDate(DataAccess dataAccess, DataCollection parentCollection, boolean newClientObject) {
		super(dataAccess, parentCollection, newClientObject, AbstractDataObjectKey.Type.INT);
	}

	public GraphPushDate(GraphPushDate primaryObject) {
		super(primaryObject);
	}

	@Override
	protected void markModified(DataTransaction joinTransaction) {
		// Forwards only for a primary object that is neither already modified nor new, so repeated
		// edits or edits to clones do not re-mark it.
		if (!isModifiedObject() && !isNewObject() && isPrimaryObject()) {
			super.markModified(joinTransaction);
			if (!isReceivedObject()) {
			}
		}
	}

	@Override
	protected void markAllModifiedFlags() {
		m_customerEnvironmentIdModified = true;
		m_graphIdModified = true;
		m_idModified = true;
		m_pushTimeModified = true;
	}

	@Override
	protected void clearModifiedFlags() {
		m_customerEnvironmentIdModified = false;
		m_graphIdModified = false;
		m_idModified = false;
		m_pushTimeModified = false;
	}

	@Override
	public String getIDString() {
		return String.valueOf(getID());
	}

	@Override
	public void setIDString(String newID) {
		// Integer.valueOf throws NumberFormatException for non-numeric text before setID runs.
		setID(Integer.valueOf(newID));
	}

	public int getCustomerEnvironmentID() {
		// Prefers the linked object's ID over the stored int, so the two agree once the
		// environment is resolved.
		if (m_customerEnvironment != null)
			return m_customerEnvironment.getID();
		else
			return m_customerEnvironmentId;
	}

	public void setCustomerEnvironmentID(int newValue) {
		// findObject gives the loaded environment for this ID, or null when it is not loaded,
		// which selects the queueing branch below.
		CustomerEnvironment newObj = m_dataAccess.findObject(CustomerEnvironment.class, newValue);
		// The change check is skipped only when a positive ID replaces a negative stored ID while
		// the resolved object stays the same; for example, stored -3, new 12, same object leaves
		// the flag untouched.
		if (newValue <= 0 || m_customerEnvironmentId >= 0 || newObj != m_customerEnvironment)
			m_customerEnvironmentIdModified = checkModified(m_customerEnvironmentId, newValue, m_customerEnvironmentIdModified);
		// The steps run in a fixed order: drop the back-reference on the old object, drop the
		// pending entry under the old ID, then link or queue under the new ID. Skipping a step
		// would leave this object listed in two places.
		if (m_customerEnvironment != null && m_customerEnvironment != newObj) {
			m_customerEnvironment.removeRefGraphPushDate(this);
		}
		if (newValue != m_customerEnvironmentId) {
			removeUnloadedCustomerEnvironmentRef(m_customerEnvironmentId);
		}
		if (newObj != null) {
			newObj.addRefGraphPushDate(this);
			removeUnloadedCustomerEnvironmentRef(newValue);
		} else {
			// With ID 5 not loaded, this object is placed in the pending set for 5 until
			// getAndClearUnloadedCustomerEnvironmentRefs runs for environment 5.
			addUnloadedCustomerEnvironmentRef(newValue);
		}
		m_customerEnvironment = newObj;
		m_customerEnvironmentId = newValue;
	}

	public CustomerEnvironment getCustomerEnvironment() {
		// Returns only an already linked object and never looks one up by ID, so it is null while
		// the environment is unloaded even if an ID is set.
		if (m_customerEnvironment != null) {
			return m_customerEnvironment;
		} else
			return null;
	}

	public void setCustomerEnvironment(CustomerEnvironment newValue) {
		int newID;
		// A null argument maps to ID 0, which addUnloadedCustomerEnvironmentRef treats as "no
		// reference" after clearing the link.
		if (newValue != null)
			newID = newValue.getID();
		else
			newID = 0;
		if (newID <= 0 || m_customerEnvironmentId >= 0 || newValue != m_customerEnvironment)
			m_customerEnvironmentIdModified = checkModified(m_customerEnvironmentId, newID, m_customerEnvironmentIdModified);
		if (m_customerEnvironment != null && m_customerEnvironment != newValue) {
			m_customerEnvironment.removeRefGraphPushDate(this);
		}
		if (m_customerEnvironmentId != newID) {
			removeUnloadedCustomerEnvironmentRef(m_customerEnvironmentId);
		}
		m_customerEnvironmentId = newID;
		if (newValue != null) {
			newValue.addRefGraphPushDate(this);
			removeUnloadedCustomerEnvironmentRef(newID);
		} else {
			addUnloadedCustomerEnvironmentRef(newID);
		}
		m_customerEnvironment = newValue;
	}

	void addUnloadedCustomerEnvironmentRef(int refCustomerEnvironmentID) {
		// Clears the link first so getCustomerEnvironment reports null while waiting. ID 0 and
		// non-primary objects are never queued, so only primary instances are relinked on load.
		m_customerEnvironment = null;
		if (refCustomerEnvironmentID == 0)
			return;
		if (!isPrimaryObject())
			return;
		synchronized (GraphPushDate.class) {
			if (m_dataAccess.s_GraphPushDateUnloadedCustomerEnvironmentRefs == null) {
				m_dataAccess.s_GraphPushDateUnloadedCustomerEnvironmentRefs = new HashMap<Integer, Set<GraphPushDate>>();
			}
			// The map and each per-ID LinkedHashSet are created lazily; the set keeps insertion
			// order and ignores a second add of the same object.
			if (!m_dataAccess.s_GraphPushDateUnloadedCustomerEnvironmentRefs.containsKey(refCustomerEnvironmentID))
				m_dataAccess.s_GraphPushDateUnloadedCustomerEnvironmentRefs.put(refCustomerEnvironmentID, new LinkedHashSet<GraphPushDate>());
			m_dataAccess.s_GraphPushDateUnloadedCustomerEnvironmentRefs.get(refCustomerEnvironmentID).add(this);
		}
	}

	private void removeUnloadedCustomerEnvironmentRef(int refCustomerEnvironmentID) {
		if (refCustomerEnvironmentID == 0)
			return;
		// An unlocked null test is a quick exit; the test is repeated inside the lock because
		// another thread may have emptied the map.
		if (m_dataAccess.s_GraphPushDateUnloadedCustomerEnvironmentRefs == null)
			return;
		synchronized (GraphPushDate.class) {
			if (m_dataAccess.s_GraphPushDateUnloadedCustomerEnvironmentRefs != null && m_dataAccess.s_GraphPushDateUnloadedCustomerEnvironmentRefs.containsKey(refCustomerEnvironmentID)) {
				m_dataAccess.s_GraphPushDateUnloadedCustomerEnvironmentRefs.get(refCustomerEnvironmentID).remove(this);
				// Empty sets are removed, and an empty map is set to null, so a null map always
				// means nothing is pending.
				if (m_dataAccess.s_GraphPushDateUnloadedCustomerEnvironmentRefs.get(refCustomerEnvironmentID).isEmpty())
					m_dataAccess.s_GraphPushDateUnloadedCustomerEnvironmentRefs.remove(refCustomerEnvironmentID);
				if (m_dataAccess.s_GraphPushDateUnloadedCustomerEnvironmentRefs.isEmpty())
					m_dataAccess.s_GraphPushDateUnloadedCustomerEnvironmentRefs = null;
			}
		}
	}

	/**
	 * Removes the whole pending set for the loaded environment's ID and assigns the field
	 * directly. Neither modified flags nor the environment's back-references are touched here.
	 * Returns an empty set, never null, when nothing was pending.
	 */
	static Collection<GraphPushDate> getAndClearUnloadedCustomerEnvironmentRefs(CustomerEnvironment loadedCustomerEnvironment) {
		int loadedCustomerEnvironmentID = loadedCustomerEnvironment.getID();
		DataAccess dataAccess = loadedCustomerEnvironment.getDataAccess();
		synchronized (GraphPushDate.class) {
			if (dataAccess.s_GraphPushDateUnloadedCustomerEnvironmentRefs == null)
				return new LinkedHashSet<GraphPushDate>();
			else if (!dataAccess.s_GraphPushDateUnloadedCustomerEnvironmentRefs.containsKey(loadedCustomerEnvironmentID))
				return new LinkedHashSet<GraphPushDate>();
			Set<GraphPushDate> refGraphPushDates = dataAccess.s_GraphPushDateUnloadedCustomerEnvironmentRefs.remove(loadedCustomerEnvironmentID);
			if (dataAccess.s_GraphPushDateUnloadedCustomerEnvironmentRefs.isEmpty())
				dataAccess.s_GraphPushDateUnloadedCustomerEnvironmentRefs = null;
			for (GraphPushDate currGraphPushDate : refGraphPushDates) {
				currGraphPushDate.m_customerEnvironment = loadedCustomerEnvironment;
			}
			return refGraphPushDates;
		}
	}

	public int getGraphID() {
		if (m_graph != null)
			return m_graph.getID();
		else
			return m_graphId;
	}

	/**
	 * Mirrors setCustomerEnvironmentID for the graph reference, including the skipped change check
	 * when a positive ID replaces a negative one for the same resolved object.
	 */
	public void setGraphID(int newValue) {
		Graph newObj = m_dataAccess.findObject(Graph.class, newValue);
		if (newValue <= 0 || m_graphId >= 0 || newObj != m_graph)
			m_graphIdModified = checkModified(m_graphId, newValue, m_graphIdModified);
		if (m_graph != null && m_graph != newObj) {
			m_graph.removeRefGraphPushDate(this);
		}
		if (newValue != m_graphId) {
			removeUnloadedGraphRef(m_graphId);
		}
		if (newObj != null) {
			newObj.addRefGraphPushDate(this);
			removeUnloadedGraphRef(newValue);
		} else {
			addUnloadedGraphRef(newValue);
		}
		m_graph = newObj;
		m_graphId = newValue;
	}

	public Graph getGraph() {
		if (m_graph != null) {
			return m_graph;
		} else
			return null;
	}

	public void setGraph(Graph newValue) {
		int newID;
		if (newValue != null)
			newID = newValue.getID();
		else
			newID = 0;
		if (newID <= 0 || m_graphId >= 0 || newValue != m_graph)
			m_graphIdModified = checkModified(m_graphId, newID, m_graphIdModified);
		if (m_graph != null && m_graph != newValue) {
			m_graph.removeRefGraphPushDate(this);
		}
		if (m_graphId != newID) {
			removeUnloadedGraphRef(m_graphId);
		}
		m_graphId = newID;
		if (newValue != null) {
			newValue.addRefGraphPushDate(this);
			removeUnloadedGraphRef(newID);
		} else {
			addUnloadedGraphRef(newID);
		}
		m_graph = newValue;
	}

	/**
	 * Same queueing rules as addUnloadedCustomerEnvironmentRef, on the separate graph map.
	 */
	void addUnloadedGraphRef(int refGraphID) {
		m_graph = null;
		if (refGraphID == 0)
			return;
		if (!isPrimaryObject())
			return;
		synchronized (GraphPushDate.class) {
			if (m_dataAccess.s_GraphPushDateUnloadedGraphRefs == null) {
				m_dataAccess.s_GraphPushDateUnloadedGraphRefs = new HashMap<Integer, Set<GraphPushDate>>();
			}
			if (!m_dataAccess.s_GraphPushDateUnloadedGraphRefs.containsKey(refGraphID))
				m_dataAccess.s_GraphPushDateUnloadedGraphRefs.put(refGraphID, new LinkedHashSet<GraphPushDate>());
			m_dataAccess.s_GraphPushDateUnloadedGraphRefs.get(refGraphID).add(this);
		}
	}

	private void removeUnloadedGraphRef(int refGraphID) {
		if (refGraphID == 0)
			return;
		if (m_dataAccess.s_GraphPushDateUnloadedGraphRefs == null)
			return;
		synchronized (GraphPushDate.class) {
			if (m_dataAccess.s_GraphPushDateUnloadedGraphRefs != null && m_dataAccess.s_GraphPushDateUnloadedGraphRefs.containsKey(refGraphID)) {
				m_dataAccess.s_GraphPushDateUnloadedGraphRefs.get(refGraphID).remove(this);
				if (m_dataAccess.s_GraphPushDateUnloadedGraphRefs.get(refGraphID).isEmpty())
					m_dataAccess.s_GraphPushDateUnloadedGraphRefs.remove(refGraphID);
				if (m_dataAccess.s_GraphPushDateUnloadedGraphRefs.isEmpty())
					m_dataAccess.s_GraphPushDateUnloadedGraphRefs = null;
			}
		}
	}

	/**
	 * Counterpart of getAndClearUnloadedCustomerEnvironmentRefs: it empties the graph's pending
	 * entry and links each queued object to the loaded graph.
	 */
	static Collection<GraphPushDate> getAndClearUnloadedGraphRefs(Graph loadedGraph) {
		int loadedGraphID = loadedGraph.getID();
		DataAccess dataAccess = loadedGraph.getDataAccess();
		synchronized (GraphPushDate.class) {
			if (dataAccess.s_GraphPushDateUnloadedGraphRefs == null)
				return new LinkedHashSet<GraphPushDate>();
			else if (!dataAccess.s_GraphPushDateUnloadedGraphRefs.containsKey(loadedGraphID))
				return new LinkedHashSet<GraphPushDate>();
			Set<GraphPushDate> refGraphPushDates = dataAccess.s_GraphPushDateUnloadedGraphRefs.remove(loadedGraphID);
			if (dataAccess.s_GraphPushDateUnloadedGraphRefs.isEmpty())
				dataAccess.s_GraphPushDateUnloadedGraphRefs = null;
			for (GraphPushDate currGraphPushDate : refGraphPushDates) {
				currGraphPushDate.m_graph = loadedGraph;
			}
			return refGraphPushDates;
		}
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
		// Falls back to the temporary ID while no real ID has been assigned (m_id is 0).
		if (m_id == 0) {
			return getObjectTempID();
		} else
			return m_id;
	}

	public void setID(int newValue) {
		// The object is untracked before the change and retracked afterwards, so it is
		// re-registered under the new value.
		if (m_id <= 0 || m_id != newValue) {
			unTrackObject();
		}
		// The change check is skipped only when a positive ID arrives while m_objectTempID is
		// negative and m_id is not yet positive.
		if (newValue <= 0 || m_objectTempID >= 0 || m_id > 0)
			m_idModified = checkModified(m_id, newValue, m_idModified);
		m_id = newValue;
		// A positive ID counts down m_objectIDLatch, releasing anything waiting on it.
		if (m_id > 0)
			m_objectIDLatch.countDown();
		trackObject();
	}

	public Date getPushTime() {
		if (m_pushTime != null) {
			// Returns a copy so callers cannot change the stored date; setPushTime, by contrast,
			// keeps the reference it is given.
			return (Date) m_pushTime.clone();
		} else
			return null;
	}

	/**
	 * Stamps the current time through the flag-checking setter.
	 */
	public void setPushTime() {
		setPushTime(new java.sql.Date((new java.util.Date()).getTime()));
	}
	
	public String getPushTimeString() {
		return m_pushTime != null ? m_pushTime.toString() : null;
	}

	public void setPushTime(Date newValue) {
		m_pushTimeModified = checkModified(m_pushTime, newValue, m_pushTimeModified);
		m_pushTime = newValue;
	}

	@Override
	public void setUIDisplay(String uiDisplay) {
		m_uiDisplay = uiDisplay;
	}

	@Override
	public String toString() {
		String toString;
		// Shows the text given to setUIDisplay, or "<unnamed>" when none was set.
		if (m_uiDisplay != null)
			toString = m_uiDisplay;
		else
			toString = "<unnamed>";
		return toString;
	}

	@Override
	public void trackReferences() {
		// Only primary objects take part in reference tracking; clones return here.
		if (!isPrimaryObject()) {
			return;
		}
		// Resolves a still-unlinked ID through findObject before deciding whether to link or
		// queue; fromNetObject relies on this after setting the IDs.
		if (m_customerEnvironment == null) {
			m_customerEnvironment = m_dataAccess.findObject(CustomerEnvironment.class, m_customerEnvironmentId);
		}
		if (m_customerEnvironment != null) {
			m_customerEnvironment.addRefGraphPushDate(this);
		} else {
			this.addUnloadedCustomerEnvironmentRef(m_customerEnvironmentId);
		}
		if (m_graph == null) {
			m_graph = m_dataAccess.findObject(Graph.class, m_graphId);
		}
		if (m_graph != null) {
			m_graph.addRefGraphPushDate(this);
		} else {
			this.addUnloadedGraphRef(m_graphId);
		}
	}

	@Override
	public void untrackReferences(boolean unloadingObject) {
		if (!isPrimaryObject()) {
			return;
		}
		if (m_customerEnvironment != null) {
			m_customerEnvironment.removeRefGraphPushDate(this);
			m_customerEnvironment = null;
		}
		// The pending entry is removed by ID even when the object was linked, covering both
		// states.
		this.removeUnloadedCustomerEnvironmentRef(m_customerEnvironmentId);
		if (m_graph != null) {
			m_graph.removeRefGraphPushDate(this);
			m_graph = null;
		}
		this.removeUnloadedGraphRef(m_graphId);
	}

	@Override
	protected void deleteCascade() {
	}

	@Override
	public boolean equals(int uniqueID) {
		if (this.matchObjectID(uniqueID))
			return true;
		return false;
	}

	@Override
	public boolean equals(Object thatObject) {
		if (this == thatObject)
			return true;
		if (!(thatObject instanceof GraphPushDate))
			return false;
		final GraphPushDate aObject = (GraphPushDate) thatObject;
		// Matches on either the other object's ID or its temporary ID, so a copy that has received
		// its real ID still equals one known by the temporary ID.
		if (!matchObjectID(aObject.getID()) && !matchObjectID(aObject.getObjectTempID()))
			return false;
		return true;
	}

	@Override
	public int hashCode() {
		// A constant keeps hashCode consistent with equals, whose result depends on IDs that
		// change after assignment.
		return 0;
	}

	@Override
	public boolean updateObjectID(Class<? extends DataObject> objectType, int objectTempID, String objectNewID) {
		boolean updatedObjectID = false;
		if (objectType.equals(CustomerEnvironment.class) && m_customerEnvironmentId == objectTempID) {
			this.setCustomerEnvironmentID(Integer.valueOf(objectNewID));
			updatedObjectID = true;
		}
		if (objectType.equals(Graph.class) && m_graphId == objectTempID) {
			this.setGraphID(Integer.valueOf(objectNewID));
			updatedObjectID = true;
		}
		if (this.m_objectTempID == objectTempID && objectType.equals(this.getClass())) {
			this.setID(Integer.valueOf(objectNewID));
			updatedObjectID = true;
		}
		// The before-change clone gets the same rewrite and is then untracked.
		DataObject beforeChangedClone = this.m_beforeChangedClone;
		if (beforeChangedClone != null) {
			beforeChangedClone.updateObjectID(objectType, objectTempID, objectNewID);
			beforeChangedClone.untrackReferences(false);
		}
		return updatedObjectID;
	}

	@Override
	public DataObject cloneDataObject() {
		// Builds the copy on the primary object, then copies this object's current state, IDs
		// included.
		GraphPushDate cloneObj = new GraphPushDate((GraphPushDate) m_primaryObject);
		cloneObj.fromGraphPushDate(this, true);
		return cloneObj;
	}

	@Override
	public void fromDataObject(DataObject importObj) {
		this.fromGraphPushDate((GraphPushDate) importObj, true);
	}

	public void fromGraphPushDate(GraphPushDate importObj, boolean copyIDs) {
		// The setters run first, so links and pending maps are updated, and then each flag is
		// overwritten with the source's flag so the copy mirrors its pending changes.
		this.setCustomerEnvironmentID(importObj.getCustomerEnvironmentID());
		m_customerEnvironmentIdModified = importObj.m_customerEnvironmentIdModified;
		this.setGraphID(importObj.getGraphID());
		m_graphIdModified = importObj.m_graphIdModified;
		if (copyIDs) {
			m_objectTempID = importObj.m_objectTempID;
			// Only a positive ID is copied, so a source that still has only a temporary ID does
			// not reset this object's ID.
			if (importObj.getID() > 0)
				setID(importObj.getID());
			m_idModified = importObj.m_idModified;
		}
		if (importObj.getPushTime() != null)
			this.setPushTime((Date) importObj.getPushTime().clone());
		else
			this.setPushTime(null);
		m_pushTimeModified = importObj.m_pushTimeModified;
		// Importing from anything other than the primary marks every field as modified for export.
		if (importObj != m_primaryObject)
			this.markAllModifiedFlags();
	}

	@Override
	public void fromNetObject(NetObject importObj) {
		// Marks the object new during its first receive only; it is reset to false at the end.
		if (!m_hasBeenReceived)
			m_newObject = true;
		// Only a positive ID is applied, and other fields are set only when their key is present,
		// so a partial message keeps the current values.
		if (importObj.getInt("ID") > 0) {
			setID(importObj.getInt("ID"));
		}
		if (importObj.contains("CustomerEnvironmentID")) {
			this.setCustomerEnvironmentID(importObj.getInt("CustomerEnvironmentID"));
		}
		if (importObj.contains("GraphID")) {
			this.setGraphID(importObj.getInt("GraphID"));
		}
		if (importObj.contains("PushTime")) {
			// A PushTime of 0 stands for null, matching the encoding in toNetObject.
			if (importObj.getLong("PushTime") != 0L)
				this.setPushTime(new java.sql.Date(importObj.getLong("PushTime")));
			else
				this.setPushTime((Date) null);
		}
		// Links or queues the references only after both IDs are in place.
		this.trackReferences();
		m_newObject = false;
		m_hasBeenReceived = true;
	}

	@Override
	public void toNetObject(NetObject exportObj) {
		if (m_customerEnvironmentIdModified) {
			exportObj.putInt("CustomerEnvironmentID", m_customerEnvironmentId);
		}
		if (m_graphIdModified) {
			exportObj.putInt("GraphID", m_graphId);
		}
		// An ID change sends TempID together with ID.
		if (m_idModified) {
			exportObj.putInt("TempID", m_objectTempID);
			exportObj.putInt("ID", m_id);
		}
		if (m_pushTimeModified) {
			// A null push time is written as 0, which fromNetObject reads back as null.
			if (m_pushTime != null)
				exportObj.putLong("PushTime", m_pushTime.getTime());
			else
				exportObj.putLong("PushTime", 0L);
		}
	}
}
