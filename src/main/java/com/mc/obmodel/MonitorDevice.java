/*
 * Keeps one record that links a device, a monitor and a SIM card by integer ID, with a group
 * number and a slot number, and a modified flag for each integer attribute that decides what
 * toNetObject sends. Each link holds both an ID and, once DataAccess can find the target, the
 * target object itself. While a target is not found, the record is parked in a map on its
 * DataAccess keyed by the target ID, and the getAndClear methods later hand the parked records to
 * the target once it is available. Setters keep both sides in step through the target's
 * addRefMonitorDevice/removeRefMonitorDevice, while updateObjectID carries temporary IDs over to
 * permanent ones.
 */
package com.mc.obmodel;

import com.mc.common.model.AbstractDataObjectKey;
import com.mc.net.NetObject;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Set;

/*------------------------------------------------------------------------------
 * MODEL CLASS "MonitorDevice":
 *----------------------------------------------------------------------------*/

public class MonitorDevice extends DataObject {

	/*--------------------------------------------------------------------------
	 * MODEL CLASS "MonitorDevice" CONSTRUCTORS:
	 *------------------------------------------------------------------------*/
	
	public MonitorDevice(final DataAccess dataAccess, final boolean newClientObject) {
		// Keys are plain ints, which matches m_id and the int parsing in setIDString.
		super(dataAccess, newClientObject, AbstractDataObjectKey.Type.INT);
	}
	
	public MonitorDevice(final DataAccess dataAccess, final DataCollection parentCollection, final boolean newClientObject) {
		super(dataAccess, parentCollection, newClientObject, AbstractDataObjectKey.Type.INT);
	}
	
	/**
	 * Builds a copy that is tied to the given primary object; cloneDataObject uses it and then
	 * fills the fields through fromMonitorDevice.
	 */
	public MonitorDevice(final MonitorDevice primaryObject) {
		super(primaryObject);
	}

	@Override
	protected void markModified(final DataTransaction joinTransaction) {
		// Only the first change to a loaded primary object reaches super: objects already marked,
		// new objects and clones return here without effect.
		if (isModifiedObject() || isNewObject() || !isPrimaryObject())
			return;
			
		super.markModified(joinTransaction);
			
		if (isReceivedObject())
			return;
		
		// nothing to update here for history (no VERSION attributes)
	} // end of markModified() method

	/*--------------------------------------------------------------------------
	 * MODEL CLASS "MonitorDevice" AUTHORED ATTRIBUTES:
	 *------------------------------------------------------------------------*/
	
	// AUTHORED ATTRIBUTE MonitorDevice.DEVICE_ID:
	private int m_deviceId = 0;
	/**
	 * The object links m_device, m_monitor and m_simCard have no flags of their own; a link counts
	 * as changed only through the flag of its ID.
	 */
	private boolean m_deviceIdModified;
	// AUTHORED ATTRIBUTE MonitorDevice.DEVICE:
	private Device m_device = null;
	// AUTHORED ATTRIBUTE MonitorDevice.GROUP_NUM:
	private int m_groupNum = 0;
	private boolean m_groupNumModified;
	// AUTHORED ATTRIBUTE MonitorDevice.ID:
	private int m_id = 0;
	private boolean m_idModified;
	// AUTHORED ATTRIBUTE MonitorDevice.MONITOR_ID:
	private int m_monitorId = 0;
	private boolean m_monitorIdModified;
	// AUTHORED ATTRIBUTE MonitorDevice.MONITOR:
	private Monitor m_monitor = null;
	// AUTHORED ATTRIBUTE MonitorDevice.SIM_CARD_ID:
	private int m_simCardId = 0;
	private boolean m_simCardIdModified;
	// AUTHORED ATTRIBUTE MonitorDevice.SIM_CARD:
	private SimCard m_simCard = null;
	// AUTHORED ATTRIBUTE MonitorDevice.SLOT_NUM:
	private int m_slotNum = 0;
	private boolean m_slotNumModified;
	
	/*--------------------------------------------------------------------------
	 * MODEL CLASS "MonitorDevice" DISPLAY ATTRIBUTES:
	 *------------------------------------------------------------------------*/
	
	protected String m_uiDisplay = null;

	/*--------------------------------------------------------------------------
	 * MODEL CLASS "MonitorDevice" AUTHORED METHODS:
	 *------------------------------------------------------------------------*/

