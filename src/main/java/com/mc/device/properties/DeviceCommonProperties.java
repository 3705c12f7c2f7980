/*
 * Wraps a Device, passing most getters straight through and building a TouchTransformation once at
 * construction. The constructor sizes the transformation from the primary and secondary
 * touchscreen rectangles. It then loads per-orientation rotations from the device, touch point
 * offsets from the device software properties, and screen selections from those same properties.
 * Callers later use the transformation to map touch coordinates for a given orientation and
 * display.
 */
package com.mc.device.properties;

import com.mc.common.Log;
import com.mc.common.device_bridge.DeviceImageUtils;
import com.mc.common.device_bridge.HardwareDefines;
import com.mc.common.device_bridge.Orientation;
import com.mc.common.device_bridge.RotationType;
import com.mc.common.device_bridge.TouchPointModOffset;
import com.mc.obmodel.Device;
import com.mc.obmodel.DeviceSoftwareProperty;
import com.mc.obmodel.DeviceType;
import com.mc.obmodel.Lcd;

import java.awt.Rectangle;
import java.util.HashMap;
import java.util.Map;

/**
 * DeviceCommonProperties is a wrapper around <code>Device</code> object. The idea behind of this class is to provide
 * common API to access device properties from different places across the system to avoid code duplications which
 * don't even know about each other. The class also provides access to the device related objects thus eliminating need
 * of querying such objects individually and therefore controlling the access to to the underlying <code>Database</code>.
 * Please note that the reason behind of this class is to provide more generic access to the underlying objects than ones provided
 * by the object model.
 */
public class DeviceCommonProperties {
	// The device
	protected final Device device;

	/**
	 * Built once in the constructor and shared with every caller of getTouchTransformation, so
	 * reinitializing rotations here changes what those callers see.
	 */
	protected final TouchTransformation touchTransformation;

	/** TMODOFFSET propery names */
	private static final String TMODOFFSET_CLOSED_MAIN_PROP = "TMODOFFSET_CLOSED_MAIN";
	/**
	 * Each of these keys registers an offset for exactly one orientation, whereas the closed-main
	 * key above covers all four closed orientations.
	 */
	private static final String TMODOFFSET_VERTICAL_PROP = "TMODOFFSET_VERTICAL_MAIN";
	private static final String TMODOFFSET_LEFT_PROP = "TMODOFFSET_LEFT_MAIN";
	private static final String TMODOFFSET_RIGHT_PROP = "TMODOFFSET_RIGHT_MAIN";
	private static final String TMODOFFSET_OPEN_PROP = "TMODOFFSET_OPEN_MAIN";
	private static final String TMODOFFSET_DOWN_PROP = "TMODOFFSET_DOWN_MAIN";

	/* What section of the touch screen will be touched */
	private static final String SCREEN_OPEN_SELECT_PROP = "SCREEN_OPEN_SELECT";
	private static final String SCREEN_CLOSED_LEFT_SELECT_PROP = "SCREEN_CLOSED_LEFT_SELECT";
	private static final String SCREEN_CLOSED_RIGHT_SELECT_PROP = "SCREEN_CLOSED_RIGHT_SELECT";
	private static final String SCREEN_CLOSED_VERTICAL_SELECT_PROP = "SCREEN_CLOSED_VERTICAL_SELECT";
	private static final String SCREEN_CLOSED_DOWN_SELECT_PROP = "SCREEN_CLOSED_DOWN_SELECT";

	/**
	 * Initializes an instance of <code>DeviceCommonProperties</code> with an instance of <code>Device</code>.
	 *
	 * @param device instance of <code>Device</code>
	 */
	public DeviceCommonProperties(final Device device) {
		// The device must be set before the size getters run, and the transformation must exist
		// before the three initializers, which all write into it.
		this.device = device;
		touchTransformation = new TouchTransformation(getTouchscreenSize(), getSecondaryTouchscreenSize());
		// Offsets run after rotations and screen selections after offsets. Each step fills a
		// separate map in the transformation.
		initializeRotationParams();
		initializeTouchPointModOps();
		initializeTouchScreenSelect();
	}

	/**
	 * Public, so it can be called again to reload rotations. Each call re-reads the touchscreen
	 * size and overwrites all five rotation entries.
	 */
	public void initializeRotationParams() {
		RotationType open = RotationType.R_0;
		RotationType vertical = RotationType.R_0;
		RotationType left = RotationType.R_0;
		RotationType right = RotationType.R_0;
		RotationType down = RotationType.R_0;

		// Degrees are reduced modulo 360, so 450 becomes 90. If any read or conversion throws, the
		// error is logged and that orientation and the ones after it keep R_0, while those already
		// read keep their values.
		try {
			open = RotationType.fromDegrees(device.getWaitTextRotate() % 360);
			vertical = RotationType.fromDegrees(device.getWaitTextVerticalRotate() % 360);
			left = RotationType.fromDegrees(device.getWaitTextLeftRotate() % 360);
			right = RotationType.fromDegrees(device.getWaitTextRightRotate() % 360);
			down = RotationType.fromDegrees(device.getWaitTextDownRotate() % 360);
		} catch (Exception e) {
			Log.error(e);
		}

		// Copies the freshly computed size into the rectangle the transformation already holds.
		touchTransformation.initialize(getTouchscreenSize(), open, vertical, left, right, down);
	}

