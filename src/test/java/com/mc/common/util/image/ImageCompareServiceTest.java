package com.mc.common.util.image;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ImageCompareServiceTest {

	private static final Rectangle CHANGED = new Rectangle(8, 6, 10, 7);

	@Rule
	public TemporaryFolder m_folder = new TemporaryFolder();

	@Test
	public void mainMarksTheChangedRectangle() throws Exception {
		File src1 = new File(m_folder.getRoot(), "a.png");
		File src2 = new File(m_folder.getRoot(), "b.png");
		File dest = new File(m_folder.getRoot(), "diff.bmp");
		ImageIO.write(draw(null), "png", src1);
		ImageIO.write(draw(CHANGED), "png", src2);

		ImageCompareService.main(new String[] { src1.getPath(), src2.getPath(), dest.getPath() });

		assertEquals(CHANGED, marked(ImageIO.read(dest)));
	}

	@Test
	public void mainStopsAtAMissingOrNonImageSource() throws Exception {
		File image = new File(m_folder.getRoot(), "a.png");
		File text = m_folder.newFile("text.png");
		File dest = new File(m_folder.getRoot(), "diff.bmp");
		ImageIO.write(draw(null), "png", image);
		Files.write(text.toPath(), "not an image".getBytes(StandardCharsets.UTF_8));

		ImageCompareService.main(new String[] { new File(m_folder.getRoot(), "missing.png").getPath(), image.getPath(), dest.getPath() });
		ImageCompareService.main(new String[] { image.getPath(), text.getPath(), dest.getPath() });

		assertFalse(dest.exists());
	}

	@Test
	public void changedSourceInsideAnOffsetRegionIsComparedAgain() {
		// The second source differs from the first only in the region's far corner, which lies
		// beyond region.width and region.height from the image origin.
		ImageCompareService service = new ImageCompareService();
		Rectangle region = new Rectangle(4, 3, 20, 12);
		Rectangle corner = new Rectangle(20, 12, 3, 2);
		BufferedImage plain = draw(null);

		service.new Comparison(plain, plain).compare(region, false, 20, 0, 0);
		ImageCompareService.Comparison second = service.new Comparison(draw(corner), plain);
		second.compare(region, false, 20, 0, 0);

		assertEquals(corner, marked(second.getDelta()));
	}

	@Test
	public void containsModeFindsTheRegionWhereItMoved() {
		// The template's region holds a black block at (4,3); in each compared image it lies 10
		// right and 7 down from there, or further out in an image larger than the template.
		Rectangle region = new Rectangle(2, 1, 10, 9);
		BufferedImage template = draw(new Rectangle(4, 3, 6, 5));

		// With a pixel threshold, the candidate search runs on the compared image.
		ImageCompareService.Comparison moved = new ImageCompareService().new Comparison(template, draw(new Rectangle(14, 10, 6, 5)));
		moved.compare(region, false, 20, 1, 0);
		assertTrue(moved.isMatched());

		// Without thresholds, every position of the larger image is searched.
		BufferedImage large = new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB);
		Graphics2D g = large.createGraphics();
		g.setColor(Color.WHITE);
		g.fillRect(0, 0, 64, 48);
		g.setColor(Color.BLACK);
		g.fillRect(44, 30, 6, 5);
		g.dispose();
		ImageCompareService.Comparison outside = new ImageCompareService().new Comparison(template, large);
		outside.compare(region, false, 20, 0, 0);
		assertTrue(outside.isMatched());
	}

	@Test
	public void aComparisonThatFailsIsNotReportedAsAMismatch() {
		// The region reaches past the right edge of the 32x24 images, so the second source cannot
		// be checked against the first one within it.
		ImageCompareService service = new ImageCompareService();
		Rectangle region = new Rectangle(20, 10, 20, 10);
		service.setRegion(region);
		service.new Comparison(draw(null), draw(null)).compare(region, false, 20, 0, 0);
		List<ImageCompareService.Comparison> reported = new ArrayList<ImageCompareService.Comparison>();
		service.addListener(reported::add);
		service.enqueue(draw(CHANGED), draw(null));
		service.start();
		service.shutdownJoin();

		assertEquals(0, reported.size());
	}

	/** A white 32x24 image, with the given rectangle filled black. */
	private static BufferedImage draw(Rectangle black) {
		BufferedImage image = new BufferedImage(32, 24, BufferedImage.TYPE_INT_RGB);
		Graphics2D g = image.createGraphics();
		g.setColor(Color.WHITE);
		g.fillRect(0, 0, 32, 24);
		if (black != null) {
			g.setColor(Color.BLACK);
			g.fill(black);
		}
		g.dispose();
		return image;
	}

	/** The bounds of the magenta pixels. */
	private static Rectangle marked(BufferedImage image) {
		Rectangle bounds = null;
		for (int y = 0; y < image.getHeight(); y++) {
			for (int x = 0; x < image.getWidth(); x++) {
				if ((image.getRGB(x, y) & 0xffffff) == (Color.MAGENTA.getRGB() & 0xffffff)) {
					Rectangle pixel = new Rectangle(x, y, 1, 1);
					bounds = bounds == null ? pixel : bounds.union(pixel);
				}
			}
		}
		return bounds;
	}
}
