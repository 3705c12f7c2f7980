package com.mc.obmodel;

import com.mc.common.model.AbstractDataObjectKey;
import com.mc.net.NetObject;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * This is a data object with an integer ID that links to a ResourceCategory and a ResourceType by
 * ID. It keeps reverse caches of the objects that point at it. Links to objects that are not
 * loaded yet wait in per-DataAccess pools until the target loads.
 */
public class ResourceBundle extends DataCollection {
    public ResourceBundle(DataAccess dataAccess, boolean newClientObject) {
        // The cache key type is INT, matching the integer ID.
        super(dataAccess, newClientObject, AbstractDataObjectKey.Type.INT);
    }

    public ResourceBundle(DataAccess dataAccess, DataCollection parentCollection, boolean newClientObject) {
        super(dataAccess, parentCollection, newClientObject, AbstractDataObjectKey.Type.INT);
    }

    /**
     * This builds a copy bound to the given primary object. cloneDataObject uses it.
     */
    public ResourceBundle(ResourceBundle primaryObject) {
        super(primaryObject);
    }

    @Override
    protected void markModified(DataTransaction joinTransaction) {
        // The dirty state is recorded only once, and only for a primary object that is not new.
        // Repeated calls, new objects and copies do nothing.
        if (!isModifiedObject() && !isNewObject() && isPrimaryObject()) {
            super.markModified(joinTransaction);
            if (!isReceivedObject()) {
            }
        }
    }

    // **************************************************************************************************************
    // Fields
    // **************************************************************************************************************

    protected String m_uiDisplay = null;

    private String m_description = null;

    private boolean m_descriptionModified;

    /**
     * Zero means no index is assigned, and getID() then falls back to the temporary ID.
     */
    private int m_id = 0;

    private boolean m_idModified;

    private String m_name = null;

    private boolean m_nameModified;

    /**
     * This is kept even while m_resourceCategory is null, so the link can be resolved when the
     * category loads.
     */
    private int m_resourceCategoryId = 0;

    private boolean m_resourceCategoryIdModified;

    /**
     * This is null until the category with m_resourceCategoryId is loaded or assigned.
     */
    private ResourceCategory m_resourceCategory = null;

    /**
     * This is kept while m_resourceType is null, so the link can be resolved later.
     */
    private int m_resourceTypeId = 0;

    private boolean m_resourceTypeIdModified;

    /**
     * This is null until the matching ResourceType is loaded or assigned.
     */
    private ResourceType m_resourceType = null;

    // **************************************************************************************************************
    // Methods
    // **************************************************************************************************************

    /**
     * Sets all DataObject field modified flags to 'true'
     */
    @Override
    protected void markAllModifiedFlags() {
        // The list must match clearModifiedFlags and toNetObject. A field missing from it is never
        // sent in full.
        m_descriptionModified = true;
        m_idModified = true;
        m_nameModified = true;
        m_resourceCategoryIdModified = true;
        m_resourceTypeIdModified = true;
    }

    /**
     * Sets all DataObject field modified flags to 'false'
     */
    @Override
    protected void clearModifiedFlags() {
        m_descriptionModified = false;
        m_idModified = false;
        m_nameModified = false;
        m_resourceCategoryIdModified = false;
        m_resourceTypeIdModified = false;
    }

    /**
     * The unique index for this object as a String. This value is used to
     * locate the object in-memory cache.
     */
    @Override
    public String getIDString() {
        // Before an index is assigned, this is the temporary ID as text.
        return String.valueOf(getID());
    }

    /**
     * Sets the unique index for this object as a String.
     * <p>
     * The index is used as a unique identifier for DataObject within
     * the DataAccess manager. ResourceBundle index is defined by setID().
     */
    @Override
    public void setIDString(String newID) {
        // A non-numeric string or null throws NumberFormatException.
        setID(Integer.valueOf(newID));
    }

    public String getDescription() {
        return m_description;
    }

    /**
     * Sets the description, truncated to 7755 characters.
     */
    public void setDescription(String newValue) {
        // The text is truncated before the modified check, so the stored value is compared.
        // Example: 8000 characters keep the first 7755. Null is stored as null.
        if ((null != newValue) && (7755 < newValue.length())) {newValue = newValue.substring(0, 7755);}

        m_descriptionModified = checkModified(m_description, newValue, m_descriptionModified);
        m_description = newValue;
    }

    @Override
    public int getObjectID() {
        // This returns the temporary ID while no index is assigned, like getID().
        return getID();
    }

    @Override
    public void setObjectID(int id) {
        setID(id);
    }

    /**
     * The unique index for this object.
     * <p>
     * The index is used as a unique identifier for DataObject within the
     * DataAccess manager. While no index has been assigned, the temporary
     * object ID is returned.
     */
    public int getID() {
        // Zero means no index has been assigned yet. A negative m_id is returned as it is.
        if (0 == m_id) {
            return getObjectTempID();
        } else {
            return m_id;
        }
    }

    /**
     * Sets the unique index for ResourceBundle.
     * <p>
     * The index is used as a unique identifier for DataObject within the
     * DataAccess manager.
     */
    public void setID(int newValue) {
        // While m_id is zero or negative the object is tracked under the value getID() returns,
        // usually the temporary object ID. It must be untracked before m_id changes, because
        // trackObject() below registers it again under the new value.
        if ((0 >= m_id) || (m_id != newValue)) {
            // Stop tracking objects with a temporary database ID
            unTrackObject();
        }

        // The modified flag is left alone only when a positive ID replaces a non-positive one and
        // the temporary ID is negative. Example: with m_objectTempID -5, m_id 0 and newValue 42,
        // none of the three tests holds and m_idModified keeps its value. A server-assigned ID
        // therefore does not mark the object dirty.
        if ((0 >= newValue) || (0 <= m_objectTempID) || (0 < m_id)) {
            m_idModified = checkModified(m_id, newValue, m_idModified);
        }

        m_id = newValue;

        // The object ID latch is counted down only once a positive ID is stored. Zero or negative
        // values never release it.
        if (0 < m_id) {m_objectIDLatch.countDown();}

        // Start tracking the object under its current Id value
        trackObject();
    }

    /**
     * The name is used to identify a ResourceBundle by user defined name.
     */
    @Override
    public String getName() {
        return m_name;
    }

    /**
     * Sets the name, truncated to 255 characters.
     */
    public void setName(String newValue) {
        // The name is truncated before the modified check. Example: 300 characters keep the first
        // 255. Null passes through.
        if ((null != newValue) && (255 < newValue.length())) {newValue = newValue.substring(0, 255);}

        m_nameModified = checkModified(m_name, newValue, m_nameModified);
        m_name = newValue;
    }

    public int getResourceCategoryID() {
        // A linked category's own ID is preferred, so an index assigned to the category after
        // linking is seen here.
        if (null != m_resourceCategory) {
            return m_resourceCategory.getID();
        } else {
            return m_resourceCategoryId;
        }
    }

    public void setResourceCategoryID(int newValue) {
        // Find the new object ptr using the new index passed in
        ResourceCategory newObj = m_dataAccess.findObject(ResourceCategory.class, newValue);

        // This has the same rule as setID. A positive ID that still resolves to the linked object
        // leaves the flag as it is when the stored ID is negative. Example: stored -3 linked to
        // category X, X later gets ID 17, and setResourceCategoryID(17) finds X, so the flag keeps
        // its value. updateObjectID depends on this.
        if ((0 >= newValue) || (0 <= m_resourceCategoryId) || (newObj != m_resourceCategory)) {
            m_resourceCategoryIdModified = checkModified(m_resourceCategoryId, newValue, m_resourceCategoryIdModified);
        }

        // If currently assigned and this assignment is changing then remove the
        // reverse reference.
        if ((null != m_resourceCategory) && (m_resourceCategory != newObj)) {
            // The old category must drop this bundle before the link moves, or its reverse cache
            // keeps a stale entry.
            m_resourceCategory.removeRefResourceBundle(this);
        }

        // Remove the unloaded object if index has changed
        if (newValue != m_resourceCategoryId) {removeUnloadedResourceCategoryRef(m_resourceCategoryId);}

        // If new object exists then track the reverse reference, otherwise
        // add the unloaded object. If the new index==0 then reset the parent
        // object.
        if (null != newObj) {
            // The new category is already loaded, so this bundle is linked to it directly. Any
            // pool entry left under the new ID is then dropped.
            newObj.addRefResourceBundle(this);

            // remove the unloaded object if index has changed
            removeUnloadedResourceCategoryRef(newValue);
        } else {
            // No loaded category has this ID, so the bundle waits in the unloaded pool until the
            // category arrives. For ID 0 this only clears the object pointer.
            addUnloadedResourceCategoryRef(newValue);
        }

        // set the new object or index value
        m_resourceCategory = newObj;
        // The raw ID is kept even when no object is linked, so trackReferences() can resolve it
        // later.
        m_resourceCategoryId = newValue;
    }

