/*
 * DeviceGroup holds a device group record (creation date, key, integer ID, name), with a modified
 * flag per field, plus a reverse cache of the DeviceGroupKnownIssue objects linked to it. Setters
 * update the flags through checkModified, so toNetObject exports only changed fields.
 * fromNetObject applies received fields, then calls trackReferences to pick up issue links that
 * were parked while this group was unloaded. Until a positive ID is set, the ID falls back to the
 * temporary ID, and setID untracks and re-tracks the object around each change. As a collection,
 * it also creates and lists child groups and issues that share its DataAccess.
 */
package com.mc.obmodel;

import com.mc.common.model.AbstractDataObjectKey;
import com.mc.net.NetObject;

import java.sql.Date;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

public class DeviceGroup extends  DataCollection
{
	public DeviceGroup(DataAccess dataAccess,boolean newClientObject)
	{
		super(dataAccess,newClientObject,AbstractDataObjectKey.Type.INT);
	}

	public DeviceGroup(DataAccess dataAccess,DataCollection parentCollection,boolean newClientObject)
	{
		super(dataAccess,parentCollection,newClientObject,AbstractDataObjectKey.Type.INT);
	}

	public DeviceGroup(DeviceGroup primaryObject) { super(primaryObject); }

	@Override
	protected void markModified(DataTransaction joinTransaction)
	{
		// Only a primary object that is neither already modified nor new is passed on to the base
		// class.
		if (isModifiedObject())
			return;
		if (isNewObject())
			return;
		if (!isPrimaryObject())
			return;
		super.markModified(joinTransaction);
		if (!isReceivedObject())
		{
		}
	}

	protected String m_uiDisplay = null;

	/**
	 * Defaults to construction time, so a group that is never given a date still carries one.
	 */
	private Date m_createdAt = new Date(System.currentTimeMillis());
	private boolean m_createdAtModified;
	private String m_deviceGroupKey = null;
	private boolean m_deviceGroupKeyModified;
	private int m_id = 0;
	private boolean m_idModified;
	private String m_name = null;
	private boolean m_nameModified;

	@Override
	protected void markAllModifiedFlags()
	{
		m_createdAtModified = true;
		m_deviceGroupKeyModified = true;
		m_idModified = true;
		m_nameModified = true;
	}
	@Override
	protected void clearModifiedFlags()
	{
		m_createdAtModified = false;
		m_deviceGroupKeyModified = false;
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
		// Integer.valueOf throws NumberFormatException for non-numeric text, so the ID is left
		// unchanged.
		setID(Integer.valueOf(newID));
	}

	public java.sql.Date getCreatedAt()
	{
		if (m_createdAt != null)
			return (Date) m_createdAt.clone();
		return null;
	}
	public void setCreatedAt()
	{
		setCreatedAt(new Date(new java.util.Date().getTime()));
	}
	public String getCreatedAtString() { return (m_createdAt != null) ? m_createdAt.toString() : null; }
	public void setCreatedAt(java.sql.Date newValue)
	{
		// checkModified is called before the assignment so that it compares the old value with the
		// new one; the flag it returns is kept.
		m_createdAtModified = checkModified(m_createdAt,newValue,m_createdAtModified);
		m_createdAt = newValue;
	}

	public String getDeviceGroupKey()
	{
		return m_deviceGroupKey;
	}
	public void setDeviceGroupKey(String newValue)
	{
		m_deviceGroupKeyModified = checkModified(m_deviceGroupKey,newValue,m_deviceGroupKeyModified);
		m_deviceGroupKey = newValue;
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
		// An m_id of 0 means no real ID yet, so the temporary ID stands in for it.
		if (m_id == 0)
			return getObjectTempID();
		return m_id;
	}
	public void setID(int newValue)
	{
		// The object is untracked under its old ID here and re-tracked under the new one at the
		// end of the method.
		if (m_id <= 0 || m_id != newValue)
			unTrackObject();
		// When a positive ID replaces a negative temp ID and there is no earlier positive ID, the
		// flag is left as it was. For example, temp -3 receiving ID 17 leaves m_idModified
		// unchanged.
		if ((newValue <= 0) || (m_objectTempID >= 0) || (m_id > 0))
			m_idModified = checkModified(m_id,newValue,m_idModified);
		m_id = newValue;
		// Any waiters on the latch are released once a real, positive ID exists.
		if (m_id > 0)
			m_objectIDLatch.countDown();
		trackObject();
	}

