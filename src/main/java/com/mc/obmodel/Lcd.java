/*
 * Keeps one display record, its integer, boolean and string settings, with a modified flag per
 * field that decides which fields toNetObject writes, while fromNetObject and fromLcd fill the
 * fields through the same setters. It also keeps references in both directions. It holds a forward
 * link to an LcdClass by string ID, and when that class is not found the link waits in a map on
 * DataAccess until getAndClearUnloadedLcdClassRefs resolves it. Reverse caches list the Device and
 * LcdCommandMap objects that point here. fromNetObject calls trackReferences after filling fields,
 * and untrackReferences empties the caches, handing IDs back to referrers when unloading.
 */
package com.mc.obmodel;

import com.mc.common.model.AbstractDataObjectKey;
import com.mc.net.NetObject;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Set;

public class Lcd extends DataObject
{
	/**
	 * Both this constructor and the next pass AbstractDataObjectKey.Type.INT, so the key of this
	 * object is the integer ID handled by getID and setID.
	 */
	public Lcd(DataAccess dataAccess, boolean newClientObject)
	{
		super(dataAccess, newClientObject, AbstractDataObjectKey.Type.INT);
	}
	public Lcd(DataAccess dataAccess, DataCollection parentCollection, boolean newClientObject)
	{
		super(dataAccess, parentCollection, newClientObject, AbstractDataObjectKey.Type.INT);
	}

	/**
	 * Builds an object tied to a primary object; cloneDataObject uses this form and then copies
	 * the field values with fromLcd.
	 */
	public Lcd(Lcd primaryObject)
	{
		super(primaryObject);
	}

	/**
	 * Forwards to the base class only once: objects that are already modified, still new, or not
	 * the primary object skip the call entirely.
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
	 * When non-null, toString returns this text instead of the name.
	 */
	protected String m_uiDisplay = null;
	/**
	 * Each value field below has a matching Modified flag; toNetObject exports a field only while
	 * its flag is true.
	 */
	private int m_busWidth = 0;
	private boolean m_busWidthModified;
	private int m_cameraBrightnessValue = 0;
	private boolean m_cameraBrightnessValueModified;
	private int m_cameraColorintensityValue = 0;
	private boolean m_cameraColorintensityValueModified;
	private int m_cameraContrastValue = 0;
	private boolean m_cameraContrastValueModified;
	private int m_cameraExposureValue = 0;
	private boolean m_cameraExposureValueModified;
	private int m_cameraFocusValue = 0;
	private boolean m_cameraFocusValueModified;
	private int m_cameraGainValue = 0;
	private boolean m_cameraGainValueModified;
	private int m_cameraWhitebalanceValue = 0;
	private boolean m_cameraWhitebalanceValueModified;
	private int m_cameraZoomValue = 0;
	private boolean m_cameraZoomValueModified;
	private String m_colorLayout = null;
	private boolean m_colorLayoutModified;
	private int m_displayHeight = 0;
	private boolean m_displayHeightModified;
	private int m_displayWidth = 0;
	private boolean m_displayWidthModified;
	private int m_id = 0;
	private boolean m_idModified;
	private boolean m_isBusSwapped = false;
	private boolean m_isBusSwappedModified;
	private boolean m_isColorLut = false;
	private boolean m_isColorLutModified;
	/**
	 * String ID of the linked LcdClass, kept even while that class is not loaded; m_lcdClass holds
	 * the resolved object or null.
	 */
	private String m_lcdClassWid = null;
	private boolean m_lcdClassWidModified;
	private LcdClass m_lcdClass = null;
	private String m_name = null;
	private boolean m_nameModified;
	private int m_numColors = 0;
	private boolean m_numColorsModified;
	private int m_pixelDepth = 0;
	private boolean m_pixelDepthModified;
	private int m_xSkipAfter = 0;
	private boolean m_xSkipAfterModified;
	private int m_xSkipBefore = 0;
	private boolean m_xSkipBeforeModified;
	private int m_ySkipAfter = 0;
	private boolean m_ySkipAfterModified;
	private int m_ySkipBefore = 0;
	private boolean m_ySkipBeforeModified;

	/**
	 * Sets every field's flag so that the next toNetObject writes all fields; fromLcd does this
	 * when copying from an object other than this one's primary.
	 */
	protected void markAllModifiedFlags()
	{
		m_busWidthModified = true;
		m_cameraBrightnessValueModified = true;
		m_cameraColorintensityValueModified = true;
		m_cameraContrastValueModified = true;
		m_cameraExposureValueModified = true;
		m_cameraFocusValueModified = true;
		m_cameraGainValueModified = true;
		m_cameraWhitebalanceValueModified = true;
		m_cameraZoomValueModified = true;
		m_colorLayoutModified = true;
		m_displayHeightModified = true;
		m_displayWidthModified = true;
		m_idModified = true;
		m_isBusSwappedModified = true;
		m_isColorLutModified = true;
		m_lcdClassWidModified = true;
		m_nameModified = true;
		m_numColorsModified = true;
		m_pixelDepthModified = true;
		m_xSkipAfterModified = true;
		m_xSkipBeforeModified = true;
		m_ySkipAfterModified = true;
		m_ySkipBeforeModified = true;
	}

