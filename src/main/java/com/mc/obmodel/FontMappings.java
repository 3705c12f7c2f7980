/*
 * Models one record that links a Device and an ImageHeader to a font character, a font name and
 * six integer thresholds, with one modified flag per field so that toNetObject writes only changed
 * fields. Each reference is kept both as an id and as a resolved object. When the object for an id
 * cannot be found, the mapping is parked in a per-DataAccess map keyed by that id. The matching
 * getAndClearUnloaded...Refs call drains that map when the object loads. fromNetObject applies
 * received fields through the setters and then calls trackReferences. The two pending maps live on
 * DataAccess and are only changed while holding the FontMappings class lock.
 */
package com.mc.obmodel;

import com.mc.common.model.AbstractDataObjectKey;
import com.mc.net.NetObject;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Set;

public class FontMappings extends DataCollection
{
	/**
	 * Forwards to the superclass only for a primary object that is neither already modified nor
	 * new; in every other case the call changes nothing.
	 */
	protected void markModified(DataTransaction joinTransaction)
	{
		if (!isModifiedObject())
		{
			if (!isNewObject() && isPrimaryObject())
			{
				super.markModified(joinTransaction);
				
				if (!isReceivedObject())
				{}
			}
		}
	}
	
	/**
	 * Text returned by toString; while null, toString returns "<unnamed>".
	 */
	protected String m_uiDisplay;

	/**
	 * Holds the device id even when m_device is null, so an unresolved reference can still be sent
	 * and resolved later.
	 */
	private int m_deviceId;

	private boolean m_deviceIdModified;

	/**
	 * Resolved Device for m_deviceId, or null while that device is not loaded;
	 * getAndClearUnloadedDeviceRefs fills it in directly.
	 */
	private Device m_device;

	private String m_fontCharacter;

	private boolean m_fontCharacterModified;

	private String m_fontName;

	private boolean m_fontNameModified;

	private int m_id;

	private boolean m_idModified;

	private String m_imageHeaderId;

	private boolean m_imageHeaderIdModified;

	private ImageHeader m_imageHeader;

	private int m_thresholdBgB;

	private boolean m_thresholdBgBModified;

	private int m_thresholdBgG;

	private boolean m_thresholdBgGModified;

	private int m_thresholdBgR;

	private boolean m_thresholdBgRModified;

	private int m_thresholdFgB;

	private boolean m_thresholdFgBModified;

	private int m_thresholdFgG;

	private boolean m_thresholdFgGModified;

	private int m_thresholdFgR;

	private boolean m_thresholdFgRModified;

	/**
	 * Forces every field to be written by the next toNetObject; fromFontMappings calls it when the
	 * source is not this object's primary.
	 */
	protected void markAllModifiedFlags()
	{
		m_deviceIdModified = true;
		m_fontCharacterModified = true;
		m_fontNameModified = true;
		m_idModified = true;
		m_imageHeaderIdModified = true;
		m_thresholdBgBModified = true;
		m_thresholdBgGModified = true;
		m_thresholdBgRModified = true;
		m_thresholdFgBModified = true;
		m_thresholdFgGModified = true;
		m_thresholdFgRModified = true;
	}

	protected void clearModifiedFlags()
	{
		m_deviceIdModified = false;
		m_fontCharacterModified = false;
		m_fontNameModified = false;
		m_idModified = false;
		m_imageHeaderIdModified = false;
		m_thresholdBgBModified = false;
		m_thresholdBgGModified = false;
		m_thresholdBgRModified = false;
		m_thresholdFgBModified = false;
		m_thresholdFgGModified = false;
		m_thresholdFgRModified = false;
	}

