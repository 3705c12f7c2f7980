package com.mc.obmodel;

import com.mc.common.model.AbstractDataObjectKey;
import com.mc.net.NetObject;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Set;

public class GraphCommonLink extends DataObject
{
	//---------------------------------------------------------------------------------------------
	// Constructors.
	//---------------------------------------------------------------------------------------------
	/**
	 * Constructor for a new GraphCommonLink object or specific find operation from the application program.
	 * @param dataAccess (<b>DataAccess</b>)<br/>
	 * The data access context.
	 * @param newClientObject (<b>boolean</b>)<br/>
	 * Indicating whether the data object is to be created only on the client.
	 */
	public GraphCommonLink(DataAccess dataAccess, boolean newClientObject)
	{
		// Links use an integer key type; the string-ID methods convert to and from it.
		super(dataAccess, newClientObject, AbstractDataObjectKey.Type.INT);
	}

	/**
	 * Constructor for a new GraphCommonLink object or specific find operation called from the database layer.
	 * @param dataAccess (<b>DataAccess</b>)<br/>
	 * The data access context.
	 * @param parentCollection (<b>DataCollection</b>)<br/>
	 * The parent collection that the new GraphCommonLink is a member of.
	 * @param newClientObject (<b>boolean</b>)<br/>
	 * Indicating whether the data object is to be created only on the client.
	 */
	public GraphCommonLink(DataAccess dataAccess, DataCollection parentCollection, boolean newClientObject)
	{
		super(dataAccess, parentCollection, newClientObject, AbstractDataObjectKey.Type.INT);
	}

	/**
	 * Copy constructor for a new GraphCommonLink object that will hold a cloned copy of a primary GraphCommonLink object.
	 * The new reduced-scope object can hold all or some of the properties of the primary GraphCommonLink.
	 * @param primaryObject (<b>GraphCommonLink</b>)<br/>
	 * The GraphCommonLink primary object.
	 */
	public GraphCommonLink(GraphCommonLink primaryObject)
	{
		super(primaryObject);
	}

	//---------------------------------------------------------------------------------------------
	// Methods to track modifications to the object for database persistence.
	//---------------------------------------------------------------------------------------------
	/**
	 * Mark this object as being modified.
	 * @param joinTransaction (<b>DataTransaction</b>)<br/>
	 *            If not loading this object, optionally join this transaction if not already associated with another.
	 */
	@Override
	protected void markModified(DataTransaction joinTransaction)
	{
		// If the object has not yet been marked as modified.
		if (!isModifiedObject())
		{
			// If the object is not new.
			if (!isNewObject())
			{
				// If this is a primary object.
				if (isPrimaryObject())
				{
					// Perform the common work to ensure that this object is marked.
					super.markModified(joinTransaction);
					if (!isReceivedObject())
					{
					}
				}
			}
		}
	}

	/**
	 * String for display of this object in the user interface.
	 */
	protected String m_uiDisplay = null;

	/**
	 * Destination graph node.
	 */
	private int m_destinationGraphNodeId = 0;
	/**
	 * Set by the setters through checkModified and read by toNetObject to decide whether the field
	 * is exported.
	 */
	private boolean m_destinationGraphNodeIdModified;

	/**
	 * This is null while the node is not loaded. The stored ID above is kept in step with it by
	 * the setters.
	 */
	private GraphNode m_destinationGraphNode = null;

	/**
	 * Graph.
	 */
	private int m_graphId = 0;
	private boolean m_graphIdModified;

	private Graph m_graph = null;

	/**
	 * Graph Tag Type.
	 */
	private int m_graphTagTypeWid = 0;
	private boolean m_graphTagTypeWidModified;

	private GraphTagType m_graphTagType = null;

	/**
	 * Global unique ID for this object.
	 */
	private int m_id = 0;
	private boolean m_idModified;

	/**
	 * Key Virtual.
	 */
	private String m_keyVirtualId = null;
	private boolean m_keyVirtualIdModified;

	private KeyVirtual m_keyVirtual = null;

	/**
	 * Link Scope.
	 */
	private String m_linkScope = null;
	private boolean m_linkScopeModified;

	/**
	 * Mark all modified flags for this object if the whole object is marked modified.
	 */
	@Override
	protected void markAllModifiedFlags()
	{
		// Used when importing from a non-primary source, so that every field counts as changed for
		// export.
		m_destinationGraphNodeIdModified = true;
		m_graphIdModified = true;
		m_graphTagTypeWidModified = true;
		m_idModified = true;
		m_keyVirtualIdModified = true;
		m_linkScopeModified = true;
	}

	/**
	 * Clear the object completely of all modified flags.
	 */
	@Override
	protected void clearModifiedFlags()
	{
		// After this, toNetObject writes nothing until a setter marks a field again.
		m_destinationGraphNodeIdModified = false;
		m_graphIdModified = false;
		m_graphTagTypeWidModified = false;
		m_idModified = false;
		m_keyVirtualIdModified = false;
		m_linkScopeModified = false;
	}

	//---------------------------------------------------------------------------------------------
	// Property Public Methods for field access.
	//---------------------------------------------------------------------------------------------
	/**
	 * ID of this object in String format.
	 * @return (String)<br/>
	 * ID of this object in String format.
	 */
	@Override
	public String getIDString()
	{
		return String.valueOf(getID());
	}

	/**
	 * ID of this object in String format.
	 * @param newID (String)<br/>
	 * ID of this object in String format.
	 */
	@Override
	public void setIDString(String newID)
	{
		// Integer.valueOf throws NumberFormatException for null or non-numeric text, and the ID is
		// then left unchanged.
		setID(Integer.valueOf(newID));
	}

	/**
	 * Destination graph node.
	 * (this getter returns the ID of the property, with no loading of the actual property object possibly being retrieved from the database server)
	 * @return (<b>int</b>)<br/>
	 * Object ID.
	 */
	public int getDestinationGraphNodeID()
	{
		// The loaded node's current ID takes precedence over the stored copy, so a change to the
		// node's own ID shows here before the stored ID is updated.
		if (m_destinationGraphNode != null)
			return m_destinationGraphNode.getID();

		return m_destinationGraphNodeId;
	}

