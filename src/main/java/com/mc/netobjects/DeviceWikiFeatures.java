/*
 * Holds one device's feature record as plain fields and moves it between several forms:
 * JAXB-annotated getters that name the XML elements under a DeviceWikiFeatures root element, a
 * NetObject whose properties use the same key strings, and copies made by fromDeviceWikiFeatures
 * or clone. Besides the data fields, the only state is m_netObject, which ties an instance to one
 * NetObject. The message constructor or fromNetObject sets it, and toNetObject writes into it once
 * and then clears it. Setters change only the fields, so a NetObject sees new values only after
 * toNetObject runs. toString renders the same data fields as name=value pairs.
 */
package com.mc.netobjects;

import com.mc.net.NetMessage;
import com.mc.net.NetObject;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * DeviceWikiFeatures information structure
 */
@XmlRootElement(name = "DeviceWikiFeatures")
public class DeviceWikiFeatures {
    /**
     * NetObject this instance is tied to, or null when it has none. It is set by the message
     * constructor when the parent is non-null and by fromNetObject. toNetObject writes into it and
     * resets it to null, so only the first export after a binding reuses it. It takes no part in
     * clone, fromDeviceWikiFeatures or toString, and it has no setter or XmlElement annotation.
     */
    NetObject m_netObject = null;
    /**
     * IsDeviceFeaturesAvaialble
     */
    boolean m_isDeviceFeaturesAvaialble = false;
    /**
     * OsName
     */
    String m_osName = null;
    /**
     * OsVersion
     */
    String m_osVersion = null;
    /**
     * Is3gEnabled
     */
    String m_is3gEnabled = null;
    /**
     * TypeOf3g
     */
    String m_typeOf3g = null;
    /**
     * Is3gSupportedByDa
     */
    String m_is3gSupportedByDa = null;
    /**
     * IsBluetoothEnabled
     */
    String m_isBluetoothEnabled = null;
    /**
     * IsDataCableAccessDa
     */
    String m_isDataCableAccessDa = null;
    /**
     * IsVusbVcomEnabled
     */
    String m_isVusbVcomEnabled = null;
    /**
     * IsWifiCapable
     */
    String m_isWifiCapable = null;
    /**
     * IsWifiSupportedByDa
     */
    String m_isWifiSupportedByDa = null;
    /**
     * IsGpsCapable
     */
    String m_isGpsCapable = null;
    /**
     * IsGpsSupportedByDa
     */
    String m_isGpsSupportedByDa = null;
    /**
     * UserAgent
     */
    String m_userAgent = null;
    /**
     * XhtmlCompatible
     */
    String m_xhtmlCompatible = null;
    /**
     * MmsCapable
     */
    String m_mmsCapable = null;
    /**
     * IsBrew
     */
    String m_isBrew = null;
    /**
     * BrewVersion
     */
    String m_brewVersion = null;
    /**
     * BrewPlatformID
     */
    String m_brewPlatformID = null;
    /**
     * IsMidp
     */
    String m_isMidp = null;
    /**
     * MidpVersion
     */
    String m_midpVersion = null;
    /**
     * IsFlashlite
     */
    String m_isFlashlite = null;
    /**
     * FlashliteVersion
     */
    String m_flashliteVersion = null;
    /**
     * FirmwareVersion
     */
    String m_firmwareVersion = null;
    /**
     * MemoryRomSize
     */
    long m_memoryRomSize = 0;
    /**
     * isExternalMemorySupported
     */
    String m_isExternalMemorySupported = null;
    /**
     * MemorySlotType
     */
    String m_memorySlotType = null;
    /**
     * MemoryCardSize
     */
    long m_memoryCardSize = 0;
    /**
     * MemoryCardMaxSize
     */
    long m_memoryCardMaxSize = 0;
    /**
     * IsMemoryCardPresent
     */
    String m_isMemoryCardPresent = null;
    /**
     * FormFactor
     */
    String m_formFactor = null;
    /**
     * KeyboardLayout
     */
    String m_keyboardLayout = null;
    /**
     * KeyboardType
     */
    String m_keyboardType = null;
    /**
     * IsDualKeyboardImplemented
     */
    String m_isDualKeyboardImplemented = null;
    /**
     * ScreenType
     */
    String m_screenType = null;
    /**
     * IsDualScreenImplemented
     */
    String m_isDualScreenImplemented = null;
    /**
     * IsTouchScreen
     */
    String m_isTouchScreen = null;
    /**
     * IsInfrared
     */
    String m_isInfrared = null;
    /**
     * IsPushToTalk
     */
    String m_isPushToTalk = null;
    /**
     * IsSpeakerPhone
     */
    String m_isSpeakerPhone = null;
    /**
     * IsVibrate
     */
    String m_isVibrate = null;
    /**
     * IsCamera
     */
    String m_isCamera = null;
    /**
     * CameraMegaPixel
     */
    double m_cameraMegaPixel = 0;
    /**
     * IsCameraLight
     */
    String m_isCameraLight = null;
    /**
     * ReleaseDate
     */
    String m_releaseDate = null;
    /**
     * ReleaseNotes
     */
    String m_releaseNotes = null;
    /**
     * IsBuiltInMemory
     */
    String m_isBuiltInMemory = null;
    /**
     * BuiltInMemorySize
     */
    long m_builtInMemory = 0;
    /**
     * HandsetLaunchDate
     */
    String m_handsetLaunchDate = null;
    /**
     * AudioSupportedFormats
     */
    String m_audioSupportedFormats = null;
    /**
     * VideoSupportedFormats
     */
    String m_videoSupportedFormats = null;
    /**
     * WurflID
     */
    String m_wurflID = null;
    /**
     * MainScreenXPixel
     */
    int m_mainScreenXPixel = 0;
    /**
     * MainScreenYPixel
     */
    int m_mainScreenYPixel = 0;
    /**
     * MainScreenXMillimeter
     */
    int m_mainScreenXMillimeter = 0;
    /**
     * MainScreenYMillimeter
     */
    int m_mainScreenYMillimeter = 0;
    /**
     * MainScreenSize
     */
    String m_mainScreenSize = null;
    /**
     * SecondaryScreenXPixel
     */
    int m_secondaryScreenXPixel = 0;
    /**
     * SecondaryScreenYPixel
     */
    int m_secondaryScreenYPixel = 0;
    /**
     * SecondaryScreenXMillimeter
     */
    int m_secondaryScreenXMillimeter = 0;
    /**
     * SecondaryScreenYMillimeter
     */
    int m_secondaryScreenYMillimeter = 0;
    /**
     * SecondaryScreenSize
     */
    String m_secondaryScreenSize = null;
    /**
     * IsSilverlite
     */
    String m_isSilverlite = null;
    /**
     * SilverliteVersion
     */
    String m_silverliteVersion = null;

    /**
     * default constructor
     */
    public DeviceWikiFeatures() {
    }

    /**
     * constructor
     */
    public DeviceWikiFeatures(NetMessage parentMessage) {
        // grow the properties onto the parent
        if (parentMessage != null) {
            // Only a non-null parent produces a bound NetObject. With null, the instance stays
            // unbound like one from the default constructor, and a later toNetObject must then be
            // given a non-null message. The fields keep their defaults here, and this class writes
            // nothing into the grown object until toNetObject runs.
            m_netObject = parentMessage.growNetObjects("DeviceWikiFeatures");
        }
    }

    /**
     * Returns the bound NetObject. The result is null before any binding, when the parent message
     * was null, and again after toNetObject has consumed the binding. A caller that keeps the
     * returned reference still holds it after toNetObject clears the field.
     */
    public NetObject getNetObject() {
        return m_netObject;
    }

    /**
     * Get the IsDeviceFeaturesAvaialble
     *
     * @return the IsDeviceFeaturesAvaialble
     */
    @XmlElement(name = "IsDeviceFeaturesAvaialble")
    public boolean getIsDeviceFeaturesAvaialble() {
        // The only boolean field; every other flag-like property is a String. It defaults to
        // false, so a false result cannot tell an explicit false from a value never set.
        // fromNetObject, toNetObject and toString all use the key spelling
        // IsDeviceFeaturesAvaialble, and the two NetObject methods must keep one spelling or a
        // round trip loses the value.
        return m_isDeviceFeaturesAvaialble;
    }

