package com.mc.obmodel;
import com.mc.net.NetObject;

import java.sql.Date;

/**
 * Each exported field is paired with a boolean flag named after it with a Modified suffix. The
 * flag alone decides whether toNetObject writes the field, so the export carries only flagged
 * fields, never the whole record.
 */
public class Device extends DataCollection
{
  /**
   * The initial values here (null, 0, 0.0, false) are not sent by default. Every Modified flag
   * starts false, so a fresh instance exports no keys until a flag is set.
   */
  private String  m_accelImageOverwrite = null;
    private boolean m_accelImageOverwriteModified;
  private String  m_alertMessage = null;
    private boolean m_alertMessageModified;
  private boolean m_autoRelease = false;
    private boolean m_autoReleaseModified;
  private int     m_backlightActiveState = 0;
    private boolean m_backlightActiveStateModified;
  private double  m_backlightDetectVoltage = 0.0;
    private boolean m_backlightDetectVoltageModified;
  private int     m_battconnectToPowerpressInMilliseconds = 0;
    private boolean m_battconnectToPowerpressInMillisecondsModified;
  private int     m_bentoId = 0;
    private boolean m_bentoIdModified;
  private String  m_brewVersion = null;
    private boolean m_brewVersionModified;
  private int     m_closedActiveState = 0;
    private boolean m_closedActiveStateModified;
  /**
   * This defaults to the construction time in epoch milliseconds. It is still exported only when
   * m_createdAtModified is set, so a new object that never sets the flag sends no CreatedAt at
   * all.
   */
  private Date    m_createdAt = new Date( System.currentTimeMillis() );
    private boolean m_createdAtModified;
  private String  m_detailedStatus = null;
    private boolean m_detailedStatusModified;
  private int     m_deviceAssociationWid = 0;
    private boolean m_deviceAssociationWidModified;
  private int     m_deviceCategory = 0;
    private boolean m_deviceCategoryModified;
  private String  m_deviceComm = null;
    private boolean m_deviceCommModified;
  private String  m_deviceEsnDec = null;
    private boolean m_deviceEsnDecModified;
  private String  m_deviceEsnHex = null;
    private boolean m_deviceEsnHexModified;
  private int     m_deviceReservationPolicyId = 0;
    private boolean m_deviceReservationPolicyIdModified;
  private String  m_deviceStatus = null;
    private boolean m_deviceStatusModified;
  private int     m_deviceTypeId = 0;
    private boolean m_deviceTypeIdModified;
  private int     m_ensembleId = 0;
    private boolean m_ensembleIdModified;
  private String  m_fontImageHeaderSid = null;
    private boolean m_fontImageHeaderSidModified;
  private int     m_fwVersion = 0;
    private boolean m_fwVersionModified;
  private String  m_globalId = null;
    private boolean m_globalIdModified;
  private String  m_hardwareConfiguration = null;
    private boolean m_hardwareConfigurationModified;
  private String  m_hardwareRev = null;
    private boolean m_hardwareRevModified;
  private int     m_html5ConfigState = 0;
    private boolean m_html5ConfigStateModified;
  private String  m_hybridKeyExclusions = null;
    private boolean m_hybridKeyExclusionsModified;
  private int     m_id = 0;
    private boolean m_idModified;
  private int     m_inactivityTimeout = 0;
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
  /**
   * Unlike its is-prefixed neighbours this is an int, and it is exported with putInt. Switching it
   * to boolean would change the wire type of the IsPower key.
   */
  private int     m_isPower = 0;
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
  private String  m_name = null;
    

    /**
     * Writes one key per flagged field into exportObj, with the key spelled exactly as the
     * receiver expects. Key names do not always match field names (BentoID for m_bentoId,
     * DeviceAssociationWID for m_deviceAssociationWid). Renaming a field must leave its key string
     * unchanged. No flag is cleared here, so calling this twice writes the same keys twice into
     * whatever object is passed. A field whose flag is false is simply absent, so the receiver
     * cannot tell an untouched field from one holding its default value.
     */
    @Override
    public void toNetObject( NetObject exportObj )
    {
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
          // Voltage-style values go out as doubles via putDouble. Changing the field to float or
          // int would change the value type stored under the key.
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
            // The key keeps an upper-case ID suffix, the same pattern as DeviceTypeID, EnsembleID,
            // GlobalID and the other ID keys below.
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
          // Dates are sent as longs, never as Date objects, using getTime() milliseconds since the
          // epoch.
          if ( m_createdAtModified )
        {
            // Guard needed because getTime() on a null reference would throw. A flagged but null
            // date must still produce a key.
            if ( m_createdAt != null )
            {
                exportObj.putLong( "CreatedAt", m_createdAt.getTime() );
            }
            else
            {
                // A null date is sent as 0, so the receiver reads it the same as the epoch
                // instant. A real date of exactly 0 ms and a cleared date are indistinguishable on
                // the wire.
                exportObj.putLong( "CreatedAt", (long)0 );
            }
        }
          if ( m_detailedStatusModified )
        {
            exportObj.putString( "DetailedStatus", m_detailedStatus );
        }
          if ( m_deviceAssociationWidModified )
        {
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
          // ID and TempID travel together and only when m_idModified is set. A modified id with no
          // temp id, or the reverse, never appears in the output.
          if ( m_idModified )
        {
            // m_objectTempID has no flag of its own; it rides on m_idModified. Changing it alone
            // does not cause it to be exported.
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
          // Same null-to-0 rule as CreatedAt: a flagged null LastUsedAt is sent as 0, not omitted.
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
          // Same null-to-0 rule as CreatedAt and LastUsedAt.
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
          // Unlike the blocks above, this if has no braces and guards only the next statement. A
          // second put added under it would run unconditionally.
          if ( m_appActivityModified )
        exportObj.putBool( "AppActivity", m_appActivity );
          // Same braceless form: only the single putBool below depends on m_monitoringModified.
          if ( m_monitoringModified )
        exportObj.putBool( "Monitoring", m_monitoring );
    }
    
}
