/*
 * Represents one graph configuration record as an INT-keyed data collection that holds its own
 * primary key, a dummy ID field, and reverse links to the Graph, GraphAutoscoutConfig,
 * GraphConfigValue and GraphScreenIgnore objects that point at it. Setters keep per-field modified
 * flags, and toNetObject exports only flagged fields, while fromNetObject and fromGraphConfig fill
 * the object from a network message or another instance. Reverse links live in lazily created sets
 * guarded by this object's lock. trackReferences fills them from each referencing type's pending
 * list, and untrackReferences empties them and, when unloading, hands this ID back to those
 * objects. The object also creates and lists child objects of eight types.
 */
package com.mc.obmodel;

import com.mc.common.model.AbstractDataObjectKey;
import com.mc.net.NetObject;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

public class GraphConfig extends DataCollection {

	/**
	 * Create a new object.
	 * @param dataAccess		DataAccess that contains this object.
	 * @param newClientObject	If true, object is created with values for a new
	 *							client object.
	 */
	public GraphConfig(DataAccess dataAccess, boolean newClientObject) {
		// Both non-copy constructors fix the key type as INT, matching the int primary key field
		// below.
		super(dataAccess, newClientObject, AbstractDataObjectKey.Type.INT);
	}

	/**
	 * Create a new collection child object.
	 * @param dataAccess		DataAccess that contains this object.
	 * @param parentCollection	Parent collection.
	 * @param newClientObject	If true, object is created with values for a new
	 *							client object.
	 */
	public GraphConfig(DataAccess dataAccess, DataCollection parentCollection, boolean newClientObject) {
		super(dataAccess, parentCollection, newClientObject, AbstractDataObjectKey.Type.INT);
	}

	/**
	 * Create an object based on a primary object.
	 * @param primaryObject	Primary object.
	 */
	public GraphConfig(GraphConfig primaryObject) {
		// Builds a secondary object tied to primaryObject; cloneDataObject uses this and then
		// copies field values in with fromGraphConfig.
		super(primaryObject);
	}

	// Mark object modified.
	protected void markModified(DataTransaction joinTransaction) {
		// Normal processing.
		if (!isModifiedObject() && !isNewObject()) {
			// Only primary objects are added to the transaction.
			if (isPrimaryObject()) {
				// Only an existing, not yet modified primary object reaches the superclass, so
				// repeated calls, new objects and non-primary copies leave the joined transaction
				// untouched.
				super.markModified(joinTransaction);

				// Check for Collection specific pending notifications.
				if (!isReceivedObject()) {
				}
			}
		}
	}

	/**
	 * Text returned by toString; while it is null, toString falls back to a fixed placeholder.
	 */
	protected String m_uiDisplay = null;
	
	/**
	 * Dummy ID data field.
	 */
	private int m_dummyId = 0;
	/**
	 * Each data field has a paired modified flag, and toNetObject writes a field only while its
	 * flag is set.
	 */
	private boolean m_dummyIdModified;

	/**
	 * Primary key data field.
	 */
	private int m_id = 0;
	private boolean m_idModified;

	/**
	 * fromGraphConfig calls this when copying from anything other than the primary object, so
	 * every field goes out on the next export.
	 */
	protected void markAllModifiedFlags() {
		m_dummyIdModified = true;
		m_idModified = true;
	}

	/**
	 * With both flags cleared, the next toNetObject writes neither DummyID nor the TempID/ID pair
	 * until a setter or import sets them again.
	 */
	protected void clearModifiedFlags() {
		m_dummyIdModified = false;
		m_idModified = false;
	}

	/**
	 * @return Get ID as string.
	 */
	public String getIDString() {
		// Goes through getID, so an object without a real key yields its temporary ID as text.
		return String.valueOf(getID());
	}

	/**
	 * @param newID New ID value as string.
	 */
	public void setIDString(String newID) {
		// Integer.valueOf throws NumberFormatException for null or non-numeric text before setID
		// runs, so tracking and flags stay as they were.
		setID(Integer.valueOf(newID));
	}

	/**
	 * @return Return DummyID value.
	 */
	public int getDummyID() {
		return m_dummyId;
	}

	/**
	 * @param newValue New assignment value for DummyID.
	 */
	public void setDummyID(int newValue) {
		// Update field modified flag.
		m_dummyIdModified = checkModified(m_dummyId, newValue, m_dummyIdModified);
		// Assign value updated.
		m_dummyId = newValue;
	}