	@Override
	protected void markAllModifiedFlags() {
		// Forces toNetObject to write all six fields; fromMonitorDevice calls this when it copies
		// from a source other than this object's primary.
		m_deviceIdModified = true;
		m_groupNumModified = true;
		m_idModified = true;
		m_monitorIdModified = true;
		m_simCardIdModified = true;
		m_slotNumModified = true;
	}

	@Override
	protected void clearModifiedFlags() {
		// After this, toNetObject writes nothing until a setter changes a value again.
		m_deviceIdModified = false;
		m_groupNumModified = false;
		m_idModified = false;
		m_monitorIdModified = false;
		m_simCardIdModified = false;
		m_slotNumModified = false;
	}
	
	@Override
	public String getIDString() {
		return String.valueOf(getID());
	}
	
	@Override
	public void setIDString(final String newID) {
		// Integer.valueOf throws NumberFormatException for text that is not a number, and the ID
		// then stays unchanged.
		setID(Integer.valueOf(newID));
	}
	
	public int getDeviceID() {
		// The linked object's ID takes priority, so a Device that was renumbered shows its new ID
		// here even while m_deviceId still holds the old one.
		if (m_device != null)
			return m_device.getID();
		else
			return m_deviceId;
	} // end of getDeviceID() method
	
	public void setDeviceID(final int newValue) {
		// A null result means no Device with this ID is loaded; the code below then parks this
		// record under newValue instead of linking it.
		final Device newObj = m_dataAccess.findObject(Device.class, newValue);
		// This case leaves the flag alone when the same Device object only moved from a negative
		// ID to a positive one. For example, with m_deviceId -3, the Device gets 17 and
		// findObject(17) returns the object already held, so no user edit is recorded.
		if (newValue > 0 && m_deviceId < 0 && newObj == m_device)
			{ /* do not mark modified */ }
		else
			m_deviceIdModified = checkModified(m_deviceId, newValue, m_deviceIdModified);
		// The back-reference is dropped only when the target really changes; when it stays the
		// same, addRefMonitorDevice below registers it again.
		if (m_device != null && m_device != newObj)
			m_device.removeRefMonitorDevice(this);
		// Any parked entry under the old ID is removed so that a later load of that Device does
		// not relink this record.
		if (newValue != m_deviceId)
			removeUnloadedDeviceRef(m_deviceId);
		// A Device that is found gets the back-reference, and any parked entry under its ID is
		// cleared; otherwise the record is parked, and addUnloadedDeviceRef ignores ID 0, so
		// clearing the link parks nothing.
		if (newObj != null) {
			newObj.addRefMonitorDevice(this);
			removeUnloadedDeviceRef(newValue);
		}
		else
			addUnloadedDeviceRef(newValue);
		// This must come after addUnloadedDeviceRef, because that method sets m_device to null.
		m_device = newObj;
		m_deviceId = newValue;
	} // end of setDeviceID() method
	
	/**
	 * Returns only the object already held and does no lookup, so the result is null while the
	 * Device is not loaded, even when getDeviceID is nonzero.
	 */
	public Device getDevice() {
		if (m_device != null)
			return m_device;
		else
			return null;
	} // end of getDevice() method

	/**
	 * Works like setDeviceID but takes the ID from the object; a null argument gives ID 0 and so
	 * clears the link.
	 */
	public void setDevice(final Device newValue) {
		final int newID = (newValue != null) ? newValue.getID() : 0;
		if (newID > 0 && m_deviceId < 0 && newValue == m_device)
			{ /* do not mark modified */ }
		else
			m_deviceIdModified = checkModified(m_deviceId, newID, m_deviceIdModified);		
		if (m_device != null && m_device != newValue)
			m_device.removeRefMonitorDevice(this);
		if (m_deviceId != newID)
			removeUnloadedDeviceRef(m_deviceId);
		m_deviceId = newID;
		if (newValue != null) {
			newValue.addRefMonitorDevice(this);
			removeUnloadedDeviceRef(newID);
		}
		else
			addUnloadedDeviceRef(newID);
		m_device = newValue;
	} // end of setDevice() method
	
