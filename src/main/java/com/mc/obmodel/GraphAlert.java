package com.mc.obmodel;

import com.mc.common.model.AbstractDataObjectKey;
import com.mc.net.NetObject;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * {@code GraphAlert} represents an alert recorded on a graph.
 *
 */
public class GraphAlert extends DataObject
{
    /**
     * Creates a new instance of {@code GraphAlert} that represents the primary object.
     * This primary object is the definitive instance.
     *
     * @param dataAccess the {@code DataAccess} with which this object is associated.
     * @param newClientObject {@code true} if this object is new and created by a client.
     */
    public GraphAlert(DataAccess dataAccess, boolean newClientObject)
    {
        // Keyed by an int ID.
        super(dataAccess, newClientObject, AbstractDataObjectKey.Type.INT);
    }

    /**
     * Creates a new instance of {@code GraphAlert} that represents the primary object.
     * This constructor is used by a DataCollection object.
     *
     * @param dataAccess the {@code DataAccess} with which this object is associated.
     * @param parentCollection the {@code DataCollection} parent for this object.
     * @param newClientObject {@code true} if this object is new and created by a client.
     */
    public GraphAlert(DataAccess dataAccess, DataCollection parentCollection, boolean newClientObject)
    {
        super(dataAccess, parentCollection, newClientObject, AbstractDataObjectKey.Type.INT);
    }

    /**
     * Creates a new instance of {@code GraphAlert} associated with the given primary object.
     *
     * @param primaryObject the primary {@code GraphAlert} object to associate with this object.
     */
    public GraphAlert(GraphAlert primaryObject)
    {
        super(primaryObject);
    }

    /**
     * Setup/update the join transaction for this object.
     * <ul>
     * <li>Modified object clones will be ignored.</li>
     * <li>New objects will be ignored.</li>
     * <li>Only the primary object affects the transaction.</li>
     * </ul>
     *
     * @param joinTransaction the transaction that is being joined.
     */
    @Override
    protected void markModified(DataTransaction joinTransaction)
    {
        // If/when the clones come back around, just ignore them
        if (isModifiedObject())
        {
            return;
        }

        // Ignore new (avoid unneeded future NetObject toString())
        if (isNewObject())
        {
            return;
        }

        // Check the primary object only
        if (!isPrimaryObject())
        {
            return;
        }

        // Only reached by a primary object that is neither a modified clone nor new.
        super.markModified(joinTransaction);

        if (isReceivedObject())
        {
            return;
        }
    }

    /**
     * The formatted string that the {@code UserInterface} will use to display the object.
     */
    protected String m_uiDisplay = null;

    // GraphAlert attributes

    /**
     * The data object id (f.k) that this model object connects to.
     */
    private int m_dataObjectId = 0;
    /**
     * The indicator that {@code m_dataObjectId} is to be inserted or updated in the database.
     */
    private boolean m_dataObjectIdModified;
    /**
     * The type of data object that was used as a basis for this model object.
     */
    private String m_dataObjectType = null;
    /**
     * The indicator that {@code m_dataObjectType} is to be inserted or updated in the database.
     */
    private boolean m_dataObjectTypeModified;
    /**
     * extendedText
     */
    private String m_extendedText = null;
    /**
     * The indicator that {@code m_extendedText} is to be inserted or updated in the database.
     */
    private boolean m_extendedTextModified;
    /**
     * The unique graph id (f.k) of the the graph where this alert is to be recorded.
     */
    private int m_graphId = 0;
    /**
     * The indicator that {@code m_graphId} is to be inserted or updated in the database.
     */
    private boolean m_graphIdModified;
    /**
     * The referenced {@code Graph} object, when loaded.
     */
    private Graph m_graph = null;
    /**
     * The unique id for the {@code GraphAlert} records.
     */
    private int m_id = 0;
    /**
     * The indicator that {@code m_id} is to be inserted or updated in the database.
     */
    private boolean m_idModified;
    /**
     * The reason why this alert was set.
     */
    private String m_reasonCode = null;
    /**
     * The indicator that {@code m_reasonCode} is to be inserted or updated in the database.
     */
    private boolean m_reasonCodeModified;

