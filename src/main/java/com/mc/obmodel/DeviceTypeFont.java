/*
 * Maintains a record keyed by an integer ID that refers to a DeviceType by int ID and to an
 * ImageHeader by string ID. Each reference is held twice, as a stored ID and as a resolved object.
 * When the target is not loaded, the record waits in a per-DataAccess map keyed by the missing ID,
 * and the getAndClear methods fill in the object once that target appears. Setters update modified
 * flags through checkModified, and toNetObject writes only flagged fields. fromNetObject applies
 * incoming values and then calls trackReferences. Non-primary clones stay out of the waiting maps
 * and tracked references.
 */
package com.mc.obmodel;

import com.mc.common.model.AbstractDataObjectKey;
import com.mc.net.NetObject;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Set;

public class DeviceTypeFont extends DataObject
{
    public DeviceTypeFont(DataAccess dataAccess, boolean newClientObject)
    {
        // Both constructors pass AbstractDataObjectKey.Type.INT, matching the integer m_id used by
        // getID and setID.
        super(dataAccess, newClientObject, AbstractDataObjectKey.Type.INT);
    }

    public DeviceTypeFont(DataAccess dataAccess, DataCollection parentCollection, boolean newClientObject)
    {
        super(dataAccess, parentCollection, newClientObject, AbstractDataObjectKey.Type.INT);
    }

    // Clone constructor, bound to the given primary object
    public DeviceTypeFont(DeviceTypeFont primaryObject)
    {
        super(primaryObject);
    }

    /**
     * Only a primary object that is neither new nor already modified reaches super.markModified,
     * so a call on a clone changes nothing through this override.
     */
    @Override
    protected void markModified(DataTransaction joinTransaction)
    {
        // If already marked as modified or if new then don't need to go any farther
        if (isModifiedObject() || isNewObject())
            return;
        
        if (isPrimaryObject())
        {
            super.markModified(joinTransaction);
            
            if (isReceivedObject())
                return;
       }
    }

    // Attribute fields
    protected String m_uiDisplay = null;

    // Reference fields
    private int m_deviceTypeId = 0;
    /**
     * Set through checkModified in the DeviceType setters and read by toNetObject to decide
     * whether DeviceTypeID is written.
     */
    private boolean m_deviceTypeIdModified;

    /**
     * Resolved target, or null while that DeviceType is not loaded; getDeviceTypeID prefers its ID
     * over m_deviceTypeId.
     */
    private DeviceType m_deviceType = null;

    /**
     * Zero means no permanent ID yet, in which case getID returns the temp ID instead.
     */
    private int m_id = 0;
    private boolean m_idModified;

    /**
     * Null means no ImageHeader reference; both the add and remove helpers skip a null key.
     */
    private String m_imageHeaderId = null;
    private boolean m_imageHeaderIdModified;

    private ImageHeader m_imageHeader = null;

    /**
     * fromDeviceTypeFont calls this when importing from anything but the primary, so the next
     * toNetObject writes all three fields.
     */
    @Override
    protected void markAllModifiedFlags()
    {
        m_deviceTypeIdModified = true;
        m_idModified = true;
        m_imageHeaderIdModified = true;
    }

    @Override
    protected void clearModifiedFlags()
    {
        m_deviceTypeIdModified = false;
        m_idModified = false;
        m_imageHeaderIdModified = false;
    }

    // INTEGER object ID (both get and set)
    public String getIDString()                { return String.valueOf(getID()); }
    /**
     * Parsed with Integer.valueOf, so a null or non-numeric string throws NumberFormatException
     * before setID runs.
     */
    public void setIDString(String newID)      { setID(Integer.valueOf(newID)); }

    // Access and modification methods for DeviceTypeID field
    public int getDeviceTypeID()
    {
        if (m_deviceType != null)
            return m_deviceType.getID();

        return m_deviceTypeId;
    }

