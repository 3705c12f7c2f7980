/*
 * Holds one known-issue record for a device group: an int ID, a link to a DeviceGroup, ghosted and
 * issue-present flags, a description, a last-modified date and a link to a Muser, each paired with
 * a modified flag. Setters update those flags through checkModified, and toNetObject writes only
 * the flagged fields, while fromNetObject reads whichever keys a NetObject holds and then calls
 * trackReferences. Both links are kept as an ID plus a resolved object; when DataAccess cannot
 * find the referenced object, this instance is parked in a per-DataAccess map keyed by that ID
 * until getAndClear…Refs hands it the loaded instance. updateObjectID swaps temporary IDs for
 * permanent ones across its own ID and both link fields.
 */
package com.mc.obmodel;

import com.mc.common.model.AbstractDataObjectKey;
import com.mc.net.NetObject;

import java.sql.Date;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Set;

//  ----------------------------------------------------------------------
//  DEV NOTES:
//  - Objects only export field that is modified
//  ----------------------------------------------------------------------

public class DeviceGroupKnownIssue extends DataObject
{
    /**
     * Creates a standalone object whose key type is int; newClientObject is passed straight to
     * DataObject.
     */
    public DeviceGroupKnownIssue(DataAccess dataAccess, boolean newClientObject)
    {
        super(dataAccess, newClientObject, AbstractDataObjectKey.Type.INT);
    }

    public DeviceGroupKnownIssue(DataAccess dataAccess, DataCollection parentCollection, boolean newClientObject)
    {
        super(dataAccess, parentCollection, newClientObject, AbstractDataObjectKey.Type.INT);
    }

    /**
     * Builds an object tied to the given primary object; cloneDataObject uses this to make copies
     * that share the primary.
     */
    public DeviceGroupKnownIssue(DeviceGroupKnownIssue primaryObject)
    {
        super(primaryObject);
    }

    @Override
    protected void markModified(DataTransaction joinTransaction)
    {
        // Marks the object modified once, and only while it is the primary object and neither new
        // nor already modified.
        if (!isModifiedObject() && !isNewObject() && isPrimaryObject())
        {
            super.markModified(joinTransaction);
            if (!isReceivedObject())
            {
            }
        }
    }

    // ------- Local management fields -------
    protected String m_uiDisplay = null;

    // ------- Member Field Declarations -------

    private int m_deviceGroupId = 0;
    /**
     * Every stored field has a paired flag like this one, which toNetObject reads to decide
     * whether to export that field.
     */
    private boolean m_deviceGroupIdModified;
    /**
     * Resolved DeviceGroup for m_deviceGroupId, or null while that group is not loaded; when set,
     * it takes precedence over the ID in getDeviceGroupID.
     */
    private DeviceGroup m_deviceGroup = null;
    private int m_id = 0;
    private boolean m_idModified;
    private boolean m_isGhosted = false;
    private boolean m_isGhostedModified;
    private boolean m_isIssuePresent = false;
    private boolean m_isIssuePresentModified;
    private String m_issueDescription = null;
    private boolean m_issueDescriptionModified;
    /**
     * Defaults to the moment of construction, not to null.
     */
    private Date m_lastModifiedAt = new Date(System.currentTimeMillis());
    private boolean m_lastModifiedAtModified;
    private int m_lastMofifiedByMuserWid = 0;
    private boolean m_lastMofifiedByMuserWidModified;
    /**
     * Resolved Muser for m_lastMofifiedByMuserWid, or null while that user is not loaded.
     */
    private Muser m_lastMofifiedByMuser = null;

    @Override
    protected void markAllModifiedFlags()
    {
        // Forces every field into the next export; fromDeviceGroupKnownIssue calls this when
        // importing from any object other than the primary.
        m_deviceGroupIdModified = true;
        m_idModified = true;
        m_isGhostedModified = true;
        m_isIssuePresentModified = true;
        m_issueDescriptionModified = true;
        m_lastModifiedAtModified = true;
        m_lastMofifiedByMuserWidModified = true;
    }

    @Override
    protected void clearModifiedFlags()
    {
        // Resets all flags so that the next toNetObject writes no field until a setter records a
        // change.
        m_deviceGroupIdModified = false;
        m_idModified = false;
        m_isGhostedModified = false;
        m_isIssuePresentModified = false;
        m_issueDescriptionModified = false;
        m_lastModifiedAtModified = false;
        m_lastMofifiedByMuserWidModified = false;
    }