	@Override
	public String getName()
	{
		return m_name;
	}
	public void setName(String newValue)
	{
		// A 120-character name is stored as its first 100 characters.
		if ((newValue != null) && (newValue.length() > 100))	// limit with length
			newValue = newValue.substring(0,100);
		m_nameModified = checkModified(m_name,newValue,m_nameModified);
		m_name = newValue;
	}

	private Collection<DeviceGroupKnownIssue> m_reverseDeviceGroupKnownIssueCache = null;

	public DeviceGroupKnownIssue[] getDeviceGroupKnownIssues()
	{
		Set<DeviceGroupKnownIssue> returnObjects = new LinkedHashSet<DeviceGroupKnownIssue>();
		// The collection is loaded first so that the cache reflects every linked issue.
		loadCollection();
		if (m_reverseDeviceGroupKnownIssueCache != null)
		{
			// The cache is copied under the lock, so callers get a snapshot array in insertion
			// order, or an empty array when there is no cache.
			synchronized (this)
			{
				if (m_reverseDeviceGroupKnownIssueCache != null)
					returnObjects.addAll(m_reverseDeviceGroupKnownIssueCache);
			}
		}
		return returnObjects.toArray(new DeviceGroupKnownIssue[] {});
	}

	public void addRefDeviceGroupKnownIssue(DeviceGroupKnownIssue addObj)
	{
		if (addObj == null)
			return;
		// Non-primary copies, such as clones, are never recorded as references.
		if (!addObj.isPrimaryObject())
			return;
		if (m_reverseDeviceGroupKnownIssueCache == null)
		{
			synchronized (this)
			{
				if (m_reverseDeviceGroupKnownIssueCache == null)
					m_reverseDeviceGroupKnownIssueCache = new LinkedHashSet<DeviceGroupKnownIssue>();
			}
		}
		// The add repeats the null check inside the lock because removeRefDeviceGroupKnownIssue
		// may set the cache to null between the two locked blocks.
		synchronized (this)
		{
			if (m_reverseDeviceGroupKnownIssueCache == null)
				m_reverseDeviceGroupKnownIssueCache = new LinkedHashSet<DeviceGroupKnownIssue>();
			m_reverseDeviceGroupKnownIssueCache.add(addObj);
		}
	}

