package com.mc.common.image.stitch;

import java.awt.Rectangle;
import java.awt.image.BufferedImage;

/**
 * Interface for image stitcher - constructors handled by implementations
 */
public interface IStitcher {

	   /** Stitch the images together into a single image.
	    * @return Stitched BufferedImage
	    */
	   public BufferedImage stitch();

	   /** Build a stitched image from images using the previously calculated scrolling region.
	    * @param scrollingRegion region to use for stitching.
	    * @return Stitched image.
	    */
	   public BufferedImage stitch(Rectangle scrollingRegion);
	    
	   /**
	    * Method for calculating the scrolling region.
	    * @return Sub region of screen that appears to scroll.
	    */
	   public Rectangle calcScrollingRegion();
}
