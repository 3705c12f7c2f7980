/*
 * Client-side data object for a package category with an integer key and a description, tracking a
 * modified flag per field so only changed fields are exported. Its ID falls back to a temporary ID
 * until a real positive ID is set, and setting the ID re-registers the object through untrack and
 * track calls. It keeps a reverse set of primary package instances that point to it, filled by
 * addRefPackageInstance and trackReferences, and handed back to those instances as unloaded refs
 * when the category is unloaded. Deleting it cascades to those instances, while clone, import and
 * network methods copy fields between objects.
 */
package com.mc.obmodel;

import com.mc.common.model.AbstractDataObjectKey;
import com.mc.net.NetObject;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

public class PackageCategory
    extends DataObject
{
    public PackageCategory(DataAccess dataAccess, boolean newClientObject)
    {
        super(dataAccess, newClientObject, AbstractDataObjectKey.Type.INT);
    }

    public PackageCategory(DataAccess dataAccess, DataCollection parentCollection, boolean newClientObject)
    {
        super(dataAccess, parentCollection, newClientObject, AbstractDataObjectKey.Type.INT);
    }

    /**
     * Copy constructor used by cloneDataObject to build a secondary object bound to the given
     * primary.
     */
    public PackageCategory(PackageCategory primaryObject)
    {
        super(primaryObject);
    }

    // Dirty flag indicating this object has been modified then cloned or detected as modified remotely
    @Override
    protected void markModified(DataTransaction joinTransaction)
    {
        // Only the first modification of an existing primary object is marked; new objects,
        // already-modified ones and clones are left alone.
        if (!isModifiedObject() && !isNewObject() && isPrimaryObject())
        {
            super.markModified(joinTransaction);
            if (!isReceivedObject())
            {
            }
        }
    }

    // String used to display this object in the UI
    protected String m_uiDisplay = null;

    // Local variables for attributes
    private String m_description = null;
    /**
     * Each flag decides in toNetObject whether its field is exported.
     */
    private boolean m_descriptionModified;
    private int m_id = 0;
    private boolean m_idModified;

    @Override
    protected void markAllModifiedFlags()
    {
        // Forces both fields to be exported on the next toNetObject; fromPackageCategory calls
        // this when the source is not this object's primary.
        m_descriptionModified = true;
        m_idModified = true;
    }

    // Clear modified flags for simple fields and parent key indicators.  Primarily used by commit transaction to clear
    // modified flags
    @Override
    protected void clearModifiedFlags()
    {
        m_descriptionModified = false;
        m_idModified = false;
    }

    // Object Key accessor methods
    @Override
    public String getIDString()
    {
        return String.valueOf(getID());
    }

    @Override
    public void setIDString(
        String newID)
    {
        // Integer.valueOf throws NumberFormatException on a null or non-numeric string, before
        // setID runs.
        setID(Integer.valueOf(newID));
    }

    // field accessor methods: Description
    public String getDescription()
    {
        return m_description;
    }

    public void setDescription(
        String newValue)
    {
        // Descriptions are cut to 75 characters, so a 90-character value keeps only its first 75;
        // null passes through unchanged.
        if (newValue != null && newValue.length() > 75)
        {
            newValue = newValue.substring(0, 75);
        }
        // The flag is computed from the old value before the field is overwritten, which is why it
        // comes first.
        m_descriptionModified = checkModified(m_description, newValue, m_descriptionModified);
        m_description = newValue;
    }

    // field accessor methods: ID
    @Override
    public int getObjectID()
    {
        return getID();
    }

    @Override
    public void setObjectID(
        int id)
    {
        setID(id);
    }

    public int getID()
    {
        // Zero means no real ID yet, so whatever getObjectTempID returns is reported instead.
        if (m_id == 0)
        {
            return getObjectTempID();
        }
        return m_id;
    }

    public void setID(
        int newValue)
    {
        // The object is untracked before its key changes and retracked at the end, so tracking
        // follows the new ID; an unchanged but non-positive ID is also untracked and retracked.
        if (m_id <= 0 || m_id != newValue)
        {
            unTrackObject();
        }
        // The flag is updated only when the new value is not positive, the temp ID is
        // non-negative, or a real ID already exists; e.g. m_id 0, temp ID -3, new value 42 fails
        // all three tests, so the flag stays as it was.
        if (newValue <= 0 || m_objectTempID >= 0 || m_id > 0)
        {
            m_idModified = checkModified(m_id, newValue, m_idModified);
        }
        m_id = newValue;
        if (m_id > 0)
        {
            // A positive ID counts the latch down, releasing anything waiting for the object ID.
            m_objectIDLatch.countDown();
        }
        trackObject();
    }

    // Reverse reference lists
    private Collection<PackageInstance> m_reversePackageInstanceCache = null;

    /**
     * Returns a snapshot in insertion order, or an empty array when no instance refers to this
     * category.
     */
    public PackageInstance[] getPackageInstances()
    {
        Set<PackageInstance> returnObjects = new LinkedHashSet<PackageInstance>();
        // Copy local reverse ref cache to prevent concurrent modification exception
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

    public void addRefPackageInstance(
        PackageInstance addObj)
    {
        if (addObj == null)
        {
            return;
        }

        // Only primary instances are recorded, so clones never appear in the reverse set.
        if (!addObj.isPrimaryObject())
        {
            return;
        }

        // Add reverse ref to foreign ref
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
        // The set is checked again under this lock because removeRefPackageInstance or
        // untrackReferences may have set it to null after the block above.
        synchronized (this)
        {
            if (m_reversePackageInstanceCache == null)
            {
                m_reversePackageInstanceCache = new LinkedHashSet<PackageInstance>();
            }
            m_reversePackageInstanceCache.add(addObj);
        }
    }

    void removeRefPackageInstance(
        PackageInstance removeObj)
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
                    // Drop the cache once it is empty
                    if (m_reversePackageInstanceCache.isEmpty())
                    {
                        // An empty set is dropped so readers can skip the lock; the next add
                        // recreates it.
                        m_reversePackageInstanceCache = null;
                    }
                }
            }
        }
    }

    @Override
    public void setUIDisplay(
        String uiDisplay)
    {
        m_uiDisplay = uiDisplay;
    }

    @Override
    public String toString()
    {
        if (m_uiDisplay != null)
        {
            return m_uiDisplay;
        }

        // Without a string from setUIDisplay a fixed placeholder is shown.
        return "<unnamed>";
    }

    // Reference tracking
    @Override
    public void trackReferences()
    {
        // Only the primary object keeps reverse references.
        if (!this.isPrimaryObject())
        {
            return;
        }

        // Pick up the package instances that referenced this category while it was unloaded
        for (PackageInstance refPackageInstance: PackageInstance.getAndClearUnloadedPackageCategoryRefs(this))
        {
            this.addRefPackageInstance(refPackageInstance);
        }
    }

    @Override
    public void untrackReferences(
        boolean unloadingObject)
    {
        if (!this.isPrimaryObject())
        {
            return;
        }

        // Starts as an empty set so the loop below does nothing when no cache exists.
        Collection<PackageInstance> reversePackageInstanceCache = new LinkedHashSet<PackageInstance>();
        synchronized (this)
        {
            if (this.m_reversePackageInstanceCache != null)
            {
                // The set is detached under the lock and iterated outside it, leaving this object
                // with no reverse refs afterwards.
                reversePackageInstanceCache = this.m_reversePackageInstanceCache;
                this.m_reversePackageInstanceCache = null;
            }
        }

        // Check for client-side unload and let each referencing object record this category as unloaded
        if (unloadingObject)
        {
            for (PackageInstance reversePackageInstance: reversePackageInstanceCache)
            {
                // Each former referrer records this category's ID as an unloaded ref, which
                // trackReferences collects again through getAndClearUnloadedPackageCategoryRefs.
                reversePackageInstance.addUnloadedPackageCategoryRef(getID());
            }
        }
    }

    // Cascading delete of any objects that this object is responsible for
    @Override
    protected void deleteCascade()
    {
        // Iterating a copy keeps the loop unaffected if deleting an instance changes the reverse
        // set.
        PackageInstance[] m_packageCategoryPackageInstanceList = getPackageInstances();

        for (int index = 0; index < m_packageCategoryPackageInstanceList.length; index++)
        {
            // Instances already deleted are skipped so delete is not repeated.
            if (!m_packageCategoryPackageInstanceList[index].isDeletedObject())
            {
                m_packageCategoryPackageInstanceList[index].delete();
            }
        }
    }

    // hashCode and equals
    @Override
    public boolean equals(int uniqueID)
    {
        if (this.matchObjectID(uniqueID))
        {
            return true;
        }
        return false;
    }

    @Override
    public boolean equals(Object thatObject)
    {
        // check for reference comparison
        if (this == thatObject)
        {
            return true;
        }

        // check for instanceof
        if (!(thatObject instanceof PackageCategory))
        {
            return false;
        }

        // Cast to correct class type
        PackageCategory aObject = (PackageCategory)thatObject;

        // Equal when this object matches either the other's ID or its temp ID, so a copy still
        // known only by its temp ID can match.
        if (!this.matchObjectID(aObject.getID()) && !this.matchObjectID(aObject.getObjectTempID()))
        {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode()
    {
        // Equality rests on IDs that change when a temp ID is replaced, so a constant hash keeps
        // equal objects in one bucket; every category shares that bucket.
        return 0;
    }

    // Temporary ID update recursive call
    @Override
    public boolean updateObjectID(Class<? extends DataObject> objectType, int objectTempID, String objectNewID)
    {
        boolean updatedObjectID = false;

        // Only a matching temp ID on the same concrete class is replaced, and the new ID string
        // must parse as an int.
        if (this.m_objectTempID == objectTempID &&
            objectType.equals(this.getClass()))
        {
            this.setID(Integer.valueOf(objectNewID));
            updatedObjectID = true;
        }

        // Make the change on the cached before-change version, if one exists
        DataObject beforeChangedClone = this.m_beforeChangedClone;
        if (beforeChangedClone != null)
        {
            // The before-change clone gets the same ID update, then is untracked without
            // unloading.
            beforeChangedClone.updateObjectID(objectType, objectTempID, objectNewID);
            beforeChangedClone.untrackReferences(false);
        }

        return updatedObjectID;
    }

    @Override
    public DataObject cloneDataObject()
    {
        // The clone is bound to this object's primary and copies IDs, so it carries the same key.
        PackageCategory cloneObj = new PackageCategory((PackageCategory) this.m_primaryObject);
        cloneObj.fromPackageCategory(this, true);
        return cloneObj;
    }

    @Override
    public void fromDataObject(DataObject importObj)
    {
        fromPackageCategory((PackageCategory) importObj, true);
    }

    public void fromPackageCategory(PackageCategory importObj, boolean copyIDs)
    {
        this.setDescription(importObj.getDescription());
        // Copying the flag after setDescription overrides whatever setDescription computed, so the
        // copy mirrors the source's flag.
        this.m_descriptionModified = importObj.m_descriptionModified;
        if (copyIDs)
        {
            this.m_objectTempID = importObj.m_objectTempID;
            // A non-positive source ID is not copied, leaving m_id as it was and getID falling
            // back on the copied temp ID when m_id is 0.
            if (importObj.getID() > 0)
            {
                this.setID(importObj.getID());
            }
            this.m_idModified = importObj.m_idModified;
        }

        // Importing from any object other than this one's primary marks every field modified.
        if (importObj != this.m_primaryObject)
        {
            this.markAllModifiedFlags();
        }
    }

    @Override
    public void fromNetObject(NetObject importObj)
    {
        // Only the first receipt treats the object as new while fields are applied; m_newObject is
        // reset at the end.
        if (!this.m_hasBeenReceived)
        {
            this.m_newObject = true;
        }

        // A non-positive ID in the message is ignored.
        if (importObj.getInt("ID") > 0)
        {
            this.setID(importObj.getInt("ID"));
        }
        // Description is set only when present, so a partial message keeps the local value.
        if (importObj.contains("Description")) this.setDescription(importObj.getString("Description"));

        // Reverse refs are picked up after the ID is set.
        this.trackReferences();

        this.m_newObject = false;
        this.m_hasBeenReceived = true;
    }

    @Override
    public void toNetObject(NetObject exportObj)
    {
        if (m_descriptionModified) exportObj.putString("Description", m_description);
        if (m_idModified)
        {
            // TempID is always sent together with ID whenever the ID is marked modified.
            exportObj.putInt("TempID", this.m_objectTempID);
            exportObj.putInt("ID", this.m_id);
        }
    }
}
