package com.mc.obmodel;

import com.mc.common.model.AbstractDataObjectKey;

import java.sql.Date;

/**
 * A data object keyed by an int. Almost every column field is paired with a boolean "Modified"
 * flag that records whether it changed since the flags were last cleared.
 */
public class Device extends DataCollection
{
	/**
	 * Creates a device with no parent collection. The key type is INT, which is what getIDString
	 * and setIDString assume.
	 */
	public Device(DataAccess dataAccess, boolean newClientObject)
	{
		super(dataAccess, newClientObject, AbstractDataObjectKey.Type.INT);
	}

	/**
	 * Same as the first constructor, but the device is placed under parentCollection.
	 */
	public Device(DataAccess dataAccess, DataCollection parentCollection, boolean newClientObject)
	{
		super(dataAccess, parentCollection, newClientObject, AbstractDataObjectKey.Type.INT);
	}

	/**
	 * Builds the object from an existing Device through the parent's copy constructor.
	 */
	public Device(Device primaryObject)
	{
		super(primaryObject);
	}
	

	
	@Override
	protected void markModified(DataTransaction joinTransaction)
	{
		// Only the first change to an existing primary object reaches the parent. New objects,
		// objects already marked modified and non-primary objects return without calling super.
		if (! isModifiedObject() && ! isNewObject()  && isPrimaryObject())
		{	
			// After this call isModifiedObject() is expected to be true, so later setters on the
			// same object skip this branch.
			super.markModified(joinTransaction);
			if (! isReceivedObject())
			{
			}
		}
	}

	/**
	 * Unlike the other fields, this one has no Modified flag and is not listed in
	 * markAllModifiedFlags or clearModifiedFlags, so changing it never marks anything as modified.
	 */
	protected String	m_uiDisplay = null;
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
	private int	m_battconnectToPowerpressInMilliseconds = 0;
	private boolean m_battconnectToPowerpressInMillisecondsModified;
	private int	m_bentoId = 0;
	private boolean m_bentoIdModified;
	private String	m_brewVersion = null;
	private boolean m_brewVersionModified;
	private int	m_closedActiveState = 0;
	private boolean m_closedActiveStateModified;
	/**
	 * Defaults to the moment the object is built rather than to null. The same holds for
	 * m_lastUsedAt and m_liveOnDate.
	 */
	private Date	m_createdAt = new Date(System.currentTimeMillis());
	private boolean m_createdAtModified;
	private String	m_detailedStatus = null;
	private boolean m_detailedStatusModified;
	private int	m_deviceAssociationWid = 0;
	private boolean m_deviceAssociationWidModified;
	/**
	 * The related object is held next to its id field and has no flag of its own. Only the id's
	 * flag (m_deviceAssociationWidModified) tracks changes. The same pattern is used for
	 * m_deviceType, m_ensemble, m_fontImageHeader, m_keyClass, m_lcd, m_product, m_secondLcd,
	 * m_simCard and m_ufontImageHeader.
	 */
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
	private DeviceType m_deviceType = null;
	private int	m_ensembleId = 0;
	private boolean m_ensembleIdModified;
	private Ensemble	m_ensemble = null;
	private String	m_fontImageHeaderSid = null;
	private boolean m_fontImageHeaderSidModified;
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
	private String	m_keyClassId = null;
	private boolean m_keyClassIdModified;
	private KeyClass	m_keyClass = null;
	private double	m_keyLightDetectVoltage = 0;
	private boolean m_keyLightDetectVoltageModified;
	private int	m_keylightActiveState = 0;
	private boolean m_keylightActiveStateModified;
	private Date	m_lastUsedAt = new Date(System.currentTimeMillis());
	private boolean m_lastUsedAtModified;
	private int	m_lcdId = 0;
	private boolean m_lcdIdModified;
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
	private Lcd	m_secondLcd = null;
	private int	m_sendresetToPowerupInMilliseconds = 0;
	private boolean m_sendresetToPowerupInMillisecondsModified;
	private int	m_simCardId = 0;
	private boolean m_simCardIdModified;
	private SimCard	m_simCard = null;
	private int	m_simJumper = 0;
	private boolean m_simJumperModified;
	private boolean	m_supportsDownOrientation = false;
	private boolean m_supportsDownOrientationModified;
	private int	m_tunnelPlatformId = 0;
	private boolean m_tunnelPlatformIdModified;
	private String	m_ufontImageHeaderSid = null;
	private boolean m_ufontImageHeaderSidModified;
	private ImageHeader	m_ufontImageHeader = null;
	private String	m_usbConnectionInfo = null;
	private boolean m_usbConnectionInfoModified;
	private int	m_vibeActiveState = 0;
	private boolean m_vibeActiveStateModified;
	private double	m_vibrateDetectVoltage = 0;
	private boolean m_vibrateDetectVoltageModified;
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
	
	/**
	 * Sets every column flag to true. This must list the same flags as clearModifiedFlags, so a
	 * new column needs an entry in both methods, or its flag will fall out of step with the rest.
	 */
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

	/**
	 * Resets every flag set in markAllModifiedFlags, in the same order. Related-object fields and
	 * m_uiDisplay have no flags, so nothing here touches them.
	 */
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

	@Override
	public String getIDString()
	{
		// Renders the numeric key as text, for example an id of 42 becomes "42".
		return String.valueOf(getID());
	}

	@Override
	public void setIDString(String newID)
	{
		// This is the inverse of getIDString, so "42" becomes 42. Integer.valueOf throws
		// NumberFormatException on null, on empty text, on text with spaces or other non-digits,
		// and on values outside the int range.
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
    		// The length limit is 256 here but 255 in setAlertMessage, so each setter carries its
    		// own limit. A null value skips truncation and is stored as null.
    		if (newValue.length() > 256)
    		{
    			// Keeps the first 256 chars, so a 300-char value is stored as chars 0 to 255 and
    			// the remaining 44 are dropped without notice.
    			newValue = newValue.substring(0, 256);
    		}
    	}
		
		// This must run before the assignment below, because checkModified needs the old value. It
		// compares against the already truncated value, so two inputs that differ only after char
		// 256 count as equal.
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
    		// A value of exactly 255 chars is kept whole. Only a value of 256 or more chars is
    		// cut.
    		if (newValue.length() > 255)
    		{
    			// Keeps the first 255 chars, so a 260-char message loses its last 5 chars.
    			newValue = newValue.substring(0, 255);
    		}
    	}
		
		// The flag is recomputed from the old value, the truncated new value and the current flag,
		// and this must happen before m_alertMessage is overwritten.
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
		// Uses the boolean form of checkModified. The order is the same as in the String setters:
		// compute the flag first, then assign the field.
		m_autoReleaseModified = checkModified(m_autoRelease, newValue, m_autoReleaseModified);
		m_autoRelease = newValue;
	}

	/**
	
	* @return int value stored in database
	*/
	public int getBacklightActiveState()
	{return m_backlightActiveState;}

}