	/**
	 * Resets all export flags, so a following toNetObject writes nothing for this object.
	 */
	protected void clearModifiedFlags()
	{
		m_busWidthModified = false;
		m_cameraBrightnessValueModified = false;
		m_cameraColorintensityValueModified = false;
		m_cameraContrastValueModified = false;
		m_cameraExposureValueModified = false;
		m_cameraFocusValueModified = false;
		m_cameraGainValueModified = false;
		m_cameraWhitebalanceValueModified = false;
		m_cameraZoomValueModified = false;
		m_colorLayoutModified = false;
		m_displayHeightModified = false;
		m_displayWidthModified = false;
		m_idModified = false;
		m_isBusSwappedModified = false;
		m_isColorLutModified = false;
		m_lcdClassWidModified = false;
		m_nameModified = false;
		m_numColorsModified = false;
		m_pixelDepthModified = false;
		m_xSkipAfterModified = false;
		m_xSkipBeforeModified = false;
		m_ySkipAfterModified = false;
		m_ySkipBeforeModified = false;
	}

	public String getIDString()
	{
		return String.valueOf(getID());
	}
	/**
	 * Parses with Integer.valueOf, so a null or non-numeric string throws NumberFormatException
	 * before setID runs.
	 */
	public void setIDString(String newID)
	{
		setID(Integer.valueOf(newID));
	}

	public int getBusWidth()
	{
		return m_busWidth;
	}
	public void setBusWidth(int newValue)
	{
		// checkModified receives the old value, the new value and the current flag, and its result
		// becomes the flag; the pattern repeats in every setter.
		m_busWidthModified = checkModified(m_busWidth, newValue, m_busWidthModified);
		m_busWidth = newValue;
	}

	public int getCameraBrightnessValue()
	{
		return m_cameraBrightnessValue;
	}
	public void setCameraBrightnessValue(int newValue)
	{
		m_cameraBrightnessValueModified = checkModified(m_cameraBrightnessValue, newValue, m_cameraBrightnessValueModified);
		m_cameraBrightnessValue = newValue;
	}

	public int getCameraColorintensityValue()
	{
		return m_cameraColorintensityValue;
	}
	public void setCameraColorintensityValue(int newValue)
	{
		m_cameraColorintensityValueModified = checkModified(m_cameraColorintensityValue, newValue, m_cameraColorintensityValueModified);
		m_cameraColorintensityValue = newValue;
	}

	public int getCameraContrastValue()
	{
		return m_cameraContrastValue;
	}
	public void setCameraContrastValue(int newValue)
	{
		m_cameraContrastValueModified = checkModified(m_cameraContrastValue, newValue, m_cameraContrastValueModified);
		m_cameraContrastValue = newValue;
	}

	public int getCameraExposureValue()
	{
		return m_cameraExposureValue;
	}
	public void setCameraExposureValue(int newValue)
	{
		m_cameraExposureValueModified = checkModified(m_cameraExposureValue, newValue, m_cameraExposureValueModified);
		m_cameraExposureValue = newValue;
	}

	public int getCameraFocusValue()
	{
		return m_cameraFocusValue;
	}
	public void setCameraFocusValue(int newValue)
	{
		m_cameraFocusValueModified = checkModified(m_cameraFocusValue, newValue, m_cameraFocusValueModified);
		m_cameraFocusValue = newValue;
	}

	public int getCameraGainValue()
	{
		return m_cameraGainValue;
	}
	public void setCameraGainValue(int newValue)
	{
		m_cameraGainValueModified = checkModified(m_cameraGainValue, newValue, m_cameraGainValueModified);
		m_cameraGainValue = newValue;
	}

	public int getCameraWhitebalanceValue()
	{
		return m_cameraWhitebalanceValue;
	}
	public void setCameraWhitebalanceValue(int newValue)
	{
		m_cameraWhitebalanceValueModified = checkModified(m_cameraWhitebalanceValue, newValue, m_cameraWhitebalanceValueModified);
		m_cameraWhitebalanceValue = newValue;
	}

	public int getCameraZoomValue()
	{
		return m_cameraZoomValue;
	}
	public void setCameraZoomValue(int newValue)
	{
		m_cameraZoomValueModified = checkModified(m_cameraZoomValue, newValue, m_cameraZoomValueModified);
		m_cameraZoomValue = newValue;
	}

	public String getColorLayout()
	{
		return m_colorLayout;
	}
	public void setColorLayout(String newValue)
	{
		// Truncates to 64 characters before change detection, so a 70-character input is compared
		// and stored as its first 64 characters.
		if (newValue != null && newValue.length() > 64) { newValue = newValue.substring(0, 64); }
		m_colorLayoutModified = checkModified(m_colorLayout, newValue, m_colorLayoutModified);
		m_colorLayout = newValue;
	}

	public int getDisplayHeight()
	{
		return m_displayHeight;
	}
	public void setDisplayHeight(int newValue)
	{
		m_displayHeightModified = checkModified(m_displayHeight, newValue, m_displayHeightModified);
		m_displayHeight = newValue;
	}

