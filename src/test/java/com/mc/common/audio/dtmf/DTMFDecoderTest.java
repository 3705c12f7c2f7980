/*
 * Checks that DTMFDecoder recovers the digit string from audio made by DTMFGenerator, including
 * repeated digits, the last digit of a sequence and a burst too short to count. The last test
 * calls the detectTones overload that takes explicit tuning arguments.
 */
package com.mc.common.audio.dtmf;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class DTMFDecoderTest
{
	@Test
	public void generatedTonesDecodeToTheSameDigits()
	{
		// "55" checks that the same key pressed twice comes back as two digits.
		String digits = "1559*0#D";
		byte[] audio = new DTMFGenerator(8000, 40, DTMFGenerator.DEFAULT_SAMPLE_RATE, 40).generateTone(digits);

		assertEquals(digits, DTMFDecoder.detectTones(audio).getTones());
	}

	@Test
	public void lastToneAtMinimumTimingDecodesToItsOwnDigit()
	{
		DTMFGenerator generator = new DTMFGenerator(8000, 40, DTMFGenerator.DEFAULT_SAMPLE_RATE, 40);
		// Both strings must come back whole, with the final tone decoded as its own digit.
		for (String digits : new String[] { "4B5C6", "01" }) {
			assertEquals(digits, DTMFDecoder.detectTones(generator.generateTone(digits)).getTones());
		}
	}

	@Test
	public void burstShorterThanMinimumToneIsNotDecoded()
	{
		// 16 ms of the key '5' (below the decoder's minimum of Nt = 6 frames) inside 300 ms of
		// silence.
		byte[] tone = new DTMFGenerator(8000, 40, DTMFGenerator.DEFAULT_SAMPLE_RATE, 40).generateTone("5");
		// 2400 16-bit samples, all zero. 128 of the tone's samples are copied in 800 samples from
		// the start, so the copies use byte offsets of twice the sample counts.
		byte[] audio = new byte[2 * 2400];
		System.arraycopy(tone, 0, audio, 2 * 800, 2 * 128);

		// Nothing may be decoded from the burst, so the result is the empty string.
		assertEquals("", DTMFDecoder.detectTones(audio).getTones());
	}

	@Test
	public void generatedTonesDecodeWithFrequencyFiltering()
	{
		String digits = "1559*0#D";
		byte[] audio = new DTMFGenerator(8000, 40, DTMFGenerator.DEFAULT_SAMPLE_RATE, 40).generateTone(digits);

		assertEquals(digits, DTMFDecoder.detectTones(audio, 32, 256, 5, 2, 4096, 5, 6, Math.pow(10, 0.15), 0.015,
				true, false).getTones());
	}
}
