/*
 * GraphLink models a directed edge between a source and a destination GraphNode, together with a
 * GraphTagType, a KeyVirtual and a tutorial flag. Each reference is kept three ways: a raw ID, a
 * cached object that may be null, and a modified flag. Setters keep both ends in step by adding or
 * removing this link in the target's reverse list. When the target is not loaded yet, the link
 * instead parks itself in a map on the shared DataAccess, keyed by the target's ID; the static
 * getAndClear methods later hand the waiting links to the target once it loads. GraphMedia objects
 * that point at this link are held in a reverse cache, which trackReferences, untrackReferences
 * and deleteCascade use. The modified flags decide which fields toNetObject writes, and
 * fromNetObject applies received fields and then resolves references.
 */
package com.mc.obmodel;

import com.mc.common.model.AbstractDataObjectKey;
import com.mc.net.NetObject;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Relation between one node and another
 */
public class GraphLink extends DataObject {

	/**
	 * Passes the data access and the new-client flag to DataObject and declares an int key.
	 */
	public GraphLink(final DataAccess dataAccess, final boolean newClientObject) {
		
		super(dataAccess,newClientObject, AbstractDataObjectKey.Type.INT);
		
	}

	/**
	 * Same as the two-argument constructor, but also hands the owning collection to the base
	 * class.
	 */
	public GraphLink(final DataAccess dataAccess, final DataCollection parentCollection, final boolean newClientObject) {
		
		super(dataAccess, parentCollection, newClientObject, AbstractDataObjectKey.Type.INT);
		
	}

	/**
	 * Ties the new object to the given primary object; cloneDataObject uses this constructor
	 * before copying field values into the clone.
	 */
	public GraphLink(final GraphLink primaryObject) {
		
		super(primaryObject);
		
	}

	/**
	 * Only a primary object that is neither new nor already modified reaches the base call, so
	 * repeated edits do not run the base markModified again.
	 */
	@Override
	protected void markModified(DataTransaction joinTransaction) {
		
		if (isModifiedObject() || isNewObject() || !isPrimaryObject()) {
			
			return;
			
		}
		
		super.markModified(joinTransaction);
		
		if (isReceivedObject()) {
			
			return;
			
		}
		
	}	

	/**
	 * This is dynamic label for instance usage in GUI labels
	 */
	protected String m_uiDisplay = null;
	
	/**
	 * Each reference uses the same triple of fields: the stored ID, the flag toNetObject checks,
	 * and the resolved object, which stays null while the target is not loaded.
	 */
	private int m_destinationGraphNodeId = 0;
	private boolean m_destinationGraphNodeIdModified;
	private GraphNode m_destinationGraphNode = null;
	
	private int m_graphTagTypeWid = 0;
	private boolean m_graphTagTypeWidModified;
	private GraphTagType m_graphTagType = null;
	
	/**
	 * Zero means no permanent ID has been assigned; getID then falls back to the temporary ID.
	 */
	private int m_id = 0;
	private boolean m_idModified;
	
	private boolean m_isTutorialOnly = false;
	private boolean m_isTutorialOnlyModified;
	
	private String m_keyVirtualId = null;
	private boolean m_keyVirtualIdModified;
	private KeyVirtual m_keyVirtual = null;
	
	private int m_sourceGraphNodeId = 0;
	private boolean m_sourceGraphNodeIdModified;
	private GraphNode m_sourceGraphNode = null;
	

	/**
	 * Sets all six flags so the next toNetObject writes every field; fromGraphLink calls this when
	 * it imports from an object other than the primary.
	 */
	protected void markAllModifiedFlags() {
		m_destinationGraphNodeIdModified = true;
		m_graphTagTypeWidModified = true;
		m_idModified = true;
		m_isTutorialOnlyModified = true;
		m_keyVirtualIdModified = true;
		m_sourceGraphNodeIdModified = true;
	}
	
	/**
	 * Clears all six flags, so a following toNetObject call adds nothing to the export object.
	 */
	protected void clearModifiedFlags() {
		m_destinationGraphNodeIdModified = false;
		m_graphTagTypeWidModified = false;
		m_idModified = false;
		m_isTutorialOnlyModified = false;
		m_keyVirtualIdModified = false;
		m_sourceGraphNodeIdModified = false;
	}

	/**
	 * Gives the temporary ID as text while no permanent ID exists, because it goes through getID.
	 */
	public String getIDString() {
		
		return String.valueOf(getID());
		
	}

	/**
	 * Integer.valueOf throws NumberFormatException for null or non-numeric text, and in that case
	 * the ID stays unchanged.
	 */
	public void setIDString(String newID) {
		
		setID(Integer.valueOf(newID));
		
	}
	
	/**
	 * Destination graph node
	 */
	public int getDestinationGraphNodeID() {
		// The cached node's ID takes precedence over the stored field, so this getter follows the
		// node if the node's own ID is replaced later.
		if (m_destinationGraphNode != null) {
			return (m_destinationGraphNode.getID());
		}
		return m_destinationGraphNodeId;
	}
	
	/**
	 * Destination graph node
	 */
	public void setDestinationGraphNodeID(int newValue) {
		// findObject may return null when the node is not loaded; the link is then queued under
		// newValue further down.
		GraphNode newObj = m_dataAccess.findObject(GraphNode.class, newValue);
		if ((newValue <= 0) || (m_destinationGraphNodeId >= 0) || (newObj != m_destinationGraphNode)) {
			m_destinationGraphNodeIdModified = this.checkModified(m_destinationGraphNodeId, newValue, m_destinationGraphNodeIdModified);
		}
		// Detaches from the previous node's reverse list first, so that node no longer reports
		// this link after the change.
		if ((m_destinationGraphNode != null) && (m_destinationGraphNode != newObj)) {
			m_destinationGraphNode.removeRefDestinationGraphLink(this);
		}
		
		// Withdraws any waiting registration under the old ID, so a later load of the old node
		// does not hand this link back.
		if (newValue != m_destinationGraphNodeId) {
			removeUnloadedDestinationGraphNodeRef(m_destinationGraphNodeId);
		}
		// Either joins the loaded node's reverse list or waits under the new ID; addUnloaded
		// returns early for ID 0 and for non-primary objects.
		if (newObj != null) {
			newObj.addRefDestinationGraphLink(this);
			removeUnloadedDestinationGraphNodeRef(newValue);
			
		} else {
			this.addUnloadedDestinationGraphNodeRef(newValue);
		}
		// The object is assigned after addUnloaded, which has already cleared it; with a null
		// newObj the field stays null.
		m_destinationGraphNode = newObj;
		m_destinationGraphNodeId = newValue;
	}
	
