package com.mc.obmodel;

import com.mc.common.model.AbstractDataObjectKey;
import com.mc.net.NetObject;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Data object with an int key, holding a Device, a Schedule and a SimCard reference plus group and
 * slot numbers. Each reference is a stored ID plus a direct link while that object is loaded.
 * While it is not loaded, this object waits in a per-DataAccess map keyed by the missing object's
 * ID.
 */
public class ScheduleCustomerDevice extends DataObject
{

	public ScheduleCustomerDevice(DataAccess dataAccess, boolean newClientObject)
	{
		super(dataAccess, newClientObject, AbstractDataObjectKey.Type.INT);
	}
	
	public ScheduleCustomerDevice(DataAccess dataAccess, DataCollection parentCollection, boolean newClientObject)
	{
		super(dataAccess, parentCollection, newClientObject, AbstractDataObjectKey.Type.INT);
	}
	
	/**
	 * Builds a copy tied to the given primary object. Fields are filled in afterwards by
	 * fromScheduleCustomerDevice.
	 */
	public ScheduleCustomerDevice(ScheduleCustomerDevice primaryObject)
	{
		super(primaryObject);
	}
	
	@Override
	protected void markModified(DataTransaction joinTransaction)
	{
		// Only mark the object on its first modification, and only if it is an existing primary object.
		if(!isModifiedObject() && !isNewObject() && isPrimaryObject())
		{
			super.markModified(joinTransaction);
			
			if(!isReceivedObject()) {}
		}
	}

	//
	// Member Variables
	//
	
	protected String m_uiDisplay = null;
	
	/**
	 * 0 means no Device. When a Device is loaded, getDeviceID reports that Device's current ID
	 * instead of this value.
	 */
	private int m_deviceId = 0;
	private boolean m_deviceIdModified;
	private Device m_device = null;

	private int m_groupNum = 0;
	private boolean m_groupNumModified;

	private int m_id = 0;
	private boolean m_idModified;

	private int m_scheduleId = 0;
	private boolean m_scheduleIdModified;
	private Schedule m_schedule = null;

	private int m_simCardId = 0;
	private boolean m_simCardIdModified;
	private SimCard m_simCard = null;

	private int m_slotNum = 0;
	private boolean m_slotNumModified;

	@Override
	protected void markAllModifiedFlags()
	{
		this.m_deviceIdModified = true;
		this.m_groupNumModified = true;
		this.m_idModified = true;
		this.m_scheduleIdModified = true;
		this.m_simCardIdModified = true;
		this.m_slotNumModified = true;
	}

	@Override
	protected void clearModifiedFlags()
	{
		this.m_deviceIdModified = false;
		this.m_groupNumModified = false;
		this.m_idModified = false;
		this.m_scheduleIdModified = false;
		this.m_simCardIdModified = false;
		this.m_slotNumModified = false;
	}

	@Override
	public String getIDString()
	{
		return String.valueOf(getID());
	}

	@Override
	public void setIDString(String newID)
	{
		// Integer.valueOf throws NumberFormatException on a null or non-numeric string.
		setID(Integer.valueOf(newID));
	}

	// Getters and Setters.
	
	public int getDeviceID()
	{
		//Return the object's ID if it has it and not the temp ID.
		if( m_device != null )
			return m_device.getID();
		
		//Either the temp ID is set and the object ID isn't then send back the temp ID or the object ID is set and the temp ID isn't (or both are zero).
		return m_deviceId;		
	}

	/**
	 * Keeps the stored ID, the loaded Device, that Device's back-reference and the unloaded map in
	 * step. An ID of 0 clears the reference. An ID with no loaded Device is parked in the unloaded
	 * map until that Device loads.
	 */
	public void setDeviceID(int newValue)
	{
		Device newObj = m_dataAccess.findObject(Device.class, newValue);
		// The modified flag is left untouched only when a negative stored ID is replaced by a
		// positive one that resolves to the same loaded Device. For example, m_deviceId -4
		// becoming 17 while findObject(17) returns m_device is a renumbering, not a change to
		// send.
		if(newValue <= 0 || m_deviceId >= 0 || newObj != m_device)
			m_deviceIdModified = checkModified(m_deviceId, newValue, m_deviceIdModified);
		
		// Remove this object reference from an existing Device object if it is being overwritten with a new Device object.
		if(m_device != null && m_device != newObj)
			m_device.removeRefScheduleCustomerDevice(this);
		
		// If the ID has changed, remove any unloaded reference of the old ID.
		if(newValue != m_deviceId)
			removeUnloadedDeviceRef(m_deviceId);
		
		// Set the new Device object reference.
		if(newObj != null)
		{
			newObj.addRefScheduleCustomerDevice(this);
			// The new ID may still be parked from an earlier state, so it is cleared now that the
			// Device is loaded.
			removeUnloadedDeviceRef(newValue);
		}
		else
			addUnloadedDeviceRef(newValue);
		
		// Change the referenced object and store the new ID.
		m_device = newObj;
		// Assigned last because the old ID is read above to clean up the unloaded map.
		m_deviceId = newValue;
	}

