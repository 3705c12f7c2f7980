/*
 * Holds one KPI theme record (an integer ID and a name) and tracks which fields changed, so that
 * only changed fields go out in toNetObject. It also keeps two reverse-reference sets: the KPI
 * groups and the theme parameters that point at this theme. trackReferences and untrackReferences
 * move those links to and from the referring classes' unloaded-reference lists as themes are
 * loaded and unloaded. deleteCascade, ID updates and the child factories all work through those
 * sets and the tracking objects.
 */
package com.mc.obmodel;

import com.mc.common.model.AbstractDataObjectKey;
import com.mc.net.NetObject;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

public class KpiTheme extends DataCollection
{
//-----------------------------------------------------------------------------
// Define ModifiedJoin Method
//-----------------------------------------------------------------------------

protected void markModified(DataTransaction joinTransaction)
{
	if ((!isModifiedObject())
		&& (!isNewObject())
		&& isPrimaryObject())
	{
		super.markModified(joinTransaction);
		if (!isReceivedObject())
		{


		}
	}
}

/**
 * When set, toString returns this instead of the name.
 */
protected String m_uiDisplay = null; // used by UI controls to cache original display text

private int m_id = 0;
	private boolean m_idModified;

private String m_name = null;
	private boolean m_nameModified;

public KpiTheme(DataAccess dataAccess, boolean newClientObject)
{
	super(dataAccess, newClientObject, AbstractDataObjectKey.Type.INT);
}

public KpiTheme(DataAccess dataAccess, DataCollection parentCollection, boolean newClientObject)
{
	super(dataAccess, parentCollection, newClientObject, AbstractDataObjectKey.Type.INT);
}

public KpiTheme(KpiTheme primaryObject)
{
	super(primaryObject);
}

protected void markAllModifiedFlags()
{
	m_idModified = true;
	m_nameModified = true;
}

protected void clearModifiedFlags()
{
	m_idModified = false;
	m_nameModified = false;
}

public String getIDString()
{
	return String.valueOf(getID());
}

public void setIDString(String newID)
{
	setID(Integer.valueOf(newID));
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
 * An object without a real ID reports its temporary ID, so equals and lookups still work before an
 * ID is assigned.
 */
public int getID()
{
	if (m_id == 0)
	{
		return getObjectTempID();
	}

	return m_id;
}

public void setID(int newValue)
{
	// The object is untracked before the ID changes and tracked again afterwards, so any ID-keyed
	// tracking never holds a stale key.
	if (m_id <= 0 || m_id != newValue)
	{
		unTrackObject();
	}

	// With m_objectTempID at -3, m_id at 0 and newValue at 42, all three tests fail, so the
	// modified flag stays untouched when a received ID replaces a temporary one.
	if ((newValue <= 0)
		|| (m_objectTempID >= 0)
		|| (m_id > 0))
	{
		m_idModified = checkModified(m_id, newValue, m_idModified);
	}

	m_id = newValue;

	// The latch is released only once a positive ID is known.
	if (m_id > 0)
	{
	 	m_objectIDLatch.countDown();
	}

	trackObject();
}

public String getName()
{
	return m_name;
}

public void setName(String newValue)
{
	if (newValue != null)
	{
		// A 30-character name keeps only its first 25 characters, both in memory and in what
		// toNetObject sends.
		if (newValue.length() > 25)
		{
			newValue = newValue.substring(0, 25);
		}
	}

	// checkModified decides, from the old value, the new value and the current flag, whether the
	// name now counts as changed.
	m_nameModified = checkModified(m_name, newValue, m_nameModified);

	m_name = newValue;
}

private Collection<KpiGroup> m_reverseKpiGroupCache = null;

/**
 * loadCollection runs before the cache is read. The null test outside the lock is repeated inside
 * it because removeRefKpiGroup can null the set in between. Callers get a copied array, so later
 * changes to the set do not affect it.
 */
public KpiGroup[] getKpiGroups()
{
	Set<KpiGroup> returnObjects = new LinkedHashSet<KpiGroup>(); // use a linked hash set to prevent duplicates

	loadCollection();

	if (m_reverseKpiGroupCache != null)
	{
		synchronized (this)
		{
			if (m_reverseKpiGroupCache != null)
			{
				returnObjects.addAll(m_reverseKpiGroupCache);			}
		}
	}

	return returnObjects.toArray(new KpiGroup[0]);
}

public void addRefKpiGroup(KpiGroup addObj)
{
	if (addObj == null)
	{
		return;
	}

	// Only primary objects are recorded, so clones never appear as referrers.
	if (!addObj.isPrimaryObject())
	{
		return;
	}

	if (m_reverseKpiGroupCache == null)
	{
		synchronized (this)
		{
			if (m_reverseKpiGroupCache == null)
			{
				m_reverseKpiGroupCache = new LinkedHashSet<KpiGroup>();
			}
		}
	}

	// The null test is repeated here because removeRefKpiGroup may have discarded the emptied set
	// after the block above created it.
	synchronized (this)
	{
		if (m_reverseKpiGroupCache == null)
		{
			m_reverseKpiGroupCache = new LinkedHashSet<KpiGroup>();
		}
		m_reverseKpiGroupCache.add(addObj);
	}
}

void removeRefKpiGroup(KpiGroup removeObj)
{
	if (removeObj == null)
	{
		return;
	}

	if (m_reverseKpiGroupCache != null)
	{
		synchronized (this)
		{
			if (m_reverseKpiGroupCache != null)
			{
				m_reverseKpiGroupCache.remove(removeObj);
				// An emptied set is dropped to null, and the add methods recreate it when needed.
				if (m_reverseKpiGroupCache.isEmpty())
				{
					m_reverseKpiGroupCache = null;
				}
			}
		}
	}
}

private Collection<KpiThemeParameter> m_reverseKpiThemeParameterCache = null;

/**
 * Works the same way as getKpiGroups, but over the parameter set.
 */
public KpiThemeParameter[] getKpiThemeParameters()
{
	Set<KpiThemeParameter> returnObjects = new LinkedHashSet<KpiThemeParameter>(); // use a linked hash set to prevent duplicates

	loadCollection();

	if (m_reverseKpiThemeParameterCache != null)
	{
		synchronized (this)
		{
			if (m_reverseKpiThemeParameterCache != null)
			{
				returnObjects.addAll(m_reverseKpiThemeParameterCache);			}
		}
	}

	return returnObjects.toArray(new KpiThemeParameter[0]);
}

/**
 * Follows the same rules as addRefKpiGroup: it ignores null and non-primary objects, and the
 * second lock re-checks for a set that was nulled in between.
 */
public void addRefKpiThemeParameter(KpiThemeParameter addObj)
{
	if (addObj == null)
	{
		return;
	}

	if (!addObj.isPrimaryObject())
	{
		return;
	}

	if (m_reverseKpiThemeParameterCache == null)
	{
		synchronized (this)
		{
			if (m_reverseKpiThemeParameterCache == null)
			{
				m_reverseKpiThemeParameterCache = new LinkedHashSet<KpiThemeParameter>();
			}
		}
	}

	synchronized (this)
	{
		if (m_reverseKpiThemeParameterCache == null)
		{
			m_reverseKpiThemeParameterCache = new LinkedHashSet<KpiThemeParameter>();
		}
		m_reverseKpiThemeParameterCache.add(addObj);
	}
}

void removeRefKpiThemeParameter(KpiThemeParameter removeObj)
{
	if (removeObj == null)
	{
		return;
	}

	if (m_reverseKpiThemeParameterCache != null)
	{
		synchronized (this)
		{
			if (m_reverseKpiThemeParameterCache != null)
			{
				m_reverseKpiThemeParameterCache.remove(removeObj);
				if (m_reverseKpiThemeParameterCache.isEmpty())
				{
					m_reverseKpiThemeParameterCache = null;
				}
			}
		}
	}
}


public void setUIDisplay(String uiDisplay)
{
	m_uiDisplay = uiDisplay;
}

public void fromString(String name)
{
	setName(name);
}

public String toString()
{
	if (m_uiDisplay != null)
	{
		return m_uiDisplay;
	}
	return m_name;
}

/**
 * Collects the referrers that recorded this theme as an unloaded reference when it was unloaded,
 * and adds them back into the reverse sets.
 */
public void trackReferences()
{
	if (!isPrimaryObject())
	{
	  	return;
	}
	

	for (KpiGroup refKpiGroup : KpiGroup.getAndClearUnloadedKpiThemeRefs(this))
	{
		addRefKpiGroup(refKpiGroup);
	}

	for (KpiThemeParameter refKpiThemeParameter : KpiThemeParameter.getAndClearUnloadedKpiThemeRefs(this))
	{
		addRefKpiThemeParameter(refKpiThemeParameter);
	}

}

/**
 * Each set is taken and nulled under the lock, then walked outside it. When unloading, each
 * referrer records this theme's ID, which trackReferences later reclaims through
 * getAndClearUnloadedKpiThemeRefs.
 */
public void untrackReferences(boolean unloadingObject)
{
  if (!isPrimaryObject())
  {
  	return;
  }

	Collection<KpiGroup> reverseKpiGroupCache = new LinkedHashSet<KpiGroup>();

	synchronized (this)
	{
		if (m_reverseKpiGroupCache != null)
		{
			reverseKpiGroupCache = m_reverseKpiGroupCache;
			m_reverseKpiGroupCache = null;
		}
	}

	if (unloadingObject)
	{
		for (KpiGroup reverseKpiGroup : reverseKpiGroupCache)
		{
			reverseKpiGroup.addUnloadedKpiThemeRef(getID());
		}
	}

	Collection<KpiThemeParameter> reverseKpiThemeParameterCache = new LinkedHashSet<KpiThemeParameter>();

	synchronized (this)
	{
		if (m_reverseKpiThemeParameterCache != null)
		{
			reverseKpiThemeParameterCache = m_reverseKpiThemeParameterCache;
			m_reverseKpiThemeParameterCache = null;
		}
	}

	if (unloadingObject)
	{
		for (KpiThemeParameter reverseKpiThemeParameter : reverseKpiThemeParameterCache)
		{
			reverseKpiThemeParameter.addUnloadedKpiThemeRef(getID());
		}
	}
}

/**
 * Works on copied arrays, so deletions that remove entries from the reverse sets do not disturb
 * the loops. Children already marked deleted are skipped.
 */
protected void deleteCascade()
{
	int index;

	KpiGroup[] m_kpiThemeKpiGroupList = getKpiGroups();
	for (index = 0; index < m_kpiThemeKpiGroupList.length; index++)
	{
		if (!m_kpiThemeKpiGroupList[index].isDeletedObject())
		{
			m_kpiThemeKpiGroupList[index].delete();
		}
	}

	KpiThemeParameter[] m_kpiThemeKpiThemeParameterList = getKpiThemeParameters();
	for (index = 0; index < m_kpiThemeKpiThemeParameterList.length; index++)
	{
		if (!m_kpiThemeKpiThemeParameterList[index].isDeletedObject())
		{
			m_kpiThemeKpiThemeParameterList[index].delete();
		}
	}

}

public boolean equals(int uniqueID)
{
	if (matchObjectID(uniqueID))
	{
		return true;
	}
	
	return false;
}

/**
 * Two themes are equal when this object's ID matches the other's real ID or its temporary ID, so
 * an object still matches after its temporary ID is replaced.
 */
public boolean equals(Object thatObject)
{
	if (this == thatObject)
	{
		return true;
	}

	if (!(thatObject instanceof KpiTheme))
	{
		return false;
	}
	KpiTheme aObject = (KpiTheme)thatObject;

	if (matchObjectID(aObject.getID()) ||
	    matchObjectID(aObject.getObjectTempID()))
	{
		return true;
	}

	return false;
}


/**
 * Equality depends on IDs that can change, and a constant hash stays consistent with that
 * equality.
 */
public int hashCode()
{
	return 0;
}

public boolean updateObjectID(Class<? extends DataObject> objectType, int objectTempID, String objectNewID)
{
	boolean updatedObjectID = false;

	// Matches on the temporary ID and the exact runtime class, so a subclass instance is not
	// updated.
	if ((m_objectTempID == objectTempID)
		&& objectType.equals(this.getClass()))
	{
		setID(Integer.valueOf(objectNewID));
		updatedObjectID = true;
	}

  DataObject beforeChangedClone = m_beforeChangedClone;
	if (beforeChangedClone != null)
	{
	  // The before-change clone receives the same new ID, then drops its reverse references
	  // without recording unloaded ones, because the argument is false.
	  beforeChangedClone.updateObjectID(objectType, objectTempID, objectNewID);
		beforeChangedClone.untrackReferences(false);
	}

	return updatedObjectID;
}

public DataObject cloneDataObject()
{
	KpiTheme cloneObj = new KpiTheme((KpiTheme)m_primaryObject);
	cloneObj.fromKpiTheme(this, true);
	return cloneObj;
}

public void fromDataObject(DataObject importObj)
{
	fromKpiTheme((KpiTheme)importObj, true);
}

/**
 * The ID is set only when positive, so a zero never overwrites a real ID. The flags are copied
 * after setID and setName because both setters recompute them. Importing from anything other than
 * the primary object marks every field modified.
 */
public void fromKpiTheme(KpiTheme importObj, boolean copyIDs)
{
	if (copyIDs)
	{
		m_objectTempID = importObj.m_objectTempID;

		if (importObj.getID() > 0)
		{
			setID(importObj.getID());
		}

		m_idModified = importObj.m_idModified;
	}

	setName(importObj.getName());
	m_nameModified = importObj.m_nameModified;

	if (importObj != m_primaryObject)
	{
		markAllModifiedFlags();
	}
}

public void fromNetObject(NetObject importObj)
{
	// On the first receive the object counts as new during the import, so markModified does not
	// fire while the setters run.
	if (!m_hasBeenReceived)
	{
		m_newObject = true;
	}

	// A missing or non-positive ID leaves the current ID in place, and the name changes only when
	// the message carries it.
	if (importObj.getInt("ID") > 0)
	{
		setID(importObj.getInt("ID"));
	}

	if (importObj.contains("Name"))
	{
		setName(importObj.getString("Name"));
	}

	trackReferences();

	m_newObject = false;
	m_hasBeenReceived = true;
}

public void toNetObject(NetObject exportObj)
{
	// Only changed fields are written. The temporary ID goes with the ID so the receiver can pair
	// them.
	if (m_idModified)
	{
		exportObj.putInt("TempID", m_objectTempID);
		exportObj.putInt("ID", m_id);
	}

	if (m_nameModified)
	{
		exportObj.putString("Name", m_name);
	}

}

/**
 * Returns null for any type other than the two child classes. The cast to T is unchecked.
 */
public <T extends DataObject> T objectFactory(Class<T> objectType)
{
	if (KpiThemeParameter.class.equals(objectType))
	{
		KpiThemeParameter newObject = new KpiThemeParameter(m_dataAccess, this, false);
		return (T)newObject;
	}

	if (KpiThemeParameterConfig.class.equals(objectType))
	{
		KpiThemeParameterConfig newObject = new KpiThemeParameterConfig(m_dataAccess, this, false);
		return (T)newObject;
	}

	return null;
}

public KpiThemeParameter[] allKpiThemeParameter()
{
	DataObject[] objects = getTrackingObjects(KpiThemeParameter.class);

	if (objects != null)
	{
		KpiThemeParameter[] managedObjects = new KpiThemeParameter[objects.length];

		for (int iObj = 0; iObj < objects.length; iObj++)
		{
			managedObjects[iObj] = (KpiThemeParameter)objects[iObj];
		}

		return managedObjects;
	}

	return new KpiThemeParameter[0];
}

/**
 * Links the new parameter to this theme right away, while newKpiThemeParameterConfig does not.
 */
public KpiThemeParameter newKpiThemeParameter()
{
	KpiThemeParameter newObject = new KpiThemeParameter(m_dataAccess, this, true);
	
	newObject.setKpiTheme(this);

	return newObject;
}

public KpiThemeParameterConfig[] allKpiThemeParameterConfig()
{
	DataObject[] objects = getTrackingObjects(KpiThemeParameterConfig.class);

	if (objects != null)
	{
		KpiThemeParameterConfig[] managedObjects = new KpiThemeParameterConfig[objects.length];

		for (int iObj = 0; iObj < objects.length; iObj++)
		{
			managedObjects[iObj] = (KpiThemeParameterConfig)objects[iObj];
		}

		return managedObjects;
	}

	return new KpiThemeParameterConfig[0];
}

public KpiThemeParameterConfig newKpiThemeParameterConfig()
{
	KpiThemeParameterConfig newObject = new KpiThemeParameterConfig(m_dataAccess, this, true);

	return newObject;
}

}
