/*
 * Holds one graph autoscout condition record: a checksum, a rectangle given by x, y, width and
 * height, enabled and match flags, and links to a condition type, a config, a keyset and an image
 * header. Every persisted field is paired with a modified flag, so toNetObject exports only
 * changed values, while fromNetObject and fromGraphAutoscoutCondition fill the record through the
 * same setters. Each link is kept both as a stored ID and as a cached object. When the object
 * cannot be found, the condition is parked in a per-DataAccess map keyed by that ID until the
 * matching getAndClear method hands it the loaded object. Reference bookkeeping runs only for
 * primary objects, and temporary IDs are swapped for permanent ones through updateObjectID.
 */
package com.mc.obmodel;

import com.mc.common.model.AbstractDataObjectKey;
import com.mc.net.NetObject;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Builds on DataObject, whose helpers this class calls for change detection, tracking and ID
 * matching, along with its shared fields such as m_dataAccess, m_objectTempID and m_primaryObject.
 */
public class GraphAutoscoutCondition extends DataObject
{
    // constructors
    public GraphAutoscoutCondition(DataAccess dataAccess, boolean newClientObj)
    {
        // Both persistence constructors declare an INT key type, which matches the int ID that
        // this class keeps in m_id and exposes through getID.
        super(dataAccess, newClientObj, AbstractDataObjectKey.Type.INT);
    }

    public GraphAutoscoutCondition(DataAccess dataAccess, DataCollection parentCollection, boolean newClientObj)
    {
        // Same as the constructor above, but also passes the parent collection on to DataObject.
        super(dataAccess, parentCollection, newClientObj, AbstractDataObjectKey.Type.INT);
    }

    /**
     * Builds an instance tied to the given primary object; cloneDataObject uses this and then
     * copies every field with fromGraphAutoscoutCondition.
     */
    public GraphAutoscoutCondition(GraphAutoscoutCondition primaryObject)
    {
        super(primaryObject);
    } // new GraphAutoscoutCondition(GraphAutoscoutCondition primaryObject)

    /**
     * Forwards to DataObject only when the object is not yet marked modified, is not new and is
     * the primary object; a call on a new object, an already modified one or a non-primary copy
     * does nothing.
     */
    @Override
    protected void markModified(DataTransaction joinTransaction)
    {
        if (!isModifiedObject())
        {
            if (!isNewObject())
            {
                if (isPrimaryObject())
                {
                    super.markModified(joinTransaction);
                    if (!isReceivedObject())
                    {} // if
                } // if
            } // if
        } // if
    } // markModified(DataTransaction joinTransaction)

    // variables
    protected String m_uiDisplay = null; // in-memory value only, not persisted/transmitted
    /**
     * Each persisted property is paired with a flag that toNetObject reads to decide whether to
     * export it; markAllModifiedFlags and clearModifiedFlags set or reset all twelve flags
     * together.
     */
    private String m_checksum = null;
    private boolean m_checksumModified;
    private String m_graphAutoscoutConditionTypeId = null;
    private boolean m_graphAutoscoutConditionTypeIdModified;
    /**
     * Cached object for the stored type ID; when it is set, getGraphAutoscoutConditionTypeID
     * returns its ID in preference to the stored string.
     */
    private GraphAutoscoutConditionType m_graphAutoscoutConditionType = null;
    /**
     * For the int links, 0 means no reference, and the add and remove helpers ignore it; the
     * setters treat a negative stored value as a not-yet-permanent ID in their flag rule.
     */
    private int m_graphAutoscoutConfigId = 0;
    private boolean m_graphAutoscoutConfigIdModified;
    private GraphAutoscoutConfig m_graphAutoscoutConfig = null;
    private int m_graphKeysetId = 0;
    private boolean m_graphKeysetIdModified;
    private GraphKeyset m_graphKeyset = null;
    private int m_height = 0;
    private boolean m_heightModified;
    private int m_id = 0;
    private boolean m_idModified;
    private String m_imageHeaderId = null;
    private boolean m_imageHeaderIdModified;
    private ImageHeader m_imageHeader = null;
    private boolean m_isEnabled = false;
    private boolean m_isEnabledModified;
    private boolean m_isMatch = false;
    private boolean m_isMatchModified;
    private int m_width = 0;
    private boolean m_widthModified;
    private int m_x = 0;
    private boolean m_xModified;
    private int m_y = 0;
    private boolean m_yModified;

    /**
     * fromGraphAutoscoutCondition calls this when it copies from an object other than the primary,
     * so the next toNetObject call exports every field, including TempID together with ID.
     */
    @Override
    protected void markAllModifiedFlags()
    {
        m_checksumModified = true;
        m_graphAutoscoutConditionTypeIdModified = true;
        m_graphAutoscoutConfigIdModified = true;
        m_graphKeysetIdModified = true;
        m_heightModified = true;
        m_idModified = true;
        m_imageHeaderIdModified = true;
        m_isEnabledModified = true;
        m_isMatchModified = true;
        m_widthModified = true;
        m_xModified = true;
        m_yModified = true;
    } // markAllModifiedFlags

    /**
     * Resets all twelve flags; after this, toNetObject writes nothing until a setter records a
     * change.
     */
    @Override
    protected void clearModifiedFlags()
    {
        m_checksumModified = false;
        m_graphAutoscoutConditionTypeIdModified = false;
        m_graphAutoscoutConfigIdModified = false;
        m_graphKeysetIdModified = false;
        m_heightModified = false;
        m_idModified = false;
        m_imageHeaderIdModified = false;
        m_isEnabledModified = false;
        m_isMatchModified = false;
        m_widthModified = false;
        m_xModified = false;
        m_yModified = false;
    } // clearModifiedFlags

    /*
     * Getters/setters
     */
    @Override
    public String getIDString()
    {
        // Goes through getID, so an object without a permanent ID yields its temporary ID as text;
        // for example, a temporary ID of -7 gives "-7".
        return String.valueOf(getID());
    } // getIDString

    @Override
    public void setIDString(String newID)
    {
        // Integer.valueOf throws NumberFormatException for text that is not a whole number; the
        // result is unboxed and passed through setID with all of its tracking steps.
        setID(Integer.valueOf(newID));
    } // setIDString

    /**
     * Retrieves the Checksum property.
     * 
     * @return The value of the Checksum property.
     **/
    public String getChecksum()
    {
        return m_checksum;
    } // getChecksum()

    /**
     * Sets the value of the Checksum property.
     * 
     * @param newValue The new value to assign to the Checksum property.
     **/
    public void setChecksum(String newValue)
    {
        // checkModified receives the old value, the new value and the current flag, and its result
        // becomes the flag; the value itself is stored afterwards in every case.
        m_checksumModified = checkModified(m_checksum, newValue, m_checksumModified);
        m_checksum = newValue;
    } // setChecksum(String newValue)

    /**
     * Prefers the ID of the cached type object and falls back to the stored string only when
     * nothing is cached.
     */
    public String getGraphAutoscoutConditionTypeID()
    {
        if (m_graphAutoscoutConditionType != null)
        {
            return m_graphAutoscoutConditionType.getID();
        } // if
        return m_graphAutoscoutConditionTypeId;
    } // getGraphAutoscoutConditionTypeID