    public ResourceCategory getResourceCategory() {
        if (null != m_resourceCategory) {
            return m_resourceCategory;
        } else {
            return null;
        }
    }

    public void setResourceCategory(ResourceCategory newValue) {
        int newID = 0;

        if (null != newValue) {
            newID = newValue.getID();
        }

        // This uses the same flag rule as setResourceCategoryID. newID is the category's getID(),
        // so it can be a temporary ID when the category has no index yet.
        if ((0 >= newID) || (0 <= m_resourceCategoryId) || (newValue != m_resourceCategory)) {
            m_resourceCategoryIdModified = checkModified(m_resourceCategoryId, newID, m_resourceCategoryIdModified);
        }

        // Remove the assigned object reference
        if ((null != m_resourceCategory) && (m_resourceCategory != newValue)) {
            m_resourceCategory.removeRefResourceBundle(this);
        }

        // Remove the unloaded object if index has changed
        if (m_resourceCategoryId != newID) {removeUnloadedResourceCategoryRef(m_resourceCategoryId);}

        // Assign the new object id
        m_resourceCategoryId = newID;

        // Add the reverse reference
        if (null != newValue) {
            newValue.addRefResourceBundle(this);

            // Remove the unloaded object if index has changed
            removeUnloadedResourceCategoryRef(newID);
        } else {
            // A null category gives newID 0, which only clears the pointer. That is why the object
            // is assigned after this call and not before.
            addUnloadedResourceCategoryRef(newID);
        }

        // Assign the new object
        m_resourceCategory = newValue;
    }

    // Resource category unloaded references
    void addUnloadedResourceCategoryRef(int refResourceCategoryID) {
        // Clear the assigned resource category object ptr
        m_resourceCategory = null;

        // No assigned object if the index=0
        if (0 == refResourceCategoryID) {
            return;
        }

        // Only primary objects enter the global pool. Clones and copies clear their pointer but
        // are never registered, so they cannot be handed a loaded category.
        if (!isPrimaryObject()) {return;}

        // Save the resource category ID in a global cache
        synchronized (ResourceBundle.class) {
            // The pool lives on the DataAccess, but the lock is the class object, so it is shared
            // by every DataAccess instance. It is created lazily, and a null pool means no bundle
            // is waiting.
            if (null == m_dataAccess.s_ResourceBundleUnloadedResourceCategoryRefs) {
                m_dataAccess.s_ResourceBundleUnloadedResourceCategoryRefs = new HashMap<Integer, Set<ResourceBundle>>();
            }

            if (!m_dataAccess.s_ResourceBundleUnloadedResourceCategoryRefs.containsKey(refResourceCategoryID)) {
                m_dataAccess.s_ResourceBundleUnloadedResourceCategoryRefs.put(refResourceCategoryID, new LinkedHashSet<ResourceBundle>());
            }

            // The LinkedHashSet keeps insertion order and drops entries that equals() reports as
            // equal, which means bundles with the same object ID.
            m_dataAccess.s_ResourceBundleUnloadedResourceCategoryRefs.get(refResourceCategoryID).add(this);
        }
    }

    private void removeUnloadedResourceCategoryRef(int refResourceCategoryID) {
        // No assigned object if the index=0 or no object
        if (0 == refResourceCategoryID) {
            return;
        }

        // This unlocked check is a quick exit. The test is repeated under the lock because another
        // thread may null the pool in between.
        if (null == m_dataAccess.s_ResourceBundleUnloadedResourceCategoryRefs) {return;}

        synchronized (ResourceBundle.class) {
            if ((null != m_dataAccess.s_ResourceBundleUnloadedResourceCategoryRefs) && m_dataAccess.s_ResourceBundleUnloadedResourceCategoryRefs.containsKey(refResourceCategoryID)) {
                m_dataAccess.s_ResourceBundleUnloadedResourceCategoryRefs.get(refResourceCategoryID).remove(this);

                // Empty sets and an empty pool are removed, so a null pool always means nothing is
                // pending. The add and get-and-clear methods rely on that.
                if (m_dataAccess.s_ResourceBundleUnloadedResourceCategoryRefs.get(refResourceCategoryID).isEmpty()) {
                    m_dataAccess.s_ResourceBundleUnloadedResourceCategoryRefs.remove(refResourceCategoryID);
                }

                if (m_dataAccess.s_ResourceBundleUnloadedResourceCategoryRefs.isEmpty()) {
                    m_dataAccess.s_ResourceBundleUnloadedResourceCategoryRefs = null;
                }
            }
        }
    }

    /**
     * This is called when a category is loaded. It takes every bundle waiting on that category's
     * ID out of the pool and links each one to the category. The ID is the category's getID(), so
     * a category without an index matches bundles waiting on its temporary ID.
     */
    static Collection<ResourceBundle> getAndClearUnloadedResourceCategoryRefs(ResourceCategory loadedResourceCategory) {
        // Get the resource category index
        int loadedResourceCategoryID = loadedResourceCategory.getID();

        // Get the default data access object
        DataAccess dataAccess = loadedResourceCategory.getDataAccess();

        synchronized (ResourceBundle.class) {
            // Get the unloaded reference objects awaiting load generation
            if ((null == dataAccess.s_ResourceBundleUnloadedResourceCategoryRefs) || (!dataAccess.s_ResourceBundleUnloadedResourceCategoryRefs.containsKey(loadedResourceCategoryID))) {
                // It returns a new empty set instead of null, so callers can always iterate.
                return new LinkedHashSet<ResourceBundle>();
            }

            Set<ResourceBundle> refResourceBundles = dataAccess.s_ResourceBundleUnloadedResourceCategoryRefs.remove(loadedResourceCategoryID);

            // If the unloaded object pool is empty then delete the global cache
            if (dataAccess.s_ResourceBundleUnloadedResourceCategoryRefs.isEmpty()) {
                dataAccess.s_ResourceBundleUnloadedResourceCategoryRefs = null;
            }

            // Assign the loaded resource category obj ptr to each managing resource bundle
            for (ResourceBundle currResourceBundle : refResourceBundles) {
                // The field is written directly instead of through the setter. Modified flags and
                // the category's reverse cache are not touched here. The returned set is what the
                // caller uses for the reverse links.
                currResourceBundle.m_resourceCategory = loadedResourceCategory;
            }

            return refResourceBundles;
        }
    }

    public int getResourceTypeID() {
        // A linked type's own ID is preferred over the stored one.
        if (null != m_resourceType) {
            return m_resourceType.getID();
        } else {
            return m_resourceTypeId;
        }
    }

