/*
 * Model object for a link row that ties one CustomerSim to one SimGroup, holding its own integer
 * ID plus the two foreign IDs. Each foreign key is kept both as an ID and, when that parent is
 * already in the DataAccess cache, as an object reference registered in the parent's reference
 * list. If the parent is not loaded yet, a primary object parks itself in a per-DataAccess map
 * keyed by parent ID. The parent later drains that map through the static getAndClear methods,
 * which fill in the reference. Per-field modified flags, set by the setters and by copy
 * operations, decide which fields toNetObject exports.
 */
package com.mc.obmodel;

import com.mc.common.model.AbstractDataObjectKey;
import com.mc.net.NetObject;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Set;

// Model class CustomerSimSimGroup

public class CustomerSimSimGroup extends DataObject
{
    // Constructor
    public CustomerSimSimGroup(DataAccess dataAccess, boolean newClientObject)
    {
        // Key type INT makes the object's identity an int, which is what getID, setID and the
        // integer foreign keys below rely on.
        super(dataAccess, newClientObject, AbstractDataObjectKey.Type.INT);
    }

    public CustomerSimSimGroup(DataAccess dataAccess, DataCollection parentCollection, boolean newClientObject)
    {
        super(dataAccess, parentCollection, newClientObject, AbstractDataObjectKey.Type.INT);
    }

    // Make a new primary object
    public CustomerSimSimGroup(CustomerSimSimGroup primaryObject)
    {
        // Builds a secondary copy bound to an existing primary; cloneDataObject uses this before
        // copying field values into it.
        super(primaryObject);
    }

    // Mark only unmodified, existing primary objects as modified
    protected void markModified(DataTransaction joinTransaction)
    {
        // Already modified and new objects skip marking, and a non-primary copy never marks
        // itself, so only a clean, existing primary reaches the superclass call.
        if (isModifiedObject() || isNewObject())
            return;

        if (!isPrimaryObject())
            return;

        super.markModified(joinTransaction);

        if (isReceivedObject())
            return;
    }

    // UI display string
    protected String m_uiDisplay = null;

    // Fields
    private int m_customerSimId = 0;
    /**
     * Each Modified flag records whether its field must be exported by toNetObject; a set with the
     * same value leaves it as computed by checkModified.
     */
    private boolean m_customerSimIdModified;
    /**
     * Cached parent object; null means either no parent or a parent not yet loaded, in which case
     * m_customerSimId still holds the key.
     */
    private CustomerSim m_customerSim = null;
    private int m_id = 0;
    private boolean m_idModified;
    private int m_simGroupId = 0;
    private boolean m_simGroupIdModified;
    private SimGroup m_simGroup = null;

    /**
     * Used when values are imported from a different in-memory object, forcing every field to be
     * exported next time.
     */
    protected void markAllModifiedFlags()
    {
        m_customerSimIdModified = true;
        m_idModified = true;
        m_simGroupIdModified = true;
    }

    // Clear all modified flags (without clearing modified object flag)
    protected void clearModifiedFlags()
    {
        m_customerSimIdModified = false;
        m_idModified = false;
        m_simGroupIdModified = false;
    }

    // Unique identifier
    public String getIDString()
    {
        // When no permanent ID is set this returns the temporary ID, because getID falls back to
        // it.
        return String.valueOf(getID());
    }

    public void setIDString(String newID)
    {
        // Integer.valueOf throws NumberFormatException for a non-numeric string, so the ID is left
        // unchanged on bad input.
        setID(Integer.valueOf(newID));
    }

    // Relation to CustomerSim
    public int getCustomerSimID()
    {
        // The live reference wins over the stored ID, so the value follows the parent's ID after
        // that parent receives a permanent ID.
        if (m_customerSim != null)
            return m_customerSim.getID();
        else
            return m_customerSimId;
    }

