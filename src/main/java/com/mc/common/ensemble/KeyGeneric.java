/*
 * Turns key presses, touches, swipes and typed strings into PressKeys or FastKey messages for one
 * device, and sends them through the IDeviceIF it was given. Each send is echoed to the registered
 * IDeviceRecordEvent listeners unless the orientation flag is set. The constructor reads the
 * device's KeyDeviceMaps and the device type's KeyDeviceTypeMaps once. From them it builds a
 * per-mask power/end flag table, a label table keyed by mask and orientation, and a wake-up flag,
 * then loads touch timing from device properties. Mask-based methods resolve a visual mask index
 * to a virtual key ID through the orientation-specific type maps, then delegate to the
 * string-based senders. Typed strings are split into commands, with swipes expanded by
 * InputModeSupport.populateSwipe and other commands by InputModeSupport.populatePressKeys.
 */
package com.mc.common.ensemble;

import com.mc.common.Log;
import com.mc.common.device_bridge.Orientation;
import com.mc.common.device_bridge.Platform;
import com.mc.common.device_bridge.PlatformComponentType;
import com.mc.common.event.callback.IDeviceRecordEvent;
import com.mc.common.util.ListenerSupport;
import com.mc.common.util.line.CommandTypeOrganizer;
import com.mc.common.util.line.SwipeCommandParser;
import com.mc.netobjects.DeviceCacheStatus;
import com.mc.netobjects.FastKey;
import com.mc.netobjects.KeyData;
import com.mc.netobjects.KeyMap;
import com.mc.netobjects.PressKeys;
import com.mc.netobjects.SetKeyMap;
import com.mc.obmodel.Device;
import com.mc.obmodel.DeviceType;
import com.mc.obmodel.KeyDeviceMap;
import com.mc.obmodel.KeyDevicePattern;
import com.mc.obmodel.KeyDeviceTypeMap;

import java.awt.Point;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;

/**
 * Sends keyboard information to device, also sends Touch coordinates
 *
 */
public class KeyGeneric implements Comparator, KeyManager {

    /*
     * Specifies the maximum button code
     */
    private static final int MAX_BUTTON_CODE = 34;
    /**
     * used for rapid touch screen request management
     */
    private static final long DEFAULT_SEND_TOUCH_THRESHOLD = (long) (1000000000L / 70.0);
    /**
     * System.nanoTime() stamps of the current and the last accepted touch-down. A touch-down
     * arriving less than m_sendTouchThreshold nanoseconds after m_lastTimeTouch is dropped. The
     * default threshold, 1,000,000,000 / 70.0 cast to long, is 14,285,714 ns (about 14.3 ms),
     * which lets through roughly 70 touch-downs per second at most.
     */
    private long m_thisTimeTouch = 0;
    private long m_lastTimeTouch = 0;
    /**
     * Set in the constructor when any of the device type's KeyDevicePatterns has the virtual ID
     * __WakeUp__, compared ignoring case.
     */
    private boolean m_supportsWakeUp;
    /**
     * sendFastKey compares a key code that has no device map against these four names.
     */
    public static final String GENERIC_LEFT = "Left";        // generic name for left
    public static final String GENERIC_RIGHT = "Right";      // generic name for right
    public static final String GENERIC_UP = "Up";            // generic name for up
    public static final String GENERIC_DOWN = "Down";        // generic name for down

    /**
     * These four names fill POWER_KEYS. A visual mask counts as a power/end mask when any virtual
     * ID mapped to it equals one of them; the test uses ArrayList.contains, so it is
     * case-sensitive.
     */
    private static final String KEY_POWER = "Power";        // Power key value
    private static final String KEY_POWER_CLOSED = "PowerClosed";     // alternative Power key value
    private static final String KEY_END = "End";     // End key value
    private static final String KEY_END_CLOSED = "EndClosed";     // alternative End key value

    // Keys treated as power/end keys when mapping masks.
    private String[] POWER_KEYS = { KEY_POWER, KEY_POWER_CLOSED, KEY_END, KEY_END_CLOSED };
    
    /**
     * Virtual key codes placed on touch KeyData: Touch for ordinary touches and the hardware
     * right-touch sequence, RTouch for right touches on other platforms.
     */
    public static final String GENERIC_TOUCH = "Touch"; // generic name for touch
    public static final String GENERIC_RTOUCH = "RTouch"; // generic name for touch
    public static final String GENERIC_SWIPE = "Swipe"; // generic name for swipe
    /**
     * Device property names read once by getTouchConfig. Each one, when present, overrides its
     * default. They are parsed in the order hold, delay, threshold, so a bad value leaves that
     * setting and every later one at its default.
     */
    private static final String FAST_TOUCH_HOLDTIME_PROP = "FAST_TOUCH_HOLDTIME";
    private static final String FAST_TOUCH_DELAYTIME_PROP = "FAST_TOUCH_DELAYTIME";
    private static final String SEND_TOUCH_THRESHOLD_PROP = "SEND_TOUCH_THRESHOLD";
    /**
     * Touch-down timing: sendTouchDown uses the hold time for non-shift touches and the delay time
     * for every touch.
     */
    private static final int DEFAULT_FAST_TOUCH_HOLDTIME = 100;
    private static final int DEFAULT_FAST_TOUCH_DELAYTIME = 100;
    private int m_fastHoldTime = DEFAULT_FAST_TOUCH_HOLDTIME;
    private int m_fastDelayTime = DEFAULT_FAST_TOUCH_DELAYTIME;
    private long m_sendTouchThreshold = DEFAULT_SEND_TOUCH_THRESHOLD;
    /**
     * Carries every message this class builds, and also supplies the orientation state, key mode
     * and properties. getTouchConfig skips configuration when it is null.
     */
    private IDeviceIF m_deviceIF;
    private Device m_device;
    /**
     * Listeners notified around each send; canAddRecordingInterface reports false as soon as any
     * listener is registered.
     */
    private ListenerSupport<IDeviceRecordEvent> m_recordingInterfaces =
            new ListenerSupport<IDeviceRecordEvent>("device recording interfaces");
    /**
     * Per-device button assignments (virtual ID to button code) and the device type's
     * virtual-key-to-mask table. saveKeyMapToDB replaces m_keyDeviceMap, and getKeyMap sorts
     * m_keyDeviceTypeMap in place by mask index.
     */
    private KeyDeviceMap[] m_keyDeviceMap;
    private KeyDeviceTypeMap[] m_keyDeviceTypeMap;
    /**
     * Filled in the constructor from all of the device type's maps, without regard to orientation:
     * true for a mask index when any virtual ID on it is in POWER_KEYS.
     */
    private HashMap<Integer, Boolean> m_maskMapsToPowerEnd = new HashMap<Integer, Boolean>();
    /**
     * Keys come from createKey(mask, orientation). Each value is the virtual IDs for that pair
     * joined by slashes in map order, for example 1/Alpha.
     */
    private Map<String, String> m_maskToVKeyUILabels = new HashMap<String, String>();
    /**
     * Last key returned by populatePressKeys during getPressKeys. It is handed back through
     * setLastKey on the next call, so consecutive typed strings can continue from each other.
     */
    private String m_lastKeyboardKey = "";
    /**
     * Lazy cache for supportsTouchscreen: the device type is asked once and the answer reused
     * afterwards.
     */
    private boolean m_dontKnowTouch = true;
    private boolean m_supportTouch = false;
    /**
     * Menu delay loaded lazily through setMenuDelayTime. -1 means not read yet; 0 means the
     * ordinary delay time is used in its place.
     */
    private int m_menuDelayTime = -1;
    /**
     * KEY-component platform, fixed at construction. sendRTouchDown builds a different message
     * sequence when it is HARDWARE.
     */
    private final Platform m_keyPlatform;
    /**
     * When true, messages still reach the device, but key, swipe and string notifications to
     * recorders are skipped. eventDeviceKeySent after touches and swipes and eventStopRecording
     * are still fired.
     */
    private boolean isOrientation = false;