	/**
	 * Destination graph node.
	 * (note that this setter only accepts the ID of the property, with no loading of the actual property object being performed)
	 * @param newValue (<b>int</b>)<br/>
	 * New value setting.
	 */
	public void setDestinationGraphNodeID(int newValue)
	{
		GraphNode newObj = m_dataAccess.findObject(GraphNode.class, newValue);

		if (newValue > 0)
		{
			// With a positive new ID, the modified flag is recomputed only if the stored ID is
			// nonnegative or the loaded node changes. For example, stored -5, new 12 and the same
			// node object leaves the flag as it was.
			if (m_destinationGraphNodeId >= 0 || newObj != m_destinationGraphNode)
			{
				m_destinationGraphNodeIdModified = checkModified(m_destinationGraphNodeId, newValue, m_destinationGraphNodeIdModified);
			}
		}
		else
		{
			// A zero or negative new ID always recomputes the flag against the stored ID.
			m_destinationGraphNodeIdModified = checkModified(m_destinationGraphNodeId, newValue, m_destinationGraphNodeIdModified);
		}

		// The link is detached from the old loaded node only when the node object actually
		// changes, so setting the same node again keeps its back-reference.
		if (m_destinationGraphNode != null && m_destinationGraphNode != newObj)
		{
			m_destinationGraphNode.removeRefDestinationGraphCommonLink(this);
		}

		// When the ID changes, any pending entry under the old ID is dropped, so the old node will
		// not pick this link up when it loads.
		if (newValue != m_destinationGraphNodeId)
		{
			removeUnloadedDestinationGraphNodeRef(m_destinationGraphNodeId);
		}

		// Either the loaded node takes the back-reference and any pending entry for the new ID is
		// dropped, or the link waits under the new ID until that node loads.
		if (newObj != null)
		{
			newObj.addRefDestinationGraphCommonLink(this);
			removeUnloadedDestinationGraphNodeRef(newValue);
		}
		else
		{
			addUnloadedDestinationGraphNodeRef(newValue);
		}

		// This assignment must come after the add/remove calls above, because
		// addUnloadedDestinationGraphNodeRef sets the field to null. In that branch newObj is null
		// anyway.
		m_destinationGraphNode = newObj;

		m_destinationGraphNodeId = newValue;
	}

	/**
	 * Destination graph node.
	 * @return (<b>GraphNode</b>)<br/>
	 */
	public GraphNode getDestinationGraphNode()
	{
		if (m_destinationGraphNode != null)
			return m_destinationGraphNode;

		return null;
	}

	/**
	 * Destination graph node.
	 * @param newValue (<b>GraphNode</b>)
	 * New value setting.
	 */
	public void setDestinationGraphNode(GraphNode newValue)
	{
		int newID = 0;
		// Passing null yields ID 0. That takes the else branch below, clears the flag against 0
		// and queues nothing, because ID 0 is skipped.
		if (newValue != null) // if not setting to null
		{
			newID = newValue.getID();
		}

		if (newID > 0)
		{
			if (m_destinationGraphNodeId >= 0 || newValue != m_destinationGraphNode)
			{
				m_destinationGraphNodeIdModified = checkModified(m_destinationGraphNodeId, newID, m_destinationGraphNodeIdModified);
			}
		}
		else
		{
			m_destinationGraphNodeIdModified = checkModified(m_destinationGraphNodeId, newID, m_destinationGraphNodeIdModified);
		}

		if (m_destinationGraphNode != null && m_destinationGraphNode != newValue)
		{
			m_destinationGraphNode.removeRefDestinationGraphCommonLink(this);
		}

		if (m_destinationGraphNodeId != newID)
		{
			removeUnloadedDestinationGraphNodeRef(m_destinationGraphNodeId);
		}

		// The stored ID is updated before the add/remove calls below; the loaded node is assigned
		// last, because addUnloadedDestinationGraphNodeRef clears it.
		m_destinationGraphNodeId = newID;

		if (newValue != null)
		{
			newValue.addRefDestinationGraphCommonLink(this);
			removeUnloadedDestinationGraphNodeRef(newID);
		}
		else
		{
			addUnloadedDestinationGraphNodeRef(newID);
		}

		m_destinationGraphNode = newValue;
	}

	/**
	 * Add a cross-reference for this property if the property was not yet loaded.
	 * @param refGraphNodeID (<b>int</b>)<br/>
	 * The reference GraphNode.
	 */
	@SuppressWarnings("synthetic-access")
	void addUnloadedDestinationGraphNodeRef(int refGraphNodeID)
	{
		m_destinationGraphNode = null;

		// ID 0 means no node is referenced, so there is nothing to wait for. The field is still
		// cleared above before this return.
		if (refGraphNodeID == 0) return;

		// Only primary objects enter the pending registry, so clones are never attached by
		// getAndClearUnloadedDestinationGraphNodeRefs.
		if (!isPrimaryObject()) return;

		// The lock is on the class, not on the DataAccess instance, so every DataAccess serialises
		// its pending-reference maps on the same monitor.
		synchronized (GraphCommonLink.class)
		{
			// The map is created on first use and set back to null when its last entry goes, so
			// null always means no link is waiting for any node.
			if (m_dataAccess.s_GraphCommonLinkUnloadedDestinationGraphNodeRefs == null)
				m_dataAccess.s_GraphCommonLinkUnloadedDestinationGraphNodeRefs = new HashMap<Integer, Set<GraphCommonLink>>();

			if (!m_dataAccess.s_GraphCommonLinkUnloadedDestinationGraphNodeRefs.containsKey(refGraphNodeID))
				m_dataAccess.s_GraphCommonLinkUnloadedDestinationGraphNodeRefs.put(refGraphNodeID, new LinkedHashSet<GraphCommonLink>());

			// The set follows equals(), which compares IDs, so a link equal by ID to one already
			// queued under this node ID is not added a second time.
			m_dataAccess.s_GraphCommonLinkUnloadedDestinationGraphNodeRefs.get(refGraphNodeID).add(this);
		}
	}

	/**
	 * Remove a cross-reference for this property.
	 * @param refGraphNodeID (<b>int</b>)<br/>
	 * The reference GraphNode.
	 */
	@SuppressWarnings("synthetic-access")
	private void removeUnloadedDestinationGraphNodeRef(int refGraphNodeID)
	{
		if (refGraphNodeID == 0) return;

		// This null check runs without the lock as a cheap early exit. It is repeated inside the
		// lock because another thread may set the map to null in between.
		if (m_dataAccess.s_GraphCommonLinkUnloadedDestinationGraphNodeRefs == null) return;

		synchronized (GraphCommonLink.class)
		{
			// Recheck under the lock, because the unlocked check above can be stale by the time
			// the lock is held.
			if (m_dataAccess.s_GraphCommonLinkUnloadedDestinationGraphNodeRefs != null)
			{
				if (m_dataAccess.s_GraphCommonLinkUnloadedDestinationGraphNodeRefs.containsKey(refGraphNodeID))
				{
					m_dataAccess.s_GraphCommonLinkUnloadedDestinationGraphNodeRefs.get(refGraphNodeID).remove(this);

					if (m_dataAccess.s_GraphCommonLinkUnloadedDestinationGraphNodeRefs.get(refGraphNodeID).isEmpty())
						m_dataAccess.s_GraphCommonLinkUnloadedDestinationGraphNodeRefs.remove(refGraphNodeID);

					if (m_dataAccess.s_GraphCommonLinkUnloadedDestinationGraphNodeRefs.isEmpty())
						m_dataAccess.s_GraphCommonLinkUnloadedDestinationGraphNodeRefs = null;
				}
			}
		}
	}

