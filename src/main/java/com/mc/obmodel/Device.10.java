package com.mc.obmodel;
import com.mc.net.NetObject;

import java.sql.Date;

/**
 * Device record filled in from network messages. Only the deletion flag is held here; every other
 * field goes through a setter on DataCollection.
 */
public class Device extends DataCollection {
    /**
     * Stays false until a message carries an IsDeleted key.
     */
    private boolean m_isDeleted = false;
    /**
     * Tracks changes to m_isDeleted through checkModified, across calls as well as within one.
     */
    private boolean m_isDeletedModified;

    /**
     * Applies one incoming NetObject to this device. Only keys present in the message are copied,
     * so a message carrying just a few keys updates those fields and leaves the rest as they were.
     * The same instance can be updated by many messages over its life.
     */
    @Override
    public void fromNetObject(NetObject importObj) {
    	// m_newObject is true only while the first message for this instance is applied. It is
    	// cleared again at the end, so it never stays set after a call returns.
    	if(m_hasBeenReceived == false) m_newObject=true;
		// A zero or negative ID is ignored and the current ID is kept. This is the only field read
		// without first checking contains.
		if(importObj.getInt("ID")>0)setID(importObj.getInt("ID"));
		if(importObj.contains("AccelImageOverwrite")) setAccelImageOverwrite(importObj.getString("AccelImageOverwrite"));
		if(importObj.contains("AlertMessage")) setAlertMessage(importObj.getString("AlertMessage"));
		if(importObj.contains("AutoRelease")) setAutoRelease(importObj.getBool("AutoRelease"));
		if(importObj.contains("BacklightActiveState")) setBacklightActiveState(importObj.getInt("BacklightActiveState"));
		if(importObj.contains("BacklightDetectVoltage")) setBacklightDetectVoltage(importObj.getDouble("BacklightDetectVoltage"));
		if(importObj.contains("BattconnectToPowerpressInMilliseconds")) setBattconnectToPowerpressInMilliseconds(importObj.getInt("BattconnectToPowerpressInMilliseconds"));
		if(importObj.contains("BentoID")) setBentoID(importObj.getInt("BentoID"));
		if(importObj.contains("BrewVersion")) setBrewVersion(importObj.getString("BrewVersion"));
		if(importObj.contains("ClosedActiveState")) setClosedActiveState(importObj.getInt("ClosedActiveState"));
		// A timestamp of 0 clears the date to null instead of producing a Date at the epoch. Any
		// nonzero value, including a negative one, becomes a java.sql.Date of those milliseconds.
		if(importObj.contains("CreatedAt")) if(importObj.getLong("CreatedAt")!=0){setCreatedAt(new Date(importObj.getLong("CreatedAt")));}else{setCreatedAt(null);}
		if(importObj.contains("DetailedStatus")) setDetailedStatus(importObj.getString("DetailedStatus"));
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
		// FwVersion is read as an int, while BrewVersion and HardwareRev are strings.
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
		// IsDeleted has no setter and is kept in this class's own fields, so it is copied by hand
		// here.
		if(importObj.contains("IsDeleted")){
			boolean m_value=importObj.getBool("IsDeleted");
			// checkModified must get the old m_isDeleted before the next line overwrites it.
			// Swapping the two lines would compare the new value with itself. The previous
			// modified flag is passed in and its result replaces it.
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
		// IsPower is read with getInt, unlike the other Is* flags, which use getBool. The read
		// type has to match the setter's parameter.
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
		// Same zero-means-null rule as CreatedAt.
		if(importObj.contains("LastUsedAt")) if(importObj.getLong("LastUsedAt")!=0){setLastUsedAt(new Date(importObj.getLong("LastUsedAt")));}else{setLastUsedAt(null);}
		if(importObj.contains("LcdID")) setLcdID(importObj.getInt("LcdID"));
		if(importObj.contains("LcdLightOnComp")) setLcdLightOnComp(importObj.getInt("LcdLightOnComp"));
		// Same zero-means-null rule as CreatedAt.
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
		// These two keys come after the alphabetical run. They are still independent of the rest,
		// since no setter call here depends on another field's order.
		if(importObj.contains("AppActivity")) setAppActivity(importObj.getBool("AppActivity"));
		if(importObj.contains("Monitoring")) setMonitoring(importObj.getBool("Monitoring"));
						
		// Runs after every field has been copied, so it sees the full imported state. It also runs
		// before m_newObject is cleared, so on the first import it still sees the object as new.
		trackReferences();
		m_newObject=false;
		// Set last, so every later call skips the new-object branch above and leaves m_newObject
		// false throughout.
		m_hasBeenReceived=true;
		
	}
	


}