	public Device getDevice()
	{
		// Return the Device reference if one exists.
		if(m_device != null)
			return m_device;
		
		// Otherwise there is no loaded Device object to return.
		return null;
	}

	public void setDevice(Device newValue)
	{
		// A null Device is stored as ID 0, which clears the reference and parks nothing.
		int newID;
		if(newValue != null)
			newID = newValue.getID();
		else
			newID = 0;
		
		// Same rule as in setDeviceID, comparing the passed Device with the currently loaded one.
		if(newID <= 0 || m_deviceId >= 0 || newValue != m_device)
			m_deviceIdModified = checkModified(m_deviceId, newID, m_deviceIdModified);
		
		// Remove this object reference from an existing Device object if it is being overwritten with a new Device object.
		if(m_device != null && m_device != newValue)
			m_device.removeRefScheduleCustomerDevice(this);
		
		// If the ID has changed, remove any unloaded reference of the old ID.
		if(m_deviceId != newID)
			removeUnloadedDeviceRef(m_deviceId);
		
		// Change the ID.
		m_deviceId = newID;
		
		// Set the new Device object reference.
		if(newValue != null)
		{
			newValue.addRefScheduleCustomerDevice(this);
			removeUnloadedDeviceRef(newID);
		}
		else
			addUnloadedDeviceRef(newID);
		
		// Change the referenced object.
		m_device = newValue;
	}

	/** Stores this ScheduleCustomerDevice object, according to the specified Device object's ID, as a refScheduleCustomerDevice object whose Device is not currently loaded in memory. */
	void addUnloadedDeviceRef(int refDeviceID)
	{
		// Cleared before the early returns, so an ID of 0 or a non-primary object still ends with
		// no loaded Device.
		m_device = null;
		// Exit out of the method if a null reference is being passed in.
		if(refDeviceID == 0)
			return;

		// Don't track references on an object that isn't a primary object.
		if(!isPrimaryObject())
			return;

		// Update the relationship based on the object's class and ID.
		synchronized(ScheduleCustomerDevice.class)
		{
			// Create a new collection for the ID if one doesn't already exist.
			if(m_dataAccess.s_ScheduleCustomerDeviceUnloadedDeviceRefs == null)
				m_dataAccess.s_ScheduleCustomerDeviceUnloadedDeviceRefs = new HashMap<Integer, Set<ScheduleCustomerDevice>>();
			if(!m_dataAccess.s_ScheduleCustomerDeviceUnloadedDeviceRefs.containsKey(refDeviceID))
				m_dataAccess.s_ScheduleCustomerDeviceUnloadedDeviceRefs.put(refDeviceID, new LinkedHashSet<ScheduleCustomerDevice>());

			// Store this object within the collection of objects associated with the specified ID.
			m_dataAccess.s_ScheduleCustomerDeviceUnloadedDeviceRefs.get(refDeviceID).add(this);
		}
	}

	/** Removes this ScheduleCustomerDevice object, according to the specified Device object's ID, from the list of unloaded refScheduleCustomerDevice objects. */
	private void removeUnloadedDeviceRef(int refDeviceID)
	{
		if(refDeviceID == 0)
			return;

		// Unlocked fast exit. Another thread can set the map to null, so the check is repeated
		// inside the lock.
		if(m_dataAccess.s_ScheduleCustomerDeviceUnloadedDeviceRefs == null)
			return;

		// The lock is the class object, shared by every DataAccess instance and by the Schedule
		// and SimCard maps alike.
		synchronized(ScheduleCustomerDevice.class)
		{
			// Remove this object from the collection of objects associated with the specified ID.
			if(m_dataAccess.s_ScheduleCustomerDeviceUnloadedDeviceRefs != null && m_dataAccess.s_ScheduleCustomerDeviceUnloadedDeviceRefs.containsKey(refDeviceID))
			{
				m_dataAccess.s_ScheduleCustomerDeviceUnloadedDeviceRefs.get(refDeviceID).remove(this);
				if(m_dataAccess.s_ScheduleCustomerDeviceUnloadedDeviceRefs.get(refDeviceID).isEmpty())
					m_dataAccess.s_ScheduleCustomerDeviceUnloadedDeviceRefs.remove(Integer.valueOf(refDeviceID));
				if(m_dataAccess.s_ScheduleCustomerDeviceUnloadedDeviceRefs.isEmpty())
					m_dataAccess.s_ScheduleCustomerDeviceUnloadedDeviceRefs = null;
			}
		}
	}