	void removeRefDeviceGroupKnownIssue(DeviceGroupKnownIssue removeObj)
	{
		if (removeObj == null)
			return;
		if (m_reverseDeviceGroupKnownIssueCache != null)
		{
			synchronized (this)
			{
				if (m_reverseDeviceGroupKnownIssueCache != null)
				{
					m_reverseDeviceGroupKnownIssueCache.remove(removeObj);
					// An empty cache is reset to null, which getDeviceGroupKnownIssues treats as
					// having no issues.
					if (m_reverseDeviceGroupKnownIssueCache.isEmpty())
						m_reverseDeviceGroupKnownIssueCache = null;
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
		// The UI display text takes priority; otherwise the name is returned, which may be null.
		if (m_uiDisplay != null)
			return m_uiDisplay;
		return m_name;
	}

	@Override
	public void trackReferences()
	{
		if (!isPrimaryObject())
			return;
		// Issues that recorded this group's ID while it was unloaded are taken back into the
		// cache.
		for (DeviceGroupKnownIssue refDeviceGroupKnownIssue : DeviceGroupKnownIssue.getAndClearUnloadedDeviceGroupRefs(this))
		{
			addRefDeviceGroupKnownIssue(refDeviceGroupKnownIssue);
		}
	}

	@Override
	public void untrackReferences(boolean unloadingObject)
	{
		if (!isPrimaryObject())
			return;
		Collection<DeviceGroupKnownIssue> reverseDeviceGroupKnownIssueCache = new LinkedHashSet<DeviceGroupKnownIssue>();
		// The cache is detached under the lock and then iterated outside it.
		synchronized (this)
		{
			if (m_reverseDeviceGroupKnownIssueCache != null)
			{
				reverseDeviceGroupKnownIssueCache = m_reverseDeviceGroupKnownIssueCache;
				m_reverseDeviceGroupKnownIssueCache = null;
			}
		}

		if (unloadingObject)
		{
			// When unloading, each issue keeps this group's ID so that a later trackReferences can
			// restore the link.
			for (DeviceGroupKnownIssue reverseDeviceGroupKnownIssue : reverseDeviceGroupKnownIssueCache)
			{
				reverseDeviceGroupKnownIssue.addUnloadedDeviceGroupRef(getID());
			}
		}
	}

	@Override
	protected void deleteCascade()
	{
		// The work runs over a snapshot array, so deletions that change the cache do not disturb
		// the loop; issues already deleted are skipped.
		DeviceGroupKnownIssue[] m_deviceGroupDeviceGroupKnownIssueList = getDeviceGroupKnownIssues();
		for (int index = 0;index < m_deviceGroupDeviceGroupKnownIssueList.length;index++)
		{
			if (!m_deviceGroupDeviceGroupKnownIssueList[index].isDeletedObject())
				m_deviceGroupDeviceGroupKnownIssueList[index].delete();
		}
	}

	@Override
	public boolean equals(int uniqueID)
	{
		if (matchObjectID(uniqueID))
			return true;
		return false;
	}

	@Override
	public boolean equals(Object thatObject)
	{
		if (this==thatObject)
			return true;
		if (thatObject instanceof DeviceGroup)
		{
			DeviceGroup aObject = (DeviceGroup)thatObject;
			// A match on either the real ID or the temporary ID counts, so the same group is found
			// before and after it receives its real ID.
			if (matchObjectID(aObject.getID()) || matchObjectID(aObject.getObjectTempID()))
				return true;
		}
		return false;
	}

	@Override
	public int hashCode()
	{
		// A constant hash keeps hashing consistent with equals, whose matching ID can change
		// during the object's lifetime.
		return 0;
	}

	@Override
	public boolean updateObjectID(Class<? extends DataObject> objectType,int objectTempID,String objectNewID)
	{
		boolean updatedObjectID = false;
		// The new ID is applied only when both the temporary ID and the exact class match.
		if ((m_objectTempID == objectTempID) && (objectType.equals(this.getClass())))
		{
			setID(Integer.valueOf(objectNewID));
			updatedObjectID = true;
		}
		DataObject beforeChangedClone = m_beforeChangedClone;
		if (beforeChangedClone != null)
		{
			// The before-change clone gets the new ID too, then drops its references without
			// parking them on the issues.
			beforeChangedClone.updateObjectID(objectType,objectTempID,objectNewID);
			beforeChangedClone.untrackReferences(false);	// do not unload refs
		}
		return updatedObjectID;
	}

	@Override
	public DataObject cloneDataObject()
	{
		// The clone wraps the primary object and copies this object's fields and IDs.
		DeviceGroup cloneObj = new DeviceGroup((DeviceGroup) m_primaryObject);
		cloneObj.fromDeviceGroup(this,true);
		return cloneObj;
	}

	@Override
	public void fromDataObject(DataObject importObj)
	{
		fromDeviceGroup((DeviceGroup)importObj,true);
	}

	public void fromDeviceGroup(DeviceGroup importObj,boolean copyIDs)
	{
		if (importObj.getCreatedAt() != null)
			setCreatedAt((Date) importObj.getCreatedAt().clone());
		else
			setCreatedAt(null);
		// Setters may set flags, so the source's flags are then copied over them directly.
		m_createdAtModified = importObj.m_createdAtModified;
		setDeviceGroupKey(importObj.getDeviceGroupKey());
		m_deviceGroupKeyModified = importObj.m_deviceGroupKeyModified;
		if (copyIDs)
		{
			m_objectTempID = importObj.m_objectTempID;
			// Only a positive ID is copied; otherwise the copied temp ID serves through getID.
			if (importObj.getID() > 0)
				setID(importObj.getID());
			m_idModified = importObj.m_idModified;
		}
		setName(importObj.getName());
		m_nameModified = importObj.m_nameModified;

		// A copy from anything other than the primary gets every flag set, so all fields are
		// exported.
		if (importObj != m_primaryObject)
			markAllModifiedFlags();	// transfered to a new object which does not have the modified attributes set
	}

	@Override
	public void fromNetObject(NetObject importObj)
	{
		// On first receipt, the object counts as new while the fields are applied.
		if (!m_hasBeenReceived)
			m_newObject = true;	//first time received
		// The ID is taken only when it is positive.
		if (importObj.getInt("ID") > 0)
			setID(importObj.getInt("ID"));
		if (importObj.contains("CreatedAt"))
		{
			// A CreatedAt of 0 maps to null, mirroring toNetObject, which writes 0 for a null
			// date.
			if (importObj.getLong("CreatedAt") != 0)
				setCreatedAt(new Date(importObj.getLong("CreatedAt")));
			else setCreatedAt(null);
		}
		if (importObj.contains("DeviceGroupKey"))
			setDeviceGroupKey(importObj.getString("DeviceGroupKey"));
		if (importObj.contains("Name"))
			setName(importObj.getString("Name"));

		trackReferences();
		m_newObject = false;
		m_hasBeenReceived = true;
	}

	@Override
	public void toNetObject(NetObject exportObj)
	{
		if (m_createdAtModified)
		{
			if (m_createdAt != null)
				exportObj.putLong("CreatedAt",m_createdAt.getTime());
			else
				exportObj.putLong("CreatedAt",0L);
		}
		if (m_deviceGroupKeyModified)
			exportObj.putString("DeviceGroupKey",m_deviceGroupKey);
		if (m_idModified)
		{
			// TempID is sent with ID so the receiver can match the temporary object to its real
			// ID.
			exportObj.putInt("TempID",m_objectTempID);
			exportObj.putInt("ID",m_id);
		}
		if (m_nameModified)
			exportObj.putString("Name",m_name);
	}

	@Override
	public <T extends DataObject> T objectFactory(Class<T> objectType)
	{
		if (DeviceGroup.class.equals(objectType))
		{
			DeviceGroup newObject = new DeviceGroup(m_dataAccess,this,false);
			return (T)newObject;
		}
		else if (DeviceGroupKnownIssue.class.equals(objectType))
		{
			DeviceGroupKnownIssue newObject = new DeviceGroupKnownIssue(m_dataAccess,this,false);
			return (T)newObject;
		}
		// Returns null for any type other than DeviceGroup and DeviceGroupKnownIssue.
		return null;
	}

	public DeviceGroup[] allDeviceGroup()
	{
		DataObject[] objects = getTrackingObjects(DeviceGroup.class);
		if (objects != null)
		{
			DeviceGroup[] managedObjects = new DeviceGroup[objects.length];
			for (int iObj = 0;iObj < objects.length;iObj++)
			{
				managedObjects[iObj] = (DeviceGroup) objects[iObj];
			}
			return managedObjects;
		}
		// When no objects are tracked, an empty array is returned rather than null.
		return new DeviceGroup[0];
	}

	public DeviceGroup newDeviceGroup()
	{
		DeviceGroup newObject = new DeviceGroup(m_dataAccess,this,true);
		return newObject;
	}

	public DeviceGroupKnownIssue[] allDeviceGroupKnownIssue()
	{
		DataObject[] objects = getTrackingObjects(DeviceGroupKnownIssue.class);
		if (objects != null)
		{
			DeviceGroupKnownIssue[] managedObjects = new DeviceGroupKnownIssue[objects.length];
			for (int iObj = 0;iObj < objects.length;iObj++)
			{
				managedObjects[iObj] = (DeviceGroupKnownIssue) objects[iObj];
			}
			return managedObjects;
		}
		return new DeviceGroupKnownIssue[0];
	}

	public DeviceGroupKnownIssue newDeviceGroupKnownIssue()
	{
		DeviceGroupKnownIssue newObject = new DeviceGroupKnownIssue(m_dataAccess,this,true);
		// The new issue is linked to this group from the start.
		newObject.setDeviceGroup(this);
		return newObject;
	}
}