    /**
     * Steps run in a fixed order: detach from the old parent, drop the old parked entry, then
     * attach to the new parent or park under the new ID, and only then store the fields.
     */
    public void setCustomerSimID(int newValue)
    {
        // check modified
        CustomerSim newObj = m_dataAccess.findObject(CustomerSim.class, newValue);
        // The flag is left as it was only when the new ID is positive, the stored ID is negative
        // and the lookup returns the object already held; for example stored -3 replaced by 17
        // resolving to the same CustomerSim keeps the flag unchanged.
        if (newValue <= 0 || m_customerSimId >= 0 || newObj != m_customerSim)
            m_customerSimIdModified = checkModified(m_customerSimId, newValue, m_customerSimIdModified);

        // remove object from old parent's list
        if (m_customerSim != null && m_customerSim != newObj)
        {
            m_customerSim.removeRefCustomerSimSimGroup(this);
        }

        // remove from unloaded object mapping
        if (newValue != m_customerSimId)
            removeUnloadedCustomerSimRef(m_customerSimId);

        // add to new parent's list
        if (newObj != null)
        {
            newObj.addRefCustomerSimSimGroup(this);
            removeUnloadedCustomerSimRef(newValue);
        }
        else
        {
            // addUnloadedCustomerSimRef also clears m_customerSim, which is harmless here because
            // the field is reassigned just below.
            addUnloadedCustomerSimRef(newValue);
        }

        // object reference
        m_customerSim = newObj;

        // mapping ID
        m_customerSimId = newValue;
    }

    public CustomerSim getCustomerSim()
    {
        if (m_customerSim != null)
            return m_customerSim;
        else
            return null;
    }

    /**
     * Same sequence as setCustomerSimID but driven by an object; null maps to ID 0, which clears
     * the reference and registers nothing in the unloaded map.
     */
    public void setCustomerSim(CustomerSim newValue)
    {
        // check modified
        int newID = (newValue != null ? newValue.getID() : 0);
        if (newID <= 0 || m_customerSimId >= 0 || newValue != m_customerSim)
            m_customerSimIdModified = checkModified(m_customerSimId, newID, m_customerSimIdModified);

        // remove object from old parent's list
        if (m_customerSim != null && m_customerSim != newValue)
        {
            m_customerSim.removeRefCustomerSimSimGroup(this);
        }

        // remove from unloaded object mapping
        if (m_customerSimId != newID)
            removeUnloadedCustomerSimRef(m_customerSimId);

        // mapping ID
        m_customerSimId = newID;

        // add to new parent's list
        if (newValue != null)
        {
            // Unlike setCustomerSimID, the ID is already stored before the parent is told about
            // this object.
            newValue.addRefCustomerSimSimGroup(this);
            removeUnloadedCustomerSimRef(newID);
        }
        else
        {
            addUnloadedCustomerSimRef(newID);
        }

        // object reference
        m_customerSim = newValue;
    }

    /**
     * Package-visible so other model code can park this object; ID 0 means no parent, and
     * non-primary copies never enter the shared map.
     */
    void addUnloadedCustomerSimRef(int refCustomerSimID)
    {
        m_customerSim = null;
        if (refCustomerSimID == 0)
            return;

        if (!isPrimaryObject())
            return;

        // The lock is the class object, so every DataAccess instance's map of this kind is guarded
        // by the same monitor as the static getAndClear method.
        synchronized (CustomerSimSimGroup.class)
        {
            if (m_dataAccess.s_CustomerSimSimGroupUnloadedCustomerSimRefs == null)
                m_dataAccess.s_CustomerSimSimGroupUnloadedCustomerSimRefs = new HashMap<>();

            if (!m_dataAccess.s_CustomerSimSimGroupUnloadedCustomerSimRefs.containsKey(refCustomerSimID))
            {
                Set<CustomerSimSimGroup> customerSimSimGroups = new LinkedHashSet<>();
                // LinkedHashSet keeps insertion order and ignores a second add of the same object,
                // so repeated parking is idempotent.
                m_dataAccess.s_CustomerSimSimGroupUnloadedCustomerSimRefs.put(refCustomerSimID, customerSimSimGroups);
            }

            m_dataAccess.s_CustomerSimSimGroupUnloadedCustomerSimRefs.get(refCustomerSimID).add(this);
        }
    }