    public void setResourceTypeID(int newValue) {
        // Find the new object ptr using the new index passed in
        ResourceType newObj = m_dataAccess.findObject(ResourceType.class, newValue);

        // This uses the same flag rule as setResourceCategoryID. Swapping a negative ID for the
        // positive ID of the same linked type keeps the current flag.
        if ((0 >= newValue) || (0 <= m_resourceTypeId) || (newObj != m_resourceType)) {
            m_resourceTypeIdModified = checkModified(m_resourceTypeId, newValue, m_resourceTypeIdModified);
        }

        // If currently assigned and this assignment is changing then remove the
        // reverse reference.
        if ((null != m_resourceType) && (m_resourceType != newObj)) {
            // The old type drops this bundle first, so its reverse cache never holds a bundle that
            // now points elsewhere.
            m_resourceType.removeRefResourceBundle(this);
        }

        // Remove the unloaded object if index has changed
        if (newValue != m_resourceTypeId) {removeUnloadedResourceTypeRef(m_resourceTypeId);}

        // If new object exists then track the reverse reference, otherwise
        // add the unloaded object. If the new index==0 then reset the parent
        // object.
        if (null != newObj) {
            newObj.addRefResourceBundle(this);

            // remove the unloaded object if index has changed
            removeUnloadedResourceTypeRef(newValue);
        } else {
            // If no loaded type has this ID, the bundle waits in the type pool. For ID 0 this only
            // clears the pointer.
            addUnloadedResourceTypeRef(newValue);
        }

        // set the new object or index value
        m_resourceType = newObj;
        m_resourceTypeId = newValue;
    }

    public ResourceType getResourceType() {
        if (null != m_resourceType) {
            return m_resourceType;
        } else {
            return null;
        }
    }

    public void setResourceType(ResourceType newValue) {
        int newID = 0;

        if (null != newValue) {
            newID = newValue.getID();
        }

        // newID is the type's getID(), which can be a temporary ID. The flag follows the same rule
        // as setResourceTypeID.
        if ((0 >= newID) || (0 <= m_resourceTypeId) || (newValue != m_resourceType)) {
            m_resourceTypeIdModified = checkModified(m_resourceTypeId, newID, m_resourceTypeIdModified);
        }

        // Remove the assigned object reference
        if ((null != m_resourceType) && (m_resourceType != newValue)) {
            m_resourceType.removeRefResourceBundle(this);
        }

        // Remove the unloaded object if index has changed
        if (m_resourceTypeId != newID) {removeUnloadedResourceTypeRef(m_resourceTypeId);}

        // Assign the new object id
        m_resourceTypeId = newID;

        // Add the reverse reference
        if (null != newValue) {
            newValue.addRefResourceBundle(this);

            // Remove the unloaded object if index has changed
            removeUnloadedResourceTypeRef(newID);
        } else {
            // A null type gives newID 0 and only clears the pointer. That is why the object is
            // assigned last.
            addUnloadedResourceTypeRef(newID);
        }

        // Assign the new object
        m_resourceType = newValue;
    }

    // Resource type unloaded references
    void addUnloadedResourceTypeRef(int refResourceTypeID) {
        // Clear the assigned resource type object ptr
        m_resourceType = null;

        // No assigned object if the index=0
        if (0 == refResourceTypeID) {
            return;
        }

        // Only primary objects are registered in the type pool.
        if (!isPrimaryObject()) {return;}

        // Save the resource type ID in a global cache
        synchronized (ResourceBundle.class) {
            // The type pool shares the class-wide lock with the category pool. A null pool means
            // no bundle is waiting on any type.
            if (null == m_dataAccess.s_ResourceBundleUnloadedResourceTypeRefs) {
                m_dataAccess.s_ResourceBundleUnloadedResourceTypeRefs = new HashMap<Integer, Set<ResourceBundle>>();
            }

            if (!m_dataAccess.s_ResourceBundleUnloadedResourceTypeRefs.containsKey(refResourceTypeID)) {
                m_dataAccess.s_ResourceBundleUnloadedResourceTypeRefs.put(refResourceTypeID, new LinkedHashSet<ResourceBundle>());
            }

            m_dataAccess.s_ResourceBundleUnloadedResourceTypeRefs.get(refResourceTypeID).add(this);
        }
    }

    private void removeUnloadedResourceTypeRef(int refResourceTypeID) {
        // No assigned object if the index=0 or no object
        if (0 == refResourceTypeID) {
            return;
        }

        // This is an unlocked quick exit. The check is repeated under the lock because the pool
        // can be nulled concurrently.
        if (null == m_dataAccess.s_ResourceBundleUnloadedResourceTypeRefs) {return;}

        synchronized (ResourceBundle.class) {
            if ((null != m_dataAccess.s_ResourceBundleUnloadedResourceTypeRefs) && m_dataAccess.s_ResourceBundleUnloadedResourceTypeRefs.containsKey(refResourceTypeID)) {
                m_dataAccess.s_ResourceBundleUnloadedResourceTypeRefs.get(refResourceTypeID).remove(this);

                // Empty sets and an empty pool are removed, so null always means nothing is
                // pending.
                if (m_dataAccess.s_ResourceBundleUnloadedResourceTypeRefs.get(refResourceTypeID).isEmpty()) {
                    m_dataAccess.s_ResourceBundleUnloadedResourceTypeRefs.remove(refResourceTypeID);
                }

                if (m_dataAccess.s_ResourceBundleUnloadedResourceTypeRefs.isEmpty()) {
                    m_dataAccess.s_ResourceBundleUnloadedResourceTypeRefs = null;
                }
            }
        }
    }

    /**
     * This is the type counterpart of getAndClearUnloadedResourceCategoryRefs and follows the same
     * rules. It is the only way bundles leave the type pool when a type loads.
     */
    static Collection<ResourceBundle> getAndClearUnloadedResourceTypeRefs(ResourceType loadedResourceType) {
        // Get the resource type index
        int loadedResourceTypeID = loadedResourceType.getID();

        // Get the default data access object
        DataAccess dataAccess = loadedResourceType.getDataAccess();

        synchronized (ResourceBundle.class) {
            // Get the unloaded reference objects awaiting load generation
            if ((null == dataAccess.s_ResourceBundleUnloadedResourceTypeRefs) || (!dataAccess.s_ResourceBundleUnloadedResourceTypeRefs.containsKey(loadedResourceTypeID))) {
                return new LinkedHashSet<ResourceBundle>();
            }

            Set<ResourceBundle> refResourceBundles = dataAccess.s_ResourceBundleUnloadedResourceTypeRefs.remove(loadedResourceTypeID);

            // If the unloaded object pool is empty then delete the global cache
            if (dataAccess.s_ResourceBundleUnloadedResourceTypeRefs.isEmpty()) {
                dataAccess.s_ResourceBundleUnloadedResourceTypeRefs = null;
            }

            // Assign the loaded resource type obj ptr to each managing resource bundle
            for (ResourceBundle currResourceBundle : refResourceBundles) {
                // The field is written directly, so no modified flag changes and no reverse
                // reference is added.
                currResourceBundle.m_resourceType = loadedResourceType;
            }

            return refResourceBundles;
        }
    }

    // **************************************************************************************************************
    // Aggregate Methods for ResourceBundleParameter
    // **************************************************************************************************************

    // array of reverse reference objects managed by this ResourceBundle
    private Collection<ResourceBundleParameter> m_reverseResourceBundleParameterCache = null;

    /**
     * Gets the ResourceBundleParameter objects that reference this ResourceBundle.
     */
    public ResourceBundleParameter[] getResourceBundleParameters() {
        // loadCollection() runs first so the cache is filled before it is read. The copy taken
        // under the lock is a snapshot, and the array is never null.
        Set<ResourceBundleParameter> returnObjects = new LinkedHashSet<ResourceBundleParameter>();

        // load all ResourceBundle collections
        loadCollection();

        // return array from cache
        if (null != m_reverseResourceBundleParameterCache) {
            synchronized (this) {
                if (null != m_reverseResourceBundleParameterCache) {
                    returnObjects.addAll(m_reverseResourceBundleParameterCache);
                }
            }
        }

        return returnObjects.toArray(new ResourceBundleParameter[0]);
    }