	/**
	 * Always sets m_device to null first. An ID of 0 means no link, and clones never enter the
	 * shared map, so only primary objects are relinked when the Device becomes available.
	 */
	void addUnloadedDeviceRef(final int refDeviceID) {
		m_device = null;
		if (refDeviceID == 0)
			return;
			
		if (!isPrimaryObject())
			return;
		
		// The map belongs to each DataAccess, but the lock is the class object, so all DataAccess
		// instances share one lock; the map is created only when first needed.
		synchronized(MonitorDevice.class) {
			if (m_dataAccess.s_MonitorDeviceUnloadedDeviceRefs == null)
				m_dataAccess.s_MonitorDeviceUnloadedDeviceRefs = new HashMap<Integer, Set<MonitorDevice>>();
			
			if (!m_dataAccess.s_MonitorDeviceUnloadedDeviceRefs.containsKey(refDeviceID))
				m_dataAccess.s_MonitorDeviceUnloadedDeviceRefs.put(refDeviceID, new LinkedHashSet<MonitorDevice>());
			
   		// The LinkedHashSet keeps records in the order they were added and ignores a second add;
   		// because hashCode is constant, membership is decided by equals, which compares IDs.
   		m_dataAccess.s_MonitorDeviceUnloadedDeviceRefs.get(refDeviceID).add(this);
		}
	} // end of addUnloadedDeviceRef() method
	
	/**
	 * The null check outside the lock is a quick exit, and it is repeated inside the lock because
	 * another thread may have set the map to null in between.
	 */
	private void removeUnloadedDeviceRef(final int refDeviceID) {
		if (refDeviceID == 0)
			return;
		if (m_dataAccess.s_MonitorDeviceUnloadedDeviceRefs == null)
			return;
		
		synchronized(MonitorDevice.class) {
			if (m_dataAccess.s_MonitorDeviceUnloadedDeviceRefs == null)
				return;
				
			if (m_dataAccess.s_MonitorDeviceUnloadedDeviceRefs.containsKey(refDeviceID)) {
				m_dataAccess.s_MonitorDeviceUnloadedDeviceRefs.get(refDeviceID).remove(this);
				// Empty entries and an empty map are removed, so a null map always means nothing
				// is parked.
				if (m_dataAccess.s_MonitorDeviceUnloadedDeviceRefs.get(refDeviceID).isEmpty())
					m_dataAccess.s_MonitorDeviceUnloadedDeviceRefs.remove(refDeviceID);
				if (m_dataAccess.s_MonitorDeviceUnloadedDeviceRefs.isEmpty())
					m_dataAccess.s_MonitorDeviceUnloadedDeviceRefs = null;
   		}
		}
	} // end of removeUnloadedDeviceRef() method
	
	/**
	 * Called with a Device that is now available. It takes that Device's entry out of the map,
	 * points each parked record's m_device at it, and returns those records. When nothing is
	 * parked, it returns a new empty set instead of null. The m_deviceId values are not changed.
	 */
	static Collection<MonitorDevice> getAndClearUnloadedDeviceRefs(final Device loadedDevice) {
		final int loadedDeviceID = loadedDevice.getID();
		final DataAccess dataAccess = loadedDevice.getDataAccess();
		
		synchronized(MonitorDevice.class) {
			if (dataAccess.s_MonitorDeviceUnloadedDeviceRefs == null)
				return new LinkedHashSet<MonitorDevice>();
			if (!dataAccess.s_MonitorDeviceUnloadedDeviceRefs.containsKey(loadedDeviceID))
				return new LinkedHashSet<MonitorDevice>();
			
			final Set<MonitorDevice> refMonitorDevices =
				dataAccess.s_MonitorDeviceUnloadedDeviceRefs.remove(loadedDeviceID);
			if (dataAccess.s_MonitorDeviceUnloadedDeviceRefs.isEmpty())
				dataAccess.s_MonitorDeviceUnloadedDeviceRefs = null;
			for (final MonitorDevice currMonitorDevice : refMonitorDevices)
				currMonitorDevice.m_device = loadedDevice;
			
			return refMonitorDevices;
		}
	} // end of getAndClearUnloadedDeviceRefs() method
	
	public int getGroupNum() {
		return m_groupNum;
	} // end of getGroupNum() method
	
	public void setGroupNum(final int newValue) {
		// checkModified receives the old value, the new value and the current flag, and its result
		// replaces the flag.
		m_groupNumModified = checkModified(m_groupNum, newValue, m_groupNumModified);
		m_groupNum = newValue;
	} // end of setGroupNum() method
	
	@Override
	public int getObjectID() {
		return getID();
	}
	
	@Override
	public void setObjectID(final int id) {
		setID(id);
	}
	
	/**
	 * While no permanent ID is set (m_id is 0), the temporary object ID stands in as the ID.
	 */
	public int getID() {
		if (m_id == 0)
			return getObjectTempID();
		else
			return m_id;
	} // end of getID() method
	
