/*
 * Fixed settings for the JSpeex encoder: mode, quality, frames per packet and per Ogg page, and
 * voice activity detection.
 */
package com.mc.common.audio.jspeex;

public class JSpeexConstants
{
	//--------------------------------------------------------------------
    // data members
    //--------------------------------------------------------------------
	// JSPEEX ACM
	public static final int s_JSPEEX_ENCODER_MODE = 2;
    public static final int s_JSPEEX_QUALITY = 10;
    public static final int s_JSPEEX_FRAMES_PER_PACKET = 1;
    public static final int s_JSPEEX_FRAMES_PER_OGG_PAGE = 1;
    public static final boolean s_JSPEEX_VOICE_ACTIVITY_DETECTION = true;
    
    /**
     * 639 is one less than the JSpeex device frame size of 640 in AudioConstants.
     */
    public static final int s_JSPEEX_HALF_BUFFER_SIZE_MINUS = 639;
}