    public void setGraphAutoscoutConditionTypeID(String newValue)
    {
        // findObject looks up the type by the new ID in this object's DataAccess; a null result
        // later files this condition in the pending map instead of adding it to the type's
        // reference list.
        GraphAutoscoutConditionType newObj = this.m_dataAccess.findObject(GraphAutoscoutConditionType.class, newValue);

        // The modified flag is left alone only when a non-empty ID is filled into a field that
        // held no ID and the ID resolves to the same cached object as before. Any other
        // assignment, including setting null or "", goes through checkModified. For example, a
        // stored null that becomes "A", where findObject finds nothing and the cached object is
        // also null, is a change.
        if (!(newValue != null && newValue.length() > 0 && (m_graphAutoscoutConditionTypeId == null || m_graphAutoscoutConditionTypeId.length() == 0) && newObj != null && newObj == m_graphAutoscoutConditionType))
        {
            m_graphAutoscoutConditionTypeIdModified = checkModified(m_graphAutoscoutConditionTypeId, newValue, m_graphAutoscoutConditionTypeIdModified);
        } // if

        // Detaches from the previously cached type only when it is a different object, so setting
        // an ID that resolves to the same type keeps the existing back-reference.
        if (m_graphAutoscoutConditionType != null && m_graphAutoscoutConditionType != newObj)
        {
            m_graphAutoscoutConditionType.removeRefGraphAutoscoutCondition(this);
        } // if

        // Drops any pending entry filed under the old ID before the new ID is placed.
        if (newValue != m_graphAutoscoutConditionTypeId)
        {
            removeUnloadedGraphAutoscoutConditionTypeRef(m_graphAutoscoutConditionTypeId);
        } // if

        // A resolved type gets this condition added to its references, and any pending entry for
        // the new ID is cleared. An unresolved ID is filed in the pending map, and
        // addUnloadedGraphAutoscoutConditionTypeRef also clears the cached object.
        if (newObj != null)
        {
            newObj.addRefGraphAutoscoutCondition(this);
            removeUnloadedGraphAutoscoutConditionTypeRef(newValue);
        }
        else
        {
            addUnloadedGraphAutoscoutConditionTypeRef(newValue);
        } // if

        // Cache and ID are written last, after the reference lists and pending entries have been
        // updated from the old values.
        m_graphAutoscoutConditionType = newObj;
        m_graphAutoscoutConditionTypeId = newValue;
    } // setgraphAutoscoutConditionTypeID

    /**
     * Does not call findObject: the result stays null until a setter, trackReferences or
     * getAndClearUnloadedGraphAutoscoutConditionTypeRefs fills the cache, even when the stored ID
     * names an existing type.
     */
    public GraphAutoscoutConditionType getGraphAutoscoutConditionType()
    {
        if (m_graphAutoscoutConditionType != null)
        {
            return m_graphAutoscoutConditionType;
        } // if
        return null;
    } // getGraphAutoscoutConditionType

    /**
     * Object form of setGraphAutoscoutConditionTypeID: the ID is read from the given type, and
     * passing null clears both the ID and the cache.
     */
    public void setGraphAutoscoutConditionType(GraphAutoscoutConditionType newValue)
    {
        String newID = null;
        if (newValue != null)
        {
            newID = newValue.getID();
        } // if

        // Same flag rule as the ID setter, except that the given object is not checked for null,
        // because a non-empty ID already implies that it exists.
        if (!(newID != null && newID.length() > 0 && (m_graphAutoscoutConditionTypeId == null || m_graphAutoscoutConditionTypeId.length() == 0) && newValue == m_graphAutoscoutConditionType))
        {
            m_graphAutoscoutConditionTypeIdModified = checkModified(m_graphAutoscoutConditionTypeId, newID, m_graphAutoscoutConditionTypeIdModified);
        } // if

        if (m_graphAutoscoutConditionType != null && m_graphAutoscoutConditionType != newValue)
        {
            m_graphAutoscoutConditionType.removeRefGraphAutoscoutCondition(this);
        } // if

        if (m_graphAutoscoutConditionTypeId != newID)
        {
            removeUnloadedGraphAutoscoutConditionTypeRef(m_graphAutoscoutConditionTypeId);
        } // if
        // The ID is stored before the new type is attached; with a null type,
        // addUnloadedGraphAutoscoutConditionTypeRef receives a null ID and returns after clearing
        // the cache, so nothing is filed.
        m_graphAutoscoutConditionTypeId = newID;

        if (newValue != null)
        {
            newValue.addRefGraphAutoscoutCondition(this);
            removeUnloadedGraphAutoscoutConditionTypeRef(newID);
        }
        else
        {
            addUnloadedGraphAutoscoutConditionTypeRef(newID);
        } // if

        m_graphAutoscoutConditionType = newValue;
    } // setGraphAutoscoutConditionType

    /**
     * Files this condition under an ID whose type is not loaded. The cache is cleared first, even
     * on the early returns: a null ID files nothing, and a non-primary object is never filed.
     */
    void addUnloadedGraphAutoscoutConditionTypeRef(String refGraphAutoscoutConditionTypeID)
    {
        m_graphAutoscoutConditionType = null;

        if (refGraphAutoscoutConditionTypeID == null)
            return;

        if (!isPrimaryObject())
            return;

        // The map lives on the DataAccess instance but is guarded by the class lock, so every
        // instance of this class serialises on one monitor. The map is created lazily, and each ID
        // maps to an insertion-ordered set, so filing the same condition twice keeps a single
        // entry.
        synchronized (GraphAutoscoutCondition.class)
        {
            if (m_dataAccess.s_GraphAutoscoutConditionUnloadedGraphAutoscoutConditionTypeRefs == null)
                m_dataAccess.s_GraphAutoscoutConditionUnloadedGraphAutoscoutConditionTypeRefs = new HashMap<String, Set<GraphAutoscoutCondition>>();

            if (!m_dataAccess.s_GraphAutoscoutConditionUnloadedGraphAutoscoutConditionTypeRefs.containsKey(refGraphAutoscoutConditionTypeID))
                m_dataAccess.s_GraphAutoscoutConditionUnloadedGraphAutoscoutConditionTypeRefs.put(refGraphAutoscoutConditionTypeID, new LinkedHashSet<GraphAutoscoutCondition>());

            m_dataAccess.s_GraphAutoscoutConditionUnloadedGraphAutoscoutConditionTypeRefs.get(refGraphAutoscoutConditionTypeID).add(this);
        } // synchronized
    } // addUnloadedGraphAutoscoutConditionTypeRef

    /**
     * Takes this condition out of the set for the given ID, deletes that set once it is empty, and
     * sets the whole map to null when no IDs remain, which is the state that the add helper
     * creates it from.
     */
    private void removeUnloadedGraphAutoscoutConditionTypeRef(String refGraphAutoscoutConditionTypeID)
    {
        if (refGraphAutoscoutConditionTypeID == null)
            return;

        // This null check runs without the lock as a quick exit; the test is repeated inside the
        // lock because another thread may have set the map to null in between.
        if (m_dataAccess.s_GraphAutoscoutConditionUnloadedGraphAutoscoutConditionTypeRefs == null)
            return;

        synchronized (GraphAutoscoutCondition.class)
        {
            if (m_dataAccess.s_GraphAutoscoutConditionUnloadedGraphAutoscoutConditionTypeRefs != null && m_dataAccess.s_GraphAutoscoutConditionUnloadedGraphAutoscoutConditionTypeRefs.containsKey(refGraphAutoscoutConditionTypeID))
            {
                m_dataAccess.s_GraphAutoscoutConditionUnloadedGraphAutoscoutConditionTypeRefs.get(refGraphAutoscoutConditionTypeID).remove(this);

                if (m_dataAccess.s_GraphAutoscoutConditionUnloadedGraphAutoscoutConditionTypeRefs.get(refGraphAutoscoutConditionTypeID).isEmpty())
                    m_dataAccess.s_GraphAutoscoutConditionUnloadedGraphAutoscoutConditionTypeRefs.remove(refGraphAutoscoutConditionTypeID);

                if (m_dataAccess.s_GraphAutoscoutConditionUnloadedGraphAutoscoutConditionTypeRefs.isEmpty())
                    m_dataAccess.s_GraphAutoscoutConditionUnloadedGraphAutoscoutConditionTypeRefs = null;
            } // if
        } // synchronized
    } // removeUnloadedGraphAutoscoutConditionTypeRef