    public KeyGeneric(IDeviceIF _deviceIF, Device _device) {
        m_deviceIF = _deviceIF;
        m_device = _device;
        m_supportsWakeUp = false;
        m_keyPlatform = Platform.getDevicePlatform(m_device, PlatformComponentType.KEY);
        
        DeviceType deviceType = m_device.getDeviceType();
        m_keyDeviceMap = m_device.getKeyDeviceMaps();
        m_keyDeviceTypeMap = deviceType.getKeyDeviceTypeMaps();

        // Groups virtual IDs by visual mask index so each mask can be tested once. Example: type
        // maps (3, Power) and (3, 1) give 3 -> [Power, 1], so mask 3 is flagged true.
        HashMap<Integer, ArrayList<String>> maskToVKeyMap = new HashMap<Integer, ArrayList<String>>();

        for (int i = 0; i < m_keyDeviceTypeMap.length; i++) {
            int maskIndex = m_keyDeviceTypeMap[i].getVisualMaskIndex();
            ArrayList<String> values = maskToVKeyMap.get(maskIndex);
            if (values == null) {
                values = new ArrayList<String>();
                maskToVKeyMap.put(maskIndex, values);
            }
            values.add(m_keyDeviceTypeMap[i].getKeyVirtualID());
        }

        boolean found;
        int maskIndex;
        ArrayList<String> values;
        // Masks without a power or end ID are stored as false explicitly; mask indexes absent from
        // the type maps get no entry.
        Iterator<Integer> maskItr = maskToVKeyMap.keySet().iterator();
        while (maskItr.hasNext()) {
            found = false;
            maskIndex = maskItr.next();
            values = maskToVKeyMap.get(maskIndex);
            for (int i = 0; i < POWER_KEYS.length; i++) {
                if (values.contains(POWER_KEYS[i])) {
                    found = true;
                    break;
                }
            }
            m_maskMapsToPowerEnd.put(maskIndex, found);
        }

        /*
         * check whether the device type supports wake up
         */
        KeyDevicePattern[] keyDevicePattern = deviceType.getKeyDevicePatterns();
        // Above 700 patterns only a debug warning is logged, and processing continues.
        if (keyDevicePattern.length > 700) {
            Log.debug2("Warning:", " number of KeyDevicePattern is " + Integer.toString(keyDevicePattern.length)
                    + " check DB for corruption");
        }
        // Scans every pattern without stopping early, skipping patterns whose virtual ID is null.
        for (int iPattern = 0; iPattern < keyDevicePattern.length; iPattern++) {
            if (keyDevicePattern[iPattern].getKeyVirtualID() != null
                    && keyDevicePattern[iPattern].getKeyVirtualID().equalsIgnoreCase("__WakeUp__")) {
                m_supportsWakeUp = true;
            }
        }

        // Both calls must come after the field assignments above: label building reads m_device,
        // and touch configuration reads m_deviceIF.
        populateMaskToVKeyUILabels();

        getTouchConfig();
    }
    
    /* 
     * When set, key events are not reported to the recording interfaces.
     */
    public void setIsOrientation(boolean b) {
        isOrientation = b;
    }
    
    public boolean getIsOrientation() {
        return isOrientation;
    }

    /**
     * Visits every Orientation value and takes that orientation's maps from InputModeSupport, so
     * labels can differ by orientation. IDs sharing a mask are joined with / in array order; for
     * example 1 then Alpha on mask 5 gives the label 1/Alpha for that mask and orientation.
     */
    private void populateMaskToVKeyUILabels() {
        for (Orientation orientation : Orientation.values()) {
            KeyDeviceTypeMap[] deviceTypeMap = getKeyDeviceTypeMap(orientation);
            for (KeyDeviceTypeMap keyDeviceTypeMap : deviceTypeMap) {
                String key = createKey(keyDeviceTypeMap.getVisualMaskIndex(), orientation);
                String existingValue = m_maskToVKeyUILabels.get(key);
                if (existingValue == null) {
                    m_maskToVKeyUILabels.put(key, keyDeviceTypeMap.getKeyVirtualID());
                } else {
                    m_maskToVKeyUILabels.put(key, existingValue + "/" + keyDeviceTypeMap.getKeyVirtualID());
                }
            }
        }
    }
    
    public void addRecordingInterface(IDeviceRecordEvent recordingInterface) {
        m_recordingInterfaces.addListener(recordingInterface);
    }

    /**
     * Reports true only while no recording listener is registered, so callers can keep it to a
     * single recorder.
     */
    public boolean canAddRecordingInterface() {
        if (m_recordingInterfaces != null && m_recordingInterfaces.size() > 0) {
            return false;
        } else {
            return true;
        }
    }
    
    /**
     * Tells every registered listener that recording stopped; this is not gated by the orientation
     * flag.
     */
    public void fireStopRecording(){
        m_recordingInterfaces.fire(new ListenerSupport.FireOp<IDeviceRecordEvent>() {
            public void fire(IDeviceRecordEvent listener) {
                listener.eventStopRecording();
            }
        });
    }

    public void removeRecordingInterface(IDeviceRecordEvent recordingInterface) {
        m_recordingInterfaces.removeListener(recordingInterface);
    }

    /**
     * Gets orientation-specific maps from InputModeSupport instead of using the constructor's
     * m_keyDeviceTypeMap field; maskToVKey and the UI label table both read through here.
     */
    public KeyDeviceTypeMap[] getKeyDeviceTypeMap(final Orientation _orientation) {
        return InputModeSupport.retrieveKeyDeviceTypeMaps(m_device.getDeviceType(), _orientation);
    }

    /**
     * The first call asks InputModeSupport and clears m_dontKnowTouch; later calls return the
     * cached answer.
     */
    public boolean supportsTouchscreen() {
        if (m_dontKnowTouch) {
            m_supportTouch = InputModeSupport.supportsTouch(m_device.getDeviceType());
            m_dontKnowTouch = false;
        }
        return m_supportTouch;
    }

    /**
     * A mask with no mapping yields null, and sendFastKey then returns without sending anything.
     */
    public void sendFastKeyFromMask(final int _maskIndex, final Orientation _orientation) {
        final String vkeyCode = maskToVKey(_maskIndex, _orientation);
        sendFastKey(vkeyCode);
    }