    /**
     * Updates all the modified flags to {@code true}.
     */
    @Override
    protected void markAllModifiedFlags()
    {
        // Every attribute flag must appear here and in clearModifiedFlags, or toNetObject will
        // skip or resend that attribute.
        m_dataObjectIdModified = true;
        m_dataObjectTypeModified = true;
        m_extendedTextModified = true;
        m_graphIdModified = true;
        m_idModified = true;
        m_reasonCodeModified = true;
    }

    /**
     * Updates all the modified flags to {@code false}.
     */
    @Override
    protected void clearModifiedFlags()
    {
        m_dataObjectIdModified = false;
        m_dataObjectTypeModified = false;
        m_extendedTextModified = false;
        m_graphIdModified = false;
        m_idModified = false;
        m_reasonCodeModified = false;
    }

    /**
     * Retrieves this object's ID in {@code String} format.
     *
     * @return this object's ID in {@code String} format
     */
    @Override
    public String getIDString()
    {
        return String.valueOf(getID());
    }

    /**
     * Sets this object's ID via a {@code String} value.
     *
     * @param newID this object's ID in {@code String} format
     */
    @Override
    public void setIDString(String newID)
    {
        // Integer.valueOf throws NumberFormatException on non-numeric text.
        setID(Integer.valueOf(newID));
    }

    // GraphAlert accessor methods

    /**
     * Retrieve this object's dataObjectID value.
     *
     * @return this object's dataObjectID value
     */
    public int getDataObjectID()
    {
        return m_dataObjectId;
    }

    /**
     * Sets this object's dataObjectID value.
     *
     * @param newValue this object's dataObjectID value
     */
    public void setDataObjectID(int newValue)
    {
        // The flag is computed from the old value, so it must come before the assignment.
        m_dataObjectIdModified = checkModified(m_dataObjectId, newValue, m_dataObjectIdModified);
        m_dataObjectId = newValue;
    }

    /**
     * Retrieve this object's dataObjectType value.
     *
     * @return this object's dataObjectType value
     */
    public String getDataObjectType()
    {
        return m_dataObjectType;
    }

    /**
     * Sets this object's dataObjectType value.
     *
     * @param newValue this object's dataObjectType value
     */
    public void setDataObjectType(String newValue)
    {
        m_dataObjectTypeModified = checkModified(m_dataObjectType, newValue, m_dataObjectTypeModified);
        m_dataObjectType = newValue;
    }

    /**
     * Retrieve this object's extendedText value.
     *
     * @return this object's extendedText value
     */
    public String getExtendedText()
    {
        return m_extendedText;
    }

    /**
     * Sets this object's extendedText value.
     *
     * @param newValue this object's extendedText value
     */
    public void setExtendedText(String newValue)
    {
        m_extendedTextModified = checkModified(m_extendedText, newValue, m_extendedTextModified);
        m_extendedText = newValue;
    }

    /**
     * Returns the graph ID from the attributes or referenced object.
     *
     * @return the ID of the referenced object
     */
    public int getGraphID()
    {
        // A loaded graph's ID wins, so its real ID is seen even while m_graphId still holds the
        // temporary one.
        if (m_graph != null)
        {
            return m_graph.getID();
        }
        return m_graphId;
    }