	/** Retrieves any ScheduleCustomerDevice objects, according to the specified Device object's ID, that were stored as refScheduleCustomerDevice objects whose Device was not loaded in memory. */
	static Collection<ScheduleCustomerDevice> getAndClearUnloadedDeviceRefs(Device loadedDevice)
	{
		// The Device's current ID is the lookup key, so it must equal the ID the references were
		// parked under.
		int loadedDeviceID = loadedDevice.getID();

		DataAccess dataAccess = loadedDevice.getDataAccess();
		synchronized(ScheduleCustomerDevice.class)
		{
			// When nothing waits on this ID, a new empty set is returned so callers can always
			// iterate. Otherwise the removed set itself is returned, and its members get m_device
			// set directly, bypassing setDevice, so their stored IDs and modified flags stay as
			// they were.
			if(dataAccess.s_ScheduleCustomerDeviceUnloadedDeviceRefs == null || !dataAccess.s_ScheduleCustomerDeviceUnloadedDeviceRefs.containsKey(loadedDeviceID))
				return new LinkedHashSet<ScheduleCustomerDevice>();

			// Store a reference to all ScheduleCustomerDevice objects stored under the Device object's ID.
			Set<ScheduleCustomerDevice> refScheduleCustomerDevices = dataAccess.s_ScheduleCustomerDeviceUnloadedDeviceRefs.remove(Integer.valueOf(loadedDeviceID));

			// Cleanup unnecessary data structures.
			if(dataAccess.s_ScheduleCustomerDeviceUnloadedDeviceRefs.isEmpty())
				dataAccess.s_ScheduleCustomerDeviceUnloadedDeviceRefs = null;

			// Update each ScheduleCustomerDevice object's Device reference.
			for(ScheduleCustomerDevice currScheduleCustomerDevice : refScheduleCustomerDevices)
				currScheduleCustomerDevice.m_device = loadedDevice;

			return refScheduleCustomerDevices;
		}
	}

	public int getGroupNum()
	{
		return m_groupNum;
	}

	public void setGroupNum(int newValue)
	{
		m_groupNumModified = checkModified(m_groupNum, newValue, m_groupNumModified);
		m_groupNum = newValue;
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
		// Return the real object ID if one has been assigned, otherwise return the temporary ID.
		if(m_id == 0)
			return getObjectTempID();
		return m_id;
	}

	public void setID(int newValue)
	{
		// If no real ID has been assigned yet then untrack this object before changing the ID.
		if(m_id <= 0 || m_id != newValue)
			unTrackObject();

		// Allow the object ID to reach this method without invoking the ID modified flag IF this is the first time this object's real ID is being set and the temp ID
		// has not been set. It is allowed through since it is actually an update based on the merges that just happened, but it should not trigger any actual changes.
		if(newValue <= 0 || m_objectTempID >= 0 || m_id > 0)
		{
			// Update the object ID modified flag.
			m_idModified = checkModified(m_id, newValue, m_idModified);
		}

		m_id = newValue;
		// Only a positive ID counts the latch down. Setting 0 or a negative value leaves it as it
		// was.
		if(m_id > 0)
			m_objectIDLatch.countDown();

		// Track this object using the new ID.
		trackObject();
	}

	public int getScheduleID()
	{
		//Return the object's ID if it has it and not the temp ID.
		if( m_schedule != null )
			return m_schedule.getID();
		
		//Either the temp ID is set and the object ID isn't then send back the temp ID or the object ID is set and the temp ID isn't (or both are zero).
		return m_scheduleId;		
	}

	/**
	 * Same rules as setDeviceID, applied to the Schedule reference.
	 */
	public void setScheduleID(int newValue)
	{
		Schedule newObj = m_dataAccess.findObject(Schedule.class, newValue);
		if(newValue <= 0 || m_scheduleId >= 0 || newObj != m_schedule)
			m_scheduleIdModified = checkModified(m_scheduleId, newValue, m_scheduleIdModified);
		
		// Remove this object reference from an existing Schedule object if it is being overwritten with a new Schedule object.
		if(m_schedule != null && m_schedule != newObj)
			m_schedule.removeRefScheduleCustomerDevice(this);
		
		// If the ID has changed, remove any unloaded reference of the old ID.
		if(newValue != m_scheduleId)
			removeUnloadedScheduleRef(m_scheduleId);
		
		// Set the new Schedule object reference.
		if(newObj != null)
		{
			newObj.addRefScheduleCustomerDevice(this);
			removeUnloadedScheduleRef(newValue);
		}
		else
			addUnloadedScheduleRef(newValue);
		
		// Change the referenced object and store the new ID.
		m_schedule = newObj;
		m_scheduleId = newValue;
	}

