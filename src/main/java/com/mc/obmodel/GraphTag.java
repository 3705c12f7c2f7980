/*
 * Holds one graph tag on the client: an int-keyed data object with a display name, a tag ID and
 * two foreign keys, to a Customer and to a GraphTagType, each kept both as a raw ID and as the
 * resolved object once that object is loaded. Every field has its own modified flag, and
 * toNetObject sends only flagged fields, while fromNetObject applies the fields a received message
 * contains and then calls trackReferences to link them. A reference to a Customer or GraphTagType
 * that is not loaded yet is parked in a map on the shared DataAccess, keyed by the target ID, and
 * the getAndClear methods drain that map when the target arrives. The reverse direction,
 * GraphNodes that point at this tag in four roles, lives in four sets that are created lazily and
 * dropped when empty. trackReferences links an object on load, and untrackReferences unlinks it;
 * when unloading, it hands each GraphNode this tag's ID so the link can be rebuilt later.
 */
package com.mc.obmodel;

import com.mc.common.model.AbstractDataObjectKey;
import com.mc.net.NetObject;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Set;

public class GraphTag extends DataObject
{
    /**
     * Passes AbstractDataObjectKey.Type.INT so the base class treats the key as an integer, which
     * matches getIDString and setIDString.
     */
    public GraphTag(DataAccess dataAccess, boolean newClientObject)
    {
        super(dataAccess, newClientObject, AbstractDataObjectKey.Type.INT);
    }

    public GraphTag(DataAccess dataAccess, DataCollection parentCollection, boolean newClientObject)
    {
        super(dataAccess, parentCollection, newClientObject, AbstractDataObjectKey.Type.INT);
    }

    /**
     * cloneDataObject uses this constructor with the primary object, and then copies the field
     * values in separately.
     */
    public GraphTag(GraphTag primaryObject)
    {
        super(primaryObject);
    }

    /**
     * Passes the change to the base class only when the object is not already modified, is not
     * new, and is the primary object, so copies and freshly created objects never register as
     * modified through this path.
     */
    @Override
    protected void markModified(DataTransaction netTransaction)
    {
        if (isModifiedObject())
        {
            return;
        }

        if (isNewObject())
        {
            return;
        }

        if (!isPrimaryObject())
        {
            return;
        }

        super.markModified(netTransaction);

        if (isReceivedObject())
        {
            return;
        }
    }

    /**
     * Text that toString returns when set; it is kept apart from every data field and is never
     * sent over the network.
     */
    protected String m_uiDisplay = null;
    /**
     * Raw customer key; it is still held while m_customer is null, so the reference survives until
     * the Customer is loaded.
     */
    private int m_customerId = 0;
    /**
     * Each Modified flag decides whether toNetObject writes the matching field; the setters update
     * it through checkModified.
     */
    private boolean m_customerIdModified;
    /**
     * Resolved Customer, or null while it is not loaded; getCustomerID prefers this object's
     * current ID over m_customerId.
     */
    private Customer m_customer = null;
    private String m_displayName = null;
    private boolean m_displayNameModified;
    private int m_graphTagTypeId = 0;
    private boolean m_graphTagTypeIdModified;
    /**
     * Resolved GraphTagType, kept and used in the same way as m_customer.
     */
    private GraphTagType m_graphTagType = null;
    private int m_id = 0;
    private boolean m_idModified;
    private String m_tagId = null;
    private boolean m_tagIdModified;

    /**
     * Sets all five flags, so the next toNetObject writes every field; fromGraphTag calls it when
     * copying from any object other than this one's primary.
     */
    @Override
    protected void markAllModifiedFlags()
    {
        m_customerIdModified = true;
        m_displayNameModified = true;
        m_graphTagTypeIdModified = true;
        m_idModified = true;
        m_tagIdModified = true;
    }

    @Override
    protected void clearModifiedFlags()
    {
        m_customerIdModified = false;
        m_displayNameModified = false;
        m_graphTagTypeIdModified = false;
        m_idModified = false;
        m_tagIdModified = false;
    }

    /**
     * Uses getID, so an unsaved tag yields its temporary ID as text.
     */
    @Override
    public String getIDString()
    {
        return String.valueOf(getID());
    }

    /**
     * Integer.valueOf throws NumberFormatException for null or non-numeric text, and in that case
     * setID is never reached.
     */
    @Override
    public void setIDString(String newID)
    {
        setID(Integer.valueOf(newID));
    }

    /**
     * If the customer has been resolved, its live ID wins, so a change to that object's ID shows
     * here without m_customerId being rewritten.
     */
    public int getCustomerID()
    {
        if (m_customer != null)
        {
            return m_customer.getID();
        }
        return m_customerId;
    }

