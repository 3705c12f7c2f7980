package com.mc.obmodel;

import com.mc.common.model.AbstractDataObjectKey;
import com.mc.net.NetObject;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Persistent model object for one graph key, keyed by an int ID, with references to a GraphKeyset
 * (int ID) and a KeyVirtual (String ID). A referenced object that is not loaded yet is tracked by
 * ID in a pending map and linked when it arrives.
 */
public class GraphKey extends DataObject {
	// Constructors
	/**
	 * Constructor
	 */
	public GraphKey(DataAccess dataAccess, boolean newClientObject) {
		super(dataAccess, newClientObject, AbstractDataObjectKey.Type.INT);
	}
	/**
	 * Constructor within a parent collection
	 */
	public GraphKey(DataAccess dataAccess, DataCollection parentCollection, boolean newClientObject) {
		super(dataAccess, parentCollection, newClientObject, AbstractDataObjectKey.Type.INT);
	}
	/**
	 * Constructor backup/clone object (note that this will be a backup object)
	 */
	public GraphKey(GraphKey primaryObject) {
		super(primaryObject);
	}

	@Override
	protected void markModified(DataTransaction joinTransaction) {
		// Only the first change to an existing primary object is forwarded. New objects, already
		// modified objects and backup objects are never marked.
		if ((isModifiedObject() == false) && (isNewObject() == false)) {
			if (isPrimaryObject()) {
				super.markModified(joinTransaction);

				if (isReceivedObject() == false) {
				}
			}
		}
	}

	// ---( property fields )---
	protected String m_uiDisplay = null;

	private int m_graphKeysetId = 0;
	private boolean m_graphKeysetIdModified;
	private GraphKeyset m_graphKeyset = null; // m_graphKeyset is null by default

	private int m_id = 0;
	private boolean m_idModified;

	private int m_keyOrder = 0;
	private boolean m_keyOrderModified;

	private String m_keyVirtualId = null;
	private boolean m_keyVirtualIdModified;
	private KeyVirtual m_keyVirtual = null; // m_keyVirtual is null by default

	// ---( methods )---
	@Override
	protected void markAllModifiedFlags() {
		m_graphKeysetIdModified = true;
		m_idModified = true;
		m_keyOrderModified = true;
		m_keyVirtualIdModified = true;
	}
	@Override
	protected void clearModifiedFlags() {
		m_graphKeysetIdModified = false;
		m_idModified = false;
		m_keyOrderModified = false;
		m_keyVirtualIdModified = false;
	}

	// primary key Value is [ID]
	@Override
	public String getIDString() {
		return String.valueOf(getID());
	}

	@Override
	public void setIDString(String newID) {
		// Integer.valueOf throws NumberFormatException for non-numeric text.
		setID(Integer.valueOf(newID));
	}

	// ---( field GraphKeysetID related fields )---

	// ---( getter/setter method )---

	public int getGraphKeysetID() {
		// A linked GraphKeyset's own ID wins over the stored one, so a temp ID that has since been
		// resolved is reported correctly.
		if (m_graphKeyset != null) {
			return m_graphKeyset.getID();
		} else {
			return m_graphKeysetId;
		}
	}

	public void setGraphKeysetID(int newValue) {
		GraphKeyset newObj = m_dataAccess.findObject(GraphKeyset.class, newValue);

		// A negative current ID is a temp ID. Replacing it with a positive ID that resolves to the
		// same object (for example temp -3 becoming 17) is an ID resolution, not an edit, so no
		// modified flag is set.
		if (newValue > 0 && m_graphKeysetId < 0 && newObj == m_graphKeyset) {
			// existing object being loaded, not a field change
		} else {
			// else this is a field change, so we need to mark this modified
			m_graphKeysetIdModified = checkModified(m_graphKeysetId, newValue, m_graphKeysetIdModified);
		}

		// set or update the reference to existing loaded GraphKeyset object
		if (m_graphKeyset != null && m_graphKeyset != newObj) {
			// remove the existing GraphKeyset reference
			m_graphKeyset.removeRefGraphKey(this);
		}

		// This must run before m_graphKeysetId is overwritten, because it removes the pending
		// entry under the old ID.
		if (newValue != m_graphKeysetId) {
			// remove the existing GraphKeyset reference
			removeUnloadedGraphKeysetRef(m_graphKeysetId);
		}

		// add the GraphKeyset reference, or add GraphKeyset object to unloaded references if it has not yet been loaded
		if (newObj != null) {
			newObj.addRefGraphKey(this);
			removeUnloadedGraphKeysetRef(newValue);
		} else {
			// else GraphKeyset is not yet in the cache, track this object in unloaded GraphKeyset references
			addUnloadedGraphKeysetRef(newValue);
		}

		// addUnloadedGraphKeysetRef clears m_graphKeyset, so the cached object is assigned only
		// after it.
		m_graphKeyset = newObj;

		// set the GraphKeysetId finally
		m_graphKeysetId = newValue;
	}