	public Schedule getSchedule()
	{
		// Return the Schedule reference if one exists.
		if(m_schedule != null)
			return m_schedule;
		
		// Otherwise there is no loaded Schedule object to return.
		return null;
	}

	/**
	 * Same rules as setDevice, applied to the Schedule reference.
	 */
	public void setSchedule(Schedule newValue)
	{
		int newID;
		if(newValue != null)
			newID = newValue.getID();
		else
			newID = 0;
		
		if(newID <= 0 || m_scheduleId >= 0 || newValue != m_schedule)
			m_scheduleIdModified = checkModified(m_scheduleId, newID, m_scheduleIdModified);
		
		// Remove this object reference from an existing Schedule object if it is being overwritten with a new Schedule object.
		if(m_schedule != null && m_schedule != newValue)
			m_schedule.removeRefScheduleCustomerDevice(this);
		
		// If the ID has changed, remove any unloaded reference of the old ID.
		if(m_scheduleId != newID)
			removeUnloadedScheduleRef(m_scheduleId);
		
		// Change the ID.
		m_scheduleId = newID;
		
		// Set the new Schedule object reference.
		if(newValue != null)
		{
			newValue.addRefScheduleCustomerDevice(this);
			removeUnloadedScheduleRef(newID);
		}
		else
			addUnloadedScheduleRef(newID);
		
		// Change the referenced object.
		m_schedule = newValue;
	}

	/** Stores this ScheduleCustomerDevice object, according to the specified Schedule object's ID, as a refScheduleCustomerDevice object whose Schedule is not currently loaded in memory. */
	void addUnloadedScheduleRef(int refScheduleID)
	{
		m_schedule = null;
		// Exit out of the method if a null reference is being passed in.
		if(refScheduleID == 0)
			return;

		// Don't track references on an object that isn't a primary object.
		if(!isPrimaryObject())
			return;

		// Update the relationship based on the object's class and ID.
		synchronized(ScheduleCustomerDevice.class)
		{
			// Create a new collection for the ID if one doesn't already exist.
			if(m_dataAccess.s_ScheduleCustomerDeviceUnloadedScheduleRefs == null)
				m_dataAccess.s_ScheduleCustomerDeviceUnloadedScheduleRefs = new HashMap<Integer, Set<ScheduleCustomerDevice>>();
			if(!m_dataAccess.s_ScheduleCustomerDeviceUnloadedScheduleRefs.containsKey(refScheduleID))
				m_dataAccess.s_ScheduleCustomerDeviceUnloadedScheduleRefs.put(refScheduleID, new LinkedHashSet<ScheduleCustomerDevice>());

			// Store this object within the collection of objects associated with the specified ID.
			m_dataAccess.s_ScheduleCustomerDeviceUnloadedScheduleRefs.get(refScheduleID).add(this);
		}
	}

	/** Removes this ScheduleCustomerDevice object, according to the specified Schedule object's ID, from the list of unloaded refScheduleCustomerDevice objects. */
	private void removeUnloadedScheduleRef(int refScheduleID)
	{
		if(refScheduleID == 0)
			return;

		if(m_dataAccess.s_ScheduleCustomerDeviceUnloadedScheduleRefs == null)
			return;

		synchronized(ScheduleCustomerDevice.class)
		{
			// Remove this object from the collection of objects associated with the specified ID.
			if(m_dataAccess.s_ScheduleCustomerDeviceUnloadedScheduleRefs != null && m_dataAccess.s_ScheduleCustomerDeviceUnloadedScheduleRefs.containsKey(refScheduleID))
			{
				m_dataAccess.s_ScheduleCustomerDeviceUnloadedScheduleRefs.get(refScheduleID).remove(this);
				if(m_dataAccess.s_ScheduleCustomerDeviceUnloadedScheduleRefs.get(refScheduleID).isEmpty())
					m_dataAccess.s_ScheduleCustomerDeviceUnloadedScheduleRefs.remove(Integer.valueOf(refScheduleID));
				if(m_dataAccess.s_ScheduleCustomerDeviceUnloadedScheduleRefs.isEmpty())
					m_dataAccess.s_ScheduleCustomerDeviceUnloadedScheduleRefs = null;
			}
		}
	}

