package com.mc.common.event.callback;

import java.awt.Rectangle;

/**
 * Region and colour notifications from the phone panel; colours are passed as plain int values.
 */
public interface IPhoneMouseEvent extends ICallEvent {

	/**
	 * Captures new device border details
	 */
	public void eventSetVisibleRegion(Rectangle rect);

	/**
	 * Captures new hovering device screen color
	 */
	public void eventHoverColor(final int color);

	/**
	 * Captures new device screen color
	 */
	public void eventSetColor(final int color);
}
