package com.mc.obmodel;

import com.mc.common.model.AbstractDataObjectKey;
import com.mc.net.NetObject;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

public class WireVirtual extends DataObject
{
	public WireVirtual(DataAccess dataAccess, boolean newClientObject)
	{
		super(dataAccess, newClientObject, AbstractDataObjectKey.Type.STRING);
	}

	public WireVirtual(DataAccess dataAccess, DataCollection parentCollection, boolean newClientObject)
	{
		super(dataAccess, parentCollection, newClientObject, AbstractDataObjectKey.Type.STRING);
	}

	protected String m_uiDisplay = null;

	public WireVirtual(WireVirtual primaryObject)
	{
		super(primaryObject);
	}

	@Override
	protected void markModified(DataTransaction joinTransaction)
	{
		// Only the first change to a primary object that is neither new nor already modified
		// reaches the base class.
		if(isModifiedObject() || isNewObject() || !isPrimaryObject())
		{
			return;
		}

		super.markModified(joinTransaction);

		if(!(isReceivedObject()))
		{
		}
	}

	// ///////////////////////////////////////////////////////////////////////////
	// Generated Properties
	// ///////////////////////////////////////////////////////////////////////////
	private int m_dataPosition = 0;
	private boolean m_dataPositionModified;

	@Override
	protected void markAllModifiedFlags()
	{
		// Every property must be listed here, in clearModifiedFlags, fromWireVirtual,
		// fromNetObject and toNetObject.
		m_dataPositionModified = true;
		m_idModified = true;
		m_isDataWireModified = true;
		m_minBusWidthModified = true;
	}