	/**
	 * Destination graph node
	 */
	public GraphNode getDestinationGraphNode() {
		// Returns only the cached object and does no lookup, so it gives null while the
		// destination node is unloaded, even when an ID is set.
		if (m_destinationGraphNode != null) {
			return m_destinationGraphNode;
		}
		return null;
	}
	
	/**
	 * Destination graph node
	 */
	public void setDestinationGraphNode(GraphNode newValue) {
		// A null node maps to ID 0, which the add and remove helpers treat as no reference.
		int newID;
		if (newValue != null) {
			newID = newValue.getID();
		} else {
			newID = 0;
		}
		if ((newID <= 0) || (m_destinationGraphNodeId >= 0) || (newValue != m_destinationGraphNode)) {
			m_destinationGraphNodeIdModified = this.checkModified(m_destinationGraphNodeId, newID, m_destinationGraphNodeIdModified);
		}
		if ((m_destinationGraphNode != null) && (m_destinationGraphNode != newValue)) {
			m_destinationGraphNode.removeRefDestinationGraphLink(this);
		}
		if (m_destinationGraphNodeId != newID) {
			removeUnloadedDestinationGraphNodeRef(m_destinationGraphNodeId);
		}
		
		// The ID is stored before the branch; for a null node, addUnloaded with 0 clears the
		// cached object and registers nothing.
		m_destinationGraphNodeId = newID;
		if (newValue != null) {
			newValue.addRefDestinationGraphLink(this);
			removeUnloadedDestinationGraphNodeRef(newID);
		} else {
			this.addUnloadedDestinationGraphNodeRef(newID);
		}
		
		m_destinationGraphNode = newValue;
	}

	/**
	 * Clears the cached node even on the early returns. Only primary objects register, so only
	 * primaries are handed back when the node loads. The lock on GraphLink.class guards the map
	 * shared by every link of this DataAccess, and the map and its per-ID sets are created on
	 * first use. Because hashCode is constant, the set relies on equals, so two links with
	 * matching IDs take a single entry.
	 */
	void addUnloadedDestinationGraphNodeRef(int refGraphNodeID) {
		m_destinationGraphNode = null;
		if (refGraphNodeID == 0) {
			return;
		}
		if (!isPrimaryObject()) {
			return;
		}
		
		synchronized(GraphLink.class) {
			
			if (m_dataAccess.s_GraphLinkUnloadedDestinationGraphNodeRefs == null) {
				m_dataAccess.s_GraphLinkUnloadedDestinationGraphNodeRefs = new HashMap<Integer,Set<GraphLink>>();
			}
			
			if (!m_dataAccess.s_GraphLinkUnloadedDestinationGraphNodeRefs.containsKey(refGraphNodeID)) {
				m_dataAccess.s_GraphLinkUnloadedDestinationGraphNodeRefs.put(refGraphNodeID, new LinkedHashSet<GraphLink>());
			}
			m_dataAccess.s_GraphLinkUnloadedDestinationGraphNodeRefs.get(refGraphNodeID).add(this);
			
		}
	}
	
	/**
	 * The null test outside the lock is a quick exit; it is repeated inside the lock because
	 * another thread may have nulled the map in between. Empty per-ID sets are removed and an
	 * empty map is set to null, which keeps the quick exit accurate.
	 */
	private void removeUnloadedDestinationGraphNodeRef(int refGraphNodeID) {
		if (refGraphNodeID == 0) {
			return;
		}
		
		if (m_dataAccess.s_GraphLinkUnloadedDestinationGraphNodeRefs == null) {
			return;
		}
		
		synchronized (GraphLink.class) {
			
			if (m_dataAccess.s_GraphLinkUnloadedDestinationGraphNodeRefs == null) {
				return;
			}
			
			if (m_dataAccess.s_GraphLinkUnloadedDestinationGraphNodeRefs.containsKey(refGraphNodeID)) {
				
				m_dataAccess.s_GraphLinkUnloadedDestinationGraphNodeRefs.get(refGraphNodeID).remove(this);
				if (m_dataAccess.s_GraphLinkUnloadedDestinationGraphNodeRefs.get(refGraphNodeID).isEmpty()) {
					m_dataAccess.s_GraphLinkUnloadedDestinationGraphNodeRefs.remove(refGraphNodeID);
				}
				if (m_dataAccess.s_GraphLinkUnloadedDestinationGraphNodeRefs.isEmpty()) {
					m_dataAccess.s_GraphLinkUnloadedDestinationGraphNodeRefs = null;
				}
			}
			
		}
	}
	
	/**
	 * Called with a node that has just loaded: it removes the set waiting under that node's ID,
	 * sets each link's cached destination to the node and returns the set. For example, links A
	 * and B both set destination ID 42 while node 42 was unloaded; loading 42 returns {A, B},
	 * drops key 42 and nulls the map if that was its last key. When nothing waits, a new empty set
	 * is returned.
	 */
	static Collection<GraphLink> getAndClearUnloadedDestinationGraphNodeRefs (GraphNode loadedGraphNode) {
		int loadedGraphNodeID = loadedGraphNode.getID();
		DataAccess dataAccess = loadedGraphNode.getDataAccess();		
		
		synchronized (GraphLink.class) {
			
			if (dataAccess.s_GraphLinkUnloadedDestinationGraphNodeRefs == null) {
				return new LinkedHashSet<GraphLink>();
			}
			
			if (!dataAccess.s_GraphLinkUnloadedDestinationGraphNodeRefs.containsKey(loadedGraphNodeID)) {
				return new LinkedHashSet<GraphLink>();
			}
			
			Set<GraphLink> refGraphLinks = dataAccess.s_GraphLinkUnloadedDestinationGraphNodeRefs.remove(loadedGraphNodeID);
			
			if (dataAccess.s_GraphLinkUnloadedDestinationGraphNodeRefs.isEmpty()) {
				dataAccess.s_GraphLinkUnloadedDestinationGraphNodeRefs = null;
			}
			
			for (GraphLink currGraphLink: refGraphLinks) {
				currGraphLink.m_destinationGraphNode = loadedGraphNode;				
			}
			
			return refGraphLinks;
		} 
		
	}
	