	/** Retrieves any ScheduleCustomerDevice objects, according to the specified Schedule object's ID, that were stored as refScheduleCustomerDevice objects whose Schedule was not loaded in memory. */
	static Collection<ScheduleCustomerDevice> getAndClearUnloadedScheduleRefs(Schedule loadedSchedule)
	{
		int loadedScheduleID = loadedSchedule.getID();

		DataAccess dataAccess = loadedSchedule.getDataAccess();
		synchronized(ScheduleCustomerDevice.class)
		{
			if(dataAccess.s_ScheduleCustomerDeviceUnloadedScheduleRefs == null || !dataAccess.s_ScheduleCustomerDeviceUnloadedScheduleRefs.containsKey(loadedScheduleID))
				return new LinkedHashSet<ScheduleCustomerDevice>();

			// Store a reference to all ScheduleCustomerDevice objects stored under the Schedule object's ID.
			Set<ScheduleCustomerDevice> refScheduleCustomerDevices = dataAccess.s_ScheduleCustomerDeviceUnloadedScheduleRefs.remove(Integer.valueOf(loadedScheduleID));

			// Cleanup unnecessary data structures.
			if(dataAccess.s_ScheduleCustomerDeviceUnloadedScheduleRefs.isEmpty())
				dataAccess.s_ScheduleCustomerDeviceUnloadedScheduleRefs = null;

			// Update each ScheduleCustomerDevice object's Schedule reference.
			for(ScheduleCustomerDevice currScheduleCustomerDevice : refScheduleCustomerDevices)
				currScheduleCustomerDevice.m_schedule = loadedSchedule;

			return refScheduleCustomerDevices;
		}
	}

	public int getSimCardID()
	{
		//Return the object's ID if it has it and not the temp ID.
		if( m_simCard != null )
			return m_simCard.getID();
		
		//Either the temp ID is set and the object ID isn't then send back the temp ID or the object ID is set and the temp ID isn't (or both are zero).
		return m_simCardId;		
	}

	/**
	 * Same rules as setDeviceID, applied to the SimCard reference.
	 */
	public void setSimCardID(int newValue)
	{
		SimCard newObj = m_dataAccess.findObject(SimCard.class, newValue);
		if(newValue <= 0 || m_simCardId >= 0 || newObj != m_simCard)
			m_simCardIdModified = checkModified(m_simCardId, newValue, m_simCardIdModified);
		
		// Remove this object reference from an existing SimCard object if it is being overwritten with a new SimCard object.
		if(m_simCard != null && m_simCard != newObj)
			m_simCard.removeRefScheduleCustomerDevice(this);
		
		// If the ID has changed, remove any unloaded reference of the old ID.
		if(newValue != m_simCardId)
			removeUnloadedSimCardRef(m_simCardId);
		
		// Set the new SimCard object reference.
		if(newObj != null)
		{
			newObj.addRefScheduleCustomerDevice(this);
			removeUnloadedSimCardRef(newValue);
		}
		else
			addUnloadedSimCardRef(newValue);
		
		// Change the referenced object and store the new ID.
		m_simCard = newObj;
		m_simCardId = newValue;
	}

	public SimCard getSimCard()
	{
		// Return the SimCard reference if one exists.
		if(m_simCard != null)
			return m_simCard;
		
		// Otherwise there is no loaded SimCard object to return.
		return null;
	}

	/**
	 * Same rules as setDevice, applied to the SimCard reference.
	 */
	public void setSimCard(SimCard newValue)
	{
		int newID;
		if(newValue != null)
			newID = newValue.getID();
		else
			newID = 0;
		
		if(newID <= 0 || m_simCardId >= 0 || newValue != m_simCard)
			m_simCardIdModified = checkModified(m_simCardId, newID, m_simCardIdModified);
		
		// Remove this object reference from an existing SimCard object if it is being overwritten with a new SimCard object.
		if(m_simCard != null && m_simCard != newValue)
			m_simCard.removeRefScheduleCustomerDevice(this);
		
		// If the ID has changed, remove any unloaded reference of the old ID.
		if(m_simCardId != newID)
			removeUnloadedSimCardRef(m_simCardId);
		
		// Change the ID.
		m_simCardId = newID;
		
		// Set the new SimCard object reference.
		if(newValue != null)
		{
			newValue.addRefScheduleCustomerDevice(this);
			removeUnloadedSimCardRef(newID);
		}
		else
			addUnloadedSimCardRef(newID);
		
		// Change the referenced object.
		m_simCard = newValue;
	}