    /**
     * Set the IsDeviceFeaturesAvaialble
     */
    public void setIsDeviceFeaturesAvaialble(boolean newValue) {
        // Setters only assign the field, with no validation. A bound NetObject keeps its old value
        // until toNetObject copies the fields into it.
        m_isDeviceFeaturesAvaialble = newValue;
    }

    /**
     * Get the OsName
     *
     * @return the OsName
     */
    @XmlElement(name = "OsName")
    public String getOsName() {
        // String properties start as null and stay null until a setter, fromDeviceWikiFeatures or
        // fromNetObject assigns them, so callers must handle a null result.
        return m_osName;
    }

    /**
     * Set the OsName
     */
    public void setOsName(String newValue) {
        m_osName = newValue;
    }

    /**
     * Get the OsVersion
     *
     * @return the OsVersion
     */
    @XmlElement(name = "OsVersion")
    public String getOsVersion() {
        return m_osVersion;
    }

    /**
     * Set the OsVersion
     */
    public void setOsVersion(String newValue) {
        m_osVersion = newValue;
    }

    /**
     * Get the Is3gEnabled
     *
     * @return the Is3gEnabled
     */
    @XmlElement(name = "Is3gEnabled")
    public String getIs3gEnabled() {
        // Kept as a String rather than a boolean, like the other Is properties except
        // IsDeviceFeaturesAvaialble. Null can therefore stand for unset, and the code places no
        // limit on the text it holds.
        return m_is3gEnabled;
    }

    /**
     * Set the Is3gEnabled
     */
    public void setIs3gEnabled(String newValue) {
        m_is3gEnabled = newValue;
    }

    /**
     * Get the TypeOf3g
     *
     * @return the TypeOf3g
     */
    @XmlElement(name = "TypeOf3g")
    public String getTypeOf3g() {
        // Stored separately from Is3gEnabled, and nothing here keeps the two consistent. A type
        // may be present while the flag is null, or the reverse.
        return m_typeOf3g;
    }

    /**
     * Set the TypeOf3g
     */
    public void setTypeOf3g(String newValue) {
        m_typeOf3g = newValue;
    }

    /**
     * Get the Is3gSupportedByDa
     *
     * @return the Is3gSupportedByDa
     */
    @XmlElement(name = "Is3gSupportedByDa")
    public String getIs3gSupportedByDa() {
        // Is3gSupportedByDa is a further independent String next to Is3gEnabled, and neither value
        // is derived from the other.
        return m_is3gSupportedByDa;
    }

    /**
     * Set the Is3gSupportedByDa
     */
    public void setIs3gSupportedByDa(String newValue) {
        m_is3gSupportedByDa = newValue;
    }

    /**
     * Get the IsBluetoothEnabled
     *
     * @return the IsBluetoothEnabled
     */
    @XmlElement(name = "IsBluetoothEnabled")
    public String getIsBluetoothEnabled() {
        return m_isBluetoothEnabled;
    }

    /**
     * Set the IsBluetoothEnabled
     */
    public void setIsBluetoothEnabled(String newValue) {
        m_isBluetoothEnabled = newValue;
    }

    /**
     * Get the IsDataCableAccessDa
     *
     * @return the IsDataCableAccessDa
     */
    @XmlElement(name = "IsDataCableAccessDa")
    public String getIsDataCableAccessDa() {
        return m_isDataCableAccessDa;
    }

    /**
     * Set the IsDataCableAccessDa
     */
    public void setIsDataCableAccessDa(String newValue) {
        m_isDataCableAccessDa = newValue;
    }

    /**
     * Get the IsVusbVcomEnabled
     *
     * @return the IsVusbVcomEnabled
     */
    @XmlElement(name = "IsVusbVcomEnabled")
    public String getIsVusbVcomEnabled() {
        return m_isVusbVcomEnabled;
    }

    /**
     * Set the IsVusbVcomEnabled
     */
    public void setIsVusbVcomEnabled(String newValue) {
        m_isVusbVcomEnabled = newValue;
    }

    /**
     * Get the IsWifiCapable
     *
     * @return the IsWifiCapable
     */
    @XmlElement(name = "IsWifiCapable")
    public String getIsWifiCapable() {
        // IsWifiCapable and IsWifiSupportedByDa are set and read separately. The GPS pair below
        // follows the same pattern, and no code here checks one member of a pair against the
        // other.
        return m_isWifiCapable;
    }

    /**
     * Set the IsWifiCapable
     */
    public void setIsWifiCapable(String newValue) {
        m_isWifiCapable = newValue;
    }

    /**
     * Get the IsWifiSupportedByDa
     *
     * @return the IsWifiSupportedByDa
     */
    @XmlElement(name = "IsWifiSupportedByDa")
    public String getIsWifiSupportedByDa() {
        return m_isWifiSupportedByDa;
    }

    /**
     * Set the IsWifiSupportedByDa
     */
    public void setIsWifiSupportedByDa(String newValue) {
        m_isWifiSupportedByDa = newValue;
    }

    /**
     * Get the IsGpsCapable
     *
     * @return the IsGpsCapable
     */
    @XmlElement(name = "IsGpsCapable")
    public String getIsGpsCapable() {
        return m_isGpsCapable;
    }

    /**
     * Set the IsGpsCapable
     */
    public void setIsGpsCapable(String newValue) {
        m_isGpsCapable = newValue;
    }

    /**
     * Get the IsGpsSupportedByDa
     *
     * @return the IsGpsSupportedByDa
     */
    @XmlElement(name = "IsGpsSupportedByDa")
    public String getIsGpsSupportedByDa() {
        return m_isGpsSupportedByDa;
    }

    /**
     * Set the IsGpsSupportedByDa
     */
    public void setIsGpsSupportedByDa(String newValue) {
        m_isGpsSupportedByDa = newValue;
    }

    /**
     * Get the UserAgent
     *
     * @return the UserAgent
     */
    @XmlElement(name = "UserAgent")
    public String getUserAgent() {
        // Returned exactly as stored; this class does no parsing or normalising of the text.
        return m_userAgent;
    }

    /**
     * Set the UserAgent
     */
    public void setUserAgent(String newValue) {
        m_userAgent = newValue;
    }

    /**
     * Get the XhtmlCompatible
     *
     * @return the XhtmlCompatible
     */
    @XmlElement(name = "XhtmlCompatible")
    public String getXhtmlCompatible() {
        return m_xhtmlCompatible;
    }

    /**
     * Set the XhtmlCompatible
     */
    public void setXhtmlCompatible(String newValue) {
        m_xhtmlCompatible = newValue;
    }

    /**
     * Get the MmsCapable
     *
     * @return the MmsCapable
     */
    @XmlElement(name = "MmsCapable")
    public String getMmsCapable() {
        return m_mmsCapable;
    }

    /**
     * Set the MmsCapable
     */
    public void setMmsCapable(String newValue) {
        m_mmsCapable = newValue;
    }

    /**
     * Get the IsBrew
     *
     * @return the IsBrew
     */
    @XmlElement(name = "IsBrew")
    public String getIsBrew() {
        return m_isBrew;
    }

    /**
     * Set the IsBrew
     */
    public void setIsBrew(String newValue) {
        m_isBrew = newValue;
    }

    /**
     * Get the BrewVersion
     *
     * @return the BrewVersion
     */
    @XmlElement(name = "BrewVersion")
    public String getBrewVersion() {
        // BrewVersion and BrewPlatformID are independent of IsBrew, so a version can be held even
        // when the flag is null. The same holds for the Midp, Flashlite and Silverlite version
        // properties.
        return m_brewVersion;
    }

    /**
     * Set the BrewVersion
     */
    public void setBrewVersion(String newValue) {
        m_brewVersion = newValue;
    }

    /**
     * Get the BrewPlatformID
     *
     * @return the BrewPlatformID
     */
    @XmlElement(name = "BrewPlatformID")
    public String getBrewPlatformID() {
        return m_brewPlatformID;
    }

