/*
 * Tests AudioUtil on a generated tone: conversion of a u-law stereo WAV file to the local PCM
 * format, a Speex round trip, an upload whose audio data cannot be stored, and the trailing ramp
 * on a buffer of odd length. The tone is checked by counting zero crossings, because a 500 Hz sine
 * crosses zero 1000 times a second at any sample rate.
 */
package com.mc.common.audio.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import javax.sound.sampled.AudioFileFormat;
import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.DataLine;

import com.mc.obmodel.AudioHeader;
import com.mc.obmodel.DataAccess;
import com.mc.obmodel.DataObject;
import com.mc.obmodel.DataTransaction;
import com.mc.obmodel.Device;
import com.mc.obmodel.PlayAudioData;

import org.apache.log4j.lf5.util.StreamUtils;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class AudioUtilTest
{
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/** Zero crossings a second of 16-bit little-endian mono PCM. */
	private static double crossingsPerSecond(byte[] pcm, int from, int to, float sampleRate)
	{
		ByteBuffer samples = ByteBuffer.wrap(pcm).order(ByteOrder.LITTLE_ENDIAN);
		int crossings = 0;
		// Starting at from + 1 lets each sample be compared with the one before it; samples are
		// 16-bit, so sample i starts at byte 2 * i.
		for (int i = from + 1; i < to; i++)
		{
			if ((samples.getShort(2 * (i - 1)) < 0) != (samples.getShort(2 * i) < 0))
			{
				crossings++;
			}
		}
		// Crossings are scaled to a second by the sample rate over the span, so 1000 crossings
		// over 7812 samples give 1000 per second.
		return crossings * sampleRate / (to - from);
	}

	/** A 2 s, 8000 Hz stereo u-law WAV file of a 500 Hz tone. */
	private File toneFile() throws Exception
	{
		int frames = 16000;
		ByteBuffer pcm = ByteBuffer.allocate(frames * 4).order(ByteOrder.LITTLE_ENDIAN);
		for (int i = 0; i < frames; i++)
		{
			// An amplitude of 8000 stays well inside the 16-bit range; at 8000 samples a second,
			// one 500 Hz cycle takes 16 samples.
			short sample = (short) (8000 * Math.sin(2 * Math.PI * 500 * i / 8000.0));
			// The same sample goes to both channels, so left and right are equal in every frame.
			pcm.putShort(sample).putShort(sample);
		}
		AudioInputStream stereo = new AudioInputStream(new ByteArrayInputStream(pcm.array()), new AudioFormat(8000, 16, 2, true, false), frames);
		File file = tmp.newFile("tone.wav");
		// The 16-bit PCM is encoded to u-law before writing, so convertAudioFile has to decode the
		// file, not just copy it.
		AudioSystem.write(AudioSystem.getAudioInputStream(AudioFormat.Encoding.ULAW, stereo), AudioFileFormat.Type.WAVE, file);
		return file;
	}

	@Test
	public void audioFileConvertsToLocalPcmThatSpeexEncodesAndDecodes() throws Exception
	{
		AudioInputStream converted = AudioUtil.convertAudioFile(toneFile());

		AudioFormat format = converted.getFormat();
		// Comparing the toString forms checks rate 7812, 16 bits, mono, signed and little-endian
		// in one assertion.
		assertEquals(new AudioFormat(7812, 16, 1, true, false).toString(), format.toString());
		// Playback picks its mixers for this format.
		assertTrue(((DataLine.Info) AudioUtil.SOURCE_LINE_INFO).isFormatSupported(format));
		byte[] pcm = StreamUtils.getBytes(converted);
		// Two bytes per sample; two seconds at 7812 Hz are about 15624 samples, within 100.
		assertEquals(2 * 7812, pcm.length / 2, 100);
		// pcm.length / 2 is the sample count, so the whole converted signal is measured.
		assertEquals(1000, crossingsPerSecond(pcm, 0, pcm.length / 2, 7812), 20);

		byte[] decoded = AudioUtil.speexDecode(AudioUtil.speexEncode(pcm));

		// Decoding may add samples but must not lose any.
		assertTrue(decoded.length >= pcm.length);
		// The span from sample 1000 to 14000 leaves out the start and the tail, so only the middle
		// of the decoded tone is counted.
		assertEquals(1000, crossingsPerSecond(decoded, 1000, 14000, 7812), 20);
	}

	/** Stands in for the server: a commit gives the header its ID, but the audio data cannot be saved. */
	private static class AudioDataNotSaved extends DataAccess
	{
		/**
		 * The first AudioHeader tracked; commit gives it ID 42, as a stored header would get.
		 */
		AudioHeader header;
		int rollbacks;

		@Override
		public int trackTempObject(DataObject dataObject)
		{
			// Every PlayAudioData is refused at tracking, so the audio itself is never stored.
			if (dataObject instanceof PlayAudioData)
			{
				throw new IllegalStateException("no room for the audio data");
			}
			if (header == null && dataObject instanceof AudioHeader)
			{
				header = (AudioHeader) dataObject;
			}
			return super.trackTempObject(dataObject);
		}

		@Override
		public DataTransaction[] commit()
		{
			header.setID(42);
			return null;
		}

		@Override
		public void rollback()
		{
			// Counted so the test can see how many times the failed upload rolled back.
			rollbacks++;
		}
	}

	@Test
	public void uploadThatCannotSaveTheAudioDataFails() throws Exception
	{
		AudioDataNotSaved dataAccess = new AudioDataNotSaved();
		try
		{
			// The refused audio data must make uploadAudio throw an IOException rather than return
			// as if it had succeeded.
			AudioUtil.uploadAudio(toneFile(), dataAccess, new Device(dataAccess, false));
			fail("upload reported success");
		}
		catch (IOException expected)
		{
			// Exactly one rollback: the work is undone once, not skipped and not repeated.
			assertEquals(1, dataAccess.rollbacks);
		}
	}

	@Test
	public void trailingRampOverAnOddLengthStaysInsideTheBuffer()
	{
		// Two whole samples and a lone last byte; the ramp from sample 1 covers sample 1 only.
		byte[] audio = new byte[] { 0, 0, 100, 0, 0 };

		// Length 5 is the byte count and 1 is the sample where the ramp starts; the call must
		// return without an index error and leave every byte as it was.
		AudioUtil.zeroPointBufferTrailing16bitPCM(audio, audio.length, 1);

		assertArrayEquals(new byte[] { 0, 0, 100, 0, 0 }, audio);
	}
}