    /**
     * Sets the graph ID in the attributes and referenced object.
     *
     * @param newValue the ID to assign as the value of this attribute and reference.
     */
    public void setGraphID(int newValue)
    {
        // Maintain reference data member and cached object (must be updated to/from unloaded cache)

        Graph newObj = m_dataAccess.findObject(Graph.class, newValue);

        // Skip the modification check only when a positive ID replaces a temporary one
        // and the referenced object stays the same
        if (newValue > 0
            && m_graphId < 0
            && newObj == m_graph)
        {
            // No modification.
        }
        else
        {
            // When a positive ID replaces a temporary one on the same graph, the modified flag is
            // left as it was. For example, m_graphId -3 becomes 42 for the same Graph object and
            // this is not counted as an edit. Any other change goes through checkModified.
            m_graphIdModified = checkModified(m_graphId, newValue, m_graphIdModified);
        }

        // Remove old reverse graph reference and remove/add unloaded graph alert reference as needed
        if (m_graph != null
            && m_graph != newObj)
        {
            // The old graph's reverse list is updated only when the Graph object actually changes.
            m_graph.removeRefGraphAlert(this);
        }
        // Compared against the old ID, which is only overwritten at the end of the method.
        if (newValue != m_graphId)
        {
            removeUnloadedGraphRef(m_graphId);
        }

        // Add reverse reference and any unloaded graph alert reference to new referenced object as needed
        if (newObj != null)
        {
            newObj.addRefGraphAlert(this);
            // Clears any unloaded entry left for the new ID now that the graph object is present.
            removeUnloadedGraphRef(newValue);
        }
        else
        {
            // addUnloadedGraphRef also resets m_graph to null, so m_graph must be assigned after
            // this call. It does nothing for ID 0 or for a non-primary object.
            addUnloadedGraphRef(newValue);
        }

        // Store the new value and referenced object
        m_graph = newObj;
        m_graphId = newValue;
    }

    /**
     * Returns the referenced graph.
     *
     * @return the referenced object.
     */
    public Graph getGraph()
    {
        if (m_graph != null)
        {
            return m_graph;
        }
        return null;
    }

    /**
     * Sets the graph ID and referenced object in the attributes.
     *
     * @param newValue the new referenced object.
     */
    public void setGraph(Graph newValue)
    {
        int newID = 0;
        if (newValue != null)
        {
            newID = newValue.getID();
        }

        // Maintain reference data member and cached object (must be updated to/from unloaded cache)

        // Skip the modification check only when a positive ID replaces a temporary one
        // and the referenced object stays the same
        if (newID > 0
            && m_graphId < 0
            && newValue == m_graph)
        {
            // No modification.
        }
        else
        {
            m_graphIdModified = checkModified(m_graphId, newID, m_graphIdModified);
        }

        // Remove old reverse graph reference and remove/add unloaded graph alert reference as needed
        if (m_graph != null
            && m_graph != newValue)
        {
            m_graph.removeRefGraphAlert(this);
        }
        if (m_graphId != newID)
        {
            removeUnloadedGraphRef(m_graphId);
        }

        // Store the new value
        m_graphId = newID;

        // Add reverse reference and any unloaded graph alert reference to new referenced object as needed
        if (newValue != null)
        {
            newValue.addRefGraphAlert(this);
            removeUnloadedGraphRef(newID);
        }
        else
        {
            // A null graph gives newID 0, which addUnloadedGraphRef ignores, so no unloaded entry
            // is created. m_graph is assigned afterwards because this call clears it.
            addUnloadedGraphRef(newID);
        }

        // Update the graph referenced object
        m_graph = newValue;
    }

    /**
     * Adds this graph alert to the unloaded graph references for the given graph ID.
     *
     * @param refGraphID the ID of the referenced graph that is not loaded.
     */
    void addUnloadedGraphRef(int refGraphID)
    {
        // Default the object to not reference a graph at this time
        m_graph = null;

        // graph alerts without graphID do not reference an object
        if (refGraphID == 0)
        {
            return;
        }

        // Other clones use the primary object's unloaded graph references
        if (!isPrimaryObject())
        {
            return;
        }

        // Maintain the central cache for lazy loading object references
        synchronized (GraphAlert.class)
        {
            // Create this map when needed to conserve memory
            if (m_dataAccess.s_GraphAlertUnloadedGraphRefs == null)
            {
                // The map is created lazily and is set back to null when it empties, so every
                // reader checks for null.
                m_dataAccess.s_GraphAlertUnloadedGraphRefs = new HashMap<>();
            }
            // Ensure there is a set available for this graphID
            if (!m_dataAccess.s_GraphAlertUnloadedGraphRefs.containsKey(refGraphID))
            {
                // The set keeps insertion order and ignores a second add of an alert that is equal
                // by ID.
                m_dataAccess.s_GraphAlertUnloadedGraphRefs.put(refGraphID, new LinkedHashSet<>());
            }
            // Add the graph alert to the list to retrieve the object later when it is loaded
            m_dataAccess.s_GraphAlertUnloadedGraphRefs.get(refGraphID).add(this);
        }
    }