	/**
	 * All three constructors leave every field zero or null; the copy constructor ties the new
	 * object to a primary, and cloneDataObject fills the fields afterwards with fromFontMappings.
	 */
	public FontMappings(DataAccess dataAccess, boolean newClientObject)
	{
		super(dataAccess, newClientObject, AbstractDataObjectKey.Type.INT);

		m_uiDisplay = null;
		m_deviceId = 0;
		m_device = null;
		m_fontCharacter = null;
		m_fontName = null;
		m_id = 0;
		m_imageHeaderId = null;
		m_imageHeader = null;
		m_thresholdBgB = 0;
		m_thresholdBgG = 0;
		m_thresholdBgR = 0;
		m_thresholdFgB = 0;
		m_thresholdFgG = 0;
		m_thresholdFgR = 0;
	}

	public FontMappings(DataAccess dataAccess, DataCollection parentCollection, boolean newClientObject)
	{
		super(dataAccess, parentCollection, newClientObject, AbstractDataObjectKey.Type.INT);

		m_uiDisplay = null;
		m_deviceId = 0;
		m_device = null;
		m_fontCharacter = null;
		m_fontName = null;
		m_id = 0;
		m_imageHeaderId = null;
		m_imageHeader = null;
		m_thresholdBgB = 0;
		m_thresholdBgG = 0;
		m_thresholdBgR = 0;
		m_thresholdFgB = 0;
		m_thresholdFgG = 0;
		m_thresholdFgR = 0;
	}

	public FontMappings(FontMappings primaryObject)
	{
		super(primaryObject);

		m_uiDisplay = null;
		m_deviceId = 0;
		m_device = null;
		m_fontCharacter = null;
		m_fontName = null;
		m_id = 0;
		m_imageHeaderId = null;
		m_imageHeader = null;
		m_thresholdBgB = 0;
		m_thresholdBgG = 0;
		m_thresholdBgR = 0;
		m_thresholdFgB = 0;
		m_thresholdFgG = 0;
		m_thresholdFgR = 0;
	}

	public String getIDString()
	{
		return String.valueOf(getID());
	}

	/**
	 * Integer.valueOf throws NumberFormatException for non-numeric text, before setID is reached.
	 */
	public void setIDString(String newID)
	{
		setID(Integer.valueOf(newID));
	}

	/**
	 * Prefers the linked device's current id, so the value follows that device if its id changes
	 * after linking.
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
	 * Order matters: the flag is computed and the old device and pending entry are released while
	 * m_deviceId still holds the old id; the fields are only assigned at the end. A found device
	 * gets this mapping added and any pending entry for the new id dropped; otherwise the mapping
	 * is parked under the new id.
	 */
	public void setDeviceID(int newValue)
	{
		Device newObj = m_dataAccess.findObject(Device.class, newValue);
		// The flag keeps its old value only when a negative stored id is replaced by a positive id
		// that resolves to the Device already linked; every other call re-evaluates it.
		if (newValue <= 0 || m_deviceId >= 0 || newObj != m_device)
		{
			m_deviceIdModified = checkModified(m_deviceId, newValue, m_deviceIdModified);
		}

		if (m_device != null && m_device != newObj)
		{
			m_device.removeRefFontMappings(this);
		}

		if (newValue != m_deviceId)
		{
			removeUnloadedDeviceRef(m_deviceId);
		}

		if (newObj != null)
		{
			newObj.addRefFontMappings(this);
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
	 * Returns only the resolved object; it does not look up m_deviceId, so an unloaded device
	 * gives null.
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
	 * Object form of setDeviceID: a null device becomes id 0, and addUnloadedDeviceRef(0) then
	 * only clears the link without parking anything.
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
			m_device.removeRefFontMappings(this);
		}

		if (m_deviceId != newID)
		{
			removeUnloadedDeviceRef(m_deviceId);
		}

		// Assigned before the pending-ref calls, unlike setDeviceID; only the old id's removal
		// above needs the previous value.
		m_deviceId = newID;

		if (newValue != null)
		{
			newValue.addRefFontMappings(this);
			removeUnloadedDeviceRef(newID);
		}
		else
		{
			addUnloadedDeviceRef(newID);
		}

		m_device = newValue;
	}

