package com.mc.common.image.stitch;

import com.mc.common.Log;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.imageio.ImageIO;

/**
 * An IStitcher implementation, which uses a series of images from a scrolling
 * listing to create a single image. 
 * It relies on the presence of the same content overlapping the frame. 
 * You can give it an explicit scrolling region if you have the bounds or it
 * can calculate one from the images.
 */
public class OverlappingStitcher extends AbstractStitcher {
   
   private static final int MATCH_PERCENT_THRESHOLD = 70;
   private static final int MATCH_LINES_THRESHOLD = 3;
   
   /**
    * Zero-size by default, which makes getOverlapThreshold fall back to the default computed from
    * the scrolling region.
    */
   private Dimension overlapThreshold = new Dimension();

   /**
    * Constructor using the default color match threshold.
    * @param images The list of images to stitch together.
    */
   public OverlappingStitcher(List<BufferedImage> images) {
       super(images);
   }

   /**
    * Constructor allowing explicit color match threshold.
    * @param images The list of images to stitch together.
    * @param colorThreshold Color match threshold.
    */
   public OverlappingStitcher(List<BufferedImage> images, int colorThreshold) {
       super(images, colorThreshold);
   }

   /**
    * Constructor allowing explicit controls over color and overlap thresholds.
    * @param images The list of images the stitch together.
    * @param colorThreshold Color match threshold.
    * @param overlapThreshold Minimum overlap size.
    */
   public OverlappingStitcher(List<BufferedImage> images, int colorThreshold, Dimension overlapThreshold) {
       super(images, colorThreshold);
       this.overlapThreshold = overlapThreshold;
   }

   /**
    * Create a single image from multiple images with a given scrolling region.
    * @param images Images to be stitched together.
    * @param scrollingRegion Expected region of pattern in images.
    * @return Stitched image.
    */
	@Override
	public BufferedImage createStitchedImage(List<BufferedImage> images,
			Rectangle scrollingRegion) {
		if(images.size() < 2) {
            throw new IllegalArgumentException("createStitchedImage requires at least 2 images. ");
    	}
    	
		BufferedImage prevImage = images.get(0);
		// The canvas assumes each further image adds at most one full scrolling region. For
		// example, 3 images of 800 px with a 640 px region give 2080. The result is cropped at the
		// end.
		int height = (int) (prevImage.getHeight() + (images.size() - 1) * scrollingRegion.getHeight()); 
		// The canvas takes the first image's width and type (ARGB for custom types); later images are drawn into it.
		BufferedImage stitchedImage = new BufferedImage(prevImage.getWidth(), height, prevImage.getType() == BufferedImage.TYPE_CUSTOM ? BufferedImage.TYPE_INT_ARGB : prevImage.getType());
		stitchedImage.getGraphics().drawImage(prevImage, 0, 0, null);
		
		int stitchPosition = (int) scrollingRegion.getY();
		// The lines below the region.
		int bottomBarHeight = prevImage.getHeight() - (int)scrollingRegion.getMaxY();
    	// Try to add each image offset by the scrolling region's y value.
    	for(int i = 1; i < images.size(); ++i) {
    		int lastStitchPosition = stitchPosition;
    		BufferedImage image = images.get(i);
    		
    		// Offset is the distance from the start of the new image to where it should fit onto the stitched image.
    		stitchPosition += calcStitchOffset(image, prevImage, scrollingRegion);
    		int stitchOffset = stitchPosition - lastStitchPosition;
    		// Get the x,y,width and height of the image to be placed in the stitched image.
            Log.debug2("OverlappingStitcher", "Trying to add " + scrollingRegion + " of image " + i + " at offset " + stitchOffset + " (position " + stitchPosition + ")");
    		int x = (int)scrollingRegion.getX(); 
    		int y = (int)scrollingRegion.getY();
    		int subImageWidth = image.getWidth() - x;
			int subImageHeight = image.getHeight() - y;
			int lineCount = 0;
			int skipLines = 0;
			int stride = Math.max(1, subImageWidth / TARGET_CALCS_PER_LINE);
    		// Compare each line of the new image with what is already drawn at the same position,
    		// to find where matching content resumes.
    		for(skipLines = 0; skipLines < subImageHeight - (bottomBarHeight + stitchOffset); ++skipLines) {
    			// Check if the line on the new image matches the line on the stitched together image
    			// at the same position.
    			int lineMatches = 0;
    			for(int pixel = 0; pixel < subImageWidth; pixel += stride) {
    				int pixel1 = stitchedImage.getRGB(x+pixel, stitchPosition + skipLines);
    		   		int pixel2 = image.getRGB(x+pixel, y + skipLines);
    		   		if(colorsMatch(pixel1, pixel2)){
						lineMatches++;
					}
    			}
    			Log.debug2("OverlappingStitcher", "Line " + (y+skipLines) + " of image " + i + " matched " + lineMatches*100/(subImageWidth/stride) + "% of pixels");
    			if(lineMatches*100/(subImageWidth/stride) >= MATCH_PERCENT_THRESHOLD) {
    				lineCount++;
    			}else{
    				lineCount = 0;
    			}
    			// A run of four consecutive matching lines ends the search. Stepping back three
    			// leaves skipLines on the first line of that run, so drawing starts there.
    			if(lineCount > MATCH_LINES_THRESHOLD ){
    				skipLines -= MATCH_LINES_THRESHOLD;
    				break;
    			}
    		}
    		Log.debug2("OverlappingStitcher", "Skipping " + skipLines + " lines and adding image " + i + " at offset " + (stitchOffset+skipLines) + " (position " + (stitchPosition+skipLines) + ")");
    		// No run was found. Nothing is skipped, and the position moves subImageHeight -
    		// bottomBarHeight below the previous one.
    		if(skipLines >= subImageHeight - (bottomBarHeight + stitchOffset)) {
    			skipLines = 0;
    			stitchPosition = lastStitchPosition + (subImageHeight - bottomBarHeight);
    		}
			y += skipLines;
			subImageHeight -= skipLines;
			
			// Clip the width and height so the drawn sub-image never extends past the canvas.
			if(x + subImageWidth > stitchedImage.getWidth()) {
				subImageWidth = stitchedImage.getWidth() - x;
			}
			if(y + subImageHeight > stitchedImage.getHeight()) {
				subImageHeight = stitchedImage.getHeight() - y;
			}
    		BufferedImage scrollingImage = image.getSubimage(x, y, subImageWidth, subImageHeight);
    		stitchedImage.getGraphics().drawImage(scrollingImage, x, (stitchPosition + skipLines), subImageWidth, subImageHeight, null);
    		prevImage = image;
    	}
    	
		// Crop to the last position plus the part of the last image below the region's top.
		height = stitchPosition + (prevImage.getHeight() - (int)scrollingRegion.getY());
		return stitchedImage.getSubimage(0, 0, stitchedImage.getWidth(), height);
	}
	