    /**
     * Looks the target up, updates the modified flag, moves the back-reference from the old
     * DeviceType to the new one, then moves the waiting-map entry. The new values are stored last.
     */
    public void setDeviceTypeID(int newValue)
    {
               // Determine if we need to fetch the parent object
        DeviceType newObj = null;
        newObj = m_dataAccess.findObject(DeviceType.class, newValue);

        // checkModified is skipped only when newValue is positive, the stored ID is negative and
        // the looked-up object is the one already held.
        if (newValue <= 0 || m_deviceTypeId >= 0 || newObj != m_deviceType)
            m_deviceTypeIdModified = checkModified(m_deviceTypeId, newValue, m_deviceTypeIdModified);

        // Detach from the old target's back-references before attaching to the new one, so this
        // record is never listed by two DeviceTypes.
        if (m_deviceType != null && m_deviceType != newObj)
                m_deviceType.removeRefDeviceTypeFont(this);

        // Uses the old ID, which is why m_deviceTypeId is overwritten only at the end.
        if (newValue != m_deviceTypeId)
            removeUnloadedDeviceTypeRef(m_deviceTypeId);

        if (newObj != null)
        {
            newObj.addRefDeviceTypeFont(this);
            // Clears any entry left under the new ID while the target was unloaded, now that it
            // has been resolved.
            removeUnloadedDeviceTypeRef(newValue);
        }
        else
        {
            // Also nulls m_deviceType. With an ID of 0, nothing is registered.
            addUnloadedDeviceTypeRef(newValue);
        }

        m_deviceType = newObj;
        m_deviceTypeId = newValue;
    }

    public DeviceType getDeviceType()
    {
        if (m_deviceType != null)
            return m_deviceType;

        // Does no lookup; while the target is unloaded this returns null even though
        // getDeviceTypeID returns the stored ID.
        return null;
    }

    /**
     * A null argument maps to ID 0, which the waiting-map helpers treat as no reference, so
     * clearing registers nothing.
     */
    public void setDeviceType(DeviceType newValue)
    {
        int newID;
        if (newValue != null)
            newID = newValue.getID();
        else
            newID = 0;

        if (newID <= 0 || m_deviceTypeId >= 0 || newValue != m_deviceType)
            m_deviceTypeIdModified = checkModified(m_deviceTypeId, newID, m_deviceTypeIdModified);

        if (m_deviceType != null && m_deviceType != newValue)
                m_deviceType.removeRefDeviceTypeFont(this);

        if (m_deviceTypeId != newID)
            removeUnloadedDeviceTypeRef(m_deviceTypeId);

        m_deviceTypeId = newID;
        if (newValue != null)
        {
            newValue.addRefDeviceTypeFont(this);
            removeUnloadedDeviceTypeRef(newID);
        }
        else
        {
            addUnloadedDeviceTypeRef(newID);
        }
        m_deviceType = newValue;
    }

    /// Map of all DeviceTypeFont objects currently loaded that have references to currently unloaded DeviceType objects
    /// Required to allow lazy loading of objects (DeviceType objects loaded after DeviceTypeFont objects)
    void addUnloadedDeviceTypeRef(int refDeviceTypeID)
    {
        // Nulled before the early returns, so callers see an unresolved reference even for ID 0 or
        // a clone.
        m_deviceType = null;

        // Zero DeviceType ID signifies a NULL DeviceType ref
        if (refDeviceTypeID == 0)
            return;

        if (!isPrimaryObject())
            return;  // Don't add clones to the lookup table

        // The map belongs to the DataAccess instance, but the lock is class-wide, so updates from
        // every DataAccess share one lock.
        synchronized (DeviceTypeFont.class)
        {
            // Created on first use and set back to null when its last key goes, so null means
            // nothing is waiting.
            if (m_dataAccess.s_DeviceTypeFontUnloadedDeviceTypeRefs == null)
                m_dataAccess.s_DeviceTypeFontUnloadedDeviceTypeRefs = new HashMap<Integer, Set<DeviceTypeFont>>();

            if (!m_dataAccess.s_DeviceTypeFontUnloadedDeviceTypeRefs.containsKey(refDeviceTypeID))
                m_dataAccess.s_DeviceTypeFontUnloadedDeviceTypeRefs.put(refDeviceTypeID, new LinkedHashSet<DeviceTypeFont>());

            // The LinkedHashSet ignores a second add of the same record, so registering twice is
            // harmless.
            m_dataAccess.s_DeviceTypeFontUnloadedDeviceTypeRefs.get(refDeviceTypeID).add(this);
        }
    }

