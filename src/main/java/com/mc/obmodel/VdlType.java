/*
 * Holds one record with a string key of at most 50 characters and a name of at most 50, and keeps
 * in-memory reverse links to the PackageInstance and VdlAuthenticationCode objects that reference
 * it. Data arrives through fromNetObject, which applies only the fields present and then re-links
 * referrers. Changes leave through toNetObject, which writes only fields whose modified flag is
 * set. The two reverse caches are the shared mutable state and are guarded by the object's
 * monitor. They drive deleteCascade and are handed back to referrers by untrackReferences when the
 * object is unloaded. Clones copy fields through fromVdlType, and updateObjectID replaces a
 * temporary ID with the assigned one.
 */
package com.mc.obmodel;

import com.mc.common.model.AbstractDataObjectKey;
import com.mc.net.NetObject;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

public class VdlType extends DataObject
{
    /**
     * Display text that toString prefers over the name when it is non-null; it is set only through
     * setUIDisplay.
     */
    protected String m_uiDisplay = null;

    public VdlType(DataAccess dataAccess, boolean newClientObject)
    {
        super(dataAccess,newClientObject,AbstractDataObjectKey.Type.STRING);
    }

    public VdlType(DataAccess dataAccess, DataCollection parentCollection, boolean newClientObject)
    {
        super(dataAccess,parentCollection,newClientObject,AbstractDataObjectKey.Type.STRING);
    }

    /**
     * Builds a copy bound to the given primary object; cloneDataObject uses it before copying the
     * field values in.
     */
    public VdlType(VdlType primaryObject)
    {
        super(primaryObject);
    }

    @Override
    protected void markModified(DataTransaction joinTransaction)
    {
        // Only a loaded primary object that is not yet marked modified is passed up, so
        // super.markModified runs on the first change only.
        if (!isModifiedObject() &&
            !isNewObject() &&
            isPrimaryObject())
        {
            super.markModified(joinTransaction);
            if (!isReceivedObject())
            {
            }
        }
    }

    /**
     * Null until a real ID is set; until then getID falls back to the temporary ID as a string.
     */
    private String m_id = null;
    /**
     * The modified flags decide which fields toNetObject writes; markAllModifiedFlags and
     * clearModifiedFlags set or reset both together.
     */
    private boolean m_idModified;
    private String m_name = null;
    private boolean m_nameModified;

    @Override
    protected void markAllModifiedFlags()
    {
        m_idModified = true;
        m_nameModified = true;
    }

    @Override
    protected void clearModifiedFlags()
    {
        m_idModified = false;
        m_nameModified = false;
    }

    @Override
    public String getIDString()
    {
        return String.valueOf(getID());
    }

    @Override
    public void setIDString(String newID)
    {
        setID(newID);
    }

    public String getID()
    {
        // Example: with no ID and temporary ID 7 this returns "7", so equals treats two unsaved
        // objects with the same temporary ID as equal.
        if (m_id == null)
        {
            return String.valueOf(getObjectTempID());
        }
        return m_id;
    }

    public void setID(String newValue)
    {
        // Dropping tracking under the temporary or old key first, then tracking again at the end,
        // moves this object to its new ID in the registry.
        if (m_id == null || !m_id.equals(newValue))
        {
            super.unTrackObject();
        }
        // Values over 50 characters are cut to their first 50; because the comparison above used
        // the uncut value, a longer value always untracks first.
        if (newValue != null && newValue.length() > 50)
        {
            newValue = newValue.substring(0,50);
        }
        // The flag is left as it was only when a first non-null ID is set on an object with a
        // negative temporary ID; every other call recomputes it through checkModified.
        if (newValue == null || m_objectTempID >= 0 || m_id != null)
        {
            m_idModified = checkModified(m_id,newValue,m_idModified);
        }
        m_id = newValue;
        if (m_id != null)
        {
            // A non-null ID counts down the object's ID latch; a null ID leaves the latch as it
            // is.
            super.m_objectIDLatch.countDown();
        }
        // Tracking runs on every call, even when the ID was unchanged and no untrack took place.
        super.trackObject();
    }