	/** Stores this ScheduleCustomerDevice object, according to the specified SimCard object's ID, as a refScheduleCustomerDevice object whose SimCard is not currently loaded in memory. */
	void addUnloadedSimCardRef(int refSimCardID)
	{
		m_simCard = null;
		// Exit out of the method if a null reference is being passed in.
		if(refSimCardID == 0)
			return;

		// Don't track references on an object that isn't a primary object.
		if(!isPrimaryObject())
			return;

		// Update the relationship based on the object's class and ID.
		synchronized(ScheduleCustomerDevice.class)
		{
			// Create a new collection for the ID if one doesn't already exist.
			if(m_dataAccess.s_ScheduleCustomerDeviceUnloadedSimCardRefs == null)
				m_dataAccess.s_ScheduleCustomerDeviceUnloadedSimCardRefs = new HashMap<Integer, Set<ScheduleCustomerDevice>>();
			if(!m_dataAccess.s_ScheduleCustomerDeviceUnloadedSimCardRefs.containsKey(refSimCardID))
				m_dataAccess.s_ScheduleCustomerDeviceUnloadedSimCardRefs.put(refSimCardID, new LinkedHashSet<ScheduleCustomerDevice>());

			// Store this object within the collection of objects associated with the specified ID.
			m_dataAccess.s_ScheduleCustomerDeviceUnloadedSimCardRefs.get(refSimCardID).add(this);
		}
	}

	/** Removes this ScheduleCustomerDevice object, according to the specified SimCard object's ID, from the list of unloaded refScheduleCustomerDevice objects. */
	private void removeUnloadedSimCardRef(int refSimCardID)
	{
		if(refSimCardID == 0)
			return;

		if(m_dataAccess.s_ScheduleCustomerDeviceUnloadedSimCardRefs == null)
			return;

		synchronized(ScheduleCustomerDevice.class)
		{
			// Remove this object from the collection of objects associated with the specified ID.
			if(m_dataAccess.s_ScheduleCustomerDeviceUnloadedSimCardRefs != null && m_dataAccess.s_ScheduleCustomerDeviceUnloadedSimCardRefs.containsKey(refSimCardID))
			{
				m_dataAccess.s_ScheduleCustomerDeviceUnloadedSimCardRefs.get(refSimCardID).remove(this);
				if(m_dataAccess.s_ScheduleCustomerDeviceUnloadedSimCardRefs.get(refSimCardID).isEmpty())
					m_dataAccess.s_ScheduleCustomerDeviceUnloadedSimCardRefs.remove(Integer.valueOf(refSimCardID));
				if(m_dataAccess.s_ScheduleCustomerDeviceUnloadedSimCardRefs.isEmpty())
					m_dataAccess.s_ScheduleCustomerDeviceUnloadedSimCardRefs = null;
			}
		}
	}

	/** Retrieves any ScheduleCustomerDevice objects, according to the specified SimCard object's ID, that were stored as refScheduleCustomerDevice objects whose SimCard was not loaded in memory. */
	static Collection<ScheduleCustomerDevice> getAndClearUnloadedSimCardRefs(SimCard loadedSimCard)
	{
		int loadedSimCardID = loadedSimCard.getID();

		DataAccess dataAccess = loadedSimCard.getDataAccess();
		synchronized(ScheduleCustomerDevice.class)
		{
			if(dataAccess.s_ScheduleCustomerDeviceUnloadedSimCardRefs == null || !dataAccess.s_ScheduleCustomerDeviceUnloadedSimCardRefs.containsKey(loadedSimCardID))
				return new LinkedHashSet<ScheduleCustomerDevice>();

			// Store a reference to all ScheduleCustomerDevice objects stored under the SimCard object's ID.
			Set<ScheduleCustomerDevice> refScheduleCustomerDevices = dataAccess.s_ScheduleCustomerDeviceUnloadedSimCardRefs.remove(Integer.valueOf(loadedSimCardID));

			// Cleanup unnecessary data structures.
			if(dataAccess.s_ScheduleCustomerDeviceUnloadedSimCardRefs.isEmpty())
				dataAccess.s_ScheduleCustomerDeviceUnloadedSimCardRefs = null;

			// Update each ScheduleCustomerDevice object's SimCard reference.
			for(ScheduleCustomerDevice currScheduleCustomerDevice : refScheduleCustomerDevices)
				currScheduleCustomerDevice.m_simCard = loadedSimCard;

			return refScheduleCustomerDevices;
		}
	}

	public int getSlotNum()
	{
		return m_slotNum;
	}