    // ------- Get/Set Member Field Accessors -------

    @Override
    public String getIDString()
    {
        return String.valueOf(getID());
    }

    @Override
    public void setIDString(String newID)
    {
        // Integer.valueOf throws NumberFormatException on a non-numeric string before setID is
        // reached.
        setID(Integer.valueOf(newID));
    }

    public int getDeviceGroupID()
    {
        // The resolved group's own ID wins, so after that group's temporary ID is replaced, this
        // returns the new ID even if m_deviceGroupId still holds the old one.
        if (m_deviceGroup != null)
        {
            return m_deviceGroup.getID();
        }
        return m_deviceGroupId;
    }
    public void setDeviceGroupID(int newValue)
    {
        // Find referenced object to check if new temp reference being set
        DeviceGroup newObj = m_dataAccess.findObject(
                DeviceGroup.class, newValue);
        // Skips the modified flag only for a temp-to-permanent switch of the same group: for
        // example, with m_deviceGroupId -3 and newValue 17 resolving to the same instance already
        // held, nothing is marked; any other change goes through checkModified.
        if (((newValue > 0) && (m_deviceGroupId < 0)) && (newObj == m_deviceGroup))
        {
            // Existing object unchanged
        }
        else
        {
            m_deviceGroupIdModified = checkModified(m_deviceGroupId, newValue, m_deviceGroupIdModified);
        }
        // Detaches from the old group's back-references before attaching to the new one, so the
        // old group stops listing this issue.
        if ((m_deviceGroup != null) && (m_deviceGroup != newObj))
        {
            m_deviceGroup.removeRefDeviceGroupKnownIssue(this);
        }
        // Drops any pending unloaded registration under the old ID before the ID changes.
        if (newValue != m_deviceGroupId)
        {
            // Remove previously set unloaded reference
            removeUnloadedDeviceGroupRef(m_deviceGroupId);
        }
        // A found group gets this issue as a back-reference and any stale unloaded entry for
        // newValue is cleared; otherwise this issue waits in the unloaded map under newValue.
        if (newObj != null)
        {
            newObj.addRefDeviceGroupKnownIssue(this);
            removeUnloadedDeviceGroupRef(newValue);
        }
        else
        {
            addUnloadedDeviceGroupRef(newValue);
        }
        // Assigned after addUnloadedDeviceGroupRef, which resets m_deviceGroup to null, so an
        // unfound group leaves the field null.
        m_deviceGroup = newObj;
        m_deviceGroupId = newValue;
    }
    public DeviceGroup getDeviceGroup()
    {
        if (m_deviceGroup != null)
        {
            return m_deviceGroup;
        }
        // Returns null whenever the group is not resolved, even though getDeviceGroupID may still
        // report a nonzero ID.
        return null;
    }
    public void setDeviceGroup(DeviceGroup newValue)
    {
        // A null group is stored as ID 0, which the unloaded-reference helpers treat as no
        // reference.
        int newID = 0;
        if (newValue != null)
        {
            newID = newValue.getID();
        }
        // Mirrors setDeviceGroupID: the flag is left alone only when the new ID is positive, the
        // old ID is negative and the same instance is already held.
        if (newID <= 0 || m_deviceGroupId >= 0 || newValue != m_deviceGroup)
        {
            m_deviceGroupIdModified = checkModified(m_deviceGroupId, newID, m_deviceGroupIdModified);
        }
        if ((m_deviceGroup != null) && (m_deviceGroup != newValue))
        {
            m_deviceGroup.removeRefDeviceGroupKnownIssue(this);
        }
        if (m_deviceGroupId != newID)
        {
            // Remove previously set unloaded reference
            removeUnloadedDeviceGroupRef(m_deviceGroupId);
        }
        // The ID is stored before the unloaded registration is updated, so both helpers receive
        // newID.
        m_deviceGroupId = newID;
        if (newValue != null)
        {
            newValue.addRefDeviceGroupKnownIssue(this);
            removeUnloadedDeviceGroupRef(newID);
        }
        else
        {
            addUnloadedDeviceGroupRef(newID);
        }
        m_deviceGroup = newValue;
    }

