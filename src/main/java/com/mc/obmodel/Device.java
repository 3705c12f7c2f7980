/*
 * Holds one device record and keeps it in step with the objects around it. Each column has a
 * Modified flag, and every setter recomputes that flag through checkModified from the old value,
 * the new value and the previous flag. toNetObject reads these flags to decide which fields to
 * send, and fromNetObject applies received fields through the same setters. Ten forward links
 * (association, type, ensemble, font and ufont image headers, key class, two LCDs, product, SIM
 * card) are each kept as a stored id plus a resolved object. When the target is not in memory, a
 * primary device parks itself under that id in a table on its DataAccess until the target's load
 * drains the table through the matching getAndClear method. Reverse caches collect the objects
 * that point at this device; addRef and trackReferences fill them, untrackReferences empties them
 * and deleteCascade walks them. The class also acts as a parent collection, creating related
 * objects through objectFactory and the new and all helpers.
 */
package com.mc.obmodel;

import com.mc.common.model.AbstractDataObjectKey;
import com.mc.net.NetObject;
import java.sql.Date;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * A data object keyed by an int. Almost every column field is paired with a boolean "Modified"
 * flag that records whether it changed since the flags were last cleared.
 *
 * Device record whose setters track a per-field modified flag. Each of the three references
 * (DeviceAssociation, DeviceType, Ensemble) is held either as a loaded object or, when no object
 * is found, as a bare ID. A bare ID is recorded in a pending map on the DataAccess, keyed by that
 * ID, until the object loads.
 *
 * Each persisted field is paired with a modified flag that its setter updates through
 * checkModified. The font image header and key class are held both as an id and as a resolved
 * object.
 *
 * A device record with scalar fields and links to a KeyClass, an Lcd and a Product. Every setter
 * passes the old value, the new value and the current flag to checkModified before assigning, so
 * each Modified flag is worked out against the value being replaced.
 *
 * Holds the data for objects of type Device
 *
 * Each scalar property keeps its value and a matching Modified flag. Each reverse-reference cache
 * holds the objects recorded against this device. A cache is created on the first add and set back
 * to null once it is emptied.
 *
 * Device keeps forward links as key/object pairs: the key is what gets looked up, and the object
 * is the cached result. Reverse links are held as lazily created sets of referring objects. All
 * the reverse caches share this object's monitor.
 *
 * A device keeps two kinds of links. Forward references are stored as an id plus the resolved
 * object. Reverse caches hold the objects that refer to this device. untrackReferences tears both
 * down.
 *
 * Device record filled in from network messages. Only the deletion flag is held here; every other
 * field goes through a setter on DataCollection.
 *
 * Each exported field is paired with a boolean flag named after it with a Modified suffix. The
 * flag alone decides whether toNetObject writes the field, so the export carries only flagged
 * fields, never the whole record.
 */
@SuppressWarnings({"nls", "regexp"})
public class Device extends DataCollection
{
	// Builds a device attached to dataAccess with an INT key type. newClientObject is passed to
	// DataCollection unchanged; within this class newDevice passes true and objectFactory passes
	// false.
	public Device(DataAccess dataAccess, boolean newClientObject)
	{
		super(dataAccess, newClientObject, AbstractDataObjectKey.Type.INT);
	}

	// Same as the two-argument form, but also hands parentCollection to DataCollection.
	// objectFactory and newDevice call it with the device that is creating the new one as the
	// parent.
	public Device(DataAccess dataAccess, DataCollection parentCollection, boolean newClientObject)
	{
		super(dataAccess, parentCollection, newClientObject, AbstractDataObjectKey.Type.INT);
	}

	// Copy constructor used by cloneDataObject. The Device fields keep their declared defaults
	// here; cloneDataObject fills them right after with fromDevice.
	public Device(Device primaryObject)
	{
		super(primaryObject);
	}
	

	
	// Passes the request on to DataCollection.markModified only for a primary object that is
	// neither new nor already marked modified. A second change to the same object, a change to a
	// new object, or a change on a copy never reaches the superclass, and joinTransaction is then
	// unused.
	@Override
	protected void markModified(DataTransaction joinTransaction)
	{
		if (! isModifiedObject() && ! isNewObject()  && isPrimaryObject())
		{	
			super.markModified(joinTransaction);
			if (! isReceivedObject())
			{
			}
		}
	}

  //cached object(s)
	protected String	m_uiDisplay = null;
	// Columns are declared as a value followed by its flag, and each flag starts false. A flag is
	// written only by the matching setter through checkModified, by markAllModifiedFlags and
	// clearModifiedFlags, by fromDevice, and directly by fromNetObject in the IsDeleted case.
	private String	m_accelImageOverwrite = null;
	private boolean m_accelImageOverwriteModified;
	private String	m_alertMessage = null;
	private boolean m_alertMessageModified;
	private boolean	m_autoRelease = false;
	private boolean m_autoReleaseModified;
	private int	m_backlightActiveState = 0;
	private boolean m_backlightActiveStateModified;
	private double	m_backlightDetectVoltage = 0;
	private boolean m_backlightDetectVoltageModified;
	// Timing column held as a raw int. Neither the field nor its setter converts units or checks
	// the range, so a negative value passes through to toNetObject unchanged.
	private int	m_battconnectToPowerpressInMilliseconds = 0;
	private boolean m_battconnectToPowerpressInMillisecondsModified;
	private int	m_bentoId = 0;
	private boolean m_bentoIdModified;
	private String	m_brewVersion = null;
	private boolean m_brewVersionModified;
	private int	m_closedActiveState = 0;
	private boolean m_closedActiveStateModified;
	// Starts at the construction time rather than null, so getCreatedAt on a brand-new device
	// returns that moment. java.sql.Date keeps the full millisecond value even though its toString
	// prints only the date.
	private Date	m_createdAt = new Date(System.currentTimeMillis());
	private boolean m_createdAtModified;
	private String	m_detailedStatus = null;
	private boolean m_detailedStatusModified;
  /**
   * Each int or String key is paired with the field below it. The object stays null until
   * trackReferences finds it in memory or it is set elsewhere.
   */
    // Fields.
	private int	m_deviceAssociationWid = 0;
	// Only the id column has a flag. m_deviceAssociation below has none, so a change of link
	// reaches toNetObject as DeviceAssociationWID.
	private boolean m_deviceAssociationWidModified;
	// Null in two cases: no association is set, or the id is set but the object is not in memory.
	// In the second case a primary device waits in
	// m_dataAccess.s_DeviceUnloadedDeviceAssociationRefs under that id.
	private DeviceAssociation	m_deviceAssociation = null;
	private int	m_deviceCategory = 0;
	private boolean m_deviceCategoryModified;
	private String	m_deviceComm = null;
	private boolean m_deviceCommModified;
	private String	m_deviceEsnDec = null;
	private boolean m_deviceEsnDecModified;
	private String	m_deviceEsnHex = null;
	private boolean m_deviceEsnHexModified;
	private int	m_deviceReservationPolicyId = 0;
	private boolean m_deviceReservationPolicyIdModified;
	private String	m_deviceStatus = null;
	private boolean m_deviceStatusModified;
	private int	m_deviceTypeId = 0;
	private boolean m_deviceTypeIdModified;
	// The loaded DeviceType for m_deviceTypeId. It is filled by setDeviceTypeID, setDeviceType,
	// trackReferences or getAndClearUnloadedDeviceTypeRefs, and cleared by untrackReferences.
	private DeviceType m_deviceType = null;
	private int	m_ensembleId = 0;
	private boolean m_ensembleIdModified;
	// The loaded Ensemble for m_ensembleId, managed the same way as the device type link.
	private Ensemble	m_ensemble = null;
	// Private Attribute
	private String	m_fontImageHeaderSid = null;
	private boolean m_fontImageHeaderSidModified;
	// Resolved header for the string sid above. Unlike the int links, "no reference" here is null
	// rather than 0.
	private ImageHeader	m_fontImageHeader = null;
	private int	m_fwVersion = 0;
	private boolean m_fwVersionModified;
	private String	m_globalId = null;
	private boolean m_globalIdModified;
	private String	m_hardwareConfiguration = null;
	private boolean m_hardwareConfigurationModified;
	private String	m_hardwareRev = null;
	private boolean m_hardwareRevModified;
	private int	m_html5ConfigState = 0;
	private boolean m_html5ConfigStateModified;
	private String	m_hybridKeyExclusions = null;
	private boolean m_hybridKeyExclusionsModified;
	// Saved id. 0 means none is stored yet, and getID then reports the temporary id held by the
	// superclass instead.
	private int	m_id = 0;
	private boolean m_idModified;
	private int	m_inactivityTimeout = 0;
	private boolean m_inactivityTimeoutModified;
	private boolean	m_initSecDevIF = false;
	private boolean m_initSecDevIFModified;
	private boolean	m_isAccelerometer = false;
	private boolean m_isAccelerometerModified;
	private boolean	m_isBacklight = false;
	private boolean m_isBacklightModified;
	private boolean	m_isBatteryControl = false;
	private boolean m_isBatteryControlModified;
	private boolean	m_isBrewDevice = false;
	private boolean m_isBrewDeviceModified;
	private boolean	m_isCameraLight = false;
	private boolean m_isCameraLightModified;
	private boolean	m_isDataControl = false;
	private boolean m_isDataControlModified;
	// Deletion marker. setIsDeleted calls isDeleteCascade when the flag is raised, while
	// fromNetObject writes the field and its flag without calling that hook.
	private boolean	m_isDeleted = false;
	private boolean m_isDeletedModified;
	private boolean	m_isDualDisplay = false;
	private boolean m_isDualDisplayModified;
	private boolean	m_isFirstLiveSet = false;
	private boolean m_isFirstLiveSetModified;
	private boolean	m_isFlip2Control = false;
	private boolean m_isFlip2ControlModified;
	private boolean	m_isFlipControl = false;
	private boolean m_isFlipControlModified;
	private boolean	m_isInProduction = false;
	private boolean m_isInProductionModified;
	private boolean	m_isKeyLightDetect = false;
	private boolean m_isKeyLightDetectModified;
	private boolean	m_isLcdLightOn = false;
	private boolean m_isLcdLightOnModified;
	private boolean	m_isPhonePowerOn = false;
	private boolean m_isPhonePowerOnModified;
	// An int column despite its Is prefix. It travels with putInt and getInt under the key
	// IsPower.
	private int	m_isPower = 0;
	private boolean m_isPowerModified;
	private boolean	m_isPowerDetect = false;
	private boolean m_isPowerDetectModified;
	private boolean	m_isRfSwitch = false;
	private boolean m_isRfSwitchModified;
	private boolean	m_isShared = false;
	private boolean m_isSharedModified;
	private boolean	m_isSimDevice = false;
	private boolean m_isSimDeviceModified;
	private boolean	m_isSimSwitch = false;
	private boolean m_isSimSwitchModified;
	private boolean	m_isSimulDisplay = false;
	private boolean m_isSimulDisplayModified;
	private boolean	m_isSoftwareKeypad = false;
	private boolean m_isSoftwareKeypadModified;
	private boolean	m_isTunnel = false;
	private boolean m_isTunnelModified;
	private boolean	m_isVcomEnabled = false;
	private boolean m_isVcomEnabledModified;
	private boolean	m_isVibrate = false;
	private boolean m_isVibrateModified;
	private boolean	m_isVncServer = false;
	private boolean m_isVncServerModified;
	private boolean	m_isVusbEnabled = false;
	private boolean m_isVusbEnabledModified;
	private boolean	m_isWallControl = false;
	private boolean m_isWallControlModified;
	private int	m_jumperPosition = 0;
	private boolean m_jumperPositionModified;
	// String-keyed link to KeyClass, where null means no key class. m_keyClass below holds the
	// resolved object.
	private String	m_keyClassId = null;
	private boolean m_keyClassIdModified;
	private KeyClass	m_keyClass = null;
	private double	m_keyLightDetectVoltage = 0;
	private boolean m_keyLightDetectVoltageModified;
	private int	m_keylightActiveState = 0;
	private boolean m_keylightActiveStateModified;
	// Like m_createdAt, this starts at the construction time rather than null.
	private Date	m_lastUsedAt = new Date(System.currentTimeMillis());
	private boolean m_lastUsedAtModified;
	private int	m_lcdId = 0;
	private boolean m_lcdIdModified;
	// First LCD link. m_secondLcd refers to the same Lcd type but has its own pending table and
	// uses the addRefSecondDevice and removeRefSecondDevice hooks on Lcd.
	private Lcd	m_lcd = null;
	private int	m_lcdLightOnComp = 0;
	private boolean m_lcdLightOnCompModified;
	private Date	m_liveOnDate = new Date(System.currentTimeMillis());
	private boolean m_liveOnDateModified;
	private int	m_loadFactor = 0;
	private boolean m_loadFactorModified;
	private double	m_lowVoltageLevel = 0;
	private boolean m_lowVoltageLevelModified;
	private int	m_majorOsVersion = 0;
	private boolean m_majorOsVersionModified;
	private int	m_minorMinorOsVersion = 0;
	private boolean m_minorMinorOsVersionModified;
	private int	m_minorOsVersion = 0;
	private boolean m_minorOsVersionModified;
	private String	m_name = null;
	private boolean m_nameModified;
	private String	m_onDeviceCapabilities = null;
	private boolean m_onDeviceCapabilitiesModified;
	private String	m_osType = null;
	private boolean m_osTypeModified;
	private String	m_phoneNumber = null;
	private boolean m_phoneNumberModified;
	private int	m_phonePowerOnComp = 0;
	private boolean m_phonePowerOnCompModified;
	private int	m_powerDetectActiveState = 0;
	private boolean m_powerDetectActiveStateModified;
	private double	m_powerDetectVoltage = 0;
	private boolean m_powerDetectVoltageModified;
	private int	m_powerpressInMilliseconds = 0;
	private boolean m_powerpressInMillisecondsModified;
	private int	m_powerpressToSendresetInMilliseconds = 0;
	private boolean m_powerpressToSendresetInMillisecondsModified;
	private int	m_productId = 0;
	private boolean m_productIdModified;
	// Resolved Product for m_productId. It is null until the product is found in memory.
	private Product	m_product = null;
	private String	m_productType = null;
	private boolean m_productTypeModified;
	private int	m_rasterType = 0;
	private boolean m_rasterTypeModified;
	private String	m_rawOsDetected = null;
	private boolean m_rawOsDetectedModified;
	private String	m_rawOsExpected = null;
	private boolean m_rawOsExpectedModified;
	private int	m_secondLcdId = 0;
	private boolean m_secondLcdIdModified;
	// Second LCD link. It is kept apart from m_lcd so that the same Lcd object can sit in both
	// fields and still be tracked separately in each role.
	private Lcd	m_secondLcd = null;
	private int	m_sendresetToPowerupInMilliseconds = 0;
	private boolean m_sendresetToPowerupInMillisecondsModified;
	private int	m_simCardId = 0;
	private boolean m_simCardIdModified;
	// Resolved SimCard for m_simCardId, handled by the same stored-id and pending-table scheme as
	// the other int links.
	private SimCard	m_simCard = null;
	private int	m_simJumper = 0;
	private boolean m_simJumperModified;
	private boolean	m_supportsDownOrientation = false;
	private boolean m_supportsDownOrientationModified;
	private int	m_tunnelPlatformId = 0;
	private boolean m_tunnelPlatformIdModified;
	private String	m_ufontImageHeaderSid = null;
	private boolean m_ufontImageHeaderSidModified;
	// Resolved header for m_ufontImageHeaderSid. It uses the Ufont hooks on ImageHeader, which are
	// separate from the hooks used by the font header link.
	private ImageHeader	m_ufontImageHeader = null;
	private String	m_usbConnectionInfo = null;
	private boolean m_usbConnectionInfoModified;
	private int	m_vibeActiveState = 0;
	private boolean m_vibeActiveStateModified;
	private double	m_vibrateDetectVoltage = 0;
	private boolean m_vibrateDetectVoltageModified;
	// Held and exported as a plain String. setVncPassword cuts it to 32 characters, and
	// toNetObject writes it whenever its flag is set.
	private String	m_vncPassword = null;
	private boolean m_vncPasswordModified;
	private int	m_vncPort = 0;
	private boolean m_vncPortModified;
	private String	m_vncServer = null;
	private boolean m_vncServerModified;
	private double	m_voltageLevel = 0;
	private boolean m_voltageLevelModified;
	private String	m_vusbDeviceInstanceId = null;
	private boolean m_vusbDeviceInstanceIdModified;
	private String	m_vusbRoothubPort = null;
	private boolean m_vusbRoothubPortModified;
	private int	m_waitImageLeftRotate = 0;
	private boolean m_waitImageLeftRotateModified;
	private int	m_waitImageRightRotate = 0;
	private boolean m_waitImageRightRotateModified;
	private int	m_waitImageRotate = 0;
	private boolean m_waitImageRotateModified;
	private int	m_waitImageVerticalRotate = 0;
	private boolean m_waitImageVerticalRotateModified;
	private int	m_waitTextDownRotate = 0;
	private boolean m_waitTextDownRotateModified;
	private int	m_waitTextLeftRotate = 0;
	private boolean m_waitTextLeftRotateModified;
	private int	m_waitTextRightRotate = 0;
	private boolean m_waitTextRightRotateModified;
	private int	m_waitTextRotate = 0;
	private boolean m_waitTextRotateModified;
	private int	m_waitTextVerticalRotate = 0;
	private boolean m_waitTextVerticalRotateModified;
	private String	m_webId = null;
	private boolean m_webIdModified;
	private boolean	m_appActivity = false;
	private boolean m_appActivityModified;
	private boolean	m_monitoring = false;
	private boolean m_monitoringModified;
	
	// Raises the Modified flag of each listed column, the id included, so the next toNetObject
	// writes all of them. fromDevice calls it after copying from any object other than the
	// primary. A new column needs a line here and matching code in clearModifiedFlags, fromDevice,
	// fromNetObject and toNetObject.
	@Override
	protected void markAllModifiedFlags()
	{
		m_accelImageOverwriteModified = true;
		m_alertMessageModified = true;
		m_autoReleaseModified = true;
		m_backlightActiveStateModified = true;
		m_backlightDetectVoltageModified = true;
		m_battconnectToPowerpressInMillisecondsModified = true;
		m_bentoIdModified = true;
		m_brewVersionModified = true;
		m_closedActiveStateModified = true;
		m_createdAtModified = true;
		m_detailedStatusModified = true;
		m_deviceAssociationWidModified = true;
		m_deviceCategoryModified = true;
		m_deviceCommModified = true;
		m_deviceEsnDecModified = true;
		m_deviceEsnHexModified = true;
		m_deviceReservationPolicyIdModified = true;
		m_deviceStatusModified = true;
		m_deviceTypeIdModified = true;
		m_ensembleIdModified = true;
		m_fontImageHeaderSidModified = true;
		m_fwVersionModified = true;
		m_globalIdModified = true;
		m_hardwareConfigurationModified = true;
		m_hardwareRevModified = true;
		m_html5ConfigStateModified = true;
		m_hybridKeyExclusionsModified = true;
		m_idModified = true;
		m_inactivityTimeoutModified = true;
		m_initSecDevIFModified = true;
		m_isAccelerometerModified = true;
		m_isBacklightModified = true;
		m_isBatteryControlModified = true;
		m_isBrewDeviceModified = true;
		m_isCameraLightModified = true;
		m_isDataControlModified = true;
		m_isDeletedModified = true;
		m_isDualDisplayModified = true;
		m_isFirstLiveSetModified = true;
		m_isFlip2ControlModified = true;
		m_isFlipControlModified = true;
		m_isInProductionModified = true;
		m_isKeyLightDetectModified = true;
		m_isLcdLightOnModified = true;
		m_isPhonePowerOnModified = true;
		m_isPowerModified = true;
		m_isPowerDetectModified = true;
		m_isRfSwitchModified = true;
		m_isSharedModified = true;
		m_isSimDeviceModified = true;
		m_isSimSwitchModified = true;
		m_isSimulDisplayModified = true;
		m_isSoftwareKeypadModified = true;
		m_isTunnelModified = true;
		m_isVcomEnabledModified = true;
		m_isVibrateModified = true;
		m_isVncServerModified = true;
		m_isVusbEnabledModified = true;
		m_isWallControlModified = true;
		m_jumperPositionModified = true;
		m_keyClassIdModified = true;
		m_keyLightDetectVoltageModified = true;
		m_keylightActiveStateModified = true;
		m_lastUsedAtModified = true;
		m_lcdIdModified = true;
		m_lcdLightOnCompModified = true;
		m_liveOnDateModified = true;
		m_loadFactorModified = true;
		m_lowVoltageLevelModified = true;
		m_majorOsVersionModified = true;
		m_minorMinorOsVersionModified = true;
		m_minorOsVersionModified = true;
		m_nameModified = true;
		m_onDeviceCapabilitiesModified = true;
		m_osTypeModified = true;
		m_phoneNumberModified = true;
		m_phonePowerOnCompModified = true;
		m_powerDetectActiveStateModified = true;
		m_powerDetectVoltageModified = true;
		m_powerpressInMillisecondsModified = true;
		m_powerpressToSendresetInMillisecondsModified = true;
		m_productIdModified = true;
		m_productTypeModified = true;
		m_rasterTypeModified = true;
		m_rawOsDetectedModified = true;
		m_rawOsExpectedModified = true;
		m_secondLcdIdModified = true;
		m_sendresetToPowerupInMillisecondsModified = true;
		m_simCardIdModified = true;
		m_simJumperModified = true;
		m_supportsDownOrientationModified = true;
		m_tunnelPlatformIdModified = true;
		m_ufontImageHeaderSidModified = true;
		m_usbConnectionInfoModified = true;
		m_vibeActiveStateModified = true;
		m_vibrateDetectVoltageModified = true;
		m_vncPasswordModified = true;
		m_vncPortModified = true;
		m_vncServerModified = true;
		m_voltageLevelModified = true;
		m_vusbDeviceInstanceIdModified = true;
		m_vusbRoothubPortModified = true;
		m_waitImageLeftRotateModified = true;
		m_waitImageRightRotateModified = true;
		m_waitImageRotateModified = true;
		m_waitImageVerticalRotateModified = true;
		m_waitTextDownRotateModified = true;
		m_waitTextLeftRotateModified = true;
		m_waitTextRightRotateModified = true;
		m_waitTextRotateModified = true;
		m_waitTextVerticalRotateModified = true;
		m_webIdModified = true;
		m_appActivityModified = true;
		m_monitoringModified = true;
	}

	// Lowers the same flags that markAllModifiedFlags raises. Afterwards toNetObject writes no
	// field until a setter reports a change through checkModified.
	@Override
	protected void clearModifiedFlags()
	{
		m_accelImageOverwriteModified = false;
		m_alertMessageModified = false;
		m_autoReleaseModified = false;
		m_backlightActiveStateModified = false;
		m_backlightDetectVoltageModified = false;
		m_battconnectToPowerpressInMillisecondsModified = false;
		m_bentoIdModified = false;
		m_brewVersionModified = false;
		m_closedActiveStateModified = false;
		m_createdAtModified = false;
		m_detailedStatusModified = false;
		m_deviceAssociationWidModified = false;
		m_deviceCategoryModified = false;
		m_deviceCommModified = false;
		m_deviceEsnDecModified = false;
		m_deviceEsnHexModified = false;
		m_deviceReservationPolicyIdModified = false;
		m_deviceStatusModified = false;
		m_deviceTypeIdModified = false;
		m_ensembleIdModified = false;
		m_fontImageHeaderSidModified = false;
		m_fwVersionModified = false;
		m_globalIdModified = false;
		m_hardwareConfigurationModified = false;
		m_hardwareRevModified = false;
		m_html5ConfigStateModified = false;
		m_hybridKeyExclusionsModified = false;
		m_idModified = false;
		m_inactivityTimeoutModified = false;
		m_initSecDevIFModified = false;
		m_isAccelerometerModified = false;
		m_isBacklightModified = false;
		m_isBatteryControlModified = false;
		m_isBrewDeviceModified = false;
		m_isCameraLightModified = false;
		m_isDataControlModified = false;
		m_isDeletedModified = false;
		m_isDualDisplayModified = false;
		m_isFirstLiveSetModified = false;
		m_isFlip2ControlModified = false;
		m_isFlipControlModified = false;
		m_isInProductionModified = false;
		m_isKeyLightDetectModified = false;
		m_isLcdLightOnModified = false;
		m_isPhonePowerOnModified = false;
		m_isPowerModified = false;
		m_isPowerDetectModified = false;
		m_isRfSwitchModified = false;
		m_isSharedModified = false;
		m_isSimDeviceModified = false;
		m_isSimSwitchModified = false;
		m_isSimulDisplayModified = false;
		m_isSoftwareKeypadModified = false;
		m_isTunnelModified = false;
		m_isVcomEnabledModified = false;
		m_isVibrateModified = false;
		m_isVncServerModified = false;
		m_isVusbEnabledModified = false;
		m_isWallControlModified = false;
		m_jumperPositionModified = false;
		m_keyClassIdModified = false;
		m_keyLightDetectVoltageModified = false;
		m_keylightActiveStateModified = false;
		m_lastUsedAtModified = false;
		m_lcdIdModified = false;
		m_lcdLightOnCompModified = false;
		m_liveOnDateModified = false;
		m_loadFactorModified = false;
		m_lowVoltageLevelModified = false;
		m_majorOsVersionModified = false;
		m_minorMinorOsVersionModified = false;
		m_minorOsVersionModified = false;
		m_nameModified = false;
		m_onDeviceCapabilitiesModified = false;
		m_osTypeModified = false;
		m_phoneNumberModified = false;
		m_phonePowerOnCompModified = false;
		m_powerDetectActiveStateModified = false;
		m_powerDetectVoltageModified = false;
		m_powerpressInMillisecondsModified = false;
		m_powerpressToSendresetInMillisecondsModified = false;
		m_productIdModified = false;
		m_productTypeModified = false;
		m_rasterTypeModified = false;
		m_rawOsDetectedModified = false;
		m_rawOsExpectedModified = false;
		m_secondLcdIdModified = false;
		m_sendresetToPowerupInMillisecondsModified = false;
		m_simCardIdModified = false;
		m_simJumperModified = false;
		m_supportsDownOrientationModified = false;
		m_tunnelPlatformIdModified = false;
		m_ufontImageHeaderSidModified = false;
		m_usbConnectionInfoModified = false;
		m_vibeActiveStateModified = false;
		m_vibrateDetectVoltageModified = false;
		m_vncPasswordModified = false;
		m_vncPortModified = false;
		m_vncServerModified = false;
		m_voltageLevelModified = false;
		m_vusbDeviceInstanceIdModified = false;
		m_vusbRoothubPortModified = false;
		m_waitImageLeftRotateModified = false;
		m_waitImageRightRotateModified = false;
		m_waitImageRotateModified = false;
		m_waitImageVerticalRotateModified = false;
		m_waitTextDownRotateModified = false;
		m_waitTextLeftRotateModified = false;
		m_waitTextRightRotateModified = false;
		m_waitTextRotateModified = false;
		m_waitTextVerticalRotateModified = false;
		m_webIdModified = false;
		m_appActivityModified = false;
		m_monitoringModified = false;
	}

	// Decimal form of getID, so an unsaved device with m_id 0 yields its temporary id as text.
	@Override
	public String getIDString()
	{
		return String.valueOf(getID());
	}

	@Override
	public void setIDString(String newID)
	{
		// Integer.valueOf throws NumberFormatException on non-numeric text such as "12a". A parsed
		// value goes through setID, so untracking, the flag update and tracking all run as for a
		// numeric call.
		this.setID(Integer.valueOf(newID));
	}
	/**
	(256 chars)
	* @return String stored in Database
	*/
	public String getAccelImageOverwrite()
	{return m_accelImageOverwrite;}

	/**
	(256 chars)
	* @param newValue to store in database
	*/
	public void setAccelImageOverwrite(String newValue)
	{
		// Truncate the value if it is too long
    	if  (newValue != null)
    	{
    		// Truncation happens before checkModified. A 300-character value is stored and
    		// compared as its first 256 characters, so sending the same 300 characters again
    		// compares equal to what is held.
    		if (newValue.length() > 256)
    		{
    			newValue = newValue.substring(0, 256);
    		}
    	}
		
		// The flag is worked out against the old value, which is why this line comes before the
		// assignment. Reversing the two lines would compare the new value with itself.
		m_accelImageOverwriteModified = checkModified(m_accelImageOverwrite, newValue, m_accelImageOverwriteModified);
		m_accelImageOverwrite = newValue;
	}

	/**
	(255 chars)
	* @return String stored in Database
	*/
	public String getAlertMessage()
	{return m_alertMessage;}

	/**
	(255 chars)
	* @param newValue to store in database
	*/
	public void setAlertMessage(String newValue)
	{
		// Truncate the value if it is too long
    	if  (newValue != null)
    	{
    		// The limit here is 255, one less than the accelerometer image column, so a
    		// 255-character message is kept whole.
    		if (newValue.length() > 255)
    		{
    			newValue = newValue.substring(0, 255);
    		}
    	}
		
		m_alertMessageModified = checkModified(m_alertMessage, newValue, m_alertMessageModified);
		m_alertMessage = newValue;
	}

	/**
	
	* @return boolean value stored in database
	*/
	public boolean getAutoRelease()
	{return m_autoRelease;}

	/**
	
	* @param newValue to store in database
	*/
	public void setAutoRelease(boolean newValue)
	{
		// Boolean columns need no truncation; the primitive goes straight into checkModified
		// together with the old value and the current flag.
		m_autoReleaseModified = checkModified(m_autoRelease, newValue, m_autoReleaseModified);
		m_autoRelease = newValue;
	}

	/**
	
	* @return int value stored in database
	*/
	public int getBacklightActiveState()
	{return m_backlightActiveState;}


	// Int state column. Any int is accepted and later sent under the key BacklightActiveState.
	public void setBacklightActiveState(int newValue)
	{
		m_backlightActiveStateModified = checkModified(m_backlightActiveState, newValue, m_backlightActiveStateModified);
		m_backlightActiveState = newValue;
	}

	public double getBacklightDetectVoltage()
	{
		return m_backlightDetectVoltage;
	}

	// Double column. Old and new values are passed to checkModified as they are, so whether a tiny
	// rounding difference counts as a change is decided there.
	public void setBacklightDetectVoltage(double newValue)
	{
		m_backlightDetectVoltageModified = checkModified(m_backlightDetectVoltage, newValue, m_backlightDetectVoltageModified);
		m_backlightDetectVoltage = newValue;
	}

	public int getBattconnectToPowerpressInMilliseconds()
	{
		return m_battconnectToPowerpressInMilliseconds;
	}

	// Int timing column sent as BattconnectToPowerpressInMilliseconds. No range check is applied.
	public void setBattconnectToPowerpressInMilliseconds(int newValue)
	{
		m_battconnectToPowerpressInMillisecondsModified = checkModified(m_battconnectToPowerpressInMilliseconds, newValue, m_battconnectToPowerpressInMillisecondsModified);
		m_battconnectToPowerpressInMilliseconds = newValue;
	}

	// Getter and setter use the ID spelling while the field is m_bentoId. The network key is
	// BentoID.
	public int getBentoID()
	{
		return m_bentoId;
	}

	public void setBentoID(int newValue)
	{
		m_bentoIdModified = checkModified(m_bentoId, newValue, m_bentoIdModified);
		m_bentoId = newValue;
	}

	public String getBrewVersion()
	{
		return m_brewVersion;
	}

	public void setBrewVersion(String newValue)
	{
		// Values longer than 32 characters are cut to their first 32 before the flag is computed.
		if (newValue != null && newValue.length() > 32) {
			newValue = newValue.substring(0, 32);
		}
		m_brewVersionModified = checkModified(m_brewVersion, newValue, m_brewVersionModified);
		m_brewVersion = newValue;
	}

	public int getClosedActiveState()
	{
		return m_closedActiveState;
	}

	// Sent under ClosedActiveState whenever its flag is set. The setter accepts any int.
	public void setClosedActiveState(int newValue)
	{
		m_closedActiveStateModified = checkModified(m_closedActiveState, newValue, m_closedActiveStateModified);
		m_closedActiveState = newValue;
	}

	// Returns a clone, so a caller that changes the returned Date cannot alter this device without
	// going through a setter. A null column stays null.
	public Date getCreatedAt()
	{
		if (m_createdAt != null) {
			return (Date) m_createdAt.clone();
		} else {
			return null;
		}
	}

	// Stamps the current time through the Date setter, so the flag is updated as for any other
	// value.
	public void setCreatedAt()
	{
		setCreatedAt(new Date((new java.util.Date()).getTime()));
	}

	// Null when the column is null; otherwise java.sql.Date.toString, which gives only the date
	// part.
	public String getCreatedAtString()
	{
		if (m_createdAt == null) {
			return null;
		}
		return m_createdAt.toString();
	}

	// Stores the given Date object itself, not a copy. fromDevice clones before calling, but a
	// caller that later mutates its own Date changes this column without the flag noticing.
	public void setCreatedAt(Date newValue)
	{
		m_createdAtModified = checkModified(m_createdAt, newValue, m_createdAtModified);
		m_createdAt = newValue;
	}

	public String getDetailedStatus()
	{
		return m_detailedStatus;
	}

	public void setDetailedStatus(String newValue)
	{
		// Detailed status is limited to 200 characters, so a 250-character text keeps its first
		// 200.
		if (newValue != null && newValue.length() > 200) {
			newValue = newValue.substring(0, 200);
		}
		m_detailedStatusModified = checkModified(m_detailedStatus, newValue, m_detailedStatusModified);
		m_detailedStatus = newValue;
	}

	/**
	 * Get ID of associated {@link DeviceAssociation}.
	 * 
	 * @return ID of associated {@link DeviceAssociation}.
	 */
	public int getDeviceAssociationWID()
	{
		// Prefers the resolved object's own id over the stored one. If the linked
		// DeviceAssociation's id changes after linking, this getter reports the new value while
		// m_deviceAssociationWid still holds the old one.
		if (m_deviceAssociation != null) {
			return m_deviceAssociation.getID();
		} else {
			return m_deviceAssociationWid;
		}
	}

	/**
	 * Set ID of associated {@link DeviceAssociation}.
	 * 
	 * @param newValue
	 *        New ID of associated {@link DeviceAssociation}.
	 * 
	 * @see DeviceAssociation
	 */
	public void setDeviceAssociationWID(int newValue)
	{
		// Looks the id up among the objects already held by this DataAccess. The result decides
		// below whether the device links directly or waits in the pending table.
		DeviceAssociation newObj = m_dataAccess.findObject(DeviceAssociation.class, newValue);
		// checkModified is skipped only when a positive id replaces a negative stored id and the
		// lookup returns the object already linked. For example, stored -3 linked to A and a new
		// value 17 that also finds A leave the flag as it was. Every other combination goes
		// through checkModified.
		if (((newValue > 0) && (m_deviceAssociationWid < 0) && (newObj == m_deviceAssociation))
			== false) {
			m_deviceAssociationWidModified = checkModified(m_deviceAssociationWid, newValue, m_deviceAssociationWidModified);
		}
		// Detaches from the old object only when the link really moves, so setting the same id
		// twice does not remove and re-add this device in the association's reverse list.
		if (m_deviceAssociation != null && m_deviceAssociation != newObj) {
			m_deviceAssociation.removeRefDevice(this);
		}
		// When the id changes, any pending entry under the old id is dropped first. For example,
		// moving from 5 to 9 removes this device from the set waiting on 5.
		if (newValue != m_deviceAssociationWid) {
			// remove current unloaded reference
			removeUnloadedDeviceAssociationRef(m_deviceAssociationWid);
		}
		// A found object records this device in its reverse list, and any pending entry under the
		// new id is cleared. Otherwise the device is parked under the new id, which for 0 only
		// nulls the object field.
		if (newObj != null) {
			newObj.addRefDevice(this);
			removeUnloadedDeviceAssociationRef(newValue);
		} else {
			// add new unloaded reference
			addUnloadedDeviceAssociationRef(newValue);
		}
		// Object and id are stored last. On the unresolved path addUnloadedDeviceAssociationRef
		// has already nulled m_deviceAssociation, so this line matters only when newObj was found.
		m_deviceAssociation = newObj;
		m_deviceAssociationWid = newValue;
	}

	/**
	 * Get associated {@link DeviceAssociation}.
	 * 
	 * @return Associated {@link DeviceAssociation}.
	 * 
	 * @see DeviceAssociation
	 */
	public DeviceAssociation getDeviceAssociation()
	{
		// Both branches return the field, and no lookup is attempted. An id whose object is not
		// loaded therefore gives null until trackReferences or
		// getAndClearUnloadedDeviceAssociationRefs fills it.
		if (m_deviceAssociation != null) {
			return m_deviceAssociation;
		} else {
			return null;
		}
	}

	/**
	 * Set associated {@link DeviceAssociation}.
	 * 
	 * @param newValue
	 *        New associated {@link DeviceAssociation}.
	 * 
	 * @see DeviceAssociation
	 */
	public void setDeviceAssociation(DeviceAssociation newValue)
	{
		// A null argument becomes id 0, which unlinks the device; the pending-table call below
		// returns early for 0.
		int newID;
		if (newValue != null) {
			newID = newValue.getID();
		} else {
			newID = 0;
		}
		// Same flag rule as setDeviceAssociationWID, with the passed object in place of the
		// looked-up one.
		if (((newID > 0) && (m_deviceAssociationWid < 0) && (newValue == m_deviceAssociation))
			== false) {
			m_deviceAssociationWidModified = checkModified(m_deviceAssociationWid, newID, m_deviceAssociationWidModified);
		}
		if (m_deviceAssociation != null && m_deviceAssociation != newValue) {
			m_deviceAssociation.removeRefDevice(this);
		}
		// The pending entry for the old id is removed only if the id changes. Linking a different
		// object with the same id keeps the existing entry, and the calls below then settle it.
		if (m_deviceAssociationWid != newID) {
			// remove current unloaded reference
			removeUnloadedDeviceAssociationRef(m_deviceAssociationWid);
		}
		// The id is stored before the pending-table calls. Those calls take newID as their
		// argument, so the order does not change what they do.
		m_deviceAssociationWid = newID;
		if (newValue != null) {
			newValue.addRefDevice(this);
			removeUnloadedDeviceAssociationRef(newID);
		} else {
			// add new unloaded reference
			addUnloadedDeviceAssociationRef(newID);
		}
		m_deviceAssociation = newValue;
	}

