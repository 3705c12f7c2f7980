package com.mc.common.util.image;

import com.mc.common.ImageUtil;
import com.mc.common.Log;
import com.mc.netobjects.FrameID;
import com.mc.netobjects.ScrollingImageResponse;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.awt.image.RenderedImage;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Builds one tall image from screenshots of a scrolling view: fixed top and bottom bars are
 * detected, then the scrolling parts are laid one after another. The images and frameIDs lists
 * must stay in step, index for index.
 */
public class StitchManager {
    private static final boolean debugScrollingRegion = true;
    private static final boolean debugStitchImage = true;

    public static final int DEFAULT_COLOR_THRESHOLD = 30;

    private static final int MIN_SCROLLING_IMAGES = 2;

    // Maximum share (in %) of the screen height that the fixed bars at the top and bottom may cover
    private static final int TOP_BAR_MAX_PCT = 20;
    private static final int BOTTOM_BAR_MAX_PCT = 20;

    // Minimum percentage of sampled pixels that must match for two lines to count as matching
    private static final int PIXEL_MATCH_THRESHOLD_PCT = 70;

    // Minimum percentage of images on which a pixel line must match to be included
    // in the fixed top bar
    private static final int IMAGE_MATCH_THRESHOLD_PCT = 95;

    // The number of consecutive matching lines that we will allow before taking a break and block stitching this image
    private static final int LINE_MATCH_THRESHOLD = 3;

    // The number of pixels per image line that are sampled when deciding if a line is similar
    private static final int TARGET_CALCS_PER_LINE = 150;

    // The minimum amount of overlap that must occur between the test image
    // and the previous image for the computed stitch offset to be accepted.
    private static Dimension getDefaultOverlapThreshold(Rectangle scrollingRegion) {
        // E.g. a 400x300 region gives a threshold of 200x30.
        return new Dimension((int)(scrollingRegion.getWidth()/2.0), (int)(scrollingRegion.getHeight()/10.0));
    }

    private final int colorThreshold;
    private final Dimension overlapThreshold;

    private final List<BufferedImage> images = new ArrayList<BufferedImage>();
    
    /*
     * Frame IDs of the images, in the same order as the images.
     */ 
    private final List<Integer> frameIDs = new LinkedList<Integer>();

    private Rectangle scrollingRegion = new Rectangle();
    private boolean isScrollingRegionFixed = false;

    public StitchManager() {
        this(DEFAULT_COLOR_THRESHOLD);
    }

    public StitchManager(int colorMatchThreshold) {
        this(colorMatchThreshold, new Dimension());
    }

    public StitchManager(int colorMatchThreshold, Dimension overlapThreshold) {
        this.colorThreshold = colorMatchThreshold;
        // A Dimension with zero width or height, as the shorter constructors pass, makes
        // getOverlapThreshold fall back to the default for the current region.
        this.overlapThreshold = overlapThreshold;
    }

    public void setScrollingRegion(Rectangle scrollingRegion) {
        this.scrollingRegion = scrollingRegion;
        // Once fixed, updateScrollingRegion never recomputes the region.
        this.isScrollingRegionFixed = true;
    }

    public void addImage(BufferedImage image, int frameID) {
        images.add(image);
        frameIDs.add(frameID);
        updateScrollingRegion();
    }

    public void addImages(List<? extends RenderedImage> images) {
        for (RenderedImage image : images) {
            // Every image added this way gets frame ID 0.
            addImage(ImageUtil.toBufferedImage(image), 0);
        }
    }