	public GraphKeyset getGraphKeyset() {
		if (m_graphKeyset != null) {
			return m_graphKeyset;
		} else {
			return null;
		}
	}

	public void setGraphKeyset(GraphKeyset newValue) {
		int newID;
		if (newValue != null) {
			newID = newValue.getID();
		} else {
			newID = 0;
		}

		// Same temp-ID resolution rule as setGraphKeysetID. A null GraphKeyset maps to ID 0,
		// meaning no reference.
		if (newID > 0 && m_graphKeysetId < 0 && newValue == m_graphKeyset) {
			// existing object being loaded, not a field change
		} else {
			// else this is a field change, so we need to mark this modified
			m_graphKeysetIdModified = checkModified(m_graphKeysetId, newID, m_graphKeysetIdModified);
		}

		// set or update the reference to existing loaded GraphKeyset object
		if (m_graphKeyset != null && m_graphKeyset != newValue) {
			// remove the existing GraphKeyset reference
			m_graphKeyset.removeRefGraphKey(this);
		}

		if (m_graphKeysetId != newID) {
			// remove the existing GraphKeyset reference
			removeUnloadedGraphKeysetRef(m_graphKeysetId);
		}

		// The ID is stored before the pending-map update here. The map calls receive newID
		// explicitly, so the order is not load-bearing.
		m_graphKeysetId = newID;

		// add the GraphKeyset reference, or track the ID in unloaded references
		if (newValue != null) {
			newValue.addRefGraphKey(this);
			removeUnloadedGraphKeysetRef(newID);
		} else {
			addUnloadedGraphKeysetRef(newID);
		}

		m_graphKeyset = newValue;
	}

	/**
	 * Registers this key as waiting for the GraphKeyset with the given ID. ID 0 means no reference
	 * and is not tracked.
	 */
	void addUnloadedGraphKeysetRef(int refGraphKeysetID) {
		// the GraphKeysetID value has changed and the GraphKeyset object may not be loaded, so we need to make sure this is tracked for when it is loaded
		m_graphKeyset = null;
		if (refGraphKeysetID == 0) {
			return;
		}

		// if this is the primary object, add it to unloaded reference map
		if (isPrimaryObject() == false) {
			// Only primary objects wait for a link, so backup clones are never attached to a
			// loaded GraphKeyset.
			return;
		}

		// this code needs to be thread safe, so we will synchronize on class, although this may add some contention between two clients processing data at the same time, in most cases these will be two completely independent models
		synchronized (GraphKey.class) {
			// The map is stored per DataAccess but locked on the class, so every model shares this
			// lock. The map is created lazily and set back to null once it is empty.
			if (m_dataAccess.s_GraphKeyUnloadedGraphKeysetRefs == null) {
				m_dataAccess.s_GraphKeyUnloadedGraphKeysetRefs = new HashMap<Integer, Set<GraphKey>>();
			}

			if (m_dataAccess.s_GraphKeyUnloadedGraphKeysetRefs.containsKey(refGraphKeysetID) == false) {
				m_dataAccess.s_GraphKeyUnloadedGraphKeysetRefs.put(refGraphKeysetID, new LinkedHashSet<GraphKey>());
			}

			m_dataAccess.s_GraphKeyUnloadedGraphKeysetRefs.get(refGraphKeysetID).add(this);
		}
	}

