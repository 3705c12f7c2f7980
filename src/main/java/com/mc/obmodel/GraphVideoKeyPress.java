/*
 * Holds one key-press record: an int ID, an int reference value, and links to a GraphNode by int
 * ID and to a GraphReferenceType and a KeyVirtual by string ID. Each link keeps the raw ID and,
 * when the target can be found through m_dataAccess, the target object itself. When it cannot be
 * found, the record adds itself to a per-DataAccess map of waiting records keyed by that ID, and
 * the matching getAndClear method later hands the waiting records to the target once it is loaded.
 * Every setter recomputes a per-field modified flag through checkModified, and toNetObject writes
 * only flagged fields. fromNetObject applies received fields and then calls trackReferences; the
 * waiting maps are guarded by the class monitor and set back to null once empty.
 */
package com.mc.obmodel;

import com.mc.common.model.AbstractDataObjectKey;
import com.mc.net.NetObject;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Equality rests on any shared real or temporary ID, which is why hashCode returns a constant
 * rather than a value derived from one ID.
 */
public class GraphVideoKeyPress extends DataObject
{

/**
 * Constructor of GraphVideoKeyPress.
 */
	public GraphVideoKeyPress(DataAccess dataAccess, boolean newClientObject)
	{
		// The INT key type matches the int m_id used by getID and setIDString.
		super(dataAccess, newClientObject, AbstractDataObjectKey.Type.INT);
	}

	/**
	 * Constructor of GraphVideoKeyPress with a parent collection.
	 */
	public GraphVideoKeyPress(DataAccess dataAccess, DataCollection parentCollection, boolean newClientObject)
	{
		super(dataAccess, parentCollection, newClientObject, AbstractDataObjectKey.Type.INT);
	}

	/**
	 * Copy constructor of GraphVideoKeyPress.
	 */
	public GraphVideoKeyPress(GraphVideoKeyPress primaryObject)
	{
		// Used by cloneDataObject with the primary object; the field values are copied afterwards
		// through fromGraphVideoKeyPress.
		super(primaryObject);
	}

	/**
	 * This records that this object was changed
	 */
	@Override
	protected void markModified(DataTransaction joinTransaction)
	{
		// The early returns let super.markModified run once per change cycle, and only for the
		// primary object, so copies never join the transaction.
		if (isModifiedObject() || isNewObject())
			return;

		if (!isPrimaryObject())
			return;
		
		super.markModified(joinTransaction);

		if (isReceivedObject())
			return;
	}

	/**
	 * Returned by toString when set; nothing else in this class reads it.
	 */
	protected String m_uiDisplay = null;

	/**
	 * The raw ID is kept next to m_graphNode so the link survives while the node is not loaded;
	 * the getters prefer the loaded object.
	 */
	private int m_graphNodeId = 0; //ID
	private boolean m_graphNodeIdModified;
	private GraphNode m_graphNode = null;

	private String m_graphReferenceTypeId = null; //ID
	private boolean m_graphReferenceTypeIdModified;
	private GraphReferenceType m_graphReferenceType = null;

	private int m_id = 0;
	private boolean m_idModified;

	private String m_keyVirtualId = null; //ID
	private boolean m_keyVirtualIdModified;
	private KeyVirtual m_keyVirtual = null;

	private int m_referenceValue = 0;
	private boolean m_referenceValueModified;


	/**
	 * Called by fromGraphVideoKeyPress when the source is not the primary object, so every field
	 * is written by the next toNetObject.
	 */
	@Override
	protected void markAllModifiedFlags()
	{
		m_graphNodeIdModified = true;
		m_graphReferenceTypeIdModified = true;
		m_idModified = true;
		m_keyVirtualIdModified = true;
		m_referenceValueModified = true;
	}

	@Override
	protected void clearModifiedFlags()
	{
		m_graphNodeIdModified = false;
		m_graphReferenceTypeIdModified = false;
		m_idModified = false;
		m_keyVirtualIdModified = false;
		m_referenceValueModified = false;
	}

	@Override
	public String getIDString()
	{
		// Goes through getID, so an object without a real ID reports its temporary ID here.
		return String.valueOf(getID());
	}

	/**
	 * Sets the ID
	 */
	@Override
	public void setIDString(String newID)
	{
		// Integer.valueOf throws NumberFormatException for a null or non-numeric string, and the
		// result is unboxed into setID.
		setID(Integer.valueOf(newID));
	}
	


	public int getGraphNodeID()
	{
		// Asking the loaded node keeps the result in step with any later ID change on the node;
		// with m_graphNodeId 5 and a node now reporting 12, this returns 12.
		if (m_graphNode != null)
			return m_graphNode.getID();
		else
			return m_graphNodeId;
	}

