/*
 * Holds one integer-keyed record that links a Device and a WireVirtual, plus a display order, a
 * FIFO position and two boolean settings. Each persistent property has a modified flag, set
 * through checkModified when a setter runs, so toNetObject writes only changed fields. A link is
 * held two ways: by ID, and as a live object when findObject can resolve it. If the target is not
 * loaded yet, a primary object is parked in a per-DataAccess pending map keyed by that ID. The
 * getAndClear methods drain that map when the target loads and fill in the live reference.
 * fromNetObject applies received fields and then calls trackReferences; cloneDataObject and
 * fromDataObject copy state through fromWireDeviceMap.
 */
package com.mc.obmodel;

import com.mc.common.model.AbstractDataObjectKey;
import com.mc.net.NetObject;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * The object key type is INT, so the permanent ID is an int. Until one is assigned, getID falls
 * back to the temporary ID from the base class.
 */
public class WireDeviceMap extends DataObject
{
	public WireDeviceMap
		(
		DataAccess		dataAccess,
		boolean			newClientObject
		)
	{
		super (dataAccess, newClientObject, AbstractDataObjectKey.Type.INT);
	}

	public WireDeviceMap
		(
		DataAccess			dataAccess,
		DataCollection		parentCollection,
		boolean				newClientObject
		)
	{
		super (dataAccess, parentCollection, newClientObject, AbstractDataObjectKey.Type.INT);
	}

	/**
	 * Builds a secondary copy tied to a primary object; cloneDataObject uses this before copying
	 * the properties across.
	 */
	public WireDeviceMap (WireDeviceMap primaryObject)
	{
		super (primaryObject);
	}
	
	/**
	 * Calls the base markModified only for a primary object that is neither new nor already
	 * modified. Repeated edits therefore join a transaction once, and copies and new objects never
	 * do.
	 */
	@Override
	protected void markModified (DataTransaction joinTransaction)
	{
		if (isModifiedObject() || isNewObject() || (!isPrimaryObject()))
		{
		}
		else
		{
			super.markModified (joinTransaction);
			
			if (!isReceivedObject())
			{
			}
		}
	}

	//----------------------------------------------------------------------------
	// Persistent Property DeviceID
	//----------------------------------------------------------------------------
	private int					m_deviceId;
	/**
	 * Each Modified flag decides whether toNetObject exports that property.
	 */
	private boolean				m_deviceIdModified;
	/**
	 * Live Device, or null while it is unloaded; m_deviceId is then the only record of the link.
	 */
	private Device				m_device;

	//----------------------------------------------------------------------------
	// Persistent Property DisplayOrder
	//----------------------------------------------------------------------------
	private int					m_displayOrder;
	private boolean				m_displayOrderModified;

	//----------------------------------------------------------------------------
	// Persistent Property FifoPosition
	//----------------------------------------------------------------------------
	private int					m_fifoPosition;
	private boolean				m_fifoPositionModified;

	//----------------------------------------------------------------------------
	// Persistent Property ID
	//----------------------------------------------------------------------------
	private int					m_id;
	private boolean				m_idModified;

	//----------------------------------------------------------------------------
	// Persistent Property IsSecondLcd
	//----------------------------------------------------------------------------
	private boolean				m_isSecondLcd;
	private boolean				m_isSecondLcdModified;

	//----------------------------------------------------------------------------
	// Persistent Property IsUsed
	//----------------------------------------------------------------------------
	private boolean				m_isUsed;
	private boolean				m_isUsedModified;

	//----------------------------------------------------------------------------
	// Persistent Property WireVirtualWID
	//----------------------------------------------------------------------------
	private String				m_wireVirtualWid;
	private boolean				m_wireVirtualWidModified;
	/**
	 * Live WireVirtual, or null while it is unloaded; m_wireVirtualWid then holds the link.
	 */
	private WireVirtual			m_wireVirtual;