	private void removeUnloadedGraphKeysetRef(int refGraphKeysetID) {
		// stop tracking this object in the unloaded references of the given GraphKeysetID
		if (refGraphKeysetID == 0) {
			return;
		}

		// This unlocked null check is only an early exit. The check is repeated under the lock
		// because another thread may clear the map in between.
		if (m_dataAccess.s_GraphKeyUnloadedGraphKeysetRefs == null) {
			// the unloaded references was already cleared, therefore nothing left to do
			return;
		}

		// this code needs to be thread safe, so we will synchronize on class, although this may add some contention between two clients processing data at the same time, in most cases these will be two completely independent models
		synchronized (GraphKey.class) {
			if (m_dataAccess.s_GraphKeyUnloadedGraphKeysetRefs != null && m_dataAccess.s_GraphKeyUnloadedGraphKeysetRefs.containsKey(refGraphKeysetID)) {
				m_dataAccess.s_GraphKeyUnloadedGraphKeysetRefs.get(refGraphKeysetID).remove(this);
				// if the last object was released for the graphKeysetRef, we are done
				if (m_dataAccess.s_GraphKeyUnloadedGraphKeysetRefs.get(refGraphKeysetID).isEmpty()) {
					m_dataAccess.s_GraphKeyUnloadedGraphKeysetRefs.remove(Integer.valueOf(refGraphKeysetID));
				}
				if (m_dataAccess.s_GraphKeyUnloadedGraphKeysetRefs.isEmpty()) {
					// no more objects are left to associate
					m_dataAccess.s_GraphKeyUnloadedGraphKeysetRefs = null;
				}
			}
		}
	}

	/**
	 * Called when a GraphKeyset is loaded. It removes every key waiting on that ID and points
	 * their field at the loaded object without calling addRefGraphKey; the caller receives the
	 * removed set. It never returns null, and returns an empty set when nothing waits.
	 */
	static Collection<GraphKey> getAndClearUnloadedGraphKeysetRefs(GraphKeyset loadedGraphKeyset) {
		// get the ID and data access of the loaded object
		int loadedGraphKeysetID = loadedGraphKeyset.getID();
		DataAccess dataAccess = loadedGraphKeyset.getDataAccess();

		// link the loaded GraphKeyset to waiting GraphKey objects
		// this code needs to be thread safe, so we will synchronize on class, although this may add some contention between two clients processing data at the same time, in most cases these will be two completely independent models
		Set<GraphKey> refGraphKeys;
		synchronized (GraphKey.class) {
			if ((dataAccess.s_GraphKeyUnloadedGraphKeysetRefs == null) || (dataAccess.s_GraphKeyUnloadedGraphKeysetRefs.containsKey(loadedGraphKeysetID) == false)) {
				// no new GraphKey objects reference this GraphKeyset, therefore nothing to do here
				return new LinkedHashSet<GraphKey>();
			} else {
				// The whole set is detached from the map, so the caller owns it and later
				// registrations start a new set.
				refGraphKeys = dataAccess.s_GraphKeyUnloadedGraphKeysetRefs.remove(loadedGraphKeysetID);
				if (dataAccess.s_GraphKeyUnloadedGraphKeysetRefs.isEmpty()) {
					dataAccess.s_GraphKeyUnloadedGraphKeysetRefs = null;
				}

				// add refs to the new GraphKeyset object
				for (GraphKey currGraphKey : refGraphKeys) {
					currGraphKey.m_graphKeyset = loadedGraphKeyset;
				}
				return refGraphKeys;
			}
		}
	}

	// ---( field ID related fields )---

	// ---( getter/setter method )---

	@Override
	public int getObjectID() {
		return getID();
	}
	@Override
	public void setObjectID(int id) {
		setID(id);
	}

	public int getID() {
		// Until a real ID is assigned, the temp ID stands in as the ID, so getIDString and equals
		// work on unsaved objects.
		if (m_id == 0) {
			return this.getObjectTempID();
		} else {
			return m_id;
		}
	}

	public void setID(int newValue) {
		// While the ID is still temp or unset, the object is untracked before the change and
		// retracked afterwards, so tracking follows the new ID.
		if (m_id <= 0 || m_id != newValue) {
			this.unTrackObject();
		}

		// Temp ID present (for example -5), no real ID yet, and a positive ID arriving (for
		// example 42): this is the save result, not an edit, so the object is not marked modified.
		if (newValue > 0 && this.m_objectTempID < 0 && m_id <= 0) {
			// existing object being loaded, not a field change
		} else {
			// else this is a field change, so we need to mark this modified
			m_idModified = checkModified(m_id, newValue, m_idModified);
		}

		// set the ID finally
		this.m_id = newValue;

		// The latch is counted down only when a positive ID is set, never for 0 or a temp ID.
		if (this.m_id > 0) {
			m_objectIDLatch.countDown();
		}

		// retrack this object
		this.trackObject();
	}