    private void removeUnloadedDeviceTypeRef(int refDeviceTypeID)
    {
        // Zero DeviceType ID signifies a NULL DeviceType ref
        if (refDeviceTypeID == 0)
            return;

        // Unlocked fast path; the check is repeated inside the lock because the map may have been
        // nulled in between.
        if (m_dataAccess.s_DeviceTypeFontUnloadedDeviceTypeRefs == null)
            return;

        synchronized (DeviceTypeFont.class)
        {
            if (m_dataAccess.s_DeviceTypeFontUnloadedDeviceTypeRefs != null
                    && m_dataAccess.s_DeviceTypeFontUnloadedDeviceTypeRefs.containsKey(refDeviceTypeID))
            {
                m_dataAccess.s_DeviceTypeFontUnloadedDeviceTypeRefs.get(refDeviceTypeID).remove(this);
                // Empty sets and an empty map are dropped, keeping null as the only empty state
                // that the add method rebuilds from.
                if (m_dataAccess.s_DeviceTypeFontUnloadedDeviceTypeRefs.get(refDeviceTypeID).isEmpty())
                   m_dataAccess.s_DeviceTypeFontUnloadedDeviceTypeRefs.remove(refDeviceTypeID);
                if (m_dataAccess.s_DeviceTypeFontUnloadedDeviceTypeRefs.isEmpty())
                   m_dataAccess.s_DeviceTypeFontUnloadedDeviceTypeRefs = null;
            }
        }
    }

    /**
     * Takes the whole waiting set for a newly available DeviceType, points each record at it, and
     * returns the set. For example, records A and B waiting under ID 7 come back as {A, B} with
     * key 7 removed, and the map becomes null if 7 was its only key. No back-references are added
     * here.
     */
    static Collection<DeviceTypeFont> getAndClearUnloadedDeviceTypeRefs(DeviceType loadedDeviceType)
    {
        int loadedDeviceTypeID = loadedDeviceType.getID();
        DataAccess dataAccess = loadedDeviceType.getDataAccess();

        synchronized (DeviceTypeFont.class)
        {
            if (dataAccess.s_DeviceTypeFontUnloadedDeviceTypeRefs == null
                    || !dataAccess.s_DeviceTypeFontUnloadedDeviceTypeRefs.containsKey(loadedDeviceTypeID))
            {
                // A fresh empty set is returned rather than null, so callers can iterate without a
                // check.
                return new LinkedHashSet<DeviceTypeFont>();
            }

            Set<DeviceTypeFont> refDeviceTypeFonts = dataAccess.s_DeviceTypeFontUnloadedDeviceTypeRefs.remove(loadedDeviceTypeID);
            if (dataAccess.s_DeviceTypeFontUnloadedDeviceTypeRefs.isEmpty())
                dataAccess.s_DeviceTypeFontUnloadedDeviceTypeRefs = null;

            for (DeviceTypeFont currDeviceTypeFont : refDeviceTypeFonts)
            {
                currDeviceTypeFont.m_deviceType = loadedDeviceType;
            }

            return refDeviceTypeFonts;
        }
    }

    public int getObjectID()
    {
        return getID();
    }

    public void setObjectID(int id)
    {
        setID(id);
    }