	//----------------------------------------------------------------------------
	// WireDeviceMap initializations
	//----------------------------------------------------------------------------
	{
		// This instance initializer runs after the superclass constructor and before each
		// constructor body, so every instance starts unlinked with zeroed values.
		m_uiDisplay = null;
		m_deviceId = 0;
		m_device = null;
		m_displayOrder = 0;
		m_fifoPosition = 0;
		m_id = 0;
		m_isSecondLcd = false;
		m_isUsed = false;
		m_wireVirtualWid = null;
		m_wireVirtual = null;
	}

	/**
	 * Forces every property into the next toNetObject export; fromWireDeviceMap uses this when the
	 * source is not the primary object.
	 */
	@Override
	protected void markAllModifiedFlags()
	{
		m_deviceIdModified = true;
		m_displayOrderModified = true;
		m_fifoPositionModified = true;
		m_idModified = true;
		m_isSecondLcdModified = true;
		m_isUsedModified = true;
		m_wireVirtualWidModified = true;
	}

	@Override
	protected void clearModifiedFlags()
	{
		m_deviceIdModified = false;
		m_displayOrderModified = false;
		m_fifoPositionModified = false;
		m_idModified = false;
		m_isSecondLcdModified = false;
		m_isUsedModified = false;
		m_wireVirtualWidModified = false;
	}

	@Override
	public String getIDString()
	{
		return String.valueOf (getID());
	}

	@Override
	public void setIDString (String newID)
	{
		// Integer.valueOf throws NumberFormatException on non-numeric text before setID is
		// reached.
		setID (Integer.valueOf (newID));
	}

	public int getDeviceID()
	{
		// A loaded Device's own ID wins over the stored ID, which can still be a temporary one.
		if (m_device != null)
		{
			return (m_device.getID());
		}
		else
		{
			return (m_deviceId);
		}
	}

	public void setDeviceID (int newValue)
	{
		Device newObj = m_dataAccess.findObject (Device.class, newValue);
		// The flag is left as is only when a positive ID replaces a negative stored ID for the
		// same linked Device. Example: m_deviceId is -3, the linked Device is now 42,
		// setDeviceID(42) finds that same Device, so nothing is marked changed.
		if ((newValue <= 0) || (m_deviceId >= 0) || (newObj != m_device))
		{
			m_deviceIdModified = checkModified (m_deviceId, newValue, m_deviceIdModified);
		}

		// Detaches this map from the old Device's back-references before linking the new one.
		if ((m_device != null) && (m_device != newObj))
		{
			m_device.removeRefWireDeviceMap (this);
		}
		if (newValue != m_deviceId)
		{
			// Drops any pending entry filed under the old ID so the map is not filled in for a
			// Device it no longer points to.
			removeUnloadedDeviceRef (m_deviceId);
		}
		if (newObj != null)
		{
			newObj.addRefWireDeviceMap (this);
			removeUnloadedDeviceRef (newValue);
		}
		else
		{
			// addUnloadedDeviceRef also nulls m_device, which is why m_device is assigned after
			// this branch.
			addUnloadedDeviceRef (newValue);
		}
		m_device = newObj;

		m_deviceId = newValue;
	}

	/**
	 * Returns null while the Device is unloaded, even when getDeviceID reports a nonzero ID.
	 */
	public Device getDevice()
	{
		if (m_device != null)
		{
			return (m_device);
		}
		else
		{
			return (null);
		}
	}

	/**
	 * Mirrors setDeviceID starting from an object; a null Device is stored as ID 0, which means no
	 * link.
	 */
	public void setDevice (Device newValue)
	{
		int newID;

		if (newValue != null)
		{
			newID = newValue.getID();
		}
		else
		{
			newID = 0;
		}
		if ((newID <= 0) || (m_deviceId >= 0) || (newValue != m_device))
		{
			m_deviceIdModified = checkModified (m_deviceId, newID, m_deviceIdModified);
		}

		if ((m_device != null) && (m_device != newValue))
		{
			m_device.removeRefWireDeviceMap (this);
		}
		if (m_deviceId != newID)
		{
			removeUnloadedDeviceRef (m_deviceId);
		}
		// The ID is stored before the branch below, so addUnloadedDeviceRef(0) for a null Device
		// records nothing.
		m_deviceId = newID;
		if (newValue != null)
		{
			newValue.addRefWireDeviceMap (this);
			removeUnloadedDeviceRef (newID);
		}
		else
		{
			addUnloadedDeviceRef (newID);
		}
		m_device = newValue;
	}