	// ---( field KeyOrder related fields )---

	// ---( getter/setter method )---

	public int getKeyOrder() {
		return m_keyOrder;
	}

	public void setKeyOrder(int newValue) {
		m_keyOrderModified = checkModified(m_keyOrder, newValue, m_keyOrderModified);

		m_keyOrder = newValue;
	}

	// ---( field KeyVirtualID related fields )---

	// ---( getter/setter method )---

	public String getKeyVirtualID() {
		if (m_keyVirtual != null) {
			return m_keyVirtual.getID();
		} else {
			return m_keyVirtualId;
		}
	}

	public void setKeyVirtualID(String newValue) {
		KeyVirtual newObj = m_dataAccess.findObject(KeyVirtual.class, newValue);

		if ((newValue != null) && (newValue.length() > 0)) {
			// For String IDs, a null or empty current ID plays the role of a temp ID. Setting a
			// non-empty ID that resolves to the same object is treated as a load.
			if (((m_keyVirtualId == null) || (m_keyVirtualId.length() == 0)) && (newObj != null) && (newObj == m_keyVirtual)) {
				// existing object being loaded, not a field change
			} else {
				// else this is a field change, so we need to mark this modified
				m_keyVirtualIdModified = checkModified(m_keyVirtualId, newValue, m_keyVirtualIdModified);
			}
		} else {
			// else this is a field change, so we need to mark this modified
			m_keyVirtualIdModified = checkModified(m_keyVirtualId, newValue, m_keyVirtualIdModified);
		}

		// set or update the reference to existing loaded KeyVirtual object
		if (m_keyVirtual != null && m_keyVirtual != newObj) {
			// remove the existing KeyVirtual reference
			m_keyVirtual.removeRefGraphKey(this);
		}

		if (newValue != m_keyVirtualId) {
			// remove the existing KeyVirtual reference
			removeUnloadedKeyVirtualRef(m_keyVirtualId);
		}

		// add the KeyVirtual reference, or add KeyVirtual object to unloaded references if it has not yet been loaded
		if (newObj != null) {
			newObj.addRefGraphKey(this);
			removeUnloadedKeyVirtualRef(newValue);
		} else {
			// else KeyVirtual is not yet in the cache, track this object in unloaded KeyVirtual references
			addUnloadedKeyVirtualRef(newValue);
		}

		m_keyVirtual = newObj;

		// set the KeyVirtualId finally
		m_keyVirtualId = newValue;
	}

	public KeyVirtual getKeyVirtual() {
		if (m_keyVirtual != null) {
			return m_keyVirtual;
		} else {
			return null;
		}
	}

	public void setKeyVirtual(KeyVirtual newValue) {
		String newID;
		if (newValue != null) {
			newID = newValue.getID();
		} else {
			newID = null;
		}

		if ((newID != null) && (newID.length() > 0)) {
			if (((m_keyVirtualId == null) || (m_keyVirtualId.length() == 0)) && (newValue == m_keyVirtual)) {
				// existing object being loaded, not a field change
			} else {
				// else this is a field change, so we need to mark this modified
				m_keyVirtualIdModified = checkModified(m_keyVirtualId, newID, m_keyVirtualIdModified);
			}
		} else {
			// else this is a field change, so we need to mark this modified
			m_keyVirtualIdModified = checkModified(m_keyVirtualId, newID, m_keyVirtualIdModified);
		}

		// set or update the reference to existing loaded KeyVirtual object
		if (m_keyVirtual != null && m_keyVirtual != newValue) {
			// remove the existing KeyVirtual reference
			m_keyVirtual.removeRefGraphKey(this);
		}

		if (m_keyVirtualId != newID) {
			// remove the existing KeyVirtual reference
			removeUnloadedKeyVirtualRef(m_keyVirtualId);
		}

		m_keyVirtualId = newID;

		// add the KeyVirtual reference, or track the ID in unloaded references
		if (newValue != null) {
			newValue.addRefGraphKey(this);
			removeUnloadedKeyVirtualRef(newID);
		} else {
			addUnloadedKeyVirtualRef(newID);
		}

		m_keyVirtual = newValue;
	}