	public void setID(final int newValue) {
		// Tracking is removed before the change and added back at the end, so DataAccess finds the
		// object under its new ID. For example, with m_id 0, setID(42) untracks, stores 42, counts
		// down the latch and tracks again.
		if (m_id <= 0 || m_id != newValue)
			unTrackObject();
		// An object that first receives a permanent ID while holding a negative temporary ID is
		// not marked as edited.
		if (newValue > 0 && m_objectTempID < 0 && m_id <= 0)
			{ /* do not mark modified */ }
		else
			m_idModified = checkModified(m_id, newValue, m_idModified);
		m_id = newValue;
		// The latch is counted down only when the ID is positive.
		if (m_id > 0)
			m_objectIDLatch.countDown();
		trackObject();
	} // end of setID() method
	
	public int getMonitorID() {
		if (m_monitor != null)
			return m_monitor.getID();
		else
			return m_monitorId;
	} // end of getMonitorID() method
	
	/**
	 * Follows the same steps and rules as setDeviceID, using Monitor and the map of parked records
	 * for monitors.
	 */
	public void setMonitorID(final int newValue) {
		final Monitor newObj = m_dataAccess.findObject(Monitor.class, newValue);
		if (newValue > 0 && m_monitorId < 0 && newObj == m_monitor)
			{ /* do not mark modified */ }
		else
			m_monitorIdModified = checkModified(m_monitorId, newValue, m_monitorIdModified);
		if (m_monitor != null && m_monitor != newObj)
			m_monitor.removeRefMonitorDevice(this);
		if (newValue != m_monitorId)
			removeUnloadedMonitorRef(m_monitorId);
		if (newObj != null) {
			newObj.addRefMonitorDevice(this);
			removeUnloadedMonitorRef(newValue);
		}
		else
			addUnloadedMonitorRef(newValue);
		m_monitor = newObj;
		m_monitorId = newValue;
	} // end of setMonitorID() method
	
	public Monitor getMonitor() {
		if (m_monitor != null)
			return m_monitor;
		else
			return null;
	} // end of getMonitor() method

	/**
	 * Mirrors setDevice for the Monitor link; a null argument gives ID 0.
	 */
	public void setMonitor(final Monitor newValue) {
		final int newID = (newValue != null) ? newValue.getID() : 0;
		if (newID > 0 && m_monitorId < 0 && newValue == m_monitor)
			{ /* do not mark modified */ }
		else
			m_monitorIdModified = checkModified(m_monitorId, newID, m_monitorIdModified);		
		if (m_monitor != null && m_monitor != newValue)
			m_monitor.removeRefMonitorDevice(this);
		if (m_monitorId != newID)
			removeUnloadedMonitorRef(m_monitorId);
		m_monitorId = newID;
		if (newValue != null) {
			newValue.addRefMonitorDevice(this);
			removeUnloadedMonitorRef(newID);
		}
		else
			addUnloadedMonitorRef(newID);
		m_monitor = newValue;
	} // end of setMonitor() method
	
	/**
	 * Works the same way as addUnloadedDeviceRef: m_monitor is always set to null, ID 0 and clones
	 * are ignored, and the map is created when first needed.
	 */
	void addUnloadedMonitorRef(final int refMonitorID) {
		m_monitor = null;
		if (refMonitorID == 0)
			return;
			
		if (!isPrimaryObject())
			return;
		
		synchronized(MonitorDevice.class) {
			if (m_dataAccess.s_MonitorDeviceUnloadedMonitorRefs == null)
				m_dataAccess.s_MonitorDeviceUnloadedMonitorRefs = new HashMap<Integer, Set<MonitorDevice>>();
			
			if (!m_dataAccess.s_MonitorDeviceUnloadedMonitorRefs.containsKey(refMonitorID))
				m_dataAccess.s_MonitorDeviceUnloadedMonitorRefs.put(refMonitorID, new LinkedHashSet<MonitorDevice>());
			
   		m_dataAccess.s_MonitorDeviceUnloadedMonitorRefs.get(refMonitorID).add(this);
		}
	} // end of addUnloadedMonitorRef() method
	