	/**
	 * Record unloaded Device reference
	 */
	void addUnloadedDeviceRef (int refDeviceID)
	{
		// m_device is cleared even on the early returns. An ID of 0 means no Device, and
		// non-primary copies are never parked, so only primary objects are filled in when the
		// Device loads.
		m_device = null;

		if (refDeviceID == 0)
		{
			return;
		}

		if (!isPrimaryObject())
		{
			return;
		}

		// The class-wide lock guards the pending map on every DataAccess, including its lazy
		// creation and its reset to null.
		synchronized (WireDeviceMap.class)
		{
			if (m_dataAccess.s_WireDeviceMapUnloadedDeviceRefs == null)
			{
				// The map is created only when the first pending reference appears; null stands
				// for no pending references.
				m_dataAccess.s_WireDeviceMapUnloadedDeviceRefs = new HashMap<Integer, Set <WireDeviceMap>>();
			}

			if (!m_dataAccess.s_WireDeviceMapUnloadedDeviceRefs.containsKey (refDeviceID))
			{
				// A LinkedHashSet keeps waiting maps in insertion order and ignores a second add
				// of an equal object.
				m_dataAccess.s_WireDeviceMapUnloadedDeviceRefs.put (refDeviceID,
																		new LinkedHashSet <WireDeviceMap>());
			}

			// Add our reference in
			m_dataAccess.s_WireDeviceMapUnloadedDeviceRefs.get (refDeviceID).add (this);
		}
	}

	/**
	 * Remove unloaded reference
	 */
	private void removeUnloadedDeviceRef (int refDeviceID)
	{
		if (refDeviceID == 0)
		{
			return;
		}

		// This unlocked check is only a shortcut; the map can still be nulled by another thread,
		// hence the recheck under the lock.
		if (m_dataAccess.s_WireDeviceMapUnloadedDeviceRefs == null)
		{
			return;
		}

		synchronized (WireDeviceMap.class)
		{
			// This again here for static multithread
			if (m_dataAccess.s_WireDeviceMapUnloadedDeviceRefs == null)
			{
				return;
			}

			if (!m_dataAccess.s_WireDeviceMapUnloadedDeviceRefs.containsKey (refDeviceID))
			{
				return;
			}

			// Remove us from the reference
			m_dataAccess.s_WireDeviceMapUnloadedDeviceRefs.get (refDeviceID).remove (this);

			// Remove the entire entry when empty
			if (m_dataAccess.s_WireDeviceMapUnloadedDeviceRefs.get (refDeviceID).isEmpty())
			{
				// Removing empty sets and then nulling the empty map keeps null as the single
				// meaning of nothing pending.
				m_dataAccess.s_WireDeviceMapUnloadedDeviceRefs.remove (refDeviceID);
			}

			// Clear entirely if we emptied
			if (m_dataAccess.s_WireDeviceMapUnloadedDeviceRefs.isEmpty())
			{
				m_dataAccess.s_WireDeviceMapUnloadedDeviceRefs = null;
			}
		}
	}