	/**
	 * Calculate the offset of the current image on the stitched image.
	 * @param current Candidate image of images.
	 * @param prev Last image of the images.
	 * @param scrollingRegion Expected region of pattern in images.
	 * @return Calculated offset.
	 */
	private int calcStitchOffset(BufferedImage current, BufferedImage prev, Rectangle scrollingRegion) {
		// The search starts with no best delta yet. The default fit is the region height, meaning
		// no overlap.
		int minDelta = Integer.MAX_VALUE;
		int bestFit = scrollingRegion.height;
		int stride = Math.max(1, scrollingRegion.width / TARGET_CALCS_PER_LINE);
		
		// Find the offset that results in the minimum amount of color delta
		for(int offset = 0; offset < scrollingRegion.getHeight(); ++offset) {
			int currentDelta = 0;
			int line = 0;
			for(line = 0; line < scrollingRegion.getHeight()-offset; ++line) {
				for(int x = 0; x < scrollingRegion.getWidth(); x+=stride) {
					Color pixel1 = new Color(current.getRGB((int)scrollingRegion.getX() + x, (int)scrollingRegion.getY() + line));
					Color pixel2 = new Color(prev.getRGB((int)scrollingRegion.getX() + x, (int)scrollingRegion.getY() + offset + line));
					if(!colorsMatch(pixel1, pixel2)){
						currentDelta += (
							Math.abs(pixel1.getRed()   - pixel2.getRed()) + 
							Math.abs(pixel1.getGreen() - pixel2.getGreen()) + 
							Math.abs(pixel1.getBlue()  - pixel2.getBlue()));
					}
					// Throw out images that differ too much, after checking a statistically significant
					// number of lines.
					if(line >=3 && (currentDelta / line) > minDelta) {
						// This image differs too much from the last image,
						// stop checking it.
						break;
					}
				}
				if(line >=3 && (currentDelta / line) > minDelta) {
					// This image differs too much from the last image,
					// stop checking it.
					break;
				}
			}
			Log.debug2("OverlappingStitcher", "  > At offset " + offset + ", images differ by " + (currentDelta / line) + " bits per line");
			// line is at least 1 here because offset is below the region height. The average per
			// line makes offsets with fewer compared lines comparable.
			currentDelta /= line;
			if(currentDelta < minDelta) {
				minDelta = currentDelta;
				bestFit = offset;
			}
		}
		
		// Only use the best fit if the overlap exceeds the threshold; otherwise assume no overlap
		Rectangle overlappingRegion = findLargestOverlap(prev, current, bestFit, scrollingRegion);
		Dimension overlapThreshold = getOverlapThreshold(scrollingRegion);
        Log.debug2("OverlappingStitcher", "  > Largest overlapping region at offset " + bestFit + " is " + overlappingRegion);
		// If either dimension is at or below the threshold, the best fit is not trusted.
		if(overlappingRegion.getWidth() <= overlapThreshold.getWidth() || overlappingRegion.getHeight() <= overlapThreshold.getHeight()) {
        	return (int)scrollingRegion.getHeight();
        }
		
		return bestFit;
	}