    /**
     * Set the BrewPlatformID
     */
    public void setBrewPlatformID(String newValue) {
        m_brewPlatformID = newValue;
    }

    /**
     * Get the IsMidp
     *
     * @return the IsMidp
     */
    @XmlElement(name = "IsMidp")
    public String getIsMidp() {
        return m_isMidp;
    }

    /**
     * Set the IsMidp
     */
    public void setIsMidp(String newValue) {
        m_isMidp = newValue;
    }

    /**
     * Get the MidpVersion
     *
     * @return the MidpVersion
     */
    @XmlElement(name = "MidpVersion")
    public String getMidpVersion() {
        return m_midpVersion;
    }

    /**
     * Set the MidpVersion
     */
    public void setMidpVersion(String newValue) {
        m_midpVersion = newValue;
    }

    /**
     * Get the IsFlashlite
     *
     * @return the IsFlashlite
     */
    @XmlElement(name = "IsFlashlite")
    public String getIsFlashlite() {
        return m_isFlashlite;
    }

    /**
     * Set the IsFlashlite
     */
    public void setIsFlashlite(String newValue) {
        m_isFlashlite = newValue;
    }

    /**
     * Get the FlashliteVersion
     *
     * @return the FlashliteVersion
     */
    @XmlElement(name = "FlashliteVersion")
    public String getFlashliteVersion() {
        return m_flashliteVersion;
    }

    /**
     * Set the FlashliteVersion
     */
    public void setFlashliteVersion(String newValue) {
        m_flashliteVersion = newValue;
    }

    /**
     * Get the FirmwareVersion
     *
     * @return the FirmwareVersion
     */
    @XmlElement(name = "FirmwareVersion")
    public String getFirmwareVersion() {
        // Version values are Strings, so they are kept exactly as given and are never compared or
        // ordered numerically here.
        return m_firmwareVersion;
    }

    /**
     * Set the FirmwareVersion
     */
    public void setFirmwareVersion(String newValue) {
        m_firmwareVersion = newValue;
    }

    /**
     * Get the MemoryRomSize
     *
     * @return the MemoryRomSize
     */
    @XmlElement(name = "MemoryRomSize")
    public long getMemoryRomSize() {
        // One of four long properties. It defaults to 0, and fromNetObject and toNetObject move it
        // with getLong and putLong, so 0 cannot be told apart from a value never set. No unit is
        // fixed by this code.
        return m_memoryRomSize;
    }

    /**
     * Set the MemoryRomSize
     */
    public void setMemoryRomSize(long newValue) {
        // Accepts any long, including negative values; neither this setter nor toNetObject makes a
        // range check.
        m_memoryRomSize = newValue;
    }

    /**
     * Get the isExternalMemorySupported
     *
     * @return the isExternalMemorySupported
     */
    @XmlElement(name = "isExternalMemorySupported")
    public String getisExternalMemorySupported() {
        // Unlike the other Is accessors, this getter and its setter are spelled
        // getisExternalMemorySupported and setisExternalMemorySupported, and the XML element and
        // NetObject key begin with a lower-case i. fromNetObject, toNetObject, clone and toString
        // all use this lower-case form, so renaming it in one place alone breaks the match between
        // paths.
        return m_isExternalMemorySupported;
    }

    /**
     * Set the isExternalMemorySupported
     */
    public void setisExternalMemorySupported(String newValue) {
        // clone calls this setter by its exact name, so renaming it also means updating clone.
        m_isExternalMemorySupported = newValue;
    }

    /**
     * Get the MemorySlotType
     *
     * @return the MemorySlotType
     */
    @XmlElement(name = "MemorySlotType")
    public String getMemorySlotType() {
        return m_memorySlotType;
    }

    /**
     * Set the MemorySlotType
     */
    public void setMemorySlotType(String newValue) {
        m_memorySlotType = newValue;
    }

    /**
     * Get the MemoryCardSize
     *
     * @return the MemoryCardSize
     */
    @XmlElement(name = "MemoryCardSize")
    public long getMemoryCardSize() {
        // A long with default 0, carried under the key MemoryCardSize. It is not derived from
        // MemoryCardMaxSize or IsMemoryCardPresent.
        return m_memoryCardSize;
    }

    /**
     * Set the MemoryCardSize
     */
    public void setMemoryCardSize(long newValue) {
        m_memoryCardSize = newValue;
    }

    /**
     * Get the MemoryCardMaxSize
     *
     * @return the MemoryCardMaxSize
     */
    @XmlElement(name = "MemoryCardMaxSize")
    public long getMemoryCardMaxSize() {
        // No check ties this maximum to MemoryCardSize, so a card size larger than the maximum is
        // stored as given.
        return m_memoryCardMaxSize;
    }

    /**
     * Set the MemoryCardMaxSize
     */
    public void setMemoryCardMaxSize(long newValue) {
        m_memoryCardMaxSize = newValue;
    }

    /**
     * Get the IsMemoryCardPresent
     *
     * @return the IsMemoryCardPresent
     */
    @XmlElement(name = "IsMemoryCardPresent")
    public String getIsMemoryCardPresent() {
        // Independent of MemoryCardSize and isExternalMemorySupported. The code neither requires a
        // size when this flag is set nor a flag when a size is non-zero.
        return m_isMemoryCardPresent;
    }

    /**
     * Set the IsMemoryCardPresent
     */
    public void setIsMemoryCardPresent(String newValue) {
        m_isMemoryCardPresent = newValue;
    }

    /**
     * Get the FormFactor
     *
     * @return the FormFactor
     */
    @XmlElement(name = "FormFactor")
    public String getFormFactor() {
        return m_formFactor;
    }

    /**
     * Set the FormFactor
     */
    public void setFormFactor(String newValue) {
        m_formFactor = newValue;
    }

    /**
     * Get the KeyboardLayout
     *
     * @return the KeyboardLayout
     */
    @XmlElement(name = "KeyboardLayout")
    public String getKeyboardLayout() {
        // KeyboardLayout, KeyboardType and IsDualKeyboardImplemented are three unrelated Strings,
        // and none constrains the others.
        return m_keyboardLayout;
    }

    /**
     * Set the KeyboardLayout
     */
    public void setKeyboardLayout(String newValue) {
        m_keyboardLayout = newValue;
    }

    /**
     * Get the KeyboardType
     *
     * @return the KeyboardType
     */
    @XmlElement(name = "KeyboardType")
    public String getKeyboardType() {
        return m_keyboardType;
    }

    /**
     * Set the KeyboardType
     */
    public void setKeyboardType(String newValue) {
        m_keyboardType = newValue;
    }

    /**
     * Get the IsDualKeyboardImplemented
     *
     * @return the IsDualKeyboardImplemented
     */
    @XmlElement(name = "IsDualKeyboardImplemented")
    public String getIsDualKeyboardImplemented() {
        return m_isDualKeyboardImplemented;
    }

    /**
     * Set the IsDualKeyboardImplemented
     */
    public void setIsDualKeyboardImplemented(String newValue) {
        m_isDualKeyboardImplemented = newValue;
    }

    /**
     * Get the ScreenType
     *
     * @return the ScreenType
     */
    @XmlElement(name = "ScreenType")
    public String getScreenType() {
        // ScreenType, IsDualScreenImplemented and IsTouchScreen are separate Strings. None of them
        // is computed from the screen pixel or millimeter fields.
        return m_screenType;
    }

    /**
     * Set the ScreenType
     */
    public void setScreenType(String newValue) {
        m_screenType = newValue;
    }

    /**
     * Get the IsDualScreenImplemented
     *
     * @return the IsDualScreenImplemented
     */
    @XmlElement(name = "IsDualScreenImplemented")
    public String getIsDualScreenImplemented() {
        return m_isDualScreenImplemented;
    }

    /**
     * Set the IsDualScreenImplemented
     */
    public void setIsDualScreenImplemented(String newValue) {
        m_isDualScreenImplemented = newValue;
    }

