/*
 * Holds fixed audio parameters for two streaming modes, and a static initialiser copies one mode's
 * format, buffer sizes and byte order into the shared non-final fields. STREAM_TYPE is declared
 * before the static block, so it is already PCM when the block runs and the PCM set is chosen;
 * reassigning it later does not recompute the derived fields.
 */
package com.mc.common.audio;

import javax.sound.sampled.AudioFormat;

public class AudioConstants
{
	//--------------------------------------------------------------------
    // enums
    //--------------------------------------------------------------------  
    public enum AudioStreaming 
    {
    	PCM,
    	JSPEEX
    }
    //--------------------------------------------------------------------
    // data members
    //--------------------------------------------------------------------
    private static final AudioFormat s_AUDIO_FORMAT_PCM = new AudioFormat(7812, 16, 1, true, true);
    private static final AudioFormat s_AUDIO_FORMAT_JSPEEX = new AudioFormat(7812, 16, 1, true, false);
    public static AudioFormat s_AUDIO_FORMAT;
    
    public static final int s_AUDIO_HEADER_SIZE_DEVICE = 12;
    public static final int s_AUDIO_BUF_SIZE_DEVICE_PCM = 1600;
    /**
     * This is half the byte size because each 16-bit sample takes two bytes: 1600 / 2 = 800
     * frames, about 102 ms at 7812 Hz.
     */
    public static final int s_AUDIO_BUF_FRAMESIZE_DEVICE_PCM = 800;
    public static final int s_AUDIO_BUFFER_TIME_MS_PCM = 100;
    
    public static final int s_AUDIO_BUF_SIZE_DEVICE_JSPEEX = 1280;
    /**
     * 1280 / 2 = 640 frames, about 82 ms at 7812 Hz.
     */
    public static final int s_AUDIO_BUF_FRAMESIZE_DEVICE_JSPEEX = 640;
    public static final int s_AUDIO_BUFFER_TIME_MS_JSPEEX = 80;
    public static int s_AUDIO_BUF_SIZE_DEVICE;
    public static int s_AUDIO_BUF_FRAMESIZE_DEVICE;
    public static int s_AUDIO_BUFFER_TIME_MS;
    
    public static final int s_AUDIO_BUF_SIZE_RECORD = 1280;
    public static final int s_AUDIO_BUF_FRAMESIZE_RECORD = s_AUDIO_BUF_SIZE_RECORD / 2;

    public static final int s_AUDIO_DEFAULT_OUTPUT_NOISEFLOOR = 1000;
    public static AudioStreaming STREAM_TYPE = AudioStreaming.PCM;
    public static boolean s_bigEndian;
    
    //--------------------------------------------------------------------
    // methods
    //--------------------------------------------------------------------
	static
	{
		if (STREAM_TYPE == AudioStreaming.JSPEEX)
		{
			s_AUDIO_FORMAT = s_AUDIO_FORMAT_JSPEEX;
			s_AUDIO_BUF_SIZE_DEVICE = s_AUDIO_BUF_SIZE_DEVICE_JSPEEX;
			s_AUDIO_BUF_FRAMESIZE_DEVICE = s_AUDIO_BUF_FRAMESIZE_DEVICE_JSPEEX;
			s_AUDIO_BUFFER_TIME_MS = s_AUDIO_BUFFER_TIME_MS_JSPEEX;
			s_bigEndian = false;
		}
		else
		{
			s_AUDIO_FORMAT = s_AUDIO_FORMAT_PCM;
			s_AUDIO_BUF_SIZE_DEVICE = s_AUDIO_BUF_SIZE_DEVICE_PCM;
			s_AUDIO_BUF_FRAMESIZE_DEVICE = s_AUDIO_BUF_FRAMESIZE_DEVICE_PCM;
			s_AUDIO_BUFFER_TIME_MS = s_AUDIO_BUFFER_TIME_MS_PCM;
			s_bigEndian = true;
		}
	}
}