	void addUnloadedKeyVirtualRef(String refKeyVirtualID) {
		// the KeyVirtualID value has changed and the KeyVirtual object may not be loaded, so we need to make sure this is tracked for when it is loaded
		m_keyVirtual = null;
		// Only null is skipped here; the int variant skips 0.
		if (refKeyVirtualID == null) {
			return;
		}

		// if this is the primary object, add it to unloaded reference map
		if (isPrimaryObject() == false) {
			return;
		}

		// this code needs to be thread safe, so we will synchronize on class, although this may add some contention between two clients processing data at the same time, in most cases these will be two completely independent models
		synchronized (GraphKey.class) {
			if (m_dataAccess.s_GraphKeyUnloadedKeyVirtualRefs == null) {
				m_dataAccess.s_GraphKeyUnloadedKeyVirtualRefs = new HashMap<String, Set<GraphKey>>();
			}

			if (m_dataAccess.s_GraphKeyUnloadedKeyVirtualRefs.containsKey(refKeyVirtualID) == false) {
				m_dataAccess.s_GraphKeyUnloadedKeyVirtualRefs.put(refKeyVirtualID, new LinkedHashSet<GraphKey>());
			}

			m_dataAccess.s_GraphKeyUnloadedKeyVirtualRefs.get(refKeyVirtualID).add(this);
		}
	}

	private void removeUnloadedKeyVirtualRef(String refKeyVirtualID) {
		// stop tracking this object in the unloaded references of the given KeyVirtualID
		if (refKeyVirtualID == null) {
			return;
		}

		if (m_dataAccess.s_GraphKeyUnloadedKeyVirtualRefs == null) {
			// the unloaded references was already cleared, therefore nothing left to do
			return;
		}

		// this code needs to be thread safe, so we will synchronize on class, although this may add some contention between two clients processing data at the same time, in most cases these will be two completely independent models
		synchronized (GraphKey.class) {
			if (m_dataAccess.s_GraphKeyUnloadedKeyVirtualRefs != null && m_dataAccess.s_GraphKeyUnloadedKeyVirtualRefs.containsKey(refKeyVirtualID)) {
				m_dataAccess.s_GraphKeyUnloadedKeyVirtualRefs.get(refKeyVirtualID).remove(this);
				// if the last object was released for the keyVirtualRef, we are done
				if (m_dataAccess.s_GraphKeyUnloadedKeyVirtualRefs.get(refKeyVirtualID).isEmpty()) {
					m_dataAccess.s_GraphKeyUnloadedKeyVirtualRefs.remove(refKeyVirtualID);
				}
				if (m_dataAccess.s_GraphKeyUnloadedKeyVirtualRefs.isEmpty()) {
					// no more objects are left to associate
					m_dataAccess.s_GraphKeyUnloadedKeyVirtualRefs = null;
				}
			}
		}
	}

	/**
	 * KeyVirtual counterpart of getAndClearUnloadedGraphKeysetRefs, with the same ownership and
	 * empty-result rules.
	 */
	static Collection<GraphKey> getAndClearUnloadedKeyVirtualRefs(KeyVirtual loadedKeyVirtual) {
		// get the ID and data access of the loaded object
		String loadedKeyVirtualID = loadedKeyVirtual.getID();
		DataAccess dataAccess = loadedKeyVirtual.getDataAccess();

		// link the loaded KeyVirtual to waiting GraphKey objects
		// this code needs to be thread safe, so we will synchronize on class, although this may add some contention between two clients processing data at the same time, in most cases these will be two completely independent models
		Set<GraphKey> refGraphKeys;
		synchronized (GraphKey.class) {
			if ((dataAccess.s_GraphKeyUnloadedKeyVirtualRefs == null) || (dataAccess.s_GraphKeyUnloadedKeyVirtualRefs.containsKey(loadedKeyVirtualID) == false)) {
				// no new GraphKey objects reference this KeyVirtual, therefore nothing to do here
				return new LinkedHashSet<GraphKey>();
			} else {
				refGraphKeys = dataAccess.s_GraphKeyUnloadedKeyVirtualRefs.remove(loadedKeyVirtualID);
				if (dataAccess.s_GraphKeyUnloadedKeyVirtualRefs.isEmpty()) {
					dataAccess.s_GraphKeyUnloadedKeyVirtualRefs = null;
				}

				// add refs to the new KeyVirtual object
				for (GraphKey currGraphKey : refGraphKeys) {
					currGraphKey.m_keyVirtual = loadedKeyVirtual;
				}
				return refGraphKeys;
			}
		}
	}

	@Override
	public void setUIDisplay(String uiDisplay) {
		m_uiDisplay = uiDisplay;
	}