	/**
	 * Graph tag type of this link
	 */
	public int getGraphTagTypeWID() {
		// Same precedence as getDestinationGraphNodeID: the loaded tag type's ID is used before
		// the stored field.
		if (m_graphTagType != null) {
			return (m_graphTagType.getID());
		}
		return m_graphTagTypeWid;
	}
	
	/**
	 * Graph tag type of this link
	 */
	public void setGraphTagTypeWID(int newValue) {
		// Follows the same steps as setDestinationGraphNodeID, using the tag type's reverse list
		// and the tag-type waiting map.
		GraphTagType newObj = m_dataAccess.findObject(GraphTagType.class, newValue);
		if ((newValue <= 0) || (m_graphTagTypeWid >= 0) || (newObj != m_graphTagType)) {
			m_graphTagTypeWidModified = this.checkModified(m_graphTagTypeWid, newValue, m_graphTagTypeWidModified);
		}
		if ((m_graphTagType != null) && (m_graphTagType != newObj)) {
			m_graphTagType.removeRefGraphLink(this);
		}
		
		if (newValue != m_graphTagTypeWid) {
			removeUnloadedGraphTagTypeRef(m_graphTagTypeWid);
		}
		if (newObj != null) {
			newObj.addRefGraphLink(this);
			removeUnloadedGraphTagTypeRef(newValue);
			
		} else {
			this.addUnloadedGraphTagTypeRef(newValue);
		}
		m_graphTagType = newObj;
		m_graphTagTypeWid = newValue;
	}
	
	/**
	 * Graph tag type of this link
	 */
	public GraphTagType getGraphTagType() {
		// Cached object only, so null while the tag type is not loaded.
		if (m_graphTagType != null) {
			return m_graphTagType;
		}
		return null;
	}
	
	/**
	 * Graph tag type of this link
	 */
	public void setGraphTagType(GraphTagType newValue) {
		// A null tag type maps to ID 0, which means no reference to the waiting-map helpers.
		int newID;
		if (newValue != null) {
			newID = newValue.getID();
		} else {
			newID = 0;
		}
		if ((newID <= 0) || (m_graphTagTypeWid >= 0) || (newValue != m_graphTagType)) {
			m_graphTagTypeWidModified = this.checkModified(m_graphTagTypeWid, newID, m_graphTagTypeWidModified);
		}
		if ((m_graphTagType != null) && (m_graphTagType != newValue)) {
			m_graphTagType.removeRefGraphLink(this);
		}
		if (m_graphTagTypeWid != newID) {
			removeUnloadedGraphTagTypeRef(m_graphTagTypeWid);
		}
		
		m_graphTagTypeWid = newID;
		if (newValue != null) {
			newValue.addRefGraphLink(this);
			removeUnloadedGraphTagTypeRef(newID);
		} else {
			this.addUnloadedGraphTagTypeRef(newID);
		}
		
		m_graphTagType = newValue;
	}

	/**
	 * Same registration as addUnloadedDestinationGraphNodeRef, but in the tag-type map of the
	 * DataAccess; 0 and non-primary objects are skipped after the cache is cleared.
	 */
	void addUnloadedGraphTagTypeRef(int refGraphTagTypeID) {
		m_graphTagType = null;
		if (refGraphTagTypeID == 0) {
			return;
		}
		if (!isPrimaryObject()) {
			return;
		}
		
		synchronized(GraphLink.class) {
			
			if (m_dataAccess.s_GraphLinkUnloadedGraphTagTypeRefs == null) {
				m_dataAccess.s_GraphLinkUnloadedGraphTagTypeRefs = new HashMap<Integer,Set<GraphLink>>();
			}
			
			if (!m_dataAccess.s_GraphLinkUnloadedGraphTagTypeRefs.containsKey(refGraphTagTypeID)) {
				m_dataAccess.s_GraphLinkUnloadedGraphTagTypeRefs.put(refGraphTagTypeID, new LinkedHashSet<GraphLink>());
			}
			m_dataAccess.s_GraphLinkUnloadedGraphTagTypeRefs.get(refGraphTagTypeID).add(this);
			
		}
	}
	
	/**
	 * Mirrors removeUnloadedDestinationGraphNodeRef for the tag-type map, including the repeated
	 * null check inside the lock and the pruning of empty entries.
	 */
	private void removeUnloadedGraphTagTypeRef(int refGraphTagTypeID) {
		if (refGraphTagTypeID == 0) {
			return;
		}
		
		if (m_dataAccess.s_GraphLinkUnloadedGraphTagTypeRefs == null) {
			return;
		}
		
		synchronized (GraphLink.class) {
			
			if (m_dataAccess.s_GraphLinkUnloadedGraphTagTypeRefs == null) {
				return;
			}
			
			if (m_dataAccess.s_GraphLinkUnloadedGraphTagTypeRefs.containsKey(refGraphTagTypeID)) {
				
				m_dataAccess.s_GraphLinkUnloadedGraphTagTypeRefs.get(refGraphTagTypeID).remove(this);
				if (m_dataAccess.s_GraphLinkUnloadedGraphTagTypeRefs.get(refGraphTagTypeID).isEmpty()) {
					m_dataAccess.s_GraphLinkUnloadedGraphTagTypeRefs.remove(refGraphTagTypeID);
				}
				if (m_dataAccess.s_GraphLinkUnloadedGraphTagTypeRefs.isEmpty()) {
					m_dataAccess.s_GraphLinkUnloadedGraphTagTypeRefs = null;
				}
			}
			
		}
	}
	
