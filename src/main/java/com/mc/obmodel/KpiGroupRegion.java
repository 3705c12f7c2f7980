/*
 * Holds one region record that links a device type, an image header and a KPI group, and tracks
 * which of its fields changed so only those are sent over the network. Each link keeps both an ID
 * and a cached object: when the target is found the region adds itself to that object's
 * back-references, and otherwise it waits in a per-DataAccess map keyed by the target's ID. When
 * the target loads, the matching getAndClear method takes the waiting regions off that map and
 * fills in their cached object. Data arrives through fromNetObject, which sets fields through the
 * setters and then calls trackReferences. It leaves through toNetObject, which writes only the
 * flagged fields.
 */
package com.mc.obmodel;

import com.mc.common.model.AbstractDataObjectKey;
import com.mc.net.NetObject;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Set;

public class KpiGroupRegion extends DataObject
{
	/**
	 * Keys of this type are ints, as the INT key type passed to the base class states;
	 * parentCollection is handed to the base class unchanged.
	 */
	public KpiGroupRegion(DataAccess dataAccess, boolean newClientObject)
	{
		super(dataAccess, newClientObject, AbstractDataObjectKey.Type.INT);
	}
	public KpiGroupRegion(DataAccess dataAccess, DataCollection parentCollection, boolean newClientObject)
	{
		super(dataAccess, parentCollection, newClientObject, AbstractDataObjectKey.Type.INT);
	}
	/**
	 * Builds a secondary copy tied to primaryObject; cloneDataObject uses this before copying the
	 * field values in.
	 */
	public KpiGroupRegion(KpiGroupRegion primaryObject)
	{
		super(primaryObject);
	}

	/**
	 * Hands off to the base class only on the first change, only while the object is neither new
	 * nor already modified, and only for the primary object, so copies never mark themselves.
	 */
	@Override
	protected void markModified(DataTransaction joinTransaction)
	{
		if (!isModifiedObject() && !isNewObject())
		{
			if (isPrimaryObject())
			{
				super.markModified(joinTransaction);
				if (!isReceivedObject())
				{
					
				}
			}
		}
	}

	/**
	 * Text that toString returns; while it is null, toString returns the fixed placeholder.
	 */
	protected String m_uiDisplay = null;

	/**
	 * Each of the three links pairs an ID field with a cached object field, and getters prefer the
	 * cached object's ID when it is present; each modified flag controls whether toNetObject
	 * exports its field.
	 */
	private int m_deviceTypeId = 0;
	private boolean m_deviceTypeIdModified;
	private DeviceType m_deviceType = null;
	private int m_id = 0;
	private boolean m_idModified;
	private String m_imageHeaderId = null;
	private boolean m_imageHeaderIdModified;
	private ImageHeader m_imageHeader = null;
	private int m_imageHeight = 0;
	private boolean m_imageHeightModified;
	private int m_imageWidth = 0;
	private boolean m_imageWidthModified;
	private int m_imageX = 0;
	private boolean m_imageXModified;
	private int m_imageY = 0;
	private boolean m_imageYModified;
	private int m_kpiGroupId = 0;
	private boolean m_kpiGroupIdModified;
	private KpiGroup m_kpiGroup = null;
	private int m_regionHeight = 0;
	private boolean m_regionHeightModified;
	private int m_regionWidth = 0;
	private boolean m_regionWidthModified;
	private int m_regionX = 0;
	private boolean m_regionXModified;
	private int m_regionY = 0;
	private boolean m_regionYModified;

	/**
	 * fromKpiGroupRegion calls this after copying from any object other than the primary, so every
	 * field is exported on the next toNetObject.
	 */
	@Override
	protected void markAllModifiedFlags()
	{
		m_deviceTypeIdModified = true;
		m_idModified = true;
		m_imageHeaderIdModified = true;
		m_imageHeightModified = true;
		m_imageWidthModified = true;
		m_imageXModified = true;
		m_imageYModified = true;
		m_kpiGroupIdModified = true;
		m_regionHeightModified = true;
		m_regionWidthModified = true;
		m_regionXModified = true;
		m_regionYModified = true;
	}

	@Override
	protected void clearModifiedFlags()
	{
		m_deviceTypeIdModified = false;
		m_idModified = false;
		m_imageHeaderIdModified = false;
		m_imageHeightModified = false;
		m_imageWidthModified = false;
		m_imageXModified = false;
		m_imageYModified = false;
		m_kpiGroupIdModified = false;
		m_regionHeightModified = false;
		m_regionWidthModified = false;
		m_regionXModified = false;
		m_regionYModified = false;
	}

	@Override
	public String getIDString()
	{
		return String.valueOf(getID());
	}

	@Override
	public void setIDString(String newID)
	{
		// Integer.valueOf throws NumberFormatException for null or non-numeric text, so the ID
		// stays as it was.
		setID(Integer.valueOf(newID));
	}