	/**
	 * @return Temp/assigned object ID.
	 */
	public int getObjectID() {
		// Same value as getID, so a new object reports its temporary ID here as well.
		return getID();
	}

	/**
	 * @param id New assigned object ID.
	 */
	public void setObjectID(int id) {
		setID(id);
	}

	public int getID() {
		// For new objects return temp ID.
		if (m_id == 0) {
			// Only zero triggers the fallback: with m_id 0 and temp ID -3 this returns -3, while a
			// negative stored m_id is returned unchanged.
			return getObjectTempID();
		}
		return m_id;
	}

	/**
	 * @param newValue New assignment value for ID.
	 */
	public void setID(int newValue) {
		// Manage object tracking for a new primary key value.
		if (m_id <= 0 || m_id != newValue) {
			// Untracking happens only while the object has no positive ID or the ID changes, so the
			// old key is dropped before the new one is set. trackObject below then registers the
			// object under whatever ID it now has.
			unTrackObject();
		}
		// The flag is left alone only when a positive key is assigned to an object whose temp ID
		// is negative and which has no positive key yet. Example: m_id 0, temp ID -5, newValue 42
		// gives false, false, false, so the first real key does not mark the field modified; a
		// later change from 42 to 43 passes on m_id > 0.
		if (newValue <= 0 || m_objectTempID >= 0 || m_id > 0) {
			// Update field modified flag.
			m_idModified = checkModified(m_id, newValue, m_idModified);
		}
		// Assign value updated.
		m_id = newValue;
		// Release waiters once an object ID is assigned.
		if (m_id > 0) {
			// Any thread blocked on the ID latch is released once a positive key exists; later
			// assignments count down again, which is harmless for an already open latch.
			m_objectIDLatch.countDown();
		}
		// Manage object tracking for a new primary key value.
		trackObject();
	}

	// Reverse references to this object.
	//
	private Collection<Graph> m_reverseGraphCache = null;
	/**
	 * Returns a snapshot, so callers may keep or iterate the array while links are added or
	 * removed concurrently.
	 */
	public Graph[] getGraphs() {
		Set<Graph> returnObjects = new LinkedHashSet<Graph>();
		// loadCollection runs first so the cache can be filled before it is read.
		loadCollection();
		// Get all cached entries.
		if (m_reverseGraphCache != null) {
			// The unlocked null check only skips the lock when there is nothing to copy; the copy
			// itself is taken under the lock.
			synchronized (this) {
				// Check again while synchronized.
				if (m_reverseGraphCache != null) {
					returnObjects.addAll(m_reverseGraphCache);
				}
			}
		}
		// An absent cache yields an empty array; otherwise elements come out in insertion order.
		return returnObjects.toArray(new Graph[0]);
	}
	/**
	 * Null and non-primary objects are ignored, so the set holds only primary Graph objects, and
	 * adding one twice keeps a single entry.
	 */
	public void addRefGraph(Graph addObj) {
		if (addObj == null) {
			return;
		}
		if (!addObj.isPrimaryObject()) {
			return;
		}
		if (m_reverseGraphCache == null) {
			synchronized (this) {
				if (m_reverseGraphCache == null) {
					m_reverseGraphCache = new LinkedHashSet<Graph>();
				}
			}
		}
		// The add itself runs under the lock, and the set is recreated if a concurrent
		// removeRefGraph nulled it after the check above.
		synchronized (this) {
			if (m_reverseGraphCache == null) {
				m_reverseGraphCache = new LinkedHashSet<Graph>();
			}
			m_reverseGraphCache.add(addObj);
		}
	}

	/**
	 * Package-private, so only classes in this package can drop a link.
	 */
	void removeRefGraph(Graph removeObj) {
		if (removeObj == null) {
			return;
		}
		if (m_reverseGraphCache != null) {
			synchronized (this) {
				// Check again while synchronized.
				if (m_reverseGraphCache != null) {
					m_reverseGraphCache.remove(removeObj);
					// An emptied set is discarded, so getGraphs and untrackReferences treat it
					// exactly like a set never created.
					if (m_reverseGraphCache.isEmpty()) {
						m_reverseGraphCache = null;
					}
				}
			}
		}
	}