    /**
     * A zero permanent ID falls back to the temp ID, so getIDString and equals work before an ID
     * is assigned.
     */
    public int getID()                         { if (m_id == 0) return getObjectTempID(); else return m_id; }
    public void setID(int newValue)
    {
        // Untracking is skipped only when m_id is already positive and equal to newValue.
        // trackObject afterward registers the object under its new ID.
        if (m_id <= 0 || m_id != newValue)
            unTrackObject();

        // checkModified is skipped only when newValue is positive, the temp ID is negative and no
        // positive permanent ID is held yet.
        if (newValue <= 0 || m_objectTempID >= 0 || m_id > 0)
            m_idModified = checkModified(m_id, newValue, m_idModified);
        m_id = newValue;

        // Only a positive ID counts the latch down, so zero or negative values never trigger it.
        if (m_id > 0)
        	m_objectIDLatch.countDown();

        trackObject();
    }

    // Access and modification methods for ImageHeaderID field
    public String getImageHeaderID()
    {
        if (m_imageHeader != null)
            return m_imageHeader.getID();

        return m_imageHeaderId;
    }

    /**
     * Same flow as setDeviceTypeID, with a string key where null means no reference.
     */
    public void setImageHeaderID(String newValue)
    {
               // Determine if we need to fetch the parent object
        ImageHeader newObj = null;
        newObj = m_dataAccess.findObject(ImageHeader.class, newValue);

        // checkModified is skipped only when newValue is non-empty, the stored ID is null or
        // empty, and the looked-up object is the one already held.
        if (newValue == null || newValue.length() <= 0 || m_imageHeaderId != null && m_imageHeaderId.length() != 0 || newObj == null || newObj != m_imageHeader)
            m_imageHeaderIdModified = checkModified(m_imageHeaderId, newValue, m_imageHeaderIdModified);

        if (m_imageHeader != null && m_imageHeader != newObj)
                m_imageHeader.removeRefDeviceTypeFont(this);

        // Strings are compared by reference, so an equal ID in another String instance also takes
        // this branch; the removal is then undone by the add or remove under the same key below.
        if (newValue != m_imageHeaderId)
            removeUnloadedImageHeaderRef(m_imageHeaderId);

        if (newObj != null)
        {
            newObj.addRefDeviceTypeFont(this);
            removeUnloadedImageHeaderRef(newValue);
        }
        else
        {
            addUnloadedImageHeaderRef(newValue);
        }

        m_imageHeader = newObj;
        m_imageHeaderId = newValue;
    }

    public ImageHeader getImageHeader()
    {
        if (m_imageHeader != null)
            return m_imageHeader;

        return null;
    }

    /**
     * A null argument yields a null ID, which addUnloadedImageHeaderRef ignores, so clearing
     * registers nothing.
     */
    public void setImageHeader(ImageHeader newValue)
    {
        String newID;
        if (newValue != null)
            newID = newValue.getID();
        else
            newID = null;

        if (newID == null || newID.length() <= 0 || m_imageHeaderId != null && m_imageHeaderId.length() != 0 || newValue != m_imageHeader)
            m_imageHeaderIdModified = checkModified(m_imageHeaderId, newID, m_imageHeaderIdModified);

        if (m_imageHeader != null && m_imageHeader != newValue)
                m_imageHeader.removeRefDeviceTypeFont(this);

        if (m_imageHeaderId != newID)
            removeUnloadedImageHeaderRef(m_imageHeaderId);

        m_imageHeaderId = newID;
        if (newValue != null)
        {
            newValue.addRefDeviceTypeFont(this);
            removeUnloadedImageHeaderRef(newID);
        }
        else
        {
            addUnloadedImageHeaderRef(newID);
        }
        m_imageHeader = newValue;
    }

