package com.mc.obmodel;

import java.sql.Date;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * A device record with scalar fields and links to a KeyClass, an Lcd and a Product. Every setter
 * passes the old value, the new value and the current flag to checkModified before assigning, so
 * each Modified flag is worked out against the value being replaced.
 */
@SuppressWarnings({"nls", "regexp"})
public class Device						extends DataCollection
{
	private KeyClass				m_keyClass				= null;
	private double					m_keyLightDetectVoltage	= 0;
	private boolean					m_keyLightDetectVoltageModified;
	private int						m_keylightActiveState	= 0;
	private boolean					m_keylightActiveStateModified;
	// Defaults to the time of construction. Its Modified flag starts false, so this default alone
	// is not flagged as a change.
	private Date					m_lastUsedAt			= new Date(System.currentTimeMillis());
	private boolean					m_lastUsedAtModified;
	private String					m_keyClassId			= null;
	private boolean					m_keyClassIdModified;
	public KeyClass getKeyClass()
	{
		if (m_keyClass != null)
			return m_keyClass;
		return null;
	}
	// Links this device to a KeyClass, or unlinks it when given null. The steps run in order:
	// detach from the old object, drop the old ID from the unresolved table, store the new ID,
	// then attach to the new object or register the ID as unresolved. The old ID must be read
	// before it is overwritten.
	public void setKeyClass(KeyClass newValue)
	{
		String newID = null;
		if (newValue != null)
			newID = newValue.getID();

		// Skips the modified check when the same linked KeyClass now reports an ID while the
		// stored ID is still null or empty. Filling in the ID of an object that is already linked
		// is not treated as a change.
		if (newID != null && newID.length() > 0 &&
				(m_keyClassId == null || m_keyClassId.length() == 0) &&
				newValue == m_keyClass)
			{}
		else
		m_keyClassIdModified = checkModified(m_keyClassId, newID, m_keyClassIdModified);
		//	If the previous keyClass is not null, then this device used to
		//		be in the KeyClass ref table.
		if (m_keyClass != null && m_keyClass != newValue)
			m_keyClass.removeRefDevice(this);
		//	If the previous and new keyClass's are both null, then they are
		//		the same and we will not do these operations, since they then
		//		have nothing in the added or removed tables.
		if (m_keyClassId != newID)
		{
			//	Remove the previous ID from the list of objects to be resolved.
			removeUnloadedKeyClassRef(m_keyClassId);
		}
		m_keyClassId = newID;
		if (newValue != null)
		{
			//	Store the link for later adjustments via add/remove KeyClassRef.
			newValue.addRefDevice(this);
			//	Remove the newID from the list of objects to be resolved.
			removeUnloadedKeyClassRef(newID);
		}
		else
			addUnloadedKeyClassRef(newID);
		// Assigned last because addUnloadedKeyClassRef clears m_keyClass. In the null branch both
		// leave it null.
		m_keyClass = newValue;
	}

	// Records that this device points at a KeyClass ID whose object is not loaded, so
	// getAndClearUnloadedKeyClassRefs can link it later. The link is cleared even when the ID is
	// null or this is not a primary object. In those two cases nothing is registered.
	void addUnloadedKeyClassRef(String refKeyClassID)
	{
		m_keyClass = null;
		//	If we are unlinking this role, then do nothing.
		if (refKeyClassID == null)
			return;
		//	Skip any non-original copies.
		if (!isPrimaryObject())
			return;
		//	Add this object to the currentUnresolved list for KeyClass.
		synchronized (Device.class)
		{
			// The table lives on this device's DataAccess but is guarded by the Device.class lock,
			// which every DataAccess shares. It is created on first use and set back to null when
			// emptied, so null means nothing is pending. Each ID maps to a LinkedHashSet, which
			// keeps registration order and holds a device only once.
			if (m_dataAccess.s_DeviceUnloadedKeyClassRefs == null)
				m_dataAccess.s_DeviceUnloadedKeyClassRefs = new HashMap<>();
			if (!m_dataAccess.s_DeviceUnloadedKeyClassRefs.containsKey(refKeyClassID))
				m_dataAccess.s_DeviceUnloadedKeyClassRefs.put(refKeyClassID, new LinkedHashSet<>());
			//	Add this object to the unloaded list.
			m_dataAccess.s_DeviceUnloadedKeyClassRefs.get(refKeyClassID).add(this);
		}
	}