	private Collection<GraphAutoscoutConfig> m_reverseGraphAutoscoutConfigCache = null;
	/**
	 * deleteCascade reads this list, so every config returned here is deleted along with this
	 * object.
	 */
	public GraphAutoscoutConfig[] getGraphAutoscoutConfigs() {
		Set<GraphAutoscoutConfig> returnObjects = new LinkedHashSet<GraphAutoscoutConfig>();
		loadCollection();
		// Get all cached entries.
		if (m_reverseGraphAutoscoutConfigCache != null) {
			synchronized (this) {
				// Check again while synchronized.
				if (m_reverseGraphAutoscoutConfigCache != null) {
					returnObjects.addAll(m_reverseGraphAutoscoutConfigCache);
				}
			}
		}
		return returnObjects.toArray(new GraphAutoscoutConfig[0]);
	}
	/**
	 * Same rules as addRefGraph: null and non-primary objects are dropped, and the add happens
	 * under this object's lock.
	 */
	public void addRefGraphAutoscoutConfig(GraphAutoscoutConfig addObj) {
		if (addObj == null) {
			return;
		}
		if (!addObj.isPrimaryObject()) {
			return;
		}
		if (m_reverseGraphAutoscoutConfigCache == null) {
			synchronized (this) {
				if (m_reverseGraphAutoscoutConfigCache == null) {
					m_reverseGraphAutoscoutConfigCache = new LinkedHashSet<GraphAutoscoutConfig>();
				}
			}
		}
		synchronized (this) {
			if (m_reverseGraphAutoscoutConfigCache == null) {
				m_reverseGraphAutoscoutConfigCache = new LinkedHashSet<GraphAutoscoutConfig>();
			}
			m_reverseGraphAutoscoutConfigCache.add(addObj);
		}
	}

	/**
	 * Removing the last entry nulls the set so the next add starts a fresh one.
	 */
	void removeRefGraphAutoscoutConfig(GraphAutoscoutConfig removeObj) {
		if (removeObj == null) {
			return;
		}
		if (m_reverseGraphAutoscoutConfigCache != null) {
			synchronized (this) {
				// Check again while synchronized.
				if (m_reverseGraphAutoscoutConfigCache != null) {
					m_reverseGraphAutoscoutConfigCache.remove(removeObj);
					if (m_reverseGraphAutoscoutConfigCache.isEmpty()) {
						m_reverseGraphAutoscoutConfigCache = null;
					}
				}
			}
		}
	}

	private Collection<GraphConfigValue> m_reverseGraphConfigValueCache = null;
	/**
	 * Also feeds deleteCascade, so these values are deleted with this configuration.
	 */
	public GraphConfigValue[] getGraphConfigValues() {
		Set<GraphConfigValue> returnObjects = new LinkedHashSet<GraphConfigValue>();
		loadCollection();
		// Get all cached entries.
		if (m_reverseGraphConfigValueCache != null) {
			synchronized (this) {
				// Check again while synchronized.
				if (m_reverseGraphConfigValueCache != null) {
					returnObjects.addAll(m_reverseGraphConfigValueCache);
				}
			}
		}
		return returnObjects.toArray(new GraphConfigValue[0]);
	}
	/**
	 * Only primary GraphConfigValue objects are kept; duplicates collapse because the cache is a
	 * set.
	 */
	public void addRefGraphConfigValue(GraphConfigValue addObj) {
		if (addObj == null) {
			return;
		}
		if (!addObj.isPrimaryObject()) {
			return;
		}
		if (m_reverseGraphConfigValueCache == null) {
			synchronized (this) {
				if (m_reverseGraphConfigValueCache == null) {
					m_reverseGraphConfigValueCache = new LinkedHashSet<GraphConfigValue>();
				}
			}
		}
		synchronized (this) {
			if (m_reverseGraphConfigValueCache == null) {
				m_reverseGraphConfigValueCache = new LinkedHashSet<GraphConfigValue>();
			}
			m_reverseGraphConfigValueCache.add(addObj);
		}
	}

	/**
	 * Null input and an absent cache both return without taking the lock.
	 */
	void removeRefGraphConfigValue(GraphConfigValue removeObj) {
		if (removeObj == null) {
			return;
		}
		if (m_reverseGraphConfigValueCache != null) {
			synchronized (this) {
				// Check again while synchronized.
				if (m_reverseGraphConfigValueCache != null) {
					m_reverseGraphConfigValueCache.remove(removeObj);
					if (m_reverseGraphConfigValueCache.isEmpty()) {
						m_reverseGraphConfigValueCache = null;
					}
				}
			}
		}
	}