	public void setGraphNodeID(int newValue)
	{
		// The node is looked up first because the flag test, the back-reference updates and the
		// waiting-map choice all depend on whether it is loaded.
		GraphNode newObj = m_dataAccess.findObject(GraphNode.class, newValue);
	
		// The flag is left untouched in one case only: the current ID is negative, the new one is
		// positive, and the lookup returns the node already held, so replacing -3 by 40 for the
		// same node is not counted as a change.
		if ((newValue <= 0) || (m_graphNodeId >= 0) || (newObj != m_graphNode))
			m_graphNodeIdModified = checkModified(m_graphNodeId, newValue, m_graphNodeIdModified);

		// The old node drops its back-reference before the new one is attached, so a node never
		// keeps a record that has moved elsewhere.
		if ((m_graphNode != null) && (m_graphNode != newObj))
			m_graphNode.removeRefGraphVideoKeyPress(this);

		// When the ID changes, this record stops waiting under the old ID;
		// removeUnloadedGraphNodeRef ignores 0.
		if (newValue != m_graphNodeId)
			removeUnloadedGraphNodeRef(m_graphNodeId);

		// A found node takes the back-reference and any wait under the new ID is dropped;
		// otherwise the record waits under the new ID.
		if (newObj != null)
		{
			newObj.addRefGraphVideoKeyPress(this);
			removeUnloadedGraphNodeRef(newValue);
		}
		else
			addUnloadedGraphNodeRef(newValue);

		// Assigned after addUnloadedGraphNodeRef, which clears m_graphNode, so the looked-up node
		// is what remains cached.
		m_graphNode = newObj;
		m_graphNodeId = newValue;
	}

	public GraphNode getGraphNode()
	{
		if (m_graphNode != null)
			return m_graphNode;
		else
			return null;
	}

	public void setGraphNode(GraphNode newValue)
	{
		// A null node maps to ID 0, which addUnloadedGraphNodeRef ignores, so clearing the link
		// leaves no waiting entry.
		int newID;
		if (newValue != null)
			newID = newValue.getID();
		else 
			newID = 0;
	
		if ((newID <= 0) || (m_graphNodeId >= 0) || (newValue != m_graphNode))
			m_graphNodeIdModified = checkModified(m_graphNodeId, newID, m_graphNodeIdModified);

		if ((m_graphNode != null) && (m_graphNode != newValue))
			m_graphNode.removeRefGraphVideoKeyPress(this);

		if (m_graphNodeId != newID)
			removeUnloadedGraphNodeRef(m_graphNodeId);
		// Stored before the add or remove step so the waiting map and m_graphNodeId agree on the
		// new ID.
		m_graphNodeId = newID;

		if (newValue != null)
		{
			newValue.addRefGraphVideoKeyPress(this);
			removeUnloadedGraphNodeRef(newID);
		}
		else
			addUnloadedGraphNodeRef(newID);

		m_graphNode = newValue;
	}


	/**
	 * Adds this graphVideoKeyPress to the list of unloaded graphVideoKeyPress
	 */
	void addUnloadedGraphNodeRef(int refGraphNodeID)
	{ 
		// The cached node is cleared even when the method returns early below, so callers must
		// assign m_graphNode after calling it.
		m_graphNode = null;

		// ID 0 means no link, so nothing is put in the map.
		if (refGraphNodeID == 0)
			return;

		// Only primary objects wait, so copies never receive a node when it loads.
		if (!isPrimaryObject())
			return;

		// The class monitor guards the map for every instance; the map and each ID's set are
		// created on first use.
		synchronized (GraphVideoKeyPress.class)
		{
			if (m_dataAccess.s_GraphVideoKeyPressUnloadedGraphNodeRefs == null)
				m_dataAccess.s_GraphVideoKeyPressUnloadedGraphNodeRefs = new HashMap<Integer, Set<GraphVideoKeyPress>>();
	
			if (!m_dataAccess.s_GraphVideoKeyPressUnloadedGraphNodeRefs.containsKey(refGraphNodeID))
				m_dataAccess.s_GraphVideoKeyPressUnloadedGraphNodeRefs.put(refGraphNodeID, new LinkedHashSet<GraphVideoKeyPress>());
	
			// A LinkedHashSet ignores a second add of the same record and keeps registration order
			// for getAndClearUnloadedGraphNodeRefs.
			m_dataAccess.s_GraphVideoKeyPressUnloadedGraphNodeRefs.get(refGraphNodeID).add(this);
		}
	}

