package com.mc.common.audio.util;

/**
 * Byte-order-specific 16-bit PCM helpers. AudioUtil picks one implementation from
 * AudioConstants.s_bigEndian.
 */
public interface AudioUtilDelegate
{
	public int detectPeak16BitPCM(final byte[] audioBuffer, int length);

	/**
	 * AudioUtil passes its noise floor as silenceThreshold.
	 */
	public boolean detectSilence16BitPCM(final byte[] audioBuffer, int length, int silenceThreshold);

	public void dumpAudioBuffer2String16BitPCM(final byte[] audioBuffer, String filename, boolean append);

	public void printMaxMinSamples16BitPCM(final byte[] audioBuffer);

	public void printAudioBuffer16BitPCM(final byte[] audioBuffer);

	/**
	 * Leading counterpart of zeroPointBufferTrailing16bitPCM.
	 */
	public void zeroPointBufferLeading16bitPCM(byte[] audioBuffer, int frameLocation);

	/**
	 * Takes a buffer of 16 bit pcm audio and zeros points at the end of the buffer
	 * until it hits the frame location
	 * @param audioBuffer - the buffer to zero
	 * @param length - the length of the buffer
	 * @param frameLocation - the number of points to zero
	 */
	public void zeroPointBufferTrailing16bitPCM(byte[] audioBuffer, int length, int frameLocation);
}