	private Collection<GraphScreenIgnore> m_reverseGraphScreenIgnoreCache = null;
	/**
	 * Also read by deleteCascade, so these entries go when this object is deleted.
	 */
	public GraphScreenIgnore[] getGraphScreenIgnores() {
		Set<GraphScreenIgnore> returnObjects = new LinkedHashSet<GraphScreenIgnore>();
		loadCollection();
		// Get all cached entries.
		if (m_reverseGraphScreenIgnoreCache != null) {
			synchronized (this) {
				// Check again while synchronized.
				if (m_reverseGraphScreenIgnoreCache != null) {
					returnObjects.addAll(m_reverseGraphScreenIgnoreCache);
				}
			}
		}
		return returnObjects.toArray(new GraphScreenIgnore[0]);
	}
	/**
	 * The set is created on first use under the lock, and the add is done under the same lock.
	 */
	public void addRefGraphScreenIgnore(GraphScreenIgnore addObj) {
		if (addObj == null) {
			return;
		}
		if (!addObj.isPrimaryObject()) {
			return;
		}
		if (m_reverseGraphScreenIgnoreCache == null) {
			synchronized (this) {
				if (m_reverseGraphScreenIgnoreCache == null) {
					m_reverseGraphScreenIgnoreCache = new LinkedHashSet<GraphScreenIgnore>();
				}
			}
		}
		synchronized (this) {
			if (m_reverseGraphScreenIgnoreCache == null) {
				m_reverseGraphScreenIgnoreCache = new LinkedHashSet<GraphScreenIgnore>();
			}
			m_reverseGraphScreenIgnoreCache.add(addObj);
		}
	}

	/**
	 * An emptied cache is set back to null rather than kept as an empty set.
	 */
	void removeRefGraphScreenIgnore(GraphScreenIgnore removeObj) {
		if (removeObj == null) {
			return;
		}
		if (m_reverseGraphScreenIgnoreCache != null) {
			synchronized (this) {
				// Check again while synchronized.
				if (m_reverseGraphScreenIgnoreCache != null) {
					m_reverseGraphScreenIgnoreCache.remove(removeObj);
					if (m_reverseGraphScreenIgnoreCache.isEmpty()) {
						m_reverseGraphScreenIgnoreCache = null;
					}
				}
			}
		}
	}

	/**
	 * Passing null restores the placeholder returned by toString.
	 */
	public void setUIDisplay(String uiDisplay) {
		m_uiDisplay = uiDisplay;
	}

	/**
	 * Ignores both IDs, so two distinct objects with no display text print the same placeholder.
	 */
	public String toString() {
		if (m_uiDisplay != null) {
			return m_uiDisplay;
		}
		
		return "<unnamed>";
	}

	// Associate this object with related/referenced objects.
	public void trackReferences() {
		// Non-primary copies keep no reverse links, so they neither consume the pending lists nor
		// fill caches.
		if (!isPrimaryObject()) {
			return;
		}
		// Object lists.
		for (Graph refGraph: Graph.getAndClearUnloadedGraphConfigRefs(this)) {
			addRefGraph(refGraph);
		}
		// Object lists.
		for (GraphAutoscoutConfig refGraphAutoscoutConfig: GraphAutoscoutConfig.getAndClearUnloadedGraphConfigRefs(this)) {
			addRefGraphAutoscoutConfig(refGraphAutoscoutConfig);
		}
		// Object lists.
		for (GraphConfigValue refGraphConfigValue: GraphConfigValue.getAndClearUnloadedGraphConfigRefs(this)) {
			addRefGraphConfigValue(refGraphConfigValue);
		}
		// Object lists.
		for (GraphScreenIgnore refGraphScreenIgnore: GraphScreenIgnore.getAndClearUnloadedGraphConfigRefs(this)) {
			addRefGraphScreenIgnore(refGraphScreenIgnore);
		}
	}