    public void sendFastKey(final String vkeyCode) {
        if (vkeyCode == null) {
            return;
        }
        // Orientation is read from the device's current state at call time, not from any mask
        // orientation the caller used.
        Orientation orientation = Orientation.valueOf(m_deviceIF.getOrientationState());
        FastKey fastKey;

        boolean found = false;

        // updateTimer keys are not recorded
        
        if (!"updateTimer".equals(vkeyCode)) {
            
            // A key code found in the device's KeyDeviceMaps is sent as a single FastKey; only the
            // first match is sent.
            for (int i = 0; i < m_keyDeviceMap.length; i++) {
                if (m_keyDeviceMap[i].getKeyVirtualID().equals(vkeyCode)) {
                    fastKey = new FastKey();
                    fastKey.setKeyCode(vkeyCode);
                    m_deviceIF.sendFastKey(fastKey);
                    found = true;
                    break;
                }
            }

            // A code with no device map is sent as a bracketed shortcut string, for example Up as
            // [Up], in Alpha mode with hold 90, delay 10 and menu delay 0. That goes through the
            // private sendString, which also reports eventStringSent.
            if (!found) {
                if (vkeyCode.equals(KeyGeneric.GENERIC_UP) || vkeyCode.equals(KeyGeneric.GENERIC_DOWN)
                        || vkeyCode.equals(KeyGeneric.GENERIC_LEFT) || vkeyCode.equals(KeyGeneric.GENERIC_RIGHT)) {
                    sendString("[" + vkeyCode + "]", "Alpha", orientation, 90, 10, 0, false);
                } else {
                    sendString("[" + vkeyCode + "]", "Alpha", orientation, 90, 10, 0, false);
                }
            }
            // Recorders get a down/up pair from the DEVICE source. Multi-character codes are
            // bracketed (Menu becomes [Menu]); a single character such as 5 is passed as is.
            if (!getIsOrientation()) {
                m_recordingInterfaces.fire(new ListenerSupport.FireOp<IDeviceRecordEvent>() {
                    public void fire(IDeviceRecordEvent recordingInterface) {
                        if (vkeyCode.length() > 1) {
                            recordingInterface.eventDeviceKeyDown(IDeviceRecordEvent.KeySource.DEVICE, "[" + vkeyCode
                                    + "]");
                            recordingInterface.eventDeviceKeyUp(IDeviceRecordEvent.KeySource.DEVICE);
                        } else {
                            recordingInterface.eventDeviceKeyDown(IDeviceRecordEvent.KeySource.DEVICE, vkeyCode);
                            recordingInterface.eventDeviceKeyUp(IDeviceRecordEvent.KeySource.DEVICE);
                        }
                    }
                });
            }
        } else {
            // send updateTimer
            fastKey = new FastKey();
            // updateTimer skips the map lookup and all recording, and is always sent as a FastKey.
            fastKey.setKeyCode(vkeyCode);
            m_deviceIF.sendFastKey(fastKey);
        }
    }

    /**
     * Key-down uses hold 100 and, through the two-argument overload, delay 5.
     */
    public void sendKeyDownFromMask(final int _maskIndex, final Orientation _orientation) {
        final String vkeyCode = maskToVKey(_maskIndex, _orientation);
        sendKeyboardDown(vkeyCode, 100);
    }

    public void sendKeyUpFromMask(final int _maskIndex, final Orientation _orientation) {
        // Default hold is 100; the delay passed down is 0.
        sendKeyUpFromMask(_maskIndex, 100, _orientation);
    }

    public void sendKeyUpFromMask(final int _maskIndex, int _holdTime, final Orientation _orientation) {
        final String vkeyCode = maskToVKey(_maskIndex, _orientation);
        sendKeyboardUp(vkeyCode, _holdTime);

    }

    /**
     * Will send a down and then up event
     */
    public void sendKeyDownAndUpFromMask(final int _maskIndex, final Orientation _orientation) {
        final String vkeyCode = maskToVKey(_maskIndex, _orientation);
        sendKeyboardDownAndUp(vkeyCode);
    }

    public synchronized void sendSingleKeyRelease(final String vkeyCode) {
       
        // One KeyData flagged release-only, with down-only and up-only cleared, hold 100 and delay
        // 5. Nothing is reported to recorders.
        PressKeys pressKeys = new PressKeys();
        KeyData keyDown = pressKeys.growKeyData();
        keyDown.setVKeyCode(vkeyCode);
        keyDown.setIsDownOnly(false);
        keyDown.setIsUpOnly(false);
        keyDown.setIsReleaseOnly(true);
        keyDown.setHoldTime(100);
        keyDown.setDelayTime(5);

        m_deviceIF.sendPressKeys(pressKeys);
    }

    /**
     * 
     * @param vkeyCode 
     */
    public synchronized void sendKeyboardDown(final String vkeyCode) {
        // Default hold 100 and delay 5.
        sendKeyboardDown(vkeyCode, 100, 5);
    }

    /**
     * @param vkeyCode 
     */
    public synchronized void sendKeyboardDown(final String vkeyCode, int holdTime) {
        sendKeyboardDown(vkeyCode, holdTime, 5);
    }

    /**
     * @param vkeyCode 
     */
    public synchronized void sendKeyboardDown(final String vkeyCode, int holdTime, int delayTime) {
        // A null code sends nothing and notifies no one. Recorders are notified before the device
        // gets the message.
        if (vkeyCode != null) {

            PressKeys pressKeys = new PressKeys();
            KeyData keyDown = pressKeys.growKeyData();
            keyDown.setVKeyCode(vkeyCode);
            keyDown.setIsDownOnly(true);
            keyDown.setHoldTime(holdTime);
            keyDown.setDelayTime(delayTime);
            if (!getIsOrientation()) {
                m_recordingInterfaces.fire(new ListenerSupport.FireOp<IDeviceRecordEvent>() {
                    public void fire(IDeviceRecordEvent recordingInterface) {
                        // Example: A is reported from KEYBOARD as A, while Home is reported from
                        // DEVICE as [Home].
                        if (vkeyCode.length() > 1) {
                            recordingInterface.eventDeviceKeyDown(IDeviceRecordEvent.KeySource.DEVICE, "[" + vkeyCode
                                    + "]");
                        } else {
                            recordingInterface.eventDeviceKeyDown(IDeviceRecordEvent.KeySource.KEYBOARD, vkeyCode);
                        }
                    }
                });
            }

            m_deviceIF.sendPressKeys(pressKeys);
        }
    }

    public synchronized void sendKeyboardUp(final String vkeyCode) {
        // Key-up defaults: hold 100, delay 0.
        sendKeyboardUp(vkeyCode, 100, 0);
    }

    public synchronized void sendKeyboardUp(final String vkeyCode, int holdTime) {
        sendKeyboardUp(vkeyCode, holdTime, 0);
    }