    /**
     * Adds the specified ResourceBundleParameter to the reverse reference cache.
     */
    public void addRefResourceBundleParameter(ResourceBundleParameter addObj) {
        // A null child is ignored.
        if (null == addObj) {
            return;
        }

        // Only primary children are recorded. Copies are ignored.
        if (!addObj.isPrimaryObject()) {return;}

        // Initialize the cache object
        if (null == m_reverseResourceBundleParameterCache) {
            // The cache is created lazily under the lock. The check is repeated inside because
            // another thread may have created it.
            synchronized (this) {
                if (null == m_reverseResourceBundleParameterCache) {
                    m_reverseResourceBundleParameterCache = new LinkedHashSet<ResourceBundleParameter>();
                }
            }
        }

        // add the item by object reference
        synchronized (this) {
            if (null == m_reverseResourceBundleParameterCache) {
                m_reverseResourceBundleParameterCache = new LinkedHashSet<ResourceBundleParameter>();
            }
            m_reverseResourceBundleParameterCache.add(addObj);
        }
    }

    /**
     * Removes the specified ResourceBundleParameter from the reverse reference cache.
     */
    void removeRefResourceBundleParameter(ResourceBundleParameter removeObj) {
        if (null == removeObj) {
            return;
        }

        // Remove the item from the cache
        if (null != m_reverseResourceBundleParameterCache) {
            synchronized (this) {
                if (null != m_reverseResourceBundleParameterCache) {
                    // An empty cache is reset to null, so null means no referencing object.
                    m_reverseResourceBundleParameterCache.remove(removeObj);

                    // If the cache is empty then clear it's object reference
                    if (m_reverseResourceBundleParameterCache.isEmpty()) {
                        // Clear the cache
                        m_reverseResourceBundleParameterCache = null;
                    }
                }
            }
        }
    }

    // **************************************************************************************************************
    // Aggregate Methods for ResourceInstance
    // **************************************************************************************************************

    // array of reverse reference objects managed by this ResourceBundle
    private Collection<ResourceInstance> m_reverseResourceInstanceCache = null;

    /**
     * Gets the ResourceInstance objects that reference this ResourceBundle.
     */
    public ResourceInstance[] getResourceInstances() {
        // The collection is loaded first. The result is a snapshot copy and never null.
        Set<ResourceInstance> returnObjects = new LinkedHashSet<ResourceInstance>();

        // load all ResourceBundle collections
        loadCollection();

        // return array from cache
        if (null != m_reverseResourceInstanceCache) {
            synchronized (this) {
                if (null != m_reverseResourceInstanceCache) {
                    returnObjects.addAll(m_reverseResourceInstanceCache);
                }
            }
        }

        return returnObjects.toArray(new ResourceInstance[0]);
    }

    /**
     * Adds the specified ResourceInstance to the reverse reference cache.
     */
    public void addRefResourceInstance(ResourceInstance addObj) {
        if (null == addObj) {
            return;
        }

        // Only primary instances are recorded.
        if (!addObj.isPrimaryObject()) {return;}

        // Initialize the cache object
        if (null == m_reverseResourceInstanceCache) {
            synchronized (this) {
                if (null == m_reverseResourceInstanceCache) {
                    m_reverseResourceInstanceCache = new LinkedHashSet<ResourceInstance>();
                }
            }
        }

        // add the item by object reference
        synchronized (this) {
            if (null == m_reverseResourceInstanceCache) {
                m_reverseResourceInstanceCache = new LinkedHashSet<ResourceInstance>();
            }
            m_reverseResourceInstanceCache.add(addObj);
        }
    }

    /**
     * Removes the specified ResourceInstance from the reverse reference cache.
     */
    void removeRefResourceInstance(ResourceInstance removeObj) {
        if (null == removeObj) {
            return;
        }

        // Remove the item from the cache
        if (null != m_reverseResourceInstanceCache) {
            synchronized (this) {
                if (null != m_reverseResourceInstanceCache) {
                    m_reverseResourceInstanceCache.remove(removeObj);

                    // If the cache is empty then clear it's object reference
                    if (m_reverseResourceInstanceCache.isEmpty()) {
                        // Clear the cache
                        m_reverseResourceInstanceCache = null;
                    }
                }
            }
        }
    }

    // **************************************************************************************************************
    // Aggregate Methods for ScriptElement
    // **************************************************************************************************************

    // array of reverse reference objects managed by this ResourceBundle
    private Collection<ScriptElement> m_reverseScriptElementCache = null;

    /**
     * Gets the ScriptElement objects that reference this ResourceBundle.
     */
    public ScriptElement[] getScriptElements() {
        // The collection is loaded first. The result is a snapshot copy and never null.
        Set<ScriptElement> returnObjects = new LinkedHashSet<ScriptElement>();

        // load all ResourceBundle collections
        loadCollection();

        // return array from cache
        if (null != m_reverseScriptElementCache) {
            synchronized (this) {
                if (null != m_reverseScriptElementCache) {
                    returnObjects.addAll(m_reverseScriptElementCache);
                }
            }
        }

        return returnObjects.toArray(new ScriptElement[0]);
    }

    /**
     * Adds the specified ScriptElement to the reverse reference cache.
     */
    public void addRefScriptElement(ScriptElement addObj) {
        if (null == addObj) {
            return;
        }

        // Only primary script elements are recorded.
        if (!addObj.isPrimaryObject()) {return;}

        // Initialize the cache object
        if (null == m_reverseScriptElementCache) {
            synchronized (this) {
                if (null == m_reverseScriptElementCache) {
                    m_reverseScriptElementCache = new LinkedHashSet<ScriptElement>();
                }
            }
        }

        // add the item by object reference
        synchronized (this) {
            if (null == m_reverseScriptElementCache) {
                m_reverseScriptElementCache = new LinkedHashSet<ScriptElement>();
            }
            m_reverseScriptElementCache.add(addObj);
        }
    }

    /**
     * Removes the specified ScriptElement from the reverse reference cache.
     */
    void removeRefScriptElement(ScriptElement removeObj) {
        if (null == removeObj) {
            return;
        }

        // Remove the item from the cache
        if (null != m_reverseScriptElementCache) {
            synchronized (this) {
                if (null != m_reverseScriptElementCache) {
                    m_reverseScriptElementCache.remove(removeObj);

                    // If the cache is empty then clear it's object reference
                    if (m_reverseScriptElementCache.isEmpty()) {
                        // Clear the cache
                        m_reverseScriptElementCache = null;
                    }
                }
            }
        }
    }

    // **************************************************************************************************************
    // Aggregate Methods for TestsuiteScript
    // **************************************************************************************************************

    // array of reverse reference objects managed by this ResourceBundle
    private Collection<TestsuiteScript> m_reverseTestsuiteScriptCache = null;

    /**
     * Gets the TestsuiteScript objects that reference this ResourceBundle.
     */
    public TestsuiteScript[] getTestsuiteScripts() {
        // The collection is loaded first. The result is a snapshot copy and never null.
        Set<TestsuiteScript> returnObjects = new LinkedHashSet<TestsuiteScript>();

        // load all ResourceBundle collections
        loadCollection();

        // return array from cache
        if (null != m_reverseTestsuiteScriptCache) {
            synchronized (this) {
                if (null != m_reverseTestsuiteScriptCache) {
                    returnObjects.addAll(m_reverseTestsuiteScriptCache);
                }
            }
        }

        return returnObjects.toArray(new TestsuiteScript[0]);
    }

    /**
     * Adds the specified TestsuiteScript to the reverse reference cache.
     */
    public void addRefTestsuiteScript(TestsuiteScript addObj) {
        if (null == addObj) {
            return;
        }

        // Only primary testsuite scripts are recorded.
        if (!addObj.isPrimaryObject()) {return;}

        // Initialize the cache object
        if (null == m_reverseTestsuiteScriptCache) {
            synchronized (this) {
                if (null == m_reverseTestsuiteScriptCache) {
                    m_reverseTestsuiteScriptCache = new LinkedHashSet<TestsuiteScript>();
                }
            }
        }

        // add the item by object reference
        synchronized (this) {
            if (null == m_reverseTestsuiteScriptCache) {
                m_reverseTestsuiteScriptCache = new LinkedHashSet<TestsuiteScript>();
            }
            m_reverseTestsuiteScriptCache.add(addObj);
        }
    }