	/**
	 * Removes this record from the entry for the given monitor ID, then drops an empty entry and
	 * an empty map, as removeUnloadedDeviceRef does.
	 */
	private void removeUnloadedMonitorRef(final int refMonitorID) {
		if (refMonitorID == 0)
			return;
		if (m_dataAccess.s_MonitorDeviceUnloadedMonitorRefs == null)
			return;
		
		synchronized(MonitorDevice.class) {
			if (m_dataAccess.s_MonitorDeviceUnloadedMonitorRefs == null)
				return;
				
			if (m_dataAccess.s_MonitorDeviceUnloadedMonitorRefs.containsKey(refMonitorID)) {
				m_dataAccess.s_MonitorDeviceUnloadedMonitorRefs.get(refMonitorID).remove(this);
				if (m_dataAccess.s_MonitorDeviceUnloadedMonitorRefs.get(refMonitorID).isEmpty())
					m_dataAccess.s_MonitorDeviceUnloadedMonitorRefs.remove(refMonitorID);
				if (m_dataAccess.s_MonitorDeviceUnloadedMonitorRefs.isEmpty())
					m_dataAccess.s_MonitorDeviceUnloadedMonitorRefs = null;
   		}
		}
	} // end of removeUnloadedMonitorRef() method
	
	/**
	 * Relinks the parked records to the Monitor that is now available and returns them, or returns
	 * an empty set when none are parked.
	 */
	static Collection<MonitorDevice> getAndClearUnloadedMonitorRefs(final Monitor loadedMonitor) {
		final int loadedMonitorID = loadedMonitor.getID();
		final DataAccess dataAccess = loadedMonitor.getDataAccess();
		
		synchronized(MonitorDevice.class) {
			if (dataAccess.s_MonitorDeviceUnloadedMonitorRefs == null)
				return new LinkedHashSet<MonitorDevice>();
			if (!dataAccess.s_MonitorDeviceUnloadedMonitorRefs.containsKey(loadedMonitorID))
				return new LinkedHashSet<MonitorDevice>();
			
			final Set<MonitorDevice> refMonitorDevices =
				dataAccess.s_MonitorDeviceUnloadedMonitorRefs.remove(loadedMonitorID);
			if (dataAccess.s_MonitorDeviceUnloadedMonitorRefs.isEmpty())
				dataAccess.s_MonitorDeviceUnloadedMonitorRefs = null;
			for (final MonitorDevice currMonitorDevice : refMonitorDevices)
				currMonitorDevice.m_monitor = loadedMonitor;
			
			return refMonitorDevices;
		}
	} // end of getAndClearUnloadedMonitorRefs() method
	
	public int getSimCardID() {
		if (m_simCard != null)
			return m_simCard.getID();
		else
			return m_simCardId;
	} // end of getSimCardID() method
	
	/**
	 * Follows the same steps as setDeviceID for the SimCard link, including the case where only a
	 * renumbering leaves the flag alone.
	 */
	public void setSimCardID(final int newValue) {
		final SimCard newObj = m_dataAccess.findObject(SimCard.class, newValue);
		if (newValue > 0 && m_simCardId < 0 && newObj == m_simCard)
			{ /* do not mark modified */ }
		else
			m_simCardIdModified = checkModified(m_simCardId, newValue, m_simCardIdModified);
		if (m_simCard != null && m_simCard != newObj)
			m_simCard.removeRefMonitorDevice(this);
		if (newValue != m_simCardId)
			removeUnloadedSimCardRef(m_simCardId);
		if (newObj != null) {
			newObj.addRefMonitorDevice(this);
			removeUnloadedSimCardRef(newValue);
		}
		else
			addUnloadedSimCardRef(newValue);
		m_simCard = newObj;
		m_simCardId = newValue;
	} // end of setSimCardID() method
	
	public SimCard getSimCard() {
		if (m_simCard != null)
			return m_simCard;
		else
			return null;
	} // end of getSimCard() method

	/**
	 * Mirrors setDevice for the SimCard link; a null argument gives ID 0.
	 */
	public void setSimCard(final SimCard newValue) {
		final int newID = (newValue != null) ? newValue.getID() : 0;
		if (newID > 0 && m_simCardId < 0 && newValue == m_simCard)
			{ /* do not mark modified */ }
		else
			m_simCardIdModified = checkModified(m_simCardId, newID, m_simCardIdModified);		
		if (m_simCard != null && m_simCard != newValue)
			m_simCard.removeRefMonitorDevice(this);
		if (m_simCardId != newID)
			removeUnloadedSimCardRef(m_simCardId);
		m_simCardId = newID;
		if (newValue != null) {
			newValue.addRefMonitorDevice(this);
			removeUnloadedSimCardRef(newID);
		}
		else
			addUnloadedSimCardRef(newID);
		m_simCard = newValue;
	} // end of setSimCard() method
	