    public String getName()
    {
        return m_name;
    }

    public void setName(String newValue)
    {
        if (newValue != null && newValue.length() > 50)
        {
            newValue = newValue.substring(0,50);
        }
        m_nameModified = checkModified(m_name,newValue,m_nameModified);
        m_name = newValue;
    }

    /**
     * Primary PackageInstance objects that refer to this one, in insertion order; null while
     * empty, and read or written only under this object's monitor.
     */
    private Collection<PackageInstance> m_reversePackageInstanceCache = null;
    public PackageInstance[] getPackageInstances()
    {
        // Copies into a fresh set under the lock, so the caller gets a snapshot array, which is
        // empty when the cache is null.
        Set<PackageInstance> returnObjects = new LinkedHashSet<PackageInstance>();
        if (m_reversePackageInstanceCache != null)
        {
            synchronized (this)
            {
                if (m_reversePackageInstanceCache != null)
                {
                    returnObjects.addAll(m_reversePackageInstanceCache);
                }
            }
        }
        return returnObjects.toArray(new PackageInstance[0]);
    }
    public void addRefPackageInstance(PackageInstance addObj)
    {
        if (addObj == null)
        {
            return;
        }
        // Only primary objects are linked; others are ignored, and a duplicate add leaves the set
        // unchanged.
        if (!addObj.isPrimaryObject())
        {
            return;
        }
        if (m_reversePackageInstanceCache == null)
        {
            synchronized (this)
            {
                if (m_reversePackageInstanceCache == null)
                {
                    m_reversePackageInstanceCache = new LinkedHashSet<PackageInstance>();
                }
            }
        }

        // The cache is checked again under this lock because removeRefPackageInstance can reset it
        // to null between the block above and this one.
        synchronized (this)
        {
            if (m_reversePackageInstanceCache == null)
            {
                m_reversePackageInstanceCache = new LinkedHashSet<PackageInstance>();
            }
            m_reversePackageInstanceCache.add(addObj);
        }
    }
    void removeRefPackageInstance(PackageInstance removeObj)
    {
        if (removeObj == null)
        {
            return;
        }
        if (m_reversePackageInstanceCache != null)
        {
            synchronized (this)
            {
                if (m_reversePackageInstanceCache != null)
                {
                    m_reversePackageInstanceCache.remove(removeObj);
                    // An emptied cache is set back to null, which getPackageInstances and
                    // untrackReferences treat as having no referrers.
                    if (m_reversePackageInstanceCache.isEmpty())
                    {
                        m_reversePackageInstanceCache = null;
                    }
                }
            }
        }
    }

    /**
     * Same scheme as the package instance cache, for primary VdlAuthenticationCode referrers.
     */
    private Collection<VdlAuthenticationCode> m_reverseVdlAuthenticationCodeCache = null;
    public VdlAuthenticationCode[] getVdlAuthenticationCodes()
    {
        Set<VdlAuthenticationCode> returnObjects = new LinkedHashSet<VdlAuthenticationCode>();
        if (m_reverseVdlAuthenticationCodeCache != null)
        {
            synchronized (this)
            {
                if (m_reverseVdlAuthenticationCodeCache != null)
                {
                    returnObjects.addAll(m_reverseVdlAuthenticationCodeCache);
                }
            }
        }
        return returnObjects.toArray(new VdlAuthenticationCode[0]);
    }
    public void addRefVdlAuthenticationCode(VdlAuthenticationCode addObj)
    {
        if (addObj == null)
        {
            return;
        }
        if (!addObj.isPrimaryObject())
        {
            return;
        }
        if (m_reverseVdlAuthenticationCodeCache == null)
        {
            synchronized (this)
            {
                if (m_reverseVdlAuthenticationCodeCache == null)
                {
                    m_reverseVdlAuthenticationCodeCache = new LinkedHashSet<VdlAuthenticationCode>();
                }
            }
        }

        // Rechecked under the lock for the same reason as in addRefPackageInstance.
        synchronized (this)
        {
            if (m_reverseVdlAuthenticationCodeCache == null)
            {
                m_reverseVdlAuthenticationCodeCache = new LinkedHashSet<VdlAuthenticationCode>();
            }
            m_reverseVdlAuthenticationCodeCache.add(addObj);
        }
    }
    void removeRefVdlAuthenticationCode(VdlAuthenticationCode removeObj)
    {
        if (removeObj == null)
        {
            return;
        }
        if (m_reverseVdlAuthenticationCodeCache != null)
        {
            synchronized (this)
            {
                if (m_reverseVdlAuthenticationCodeCache != null)
                {
                    m_reverseVdlAuthenticationCodeCache.remove(removeObj);
                    if (m_reverseVdlAuthenticationCodeCache.isEmpty())
                    {
                        m_reverseVdlAuthenticationCodeCache = null;
                    }
                }
            }
        }
    }