    /**
     * Removes this object from the unloaded graph reference.
     *
     * @param refGraphID the ID of the referenced graph.
     */
    private void removeUnloadedGraphRef(int refGraphID)
    {
        // Graph alerts not referencing a graph are not in the unloaded graph references
        if (refGraphID == 0)
        {
            return;
        }
        // Unlocked fast exit. The check is repeated inside the lock because another thread may
        // null the map in between.
        if (m_dataAccess.s_GraphAlertUnloadedGraphRefs == null)
        {
            return;
        }

        // Maintain the central cache for lazy loading object references
        synchronized (GraphAlert.class)
        {
            if (m_dataAccess.s_GraphAlertUnloadedGraphRefs != null
                && m_dataAccess.s_GraphAlertUnloadedGraphRefs.containsKey(refGraphID))
            {
                // Remove this GraphAlert from the referenced graph list
                m_dataAccess.s_GraphAlertUnloadedGraphRefs.get(refGraphID).remove(this);

                // Cleanup the referenced graph list when no longer needed
                if (m_dataAccess.s_GraphAlertUnloadedGraphRefs.get(refGraphID).isEmpty())
                {
                    m_dataAccess.s_GraphAlertUnloadedGraphRefs.remove(refGraphID);
                }

                // Cleanup the map of the referenced graphs when no longer needed
                if (m_dataAccess.s_GraphAlertUnloadedGraphRefs.isEmpty())
                {
                    m_dataAccess.s_GraphAlertUnloadedGraphRefs = null;
                }
            }
        }
    }

    /**
     * @param loadedGraph the graph that has just been loaded.
     * @return the graph alerts that were waiting for the loaded graph, now linked to it
     */
    static Collection<GraphAlert> getAndClearUnloadedGraphRefs(Graph loadedGraph)
    {
        int loadedGraphID = loadedGraph.getID();
        DataAccess dataAccess = loadedGraph.getDataAccess();

        // Maintain the central cache for lazy loading object references
        synchronized (GraphAlert.class)
        {
            // No referenced graphs to this graph id
            if (dataAccess.s_GraphAlertUnloadedGraphRefs == null)
            {
                return new LinkedHashSet<>();
            }
            if (!dataAccess.s_GraphAlertUnloadedGraphRefs.containsKey(loadedGraphID))
            {
                return new LinkedHashSet<>();
            }

            // Remove all the graph alerts that need to have their graph reference established
            Set<GraphAlert> refGraphAlerts = dataAccess.s_GraphAlertUnloadedGraphRefs.remove(loadedGraphID);

            // Cleanup the map of the referenced graphs when no longer needed
            if (dataAccess.s_GraphAlertUnloadedGraphRefs.isEmpty())
            {
                dataAccess.s_GraphAlertUnloadedGraphRefs = null;
            }

            // Update any graph alerts with the loaded object and return the graph alerts that changed
            GraphAlert graphAlert = null;
            Iterator<GraphAlert> graphAlertIter = refGraphAlerts.iterator();
            while (graphAlertIter.hasNext())
            {
                graphAlert = graphAlertIter.next();
                // Only m_graph is set here, bypassing setGraph, so modified flags and the graph's
                // reverse list are untouched. The returned set is left for the caller to register
                // with the graph.
                graphAlert.m_graph = loadedGraph;
            }
            // The set was removed from the map above, so the caller gets sole use of it.
            return refGraphAlerts;
        }
    }