	/**
	 * Only primary objects have reverse links to clear, so copies return at once.
	 */
	public void untrackReferences(boolean unloadingObject) {
		// Only process for primary objects.
		if (!isPrimaryObject()) {
			return;
		}
		Collection<Graph> reverseGraphCache = new LinkedHashSet<Graph>();
		// Each cache is detached under the lock and then walked outside it, so the callbacks below
		// never run while this object is locked.
		synchronized (this) {
			if (m_reverseGraphCache != null) {
				reverseGraphCache = m_reverseGraphCache;
				m_reverseGraphCache = null;
			}
		}
		if (unloadingObject) {
			// Record unloaded back on reference object list.
			for (Graph reverseGraph: reverseGraphCache) {
				// When unloading, each referencing object is told this ID, so a later
				// trackReferences call on a reloaded instance can collect it back; getID may give
				// the temporary ID if no real key was assigned.
				reverseGraph.addUnloadedGraphConfigRef(getID());
			}
		}

		Collection<GraphAutoscoutConfig> reverseGraphAutoscoutConfigCache = new LinkedHashSet<GraphAutoscoutConfig>();
		synchronized (this) {
			if (m_reverseGraphAutoscoutConfigCache != null) {
				reverseGraphAutoscoutConfigCache = m_reverseGraphAutoscoutConfigCache;
				m_reverseGraphAutoscoutConfigCache = null;
			}
		}
		if (unloadingObject) {
			// Record unloaded back on reference object list.
			for (GraphAutoscoutConfig reverseGraphAutoscoutConfig: reverseGraphAutoscoutConfigCache) {
				reverseGraphAutoscoutConfig.addUnloadedGraphConfigRef(getID());
			}
		}

		Collection<GraphConfigValue> reverseGraphConfigValueCache = new LinkedHashSet<GraphConfigValue>();
		synchronized (this) {
			if (m_reverseGraphConfigValueCache != null) {
				reverseGraphConfigValueCache = m_reverseGraphConfigValueCache;
				m_reverseGraphConfigValueCache = null;
			}
		}
		if (unloadingObject) {
			// Record unloaded back on reference object list.
			for (GraphConfigValue reverseGraphConfigValue: reverseGraphConfigValueCache) {
				reverseGraphConfigValue.addUnloadedGraphConfigRef(getID());
			}
		}

		Collection<GraphScreenIgnore> reverseGraphScreenIgnoreCache = new LinkedHashSet<GraphScreenIgnore>();
		synchronized (this) {
			if (m_reverseGraphScreenIgnoreCache != null) {
				reverseGraphScreenIgnoreCache = m_reverseGraphScreenIgnoreCache;
				m_reverseGraphScreenIgnoreCache = null;
			}
		}
		if (unloadingObject) {
			// Record unloaded back on reference object list.
			for (GraphScreenIgnore reverseGraphScreenIgnore: reverseGraphScreenIgnoreCache) {
				reverseGraphScreenIgnore.addUnloadedGraphConfigRef(getID());
			}
		}
	}
	
	/**
	 * Graph links are not followed here; only autoscout configs, config values and screen ignores
	 * are deleted.
	 */
	protected void deleteCascade() {
		// Cascade delete objects.
		GraphAutoscoutConfig[] m_graphConfigGraphAutoscoutConfigList = getGraphAutoscoutConfigs();
		for (int index = 0; index < m_graphConfigGraphAutoscoutConfigList.length; index++) {
			// Objects already marked deleted are skipped. Each loop walks a snapshot array, so
			// cache changes made during delete do not affect the iteration.
			if (!m_graphConfigGraphAutoscoutConfigList[index].isDeletedObject()) {
				m_graphConfigGraphAutoscoutConfigList[index].delete();
			}
		}
		GraphConfigValue[] m_graphConfigGraphConfigValueList = getGraphConfigValues();
		for (int index = 0; index < m_graphConfigGraphConfigValueList.length; index++) {
			if (!m_graphConfigGraphConfigValueList[index].isDeletedObject()) {
				m_graphConfigGraphConfigValueList[index].delete();
			}
		}
		GraphScreenIgnore[] m_graphConfigGraphScreenIgnoreList = getGraphScreenIgnores();
		for (int index = 0; index < m_graphConfigGraphScreenIgnoreList.length; index++) {
			if (!m_graphConfigGraphScreenIgnoreList[index].isDeletedObject()) {
				m_graphConfigGraphScreenIgnoreList[index].delete();
			}
		}
	}

	/**
	 * @see DataObject#equals(int)
	 */
	public boolean equals(int uniqueID) {
		// Delegates entirely to matchObjectID, so the test depends on how the superclass compares
		// real and temporary IDs.
		if (matchObjectID(uniqueID)) {
			return true;
		}
		return false;
	}
	