	@Override
	public String toString() {
		if (m_uiDisplay != null) {
			return m_uiDisplay;
		} else {
			return "<unnamed>";
		}
	}

	// ---( references management )---
	@Override public void trackReferences() {
		// Backup objects never take part in reference tracking.
		if (isPrimaryObject() == false) {
			return;
		}

		// store the GraphKeyset as a reference on the object
		if (m_graphKeyset == null) {
			// lookup GraphKeyset object in cache again, since we couldn't be connected to it before
			m_graphKeyset = m_dataAccess.findObject(GraphKeyset.class, m_graphKeysetId);
		}

		if (m_graphKeyset != null) {
			// the GraphKeyset object is now loaded in model, therefore reference can be set immediately
			m_graphKeyset.addRefGraphKey(this);
		} else {
			// keep track of the GraphKeyset's ID so that the object can be connected when received
			addUnloadedGraphKeysetRef(m_graphKeysetId);
		}

		// store the KeyVirtual as a reference on the object
		if (m_keyVirtual == null) {
			// lookup KeyVirtual object in cache again, since we couldn't be connected to it before
			m_keyVirtual = m_dataAccess.findObject(KeyVirtual.class, m_keyVirtualId);
		}

		if (m_keyVirtual != null) {
			// the KeyVirtual object is now loaded in model, therefore reference can be set immediately
			m_keyVirtual.addRefGraphKey(this);
		} else {
			// keep track of the KeyVirtual's ID so that the object can be connected when received
			addUnloadedKeyVirtualRef(m_keyVirtualId);
		}
	}

	@Override public void untrackReferences(boolean unloadingObject) {
		if (isPrimaryObject() == false) {
			return;
		}

		// remove the GraphKeyset reference from the object
		if (m_graphKeyset != null) {
			m_graphKeyset.removeRefGraphKey(this);
			m_graphKeyset = null;
		}
		// and also clear references to unloaded GraphKeyset refs
		removeUnloadedGraphKeysetRef(m_graphKeysetId);

		// remove the KeyVirtual reference from the object
		if (m_keyVirtual != null) {
			m_keyVirtual.removeRefGraphKey(this);
			m_keyVirtual = null;
		}
		// and also clear references to unloaded KeyVirtual refs
		removeUnloadedKeyVirtualRef(m_keyVirtualId);
	}

	@Override protected void deleteCascade() {
	}

	@Override
	public boolean equals(int uniqueID) {
		if (matchObjectID(uniqueID)) {
			return true;
		}
		return false;
	}
	// ---( overriding equals and hashCode: match on object ID or temp ID )---
	@Override
	public boolean equals(Object thatObject) {
		if (this == thatObject) {
			return true;
		}
		if (!(thatObject instanceof GraphKey)) {
			return false;
		}
		GraphKey aObject = (GraphKey)thatObject;
		// Two keys are equal when this object's ID matches the other's real ID or temp ID, so a
		// temp-ID copy and its saved copy compare equal.
		if (!matchObjectID(aObject.getID()) && !matchObjectID(aObject.getObjectTempID())) {
			return false;
		}

		return true;
	}

	/**
	 * equals matches on either the real ID or the temp ID, so the hash must depend on neither;
	 * every GraphKey therefore shares one hash bucket.
	 */
	@Override
	public int hashCode() {
		// constant hash, since the ID of an object may change from temp ID to real ID
		return 0;
	}

	@Override
	public boolean updateObjectID(Class<? extends DataObject> objectType, int objectTempID, String objectNewID) {
		boolean updatedObjectID = false;

		// When a GraphKeyset is saved, a key still holding its temp ID switches to the real ID.
		// Only int temp IDs are resolved here; the KeyVirtual ID is left unchanged.
		if (objectType.equals(GraphKeyset.class) && m_graphKeysetId == objectTempID) {
			// update the GraphKeysetID's tempID value with the newly updated ID
			setGraphKeysetID(Integer.valueOf(objectNewID));
			updatedObjectID = true;
		}

		if (m_objectTempID == objectTempID && objectType.equals(getClass())) {
			// update the tempID value with the newly updated ID
			setID(Integer.valueOf(objectNewID));
			updatedObjectID = true;
		}

		// The before-changed clone receives the same ID update so that both copies agree.
		DataObject beforeChangedClone = m_beforeChangedClone;
		if (beforeChangedClone != null) {
			beforeChangedClone.updateObjectID(objectType, objectTempID, objectNewID);
			// and update references on the "before changed" clone object
			beforeChangedClone.untrackReferences(false);
		}
		return updatedObjectID;
	}