    /**
     * Looks the key up in the DataAccess, then fixes both directions of the link: it detaches from
     * the old Customer, clears the parked entry for the old ID, and then either attaches to the
     * found Customer or parks this tag under the new ID.
     */
    public void setCustomerID(int newValue)
    {
        Customer newObj = m_dataAccess.<Customer>findObject(Customer.class, newValue);

        // The flag is left alone only when the old ID is negative, the new one is positive, and
        // the lookup returns the object already held; for example, old -3, new 42, same Customer
        // means the flag stays unchanged.
        if ((newValue <= 0) ||
                (m_customerId >= 0) ||
                (newObj != m_customer))
        {
            m_customerIdModified = checkModified(m_customerId, newValue, m_customerIdModified);
        }

        // This runs before m_customer is overwritten, so the old Customer stops listing this tag.
        if ((m_customer != null) && (m_customer != newObj))
        {
            m_customer.removeRefGraphTag(this);
        }

        // When the ID is unchanged, this step is skipped, but the new ID's entry is still removed
        // below once the object is found.
        if (newValue != m_customerId)
        {
            removeUnloadedCustomerRef(m_customerId);
        }

        // A found Customer takes this tag into its reverse list, and no parked entry for the ID is
        // kept; a missing one is parked by ID until it loads, and an ID of 0 parks nothing.
        if (newObj != null)
        {
            newObj.addRefGraphTag(this);
            removeUnloadedCustomerRef(newValue);
        }
        else
        {
            addUnloadedCustomerRef(newValue);
        }

        m_customer = newObj;
        m_customerId = newValue;
    }

    /**
     * Returns null while the customer is unloaded, even when getCustomerID returns a nonzero key.
     */
    public Customer getCustomer()
    {
        if (m_customer != null)
        {
            return m_customer;
        }
        return null;
    }

    /**
     * Same steps as setCustomerID, but it starts from an object: null maps to ID 0, which clears
     * the link and parks nothing.
     */
    public void setCustomer(Customer newValue)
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

        if ((newID <= 0) ||
                (m_customerId >= 0) ||
                (newValue != m_customer))
        {
            m_customerIdModified = checkModified(m_customerId, newID, m_customerIdModified);
        }

        if ((m_customer != null) && (m_customer != newValue))
        {
            m_customer.removeRefGraphTag(this);
        }

        if (m_customerId != newID)
        {
            removeUnloadedCustomerRef(m_customerId);
        }

        // The ID is stored before linking, in contrast to setCustomerID, which stores it last;
        // both end with the same state.
        m_customerId = newID;

        if (newValue != null)
        {
            newValue.addRefGraphTag(this);
            removeUnloadedCustomerRef(newID);
        }
        else
        {
            addUnloadedCustomerRef(newID);
        }