    /// Map of all DeviceTypeFont objects currently loaded that have references to currently unloaded ImageHeader objects
    /// Required to allow lazy loading of objects (ImageHeader objects loaded after DeviceTypeFont objects)
    void addUnloadedImageHeaderRef(String refImageHeaderID)
    {
        // As with the DeviceType reference, the resolved object is dropped before any early
        // return.
        m_imageHeader = null;

        // Null ImageHeader ID signifies a NULL ImageHeader ref
        if (refImageHeaderID == null)
            return;

        if (!isPrimaryObject())
            return;  // Don't add clones to the lookup table

        synchronized (DeviceTypeFont.class)
        {
            if (m_dataAccess.s_DeviceTypeFontUnloadedImageHeaderRefs == null)
                m_dataAccess.s_DeviceTypeFontUnloadedImageHeaderRefs = new HashMap<String, Set<DeviceTypeFont>>();

            if (!m_dataAccess.s_DeviceTypeFontUnloadedImageHeaderRefs.containsKey(refImageHeaderID))
                m_dataAccess.s_DeviceTypeFontUnloadedImageHeaderRefs.put(refImageHeaderID, new LinkedHashSet<DeviceTypeFont>());

            m_dataAccess.s_DeviceTypeFontUnloadedImageHeaderRefs.get(refImageHeaderID).add(this);
        }
    }

    private void removeUnloadedImageHeaderRef(String refImageHeaderID)
    {
        // Null ImageHeader ID signifies a NULL ImageHeader ref
        if (refImageHeaderID == null)
            return;

        if (m_dataAccess.s_DeviceTypeFontUnloadedImageHeaderRefs == null)
            return;

        synchronized (DeviceTypeFont.class)
        {
            if (m_dataAccess.s_DeviceTypeFontUnloadedImageHeaderRefs != null
                    && m_dataAccess.s_DeviceTypeFontUnloadedImageHeaderRefs.containsKey(refImageHeaderID))
            {
                m_dataAccess.s_DeviceTypeFontUnloadedImageHeaderRefs.get(refImageHeaderID).remove(this);
                if (m_dataAccess.s_DeviceTypeFontUnloadedImageHeaderRefs.get(refImageHeaderID).isEmpty())
                   m_dataAccess.s_DeviceTypeFontUnloadedImageHeaderRefs.remove(refImageHeaderID);
                if (m_dataAccess.s_DeviceTypeFontUnloadedImageHeaderRefs.isEmpty())
                   m_dataAccess.s_DeviceTypeFontUnloadedImageHeaderRefs = null;
            }
        }
    }

    /**
     * Same as the DeviceType version. Keys match by string value through HashMap, not by instance.
     */
    static Collection<DeviceTypeFont> getAndClearUnloadedImageHeaderRefs(ImageHeader loadedImageHeader)
    {
        String loadedImageHeaderID = loadedImageHeader.getID();
        DataAccess dataAccess = loadedImageHeader.getDataAccess();

        synchronized (DeviceTypeFont.class)
        {
            if (dataAccess.s_DeviceTypeFontUnloadedImageHeaderRefs == null
                    || !dataAccess.s_DeviceTypeFontUnloadedImageHeaderRefs.containsKey(loadedImageHeaderID))
            {
                return new LinkedHashSet<DeviceTypeFont>();
            }

            Set<DeviceTypeFont> refDeviceTypeFonts = dataAccess.s_DeviceTypeFontUnloadedImageHeaderRefs.remove(loadedImageHeaderID);
            if (dataAccess.s_DeviceTypeFontUnloadedImageHeaderRefs.isEmpty())
                dataAccess.s_DeviceTypeFontUnloadedImageHeaderRefs = null;

            for (DeviceTypeFont currDeviceTypeFont : refDeviceTypeFonts)
            {
                currDeviceTypeFont.m_imageHeader = loadedImageHeader;
            }

            return refDeviceTypeFonts;
        }
    }