    /**
     * If the newest image matches the previous one inside the scrolling region, the newest image
     * and its frame ID are dropped and false is returned. Otherwise the first older image equal to
     * it is removed. Returns true when there are too few images.
     */
    public boolean hasImageChanged() {
        if (images.size() > 1 && (images.size() >= MIN_SCROLLING_IMAGES || isScrollingRegionFixed)) {
            BufferedImage last = images.get(images.size() - 1);
            BufferedImage prev = images.get(images.size() - 2);
            boolean imageChanged = !imagesMatch(last, prev);
            if (imageChanged) {
                BufferedImage old = null;
                // Stops at the first older match; the bound excludes prev and last.
                for (int imgNo = 0; imgNo < images.size() - 2 && imageChanged; imgNo++) {
                    old = images.get(imgNo);
                    imageChanged = !imagesMatch(last, old);
                    if (!imageChanged) {
                        // The last image repeats an older one; drop the older copy
                        images.remove(imgNo);
                        frameIDs.remove(imgNo);
                    }
                }
            } else {
                images.remove(last);
                frameIDs.remove(frameIDs.size() - 1); 
            }
            return imageChanged;
        }
        return true;
    }

    public int getCurrentStitchOffset() {
        // Needs more than two images unless the region was set explicitly; otherwise returns 0.
        if (images.size() > 1 && (images.size() > 2 || isScrollingRegionFixed)) {
            BufferedImage last = images.get(images.size() - 1);
            BufferedImage prev = images.get(images.size() - 2);
            return getStitchOffset(last, prev);
        }
        return 0;
    }

    public BufferedImage getStitchedImage() {
        Log.debug2("StitchManager", "Stitching together " + images.size() + " images");
        if (images.size() > 0) {
            BufferedImage prevImage = images.get(0);

            // Room for the first image plus a full region height per further image, the most each
            // can add. E.g. an 800-high first image, a 600 region and 3 images give 2000. The
            // excess is cropped at the end.
            int height = (int) (prevImage.getHeight() + (images.size() - 1) * scrollingRegion.getHeight());
            BufferedImage stitchedImage = new BufferedImage(prevImage.getWidth(), height, prevImage.getType());
            // Initialize stitched image with first screenshot
            stitchedImage.getGraphics().drawImage(prevImage, 0, 0, null);

            int stitchPosition = (int) scrollingRegion.getY();
            // The lines below the region.
            int bottomBarHeight = prevImage.getHeight() - (int) scrollingRegion.getMaxY();

            int count = 1;
            for (BufferedImage image : images.subList(1, images.size())) {
                int lastStitchPosition = stitchPosition;
                stitchPosition += getStitchOffset(image, prevImage);
                int stitchOffset = stitchPosition - lastStitchPosition;

                Log.debug2("StitchManager", "Trying to add " + scrollingRegion + " of image " + ++count + " at offset " + stitchOffset + " (position " + stitchPosition + ")");

                int x = (int) scrollingRegion.getX();
                int y = (int) scrollingRegion.getY();
                int subImageWidth = image.getWidth() - x;
                int subImageHeight = image.getHeight() - y;

                // Count the number of consecutive lines that match between the stitched image and the new image
                int lineCount = 0;

                // Skip lines if they match (or mostly match) lines in the previous screenshot
                int skipLines = 0;
                // E.g. width 1080 gives stride 7, sampling 155 pixels per line. The percentage
                // divides by 1080/7 = 154, so it can exceed 100.
                int stride = Math.max(1, subImageWidth / TARGET_CALCS_PER_LINE);
                // Scans down the new image for a run of lines matching the stitched image at the
                // same position, stopping short of the bars and the offset.
                for (skipLines = 0 ; skipLines < subImageHeight - (bottomBarHeight + stitchOffset) ; skipLines++) {
                    int lineMatches = 0;
                    for (int pixel = 0; pixel < subImageWidth; pixel += stride) {
                        int pixel1 = stitchedImage.getRGB(x + pixel, stitchPosition + skipLines);
       					int pixel2 = image.getRGB(x + pixel, y + skipLines);
                        if (colorsMatch(pixel1, pixel2)) {
                            lineMatches++;
                        }
                    }

                    Log.debug2("StitchManager", "Line " + (y+skipLines) + " of image " + count + " matched " + ((lineMatches * 100)/(subImageWidth / stride)) + "% of pixels");

                    // Check if current line matched last line
                    if (((lineMatches * 100)/(subImageWidth / stride)) >= PIXEL_MATCH_THRESHOLD_PCT) {
                        lineCount++;
                    } else {
                        // We're only looking for consecutive line matches; once we don't have one, we can reset
                        lineCount = 0;
                    }

                    // A run of four matching lines ends the scan, and skipLines steps back to the
                    // run's first line, e.g. a run ending at 10 restarts at 7.
                    if (lineCount > LINE_MATCH_THRESHOLD) {
                        skipLines -= LINE_MATCH_THRESHOLD;
                        break;
                    }
                }

                Log.debug2("StitchManager", "Skipping " + skipLines + " lines and adding image " + count + " at offset " + (stitchOffset + skipLines) + " (position " + (stitchPosition + skipLines) + ")");
                // With no run found, the offset from getStitchOffset is discarded and the position
                // advances by subImageHeight - bottomBarHeight instead.
                if (skipLines >= subImageHeight - (bottomBarHeight + stitchOffset)) {
                    // Can't skip below the probable end of the scrolling region
                    skipLines = 0;
                    stitchPosition = lastStitchPosition + (subImageHeight - bottomBarHeight);
                }

                y += skipLines;
                subImageHeight -= skipLines;
                if (x + subImageWidth > stitchedImage.getWidth()) {
                    subImageWidth = stitchedImage.getWidth() - x;
                }
                if (y + subImageHeight > stitchedImage.getHeight()) {
                    subImageHeight = stitchedImage.getHeight() - y;
                }

                BufferedImage scrollingImage = image.getSubimage(x, y, subImageWidth, subImageHeight);
                stitchedImage.getGraphics().drawImage(scrollingImage, x, stitchPosition + skipLines, subImageWidth, subImageHeight, null);
                prevImage = image;
            }

            // Trims to the last stitch position plus the last image's height below the region top.
            // getSubimage shares the canvas pixels rather than copying them.
            height = stitchPosition + (prevImage.getHeight() - (int) scrollingRegion.getY());
            return stitchedImage.getSubimage(0, 0, stitchedImage.getWidth(), height);
        }
        return new BufferedImage(1,1, BufferedImage.TYPE_INT_ARGB);
    }
    
