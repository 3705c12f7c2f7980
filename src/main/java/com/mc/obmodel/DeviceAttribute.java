/*
 * Represents a device attribute with an attribute key, a description and an integer ID, each
 * paired with a modified flag that decides which fields toNetObject sends. It keeps a reverse
 * cache of the DeviceAttributeValue objects that point at it. trackReferences fills that cache
 * when a network object is received, untrackReferences empties it and can hand entries back as
 * unloaded references, and deleteCascade deletes them. IDs move from a temporary ID to an assigned
 * one through setID and updateObjectID. Cache access locks on the instance.
 */
package com.mc.obmodel;

import com.mc.common.model.AbstractDataObjectKey;
import com.mc.net.NetObject;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

public class DeviceAttribute extends DataCollection {
	/**
	 * Objects that are already modified, new or not primary are left alone; every other object is
	 * marked by the superclass.
	 */
	protected void markModified(DataTransaction joinTransaction)
	{
		// objects that are already modified or new need no marking
		if (isModifiedObject() || isNewObject()) {
			return;
		}

		// cannot modify an obsolete object
		if(!isPrimaryObject())
		{
			return;
		}

		super.markModified(joinTransaction);

		if(!isReceivedObject())
		{
			return;
		}
	}

	public DeviceAttribute(DataAccess dataAccess, boolean newClientObject) {
		super(dataAccess, newClientObject, AbstractDataObjectKey.Type.INT);
	}

	public DeviceAttribute(DataAccess dataAccess, DataCollection parentCollection, boolean newClientObject) {
		super(dataAccess, parentCollection, newClientObject, AbstractDataObjectKey.Type.INT);
	}

	public DeviceAttribute(DeviceAttribute primaryObject) {
		super(primaryObject);
	}

	/**
	 * Text returned by toString when set; while it is null, toString gives "<unnamed>".
	 */
	protected String m_uiDisplay = null;

	/**
	 * Used by fromDeviceAttribute when copying from an object other than the primary, so that
	 * toNetObject sends every field.
	 */
	protected void markAllModifiedFlags()
	{
		m_attributeKeyModified = true;
		m_descriptionModified = true;
		m_idModified = true;
	}

	protected void clearModifiedFlags()
	{
		m_attributeKeyModified = false;
		m_descriptionModified = false;
		m_idModified = false;
	}

	public String getIDString()
	{
		return String.valueOf(getID());
	}

	/**
	 * Integer.valueOf throws NumberFormatException on non-numeric text, and the boxed result is
	 * unboxed into setID.
	 */
	public void setIDString(String newID)
	{
		setID(Integer.valueOf(newID));
	}

	private String m_attributeKey = null;
	private boolean m_attributeKeyModified;
	private String m_description = null;
	private boolean m_descriptionModified;
	private int m_id = 0;
	private boolean m_idModified;

	public String getAttributeKey()
	{
		return m_attributeKey;
	}

	public void setAttributeKey(String newValue)
	{
		m_attributeKeyModified = checkModified(m_attributeKey, newValue, m_attributeKeyModified);
		m_attributeKey = newValue;
	}

	public String getDescription()
	{
		return m_description;
	}