	/**
	 * Retrieve the GraphCommonLink objects that reference the given DataObject and clear them from the internal GraphCommonLink references list.
	 * @param loadedGraphNode (GraphNode)<br/>
	 * The DataObject that was just loaded.
	 * @return (Collection[GraphCommonLink])<br/>
	 * Collection of references to the DataObject.
	 */
	@SuppressWarnings("synthetic-access")
	static Collection<GraphCommonLink> getAndClearUnloadedDestinationGraphNodeRefs(GraphNode loadedGraphNode)
	{
		int loadedGraphNodeID = loadedGraphNode.getID();

		DataAccess dataAccess = loadedGraphNode.getDataAccess();
		synchronized (GraphCommonLink.class)
		{
			// An empty set is returned instead of null, so callers can always iterate the result.
			if (dataAccess.s_GraphCommonLinkUnloadedDestinationGraphNodeRefs == null) return new LinkedHashSet<GraphCommonLink>();
			if (!dataAccess.s_GraphCommonLinkUnloadedDestinationGraphNodeRefs.containsKey(loadedGraphNodeID)) return new LinkedHashSet<GraphCommonLink>();

			// The whole entry is removed, so each waiting link is handed the loaded node only
			// once. A later load of the same ID finds nothing unless a link registers again.
			Set<GraphCommonLink> refGraphCommonLinks = dataAccess.s_GraphCommonLinkUnloadedDestinationGraphNodeRefs.remove(loadedGraphNodeID);

			if (dataAccess.s_GraphCommonLinkUnloadedDestinationGraphNodeRefs.isEmpty())
				dataAccess.s_GraphCommonLinkUnloadedDestinationGraphNodeRefs = null;

			for (GraphCommonLink currGraphCommonLink : refGraphCommonLinks)
			{
				// The field is set directly rather than through the setter, so no modified flag
				// changes and no addRef call is made here.
				currGraphCommonLink.m_destinationGraphNode = loadedGraphNode;
			}

			return refGraphCommonLinks;
		}
	}

	/**
	 * Graph.
	 * (this getter returns the ID of the property, with no loading of the actual property object possibly being retrieved from the database server)
	 * @return (<b>int</b>)<br/>
	 * Object ID.
	 */
	public int getGraphID()
	{
		if (m_graph != null)
			return m_graph.getID();

		return m_graphId;
	}

	/**
	 * Graph.
	 * (note that this setter only accepts the ID of the property, with no loading of the actual property object being performed)
	 * @param newValue (<b>int</b>)<br/>
	 * New value setting.
	 */
	public void setGraphID(int newValue)
	{
		Graph newObj = m_dataAccess.findObject(Graph.class, newValue);

		if (newValue > 0)
		{
			if (m_graphId >= 0 || newObj != m_graph)
			{
				m_graphIdModified = checkModified(m_graphId, newValue, m_graphIdModified);
			}
		}
		else
		{
			m_graphIdModified = checkModified(m_graphId, newValue, m_graphIdModified);
		}

		if (m_graph != null && m_graph != newObj)
		{
			m_graph.removeRefGraphCommonLink(this);
		}

		if (newValue != m_graphId)
		{
			removeUnloadedGraphRef(m_graphId);
		}

		if (newObj != null)
		{
			newObj.addRefGraphCommonLink(this);
			removeUnloadedGraphRef(newValue);
		}
		else
		{
			addUnloadedGraphRef(newValue);
		}

		m_graph = newObj;

		m_graphId = newValue;
	}

	/**
	 * Graph.
	 * @return (<b>Graph</b>)<br/>
	 */
	public Graph getGraph()
	{
		if (m_graph != null)
			return m_graph;

		return null;
	}

	/**
	 * Graph.
	 * @param newValue (<b>Graph</b>)
	 * New value setting.
	 */
	public void setGraph(Graph newValue)
	{
		int newID = 0;
		if (newValue != null) // if not setting to null
		{
			newID = newValue.getID();
		}

		if (newID > 0)
		{
			if (m_graphId >= 0 || newValue != m_graph)
			{
				m_graphIdModified = checkModified(m_graphId, newID, m_graphIdModified);
			}
		}
		else
		{
			m_graphIdModified = checkModified(m_graphId, newID, m_graphIdModified);
		}

		if (m_graph != null && m_graph != newValue)
		{
			m_graph.removeRefGraphCommonLink(this);
		}

		if (m_graphId != newID)
		{
			removeUnloadedGraphRef(m_graphId);
		}

		m_graphId = newID;

		if (newValue != null)
		{
			newValue.addRefGraphCommonLink(this);
			removeUnloadedGraphRef(newID);
		}
		else
		{
			addUnloadedGraphRef(newID);
		}

		m_graph = newValue;
	}

	/**
	 * Add a cross-reference for this property if the property was not yet loaded.
	 * @param refGraphID (<b>int</b>)<br/>
	 * The reference Graph.
	 */
	@SuppressWarnings("synthetic-access")
	void addUnloadedGraphRef(int refGraphID)
	{
		m_graph = null;

		if (refGraphID == 0) return;

		if (!isPrimaryObject()) return;

		synchronized (GraphCommonLink.class)
		{
			if (m_dataAccess.s_GraphCommonLinkUnloadedGraphRefs == null)
				m_dataAccess.s_GraphCommonLinkUnloadedGraphRefs = new HashMap<Integer, Set<GraphCommonLink>>();

			if (!m_dataAccess.s_GraphCommonLinkUnloadedGraphRefs.containsKey(refGraphID))
				m_dataAccess.s_GraphCommonLinkUnloadedGraphRefs.put(refGraphID, new LinkedHashSet<GraphCommonLink>());

			m_dataAccess.s_GraphCommonLinkUnloadedGraphRefs.get(refGraphID).add(this);
		}
	}

	/**
	 * Remove a cross-reference for this property.
	 * @param refGraphID (<b>int</b>)<br/>
	 * The reference Graph.
	 */
	@SuppressWarnings("synthetic-access")
	private void removeUnloadedGraphRef(int refGraphID)
	{
		if (refGraphID == 0) return;

		if (m_dataAccess.s_GraphCommonLinkUnloadedGraphRefs == null) return;

		synchronized (GraphCommonLink.class)
		{
			if (m_dataAccess.s_GraphCommonLinkUnloadedGraphRefs != null)
			{
				if (m_dataAccess.s_GraphCommonLinkUnloadedGraphRefs.containsKey(refGraphID))
				{
					m_dataAccess.s_GraphCommonLinkUnloadedGraphRefs.get(refGraphID).remove(this);

					if (m_dataAccess.s_GraphCommonLinkUnloadedGraphRefs.get(refGraphID).isEmpty())
						m_dataAccess.s_GraphCommonLinkUnloadedGraphRefs.remove(refGraphID);

					if (m_dataAccess.s_GraphCommonLinkUnloadedGraphRefs.isEmpty())
						m_dataAccess.s_GraphCommonLinkUnloadedGraphRefs = null;
				}
			}
		}
	}

