/*
 * Models a resource category: a name, its own integer ID, a parent category ID and a resource
 * library ID, with a per-field modified flag so `toNetObject` sends only changed fields. Each
 * foreign ID is resolved through `m_dataAccess.findObject`. When the target is not loaded, this
 * object is parked in a map on the `DataAccess`, keyed by the missing ID. When that target loads,
 * `trackReferences` takes the parked objects and sets their object reference. Reverse caches
 * record the bundles and categories that point at this category, so `deleteCascade` and
 * `untrackReferences` can reach them. The unloaded-reference maps are guarded by the
 * `ResourceCategory.class` lock and the reverse caches by `synchronized(this)`.
 */
package com.mc.obmodel;

import com.mc.common.model.AbstractDataObjectKey;
import com.mc.net.NetObject;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Set;

public class ResourceCategory extends DataObject
{
public ResourceCategory(DataAccess dataAccess, boolean newClientObject)
{
	super(dataAccess, newClientObject, AbstractDataObjectKey.Type.INT);
}
public ResourceCategory(DataAccess dataAccess, DataCollection parentCollection, boolean newClientObject)
{
	super(dataAccess, parentCollection, newClientObject, AbstractDataObjectKey.Type.INT);
}
/**
 * Copy constructor given the primary object; `cloneDataObject` uses it, so a clone stays tied to
 * the same primary.
 */
public ResourceCategory(ResourceCategory primaryObject)
{
	super(primaryObject);
}
@Override
protected void markModified(DataTransaction joinTransaction)
{
	// Only an unmodified, already-saved primary object reaches `super.markModified`; clones, new
	// objects and objects already marked return at once.
	if(isModifiedObject() || isNewObject() || !isPrimaryObject())
		return;

	super.markModified(joinTransaction);
	if(!isReceivedObject())
	{
	}
}
protected String m_uiDisplay = null;
/**
 * Each field below is paired with a `Modified` flag that is set through `checkModified` in its
 * setter and read by `toNetObject`.
 */
private String m_categoryname = null;
private boolean m_categorynameModified;
/**
 * Zero means no real ID has been assigned yet; `getID` then falls back to the temporary ID.
 */
private int m_id = 0;
private boolean m_idModified;
/**
 * Kept even when the parent is not loaded; `m_parentResourceCategory` holds the resolved object
 * when it is available.
 */
private int m_parentResourceCategoryId = 0;
private boolean m_parentResourceCategoryIdModified;
private ResourceCategory m_parentResourceCategory = null;
private int m_resourceLibraryId = 0;
private boolean m_resourceLibraryIdModified;
private ResourceLibrary m_resourceLibrary = null;
@Override
protected void markAllModifiedFlags()
{
	// Setting every flag makes the next `toNetObject` export all fields.
	m_categorynameModified = true;
	m_idModified = true;
	m_parentResourceCategoryIdModified = true;
	m_resourceLibraryIdModified = true;
}
@Override
protected void clearModifiedFlags()
{
	m_categorynameModified = false;
	m_idModified = false;
	m_parentResourceCategoryIdModified = false;
	m_resourceLibraryIdModified = false;
}
@Override
public String getIDString()
{
	return String.valueOf(getID());
}
@Override
public void setIDString(String newID)
{
	// `Integer.valueOf` throws `NumberFormatException` for non-numeric text, and the result is
	// unboxed into `setID`.
	setID(Integer.valueOf(newID));
}
public String getCategoryname()
{
	return m_categoryname;
}
public void setCategoryname(String newValue)
{
	// Names longer than 256 characters are cut; a 300-character name is stored as its first 256.
	if(newValue != null && newValue.length() > 256)
		newValue = newValue.substring(0, 256);
	// `checkModified` runs before the assignment because it compares the old value with the new
	// one.
	m_categorynameModified = checkModified(m_categoryname, newValue, m_categorynameModified);
	m_categoryname = newValue;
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
	// Example: with `m_id` 0 and a temporary ID of -4, this returns -4.
	if(m_id == 0)
		return getObjectTempID();
	return m_id;
}
public void setID(int newValue)
{
	// Untracking before the change and calling `trackObject` afterwards moves the registration to
	// the new ID; an object with no positive ID is always untracked and re-tracked.
	if(m_id <= 0 || m_id != newValue)
		unTrackObject();
	// The flag is left alone when a negative temporary ID is replaced by the first real ID: with
	// `m_objectTempID` -5, `m_id` 0 and `newValue` 42, the condition is false.
	if(newValue <= 0 || m_objectTempID >= 0 || m_id > 0) 
		m_idModified = checkModified(m_id, newValue, m_idModified);
	m_id = newValue;
	// Once a positive ID is known, `m_objectIDLatch` is released.
	if(m_id > 0)
		m_objectIDLatch.countDown();
	trackObject();
}
public int getParentResourceCategoryID()
{
	// The live object's ID is preferred because it may have changed from a temporary ID to a real
	// one.
	if(m_parentResourceCategory != null)
		return m_parentResourceCategory.getID();
	return m_parentResourceCategoryId;
}
public void setParentResourceCategoryID(int newValue)
{
	// Returns null when the parent is not loaded; in that case this object is parked under
	// `newValue` further down.
	ResourceCategory newObj = m_dataAccess.findObject(ResourceCategory.class, newValue);
	if(newValue <= 0 || m_parentResourceCategoryId >= 0 || newObj != m_parentResourceCategory)
		m_parentResourceCategoryIdModified = checkModified(m_parentResourceCategoryId, newValue, m_parentResourceCategoryIdModified);
	// Leave the old parent's reverse cache before joining the new one, so a category is listed
	// under at most its current parent.
	if(m_parentResourceCategory != null && m_parentResourceCategory != newObj)
		m_parentResourceCategory.removeRefParentResourceCategory(this);
	// Drop any parking entry under the old ID; the new ID is then either resolved (parking
	// removed) or parked.
	if(newValue != m_parentResourceCategoryId)
		removeUnloadedParentResourceCategoryRef(m_parentResourceCategoryId);
	if(newObj != null)
	{
		newObj.addRefParentResourceCategory(this);
		removeUnloadedParentResourceCategoryRef(newValue);
	}
	else
		addUnloadedParentResourceCategoryRef(newValue);
	m_parentResourceCategory = newObj;
	m_parentResourceCategoryId = newValue;
}

/**
 * Returns null while the parent is unloaded, even if `getParentResourceCategoryID` is nonzero.
 */
public ResourceCategory getParentResourceCategory()
{
	if(m_parentResourceCategory != null)
		return m_parentResourceCategory;
	return null;
}
public void setParentResourceCategory(ResourceCategory newValue)
{
	int newID;
	// A null parent is stored as ID 0, meaning no parent.
	if(newValue != null)
		newID = newValue.getID();
	else
		newID = 0;
	if(newID <= 0 || m_parentResourceCategoryId >= 0 || newValue != m_parentResourceCategory)
		m_parentResourceCategoryIdModified = checkModified(m_parentResourceCategoryId, newID, m_parentResourceCategoryIdModified);
	if(m_parentResourceCategory != null && m_parentResourceCategory != newValue)
		m_parentResourceCategory.removeRefParentResourceCategory(this);
	if(m_parentResourceCategoryId != newID)
		removeUnloadedParentResourceCategoryRef(m_parentResourceCategoryId);
	m_parentResourceCategoryId = newID;
	if(newValue != null)
	{
		newValue.addRefParentResourceCategory(this);
		removeUnloadedParentResourceCategoryRef(newID);
	}
	else
		addUnloadedParentResourceCategoryRef(newID);
	m_parentResourceCategory = newValue;
}

/**
 * The object reference is cleared even when nothing is parked. ID 0 (no parent) and non-primary
 * clones are never parked, so `getAndClearUnloadedParentResourceCategoryRefs` only ever patches
 * primary objects. The map and its per-ID sets are created lazily; `LinkedHashSet` keeps insertion
 * order and ignores duplicates.
 */
void addUnloadedParentResourceCategoryRef(int refResourceCategoryID)
{
	m_parentResourceCategory = null;
	if(refResourceCategoryID == 0)
		return;
	if(!isPrimaryObject())
		return;
	synchronized(ResourceCategory.class)
	{
		if(m_dataAccess.s_ResourceCategoryUnloadedParentResourceCategoryRefs == null)
			m_dataAccess.s_ResourceCategoryUnloadedParentResourceCategoryRefs = new HashMap<Integer, Set<ResourceCategory>>();
		if(!m_dataAccess.s_ResourceCategoryUnloadedParentResourceCategoryRefs.containsKey(refResourceCategoryID))
			m_dataAccess.s_ResourceCategoryUnloadedParentResourceCategoryRefs.put(refResourceCategoryID, new LinkedHashSet<ResourceCategory>());
		m_dataAccess.s_ResourceCategoryUnloadedParentResourceCategoryRefs.get(refResourceCategoryID).add(this);
	}
}
/**
 * The first null check is made without the lock and repeated inside it. Emptied sets and an
 * emptied map are reset to null, so later lookups end at the null test.
 */
private void removeUnloadedParentResourceCategoryRef(int refResourceCategoryID)
{
	if(refResourceCategoryID == 0)
		return;
	if(m_dataAccess.s_ResourceCategoryUnloadedParentResourceCategoryRefs == null)
		return;
	synchronized(ResourceCategory.class)
	{
		if(m_dataAccess.s_ResourceCategoryUnloadedParentResourceCategoryRefs != null && m_dataAccess.s_ResourceCategoryUnloadedParentResourceCategoryRefs.containsKey(refResourceCategoryID))
	{
		m_dataAccess.s_ResourceCategoryUnloadedParentResourceCategoryRefs.get(refResourceCategoryID).remove(this);
		if(m_dataAccess.s_ResourceCategoryUnloadedParentResourceCategoryRefs.get(refResourceCategoryID).isEmpty())
			m_dataAccess.s_ResourceCategoryUnloadedParentResourceCategoryRefs.remove(refResourceCategoryID);
		if(m_dataAccess.s_ResourceCategoryUnloadedParentResourceCategoryRefs.isEmpty())
			m_dataAccess.s_ResourceCategoryUnloadedParentResourceCategoryRefs = null;
	}
	}
}
/**
 * Called for a category that has just loaded. It removes the set of objects parked under that
 * category's ID and points each one's `m_parentResourceCategory` at it, without touching their IDs
 * or flags. Example: if A and B were parked under 7, loading 7 returns {A, B} and deletes key 7,
 * and the map becomes null if nothing else is parked. An empty new set is returned when nothing is
 * waiting, so callers can always iterate.
 */
static Collection<ResourceCategory> getAndClearUnloadedParentResourceCategoryRefs(ResourceCategory loadedResourceCategory)
{
	int loadedResourceCategoryID = loadedResourceCategory.getID();
	DataAccess dataAccess = loadedResourceCategory.getDataAccess();
	synchronized(ResourceCategory.class)
	{
		if(dataAccess.s_ResourceCategoryUnloadedParentResourceCategoryRefs == null || !dataAccess.s_ResourceCategoryUnloadedParentResourceCategoryRefs.containsKey(loadedResourceCategoryID))
			return new LinkedHashSet<ResourceCategory>();
		Set<ResourceCategory> refResourceCategorys = dataAccess.s_ResourceCategoryUnloadedParentResourceCategoryRefs.remove(loadedResourceCategoryID);
		if(dataAccess.s_ResourceCategoryUnloadedParentResourceCategoryRefs.isEmpty())
			dataAccess.s_ResourceCategoryUnloadedParentResourceCategoryRefs = null;
		for(ResourceCategory currResourceCategory : refResourceCategorys)
		{
			currResourceCategory.m_parentResourceCategory = loadedResourceCategory;
		}
		return refResourceCategorys;
	}
}
public int getResourceLibraryID()
{
	if(m_resourceLibrary != null)
		return m_resourceLibrary.getID();
	return m_resourceLibraryId;
}
/**
 * Same sequence as `setParentResourceCategoryID`, applied to the library link and the library's
 * reverse cache of categories.
 */
public void setResourceLibraryID(int newValue)
{
	ResourceLibrary newObj = m_dataAccess.findObject(ResourceLibrary.class, newValue);
	if(newValue <= 0 || m_resourceLibraryId >= 0 || newObj != m_resourceLibrary)
		m_resourceLibraryIdModified = checkModified(m_resourceLibraryId, newValue, m_resourceLibraryIdModified);
	if(m_resourceLibrary != null && m_resourceLibrary != newObj)
		m_resourceLibrary.removeRefResourceCategory(this);
	if(newValue != m_resourceLibraryId)
		removeUnloadedResourceLibraryRef(m_resourceLibraryId);
	if(newObj != null)
	{
		newObj.addRefResourceCategory(this);
		removeUnloadedResourceLibraryRef(newValue);
	}
	else
		addUnloadedResourceLibraryRef(newValue);
	m_resourceLibrary = newObj;
	m_resourceLibraryId = newValue;
}

public ResourceLibrary getResourceLibrary()
{
	if(m_resourceLibrary != null)
		return m_resourceLibrary;
	return null;
}
/**
 * Mirrors `setParentResourceCategory`: a null library becomes ID 0, and the category is
 * re-registered or parked accordingly.
 */
public void setResourceLibrary(ResourceLibrary newValue)
{
	int newID;
	if(newValue != null)
		newID = newValue.getID();
	else
		newID = 0;
	if(newID <= 0 || m_resourceLibraryId >= 0 || newValue != m_resourceLibrary)
		m_resourceLibraryIdModified = checkModified(m_resourceLibraryId, newID, m_resourceLibraryIdModified);
	if(m_resourceLibrary != null && m_resourceLibrary != newValue)
		m_resourceLibrary.removeRefResourceCategory(this);
	if(m_resourceLibraryId != newID)
		removeUnloadedResourceLibraryRef(m_resourceLibraryId);
	m_resourceLibraryId = newID;
	if(newValue != null)
	{
		newValue.addRefResourceCategory(this);
		removeUnloadedResourceLibraryRef(newID);
	}
	else
		addUnloadedResourceLibraryRef(newID);
	m_resourceLibrary = newValue;
}

/**
 * Same rules as `addUnloadedParentResourceCategoryRef`, applied to the library map on
 * `DataAccess`.
 */
void addUnloadedResourceLibraryRef(int refResourceLibraryID)
{
	m_resourceLibrary = null;
	if(refResourceLibraryID == 0)
		return;
	if(!isPrimaryObject())
		return;
	synchronized(ResourceCategory.class)
	{
		if(m_dataAccess.s_ResourceCategoryUnloadedResourceLibraryRefs == null)
			m_dataAccess.s_ResourceCategoryUnloadedResourceLibraryRefs = new HashMap<Integer, Set<ResourceCategory>>();
		if(!m_dataAccess.s_ResourceCategoryUnloadedResourceLibraryRefs.containsKey(refResourceLibraryID))
			m_dataAccess.s_ResourceCategoryUnloadedResourceLibraryRefs.put(refResourceLibraryID, new LinkedHashSet<ResourceCategory>());
		m_dataAccess.s_ResourceCategoryUnloadedResourceLibraryRefs.get(refResourceLibraryID).add(this);
	}
}
private void removeUnloadedResourceLibraryRef(int refResourceLibraryID)
{
	if(refResourceLibraryID == 0)
		return;
	if(m_dataAccess.s_ResourceCategoryUnloadedResourceLibraryRefs == null)
		return;
	synchronized(ResourceCategory.class)
	{
		if(m_dataAccess.s_ResourceCategoryUnloadedResourceLibraryRefs != null && m_dataAccess.s_ResourceCategoryUnloadedResourceLibraryRefs.containsKey(refResourceLibraryID))
	{
		m_dataAccess.s_ResourceCategoryUnloadedResourceLibraryRefs.get(refResourceLibraryID).remove(this);
		if(m_dataAccess.s_ResourceCategoryUnloadedResourceLibraryRefs.get(refResourceLibraryID).isEmpty())
			m_dataAccess.s_ResourceCategoryUnloadedResourceLibraryRefs.remove(refResourceLibraryID);
		if(m_dataAccess.s_ResourceCategoryUnloadedResourceLibraryRefs.isEmpty())
			m_dataAccess.s_ResourceCategoryUnloadedResourceLibraryRefs = null;
	}
	}
}
/**
 * Counterpart of `getAndClearUnloadedParentResourceCategoryRefs` for a loaded `ResourceLibrary`:
 * the categories parked under its ID receive the reference and are removed from the map.
 */
static Collection<ResourceCategory> getAndClearUnloadedResourceLibraryRefs(ResourceLibrary loadedResourceLibrary)
{
	int loadedResourceLibraryID = loadedResourceLibrary.getID();
	DataAccess dataAccess = loadedResourceLibrary.getDataAccess();
	synchronized(ResourceCategory.class)
	{
		if(dataAccess.s_ResourceCategoryUnloadedResourceLibraryRefs == null || !dataAccess.s_ResourceCategoryUnloadedResourceLibraryRefs.containsKey(loadedResourceLibraryID))
			return new LinkedHashSet<ResourceCategory>();
		Set<ResourceCategory> refResourceCategorys = dataAccess.s_ResourceCategoryUnloadedResourceLibraryRefs.remove(loadedResourceLibraryID);
		if(dataAccess.s_ResourceCategoryUnloadedResourceLibraryRefs.isEmpty())
			dataAccess.s_ResourceCategoryUnloadedResourceLibraryRefs = null;
		for(ResourceCategory currResourceCategory : refResourceCategorys)
		{
			currResourceCategory.m_resourceLibrary = loadedResourceLibrary;
		}
		return refResourceCategorys;
	}
}
/**
 * Bundles that reference this category; null whenever empty.
 */
private Collection<ResourceBundle> m_reverseResourceBundleCache = null;
/**
 * Returns a copy, so callers such as `deleteCascade` can delete entries while the cache changes
 * underneath.
 */
public ResourceBundle[] getResourceBundles()
{
	Set<ResourceBundle> returnObjects = new LinkedHashSet<ResourceBundle>();
	if(m_reverseResourceBundleCache != null)
	{
		synchronized(this)
		{
			if(m_reverseResourceBundleCache != null)
				returnObjects.addAll(m_reverseResourceBundleCache);
		}
	}
	return returnObjects.toArray(new ResourceBundle[0]);
}
public void addRefResourceBundle(ResourceBundle addObj)
{
	if(addObj == null)
		return;
	// Only primary bundles are recorded, so clones never show up in the cache.
	if(!addObj.isPrimaryObject())
		return;
	if(m_reverseResourceBundleCache == null)
	{
		synchronized(this)
		{
			if(m_reverseResourceBundleCache == null)
				m_reverseResourceBundleCache = new LinkedHashSet<ResourceBundle>();
		}
	}	
	// The null check is repeated under the lock because `removeRef` may have reset the cache to
	// null after the lazy creation above.
	synchronized(this)
	{
		if(m_reverseResourceBundleCache == null)
			m_reverseResourceBundleCache = new LinkedHashSet<ResourceBundle>();
		m_reverseResourceBundleCache.add(addObj);
	}
}
void removeRefResourceBundle(ResourceBundle removeObj)
{
	if(removeObj == null)
		return;
	if(m_reverseResourceBundleCache != null)
	{
		synchronized(this)
		{
			if(m_reverseResourceBundleCache != null)
			{
				m_reverseResourceBundleCache.remove(removeObj);
				if(m_reverseResourceBundleCache.isEmpty())
					m_reverseResourceBundleCache = null;
			}
		}
	}
}
/**
 * Categories that have registered this one as their parent through `addRefParentResourceCategory`.
 */
private Collection<ResourceCategory> m_reverseParentResourceCategoryCache = null;
public ResourceCategory[] getParentResourceCategorys()
{
	Set<ResourceCategory> returnObjects = new LinkedHashSet<ResourceCategory>();
	if(m_reverseParentResourceCategoryCache != null)
	{
		synchronized(this)
		{
			if(m_reverseParentResourceCategoryCache != null)
				returnObjects.addAll(m_reverseParentResourceCategoryCache);
		}
	}
	return returnObjects.toArray(new ResourceCategory[0]);
}
public void addRefParentResourceCategory(ResourceCategory addObj)
{
	if(addObj == null)
		return;
	if(!addObj.isPrimaryObject())
		return;
	if(m_reverseParentResourceCategoryCache == null)
	{
		synchronized(this)
		{
			if(m_reverseParentResourceCategoryCache == null)
				m_reverseParentResourceCategoryCache = new LinkedHashSet<ResourceCategory>();
		}
	}	
	synchronized(this)
	{
		if(m_reverseParentResourceCategoryCache == null)
			m_reverseParentResourceCategoryCache = new LinkedHashSet<ResourceCategory>();
		m_reverseParentResourceCategoryCache.add(addObj);
	}
}
void removeRefParentResourceCategory(ResourceCategory removeObj)
{
	if(removeObj == null)
		return;
	if(m_reverseParentResourceCategoryCache != null)
	{
		synchronized(this)
		{
			if(m_reverseParentResourceCategoryCache != null)
			{
				m_reverseParentResourceCategoryCache.remove(removeObj);
				if(m_reverseParentResourceCategoryCache.isEmpty())
					m_reverseParentResourceCategoryCache = null;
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
public String toString()
{
	// Shows `<unnamed>` until `setUIDisplay` provides text.
	if(m_uiDisplay != null)
		return m_uiDisplay;
	return "<unnamed>";
}
/**
 * Runs on primary objects only. First it collects the objects that were parked waiting for this ID
 * into the reverse caches. Then it resolves its own parent and library links, registering with
 * each target or parking under its ID. `addUnloaded...Ref` ignores ID 0.
 */
@Override
public void trackReferences()
{
	if(!isPrimaryObject())
		return;
	for(ResourceBundle refResourceBundle : ResourceBundle.getAndClearUnloadedResourceCategoryRefs(this))
	{
		addRefResourceBundle(refResourceBundle);
	}
	for(ResourceCategory refParentResourceCategory : getAndClearUnloadedParentResourceCategoryRefs(this))
	{
		addRefParentResourceCategory(refParentResourceCategory);
	}
	if(m_parentResourceCategory == null)
		m_parentResourceCategory = m_dataAccess.findObject(ResourceCategory.class, m_parentResourceCategoryId);
	if(m_parentResourceCategory != null)
		m_parentResourceCategory.addRefParentResourceCategory(this);
	else
		addUnloadedParentResourceCategoryRef(m_parentResourceCategoryId);
	if(m_resourceLibrary == null)
		m_resourceLibrary = m_dataAccess.findObject(ResourceLibrary.class, m_resourceLibraryId);
	if(m_resourceLibrary != null)
		m_resourceLibrary.addRefResourceCategory(this);
	else
		addUnloadedResourceLibraryRef(m_resourceLibraryId);
}
/**
 * Detaches each reverse cache under the lock. When the object is unloading, every referrer is
 * re-parked under this ID so it can reconnect when the object reloads; otherwise referrers are
 * simply dropped. Last, it leaves its own parent and library caches and removes its parking
 * entries.
 */
@Override
public void untrackReferences(boolean unloadingObject)
{
	if(!isPrimaryObject())
		return;
	Collection<ResourceBundle> reverseResourceBundleCache = new LinkedHashSet<ResourceBundle>();
	synchronized(this)
	{
		if(m_reverseResourceBundleCache != null)
		{
			reverseResourceBundleCache = m_reverseResourceBundleCache;
			m_reverseResourceBundleCache = null;
		}
	}
	if(unloadingObject)
	{
		for(ResourceBundle reverseResourceBundle : reverseResourceBundleCache)
		{
			// `getID` yields the temporary ID when no real one exists, so referrers are parked
			// under that value.
			reverseResourceBundle.addUnloadedResourceCategoryRef(getID());
		}
	}
	Collection<ResourceCategory> reverseParentResourceCategoryCache = new LinkedHashSet<ResourceCategory>();
	synchronized(this)
	{
		if(m_reverseParentResourceCategoryCache != null)
		{
			reverseParentResourceCategoryCache = m_reverseParentResourceCategoryCache;
			m_reverseParentResourceCategoryCache = null;
		}
	}
	if(unloadingObject)
	{
		for(ResourceCategory reverseParentResourceCategory : reverseParentResourceCategoryCache)
		{
			reverseParentResourceCategory.addUnloadedParentResourceCategoryRef(getID());
		}
	}
	if(m_parentResourceCategory != null)
	{
		m_parentResourceCategory.removeRefParentResourceCategory(this);
		m_parentResourceCategory = null;
	}
	removeUnloadedParentResourceCategoryRef(m_parentResourceCategoryId);
	if(m_resourceLibrary != null)
	{
		m_resourceLibrary.removeRefResourceCategory(this);
		m_resourceLibrary = null;
	}
	removeUnloadedResourceLibraryRef(m_resourceLibraryId);
}
/**
 * Deletes every bundle and every child category still referencing this one and not yet deleted,
 * iterating over snapshot arrays.
 */
@Override
protected void deleteCascade()
{
	ResourceBundle[] m_resourceCategoryResourceBundleList = getResourceBundles();
	int index;
	for(index = 0; index < m_resourceCategoryResourceBundleList.length; index++)
	{
		if(!m_resourceCategoryResourceBundleList[index].isDeletedObject())
			m_resourceCategoryResourceBundleList[index].delete();
	}
	ResourceCategory[] m_parentResourceCategoryResourceCategoryList = getParentResourceCategorys();
	for(index = 0; index < m_parentResourceCategoryResourceCategoryList.length; index++)
	{
		if(!m_parentResourceCategoryResourceCategoryList[index].isDeletedObject())
			m_parentResourceCategoryResourceCategoryList[index].delete();
	}
}
@Override
public boolean equals(int uniqueID)
{
	if(matchObjectID(uniqueID))
		return true;
	return false;
}
@Override
public boolean equals(Object thatObject)
{
	if(this == thatObject)
		return true;
	if(!(thatObject instanceof ResourceCategory))
		return false;
	ResourceCategory aObject = (ResourceCategory)thatObject;
	// Equal when the other object's current ID or its temporary ID matches this one, so an object
	// compares equal before and after its real ID arrives.
	if(!matchObjectID(aObject.getID()) && !matchObjectID(aObject.getObjectTempID()))
		return false;
	return true;
}
@Override
public int hashCode()
{
	// A constant hash stays consistent with `equals`, whose matching IDs can change when a
	// temporary ID is replaced.
	return 0; 
}
/**
 * Applies a server-assigned ID to anything still holding temporary ID `objectTempID`. Its own ID
 * is updated when the class matches exactly; the parent and library links are updated when they
 * hold that temporary ID. Example: `m_parentResourceCategoryId` -3, type `ResourceCategory`, new
 * ID "15" leads to `setParentResourceCategoryID(15)`. The before-change clone gets the same
 * update, then has its references untracked.
 */
@Override
public boolean updateObjectID(Class<? extends DataObject> objectType, int objectTempID, String objectNewID)
{
	boolean updatedObjectID = false;
	if(m_objectTempID == objectTempID && objectType.equals(getClass()))
	{
		setID(Integer.valueOf(objectNewID));
		updatedObjectID = true;
	}
	if(objectType.equals(ResourceCategory.class) && m_parentResourceCategoryId == objectTempID)
	{
		setParentResourceCategoryID(Integer.valueOf(objectNewID));
		updatedObjectID = true;
	}
	if(objectType.equals(ResourceLibrary.class) && m_resourceLibraryId == objectTempID)
	{
		setResourceLibraryID(Integer.valueOf(objectNewID));
		updatedObjectID = true;
	}
	DataObject beforeChangedClone = m_beforeChangedClone; 
	if(beforeChangedClone != null)
	{
		beforeChangedClone.updateObjectID(objectType, objectTempID, objectNewID);
		beforeChangedClone.untrackReferences(false);
	}
	return updatedObjectID;
}
@Override
public DataObject cloneDataObject()
{
	// The clone is tied to the same primary object and copies the IDs as well.
	ResourceCategory cloneObj = new ResourceCategory((ResourceCategory) m_primaryObject);
	cloneObj.fromResourceCategory(this, true);
	return cloneObj;
}
@Override
public void fromDataObject(DataObject importObj)
{
	fromResourceCategory((ResourceCategory)importObj, true);
}
/**
 * Setters run first so their reference bookkeeping happens, then the import's flags overwrite the
 * ones the setters computed. When copying from anything other than the primary object, all flags
 * are set afterwards. With `copyIDs` false the object keeps its own IDs.
 */
public void fromResourceCategory(ResourceCategory importObj, boolean copyIDs)
{
	setCategoryname(importObj.getCategoryname());
	m_categorynameModified = importObj.m_categorynameModified;
	if(copyIDs)
	{
		m_objectTempID = importObj.m_objectTempID;
		// Only a positive real ID is copied into `m_id`; a temporary ID travels through
		// `m_objectTempID` instead.
		if(importObj.getID() > 0)
			setID(importObj.getID());
		m_idModified = importObj.m_idModified;
	}
	setParentResourceCategoryID(importObj.getParentResourceCategoryID());
	m_parentResourceCategoryIdModified = importObj.m_parentResourceCategoryIdModified;
	setResourceLibraryID(importObj.getResourceLibraryID());
	m_resourceLibraryIdModified = importObj.m_resourceLibraryIdModified;
	if(importObj != m_primaryObject)
		markAllModifiedFlags();
}
@Override
public void fromNetObject(NetObject importObj)
{
	// An object that has never been received is flagged new while the setters below run, then
	// cleared at the end.
	if(!m_hasBeenReceived)
		m_newObject = true;
	// ID and each field are applied only when present or positive, so a partial message leaves the
	// other fields as they are; `trackReferences` then links the result.
	if(importObj.getInt("ID") > 0)
		setID(importObj.getInt("ID"));
	if(importObj.contains("Categoryname"))
		setCategoryname(importObj.getString("Categoryname"));
	if(importObj.contains("ParentResourceCategoryID"))
		setParentResourceCategoryID(importObj.getInt("ParentResourceCategoryID"));
	if(importObj.contains("ResourceLibraryID"))
		setResourceLibraryID(importObj.getInt("ResourceLibraryID"));
	trackReferences();
	m_newObject = false;
	m_hasBeenReceived = true;
}
@Override
public void toNetObject(NetObject exportObj)
{
	if(m_categorynameModified)
		exportObj.putString("Categoryname", m_categoryname);
	// A changed ID is sent together with the temporary ID.
	if(m_idModified)
	{
		exportObj.putInt("TempID", m_objectTempID);
		exportObj.putInt("ID", m_id);
	}
	if(m_parentResourceCategoryIdModified)
		exportObj.putInt("ParentResourceCategoryID", m_parentResourceCategoryId);
	if(m_resourceLibraryIdModified)
		exportObj.putInt("ResourceLibraryID", m_resourceLibraryId);
}
}