    /**
     * The unlocked null check is only a fast exit; the condition is repeated inside the lock
     * because another thread may null or change the map in between.
     */
    private void removeUnloadedCustomerSimRef(int refCustomerSimID)
    {
        if (refCustomerSimID == 0)
            return;

        if (m_dataAccess.s_CustomerSimSimGroupUnloadedCustomerSimRefs == null)
            return;

        synchronized (CustomerSimSimGroup.class)
        {
            if (m_dataAccess.s_CustomerSimSimGroupUnloadedCustomerSimRefs != null && m_dataAccess.s_CustomerSimSimGroupUnloadedCustomerSimRefs.containsKey(refCustomerSimID))
            {
                m_dataAccess.s_CustomerSimSimGroupUnloadedCustomerSimRefs.get(refCustomerSimID).remove(this);
                // Empty sets and an empty map are removed so the null check at the top can skip
                // locking when nothing is parked.
                if (m_dataAccess.s_CustomerSimSimGroupUnloadedCustomerSimRefs.get(refCustomerSimID).isEmpty())
                    m_dataAccess.s_CustomerSimSimGroupUnloadedCustomerSimRefs.remove(refCustomerSimID);
                if (m_dataAccess.s_CustomerSimSimGroupUnloadedCustomerSimRefs.isEmpty())
                    m_dataAccess.s_CustomerSimSimGroupUnloadedCustomerSimRefs = null;
            }
        }
    }

    // called by CustomerSim object when new references are loaded
    static Collection<CustomerSimSimGroup> getAndClearUnloadedCustomerSimRefs(CustomerSim loadedCustomerSim)
    {
        // The ID and DataAccess come from the loaded parent, so the lookup uses the same map and
        // key the children parked under.
        int loadedCustomerSimID = loadedCustomerSim.getID();
        DataAccess dataAccess = loadedCustomerSim.getDataAccess();

        synchronized (CustomerSimSimGroup.class)
        {
            // A fresh empty set is returned rather than null, so callers can iterate the result
            // directly.
            if (dataAccess.s_CustomerSimSimGroupUnloadedCustomerSimRefs == null || !dataAccess.s_CustomerSimSimGroupUnloadedCustomerSimRefs.containsKey(loadedCustomerSimID))
                return new LinkedHashSet<>();

            Set<CustomerSimSimGroup> refCustomerSimSimGroups = dataAccess.s_CustomerSimSimGroupUnloadedCustomerSimRefs.remove(loadedCustomerSimID);
            if (dataAccess.s_CustomerSimSimGroupUnloadedCustomerSimRefs.isEmpty())
                dataAccess.s_CustomerSimSimGroupUnloadedCustomerSimRefs = null;

            for (CustomerSimSimGroup currCustomerSimSimGroup : refCustomerSimSimGroups)
            {
                // The field is written directly instead of through the setter, so loading a parent
                // does not touch modified flags or the parent's lists; the caller gets the set to
                // register these children itself.
                currCustomerSimSimGroup.m_customerSim = loadedCustomerSim;
            }

            return refCustomerSimSimGroups;
        }
    }

    // Object ID informations
    public int getObjectID()
    {
        return getID();
    }

    public void setObjectID(int id)
    {
        setID(id);
    }

    // field ID
    public int getID()
    {
        // Zero means no permanent ID yet, so the temporary ID identifies the object until one is
        // assigned.
        if (m_id == 0)
            return this.getObjectTempID();
        return m_id;
    }

    public void setID(int newValue)
    {
        // untrack if ID changing
        if (m_id <= 0 || m_id != newValue)
            unTrackObject();

        // check modified
        if (newValue <= 0 || m_objectTempID >= 0 || m_id > 0)
            m_idModified = checkModified(m_id, newValue, m_idModified);

        // primary key ID
        m_id = newValue;

        // A positive ID counts down the latch, releasing any thread waiting for this object to
        // receive its permanent ID.
        if (m_id > 0)
            m_objectIDLatch.countDown();

        // track if ID has been changed
        trackObject();
    }

    // Relation to SimGroup
    public int getSimGroupID()
    {
        // As with CustomerSim, the loaded object's current ID is preferred over the stored one.
        if (m_simGroup != null)
            return m_simGroup.getID();
        else
            return m_simGroupId;
    }

    /**
     * Mirror of setCustomerSimID for the SimGroup key, with the same step order and the same flag
     * rule.
     */
    public void setSimGroupID(int newValue)
    {
        // check modified
        SimGroup newObj = m_dataAccess.findObject(SimGroup.class, newValue);
        if (newValue <= 0 || m_simGroupId >= 0 || newObj != m_simGroup)
            m_simGroupIdModified = checkModified(m_simGroupId, newValue, m_simGroupIdModified);

        // remove object from old parent's list
        if (m_simGroup != null && m_simGroup != newObj)
        {
            m_simGroup.removeRefCustomerSimSimGroup(this);
        }

        // remove from unloaded object mapping
        if (newValue != m_simGroupId)
            removeUnloadedSimGroupRef(m_simGroupId);

        // add to new parent's list
        if (newObj != null)
        {
            newObj.addRefCustomerSimSimGroup(this);
            removeUnloadedSimGroupRef(newValue);
        }
        else
        {
            addUnloadedSimGroupRef(newValue);
        }

        // object reference
        m_simGroup = newObj;

        // mapping ID
        m_simGroupId = newValue;
    }