    /**
     * Given a loaded type, removes the set of conditions waiting on its ID, points each one's
     * cached type at it and returns them. When nothing waits, a new empty set is returned, so the
     * result is never null. Example: with conditions A and B filed under "T1", passing the type
     * whose ID is "T1" returns {A, B} in filing order and, if no other ID was pending, leaves the
     * map null.
     */
    static Collection<GraphAutoscoutCondition> getAndClearUnloadedGraphAutoscoutConditionTypeRefs(GraphAutoscoutConditionType loadedGraphAutoscoutConditionType)
    {
        String loadedGraphAutoscoutConditionTypeID = loadedGraphAutoscoutConditionType.getID();
        Collection<GraphAutoscoutCondition> refGraphAutoscoutConditions = null;
        DataAccess dataAccess = loadedGraphAutoscoutConditionType.getDataAccess();

        synchronized (GraphAutoscoutCondition.class)
        {
            if (dataAccess.s_GraphAutoscoutConditionUnloadedGraphAutoscoutConditionTypeRefs == null || !dataAccess.s_GraphAutoscoutConditionUnloadedGraphAutoscoutConditionTypeRefs.containsKey(loadedGraphAutoscoutConditionTypeID))
            {
                refGraphAutoscoutConditions = new LinkedHashSet<GraphAutoscoutCondition>();
            } // if

            else
            {
                // The set removed from the map is returned as it is, not copied; because it has
                // left the map, the caller can keep it.
                refGraphAutoscoutConditions = dataAccess.s_GraphAutoscoutConditionUnloadedGraphAutoscoutConditionTypeRefs.remove(loadedGraphAutoscoutConditionTypeID);

                if (dataAccess.s_GraphAutoscoutConditionUnloadedGraphAutoscoutConditionTypeRefs.isEmpty())
                    dataAccess.s_GraphAutoscoutConditionUnloadedGraphAutoscoutConditionTypeRefs = null;

                // Only the cache field is written: the stored ID and the modified flag stay
                // unchanged, and the type's own reference list is not updated here.
                for (GraphAutoscoutCondition currGraphAutoscoutCondition : refGraphAutoscoutConditions)
                {
                    currGraphAutoscoutCondition.m_graphAutoscoutConditionType = loadedGraphAutoscoutConditionType;
                } // for
            } // else
        } // synchronized

        return refGraphAutoscoutConditions;
    } // getAndClearUnloadedGraphAutoscoutConditionTypeRefs

    /**
     * Same preference as for the type ID: the cached config's ID wins over the stored int.
     */
    public int getGraphAutoscoutConfigID()
    {
        if (m_graphAutoscoutConfig != null)
        {
            return m_graphAutoscoutConfig.getID();
        } // if
        return m_graphAutoscoutConfigId;
    } // getGraphAutoscoutConfigID

    public void setGraphAutoscoutConfigID(int newValue)
    {
        // findObject resolves the int ID against this DataAccess; 0 is the stored value that
        // stands for no config.
        GraphAutoscoutConfig newObj = this.m_dataAccess.findObject(GraphAutoscoutConfig.class, newValue);

        // The flag is left alone when a negative stored ID becomes a positive one and the lookup
        // gives the same object as the cache. For example, stored -4 replaced by 57, where
        // findObject(57) returns the config already cached, is not a change, and this also holds
        // when both are null. Any other assignment, including to 0, goes through checkModified.
        if (!(newValue > 0 && m_graphAutoscoutConfigId < 0 && newObj == m_graphAutoscoutConfig))
        {
            this.m_graphAutoscoutConfigIdModified = checkModified(this.m_graphAutoscoutConfigId, newValue, this.m_graphAutoscoutConfigIdModified);
        } // if

        if (m_graphAutoscoutConfig != null && m_graphAutoscoutConfig != newObj)
        {
            m_graphAutoscoutConfig.removeRefGraphAutoscoutCondition(this);
        } // if

        // The comparison is on ints here, so any real change of ID removes the pending entry for
        // the old ID; removeUnloadedGraphAutoscoutConfigRef ignores 0.
        if (newValue != m_graphAutoscoutConfigId)
        {
            removeUnloadedGraphAutoscoutConfigRef(m_graphAutoscoutConfigId);
        } // if

        // Same branch as for the type: when the config resolves, the condition is attached and the
        // pending entry cleared; otherwise the new ID is filed, which
        // addUnloadedGraphAutoscoutConfigRef skips when it is 0.
        if (newObj != null)
        {
            newObj.addRefGraphAutoscoutCondition(this);
            removeUnloadedGraphAutoscoutConfigRef(newValue);
        }
        else
        {
            addUnloadedGraphAutoscoutConfigRef(newValue);
        } // if

        this.m_graphAutoscoutConfig = newObj;
        this.m_graphAutoscoutConfigId = newValue;
    } // setgraphAutoscoutConfigID

    public GraphAutoscoutConfig getGraphAutoscoutConfig()
    {
        if (m_graphAutoscoutConfig != null)
        {
            return m_graphAutoscoutConfig;
        } // if
        return null;
    } // getGraphAutoscoutConfig

    /**
     * A null config maps to ID 0, which clears the cache and files nothing in the pending map.
     */
    public void setGraphAutoscoutConfig(GraphAutoscoutConfig newValue)
    {
        int newID = 0;
        if (newValue != null)
        {
            newID = newValue.getID();
        } // if

        if (!(newID > 0 && m_graphAutoscoutConfigId < 0 && newValue == m_graphAutoscoutConfig))
        {
            m_graphAutoscoutConfigIdModified = checkModified(m_graphAutoscoutConfigId, newID, m_graphAutoscoutConfigIdModified);
        } // if

        if (m_graphAutoscoutConfig != null && m_graphAutoscoutConfig != newValue)
        {
            m_graphAutoscoutConfig.removeRefGraphAutoscoutCondition(this);
        } // if

        if (m_graphAutoscoutConfigId != newID)
        {
            removeUnloadedGraphAutoscoutConfigRef(m_graphAutoscoutConfigId);
        } // if
        m_graphAutoscoutConfigId = newID;

        if (newValue != null)
        {
            newValue.addRefGraphAutoscoutCondition(this);
            removeUnloadedGraphAutoscoutConfigRef(newID);
        }
        else
        {
            addUnloadedGraphAutoscoutConfigRef(newID);
        } // if

        m_graphAutoscoutConfig = newValue;
    } // setGraphAutoscoutConfig

    /**
     * Int form of addUnloadedGraphAutoscoutConditionTypeRef: 0 takes the place of null and is
     * never filed, while negative IDs are filed like any other value.
     */
    void addUnloadedGraphAutoscoutConfigRef(int refGraphAutoscoutConfigID)
    {
        m_graphAutoscoutConfig = null;

        if (refGraphAutoscoutConfigID == 0)
            return;

        if (!isPrimaryObject())
            return;

        synchronized (GraphAutoscoutCondition.class)
        {
            if (m_dataAccess.s_GraphAutoscoutConditionUnloadedGraphAutoscoutConfigRefs == null)
                m_dataAccess.s_GraphAutoscoutConditionUnloadedGraphAutoscoutConfigRefs = new HashMap<Integer, Set<GraphAutoscoutCondition>>();

            if (!m_dataAccess.s_GraphAutoscoutConditionUnloadedGraphAutoscoutConfigRefs.containsKey(refGraphAutoscoutConfigID))
                m_dataAccess.s_GraphAutoscoutConditionUnloadedGraphAutoscoutConfigRefs.put(refGraphAutoscoutConfigID, new LinkedHashSet<GraphAutoscoutCondition>());

            m_dataAccess.s_GraphAutoscoutConditionUnloadedGraphAutoscoutConfigRefs.get(refGraphAutoscoutConfigID).add(this);
        } // synchronized
    } // addUnloadedGraphAutoscoutConfigRef