	// Takes this device out of the pending set for the given ID. A null ID, a missing table or an
	// ID with no pending set does nothing. The table is checked once without the lock as a
	// shortcut and again inside it, since another thread may drop it in between.
	private void removeUnloadedKeyClassRef(String refKeyClassID)
	{
		//	If we are linking this role with null, then do nothing.
		if (refKeyClassID == null)
			return;
		//	If there are no entries in the unloaded refs, then simply leave.
		if (m_dataAccess.s_DeviceUnloadedKeyClassRefs == null)
			return;
		//	Remove the setting of this relationship and
		//		we are setting the value back to null.
		synchronized (Device.class)
		{
			//	Verify that we are clearing.
			if (m_dataAccess.s_DeviceUnloadedKeyClassRefs != null)
			{
				//	If our previously linked KeyClass has been marked as needing resolution.
				if (m_dataAccess.s_DeviceUnloadedKeyClassRefs.containsKey(refKeyClassID))
				{
					//	Remove this instance from the currentUnresolved list for KeyClass.
					m_dataAccess.s_DeviceUnloadedKeyClassRefs.get(refKeyClassID).remove(this);
					//	Remove the entry once no Device references remain for it.
					if (m_dataAccess.s_DeviceUnloadedKeyClassRefs.get(refKeyClassID).isEmpty())
						m_dataAccess.s_DeviceUnloadedKeyClassRefs.remove(refKeyClassID);
					//	Drop the table once it is empty.
					if (m_dataAccess.s_DeviceUnloadedKeyClassRefs.isEmpty())
						m_dataAccess.s_DeviceUnloadedKeyClassRefs = null;
				}
			}
		}
	}

	// Called with a newly loaded KeyClass. It removes and returns every device pending on its ID,
	// pointing each one at the object. When none are pending it returns a new empty set. The
	// returned set is no longer in the table, so the caller owns it.
	static Collection<Device> getAndClearUnloadedKeyClassRefs(KeyClass loadedKeyClass)
	{
		String loadedKeyClassID = loadedKeyClass.getID();
		DataAccess dataAccess = loadedKeyClass.getDataAccess();
		synchronized (Device.class)
		{
			//	Verify if there are any incomplete refs for this returned object;
			if (dataAccess.s_DeviceUnloadedKeyClassRefs == null ||
				!dataAccess.s_DeviceUnloadedKeyClassRefs.containsKey(loadedKeyClassID))
				return new LinkedHashSet<Device>();
			//	Update the missing links.
			Set<Device> refDevices = dataAccess.s_DeviceUnloadedKeyClassRefs.remove(loadedKeyClassID);
			//	Drop the table once it is empty.
			if (dataAccess.s_DeviceUnloadedKeyClassRefs.isEmpty())
				dataAccess.s_DeviceUnloadedKeyClassRefs = null;
			//	Add all of the links.
			for (Device currDevice : refDevices)
			{
				// Sets the field directly rather than through setKeyClass, so no Modified flag
				// changes and addRefDevice is not called here.
				currDevice.m_keyClass = loadedKeyClass;
			}
			return refDevices;
		}
	}