	/**
	 * Registers every offset for display DP_HIGHEST only, so transform applies none of them for
	 * any other display.
	 */
	void initializeTouchPointModOps() {
		final String closedTmodValue = getProperty(TMODOFFSET_CLOSED_MAIN_PROP);

		if (closedTmodValue != null) {
			// The closed-main offset is added first, so a later orientation-specific key
			// overwrites it for that orientation. With both CLOSED_MAIN and LEFT_MAIN set,
			// CLOSED_LEFT gets the LEFT value and the other three closed orientations keep the
			// closed-main value.
			final TouchPointModOffset tmod = new TouchPointModOffset(closedTmodValue);
			touchTransformation.addPostTouchPointModOp(Orientation.CLOSED_VERTICAL, HardwareDefines.DP_HIGHEST, tmod);
			touchTransformation.addPostTouchPointModOp(Orientation.CLOSED_LEFT, HardwareDefines.DP_HIGHEST, tmod);
			touchTransformation.addPostTouchPointModOp(Orientation.CLOSED_RIGHT, HardwareDefines.DP_HIGHEST, tmod);
			touchTransformation.addPostTouchPointModOp(Orientation.CLOSED_DOWN, HardwareDefines.DP_HIGHEST, tmod);
		}

		final String verticalTmodValue = getProperty(TMODOFFSET_VERTICAL_PROP);

		if (verticalTmodValue != null) {
			final TouchPointModOffset tmod = new TouchPointModOffset(verticalTmodValue);
			touchTransformation.addPostTouchPointModOp(Orientation.CLOSED_VERTICAL, HardwareDefines.DP_HIGHEST, tmod);
		}

		final String leftTmodValue = getProperty(TMODOFFSET_LEFT_PROP);

		if (leftTmodValue != null) {
			final TouchPointModOffset tmod = new TouchPointModOffset(leftTmodValue);
			touchTransformation.addPostTouchPointModOp(Orientation.CLOSED_LEFT, HardwareDefines.DP_HIGHEST, tmod);
		}

		final String rightTmodValue = getProperty(TMODOFFSET_RIGHT_PROP);

		if (rightTmodValue != null) {
			final TouchPointModOffset tmod = new TouchPointModOffset(rightTmodValue);
			touchTransformation.addPostTouchPointModOp(Orientation.CLOSED_RIGHT, HardwareDefines.DP_HIGHEST, tmod);
		}

		final String openTmodValue = getProperty(TMODOFFSET_OPEN_PROP);

		if (openTmodValue != null) {
			final TouchPointModOffset tmod = new TouchPointModOffset(openTmodValue);
			touchTransformation.addPostTouchPointModOp(Orientation.OPEN, HardwareDefines.DP_HIGHEST, tmod);
		}

		final String downTmodValue = getProperty(TMODOFFSET_DOWN_PROP);

		if (downTmodValue != null) {
			final TouchPointModOffset tmod = new TouchPointModOffset(downTmodValue);
			touchTransformation.addPostTouchPointModOp(Orientation.CLOSED_DOWN, HardwareDefines.DP_HIGHEST, tmod);
		}
	}