	/**
	 * Removes this graphVideoKeyPress from the list of unloaded graphVideoKeyPress.  If no other references, then entry is fully removed from the map
	 */
	private void removeUnloadedGraphNodeRef(int refGraphNodeID)
	{ 
		if (refGraphNodeID == 0)
			return;

		// This null check runs outside the lock as a fast exit; the map is checked again inside,
		// since another thread may have set it to null in between.
		if (m_dataAccess.s_GraphVideoKeyPressUnloadedGraphNodeRefs == null)
			return;
		
		synchronized (GraphVideoKeyPress.class)
		{
			if (m_dataAccess.s_GraphVideoKeyPressUnloadedGraphNodeRefs != null)
			{
				if (m_dataAccess.s_GraphVideoKeyPressUnloadedGraphNodeRefs.containsKey(refGraphNodeID))
				{
					m_dataAccess.s_GraphVideoKeyPressUnloadedGraphNodeRefs.get(refGraphNodeID).remove(this);
					// An ID whose set becomes empty is removed, and an empty map is set to null,
					// so null always means no record is waiting.
					if (m_dataAccess.s_GraphVideoKeyPressUnloadedGraphNodeRefs.get(refGraphNodeID).isEmpty())
						m_dataAccess.s_GraphVideoKeyPressUnloadedGraphNodeRefs.remove(refGraphNodeID);

					if (m_dataAccess.s_GraphVideoKeyPressUnloadedGraphNodeRefs.isEmpty())
						m_dataAccess.s_GraphVideoKeyPressUnloadedGraphNodeRefs = null;
				}
			}
		}
	}	

	/**
	 * Removes all unloaded references to a graphVideoKeyPress and resets the reference on the graphVideoKeyPress to loadedGraphNode
	 */
	static Collection<GraphVideoKeyPress> getAndClearUnloadedGraphNodeRefs(GraphNode loadedGraphNode)
	{ 
		// The ID and DataAccess come from the loaded node, so only records waiting in that node's
		// DataAccess are handed over.
		int loadedGraphNodeID = loadedGraphNode.getID();
		DataAccess dataAccess = loadedGraphNode.getDataAccess();

		synchronized (GraphVideoKeyPress.class)
		{
			// An empty set is returned rather than null, so callers can iterate the result without
			// a check.
			if (dataAccess.s_GraphVideoKeyPressUnloadedGraphNodeRefs == null)
				return new LinkedHashSet<GraphVideoKeyPress>();

			if (!dataAccess.s_GraphVideoKeyPressUnloadedGraphNodeRefs.containsKey(loadedGraphNodeID))
				return new LinkedHashSet<GraphVideoKeyPress>();

			// Removing the set under the lock hands each waiting record over exactly once. Only
			// the cached m_graphNode field is set here; addRefGraphVideoKeyPress is not called on
			// the node.
			Set<GraphVideoKeyPress> refGraphVideoKeyPresss = dataAccess.s_GraphVideoKeyPressUnloadedGraphNodeRefs.remove(loadedGraphNodeID);
			if (dataAccess.s_GraphVideoKeyPressUnloadedGraphNodeRefs.isEmpty())
				dataAccess.s_GraphVideoKeyPressUnloadedGraphNodeRefs = null;

			for (GraphVideoKeyPress currGraphVideoKeyPress : refGraphVideoKeyPresss)
				currGraphVideoKeyPress.m_graphNode = loadedGraphNode;

			return refGraphVideoKeyPresss;
		}
	}


	public String getGraphReferenceTypeID()
	{
		if (m_graphReferenceType != null)
			return m_graphReferenceType.getID();
		else
			return m_graphReferenceTypeId;
	}

	public void setGraphReferenceTypeID(String newValue)
	{
		GraphReferenceType newObj = m_dataAccess.findObject(GraphReferenceType.class, newValue);
	
		// Unlike the int case, a missing object also forces the recompute, so the flag is skipped
		// only when the new ID is non-empty, the current ID is null or empty, and the found object
		// is the one already held.
		if ((newValue == null) || (newValue.length() <= 0) || ((m_graphReferenceTypeId != null) && (m_graphReferenceTypeId.length() != 0)) || (newObj == null) || (newObj != m_graphReferenceType))
			m_graphReferenceTypeIdModified = checkModified(m_graphReferenceTypeId, newValue, m_graphReferenceTypeIdModified);

		if ((m_graphReferenceType != null) && (m_graphReferenceType != newObj))
			m_graphReferenceType.removeRefGraphVideoKeyPress(this);

		if (newValue != m_graphReferenceTypeId)
			removeUnloadedGraphReferenceTypeRef(m_graphReferenceTypeId);

		if (newObj != null)
		{
			newObj.addRefGraphVideoKeyPress(this);
			removeUnloadedGraphReferenceTypeRef(newValue);
		}
		else
			addUnloadedGraphReferenceTypeRef(newValue);

		// Assigned after addUnloadedGraphReferenceTypeRef, which clears m_graphReferenceType, so
		// the found object stays cached.
		m_graphReferenceType = newObj;
		m_graphReferenceTypeId = newValue;
	}

	public GraphReferenceType getGraphReferenceType()
	{
		if (m_graphReferenceType != null)
			return m_graphReferenceType;
		else
			return null;
	}

