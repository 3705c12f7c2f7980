/*
 * Models a resource instance record with an int ID, an image-header link held as a String ID, an
 * implemented flag, a resource-bundle link held as an int ID, and XML text; each of these five
 * fields has its own modified flag. Forward links resolve through DataAccess.findObject; a
 * resolved target gets a reverse reference to this object, while an unresolved ID is parked in a
 * per-DataAccess pending map until getAndClear... binds it on load. Reverse caches record the
 * ResourceInstanceDeviceType and Scriptset objects that point here. fromNetObject imports fields,
 * then calls trackReferences; toNetObject exports only modified fields.
 */
package com.mc.obmodel;

import com.mc.common.model.AbstractDataObjectKey;
import com.mc.net.NetObject;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Primary objects take part in reference tracking; clones built from a primary skip every tracking
 * path guarded by isPrimaryObject.
 */
public class ResourceInstance
    extends DataObject
{
    /**
     * Keys are ints (AbstractDataObjectKey.Type.INT), matching m_id and the int-valued ID
     * accessors.
     */
    public ResourceInstance(DataAccess dataAccess,
                            boolean newClientObject)
    {
        super(dataAccess, newClientObject, AbstractDataObjectKey.Type.INT);
    }

    public ResourceInstance(DataAccess dataAccess,
                            DataCollection parentCollection,
                            boolean newClientObject)
    {
        super(dataAccess, parentCollection, newClientObject, AbstractDataObjectKey.Type.INT);
    }

    /**
     * Used by cloneDataObject to build a copy tied to the given primary object.
     */
    public ResourceInstance(ResourceInstance primaryObject)
    {
        super(primaryObject);
    }

    /**
    * Only forwards modified events for primary objects that are neither new nor already modified.
    */
    protected void markModified(DataTransaction joinTransaction)
    {
        if (isModifiedObject())
            return;

        if (isNewObject())
            return;

        if (!isPrimaryObject())
            return;

        // Reached only by a primary object that is neither new nor already modified, so the
        // superclass is told at most once until the flags are reset.
        super.markModified(joinTransaction);
        
        if (isReceivedObject())
            return;

    }

    protected String m_uiDisplay = null;

    /**
     * Zero means no permanent ID has been assigned yet; getID then answers with the temporary ID
     * instead.
     */
    private int m_id = 0;
    private boolean m_idModified;
    /**
     * The string key is kept even when the target is not loaded; m_imageHeader holds the resolved
     * object and may be null while this ID is set.
     */
    private String m_imageHeaderId = null;
    private boolean m_imageHeaderIdModified;
    private ImageHeader m_imageHeader = null;
    private boolean m_isImplemented = false;
    private boolean m_isImplementedModified;
    /**
     * Zero means no bundle; m_resourceBundle holds the resolved object when findObject could find
     * it.
     */
    private int m_resourceBundleId = 0;
    private boolean m_resourceBundleIdModified;
    private ResourceBundle m_resourceBundle = null;
    private String m_xmlData = null;
    private boolean m_xmlDataModified;

    /**
     * fromResourceInstance calls this when copying from an object other than its own primary, so
     * the next toNetObject sends every field.
     */
    protected void markAllModifiedFlags()
    {
        m_idModified = true;
        m_imageHeaderIdModified = true;
        m_isImplementedModified = true;
        m_resourceBundleIdModified = true;
        m_xmlDataModified = true;
    }

    protected void clearModifiedFlags()
    {
        m_idModified = false;
        m_imageHeaderIdModified = false;
        m_isImplementedModified = false;
        m_resourceBundleIdModified = false;
        m_xmlDataModified = false;
    }

    /**
     * Returns the temporary ID as text while no permanent ID exists, because it goes through
     * getID.
     */
    public String getIDString()
    {
        return(String.valueOf(getID()));
    }

    /**
     * Integer.valueOf throws NumberFormatException for null or non-numeric text, before setID
     * changes anything.
     */
    public void setIDString(String newID)
    {
        setID(Integer.valueOf(newID));
    }

    public int getObjectID()
    {
        return(getID());
    }

    public void setObjectID(int id)
    {
        setID(id);
    }

    /**
     * With m_id 0 this returns getObjectTempID(); with m_id 42 it returns 42.
     */
    public int getID()
    {
        if (m_id == 0)
            return(getObjectTempID());

        return(m_id);
    }

    /**
     * The object is untracked and re-tracked around the assignment so it is registered again under
     * its new ID. The modified flag is left alone only when a first positive ID replaces a
     * negative temporary one. For example, with m_id 0, temp ID -3 and newValue 17, all three
     * tests fail, the flag stays as it was, m_id becomes 17 and the latch is counted down.
     */
    public void setID(int newValue)
    {
        if (m_id <= 0 || m_id != newValue)
            unTrackObject();

        if ((newValue <= 0) || (m_objectTempID >= 0) || (m_id > 0))
            m_idModified = checkModified(m_id, newValue, m_idModified);

        m_id = newValue;

        // Any positive ID signals m_objectIDLatch; zero or negative values never release it.
        if (m_id > 0)
            m_objectIDLatch.countDown();

        trackObject();
    }

    public String getImageHeaderID()
    {
        if (m_imageHeader != null)
            return(m_imageHeader.getID());

        return(m_imageHeaderId);
    }

    /**
     * The flag is left alone only when newValue is non-empty, the stored ID is null or empty, and
     * findObject returns the object already held. The old pending entry is dropped unless newValue
     * is the same String instance as the stored ID. The new ID is then either linked to the found
     * header or parked as pending.
     */
    public void setImageHeaderID(String newValue)
    {
        ImageHeader newObj;

        newObj = m_dataAccess.findObject(ImageHeader.class, newValue);

        if ((newValue == null) || (newValue.length() <= 0)
            || ((m_imageHeaderId != null) && (m_imageHeaderId.length() != 0))
            || (newObj == null) || (newObj != m_imageHeader))
        {
            m_imageHeaderIdModified = checkModified(m_imageHeaderId, newValue, m_imageHeaderIdModified);
        }

        // Detaches the old header's reverse reference before linking a different one, so the old
        // header does not keep listing this object.
        if ((m_imageHeader != null) && (m_imageHeader != newObj))
            m_imageHeader.removeRefResourceInstance(this);

        if (newValue != m_imageHeaderId)
            removeUnloadedImageHeaderRef(m_imageHeaderId);

        if (newObj != null)
        {
            newObj.addRefResourceInstance(this);
            removeUnloadedImageHeaderRef(newValue);
        }
        else
            addUnloadedImageHeaderRef(newValue);

        m_imageHeader = newObj;
        m_imageHeaderId = newValue;
    }

    /**
     * Returns only the cached object; it never calls findObject, so this gives null while the
     * header is unloaded even if an ID is set.
     */
    public ImageHeader getImageHeader()
    {
        if (m_imageHeader != null)
            return(m_imageHeader);

        return(null);
    }

    /**
     * Same steps as setImageHeaderID, but the ID comes from the given object. A null object gives
     * a null ID, which clears both the link and any pending entry.
     */
    public void setImageHeader(ImageHeader newValue)
    {
        String newID;

        if (newValue != null)
            newID = newValue.getID();
        else newID = null;

        if ((newID == null) || (newID.length() <= 0)
            || ((m_imageHeaderId != null) && (m_imageHeaderId.length() != 0))
            || (newValue != m_imageHeader))
        {
            m_imageHeaderIdModified = checkModified(m_imageHeaderId, newID, m_imageHeaderIdModified);
        }

        if ((m_imageHeader != null) && (m_imageHeader != newValue))
            m_imageHeader.removeRefResourceInstance(this);

        if (m_imageHeaderId != newID)
            removeUnloadedImageHeaderRef(m_imageHeaderId);

        m_imageHeaderId = newID;

        if (newValue != null)
        {
            newValue.addRefResourceInstance(this);
            removeUnloadedImageHeaderRef(newID);
        }
        else addUnloadedImageHeaderRef(newID);

        m_imageHeader = newValue;
    }

    /**
     * m_imageHeader is cleared before the early returns, so a null ID or a non-primary object
     * still ends with no resolved header. Sets in the map are created lazily, one per header ID,
     * and LinkedHashSet keeps insertion order without duplicates.
     */
    void addUnloadedImageHeaderRef(String refImageHeaderID)
    {
        m_imageHeader = null;

        if (refImageHeaderID == null)
            return;

        if (!isPrimaryObject())
            return;

        // The map lives on DataAccess, but every access takes the ResourceInstance class lock, so
        // all DataAccess instances share one lock.
        synchronized (ResourceInstance.class)
        {
            if (m_dataAccess.s_ResourceInstanceUnloadedImageHeaderRefs == null)
                m_dataAccess.s_ResourceInstanceUnloadedImageHeaderRefs = new HashMap<String, Set<ResourceInstance>>();

            if (!m_dataAccess.s_ResourceInstanceUnloadedImageHeaderRefs.containsKey(refImageHeaderID))
                m_dataAccess.s_ResourceInstanceUnloadedImageHeaderRefs.put(refImageHeaderID, new LinkedHashSet<ResourceInstance>());

            m_dataAccess.s_ResourceInstanceUnloadedImageHeaderRefs.get(refImageHeaderID).add(this);
        }
    }

    /**
     * The null check outside the lock is only a fast path and is repeated inside. Empty sets are
     * removed, and the whole map is set back to null once no ID is pending.
     */
    private void removeUnloadedImageHeaderRef(String refImageHeaderID)
    {
        if (refImageHeaderID == null)
            return;

        if (m_dataAccess.s_ResourceInstanceUnloadedImageHeaderRefs == null)
            return;

        synchronized (ResourceInstance.class)
        {
            if ((m_dataAccess.s_ResourceInstanceUnloadedImageHeaderRefs != null)
                && m_dataAccess.s_ResourceInstanceUnloadedImageHeaderRefs.containsKey(refImageHeaderID))
            {
                m_dataAccess.s_ResourceInstanceUnloadedImageHeaderRefs.get(refImageHeaderID).remove(this);

                if (m_dataAccess.s_ResourceInstanceUnloadedImageHeaderRefs.get(refImageHeaderID).isEmpty())
                    m_dataAccess.s_ResourceInstanceUnloadedImageHeaderRefs.remove(refImageHeaderID);

                if (m_dataAccess.s_ResourceInstanceUnloadedImageHeaderRefs.isEmpty())
                    m_dataAccess.s_ResourceInstanceUnloadedImageHeaderRefs = null;
            }
        }
    }

    /**
     * Takes the set of instances waiting for this header's ID and sets each one's m_imageHeader
     * directly, without any reverse registration. It returns an empty new set when nothing is
     * waiting, so callers can always iterate.
     */
    static Collection<ResourceInstance> getAndClearUnloadedImageHeaderRefs(ImageHeader loadedImageHeader)
    {
        String loadedImageHeaderID;
        DataAccess dataAccess;
        Set<ResourceInstance> refResourceInstances;

        loadedImageHeaderID = loadedImageHeader.getID();
        dataAccess = loadedImageHeader.getDataAccess();

        synchronized (ResourceInstance.class)
        {
            if ((dataAccess.s_ResourceInstanceUnloadedImageHeaderRefs == null)
                || !dataAccess.s_ResourceInstanceUnloadedImageHeaderRefs.containsKey(loadedImageHeaderID))
            {
                return(new LinkedHashSet<ResourceInstance>());
            }

            refResourceInstances = dataAccess.s_ResourceInstanceUnloadedImageHeaderRefs.remove(loadedImageHeaderID);

            // Sets the map to null when it is empty, matching the fast-path null checks in
            // removeUnloadedImageHeaderRef.
            if (dataAccess.s_ResourceInstanceUnloadedImageHeaderRefs.isEmpty())
                dataAccess.s_ResourceInstanceUnloadedImageHeaderRefs = null;

            for (ResourceInstance currResourceInstance : refResourceInstances)
                currResourceInstance.m_imageHeader = loadedImageHeader;

            return(refResourceInstances);
        }
    }

    public boolean getIsImplemented()
    {
        return(m_isImplemented);
    }

    /**
     * checkModified gets the old value before the field is overwritten; the same order is used in
     * every setter.
     */
    public void setIsImplemented(boolean newValue)
    {
        m_isImplementedModified = checkModified(m_isImplemented, newValue, m_isImplementedModified);

        m_isImplemented = newValue;
    }

    /**
     * Prefers the resolved bundle's current ID, so this reflects the bundle even if its ID changed
     * after this object stored it.
     */
    public int getResourceBundleID()
    {
        if (m_resourceBundle != null)
            return(m_resourceBundle.getID());

        return(m_resourceBundleId);
    }

    /**
     * The flag is left alone only when newValue is positive, the stored ID is negative, and
     * findObject returns the bundle already held. The old pending entry is cleared when the ID
     * differs. The new ID is then linked to the found bundle or parked as pending.
     */
    public void setResourceBundleID(int newValue)
    {
        ResourceBundle newObj;

        newObj = m_dataAccess.findObject(ResourceBundle.class, newValue);

        if ((newValue <= 0) || (m_resourceBundleId >= 0)
            || (newObj != m_resourceBundle))
        {
            m_resourceBundleIdModified = checkModified(m_resourceBundleId, newValue, m_resourceBundleIdModified);
        }

        if ((m_resourceBundle != null) && (m_resourceBundle != newObj))
            m_resourceBundle.removeRefResourceInstance(this);

        if (newValue != m_resourceBundleId)
            removeUnloadedResourceBundleRef(m_resourceBundleId);

        if (newObj != null)
        {
            newObj.addRefResourceInstance(this);
            removeUnloadedResourceBundleRef(newValue);
        }
        else addUnloadedResourceBundleRef(newValue);

        m_resourceBundle = newObj;
        m_resourceBundleId = newValue;
    }

    public ResourceBundle getResourceBundle()
    {
        if (m_resourceBundle != null)
            return(m_resourceBundle);

        return(null);
    }

    /**
     * A null bundle maps to ID 0, which addUnloadedResourceBundleRef and
     * removeUnloadedResourceBundleRef both treat as no reference.
     */
    public void setResourceBundle(ResourceBundle newValue)
    {
        int newID;

        if (newValue != null)
            newID = newValue.getID();
        else newID = 0;

        if ((newID <= 0) || (m_resourceBundleId >= 0)
            || (newValue != m_resourceBundle))
        {
            m_resourceBundleIdModified = checkModified(m_resourceBundleId, newID, m_resourceBundleIdModified);
        }

        if ((m_resourceBundle != null) && (m_resourceBundle != newValue))
            m_resourceBundle.removeRefResourceInstance(this);

        if (m_resourceBundleId != newID)
            removeUnloadedResourceBundleRef(m_resourceBundleId);

        m_resourceBundleId = newID;

        if (newValue != null)
        {
            newValue.addRefResourceInstance(this);
            removeUnloadedResourceBundleRef(newID);
        }
        else addUnloadedResourceBundleRef(newID);

        m_resourceBundle = newValue;
    }

    /**
     * Same scheme as addUnloadedImageHeaderRef, keyed by the int bundle ID (autoboxed) and with 0
     * standing for none.
     */
    void addUnloadedResourceBundleRef(int refResourceBundleID)
    {
        m_resourceBundle = null;

        if (refResourceBundleID == 0)
            return;

        if (!isPrimaryObject())
            return;

        synchronized (ResourceInstance.class)
        {
            if (m_dataAccess.s_ResourceInstanceUnloadedResourceBundleRefs == null)
                m_dataAccess.s_ResourceInstanceUnloadedResourceBundleRefs = new HashMap<Integer, Set<ResourceInstance>>();

            if (!m_dataAccess.s_ResourceInstanceUnloadedResourceBundleRefs.containsKey(refResourceBundleID))
                m_dataAccess.s_ResourceInstanceUnloadedResourceBundleRefs.put(refResourceBundleID, new LinkedHashSet<ResourceInstance>());

            m_dataAccess.s_ResourceInstanceUnloadedResourceBundleRefs.get(refResourceBundleID).add(this);
        }
    }

    /**
     * Sets back to null any empty set and an empty map, keeping the null-means-nothing-pending
     * rule that the fast path relies on.
     */
    private void removeUnloadedResourceBundleRef(int refResourceBundleID)
    {
        if (refResourceBundleID == 0)
            return;

        if (m_dataAccess.s_ResourceInstanceUnloadedResourceBundleRefs == null)
            return;

        synchronized (ResourceInstance.class)
        {
            if ((m_dataAccess.s_ResourceInstanceUnloadedResourceBundleRefs != null)
                && m_dataAccess.s_ResourceInstanceUnloadedResourceBundleRefs.containsKey(refResourceBundleID))
            {
                m_dataAccess.s_ResourceInstanceUnloadedResourceBundleRefs.get(refResourceBundleID).remove(this);

                if (m_dataAccess.s_ResourceInstanceUnloadedResourceBundleRefs.get(refResourceBundleID).isEmpty())
                    m_dataAccess.s_ResourceInstanceUnloadedResourceBundleRefs.remove(Integer.valueOf(refResourceBundleID));

                if (m_dataAccess.s_ResourceInstanceUnloadedResourceBundleRefs.isEmpty())
                    m_dataAccess.s_ResourceInstanceUnloadedResourceBundleRefs = null;
            }
        }
    }

    /**
     * Binds every instance waiting for this bundle's ID to the loaded bundle and removes the
     * entry; an ID with no waiters gives an empty set.
     */
    static Collection<ResourceInstance> getAndClearUnloadedResourceBundleRefs(ResourceBundle loadedResourceBundle)
    {
        int loadedResourceBundleID;
        DataAccess dataAccess;
        Set<ResourceInstance> refResourceInstances;

        loadedResourceBundleID = loadedResourceBundle.getID();
        dataAccess = loadedResourceBundle.getDataAccess();

        synchronized (ResourceInstance.class)
        {
            if ((dataAccess.s_ResourceInstanceUnloadedResourceBundleRefs == null)
                || !dataAccess.s_ResourceInstanceUnloadedResourceBundleRefs.containsKey(loadedResourceBundleID))
            {
                return(new LinkedHashSet<ResourceInstance>());
            }

            refResourceInstances = dataAccess.s_ResourceInstanceUnloadedResourceBundleRefs.remove(Integer.valueOf(loadedResourceBundleID));

            if (dataAccess.s_ResourceInstanceUnloadedResourceBundleRefs.isEmpty())
                dataAccess.s_ResourceInstanceUnloadedResourceBundleRefs = null;

            for (ResourceInstance currResourceInstance : refResourceInstances)
                currResourceInstance.m_resourceBundle = loadedResourceBundle;

            return(refResourceInstances);
        }
    }

    public String getXmlData()
    {
        return(m_xmlData);
    }

    /**
     * No parsing or validation takes place; any string, null included, is stored as it is.
     */
    public void setXmlData(String newValue)
    {
        m_xmlDataModified = checkModified(m_xmlData, newValue, m_xmlDataModified);

        m_xmlData = newValue;
    }

    /**
     * Holds the device types that reference this object. It is null when empty and is changed only
     * under this object's monitor.
     */
    private Collection<ResourceInstanceDeviceType> m_reverseResourceInstanceDeviceTypeCache = null;

    /**
     * Copies the cache under the lock into a new set and returns it as an array. The caller gets a
     * snapshot that later adds and removes do not affect, and an empty array when the cache is
     * null.
     */
    public ResourceInstanceDeviceType[] getResourceInstanceDeviceTypes()
    {
        Set<ResourceInstanceDeviceType> returnObjects;

        returnObjects = new LinkedHashSet<ResourceInstanceDeviceType>();

        if (m_reverseResourceInstanceDeviceTypeCache != null)
        {
            synchronized (this)
            {
                if (m_reverseResourceInstanceDeviceTypeCache != null)
                    returnObjects.addAll(m_reverseResourceInstanceDeviceTypeCache);
            }
        }

        return(returnObjects.toArray(new ResourceInstanceDeviceType[0]));
    }

    /**
     * Only primary referrers are recorded. The second block checks for null again because a
     * removeRef... call between the two blocks can set the cache back to null.
     */
    public void addRefResourceInstanceDeviceType(ResourceInstanceDeviceType addObj)
    {
        if (addObj == null)
            return;

        if (!addObj.isPrimaryObject())
            return;

        if (m_reverseResourceInstanceDeviceTypeCache == null)
        {
            synchronized (this)
            {
                if (m_reverseResourceInstanceDeviceTypeCache == null)
                    m_reverseResourceInstanceDeviceTypeCache = new LinkedHashSet<ResourceInstanceDeviceType>();
            }
        }

        synchronized (this)
        {
            if (m_reverseResourceInstanceDeviceTypeCache == null)
                m_reverseResourceInstanceDeviceTypeCache = new LinkedHashSet<ResourceInstanceDeviceType>();
            m_reverseResourceInstanceDeviceTypeCache.add(addObj);
        }
    }

    /**
     * Sets the cache back to null when its last entry goes, so an empty cache and no cache mean
     * the same thing.
     */
    void removeRefResourceInstanceDeviceType(ResourceInstanceDeviceType removeObj)
    {
        if (removeObj == null)
            return;

        if (m_reverseResourceInstanceDeviceTypeCache != null)
        {
            synchronized (this)
            {
                if (m_reverseResourceInstanceDeviceTypeCache != null)
                {
                    m_reverseResourceInstanceDeviceTypeCache.remove(removeObj);

                    if (m_reverseResourceInstanceDeviceTypeCache.isEmpty())
                        m_reverseResourceInstanceDeviceTypeCache = null;
                }
            }
        }
    }

    /**
     * Holds the Scriptsets that reference this object, under the same null-when-empty and locking
     * rules as the device type cache.
     */
    private Collection<Scriptset> m_reverseScriptsetCache = null;

    public Scriptset[] getScriptsets()
    {
        Set<Scriptset> returnObjects;

        returnObjects = new LinkedHashSet<Scriptset>();

        if (m_reverseScriptsetCache != null)
        {
            synchronized (this)
            {
                if (m_reverseScriptsetCache != null)
                    returnObjects.addAll(m_reverseScriptsetCache);
            }
        }

        return(returnObjects.toArray(new Scriptset[0]));
    }

    /**
     * Follows the same steps as addRefResourceInstanceDeviceType: only primary objects are added,
     * and the cache is created again if it was emptied between the locked blocks.
     */
    public void addRefScriptset(Scriptset addObj)
    {
        if (addObj == null)
            return;

        if (!addObj.isPrimaryObject())
            return;

        if (m_reverseScriptsetCache == null)
        {
            synchronized (this)
            {
                if (m_reverseScriptsetCache == null)
                    m_reverseScriptsetCache = new LinkedHashSet<Scriptset>();
            }
        }

        synchronized (this)
        {
            if (m_reverseScriptsetCache == null)
                m_reverseScriptsetCache = new LinkedHashSet<Scriptset>();
            m_reverseScriptsetCache.add(addObj);
        }
    }

    /**
     * Removing the last entry sets the cache to null.
     */
    void removeRefScriptset(Scriptset removeObj)
    {
        if (removeObj == null)
            return;

        if (m_reverseScriptsetCache != null)
        {
            synchronized (this)
            {
                if (m_reverseScriptsetCache != null)
                {
                    m_reverseScriptsetCache.remove(removeObj);

                    if (m_reverseScriptsetCache.isEmpty())
                        m_reverseScriptsetCache = null;
                }
            }
        }
    }

    public void setUIDisplay(String uiDisplay)
    {
        m_uiDisplay = uiDisplay;
    }

    /**
     * Returns the label set through setUIDisplay, or "<unnamed>" if none was set.
     */
    public String toString()
    {
        if (m_uiDisplay != null)
            return(m_uiDisplay);

        return("<unnamed>");
    }

    /**
     * Primary objects only. It first collects the referrers that were waiting for this object to
     * load, then resolves the header and bundle links. A link that findObject cannot resolve is
     * parked as pending so that a later load can bind it.
     */
    public void trackReferences()
    {
        if (!isPrimaryObject())
            return;

        for (ResourceInstanceDeviceType refResourceInstanceDeviceType : ResourceInstanceDeviceType.getAndClearUnloadedResourceInstanceRefs(this))
            addRefResourceInstanceDeviceType(refResourceInstanceDeviceType);

        for (Scriptset refScriptset : Scriptset.getAndClearUnloadedResourceInstanceRefs(this))
            addRefScriptset(refScriptset);

        if (m_imageHeader == null)
            m_imageHeader = m_dataAccess.findObject(ImageHeader.class, m_imageHeaderId);

        if (m_imageHeader != null)
            m_imageHeader.addRefResourceInstance(this);
        else addUnloadedImageHeaderRef(m_imageHeaderId);

        if (m_resourceBundle == null)
            m_resourceBundle = m_dataAccess.findObject(ResourceBundle.class, m_resourceBundleId);

        if (m_resourceBundle != null)
            m_resourceBundle.addRefResourceInstance(this);
        else addUnloadedResourceBundleRef(m_resourceBundleId);
    }

    /**
     * Each reverse cache is taken and set to null while the lock is held, and the referrers are
     * notified after the lock is released. When unloadingObject is true, every referrer records
     * this object's ID as pending so it can link again on reload. Forward links and pending
     * entries are removed in both cases.
     */
    public void untrackReferences(boolean unloadingObject)
    {
        if (!isPrimaryObject())
            return;

        Collection<ResourceInstanceDeviceType> reverseResourceInstanceDeviceTypeCache;

        reverseResourceInstanceDeviceTypeCache = new LinkedHashSet<ResourceInstanceDeviceType>();

        synchronized (this)
        {
            if (m_reverseResourceInstanceDeviceTypeCache != null)
            {
                reverseResourceInstanceDeviceTypeCache = m_reverseResourceInstanceDeviceTypeCache;

                m_reverseResourceInstanceDeviceTypeCache = null;
            }
        }

        if (unloadingObject)
        {
            for (ResourceInstanceDeviceType reverseResourceInstanceDeviceType : reverseResourceInstanceDeviceTypeCache)
                reverseResourceInstanceDeviceType.addUnloadedResourceInstanceRef(getID());
        }

        Collection<Scriptset> reverseScriptsetCache;

        reverseScriptsetCache = new LinkedHashSet<Scriptset>();

        synchronized (this)
        {
            if (m_reverseScriptsetCache != null)
            {
                reverseScriptsetCache = m_reverseScriptsetCache;

                m_reverseScriptsetCache = null;
            }
        }

        if (unloadingObject)
        {
            for (Scriptset reverseScriptset : reverseScriptsetCache)
                reverseScriptset.addUnloadedResourceInstanceRef(getID());
        }
        // Detaching from the header and then clearing its pending entry covers both the resolved
        // case and the unresolved case.
        if (m_imageHeader != null)
        {
            m_imageHeader.removeRefResourceInstance(this);

            m_imageHeader = null;
        }

        removeUnloadedImageHeaderRef(m_imageHeaderId);

        if (m_resourceBundle != null)
        {
            m_resourceBundle.removeRefResourceInstance(this);

            m_resourceBundle = null;
        }

        removeUnloadedResourceBundleRef(m_resourceBundleId);
    }

    /**
     * Loops over copied arrays, so delete() calls that change the reverse caches do not disturb
     * the loop. Objects already marked deleted are skipped.
     */
    protected void deleteCascade()
    {
        int index;

        ResourceInstanceDeviceType[] m_resourceInstanceResourceInstanceDeviceTypeList = getResourceInstanceDeviceTypes();

        for (index = 0; index < m_resourceInstanceResourceInstanceDeviceTypeList.length; index++)
        {
            if (!m_resourceInstanceResourceInstanceDeviceTypeList[index].isDeletedObject())
                m_resourceInstanceResourceInstanceDeviceTypeList[index].delete();
        }

        Scriptset[] m_resourceInstanceScriptsetList = getScriptsets();

        for (index = 0; index < m_resourceInstanceScriptsetList.length; index++)
        {
            if (!m_resourceInstanceScriptsetList[index].isDeletedObject())
                m_resourceInstanceScriptsetList[index].delete();
        }
    }

    /**
     * Equal when matchObjectID accepts the given ID.
     */
    public boolean equals(int uniqueID)
    {
        if (matchObjectID(uniqueID))
            return(true);

        return(false);
    }

    /**
     * Two instances are equal when either the other object's ID or its temporary ID matches, so an
     * object still matches after a temporary ID is swapped for a permanent one.
     */
    public boolean equals(Object thatObject)
    {
        if (this == thatObject)
            return(true);

        if (!(thatObject instanceof ResourceInstance))
            return(false);

        ResourceInstance aObject = (ResourceInstance)thatObject;

        // Treat objects with either matching IDs or TempIDs as equal
        if (!matchObjectID(aObject.getID()) && !matchObjectID(aObject.getObjectTempID()))
            return(false);

        return(true);
    }

    /**
     * A constant hash keeps objects that are equal by either ID in the same bucket, even after
     * their IDs change.
     */
    public int hashCode()
    {
        return(0);
    }

    /**
     * Rewrites this object's own ID when the temporary ID and exact class match. It also rewrites
     * the bundle link when that link still holds the temporary ID. The same update goes to the
     * before-change clone, whose references are then untracked without unload notices.
     * Integer.valueOf throws on non-numeric objectNewID.
     */
    public boolean updateObjectID(Class<? extends DataObject> objectType, int objectTempID, String objectNewID)
    {
        boolean updatedObjectID;
        DataObject beforeChangedClone;

        updatedObjectID = false;

        if ((m_objectTempID == objectTempID)
            && objectType.equals(this.getClass()))
        {
            setID(Integer.valueOf(objectNewID));

            updatedObjectID = true;
        }

        if (objectType.equals(ResourceBundle.class)
            && (m_resourceBundleId == objectTempID))
        {
            setResourceBundleID(Integer.valueOf(objectNewID));

            updatedObjectID = true;
        }

        beforeChangedClone = m_beforeChangedClone;

        if (beforeChangedClone != null)
        {
            beforeChangedClone.updateObjectID(objectType, objectTempID, objectNewID);

            beforeChangedClone.untrackReferences(false);
        }

        return(updatedObjectID);
    }

    /**
     * The clone is tied to the primary object, not to this object, and gets every field and ID
     * copied.
     */
    public DataObject cloneDataObject()
    {
        ResourceInstance cloneObj;

        cloneObj = new ResourceInstance((ResourceInstance)m_primaryObject);

        cloneObj.fromResourceInstance(this, true);

        return(cloneObj);
    }

    public void fromDataObject(DataObject importObj)
    {
        fromResourceInstance((ResourceInstance)importObj, true);
    }

    /**
     * Each modified flag is copied after its setter runs, because the setter recomputes the flag.
     * setID runs only for a positive ID, so a zero ID never replaces a real one. Copying from any
     * object other than the primary then marks every field modified.
     */
    public void fromResourceInstance(ResourceInstance importObj, boolean copyIDs)
    {
        if (copyIDs)
        {
            m_objectTempID = importObj.m_objectTempID;

            if (importObj.getID() > 0)
                setID(importObj.getID());

            m_idModified = importObj.m_idModified;
        }

        setImageHeaderID(importObj.getImageHeaderID());
        m_imageHeaderIdModified = importObj.m_imageHeaderIdModified;

        setIsImplemented(importObj.getIsImplemented());
        m_isImplementedModified = importObj.m_isImplementedModified;

        setResourceBundleID(importObj.getResourceBundleID());
        m_resourceBundleIdModified = importObj.m_resourceBundleIdModified;

        setXmlData(importObj.getXmlData());
        m_xmlDataModified = importObj.m_xmlDataModified;

        if (importObj != m_primaryObject)
            markAllModifiedFlags();
    }

    /**
     * m_newObject is set during the first import and cleared at the end. Missing keys leave their
     * fields unchanged, and a non-positive "ID" is ignored. trackReferences runs after every field
     * is set, so it resolves the IDs just imported.
     */
    public void fromNetObject(NetObject importObj)
    {
        if (!m_hasBeenReceived)
            m_newObject = true;

        if (importObj.getInt("ID") > 0)
            setID(importObj.getInt("ID"));

        if (importObj.contains("ImageHeaderID"))
            setImageHeaderID(importObj.getString("ImageHeaderID"));

        if (importObj.contains("IsImplemented"))
            setIsImplemented(importObj.getBool("IsImplemented"));

        if (importObj.contains("ResourceBundleID"))
            setResourceBundleID(importObj.getInt("ResourceBundleID"));

        if (importObj.contains("XmlData"))
            setXmlData(importObj.getString("XmlData"));

        trackReferences();

        m_newObject = false;
        m_hasBeenReceived = true;
    }

    /**
     * Only fields flagged as modified are written, using the raw fields; for example,
     * ImageHeaderID comes from m_imageHeaderId, not the resolved header. "TempID" is sent with
     * every "ID" so both values travel together.
     */
    public void toNetObject(NetObject exportObj)
    {
        if (m_idModified)
        {
            exportObj.putInt("TempID", m_objectTempID);
            exportObj.putInt("ID", m_id);
        }

        if (m_imageHeaderIdModified)
            exportObj.putString("ImageHeaderID", m_imageHeaderId);

        if (m_isImplementedModified)
            exportObj.putBool("IsImplemented", m_isImplemented);

        if (m_resourceBundleIdModified)
            exportObj.putInt("ResourceBundleID", m_resourceBundleId);

        if (m_xmlDataModified)
            exportObj.putString("XmlData", m_xmlData);
    }
}
