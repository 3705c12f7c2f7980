/*
 * Holds a record that links one device, one KPI group and one KPI UI view by integer id. Each link
 * is kept as a raw id and, when the target is loaded in the same DataAccess, also as a cached
 * object. The setters, trackReferences and fromNetObject register the record in a loaded target's
 * back-reference list. If the target is not loaded, they park the record in a per-DataAccess map
 * keyed by target id until the matching getAndClearUnloaded…Refs call hands it over. Per-field
 * modified flags decide what toNetObject sends, and updateObjectID swaps temporary ids for
 * permanent ones.
 */
package com.mc.obmodel;

import com.mc.common.model.AbstractDataObjectKey;
import com.mc.net.NetObject;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Set;

/**
The 'KpiUiViewDevice' data object class.
*/
public class KpiUiViewDevice extends DataObject
{
	public KpiUiViewDevice(DataAccess dataAccess, boolean newClientObject)
	{
		super(dataAccess, newClientObject, AbstractDataObjectKey.Type.INT);
	}

	public KpiUiViewDevice(DataAccess dataAccess, DataCollection parentCollection, boolean newClientObject)
	{
		super(dataAccess, parentCollection, newClientObject, AbstractDataObjectKey.Type.INT);
	}

	public KpiUiViewDevice(KpiUiViewDevice primaryObject)
	{
		super(primaryObject);
	}

	/**
	 * Flags the record as changed only the first time, and only for an existing primary object;
	 * new objects, clones and already-modified objects pass through untouched.
	 */
	protected void markModified(DataTransaction joinTransaction)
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
	 * Display text returned by toString; set from outside through setUIDisplay.
	 */
	protected String m_uiDisplay = null;
	/**
	 * Each reference below is a triple: the raw id, a flag telling toNetObject to send it, and the
	 * cached target object, which is null while the target is not loaded.
	 */
	private int m_deviceId = 0;
	private boolean m_deviceIdModified;
	private Device m_device = null;
	private int m_id = 0;
	private boolean m_idModified;
	private int m_kpiGroupId = 0;
	private boolean m_kpiGroupIdModified;
	private KpiGroup m_kpiGroup = null;
	private int m_kpiUiViewId = 0;
	private boolean m_kpiUiViewIdModified;
	private KpiUiView m_kpiUiView = null;

	/**
	 * Used when importing from a non-primary source, so that every field is written by the next
	 * toNetObject.
	 */
	protected void markAllModifiedFlags()
	{
		m_deviceIdModified = true;
		m_idModified = true;
		m_kpiGroupIdModified = true;
		m_kpiUiViewIdModified = true;
	}

	protected void clearModifiedFlags()
	{
		m_deviceIdModified = false;
		m_idModified = false;
		m_kpiGroupIdModified = false;
		m_kpiUiViewIdModified = false;
	}

	public String getIDString()
	{
		return String.valueOf(getID());
	}

	/**
	 * Integer.valueOf throws NumberFormatException for null or non-numeric text, so the caller
	 * must pass a decimal id.
	 */
	public void setIDString(String newID)
	{
		setID(Integer.valueOf(newID));
	}

	/**
	 * Prefers the loaded Device's own id over the stored copy, so an id the Device has taken since
	 * the link was set is reported.
	 */
	public int getDeviceID()
	{
		if (m_device != null)
		{
			return m_device.getID();
		}
		return m_deviceId;
	}

	/**
	 * Looks up the target first, then moves this record from the old target's bookkeeping to the
	 * new one's, either the loaded Device's reference list or the unloaded-reference map.
	 */
	public void setDeviceID(int newValue)
	{
		Device newObj = m_dataAccess.findObject(Device.class, newValue);

		// Skips the change check only when the new id is positive, the stored id is negative and
		// the lookup yields the already cached object.
		if (newValue <= 0 || m_deviceId >= 0 || newObj != m_device)
		{
			m_deviceIdModified = checkModified(m_deviceId, newValue, m_deviceIdModified);
		}

		if (m_device != null && m_device != newObj)
		{
			m_device.removeRefKpiUiViewDevice(this);
		}

		// Takes the record out of the parked set of the old id; for an unchanged id it stays
		// parked until the branch below decides.
		if (newValue != m_deviceId)
		{
			removeUnloadedDeviceRef(m_deviceId);
		}
		if (newObj != null)
		{
			newObj.addRefKpiUiViewDevice(this);
			removeUnloadedDeviceRef(newValue);
		}
		else
		{
			addUnloadedDeviceRef(newValue);
		}

		m_device = newObj;
		m_deviceId = newValue;
	}

