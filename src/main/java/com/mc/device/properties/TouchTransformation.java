/*
 * Maps a touch point for a given orientation and display. It takes the screen rectangle selected
 * for the orientation and applies that orientation's rotation. It then applies any offset
 * operation registered for the orientation and display pair. Rotations, screen selections and
 * operations live in three maps filled by DeviceCommonProperties before use. R_90 is handled by
 * transform270 and R_270 by transform90.
 */
package com.mc.device.properties;

import com.mc.common.device_bridge.HardwareDefines;
import com.mc.common.device_bridge.Orientation;
import com.mc.common.device_bridge.RotationType;
import com.mc.common.device_bridge.TouchPointModOp;

import java.awt.Point;
import java.awt.Rectangle;
import java.util.HashMap;
import java.util.Map;

/**
 * Manages screen rotation for each device orientation.
 */
public class TouchTransformation {
	/**
	 * initialize overwrites the bounds of this object, so the rectangle passed to the constructor
	 * is changed in place.
	 */
	private final Rectangle screenSize;
	/**
	 * Null when the rotation constructor is used. Selecting the secondary screen then yields a
	 * null size, and transform skips rotation.
	 */
	private final Rectangle secondaryScreenSize;
	private final Map<Orientation, RotationType> rotation = new HashMap<>();
	/**
	 * Keyed by orientation name plus "_" plus display, such as "CLOSED_LEFT_" followed by the
	 * display number, so there is one operation per pair.
	 */
	private final Map<String, TouchPointModOp> postRotateOp = new HashMap<>();

	/* Screen size to use (50 or 100%) */
	private Map<Orientation, Integer> screenSizeSelect = new HashMap<>();

	public TouchTransformation(final Rectangle nativeScreenSize, final Rectangle nativeSimulScreenSize) {
		screenSize = nativeScreenSize;
		secondaryScreenSize = nativeSimulScreenSize;
	}

	/**
	 * Has no secondary screen.
	 */
	public TouchTransformation(final Rectangle nativeScreenSize,
	                           final RotationType openRotation,
	                           final RotationType verticalRotation,
	                           final RotationType leftRotation,
	                           final RotationType rightRotation,
	                           final RotationType downRotation) {
		screenSize = nativeScreenSize;
		secondaryScreenSize = null;
		initialize(nativeScreenSize, openRotation, verticalRotation, leftRotation, rightRotation, downRotation);
	}

	public void initialize(final Rectangle nativeScreenSize,
	                       final RotationType openRotation,
	                       final RotationType verticalRotation,
	                       final RotationType leftRotation,
	                       final RotationType rightRotation,
	                       final RotationType downRotation) {
		// Requires a non-null screen size from the constructor, otherwise setBounds throws
		// NullPointerException.
		screenSize.setBounds(nativeScreenSize);
		rotation.put(Orientation.OPEN, openRotation);
		rotation.put(Orientation.CLOSED_VERTICAL, verticalRotation);
		rotation.put(Orientation.CLOSED_LEFT, leftRotation);
		rotation.put(Orientation.CLOSED_RIGHT, rightRotation);
		rotation.put(Orientation.CLOSED_DOWN, downRotation);
	}

	/**
	 * Maps (x, y) to (width - y - 1, x). With width 480, (10, 20) becomes (459, 10).
	 */
	private Point transform90(int x, int y, final Rectangle screenSize) {
		y = screenSize.width - y - 1;
		final int temp = y;
		y = x;
		x = temp;

		return new Point(x, y);
	}

	/**
	 * Maps (x, y) to (width - x - 1, height - y - 1). With a 480x800 screen, (10, 20) becomes
	 * (469, 779).
	 */
	private Point transform180(int x, int y, final Rectangle screenSize) {
		x = screenSize.width - x - 1;
		y = screenSize.height - y - 1;

		return new Point(x, y);
	}

	/**
	 * Maps (x, y) to (y, height - x - 1). With height 800, (10, 20) becomes (20, 789).
	 */
	private Point transform270(int x, int y, final Rectangle screenSize) {
		final int temp = y;
		y = screenSize.height - x - 1;
		x = temp;

		return new Point(x, y);
	}

	public RotationType getRotationType(final Orientation orientation) {
		return rotation.get(orientation);
	}

	/**
	 * The point passes through unchanged when there is no rotation, the rotation is R_0, or the
	 * size is null. The post operation is applied in every case.
	 */
	public Point transform(final int x, final int y, final Orientation orientation, final int display) {
		Point point = new Point(x, y);
		final RotationType currentRotation = rotation.get(orientation);
		final Rectangle screenSize = getScreenSize(display, orientation);

		if (currentRotation != null && screenSize != null) {
			switch (currentRotation) {
				case R_90:
					point = transform270(x, y, screenSize);
					break;
				case R_180:
					point = transform180(x, y, screenSize);
					break;
				case R_270:
					point = transform90(x, y, screenSize);
					break;
				default:
					break;
			}
		}

		return postRotateOp(point, orientation, display);
	}

	/**
	 * Adds {@link TouchPointModOp} to the end of a transformation.
	 *
	 * @param orientation device orientation when op should be applied
	 * @param display display the op applies to
	 * @param op touch point modification operation
	 */
	public void addPostTouchPointModOp(final Orientation orientation, final int display, final TouchPointModOp op) {
		// Registering again for the same orientation and display replaces the earlier operation.
		postRotateOp.put(formTouchPointOpID(orientation, display), op);
	}

	private Point postRotateOp(final Point p, final Orientation orientation, final int display) {
		final String opID = formTouchPointOpID(orientation, display);
		final TouchPointModOp op = postRotateOp.get(opID);

		if (op != null) {
			return op.modify(p);
		}

		return p;
	}

	private String formTouchPointOpID(final Orientation o, final int display) {
		return new String(o.name() + "_" + display);
	}

	/**
	 * Returns the secondary rectangle only when the selection registered for the orientation
	 * equals DP_SECOND_HIGHEST. With no selection or any other value, it returns the primary
	 * rectangle.
	 */
	public final Rectangle getScreenSize(final int display, final Orientation orientation) {
		Rectangle screenSize = this.screenSize;
		final Integer screenSelect = screenSizeSelect.get(orientation);

		if (screenSelect != null && screenSelect == HardwareDefines.DP_SECOND_HIGHEST) {
			screenSize = secondaryScreenSize;
		}

		return screenSize;
	}

	/**
	 * A later call for the same orientation replaces the earlier selection.
	 */
	public void addScreenSelect(final Orientation orientation, final int display) {
		screenSizeSelect.put(orientation, display);
	}
}