	public void setSlotNum(int newValue)
	{
		m_slotNumModified = checkModified(m_slotNum, newValue, m_slotNumModified);
		m_slotNum = newValue;
	}
	
	@Override
	public void setUIDisplay(String uiDisplay)
	{
		this.m_uiDisplay = uiDisplay;
	}

	@Override
	public String toString()
	{
		// Falls back to a fixed label until a UI display string is set.
		if(m_uiDisplay != null)
			return m_uiDisplay;

		return "<unnamed>";
	}

	@Override
	public void trackReferences()
	{
		// Don't track references of an object that isn't the primary copy.
		if(!isPrimaryObject())
			return;

		// Track up all references (or unloaded references as necessary).
		
		if(m_device == null)
			m_device = m_dataAccess.findObject(Device.class, m_deviceId);
		// A stored ID with no loaded object is parked in the unloaded map. An ID of 0 parks
		// nothing.
		if(m_device != null)
			m_device.addRefScheduleCustomerDevice(this);
		else
			addUnloadedDeviceRef(m_deviceId);
		
		if(m_schedule == null)
			m_schedule = m_dataAccess.findObject(Schedule.class, m_scheduleId);
		if(m_schedule != null)
			m_schedule.addRefScheduleCustomerDevice(this);
		else
			addUnloadedScheduleRef(m_scheduleId);
		
		if(m_simCard == null)
			m_simCard = m_dataAccess.findObject(SimCard.class, m_simCardId);
		if(m_simCard != null)
			m_simCard.addRefScheduleCustomerDevice(this);
		else
			addUnloadedSimCardRef(m_simCardId);
	}

	@Override
	public void untrackReferences(boolean unloadingObject)
	{
		// Don't track references of an object that isn't the primary copy.
		if(!isPrimaryObject())
			return;

		// Remove all unloaded references (or loaded references as necessary).
		if(m_device != null)
		{
			m_device.removeRefScheduleCustomerDevice(this);
			m_device = null;
		}
		// Runs whether or not a Device was loaded, so the ID leaves the unloaded map in either
		// state. m_deviceId is kept, so trackReferences can resolve it again later.
		removeUnloadedDeviceRef(m_deviceId);
		if(m_schedule != null)
		{
			m_schedule.removeRefScheduleCustomerDevice(this);
			m_schedule = null;
		}
		removeUnloadedScheduleRef(m_scheduleId);
		if(m_simCard != null)
		{
			m_simCard.removeRefScheduleCustomerDevice(this);
			m_simCard = null;
		}
		removeUnloadedSimCardRef(m_simCardId);
	}

	@Override
	protected void deleteCascade()
	{
	}

	/** Determines if this object is the same as the uniqueID specified. */
	@Override
	public boolean equals(int uniqueID)
	{
		if(matchObjectID(uniqueID))
			return true;
		return false;
	}

	/** Determines if this object is the same as the specified object, based on its ID or temp ID. */
	@Override
	public boolean equals(Object thatObject)
	{
		if(this == thatObject)
			return true;
		if(!(thatObject instanceof ScheduleCustomerDevice))
			return false;
		ScheduleCustomerDevice aObject = (ScheduleCustomerDevice)thatObject;

		// Determine if each object can be equals based on their ID or temp ID (either match in the same ID space, cross over match between real and temp ID spaces).
		if(!matchObjectID(aObject.getID()) && !matchObjectID(aObject.getObjectTempID()))
			return false;
		return true;
	}

	@Override
	public int hashCode()
	{
		// Constant hash because equals can match one object's temp ID against another's real ID.
		// Any hash taken from either ID would give equal objects different hashes, so every
		// instance lands in one bucket of a hashed collection.
		return 0;
	}

	@Override
	public boolean updateObjectID(Class<? extends DataObject> objectType, int objectTempID, String objectNewID)
	{
		boolean updatedObjectID = false;
		
		// objectNewID is parsed with Integer.valueOf, so a non-numeric string throws
		// NumberFormatException at the first matching check. The checks are independent, so one
		// call can update several fields.
		if(objectType.equals(Device.class) && m_deviceId == objectTempID)
		{
			setDeviceID(Integer.valueOf(objectNewID));
			updatedObjectID = true;
		}
		
		// The own ID is replaced only when both the temp ID and the exact runtime class match.
		if(m_objectTempID == objectTempID && objectType.equals(getClass()))
		{
			setID(Integer.valueOf(objectNewID));
			updatedObjectID = true;
		}
		
		if(objectType.equals(Schedule.class) && m_scheduleId == objectTempID)
		{
			setScheduleID(Integer.valueOf(objectNewID));
			updatedObjectID = true;
		}
		
		if(objectType.equals(SimCard.class) && m_simCardId == objectTempID)
		{
			setSimCardID(Integer.valueOf(objectNewID));
			updatedObjectID = true;
		}
		
		// The setters above run on the clone too and can register it with referenced objects.
		// Untracking it right after keeps the before-change copy out of their reference sets.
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
		// The clone is constructed against the primary object, not against this one, and then
		// copies this object's fields, IDs and flags.
		ScheduleCustomerDevice cloneObj = new ScheduleCustomerDevice((ScheduleCustomerDevice)m_primaryObject);
		cloneObj.fromScheduleCustomerDevice(this, true);
		return cloneObj;
	}