    /**
     * Registers this object as depending on a DeviceGroup that is not loaded.
     */
    void addUnloadedDeviceGroupRef(int refDeviceGroupID)
    {
        // Clearing the resolved object first makes getDeviceGroup return null while waiting; ID 0
        // means no reference, and only the primary object enters the shared map, so clones never
        // do.
        m_deviceGroup = null;
        if (refDeviceGroupID == 0)
        {
            return; // Reference no value
        }
        if (!isPrimaryObject())
        {
            return;
        }
        // The class-level lock guards a map that every instance on the same DataAccess shares; the
        // map and its LinkedHashSet buckets are created lazily, and the set keeps insertion order
        // without duplicates.
        synchronized (DeviceGroupKnownIssue.class)
        {
            if (m_dataAccess.s_DeviceGroupKnownIssueUnloadedDeviceGroupRefs
                    == null)
            {
                m_dataAccess.s_DeviceGroupKnownIssueUnloadedDeviceGroupRefs =
                        new HashMap<Integer,
                        Set<DeviceGroupKnownIssue>>();
            }
            if (!m_dataAccess.s_DeviceGroupKnownIssueUnloadedDeviceGroupRefs
                    .containsKey(refDeviceGroupID))
            {
                m_dataAccess.s_DeviceGroupKnownIssueUnloadedDeviceGroupRefs.put(
                        refDeviceGroupID,
                        new LinkedHashSet<DeviceGroupKnownIssue>());
            }
            m_dataAccess.s_DeviceGroupKnownIssueUnloadedDeviceGroupRefs.get(
                    refDeviceGroupID).add(this);
        }
    }

    private void removeUnloadedDeviceGroupRef(int refDeviceGroupID)
    {
        if (refDeviceGroupID == 0)
        {
            return;
        }
        // Cheap unlocked exit when nothing is registered; the map is checked again under the lock
        // because another thread may null it in between.
        if (m_dataAccess.s_DeviceGroupKnownIssueUnloadedDeviceGroupRefs == null)
        {
            return;
        }
        synchronized (DeviceGroupKnownIssue.class)
        {
            if (m_dataAccess.s_DeviceGroupKnownIssueUnloadedDeviceGroupRefs !=
                    null)
            {
                if (m_dataAccess.s_DeviceGroupKnownIssueUnloadedDeviceGroupRefs
                        .containsKey(refDeviceGroupID))
                {
                    m_dataAccess.s_DeviceGroupKnownIssueUnloadedDeviceGroupRefs
                            .get(refDeviceGroupID).remove(this);
                    // Empty buckets are pruned and an empty map is set to null, matching the lazy
                    // creation in addUnloadedDeviceGroupRef.
                    if (m_dataAccess
                            .s_DeviceGroupKnownIssueUnloadedDeviceGroupRefs.get(
                            refDeviceGroupID).isEmpty())
                    {
                        m_dataAccess
                                .s_DeviceGroupKnownIssueUnloadedDeviceGroupRefs
                                .remove(refDeviceGroupID);
                    }
                    if (m_dataAccess
                            .s_DeviceGroupKnownIssueUnloadedDeviceGroupRefs
                            .isEmpty())
                    {
                        m_dataAccess.s_DeviceGroupKnownIssueUnloadedDeviceGroupRefs =
                                null;
                    }
                }
            }
        }
    }