	/**
	 * All parsing shares one try block. A non-integer value such as "abc" throws
	 * NumberFormatException, and every selection after it is skipped, with only a stack trace
	 * printed.
	 */
	void initializeTouchScreenSelect() {
		try {
			String selectValue = getProperty(SCREEN_OPEN_SELECT_PROP);

			if (selectValue != null) {
				int value = Integer.parseInt(selectValue);
				touchTransformation.addScreenSelect(Orientation.OPEN, value);
			}

			selectValue = getProperty(SCREEN_CLOSED_VERTICAL_SELECT_PROP);

			if (selectValue != null) {
				int value = Integer.parseInt(selectValue);
				touchTransformation.addScreenSelect(Orientation.CLOSED_VERTICAL, value);
			}

			selectValue = getProperty(SCREEN_CLOSED_LEFT_SELECT_PROP);

			if (selectValue != null) {
				int value = Integer.parseInt(selectValue);
				touchTransformation.addScreenSelect(Orientation.CLOSED_LEFT, value);
			}

			selectValue = getProperty(SCREEN_CLOSED_RIGHT_SELECT_PROP);

			if (selectValue != null) {
				int value = Integer.parseInt(selectValue);
				touchTransformation.addScreenSelect(Orientation.CLOSED_RIGHT, value);
			}

			selectValue = getProperty(SCREEN_CLOSED_DOWN_SELECT_PROP);

			if (selectValue != null) {
				int value = Integer.parseInt(selectValue);
				touchTransformation.addScreenSelect(Orientation.CLOSED_DOWN, value);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public int getDeviceID() {
		return device.getID();
	}

	/**
	 * The MCD sent with device model requests is the device's jumper position.
	 */
	public int getDeviceMCD() {
		return device.getJumperPosition();
	}

	/**
	 * True only when the hardware revision is exactly "SW". Null or any other text gives false.
	 */
	public boolean isRevisionSW() {
		String hwRev = device.getHardwareRev();
		return hwRev != null && hwRev.equals("SW");
	}

	/**
	 * Returns the value of the first property whose name matches, or null when none does. A null
	 * key throws NullPointerException because key.equals is called on it.
	 */
	public String getProperty(final String key) {
		for (final DeviceSoftwareProperty property : device.getDeviceSoftwarePropertys()) {
			if (key.equals(property.getPropertyName())) {
				return property.getPropertyValue();
			}
		}

		return null;
	}

	/**
	 * Skips properties with a null name. For duplicate names the later entry replaces the earlier
	 * one, the opposite of getProperty, which returns the first match.
	 */
	public Map<String, String> getProperties() {
		final Map<String, String> props = new HashMap<>();

		for (final DeviceSoftwareProperty property : device.getDeviceSoftwarePropertys()) {
			final String key = property.getPropertyName();
			final String value = property.getPropertyValue();

			if (key != null) {
				props.put(key, value);
			}
		}

		return props;
	}

	public Lcd getLcd() {
		return device.getLcd();
	}

	public Rectangle getScreenSize(final int displayPriority) {
		return DeviceImageUtils.getLcdImageRect(device, displayPriority);
	}

	public RotationType getRotationType(final Orientation orientation) {
		return getTouchTransformation().getRotationType(orientation);
	}

	/**
	 * A touch X1 below 1 means no touch area is configured, and the size falls back to the raw LCD
	 * image rectangle for DP_HIGHEST. Otherwise the size is the coordinate span at origin 0,0:
	 * X1=10, X2=490 gives width 480.
	 */
	public Rectangle getTouchscreenSize() {
		final DeviceType deviceType = device.getDeviceType();

		if (deviceType.getTouchX1() < 1) {
			return DeviceImageUtils.getLcdImageRectRawValues(device, HardwareDefines.DP_HIGHEST);
		}

		final int touchW = deviceType.getTouchX2() - deviceType.getTouchX1();
		final int touchH = deviceType.getTouchY2() - deviceType.getTouchY1();

		return new Rectangle(touchW, touchH);
	}

	/**
	 * Same rule as the primary size, but it uses the closed-state touch coordinates and falls back
	 * to display DP_SECOND_HIGHEST.
	 */
	public Rectangle getSecondaryTouchscreenSize() {
		final DeviceType deviceType = device.getDeviceType();

		if (deviceType.getTouchX1Closed() < 1) {
			return DeviceImageUtils.getLcdImageRectRawValues(device, HardwareDefines.DP_SECOND_HIGHEST);
		}

		final int touchW = deviceType.getTouchX2Closed() - deviceType.getTouchX1Closed();
		final int touchH = deviceType.getTouchY2Closed() - deviceType.getTouchY1Closed();

		return new Rectangle(touchW, touchH);
	}

	public boolean getIsClosedImage() {
		return device.getDeviceType().getIsClosedImage();
	}

	public int getClosedActiveState() {
		return device.getClosedActiveState();
	}

	public boolean getIsBacklight() {
		return device.getIsBacklight();
	}

	public int getBacklightActiveState() {
		return device.getBacklightActiveState();
	}

	public boolean getIsVibrate() {
		return device.getIsVibrate();
	}

	public int getVibeActiveState() {
		return device.getVibeActiveState();
	}

	public boolean getIsKeyLightDetect() {
		return device.getIsKeyLightDetect();
	}

	public int getKeylightActiveState() {
		return device.getKeylightActiveState();
	}

	public boolean getIsPowerDetect() {
		return device.getIsPowerDetect();
	}

	public boolean getIsBatteryControl() {
		return device.getIsBatteryControl();
	}

	public int getPowerDetectActiveState() {
		return device.getPowerDetectActiveState();
	}

	public boolean getIsDataCable() {
		return device.getIsDataControl();
	}

	/**
	 * The inverse of the auto-release flag: a cable set to release automatically cannot be
	 * released here.
	 */
	public boolean canReleaseDataCable() {
		return !device.getAutoRelease();
	}

	/**
	 * True when phone-power-on detection or LCD-light detection is enabled and assigned to the
	 * given comparator.
	 */
	public boolean getComparatorEnabled(final int comparator) {
		return (device.getIsPhonePowerOn() && device.getPhonePowerOnComp() == comparator) || (device.getIsLcdLightOn() && device.getLcdLightOnComp() == comparator);
	}

	public TouchTransformation getTouchTransformation() {
		return touchTransformation;
	}
}