	/**
	 * Hands the links waiting for this tag type's ID to the loaded tag type, setting their cached
	 * object and removing the map entry; it returns an empty set when none wait.
	 */
	static Collection<GraphLink> getAndClearUnloadedGraphTagTypeRefs (GraphTagType loadedGraphTagType) {
		int loadedGraphTagTypeID = loadedGraphTagType.getID();
		DataAccess dataAccess = loadedGraphTagType.getDataAccess();		
		
		synchronized (GraphLink.class) {
			
			if (dataAccess.s_GraphLinkUnloadedGraphTagTypeRefs == null) {
				return new LinkedHashSet<GraphLink>();
			}
			
			if (!dataAccess.s_GraphLinkUnloadedGraphTagTypeRefs.containsKey(loadedGraphTagTypeID)) {
				return new LinkedHashSet<GraphLink>();
			}
			
			Set<GraphLink> refGraphLinks = dataAccess.s_GraphLinkUnloadedGraphTagTypeRefs.remove(loadedGraphTagTypeID);
			
			if (dataAccess.s_GraphLinkUnloadedGraphTagTypeRefs.isEmpty()) {
				dataAccess.s_GraphLinkUnloadedGraphTagTypeRefs = null;
			}
			
			for (GraphLink currGraphLink: refGraphLinks) {
				currGraphLink.m_graphTagType = loadedGraphTagType;				
			}
			
			return refGraphLinks;
		} 
		
	}
	
	/**
	 * Alias for getID, so it also yields the temporary ID before a permanent one exists.
	 */
	public int getObjectID() {
		return getID();
	}
	
	public void setObjectID(int id) {
		setID(id);
	}

	/**
	 * Primary key
	 */
	public int getID () {
		// While m_id is still 0, the base class's temporary ID stands in.
		if (m_id == 0) {
			return (getObjectTempID());
		}
		return m_id;
	}
	
	/**
	 * Primary key
	 */
	public void setID (int newValue) {
		// unTrackObject runs before the value changes and trackObject runs after, so the base
		// class tracks the object under its new ID. The latch is counted down only once a positive
		// ID is set; zero or negative values leave it untouched.
		if (m_id <= 0 || m_id != newValue) {
			unTrackObject();
		}
		if ((newValue <= 0) || (m_objectTempID >= 0) || (m_id > 0)) {
			m_idModified = this.checkModified(m_id, newValue, m_idModified);
		}
		m_id = newValue;
		if (m_id > 0) {
			m_objectIDLatch.countDown();
		}
		trackObject();
	}
	
	public boolean getIsTutorialOnly () {
		return m_isTutorialOnly;
	}
	
	public void setIsTutorialOnly (boolean newValue) {
		// A plain value with no reference bookkeeping: checkModified receives the old value, the
		// new value and the current flag, and its result becomes the flag.
		m_isTutorialOnlyModified = this.checkModified(m_isTutorialOnly, newValue, m_isTutorialOnlyModified);
		m_isTutorialOnly = newValue;
	}
	
	/**
	 * Virtual key of this link
	 */
	public String getKeyVirtualID() {
		// The loaded key's ID takes precedence over the stored string.
		if (m_keyVirtual != null) {
			return (m_keyVirtual.getID());
		}
		return m_keyVirtualId;
	}
	
	/**
	 * Virtual key of this link
	 */
	public void setKeyVirtualID(String newValue) {
		// KeyVirtual IDs are strings, so null, not 0, means no reference in the waiting-map
		// helpers; otherwise the steps match the node setters.
		KeyVirtual newObj = m_dataAccess.findObject(KeyVirtual.class, newValue);
		if ((newValue == null) || (newValue.length() <= 0) || (m_keyVirtualId != null) && (m_keyVirtualId.length() != 0) || (newObj == null) || (newObj != m_keyVirtual)) {
			m_keyVirtualIdModified = this.checkModified(m_keyVirtualId, newValue, m_keyVirtualIdModified);
		}
		if ((m_keyVirtual != null) && (m_keyVirtual != newObj)) {
			m_keyVirtual.removeRefGraphLink(this);
		}
		
		if (newValue != m_keyVirtualId) {
			removeUnloadedKeyVirtualRef(m_keyVirtualId);
		}
		if (newObj != null) {
			newObj.addRefGraphLink(this);
			removeUnloadedKeyVirtualRef(newValue);
			
		} else {
			this.addUnloadedKeyVirtualRef(newValue);
		}
		m_keyVirtual = newObj;
		m_keyVirtualId = newValue;
	}
	
	/**
	 * Virtual key of this link
	 */
	public KeyVirtual getKeyVirtual() {
		// Cached object only, so null while the key is not loaded.
		if (m_keyVirtual != null) {
			return m_keyVirtual;
		}
		return null;
	}
	
	/**
	 * Virtual key of this link
	 */
	public void setKeyVirtual(KeyVirtual newValue) {
		// A null key maps to a null ID, which addUnloadedKeyVirtualRef treats as no reference
		// after it clears the cache.
		String newID;
		if (newValue != null) {
			newID = newValue.getID();
		} else {
			newID = null;
		}
		if ((newID == null) || (newID.length() <= 0) || (m_keyVirtualId != null) && (m_keyVirtualId.length() != 0) || (newValue != m_keyVirtual)) {
			m_keyVirtualIdModified = this.checkModified(m_keyVirtualId, newID, m_keyVirtualIdModified);
		}
		if ((m_keyVirtual != null) && (m_keyVirtual != newValue)) {
			m_keyVirtual.removeRefGraphLink(this);
		}
		if (m_keyVirtualId != newID) {
			removeUnloadedKeyVirtualRef(m_keyVirtualId);
		}
		
		m_keyVirtualId = newID;
		if (newValue != null) {
			newValue.addRefGraphLink(this);
			removeUnloadedKeyVirtualRef(newID);
		} else {
			this.addUnloadedKeyVirtualRef(newID);
		}
		
		m_keyVirtual = newValue;
	}