    @Override
    public void setUIDisplay(String uiDisplay)
    {
        m_uiDisplay = uiDisplay;
    }

    @Override
    public void fromString(String name)
    {
        setName(name);
    }

    @Override
    public String toString()
    {
        // Returns the display text if set, otherwise the name, which may be null.
        if (m_uiDisplay != null)
        {
            return m_uiDisplay;
        }
        return m_name;
    }

    @Override
    public void trackReferences()
    {
        if (!isPrimaryObject())
        {
            return;
        }
        // Adds each referrer returned by getAndClearUnloadedVdlTypeRefs for this object;
        // untrackReferences(true) is the call that hands this ID to referrers through
        // addUnloadedVdlTypeRef.
        for (PackageInstance refPackageInstance : PackageInstance.getAndClearUnloadedVdlTypeRefs(this))
        {
            addRefPackageInstance(refPackageInstance);
        }
        for (VdlAuthenticationCode refVdlAuthenticationCode : VdlAuthenticationCode.getAndClearUnloadedVdlTypeRefs(this))
        {
            addRefVdlAuthenticationCode(refVdlAuthenticationCode);
        }
    }

    @Override
    public void untrackReferences(boolean unloadingObject)
    {
        if (!isPrimaryObject())
        {
            return;
        }
        // The cache is taken and cleared under the lock, and referrers are called only after the
        // lock is released; with no cache the loop runs over an empty set.
        Collection<PackageInstance> reversePackageInstanceCache = new LinkedHashSet<PackageInstance>();
        synchronized (this)
        {
            if (m_reversePackageInstanceCache != null)
            {
                reversePackageInstanceCache = m_reversePackageInstanceCache;
                m_reversePackageInstanceCache = null;
            }
        }
        // With false the links are dropped without telling referrers; updateObjectID uses this
        // form on the before-changed clone.
        if (unloadingObject)
        {
            for (PackageInstance reversePackageInstance : reversePackageInstanceCache)
            {
                reversePackageInstance.addUnloadedVdlTypeRef(getID());
            }
        }
        Collection<VdlAuthenticationCode> reverseVdlAuthenticationCodeCache = new LinkedHashSet<VdlAuthenticationCode>();
        synchronized (this)
        {
            if (m_reverseVdlAuthenticationCodeCache != null)
            {
                reverseVdlAuthenticationCodeCache = m_reverseVdlAuthenticationCodeCache;
                m_reverseVdlAuthenticationCodeCache = null;
            }
        }
        if (unloadingObject)
        {
            for (VdlAuthenticationCode reverseVdlAuthenticationCode : reverseVdlAuthenticationCodeCache)
            {
                reverseVdlAuthenticationCode.addUnloadedVdlTypeRef(getID());
            }
        }
    }