	/**
	 * Retrieve the GraphCommonLink objects that reference the given DataObject and clear them from the internal GraphCommonLink references list.
	 * @param loadedGraph (Graph)<br/>
	 * The DataObject that was just loaded.
	 * @return (Collection[GraphCommonLink])<br/>
	 * Collection of references to the DataObject.
	 */
	@SuppressWarnings("synthetic-access")
	static Collection<GraphCommonLink> getAndClearUnloadedGraphRefs(Graph loadedGraph)
	{
		int loadedGraphID = loadedGraph.getID();

		DataAccess dataAccess = loadedGraph.getDataAccess();
		synchronized (GraphCommonLink.class)
		{
			if (dataAccess.s_GraphCommonLinkUnloadedGraphRefs == null) return new LinkedHashSet<GraphCommonLink>();
			if (!dataAccess.s_GraphCommonLinkUnloadedGraphRefs.containsKey(loadedGraphID)) return new LinkedHashSet<GraphCommonLink>();

			Set<GraphCommonLink> refGraphCommonLinks = dataAccess.s_GraphCommonLinkUnloadedGraphRefs.remove(loadedGraphID);

			if (dataAccess.s_GraphCommonLinkUnloadedGraphRefs.isEmpty())
				dataAccess.s_GraphCommonLinkUnloadedGraphRefs = null;

			for (GraphCommonLink currGraphCommonLink : refGraphCommonLinks)
			{
				currGraphCommonLink.m_graph = loadedGraph;
			}

			return refGraphCommonLinks;
		}
	}

	/**
	 * Graph Tag Type.
	 * (this getter returns the WID of the property, with no loading of the actual property object possibly being retrieved from the database server)
	 * @return (<b>int</b>)<br/>
	 * Object WID.
	 */
	public int getGraphTagTypeWID()
	{
		// The loaded GraphTagType's getID() serves as the WID when it is loaded; otherwise the
		// stored WID is returned.
		if (m_graphTagType != null)
			return m_graphTagType.getID();

		return m_graphTagTypeWid;
	}

	/**
	 * Graph Tag Type.
	 * (note that this setter only accepts the WID of the property, with no loading of the actual property object being performed)
	 * @param newValue (<b>int</b>)<br/>
	 * New value setting.
	 */
	public void setGraphTagTypeWID(int newValue)
	{
		GraphTagType newObj = m_dataAccess.findObject(GraphTagType.class, newValue);

		if (newValue > 0)
		{
			if (m_graphTagTypeWid >= 0 || newObj != m_graphTagType)
			{
				m_graphTagTypeWidModified = checkModified(m_graphTagTypeWid, newValue, m_graphTagTypeWidModified);
			}
		}
		else
		{
			m_graphTagTypeWidModified = checkModified(m_graphTagTypeWid, newValue, m_graphTagTypeWidModified);
		}

		if (m_graphTagType != null && m_graphTagType != newObj)
		{
			m_graphTagType.removeRefGraphCommonLink(this);
		}

		if (newValue != m_graphTagTypeWid)
		{
			removeUnloadedGraphTagTypeRef(m_graphTagTypeWid);
		}

		if (newObj != null)
		{
			newObj.addRefGraphCommonLink(this);
			removeUnloadedGraphTagTypeRef(newValue);
		}
		else
		{
			addUnloadedGraphTagTypeRef(newValue);
		}

		m_graphTagType = newObj;

		m_graphTagTypeWid = newValue;
	}

	/**
	 * Graph Tag Type.
	 * @return (<b>GraphTagType</b>)<br/>
	 */
	public GraphTagType getGraphTagType()
	{
		if (m_graphTagType != null)
			return m_graphTagType;

		return null;
	}

	/**
	 * Graph Tag Type.
	 * @param newValue (<b>GraphTagType</b>)
	 * New value setting.
	 */
	public void setGraphTagType(GraphTagType newValue)
	{
		int newID = 0;
		if (newValue != null) // if not setting to null
		{
			newID = newValue.getID();
		}

		if (newID > 0)
		{
			if (m_graphTagTypeWid >= 0 || newValue != m_graphTagType)
			{
				m_graphTagTypeWidModified = checkModified(m_graphTagTypeWid, newID, m_graphTagTypeWidModified);
			}
		}
		else
		{
			m_graphTagTypeWidModified = checkModified(m_graphTagTypeWid, newID, m_graphTagTypeWidModified);
		}

		if (m_graphTagType != null && m_graphTagType != newValue)
		{
			m_graphTagType.removeRefGraphCommonLink(this);
		}

		if (m_graphTagTypeWid != newID)
		{
			removeUnloadedGraphTagTypeRef(m_graphTagTypeWid);
		}

		m_graphTagTypeWid = newID;

		if (newValue != null)
		{
			newValue.addRefGraphCommonLink(this);
			removeUnloadedGraphTagTypeRef(newID);
		}
		else
		{
			addUnloadedGraphTagTypeRef(newID);
		}

		m_graphTagType = newValue;
	}

	/**
	 * Add a cross-reference for this property if the property was not yet loaded.
	 * @param refGraphTagTypeID (<b>int</b>)<br/>
	 * The reference GraphTagType.
	 */
	@SuppressWarnings("synthetic-access")
	void addUnloadedGraphTagTypeRef(int refGraphTagTypeID)
	{
		m_graphTagType = null;

		if (refGraphTagTypeID == 0) return;

		if (!isPrimaryObject()) return;

		synchronized (GraphCommonLink.class)
		{
			if (m_dataAccess.s_GraphCommonLinkUnloadedGraphTagTypeRefs == null)
				m_dataAccess.s_GraphCommonLinkUnloadedGraphTagTypeRefs = new HashMap<Integer, Set<GraphCommonLink>>();

			if (!m_dataAccess.s_GraphCommonLinkUnloadedGraphTagTypeRefs.containsKey(refGraphTagTypeID))
				m_dataAccess.s_GraphCommonLinkUnloadedGraphTagTypeRefs.put(refGraphTagTypeID, new LinkedHashSet<GraphCommonLink>());

			m_dataAccess.s_GraphCommonLinkUnloadedGraphTagTypeRefs.get(refGraphTagTypeID).add(this);
		}
	}