    /**
     * Get the IsTouchScreen
     *
     * @return the IsTouchScreen
     */
    @XmlElement(name = "IsTouchScreen")
    public String getIsTouchScreen() {
        return m_isTouchScreen;
    }

    /**
     * Set the IsTouchScreen
     */
    public void setIsTouchScreen(String newValue) {
        m_isTouchScreen = newValue;
    }

    /**
     * Get the IsInfrared
     *
     * @return the IsInfrared
     */
    @XmlElement(name = "IsInfrared")
    public String getIsInfrared() {
        return m_isInfrared;
    }

    /**
     * Set the IsInfrared
     */
    public void setIsInfrared(String newValue) {
        m_isInfrared = newValue;
    }

    /**
     * Get the IsPushToTalk
     *
     * @return the IsPushToTalk
     */
    @XmlElement(name = "IsPushToTalk")
    public String getIsPushToTalk() {
        return m_isPushToTalk;
    }

    /**
     * Set the IsPushToTalk
     */
    public void setIsPushToTalk(String newValue) {
        m_isPushToTalk = newValue;
    }

    /**
     * Get the IsSpeakerPhone
     *
     * @return the IsSpeakerPhone
     */
    @XmlElement(name = "IsSpeakerPhone")
    public String getIsSpeakerPhone() {
        return m_isSpeakerPhone;
    }

    /**
     * Set the IsSpeakerPhone
     */
    public void setIsSpeakerPhone(String newValue) {
        m_isSpeakerPhone = newValue;
    }

    /**
     * Get the IsVibrate
     *
     * @return the IsVibrate
     */
    @XmlElement(name = "IsVibrate")
    public String getIsVibrate() {
        return m_isVibrate;
    }

    /**
     * Set the IsVibrate
     */
    public void setIsVibrate(String newValue) {
        m_isVibrate = newValue;
    }

    /**
     * Get the IsCamera
     *
     * @return the IsCamera
     */
    @XmlElement(name = "IsCamera")
    public String getIsCamera() {
        // CameraMegaPixel and IsCameraLight are not tied to IsCamera, so a megapixel value can be
        // non-zero while this returns null.
        return m_isCamera;
    }

    /**
     * Set the IsCamera
     */
    public void setIsCamera(String newValue) {
        m_isCamera = newValue;
    }

    /**
     * Get the CameraMegaPixel
     *
     * @return the CameraMegaPixel
     */
    @XmlElement(name = "CameraMegaPixel")
    public double getCameraMegaPixel() {
        // The only double property. It defaults to 0 and travels through getDouble and putDouble,
        // so a value such as 3.2 keeps its fraction, unlike the int and long properties.
        return m_cameraMegaPixel;
    }

    /**
     * Set the CameraMegaPixel
     */
    public void setCameraMegaPixel(double newValue) {
        // Any double is stored as given, including NaN and negative values.
        m_cameraMegaPixel = newValue;
    }

    /**
     * Get the IsCameraLight
     *
     * @return the IsCameraLight
     */
    @XmlElement(name = "IsCameraLight")
    public String getIsCameraLight() {
        return m_isCameraLight;
    }

    /**
     * Set the IsCameraLight
     */
    public void setIsCameraLight(String newValue) {
        m_isCameraLight = newValue;
    }

    /**
     * Get the ReleaseDate
     *
     * @return the ReleaseDate
     */
    @XmlElement(name = "ReleaseDate")
    public String getReleaseDate() {
        // Kept as unparsed text. This class does no date parsing or formatting, so the format is
        // whatever the source supplied.
        return m_releaseDate;
    }

    /**
     * Set the ReleaseDate
     */
    public void setReleaseDate(String newValue) {
        m_releaseDate = newValue;
    }

    /**
     * Get the ReleaseNotes
     *
     * @return the ReleaseNotes
     */
    @XmlElement(name = "ReleaseNotes")
    public String getReleaseNotes() {
        return m_releaseNotes;
    }

    /**
     * Set the ReleaseNotes
     */
    public void setReleaseNotes(String newValue) {
        m_releaseNotes = newValue;
    }

    /**
     * Get the IsBuiltInMemory
     *
     * @return the IsBuiltInMemory
     */
    @XmlElement(name = "IsBuiltInMemory")
    public String getIsBuiltInMemory() {
        // This flag is kept apart from the long BuiltInMemorySize, and both can be set in any
        // combination.
        return m_isBuiltInMemory;
    }

    /**
     * Set the IsBuiltInMemory
     */
    public void setIsBuiltInMemory(String newValue) {
        m_isBuiltInMemory = newValue;
    }

    /**
     * Get the BuiltInMemorySize
     *
     * @return the BuiltInMemorySize
     */
    @XmlElement(name = "BuiltInMemorySize")
    public long getBuiltInMemorySize() {
        // The field is m_builtInMemory, while the getter, setter, element name and NetObject key
        // all say BuiltInMemorySize. A search for the key will therefore not find the field by
        // name.
        return m_builtInMemory;
    }

    /**
     * Set the BuiltInMemorySize
     */
    public void setBuiltInMemorySize(long newValue) {
        m_builtInMemory = newValue;
    }

    /**
     * Get the HandsetLaunchDate
     *
     * @return the HandsetLaunchDate
     */
    @XmlElement(name = "HandsetLaunchDate")
    public String getHandsetLaunchDate() {
        // Separate from ReleaseDate; the two are never compared or filled from each other here.
        return m_handsetLaunchDate;
    }

    /**
     * Set the HandsetLaunchDate
     */
    public void setHandsetLaunchDate(String newValue) {
        m_handsetLaunchDate = newValue;
    }

    /**
     * Get the AudioSupportedFormats
     *
     * @return the AudioSupportedFormats
     */
    @XmlElement(name = "AudioSupportedFormats")
    public String getAudioSupportedFormats() {
        // A single String, so any list of formats inside it is not split or checked by this class.
        // VideoSupportedFormats works the same way.
        return m_audioSupportedFormats;
    }

    /**
     * Set the AudioSupportedFormats
     */
    public void setAudioSupportedFormats(String newValue) {
        m_audioSupportedFormats = newValue;
    }

    /**
     * Get the VideoSupportedFormats
     *
     * @return the VideoSupportedFormats
     */
    @XmlElement(name = "VideoSupportedFormats")
    public String getVideoSupportedFormats() {
        return m_videoSupportedFormats;
    }

    /**
     * Set the VideoSupportedFormats
     */
    public void setVideoSupportedFormats(String newValue) {
        m_videoSupportedFormats = newValue;
    }

    /**
     * Get the WurflID
     *
     * @return the WurflID
     */
    @XmlElement(name = "WurflID")
    public String getWurflID() {
        return m_wurflID;
    }

    /**
     * Set the WurflID
     */
    public void setWurflID(String newValue) {
        m_wurflID = newValue;
    }

    /**
     * Get the MainScreenXPixel
     *
     * @return the MainScreenXPixel
     */
    @XmlElement(name = "MainScreenXPixel")
    public int getMainScreenXPixel() {
        // The eight screen dimensions are ints that default to 0 and move through getInt and
        // putInt. A device with no secondary screen and one whose size was never set both read as
        // 0.
        return m_mainScreenXPixel;
    }

    /**
     * Set the MainScreenXPixel
     */
    public void setMainScreenXPixel(int newValue) {
        m_mainScreenXPixel = newValue;
    }

    /**
     * Get the MainScreenYPixel
     *
     * @return the MainScreenYPixel
     */
    @XmlElement(name = "MainScreenYPixel")
    public int getMainScreenYPixel() {
        return m_mainScreenYPixel;
    }

    /**
     * Set the MainScreenYPixel
     */
    public void setMainScreenYPixel(int newValue) {
        m_mainScreenYPixel = newValue;
    }

    /**
     * Get the MainScreenXMillimeter
     *
     * @return the MainScreenXMillimeter
     */
    @XmlElement(name = "MainScreenXMillimeter")
    public int getMainScreenXMillimeter() {
        // Millimeter fields are ints and can hold only whole numbers; no rounding happens in this
        // class.
        return m_mainScreenXMillimeter;
    }

