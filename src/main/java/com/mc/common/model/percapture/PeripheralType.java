/*
 * Maps each peripheral kind to the action types it supports, using arrays built once from
 * PeripheralActionType constants during class initialization.
 */
package com.mc.common.model.percapture;

public enum PeripheralType
{
	TOUCHSCREEN, TRACKPAD, ACCELEROMETER, BUTTONS;

	private static PeripheralActionType[] s_touchscreenActions = { PeripheralActionType.TOUCH_DOWN,
			PeripheralActionType.TOUCH_UP };
	private static PeripheralActionType[] s_trackpadActions = { PeripheralActionType.MOVE_UP,
			PeripheralActionType.MOVE_DOWN, PeripheralActionType.MOVE_LEFT, PeripheralActionType.MOVE_RIGHT,
			PeripheralActionType.MOVE_PRESS, PeripheralActionType.MOVE_RELEASE };
	private static PeripheralActionType[] s_accelerometerActions = { PeripheralActionType.TURN_OPEN,
			PeripheralActionType.TURN_VERTICAL, PeripheralActionType.TURN_LEFT, PeripheralActionType.TURN_RIGHT };
	/**
	 * Holds one press and one release per button, so its length is twice BUTTON_COUNT, 64 by
	 * default.
	 */
	private static PeripheralActionType[] s_buttonsActions = new PeripheralActionType[2 * PeripheralActionType.BUTTON_COUNT];
	static
	{
		// tricky setup because BUTTON_PRESS and BUTTON_RELEASE are indexed arrays
		for (int i = 0; i < PeripheralActionType.BUTTON_COUNT; i++)
		{
			// Press and release alternate, so the press for button 3 lands at index 6 and its
			// release at index 7.
			s_buttonsActions[2 * i] = PeripheralActionType.BUTTON_PRESS[i];
			s_buttonsActions[2 * i + 1] = PeripheralActionType.BUTTON_RELEASE[i];
		}
	}

	/**
	 * Returns the shared static array itself, so changes a caller makes to it are seen by every
	 * later call; a null argument makes the switch throw NullPointerException.
	 */
	public static PeripheralActionType[] getSupportedActionTypes(PeripheralType peripheralType)
	{
		switch (peripheralType)
		{
		case TOUCHSCREEN:
			return s_touchscreenActions;
		case TRACKPAD:
			return s_trackpadActions;
		case ACCELEROMETER:
			return s_accelerometerActions;
		case BUTTONS:
			return s_buttonsActions;
		default:
			throw new RuntimeException("Programming error: unknown peripheral type: " + peripheralType);
		}
	}
}