    /**
     * Builds an up-only KeyData inside a throwaway PressKeys and returns it without sending it or
     * notifying recorders; returns null for a null code.
     */
    public synchronized KeyData getKeyData(final String vkeyCode, int holdTime, int delayTime) {
        if (vkeyCode != null) {
            PressKeys pressKeys = new PressKeys();
            KeyData keyUp = pressKeys.growKeyData();
            keyUp.setVKeyCode(vkeyCode);
            keyUp.setIsUpOnly(true);
            keyUp.setHoldTime(holdTime);
            keyUp.setDelayTime(0);
            keyUp.setVKeyCode(vkeyCode);
            keyUp.setIsUpOnly(true);
            keyUp.setHoldTime(holdTime);
            keyUp.setDelayTime(0);
            return keyUp;
        }
        return null;
    }

    /**
     * A null code is ignored. Recorders get a KEYBOARD key-up with no key name, whatever the
     * code's length.
     */
    public synchronized void sendKeyboardUp(final String vkeyCode, int holdTime, int delayTime) {
        if (vkeyCode != null) {
            PressKeys pressKeys = new PressKeys();
            KeyData keyUp = pressKeys.growKeyData();
            keyUp.setVKeyCode(vkeyCode);
            keyUp.setIsUpOnly(true);
            keyUp.setHoldTime(holdTime);
            keyUp.setDelayTime(delayTime);
            if (!getIsOrientation()) {
                m_recordingInterfaces.fire(new ListenerSupport.FireOp<IDeviceRecordEvent>() {
                    public void fire(IDeviceRecordEvent recordingInterface) {
                        if (vkeyCode.length() > 1) {
                            recordingInterface.eventDeviceKeyUp(IDeviceRecordEvent.KeySource.KEYBOARD);
                        } else {
                            recordingInterface.eventDeviceKeyUp(IDeviceRecordEvent.KeySource.KEYBOARD);
                        }
                    }
                });
            }
            m_deviceIF.sendPressKeys(pressKeys);

        }
    }

    /**
     * The single KeyData has neither the down-only nor the up-only flag and uses hold 100 and
     * delay 0. Recorders get a down/up pair: single characters from KEYBOARD, longer codes
     * bracketed from DEVICE.
     */
    public synchronized void sendKeyboardDownAndUp(final String vkeyCode) {
        if (vkeyCode != null) {

            PressKeys pressKeys = new PressKeys();
            KeyData keyDownAndUp = pressKeys.growKeyData();
            keyDownAndUp.setVKeyCode(vkeyCode);
            keyDownAndUp.setHoldTime(100);
            keyDownAndUp.setDelayTime(0);
            if (!getIsOrientation()) {
                m_recordingInterfaces.fire(new ListenerSupport.FireOp<IDeviceRecordEvent>() {
                    public void fire(IDeviceRecordEvent recordingInterface) {

                        if (vkeyCode.length() == 1) {
                            recordingInterface.eventDeviceKeyDown(IDeviceRecordEvent.KeySource.KEYBOARD, vkeyCode);
                            recordingInterface.eventDeviceKeyUp(IDeviceRecordEvent.KeySource.KEYBOARD);
                        } else {
                            recordingInterface.eventDeviceKeyDown(IDeviceRecordEvent.KeySource.DEVICE, "[" + vkeyCode
                                    + "]");
                            recordingInterface.eventDeviceKeyUp(IDeviceRecordEvent.KeySource.DEVICE);
                        }
                    }
                });
            }
            m_deviceIF.sendPressKeys(pressKeys);
        }
    }

    public void sendTouchDown(final int _x, final int _y, final boolean _shiftKeyDown) {
        // Display defaults to 100.
        sendTouchDown(_x, _y, _shiftKeyDown, 100);
    }

    /**
     * Touch-downs closer together than the threshold are dropped silently. A dropped call moves
     * m_thisTimeTouch but not m_lastTimeTouch, so the window counts from the last accepted touch.
     * Example with the default 14.3 ms: touches at 0, 10 and 20 ms send the first, drop the second
     * and send the third.
     */
    public synchronized void sendTouchDown(final int _x, final int _y, final boolean _shiftKeyDown, final int display) {
        if (supportsTouchscreen()) {
            long diff;
            m_thisTimeTouch = System.nanoTime();
            diff = m_thisTimeTouch - m_lastTimeTouch;
            if (diff < m_sendTouchThreshold) {
                return;
            }
            m_lastTimeTouch = m_thisTimeTouch;

            PressKeys pressKeys = new PressKeys();
            KeyData keyDown = pressKeys.growKeyData();
            keyDown.setIsTouchScreen(true);
            keyDown.setTouchX(_x);
            keyDown.setTouchY(_y);
            keyDown.setVKeyCode(GENERIC_TOUCH);
            // With shift held, the touch goes out down-only with hold 0, leaving the release to
            // sendTouchUp. Otherwise it uses the configured fast hold time.
            if (_shiftKeyDown) {
                keyDown.setIsDownOnly(true);
                keyDown.setHoldTime(0);
            } else {
                keyDown.setHoldTime(m_fastHoldTime);
            }
            keyDown.setDelayTime(m_fastDelayTime);
            keyDown.setTouchDisplay(display);

            // The recorder line reads like [Touch(120,300)] and carries the shift flag.
            // eventDeviceKeySent follows the send and ignores the orientation flag.
            if (!getIsOrientation()) {
                m_recordingInterfaces.fire(new ListenerSupport.FireOp<IDeviceRecordEvent>() {
                    public void fire(IDeviceRecordEvent recordingInterface) {
                        recordingInterface.eventDeviceKeyDown(IDeviceRecordEvent.KeySource.DEVICE, "[" + GENERIC_TOUCH
                                + "(" + _x + "," + _y + ")" + "]", _shiftKeyDown);
                    }
                });
            }
            m_deviceIF.sendPressKeys(pressKeys);

            // automation recording
            m_recordingInterfaces.fire(new ListenerSupport.FireOp<IDeviceRecordEvent>() {
                public void fire(IDeviceRecordEvent recordingInterface) {
                    recordingInterface.eventDeviceKeySent();
                }
            });
        }
    }
    

    public void sendRTouchDown(final int _x, final int _y, final boolean _shiftKeyDown) {
        // Defaults: hold 200, delay 300, display 100. The hold and delay are used only on the
        // HARDWARE path.
        sendRTouchDown(_x, _y, _shiftKeyDown, 200, 300, 100);
    }

    public void sendRTouchDown(final int _x, final int _y, final boolean _shiftKeyDown, final int display) {
        sendRTouchDown(_x, _y, _shiftKeyDown, 200, 300, display);
    }
    public void sendRTouchDown(final int _x, final int _y, final boolean _shiftKeyDown, final int holdTime,
            final int delayTime) {
        sendRTouchDown(_x, _y, _shiftKeyDown, holdTime, delayTime, 100);
    }