    /**
     * Retrieves the object ID that this object possesses.
     *
     * @return the object's ID (integer)
     */
    @Override
    public int getObjectID()
    {
        return getID();
    }

    /**
     * Sets the object's ID to assign to the ID member variable.
     *
     * @param id the object's ID (integer)
     */
    @Override
    public void setObjectID(int id)
    {
        setID(id);
    }

    /**
     * Retrieve the unique id for the {@code GraphAlert} records, or the temporary ID when unset.
     *
     * @return this object's unique id
     */
    public int getID()
    {
        // 0 means no real ID yet, so the temporary ID is returned instead.
        if (m_id == 0)
        {
            return getObjectTempID();
        }
        return m_id;
    }

    /**
     * Sets the object's ID to assign to the ID member variable.
     *
     * @param newValue the object's ID (integer)
     */
    public void setID(int newValue)
    {
        // When unset then untrack the unique ID
        if (m_id <= 0 || m_id != newValue)
        {
            // Stop tracking while the key changes
            unTrackObject();
        }

        // Skip the modification check only when a positive ID is assigned to an object
        // without a temporary ID and without a real ID
        if (newValue > 0
            && m_objectTempID < 0
            && m_id <= 0)
        {
            // No modification.
        }
        else
        {
            // The modified check is skipped only when a positive ID arrives, m_objectTempID is
            // negative and m_id is not yet positive. For example, temp -5, m_id 0 and new 17
            // leaves m_idModified unchanged.
            m_idModified = checkModified(m_id, newValue, m_idModified);
        }

        // Store the updated value
        m_id = newValue;

        // Unset the lock that forces dependent objects to wait for this object to have an ID
        if (m_id > 0)
        {
            // Only a positive ID releases the latch. Setting 0 or a negative value leaves
            // dependent objects waiting.
            m_objectIDLatch.countDown();
        }

        // Re-start tracking after the key changes or sets
        trackObject();
    }

    /**
     * Retrieve this object's reasonCode value.
     *
     * @return this object's reasonCode value
     */
    public String getReasonCode()
    {
        return m_reasonCode;
    }

    /**
     * Sets this object's reasonCode value.
     *
     * @param newValue this object's reasonCode value
     */
    public void setReasonCode(String newValue)
    {
        m_reasonCodeModified = checkModified(m_reasonCode, newValue, m_reasonCodeModified);
        m_reasonCode = newValue;
    }

    // GraphAlert generic methods

    /* (non-Javadoc)
     * @see com.mc.obmodel.DataObject#setUIDisplay(java.lang.String)
     */
    @Override
    public void setUIDisplay(String uiDisplay)
    {
        m_uiDisplay = uiDisplay;
    }

    /*
     * (non-Javadoc)
     * @see com.mc.obmodel.DataObject#toString()
     */
    @Override
    public String toString()
    {
        if (m_uiDisplay != null)
        {
            return m_uiDisplay;
        }
        return "<unnamed>";
    }

    /* (non-Javadoc)
     * @see com.mc.obmodel.DataObject#trackReferences()
     */
    @Override
    public void trackReferences()
    {
        // Check the primary object only
        if (!isPrimaryObject())
        {
            return;
        }

        // Recreate reverse graph references, check for already set just in case
        if (m_graph == null)
        {
            // The graph is looked up by m_graphId only if it was not already linked.
            m_graph = m_dataAccess.findObject(Graph.class, m_graphId);
        }
        // Link to the graph when it is loaded, otherwise wait for it in the unloaded graph references
        if (m_graph != null)
        {
            m_graph.addRefGraphAlert(this);
        }
        else
        {
            addUnloadedGraphRef(m_graphId);
        }
    }

