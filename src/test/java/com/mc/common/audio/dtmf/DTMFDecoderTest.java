package com.mc.common.audio.dtmf;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class DTMFDecoderTest
{
	@Test
	public void generatedTonesDecodeToTheSameDigits()
	{
		String digits = "1559*0#D";
		byte[] audio = new DTMFGenerator(8000, 40, DTMFGenerator.DEFAULT_SAMPLE_RATE, 40).generateTone(digits);

		assertEquals(digits, DTMFDecoder.detectTones(audio).getTones());
	}

	@Test
	public void lastToneAtMinimumTimingDecodesToItsOwnDigit()
	{
		DTMFGenerator generator = new DTMFGenerator(8000, 40, DTMFGenerator.DEFAULT_SAMPLE_RATE, 40);
		for (String digits : new String[] { "4B5C6", "01" }) {
			assertEquals(digits, DTMFDecoder.detectTones(generator.generateTone(digits)).getTones());
		}
	}
}