	/**
	 * String-keyed version of the waiting registration; a null ID or a non-primary object stops it
	 * after the cached key is cleared.
	 */
	void addUnloadedKeyVirtualRef(String refKeyVirtualID) {
		m_keyVirtual = null;
		if (refKeyVirtualID == null) {
			return;
		}
		if (!isPrimaryObject()) {
			return;
		}
		
		synchronized(GraphLink.class) {
			
			if (m_dataAccess.s_GraphLinkUnloadedKeyVirtualRefs == null) {
				m_dataAccess.s_GraphLinkUnloadedKeyVirtualRefs = new HashMap<String,Set<GraphLink>>();
			}
			
			if (!m_dataAccess.s_GraphLinkUnloadedKeyVirtualRefs.containsKey(refKeyVirtualID)) {
				m_dataAccess.s_GraphLinkUnloadedKeyVirtualRefs.put(refKeyVirtualID, new LinkedHashSet<GraphLink>());
			}
			m_dataAccess.s_GraphLinkUnloadedKeyVirtualRefs.get(refKeyVirtualID).add(this);
			
		}
	}
	
	/**
	 * Removes this link from the set waiting under the given key ID, prunes empty entries and
	 * nulls the map once it is empty; a null ID does nothing.
	 */
	private void removeUnloadedKeyVirtualRef(String refKeyVirtualID) {
		if (refKeyVirtualID == null) {
			return;
		}
		
		if (m_dataAccess.s_GraphLinkUnloadedKeyVirtualRefs == null) {
			return;
		}
		
		synchronized (GraphLink.class) {
			
			if (m_dataAccess.s_GraphLinkUnloadedKeyVirtualRefs == null) {
				return;
			}
			
			if (m_dataAccess.s_GraphLinkUnloadedKeyVirtualRefs.containsKey(refKeyVirtualID)) {
				
				m_dataAccess.s_GraphLinkUnloadedKeyVirtualRefs.get(refKeyVirtualID).remove(this);
				if (m_dataAccess.s_GraphLinkUnloadedKeyVirtualRefs.get(refKeyVirtualID).isEmpty()) {
					m_dataAccess.s_GraphLinkUnloadedKeyVirtualRefs.remove(refKeyVirtualID);
				}
				if (m_dataAccess.s_GraphLinkUnloadedKeyVirtualRefs.isEmpty()) {
					m_dataAccess.s_GraphLinkUnloadedKeyVirtualRefs = null;
				}
			}
			
		}
	}
	
	/**
	 * Returns the links waiting for this key's ID after setting their cached key and removing the
	 * entry; it returns an empty set when none wait.
	 */
	static Collection<GraphLink> getAndClearUnloadedKeyVirtualRefs (KeyVirtual loadedKeyVirtual) {
		String loadedKeyVirtualID = loadedKeyVirtual.getID();
		DataAccess dataAccess = loadedKeyVirtual.getDataAccess();		
		
		synchronized (GraphLink.class) {
			
			if (dataAccess.s_GraphLinkUnloadedKeyVirtualRefs == null) {
				return new LinkedHashSet<GraphLink>();
			}
			
			if (!dataAccess.s_GraphLinkUnloadedKeyVirtualRefs.containsKey(loadedKeyVirtualID)) {
				return new LinkedHashSet<GraphLink>();
			}
			
			Set<GraphLink> refGraphLinks = dataAccess.s_GraphLinkUnloadedKeyVirtualRefs.remove(loadedKeyVirtualID);
			
			if (dataAccess.s_GraphLinkUnloadedKeyVirtualRefs.isEmpty()) {
				dataAccess.s_GraphLinkUnloadedKeyVirtualRefs = null;
			}
			
			for (GraphLink currGraphLink: refGraphLinks) {
				currGraphLink.m_keyVirtual = loadedKeyVirtual;				
			}
			
			return refGraphLinks;
		} 
		
	}
	
	/**
	 * Origin graph node
	 */
	public int getSourceGraphNodeID() {
		// The loaded source node's ID takes precedence over the stored field.
		if (m_sourceGraphNode != null) {
			return (m_sourceGraphNode.getID());
		}
		return m_sourceGraphNodeId;
	}
	
	/**
	 * Origin graph node
	 */
	public void setSourceGraphNodeID(int newValue) {
		// Same sequence as the destination setter, but it uses the node's source-side reverse list
		// and the source waiting map, which is separate from the destination map.
		GraphNode newObj = m_dataAccess.findObject(GraphNode.class, newValue);
		if ((newValue <= 0) || (m_sourceGraphNodeId >= 0) || (newObj != m_sourceGraphNode)) {
			m_sourceGraphNodeIdModified = this.checkModified(m_sourceGraphNodeId, newValue, m_sourceGraphNodeIdModified);
		}
		if ((m_sourceGraphNode != null) && (m_sourceGraphNode != newObj)) {
			m_sourceGraphNode.removeRefSourceGraphLink(this);
		}
		
		if (newValue != m_sourceGraphNodeId) {
			removeUnloadedSourceGraphNodeRef(m_sourceGraphNodeId);
		}
		if (newObj != null) {
			newObj.addRefSourceGraphLink(this);
			removeUnloadedSourceGraphNodeRef(newValue);
			
		} else {
			this.addUnloadedSourceGraphNodeRef(newValue);
		}
		m_sourceGraphNode = newObj;
		m_sourceGraphNodeId = newValue;
	}
	
	/**
	 * Origin graph node
	 */
	public GraphNode getSourceGraphNode() {
		// Cached object only, so null while the source node is not loaded.
		if (m_sourceGraphNode != null) {
			return m_sourceGraphNode;
		}
		return null;
	}
	
	/**
	 * Origin graph node
	 */
	public void setSourceGraphNode(GraphNode newValue) {
		// A null node maps to ID 0, so nothing is queued and the cached source is cleared.
		int newID;
		if (newValue != null) {
			newID = newValue.getID();
		} else {
			newID = 0;
		}
		if ((newID <= 0) || (m_sourceGraphNodeId >= 0) || (newValue != m_sourceGraphNode)) {
			m_sourceGraphNodeIdModified = this.checkModified(m_sourceGraphNodeId, newID, m_sourceGraphNodeIdModified);
		}
		if ((m_sourceGraphNode != null) && (m_sourceGraphNode != newValue)) {
			m_sourceGraphNode.removeRefSourceGraphLink(this);
		}
		if (m_sourceGraphNodeId != newID) {
			removeUnloadedSourceGraphNodeRef(m_sourceGraphNodeId);
		}
		
		m_sourceGraphNodeId = newID;
		if (newValue != null) {
			newValue.addRefSourceGraphLink(this);
			removeUnloadedSourceGraphNodeRef(newID);
		} else {
			this.addUnloadedSourceGraphNodeRef(newID);
		}
		
		m_sourceGraphNode = newValue;
	}