	public void setGraphReferenceType(GraphReferenceType newValue)
	{
		String newID;
		// A null object maps to a null ID, which the add and remove helpers both ignore.
		if (newValue != null)
			newID = newValue.getID();
		else 
			newID = null;
	
		if ((newID == null) || (newID.length() <= 0) || ((m_graphReferenceTypeId != null) && (m_graphReferenceTypeId.length() != 0)) || (newValue != m_graphReferenceType))
			m_graphReferenceTypeIdModified = checkModified(m_graphReferenceTypeId, newID, m_graphReferenceTypeIdModified);

		if ((m_graphReferenceType != null) && (m_graphReferenceType != newValue))
			m_graphReferenceType.removeRefGraphVideoKeyPress(this);

		if (m_graphReferenceTypeId != newID)
			removeUnloadedGraphReferenceTypeRef(m_graphReferenceTypeId);
		m_graphReferenceTypeId = newID;

		if (newValue != null)
		{
			newValue.addRefGraphVideoKeyPress(this);
			removeUnloadedGraphReferenceTypeRef(newID);
		}
		else
			addUnloadedGraphReferenceTypeRef(newID);

		m_graphReferenceType = newValue;
	}


	/**
	 * Adds this graphVideoKeyPress to the list of unloaded graphVideoKeyPress
	 */
	void addUnloadedGraphReferenceTypeRef(String refGraphReferenceTypeID)
	{ 
		// Cleared even on the early returns below, so callers assign the cached object afterwards.
		m_graphReferenceType = null;

		if (refGraphReferenceTypeID == null)
			return;

		if (!isPrimaryObject())
			return;

		// Same locking and lazy creation as the GraphNode map, but keyed by string ID.
		synchronized (GraphVideoKeyPress.class)
		{
			if (m_dataAccess.s_GraphVideoKeyPressUnloadedGraphReferenceTypeRefs == null)
				m_dataAccess.s_GraphVideoKeyPressUnloadedGraphReferenceTypeRefs = new HashMap<String, Set<GraphVideoKeyPress>>();
	
			if (!m_dataAccess.s_GraphVideoKeyPressUnloadedGraphReferenceTypeRefs.containsKey(refGraphReferenceTypeID))
				m_dataAccess.s_GraphVideoKeyPressUnloadedGraphReferenceTypeRefs.put(refGraphReferenceTypeID, new LinkedHashSet<GraphVideoKeyPress>());
	
			m_dataAccess.s_GraphVideoKeyPressUnloadedGraphReferenceTypeRefs.get(refGraphReferenceTypeID).add(this);
		}
	}

	/**
	 * Removes this graphVideoKeyPress from the list of unloaded graphVideoKeyPress.  If no other references, then entry is fully removed from the map
	 */
	private void removeUnloadedGraphReferenceTypeRef(String refGraphReferenceTypeID)
	{ 
		if (refGraphReferenceTypeID == null)
			return;

		// Unlocked fast exit; the null check is repeated inside the lock.
		if (m_dataAccess.s_GraphVideoKeyPressUnloadedGraphReferenceTypeRefs == null)
			return;
		
		synchronized (GraphVideoKeyPress.class)
		{
			if (m_dataAccess.s_GraphVideoKeyPressUnloadedGraphReferenceTypeRefs != null)
			{
				if (m_dataAccess.s_GraphVideoKeyPressUnloadedGraphReferenceTypeRefs.containsKey(refGraphReferenceTypeID))
				{
					m_dataAccess.s_GraphVideoKeyPressUnloadedGraphReferenceTypeRefs.get(refGraphReferenceTypeID).remove(this);
					// Empty sets and an empty map are dropped, keeping null as the sign that
					// nothing waits.
					if (m_dataAccess.s_GraphVideoKeyPressUnloadedGraphReferenceTypeRefs.get(refGraphReferenceTypeID).isEmpty())
						m_dataAccess.s_GraphVideoKeyPressUnloadedGraphReferenceTypeRefs.remove(refGraphReferenceTypeID);

					if (m_dataAccess.s_GraphVideoKeyPressUnloadedGraphReferenceTypeRefs.isEmpty())
						m_dataAccess.s_GraphVideoKeyPressUnloadedGraphReferenceTypeRefs = null;
				}
			}
		}
	}	