	/**
	 * creates a deep copy clone of the data object, with reference to the current object as the primary object
	 */
	@Override public DataObject cloneDataObject() {
		// The constructor makes this a backup of the primary object. IDs are copied so the clone
		// matches its primary in equals.
		GraphKey cloneObj = new GraphKey((GraphKey)m_primaryObject);
		cloneObj.fromGraphKey(this, true);
		return cloneObj;
	}
	/**
	 * update this object with content from the specified object
	 */
	@Override
	public void fromDataObject(DataObject importObj) {
		this.fromGraphKey((GraphKey)importObj, true);
	}
	/**
	 * update this object with content from the specified object
	 * @param importObj - the object to retrieve values from
	 * @param copyIDs - if needed, copy the objectTempID and ID
	 */
	public void fromGraphKey(GraphKey importObj, boolean copyIDs) {
		// import the (foreign/reference/bi-directional) field of GraphKeysetID
		this.setGraphKeysetID(importObj.getGraphKeysetID());
		// The setters above may have set the flag, so it is overwritten with the source's state.
		m_graphKeysetIdModified = importObj.m_graphKeysetIdModified;

		if (copyIDs) {
			m_objectTempID = importObj.m_objectTempID;
			// A temp ID on the source is copied directly; setID is called only for a real ID,
			// which also keeps the latch and tracking consistent.
			if (importObj.getID() > 0) {
				this.setID(importObj.getID());
			}

			m_idModified = importObj.m_idModified;
		}

		// import field of KeyOrder
		this.setKeyOrder(importObj.getKeyOrder());
		m_keyOrderModified = importObj.m_keyOrderModified;

		// import the (foreign/reference/bi-directional) field of KeyVirtualID
		this.setKeyVirtualID(importObj.getKeyVirtualID());
		m_keyVirtualIdModified = importObj.m_keyVirtualIdModified;

		// if not importing from the primary object, mark ALL modified flags
		if (importObj != m_primaryObject) {
			// A non-primary source may differ in any field, so every field is flagged for export.
			this.markAllModifiedFlags();
		}
	}
	/**
	 * update this object with content from the specified netObj
	 * @param importObj - the netObj to retrieve values from
	 */
	@Override
	public void fromNetObject(NetObject importObj) {
		// While a received object is first imported, it is treated as new, so markModified ignores
		// the setter calls and received values are not reported back as changes.
		if (m_hasBeenReceived == false) {
			// treat the object as new while it is imported for the first time
			m_newObject = true;
		}

		// only take a positive ID from the net object
		if (importObj.getInt("ID") > 0) {
			// Fields absent from the net object keep their current values, and a non-positive ID
			// never overwrites a local ID.
			setID(importObj.getInt("ID"));
		}


		if (importObj.contains("GraphKeysetID")) {
			this.setGraphKeysetID(importObj.getInt("GraphKeysetID"));
		}


		if (importObj.contains("KeyOrder")) {
			this.setKeyOrder(importObj.getInt("KeyOrder"));
		}


		if (importObj.contains("KeyVirtualID")) {
			this.setKeyVirtualID(importObj.getString("KeyVirtualID"));
		}

		// tracking must happen when object is in its final state, such as identification through primary key
		this.trackReferences();

		// After the first import, later updates are treated as changes to an existing object.
		m_newObject = false;
		m_hasBeenReceived = true;
	}

	/**
	 * export this object contents into the specified netObj
	 * @param exportObj - the netObj that will receive the data
	 */
	@Override
	public void toNetObject(NetObject exportObj) {
		if (m_graphKeysetIdModified) {
			exportObj.putInt("GraphKeysetID", m_graphKeysetId);
		}

		if (m_idModified) {
			// The temp ID is sent with the ID so the receiver can map the temp ID to the real ID.
			exportObj.putInt("TempID", this.m_objectTempID);
			exportObj.putInt("ID", this.m_id);
		}

		if (m_keyOrderModified) {
			exportObj.putInt("KeyOrder", this.m_keyOrder);
		}

		if (m_keyVirtualIdModified) {
			exportObj.putString("KeyVirtualID", m_keyVirtualId);
		}
	}
}