    /**
     * Removes the specified TestsuiteScript from the reverse reference cache.
     */
    void removeRefTestsuiteScript(TestsuiteScript removeObj) {
        if (null == removeObj) {
            return;
        }

        // Remove the item from the cache
        if (null != m_reverseTestsuiteScriptCache) {
            synchronized (this) {
                if (null != m_reverseTestsuiteScriptCache) {
                    m_reverseTestsuiteScriptCache.remove(removeObj);

                    // If the cache is empty then clear it's object reference
                    if (m_reverseTestsuiteScriptCache.isEmpty()) {
                        // Clear the cache
                        m_reverseTestsuiteScriptCache = null;
                    }
                }
            }
        }
    }

    // **************************************************************************************************************
    // Aggregate Methods for TestsuiteScriptLink
    // **************************************************************************************************************

    // array of reverse reference objects managed by this ResourceBundle
    private Collection<TestsuiteScriptLink> m_reverseTestsuiteScriptLinkCache = null;

    /**
     * Gets the TestsuiteScriptLink objects that reference this ResourceBundle.
     */
    public TestsuiteScriptLink[] getTestsuiteScriptLinks() {
        // The collection is loaded first. The result is a snapshot copy and never null.
        Set<TestsuiteScriptLink> returnObjects = new LinkedHashSet<TestsuiteScriptLink>();

        // load all ResourceBundle collections
        loadCollection();

        // return array from cache
        if (null != m_reverseTestsuiteScriptLinkCache) {
            synchronized (this) {
                if (null != m_reverseTestsuiteScriptLinkCache) {
                    returnObjects.addAll(m_reverseTestsuiteScriptLinkCache);
                }
            }
        }

        return returnObjects.toArray(new TestsuiteScriptLink[0]);
    }

    /**
     * Adds the specified TestsuiteScriptLink to the reverse reference cache.
     */
    public void addRefTestsuiteScriptLink(TestsuiteScriptLink addObj) {
        if (null == addObj) {
            return;
        }

        // Only primary links are recorded.
        if (!addObj.isPrimaryObject()) {return;}

        // Initialize the cache object
        if (null == m_reverseTestsuiteScriptLinkCache) {
            synchronized (this) {
                if (null == m_reverseTestsuiteScriptLinkCache) {
                    m_reverseTestsuiteScriptLinkCache = new LinkedHashSet<TestsuiteScriptLink>();
                }
            }
        }

        // add the item by object reference
        synchronized (this) {
            if (null == m_reverseTestsuiteScriptLinkCache) {
                m_reverseTestsuiteScriptLinkCache = new LinkedHashSet<TestsuiteScriptLink>();
            }
            m_reverseTestsuiteScriptLinkCache.add(addObj);
        }
    }

    /**
     * Removes the specified TestsuiteScriptLink from the reverse reference cache.
     */
    void removeRefTestsuiteScriptLink(TestsuiteScriptLink removeObj) {
        if (null == removeObj) {
            return;
        }

        // Remove the item from the cache
        if (null != m_reverseTestsuiteScriptLinkCache) {
            synchronized (this) {
                if (null != m_reverseTestsuiteScriptLinkCache) {
                    m_reverseTestsuiteScriptLinkCache.remove(removeObj);

                    // If the cache is empty then clear it's object reference
                    if (m_reverseTestsuiteScriptLinkCache.isEmpty()) {
                        // Clear the cache
                        m_reverseTestsuiteScriptLinkCache = null;
                    }
                }
            }
        }
    }

    // **************************************************************************************************************
    // Method Overrides for ResourceBundle
    // **************************************************************************************************************

    /**
     * Set the String used to display the object in list boxes.
     */
    @Override
    public void setUIDisplay(String uiDisplay) {
        m_uiDisplay = uiDisplay;
    }

    /**
     * Allows the setting of the name from a String object.
     */
    @Override
    public void fromString(String name) {
        setName(name);
    }

    /**
     * Gets the String representation object for display in list boxes.
     */
    @Override
    public String toString() {
        // The display text wins over the name. The result is null when neither is set.
        if (null != m_uiDisplay) {return m_uiDisplay;} else {return m_name;}
    }

    // **************************************************************************************************************
    // DataObject Overrides for ResourceBundle
    // **************************************************************************************************************

    /**
     * Resolves all object references of this primary object.
     * <div>
     * Objects that were loaded before this object and refer to it are taken from the
     * unloaded reference pool and added to the reverse reference caches. Referenced
     * objects that are not loaded yet are added to the unloaded reference pool.
     * </div>
     */
    @Override
    public void trackReferences() {
        // Copies resolve nothing. First, children loaded before this bundle are collected from
        // their pools. Then the bundle's own category and type IDs are resolved or parked in the
        // pools.
        if (!isPrimaryObject()) {return;}

        // scan through the loaded ResourceBundleParameter to see if it belongs to this object.
        for (ResourceBundleParameter refResourceBundleParameter : ResourceBundleParameter.getAndClearUnloadedResourceBundleRefs(this)) {
            // Add the loaded ResourceBundleParameter to the reference count cache
            addRefResourceBundleParameter(refResourceBundleParameter);
        }

        // scan through the loaded ResourceInstance to see if it belongs to this object.
        for (ResourceInstance refResourceInstance : ResourceInstance.getAndClearUnloadedResourceBundleRefs(this)) {
            // Add the loaded ResourceInstance to the reference count cache
            addRefResourceInstance(refResourceInstance);
        }

        // scan through the loaded ScriptElement to see if it belongs to this object.
        for (ScriptElement refScriptElement : ScriptElement.getAndClearUnloadedResourceBundleRefs(this)) {
            // Add the loaded ScriptElement to the reference count cache
            addRefScriptElement(refScriptElement);
        }

        // scan through the loaded TestsuiteScript to see if it belongs to this object.
        for (TestsuiteScript refTestsuiteScript : TestsuiteScript.getAndClearUnloadedResourceBundleRefs(this)) {
            // Add the loaded TestsuiteScript to the reference count cache
            addRefTestsuiteScript(refTestsuiteScript);
        }

        // scan through the loaded TestsuiteScriptLink to see if it belongs to this object.
        for (TestsuiteScriptLink refTestsuiteScriptLink : TestsuiteScriptLink.getAndClearUnloadedResourceBundleRefs(this)) {
            // Add the loaded TestsuiteScriptLink to the reference count cache
            addRefTestsuiteScriptLink(refTestsuiteScriptLink);
        }

        // Resolve the assigned ResourceCategory object from the resource category index
        if (null == m_resourceCategory) {
            // The stored ID is looked up only when no object is linked yet. An existing link, for
            // example one set by getAndClearUnloadedResourceCategoryRefs, is kept.
            m_resourceCategory = m_dataAccess.findObject(ResourceCategory.class, m_resourceCategoryId);
        }

        // If the category has been loaded then add the reverse reference to the category object, otherwise add
        // the unloaded reference object
        if (null != m_resourceCategory) {
            m_resourceCategory.addRefResourceBundle(this);
        } else {
            // If the category is still not loaded, the bundle waits in the pool. ID 0 registers
            // nothing.
            addUnloadedResourceCategoryRef(m_resourceCategoryId);
        }

        // Resolve the assigned ResourceType object from the resource type index
        if (null == m_resourceType) {
            m_resourceType = m_dataAccess.findObject(ResourceType.class, m_resourceTypeId);
        }

        // If the type has been loaded then add the reverse reference to the type object, otherwise add
        // the unloaded reference object
        if (null != m_resourceType) {
            m_resourceType.addRefResourceBundle(this);
        } else {
            // If the type is still not loaded, the bundle waits in the pool. ID 0 registers
            // nothing.
            addUnloadedResourceTypeRef(m_resourceTypeId);
        }
    }