    /**
     * Int form of removeUnloadedGraphAutoscoutConditionTypeRef; the int key is autoboxed to
     * Integer for each map call.
     */
    private void removeUnloadedGraphAutoscoutConfigRef(int refGraphAutoscoutConfigID)
    {
        if (refGraphAutoscoutConfigID == 0)
            return;

        if (m_dataAccess.s_GraphAutoscoutConditionUnloadedGraphAutoscoutConfigRefs == null)
            return;

        synchronized (GraphAutoscoutCondition.class)
        {
            if (m_dataAccess.s_GraphAutoscoutConditionUnloadedGraphAutoscoutConfigRefs != null && m_dataAccess.s_GraphAutoscoutConditionUnloadedGraphAutoscoutConfigRefs.containsKey(refGraphAutoscoutConfigID))
            {
                m_dataAccess.s_GraphAutoscoutConditionUnloadedGraphAutoscoutConfigRefs.get(refGraphAutoscoutConfigID).remove(this);

                if (m_dataAccess.s_GraphAutoscoutConditionUnloadedGraphAutoscoutConfigRefs.get(refGraphAutoscoutConfigID).isEmpty())
                    m_dataAccess.s_GraphAutoscoutConditionUnloadedGraphAutoscoutConfigRefs.remove(refGraphAutoscoutConfigID);

                if (m_dataAccess.s_GraphAutoscoutConditionUnloadedGraphAutoscoutConfigRefs.isEmpty())
                    m_dataAccess.s_GraphAutoscoutConditionUnloadedGraphAutoscoutConfigRefs = null;
            } // if
        } // synchronized
    } // removeUnloadedGraphAutoscoutConfigRef

    /**
     * Same hand-off as getAndClearUnloadedGraphAutoscoutConditionTypeRefs, keyed by the config's
     * int ID, and likewise never returns null.
     */
    static Collection<GraphAutoscoutCondition> getAndClearUnloadedGraphAutoscoutConfigRefs(GraphAutoscoutConfig loadedGraphAutoscoutConfig)
    {
        int loadedGraphAutoscoutConfigID = loadedGraphAutoscoutConfig.getID();
        Collection<GraphAutoscoutCondition> refGraphAutoscoutConditions = null;
        DataAccess dataAccess = loadedGraphAutoscoutConfig.getDataAccess();

        synchronized (GraphAutoscoutCondition.class)
        {
            if (dataAccess.s_GraphAutoscoutConditionUnloadedGraphAutoscoutConfigRefs == null || !dataAccess.s_GraphAutoscoutConditionUnloadedGraphAutoscoutConfigRefs.containsKey(loadedGraphAutoscoutConfigID))
            {
                refGraphAutoscoutConditions = new LinkedHashSet<GraphAutoscoutCondition>();
            } // if

            else
            {
                refGraphAutoscoutConditions = dataAccess.s_GraphAutoscoutConditionUnloadedGraphAutoscoutConfigRefs.remove(loadedGraphAutoscoutConfigID);

                if (dataAccess.s_GraphAutoscoutConditionUnloadedGraphAutoscoutConfigRefs.isEmpty())
                    dataAccess.s_GraphAutoscoutConditionUnloadedGraphAutoscoutConfigRefs = null;

                for (GraphAutoscoutCondition currGraphAutoscoutCondition : refGraphAutoscoutConditions)
                {
                    currGraphAutoscoutCondition.m_graphAutoscoutConfig = loadedGraphAutoscoutConfig;
                } // for
            } // else
        } // synchronized

        return refGraphAutoscoutConditions;
    } // getAndClearUnloadedGraphAutoscoutConfigRefs

    /**
     * The keyset link follows the config pattern step for step, with its own cache m_graphKeyset
     * and its own pending map s_GraphAutoscoutConditionUnloadedGraphKeysetRefs.
     */
    public int getGraphKeysetID()
    {
        if (m_graphKeyset != null)
        {
            return m_graphKeyset.getID();
        } // if
        return m_graphKeysetId;
    } // getGraphKeysetID

    public void setGraphKeysetID(int newValue)
    {
        GraphKeyset newObj = this.m_dataAccess.findObject(GraphKeyset.class, newValue);

        // Example of the flag rule: stored -2 becoming 9, with findObject returning the cached
        // keyset, leaves the flag unchanged; stored 9 becoming 10 is passed to checkModified.
        if (!(newValue > 0 && m_graphKeysetId < 0 && newObj == m_graphKeyset))
        {
            this.m_graphKeysetIdModified = checkModified(this.m_graphKeysetId, newValue, this.m_graphKeysetIdModified);
        } // if

        if (m_graphKeyset != null && m_graphKeyset != newObj)
        {
            m_graphKeyset.removeRefGraphAutoscoutCondition(this);
        } // if

        if (newValue != m_graphKeysetId)
        {
            removeUnloadedGraphKeysetRef(m_graphKeysetId);
        } // if

        if (newObj != null)
        {
            newObj.addRefGraphAutoscoutCondition(this);
            removeUnloadedGraphKeysetRef(newValue);
        }
        else
        {
            addUnloadedGraphKeysetRef(newValue);
        } // if

        this.m_graphKeyset = newObj;
        this.m_graphKeysetId = newValue;
    } // setgraphKeysetID

    public GraphKeyset getGraphKeyset()
    {
        if (m_graphKeyset != null)
        {
            return m_graphKeyset;
        } // if
        return null;
    } // getGraphKeyset

    /**
     * The ID is taken from the keyset, or 0 for null; it is stored before the reference lists are
     * updated, and the cache is written last.
     */
    public void setGraphKeyset(GraphKeyset newValue)
    {
        int newID = 0;
        if (newValue != null)
        {
            newID = newValue.getID();
        } // if

        if (!(newID > 0 && m_graphKeysetId < 0 && newValue == m_graphKeyset))
        {
            m_graphKeysetIdModified = checkModified(m_graphKeysetId, newID, m_graphKeysetIdModified);
        } // if

        if (m_graphKeyset != null && m_graphKeyset != newValue)
        {
            m_graphKeyset.removeRefGraphAutoscoutCondition(this);
        } // if

        if (m_graphKeysetId != newID)
        {
            removeUnloadedGraphKeysetRef(m_graphKeysetId);
        } // if
        m_graphKeysetId = newID;

        if (newValue != null)
        {
            newValue.addRefGraphAutoscoutCondition(this);
            removeUnloadedGraphKeysetRef(newID);
        }
        else
        {
            addUnloadedGraphKeysetRef(newID);
        } // if

        m_graphKeyset = newValue;
    } // setGraphKeyset

