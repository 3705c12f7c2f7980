/*
 * Maps numeric platform codes to named platforms and works out which platform serves each
 * component of a device. getDevicePlatform reads the device's single DevicePlatform record and
 * takes the code stored for the requested component. getById then turns that code into a constant,
 * falling back to HARDWARE for codes no constant carries. The HARDWARE component has no stored
 * code, so findHardwarePlatform derives it from the other component codes. A null device, a device
 * with no records or a null component type all yield HARDWARE, while more than one record is an
 * error.
 */
package com.mc.common.device_bridge;

import com.mc.obmodel.Device;
import com.mc.obmodel.DevicePlatform;

public enum Platform
{
    EXPRESS_BOX(-1, "ExpressBox"),
    HARDWARE(0, "Hardware"),
    BLACKBERRY(1, "BlackBerry"),
    WINDOWS_MOBILE(2, "WindowsMobile"),
    IPHONE(3, "IPhone"),
    ANDROID(4, "Android"),
    PALM_OS(5, "WebOS"),
    SYMBIAN(6, "Symbian"),
    BREW(7, "Brew"),
    DIRECTSHOW(8, "DirectShow"),
    EPIPHAN(9, "Epiphan"),
    SERIAL(10, "Serial"),
    EXPRESS_TRAY(11, "Tray"),
    BLACKBERRY_CLI(12, "BlackBerryCli"),
    WIN7_CLI(13, "Win7Cli"),
    BREWMP(14, "BrewMP"),
    IOS_CLI(15, "IosCli"),
    WIN8_CLI(16, "Win8Cli"),
    ENSEMBLE_BRIDGE(17, "EnsembleBridge");

    /**
     * Numeric code as stored in DevicePlatform records and sent in connection specs; no two
     * constants share one, so getById finds at most one match.
     */
    private final int code;
    /**
     * Display name only; the enum's toString still gives the constant name, so PALM_OS prints as
     * PALM_OS, not WebOS.
     */
    private final String name;

    private Platform(int _code, String _name)
    {
        code = _code;
        name = _name;
    }

    public int getCode() { return code; }
    public String getName() { return name; }

    /**
     * Scans every constant in turn; an unknown code such as 99 yields HARDWARE rather than null,
     * so callers cannot tell it apart from a real code 0.
     */
    public static Platform getById(int _code)
    {
        for (Platform value : values())
        {
            if (value.getCode() == _code)
            {
                return value;
            }
        }
        return HARDWARE;
    }

    /**
     * Resolves the platform used for one component of a device, e.g. a record whose touch code is
     * 4 gives ANDROID for TOUCH.
     */
    public static Platform getDevicePlatform(Device device, PlatformComponentType type)
    {
        // Null here means a null device or one with no platform records; several records throw
        // before this returns.
        DevicePlatform platform = getDevicePlatform(device);
        if (platform == null || type == null)
        {
            return HARDWARE;
        }
        switch (type)
        {
            case KEY:           return Platform.getById(platform.getKeyPlatformWID());
            case TOUCH:         return Platform.getById(platform.getTouchPlatformWID());
            case ACCELEROMETER: return Platform.getById(platform.getAccelerometerPlatformWID());
            case APPLICATION:   return Platform.getById(platform.getApplicationPlatformWID());
            case FLIP:          return Platform.getById(platform.getFlipPlatformWID());
            case VIDEO:         return Platform.getById(platform.getVideoPlatformWID());
            case AUDIO:         return Platform.getById(platform.getAudioPlatformWID());
            // HARDWARE is not stored per component, so it is derived from the other codes and can
            // come back null.
            case HARDWARE:      return Platform.findHardwarePlatform(platform);
            case FILESYSTEM:    return Platform.getById(platform.getFilesystemPlatformWID());
            case LOG:           return Platform.getById(platform.getLogPlatformWID());
            default:
                throw new IllegalArgumentException("Platform type " + type + " not found");
        }
    }

    /**
     * Returns HARDWARE if any of key, touch, accelerometer, application, flip, video or audio uses
     * code 0. Failing that, it returns EXPRESS_TRAY if any of key, touch, accelerometer,
     * application, flip or audio uses code 11, and otherwise null. Example: key 4 with touch 0
     * gives HARDWARE, because the first test wins over the key's Android code.
     */
    private static Platform findHardwarePlatform(DevicePlatform platform)
    {
        if ( (platform.getKeyPlatformWID() == HARDWARE.code)
                ||
            (platform.getTouchPlatformWID() == HARDWARE.code)
                ||
            (platform.getAccelerometerPlatformWID() == HARDWARE.code)
                ||
            (platform.getApplicationPlatformWID() == HARDWARE.code)
                ||
            (platform.getFlipPlatformWID() == HARDWARE.code)
                ||
            (platform.getVideoPlatformWID() == HARDWARE.code)
                ||
            (platform.getAudioPlatformWID() == HARDWARE.code)
            )
        {
            return HARDWARE;
        }
        else
        if ( (platform.getKeyPlatformWID() == EXPRESS_TRAY.code)
                ||
            (platform.getTouchPlatformWID() == EXPRESS_TRAY.code)
                ||
            (platform.getAccelerometerPlatformWID() == EXPRESS_TRAY.code)
                ||
            (platform.getApplicationPlatformWID() == EXPRESS_TRAY.code)
                ||
            (platform.getFlipPlatformWID() == EXPRESS_TRAY.code)
                ||
            (platform.getAudioPlatformWID() == EXPRESS_TRAY.code)
            )
        {
            return EXPRESS_TRAY;
        }
        return null;
    }

    /**
     * Accepts exactly zero or one platform record per device; zero gives null so the caller can
     * fall back to HARDWARE.
     */
    private static DevicePlatform getDevicePlatform(Device device)
    {
        if (device != null)
        {
            DevicePlatform[] platforms = device.getDevicePlatforms();
            if (platforms.length == 0)
            {
                return null;
            }
            else if (platforms.length == 1)
            {
                return platforms[0];
            }
            else
            {
                throw new IllegalStateException("Error: multiple device platform records found for MCD " + device.getJumperPosition());
            }
        }
        return null;
    }
}