	/**
	 * The longest run of region lines of the scrolled image that match the original's lines
	 * shifted down by offset, as a region of the scrolled image.
	 */
	private Rectangle findLargestOverlap(BufferedImage original, BufferedImage scrolled, int offset, Rectangle scrollingRegion) {
		int stride = Math.max(1, scrollingRegion.width / TARGET_CALCS_PER_LINE);
		int run = 0, longest = 0, start = 0;
		for(int line = 0; line < scrollingRegion.height - offset; ++line) {
			int lineMatches = 0;
			for(int x = 0; x < scrollingRegion.width; x += stride) {
				if(colorsMatch(original.getRGB(scrollingRegion.x + x, scrollingRegion.y + offset + line), scrolled.getRGB(scrollingRegion.x + x, scrollingRegion.y + line))) {
					lineMatches++;
				}
			}
			run = lineMatches*100/(scrollingRegion.width/stride) >= MATCH_PERCENT_THRESHOLD ? run + 1 : 0;
			if(run > longest) {
				longest = run;
				start = line - run + 1;
			}
		}
		return new Rectangle(scrollingRegion.x, scrollingRegion.y + start, longest > 0 ? scrollingRegion.width : 0, longest);
	}

	/**
	 * Get the threshold provided in the constructor, otherwise the default.
	 * @param scrollingRegion Expected region of pattern in images, used for calculating the default.
	 * @return The calculated or default threshold.
	 */
	private Dimension getOverlapThreshold(Rectangle scrollingRegion) {
		// Both dimensions must be positive for the constructor value to be used.
		if(this.overlapThreshold.getWidth() > 0 && this.overlapThreshold.getHeight() > 0) {
			return this.overlapThreshold;
		}
		return getDefaultOverlapThreshold(scrollingRegion);
	}

	/**
	 * @param region The size of the scrolling region to calculate the threshold for.
	 * @return Dimension object used to test the significance of an overlapping offset.
	 */
	private Dimension getDefaultOverlapThreshold(Rectangle region) {
		// Half the width and a tenth of the height: a 720x640 region gives 360x64.
		return new Dimension((int) (region.getWidth() / 2), (int) (region.getHeight() / 10));
	}
	
	/**
	 * Stitches every readable file in the input directory. Unreadable files are reported and
	 * skipped. The result is written as a PNG named with the current time in milliseconds.
	 */
	public static void main(String[] args) {
		File inputDir = new File("c:/temp/proofs/input");
		File outputDir = new File("c:/temp/proofs/output");
		inputDir.mkdirs();
		outputDir.mkdirs();
		
		ArrayList<BufferedImage> images = new ArrayList<BufferedImage>();
		for(File file : inputDir.listFiles()) {
			try {
				images.add(ImageIO.read(file));
			} catch (IOException ex) {
				System.out.print("** Exception thrown reading file " + file.getAbsolutePath());
			}
		}
		
		if(images.size() == 0) {
			System.out.print("No images found in directory " + inputDir.getAbsolutePath());
		}
		
		BufferedImage image = new OverlappingStitcher(images).stitch();
		File file = new File(outputDir, "stitched." + new Date().getTime() + ".png");
		try {
			ImageIO.write(image, "png", file);
		} catch (IOException ex) {
			System.out.print("Exception thrown writing file " + file.getAbsolutePath());
		}
	}
}
