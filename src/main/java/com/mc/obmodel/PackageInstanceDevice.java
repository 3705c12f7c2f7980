/*
 * Models one link record between a Device and a PackageInstance, with a creation time and three
 * boolean flags. Each field has a paired _m flag that checkModified sets when the value changes,
 * and toNetObject uses those flags to choose what to send. Each of the two foreign keys keeps both
 * a numeric id and a resolved object. When findObject cannot resolve an id, the record is parked
 * in a map on DataAccess keyed by that id. The matching getAndClearUnloaded method drains that map
 * once the target object loads, and every access to the map holds the class lock. fromNetObject
 * applies the keys it receives, then calls trackReferences to register the record with its
 * targets.
 */
package com.mc.obmodel;

import com.mc.common.model.AbstractDataObjectKey;
import com.mc.net.NetObject;

import java.sql.Date;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Set;

public class PackageInstanceDevice
	extends DataObject
{
	public PackageInstanceDevice(DataAccess dataAccess, boolean newClientObject)
	{
		super(dataAccess, newClientObject, AbstractDataObjectKey.Type.INT);
	}

	public PackageInstanceDevice(DataAccess dataAccess, DataCollection parentCollection, boolean newClientObject)
	{
		super(dataAccess, parentCollection, newClientObject, AbstractDataObjectKey.Type.INT);
	}

	/**
	 * Builds a copy tied to the given primary object; cloneDataObject calls this with
	 * m_primaryObject and then copies every field value in.
	 */
	public PackageInstanceDevice(PackageInstanceDevice primaryObject)
	{
		super(primaryObject);
	}

	/**
	 * Forwards to the superclass only for a primary object that is neither new nor already
	 * modified, so repeated edits trigger it once.
	 */
	@Override
	protected void	markModified(DataTransaction joinTransaction)
	{
		if (!isModifiedObject() && !isNewObject() && isPrimaryObject())
		{
			super.markModified(joinTransaction);
			if (!isReceivedObject())
			{
			}
		}
	}

	/**
	 * Sets every change flag so the next toNetObject writes all fields; fromPackageInstanceDevice
	 * calls this when copying from anything other than the primary object.
	 */
	@Override
	protected void markAllModifiedFlags()
	{
		m_CreatedAt_m = true;
		m_DeviceID_m = true;
		m_ID_m = true;
		m_IsDataChanged_m = true;
		m_IsGhosted_m = true;
		m_IsRemote_m = true;
		m_PackageInstanceID_m = true;
	}

	/**
	 * Resets every change flag, so toNetObject writes nothing until a setter flags a field again.
	 */
	@Override
	protected void	clearModifiedFlags()
	{
		m_CreatedAt_m = false;
		m_DeviceID_m = false;
		m_ID_m = false;
		m_IsDataChanged_m = false;
		m_IsGhosted_m = false;
		m_IsRemote_m = false;
		m_PackageInstanceID_m = false;
	}

	/**
	 * Text returned by toString when it is not null; setUIDisplay stores it.
	 */
	protected String				m_uiDisplay = null;

	/**
	 * Defaults to the construction time, so an object that never receives CreatedAt still exports
	 * a timestamp once the field is flagged.
	 */
	private Date					m_CreatedAt = new Date(System.currentTimeMillis());
	private boolean					m_CreatedAt_m;

	private int						m_DeviceID = 0;
	private boolean					m_DeviceID_m;
	/**
	 * Resolved Device, or null while it is not loaded; in that case m_DeviceID is the only record
	 * of the reference.
	 */
	private Device					m_Device = null;

	private int						m_ID = 0;
	private boolean					m_ID_m;

	private boolean					m_IsDataChanged = false;
	private boolean					m_IsDataChanged_m;

	private boolean					m_IsGhosted = false;
	private boolean					m_IsGhosted_m;

	private boolean					m_IsRemote = false;
	private boolean					m_IsRemote_m;

	private int						m_PackageInstanceID = 0;
	private boolean					m_PackageInstanceID_m;
	private PackageInstance			m_PackageInstance = null;

	//
	// Basic Properties
	//

	@Override
	public String getIDString()
	{
		// Goes through getID, so an object whose real id is still 0 reports its temp id.
		return String.valueOf(getID());
	}

	@Override
	public void setIDString(String newID)
	{
		// Integer.valueOf throws NumberFormatException for null or non-numeric text.
		setID(Integer.valueOf(newID));
	}

	public Date getCreatedAt()
	{
		if (m_CreatedAt != null) {
			// A clone is returned so callers cannot change the stored Date in place.
			return (Date) m_CreatedAt.clone();
		} else {
			return null;
		}
	}

	public void setCreatedAt()
	{
		// Goes through the one-argument setter so the change flag is updated.
		setCreatedAt(new Date(new java.util.Date().getTime()));
	}

	public String getCreatedAtString()
	{
		// Returns null once CreatedAt has been set to null.
		if (m_CreatedAt == null)
		{
			return null;
		}
		return m_CreatedAt.toString();
	}

	public void setCreatedAt(Date newValue)
	{
		// The flag must be computed before the assignment, while the old value is still in the
		// field.
		m_CreatedAt_m = checkModified(m_CreatedAt, newValue, m_CreatedAt_m);
		m_CreatedAt = newValue;
	}

	public int getDeviceID()
	{
		// Prefers the loaded object's id, so a Device that has swapped its temp id for a real one
		// is reported by its new id.
		if (m_Device != null)
		{
			return m_Device.getID();
		}
		else
		{
			return m_DeviceID;
		}
	}

	public void setDeviceID(int newValue)
	{
		Device				newObj;
		
		// Resolution happens first so the steps below can decide whether the held object changes.
		newObj = m_dataAccess.findObject(Device.class, newValue);
		// mark modified
		if ((newValue > 0) && (m_DeviceID < 0) && (newObj == m_Device))
		{
		}
		else
		{
			m_DeviceID_m = checkModified(m_DeviceID, newValue, m_DeviceID_m);
		}
		// clear old object's ref
		if ((m_Device != null) && (m_Device != newObj))
		{
			m_Device.removeRefPackageInstanceDevice(this);
		}
		// remove unloaded ref
		if (newValue != m_DeviceID)
		{
			// When the id changes, this record leaves the waiting set for the old id so it is not
			// wired to that Device when it loads.
			removeUnloadedDeviceRef(m_DeviceID);
		}
		// set new ref
		if (newObj != null)
		{
			// A resolved target records this back-reference, and any waiting entry under the new
			// id is dropped so the record is not held in both places.
			newObj.addRefPackageInstanceDevice(this);
			removeUnloadedDeviceRef(newValue);
		}
		else
		{
			// An unresolved id is parked until that Device loads; an id of 0 is ignored there.
			addUnloadedDeviceRef(newValue);
		}
		m_Device = newObj;
		m_DeviceID = newValue;
	}

	public Device getDevice()
	{
		if (m_Device != null)
		{
			return m_Device;
		}
		else
		{
			return null;
		}
	}

	public void setDevice(Device newValue)
	{
		int					newID;
		
		// A null Device becomes id 0, which the unloaded-ref helpers treat as no reference.
		if (newValue != null) { newID = newValue.getID(); } else { newID = 0; }
		// Mirrors setDeviceID, but the object is supplied directly rather than looked up.
		if ((newID > 0) && (m_DeviceID < 0) && (newValue == m_Device))
		{
		}
		// mark modified
		else
		{
			m_DeviceID_m = checkModified(m_DeviceID, newID, m_DeviceID_m);
		}
		// clear old object's ref
		if ((m_Device != null) && (m_Device != newValue))
		{
			m_Device.removeRefPackageInstanceDevice(this);
		}
		// remove unloaded ref
		if (m_DeviceID != newID)
		{
			removeUnloadedDeviceRef(m_DeviceID);
		}
		// set new ref
		m_DeviceID = newID;
		if (newValue != null)
		{
			newValue.addRefPackageInstanceDevice(this);
			removeUnloadedDeviceRef(newID);
		}
		else
		{
			addUnloadedDeviceRef(newID);
		}
		m_Device = newValue;
	}

	void addUnloadedDeviceRef(int refDeviceID)
	{
		// Cleared first so the record never holds an object for an id that is only waiting.
		m_Device = null;
		if (refDeviceID == 0)
			return;
		// unloaded refs are only kept for the primary object
		if (!isPrimaryObject())
			return;
		
		// The lock is the class itself, shared by every DataAccess instance; the map is created
		// lazily, and each id maps to an insertion-ordered set of waiting records.
		synchronized (PackageInstanceDevice.class)
		{
			if (m_dataAccess.s_PackageInstanceDeviceUnloadedDeviceRefs == null)
			{
				m_dataAccess.s_PackageInstanceDeviceUnloadedDeviceRefs = new HashMap<Integer, Set<PackageInstanceDevice>>();
			}
			
			if (!m_dataAccess.s_PackageInstanceDeviceUnloadedDeviceRefs.containsKey(refDeviceID))
			{
				m_dataAccess.s_PackageInstanceDeviceUnloadedDeviceRefs.put(refDeviceID, new LinkedHashSet<PackageInstanceDevice>());
			}
			
			m_dataAccess.s_PackageInstanceDeviceUnloadedDeviceRefs.get(refDeviceID).add(this);
		}
	}

	private void removeUnloadedDeviceRef(int refDeviceID)
	{
		// The unlocked null test is a fast exit, and the test is repeated inside the lock because
		// the map can be nulled between the two checks.
		if (refDeviceID == 0)
			return;
		if (m_dataAccess.s_PackageInstanceDeviceUnloadedDeviceRefs == null)
			return;
		
		synchronized (PackageInstanceDevice.class)
		{
			if (m_dataAccess.s_PackageInstanceDeviceUnloadedDeviceRefs != null)
			{
				if (m_dataAccess.s_PackageInstanceDeviceUnloadedDeviceRefs.containsKey(refDeviceID))
				{
					m_dataAccess.s_PackageInstanceDeviceUnloadedDeviceRefs.get(refDeviceID).remove(this);
					
					// Empty sets are dropped and an empty map is set back to null, so null always
					// means nothing is waiting.
					if (m_dataAccess.s_PackageInstanceDeviceUnloadedDeviceRefs.get(refDeviceID).isEmpty())
					{
						m_dataAccess.s_PackageInstanceDeviceUnloadedDeviceRefs.remove(refDeviceID);
					}
					
					if (m_dataAccess.s_PackageInstanceDeviceUnloadedDeviceRefs.isEmpty())
					{
						m_dataAccess.s_PackageInstanceDeviceUnloadedDeviceRefs = null;
					}
				}
			}
		}
	}

	static Collection<PackageInstanceDevice> getAndClearUnloadedDeviceRefs(Device loadedDevice)
	{
		// Called with a Device that has just become available; it removes the whole waiting set
		// for that id.
		int						loadedDeviceID = loadedDevice.getID();
		DataAccess				dataAccess = loadedDevice.getDataAccess();
		Set<PackageInstanceDevice>		refPackageInstanceDevices;
		
		synchronized (PackageInstanceDevice.class)
		{
			if ((dataAccess.s_PackageInstanceDeviceUnloadedDeviceRefs == null) || !dataAccess.s_PackageInstanceDeviceUnloadedDeviceRefs.containsKey(loadedDeviceID))
			{
				// Returns a fresh empty set when nothing waits, so callers can iterate without a
				// null check.
				return new LinkedHashSet<PackageInstanceDevice>();
			}

			refPackageInstanceDevices = dataAccess.s_PackageInstanceDeviceUnloadedDeviceRefs.remove(loadedDeviceID);
			
			if (dataAccess.s_PackageInstanceDeviceUnloadedDeviceRefs.isEmpty())
			{
				dataAccess.s_PackageInstanceDeviceUnloadedDeviceRefs = null;
			}
			
			for (PackageInstanceDevice currPackageInstanceDevice : refPackageInstanceDevices)
			{
				// Each waiting record now points at the loaded Device; the returned set lets the
				// caller act on them further.
				currPackageInstanceDevice.m_Device = loadedDevice;
			}
			
			return refPackageInstanceDevices;
		}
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
		if (m_ID == 0)
		{
			// While no real id is assigned, the temp id stands in for it.
			return getObjectTempID();
		}
		else
		{
			return m_ID;
		}
	}

	public void setID(int newValue)
	{
		// Untracked under the old id before the change and tracked again afterwards, so lookups
		// move to the new id.
		if (m_ID <= 0 || m_ID != newValue)
		{
			unTrackObject();
		}
		
		// mark modified
		if ((newValue > 0) && m_objectTempID < 0 && m_ID <= 0)
		{
		}
		else
		{
			m_ID_m = checkModified(m_ID, newValue, m_ID_m);
		}
		m_ID = newValue;
		
		if (m_ID > 0)
		{
			// Released once a real id exists, so anything waiting on the latch can proceed.
			m_objectIDLatch.countDown();
		}
		
		trackObject();
	}

	public boolean getIsDataChanged()
	{
		return m_IsDataChanged;
	}

	public void setIsDataChanged(boolean newValue)
	{
		// The flag setters follow the same compare-then-assign order as setCreatedAt.
		m_IsDataChanged_m = checkModified(m_IsDataChanged, newValue, m_IsDataChanged_m);
		m_IsDataChanged = newValue;
	}

	public boolean getIsGhosted()
	{
		return m_IsGhosted;
	}

	public void setIsGhosted(boolean newValue)
	{
		m_IsGhosted_m = checkModified(m_IsGhosted, newValue, m_IsGhosted_m);
		m_IsGhosted = newValue;
	}

	public boolean getIsRemote()
	{
		return m_IsRemote;
	}

	public void setIsRemote(boolean newValue)
	{
		m_IsRemote_m = checkModified(m_IsRemote, newValue, m_IsRemote_m);
		m_IsRemote = newValue;
	}

	public int getPackageInstanceID()
	{
		if (m_PackageInstance != null)
		{
			return m_PackageInstance.getID();
		}
		else
		{
			return m_PackageInstanceID;
		}
	}

	/**
	 * Same steps as setDeviceID, applied to the PackageInstance reference and its own waiting map.
	 */
	public void setPackageInstanceID(int newValue)
	{
		PackageInstance				newObj;
		
		newObj = m_dataAccess.findObject(PackageInstance.class, newValue);
		// mark modified
		if ((newValue > 0) && (m_PackageInstanceID < 0) && (newObj == m_PackageInstance))
		{
		}
		else
		{
			m_PackageInstanceID_m = checkModified(m_PackageInstanceID, newValue, m_PackageInstanceID_m);
		}
		// clear old object's ref
		if ((m_PackageInstance != null) && (m_PackageInstance != newObj))
		{
			m_PackageInstance.removeRefPackageInstanceDevice(this);
		}
		// remove unloaded ref
		if (newValue != m_PackageInstanceID)
		{
			removeUnloadedPackageInstanceRef(m_PackageInstanceID);
		}
		// set new ref
		if (newObj != null)
		{
			newObj.addRefPackageInstanceDevice(this);
			removeUnloadedPackageInstanceRef(newValue);
		}
		else
		{
			addUnloadedPackageInstanceRef(newValue);
		}
		m_PackageInstance = newObj;
		m_PackageInstanceID = newValue;
	}

	public PackageInstance getPackageInstance()
	{
		if (m_PackageInstance != null)
		{
			return m_PackageInstance;
		}
		else
		{
			return null;
		}
	}

	/**
	 * Same steps as setDevice, for PackageInstance.
	 */
	public void setPackageInstance(PackageInstance newValue)
	{
		int					newID;
		
		if (newValue != null) { newID = newValue.getID(); } else { newID = 0; }
		if ((newID > 0) && (m_PackageInstanceID < 0) && (newValue == m_PackageInstance))
		{
		}
		// mark modified
		else
		{
			m_PackageInstanceID_m = checkModified(m_PackageInstanceID, newID, m_PackageInstanceID_m);
		}
		// clear old object's ref
		if ((m_PackageInstance != null) && (m_PackageInstance != newValue))
		{
			m_PackageInstance.removeRefPackageInstanceDevice(this);
		}
		// remove unloaded ref
		if (m_PackageInstanceID != newID)
		{
			removeUnloadedPackageInstanceRef(m_PackageInstanceID);
		}
		// set new ref
		m_PackageInstanceID = newID;
		if (newValue != null)
		{
			newValue.addRefPackageInstanceDevice(this);
			removeUnloadedPackageInstanceRef(newID);
		}
		else
		{
			addUnloadedPackageInstanceRef(newID);
		}
		m_PackageInstance = newValue;
	}

	/**
	 * Same as addUnloadedDeviceRef but uses the PackageInstance waiting map; it shares the same
	 * class lock.
	 */
	void addUnloadedPackageInstanceRef(int refPackageInstanceID)
	{
		m_PackageInstance = null;
		if (refPackageInstanceID == 0)
			return;
		// unloaded refs are only kept for the primary object
		if (!isPrimaryObject())
			return;
		
		synchronized (PackageInstanceDevice.class)
		{
			if (m_dataAccess.s_PackageInstanceDeviceUnloadedPackageInstanceRefs == null)
			{
				m_dataAccess.s_PackageInstanceDeviceUnloadedPackageInstanceRefs = new HashMap<Integer, Set<PackageInstanceDevice>>();
			}
			
			if (!m_dataAccess.s_PackageInstanceDeviceUnloadedPackageInstanceRefs.containsKey(refPackageInstanceID))
			{
				m_dataAccess.s_PackageInstanceDeviceUnloadedPackageInstanceRefs.put(refPackageInstanceID, new LinkedHashSet<PackageInstanceDevice>());
			}
			
			m_dataAccess.s_PackageInstanceDeviceUnloadedPackageInstanceRefs.get(refPackageInstanceID).add(this);
		}
	}

	private void removeUnloadedPackageInstanceRef(int refPackageInstanceID)
	{
		if (refPackageInstanceID == 0)
			return;
		if (m_dataAccess.s_PackageInstanceDeviceUnloadedPackageInstanceRefs == null)
			return;
		
		synchronized (PackageInstanceDevice.class)
		{
			if (m_dataAccess.s_PackageInstanceDeviceUnloadedPackageInstanceRefs != null)
			{
				if (m_dataAccess.s_PackageInstanceDeviceUnloadedPackageInstanceRefs.containsKey(refPackageInstanceID))
				{
					m_dataAccess.s_PackageInstanceDeviceUnloadedPackageInstanceRefs.get(refPackageInstanceID).remove(this);
					
					if (m_dataAccess.s_PackageInstanceDeviceUnloadedPackageInstanceRefs.get(refPackageInstanceID).isEmpty())
					{
						m_dataAccess.s_PackageInstanceDeviceUnloadedPackageInstanceRefs.remove(refPackageInstanceID);
					}
					
					if (m_dataAccess.s_PackageInstanceDeviceUnloadedPackageInstanceRefs.isEmpty())
					{
						m_dataAccess.s_PackageInstanceDeviceUnloadedPackageInstanceRefs = null;
					}
				}
			}
		}
	}

	/**
	 * Drains the waiting set for a loaded PackageInstance and points each record at it.
	 */
	static Collection<PackageInstanceDevice> getAndClearUnloadedPackageInstanceRefs(PackageInstance loadedPackageInstance)
	{
		int						loadedPackageInstanceID = loadedPackageInstance.getID();
		DataAccess				dataAccess = loadedPackageInstance.getDataAccess();
		Set<PackageInstanceDevice>		refPackageInstanceDevices;
		
		synchronized (PackageInstanceDevice.class)
		{
			if ((dataAccess.s_PackageInstanceDeviceUnloadedPackageInstanceRefs == null) || !dataAccess.s_PackageInstanceDeviceUnloadedPackageInstanceRefs.containsKey(loadedPackageInstanceID))
			{
				return new LinkedHashSet<PackageInstanceDevice>();
			}

			refPackageInstanceDevices = dataAccess.s_PackageInstanceDeviceUnloadedPackageInstanceRefs.remove(loadedPackageInstanceID);
			
			if (dataAccess.s_PackageInstanceDeviceUnloadedPackageInstanceRefs.isEmpty())
			{
				dataAccess.s_PackageInstanceDeviceUnloadedPackageInstanceRefs = null;
			}
			
			for (PackageInstanceDevice currPackageInstanceDevice : refPackageInstanceDevices)
			{
				currPackageInstanceDevice.m_PackageInstance = loadedPackageInstance;
			}
			
			return refPackageInstanceDevices;
		}
	}

	//
	// ToString
	//
	@Override
	public void setUIDisplay(String uiDisplay)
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
		else
		{
			return "<unnamed>";
		}
	}
	
	//
	// Reference Tracking
	//
	@Override
	public void trackReferences()
	{
		// Only the primary object registers references; it resolves each target lazily and then
		// either registers with the target or parks under its id.
		if (!isPrimaryObject())
			return;
		
		if (m_Device == null)
		{
			m_Device = m_dataAccess.findObject(Device.class, m_DeviceID);
		}
		
		if (m_Device != null)
		{
			m_Device.addRefPackageInstanceDevice(this);
		}
		else
		{
			addUnloadedDeviceRef(m_DeviceID);
		}
		
		if (m_PackageInstance == null)
		{
			m_PackageInstance = m_dataAccess.findObject(PackageInstance.class, m_PackageInstanceID);
		}
		
		if (m_PackageInstance != null)
		{
			m_PackageInstance.addRefPackageInstanceDevice(this);
		}
		else
		{
			addUnloadedPackageInstanceRef(m_PackageInstanceID);
		}
	}

	@Override
	public void untrackReferences(boolean unloadingObject)
	{
		// Reverses trackReferences; the waiting entry is removed even when an object was held,
		// since the record may sit in either place.
		if (!isPrimaryObject())
			return;
		
		if (m_Device != null)
		{
			m_Device.removeRefPackageInstanceDevice(this);
			m_Device = null;
		}
		removeUnloadedDeviceRef(m_DeviceID);
		
		if (m_PackageInstance != null)
		{
			m_PackageInstance.removeRefPackageInstanceDevice(this);
			m_PackageInstance = null;
		}
		removeUnloadedPackageInstanceRef(m_PackageInstanceID);
		
	}

	//
	// Delete
	//
	@Override
	protected void deleteCascade() {
	}

	//
	// Equals
	//
	@Override
	public boolean equals(int uniqueID)
	{
		// Matches by id through matchObjectID.
		if (matchObjectID(uniqueID)) return true;
		return false;
	}

	@Override
	public boolean equals(Object thatObject)
	{
		if (this == thatObject) return true;
		if (!(thatObject instanceof PackageInstanceDevice)) return false;
		PackageInstanceDevice aObject = (PackageInstanceDevice)thatObject;

		// Equal when the other object's real id or temp id matches, so a record compares equal
		// before and after it receives its real id.
		if (!matchObjectID(aObject.getID()) && !matchObjectID(aObject.getObjectTempID())) return false;
		return true;
	}

	@Override
	public int hashCode()
	{
		// A constant hash keeps objects that compare equal in one bucket, whatever id they
		// currently carry.
		return 0;
	}

	@Override
	public boolean updateObjectID(Class<? extends DataObject> objectType, int objectTempID, String objectNewID)
	{
		boolean				updatedObjectID = false;
		
		// Rewrites every field that holds the confirmed temp id; for example, Device.class with
		// temp -4 and new "31" when m_DeviceID is -4 calls setDeviceID(31).
		if (objectType.equals(Device.class) && (m_DeviceID == objectTempID))
		{
			setDeviceID(Integer.valueOf(objectNewID));
			updatedObjectID = true;
		}
		if (m_objectTempID == objectTempID)
		{
			// The record's own id is replaced only when the confirmed type is this class.
			if (objectType.equals(this.getClass()))
			{
				setID(Integer.valueOf(objectNewID));
				updatedObjectID = true;
			}
		}
		if (objectType.equals(PackageInstance.class) && (m_PackageInstanceID == objectTempID))
		{
			setPackageInstanceID(Integer.valueOf(objectNewID));
			updatedObjectID = true;
		}
		
		DataObject			beforeChangedClone = m_beforeChangedClone;
		if (beforeChangedClone != null) {
			// The before-change snapshot gets the same rewrite and is then untracked, so it does
			// not stay registered with the targets.
			beforeChangedClone.updateObjectID(objectType, objectTempID, objectNewID);
			beforeChangedClone.untrackReferences(false);
		}
		
		return updatedObjectID;
	}

	@Override
	public DataObject cloneDataObject()
	{
		PackageInstanceDevice obj = new PackageInstanceDevice((PackageInstanceDevice) m_primaryObject);
		obj.fromPackageInstanceDevice(this, true);
		return obj;
	}

	@Override
	public void fromDataObject(DataObject importObj)
	{
		fromPackageInstanceDevice((PackageInstanceDevice) importObj, true);
	}
	
	public void fromPackageInstanceDevice(PackageInstanceDevice importObj, boolean copyIDs)
	{
		// Each field goes through its setter so references are maintained, and the source's change
		// flag is then copied, so the copy carries the same pending changes.
		if (importObj.getCreatedAt() != null) {
			setCreatedAt((Date) importObj.getCreatedAt().clone());
		} else {
			setCreatedAt(null);
			
		}
		m_CreatedAt_m = importObj.m_CreatedAt_m;
		setDeviceID(importObj.getDeviceID());
		m_DeviceID_m = importObj.m_DeviceID_m;
		// Ids are copied only on request, and the real id only when it is positive.
		if (copyIDs)
		{
			m_objectTempID = importObj.m_objectTempID;
			if (importObj.getID() > 0) { setID(importObj.getID()); }
			m_ID_m = importObj.m_ID_m;
		}
		setIsDataChanged(importObj.getIsDataChanged());
		m_IsDataChanged_m = importObj.m_IsDataChanged_m;
		setIsGhosted(importObj.getIsGhosted());
		m_IsGhosted_m = importObj.m_IsGhosted_m;
		setIsRemote(importObj.getIsRemote());
		m_IsRemote_m = importObj.m_IsRemote_m;
		setPackageInstanceID(importObj.getPackageInstanceID());
		m_PackageInstanceID_m = importObj.m_PackageInstanceID_m;
		
		if (importObj != m_primaryObject)
		{
			markAllModifiedFlags();
		}
	}
	
	@Override
	public void fromNetObject(NetObject importObj)
	{
		// A record is treated as new until its first receive completes.
		if (!m_hasBeenReceived)
			m_newObject = true;
		
		// ID is applied only when positive; the other fields only when their keys are present.
		if (importObj.getInt("ID") > 0) { setID(importObj.getInt("ID")); }
		if (importObj.contains("CreatedAt"))
		{
			// A zero CreatedAt means null, matching toNetObject, which writes 0L for a null date.
			if (importObj.getLong("CreatedAt") != 0)
				setCreatedAt(new Date(importObj.getLong("CreatedAt")));
			else
				setCreatedAt(null);
		}
		if (importObj.contains("DeviceID")) { setDeviceID(importObj.getInt("DeviceID")); }
		if (importObj.contains("IsDataChanged")) { setIsDataChanged(importObj.getBool("IsDataChanged")); }
		if (importObj.contains("IsGhosted")) { setIsGhosted(importObj.getBool("IsGhosted")); }
		if (importObj.contains("IsRemote")) { setIsRemote(importObj.getBool("IsRemote")); }
		if (importObj.contains("PackageInstanceID")) { setPackageInstanceID(importObj.getInt("PackageInstanceID")); }
		
		// References are registered only after all keys are applied, so the final ids are used.
		trackReferences();
		
		m_newObject = false;
		m_hasBeenReceived = true;
	}
	
	@Override
	public void toNetObject(NetObject exportObj)
	{
		// only fields flagged as modified are exported
		if (m_CreatedAt_m)
		{
			if (m_CreatedAt != null)
				exportObj.putLong("CreatedAt", m_CreatedAt.getTime());
			else
				exportObj.putLong("CreatedAt", 0L);
		}
		if (m_DeviceID_m) { exportObj.putInt("DeviceID", m_DeviceID); }
		// An id change sends the temp id alongside the real id, so the receiver can match the two.
		if (m_ID_m) { exportObj.putInt("TempID", m_objectTempID); exportObj.putInt("ID", m_ID); }
		if (m_IsDataChanged_m) { exportObj.putBool("IsDataChanged", m_IsDataChanged); }
		if (m_IsGhosted_m) { exportObj.putBool("IsGhosted", m_IsGhosted); }
		if (m_IsRemote_m) { exportObj.putBool("IsRemote", m_IsRemote); }
		if (m_PackageInstanceID_m) { exportObj.putInt("PackageInstanceID", m_PackageInstanceID); }
	}
}