	public void setDescription(String newValue)
	{
		m_descriptionModified = checkModified(m_description, newValue, m_descriptionModified);
		m_description = newValue;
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
	 * An unassigned ID of zero falls back to the temporary ID, so a new object can still be
	 * identified before it gets a real ID.
	 */
	public int getID()
	{
		if (m_id == 0)
		{
			return getObjectTempID();
		}

		return m_id;
	}

	/**
	 * Example: with m_id 0, m_objectTempID -1 and newValue 42, the object is untracked, none of
	 * the three check conditions hold so m_idModified keeps its value, and the object is
	 * re-tracked under 42.
	 */
	public void setID(int newValue)
	{
		// untrack the object while it has no assigned ID
		if(m_id <= 0 || m_id != newValue)
		{
			unTrackObject();
		}

		// only check for modification if tempID isn't set - otherwise, if the transaction is rolled back this causes problems
		if((newValue <= 0) || (m_objectTempID >= 0) || (m_id > 0))
		{
			m_idModified = checkModified(m_id, newValue, m_idModified);
		}

		m_id = newValue;

		// A zero or negative value leaves m_objectIDLatch untouched.
		if (m_id > 0)
		{
			m_objectIDLatch.countDown();
		}

		// re-track the object under its current ID
		trackObject();
	}

	/**
	 * Created on first use and reset to null when it empties or is swapped out, so null means
	 * there are no references.
	 */
	private Collection<DeviceAttributeValue> m_reverseDeviceAttributeValueCache = null;

	/**
	 * The collection is loaded first, and the cache is then copied under the lock, so callers get
	 * a snapshot array that later cache changes do not affect; a null cache gives an empty array.
	 */
	public DeviceAttributeValue[] getDeviceAttributeValues()
	{
		Set<DeviceAttributeValue> returnObjects = new LinkedHashSet<DeviceAttributeValue>();

		loadCollection();

		// The outer check skips locking when there are no references, and the inner check covers a
		// removal or untrack that nulled the cache in the meantime.
		if (m_reverseDeviceAttributeValueCache != null)
		{
			synchronized (this)
			{
				if (m_reverseDeviceAttributeValueCache != null)
				{
					returnObjects.addAll(m_reverseDeviceAttributeValueCache);
				}
			}
		}

		return returnObjects.toArray(new DeviceAttributeValue[0]);
	}

	/**
	 * Null and non-primary values are ignored, and because the cache is a set, a duplicate add has
	 * no effect.
	 */
	public void addRefDeviceAttributeValue(DeviceAttributeValue addObj)
	{
		if (addObj == null)
		{
			return;
		}

		// only primary objects should be added to cache objects
		if (!addObj.isPrimaryObject()) {return;}

		if (m_reverseDeviceAttributeValueCache == null)
		{
			synchronized (this)
			{
				if (m_reverseDeviceAttributeValueCache == null)
				{
					m_reverseDeviceAttributeValueCache = new LinkedHashSet<DeviceAttributeValue>();
				}
			}
		}

		// The cache is checked again under the lock because a concurrent removal may have emptied
		// it and set it to null after it was created.
		synchronized (this)
		{
			if (m_reverseDeviceAttributeValueCache == null)
			{
				m_reverseDeviceAttributeValueCache = new LinkedHashSet<DeviceAttributeValue>();
			}
			m_reverseDeviceAttributeValueCache.add(addObj);
		}
	}

	/**
	 * Removing the last reference sets the cache back to null.
	 */
	void removeRefDeviceAttributeValue(DeviceAttributeValue removeObj)
	{
		if(removeObj == null)
		{
			return;
		}

		if (m_reverseDeviceAttributeValueCache != null)
		{
			synchronized (this)
			{
				if (m_reverseDeviceAttributeValueCache != null)
				{
					m_reverseDeviceAttributeValueCache.remove(removeObj);
					if (m_reverseDeviceAttributeValueCache.isEmpty())
					{
						m_reverseDeviceAttributeValueCache = null;
					}
				}
			}
		}
	}

	public void setUIDisplay(String uiDisplay)
	{
		m_uiDisplay = uiDisplay;
	}

	public String toString()
	{
		if (m_uiDisplay != null)
		{
			return m_uiDisplay;
		}

		return "<unnamed>";
	}

	/**
	 * Moves the DeviceAttributeValue references that are held as unloaded for this attribute into
	 * the reverse cache.
	 */
	public void trackReferences()
	{
		// only primary objects should call this method
		if(!isPrimaryObject()) {return;}

		for(DeviceAttributeValue refObj : DeviceAttributeValue.getAndClearUnloadedDeviceAttributeRefs(this))
		{
			addRefDeviceAttributeValue(refObj);
		}
	}

	public void untrackReferences(boolean unloadingObject)
	{
		// only primary objects should call this method
		if(!isPrimaryObject()) {return;}

		// The cache is swapped out under the lock so that the loop below runs without holding it;
		// with no cache, the empty set makes the loop do nothing.
		Collection<DeviceAttributeValue> reverseDeviceAttributeValueCache = new LinkedHashSet<DeviceAttributeValue>();
		synchronized(this)
		{
			if(m_reverseDeviceAttributeValueCache != null)
			{
				reverseDeviceAttributeValueCache = m_reverseDeviceAttributeValueCache;
				m_reverseDeviceAttributeValueCache = null;
			}
		}

		// Only on unload are references recorded back by ID, so a later trackReferences can
		// reclaim them; otherwise they are simply dropped.
		if(unloadingObject)
		{
			// set all of the reverse cached items as unloaded references
			for(DeviceAttributeValue myRef : reverseDeviceAttributeValueCache)
			{
				myRef.addUnloadedDeviceAttributeRef(getID());
			}
		}
	}

	/**
	 * The loop walks a snapshot array, so deletions that change the cache do not disturb it, and
	 * values already deleted are skipped.
	 */
	protected void deleteCascade()
	{
		// perform a cascade delete - delete all child objects of this object
		DeviceAttributeValue m_deviceAttributeDeviceAttributeValueList[] = getDeviceAttributeValues();
		for(int index = 0; index < m_deviceAttributeDeviceAttributeValueList.length; index++)
		{
			if(!m_deviceAttributeDeviceAttributeValueList[index].isDeletedObject())
			{
				m_deviceAttributeDeviceAttributeValueList[index].delete();
			}
		}
	}

	public boolean equals(int uniqueID)
	{
		// check for an object ID or temp object ID match
		if(matchObjectID(uniqueID))
		{
			return true;
		}

		return false;
	}

	/**
	 * Two attributes match when this object's IDs match the other's assigned ID or its temporary
	 * ID.
	 */
	public boolean equals(Object thatObject)
	{
		if (this == thatObject)
		{
			return true;
		}

		if (!(thatObject instanceof DeviceAttribute))
		{
			return false;
		}

		DeviceAttribute aObject = (DeviceAttribute)thatObject;

		// check for an object ID or temp object ID match
		if((!matchObjectID(aObject.getID())) && (!matchObjectID(aObject.getObjectTempID()))) {return false;}

		return true;
	}

	/**
	 * The hash is constant because equality depends on IDs that change as temporary IDs are
	 * replaced.
	 */
	public int hashCode()
	{
		return 0;
	}

	/**
	 * Example: with m_objectTempID 5, the call updateObjectID(DeviceAttribute.class, 5, "42") runs
	 * setID(42) and returns true, while a subclass instance fails the exact class match. The
	 * before-changed clone is updated and untracked whether or not this object matched.
	 */
	public boolean updateObjectID(Class<? extends DataObject> objectType, int objectTempID, String objectNewID)
	{
		// only update when this object matches the type and temp ID
		boolean updatedObjectID = false;
		if((m_objectTempID == objectTempID) && (objectType.equals(getClass())))
		{
			setID(Integer.valueOf(objectNewID));
			updatedObjectID = true;
		}

		// if we are tracking a changed clone, also update the object ID in that clone
		DataObject beforeChangedClone = m_beforeChangedClone;
		if(beforeChangedClone != null)
		{
			beforeChangedClone.updateObjectID(objectType, objectTempID, objectNewID);
			beforeChangedClone.untrackReferences(false);
		}

		return updatedObjectID;
	}

	/**
	 * The clone shares this object's primary object and copies its values and IDs.
	 */
	public DataObject cloneDataObject()
	{
		DeviceAttribute cloneObj = new DeviceAttribute((DeviceAttribute)m_primaryObject);
		cloneObj.fromDeviceAttribute(this, true);
		return cloneObj;
	}

	public void fromDataObject(DataObject importObj)
	{
		fromDeviceAttribute((DeviceAttribute)importObj, true);
	}

	/**
	 * The setters run first, and the flags are then overwritten with the source's, so the copy
	 * keeps the source's modified state. Only a positive source ID is copied, which avoids setting
	 * this ID to zero.
	 */
	public void fromDeviceAttribute(DeviceAttribute importObj, boolean copyIDs)
	{
		setAttributeKey(importObj.getAttributeKey());
		m_attributeKeyModified = importObj.m_attributeKeyModified;
		setDescription(importObj.getDescription());
		m_descriptionModified = importObj.m_descriptionModified;
		if (copyIDs)
		{
			// The temporary ID is copied before setID because setID's modification check reads
			// m_objectTempID.
			m_objectTempID = importObj.m_objectTempID;
			if(importObj.getID() > 0)
			{
				setID(importObj.getID());
			}
			m_idModified = importObj.m_idModified;
		}

		if (importObj != m_primaryObject)
		{
			markAllModifiedFlags();
		}
	}

	/**
	 * A field is set only when it is present in the message, and the ID only when it is positive.
	 * m_newObject is true during the update for an object never received before.
	 */
	public void fromNetObject(NetObject importObj)
	{
		if (!m_hasBeenReceived)
		{
			m_newObject = true;
		}

		if (importObj.getInt("ID") > 0)
		{
			setID(importObj.getInt("ID"));
		}

		if (importObj.contains("AttributeKey"))
		{
			setAttributeKey(importObj.getString("AttributeKey"));
		}

		if (importObj.contains("Description"))
		{
			setDescription(importObj.getString("Description"));
		}

		// retrieve internal cache information from the DataObject if we are receiving from the server
				trackReferences();

		// clear the new object flag
		m_newObject = false;
		m_hasBeenReceived = true;
	}

	/**
	 * Only modified fields are written, and a changed ID sends the temporary ID with it so the
	 * receiver can match the two.
	 */
	public void toNetObject(NetObject exportObj)
	{
		if (m_attributeKeyModified)
		{
		 exportObj.putString("AttributeKey", m_attributeKey);
		}
		if (m_descriptionModified)
		{
		 exportObj.putString("Description", m_description);
		}

		if (m_idModified)
		{
			exportObj.putInt("TempID", m_objectTempID);
			exportObj.putInt("ID", m_id);
		}

	}

	/**
	 * Only DeviceAttributeValue is supported, created as a child of this attribute with
	 * newClientObject false; any other type gives null.
	 */
	@SuppressWarnings("unchecked")
	public <T extends DataObject> T objectFactory(Class<T> objectType)
	{
		T returnObj = null;

		if (DeviceAttributeValue.class.equals(objectType))
		{
			DeviceAttributeValue newObject = new DeviceAttributeValue(m_dataAccess, this, false);
			returnObj = (T) newObject;
			return returnObj;
		}

		return returnObj;
	}

	/**
	 * The tracked objects are cast into a typed array, and a null result from getTrackingObjects
	 * gives an empty array.
	 */
	public DeviceAttributeValue[] allDeviceAttributeValue()
	{
		DataObject objects[] = getTrackingObjects(DeviceAttributeValue.class);

		if (objects != null)
		{
			DeviceAttributeValue managedObjects[] = new DeviceAttributeValue[objects.length];
			for(int iObj = 0; iObj < objects.length; iObj++)
			{
				managedObjects[iObj] = (DeviceAttributeValue)objects[iObj];
			}

			return managedObjects;
		}

		return new DeviceAttributeValue[0];
	}

	/**
	 * Creates a client-side value and links it to this attribute.
	 */
	public DeviceAttributeValue newDeviceAttributeValue()
	{
		DeviceAttributeValue newObject = new DeviceAttributeValue(m_dataAccess, this, true);
		newObject.setDeviceAttribute(this);
		return newObject;
	}
}