	/**
	 * Remove a cross-reference for this property.
	 * @param refGraphTagTypeID (<b>int</b>)<br/>
	 * The reference GraphTagType.
	 */
	@SuppressWarnings("synthetic-access")
	private void removeUnloadedGraphTagTypeRef(int refGraphTagTypeID)
	{
		if (refGraphTagTypeID == 0) return;

		if (m_dataAccess.s_GraphCommonLinkUnloadedGraphTagTypeRefs == null) return;

		synchronized (GraphCommonLink.class)
		{
			if (m_dataAccess.s_GraphCommonLinkUnloadedGraphTagTypeRefs != null)
			{
				if (m_dataAccess.s_GraphCommonLinkUnloadedGraphTagTypeRefs.containsKey(refGraphTagTypeID))
				{
					m_dataAccess.s_GraphCommonLinkUnloadedGraphTagTypeRefs.get(refGraphTagTypeID).remove(this);

					if (m_dataAccess.s_GraphCommonLinkUnloadedGraphTagTypeRefs.get(refGraphTagTypeID).isEmpty())
						m_dataAccess.s_GraphCommonLinkUnloadedGraphTagTypeRefs.remove(refGraphTagTypeID);

					if (m_dataAccess.s_GraphCommonLinkUnloadedGraphTagTypeRefs.isEmpty())
						m_dataAccess.s_GraphCommonLinkUnloadedGraphTagTypeRefs = null;
				}
			}
		}
	}

	/**
	 * Retrieve the GraphCommonLink objects that reference the given DataObject and clear them from the internal GraphCommonLink references list.
	 * @param loadedGraphTagType (GraphTagType)<br/>
	 * The DataObject that was just loaded.
	 * @return (Collection[GraphCommonLink])<br/>
	 * Collection of references to the DataObject.
	 */
	@SuppressWarnings("synthetic-access")
	static Collection<GraphCommonLink> getAndClearUnloadedGraphTagTypeRefs(GraphTagType loadedGraphTagType)
	{
		int loadedGraphTagTypeID = loadedGraphTagType.getID();

		DataAccess dataAccess = loadedGraphTagType.getDataAccess();
		synchronized (GraphCommonLink.class)
		{
			if (dataAccess.s_GraphCommonLinkUnloadedGraphTagTypeRefs == null) return new LinkedHashSet<GraphCommonLink>();
			if (!dataAccess.s_GraphCommonLinkUnloadedGraphTagTypeRefs.containsKey(loadedGraphTagTypeID)) return new LinkedHashSet<GraphCommonLink>();

			Set<GraphCommonLink> refGraphCommonLinks = dataAccess.s_GraphCommonLinkUnloadedGraphTagTypeRefs.remove(loadedGraphTagTypeID);

			if (dataAccess.s_GraphCommonLinkUnloadedGraphTagTypeRefs.isEmpty())
				dataAccess.s_GraphCommonLinkUnloadedGraphTagTypeRefs = null;

			for (GraphCommonLink currGraphCommonLink : refGraphCommonLinks)
			{
				currGraphCommonLink.m_graphTagType = loadedGraphTagType;
			}

			return refGraphCommonLinks;
		}
	}

	/**
	 * The object ID of this object to be serialized for persistent storage as an object ID number.
	 * @return (<b>int</b>)<br/>
	 * The object ID of this object to be serialized for persistent storage as an object ID number.
	 */
	@Override
	public int getObjectID()
	{
		return getID();
	}

	/**
	 * The object ID of this object to be serialized for persistent storage as an object ID number.
	 * @param id (<b>int</b>)<br/>
	 * The object ID of this object to be serialized for persistent storage as an object ID number.
	 */
	@Override
	public void setObjectID(int id)
	{
		setID(id);
	}

	/**
	 * Global unique ID for this object.
	 * @return (<b>int</b>)<br/>
	 * Global unique ID for this object.
	 */
	public int getID()
	{
		// Until a permanent ID is set, the temporary ID stands in as the ID, so references made
		// before saving use the temporary value.
		if (m_id == 0) return getObjectTempID();
		return m_id;
	}

	/**
	 * Global unique ID for this object.
	 * @param newValue (<b>int</b>)<br/>
	 * New value to set.
	 */
	public void setID(int newValue)
	{
		// A link without a permanent ID is untracked before the change, and trackObject below
		// re-registers it under the new ID.
		if (m_id <= 0 || m_id != newValue)
		{
			unTrackObject();
		}

		if (newValue > 0)
		{
			// With a positive new ID, the flag is recomputed only if the temporary ID is
			// nonnegative or a permanent ID already exists.
			if (m_objectTempID >= 0 || m_id > 0)
			{
				m_idModified = checkModified(m_id, newValue, m_idModified);
			}
		}
		else
		{
			m_idModified = checkModified(m_id, newValue, m_idModified);
		}

		m_id = newValue;

		if (m_id > 0)
		{
			// The latch is counted down only when a positive ID is stored. Zero or negative values
			// leave it untouched.
			m_objectIDLatch.countDown();
		}

		trackObject();
	}

	/**
	 * Key Virtual.
	 * (this getter returns the ID of the property, with no loading of the actual property object possibly being retrieved from the database server)
	 * @return (<b>String</b>)<br/>
	 * The object ID value.
	 */
	public String getKeyVirtualID()
	{
		if (m_keyVirtual != null)
			return m_keyVirtual.getID();

		return m_keyVirtualId;
	}

	/**
	 * Key Virtual.
	 * (note that this setter only accepts the ID of the property, with no loading of the actual property object being performed)
	 * @param newValue (<b>String</b>)<br/>
	 * The new value to set.
	 */
	public void setKeyVirtualID(String newValue)
	{
		KeyVirtual newObj = m_dataAccess.findObject(KeyVirtual.class, newValue);

		// Null and empty values both take the else branch, which always recomputes the flag.
		if (newValue != null && newValue.length() > 0) // if not setting to null
		{
			if ((m_keyVirtualId != null && m_keyVirtualId.length() != 0) || newObj == null || newObj != m_keyVirtual)
			{
				m_keyVirtualIdModified = checkModified(m_keyVirtualId, newValue, m_keyVirtualIdModified);
			}
		}
		else
		{
			m_keyVirtualIdModified = checkModified(m_keyVirtualId, newValue, m_keyVirtualIdModified);
		}

		if (m_keyVirtual != null && m_keyVirtual != newObj)
		{
			m_keyVirtual.removeRefGraphCommonLink(this);
		}

		if (newValue != m_keyVirtualId)
		{
			removeUnloadedKeyVirtualRef(m_keyVirtualId);
		}

		if (newObj != null)
		{
			newObj.addRefGraphCommonLink(this);
			removeUnloadedKeyVirtualRef(newValue);
		}
		else
		{
			addUnloadedKeyVirtualRef(newValue);
		}

		m_keyVirtual = newObj;

		m_keyVirtualId = newValue;
	}