    public SimGroup getSimGroup()
    {
        if (m_simGroup != null)
            return m_simGroup;
        else
            return null;
    }

    /**
     * Mirror of setCustomerSim; passing null stores ID 0 and leaves no SimGroup reference or
     * parked entry.
     */
    public void setSimGroup(SimGroup newValue)
    {
        // check modified
        int newID = (newValue != null ? newValue.getID() : 0);
        if (newID <= 0 || m_simGroupId >= 0 || newValue != m_simGroup)
            m_simGroupIdModified = checkModified(m_simGroupId, newID, m_simGroupIdModified);

        // remove object from old parent's list
        if (m_simGroup != null && m_simGroup != newValue)
        {
            m_simGroup.removeRefCustomerSimSimGroup(this);
        }

        // remove from unloaded object mapping
        if (m_simGroupId != newID)
            removeUnloadedSimGroupRef(m_simGroupId);

        // mapping ID
        m_simGroupId = newID;

        // add to new parent's list
        if (newValue != null)
        {
            newValue.addRefCustomerSimSimGroup(this);
            removeUnloadedSimGroupRef(newID);
        }
        else
        {
            addUnloadedSimGroupRef(newID);
        }

        // object reference
        m_simGroup = newValue;
    }

    /**
     * Same parking scheme as addUnloadedCustomerSimRef, using the separate SimGroup map on
     * DataAccess.
     */
    void addUnloadedSimGroupRef(int refSimGroupID)
    {
        m_simGroup = null;
        if (refSimGroupID == 0)
            return;

        if (!isPrimaryObject())
            return;

        synchronized (CustomerSimSimGroup.class)
        {
            if (m_dataAccess.s_CustomerSimSimGroupUnloadedSimGroupRefs == null)
                m_dataAccess.s_CustomerSimSimGroupUnloadedSimGroupRefs = new HashMap<>();

            if (!m_dataAccess.s_CustomerSimSimGroupUnloadedSimGroupRefs.containsKey(refSimGroupID))
            {
                Set<CustomerSimSimGroup> customerSimSimGroups = new LinkedHashSet<>();
                m_dataAccess.s_CustomerSimSimGroupUnloadedSimGroupRefs.put(refSimGroupID, customerSimSimGroups);
            }

            m_dataAccess.s_CustomerSimSimGroupUnloadedSimGroupRefs.get(refSimGroupID).add(this);
        }
    }

    /**
     * Same double-checked removal as for CustomerSim, clearing empty sets and nulling the map when
     * it empties.
     */
    private void removeUnloadedSimGroupRef(int refSimGroupID)
    {
        if (refSimGroupID == 0)
            return;

        if (m_dataAccess.s_CustomerSimSimGroupUnloadedSimGroupRefs == null)
            return;

        synchronized (CustomerSimSimGroup.class)
        {
            if (m_dataAccess.s_CustomerSimSimGroupUnloadedSimGroupRefs != null && m_dataAccess.s_CustomerSimSimGroupUnloadedSimGroupRefs.containsKey(refSimGroupID))
            {
                m_dataAccess.s_CustomerSimSimGroupUnloadedSimGroupRefs.get(refSimGroupID).remove(this);
                if (m_dataAccess.s_CustomerSimSimGroupUnloadedSimGroupRefs.get(refSimGroupID).isEmpty())
                    m_dataAccess.s_CustomerSimSimGroupUnloadedSimGroupRefs.remove(refSimGroupID);
                if (m_dataAccess.s_CustomerSimSimGroupUnloadedSimGroupRefs.isEmpty())
                    m_dataAccess.s_CustomerSimSimGroupUnloadedSimGroupRefs = null;
            }
        }
    }