    /**
     * Display text is used only by toString; it is not copied by fromDeviceTypeFont or written by
     * toNetObject.
     */
    public void setUIDisplay(String uiDisplay)
    {
        m_uiDisplay = uiDisplay;
    }

    /**
     * Falls back to "<unnamed>" whenever no display text has been set.
     */
    public String toString()
    {
        if (m_uiDisplay != null)
            return m_uiDisplay;
        return "<unnamed>";
    }

    // Establish all two-way (tracked) references held by this object
    @Override
    public void trackReferences()
    {
        // For each reference, an unresolved object is looked up. A loaded target gets a
        // back-reference; otherwise the record is queued under the stored ID, and ID 0 or null
        // queues nothing.
        if (!isPrimaryObject())
            return;  // Don't add references from clones

        if (m_deviceType == null)
            m_deviceType = m_dataAccess.findObject(DeviceType.class, m_deviceTypeId);
        if (m_deviceType != null)
            m_deviceType.addRefDeviceTypeFont(this);
        else
            addUnloadedDeviceTypeRef(m_deviceTypeId);
        if (m_imageHeader == null)
            m_imageHeader = m_dataAccess.findObject(ImageHeader.class, m_imageHeaderId);
        if (m_imageHeader != null)
            m_imageHeader.addRefDeviceTypeFont(this);
        else
            addUnloadedImageHeaderRef(m_imageHeaderId);
    }

    // Remove all two-way (tracked) references held by this object
    @Override
    public void untrackReferences(boolean unloadingObject)
    {
        // Removes both back-references and any waiting entries, leaving the stored IDs untouched
        // so trackReferences can restore them.
        if (!isPrimaryObject())
            return;  // Clones hold no tracked references

        if (m_deviceType != null)
        {
            m_deviceType.removeRefDeviceTypeFont(this);
            m_deviceType = null;
        }
        removeUnloadedDeviceTypeRef(m_deviceTypeId);
        if (m_imageHeader != null)
        {
            m_imageHeader.removeRefDeviceTypeFont(this);
            m_imageHeader = null;
        }
        removeUnloadedImageHeaderRef(m_imageHeaderId);
    }

    @Override
    protected void deleteCascade()
    {
    }

    public boolean equals(int uniqueID)
    {
        if (matchObjectID(uniqueID))
            return true;
        else
            return false;
    }

    // Compare by object ID
    public boolean equals(Object thatObject)
    {
        if (this == thatObject)
            return true;
        if (!(thatObject instanceof DeviceTypeFont))
            return false;
        DeviceTypeFont aObject = (DeviceTypeFont) thatObject;
        // matchObjectID is tried with the other object's current ID and with its temp ID, so
        // either one may match.
        if (matchObjectID(aObject.getID()) || matchObjectID(aObject.getObjectTempID()))
            return true;
        else
            return false;
    }

    /**
     * A constant keeps equal objects on equal hash codes however their IDs change, at the cost of
     * every instance sharing one bucket in hash-based collections.
     */
    public int hashCode()
    {
        return 0;
    }

    // Replace a temporary ID (own or referenced) with its permanent one
    public boolean updateObjectID(Class<? extends DataObject> objectType, int objectTempID, String objectNewID)
    {
        boolean updatedObjectID = false;

        // Only the DeviceType reference and this object's own ID are checked here. For example, a
        // stored DeviceType ID of -5 with objectTempID -5 and objectNewID "42" becomes 42 through
        // setDeviceTypeID.
        if (objectType.equals(DeviceType.class))
        {
            if (m_deviceTypeId == objectTempID)
            {
                setDeviceTypeID(Integer.valueOf(objectNewID));
                updatedObjectID = true;
            }
        }

        // getClass() must match objectType exactly before this object's own ID is replaced.
        if (m_objectTempID == objectTempID && objectType.equals(this.getClass()))
        {
            setID(Integer.valueOf(objectNewID));
            updatedObjectID = true;
        }

        // The before-change snapshot gets the same replacement, so it carries the new IDs too.
        DataObject beforeChangedClone = m_beforeChangedClone;
        if (beforeChangedClone != null)
        {
        	beforeChangedClone.updateObjectID(objectType, objectTempID, objectNewID);
        	beforeChangedClone.untrackReferences(false);
        }

        return updatedObjectID;
    }