	@Override
    protected void clearModifiedFlags()
	{
		m_dataPositionModified = false;
		m_idModified = false;
		m_isDataWireModified = false;
		m_minBusWidthModified = false;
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

	public int getDataPosition()
	{
		return m_dataPosition;
	}

	public void setDataPosition(int newValue)
	{
		// CheckChanged
		m_dataPositionModified = checkModified(m_dataPosition, newValue, m_dataPositionModified);

		m_dataPosition = newValue;
	}

	public String getID()
	{
		// This never returns null: without an id it returns the temp id as text.
		if (m_id == null)
		{
			return String.valueOf(getObjectTempID());
		}
		else
		{
			return m_id;
		}
	}

	public void setID(String newValue)
	{
		if (m_id == null || !m_id.equals(newValue))
		{
			// The object is untracked while it has no id or when its id changes; trackObject runs
			// after the new value is stored.
			unTrackObject();
		}

		// ids are limited to 20 characters
		if(newValue != null) {
			// A 25-character value keeps its first 20 characters, and that is the value compared,
			// stored and sent.
			if(newValue.length() > 20) newValue = newValue.substring(0, 20);
		}

		// A change is recorded only when clearing the id, when the temp id is zero or above, or
		// when an id already exists. For example, with temp id -3 and no id, setID("W1") stores
		// the id but leaves m_idModified as it was.
		if(newValue == null || m_objectTempID >= 0 || (m_id != null) )
		{
			m_idModified = checkModified(m_id, newValue, m_idModified);
		}

		m_id = newValue;

		if(m_id != null)
		{
			// Waiters on the latch are released only once a non-null id is stored.
			m_objectIDLatch.countDown();
		}

		trackObject();
	}

	private String m_id = null;
	private boolean m_idModified;

	public boolean getIsDataWire()
	{
		return m_isDataWire;
	}

	public void setIsDataWire(boolean newValue)
	{
		// CheckChanged
		m_isDataWireModified = checkModified(m_isDataWire, newValue, m_isDataWireModified);

		m_isDataWire = newValue;
	}

	private boolean m_isDataWire = false;
	private boolean m_isDataWireModified;

	public int getMinBusWidth()
	{
		return m_minBusWidth;
	}

	public void setMinBusWidth(int newValue)
	{
		// CheckChanged
		m_minBusWidthModified = checkModified(m_minBusWidth, newValue, m_minBusWidthModified);

		m_minBusWidth = newValue;
	}

	private int m_minBusWidth = 0;
	private boolean m_minBusWidthModified;

	// ///////////////////////////////////////////////////////
	// /////////////////////////////////////////////////////// One-To-Many objects
	// //////////////////////////
	private Collection<WireDeviceMap>	m_reverseWireDeviceMapCache					= null;

	public WireDeviceMap[] getWireDeviceMaps()
	{
		// The result is a snapshot copied under the lock; it is an empty array, never null, when
		// there is no cache.
		Set<WireDeviceMap> returnObjects = new LinkedHashSet<WireDeviceMap>();

		// return results from cache
		if(m_reverseWireDeviceMapCache != null)
		{
			synchronized (this)
			{
				if(m_reverseWireDeviceMapCache != null)
				{
					returnObjects.addAll(m_reverseWireDeviceMapCache);
				}
			}
		}

		return returnObjects.toArray(new WireDeviceMap[0]);
	}

	/***
	 * addRefWireDeviceMap
	 *
	 * @param addObj - object to add
	 */
	public void addRefWireDeviceMap(WireDeviceMap addObj)
	{
		if (addObj == null)
		{
			return;
		}

		// if not primary object, don't add
		if (!addObj.isPrimaryObject())
		{
			return;
		}

		if (m_reverseWireDeviceMapCache == null)
		{
			synchronized (this)
			{
				if (m_reverseWireDeviceMapCache == null)
				{
					m_reverseWireDeviceMapCache = new LinkedHashSet<WireDeviceMap>();
				}
			}
		}

		synchronized (this)
		{
			if (m_reverseWireDeviceMapCache == null)
			{
				m_reverseWireDeviceMapCache = new LinkedHashSet<WireDeviceMap>();
			}
			m_reverseWireDeviceMapCache.add(addObj);
		}
	}

	void removeRefWireDeviceMap(WireDeviceMap removeObj)
	{
		if (removeObj == null)
		{
			return;
		}

		if (m_reverseWireDeviceMapCache != null)
		{
			synchronized (this)
			{
				if (m_reverseWireDeviceMapCache != null)
				{
					m_reverseWireDeviceMapCache.remove(removeObj);
					if (m_reverseWireDeviceMapCache.isEmpty())
					{
						// An emptied cache goes back to null; addRefWireDeviceMap creates a new
						// one on the next add.
						m_reverseWireDeviceMapCache = null;
					}
				}
			}
		}
	}

	// ///////////////////////////////////////////////////////////////////////////
	// Property Label
	// ///////////////////////////////////////////////////////////////////////////
	@Override
	public void setUIDisplay(String uiDisplay)
	{
		this.m_uiDisplay = uiDisplay;
	}

	@Override
	public String toString()
	{
		if (m_uiDisplay != null)
		{
			return m_uiDisplay;
		}

		// This returns the raw id, which is null until one is assigned; getID() gives the temp id
		// instead.
		return m_id;
	}

	// ///////////////////////////////////////////////////////////////////////////
	// DataObject Methods
	// ///////////////////////////////////////////////////////////////////////////
	// -------------------------------------------------------
	// trackReferences
	// Pick up the references that were saved as ids while
	// this object was unloaded.
	// -------------------------------------------------------
	@Override
	public void trackReferences()
	{
		if (!isPrimaryObject())
		{
			return;
		}

		for (WireDeviceMap refWireDeviceMap : WireDeviceMap.getAndClearUnloadedWireVirtualRefs(this))
		{
			addRefWireDeviceMap(refWireDeviceMap);
		}
	}

	// -------------------------------------------------------
	// untrackReferences
	// untrack all the reference ids.
	// - Object references in memory will be translated to
	// string ids when the object is unloaded. Do this only
	// if primary object.
	// -------------------------------------------------------
	@Override
	public void untrackReferences(boolean unloadingObject)
	{
		if (!isPrimaryObject())
		{
			return;
		}

		// fetch referenced list and clear local list immediate
		Collection<WireDeviceMap> reverseWireDeviceMapCache = new LinkedHashSet<WireDeviceMap>();
		// The cache is swapped out under the lock, so maps added concurrently go into a fresh set
		// while the old set is walked outside the lock.
		synchronized (this)
		{
			if (m_reverseWireDeviceMapCache != null)
			{
				reverseWireDeviceMapCache = m_reverseWireDeviceMapCache;
				m_reverseWireDeviceMapCache = null;
			}
		}

		// unloading object, save all object ids with referenced objects
		if (unloadingObject)
		{
			// Only when unloading are ids handed to the maps; trackReferences takes them back
			// through getAndClearUnloadedWireVirtualRefs.
			for (WireDeviceMap reverseWireDeviceMap : reverseWireDeviceMapCache)
			{
				reverseWireDeviceMap.addUnloadedWireVirtualRef(getID());
			}
		}
	}

	// -------------------------------------------------------
	// deleteCascade
	// This object has no descendants to delete.
	// -------------------------------------------------------
	@Override
	protected void deleteCascade()
	{
	}

	@Override
	public boolean equals(String uniqueID)
	{
		// Only the assigned id is compared, so an object holding just a temp id never matches;
		// uniqueID must not be null.
		if (uniqueID.equals(m_id))
		{
			return true;
		}

		return false;
	}

	// This class extends the standard equals method
	@Override
	public boolean equals(Object thatObject)
	{
		// quick return same reference object
		if (this == thatObject)
		{
			return true;
		}

		// check if other object is class of this object
		if (!(thatObject instanceof WireVirtual))
		{
			return false;
		}

		WireVirtual aObject = (WireVirtual) thatObject;
		// Equality goes through getID(), so two objects without ids match when their temp ids
		// match.
		if (aObject.getID().equals(this.getID()))
		{
			return true;
		}

		return false;
	}

	// Returns a hash code value for this object.
	// - general rules of hashcode is equals() of objects require same hashcode
	@Override
	public int hashCode()
	{
		// hashCode should be an unchanging value, otherwise storing in a hash collection
		// is compromised.
		return 0;
	}

	@Override
	public boolean updateObjectID(Class<? extends DataObject> objectType, int objectTempID, String objectNewID)
	{
		boolean updatedObjectID = false;

		if (m_objectTempID == objectTempID && objectType.equals(getClass()))
		{
			setID(objectNewID);
			updatedObjectID = true;
		}

		// Clone exists. Update the clone as well
		DataObject beforeChangedClone = m_beforeChangedClone;
		if (beforeChangedClone != null)
		{
			beforeChangedClone.updateObjectID(objectType, objectTempID, objectNewID);
			// The clone is untracked without unloading, so no ids are handed to referenced maps.
			beforeChangedClone.untrackReferences(false);
		}

		return updatedObjectID;
	}

	// clone new object that is used for non-componentized transient data
	@Override
	public DataObject cloneDataObject()
	{
		// The clone shares this object's primary; since the source is not that primary, every flag
		// ends up set.
		WireVirtual cloneObj = new WireVirtual((WireVirtual) m_primaryObject);
		cloneObj.fromWireVirtual(this, true);

		return cloneObj;
	}

	// copy all information from importObj into this object
	@Override
	public void fromDataObject(DataObject importObj)
	{
		fromWireVirtual((WireVirtual) importObj, true);
	}

	public void fromWireVirtual(WireVirtual importObj, boolean copyIDs)
	{
		setDataPosition(importObj.getDataPosition());
		// The setter may already have set the flag through checkModified, so the source's flag is
		// copied over it afterwards.
		m_dataPositionModified = importObj.m_dataPositionModified;

		if (copyIDs)
		{
			// The temp id is copied before setID runs, so the modification check in setID sees the
			// source's temp id.
			this.m_objectTempID = importObj.m_objectTempID;

			if(importObj.m_id != null)
			{
				this.setID(importObj.m_id);
			}

			m_idModified = importObj.m_idModified;
		}

		setIsDataWire(importObj.getIsDataWire());
		m_isDataWireModified = importObj.m_isDataWireModified;
		setMinBusWidth(importObj.getMinBusWidth());
		m_minBusWidthModified = importObj.m_minBusWidthModified;

		// copying from another object than the primary marks every field modified
		if (importObj != this.m_primaryObject)
		{
			this.markAllModifiedFlags();
		}
	}

	// update object with the fields present in importObj
	@Override
	public void fromNetObject(NetObject importObj)
	{
		// Until the first receive completes, the object is flagged new while the setters below
		// run; later imports leave the flag alone.
		if(!m_hasBeenReceived) m_newObject = true;

		// Only fields present in importObj are applied; absent fields keep their current values.
		if (importObj.contains("DataPosition")) setDataPosition(importObj.getInt("DataPosition"));
		if (importObj.contains("ID")) setID(importObj.getString("ID"));
		if (importObj.contains("IsDataWire")) setIsDataWire(importObj.getBool("IsDataWire"));
		if (importObj.contains("MinBusWidth")) setMinBusWidth(importObj.getInt("MinBusWidth"));
		// trackReferences - add to refcache without replacing list (will cause conflicts)
		trackReferences();

		m_newObject = false;
		m_hasBeenReceived = true;
	}

	// write the modified fields into exportObj
	@Override
	public void toNetObject(NetObject exportObj)
	{
		// Only modified fields are written, so with no flags set nothing is written; the flags are
		// not cleared here.
		if (m_dataPositionModified) exportObj.putInt("DataPosition", m_dataPosition);
		if (m_idModified) exportObj.putString("ID", m_id);
		if (m_isDataWireModified) exportObj.putBool("IsDataWire", m_isDataWire);
		if (m_minBusWidthModified) exportObj.putInt("MinBusWidth", m_minBusWidth);
	}
}