    /**
     * Both paths share the touch-down rate limit and m_lastTimeTouch with sendTouchDown, so a
     * Touch and an RTouch within the threshold suppress each other.
     */
    public synchronized void sendRTouchDown(final int _x, final int _y, final boolean _shiftKeyDown,
            final int holdTime, final int delayTime, final int display) {
        if (supportsTouchscreen()) {
            // Non-hardware platforms get one down-only RTouch KeyData at the given display, with
            // hold 1 and delay 1.
            if (m_keyPlatform != Platform.HARDWARE) {
                long diff;
                m_thisTimeTouch = System.nanoTime();
                diff = m_thisTimeTouch - m_lastTimeTouch;
                if (diff < m_sendTouchThreshold) {
                    return;
                }
                m_lastTimeTouch = m_thisTimeTouch;

                PressKeys pressKeys = new PressKeys();
                KeyData keyDown = pressKeys.growKeyData();
                keyDown.setIsTouchScreen(true);
                keyDown.setTouchX(_x);
                keyDown.setTouchY(_y);
                keyDown.setVKeyCode(GENERIC_RTOUCH);
                keyDown.setIsDownOnly(true);
                keyDown.setHoldTime(1);
                keyDown.setDelayTime(1);
                keyDown.setTouchDisplay(display);

                if (!getIsOrientation()) {
                    m_recordingInterfaces.fire(new ListenerSupport.FireOp<IDeviceRecordEvent>() {
                        public void fire(IDeviceRecordEvent recordingInterface) {
                            recordingInterface.eventDeviceKeyDown(IDeviceRecordEvent.KeySource.DEVICE, "[" + GENERIC_RTOUCH
                                    + "(" + _x + "," + _y + ")" + "]");
                        }
                    });
                }

                m_deviceIF.sendPressKeys(pressKeys);

                // automation recording
                m_recordingInterfaces.fire(new ListenerSupport.FireOp<IDeviceRecordEvent>() {
                    public void fire(IDeviceRecordEvent recordingInterface) {
                        recordingInterface.eventDeviceKeySent();
                    }
                });
            } else {

                // On HARDWARE the right touch becomes three KeyData entries in one PressKeys.
                // First a down-only Touch at the point with hold 1 and delay 1, then a non-touch
                // TouchClick entry carrying the caller's hold and delay, then a Touch at the same
                // point with zero hold and delay.
                long diff;
                m_thisTimeTouch = System.nanoTime();
                diff = m_thisTimeTouch - m_lastTimeTouch;
                if (diff < m_sendTouchThreshold) {
                    return;
                }
                m_lastTimeTouch = m_thisTimeTouch;

                PressKeys pressKeys = new PressKeys();
                KeyData keyDown = pressKeys.growKeyData();

                keyDown.setIsTouchScreen(true);
                keyDown.setTouchX(_x);
                keyDown.setTouchY(_y);
                keyDown.setVKeyCode(GENERIC_TOUCH);
                keyDown.setIsDownOnly(true);
                keyDown.setHoldTime(1);
                keyDown.setDelayTime(1);

                keyDown = pressKeys.growKeyData();
                keyDown.setIsTouchScreen(false);
                keyDown.setDelayTime(delayTime);
                keyDown.setHoldTime(holdTime);
                keyDown.setVKeyCode("TouchClick");

                keyDown = pressKeys.growKeyData();
                keyDown.setIsTouchScreen(true);
                keyDown.setTouchX(_x);
                keyDown.setTouchY(_y);
                keyDown.setDelayTime(0);
                keyDown.setHoldTime(0);
                keyDown.setVKeyCode(GENERIC_TOUCH);
                // Both paths report the action to recorders as [RTouch(x,y)], even though this one
                // sends Touch codes.
                if (!getIsOrientation()) {
                    m_recordingInterfaces.fire(new ListenerSupport.FireOp<IDeviceRecordEvent>() {
                        public void fire(IDeviceRecordEvent recordingInterface) {
                            recordingInterface.eventDeviceKeyDown(IDeviceRecordEvent.KeySource.DEVICE, "[" + GENERIC_RTOUCH
                                    + "(" + _x + "," + _y + ")" + "]");
                        }
                    });
                }

                m_deviceIF.sendPressKeys(pressKeys);

                // automation recording
                m_recordingInterfaces.fire(new ListenerSupport.FireOp<IDeviceRecordEvent>() {
                    public void fire(IDeviceRecordEvent recordingInterface) {
                        recordingInterface.eventDeviceKeySent();
                    }
                });

            }
        }
    }


    public void sendTouchUp() {
        // Sends the release at (0,0) on display 100.
        sendTouchUp(0, 0);
    }

    public void sendTouchUp(final int _x, final int _y) {
        sendTouchUp(_x, _y, 100);
    }

    /**
     * Releases are not rate-limited, so one is sent whenever touch is supported. Up-only, hold
     * 100, delay 0, at the given point and display.
     */
    public synchronized void sendTouchUp(final int _x, final int _y, final int display) {
        if (supportsTouchscreen()) {
            PressKeys pressKeys = new PressKeys();
            KeyData keyUp = pressKeys.growKeyData();
            keyUp.setIsTouchScreen(true);
            keyUp.setVKeyCode(GENERIC_TOUCH);
            keyUp.setIsUpOnly(true);
            keyUp.setHoldTime(100);
            keyUp.setDelayTime(0);
            keyUp.setTouchX(_x);
            keyUp.setTouchY(_y);
            keyUp.setTouchDisplay(display);

            if (!getIsOrientation()) {
                m_recordingInterfaces.fire(new ListenerSupport.FireOp<IDeviceRecordEvent>() {
                    public void fire(IDeviceRecordEvent recordingInterface) {
                        recordingInterface.eventDeviceKeyUp(IDeviceRecordEvent.KeySource.DEVICE, "[" + GENERIC_TOUCH
                                + "(" + _x + "," + _y + ")" + "]");
                    }
                });
            }
            m_deviceIF.sendPressKeys(pressKeys);

            // Automation recording
            m_recordingInterfaces.fire(new ListenerSupport.FireOp<IDeviceRecordEvent>() {
                public void fire(IDeviceRecordEvent recordingInterface) {
                    recordingInterface.eventDeviceKeySent();
                }
            });
        }

    }

    /**
     * No touch display is set here, and recorders get a bare DEVICE key-up without coordinates.
     */
    public synchronized void sendRTouchUp(final int _x, final int _y) {
        if (supportsTouchscreen()) {

            PressKeys pressKeys = new PressKeys();
            KeyData keyUp = pressKeys.growKeyData();
            keyUp.setIsTouchScreen(true);
            keyUp.setVKeyCode(GENERIC_RTOUCH);
            keyUp.setIsUpOnly(true);
            keyUp.setHoldTime(100);
            keyUp.setDelayTime(0);
            keyUp.setTouchX(_x);
            keyUp.setTouchY(_y);

            if (!getIsOrientation()) {
                m_recordingInterfaces.fire(new ListenerSupport.FireOp<IDeviceRecordEvent>() {
                    public void fire(IDeviceRecordEvent recordingInterface) {
                        recordingInterface.eventDeviceKeyUp(IDeviceRecordEvent.KeySource.DEVICE);
                    }
                });
            }
            m_deviceIF.sendPressKeys(pressKeys);

            // Automation recording
            m_recordingInterfaces.fire(new ListenerSupport.FireOp<IDeviceRecordEvent>() {
                public void fire(IDeviceRecordEvent recordingInterface) {
                    recordingInterface.eventDeviceKeySent();
                }
            });
        }
    }