	public double getKeyLightDetectVoltage()
	{
		return m_keyLightDetectVoltage;
	}
	public void setKeyLightDetectVoltage(double newValue)
	{
		m_keyLightDetectVoltageModified = checkModified(m_keyLightDetectVoltage, newValue, m_keyLightDetectVoltageModified);
		m_keyLightDetectVoltage = newValue;
	}
	public int getKeylightActiveState()
	{
		return m_keylightActiveState;
	}
	public void setKeylightActiveState(int newValue)
	{
		m_keylightActiveStateModified = checkModified(m_keylightActiveState, newValue, m_keylightActiveStateModified);
		m_keylightActiveState = newValue;
	}
	public Date getLastUsedAt()
	{
		// Returns a copy so callers cannot change the stored date. The setter stores the passed
		// object itself.
		if (m_lastUsedAt != null)
			return (Date)m_lastUsedAt.clone();
		return null;
	}
	public void setLastUsedAt()
	{
		// A java.sql.Date built from the current time in milliseconds.
		setLastUsedAt(new Date((new java.util.Date()).getTime()));
	}
	public String getLastUsedAtString()
	{
		// Unlike the getter, this has no null check, so the date must be set.
		// java.sql.Date.toString gives the yyyy-mm-dd form, so the time of day does not appear.
		return m_lastUsedAt.toString();
	}
	public void setLastUsedAt(Date newValue)
	{
		m_lastUsedAtModified = checkModified(m_lastUsedAt, newValue, m_lastUsedAtModified);
		m_lastUsedAt = newValue;
	}
	private int						m_lcdId					= 0;
	private boolean					m_lcdIdModified;
	private Lcd						m_lcd					= null;
	// The linked object's ID wins over the stored one, so the result follows the object if its ID
	// changes after linking.
	public int getLcdID()
	{
		if (m_lcd != null)
			return m_lcd.getID();
		return m_lcdId;
	}
	// Links by ID. The object is looked up in this device's DataAccess. If it is not found, the ID
	// is registered as unresolved until that Lcd is loaded. Zero means no Lcd.
	public void setLcdID(int newValue)
	{
		Lcd newObj = m_dataAccess.findObject(Lcd.class, newValue);
		// A negative stored ID replaced by a positive one, with the same object linked, leaves the
		// Modified flag as it was. For example, a stored ID of -3 becoming 17 for the same Lcd is
		// not recorded as a modification.
		if (((newValue > 0 && m_lcdId < 0) && newObj == m_lcd))
			{}
		else
		m_lcdIdModified = checkModified(m_lcdId, newValue, m_lcdIdModified);
		//	If the previous Lcd is not null, then this device used to
		//		be in the Lcd ref table.
		if (m_lcd != null && m_lcd != newObj)
			m_lcd.removeRefDevice(this);
		//	If the previous and new ID's' are the same
		//		then they are
		//		the same and we will not do these operations, since they then
		//		have nothing in the added or removed tables.
		if (newValue != m_lcdId)
		{
			//	Remove the previous ID from the list of objects to be resolved.
			removeUnloadedLcdRef(m_lcdId);
		}
		//	Stash the object.
		if (newObj != null)
		{
			//	Store the link for later adjustments via add/remove LcdRef.
			newObj.addRefDevice(this);
			//	Remove the newValue from the list of objects to be resolved.
			removeUnloadedLcdRef(newValue);
		}
		else
			addUnloadedLcdRef(newValue);
		m_lcd = newObj;
		//	Save the ID.
		m_lcdId = newValue;
	}
	public Lcd getLcd()
	{
		if (m_lcd != null)
			return m_lcd;
		return null;
	}
	// Same steps as setLcdID but starting from an object. A null object gives ID 0, which unlinks
	// without registering anything.
	public void setLcd(Lcd newValue)
	{
		int newID = 0;
		if (newValue != null)
			newID = newValue.getID();

		// Same skip rule as in setLcdID.
		if ((newID > 0 && m_lcdId < 0) && newValue == m_lcd)
			{}
		else
		m_lcdIdModified = checkModified(m_lcdId, newID, m_lcdIdModified);
		//	If the previous Lcd is not null, then this device used to
		//		be in the Lcd ref table.
		if (m_lcd != null && m_lcd != newValue)
			m_lcd.removeRefDevice(this);
		//	If the previous and new ID's' are the same
		//		then they are
		//		the same and we will not do these operations, since they then
		//		have nothing in the added or removed tables.
		if (m_lcdId != newID)
		{
			//	Remove the previous ID from the list of objects to be resolved.
			removeUnloadedLcdRef(m_lcdId);
		}
		//	Save the ID
		m_lcdId = newID;
		if (newValue != null)
		{
			//	Store the link for later adjustments via add/remove LcdRef.
			newValue.addRefDevice(this);
			//	Remove the newID from the list of objects to be resolved.
			removeUnloadedLcdRef(newID);
		}
		else
			addUnloadedLcdRef(newID);
		//	Save the object.
		m_lcd = newValue;
	}