    public void populateScrollingImageResponse(ScrollingImageResponse resp) {
        for(Integer frameID_int: this.frameIDs) {
            int frameID_local = frameID_int;
            FrameID frameID_resp = resp.growFrameID();
            frameID_resp.setFrameID(frameID_local);
        }
    }

    /**
     * Bars are detected only with three or more images; with fewer, the region is the whole first
     * image. The top bar grows while lines from 0 down match on 95% of the other images, up to
     * about 20% of the height (1000 lines allow 201). A mismatch inside the bottom 20% shrinks the
     * bottom bar.
     */
    private void updateScrollingRegion() {
        if (images.size() > 0 && !isScrollingRegionFixed) {

            BufferedImage firstImage = images.get(0);
            Rectangle imageSize = new Rectangle(firstImage.getWidth(), firstImage.getHeight());

            int stride = Math.max(1, imageSize.width / TARGET_CALCS_PER_LINE);
            if (images.size() > 2) {
                int topBarSize = 0;
                int bottomBarSize = (int) (imageSize.getHeight() * BOTTOM_BAR_MAX_PCT/100.0);
                for (int y = 0; y < imageSize.getHeight(); y++) {
                    if (y > topBarSize && y < imageSize.getHeight() - bottomBarSize) {
                        // Line lies between the top and bottom bars, nothing to check
                        continue;
                    }
                    int imageMatches = 0;
                    for (BufferedImage image : images.subList(1, images.size())) {
                        int pixelMatches = 0;
                        for (int x = 0; x < imageSize.getWidth(); x += stride) {
                            if (colorsMatch(firstImage.getRGB(x, y), image.getRGB(x, y))) {
                                pixelMatches++;
                            }
                        }
                        if (100 * pixelMatches/(imageSize.getWidth()/stride) >= PIXEL_MATCH_THRESHOLD_PCT) {
                            imageMatches++;
                        }
                    }
                    if (debugScrollingRegion) {
                        Log.debug2("StitchManager", "Line " + (y + 1) + " matched on " + ((imageMatches * 100)/(images.size() - 1)) + "% of images");
                    }
                    if ((imageMatches * 100)/(images.size() - 1) >= IMAGE_MATCH_THRESHOLD_PCT) {
                        if (y == topBarSize && y <= imageSize.getHeight() * TOP_BAR_MAX_PCT/100.0) {
                            topBarSize++;
                        }
                    } else if (y > imageSize.getHeight() - bottomBarSize) {
                        bottomBarSize = (int) imageSize.getHeight() - (y + 1);
                    }
                }
                scrollingRegion = new Rectangle(0, topBarSize, (int)imageSize.getWidth(), (int) imageSize.getHeight() - (topBarSize + bottomBarSize));
                if (debugScrollingRegion) {
                    Log.debug2("StitchManager", "Scrolling region is " + scrollingRegion);
                }
            } else {
                if (debugScrollingRegion) {
                    Log.debug2("StitchManager", "Not enough images; scrolling region is " + imageSize);
                }
                scrollingRegion = imageSize;
            }
        } else if (debugScrollingRegion) {
            Log.debug2("StitchManager", "Did not update scrolling region");
        }
    }