    @Override
    public DataObject cloneDataObject()
    {
       // The clone is bound to this object's primary, not to this object, and then copies every
       // field including IDs.
       DeviceTypeFont cloneObj = new DeviceTypeFont((DeviceTypeFont) m_primaryObject);
       cloneObj.fromDeviceTypeFont(this, true);
       return cloneObj;
    }

    // Generic (DataObject) version of calling the below method
    @Override
    public void fromDataObject(DataObject importObj)
    {
        // A non-DeviceTypeFont argument throws ClassCastException.
        fromDeviceTypeFont((DeviceTypeFont) importObj, true);
    }

    // Copy all fields and references from the importObject
    public void fromDeviceTypeFont(DeviceTypeFont importObj, boolean copyIDs)
    {
        // Copy basic fields
        setDeviceTypeID(importObj.getDeviceTypeID());
        // Copied after the setter because setDeviceTypeID may have changed the flag through
        // checkModified.
        m_deviceTypeIdModified = importObj.m_deviceTypeIdModified;

        if (copyIDs)
        {
            // The temp ID is copied raw. setID is called only when the source's getID is positive,
            // and then its flag is copied over whatever setID produced.
            m_objectTempID = importObj.m_objectTempID;
            if (importObj.getID() > 0)
                setID(importObj.getID());
            m_idModified = importObj.m_idModified;
        }

        setImageHeaderID(importObj.getImageHeaderID());
        m_imageHeaderIdModified = importObj.m_imageHeaderIdModified;

        // Importing from anything other than the primary object marks every field as modified
        if (importObj != m_primaryObject)
            markAllModifiedFlags();
    }

    @Override
    public void fromNetObject(NetObject importObj)
    {
        // m_newObject is raised for the first import and cleared at the end, while
        // m_hasBeenReceived marks every later import as an update.
        if (!m_hasBeenReceived)
            m_newObject = true;

        // A missing or non-positive ID leaves the current ID untouched.
        if (importObj.getInt("ID") > 0)
            setID(importObj.getInt("ID"));

        // Copy basic fields

        if (importObj.contains("DeviceTypeID"))
            setDeviceTypeID(importObj.getInt("DeviceTypeID"));


        // Fields absent from the message keep their current values and flags.
        if (importObj.contains("ImageHeaderID"))
            setImageHeaderID(importObj.getString("ImageHeaderID"));


        // Runs after all IDs are applied, so each reference is resolved or queued under its final
        // ID.
        trackReferences();
        m_newObject = false;
        m_hasBeenReceived = true;

        // NOTE:  DO NOT FORGET TO UPDATE THE PROCEDURE WHICH CLONES THIS OBJECT
        // WHEN ADDING ADDITIONAL FIELDS
    }

    /**
     * Writes only fields whose flags are set; the flags are not cleared here but through
     * clearModifiedFlags.
     */
    @Override
    public void toNetObject(NetObject exportObj)
    {
        // Copy basic fields
        if (m_deviceTypeIdModified)
            exportObj.putInt("DeviceTypeID", m_deviceTypeId);

        if (m_idModified)
        {
            // TempID goes with ID so the receiving side gets both values of a changed ID.
            exportObj.putInt("TempID", m_objectTempID);  // Always send the ID if the fields has been modified
            exportObj.putInt("ID", m_id);
        }

        // A cleared reference is written as a null string, since the flag is set even when
        // m_imageHeaderId is null.
        if (m_imageHeaderIdModified)
            exportObj.putString("ImageHeaderID", m_imageHeaderId);

    }

}