	// Package-private so that other model classes can park a device. It nulls the cached object
	// first, so even an early return leaves the link unresolved.
	void addUnloadedDeviceAssociationRef(int refDeviceAssociationID)
	{
		m_deviceAssociation = null;
		// 0 means no association, so nothing is parked.
		if (refDeviceAssociationID == 0) {
			return;
		}
		// Copies never enter the shared table; only the primary object waits for the association
		// to load.
		if (isPrimaryObject() == false) {
			return;
		}
		// The lock is the Device class itself. It is shared by every device and every DataAccess
		// across all of these pending tables, including the getAndClear methods.
		synchronized (Device.class)
		{
			// The map is created on first use and set back to null once it empties, so a null map
			// simply means no device is waiting.
			if (m_dataAccess.s_DeviceUnloadedDeviceAssociationRefs == null) {
				m_dataAccess.s_DeviceUnloadedDeviceAssociationRefs = new HashMap<>();
			}
			if (m_dataAccess.s_DeviceUnloadedDeviceAssociationRefs.containsKey(refDeviceAssociationID) == false) {
				m_dataAccess.s_DeviceUnloadedDeviceAssociationRefs.put(refDeviceAssociationID, new LinkedHashSet<Device>());
			}
			// A LinkedHashSet is used, so parking the same device twice under one id leaves a
			// single entry, and iteration follows insertion order.
			m_dataAccess.s_DeviceUnloadedDeviceAssociationRefs.get(refDeviceAssociationID).add(this);
		}
	}

	// Removes this device from the set waiting on the given id, then prunes an empty set and an
	// empty map. An id of 0 and an absent table are ignored.
	private void removeUnloadedDeviceAssociationRef(int refDeviceAssociationID)
	{
		if (refDeviceAssociationID == 0) {
			return;
		}
		// Unlocked early exit. The null test is repeated inside the lock because another thread
		// may empty the table between the two checks.
		if (m_dataAccess.s_DeviceUnloadedDeviceAssociationRefs == null) {
			return;
		}
		synchronized (Device.class)
		{
			if (m_dataAccess.s_DeviceUnloadedDeviceAssociationRefs != null && m_dataAccess.s_DeviceUnloadedDeviceAssociationRefs.containsKey(refDeviceAssociationID)) {
				m_dataAccess.s_DeviceUnloadedDeviceAssociationRefs.get(refDeviceAssociationID).remove(this);
				// An id with no waiting devices loses its entry, and the table goes back to null
				// when the last id is gone.
				if (m_dataAccess.s_DeviceUnloadedDeviceAssociationRefs.get(refDeviceAssociationID).isEmpty()) {
					m_dataAccess.s_DeviceUnloadedDeviceAssociationRefs.remove(Integer.valueOf(refDeviceAssociationID));
				}
				if (m_dataAccess.s_DeviceUnloadedDeviceAssociationRefs.isEmpty()) {
					m_dataAccess.s_DeviceUnloadedDeviceAssociationRefs = null;
				}
			}
		}
	}

	// Called with a freshly loaded association. It takes every device parked under that id, points
	// each one at the association and returns them. trackReferences in this class uses the
	// matching methods of the referring types the same way.
	static Collection<Device> getAndClearUnloadedDeviceAssociationRefs(DeviceAssociation loadedDeviceAssociation)
	{
		int loadedDeviceAssociationID = loadedDeviceAssociation.getID();
		DataAccess dataAccess = loadedDeviceAssociation.getDataAccess();
		synchronized (Device.class)
		{
			// Returns a new empty set when nothing waits, so callers can loop over the result
			// without a null check.
			if (dataAccess.s_DeviceUnloadedDeviceAssociationRefs == null || dataAccess.s_DeviceUnloadedDeviceAssociationRefs.containsKey(loadedDeviceAssociationID) == false) {
				return new LinkedHashSet<Device>();
			}
			// Removing the entry hands the set to the caller, so later removeUnloaded calls for
			// this id find nothing to change.
			Set<Device> refDevices = dataAccess.s_DeviceUnloadedDeviceAssociationRefs.remove(Integer.valueOf(loadedDeviceAssociationID));
			if (dataAccess.s_DeviceUnloadedDeviceAssociationRefs.isEmpty()) {
				dataAccess.s_DeviceUnloadedDeviceAssociationRefs = null;
			}
			// Writes the object field directly. The id field, the flag and the association's
			// reverse list are not touched here.
			for (Device currDevice: refDevices)
			{
				currDevice.m_deviceAssociation = loadedDeviceAssociation;
			}
			// The returned set is no longer referenced by the table, so the caller may keep or
			// change it freely.
			return refDevices;
		}
	}

	public int getDeviceCategory()
	{
		return m_deviceCategory;
	}

	public void setDeviceCategory(int newValue)
	{
		m_deviceCategoryModified = checkModified(m_deviceCategory, newValue, m_deviceCategoryModified);
		m_deviceCategory = newValue;
	}

	public String getDeviceComm()
	{
		return m_deviceComm;
	}

	public void setDeviceComm(String newValue)
	{
		if (newValue != null && newValue.length() > 10) {
			newValue = newValue.substring(0, 10);
		}
		m_deviceCommModified = checkModified(m_deviceComm, newValue, m_deviceCommModified);
		m_deviceComm = newValue;
	}

	public String getDeviceEsnDec()
	{
		return m_deviceEsnDec;
	}

	public void setDeviceEsnDec(String newValue)
	{
		if (newValue != null && newValue.length() > 256) {
			newValue = newValue.substring(0, 256);
		}
		m_deviceEsnDecModified = checkModified(m_deviceEsnDec, newValue, m_deviceEsnDecModified);
		m_deviceEsnDec = newValue;
	}

	public String getDeviceEsnHex()
	{
		return m_deviceEsnHex;
	}

	public void setDeviceEsnHex(String newValue)
	{
		if (newValue != null && newValue.length() > 256) {
			newValue = newValue.substring(0, 256);
		}
		m_deviceEsnHexModified = checkModified(m_deviceEsnHex, newValue, m_deviceEsnHexModified);
		m_deviceEsnHex = newValue;
	}

	public int getDeviceReservationPolicyID()
	{
		return m_deviceReservationPolicyId;
	}

	public void setDeviceReservationPolicyID(int newValue)
	{
		m_deviceReservationPolicyIdModified = checkModified(m_deviceReservationPolicyId, newValue, m_deviceReservationPolicyIdModified);
		m_deviceReservationPolicyId = newValue;
	}

	public String getDeviceStatus()
	{
		return m_deviceStatus;
	}

	public void setDeviceStatus(String newValue)
	{
		if (newValue != null && newValue.length() > 32) {
			newValue = newValue.substring(0, 32);
		}
		m_deviceStatusModified = checkModified(m_deviceStatus, newValue, m_deviceStatusModified);
		m_deviceStatus = newValue;
	}

	/**
	 * Get ID of associated {@link DeviceType}.
	 * 
	 * @return ID of associated {@link DeviceType}.
	 */
	public int getDeviceTypeID()
	{
		// Returns the linked DeviceType's id when resolved, otherwise m_deviceTypeId. The two can
		// differ if the linked object's id changes later.
		if (m_deviceType != null) {
			return m_deviceType.getID();
		} else {
			return m_deviceTypeId;
		}
	}

	/**
	 * Set ID of associated {@link DeviceType}.
	 * 
	 * @param newValue
	 *        New ID of associated {@link DeviceType}.
	 * 
	 * @see DeviceType
	 */
	public void setDeviceTypeID(int newValue)
	{
		// Lookup in this DataAccess. A null result leads to parking the device under newValue
		// further down.
		DeviceType newObj = m_dataAccess.findObject(DeviceType.class, newValue);
		// Same skip rule as for the association: a positive new id, a negative stored id and the
		// same resolved object leave the flag unchanged.
		if (((newValue > 0) && (m_deviceTypeId < 0) && (newObj == m_deviceType))
			== false) {
			m_deviceTypeIdModified = checkModified(m_deviceTypeId, newValue, m_deviceTypeIdModified);
		}
		// removeRefDevice on DeviceType runs only when the link moves to a different object or to
		// none.
		if (m_deviceType != null && m_deviceType != newObj) {
			m_deviceType.removeRefDevice(this);
		}
		// A change of id clears this device from the set waiting on the old type id before the new
		// state is registered.
		if (newValue != m_deviceTypeId) {
			// remove current unloaded reference
			removeUnloadedDeviceTypeRef(m_deviceTypeId);
		}
		// A found type registers this device in its reverse list; a missing one gets a pending
		// entry keyed by newValue.
		if (newObj != null) {
			newObj.addRefDevice(this);
			removeUnloadedDeviceTypeRef(newValue);
		} else {
			// add new unloaded reference
			addUnloadedDeviceTypeRef(newValue);
		}
		// Stored after the bookkeeping. On the unresolved path addUnloadedDeviceTypeRef has
		// already nulled m_deviceType.
		m_deviceType = newObj;
		m_deviceTypeId = newValue;
	}

	/**
	 * Get associated {@link DeviceType}.
	 * 
	 * @return Associated {@link DeviceType}.
	 * 
	 * @see DeviceType
	 */
	public DeviceType getDeviceType()
	{
		// Returns the cached type only and never triggers a lookup.
		if (m_deviceType != null) {
			return m_deviceType;
		} else {
			return null;
		}
	}

	/**
	 * Set associated {@link DeviceType}.
	 * 
	 * @param newValue
	 *        New associated {@link DeviceType}.
	 * 
	 * @see DeviceType
	 */
	public void setDeviceType(DeviceType newValue)
	{
		// Null maps to 0, so clearing the type also leaves no pending entry.
		int newID;
		if (newValue != null) {
			newID = newValue.getID();
		} else {
			newID = 0;
		}
		// Flag rule mirrors setDeviceTypeID, but compares the passed object with the cached one.
		if (((newID > 0) && (m_deviceTypeId < 0) && (newValue == m_deviceType))
			== false) {
			m_deviceTypeIdModified = checkModified(m_deviceTypeId, newID, m_deviceTypeIdModified);
		}
		if (m_deviceType != null && m_deviceType != newValue) {
			m_deviceType.removeRefDevice(this);
		}
		if (m_deviceTypeId != newID) {
			// remove current unloaded reference
			removeUnloadedDeviceTypeRef(m_deviceTypeId);
		}
		// The id is stored before the reverse-list and pending calls, which read only newID.
		m_deviceTypeId = newID;
		if (newValue != null) {
			newValue.addRefDevice(this);
			removeUnloadedDeviceTypeRef(newID);
		} else {
			// add new unloaded reference
			addUnloadedDeviceTypeRef(newID);
		}
		m_deviceType = newValue;
	}

	// Parks this primary device under refDeviceTypeID in
	// m_dataAccess.s_DeviceUnloadedDeviceTypeRefs. An id of 0 is ignored after the cached type is
	// nulled.
	void addUnloadedDeviceTypeRef(int refDeviceTypeID)
	{
		m_deviceType = null;
		if (refDeviceTypeID == 0) {
			return;
		}
		if (isPrimaryObject() == false) {
			return;
		}
		// Uses the same Device.class lock as the other pending tables, so updates to different
		// tables still wait on one another.
		synchronized (Device.class)
		{
			if (m_dataAccess.s_DeviceUnloadedDeviceTypeRefs == null) {
				m_dataAccess.s_DeviceUnloadedDeviceTypeRefs = new HashMap<>();
			}
			if (m_dataAccess.s_DeviceUnloadedDeviceTypeRefs.containsKey(refDeviceTypeID) == false) {
				m_dataAccess.s_DeviceUnloadedDeviceTypeRefs.put(refDeviceTypeID, new LinkedHashSet<Device>());
			}
			m_dataAccess.s_DeviceUnloadedDeviceTypeRefs.get(refDeviceTypeID).add(this);
		}
	}

	// Drops this device from the DeviceType pending set for the given id. Absent entries are left
	// alone.
	private void removeUnloadedDeviceTypeRef(int refDeviceTypeID)
	{
		if (refDeviceTypeID == 0) {
			return;
		}
		// Unlocked shortcut; the null test is repeated under the lock before the table is changed.
		if (m_dataAccess.s_DeviceUnloadedDeviceTypeRefs == null) {
			return;
		}
		synchronized (Device.class)
		{
			if (m_dataAccess.s_DeviceUnloadedDeviceTypeRefs != null && m_dataAccess.s_DeviceUnloadedDeviceTypeRefs.containsKey(refDeviceTypeID)) {
				m_dataAccess.s_DeviceUnloadedDeviceTypeRefs.get(refDeviceTypeID).remove(this);
				if (m_dataAccess.s_DeviceUnloadedDeviceTypeRefs.get(refDeviceTypeID).isEmpty()) {
					m_dataAccess.s_DeviceUnloadedDeviceTypeRefs.remove(Integer.valueOf(refDeviceTypeID));
				}
				if (m_dataAccess.s_DeviceUnloadedDeviceTypeRefs.isEmpty()) {
					m_dataAccess.s_DeviceUnloadedDeviceTypeRefs = null;
				}
			}
		}
	}

	// Takes the devices waiting on the loaded type's id, points each one at it and returns them,
	// discarding the table once it is empty.
	static Collection<Device> getAndClearUnloadedDeviceTypeRefs(DeviceType loadedDeviceType)
	{
		int loadedDeviceTypeID = loadedDeviceType.getID();
		DataAccess dataAccess = loadedDeviceType.getDataAccess();
		synchronized (Device.class)
		{
			if (dataAccess.s_DeviceUnloadedDeviceTypeRefs == null || dataAccess.s_DeviceUnloadedDeviceTypeRefs.containsKey(loadedDeviceTypeID) == false) {
				return new LinkedHashSet<Device>();
			}
			Set<Device> refDevices = dataAccess.s_DeviceUnloadedDeviceTypeRefs.remove(Integer.valueOf(loadedDeviceTypeID));
			if (dataAccess.s_DeviceUnloadedDeviceTypeRefs.isEmpty()) {
				dataAccess.s_DeviceUnloadedDeviceTypeRefs = null;
			}
			for (Device currDevice: refDevices)
			{
				// Only the object field is set here; registering the devices in the type's reverse
				// list is left to the caller.
				currDevice.m_deviceType = loadedDeviceType;
			}
			return refDevices;
		}
	}

	/**
	 * Get ID of associated {@link Ensemble}.
	 * 
	 * @return ID of associated {@link Ensemble}.
	 */
	public int getEnsembleID()
	{
		// Returns the resolved ensemble's id first and the stored id otherwise.
		if (m_ensemble != null) {
			return m_ensemble.getID();
		} else {
			return m_ensembleId;
		}
	}

	/**
	 * Set ID of associated {@link Ensemble}.
	 * 
	 * @param newValue
	 *        New ID of associated {@link Ensemble}.
	 * 
	 * @see Ensemble
	 */
	public void setEnsembleID(int newValue)
	{
		// The lookup decides between linking now and waiting in s_DeviceUnloadedEnsembleRefs.
		Ensemble newObj = m_dataAccess.findObject(Ensemble.class, newValue);
		// The flag is kept only when a positive id replaces a negative one and both resolve to the
		// same object, e.g. -2 becoming 40 while both find ensemble E.
		if (((newValue > 0) && (m_ensembleId < 0) && (newObj == m_ensemble))
			== false) {
			m_ensembleIdModified = checkModified(m_ensembleId, newValue, m_ensembleIdModified);
		}
		// The old ensemble forgets this device only if it is not the newly resolved one.
		if (m_ensemble != null && m_ensemble != newObj) {
			m_ensemble.removeRefDevice(this);
		}
		if (newValue != m_ensembleId) {
			// remove current unloaded reference
			removeUnloadedEnsembleRef(m_ensembleId);
		}
		// A found ensemble gets this device in its reverse list and clears the pending entry under
		// newValue; otherwise the device is parked under newValue.
		if (newObj != null) {
			newObj.addRefDevice(this);
			removeUnloadedEnsembleRef(newValue);
		} else {
			// add new unloaded reference
			addUnloadedEnsembleRef(newValue);
		}
		m_ensemble = newObj;
		m_ensembleId = newValue;
	}

	/**
	 * Get associated {@link Ensemble}.
	 * 
	 * @return Associated {@link Ensemble}.
	 * 
	 * @see Ensemble
	 */
	public Ensemble getEnsemble()
	{
		// No lookup happens here, so this stays null until the ensemble is resolved.
		if (m_ensemble != null) {
			return m_ensemble;
		} else {
			return null;
		}
	}

	/**
	 * Set associated {@link Ensemble}.
	 * 
	 * @param newValue
	 *        New associated {@link Ensemble}.
	 * 
	 * @see Ensemble
	 */
	public void setEnsemble(Ensemble newValue)
	{
		// A null ensemble becomes id 0, which leaves the device with no link and no pending entry.
		int newID;
		if (newValue != null) {
			newID = newValue.getID();
		} else {
			newID = 0;
		}
		if (((newID > 0) && (m_ensembleId < 0) && (newValue == m_ensemble))
			== false) {
			m_ensembleIdModified = checkModified(m_ensembleId, newID, m_ensembleIdModified);
		}
		if (m_ensemble != null && m_ensemble != newValue) {
			m_ensemble.removeRefDevice(this);
		}
		// The old pending entry is removed only when the id changes.
		if (m_ensembleId != newID) {
			// remove current unloaded reference
			removeUnloadedEnsembleRef(m_ensembleId);
		}
		m_ensembleId = newID;
		if (newValue != null) {
			newValue.addRefDevice(this);
			removeUnloadedEnsembleRef(newID);
		} else {
			// add new unloaded reference
			addUnloadedEnsembleRef(newID);
		}
		m_ensemble = newValue;
	}

	// Parks this primary device until the ensemble with refEnsembleID loads. An id of 0 parks
	// nothing.
	void addUnloadedEnsembleRef(int refEnsembleID)
	{
		m_ensemble = null;
		if (refEnsembleID == 0) {
			return;
		}
		if (isPrimaryObject() == false) {
			return;
		}
		synchronized (Device.class)
		{
			if (m_dataAccess.s_DeviceUnloadedEnsembleRefs == null) {
				m_dataAccess.s_DeviceUnloadedEnsembleRefs = new HashMap<>();
			}
			if (m_dataAccess.s_DeviceUnloadedEnsembleRefs.containsKey(refEnsembleID) == false) {
				m_dataAccess.s_DeviceUnloadedEnsembleRefs.put(refEnsembleID, new LinkedHashSet<Device>());
			}
			m_dataAccess.s_DeviceUnloadedEnsembleRefs.get(refEnsembleID).add(this);
		}
	}

	// Undoes addUnloadedEnsembleRef for one id and prunes empty sets and the empty table.
	private void removeUnloadedEnsembleRef(int refEnsembleID)
	{
		if (refEnsembleID == 0) {
			return;
		}
		if (m_dataAccess.s_DeviceUnloadedEnsembleRefs == null) {
			return;
		}
		synchronized (Device.class)
		{
			if (m_dataAccess.s_DeviceUnloadedEnsembleRefs != null && m_dataAccess.s_DeviceUnloadedEnsembleRefs.containsKey(refEnsembleID)) {
				m_dataAccess.s_DeviceUnloadedEnsembleRefs.get(refEnsembleID).remove(this);
				if (m_dataAccess.s_DeviceUnloadedEnsembleRefs.get(refEnsembleID).isEmpty()) {
					m_dataAccess.s_DeviceUnloadedEnsembleRefs.remove(Integer.valueOf(refEnsembleID));
				}
				if (m_dataAccess.s_DeviceUnloadedEnsembleRefs.isEmpty()) {
					m_dataAccess.s_DeviceUnloadedEnsembleRefs = null;
				}
			}
		}
	}

	// Drains the devices waiting on the loaded ensemble and points each one at it; returns an
	// empty set when none waited.
	static Collection<Device> getAndClearUnloadedEnsembleRefs(Ensemble loadedEnsemble)
	{
		int loadedEnsembleID = loadedEnsemble.getID();
		DataAccess dataAccess = loadedEnsemble.getDataAccess();
		synchronized (Device.class)
		{
			if (dataAccess.s_DeviceUnloadedEnsembleRefs == null || dataAccess.s_DeviceUnloadedEnsembleRefs.containsKey(loadedEnsembleID) == false) {
				return new LinkedHashSet<Device>();
			}
			Set<Device> refDevices = dataAccess.s_DeviceUnloadedEnsembleRefs.remove(Integer.valueOf(loadedEnsembleID));
			if (dataAccess.s_DeviceUnloadedEnsembleRefs.isEmpty()) {
				dataAccess.s_DeviceUnloadedEnsembleRefs = null;
			}
			for (Device currDevice: refDevices)
			{
				// Direct field write, so no flag change and no addRefDevice call on the ensemble.
				currDevice.m_ensemble = loadedEnsemble;
			}
			return refDevices;
		}
	}

	// Public Getter/Setter

	// Font Image Header (SID)
	public String getFontImageHeaderSID() {
		// Prefers the resolved header's string id; otherwise returns the stored sid, which may be
		// null.
		if (m_fontImageHeader != null)
			return m_fontImageHeader.getID();
		return m_fontImageHeaderSid;
	}

	// Font Image Header (SID)
	public void setFontImageHeaderSID(String newValue) {
		// Lookup by string sid in this DataAccess. The result chooses between linking now and
		// waiting in the font header pending table.
		ImageHeader newObj = m_dataAccess.findObject(ImageHeader.class,
				newValue);
		// The flag is left alone only when newValue is non-empty, the stored sid is null or empty,
		// and the lookup returns the header already linked, as when a header was linked before its
		// sid was known. Every other case, including a null newValue, goes through checkModified.
		if ((newValue == null) || (newValue.length() <= 0)
				|| ((m_fontImageHeaderSid != null)
						&& m_fontImageHeaderSid.length() != 0)
				|| (newObj == null) || (newObj != m_fontImageHeader))
			m_fontImageHeaderSidModified = checkModified(m_fontImageHeaderSid,
					newValue, m_fontImageHeaderSidModified);
		// Uses the font-specific hooks on ImageHeader, so this removal does not touch the ufont
		// link even when both links point at one header.
		if ((m_fontImageHeader != null) && (m_fontImageHeader != newObj)) {
			m_fontImageHeader.removeRefFontDevice(this);
		}
		// The sids are compared by reference. An equal text held in a different String object
		// still clears the old pending entry, and the add below restores it when the header is not
		// loaded.
		if (newValue != m_fontImageHeaderSid)
			removeUnloadedFontImageHeaderRef(m_fontImageHeaderSid);
		// A found header records this device. Otherwise the device waits under newValue; a null
		// newValue parks nothing.
		if (newObj != null) {
			newObj.addRefFontDevice(this);
			removeUnloadedFontImageHeaderRef(newValue);
		} else {
			addUnloadedFontImageHeaderRef(newValue);
		}
		m_fontImageHeader = newObj;
		m_fontImageHeaderSid = newValue;
	}

	// Font Image Header (SID)
	public ImageHeader getFontImageHeader() {
		if (m_fontImageHeader != null)
			return m_fontImageHeader;
		return null;
	}

	// Font Image Header (SID)
	public void setFontImageHeader(ImageHeader newValue) {
		// A null header gives a null sid, not an empty string.
		String newID;
		if (newValue != null) {
			newID = newValue.getID();
		} else {
			newID = null;
		}
		// Same rule as setFontImageHeaderSID without a separate null-object test; a null header
		// already fails the first clause through its null id.
		if ((newID == null) || (newID.length() <= 0)
				|| ((m_fontImageHeaderSid != null)
						&& m_fontImageHeaderSid.length() != 0)
				|| (newValue != m_fontImageHeader))
			m_fontImageHeaderSidModified = checkModified(m_fontImageHeaderSid,
					newID, m_fontImageHeaderSidModified);
		if ((m_fontImageHeader != null) && (m_fontImageHeader != newValue)) {
			m_fontImageHeader.removeRefFontDevice(this);
		}
		// Reference comparison again, so an equal but distinct String removes the old pending
		// entry, which the call below puts back when needed.
		if (m_fontImageHeaderSid != newID)
			removeUnloadedFontImageHeaderRef(m_fontImageHeaderSid);
		// The sid is stored before the reverse-list and pending calls, which use newID directly.
		m_fontImageHeaderSid = newID;
		if (newValue != null) {
			newValue.addRefFontDevice(this);
			removeUnloadedFontImageHeaderRef(newID);
		} else {
			addUnloadedFontImageHeaderRef(newID);
		}
		m_fontImageHeader = newValue;
	}

	// String-keyed counterpart of the int pending methods. Only null means no reference, so an
	// empty sid is parked like any other key.
	void addUnloadedFontImageHeaderRef(String refImageHeaderID) {
		m_fontImageHeader = null;
		if (refImageHeaderID == null)
			return;
		if (!(this.isPrimaryObject()))
			return;
		// Shares the Device.class lock with the int-keyed tables.
		synchronized (Device.class) {
			if (m_dataAccess.s_DeviceUnloadedFontImageHeaderRefs == null) {
				m_dataAccess.s_DeviceUnloadedFontImageHeaderRefs = new HashMap<String, Set<Device>>();
			}
			if (!m_dataAccess.s_DeviceUnloadedFontImageHeaderRefs
					.containsKey(refImageHeaderID)) {
				m_dataAccess.s_DeviceUnloadedFontImageHeaderRefs.put(
						refImageHeaderID, new LinkedHashSet<Device>());
			}
			m_dataAccess.s_DeviceUnloadedFontImageHeaderRefs.get(
					refImageHeaderID).add(this);
		}
	}

	// Removes this device from the set waiting on a font header sid; null is ignored.
	private void removeUnloadedFontImageHeaderRef(String refImageHeaderID) {
		if (refImageHeaderID == null)
			return;
		if (m_dataAccess.s_DeviceUnloadedFontImageHeaderRefs == null) {
			return;
		}
		synchronized (Device.class) {
			if ((m_dataAccess.s_DeviceUnloadedFontImageHeaderRefs != null)
					&& m_dataAccess.s_DeviceUnloadedFontImageHeaderRefs
							.containsKey(refImageHeaderID)) {
				m_dataAccess.s_DeviceUnloadedFontImageHeaderRefs.get(
						refImageHeaderID).remove(this);
				if (m_dataAccess.s_DeviceUnloadedFontImageHeaderRefs.get(
						refImageHeaderID).isEmpty()) {
					m_dataAccess.s_DeviceUnloadedFontImageHeaderRefs
							.remove(refImageHeaderID);
				}
				if (m_dataAccess.s_DeviceUnloadedFontImageHeaderRefs
						.isEmpty()) {
					m_dataAccess.s_DeviceUnloadedFontImageHeaderRefs = null;
				}
			}
		}
	}

	// Drains the devices waiting on the loaded header's sid, for the font role only. The ufont
	// role has its own table and drain method.
	static Collection<Device> getAndClearUnloadedFontImageHeaderRefs(
			ImageHeader loadedImageHeader) {
		String loadedImageHeaderID = loadedImageHeader.getID();
		DataAccess dataAccess = loadedImageHeader.getDataAccess();
		synchronized (Device.class) {
			if ((dataAccess.s_DeviceUnloadedFontImageHeaderRefs == null)
					|| !dataAccess.s_DeviceUnloadedFontImageHeaderRefs
							.containsKey(loadedImageHeaderID)) {
				return new LinkedHashSet<Device>();
			}
			Set<Device> refDevices = dataAccess.s_DeviceUnloadedFontImageHeaderRefs
					.remove(loadedImageHeaderID);
			if (dataAccess.s_DeviceUnloadedFontImageHeaderRefs.isEmpty()) {
				dataAccess.s_DeviceUnloadedFontImageHeaderRefs = null;
			}
			for (Device currDevice : refDevices) {
				// Sets only the font header field; the sid and the flag stay as they were.
				currDevice.m_fontImageHeader = loadedImageHeader;
			}
			return refDevices;
		}
	}

	// fw_version
	public int getFwVersion() {
		return m_fwVersion;
	}

	// fw_version
	public void setFwVersion(int newValue) {
		// Int firmware column sent as FwVersion. No parsing or range check is applied.
		m_fwVersionModified = checkModified(m_fwVersion, newValue,
				m_fwVersionModified);
		m_fwVersion = newValue;
	}

	// global_id
	public String getGlobalID() {
		return m_globalId;
	}

	// global_id
	public void setGlobalID(String newValue) {
		// The global id is cut to 128 characters before the flag is computed.
		if ((newValue != null) && (newValue.length() > 128))
			newValue = newValue.substring(0, 128);
		m_globalIdModified = checkModified(m_globalId, newValue,
				m_globalIdModified);
		m_globalId = newValue;
	}

	// hardware_configuration
	public String getHardwareConfiguration() {
		return m_hardwareConfiguration;
	}

	// hardware_configuration
	public void setHardwareConfiguration(String newValue) {
		// Up to 1024 characters are kept, and anything beyond is dropped without notice.
		if ((newValue != null) && (newValue.length() > 1024))
			newValue = newValue.substring(0, 1024);
		m_hardwareConfigurationModified = checkModified(
				m_hardwareConfiguration, newValue, m_hardwareConfigurationModified);
		m_hardwareConfiguration = newValue;
	}

	// hardware_rev
	public String getHardwareRev() {
		return m_hardwareRev;
	}

	// hardware_rev
	public void setHardwareRev(String newValue) {
		// Only two characters are kept, so "A12" becomes "A1" before comparison and storage.
		if ((newValue != null) && (newValue.length() > 2))
			newValue = newValue.substring(0, 2);
		m_hardwareRevModified = checkModified(m_hardwareRev, newValue,
				m_hardwareRevModified);
		m_hardwareRev = newValue;
	}

	// html5_config_state
	public int getHtml5ConfigState() {
		return m_html5ConfigState;
	}

	// html5_config_state
	public void setHtml5ConfigState(int newValue) {
		// Int state sent as Html5ConfigState.
		m_html5ConfigStateModified = checkModified(m_html5ConfigState, newValue,
				m_html5ConfigStateModified);
		m_html5ConfigState = newValue;
	}

	// hybrid_key_exclusions
	public String getHybridKeyExclusions() {
		return m_hybridKeyExclusions;
	}

	// hybrid_key_exclusions
	public void setHybridKeyExclusions(String newValue) {
		// Same 1024-character limit as the hardware configuration.
		if ((newValue != null) && (newValue.length() > 1024))
			newValue = newValue.substring(0, 1024);
		m_hybridKeyExclusionsModified = checkModified(m_hybridKeyExclusions,
				newValue, m_hybridKeyExclusionsModified);
		m_hybridKeyExclusions = newValue;
	}

	@Override
	public int getObjectID() {
		// Delegates to getID, so it too returns the temporary id while no saved id exists.
		return getID();
	}

	@Override
	public void setObjectID(int id) {
		// Routes through setID, and so through tracking, the flag update and the id latch.
		setID(id);
	}

	// id
	public int getID() {
		// Only 0 falls back to the temporary id; a negative m_id is returned as it is.
		if (m_id == 0)
			return this.getObjectTempID();
		else
			return m_id;
	}

	// id
	public void setID(int newValue) {
		// Untracks whenever the current id is not positive or differs from the new one. Moving
		// from 0 to 42, or from 42 to 43, removes the object from tracking before it is re-added
		// under the new id, while repeating 42 skips this step.
		if (m_id <= 0 || m_id != newValue)
			unTrackObject();
		// The flag is left alone only when a positive id arrives while the temporary id is
		// negative and no positive id is held yet, e.g. temporary -4, m_id 0, setID(42). Other
		// cases go through checkModified.
		if ((newValue <= 0) || (m_objectTempID >= 0) || (m_id > 0))
			m_idModified = checkModified(m_id, newValue, m_idModified);
		m_id = newValue;
		if (m_id > 0) {
			// The id latch is counted down only for a positive id, so 0 or a negative value
			// releases nothing that waits on it.
			m_objectIDLatch.countDown();
		}
		// trackObject runs after the assignment, so the object is registered under the value just
		// stored.
		trackObject();
	}

	// inactivity_timeout
	public int getInactivityTimeout() {
		return m_inactivityTimeout;
	}

	// inactivity_timeout
	public void setInactivityTimeout(int newValue) {
		m_inactivityTimeoutModified = checkModified(m_inactivityTimeout,
				newValue, m_inactivityTimeoutModified);
		m_inactivityTimeout = newValue;
	}

	// is_InitSecDevIF
	public boolean getInitSecDevIF() {
		return m_initSecDevIF;
	}

	// is_InitSecDevIF
	public void setInitSecDevIF(boolean newValue) {
		// Sent under InitSecDevIF. Unlike its neighbours, the getter has no Is prefix.
		m_initSecDevIFModified = checkModified(m_initSecDevIF, newValue,
				m_initSecDevIFModified);
		m_initSecDevIF = newValue;
	}

	// is_accelerometer
	public boolean getIsAccelerometer() {
		return m_isAccelerometer;
	}

	// is_accelerometer
	public void setIsAccelerometer(boolean newValue) {
		// Boolean column sent as IsAccelerometer.
		m_isAccelerometerModified = checkModified(m_isAccelerometer, newValue,
				m_isAccelerometerModified);
		m_isAccelerometer = newValue;
	}

	// is_backlight
	public boolean getIsBacklight() {
		return m_isBacklight;
	}

	// is_backlight
	public void setIsBacklight(boolean newValue) {
		m_isBacklightModified = checkModified(m_isBacklight, newValue,
				m_isBacklightModified);
		m_isBacklight = newValue;
	}

	// is_batteryControl
	public boolean getIsBatteryControl() {
		return m_isBatteryControl;
	}

	// is_batteryControl
	public void setIsBatteryControl(boolean newValue) {
		// Boolean column sent as IsBatteryControl.
		m_isBatteryControlModified = checkModified(m_isBatteryControl,
				newValue, m_isBatteryControlModified);
		m_isBatteryControl = newValue;
	}

	// is_brew_device
	public boolean getIsBrewDevice() {
		return m_isBrewDevice;
	}

	// is_brew_device
	public void setIsBrewDevice(boolean newValue) {
		m_isBrewDeviceModified = checkModified(m_isBrewDevice, newValue,
				m_isBrewDeviceModified);
		m_isBrewDevice = newValue;
	}

	// is_camera_light
	public boolean getIsCameraLight() {
		return m_isCameraLight;
	}

	// is_camera_light
	public void setIsCameraLight(boolean newValue) {
		m_isCameraLightModified = checkModified(m_isCameraLight, newValue,
				m_isCameraLightModified);
		m_isCameraLight = newValue;
	}

	// is_dataControl
	public boolean getIsDataControl() {
		return m_isDataControl;
	}

	// is_dataControl
	public void setIsDataControl(boolean newValue) {
		m_isDataControlModified = checkModified(m_isDataControl, newValue,
				m_isDataControlModified);
		m_isDataControl = newValue;
	}

	// is_deleted
	@Override
	public boolean getIsDeleted() {
		return m_isDeleted;
	}

	// is_deleted
	public void setIsDeleted(boolean newValue) {
		// isDeleteCascade runs whenever the flag is raised after the update. A later call with an
		// unchanged value therefore repeats it for as long as the flag stays raised.
		m_isDeletedModified = checkModified(m_isDeleted, newValue,
				m_isDeletedModified);
		m_isDeleted = newValue;
		if (m_isDeletedModified) {
			// isDeleteCascade is empty in this class. deleteCascade, which visits the referring
			// objects, is a separate method and is not called from here.
			isDeleteCascade(newValue);
		}
	}

	// is_dual_display
	public boolean getIsDualDisplay() {
		return m_isDualDisplay;
	}

	// is_dual_display
	public void setIsDualDisplay(boolean newValue) {
		m_isDualDisplayModified = checkModified(m_isDualDisplay, newValue,
				m_isDualDisplayModified);
		m_isDualDisplay = newValue;
	}

	// is_first_live_set
	public boolean getIsFirstLiveSet() {
		return m_isFirstLiveSet;
	}

	// is_first_live_set
	public void setIsFirstLiveSet(boolean newValue) {
		m_isFirstLiveSetModified = checkModified(m_isFirstLiveSet, newValue,
				m_isFirstLiveSetModified);
		m_isFirstLiveSet = newValue;
	}

	// is_flip2Control
	public boolean getIsFlip2Control() {
		return m_isFlip2Control;
	}

	// is_flip2Control
	public void setIsFlip2Control(boolean newValue) {
		m_isFlip2ControlModified = checkModified(m_isFlip2Control, newValue,
				m_isFlip2ControlModified);
		m_isFlip2Control = newValue;
	}

	// is_flipControl
	public boolean getIsFlipControl() {
		return m_isFlipControl;
	}

	// is_flipControl
	public void setIsFlipControl(boolean newValue) {
		m_isFlipControlModified = checkModified(m_isFlipControl, newValue,
				m_isFlipControlModified);
		m_isFlipControl = newValue;
	}

	// is_in_production
	public boolean getIsInProduction() {
		return m_isInProduction;
	}

	// is_in_production
	public void setIsInProduction(boolean newValue) {
		m_isInProductionModified = checkModified(m_isInProduction, newValue,
				m_isInProductionModified);
		m_isInProduction = newValue;
	}

