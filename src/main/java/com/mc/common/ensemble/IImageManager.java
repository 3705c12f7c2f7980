/*
 * Declares an image source offering image listeners, registration of out-of-band FrameData, the
 * visible image, detection flags, the current frame index with or without a timeout, and an
 * interruptible wait for video.
 */
package com.mc.common.ensemble;

import com.mc.common.event.callback.IImageEvent;

public interface IImageManager
{
	public void addImageListener(final IImageEvent imageListener);
	public void removeImageListener(final IImageEvent imageListener);

	public void addOutOfBandListener(final FrameData outOfBandInfo);
	public void removeOutOfBandListener(final FrameData outOfBandInfo);

	public ImageWrapper getVisibleImage();

	public void setDetectFlags(final boolean backlightOn,
							   final boolean vibrateOn,
							   final boolean keylightOn,
							   final boolean powerDetectOn);

	public int getCurrentFrameIndex();
	public int getCurrentFrameIndex(final int timeout);

	public void waitForVideo() throws InterruptedException;
}