	/**
	 * Return all the unloaded references for the device and clear
	 */
	static Collection <WireDeviceMap> getAndClearUnloadedDeviceRefs (Device loadedDevice)
	{
		// Called with a Device that has just loaded. The whole pending set for its ID is removed
		// under the lock, each waiting map gets its m_device, and the set is returned so the
		// caller can link them. When nothing waits, a fresh empty set is returned so callers can
		// always iterate.
		int loadedDeviceID = loadedDevice.getID();
		DataAccess dataAccess = loadedDevice.getDataAccess();

		synchronized (WireDeviceMap.class)
		{
			if (dataAccess.s_WireDeviceMapUnloadedDeviceRefs == null)
			{
				return (new LinkedHashSet <WireDeviceMap>());
			}

			if (!dataAccess.s_WireDeviceMapUnloadedDeviceRefs.containsKey (loadedDeviceID))
			{
				return (new LinkedHashSet <WireDeviceMap>());
			}

			Set <WireDeviceMap> refWireDeviceMaps;

			refWireDeviceMaps = dataAccess.s_WireDeviceMapUnloadedDeviceRefs.remove (loadedDeviceID);

			// Clear entirely if we emptied
			if (dataAccess.s_WireDeviceMapUnloadedDeviceRefs.isEmpty())
			{
				dataAccess.s_WireDeviceMapUnloadedDeviceRefs = null;
			}

			// Fill in all the object references to the loaded object
			for (WireDeviceMap currWireDeviceMap : refWireDeviceMaps)
			{
				// Only the live reference is set; m_deviceId is left untouched, but getDeviceID
				// now reports the Device's ID.
				currWireDeviceMap.m_device = loadedDevice;
			}

			return (refWireDeviceMaps);
		}
	}

	public int getDisplayOrder()
	{
		return (m_displayOrder);
	}

	public void setDisplayOrder (int newValue)
	{
		// The flag is computed before assignment because checkModified needs the old value.
		m_displayOrderModified = checkModified (m_displayOrder, newValue, m_displayOrderModified);
		m_displayOrder = newValue;
	}

	public int getFifoPosition()
	{
		return (m_fifoPosition);
	}

	public void setFifoPosition (int newValue)
	{
		m_fifoPositionModified = checkModified (m_fifoPosition, newValue, m_fifoPositionModified);
		m_fifoPosition = newValue;
	}

	@Override
	public int getObjectID()
	{
		return (getID());
	}

	@Override
	public void setObjectID (int id)
	{
		setID (id);
	}

	public int getID()
	{
		// An ID of 0 means no permanent ID yet, so the temporary ID stands in.
		if (m_id == 0)
		{
			return (getObjectTempID());
		}

		return (m_id);
	}

	public void setID (int newValue)
	{
		// The object is untracked unless the same positive ID is set again, then re-tracked at the
		// end under the new value.
		if (m_id <= 0 || m_id != newValue)
		{
			unTrackObject();
		}

		// The first permanent ID given to an object with a negative temporary ID is not marked as
		// a change. Example: temp -5, m_id 0, setID(17) leaves m_idModified alone.
		if ((newValue <= 0) || (m_objectTempID >= 0) || (m_id > 0))
		{
			m_idModified = checkModified (m_id, newValue, m_idModified);
		}

		m_id = newValue;

		if (m_id > 0)
		{
			// Releases threads waiting on m_objectIDLatch once a permanent positive ID exists.
			m_objectIDLatch.countDown();
		}

		// Start tracking for updates
		trackObject();
	}

	/**
	 * True if using the second LCD
	 */
	public boolean getIsSecondLcd()
	{
		return (m_isSecondLcd);
	}

	/**
	 * True if using the second LCD
	 */
	public void setIsSecondLcd (boolean newValue)
	{
		m_isSecondLcdModified = checkModified (m_isSecondLcd, newValue, m_isSecondLcdModified);
		m_isSecondLcd = newValue;
	}

	public boolean getIsUsed()
	{
		return (m_isUsed);
	}

	public void setIsUsed (boolean newValue)
	{
		m_isUsedModified = checkModified (m_isUsed, newValue, m_isUsedModified);
		m_isUsed = newValue;
	}

	public String getWireVirtualWID()
	{
		// A loaded WireVirtual's own ID wins over the stored WID.
		if (m_wireVirtual != null)
		{
			return (m_wireVirtual.getID());
		}
		else
		{
			return (m_wireVirtualWid);
		}
	}

