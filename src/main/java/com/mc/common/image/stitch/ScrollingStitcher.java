package com.mc.common.image.stitch;

import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.imageio.ImageIO;

/**
 * Stitches a collection of partially overlapping images together.  On each image, the height of
 * the scrolling window from the last screen capture is known, and this implementation uses the
 * knowledge to perform stitching.  The stitching is done by traversing the images one-by-one
 * (starting from the first one), then drawing the current image on the buffered image.  The range
 * of the current image used is from <code>lastHeight</code> to <code>currHeight</code>.
 * <p/>
 * This implementation works best when the annotated last height parameter is accurately set.  If
 * the value is null, the most naive stitching is done such that the scrolling region height is used to
 * draw successive parts of each image on to the final stitched image.
 */
public class ScrollingStitcher extends AbstractStitcher {

   //--------------------------------------------------------------------------------------------
   //
   //	Attributes
   //
   //--------------------------------------------------------------------------------------------

   private final Integer lastScrollHeight;

   //--------------------------------------------------------------------------------------------
   //
   //	Constructors
   //
   //--------------------------------------------------------------------------------------------

   public ScrollingStitcher(List<BufferedImage> images, Integer lastScrollHeight) {
      // Delegates with a color threshold of 30, which is passed straight to the superclass.
      this(images, lastScrollHeight, DEFAULT_COLOR_THRESHOLD);
   }

   public ScrollingStitcher(List<BufferedImage> images,
                            Integer lastScrollHeight,
                            int colorThreshold) {
      super(images, colorThreshold);
      this.lastScrollHeight = lastScrollHeight;
   }

   //--------------------------------------------------------------------------------------------
   //
   //	Stitch Logic
   //
   //--------------------------------------------------------------------------------------------

   /**
    *
    * @param images	at least two images are needed for stitching.
    * @throws IllegalArgumentException 	thrown if the number of items in images is less than 2.
    * @return the stitched image
    */
   @Override
   protected BufferedImage createStitchedImage(List<BufferedImage> images, Rectangle scrollingRegion) {
      // The check uses the images argument, while getTotalHeight reads the images field held by
      // the superclass.
      if (images.size() < 2)
         throw new IllegalArgumentException("createStitchedImage requires at least 2 images. ");

      BufferedImage firstImage = images.get(0);

      // This must equal the sum of the heights drawn in the loop below. For example, 5 images with
      // a 400-pixel region and lastScrollHeight 92 give 5 * 400 - 308 = 1692 rows.
      int totalHeight = getTotalHeight(scrollingRegion);
      // The output is as wide as the scrolling region and takes the pixel type of the first image
      // (ARGB for custom types).
      BufferedImage stitchedImage = new BufferedImage((int) scrollingRegion.getWidth(), totalHeight, firstImage.getType() == BufferedImage.TYPE_CUSTOM ? BufferedImage.TYPE_INT_ARGB : firstImage.getType());
      Graphics2D graphics2D = stitchedImage.createGraphics();

      // 		stitch logic
      int stitchPosition = 0;
      int lastIndex = images.size() - 1;
      int scrollOffset = (int)scrollingRegion.getY();
      int scrollWidth = (int)scrollingRegion.getWidth();
      int scrollHeight = (int)scrollingRegion.getHeight();

      for (int index = 0; index <= lastIndex; index++) {
         BufferedImage image = images.get(index);
         // Only the last image is trimmed, and only when its scroll was shorter than the region.
         // Its new content is then the bottom lastScrollHeight rows. With region y 100, height 400
         // and lastScrollHeight 92, delta is 308, so rows 408 to 499 are used.
         if (index == lastIndex && lastScrollHeight != null && scrollHeight > lastScrollHeight) {
            int delta = scrollHeight - lastScrollHeight;
            scrollOffset += delta;
            scrollHeight -= delta;
         }
         // getSubimage throws RasterFormatException if this rectangle lies outside the image, so
         // every image must cover the scrolling region.
         BufferedImage subImage = image.getSubimage((int)scrollingRegion.getX(), scrollOffset, scrollWidth, scrollHeight);
         graphics2D.drawImage(subImage, 0, stitchPosition, scrollWidth, scrollHeight, null);
         // Each slice starts directly below the previous one, so the slices stack with no gaps and
         // no overlap.
         stitchPosition += scrollHeight;
      }
      return stitchedImage;
   }

   /**
    * Helper which computes the total height of all the images computed on the capture parameters
    * last captured full screen height, last image height, and the number of images taken.
    *
    * @param scrollingRegion	the region of each image that scrolls.
    * @return the sum of the expected heights of all the screen's scrolling parts.
    */
   private int getTotalHeight(Rectangle scrollingRegion) {
      int scrollHeight = (int)scrollingRegion.getHeight();
      int totalHeight = images.size() * scrollHeight;
      // A null lastScrollHeight, or one not smaller than the region, leaves every image at full
      // region height.
      if (lastScrollHeight != null && scrollHeight > lastScrollHeight)
         totalHeight += lastScrollHeight - scrollHeight;

      return totalHeight;
   }

   //--------------------------------------------------------------------------------------------
   //
   //	Execution Methods
   //
   //--------------------------------------------------------------------------------------------

   public static void main(String[] args) {
      File inputDir = new File("c:/temp/proofs/input");
      File outputDir = new File("c:/temp/proofs/output");
      inputDir.mkdirs();
      outputDir.mkdirs();

      ArrayList<BufferedImage> images = new ArrayList<BufferedImage>();
      for (File file: inputDir.listFiles()) {
         try {
            images.add(ImageIO.read(file));
         } catch (IOException ex) {
            System.out.print("** Exception thrown reading file " + file.getAbsolutePath());
         }
      }
      if (images.size() == 0)
         System.out.print("No images found in directory " + inputDir.getAbsolutePath());

      BufferedImage image = new ScrollingStitcher(images, new Integer(92)).stitch();
      // A millisecond timestamp in the name keeps repeated runs from overwriting earlier output.
      File file = new File(outputDir, "stitched." + new Date().getTime() + ".png");
      try {
         ImageIO.write(image, "png", file);
      } catch (IOException ex) {
         System.out.print("Exception thrown writing file " + file.getAbsolutePath());
      }
   }
}