	/**
	 * Works the same way as addUnloadedDeviceRef, with the map of parked records for SIM cards.
	 */
	void addUnloadedSimCardRef(final int refSimCardID) {
		m_simCard = null;
		if (refSimCardID == 0)
			return;
			
		if (!isPrimaryObject())
			return;
		
		synchronized(MonitorDevice.class) {
			if (m_dataAccess.s_MonitorDeviceUnloadedSimCardRefs == null)
				m_dataAccess.s_MonitorDeviceUnloadedSimCardRefs = new HashMap<Integer, Set<MonitorDevice>>();
			
			if (!m_dataAccess.s_MonitorDeviceUnloadedSimCardRefs.containsKey(refSimCardID))
				m_dataAccess.s_MonitorDeviceUnloadedSimCardRefs.put(refSimCardID, new LinkedHashSet<MonitorDevice>());
			
   		m_dataAccess.s_MonitorDeviceUnloadedSimCardRefs.get(refSimCardID).add(this);
		}
	} // end of addUnloadedSimCardRef() method
	
	/**
	 * Uses the same double null check and cleanup of empty entries as removeUnloadedDeviceRef.
	 */
	private void removeUnloadedSimCardRef(final int refSimCardID) {
		if (refSimCardID == 0)
			return;
		if (m_dataAccess.s_MonitorDeviceUnloadedSimCardRefs == null)
			return;
		
		synchronized(MonitorDevice.class) {
			if (m_dataAccess.s_MonitorDeviceUnloadedSimCardRefs == null)
				return;
				
			if (m_dataAccess.s_MonitorDeviceUnloadedSimCardRefs.containsKey(refSimCardID)) {
				m_dataAccess.s_MonitorDeviceUnloadedSimCardRefs.get(refSimCardID).remove(this);
				if (m_dataAccess.s_MonitorDeviceUnloadedSimCardRefs.get(refSimCardID).isEmpty())
					m_dataAccess.s_MonitorDeviceUnloadedSimCardRefs.remove(refSimCardID);
				if (m_dataAccess.s_MonitorDeviceUnloadedSimCardRefs.isEmpty())
					m_dataAccess.s_MonitorDeviceUnloadedSimCardRefs = null;
   		}
		}
	} // end of removeUnloadedSimCardRef() method
	
	/**
	 * Points parked records at the SimCard that is now available, removes its entry and returns
	 * the records.
	 */
	static Collection<MonitorDevice> getAndClearUnloadedSimCardRefs(final SimCard loadedSimCard) {
		final int loadedSimCardID = loadedSimCard.getID();
		final DataAccess dataAccess = loadedSimCard.getDataAccess();
		
		synchronized(MonitorDevice.class) {
			if (dataAccess.s_MonitorDeviceUnloadedSimCardRefs == null)
				return new LinkedHashSet<MonitorDevice>();
			if (!dataAccess.s_MonitorDeviceUnloadedSimCardRefs.containsKey(loadedSimCardID))
				return new LinkedHashSet<MonitorDevice>();
			
			final Set<MonitorDevice> refMonitorDevices =
				dataAccess.s_MonitorDeviceUnloadedSimCardRefs.remove(loadedSimCardID);
			if (dataAccess.s_MonitorDeviceUnloadedSimCardRefs.isEmpty())
				dataAccess.s_MonitorDeviceUnloadedSimCardRefs = null;
			for (final MonitorDevice currMonitorDevice : refMonitorDevices)
				currMonitorDevice.m_simCard = loadedSimCard;
			
			return refMonitorDevices;
		}
	} // end of getAndClearUnloadedSimCardRefs() method
	
	public int getSlotNum() {
		return m_slotNum;
	} // end of getSlotNum() method
	
	public void setSlotNum(final int newValue) {
		m_slotNumModified = checkModified(m_slotNum, newValue, m_slotNumModified);
		m_slotNum = newValue;
	} // end of setSlotNum() method
	
	@Override
	public void setUIDisplay(final String uiDisplay) {
		// This text is used only by toString; it is not exported and plays no part in equality.
		m_uiDisplay = uiDisplay;
	}

	@Override
	public String toString() {
		if (m_uiDisplay != null)
			return m_uiDisplay;
		else
			return "<unnamed>";
	}
	