	public void setWireVirtualWID (String newValue)
	{
		WireVirtual newObj = m_dataAccess.findObject (WireVirtual.class, newValue);
		// The flag is left as is only when a non-empty WID fills an empty or null stored WID and
		// resolves to the WireVirtual already linked.
		if ((newValue == null) || (newValue.length() <= 0) || ((m_wireVirtualWid != null)
				&& (m_wireVirtualWid.length() != 0)) || (newObj == null) || (newObj != m_wireVirtual))
		{
			m_wireVirtualWidModified = checkModified (m_wireVirtualWid, newValue, m_wireVirtualWidModified);
		}

		if ((m_wireVirtual != null) && (m_wireVirtual != newObj))
		{
			m_wireVirtual.removeRefWireDeviceMap (this);
		}
		if (newValue != m_wireVirtualWid)
		{
			removeUnloadedWireVirtualRef (m_wireVirtualWid);
		}
		if (newObj != null)
		{
			newObj.addRefWireDeviceMap (this);
			removeUnloadedWireVirtualRef (newValue);
		}
		else
		{
			// A null WID is not recorded as pending; addUnloadedWireVirtualRef returns on null.
			addUnloadedWireVirtualRef (newValue);
		}
		m_wireVirtual = newObj;

		m_wireVirtualWid = newValue;
	}

	public WireVirtual getWireVirtual()
	{
		if (m_wireVirtual != null)
		{
			return (m_wireVirtual);
		}
		else
		{
			return (null);
		}
	}

	/**
	 * Mirrors setWireVirtualWID starting from an object; a null WireVirtual stores a null WID,
	 * meaning no link.
	 */
	public void setWireVirtual (WireVirtual newValue)
	{
		String newID;

		if (newValue != null)
		{
			newID = newValue.getID();
		}
		else
		{
			newID = null;
		}
		if ((newID == null) || (newID.length() <= 0) || ((m_wireVirtualWid != null)
				&& (m_wireVirtualWid.length() != 0)) || (newValue != m_wireVirtual))
		{
			m_wireVirtualWidModified = checkModified (m_wireVirtualWid, newID, m_wireVirtualWidModified);
		}

		if ((m_wireVirtual != null) && (m_wireVirtual != newValue))
		{
			m_wireVirtual.removeRefWireDeviceMap (this);
		}
		if (m_wireVirtualWid != newID)
		{
			removeUnloadedWireVirtualRef (m_wireVirtualWid);
		}
		m_wireVirtualWid = newID;
		if (newValue != null)
		{
			newValue.addRefWireDeviceMap (this);
			removeUnloadedWireVirtualRef (newID);
		}
		else
		{
			addUnloadedWireVirtualRef (newID);
		}
		m_wireVirtual = newValue;
	}

	/**
	 * Record unloaded WireVirtual reference
	 */
	void addUnloadedWireVirtualRef (String refWireVirtualID)
	{
		// Same rules as addUnloadedDeviceRef, with a null WID meaning no link and String keys in
		// the map.
		m_wireVirtual = null;

		if (refWireVirtualID == null)
		{
			return;
		}

		if (!isPrimaryObject())
		{
			return;
		}

		synchronized (WireDeviceMap.class)
		{
			if (m_dataAccess.s_WireDeviceMapUnloadedWireVirtualRefs == null)
			{
				m_dataAccess.s_WireDeviceMapUnloadedWireVirtualRefs = new HashMap<String, Set <WireDeviceMap>>();
			}

			if (!m_dataAccess.s_WireDeviceMapUnloadedWireVirtualRefs.containsKey (refWireVirtualID))
			{
				m_dataAccess.s_WireDeviceMapUnloadedWireVirtualRefs.put (refWireVirtualID,
																				new LinkedHashSet <WireDeviceMap>());
			}

			// Add our reference in
			m_dataAccess.s_WireDeviceMapUnloadedWireVirtualRefs.get (refWireVirtualID).add (this);
		}
	}