	/**
	 * When the device type is cached, its current ID wins over the stored one, so a temp-to-real
	 * ID change on that object shows up here at once.
	 */
	public int getDeviceTypeID()
	{
		if (m_deviceType != null)
		{
			return m_deviceType.getID();
		}
		return m_deviceTypeId;
	}

	/**
	 * Resolves the new ID against loaded objects, moves this region's back-reference from the old
	 * device type to the new one, and moves the pending entry in the unloaded map from the old ID
	 * to the new one. If no object is found, the region waits under the new ID.
	 */
	public void setDeviceTypeID(int newValue)
	{
		DeviceType newObj = m_dataAccess.findObject(DeviceType.class, newValue);
		// The flag is left alone when a temp ID is replaced by a real one for the same cached
		// object; for example, going from -3 to 42 with the lookup returning the cached object
		// counts as no change, while going from 5 to 42 sets the flag.
		if (!(newValue > 0 && m_deviceTypeId < 0 && newObj == m_deviceType))
		{
			m_deviceTypeIdModified = checkModified(m_deviceTypeId, newValue, m_deviceTypeIdModified);
		}

		if (m_deviceType != null && m_deviceType != newObj)
		{
			m_deviceType.removeRefKpiGroupRegion(this);
		}

		// The old pending entry is dropped only when the ID really changes; otherwise the entry is
		// re-handled by the branch below.
		if (newValue != m_deviceTypeId)
		{
			removeUnloadedDeviceTypeRef(m_deviceTypeId);
		}
		if (newObj != null)
		{
			newObj.addRefKpiGroupRegion(this);
			removeUnloadedDeviceTypeRef(newValue);
		}
		else
		{
			addUnloadedDeviceTypeRef(newValue);
		}
		m_deviceType = newObj;
		m_deviceTypeId = newValue;
	}

	public DeviceType getDeviceType()
	{
		if (m_deviceType != null)
		{
			return m_deviceType;
		}
		return null;
	}

	/**
	 * A null device type becomes ID 0, and addUnloadedDeviceTypeRef returns early for 0, so
	 * clearing the link leaves no pending entry.
	 */
	public void setDeviceType(DeviceType newValue)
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
		if (!(newID > 0 && m_deviceTypeId < 0 && newValue == m_deviceType))
		{
			m_deviceTypeIdModified = checkModified(m_deviceTypeId, newID, m_deviceTypeIdModified);
		}