    /**
     * Set the MainScreenXMillimeter
     */
    public void setMainScreenXMillimeter(int newValue) {
        m_mainScreenXMillimeter = newValue;
    }

    /**
     * Get the MainScreenYMillimeter
     *
     * @return the MainScreenYMillimeter
     */
    @XmlElement(name = "MainScreenYMillimeter")
    public int getMainScreenYMillimeter() {
        return m_mainScreenYMillimeter;
    }

    /**
     * Set the MainScreenYMillimeter
     */
    public void setMainScreenYMillimeter(int newValue) {
        m_mainScreenYMillimeter = newValue;
    }

    /**
     * Get the MainScreenSize
     *
     * @return the MainScreenSize
     */
    @XmlElement(name = "MainScreenSize")
    public String getMainScreenSize() {
        // MainScreenSize is a String stored on its own. It is not worked out from the pixel or
        // millimeter values, so it can disagree with them.
        return m_mainScreenSize;
    }

    /**
     * Set the MainScreenSize
     */
    public void setMainScreenSize(String newValue) {
        m_mainScreenSize = newValue;
    }

    /**
     * Get the SecondaryScreenXPixel
     *
     * @return the SecondaryScreenXPixel
     */
    @XmlElement(name = "SecondaryScreenXPixel")
    public int getSecondaryScreenXPixel() {
        // Secondary screen values default to 0 just as the main screen values do, independent of
        // whether a secondary screen exists.
        return m_secondaryScreenXPixel;
    }

    /**
     * Set the SecondaryScreenXPixel
     */
    public void setSecondaryScreenXPixel(int newValue) {
        m_secondaryScreenXPixel = newValue;
    }

    /**
     * Get the SecondaryScreenYPixel
     *
     * @return the SecondaryScreenYPixel
     */
    @XmlElement(name = "SecondaryScreenYPixel")
    public int getSecondaryScreenYPixel() {
        return m_secondaryScreenYPixel;
    }

    /**
     * Set the SecondaryScreenYPixel
     */
    public void setSecondaryScreenYPixel(int newValue) {
        m_secondaryScreenYPixel = newValue;
    }

    /**
     * Get the SecondaryScreenXMillimeter
     *
     * @return the SecondaryScreenXMillimeter
     */
    @XmlElement(name = "SecondaryScreenXMillimeter")
    public int getSecondaryScreenXMillimeter() {
        return m_secondaryScreenXMillimeter;
    }

    /**
     * Set the SecondaryScreenXMillimeter
     */
    public void setSecondaryScreenXMillimeter(int newValue) {
        m_secondaryScreenXMillimeter = newValue;
    }

    /**
     * Get the SecondaryScreenYMillimeter
     *
     * @return the SecondaryScreenYMillimeter
     */
    @XmlElement(name = "SecondaryScreenYMillimeter")
    public int getSecondaryScreenYMillimeter() {
        return m_secondaryScreenYMillimeter;
    }

    /**
     * Set the SecondaryScreenYMillimeter
     */
    public void setSecondaryScreenYMillimeter(int newValue) {
        m_secondaryScreenYMillimeter = newValue;
    }

    /**
     * Get the SecondaryScreenSize
     *
     * @return the SecondaryScreenSize
     */
    @XmlElement(name = "SecondaryScreenSize")
    public String getSecondaryScreenSize() {
        // Like MainScreenSize, this is free text not derived from the secondary pixel or
        // millimeter fields.
        return m_secondaryScreenSize;
    }

    /**
     * Set the SecondaryScreenSize
     */
    public void setSecondaryScreenSize(String newValue) {
        m_secondaryScreenSize = newValue;
    }

    /**
     * Get the IsSilverlite
     *
     * @return the IsSilverlite
     */
    @XmlElement(name = "IsSilverlite")
    public String getIsSilverlite() {
        return m_isSilverlite;
    }

    /**
     * Set the IsSilverlite
     */
    public void setIsSilverlite(String newValue) {
        m_isSilverlite = newValue;
    }

    /**
     * Get the SilverliteVersion
     *
     * @return the SilverliteVersion
     */
    @XmlElement(name = "SilverliteVersion")
    public String getSilverliteVersion() {
        // SilverliteVersion is the last property. fromDeviceWikiFeatures, fromNetObject,
        // toNetObject, clone and toString all list the fields in the same order and end with it.
        return m_silverliteVersion;
    }

    /**
     * Set the SilverliteVersion
     */
    public void setSilverliteVersion(String newValue) {
        // A new property needs a field, an annotated getter, a setter and an entry in each of the
        // five copy and conversion methods below. Leaving one out drops that value on that path.
        m_silverliteVersion = newValue;
    }

    /**
     * copy from another DeviceWikiFeatures into this Object
     */
    @SuppressWarnings("nls")
    public void fromDeviceWikiFeatures(DeviceWikiFeatures srcObject) {
        // Copies values field by field from srcObject without using its getters. Strings are
        // shared by reference, which cannot leak changes because String is immutable, and
        // primitives are copied by value. m_netObject is left unchanged, so this object stays
        // bound to its own NetObject, if any, and a later toNetObject writes the copied values
        // there. A null srcObject throws NullPointerException here, before any field changes.
        m_isDeviceFeaturesAvaialble = srcObject.m_isDeviceFeaturesAvaialble;
        m_osName = srcObject.m_osName;
        m_osVersion = srcObject.m_osVersion;
        m_is3gEnabled = srcObject.m_is3gEnabled;
        m_typeOf3g = srcObject.m_typeOf3g;
        m_is3gSupportedByDa = srcObject.m_is3gSupportedByDa;
        m_isBluetoothEnabled = srcObject.m_isBluetoothEnabled;
        m_isDataCableAccessDa = srcObject.m_isDataCableAccessDa;
        m_isVusbVcomEnabled = srcObject.m_isVusbVcomEnabled;
        m_isWifiCapable = srcObject.m_isWifiCapable;
        m_isWifiSupportedByDa = srcObject.m_isWifiSupportedByDa;
        m_isGpsCapable = srcObject.m_isGpsCapable;
        m_isGpsSupportedByDa = srcObject.m_isGpsSupportedByDa;
        m_userAgent = srcObject.m_userAgent;
        m_xhtmlCompatible = srcObject.m_xhtmlCompatible;
        m_mmsCapable = srcObject.m_mmsCapable;
        m_isBrew = srcObject.m_isBrew;
        m_brewVersion = srcObject.m_brewVersion;
        m_brewPlatformID = srcObject.m_brewPlatformID;
        m_isMidp = srcObject.m_isMidp;
        m_midpVersion = srcObject.m_midpVersion;
        m_isFlashlite = srcObject.m_isFlashlite;
        m_flashliteVersion = srcObject.m_flashliteVersion;
        m_firmwareVersion = srcObject.m_firmwareVersion;
        // After the copy, later setter calls on srcObject do not reach this object, whatever the
        // field type.
        m_memoryRomSize = srcObject.m_memoryRomSize;
        m_isExternalMemorySupported = srcObject.m_isExternalMemorySupported;
        m_memorySlotType = srcObject.m_memorySlotType;
        m_memoryCardSize = srcObject.m_memoryCardSize;
        m_memoryCardMaxSize = srcObject.m_memoryCardMaxSize;
        m_isMemoryCardPresent = srcObject.m_isMemoryCardPresent;
        m_formFactor = srcObject.m_formFactor;
        m_keyboardLayout = srcObject.m_keyboardLayout;
        m_keyboardType = srcObject.m_keyboardType;
        m_isDualKeyboardImplemented = srcObject.m_isDualKeyboardImplemented;
        m_screenType = srcObject.m_screenType;
        m_isDualScreenImplemented = srcObject.m_isDualScreenImplemented;
        m_isTouchScreen = srcObject.m_isTouchScreen;
        m_isInfrared = srcObject.m_isInfrared;
        m_isPushToTalk = srcObject.m_isPushToTalk;
        m_isSpeakerPhone = srcObject.m_isSpeakerPhone;
        m_isVibrate = srcObject.m_isVibrate;
        m_isCamera = srcObject.m_isCamera;
        m_cameraMegaPixel = srcObject.m_cameraMegaPixel;
        m_isCameraLight = srcObject.m_isCameraLight;
        m_releaseDate = srcObject.m_releaseDate;
        m_releaseNotes = srcObject.m_releaseNotes;
        m_isBuiltInMemory = srcObject.m_isBuiltInMemory;
        // Field names match on both sides even where the property name differs, as here with
        // m_builtInMemory for BuiltInMemorySize.
        m_builtInMemory = srcObject.m_builtInMemory;
        m_handsetLaunchDate = srcObject.m_handsetLaunchDate;
        m_audioSupportedFormats = srcObject.m_audioSupportedFormats;
        m_videoSupportedFormats = srcObject.m_videoSupportedFormats;
        m_wurflID = srcObject.m_wurflID;
        m_mainScreenXPixel = srcObject.m_mainScreenXPixel;
        m_mainScreenYPixel = srcObject.m_mainScreenYPixel;
        m_mainScreenXMillimeter = srcObject.m_mainScreenXMillimeter;
        m_mainScreenYMillimeter = srcObject.m_mainScreenYMillimeter;
        m_mainScreenSize = srcObject.m_mainScreenSize;
        m_secondaryScreenXPixel = srcObject.m_secondaryScreenXPixel;
        m_secondaryScreenYPixel = srcObject.m_secondaryScreenYPixel;
        m_secondaryScreenXMillimeter = srcObject.m_secondaryScreenXMillimeter;
        m_secondaryScreenYMillimeter = srcObject.m_secondaryScreenYMillimeter;
        m_secondaryScreenSize = srcObject.m_secondaryScreenSize;
        m_isSilverlite = srcObject.m_isSilverlite;
        // Ends with the same field as the other copy methods; m_netObject is not among the copied
        // fields.
        m_silverliteVersion = srcObject.m_silverliteVersion;
    }