	/**
	 * Remove unloaded reference
	 */
	private void removeUnloadedWireVirtualRef (String refWireVirtualID)
	{
		if (refWireVirtualID == null)
		{
			return;
		}

		// Unlocked shortcut, rechecked under the lock as in removeUnloadedDeviceRef.
		if (m_dataAccess.s_WireDeviceMapUnloadedWireVirtualRefs == null)
		{
			return;
		}

		synchronized (WireDeviceMap.class)
		{
			// This again here for static multithread
			if (m_dataAccess.s_WireDeviceMapUnloadedWireVirtualRefs == null)
			{
				return;
			}

			if (!m_dataAccess.s_WireDeviceMapUnloadedWireVirtualRefs.containsKey (refWireVirtualID))
			{
				return;
			}

			// Remove us from the reference
			m_dataAccess.s_WireDeviceMapUnloadedWireVirtualRefs.get (refWireVirtualID).remove (this);

			// Remove the entire entry when empty
			if (m_dataAccess.s_WireDeviceMapUnloadedWireVirtualRefs.get (refWireVirtualID).isEmpty())
			{
				m_dataAccess.s_WireDeviceMapUnloadedWireVirtualRefs.remove (refWireVirtualID);
			}

			// Clear entirely if we emptied
			if (m_dataAccess.s_WireDeviceMapUnloadedWireVirtualRefs.isEmpty())
			{
				m_dataAccess.s_WireDeviceMapUnloadedWireVirtualRefs = null;
			}
		}
	}

	/**
	 * Return all the unloaded references for the wireVirtual and clear
	 */
	static Collection <WireDeviceMap> getAndClearUnloadedWireVirtualRefs (WireVirtual loadedWireVirtual)
	{
		// Drains the pending set for a WireVirtual that has just loaded, sets m_wireVirtual on
		// each waiting map and returns the set, or a fresh empty set when none wait.
		String loadedWireVirtualID = loadedWireVirtual.getID();
		DataAccess dataAccess = loadedWireVirtual.getDataAccess();

		synchronized (WireDeviceMap.class)
		{
			if (dataAccess.s_WireDeviceMapUnloadedWireVirtualRefs == null)
			{
				return (new LinkedHashSet <WireDeviceMap>());
			}

			if (!dataAccess.s_WireDeviceMapUnloadedWireVirtualRefs.containsKey (loadedWireVirtualID))
			{
				return (new LinkedHashSet <WireDeviceMap>());
			}

			Set <WireDeviceMap> refWireDeviceMaps;

			refWireDeviceMaps = dataAccess.s_WireDeviceMapUnloadedWireVirtualRefs.remove (loadedWireVirtualID);

			// Clear entirely if we emptied
			if (dataAccess.s_WireDeviceMapUnloadedWireVirtualRefs.isEmpty())
			{
				dataAccess.s_WireDeviceMapUnloadedWireVirtualRefs = null;
			}

			// Fill in all the object references to the loaded object
			for (WireDeviceMap currWireDeviceMap : refWireDeviceMaps)
			{
				currWireDeviceMap.m_wireVirtual = loadedWireVirtual;
			}

			return (refWireDeviceMaps);
		}
	}

	//----------------------------------------------------------------------------
	// WireDeviceMap UI
	//----------------------------------------------------------------------------
	/**
	 * Used for UI display only
	 */
	protected String			m_uiDisplay;

	/**
	 * This text is what toString shows, for UI display only.
	 */
	@Override
	public void setUIDisplay (String uiDisplay)
	{
		m_uiDisplay = uiDisplay;
	}

	@Override
	public String toString()
	{
		if (m_uiDisplay != null)
		{
			return (m_uiDisplay);
		}

		// Objects given no UI text display a fixed placeholder.
		return ("<unnamed>");
	}

	//----------------------------------------------------------------------------
	// WireDeviceMap additional logic
	//----------------------------------------------------------------------------
	@Override
	public void trackReferences()
	{
		// Resolves each link by ID if it is not already live, then either registers with the
		// loaded target or parks this object in the pending map. Only primary objects take part.
		if (!isPrimaryObject())
		{
			return;
		}

		if (m_device == null)
		{
			m_device = m_dataAccess.findObject (Device.class, m_deviceId);
		}

		if (m_device != null)
		{
			m_device.addRefWireDeviceMap (this);
		}
		else
		{
			addUnloadedDeviceRef (m_deviceId);
		}

		if (m_wireVirtual == null)
		{
			m_wireVirtual = m_dataAccess.findObject (WireVirtual.class, m_wireVirtualWid);
		}

		if (m_wireVirtual != null)
		{
			m_wireVirtual.addRefWireDeviceMap (this);
		}
		else
		{
			addUnloadedWireVirtualRef (m_wireVirtualWid);
		}
	}

