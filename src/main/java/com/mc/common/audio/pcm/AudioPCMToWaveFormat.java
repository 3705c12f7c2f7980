package com.mc.common.audio.pcm;

/**
 * The Enum AudioPCMToWaveFormat is used to set the format for the PCM to Wave file conversion
 * if LittleEndien then the Output Layout will be 1234
 * else it will be 4321 (BigEndien).
 */
public enum AudioPCMToWaveFormat 
{
	/**
	 * Declaration order fixes ordinal(): LittleEndien is 0 and BigEndien is 1.
	 */
	LittleEndien,
	BigEndien
}