	/**
	 * Registers this primary link as waiting for the source node with the given ID, in the
	 * source-specific map of the DataAccess.
	 */
	void addUnloadedSourceGraphNodeRef(int refGraphNodeID) {
		m_sourceGraphNode = null;
		if (refGraphNodeID == 0) {
			return;
		}
		if (!isPrimaryObject()) {
			return;
		}
		
		synchronized(GraphLink.class) {
			
			if (m_dataAccess.s_GraphLinkUnloadedSourceGraphNodeRefs == null) {
				m_dataAccess.s_GraphLinkUnloadedSourceGraphNodeRefs = new HashMap<Integer,Set<GraphLink>>();
			}
			
			if (!m_dataAccess.s_GraphLinkUnloadedSourceGraphNodeRefs.containsKey(refGraphNodeID)) {
				m_dataAccess.s_GraphLinkUnloadedSourceGraphNodeRefs.put(refGraphNodeID, new LinkedHashSet<GraphLink>());
			}
			m_dataAccess.s_GraphLinkUnloadedSourceGraphNodeRefs.get(refGraphNodeID).add(this);
			
		}
	}
	
	/**
	 * Removes this link from the source waiting set for the given ID and prunes empty structures,
	 * rechecking under the lock.
	 */
	private void removeUnloadedSourceGraphNodeRef(int refGraphNodeID) {
		if (refGraphNodeID == 0) {
			return;
		}
		
		if (m_dataAccess.s_GraphLinkUnloadedSourceGraphNodeRefs == null) {
			return;
		}
		
		synchronized (GraphLink.class) {
			
			if (m_dataAccess.s_GraphLinkUnloadedSourceGraphNodeRefs == null) {
				return;
			}
			
			if (m_dataAccess.s_GraphLinkUnloadedSourceGraphNodeRefs.containsKey(refGraphNodeID)) {
				
				m_dataAccess.s_GraphLinkUnloadedSourceGraphNodeRefs.get(refGraphNodeID).remove(this);
				if (m_dataAccess.s_GraphLinkUnloadedSourceGraphNodeRefs.get(refGraphNodeID).isEmpty()) {
					m_dataAccess.s_GraphLinkUnloadedSourceGraphNodeRefs.remove(refGraphNodeID);
				}
				if (m_dataAccess.s_GraphLinkUnloadedSourceGraphNodeRefs.isEmpty()) {
					m_dataAccess.s_GraphLinkUnloadedSourceGraphNodeRefs = null;
				}
			}
			
		}
	}
	
	/**
	 * When a node loads, this supplies the links that name it as their source; the destination
	 * side has its own method, so a node must query both.
	 */
	static Collection<GraphLink> getAndClearUnloadedSourceGraphNodeRefs (GraphNode loadedGraphNode) {
		int loadedGraphNodeID = loadedGraphNode.getID();
		DataAccess dataAccess = loadedGraphNode.getDataAccess();		
		
		synchronized (GraphLink.class) {
			
			if (dataAccess.s_GraphLinkUnloadedSourceGraphNodeRefs == null) {
				return new LinkedHashSet<GraphLink>();
			}
			
			if (!dataAccess.s_GraphLinkUnloadedSourceGraphNodeRefs.containsKey(loadedGraphNodeID)) {
				return new LinkedHashSet<GraphLink>();
			}
			
			Set<GraphLink> refGraphLinks = dataAccess.s_GraphLinkUnloadedSourceGraphNodeRefs.remove(loadedGraphNodeID);
			
			if (dataAccess.s_GraphLinkUnloadedSourceGraphNodeRefs.isEmpty()) {
				dataAccess.s_GraphLinkUnloadedSourceGraphNodeRefs = null;
			}
			
			for (GraphLink currGraphLink: refGraphLinks) {
				currGraphLink.m_sourceGraphNode = loadedGraphNode;				
			}
			
			return refGraphLinks;
		} 
		
	}
	
	/* Reverse reference cache */

	private Collection<GraphMedia> m_reverseGraphMediaCache = null;
	
	/**
	 * Media items that reference this link
	 */
	public GraphMedia[] getGraphMedias() {
		// Copies the cache into a new set under the lock and returns an array, so callers can
		// iterate while the cache changes; a null cache gives an empty array.
		Set<GraphMedia> returnObjects = new LinkedHashSet<GraphMedia>();
		if (m_reverseGraphMediaCache != null) {
			synchronized(this) {
				if (m_reverseGraphMediaCache != null) {
					returnObjects.addAll(m_reverseGraphMediaCache);
				}
			}
		}
		return returnObjects.toArray(new GraphMedia[0]);
	}
	
	/**
	 * Null and non-primary media are ignored. The null check is repeated inside the second lock
	 * because removeRefGraphMedia may null the cache between the two synchronized blocks.
	 */
	public void addRefGraphMedia(GraphMedia addObj) {
		if (addObj == null) {
			return;
		}
		if(!addObj.isPrimaryObject()) {
			return;
		}
		
		if (m_reverseGraphMediaCache == null) {
			synchronized(this) {
				if (m_reverseGraphMediaCache == null) {
					m_reverseGraphMediaCache = new LinkedHashSet<GraphMedia>();
				}
			}
		}
		
		synchronized(this) {
			if (m_reverseGraphMediaCache == null) {
				m_reverseGraphMediaCache = new LinkedHashSet<GraphMedia>();
			}
			m_reverseGraphMediaCache.add(addObj);
		}
	}

