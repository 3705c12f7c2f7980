package com.mc.common.event.callback;

import com.mc.common.ensemble.ImageWrapper;

/** This event delivers images to the application. */
public interface IImageEvent extends ICallEvent {

    /** 
     * allows the application to write images from Image Processor as they
     * became available.
     */
    public void eventImageData(ImageWrapper wrapper, boolean last);
    
    /** 
     * tells the application to remove the last image from the screen
     */
    public void eventClearImage();
    
	/**
	 * Unlike the other methods here, this returns a value that the sender can query.
	 */
	public boolean isVirtualImageListener();
}