	@Override
	public void fromDataObject(DataObject importObj)
	{
		fromScheduleCustomerDevice((ScheduleCustomerDevice)importObj, true);
	}

	public void fromScheduleCustomerDevice(ScheduleCustomerDevice importObj, boolean copyIDs)
	{
		// Each setter runs first and its flag is then overwritten with the source's. The copy
		// carries the source's flags rather than ones computed against this object's old values.
		setDeviceID(importObj.getDeviceID());
		m_deviceIdModified = importObj.m_deviceIdModified;
		setGroupNum(importObj.getGroupNum());
		m_groupNumModified = importObj.m_groupNumModified;
		if(copyIDs)
		{
			// The temp ID is copied before setID, because setID's flag rule reads m_objectTempID.
			m_objectTempID = importObj.m_objectTempID;
			//Don't overwrite the ID with zero.
			if( importObj.getID() > 0 )
				setID(importObj.getID());
			// Copied even when the ID itself was skipped for being zero.
			m_idModified = importObj.m_idModified;
		}
		setScheduleID(importObj.getScheduleID());
		m_scheduleIdModified = importObj.m_scheduleIdModified;
		setSimCardID(importObj.getSimCardID());
		m_simCardIdModified = importObj.m_simCardIdModified;
		setSlotNum(importObj.getSlotNum());
		m_slotNumModified = importObj.m_slotNumModified;
		
		// If the imported object isn't the primary object (such as if it is a received imported object)
		// then mark all fields as being modified.
		if(importObj != m_primaryObject)
			markAllModifiedFlags();
	}

	@Override
	public void fromNetObject(NetObject importObj)
	{
		// Treat an object received for the first time as a new object.
		if(!m_hasBeenReceived)
			m_newObject = true;

		// Update each field based on the network object.
		if(importObj.getInt("ID") > 0) // Only set a positive ID.
			setID(importObj.getInt("ID"));
		// Fields absent from the network object keep their current values. The ID is applied only
		// when positive.
		if(importObj.contains("DeviceID"))
		{
		setDeviceID(importObj.getInt("DeviceID"));
		}
		if(importObj.contains("GroupNum"))
		{
		setGroupNum(importObj.getInt("GroupNum"));
		}
		if(importObj.contains("ScheduleID"))
		{
		setScheduleID(importObj.getInt("ScheduleID"));
		}
		if(importObj.contains("SimCardID"))
		{
		setSimCardID(importObj.getInt("SimCardID"));
		}
		if(importObj.contains("SlotNum"))
		{
		setSlotNum(importObj.getInt("SlotNum"));
		}
		
		// Finish with tracking the references of this received object.
		trackReferences();
		
		// Mark this object as having not being a new object, but a previously received object.
		m_newObject = false;
		// Set after trackReferences, so later imports of this object no longer treat it as new.
		m_hasBeenReceived = true;
	}
	
	@Override
	public void toNetObject(NetObject exportObj)
	{
		// Only flagged fields are written, so the receiver gets a partial update. The raw stored
		// ID is sent, not getDeviceID().
		if(m_deviceIdModified)
		{
			exportObj.putInt("DeviceID", m_deviceId);
		}
		if(m_groupNumModified)
		{
			exportObj.putInt("GroupNum", m_groupNum);
		}
		if(m_idModified)
		{
			// TempID always travels with ID, so the receiver can pair them. Before a real ID is
			// assigned, ID goes out as 0.
			exportObj.putInt("TempID", m_objectTempID);
			exportObj.putInt("ID", m_id);
		}
		if(m_scheduleIdModified)
		{
			exportObj.putInt("ScheduleID", m_scheduleId);
		}
		if(m_simCardIdModified)
		{
			exportObj.putInt("SimCardID", m_simCardId);
		}
		if(m_slotNumModified)
		{
			exportObj.putInt("SlotNum", m_slotNum);
		}
	}
}