    // called by SimGroup object when new references are loaded
    static Collection<CustomerSimSimGroup> getAndClearUnloadedSimGroupRefs(SimGroup loadedSimGroup)
    {
        int loadedSimGroupID = loadedSimGroup.getID();
        DataAccess dataAccess = loadedSimGroup.getDataAccess();

        synchronized (CustomerSimSimGroup.class)
        {
            // Returns an empty set when no child parked under this SimGroup's ID.
            if (dataAccess.s_CustomerSimSimGroupUnloadedSimGroupRefs == null || !dataAccess.s_CustomerSimSimGroupUnloadedSimGroupRefs.containsKey(loadedSimGroupID))
                return new LinkedHashSet<>();

            Set<CustomerSimSimGroup> refCustomerSimSimGroups = dataAccess.s_CustomerSimSimGroupUnloadedSimGroupRefs.remove(loadedSimGroupID);
            if (dataAccess.s_CustomerSimSimGroupUnloadedSimGroupRefs.isEmpty())
                dataAccess.s_CustomerSimSimGroupUnloadedSimGroupRefs = null;

            for (CustomerSimSimGroup currCustomerSimSimGroup : refCustomerSimSimGroups)
            {
                // Direct assignment avoids setter side effects; the caller registers the returned
                // children.
                currCustomerSimSimGroup.m_simGroup = loadedSimGroup;
            }

            return refCustomerSimSimGroups;
        }
    }

    // functions for storing UI display

    public void setUIDisplay(String uiDisplay)
    {
        m_uiDisplay = uiDisplay;
    }

    public String toString()
    {
        // Falls back to a fixed placeholder until setUIDisplay supplies a string.
        if (m_uiDisplay != null)
            return m_uiDisplay;
        return "<unnamed>";
    }

    // tracking methods
    public void trackReferences()
    {
        // Called after values change, as in fromNetObject; a stored ID whose object is not cached
        // is parked, and an ID of 0 is ignored by addUnloaded.
        if (!isPrimaryObject())
            return;

        // track reference to 'CustomerSim'
        if (m_customerSim == null)
            m_customerSim = m_dataAccess.findObject(CustomerSim.class, m_customerSimId);
        if (m_customerSim != null)
            m_customerSim.addRefCustomerSimSimGroup(this);
        else
            addUnloadedCustomerSimRef(m_customerSimId);

        // track reference to 'SimGroup'
        if (m_simGroup == null)
            m_simGroup = m_dataAccess.findObject(SimGroup.class, m_simGroupId);
        if (m_simGroup != null)
            m_simGroup.addRefCustomerSimSimGroup(this);
        else
            addUnloadedSimGroupRef(m_simGroupId);
    }

    // untrack all foreign references
    public void untrackReferences(boolean unloadingObject)
    {
        // Removes this object from both parents' lists and both unloaded maps; the reference is
        // cleared but the stored IDs remain, so trackReferences can restore the links.
        if (!isPrimaryObject())
            return;

        if (m_customerSim != null)
        {
            // untrack reference to 'CustomerSim'
            m_customerSim.removeRefCustomerSimSimGroup(this);
            m_customerSim = null;
        }
        removeUnloadedCustomerSimRef(m_customerSimId);

        if (m_simGroup != null)
        {
            // untrack reference to 'SimGroup'
            m_simGroup.removeRefCustomerSimSimGroup(this);
            m_simGroup = null;
        }
        removeUnloadedSimGroupRef(m_simGroupId);
    }

    // delete object cascade
    protected void deleteCascade()
    {
    }

    public boolean equals(int uniqueID)
    {
        // Matches the given value against this object's IDs through matchObjectID.
        if (matchObjectID(uniqueID))
            return true;
        return false;
    }

    // equality by object ID or temporary ID
    public boolean equals(Object thatObject)
    {
        if (this == thatObject)
            return true;
        if (!(thatObject instanceof CustomerSimSimGroup))
            return false;
        CustomerSimSimGroup aObject = (CustomerSimSimGroup) thatObject;
        // Two objects are equal if this one matches either the other's ID or its temporary ID, so
        // a copy still holding the temporary ID equals the primary after it gets a permanent ID.
        if (!matchObjectID(aObject.getID()) && !matchObjectID(aObject.getObjectTempID()))
            return false;
        return true;
    }

    public int hashCode()
    {
        // A constant hash stays consistent with equals while IDs move from temporary to permanent,
        // at the price of all instances sharing one hash bucket.
        return 0;
    }