    /* (non-Javadoc)
     * @see com.mc.obmodel.DataObject#untrackReferences(boolean)
     */
    @Override
    public void untrackReferences(boolean unloadingObject)
    {
        // Check the primary object only
        if (!isPrimaryObject())
        {
            return;
        }

        // Drop the reverse reference on the graph and any unloaded graph reference
        if (m_graph != null)
        {
            m_graph.removeRefGraphAlert(this);
            m_graph = null;
        }
        // Any unloaded entry for m_graphId is removed whether or not a graph was linked.
        removeUnloadedGraphRef(m_graphId);
        return;
    }

    /* (non-Javadoc)
     * @see com.mc.obmodel.DataObject#deleteCascade()
     */
    @Override
    protected void deleteCascade()
    {
    }

    /* (non-Javadoc)
     * @see com.mc.obmodel.DataObject#equals(int)
     */
    @Override
    public boolean equals(int uniqueID)
    {
        // Check for equivalencies
        if (matchObjectID(uniqueID))
        {
            return true;
        }
        return false;
    }

    /* (non-Javadoc)
     * @see com.mc.obmodel.DataObject#equals(java.lang.Object)
     */
    @Override
    public boolean equals(Object thatObject)
    {
        // Check for equivalencies
        if (this == thatObject)
        {
            return true;
        }
        if (!(thatObject instanceof GraphAlert))
        {
            return false;
        }
        GraphAlert aObject = (GraphAlert)thatObject;
        // Equal when the other alert's real or temporary ID matches this one. An alert therefore
        // stays equal to itself across the switch from temporary to real ID.
        if (!matchObjectID(aObject.getID())
            && !matchObjectID(aObject.getObjectTempID()))
        {
            return false;
        }
        return true;
    }

    /* (non-Javadoc)
     * @see com.mc.obmodel.DataObject#hashCode()
     */
    @Override
    public int hashCode()
    {
        // A constant hash keeps hash-based sets consistent with equals, which can match on either
        // the temporary or the real ID as it changes.
        return 0;
    }

    /* (non-Javadoc)
     * @see com.mc.obmodel.DataObject#updateObjectID(java.lang.Class, int, java.lang.String)
     */
    @Override
    public boolean updateObjectID(Class<? extends DataObject> objectType, int objectTempID, String objectNewID)
    {
        boolean updatedObjectID = false;
        // The referenced graph received its real ID, so the reference is moved through setGraphID,
        // which also maintains the reverse lists. Integer.valueOf throws NumberFormatException on
        // non-numeric text.
        if (objectType.equals(Graph.class)
            && m_graphId == objectTempID)
        {
            setGraphID(Integer.valueOf(objectNewID));
            updatedObjectID = true;
        }
        if (m_objectTempID == objectTempID
            && objectType.equals(getClass()))
        {
            setID(Integer.valueOf(objectNewID));
            updatedObjectID = true;
        }

        // Also check the clone that is helping track the modified version
        DataObject beforeChangedClone = m_beforeChangedClone;
        if (beforeChangedClone != null)
        {
            // The before-change clone gets the same ID replacement, then its references are
            // untracked.
            beforeChangedClone.updateObjectID(objectType, objectTempID, objectNewID);
            beforeChangedClone.untrackReferences(false);
        }

        return updatedObjectID;
    }

    /* (non-Javadoc)
     * @see com.mc.obmodel.DataObject#cloneDataObject()
     */
    @Override
    public DataObject cloneDataObject()
    {
        // The clone is attached to the primary object, not to this instance, which may itself be a
        // clone.
        GraphAlert cloneObj = new GraphAlert((GraphAlert)m_primaryObject);
        cloneObj.fromGraphAlert(this, true);
        return cloneObj;
    }

    /* (non-Javadoc)
     * @see com.mc.obmodel.DataObject#fromDataObject(com.mc.obmodel.DataObject)
     */
    @Override
    public void fromDataObject(DataObject importObj)
    {
        fromGraphAlert((GraphAlert)importObj, true);
    }