	// Like addUnloadedKeyClassRef, with 0 in place of null as the ID meaning no link.
	void addUnloadedLcdRef(int refLcdID)
	{
		m_lcd = null;
		//	If we are unlinking this role, then do nothing.
		if (refLcdID == 0)
			return;
		//	Skip any non-original copies.
		if (!isPrimaryObject())
			return;
		//	Add this object to the currentUnresolved list for Lcd.
		synchronized (Device.class)
		{
			if (m_dataAccess.s_DeviceUnloadedLcdRefs == null)
				m_dataAccess.s_DeviceUnloadedLcdRefs = new HashMap<>();
			if (!m_dataAccess.s_DeviceUnloadedLcdRefs.containsKey(refLcdID))
				m_dataAccess.s_DeviceUnloadedLcdRefs.put(refLcdID, new LinkedHashSet<>());
			//	Add this object to the unloaded list.
			m_dataAccess.s_DeviceUnloadedLcdRefs.get(refLcdID).add(this);
		}
	}

	// Like removeUnloadedKeyClassRef, with 0 ignored as null is there.
	private void removeUnloadedLcdRef(int refLcdID)
	{
		//	If we are linking this role with "none", then do nothing.
		if (refLcdID == 0)
			return;
		//	If there are no entries in the unloaded refs, then simply leave.
		if (m_dataAccess.s_DeviceUnloadedLcdRefs == null)
			return;
		//	Remove the setting of this relationship and
		//		we are setting the value back to null.
		synchronized (Device.class)
		{
			//	Verify that we are clearing.
			if (m_dataAccess.s_DeviceUnloadedLcdRefs != null)
			{
				//	If our previously linked Lcd has been marked as needing resolution.
				if (m_dataAccess.s_DeviceUnloadedLcdRefs.containsKey(refLcdID))
				{
					//	Remove this instance from the currentUnresolved list for Lcd.
					m_dataAccess.s_DeviceUnloadedLcdRefs.get(refLcdID).remove(this);
					//	Remove the entry once no Device references remain for it.
					if (m_dataAccess.s_DeviceUnloadedLcdRefs.get(refLcdID).isEmpty())
						m_dataAccess.s_DeviceUnloadedLcdRefs.remove(Integer.valueOf(refLcdID));
					//	Drop the table once it is empty.
					if (m_dataAccess.s_DeviceUnloadedLcdRefs.isEmpty())
						m_dataAccess.s_DeviceUnloadedLcdRefs = null;
				}
			}
		}
	}