	/**
	 * @see java.lang.Object#equals(java.lang.Object)
	 */
	public boolean equals(Object thatObject) {
		if (this == thatObject) {
			return true;
		}
		if (!(thatObject instanceof GraphConfig)) {
			return false;
		}
		GraphConfig aObject = (GraphConfig) thatObject;
		// Another GraphConfig is equal if either its current ID or its temp ID matches this
		// object, so a copy still holding temp ID -4 equals the primary that has since received
		// real key 17, as long as matchObjectID accepts -4 for it.
		if (!matchObjectID(aObject.getID()) &&
				!matchObjectID(aObject.getObjectTempID())) {
			return false;
		}
		return true;
	}

	/**
	 * @see java.lang.Object#hashCode()
	 */
	public int hashCode() {
		// Equality can switch from temp ID to real ID, so a constant hash keeps equal objects'
		// hashes equal; every instance lands in one bucket and hash containers fall back to
		// equals.
		return 0;
	}

	/**
	 * Returns true only when this object's temp ID matches and objectType is exactly this class; a
	 * subclass type does not match.
	 */
	public boolean updateObjectID(Class<? extends DataObject> objectType, int objectTempID, String objectNewID) {
		boolean updatedObjectID = false;
		// objectNewID is parsed with Integer.valueOf, so non-numeric text throws before any ID
		// change.
		if (m_objectTempID == objectTempID) {
			// Check type.
			if (objectType.equals(this.getClass())) {
				// Assign ID.
				setID(Integer.valueOf(objectNewID));
				updatedObjectID = true;
			}
		}
		// Update ID tracked in clone object.
		DataObject beforeChangedClone = m_beforeChangedClone;
		if (beforeChangedClone != null) {
			// The before-change clone is updated whether or not this object matched, then its
			// links are cleared without recording unloaded IDs.
			beforeChangedClone.updateObjectID(objectType, objectTempID, objectNewID);
			// Update references of sub-objects.
			beforeChangedClone.untrackReferences(false);
		}
		// Reports only this object's own update, not the clone's.
		return updatedObjectID;
	}

	/**
	 * Create a cloned object.
	 * @return Cloned object.
	 */
	public DataObject cloneDataObject() {
		// The clone wraps this object's primary, not this object, and then copies every field
		// including both IDs.
		GraphConfig cloneObj = new GraphConfig((GraphConfig) m_primaryObject);
		cloneObj.fromGraphConfig(this, true);
		return cloneObj;
	}

	public void fromDataObject(DataObject importObj) {
		// Any DataObject that is not a GraphConfig causes a ClassCastException here.
		fromGraphConfig((GraphConfig) importObj, true);
	}

	public void fromGraphConfig(GraphConfig importObj, boolean copyIDs) {
		// setDummyID computes a flag that the next line overwrites, so the copy ends with the
		// source's flag.
		setDummyID(importObj.getDummyID());
		m_dummyIdModified = importObj.m_dummyIdModified;
		if (copyIDs) {
			// The temp ID is copied first and a real key only when positive, so a source without
			// one leaves getID falling back to the copied temp ID.
			m_objectTempID = importObj.m_objectTempID;
			if (importObj.getID() > 0) {
				setID(importObj.getID());
			}
			m_idModified = importObj.m_idModified;
		}

		// Mark all fields as modified unless importing from the primary object.
		if (importObj != m_primaryObject) {
			// Copying from any source other than the primary flags every field, so the next export
			// sends them all.
			markAllModifiedFlags();
		}
	}

	public void fromNetObject(NetObject importObj) {
		// Fill in values from a NetObject.
		// Mark any new object as such.
		if (!m_hasBeenReceived) {
			// The new-object flag is raised only during the first receive, so trackReferences and
			// setters see it only then.
			m_newObject = true;
		}
		// Assign received primary key value.
		if (importObj.getInt("ID") > 0) {
			// A zero or negative ID in the message never overwrites the current key.
			setID(importObj.getInt("ID"));
		}
		// Map in values from NetObject for fields provided.
		if (importObj.contains("DummyID")) {
			// DummyID is updated only when the message carries it, so partial messages leave other
			// values alone.
			setDummyID(importObj.getInt("DummyID"));
		}
		// Runs after the key is assigned so pending links are collected for this object.
		trackReferences();
		// Clear new object flag.
		m_newObject = false;
		// Mark object as received.
		m_hasBeenReceived = true;
	}

