package com.mc.obmodel;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Each persisted field is paired with a modified flag that its setter updates through
 * checkModified. The font image header and key class are held both as an id and as a resolved
 * object.
 */
public class Device extends DataCollection {
	// Private Attribute
	private String m_fontImageHeaderSid = null;
	private boolean m_fontImageHeaderSidModified;
	private ImageHeader m_fontImageHeader = null;
	private int m_fwVersion = 0;
	private boolean m_fwVersionModified;
	private String m_globalId = null;
	private boolean m_globalIdModified;
	private String m_hardwareConfiguration = null;
	private boolean m_hardwareConfigurationModified;
	private String m_hardwareRev = null;
	private boolean m_hardwareRevModified;
	private int m_html5ConfigState = 0;
	private boolean m_html5ConfigStateModified;
	private String m_hybridKeyExclusions = null;
	private boolean m_hybridKeyExclusionsModified;
	private int m_id = 0;
	private boolean m_idModified;
	private int m_inactivityTimeout = 0;
	private boolean m_inactivityTimeoutModified;
	private boolean m_initSecDevIF = false;
	private boolean m_initSecDevIFModified;
	private boolean m_isAccelerometer = false;
	private boolean m_isAccelerometerModified;
	private boolean m_isBacklight = false;
	private boolean m_isBacklightModified;
	private boolean m_isBatteryControl = false;
	private boolean m_isBatteryControlModified;
	private boolean m_isBrewDevice = false;
	private boolean m_isBrewDeviceModified;
	private boolean m_isCameraLight = false;
	private boolean m_isCameraLightModified;
	private boolean m_isDataControl = false;
	private boolean m_isDataControlModified;
	private boolean m_isDeleted = false;
	private boolean m_isDeletedModified;
	private boolean m_isDualDisplay = false;
	private boolean m_isDualDisplayModified;
	private boolean m_isFirstLiveSet = false;
	private boolean m_isFirstLiveSetModified;
	private boolean m_isFlip2Control = false;
	private boolean m_isFlip2ControlModified;
	private boolean m_isFlipControl = false;
	private boolean m_isFlipControlModified;
	private boolean m_isInProduction = false;
	private boolean m_isInProductionModified;
	private boolean m_isKeyLightDetect = false;
	private boolean m_isKeyLightDetectModified;
	private boolean m_isLcdLightOn = false;
	private boolean m_isLcdLightOnModified;
	private boolean m_isPhonePowerOn = false;
	private boolean m_isPhonePowerOnModified;
	private int m_isPower = 0;
	private boolean m_isPowerModified;
	private boolean m_isPowerDetect = false;
	private boolean m_isPowerDetectModified;
	private boolean m_isRfSwitch = false;
	private boolean m_isRfSwitchModified;
	private boolean m_isShared = false;
	private boolean m_isSharedModified;
	private boolean m_isSimDevice = false;
	private boolean m_isSimDeviceModified;
	private boolean m_isSimSwitch = false;
	private boolean m_isSimSwitchModified;
	private boolean m_isSimulDisplay = false;
	private boolean m_isSimulDisplayModified;
	private boolean m_isSoftwareKeypad = false;
	private boolean m_isSoftwareKeypadModified;
	private boolean m_isTunnel = false;
	private boolean m_isTunnelModified;
	private boolean m_isVcomEnabled = false;
	private boolean m_isVcomEnabledModified;
	private boolean m_isVibrate = false;
	private boolean m_isVibrateModified;
	private boolean m_isVncServer = false;
	private boolean m_isVncServerModified;
	private boolean m_isVusbEnabled = false;
	private boolean m_isVusbEnabledModified;
	private boolean m_isWallControl = false;
	private boolean m_isWallControlModified;
	private int m_jumperPosition = 0;
	private boolean m_jumperPositionModified;
	private String m_keyClassId = null;
	private boolean m_keyClassIdModified;
	private KeyClass m_keyClass = null;

	// Public Getter/Setter

	// Font Image Header (SID)
	public String getFontImageHeaderSID() {
		// A resolved header's own id takes precedence over the stored id.
		if (m_fontImageHeader != null)
			return m_fontImageHeader.getID();
		return m_fontImageHeaderSid;
	}

