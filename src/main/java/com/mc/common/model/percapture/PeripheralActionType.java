/*
 * Defines the fixed set of peripheral action codes as shared constants and registers each one in a
 * static list as it is created, so fromCode can look it up by its text. Twelve named touch, move
 * and turn actions come first, then a press and a release action for each of BUTTON_COUNT buttons,
 * all built during class initialization in declaration order. Equality and hashing go by the code
 * text alone.
 */
package com.mc.common.model.percapture;

import java.util.ArrayList;
import java.util.Collection;

public class PeripheralActionType
{
	// must be initialized before any createAction() call below
	private static Collection<PeripheralActionType> s_trackedPeripheralActions = new ArrayList<PeripheralActionType>();

	// streamed/continuous peripherals
	public static final PeripheralActionType TOUCH_DOWN = createAction("touch_down");
	public static final PeripheralActionType TOUCH_UP = createAction("touch_up");
	public static final PeripheralActionType MOVE_UP = createAction("move_up");
	public static final PeripheralActionType MOVE_DOWN = createAction("move_down");
	public static final PeripheralActionType MOVE_LEFT = createAction("move_left");
	public static final PeripheralActionType MOVE_RIGHT = createAction("move_right");
	public static final PeripheralActionType MOVE_PRESS = createAction("move_press");
	public static final PeripheralActionType MOVE_RELEASE = createAction("move_release");
	public static final PeripheralActionType TURN_VERTICAL = createAction("turn_vertical");
	public static final PeripheralActionType TURN_LEFT = createAction("turn_left");
	public static final PeripheralActionType TURN_RIGHT = createAction("turn_right");
	public static final PeripheralActionType TURN_OPEN = createAction("turn_open");
	
	// buttons peripheral
	public static final PeripheralActionType[] BUTTON_PRESS;
	public static final PeripheralActionType[] BUTTON_RELEASE;
	/**
	 * Must stay above the static block: as a non-final field it is still 0 until this initializer
	 * runs, and the arrays are sized from it only once.
	 */
	public static int BUTTON_COUNT = 32;
	static {
		BUTTON_PRESS = new PeripheralActionType[BUTTON_COUNT];
		BUTTON_RELEASE = new PeripheralActionType[BUTTON_COUNT];
		for (int i = 0; i < BUTTON_COUNT; i++)
        {
		    // Codes run from button_press_0 and button_release_0 up to index BUTTON_COUNT - 1,
		    // which is 31 by default.
		    BUTTON_PRESS[i] = createAction("button_press_" + i);
		    BUTTON_RELEASE[i] = createAction("button_release_" + i);
        }
	}

	private final String m_actionCode;

	/**
	 * ensure that peripheral action types are unique to their action code
	 * 
	 * @param code
	 *            unique text identifying this peripheral action type
	 */
	private PeripheralActionType(String code) {
		if (code == null)
		{
			throw new IllegalArgumentException("No code specified");
		}
		m_actionCode = code;
	}
	
	public String getCode() {
		return m_actionCode;
	}
	
	@Override
	public int hashCode() {
		return m_actionCode.hashCode();
	}
	
	@Override
	public boolean equals(Object obj) {
		if (obj instanceof PeripheralActionType) {
			return this.m_actionCode.equals(((PeripheralActionType) obj).m_actionCode);
		}
		return false;
	}
	
	@Override
	public String toString() {
		return this.getCode();
	}
	
	/**
	 * Scans the registry in creation order and returns the first action whose code matches, or
	 * null when none does.
	 */
	public PeripheralActionType fromCode(String code) {
		for (PeripheralActionType action : s_trackedPeripheralActions) {
			if (action.getCode().equals(code)) return action;
		}
		return null;
	}
	
	/**
	 * The private constructor is only reached through here, so every constant also ends up in the
	 * registry.
	 */
	private static PeripheralActionType createAction(String code) {
		PeripheralActionType newAction = new PeripheralActionType(code);
		s_trackedPeripheralActions.add(newAction);
		return newAction;
	}
}