    /**
     * @return Collection of DeviceGroupKnownIssue depending on (already) unloaded DeviceGroup.
     */
    static Collection<DeviceGroupKnownIssue> getAndClearUnloadedDeviceGroupRefs(
            DeviceGroup loadedDeviceGroup)
    {
        // Takes a DeviceGroup that has just become available and removes its bucket from that
        // group's DataAccess map.
        int loadedDeviceGroupID = loadedDeviceGroup.getID();
        DataAccess dataAccess = loadedDeviceGroup.getDataAccess();

        synchronized (DeviceGroupKnownIssue.class)
        {
            if (dataAccess.s_DeviceGroupKnownIssueUnloadedDeviceGroupRefs == null ||
                    !dataAccess.s_DeviceGroupKnownIssueUnloadedDeviceGroupRefs
                    .containsKey(loadedDeviceGroupID))
            {
                // Returns a fresh empty set rather than null when no issue was waiting.
                return new LinkedHashSet<DeviceGroupKnownIssue>();
            }
            Set<DeviceGroupKnownIssue> refDeviceGroupKnownIssues
                    = dataAccess.s_DeviceGroupKnownIssueUnloadedDeviceGroupRefs
                    .remove(loadedDeviceGroupID);
            if (dataAccess.s_DeviceGroupKnownIssueUnloadedDeviceGroupRefs.isEmpty())
            {
                dataAccess.s_DeviceGroupKnownIssueUnloadedDeviceGroupRefs = null;
            }
            for (DeviceGroupKnownIssue currDeviceGroupKnownIssue : refDeviceGroupKnownIssues)
            {
                // Assigns the field directly, bypassing the setters, so no modified flag changes
                // and no back-reference is added here.
                currDeviceGroupKnownIssue.m_deviceGroup =
                        loadedDeviceGroup;
            }
            return refDeviceGroupKnownIssues;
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

    public int getID()
    {
        // Until a real ID is set, the temporary object ID stands in as the identity.
        if (m_id == 0)
        {
            return getObjectTempID();
        }
        return m_id;
    }
    public void setID(int newValue)
    {
        // The object is untracked before the change and re-tracked afterwards, so tracking
        // reflects the new ID.
        if (m_id <= 0 || m_id != newValue)
        {
            unTrackObject(); // Allow update
        }
        // Example: with m_id 0, temp ID -5 and newValue 42, all three tests fail and the flag is
        // left alone, because a server-assigned ID replacing a temporary one is not an edit.
        if (newValue <= 0 || m_objectTempID >= 0 || m_id > 0)
        {
            m_idModified = checkModified(m_id, newValue, m_idModified);
        }
        m_id = newValue;
        if (m_id > 0)
        {
            // Any positive ID releases the latch, which counts down only once it is set.
            m_objectIDLatch.countDown();
        }
        trackObject();
    }

    public boolean getIsGhosted()
    {
        return m_isGhosted;
    }
    public void setIsGhosted(boolean newValue)
    {
        m_isGhostedModified = checkModified(m_isGhosted, newValue, m_isGhostedModified);
        m_isGhosted = newValue;
    }

    public boolean getIsIssuePresent()
    {
        return m_isIssuePresent;
    }
    public void setIsIssuePresent(boolean newValue)
    {
        m_isIssuePresentModified = checkModified(m_isIssuePresent, newValue, m_isIssuePresentModified);
        m_isIssuePresent = newValue;
    }

    public String getIssueDescription()
    {
        return m_issueDescription;
    }
    public void setIssueDescription(String newValue)
    {
        m_issueDescriptionModified = checkModified(m_issueDescription, newValue, m_issueDescriptionModified);
        m_issueDescription = newValue;
    }

    /**
     * @return COPY of the field: returned Object can safely be mutated
     */
    public Date getLastModifiedAt()
    {
        if (m_lastModifiedAt != null)
        {
            // Returns a clone so that callers cannot alter the stored date.
            return (Date) m_lastModifiedAt.clone();
        }
        return null;
    }
    public void setLastModifiedAt()
    {
        // Stamps the current time; java.sql.Date keeps the full millisecond value even though
        // toString shows only the day.
        setLastModifiedAt(new Date(
                new java.util.Date()
                .getTime()));
    }

    /**
     * java.sql.Date prints only the date part, in yyyy-mm-dd form.
     */
    public String getLastModifiedAtString()
    {
        if (m_lastModifiedAt == null)
        {
            return null;
        }
        return m_lastModifiedAt.toString();
    }
    public void setLastModifiedAt(Date newValue)
    {
        // Stores the given reference without copying it.
        m_lastModifiedAtModified = checkModified(m_lastModifiedAt, newValue, m_lastModifiedAtModified);
        m_lastModifiedAt = newValue;
    }

    public int getLastMofifiedByMuserWID()
    {
        // Same precedence as getDeviceGroupID: the resolved user's ID wins over the stored one.
        if (m_lastMofifiedByMuser != null)
        {
            return m_lastMofifiedByMuser.getID();
        }
        return m_lastMofifiedByMuserWid;
    }
    public void setLastMofifiedByMuserWID(int newValue)
    {
        // Find referenced object to check if new temp reference being set
        Muser newObj = m_dataAccess.findObject(
                Muser.class, newValue);
        // Same rule as setDeviceGroupID, applied to the Muser link and its unloaded map.
        if (((newValue > 0) && (m_lastMofifiedByMuserWid < 0)) && (newObj == m_lastMofifiedByMuser))
        {
            // Existing object unchanged
        }
        else
        {
            m_lastMofifiedByMuserWidModified = checkModified(m_lastMofifiedByMuserWid, newValue, m_lastMofifiedByMuserWidModified);
        }
        if ((m_lastMofifiedByMuser != null) && (m_lastMofifiedByMuser != newObj))
        {
            m_lastMofifiedByMuser.removeRefLastMofifiedByDeviceGroupKnownIssue(this);
        }
        if (newValue != m_lastMofifiedByMuserWid)
        {
            // Remove previously set unloaded reference
            removeUnloadedLastMofifiedByMuserRef(m_lastMofifiedByMuserWid);
        }
        if (newObj != null)
        {
            newObj.addRefLastMofifiedByDeviceGroupKnownIssue(this);
            removeUnloadedLastMofifiedByMuserRef(newValue);
        }
        else
        {
            addUnloadedLastMofifiedByMuserRef(newValue);
        }
        m_lastMofifiedByMuser = newObj;
        m_lastMofifiedByMuserWid = newValue;
    }
    public Muser getLastMofifiedByMuser()
    {
        if (m_lastMofifiedByMuser != null)
        {
            return m_lastMofifiedByMuser;
        }
        return null;
    }
    public void setLastMofifiedByMuser(Muser newValue)
    {
        int newID = 0;
        if (newValue != null)
        {
            newID = newValue.getID();
        }
        // Same condition as in setDeviceGroup, applied to the Muser link.
        if (newID <= 0 || m_lastMofifiedByMuserWid >= 0 || newValue != m_lastMofifiedByMuser)
        {
            m_lastMofifiedByMuserWidModified = checkModified(m_lastMofifiedByMuserWid, newID, m_lastMofifiedByMuserWidModified);
        }
        if ((m_lastMofifiedByMuser != null) && (m_lastMofifiedByMuser != newValue))
        {
            m_lastMofifiedByMuser.removeRefLastMofifiedByDeviceGroupKnownIssue(this);
        }
        if (m_lastMofifiedByMuserWid != newID)
        {
            // Remove previously set unloaded reference
            removeUnloadedLastMofifiedByMuserRef(m_lastMofifiedByMuserWid);
        }
        m_lastMofifiedByMuserWid = newID;
        if (newValue != null)
        {
            newValue.addRefLastMofifiedByDeviceGroupKnownIssue(this);
            removeUnloadedLastMofifiedByMuserRef(newID);
        }
        else
        {
            addUnloadedLastMofifiedByMuserRef(newID);
        }
        m_lastMofifiedByMuser = newValue;
    }

    /**
     * Registers this object as depending on a Muser that is not loaded.
     */
    void addUnloadedLastMofifiedByMuserRef(int refMuserID)
    {
        // Same scheme as addUnloadedDeviceGroupRef, using the separate map for last-modifier
        // users.
        m_lastMofifiedByMuser = null;
        if (refMuserID == 0)
        {
            return; // Reference no value
        }
        if (!isPrimaryObject())
        {
            return;
        }
        synchronized (DeviceGroupKnownIssue.class)
        {
            if (m_dataAccess.s_DeviceGroupKnownIssueUnloadedLastMofifiedByMuserRefs
                    == null)
            {
                m_dataAccess.s_DeviceGroupKnownIssueUnloadedLastMofifiedByMuserRefs =
                        new HashMap<Integer,
                        Set<DeviceGroupKnownIssue>>();
            }
            if (!m_dataAccess.s_DeviceGroupKnownIssueUnloadedLastMofifiedByMuserRefs
                    .containsKey(refMuserID))
            {
                m_dataAccess.s_DeviceGroupKnownIssueUnloadedLastMofifiedByMuserRefs.put(
                        refMuserID,
                        new LinkedHashSet<DeviceGroupKnownIssue>());
            }
            m_dataAccess.s_DeviceGroupKnownIssueUnloadedLastMofifiedByMuserRefs.get(
                    refMuserID).add(this);
        }
    }

    private void removeUnloadedLastMofifiedByMuserRef(int refMuserID)
    {
        if (refMuserID == 0)
        {
            return;
        }
        // Unlocked shortcut, rechecked under the lock as in removeUnloadedDeviceGroupRef.
        if (m_dataAccess.s_DeviceGroupKnownIssueUnloadedLastMofifiedByMuserRefs == null)
        {
            return;
        }
        synchronized (DeviceGroupKnownIssue.class)
        {
            if (m_dataAccess.s_DeviceGroupKnownIssueUnloadedLastMofifiedByMuserRefs !=
                    null)
            {
                if (m_dataAccess.s_DeviceGroupKnownIssueUnloadedLastMofifiedByMuserRefs
                        .containsKey(refMuserID))
                {
                    m_dataAccess.s_DeviceGroupKnownIssueUnloadedLastMofifiedByMuserRefs
                            .get(refMuserID).remove(this);
                    if (m_dataAccess
                            .s_DeviceGroupKnownIssueUnloadedLastMofifiedByMuserRefs.get(
                            refMuserID).isEmpty())
                    {
                        m_dataAccess
                                .s_DeviceGroupKnownIssueUnloadedLastMofifiedByMuserRefs
                                .remove(refMuserID);
                    }
                    if (m_dataAccess
                            .s_DeviceGroupKnownIssueUnloadedLastMofifiedByMuserRefs
                            .isEmpty())
                    {
                        m_dataAccess.s_DeviceGroupKnownIssueUnloadedLastMofifiedByMuserRefs =
                                null;
                    }
                }
            }
        }
    }

    /**
     * @return Collection of DeviceGroupKnownIssue depending on (already) unloaded Muser.
     */
    static Collection<DeviceGroupKnownIssue> getAndClearUnloadedLastMofifiedByMuserRefs(
            Muser loadedMuser)
    {
        // Called with a Muser that has just become available; its waiting issues get the instance
        // assigned directly, with no setter or flag change.
        int loadedMuserID = loadedMuser.getID();
        DataAccess dataAccess = loadedMuser.getDataAccess();

        synchronized (DeviceGroupKnownIssue.class)
        {
            if (dataAccess.s_DeviceGroupKnownIssueUnloadedLastMofifiedByMuserRefs == null ||
                    !dataAccess.s_DeviceGroupKnownIssueUnloadedLastMofifiedByMuserRefs
                    .containsKey(loadedMuserID))
            {
                return new LinkedHashSet<DeviceGroupKnownIssue>();
            }
            Set<DeviceGroupKnownIssue> refDeviceGroupKnownIssues
                    = dataAccess.s_DeviceGroupKnownIssueUnloadedLastMofifiedByMuserRefs
                    .remove(loadedMuserID);
            if (dataAccess.s_DeviceGroupKnownIssueUnloadedLastMofifiedByMuserRefs.isEmpty())
            {
                dataAccess.s_DeviceGroupKnownIssueUnloadedLastMofifiedByMuserRefs = null;
            }
            for (DeviceGroupKnownIssue currDeviceGroupKnownIssue : refDeviceGroupKnownIssues)
            {
                currDeviceGroupKnownIssue.m_lastMofifiedByMuser =
                        loadedMuser;
            }
            return refDeviceGroupKnownIssues;
        }
    }

    @Override
    public void setUIDisplay(String uiDisplay)
    {
        m_uiDisplay = uiDisplay;
    }

    @Override
    public String toString()
    {
        // Shows the display text set through setUIDisplay, or a fixed placeholder when none has
        // been set.
        if (m_uiDisplay != null)
        {
            return m_uiDisplay;
        }
        return "<unnamed>";
    }
    // ------- Internal searches and object tracking -------

    /**
     * Tracks object references for fast internal searches
     */
    @Override
    public void trackReferences()
    {
        // Runs only on the primary object; each link is resolved by ID through DataAccess and
        // either registered as a back-reference or parked in its unloaded map, and fromNetObject
        // calls this after all fields are read.
        if (!isPrimaryObject())
        {
            return;
        }
        if (m_deviceGroup == null)
        {
            // findObject receives the stored ID as-is, including 0; the unloaded helper then
            // ignores 0.
            m_deviceGroup = m_dataAccess.findObject(DeviceGroup.class, m_deviceGroupId);
        }
        if (m_deviceGroup != null)
        {
            m_deviceGroup.addRefDeviceGroupKnownIssue(this);
        }
        else
        {
            addUnloadedDeviceGroupRef(m_deviceGroupId);
        }

        if (m_lastMofifiedByMuser == null)
        {
            m_lastMofifiedByMuser = m_dataAccess.findObject(Muser.class, m_lastMofifiedByMuserWid);
        }
        if (m_lastMofifiedByMuser != null)
        {
            m_lastMofifiedByMuser.addRefLastMofifiedByDeviceGroupKnownIssue(this);
        }
        else
        {
            addUnloadedLastMofifiedByMuserRef(m_lastMofifiedByMuserWid);
        }

    }

    @Override
    public void untrackReferences(boolean unloadingObject)
    {
        // Undoes trackReferences: removes the back-references from both linked objects and any
        // unloaded entries under the current IDs, while leaving the IDs themselves unchanged.
        if (!isPrimaryObject())
        {
            return;
        }
        if (m_deviceGroup != null)
        {
            m_deviceGroup.removeRefDeviceGroupKnownIssue(this);
            m_deviceGroup = null;
        }
        // Remove unloaded reference (if it still exists)
        removeUnloadedDeviceGroupRef(m_deviceGroupId);

        if (m_lastMofifiedByMuser != null)
        {
            m_lastMofifiedByMuser.removeRefLastMofifiedByDeviceGroupKnownIssue(this);
            m_lastMofifiedByMuser = null;
        }
        // Remove unloaded reference (if it still exists)
        removeUnloadedLastMofifiedByMuserRef(m_lastMofifiedByMuserWid);

    }

    @Override
    protected void deleteCascade()
    {
    }

    @Override
    public boolean equals(int uniqueID)
    {
        // Matches either the permanent or the temporary ID through matchObjectID.
        if (matchObjectID(uniqueID))
        {
            return true;
        }
        return false;
    }

    @Override
    public boolean equals(Object thatObject)
    {
        if (this == thatObject)
        {
            return true;
        }
        if (!(thatObject instanceof DeviceGroupKnownIssue))
        {
            return false;
        }
        DeviceGroupKnownIssue aObject = (DeviceGroupKnownIssue) thatObject;
        // Two objects are equal when this one matches the other's permanent ID or its temporary
        // ID, so a copy still holding only the temporary ID compares equal.
        if (!(matchObjectID(aObject.getID())
        || matchObjectID(aObject.getObjectTempID())))
        {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode()
    {
        // A constant keeps hashCode consistent with equals, whose answer depends on IDs that
        // change when temporary IDs are replaced; the price is that every instance shares one hash
        // bucket.
        return 0;
    }

    @Override
    public boolean updateObjectID(Class<? extends DataObject> objectType, int objectTempID, String objectNewID)
    {
        // Called when a temporary ID of some type receives a permanent ID; every field holding
        // that type is checked. Example: type DeviceGroup, temp -4 and new "12" with
        // m_deviceGroupId -4 leads to setDeviceGroupID(12).
        boolean updatedObjectID = false;
        if (objectType.equals(DeviceGroup.class))
        {
            if (m_deviceGroupId == objectTempID)
            {
                this.setDeviceGroupID(Integer.valueOf(objectNewID));
                updatedObjectID = true;
            }
        }
        // The object's own ID is replaced only when the type is exactly this class and the
        // temporary ID matches.
        if (m_objectTempID == objectTempID && objectType.equals(this.getClass()))
        {
            this.setID(Integer.valueOf(objectNewID));
            updatedObjectID = true;
        }
        if (objectType.equals(Muser.class))
        {
            if (m_lastMofifiedByMuserWid == objectTempID)
            {
                this.setLastMofifiedByMuserWID(Integer.valueOf(objectNewID));
                updatedObjectID = true;
            }
        }
        // Read into a local once; the before-changed clone receives the same ID update, and then
        // its references are untracked.
        DataObject beforeChangedClone = m_beforeChangedClone;
        // In case before-changed clone is listening, remove resolved references
        if (beforeChangedClone != null)
        {
            beforeChangedClone.updateObjectID(
                    objectType, objectTempID, objectNewID);
            beforeChangedClone.untrackReferences(false);
        }
        return updatedObjectID;
    }

    @Override
    public DataObject cloneDataObject()
    {
        // The copy is bound to this object's primary and receives every field, including both IDs.
        DeviceGroupKnownIssue cloneObj = new DeviceGroupKnownIssue(
                (DeviceGroupKnownIssue) m_primaryObject);
        cloneObj.fromDeviceGroupKnownIssue(this, true);
        return cloneObj;
    }

    @Override
    public void fromDataObject(DataObject importObj)
    {
        fromDeviceGroupKnownIssue((DeviceGroupKnownIssue) importObj, true);
    }
    /**
     * Field values (NOT including collections) are copied from import object
     */
    public void fromDeviceGroupKnownIssue(DeviceGroupKnownIssue importObj, boolean copyIDs)
    {
        // The setter keeps back-references right, then the source's modified flag overrides
        // whatever the setter recorded.
        setDeviceGroupID(importObj.getDeviceGroupID());
        m_deviceGroupIdModified = importObj.m_deviceGroupIdModified;
        if (copyIDs)
        {
            // The temporary ID is copied directly, while the real ID is copied only when positive,
            // so a source without one leaves this ID unchanged.
            m_objectTempID = importObj.m_objectTempID;
            if (importObj.getID() > 0)
            {
                setID(importObj.getID());
            }
            m_idModified = importObj.m_idModified;
        }
        setIsGhosted(importObj.getIsGhosted());
        m_isGhostedModified = importObj.m_isGhostedModified;
        setIsIssuePresent(importObj.getIsIssuePresent());
        m_isIssuePresentModified = importObj.m_isIssuePresentModified;
        setIssueDescription(importObj.getIssueDescription());
        m_issueDescriptionModified = importObj.m_issueDescriptionModified;
        if (importObj.getLastModifiedAt() != null)
        {
            setLastModifiedAt((Date) importObj.getLastModifiedAt().clone());
        }
        else
        {
            setLastModifiedAt(null);
        }
        m_lastModifiedAtModified = importObj.m_lastModifiedAtModified;
        setLastMofifiedByMuserWID(importObj.getLastMofifiedByMuserWID());
        m_lastMofifiedByMuserWidModified = importObj.m_lastMofifiedByMuserWidModified;
        // Copying from anything other than the primary marks every field modified, so the whole
        // object is exported next time.
        if (importObj != m_primaryObject)
        {
            // Register all fields modified
            markAllModifiedFlags();
        }
    }


    @Override
    public void fromNetObject(NetObject importObj)
    {
        // The first import treats the object as new while its setters run; both flags are updated
        // at the end.
        if (!m_hasBeenReceived)
        {
            m_newObject = true;
        }
        // The ID is applied only when positive, and every other field only when its key is
        // present, so a partial message leaves the missing fields unchanged.
        if (importObj.getInt("ID") > 0)
        {
            setID(importObj.getInt("ID"));
        }
        if (importObj.contains("DeviceGroupID"))
        {
            setDeviceGroupID(importObj.getInt("DeviceGroupID"));
        }
        if (importObj.contains("IsGhosted"))
        {
            setIsGhosted(importObj.getBool("IsGhosted"));
        }
        if (importObj.contains("IsIssuePresent"))
        {
            setIsIssuePresent(importObj.getBool("IsIssuePresent"));
        }
        if (importObj.contains("IssueDescription"))
        {
            setIssueDescription(importObj.getString("IssueDescription"));
        }
        if (importObj.contains("LastModifiedAt"))
        {
            // A value of 0 stands for a null date, which matches how toNetObject writes null.
            if (importObj.getLong("LastModifiedAt") != 0)
            {
                setLastModifiedAt(new Date(importObj.getLong("LastModifiedAt")));
            }
            else
            {
                setLastModifiedAt(null);
            }
        }
        if (importObj.contains("LastMofifiedByMuserWID"))
        {
            setLastMofifiedByMuserWID(importObj.getInt("LastMofifiedByMuserWID"));
        }
        // References are resolved only after both link IDs have been read.
        trackReferences();
        m_newObject = false;
        m_hasBeenReceived = true;
    }

    @Override
    public void toNetObject(NetObject exportObj)
    {
        // Each field is written only when flagged modified, so an unchanged object produces an
        // empty export.
        if (m_deviceGroupIdModified)
        {
            exportObj.putInt("DeviceGroupID", m_deviceGroupId);
        }
        if (m_idModified)
        {
            // TempID travels with ID so the receiver can match the temporary identity to the
            // permanent one.
            exportObj.putInt("TempID", m_objectTempID);
            exportObj.putInt("ID", m_id);
        }
        if (m_isGhostedModified)
        {
            exportObj.putBool("IsGhosted", m_isGhosted);
        }
        if (m_isIssuePresentModified)
        {
            exportObj.putBool("IsIssuePresent", m_isIssuePresent);
        }
        if (m_issueDescriptionModified)
        {
            exportObj.putString("IssueDescription", m_issueDescription);
        }
        if (m_lastModifiedAtModified)
        {
            if (m_lastModifiedAt != null)
            {
                exportObj.putLong("LastModifiedAt", m_lastModifiedAt.getTime());
            }
            else
            {
                // A null date is sent as 0, which fromNetObject reads back as null.
                exportObj.putLong("LastModifiedAt", 0);
            }
        }
        if (m_lastMofifiedByMuserWidModified)
        {
            exportObj.putInt("LastMofifiedByMuserWID", m_lastMofifiedByMuserWid);
        }
    }

}
