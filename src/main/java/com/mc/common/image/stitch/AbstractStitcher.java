package com.mc.common.image.stitch;

import com.mc.common.Log;

import java.awt.Color;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.util.List;

/**
 * An IStitcher implementation, which uses a series of images from a scrolling
 * listing to create a single image. 
 * This stitcher makes use of calcScrollingRegion in several ways, and
 * different subclasses will divide the work up in different ways. 
 */
public abstract class AbstractStitcher implements IStitcher {
	
	/** Default threshold for matching images (allowed difference per RGB
    channel). */
   public static final int DEFAULT_COLOR_THRESHOLD = 30;
   
   /** What percent could be a top bar (column & tab header) */
   protected static final int TOP_BAR_MAX_PCT = 20;
   
   /** Percent of bottom of image that can be a bottom bar */  
   protected static final int BOTTOM_BAR_MAX_PCT = 20;

   /** Percent of pixels in a line that need to match to consider the line a match */
   protected static final int PIXEL_MATCH_THRESHOLD_PCT = 70;
   
   /** Percent of images that need to match on a line to include it in the scrolling region */
   protected static final int IMAGE_MATCH_THRESHOLD_PCT = 95;
   
   /** Number of consecutive matching lines */
   protected static final int LINE_MATCH_THRESHOLD = 3;
   
   /**
    * Target number of sampled pixels per line. The stride is width/150, at least 1, so a width of
    * 720 gives stride 4 and 180 samples.
    */
   protected static final int TARGET_CALCS_PER_LINE = 150;

   protected final boolean debugScrollingRegion = true;
   protected final boolean debugStitchImage = true;

   /**
    * The threshold of color difference that is allowed but considered equal. A
    * higher number means that more color differences between frame pixels and
    * max frame pixels will be allowed. The default is the DEFAULT_COLOR_THRESHOLD.
    */
   protected final int colorThreshold;

   /** The images that are to be stitched together */
   protected final List<BufferedImage> images;
	

   /** 
    * Uses the DEFAULT_COLOR_THRESHOLD as the color error allowance. 
	 * @param images - the list of images to be stitched together. 
    */
   public AbstractStitcher(List<BufferedImage> images) {
       this(images, AbstractStitcher.DEFAULT_COLOR_THRESHOLD);
   }

   /** 
    * Allows the color difference allowance to be specified. 
	 * @param colorThreshold - the color error allowance. 
    */
   public AbstractStitcher(List<BufferedImage> images, int colorThreshold) {
       this.images = images;
       this.colorThreshold = colorThreshold;
   }

   /** 
    * Stitch the images together into a single image using the scrolling
    * region calculated within the scrolling images.
    * @return This base class method will generate the scrolling region by 
	 * calling calcScrollingRegion and use that value. 
    */
    @Override
    public BufferedImage stitch() {
        Log.debug2("AbstractStitcher", "Stitching together " + images.size() + " images");
        // Zero images give null. A single image is returned as the same object, with no region
        // calculation.
        if (images.size() == 0) return null;
        if (images.size() == 1) return images.get(0);
        return createStitchedImage(images, calcScrollingRegion());
    }
    
    
    /** 
    * Stitch the images together into a single image using the given 
    * scrolling region.
    * @param scrollingRegion The part of the images that is scrollable and 
    * should be removed if it is duplicated in an image that overlaps a previous
    * image In most cases this will be the entire image except for the top and 
    * bottom bars which are consistent in the listing period. 
    */
    @Override
    public BufferedImage stitch(Rectangle scrollingRegion) {
        Log.debug2("AbstractStitcher", "Stitching together " + images.size() + " images");
        if (images.size() == 0) return null;
        if (images.size() == 1) return images.get(0);
        return createStitchedImage(images, scrollingRegion);
    }
    
    /** 
     * Stitch the images together into a single image using the given 
     * scrolling region.
     * @param images List of Buffered Images of at least size 2. 
     * @param scrollingRegion The part of the images that is scrolllable and 
     * should be removed if it is duplicated in an image that overlaps a previous
     * image In most cases this will be the entire image except for the top and 
     * bottom bars which are consistent in the listing period. 
     * @return stitched Buffered Image. 
     */
    protected abstract BufferedImage createStitchedImage(List<BufferedImage> images, Rectangle scrollingRegion);