    public void sendSwipe(final Point _first, final Point _last, final long _duration, final int _numSteps,
            final boolean _swipeByNumSteps) {
        // Display defaults to 100.
        sendSwipe(_first, _last, _duration, _numSteps, _swipeByNumSteps, 100);
    }

    public synchronized void sendSwipe(final Point _first, final Point _last, final long _duration,
            final int _numSteps, final boolean _swipeByNumSteps, final int display) {
        if (supportsTouchscreen()) {
            // A fresh InputModeSupport fills pressKeys with the swipe entries; _swipeByNumSteps is
            // passed through to choose between step count and duration. Recorders receive only the
            // endpoints and duration.
            InputModeSupport inputModeSupport = new InputModeSupport(m_device);
            PressKeys pressKeys = new PressKeys();
            inputModeSupport.populateSwipe(pressKeys, _first, _last, _duration, _numSteps, _swipeByNumSteps, display);
            if (!getIsOrientation()) {
            m_recordingInterfaces.fire(new ListenerSupport.FireOp<IDeviceRecordEvent>() {
                public void fire(IDeviceRecordEvent recordingInterface) {
                    recordingInterface.eventSwipe(IDeviceRecordEvent.KeySource.DEVICE, _first, _last, _duration);
                }
            });
            }
            m_deviceIF.sendPressKeys(pressKeys);

            // Automation recording
            m_recordingInterfaces.fire(new ListenerSupport.FireOp<IDeviceRecordEvent>() {
                public void fire(IDeviceRecordEvent recordingInterface) {
                    recordingInterface.eventDeviceKeySent();
                }
            });
        }
    }

    public boolean maskMapsToPowerKey(final int _maskIndex, final Orientation _orientation) {
         return m_maskMapsToPowerEnd.get(_maskIndex);
    }

    /**
     * Returns the first virtual ID mapped to the mask in this orientation's maps, or null if none
     * matches. When several IDs share a mask, maskToVkeyForUI shows them all, but only the first
     * one is sent.
     */
    public String maskToVKey(final int _maskIndex, final Orientation _orientation) {
        String vkey_id = null;
        KeyDeviceTypeMap[] keyDeviceTypeMap = getKeyDeviceTypeMap(_orientation);

        for (int iMask = 0; iMask < keyDeviceTypeMap.length; iMask++) {
            if (keyDeviceTypeMap[iMask].getVisualMaskIndex() == _maskIndex) {
                vkey_id = keyDeviceTypeMap[iMask].getKeyVirtualID();
                break;
            }
        }
        return vkey_id;
    }

    /**
     * Get the mapped visual key suitable for UI display. The value returned may be null if there is no associated key.
     * 
     * @param _maskIndex
     * @param _orientation
     * @return the vkey or vkey concatenated with other vkeys together. examples. "Up" "1/Alpha" or null
     */
    public String maskToVkeyForUI(final int _maskIndex, final Orientation _orientation) {
        // Reads the table built at construction; it is not rebuilt later.
        String key = createKey(_maskIndex, _orientation);
        return m_maskToVKeyUILabels.get(key);
    }

    /**
     * Translates a keyboard character to its key string and sends it to the device.
     * 
     * @param _keyboardKey
     */
    public void sendKeyboard(final char _keyboardKey) {
        String keyboardString;

        // The char is compared with KeyEvent constants that equal the control characters \b, \n,
        // \t, 127 and 27. Backspace, Enter, Delete and Escape become the bracketed shortcuts
        // [Back], [Enter], [CLR] and [Escape], and Tab becomes a single space. Any other char,
        // such as a, is sent as a one-character string.
        if (_keyboardKey == KeyEvent.VK_BACK_SPACE) {
            keyboardString = "[Back]";

        } else if (_keyboardKey == KeyEvent.VK_ENTER) {
            keyboardString = "[Enter]";

        } else if (_keyboardKey == KeyEvent.VK_TAB) {
            keyboardString = " ";

        } else if (_keyboardKey == KeyEvent.VK_DELETE) {
            keyboardString = "[CLR]";

        } else if (_keyboardKey == KeyEvent.VK_ESCAPE) {
            keyboardString = "[Escape]";

        } else {
            keyboardString = Character.toString(_keyboardKey);
        }
        sendKeyboard(keyboardString);
    }

    public synchronized void sendKeyboard(final String keyboardString) {
        // Recorders get the raw string and the current key mode before conversion. The device then
        // gets the PressKeys built by getPressKeys, which also advances m_lastKeyboardKey.
        if (!getIsOrientation()) {
            
        m_recordingInterfaces.fire(new ListenerSupport.FireOp<IDeviceRecordEvent>() {
            public void fire(IDeviceRecordEvent recordingInterface) {
                recordingInterface.eventDeviceKey(IDeviceRecordEvent.KeySource.KEYBOARD, keyboardString,
                        m_deviceIF.getKeyMode());
            }
        });
        }

        PressKeys pressKeys = getPressKeys(keyboardString);

        m_deviceIF.sendPressKeys(pressKeys);
    }

    public PressKeys getPressKeys(String keyboardString) {

        PressKeys pressKeys = new PressKeys();
        // Hold and delay default to 90 each.
        int holdTime = 90;
        int delayTime = 90;

        DeviceType deviceType = m_device.getDeviceType();
        String holdAndDelayTimes = deviceType.getFast2KeyVirtualID();

        /*
         * The first two comma separated items hold the hold and delay times.
         * A value of -1 falls back to the default.
         */
        if (!(holdAndDelayTimes == null || holdAndDelayTimes.length() == 0)) {
            // Example: Fast2KeyVirtualID 120,-1,50 gives hold 120 and delay 90. Parsing stops at
            // the first non-numeric item, so 120, 80 (with a space) keeps hold 120 and delay 90
            // and logs the error. A string with a single item is ignored.
            String[] times = holdAndDelayTimes.split(",");

            if (times.length >= 2) {
                try {
                    holdTime = Integer.parseInt(times[0]);
                    if (holdTime == -1) {
                        holdTime = 90;

                    }

                    delayTime = Integer.parseInt(times[1]);
                    if (delayTime == -1) {
                        delayTime = 90;
                    }
                } catch (Exception exp) {
                    Log.error("Hold and Delay Key, Error: " + exp);
                    exp.printStackTrace();
                }
            }
        }

        // Menu delay is read once and cached.
        if (m_menuDelayTime == -1) {
            m_menuDelayTime = setMenuDelayTime(m_device);
        }

        InputModeSupport.KeyPressSettings settings = new InputModeSupport.KeyPressSettings();
        settings.setInputMode(m_deviceIF.getKeyMode());
        settings.setOrientation(Orientation.valueOf(m_deviceIF.getOrientationState()));
        settings.setHoldTime(holdTime);
        settings.setDelayTime(delayTime);
        // A cached menu delay of 0 makes the menu delay follow this call's delay time.
        settings.setMenuDelayTime(m_menuDelayTime == 0 ? delayTime : m_menuDelayTime);
        settings.setLastKey(m_lastKeyboardKey);

        // populate presskeys with PressKeyData objects
        m_lastKeyboardKey = populatePressKeys(pressKeys, keyboardString, settings);
        return pressKeys;
    }