	/**
	 * Removes all unloaded references to a graphVideoKeyPress and resets the reference on the graphVideoKeyPress to loadedGraphReferenceType
	 */
	static Collection<GraphVideoKeyPress> getAndClearUnloadedGraphReferenceTypeRefs(GraphReferenceType loadedGraphReferenceType)
	{ 
		// Keyed by the loaded object's string ID within its own DataAccess.
		String loadedGraphReferenceTypeID = loadedGraphReferenceType.getID();
		DataAccess dataAccess = loadedGraphReferenceType.getDataAccess();

		synchronized (GraphVideoKeyPress.class)
		{
			if (dataAccess.s_GraphVideoKeyPressUnloadedGraphReferenceTypeRefs == null)
				return new LinkedHashSet<GraphVideoKeyPress>();

			if (!dataAccess.s_GraphVideoKeyPressUnloadedGraphReferenceTypeRefs.containsKey(loadedGraphReferenceTypeID))
				return new LinkedHashSet<GraphVideoKeyPress>();

			// Each waiting record gets its cached m_graphReferenceType set to the loaded object;
			// the set is returned to the caller.
			Set<GraphVideoKeyPress> refGraphVideoKeyPresss = dataAccess.s_GraphVideoKeyPressUnloadedGraphReferenceTypeRefs.remove(loadedGraphReferenceTypeID);
			if (dataAccess.s_GraphVideoKeyPressUnloadedGraphReferenceTypeRefs.isEmpty())
				dataAccess.s_GraphVideoKeyPressUnloadedGraphReferenceTypeRefs = null;

			for (GraphVideoKeyPress currGraphVideoKeyPress : refGraphVideoKeyPresss)
				currGraphVideoKeyPress.m_graphReferenceType = loadedGraphReferenceType;

			return refGraphVideoKeyPresss;
		}
	}


	@Override
	public int getObjectID()
	{
		// The object ID is the same value getID returns, including the temporary-ID fallback.
		return getID();
	}

	/**
	 * Sets the ID
	 */
	@Override
	public void setObjectID(int id)
	{
		setID(id);
	}
	
	public int getID()
	{
		// 0 means no real ID yet, so the temporary ID stands in.
		if (m_id == 0)
			return getObjectTempID();
		else
			return m_id;
	}

	/**
	 * Sets the ID, and tracks the object
	 */
	public void setID(int newValue)
	{
		// The object is untracked whenever its ID is not positive or is changing, and tracked
		// again after the new ID is stored.
		if (m_id <= 0 || m_id != newValue)
			unTrackObject();

		// The flag is skipped only when the new ID is positive, the temporary ID is negative and
		// no positive ID is held yet, so the first real ID given to such an object is not counted
		// as a change.
		if ((newValue <= 0) || (m_objectTempID >= 0) || (m_id > 0))
			m_idModified = checkModified(m_id, newValue, m_idModified);

		m_id = newValue;

		// m_objectIDLatch is counted down each time a positive ID is stored.
		if (m_id > 0)
			m_objectIDLatch.countDown();
		
		trackObject();
	}

	public String getKeyVirtualID()
	{
		if (m_keyVirtual != null)
			return m_keyVirtual.getID();
		else
			return m_keyVirtualId;
	}

	public void setKeyVirtualID(String newValue)
	{
		// Same flow as setGraphReferenceTypeID, applied to the KeyVirtual link.
		KeyVirtual newObj = m_dataAccess.findObject(KeyVirtual.class, newValue);
	
		if ((newValue == null) || (newValue.length() <= 0) || ((m_keyVirtualId != null) && (m_keyVirtualId.length() != 0)) || (newObj == null) || (newObj != m_keyVirtual))
			m_keyVirtualIdModified = checkModified(m_keyVirtualId, newValue, m_keyVirtualIdModified);

		if ((m_keyVirtual != null) && (m_keyVirtual != newObj))
			m_keyVirtual.removeRefGraphVideoKeyPress(this);

		if (newValue != m_keyVirtualId)
			removeUnloadedKeyVirtualRef(m_keyVirtualId);

		if (newObj != null)
		{
			newObj.addRefGraphVideoKeyPress(this);
			removeUnloadedKeyVirtualRef(newValue);
		}
		else
			addUnloadedKeyVirtualRef(newValue);

		// Assigned after addUnloadedKeyVirtualRef, which clears m_keyVirtual, so the found object
		// stays cached.
		m_keyVirtual = newObj;
		m_keyVirtualId = newValue;
	}

	public KeyVirtual getKeyVirtual()
	{
		if (m_keyVirtual != null)
			return m_keyVirtual;
		else
			return null;
	}

	public void setKeyVirtual(KeyVirtual newValue)
	{
		String newID;
		// A null object maps to a null ID, which the add and remove helpers ignore.
		if (newValue != null)
			newID = newValue.getID();
		else 
			newID = null;
	
		if ((newID == null) || (newID.length() <= 0) || ((m_keyVirtualId != null) && (m_keyVirtualId.length() != 0)) || (newValue != m_keyVirtual))
			m_keyVirtualIdModified = checkModified(m_keyVirtualId, newID, m_keyVirtualIdModified);

		if ((m_keyVirtual != null) && (m_keyVirtual != newValue))
			m_keyVirtual.removeRefGraphVideoKeyPress(this);

		if (m_keyVirtualId != newID)
			removeUnloadedKeyVirtualRef(m_keyVirtualId);
		m_keyVirtualId = newID;

		if (newValue != null)
		{
			newValue.addRefGraphVideoKeyPress(this);
			removeUnloadedKeyVirtualRef(newID);
		}
		else
			addUnloadedKeyVirtualRef(newID);

		m_keyVirtual = newValue;
	}