	// Same contract as getAndClearUnloadedKeyClassRefs, for Lcd. Only the field is set; flags and
	// addRefDevice are left alone.
	static Collection<Device> getAndClearUnloadedLcdRefs(Lcd loadedLcd)
	{
		int loadedLcdID = loadedLcd.getID();
		DataAccess dataAccess = loadedLcd.getDataAccess();
		synchronized (Device.class)
		{
			//	Verify if there are any incomplete refs for this returned object;
			if (dataAccess.s_DeviceUnloadedLcdRefs == null ||
				!dataAccess.s_DeviceUnloadedLcdRefs.containsKey(loadedLcdID))
				return new LinkedHashSet<Device>();
			//	Update the missing links.
			Set<Device> refDevices = dataAccess.s_DeviceUnloadedLcdRefs.remove(Integer.valueOf(loadedLcdID));
			//	Drop the table once it is empty.
			if (dataAccess.s_DeviceUnloadedLcdRefs.isEmpty())
				dataAccess.s_DeviceUnloadedLcdRefs = null;
			//	Add all of the links.
			for (Device currDevice : refDevices)
			{
				currDevice.m_lcd = loadedLcd;
			}
			return refDevices;
		}
	}

	private int						m_lcdLightOnComp		= 0;
	private boolean					m_lcdLightOnCompModified;
	public int getLcdLightOnComp()
	{
		return m_lcdLightOnComp;
	}
	public void setLcdLightOnComp(int newValue)
	{
		m_lcdLightOnCompModified = checkModified(m_lcdLightOnComp, newValue, m_lcdLightOnCompModified);
		m_lcdLightOnComp = newValue;
	}
	// Same default and copy rules as m_lastUsedAt.
	private Date					m_liveOnDate			= new Date(System.currentTimeMillis());
	private boolean					m_liveOnDateModified;
	public Date getLiveOnDate()
	{
		if (m_liveOnDate != null)
			return (Date)m_liveOnDate.clone();
		return null;
	}
	public void setLiveOnDate()
	{
		setLiveOnDate(new Date((new java.util.Date()).getTime()));
	}
	public String getLiveOnDateString()
	{
		return m_liveOnDate.toString();
	}
	public void setLiveOnDate(Date newValue)
	{
		m_liveOnDateModified = checkModified(m_liveOnDate, newValue, m_liveOnDateModified);
		m_liveOnDate = newValue;
	}
	private int						m_loadFactor			= 0;
	private boolean					m_loadFactorModified;
	public int getLoadFactor()
	{
		return m_loadFactor;
	}
	public void setLoadFactor(int newValue)
	{
		m_loadFactorModified = checkModified(m_loadFactor, newValue, m_loadFactorModified);
		m_loadFactor = newValue;
	}
	private double					m_lowVoltageLevel		= 0;
	private boolean					m_lowVoltageLevelModified;
	public double getLowVoltageLevel()
	{
		return m_lowVoltageLevel;
	}
	public void setLowVoltageLevel(double newValue)
	{
		m_lowVoltageLevelModified = checkModified(m_lowVoltageLevel, newValue, m_lowVoltageLevelModified);
		m_lowVoltageLevel = newValue;
	}
	private int						m_majorOsVersion		= 0;
	private boolean					m_majorOsVersionModified;
	public int getMajorOsVersion()
	{
		return m_majorOsVersion;
	}
	public void setMajorOsVersion(int newValue)
	{
		m_majorOsVersionModified = checkModified(m_majorOsVersion, newValue, m_majorOsVersionModified);
		m_majorOsVersion = newValue;
	}
	private int						m_minorMinorOsVersion	= 0;
	private boolean					m_minorMinorOsVersionModified;
	public int getMinorMinorOsVersion()
	{
		return m_minorMinorOsVersion;
	}
	public void setMinorMinorOsVersion(int newValue)
	{
		m_minorMinorOsVersionModified = checkModified(m_minorMinorOsVersion, newValue, m_minorMinorOsVersionModified);
		m_minorMinorOsVersion = newValue;
	}
	private int						m_minorOsVersion		= 0;
	private boolean					m_minorOsVersionModified;
	public int getMinorOsVersion()
	{
		return m_minorOsVersion;
	}
	public void setMinorOsVersion(int newValue)
	{
		m_minorOsVersionModified = checkModified(m_minorOsVersion, newValue, m_minorOsVersionModified);
		m_minorOsVersion = newValue;
	}
	private String					m_name					= null;
	private boolean					m_nameModified;
	@Override
	public String getName()
	{
		return m_name;
	}
	public void setName(String newValue)
	{
		// Truncated before the modified check, so a 45-character name is stored and compared as
		// its first 40 characters.
		if (newValue != null && newValue.length() > 40)
			newValue = newValue.substring(0, 40);
		m_nameModified = checkModified(m_name, newValue, m_nameModified);
		m_name = newValue;
	}
	private String					m_onDeviceCapabilities	= null;
	private boolean					m_onDeviceCapabilitiesModified;
	public String getOnDeviceCapabilities()
	{
		return m_onDeviceCapabilities;
	}
	public void setOnDeviceCapabilities(String newValue)
	{
		// Capped at 256 characters before the modified check, as in setName.
		if (newValue != null && newValue.length() > 256)
			newValue = newValue.substring(0, 256);
		m_onDeviceCapabilitiesModified = checkModified(m_onDeviceCapabilities, newValue, m_onDeviceCapabilitiesModified);
		m_onDeviceCapabilities = newValue;
	}
	private String					m_osType				= null;
	private boolean					m_osTypeModified;
	public String getOsType()
	{
		return m_osType;
	}
	public void setOsType(String newValue)
	{
		// Capped at 64 characters before the modified check.
		if (newValue != null && newValue.length() > 64)
			newValue = newValue.substring(0, 64);
		m_osTypeModified = checkModified(m_osType, newValue, m_osTypeModified);
		m_osType = newValue;
	}
	private String					m_phoneNumber			= null;
	private boolean					m_phoneNumberModified;
	public String getPhoneNumber()
	{
		return m_phoneNumber;
	}
	public void setPhoneNumber(String newValue)
	{
		// Capped at 20 characters before the modified check.
		if (newValue != null && newValue.length() > 20)
			newValue = newValue.substring(0, 20);
		m_phoneNumberModified = checkModified(m_phoneNumber, newValue, m_phoneNumberModified);
		m_phoneNumber = newValue;
	}
	private int						m_phonePowerOnComp		= 0;
	private boolean					m_phonePowerOnCompModified;
	public int getPhonePowerOnComp()
	{
		return m_phonePowerOnComp;
	}
	public void setPhonePowerOnComp(int newValue)
	{
		m_phonePowerOnCompModified = checkModified(m_phonePowerOnComp, newValue, m_phonePowerOnCompModified);
		m_phonePowerOnComp = newValue;
	}
	private int						m_powerDetectActiveState	= 0;
	private boolean					m_powerDetectActiveStateModified;
	public int getPowerDetectActiveState()
	{
		return m_powerDetectActiveState;
	}
	public void setPowerDetectActiveState(int newValue)
	{
		m_powerDetectActiveStateModified = checkModified(m_powerDetectActiveState, newValue, m_powerDetectActiveStateModified);
		m_powerDetectActiveState = newValue;
	}
	private double					m_powerDetectVoltage	= 0;
	private boolean					m_powerDetectVoltageModified;
	public double getPowerDetectVoltage()
	{
		return m_powerDetectVoltage;
	}
	public void setPowerDetectVoltage(double newValue)
	{
		m_powerDetectVoltageModified = checkModified(m_powerDetectVoltage, newValue, m_powerDetectVoltageModified);
		m_powerDetectVoltage = newValue;
	}
	private int						m_powerpressInMilliseconds	= 0;
	private boolean					m_powerpressInMillisecondsModified;
	public int getPowerpressInMilliseconds()
	{
		return m_powerpressInMilliseconds;
	}
	public void setPowerpressInMilliseconds(int newValue)
	{
		m_powerpressInMillisecondsModified = checkModified(m_powerpressInMilliseconds, newValue, m_powerpressInMillisecondsModified);
		m_powerpressInMilliseconds = newValue;
	}
	private int						m_powerpressToSendresetInMilliseconds	= 0;
	private boolean					m_powerpressToSendresetInMillisecondsModified;
	public int getPowerpressToSendresetInMilliseconds()
	{
		return m_powerpressToSendresetInMilliseconds;
	}
	public void setPowerpressToSendresetInMilliseconds(int newValue)
	{
		m_powerpressToSendresetInMillisecondsModified = checkModified(m_powerpressToSendresetInMilliseconds, newValue, m_powerpressToSendresetInMillisecondsModified);
		m_powerpressToSendresetInMilliseconds = newValue;
	}
	private int						m_productId				= 0;
	private boolean					m_productIdModified;
	public int getProductID()
	{
		if (m_product != null)
			return m_product.getID();
		return m_productId;
	}
	// Same steps and skip rule as setLcdID, for Product.
	public void setProductID(int newValue)
	{
		Product newObj = m_dataAccess.findObject(Product.class, newValue);
		if (((newValue > 0 && m_productId < 0) && newObj == m_product))
			{}
		else
		m_productIdModified = checkModified(m_productId, newValue, m_productIdModified);
		//	If the previous Product is not null, then this device used to
		//		be in the Product ref table.
		if (m_product != null && m_product != newObj)
			m_product.removeRefDevice(this);
		//	If the previous and new ID's' are the same
		//		then they are
		//		the same and we will not do these operations, since they then
		//		have nothing in the added or removed tables.
		if (newValue != m_productId)
		{
			//	Remove the previous ID from the list of objects to be resolved.
			removeUnloadedProductRef(m_productId);
		}
		//	Stash the object.
		if (newObj != null)
		{
			//	Store the link for later adjustments via add/remove ProductRef.
			newObj.addRefDevice(this);
			//	Remove the newValue from the list of objects to be resolved.
			removeUnloadedProductRef(newValue);
		}
		else
			addUnloadedProductRef(newValue);
		m_product = newObj;
		//	Save the ID.
		m_productId = newValue;
	}
	private Product					m_product				= null;
	public Product getProduct()
	{
		if (m_product != null)
			return m_product;
		return null;
	}
	// Same steps and skip rule as setLcd. A null Product gives ID 0 and unlinks.
	public void setProduct(Product newValue)
	{
		int newID = 0;
		if (newValue != null)
			newID = newValue.getID();

		if ((newID > 0 && m_productId < 0) && newValue == m_product)
			{}
		else
		m_productIdModified = checkModified(m_productId, newID, m_productIdModified);
		//	If the previous Product is not null, then this device used to
		//		be in the Product ref table.
		if (m_product != null && m_product != newValue)
			m_product.removeRefDevice(this);
		//	If the previous and new ID's' are the same
		//		then they are
		//		the same and we will not do these operations, since they then
		//		have nothing in the added or removed tables.
		if (m_productId != newID)
		{
			//	Remove the previous ID from the list of objects to be resolved.
			removeUnloadedProductRef(m_productId);
		}
		//	Save the ID
		m_productId = newID;
		if (newValue != null)
		{
			//	Store the link for later adjustments via add/remove ProductRef.
			newValue.addRefDevice(this);
			//	Remove the newID from the list of objects to be resolved.
			removeUnloadedProductRef(newID);
		}
		else
			addUnloadedProductRef(newID);
		//	Save the object.
		m_product = newValue;
	}

