/*
 * Builds synthetic screenshots of a scrolling list and checks that the stitchers join them into
 * one tall image, row for row. screen(s) draws the view scrolled by s list rows between two fixed
 * bars. assertRows compares any band of the result with the list rows or bar it should hold. Each
 * test picks scroll offsets, stitches, then checks the height and every pixel of the expected
 * bands.
 */
package com.mc.common.image.stitch;

import static org.junit.Assert.assertEquals;

import java.awt.Rectangle;
import java.awt.Transparency;
import java.awt.color.ColorSpace;
import java.awt.image.BufferedImage;
import java.awt.image.ComponentColorModel;
import java.awt.image.DataBuffer;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import com.mc.common.util.image.StitchManager;

/**
 * Screenshots of a 60 px wide list of 300 rows, seen through a 100 px screen with a fixed 10 px top
 * bar and a fixed 10 px bottom bar, so 80 rows of the list show at a time.
 */
public class StitcherTest
{
	private static final int WIDTH = 60;
	private static final int BAR = 10;
	/**
	 * List rows visible at once: a 100 px screen minus two 10 px bars.
	 */
	private static final int VIEW = 80;
	private static final int TOP_BAR_RGB = 0x202020;
	private static final int BOTTOM_BAR_RGB = 0xE0E0E0;

	/** A scrambled colour a row, so that rows of the list seldom look alike. */
	private static int listRow(int row)
	{
		// Mixes the row number through multiply and shift steps and keeps 24 bits as an RGB value;
		// using row + 1 keeps row 0 from multiplying to 0.
		int h = (row + 1) * 0x9E3779B9;
		h ^= h >>> 15;
		h *= 0x85EBCA6B;
		return (h ^ h >>> 13) & 0xFFFFFF;
	}

	private static BufferedImage screen(int scrolled)
	{
		BufferedImage image = new BufferedImage(WIDTH, 2 * BAR + VIEW, BufferedImage.TYPE_INT_RGB);
		for (int y = 0; y < image.getHeight(); y++)
		{
			// Screen row y shows list row scrolled + y - BAR; e.g. at scrolled 30, screen row 10
			// shows list row 30.
			int rgb = y < BAR ? TOP_BAR_RGB : y >= BAR + VIEW ? BOTTOM_BAR_RGB : listRow(scrolled + y - BAR);
			for (int x = 0; x < WIDTH; x++)
			{
				image.setRGB(x, y, rgb);
			}
		}
		return image;
	}

	private static List<BufferedImage> screens(int... scrolled)
	{
		List<BufferedImage> images = new ArrayList<BufferedImage>();
		for (int s : scrolled)
		{
			images.add(screen(s));
		}
		return images;
	}

	private static void assertRows(BufferedImage image, int y, int height, int firstListRow)
	{
		for (int i = 0; i < height; i++)
		{
			// A negative firstListRow selects a bar: -1 the top one, any other negative the bottom
			// one.
			int expected = firstListRow < 0 ? (firstListRow == -1 ? TOP_BAR_RGB : BOTTOM_BAR_RGB) : listRow(firstListRow + i);
			for (int x = 0; x < WIDTH; x++)
			{
				// Masks off alpha so the comparison holds whatever alpha getRGB reports.
				assertEquals("row " + (y + i) + " x " + x, expected, image.getRGB(x, y + i) & 0xFFFFFF);
			}
		}
	}

	@Test
	public void overlappingStitcherJoinsScreensWithoutRepeatingTheOverlap()
	{
		// The second screen scrolls 30 rows and shares 50 list rows with the first; the third
		// scrolls a full view and shares none.
		BufferedImage stitched = new OverlappingStitcher(screens(0, 30, 30 + VIEW)).stitch();

		// Top bar 10, list rows 0 to 189 (30 + 2 × 80), bottom bar 10: 210 rows, with each bar
		// kept once.
		assertEquals(BAR + 30 + 2 * VIEW + BAR, stitched.getHeight());
		assertRows(stitched, 0, BAR, -1);
		assertRows(stitched, BAR, 30 + 2 * VIEW, 0);
		assertRows(stitched, BAR + 30 + 2 * VIEW, BAR, -2);
	}