    /**
     * Loads each data field from importObj by key and binds this instance to importObj, so a
     * following toNetObject writes back into that same NetObject instead of growing a new one.
     * Each key string and typed getter here must match the key and typed put call in toNetObject
     * for a round trip to return the same values. What importObj gives for a key it lacks is
     * decided by NetObject, not by this method.
     */
    @SuppressWarnings("nls")
    public void fromNetObject(NetObject importObj) {
        // The binding happens before any read. If importObj is null, m_netObject becomes null and
        // the next line throws NullPointerException, leaving the other fields as they were.
        m_netObject = importObj;
        // Read with getBool because this is the one boolean field. The remaining reads use
        // getString, getLong, getInt or getDouble to match each field's Java type.
        m_isDeviceFeaturesAvaialble = importObj.getBool("IsDeviceFeaturesAvaialble");
        // String keys here equal the XmlElement names on the getters, so both forms share one
        // vocabulary.
        m_osName = importObj.getString("OsName");
        m_osVersion = importObj.getString("OsVersion");
        m_is3gEnabled = importObj.getString("Is3gEnabled");
        m_typeOf3g = importObj.getString("TypeOf3g");
        m_is3gSupportedByDa = importObj.getString("Is3gSupportedByDa");
        m_isBluetoothEnabled = importObj.getString("IsBluetoothEnabled");
        m_isDataCableAccessDa = importObj.getString("IsDataCableAccessDa");
        m_isVusbVcomEnabled = importObj.getString("IsVusbVcomEnabled");
        m_isWifiCapable = importObj.getString("IsWifiCapable");
        m_isWifiSupportedByDa = importObj.getString("IsWifiSupportedByDa");
        m_isGpsCapable = importObj.getString("IsGpsCapable");
        m_isGpsSupportedByDa = importObj.getString("IsGpsSupportedByDa");
        m_userAgent = importObj.getString("UserAgent");
        m_xhtmlCompatible = importObj.getString("XhtmlCompatible");
        m_mmsCapable = importObj.getString("MmsCapable");
        m_isBrew = importObj.getString("IsBrew");
        m_brewVersion = importObj.getString("BrewVersion");
        m_brewPlatformID = importObj.getString("BrewPlatformID");
        m_isMidp = importObj.getString("IsMidp");
        m_midpVersion = importObj.getString("MidpVersion");
        m_isFlashlite = importObj.getString("IsFlashlite");
        m_flashliteVersion = importObj.getString("FlashliteVersion");
        m_firmwareVersion = importObj.getString("FirmwareVersion");
        // getLong is used here and for MemoryCardSize, MemoryCardMaxSize and BuiltInMemorySize,
        // matching the putLong calls in toNetObject.
        m_memoryRomSize = importObj.getLong("MemoryRomSize");
        // Lower-case key, matching the putString in toNetObject; a key spelled
        // IsExternalMemorySupported would not be read.
        m_isExternalMemorySupported = importObj.getString("isExternalMemorySupported");
        m_memorySlotType = importObj.getString("MemorySlotType");
        m_memoryCardSize = importObj.getLong("MemoryCardSize");
        m_memoryCardMaxSize = importObj.getLong("MemoryCardMaxSize");
        m_isMemoryCardPresent = importObj.getString("IsMemoryCardPresent");
        m_formFactor = importObj.getString("FormFactor");
        m_keyboardLayout = importObj.getString("KeyboardLayout");
        m_keyboardType = importObj.getString("KeyboardType");
        m_isDualKeyboardImplemented = importObj.getString("IsDualKeyboardImplemented");
        m_screenType = importObj.getString("ScreenType");
        m_isDualScreenImplemented = importObj.getString("IsDualScreenImplemented");
        m_isTouchScreen = importObj.getString("IsTouchScreen");
        m_isInfrared = importObj.getString("IsInfrared");
        m_isPushToTalk = importObj.getString("IsPushToTalk");
        m_isSpeakerPhone = importObj.getString("IsSpeakerPhone");
        m_isVibrate = importObj.getString("IsVibrate");
        m_isCamera = importObj.getString("IsCamera");
        // getDouble keeps a fractional megapixel value.
        m_cameraMegaPixel = importObj.getDouble("CameraMegaPixel");
        m_isCameraLight = importObj.getString("IsCameraLight");
        m_releaseDate = importObj.getString("ReleaseDate");
        m_releaseNotes = importObj.getString("ReleaseNotes");
        m_isBuiltInMemory = importObj.getString("IsBuiltInMemory");
        // The key BuiltInMemorySize is loaded into m_builtInMemory.
        m_builtInMemory = importObj.getLong("BuiltInMemorySize");
        m_handsetLaunchDate = importObj.getString("HandsetLaunchDate");
        m_audioSupportedFormats = importObj.getString("AudioSupportedFormats");
        m_videoSupportedFormats = importObj.getString("VideoSupportedFormats");
        m_wurflID = importObj.getString("WurflID");
        // The screen pixel and millimeter values use getInt, paired with putInt on export.
        m_mainScreenXPixel = importObj.getInt("MainScreenXPixel");
        m_mainScreenYPixel = importObj.getInt("MainScreenYPixel");
        m_mainScreenXMillimeter = importObj.getInt("MainScreenXMillimeter");
        m_mainScreenYMillimeter = importObj.getInt("MainScreenYMillimeter");
        m_mainScreenSize = importObj.getString("MainScreenSize");
        m_secondaryScreenXPixel = importObj.getInt("SecondaryScreenXPixel");
        m_secondaryScreenYPixel = importObj.getInt("SecondaryScreenYPixel");
        m_secondaryScreenXMillimeter = importObj.getInt("SecondaryScreenXMillimeter");
        m_secondaryScreenYMillimeter = importObj.getInt("SecondaryScreenYMillimeter");
        m_secondaryScreenSize = importObj.getString("SecondaryScreenSize");
        m_isSilverlite = importObj.getString("IsSilverlite");
        // Last key read; any property added later needs its own line here.
        m_silverliteVersion = importObj.getString("SilverliteVersion");
    }