    /**
     * Transfer the data object contents to this object instance.
     *
     * @param importObj the object that is overriding the values for this object.
     * @param copyIDs indication of whether the ID can be copied.
     */
    public void fromGraphAlert(GraphAlert importObj, boolean copyIDs)
    {
        setDataObjectID(importObj.getDataObjectID());
        // Each flag is copied after its setter, overriding the flag the setter computed against
        // this object's old value.
        m_dataObjectIdModified = importObj.m_dataObjectIdModified;
        setDataObjectType(importObj.getDataObjectType());
        m_dataObjectTypeModified = importObj.m_dataObjectTypeModified;
        setExtendedText(importObj.getExtendedText());
        m_extendedTextModified = importObj.m_extendedTextModified;
        setGraphID(importObj.getGraphID());
        m_graphIdModified = importObj.m_graphIdModified;
        if (copyIDs)
        {
            // The temporary ID is copied before setID runs, because setID's skip check reads
            // m_objectTempID and the import must see the source's temporary ID.
            m_objectTempID = importObj.m_objectTempID;
            // getID returns the temporary ID while m_id is 0, so only a positive value is copied;
            // this keeps a temporary ID from being stored as the real one.
            if (importObj.getID() > 0)
            {
                setID(importObj.getID());
            }
            m_idModified = importObj.m_idModified;
        }
        setReasonCode(importObj.getReasonCode());
        m_reasonCodeModified = importObj.m_reasonCodeModified;
        // Mark all the modified flags when importing from an object other than the primary object
        if (importObj != m_primaryObject)
        {
            // Importing from anything other than the primary object overrides the copied flags, so
            // every attribute is sent.
            markAllModifiedFlags();
        }
    }

    /* (non-Javadoc)
     * @see com.mc.obmodel.DataObject#fromNetObject(com.mc.net.NetObject)
     */
    @Override
    public void fromNetObject(NetObject importObj)
    {
        // Treat the object as new while it is received for the first time
        if (!m_hasBeenReceived)
        {
            // While m_newObject is true, markModified ignores this object during its first
            // receipt.
            m_newObject = true;
        }
        // Simple attribute objects
        if (importObj.getInt("ID") > 0)
        {
            // Only a positive incoming ID is applied; a missing or non-positive ID keeps the
            // current one.
            setID(importObj.getInt("ID"));
        }
        // Keys absent from the message leave the attribute unchanged.
        if (importObj.contains("DataObjectID"))
        {
            setDataObjectID(importObj.getInt("DataObjectID"));
        }
        if (importObj.contains("DataObjectType"))
        {
            setDataObjectType(importObj.getString("DataObjectType"));
        }
        if (importObj.contains("ExtendedText"))
        {
            setExtendedText(importObj.getString("ExtendedText"));
        }
        if (importObj.contains("GraphID"))
        {
            setGraphID(importObj.getInt("GraphID"));
        }
        if (importObj.contains("ReasonCode"))
        {
            setReasonCode(importObj.getString("ReasonCode"));
        }
        // Link the referenced graph
        trackReferences();
        m_newObject = false;
        m_hasBeenReceived = true;
    }

    /* (non-Javadoc)
     * @see com.mc.obmodel.DataObject#toNetObject(com.mc.net.NetObject)
     */
    @Override
    public void toNetObject(NetObject exportObj)
    {
        // Simple attribute objects
        if (m_dataObjectIdModified)
        {
            exportObj.putInt("DataObjectID", m_dataObjectId);
        }
        if (m_dataObjectTypeModified)
        {
            exportObj.putString("DataObjectType", m_dataObjectType);
        }
        if (m_extendedTextModified)
        {
            exportObj.putString("ExtendedText", m_extendedText);
        }
        if (m_graphIdModified)
        {
            exportObj.putInt("GraphID", m_graphId);
        }
        if (m_idModified)
        {
            // TempID is sent alongside ID so the receiver can map the temporary ID to the real
            // one.
            exportObj.putInt("TempID", m_objectTempID);
            exportObj.putInt("ID", m_id);
        }
        if (m_reasonCodeModified)
        {
            exportObj.putString("ReasonCode", m_reasonCode);
        }
    }
}
