/*
 * Checks that Compression round-trips byte arrays and turns PNG bytes into a JPEG.
 * Well-compressible text and random noise each go through compress and both decompress forms. The
 * PNG source comes from ImageUtilTest.picture, and its helper compares the JPEG with that picture.
 */
package com.mc.common;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.Random;

import javax.imageio.ImageIO;

import org.junit.Test;

public class CompressionTest
{
	@Test
	public void compressedDataDecompressesToTheSameBytes()
	{
		byte[] text = new byte[20000];
		for (int i = 0; i < text.length; i++)
		{
			// i % 29 cycles through the 29-character phrase, so 20000 bytes repeat the same text
			// over and over.
			text[i] = (byte) "compression of repeated text ".charAt(i % 29);
		}
		// Random bytes deflate to more than their own length, so more output buffers are needed.
		byte[] noise = new byte[5000];
		// The fixed seed makes the noise the same on every run.
		new Random(7).nextBytes(noise);

		for (byte[] data : new byte[][] {text, noise})
		{
			byte[] compressed = Compression.compress(data);
			assertArrayEquals(data, Compression.decompress(compressed));
			// Decompression must give the same bytes whether or not the expected length is passed
			// in.
			assertArrayEquals(data, Compression.decompress(compressed, data.length));
		}
		// The repeated text must shrink to under a tenth of its size, that is below 2000 bytes.
		assertTrue(Compression.compress(text).length < text.length / 10);
	}

	@Test
	public void pngConvertsToAJpegOfTheSamePicture() throws Exception
	{
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		ImageIO.write(ImageUtilTest.picture(), "png", png);

		byte[] jpeg = Compression.convertToJPEG(png.toByteArray());

		// A JPEG starts with its start-of-image marker.
		assertArrayEquals(new byte[] {(byte) 0xFF, (byte) 0xD8}, new byte[] {jpeg[0], jpeg[1]});
		// Tolerance 3 allows JPEG's small colour losses while still catching a wrong picture.
		ImageUtilTest.assertSamePicture(ImageUtilTest.picture(), ImageIO.read(new ByteArrayInputStream(jpeg)), 3);
	}
}