	// is_keyLightDetect
	public boolean getIsKeyLightDetect() {
		return m_isKeyLightDetect;
	}

	// is_keyLightDetect
	public void setIsKeyLightDetect(boolean newValue) {
		m_isKeyLightDetectModified = checkModified(m_isKeyLightDetect,
				newValue, m_isKeyLightDetectModified);
		m_isKeyLightDetect = newValue;
	}

	// is_lcd_light_on
	public boolean getIsLcdLightOn() {
		return m_isLcdLightOn;
	}

	// is_lcd_light_on
	public void setIsLcdLightOn(boolean newValue) {
		m_isLcdLightOnModified = checkModified(m_isLcdLightOn, newValue,
				m_isLcdLightOnModified);
		m_isLcdLightOn = newValue;
	}

	// is_phone_power_on
	public boolean getIsPhonePowerOn() {
		return m_isPhonePowerOn;
	}

	// is_phone_power_on
	public void setIsPhonePowerOn(boolean newValue) {
		m_isPhonePowerOnModified = checkModified(m_isPhonePowerOn, newValue,
				m_isPhonePowerOnModified);
		m_isPhonePowerOn = newValue;
	}

	// is_power
	public int getIsPower() {
		return m_isPower;
	}

	// is_power
	public void setIsPower(int newValue) {
		// An int column even though it is named like a flag, so any int is accepted.
		m_isPowerModified = checkModified(m_isPower, newValue, m_isPowerModified);
		m_isPower = newValue;
	}

	// is_powerDetect
	public boolean getIsPowerDetect() {
		return m_isPowerDetect;
	}

	// is_powerDetect
	public void setIsPowerDetect(boolean newValue) {
		m_isPowerDetectModified = checkModified(m_isPowerDetect, newValue,
				m_isPowerDetectModified);
		m_isPowerDetect = newValue;
	}

	// is_rf_switch
	public boolean getIsRfSwitch() {
		return m_isRfSwitch;
	}

	// is_rf_switch
	public void setIsRfSwitch(boolean newValue) {
		m_isRfSwitchModified = checkModified(m_isRfSwitch, newValue,
				m_isRfSwitchModified);
		m_isRfSwitch = newValue;
	}

	// is_shared
	public boolean getIsShared() {
		return m_isShared;
	}

	// is_shared
	public void setIsShared(boolean newValue) {
		m_isSharedModified = checkModified(m_isShared, newValue,
				m_isSharedModified);
		m_isShared = newValue;
	}

	// is_sim_device
	public boolean getIsSimDevice() {
		return m_isSimDevice;
	}

	// is_sim_device
	public void setIsSimDevice(boolean newValue) {
		m_isSimDeviceModified = checkModified(m_isSimDevice, newValue,
				m_isSimDeviceModified);
		m_isSimDevice = newValue;
	}

	// is_sim_switch
	public boolean getIsSimSwitch() {
		return m_isSimSwitch;
	}

	// is_sim_switch
	public void setIsSimSwitch(boolean newValue) {
		m_isSimSwitchModified = checkModified(m_isSimSwitch, newValue,
				m_isSimSwitchModified);
		m_isSimSwitch = newValue;
	}

	// is_simulDisplay
	public boolean getIsSimulDisplay() {
		return m_isSimulDisplay;
	}

	// is_simulDisplay
	public void setIsSimulDisplay(boolean newValue) {
		m_isSimulDisplayModified = checkModified(m_isSimulDisplay, newValue,
				m_isSimulDisplayModified);
		m_isSimulDisplay = newValue;
	}

	// is_software_keypad
	public boolean getIsSoftwareKeypad() {
		return m_isSoftwareKeypad;
	}

	// is_software_keypad
	public void setIsSoftwareKeypad(boolean newValue) {
		m_isSoftwareKeypadModified = checkModified(m_isSoftwareKeypad, newValue,
				m_isSoftwareKeypadModified);
		m_isSoftwareKeypad = newValue;
	}

	// is_tunnel
	public boolean getIsTunnel() {
		return m_isTunnel;
	}

	// is_tunnel
	public void setIsTunnel(boolean newValue) {
		m_isTunnelModified = checkModified(m_isTunnel, newValue,
				m_isTunnelModified);
		m_isTunnel = newValue;
	}

	// is_vcom_enabled
	public boolean getIsVcomEnabled() {
		return m_isVcomEnabled;
	}

	// is_vcom_enabled
	public void setIsVcomEnabled(boolean newValue) {
		m_isVcomEnabledModified = checkModified(m_isVcomEnabled, newValue,
				m_isVcomEnabledModified);
		m_isVcomEnabled = newValue;
	}

	// is_vibrate
	public boolean getIsVibrate() {
		return m_isVibrate;
	}

	// is_vibrate
	public void setIsVibrate(boolean newValue) {
		m_isVibrateModified = checkModified(m_isVibrate, newValue,
				m_isVibrateModified);
		m_isVibrate = newValue;
	}

	// is_vncServer
	public boolean getIsVncServer() {
		return m_isVncServer;
	}

	// is_vncServer
	public void setIsVncServer(boolean newValue) {
		m_isVncServerModified = checkModified(m_isVncServer, newValue,
				m_isVncServerModified);
		m_isVncServer = newValue;
	}

	// is_vusb_enabled
	public boolean getIsVusbEnabled() {
		return m_isVusbEnabled;
	}

	// is_vusb_enabled
	public void setIsVusbEnabled(boolean newValue) {
		m_isVusbEnabledModified = checkModified(m_isVusbEnabled, newValue,
				m_isVusbEnabledModified);
		m_isVusbEnabled = newValue;
	}

	// is_wallControl
	public boolean getIsWallControl() {
		return m_isWallControl;
	}

	// is_wallControl
	public void setIsWallControl(boolean newValue) {
		m_isWallControlModified = checkModified(m_isWallControl, newValue,
				m_isWallControlModified);
		m_isWallControl = newValue;
	}

	// jumper_position
	public int getJumperPosition() {
		return m_jumperPosition;
	}

	// jumper_position
	public void setJumperPosition(int newValue) {
		m_jumperPositionModified = checkModified(m_jumperPosition, newValue,
				m_jumperPositionModified);
		m_jumperPosition = newValue;
	}

	// key_class_id
	public String getKeyClassID() {
		if (m_keyClass != null)
			return m_keyClass.getID();
		return m_keyClassId;
	}

	// key_class_id
	public void setKeyClassID(String newValue) {
		// Looks up the KeyClass by its string id. A null or empty id is also passed to findObject.
		KeyClass newObj = m_dataAccess.findObject(KeyClass.class, newValue);
		// The flag is left unchanged only for a non-empty id arriving when no id was stored and
		// the lookup finds the key class already linked.
		if ((newValue == null) || (newValue.length() <= 0)
				|| ((m_keyClassId != null) && m_keyClassId.length() != 0)
				|| (newObj == null) || (newObj != m_keyClass))
			m_keyClassIdModified = checkModified(m_keyClassId, newValue,
					m_keyClassIdModified);
		// KeyClass has a single reverse hook for devices, unlike the font and ufont pair on
		// ImageHeader.
		if ((m_keyClass != null) && (m_keyClass != newObj)) {
			m_keyClass.removeRefDevice(this);
		}
		// Reference comparison of two Strings. An equal text in a different String object still
		// clears the old pending entry, which the add below restores when the key class is not
		// loaded.
		if (newValue != m_keyClassId)
			removeUnloadedKeyClassRef(m_keyClassId);
		// A loaded key class links directly; otherwise the device waits under newValue, and null
		// waits nowhere.
		if (newObj != null) {
			newObj.addRefDevice(this);
			removeUnloadedKeyClassRef(newValue);
		} else {
			addUnloadedKeyClassRef(newValue);
		}
		// Both fields are stored last, after the bookkeeping above has settled.
		m_keyClass = newObj;
		m_keyClassId = newValue;
	}

	// Returns the cached object only, with no lookup.
	public KeyClass getKeyClass()
	{
		if (m_keyClass != null)
			return m_keyClass;
		return null;
	}
	// Object form of setKeyClassID. A null argument gives a null id.
	public void setKeyClass(KeyClass newValue)
	{
		String newID = null;
		if (newValue != null)
			newID = newValue.getID();

		// The empty branch keeps the flag when a non-empty id arrives for the object already
		// linked while no id was stored, i.e. the object was linked before its id was known.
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
		// Stored last, after addUnloadedKeyClassRef may already have nulled it.
		m_keyClass = newValue;
	}