	/**
	 * Key Virtual.
	 * @return (<b>KeyVirtual</b>)<br/>
	 */
	public KeyVirtual getKeyVirtual()
	{
		if (m_keyVirtual != null)
			return m_keyVirtual;

		return null;
	}

	/**
	 * Key Virtual.
	 * @param newValue (<b>KeyVirtual</b>)<br/>
	 * New value setting.
	 */
	public void setKeyVirtual(KeyVirtual newValue)
	{
		String newID = null;
		if (newValue != null) // if not setting to null
		{
			newID = newValue.getID();
		}

		if (newID != null && newID.length() > 0)
		{
			if ((m_keyVirtualId != null && m_keyVirtualId.length() != 0) || newValue != m_keyVirtual)
			{
				m_keyVirtualIdModified = checkModified(m_keyVirtualId, newID, m_keyVirtualIdModified);
			}
		}
		else
		{
			m_keyVirtualIdModified = checkModified(m_keyVirtualId, newID, m_keyVirtualIdModified);
		}

		if (m_keyVirtual != null && m_keyVirtual != newValue)
		{
			m_keyVirtual.removeRefGraphCommonLink(this);
		}

		if (m_keyVirtualId != newID)
		{
			removeUnloadedKeyVirtualRef(m_keyVirtualId);
		}

		m_keyVirtualId = newID;

		if (newValue != null)
		{
			newValue.addRefGraphCommonLink(this);
			removeUnloadedKeyVirtualRef(newID);
		}
		else
		{
			addUnloadedKeyVirtualRef(newID);
		}

		m_keyVirtual = newValue;
	}

	/**
	 * Add a cross-reference for this property if the property was not yet loaded.
	 * @param refKeyVirtualID (<b>String</b>)<br/>
	 * The reference KeyVirtual.
	 */
	@SuppressWarnings("synthetic-access")
	void addUnloadedKeyVirtualRef(String refKeyVirtualID)
	{
		m_keyVirtual = null;

		// A null ID means no KeyVirtual is referenced, so nothing is queued. The field is still
		// cleared above.
		if (refKeyVirtualID == null) return;

		if (!isPrimaryObject()) return;

		synchronized (GraphCommonLink.class)
		{
			if (m_dataAccess.s_GraphCommonLinkUnloadedKeyVirtualRefs == null)
				m_dataAccess.s_GraphCommonLinkUnloadedKeyVirtualRefs = new HashMap<String, Set<GraphCommonLink>>();

			if (!m_dataAccess.s_GraphCommonLinkUnloadedKeyVirtualRefs.containsKey(refKeyVirtualID))
				m_dataAccess.s_GraphCommonLinkUnloadedKeyVirtualRefs.put(refKeyVirtualID, new LinkedHashSet<GraphCommonLink>());

			m_dataAccess.s_GraphCommonLinkUnloadedKeyVirtualRefs.get(refKeyVirtualID).add(this);
		}
	}

	/**
	 * Remove a cross-reference for this property.
	 * @param refKeyVirtualID (<b>String</b>)<br/>
	 * The reference KeyVirtual.
	 */
	@SuppressWarnings("synthetic-access")
	private void removeUnloadedKeyVirtualRef(String refKeyVirtualID)
	{
		if (refKeyVirtualID == null) return;

		if (m_dataAccess.s_GraphCommonLinkUnloadedKeyVirtualRefs == null) return;

		synchronized (GraphCommonLink.class)
		{
			if (m_dataAccess.s_GraphCommonLinkUnloadedKeyVirtualRefs != null)
			{
				if (m_dataAccess.s_GraphCommonLinkUnloadedKeyVirtualRefs.containsKey(refKeyVirtualID))
				{
					m_dataAccess.s_GraphCommonLinkUnloadedKeyVirtualRefs.get(refKeyVirtualID).remove(this);

					if (m_dataAccess.s_GraphCommonLinkUnloadedKeyVirtualRefs.get(refKeyVirtualID).isEmpty())
						m_dataAccess.s_GraphCommonLinkUnloadedKeyVirtualRefs.remove(refKeyVirtualID);

					if (m_dataAccess.s_GraphCommonLinkUnloadedKeyVirtualRefs.isEmpty())
						m_dataAccess.s_GraphCommonLinkUnloadedKeyVirtualRefs = null;
				}
			}
		}
	}

	/**
	 * Retrieve the GraphCommonLink objects that reference the given DataObject and clear them from the internal GraphCommonLink references list.
	 * @param loadedKeyVirtual (KeyVirtual)<br/>
	 * The DataObject that was just loaded.
	 * @return (Collection[GraphCommonLink])<br/>
	 * Collection of references to the DataObject.
	 */
	@SuppressWarnings("synthetic-access")
	static Collection<GraphCommonLink> getAndClearUnloadedKeyVirtualRefs(KeyVirtual loadedKeyVirtual)
	{
		String loadedKeyVirtualID = loadedKeyVirtual.getID();

		DataAccess dataAccess = loadedKeyVirtual.getDataAccess();
		synchronized (GraphCommonLink.class)
		{
			if (dataAccess.s_GraphCommonLinkUnloadedKeyVirtualRefs == null) return new LinkedHashSet<GraphCommonLink>();
			if (!dataAccess.s_GraphCommonLinkUnloadedKeyVirtualRefs.containsKey(loadedKeyVirtualID)) return new LinkedHashSet<GraphCommonLink>();

			Set<GraphCommonLink> refGraphCommonLinks = dataAccess.s_GraphCommonLinkUnloadedKeyVirtualRefs.remove(loadedKeyVirtualID);

			if (dataAccess.s_GraphCommonLinkUnloadedKeyVirtualRefs.isEmpty())
				dataAccess.s_GraphCommonLinkUnloadedKeyVirtualRefs = null;

			for (GraphCommonLink currGraphCommonLink : refGraphCommonLinks)
			{
				currGraphCommonLink.m_keyVirtual = loadedKeyVirtual;
			}

			return refGraphCommonLinks;
		}
	}

	/**
	 * Link Scope.
	 * @return (<b>String</b>)<br/>
	 */
	public String getLinkScope()
	{
		return m_linkScope;
	}

	/**
	 * Link Scope.
	 * @param newValue (<b>String</b>)
	 * New value setting, truncated to 8 characters.
	 */
	public void setLinkScope(String newValue)
	{
		// The value is cut to its first 8 characters before comparing. For example, "ABCDEFGHIJ"
		// is stored as "ABCDEFGH". Null passes through unchanged.
		if (newValue != null && newValue.length() > 8) newValue = newValue.substring(0, 8);
		m_linkScopeModified = checkModified(m_linkScope, newValue, m_linkScopeModified);
		m_linkScope = newValue;
	}