    // handle a permanent object ID assigment event
    public boolean updateObjectID(Class<? extends DataObject> objectType, int objectTempID, String objectNewID)
    {
        boolean updatedObjectID = false;

        // relation to CustomerSim
        if (objectType.equals(CustomerSim.class) && m_customerSimId == objectTempID)
        {
            // Going through the setter moves the parked entry from the temporary ID to the new one
            // and recomputes the modified flag.
            setCustomerSimID(Integer.valueOf(objectNewID));
            updatedObjectID = true;
        }

        // The type check prevents a temporary ID of a different class with the same number from
        // changing this object's own ID.
        if (m_objectTempID == objectTempID && objectType.equals(getClass()))
        {
            setID(Integer.valueOf(objectNewID));
            updatedObjectID = true;
        }

        // relation to SimGroup
        if (objectType.equals(SimGroup.class) && m_simGroupId == objectTempID)
        {
            setSimGroupID(Integer.valueOf(objectNewID));
            updatedObjectID = true;
        }

        // update the 'before change' object
        DataObject beforeChangedClone = m_beforeChangedClone;
        if (beforeChangedClone != null)
        {
            // The before-change copy is given the same ID update so it stays comparable, and is
            // then asked to untrack the references its setters may have registered.
            beforeChangedClone.updateObjectID(objectType, objectTempID, objectNewID);
            beforeChangedClone.untrackReferences(false);
        }

        return updatedObjectID;
    }

    // Clone the object
    public DataObject cloneDataObject()
    {
        // The clone is tied to the primary object, then gets this object's values including IDs
        // and modified flags.
        CustomerSimSimGroup cloneObj = new CustomerSimSimGroup((CustomerSimSimGroup) m_primaryObject);
        cloneObj.fromCustomerSimSimGroup(this, true);
        return cloneObj;
    }

    // Copy object values
    public void fromDataObject(DataObject importObj)
    {
        // The cast throws ClassCastException if given another DataObject type.
        fromCustomerSimSimGroup((CustomerSimSimGroup) importObj, true);
    }

    // Copy object values, including modified flags
    public void fromCustomerSimSimGroup(CustomerSimSimGroup importObj, boolean copyIDs)
    {
        // Fields are set through the setters so reference tracking follows, and only then are the
        // flags overwritten with the source's flags.
        setCustomerSimID(importObj.getCustomerSimID());
        m_customerSimIdModified = importObj.m_customerSimIdModified;
        if (copyIDs)
        {
            // ID's
            m_objectTempID = importObj.m_objectTempID;
            if (importObj.getID() > 0)
                setID(importObj.getID());
            m_idModified = importObj.m_idModified;
        }
        setSimGroupID(importObj.getSimGroupID());
        m_simGroupIdModified = importObj.m_simGroupIdModified;

        // Update the modified flags if imported a different object in memory
        if (importObj != m_primaryObject)
            markAllModifiedFlags();
    }

    // Copy values from the propagated NetObject
    public void fromNetObject(NetObject importObj)
    {
        // An object never received before is treated as new while the setters run, then both flags
        // are settled at the end.
        if (!m_hasBeenReceived)
            m_newObject = true;

        // Missing or non-positive IDs leave the current ID untouched.
        if (importObj.getInt("ID") > 0)
            setID(importObj.getInt("ID"));

        // Absent keys are skipped, so a partial message updates only the fields it carries.
        if (importObj.contains("CustomerSimID"))
            setCustomerSimID(importObj.getInt("CustomerSimID"));

        if (importObj.contains("SimGroupID"))
            setSimGroupID(importObj.getInt("SimGroupID"));

        // Add references after updating values
        trackReferences();

        m_newObject = false;
        m_hasBeenReceived = true;
    }

    // export the modified fields to the NetObject
    public void toNetObject(NetObject exportObj)
    {
        // Only modified fields are written, so an unchanged field is absent from the message and
        // fromNetObject on the receiving side leaves it alone.
        if (m_customerSimIdModified)
            exportObj.putInt("CustomerSimID", m_customerSimId);
        if (m_idModified)
        {
            // The temporary ID travels with the permanent one so the receiver can match the object
            // it knew under the temporary ID.
            exportObj.putInt("TempID", m_objectTempID);
            exportObj.putInt("ID", m_id);
        }
        if (m_simGroupIdModified)
            exportObj.putInt("SimGroupID", m_simGroupId);
    }
}