	// Registers this primary device as waiting for the KeyClass with the given string id.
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
			// Map and set are created on first use; their generic types are inferred from the
			// table's declaration.
			if (m_dataAccess.s_DeviceUnloadedKeyClassRefs == null)
				m_dataAccess.s_DeviceUnloadedKeyClassRefs = new HashMap<>();
			if (!m_dataAccess.s_DeviceUnloadedKeyClassRefs.containsKey(refKeyClassID))
				m_dataAccess.s_DeviceUnloadedKeyClassRefs.put(refKeyClassID, new LinkedHashSet<>());
			//	Add this object to the unloaded list.
			m_dataAccess.s_DeviceUnloadedKeyClassRefs.get(refKeyClassID).add(this);
		}
	}

	// Removes this device from the KeyClass pending set for one id.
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

	// Returns the devices that waited for the loaded KeyClass and forgets them, each now pointing
	// at it; returns a new empty set when none waited.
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
				// Direct field write, with no flag change and no addRefDevice call here.
				currDevice.m_keyClass = loadedKeyClass;
			}
			return refDevices;
		}
	}

	// Double threshold column sent as KeyLightDetectVoltage.
	public double getKeyLightDetectVoltage()
	{
		return m_keyLightDetectVoltage;
	}
	public void setKeyLightDetectVoltage(double newValue)
	{
		// Stored unchanged; no unit or range handling is done.
		m_keyLightDetectVoltageModified = checkModified(m_keyLightDetectVoltage, newValue, m_keyLightDetectVoltageModified);
		m_keyLightDetectVoltage = newValue;
	}
	// Note the lower-case l in Keylight here, unlike KeyLightDetectVoltage; the network key
	// follows the same spelling.
	public int getKeylightActiveState()
	{
		return m_keylightActiveState;
	}
	public void setKeylightActiveState(int newValue)
	{
		m_keylightActiveStateModified = checkModified(m_keylightActiveState, newValue, m_keylightActiveStateModified);
		m_keylightActiveState = newValue;
	}
	// Returns a clone, so changing the result does not change this device.
	public Date getLastUsedAt()
	{
		if (m_lastUsedAt != null)
			return (Date)m_lastUsedAt.clone();
		return null;
	}
	// Stamps the current time through the setter, so the flag is updated.
	public void setLastUsedAt()
	{
		setLastUsedAt(new Date((new java.util.Date()).getTime()));
	}
	// Returns null when the column is empty, as after receiving a LastUsedAt of 0.
	public String getLastUsedAtString()
	{
		// java.sql.Date.toString gives the yyyy-mm-dd form, so the time of day does not appear.
		if (m_lastUsedAt == null)
			return null;
		return m_lastUsedAt.toString();
	}
	// Stores the given object itself. fromDevice passes a fresh clone, but other callers share
	// their instance.
	public void setLastUsedAt(Date newValue)
	{
		m_lastUsedAtModified = checkModified(m_lastUsedAt, newValue, m_lastUsedAtModified);
		m_lastUsedAt = newValue;
	}
	// The resolved Lcd's id wins over m_lcdId when the object is loaded.
	public int getLcdID()
	{
		if (m_lcd != null)
			return m_lcd.getID();
		return m_lcdId;
	}
	public void setLcdID(int newValue)
	{
		// Lookup decides whether the device links now or waits in s_DeviceUnloadedLcdRefs.
		Lcd newObj = m_dataAccess.findObject(Lcd.class, newValue);
		// Flag kept only for a positive id replacing a negative stored one that resolves to the
		// same Lcd, e.g. -5 to 12 both finding L.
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
		// The object is stored before the id, but both come after the bookkeeping, so neither
		// order affects it.
		m_lcd = newObj;
		//	Save the ID.
		m_lcdId = newValue;
	}
	// No lookup here; it returns null until the Lcd is resolved.
	public Lcd getLcd()
	{
		if (m_lcd != null)
			return m_lcd;
		return null;
	}
	// A null Lcd becomes id 0, which unlinks without leaving a pending entry.
	public void setLcd(Lcd newValue)
	{
		int newID = 0;
		if (newValue != null)
			newID = newValue.getID();

		// Same flag rule as setLcdID, using the passed object.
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
		// A found Lcd records this device; a null one goes to addUnloadedLcdRef with 0, which only
		// nulls the field.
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

	// Parks this primary device until the Lcd with refLcdID loads; this table is separate from the
	// second LCD's.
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
			// Created on first use and reset to null when emptied.
			if (m_dataAccess.s_DeviceUnloadedLcdRefs == null)
				m_dataAccess.s_DeviceUnloadedLcdRefs = new HashMap<>();
			if (!m_dataAccess.s_DeviceUnloadedLcdRefs.containsKey(refLcdID))
				m_dataAccess.s_DeviceUnloadedLcdRefs.put(refLcdID, new LinkedHashSet<>());
			//	Add this object to the unloaded list.
			m_dataAccess.s_DeviceUnloadedLcdRefs.get(refLcdID).add(this);
		}
	}

	// Removes this device from the set waiting on one Lcd id for the first LCD role.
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

	// Drains only the first-LCD table; a loaded Lcd also has to call
	// getAndClearUnloadedSecondLcdRefs to settle second-LCD links.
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
				// Only m_lcd is set; m_secondLcd is handled by the second-LCD drain.
				currDevice.m_lcd = loadedLcd;
			}
			return refDevices;
		}
	}

	// Int column sent as LcdLightOnComp.
	public int getLcdLightOnComp()
	{
		return m_lcdLightOnComp;
	}
	public void setLcdLightOnComp(int newValue)
	{
		m_lcdLightOnCompModified = checkModified(m_lcdLightOnComp, newValue, m_lcdLightOnCompModified);
		m_lcdLightOnComp = newValue;
	}
	// Returns a clone of the live-on date, or null.
	public Date getLiveOnDate()
	{
		if (m_liveOnDate != null)
			return (Date)m_liveOnDate.clone();
		return null;
	}
	// Stamps the current time through the setter.
	public void setLiveOnDate()
	{
		setLiveOnDate(new Date((new java.util.Date()).getTime()));
	}
	// Date part only, via java.sql.Date.toString; null when unset.
	public String getLiveOnDateString()
	{
		if (m_liveOnDate == null)
			return null;
		return m_liveOnDate.toString();
	}
	// Keeps the passed object; fromNetObject and fromDevice always pass fresh instances.
	public void setLiveOnDate(Date newValue)
	{
		m_liveOnDateModified = checkModified(m_liveOnDate, newValue, m_liveOnDateModified);
		m_liveOnDate = newValue;
	}
	// Int column sent as LoadFactor; any value is accepted.
	public int getLoadFactor()
	{
		return m_loadFactor;
	}
	public void setLoadFactor(int newValue)
	{
		m_loadFactorModified = checkModified(m_loadFactor, newValue, m_loadFactorModified);
		m_loadFactor = newValue;
	}
	// Double column sent as LowVoltageLevel.
	public double getLowVoltageLevel()
	{
		return m_lowVoltageLevel;
	}
	public void setLowVoltageLevel(double newValue)
	{
		m_lowVoltageLevelModified = checkModified(m_lowVoltageLevel, newValue, m_lowVoltageLevelModified);
		m_lowVoltageLevel = newValue;
	}
	// Major part of the OS version as an int; the minor parts are separate columns.
	public int getMajorOsVersion()
	{
		return m_majorOsVersion;
	}
	public void setMajorOsVersion(int newValue)
	{
		m_majorOsVersionModified = checkModified(m_majorOsVersion, newValue, m_majorOsVersionModified);
		m_majorOsVersion = newValue;
	}
	// Third version component, sent as MinorMinorOsVersion.
	public int getMinorMinorOsVersion()
	{
		return m_minorMinorOsVersion;
	}
	public void setMinorMinorOsVersion(int newValue)
	{
		m_minorMinorOsVersionModified = checkModified(m_minorMinorOsVersion, newValue, m_minorMinorOsVersionModified);
		m_minorMinorOsVersion = newValue;
	}
	// Second version component, sent as MinorOsVersion.
	public int getMinorOsVersion()
	{
		return m_minorOsVersion;
	}
	public void setMinorOsVersion(int newValue)
	{
		m_minorOsVersionModified = checkModified(m_minorOsVersion, newValue, m_minorOsVersionModified);
		m_minorOsVersion = newValue;
	}
	// Also used by toString when no UI display text is set.
	@Override
	public String getName()
	{
		return m_name;
	}
	public void setName(String newValue)
	{
		// Names are cut to 40 characters, and fromString goes through here too, so parsed text is
		// limited the same way.
		if (newValue != null && newValue.length() > 40)
			newValue = newValue.substring(0, 40);
		m_nameModified = checkModified(m_name, newValue, m_nameModified);
		m_name = newValue;
	}
	public String getOnDeviceCapabilities()
	{
		return m_onDeviceCapabilities;
	}
	public void setOnDeviceCapabilities(String newValue)
	{
		// Capabilities text is limited to 256 characters.
		if (newValue != null && newValue.length() > 256)
			newValue = newValue.substring(0, 256);
		m_onDeviceCapabilitiesModified = checkModified(m_onDeviceCapabilities, newValue, m_onDeviceCapabilitiesModified);
		m_onDeviceCapabilities = newValue;
	}
	public String getOsType()
	{
		return m_osType;
	}
	public void setOsType(String newValue)
	{
		// OS type is limited to 64 characters.
		if (newValue != null && newValue.length() > 64)
			newValue = newValue.substring(0, 64);
		m_osTypeModified = checkModified(m_osType, newValue, m_osTypeModified);
		m_osType = newValue;
	}
	public String getPhoneNumber()
	{
		return m_phoneNumber;
	}
	public void setPhoneNumber(String newValue)
	{
		// Phone numbers keep at most 20 characters, so a 24-character string loses its last 4.
		if (newValue != null && newValue.length() > 20)
			newValue = newValue.substring(0, 20);
		m_phoneNumberModified = checkModified(m_phoneNumber, newValue, m_phoneNumberModified);
		m_phoneNumber = newValue;
	}
	public int getPhonePowerOnComp()
	{
		return m_phonePowerOnComp;
	}
	// Int column sent as PhonePowerOnComp.
	public void setPhonePowerOnComp(int newValue)
	{
		m_phonePowerOnCompModified = checkModified(m_phonePowerOnComp, newValue, m_phonePowerOnCompModified);
		m_phonePowerOnComp = newValue;
	}
	public int getPowerDetectActiveState()
	{
		return m_powerDetectActiveState;
	}
	// Int state column sent as PowerDetectActiveState.
	public void setPowerDetectActiveState(int newValue)
	{
		m_powerDetectActiveStateModified = checkModified(m_powerDetectActiveState, newValue, m_powerDetectActiveStateModified);
		m_powerDetectActiveState = newValue;
	}
	public double getPowerDetectVoltage()
	{
		return m_powerDetectVoltage;
	}
	// Double threshold sent as PowerDetectVoltage.
	public void setPowerDetectVoltage(double newValue)
	{
		m_powerDetectVoltageModified = checkModified(m_powerDetectVoltage, newValue, m_powerDetectVoltageModified);
		m_powerDetectVoltage = newValue;
	}
	public int getPowerpressInMilliseconds()
	{
		return m_powerpressInMilliseconds;
	}
	// Int duration sent as PowerpressInMilliseconds; no range check.
	public void setPowerpressInMilliseconds(int newValue)
	{
		m_powerpressInMillisecondsModified = checkModified(m_powerpressInMilliseconds, newValue, m_powerpressInMillisecondsModified);
		m_powerpressInMilliseconds = newValue;
	}
	public int getPowerpressToSendresetInMilliseconds()
	{
		return m_powerpressToSendresetInMilliseconds;
	}
	// Int duration sent as PowerpressToSendresetInMilliseconds.
	public void setPowerpressToSendresetInMilliseconds(int newValue)
	{
		m_powerpressToSendresetInMillisecondsModified = checkModified(m_powerpressToSendresetInMilliseconds, newValue, m_powerpressToSendresetInMillisecondsModified);
		m_powerpressToSendresetInMilliseconds = newValue;
	}
	// Returns the resolved Product's id first, then the stored one.
	public int getProductID()
	{
		if (m_product != null)
			return m_product.getID();
		return m_productId;
	}
	public void setProductID(int newValue)
	{
		// The lookup chooses between a direct link and a pending entry in
		// s_DeviceUnloadedProductRefs.
		Product newObj = m_dataAccess.findObject(Product.class, newValue);
		// Flag kept only when a positive id replaces a negative one resolving to the same product.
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
		// The object is stored first and the id last, after all ref bookkeeping.
		m_product = newObj;
		//	Save the ID.
		m_productId = newValue;
	}
	// Returns the cache only; no lookup.
	public Product getProduct()
	{
		if (m_product != null)
			return m_product;
		return null;
	}
	// A null product maps to 0.
	public void setProduct(Product newValue)
	{
		int newID = 0;
		if (newValue != null)
			newID = newValue.getID();

		// Same skip rule as setProductID, applied to the passed object.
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

	// Parks this primary device until the Product with refProductID loads.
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
			// Lazy creation of the Product pending table.
			if (m_dataAccess.s_DeviceUnloadedProductRefs == null)
				m_dataAccess.s_DeviceUnloadedProductRefs = new HashMap<>();
			if (!m_dataAccess.s_DeviceUnloadedProductRefs.containsKey(refProductID))
				m_dataAccess.s_DeviceUnloadedProductRefs.put(refProductID, new LinkedHashSet<>());
			//	Add this object to the unloaded list.
			m_dataAccess.s_DeviceUnloadedProductRefs.get(refProductID).add(this);
		}
	}

	// Removes this device from the Product pending set for one id.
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

	// Drains the devices waiting on the loaded product and links each one.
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
				// Direct field write; the flag and the reverse list are untouched.
				currDevice.m_product = loadedProduct;
			}
			return refDevices;
		}
	}

	public String getProductType()
	{
		return m_productType;
	}
	public void setProductType(String newValue)
	{
		// Product type keeps at most 32 characters.
		if (newValue != null && newValue.length() > 32)
			newValue = newValue.substring(0, 32);
		m_productTypeModified = checkModified(m_productType, newValue, m_productTypeModified);
		m_productType = newValue;
	}
	public int getRasterType()
	{
		return m_rasterType;
	}
	// Int column sent as RasterType.
	public void setRasterType(int newValue)
	{
		m_rasterTypeModified = checkModified(m_rasterType, newValue, m_rasterTypeModified);
		m_rasterType = newValue;
	}

	public String getRawOsDetected() {
		return m_rawOsDetected;
	}

	public void setRawOsDetected(String newValue) {
		// Detected OS text keeps at most 128 characters.
		if(newValue!=null && newValue.length()>128) {
			newValue= newValue.substring(0,128);
		}
		m_rawOsDetectedModified = checkModified(m_rawOsDetected,newValue,m_rawOsDetectedModified);
		m_rawOsDetected = newValue;
	}

	public String getRawOsExpected() {
		return m_rawOsExpected;
	}

	public void setRawOsExpected(String newValue) {
		// Expected OS text uses the same 128-character limit as the detected one.
		if(newValue!=null && newValue.length()>128) {
			newValue= newValue.substring(0,128);
		}
		m_rawOsExpectedModified = checkModified(m_rawOsExpected,newValue,m_rawOsExpectedModified);
		m_rawOsExpected = newValue;
	}

	/** <p>Reference to the second LCD if applicable</p> */
	public int getSecondLcdID() {
		// Resolved second Lcd's id first, otherwise m_secondLcdId.
		if(m_secondLcd!=null) {
			return m_secondLcd.getID();
		} else {
			return m_secondLcdId;
		}
	}

	/** <p>Reference to the second LCD if applicable</p> */
	public void setSecondLcdID(int newValue) {
		// Looks in the same Lcd objects as setLcdID but files the result under the second-LCD
		// role.
		Lcd newObj = m_dataAccess.findObject(Lcd.class,newValue);
		// Written as the negation of the rule used for the first LCD but with the same effect:
		// only a positive id replacing a negative one with the same resolved object keeps the
		// flag.
		if( newValue<=0 || m_secondLcdId>=0 || newObj!=m_secondLcd ) {
			m_secondLcdIdModified = checkModified(m_secondLcdId,newValue,m_secondLcdIdModified);
		}
		if( m_secondLcd != null && m_secondLcd!=newObj ) {
			// The second-device hooks on Lcd keep this link apart from the first-LCD reverse list.
			m_secondLcd.removeRefSecondDevice(this);
		}
		if(newValue!=m_secondLcdId) {
			removeUnloadedSecondLcdRef(m_secondLcdId);
		}
		if(newObj!=null) {
			// A found Lcd records this device as its second device; a missing one gets a pending
			// entry keyed by newValue.
			newObj.addRefSecondDevice(this);
			removeUnloadedSecondLcdRef(newValue);
		} else {
			addUnloadedSecondLcdRef(newValue);
		}
		m_secondLcd = newObj;
		m_secondLcdId = newValue;
	}

	/** <p>Reference to the second LCD if applicable</p> */
	public Lcd getSecondLcd() {
		if(m_secondLcd!=null) {
			return m_secondLcd;
		} else {
			return null;
		}
	}

	/** <p>Reference to the second LCD if applicable</p> */
	public void setSecondLcd(Lcd newValue) {
		// A null Lcd gives id 0.
		int newID = 0;
		if(newValue!=null) {
			newID = newValue.getID();
		}
		// Same negated form of the skip rule, applied to the passed object.
		if( newID<=0 || m_secondLcdId>=0 || newValue!=m_secondLcd ) {
			m_secondLcdIdModified = checkModified(m_secondLcdId,newID,m_secondLcdIdModified);
		}
		if( m_secondLcd != null && m_secondLcd!=newValue ) {
			m_secondLcd.removeRefSecondDevice(this);
		}
		if(m_secondLcdId!=newID) {
			removeUnloadedSecondLcdRef(m_secondLcdId);
		}
		// The id is stored before the hook and pending calls, which use newID.
		m_secondLcdId = newID;
		if(newValue!=null) {
			newValue.addRefSecondDevice(this);
			removeUnloadedSecondLcdRef(newID);
		} else {
			addUnloadedSecondLcdRef(newID);
		}
		m_secondLcd = newValue;
	}

	// Needs to be called while loading a Lcd object in order to avoid loss of references.
	void addUnloadedSecondLcdRef(final int refLcdID) {
		// Nulls the cached second LCD even when the id is 0 or the device is a copy, so the link
		// reads as unresolved.
		m_secondLcd = null;
		if(refLcdID==0) {
			return;
		}
		if(!isPrimaryObject()) {
			return;
		}
		// Same Device.class lock as every other pending table.
		synchronized (Device.class) {
			if(m_dataAccess.s_DeviceUnloadedSecondLcdRefs==null) {
				m_dataAccess.s_DeviceUnloadedSecondLcdRefs = new HashMap<Integer,Set<Device>>();
			}
			if(!m_dataAccess.s_DeviceUnloadedSecondLcdRefs.containsKey(refLcdID)) {
				m_dataAccess.s_DeviceUnloadedSecondLcdRefs.put(refLcdID,new LinkedHashSet<Device>());
			}
			m_dataAccess.s_DeviceUnloadedSecondLcdRefs.get(refLcdID).add(this);
		}
	}

	// Drops this device from the pending references to the given Lcd id.
	private void removeUnloadedSecondLcdRef(final int refLcdID) {
		// An id of 0 means no second LCD, so there is nothing to remove.
		if(refLcdID==0) {
			return;
		}
		if(m_dataAccess.s_DeviceUnloadedSecondLcdRefs==null) {
			return;
		}
		synchronized (Device.class) {
			if(m_dataAccess.s_DeviceUnloadedSecondLcdRefs!=null) {
				if(m_dataAccess.s_DeviceUnloadedSecondLcdRefs.containsKey(refLcdID)) {
					m_dataAccess.s_DeviceUnloadedSecondLcdRefs.get(refLcdID).remove(this);
					if(m_dataAccess.s_DeviceUnloadedSecondLcdRefs.get(refLcdID).isEmpty()) {
						m_dataAccess.s_DeviceUnloadedSecondLcdRefs.remove(refLcdID);
					}
					if(m_dataAccess.s_DeviceUnloadedSecondLcdRefs.isEmpty()) {
						m_dataAccess.s_DeviceUnloadedSecondLcdRefs = null;
					}
				}
			}
		}
	}

	// Needs to be called while loading a Lcd object in order to apply all pending secondary objects to the object being loaded.
	static Collection<Device> getAndClearUnloadedSecondLcdRefs(Lcd loadedLcd) {
		// Takes the id and DataAccess from the loaded Lcd; the table lives on that DataAccess, not
		// on a device.
		final int loadedLcdID = loadedLcd.getID();
		final DataAccess dataAccess = loadedLcd.getDataAccess();
		synchronized (Device.class) {
			// Returns a new empty set when no table exists, and again below when the table lacks
			// this id.
			if (dataAccess.s_DeviceUnloadedSecondLcdRefs==null) {
				return new LinkedHashSet<Device>();
			}
			// The entry is removed from the table before the devices are linked, so a concurrent
			// remove under the same lock cannot interleave.
			if(dataAccess.s_DeviceUnloadedSecondLcdRefs.containsKey(loadedLcdID)) {
				Set<Device> refDevices = dataAccess.s_DeviceUnloadedSecondLcdRefs.remove(loadedLcdID);
				if (dataAccess.s_DeviceUnloadedSecondLcdRefs.isEmpty()) {
					dataAccess.s_DeviceUnloadedSecondLcdRefs = null;
				}
				for (Device currDevice : refDevices) {
					currDevice.m_secondLcd = loadedLcd;
				}
				return refDevices;
			}
			// Id not present: a new empty set, so callers never get null.
			return new LinkedHashSet<Device>();
		}
	}

	
	/** <p>How much time shall be between a call to sendreset and power up completion?</p> */
	public int getSendresetToPowerupInMilliseconds() {
		return m_sendresetToPowerupInMilliseconds;
	}

	/** <p>How much time shall be between a call to sendreset and power up completion?</p> */
	public void setSendresetToPowerupInMilliseconds(int newValue) {
		// Int duration sent as SendresetToPowerupInMilliseconds.
		m_sendresetToPowerupInMillisecondsModified = checkModified(m_sendresetToPowerupInMilliseconds,newValue,m_sendresetToPowerupInMillisecondsModified);
		m_sendresetToPowerupInMilliseconds = newValue;
	}

	/** <p>Ref to the used sim card</p> */
	public int getSimCardID() {
		// The resolved SimCard's id wins over the stored one.
		if(m_simCard!=null) {
			return m_simCard.getID();
		} else {
			return m_simCardId;
		}
	}

	/** <p>Ref to the used sim card</p> */
	public void setSimCardID(int newValue) {
		// Lookup among the SimCard objects already in this DataAccess.
		SimCard newObj = m_dataAccess.findObject(SimCard.class,newValue);
		// Negated form of the shared rule: the flag is kept only for a positive id replacing a
		// negative one that resolves to the same card.
		if( newValue<=0 || m_simCardId>=0 || newObj!=m_simCard ) {
			m_simCardIdModified = checkModified(m_simCardId,newValue,m_simCardIdModified);
		}
		if( m_simCard != null && m_simCard!=newObj ) {
			// The old card forgets this device only if the link moves away from it.
			m_simCard.removeRefDevice(this);
		}
		if(newValue!=m_simCardId) {
			removeUnloadedSimCardRef(m_simCardId);
		}
		if(newObj!=null) {
			newObj.addRefDevice(this);
			removeUnloadedSimCardRef(newValue);
		} else {
			addUnloadedSimCardRef(newValue);
		}
		m_simCard = newObj;
		m_simCardId = newValue;
	}

	/** <p>Ref to the used sim card</p> */
	public SimCard getSimCard() {
		if(m_simCard!=null) {
			return m_simCard;
		} else {
			return null;
		}
	}

	/** <p>Ref to the used sim card</p> */
	public void setSimCard(SimCard newValue) {
		// A null card becomes id 0.
		int newID = 0;
		if(newValue!=null) {
			newID = newValue.getID();
		}
		if( newID<=0 || m_simCardId>=0 || newValue!=m_simCard ) {
			m_simCardIdModified = checkModified(m_simCardId,newID,m_simCardIdModified);
		}
		if( m_simCard != null && m_simCard!=newValue ) {
			m_simCard.removeRefDevice(this);
		}
		if(m_simCardId!=newID) {
			removeUnloadedSimCardRef(m_simCardId);
		}
		m_simCardId = newID;
		if(newValue!=null) {
			newValue.addRefDevice(this);
			removeUnloadedSimCardRef(newID);
		} else {
			addUnloadedSimCardRef(newID);
		}
		m_simCard = newValue;
	}

	// Needs to be called while loading a SimCard object in order to avoid loss of references.
	void addUnloadedSimCardRef(final int refSimCardID) {
		// Nulls the cached card first; 0 and copies then return without parking.
		m_simCard = null;
		if(refSimCardID==0) {
			return;
		}
		if(!isPrimaryObject()) {
			return;
		}
		synchronized (Device.class) {
			if(m_dataAccess.s_DeviceUnloadedSimCardRefs==null) {
				m_dataAccess.s_DeviceUnloadedSimCardRefs = new HashMap<Integer,Set<Device>>();
			}
			if(!m_dataAccess.s_DeviceUnloadedSimCardRefs.containsKey(refSimCardID)) {
				m_dataAccess.s_DeviceUnloadedSimCardRefs.put(refSimCardID,new LinkedHashSet<Device>());
			}
			m_dataAccess.s_DeviceUnloadedSimCardRefs.get(refSimCardID).add(this);
		}
	}

	// Drops this device from the pending references to the given SimCard id.
	private void removeUnloadedSimCardRef(final int refSimCardID) {
		// 0 means no card, so nothing is removed.
		if(refSimCardID==0) {
			return;
		}
		if(m_dataAccess.s_DeviceUnloadedSimCardRefs==null) {
			return;
		}
		synchronized (Device.class) {
			if(m_dataAccess.s_DeviceUnloadedSimCardRefs!=null) {
				if(m_dataAccess.s_DeviceUnloadedSimCardRefs.containsKey(refSimCardID)) {
					m_dataAccess.s_DeviceUnloadedSimCardRefs.get(refSimCardID).remove(this);
					if(m_dataAccess.s_DeviceUnloadedSimCardRefs.get(refSimCardID).isEmpty()) {
						m_dataAccess.s_DeviceUnloadedSimCardRefs.remove(refSimCardID);
					}
					if(m_dataAccess.s_DeviceUnloadedSimCardRefs.isEmpty()) {
						m_dataAccess.s_DeviceUnloadedSimCardRefs = null;
					}
				}
			}
		}
	}

	// Needs to be called while loading a SimCard object in order to apply all pending secondary objects to the object being loaded.
	static Collection<Device> getAndClearUnloadedSimCardRefs(SimCard loadedSimCard) {
		// Drains the devices waiting on the loaded SimCard, pointing each one at it.
		final int loadedSimCardID = loadedSimCard.getID();
		final DataAccess dataAccess = loadedSimCard.getDataAccess();
		synchronized (Device.class) {
			if (dataAccess.s_DeviceUnloadedSimCardRefs==null) {
				return new LinkedHashSet<Device>();
			}
			if(dataAccess.s_DeviceUnloadedSimCardRefs.containsKey(loadedSimCardID)) {
				Set<Device> refDevices = dataAccess.s_DeviceUnloadedSimCardRefs.remove(loadedSimCardID);
				if (dataAccess.s_DeviceUnloadedSimCardRefs.isEmpty()) {
					dataAccess.s_DeviceUnloadedSimCardRefs = null;
				}
				for (Device currDevice : refDevices) {
					currDevice.m_simCard = loadedSimCard;
				}
				return refDevices;
			}
			return new LinkedHashSet<Device>();
		}
	}

	/** <p>A note where to set the sim jumper to</p> */
	public int getSimJumper() {
		return m_simJumper;
	}

	/** <p>A note where to set the sim jumper to</p> */
	public void setSimJumper(int newValue) {
		// Int column sent as SimJumper; any int is accepted.
		m_simJumperModified = checkModified(m_simJumper,newValue,m_simJumperModified);
		m_simJumper = newValue;
	}

	public boolean getSupportsDownOrientation() {
		return m_supportsDownOrientation;
	}

	public void setSupportsDownOrientation(boolean newValue) {
		// Boolean column sent as SupportsDownOrientation.
		m_supportsDownOrientationModified = checkModified(m_supportsDownOrientation,newValue,m_supportsDownOrientationModified);
		m_supportsDownOrientation = newValue;
	}

	/** <p>ID of the tunnel platform</p> */
	public int getTunnelPlatformID() {
		return m_tunnelPlatformId;
	}

	/** <p>ID of the tunnel platform</p> */
	public void setTunnelPlatformID(int newValue) {
		// A plain int column, not a link: no lookup or pending table is involved, unlike the other
		// ID columns.
		m_tunnelPlatformIdModified = checkModified(m_tunnelPlatformId,newValue,m_tunnelPlatformIdModified);
		m_tunnelPlatformId = newValue;
	}

	/** <p>Reference to the ufont image header</p> */
	public String getUfontImageHeaderSID() {
		// The resolved ufont header's id wins over the stored sid.
		if(m_ufontImageHeader!=null) {
			return m_ufontImageHeader.getID();
		} else {
			return m_ufontImageHeaderSid;
		}
	}

	/** <p>Reference to the ufont image header</p> */
	public void setUfontImageHeaderSID(String newValue) {
		// Lookup by string sid, shared with the font link but filed under the ufont role.
		ImageHeader newObj = m_dataAccess.findObject(ImageHeader.class,newValue);
		// The flag is kept only for a non-empty sid replacing a null or empty one when the lookup
		// finds the header already linked.
		if( newValue==null || newValue.length()<=0 || ( m_ufontImageHeaderSid!=null && m_ufontImageHeaderSid.length()!=0 ) || newObj==null || newObj!=m_ufontImageHeader ) {
			m_ufontImageHeaderSidModified = checkModified(m_ufontImageHeaderSid,newValue,m_ufontImageHeaderSidModified);
		}
		if( m_ufontImageHeader != null && m_ufontImageHeader!=newObj ) {
			// Ufont-specific hook on ImageHeader, so the font link is unaffected.
			m_ufontImageHeader.removeRefUfontDevice(this);
		}
		// Reference comparison of the two sids. An equal but distinct String still clears the old
		// pending entry, which the add below restores if needed.
		if(newValue!=m_ufontImageHeaderSid) {
			removeUnloadedUfontImageHeaderRef(m_ufontImageHeaderSid);
		}
		if(newObj!=null) {
			newObj.addRefUfontDevice(this);
			removeUnloadedUfontImageHeaderRef(newValue);
		} else {
			addUnloadedUfontImageHeaderRef(newValue);
		}
		m_ufontImageHeader = newObj;
		m_ufontImageHeaderSid = newValue;
	}

	/** <p>Reference to the ufont image header</p> */
	public ImageHeader getUfontImageHeader() {
		if(m_ufontImageHeader!=null) {
			return m_ufontImageHeader;
		} else {
			return null;
		}
	}

	/** <p>Reference to the ufont image header</p> */
	public void setUfontImageHeader(ImageHeader newValue) {
		// A null header gives a null sid.
		String newID = null;
		if(newValue!=null) {
			newID = newValue.getID();
		}
		// Same rule as setUfontImageHeaderSID without the separate null-object test, since a null
		// header already has a null id.
		if( newID==null || newID.length()<=0 || ( m_ufontImageHeaderSid!=null && m_ufontImageHeaderSid.length()!=0 ) || newValue!=m_ufontImageHeader ) {
			m_ufontImageHeaderSidModified = checkModified(m_ufontImageHeaderSid,newID,m_ufontImageHeaderSidModified);
		}
		if( m_ufontImageHeader != null && m_ufontImageHeader!=newValue ) {
			m_ufontImageHeader.removeRefUfontDevice(this);
		}
		if(m_ufontImageHeaderSid!=newID) {
			removeUnloadedUfontImageHeaderRef(m_ufontImageHeaderSid);
		}
		m_ufontImageHeaderSid = newID;
		if(newValue!=null) {
			newValue.addRefUfontDevice(this);
			removeUnloadedUfontImageHeaderRef(newID);
		} else {
			addUnloadedUfontImageHeaderRef(newID);
		}
		m_ufontImageHeader = newValue;
	}

	// Needs to be called while loading a ImageHeader object in order to avoid loss of references.
	void addUnloadedUfontImageHeaderRef(final String refImageHeaderID) {
		// Nulls the cached ufont header first; a null sid or a copy then returns without parking.
		m_ufontImageHeader = null;
		if(refImageHeaderID==null) {
			return;
		}
		if(!isPrimaryObject()) {
			return;
		}
		synchronized (Device.class) {
			if(m_dataAccess.s_DeviceUnloadedUfontImageHeaderRefs==null) {
				m_dataAccess.s_DeviceUnloadedUfontImageHeaderRefs = new HashMap<String,Set<Device>>();
			}
			if(!m_dataAccess.s_DeviceUnloadedUfontImageHeaderRefs.containsKey(refImageHeaderID)) {
				m_dataAccess.s_DeviceUnloadedUfontImageHeaderRefs.put(refImageHeaderID,new LinkedHashSet<Device>());
			}
			m_dataAccess.s_DeviceUnloadedUfontImageHeaderRefs.get(refImageHeaderID).add(this);
		}
	}

	// Drops this device from the pending references to the given ImageHeader id.
	private void removeUnloadedUfontImageHeaderRef(final String refImageHeaderID) {
		// Null sid means there is nothing to remove.
		if(refImageHeaderID==null) {
			return;
		}
		if(m_dataAccess.s_DeviceUnloadedUfontImageHeaderRefs==null) {
			return;
		}
		synchronized (Device.class) {
			if(m_dataAccess.s_DeviceUnloadedUfontImageHeaderRefs!=null) {
				if(m_dataAccess.s_DeviceUnloadedUfontImageHeaderRefs.containsKey(refImageHeaderID)) {
					m_dataAccess.s_DeviceUnloadedUfontImageHeaderRefs.get(refImageHeaderID).remove(this);
					if(m_dataAccess.s_DeviceUnloadedUfontImageHeaderRefs.get(refImageHeaderID).isEmpty()) {
						m_dataAccess.s_DeviceUnloadedUfontImageHeaderRefs.remove(refImageHeaderID);
					}
					if(m_dataAccess.s_DeviceUnloadedUfontImageHeaderRefs.isEmpty()) {
						m_dataAccess.s_DeviceUnloadedUfontImageHeaderRefs = null;
					}
				}
			}
		}
	}

	// Needs to be called while loading a ImageHeader object in order to apply all pending secondary objects to the object being loaded.
	static Collection<Device> getAndClearUnloadedUfontImageHeaderRefs(ImageHeader loadedImageHeader) {
		// Takes the sid and DataAccess from the loaded header.
		final String loadedImageHeaderID = loadedImageHeader.getID();
		final DataAccess dataAccess = loadedImageHeader.getDataAccess();
		synchronized (Device.class) {
			if (dataAccess.s_DeviceUnloadedUfontImageHeaderRefs==null) {
				return new LinkedHashSet<Device>();
			}
			// Only devices waiting in the ufont role are drained here; font-role waiters stay in
			// their own table.
			if(dataAccess.s_DeviceUnloadedUfontImageHeaderRefs.containsKey(loadedImageHeaderID)) {
				Set<Device> refDevices = dataAccess.s_DeviceUnloadedUfontImageHeaderRefs.remove(loadedImageHeaderID);
				if (dataAccess.s_DeviceUnloadedUfontImageHeaderRefs.isEmpty()) {
					dataAccess.s_DeviceUnloadedUfontImageHeaderRefs = null;
				}
				for (Device currDevice : refDevices) {
					currDevice.m_ufontImageHeader = loadedImageHeader;
				}
				return refDevices;
			}
			return new LinkedHashSet<Device>();
		}
	}

	/** <p>A string that can be used to identify the detected devices attached by USB</p> */
	public String getUsbConnectionInfo() {
		return m_usbConnectionInfo;
	}

	/** <p>A string that can be used to identify the detected devices attached by USB</p> */
	public void setUsbConnectionInfo(String newValue) {
		// USB connection text keeps at most 256 characters.
		if(newValue!=null && newValue.length()>256) {
			newValue= newValue.substring(0,256);
		}
		m_usbConnectionInfoModified = checkModified(m_usbConnectionInfo,newValue,m_usbConnectionInfoModified);
		m_usbConnectionInfo = newValue;
	}

	/** <p>State of the chip-to-chip signal, which activates the vibrator.</p> */
	public int getVibeActiveState() {
		return m_vibeActiveState;
	}

	/** <p>State of the chip-to-chip signal, which activates the vibrator.</p> */
	public void setVibeActiveState(int newValue) {
		// Int state column sent as VibeActiveState.
		m_vibeActiveStateModified = checkModified(m_vibeActiveState,newValue,m_vibeActiveStateModified);
		m_vibeActiveState = newValue;
	}

	/** <p>Threshold voltage for detection of vibrate signal</p> */
	public double getVibrateDetectVoltage() {
		return m_vibrateDetectVoltage;
	}

	/** <p>Threshold voltage for detection of vibrate signal</p> */
	public void setVibrateDetectVoltage(double newValue) {
		// Double threshold sent as VibrateDetectVoltage.
		m_vibrateDetectVoltageModified = checkModified(m_vibrateDetectVoltage,newValue,m_vibrateDetectVoltageModified);
		m_vibrateDetectVoltage = newValue;
	}

	/** <p>Password for VNC connection to this device</p> */
	public String getVncPassword() {
		return m_vncPassword;
	}

	/** <p>Password for VNC connection to this device</p> */
	public void setVncPassword(String newValue) {
		// The password is cut to 32 characters before comparison and storage.
		if(newValue!=null && newValue.length()>32) {
			newValue= newValue.substring(0,32);
		}
		m_vncPasswordModified = checkModified(m_vncPassword,newValue,m_vncPasswordModified);
		m_vncPassword = newValue;
	}

	/** <p>Port number for VNC connection to this device</p> */
	public int getVncPort() {
		return m_vncPort;
	}

	/** <p>Port number for VNC connection to this device</p> */
	public void setVncPort(int newValue) {
		// Int port stored without a range check, so values outside 0 to 65535 are accepted.
		m_vncPortModified = checkModified(m_vncPort,newValue,m_vncPortModified);
		m_vncPort = newValue;
	}

	/** <p>Server name (or IP address) for VNC connection</p> */
	public String getVncServer() {
		return m_vncServer;
	}

	/** <p>Server name (or IP address) for VNC connection</p> */
	public void setVncServer(String newValue) {
		// Server text keeps at most 64 characters.
		if(newValue!=null && newValue.length()>64) {
			newValue= newValue.substring(0,64);
		}
		m_vncServerModified = checkModified(m_vncServer,newValue,m_vncServerModified);
		m_vncServer = newValue;
	}

	/** <p>Voltage level</p> */
	public double getVoltageLevel() {
		return m_voltageLevel;
	}

	/** <p>Voltage level</p> */
	public void setVoltageLevel(double newValue) {
		// Double column sent as VoltageLevel.
		m_voltageLevelModified = checkModified(m_voltageLevel,newValue,m_voltageLevelModified);
		m_voltageLevel = newValue;
	}

	/** <p>A string that can be used to identify the detected devices attached by USB</p> */
	public String getVusbDeviceInstanceID() {
		return m_vusbDeviceInstanceId;
	}

	/** <p>A string that can be used to identify the detected devices attached by USB</p> */
	public void setVusbDeviceInstanceID(String newValue) {
		// Instance id text keeps at most 50 characters.
		if(newValue!=null && newValue.length()>50) {
			newValue= newValue.substring(0,50);
		}
		m_vusbDeviceInstanceIdModified = checkModified(m_vusbDeviceInstanceId,newValue,m_vusbDeviceInstanceIdModified);
		m_vusbDeviceInstanceId = newValue;
	}

	/** <p>A string that can be used to identify the detected devices attached by USB</p> */
	public String getVusbRoothubPort() {
		return m_vusbRoothubPort;
	}

	/** <p>A string that can be used to identify the detected devices attached by USB</p> */
	public void setVusbRoothubPort(String newValue) {
		// Root hub port text keeps at most 50 characters.
		if(newValue!=null && newValue.length()>50) {
			newValue= newValue.substring(0,50);
		}
		m_vusbRoothubPortModified = checkModified(m_vusbRoothubPort,newValue,m_vusbRoothubPortModified);
		m_vusbRoothubPort = newValue;
	}

	public int getWaitImageLeftRotate(){
		return m_waitImageLeftRotate;
	}
	public void setWaitImageLeftRotate(int newValue){
		// Int rotation column sent as WaitImageLeftRotate; the other wait image and text columns
		// below follow the same pattern under their own keys.
		m_waitImageLeftRotateModified = checkModified( m_waitImageLeftRotate, newValue, m_waitImageLeftRotateModified );
		m_waitImageLeftRotate = newValue;
	}

	public int getWaitImageRightRotate(){
		return m_waitImageRightRotate;
	}
	public void setWaitImageRightRotate(int newValue){
		m_waitImageRightRotateModified = checkModified( m_waitImageRightRotate, newValue, m_waitImageRightRotateModified );
		m_waitImageRightRotate = newValue;
	}

	public int getWaitImageRotate(){
		return m_waitImageRotate;
	}
	public void setWaitImageRotate(int newValue){
		m_waitImageRotateModified = checkModified( m_waitImageRotate, newValue, m_waitImageRotateModified );
		m_waitImageRotate = newValue;
	}

	public int getWaitImageVerticalRotate(){
		return m_waitImageVerticalRotate;
	}
	public void setWaitImageVerticalRotate(int newValue){
		m_waitImageVerticalRotateModified = checkModified( m_waitImageVerticalRotate, newValue, m_waitImageVerticalRotateModified );
		m_waitImageVerticalRotate = newValue;
	}

	public int getWaitTextDownRotate(){
		return m_waitTextDownRotate;
	}
	public void setWaitTextDownRotate(int newValue){
		m_waitTextDownRotateModified = checkModified( m_waitTextDownRotate, newValue, m_waitTextDownRotateModified );
		m_waitTextDownRotate = newValue;
	}

	public int getWaitTextLeftRotate(){
		return m_waitTextLeftRotate;
	}
	public void setWaitTextLeftRotate(int newValue){
		m_waitTextLeftRotateModified = checkModified( m_waitTextLeftRotate, newValue, m_waitTextLeftRotateModified );
		m_waitTextLeftRotate = newValue;
	}

	public int getWaitTextRightRotate(){
		return m_waitTextRightRotate;
	}
	public void setWaitTextRightRotate(int newValue){
		m_waitTextRightRotateModified = checkModified( m_waitTextRightRotate, newValue, m_waitTextRightRotateModified );
		m_waitTextRightRotate = newValue;
	}

	public int getWaitTextRotate(){
		return m_waitTextRotate;
	}
	public void setWaitTextRotate(int newValue){
		m_waitTextRotateModified = checkModified( m_waitTextRotate, newValue, m_waitTextRotateModified );
		m_waitTextRotate = newValue;
	}

	public int getWaitTextVerticalRotate(){
		return m_waitTextVerticalRotate;
	}
	public void setWaitTextVerticalRotate(int newValue){
		m_waitTextVerticalRotateModified = checkModified( m_waitTextVerticalRotate, newValue, m_waitTextVerticalRotateModified );
		m_waitTextVerticalRotate = newValue;
	}

	public String getWebID(){
		return m_webId;
	}
	public void setWebID(String newValue){
		// Unlike the other string columns, the web id is stored without a length limit.
		m_webIdModified = checkModified( m_webId, newValue, m_webIdModified );
		m_webId = newValue;
	}

	public boolean getAppActivity(){
		return m_appActivity;
	}
	public void setAppActivity(boolean newValue){
		// Boolean column sent as AppActivity.
		m_appActivityModified = checkModified( m_appActivity, newValue, m_appActivityModified );
		m_appActivity = newValue;
	}

	public boolean getMonitoring(){
		return m_monitoring;
	}
	public void setMonitoring(boolean newValue){
		// Boolean column sent as Monitoring.
		m_monitoringModified = checkModified( m_monitoring, newValue, m_monitoringModified );
		m_monitoring = newValue;
	}


	// Reverse cache of the CustomerPackageInstanceDevice objects pointing at this device. It is
	// null while empty and is guarded by this device's monitor.
	private Collection<CustomerPackageInstanceDevice> m_reverseCustomerPackageInstanceDeviceCache = null;
	// Returns a snapshot of the cache as an array, empty when the cache is null.
	public CustomerPackageInstanceDevice[] getCustomerPackageInstanceDevices(){
		Set<CustomerPackageInstanceDevice> returnObjects = new LinkedHashSet<CustomerPackageInstanceDevice>();
		
		// loadCollection runs before the cache is read, so the snapshot reflects whatever it has
		// filled in.
		loadCollection();
		// The unlocked null check avoids taking the lock when nothing is cached; the check is
		// repeated inside because removeRef may null the cache in between.
		if( m_reverseCustomerPackageInstanceDeviceCache != null ){
			synchronized(this){
				if( m_reverseCustomerPackageInstanceDeviceCache != null ){
					returnObjects.addAll( m_reverseCustomerPackageInstanceDeviceCache );
				}
			}
		}

		// A new array is built on each call, so callers may change it without affecting the cache.
		return returnObjects.toArray(new CustomerPackageInstanceDevice[0]);
	}

	// Records a referring object. Null and non-primary objects are ignored, so copies never enter
	// the cache.
	public void addRefCustomerPackageInstanceDevice(CustomerPackageInstanceDevice addObj){
		if( addObj == null ) {
			return;
		}

		if( ! addObj.isPrimaryObject() ) {
			return;
		}

		// First block only creates the set when it is missing.
		if( m_reverseCustomerPackageInstanceDeviceCache == null ) {
			synchronized(this) {
				if( m_reverseCustomerPackageInstanceDeviceCache == null )
				{
					m_reverseCustomerPackageInstanceDeviceCache = new LinkedHashSet<CustomerPackageInstanceDevice>();
				}
			}
		}

		// The add takes the lock again and rechecks for null, because removeRef can empty and null
		// the cache between the two blocks.
		synchronized(this) {
			if( m_reverseCustomerPackageInstanceDeviceCache == null )
			{
				m_reverseCustomerPackageInstanceDeviceCache = new LinkedHashSet<CustomerPackageInstanceDevice>();
			}
			// A set, so adding the same object twice keeps one entry.
			m_reverseCustomerPackageInstanceDeviceCache.add( addObj );
		}
	}

	// Package-private removal, used by the referring side when its link to this device changes.
	void removeRefCustomerPackageInstanceDevice(CustomerPackageInstanceDevice removeObj){
		if( removeObj == null ) {
			return;
		}

		// Nothing to do when no cache exists.
		if( m_reverseCustomerPackageInstanceDeviceCache != null ) {
			synchronized(this) {
				if( m_reverseCustomerPackageInstanceDeviceCache != null )
				{
					m_reverseCustomerPackageInstanceDeviceCache.remove( removeObj );
					// An emptied cache is set back to null, so the next add creates a fresh set.
					if( m_reverseCustomerPackageInstanceDeviceCache.isEmpty() ) {
						m_reverseCustomerPackageInstanceDeviceCache = null;
					}
				}
			}
		}
	}

	// Reverse cache for DeviceAttributeValueDevice objects. newDeviceAttributeValueDevice links
	// new ones through setDevice, and deleteCascade deletes them.
	private Collection<DeviceAttributeValueDevice> m_reverseDeviceAttributeValueDeviceCache = null;
	// Snapshot of the cache in insertion order, taken after loadCollection.
	public DeviceAttributeValueDevice[] getDeviceAttributeValueDevices(){
		Set<DeviceAttributeValueDevice> returnObjects = new LinkedHashSet<DeviceAttributeValueDevice>();
		
		// Called before the cache is read.
		loadCollection();
		if( m_reverseDeviceAttributeValueDeviceCache != null ){
			synchronized(this){
				if( m_reverseDeviceAttributeValueDeviceCache != null ){
					returnObjects.addAll( m_reverseDeviceAttributeValueDeviceCache );
				}
			}
		}

		// Returns an empty array rather than null when nothing is cached.
		return returnObjects.toArray(new DeviceAttributeValueDevice[0]);
	}

	// Ignores null and non-primary referrers.
	public void addRefDeviceAttributeValueDevice(DeviceAttributeValueDevice addObj){
		if( addObj == null ) {
			return;
		}

		// Only primary objects are recorded, matching the primary-only rule of trackReferences.
		if( ! addObj.isPrimaryObject() ) {
			return;
		}

		// Creation and insertion happen in separate locked blocks; the second block creates the
		// set again if it was nulled meanwhile.
		if( m_reverseDeviceAttributeValueDeviceCache == null ) {
			synchronized(this) {
				if( m_reverseDeviceAttributeValueDeviceCache == null )
				{
					m_reverseDeviceAttributeValueDeviceCache = new LinkedHashSet<DeviceAttributeValueDevice>();
				}
			}
		}

		// Insertion under this device's monitor.
		synchronized(this) {
			if( m_reverseDeviceAttributeValueDeviceCache == null )
			{
				m_reverseDeviceAttributeValueDeviceCache = new LinkedHashSet<DeviceAttributeValueDevice>();
			}
			m_reverseDeviceAttributeValueDeviceCache.add( addObj );
		}
	}

	// Removes one referrer and drops the cache when it empties.
	void removeRefDeviceAttributeValueDevice(DeviceAttributeValueDevice removeObj){
		if( removeObj == null ) {
			return;
		}

		if( m_reverseDeviceAttributeValueDeviceCache != null ) {
			synchronized(this) {
				if( m_reverseDeviceAttributeValueDeviceCache != null )
				{
					m_reverseDeviceAttributeValueDeviceCache.remove( removeObj );
					// The null cache means "none", as the getters expect.
					if( m_reverseDeviceAttributeValueDeviceCache.isEmpty() ) {
						m_reverseDeviceAttributeValueDeviceCache = null;
					}
				}
			}
		}
	}

	// Reverse cache for DeviceKnownIssue objects. newDeviceKnownIssue links new ones, and
	// deleteCascade deletes them.
	private Collection<DeviceKnownIssue> m_reverseDeviceKnownIssueCache = null;
	// Copies the cache after loadCollection; the result keeps insertion order.
	public DeviceKnownIssue[] getDeviceKnownIssues(){
		Set<DeviceKnownIssue> returnObjects = new LinkedHashSet<DeviceKnownIssue>();
		
		loadCollection();
		if( m_reverseDeviceKnownIssueCache != null ){
			synchronized(this){
				if( m_reverseDeviceKnownIssueCache != null ){
					returnObjects.addAll( m_reverseDeviceKnownIssueCache );
				}
			}
		}

		return returnObjects.toArray(new DeviceKnownIssue[0]);
	}

	// Null and non-primary issues are ignored.
	public void addRefDeviceKnownIssue(DeviceKnownIssue addObj){
		if( addObj == null ) {
			return;
		}

		if( ! addObj.isPrimaryObject() ) {
			return;
		}

		// Lazy creation of the cache, repeated under the lock below before the add.
		if( m_reverseDeviceKnownIssueCache == null ) {
			synchronized(this) {
				if( m_reverseDeviceKnownIssueCache == null )
				{
					m_reverseDeviceKnownIssueCache = new LinkedHashSet<DeviceKnownIssue>();
				}
			}
		}

		// Insertion step; a set, so duplicates collapse.
		synchronized(this) {
			if( m_reverseDeviceKnownIssueCache == null )
			{
				m_reverseDeviceKnownIssueCache = new LinkedHashSet<DeviceKnownIssue>();
			}
			m_reverseDeviceKnownIssueCache.add( addObj );
		}
	}

	// Removal counterpart; null is ignored.
	void removeRefDeviceKnownIssue(DeviceKnownIssue removeObj){
		if( removeObj == null ) {
			return;
		}

		if( m_reverseDeviceKnownIssueCache != null ) {
			synchronized(this) {
				if( m_reverseDeviceKnownIssueCache != null )
				{
					m_reverseDeviceKnownIssueCache.remove( removeObj );
					// Emptied caches become null again.
					if( m_reverseDeviceKnownIssueCache.isEmpty() ) {
						m_reverseDeviceKnownIssueCache = null;
					}
				}
			}
		}
	}

	// Reverse cache for DevicePlatform objects; deleteCascade deletes them and newDevicePlatform
	// links new ones.
	private Collection<DevicePlatform> m_reverseDevicePlatformCache = null;
	// Snapshot after loadCollection, empty array when none.
	public DevicePlatform[] getDevicePlatforms(){
		Set<DevicePlatform> returnObjects = new LinkedHashSet<DevicePlatform>();
		
		loadCollection();
		if( m_reverseDevicePlatformCache != null ){
			synchronized(this){
				if( m_reverseDevicePlatformCache != null ){
					returnObjects.addAll( m_reverseDevicePlatformCache );
				}
			}
		}

		return returnObjects.toArray(new DevicePlatform[0]);
	}

	// Only primary platforms are kept.
	public void addRefDevicePlatform(DevicePlatform addObj){
		if( addObj == null ) {
			return;
		}

		if( ! addObj.isPrimaryObject() ) {
			return;
		}

		if( m_reverseDevicePlatformCache == null ) {
			synchronized(this) {
				if( m_reverseDevicePlatformCache == null )
				{
					m_reverseDevicePlatformCache = new LinkedHashSet<DevicePlatform>();
				}
			}
		}

		synchronized(this) {
			if( m_reverseDevicePlatformCache == null )
			{
				m_reverseDevicePlatformCache = new LinkedHashSet<DevicePlatform>();
			}
			m_reverseDevicePlatformCache.add( addObj );
		}
	}

	// Removes one platform and nulls the cache when it empties.
	void removeRefDevicePlatform(DevicePlatform removeObj){
		if( removeObj == null ) {
			return;
		}

		if( m_reverseDevicePlatformCache != null ) {
			synchronized(this) {
				if( m_reverseDevicePlatformCache != null )
				{
					m_reverseDevicePlatformCache.remove( removeObj );
					if( m_reverseDevicePlatformCache.isEmpty() ) {
						m_reverseDevicePlatformCache = null;
					}
				}
			}
		}
	}

	// Reverse cache for DeviceSoftwareProperty objects; new ones come from
	// newDeviceSoftwareProperty.
	private Collection<DeviceSoftwareProperty> m_reverseDeviceSoftwarePropertyCache = null;
	// The getter name ends in Propertys. It returns a snapshot after loadCollection.
	public DeviceSoftwareProperty[] getDeviceSoftwarePropertys(){
		Set<DeviceSoftwareProperty> returnObjects = new LinkedHashSet<DeviceSoftwareProperty>();
		
		loadCollection();
		if( m_reverseDeviceSoftwarePropertyCache != null ){
			synchronized(this){
				if( m_reverseDeviceSoftwarePropertyCache != null ){
					returnObjects.addAll( m_reverseDeviceSoftwarePropertyCache );
				}
			}
		}

		return returnObjects.toArray(new DeviceSoftwareProperty[0]);
	}

	// Ignores null and non-primary properties, then adds under this device's lock.
	public void addRefDeviceSoftwareProperty(DeviceSoftwareProperty addObj){
		if( addObj == null ) {
			return;
		}

		if( ! addObj.isPrimaryObject() ) {
			return;
		}

		if( m_reverseDeviceSoftwarePropertyCache == null ) {
			synchronized(this) {
				if( m_reverseDeviceSoftwarePropertyCache == null )
				{
					m_reverseDeviceSoftwarePropertyCache = new LinkedHashSet<DeviceSoftwareProperty>();
				}
			}
		}

		synchronized(this) {
			if( m_reverseDeviceSoftwarePropertyCache == null )
			{
				m_reverseDeviceSoftwarePropertyCache = new LinkedHashSet<DeviceSoftwareProperty>();
			}
			m_reverseDeviceSoftwarePropertyCache.add( addObj );
		}
	}

	// Removes one property; the cache becomes null when emptied.
	void removeRefDeviceSoftwareProperty(DeviceSoftwareProperty removeObj){
		if( removeObj == null ) {
			return;
		}

		if( m_reverseDeviceSoftwarePropertyCache != null ) {
			synchronized(this) {
				if( m_reverseDeviceSoftwarePropertyCache != null )
				{
					m_reverseDeviceSoftwarePropertyCache.remove( removeObj );
					if( m_reverseDeviceSoftwarePropertyCache.isEmpty() ) {
						m_reverseDeviceSoftwarePropertyCache = null;
					}
				}
			}
		}
	}

	// Reverse cache for ExpressDeviceTray objects. It is filled by trackReferences and emptied by
	// untrackReferences; deleteCascade does not visit this list.
	private Collection<ExpressDeviceTray> m_reverseExpressDeviceTrayCache = null;
	// Snapshot after loadCollection.
	public ExpressDeviceTray[] getExpressDeviceTrays(){
		Set<ExpressDeviceTray> returnObjects = new LinkedHashSet<ExpressDeviceTray>();
		
		loadCollection();
		if( m_reverseExpressDeviceTrayCache != null ){
			synchronized(this){
				if( m_reverseExpressDeviceTrayCache != null ){
					returnObjects.addAll( m_reverseExpressDeviceTrayCache );
				}
			}
		}

		return returnObjects.toArray(new ExpressDeviceTray[0]);
	}

	// Records a primary tray that points here.
	public void addRefExpressDeviceTray(ExpressDeviceTray addObj){
		if( addObj == null ) {
			return;
		}

		if( ! addObj.isPrimaryObject() ) {
			return;
		}

		if( m_reverseExpressDeviceTrayCache == null ) {
			synchronized(this) {
				if( m_reverseExpressDeviceTrayCache == null )
				{
					m_reverseExpressDeviceTrayCache = new LinkedHashSet<ExpressDeviceTray>();
				}
			}
		}

		synchronized(this) {
			if( m_reverseExpressDeviceTrayCache == null )
			{
				m_reverseExpressDeviceTrayCache = new LinkedHashSet<ExpressDeviceTray>();
			}
			m_reverseExpressDeviceTrayCache.add( addObj );
		}
	}

	// Removes one tray and nulls the cache when empty.
	void removeRefExpressDeviceTray(ExpressDeviceTray removeObj){
		if( removeObj == null ) {
			return;
		}

		if( m_reverseExpressDeviceTrayCache != null ) {
			synchronized(this) {
				if( m_reverseExpressDeviceTrayCache != null )
				{
					m_reverseExpressDeviceTrayCache.remove( removeObj );
					if( m_reverseExpressDeviceTrayCache.isEmpty() ) {
						m_reverseExpressDeviceTrayCache = null;
					}
				}
			}
		}
	}

	// Reverse cache for FontMappings objects; newFontMappings links new ones, and deleteCascade
	// deletes them.
	private Collection<FontMappings> m_reverseFontMappingsCache = null;
	// The getter name ends in Mappingss; it returns a snapshot after loadCollection.
	public FontMappings[] getFontMappingss(){
		Set<FontMappings> returnObjects = new LinkedHashSet<FontMappings>();
		
		loadCollection();
		if( m_reverseFontMappingsCache != null ){
			synchronized(this){
				if( m_reverseFontMappingsCache != null ){
					returnObjects.addAll( m_reverseFontMappingsCache );
				}
			}
		}

		return returnObjects.toArray(new FontMappings[0]);
	}

	// Ignores null and non-primary mappings.
	public void addRefFontMappings(FontMappings addObj){
		if( addObj == null ) {
			return;
		}

		if( ! addObj.isPrimaryObject() ) {
			return;
		}

		if( m_reverseFontMappingsCache == null ) {
			synchronized(this) {
				if( m_reverseFontMappingsCache == null )
				{
					m_reverseFontMappingsCache = new LinkedHashSet<FontMappings>();
				}
			}
		}

		synchronized(this) {
			if( m_reverseFontMappingsCache == null )
			{
				m_reverseFontMappingsCache = new LinkedHashSet<FontMappings>();
			}
			m_reverseFontMappingsCache.add( addObj );
		}
	}

	// Removes one mapping and resets an empty cache to null.
	void removeRefFontMappings(FontMappings removeObj){
		if( removeObj == null ) {
			return;
		}

		if( m_reverseFontMappingsCache != null ) {
			synchronized(this) {
				if( m_reverseFontMappingsCache != null )
				{
					m_reverseFontMappingsCache.remove( removeObj );
					if( m_reverseFontMappingsCache.isEmpty() ) {
						m_reverseFontMappingsCache = null;
					}
				}
			}
		}
	}

	// Reverse cache for Graph objects; deleteCascade deletes them.
	private Collection<Graph> m_reverseGraphCache = null;
	// Snapshot of the referring graphs after loadCollection.
	public Graph[] getGraphs(){
		Set<Graph> returnObjects = new LinkedHashSet<Graph>();
		
		loadCollection();
		if( m_reverseGraphCache != null ){
			synchronized(this){
				if( m_reverseGraphCache != null ){
					returnObjects.addAll( m_reverseGraphCache );
				}
			}
		}

		return returnObjects.toArray(new Graph[0]);
	}

	// Records a primary graph that refers here.
	public void addRefGraph(Graph addObj){
		if( addObj == null ) {
			return;
		}

		if( ! addObj.isPrimaryObject() ) {
			return;
		}

		if( m_reverseGraphCache == null ) {
			synchronized(this) {
				if( m_reverseGraphCache == null )
				{
					m_reverseGraphCache = new LinkedHashSet<Graph>();
				}
			}
		}

		synchronized(this) {
			if( m_reverseGraphCache == null )
			{
				m_reverseGraphCache = new LinkedHashSet<Graph>();
			}
			m_reverseGraphCache.add( addObj );
		}
	}

	// Removes one graph; the cache becomes null when empty.
	void removeRefGraph(Graph removeObj){
		if( removeObj == null ) {
			return;
		}

		if( m_reverseGraphCache != null ) {
			synchronized(this) {
				if( m_reverseGraphCache != null )
				{
					m_reverseGraphCache.remove( removeObj );
					if( m_reverseGraphCache.isEmpty() ) {
						m_reverseGraphCache = null;
					}
				}
			}
		}
	}

	// Reverse cache for KeyDeviceMap objects; newKeyDeviceMap links new ones, and deleteCascade
	// deletes them.
	private Collection<KeyDeviceMap> m_reverseKeyDeviceMapCache = null;
	// Snapshot after loadCollection.
	public KeyDeviceMap[] getKeyDeviceMaps(){
		Set<KeyDeviceMap> returnObjects = new LinkedHashSet<KeyDeviceMap>();
		
		loadCollection();
		if( m_reverseKeyDeviceMapCache != null ){
			synchronized(this){
				if( m_reverseKeyDeviceMapCache != null ){
					returnObjects.addAll( m_reverseKeyDeviceMapCache );
				}
			}
		}

		return returnObjects.toArray(new KeyDeviceMap[0]);
	}

	// Records a primary map entry pointing at this device.
	public void addRefKeyDeviceMap(KeyDeviceMap addObj){
		if( addObj == null ) {
			return;
		}

		if( ! addObj.isPrimaryObject() ) {
			return;
		}

		if( m_reverseKeyDeviceMapCache == null ) {
			synchronized(this) {
				if( m_reverseKeyDeviceMapCache == null )
				{
					m_reverseKeyDeviceMapCache = new LinkedHashSet<KeyDeviceMap>();
				}
			}
		}

		synchronized(this) {
			if( m_reverseKeyDeviceMapCache == null )
			{
				m_reverseKeyDeviceMapCache = new LinkedHashSet<KeyDeviceMap>();
			}
			m_reverseKeyDeviceMapCache.add( addObj );
		}
	}

	// Removes one map entry and nulls an emptied cache.
	void removeRefKeyDeviceMap(KeyDeviceMap removeObj){
		if( removeObj == null ) {
			return;
		}

		if( m_reverseKeyDeviceMapCache != null ) {
			synchronized(this) {
				if( m_reverseKeyDeviceMapCache != null )
				{
					m_reverseKeyDeviceMapCache.remove( removeObj );
					if( m_reverseKeyDeviceMapCache.isEmpty() ) {
						m_reverseKeyDeviceMapCache = null;
					}
				}
			}
		}
	}

	// Reverse cache for KpiUiViewDevice objects; deleteCascade deletes them.
	private Collection<KpiUiViewDevice> m_reverseKpiUiViewDeviceCache = null;
	// Snapshot after loadCollection.
	public KpiUiViewDevice[] getKpiUiViewDevices(){
		Set<KpiUiViewDevice> returnObjects = new LinkedHashSet<KpiUiViewDevice>();
		
		loadCollection();
		if( m_reverseKpiUiViewDeviceCache != null ){
			synchronized(this){
				if( m_reverseKpiUiViewDeviceCache != null ){
					returnObjects.addAll( m_reverseKpiUiViewDeviceCache );
				}
			}
		}

		return returnObjects.toArray(new KpiUiViewDevice[0]);
	}

	// Ignores null and non-primary view links.
	public void addRefKpiUiViewDevice(KpiUiViewDevice addObj){
		if( addObj == null ) {
			return;
		}

		if( ! addObj.isPrimaryObject() ) {
			return;
		}

		if( m_reverseKpiUiViewDeviceCache == null ) {
			synchronized(this) {
				if( m_reverseKpiUiViewDeviceCache == null )
				{
					m_reverseKpiUiViewDeviceCache = new LinkedHashSet<KpiUiViewDevice>();
				}
			}
		}

		synchronized(this) {
			if( m_reverseKpiUiViewDeviceCache == null )
			{
				m_reverseKpiUiViewDeviceCache = new LinkedHashSet<KpiUiViewDevice>();
			}
			m_reverseKpiUiViewDeviceCache.add( addObj );
		}
	}

	// Removes one view link.
	void removeRefKpiUiViewDevice(KpiUiViewDevice removeObj){
		if( removeObj == null ) {
			return;
		}

		if( m_reverseKpiUiViewDeviceCache != null ) {
			synchronized(this) {
				if( m_reverseKpiUiViewDeviceCache != null )
				{
					m_reverseKpiUiViewDeviceCache.remove( removeObj );
					if( m_reverseKpiUiViewDeviceCache.isEmpty() ) {
						m_reverseKpiUiViewDeviceCache = null;
					}
				}
			}
		}
	}

	// Reverse cache for KpiUiViewResultSla objects; deleteCascade deletes them.
	private Collection<KpiUiViewResultSla> m_reverseKpiUiViewResultSlaCache = null;
	// Snapshot after loadCollection.
	public KpiUiViewResultSla[] getKpiUiViewResultSlas(){
		Set<KpiUiViewResultSla> returnObjects = new LinkedHashSet<KpiUiViewResultSla>();
		
		loadCollection();
		if( m_reverseKpiUiViewResultSlaCache != null ){
			synchronized(this){
				if( m_reverseKpiUiViewResultSlaCache != null ){
					returnObjects.addAll( m_reverseKpiUiViewResultSlaCache );
				}
			}
		}

		return returnObjects.toArray(new KpiUiViewResultSla[0]);
	}

	// Records a primary SLA result pointing here.
	public void addRefKpiUiViewResultSla(KpiUiViewResultSla addObj){
		if( addObj == null ) {
			return;
		}

		if( ! addObj.isPrimaryObject() ) {
			return;
		}

		if( m_reverseKpiUiViewResultSlaCache == null ) {
			synchronized(this) {
				if( m_reverseKpiUiViewResultSlaCache == null )
				{
					m_reverseKpiUiViewResultSlaCache = new LinkedHashSet<KpiUiViewResultSla>();
				}
			}
		}

		synchronized(this) {
			if( m_reverseKpiUiViewResultSlaCache == null )
			{
				m_reverseKpiUiViewResultSlaCache = new LinkedHashSet<KpiUiViewResultSla>();
			}
			m_reverseKpiUiViewResultSlaCache.add( addObj );
		}
	}

	// Removes one SLA result and nulls the cache when empty.
	void removeRefKpiUiViewResultSla(KpiUiViewResultSla removeObj){
		if( removeObj == null ) {
			return;
		}

		if( m_reverseKpiUiViewResultSlaCache != null ) {
			synchronized(this) {
				if( m_reverseKpiUiViewResultSlaCache != null )
				{
					m_reverseKpiUiViewResultSlaCache.remove( removeObj );
					if( m_reverseKpiUiViewResultSlaCache.isEmpty() ) {
						m_reverseKpiUiViewResultSlaCache = null;
					}
				}
			}
		}
	}

  //reverse objects
  private Collection<TestSchedulePrimaryDevice> m_reverseTestSchedulePrimaryDeviceCache = null;

  // Returns the primary-device test schedule links. The cache is declared just above, filled by
  // trackReferences and emptied by untrackReferences; deleteCascade does not visit it.
  public TestSchedulePrimaryDevice[] getTestSchedulePrimaryDevices()
  {
    Set<TestSchedulePrimaryDevice> returnObjects = new LinkedHashSet<TestSchedulePrimaryDevice>();
    // loadCollection runs before the cache is copied.
    loadCollection();
    if (m_reverseTestSchedulePrimaryDeviceCache != null)
    {
      synchronized (this)
      {
        if (m_reverseTestSchedulePrimaryDeviceCache != null)
        {
          returnObjects.addAll(m_reverseTestSchedulePrimaryDeviceCache);
        }
      }
    }
    return returnObjects.toArray(new TestSchedulePrimaryDevice[0]);
  }

  // Records a primary schedule link; null and copies are ignored.
  public void addRefTestSchedulePrimaryDevice(TestSchedulePrimaryDevice addObj)
  {
    if (addObj == null)
    {
      return;
    }
    if (!addObj.isPrimaryObject())
    {
      return;
    }
    if (m_reverseTestSchedulePrimaryDeviceCache == null)
    {
      synchronized (this)
      {
        if (m_reverseTestSchedulePrimaryDeviceCache == null)
        {
          m_reverseTestSchedulePrimaryDeviceCache = new LinkedHashSet<TestSchedulePrimaryDevice>();
        }
      }
    }
    // Second locked block that recreates the set if removeRef nulled it after the first block.
    synchronized (this)
    {
      if (m_reverseTestSchedulePrimaryDeviceCache == null)
      {
        m_reverseTestSchedulePrimaryDeviceCache = new LinkedHashSet<TestSchedulePrimaryDevice>();
      }
      m_reverseTestSchedulePrimaryDeviceCache.add(addObj);
    }
  }

  // Removes one schedule link; an emptied cache becomes null.
  void removeRefTestSchedulePrimaryDevice(TestSchedulePrimaryDevice removeObj)
  {
    if (removeObj == null)
    {
      return;
    }
    if (m_reverseTestSchedulePrimaryDeviceCache != null)
    {
      synchronized (this)
      {
        if (m_reverseTestSchedulePrimaryDeviceCache != null)
        {
          m_reverseTestSchedulePrimaryDeviceCache.remove(removeObj);
          if (m_reverseTestSchedulePrimaryDeviceCache.isEmpty())
          {
            m_reverseTestSchedulePrimaryDeviceCache = null;
          }
        }
      }
    }
  }

  // Reverse cache for the secondary-device test schedule links, kept apart from the primary ones.
  private Collection<TestScheduleSecondaryDevice> m_reverseTestScheduleSecondaryDeviceCache = null;

  // Snapshot after loadCollection.
  public TestScheduleSecondaryDevice[] getTestScheduleSecondaryDevices()
  {
    Set<TestScheduleSecondaryDevice> returnObjects = new LinkedHashSet<TestScheduleSecondaryDevice>();
    loadCollection();
    if (m_reverseTestScheduleSecondaryDeviceCache != null)
    {
      synchronized (this)
      {
        if (m_reverseTestScheduleSecondaryDeviceCache != null)
        {
          returnObjects.addAll(m_reverseTestScheduleSecondaryDeviceCache);
        }
      }
    }
    return returnObjects.toArray(new TestScheduleSecondaryDevice[0]);
  }

  // Ignores null and non-primary links.
  public void addRefTestScheduleSecondaryDevice(TestScheduleSecondaryDevice addObj)
  {
    if (addObj == null)
    {
      return;
    }
    if (!addObj.isPrimaryObject())
    {
      return;
    }
    if (m_reverseTestScheduleSecondaryDeviceCache == null)
    {
      synchronized (this)
      {
        if (m_reverseTestScheduleSecondaryDeviceCache == null)
        {
          m_reverseTestScheduleSecondaryDeviceCache = new LinkedHashSet<TestScheduleSecondaryDevice>();
        }
      }
    }
    synchronized (this)
    {
      if (m_reverseTestScheduleSecondaryDeviceCache == null)
      {
        m_reverseTestScheduleSecondaryDeviceCache = new LinkedHashSet<TestScheduleSecondaryDevice>();
      }
      m_reverseTestScheduleSecondaryDeviceCache.add(addObj);
    }
  }

  // Removes one secondary schedule link.
  void removeRefTestScheduleSecondaryDevice(TestScheduleSecondaryDevice removeObj)
  {
    if (removeObj == null)
    {
      return;
    }
    if (m_reverseTestScheduleSecondaryDeviceCache != null)
    {
      synchronized (this)
      {
        if (m_reverseTestScheduleSecondaryDeviceCache != null)
        {
          m_reverseTestScheduleSecondaryDeviceCache.remove(removeObj);
          if (m_reverseTestScheduleSecondaryDeviceCache.isEmpty())
          {
            m_reverseTestScheduleSecondaryDeviceCache = null;
          }
        }
      }
    }
  }

  // Reverse cache for TestcycleDevice objects; deleteCascade deletes them.
  private Collection<TestcycleDevice> m_reverseTestcycleDeviceCache = null;

  // Snapshot after loadCollection.
  public TestcycleDevice[] getTestcycleDevices()
  {
    Set<TestcycleDevice> returnObjects = new LinkedHashSet<TestcycleDevice>();
    loadCollection();
    if (m_reverseTestcycleDeviceCache != null)
    {
      synchronized (this)
      {
        if (m_reverseTestcycleDeviceCache != null)
        {
          returnObjects.addAll(m_reverseTestcycleDeviceCache);
        }
      }
    }
    return returnObjects.toArray(new TestcycleDevice[0]);
  }

  // Records a primary test cycle link.
  public void addRefTestcycleDevice(TestcycleDevice addObj)
  {
    if (addObj == null)
    {
      return;
    }
    if (!addObj.isPrimaryObject())
    {
      return;
    }
    if (m_reverseTestcycleDeviceCache == null)
    {
      synchronized (this)
      {
        if (m_reverseTestcycleDeviceCache == null)
        {
          m_reverseTestcycleDeviceCache = new LinkedHashSet<TestcycleDevice>();
        }
      }
    }
    synchronized (this)
    {
      if (m_reverseTestcycleDeviceCache == null)
      {
        m_reverseTestcycleDeviceCache = new LinkedHashSet<TestcycleDevice>();
      }
      m_reverseTestcycleDeviceCache.add(addObj);
    }
  }

  // Removes one test cycle link and nulls an emptied cache.
  void removeRefTestcycleDevice(TestcycleDevice removeObj)
  {
    if (removeObj == null)
    {
      return;
    }
    if (m_reverseTestcycleDeviceCache != null)
    {
      synchronized (this)
      {
        if (m_reverseTestcycleDeviceCache != null)
        {
          m_reverseTestcycleDeviceCache.remove(removeObj);
          if (m_reverseTestcycleDeviceCache.isEmpty())
          {
            m_reverseTestcycleDeviceCache = null;
          }
        }
      }
    }
  }

  // Reverse cache for TestcycleDeviceTestcase objects; deleteCascade deletes them.
  private Collection<TestcycleDeviceTestcase> m_reverseTestcycleDeviceTestcaseCache = null;

  // Snapshot after loadCollection.
  public TestcycleDeviceTestcase[] getTestcycleDeviceTestcases()
  {
    Set<TestcycleDeviceTestcase> returnObjects = new LinkedHashSet<TestcycleDeviceTestcase>();
    loadCollection();
    if (m_reverseTestcycleDeviceTestcaseCache != null)
    {
      synchronized (this)
      {
        if (m_reverseTestcycleDeviceTestcaseCache != null)
        {
          returnObjects.addAll(m_reverseTestcycleDeviceTestcaseCache);
        }
      }
    }
    return returnObjects.toArray(new TestcycleDeviceTestcase[0]);
  }

  // Ignores null and non-primary entries.
  public void addRefTestcycleDeviceTestcase(TestcycleDeviceTestcase addObj)
  {
    if (addObj == null)
    {
      return;
    }
    if (!addObj.isPrimaryObject())
    {
      return;
    }
    if (m_reverseTestcycleDeviceTestcaseCache == null)
    {
      synchronized (this)
      {
        if (m_reverseTestcycleDeviceTestcaseCache == null)
        {
          m_reverseTestcycleDeviceTestcaseCache = new LinkedHashSet<TestcycleDeviceTestcase>();
        }
      }
    }
    synchronized (this)
    {
      if (m_reverseTestcycleDeviceTestcaseCache == null)
      {
        m_reverseTestcycleDeviceTestcaseCache = new LinkedHashSet<TestcycleDeviceTestcase>();
      }
      m_reverseTestcycleDeviceTestcaseCache.add(addObj);
    }
  }

  // Removes one entry.
  void removeRefTestcycleDeviceTestcase(TestcycleDeviceTestcase removeObj)
  {
    if (removeObj == null)
    {
      return;
    }
    if (m_reverseTestcycleDeviceTestcaseCache != null)
    {
      synchronized (this)
      {
        if (m_reverseTestcycleDeviceTestcaseCache != null)
        {
          m_reverseTestcycleDeviceTestcaseCache.remove(removeObj);
          if (m_reverseTestcycleDeviceTestcaseCache.isEmpty())
          {
            m_reverseTestcycleDeviceTestcaseCache = null;
          }
        }
      }
    }
  }

  // Reverse cache for VideoResult objects; deleteCascade deletes them.
  private Collection<VideoResult> m_reverseVideoResultCache = null;

  // Snapshot after loadCollection.
  public VideoResult[] getVideoResults()
  {
    Set<VideoResult> returnObjects = new LinkedHashSet<VideoResult>();
    loadCollection();
    if (m_reverseVideoResultCache != null)
    {
      synchronized (this)
      {
        if (m_reverseVideoResultCache != null)
        {
          returnObjects.addAll(m_reverseVideoResultCache);
        }
      }
    }
    return returnObjects.toArray(new VideoResult[0]);
  }

  // Records a primary video result pointing at this device.
  public void addRefVideoResult(VideoResult addObj)
  {
    if (addObj == null)
    {
      return;
    }
    if (!addObj.isPrimaryObject())
    {
      return;
    }
    if (m_reverseVideoResultCache == null)
    {
      synchronized (this)
      {
        if (m_reverseVideoResultCache == null)
        {
          m_reverseVideoResultCache = new LinkedHashSet<VideoResult>();
        }
      }
    }
    synchronized (this)
    {
      if (m_reverseVideoResultCache == null)
      {
        m_reverseVideoResultCache = new LinkedHashSet<VideoResult>();
      }
      m_reverseVideoResultCache.add(addObj);
    }
  }

  // Removes one video result.
  void removeRefVideoResult(VideoResult removeObj)
  {
    if (removeObj == null)
    {
      return;
    }
    if (m_reverseVideoResultCache != null)
    {
      synchronized (this)
      {
        if (m_reverseVideoResultCache != null)
        {
          m_reverseVideoResultCache.remove(removeObj);
          if (m_reverseVideoResultCache.isEmpty())
          {
            m_reverseVideoResultCache = null;
          }
        }
      }
    }
  }

  // Reverse cache for WireDeviceMap objects; newWireDeviceMap links new ones, and deleteCascade
  // deletes them.
  private Collection<WireDeviceMap> m_reverseWireDeviceMapCache = null;

  // Snapshot after loadCollection.
  public WireDeviceMap[] getWireDeviceMaps()
  {
    Set<WireDeviceMap> returnObjects = new LinkedHashSet<WireDeviceMap>();
    loadCollection();
    if (m_reverseWireDeviceMapCache != null)
    {
      synchronized (this)
      {
        if (m_reverseWireDeviceMapCache != null)
        {
          returnObjects.addAll(m_reverseWireDeviceMapCache);
        }
      }
    }
    return returnObjects.toArray(new WireDeviceMap[0]);
  }

  // Ignores null and non-primary wire maps.
  public void addRefWireDeviceMap(WireDeviceMap addObj)
  {
    if (addObj == null)
    {
      return;
    }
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

  // Removes one wire map and nulls the cache when empty.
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
            m_reverseWireDeviceMapCache = null;
          }
        }
      }
    }
  }

  @Override
  public void setUIDisplay(String uiDisplay)
  {
    // Overrides what toString shows; null falls back to the name.
    m_uiDisplay = uiDisplay;
  }
  @Override
  public void fromString(String str)
  {
    // Parsing from text only sets the name, so the 40-character limit of setName applies.
    setName(str);
  }
  @Override
  public String toString()
  {
    // A UI display string, if set, takes precedence over the name; with neither set the result is
    // null.
    if (m_uiDisplay != null) return m_uiDisplay;
    return m_name;
  }

  // Connects this device to its surroundings after load or receipt. First, for each referring
  // type, it takes the objects that were waiting for this device and adds them to the matching
  // reverse cache. Then, for each forward link, it resolves the stored id against objects in
  // memory and either registers with the target or parks itself in the pending table.
  @Override
  public void trackReferences()
  {
    // Copies do nothing. Only the primary object joins reverse caches and pending tables, which
    // matches the primary-only checks in addRef and addUnloaded.
    if (!isPrimaryObject()) return;
    //reverse tracking
    for (CustomerPackageInstanceDevice refCustomerPackageInstanceDevice : CustomerPackageInstanceDevice.getAndClearUnloadedDeviceRefs(this))
    {
      //add reverse reference...
      addRefCustomerPackageInstanceDevice(refCustomerPackageInstanceDevice);
    }
    // Each referring type hands over the objects parked under this device's id and clears them, so
    // running this again finds nothing new in that type's table.
    for (DeviceAttributeValueDevice refDeviceAttributeValueDevice : DeviceAttributeValueDevice.getAndClearUnloadedDeviceRefs(this))
    {
      //add reverse reference...
      addRefDeviceAttributeValueDevice(refDeviceAttributeValueDevice);
    }
    for (DeviceKnownIssue refDeviceKnownIssue : DeviceKnownIssue.getAndClearUnloadedDeviceRefs(this))
    {
      //add reverse reference...
      addRefDeviceKnownIssue(refDeviceKnownIssue);
    }
    for (DevicePlatform refDevicePlatform : DevicePlatform.getAndClearUnloadedDeviceRefs(this))
    {
      //add reverse reference...
      addRefDevicePlatform(refDevicePlatform);
    }
    for (DeviceSoftwareProperty refDeviceSoftwareProperty : DeviceSoftwareProperty.getAndClearUnloadedDeviceRefs(this))
    {
      //add reverse reference...
      addRefDeviceSoftwareProperty(refDeviceSoftwareProperty);
    }
    for (ExpressDeviceTray refExpressDeviceTray : ExpressDeviceTray.getAndClearUnloadedDeviceRefs(this))
    {
      //add reverse reference...
      addRefExpressDeviceTray(refExpressDeviceTray);
    }
    for (FontMappings refFontMappings : FontMappings.getAndClearUnloadedDeviceRefs(this))
    {
      //add reverse reference...
      addRefFontMappings(refFontMappings);
    }
    for (Graph refGraph : Graph.getAndClearUnloadedDeviceRefs(this))
    {
      //add reverse reference...
      addRefGraph(refGraph);
    }
    for (KeyDeviceMap refKeyDeviceMap : KeyDeviceMap.getAndClearUnloadedDeviceRefs(this))
    {
      //add reverse reference...
      addRefKeyDeviceMap(refKeyDeviceMap);
    }
    for (KpiUiViewDevice refKpiUiViewDevice : KpiUiViewDevice.getAndClearUnloadedDeviceRefs(this))
    {
      //add reverse reference...
      addRefKpiUiViewDevice(refKpiUiViewDevice);
    }
    for (KpiUiViewResultSla refKpiUiViewResultSla : KpiUiViewResultSla.getAndClearUnloadedDeviceRefs(this))
    {
      //add reverse reference...
      addRefKpiUiViewResultSla(refKpiUiViewResultSla);
    }
    // Monitor and the types after it use caches declared further down; the pattern is the same.
    for (Monitor refMonitor : Monitor.getAndClearUnloadedDeviceRefs(this))
    {
      //add reverse reference...
      addRefMonitor(refMonitor);
    }
    for (MonitorDevice refMonitorDevice : MonitorDevice.getAndClearUnloadedDeviceRefs(this))
    {
      //add reverse reference...
      addRefMonitorDevice(refMonitorDevice);
    }
    for (MonitorResultStep refMonitorResultStep : MonitorResultStep.getAndClearUnloadedDeviceRefs(this))
    {
      //add reverse reference...
      addRefMonitorResultStep(refMonitorResultStep);
    }
    for (PackageInstanceDevice refPackageInstanceDevice : PackageInstanceDevice.getAndClearUnloadedDeviceRefs(this))
    {
      //add reverse reference...
      addRefPackageInstanceDevice(refPackageInstanceDevice);
    }
    for (Peripheral refPeripheral : Peripheral.getAndClearUnloadedDeviceRefs(this))
    {
      //add reverse reference...
      addRefPeripheral(refPeripheral);
    }
    for (ProjectDevice refProjectDevice : ProjectDevice.getAndClearUnloadedDeviceRefs(this))
    {
      //add reverse reference...
      addRefProjectDevice(refProjectDevice);
    }
    for (ProjectPublishDeviceCleanup refProjectPublishDeviceCleanup : ProjectPublishDeviceCleanup.getAndClearUnloadedDeviceRefs(this))
    {
      //add reverse reference...
      addRefProjectPublishDeviceCleanup(refProjectPublishDeviceCleanup);
    }
    for (Result refResult : Result.getAndClearUnloadedDeviceRefs(this))
    {
      //add reverse reference...
      addRefResult(refResult);
    }
    for (ScheduleCustomerDevice refScheduleCustomerDevice : ScheduleCustomerDevice.getAndClearUnloadedDeviceRefs(this))
    {
      //add reverse reference...
      addRefScheduleCustomerDevice(refScheduleCustomerDevice);
    }
    for (ScriptDevice refScriptDevice : ScriptDevice.getAndClearUnloadedDeviceRefs(this))
    {
      //add reverse reference...
      addRefScriptDevice(refScriptDevice);
    }
    for (TestResultProof refTestResultProof : TestResultProof.getAndClearUnloadedDeviceRefs(this))
    {
      //add reverse reference...
      addRefTestResultProof(refTestResultProof);
    }
    // TestResultStep refers to a device in a primary role, so it uses the PrimaryDeviceRefs method
    // and the PrimaryTestResultStep cache.
    for (TestResultStep refPrimaryTestResultStep : TestResultStep.getAndClearUnloadedPrimaryDeviceRefs(this))
    {
      //add reverse reference...
      addRefPrimaryTestResultStep(refPrimaryTestResultStep);
    }
    for (TestResultStepSecondaryDevice refTestResultStepSecondaryDevice : TestResultStepSecondaryDevice.getAndClearUnloadedDeviceRefs(this))
    {
      //add reverse reference...
      addRefTestResultStepSecondaryDevice(refTestResultStepSecondaryDevice);
    }
    for (TestSchedulePrimaryDevice refTestSchedulePrimaryDevice : TestSchedulePrimaryDevice.getAndClearUnloadedDeviceRefs(this))
    {
      //add reverse reference...
      addRefTestSchedulePrimaryDevice(refTestSchedulePrimaryDevice);
    }
    for (TestScheduleSecondaryDevice refTestScheduleSecondaryDevice : TestScheduleSecondaryDevice.getAndClearUnloadedDeviceRefs(this))
    {
      //add reverse reference...
      addRefTestScheduleSecondaryDevice(refTestScheduleSecondaryDevice);
    }
    for (TestcycleDevice refTestcycleDevice : TestcycleDevice.getAndClearUnloadedDeviceRefs(this))
    {
      //add reverse reference...
      addRefTestcycleDevice(refTestcycleDevice);
    }
    for (TestcycleDeviceTestcase refTestcycleDeviceTestcase : TestcycleDeviceTestcase.getAndClearUnloadedDeviceRefs(this))
    {
      //add reverse reference...
      addRefTestcycleDeviceTestcase(refTestcycleDeviceTestcase);
    }
    for (VideoResult refVideoResult : VideoResult.getAndClearUnloadedDeviceRefs(this))
    {
      //add reverse reference...
      addRefVideoResult(refVideoResult);
    }
    // Last reverse type; the forward links are resolved after this.
    for (WireDeviceMap refWireDeviceMap : WireDeviceMap.getAndClearUnloadedDeviceRefs(this))
    {
      //add reverse reference...
      addRefWireDeviceMap(refWireDeviceMap);
    }
    //forward tracking
    //load from unloaded entry if its already in memory
    if (m_deviceAssociation == null)
    {
      // An object already resolved is kept. Otherwise the stored id is looked up among the objects
      // in memory, which may still return null.
      m_deviceAssociation = m_dataAccess.findObject(DeviceAssociation.class,m_deviceAssociationWid);
    }
    // A resolved association records this device; otherwise the device waits under the stored id,
    // where 0 parks nothing.
    if (m_deviceAssociation != null)
    {
      //add reverse reference...
      m_deviceAssociation.addRefDevice(this);
    }
    else
    {
      //if not it will add itself to the unloaded set
      addUnloadedDeviceAssociationRef(m_deviceAssociationWid);
    }
    //load from unloaded entry if its already in memory
    if (m_deviceType == null)
    {
      // Same lookup for the device type.
      m_deviceType = m_dataAccess.findObject(DeviceType.class,m_deviceTypeId);
    }
    if (m_deviceType != null)
    {
      //add reverse reference...
      m_deviceType.addRefDevice(this);
    }
    else
    {
      //if not it will add itself to the unloaded set
      addUnloadedDeviceTypeRef(m_deviceTypeId);
    }
    //load from unloaded entry if its already in memory
    if (m_ensemble == null)
    {
      // Same lookup for the ensemble.
      m_ensemble = m_dataAccess.findObject(Ensemble.class,m_ensembleId);
    }
    if (m_ensemble != null)
    {
      //add reverse reference...
      m_ensemble.addRefDevice(this);
    }
    else
    {
      //if not it will add itself to the unloaded set
      addUnloadedEnsembleRef(m_ensembleId);
    }
    //load from unloaded entry if its already in memory
    if (m_fontImageHeader == null)
    {
      // String lookup for the font header; a null sid leaves it unresolved and parks nothing.
      m_fontImageHeader = m_dataAccess.findObject(ImageHeader.class,m_fontImageHeaderSid);
    }
    if (m_fontImageHeader != null)
    {
      //add reverse reference...
      m_fontImageHeader.addRefFontDevice(this);
    }
    else
    {
      //if not it will add itself to the unloaded set
      addUnloadedFontImageHeaderRef(m_fontImageHeaderSid);
    }
    //load from unloaded entry if its already in memory
    if (m_keyClass == null)
    {
      // String lookup for the key class.
      m_keyClass = m_dataAccess.findObject(KeyClass.class,m_keyClassId);
    }
    if (m_keyClass != null)
    {
      //add reverse reference...
      m_keyClass.addRefDevice(this);
    }
    else
    {
      //if not it will add itself to the unloaded set
      addUnloadedKeyClassRef(m_keyClassId);
    }
    //load from unloaded entry if its already in memory
    if (m_lcd == null)
    {
      // Lookup for the first LCD.
      m_lcd = m_dataAccess.findObject(Lcd.class,m_lcdId);
    }
    if (m_lcd != null)
    {
      //add reverse reference...
      m_lcd.addRefDevice(this);
    }
    else
    {
      //if not it will add itself to the unloaded set
      addUnloadedLcdRef(m_lcdId);
    }
    //load from unloaded entry if its already in memory
    if (m_product == null)
    {
      // Lookup for the product.
      m_product = m_dataAccess.findObject(Product.class,m_productId);
    }
    if (m_product != null)
    {
      //add reverse reference...
      m_product.addRefDevice(this);
    }
    else
    {
      //if not it will add itself to the unloaded set
      addUnloadedProductRef(m_productId);
    }
    //load from unloaded entry if its already in memory
    if (m_secondLcd == null)
    {
      // The second LCD uses the same Lcd lookup but registers through addRefSecondDevice or the
      // second-LCD pending table.
      m_secondLcd = m_dataAccess.findObject(Lcd.class,m_secondLcdId);
    }
    if (m_secondLcd != null)
    {
      //add reverse reference...
      m_secondLcd.addRefSecondDevice(this);
    }
    else
    {
      //if not it will add itself to the unloaded set
      addUnloadedSecondLcdRef(m_secondLcdId);
    }
    //load from unloaded entry if its already in memory
    if (m_simCard == null)
    {
      // Lookup for the SIM card.
      m_simCard = m_dataAccess.findObject(SimCard.class,m_simCardId);
    }
    if (m_simCard != null)
    {
      //add reverse reference...
      m_simCard.addRefDevice(this);
    }
    else
    {
      //if not it will add itself to the unloaded set
      addUnloadedSimCardRef(m_simCardId);
    }
    //load from unloaded entry if its already in memory
    if (m_ufontImageHeader == null)
    {
      // String lookup for the ufont header, registered through the Ufont hooks.
      m_ufontImageHeader = m_dataAccess.findObject(ImageHeader.class,m_ufontImageHeaderSid);
    }
    if (m_ufontImageHeader != null)
    {
      //add reverse reference...
      m_ufontImageHeader.addRefUfontDevice(this);
    }
    else
    {
      //if not it will add itself to the unloaded set
      addUnloadedUfontImageHeaderRef(m_ufontImageHeaderSid);
    }
  }

    // Caches for the remaining referring types, declared together and handled by the same get,
    // addRef and removeRef pattern as the caches above. m_reverseMonitorResultStepCache has no
    // getter.
    private Collection<Monitor> m_reverseMonitorCache = null;
    private Collection<MonitorDevice> m_reverseMonitorDeviceCache = null;
    private Collection<MonitorResultStep> m_reverseMonitorResultStepCache = null;
    private Collection<PackageInstanceDevice> m_reversePackageInstanceDeviceCache = null;
    private Collection<Peripheral> m_reversePeripheralCache = null;
    private Collection<ProjectDevice> m_reverseProjectDeviceCache = null;
    private Collection<ProjectPublishDeviceCleanup> m_reverseProjectPublishDeviceCleanupCache = null;
    private Collection<Result> m_reverseResultCache = null;
    private Collection<ScheduleCustomerDevice> m_reverseScheduleCustomerDeviceCache = null;
    private Collection<ScriptDevice> m_reverseScriptDeviceCache = null;
    private Collection<TestResultProof> m_reverseTestResultProofCache = null;
    private Collection<TestResultStep> m_reversePrimaryTestResultStepCache = null;
    private Collection<TestResultStepSecondaryDevice> m_reverseTestResultStepSecondaryDeviceCache = null;

	// Snapshot of the referring Monitor objects after loadCollection; deleteCascade deletes them.
	public Monitor[] getMonitors(){
		Set<Monitor> returnObjects = new LinkedHashSet<Monitor>();
		
		loadCollection();
		if( m_reverseMonitorCache != null ){
			synchronized(this){
				if( m_reverseMonitorCache != null ){
					returnObjects.addAll( m_reverseMonitorCache );
				}
			}
		}

		return returnObjects.toArray(new Monitor[0]);
	}

	// Records a primary monitor; null and copies are ignored.
	public void addRefMonitor(Monitor addObj){
		if( addObj == null ) {
			return;
		}

		if( ! addObj.isPrimaryObject() ) {
			return;
		}

		if( m_reverseMonitorCache == null ) {
			synchronized(this) {
				if( m_reverseMonitorCache == null )
				{
					m_reverseMonitorCache = new LinkedHashSet<Monitor>();
				}
			}
		}

		synchronized(this) {
			if( m_reverseMonitorCache == null )
			{
				m_reverseMonitorCache = new LinkedHashSet<Monitor>();
			}
			m_reverseMonitorCache.add( addObj );
		}
	}

	// Removes one monitor and nulls an emptied cache.
	void removeRefMonitor(Monitor removeObj){
		if( removeObj == null ) {
			return;
		}

		if( m_reverseMonitorCache != null ) {
			synchronized(this) {
				if( m_reverseMonitorCache != null )
				{
					m_reverseMonitorCache.remove( removeObj );
					if( m_reverseMonitorCache.isEmpty() ) {
						m_reverseMonitorCache = null;
					}
				}
			}
		}
	}

	// Snapshot of referring MonitorDevice objects; deleteCascade deletes them.
	public MonitorDevice[] getMonitorDevices(){
		Set<MonitorDevice> returnObjects = new LinkedHashSet<MonitorDevice>();
		
		loadCollection();
		if( m_reverseMonitorDeviceCache != null ){
			synchronized(this){
				if( m_reverseMonitorDeviceCache != null ){
					returnObjects.addAll( m_reverseMonitorDeviceCache );
				}
			}
		}

		return returnObjects.toArray(new MonitorDevice[0]);
	}

	// Records a primary monitor-device link.
	public void addRefMonitorDevice(MonitorDevice addObj){
		if( addObj == null ) {
			return;
		}

		if( ! addObj.isPrimaryObject() ) {
			return;
		}

		if( m_reverseMonitorDeviceCache == null ) {
			synchronized(this) {
				if( m_reverseMonitorDeviceCache == null )
				{
					m_reverseMonitorDeviceCache = new LinkedHashSet<MonitorDevice>();
				}
			}
		}

		synchronized(this) {
			if( m_reverseMonitorDeviceCache == null )
			{
				m_reverseMonitorDeviceCache = new LinkedHashSet<MonitorDevice>();
			}
			m_reverseMonitorDeviceCache.add( addObj );
		}
	}

	// Removes one monitor-device link.
	void removeRefMonitorDevice(MonitorDevice removeObj){
		if( removeObj == null ) {
			return;
		}

		if( m_reverseMonitorDeviceCache != null ) {
			synchronized(this) {
				if( m_reverseMonitorDeviceCache != null )
				{
					m_reverseMonitorDeviceCache.remove( removeObj );
					if( m_reverseMonitorDeviceCache.isEmpty() ) {
						m_reverseMonitorDeviceCache = null;
					}
				}
			}
		}
	}

	// Records a primary MonitorResultStep. With no getter for this cache, it is read only by
	// untrackReferences.
	public void addRefMonitorResultStep(MonitorResultStep addObj){
		if( addObj == null ) {
			return;
		}

		if( ! addObj.isPrimaryObject() ) {
			return;
		}

		if( m_reverseMonitorResultStepCache == null ) {
			synchronized(this) {
				if( m_reverseMonitorResultStepCache == null )
				{
					m_reverseMonitorResultStepCache = new LinkedHashSet<MonitorResultStep>();
				}
			}
		}

		synchronized(this) {
			if( m_reverseMonitorResultStepCache == null )
			{
				m_reverseMonitorResultStepCache = new LinkedHashSet<MonitorResultStep>();
			}
			m_reverseMonitorResultStepCache.add( addObj );
		}
	}

	// Removes one result step and nulls an emptied cache.
	void removeRefMonitorResultStep(MonitorResultStep removeObj){
		if( removeObj == null ) {
			return;
		}

		if( m_reverseMonitorResultStepCache != null ) {
			synchronized(this) {
				if( m_reverseMonitorResultStepCache != null )
				{
					m_reverseMonitorResultStepCache.remove( removeObj );
					if( m_reverseMonitorResultStepCache.isEmpty() ) {
						m_reverseMonitorResultStepCache = null;
					}
				}
			}
		}
	}

	// Snapshot of referring PackageInstanceDevice objects; deleteCascade deletes them.
	public PackageInstanceDevice[] getPackageInstanceDevices(){
		Set<PackageInstanceDevice> returnObjects = new LinkedHashSet<PackageInstanceDevice>();
		
		loadCollection();
		if( m_reversePackageInstanceDeviceCache != null ){
			synchronized(this){
				if( m_reversePackageInstanceDeviceCache != null ){
					returnObjects.addAll( m_reversePackageInstanceDeviceCache );
				}
			}
		}

		return returnObjects.toArray(new PackageInstanceDevice[0]);
	}

	// Records a primary package instance link.
	public void addRefPackageInstanceDevice(PackageInstanceDevice addObj){
		if( addObj == null ) {
			return;
		}

		if( ! addObj.isPrimaryObject() ) {
			return;
		}

		if( m_reversePackageInstanceDeviceCache == null ) {
			synchronized(this) {
				if( m_reversePackageInstanceDeviceCache == null )
				{
					m_reversePackageInstanceDeviceCache = new LinkedHashSet<PackageInstanceDevice>();
				}
			}
		}

		synchronized(this) {
			if( m_reversePackageInstanceDeviceCache == null )
			{
				m_reversePackageInstanceDeviceCache = new LinkedHashSet<PackageInstanceDevice>();
			}
			m_reversePackageInstanceDeviceCache.add( addObj );
		}
	}

	// Removes one package instance link.
	void removeRefPackageInstanceDevice(PackageInstanceDevice removeObj){
		if( removeObj == null ) {
			return;
		}

		if( m_reversePackageInstanceDeviceCache != null ) {
			synchronized(this) {
				if( m_reversePackageInstanceDeviceCache != null )
				{
					m_reversePackageInstanceDeviceCache.remove( removeObj );
					if( m_reversePackageInstanceDeviceCache.isEmpty() ) {
						m_reversePackageInstanceDeviceCache = null;
					}
				}
			}
		}
	}

	// Snapshot of referring Peripheral objects; newPeripheral links new ones, and deleteCascade
	// deletes them.
	public Peripheral[] getPeripherals(){
		Set<Peripheral> returnObjects = new LinkedHashSet<Peripheral>();
		
		loadCollection();
		if( m_reversePeripheralCache != null ){
			synchronized(this){
				if( m_reversePeripheralCache != null ){
					returnObjects.addAll( m_reversePeripheralCache );
				}
			}
		}

		return returnObjects.toArray(new Peripheral[0]);
	}

	// Records a primary peripheral.
	public void addRefPeripheral(Peripheral addObj){
		if( addObj == null ) {
			return;
		}

		if( ! addObj.isPrimaryObject() ) {
			return;
		}

		if( m_reversePeripheralCache == null ) {
			synchronized(this) {
				if( m_reversePeripheralCache == null )
				{
					m_reversePeripheralCache = new LinkedHashSet<Peripheral>();
				}
			}
		}

		synchronized(this) {
			if( m_reversePeripheralCache == null )
			{
				m_reversePeripheralCache = new LinkedHashSet<Peripheral>();
			}
			m_reversePeripheralCache.add( addObj );
		}
	}

	// Removes one peripheral.
	void removeRefPeripheral(Peripheral removeObj){
		if( removeObj == null ) {
			return;
		}

		if( m_reversePeripheralCache != null ) {
			synchronized(this) {
				if( m_reversePeripheralCache != null )
				{
					m_reversePeripheralCache.remove( removeObj );
					if( m_reversePeripheralCache.isEmpty() ) {
						m_reversePeripheralCache = null;
					}
				}
			}
		}
	}

	// Snapshot of referring ProjectDevice objects; deleteCascade deletes them.
	public ProjectDevice[] getProjectDevices(){
		Set<ProjectDevice> returnObjects = new LinkedHashSet<ProjectDevice>();
		
		loadCollection();
		if( m_reverseProjectDeviceCache != null ){
			synchronized(this){
				if( m_reverseProjectDeviceCache != null ){
					returnObjects.addAll( m_reverseProjectDeviceCache );
				}
			}
		}

		return returnObjects.toArray(new ProjectDevice[0]);
	}

	// Records a primary project link.
	public void addRefProjectDevice(ProjectDevice addObj){
		if( addObj == null ) {
			return;
		}

		if( ! addObj.isPrimaryObject() ) {
			return;
		}

		if( m_reverseProjectDeviceCache == null ) {
			synchronized(this) {
				if( m_reverseProjectDeviceCache == null )
				{
					m_reverseProjectDeviceCache = new LinkedHashSet<ProjectDevice>();
				}
			}
		}

		synchronized(this) {
			if( m_reverseProjectDeviceCache == null )
			{
				m_reverseProjectDeviceCache = new LinkedHashSet<ProjectDevice>();
			}
			m_reverseProjectDeviceCache.add( addObj );
		}
	}

	// Removes one project link.
	void removeRefProjectDevice(ProjectDevice removeObj){
		if( removeObj == null ) {
			return;
		}

		if( m_reverseProjectDeviceCache != null ) {
			synchronized(this) {
				if( m_reverseProjectDeviceCache != null )
				{
					m_reverseProjectDeviceCache.remove( removeObj );
					if( m_reverseProjectDeviceCache.isEmpty() ) {
						m_reverseProjectDeviceCache = null;
					}
				}
			}
		}
	}

	// Snapshot of referring cleanup entries; deleteCascade deletes them.
	public ProjectPublishDeviceCleanup[] getProjectPublishDeviceCleanups(){
		Set<ProjectPublishDeviceCleanup> returnObjects = new LinkedHashSet<ProjectPublishDeviceCleanup>();
		
		loadCollection();
		if( m_reverseProjectPublishDeviceCleanupCache != null ){
			synchronized(this){
				if( m_reverseProjectPublishDeviceCleanupCache != null ){
					returnObjects.addAll( m_reverseProjectPublishDeviceCleanupCache );
				}
			}
		}

		return returnObjects.toArray(new ProjectPublishDeviceCleanup[0]);
	}

	// Records a primary cleanup entry.
	public void addRefProjectPublishDeviceCleanup(ProjectPublishDeviceCleanup addObj){
		if( addObj == null ) {
			return;
		}

		if( ! addObj.isPrimaryObject() ) {
			return;
		}

		if( m_reverseProjectPublishDeviceCleanupCache == null ) {
			synchronized(this) {
				if( m_reverseProjectPublishDeviceCleanupCache == null )
				{
					m_reverseProjectPublishDeviceCleanupCache = new LinkedHashSet<ProjectPublishDeviceCleanup>();
				}
			}
		}

		synchronized(this) {
			if( m_reverseProjectPublishDeviceCleanupCache == null )
			{
				m_reverseProjectPublishDeviceCleanupCache = new LinkedHashSet<ProjectPublishDeviceCleanup>();
			}
			m_reverseProjectPublishDeviceCleanupCache.add( addObj );
		}
	}

	// Removes one cleanup entry.
	void removeRefProjectPublishDeviceCleanup(ProjectPublishDeviceCleanup removeObj){
		if( removeObj == null ) {
			return;
		}

		if( m_reverseProjectPublishDeviceCleanupCache != null ) {
			synchronized(this) {
				if( m_reverseProjectPublishDeviceCleanupCache != null )
				{
					m_reverseProjectPublishDeviceCleanupCache.remove( removeObj );
					if( m_reverseProjectPublishDeviceCleanupCache.isEmpty() ) {
						m_reverseProjectPublishDeviceCleanupCache = null;
					}
				}
			}
		}
	}

	// Snapshot of referring Result objects; deleteCascade deletes them.
	public Result[] getResults(){
		Set<Result> returnObjects = new LinkedHashSet<Result>();
		
		loadCollection();
		if( m_reverseResultCache != null ){
			synchronized(this){
				if( m_reverseResultCache != null ){
					returnObjects.addAll( m_reverseResultCache );
				}
			}
		}

		return returnObjects.toArray(new Result[0]);
	}

	// Records a primary result.
	public void addRefResult(Result addObj){
		if( addObj == null ) {
			return;
		}

		if( ! addObj.isPrimaryObject() ) {
			return;
		}

		if( m_reverseResultCache == null ) {
			synchronized(this) {
				if( m_reverseResultCache == null )
				{
					m_reverseResultCache = new LinkedHashSet<Result>();
				}
			}
		}

		synchronized(this) {
			if( m_reverseResultCache == null )
			{
				m_reverseResultCache = new LinkedHashSet<Result>();
			}
			m_reverseResultCache.add( addObj );
		}
	}

	// Removes one result and nulls an emptied cache.
	void removeRefResult(Result removeObj){
		if( removeObj == null ) {
			return;
		}

		if( m_reverseResultCache != null ) {
			synchronized(this) {
				if( m_reverseResultCache != null )
				{
					m_reverseResultCache.remove( removeObj );
					if( m_reverseResultCache.isEmpty() ) {
						m_reverseResultCache = null;
					}
				}
			}
		}
	}

	// Snapshot of referring schedule links; deleteCascade deletes them.
	public ScheduleCustomerDevice[] getScheduleCustomerDevices(){
		Set<ScheduleCustomerDevice> returnObjects = new LinkedHashSet<ScheduleCustomerDevice>();
		
		loadCollection();
		if( m_reverseScheduleCustomerDeviceCache != null ){
			synchronized(this){
				if( m_reverseScheduleCustomerDeviceCache != null ){
					returnObjects.addAll( m_reverseScheduleCustomerDeviceCache );
				}
			}
		}

		return returnObjects.toArray(new ScheduleCustomerDevice[0]);
	}

	// Records a primary schedule link.
	public void addRefScheduleCustomerDevice(ScheduleCustomerDevice addObj){
		if( addObj == null ) {
			return;
		}

		if( ! addObj.isPrimaryObject() ) {
			return;
		}

		if( m_reverseScheduleCustomerDeviceCache == null ) {
			synchronized(this) {
				if( m_reverseScheduleCustomerDeviceCache == null )
				{
					m_reverseScheduleCustomerDeviceCache = new LinkedHashSet<ScheduleCustomerDevice>();
				}
			}
		}

		synchronized(this) {
			if( m_reverseScheduleCustomerDeviceCache == null )
			{
				m_reverseScheduleCustomerDeviceCache = new LinkedHashSet<ScheduleCustomerDevice>();
			}
			m_reverseScheduleCustomerDeviceCache.add( addObj );
		}
	}

	// Removes one schedule link.
	void removeRefScheduleCustomerDevice(ScheduleCustomerDevice removeObj){
		if( removeObj == null ) {
			return;
		}

		if( m_reverseScheduleCustomerDeviceCache != null ) {
			synchronized(this) {
				if( m_reverseScheduleCustomerDeviceCache != null )
				{
					m_reverseScheduleCustomerDeviceCache.remove( removeObj );
					if( m_reverseScheduleCustomerDeviceCache.isEmpty() ) {
						m_reverseScheduleCustomerDeviceCache = null;
					}
				}
			}
		}
	}

	// Snapshot of referring ScriptDevice objects; deleteCascade deletes them.
	public ScriptDevice[] getScriptDevices(){
		Set<ScriptDevice> returnObjects = new LinkedHashSet<ScriptDevice>();
		
		loadCollection();
		if( m_reverseScriptDeviceCache != null ){
			synchronized(this){
				if( m_reverseScriptDeviceCache != null ){
					returnObjects.addAll( m_reverseScriptDeviceCache );
				}
			}
		}

		return returnObjects.toArray(new ScriptDevice[0]);
	}

	// Records a primary script link.
	public void addRefScriptDevice(ScriptDevice addObj){
		if( addObj == null ) {
			return;
		}

		if( ! addObj.isPrimaryObject() ) {
			return;
		}

		if( m_reverseScriptDeviceCache == null ) {
			synchronized(this) {
				if( m_reverseScriptDeviceCache == null )
				{
					m_reverseScriptDeviceCache = new LinkedHashSet<ScriptDevice>();
				}
			}
		}

		synchronized(this) {
			if( m_reverseScriptDeviceCache == null )
			{
				m_reverseScriptDeviceCache = new LinkedHashSet<ScriptDevice>();
			}
			m_reverseScriptDeviceCache.add( addObj );
		}
	}

	// Removes one script link.
	void removeRefScriptDevice(ScriptDevice removeObj){
		if( removeObj == null ) {
			return;
		}

		if( m_reverseScriptDeviceCache != null ) {
			synchronized(this) {
				if( m_reverseScriptDeviceCache != null )
				{
					m_reverseScriptDeviceCache.remove( removeObj );
					if( m_reverseScriptDeviceCache.isEmpty() ) {
						m_reverseScriptDeviceCache = null;
					}
				}
			}
		}
	}

	// Snapshot of referring proofs; deleteCascade deletes them.
	public TestResultProof[] getTestResultProofs(){
		Set<TestResultProof> returnObjects = new LinkedHashSet<TestResultProof>();
		
		loadCollection();
		if( m_reverseTestResultProofCache != null ){
			synchronized(this){
				if( m_reverseTestResultProofCache != null ){
					returnObjects.addAll( m_reverseTestResultProofCache );
				}
			}
		}

		return returnObjects.toArray(new TestResultProof[0]);
	}

	// Records a primary proof.
	public void addRefTestResultProof(TestResultProof addObj){
		if( addObj == null ) {
			return;
		}

		if( ! addObj.isPrimaryObject() ) {
			return;
		}

		if( m_reverseTestResultProofCache == null ) {
			synchronized(this) {
				if( m_reverseTestResultProofCache == null )
				{
					m_reverseTestResultProofCache = new LinkedHashSet<TestResultProof>();
				}
			}
		}

		synchronized(this) {
			if( m_reverseTestResultProofCache == null )
			{
				m_reverseTestResultProofCache = new LinkedHashSet<TestResultProof>();
			}
			m_reverseTestResultProofCache.add( addObj );
		}
	}

	// Removes one proof.
	void removeRefTestResultProof(TestResultProof removeObj){
		if( removeObj == null ) {
			return;
		}

		if( m_reverseTestResultProofCache != null ) {
			synchronized(this) {
				if( m_reverseTestResultProofCache != null )
				{
					m_reverseTestResultProofCache.remove( removeObj );
					if( m_reverseTestResultProofCache.isEmpty() ) {
						m_reverseTestResultProofCache = null;
					}
				}
			}
		}
	}

	// Snapshot of test result steps that refer to this device as their primary device;
	// deleteCascade deletes them.
	public TestResultStep[] getPrimaryTestResultSteps(){
		Set<TestResultStep> returnObjects = new LinkedHashSet<TestResultStep>();
		
		loadCollection();
		if( m_reversePrimaryTestResultStepCache != null ){
			synchronized(this){
				if( m_reversePrimaryTestResultStepCache != null ){
					returnObjects.addAll( m_reversePrimaryTestResultStepCache );
				}
			}
		}

		return returnObjects.toArray(new TestResultStep[0]);
	}

	// Records a primary step; the Primary prefix reflects the role, not the object's own primary
	// status.
	public void addRefPrimaryTestResultStep(TestResultStep addObj){
		if( addObj == null ) {
			return;
		}

		if( ! addObj.isPrimaryObject() ) {
			return;
		}

		if( m_reversePrimaryTestResultStepCache == null ) {
			synchronized(this) {
				if( m_reversePrimaryTestResultStepCache == null )
				{
					m_reversePrimaryTestResultStepCache = new LinkedHashSet<TestResultStep>();
				}
			}
		}

		synchronized(this) {
			if( m_reversePrimaryTestResultStepCache == null )
			{
				m_reversePrimaryTestResultStepCache = new LinkedHashSet<TestResultStep>();
			}
			m_reversePrimaryTestResultStepCache.add( addObj );
		}
	}

	// Removes one primary-role step.
	void removeRefPrimaryTestResultStep(TestResultStep removeObj){
		if( removeObj == null ) {
			return;
		}

		if( m_reversePrimaryTestResultStepCache != null ) {
			synchronized(this) {
				if( m_reversePrimaryTestResultStepCache != null )
				{
					m_reversePrimaryTestResultStepCache.remove( removeObj );
					if( m_reversePrimaryTestResultStepCache.isEmpty() ) {
						m_reversePrimaryTestResultStepCache = null;
					}
				}
			}
		}
	}

	// Snapshot of secondary-device step links; deleteCascade deletes them.
	public TestResultStepSecondaryDevice[] getTestResultStepSecondaryDevices(){
		Set<TestResultStepSecondaryDevice> returnObjects = new LinkedHashSet<TestResultStepSecondaryDevice>();
		
		loadCollection();
		if( m_reverseTestResultStepSecondaryDeviceCache != null ){
			synchronized(this){
				if( m_reverseTestResultStepSecondaryDeviceCache != null ){
					returnObjects.addAll( m_reverseTestResultStepSecondaryDeviceCache );
				}
			}
		}

		return returnObjects.toArray(new TestResultStepSecondaryDevice[0]);
	}

	// Records a primary secondary-device link.
	public void addRefTestResultStepSecondaryDevice(TestResultStepSecondaryDevice addObj){
		if( addObj == null ) {
			return;
		}

		if( ! addObj.isPrimaryObject() ) {
			return;
		}

		if( m_reverseTestResultStepSecondaryDeviceCache == null ) {
			synchronized(this) {
				if( m_reverseTestResultStepSecondaryDeviceCache == null )
				{
					m_reverseTestResultStepSecondaryDeviceCache = new LinkedHashSet<TestResultStepSecondaryDevice>();
				}
			}
		}

		synchronized(this) {
			if( m_reverseTestResultStepSecondaryDeviceCache == null )
			{
				m_reverseTestResultStepSecondaryDeviceCache = new LinkedHashSet<TestResultStepSecondaryDevice>();
			}
			m_reverseTestResultStepSecondaryDeviceCache.add( addObj );
		}
	}

	// Removes one secondary-device link.
	void removeRefTestResultStepSecondaryDevice(TestResultStepSecondaryDevice removeObj){
		if( removeObj == null ) {
			return;
		}

		if( m_reverseTestResultStepSecondaryDeviceCache != null ) {
			synchronized(this) {
				if( m_reverseTestResultStepSecondaryDeviceCache != null )
				{
					m_reverseTestResultStepSecondaryDeviceCache.remove( removeObj );
					if( m_reverseTestResultStepSecondaryDeviceCache.isEmpty() ) {
						m_reverseTestResultStepSecondaryDeviceCache = null;
					}
				}
			}
		}
	}

    /**
     * This method is used to untrack the references to this object.
     * 
     * @param unloadingObject whether the object is being unloaded, in which case the reverse references record it as an unloaded reference
     */
    @Override
    public void untrackReferences(boolean unloadingObject)
    {
        // Copies hold no links, so they have nothing to undo.
        if (!isPrimaryObject()) {return;}
        
        // Untrack the reverse references.
        
        Collection<CustomerPackageInstanceDevice> reverseCustomerPackageInstanceDeviceCache = new java.util.LinkedHashSet<CustomerPackageInstanceDevice>();
        // Each reverse cache is swapped out under the lock and the field set to null, so later
        // addRef calls start a new set while this method works on the old one outside the lock.
        synchronized(this)
        {
            if (m_reverseCustomerPackageInstanceDeviceCache != null)
            {
                // The old set is taken whole; the empty LinkedHashSet declared above stays in use
                // when the field was null.
                reverseCustomerPackageInstanceDeviceCache = m_reverseCustomerPackageInstanceDeviceCache;
                m_reverseCustomerPackageInstanceDeviceCache = null;
            }
        }
        // Only when unloading does each referrer get told to wait for this device's id again, so
        // that a later trackReferences on a reloaded device can reconnect them.
        if (unloadingObject)
        {
            for (CustomerPackageInstanceDevice reverseCustomerPackageInstanceDevice : reverseCustomerPackageInstanceDeviceCache)
            {
                // getID is called for each referrer; while m_id is 0 it yields the temporary id.
                reverseCustomerPackageInstanceDevice.addUnloadedDeviceRef(getID());
            }
        }
        
        // Same swap-and-notify step for each following referring type.
        Collection<DeviceAttributeValueDevice> reverseDeviceAttributeValueDeviceCache = new java.util.LinkedHashSet<DeviceAttributeValueDevice>();
        synchronized(this)
        {
            if (m_reverseDeviceAttributeValueDeviceCache != null)
            {
                reverseDeviceAttributeValueDeviceCache = m_reverseDeviceAttributeValueDeviceCache;
                m_reverseDeviceAttributeValueDeviceCache = null;
            }
        }
        if (unloadingObject)
        {
            for (DeviceAttributeValueDevice reverseDeviceAttributeValueDevice : reverseDeviceAttributeValueDeviceCache)
            {
                reverseDeviceAttributeValueDevice.addUnloadedDeviceRef(getID());
            }
        }
        
        Collection<DeviceKnownIssue> reverseDeviceKnownIssueCache = new java.util.LinkedHashSet<DeviceKnownIssue>();
        synchronized(this)
        {
            if (m_reverseDeviceKnownIssueCache != null)
            {
                reverseDeviceKnownIssueCache = m_reverseDeviceKnownIssueCache;
                m_reverseDeviceKnownIssueCache = null;
            }
        }
        if (unloadingObject)
        {
            for (DeviceKnownIssue reverseDeviceKnownIssue : reverseDeviceKnownIssueCache)
            {
                reverseDeviceKnownIssue.addUnloadedDeviceRef(getID());
            }
        }
        
        Collection<DevicePlatform> reverseDevicePlatformCache = new java.util.LinkedHashSet<DevicePlatform>();
        synchronized(this)
        {
            if (m_reverseDevicePlatformCache != null)
            {
                reverseDevicePlatformCache = m_reverseDevicePlatformCache;
                m_reverseDevicePlatformCache = null;
            }
        }
        if (unloadingObject)
        {
            for (DevicePlatform reverseDevicePlatform : reverseDevicePlatformCache)
            {
                reverseDevicePlatform.addUnloadedDeviceRef(getID());
            }
        }
        
        Collection<DeviceSoftwareProperty> reverseDeviceSoftwarePropertyCache = new java.util.LinkedHashSet<DeviceSoftwareProperty>();
        synchronized(this)
        {
            if (m_reverseDeviceSoftwarePropertyCache != null)
            {
                reverseDeviceSoftwarePropertyCache = m_reverseDeviceSoftwarePropertyCache;
                m_reverseDeviceSoftwarePropertyCache = null;
            }
        }
        if (unloadingObject)
        {
            for (DeviceSoftwareProperty reverseDeviceSoftwareProperty : reverseDeviceSoftwarePropertyCache)
            {
                reverseDeviceSoftwareProperty.addUnloadedDeviceRef(getID());
            }
        }
        
        Collection<ExpressDeviceTray> reverseExpressDeviceTrayCache = new java.util.LinkedHashSet<ExpressDeviceTray>();
        synchronized(this)
        {
            if (m_reverseExpressDeviceTrayCache != null)
            {
                reverseExpressDeviceTrayCache = m_reverseExpressDeviceTrayCache;
                m_reverseExpressDeviceTrayCache = null;
            }
        }
        if (unloadingObject)
        {
            for (ExpressDeviceTray reverseExpressDeviceTray : reverseExpressDeviceTrayCache)
            {
                reverseExpressDeviceTray.addUnloadedDeviceRef(getID());
            }
        }
        
        Collection<FontMappings> reverseFontMappingsCache = new java.util.LinkedHashSet<FontMappings>();
        synchronized(this)
        {
            if (m_reverseFontMappingsCache != null)
            {
                reverseFontMappingsCache = m_reverseFontMappingsCache;
                m_reverseFontMappingsCache = null;
            }
        }
        if (unloadingObject)
        {
            for (FontMappings reverseFontMappings : reverseFontMappingsCache)
            {
                reverseFontMappings.addUnloadedDeviceRef(getID());
            }
        }
        
        Collection<Graph> reverseGraphCache = new java.util.LinkedHashSet<Graph>();
        synchronized(this)
        {
            if (m_reverseGraphCache != null)
            {
                reverseGraphCache = m_reverseGraphCache;
                m_reverseGraphCache = null;
            }
        }
        if (unloadingObject)
        {
            for (Graph reverseGraph : reverseGraphCache)
            {
                reverseGraph.addUnloadedDeviceRef(getID());
            }
        }
        
        Collection<KeyDeviceMap> reverseKeyDeviceMapCache = new java.util.LinkedHashSet<KeyDeviceMap>();
        synchronized(this)
        {
            if (m_reverseKeyDeviceMapCache != null)
            {
                reverseKeyDeviceMapCache = m_reverseKeyDeviceMapCache;
                m_reverseKeyDeviceMapCache = null;
            }
        }
        if (unloadingObject)
        {
            for (KeyDeviceMap reverseKeyDeviceMap : reverseKeyDeviceMapCache)
            {
                reverseKeyDeviceMap.addUnloadedDeviceRef(getID());
            }
        }
        
        Collection<KpiUiViewDevice> reverseKpiUiViewDeviceCache = new java.util.LinkedHashSet<KpiUiViewDevice>();
        synchronized(this)
        {
            if (m_reverseKpiUiViewDeviceCache != null)
            {
                reverseKpiUiViewDeviceCache = m_reverseKpiUiViewDeviceCache;
                m_reverseKpiUiViewDeviceCache = null;
            }
        }
        if (unloadingObject)
        {
            for (KpiUiViewDevice reverseKpiUiViewDevice : reverseKpiUiViewDeviceCache)
            {
                reverseKpiUiViewDevice.addUnloadedDeviceRef(getID());
            }
        }
        
        Collection<KpiUiViewResultSla> reverseKpiUiViewResultSlaCache = new java.util.LinkedHashSet<KpiUiViewResultSla>();
        synchronized(this)
        {
            if (m_reverseKpiUiViewResultSlaCache != null)
            {
                reverseKpiUiViewResultSlaCache = m_reverseKpiUiViewResultSlaCache;
                m_reverseKpiUiViewResultSlaCache = null;
            }
        }
        if (unloadingObject)
        {
            for (KpiUiViewResultSla reverseKpiUiViewResultSla : reverseKpiUiViewResultSlaCache)
            {
                reverseKpiUiViewResultSla.addUnloadedDeviceRef(getID());
            }
        }
        
        // Monitor and the other types declared further down follow the same step.
        Collection<Monitor> reverseMonitorCache = new java.util.LinkedHashSet<Monitor>();
        synchronized(this)
        {
            if (m_reverseMonitorCache != null)
            {
                reverseMonitorCache = m_reverseMonitorCache;
                m_reverseMonitorCache = null;
            }
        }
        if (unloadingObject)
        {
            for (Monitor reverseMonitor : reverseMonitorCache)
            {
                reverseMonitor.addUnloadedDeviceRef(getID());
            }
        }
        
        Collection<MonitorDevice> reverseMonitorDeviceCache = new java.util.LinkedHashSet<MonitorDevice>();
        synchronized(this)
        {
            if (m_reverseMonitorDeviceCache != null)
            {
                reverseMonitorDeviceCache = m_reverseMonitorDeviceCache;
                m_reverseMonitorDeviceCache = null;
            }
        }
        if (unloadingObject)
        {
            for (MonitorDevice reverseMonitorDevice : reverseMonitorDeviceCache)
            {
                reverseMonitorDevice.addUnloadedDeviceRef(getID());
            }
        }
        
        Collection<MonitorResultStep> reverseMonitorResultStepCache = new java.util.LinkedHashSet<MonitorResultStep>();
        synchronized(this)
        {
            if (m_reverseMonitorResultStepCache != null)
            {
                reverseMonitorResultStepCache = m_reverseMonitorResultStepCache;
                m_reverseMonitorResultStepCache = null;
            }
        }
        if (unloadingObject)
        {
            for (MonitorResultStep reverseMonitorResultStep : reverseMonitorResultStepCache)
            {
                reverseMonitorResultStep.addUnloadedDeviceRef(getID());
            }
        }
        
        Collection<PackageInstanceDevice> reversePackageInstanceDeviceCache = new java.util.LinkedHashSet<PackageInstanceDevice>();
        synchronized(this)
        {
            if (m_reversePackageInstanceDeviceCache != null)
            {
                reversePackageInstanceDeviceCache = m_reversePackageInstanceDeviceCache;
                m_reversePackageInstanceDeviceCache = null;
            }
        }
        if (unloadingObject)
        {
            for (PackageInstanceDevice reversePackageInstanceDevice : reversePackageInstanceDeviceCache)
            {
                reversePackageInstanceDevice.addUnloadedDeviceRef(getID());
            }
        }
        
        Collection<Peripheral> reversePeripheralCache = new java.util.LinkedHashSet<Peripheral>();
        synchronized(this)
        {
            if (m_reversePeripheralCache != null)
            {
                reversePeripheralCache = m_reversePeripheralCache;
                m_reversePeripheralCache = null;
            }
        }
        if (unloadingObject)
        {
            for (Peripheral reversePeripheral : reversePeripheralCache)
            {
                reversePeripheral.addUnloadedDeviceRef(getID());
            }
        }
        
        Collection<ProjectDevice> reverseProjectDeviceCache = new java.util.LinkedHashSet<ProjectDevice>();
        synchronized(this)
        {
            if (m_reverseProjectDeviceCache != null)
            {
                reverseProjectDeviceCache = m_reverseProjectDeviceCache;
                m_reverseProjectDeviceCache = null;
            }
        }
        if (unloadingObject)
        {
            for (ProjectDevice reverseProjectDevice : reverseProjectDeviceCache)
            {
                reverseProjectDevice.addUnloadedDeviceRef(getID());
            }
        }
        
        Collection<ProjectPublishDeviceCleanup> reverseProjectPublishDeviceCleanupCache = new java.util.LinkedHashSet<ProjectPublishDeviceCleanup>();
        synchronized(this)
        {
            if (m_reverseProjectPublishDeviceCleanupCache != null)
            {
                reverseProjectPublishDeviceCleanupCache = m_reverseProjectPublishDeviceCleanupCache;
                m_reverseProjectPublishDeviceCleanupCache = null;
            }
        }
        if (unloadingObject)
        {
            for (ProjectPublishDeviceCleanup reverseProjectPublishDeviceCleanup : reverseProjectPublishDeviceCleanupCache)
            {
                reverseProjectPublishDeviceCleanup.addUnloadedDeviceRef(getID());
            }
        }
        
        Collection<Result> reverseResultCache = new java.util.LinkedHashSet<Result>();
        synchronized(this)
        {
            if (m_reverseResultCache != null)
            {
                reverseResultCache = m_reverseResultCache;
                m_reverseResultCache = null;
            }
        }
        if (unloadingObject)
        {
            for (Result reverseResult : reverseResultCache)
            {
                reverseResult.addUnloadedDeviceRef(getID());
            }
        }
        
        Collection<ScheduleCustomerDevice> reverseScheduleCustomerDeviceCache = new java.util.LinkedHashSet<ScheduleCustomerDevice>();
        synchronized(this)
        {
            if (m_reverseScheduleCustomerDeviceCache != null)
            {
                reverseScheduleCustomerDeviceCache = m_reverseScheduleCustomerDeviceCache;
                m_reverseScheduleCustomerDeviceCache = null;
            }
        }
        if (unloadingObject)
        {
            for (ScheduleCustomerDevice reverseScheduleCustomerDevice : reverseScheduleCustomerDeviceCache)
            {
                reverseScheduleCustomerDevice.addUnloadedDeviceRef(getID());
            }
        }
        
        Collection<ScriptDevice> reverseScriptDeviceCache = new java.util.LinkedHashSet<ScriptDevice>();
        synchronized(this)
        {
            if (m_reverseScriptDeviceCache != null)
            {
                reverseScriptDeviceCache = m_reverseScriptDeviceCache;
                m_reverseScriptDeviceCache = null;
            }
        }
        if (unloadingObject)
        {
            for (ScriptDevice reverseScriptDevice : reverseScriptDeviceCache)
            {
                reverseScriptDevice.addUnloadedDeviceRef(getID());
            }
        }
        
        Collection<TestResultProof> reverseTestResultProofCache = new java.util.LinkedHashSet<TestResultProof>();
        synchronized(this)
        {
            if (m_reverseTestResultProofCache != null)
            {
                reverseTestResultProofCache = m_reverseTestResultProofCache;
                m_reverseTestResultProofCache = null;
            }
        }
        if (unloadingObject)
        {
            for (TestResultProof reverseTestResultProof : reverseTestResultProofCache)
            {
                reverseTestResultProof.addUnloadedDeviceRef(getID());
            }
        }
        
        Collection<TestResultStep> reversePrimaryTestResultStepCache = new java.util.LinkedHashSet<TestResultStep>();
        synchronized(this)
        {
            if (m_reversePrimaryTestResultStepCache != null)
            {
                reversePrimaryTestResultStepCache = m_reversePrimaryTestResultStepCache;
                m_reversePrimaryTestResultStepCache = null;
            }
        }
        if (unloadingObject)
        {
            for (TestResultStep reversePrimaryTestResultStep : reversePrimaryTestResultStepCache)
            {
                // Primary-role steps are re-parked through their PrimaryDeviceRef method, matching
                // the primary drain used in trackReferences.
                reversePrimaryTestResultStep.addUnloadedPrimaryDeviceRef(getID());
            }
        }
        
        Collection<TestResultStepSecondaryDevice> reverseTestResultStepSecondaryDeviceCache = new java.util.LinkedHashSet<TestResultStepSecondaryDevice>();
        synchronized(this)
        {
            if (m_reverseTestResultStepSecondaryDeviceCache != null)
            {
                reverseTestResultStepSecondaryDeviceCache = m_reverseTestResultStepSecondaryDeviceCache;
                m_reverseTestResultStepSecondaryDeviceCache = null;
            }
        }
        if (unloadingObject)
        {
            for (TestResultStepSecondaryDevice reverseTestResultStepSecondaryDevice : reverseTestResultStepSecondaryDeviceCache)
            {
                reverseTestResultStepSecondaryDevice.addUnloadedDeviceRef(getID());
            }
        }
        
        Collection<TestSchedulePrimaryDevice> reverseTestSchedulePrimaryDeviceCache = new java.util.LinkedHashSet<TestSchedulePrimaryDevice>();
        synchronized(this)
        {
            if (m_reverseTestSchedulePrimaryDeviceCache != null)
            {
                reverseTestSchedulePrimaryDeviceCache = m_reverseTestSchedulePrimaryDeviceCache;
                m_reverseTestSchedulePrimaryDeviceCache = null;
            }
        }
        if (unloadingObject)
        {
            for (TestSchedulePrimaryDevice reverseTestSchedulePrimaryDevice : reverseTestSchedulePrimaryDeviceCache)
            {
                reverseTestSchedulePrimaryDevice.addUnloadedDeviceRef(getID());
            }
        }
        
        Collection<TestScheduleSecondaryDevice> reverseTestScheduleSecondaryDeviceCache = new java.util.LinkedHashSet<TestScheduleSecondaryDevice>();
        synchronized(this)
        {
            if (m_reverseTestScheduleSecondaryDeviceCache != null)
            {
                reverseTestScheduleSecondaryDeviceCache = m_reverseTestScheduleSecondaryDeviceCache;
                m_reverseTestScheduleSecondaryDeviceCache = null;
            }
        }
        if (unloadingObject)
        {
            for (TestScheduleSecondaryDevice reverseTestScheduleSecondaryDevice : reverseTestScheduleSecondaryDeviceCache)
            {
                reverseTestScheduleSecondaryDevice.addUnloadedDeviceRef(getID());
            }
        }
        
        Collection<TestcycleDevice> reverseTestcycleDeviceCache = new java.util.LinkedHashSet<TestcycleDevice>();
        synchronized(this)
        {
            if (m_reverseTestcycleDeviceCache != null)
            {
                reverseTestcycleDeviceCache = m_reverseTestcycleDeviceCache;
                m_reverseTestcycleDeviceCache = null;
            }
        }
        if (unloadingObject)
        {
            for (TestcycleDevice reverseTestcycleDevice : reverseTestcycleDeviceCache)
            {
                reverseTestcycleDevice.addUnloadedDeviceRef(getID());
            }
        }
        
        Collection<TestcycleDeviceTestcase> reverseTestcycleDeviceTestcaseCache = new java.util.LinkedHashSet<TestcycleDeviceTestcase>();
        synchronized(this)
        {
            if (m_reverseTestcycleDeviceTestcaseCache != null)
            {
                reverseTestcycleDeviceTestcaseCache = m_reverseTestcycleDeviceTestcaseCache;
                m_reverseTestcycleDeviceTestcaseCache = null;
            }
        }
        if (unloadingObject)
        {
            for (TestcycleDeviceTestcase reverseTestcycleDeviceTestcase : reverseTestcycleDeviceTestcaseCache)
            {
                reverseTestcycleDeviceTestcase.addUnloadedDeviceRef(getID());
            }
        }
        
        Collection<VideoResult> reverseVideoResultCache = new java.util.LinkedHashSet<VideoResult>();
        synchronized(this)
        {
            if (m_reverseVideoResultCache != null)
            {
                reverseVideoResultCache = m_reverseVideoResultCache;
                m_reverseVideoResultCache = null;
            }
        }
        if (unloadingObject)
        {
            for (VideoResult reverseVideoResult : reverseVideoResultCache)
            {
                reverseVideoResult.addUnloadedDeviceRef(getID());
            }
        }
        
        // Last reverse type; the forward links are handled next.
        Collection<WireDeviceMap> reverseWireDeviceMapCache = new java.util.LinkedHashSet<WireDeviceMap>();
        synchronized(this)
        {
            if (m_reverseWireDeviceMapCache != null)
            {
                reverseWireDeviceMapCache = m_reverseWireDeviceMapCache;
                m_reverseWireDeviceMapCache = null;
            }
        }
        if (unloadingObject)
        {
            for (WireDeviceMap reverseWireDeviceMap : reverseWireDeviceMapCache)
            {
                reverseWireDeviceMap.addUnloadedDeviceRef(getID());
            }
        }
        
        // Untrack the references to the associated objects.

        if (m_deviceAssociation != null)
        {
            // The target drops this device from its reverse list, and the cached object is
            // cleared, while the stored id is kept so trackReferences can resolve it again.
            m_deviceAssociation.removeRefDevice(this);
            m_deviceAssociation = null;
        }
        // Also removes any pending entry under the stored id, so an unresolved link does not leave
        // this device waiting in the shared table.
        removeUnloadedDeviceAssociationRef(m_deviceAssociationWid);
        
        // Same for the device type.
        if (m_deviceType != null)
        {
            m_deviceType.removeRefDevice(this);
            m_deviceType = null;
        }
        removeUnloadedDeviceTypeRef(m_deviceTypeId);
        
        if (m_ensemble != null)
        {
            m_ensemble.removeRefDevice(this);
            m_ensemble = null;
        }
        removeUnloadedEnsembleRef(m_ensembleId);
        
        // Font header, undone through the font-specific hook.
        if (m_fontImageHeader != null)
        {
            m_fontImageHeader.removeRefFontDevice(this);
            m_fontImageHeader = null;
        }
        removeUnloadedFontImageHeaderRef(m_fontImageHeaderSid);
        
        if (m_keyClass != null)
        {
            m_keyClass.removeRefDevice(this);
            m_keyClass = null;
        }
        removeUnloadedKeyClassRef(m_keyClassId);
        
        if (m_lcd != null)
        {
            m_lcd.removeRefDevice(this);
            m_lcd = null;
        }
        removeUnloadedLcdRef(m_lcdId);
        
        if (m_product != null)
        {
            m_product.removeRefDevice(this);
            m_product = null;
        }
        removeUnloadedProductRef(m_productId);
        
        // The second LCD is undone through the second-device hook.
        if (m_secondLcd != null)
        {
            m_secondLcd.removeRefSecondDevice(this);
            m_secondLcd = null;
        }
        removeUnloadedSecondLcdRef(m_secondLcdId);
        
        if (m_simCard != null)
        {
            m_simCard.removeRefDevice(this);
            m_simCard = null;
        }
        removeUnloadedSimCardRef(m_simCardId);
        
        // Ufont header, undone through the Ufont hook.
        if (m_ufontImageHeader != null)
        {
            m_ufontImageHeader.removeRefUfontDevice(this);
            m_ufontImageHeader = null;
        }
        removeUnloadedUfontImageHeaderRef(m_ufontImageHeaderSid);
    }

	// Deletes the objects that refer to this device, type by type, then the two image headers it
	// points at. Only the lists visited here are cascaded.
	protected void deleteCascade()
	{
		int index;

		// Each getter runs loadCollection and returns an array snapshot, so the loop stays valid
		// even if delete changes the cache underneath.
		CustomerPackageInstanceDevice m_deviceCustomerPackageInstanceDeviceList[] = getCustomerPackageInstanceDevices();
		for (index = 0; index < m_deviceCustomerPackageInstanceDeviceList.length; index++)
		{
			// Objects already marked deleted are skipped, so running the cascade twice does not
			// delete them again.
			if (!m_deviceCustomerPackageInstanceDeviceList[index].isDeletedObject())
				m_deviceCustomerPackageInstanceDeviceList[index].delete();
		}

		DeviceAttributeValueDevice m_deviceDeviceAttributeValueDeviceList[] = getDeviceAttributeValueDevices();
		for (index = 0; index < m_deviceDeviceAttributeValueDeviceList.length; index++)
		{
			if (!m_deviceDeviceAttributeValueDeviceList[index].isDeletedObject())
				m_deviceDeviceAttributeValueDeviceList[index].delete();
		}

		DeviceKnownIssue m_deviceDeviceKnownIssueList[] = getDeviceKnownIssues();
		for (index = 0; index < m_deviceDeviceKnownIssueList.length; index++)
		{
			if (!m_deviceDeviceKnownIssueList[index].isDeletedObject())
				m_deviceDeviceKnownIssueList[index].delete();
		}

		DevicePlatform m_deviceDevicePlatformList[] = getDevicePlatforms();
		for (index = 0; index < m_deviceDevicePlatformList.length; index++)
		{
			if (!m_deviceDevicePlatformList[index].isDeletedObject())
				m_deviceDevicePlatformList[index].delete();
		}

		DeviceSoftwareProperty m_deviceDeviceSoftwarePropertyList[] = getDeviceSoftwarePropertys();
		for (index = 0; index < m_deviceDeviceSoftwarePropertyList.length; index++)
		{
			if (!m_deviceDeviceSoftwarePropertyList[index].isDeletedObject())
				m_deviceDeviceSoftwarePropertyList[index].delete();
		}

		FontMappings m_deviceFontMappingsList[] = getFontMappingss();
		for (index = 0; index < m_deviceFontMappingsList.length; index++)
		{
			if (!m_deviceFontMappingsList[index].isDeletedObject())
				m_deviceFontMappingsList[index].delete();
		}

		Graph m_deviceGraphList[] = getGraphs();
		for (index = 0; index < m_deviceGraphList.length; index++)
		{
			if (!m_deviceGraphList[index].isDeletedObject())
				m_deviceGraphList[index].delete();
		}

		KeyDeviceMap m_deviceKeyDeviceMapList[] = getKeyDeviceMaps();
		for (index = 0; index < m_deviceKeyDeviceMapList.length; index++)
		{
			if (!m_deviceKeyDeviceMapList[index].isDeletedObject())
				m_deviceKeyDeviceMapList[index].delete();
		}

		KpiUiViewDevice m_deviceKpiUiViewDeviceList[] = getKpiUiViewDevices();
		for (index = 0; index < m_deviceKpiUiViewDeviceList.length; index++)
		{
			if (!m_deviceKpiUiViewDeviceList[index].isDeletedObject())
				m_deviceKpiUiViewDeviceList[index].delete();
		}

		KpiUiViewResultSla m_deviceKpiUiViewResultSlaList[] = getKpiUiViewResultSlas();
		for (index = 0; index < m_deviceKpiUiViewResultSlaList.length; index++)
		{
			if (!m_deviceKpiUiViewResultSlaList[index].isDeletedObject())
				m_deviceKpiUiViewResultSlaList[index].delete();
		}

		// Monitors and the types after it use the caches declared further down.
		Monitor m_deviceMonitorList[] = getMonitors();
		for (index = 0; index < m_deviceMonitorList.length; index++)
		{
			if (!m_deviceMonitorList[index].isDeletedObject())
				m_deviceMonitorList[index].delete();
		}

		MonitorDevice m_deviceMonitorDeviceList[] = getMonitorDevices();
		for (index = 0; index < m_deviceMonitorDeviceList.length; index++)
		{
			if (!m_deviceMonitorDeviceList[index].isDeletedObject())
				m_deviceMonitorDeviceList[index].delete();
		}

		PackageInstanceDevice m_devicePackageInstanceDeviceList[] = getPackageInstanceDevices();
		for (index = 0; index < m_devicePackageInstanceDeviceList.length; index++)
		{
			if (!m_devicePackageInstanceDeviceList[index].isDeletedObject())
				m_devicePackageInstanceDeviceList[index].delete();
		}

		Peripheral m_devicePeripheralList[] = getPeripherals();
		for (index = 0; index < m_devicePeripheralList.length; index++)
		{
			if (!m_devicePeripheralList[index].isDeletedObject())
				m_devicePeripheralList[index].delete();
		}

		ProjectDevice m_deviceProjectDeviceList[] = getProjectDevices();
		for (index = 0; index < m_deviceProjectDeviceList.length; index++)
		{
			if (!m_deviceProjectDeviceList[index].isDeletedObject())
				m_deviceProjectDeviceList[index].delete();
		}

		ProjectPublishDeviceCleanup m_deviceProjectPublishDeviceCleanupList[] = getProjectPublishDeviceCleanups();
		for (index = 0; index < m_deviceProjectPublishDeviceCleanupList.length; index++)
		{
			if (!m_deviceProjectPublishDeviceCleanupList[index].isDeletedObject())
				m_deviceProjectPublishDeviceCleanupList[index].delete();
		}

		Result m_deviceResultList[] = getResults();
		for (index = 0; index < m_deviceResultList.length; index++)
		{
			if (!m_deviceResultList[index].isDeletedObject())
				m_deviceResultList[index].delete();
		}

		ScheduleCustomerDevice m_deviceScheduleCustomerDeviceList[] = getScheduleCustomerDevices();
		for (index = 0; index < m_deviceScheduleCustomerDeviceList.length; index++)
		{
			if (!m_deviceScheduleCustomerDeviceList[index].isDeletedObject())
				m_deviceScheduleCustomerDeviceList[index].delete();
		}

		ScriptDevice m_deviceScriptDeviceList[] = getScriptDevices();
		for (index = 0; index < m_deviceScriptDeviceList.length; index++)
		{
			if (!m_deviceScriptDeviceList[index].isDeletedObject())
				m_deviceScriptDeviceList[index].delete();
		}

		TestResultProof m_deviceTestResultProofList[] = getTestResultProofs();
		for (index = 0; index < m_deviceTestResultProofList.length; index++)
		{
			if (!m_deviceTestResultProofList[index].isDeletedObject())
				m_deviceTestResultProofList[index].delete();
		}

		// Steps that refer to this device as their primary device are deleted through the
		// primary-role getter.
		TestResultStep m_primaryDeviceTestResultStepList[] = getPrimaryTestResultSteps();
		for (index = 0; index < m_primaryDeviceTestResultStepList.length; index++)
		{
			if (!m_primaryDeviceTestResultStepList[index].isDeletedObject())
				m_primaryDeviceTestResultStepList[index].delete();
		}

		TestResultStepSecondaryDevice m_deviceTestResultStepSecondaryDeviceList[] = getTestResultStepSecondaryDevices();
		for (index = 0; index < m_deviceTestResultStepSecondaryDeviceList.length; index++)
		{
			if (!m_deviceTestResultStepSecondaryDeviceList[index].isDeletedObject())
				m_deviceTestResultStepSecondaryDeviceList[index].delete();
		}

		TestcycleDevice m_deviceTestcycleDeviceList[] = getTestcycleDevices();
		for (index = 0; index < m_deviceTestcycleDeviceList.length; index++)
		{
			if (!m_deviceTestcycleDeviceList[index].isDeletedObject())
				m_deviceTestcycleDeviceList[index].delete();
		}

		TestcycleDeviceTestcase m_deviceTestcycleDeviceTestcaseList[] = getTestcycleDeviceTestcases();
		for (index = 0; index < m_deviceTestcycleDeviceTestcaseList.length; index++)
		{
			if (!m_deviceTestcycleDeviceTestcaseList[index].isDeletedObject())
				m_deviceTestcycleDeviceTestcaseList[index].delete();
		}

		VideoResult m_deviceVideoResultList[] = getVideoResults();
		for (index = 0; index < m_deviceVideoResultList.length; index++)
		{
			if (!m_deviceVideoResultList[index].isDeletedObject())
				m_deviceVideoResultList[index].delete();
		}

		// Last referring type; the outgoing header links follow.
		WireDeviceMap m_deviceWireDeviceMapList[] = getWireDeviceMaps();
		for (index = 0; index < m_deviceWireDeviceMapList.length; index++)
		{
			if (!m_deviceWireDeviceMapList[index].isDeletedObject())
				m_deviceWireDeviceMapList[index].delete();
		}

		// Delete the referenced font image header as well.
		ImageHeader m_fontImageHeaderRef = getFontImageHeader();
		// The font header this device points at is deleted too, unless it is absent or already
		// deleted.
		if (m_fontImageHeaderRef != null && !m_fontImageHeaderRef.isDeletedObject())
			m_fontImageHeaderRef.delete();

		// Delete the referenced ufont image header as well.
		ImageHeader m_ufontImageHeaderRef = getUfontImageHeader();
		// Same for the ufont header.
		if (m_ufontImageHeaderRef != null && !m_ufontImageHeaderRef.isDeletedObject())
			m_ufontImageHeaderRef.delete();

	}

	// Hook called by setIsDeleted when the deletion flag is raised; it is empty here.
	protected void isDeleteCascade(boolean deleteFlag)
	{
	}

	public boolean equals(int uniqueID)
	{
		// Matches the given id through matchObjectID from the superclass.
		if (matchObjectID(uniqueID))
			return true;

		return false;
	}

	/**
	* Check to see if the object passed matches this object in one of the unique IDs
	*
	* @param thatObject - object to compare this object to
	* @return boolean - true if the passed object matches one of the IDs of this object
	*/
	public boolean equals(Object thatObject)
	{
		// Same reference is always equal.
		if (this == thatObject)
			return true;

		// Anything that is not a Device, including null, is unequal.
		if (!(thatObject instanceof Device))
			return false;

		Device aObject = (Device) thatObject;

		// Equal when either the other device's id or its temporary id matches this one, so a copy
		// still holding only its temporary id equals the saved device.
		if (!matchObjectID(aObject.getID()) && !matchObjectID(aObject.getObjectTempID()))
			return false;

		return true;
	}

	/**
	* Because we are overriding equals, we must override hashCode as well
	* Two objects that are equal MUST return the same hash
	*/
	
	public int hashCode()
	{
		// Constant 0, so devices that compare equal share a hash even when their ids change from
		// temporary to saved; every Device lands in the same hash bucket.
		return 0;
	}

	/**
	* Updates this object's own ID and the IDs it refers to when a new ID has been assigned
	* to an object with the given type and temporary ID. If this method returns true, an ID was updated.
	*
	* @param objectType The type of data object that is being updated
	* @param objectTempID the tempdID of the object
	* @param objectNewID The new ID for the specified type/tempID
	* @return boolean flag specifying whether the object was updated or not
	*/
	public boolean updateObjectID(Class<? extends DataObject> objectType, int objectTempID, String objectNewID)
	{
		// Replaces a temporary id with a saved one wherever it appears in this device. Each int
		// link whose stored id equals objectTempID for the matching type is re-set through its
		// setter, and so is this device's own id. The result is true when anything changed.
		boolean updatedObjectID = false;

		if (objectType.equals(DeviceAssociation.class) && m_deviceAssociationWid == objectTempID)
		{
			// Integer.valueOf throws NumberFormatException if objectNewID is not numeric; the
			// setter then re-resolves the link and moves any pending entry to the new id.
			setDeviceAssociationWID(Integer.valueOf(objectNewID));
			updatedObjectID = true;
		}
		if (objectType.equals(DeviceType.class) && m_deviceTypeId == objectTempID)
		{
			setDeviceTypeID(Integer.valueOf(objectNewID));
			updatedObjectID = true;
		}
		if (objectType.equals(Ensemble.class) && m_ensembleId == objectTempID)
		{
			setEnsembleID(Integer.valueOf(objectNewID));
			updatedObjectID = true;
		}

		// The own id is replaced only when the type is exactly this class and the temporary id is
		// the one held in m_objectTempID.
		if (m_objectTempID == objectTempID && objectType.equals(getClass()))
		{
			setID(Integer.valueOf(objectNewID));
			updatedObjectID = true;
		}
		// Lcd is tested twice, once for each LCD link, so a device pointing at the same temporary
		// Lcd in both roles gets both updated.
		if (objectType.equals(Lcd.class) && m_lcdId == objectTempID)
		{
			setLcdID(Integer.valueOf(objectNewID));
			updatedObjectID = true;
		}
		if (objectType.equals(Product.class) && m_productId == objectTempID)
		{
			setProductID(Integer.valueOf(objectNewID));
			updatedObjectID = true;
		}
		if (objectType.equals(Lcd.class) && m_secondLcdId == objectTempID)
		{
			setSecondLcdID(Integer.valueOf(objectNewID));
			updatedObjectID = true;
		}
		if (objectType.equals(SimCard.class) && m_simCardId == objectTempID)
		{
			setSimCardID(Integer.valueOf(objectNewID));
			updatedObjectID = true;
		}

		// Read into a local once, so the two calls below act on the same clone.
		DataObject beforeChangedClone = m_beforeChangedClone;
		if (beforeChangedClone != null)
		{
			beforeChangedClone.updateObjectID(objectType, objectTempID, objectNewID);
			// After updating the clone's ids, its links are dropped without re-parking its
			// referrers, since false is passed.
			beforeChangedClone.untrackReferences(false);
		}

		return updatedObjectID;
	}

	public DataObject cloneDataObject()
	{
		// The copy is built around the primary object, then filled from this device, ids included.
		Device cloneObj = new Device((Device) m_primaryObject);

		cloneObj.fromDevice(this, true);

		return cloneObj;
	}

	public void fromDataObject(DataObject importObj)
	{
		// The cast throws ClassCastException for anything other than a Device.
		fromDevice((Device)importObj, true);
	}

    /**
     * Copies every field and its modified flag from importObj. When copyIDs is false, the id, the
     * temporary id and the id flag are left as they were.
     */
    public void fromDevice(Device importObj, boolean copyIDs)
    {
        // Each column is copied through its setter, so truncation and link bookkeeping run, and
        // the flag is then overwritten with the source's flag; the flag therefore ends as the
        // source's, whatever checkModified returned.
        setAccelImageOverwrite(importObj.getAccelImageOverwrite());
        m_accelImageOverwriteModified = importObj.m_accelImageOverwriteModified;
        setAlertMessage(importObj.getAlertMessage());
        m_alertMessageModified = importObj.m_alertMessageModified;
        setAutoRelease(importObj.getAutoRelease());
        m_autoReleaseModified = importObj.m_autoReleaseModified;
        setBacklightActiveState(importObj.getBacklightActiveState());
        m_backlightActiveStateModified = importObj.m_backlightActiveStateModified;
        setBacklightDetectVoltage(importObj.getBacklightDetectVoltage());
        m_backlightDetectVoltageModified = importObj.m_backlightDetectVoltageModified;
        setBattconnectToPowerpressInMilliseconds(importObj.getBattconnectToPowerpressInMilliseconds());
        m_battconnectToPowerpressInMillisecondsModified = importObj.m_battconnectToPowerpressInMillisecondsModified;
        setBentoID(importObj.getBentoID());
        m_bentoIdModified = importObj.m_bentoIdModified;
        setBrewVersion(importObj.getBrewVersion());
        m_brewVersionModified = importObj.m_brewVersionModified;
        setClosedActiveState(importObj.getClosedActiveState());
        m_closedActiveStateModified = importObj.m_closedActiveStateModified;
        // The getter already returns a clone, and this clones again, so the stored Date is never
        // shared with the source.
        if (importObj.getCreatedAt()!=null)
        {
            setCreatedAt((Date) importObj.getCreatedAt().clone());
        }
        else
        {
            setCreatedAt(null);
        }
        m_createdAtModified = importObj.m_createdAtModified;
        setDetailedStatus(importObj.getDetailedStatus());
        m_detailedStatusModified = importObj.m_detailedStatusModified;
        // Links are copied by id, so the lookups and pending tables of this object's DataAccess
        // decide whether the copy ends up linked; copies never park themselves.
        setDeviceAssociationWID(importObj.getDeviceAssociationWID());
        m_deviceAssociationWidModified = importObj.m_deviceAssociationWidModified;
        setDeviceCategory(importObj.getDeviceCategory());
        m_deviceCategoryModified = importObj.m_deviceCategoryModified;
        setDeviceComm(importObj.getDeviceComm());
        m_deviceCommModified = importObj.m_deviceCommModified;
        setDeviceEsnDec(importObj.getDeviceEsnDec());
        m_deviceEsnDecModified = importObj.m_deviceEsnDecModified;
        setDeviceEsnHex(importObj.getDeviceEsnHex());
        m_deviceEsnHexModified = importObj.m_deviceEsnHexModified;
        setDeviceReservationPolicyID(importObj.getDeviceReservationPolicyID());
        m_deviceReservationPolicyIdModified = importObj.m_deviceReservationPolicyIdModified;
        setDeviceStatus(importObj.getDeviceStatus());
        m_deviceStatusModified = importObj.m_deviceStatusModified;
        setDeviceTypeID(importObj.getDeviceTypeID());
        m_deviceTypeIdModified = importObj.m_deviceTypeIdModified;
        setEnsembleID(importObj.getEnsembleID());
        m_ensembleIdModified = importObj.m_ensembleIdModified;
        setFontImageHeaderSID(importObj.getFontImageHeaderSID());
        m_fontImageHeaderSidModified = importObj.m_fontImageHeaderSidModified;
        setFwVersion(importObj.getFwVersion());
        m_fwVersionModified = importObj.m_fwVersionModified;
        setGlobalID(importObj.getGlobalID());
        m_globalIdModified = importObj.m_globalIdModified;
        setHardwareConfiguration(importObj.getHardwareConfiguration());
        m_hardwareConfigurationModified = importObj.m_hardwareConfigurationModified;
        setHardwareRev(importObj.getHardwareRev());
        m_hardwareRevModified = importObj.m_hardwareRevModified;
        setHtml5ConfigState(importObj.getHtml5ConfigState());
        m_html5ConfigStateModified = importObj.m_html5ConfigStateModified;
        setHybridKeyExclusions(importObj.getHybridKeyExclusions());
        m_hybridKeyExclusionsModified = importObj.m_hybridKeyExclusionsModified;
        // With copyIDs false, the id, the temporary id and the id flag keep this object's values.
        if (copyIDs){
            m_objectTempID = importObj.m_objectTempID;
            // Uses getID, which returns the source's temporary id when it has no saved id; only a
            // positive result is applied.
            if (importObj.getID() > 0) setID(importObj.getID());
            m_idModified = importObj.m_idModified;
        }
        setInactivityTimeout(importObj.getInactivityTimeout());
        m_inactivityTimeoutModified = importObj.m_inactivityTimeoutModified;
        setInitSecDevIF(importObj.getInitSecDevIF());
        m_initSecDevIFModified = importObj.m_initSecDevIFModified;
        setIsAccelerometer(importObj.getIsAccelerometer());
        m_isAccelerometerModified = importObj.m_isAccelerometerModified;
        setIsBacklight(importObj.getIsBacklight());
        m_isBacklightModified = importObj.m_isBacklightModified;
        setIsBatteryControl(importObj.getIsBatteryControl());
        m_isBatteryControlModified = importObj.m_isBatteryControlModified;
        setIsBrewDevice(importObj.getIsBrewDevice());
        m_isBrewDeviceModified = importObj.m_isBrewDeviceModified;
        setIsCameraLight(importObj.getIsCameraLight());
        m_isCameraLightModified = importObj.m_isCameraLightModified;
        setIsDataControl(importObj.getIsDataControl());
        m_isDataControlModified = importObj.m_isDataControlModified;
        // Goes through setIsDeleted, so isDeleteCascade can run here when the flag ends up raised.
        setIsDeleted(importObj.getIsDeleted());
        m_isDeletedModified = importObj.m_isDeletedModified;
        setIsDualDisplay(importObj.getIsDualDisplay());
        m_isDualDisplayModified = importObj.m_isDualDisplayModified;
        setIsFirstLiveSet(importObj.getIsFirstLiveSet());
        m_isFirstLiveSetModified = importObj.m_isFirstLiveSetModified;
        setIsFlip2Control(importObj.getIsFlip2Control());
        m_isFlip2ControlModified = importObj.m_isFlip2ControlModified;
        setIsFlipControl(importObj.getIsFlipControl());
        m_isFlipControlModified = importObj.m_isFlipControlModified;
        setIsInProduction(importObj.getIsInProduction());
        m_isInProductionModified = importObj.m_isInProductionModified;
        setIsKeyLightDetect(importObj.getIsKeyLightDetect());
        m_isKeyLightDetectModified = importObj.m_isKeyLightDetectModified;
        setIsLcdLightOn(importObj.getIsLcdLightOn());
        m_isLcdLightOnModified = importObj.m_isLcdLightOnModified;
        setIsPhonePowerOn(importObj.getIsPhonePowerOn());
        m_isPhonePowerOnModified = importObj.m_isPhonePowerOnModified;
        setIsPower(importObj.getIsPower());
        m_isPowerModified = importObj.m_isPowerModified;
        setIsPowerDetect(importObj.getIsPowerDetect());
        m_isPowerDetectModified = importObj.m_isPowerDetectModified;
        setIsRfSwitch(importObj.getIsRfSwitch());
        m_isRfSwitchModified = importObj.m_isRfSwitchModified;
        setIsShared(importObj.getIsShared());
        m_isSharedModified = importObj.m_isSharedModified;
        setIsSimDevice(importObj.getIsSimDevice());
        m_isSimDeviceModified = importObj.m_isSimDeviceModified;
        setIsSimSwitch(importObj.getIsSimSwitch());
        m_isSimSwitchModified = importObj.m_isSimSwitchModified;
        setIsSimulDisplay(importObj.getIsSimulDisplay());
        m_isSimulDisplayModified = importObj.m_isSimulDisplayModified;
        setIsSoftwareKeypad(importObj.getIsSoftwareKeypad());
        m_isSoftwareKeypadModified = importObj.m_isSoftwareKeypadModified;
        setIsTunnel(importObj.getIsTunnel());
        m_isTunnelModified = importObj.m_isTunnelModified;
        setIsVcomEnabled(importObj.getIsVcomEnabled());
        m_isVcomEnabledModified = importObj.m_isVcomEnabledModified;
        setIsVibrate(importObj.getIsVibrate());
        m_isVibrateModified = importObj.m_isVibrateModified;
        setIsVncServer(importObj.getIsVncServer());
        m_isVncServerModified = importObj.m_isVncServerModified;
        setIsVusbEnabled(importObj.getIsVusbEnabled());
        m_isVusbEnabledModified = importObj.m_isVusbEnabledModified;
        setIsWallControl(importObj.getIsWallControl());
        m_isWallControlModified = importObj.m_isWallControlModified;
        setJumperPosition(importObj.getJumperPosition());
        m_jumperPositionModified = importObj.m_jumperPositionModified;
        setKeyClassID(importObj.getKeyClassID());
        m_keyClassIdModified = importObj.m_keyClassIdModified;
        setKeyLightDetectVoltage(importObj.getKeyLightDetectVoltage());
        m_keyLightDetectVoltageModified = importObj.m_keyLightDetectVoltageModified;
        setKeylightActiveState(importObj.getKeylightActiveState());
        m_keylightActiveStateModified = importObj.m_keylightActiveStateModified;
        if (importObj.getLastUsedAt()!=null)
        {
            setLastUsedAt((Date) importObj.getLastUsedAt().clone());
        }
        else
        {
            setLastUsedAt(null);
        }
        m_lastUsedAtModified = importObj.m_lastUsedAtModified;
        setLcdID(importObj.getLcdID());
        m_lcdIdModified = importObj.m_lcdIdModified;
        setLcdLightOnComp(importObj.getLcdLightOnComp());
        m_lcdLightOnCompModified = importObj.m_lcdLightOnCompModified;
        if (importObj.getLiveOnDate()!=null)
        {
            setLiveOnDate((Date) importObj.getLiveOnDate().clone());
        }
        else
        {
            setLiveOnDate(null);
        }
        m_liveOnDateModified = importObj.m_liveOnDateModified;
        setLoadFactor(importObj.getLoadFactor());
        m_loadFactorModified = importObj.m_loadFactorModified;
        setLowVoltageLevel(importObj.getLowVoltageLevel());
        m_lowVoltageLevelModified = importObj.m_lowVoltageLevelModified;
        setMajorOsVersion(importObj.getMajorOsVersion());
        m_majorOsVersionModified = importObj.m_majorOsVersionModified;
        setMinorMinorOsVersion(importObj.getMinorMinorOsVersion());
        m_minorMinorOsVersionModified = importObj.m_minorMinorOsVersionModified;
        setMinorOsVersion(importObj.getMinorOsVersion());
        m_minorOsVersionModified = importObj.m_minorOsVersionModified;
        setName(importObj.getName());
        m_nameModified = importObj.m_nameModified;
        setOnDeviceCapabilities(importObj.getOnDeviceCapabilities());
        m_onDeviceCapabilitiesModified = importObj.m_onDeviceCapabilitiesModified;
        setOsType(importObj.getOsType());
        m_osTypeModified = importObj.m_osTypeModified;
        setPhoneNumber(importObj.getPhoneNumber());
        m_phoneNumberModified = importObj.m_phoneNumberModified;
        setPhonePowerOnComp(importObj.getPhonePowerOnComp());
        m_phonePowerOnCompModified = importObj.m_phonePowerOnCompModified;
        setPowerDetectActiveState(importObj.getPowerDetectActiveState());
        m_powerDetectActiveStateModified = importObj.m_powerDetectActiveStateModified;
        setPowerDetectVoltage(importObj.getPowerDetectVoltage());
        m_powerDetectVoltageModified = importObj.m_powerDetectVoltageModified;
        setPowerpressInMilliseconds(importObj.getPowerpressInMilliseconds());
        m_powerpressInMillisecondsModified = importObj.m_powerpressInMillisecondsModified;
        setPowerpressToSendresetInMilliseconds(importObj.getPowerpressToSendresetInMilliseconds());
        m_powerpressToSendresetInMillisecondsModified = importObj.m_powerpressToSendresetInMillisecondsModified;
        setProductID(importObj.getProductID());
        m_productIdModified = importObj.m_productIdModified;
        setProductType(importObj.getProductType());
        m_productTypeModified = importObj.m_productTypeModified;
        setRasterType(importObj.getRasterType());
        m_rasterTypeModified = importObj.m_rasterTypeModified;
        setRawOsDetected(importObj.getRawOsDetected());
        m_rawOsDetectedModified = importObj.m_rawOsDetectedModified;
        setRawOsExpected(importObj.getRawOsExpected());
        m_rawOsExpectedModified = importObj.m_rawOsExpectedModified;
        setSecondLcdID(importObj.getSecondLcdID());
        m_secondLcdIdModified = importObj.m_secondLcdIdModified;
        setSendresetToPowerupInMilliseconds(importObj.getSendresetToPowerupInMilliseconds());
        m_sendresetToPowerupInMillisecondsModified = importObj.m_sendresetToPowerupInMillisecondsModified;
        setSimCardID(importObj.getSimCardID());
        m_simCardIdModified = importObj.m_simCardIdModified;
        setSimJumper(importObj.getSimJumper());
        m_simJumperModified = importObj.m_simJumperModified;
        setSupportsDownOrientation(importObj.getSupportsDownOrientation());
        m_supportsDownOrientationModified = importObj.m_supportsDownOrientationModified;
        setTunnelPlatformID(importObj.getTunnelPlatformID());
        m_tunnelPlatformIdModified = importObj.m_tunnelPlatformIdModified;
        setUfontImageHeaderSID(importObj.getUfontImageHeaderSID());
        m_ufontImageHeaderSidModified = importObj.m_ufontImageHeaderSidModified;
        setUsbConnectionInfo(importObj.getUsbConnectionInfo());
        m_usbConnectionInfoModified = importObj.m_usbConnectionInfoModified;
        setVibeActiveState(importObj.getVibeActiveState());
        m_vibeActiveStateModified = importObj.m_vibeActiveStateModified;
        setVibrateDetectVoltage(importObj.getVibrateDetectVoltage());
        m_vibrateDetectVoltageModified = importObj.m_vibrateDetectVoltageModified;
        setVncPassword(importObj.getVncPassword());
        m_vncPasswordModified = importObj.m_vncPasswordModified;
        setVncPort(importObj.getVncPort());
        m_vncPortModified = importObj.m_vncPortModified;
        setVncServer(importObj.getVncServer());
        m_vncServerModified = importObj.m_vncServerModified;
        setVoltageLevel(importObj.getVoltageLevel());
        m_voltageLevelModified = importObj.m_voltageLevelModified;
        setVusbDeviceInstanceID(importObj.getVusbDeviceInstanceID());
        m_vusbDeviceInstanceIdModified = importObj.m_vusbDeviceInstanceIdModified;
        setVusbRoothubPort(importObj.getVusbRoothubPort());
        m_vusbRoothubPortModified = importObj.m_vusbRoothubPortModified;
        setWaitImageLeftRotate(importObj.getWaitImageLeftRotate());
        m_waitImageLeftRotateModified = importObj.m_waitImageLeftRotateModified;
        setWaitImageRightRotate(importObj.getWaitImageRightRotate());
        m_waitImageRightRotateModified = importObj.m_waitImageRightRotateModified;
        setWaitImageRotate(importObj.getWaitImageRotate());
        m_waitImageRotateModified = importObj.m_waitImageRotateModified;
        setWaitImageVerticalRotate(importObj.getWaitImageVerticalRotate());
        m_waitImageVerticalRotateModified = importObj.m_waitImageVerticalRotateModified;
        setWaitTextDownRotate(importObj.getWaitTextDownRotate());
        m_waitTextDownRotateModified = importObj.m_waitTextDownRotateModified;
        setWaitTextLeftRotate(importObj.getWaitTextLeftRotate());
        m_waitTextLeftRotateModified = importObj.m_waitTextLeftRotateModified;
        setWaitTextRightRotate(importObj.getWaitTextRightRotate());
        m_waitTextRightRotateModified = importObj.m_waitTextRightRotateModified;
        setWaitTextRotate(importObj.getWaitTextRotate());
        m_waitTextRotateModified = importObj.m_waitTextRotateModified;
        setWaitTextVerticalRotate(importObj.getWaitTextVerticalRotate());
        m_waitTextVerticalRotateModified = importObj.m_waitTextVerticalRotateModified;
        setWebID(importObj.getWebID());
        m_webIdModified = importObj.m_webIdModified;
        setAppActivity(importObj.getAppActivity());
        m_appActivityModified = importObj.m_appActivityModified;
        setMonitoring(importObj.getMonitoring());
        m_monitoringModified = importObj.m_monitoringModified;
        // When the source is not the primary object, every flag is raised, so the next toNetObject
        // sends the full record rather than the copied flags.
        if (importObj != m_primaryObject) markAllModifiedFlags();
    }

    @Override
    public void fromNetObject(NetObject importObj) {
    	// A first receipt marks the object as new while the fields are applied; m_newObject is
    	// cleared again at the end.
    	if(m_hasBeenReceived == false) m_newObject=true;
		// Only a positive ID is applied, so a message without a usable ID leaves the current id as
		// it is.
		if(importObj.getInt("ID")>0)setID(importObj.getInt("ID"));
		// Each field is applied only if the message contains its key, so a partial message changes
		// just those columns and their flags.
		if(importObj.contains("AccelImageOverwrite")) setAccelImageOverwrite(importObj.getString("AccelImageOverwrite"));
		if(importObj.contains("AlertMessage")) setAlertMessage(importObj.getString("AlertMessage"));
		if(importObj.contains("AutoRelease")) setAutoRelease(importObj.getBool("AutoRelease"));
		if(importObj.contains("BacklightActiveState")) setBacklightActiveState(importObj.getInt("BacklightActiveState"));
		if(importObj.contains("BacklightDetectVoltage")) setBacklightDetectVoltage(importObj.getDouble("BacklightDetectVoltage"));
		if(importObj.contains("BattconnectToPowerpressInMilliseconds")) setBattconnectToPowerpressInMilliseconds(importObj.getInt("BattconnectToPowerpressInMilliseconds"));
		if(importObj.contains("BentoID")) setBentoID(importObj.getInt("BentoID"));
		if(importObj.contains("BrewVersion")) setBrewVersion(importObj.getString("BrewVersion"));
		if(importObj.contains("ClosedActiveState")) setClosedActiveState(importObj.getInt("ClosedActiveState"));
		// A time of 0 is read as null, the same encoding toNetObject uses when writing a null
		// date.
		if(importObj.contains("CreatedAt")) if(importObj.getLong("CreatedAt")!=0){setCreatedAt(new Date(importObj.getLong("CreatedAt")));}else{setCreatedAt(null);}
		if(importObj.contains("DetailedStatus")) setDetailedStatus(importObj.getString("DetailedStatus"));
		// Links go through their id setters, so each received id is looked up and registered
		// before trackReferences runs.
		if(importObj.contains("DeviceAssociationWID")) setDeviceAssociationWID(importObj.getInt("DeviceAssociationWID"));
		if(importObj.contains("DeviceCategory")) setDeviceCategory(importObj.getInt("DeviceCategory"));
		if(importObj.contains("DeviceComm")) setDeviceComm(importObj.getString("DeviceComm"));
		if(importObj.contains("DeviceEsnDec")) setDeviceEsnDec(importObj.getString("DeviceEsnDec"));
		if(importObj.contains("DeviceEsnHex")) setDeviceEsnHex(importObj.getString("DeviceEsnHex"));
		if(importObj.contains("DeviceReservationPolicyID")) setDeviceReservationPolicyID(importObj.getInt("DeviceReservationPolicyID"));
		if(importObj.contains("DeviceStatus")) setDeviceStatus(importObj.getString("DeviceStatus"));
		if(importObj.contains("DeviceTypeID")) setDeviceTypeID(importObj.getInt("DeviceTypeID"));
		if(importObj.contains("EnsembleID")) setEnsembleID(importObj.getInt("EnsembleID"));
		if(importObj.contains("FontImageHeaderSID")) setFontImageHeaderSID(importObj.getString("FontImageHeaderSID"));
		if(importObj.contains("FwVersion")) setFwVersion(importObj.getInt("FwVersion"));
		if(importObj.contains("GlobalID")) setGlobalID(importObj.getString("GlobalID"));
		if(importObj.contains("HardwareConfiguration")) setHardwareConfiguration(importObj.getString("HardwareConfiguration"));
		if(importObj.contains("HardwareRev")) setHardwareRev(importObj.getString("HardwareRev"));
		if(importObj.contains("Html5ConfigState")) setHtml5ConfigState(importObj.getInt("Html5ConfigState"));
		if(importObj.contains("HybridKeyExclusions")) setHybridKeyExclusions(importObj.getString("HybridKeyExclusions"));
		if(importObj.contains("InactivityTimeout")) setInactivityTimeout(importObj.getInt("InactivityTimeout"));
		if(importObj.contains("InitSecDevIF")) setInitSecDevIF(importObj.getBool("InitSecDevIF"));
		if(importObj.contains("IsAccelerometer")) setIsAccelerometer(importObj.getBool("IsAccelerometer"));
		if(importObj.contains("IsBacklight")) setIsBacklight(importObj.getBool("IsBacklight"));
		if(importObj.contains("IsBatteryControl")) setIsBatteryControl(importObj.getBool("IsBatteryControl"));
		if(importObj.contains("IsBrewDevice")) setIsBrewDevice(importObj.getBool("IsBrewDevice"));
		if(importObj.contains("IsCameraLight")) setIsCameraLight(importObj.getBool("IsCameraLight"));
		if(importObj.contains("IsDataControl")) setIsDataControl(importObj.getBool("IsDataControl"));
		// IsDeleted is written directly instead of through setIsDeleted, so receiving a deletion
		// does not call isDeleteCascade.
		if(importObj.contains("IsDeleted")){
			boolean m_value=importObj.getBool("IsDeleted");
			m_isDeletedModified=checkModified(m_isDeleted,m_value,m_isDeletedModified);
			m_isDeleted=m_value;
		}
		if(importObj.contains("IsDualDisplay")) setIsDualDisplay(importObj.getBool("IsDualDisplay"));
		if(importObj.contains("IsFirstLiveSet")) setIsFirstLiveSet(importObj.getBool("IsFirstLiveSet"));
		if(importObj.contains("IsFlip2Control")) setIsFlip2Control(importObj.getBool("IsFlip2Control"));
		if(importObj.contains("IsFlipControl")) setIsFlipControl(importObj.getBool("IsFlipControl"));
		if(importObj.contains("IsInProduction")) setIsInProduction(importObj.getBool("IsInProduction"));
		if(importObj.contains("IsKeyLightDetect")) setIsKeyLightDetect(importObj.getBool("IsKeyLightDetect"));
		if(importObj.contains("IsLcdLightOn")) setIsLcdLightOn(importObj.getBool("IsLcdLightOn"));
		if(importObj.contains("IsPhonePowerOn")) setIsPhonePowerOn(importObj.getBool("IsPhonePowerOn"));
		if(importObj.contains("IsPower")) setIsPower(importObj.getInt("IsPower"));
		if(importObj.contains("IsPowerDetect")) setIsPowerDetect(importObj.getBool("IsPowerDetect"));
		if(importObj.contains("IsRfSwitch")) setIsRfSwitch(importObj.getBool("IsRfSwitch"));
		if(importObj.contains("IsShared")) setIsShared(importObj.getBool("IsShared"));
		if(importObj.contains("IsSimDevice")) setIsSimDevice(importObj.getBool("IsSimDevice"));
		if(importObj.contains("IsSimSwitch")) setIsSimSwitch(importObj.getBool("IsSimSwitch"));
		if(importObj.contains("IsSimulDisplay")) setIsSimulDisplay(importObj.getBool("IsSimulDisplay"));
		if(importObj.contains("IsSoftwareKeypad")) setIsSoftwareKeypad(importObj.getBool("IsSoftwareKeypad"));
		if(importObj.contains("IsTunnel")) setIsTunnel(importObj.getBool("IsTunnel"));
		if(importObj.contains("IsVcomEnabled")) setIsVcomEnabled(importObj.getBool("IsVcomEnabled"));
		if(importObj.contains("IsVibrate")) setIsVibrate(importObj.getBool("IsVibrate"));
		if(importObj.contains("IsVncServer")) setIsVncServer(importObj.getBool("IsVncServer"));
		if(importObj.contains("IsVusbEnabled")) setIsVusbEnabled(importObj.getBool("IsVusbEnabled"));
		if(importObj.contains("IsWallControl")) setIsWallControl(importObj.getBool("IsWallControl"));
		if(importObj.contains("JumperPosition")) setJumperPosition(importObj.getInt("JumperPosition"));
		if(importObj.contains("KeyClassID")) setKeyClassID(importObj.getString("KeyClassID"));
		if(importObj.contains("KeyLightDetectVoltage")) setKeyLightDetectVoltage(importObj.getDouble("KeyLightDetectVoltage"));
		if(importObj.contains("KeylightActiveState")) setKeylightActiveState(importObj.getInt("KeylightActiveState"));
		if(importObj.contains("LastUsedAt")) if(importObj.getLong("LastUsedAt")!=0){setLastUsedAt(new Date(importObj.getLong("LastUsedAt")));}else{setLastUsedAt(null);}
		if(importObj.contains("LcdID")) setLcdID(importObj.getInt("LcdID"));
		if(importObj.contains("LcdLightOnComp")) setLcdLightOnComp(importObj.getInt("LcdLightOnComp"));
		if(importObj.contains("LiveOnDate")) if(importObj.getLong("LiveOnDate")!=0){setLiveOnDate(new Date(importObj.getLong("LiveOnDate")));}else{setLiveOnDate(null);}
		if(importObj.contains("LoadFactor")) setLoadFactor(importObj.getInt("LoadFactor"));
		if(importObj.contains("LowVoltageLevel")) setLowVoltageLevel(importObj.getDouble("LowVoltageLevel"));
		if(importObj.contains("MajorOsVersion")) setMajorOsVersion(importObj.getInt("MajorOsVersion"));
		if(importObj.contains("MinorMinorOsVersion")) setMinorMinorOsVersion(importObj.getInt("MinorMinorOsVersion"));
		if(importObj.contains("MinorOsVersion")) setMinorOsVersion(importObj.getInt("MinorOsVersion"));
		if(importObj.contains("Name")) setName(importObj.getString("Name"));
		if(importObj.contains("OnDeviceCapabilities")) setOnDeviceCapabilities(importObj.getString("OnDeviceCapabilities"));
		if(importObj.contains("OsType")) setOsType(importObj.getString("OsType"));
		if(importObj.contains("PhoneNumber")) setPhoneNumber(importObj.getString("PhoneNumber"));
		if(importObj.contains("PhonePowerOnComp")) setPhonePowerOnComp(importObj.getInt("PhonePowerOnComp"));
		if(importObj.contains("PowerDetectActiveState")) setPowerDetectActiveState(importObj.getInt("PowerDetectActiveState"));
		if(importObj.contains("PowerDetectVoltage")) setPowerDetectVoltage(importObj.getDouble("PowerDetectVoltage"));
		if(importObj.contains("PowerpressInMilliseconds")) setPowerpressInMilliseconds(importObj.getInt("PowerpressInMilliseconds"));
		if(importObj.contains("PowerpressToSendresetInMilliseconds")) setPowerpressToSendresetInMilliseconds(importObj.getInt("PowerpressToSendresetInMilliseconds"));
		if(importObj.contains("ProductID")) setProductID(importObj.getInt("ProductID"));
		if(importObj.contains("ProductType")) setProductType(importObj.getString("ProductType"));
		if(importObj.contains("RasterType")) setRasterType(importObj.getInt("RasterType"));
		if(importObj.contains("RawOsDetected")) setRawOsDetected(importObj.getString("RawOsDetected"));
		if(importObj.contains("RawOsExpected")) setRawOsExpected(importObj.getString("RawOsExpected"));
		if(importObj.contains("SecondLcdID")) setSecondLcdID(importObj.getInt("SecondLcdID"));
		if(importObj.contains("SendresetToPowerupInMilliseconds")) setSendresetToPowerupInMilliseconds(importObj.getInt("SendresetToPowerupInMilliseconds"));
		if(importObj.contains("SimCardID")) setSimCardID(importObj.getInt("SimCardID"));
		if(importObj.contains("SimJumper")) setSimJumper(importObj.getInt("SimJumper"));
		if(importObj.contains("SupportsDownOrientation")) setSupportsDownOrientation(importObj.getBool("SupportsDownOrientation"));
		if(importObj.contains("TunnelPlatformID")) setTunnelPlatformID(importObj.getInt("TunnelPlatformID"));
		if(importObj.contains("UfontImageHeaderSID")) setUfontImageHeaderSID(importObj.getString("UfontImageHeaderSID"));
		if(importObj.contains("UsbConnectionInfo")) setUsbConnectionInfo(importObj.getString("UsbConnectionInfo"));
		if(importObj.contains("VibeActiveState")) setVibeActiveState(importObj.getInt("VibeActiveState"));
		if(importObj.contains("VibrateDetectVoltage")) setVibrateDetectVoltage(importObj.getDouble("VibrateDetectVoltage"));
		if(importObj.contains("VncPassword")) setVncPassword(importObj.getString("VncPassword"));
		if(importObj.contains("VncPort")) setVncPort(importObj.getInt("VncPort"));
		if(importObj.contains("VncServer")) setVncServer(importObj.getString("VncServer"));
		if(importObj.contains("VoltageLevel")) setVoltageLevel(importObj.getDouble("VoltageLevel"));
		if(importObj.contains("VusbDeviceInstanceID")) setVusbDeviceInstanceID(importObj.getString("VusbDeviceInstanceID"));
		if(importObj.contains("VusbRoothubPort")) setVusbRoothubPort(importObj.getString("VusbRoothubPort"));
		if(importObj.contains("WaitImageLeftRotate")) setWaitImageLeftRotate(importObj.getInt("WaitImageLeftRotate"));
		if(importObj.contains("WaitImageRightRotate")) setWaitImageRightRotate(importObj.getInt("WaitImageRightRotate"));
		if(importObj.contains("WaitImageRotate")) setWaitImageRotate(importObj.getInt("WaitImageRotate"));
		if(importObj.contains("WaitImageVerticalRotate")) setWaitImageVerticalRotate(importObj.getInt("WaitImageVerticalRotate"));
		if(importObj.contains("WaitTextDownRotate")) setWaitTextDownRotate(importObj.getInt("WaitTextDownRotate"));
		if(importObj.contains("WaitTextLeftRotate")) setWaitTextLeftRotate(importObj.getInt("WaitTextLeftRotate"));
		if(importObj.contains("WaitTextRightRotate")) setWaitTextRightRotate(importObj.getInt("WaitTextRightRotate"));
		if(importObj.contains("WaitTextRotate")) setWaitTextRotate(importObj.getInt("WaitTextRotate"));
		if(importObj.contains("WaitTextVerticalRotate")) setWaitTextVerticalRotate(importObj.getInt("WaitTextVerticalRotate"));
		if(importObj.contains("WebID")) setWebID(importObj.getString("WebID"));
		if(importObj.contains("AppActivity")) setAppActivity(importObj.getBool("AppActivity"));
		if(importObj.contains("Monitoring")) setMonitoring(importObj.getBool("Monitoring"));
						
		// Links are tracked only after all ids are in place, so each forward link is resolved
		// against its final id.
		trackReferences();
		// Ends the import: the object is no longer treated as new, and later messages skip the
		// new-object step above.
		m_newObject=false;
		m_hasBeenReceived=true;
		
	}

    @Override
    public void toNetObject( NetObject exportObj )
    {
          // Writes only columns whose flag is set. After clearModifiedFlags nothing is written,
          // and after markAllModifiedFlags everything is.
          if ( m_accelImageOverwriteModified )
        {
            exportObj.putString( "AccelImageOverwrite", m_accelImageOverwrite );
        }
          if ( m_alertMessageModified )
        {
            exportObj.putString( "AlertMessage", m_alertMessage );
        }
          if ( m_autoReleaseModified )
        {
            exportObj.putBool( "AutoRelease", m_autoRelease );
        }
          if ( m_backlightActiveStateModified )
        {
            exportObj.putInt( "BacklightActiveState", m_backlightActiveState );
        }
          if ( m_backlightDetectVoltageModified )
        {
            exportObj.putDouble( "BacklightDetectVoltage", m_backlightDetectVoltage );
        }
          if ( m_battconnectToPowerpressInMillisecondsModified )
        {
            exportObj.putInt( "BattconnectToPowerpressInMilliseconds", m_battconnectToPowerpressInMilliseconds );
        }
          if ( m_bentoIdModified )
        {
            exportObj.putInt( "BentoID", m_bentoId );
        }
          if ( m_brewVersionModified )
        {
            exportObj.putString( "BrewVersion", m_brewVersion );
        }
          if ( m_closedActiveStateModified )
        {
            exportObj.putInt( "ClosedActiveState", m_closedActiveState );
        }
          if ( m_createdAtModified )
        {
            // A null date is written as 0, which fromNetObject reads back as null. For example, a
            // cleared CreatedAt makes the round trip as 0 and returns as null.
            if ( m_createdAt != null )
            {
                exportObj.putLong( "CreatedAt", m_createdAt.getTime() );
            }
            else
            {
                exportObj.putLong( "CreatedAt", (long)0 );
            }
        }
          if ( m_detailedStatusModified )
        {
            exportObj.putString( "DetailedStatus", m_detailedStatus );
        }
          if ( m_deviceAssociationWidModified )
        {
            // Writes the stored id field, not getDeviceAssociationWID, so it sends the id last
            // given to the setter even if the linked object's id changed since.
            exportObj.putInt( "DeviceAssociationWID", m_deviceAssociationWid );
        }
          if ( m_deviceCategoryModified )
        {
            exportObj.putInt( "DeviceCategory", m_deviceCategory );
        }
          if ( m_deviceCommModified )
        {
            exportObj.putString( "DeviceComm", m_deviceComm );
        }
          if ( m_deviceEsnDecModified )
        {
            exportObj.putString( "DeviceEsnDec", m_deviceEsnDec );
        }
          if ( m_deviceEsnHexModified )
        {
            exportObj.putString( "DeviceEsnHex", m_deviceEsnHex );
        }
          if ( m_deviceReservationPolicyIdModified )
        {
            exportObj.putInt( "DeviceReservationPolicyID", m_deviceReservationPolicyId );
        }
          if ( m_deviceStatusModified )
        {
            exportObj.putString( "DeviceStatus", m_deviceStatus );
        }
          if ( m_deviceTypeIdModified )
        {
            exportObj.putInt( "DeviceTypeID", m_deviceTypeId );
        }
          if ( m_ensembleIdModified )
        {
            exportObj.putInt( "EnsembleID", m_ensembleId );
        }
          if ( m_fontImageHeaderSidModified )
        {
            exportObj.putString( "FontImageHeaderSID", m_fontImageHeaderSid );
        }
          if ( m_fwVersionModified )
        {
            exportObj.putInt( "FwVersion", m_fwVersion );
        }
          if ( m_globalIdModified )
        {
            exportObj.putString( "GlobalID", m_globalId );
        }
          if ( m_hardwareConfigurationModified )
        {
            exportObj.putString( "HardwareConfiguration", m_hardwareConfiguration );
        }
          if ( m_hardwareRevModified )
        {
            exportObj.putString( "HardwareRev", m_hardwareRev );
        }
          if ( m_html5ConfigStateModified )
        {
            exportObj.putInt( "Html5ConfigState", m_html5ConfigState );
        }
          if ( m_hybridKeyExclusionsModified )
        {
            exportObj.putString( "HybridKeyExclusions", m_hybridKeyExclusions );
        }
          // A flagged id sends the temporary id too, so the receiver can match the saved id to the
          // object it knew by its temporary id.
          if ( m_idModified )
        {
            exportObj.putInt( "TempID", m_objectTempID ); //save temp id
            exportObj.putInt( "ID", m_id );

        }
          if ( m_inactivityTimeoutModified )
        {
            exportObj.putInt( "InactivityTimeout", m_inactivityTimeout );
        }
          if ( m_initSecDevIFModified )
        {
            exportObj.putBool( "InitSecDevIF", m_initSecDevIF );
        }
          if ( m_isAccelerometerModified )
        {
            exportObj.putBool( "IsAccelerometer", m_isAccelerometer );
        }
          if ( m_isBacklightModified )
        {
            exportObj.putBool( "IsBacklight", m_isBacklight );
        }
          if ( m_isBatteryControlModified )
        {
            exportObj.putBool( "IsBatteryControl", m_isBatteryControl );
        }
          if ( m_isBrewDeviceModified )
        {
            exportObj.putBool( "IsBrewDevice", m_isBrewDevice );
        }
          if ( m_isCameraLightModified )
        {
            exportObj.putBool( "IsCameraLight", m_isCameraLight );
        }
          if ( m_isDataControlModified )
        {
            exportObj.putBool( "IsDataControl", m_isDataControl );
        }
          if ( m_isDeletedModified )
        {
            exportObj.putBool( "IsDeleted", m_isDeleted );
        }
          if ( m_isDualDisplayModified )
        {
            exportObj.putBool( "IsDualDisplay", m_isDualDisplay );
        }
          if ( m_isFirstLiveSetModified )
        {
            exportObj.putBool( "IsFirstLiveSet", m_isFirstLiveSet );
        }
          if ( m_isFlip2ControlModified )
        {
            exportObj.putBool( "IsFlip2Control", m_isFlip2Control );
        }
          if ( m_isFlipControlModified )
        {
            exportObj.putBool( "IsFlipControl", m_isFlipControl );
        }
          if ( m_isInProductionModified )
        {
            exportObj.putBool( "IsInProduction", m_isInProduction );
        }
          if ( m_isKeyLightDetectModified )
        {
            exportObj.putBool( "IsKeyLightDetect", m_isKeyLightDetect );
        }
          if ( m_isLcdLightOnModified )
        {
            exportObj.putBool( "IsLcdLightOn", m_isLcdLightOn );
        }
          if ( m_isPhonePowerOnModified )
        {
            exportObj.putBool( "IsPhonePowerOn", m_isPhonePowerOn );
        }
          if ( m_isPowerModified )
        {
            exportObj.putInt( "IsPower", m_isPower );
        }
          if ( m_isPowerDetectModified )
        {
            exportObj.putBool( "IsPowerDetect", m_isPowerDetect );
        }
          if ( m_isRfSwitchModified )
        {
            exportObj.putBool( "IsRfSwitch", m_isRfSwitch );
        }
          if ( m_isSharedModified )
        {
            exportObj.putBool( "IsShared", m_isShared );
        }
          if ( m_isSimDeviceModified )
        {
            exportObj.putBool( "IsSimDevice", m_isSimDevice );
        }
          if ( m_isSimSwitchModified )
        {
            exportObj.putBool( "IsSimSwitch", m_isSimSwitch );
        }
          if ( m_isSimulDisplayModified )
        {
            exportObj.putBool( "IsSimulDisplay", m_isSimulDisplay );
        }
          if ( m_isSoftwareKeypadModified )
        {
            exportObj.putBool( "IsSoftwareKeypad", m_isSoftwareKeypad );
        }
          if ( m_isTunnelModified )
        {
            exportObj.putBool( "IsTunnel", m_isTunnel );
        }
          if ( m_isVcomEnabledModified )
        {
            exportObj.putBool( "IsVcomEnabled", m_isVcomEnabled );
        }
          if ( m_isVibrateModified )
        {
            exportObj.putBool( "IsVibrate", m_isVibrate );
        }
          if ( m_isVncServerModified )
        {
            exportObj.putBool( "IsVncServer", m_isVncServer );
        }
          if ( m_isVusbEnabledModified )
        {
            exportObj.putBool( "IsVusbEnabled", m_isVusbEnabled );
        }
          if ( m_isWallControlModified )
        {
            exportObj.putBool( "IsWallControl", m_isWallControl );
        }
          if ( m_jumperPositionModified )
        {
            exportObj.putInt( "JumperPosition", m_jumperPosition );
        }
          if ( m_keyClassIdModified )
        {
            // Sends the stored key class id string, which may be null.
            exportObj.putString( "KeyClassID", m_keyClassId );
        }
          if ( m_keyLightDetectVoltageModified )
        {
            exportObj.putDouble( "KeyLightDetectVoltage", m_keyLightDetectVoltage );
        }
          if ( m_keylightActiveStateModified )
        {
            exportObj.putInt( "KeylightActiveState", m_keylightActiveState );
        }
          if ( m_lastUsedAtModified )
        {
            if ( m_lastUsedAt != null )
            {
                exportObj.putLong( "LastUsedAt", m_lastUsedAt.getTime() );
            }
            else
            {
                exportObj.putLong( "LastUsedAt", (long)0 );
            }
        }
          if ( m_lcdIdModified )
        {
            exportObj.putInt( "LcdID", m_lcdId );
        }
          if ( m_lcdLightOnCompModified )
        {
            exportObj.putInt( "LcdLightOnComp", m_lcdLightOnComp );
        }
          if ( m_liveOnDateModified )
        {
            if ( m_liveOnDate != null )
            {
                exportObj.putLong( "LiveOnDate", m_liveOnDate.getTime() );
            }
            else
            {
                exportObj.putLong( "LiveOnDate", (long)0 );
            }
        }
          if ( m_loadFactorModified )
        {
            exportObj.putInt( "LoadFactor", m_loadFactor );
        }
          if ( m_lowVoltageLevelModified )
        {
            exportObj.putDouble( "LowVoltageLevel", m_lowVoltageLevel );
        }
          if ( m_majorOsVersionModified )
        {
            exportObj.putInt( "MajorOsVersion", m_majorOsVersion );
        }
          if ( m_minorMinorOsVersionModified )
        {
            exportObj.putInt( "MinorMinorOsVersion", m_minorMinorOsVersion );
        }
          if ( m_minorOsVersionModified )
        {
            exportObj.putInt( "MinorOsVersion", m_minorOsVersion );
        }
          if ( m_nameModified )
        {
            exportObj.putString( "Name", m_name );
        }
          if ( m_onDeviceCapabilitiesModified )
        {
            exportObj.putString( "OnDeviceCapabilities", m_onDeviceCapabilities );
        }
          if ( m_osTypeModified )
        {
            exportObj.putString( "OsType", m_osType );
        }
          if ( m_phoneNumberModified )
        {
            exportObj.putString( "PhoneNumber", m_phoneNumber );
        }
          if ( m_phonePowerOnCompModified )
        {
            exportObj.putInt( "PhonePowerOnComp", m_phonePowerOnComp );
        }
          if ( m_powerDetectActiveStateModified )
        {
            exportObj.putInt( "PowerDetectActiveState", m_powerDetectActiveState );
        }
          if ( m_powerDetectVoltageModified )
        {
            exportObj.putDouble( "PowerDetectVoltage", m_powerDetectVoltage );
        }
          if ( m_powerpressInMillisecondsModified )
        {
            exportObj.putInt( "PowerpressInMilliseconds", m_powerpressInMilliseconds );
        }
          if ( m_powerpressToSendresetInMillisecondsModified )
        {
            exportObj.putInt( "PowerpressToSendresetInMilliseconds", m_powerpressToSendresetInMilliseconds );
        }
          if ( m_productIdModified )
        {
            exportObj.putInt( "ProductID", m_productId );
        }
          if ( m_productTypeModified )
        {
            exportObj.putString( "ProductType", m_productType );
        }
          if ( m_rasterTypeModified )
        {
            exportObj.putInt( "RasterType", m_rasterType );
        }
          if ( m_rawOsDetectedModified )
        {
            exportObj.putString( "RawOsDetected", m_rawOsDetected );
        }
          if ( m_rawOsExpectedModified )
        {
            exportObj.putString( "RawOsExpected", m_rawOsExpected );
        }
          if ( m_secondLcdIdModified )
        {
            exportObj.putInt( "SecondLcdID", m_secondLcdId );
        }
          if ( m_sendresetToPowerupInMillisecondsModified )
        {
            exportObj.putInt( "SendresetToPowerupInMilliseconds", m_sendresetToPowerupInMilliseconds );
        }
          if ( m_simCardIdModified )
        {
            exportObj.putInt( "SimCardID", m_simCardId );
        }
          if ( m_simJumperModified )
        {
            exportObj.putInt( "SimJumper", m_simJumper );
        }
          if ( m_supportsDownOrientationModified )
        {
            exportObj.putBool( "SupportsDownOrientation", m_supportsDownOrientation );
        }
          if ( m_tunnelPlatformIdModified )
        {
            exportObj.putInt( "TunnelPlatformID", m_tunnelPlatformId );
        }
          if ( m_ufontImageHeaderSidModified )
        {
            exportObj.putString( "UfontImageHeaderSID", m_ufontImageHeaderSid );
        }
          if ( m_usbConnectionInfoModified )
        {
            exportObj.putString( "UsbConnectionInfo", m_usbConnectionInfo );
        }
          if ( m_vibeActiveStateModified )
        {
            exportObj.putInt( "VibeActiveState", m_vibeActiveState );
        }
          if ( m_vibrateDetectVoltageModified )
        {
            exportObj.putDouble( "VibrateDetectVoltage", m_vibrateDetectVoltage );
        }
          if ( m_vncPasswordModified )
        {
            exportObj.putString( "VncPassword", m_vncPassword );
        }
          if ( m_vncPortModified )
        {
            exportObj.putInt( "VncPort", m_vncPort );
        }
          if ( m_vncServerModified )
        {
            exportObj.putString( "VncServer", m_vncServer );
        }
          if ( m_voltageLevelModified )
        {
            exportObj.putDouble( "VoltageLevel", m_voltageLevel );
        }
          if ( m_vusbDeviceInstanceIdModified )
        {
            exportObj.putString( "VusbDeviceInstanceID", m_vusbDeviceInstanceId );
        }
          if ( m_vusbRoothubPortModified )
        {
            exportObj.putString( "VusbRoothubPort", m_vusbRoothubPort );
        }
          if ( m_waitImageLeftRotateModified )
        {
            exportObj.putInt( "WaitImageLeftRotate", m_waitImageLeftRotate );
        }
          if ( m_waitImageRightRotateModified )
        {
            exportObj.putInt( "WaitImageRightRotate", m_waitImageRightRotate );
        }
          if ( m_waitImageRotateModified )
        {
            exportObj.putInt( "WaitImageRotate", m_waitImageRotate );
        }
          if ( m_waitImageVerticalRotateModified )
        {
            exportObj.putInt( "WaitImageVerticalRotate", m_waitImageVerticalRotate );
        }
          if ( m_waitTextDownRotateModified )
        {
            exportObj.putInt( "WaitTextDownRotate", m_waitTextDownRotate );
        }
          if ( m_waitTextLeftRotateModified )
        {
            exportObj.putInt( "WaitTextLeftRotate", m_waitTextLeftRotate );
        }
          if ( m_waitTextRightRotateModified )
        {
            exportObj.putInt( "WaitTextRightRotate", m_waitTextRightRotate );
        }
          if ( m_waitTextRotateModified )
        {
            exportObj.putInt( "WaitTextRotate", m_waitTextRotate );
        }
          if ( m_waitTextVerticalRotateModified )
        {
            exportObj.putInt( "WaitTextVerticalRotate", m_waitTextVerticalRotate );
        }
          if ( m_webIdModified )
        {
            exportObj.putString( "WebID", m_webId );
        }
          // Last two columns, written without braces but with the same flag test.
          if ( m_appActivityModified )
        exportObj.putBool( "AppActivity", m_appActivity );
          if ( m_monitoringModified )
        exportObj.putBool( "Monitoring", m_monitoring );
    }

  @Override
  public <T extends DataObject> T objectFactory(Class<T> objectType) {

    //
    // object factory for Device
    //
    if (Device.class.equals(objectType)) {
      // Creates a non-client device with this one as parent; each branch below does the same for
      // its own type.
      Device newObject = new Device(m_dataAccess, this, false);
      return (T)newObject;
    }

    //
    // object factory for DeviceType
    //
    if (DeviceType.class.equals(objectType)) {
      DeviceType newCollection = new DeviceType(m_dataAccess, this, false);
      return (T)newCollection;
    }

    //
    // object factory for DeviceTypeImage
    //
    if (DeviceTypeImage.class.equals(objectType)) {
      DeviceTypeImage newObject = new DeviceTypeImage(m_dataAccess, this, false);
      return (T)newObject;
    }

    //
    // object factory for Ensemble
    //
    if (Ensemble.class.equals(objectType)) {
      Ensemble newObject = new Ensemble(m_dataAccess, this, false);
      return (T)newObject;
    }

    //
    // object factory for ImageHeader
    //
    if (ImageHeader.class.equals(objectType)) {
      ImageHeader newCollection = new ImageHeader(m_dataAccess, this, false);
      return (T)newCollection;
    }

    //
    // object factory for AudioHeader
    //
    if (AudioHeader.class.equals(objectType)) {
      AudioHeader newCollection = new AudioHeader(m_dataAccess, this, false);
      return (T)newCollection;
    }

    //
    // object factory for KeyDeviceMap
    //
    if (KeyDeviceMap.class.equals(objectType)) {
      KeyDeviceMap newObject = new KeyDeviceMap(m_dataAccess, this, false);
      return (T)newObject;
    }

    //
    // object factory for Lcd
    //
    if (Lcd.class.equals(objectType)) {
      Lcd newObject = new Lcd(m_dataAccess, this, false);
      return (T)newObject;
    }

    //
    // object factory for LcdCommandMap
    //
    if (LcdCommandMap.class.equals(objectType)) {
      LcdCommandMap newObject = new LcdCommandMap(m_dataAccess, this, false);
      return (T)newObject;
    }

    //
    // object factory for WireDeviceMap
    //
    if (WireDeviceMap.class.equals(objectType)) {
      WireDeviceMap newObject = new WireDeviceMap(m_dataAccess, this, false);
      return (T)newObject;
    }

    //
    // object factory for FontMappings
    //
    if (FontMappings.class.equals(objectType)) {
      FontMappings newCollection = new FontMappings(m_dataAccess, this, false);
      return (T)newCollection;
    }

    //
    // object factory for DeviceAssociation
    //
    if (DeviceAssociation.class.equals(objectType)) {
      DeviceAssociation newCollection = new DeviceAssociation(m_dataAccess, this, false);
      return (T)newCollection;
    }

    //
    // object factory for DeviceAttributeValueDevice
    //
    if (DeviceAttributeValueDevice.class.equals(objectType)) {
      DeviceAttributeValueDevice newObject = new DeviceAttributeValueDevice(m_dataAccess, this, false);
      return (T)newObject;
    }

    //
    // object factory for DeviceKnownIssue
    //
    if (DeviceKnownIssue.class.equals(objectType)) {
      DeviceKnownIssue newObject = new DeviceKnownIssue(m_dataAccess, this, false);
      return (T)newObject;
    }

    //
    // object factory for DevicePlatform
    //
    if (DevicePlatform.class.equals(objectType)) {
      DevicePlatform newObject = new DevicePlatform(m_dataAccess, this, false);
      return (T)newObject;
    }

    //
    // object factory for DeviceSoftwareProperty
    //
    if (DeviceSoftwareProperty.class.equals(objectType)) {
      DeviceSoftwareProperty newObject = new DeviceSoftwareProperty(m_dataAccess, this, false);
      return (T)newObject;
    }

    //
    // object factory for Peripheral
    //
    if (Peripheral.class.equals(objectType)) {
      Peripheral newCollection = new Peripheral(m_dataAccess, this, false);
      return (T)newCollection;
    }

    // Types not listed here get null, so callers must be ready for it.
    return null;
  }

  public Device[] allDevice() {

    // Asks the collection for its tracked objects of the type and casts each one into a typed
    // array.
    DataObject[] objects = getTrackingObjects(Device.class);

    if (objects != null) {

      Device[] managedObjects = new Device[objects.length];
      for (int iObj = 0; iObj < objects.length; iObj++) {

        managedObjects[iObj] = (Device) objects[iObj];
      }

      return managedObjects;
    } else {
      // A null result becomes an empty array.
      return new Device[0];
    }
  }

  public Device newDevice() {

    // Client-side new device with this device as parent collection; no fields or links are set.
    Device newObject = new Device(m_dataAccess, this, true);
    return newObject;
  }

  public DeviceType[] allDeviceType() {

    // Same typed copy for DeviceType.
    DataObject[] objects = getTrackingObjects(DeviceType.class);

    if (objects != null) {

      DeviceType[] managedObjects = new DeviceType[objects.length];
      for (int iObj = 0; iObj < objects.length; iObj++) {

        managedObjects[iObj] = (DeviceType) objects[iObj];
      }

      return managedObjects;
    } else {
      return new DeviceType[0];
    }
  }

  public DeviceType newDeviceType() {

    // New client-side DeviceType; not linked to this device.
    DeviceType newObject = new DeviceType(m_dataAccess, this, true);
    return newObject;
  }

  public DeviceTypeImage[] allDeviceTypeImage() {

    // Typed copy for DeviceTypeImage.
    DataObject[] objects = getTrackingObjects(DeviceTypeImage.class);

    if (objects != null) {

      DeviceTypeImage[] managedObjects = new DeviceTypeImage[objects.length];
      for (int iObj = 0; iObj < objects.length; iObj++) {

        managedObjects[iObj] = (DeviceTypeImage) objects[iObj];
      }

      return managedObjects;
    } else {
      return new DeviceTypeImage[0];
    }
  }

  public DeviceTypeImage newDeviceTypeImage() {

    DeviceTypeImage newObject = new DeviceTypeImage(m_dataAccess, this, true);
    return newObject;
  }

  public Ensemble[] allEnsemble() {

    // Typed copy for Ensemble.
    DataObject[] objects = getTrackingObjects(Ensemble.class);

    if (objects != null) {

      Ensemble[] managedObjects = new Ensemble[objects.length];
      for (int iObj = 0; iObj < objects.length; iObj++) {

        managedObjects[iObj] = (Ensemble) objects[iObj];
      }

      return managedObjects;
    } else {
      return new Ensemble[0];
    }
  }

  public Ensemble newEnsemble() {

    Ensemble newObject = new Ensemble(m_dataAccess, this, true);
    return newObject;
  }

  public ImageHeader[] allImageHeader() {

    // Typed copy for ImageHeader.
    DataObject[] objects = getTrackingObjects(ImageHeader.class);

    if (objects != null) {

      ImageHeader[] managedObjects = new ImageHeader[objects.length];
      for (int iObj = 0; iObj < objects.length; iObj++) {

        managedObjects[iObj] = (ImageHeader) objects[iObj];
      }

      return managedObjects;
    } else {
      return new ImageHeader[0];
    }
  }

  public ImageHeader newImageHeader() {

    ImageHeader newObject = new ImageHeader(m_dataAccess, this, true);
    return newObject;
  }

  public AudioHeader[] allAudioHeader() {

    // Typed copy for AudioHeader.
    DataObject[] objects = getTrackingObjects(AudioHeader.class);

    if (objects != null) {

      AudioHeader[] managedObjects = new AudioHeader[objects.length];
      for (int iObj = 0; iObj < objects.length; iObj++) {

        managedObjects[iObj] = (AudioHeader) objects[iObj];
      }

      return managedObjects;
    } else {
      return new AudioHeader[0];
    }
  }

  public AudioHeader newAudioHeader() {

    AudioHeader newObject = new AudioHeader(m_dataAccess, this, true);
    return newObject;
  }

  public KeyDeviceMap[] allKeyDeviceMap() {

    // Typed copy for KeyDeviceMap.
    DataObject[] objects = getTrackingObjects(KeyDeviceMap.class);

    if (objects != null) {

      KeyDeviceMap[] managedObjects = new KeyDeviceMap[objects.length];
      for (int iObj = 0; iObj < objects.length; iObj++) {

        managedObjects[iObj] = (KeyDeviceMap) objects[iObj];
      }

      return managedObjects;
    } else {
      return new KeyDeviceMap[0];
    }
  }

  public KeyDeviceMap newKeyDeviceMap() {

    KeyDeviceMap newObject = new KeyDeviceMap(m_dataAccess, this, true);

    // Links the new map entry to this device, so it joins this device's KeyDeviceMap reverse cache
    // through that setter.
    newObject.setDevice(this);

    return newObject;
  }

  public Lcd[] allLcd() {

    // Typed copy for Lcd.
    DataObject[] objects = getTrackingObjects(Lcd.class);

    if (objects != null) {

      Lcd[] managedObjects = new Lcd[objects.length];
      for (int iObj = 0; iObj < objects.length; iObj++) {

        managedObjects[iObj] = (Lcd) objects[iObj];
      }

      return managedObjects;
    } else {
      return new Lcd[0];
    }
  }

  public Lcd newLcd() {

    Lcd newObject = new Lcd(m_dataAccess, this, true);
    return newObject;
  }

  public LcdCommandMap[] allLcdCommandMap() {

    // Typed copy for LcdCommandMap.
    DataObject[] objects = getTrackingObjects(LcdCommandMap.class);

    if (objects != null) {

      LcdCommandMap[] managedObjects = new LcdCommandMap[objects.length];
      for (int iObj = 0; iObj < objects.length; iObj++) {

        managedObjects[iObj] = (LcdCommandMap) objects[iObj];
      }

      return managedObjects;
    } else {
      return new LcdCommandMap[0];
    }
  }

  public LcdCommandMap newLcdCommandMap() {

    LcdCommandMap newObject = new LcdCommandMap(m_dataAccess, this, true);
    return newObject;
  }

  public WireDeviceMap[] allWireDeviceMap() {

    // Typed copy for WireDeviceMap.
    DataObject[] objects = getTrackingObjects(WireDeviceMap.class);

    if (objects != null) {

      WireDeviceMap[] managedObjects = new WireDeviceMap[objects.length];
      for (int iObj = 0; iObj < objects.length; iObj++) {

        managedObjects[iObj] = (WireDeviceMap) objects[iObj];
      }

      return managedObjects;
    } else {
      return new WireDeviceMap[0];
    }
  }

  public WireDeviceMap newWireDeviceMap() {

    WireDeviceMap newObject = new WireDeviceMap(m_dataAccess, this, true);

    // The new wire map is linked to this device before it is returned.
    newObject.setDevice(this);

    return newObject;
  }

  public FontMappings[] allFontMappings() {

    // Typed copy for FontMappings.
    DataObject[] objects = getTrackingObjects(FontMappings.class);

    if (objects != null) {

      FontMappings[] managedObjects = new FontMappings[objects.length];
      for (int iObj = 0; iObj < objects.length; iObj++) {

        managedObjects[iObj] = (FontMappings) objects[iObj];
      }

      return managedObjects;
    } else {
      return new FontMappings[0];
    }
  }

  public FontMappings newFontMappings() {

    FontMappings newObject = new FontMappings(m_dataAccess, this, true);

    // The new mapping is linked to this device before it is returned.
    newObject.setDevice(this);

    return newObject;
  }

  public DeviceAssociation[] allDeviceAssociation() {

    // Typed copy for DeviceAssociation.
    DataObject[] objects = getTrackingObjects(DeviceAssociation.class);

    if (objects != null) {

      DeviceAssociation[] managedObjects = new DeviceAssociation[objects.length];
      for (int iObj = 0; iObj < objects.length; iObj++) {

        managedObjects[iObj] = (DeviceAssociation) objects[iObj];
      }

      return managedObjects;
    } else {
      return new DeviceAssociation[0];
    }
  }

  public DeviceAssociation newDeviceAssociation() {

    // New association with this device as parent, but not linked; setDeviceAssociation does that.
    DeviceAssociation newObject = new DeviceAssociation(m_dataAccess, this, true);
    return newObject;
  }

  public DeviceAttributeValueDevice[] allDeviceAttributeValueDevice() {

    // Typed copy for DeviceAttributeValueDevice.
    DataObject[] objects = getTrackingObjects(DeviceAttributeValueDevice.class);

    if (objects != null) {

      DeviceAttributeValueDevice[] managedObjects = new DeviceAttributeValueDevice[objects.length];
      for (int iObj = 0; iObj < objects.length; iObj++) {

        managedObjects[iObj] = (DeviceAttributeValueDevice) objects[iObj];
      }

      return managedObjects;
    } else {
      return new DeviceAttributeValueDevice[0];
    }
  }

  public DeviceAttributeValueDevice newDeviceAttributeValueDevice() {

    DeviceAttributeValueDevice newObject = new DeviceAttributeValueDevice(m_dataAccess, this, true);

    // The new attribute value is linked to this device.
    newObject.setDevice(this);

    return newObject;
  }

  public DeviceKnownIssue[] allDeviceKnownIssue() {

    // Typed copy for DeviceKnownIssue.
    DataObject[] objects = getTrackingObjects(DeviceKnownIssue.class);

    if (objects != null) {

      DeviceKnownIssue[] managedObjects = new DeviceKnownIssue[objects.length];
      for (int iObj = 0; iObj < objects.length; iObj++) {

        managedObjects[iObj] = (DeviceKnownIssue) objects[iObj];
      }

      return managedObjects;
    } else {
      return new DeviceKnownIssue[0];
    }
  }

  public DeviceKnownIssue newDeviceKnownIssue() {

    DeviceKnownIssue newObject = new DeviceKnownIssue(m_dataAccess, this, true);

    // The new issue is linked to this device.
    newObject.setDevice(this);

    return newObject;
  }

  public DevicePlatform[] allDevicePlatform() {

    // Typed copy for DevicePlatform.
    DataObject[] objects = getTrackingObjects(DevicePlatform.class);

    if (objects != null) {

      DevicePlatform[] managedObjects = new DevicePlatform[objects.length];
      for (int iObj = 0; iObj < objects.length; iObj++) {

        managedObjects[iObj] = (DevicePlatform) objects[iObj];
      }

      return managedObjects;
    } else {
      return new DevicePlatform[0];
    }
  }

  public DevicePlatform newDevicePlatform() {

    DevicePlatform newObject = new DevicePlatform(m_dataAccess, this, true);

    // The new platform is linked to this device.
    newObject.setDevice(this);

    return newObject;
  }

  public DeviceSoftwareProperty[] allDeviceSoftwareProperty() {

    // Typed copy for DeviceSoftwareProperty.
    DataObject[] objects = getTrackingObjects(DeviceSoftwareProperty.class);

    if (objects != null) {

      DeviceSoftwareProperty[] managedObjects = new DeviceSoftwareProperty[objects.length];
      for (int iObj = 0; iObj < objects.length; iObj++) {

        managedObjects[iObj] = (DeviceSoftwareProperty) objects[iObj];
      }

      return managedObjects;
    } else {
      return new DeviceSoftwareProperty[0];
    }
  }

  public DeviceSoftwareProperty newDeviceSoftwareProperty() {

    DeviceSoftwareProperty newObject = new DeviceSoftwareProperty(m_dataAccess, this, true);

    // The new property is linked to this device.
    newObject.setDevice(this);

    return newObject;
  }

  public Peripheral[] allPeripheral() {

    // Typed copy for Peripheral.
    DataObject[] objects = getTrackingObjects(Peripheral.class);

    if (objects != null) {

      Peripheral[] managedObjects = new Peripheral[objects.length];
      for (int iObj = 0; iObj < objects.length; iObj++) {

        managedObjects[iObj] = (Peripheral) objects[iObj];
      }

      return managedObjects;
    } else {
      return new Peripheral[0];
    }
  }

  public Peripheral newPeripheral() {

    Peripheral newObject = new Peripheral(m_dataAccess, this, true);

    // The new peripheral is linked to this device before it is returned.
    newObject.setDevice(this);

    return newObject;
  }
}