    /**
     * Orientation comes from the device at call time. With a menu delay of 0 the delay time is
     * used in its place; for example hold 90 and delay 40 pass 40 as the menu delay.
     */
    public int sendString(String vkeyShortcuts, String currMode, int holdTime, int delayTime) {
        Orientation orientation = Orientation.valueOf(m_deviceIF.getOrientationState());

        if (m_menuDelayTime == -1) {
            m_menuDelayTime = setMenuDelayTime(m_device);
        }

        if (m_menuDelayTime == 0) {
            return sendString(vkeyShortcuts, currMode, orientation, holdTime, delayTime, delayTime, false);
        } else {
            return sendString(vkeyShortcuts, currMode, orientation, holdTime, delayTime, m_menuDelayTime, false);
        }
    }

    public int sendString(String vkeyShortcuts, String currMode, int holdTime, int delayTime, boolean sendOnlyTouchDowns) {
        Orientation orientation = Orientation.valueOf(m_deviceIF.getOrientationState());

        if (m_menuDelayTime == -1) {
            m_menuDelayTime = setMenuDelayTime(m_device);
        }

        if (m_menuDelayTime == 0) {
            return sendString(vkeyShortcuts, currMode, orientation, holdTime, delayTime, delayTime, sendOnlyTouchDowns);
        } else {
            return sendString(vkeyShortcuts, currMode, orientation, holdTime, delayTime, m_menuDelayTime, sendOnlyTouchDowns);
        }
    }

    /**
     * Returns the third comma item of Fast2KeyVirtualID, or 0 when the string is null or empty,
     * has fewer than three items, holds -1 or fails to parse. Examples: 120,80,300 gives 300;
     * 120,80 gives 0. It only computes the value; callers cache it.
     */
    public static int setMenuDelayTime(Device device) {
        DeviceType deviceType = device.getDeviceType();

        // read the third index portion of the String for the menu delay value
        int menuDelayTime = 0;
        if (!(deviceType.getFast2KeyVirtualID() == null || deviceType.getFast2KeyVirtualID().length() == 0)) {

            String[] times = deviceType.getFast2KeyVirtualID().split(",");

            if (times.length > 2) {
                try {
                    menuDelayTime = Integer.parseInt(times[2]);
                    if (menuDelayTime == -1) {
                        menuDelayTime = 0;
                    }
                } catch (Exception exp) {
                    Log.error("Menu delay time, Error: " + exp);
                    exp.printStackTrace();
                }
            }
        }

        return menuDelayTime;
    }

    private int sendString(String vkeyShortcuts, String currMode, Orientation orientation, int holdTime, int delayTime,
            int menuDelayTime, boolean sendOnlyTouchDowns) {

        // No last key is set on these settings and populatePressKeys' result is discarded, so
        // m_lastKeyboardKey is untouched here.
        PressKeys pressKeys = new PressKeys();

        InputModeSupport.KeyPressSettings settings = new InputModeSupport.KeyPressSettings();
        settings.setInputMode(currMode);
        settings.setOrientation(orientation);
        settings.setHoldTime(holdTime);
        settings.setDelayTime(delayTime);
        settings.setMenuDelayTime(menuDelayTime);

        if (sendOnlyTouchDowns) {
            settings.sendOnlyTouchDowns();
        }

        // Populate the PressKeys object and get the total time of all its key data.
        populatePressKeys(pressKeys, vkeyShortcuts, settings);

        // The returned total is computed before sending, so callers can use it as the expected
        // duration of the whole sequence.
        int totalTime = getTotalTime(pressKeys);
        if (!getIsOrientation()) {
        m_recordingInterfaces.fire(new ListenerSupport.FireOp<IDeviceRecordEvent>() {
            public void fire(IDeviceRecordEvent recordingInterface) {
                recordingInterface.eventStringSent(IDeviceRecordEvent.KeySource.OTHER, vkeyShortcuts, currMode);
            }
        });
        }
        m_deviceIF.sendPressKeys(pressKeys);

        return totalTime;
    }

    public static int getTotalTime(PressKeys pressKeys) {
        // Sums delay plus hold over every KeyData. Example: two entries with hold 90 and delay 10
        // give 200.
        KeyData[] allKeys = pressKeys.getKeyData();
        int totalTime = 0;
        for (int iKey = 0; iKey < allKeys.length; iKey++) {
            totalTime += allKeys[iKey].getDelayTime();
            totalTime += allKeys[iKey].getHoldTime();
        }

        return totalTime;
    }

    /**
     * Translates the commands into key data, including swipes, and inserts hold and delays.
     * 
     */
    public String populatePressKeys(PressKeys pressKeys, final String keyboardString,
            InputModeSupport.KeyPressSettings settings) {
        InputModeSupport inputModeSupport = new InputModeSupport(m_device);
        // CommandTypeOrganizer splits the string into ordered commands, and each command adds its
        // entries to the same pressKeys in turn.
        CommandTypeOrganizer[] commands = CommandTypeOrganizer.parseCommandTypes(keyboardString);

        String lastKey = "";
        for (CommandTypeOrganizer c : commands) {
            if (c.commandType == CommandTypeOrganizer.commandTypeInfo.SWIPE) {

                int holdTime = settings.getHoldTime();
                int delayTime = settings.getDelayTime();

                SwipeCommandParser parser = new SwipeCommandParser(c.commandString);
                // A swipe that fails to parse is logged at debug level and skipped; the remaining
                // commands still run.
                if (!parser.valid) {
                    Log.debug3("sendSwipe", "error parsing swipe command: " + c.commandString);

                } else {
                    // A step-based swipe gets the settings' hold plus delay as its total time, for
                    // example 90 + 90 = 180. A duration swipe uses the parsed duration cast to int
                    // instead. Swipes here target display 100.
                    int totalTime = holdTime + delayTime;

                    // swipe by number of steps unless a duration is given
                    boolean swipeByStep = true;
                    if (parser.type == SwipeCommandParser.SwipeType.SWIPE_BY_DURATION) {
                        totalTime = (int) parser.duration;
                        swipeByStep = false;
                    }
                    inputModeSupport.populateSwipe(pressKeys, parser.point1, parser.point2, totalTime, parser.step,
                            swipeByStep, 100);
                }

            } else {
                // Only non-swipe commands update lastKey. A string ending in a swipe returns the
                // key from an earlier command, and a string made only of swipes returns an empty
                // string.
                lastKey = inputModeSupport.populatePressKeys(pressKeys, c.commandString, settings);
            }
        }

        return lastKey;
    }

