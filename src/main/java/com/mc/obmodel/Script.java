package com.mc.obmodel;

import com.mc.common.model.AbstractDataObjectKey;
import com.mc.net.NetObject;

import java.sql.Date;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Client-side Script record. Each attribute carries its own modified flag, and only flagged
 * attributes go to the server. A by-reference attribute is held both as a shadow ID and as a
 * loaded object. Referrers of this script sit in per-type reverse caches. References to objects
 * not loaded yet wait in unload caches on the DataAccess, keyed by the missing object's ID.
 */
public class Script
    extends DataCollection
{
    public Script(DataAccess dataAccess,
                  boolean newClientObject)
    {
        // Script records use integer keys, which is what getIDString and setIDString convert to
        // and from.
        super(dataAccess,
              newClientObject,
              AbstractDataObjectKey.Type.INT);
    }

    public Script(DataAccess dataAccess,
                  DataCollection parentCollection,
                  boolean newClientObject)
    {
        super(dataAccess,
              parentCollection,
              newClientObject,
              AbstractDataObjectKey.Type.INT);
    }

    public Script(Script primaryObject)
    {
        // This builds a copy tied to the given primary object. cloneDataObject relies on it, and
        // the copy's values come from fromScript.
        super(primaryObject);
    }

    @Override
	protected void markModified(DataTransaction joinTransaction)
    {
        // Stamping happens only on the first change to an existing primary object. Objects that
        // are already modified or new, and non-primary copies, skip both super.markModified and
        // the stamp, so repeated edits do not move LastModified again.
        if (isModifiedObject() ||
            isNewObject() ||
            !isPrimaryObject())
        {
            // No need to mark modified
            return;
        }

        // The base class marks the object first. The editor stamp that follows applies only to
        // changes made locally.
        super.markModified(joinTransaction);
        
        if (!isReceivedObject())
        {
        	// Since this isn't a received object (i.e. one coming from the server), we must have
        	// been modified by the perspective user
   	        setLastModified(false);
            // Both the time stamp and the editor are applied with flag checks off, so recording
            // who edited does not by itself raise the LastModified or ModifiedByMuserWID modified
            // flags.
            setModifiedByMuser(m_dataAccess.getMuser(), false);
        }
    }

    /**
     * Field containing the UI display value for the object, acquired from a particular <code>DataAccess</code> implementation.
     */
    protected String m_uiDisplay = null;
    /**
     * Field for tracking modifications to attribute CheckinDesc.
     */
    private boolean m_checkinDescModified;
    /**
     * Field containing the check-in description.
     */
    private String m_checkinDesc = null;
    /**
     * Field for tracking modifications to attribute CodesetID.
     */
    private boolean m_codesetIdModified;
    /**
     * Field containing the ID of the code set.
     */
    private int m_codesetId = 0;
    /**
     * Field for tracking modifications to attribute DataTableSID.
     */
    private boolean m_dataTableSidModified;
    /**
     * Field for caching the shadow ID of the data table referenced via attribute DataTableSID.
     */
    private int m_dataTableSid = 0;
    /**
     * Field containing the reference to the data table.
     */
    private DataTable m_dataTable = null;
    /**
     * Field for tracking modifications to attribute ID.
     */
    private boolean m_idModified;
    /**
     * Field which contains the unique identifier assigned to this specific object.
     */
    private int m_id = 0;
    /**
     * Field for tracking modifications to attribute IsApproved.
     */
    private boolean m_isApprovedModified;
    /**
     * Field containing the approval status.
     */
    private boolean m_isApproved = false;
    /**
     * Field for tracking modifications to attribute IsDeleted.
     */
    private boolean m_isDeletedModified;
    /**
     * Field indicating whether this object is marked as deleted.
     */
    private boolean m_isDeleted = false;
    /**
     * Field for tracking modifications to attribute IsOverridden.
     */
    private boolean m_isOverriddenModified;
    /**
     * Field containing a flag for whether this script is overridden.
     */
    private boolean m_isOverridden = false;
    /**
     * Field for tracking modifications to attribute LastModified.
     */
    private boolean m_lastModifiedModified;
    /**
     * Field containing the last modification date/time.
     */
    private Date m_lastModified = new Date(System.currentTimeMillis());
    /**
     * Field for tracking modifications to attribute ModifiedByMuserWid.
     */
    private boolean m_modifiedByMuserWidModified;
    /**
     * Field to cache the shadow ID of the last user to modify this record.
     */
    private int m_modifiedByMuserWid = 0;
    /**
     * Field containing the reference to the last user to modify this record.
     */
    private Muser m_modifiedByMuser = null;
    /**
     * Field for tracking modifications to attribute NumDevices.
     */
    private boolean m_numDevicesModified;
    /**
     * Field containing the number of devices.
     */
    private int m_numDevices = 0;
    /**
     * Field for tracking modifications to attribute ScriptOverrideID.
     */
    private boolean m_scriptOverrideIdModified;
    /**
     * Field for caching the shadow ID of the script override referenced via attribute ScriptOverrideID.
     */
    private int m_scriptOverrideId = 0;
    /**
     * Field containing the reference to the script override.
     */
    private ScriptOverride m_scriptOverride = null;
    /**
     * Field for tracking modifications to attribute ScriptsetID.
     */
    private boolean m_scriptsetIdModified;
    /**
     * Field for caching the shadow ID of the scriptset of which this script is a part.
     */
    private int m_scriptsetId = 0;
    /**
     * Field containing the reference to the scriptset of which this script is a part.
     */
    private Scriptset m_scriptset = null;
    /**
     * Field for tracking modifications to attribute Version.
     */
    private boolean m_versionModified;
    /**
     * Field containing the version number assigned to this script.
     */
    private int m_version = 0;
    /**
     * Field for tracking modifications to attribute WatchID.
     */
    private boolean m_watchIdModified;
    /**
     * Field to represent the watch ID associated with the object.
     */
    private int m_watchId = 0;

    /**
     * This must list every attribute flag. One that is left out is not exported after fromScript
     * copies from a non-primary source.
     */
    @Override
	protected void markAllModifiedFlags()
    {
        m_checkinDescModified = true;
        m_codesetIdModified = true;
        m_dataTableSidModified = true;
        m_idModified = true;
        m_isApprovedModified = true;
        m_isDeletedModified = true;
        m_isOverriddenModified = true;
        m_lastModifiedModified = true;
        m_modifiedByMuserWidModified = true;
        m_numDevicesModified = true;
        m_scriptOverrideIdModified = true;
        m_scriptsetIdModified = true;
        m_versionModified = true;
        m_watchIdModified = true;
    }

    /**
     * This is the counterpart of markAllModifiedFlags and must cover the same set of flags.
     */
    @Override
	protected void clearModifiedFlags()
    {
        m_checkinDescModified = false;
        m_codesetIdModified = false;
        m_dataTableSidModified = false;
        m_idModified = false;
        m_isApprovedModified = false;
        m_isDeletedModified = false;
        m_isOverriddenModified = false;
        m_lastModifiedModified = false;
        m_modifiedByMuserWidModified = false;
        m_numDevicesModified = false;
        m_scriptOverrideIdModified = false;
        m_scriptsetIdModified = false;
        m_versionModified = false;
        m_watchIdModified = false;
    }

    /**
     * Method that gets the value of the object ID as a String.
     *
     * @ul
     *   <li><code>getIDString()</code> - String value for the ID.
     * </ul>
     */
    @Override
	public String getIDString()
    {
        // This returns the temp ID as text while no real ID is set, so the string can be negative.
        return String.valueOf(getID());
    }

    /**
     * Method that sets the value of the object ID from a String.
     *
     * @ul
     *   <li><code>setIDString(String)</code> - String value for ID.
     * </ul>
     */
    @Override
	public void setIDString(String newID)
    {
        // Integer.valueOf throws NumberFormatException for non-numeric text, and the result is
        // unboxed into setID, so the same real-ID rules apply.
        setID(Integer.valueOf(newID));
    }

    /**
     * Method that gets the value of the <code>CheckinDesc</code> attribute.
     */
    public String getCheckinDesc()
    {
        return m_checkinDesc;
    }

    /**
     * Method that sets the value of the <code>CheckinDesc</code> attribute, truncated to 128 characters.
     *
     * @param newValue New value.
     */
    public void setCheckinDesc(String newValue)
    {
        if (newValue != null)
        {
            if (newValue.length() > 128)
            {
                // Example: a 200-character value keeps characters 0 to 127. Truncation happens
                // before the comparison, so setting the same long text twice is not seen as a
                // change. A null value passes through unchanged.
                newValue = newValue.substring(0,128);
            }
        }
        // The comparison runs before the field is overwritten, because it needs the old value.
        m_checkinDescModified = checkModified(m_checkinDesc,newValue,m_checkinDescModified);
        m_checkinDesc = newValue;
    }

    /**
     * Method that gets the value of the <code>CodesetID</code> attribute.
     */
    public int getCodesetID()
    {
        return m_codesetId;
    }

    /**
     * Method that sets the value of the <code>CodesetID</code> attribute.
     *
     * @param newValue New value.
     */
    public void setCodesetID(int newValue)
    {
        // This is a plain value, not a by-reference attribute, so no object lookup or unload queue
        // is involved.
        m_codesetIdModified = checkModified(m_codesetId,newValue,m_codesetIdModified);
        m_codesetId = newValue;
    }

    /**
     * Method that gets the by-reference value of the <code>DataTableSID</code> attribute.
     *
     * <pre>Description: This is the shadow ID of the DataTable object referenced by this Script object.</pre>
     */
    public int getDataTableSID()
    {
        // Prefer the ID of the referenced object when it is loaded, otherwise use the cached shadow ID
        if (m_dataTable != null)
        {
            // When the DataTable is loaded, its current ID wins over the cached shadow ID. After
            // the target swaps its temp ID for a real one, this getter reports the new value even
            // if m_dataTableSid still holds the old one.
            return m_dataTable.getID();
        }
        else
        {
            return m_dataTableSid;
        }
    }

    /**
     * Method that sets the by-reference value of the <code>DataTableSID</code> attribute.
     *
     * <pre>Description: This is the shadow ID of the DataTable object referenced by this Script object.</pre>
     *
     * @param newValue New value.
     */
    public void setDataTableSID(int newValue)
    {
        // Load the referenced object managed via this shadow ID, if one exists
        DataTable newObj = m_dataAccess.findObject(DataTable.class,newValue);

        // A real ID replacing a temp ID of the same referenced object is not a modification
        if ((newValue <= 0) ||
            (m_dataTableSid >= 0) ||
            (newObj != m_dataTable))
        {
            // Since the new value and the old value don't correspond to the same object reference, flag as modified
            m_dataTableSidModified = checkModified(m_dataTableSid,newValue,m_dataTableSidModified);
        }

        // The flag check above has to run before m_dataTableSid is overwritten, because it
        // compares the old and new shadow IDs. It is skipped only when a positive ID replaces a
        // negative temp ID and both resolve to the same loaded DataTable. Example: old shadow ID
        // -5, new value 42, and findObject(42) returns the object already held, so the flag stays
        // as it was. Any other change, including a change to 0 or to another negative ID, goes
        // through checkModified.
        if ((m_dataTable != null) &&
            (m_dataTable != newObj))
        {
            // Stop the previously referenced object from tracking this object
            m_dataTable.removeRefScript(this);
        }

        // If the shadow ID is being changed, remove any entry for the previous shadow id from unload cache
        if (newValue != m_dataTableSid)
        {
            // The old entry is removed before any new one is added, so the script is never queued
            // under two DataTable IDs at once.
            removeUnloadedDataTableRef(m_dataTableSid);
        }
        
        // When the target is found, any stale queue entry under the new ID is removed too.
        // Otherwise the script could be resolved a second time when that ID is reported as loaded.
        if (newObj != null)
        {
            // Have the referenced object track this object
            newObj.addRefScript(this);
            // For the new child object just added, remove the reference from the unload cache
            removeUnloadedDataTableRef(newValue);
        }
        else
        {
            // Since the new object could not be found locally, add an entity to the unload cache
            // to allow the new object to be added later if received from a partial or full replication
            addUnloadedDataTableRef(newValue);
        }
        
        // Set the reference for the object, and supply the shadow ID
        m_dataTable = newObj;
        // The shadow ID is written last here. addUnloadedDataTableRef above nulls m_dataTable, and
        // the assignment just before this line sets it back.
        m_dataTableSid = newValue;
    }

    /**
     * Method that gets the by-reference object referenced for the <code>DataTableSID</code> attribute.
     *
     * @return The object referenced through the DataTableSID attribute.
     */
    public DataTable getDataTable()
    {
        // This returns null whenever the target is not loaded locally, even if a non-zero shadow
        // ID is held.
        if (m_dataTable != null)
        {
            return m_dataTable;
        }
        else
        {
            return null;
        }
    }

    /**
     * Method that sets the by-reference object referenced for the <code>DataTableSID</code> attribute.
     *
     * @param newValue The new object to be linked via the DataTableSID attribute.
     */
    public void setDataTable(DataTable newValue)
    {
        // newID is newValue's current getID(), which is a negative temp ID for an unsaved object.
        // Any ID of 0 or below always goes through checkModified.
        int newID;
        
        if (newValue != null)
        {
            newID = newValue.getID();
        }
        else
        {
            // A null object maps to shadow ID 0. addUnloadedDataTableRef then only clears the
            // reference and queues nothing.
            newID = 0;
        }
        
        // A real ID replacing a temp ID of the same referenced object is not a modification
        if ((newID <= 0) ||
            (m_dataTableSid >= 0) ||
            (newValue != m_dataTable))
        {
            // Since the new value and the old value don't correspond to the same object reference, flag as modified
            m_dataTableSidModified = checkModified(m_dataTableSid,newID,m_dataTableSidModified);
        }

        // Detaching from the old target happens before attaching to the new one. Passing the same
        // object again keeps its reverse link as it was.
        if ((m_dataTable != null) &&
            (m_dataTable != newValue))
        {
            // Stop the previously referenced object from tracking this object
            m_dataTable.removeRefScript(this);
        }
        
        // If the shadow ID is being changed, remove any entry for the previous shadow id from unload cache
        if (m_dataTableSid != newID)
        {
            // The old shadow ID is dequeued before m_dataTableSid is overwritten, because it is
            // passed in from the field itself.
            removeUnloadedDataTableRef(m_dataTableSid);
        }
        
        // Save the new shadow ID
        m_dataTableSid = newID;
        
        // Unlike setDataTableSID, this stores the shadow ID before queuing, and the object
        // reference is restored after addUnloadedDataTableRef has cleared it.
        if (newValue != null)
        {
            // Have the referenced object track this object
            newValue.addRefScript(this);
            // For the new child object just added, remove the reference from the unload cache
            removeUnloadedDataTableRef(newID);
        }
        else
        {
            // Since the new object could not be found locally, add an entity to the unload cache
            // to allow the new object to be added later if received from a partial or full replication
            addUnloadedDataTableRef(newID);
        }
        
        // Set the reference for the object
        m_dataTable = newValue;
    }

    void addUnloadedDataTableRef(int refDataTableID)
    {
        // The reference is cleared before the early returns, so even for ID 0 or a non-primary
        // object the loaded reference is dropped. Callers that hold an object assign it again
        // afterwards.
        m_dataTable = null;
        
        // Shadow ID 0 means no reference, so it is never a key in the unload map.
        if (refDataTableID == 0)
        {
            // Since no reference is being set, do not add an entity to the unload cache
            return;
        }
        
        // Only primary objects are queued. Copies never receive a reference when the target object
        // loads later.
        if (!isPrimaryObject())
        {
            // Only add entries for the primary objects
            return;
        }
        
        // The lock is the Script class, not the DataAccess that owns the map. Maps belonging to
        // different DataAccess instances therefore share a single lock.
        synchronized (Script.class)
        {
            if (m_dataAccess.s_ScriptUnloadedDataTableRefs == null)
            {
                // Create the unload cache, if not already created, to keep track of references to objects that haven't been loaded yet
                m_dataAccess.s_ScriptUnloadedDataTableRefs = new HashMap<Integer,Set<Script>>();
            }
            
            // The set is keyed by the shadow ID, which may be a negative temp ID. A LinkedHashSet
            // keeps the queuing order and ignores adding the same script twice.
            if (!m_dataAccess.s_ScriptUnloadedDataTableRefs.containsKey(refDataTableID))
            {
                // Add a new set to the unload cache, using the references shadow ID as the key, to track objects that reference an object that isn't loaded yet
                m_dataAccess.s_ScriptUnloadedDataTableRefs.put(refDataTableID,
                                                              new LinkedHashSet<Script>());
            }
            
            // Add the current object to the unload cache, to track that this object references an object that isn't loaded yet
            m_dataAccess.s_ScriptUnloadedDataTableRefs.get(refDataTableID).add(this);
        }
    }
    
    private void removeUnloadedDataTableRef(int refDataTableID)
    {
        if (refDataTableID == 0)
        {
            // Since no reference is being unset, nothing to remove from the unload cache
            return;
        }
        
        // This unlocked null test is only a shortcut. The decision is made again under the lock
        // below, because another thread may have nulled the map in between.
        if (m_dataAccess.s_ScriptUnloadedDataTableRefs == null)
        {
            // Since no entries exist in the unload cache, return now as nothing to remove
            return;
        }
        
        synchronized (Script.class)
        {
            if (m_dataAccess.s_ScriptUnloadedDataTableRefs != null)
            {
                if (m_dataAccess.s_ScriptUnloadedDataTableRefs.containsKey(refDataTableID))
                {
                    // Remove this object from the set being used to hold unloaded objects referencing this object, using the provided shadow ID
                    m_dataAccess.s_ScriptUnloadedDataTableRefs.get(refDataTableID).remove(this);
                    
                    // Empty sets are removed so containsKey always means at least one script is
                    // waiting on that ID.
                    if (m_dataAccess.s_ScriptUnloadedDataTableRefs.get(refDataTableID).isEmpty())
                    {
                        // Since there are no longer any references held in this set, remove the set from the map and clean up some memory
                        m_dataAccess.s_ScriptUnloadedDataTableRefs.remove(Integer.valueOf(refDataTableID));
                    }
                    
                    // The map is reset to null when its last set is removed.
                    // addUnloadedDataTableRef creates it again on demand.
                    if (m_dataAccess.s_ScriptUnloadedDataTableRefs.isEmpty())
                    {
                        // Since there are no longer any references held in any set, reset the reference to the map and clean up some memory
                        m_dataAccess.s_ScriptUnloadedDataTableRefs = null;
                    }
                }
            }
        }
    }
        
    /**
     * The lookup key is whatever getID() returns at this moment, a temp ID if no real one is set
     * yet. Only scripts queued under that exact value are resolved.
     */
    static Collection<Script> getAndClearUnloadedDataTableRefs(DataTable loadedDataTable)
    {
        int loadedDataTableID = loadedDataTable.getID();
        DataAccess dataAccess = loadedDataTable.getDataAccess();
        
        synchronized (Script.class)
        {
            // A fresh empty set is returned rather than null, so callers can loop over the result
            // without a check.
            if (dataAccess.s_ScriptUnloadedDataTableRefs == null ||
                !dataAccess.s_ScriptUnloadedDataTableRefs.containsKey(loadedDataTableID))
            {
                // Since nothing in the unload cache refers to this object, just return an empty set
                return new LinkedHashSet<Script>();
            }
            
            // Remove this set from the reference cache so the new references can be tracked
            Set<Script> refScripts = dataAccess.s_ScriptUnloadedDataTableRefs.remove(loadedDataTableID);
            
            // The map is nulled once its last key goes, so a null map and an empty map never both
            // mean "no entries". Every reader checks for null.
            if (dataAccess.s_ScriptUnloadedDataTableRefs.isEmpty())
            {
                // Since there are no longer any references held in any set, reset the reference to the map and clean up some memory
                dataAccess.s_ScriptUnloadedDataTableRefs = null;
            }
            
            // The reference field is assigned directly, bypassing setDataTable. No modified flag
            // changes, m_dataTableSid is left as it was, and no addRefScript call is made here.
            // The returned scripts are owned by the caller once they are removed from the map.
            for (Script currScript : refScripts)
            {
                // Since removing entries from the unload cache, set the reference in all objects holding the shadow ID value
                currScript.m_dataTable = loadedDataTable;
            }
            
            // Return the objects holding the shadow ID value
            return refScripts;
        }
    }

    /**
     * Method that gets the value of the object ID.
     *
     * @ul
     *   <li><code>getObjectID()</code> - Int value for the Object ID.
     * </ul>
     */
    @Override
	public int getObjectID()
    {
        // The value comes from getID(), so it may be a temp ID.
        return getID();
    }

    /**
     * Method that sets the value of the object ID.
     *
     * @ul
     *   <li><code>setObjectID(int)</code> - Sets the int value for
     *                                     the object ID.
     * </ul>
     */
    @Override
	public void setObjectID(int id)
    {
        // This goes through setID, so tracking, the latch and the temp-to-real rule all apply.
        setID(id);
    }

    /**
     * Method that gets the value of the <code>ID</code> attribute.
     */
    public int getID()
    {
        // The object ID is unknown if value is 0
        if (m_id == 0)
        {
            // Fall back to the temp ID
            return getObjectTempID();
        }

        // ID attribute is already populated, just use the locally assigned ID number
        return m_id;
    }

    /**
     * Method that sets the value of the <code>ID</code> attribute.
     *
     * @param newValue New value.
     */
    public void setID(int newValue)
    {
        // If the ID attribute was not set or changes, start tracking as soon as it is set
        if (m_id <= 0 || m_id != newValue)
        {
            // Remove the object from the object cache
            unTrackObject();
        }

        // The real-ID case needs three things at once: a positive new value, a negative temp ID on
        // this object, and no positive ID yet. Example: temp ID -7 and m_id 0, then the server
        // assigns 15, so m_idModified is left alone. A later change from 15 to 16 is flagged. The
        // unTrackObject call above runs only while m_id is still 0 or negative or changes, and
        // trackObject below runs after the new value is stored, so tracking is redone with the new
        // ID.
        if ((newValue > 0) &&
            (m_objectTempID < 0) &&
            (m_id <= 0))
        {
            // A real ID replacing the temp ID is not a modification
        }
        else
        {
            // Set the modified flag based on the change
            m_idModified = checkModified(m_id,newValue,m_idModified);
        }

        // Set the new value for the ID attribute
        m_id = newValue;

        // Count down the latch for the ID attribute, for use if a thread is waiting for objects to be received
        if (m_id > 0)
        {
            // The latch is released only for a positive ID, so threads waiting on it keep waiting
            // while only a temp ID or 0 is set. Counting down an already released latch has no
            // further effect, so repeated setID calls are harmless here.
            m_objectIDLatch.countDown();
        }

        // If the ID attribute is set, start tracking
        trackObject();
    }

    /**
     * Method that gets the value of the <code>IsApproved</code> attribute.
     */
    public boolean getIsApproved()
    {
        return m_isApproved;
    }

    /**
     * Method that sets the value of the <code>IsApproved</code> attribute.
     *
     * @param newValue New value.
     */
    public void setIsApproved(boolean newValue)
    {
        m_isApprovedModified = checkModified(m_isApproved,newValue,m_isApprovedModified);
        m_isApproved = newValue;
    }

    /**
     * Method that gets the value of the <code>IsDeleted</code> attribute.
     */
    @Override
	public boolean getIsDeleted()
    {
        return m_isDeleted;
    }

    /**
     * Method that sets the value of the <code>IsDeleted</code> attribute.
     *
     * @param newValue New value.
     */
    public void setIsDeleted(boolean newValue)
    {
        m_isDeletedModified = checkModified(m_isDeleted,newValue,m_isDeletedModified);
        m_isDeleted = newValue;
        
        // The cascade hook runs only while the IsDeleted flag is set after the comparison, not on
        // every call.
        if (m_isDeletedModified)
        {
            // isDeleteCascade has an empty body in this class. Any cascade comes from an override
            // of this protected method.
            isDeleteCascade(newValue);
        }
    }

    /**
     * Method that gets the value of the <code>IsOverridden</code> attribute.
     */
    public boolean getIsOverridden()
    {
        return m_isOverridden;
    }

    /**
     * Method that sets the value of the <code>IsOverridden</code> attribute.
     *
     * @param newValue New value.
     */
    public void setIsOverridden(boolean newValue)
    {
        m_isOverriddenModified = checkModified(m_isOverridden,newValue,m_isOverriddenModified);
        m_isOverridden = newValue;
    }

    /**
     * Method that gets a copy of the value of the <code>LastModified</code> attribute.
     */
    public Date getLastModified()
    {
        // A copy is returned because java.sql.Date is mutable. Changing the returned value cannot
        // alter the stored time without going through a setter.
        if (m_lastModified != null)
        {
            return (Date) m_lastModified.clone();
        }
        else
        {
            return null;
        }
    }

    /**
     * Method that sets the <code>LastModified</code> attribute to the current time.
     * @param checkModified If set to false, the value is set without being flagged as modified.
     */
    protected void setLastModified(boolean checkModified)
    {
        // The current time is wrapped as java.sql.Date to match the field type.
        setLastModified(new Date(new java.util.Date().getTime()), checkModified);
    }

    /**
     * This prints the stored Date itself, not a copy.
     */
    public String getLastModifiedString()
    {
        if (m_lastModified == null)
        {
            return null;
        }
        return m_lastModified.toString();
    }

    /**
     * Method that sets the value of the <code>LastModified</code> attribute.
     *
     * @param newValue New value.
     */
    protected void setLastModified(Date newValue)
    {
        // The one-argument form always compares and may raise the LastModified flag.
        setLastModified(newValue, true);
    }

    protected void setLastModified(Date newValue, boolean checkModified)
    {
        // With checkModified false the value is replaced but the flag keeps its previous state.
        // markModified uses this to stamp local edits.
        if (checkModified)
        {
            m_lastModifiedModified = checkModified(m_lastModified,newValue,m_lastModifiedModified);
        }
        m_lastModified = newValue;
    }

    /**
     * Method that gets the by-reference value of the <code>ModifiedByMuserWID</code> attribute.
     */
    public int getModifiedByMuserWID()
    {
        // Prefer the ID of the referenced object when it is loaded, otherwise use the cached shadow ID
        if (m_modifiedByMuser != null)
        {
            return m_modifiedByMuser.getID();
        }
        else
        {
            return m_modifiedByMuserWid;
        }
    }

    /**
     * Method that sets the by-reference value of the <code>ModifiedByMuserWID</code> attribute.
     *
     * @param newValue New value.
     */
    private void setModifiedByMuserWID(int newValue)
    {
        // The private one-argument form always applies the modified-flag rule.
        setModifiedByMuserWID (newValue, true);	
    }
    
    /**
     * With commitToDb false the modified flag is never touched. All the reference and unload-cache
     * upkeep below still runs. markModified relies on this to record the editor without flagging
     * the attribute.
     */
    private void setModifiedByMuserWID(int newValue, boolean commitToDb)
    {
        // Load the referenced object managed via this shadow ID, if one exists
        Muser newObj = m_dataAccess.findObject(Muser.class,newValue);

        // A real ID replacing a temp ID of the same referenced object is not a modification
        if (commitToDb &&
        		((newValue <= 0) ||
                 (m_modifiedByMuserWid >= 0) ||
                 (newObj != m_modifiedByMuser)))
        {
            // Since the new value and the old value don't correspond to the same object reference, flag as modified
            m_modifiedByMuserWidModified = checkModified(m_modifiedByMuserWid,newValue,m_modifiedByMuserWidModified);
        }

        // The remaining steps follow the same order as setDataTableSID: detach the old target,
        // dequeue the old ID, attach or queue the new one, then store the reference and shadow ID.
        if ((m_modifiedByMuser != null) &&
            (m_modifiedByMuser != newObj))
        {
            // Stop the previously referenced object from tracking this object
            m_modifiedByMuser.removeRefModifiedByScript(this);
        }

        // If the shadow ID is being changed, remove any entry for the previous shadow id from unload cache
        if (newValue != m_modifiedByMuserWid)
        {
            removeUnloadedModifiedByMuserRef(m_modifiedByMuserWid);
        }
        
        if (newObj != null)
        {
            // Have the referenced object track this object
            newObj.addRefModifiedByScript(this);
            // For the new child object just added, remove the reference from the unload cache
            removeUnloadedModifiedByMuserRef(newValue);
        }
        else
        {
            // Since the new object could not be found locally, add an entity to the unload cache
            // to allow the new object to be added later if received from a partial or full replication
            addUnloadedModifiedByMuserRef(newValue);
        }
        
        // Set the reference for the object, and supply the shadow ID
        m_modifiedByMuser = newObj;
        m_modifiedByMuserWid = newValue;	
    }
    
    /**
     * Method that gets the by-reference object referenced for the <code>ModifiedByMuserWID</code> attribute.
     *
     * @return The object referenced through the ModifiedByMuserWID attribute.
     */
    public Muser getModifiedByMuser()
    {
        if (m_modifiedByMuser != null)
        {
            return m_modifiedByMuser;
        }
        else
        {
            return null;
        }
    }

    /**
     * Method that sets the by-reference object referenced for the <code>ModifiedByMuserWID</code> attribute.
     *
     * @param newValue The new object to be linked via the ModifiedByMuserWID attribute.
     */
    private void setModifiedByMuser(Muser newValue)
    {
        // The private one-argument form always applies the modified-flag rule.
        setModifiedByMuser(newValue, true);
    }
    
    /**
     * This is package-visible so the editor can be set without flagging. markModified calls it
     * with false and the current user.
     */
    void setModifiedByMuser(Muser newValue, boolean commitToDb)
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
        
        // A real ID replacing a temp ID of the same referenced object is not a modification
        if (commitToDb &&
        		((newID <= 0) ||
                 (m_modifiedByMuserWid >= 0) ||
                 (newValue != m_modifiedByMuser)))
        {
            // Since the new value and the old value don't correspond to the same object reference, flag as modified
            m_modifiedByMuserWidModified = checkModified(m_modifiedByMuserWid,newID,m_modifiedByMuserWidModified);
        }

        if ((m_modifiedByMuser != null) &&
            (m_modifiedByMuser != newValue))
        {
            // Stop the previously referenced object from tracking this object
            m_modifiedByMuser.removeRefModifiedByScript(this);
        }
        
        // If the shadow ID is being changed, remove any entry for the previous shadow id from unload cache
        if (m_modifiedByMuserWid != newID)
        {
            removeUnloadedModifiedByMuserRef(m_modifiedByMuserWid);
        }
        
        // Save the new shadow ID
        m_modifiedByMuserWid = newID;
        
        if (newValue != null)
        {
            // Have the referenced object track this object
            newValue.addRefModifiedByScript(this);
            // For the new child object just added, remove the reference from the unload cache
            removeUnloadedModifiedByMuserRef(newID);
        }
        else
        {
            // Since the new object could not be found locally, add an entity to the unload cache
            // to allow the new object to be added later if received from a partial or full replication
            addUnloadedModifiedByMuserRef(newID);
        }
        
        // Set the reference for the object
        m_modifiedByMuser = newValue;
    }
    
    /**
     * This uses the same rules and the same Script.class lock as addUnloadedDataTableRef, but a
     * separate map.
     */
    void addUnloadedModifiedByMuserRef(int refMuserID)
    {
        m_modifiedByMuser = null;
        
        if (refMuserID == 0)
        {
            // Since no reference is being set, do not add an entity to the unload cache
            return;
        }
        
        if (!isPrimaryObject())
        {
            // Only add entries for the primary objects
            return;
        }
        
        synchronized (Script.class)
        {
            if (m_dataAccess.s_ScriptUnloadedModifiedByMuserRefs == null)
            {
                // Create the unload cache, if not already created, to keep track of references to objects that haven't been loaded yet
                m_dataAccess.s_ScriptUnloadedModifiedByMuserRefs = new HashMap<Integer,Set<Script>>();
            }
            
            if (!m_dataAccess.s_ScriptUnloadedModifiedByMuserRefs.containsKey(refMuserID))
            {
                // Add a new set to the unload cache, using the references shadow ID as the key, to track objects that reference an object that isn't loaded yet
                m_dataAccess.s_ScriptUnloadedModifiedByMuserRefs.put(refMuserID,
                                                              new LinkedHashSet<Script>());
            }
            
            // Add the current object to the unload cache, to track that this object references an object that isn't loaded yet
            m_dataAccess.s_ScriptUnloadedModifiedByMuserRefs.get(refMuserID).add(this);
        }
    }
    
    /**
     * This has the same rules as removeUnloadedDataTableRef, applied to the ModifiedByMuserWID
     * map.
     */
    private void removeUnloadedModifiedByMuserRef(int refMuserID)
    {
        if (refMuserID == 0)
        {
            // Since no reference is being unset, nothing to remove from the unload cache
            return;
        }
        
        if (m_dataAccess.s_ScriptUnloadedModifiedByMuserRefs == null)
        {
            // Since no entries exist in the unload cache, return now as nothing to remove
            return;
        }
        
        synchronized (Script.class)
        {
            if (m_dataAccess.s_ScriptUnloadedModifiedByMuserRefs != null)
            {
                if (m_dataAccess.s_ScriptUnloadedModifiedByMuserRefs.containsKey(refMuserID))
                {
                    // Remove this object from the set being used to hold unloaded objects referencing this object, using the provided shadow ID
                    m_dataAccess.s_ScriptUnloadedModifiedByMuserRefs.get(refMuserID).remove(this);
                    
                    if (m_dataAccess.s_ScriptUnloadedModifiedByMuserRefs.get(refMuserID).isEmpty())
                    {
                        // Since there are no longer any references held in this set, remove the set from the map and clean up some memory
                        m_dataAccess.s_ScriptUnloadedModifiedByMuserRefs.remove(Integer.valueOf(refMuserID));
                    }
                    
                    if (m_dataAccess.s_ScriptUnloadedModifiedByMuserRefs.isEmpty())
                    {
                        // Since there are no longer any references held in any set, reset the reference to the map and clean up some memory
                        m_dataAccess.s_ScriptUnloadedModifiedByMuserRefs = null;
                    }
                }
            }
        }
    }
        
    /**
     * Scripts queued under this user's current ID get the loaded Muser assigned directly, with no
     * modified flag and no addRefModifiedByScript call here.
     */
    static Collection<Script> getAndClearUnloadedModifiedByMuserRefs(Muser loadedMuser)
    {
        int loadedMuserID = loadedMuser.getID();
        DataAccess dataAccess = loadedMuser.getDataAccess();
        
        synchronized (Script.class)
        {
            if (dataAccess.s_ScriptUnloadedModifiedByMuserRefs == null ||
                !dataAccess.s_ScriptUnloadedModifiedByMuserRefs.containsKey(loadedMuserID))
            {
                // Since nothing in the unload cache refers to this object, just return an empty set
                return new LinkedHashSet<Script>();
            }
            
            // Remove this set from the reference cache so the new references can be tracked
            Set<Script> refScripts = dataAccess.s_ScriptUnloadedModifiedByMuserRefs.remove(loadedMuserID);
            
            if (dataAccess.s_ScriptUnloadedModifiedByMuserRefs.isEmpty())
            {
                // Since there are no longer any references held in any set, reset the reference to the map and clean up some memory
                dataAccess.s_ScriptUnloadedModifiedByMuserRefs = null;
            }
            
            for (Script currScript : refScripts)
            {
                // Since removing entries from the unload cache, set the reference in all objects holding the shadow ID value
                currScript.m_modifiedByMuser = loadedMuser;
            }
            
            // Return the objects holding the shadow ID value
            return refScripts;
        }
    }

    /**
     * Method that gets the value of the <code>NumDevices</code> attribute.
     */
    public int getNumDevices()
    {
        return m_numDevices;
    }

    /**
     * Method that sets the value of the <code>NumDevices</code> attribute.
     *
     * @param newValue New value.
     */
    public void setNumDevices(int newValue)
    {
        m_numDevicesModified = checkModified(m_numDevices,newValue,m_numDevicesModified);
        m_numDevices = newValue;
    }

    /**
     * Method that gets the by-reference value of the <code>ScriptOverrideID</code> attribute.
     */
    public int getScriptOverrideID()
    {
        // Prefer the ID of the referenced object when it is loaded, otherwise use the cached shadow ID
        if (m_scriptOverride != null)
        {
            return m_scriptOverride.getID();
        }
        else
        {
            return m_scriptOverrideId;
        }
    }

    /**
     * Method that sets the by-reference value of the <code>ScriptOverrideID</code> attribute.
     *
     * @param newValue New value.
     */
    public void setScriptOverrideID(int newValue)
    {
        // Load the referenced object managed via this shadow ID, if one exists
        ScriptOverride newObj = m_dataAccess.findObject(ScriptOverride.class,newValue);

        // A real ID replacing a temp ID of the same referenced object is not a modification
        if ((newValue <= 0) ||
            (m_scriptOverrideId >= 0) ||
            (newObj != m_scriptOverride))
        {
            // Since the new value and the old value don't correspond to the same object reference, flag as modified
            m_scriptOverrideIdModified = checkModified(m_scriptOverrideId,newValue,m_scriptOverrideIdModified);
        }

        // This is the same sequence as for DataTable, using the ScriptOverride reverse link.
        if ((m_scriptOverride != null) &&
            (m_scriptOverride != newObj))
        {
            // Stop the previously referenced object from tracking this object
            m_scriptOverride.removeRefScript(this);
        }

        // If the shadow ID is being changed, remove any entry for the previous shadow id from unload cache
        if (newValue != m_scriptOverrideId)
        {
            removeUnloadedScriptOverrideRef(m_scriptOverrideId);
        }
        
        if (newObj != null)
        {
            // Have the referenced object track this object
            newObj.addRefScript(this);
            // For the new child object just added, remove the reference from the unload cache
            removeUnloadedScriptOverrideRef(newValue);
        }
        else
        {
            // Since the new object could not be found locally, add an entity to the unload cache
            // to allow the new object to be added later if received from a partial or full replication
            addUnloadedScriptOverrideRef(newValue);
        }
        
        // Set the reference for the object, and supply the shadow ID
        m_scriptOverride = newObj;
        m_scriptOverrideId = newValue;
    }

    /**
     * Method that gets the by-reference object referenced for the <code>ScriptOverrideID</code> attribute.
     *
     * @return The object referenced through the ScriptOverrideID attribute.
     */
    public ScriptOverride getScriptOverride()
    {
        if (m_scriptOverride != null)
        {
            return m_scriptOverride;
        }
        else
        {
            return null;
        }
    }

    /**
     * Method that sets the by-reference object referenced for the <code>ScriptOverrideID</code> attribute.
     *
     * @param newValue The new object to be linked via the ScriptOverrideID attribute.
     */
    public void setScriptOverride(ScriptOverride newValue)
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
        
        // A real ID replacing a temp ID of the same referenced object is not a modification
        if ((newID <= 0) ||
            (m_scriptOverrideId >= 0) ||
            (newValue != m_scriptOverride))
        {
            // Since the new value and the old value don't correspond to the same object reference, flag as modified
            m_scriptOverrideIdModified = checkModified(m_scriptOverrideId,newID,m_scriptOverrideIdModified);
        }

        if ((m_scriptOverride != null) &&
            (m_scriptOverride != newValue))
        {
            // Stop the previously referenced object from tracking this object
            m_scriptOverride.removeRefScript(this);
        }
        
        // If the shadow ID is being changed, remove any entry for the previous shadow id from unload cache
        if (m_scriptOverrideId != newID)
        {
            removeUnloadedScriptOverrideRef(m_scriptOverrideId);
        }
        
        // Save the new shadow ID
        m_scriptOverrideId = newID;
        
        if (newValue != null)
        {
            // Have the referenced object track this object
            newValue.addRefScript(this);
            // For the new child object just added, remove the reference from the unload cache
            removeUnloadedScriptOverrideRef(newID);
        }
        else
        {
            // Since the new object could not be found locally, add an entity to the unload cache
            // to allow the new object to be added later if received from a partial or full replication
            addUnloadedScriptOverrideRef(newID);
        }
        
        // Set the reference for the object
        m_scriptOverride = newValue;
    }

    /**
     * This uses the same rules and lock as addUnloadedDataTableRef, with its own map on the
     * DataAccess.
     */
    void addUnloadedScriptOverrideRef(int refScriptOverrideID)
    {
        m_scriptOverride = null;
        
        if (refScriptOverrideID == 0)
        {
            // Since no reference is being set, do not add an entity to the unload cache
            return;
        }
        
        if (!isPrimaryObject())
        {
            // Only add entries for the primary objects
            return;
        }
        
        synchronized (Script.class)
        {
            if (m_dataAccess.s_ScriptUnloadedScriptOverrideRefs == null)
            {
                // Create the unload cache, if not already created, to keep track of references to objects that haven't been loaded yet
                m_dataAccess.s_ScriptUnloadedScriptOverrideRefs = new HashMap<Integer,Set<Script>>();
            }
            
            if (!m_dataAccess.s_ScriptUnloadedScriptOverrideRefs.containsKey(refScriptOverrideID))
            {
                // Add a new set to the unload cache, using the references shadow ID as the key, to track objects that reference an object that isn't loaded yet
                m_dataAccess.s_ScriptUnloadedScriptOverrideRefs.put(refScriptOverrideID,
                                                              new LinkedHashSet<Script>());
            }
            
            // Add the current object to the unload cache, to track that this object references an object that isn't loaded yet
            m_dataAccess.s_ScriptUnloadedScriptOverrideRefs.get(refScriptOverrideID).add(this);
        }
    }
    
    private void removeUnloadedScriptOverrideRef(int refScriptOverrideID)
    {
        if (refScriptOverrideID == 0)
        {
            // Since no reference is being unset, nothing to remove from the unload cache
            return;
        }
        
        if (m_dataAccess.s_ScriptUnloadedScriptOverrideRefs == null)
        {
            // Since no entries exist in the unload cache, return now as nothing to remove
            return;
        }
        
        synchronized (Script.class)
        {
            if (m_dataAccess.s_ScriptUnloadedScriptOverrideRefs != null)
            {
                if (m_dataAccess.s_ScriptUnloadedScriptOverrideRefs.containsKey(refScriptOverrideID))
                {
                    // Remove this object from the set being used to hold unloaded objects referencing this object, using the provided shadow ID
                    m_dataAccess.s_ScriptUnloadedScriptOverrideRefs.get(refScriptOverrideID).remove(this);
                    
                    if (m_dataAccess.s_ScriptUnloadedScriptOverrideRefs.get(refScriptOverrideID).isEmpty())
                    {
                        // Since there are no longer any references held in this set, remove the set from the map and clean up some memory
                        m_dataAccess.s_ScriptUnloadedScriptOverrideRefs.remove(Integer.valueOf(refScriptOverrideID));
                    }
                    
                    if (m_dataAccess.s_ScriptUnloadedScriptOverrideRefs.isEmpty())
                    {
                        // Since there are no longer any references held in any set, reset the reference to the map and clean up some memory
                        m_dataAccess.s_ScriptUnloadedScriptOverrideRefs = null;
                    }
                }
            }
        }
    }
        
    /**
     * Queued scripts get the ScriptOverride reference set directly, and the emptied map is nulled.
     * The caller receives the removed set.
     */
    static Collection<Script> getAndClearUnloadedScriptOverrideRefs(ScriptOverride loadedScriptOverride)
    {
        int loadedScriptOverrideID = loadedScriptOverride.getID();
        DataAccess dataAccess = loadedScriptOverride.getDataAccess();
        
        synchronized (Script.class)
        {
            if (dataAccess.s_ScriptUnloadedScriptOverrideRefs == null ||
                !dataAccess.s_ScriptUnloadedScriptOverrideRefs.containsKey(loadedScriptOverrideID))
            {
                // Since nothing in the unload cache refers to this object, just return an empty set
                return new LinkedHashSet<Script>();
            }
            
            // Remove this set from the reference cache so the new references can be tracked
            Set<Script> refScripts = dataAccess.s_ScriptUnloadedScriptOverrideRefs.remove(loadedScriptOverrideID);
            
            if (dataAccess.s_ScriptUnloadedScriptOverrideRefs.isEmpty())
            {
                // Since there are no longer any references held in any set, reset the reference to the map and clean up some memory
                dataAccess.s_ScriptUnloadedScriptOverrideRefs = null;
            }
            
            for (Script currScript : refScripts)
            {
                // Since removing entries from the unload cache, set the reference in all objects holding the shadow ID value
                currScript.m_scriptOverride = loadedScriptOverride;
            }
            
            // Return the objects holding the shadow ID value
            return refScripts;
        }
    }

    /**
     * Method that gets the by-reference value of the <code>ScriptsetID</code> attribute.
     */
    public int getScriptsetID()
    {
        // Prefer the ID of the referenced object when it is loaded, otherwise use the cached shadow ID
        if (m_scriptset != null)
        {
            return m_scriptset.getID();
        }
        else
        {
            return m_scriptsetId;
        }
    }

    /**
     * Method that sets the by-reference value of the <code>ScriptsetID</code> attribute.
     *
     * @param newValue New value.
     */
    public void setScriptsetID(int newValue)
    {
        // Load the referenced object managed via this shadow ID, if one exists
        Scriptset newObj = m_dataAccess.findObject(Scriptset.class,newValue);

        // A real ID replacing a temp ID of the same referenced object is not a modification
        if ((newValue <= 0) ||
            (m_scriptsetId >= 0) ||
            (newObj != m_scriptset))
        {
            // Since the new value and the old value don't correspond to the same object reference, flag as modified
            m_scriptsetIdModified = checkModified(m_scriptsetId,newValue,m_scriptsetIdModified);
        }

        // This is the same sequence as for DataTable, using the Scriptset reverse link.
        if ((m_scriptset != null) &&
            (m_scriptset != newObj))
        {
            // Stop the previously referenced object from tracking this object
            m_scriptset.removeRefScript(this);
        }

        // If the shadow ID is being changed, remove any entry for the previous shadow id from unload cache
        if (newValue != m_scriptsetId)
        {
            removeUnloadedScriptsetRef(m_scriptsetId);
        }
        
        if (newObj != null)
        {
            // Have the referenced object track this object
            newObj.addRefScript(this);
            // For the new child object just added, remove the reference from the unload cache
            removeUnloadedScriptsetRef(newValue);
        }
        else
        {
            // Since the new object could not be found locally, add an entity to the unload cache
            // to allow the new object to be added later if received from a partial or full replication
            addUnloadedScriptsetRef(newValue);
        }
        
        // Set the reference for the object, and supply the shadow ID
        m_scriptset = newObj;
        m_scriptsetId = newValue;
    }

    /**
     * Method that gets the by-reference object referenced for the <code>ScriptsetID</code> attribute.
     *
     * @return The object referenced through the ScriptsetID attribute.
     */
    public Scriptset getScriptset()
    {
        if (m_scriptset != null)
        {
            return m_scriptset;
        }
        else
        {
            return null;
        }
    }

    /**
     * Method that sets the by-reference object referenced for the <code>ScriptsetID</code> attribute.
     *
     * @param newValue The new object to be linked via the ScriptsetID attribute.
     */
    public void setScriptset(Scriptset newValue)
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
        
        // A real ID replacing a temp ID of the same referenced object is not a modification
        if ((newID <= 0) ||
            (m_scriptsetId >= 0) ||
            (newValue != m_scriptset))
        {
            // Since the new value and the old value don't correspond to the same object reference, flag as modified
            m_scriptsetIdModified = checkModified(m_scriptsetId,newID,m_scriptsetIdModified);
        }

        if ((m_scriptset != null) &&
            (m_scriptset != newValue))
        {
            // Stop the previously referenced object from tracking this object
            m_scriptset.removeRefScript(this);
        }
        
        // If the shadow ID is being changed, remove any entry for the previous shadow id from unload cache
        if (m_scriptsetId != newID)
        {
            removeUnloadedScriptsetRef(m_scriptsetId);
        }
        
        // Save the new shadow ID
        m_scriptsetId = newID;
        
        if (newValue != null)
        {
            // Have the referenced object track this object
            newValue.addRefScript(this);
            // For the new child object just added, remove the reference from the unload cache
            removeUnloadedScriptsetRef(newID);
        }
        else
        {
            // Since the new object could not be found locally, add an entity to the unload cache
            // to allow the new object to be added later if received from a partial or full replication
            addUnloadedScriptsetRef(newID);
        }
        
        // Set the reference for the object
        m_scriptset = newValue;
    }

    /**
     * This uses the same rules and lock as addUnloadedDataTableRef, with its own map on the
     * DataAccess.
     */
    void addUnloadedScriptsetRef(int refScriptsetID)
    {
        m_scriptset = null;
        
        if (refScriptsetID == 0)
        {
            // Since no reference is being set, do not add an entity to the unload cache
            return;
        }
        
        if (!isPrimaryObject())
        {
            // Only add entries for the primary objects
            return;
        }
        
        synchronized (Script.class)
        {
            if (m_dataAccess.s_ScriptUnloadedScriptsetRefs == null)
            {
                // Create the unload cache, if not already created, to keep track of references to objects that haven't been loaded yet
                m_dataAccess.s_ScriptUnloadedScriptsetRefs = new HashMap<Integer,Set<Script>>();
            }
            
            if (!m_dataAccess.s_ScriptUnloadedScriptsetRefs.containsKey(refScriptsetID))
            {
                // Add a new set to the unload cache, using the references shadow ID as the key, to track objects that reference an object that isn't loaded yet
                m_dataAccess.s_ScriptUnloadedScriptsetRefs.put(refScriptsetID,
                                                              new LinkedHashSet<Script>());
            }
            
            // Add the current object to the unload cache, to track that this object references an object that isn't loaded yet
            m_dataAccess.s_ScriptUnloadedScriptsetRefs.get(refScriptsetID).add(this);
        }
    }
    
    private void removeUnloadedScriptsetRef(int refScriptsetID)
    {
        if (refScriptsetID == 0)
        {
            // Since no reference is being unset, nothing to remove from the unload cache
            return;
        }
        
        if (m_dataAccess.s_ScriptUnloadedScriptsetRefs == null)
        {
            // Since no entries exist in the unload cache, return now as nothing to remove
            return;
        }
        
        synchronized (Script.class)
        {
            if (m_dataAccess.s_ScriptUnloadedScriptsetRefs != null)
            {
                if (m_dataAccess.s_ScriptUnloadedScriptsetRefs.containsKey(refScriptsetID))
                {
                    // Remove this object from the set being used to hold unloaded objects referencing this object, using the provided shadow ID
                    m_dataAccess.s_ScriptUnloadedScriptsetRefs.get(refScriptsetID).remove(this);
                    
                    if (m_dataAccess.s_ScriptUnloadedScriptsetRefs.get(refScriptsetID).isEmpty())
                    {
                        // Since there are no longer any references held in this set, remove the set from the map and clean up some memory
                        m_dataAccess.s_ScriptUnloadedScriptsetRefs.remove(Integer.valueOf(refScriptsetID));
                    }
                    
                    if (m_dataAccess.s_ScriptUnloadedScriptsetRefs.isEmpty())
                    {
                        // Since there are no longer any references held in any set, reset the reference to the map and clean up some memory
                        m_dataAccess.s_ScriptUnloadedScriptsetRefs = null;
                    }
                }
            }
        }
    }
        
    /**
     * Queued scripts get the Scriptset reference set directly, and the emptied map is nulled. The
     * caller receives the removed set.
     */
    static Collection<Script> getAndClearUnloadedScriptsetRefs(Scriptset loadedScriptset)
    {
        int loadedScriptsetID = loadedScriptset.getID();
        DataAccess dataAccess = loadedScriptset.getDataAccess();
        
        synchronized (Script.class)
        {
            if (dataAccess.s_ScriptUnloadedScriptsetRefs == null ||
                !dataAccess.s_ScriptUnloadedScriptsetRefs.containsKey(loadedScriptsetID))
            {
                // Since nothing in the unload cache refers to this object, just return an empty set
                return new LinkedHashSet<Script>();
            }
            
            // Remove this set from the reference cache so the new references can be tracked
            Set<Script> refScripts = dataAccess.s_ScriptUnloadedScriptsetRefs.remove(loadedScriptsetID);
            
            if (dataAccess.s_ScriptUnloadedScriptsetRefs.isEmpty())
            {
                // Since there are no longer any references held in any set, reset the reference to the map and clean up some memory
                dataAccess.s_ScriptUnloadedScriptsetRefs = null;
            }
            
            for (Script currScript : refScripts)
            {
                // Since removing entries from the unload cache, set the reference in all objects holding the shadow ID value
                currScript.m_scriptset = loadedScriptset;
            }
            
            // Return the objects holding the shadow ID value
            return refScripts;
        }
    }

    /**
     * Method that gets the value of the <code>Version</code> attribute.
     */
    public int getVersion()
    {
        return m_version;
    }

    /**
     * Method that sets the value of the <code>Version</code> attribute.
     *
     * @param newValue New value.
     */
    public void setVersion(int newValue)
    {
        // Any change, including one to a lower number, is flagged. The setter does not enforce an
        // order on versions.
        m_versionModified = checkModified(m_version,newValue,m_versionModified);
        m_version = newValue;
    }

    /**
     * Method that gets the value of the <code>WatchID</code> attribute.
     */
    public int getWatchID()
    {
        return m_watchId;
    }

    /**
     * Method that sets the value of the <code>WatchID</code> attribute.
     *
     * @param newValue New value.
     */
    public void setWatchID(int newValue)
    {
        m_watchIdModified = checkModified(m_watchId,newValue,m_watchIdModified);
        m_watchId = newValue;
    }

    /**
     * Cache of all <code>Result</code> objects with attribute ScriptID
     * referencing this object.
     */
    private Collection<Result> m_reverseResultCache = null;

    /**
     * Method to get all <code>Result</code> objects with attribute ScriptID
     * referencing this object.
     *
     * @return <code>Result[]</code> - All objects with attribute ScriptID
     *            referencing this object.
     */
    public Result[] getResults()
    {
        // loadCollection runs before the cache is read, so a lazily loaded object fills its
        // reverse caches first. The result is a new array, empty rather than null when there are
        // no referrers.
        Set<Result> returnObjects = new LinkedHashSet<Result>();

        // Load all objects if the field is marked for lazy loading
        loadCollection();

        // The unlocked null test only skips the lock when there is nothing to copy. The check is
        // made again inside, because removeRefResult can null the field in between.
        if (m_reverseResultCache != null)
        {
            synchronized (this)
            {
                if (m_reverseResultCache != null)
                {
                    // Get objects for all objects with attribute ScriptID
                    // referencing this object.
                    returnObjects.addAll(m_reverseResultCache);
                }
            }
        }

        // The copy taken under the lock is a snapshot. Later adds and removes do not change the
        // returned array.
        return returnObjects.toArray(new Result[0]);
    }

    /**
     * Method to add a reference to an object from attribute ScriptID
     * of class <code>Result</code>.
     *
     * @param addObj: Class <code>Result</code> object to add.
     */
    public void addRefResult(Result addObj)
    {
        // A null argument is ignored, so callers need not check for null first.
        if (addObj == null)
        {
            return;
        }
        // Only primary objects are stored as referrers, matching the primary-only rule used by the
        // unload caches.
        if (!addObj.isPrimaryObject())
        {
            // Only primary entries in the reference cache
            return;
        }

        // Initialize cache if not intialized
        if (m_reverseResultCache == null)
        {
            // The cache is created again under the lock so two callers cannot each install a set
            // and lose the other's entry.
            synchronized (this)
            {
                if (m_reverseResultCache == null)
                {
                    m_reverseResultCache = new LinkedHashSet<Result>();
                }
            }
        }

        // Add obtained object to the cache
        synchronized (this)
        {
            // The add takes the lock again because removeRefResult may have nulled the cache
            // between creation and this point.
            if (m_reverseResultCache == null)
            {
                m_reverseResultCache = new LinkedHashSet<Result>();
            }
            m_reverseResultCache.add(addObj);
        }
    }

    /**
     * Method to remove a reference from an object for attribute ScriptID
     * of class <code>Result</code>.
     *
     * @param removeObj: Class <code>Result</code> object to remove.
     */
    void removeRefResult(Result removeObj)
    {
        if (removeObj == null)
        {
            return;
        }

        // Remove obtained object from the cache if cache is intialized
        if (m_reverseResultCache != null)
        {
            // The null test is repeated under the lock for the same reason as in getResults.
            synchronized (this)
            {
                if (m_reverseResultCache != null)
                {
                    m_reverseResultCache.remove(removeObj);

                    // Clear cache if no entries
                    if (m_reverseResultCache.isEmpty())
                    {
                        // An empty cache is reset to null, so null is the only form of "no
                        // referrers" and getters treat it as empty.
                        m_reverseResultCache = null;
                    }
                }
            }
        }
    }

    /**
     * Cache of all <code>ScriptBranch</code> objects with attribute ScriptID
     * referencing this object.
     */
    private Collection<ScriptBranch> m_reverseScriptBranchCache = null;

    /**
     * Method to get all <code>ScriptBranch</code> objects with attribute ScriptID
     * referencing this object.
     *
     * @return <code>ScriptBranch[]</code> - All objects with attribute ScriptID
     *            referencing this object.
     */
    public ScriptBranch[] getScriptBranchs()
    {
        Set<ScriptBranch> returnObjects = new LinkedHashSet<ScriptBranch>();

        // Load all objects if the field is marked for lazy loading
        loadCollection();

        if (m_reverseScriptBranchCache != null)
        {
            synchronized (this)
            {
                if (m_reverseScriptBranchCache != null)
                {
                    // Get objects for all objects with attribute ScriptID
                    // referencing this object.
                    returnObjects.addAll(m_reverseScriptBranchCache);
                }
            }
        }

        return returnObjects.toArray(new ScriptBranch[0]);
    }

    /**
     * Method to add a reference to an object from attribute ScriptID
     * of class <code>ScriptBranch</code>.
     *
     * @param addObj: Class <code>ScriptBranch</code> object to add.
     */
    public void addRefScriptBranch(ScriptBranch addObj)
    {
        if (addObj == null)
        {
            return;
        }
        // This cache keeps the same rules as the Result cache: primary referrers only, created
        // under the lock, and nulled when empty.
        if (!addObj.isPrimaryObject())
        {
            // Only primary entries in the reference cache
            return;
        }

        // Initialize cache if not intialized
        if (m_reverseScriptBranchCache == null)
        {
            synchronized (this)
            {
                if (m_reverseScriptBranchCache == null)
                {
                    m_reverseScriptBranchCache = new LinkedHashSet<ScriptBranch>();
                }
            }
        }

        // Add obtained object to the cache
        synchronized (this)
        {
            if (m_reverseScriptBranchCache == null)
            {
                m_reverseScriptBranchCache = new LinkedHashSet<ScriptBranch>();
            }
            m_reverseScriptBranchCache.add(addObj);
        }
    }

    /**
     * Method to remove a reference from an object for attribute ScriptID
     * of class <code>ScriptBranch</code>.
     *
     * @param removeObj: Class <code>ScriptBranch</code> object to remove.
     */
    void removeRefScriptBranch(ScriptBranch removeObj)
    {
        if (removeObj == null)
        {
            return;
        }

        // Remove obtained object from the cache if cache is intialized
        if (m_reverseScriptBranchCache != null)
        {
            synchronized (this)
            {
                if (m_reverseScriptBranchCache != null)
                {
                    m_reverseScriptBranchCache.remove(removeObj);

                    // Clear cache if no entries
                    if (m_reverseScriptBranchCache.isEmpty())
                    {
                        m_reverseScriptBranchCache = null;
                    }
                }
            }
        }
    }

    /**
     * Cache of all <code>ScriptDepend</code> objects with attribute ScriptID
     * referencing this object.
     */
    private Collection<ScriptDepend> m_reverseScriptDependCache = null;

    /**
     * Method to get all <code>ScriptDepend</code> objects with attribute ScriptID
     * referencing this object.
     *
     * @return <code>ScriptDepend[]</code> - All objects with attribute ScriptID
     *            referencing this object.
     */
    public ScriptDepend[] getScriptDepends()
    {
        Set<ScriptDepend> returnObjects = new LinkedHashSet<ScriptDepend>();

        // Load all objects if the field is marked for lazy loading
        loadCollection();

        if (m_reverseScriptDependCache != null)
        {
            synchronized (this)
            {
                if (m_reverseScriptDependCache != null)
                {
                    // Get objects for all objects with attribute ScriptID
                    // referencing this object.
                    returnObjects.addAll(m_reverseScriptDependCache);
                }
            }
        }

        return returnObjects.toArray(new ScriptDepend[0]);
    }

    /**
     * Method to add a reference to an object from attribute ScriptID
     * of class <code>ScriptDepend</code>.
     *
     * @param addObj: Class <code>ScriptDepend</code> object to add.
     */
    public void addRefScriptDepend(ScriptDepend addObj)
    {
        if (addObj == null)
        {
            return;
        }
        if (!addObj.isPrimaryObject())
        {
            // Only primary entries in the reference cache
            return;
        }

        // Initialize cache if not intialized
        if (m_reverseScriptDependCache == null)
        {
            synchronized (this)
            {
                if (m_reverseScriptDependCache == null)
                {
                    m_reverseScriptDependCache = new LinkedHashSet<ScriptDepend>();
                }
            }
        }

        // Add obtained object to the cache
        synchronized (this)
        {
            if (m_reverseScriptDependCache == null)
            {
                m_reverseScriptDependCache = new LinkedHashSet<ScriptDepend>();
            }
            m_reverseScriptDependCache.add(addObj);
        }
    }

    /**
     * Method to remove a reference from an object for attribute ScriptID
     * of class <code>ScriptDepend</code>.
     *
     * @param removeObj: Class <code>ScriptDepend</code> object to remove.
     */
    void removeRefScriptDepend(ScriptDepend removeObj)
    {
        if (removeObj == null)
        {
            return;
        }

        // Remove obtained object from the cache if cache is intialized
        if (m_reverseScriptDependCache != null)
        {
            synchronized (this)
            {
                if (m_reverseScriptDependCache != null)
                {
                    m_reverseScriptDependCache.remove(removeObj);

                    // Clear cache if no entries
                    if (m_reverseScriptDependCache.isEmpty())
                    {
                        m_reverseScriptDependCache = null;
                    }
                }
            }
        }
    }

    /**
     * Cache of all <code>ScriptDevice</code> objects with attribute ScriptID
     * referencing this object.
     */
    private Collection<ScriptDevice> m_reverseScriptDeviceCache = null;

    /**
     * Method to get all <code>ScriptDevice</code> objects with attribute ScriptID
     * referencing this object.
     *
     * @return <code>ScriptDevice[]</code> - All objects with attribute ScriptID
     *            referencing this object.
     */
    public ScriptDevice[] getScriptDevices()
    {
        Set<ScriptDevice> returnObjects = new LinkedHashSet<ScriptDevice>();

        // Load all objects if the field is marked for lazy loading
        loadCollection();

        if (m_reverseScriptDeviceCache != null)
        {
            synchronized (this)
            {
                if (m_reverseScriptDeviceCache != null)
                {
                    // Get objects for all objects with attribute ScriptID
                    // referencing this object.
                    returnObjects.addAll(m_reverseScriptDeviceCache);
                }
            }
        }

        return returnObjects.toArray(new ScriptDevice[0]);
    }

    /**
     * Method to add a reference to an object from attribute ScriptID
     * of class <code>ScriptDevice</code>.
     *
     * @param addObj: Class <code>ScriptDevice</code> object to add.
     */
    public void addRefScriptDevice(ScriptDevice addObj)
    {
        if (addObj == null)
        {
            return;
        }
        if (!addObj.isPrimaryObject())
        {
            // Only primary entries in the reference cache
            return;
        }

        // Initialize cache if not intialized
        if (m_reverseScriptDeviceCache == null)
        {
            synchronized (this)
            {
                if (m_reverseScriptDeviceCache == null)
                {
                    m_reverseScriptDeviceCache = new LinkedHashSet<ScriptDevice>();
                }
            }
        }

        // Add obtained object to the cache
        synchronized (this)
        {
            if (m_reverseScriptDeviceCache == null)
            {
                m_reverseScriptDeviceCache = new LinkedHashSet<ScriptDevice>();
            }
            m_reverseScriptDeviceCache.add(addObj);
        }
    }

    /**
     * Method to remove a reference from an object for attribute ScriptID
     * of class <code>ScriptDevice</code>.
     *
     * @param removeObj: Class <code>ScriptDevice</code> object to remove.
     */
    void removeRefScriptDevice(ScriptDevice removeObj)
    {
        if (removeObj == null)
        {
            return;
        }

        // Remove obtained object from the cache if cache is intialized
        if (m_reverseScriptDeviceCache != null)
        {
            synchronized (this)
            {
                if (m_reverseScriptDeviceCache != null)
                {
                    m_reverseScriptDeviceCache.remove(removeObj);

                    // Clear cache if no entries
                    if (m_reverseScriptDeviceCache.isEmpty())
                    {
                        m_reverseScriptDeviceCache = null;
                    }
                }
            }
        }
    }

    /**
     * Cache of all <code>ScriptElement</code> objects with attribute ScriptID
     * referencing this object.
     */
    private Collection<ScriptElement> m_reverseScriptElementCache = null;

    /**
     * Method to get all <code>ScriptElement</code> objects with attribute ScriptID
     * referencing this object.
     *
     * @return <code>ScriptElement[]</code> - All objects with attribute ScriptID
     *            referencing this object.
     */
    public ScriptElement[] getScriptElements()
    {
        Set<ScriptElement> returnObjects = new LinkedHashSet<ScriptElement>();

        // Load all objects if the field is marked for lazy loading
        loadCollection();

        if (m_reverseScriptElementCache != null)
        {
            synchronized (this)
            {
                if (m_reverseScriptElementCache != null)
                {
                    // Get objects for all objects with attribute ScriptID
                    // referencing this object.
                    returnObjects.addAll(m_reverseScriptElementCache);
                }
            }
        }

        return returnObjects.toArray(new ScriptElement[0]);
    }

    /**
     * Method to add a reference to an object from attribute ScriptID
     * of class <code>ScriptElement</code>.
     *
     * @param addObj: Class <code>ScriptElement</code> object to add.
     */
    public void addRefScriptElement(ScriptElement addObj)
    {
        if (addObj == null)
        {
            return;
        }
        if (!addObj.isPrimaryObject())
        {
            // Only primary entries in the reference cache
            return;
        }

        // Initialize cache if not intialized
        if (m_reverseScriptElementCache == null)
        {
            synchronized (this)
            {
                if (m_reverseScriptElementCache == null)
                {
                    m_reverseScriptElementCache = new LinkedHashSet<ScriptElement>();
                }
            }
        }

        // Add obtained object to the cache
        synchronized (this)
        {
            if (m_reverseScriptElementCache == null)
            {
                m_reverseScriptElementCache = new LinkedHashSet<ScriptElement>();
            }
            m_reverseScriptElementCache.add(addObj);
        }
    }

    /**
     * Method to remove a reference from an object for attribute ScriptID
     * of class <code>ScriptElement</code>.
     *
     * @param removeObj: Class <code>ScriptElement</code> object to remove.
     */
    void removeRefScriptElement(ScriptElement removeObj)
    {
        if (removeObj == null)
        {
            return;
        }

        // Remove obtained object from the cache if cache is intialized
        if (m_reverseScriptElementCache != null)
        {
            synchronized (this)
            {
                if (m_reverseScriptElementCache != null)
                {
                    m_reverseScriptElementCache.remove(removeObj);

                    // Clear cache if no entries
                    if (m_reverseScriptElementCache.isEmpty())
                    {
                        m_reverseScriptElementCache = null;
                    }
                }
            }
        }
    }

    /**
     * Cache of all <code>ScriptElementOverride</code> objects with attribute ScriptID
     * referencing this object.
     */
    private Collection<ScriptElementOverride> m_reverseScriptElementOverrideCache = null;

    /**
     * Method to get all <code>ScriptElementOverride</code> objects with attribute ScriptID
     * referencing this object.
     *
     * @return <code>ScriptElementOverride[]</code> - All objects with attribute ScriptID
     *            referencing this object.
     */
    public ScriptElementOverride[] getScriptElementOverrides()
    {
        Set<ScriptElementOverride> returnObjects = new LinkedHashSet<ScriptElementOverride>();

        // Load all objects if the field is marked for lazy loading
        loadCollection();

        if (m_reverseScriptElementOverrideCache != null)
        {
            synchronized (this)
            {
                if (m_reverseScriptElementOverrideCache != null)
                {
                    // Get objects for all objects with attribute ScriptID
                    // referencing this object.
                    returnObjects.addAll(m_reverseScriptElementOverrideCache);
                }
            }
        }

        return returnObjects.toArray(new ScriptElementOverride[0]);
    }

    /**
     * Method to add a reference to an object from attribute ScriptID
     * of class <code>ScriptElementOverride</code>.
     *
     * @param addObj: Class <code>ScriptElementOverride</code> object to add.
     */
    public void addRefScriptElementOverride(ScriptElementOverride addObj)
    {
        if (addObj == null)
        {
            return;
        }
        if (!addObj.isPrimaryObject())
        {
            // Only primary entries in the reference cache
            return;
        }

        // Initialize cache if not intialized
        if (m_reverseScriptElementOverrideCache == null)
        {
            synchronized (this)
            {
                if (m_reverseScriptElementOverrideCache == null)
                {
                    m_reverseScriptElementOverrideCache = new LinkedHashSet<ScriptElementOverride>();
                }
            }
        }

        // Add obtained object to the cache
        synchronized (this)
        {
            if (m_reverseScriptElementOverrideCache == null)
            {
                m_reverseScriptElementOverrideCache = new LinkedHashSet<ScriptElementOverride>();
            }
            m_reverseScriptElementOverrideCache.add(addObj);
        }
    }

    /**
     * Method to remove a reference from an object for attribute ScriptID
     * of class <code>ScriptElementOverride</code>.
     *
     * @param removeObj: Class <code>ScriptElementOverride</code> object to remove.
     */
    void removeRefScriptElementOverride(ScriptElementOverride removeObj)
    {
        if (removeObj == null)
        {
            return;
        }

        // Remove obtained object from the cache if cache is intialized
        if (m_reverseScriptElementOverrideCache != null)
        {
            synchronized (this)
            {
                if (m_reverseScriptElementOverrideCache != null)
                {
                    m_reverseScriptElementOverrideCache.remove(removeObj);

                    // Clear cache if no entries
                    if (m_reverseScriptElementOverrideCache.isEmpty())
                    {
                        m_reverseScriptElementOverrideCache = null;
                    }
                }
            }
        }
    }

    /**
     * Cache of all <code>ScriptOverride</code> objects with attribute ScriptID
     * referencing this object.
     */
    private Collection<ScriptOverride> m_reverseScriptOverrideCache = null;

    /**
     * Method to get all <code>ScriptOverride</code> objects with attribute ScriptID
     * referencing this object.
     *
     * @return <code>ScriptOverride[]</code> - All objects with attribute ScriptID
     *            referencing this object.
     */
    public ScriptOverride[] getScriptOverrides()
    {
        Set<ScriptOverride> returnObjects = new LinkedHashSet<ScriptOverride>();

        // Load all objects if the field is marked for lazy loading
        loadCollection();

        if (m_reverseScriptOverrideCache != null)
        {
            synchronized (this)
            {
                if (m_reverseScriptOverrideCache != null)
                {
                    // Get objects for all objects with attribute ScriptID
                    // referencing this object.
                    returnObjects.addAll(m_reverseScriptOverrideCache);
                }
            }
        }

        return returnObjects.toArray(new ScriptOverride[0]);
    }

    /**
     * Method to add a reference to an object from attribute ScriptID
     * of class <code>ScriptOverride</code>.
     *
     * @param addObj: Class <code>ScriptOverride</code> object to add.
     */
    public void addRefScriptOverride(ScriptOverride addObj)
    {
        if (addObj == null)
        {
            return;
        }
        if (!addObj.isPrimaryObject())
        {
            // Only primary entries in the reference cache
            return;
        }

        // Initialize cache if not intialized
        if (m_reverseScriptOverrideCache == null)
        {
            synchronized (this)
            {
                if (m_reverseScriptOverrideCache == null)
                {
                    m_reverseScriptOverrideCache = new LinkedHashSet<ScriptOverride>();
                }
            }
        }

        // Add obtained object to the cache
        synchronized (this)
        {
            if (m_reverseScriptOverrideCache == null)
            {
                m_reverseScriptOverrideCache = new LinkedHashSet<ScriptOverride>();
            }
            m_reverseScriptOverrideCache.add(addObj);
        }
    }

    /**
     * Method to remove a reference from an object for attribute ScriptID
     * of class <code>ScriptOverride</code>.
     *
     * @param removeObj: Class <code>ScriptOverride</code> object to remove.
     */
    void removeRefScriptOverride(ScriptOverride removeObj)
    {
        if (removeObj == null)
        {
            return;
        }

        // Remove obtained object from the cache if cache is intialized
        if (m_reverseScriptOverrideCache != null)
        {
            synchronized (this)
            {
                if (m_reverseScriptOverrideCache != null)
                {
                    m_reverseScriptOverrideCache.remove(removeObj);

                    // Clear cache if no entries
                    if (m_reverseScriptOverrideCache.isEmpty())
                    {
                        m_reverseScriptOverrideCache = null;
                    }
                }
            }
        }
    }

    /**
     * Cache of all <code>ScriptScriptReturnCode</code> objects with attribute ScriptID
     * referencing this object.
     */
    private Collection<ScriptScriptReturnCode> m_reverseScriptScriptReturnCodeCache = null;

    /**
     * Method to get all <code>ScriptScriptReturnCode</code> objects with attribute ScriptID
     * referencing this object.
     *
     * @return <code>ScriptScriptReturnCode[]</code> - All objects with attribute ScriptID
     *            referencing this object.
     */
    public ScriptScriptReturnCode[] getScriptScriptReturnCodes()
    {
        Set<ScriptScriptReturnCode> returnObjects = new LinkedHashSet<ScriptScriptReturnCode>();

        // Load all objects if the field is marked for lazy loading
        loadCollection();

        if (m_reverseScriptScriptReturnCodeCache != null)
        {
            synchronized (this)
            {
                if (m_reverseScriptScriptReturnCodeCache != null)
                {
                    // Get objects for all objects with attribute ScriptID
                    // referencing this object.
                    returnObjects.addAll(m_reverseScriptScriptReturnCodeCache);
                }
            }
        }

        return returnObjects.toArray(new ScriptScriptReturnCode[0]);
    }

    /**
     * Method to add a reference to an object from attribute ScriptID
     * of class <code>ScriptScriptReturnCode</code>.
     *
     * @param addObj: Class <code>ScriptScriptReturnCode</code> object to add.
     */
    public void addRefScriptScriptReturnCode(ScriptScriptReturnCode addObj)
    {
        if (addObj == null)
        {
            return;
        }
        if (!addObj.isPrimaryObject())
        {
            // Only primary entries in the reference cache
            return;
        }

        // Initialize cache if not intialized
        if (m_reverseScriptScriptReturnCodeCache == null)
        {
            synchronized (this)
            {
                if (m_reverseScriptScriptReturnCodeCache == null)
                {
                    m_reverseScriptScriptReturnCodeCache = new LinkedHashSet<ScriptScriptReturnCode>();
                }
            }
        }

        // Add obtained object to the cache
        synchronized (this)
        {
            if (m_reverseScriptScriptReturnCodeCache == null)
            {
                m_reverseScriptScriptReturnCodeCache = new LinkedHashSet<ScriptScriptReturnCode>();
            }
            m_reverseScriptScriptReturnCodeCache.add(addObj);
        }
    }

    /**
     * Method to remove a reference from an object for attribute ScriptID
     * of class <code>ScriptScriptReturnCode</code>.
     *
     * @param removeObj: Class <code>ScriptScriptReturnCode</code> object to remove.
     */
    void removeRefScriptScriptReturnCode(ScriptScriptReturnCode removeObj)
    {
        if (removeObj == null)
        {
            return;
        }

        // Remove obtained object from the cache if cache is intialized
        if (m_reverseScriptScriptReturnCodeCache != null)
        {
            synchronized (this)
            {
                if (m_reverseScriptScriptReturnCodeCache != null)
                {
                    m_reverseScriptScriptReturnCodeCache.remove(removeObj);

                    // Clear cache if no entries
                    if (m_reverseScriptScriptReturnCodeCache.isEmpty())
                    {
                        m_reverseScriptScriptReturnCodeCache = null;
                    }
                }
            }
        }
    }

    /**
     * Cache of all <code>ScriptVariable</code> objects with attribute ScriptID
     * referencing this object.
     */
    private Collection<ScriptVariable> m_reverseScriptVariableCache = null;

    /**
     * Method to get all <code>ScriptVariable</code> objects with attribute ScriptID
     * referencing this object.
     *
     * @return <code>ScriptVariable[]</code> - All objects with attribute ScriptID
     *            referencing this object.
     */
    public ScriptVariable[] getScriptVariables()
    {
        Set<ScriptVariable> returnObjects = new LinkedHashSet<ScriptVariable>();

        // Load all objects if the field is marked for lazy loading
        loadCollection();

        if (m_reverseScriptVariableCache != null)
        {
            synchronized (this)
            {
                if (m_reverseScriptVariableCache != null)
                {
                    // Get objects for all objects with attribute ScriptID
                    // referencing this object.
                    returnObjects.addAll(m_reverseScriptVariableCache);
                }
            }
        }

        return returnObjects.toArray(new ScriptVariable[0]);
    }

    /**
     * Method to add a reference to an object from attribute ScriptID
     * of class <code>ScriptVariable</code>.
     *
     * @param addObj: Class <code>ScriptVariable</code> object to add.
     */
    public void addRefScriptVariable(ScriptVariable addObj)
    {
        if (addObj == null)
        {
            return;
        }
        if (!addObj.isPrimaryObject())
        {
            // Only primary entries in the reference cache
            return;
        }

        // Initialize cache if not intialized
        if (m_reverseScriptVariableCache == null)
        {
            synchronized (this)
            {
                if (m_reverseScriptVariableCache == null)
                {
                    m_reverseScriptVariableCache = new LinkedHashSet<ScriptVariable>();
                }
            }
        }

        // Add obtained object to the cache
        synchronized (this)
        {
            if (m_reverseScriptVariableCache == null)
            {
                m_reverseScriptVariableCache = new LinkedHashSet<ScriptVariable>();
            }
            m_reverseScriptVariableCache.add(addObj);
        }
    }

    /**
     * Method to remove a reference from an object for attribute ScriptID
     * of class <code>ScriptVariable</code>.
     *
     * @param removeObj: Class <code>ScriptVariable</code> object to remove.
     */
    void removeRefScriptVariable(ScriptVariable removeObj)
    {
        if (removeObj == null)
        {
            return;
        }

        // Remove obtained object from the cache if cache is intialized
        if (m_reverseScriptVariableCache != null)
        {
            synchronized (this)
            {
                if (m_reverseScriptVariableCache != null)
                {
                    m_reverseScriptVariableCache.remove(removeObj);

                    // Clear cache if no entries
                    if (m_reverseScriptVariableCache.isEmpty())
                    {
                        m_reverseScriptVariableCache = null;
                    }
                }
            }
        }
    }

    /**
     * Cache of all <code>Scriptset</code> objects with attribute CheckedOutScriptID
     * referencing this object.
     */
    private Collection<Scriptset> m_reverseCheckedOutScriptsetCache = null;

    /**
     * Method to get all <code>Scriptset</code> objects with attribute CheckedOutScriptID
     * referencing this object.
     *
     * @return <code>Scriptset[]</code> - All objects with attribute CheckedOutScriptID
     *            referencing this object.
     */
    public Scriptset[] getCheckedOutScriptsets()
    {
        Set<Scriptset> returnObjects = new LinkedHashSet<Scriptset>();

        // Load all objects if the field is marked for lazy loading
        loadCollection();

        if (m_reverseCheckedOutScriptsetCache != null)
        {
            synchronized (this)
            {
                if (m_reverseCheckedOutScriptsetCache != null)
                {
                    // Get objects for all objects with attribute CheckedOutScriptID
                    // referencing this object.
                    returnObjects.addAll(m_reverseCheckedOutScriptsetCache);
                }
            }
        }

        return returnObjects.toArray(new Scriptset[0]);
    }

    /**
     * Method to add a reference to an object from attribute CheckedOutScriptID
     * of class <code>Scriptset</code>.
     *
     * @param addObj: Class <code>Scriptset</code> object to add.
     */
    public void addRefCheckedOutScriptset(Scriptset addObj)
    {
        if (addObj == null)
        {
            return;
        }
        // This cache holds Scriptsets linked through CheckedOutScriptID. A Scriptset linked
        // through LatestScriptID goes into the separate cache below, so one Scriptset can appear
        // in both.
        if (!addObj.isPrimaryObject())
        {
            // Only primary entries in the reference cache
            return;
        }

        // Initialize cache if not intialized
        if (m_reverseCheckedOutScriptsetCache == null)
        {
            synchronized (this)
            {
                if (m_reverseCheckedOutScriptsetCache == null)
                {
                    m_reverseCheckedOutScriptsetCache = new LinkedHashSet<Scriptset>();
                }
            }
        }

        // Add obtained object to the cache
        synchronized (this)
        {
            if (m_reverseCheckedOutScriptsetCache == null)
            {
                m_reverseCheckedOutScriptsetCache = new LinkedHashSet<Scriptset>();
            }
            m_reverseCheckedOutScriptsetCache.add(addObj);
        }
    }

    /**
     * Method to remove a reference from an object for attribute CheckedOutScriptID
     * of class <code>Scriptset</code>.
     *
     * @param removeObj: Class <code>Scriptset</code> object to remove.
     */
    void removeRefCheckedOutScriptset(Scriptset removeObj)
    {
        if (removeObj == null)
        {
            return;
        }

        // Remove obtained object from the cache if cache is intialized
        if (m_reverseCheckedOutScriptsetCache != null)
        {
            synchronized (this)
            {
                if (m_reverseCheckedOutScriptsetCache != null)
                {
                    m_reverseCheckedOutScriptsetCache.remove(removeObj);

                    // Clear cache if no entries
                    if (m_reverseCheckedOutScriptsetCache.isEmpty())
                    {
                        m_reverseCheckedOutScriptsetCache = null;
                    }
                }
            }
        }
    }

    /**
     * Cache of all <code>Scriptset</code> objects with attribute LatestScriptID
     * referencing this object.
     */
    private Collection<Scriptset> m_reverseLatestScriptsetCache = null;

    /**
     * Method to get all <code>Scriptset</code> objects with attribute LatestScriptID
     * referencing this object.
     *
     * @return <code>Scriptset[]</code> - All objects with attribute LatestScriptID
     *            referencing this object.
     */
    public Scriptset[] getLatestScriptsets()
    {
        Set<Scriptset> returnObjects = new LinkedHashSet<Scriptset>();

        // Load all objects if the field is marked for lazy loading
        loadCollection();

        if (m_reverseLatestScriptsetCache != null)
        {
            synchronized (this)
            {
                if (m_reverseLatestScriptsetCache != null)
                {
                    // Get objects for all objects with attribute LatestScriptID
                    // referencing this object.
                    returnObjects.addAll(m_reverseLatestScriptsetCache);
                }
            }
        }

        return returnObjects.toArray(new Scriptset[0]);
    }

    /**
     * Method to add a reference to an object from attribute LatestScriptID
     * of class <code>Scriptset</code>.
     *
     * @param addObj: Class <code>Scriptset</code> object to add.
     */
    public void addRefLatestScriptset(Scriptset addObj)
    {
        if (addObj == null)
        {
            return;
        }
        // This cache holds Scriptsets linked through LatestScriptID, kept apart from the
        // CheckedOutScriptID cache.
        if (!addObj.isPrimaryObject())
        {
            // Only primary entries in the reference cache
            return;
        }

        // Initialize cache if not intialized
        if (m_reverseLatestScriptsetCache == null)
        {
            synchronized (this)
            {
                if (m_reverseLatestScriptsetCache == null)
                {
                    m_reverseLatestScriptsetCache = new LinkedHashSet<Scriptset>();
                }
            }
        }

        // Add obtained object to the cache
        synchronized (this)
        {
            if (m_reverseLatestScriptsetCache == null)
            {
                m_reverseLatestScriptsetCache = new LinkedHashSet<Scriptset>();
            }
            m_reverseLatestScriptsetCache.add(addObj);
        }
    }

    /**
     * Method to remove a reference from an object for attribute LatestScriptID
     * of class <code>Scriptset</code>.
     *
     * @param removeObj: Class <code>Scriptset</code> object to remove.
     */
    void removeRefLatestScriptset(Scriptset removeObj)
    {
        if (removeObj == null)
        {
            return;
        }

        // Remove obtained object from the cache if cache is intialized
        if (m_reverseLatestScriptsetCache != null)
        {
            synchronized (this)
            {
                if (m_reverseLatestScriptsetCache != null)
                {
                    m_reverseLatestScriptsetCache.remove(removeObj);

                    // Clear cache if no entries
                    if (m_reverseLatestScriptsetCache.isEmpty())
                    {
                        m_reverseLatestScriptsetCache = null;
                    }
                }
            }
        }
    }

    /**
     * Cache of all <code>ScriptsetApproval</code> objects with attribute ScriptID
     * referencing this object.
     */
    private Collection<ScriptsetApproval> m_reverseScriptsetApprovalCache = null;

    /**
     * Method to get all <code>ScriptsetApproval</code> objects with attribute ScriptID
     * referencing this object.
     *
     * @return <code>ScriptsetApproval[]</code> - All objects with attribute ScriptID
     *            referencing this object.
     */
    public ScriptsetApproval[] getScriptsetApprovals()
    {
        Set<ScriptsetApproval> returnObjects = new LinkedHashSet<ScriptsetApproval>();

        // Load all objects if the field is marked for lazy loading
        loadCollection();

        if (m_reverseScriptsetApprovalCache != null)
        {
            synchronized (this)
            {
                if (m_reverseScriptsetApprovalCache != null)
                {
                    // Get objects for all objects with attribute ScriptID
                    // referencing this object.
                    returnObjects.addAll(m_reverseScriptsetApprovalCache);
                }
            }
        }

        return returnObjects.toArray(new ScriptsetApproval[0]);
    }

    /**
     * Method to add a reference to an object from attribute ScriptID
     * of class <code>ScriptsetApproval</code>.
     *
     * @param addObj: Class <code>ScriptsetApproval</code> object to add.
     */
    public void addRefScriptsetApproval(ScriptsetApproval addObj)
    {
        if (addObj == null)
        {
            return;
        }
        if (!addObj.isPrimaryObject())
        {
            // Only primary entries in the reference cache
            return;
        }

        // Initialize cache if not intialized
        if (m_reverseScriptsetApprovalCache == null)
        {
            synchronized (this)
            {
                if (m_reverseScriptsetApprovalCache == null)
                {
                    m_reverseScriptsetApprovalCache = new LinkedHashSet<ScriptsetApproval>();
                }
            }
        }

        // Add obtained object to the cache
        synchronized (this)
        {
            if (m_reverseScriptsetApprovalCache == null)
            {
                m_reverseScriptsetApprovalCache = new LinkedHashSet<ScriptsetApproval>();
            }
            m_reverseScriptsetApprovalCache.add(addObj);
        }
    }

    /**
     * Method to remove a reference from an object for attribute ScriptID
     * of class <code>ScriptsetApproval</code>.
     *
     * @param removeObj: Class <code>ScriptsetApproval</code> object to remove.
     */
    void removeRefScriptsetApproval(ScriptsetApproval removeObj)
    {
        if (removeObj == null)
        {
            return;
        }

        // Remove obtained object from the cache if cache is intialized
        if (m_reverseScriptsetApprovalCache != null)
        {
            synchronized (this)
            {
                if (m_reverseScriptsetApprovalCache != null)
                {
                    m_reverseScriptsetApprovalCache.remove(removeObj);

                    // Clear cache if no entries
                    if (m_reverseScriptsetApprovalCache.isEmpty())
                    {
                        m_reverseScriptsetApprovalCache = null;
                    }
                }
            }
        }
    }

    /**
     * Method which sets the UI display value for the object, to be acquired from a particular <code>DataAccess</code> implementation.
     *
     * @param uiDisplay The UI display value for the object, acquired from a particular <code>DataAccess</code> implementation.
     */
    @Override
    public void setUIDisplay(java.lang.String uiDisplay)
    {
        m_uiDisplay = uiDisplay;
    }

    /**
     * Method which gets the UI display string acquired from a particular <code>DataAccess</code> implementation.
     *
     * @return The UI display string that has been set via call to <code>setUIDisplay()</code>.
     */
    @Override
	public String toString()
    {
        // The display text is whatever setUIDisplay last stored. Before that call, or after
        // storing null, the fixed placeholder is returned.
        if (m_uiDisplay != null)
        {
            return m_uiDisplay;
        }

        return "<unnamed>";
    }

    /**
     * Method which tracks all references for the current object.
     */
    @Override
	public void trackReferences()
    {
        // Copies never take part in reference tracking, so reverse caches and unload queues hold
        // only primary objects.
        if (!isPrimaryObject())
        {
            // Only track references for primary objects
            return;
        }

        // Objects that named this script before it was loaded are taken from each type's unload
        // cache and added to the matching reverse cache. Each getAndClear call removes its
        // entries, so the same referrer is not linked twice by a later call.
        for (Result refResult : Result.getAndClearUnloadedScriptRefs(this))
        {
            // Call through method to prevent using internal reference cache directly
            addRefResult(refResult);
        }
        for (ScriptBranch refScriptBranch : ScriptBranch.getAndClearUnloadedScriptRefs(this))
        {
            // Call through method to prevent using internal reference cache directly
            addRefScriptBranch(refScriptBranch);
        }
        for (ScriptDepend refScriptDepend : ScriptDepend.getAndClearUnloadedScriptRefs(this))
        {
            // Call through method to prevent using internal reference cache directly
            addRefScriptDepend(refScriptDepend);
        }
        for (ScriptDevice refScriptDevice : ScriptDevice.getAndClearUnloadedScriptRefs(this))
        {
            // Call through method to prevent using internal reference cache directly
            addRefScriptDevice(refScriptDevice);
        }
        for (ScriptElement refScriptElement : ScriptElement.getAndClearUnloadedScriptRefs(this))
        {
            // Call through method to prevent using internal reference cache directly
            addRefScriptElement(refScriptElement);
        }
        for (ScriptElementOverride refScriptElementOverride : ScriptElementOverride.getAndClearUnloadedScriptRefs(this))
        {
            // Call through method to prevent using internal reference cache directly
            addRefScriptElementOverride(refScriptElementOverride);
        }
        for (ScriptOverride refScriptOverride : ScriptOverride.getAndClearUnloadedScriptRefs(this))
        {
            // Call through method to prevent using internal reference cache directly
            addRefScriptOverride(refScriptOverride);
        }
        for (ScriptScriptReturnCode refScriptScriptReturnCode : ScriptScriptReturnCode.getAndClearUnloadedScriptRefs(this))
        {
            // Call through method to prevent using internal reference cache directly
            addRefScriptScriptReturnCode(refScriptScriptReturnCode);
        }
        for (ScriptVariable refScriptVariable : ScriptVariable.getAndClearUnloadedScriptRefs(this))
        {
            // Call through method to prevent using internal reference cache directly
            addRefScriptVariable(refScriptVariable);
        }
        // Scriptset refers to Script through two attributes, so there are two separate queues and
        // two reverse caches.
        for (Scriptset refCheckedOutScriptset : Scriptset.getAndClearUnloadedCheckedOutScriptRefs(this))
        {
            // Call through method to prevent using internal reference cache directly
            addRefCheckedOutScriptset(refCheckedOutScriptset);
        }
        for (Scriptset refLatestScriptset : Scriptset.getAndClearUnloadedLatestScriptRefs(this))
        {
            // Call through method to prevent using internal reference cache directly
            addRefLatestScriptset(refLatestScriptset);
        }
        for (ScriptsetApproval refScriptsetApproval : ScriptsetApproval.getAndClearUnloadedScriptRefs(this))
        {
            // Call through method to prevent using internal reference cache directly
            addRefScriptsetApproval(refScriptsetApproval);
        }

        // Track non-null references for this object
        if (m_dataTable == null)
        {
            // The lookup runs only when no object is held yet. findObject is called with shadow ID
            // 0 when there is no reference, and the else branch then queues nothing, because 0 is
            // never queued.
            m_dataTable = m_dataAccess.findObject(DataTable.class,m_dataTableSid);
        }
        // A found target gets this script in its reverse set. A missing one leaves the shadow ID
        // queued, so the link is made when that DataTable is loaded.
        if (m_dataTable != null)
        {
            m_dataTable.addRefScript(this);
        }
        else
        {
            // add the ref in the unload cache, it could be added later
            addUnloadedDataTableRef(m_dataTableSid);
        }

        // Track non-null references for this object
        if (m_modifiedByMuser == null)
        {
            m_modifiedByMuser = m_dataAccess.findObject(Muser.class,m_modifiedByMuserWid);
        }
        if (m_modifiedByMuser != null)
        {
            m_modifiedByMuser.addRefModifiedByScript(this);
        }
        else
        {
            // add the ref in the unload cache, it could be added later
            addUnloadedModifiedByMuserRef(m_modifiedByMuserWid);
        }

        // Track non-null references for this object
        if (m_scriptOverride == null)
        {
            m_scriptOverride = m_dataAccess.findObject(ScriptOverride.class,m_scriptOverrideId);
        }
        if (m_scriptOverride != null)
        {
            m_scriptOverride.addRefScript(this);
        }
        else
        {
            // add the ref in the unload cache, it could be added later
            addUnloadedScriptOverrideRef(m_scriptOverrideId);
        }

        // Track non-null references for this object
        if (m_scriptset == null)
        {
            m_scriptset = m_dataAccess.findObject(Scriptset.class,m_scriptsetId);
        }
        if (m_scriptset != null)
        {
            m_scriptset.addRefScript(this);
        }
        else
        {
            // add the ref in the unload cache, it could be added later
            addUnloadedScriptsetRef(m_scriptsetId);
        }
    }

    /**
     * Method which stops tracking all references for the current object.
     */
    @Override
	public void untrackReferences(boolean unloadingObject)
    {
        // Non-primary objects are never registered by trackReferences, so there is nothing to undo
        // for them.
        if (!isPrimaryObject())
        {
            // Only track references for primary objects
            return;
        }

        // The reverse cache is detached under the lock and walked outside it. Referrers can then
        // be queued without holding this object's lock, and no other thread can add to the set
        // being walked.
        Collection<Result> reverseResultCache = new LinkedHashSet<Result>();
        synchronized (this)
        {
            // Clear cache first to stop processing other objects with reference to the object being untracked
            if (m_reverseResultCache != null)
            {
                reverseResultCache = m_reverseResultCache;
                m_reverseResultCache = null;
            }
        }
        // When unloading, each referrer is queued under this script's current ID and reconnects if
        // the script is loaded again. When false, the referrers are only dropped from the reverse
        // cache.
        if (unloadingObject)
        {
            for (Result reverseResult : reverseResultCache)
            {
                // Place the removed references in the unload cache so they can be
                // reconnected later if the references are received again
                reverseResult.addUnloadedScriptRef(getID());
            }
        }
        Collection<ScriptBranch> reverseScriptBranchCache = new LinkedHashSet<ScriptBranch>();
        synchronized (this)
        {
            // Clear cache first to stop processing other objects with reference to the object being untracked
            if (m_reverseScriptBranchCache != null)
            {
                reverseScriptBranchCache = m_reverseScriptBranchCache;
                m_reverseScriptBranchCache = null;
            }
        }
        if (unloadingObject)
        {
            for (ScriptBranch reverseScriptBranch : reverseScriptBranchCache)
            {
                // Place the removed references in the unload cache so they can be
                // reconnected later if the references are received again
                reverseScriptBranch.addUnloadedScriptRef(getID());
            }
        }
        Collection<ScriptDepend> reverseScriptDependCache = new LinkedHashSet<ScriptDepend>();
        synchronized (this)
        {
            // Clear cache first to stop processing other objects with reference to the object being untracked
            if (m_reverseScriptDependCache != null)
            {
                reverseScriptDependCache = m_reverseScriptDependCache;
                m_reverseScriptDependCache = null;
            }
        }
        if (unloadingObject)
        {
            for (ScriptDepend reverseScriptDepend : reverseScriptDependCache)
            {
                // Place the removed references in the unload cache so they can be
                // reconnected later if the references are received again
                reverseScriptDepend.addUnloadedScriptRef(getID());
            }
        }
        Collection<ScriptDevice> reverseScriptDeviceCache = new LinkedHashSet<ScriptDevice>();
        synchronized (this)
        {
            // Clear cache first to stop processing other objects with reference to the object being untracked
            if (m_reverseScriptDeviceCache != null)
            {
                reverseScriptDeviceCache = m_reverseScriptDeviceCache;
                m_reverseScriptDeviceCache = null;
            }
        }
        if (unloadingObject)
        {
            for (ScriptDevice reverseScriptDevice : reverseScriptDeviceCache)
            {
                // Place the removed references in the unload cache so they can be
                // reconnected later if the references are received again
                reverseScriptDevice.addUnloadedScriptRef(getID());
            }
        }
        Collection<ScriptElement> reverseScriptElementCache = new LinkedHashSet<ScriptElement>();
        synchronized (this)
        {
            // Clear cache first to stop processing other objects with reference to the object being untracked
            if (m_reverseScriptElementCache != null)
            {
                reverseScriptElementCache = m_reverseScriptElementCache;
                m_reverseScriptElementCache = null;
            }
        }
        if (unloadingObject)
        {
            for (ScriptElement reverseScriptElement : reverseScriptElementCache)
            {
                // Place the removed references in the unload cache so they can be
                // reconnected later if the references are received again
                reverseScriptElement.addUnloadedScriptRef(getID());
            }
        }
        Collection<ScriptElementOverride> reverseScriptElementOverrideCache = new LinkedHashSet<ScriptElementOverride>();
        synchronized (this)
        {
            // Clear cache first to stop processing other objects with reference to the object being untracked
            if (m_reverseScriptElementOverrideCache != null)
            {
                reverseScriptElementOverrideCache = m_reverseScriptElementOverrideCache;
                m_reverseScriptElementOverrideCache = null;
            }
        }
        if (unloadingObject)
        {
            for (ScriptElementOverride reverseScriptElementOverride : reverseScriptElementOverrideCache)
            {
                // Place the removed references in the unload cache so they can be
                // reconnected later if the references are received again
                reverseScriptElementOverride.addUnloadedScriptRef(getID());
            }
        }
        Collection<ScriptOverride> reverseScriptOverrideCache = new LinkedHashSet<ScriptOverride>();
        synchronized (this)
        {
            // Clear cache first to stop processing other objects with reference to the object being untracked
            if (m_reverseScriptOverrideCache != null)
            {
                reverseScriptOverrideCache = m_reverseScriptOverrideCache;
                m_reverseScriptOverrideCache = null;
            }
        }
        if (unloadingObject)
        {
            for (ScriptOverride reverseScriptOverride : reverseScriptOverrideCache)
            {
                // Place the removed references in the unload cache so they can be
                // reconnected later if the references are received again
                reverseScriptOverride.addUnloadedScriptRef(getID());
            }
        }
        Collection<ScriptScriptReturnCode> reverseScriptScriptReturnCodeCache = new LinkedHashSet<ScriptScriptReturnCode>();
        synchronized (this)
        {
            // Clear cache first to stop processing other objects with reference to the object being untracked
            if (m_reverseScriptScriptReturnCodeCache != null)
            {
                reverseScriptScriptReturnCodeCache = m_reverseScriptScriptReturnCodeCache;
                m_reverseScriptScriptReturnCodeCache = null;
            }
        }
        if (unloadingObject)
        {
            for (ScriptScriptReturnCode reverseScriptScriptReturnCode : reverseScriptScriptReturnCodeCache)
            {
                // Place the removed references in the unload cache so they can be
                // reconnected later if the references are received again
                reverseScriptScriptReturnCode.addUnloadedScriptRef(getID());
            }
        }
        Collection<ScriptVariable> reverseScriptVariableCache = new LinkedHashSet<ScriptVariable>();
        synchronized (this)
        {
            // Clear cache first to stop processing other objects with reference to the object being untracked
            if (m_reverseScriptVariableCache != null)
            {
                reverseScriptVariableCache = m_reverseScriptVariableCache;
                m_reverseScriptVariableCache = null;
            }
        }
        if (unloadingObject)
        {
            for (ScriptVariable reverseScriptVariable : reverseScriptVariableCache)
            {
                // Place the removed references in the unload cache so they can be
                // reconnected later if the references are received again
                reverseScriptVariable.addUnloadedScriptRef(getID());
            }
        }
        Collection<Scriptset> reverseCheckedOutScriptsetCache = new LinkedHashSet<Scriptset>();
        synchronized (this)
        {
            // Clear cache first to stop processing other objects with reference to the object being untracked
            if (m_reverseCheckedOutScriptsetCache != null)
            {
                reverseCheckedOutScriptsetCache = m_reverseCheckedOutScriptsetCache;
                m_reverseCheckedOutScriptsetCache = null;
            }
        }
        if (unloadingObject)
        {
            // CheckedOut referrers go back into the CheckedOutScriptID queue, not the
            // LatestScriptID one, so each attribute is restored separately.
            for (Scriptset reverseCheckedOutScriptset : reverseCheckedOutScriptsetCache)
            {
                // Place the removed references in the unload cache so they can be
                // reconnected later if the references are received again
                reverseCheckedOutScriptset.addUnloadedCheckedOutScriptRef(getID());
            }
        }
        Collection<Scriptset> reverseLatestScriptsetCache = new LinkedHashSet<Scriptset>();
        synchronized (this)
        {
            // Clear cache first to stop processing other objects with reference to the object being untracked
            if (m_reverseLatestScriptsetCache != null)
            {
                reverseLatestScriptsetCache = m_reverseLatestScriptsetCache;
                m_reverseLatestScriptsetCache = null;
            }
        }
        if (unloadingObject)
        {
            for (Scriptset reverseLatestScriptset : reverseLatestScriptsetCache)
            {
                // Place the removed references in the unload cache so they can be
                // reconnected later if the references are received again
                reverseLatestScriptset.addUnloadedLatestScriptRef(getID());
            }
        }
        Collection<ScriptsetApproval> reverseScriptsetApprovalCache = new LinkedHashSet<ScriptsetApproval>();
        synchronized (this)
        {
            // Clear cache first to stop processing other objects with reference to the object being untracked
            if (m_reverseScriptsetApprovalCache != null)
            {
                reverseScriptsetApprovalCache = m_reverseScriptsetApprovalCache;
                m_reverseScriptsetApprovalCache = null;
            }
        }
        if (unloadingObject)
        {
            for (ScriptsetApproval reverseScriptsetApproval : reverseScriptsetApprovalCache)
            {
                // Place the removed references in the unload cache so they can be
                // reconnected later if the references are received again
                reverseScriptsetApproval.addUnloadedScriptRef(getID());
            }
        }

        // Stop tracking references for this object
        if (m_dataTable != null)
        {
            // The target's reverse set is cleared first, then the local reference.
            m_dataTable.removeRefScript(this);
            m_dataTable = null;
        }
        // The queue entry is removed whether or not the target was loaded, because an unloaded
        // target leaves this script waiting under the shadow ID. The shadow ID itself is kept.
        removeUnloadedDataTableRef(m_dataTableSid);

        // Stop tracking references for this object
        if (m_modifiedByMuser != null)
        {
            m_modifiedByMuser.removeRefModifiedByScript(this);
            m_modifiedByMuser = null;
        }
        removeUnloadedModifiedByMuserRef(m_modifiedByMuserWid);

        // Stop tracking references for this object
        if (m_scriptOverride != null)
        {
            m_scriptOverride.removeRefScript(this);
            m_scriptOverride = null;
        }
        removeUnloadedScriptOverrideRef(m_scriptOverrideId);

        // Stop tracking references for this object
        if (m_scriptset != null)
        {
            m_scriptset.removeRefScript(this);
            m_scriptset = null;
        }
        removeUnloadedScriptsetRef(m_scriptsetId);

    }

    /**
     * Method which deletes all objects with references to the current object.
     */
    @Override
    protected void deleteCascade()
    {
        // Delete Result objects with reference to this object
        Result[] m_scriptResultList = this.getResults();
        // Each loop works on an array copy from the getter, so delete() calls that change the
        // reverse caches do not disturb the loop. Already deleted entries are skipped so a cycle
        // of cascades stops.
        for (int index = 0; index < m_scriptResultList.length; index++)
        {
            // Only delete if the referencing object hasn't already been deleted
            if (!m_scriptResultList[index].isDeletedObject())
            {
                m_scriptResultList[index].delete();
            }
        }

        // Delete ScriptBranch objects with reference to this object
        ScriptBranch[] m_scriptScriptBranchList = this.getScriptBranchs();
        for (int index = 0; index < m_scriptScriptBranchList.length; index++)
        {
            // Only delete if the referencing object hasn't already been deleted
            if (!m_scriptScriptBranchList[index].isDeletedObject())
            {
                m_scriptScriptBranchList[index].delete();
            }
        }

        // Delete ScriptDepend objects with reference to this object
        ScriptDepend[] m_scriptScriptDependList = this.getScriptDepends();
        for (int index = 0; index < m_scriptScriptDependList.length; index++)
        {
            // Only delete if the referencing object hasn't already been deleted
            if (!m_scriptScriptDependList[index].isDeletedObject())
            {
                m_scriptScriptDependList[index].delete();
            }
        }

        // Delete ScriptDevice objects with reference to this object
        ScriptDevice[] m_scriptScriptDeviceList = this.getScriptDevices();
        for (int index = 0; index < m_scriptScriptDeviceList.length; index++)
        {
            // Only delete if the referencing object hasn't already been deleted
            if (!m_scriptScriptDeviceList[index].isDeletedObject())
            {
                m_scriptScriptDeviceList[index].delete();
            }
        }

        // Delete ScriptElement objects with reference to this object
        ScriptElement[] m_scriptScriptElementList = this.getScriptElements();
        for (int index = 0; index < m_scriptScriptElementList.length; index++)
        {
            // Only delete if the referencing object hasn't already been deleted
            if (!m_scriptScriptElementList[index].isDeletedObject())
            {
                m_scriptScriptElementList[index].delete();
            }
        }

        // Delete ScriptElementOverride objects with reference to this object
        ScriptElementOverride[] m_scriptScriptElementOverrideList = this.getScriptElementOverrides();
        for (int index = 0; index < m_scriptScriptElementOverrideList.length; index++)
        {
            // Only delete if the referencing object hasn't already been deleted
            if (!m_scriptScriptElementOverrideList[index].isDeletedObject())
            {
                m_scriptScriptElementOverrideList[index].delete();
            }
        }

        // Delete ScriptOverride objects with reference to this object
        ScriptOverride[] m_scriptScriptOverrideList = this.getScriptOverrides();
        for (int index = 0; index < m_scriptScriptOverrideList.length; index++)
        {
            // Only delete if the referencing object hasn't already been deleted
            if (!m_scriptScriptOverrideList[index].isDeletedObject())
            {
                m_scriptScriptOverrideList[index].delete();
            }
        }

        // Delete ScriptScriptReturnCode objects with reference to this object
        ScriptScriptReturnCode[] m_scriptScriptScriptReturnCodeList = this.getScriptScriptReturnCodes();
        for (int index = 0; index < m_scriptScriptScriptReturnCodeList.length; index++)
        {
            // Only delete if the referencing object hasn't already been deleted
            if (!m_scriptScriptScriptReturnCodeList[index].isDeletedObject())
            {
                m_scriptScriptScriptReturnCodeList[index].delete();
            }
        }

        // Delete ScriptVariable objects with reference to this object
        ScriptVariable[] m_scriptScriptVariableList = this.getScriptVariables();
        for (int index = 0; index < m_scriptScriptVariableList.length; index++)
        {
            // Only delete if the referencing object hasn't already been deleted
            if (!m_scriptScriptVariableList[index].isDeletedObject())
            {
                m_scriptScriptVariableList[index].delete();
            }
        }

        // Delete ScriptsetApproval objects with reference to this object
        ScriptsetApproval[] m_scriptScriptsetApprovalList = this.getScriptsetApprovals();
        // Scriptset objects that refer to this script through CheckedOutScriptID or LatestScriptID
        // are not among the objects deleted by this method.
        for (int index = 0; index < m_scriptScriptsetApprovalList.length; index++)
        {
            // Only delete if the referencing object hasn't already been deleted
            if (!m_scriptScriptsetApprovalList[index].isDeletedObject())
            {
                m_scriptScriptsetApprovalList[index].delete();
            }
        }

        // Delete the referenced data table
        {
            // This cascade runs in the other direction. The DataTable this script refers to is
            // deleted too, but only if it is loaded locally, since getDataTable returns null
            // otherwise.
            DataTable m_dataTableRef = this.getDataTable();
            // Only perform referenced object delete cascade if reference is not null and the referenced object hasn't already been deleted
            if ((m_dataTableRef != null) &&
                !m_dataTableRef.isDeletedObject())
            {
                m_dataTableRef.delete();
            }
        }
    }

    /**
     * Method which performs delete cascade for this object, if needed, based on the value of the <code>IsDeleted</code> attribute.
     *
     * @param deleteFlag Flag of whether delete cascade is needed for this object and referencing objects.
     */
    protected void isDeleteCascade(boolean deleteFlag)
    {
    }

    /**
     * Method to compare this object with another based on ID.
     *
     * @param uniqueID - Object ID to compare.
     * @return boolean - <code>true</code> if unique ID matches this object ID.
     */
    @Override
	public boolean equals(int uniqueID)
    {
        // ID matching is done by matchObjectID, the same test equals(Object) uses for both the ID
        // and the temp ID.
        if (matchObjectID(uniqueID))
        {
            return true;
        }
        return false;
    }

    /**
     * Method to compare this object with another object using class type as
     * well as unique ID.
     *
     * @param Object thatObject - Object to compare.
     * @return boolean - <code>true</code> if object IDs and
     *                    class types are the same.
     */
    @Override
	public boolean equals(final Object thatObject)
    {
        // Identity is checked first so an object always equals itself, even before any ID is
        // matched.
        if (this == thatObject)
        {
            return true;
        }

        if (!(thatObject instanceof Script))
        {
            return false;
        }

        //cast to proper type so we can examine its attributes
        final Script aObject = (Script) thatObject;

        // Return false if neither ID nor temp ID correspond to compared object ID
        if (!matchObjectID(aObject.getID()) &&
            !matchObjectID(aObject.getObjectTempID()))
        {
            // An object is equal if either its ID or its temp ID matches this object. So a clone
            // made before the server assigned a real ID still equals the primary after the
            // primary's ID changes.
            return false;
        }

        // Passed all tests
        return true;
    }

    /**
     * Method which calculates hash code for comparison between objects.
     *
     * @return <code>int</code> Always 0.
     */
    @Override
	public int hashCode()
    {
        // The hash is constant because equals() matches on either the ID or the temp ID, and both
        // can change during the object's life. Any hash taken from them could differ between two
        // equal objects, or shift while the object sits in a hash set. With a constant hash, every
        // Script shares one bucket, so hash lookups fall back to equals().
        return 0;
    }

    /***
     * Utility method which updates a particular ID for an object, if necessary.
     *
     * @param objectType Class of the object having its ID updated.
     * @param objectTempID Temporary ID of the object having its ID updated.
     * @param objectNewID The new object ID.
     *
     * @return <code>true</code> if the object ID has been updated, <code>false</code> otherwise.
     */
    @Override
	public boolean updateObjectID(Class<? extends DataObject> objectType,
                                  int objectTempID,
                                  String objectNewID)
    {
        boolean updatedObjectID = false;

        // Find the appropriate ID attribute to update
        if ((objectType.equals(DataTable.class)) &&
            (m_dataTableSid == objectTempID))
        {
            // The ID-based setter is used, so when the referenced object is the one already held,
            // the temp-to-real swap leaves the modified flag unchanged. Integer.valueOf throws
            // NumberFormatException if objectNewID is not numeric.
            setDataTableSID(Integer.valueOf(objectNewID));
            updatedObjectID = true;
        }
        // These checks are separate ifs, not else-ifs, so one call can update several fields when
        // the same temp ID and type match more than one of them. The type test keeps, for example,
        // a temp DataTable ID from being taken as this script's own ID.
        if ((m_objectTempID == objectTempID) &&
            (objectType.equals(this.getClass())))
        {
            setID(Integer.valueOf(objectNewID));
            updatedObjectID = true;
        }
        if ((objectType.equals(Muser.class)) &&
            (m_modifiedByMuserWid == objectTempID))
        {
            // The one-argument overload is used, so commitToDb is true and the normal
            // modified-flag rule applies.
            setModifiedByMuserWID(Integer.valueOf(objectNewID));
            updatedObjectID = true;
        }
        if ((objectType.equals(ScriptOverride.class)) &&
            (m_scriptOverrideId == objectTempID))
        {
            setScriptOverrideID(Integer.valueOf(objectNewID));
            updatedObjectID = true;
        }
        if ((objectType.equals(Scriptset.class)) &&
            (m_scriptsetId == objectTempID))
        {
            setScriptsetID(Integer.valueOf(objectNewID));
            updatedObjectID = true;
        }

        // The field is read once into a local, so the null check and the calls below act on the
        // same clone even if the field is replaced meanwhile.
        DataObject beforeChangedClone = m_beforeChangedClone;
        // The clone gets the same temp-to-real ID replacement so later comparisons against it see
        // the new IDs. Its setters can link it to referenced objects. Untracking with false
        // detaches those links without putting referrers into any unload cache.
        if (beforeChangedClone != null)
        {
            // Update the ID in the saved clone, if the ID matches what is saved in the object
            beforeChangedClone.updateObjectID(objectType,
                                              objectTempID,
                                              objectNewID);

            // unTrack objects in the BeforeChangedClone object
            beforeChangedClone.untrackReferences(false);
        }

        // This is true if any field, or the object's own ID, was rewritten. Updating only the
        // saved clone does not make it true.
        return updatedObjectID;
    }

    /**
     * Method which clones a <code>DataObject</code> creating an entirely new object
     * frankensteined from an empty <code>DataObject</code> and the <code>DataObject</code> being cloned.
     *
     * @return The newly cloned object.
     */
    @Override
	public DataObject cloneDataObject()
    {
        // The clone is built against this object's primary, then filled with this object's values
        // and IDs. Since that source is not the primary, fromScript marks every attribute modified
        // on the clone.
        Script cloneObj = new Script((Script)m_primaryObject);

        cloneObj.fromScript(this,true);

        return cloneObj;
    }

    /**
     * Method which copies the attributes, including IDs, from another object of the same type into this one.
     * @param importObj The object from which to copy attribute values.
     */
    @Override
	public void fromDataObject(DataObject importObj)
    {
        // IDs are always copied here. A source that is not a Script fails the cast with
        // ClassCastException.
        fromScript((Script)importObj,true);
    }

    /**
     * Method which copies attributes from another object of the same type into this one.
     * @param importObj The object from which to copy attribute values.
     * @param copyIDs When <code>true</code>, the object temp ID and ID are also copied into this object.
     *                When <code>false</code>, only the ID attribute values for by-reference attributes are copied.
     */
    public void fromScript(Script importObj,
                           boolean copyIDs)
    {
        setCheckinDesc(importObj.getCheckinDesc());
        // Each setter call is followed by copying the source's flag. The flags end up mirroring
        // the source exactly, rather than reflecting the difference the setter saw.
        m_checkinDescModified = importObj.m_checkinDescModified;
        setCodesetID(importObj.getCodesetID());
        m_codesetIdModified = importObj.m_codesetIdModified;
        setDataTableSID(importObj.getDataTableSID());
        m_dataTableSidModified = importObj.m_dataTableSidModified;
        // The temp ID is copied directly, but the ID goes through setID only when it is positive.
        // A source holding only a temp ID therefore leaves this object's ID unchanged, while
        // m_idModified is still copied.
        if (copyIDs)
        {
            m_objectTempID = importObj.m_objectTempID;
            if (importObj.getID() > 0)
            {
                setID(importObj.getID());
            }
            m_idModified = importObj.m_idModified;
        }
        setIsApproved(importObj.getIsApproved());
        m_isApprovedModified = importObj.m_isApprovedModified;
        // This goes through the setter, so a change here can reach isDeleteCascade. fromNetObject
        // writes the field directly instead.
        setIsDeleted(importObj.getIsDeleted());
        m_isDeletedModified = importObj.m_isDeletedModified;
        setIsOverridden(importObj.getIsOverridden());
        m_isOverriddenModified = importObj.m_isOverriddenModified;
        if (importObj.getLastModified() != null)
        {
            // getLastModified already returns a copy. The extra clone does not change the result,
            // and this object never shares the source's Date instance.
            setLastModified((Date) importObj.getLastModified().clone());
        }
        else
        {
            setLastModified(null);
        }
        m_lastModifiedModified = importObj.m_lastModifiedModified;
        // The one-argument overload is used, so the editor reference is copied with commitToDb
        // true, and the flag copied on the next line then overrides it.
        setModifiedByMuserWID(importObj.getModifiedByMuserWID());
        m_modifiedByMuserWidModified = importObj.m_modifiedByMuserWidModified;
        setNumDevices(importObj.getNumDevices());
        m_numDevicesModified = importObj.m_numDevicesModified;
        setScriptOverrideID(importObj.getScriptOverrideID());
        m_scriptOverrideIdModified = importObj.m_scriptOverrideIdModified;
        setScriptsetID(importObj.getScriptsetID());
        m_scriptsetIdModified = importObj.m_scriptsetIdModified;
        setVersion(importObj.getVersion());
        m_versionModified = importObj.m_versionModified;
        setWatchID(importObj.getWatchID());
        m_watchIdModified = importObj.m_watchIdModified;
        // This overrides the flags copied above whenever the source is not this object's primary.
        // Every attribute is then marked modified, so toNetObject exports all of them.
        if (importObj != m_primaryObject)
        {
            markAllModifiedFlags();
        }
    }

    /**
     * Method which copies attributes from a <code>NetObject</code> received from the server side into this object.
     *
     * @param importObj <code>NetObject</code> received from the server side.
     */
    @Override
	public void fromNetObject(NetObject importObj)
    {
        // An object that was never received is treated as new while the received values are
        // applied. Both flags are reset at the end, so later imports of the same object are not
        // treated as new.
        if (!m_hasBeenReceived)
        {
            m_newObject = true;
        }

        // Populate the attributes from the received object
        // Set the object ID if one was received
        if (importObj.getInt("ID") > 0)
        {
            // Only a positive ID is applied. A missing or non-positive ID leaves the current ID,
            // including any temp ID, in place.
            setID(importObj.getInt("ID"));
        }

        // Set the value of the CheckinDesc attribute.
        if (importObj.contains("CheckinDesc"))
        {
            // Keys that are absent leave the attribute untouched, so a partial NetObject updates
            // only the fields it carries.
            setCheckinDesc(importObj.getString("CheckinDesc"));
        }

        // Set the value of the CodesetID attribute.
        if (importObj.contains("CodesetID"))
        {
            setCodesetID(importObj.getInt("CodesetID"));
        }

        // Set the value of the DataTableSID attribute.
        if (importObj.contains("DataTableSID"))
        {
            setDataTableSID(importObj.getInt("DataTableSID"));
        }

        // Set the value of the IsApproved attribute.
        if (importObj.contains("IsApproved"))
        {
            setIsApproved(importObj.getBool("IsApproved"));
        }

        // Set the value of the IsDeleted attribute without triggering the delete cascade.
        if (importObj.contains("IsDeleted"))
        {
            // IsDeleted is written directly rather than through setIsDeleted, so deletions
            // received from the server never run isDeleteCascade on this side. The modified flag
            // is still updated.
            boolean isDeleted = importObj.getBool("IsDeleted");
            m_isDeletedModified = checkModified(m_isDeleted,isDeleted,m_isDeletedModified);
            m_isDeleted = isDeleted;
        }

        // Set the value of the IsOverridden attribute.
        if (importObj.contains("IsOverridden"))
        {
            setIsOverridden(importObj.getBool("IsOverridden"));
        }

        // Set the by-reference value of the LastModified attribute.
        if (importObj.contains("LastModified"))
        {
            // A value of 0 stands for no date. It is the same encoding toNetObject writes for a
            // null LastModified, so null survives the round trip.
            if (importObj.getLong("LastModified") != 0)
            {
                // This uses the one-argument setter, so a received time stamp is compared and can
                // raise m_lastModifiedModified.
                setLastModified(new Date(importObj.getLong("LastModified")));
            }
            else
            {
                setLastModified(null);
            }
        }

        // Set the by-reference value of the ModifiedByMuserWID attribute.
        if (importObj.contains("ModifiedByMuserWID"))
        {
            setModifiedByMuserWID(importObj.getInt("ModifiedByMuserWID"));
        }

        // Set the value of the NumDevices attribute.
        if (importObj.contains("NumDevices"))
        {
            setNumDevices(importObj.getInt("NumDevices"));
        }

        // Set the by-reference value of the ScriptOverrideID attribute.
        if (importObj.contains("ScriptOverrideID"))
        {
            setScriptOverrideID(importObj.getInt("ScriptOverrideID"));
        }

        // Set the by-reference value of the ScriptsetID attribute.
        if (importObj.contains("ScriptsetID"))
        {
            setScriptsetID(importObj.getInt("ScriptsetID"));
        }

        // Set the value of the Version attribute.
        if (importObj.contains("Version"))
        {
            setVersion(importObj.getInt("Version"));
        }

        // Set the value of the WatchID attribute.
        if (importObj.contains("WatchID"))
        {
            setWatchID(importObj.getInt("WatchID"));
        }

        // Track all references of the object
        trackReferences();

        // The references are tracked before these flags are reset, so tracking runs while the
        // object still counts as new for a first receipt.
        m_newObject = false;
        m_hasBeenReceived = true;
    }

    /**
     * Method which copies the modified attributes from this object into a <code>NetObject</code> suitable for sending to the server side.
     *
     * @param exportObj <code>NetObject</code> to be sent to the server side.
     */
    @Override
	public void toNetObject(NetObject exportObj)
    {
        // Export the modified attributes
        // Set the value of the CheckinDesc attribute.
        if (m_checkinDescModified)
        {
            exportObj.putString("CheckinDesc",m_checkinDesc);
        }

        // Set the value of the CodesetID attribute.
        if (m_codesetIdModified)
        {
            exportObj.putInt("CodesetID",m_codesetId);
        }

        // Set the value of the DataTableSID attribute.
        if (m_dataTableSidModified)
        {
            // The cached shadow ID field is sent, not getDataTableSID(), so the value exported is
            // the one the setters last stored.
            exportObj.putInt("DataTableSID",m_dataTableSid);
        }

        // Set the value of the ID attribute.
        if (m_idModified)
        {
            // The temp ID is sent with the real ID so the receiver can match this record to any
            // earlier copy it knew only by the temp ID.
            exportObj.putInt("TempID",m_objectTempID);
            exportObj.putInt("ID",m_id);
        }

        // Set the value of the IsApproved attribute.
        if (m_isApprovedModified)
        {
            exportObj.putBool("IsApproved",m_isApproved);
        }

        // Set the value of the IsDeleted attribute.
        if (m_isDeletedModified)
        {
            exportObj.putBool("IsDeleted",m_isDeleted);
        }

        // Set the value of the IsOverridden attribute.
        if (m_isOverriddenModified)
        {
            exportObj.putBool("IsOverridden",m_isOverridden);
        }

        // Set the by-reference value of the LastModified attribute.
        if (m_lastModifiedModified)
        {
            if (m_lastModified != null)
            {
                exportObj.putLong("LastModified", m_lastModified.getTime());
            }
            else
            {
                // A null date is sent as 0, which fromNetObject turns back into null.
                exportObj.putLong("LastModified", 0);
            }
        }

        // Set the by-reference value of the ModifiedByMuserWID attribute.
        if (m_modifiedByMuserWidModified)
        {
            exportObj.putInt("ModifiedByMuserWID",m_modifiedByMuserWid);
        }

        // Set the value of the NumDevices attribute.
        if (m_numDevicesModified)
        {
            exportObj.putInt("NumDevices",m_numDevices);
        }

        // Set the by-reference value of the ScriptOverrideID attribute.
        if (m_scriptOverrideIdModified)
        {
            exportObj.putInt("ScriptOverrideID",m_scriptOverrideId);
        }

        // Set the by-reference value of the ScriptsetID attribute.
        if (m_scriptsetIdModified)
        {
            exportObj.putInt("ScriptsetID",m_scriptsetId);
        }

        // Set the value of the Version attribute.
        if (m_versionModified)
        {
            exportObj.putInt("Version",m_version);
        }

        // Set the value of the WatchID attribute.
        if (m_watchIdModified)
        {
            exportObj.putInt("WatchID",m_watchId);
        }
    }

    /**
     * Method which constructs a new object as a child of this object.
     *
     * @param objectType The type of object to be constructed as a child of this object.
     */
    @Override
	public <T extends DataObject> T objectFactory(Class<T> objectType)
    {
        // ScriptElement is a decendant of Script
        if (ScriptElement.class.equals(objectType))
        {
            // Children made here are built with newClientObject false, and setScript is not
            // called. The caller supplies values and references, for example from received data.
            ScriptElement newObject = new ScriptElement(m_dataAccess,this,false);
            // The cast is unchecked. It is correct only because objectType was just compared for
            // equality with the class created here.
            return (T)newObject;
        }

        // ScriptBranch is a decendant of Script
        if (ScriptBranch.class.equals(objectType))
        {
            ScriptBranch newObject = new ScriptBranch(m_dataAccess,this,false);
            return (T)newObject;
        }

        // ScriptVariable is a decendant of Script
        if (ScriptVariable.class.equals(objectType))
        {
            ScriptVariable newObject = new ScriptVariable(m_dataAccess,this,false);
            return (T)newObject;
        }

        // ScriptDepend is a decendant of Script
        if (ScriptDepend.class.equals(objectType))
        {
            ScriptDepend newObject = new ScriptDepend(m_dataAccess,this,false);
            return (T)newObject;
        }

        // ScriptDevice is a decendant of Script
        if (ScriptDevice.class.equals(objectType))
        {
            ScriptDevice newObject = new ScriptDevice(m_dataAccess,this,false);
            return (T)newObject;
        }

        // ScriptOverride is a decendant of Script
        if (ScriptOverride.class.equals(objectType))
        {
            ScriptOverride newObject = new ScriptOverride(m_dataAccess,this,false);
            return (T)newObject;
        }

        // ScriptElementOverride is a decendant of Script
        if (ScriptElementOverride.class.equals(objectType))
        {
            ScriptElementOverride newObject = new ScriptElementOverride(m_dataAccess,this,false);
            return (T)newObject;
        }

        // ScriptHistory is a decendant of Script
        if (ScriptHistory.class.equals(objectType))
        {
            ScriptHistory newObject = new ScriptHistory(m_dataAccess,this,false);
            return (T)newObject;
        }

        // ScriptScriptReturnCode is a decendant of Script
        if (ScriptScriptReturnCode.class.equals(objectType))
        {
            ScriptScriptReturnCode newObject = new ScriptScriptReturnCode(m_dataAccess,this,false);
            return (T)newObject;
        }

        // DataTable is a decendant of Script
        if (DataTable.class.equals(objectType))
        {
            DataTable newObject = new DataTable(m_dataAccess,this,false);
            return (T)newObject;
        }

        // ScriptElementThumbnails is a decendant of Script
        if (ScriptElementThumbnails.class.equals(objectType))
        {
            ScriptElementThumbnails newObject = new ScriptElementThumbnails(m_dataAccess,this,false);
            return (T)newObject;
        }

        // An unlisted type yields null rather than an exception.
        return null;
    }

    /**
     * Method which finds all child <code>ScriptElement</code> objects.
     *
     * @return An array of all child objects, empty if no children.
     */
    public ScriptElement[] allScriptElement()
    {
        // getTrackingObjects may return null, in which case the empty array below is returned,
        // never null.
        DataObject[] objects = getTrackingObjects(ScriptElement.class);
        if (objects != null)
        {
            ScriptElement[] managedObjects = new ScriptElement[objects.length];
            for (int iObj = 0;iObj < objects.length;iObj++)
            {
                // Each element is cast one by one, because the tracking array is typed as
                // DataObject[].
                managedObjects[iObj] = (ScriptElement)objects[iObj];
            }
            return managedObjects;
        }

        return new ScriptElement[0];
    }

    /**
     * Method which constructs a new <code>ScriptElement</code> as a child of this object.
     *
     */
    public ScriptElement newScriptElement()
    {
        // Children made through new* are built with newClientObject true.
        ScriptElement newObject = new ScriptElement(m_dataAccess,this,true);
        // Must set the reference to the parent last to begin tracking the object
        newObject.setScript(this);
        // The child is already linked to this object and tracked, because setScript ran before the
        // return.
        return newObject;
    }

    /**
     * Method which finds all child <code>ScriptBranch</code> objects.
     *
     * @return An array of all child objects, empty if no children.
     */
    public ScriptBranch[] allScriptBranch()
    {
        DataObject[] objects = getTrackingObjects(ScriptBranch.class);
        if (objects != null)
        {
            ScriptBranch[] managedObjects = new ScriptBranch[objects.length];
            for (int iObj = 0;iObj < objects.length;iObj++)
            {
                managedObjects[iObj] = (ScriptBranch)objects[iObj];
            }
            return managedObjects;
        }

        return new ScriptBranch[0];
    }

    /**
     * Method which constructs a new <code>ScriptBranch</code> as a child of this object.
     *
     */
    public ScriptBranch newScriptBranch()
    {
        ScriptBranch newObject = new ScriptBranch(m_dataAccess,this,true);
        // Must set the reference to the parent last to begin tracking the object
        newObject.setScript(this);
        return newObject;
    }

    /**
     * Method which finds all child <code>ScriptVariable</code> objects.
     *
     * @return An array of all child objects, empty if no children.
     */
    public ScriptVariable[] allScriptVariable()
    {
        DataObject[] objects = getTrackingObjects(ScriptVariable.class);
        if (objects != null)
        {
            ScriptVariable[] managedObjects = new ScriptVariable[objects.length];
            for (int iObj = 0;iObj < objects.length;iObj++)
            {
                managedObjects[iObj] = (ScriptVariable)objects[iObj];
            }
            return managedObjects;
        }

        return new ScriptVariable[0];
    }

    /**
     * Method which constructs a new <code>ScriptVariable</code> as a child of this object.
     *
     */
    public ScriptVariable newScriptVariable()
    {
        ScriptVariable newObject = new ScriptVariable(m_dataAccess,this,true);
        // Must set the reference to the parent last to begin tracking the object
        newObject.setScript(this);
        return newObject;
    }

    /**
     * Method which finds all child <code>ScriptDepend</code> objects.
     *
     * @return An array of all child objects, empty if no children.
     */
    public ScriptDepend[] allScriptDepend()
    {
        DataObject[] objects = getTrackingObjects(ScriptDepend.class);
        if (objects != null)
        {
            ScriptDepend[] managedObjects = new ScriptDepend[objects.length];
            for (int iObj = 0;iObj < objects.length;iObj++)
            {
                managedObjects[iObj] = (ScriptDepend)objects[iObj];
            }
            return managedObjects;
        }

        return new ScriptDepend[0];
    }

    /**
     * Method which constructs a new <code>ScriptDepend</code> as a child of this object.
     *
     */
    public ScriptDepend newScriptDepend()
    {
        ScriptDepend newObject = new ScriptDepend(m_dataAccess,this,true);
        // Must set the reference to the parent last to begin tracking the object
        newObject.setScript(this);
        return newObject;
    }

    /**
     * Method which finds all child <code>ScriptDevice</code> objects.
     *
     * @return An array of all child objects, empty if no children.
     */
    public ScriptDevice[] allScriptDevice()
    {
        DataObject[] objects = getTrackingObjects(ScriptDevice.class);
        if (objects != null)
        {
            ScriptDevice[] managedObjects = new ScriptDevice[objects.length];
            for (int iObj = 0;iObj < objects.length;iObj++)
            {
                managedObjects[iObj] = (ScriptDevice)objects[iObj];
            }
            return managedObjects;
        }

        return new ScriptDevice[0];
    }

    /**
     * Method which constructs a new <code>ScriptDevice</code> as a child of this object.
     *
     */
    public ScriptDevice newScriptDevice()
    {
        ScriptDevice newObject = new ScriptDevice(m_dataAccess,this,true);
        // Must set the reference to the parent last to begin tracking the object
        newObject.setScript(this);
        return newObject;
    }

    /**
     * Method which finds all child <code>ScriptOverride</code> objects.
     *
     * @return An array of all child objects, empty if no children.
     */
    public ScriptOverride[] allScriptOverride()
    {
        DataObject[] objects = getTrackingObjects(ScriptOverride.class);
        if (objects != null)
        {
            ScriptOverride[] managedObjects = new ScriptOverride[objects.length];
            for (int iObj = 0;iObj < objects.length;iObj++)
            {
                managedObjects[iObj] = (ScriptOverride)objects[iObj];
            }
            return managedObjects;
        }

        return new ScriptOverride[0];
    }

    /**
     * Method which constructs a new <code>ScriptOverride</code> as a child of this object.
     *
     */
    public ScriptOverride newScriptOverride()
    {
        ScriptOverride newObject = new ScriptOverride(m_dataAccess,this,true);
        // Must set the reference to the parent last to begin tracking the object
        newObject.setScript(this);
        return newObject;
    }

    /**
     * Method which finds all child <code>ScriptElementOverride</code> objects.
     *
     * @return An array of all child objects, empty if no children.
     */
    public ScriptElementOverride[] allScriptElementOverride()
    {
        DataObject[] objects = getTrackingObjects(ScriptElementOverride.class);
        if (objects != null)
        {
            ScriptElementOverride[] managedObjects = new ScriptElementOverride[objects.length];
            for (int iObj = 0;iObj < objects.length;iObj++)
            {
                managedObjects[iObj] = (ScriptElementOverride)objects[iObj];
            }
            return managedObjects;
        }

        return new ScriptElementOverride[0];
    }

    /**
     * Method which constructs a new <code>ScriptElementOverride</code> as a child of this object.
     *
     */
    public ScriptElementOverride newScriptElementOverride()
    {
        ScriptElementOverride newObject = new ScriptElementOverride(m_dataAccess,this,true);
        // Must set the reference to the parent last to begin tracking the object
        newObject.setScript(this);
        return newObject;
    }

    /**
     * Method which finds all child <code>ScriptHistory</code> objects.
     *
     * @return An array of all child objects, empty if no children.
     */
    public ScriptHistory[] allScriptHistory()
    {
        DataObject[] objects = getTrackingObjects(ScriptHistory.class);
        if (objects != null)
        {
            ScriptHistory[] managedObjects = new ScriptHistory[objects.length];
            for (int iObj = 0;iObj < objects.length;iObj++)
            {
                managedObjects[iObj] = (ScriptHistory)objects[iObj];
            }
            return managedObjects;
        }

        return new ScriptHistory[0];
    }

    /**
     * Method which constructs a new <code>ScriptHistory</code> as a child of this object.
     *
     */
    public ScriptHistory newScriptHistory()
    {
        // No setScript call is made for this child type here. It is tied to this object only
        // through the parent argument passed to the constructor.
        ScriptHistory newObject = new ScriptHistory(m_dataAccess,this,true);
        return newObject;
    }

    /**
     * Method which finds all child <code>ScriptScriptReturnCode</code> objects.
     *
     * @return An array of all child objects, empty if no children.
     */
    public ScriptScriptReturnCode[] allScriptScriptReturnCode()
    {
        DataObject[] objects = getTrackingObjects(ScriptScriptReturnCode.class);
        if (objects != null)
        {
            ScriptScriptReturnCode[] managedObjects = new ScriptScriptReturnCode[objects.length];
            for (int iObj = 0;iObj < objects.length;iObj++)
            {
                managedObjects[iObj] = (ScriptScriptReturnCode)objects[iObj];
            }
            return managedObjects;
        }

        return new ScriptScriptReturnCode[0];
    }

    /**
     * Method which constructs a new <code>ScriptScriptReturnCode</code> as a child of this object.
     *
     */
    public ScriptScriptReturnCode newScriptScriptReturnCode()
    {
        ScriptScriptReturnCode newObject = new ScriptScriptReturnCode(m_dataAccess,this,true);
        // Must set the reference to the parent last to begin tracking the object
        newObject.setScript(this);
        return newObject;
    }

    /**
     * Method which finds all child <code>DataTable</code> objects.
     *
     * @return An array of all child objects, empty if no children.
     */
    public DataTable[] allDataTable()
    {
        DataObject[] objects = getTrackingObjects(DataTable.class);
        if (objects != null)
        {
            DataTable[] managedObjects = new DataTable[objects.length];
            for (int iObj = 0;iObj < objects.length;iObj++)
            {
                managedObjects[iObj] = (DataTable)objects[iObj];
            }
            return managedObjects;
        }

        return new DataTable[0];
    }

    /**
     * Method which constructs a new <code>DataTable</code> as a child of this object.
     *
     */
    public DataTable newDataTable()
    {
        // As with ScriptHistory, no setScript call is made. The new DataTable is tied to this
        // object only through the constructor's parent argument.
        DataTable newObject = new DataTable(m_dataAccess,this,true);
        return newObject;
    }

    /**
     * Method which finds all child <code>ScriptElementThumbnails</code> objects.
     *
     * @return An array of all child objects, empty if no children.
     */
    public ScriptElementThumbnails[] allScriptElementThumbnails()
    {
        DataObject[] objects = getTrackingObjects(ScriptElementThumbnails.class);
        if (objects != null)
        {
            ScriptElementThumbnails[] managedObjects = new ScriptElementThumbnails[objects.length];
            for (int iObj = 0;iObj < objects.length;iObj++)
            {
                managedObjects[iObj] = (ScriptElementThumbnails)objects[iObj];
            }
            return managedObjects;
        }

        return new ScriptElementThumbnails[0];
    }

    /**
     * Method which constructs a new <code>ScriptElementThumbnails</code> as a child of this object.
     *
     */
    public ScriptElementThumbnails newScriptElementThumbnails()
    {
        ScriptElementThumbnails newObject = new ScriptElementThumbnails(m_dataAccess,this,true);
        return newObject;
    }
    
    /**
     * The code-generation fields are not among the modified flags and are not exported by
     * toNetObject or copied by fromScript.
     */
    protected String m_codeGenClass = null;
    protected Date m_codeGenTime = null;
    
    public void setCodeGenClass(String codeGenClass)
    {
    	m_codeGenClass = codeGenClass;
    }
    
    public String getCodeGenClass()
    {
    	return m_codeGenClass;
    }
    
    /**
     * This method also records state. When it returns true it stores the current
     * collection-modified time, so a second call with no change in between returns false. The
     * first call cannot return false, because m_codeGenTime starts as null.
     */
    public boolean needsCodeGen()
    {
    	// Code generation is needed only when the collection changed since the last generation
    	if (getCollectionModified().equals(m_codeGenTime))
    	{
    		// No change since the last recorded generation, so the stored time is left as it is.
    		return false;
    	}
    	
    	// Stored only on the true path, so the recorded time always belongs to the last generation
    	// that was signalled.
    	m_codeGenTime = getCollectionModified();
    	return true;
    }
}