	//---------------------------------------------------------------------------------------------
	// Other Custom Public Methods.
	//---------------------------------------------------------------------------------------------
	/**
	 * Setter for the user interface display string.
	 * @param uiDisplay (<b>String</b>)<br/>
	 * The string used to display this object in the user interface.
	 */
	@Override
	public void setUIDisplay(String uiDisplay)
	{
		m_uiDisplay = uiDisplay;
	}

	/**
	 * UI rendering of this object.
	 * @return (<b>String</b>)<br/>
	 * String containing the primary display property of this object for the end-user.
	 */
	@Override
	public String toString()
	{
		// A link without a display string set shows as "<unnamed>".
		if (m_uiDisplay != null) return m_uiDisplay;
		return "<unnamed>";
	}

	//---------------------------------------------------------------------------------------------
	// Methods to track modifications to the object for database persistence.
	//---------------------------------------------------------------------------------------------
	/**
	 * Track references to parent keys and cross-referenced properties of this object.
	 */
	@Override
	public void trackReferences()
	{
		// if this property is being called on an object that is not a primary object
		if (!isPrimaryObject()) return;

		// Keep track of all references to related objects.
		if (m_destinationGraphNode == null)
		{
			// Each reference is first resolved to an already loaded object. If none is found, the
			// link is queued under the stored ID, and ID 0 or a null KeyVirtual ID queues nothing.
			m_destinationGraphNode = m_dataAccess.findObject(GraphNode.class, m_destinationGraphNodeId);
		}
		if (m_destinationGraphNode != null)
			m_destinationGraphNode.addRefDestinationGraphCommonLink(this);
		else
			addUnloadedDestinationGraphNodeRef(m_destinationGraphNodeId);
		if (m_graph == null)
		{
			m_graph = m_dataAccess.findObject(Graph.class, m_graphId);
		}
		if (m_graph != null)
			m_graph.addRefGraphCommonLink(this);
		else
			addUnloadedGraphRef(m_graphId);
		if (m_graphTagType == null)
		{
			m_graphTagType = m_dataAccess.findObject(GraphTagType.class, m_graphTagTypeWid);
		}
		if (m_graphTagType != null)
			m_graphTagType.addRefGraphCommonLink(this);
		else
			addUnloadedGraphTagTypeRef(m_graphTagTypeWid);
		if (m_keyVirtual == null)
		{
			m_keyVirtual = m_dataAccess.findObject(KeyVirtual.class, m_keyVirtualId);
		}
		if (m_keyVirtual != null)
			m_keyVirtual.addRefGraphCommonLink(this);
		else
			addUnloadedKeyVirtualRef(m_keyVirtualId);
	}

	/**
	 * Untrack references to parent keys and cross-referenced properties of this object.
	 * @param unloadingObject (<b>boolean</b>)<br/>
	 * Denotes whether untrackReferences was called from the unloadObject method.
	 */
	@Override
	public void untrackReferences(boolean unloadingObject)
	{
		// if this property is being called on an object that is not a primary object
		if (!isPrimaryObject()) return;

		// Remove references to and from related objects.
		if (m_destinationGraphNode != null)
		{
			// A link can be attached to a loaded object or waiting in the pending registry, so
			// both are cleared for every reference.
			m_destinationGraphNode.removeRefDestinationGraphCommonLink(this);
			m_destinationGraphNode = null;
		}
		removeUnloadedDestinationGraphNodeRef(m_destinationGraphNodeId);
		if (m_graph != null)
		{
			m_graph.removeRefGraphCommonLink(this);
			m_graph = null;
		}
		removeUnloadedGraphRef(m_graphId);
		if (m_graphTagType != null)
		{
			m_graphTagType.removeRefGraphCommonLink(this);
			m_graphTagType = null;
		}
		removeUnloadedGraphTagTypeRef(m_graphTagTypeWid);
		if (m_keyVirtual != null)
		{
			m_keyVirtual.removeRefGraphCommonLink(this);
			m_keyVirtual = null;
		}
		removeUnloadedKeyVirtualRef(m_keyVirtualId);
	}

	/**
	 * Cascade deletion to dependent objects; GraphCommonLink has none.
	 */
	@Override
	protected void deleteCascade()
	{
	}

	//---------------------------------------------------------------------------------------------
	// System generated equals and hashCode methods.
	//---------------------------------------------------------------------------------------------
	/**
	 * Compare against another DataObject by object ID.
	 * @param uniqueID (<b>int</b>)<br/>
	 * The second DataObject ID to be compared against.
	 * @return (<b>boolean</b>)<br/>
	 * Indicating whether the two are equal based on the object ID.
	 */
	@Override
	public boolean equals(int uniqueID)
	{
		// compare by object ID
		if (matchObjectID(uniqueID)) return true;
		return false;
	}

	/**
	 * Compare against another DataObject by object ID.
	 * @param thatObject (<b>Object</b>)<br/>
	 * The second DataObject to be compared against.
	 * @return (<b>boolean</b>)<br/>
	 * Indicating whether the two are equal based on the object ID.
	 */
	@Override
	public boolean equals(Object thatObject)
	{
		if (this == thatObject) return true;
		// Any object that is not a GraphCommonLink, including null, is unequal.
		if (!(thatObject instanceof GraphCommonLink)) return false;
		GraphCommonLink aObject = (GraphCommonLink)thatObject;

		// Two links are equal when the other's permanent ID or its temporary ID matches this
		// object, so a copy made before the permanent ID was assigned still equals the updated
		// object.
		if (!(matchObjectID(aObject.getID()) || matchObjectID(aObject.getObjectTempID())))
		{
			return false;
		}

		return true;
	}

	/**
	 * Constant hash code.
	 * @return (<b>int</b>)<br/>
	 * Object hash code value since we don't have any immutable attribute(s).
	 */
	@Override
	public int hashCode()
	{
		// equals(..) compares by object IDs that can change, so a constant keeps hashing consistent
		return 0;
	}