	/**
	 * Adds this graphVideoKeyPress to the list of unloaded graphVideoKeyPress
	 */
	void addUnloadedKeyVirtualRef(String refKeyVirtualID)
	{ 
		// Cleared even on the early returns, so callers assign m_keyVirtual afterwards.
		m_keyVirtual = null;

		if (refKeyVirtualID == null)
			return;

		if (!isPrimaryObject())
			return;

		// Same class-monitor locking as the other two waiting maps.
		synchronized (GraphVideoKeyPress.class)
		{
			if (m_dataAccess.s_GraphVideoKeyPressUnloadedKeyVirtualRefs == null)
				m_dataAccess.s_GraphVideoKeyPressUnloadedKeyVirtualRefs = new HashMap<String, Set<GraphVideoKeyPress>>();
	
			if (!m_dataAccess.s_GraphVideoKeyPressUnloadedKeyVirtualRefs.containsKey(refKeyVirtualID))
				m_dataAccess.s_GraphVideoKeyPressUnloadedKeyVirtualRefs.put(refKeyVirtualID, new LinkedHashSet<GraphVideoKeyPress>());
	
			m_dataAccess.s_GraphVideoKeyPressUnloadedKeyVirtualRefs.get(refKeyVirtualID).add(this);
		}
	}

	/**
	 * Removes this graphVideoKeyPress from the list of unloaded graphVideoKeyPress.  If no other references, then entry is fully removed from the map
	 */
	private void removeUnloadedKeyVirtualRef(String refKeyVirtualID)
	{ 
		if (refKeyVirtualID == null)
			return;

		// Unlocked fast exit; the null check is repeated inside the lock.
		if (m_dataAccess.s_GraphVideoKeyPressUnloadedKeyVirtualRefs == null)
			return;
		
		synchronized (GraphVideoKeyPress.class)
		{
			if (m_dataAccess.s_GraphVideoKeyPressUnloadedKeyVirtualRefs != null)
			{
				if (m_dataAccess.s_GraphVideoKeyPressUnloadedKeyVirtualRefs.containsKey(refKeyVirtualID))
				{
					m_dataAccess.s_GraphVideoKeyPressUnloadedKeyVirtualRefs.get(refKeyVirtualID).remove(this);
					// Empty sets and an empty map are dropped, keeping null as the sign that
					// nothing waits.
					if (m_dataAccess.s_GraphVideoKeyPressUnloadedKeyVirtualRefs.get(refKeyVirtualID).isEmpty())
						m_dataAccess.s_GraphVideoKeyPressUnloadedKeyVirtualRefs.remove(refKeyVirtualID);

					if (m_dataAccess.s_GraphVideoKeyPressUnloadedKeyVirtualRefs.isEmpty())
						m_dataAccess.s_GraphVideoKeyPressUnloadedKeyVirtualRefs = null;
				}
			}
		}
	}	

	/**
	 * Removes all unloaded references to a graphVideoKeyPress and resets the reference on the graphVideoKeyPress to loadedKeyVirtual
	 */
	static Collection<GraphVideoKeyPress> getAndClearUnloadedKeyVirtualRefs(KeyVirtual loadedKeyVirtual)
	{ 
		String loadedKeyVirtualID = loadedKeyVirtual.getID();
		DataAccess dataAccess = loadedKeyVirtual.getDataAccess();

		synchronized (GraphVideoKeyPress.class)
		{
			if (dataAccess.s_GraphVideoKeyPressUnloadedKeyVirtualRefs == null)
				return new LinkedHashSet<GraphVideoKeyPress>();

			if (!dataAccess.s_GraphVideoKeyPressUnloadedKeyVirtualRefs.containsKey(loadedKeyVirtualID))
				return new LinkedHashSet<GraphVideoKeyPress>();

			// Each waiting record gets its cached m_keyVirtual set to the loaded object before the
			// set is returned.
			Set<GraphVideoKeyPress> refGraphVideoKeyPresss = dataAccess.s_GraphVideoKeyPressUnloadedKeyVirtualRefs.remove(loadedKeyVirtualID);
			if (dataAccess.s_GraphVideoKeyPressUnloadedKeyVirtualRefs.isEmpty())
				dataAccess.s_GraphVideoKeyPressUnloadedKeyVirtualRefs = null;

			for (GraphVideoKeyPress currGraphVideoKeyPress : refGraphVideoKeyPresss)
				currGraphVideoKeyPress.m_keyVirtual = loadedKeyVirtual;

			return refGraphVideoKeyPresss;
		}
	}