        m_customer = newValue;
    }

    /**
     * Package-private so other model classes can park a tag; it always clears m_customer first,
     * even when nothing is parked.
     */
    void addUnloadedCustomerRef(int refCustomerID)
    {
        m_customer = null;

        if (refCustomerID == 0)
        {
            return;
        }

        // Only primary objects are parked, so copies are never handed back by
        // getAndClearUnloadedCustomerRefs.
        if (!isPrimaryObject())
        {
            return;
        }

        // The lock is the class object, which makes it shared by every GraphTag and every
        // DataAccess instance; all reads and writes of these maps take it.
        synchronized (GraphTag.class)
        {
            if (m_dataAccess.s_GraphTagUnloadedCustomerRefs == null)
            {
                m_dataAccess.s_GraphTagUnloadedCustomerRefs = new HashMap<Integer, Set<GraphTag>>();
            }

            if (!m_dataAccess.s_GraphTagUnloadedCustomerRefs.containsKey(refCustomerID))
            {
                // A LinkedHashSet per ID keeps tags in parking order and ignores a second add of
                // the same tag.
                m_dataAccess.s_GraphTagUnloadedCustomerRefs.put(refCustomerID, new LinkedHashSet<GraphTag>());
            }

            m_dataAccess.s_GraphTagUnloadedCustomerRefs.get(refCustomerID).add(this);
        }
    }

    /**
     * Removes this tag from the set parked under the given ID, deletes that set when it empties,
     * and nulls the whole map when no IDs remain, so addUnloadedCustomerRef builds it again on
     * demand.
     */
    private void removeUnloadedCustomerRef(int refCustomerID)
    {
        if (refCustomerID == 0)
        {
            return;
        }

        // The check outside the lock is only a quick exit; it is repeated inside because another
        // thread may null the map in between.
        if (m_dataAccess.s_GraphTagUnloadedCustomerRefs == null)
        {
            return;
        }

        synchronized (GraphTag.class)
        {
            if (m_dataAccess.s_GraphTagUnloadedCustomerRefs != null)
            {
                if (m_dataAccess.s_GraphTagUnloadedCustomerRefs.containsKey(refCustomerID))
                {
                    m_dataAccess.s_GraphTagUnloadedCustomerRefs.get(refCustomerID).remove(this);

                    if (m_dataAccess.s_GraphTagUnloadedCustomerRefs.get(refCustomerID).isEmpty())
                    {
                        m_dataAccess.s_GraphTagUnloadedCustomerRefs.remove(refCustomerID);
                    }

                    if (m_dataAccess.s_GraphTagUnloadedCustomerRefs.isEmpty())
                    {
                        m_dataAccess.s_GraphTagUnloadedCustomerRefs = null;
                    }
                }
            }
        }
    }

    /**
     * Given a Customer that has just become available, this removes the set of tags waiting on its
     * ID and points each one's m_customer at it. It returns that set, or a new empty set when
     * nothing waits. It does not call addRefGraphTag, so linking the Customer's side is left to
     * the code that uses the result.
     */
    static Collection<GraphTag> getAndClearUnloadedCustomerRefs(Customer loadedCustomer)
    {
        int loadedCustomerID = loadedCustomer.getID();
        DataAccess dataAccess = loadedCustomer.getDataAccess();

        synchronized (GraphTag.class)
        {
            if (dataAccess.s_GraphTagUnloadedCustomerRefs == null)
            {
                return new LinkedHashSet<GraphTag>();
            }

            if (!dataAccess.s_GraphTagUnloadedCustomerRefs.containsKey(loadedCustomerID))
            {
                return new LinkedHashSet<GraphTag>();
            }

            Set<GraphTag> refGraphTags = dataAccess.s_GraphTagUnloadedCustomerRefs.remove(loadedCustomerID);

            if (dataAccess.s_GraphTagUnloadedCustomerRefs.isEmpty())
            {
                dataAccess.s_GraphTagUnloadedCustomerRefs = null;
            }

            for (GraphTag currGraphTag : refGraphTags)
            {
                currGraphTag.m_customer = loadedCustomer;
            }

            return refGraphTags;
        }
    }

    /**
     * Display name as stored; it may be null, and it has no effect on toString.
     */
    public String getDisplayName()
    {
        return m_displayName;
    }

    /**
     * The flag is computed from the old value before the assignment; reversing these two lines
     * would compare the new value with itself.
     */
    public void setDisplayName(String newValue)
    {
        m_displayNameModified = checkModified(m_displayName, newValue, m_displayNameModified);
        m_displayName = newValue;
    }

    /**
     * Same rule as getCustomerID: a resolved GraphTagType's live ID wins over the stored key.
     */
    public int getGraphTagTypeID()
    {
        if (m_graphTagType != null)
        {
            return m_graphTagType.getID();
        }
        return m_graphTagTypeId;
    }

    /**
     * Mirrors setCustomerID step for step, using the graph tag type lookup, reverse list and
     * parking map.
     */
    public void setGraphTagTypeID(int newValue)
    {
        GraphTagType newObj = m_dataAccess.<GraphTagType>findObject(GraphTagType.class, newValue);

        if ((newValue <= 0) ||
                (m_graphTagTypeId >= 0) ||
                (newObj != m_graphTagType))
        {
            m_graphTagTypeIdModified = checkModified(m_graphTagTypeId, newValue, m_graphTagTypeIdModified);
        }

        if ((m_graphTagType != null) && (m_graphTagType != newObj))
        {
            m_graphTagType.removeRefGraphTag(this);
        }

        if (newValue != m_graphTagTypeId)
        {
            removeUnloadedGraphTagTypeRef(m_graphTagTypeId);
        }

        if (newObj != null)
        {
            newObj.addRefGraphTag(this);
            removeUnloadedGraphTagTypeRef(newValue);
        }
        else
        {
            addUnloadedGraphTagTypeRef(newValue);
        }

        m_graphTagType = newObj;
        m_graphTagTypeId = newValue;
    }

    /**
     * Returns null while the type is unloaded, even when a nonzero key is held.
     */
    public GraphTagType getGraphTagType()
    {
        if (m_graphTagType != null)
        {
            return m_graphTagType;
        }
        return null;
    }

    /**
     * Mirrors setCustomer: null becomes ID 0, which unlinks the type and parks nothing.
     */
    public void setGraphTagType(GraphTagType newValue)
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

        if ((newID <= 0) ||
                (m_graphTagTypeId >= 0) ||
                (newValue != m_graphTagType))
        {
            m_graphTagTypeIdModified = checkModified(m_graphTagTypeId, newID, m_graphTagTypeIdModified);
        }

        if ((m_graphTagType != null) && (m_graphTagType != newValue))
        {
            m_graphTagType.removeRefGraphTag(this);
        }

        if (m_graphTagTypeId != newID)
        {
            removeUnloadedGraphTagTypeRef(m_graphTagTypeId);
        }

        m_graphTagTypeId = newID;

        if (newValue != null)
        {
            newValue.addRefGraphTag(this);
            removeUnloadedGraphTagTypeRef(newID);
        }
        else
        {
            addUnloadedGraphTagTypeRef(newID);
        }

        m_graphTagType = newValue;
    }

    /**
     * Same rules as addUnloadedCustomerRef: it clears the cached type, skips ID 0 and non-primary
     * objects, and parks under the class-wide lock.
     */
    void addUnloadedGraphTagTypeRef(int refGraphTagTypeID)
    {
        m_graphTagType = null;

        if (refGraphTagTypeID == 0)
        {
            return;
        }

        if (!isPrimaryObject())
        {
            return;
        }

        synchronized (GraphTag.class)
        {
            if (m_dataAccess.s_GraphTagUnloadedGraphTagTypeRefs == null)
            {
                m_dataAccess.s_GraphTagUnloadedGraphTagTypeRefs = new HashMap<Integer, Set<GraphTag>>();
            }

            if (!m_dataAccess.s_GraphTagUnloadedGraphTagTypeRefs.containsKey(refGraphTagTypeID))
            {
                m_dataAccess.s_GraphTagUnloadedGraphTagTypeRefs.put(refGraphTagTypeID, new LinkedHashSet<GraphTag>());
            }

            m_dataAccess.s_GraphTagUnloadedGraphTagTypeRefs.get(refGraphTagTypeID).add(this);
        }
    }

    /**
     * Same pruning as removeUnloadedCustomerRef, applied to the graph tag type map.
     */
    private void removeUnloadedGraphTagTypeRef(int refGraphTagTypeID)
    {
        if (refGraphTagTypeID == 0)
        {
            return;
        }

        if (m_dataAccess.s_GraphTagUnloadedGraphTagTypeRefs == null)
        {
            return;
        }

        synchronized (GraphTag.class)
        {
            if (m_dataAccess.s_GraphTagUnloadedGraphTagTypeRefs != null)
            {
                if (m_dataAccess.s_GraphTagUnloadedGraphTagTypeRefs.containsKey(refGraphTagTypeID))
                {
                    m_dataAccess.s_GraphTagUnloadedGraphTagTypeRefs.get(refGraphTagTypeID).remove(this);

                    if (m_dataAccess.s_GraphTagUnloadedGraphTagTypeRefs.get(refGraphTagTypeID).isEmpty())
                    {
                        m_dataAccess.s_GraphTagUnloadedGraphTagTypeRefs.remove(refGraphTagTypeID);
                    }

                    if (m_dataAccess.s_GraphTagUnloadedGraphTagTypeRefs.isEmpty())
                    {
                        m_dataAccess.s_GraphTagUnloadedGraphTagTypeRefs = null;
                    }
                }
            }
        }
    }

    /**
     * Drains the tags waiting on this GraphTagType's ID and sets their m_graphTagType. It returns
     * an empty set when none wait, and it does not add the reverse links itself.
     */
    static Collection<GraphTag> getAndClearUnloadedGraphTagTypeRefs(GraphTagType loadedGraphTagType)
    {
        int loadedGraphTagTypeID = loadedGraphTagType.getID();
        DataAccess dataAccess = loadedGraphTagType.getDataAccess();

        synchronized (GraphTag.class)
        {
            if (dataAccess.s_GraphTagUnloadedGraphTagTypeRefs == null)
            {
                return new LinkedHashSet<GraphTag>();
            }

            if (!dataAccess.s_GraphTagUnloadedGraphTagTypeRefs.containsKey(loadedGraphTagTypeID))
            {
                return new LinkedHashSet<GraphTag>();
            }

            Set<GraphTag> refGraphTags = dataAccess.s_GraphTagUnloadedGraphTagTypeRefs.remove(loadedGraphTagTypeID);

            if (dataAccess.s_GraphTagUnloadedGraphTagTypeRefs.isEmpty())
            {
                dataAccess.s_GraphTagUnloadedGraphTagTypeRefs = null;
            }

            for (GraphTag currGraphTag : refGraphTags)
            {
                currGraphTag.m_graphTagType = loadedGraphTagType;
            }

            return refGraphTags;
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

    /**
     * An ID of 0 means no real ID has been assigned yet, so the temporary ID stands in and unsaved
     * objects can still be told apart.
     */
    public int getID()
    {
        if (m_id == 0)
        {
            return getObjectTempID();
        }
        return m_id;
    }

    /**
     * The object is untracked under its old key and tracked again under the new one. Untracking is
     * skipped only when a positive ID is set to the same value.
     */
    public void setID(int newValue)
    {
        if (m_id <= 0 || m_id != newValue)
        {
            unTrackObject();
        }

        // The flag is not touched when a first positive ID replaces a negative temporary one. For
        // example, with temp -5, m_id 0 and setID(17), all three conditions are false, so
        // receiving a server ID does not mark the tag as modified.
        if ((newValue <= 0) ||
                (m_objectTempID >= 0) ||
                (m_id > 0))
        {
            m_idModified = checkModified(m_id, newValue, m_idModified);
        }

        m_id = newValue;

        // m_objectIDLatch is counted down only once the ID is positive; storing 0 or a negative
        // value leaves it untouched.
        if (m_id > 0)
        {
            m_objectIDLatch.countDown();
        }

        trackObject();
    }

    /**
     * Tag identifier text; it is sent as "TagID" and may be null.
     */
    public String getTagID()
    {
        return m_tagId;
    }

    public void setTagID(String newValue)
    {
        m_tagIdModified = checkModified(m_tagId, newValue, m_tagIdModified);
        m_tagId = newValue;
    }

    /**
     * Holds the GraphNodes that use this tag in their functional role; it stays null while empty.
     */
    private Collection<GraphNode> m_reverseFunctionalGraphNodeCache = null;

    /**
     * Copies the set under the object lock into a new array, so callers can iterate without
     * holding the lock; the result is never null and is empty when the set is.
     */
    public GraphNode[] getFunctionalGraphNodes()
    {
        Collection<GraphNode> returnObjects = new LinkedHashSet<GraphNode>();

        if (m_reverseFunctionalGraphNodeCache != null)
        {
            synchronized (this)
            {
                if (m_reverseFunctionalGraphNodeCache != null)
                {
                    returnObjects.addAll(m_reverseFunctionalGraphNodeCache);
                }
            }
        }

        return returnObjects.toArray(new GraphNode[0]);
    }

    /**
     * Null and non-primary nodes are ignored. The set is created inside the final lock as well,
     * because removeRefFunctionalGraphNode may null it between the two synchronized blocks.
     */
    public void addRefFunctionalGraphNode(GraphNode addObj)
    {
        if (addObj == null)
        {
            return;
        }

        if (!addObj.isPrimaryObject())
        {
            return;
        }

        if (m_reverseFunctionalGraphNodeCache == null)
        {
            synchronized (this)
            {
                if (m_reverseFunctionalGraphNodeCache == null)
                {
                    m_reverseFunctionalGraphNodeCache = new LinkedHashSet<GraphNode>();
                }
            }
        }

        synchronized (this)
        {
            if (m_reverseFunctionalGraphNodeCache == null)
            {
                m_reverseFunctionalGraphNodeCache = new LinkedHashSet<GraphNode>();
            }
            m_reverseFunctionalGraphNodeCache.add(addObj);
        }
    }

    /**
     * When the last node is removed, the set is dropped back to null, so getFunctionalGraphNodes
     * returns an empty array.
     */
    void removeRefFunctionalGraphNode(GraphNode removeObj)
    {
        if (removeObj == null)
        {
            return;
        }

        if (m_reverseFunctionalGraphNodeCache != null)
        {
            synchronized (this)
            {
                if (m_reverseFunctionalGraphNodeCache != null)
                {
                    m_reverseFunctionalGraphNodeCache.remove(removeObj);
                    if (m_reverseFunctionalGraphNodeCache.isEmpty())
                    {
                        m_reverseFunctionalGraphNodeCache = null;
                    }
                }
            }
        }
    }

    /**
     * Holds the GraphNodes that reference this tag in their group role; it is handled like the
     * functional set above.
     */
    private Collection<GraphNode> m_reverseGroupGraphNodeCache = null;

    public GraphNode[] getGroupGraphNodes()
    {
        Collection<GraphNode> returnObjects = new LinkedHashSet<GraphNode>();

        if (m_reverseGroupGraphNodeCache != null)
        {
            synchronized (this)
            {
                if (m_reverseGroupGraphNodeCache != null)
                {
                    returnObjects.addAll(m_reverseGroupGraphNodeCache);
                }
            }
        }

        return returnObjects.toArray(new GraphNode[0]);
    }

    /**
     * Same guards and lazy creation as addRefFunctionalGraphNode.
     */
    public void addRefGroupGraphNode(GraphNode addObj)
    {
        if (addObj == null)
        {
            return;
        }

        if (!addObj.isPrimaryObject())
        {
            return;
        }

        if (m_reverseGroupGraphNodeCache == null)
        {
            synchronized (this)
            {
                if (m_reverseGroupGraphNodeCache == null)
                {
                    m_reverseGroupGraphNodeCache = new LinkedHashSet<GraphNode>();
                }
            }
        }

        synchronized (this)
        {
            if (m_reverseGroupGraphNodeCache == null)
            {
                m_reverseGroupGraphNodeCache = new LinkedHashSet<GraphNode>();
            }
            m_reverseGroupGraphNodeCache.add(addObj);
        }
    }

    void removeRefGroupGraphNode(GraphNode removeObj)
    {
        if (removeObj == null)
        {
            return;
        }

        if (m_reverseGroupGraphNodeCache != null)
        {
            synchronized (this)
            {
                if (m_reverseGroupGraphNodeCache != null)
                {
                    m_reverseGroupGraphNodeCache.remove(removeObj);
                    if (m_reverseGroupGraphNodeCache.isEmpty())
                    {
                        m_reverseGroupGraphNodeCache = null;
                    }
                }
            }
        }
    }

    /**
     * Holds the GraphNodes that reference this tag in their menu role; it follows the same
     * null-when-empty rule.
     */
    private Collection<GraphNode> m_reverseMenuGraphNodeCache = null;

    public GraphNode[] getMenuGraphNodes()
    {
        Collection<GraphNode> returnObjects = new LinkedHashSet<GraphNode>();

        if (m_reverseMenuGraphNodeCache != null)
        {
            synchronized (this)
            {
                if (m_reverseMenuGraphNodeCache != null)
                {
                    returnObjects.addAll(m_reverseMenuGraphNodeCache);
                }
            }
        }

        return returnObjects.toArray(new GraphNode[0]);
    }

    public void addRefMenuGraphNode(GraphNode addObj)
    {
        if (addObj == null)
        {
            return;
        }

        if (!addObj.isPrimaryObject())
        {
            return;
        }

        if (m_reverseMenuGraphNodeCache == null)
        {
            synchronized (this)
            {
                if (m_reverseMenuGraphNodeCache == null)
                {
                    m_reverseMenuGraphNodeCache = new LinkedHashSet<GraphNode>();
                }
            }
        }

        synchronized (this)
        {
            if (m_reverseMenuGraphNodeCache == null)
            {
                m_reverseMenuGraphNodeCache = new LinkedHashSet<GraphNode>();
            }
            m_reverseMenuGraphNodeCache.add(addObj);
        }
    }

    void removeRefMenuGraphNode(GraphNode removeObj)
    {
        if (removeObj == null)
        {
            return;
        }

        if (m_reverseMenuGraphNodeCache != null)
        {
            synchronized (this)
            {
                if (m_reverseMenuGraphNodeCache != null)
                {
                    m_reverseMenuGraphNodeCache.remove(removeObj);
                    if (m_reverseMenuGraphNodeCache.isEmpty())
                    {
                        m_reverseMenuGraphNodeCache = null;
                    }
                }
            }
        }
    }

    /**
     * Holds the GraphNodes that reference this tag in their subgroup role; it follows the same
     * null-when-empty rule.
     */
    private Collection<GraphNode> m_reverseSubgroupGraphNodeCache = null;

    public GraphNode[] getSubgroupGraphNodes()
    {
        Collection<GraphNode> returnObjects = new LinkedHashSet<GraphNode>();

        if (m_reverseSubgroupGraphNodeCache != null)
        {
            synchronized (this)
            {
                if (m_reverseSubgroupGraphNodeCache != null)
                {
                    returnObjects.addAll(m_reverseSubgroupGraphNodeCache);
                }
            }
        }

        return returnObjects.toArray(new GraphNode[0]);
    }

    public void addRefSubgroupGraphNode(GraphNode addObj)
    {
        if (addObj == null)
        {
            return;
        }

        if (!addObj.isPrimaryObject())
        {
            return;
        }

        if (m_reverseSubgroupGraphNodeCache == null)
        {
            synchronized (this)
            {
                if (m_reverseSubgroupGraphNodeCache == null)
                {
                    m_reverseSubgroupGraphNodeCache = new LinkedHashSet<GraphNode>();
                }
            }
        }

        synchronized (this)
        {
            if (m_reverseSubgroupGraphNodeCache == null)
            {
                m_reverseSubgroupGraphNodeCache = new LinkedHashSet<GraphNode>();
            }
            m_reverseSubgroupGraphNodeCache.add(addObj);
        }
    }

    void removeRefSubgroupGraphNode(GraphNode removeObj)
    {
        if (removeObj == null)
        {
            return;
        }

        if (m_reverseSubgroupGraphNodeCache != null)
        {
            synchronized (this)
            {
                if (m_reverseSubgroupGraphNodeCache != null)
                {
                    m_reverseSubgroupGraphNodeCache.remove(removeObj);
                    if (m_reverseSubgroupGraphNodeCache.isEmpty())
                    {
                        m_reverseSubgroupGraphNodeCache = null;
                    }
                }
            }
        }
    }

    @Override
    public void setUIDisplay(String uiDisplay)
    {
        this.m_uiDisplay = uiDisplay;
    }

    /**
     * Returns the display text set through setUIDisplay, falling back to a fixed placeholder; no
     * data field is used.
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

    /**
     * Runs only for the primary object. It first pulls in GraphNodes that were parked waiting for
     * this tag, in each of the four roles, and then resolves the customer and graph tag type from
     * their stored IDs, parking either one that is still unloaded.
     */
    @Override
    public void trackReferences()
    {
        if (!isPrimaryObject())
        {
            return;
        }

        for (GraphNode refFunctionalGraphNode : GraphNode.getAndClearUnloadedFunctionalGraphTagRefs(this))
        {
            addRefFunctionalGraphNode(refFunctionalGraphNode);
        }

        for (GraphNode refGroupGraphNode : GraphNode.getAndClearUnloadedGroupGraphTagRefs(this))
        {
            addRefGroupGraphNode(refGroupGraphNode);
        }

        for (GraphNode refMenuGraphNode : GraphNode.getAndClearUnloadedMenuGraphTagRefs(this))
        {
            addRefMenuGraphNode(refMenuGraphNode);
        }

        for (GraphNode refSubgroupGraphNode : GraphNode.getAndClearUnloadedSubgroupGraphTagRefs(this))
        {
            addRefSubgroupGraphNode(refSubgroupGraphNode);
        }

        // m_customer is looked up only when it is not already cached. If the lookup fails,
        // addUnloadedCustomerRef parks the ID, or does nothing when the ID is 0.
        if (m_customer == null)
        {
            m_customer = m_dataAccess.<Customer>findObject(Customer.class, m_customerId);
        }
        if (m_customer != null)
        {
            m_customer.addRefGraphTag(this);
        }
        else
        {
            addUnloadedCustomerRef(m_customerId);
        }
        if (m_graphTagType == null)
        {
            m_graphTagType = m_dataAccess.<GraphTagType>findObject(GraphTagType.class, m_graphTagTypeId);
        }
        if (m_graphTagType != null)
        {
            m_graphTagType.addRefGraphTag(this);
        }
        else
        {
            addUnloadedGraphTagTypeRef(m_graphTagTypeId);
        }
    }

    /**
     * Empties each reverse set and removes this tag from its Customer and GraphTagType and from
     * both parking maps. With unloadingObject true, each GraphNode that pointed here is given this
     * tag's ID, so a later trackReferences on a reloaded tag can link them again; with false,
     * those nodes are simply let go.
     */
    @Override
    public void untrackReferences(boolean unloadingObject)
    {
        if (!isPrimaryObject())
        {
            return;
        }

        Collection<GraphNode> reverseFunctionalGraphNodeCache = new LinkedHashSet<GraphNode>();
        // The set is detached under the lock, and the GraphNode calls are made outside it, so this
        // tag's lock is not held while other objects run.
        synchronized (this)
        {
            if (m_reverseFunctionalGraphNodeCache != null)
            {
                reverseFunctionalGraphNodeCache = m_reverseFunctionalGraphNodeCache;
                m_reverseFunctionalGraphNodeCache = null;
            }
        }
        if (unloadingObject)
        {
            for (GraphNode reverseFunctionalGraphNode : reverseFunctionalGraphNodeCache)
            {
                // getID is read here, before any ID change, so the nodes park under the key this
                // tag currently has, which may be the temporary one.
                reverseFunctionalGraphNode.addUnloadedFunctionalGraphTagRef(getID());
            }
        }

        Collection<GraphNode> reverseGroupGraphNodeCache = new LinkedHashSet<GraphNode>();
        synchronized (this)
        {
            if (m_reverseGroupGraphNodeCache != null)
            {
                reverseGroupGraphNodeCache = m_reverseGroupGraphNodeCache;
                m_reverseGroupGraphNodeCache = null;
            }
        }
        if (unloadingObject)
        {
            for (GraphNode reverseGroupGraphNode : reverseGroupGraphNodeCache)
            {
                reverseGroupGraphNode.addUnloadedGroupGraphTagRef(getID());
            }
        }

        Collection<GraphNode> reverseMenuGraphNodeCache = new LinkedHashSet<GraphNode>();
        synchronized (this)
        {
            if (m_reverseMenuGraphNodeCache != null)
            {
                reverseMenuGraphNodeCache = m_reverseMenuGraphNodeCache;
                m_reverseMenuGraphNodeCache = null;
            }
        }
        if (unloadingObject)
        {
            for (GraphNode reverseMenuGraphNode : reverseMenuGraphNodeCache)
            {
                reverseMenuGraphNode.addUnloadedMenuGraphTagRef(getID());
            }
        }

        Collection<GraphNode> reverseSubgroupGraphNodeCache = new LinkedHashSet<GraphNode>();
        synchronized (this)
        {
            if (m_reverseSubgroupGraphNodeCache != null)
            {
                reverseSubgroupGraphNodeCache = m_reverseSubgroupGraphNodeCache;
                m_reverseSubgroupGraphNodeCache = null;
            }
        }
        if (unloadingObject)
        {
            for (GraphNode reverseSubgroupGraphNode : reverseSubgroupGraphNodeCache)
            {
                reverseSubgroupGraphNode.addUnloadedSubgroupGraphTagRef(getID());
            }
        }

        if (m_customer != null)
        {
            m_customer.removeRefGraphTag(this);
            m_customer = null;
        }
        // This runs whether or not a Customer was linked, because a tag whose customer never
        // loaded is only present in the parking map.
        removeUnloadedCustomerRef(m_customerId);
        if (m_graphTagType != null)
        {
            m_graphTagType.removeRefGraphTag(this);
            m_graphTagType = null;
        }
        removeUnloadedGraphTagTypeRef(m_graphTagTypeId);

    }

    /**
     * Empty: deleting a GraphTag removes no other object.
     */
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

    /**
     * Two tags are equal when matchObjectID accepts either the other's current ID or its temporary
     * ID, so an unsaved copy still matches after a server ID arrives.
     */
    @Override
    public boolean equals(Object thatObject)
    {
        if (this == thatObject)
        {
            return true;
        }
        if (!(thatObject instanceof GraphTag))
        {
            return false;
        }
        GraphTag aObject = (GraphTag) thatObject;

        if (!matchObjectID(aObject.getID()) && !matchObjectID(aObject.getObjectTempID()))
        {
            return false;
        }
        return true;
    }

    /**
     * The value is constant, so a tag's hash never changes when its temporary ID is replaced, and
     * it stays consistent with equals, which compares by ID.
     */
    @Override
    public int hashCode()
    {
        return 0;
    }

    /**
     * Called when some object's temporary ID is replaced by a server ID. It rewrites any customer
     * key, graph tag type key or own ID equal to that temporary ID. For example, for Customer with
     * temp -4 and "120", and m_customerId -4, it calls setCustomerID(120) and returns true. The
     * three checks are independent, so a single call can update more than one.
     */
    @Override
    public boolean updateObjectID(Class<? extends DataObject> objectType, int objectTempID, String objectNewID)
    {
        boolean updatedObjectID = false;

        if (objectType.equals(Customer.class))
        {
            if (m_customerId == objectTempID)
            {
                setCustomerID(Integer.valueOf(objectNewID));
                updatedObjectID = true;
            }
        }
        if (objectType.equals(GraphTagType.class))
        {
            if (m_graphTagTypeId == objectTempID)
            {
                setGraphTagTypeID(Integer.valueOf(objectNewID));
                updatedObjectID = true;
            }
        }
        // Own ID is matched on exact class as well, so a temp ID held by another type of object
        // never rewrites this tag's key.
        if (m_objectTempID == objectTempID &&
                objectType.equals(getClass()))
        {
            setID(Integer.valueOf(objectNewID));
            updatedObjectID = true;
        }

        // The field is read into a local once, and the saved copy receives the same ID update. It
        // is then untracked with unloadingObject false, so no GraphNode re-parking happens for it.
        DataObject beforeChangedClone = m_beforeChangedClone;
        if (beforeChangedClone != null)
        {
            beforeChangedClone.updateObjectID(objectType, objectTempID, objectNewID);
            beforeChangedClone.untrackReferences(false);
        }

        return updatedObjectID;
    }

    /**
     * The new copy is tied to the primary and filled from this object, including its IDs. When
     * this object is itself the primary, the modified flags are copied as they are rather than all
     * set.
     */
    @Override
    public DataObject cloneDataObject()
    {
        GraphTag cloneObj = new GraphTag((GraphTag)m_primaryObject);
        cloneObj.fromGraphTag(this, true);
        return cloneObj;
    }

    @Override
    public void fromDataObject(DataObject importObj)
    {
        fromGraphTag((GraphTag)importObj, true);
    }

    /**
     * Each setter may change its flag through checkModified, so the source's flag is copied right
     * after to overwrite that result. The setters also relink the customer and type references for
     * this object.
     */
    public void fromGraphTag(GraphTag importObj, boolean copyIDs)
    {
        setCustomerID(importObj.getCustomerID());
        m_customerIdModified = importObj.m_customerIdModified;
        setDisplayName(importObj.getDisplayName());
        m_displayNameModified = importObj.m_displayNameModified;
        setGraphTagTypeID(importObj.getGraphTagTypeID());
        m_graphTagTypeIdModified = importObj.m_graphTagTypeIdModified;
        // The temporary ID is copied directly, but the real ID only when it is positive, so a
        // source without a server ID does not zero out one already set here.
        if (copyIDs)
        {
            m_objectTempID = importObj.m_objectTempID;
            if (importObj.getID() > 0)
            {
                setID(importObj.getID());
            }
            m_idModified = importObj.m_idModified;
        }
        setTagID(importObj.getTagID());
        m_tagIdModified = importObj.m_tagIdModified;

        // Importing from any object other than this one's primary flags every field, so the next
        // toNetObject sends the full record.
        if (importObj != m_primaryObject)
        {
            markAllModifiedFlags();
        }
    }

    /**
     * Applies only the fields present in the message, and the ID only when it is positive; all
     * other fields keep their current values. m_newObject is true only while the first message is
     * applied and is cleared afterwards. trackReferences then links the references the setters
     * filled in.
     */
    @Override
    public void fromNetObject(NetObject importObj)
    {
        if (!m_hasBeenReceived)
        {
            m_newObject = true;
        }

        if (importObj.getInt("ID") > 0)
        {
            setID(importObj.getInt("ID"));
        }
        if (importObj.contains("CustomerID"))
        {
            setCustomerID(importObj.getInt("CustomerID"));
        }
        if (importObj.contains("DisplayName"))
        {
            setDisplayName(importObj.getString("DisplayName"));
        }
        if (importObj.contains("GraphTagTypeID"))
        {
            setGraphTagTypeID(importObj.getInt("GraphTagTypeID"));
        }
        if (importObj.contains("TagID"))
        {
            setTagID(importObj.getString("TagID"));
        }

        trackReferences();
        m_newObject = false;
        m_hasBeenReceived = true;
    }

    /**
     * Writes raw fields, not getters, and only those with a set flag. It does not clear the flags,
     * so the caller decides when to reset them.
     */
    @Override
    public void toNetObject(NetObject exportObj)
    {
        if (m_customerIdModified)
        {
            exportObj.putInt("CustomerID", m_customerId);
        }
        if (m_displayNameModified)
        {
            exportObj.putString("DisplayName", m_displayName);
        }
        if (m_graphTagTypeIdModified)
        {
            exportObj.putInt("GraphTagTypeID", m_graphTagTypeId);
        }
        // An ID change is always sent as the pair TempID plus ID, so the receiver gets the
        // temporary key alongside the real one.
        if (m_idModified)
        {
            exportObj.putInt("TempID", m_objectTempID);
            exportObj.putInt("ID", m_id);
        }
        if (m_tagIdModified)
        {
            exportObj.putString("TagID", m_tagId);
        }
    }
}