	/**
	 * Update the Object ID that references another DataObject.
	 * @param objectType (<b>Class<? extends DataObject></b>)<br/>
	 * The type of DataObject that has had its ID assigned.
	 * @param objectTempID (<b>int</b>)<br/>
	 * The temporary new ID that is being manually changed.
	 * @param objectNewID (<b>String</b>)<br/>
	 * The official new object ID that has been assigned.
	 * @return (<b>boolean</b>)<br/>
	 * Boolean whether this reference has been updated for the object ID.
	 */
	@Override
	public boolean updateObjectID(Class<? extends DataObject> objectType, int objectTempID, String objectNewID)
	{
		boolean updatedObjectID = false;

		// Each reference is checked on its own, so one call can update several fields. KeyVirtual
		// IDs are strings and are not compared here.
		if (objectType.equals(GraphNode.class) && m_destinationGraphNodeId == objectTempID)
		{
			// Integer.valueOf throws NumberFormatException when objectNewID is not a decimal
			// integer.
			setDestinationGraphNodeID(Integer.valueOf(objectNewID));
			updatedObjectID = true;
		}
		if (objectType.equals(Graph.class) && m_graphId == objectTempID)
		{
			setGraphID(Integer.valueOf(objectNewID));
			updatedObjectID = true;
		}
		if (objectType.equals(GraphTagType.class) && m_graphTagTypeWid == objectTempID)
		{
			setGraphTagTypeWID(Integer.valueOf(objectNewID));
			updatedObjectID = true;
		}
		// The link's own ID is replaced only when both the temporary ID and this exact class
		// match.
		if (m_objectTempID == objectTempID && objectType.equals(getClass()))
		{
			setID(Integer.valueOf(objectNewID));
			updatedObjectID = true;
		}

		// Also update the references held by the copy of this object taken before it was changed.
		DataObject beforeChangedClone = m_beforeChangedClone;
		if (beforeChangedClone != null)
		{
			// The copy taken before the change gets the same ID update, and it is then asked to
			// untrack the references those setters may have registered.
			beforeChangedClone.updateObjectID(objectType, objectTempID, objectNewID);
			beforeChangedClone.untrackReferences(false);
		}

		return updatedObjectID;
	}

	//---------------------------------------------------------------------------------------------
	// Grand Child Methods
	//---------------------------------------------------------------------------------------------
	/**
	 * Return a new DataObject representing a copy of this object.
	 * All object IDs are retained including this object ID.
	 * @return (<b>DataObject</b>)<br/>
	 * The cloned instance of the GraphCommonLink.
	 */
	@Override
	public DataObject cloneDataObject()
	{
		// The clone is built from the primary object, not from this instance, and then filled from
		// this instance, which may itself be a clone.
		GraphCommonLink cloneObj = new GraphCommonLink((GraphCommonLink)m_primaryObject);
		cloneObj.fromGraphCommonLink(this, true);
		return cloneObj;
	}

	/**
	 * Populate data from another object of the same type.
	 * @param importObj (<b>DataObject</b>)<br/>
	 * The DataObject that is being imported into this instance.
	 */
	@Override
	public void fromDataObject(DataObject importObj)
	{
		fromGraphCommonLink((GraphCommonLink)importObj, true);
	}

	/**
	 * Populate data from another GraphCommonLink object.
	 * @param importObj (<b>GraphCommonLink</b>)<br/>
	 * The GraphCommonLink object that is being imported into this instance.
	 * @param copyIDs (<b>boolean</b>)<br/>
	 * Determine whether to allow ID to be copied.
	 */
	public void fromGraphCommonLink(GraphCommonLink importObj, boolean copyIDs)
	{
		// Each setter recomputes its modified flag, so the import's flag is copied straight after
		// it to override that result.
		setDestinationGraphNodeID(importObj.getDestinationGraphNodeID());
		m_destinationGraphNodeIdModified = importObj.m_destinationGraphNodeIdModified;
		setGraphID(importObj.getGraphID());
		m_graphIdModified = importObj.m_graphIdModified;
		setGraphTagTypeWID(importObj.getGraphTagTypeWID());
		m_graphTagTypeWidModified = importObj.m_graphTagTypeWidModified;
		if (copyIDs)
		{
			// The temporary ID is copied before setID, so the modification check inside setID sees
			// the imported temporary ID.
			m_objectTempID = importObj.m_objectTempID;
			// Only a positive ID is copied, so importing from a link without one leaves this
			// link's ID as it is.
			if (importObj.getID() > 0)
			{
				setID(importObj.getID());
			}
			m_idModified = importObj.m_idModified;
		}
		setKeyVirtualID(importObj.getKeyVirtualID());
		m_keyVirtualIdModified = importObj.m_keyVirtualIdModified;
		setLinkScope(importObj.getLinkScope());
		m_linkScopeModified = importObj.m_linkScopeModified;
		// Importing from anything other than the primary marks every field modified, overriding
		// the copied flags, so toNetObject exports the full contents.
		if (importObj != m_primaryObject)
		{
			markAllModifiedFlags();
		}
	}

	/**
	 * Populate data from a network object.
	 * @param importObj (<b>NetObject</b>)<br/>
	 * The network object to be converted to this object data content.
	 */
	@Override
	public void fromNetObject(NetObject importObj)
	{
		// A link that has never been received is treated as new while the network fields are
		// applied, and the flag is reset at the end.
		if (!m_hasBeenReceived)
		{
			m_newObject = true;
		}
		// Only a positive ID is applied, so a message without a permanent ID keeps the current
		// one.
		if (importObj.getInt("ID") > 0)
		{
			setID(importObj.getInt("ID"));
		}
		// Fields missing from the message keep their current values, because each setter runs only
		// when its key is present.
		if (importObj.contains("DestinationGraphNodeID"))
		{
			setDestinationGraphNodeID(importObj.getInt("DestinationGraphNodeID"));
		}
		if (importObj.contains("GraphID"))
		{
			setGraphID(importObj.getInt("GraphID"));
		}
		if (importObj.contains("GraphTagTypeWID"))
		{
			setGraphTagTypeWID(importObj.getInt("GraphTagTypeWID"));
		}
		if (importObj.contains("KeyVirtualID"))
		{
			setKeyVirtualID(importObj.getString("KeyVirtualID"));
		}
		if (importObj.contains("LinkScope"))
		{
			setLinkScope(importObj.getString("LinkScope"));
		}
		// References are tracked only after every ID has been set, so registration uses the final
		// values rather than intermediate ones.
		trackReferences();
		m_newObject = false;
		m_hasBeenReceived = true;
	}

	/**
	 * Translate the modified fields of this object to a network object.
	 * @param exportObj (<b>NetObject</b>)<br/>
	 * The network object to be filled from this object data content.
	 */
	@Override
	public void toNetObject(NetObject exportObj)
	{
		// Only fields whose modified flag is set are written, so an unchanged link produces an
		// empty message.
		if (m_destinationGraphNodeIdModified)
		{
			exportObj.putInt("DestinationGraphNodeID", m_destinationGraphNodeId);
		}
		if (m_graphIdModified)
		{
			exportObj.putInt("GraphID", m_graphId);
		}
		if (m_graphTagTypeWidModified)
		{
			exportObj.putInt("GraphTagTypeWID", m_graphTagTypeWid);
		}
		if (m_idModified)
		{
			// The temporary ID is sent along with the ID, so the receiver can match the temporary
			// ID to the permanent one.
			exportObj.putInt("TempID", m_objectTempID);
			exportObj.putInt("ID", m_id);
		}
		if (m_keyVirtualIdModified)
		{
			exportObj.putString("KeyVirtualID", m_keyVirtualId);
		}
		if (m_linkScopeModified)
		{
			exportObj.putString("LinkScope", m_linkScope);
		}
	}
}