	public void toNetObject(NetObject exportObj) {
		// Fill in a NetObject from this object.
		if (m_dummyIdModified) {
			// Only flagged fields are written, so an unmodified object exports nothing.
			exportObj.putInt("DummyID", m_dummyId);
		}
		// For primary key fields pass both temp and actual values.
		if (m_idModified) {
			// TempID goes with ID so the receiver can match a new object to its temporary
			// identity, for example TempID -2 with ID 0 before a key is assigned.
			exportObj.putInt("TempID", m_objectTempID);
			exportObj.putInt("ID", m_id);
		}
	}

	@SuppressWarnings("unchecked")
	public <T extends DataObject> T objectFactory(Class<T> objectType) {
		// Children are built with newClientObject false and this object as parent collection; an
		// unlisted type returns null.
		if (GraphConfigKey.class.equals(objectType)) {
			GraphConfigKey newObject = new GraphConfigKey(m_dataAccess,
					this, false);
			return (T) newObject;
		} else if (GraphConfigValue.class.equals(objectType)) {
			GraphConfigValue newObject = new GraphConfigValue(m_dataAccess,
					this, false);
			return (T) newObject;
		} else if (GraphScreenIgnore.class.equals(objectType)) {
			GraphScreenIgnore newObject = new GraphScreenIgnore(m_dataAccess,
					this, false);
			return (T) newObject;
		} else if (ImageHeader.class.equals(objectType)) {
			ImageHeader newCollection = new ImageHeader(m_dataAccess, this, false);
			return (T) newCollection;
		} else if (GraphAutoscoutConfig.class.equals(objectType)) {
			GraphAutoscoutConfig newObject = new GraphAutoscoutConfig(m_dataAccess,
					this, false);
			return (T) newObject;
		} else if (GraphAutoscoutCondition.class.equals(objectType)) {
			GraphAutoscoutCondition newObject = new GraphAutoscoutCondition(m_dataAccess,
					this, false);
			return (T) newObject;
		} else if (GraphAutoscoutConditionType.class.equals(objectType)) {
			GraphAutoscoutConditionType newObject = new GraphAutoscoutConditionType(m_dataAccess,
					this, false);
			return (T) newObject;
		} else if (GraphKeyset.class.equals(objectType)) {
			GraphKeyset newCollection = new GraphKeyset(m_dataAccess, this, false);
			return (T) newCollection;
		}

		return null;
	}