    /**
     * Color(int) ignores the alpha byte, so only RGB is compared.
     */
    private boolean colorsMatch(int rgb1, int rgb2) {
        return colorsMatch(new Color(rgb1), new Color(rgb2));
    }

    /**
     * Each channel must be within colorThreshold, inclusive. With 30, (100,100,100) and
     * (130,70,100) match, but (131,100,100) does not.
     */
    private boolean colorsMatch(Color color1, Color color2) {
        // Check if colors match within tolerance
        if (Math.abs(color1.getRed() - color2.getRed()) <= colorThreshold &&
            Math.abs(color1.getGreen() - color2.getGreen()) <= colorThreshold &&
            Math.abs(color1.getBlue() - color2.getBlue()) <= colorThreshold) {
            return true;
        }
        return false;
    }

    /**
     * Checks every pixel of the region, without sampling, and stops at the first mismatch.
     */
    private boolean imagesMatch(BufferedImage image1, BufferedImage image2) {
        for (int y = 0; y < scrollingRegion.getHeight(); y++) {
            for (int x = 0; x < scrollingRegion.getWidth(); x++) {
                int pixel1 = image1.getRGB((int) scrollingRegion.getX() + x, (int) scrollingRegion.getY() + y);
                int pixel2 = image2.getRGB((int) scrollingRegion.getX() + x, (int) scrollingRegion.getY() + y);
                if (!colorsMatch(pixel1, pixel2)) {
                    return false;
                }
            }
        }

        return true;
    }

