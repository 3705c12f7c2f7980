/*
 * Declares the operations for sending input to a device: text converted to PressKeys, characters
 * and strings, separate down and up halves, and fast keys. It also covers touch and right-touch
 * presses at points, swipes between two points, and key events given by a mask and orientation.
 * Overloads taking a screenType extend the ones without it.
 */
package com.mc.common.ensemble;

import com.mc.common.device_bridge.Orientation;
import com.mc.netobjects.PressKeys;

import java.awt.Point;

public interface KeyManager
{
	boolean maskMapsToPowerKey(int mask, Orientation orientation);

	String maskToVKey(int mask, Orientation orientation);

	String maskToVkeyForUI(int mask, Orientation orientation);

	PressKeys getPressKeys(String text);

	void sendKeyboard(char keyChar);

	void sendKeyboard(String str);

	void sendKeyboardDown(String str);

	void sendKeyboardUp(String str);

	void sendKeyboardDown(String str, int holdTime, int delayTime);

	void sendSingleKeyRelease(String str);

	void sendFastKey(String str);

	void sendTouchUp();
	void sendTouchUp(int x, int y);
	void sendTouchUp(int x, int y, int screenType);
	void sendTouchDown(int x, int y, boolean percentageOfWidth);
	void sendTouchDown(int x, int y, boolean percentageOfWidth, int screenType);
	void sendRTouchDown(int x, int y, boolean percentageOfWidth);
	void sendRTouchDown(int x, int y, boolean percentageOfWidth, int screenType);
	void sendRTouchUp(int x, int y);

	void sendSwipe(Point first, Point last, long holdTime, int step, boolean swipeByNumSteps);
	void sendSwipe(Point first, Point last, long holdTime, int step, boolean swipeByNumSteps, int screenType);
	void sendKeyDownFromMask(int mask, Orientation orientation);
	void sendKeyDownAndUpFromMask(int mask, Orientation orientation);

	void sendKeyUpFromMask(int mask, int cycle, Orientation screenOrientation);
}