    @Override
    protected void deleteCascade()
    {
        {
            // Works from snapshot arrays, so changes to the caches while referrers are deleted do
            // not affect the loops; referrers already deleted are skipped.
            PackageInstance[] m_vdlTypePackageInstanceList = getPackageInstances();
            for (int index = 0; index < m_vdlTypePackageInstanceList.length; index++)
            {
                if (!m_vdlTypePackageInstanceList[index].isDeletedObject())
                {
                    m_vdlTypePackageInstanceList[index].delete();
                }
            }
        }
        {
            VdlAuthenticationCode[] m_vdlTypeVdlAuthenticationCodeList = getVdlAuthenticationCodes();
            for (int index = 0; index < m_vdlTypeVdlAuthenticationCodeList.length; index++)
            {
                if (!m_vdlTypeVdlAuthenticationCodeList[index].isDeletedObject())
                {
                    m_vdlTypeVdlAuthenticationCodeList[index].delete();
                }
            }
        }
    }

    @Override
    public boolean equals(String uniqueID)
    {
        // Compares against the stored ID only, never the temporary fallback, so an object without
        // an ID never matches; uniqueID must be non-null.
        if (uniqueID.equals(m_id))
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
        if (!(thatObject instanceof VdlType))
        {
            return false;
        }
        VdlType aObject = (VdlType)thatObject;
        // Uses getID on both sides, so objects without IDs compare by temporary ID.
        if (aObject.getID().equals(this.getID()))
        {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode()
    {
        // Every instance hashes alike, so a change of ID through setID never breaks the equals and
        // hashCode contract in hashed collections.
        return 0;
    }

    @Override
    public boolean updateObjectID(Class<? extends DataObject> objectType, int objectTempID, String objectNewID)
    {
        boolean updatedObjectID = false;
        // The class must match exactly, so a subclass instance with the same temporary ID is not
        // updated.
        if (m_objectTempID == objectTempID && objectType.equals(getClass()))
        {
            setID(objectNewID);
            updatedObjectID = true;
        }
        // The before-changed clone gets the same ID update and then drops its reverse links
        // without notifying referrers; the return value reports only whether this object matched.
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
        // The clone is built around this object's primary, then takes its field values and IDs
        // from this object.
        VdlType cloneObj = new VdlType((VdlType)m_primaryObject);
        cloneObj.fromVdlType(this,true);
        return cloneObj;
    }

    @Override
    public void fromDataObject(DataObject importObj)
    {
        fromVdlType((VdlType)importObj,true);
    }

    public void fromVdlType(VdlType importObj, boolean copyIDs)
    {
        // The temporary ID and ID flag are copied as they are, overriding the flag setID computed;
        // a null source ID leaves this object's ID untouched.
        if (copyIDs)
        {
            m_objectTempID = importObj.m_objectTempID;
            if (importObj.m_id != null)
            {
                setID(importObj.m_id);
            }
            m_idModified = importObj.m_idModified;
        }
        setName(importObj.getName());
        m_nameModified = importObj.m_nameModified;
        // Copying from any object other than the primary marks every field modified, so all of
        // them are written by the next toNetObject.
        if (importObj != m_primaryObject)
        {
            markAllModifiedFlags();
        }
    }

    @Override
    public void fromNetObject(NetObject importObj)
    {
        // Until the first receipt completes, the object reports itself as new while fields are
        // applied; afterwards m_hasBeenReceived keeps later imports from doing so.
        if (!m_hasBeenReceived)
        {
            m_newObject = true;
        }

        // Only keys present in the message are applied, and missing ones keep their current
        // values; values pass through setID and setName, so they are truncated and update the
        // modified flags.
        if (importObj.contains("ID"))
        {
            setID(importObj.getString("ID"));
        }
        if (importObj.contains("Name"))
        {
            setName(importObj.getString("Name"));
        }

        trackReferences();
        m_newObject = false;
        m_hasBeenReceived = true;
    }

    @Override
    public void toNetObject(NetObject exportObj)
    {
        // A field is written only when flagged, and a flagged null is written as null.
        if (m_idModified)
        {
            exportObj.putString("ID",m_id);
        }
        if (m_nameModified)
        {
            exportObj.putString("Name",m_name);
        }
    }
}