    /**
     * Clears m_graphKeyset on every call, so a caller that needs the cache must assign it after
     * this returns, as both keyset setters do.
     */
    void addUnloadedGraphKeysetRef(int refGraphKeysetID)
    {
        m_graphKeyset = null;

        if (refGraphKeysetID == 0)
            return;

        if (!isPrimaryObject())
            return;

        synchronized (GraphAutoscoutCondition.class)
        {
            if (m_dataAccess.s_GraphAutoscoutConditionUnloadedGraphKeysetRefs == null)
                m_dataAccess.s_GraphAutoscoutConditionUnloadedGraphKeysetRefs = new HashMap<Integer, Set<GraphAutoscoutCondition>>();

            if (!m_dataAccess.s_GraphAutoscoutConditionUnloadedGraphKeysetRefs.containsKey(refGraphKeysetID))
                m_dataAccess.s_GraphAutoscoutConditionUnloadedGraphKeysetRefs.put(refGraphKeysetID, new LinkedHashSet<GraphAutoscoutCondition>());

            m_dataAccess.s_GraphAutoscoutConditionUnloadedGraphKeysetRefs.get(refGraphKeysetID).add(this);
        } // synchronized
    } // addUnloadedGraphKeysetRef

    /**
     * Mirrors the config helper: the entry is removed under the class lock, and the set and the
     * map are dropped once they are empty.
     */
    private void removeUnloadedGraphKeysetRef(int refGraphKeysetID)
    {
        if (refGraphKeysetID == 0)
            return;

        if (m_dataAccess.s_GraphAutoscoutConditionUnloadedGraphKeysetRefs == null)
            return;

        synchronized (GraphAutoscoutCondition.class)
        {
            if (m_dataAccess.s_GraphAutoscoutConditionUnloadedGraphKeysetRefs != null && m_dataAccess.s_GraphAutoscoutConditionUnloadedGraphKeysetRefs.containsKey(refGraphKeysetID))
            {
                m_dataAccess.s_GraphAutoscoutConditionUnloadedGraphKeysetRefs.get(refGraphKeysetID).remove(this);

                if (m_dataAccess.s_GraphAutoscoutConditionUnloadedGraphKeysetRefs.get(refGraphKeysetID).isEmpty())
                    m_dataAccess.s_GraphAutoscoutConditionUnloadedGraphKeysetRefs.remove(refGraphKeysetID);

                if (m_dataAccess.s_GraphAutoscoutConditionUnloadedGraphKeysetRefs.isEmpty())
                    m_dataAccess.s_GraphAutoscoutConditionUnloadedGraphKeysetRefs = null;
            } // if
        } // synchronized
    } // removeUnloadedGraphKeysetRef

    /**
     * Returns the conditions waiting on this keyset's ID, with their caches pointed at it, or a
     * new empty set when none are waiting.
     */
    static Collection<GraphAutoscoutCondition> getAndClearUnloadedGraphKeysetRefs(GraphKeyset loadedGraphKeyset)
    {
        int loadedGraphKeysetID = loadedGraphKeyset.getID();
        Collection<GraphAutoscoutCondition> refGraphAutoscoutConditions = null;
        DataAccess dataAccess = loadedGraphKeyset.getDataAccess();

        synchronized (GraphAutoscoutCondition.class)
        {
            if (dataAccess.s_GraphAutoscoutConditionUnloadedGraphKeysetRefs == null || !dataAccess.s_GraphAutoscoutConditionUnloadedGraphKeysetRefs.containsKey(loadedGraphKeysetID))
            {
                refGraphAutoscoutConditions = new LinkedHashSet<GraphAutoscoutCondition>();
            } // if

            else
            {
                refGraphAutoscoutConditions = dataAccess.s_GraphAutoscoutConditionUnloadedGraphKeysetRefs.remove(loadedGraphKeysetID);

                if (dataAccess.s_GraphAutoscoutConditionUnloadedGraphKeysetRefs.isEmpty())
                    dataAccess.s_GraphAutoscoutConditionUnloadedGraphKeysetRefs = null;

                for (GraphAutoscoutCondition currGraphAutoscoutCondition : refGraphAutoscoutConditions)
                {
                    currGraphAutoscoutCondition.m_graphKeyset = loadedGraphKeyset;
                } // for
            } // else
        } // synchronized

        return refGraphAutoscoutConditions;
    } // getAndClearUnloadedGraphKeysetRefs

    /**
     * Retrieves the Height property.
     * 
     * @return The value of the Height property.
     **/
    public int getHeight()
    {
        return m_height;
    } // getHeight()

    /**
     * Sets the value of the Height property.
     * 
     * @param newValue The new value to assign to the Height property.
     **/
    public void setHeight(int newValue)
    {
        // A plain value with no reference bookkeeping: only the flag is updated through
        // checkModified before the value is stored.
        m_heightModified = checkModified(m_height, newValue, m_heightModified);
        m_height = newValue;
    } // setHeight(int newValue)

    /**
     * Routes DataObject's generic ID accessors to getID and setID, so the temporary-ID fallback
     * and the tracking steps apply to them as well.
     */
    @Override
    public int getObjectID()
    {
        return getID();
    } // getObjectID

    @Override
    public void setObjectID(int id)
    {
        setID(id);
    } // setObjectID

    /**
     * Retrieves the ID property.
     * 
     * @return The unique ID of this object
     **/
    public int getID()
    {
        // A stored ID of 0 means no permanent ID yet, and the temporary ID is returned instead;
        // for example, m_id 0 with temporary ID -3 gives -3, and after setID(15) it gives 15.
        if (m_id == 0)
            return getObjectTempID();
        else
            return m_id;
    } // getID()

    /**
     * Sets the ID property.
     * 
     * @param newValue The unique ID of this object
     **/
    public void setID(int newValue)
    {
        // Untracks only while the stored ID is not yet permanent, that is 0 or below; trackObject
        // runs after the new value is stored, whatever that value is.
        if (m_id <= 0)
            unTrackObject();

        // Receiving the first permanent ID for an object with a negative temporary ID does not
        // mark it modified: with temporary ID -3, m_id 0 and a new value of 15, checkModified is
        // skipped, while a change from 15 to 16 goes through it.
        if (!(newValue > 0 && m_objectTempID < 0 && m_id <= 0))
            m_idModified = checkModified(m_id, newValue, m_idModified);

        m_id = newValue;

        // Counts down the ID latch only for a positive ID; 0 or a negative value leaves the latch
        // untouched.
        if (m_id > 0)
            m_objectIDLatch.countDown();
        trackObject();
    } // setID(int newValue)

    /**
     * The image header link uses String IDs and follows the condition-type pattern line for line,
     * with m_imageHeader as its cache and s_GraphAutoscoutConditionUnloadedImageHeaderRefs as its
     * pending map.
     */
    public String getImageHeaderID()
    {
        if (m_imageHeader != null)
        {
            return m_imageHeader.getID();
        } // if
        return m_imageHeaderId;
    } // getImageHeaderID

    public void setImageHeaderID(String newValue)
    {
        ImageHeader newObj = this.m_dataAccess.findObject(ImageHeader.class, newValue);

        // The flag is left unchanged only when a non-empty ID fills an empty stored ID and
        // resolves to the header already cached; every other assignment is passed to
        // checkModified.
        if (!(newValue != null && newValue.length() > 0 && (m_imageHeaderId == null || m_imageHeaderId.length() == 0) && newObj != null && newObj == m_imageHeader))
        {
            m_imageHeaderIdModified = checkModified(m_imageHeaderId, newValue, m_imageHeaderIdModified);
        } // if

        if (m_imageHeader != null && m_imageHeader != newObj)
        {
            m_imageHeader.removeRefGraphAutoscoutCondition(this);
        } // if

        if (newValue != m_imageHeaderId)
        {
            removeUnloadedImageHeaderRef(m_imageHeaderId);
        } // if

        if (newObj != null)
        {
            newObj.addRefGraphAutoscoutCondition(this);
            removeUnloadedImageHeaderRef(newValue);
        }
        else
        {
            addUnloadedImageHeaderRef(newValue);
        } // if

        m_imageHeader = newObj;
        m_imageHeaderId = newValue;
    } // setimageHeaderID