	public GraphConfigKey[] allGraphConfigKey() {
		// Child objects are tracked by the superclass per type; each is cast to the requested
		// class.
		DataObject[] objects = getTrackingObjects(GraphConfigKey.class);
		if (objects != null) {
			GraphConfigKey[] managedObjects = new GraphConfigKey[objects.length];
			for (int iObj = 0; iObj < objects.length; iObj++) {
				managedObjects[iObj] = (GraphConfigKey) objects[iObj];
			}
			return managedObjects;
		}
		// Returns an empty array instead of null when no objects of this type are tracked.
		return new GraphConfigKey[0];
	}
	/**
	 * Built with newClientObject true, so it starts with new client object values; unlike some
	 * other new methods it is not linked back with setGraphConfig.
	 */
	public GraphConfigKey newGraphConfigKey() {
		GraphConfigKey newObject = new GraphConfigKey(m_dataAccess,
				this, true);
		return newObject;
	}
	public GraphConfigValue[] allGraphConfigValue() {
		DataObject[] objects = getTrackingObjects(GraphConfigValue.class);
		if (objects != null) {
			GraphConfigValue[] managedObjects = new GraphConfigValue[objects.length];
			for (int iObj = 0; iObj < objects.length; iObj++) {
				managedObjects[iObj] = (GraphConfigValue) objects[iObj];
			}
			return managedObjects;
		}
		return new GraphConfigValue[0];
	}
	public GraphConfigValue newGraphConfigValue() {
		GraphConfigValue newObject = new GraphConfigValue(m_dataAccess,
				this, true);
		// Links the new value back to this configuration, which the value type can use to reach
		// this object.
		newObject.setGraphConfig(this);
		return newObject;
	}
	public GraphScreenIgnore[] allGraphScreenIgnore() {
		DataObject[] objects = getTrackingObjects(GraphScreenIgnore.class);
		if (objects != null) {
			GraphScreenIgnore[] managedObjects = new GraphScreenIgnore[objects.length];
			for (int iObj = 0; iObj < objects.length; iObj++) {
				managedObjects[iObj] = (GraphScreenIgnore) objects[iObj];
			}
			return managedObjects;
		}
		return new GraphScreenIgnore[0];
	}
	public GraphScreenIgnore newGraphScreenIgnore() {
		GraphScreenIgnore newObject = new GraphScreenIgnore(m_dataAccess,
				this, true);
		// Linked back to this configuration like newGraphConfigValue.
		newObject.setGraphConfig(this);
		return newObject;
	}
	public ImageHeader[] allImageHeader() {
		DataObject[] objects = getTrackingObjects(ImageHeader.class);
		if (objects != null) {
			ImageHeader[] managedObjects = new ImageHeader[objects.length];
			for (int iObj = 0; iObj < objects.length; iObj++) {
				managedObjects[iObj] = (ImageHeader) objects[iObj];
			}
			return managedObjects;
		}
		return new ImageHeader[0];
	}
	/**
	 * Created as a new client object under this collection without a back-link call.
	 */
	public ImageHeader newImageHeader() {
		ImageHeader newObject = new ImageHeader(m_dataAccess,
				this, true);
		return newObject;
	}
	public GraphAutoscoutConfig[] allGraphAutoscoutConfig() {
		DataObject[] objects = getTrackingObjects(GraphAutoscoutConfig.class);
		if (objects != null) {
			GraphAutoscoutConfig[] managedObjects = new GraphAutoscoutConfig[objects.length];
			for (int iObj = 0; iObj < objects.length; iObj++) {
				managedObjects[iObj] = (GraphAutoscoutConfig) objects[iObj];
			}
			return managedObjects;
		}
		return new GraphAutoscoutConfig[0];
	}
	public GraphAutoscoutConfig newGraphAutoscoutConfig() {
		GraphAutoscoutConfig newObject = new GraphAutoscoutConfig(m_dataAccess,
				this, true);
		// Back-linked to this configuration, so it is tied to this object from the start.
		newObject.setGraphConfig(this);
		return newObject;
	}
	public GraphAutoscoutCondition[] allGraphAutoscoutCondition() {
		DataObject[] objects = getTrackingObjects(GraphAutoscoutCondition.class);
		if (objects != null) {
			GraphAutoscoutCondition[] managedObjects = new GraphAutoscoutCondition[objects.length];
			for (int iObj = 0; iObj < objects.length; iObj++) {
				managedObjects[iObj] = (GraphAutoscoutCondition) objects[iObj];
			}
			return managedObjects;
		}
		return new GraphAutoscoutCondition[0];
	}
	public GraphAutoscoutCondition newGraphAutoscoutCondition() {
		GraphAutoscoutCondition newObject = new GraphAutoscoutCondition(m_dataAccess,
				this, true);
		// No back-link is set; callers assign any relation themselves.
		return newObject;
	}
	public GraphAutoscoutConditionType[] allGraphAutoscoutConditionType() {
		DataObject[] objects = getTrackingObjects(GraphAutoscoutConditionType.class);
		if (objects != null) {
			GraphAutoscoutConditionType[] managedObjects = new GraphAutoscoutConditionType[objects.length];
			for (int iObj = 0; iObj < objects.length; iObj++) {
				managedObjects[iObj] = (GraphAutoscoutConditionType) objects[iObj];
			}
			return managedObjects;
		}
		return new GraphAutoscoutConditionType[0];
	}
	public GraphAutoscoutConditionType newGraphAutoscoutConditionType() {
		GraphAutoscoutConditionType newObject = new GraphAutoscoutConditionType(m_dataAccess,
				this, true);
		// Built as a new client object with this object as parent and no further setup.
		return newObject;
	}
	public GraphKeyset[] allGraphKeyset() {
		DataObject[] objects = getTrackingObjects(GraphKeyset.class);
		if (objects != null) {
			GraphKeyset[] managedObjects = new GraphKeyset[objects.length];
			for (int iObj = 0; iObj < objects.length; iObj++) {
				managedObjects[iObj] = (GraphKeyset) objects[iObj];
			}
			return managedObjects;
		}
		return new GraphKeyset[0];
	}
	public GraphKeyset newGraphKeyset() {
		GraphKeyset newObject = new GraphKeyset(m_dataAccess,
				this, true);
		// Created under this collection as a new client object and returned without a back-link.
		return newObject;
	}
}