	@Override
	public void untrackReferences (boolean unloadingObject)
	{
		// Undoes trackReferences: leaves each live target's back-references and any pending entry
		// for the stored ID, while keeping the stored IDs themselves.
		if (!isPrimaryObject())
		{
			return;
		}

		if (m_device != null)
		{
			m_device.removeRefWireDeviceMap (this);
			m_device = null;
		}

		removeUnloadedDeviceRef (m_deviceId);

		if (m_wireVirtual != null)
		{
			m_wireVirtual.removeRefWireDeviceMap (this);
			m_wireVirtual = null;
		}

		removeUnloadedWireVirtualRef (m_wireVirtualWid);
	}

	@Override
	protected void deleteCascade()
	{
		// Deletion cascades nowhere, so the linked Device and WireVirtual are left in place.
		return;
	}

	@Override
	public boolean equals (int uniqueID)
	{
		if (matchObjectID (uniqueID))
		{
			return (true);
		}

		return (false);
	}

	@Override
	public boolean equals (Object thatObject)
	{
		if (this == thatObject)
		{
			return (true);
		}

		if (!(thatObject instanceof WireDeviceMap))
		{
			return (false);
		}

		final WireDeviceMap aObject = (WireDeviceMap)thatObject;

		// Matching either the other object's current ID or its temporary ID lets a copy taken
		// before the permanent ID arrived still equal its primary.
		if (!(matchObjectID (aObject.getID())
				|| matchObjectID (aObject.getObjectTempID())))
		{
			return (false);
		}

		return (true);
	}

	@Override
	public int hashCode()
	{
		// A constant hash stays consistent with equals while IDs change from temporary to
		// permanent; lookups in hashed sets then rely on equals alone.
		return (0);
	}

	/**
	 * Applies a permanent ID replacing a temporary one: to the Device link when objectType is
	 * Device, and to this object when the type and temporary ID are its own. Example: a Device
	 * with temp -4 becomes "31", so m_deviceId -4 is rewritten through setDeviceID(31). Returns
	 * true if either case applied.
	 */
	@Override
	public boolean updateObjectID (Class<? extends DataObject> objectType, int objectTempID, String objectNewID)
	{
		boolean updatedObjectID = false;

		if (objectType.equals (Device.class) && (m_deviceId == objectTempID))
		{
			setDeviceID (Integer.valueOf (objectNewID));
			updatedObjectID = true;
		}

		if ((m_objectTempID == objectTempID) && objectType.equals (getClass()))
		{
			setID (Integer.valueOf (objectNewID));
			updatedObjectID = true;
		}

		// The before-change snapshot gets the same rewrite and is then untracked, so it does not
		// stay registered with targets.
		DataObject beforeChangedClone = m_beforeChangedClone;

		if (beforeChangedClone != null)
		{
			beforeChangedClone.updateObjectID (objectType, objectTempID, objectNewID);
			beforeChangedClone.untrackReferences (false);
		}

		return (updatedObjectID);
	}

	@Override
	public DataObject cloneDataObject()
	{
		WireDeviceMap cloneObj = new WireDeviceMap ((WireDeviceMap)m_primaryObject);

		// copyIDs is true, so the clone carries both the temporary and the permanent ID.
		cloneObj.fromWireDeviceMap (this, true);

		return (cloneObj);
	}

	@Override
	public void fromDataObject (DataObject importObj)
	{
		// Throws ClassCastException if importObj is not a WireDeviceMap.
		fromWireDeviceMap ((WireDeviceMap)importObj, true);
	}