    public ImageHeader getImageHeader()
    {
        if (m_imageHeader != null)
        {
            return m_imageHeader;
        } // if
        return null;
    } // getImageHeader

    /**
     * A null header yields a null ID, so the cache is cleared and nothing is filed in the pending
     * map.
     */
    public void setImageHeader(ImageHeader newValue)
    {
        String newID = null;
        if (newValue != null)
        {
            newID = newValue.getID();
        } // if

        if (!(newID != null && newID.length() > 0 && (m_imageHeaderId == null || m_imageHeaderId.length() == 0) && newValue == m_imageHeader))
        {
            m_imageHeaderIdModified = checkModified(m_imageHeaderId, newID, m_imageHeaderIdModified);
        } // if

        if (m_imageHeader != null && m_imageHeader != newValue)
        {
            m_imageHeader.removeRefGraphAutoscoutCondition(this);
        } // if

        if (m_imageHeaderId != newID)
        {
            removeUnloadedImageHeaderRef(m_imageHeaderId);
        } // if
        m_imageHeaderId = newID;

        if (newValue != null)
        {
            newValue.addRefGraphAutoscoutCondition(this);
            removeUnloadedImageHeaderRef(newID);
        }
        else
        {
            addUnloadedImageHeaderRef(newID);
        } // if

        m_imageHeader = newValue;
    } // setImageHeader

    /**
     * Only a null ID is skipped; a non-primary object is not filed, and the cache is cleared in
     * every case.
     */
    void addUnloadedImageHeaderRef(String refImageHeaderID)
    {
        m_imageHeader = null;

        if (refImageHeaderID == null)
            return;

        if (!isPrimaryObject())
            return;

        synchronized (GraphAutoscoutCondition.class)
        {
            if (m_dataAccess.s_GraphAutoscoutConditionUnloadedImageHeaderRefs == null)
                m_dataAccess.s_GraphAutoscoutConditionUnloadedImageHeaderRefs = new HashMap<String, Set<GraphAutoscoutCondition>>();

            if (!m_dataAccess.s_GraphAutoscoutConditionUnloadedImageHeaderRefs.containsKey(refImageHeaderID))
                m_dataAccess.s_GraphAutoscoutConditionUnloadedImageHeaderRefs.put(refImageHeaderID, new LinkedHashSet<GraphAutoscoutCondition>());

            m_dataAccess.s_GraphAutoscoutConditionUnloadedImageHeaderRefs.get(refImageHeaderID).add(this);
        } // synchronized
    } // addUnloadedImageHeaderRef

    /**
     * Mirrors removeUnloadedGraphAutoscoutConditionTypeRef: entries, and then the map itself, are
     * discarded as they empty.
     */
    private void removeUnloadedImageHeaderRef(String refImageHeaderID)
    {
        if (refImageHeaderID == null)
            return;

        if (m_dataAccess.s_GraphAutoscoutConditionUnloadedImageHeaderRefs == null)
            return;

        synchronized (GraphAutoscoutCondition.class)
        {
            if (m_dataAccess.s_GraphAutoscoutConditionUnloadedImageHeaderRefs != null && m_dataAccess.s_GraphAutoscoutConditionUnloadedImageHeaderRefs.containsKey(refImageHeaderID))
            {
                m_dataAccess.s_GraphAutoscoutConditionUnloadedImageHeaderRefs.get(refImageHeaderID).remove(this);

                if (m_dataAccess.s_GraphAutoscoutConditionUnloadedImageHeaderRefs.get(refImageHeaderID).isEmpty())
                    m_dataAccess.s_GraphAutoscoutConditionUnloadedImageHeaderRefs.remove(refImageHeaderID);

                if (m_dataAccess.s_GraphAutoscoutConditionUnloadedImageHeaderRefs.isEmpty())
                    m_dataAccess.s_GraphAutoscoutConditionUnloadedImageHeaderRefs = null;
            } // if
        } // synchronized
    } // removeUnloadedImageHeaderRef

    /**
     * Hands the waiting conditions to the loaded header; the set returned is either the one
     * removed from the map or a new empty set.
     */
    static Collection<GraphAutoscoutCondition> getAndClearUnloadedImageHeaderRefs(ImageHeader loadedImageHeader)
    {
        String loadedImageHeaderID = loadedImageHeader.getID();
        Collection<GraphAutoscoutCondition> refGraphAutoscoutConditions = null;
        DataAccess dataAccess = loadedImageHeader.getDataAccess();

        synchronized (GraphAutoscoutCondition.class)
        {
            if (dataAccess.s_GraphAutoscoutConditionUnloadedImageHeaderRefs == null || !dataAccess.s_GraphAutoscoutConditionUnloadedImageHeaderRefs.containsKey(loadedImageHeaderID))
            {
                refGraphAutoscoutConditions = new LinkedHashSet<GraphAutoscoutCondition>();
            } // if

            else
            {
                refGraphAutoscoutConditions = dataAccess.s_GraphAutoscoutConditionUnloadedImageHeaderRefs.remove(loadedImageHeaderID);

                if (dataAccess.s_GraphAutoscoutConditionUnloadedImageHeaderRefs.isEmpty())
                    dataAccess.s_GraphAutoscoutConditionUnloadedImageHeaderRefs = null;

                for (GraphAutoscoutCondition currGraphAutoscoutCondition : refGraphAutoscoutConditions)
                {
                    currGraphAutoscoutCondition.m_imageHeader = loadedImageHeader;
                } // for
            } // else
        } // synchronized

        return refGraphAutoscoutConditions;
    } // getAndClearUnloadedImageHeaderRefs

    /**
     * Retrieves the IsEnabled property.
     * 
     * @return The value of the IsEnabled property.
     **/
    public boolean getIsEnabled()
    {
        return m_isEnabled;
    } // getIsEnabled()

    /**
     * Sets the value of the IsEnabled property.
     * 
     * @param newValue The new value to assign to the IsEnabled property.
     **/
    public void setIsEnabled(boolean newValue)
    {
        // The boolean properties use the same checkModified pattern as the other plain values.
        m_isEnabledModified = checkModified(m_isEnabled, newValue, m_isEnabledModified);
        m_isEnabled = newValue;
    } // setIsEnabled(boolean newValue)

    /**
     * Retrieves the IsMatch property.
     * 
     * @return The value of the IsMatch property.
     **/
    public boolean getIsMatch()
    {
        return m_isMatch;
    } // getIsMatch()

    /**
     * Sets the value of the IsMatch property.
     * 
     * @param newValue The new value to assign to the IsMatch property.
     **/
    public void setIsMatch(boolean newValue)
    {
        m_isMatchModified = checkModified(m_isMatch, newValue, m_isMatchModified);
        m_isMatch = newValue;
    } // setIsMatch(boolean newValue)

    /**
     * Retrieves the Width property.
     * 
     * @return The value of the Width property.
     **/
    public int getWidth()
    {
        return m_width;
    } // getWidth()

    /**
     * Sets the value of the Width property.
     * 
     * @param newValue The new value to assign to the Width property.
     **/
    public void setWidth(int newValue)
    {
        m_widthModified = checkModified(m_width, newValue, m_widthModified);
        m_width = newValue;
    } // setWidth(int newValue)

    /**
     * Retrieves the X property.
     * 
     * @return The value of the X property.
     **/
    public int getX()
    {
        return m_x;
    } // getX()

    /**
     * Sets the value of the X property.
     * 
     * @param newValue The new value to assign to the X property.
     **/
    public void setX(int newValue)
    {
        // X, Y, Width and Height have no range check: any int, including a negative one, is stored
        // and flagged.
        m_xModified = checkModified(m_x, newValue, m_xModified);
        m_x = newValue;
    } // setX(int newValue)

