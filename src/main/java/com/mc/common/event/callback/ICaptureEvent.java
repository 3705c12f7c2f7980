package com.mc.common.event.callback;

import com.mc.common.ensemble.CaptureBuffer;
import com.mc.common.ensemble.CaptureWire;

import java.awt.Color;

/** This event can cause screenshots and video to be available */
public interface ICaptureEvent extends ICallEvent {

    /**
     * A new capture grid is available
     * 
     * @param buf the capture buffer for the current buffer
     * @param encGridData the encoded grid data
     */
    public void eventGridAvailable(CaptureBuffer buf, byte[] encGridData);


    /**
     * Gives an unencoded line as part of a screenshot or video frame.
     * 
     * @param wire The wire it came in on
     * @param lineno The line number in the image
     * @param length the length of the data that follows
     * @param line The data for the line (unencoded)
     * @param foot The color associated with the line
     */
    public void eventLineAvailable(CaptureWire wire, int lineno, int length, byte[] line, Color foot);

    /**
     * This is used to notify the callee to use their captured images
     */
    public void eventImageComplete();

	/**
	 * This is used to signal a delayed screenshot capture
	 */
    public void eventDelayFireCapture();

}