	public int getReferenceValue()
	{
		return m_referenceValue;
	}

	public void setReferenceValue(int newValue)
	{
		// A plain value with no link, so only its flag and field change.
		m_referenceValueModified = checkModified(m_referenceValue, newValue, m_referenceValueModified);
		m_referenceValue = newValue;
	}



	/**
	 * Sets the UI display string
	 */
	@Override
	public void setUIDisplay(String uiDisplay)
	{
		m_uiDisplay = uiDisplay;
	}
	
	/**
	 * Returns the string to display
	 */
	@Override
	public String toString()
	{
		// Falls back to a fixed placeholder when no display string has been set.
		if (m_uiDisplay != null)
			return m_uiDisplay;
		else
			return "<unnamed>";
	}
	
	/**
	 * Tracks the references of this graphVideoKeyPress
	 */
	@Override
	public void trackReferences()
	{
		// Copies do nothing here. For each link, a missing cached object is looked up by its
		// stored ID; a found object takes the back-reference, otherwise the record waits under
		// that ID.
		if (!isPrimaryObject())
			return;

		if (m_graphNode == null)
			m_graphNode = m_dataAccess.findObject(GraphNode.class, m_graphNodeId);

		if (m_graphNode != null)	 
			m_graphNode.addRefGraphVideoKeyPress(this);
		else
			addUnloadedGraphNodeRef(m_graphNodeId);

		if (m_graphReferenceType == null)
			m_graphReferenceType = m_dataAccess.findObject(GraphReferenceType.class, m_graphReferenceTypeId);

		if (m_graphReferenceType != null)	 
			m_graphReferenceType.addRefGraphVideoKeyPress(this);
		else
			addUnloadedGraphReferenceTypeRef(m_graphReferenceTypeId);

		if (m_keyVirtual == null)
			m_keyVirtual = m_dataAccess.findObject(KeyVirtual.class, m_keyVirtualId);

		if (m_keyVirtual != null)	 
			m_keyVirtual.addRefGraphVideoKeyPress(this);
		else
			addUnloadedKeyVirtualRef(m_keyVirtualId);
	}

	/**
	 * Removes all references to this graphVideoKeyPress.
	 */
	@Override
	public void untrackReferences(boolean unloadingObject)
	{
		// Each link drops both its back-reference and its waiting entry, so this record neither
		// stays on a loaded target nor receives one that loads later.
		if (!isPrimaryObject())
			return;

		if (m_graphNode != null)
		{
			m_graphNode.removeRefGraphVideoKeyPress(this);
			m_graphNode = null;
		}
		removeUnloadedGraphNodeRef(m_graphNodeId);
		if (m_graphReferenceType != null)
		{
			m_graphReferenceType.removeRefGraphVideoKeyPress(this);
			m_graphReferenceType = null;
		}
		removeUnloadedGraphReferenceTypeRef(m_graphReferenceTypeId);
		if (m_keyVirtual != null)
		{
			m_keyVirtual.removeRefGraphVideoKeyPress(this);
			m_keyVirtual = null;
		}
		removeUnloadedKeyVirtualRef(m_keyVirtualId);
	}

	/**
	 * Nothing else is deleted along with this record.
	 */
	@Override
	protected void deleteCascade()
	{
	}

	/**
	 * Comparison method
	 */
	@Override
	public boolean equals(int uniqueID)
	{
		// Delegates to matchObjectID, so either the real or the temporary ID can match.
		if (matchObjectID(uniqueID))
			return true;
		else
			return false;
	}
	
	/**
	 * Comparison method
	 */
	@Override
	public boolean equals(Object thatObject)
	{
		if (this == thatObject)
			return true;
		
		if (!(thatObject instanceof GraphVideoKeyPress))
			return false;
		
		GraphVideoKeyPress aObject = (GraphVideoKeyPress)thatObject;

//objects are considered the same if they have at least one ID in common

		if (matchObjectID(aObject.getID()) || matchObjectID(aObject.getObjectTempID()))
			return true;
		else
			return false;
	}

	/**
	 * Returns the hashCode
	 */
	@Override
	public int hashCode()
	{
		// Equal objects may share only a temporary ID, so any ID-based hash could differ for them;
		// the constant keeps hashing consistent with equals.
		return 0;
	}