	@Override
	public void trackReferences() {
		// Does nothing for clones. For each link, it first looks up the target if none is held,
		// then either registers the back-reference or parks the record; for ID 0 the lookup
		// happens, but addUnloaded... returns at once.
		if (!isPrimaryObject())
			return;
		
		if (m_device == null)
			m_device = m_dataAccess.findObject(Device.class, m_deviceId);
		if (m_device != null)
			m_device.addRefMonitorDevice(this);
		else
			addUnloadedDeviceRef(m_deviceId);
		
		if (m_monitor == null)
			m_monitor = m_dataAccess.findObject(Monitor.class, m_monitorId);
		if (m_monitor != null)
			m_monitor.addRefMonitorDevice(this);
		else
			addUnloadedMonitorRef(m_monitorId);
		
		if (m_simCard == null)
			m_simCard = m_dataAccess.findObject(SimCard.class, m_simCardId);
		if (m_simCard != null)
			m_simCard.addRefMonitorDevice(this);
		else
			addUnloadedSimCardRef(m_simCardId);
	} // end of trackReferences() method
	
	@Override
	public void untrackReferences(final boolean unloadingObject) {
		// Drops each back-reference and held object and removes any parked entries, but keeps the
		// IDs, so trackReferences can restore the links later.
		if (!isPrimaryObject()) 
			return;
		
		if (m_device != null) {
			m_device.removeRefMonitorDevice(this);
			m_device = null;
		}
		removeUnloadedDeviceRef(m_deviceId);
		
		if (m_monitor != null) {
			m_monitor.removeRefMonitorDevice(this);
			m_monitor = null;
		}
		removeUnloadedMonitorRef(m_monitorId);
		
		if (m_simCard != null) {
			m_simCard.removeRefMonitorDevice(this);
			m_simCard = null;
		}
		removeUnloadedSimCardRef(m_simCardId);
	} // end of untrackReferences() method
	
	@Override
	protected void deleteCascade() {
	} // end of deleteCascade() method

	@Override
	public boolean equals(final int uniqueID) {
		// The match is decided entirely by matchObjectID against the given ID.
		if (matchObjectID(uniqueID))
			return true;
		else
			return false;
	} // end of equals() method

	@Override
	public boolean equals(final Object thatObject) {
		if (this == thatObject)
			return true;
		if (!(thatObject instanceof MonitorDevice))
			return false;
		final MonitorDevice aObject = (MonitorDevice)thatObject;
		// Two records are equal when either ID of the other record matches this one, so an object
		// still equals its copy after the copy moves from a temporary ID to a permanent one.
		if (matchObjectID(aObject.getID()) || matchObjectID(aObject.getObjectTempID()))
			return true;
		else
			return false;
	} // end of equals() method
	
	@Override
	public int hashCode() {
		// A constant hash sends every lookup in a hashed collection to equals, so such lookups
		// scan every entry.
		return 0; // force equals() method use
	} // end of hashCode() method
	
	/**
	 * Each link whose ID equals the renumbered object's temporary ID is updated through its
	 * setter, so back-references and parked entries follow. For example, a Monitor with temporary
	 * ID -5 that becomes "88" leads to setMonitorID(88); findObject returns the same Monitor, so
	 * the flag stays unchanged. Returns true when anything changed.
	 */
	@Override
	public boolean updateObjectID(final Class<? extends DataObject> objectType, final int objectTempID, final String objectNewID) {
		boolean updatedObjectID = false;

		// update Device objects ID attributes:
		if (objectType.equals(Device.class)) {
			if (m_deviceId == objectTempID) {
				setDeviceID(Integer.valueOf(objectNewID));
				updatedObjectID = true;
			}
		}
		// update MonitorDevice objects ID attributes:
		if (m_objectTempID == objectTempID && objectType.equals(this.getClass())) {
			setID(Integer.valueOf(objectNewID));
			updatedObjectID = true;
		}
		// update Monitor objects ID attributes:
		if (objectType.equals(Monitor.class)) {
			if (m_monitorId == objectTempID) {
				setMonitorID(Integer.valueOf(objectNewID));
				updatedObjectID = true;
			}
		}
		// update SimCard objects ID attributes:
		if (objectType.equals(SimCard.class)) {
			if (m_simCardId == objectTempID) {
				setSimCardID(Integer.valueOf(objectNewID));
				updatedObjectID = true;
			}
		}
		
		// The copy kept from before the change gets the same renumbering so it does not keep the
		// temporary ID, and untrackReferences is then called on it.
		final DataObject beforeChangedClone = m_beforeChangedClone;
		if (beforeChangedClone != null) {
			beforeChangedClone.updateObjectID(objectType, objectTempID, objectNewID);
			
			beforeChangedClone.untrackReferences(false);
		}
		
		return updatedObjectID;
	} // end of updateObjectID() method