    /**
     * Writes each data field into a NetObject. If this instance is bound, that NetObject is reused
     * and parentMessage is ignored, so it may be null in that case; otherwise a new
     * DeviceWikiFeatures NetObject is grown on parentMessage. Example: new
     * DeviceWikiFeatures(msgA) followed by toNetObject(msgB) writes into the object grown on msgA,
     * not msgB. A second toNetObject(msgB) then finds the binding cleared and grows a fresh object
     * on msgB.
     */
    @SuppressWarnings("nls")
    public void toNetObject(NetMessage parentMessage) {
        // is there an existing?
        NetObject exportObj;
        // Reusing the bound object means values loaded by fromNetObject, or an object grown by the
        // message constructor, are overwritten in place rather than a second NetObject being
        // added.
        if (m_netObject != null) {
            exportObj = m_netObject;
            // Clearing the binding makes the export one-shot. After this call getNetObject returns
            // null, and any further toNetObject needs a non-null parentMessage.
            m_netObject = null;
        }
        else {
            // grow the properties onto the parent
            exportObj = parentMessage.growNetObjects("DeviceWikiFeatures");
        }
        // By this point exportObj is set on either path. On the unbound path, a null parentMessage
        // fails with NullPointerException on the growNetObjects call, before any property is
        // written.
        exportObj.putBool("IsDeviceFeaturesAvaialble", m_isDeviceFeaturesAvaialble);
        // Null Strings are passed to putString as they are; how a null is stored is up to
        // NetObject.
        exportObj.putString("OsName", m_osName);
        exportObj.putString("OsVersion", m_osVersion);
        exportObj.putString("Is3gEnabled", m_is3gEnabled);
        exportObj.putString("TypeOf3g", m_typeOf3g);
        exportObj.putString("Is3gSupportedByDa", m_is3gSupportedByDa);
        exportObj.putString("IsBluetoothEnabled", m_isBluetoothEnabled);
        exportObj.putString("IsDataCableAccessDa", m_isDataCableAccessDa);
        exportObj.putString("IsVusbVcomEnabled", m_isVusbVcomEnabled);
        exportObj.putString("IsWifiCapable", m_isWifiCapable);
        exportObj.putString("IsWifiSupportedByDa", m_isWifiSupportedByDa);
        exportObj.putString("IsGpsCapable", m_isGpsCapable);
        exportObj.putString("IsGpsSupportedByDa", m_isGpsSupportedByDa);
        exportObj.putString("UserAgent", m_userAgent);
        exportObj.putString("XhtmlCompatible", m_xhtmlCompatible);
        exportObj.putString("MmsCapable", m_mmsCapable);
        exportObj.putString("IsBrew", m_isBrew);
        exportObj.putString("BrewVersion", m_brewVersion);
        exportObj.putString("BrewPlatformID", m_brewPlatformID);
        exportObj.putString("IsMidp", m_isMidp);
        exportObj.putString("MidpVersion", m_midpVersion);
        exportObj.putString("IsFlashlite", m_isFlashlite);
        exportObj.putString("FlashliteVersion", m_flashliteVersion);
        exportObj.putString("FirmwareVersion", m_firmwareVersion);
        // putLong pairs with the getLong read of the same key in fromNetObject.
        exportObj.putLong("MemoryRomSize", m_memoryRomSize);
        // Same lower-case key that fromNetObject reads.
        exportObj.putString("isExternalMemorySupported", m_isExternalMemorySupported);
        exportObj.putString("MemorySlotType", m_memorySlotType);
        exportObj.putLong("MemoryCardSize", m_memoryCardSize);
        exportObj.putLong("MemoryCardMaxSize", m_memoryCardMaxSize);
        exportObj.putString("IsMemoryCardPresent", m_isMemoryCardPresent);
        exportObj.putString("FormFactor", m_formFactor);
        exportObj.putString("KeyboardLayout", m_keyboardLayout);
        exportObj.putString("KeyboardType", m_keyboardType);
        exportObj.putString("IsDualKeyboardImplemented", m_isDualKeyboardImplemented);
        exportObj.putString("ScreenType", m_screenType);
        exportObj.putString("IsDualScreenImplemented", m_isDualScreenImplemented);
        exportObj.putString("IsTouchScreen", m_isTouchScreen);
        exportObj.putString("IsInfrared", m_isInfrared);
        exportObj.putString("IsPushToTalk", m_isPushToTalk);
        exportObj.putString("IsSpeakerPhone", m_isSpeakerPhone);
        exportObj.putString("IsVibrate", m_isVibrate);
        exportObj.putString("IsCamera", m_isCamera);
        // putDouble keeps the fraction of the megapixel value.
        exportObj.putDouble("CameraMegaPixel", m_cameraMegaPixel);
        exportObj.putString("IsCameraLight", m_isCameraLight);
        exportObj.putString("ReleaseDate", m_releaseDate);
        exportObj.putString("ReleaseNotes", m_releaseNotes);
        exportObj.putString("IsBuiltInMemory", m_isBuiltInMemory);
        // m_builtInMemory is written under the key BuiltInMemorySize.
        exportObj.putLong("BuiltInMemorySize", m_builtInMemory);
        exportObj.putString("HandsetLaunchDate", m_handsetLaunchDate);
        exportObj.putString("AudioSupportedFormats", m_audioSupportedFormats);
        exportObj.putString("VideoSupportedFormats", m_videoSupportedFormats);
        exportObj.putString("WurflID", m_wurflID);
        // Screen dimensions are written with putInt, matching getInt on import.
        exportObj.putInt("MainScreenXPixel", m_mainScreenXPixel);
        exportObj.putInt("MainScreenYPixel", m_mainScreenYPixel);
        exportObj.putInt("MainScreenXMillimeter", m_mainScreenXMillimeter);
        exportObj.putInt("MainScreenYMillimeter", m_mainScreenYMillimeter);
        exportObj.putString("MainScreenSize", m_mainScreenSize);
        exportObj.putInt("SecondaryScreenXPixel", m_secondaryScreenXPixel);
        exportObj.putInt("SecondaryScreenYPixel", m_secondaryScreenYPixel);
        exportObj.putInt("SecondaryScreenXMillimeter", m_secondaryScreenXMillimeter);
        exportObj.putInt("SecondaryScreenYMillimeter", m_secondaryScreenYMillimeter);
        exportObj.putString("SecondaryScreenSize", m_secondaryScreenSize);
        exportObj.putString("IsSilverlite", m_isSilverlite);
        // Last property written; each put here has a matching get in fromNetObject under the same
        // key.
        exportObj.putString("SilverliteVersion", m_silverliteVersion);
    }