	public int getDisplayWidth()
	{
		return m_displayWidth;
	}
	public void setDisplayWidth(int newValue)
	{
		m_displayWidthModified = checkModified(m_displayWidth, newValue, m_displayWidthModified);
		m_displayWidth = newValue;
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
	 * While no permanent ID is set (m_id is 0), the temporary object ID stands in, so callers and
	 * equals always see some identifier.
	 */
	public int getID()
	{
		if (m_id == 0) { return getObjectTempID(); }
		return m_id;
	}
	public void setID(int newValue)
	{
		// The object is untracked under its old non-permanent ID and tracked again at the end
		// under the new one.
		if (m_id <= 0) { unTrackObject(); }
		// The flag is left untouched only when a positive ID replaces a non-positive one on an
		// object whose temp ID is negative; for example m_id 0, temp ID -5 and new value 42 keeps
		// the previous flag.
		if (newValue <= 0 || m_objectTempID >= 0 || m_id > 0) { m_idModified = checkModified(m_id, newValue, m_idModified); }
		m_id = newValue;
		// Releases anyone waiting on the latch once a permanent positive ID exists; zero or
		// negative values leave it closed.
		if (m_id > 0) { m_objectIDLatch.countDown(); }
		trackObject();
	}

	public boolean getIsBusSwapped()
	{
		return m_isBusSwapped;
	}
	public void setIsBusSwapped(boolean newValue)
	{
		m_isBusSwappedModified = checkModified(m_isBusSwapped, newValue, m_isBusSwappedModified);
		m_isBusSwapped = newValue;
	}

	public boolean getIsColorLut()
	{
		return m_isColorLut;
	}
	public void setIsColorLut(boolean newValue)
	{
		m_isColorLutModified = checkModified(m_isColorLut, newValue, m_isColorLutModified);
		m_isColorLut = newValue;
	}

	/**
	 * Prefers the ID of the resolved object, falling back to the stored string while the class is
	 * not loaded.
	 */
	public String getLcdClassWID()
	{
		if (m_lcdClass != null) { return m_lcdClass.getID();	}
		return m_lcdClassWid;
	}
	public void setLcdClassWID(String newValue)
	{
		// Resolves the ID against DataAccess first; a null result means the class is not loaded
		// yet and the reference must wait in the pending map.
		LcdClass newObj = m_dataAccess.findObject(LcdClass.class, newValue);
		// True only when a non-empty ID arrives for an object with an empty stored ID that already
		// points at that same LcdClass; in that case the export flag is not recomputed.
		boolean lcdClassModified = (newValue != null && newValue.length() > 0) && (m_lcdClassWid == null || m_lcdClassWid.length() == 0) && newObj != null && newObj == m_lcdClass;
		if (!lcdClassModified) { m_lcdClassWidModified = checkModified(m_lcdClassWid, newValue, m_lcdClassWidModified); }
		// Detaches from the previous class so its reverse list no longer contains this object.
		if (m_lcdClass != null && m_lcdClass != newObj) { m_lcdClass.removeRefLcd(this); }
		// Compares string references, not contents; dropping a missing pending entry is harmless
		// because removeUnloadedLcdClassRef checks containsKey first.
		if (newValue != m_lcdClassWid) { removeUnloadedLcdClassRef(m_lcdClassWid); }
		// A found class records this object and any pending entry for the ID is cleared; otherwise
		// the ID is queued so a later class load can link it.
		if (newObj != null)
		{
			newObj.addRefLcd(this);
			removeUnloadedLcdClassRef(newValue);
		}
		else { addUnloadedLcdClassRef(newValue); }
		m_lcdClass = newObj;
		m_lcdClassWid = newValue;
	}
	public LcdClass getLcdClass()
	{
		if (m_lcdClass != null) { return m_lcdClass; }
		return null;
	}
	/**
	 * Mirror of setLcdClassWID that starts from the object rather than its ID; a null argument
	 * gives a null ID, which addUnloadedLcdClassRef ignores.
	 */
	public void setLcdClass(LcdClass newValue)
	{
		String newID = newValue != null ? newValue.getID() : null;
		boolean lcdClassModified = (newID != null && newID.length() > 0) && (m_lcdClassWid == null || m_lcdClassWid.length() == 0) && newValue == m_lcdClass;
		if (!lcdClassModified) { m_lcdClassWidModified = checkModified(m_lcdClassWid, newID, m_lcdClassWidModified); }
		if (m_lcdClass != null && m_lcdClass != newValue) { m_lcdClass.removeRefLcd(this); }
		if (m_lcdClassWid != newID) { removeUnloadedLcdClassRef(m_lcdClassWid); }
		m_lcdClassWid = newID;
		if (newValue != null)
		{
			newValue.addRefLcd(this);
			removeUnloadedLcdClassRef(newID);
		}
		else { addUnloadedLcdClassRef(newID); }
		m_lcdClass = newValue;
	}

	/**
	 * Drops the resolved link, then records this object under the class ID in a map shared through
	 * DataAccess, which maps each ID to an insertion-ordered set of waiting Lcd objects.
	 */
	@SuppressWarnings("unchecked")
	void addUnloadedLcdClassRef(String refLcdClassID)
	{
	    m_lcdClass = null;
	    if (refLcdClassID == null) { return; }
	    // Only primary objects are queued, so clones never get linked when the class loads.
	    if (!isPrimaryObject()) { return; }
		// Locks on Lcd.class, so updates to this map from every Lcd instance run one at a time,
		// whichever DataAccess they use.
		synchronized (Lcd.class)
		{
			if (m_dataAccess.s_LcdUnloadedLcdClassRefs == null) { m_dataAccess.s_LcdUnloadedLcdClassRefs = new HashMap<>(); }
			if (!m_dataAccess.s_LcdUnloadedLcdClassRefs.containsKey(refLcdClassID)) { m_dataAccess.s_LcdUnloadedLcdClassRefs.put(refLcdClassID, new LinkedHashSet<Lcd>()); }
			m_dataAccess.s_LcdUnloadedLcdClassRefs.get(refLcdClassID).add(this);
		}
	}
	@SuppressWarnings("unchecked")
	private void removeUnloadedLcdClassRef(String refLcdClassID)
	{
	    if (refLcdClassID == null) { return; }
	    // Cheap unlocked check; the condition is tested again under the lock because another
	    // thread may null the map in between.
	    if (m_dataAccess.s_LcdUnloadedLcdClassRefs == null) { return; }
		synchronized (Lcd.class)
		{
			if (m_dataAccess.s_LcdUnloadedLcdClassRefs != null && m_dataAccess.s_LcdUnloadedLcdClassRefs.containsKey(refLcdClassID))
			{
				m_dataAccess.s_LcdUnloadedLcdClassRefs.get(refLcdClassID).remove(this);
				// Empty sets and an empty map are removed, so a null map means no Lcd is waiting
				// for any class.
				if (m_dataAccess.s_LcdUnloadedLcdClassRefs.get(refLcdClassID).isEmpty()) { m_dataAccess.s_LcdUnloadedLcdClassRefs.remove(refLcdClassID); }
				if (m_dataAccess.s_LcdUnloadedLcdClassRefs.isEmpty()) { m_dataAccess.s_LcdUnloadedLcdClassRefs = null; }
			}
		}
	}
	/**
	 * Called with a class that has just loaded; it removes and returns every Lcd waiting on that
	 * class ID and points each one's m_lcdClass at it, or returns a new empty set when none wait.
	 */
	@SuppressWarnings("unchecked")
	static Collection<Lcd> getAndClearUnloadedLcdClassRefs(LcdClass loadedLcdClass)
	{
		String loadedLcdClassID = loadedLcdClass.getID();
		DataAccess dataAccess = loadedLcdClass.getDataAccess();
		Set<Lcd > refLcds;
		synchronized (Lcd.class)
		{
		    if (dataAccess.s_LcdUnloadedLcdClassRefs == null || !dataAccess.s_LcdUnloadedLcdClassRefs.containsKey(loadedLcdClassID)) { return new LinkedHashSet<>(); }
    		refLcds = dataAccess.s_LcdUnloadedLcdClassRefs.remove(loadedLcdClassID);
			if (dataAccess.s_LcdUnloadedLcdClassRefs.isEmpty()) { dataAccess.s_LcdUnloadedLcdClassRefs = null; }
			for (Lcd currLcd : refLcds)	{ currLcd.m_lcdClass = loadedLcdClass; }
		}
		return refLcds;
	}

	public String getName()
	{
		return m_name;
	}
	public void setName(String newValue)
	{
		// Names longer than 40 characters are cut to their first 40 before change detection.
		if (newValue != null && newValue.length() > 40) { newValue = newValue.substring(0, 40); }
		m_nameModified = checkModified(m_name, newValue, m_nameModified);
		m_name = newValue;
	}

	public int getNumColors()
	{
		return m_numColors;
	}
	public void setNumColors(int newValue)
	{
		m_numColorsModified = checkModified(m_numColors, newValue, m_numColorsModified);
		m_numColors = newValue;
	}

	public int getPixelDepth()
	{
		return m_pixelDepth;
	}
	public void setPixelDepth(int newValue)
	{
		m_pixelDepthModified = checkModified(m_pixelDepth, newValue, m_pixelDepthModified);
		m_pixelDepth = newValue;
	}

	public int getXSkipAfter()
	{
		return m_xSkipAfter;
	}
	public void setXSkipAfter(int newValue)
	{
		m_xSkipAfterModified = checkModified(m_xSkipAfter, newValue, m_xSkipAfterModified);
		m_xSkipAfter = newValue;
	}

	public int getXSkipBefore()
	{
		return m_xSkipBefore;
	}
	public void setXSkipBefore(int newValue)
	{
		m_xSkipBeforeModified = checkModified(m_xSkipBefore, newValue, m_xSkipBeforeModified);
		m_xSkipBefore = newValue;
	}

	public int getYSkipAfter()
	{
		return m_ySkipAfter;
	}
	public void setYSkipAfter(int newValue)
	{
		m_ySkipAfterModified = checkModified(m_ySkipAfter, newValue, m_ySkipAfterModified);
		m_ySkipAfter = newValue;
	}

	public int getYSkipBefore()
	{
		return m_ySkipBefore;
	}
	public void setYSkipBefore(int newValue)
	{
		m_ySkipBeforeModified = checkModified(m_ySkipBefore, newValue, m_ySkipBeforeModified);
		m_ySkipBefore = newValue;
	}

	/**
	 * Devices that reference this object; null while empty so readers can skip locking.
	 */
	private Collection<Device>	m_reverseDeviceCache = null;

	/**
	 * Copies the cache under the lock and returns an array, so callers may iterate while the cache
	 * changes; an absent cache gives an empty array.
	 */
	public Device[] getDevices()
	{
		Set<Device> returnObjects = new LinkedHashSet<>();
		if (m_reverseDeviceCache != null)
		{
			synchronized (this)
			{
				if (m_reverseDeviceCache != null) { returnObjects.addAll(m_reverseDeviceCache); }
			}
		}
		return returnObjects.toArray(new Device[0]);
	}

	/**
	 * Null and non-primary devices are ignored. The cache is created again inside the second lock
	 * because removeRefDevice may have set it to null between the two blocks.
	 */
	public void addRefDevice(Device addObj)
	{
		if (addObj == null) { return; }
		if (!addObj.isPrimaryObject()) { return; }
		if (m_reverseDeviceCache == null)
		{
			synchronized (this)
			{
				if (m_reverseDeviceCache == null) { m_reverseDeviceCache = new LinkedHashSet<>(); }
			}
		}
		synchronized (this)
		{
			if (m_reverseDeviceCache == null) { m_reverseDeviceCache = new LinkedHashSet<>(); }
			m_reverseDeviceCache.add(addObj);
		}
	}
	/**
	 * Setting the emptied cache back to null keeps the rule that null means no references.
	 */
	void removeRefDevice(Device removeObj)
	{
		if (removeObj == null) { return; }
		if (m_reverseDeviceCache != null)
		{
			synchronized (this)
			{
				if (m_reverseDeviceCache != null)
				{
					m_reverseDeviceCache.remove(removeObj);
					if (m_reverseDeviceCache.isEmpty()) { m_reverseDeviceCache = null; }
				}
			}
		}
	}

	/**
	 * Same scheme as the device cache, for devices that reference this object in their second LCD
	 * role.
	 */
	private Collection<Device>	m_reverseSecondDeviceCache = null;

	public Device[] getSecondDevices()
	{
		Set<Device> returnObjects = new LinkedHashSet<>();
		if (m_reverseSecondDeviceCache != null)
		{
			synchronized (this)
			{
				if (m_reverseSecondDeviceCache != null) { returnObjects.addAll(m_reverseSecondDeviceCache); }
			}
		}
		return returnObjects.toArray(new Device[0]);
	}

	public void addRefSecondDevice(Device addObj)
	{
		if (addObj == null) { return; }
		if (!addObj.isPrimaryObject()) { return; }
		if (m_reverseSecondDeviceCache == null)
		{
			synchronized (this)
			{
				if (m_reverseSecondDeviceCache == null) { m_reverseSecondDeviceCache = new LinkedHashSet<>(); }
			}
		}
		synchronized (this)
		{
			if (m_reverseSecondDeviceCache == null) { m_reverseSecondDeviceCache = new LinkedHashSet<>(); }
			m_reverseSecondDeviceCache.add(addObj);
		}
	}
	void removeRefSecondDevice(Device removeObj)
	{
		if (removeObj == null) { return; }
		if (m_reverseSecondDeviceCache != null)
		{
			synchronized (this)
			{
				if (m_reverseSecondDeviceCache != null)
				{
					m_reverseSecondDeviceCache.remove(removeObj);
					if (m_reverseSecondDeviceCache.isEmpty()) { m_reverseSecondDeviceCache = null; }
				}
			}
		}
	}

	/**
	 * Same scheme again, for LcdCommandMap objects that reference this object.
	 */
	private Collection<LcdCommandMap>	m_reverseLcdCommandMapCache = null;

	public LcdCommandMap[] getLcdCommandMaps()
	{
		Set<LcdCommandMap> returnObjects = new LinkedHashSet<>();
		if (m_reverseLcdCommandMapCache != null)
		{
			synchronized (this)
			{
				if (m_reverseLcdCommandMapCache != null) { returnObjects.addAll(m_reverseLcdCommandMapCache); }
			}
		}
		return returnObjects.toArray(new LcdCommandMap[0]);
	}

	public void addRefLcdCommandMap(LcdCommandMap addObj)
	{
		if (addObj == null) { return; }
		if (!addObj.isPrimaryObject()) { return; }
		if (m_reverseLcdCommandMapCache == null)
		{
			synchronized (this)
			{
				if (m_reverseLcdCommandMapCache == null) { m_reverseLcdCommandMapCache = new LinkedHashSet<>(); }
			}
		}
		synchronized (this)
		{
			if (m_reverseLcdCommandMapCache == null) { m_reverseLcdCommandMapCache = new LinkedHashSet<>(); }
			m_reverseLcdCommandMapCache.add(addObj);
		}
	}
	void removeRefLcdCommandMap(LcdCommandMap removeObj)
	{
		if (removeObj == null) { return; }
		if (m_reverseLcdCommandMapCache != null)
		{
			synchronized (this)
			{
				if (m_reverseLcdCommandMapCache != null)
				{
					m_reverseLcdCommandMapCache.remove(removeObj);
					if (m_reverseLcdCommandMapCache.isEmpty()) { m_reverseLcdCommandMapCache = null; }
				}
			}
		}
	}

	@Override
	public void setUIDisplay(String uiDisplay)
	{
		m_uiDisplay = uiDisplay;
	}
	public void fromString(String name)
	{
		setName(name);
	}
	/**
	 * May return null when neither a display text nor a name has been set.
	 */
	public String toString()
	{
		if (m_uiDisplay != null) { return m_uiDisplay; }
		return m_name;
	}

	/**
	 * Only the primary object links references. It first collects the referrers that were waiting
	 * for this object, then resolves its own class by stored ID and either registers with it or
	 * queues itself as pending.
	 */
	public void trackReferences()
	{
		if (!isPrimaryObject()) { return; }
		for (Device refDevice : Device.getAndClearUnloadedLcdRefs(this)) { addRefDevice(refDevice);	}
		for (Device refSecondDevice : Device.getAndClearUnloadedSecondLcdRefs(this)) { addRefSecondDevice(refSecondDevice); }
		for (LcdCommandMap refLcdCommandMap : LcdCommandMap.getAndClearUnloadedLcdRefs(this)) { addRefLcdCommandMap(refLcdCommandMap);	}
		if (m_lcdClass == null)
		{
			m_lcdClass = m_dataAccess.findObject(LcdClass.class, m_lcdClassWid);
		}
		if (m_lcdClass != null) { m_lcdClass.addRefLcd(this); }
		else { addUnloadedLcdClassRef(m_lcdClassWid); }
	}

	public void untrackReferences(boolean unloadingObject)
	{
		if (!isPrimaryObject()) { return; }
		// Each cache is swapped out under the lock and processed afterwards, so the caches end up
		// null whether or not the object is unloading.
		Collection<Device> reverseDeviceCache = new LinkedHashSet<>();
		synchronized (this)
		{
			if (m_reverseDeviceCache != null)
			{
				reverseDeviceCache = m_reverseDeviceCache;
				m_reverseDeviceCache = null;
			}
		}
		if (unloadingObject)
		{
			// When unloading, each referrer gets this object's ID back as an unloaded reference
			// through addUnloadedLcdRef.
			for (Device reverseDevice : reverseDeviceCache)	{ reverseDevice.addUnloadedLcdRef(getID());	}
		}
		Collection<Device> reverseSecondDeviceCache = new LinkedHashSet<>();
		synchronized (this)
		{
			if (m_reverseSecondDeviceCache != null)
			{
				reverseSecondDeviceCache = m_reverseSecondDeviceCache;
				m_reverseSecondDeviceCache = null;
			}
		}
		if (unloadingObject)
		{
			for (Device reverseSecondDevice : reverseSecondDeviceCache)	{ reverseSecondDevice.addUnloadedSecondLcdRef(getID());	}
		}
		Collection<LcdCommandMap> reverseLcdCommandMapCache = new LinkedHashSet<>();
		synchronized (this)
		{
			if (m_reverseLcdCommandMapCache != null)
			{
				reverseLcdCommandMapCache = m_reverseLcdCommandMapCache;
				m_reverseLcdCommandMapCache = null;
			}
		}
		if (unloadingObject)
		{
			for (LcdCommandMap reverseLcdCommandMap : reverseLcdCommandMapCache)	{ reverseLcdCommandMap.addUnloadedLcdRef(getID());	}
		}
		// Leaves the class's reverse list and drops any pending entry, so no stale link to this
		// object remains.
		if (m_lcdClass != null)
		{
			m_lcdClass.removeRefLcd(this);
			m_lcdClass = null;
		}
		removeUnloadedLcdClassRef(m_lcdClassWid);
	}

	/**
	 * Works on copied arrays from the getters, so removals made during delete do not disturb the
	 * loops; objects already marked deleted are skipped.
	 */
	protected void deleteCascade()
	{
		Device[] m_lcdDeviceList = getDevices();
		int index;
		for (index = 0; index < m_lcdDeviceList.length; index++) { if (!m_lcdDeviceList[index].isDeletedObject()) { m_lcdDeviceList[index].delete(); } }
		Device[] m_secondLcdDeviceList = getSecondDevices();
		for (index = 0; index < m_secondLcdDeviceList.length; index++) { if (!m_secondLcdDeviceList[index].isDeletedObject()) { m_secondLcdDeviceList[index].delete(); } }
		LcdCommandMap[] m_lcdLcdCommandMapList = getLcdCommandMaps();
		for (index = 0; index < m_lcdLcdCommandMapList.length; index++) { if (!m_lcdLcdCommandMapList[index].isDeletedObject()) { m_lcdLcdCommandMapList[index].delete(); } }
	}

	public boolean equals(int uniqueID)
	{
		if (matchObjectID(uniqueID)) { return true; }
		return false;
	}
	/**
	 * Two objects are equal when this one matches either the other's ID or its temporary ID, so an
	 * object still matches after its temp ID is replaced by a server ID.
	 */
	public boolean equals(Object thatObject)
	{
		if (this == thatObject) { return true; }
		if (!(thatObject instanceof Lcd)) { return false; }
		Lcd aObject = (Lcd) thatObject;
		if (!(matchObjectID(aObject.getID()) || matchObjectID(aObject.getObjectTempID()))) { return false; }
		return true;
	}
	
	/**
	 * Every instance hashes to the same value, which stays consistent with an equals whose
	 * matching IDs can change, at the cost of one bucket in hash collections.
	 */
	public int hashCode()
	{
		return 0;
	}

	/**
	 * Applies a server-assigned ID only when the temp ID matches and the class is exactly Lcd. The
	 * before-change clone is updated too and then untracked without unloading, so it keeps no
	 * reverse links.
	 */
	public boolean updateObjectID(Class< ? extends DataObject> objectType, int objectTempID, String objectNewID)
	{
		boolean updatedObjectID = false;
		// objectNewID must be numeric; Integer.valueOf throws otherwise.
		if (m_objectTempID == objectTempID && objectType.equals(this.getClass())) { setID(Integer.valueOf(objectNewID)); updatedObjectID = true; }
		DataObject beforeChangedClone = m_beforeChangedClone;
		if (beforeChangedClone != null) { beforeChangedClone.updateObjectID(objectType, objectTempID, objectNewID); beforeChangedClone.untrackReferences(false); }
		return updatedObjectID;
	}

	public DataObject cloneDataObject()
	{
		Lcd cloneObj = new Lcd((Lcd)m_primaryObject);
		cloneObj.fromLcd(this, true);
		return cloneObj;
	}
	/**
	 * Callers must pass an Lcd; any other DataObject fails on the cast.
	 */
	public void fromDataObject(DataObject importObj)
	{
		fromLcd((Lcd)importObj, true);
	}
	/**
	 * Each setter runs first, then the source's flag overwrites the one the setter computed, so
	 * the flags mirror the source exactly.
	 */
	public void fromLcd(Lcd importObj, boolean copyIDs)
	{
		setBusWidth(importObj.getBusWidth());
		m_busWidthModified = importObj.m_busWidthModified;
		setCameraBrightnessValue(importObj.getCameraBrightnessValue());
		m_cameraBrightnessValueModified = importObj.m_cameraBrightnessValueModified;
		setCameraColorintensityValue(importObj.getCameraColorintensityValue());
		m_cameraColorintensityValueModified = importObj.m_cameraColorintensityValueModified;
		setCameraContrastValue(importObj.getCameraContrastValue());
		m_cameraContrastValueModified = importObj.m_cameraContrastValueModified;
		setCameraExposureValue(importObj.getCameraExposureValue());
		m_cameraExposureValueModified = importObj.m_cameraExposureValueModified;
		setCameraFocusValue(importObj.getCameraFocusValue());
		m_cameraFocusValueModified = importObj.m_cameraFocusValueModified;
		setCameraGainValue(importObj.getCameraGainValue());
		m_cameraGainValueModified = importObj.m_cameraGainValueModified;
		setCameraWhitebalanceValue(importObj.getCameraWhitebalanceValue());
		m_cameraWhitebalanceValueModified = importObj.m_cameraWhitebalanceValueModified;
		setCameraZoomValue(importObj.getCameraZoomValue());
		m_cameraZoomValueModified = importObj.m_cameraZoomValueModified;
		setColorLayout(importObj.getColorLayout());
		m_colorLayoutModified = importObj.m_colorLayoutModified;
		setDisplayHeight(importObj.getDisplayHeight());
		m_displayHeightModified = importObj.m_displayHeightModified;
		setDisplayWidth(importObj.getDisplayWidth());
		m_displayWidthModified = importObj.m_displayWidthModified;
		// IDs are copied only on request, and setID runs only for a positive source ID, so a
		// source with only a temp ID copies that temp ID alone.
		if (copyIDs)
		{
			m_objectTempID = importObj.m_objectTempID;
			if (importObj.getID() > 0) { setID(importObj.getID()); }
			m_idModified = importObj.m_idModified;
		}
		setIsBusSwapped(importObj.getIsBusSwapped());
		m_isBusSwappedModified = importObj.m_isBusSwappedModified;
		setIsColorLut(importObj.getIsColorLut());
		m_isColorLutModified = importObj.m_isColorLutModified;
		// Goes through setLcdClassWID so the class link and pending-reference bookkeeping follow
		// the copied ID.
		setLcdClassWID(importObj.getLcdClassWID());
		m_lcdClassWidModified = importObj.m_lcdClassWidModified;
		setName(importObj.getName());
		m_nameModified = importObj.m_nameModified;
		setNumColors(importObj.getNumColors());
		m_numColorsModified = importObj.m_numColorsModified;
		setPixelDepth(importObj.getPixelDepth());
		m_pixelDepthModified = importObj.m_pixelDepthModified;
		setXSkipAfter(importObj.getXSkipAfter());
		m_xSkipAfterModified = importObj.m_xSkipAfterModified;
		setXSkipBefore(importObj.getXSkipBefore());
		m_xSkipBeforeModified = importObj.m_xSkipBeforeModified;
		setYSkipAfter(importObj.getYSkipAfter());
		m_ySkipAfterModified = importObj.m_ySkipAfterModified;
		setYSkipBefore(importObj.getYSkipBefore());
		m_ySkipBeforeModified = importObj.m_ySkipBeforeModified;
		if (importObj != m_primaryObject) { markAllModifiedFlags(); }
	}
	/**
	 * Fields missing from the message keep their current values; the object counts as new during
	 * its first import only.
	 */
	public void fromNetObject(NetObject importObj)
	{
		if (!m_hasBeenReceived) { m_newObject = true; }
		// Zero or negative IDs in the message are ignored, keeping the local temp ID.
		if (importObj.getInt("ID") > 0) { setID(importObj.getInt("ID")); }
		if (importObj.contains("BusWidth")) { setBusWidth(importObj.getInt("BusWidth")); }
		if (importObj.contains("CameraBrightnessValue")) { setCameraBrightnessValue(importObj.getInt("CameraBrightnessValue")); }
		if (importObj.contains("CameraColorintensityValue")) { setCameraColorintensityValue(importObj.getInt("CameraColorintensityValue")); }
		if (importObj.contains("CameraContrastValue")) { setCameraContrastValue(importObj.getInt("CameraContrastValue")); }
		if (importObj.contains("CameraExposureValue")) { setCameraExposureValue(importObj.getInt("CameraExposureValue")); }
		if (importObj.contains("CameraFocusValue")) { setCameraFocusValue(importObj.getInt("CameraFocusValue")); }
		if (importObj.contains("CameraGainValue")) { setCameraGainValue(importObj.getInt("CameraGainValue")); }
		if (importObj.contains("CameraWhitebalanceValue")) { setCameraWhitebalanceValue(importObj.getInt("CameraWhitebalanceValue")); }
		if (importObj.contains("CameraZoomValue")) { setCameraZoomValue(importObj.getInt("CameraZoomValue")); }
		if (importObj.contains("ColorLayout")) { setColorLayout(importObj.getString("ColorLayout")); }
		if (importObj.contains("DisplayHeight")) { setDisplayHeight(importObj.getInt("DisplayHeight")); }
		if (importObj.contains("DisplayWidth")) { setDisplayWidth(importObj.getInt("DisplayWidth")); }
		if (importObj.contains("IsBusSwapped")) { setIsBusSwapped(importObj.getBool("IsBusSwapped")); }
		if (importObj.contains("IsColorLut")) { setIsColorLut(importObj.getBool("IsColorLut")); }
		if (importObj.contains("LcdClassWID")) { setLcdClassWID(importObj.getString("LcdClassWID")); }
		if (importObj.contains("Name")) { setName(importObj.getString("Name")); }
		if (importObj.contains("NumColors")) { setNumColors(importObj.getInt("NumColors")); }
		if (importObj.contains("PixelDepth")) { setPixelDepth(importObj.getInt("PixelDepth")); }
		if (importObj.contains("XSkipAfter")) { setXSkipAfter(importObj.getInt("XSkipAfter")); }
		if (importObj.contains("XSkipBefore")) { setXSkipBefore(importObj.getInt("XSkipBefore")); }
		if (importObj.contains("YSkipAfter")) { setYSkipAfter(importObj.getInt("YSkipAfter")); }
		if (importObj.contains("YSkipBefore")) { setYSkipBefore(importObj.getInt("YSkipBefore")); }
		// References are linked only after all fields, including LcdClassWID, have been applied.
		trackReferences();
		m_newObject = false;
		m_hasBeenReceived = true;
	}
	/**
	 * Writes only flagged fields and leaves the flags as they are; clearing them is left to
	 * clearModifiedFlags.
	 */
	public void toNetObject(NetObject exportObj)
	{
		if (m_busWidthModified) { exportObj.putInt("BusWidth", m_busWidth); }
		if (m_cameraBrightnessValueModified) { exportObj.putInt("CameraBrightnessValue", m_cameraBrightnessValue); }
		if (m_cameraColorintensityValueModified) { exportObj.putInt("CameraColorintensityValue", m_cameraColorintensityValue); }
		if (m_cameraContrastValueModified) { exportObj.putInt("CameraContrastValue", m_cameraContrastValue); }
		if (m_cameraExposureValueModified) { exportObj.putInt("CameraExposureValue", m_cameraExposureValue); }
		if (m_cameraFocusValueModified) { exportObj.putInt("CameraFocusValue", m_cameraFocusValue); }
		if (m_cameraGainValueModified) { exportObj.putInt("CameraGainValue", m_cameraGainValue); }
		if (m_cameraWhitebalanceValueModified) { exportObj.putInt("CameraWhitebalanceValue", m_cameraWhitebalanceValue); }
		if (m_cameraZoomValueModified) { exportObj.putInt("CameraZoomValue", m_cameraZoomValue); }
		if (m_colorLayoutModified) { exportObj.putString("ColorLayout", m_colorLayout); }
		if (m_displayHeightModified) { exportObj.putInt("DisplayHeight", m_displayHeight); }
		if (m_displayWidthModified) { exportObj.putInt("DisplayWidth", m_displayWidth); }
		// A flagged ID writes the temp ID alongside the permanent one.
		if (m_idModified) { exportObj.putInt("TempID", m_objectTempID); exportObj.putInt("ID", m_id); }
		if (m_isBusSwappedModified) { exportObj.putBool("IsBusSwapped", m_isBusSwapped); }
		if (m_isColorLutModified) { exportObj.putBool("IsColorLut", m_isColorLut); }
		if (m_lcdClassWidModified) { exportObj.putString("LcdClassWID", m_lcdClassWid); }
		if (m_nameModified) { exportObj.putString("Name", m_name); }
		if (m_numColorsModified) { exportObj.putInt("NumColors", m_numColors); }
		if (m_pixelDepthModified) { exportObj.putInt("PixelDepth", m_pixelDepth); }
		if (m_xSkipAfterModified) { exportObj.putInt("XSkipAfter", m_xSkipAfter); }
		if (m_xSkipBeforeModified) { exportObj.putInt("XSkipBefore", m_xSkipBefore); }
		if (m_ySkipAfterModified) { exportObj.putInt("YSkipAfter", m_ySkipAfter); }
		if (m_ySkipBeforeModified) { exportObj.putInt("YSkipBefore", m_ySkipBefore); }
	}
}