	@Test
	public void scrollingStitcherTakesOnlyTheLastScrollOfTheLastScreen()
	{
		// Full pages, then a last scroll of only 30 rows: the last screen repeats 50 rows.
		BufferedImage stitched = new ScrollingStitcher(screens(0, VIEW, 2 * VIEW, 2 * VIEW + 30), 30).stitch();

		// No bars: three full views plus the 30 new rows of the last scroll, 270 rows holding list
		// rows 0 to 269.
		assertEquals(3 * VIEW + 30, stitched.getHeight());
		assertRows(stitched, 0, 3 * VIEW + 30, 0);
	}

	@Test
	public void stitchManagerJoinsTheScreensItIsGiven()
	{
		StitchManager stitchManager = new StitchManager();
		int frameID = 0;
		for (BufferedImage screen : screens(0, 30, 30 + VIEW))
		{
			stitchManager.addImage(screen, ++frameID);
		}
		BufferedImage stitched = stitchManager.getStitchedImage();

		// For the same screens, StitchManager must give the same 210 rows as the
		// OverlappingStitcher test.
		assertEquals(BAR + 30 + 2 * VIEW + BAR, stitched.getHeight());
		assertRows(stitched, 0, BAR, -1);
		assertRows(stitched, BAR, 30 + 2 * VIEW, 0);
		assertRows(stitched, BAR + 30 + 2 * VIEW, BAR, -2);
	}

	@Test
	public void stitchersAcceptSixteenBitImages()
	{
		// 16 bits a channel, as read from a 16-bit PNG: the image type is TYPE_CUSTOM.
		ComponentColorModel model = new ComponentColorModel(ColorSpace.getInstance(ColorSpace.CS_sRGB), false, false,
				Transparency.OPAQUE, DataBuffer.TYPE_USHORT);
		List<BufferedImage> images = new ArrayList<BufferedImage>();
		for (BufferedImage screen : screens(0, 30, 30 + VIEW))
		{
			// Each screen is redrawn into a raster of the 16-bit model, so the content is
			// unchanged and only the image type differs.
			BufferedImage image = new BufferedImage(model, model.createCompatibleWritableRaster(WIDTH, screen.getHeight()), false, null);
			image.getGraphics().drawImage(screen, 0, 0, null);
			images.add(image);
		}

		BufferedImage overlapping = new OverlappingStitcher(images).stitch();
		assertEquals(BAR + 30 + 2 * VIEW + BAR, overlapping.getHeight());
		assertRows(overlapping, BAR, 30 + 2 * VIEW, 0);

		BufferedImage scrolling = new ScrollingStitcher(images.subList(0, 2), 30).stitch();
		// Two screens one view apart, with the last scroll given as 30: 80 + 30 rows.
		assertEquals(VIEW + 30, scrolling.getHeight());
	}

	@Test
	public void scrollingStitcherCutsTheRegionFromItsOwnColumns()
	{
		// A plain 20 px side bar left of the region.
		List<BufferedImage> images = screens(0, VIEW);
		for (BufferedImage image : images)
		{
			// Paints columns 0 to 19 of every row in the graphics' current colour, so those
			// columns look the same on every screen.
			image.getGraphics().fillRect(0, 0, 20, image.getHeight());
		}

		// The rectangle keeps columns 20 to 59 and screen rows 10 to 89; null is passed as the
		// last scroll.
		BufferedImage stitched = new ScrollingStitcher(images, null).stitch(new Rectangle(20, BAR, WIDTH - 20, VIEW));

		for (int y = 0; y < 2 * VIEW; y++)
		{
			// Two views with no overlap give 160 rows; column 0 of the result is column 20 of the
			// screens.
			assertEquals("row " + y, listRow(y), stitched.getRGB(0, y) & 0xFFFFFF);
		}
	}
}