		if (m_deviceType != null && m_deviceType != newValue)
		{
			m_deviceType.removeRefKpiGroupRegion(this);
		}
		if (m_deviceTypeId != newID)
		{
			removeUnloadedDeviceTypeRef(m_deviceTypeId);
		}
		m_deviceTypeId = newID;
		if (newValue != null)
		{
			newValue.addRefKpiGroupRegion(this);
			removeUnloadedDeviceTypeRef(newID);
		}
		else
		{
			addUnloadedDeviceTypeRef(newID);
		}
		m_deviceType = newValue;
	}

	/**
	 * The cached object is cleared before the early returns, so even for ID 0 or a non-primary
	 * copy the getter falls back to the stored ID.
	 */
	void addUnloadedDeviceTypeRef(int refDeviceTypeID)
	{
		m_deviceType = null;
		if (refDeviceTypeID == 0)
		{
			return;
		}
		if (!isPrimaryObject())
		{
			return;
		}
		// The map lives on the shared DataAccess, so every change to it is done under the class
		// lock; the LinkedHashSet keeps the waiting regions in arrival order and ignores a second
		// add of the same region.
		synchronized (KpiGroupRegion.class)
		{
			if (m_dataAccess.s_KpiGroupRegionUnloadedDeviceTypeRefs == null)
			{
				m_dataAccess.s_KpiGroupRegionUnloadedDeviceTypeRefs = new HashMap<Integer, Set<KpiGroupRegion>>();
			}
			if (!m_dataAccess.s_KpiGroupRegionUnloadedDeviceTypeRefs.containsKey(refDeviceTypeID))
			{
				m_dataAccess.s_KpiGroupRegionUnloadedDeviceTypeRefs.put(refDeviceTypeID, new LinkedHashSet<KpiGroupRegion>());
			}
			m_dataAccess.s_KpiGroupRegionUnloadedDeviceTypeRefs.get(refDeviceTypeID).add(this);
		}
	}

	/**
	 * Drops this region from the waiting set for the given ID, then deletes the set once it is
	 * empty and sets the whole map to null once it is empty. This keeps the map either null or
	 * holding only non-empty sets.
	 */
	private void removeUnloadedDeviceTypeRef(int refDeviceTypeID)
	{
		if (refDeviceTypeID == 0)
		{
			return;
		}
		// A quick check outside the lock skips locking when nothing waits; the check is repeated
		// inside the lock because another thread may set the map to null in between.
		if (m_dataAccess.s_KpiGroupRegionUnloadedDeviceTypeRefs == null)
		{
			return;
		}
		synchronized (KpiGroupRegion.class)
		{
			if (m_dataAccess.s_KpiGroupRegionUnloadedDeviceTypeRefs != null && m_dataAccess.s_KpiGroupRegionUnloadedDeviceTypeRefs.containsKey(refDeviceTypeID))
			{
				m_dataAccess.s_KpiGroupRegionUnloadedDeviceTypeRefs.get(refDeviceTypeID).remove(this);
				if (m_dataAccess.s_KpiGroupRegionUnloadedDeviceTypeRefs.get(refDeviceTypeID).isEmpty())
				{
					m_dataAccess.s_KpiGroupRegionUnloadedDeviceTypeRefs.remove(refDeviceTypeID);
				}
				if (m_dataAccess.s_KpiGroupRegionUnloadedDeviceTypeRefs.isEmpty())
				{
					m_dataAccess.s_KpiGroupRegionUnloadedDeviceTypeRefs = null;
				}
			}
		}
	}

	/**
	 * Called with a device type that has just become available: takes the whole waiting set for
	 * its ID out of the map and points each region's cached object at it. The returned set is no
	 * longer held by the map.
	 */
	static Collection<KpiGroupRegion> getAndClearUnloadedDeviceTypeRefs(DeviceType loadedDeviceType)
	{
		int loadedDeviceTypeID = loadedDeviceType.getID();
		DataAccess dataAccess = loadedDeviceType.getDataAccess();
		synchronized (KpiGroupRegion.class)
		{
			if (dataAccess.s_KpiGroupRegionUnloadedDeviceTypeRefs == null || !dataAccess.s_KpiGroupRegionUnloadedDeviceTypeRefs.containsKey(loadedDeviceTypeID))
			{
				// A fresh empty set is returned, so callers can always iterate over the result.
				return new LinkedHashSet<KpiGroupRegion>();
			}
			Set<KpiGroupRegion> refKpiGroupRegions = dataAccess.s_KpiGroupRegionUnloadedDeviceTypeRefs.remove(loadedDeviceTypeID);
			if (dataAccess.s_KpiGroupRegionUnloadedDeviceTypeRefs.isEmpty())
			{
				dataAccess.s_KpiGroupRegionUnloadedDeviceTypeRefs = null;
			}
			for (KpiGroupRegion currKpiGroupRegion : refKpiGroupRegions)
			{
				currKpiGroupRegion.m_deviceType = loadedDeviceType;
			}
			return refKpiGroupRegions;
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

	/**
	 * Until a real ID is set, m_id is 0 and the object answers with its temp ID; for example, a
	 * new object with temp ID -7 reports -7.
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
		if (m_id <= 0)
		{
			unTrackObject(); // need to untrack if we're changing from temp to real ID
		}
		// Swapping the temp ID for the first real ID is not counted as a change, because it only
		// records what the other side already assigned; any other change goes through
		// checkModified.
		if (!(newValue > 0 && m_objectTempID < 0 && m_id <= 0))
		{
			m_idModified = checkModified(m_id, newValue, m_idModified);
		}
		m_id = newValue;
		// Only a positive, real ID counts down m_objectIDLatch.
		if (m_id > 0)
		{
			m_objectIDLatch.countDown();
		}
		trackObject(); // re-track with the ID instead of temp ID
	}

	public String getImageHeaderID()
	{
		if (m_imageHeader != null)
		{
			return m_imageHeader.getID();
		}
		return m_imageHeaderId;
	}

	/**
	 * Same flow as setDeviceTypeID but with string IDs, where null or an empty string means no ID
	 * has been assigned yet.
	 */
	public void setImageHeaderID(String newValue)
	{
		ImageHeader newObj = m_dataAccess.findObject(ImageHeader.class, newValue);
		// The flag is skipped only when a non-empty ID replaces a missing one and the lookup
		// returns the same, non-null cached header.
		if (!(newValue != null && newValue.length() > 0 && (m_imageHeaderId == null || m_imageHeaderId.length() == 0) && newObj != null && newObj == m_imageHeader))
		{
			m_imageHeaderIdModified = checkModified(m_imageHeaderId, newValue, m_imageHeaderIdModified);
		}

		if (m_imageHeader != null && m_imageHeader != newObj)
		{
			m_imageHeader.removeRefKpiGroupRegion(this);
		}

		if (newValue != m_imageHeaderId)
		{
			removeUnloadedImageHeaderRef(m_imageHeaderId);
		}
		if (newObj != null)
		{
			newObj.addRefKpiGroupRegion(this);
			removeUnloadedImageHeaderRef(newValue);
		}
		else
		{
			addUnloadedImageHeaderRef(newValue);
		}
		m_imageHeader = newObj;
		m_imageHeaderId = newValue;
	}

	public ImageHeader getImageHeader()
	{
		if (m_imageHeader != null)
		{
			return m_imageHeader;
		}
		return null;
	}

	/**
	 * A null header becomes a null ID, which addUnloadedImageHeaderRef ignores, so clearing the
	 * link registers nothing.
	 */
	public void setImageHeader(ImageHeader newValue)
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
		if (!(newID != null && newID.length() > 0 && (m_imageHeaderId == null || m_imageHeaderId.length() == 0) && newValue == m_imageHeader))
		{
			m_imageHeaderIdModified = checkModified(m_imageHeaderId, newID, m_imageHeaderIdModified);
		}

		if (m_imageHeader != null && m_imageHeader != newValue)
		{
			m_imageHeader.removeRefKpiGroupRegion(this);
		}
		if (m_imageHeaderId != newID)
		{
			removeUnloadedImageHeaderRef(m_imageHeaderId);
		}
		m_imageHeaderId = newID;
		if (newValue != null)
		{
			newValue.addRefKpiGroupRegion(this);
			removeUnloadedImageHeaderRef(newID);
		}
		else
		{
			addUnloadedImageHeaderRef(newID);
		}
		m_imageHeader = newValue;
	}

	void addUnloadedImageHeaderRef(String refImageHeaderID)
	{
		m_imageHeader = null;
		if (refImageHeaderID == null)
		{
			return;
		}
		if (!isPrimaryObject())
		{
			return;
		}
		synchronized (KpiGroupRegion.class)
		{
			if (m_dataAccess.s_KpiGroupRegionUnloadedImageHeaderRefs == null)
			{
				m_dataAccess.s_KpiGroupRegionUnloadedImageHeaderRefs = new HashMap<String, Set<KpiGroupRegion>>();
			}
			if (!m_dataAccess.s_KpiGroupRegionUnloadedImageHeaderRefs.containsKey(refImageHeaderID))
			{
				m_dataAccess.s_KpiGroupRegionUnloadedImageHeaderRefs.put(refImageHeaderID, new LinkedHashSet<KpiGroupRegion>());
			}
			m_dataAccess.s_KpiGroupRegionUnloadedImageHeaderRefs.get(refImageHeaderID).add(this);
		}
	}

	private void removeUnloadedImageHeaderRef(String refImageHeaderID)
	{
		if (refImageHeaderID == null)
		{
			return;
		}
		if (m_dataAccess.s_KpiGroupRegionUnloadedImageHeaderRefs == null)
		{
			return;
		}
		synchronized (KpiGroupRegion.class)
		{
			if (m_dataAccess.s_KpiGroupRegionUnloadedImageHeaderRefs != null && m_dataAccess.s_KpiGroupRegionUnloadedImageHeaderRefs.containsKey(refImageHeaderID))
			{
				m_dataAccess.s_KpiGroupRegionUnloadedImageHeaderRefs.get(refImageHeaderID).remove(this);
				if (m_dataAccess.s_KpiGroupRegionUnloadedImageHeaderRefs.get(refImageHeaderID).isEmpty())
				{
					m_dataAccess.s_KpiGroupRegionUnloadedImageHeaderRefs.remove(refImageHeaderID);
				}
				if (m_dataAccess.s_KpiGroupRegionUnloadedImageHeaderRefs.isEmpty())
				{
					m_dataAccess.s_KpiGroupRegionUnloadedImageHeaderRefs = null;
				}
			}
		}
	}

	/**
	 * Same hand-off as getAndClearUnloadedDeviceTypeRefs, keyed by the header's string ID.
	 */
	static Collection<KpiGroupRegion> getAndClearUnloadedImageHeaderRefs(ImageHeader loadedImageHeader)
	{
		String loadedImageHeaderID = loadedImageHeader.getID();
		DataAccess dataAccess = loadedImageHeader.getDataAccess();
		synchronized (KpiGroupRegion.class)
		{
			if (dataAccess.s_KpiGroupRegionUnloadedImageHeaderRefs == null || !dataAccess.s_KpiGroupRegionUnloadedImageHeaderRefs.containsKey(loadedImageHeaderID))
			{
				return new LinkedHashSet<KpiGroupRegion>();
			}
			Set<KpiGroupRegion> refKpiGroupRegions = dataAccess.s_KpiGroupRegionUnloadedImageHeaderRefs.remove(loadedImageHeaderID);
			if (dataAccess.s_KpiGroupRegionUnloadedImageHeaderRefs.isEmpty())
			{
				dataAccess.s_KpiGroupRegionUnloadedImageHeaderRefs = null;
			}
			for (KpiGroupRegion currKpiGroupRegion : refKpiGroupRegions)
			{
				currKpiGroupRegion.m_imageHeader = loadedImageHeader;
			}
			return refKpiGroupRegions;
		}
	}

	public int getImageHeight()
	{
		return m_imageHeight;
	}

	/**
	 * The plain value setters only record whether checkModified reports a change and store the
	 * value; they have no links to maintain.
	 */
	public void setImageHeight(int newValue)
	{
		m_imageHeightModified = checkModified(m_imageHeight, newValue, m_imageHeightModified);
		m_imageHeight = newValue;
	}

	public int getImageWidth()
	{
		return m_imageWidth;
	}

	public void setImageWidth(int newValue)
	{
		m_imageWidthModified = checkModified(m_imageWidth, newValue, m_imageWidthModified);
		m_imageWidth = newValue;
	}

	public int getImageX()
	{
		return m_imageX;
	}

	public void setImageX(int newValue)
	{
		m_imageXModified = checkModified(m_imageX, newValue, m_imageXModified);
		m_imageX = newValue;
	}

	public int getImageY()
	{
		return m_imageY;
	}

	public void setImageY(int newValue)
	{
		m_imageYModified = checkModified(m_imageY, newValue, m_imageYModified);
		m_imageY = newValue;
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
	 * Same link handling as setDeviceTypeID, applied to the KPI group and its own unloaded map.
	 */
	public void setKpiGroupID(int newValue)
	{
		KpiGroup newObj = m_dataAccess.findObject(KpiGroup.class, newValue);
		if (!(newValue > 0 && m_kpiGroupId < 0 && newObj == m_kpiGroup))
		{
			m_kpiGroupIdModified = checkModified(m_kpiGroupId, newValue, m_kpiGroupIdModified);
		}

		if (m_kpiGroup != null && m_kpiGroup != newObj)
		{
			m_kpiGroup.removeRefKpiGroupRegion(this);
		}

		if (newValue != m_kpiGroupId)
		{
			removeUnloadedKpiGroupRef(m_kpiGroupId);
		}
		if (newObj != null)
		{
			newObj.addRefKpiGroupRegion(this);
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
		if (!(newID > 0 && m_kpiGroupId < 0 && newValue == m_kpiGroup))
		{
			m_kpiGroupIdModified = checkModified(m_kpiGroupId, newID, m_kpiGroupIdModified);
		}

		if (m_kpiGroup != null && m_kpiGroup != newValue)
		{
			m_kpiGroup.removeRefKpiGroupRegion(this);
		}
		if (m_kpiGroupId != newID)
		{
			removeUnloadedKpiGroupRef(m_kpiGroupId);
		}
		m_kpiGroupId = newID;
		if (newValue != null)
		{
			newValue.addRefKpiGroupRegion(this);
			removeUnloadedKpiGroupRef(newID);
		}
		else
		{
			addUnloadedKpiGroupRef(newID);
		}
		m_kpiGroup = newValue;
	}

	/**
	 * Mirrors addUnloadedDeviceTypeRef: ID 0 and non-primary copies are never registered.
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
		synchronized (KpiGroupRegion.class)
		{
			if (m_dataAccess.s_KpiGroupRegionUnloadedKpiGroupRefs == null)
			{
				m_dataAccess.s_KpiGroupRegionUnloadedKpiGroupRefs = new HashMap<Integer, Set<KpiGroupRegion>>();
			}
			if (!m_dataAccess.s_KpiGroupRegionUnloadedKpiGroupRefs.containsKey(refKpiGroupID))
			{
				m_dataAccess.s_KpiGroupRegionUnloadedKpiGroupRefs.put(refKpiGroupID, new LinkedHashSet<KpiGroupRegion>());
			}
			m_dataAccess.s_KpiGroupRegionUnloadedKpiGroupRefs.get(refKpiGroupID).add(this);
		}
	}

	private void removeUnloadedKpiGroupRef(int refKpiGroupID)
	{
		if (refKpiGroupID == 0)
		{
			return;
		}
		if (m_dataAccess.s_KpiGroupRegionUnloadedKpiGroupRefs == null)
		{
			return;
		}
		synchronized (KpiGroupRegion.class)
		{
			if (m_dataAccess.s_KpiGroupRegionUnloadedKpiGroupRefs != null && m_dataAccess.s_KpiGroupRegionUnloadedKpiGroupRefs.containsKey(refKpiGroupID))
			{
				m_dataAccess.s_KpiGroupRegionUnloadedKpiGroupRefs.get(refKpiGroupID).remove(this);
				if (m_dataAccess.s_KpiGroupRegionUnloadedKpiGroupRefs.get(refKpiGroupID).isEmpty())
				{
					m_dataAccess.s_KpiGroupRegionUnloadedKpiGroupRefs.remove(refKpiGroupID);
				}
				if (m_dataAccess.s_KpiGroupRegionUnloadedKpiGroupRefs.isEmpty())
				{
					m_dataAccess.s_KpiGroupRegionUnloadedKpiGroupRefs = null;
				}
			}
		}
	}

	/**
	 * Mirrors the device type version: the waiting regions for the loaded KPI group are removed
	 * from the map and have their cached group set.
	 */
	static Collection<KpiGroupRegion> getAndClearUnloadedKpiGroupRefs(KpiGroup loadedKpiGroup)
	{
		int loadedKpiGroupID = loadedKpiGroup.getID();
		DataAccess dataAccess = loadedKpiGroup.getDataAccess();
		synchronized (KpiGroupRegion.class)
		{
			if (dataAccess.s_KpiGroupRegionUnloadedKpiGroupRefs == null || !dataAccess.s_KpiGroupRegionUnloadedKpiGroupRefs.containsKey(loadedKpiGroupID))
			{
				return new LinkedHashSet<KpiGroupRegion>();
			}
			Set<KpiGroupRegion> refKpiGroupRegions = dataAccess.s_KpiGroupRegionUnloadedKpiGroupRefs.remove(loadedKpiGroupID);
			if (dataAccess.s_KpiGroupRegionUnloadedKpiGroupRefs.isEmpty())
			{
				dataAccess.s_KpiGroupRegionUnloadedKpiGroupRefs = null;
			}
			for (KpiGroupRegion currKpiGroupRegion : refKpiGroupRegions)
			{
				currKpiGroupRegion.m_kpiGroup = loadedKpiGroup;
			}
			return refKpiGroupRegions;
		}
	}

	public int getRegionHeight()
	{
		return m_regionHeight;
	}

	public void setRegionHeight(int newValue)
	{
		m_regionHeightModified = checkModified(m_regionHeight, newValue, m_regionHeightModified);
		m_regionHeight = newValue;
	}

	public int getRegionWidth()
	{
		return m_regionWidth;
	}

	public void setRegionWidth(int newValue)
	{
		m_regionWidthModified = checkModified(m_regionWidth, newValue, m_regionWidthModified);
		m_regionWidth = newValue;
	}

	public int getRegionX()
	{
		return m_regionX;
	}

	public void setRegionX(int newValue)
	{
		m_regionXModified = checkModified(m_regionX, newValue, m_regionXModified);
		m_regionX = newValue;
	}

	public int getRegionY()
	{
		return m_regionY;
	}

	public void setRegionY(int newValue)
	{
		m_regionYModified = checkModified(m_regionY, newValue, m_regionYModified);
		m_regionY = newValue;
	}

	@Override
	public void setUIDisplay(String uiDisplay)
	{
		m_uiDisplay = uiDisplay;
	}

	/**
	 * Returns the display text set through setUIDisplay, or the fixed placeholder while none has
	 * been set.
	 */
	@Override
	public String toString()
	{
		if (m_uiDisplay != null)
		{
			return m_uiDisplay;
		}
		return "<unnamed>";
	}

	/**
	 * Runs only on the primary object. For each link it first tries to resolve a missing cached
	 * object from its stored ID, then either adds a back-reference or, if the object is still
	 * absent, registers the region as waiting.
	 */
	@Override
	public void trackReferences()
	{
		if (!isPrimaryObject())
		{
			return;
		}

		if (m_deviceType == null)
		{
			m_deviceType = m_dataAccess.findObject(DeviceType.class, m_deviceTypeId);
		}
		if (m_deviceType != null)
		{
			m_deviceType.addRefKpiGroupRegion(this);
		}
		else
		{
			addUnloadedDeviceTypeRef(m_deviceTypeId);
		}
		if (m_imageHeader == null)
		{
			m_imageHeader = m_dataAccess.findObject(ImageHeader.class, m_imageHeaderId);
		}
		if (m_imageHeader != null)
		{
			m_imageHeader.addRefKpiGroupRegion(this);
		}
		else
		{
			addUnloadedImageHeaderRef(m_imageHeaderId);
		}
		if (m_kpiGroup == null)
		{
			m_kpiGroup = m_dataAccess.findObject(KpiGroup.class, m_kpiGroupId);
		}
		if (m_kpiGroup != null)
		{
			m_kpiGroup.addRefKpiGroupRegion(this);
		}
		else
		{
			addUnloadedKpiGroupRef(m_kpiGroupId);
		}
	}

	/**
	 * Reverses trackReferences on the primary object: drops back-references, clears the cached
	 * objects and removes any waiting entries, so stale regions are not filled in later. The
	 * unloadingObject argument is not read here.
	 */
	@Override
	public void untrackReferences(boolean unloadingObject)
	{
		if (!isPrimaryObject())
		{
			return;
		}

		if (m_deviceType != null)
		{
			m_deviceType.removeRefKpiGroupRegion(this);
			m_deviceType = null;
		}
		removeUnloadedDeviceTypeRef(m_deviceTypeId);
		if (m_imageHeader != null)
		{
			m_imageHeader.removeRefKpiGroupRegion(this);
			m_imageHeader = null;
		}
		removeUnloadedImageHeaderRef(m_imageHeaderId);
		if (m_kpiGroup != null)
		{
			m_kpiGroup.removeRefKpiGroupRegion(this);
			m_kpiGroup = null;
		}
		removeUnloadedKpiGroupRef(m_kpiGroupId);
	}

	@Override
	protected void deleteCascade()
	{

	}

	/**
	 * Matching is delegated to matchObjectID, so the argument may be either a real or a temp ID.
	 */
	@Override
	public boolean equals(int uniqueID)
	{
		if (matchObjectID(uniqueID))
		{
			return true;
		}
		return false;
	}

	@Override
	public boolean equals(Object thatObject)
	{
		if (this == thatObject)
		{
			return true;
		}
		if (!(thatObject instanceof KpiGroupRegion))
		{
			return false;
		}
		KpiGroupRegion aObject = (KpiGroupRegion) thatObject;
		// The other object matches if either its real ID or its temp ID matches, so one record
		// still compares equal before and after its real ID arrives.
		if (!(matchObjectID(aObject.getID()) || matchObjectID(aObject.getObjectTempID())))
		{
			return false;
		}
		return true;
	}

	/**
	 * Because IDs move from temp to real values, a hash built from them would change while the
	 * object sits in a hash set; a constant value keeps the hash the same.
	 */
	@Override
	public int hashCode()
	{
		return 0; // must redefine this to work with equals()
	}

	/**
	 * Applies a server-assigned ID that replaces objectTempID. Links to device types or KPI groups
	 * that still hold that temp ID are rewritten, and this object's own ID is rewritten when the
	 * type and temp ID match. Returns true if anything changed.
	 */
	@Override
	public boolean updateObjectID(Class<? extends DataObject> objectType, int objectTempID, String objectNewID)
	{
		boolean updatedObjectID = false;
		if (objectType.equals(DeviceType.class))
		{
			if (m_deviceTypeId == objectTempID)
			{
				setDeviceTypeID(Integer.valueOf(objectNewID));
				updatedObjectID = true;
			}
		}

		// The class is compared exactly, so a temp ID shared with an object of another type is not
		// taken as this object's.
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

		// The before-change copy gets the same rewrite so its IDs keep matching, and is then
		// untracked through untrackReferences(false).
		DataObject beforeChangedClone = m_beforeChangedClone;
		if (beforeChangedClone != null)
		{
			beforeChangedClone.updateObjectID(objectType, objectTempID, objectNewID);
			beforeChangedClone.untrackReferences(false);
		}

		return updatedObjectID;
	}

	/**
	 * The copy is built around this object's primary and receives every field and ID, including
	 * the modified flags.
	 */
	@Override
	public DataObject cloneDataObject()
	{
		KpiGroupRegion cloneObj = new KpiGroupRegion((KpiGroupRegion) m_primaryObject);
		cloneObj.fromKpiGroupRegion(this, true);
		return cloneObj;
	}

	@Override
	public void fromDataObject(DataObject importObj)
	{
		fromKpiGroupRegion((KpiGroupRegion) importObj, true); // should always copy IDs when using this method; use fromKpiGroupRegion() if then need a clone without copying IDs
	}

	/**
	 * Each field goes through its setter so the links and waiting entries stay in step, and then
	 * its flag is overwritten with the source's flag. When copyIDs is false, the ID, temp ID and
	 * ID flag are left as they were.
	 */
	public void fromKpiGroupRegion(KpiGroupRegion importObj, boolean copyIDs)
	{
		setDeviceTypeID(importObj.getDeviceTypeID());
		m_deviceTypeIdModified = importObj.m_deviceTypeIdModified;
		if (copyIDs)
		{
			// Keeping existing ID in case updating from importObj that is loading new ID
			m_objectTempID = importObj.m_objectTempID;
			// A source with no real ID yet leaves this object's real ID unchanged and copies only
			// the temp ID.
			if (importObj.getID() > 0)
			{
				setID(importObj.getID());
			}
			m_idModified = importObj.m_idModified;
		}
		setImageHeaderID(importObj.getImageHeaderID());
		m_imageHeaderIdModified = importObj.m_imageHeaderIdModified;
		setImageHeight(importObj.getImageHeight());
		m_imageHeightModified = importObj.m_imageHeightModified;
		setImageWidth(importObj.getImageWidth());
		m_imageWidthModified = importObj.m_imageWidthModified;
		setImageX(importObj.getImageX());
		m_imageXModified = importObj.m_imageXModified;
		setImageY(importObj.getImageY());
		m_imageYModified = importObj.m_imageYModified;
		setKpiGroupID(importObj.getKpiGroupID());
		m_kpiGroupIdModified = importObj.m_kpiGroupIdModified;
		setRegionHeight(importObj.getRegionHeight());
		m_regionHeightModified = importObj.m_regionHeightModified;
		setRegionWidth(importObj.getRegionWidth());
		m_regionWidthModified = importObj.m_regionWidthModified;
		setRegionX(importObj.getRegionX());
		m_regionXModified = importObj.m_regionXModified;
		setRegionY(importObj.getRegionY());
		m_regionYModified = importObj.m_regionYModified;
		// Copying from any object other than the primary marks every field as modified, so every
		// field is exported on the next send.
		if (importObj != m_primaryObject) // Prevent primary object from marking flags
		{
			markAllModifiedFlags();
		}
	}

	/**
	 * Applies received data field by field; m_newObject is held true during the first receipt and
	 * set to false once the import finishes.
	 */
	@Override
	public void fromNetObject(NetObject importObj)
	{
		if (!m_hasBeenReceived)
		{
			m_newObject = true;
		}

		// A missing or non-positive ID is ignored, so an object that already has an ID keeps it.
		if (importObj.getInt("ID") > 0)
		{
			setID(importObj.getInt("ID"));
		}
		// Fields absent from the message are skipped, so a partial update leaves the other values
		// as they were.
		if (importObj.contains("DeviceTypeID"))
		{
			setDeviceTypeID(importObj.getInt("DeviceTypeID"));
		}
		if (importObj.contains("ImageHeaderID"))
		{
			setImageHeaderID(importObj.getString("ImageHeaderID"));
		}
		if (importObj.contains("ImageHeight"))
		{
			setImageHeight(importObj.getInt("ImageHeight"));
		}
		if (importObj.contains("ImageWidth"))
		{
			setImageWidth(importObj.getInt("ImageWidth"));
		}
		if (importObj.contains("ImageX"))
		{
			setImageX(importObj.getInt("ImageX"));
		}
		if (importObj.contains("ImageY"))
		{
			setImageY(importObj.getInt("ImageY"));
		}
		if (importObj.contains("KpiGroupID"))
		{
			setKpiGroupID(importObj.getInt("KpiGroupID"));
		}
		if (importObj.contains("RegionHeight"))
		{
			setRegionHeight(importObj.getInt("RegionHeight"));
		}
		if (importObj.contains("RegionWidth"))
		{
			setRegionWidth(importObj.getInt("RegionWidth"));
		}
		if (importObj.contains("RegionX"))
		{
			setRegionX(importObj.getInt("RegionX"));
		}
		if (importObj.contains("RegionY"))
		{
			setRegionY(importObj.getInt("RegionY"));
		}
		// References are tracked only after every ID field is set, so each link is resolved
		// against its final ID.
		trackReferences();
		m_newObject = false;
		m_hasBeenReceived = true;
	}

	/**
	 * Writes only the fields whose modified flags are set, using the same key names that
	 * fromNetObject reads.
	 */
	@Override
	public void toNetObject(NetObject exportObj)
	{
		if (m_deviceTypeIdModified)
		{
			exportObj.putInt("DeviceTypeID", m_deviceTypeId);
		}
		// The temp ID is sent together with the ID, so the receiver can tell which temp ID the
		// real ID replaces.
		if (m_idModified)
		{
			exportObj.putInt("TempID",  m_objectTempID);
			exportObj.putInt("ID",  m_id);
		}
		if (m_imageHeaderIdModified)
		{
			exportObj.putString("ImageHeaderID", m_imageHeaderId);
		}
		if (m_imageHeightModified)
		{
			exportObj.putInt("ImageHeight", m_imageHeight);
		}
		if (m_imageWidthModified)
		{
			exportObj.putInt("ImageWidth", m_imageWidth);
		}
		if (m_imageXModified)
		{
			exportObj.putInt("ImageX", m_imageX);
		}
		if (m_imageYModified)
		{
			exportObj.putInt("ImageY", m_imageY);
		}
		if (m_kpiGroupIdModified)
		{
			exportObj.putInt("KpiGroupID", m_kpiGroupId);
		}
		if (m_regionHeightModified)
		{
			exportObj.putInt("RegionHeight", m_regionHeight);
		}
		if (m_regionWidthModified)
		{
			exportObj.putInt("RegionWidth", m_regionWidth);
		}
		if (m_regionXModified)
		{
			exportObj.putInt("RegionX", m_regionX);
		}
		if (m_regionYModified)
		{
			exportObj.putInt("RegionY", m_regionY);
		}
	}

}