    /**
     * copy this object
     */
    @Override
    public DeviceWikiFeatures clone() {
        // Builds a new instance through the default constructor, so the copy is unbound: its
        // m_netObject is null, and its toNetObject grows a new NetObject rather than sharing the
        // source's. super.clone is not called, so Cloneable is not needed and no
        // CloneNotSupportedException can arise.
        DeviceWikiFeatures clone = new DeviceWikiFeatures();
        // Copies go through the getters and setters, unlike fromDeviceWikiFeatures, which reads
        // the fields directly.
        clone.setIsDeviceFeaturesAvaialble(this.getIsDeviceFeaturesAvaialble());
        clone.setOsName(this.getOsName());
        clone.setOsVersion(this.getOsVersion());
        clone.setIs3gEnabled(this.getIs3gEnabled());
        clone.setTypeOf3g(this.getTypeOf3g());
        clone.setIs3gSupportedByDa(this.getIs3gSupportedByDa());
        clone.setIsBluetoothEnabled(this.getIsBluetoothEnabled());
        clone.setIsDataCableAccessDa(this.getIsDataCableAccessDa());
        clone.setIsVusbVcomEnabled(this.getIsVusbVcomEnabled());
        clone.setIsWifiCapable(this.getIsWifiCapable());
        clone.setIsWifiSupportedByDa(this.getIsWifiSupportedByDa());
        clone.setIsGpsCapable(this.getIsGpsCapable());
        clone.setIsGpsSupportedByDa(this.getIsGpsSupportedByDa());
        clone.setUserAgent(this.getUserAgent());
        clone.setXhtmlCompatible(this.getXhtmlCompatible());
        clone.setMmsCapable(this.getMmsCapable());
        clone.setIsBrew(this.getIsBrew());
        clone.setBrewVersion(this.getBrewVersion());
        clone.setBrewPlatformID(this.getBrewPlatformID());
        clone.setIsMidp(this.getIsMidp());
        clone.setMidpVersion(this.getMidpVersion());
        clone.setIsFlashlite(this.getIsFlashlite());
        clone.setFlashliteVersion(this.getFlashliteVersion());
        clone.setFirmwareVersion(this.getFirmwareVersion());
        clone.setMemoryRomSize(this.getMemoryRomSize());
        // Uses the lower-case accessor names getisExternalMemorySupported and
        // setisExternalMemorySupported.
        clone.setisExternalMemorySupported(this.getisExternalMemorySupported());
        clone.setMemorySlotType(this.getMemorySlotType());
        clone.setMemoryCardSize(this.getMemoryCardSize());
        clone.setMemoryCardMaxSize(this.getMemoryCardMaxSize());
        clone.setIsMemoryCardPresent(this.getIsMemoryCardPresent());
        clone.setFormFactor(this.getFormFactor());
        clone.setKeyboardLayout(this.getKeyboardLayout());
        clone.setKeyboardType(this.getKeyboardType());
        clone.setIsDualKeyboardImplemented(this.getIsDualKeyboardImplemented());
        clone.setScreenType(this.getScreenType());
        clone.setIsDualScreenImplemented(this.getIsDualScreenImplemented());
        clone.setIsTouchScreen(this.getIsTouchScreen());
        clone.setIsInfrared(this.getIsInfrared());
        clone.setIsPushToTalk(this.getIsPushToTalk());
        clone.setIsSpeakerPhone(this.getIsSpeakerPhone());
        clone.setIsVibrate(this.getIsVibrate());
        clone.setIsCamera(this.getIsCamera());
        clone.setCameraMegaPixel(this.getCameraMegaPixel());
        clone.setIsCameraLight(this.getIsCameraLight());
        clone.setReleaseDate(this.getReleaseDate());
        clone.setReleaseNotes(this.getReleaseNotes());
        clone.setIsBuiltInMemory(this.getIsBuiltInMemory());
        // These accessors read and write m_builtInMemory.
        clone.setBuiltInMemorySize(this.getBuiltInMemorySize());
        clone.setHandsetLaunchDate(this.getHandsetLaunchDate());
        clone.setAudioSupportedFormats(this.getAudioSupportedFormats());
        clone.setVideoSupportedFormats(this.getVideoSupportedFormats());
        clone.setWurflID(this.getWurflID());
        clone.setMainScreenXPixel(this.getMainScreenXPixel());
        clone.setMainScreenYPixel(this.getMainScreenYPixel());
        clone.setMainScreenXMillimeter(this.getMainScreenXMillimeter());
        clone.setMainScreenYMillimeter(this.getMainScreenYMillimeter());
        clone.setMainScreenSize(this.getMainScreenSize());
        clone.setSecondaryScreenXPixel(this.getSecondaryScreenXPixel());
        clone.setSecondaryScreenYPixel(this.getSecondaryScreenYPixel());
        clone.setSecondaryScreenXMillimeter(this.getSecondaryScreenXMillimeter());
        clone.setSecondaryScreenYMillimeter(this.getSecondaryScreenYMillimeter());
        clone.setSecondaryScreenSize(this.getSecondaryScreenSize());
        clone.setIsSilverlite(this.getIsSilverlite());
        clone.setSilverliteVersion(this.getSilverliteVersion());
        // The returned copy has the same data values as this object at the time of the call. Later
        // changes to either object are not seen by the other.
        return clone;
    }

    /**
     * Get this Object as a string
     *
     * @return this Object as a string
     */
    @SuppressWarnings("nls")
    @Override
    public String toString() {
        // Builds the text with commons-lang ToStringBuilder in its default style: the class name
        // and identity hash, followed by bracketed name=value pairs in field order, with null
        // Strings shown as <null>. Labels reuse the NetObject key names, including
        // isExternalMemorySupported and BuiltInMemorySize, and m_netObject is left out. Example: a
        // fresh instance's text begins with [IsDeviceFeaturesAvaialble=false,OsName=<null>.
        return new ToStringBuilder(this).append("IsDeviceFeaturesAvaialble", m_isDeviceFeaturesAvaialble)
                .append("OsName", m_osName).append("OsVersion", m_osVersion).append("Is3gEnabled", m_is3gEnabled)
                .append("TypeOf3g", m_typeOf3g).append("Is3gSupportedByDa", m_is3gSupportedByDa)
                .append("IsBluetoothEnabled", m_isBluetoothEnabled).append("IsDataCableAccessDa", m_isDataCableAccessDa)
                .append("IsVusbVcomEnabled", m_isVusbVcomEnabled).append("IsWifiCapable", m_isWifiCapable)
                .append("IsWifiSupportedByDa", m_isWifiSupportedByDa).append("IsGpsCapable", m_isGpsCapable)
                .append("IsGpsSupportedByDa", m_isGpsSupportedByDa).append("UserAgent", m_userAgent)
                .append("XhtmlCompatible", m_xhtmlCompatible).append("MmsCapable", m_mmsCapable)
                .append("IsBrew", m_isBrew).append("BrewVersion", m_brewVersion)
                .append("BrewPlatformID", m_brewPlatformID).append("IsMidp", m_isMidp)
                .append("MidpVersion", m_midpVersion).append("IsFlashlite", m_isFlashlite)
                .append("FlashliteVersion", m_flashliteVersion).append("FirmwareVersion", m_firmwareVersion)
                .append("MemoryRomSize", m_memoryRomSize)
                .append("isExternalMemorySupported", m_isExternalMemorySupported)
                .append("MemorySlotType", m_memorySlotType).append("MemoryCardSize", m_memoryCardSize)
                .append("MemoryCardMaxSize", m_memoryCardMaxSize).append("IsMemoryCardPresent", m_isMemoryCardPresent)
                .append("FormFactor", m_formFactor).append("KeyboardLayout", m_keyboardLayout)
                .append("KeyboardType", m_keyboardType).append("IsDualKeyboardImplemented", m_isDualKeyboardImplemented)
                .append("ScreenType", m_screenType).append("IsDualScreenImplemented", m_isDualScreenImplemented)
                .append("IsTouchScreen", m_isTouchScreen).append("IsInfrared", m_isInfrared)
                .append("IsPushToTalk", m_isPushToTalk).append("IsSpeakerPhone", m_isSpeakerPhone)
                .append("IsVibrate", m_isVibrate).append("IsCamera", m_isCamera)
                .append("CameraMegaPixel", m_cameraMegaPixel).append("IsCameraLight", m_isCameraLight)
                .append("ReleaseDate", m_releaseDate).append("ReleaseNotes", m_releaseNotes)
                .append("IsBuiltInMemory", m_isBuiltInMemory).append("BuiltInMemorySize", m_builtInMemory)
                .append("HandsetLaunchDate", m_handsetLaunchDate)
                .append("AudioSupportedFormats", m_audioSupportedFormats)
                .append("VideoSupportedFormats", m_videoSupportedFormats).append("WurflID", m_wurflID)
                .append("MainScreenXPixel", m_mainScreenXPixel).append("MainScreenYPixel", m_mainScreenYPixel)
                .append("MainScreenXMillimeter", m_mainScreenXMillimeter)
                .append("MainScreenYMillimeter", m_mainScreenYMillimeter).append("MainScreenSize", m_mainScreenSize)
                .append("SecondaryScreenXPixel", m_secondaryScreenXPixel)
                .append("SecondaryScreenYPixel", m_secondaryScreenYPixel)
                .append("SecondaryScreenXMillimeter", m_secondaryScreenXMillimeter)
                .append("SecondaryScreenYMillimeter", m_secondaryScreenYMillimeter)
                .append("SecondaryScreenSize", m_secondaryScreenSize).append("IsSilverlite", m_isSilverlite)
                .append("SilverliteVersion", m_silverliteVersion).toString();
    }
}