    /**
     * Clears all cached references to foreign objects.
     *
     * @param unloadingObject indicates that the object is being unloaded, so referencing
     *                        objects are put back into the unloaded reference pool
     */
    @Override
    public void untrackReferences(boolean unloadingObject) {
        // Only the primary object owns reverse caches and pool entries. Copies return without
        // touching shared state.
        if (!isPrimaryObject()) {return;}

        // Tell the ResourceBundleParameter to reset the ResourceBundle to an unloaded object
        Collection<ResourceBundleParameter> reverseResourceBundleParameterCache = new LinkedHashSet<ResourceBundleParameter>();
        // Each cache is swapped out under the lock and walked afterwards, so the child callbacks
        // never run while this object is locked.
        synchronized (this) {
            if (null != m_reverseResourceBundleParameterCache) {
                reverseResourceBundleParameterCache = m_reverseResourceBundleParameterCache;
                m_reverseResourceBundleParameterCache = null;
            }
        }

        // Re-add the unloaded loaded objects
        if (unloadingObject) {
            // When unloading, each referencing child goes back into the pool under this bundle's
            // ID. A later trackReferences() on a reloaded bundle with that ID picks them up again.
            // Without unloading, the children are simply dropped from the cache.
            for (ResourceBundleParameter reverseResourceBundleParameter : reverseResourceBundleParameterCache) {
                // Add the unloaded object reference
                reverseResourceBundleParameter.addUnloadedResourceBundleRef(getID());
            }
        }

        // Tell the ResourceInstance to reset the ResourceBundle to an unloaded object
        Collection<ResourceInstance> reverseResourceInstanceCache = new LinkedHashSet<ResourceInstance>();
        // This uses the same swap-then-walk order as the parameter cache above.
        synchronized (this) {
            if (null != m_reverseResourceInstanceCache) {
                reverseResourceInstanceCache = m_reverseResourceInstanceCache;
                m_reverseResourceInstanceCache = null;
            }
        }

        // Re-add the unloaded loaded objects
        if (unloadingObject) {
            for (ResourceInstance reverseResourceInstance : reverseResourceInstanceCache) {
                // Add the unloaded object reference
                reverseResourceInstance.addUnloadedResourceBundleRef(getID());
            }
        }

        // Tell the ScriptElement to reset the ResourceBundle to an unloaded object
        Collection<ScriptElement> reverseScriptElementCache = new LinkedHashSet<ScriptElement>();
        // This uses the same swap-then-walk order as the parameter cache above.
        synchronized (this) {
            if (null != m_reverseScriptElementCache) {
                reverseScriptElementCache = m_reverseScriptElementCache;
                m_reverseScriptElementCache = null;
            }
        }

        // Re-add the unloaded loaded objects
        if (unloadingObject) {
            for (ScriptElement reverseScriptElement : reverseScriptElementCache) {
                // Add the unloaded object reference
                reverseScriptElement.addUnloadedResourceBundleRef(getID());
            }
        }

        // Tell the TestsuiteScript to reset the ResourceBundle to an unloaded object
        Collection<TestsuiteScript> reverseTestsuiteScriptCache = new LinkedHashSet<TestsuiteScript>();
        // This uses the same swap-then-walk order as the parameter cache above.
        synchronized (this) {
            if (null != m_reverseTestsuiteScriptCache) {
                reverseTestsuiteScriptCache = m_reverseTestsuiteScriptCache;
                m_reverseTestsuiteScriptCache = null;
            }
        }

        // Re-add the unloaded loaded objects
        if (unloadingObject) {
            for (TestsuiteScript reverseTestsuiteScript : reverseTestsuiteScriptCache) {
                // Add the unloaded object reference
                reverseTestsuiteScript.addUnloadedResourceBundleRef(getID());
            }
        }

        // Tell the TestsuiteScriptLink to reset the ResourceBundle to an unloaded object
        Collection<TestsuiteScriptLink> reverseTestsuiteScriptLinkCache = new LinkedHashSet<TestsuiteScriptLink>();
        // This uses the same swap-then-walk order as the parameter cache above.
        synchronized (this) {
            if (null != m_reverseTestsuiteScriptLinkCache) {
                reverseTestsuiteScriptLinkCache = m_reverseTestsuiteScriptLinkCache;
                m_reverseTestsuiteScriptLinkCache = null;
            }
        }

        // Re-add the unloaded loaded objects
        if (unloadingObject) {
            for (TestsuiteScriptLink reverseTestsuiteScriptLink : reverseTestsuiteScriptLinkCache) {
                // Add the unloaded object reference
                reverseTestsuiteScriptLink.addUnloadedResourceBundleRef(getID());
            }
        }

        // If a ResourceCategory object is assigned
        if (null != m_resourceCategory) {
            // Remove the reverse reference from the category
            m_resourceCategory.removeRefResourceBundle(this);

            // zero the local reference to the foreign object
            m_resourceCategory = null;
        }

        // remove the unloaded object
        removeUnloadedResourceCategoryRef(m_resourceCategoryId);

        // If a ResourceType object is assigned
        if (null != m_resourceType) {
            // Remove the reverse reference from the type
            m_resourceType.removeRefResourceBundle(this);

            // zero the local reference to the foreign object
            m_resourceType = null;
        }

        // remove the unloaded object
        removeUnloadedResourceTypeRef(m_resourceTypeId);
    }

    /**
     * Deletes the related ResourceBundleParameter, ResourceInstance and TestsuiteScript objects.
     */
    @Override
    protected void deleteCascade() {
        // delete connected ResourceBundleParameter cascade
        ResourceBundleParameter[] m_resourceBundleResourceBundleParameterList = getResourceBundleParameters();

        // The arrays are snapshots, so delete() calls that change the reverse caches do not
        // disturb the loop. Children already deleted are skipped.
        for (int index = 0; index < m_resourceBundleResourceBundleParameterList.length; index++) {
            if (!m_resourceBundleResourceBundleParameterList[index].isDeletedObject()) {
                m_resourceBundleResourceBundleParameterList[index].delete();
            }
        }

        // delete connected ResourceInstance cascade
        ResourceInstance[] m_resourceBundleResourceInstanceList = getResourceInstances();

        for (int index = 0; index < m_resourceBundleResourceInstanceList.length; index++) {
            if (!m_resourceBundleResourceInstanceList[index].isDeletedObject()) {
                m_resourceBundleResourceInstanceList[index].delete();
            }
        }

        // delete connected TestsuiteScript cascade
        TestsuiteScript[] m_resourceBundleTestsuiteScriptList = getTestsuiteScripts();

        for (int index = 0; index < m_resourceBundleTestsuiteScriptList.length; index++) {
            if (!m_resourceBundleTestsuiteScriptList[index].isDeletedObject()) {
                m_resourceBundleTestsuiteScriptList[index].delete();
            }
        }
    }