	// Remembers this mapping until the referenced device gets loaded.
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

		synchronized (FontMappings.class)
		{
			if (m_dataAccess.s_FontMappingsUnloadedDeviceRefs == null)
			{
				m_dataAccess.s_FontMappingsUnloadedDeviceRefs = new HashMap<Integer, Set<FontMappings>>();
			}
			
			if (!m_dataAccess.s_FontMappingsUnloadedDeviceRefs.containsKey(refDeviceID))
			{
				m_dataAccess.s_FontMappingsUnloadedDeviceRefs.put(refDeviceID, new LinkedHashSet<FontMappings>());
			}

			m_dataAccess.s_FontMappingsUnloadedDeviceRefs.get(refDeviceID).add(this);
		}
	}

	/**
	 * The first null test, made without the lock, is only a quick exit; it is repeated under the
	 * lock. Empty sets are removed and an empty map is set back to null, so the map is either null
	 * or holds only non-empty sets.
	 */
	private void removeUnloadedDeviceRef(int refDeviceID)
	{
		if (refDeviceID == 0)
		{
			return;
		}

		if (m_dataAccess.s_FontMappingsUnloadedDeviceRefs == null)
		{
			return;
		}

		synchronized (FontMappings.class)
		{
			if (m_dataAccess.s_FontMappingsUnloadedDeviceRefs != null)
			{
				if (m_dataAccess.s_FontMappingsUnloadedDeviceRefs.containsKey(refDeviceID))
				{
					m_dataAccess.s_FontMappingsUnloadedDeviceRefs.get(refDeviceID).remove(this);
	
					if (m_dataAccess.s_FontMappingsUnloadedDeviceRefs.get(refDeviceID).isEmpty())
					{
						m_dataAccess.s_FontMappingsUnloadedDeviceRefs.remove(refDeviceID);
					}
	
					if (m_dataAccess.s_FontMappingsUnloadedDeviceRefs.isEmpty())
					{
						m_dataAccess.s_FontMappingsUnloadedDeviceRefs = null;
					}
				}
			}
		}
	}

	/**
	 * Called with a Device that has just loaded. Example: mappings A and B set device id 7 while 7
	 * was unknown, giving {7: [A, B]}. This call removes that entry, sets m_device on A and B
	 * directly, without setters or modified flags, and returns [A, B]. It does not call
	 * addRefFontMappings itself. When nothing is pending for the id, it returns a new empty set.
	 */
	static Collection<FontMappings> getAndClearUnloadedDeviceRefs(Device loadedDevice)
	{
		int loadedDeviceID = loadedDevice.getID();

		DataAccess dataAccess = loadedDevice.getDataAccess();

		synchronized (FontMappings.class)
		{
			if (dataAccess.s_FontMappingsUnloadedDeviceRefs == null)
			{
				return new LinkedHashSet<FontMappings>();
			}
	
			if (!dataAccess.s_FontMappingsUnloadedDeviceRefs.containsKey(loadedDeviceID))
			{
				return new LinkedHashSet<FontMappings>();
			}
	
			Set<FontMappings> refFontMappingss = dataAccess.s_FontMappingsUnloadedDeviceRefs.remove(loadedDeviceID);
	
			if (dataAccess.s_FontMappingsUnloadedDeviceRefs.isEmpty())
			{
				dataAccess.s_FontMappingsUnloadedDeviceRefs = null;
			}
	
			for (FontMappings currFontMappings : refFontMappingss)
			{
				currFontMappings.m_device = loadedDevice;
			}
	
			return refFontMappingss;
		}
	}

	public String getFontCharacter()
	{
		return m_fontCharacter;
	}

	/**
	 * Truncation happens before the comparison, so a 2000-character value is stored and flagged as
	 * its first 1024 characters; null passes through unchanged.
	 */
	public void setFontCharacter(String newValue)
	{
		if (newValue != null && newValue.length() > 1024)
		{
			newValue = newValue.substring(0, 1024);
		}

		m_fontCharacterModified = checkModified(m_fontCharacter, newValue, m_fontCharacterModified);
		m_fontCharacter = newValue;
	}

	public String getFontName()
	{
		return m_fontName;
	}

	/**
	 * Same rule as setFontCharacter with a 128-character limit.
	 */
	public void setFontName(String newValue)
	{
		if (newValue != null && newValue.length() > 128)
		{
			newValue = newValue.substring(0, 128);
		}

		m_fontNameModified = checkModified(m_fontName, newValue, m_fontNameModified);
		m_fontName = newValue;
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
	 * While no permanent id has been set (m_id is 0), the object's temp id stands in.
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
	 * Untracks before the id changes and tracks again afterwards, so the object is re-registered
	 * under its new id. A positive id counts down m_objectIDLatch.
	 */
	public void setID(int newValue)
	{
		if (m_id <= 0 || m_id != newValue)
		{
			unTrackObject();
		}

		// The flag is not re-evaluated when a positive id is assigned to an object that has a
		// negative temp id and no positive id yet.
		if (newValue <= 0 || m_objectTempID >= 0 || m_id > 0)
		{
			m_idModified = checkModified(m_id, newValue, m_idModified);
		}

		m_id = newValue;

		if (m_id > 0)
		{
			m_objectIDLatch.countDown();
		}

		trackObject();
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
	 * String-keyed counterpart of setDeviceID with the same order of steps. The flag keeps its old
	 * value only when a non-empty id replaces a null or empty one and resolves to the ImageHeader
	 * already linked.
	 */
	public void setImageHeaderID(String newValue)
	{
		ImageHeader newObj = m_dataAccess.findObject(ImageHeader.class, newValue);
		if (newValue == null || newValue.length() <= 0 || m_imageHeaderId != null && m_imageHeaderId.length() != 0 || newObj == null || newObj != m_imageHeader)
		{
			m_imageHeaderIdModified = checkModified(m_imageHeaderId, newValue, m_imageHeaderIdModified);
		}

		if (m_imageHeader != null && m_imageHeader != newObj)
		{
			m_imageHeader.removeRefFontMappings(this);
		}

		if (newValue != m_imageHeaderId)
		{
			removeUnloadedImageHeaderRef(m_imageHeaderId);
		}

		if (newObj != null)
		{
			newObj.addRefFontMappings(this);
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
	 * Object form of setImageHeaderID; a null header becomes a null id, which
	 * addUnloadedImageHeaderRef treats as no reference.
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

		if (newID == null || newID.length() <= 0 || m_imageHeaderId != null && m_imageHeaderId.length() != 0 || newValue != m_imageHeader)
		{
			m_imageHeaderIdModified = checkModified(m_imageHeaderId, newID, m_imageHeaderIdModified);
		}

		if (m_imageHeader != null && m_imageHeader != newValue)
		{
			m_imageHeader.removeRefFontMappings(this);
		}

		if (m_imageHeaderId != newID)
		{
			removeUnloadedImageHeaderRef(m_imageHeaderId);
		}

		m_imageHeaderId = newID;

		if (newValue != null)
		{
			newValue.addRefFontMappings(this);
			removeUnloadedImageHeaderRef(newID);
		}
		else
		{
			addUnloadedImageHeaderRef(newID);
		}

		m_imageHeader = newValue;
	}

	// Remembers this mapping until the referenced image header gets loaded.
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

		synchronized (FontMappings.class)
		{
			if (m_dataAccess.s_FontMappingsUnloadedImageHeaderRefs == null)
			{
				m_dataAccess.s_FontMappingsUnloadedImageHeaderRefs = new HashMap<String, Set<FontMappings>>();
			}
			
			if (!m_dataAccess.s_FontMappingsUnloadedImageHeaderRefs.containsKey(refImageHeaderID))
			{
				m_dataAccess.s_FontMappingsUnloadedImageHeaderRefs.put(refImageHeaderID, new LinkedHashSet<FontMappings>());
			}

			m_dataAccess.s_FontMappingsUnloadedImageHeaderRefs.get(refImageHeaderID).add(this);
		}
	}

	/**
	 * Same cleanup rule as removeUnloadedDeviceRef: empty sets and an empty map are removed,
	 * keeping the map null when nothing is pending.
	 */
	private void removeUnloadedImageHeaderRef(String refImageHeaderID)
	{
		if (refImageHeaderID == null)
		{
			return;
		}

		if (m_dataAccess.s_FontMappingsUnloadedImageHeaderRefs == null)
		{
			return;
		}

		synchronized (FontMappings.class)
		{
			if (m_dataAccess.s_FontMappingsUnloadedImageHeaderRefs != null)
			{
				if (m_dataAccess.s_FontMappingsUnloadedImageHeaderRefs.containsKey(refImageHeaderID))
				{
					m_dataAccess.s_FontMappingsUnloadedImageHeaderRefs.get(refImageHeaderID).remove(this);
	
					if (m_dataAccess.s_FontMappingsUnloadedImageHeaderRefs.get(refImageHeaderID).isEmpty())
					{
						m_dataAccess.s_FontMappingsUnloadedImageHeaderRefs.remove(refImageHeaderID);
					}
	
					if (m_dataAccess.s_FontMappingsUnloadedImageHeaderRefs.isEmpty())
					{
						m_dataAccess.s_FontMappingsUnloadedImageHeaderRefs = null;
					}
				}
			}
		}
	}

	/**
	 * Same as getAndClearUnloadedDeviceRefs, keyed by the loaded header's string id; waiting
	 * mappings get m_imageHeader set directly.
	 */
	static Collection<FontMappings> getAndClearUnloadedImageHeaderRefs(ImageHeader loadedImageHeader)
	{
		String loadedImageHeaderID = loadedImageHeader.getID();

		DataAccess dataAccess = loadedImageHeader.getDataAccess();

		synchronized (FontMappings.class)
		{
			if (dataAccess.s_FontMappingsUnloadedImageHeaderRefs == null)
			{
				return new LinkedHashSet<FontMappings>();
			}
	
			if (!dataAccess.s_FontMappingsUnloadedImageHeaderRefs.containsKey(loadedImageHeaderID))
			{
				return new LinkedHashSet<FontMappings>();
			}
	
			Set<FontMappings> refFontMappingss = dataAccess.s_FontMappingsUnloadedImageHeaderRefs.remove(loadedImageHeaderID);
	
			if (dataAccess.s_FontMappingsUnloadedImageHeaderRefs.isEmpty())
			{
				dataAccess.s_FontMappingsUnloadedImageHeaderRefs = null;
			}
	
			for (FontMappings currFontMappings : refFontMappingss)
			{
				currFontMappings.m_imageHeader = loadedImageHeader;
			}
	
			return refFontMappingss;
		}
	}

	public int getThresholdBgB()
	{
		return m_thresholdBgB;
	}

	/**
	 * The threshold setters accept any int without a range check; each stores checkModified's
	 * result as the field's flag before assigning the value.
	 */
	public void setThresholdBgB(int newValue)
	{
		m_thresholdBgBModified = checkModified(m_thresholdBgB, newValue, m_thresholdBgBModified);
		m_thresholdBgB = newValue;
	}

	public int getThresholdBgG()
	{
		return m_thresholdBgG;
	}

	public void setThresholdBgG(int newValue)
	{
		m_thresholdBgGModified = checkModified(m_thresholdBgG, newValue, m_thresholdBgGModified);
		m_thresholdBgG = newValue;
	}

	public int getThresholdBgR()
	{
		return m_thresholdBgR;
	}

	public void setThresholdBgR(int newValue)
	{
		m_thresholdBgRModified = checkModified(m_thresholdBgR, newValue, m_thresholdBgRModified);
		m_thresholdBgR = newValue;
	}

	public int getThresholdFgB()
	{
		return m_thresholdFgB;
	}

	public void setThresholdFgB(int newValue)
	{
		m_thresholdFgBModified = checkModified(m_thresholdFgB, newValue, m_thresholdFgBModified);
		m_thresholdFgB = newValue;
	}

	public int getThresholdFgG()
	{
		return m_thresholdFgG;
	}

	public void setThresholdFgG(int newValue)
	{
		m_thresholdFgGModified = checkModified(m_thresholdFgG, newValue, m_thresholdFgGModified);
		m_thresholdFgG = newValue;
	}

	public int getThresholdFgR()
	{
		return m_thresholdFgR;
	}

	public void setThresholdFgR(int newValue)
	{
		m_thresholdFgRModified = checkModified(m_thresholdFgR, newValue, m_thresholdFgRModified);
		m_thresholdFgR = newValue;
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
	 * Only for primary objects. Each reference that is not yet linked is looked up by its stored
	 * id. A found object gets this mapping added; otherwise the mapping is parked under the id,
	 * and ids 0 and null are skipped inside the add methods.
	 */
	public void trackReferences()
	{
		if (!isPrimaryObject())
		{
			return;
		}

		if (m_device == null)
		{
			m_device = m_dataAccess.<Device> findObject(Device.class, m_deviceId);
		}

		if (m_device != null)
		{
			m_device.addRefFontMappings(this);
		}
		else
		{
			addUnloadedDeviceRef(m_deviceId);
		}

		if (m_imageHeader == null)
		{
			m_imageHeader = m_dataAccess.<ImageHeader> findObject(ImageHeader.class, m_imageHeaderId);
		}

		if (m_imageHeader != null)
		{
			m_imageHeader.addRefFontMappings(this);
		}
		else
		{
			addUnloadedImageHeaderRef(m_imageHeaderId);
		}
	}

	@Override
	protected void deleteCascade()
	{
	}

	/**
	 * Reverses trackReferences: it unlinks from both objects and also drops any pending entry.
	 * Without this, the mapping would stay reachable from the referenced objects or from the
	 * DataAccess maps.
	 */
	public void untrackReferences(boolean unloadingObject)
	{
		if (!isPrimaryObject())
		{
			return;
		}

		if (m_device != null)
		{
			m_device.removeRefFontMappings(this);

			m_device = null;
		}

		removeUnloadedDeviceRef(m_deviceId);

		if (m_imageHeader != null)
		{
			m_imageHeader.removeRefFontMappings(this);

			m_imageHeader = null;
		}

		removeUnloadedImageHeaderRef(m_imageHeaderId);
	}

	/**
	 * Delegates entirely to matchObjectID.
	 */
	public boolean equals(int uniqueID)
	{
		if (matchObjectID(uniqueID))
		{
			return true;
		}

		return false;
	}

	public boolean equals(Object thatObject)
	{
		if (this == thatObject)
		{
			return true;
		}

		if ( !(thatObject instanceof FontMappings))
		{
			return false;
		}

		FontMappings aObject = (FontMappings) thatObject;
		// Two mappings are equal when matchObjectID accepts either the other object's current id
		// or its temp id.
		if (!matchObjectID(aObject.getID()) && !matchObjectID(aObject.getObjectTempID()))
		{
			return false;
		}

		return true;
	}

	/**
	 * A constant hash is consistent with an equals whose result can change as ids are assigned;
	 * the cost is that every mapping falls into one hash bucket.
	 */
	public int hashCode()
	{
		return 0;
	}

	/**
	 * Applies a temp-to-permanent id change for one object. Example: m_deviceId is -5 and Device
	 * temp id -5 becomes "42", so setDeviceID(42) runs. Only Device ids are rewritten here, since
	 * the image header id is a string. If this object's own temp id matches and the type is
	 * FontMappings, its id is set. The before-changed clone receives the same update and then
	 * untracks its references.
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

		if (m_objectTempID == objectTempID)
		{
			if (objectType.equals(this.getClass()))
			{
				setID(Integer.valueOf(objectNewID));
				updatedObjectID = true;
			}
		}

		DataObject beforeChangedClone = m_beforeChangedClone;
		if (beforeChangedClone != null)
		{
			beforeChangedClone.updateObjectID(objectType, objectTempID, objectNewID);
			beforeChangedClone.untrackReferences(false);
		}

		return updatedObjectID;
	}

	/**
	 * Builds a copy tied to this object's primary and copies every field, ids included, along with
	 * the modified flags.
	 */
	public DataObject cloneDataObject()
	{
		FontMappings cloneObj = new FontMappings( (FontMappings) m_primaryObject);
		cloneObj.fromFontMappings(this, true);
		return cloneObj;
	}

	public void fromDataObject(DataObject importObj)
	{
		fromFontMappings( (FontMappings) importObj, true);
	}

	/**
	 * Each field goes through its setter, so references are relinked; the source's flag then
	 * overwrites what the setter computed. The temp id is copied before setID, so setID's flag
	 * test sees the source's temp id. A non-positive source id is not applied.
	 */
	public void fromFontMappings(FontMappings importObj, boolean copyIDs)
	{
		setDeviceID(importObj.getDeviceID());
		m_deviceIdModified = importObj.m_deviceIdModified;

		setFontCharacter(importObj.getFontCharacter());
		m_fontCharacterModified = importObj.m_fontCharacterModified;

		setFontName(importObj.getFontName());
		m_fontNameModified = importObj.m_fontNameModified;

		if (copyIDs)
		{
			m_objectTempID = importObj.m_objectTempID;
			if (importObj.getID() > 0)
			{
				setID(importObj.getID());
			}
			m_idModified = importObj.m_idModified;
		}

		setImageHeaderID(importObj.getImageHeaderID());
		m_imageHeaderIdModified = importObj.m_imageHeaderIdModified;

		setThresholdBgB(importObj.getThresholdBgB());
		m_thresholdBgBModified = importObj.m_thresholdBgBModified;

		setThresholdBgG(importObj.getThresholdBgG());
		m_thresholdBgGModified = importObj.m_thresholdBgGModified;

		setThresholdBgR(importObj.getThresholdBgR());
		m_thresholdBgRModified = importObj.m_thresholdBgRModified;

		setThresholdFgB(importObj.getThresholdFgB());
		m_thresholdFgBModified = importObj.m_thresholdFgBModified;

		setThresholdFgG(importObj.getThresholdFgG());
		m_thresholdFgGModified = importObj.m_thresholdFgGModified;

		setThresholdFgR(importObj.getThresholdFgR());
		m_thresholdFgRModified = importObj.m_thresholdFgRModified;

		// Any source other than the primary makes every field count as modified.
		if (importObj != m_primaryObject)
		{
			markAllModifiedFlags();
		}
	}

	/**
	 * On first receipt, the object is treated as new during the import. Only keys present in the
	 * message are applied, and an ID is applied only when it is positive. trackReferences runs
	 * after all ids are set so both references resolve against the final values.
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
		if (importObj.contains("DeviceID"))
		{
			setDeviceID(importObj.getInt("DeviceID"));
		}
		if (importObj.contains("FontCharacter"))
		{
			setFontCharacter(importObj.getString("FontCharacter"));
		}
		if (importObj.contains("FontName"))
		{
			setFontName(importObj.getString("FontName"));
		}
		if (importObj.contains("ImageHeaderID"))
		{
			setImageHeaderID(importObj.getString("ImageHeaderID"));
		}
		if (importObj.contains("ThresholdBgB"))
		{
			setThresholdBgB(importObj.getInt("ThresholdBgB"));
		}
		if (importObj.contains("ThresholdBgG"))
		{
			setThresholdBgG(importObj.getInt("ThresholdBgG"));
		}
		if (importObj.contains("ThresholdBgR"))
		{
			setThresholdBgR(importObj.getInt("ThresholdBgR"));
		}
		if (importObj.contains("ThresholdFgB"))
		{
			setThresholdFgB(importObj.getInt("ThresholdFgB"));
		}
		if (importObj.contains("ThresholdFgG"))
		{
			setThresholdFgG(importObj.getInt("ThresholdFgG"));
		}
		if (importObj.contains("ThresholdFgR"))
		{
			setThresholdFgR(importObj.getInt("ThresholdFgR"));
		}

		trackReferences();

		m_newObject = false;
		m_hasBeenReceived = true;
	}

	/**
	 * Writes only flagged fields; the id flag sends TempID together with ID. The flags are not
	 * cleared here.
	 */
	public void toNetObject(NetObject exportObj)
	{
		if (m_deviceIdModified)
		{
			exportObj.putInt("DeviceID", m_deviceId);
		}
		if (m_fontCharacterModified)
		{
			exportObj.putString("FontCharacter", m_fontCharacter);
		}
		if (m_fontNameModified)
		{
			exportObj.putString("FontName", m_fontName);
		}
		if (m_idModified)
		{
			exportObj.putInt("TempID", m_objectTempID);
			exportObj.putInt("ID", m_id);
		}
		if (m_imageHeaderIdModified)
		{
			exportObj.putString("ImageHeaderID", m_imageHeaderId);
		}
		if (m_thresholdBgBModified)
		{
			exportObj.putInt("ThresholdBgB", m_thresholdBgB);
		}
		if (m_thresholdBgGModified)
		{
			exportObj.putInt("ThresholdBgG", m_thresholdBgG);
		}
		if (m_thresholdBgRModified)
		{
			exportObj.putInt("ThresholdBgR", m_thresholdBgR);
		}
		if (m_thresholdFgBModified)
		{
			exportObj.putInt("ThresholdFgB", m_thresholdFgB);
		}
		if (m_thresholdFgGModified)
		{
			exportObj.putInt("ThresholdFgG", m_thresholdFgG);
		}
		if (m_thresholdFgRModified)
		{
			exportObj.putInt("ThresholdFgR", m_thresholdFgR);
		}
	}

	/**
	 * Creates an ImageHeader as a non-new child with this mapping as its parent collection; any
	 * other type returns null.
	 */
	@SuppressWarnings("unchecked")
	public <T extends DataObject> T objectFactory(Class<T> objectType)
	{
		if (ImageHeader.class.equals(objectType))
		{
			ImageHeader newCollection = new ImageHeader(m_dataAccess, this, false);
			return (T) newCollection;
		}

		return null;
	}

	/**
	 * Copies the tracked ImageHeader objects into a typed array; it returns an empty array when
	 * getTrackingObjects gives null.
	 */
	public ImageHeader[] allImageHeader()
	{
		DataObject[] objects = getTrackingObjects(ImageHeader.class);
		if (objects != null)
		{
			ImageHeader[] managedObjects = new ImageHeader[objects.length];
			for (int iObj = 0; iObj < objects.length; ++iObj)
			{
				managedObjects[iObj] = (ImageHeader) objects[iObj];
			}

			return managedObjects;
		}

		return new ImageHeader[0];
	}

	/**
	 * Unlike objectFactory, creates the child with newClientObject set to true.
	 */
	public ImageHeader newImageHeader()
	{
		ImageHeader newObject = new ImageHeader(m_dataAccess, this, true);
		return newObject;
	}
}