	/**
	 * Returns only the cached object and does no lookup, so it gives null while the Device is not
	 * loaded even if getDeviceID is non-zero.
	 */
	public Device getDevice()
	{
		if (m_device != null)
		{
			return m_device;
		}
		return null;
	}

	/**
	 * A null argument clears the link by storing id 0, which addUnloadedDeviceRef then ignores.
	 */
	public void setDevice(Device newValue)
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

		if (newID <= 0 || m_deviceId >= 0 || newValue != m_device)
		{
			m_deviceIdModified = checkModified(m_deviceId, newID, m_deviceIdModified);
		}

		if (m_device != null && m_device != newValue)
		{
			m_device.removeRefKpiUiViewDevice(this);
		}

		if (m_deviceId != newID)
		{
			removeUnloadedDeviceRef(m_deviceId);
		}
		m_deviceId = newID;
		if (newValue != null)
		{
			newValue.addRefKpiUiViewDevice(this);
			removeUnloadedDeviceRef(newID);
		}
		else
		{
			addUnloadedDeviceRef(newID);
		}

		// Must come after addUnloadedDeviceRef, because that call sets m_device to null.
		m_device = newValue;
	}

	/**
	 * Parks this record under the id of a Device that is not loaded, so that
	 * getAndClearUnloadedDeviceRefs can connect it later. Id 0 means no link, and non-primary
	 * clones are never parked.
	 */
	void addUnloadedDeviceRef(int refDeviceID)
	{
		m_device = null;
		if (refDeviceID == 0)
		{
			return;
		}
		if (!isPrimaryObject())
		{
			return;
		}

		// The lock is the class object, so one lock guards these maps for every DataAccess
		// instance.
		synchronized(KpiUiViewDevice.class)
		{
			if (m_dataAccess.s_KpiUiViewDeviceUnloadedDeviceRefs == null)
			{
				m_dataAccess.s_KpiUiViewDeviceUnloadedDeviceRefs = new HashMap<Integer, Set<KpiUiViewDevice>>();
			}
			if (!m_dataAccess.s_KpiUiViewDeviceUnloadedDeviceRefs.containsKey(refDeviceID))
			{
				m_dataAccess.s_KpiUiViewDeviceUnloadedDeviceRefs.put(refDeviceID, new LinkedHashSet<KpiUiViewDevice>());
			}
			m_dataAccess.s_KpiUiViewDeviceUnloadedDeviceRefs.get(refDeviceID).add(this);
		}
	}

	/**
	 * The unlocked null test is only a quick exit; the map is checked again inside the lock
	 * because another thread may have cleared it.
	 */
	private void removeUnloadedDeviceRef(int refDeviceID)
	{
		if (refDeviceID == 0)
		{
			return;
		}
		if (m_dataAccess.s_KpiUiViewDeviceUnloadedDeviceRefs == null)
		{
			return;
		}

		synchronized(KpiUiViewDevice.class)
		{
			if (m_dataAccess.s_KpiUiViewDeviceUnloadedDeviceRefs != null && m_dataAccess.s_KpiUiViewDeviceUnloadedDeviceRefs.containsKey(refDeviceID))
			{
				m_dataAccess.s_KpiUiViewDeviceUnloadedDeviceRefs.get(refDeviceID).remove(this);

				// Empty sets and an empty map are dropped, so a null map means nothing is parked
				// anywhere.
				if (m_dataAccess.s_KpiUiViewDeviceUnloadedDeviceRefs.get(refDeviceID).isEmpty())
				{
					m_dataAccess.s_KpiUiViewDeviceUnloadedDeviceRefs.remove(refDeviceID);
				}
				if (m_dataAccess.s_KpiUiViewDeviceUnloadedDeviceRefs.isEmpty())
				{
					m_dataAccess.s_KpiUiViewDeviceUnloadedDeviceRefs = null;
				}
			}
		}
	}

	/**
	 * Called with a Device that has just become available. Takes out every record parked under its
	 * id and points each one's cached device at it, then returns them, so each record leaves the
	 * map exactly once.
	 */
	static Collection<KpiUiViewDevice> getAndClearUnloadedDeviceRefs(Device loadedDevice)
	{
		int loadedDeviceID = loadedDevice.getID();
		DataAccess dataAccess = loadedDevice.getDataAccess();

		synchronized(KpiUiViewDevice.class)
		{
			if (dataAccess.s_KpiUiViewDeviceUnloadedDeviceRefs == null || !dataAccess.s_KpiUiViewDeviceUnloadedDeviceRefs.containsKey(loadedDeviceID))
			{
				// A fresh empty set, so callers can iterate without a null check.
				return new LinkedHashSet<KpiUiViewDevice>();
			}
			Set<KpiUiViewDevice> refKpiUiViewDevices = dataAccess.s_KpiUiViewDeviceUnloadedDeviceRefs.remove(loadedDeviceID);
			if (dataAccess.s_KpiUiViewDeviceUnloadedDeviceRefs.isEmpty())
			{
				dataAccess.s_KpiUiViewDeviceUnloadedDeviceRefs = null;
			}
			for (KpiUiViewDevice currKpiUiViewDevice : refKpiUiViewDevices)
			{
				currKpiUiViewDevice.m_device = loadedDevice;
			}
			return refKpiUiViewDevices;
		}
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
	 * An object without a permanent id reports its temporary id instead, so references made before
	 * saving still resolve.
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
	 * Unregisters the object under its old id, stores the new one and registers it again, so
	 * lookups by id stay consistent.
	 */
	public void setID(int newValue)
	{
		if (m_id <= 0 || m_id != newValue)
		{
			unTrackObject();
		}

		// Skips the change check only when a positive id is given to an object that has a negative
		// temporary id and no positive id yet. Example: temporary id -2 receiving 15 does not set
		// m_idModified.
		if (newValue <= 0 || m_objectTempID >= 0 || m_id > 0)
		{
			m_idModified = checkModified(m_id, newValue, m_idModified);
		}

		m_id = newValue;
		if (m_id > 0)
		{
			// Only a positive id opens the latch, so threads waiting on it resume once a permanent
			// id exists.
			m_objectIDLatch.countDown();
		}

		trackObject();
	}

	public int getKpiGroupID()
	{
		if (m_kpiGroup != null)
		{
			return m_kpiGroup.getID();
		}
		return m_kpiGroupId;
	}

	/**
	 * Same steps as setDeviceID, applied to the KPI group link and its own unloaded-reference map.
	 */
	public void setKpiGroupID(int newValue)
	{
		KpiGroup newObj = m_dataAccess.findObject(KpiGroup.class, newValue);

		if (newValue <= 0 || m_kpiGroupId >= 0 || newObj != m_kpiGroup)
		{
			m_kpiGroupIdModified = checkModified(m_kpiGroupId, newValue, m_kpiGroupIdModified);
		}

		if (m_kpiGroup != null && m_kpiGroup != newObj)
		{
			m_kpiGroup.removeRefKpiUiViewDevice(this);
		}

		if (newValue != m_kpiGroupId)
		{
			removeUnloadedKpiGroupRef(m_kpiGroupId);
		}
		if (newObj != null)
		{
			newObj.addRefKpiUiViewDevice(this);
			removeUnloadedKpiGroupRef(newValue);
		}
		else
		{
			addUnloadedKpiGroupRef(newValue);
		}

		m_kpiGroup = newObj;
		m_kpiGroupId = newValue;
	}

	public KpiGroup getKpiGroup()
	{
		if (m_kpiGroup != null)
		{
			return m_kpiGroup;
		}
		return null;
	}

	/**
	 * Same steps as setDevice for the KPI group; null stores id 0.
	 */
	public void setKpiGroup(KpiGroup newValue)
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

		if (newID <= 0 || m_kpiGroupId >= 0 || newValue != m_kpiGroup)
		{
			m_kpiGroupIdModified = checkModified(m_kpiGroupId, newID, m_kpiGroupIdModified);
		}

		if (m_kpiGroup != null && m_kpiGroup != newValue)
		{
			m_kpiGroup.removeRefKpiUiViewDevice(this);
		}

		if (m_kpiGroupId != newID)
		{
			removeUnloadedKpiGroupRef(m_kpiGroupId);
		}
		m_kpiGroupId = newID;
		if (newValue != null)
		{
			newValue.addRefKpiUiViewDevice(this);
			removeUnloadedKpiGroupRef(newID);
		}
		else
		{
			addUnloadedKpiGroupRef(newID);
		}

		m_kpiGroup = newValue;
	}

	/**
	 * Parks the record under an unloaded KPI group id; id 0 and non-primary objects are skipped.
	 */
	void addUnloadedKpiGroupRef(int refKpiGroupID)
	{
		m_kpiGroup = null;
		if (refKpiGroupID == 0)
		{
			return;
		}
		if (!isPrimaryObject())
		{
			return;
		}

		synchronized(KpiUiViewDevice.class)
		{
			if (m_dataAccess.s_KpiUiViewDeviceUnloadedKpiGroupRefs == null)
			{
				m_dataAccess.s_KpiUiViewDeviceUnloadedKpiGroupRefs = new HashMap<Integer, Set<KpiUiViewDevice>>();
			}
			if (!m_dataAccess.s_KpiUiViewDeviceUnloadedKpiGroupRefs.containsKey(refKpiGroupID))
			{
				m_dataAccess.s_KpiUiViewDeviceUnloadedKpiGroupRefs.put(refKpiGroupID, new LinkedHashSet<KpiUiViewDevice>());
			}
			m_dataAccess.s_KpiUiViewDeviceUnloadedKpiGroupRefs.get(refKpiGroupID).add(this);
		}
	}

	private void removeUnloadedKpiGroupRef(int refKpiGroupID)
	{
		if (refKpiGroupID == 0)
		{
			return;
		}
		if (m_dataAccess.s_KpiUiViewDeviceUnloadedKpiGroupRefs == null)
		{
			return;
		}

		synchronized(KpiUiViewDevice.class)
		{
			if (m_dataAccess.s_KpiUiViewDeviceUnloadedKpiGroupRefs != null && m_dataAccess.s_KpiUiViewDeviceUnloadedKpiGroupRefs.containsKey(refKpiGroupID))
			{
				m_dataAccess.s_KpiUiViewDeviceUnloadedKpiGroupRefs.get(refKpiGroupID).remove(this);

				if (m_dataAccess.s_KpiUiViewDeviceUnloadedKpiGroupRefs.get(refKpiGroupID).isEmpty())
				{
					m_dataAccess.s_KpiUiViewDeviceUnloadedKpiGroupRefs.remove(refKpiGroupID);
				}
				if (m_dataAccess.s_KpiUiViewDeviceUnloadedKpiGroupRefs.isEmpty())
				{
					m_dataAccess.s_KpiUiViewDeviceUnloadedKpiGroupRefs = null;
				}
			}
		}
	}

	/**
	 * Hands over every record parked under the loaded KPI group's id and empties that slot.
	 */
	static Collection<KpiUiViewDevice> getAndClearUnloadedKpiGroupRefs(KpiGroup loadedKpiGroup)
	{
		int loadedKpiGroupID = loadedKpiGroup.getID();
		DataAccess dataAccess = loadedKpiGroup.getDataAccess();

		synchronized(KpiUiViewDevice.class)
		{
			if (dataAccess.s_KpiUiViewDeviceUnloadedKpiGroupRefs == null || !dataAccess.s_KpiUiViewDeviceUnloadedKpiGroupRefs.containsKey(loadedKpiGroupID))
			{
				return new LinkedHashSet<KpiUiViewDevice>();
			}
			Set<KpiUiViewDevice> refKpiUiViewDevices = dataAccess.s_KpiUiViewDeviceUnloadedKpiGroupRefs.remove(loadedKpiGroupID);
			if (dataAccess.s_KpiUiViewDeviceUnloadedKpiGroupRefs.isEmpty())
			{
				dataAccess.s_KpiUiViewDeviceUnloadedKpiGroupRefs = null;
			}
			for (KpiUiViewDevice currKpiUiViewDevice : refKpiUiViewDevices)
			{
				currKpiUiViewDevice.m_kpiGroup = loadedKpiGroup;
			}
			return refKpiUiViewDevices;
		}
	}

	public int getKpiUiViewID()
	{
		if (m_kpiUiView != null)
		{
			return m_kpiUiView.getID();
		}
		return m_kpiUiViewId;
	}

	/**
	 * Same steps as setDeviceID, applied to the KPI UI view link.
	 */
	public void setKpiUiViewID(int newValue)
	{
		KpiUiView newObj = m_dataAccess.findObject(KpiUiView.class, newValue);

		if (newValue <= 0 || m_kpiUiViewId >= 0 || newObj != m_kpiUiView)
		{
			m_kpiUiViewIdModified = checkModified(m_kpiUiViewId, newValue, m_kpiUiViewIdModified);
		}

		if (m_kpiUiView != null && m_kpiUiView != newObj)
		{
			m_kpiUiView.removeRefKpiUiViewDevice(this);
		}

		if (newValue != m_kpiUiViewId)
		{
			removeUnloadedKpiUiViewRef(m_kpiUiViewId);
		}
		if (newObj != null)
		{
			newObj.addRefKpiUiViewDevice(this);
			removeUnloadedKpiUiViewRef(newValue);
		}
		else
		{
			addUnloadedKpiUiViewRef(newValue);
		}

		m_kpiUiView = newObj;
		m_kpiUiViewId = newValue;
	}

	public KpiUiView getKpiUiView()
	{
		if (m_kpiUiView != null)
		{
			return m_kpiUiView;
		}
		return null;
	}

	/**
	 * Same steps as setDevice for the KPI UI view; the cached object is assigned last because
	 * addUnloadedKpiUiViewRef clears it.
	 */
	public void setKpiUiView(KpiUiView newValue)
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

		if (newID <= 0 || m_kpiUiViewId >= 0 || newValue != m_kpiUiView)
		{
			m_kpiUiViewIdModified = checkModified(m_kpiUiViewId, newID, m_kpiUiViewIdModified);
		}

		if (m_kpiUiView != null && m_kpiUiView != newValue)
		{
			m_kpiUiView.removeRefKpiUiViewDevice(this);
		}

		if (m_kpiUiViewId != newID)
		{
			removeUnloadedKpiUiViewRef(m_kpiUiViewId);
		}
		m_kpiUiViewId = newID;
		if (newValue != null)
		{
			newValue.addRefKpiUiViewDevice(this);
			removeUnloadedKpiUiViewRef(newID);
		}
		else
		{
			addUnloadedKpiUiViewRef(newID);
		}

		m_kpiUiView = newValue;
	}

	void addUnloadedKpiUiViewRef(int refKpiUiViewID)
	{
		m_kpiUiView = null;
		if (refKpiUiViewID == 0)
		{
			return;
		}
		if (!isPrimaryObject())
		{
			return;
		}

		synchronized(KpiUiViewDevice.class)
		{
			if (m_dataAccess.s_KpiUiViewDeviceUnloadedKpiUiViewRefs == null)
			{
				m_dataAccess.s_KpiUiViewDeviceUnloadedKpiUiViewRefs = new HashMap<Integer, Set<KpiUiViewDevice>>();
			}
			if (!m_dataAccess.s_KpiUiViewDeviceUnloadedKpiUiViewRefs.containsKey(refKpiUiViewID))
			{
				m_dataAccess.s_KpiUiViewDeviceUnloadedKpiUiViewRefs.put(refKpiUiViewID, new LinkedHashSet<KpiUiViewDevice>());
			}
			m_dataAccess.s_KpiUiViewDeviceUnloadedKpiUiViewRefs.get(refKpiUiViewID).add(this);
		}
	}

	private void removeUnloadedKpiUiViewRef(int refKpiUiViewID)
	{
		if (refKpiUiViewID == 0)
		{
			return;
		}
		if (m_dataAccess.s_KpiUiViewDeviceUnloadedKpiUiViewRefs == null)
		{
			return;
		}

		synchronized(KpiUiViewDevice.class)
		{
			if (m_dataAccess.s_KpiUiViewDeviceUnloadedKpiUiViewRefs != null && m_dataAccess.s_KpiUiViewDeviceUnloadedKpiUiViewRefs.containsKey(refKpiUiViewID))
			{
				m_dataAccess.s_KpiUiViewDeviceUnloadedKpiUiViewRefs.get(refKpiUiViewID).remove(this);

				if (m_dataAccess.s_KpiUiViewDeviceUnloadedKpiUiViewRefs.get(refKpiUiViewID).isEmpty())
				{
					m_dataAccess.s_KpiUiViewDeviceUnloadedKpiUiViewRefs.remove(refKpiUiViewID);
				}
				if (m_dataAccess.s_KpiUiViewDeviceUnloadedKpiUiViewRefs.isEmpty())
				{
					m_dataAccess.s_KpiUiViewDeviceUnloadedKpiUiViewRefs = null;
				}
			}
		}
	}

	/**
	 * Hands over every record parked under the loaded KPI UI view's id and empties that slot.
	 */
	static Collection<KpiUiViewDevice> getAndClearUnloadedKpiUiViewRefs(KpiUiView loadedKpiUiView)
	{
		int loadedKpiUiViewID = loadedKpiUiView.getID();
		DataAccess dataAccess = loadedKpiUiView.getDataAccess();

		synchronized(KpiUiViewDevice.class)
		{
			if (dataAccess.s_KpiUiViewDeviceUnloadedKpiUiViewRefs == null || !dataAccess.s_KpiUiViewDeviceUnloadedKpiUiViewRefs.containsKey(loadedKpiUiViewID))
			{
				return new LinkedHashSet<KpiUiViewDevice>();
			}
			Set<KpiUiViewDevice> refKpiUiViewDevices = dataAccess.s_KpiUiViewDeviceUnloadedKpiUiViewRefs.remove(loadedKpiUiViewID);
			if (dataAccess.s_KpiUiViewDeviceUnloadedKpiUiViewRefs.isEmpty())
			{
				dataAccess.s_KpiUiViewDeviceUnloadedKpiUiViewRefs = null;
			}
			for (KpiUiViewDevice currKpiUiViewDevice : refKpiUiViewDevices)
			{
				currKpiUiViewDevice.m_kpiUiView = loadedKpiUiView;
			}
			return refKpiUiViewDevices;
		}
	}

	public void setUIDisplay(String uiDisplay)
	{
		m_uiDisplay = uiDisplay;
	}

	/**
	 * Falls back to a fixed placeholder when no display text has been set.
	 */
	public String toString()
	{
		if (m_uiDisplay != null)
		{
			return m_uiDisplay;
		}
		return "<unnamed>";
	}

	/**
	 * Rebuilds all three links from the stored ids after an import. Each link is resolved through
	 * DataAccess if not cached, then registered with the target or parked by id. Clones are
	 * skipped so that only the primary object appears in the indexes.
	 */
	public void trackReferences()
	{
		if (!isPrimaryObject())
		{
			return;
		}
		if (m_device == null)
		{
			m_device = m_dataAccess.findObject(Device.class, m_deviceId);
		}
		if (m_device != null)
		{
			m_device.addRefKpiUiViewDevice(this);
		}
		else
		{
			addUnloadedDeviceRef(m_deviceId);
		}
		if (m_kpiGroup == null)
		{
			m_kpiGroup = m_dataAccess.findObject(KpiGroup.class, m_kpiGroupId);
		}
		if (m_kpiGroup != null)
		{
			m_kpiGroup.addRefKpiUiViewDevice(this);
		}
		else
		{
			addUnloadedKpiGroupRef(m_kpiGroupId);
		}
		if (m_kpiUiView == null)
		{
			m_kpiUiView = m_dataAccess.findObject(KpiUiView.class, m_kpiUiViewId);
		}
		if (m_kpiUiView != null)
		{
			m_kpiUiView.addRefKpiUiViewDevice(this);
		}
		else
		{
			addUnloadedKpiUiViewRef(m_kpiUiViewId);
		}
	}

	/**
	 * Undoes trackReferences for a primary object by leaving both the loaded targets' lists and
	 * the unloaded maps, and drops the cached objects.
	 */
	public void untrackReferences(boolean unloadingObject)
	{
		if (!isPrimaryObject())
		{
			return;
		}
		if (m_device != null)
		{
			m_device.removeRefKpiUiViewDevice(this);
			m_device = null;
		}

		removeUnloadedDeviceRef(m_deviceId);

		if (m_kpiGroup != null)
		{
			m_kpiGroup.removeRefKpiUiViewDevice(this);
			m_kpiGroup = null;
		}

		removeUnloadedKpiGroupRef(m_kpiGroupId);

		if (m_kpiUiView != null)
		{
			m_kpiUiView.removeRefKpiUiViewDevice(this);
			m_kpiUiView = null;
		}

		removeUnloadedKpiUiViewRef(m_kpiUiViewId);

	}

	protected void deleteCascade()
	{

	}

	public boolean equals(int uniqueID)
	{
		if (matchObjectID(uniqueID)) return true;
		return false;
	}

	/**
	 * Two records are equal when this object's id matches either the other one's id or its
	 * temporary id, so a saved object still equals a copy made before it got its permanent id.
	 */
	public boolean equals(Object thatObject)
	{
		if (this == thatObject) return true;
		if (!(thatObject instanceof KpiUiViewDevice)) return false;
		KpiUiViewDevice aObject = (KpiUiViewDevice)thatObject;
		if (!matchObjectID(aObject.getID()) && !matchObjectID(aObject.getObjectTempID())) return false;

		return true;
	}

	/**
	 * A constant hash stays in line with equals while ids change from temporary to permanent, at
	 * the cost of all instances sharing one bucket.
	 */
	public int hashCode()
	{
		return 0;
	}

	/**
	 * Replaces a temporary id with a permanent one wherever it occurs. Example: for Device.class
	 * with temp id 7 and new id "42", a record whose m_deviceId is 7 calls setDeviceID(42) and the
	 * method returns true. Non-numeric text throws NumberFormatException.
	 */
	public boolean updateObjectID(Class<? extends DataObject> objectType, int objectTempID, String objectNewID)
	{
		boolean updatedObjectID = false;
		if (objectType.equals(Device.class))
		{
			if (m_deviceId == objectTempID)
			{
				setDeviceID(Integer.valueOf(objectNewID));
				updatedObjectID = true;
			}
		}
		if (m_objectTempID == objectTempID && objectType.equals(getClass()))
		{
			setID(Integer.valueOf(objectNewID));
			updatedObjectID = true;
		}
		if (objectType.equals(KpiGroup.class))
		{
			if (m_kpiGroupId == objectTempID)
			{
				setKpiGroupID(Integer.valueOf(objectNewID));
				updatedObjectID = true;
			}
		}
		if (objectType.equals(KpiUiView.class))
		{
			if (m_kpiUiViewId == objectTempID)
			{
				setKpiUiViewID(Integer.valueOf(objectNewID));
				updatedObjectID = true;
			}
		}
		// The before-change snapshot gets the same id swap, then its references are untracked,
		// because the setters it just ran registered it with live targets.
		DataObject beforeChangedClone = m_beforeChangedClone;
		if (beforeChangedClone != null)
		{
			beforeChangedClone.updateObjectID(objectType, objectTempID, objectNewID);
			beforeChangedClone.untrackReferences(false);
		}
		return updatedObjectID;
	}

	/**
	 * The clone is built around the same primary object and copies ids, so it compares equal to
	 * this record.
	 */
	public DataObject cloneDataObject()
	{
		KpiUiViewDevice cloneObj = new KpiUiViewDevice((KpiUiViewDevice)m_primaryObject);
		cloneObj.fromKpiUiViewDevice(this, true);
		return cloneObj;
	}

	public void fromDataObject(DataObject importObj)
	{
		this.fromKpiUiViewDevice((KpiUiViewDevice)importObj, true);
	}

	/**
	 * Copies through the setters, so reference tracking moves along with the ids, and only then
	 * overwrites the modified flags with the source's.
	 */
	public void fromKpiUiViewDevice(KpiUiViewDevice importObj, boolean copyIDs)
	{
		this.setDeviceID(importObj.getDeviceID());
		this.m_deviceIdModified = importObj.m_deviceIdModified;
		if (copyIDs)
		{
			this.m_objectTempID = importObj.m_objectTempID;
			// Only a positive id is copied, so a source with only a temporary id does not change
			// this object's id.
			if (importObj.getID() > 0) this.setID(importObj.getID());
			this.m_idModified = importObj.m_idModified;
		}
		this.setKpiGroupID(importObj.getKpiGroupID());
		this.m_kpiGroupIdModified = importObj.m_kpiGroupIdModified;
		this.setKpiUiViewID(importObj.getKpiUiViewID());
		this.m_kpiUiViewIdModified = importObj.m_kpiUiViewIdModified;
		// Importing from anything other than the primary object marks every field modified, so the
		// next export sends the full record.
		if (importObj != m_primaryObject)
		{
			markAllModifiedFlags();
		}
	}

	/**
	 * Treats a first-time import as a new object while its fields are applied, then marks it
	 * received. Only the fields present are set, and a missing or non-positive ID keeps the
	 * current id.
	 */
	public void fromNetObject(NetObject importObj)
	{
		if (!m_hasBeenReceived)
		{
			this.m_newObject = true;
		}

		if(importObj.getInt("ID") > 0)
		{
			setID(importObj.getInt("ID"));
		}

		if (importObj.contains("DeviceID"))
		{
			setDeviceID(importObj.getInt("DeviceID"));
		}
		if (importObj.contains("KpiGroupID"))
		{
			setKpiGroupID(importObj.getInt("KpiGroupID"));
		}
		if (importObj.contains("KpiUiViewID"))
		{
			setKpiUiViewID(importObj.getInt("KpiUiViewID"));
		}
		// The setters only link references they can resolve; this call registers all three links
		// in one final pass.
		trackReferences();
		this.m_newObject = false;
		m_hasBeenReceived = true;
	}

	/**
	 * Writes only fields whose modified flag is set, so an unchanged record produces an empty
	 * export.
	 */
	public void toNetObject(NetObject exportObj)
	{
		if (m_deviceIdModified)
		{
			exportObj.putInt("DeviceID", m_deviceId);
		}
		if (m_idModified)
		{
			// The temporary id travels with the id, so the receiver can match the permanent id to
			// the object it knew by its temporary id.
			exportObj.putInt("TempID", m_objectTempID);
			exportObj.putInt("ID", m_id);
		}
		if (m_kpiGroupIdModified)
		{
			exportObj.putInt("KpiGroupID", m_kpiGroupId);
		}
		if (m_kpiUiViewIdModified)
		{
			exportObj.putInt("KpiUiViewID", m_kpiUiViewId);
		}
	}
}