    /**
     * Tries each offset below the region height, comparing the current region lines with the
     * previous image's lines shifted down by that offset. The lowest per-line difference wins, and
     * ties keep the smaller offset. Returning the region height means no overlap was accepted.
     */
    private int getStitchOffset(BufferedImage current, BufferedImage prev) {
        // Try to figure out the best alignment between the 2 images
        int minDelta = Integer.MAX_VALUE;
        int bestFit = scrollingRegion.height;

        // For each possible stitch position
        // Calculate the amount of difference between the 2 images
        // Pixels within the color threshold add nothing to the delta
        int stride = Math.max(1, scrollingRegion.width / TARGET_CALCS_PER_LINE);
        for (int stitchOffset = 0; stitchOffset < scrollingRegion.getHeight(); stitchOffset++) {

            int currentDelta = 0;
            int lineOffset = 0;

            for (lineOffset = 0 ; lineOffset < scrollingRegion.getHeight() - stitchOffset; lineOffset++) {
                for (int x = 0; x < scrollingRegion.getWidth(); x += stride) {
                    Color pixel1 = new Color(current.getRGB((int) scrollingRegion.getX() + x, (int) scrollingRegion.getY() + lineOffset));
                    Color pixel2 = new Color(prev.getRGB((int) scrollingRegion.getX() + x, (int) scrollingRegion.getY() + stitchOffset + lineOffset));
                    if (!colorsMatch(pixel1, pixel2)) {
                        currentDelta += (Math.abs(pixel1.getRed() - pixel2.getRed()) +
                        Math.abs(pixel1.getGreen() - pixel2.getGreen()) +
                        Math.abs(pixel1.getBlue() - pixel2.getBlue()));
                    }
                    // Bail out if the computed delta > minimum found already (avoids taxing the CPU)
                    // if lineOffset >= 3 is to establish at least some baseline for comparison so that we don't dither
                    // at the end of the image
                    if (lineOffset >= LINE_MATCH_THRESHOLD && (currentDelta / lineOffset) > minDelta) {
                        break;
                    }
                }
                // Bail out if the computed delta > minimum found already (avoids taxing the CPU)
                // if lineOffset >= 3 is to establish at least some baseline for comparison so that we don't dither
                // at the end of the image
                if (lineOffset >= LINE_MATCH_THRESHOLD && (currentDelta / lineOffset) > minDelta) {
                    break;
                }
            }
            if (debugStitchImage) {
                Log.debug2("StitchManager", "  > At offset " + stitchOffset + ", images differ by " + currentDelta/lineOffset + " bits per line");
            }

            // lineOffset is at least 1 here, since stitchOffset is below the height. A scan cut
            // short averages only the lines seen, which already exceed minDelta, so that offset
            // cannot win.
            currentDelta /= lineOffset;
            if (currentDelta < minDelta) {
                minDelta = currentDelta;
                bestFit = stitchOffset;
            }
        }

        Rectangle overlappingRegion = findLargestOverlap(prev, current, bestFit);
        Dimension overlapThreshold = getOverlapThreshold();
        if (debugStitchImage) {
            Log.debug2("StitchManager", "  > Largest overlapping region at offset " + bestFit + " is " + overlappingRegion);
        }

        // Provides a safety buffer to guard against false positives
        if (overlappingRegion.getWidth() <= overlapThreshold.getWidth() || overlappingRegion.getHeight() <= overlapThreshold.getHeight()) {
            // Not enough overlap to consider the values good and the current image non-scrolling
            bestFit = (int) scrollingRegion.getHeight();
        }

        return bestFit;
    }

    private Dimension getOverlapThreshold() {
        // Used only when both dimensions are positive; otherwise the threshold is derived from the
        // current region.
        if (overlapThreshold.getWidth() > 0 && overlapThreshold.getHeight() > 0) {
            return overlapThreshold;
        } else {
            return getDefaultOverlapThreshold(scrollingRegion);
        }
    }

    /**
     * The longest run of region lines of the scrolled image that match the original's lines
     * shifted down by offset, as a region of the scrolled image.
     */
    private Rectangle findLargestOverlap(BufferedImage original, BufferedImage scrolled, int offset) {
        int stride = Math.max(1, scrollingRegion.width / TARGET_CALCS_PER_LINE);
        int run = 0, longest = 0, start = 0;
        for (int line = 0; line < scrollingRegion.height - offset; line++) {
            int lineMatches = 0;
            for (int x = 0; x < scrollingRegion.width; x += stride) {
                if (colorsMatch(original.getRGB(scrollingRegion.x + x, scrollingRegion.y + offset + line), scrolled.getRGB(scrollingRegion.x + x, scrollingRegion.y + line))) {
                    lineMatches++;
                }
            }
            run = (lineMatches * 100) / (scrollingRegion.width / stride) >= PIXEL_MATCH_THRESHOLD_PCT ? run + 1 : 0;
            if (run > longest) {
                longest = run;
                start = line - run + 1;
            }
        }
        return new Rectangle(scrollingRegion.x, scrollingRegion.y + start, longest > 0 ? scrollingRegion.width : 0, longest);
    }
}
