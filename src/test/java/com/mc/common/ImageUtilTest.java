/*
 * Checks that ImageUtil writes images that ImageIO reads back as the same picture, and that its
 * half-turn rotation of a pixel grid reverses both rows and columns. picture() builds a
 * four-colour 64x64 image, and assertSamePicture compares two images by the mean difference per
 * colour channel. With that measure, the lossless PNG paths can ask for zero and the lossy JPEG
 * path for a small tolerance.
 */
package com.mc.common;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.File;

import javax.imageio.ImageIO;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ImageUtilTest
{
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/** Four 32 px squares of flat colour, so JPEG keeps them close. */
	static BufferedImage picture()
	{
		BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
		Graphics2D g = image.createGraphics();
		Color[] colors = {new Color(200, 30, 40), new Color(20, 160, 60), new Color(30, 40, 190), new Color(230, 220, 90)};
		for (int i = 0; i < 4; i++)
		{
			g.setColor(colors[i]);
			// i % 2 picks the column and i / 2 the row, so i = 0..3 fills the squares at (0,0),
			// (32,0), (0,32) and (32,32).
			g.fillRect(i % 2 * 32, i / 2 * 32, 32, 32);
		}
		g.dispose();
		return image;
	}

	/** The mean difference of the colour channels at most tolerance; 0 asks for the same pixels. */
	static void assertSamePicture(BufferedImage expected, BufferedImage actual, double tolerance)
	{
		assertEquals(expected.getWidth(), actual.getWidth());
		assertEquals(expected.getHeight(), actual.getHeight());
		long diff = 0;
		for (int y = 0; y < expected.getHeight(); y++)
		{
			for (int x = 0; x < expected.getWidth(); x++)
			{
				// Shifts 0, 8 and 16 take the blue, green and red bytes; the alpha byte is never
				// compared.
				for (int shift = 0; shift < 24; shift += 8)
				{
					diff += Math.abs((expected.getRGB(x, y) >> shift & 0xFF) - (actual.getRGB(x, y) >> shift & 0xFF));
				}
			}
		}
		// Each pixel has three channel values, so a 64x64 image gives 12288 values to average
		// over.
		double mean = diff / (3.0 * expected.getWidth() * expected.getHeight());
		assertTrue("mean channel difference " + mean, mean <= tolerance);
	}

	@Test
	public void pngWrittenByPngEncoderAndByImageIOReadsBackUnchanged() throws Exception
	{
		BufferedImage picture = picture();
		// One odd pixel inside a flat square makes the PNG checks exact rather than merely close.
		picture.setRGB(5, 7, 0x123456);
		File file = tmp.newFile("picture.png");

		ImageUtil.writeImage(picture, "png", file);
		assertSamePicture(picture, ImageIO.read(file), 0);

		assertSamePicture(picture, ImageIO.read(new ByteArrayInputStream(ImageUtil.toPngArray(picture))), 0);
	}

	@Test
	public void jpegWrittenReadsBackAsTheSamePicture() throws Exception
	{
		BufferedImage picture = picture();
		File file = tmp.newFile("picture.jpg");

		ImageUtil.writeImage(picture, "jpeg", file);

		// JPEG is lossy, so a mean channel difference of up to 3 out of 255 is accepted.
		assertSamePicture(picture, ImageIO.read(file), 3);
	}

	@Test
	public void rotate180TurnsTheImageAHalfTurn()
	{
		int[][] image = {{1, 2, 3}, {4, 5, 6}};

		// Width 3 and height 2 come with the array; {1,2,3},{4,5,6} must become {6,5,4},{3,2,1},
		// with the row order and each row reversed.
		int[][] rotated = ImageUtil.image2dToIntsRotate180(image, 3, 2);

		assertArrayEquals(new int[][] {{6, 5, 4}, {3, 2, 1}}, rotated);
	}
}
