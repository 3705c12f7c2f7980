package com.mc.common.event.callback;

import java.awt.Rectangle;

/** Mouse and region selection events from the phone panel */
public interface IPhoneRegionEvent extends ICallEvent {

	/** 
	 * Event that signals that a region has been selected in the phone panel.
	 */
	public void eventPhoneSetRegion(Rectangle r);
	
	/**
	 * This event gets fired when the main mouse in the phone panel is pressed. Can be
	 * either for region selection or color selection.
	 */
	public void eventPhoneMouseDown();
	
	/**
	 * This event gets fired when the main mouse is released in the phone panel.
	 */
	public void eventPhoneMouseUp();
	
	/**
	 * This event gets fired when the main mouse in the phone panel is dragged.
	 */
	public void eventPhoneMouseIsDragged();
}