    public KeyMap[] getKeyMap() {
        SetKeyMap setKeyMap = new SetKeyMap();

        // Sorts the shared field in place with this object's compare, so later readers of
        // m_keyDeviceTypeMap see it in mask order.
        Arrays.sort(m_keyDeviceTypeMap, this);

        // One KeyMap is built per type-map entry, so a virtual ID mapped to several masks appears
        // several times.
        for (int iVKey = 0; iVKey < m_keyDeviceTypeMap.length; iVKey++) {
            KeyMap currMap = setKeyMap.growKeyMap();
            String VKeyID = m_keyDeviceTypeMap[iVKey].getKeyVirtualID();
            currMap.setVKeyCode(VKeyID);

            // Touch starts with a fixed non-zero button code and every other key with 0. A device
            // map with the same virtual ID then supplies the real code and hardware flag; the
            // first matching map wins.
            if (VKeyID.equals(GENERIC_TOUCH)) {

                // button code used for touch
                currMap.setButtonCode(1077952576);
            } else {
                currMap.setButtonCode(0);
            }

            for (int iCode = 0; iCode < m_keyDeviceMap.length; iCode++) {
                if (m_keyDeviceMap[iCode].getKeyVirtualID().equals(m_keyDeviceTypeMap[iVKey].getKeyVirtualID())) {
                    currMap.setButtonCode(m_keyDeviceMap[iCode].getButtonCode());
                    currMap.setIsHwKey(m_keyDeviceMap[iCode].getIsHwKey());
                    break;
                }
            }
        }
        return setKeyMap.getKeyMap();
    }

    public void sendKeyMap(KeyMap[] _keys) {
        // Sends the given maps as they are; this method stores nothing locally or in the database.
        SetKeyMap setKeyMap = new SetKeyMap();
        setKeyMap.setKeyMap(_keys);
        m_deviceIF.sendKeyMap(setKeyMap);
    }

    /**
     * Converts KeyMaps to KeyDeviceMaps, saves them to device and also to track
     * 
     * @param _keys
     */
    public void saveKeyMapToDB(KeyMap[] _keys) {
        
        // The platform is read again here instead of being taken from m_keyPlatform.
        Platform keyPlatform = Platform.getDevicePlatform(m_device, PlatformComponentType.KEY);

        // add the new KeyDeviceMaps
        ArrayList<KeyDeviceMap> newKeyDeviceMap = new ArrayList<KeyDeviceMap>(_keys.length);
        HashSet vKeySet = new HashSet();
        for (int iKey = 0; iKey < _keys.length; iKey++) {
            KeyDeviceMap newMap = m_device.newKeyDeviceMap();

            boolean softwareKey = false;
            // On HARDWARE and EXPRESS_TRAY every saved key is marked as a hardware key; on other
            // platforms the incoming IsHwKey flag is kept.
            if (keyPlatform != Platform.HARDWARE && keyPlatform != Platform.EXPRESS_TRAY) {
                softwareKey = !_keys[iKey].getIsHwKey();
            }
            
            newMap.setDevice(m_device);
            newMap.setKeyVirtualID(_keys[iKey].getVKeyCode());
            newMap.setButtonCode(_keys[iKey].getButtonCode());
            newMap.setIsHwKey(!softwareKey);
            newKeyDeviceMap.add(newMap);
            vKeySet.add(newMap.getKeyVirtualID());
        }

        // Existing maps whose virtual ID is among the new ones are deleted and the rest kept.
        // Example: existing Home and Back with new Home and Menu gives [new Home, Menu, old Back].
        // Duplicate IDs within _keys are all added.
        ArrayList<KeyDeviceMap> uniqueKeyDeviceMap = new ArrayList<KeyDeviceMap>();
        for (int iKeyMap = 0; iKeyMap < m_keyDeviceMap.length; iKeyMap++) {
            if (vKeySet.contains(m_keyDeviceMap[iKeyMap].getKeyVirtualID())) {
                // the vkeyID will be in the new map, delete the map
                m_keyDeviceMap[iKeyMap].delete();
            } else {
                uniqueKeyDeviceMap.add(m_keyDeviceMap[iKeyMap]);
            }
        }

        // merge the kept maps and convert to an array
        newKeyDeviceMap.addAll(uniqueKeyDeviceMap);
        // New maps come first in the array, then the kept ones.
        m_keyDeviceMap = new KeyDeviceMap[newKeyDeviceMap.size()];
        newKeyDeviceMap.toArray(m_keyDeviceMap);

        // update track
        fireDeviceDataModified();

        return;
    }

    /**
     * Notify track that device data has been modified.
     */
    public void fireDeviceDataModified() {
        // Sends a modified DeviceCacheStatus for this device's ID over the device's data network.
        DeviceCacheStatus cacheStatus;
        cacheStatus = new DeviceCacheStatus();
        cacheStatus.setStatusModified(true);
        cacheStatus.setDeviceID(m_device.getID());
        cacheStatus.send(m_device.getDataAccess().getDataNetwork());
    }

    /**
     * Compare for KeyDeviceTypeMap
     */
    public int compare(Object _o1, Object _o2) {
        // Orders KeyDeviceTypeMaps by ascending visual mask index; masks 7 and 3 give 4, so 3
        // sorts first.
        KeyDeviceTypeMap key1 = (KeyDeviceTypeMap) _o1;
        KeyDeviceTypeMap key2 = (KeyDeviceTypeMap) _o2;
        return (key1.getVisualMaskIndex() - key2.getVisualMaskIndex());
    }

    /**
     * Compare for Comparator
     */
    public boolean equals(Object _o1) {
        // Every KeyGeneric equals every other, since all instances impose the same mask-index
        // order.
        return (_o1 instanceof KeyGeneric);
    }

    public boolean getSupportsWakeUp() {
        return m_supportsWakeUp;
    }

    public IDeviceIF getDeviceIF() {
        return m_deviceIF;
    }

    /**
     * Runs once from the constructor. Values are taken as given, so a threshold of 0 lets every
     * touch-down through.
     */
    private void getTouchConfig() {
        if (m_deviceIF != null) {
            String holdTimeStr = m_deviceIF.getProperty(FAST_TOUCH_HOLDTIME_PROP);
            String delayTimeStr = m_deviceIF.getProperty(FAST_TOUCH_DELAYTIME_PROP);
            String touchThreshold = m_deviceIF.getProperty(SEND_TOUCH_THRESHOLD_PROP);
            try {
                if (holdTimeStr != null) {
                    m_fastHoldTime = Integer.parseInt(holdTimeStr);
                }
                if (delayTimeStr != null) {
                    m_fastDelayTime = Integer.parseInt(delayTimeStr);
                }
                if (touchThreshold != null) {
                    m_sendTouchThreshold = Long.parseLong(touchThreshold);
                }

            } catch (Exception e) {
                Log.error(e);
            }
        }
    }

    private static String createKey(final int visualMaskIndex, final Orientation orientation) {
        // Example: mask 12 with an orientation whose toString is X gives v-12-X. Keys for the same
        // mask in different orientations therefore never collide.
        return "v-" + visualMaskIndex + "-" + orientation.toString();
    }
}