	/**
	 * Updates the references to another object with a new ID value.
	 * Also updates the ID value of 'this' object
	 */
	@Override
	public boolean updateObjectID(Class<? extends DataObject> objectType, int objectTempID, String objectNewID)
	{
		boolean updatedObjectID = false;
		
		// Only the int link is remapped, because the other two links use string IDs. With
		// objectType GraphNode, objectTempID -7 and objectNewID "31", a record holding -7 calls
		// setGraphNodeID(31).
		if (objectType.equals(GraphNode.class) && (m_graphNodeId == objectTempID))
		{
			setGraphNodeID(Integer.valueOf(objectNewID));
			updatedObjectID = true;
		}

		// The record's own ID is replaced when its temporary ID and class both match.
		if ((m_objectTempID == objectTempID) && objectType.equals(getClass()))
		{
			setID(Integer.valueOf(objectNewID));
			updatedObjectID = true;
		}
		
		// Read once into a local. The before-change copy gets the same remap and is then
		// untracked, so it does not stay registered on target objects.
		DataObject beforeChangedClone = m_beforeChangedClone;
		if (beforeChangedClone != null)
		{
			beforeChangedClone.updateObjectID(objectType, objectTempID, objectNewID);
			beforeChangedClone.untrackReferences(false);
		}
		
		return updatedObjectID;
	}

	/**
	 * Clones the GraphVideoKeyPress object
	 */
	@Override
	public DataObject cloneDataObject()
	{
		// Built from the primary object, then filled from this object's values with IDs copied.
		GraphVideoKeyPress cloneObj = new GraphVideoKeyPress((GraphVideoKeyPress)m_primaryObject);
		cloneObj.fromGraphVideoKeyPress(this, true);
		return cloneObj;
	}

	/**
	 * Copies the GraphVideoKeyPress object
	 */
	@Override
	public void fromDataObject(DataObject importObj)
	{
		fromGraphVideoKeyPress((GraphVideoKeyPress)importObj, true);
	}

	/**
	 * Copies the GraphVideoKeyPress object
	 */
	public void fromGraphVideoKeyPress(GraphVideoKeyPress importObj, boolean copyIDs)
	{
		// Each setter recomputes its flag against this object's old value, so the source's flag is
		// copied over right after it.
		setGraphNodeID(importObj.getGraphNodeID());
		m_graphNodeIdModified = importObj.m_graphNodeIdModified;
		setGraphReferenceTypeID(importObj.getGraphReferenceTypeID());
		m_graphReferenceTypeIdModified = importObj.m_graphReferenceTypeIdModified;
		if (copyIDs)
		{
			// The temporary ID is copied as is; the real ID is set only when positive, because
			// getID falls back to the temporary ID when m_id is 0.
			m_objectTempID = importObj.m_objectTempID;
			if (importObj.getID() > 0)
				setID(importObj.getID());
			m_idModified = importObj.m_idModified;
		}
		setKeyVirtualID(importObj.getKeyVirtualID());
		m_keyVirtualIdModified = importObj.m_keyVirtualIdModified;
		setReferenceValue(importObj.getReferenceValue());
		m_referenceValueModified = importObj.m_referenceValueModified;
		// Importing from anything but the primary object flags every field for sending.
		if (importObj != m_primaryObject)
			markAllModifiedFlags();
	}

	/**
	 * Copies the GraphVideoKeyPress object from a NetObject
	 */
	@Override
	public void fromNetObject(NetObject importObj)
	{
		// m_newObject is held true while the first received copy is applied and reset to false at
		// the end.
		if (!m_hasBeenReceived)
			m_newObject = true;

		// Only a positive received ID replaces the current one.
		if (importObj.getInt("ID") > 0)
			setID(importObj.getInt("ID"));

		// Fields absent from the NetObject keep their current values.
		if (importObj.contains("GraphNodeID"))
			setGraphNodeID((importObj.getInt("GraphNodeID")));

		if (importObj.contains("GraphReferenceTypeID"))
			setGraphReferenceTypeID((importObj.getString("GraphReferenceTypeID")));

		if (importObj.contains("KeyVirtualID"))
			setKeyVirtualID((importObj.getString("KeyVirtualID")));

		if (importObj.contains("ReferenceValue"))
			setReferenceValue((importObj.getInt("ReferenceValue")));


		// Runs after all IDs are applied, so links are resolved against the final values.
		trackReferences();
		m_newObject = false;
		m_hasBeenReceived = true;
	}

	/**
	 * Copies the modified fields of the GraphVideoKeyPress object to a NetObject
	 */
	@Override
	public void toNetObject(NetObject exportObj)
	{

		// Only flagged fields are written, so an unchanged field never appears in the export.
		if (m_graphNodeIdModified)
			exportObj.putInt("GraphNodeID", m_graphNodeId);

		if (m_graphReferenceTypeIdModified)
			exportObj.putString("GraphReferenceTypeID", m_graphReferenceTypeId);

		if (m_idModified)
		{
			// The temporary ID is sent with the real ID, so the receiver can match the two.
			exportObj.putInt("TempID", m_objectTempID);
			exportObj.putInt("ID", m_id);
		}
		if (m_keyVirtualIdModified)
			exportObj.putString("KeyVirtualID", m_keyVirtualId);

		if (m_referenceValueModified)
			exportObj.putInt("ReferenceValue", m_referenceValue);

	}

}
