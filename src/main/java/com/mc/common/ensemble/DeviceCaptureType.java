package com.mc.common.ensemble;

/**
 * represents all the possible types of capture we may perform.
 *
 */
public enum DeviceCaptureType
{
	/**
	 * Reordering these constants changes their ordinal() and compareTo results.
	 */
	IMAGE,           //static image
	IMAGE_SEQUENCE,  //a series of image frames
	VIDEO,            //streamed video, may be no audio
	AUDIO            //just audio capture

}