    /**
     * Retrieves the Y property.
     * 
     * @return The value of the Y property.
     **/
    public int getY()
    {
        return m_y;
    } // getY()

    /**
     * Sets the value of the Y property.
     * 
     * @param newValue The new value to assign to the Y property.
     **/
    public void setY(int newValue)
    {
        m_yModified = checkModified(m_y, newValue, m_yModified);
        m_y = newValue;
    } // setY(int newValue)

    /**
     * Touches no modified flag and no reference bookkeeping; toString is the only reader of this
     * text shown here.
     */
    @Override
    public void setUIDisplay(String uiDisplay)
    {
        m_uiDisplay = uiDisplay;
    } // setUIDisplay

    @Override
    public String toString()
    {
        // Falls back to the literal "<unnamed>" when no display text has been set.
        if (m_uiDisplay != null)
        {
            return m_uiDisplay;
        } // if
        return "<unnamed>";
    } // toString

    // track references
    @Override
    public void trackReferences()
    {
        // skip clones and variations
        if (!isPrimaryObject())
            return;

        // For each of the four links, a missing cache is filled by findObject from the stored ID.
        // A found object gets this condition in its reference list; otherwise the ID is filed as
        // pending. A null or 0 ID ends in the add helper's early return after the cache is
        // cleared.
        if (m_graphAutoscoutConditionType == null)
            m_graphAutoscoutConditionType = this.m_dataAccess.findObject(GraphAutoscoutConditionType.class, m_graphAutoscoutConditionTypeId);

        if (m_graphAutoscoutConditionType != null)
        {
            m_graphAutoscoutConditionType.addRefGraphAutoscoutCondition(this);
        }

        else
        {
            addUnloadedGraphAutoscoutConditionTypeRef(m_graphAutoscoutConditionTypeId);
        } // if

        if (m_graphAutoscoutConfig == null)
            m_graphAutoscoutConfig = this.m_dataAccess.findObject(GraphAutoscoutConfig.class, m_graphAutoscoutConfigId);

        if (m_graphAutoscoutConfig != null)
        {
            m_graphAutoscoutConfig.addRefGraphAutoscoutCondition(this);
        }

        else
        {
            addUnloadedGraphAutoscoutConfigRef(m_graphAutoscoutConfigId);
        } // if

        if (m_graphKeyset == null)
            m_graphKeyset = this.m_dataAccess.findObject(GraphKeyset.class, m_graphKeysetId);

        if (m_graphKeyset != null)
        {
            m_graphKeyset.addRefGraphAutoscoutCondition(this);
        }

        else
        {
            addUnloadedGraphKeysetRef(m_graphKeysetId);
        } // if

        if (m_imageHeader == null)
            m_imageHeader = this.m_dataAccess.findObject(ImageHeader.class, m_imageHeaderId);

        if (m_imageHeader != null)
        {
            m_imageHeader.addRefGraphAutoscoutCondition(this);
        }

        else
        {
            addUnloadedImageHeaderRef(m_imageHeaderId);
        } // if
    } // trackReferences

    /**
     * Reverses trackReferences for each link: it detaches from the cached object, clears the cache
     * and removes any pending entry under the stored ID. The stored IDs themselves are kept, so a
     * later trackReferences call can rebuild the links.
     */
    @Override
    public void untrackReferences(boolean unloadingObject)
    {
        // skip clones and variations
        if (!isPrimaryObject())
            return;

        if (m_graphAutoscoutConditionType != null)
        {
            m_graphAutoscoutConditionType.removeRefGraphAutoscoutCondition(this);
            m_graphAutoscoutConditionType = null;
        } // if
        removeUnloadedGraphAutoscoutConditionTypeRef(m_graphAutoscoutConditionTypeId);

        if (m_graphAutoscoutConfig != null)
        {
            m_graphAutoscoutConfig.removeRefGraphAutoscoutCondition(this);
            m_graphAutoscoutConfig = null;
        } // if
        removeUnloadedGraphAutoscoutConfigRef(m_graphAutoscoutConfigId);

        if (m_graphKeyset != null)
        {
            m_graphKeyset.removeRefGraphAutoscoutCondition(this);
            m_graphKeyset = null;
        } // if
        removeUnloadedGraphKeysetRef(m_graphKeysetId);

        if (m_imageHeader != null)
        {
            m_imageHeader.removeRefGraphAutoscoutCondition(this);
            m_imageHeader = null;
        } // if
        removeUnloadedImageHeaderRef(m_imageHeaderId);
    } // untrackReferences

    @Override
    protected void deleteCascade()
    {} // deleteCascade

    /**
     * True exactly when matchObjectID accepts the given ID; how permanent and temporary IDs are
     * compared is left to DataObject.
     */
    @Override
    public boolean equals(int uniqueID)
    {
        if (matchObjectID(uniqueID))
        {
            return true;
        } // if
        return false;
    } // equals

    /**
     * Two instances are equal when this object's matchObjectID accepts either the other's getID
     * result or its temporary ID, so checkModified-free ID swaps do not break equality as long as
     * one of the two IDs still matches. The instanceof test also admits subclasses.
     */
    @Override
    public boolean equals(Object thatObject)
    {
        // exit early if this is the same object
        if (this == thatObject)
        {
            return true;
        } // if

        // exit early if compare object is not of same type
        if (!(thatObject instanceof GraphAutoscoutCondition))
        {
            return false;
        } // if

        // cast compare object to local class type
        GraphAutoscoutCondition aObject = (GraphAutoscoutCondition) thatObject;

        // objects are considered equal if permanent or temporary ObjectID's match
        if (!matchObjectID(aObject.getID()) && !matchObjectID(aObject.getObjectTempID()))
        {
            return false;
        } // if

        return true;
    } // equals

    @Override
    public int hashCode()
    {
        // constant, since equality may rest on either the permanent or the temporary ID
        return 0;
    } // hashCode

    /**
     * Rewrites links that still hold a temporary ID once the permanent ID is known. Only the two
     * int-keyed links and the object's own ID are compared with the temporary ID, and the result
     * reports whether any of them changed.
     */
    @Override
    public boolean updateObjectID(Class<? extends DataObject> objectType, int objectTempID, String objectNewID)
    {
        boolean updatedObjectID = false;

        // Example: objectType GraphKeyset.class, objectTempID -5, objectNewID "120" and
        // m_graphKeysetId -5 lead to setGraphKeysetID(120), whose flag rule leaves the flag alone
        // when the lookup returns the cached keyset. Integer.valueOf throws NumberFormatException
        // on a non-numeric string before that link changes.
        if (objectType.equals(GraphAutoscoutConfig.class) && m_graphAutoscoutConfigId == objectTempID)
        {
            setGraphAutoscoutConfigID(Integer.valueOf(objectNewID));
            updatedObjectID = true;
        } // if

        if (objectType.equals(GraphKeyset.class) && m_graphKeysetId == objectTempID)
        {
            setGraphKeysetID(Integer.valueOf(objectNewID));
            updatedObjectID = true;
        } // if

        // The object's own ID is replaced only when objectType is exactly this runtime class,
        // compared through getClass, and the temporary ID is its own.
        if (m_objectTempID == objectTempID && objectType.equals(getClass()))
        {
            setID(Integer.valueOf(objectNewID));
            updatedObjectID = true;
        } // if

        // The field is read once into a local, so the null check and the two calls that follow act
        // on the same clone.
        DataObject beforeChangedClone = m_beforeChangedClone;
        if (beforeChangedClone != null)
        {
            beforeChangedClone.updateObjectID(objectType, objectTempID, objectNewID);
            // The clone kept from before the change gets the same ID rewrite and then has its
            // references untracked; its return value does not affect the result of this method.
            beforeChangedClone.untrackReferences(false);
        } // if

        return updatedObjectID;
    } // updateObjectID