	// Like addUnloadedLcdRef, for Product; 0 registers nothing.
	void addUnloadedProductRef(int refProductID)
	{
		m_product = null;
		//	If we are unlinking this role, then do nothing.
		if (refProductID == 0)
			return;
		//	Skip any non-original copies.
		if (!isPrimaryObject())
			return;
		//	Add this object to the currentUnresolved list for Product.
		synchronized (Device.class)
		{
			if (m_dataAccess.s_DeviceUnloadedProductRefs == null)
				m_dataAccess.s_DeviceUnloadedProductRefs = new HashMap<>();
			if (!m_dataAccess.s_DeviceUnloadedProductRefs.containsKey(refProductID))
				m_dataAccess.s_DeviceUnloadedProductRefs.put(refProductID, new LinkedHashSet<>());
			//	Add this object to the unloaded list.
			m_dataAccess.s_DeviceUnloadedProductRefs.get(refProductID).add(this);
		}
	}

	// Like removeUnloadedLcdRef, for Product.
	private void removeUnloadedProductRef(int refProductID)
	{
		//	If we are linking this role with "none", then do nothing.
		if (refProductID == 0)
			return;
		//	If there are no entries in the unloaded refs, then simply leave.
		if (m_dataAccess.s_DeviceUnloadedProductRefs == null)
			return;
		//	Remove the setting of this relationship and
		//		we are setting the value back to null.
		synchronized (Device.class)
		{
			//	Verify that we are clearing.
			if (m_dataAccess.s_DeviceUnloadedProductRefs != null)
			{
				//	If our previously linked Product has been marked as needing resolution.
				if (m_dataAccess.s_DeviceUnloadedProductRefs.containsKey(refProductID))
				{
					//	Remove this instance from the currentUnresolved list for Product.
					m_dataAccess.s_DeviceUnloadedProductRefs.get(refProductID).remove(this);
					//	Remove the entry once no Device references remain for it.
					if (m_dataAccess.s_DeviceUnloadedProductRefs.get(refProductID).isEmpty())
						m_dataAccess.s_DeviceUnloadedProductRefs.remove(Integer.valueOf(refProductID));
					//	Drop the table once it is empty.
					if (m_dataAccess.s_DeviceUnloadedProductRefs.isEmpty())
						m_dataAccess.s_DeviceUnloadedProductRefs = null;
				}
			}
		}
	}