	/*--------------------------------------------------------------------------
	 * MODEL CLASS "MonitorDevice" CHANGED CLONE AND PHANTOM CLONE:
	 *------------------------------------------------------------------------*/
	
	@Override
	public DataObject cloneDataObject() {
		// The clone is tied to the same primary and copied with IDs; when this object is that
		// primary, the flags are copied as they are rather than all set.
		final MonitorDevice cloneObj = new MonitorDevice((MonitorDevice)m_primaryObject);
		cloneObj.fromMonitorDevice(this, true);
		return cloneObj;
	} // end of cloneDataObject() method

	@Override
	public void fromDataObject(final DataObject importObj) {
		this.fromMonitorDevice((MonitorDevice)importObj, true);
	} // end of fromDataObject() method

	/**
	 * Values are copied through the setters so that links and parked entries are registered again,
	 * and each flag is then overwritten with the source's flag. With copyIDs false, the ID and
	 * temporary ID are kept; a source ID of 0 or less is never applied.
	 */
	public void fromMonitorDevice(final MonitorDevice importObj, final boolean copyIDs) {
		setDeviceID(importObj.getDeviceID());
		m_deviceIdModified = importObj.m_deviceIdModified;
		setGroupNum(importObj.getGroupNum());
		m_groupNumModified = importObj.m_groupNumModified;
		if (copyIDs) {
			m_objectTempID = importObj.m_objectTempID;
			if (importObj.getID() > 0)
				setID(importObj.getID());
			m_idModified = importObj.m_idModified;
		}
		setMonitorID(importObj.getMonitorID());
		m_monitorIdModified = importObj.m_monitorIdModified;
		setSimCardID(importObj.getSimCardID());
		m_simCardIdModified = importObj.m_simCardIdModified;
		setSlotNum(importObj.getSlotNum());
		m_slotNumModified = importObj.m_slotNumModified;
		
		// When the source is not this object's primary, every field is flagged so that the whole
		// record is sent.
		if (importObj != m_primaryObject)
			// any changes applied to a clone are applied as modifications:
			markAllModifiedFlags(); // things will be revised as updated
	} // end of fromMonitorDevice() method

	/*--------------------------------------------------------------------------
	 * MODEL CLASS "MonitorDevice" NETWORK OPERATIONS:
	 *------------------------------------------------------------------------*/
	
	@Override
	public void fromNetObject(final NetObject importObj) {
		// A record is treated as new only during its first import; later imports leave m_newObject
		// unchanged until it is reset below.
		if (!m_hasBeenReceived) {
			m_newObject = true; // created for first time from net object
		}
		
		// Only a positive incoming ID is applied, so a record without one keeps its temporary ID.
		if (importObj.getInt("ID") > 0)
			setID(importObj.getInt("ID"));

		// check for Device relationship by Net ID network storage predicate:
		if (importObj.contains("DeviceID"))
			setDeviceID(importObj.getInt("DeviceID"));
		// Fields missing from the incoming object keep their current values, so partial updates
		// work.
		if (importObj.contains("GroupNum"))
			setGroupNum(importObj.getInt("GroupNum"));

		// check for Monitor relationship by Net ID network storage predicate:
		if (importObj.contains("MonitorID"))
			setMonitorID(importObj.getInt("MonitorID"));

		// check for SimCard relationship by Net ID network storage predicate:
		if (importObj.contains("SimCardID"))
			setSimCardID(importObj.getInt("SimCardID"));
		if (importObj.contains("SlotNum"))
			setSlotNum(importObj.getInt("SlotNum"));

		// Runs after all IDs are set so that each link is resolved against its final ID.
		this.trackReferences();
		
		m_newObject = false;
		m_hasBeenReceived = true;
	} // end of fromNetObject() method
	
	@Override
	public void toNetObject(final NetObject exportObj) {
		// Only flagged fields are written; with the ID, the temporary ID is also sent as TempID.
		if (m_deviceIdModified)
			exportObj.putInt("DeviceID", m_deviceId);
		if (m_groupNumModified)
			exportObj.putInt("GroupNum", m_groupNum);
		if (m_idModified) {
			exportObj.putInt("TempID", m_objectTempID);
			exportObj.putInt("ID", m_id);
		}
		if (m_monitorIdModified)
			exportObj.putInt("MonitorID", m_monitorId);
		if (m_simCardIdModified)
			exportObj.putInt("SimCardID", m_simCardId);
		if (m_slotNumModified)
			exportObj.putInt("SlotNum", m_slotNum);
	} // end of toNetObject() method

} // end of MonitorDevice model class