	// Font Image Header (SID)
	public void setFontImageHeaderSID(String newValue) {
		// The id is resolved through the data access before any state changes. A null result means
		// the header is not loaded, so the reference is parked in the unloaded map instead.
		ImageHeader newObj = m_dataAccess.findObject(ImageHeader.class,
				newValue);
		// The modified flag is left alone only when the new id is non-empty, the current id is
		// null or empty, and the lookup returns the header already held. In every other case
		// checkModified decides.
		if ((newValue == null) || (newValue.length() <= 0)
				|| ((m_fontImageHeaderSid != null)
						&& m_fontImageHeaderSid.length() != 0)
				|| (newObj != m_fontImageHeader))
			m_fontImageHeaderSidModified = checkModified(m_fontImageHeaderSid,
					newValue, m_fontImageHeaderSidModified);
		// The old header is detached before the new one is attached, so it stops listing this
		// device. Passing the same header object skips the detach.
		if ((m_fontImageHeader != null) && (m_fontImageHeader != newObj)) {
			m_fontImageHeader.removeRefFontDevice(this);
		}
		// This clears the pending entry for the previous id so a later load of that header does
		// not point this device back at it.
		if (newValue != m_fontImageHeaderSid)
			removeUnloadedFontImageHeaderRef(m_fontImageHeaderSid);
		if (newObj != null) {
			newObj.addRefFontDevice(this);
			removeUnloadedFontImageHeaderRef(newValue);
		} else {
			// addUnloadedFontImageHeaderRef also nulls m_fontImageHeader, so this must run before
			// the field is assigned below.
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
		String newID;
		if (newValue != null) {
			newID = newValue.getID();
		} else {
			newID = null;
		}
		// This uses the same modified rule as setFontImageHeaderSID, with the id taken from the
		// given header, or null when no header is given.
		if ((newID == null) || (newID.length() <= 0)
				|| ((m_fontImageHeaderSid != null)
						&& m_fontImageHeaderSid.length() != 0)
				|| (newValue != m_fontImageHeader))
			m_fontImageHeaderSidModified = checkModified(m_fontImageHeaderSid,
					newID, m_fontImageHeaderSidModified);
		if ((m_fontImageHeader != null) && (m_fontImageHeader != newValue)) {
			m_fontImageHeader.removeRefFontDevice(this);
		}
		// Here the id is stored before the unloaded bookkeeping, and the header object is assigned
		// last. That order keeps the null written by addUnloadedFontImageHeaderRef from lasting
		// when a header is given.
		if (m_fontImageHeaderSid != newID)
			removeUnloadedFontImageHeaderRef(m_fontImageHeaderSid);
		m_fontImageHeaderSid = newID;
		if (newValue != null) {
			newValue.addRefFontDevice(this);
			removeUnloadedFontImageHeaderRef(newID);
		} else {
			addUnloadedFontImageHeaderRef(newID);
		}
		m_fontImageHeader = newValue;
	}

	/**
	 * This parks the device under a header id until that header loads. It always clears the
	 * resolved header first, even when the id is null or the device is not primary and nothing is
	 * parked.
	 */
	void addUnloadedFontImageHeaderRef(String refImageHeaderID) {
		m_fontImageHeader = null;
		if (refImageHeaderID == null)
			return;
		if (!(this.isPrimaryObject()))
			return;
		// The map hangs off the data access and is shared by every device using it, so creation,
		// lookup and insertion happen under one class-wide lock.
		synchronized (Device.class) {
			if (m_dataAccess.s_DeviceUnloadedFontImageHeaderRefs == null) {
				m_dataAccess.s_DeviceUnloadedFontImageHeaderRefs = new HashMap<String, Set<Device>>();
			}
			if (!m_dataAccess.s_DeviceUnloadedFontImageHeaderRefs
					.containsKey(refImageHeaderID)) {
				// A LinkedHashSet keeps devices in the order they were parked, and adding the same
				// device twice leaves one entry.
				m_dataAccess.s_DeviceUnloadedFontImageHeaderRefs.put(
						refImageHeaderID, new LinkedHashSet<Device>());
			}
			m_dataAccess.s_DeviceUnloadedFontImageHeaderRefs.get(
					refImageHeaderID).add(this);
		}
	}

	private void removeUnloadedFontImageHeaderRef(String refImageHeaderID) {
		if (refImageHeaderID == null)
			return;
		// This unlocked null check is only a shortcut. The map is checked again inside the lock
		// before it is used.
		if (m_dataAccess.s_DeviceUnloadedFontImageHeaderRefs == null) {
			return;
		}
		synchronized (Device.class) {
			if ((m_dataAccess.s_DeviceUnloadedFontImageHeaderRefs != null)
					&& m_dataAccess.s_DeviceUnloadedFontImageHeaderRefs
							.containsKey(refImageHeaderID)) {
				m_dataAccess.s_DeviceUnloadedFontImageHeaderRefs.get(
						refImageHeaderID).remove(this);
				// Empty sets are dropped, and an empty map is set back to null, so
				// addUnloadedFontImageHeaderRef creates it afresh next time.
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

	/**
	 * This runs when a header is loaded. It removes every device parked under that header's id and
	 * points each one at the header. If none are parked, it returns a new empty set.
	 */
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
			// The field is set directly, so neither checkModified nor addRefFontDevice runs for
			// these devices here.
			for (Device currDevice : refDevices) {
				currDevice.m_fontImageHeader = loadedImageHeader;
			}
			// The returned set is the one just taken out of the map, so changes to it no longer
			// affect the map.
			return refDevices;
		}
	}

	// fw_version
	public int getFwVersion() {
		return m_fwVersion;
	}

	// fw_version
	public void setFwVersion(int newValue) {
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
		// Values longer than 128 characters are cut to their first 128. A 130-character id keeps
		// characters 0 to 127.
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
		// Values are cut to 1024 characters. Null passes through unchanged.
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
		// Only the first two characters are kept. For example, "A12" becomes "A1".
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
		// Values are cut to 1024 characters. Null passes through unchanged.
		if ((newValue != null) && (newValue.length() > 1024))
			newValue = newValue.substring(0, 1024);
		m_hybridKeyExclusionsModified = checkModified(m_hybridKeyExclusions,
				newValue, m_hybridKeyExclusionsModified);
		m_hybridKeyExclusions = newValue;
	}

	/**
	 * The object id and the id are the same value, including the fallback to the temp id.
	 */
	@Override
	public int getObjectID() {
		return getID();
	}

	@Override
	public void setObjectID(int id) {
		setID(id);
	}

	// id
	public int getID() {
		// Zero means no id has been assigned yet, so the temp id is returned instead.
		if (m_id == 0)
			return this.getObjectTempID();
		else
			return m_id;
	}

	// id
	public void setID(int newValue) {
		// An object without a positive id is untracked before the change and tracked again after
		// it, so tracking follows the new id.
		if (m_id <= 0)
			unTrackObject();
		// The change is not flagged only when a positive id replaces a non-positive one on an
		// object whose temp id is negative.
		if ((newValue <= 0) || (m_objectTempID >= 0) || (m_id > 0))
			m_idModified = checkModified(m_id, newValue, m_idModified);
		m_id = newValue;
		// m_objectIDLatch is counted down only once the id is positive. Zero or negative ids leave
		// it untouched.
		if (m_id > 0) {
			m_objectIDLatch.countDown();
		}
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
		m_isDeletedModified = checkModified(m_isDeleted, newValue,
				m_isDeletedModified);
		m_isDeleted = newValue;
		// The cascade runs with the new value only while the deleted field is flagged modified.
		if (m_isDeletedModified) {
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
		// This follows the same lookup, modified rule and reference bookkeeping as
		// setFontImageHeaderSID, using KeyClass references.
		KeyClass newObj = m_dataAccess.findObject(KeyClass.class, newValue);
		if ((newValue == null) || (newValue.length() <= 0)
				|| ((m_keyClassId != null) && m_keyClassId.length() != 0)
				|| (newObj != m_keyClass))
			m_keyClassIdModified = checkModified(m_keyClassId, newValue,
					m_keyClassIdModified);
		// The old key class is detached before the new one is attached. Passing the same object
		// skips the detach.
		if ((m_keyClass != null) && (m_keyClass != newObj)) {
			m_keyClass.removeRefDevice(this);
		}
		if (newValue != m_keyClassId)
			removeUnloadedKeyClassRef(m_keyClassId);
		if (newObj != null) {
			newObj.addRefDevice(this);
			removeUnloadedKeyClassRef(newValue);
		} else {
			// An id that does not resolve is parked until its key class loads.
			addUnloadedKeyClassRef(newValue);
		}
		m_keyClass = newObj;
		m_keyClassId = newValue;
	}

}