	/**
	 * An emptied cache is set back to null, which the null checks in getGraphMedias and
	 * untrackReferences rely on.
	 */
	void removeRefGraphMedia(GraphMedia removeObj) {
		if (removeObj == null) {
			return;
		}
		
		if (m_reverseGraphMediaCache != null) {
			synchronized(this) {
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
	 * Primary display label used in generic properties display
	 * @param uiDisplay
	 */
	public void setUIDisplay(String uiDisplay) {
		// Sets the text that toString returns.
		m_uiDisplay = uiDisplay;
	}
	
	/**
	 * Returns the label from setUIDisplay, or a fixed placeholder when none was set.
	 */
	public String toString() {
		if (m_uiDisplay != null) {
			return m_uiDisplay;
		}
		return "<unnamed>";
	}

	/**
	 * Runs only for primary objects. It first adopts the GraphMedia waiting for this link's ID,
	 * then handles the four references in turn: it looks up a missing cached object, joins its
	 * reverse list when found, or queues under the stored ID when not. fromNetObject calls this
	 * after all fields are set.
	 */
	public void trackReferences() {
		if (!isPrimaryObject()) {
			return;
		}
		
		for (GraphMedia refGraphMedia : GraphMedia.getAndClearUnloadedGraphLinkRefs(this)) {
			this.addRefGraphMedia(refGraphMedia);
		}

		if (m_destinationGraphNode == null) {
			m_destinationGraphNode = m_dataAccess.findObject(GraphNode.class, m_destinationGraphNodeId);
		}
		if (m_destinationGraphNode != null) {
			m_destinationGraphNode.addRefDestinationGraphLink(this);
		} else {
			this.addUnloadedDestinationGraphNodeRef(m_destinationGraphNodeId);
		}
		if (m_graphTagType == null) {
			m_graphTagType = m_dataAccess.findObject(GraphTagType.class, m_graphTagTypeWid);
		}
		if (m_graphTagType != null) {
			m_graphTagType.addRefGraphLink(this);
		} else {
			this.addUnloadedGraphTagTypeRef(m_graphTagTypeWid);
		}
		if (m_keyVirtual == null) {
			m_keyVirtual = m_dataAccess.findObject(KeyVirtual.class, m_keyVirtualId);
		}
		if (m_keyVirtual != null) {
			m_keyVirtual.addRefGraphLink(this);
		} else {
			this.addUnloadedKeyVirtualRef(m_keyVirtualId);
		}
		if (m_sourceGraphNode == null) {
			m_sourceGraphNode = m_dataAccess.findObject(GraphNode.class, m_sourceGraphNodeId);
		}
		if (m_sourceGraphNode != null) {
			m_sourceGraphNode.addRefSourceGraphLink(this);
		} else {
			this.addUnloadedSourceGraphNodeRef(m_sourceGraphNodeId);
		}
	}

	/**
	 * The cache is detached under the lock and handled outside it. When unloading, each media
	 * re-queues itself under this link's ID so it can reconnect if the link loads again. After
	 * that the link leaves the four targets' reverse lists and all waiting maps; the stored IDs
	 * are kept, so trackReferences can rebuild the links.
	 */
	public void untrackReferences(boolean unloadingObject) {
		if (!isPrimaryObject()) {
			return;
		}
		
		Collection<GraphMedia> reverseGraphMediaCache = new LinkedHashSet<GraphMedia>();
		synchronized(this) {
			if (m_reverseGraphMediaCache != null) {
				reverseGraphMediaCache = m_reverseGraphMediaCache;
				m_reverseGraphMediaCache = null;
			}
		}
		if (unloadingObject) {
			for (GraphMedia reverseGraphMedia :  reverseGraphMediaCache) {
				reverseGraphMedia.addUnloadedGraphLinkRef(this.getID());
			}
		}
		
		if (m_destinationGraphNode != null) {
			m_destinationGraphNode.removeRefDestinationGraphLink(this);
			m_destinationGraphNode = null;
		}
		this.removeUnloadedDestinationGraphNodeRef(m_destinationGraphNodeId);
		if (m_graphTagType != null) {
			m_graphTagType.removeRefGraphLink(this);
			m_graphTagType = null;
		}
		this.removeUnloadedGraphTagTypeRef(m_graphTagTypeWid);
		if (m_keyVirtual != null) {
			m_keyVirtual.removeRefGraphLink(this);
			m_keyVirtual = null;
		}
		this.removeUnloadedKeyVirtualRef(m_keyVirtualId);
		if (m_sourceGraphNode != null) {
			m_sourceGraphNode.removeRefSourceGraphLink(this);
			m_sourceGraphNode = null;
		}
		this.removeUnloadedSourceGraphNodeRef(m_sourceGraphNodeId);
	}
	
	/**
	 * Iterates the array snapshot from getGraphMedias, so changes to the cache during delete do
	 * not affect the loop, and media already deleted are skipped.
	 */
	protected void deleteCascade() {
		
		// Delete dependent GraphMedia items that are not deleted yet
		GraphMedia[] m_graphLinkGraphMediaList = getGraphMedias();
		for (int index=0; index < m_graphLinkGraphMediaList.length; index++) {
			if (!m_graphLinkGraphMediaList[index].isDeletedObject()) {
				m_graphLinkGraphMediaList[index].delete();
			}
		}
		
	}	

	/**
	 * True when matchObjectID accepts the given ID.
	 */
	public boolean equals(int uniqueID) {
		if (this.matchObjectID(uniqueID)) {
			return true;
		}
		return false;
	}
	
	/**
	 * Links count as equal when matchObjectID accepts either the other link's ID or its temporary
	 * ID, not by field values.
	 */
	public boolean equals(Object thatObject) {
		if (this == thatObject) {
			return true;
		}
		if (!(thatObject instanceof GraphLink)) {
			return false;
		}
		GraphLink aObject = (GraphLink) thatObject;
		if (!this.matchObjectID(aObject.getID()) && !this.matchObjectID(aObject.getObjectTempID())) {
			return false;
		}
		
		return true;
	}
	
	/**
	 * A constant hash stays consistent with equals, whose outcome depends on IDs that can change;
	 * every link shares one bucket, so hash sets compare links through equals.
	 */
	public int hashCode() {
		return 0;
	}
	
	/**
	 * Replaces a temporary ID by the new ID in this object and its references
	 * @param objectType object type whose ID is updated
	 * @param objectTempID old temp id of that object
	 * @param objectNewID new id of that object
	 */
	public boolean updateObjectID(Class<? extends DataObject> objectType, int objectTempID, String objectNewID) {
		// Replaces a temporary ID with a permanent one wherever it matches, using setters so
		// reverse lists and waiting maps follow. Only GraphNode, GraphTagType and this class's own
		// type are matched. Example: GraphNode with temp -5 and new ID "120", where both source
		// and destination are -5; both fields become 120 and the method returns true. Non-numeric
		// objectNewID throws NumberFormatException.
		boolean updatedObjectID = false;
		
		if (objectType.equals(GraphNode.class)) {
			if (m_destinationGraphNodeId == objectTempID) {
				this.setDestinationGraphNodeID(Integer.valueOf(objectNewID));
				updatedObjectID = true;
			}
		}
		
		if (objectType.equals(GraphTagType.class)) {
			if (m_graphTagTypeWid == objectTempID) {
				this.setGraphTagTypeWID(Integer.valueOf(objectNewID));
				updatedObjectID = true;
			}
		}
		
		if (m_objectTempID == objectTempID) {
			if (objectType.equals(this.getClass())) {
				this.setID(Integer.valueOf(objectNewID));
				updatedObjectID = true;
			}
		}
		
		if (objectType.equals(GraphNode.class)) {
			if (m_sourceGraphNodeId == objectTempID) {
				this.setSourceGraphNodeID(Integer.valueOf(objectNewID));
				updatedObjectID = true;
			}
		}
		
		// The before-change clone gets the same rewrite and is then untracked, which undoes any
		// registration its setter calls made.
		DataObject beforeChangedClone = m_beforeChangedClone;
		if (beforeChangedClone != null) {
			beforeChangedClone.updateObjectID(objectType, objectTempID, objectNewID);	
			beforeChangedClone.untrackReferences(false);
		}
		
		return (updatedObjectID);
	}
	
	/**
	 * Builds a new object tied to the primary, then copies this object's fields and IDs into it.
	 */
	public DataObject cloneDataObject() {
		GraphLink cloneObj = (GraphLink)m_primaryObject; cloneObj = new GraphLink(cloneObj);
		cloneObj.fromGraphLink(this, true);
		return cloneObj;
	}
	
	/**
	 * Casts to GraphLink, so any other DataObject type throws ClassCastException.
	 */
	public void fromDataObject(DataObject importObj) {
		GraphLink graphLink = (GraphLink)importObj;
		this.fromGraphLink(graphLink, true);
	}
	
	/**
	 * Each field goes through its setter, so references are rewired, and then the source's flag
	 * overwrites the one the setter computed. With copyIDs, the temporary ID is copied directly
	 * and the permanent ID only when positive. Importing from anything but the primary finally
	 * marks every flag.
	 */
	public void fromGraphLink(GraphLink importObj, boolean copyIDs) {	
		
		this.setDestinationGraphNodeID(importObj.getDestinationGraphNodeID());
		m_destinationGraphNodeIdModified = importObj.m_destinationGraphNodeIdModified;
		
		this.setGraphTagTypeWID(importObj.getGraphTagTypeWID());
		m_graphTagTypeWidModified = importObj.m_graphTagTypeWidModified;
		
		if (copyIDs) {
			m_objectTempID = importObj.m_objectTempID;
			if (importObj.getID() > 0) {
				this.setID(importObj.getID());
			}
			m_idModified = importObj.m_idModified;
		}
		
		this.setIsTutorialOnly(importObj.getIsTutorialOnly());
		m_isTutorialOnlyModified = importObj.m_isTutorialOnlyModified;
		
		this.setKeyVirtualID(importObj.getKeyVirtualID());
		m_keyVirtualIdModified = importObj.m_keyVirtualIdModified;
		
		this.setSourceGraphNodeID(importObj.getSourceGraphNodeID());
		m_sourceGraphNodeIdModified = importObj.m_sourceGraphNodeIdModified;
		
		if (importObj != m_primaryObject) {
			// importing from an object other than the primary marks all flags
			this.markAllModifiedFlags();
		}
	}
	
	/**
	 * On first receipt the object counts as new while the setters run; at the end it is no longer
	 * new and is marked received. Only fields present in the message are applied, and ID only when
	 * it is positive.
	 */
	public void fromNetObject(NetObject importObj) {
		if (!m_hasBeenReceived) {
			m_newObject = true;
		}
		
		if (importObj.getInt("ID") > 0) {
			this.setID(importObj.getInt("ID"));
		}
		
		if (importObj.contains("DestinationGraphNodeID")) {
			this.setDestinationGraphNodeID(importObj.getInt("DestinationGraphNodeID"));
		}
		
		if (importObj.contains("GraphTagTypeWID")) {
			this.setGraphTagTypeWID(importObj.getInt("GraphTagTypeWID"));
		}
		
		if (importObj.contains("IsTutorialOnly")) {
			this.setIsTutorialOnly(importObj.getBool("IsTutorialOnly"));
		}
		
		if (importObj.contains("KeyVirtualID")) {
			this.setKeyVirtualID(importObj.getString("KeyVirtualID"));
		}
		
		if (importObj.contains("SourceGraphNodeID")) {
			this.setSourceGraphNodeID(importObj.getInt("SourceGraphNodeID"));
		}
		
		// References are resolved only after every ID field is set, so each lookup sees the final
		// values.
		this.trackReferences();
		
		m_newObject = false;
		m_hasBeenReceived = true;
	}

	/**
	 * Writes only flagged fields. An ID change sends TempID along with ID so the two values travel
	 * as a pair.
	 */
	public void toNetObject(NetObject exportObj) {
		if (m_destinationGraphNodeIdModified) {
			exportObj.putInt("DestinationGraphNodeID", m_destinationGraphNodeId);
		}
		
		if (m_graphTagTypeWidModified) {
			exportObj.putInt("GraphTagTypeWID", m_graphTagTypeWid);
		}
		
		if (m_idModified) {
			exportObj.putInt("TempID", m_objectTempID);
			exportObj.putInt("ID", m_id);
		}
		
		if (m_isTutorialOnlyModified) {
			exportObj.putBool("IsTutorialOnly", m_isTutorialOnly);
		}
		
		if (m_keyVirtualIdModified) {
			exportObj.putString("KeyVirtualID", m_keyVirtualId);
		}
		
		if (m_sourceGraphNodeIdModified) {
			exportObj.putInt("SourceGraphNodeID", m_sourceGraphNodeId);
		}
		
	}

}