    /**
     * Identifies if this DataObject equals the parameter object, based on
     * the DataObject object unique identifier.
     */
    @Override
    public boolean equals(int uniqueID) {
        if (matchObjectID(uniqueID)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Identifies if this DataObject equals the parameter object, based on
     * the DataObject object unique identifier.
     */
    @Override
    public boolean equals(Object thatObject) {
        if (this == thatObject) {
            return true;
        }

        if (!(thatObject instanceof ResourceBundle)) {
            return false;
        }

        // Two bundles are equal when either this bundle's ID or temporary ID matches the other's
        // real ID or temporary ID. An object therefore stays equal to itself across the
        // temp-to-real ID switch.
        ResourceBundle aObject = (ResourceBundle) thatObject;

        // test the primary key
        if (matchObjectID(aObject.getID()) || matchObjectID(aObject.getObjectTempID())) {
            return true;
        }

        return false;
    }

    /**
     * Returns the same hash code for every ResourceBundle.
     */
    @Override
    public int hashCode() {
        // equals compares IDs that change when a temporary ID is replaced, so a constant keeps
        // hashCode consistent with equals. All bundles share one hash bucket.
        return (0);
    }

    /**
     * Updates the primary + foreign key references to the object ID value.
     */
    @Override
    public boolean updateObjectID(Class<? extends DataObject> objectType, int objectTempID, String objectNewID) {
        // The result is true if any of the three IDs was rewritten. A non-numeric objectNewID
        // throws NumberFormatException from Integer.valueOf.
        boolean updatedObjectID = false;
        // Check to see if the object is identified by the temp object id
        if ((m_objectTempID == objectTempID) && (objectType.equals(this.getClass()))) {
            // Only an object of exactly this class with the matching temporary ID takes the new
            // index. Subclasses do not match objectType.equals.
            setID(Integer.valueOf(objectNewID));

            updatedObjectID = true;
        }

        // Check to see if the ResourceCategory object is being updated
        if ((objectType.equals(ResourceCategory.class)) && (m_resourceCategoryId == objectTempID)) {
            // The category link is re-pointed from its temporary ID to the new index. Through the
            // flag rule in setResourceCategoryID, the modified flag keeps its value when the same
            // category is still found.
            setResourceCategoryID(Integer.valueOf(objectNewID));

            updatedObjectID = true;
        }

        // Check to see if the ResourceType object is being updated
        if ((objectType.equals(ResourceType.class)) && (m_resourceTypeId == objectTempID)) {
            setResourceTypeID(Integer.valueOf(objectNewID));

            updatedObjectID = true;
        }

        //if this object has been changed then update the before-change snapshot clone
        DataObject beforeChangedClone = m_beforeChangedClone;

        // The before-change snapshot is updated the same way, so later comparisons see the new
        // IDs.
        if (null != beforeChangedClone) {
            // recursive call to update this object's references
            beforeChangedClone.updateObjectID(objectType, objectTempID, objectNewID);

            // untrackReferences(false) on the snapshot does not push any children back into the
            // pools.
            beforeChangedClone.untrackReferences(false);
        }

        return updatedObjectID;
    }

    // **************************************************************************************************************
    // DataCache Overrides for ResourceBundle
    // **************************************************************************************************************

    /**
     * Returns a copy of this object that shares its primary object.
     */
    @Override
    public DataObject cloneDataObject() {
        // The copy is built on the primary object and not on this one. Cloning a clone still links
        // back to the original primary.
        ResourceBundle cloneObj = new ResourceBundle((ResourceBundle) m_primaryObject);

        // IDs are copied, so the clone reports the same getID() as the source.
        cloneObj.fromResourceBundle(this, true);

        return cloneObj;
    }

    /**
     * Copies the field values, including IDs, from the specified DataObject.
     */
    @Override
    public void fromDataObject(DataObject importObj) {
        // call the local version of fromDataObject
        fromResourceBundle((ResourceBundle) importObj, true);
    }

    /**
     * Sets the value of the DataObject object.
     *
     * @param importObj the object to set
     * @param copyIDs   Indicates that the Primary DataCache IDs are transferred
     */
    public void fromResourceBundle(ResourceBundle importObj, boolean copyIDs) {
        setDescription(importObj.getDescription());

        // Each setter recomputes its flag, and the imported flag then overwrites it. The copy ends
        // with the source's dirty state.
        m_descriptionModified = importObj.m_descriptionModified;

        if (copyIDs) {
            // The temporary ID is copied before setID runs, so the flag test and tracking in setID
            // see the imported temporary ID.
            m_objectTempID = importObj.m_objectTempID;

            // Only a positive index goes through setID. A source without an index passes on just
            // its temporary ID.
            if (importObj.getID() > 0) {setID(importObj.getID());}

            m_idModified = importObj.m_idModified;
        }

        setName(importObj.getName());

        m_nameModified = importObj.m_nameModified;

        // The getter is used, so the source's linked object's current ID is copied even if its
        // stored ID is older.
        setResourceCategoryID(importObj.getResourceCategoryID());

        m_resourceCategoryIdModified = importObj.m_resourceCategoryIdModified;

        setResourceTypeID(importObj.getResourceTypeID());

        m_resourceTypeIdModified = importObj.m_resourceTypeIdModified;

        // Importing from anything other than the primary, for example from a copy, marks every
        // field dirty so all of them are sent.
        if (importObj != m_primaryObject) {
            markAllModifiedFlags();
        }
    }

    // **************************************************************************************************************
    // Communication Handling for ResourceBundle
    // **************************************************************************************************************

    /**
     * Sets the field values contained in the received NetObject.
     */
    @Override
    public void fromNetObject(NetObject importObj) {
        // Mark the object as new until it has been received once; reset below
        if (!m_hasBeenReceived) {m_newObject = true;}

        // A missing or non-positive ID leaves the current index unchanged.
        if (importObj.getInt("ID") > 0) {setID(importObj.getInt("ID"));}

        // Fields absent from the message keep their current values.
        if (importObj.contains("Description")) {setDescription(importObj.getString("Description"));}

        if (importObj.contains("Name")) {setName(importObj.getString("Name"));}

        if (importObj.contains("ResourceCategoryID")) {setResourceCategoryID(importObj.getInt("ResourceCategoryID"));}

        if (importObj.contains("ResourceTypeID")) {setResourceTypeID(importObj.getInt("ResourceTypeID"));}

        // This runs after all IDs are applied, so the category and type are resolved against the
        // received values.
        trackReferences();

        // The object counts as new only while the first received message is being applied.
        m_newObject = false;

        m_hasBeenReceived = true;
    }

    /**
     * Writes the fields into the NetObject sent from client to server.
     * <p>
     * Only dirty fields with modified flags set are assigned into the NetObject object.
     */
    @Override
    public void toNetObject(NetObject exportObj) {
        // Assign the modified ResourceBundle Description value into the network object
        if (m_descriptionModified) {
            // Only fields whose modified flag is set are written. A field added later needs a flag
            // here, in markAllModifiedFlags and in clearModifiedFlags.
            exportObj.putString("Description", m_description);
        }

        // Assign the modified ResourceBundle Id value into the network object
        if (m_idModified) {
            // Send the temporary object ID along with the ID
            exportObj.putInt("TempID", m_objectTempID);

            // The temporary ID goes with the raw m_id, so the receiver can match the object it
            // created under the temporary ID. m_id is 0 when no index is assigned.
            exportObj.putInt("ID", m_id);
        }

        // Assign the modified ResourceBundle Name value into the network object
        if (m_nameModified) {
            exportObj.putString("Name", m_name);
        }

        // Assign the modified ResourceBundle ResourceCategoryId value into the network object
        if (m_resourceCategoryIdModified) {
            // The stored ID is sent and not getResourceCategoryID(). A linked category's newer ID
            // is sent only after the stored ID has been updated.
            exportObj.putInt("ResourceCategoryID", m_resourceCategoryId);
        }

        // Assign the modified ResourceBundle ResourceTypeId value into the network object
        if (m_resourceTypeIdModified) {
            exportObj.putInt("ResourceTypeID", m_resourceTypeId);
        }
    }

    /**
     * Instantiates the aggregate collection from the class type
     */
    @SuppressWarnings("unchecked")
    @Override
    public <T extends DataObject> T objectFactory(Class<T> objectType) {
        // ResourceBundle - Instantiate ResourceBundleParameter on the client
        if (ResourceBundleParameter.class.equals(objectType)) {
            // Objects made here are created with newClientObject false, unlike the new...()
            // methods below, which pass true.
            ResourceBundleParameter newObject = new ResourceBundleParameter(m_dataAccess, this, false);
            return (T) newObject;
        }

        // ResourceBundle - Instantiate ResourceInstance on the client
        if (ResourceInstance.class.equals(objectType)) {
            ResourceInstance newObject = new ResourceInstance(m_dataAccess, this, false);
            return (T) newObject;
        }

        // ResourceBundle - Instantiate ResourceInstanceDeviceType on the client
        if (ResourceInstanceDeviceType.class.equals(objectType)) {
            ResourceInstanceDeviceType newObject = new ResourceInstanceDeviceType(m_dataAccess, this, false);
            return (T) newObject;
        }

        // ResourceBundle - Instantiate ImageHeader on the client
        if (ImageHeader.class.equals(objectType)) {
            ImageHeader newCollection = new ImageHeader(m_dataAccess, this, false);
            return (T) newCollection;
        }

        // ResourceBundle - Instantiate AudioHeader on the client
        if (AudioHeader.class.equals(objectType)) {
            AudioHeader newCollection = new AudioHeader(m_dataAccess, this, false);
            return (T) newCollection;
        }

        // ResourceBundle - Instantiate Scriptset on the client
        if (Scriptset.class.equals(objectType)) {
            Scriptset newObject = new Scriptset(m_dataAccess, this, false);
            return (T) newObject;
        }

        // ResourceBundle - Instantiate Script on the client
        if (Script.class.equals(objectType)) {
            Script newCollection = new Script(m_dataAccess, this, false);
            return (T) newCollection;
        }

        // Types this bundle does not hold return null.
        return null;
    }

    // **************************************************************************************************************
    // Allocation Methods for ResourceBundleParameter
    // **************************************************************************************************************

    /**
     * Gets an array of the tracked ResourceBundleParameter objects managed by this ResourceBundle.
     */
    public ResourceBundleParameter[] allResourceBundleParameter() {
        // This reads the tracking objects from the base class and not the reverse caches. A null
        // result becomes an empty array.
        DataObject[] objects = getTrackingObjects(ResourceBundleParameter.class);
        if (null != objects) {
            ResourceBundleParameter[] managedObjects = new ResourceBundleParameter[objects.length];

            for (int iObj = 0; iObj < objects.length; iObj++) {
                managedObjects[iObj] = (ResourceBundleParameter) objects[iObj];
            }

            return managedObjects;
        } else {
            return new ResourceBundleParameter[0];
        }
    }

    /**
     * Instantiates a new ResourceBundleParameter object within the context of this ResourceBundle.
     */
    public ResourceBundleParameter newResourceBundleParameter() {
        // setResourceBundle links the child both ways. The factory-only children below get no such
        // setter call.
        ResourceBundleParameter newObject = new ResourceBundleParameter(m_dataAccess, this, true);

        // reverse reference assignment for the parent object
        newObject.setResourceBundle(this);

        // return the new child object
        return newObject;
    }

    // **************************************************************************************************************
    // Allocation Methods for ResourceInstance
    // **************************************************************************************************************

    /**
     * Gets an array of the tracked ResourceInstance objects managed by this ResourceBundle.
     */
    public ResourceInstance[] allResourceInstance() {
        DataObject[] objects = getTrackingObjects(ResourceInstance.class);
        if (null != objects) {
            ResourceInstance[] managedObjects = new ResourceInstance[objects.length];

            for (int iObj = 0; iObj < objects.length; iObj++) {
                managedObjects[iObj] = (ResourceInstance) objects[iObj];
            }

            return managedObjects;
        } else {
            return new ResourceInstance[0];
        }
    }

    /**
     * Instantiates a new ResourceInstance object within the context of this ResourceBundle.
     */
    public ResourceInstance newResourceInstance() {
        ResourceInstance newObject = new ResourceInstance(m_dataAccess, this, true);

        // reverse reference assignment for the parent object
        newObject.setResourceBundle(this);

        // return the new child object
        return newObject;
    }

    // **************************************************************************************************************
    // Allocation Methods for ResourceInstanceDeviceType
    // **************************************************************************************************************

    /**
     * Gets an array of the tracked ResourceInstanceDeviceType objects managed by this ResourceBundle.
     */
    public ResourceInstanceDeviceType[] allResourceInstanceDeviceType() {
        DataObject[] objects = getTrackingObjects(ResourceInstanceDeviceType.class);
        if (null != objects) {
            ResourceInstanceDeviceType[] managedObjects = new ResourceInstanceDeviceType[objects.length];

            for (int iObj = 0; iObj < objects.length; iObj++) {
                managedObjects[iObj] = (ResourceInstanceDeviceType) objects[iObj];
            }

            return managedObjects;
        } else {
            return new ResourceInstanceDeviceType[0];
        }
    }

    /**
     * Instantiates a new ResourceInstanceDeviceType object within the context of this ResourceBundle.
     */
    public ResourceInstanceDeviceType newResourceInstanceDeviceType() {
        // No setter is called here; the child is only constructed with this bundle as its parent
        // collection.
        ResourceInstanceDeviceType newObject = new ResourceInstanceDeviceType(m_dataAccess, this, true);

        // return the new child object
        return newObject;
    }

    // **************************************************************************************************************
    // Allocation Methods for ImageHeader
    // **************************************************************************************************************

    /**
     * Gets an array of the tracked ImageHeader objects managed by this ResourceBundle.
     */
    public ImageHeader[] allImageHeader() {
        DataObject[] objects = getTrackingObjects(ImageHeader.class);
        if (null != objects) {
            ImageHeader[] managedObjects = new ImageHeader[objects.length];

            for (int iObj = 0; iObj < objects.length; iObj++) {
                managedObjects[iObj] = (ImageHeader) objects[iObj];
            }

            return managedObjects;
        } else {
            return new ImageHeader[0];
        }
    }

    /**
     * Instantiates a new ImageHeader object within the context of this ResourceBundle.
     */
    public ImageHeader newImageHeader() {
        ImageHeader newObject = new ImageHeader(m_dataAccess, this, true);

        // return the new child object
        return newObject;
    }

    // **************************************************************************************************************
    // Allocation Methods for AudioHeader
    // **************************************************************************************************************

    /**
     * Gets an array of the tracked AudioHeader objects managed by this ResourceBundle.
     */
    public AudioHeader[] allAudioHeader() {
        DataObject[] objects = getTrackingObjects(AudioHeader.class);
        if (null != objects) {
            AudioHeader[] managedObjects = new AudioHeader[objects.length];

            for (int iObj = 0; iObj < objects.length; iObj++) {
                managedObjects[iObj] = (AudioHeader) objects[iObj];
            }

            return managedObjects;
        } else {
            return new AudioHeader[0];
        }
    }

    /**
     * Instantiates a new AudioHeader object within the context of this ResourceBundle.
     */
    public AudioHeader newAudioHeader() {
        AudioHeader newObject = new AudioHeader(m_dataAccess, this, true);

        // return the new child object
        return newObject;
    }

    // **************************************************************************************************************
    // Allocation Methods for Scriptset
    // **************************************************************************************************************

    /**
     * Gets an array of the tracked Scriptset objects managed by this ResourceBundle.
     */
    public Scriptset[] allScriptset() {
        DataObject[] objects = getTrackingObjects(Scriptset.class);
        if (null != objects) {
            Scriptset[] managedObjects = new Scriptset[objects.length];

            for (int iObj = 0; iObj < objects.length; iObj++) {
                managedObjects[iObj] = (Scriptset) objects[iObj];
            }

            return managedObjects;
        } else {
            return new Scriptset[0];
        }
    }

    /**
     * Instantiates a new Scriptset object within the context of this ResourceBundle.
     */
    public Scriptset newScriptset() {
        Scriptset newObject = new Scriptset(m_dataAccess, this, true);

        // return the new child object
        return newObject;
    }

    // **************************************************************************************************************
    // Allocation Methods for Script
    // **************************************************************************************************************

    /**
     * Gets an array of the tracked Script objects managed by this ResourceBundle.
     */
    public Script[] allScript() {
        DataObject[] objects = getTrackingObjects(Script.class);
        if (null != objects) {
            Script[] managedObjects = new Script[objects.length];

            for (int iObj = 0; iObj < objects.length; iObj++) {
                managedObjects[iObj] = (Script) objects[iObj];
            }

            return managedObjects;
        } else {
            return new Script[0];
        }
    }

    /**
     * Instantiates a new Script object within the context of this ResourceBundle.
     */
    public Script newScript() {
        Script newObject = new Script(m_dataAccess, this, true);

        // return the new child object
        return newObject;
    }
}