   /** 
    * Determine the scrolling region by comparing each line of the first image
    * with the same line of every other image, looking for line matches that
    * exceed a pixel threshold percent. Lines at the top and bottom that match
    * on enough images are treated as fixed bars and excluded.
    * @return The scrolling region, the part expected to matched when scrolling
    * to the next image.
    */
   @Override
   public Rectangle calcScrollingRegion() {
	   // No images: empty region
	   if ( images.size() == 0) {
		   Log.debug2("ImageStitcher", "Did not update scrolling region");
		   return new Rectangle();
	   }
	   BufferedImage firstImage = images.get(0);
	   Rectangle scrollingRegion = new Rectangle(firstImage.getWidth(), firstImage.getHeight());
	   int pixelSkip = Math.max(1, scrollingRegion.width / TARGET_CALCS_PER_LINE);	// sample pixels across the line 
	   
	   if ( images.size() == 1) {
		   Log.debug2("ImageStitcher", "Not enough images; scrolling region is " + scrollingRegion);
		   return scrollingRegion;
	   }
	   int topBarSize = 0; 
	   // The bottom bar starts at its maximum, 20% of the height (800 px gives 160), and only
	   // shrinks. The top bar starts at 0 and only grows.
	   int bottomBarSize = (int)((scrollingRegion.getHeight() * BOTTOM_BAR_MAX_PCT)/100);

	   // Move vertically down the image, checking the lines in the top and bottom bar areas 
	   for ( int y = 0; y < scrollingRegion.getHeight(); y++) {
		 // Only lines inside the top or bottom candidate are compared. The top bar grows only
		 // through consecutive matches from line 0, up to about 20% of the height.
		 if (y <= topBarSize || y >= (scrollingRegion.getHeight() - bottomBarSize) ) {
		   int lineMatches = 0;	 
		   // Move down the array of all non 1st images
		   for ( int index = 1; index < images.size(); index++) {
			   // Count each pixel match in the line
			   int pixelMatches = 0;
			   BufferedImage image = images.get(index);
			   for ( int x = 0; x < scrollingRegion.getWidth(); x += pixelSkip) {
				   int rgb1 = firstImage.getRGB(x, y); 
				   int rgb2 = image.getRGB(x, y); 
				   // Color Threshold
				   if ( colorsMatch(rgb1, rgb2) ) pixelMatches++;
			   }
			   // See if this line matches on this image
			   if ( pixelMatches*100/(scrollingRegion.getWidth()/pixelSkip) >= PIXEL_MATCH_THRESHOLD_PCT) lineMatches++;
		   }
		   Log.debug2("ImageStitcher", "Line " + (y+1) + " matched on " + lineMatches*100/(images.size()-1) + "% of images");	
		   // The percent of later images on which this line matched. With 95% needed, 19 or fewer
		   // later images means every one must match (18*100/19 = 94).
		   int x = lineMatches * 100/(images.size()-1); 
		   if ( x >= IMAGE_MATCH_THRESHOLD_PCT ) {
			   // Update the bounds if we have a horizontal match at the top
			   if (y == topBarSize && y <= (scrollingRegion.getHeight() * TOP_BAR_MAX_PCT)/100) topBarSize++;
		   }
		   else {
			   // Not identical
			   if ( y > (scrollingRegion.getHeight() - bottomBarSize)) {
				   // The loop runs downward, so the last mismatch in the bottom area wins. The bar
				   // becomes the lines below it: height 800 with a mismatch at y 700 gives 99.
				   bottomBarSize = (int)scrollingRegion.getHeight() - (y + 1);
			   }
		   }
		 }  
	   }	
	   // Calculate the area that will be used for stitching
	   scrollingRegion = new Rectangle (0, topBarSize, (int)scrollingRegion.getWidth(), ( (int)scrollingRegion.getHeight() - (topBarSize+bottomBarSize)));
	   if (this.debugScrollingRegion) Log.debug2("ImageStitcher", "Scrolling region is " + scrollingRegion);
	   return scrollingRegion;
    }

    /**
     * The int overload builds opaque Colors, so alpha never affects a match.
     */
    protected boolean colorsMatch (int rgb1, int rgb2) {
    	return colorsMatch(new Color(rgb1), new Color(rgb2));
    }
    
    /**
     * Return true if the difference in color for the two is within the threshold.
     * @param color1 usually the older image
     * @param color2 usually the newer image
     * @return boolean whether the color difference falls with the tolerance
     */
    protected boolean colorsMatch(Color color1, Color color2) {
        // Each channel must be within the threshold on its own; differences in one channel are not
        // offset by another.
        if (Math.abs(color1.getRed() - color2.getRed())   <= this.colorThreshold
         && Math.abs(color1.getGreen() - color2.getGreen()) <= this.colorThreshold 
         && Math.abs(color1.getBlue() - color2.getBlue())  <= this.colorThreshold ) {
        	return true;    
        }
        return false;
    }
}