    @Override
    public DataObject cloneDataObject()
    {
        // The clone is built against m_primaryObject, not against this object, and is then filled
        // from this object with IDs included; because fromGraphAutoscoutCondition sets all flags
        // whenever the source is not the primary, cloning a non-primary copy yields a fully
        // flagged clone.
        GraphAutoscoutCondition cloneObj = new GraphAutoscoutCondition((GraphAutoscoutCondition) m_primaryObject);
        cloneObj.fromGraphAutoscoutCondition(this, true);

        return cloneObj;
    } // cloneDataObject

    /**
     * Casts without a check, so passing any other DataObject subclass throws ClassCastException;
     * IDs are copied on this path.
     */
    @Override
    public void fromDataObject(DataObject importObj)
    {
        fromGraphAutoscoutCondition((GraphAutoscoutCondition) importObj, true);
    } // fromDataObject

    /**
     * Copies every property through its setter, so the reference bookkeeping runs for this object,
     * then overwrites each flag with the source's flag. The copy therefore mirrors the source's
     * pending changes rather than the difference between the two objects.
     */
    public void fromGraphAutoscoutCondition(GraphAutoscoutCondition importObj, boolean copyIDs)
    {
        // copy/clone from import object
        this.setChecksum(importObj.getChecksum());
        this.m_checksumModified = importObj.m_checksumModified;
        this.setGraphAutoscoutConditionTypeID(importObj.getGraphAutoscoutConditionTypeID());
        this.m_graphAutoscoutConditionTypeIdModified = importObj.m_graphAutoscoutConditionTypeIdModified;
        this.setGraphAutoscoutConfigID(importObj.getGraphAutoscoutConfigID());
        this.m_graphAutoscoutConfigIdModified = importObj.m_graphAutoscoutConfigIdModified;
        this.setGraphKeysetID(importObj.getGraphKeysetID());
        this.m_graphKeysetIdModified = importObj.m_graphKeysetIdModified;
        this.setHeight(importObj.getHeight());
        this.m_heightModified = importObj.m_heightModified;
        if (copyIDs)
        {
            // The temporary ID is copied before setID because setID reads m_objectTempID in its
            // flag rule. Only a positive permanent ID is copied, since getID on an object without
            // one returns the temporary ID instead; the ID flag is then overwritten with the
            // source's.
            this.m_objectTempID = importObj.m_objectTempID;
            if (importObj.getID() > 0)
                this.setID(importObj.getID());
            this.m_idModified = importObj.m_idModified;
        } // if
        this.setImageHeaderID(importObj.getImageHeaderID());
        this.m_imageHeaderIdModified = importObj.m_imageHeaderIdModified;
        this.setIsEnabled(importObj.getIsEnabled());
        this.m_isEnabledModified = importObj.m_isEnabledModified;
        this.setIsMatch(importObj.getIsMatch());
        this.m_isMatchModified = importObj.m_isMatchModified;
        this.setWidth(importObj.getWidth());
        this.m_widthModified = importObj.m_widthModified;
        this.setX(importObj.getX());
        this.m_xModified = importObj.m_xModified;
        this.setY(importObj.getY());
        this.m_yModified = importObj.m_yModified;

        // mark all modified
        if (importObj != m_primaryObject)
        {
            // A copy taken from anything other than the primary object has every flag set, which
            // overrides the flags copied above, so its next export carries every field; a copy
            // taken from the primary keeps the source's flags.
            markAllModifiedFlags();
        } // if
    } // fromGraphAutoscoutCondition

    /**
     * Applies a received message field by field: only keys present in it are set, and they go
     * through the normal setters so that the reference bookkeeping runs; trackReferences then
     * links everything. The ID is applied only when positive, so 0 or a negative value leaves the
     * current ID untouched.
     */
    @Override
    public void fromNetObject(NetObject importObj)
    {
        // set state first, so this can be used by subsequent methods in the from method
        if (!m_hasBeenReceived)
            m_newObject = true;

        if (importObj.getInt("ID") > 0)
            this.setID(importObj.getInt("ID"));
        if (importObj.contains("Checksum"))
            this.setChecksum(importObj.getString("Checksum"));
        if (importObj.contains("GraphAutoscoutConditionTypeID"))
            this.setGraphAutoscoutConditionTypeID(importObj.getString("GraphAutoscoutConditionTypeID"));
        if (importObj.contains("GraphAutoscoutConfigID"))
            this.setGraphAutoscoutConfigID(importObj.getInt("GraphAutoscoutConfigID"));
        if (importObj.contains("GraphKeysetID"))
            this.setGraphKeysetID(importObj.getInt("GraphKeysetID"));
        if (importObj.contains("Height"))
            this.setHeight(importObj.getInt("Height"));
        if (importObj.contains("ImageHeaderID"))
            this.setImageHeaderID(importObj.getString("ImageHeaderID"));
        if (importObj.contains("IsEnabled"))
            this.setIsEnabled(importObj.getBool("IsEnabled"));
        if (importObj.contains("IsMatch"))
            this.setIsMatch(importObj.getBool("IsMatch"));
        if (importObj.contains("Width"))
            this.setWidth(importObj.getInt("Width"));
        if (importObj.contains("X"))
            this.setX(importObj.getInt("X"));
        if (importObj.contains("Y"))
            this.setY(importObj.getInt("Y"));

        // track references
        trackReferences();

        // unset state
        m_newObject = false;
        // After the first message, the object is no longer treated as new; later messages skip
        // setting m_newObject and keep it false from the start.
        m_hasBeenReceived = true;
    } // fromNetObject(NetObject importObject)

    /**
     * Writes only the fields whose flag is set, using the stored values; for links that means the
     * stored ID field, not the cached object's ID that the getters return. The flags are not
     * cleared here.
     */
    @Override
    public void toNetObject(NetObject exportObj)
    {
        // export modified values
        if (m_checksumModified)
            exportObj.putString("Checksum", m_checksum);
        if (m_graphAutoscoutConditionTypeIdModified)
            exportObj.putString("GraphAutoscoutConditionTypeID", m_graphAutoscoutConditionTypeId);
        if (m_graphAutoscoutConfigIdModified)
            exportObj.putInt("GraphAutoscoutConfigID", m_graphAutoscoutConfigId);
        if (m_graphKeysetIdModified)
            exportObj.putInt("GraphKeysetID", m_graphKeysetId);
        if (m_heightModified)
            exportObj.putInt("Height", m_height);
        // TempID always accompanies ID, so a message carrying a new permanent ID also carries the
        // temporary ID it replaces; for example, temporary ID -3 and ID 15 are sent together.
        if (m_idModified)
        {
            exportObj.putInt("TempID", m_objectTempID);
            exportObj.putInt("ID", m_id);
        } // if
        if (m_imageHeaderIdModified)
            exportObj.putString("ImageHeaderID", m_imageHeaderId);
        if (m_isEnabledModified)
            exportObj.putBool("IsEnabled", m_isEnabled);
        if (m_isMatchModified)
            exportObj.putBool("IsMatch", m_isMatch);
        if (m_widthModified)
            exportObj.putInt("Width", m_width);
        if (m_xModified)
            exportObj.putInt("X", m_x);
        if (m_yModified)
            exportObj.putInt("Y", m_y);
    } // toNetObject
} // class GraphAutoscoutCondition