	// Same contract as getAndClearUnloadedLcdRefs, for Product.
	static Collection<Device> getAndClearUnloadedProductRefs(Product loadedProduct)
	{
		int loadedProductID = loadedProduct.getID();
		DataAccess dataAccess = loadedProduct.getDataAccess();
		synchronized (Device.class)
		{
			//	Verify if there are any incomplete refs for this returned object;
			if (dataAccess.s_DeviceUnloadedProductRefs == null ||
				!dataAccess.s_DeviceUnloadedProductRefs.containsKey(loadedProductID))
				return new LinkedHashSet<Device>();
			//	Update the missing links.
			Set<Device> refDevices = dataAccess.s_DeviceUnloadedProductRefs.remove(Integer.valueOf(loadedProductID));
			//	Drop the table once it is empty.
			if (dataAccess.s_DeviceUnloadedProductRefs.isEmpty())
				dataAccess.s_DeviceUnloadedProductRefs = null;
			//	Add all of the links.
			for (Device currDevice : refDevices)
			{
				currDevice.m_product = loadedProduct;
			}
			return refDevices;
		}
	}

	private String					m_productType			= null;
	private boolean					m_productTypeModified;
	public String getProductType()
	{
		return m_productType;
	}
	public void setProductType(String newValue)
	{
		// Capped at 32 characters before the modified check.
		if (newValue != null && newValue.length() > 32)
			newValue = newValue.substring(0, 32);
		m_productTypeModified = checkModified(m_productType, newValue, m_productTypeModified);
		m_productType = newValue;
	}
	private int						m_rasterType			= 0;
	private boolean					m_rasterTypeModified;
	public int getRasterType()
	{
		return m_rasterType;
	}
	public void setRasterType(int newValue)
	{
		m_rasterTypeModified = checkModified(m_rasterType, newValue, m_rasterTypeModified);
		m_rasterType = newValue;
	}
}