	/**
	 * Each setter call is followed by copying the source's flag, so the copy reflects the source's
	 * changed state rather than a diff against its own old values. The temporary ID is copied
	 * directly, and the permanent ID only when positive.
	 */
	public void fromWireDeviceMap (WireDeviceMap importObj, boolean copyIDs)
	{
		setDeviceID (importObj.getDeviceID());
		m_deviceIdModified = importObj.m_deviceIdModified;
		setDisplayOrder (importObj.getDisplayOrder());
		m_displayOrderModified = importObj.m_displayOrderModified;
		setFifoPosition (importObj.getFifoPosition());
		m_fifoPositionModified = importObj.m_fifoPositionModified;
		if (copyIDs)
		{
			m_objectTempID = importObj.m_objectTempID;
			if (importObj.getID() > 0)
			{
				setID (importObj.getID());
			}
			m_idModified = importObj.m_idModified;
		}
		setIsSecondLcd (importObj.getIsSecondLcd());
		m_isSecondLcdModified = importObj.m_isSecondLcdModified;
		setIsUsed (importObj.getIsUsed());
		m_isUsedModified = importObj.m_isUsedModified;
		setWireVirtualWID (importObj.getWireVirtualWID());
		m_wireVirtualWidModified = importObj.m_wireVirtualWidModified;

		// A source other than the primary makes every property count as changed.
		if (importObj != m_primaryObject)
		{
			// If not importing from the primary object, mark all properties as modified
			markAllModifiedFlags();
		}
	}

	@Override
	public void fromNetObject (NetObject importObj)
	{
		// Treat as a new object until it has been received once
		if (!m_hasBeenReceived)
		{
			m_newObject = true;
		}

		// Only a positive ID is applied, so a message without a permanent ID keeps the temporary
		// one.
		if (importObj.getInt ("ID") > 0)
		{
			setID (importObj.getInt ("ID"));
		}

		// Fields are set only when present, so a partial message leaves the other properties
		// unchanged.
		if (importObj.contains ("DeviceID"))
		{
			setDeviceID (importObj.getInt ("DeviceID"));
		}

		if (importObj.contains ("DisplayOrder"))
		{
			setDisplayOrder (importObj.getInt ("DisplayOrder"));
		}

		if (importObj.contains ("FifoPosition"))
		{
			setFifoPosition (importObj.getInt ("FifoPosition"));
		}

		if (importObj.contains ("IsSecondLcd"))
		{
			setIsSecondLcd (importObj.getBool ("IsSecondLcd"));
		}

		if (importObj.contains ("IsUsed"))
		{
			setIsUsed (importObj.getBool ("IsUsed"));
		}

		if (importObj.contains ("WireVirtualWID"))
		{
			setWireVirtualWID (importObj.getString ("WireVirtualWID"));
		}

		// Hook up the Device and WireVirtual references
		trackReferences();

		// We are done creating a new object
		m_newObject = false;
		m_hasBeenReceived = true;
	}

	@Override
	public void toNetObject (NetObject exportObj)
	{
		if (m_deviceIdModified)
		{
			exportObj.putInt ("DeviceID", m_deviceId);
		}

		if (m_displayOrderModified)
		{
			exportObj.putInt ("DisplayOrder", m_displayOrder);
		}

		if (m_fifoPositionModified)
		{
			exportObj.putInt ("FifoPosition", m_fifoPosition);
		}

		if (m_idModified)
		{
			// TempID travels with ID so the receiver can match a record it knew only by its
			// temporary ID.
			exportObj.putInt ("TempID", m_objectTempID);
			exportObj.putInt ("ID", m_id);
		}

		if (m_isSecondLcdModified)
		{
			exportObj.putBool ("IsSecondLcd", m_isSecondLcd);
		}

		if (m_isUsedModified)
		{
			exportObj.putBool ("IsUsed", m_isUsed);
		}

		if (m_wireVirtualWidModified)
		{
			exportObj.putString ("WireVirtualWID", m_wireVirtualWid);
		}
	}
}
