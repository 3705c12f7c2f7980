/*
 * Finds a rectangular region of a stored template image inside another image, allowing per-channel
 * color differences, a search radius around each pixel and a percentage of missed pixels, and can
 * render a highlighted difference image. The constructor clamps the thresholds and the include
 * region, copies the template pixels reduced to 5/6/5 bits per channel, and builds a fuzzy color
 * map only in contains mode with a nonzero radius or percentage. matches() either checks positions
 * near the template's own position (fixed mode) or scans the base image. When a color map exists,
 * it first narrows positions by comparing sliding-window channel sums and then verifies each
 * position pixel by pixel in matchesInRegion. The best position, the center of the last match and
 * the recorded image persist in fields across calls, so the getters and highlightDiff reflect the
 * latest matches() call.
 */
package com.mc.common.util.image;

import com.mc.common.Log;

import java.awt.Color;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Instances are stateful: each search overwrites the candidate list, heat map, working histogram
 * and match fields, so results must be read before the next matches() call.
 */
public class ImageCompare
{
    /**
     * highlightDiff uses the identity of this constant as its "not matched yet" marker, because
     * every matched pixel gets a newly created Color object.
     */
    private static final Color highlightColor= Color.MAGENTA;
    /**
     * Fully transparent (alpha 0) value written to the mask wherever the delta pixel matched.
     */
    private static final Color transparentColor= new Color(0,0,0,0);
    /**
     * Keeps the top 5 bits of red, 6 of green and 5 of blue and drops alpha; for example
     * 0xFF123456 becomes 0x103450.
     */
    static final int COMPARE_MASK= 0xF8FCF8;
    
    //Clamping limits for the color threshold
    private static final int MIN_COLOR_THRESHOLD= 17;
    private static final int MAX_COLOR_THRESHOLD= 30;

    /**
     * The constructor clamps the Manhattan search radius and the allowed miss percentage into
     * these bounds.
     */
    private static final int MIN_RADIUS= 0;
    private static final int MAX_RADIUS= 30;
    private static final int MIN_PCT= 0;
    private static final int MAX_PCT= 30;

    /**
     * Template size; m_width is also the row stride of m_imageData and of the grids from
     * readImageData, and the divisor that turns candidate indices back into coordinates.
     */
    private int m_width;
    private int m_height;
    private BufferedImage m_image;
    /**
     * Template pixels in row-major order, masked with COMPARE_MASK; all zeros when no upload image
     * was given.
     */
    private int[] m_imageData;

    /**
     * Sub-rectangle of the template that is actually compared; the constructor keeps its right and
     * bottom edges at least one pixel inside the template.
     */
    private int m_includeX;
    private int m_includeY;
    private int m_includeWidth;
    private int m_includeHeight;

    /**
     * Exactly one of these is true: fixed mode searches only around the template's own position,
     * contains mode searches the whole base image.
     */
    private boolean m_equalsMatch;
    private boolean m_containsMatch;

    /**
     * Clamped color tolerance, 17 to 30, applied per channel in colorsMatch; buildColorMaps halves
     * it once per bit of m_colorShift and uses the result as the half-width of the fuzzy color
     * cube.
     */
    private int m_color;
    /**
     * Radius is the Manhattan distance around each template pixel that may hold its match; pct is
     * the percentage of region pixels allowed to have no match.
     */
    private int m_radius;
    private int m_pct;

    private AtomicInteger[] m_colorHistogram; // number of times each color occurs in the template
    private AtomicInteger[] m_workingHistogram; // object used to find matches 
    /**
     * For each quantized color, a chain of COLOR_LIST nodes pointing to the counters of every
     * template color within tolerance of it.
     */
    private COLOR_LIST[] m_colorMap;
    /**
     * Number of low bits dropped from each channel before indexing the maps; each channel then has
     * 256 >> m_colorShift levels.
     */
    private int m_colorShift;

    /**
     * Chain node whose value is the very counter stored in the working histogram for one template
     * color, so a decrement through any chain that reaches it consumes that template color.
     */
    private static class COLOR_LIST
    {
        int color;
        AtomicInteger value;
        COLOR_LIST next;
    }

    //
    //  These are returned so the callers can interrogate the results of a wait call
    //
    private Point m_lastWaitImageCoords= new Point();

    /**
     * Top-left of the latest passing position, or of the first candidate in a contains search;
     * (-1,-1) when there is none.
     */
    private Point m_bestMatch= new Point(); 

    //
    //   These track match results across calls
    //
    private boolean m_hasMatched = false; //!< records if this image ever did match
    private BufferedImage m_lastImage = null; //<! the latest matched image, or the latest searched one while none has matched

    /**
     * Per-channel mask chosen from m_color; in the first short-histogram pass it masks each
     * channel, and in the second pass it serves as the bucket size for roundToBucket.
     */
    private long m_compareMask;	
    /**
     * One value per window position, written by checkIfIsCandidate as a calcColor color that shows
     * how close the channel sums were; reallocated on every short-histogram search.
     */
    private long m_heatMap[];
    /**
     * False during the first pass of findBestCandidatesUsingShortHistogram (masked channels) and
     * true during the second (rounded buckets).
     */
    private boolean m_shouldOffset= false;
    private PixelCompCount m_templateCount = new PixelCompCount(0,0,0); //tally of the template image
    private PixelCompCount m_currentCount = new PixelCompCount(0,0,0); //this is the image that is currently being compared

    /**
     * Growable list of candidate indices y*m_width+x filled by addToCandidateList; m_numCandidates
     * is the count in use and m_candidateSize the capacity.
     */
    private int m_numCandidates= 0;
    private int m_candidateSize= 1;
    private int [] m_candidates= new int[m_candidateSize];
    /**
     * Number of window positions along each axis, and so the heat map's row stride and height.
     */
    private int m_heatMapWidth= 0;
    private int m_heatMapHeight= 0;

    /**
     * Takes the template size, the include rectangle inside it, the template image and the raw
     * thresholds; uploadImage, when given, must be at least width by height, since every pixel of
     * that grid is read.
     */
    ImageCompare(
        int width, int height,
        int includeX, int includeY,
        int includeWidth, int includeHeight,
        BufferedImage uploadImage,
        boolean isFixed,
        int color, int radius, int pct)
    {
        m_equalsMatch= isFixed;
        m_containsMatch= !isFixed;

        // After this clamping the color threshold is always in 17..30, the radius in 0..30 and the
        // percentage in 0..30.
        if (color < MIN_COLOR_THRESHOLD) color= MIN_COLOR_THRESHOLD;
        else if (color > MAX_COLOR_THRESHOLD) color= MAX_COLOR_THRESHOLD;
        if (radius < MIN_RADIUS) radius= MIN_RADIUS;
        else if (radius > MAX_RADIUS) radius= MAX_RADIUS;
        if (pct < MIN_PCT) pct= MIN_PCT;
        else if (pct > MAX_PCT) pct= MAX_PCT;

        m_color= color;
        m_radius= radius;
        m_pct= pct;
        // With color in 17..30 this chain yields 0xF0 for 17–19, 0xE0 for 20–21, 0xC0 for 23–25
        // and 0x80 for the remaining values.
        if(m_color >=0 && m_color < 17){
            m_compareMask = 0xF8;
        }else if(m_color >= 17 && m_color < 20){
            m_compareMask = 0xF0;
        }else if(m_color >= 20 && m_color < 22){
            m_compareMask = 0xE0;
        }else if(m_color >= 23 && m_color < 26){
            m_compareMask = 0xC0;
        }else{
            m_compareMask = 0x80;
        }


        // Each bad value is logged and corrected rather than rejected, so construction goes on
        // with an adjusted region.
        if (includeX < 0)
        {
            Log.error("Error, upload image range is invalid, negative X coordinate");
            includeX= 0;
        }
        if (includeY < 0)
        {
            Log.error("Error, upload image range is invalid, negative Y coordinate");
            includeY= 0;
        }
        if (includeWidth < 0)
        {
            Log.error("Error, upload image range is invalid, negative Width coordinate");
            includeWidth= 0;
        }
        if (includeHeight < 0)
        {
            Log.error("Error, upload image range is invalid, negative Height coordinate");
            includeHeight= 0;
        }
        if (includeWidth > width)
        {
            Log.error("Error, upload image range is invalid, Width too large");
            includeWidth= width;
        }
        if (includeHeight > height)
        {
            Log.error("Error, upload image range is invalid, Height too large");
            includeHeight= height;
        }
        // The right edge is pulled one pixel inside: width 100, includeX 10 and includeWidth 90
        // give 100 >= 100, so includeWidth becomes 89. When includeX is at or past the width the
        // result is negative, and checkRange later turns it into 0.
        if (includeX+includeWidth >= width)
        {
            Log.error("Error, upload image range is invalid, X + Width too large");
            includeWidth= width - (includeX + 1);
        }
        if (includeY+includeHeight >= height)
        {
            Log.error("Error, upload image range is invalid, Y + Height too large");
            includeHeight= height - (includeY + 1);
        }
        m_includeX= includeX;
        m_includeY= includeY;
        m_includeWidth= includeWidth;
        m_includeHeight= includeHeight;

        // -1 marks that no match has been found yet.
        m_lastWaitImageCoords.x= -1;
        m_lastWaitImageCoords.y= -1;

        m_bestMatch.x= -1;
        m_bestMatch.y= -1;

        // Must run before the copy below, because it allocates m_imageData.
        setupImage(width, height);
        if (uploadImage != null)
        {
            m_image= uploadImage;
            // Walks the template in row-major order; with width 100, iData 250 reads pixel (50,
            // 2).
            for (int iData= 0; iData < width * height; iData++)
            {
                m_imageData[iData]= uploadImage.getRGB(iData%width, iData/width) & COMPARE_MASK;
            }
        }

        // The shift must start at zero, because the loop in buildColorMaps only ever increments
        // it.
        m_colorShift= 0;
        m_colorHistogram= null;
        m_workingHistogram= null;
        m_colorMap= null;

        // When both radius and pct are zero no map is built, and matches() checks every position
        // directly instead.
        if (m_containsMatch && (m_pct > 0 || m_radius > 0))
        {
            buildColorMaps();
        }
    }

    /**
     * Allocates a template-sized pixel grid, all zeros until filled.
     */
    private void setupImage(int width, int height)
    {
        m_width= width;
        m_height= height;
        m_imageData= new int[width*height];
    }
    /**
     * Sized by the number of window positions, with one long per position.
     */
    private void setupHeatMap(int width, int height){
        m_heatMapWidth = width;
        m_heatMapHeight = height;
        m_heatMap = new long[m_heatMapWidth*m_heatMapHeight];
    }

    /**
     * Copies the base image into a grid of template size so it can be indexed with getPixelIndex;
     * cells outside the base image stay 0, and base pixels beyond the template size are dropped.
     */
    private int[] readImageData(BufferedImage image)
    {
        int[] data= new int[m_width*m_height];
        for (int y= 0; y < min(m_height, image.getHeight()); y++)
        {
            for (int x= 0; x < min(m_width, image.getWidth()); x++)
            {
                data[y*m_width + x]= image.getRGB(x, y) & COMPARE_MASK;
            }
        }
        return data;
    }

    /**
     * Releases the maps so that buildColorMaps starts from empty arrays.
     */
    private void deleteColorMaps()
    {
        m_colorMap= null;
        m_colorHistogram= null;
        m_workingHistogram= null;
    }

    /**
     * Each template region pixel is quantized by m_colorShift bits and its histogram counter is
     * incremented. A node pointing to that counter is then added to the chain of every quantized
     * color within colorTolerance on all three channels, so looking up a base pixel's color finds
     * every template color it may stand for.
     */
    private void buildColorMaps()
    {
        deleteColorMaps();

        int colorSize= 256;
        int colorTolerance= m_color;
        int numLists= 0;
        
        //
        // the goal is to find a bit shift that will yield a map size that's big enough to avoid lots of collisions but small enough to avoid having
        // to allocate hundreds of MB in some circumstances
        //
        while (m_colorShift <= 4 && (colorTolerance >= 8 || colorTolerance*m_includeWidth*m_includeHeight >= 1000))
        {
            // The loop always runs at least once, since m_color is at least 17. Color 20 with a
            // 10x10 region: at shift 1 the tolerance is 10, still 8 or more; at shift 2 it is 5
            // and 5*100 = 500 < 1000, so the loop stops with 64 levels and 262144 slots. The cap
            // at shift 5 leaves 8 levels and 512 slots.
            m_colorShift++;
            colorTolerance= colorTolerance>>1;
            colorSize= colorSize>>1;
        }

        // One slot for every combination of the three quantized channels.
        int colorMapSize= colorSize*colorSize*colorSize;

        m_colorHistogram= new AtomicInteger[colorMapSize];
        m_workingHistogram= new AtomicInteger[colorMapSize];
        m_colorMap= new COLOR_LIST[colorMapSize];

        for (int matchY= 0; matchY < m_includeHeight; matchY++)
        {
            int lineOffset= (m_includeY + matchY)*m_width;
            for (int matchX= 0; matchX < m_includeWidth; matchX++)
            {
                int matchPixel= m_imageData[lineOffset + m_includeX + matchX];
                int matchR= ((matchPixel & 0xff0000) >> (16 + m_colorShift));
                int matchG= ((matchPixel & 0x00ff00) >> (8 + m_colorShift));
                int matchB= ((matchPixel & 0x0000ff) >> (0 + m_colorShift));
                // Packs the quantized channels into R, G and B fields that are each (8 - shift)
                // bits wide, giving an index below colorMapSize; for example at shift 2 the index
                // is R<<12 + G<<6 + B. With shift 0 the masked RGB value already is that index.
                if (m_colorShift > 0)
                {
                    matchPixel= (matchR<<(16-2*m_colorShift)) + (matchG<<(8-m_colorShift)) + (matchB);
                }
                // Counters are created lazily, so only colors present in the template have
                // non-null histogram slots.
                AtomicInteger counter= m_workingHistogram[matchPixel];
                if (counter == null)
                {
                    counter= new AtomicInteger();
                    m_workingHistogram[matchPixel]= counter;
                }
                counter.incrementAndGet();
                // The tolerance cube is clipped to the valid level range [0, colorSize) on each
                // channel.
                for (int r= max(0, matchR - colorTolerance); r < min(colorSize, matchR + colorTolerance+1); r++)
                {
                    for (int g= max(0, matchG - colorTolerance); g < min(colorSize, matchG + colorTolerance+1); g++)
                    {
                        for (int b= max(0, matchB - colorTolerance); b < min(colorSize, matchB + colorTolerance+1); b++)
                        {
                            int fuzzyPixel= (r<<(16-2*m_colorShift)) + (g<<(8-m_colorShift)) + (b);
                            COLOR_LIST colorList= m_colorMap[fuzzyPixel];
                            COLOR_LIST last= null;
                            // The chain is searched by counter identity, so a second template
                            // pixel of the same color adds no duplicate node.
                            while (colorList != null && colorList.value != counter)
                            {
                                last= colorList;
                                colorList= colorList.next;
                            }
                            if (colorList == null)
                            {
                                colorList= new COLOR_LIST();
                                colorList.next= null;
                                colorList.value= counter;
                                colorList.color= fuzzyPixel;
                                if (last == null)
                                {
                                    m_colorMap[fuzzyPixel]= colorList;
                                }
                                else
                                {
                                    last.next= colorList;
                                }
                                numLists++;
                            }
                        }
                    }
                }
            }
        }
        // From here on m_colorHistogram holds the template counts, and m_workingHistogram is the
        // copy that a search consumes.
        deepCopy(m_workingHistogram, m_colorHistogram);
        Log.debug2("ImageCompare", "Allocated " + colorMapSize + " sized color maps and " + numLists + " linked lists");
    }

    /**
     * Scores each window position by how many quantized base pixels fail to find a template color
     * through the color map. The window slides in a snake pattern and the score is updated
     * incrementally. Returns the top-left indices (y*baseWidth+x) of the lowest-scoring positions,
     * best first.
     */
    int[] findBestCandidatesUsingColorMap(BufferedImage baseImage)
    {
        checkRange();
        Log.debug2("ImageCompare", "Starting candidate search at any position");
        
        // reset working histogram to original state and tally all of the points on the base image
        if (m_colorHistogram != null && m_workingHistogram != null && m_colorMap != null)
        {
            // Restores the working counts consumed by a previous search without replacing the
            // counter objects the chains point to.
            deepCopy(m_colorHistogram, m_workingHistogram);
        }
        else
        {
            buildColorMaps();
        }
        
        int baseWidth= baseImage.getWidth();
        int baseHeight= baseImage.getHeight();
        
        int imageSize= baseWidth*baseHeight;
        int[] imageData= new int[imageSize];

        int colorSize= 256>>m_colorShift;
        int colorMapSize= colorSize*colorSize*colorSize;
        int[] colorMapDistances= new int[imageSize]; // distance calculated from color map

        int x= 0;
        int y= 0;
        int pixelIndex= 0;
        int lineOffset;

        // Base pixels are quantized into imageData with the same packing as the color map; this
        // happens only when the shift is above zero.
        if (m_colorShift > 0)
        {
            Log.debug2("ImageCompare", "Shifting target image down by " + m_colorShift + " bits");
            for (y= 0; y < baseHeight; y++)
            {
                lineOffset= y*baseWidth;
                for (x= 0; x < baseWidth; x++)
                {
                    int addPixel= baseImage.getRGB(x, y);
                    int baseR= (addPixel & 0xff0000) >> (16 + m_colorShift);
                    int baseG= (addPixel & 0x00ff00) >> (8 + m_colorShift);
                    int baseB= (addPixel & 0x0000ff) >>(0 + m_colorShift);
                    imageData[lineOffset+x]= (baseR<<(16-2*m_colorShift)) + (baseG<<(8-m_colorShift)) + (baseB);
                }
            }
        }

        int currDistance= 0;
        COLOR_LIST list= null;
        int addPixel;
        int removePixel;
        int i= 0;
        // Scores the window at (0,0): each pixel adds 1 plus the result of matchPixelInHistogram,
        // which gives 0 when it decremented a counter that was zero or above, and 2 otherwise.
        for (y= 0; y < m_includeHeight; y++)
        {
            lineOffset= y*baseWidth;
            for (x= 0; x < m_includeWidth; x++)
            {
                addPixel= imageData[lineOffset+x];
                currDistance+= (1 + matchPixelInHistogram(addPixel));
            }
        }

        x= 0;
        y= 0;
        pixelIndex= 0;
        i= 0;
        // Snake order runs left to right on even rows and right to left on odd rows, so each step
        // changes only one row or one column of the window.
        int increment= 1; // traverse horizontally.
        int numCandidates= 10; // default to 10 candidates.  we can adjust this later
        int[] candidates= new int[numCandidates];
        Arrays.fill(candidates, -1);
        int j;

        int maxDistance= Integer.MAX_VALUE;

        // go through section of base image where the image should match
        //   as we find points that are a good enough match, we store that point in this list
        //   this list is sorted from most likely to least likely candidate
        //   the list grows up to 1000 entries
        while (y + m_includeHeight < baseHeight)
        {
            pixelIndex= y*baseWidth + x;
            // At a row start the previous step moved down, so the old top row y-1 leaves the
            // window and the new bottom row enters it. At (0,0) the initial score is used
            // unchanged.
            if ((increment > 0 && x == 0) || (increment < 0 && ((x + m_includeWidth + 1) == baseWidth)))
            {
                if (y > 0)
                {
                    for (i= 0; i < m_includeWidth; i++)
                    {
                        removePixel= imageData[(y-1)*baseWidth+x+i];
                        addPixel= imageData[(y+m_includeHeight-1)*baseWidth+x+i];
                        // Equal pixels leave the score unchanged, so the map walk is skipped for
                        // them.
                        if (removePixel != addPixel)
                        {
                            currDistance+= unmatchPixelInHistogram(removePixel);
                            currDistance+= matchPixelInHistogram(addPixel);
                        }
                    }
                }
                // Scores are stored at the window's top-left index so candidates can be compared
                // by score later.
                colorMapDistances[pixelIndex]= currDistance;
            }
            else
            {
                // Moving right drops column x-1 and adds column x+w-1; moving left drops column
                // x+w and adds column x.
                int addIndex;
                int removeIndex;
                if (increment > 0)
                {
                    addIndex= pixelIndex+m_includeWidth-1;
                    removeIndex= pixelIndex-1;
                }
                else
                {
                    addIndex= pixelIndex;
                    removeIndex= pixelIndex+m_includeWidth;
                }
                for (i= 0; i < m_includeHeight; i++)
                {
                    addPixel= imageData[addIndex];
                    removePixel= imageData[removeIndex];
                    if (removePixel != addPixel)
                    {
                        currDistance+= unmatchPixelInHistogram(removePixel);
                        currDistance+= matchPixelInHistogram(addPixel);
                    }
                    addIndex+= baseWidth;
                    removeIndex+= baseWidth;
                }
                colorMapDistances[pixelIndex]= currDistance;
            }
            // Once the list is full, positions scoring worse than the last kept candidate are
            // ignored.
            if (currDistance <= maxDistance)
            {
                // Finds the first slot that is empty or holds a strictly larger score, so on a tie
                // earlier positions stay ahead.
                for (i= 0;
                     i < numCandidates &&
                     candidates[i] >= 0 &&
                     currDistance >= colorMapDistances[candidates[i]];
                     i++)
                {
                    //just looking for located position i
                }
                // Shifts later entries down one slot, dropping the last entry when the list is
                // full.
                for (j= numCandidates - 1; j > i; j--)
                {
                    candidates[j]= candidates[j-1];
                }
                // Capacity doubles only when the new position falls past the end: 10, 20, … 640,
                // then 1280, after which such positions are dropped.
                if (i == numCandidates && numCandidates < 1000)
                {
                    int[] newCandidates= Arrays.copyOf(candidates, numCandidates*2);
                    Arrays.fill(newCandidates, numCandidates, newCandidates.length, -1);
                    candidates= newCandidates;
                    numCandidates= numCandidates*2;
                }
                if (i < numCandidates)
                {
                    candidates[i]= pixelIndex;
                }
                // When full, the worst kept score becomes the admission bar for later positions.
                if (candidates[numCandidates - 1] >= 0)
                {
                    maxDistance= colorMapDistances[candidates[numCandidates - 1]];
                }
            }

            // At a row end y advances, the direction flips and x steps back inside the row, so the
            // next position is directly below the last one.
            x+= increment;
            if (x < 0 || x+m_includeWidth >= baseWidth)
            {
                y++;
                increment*= -1;
                x+= increment;
            }
        }

        // Counts the filled slots; they are contiguous from the front.
        int size= numCandidates;
        for (i= 0; i < numCandidates; i++)
        {
            if (candidates[i] < 0)
            {
                size= i;
                break;
            }
        }

        // The cutoff is the median candidate's score plus 10 percent, so a median of 50 gives 55.
        // From index max(10, size/2) on, the first entry above the cutoff ends the list at i-1;
        // with 40 candidates and the first excess at index 30, 29 entries remain.
        currDistance= 0;
        if (size > 0)
        {
            currDistance= colorMapDistances[candidates[size/2]];
            currDistance+= (currDistance/10);
        }
        for (i= max(10, size/2); i < size; i++)
        {
            if (colorMapDistances[candidates[i]] > currDistance)
            {
                size= i-1;
                break;
            }
        }
        if (size != candidates.length)
        {
            candidates= Arrays.copyOf(candidates, size);

        }

        Log.debug2("ImageCompare", "Found " + numCandidates + " candidate matches with a maximum distance of " + maxDistance);
        return candidates;
    }

    /**
     * Tests whether the template region appears in baseImage under the current mode and
     * thresholds; as side effects it updates m_bestMatch, m_lastWaitImageCoords and the recorded
     * image.
     */
    public boolean matches(BufferedImage baseImage)
    {
        checkRange();
        Log.debug2("ImageCompare", "ImgUpload Matches: cthreshold " + m_color + " radius " + m_radius + " pct " + m_pct);
        
        boolean matched= false;
        
       
        // A base smaller than the region cannot contain it, so this returns early and the recorded
        // image is left unchanged.
        if (baseImage.getHeight() < m_includeHeight ||
            baseImage.getWidth() < m_includeWidth) {
            return matched;
        }

        if (baseImage != null)
        {
            int baseWidth= baseImage.getWidth();
            int baseHeight= baseImage.getHeight();
            if (m_equalsMatch) //exact match mode -- simple case
            {
                if (m_width == baseWidth && m_height == baseHeight)
                {
                    //same size: only the template's own position is checked
                    matched= matchesInRegion(baseImage, m_includeX, m_includeY, m_includeX, m_includeY);
                }
                else
                {
                    // Fixed mode with different sizes searches a box around the template position
                    // that extends by the size difference. An 800x600 template with its region at
                    // (100,50) sized 200x100, against an 810x600 base, gives dx 10 and dy 0, so x
                    // runs from 90 to 110 and y stays at 50.
                    int dx= abs(baseWidth - m_width);
                    int dy= abs(baseHeight - m_height);
                    int startX= max(0, m_includeX - dx);
                    int startY= max(0, m_includeY - dy); 
                    int endX= min(m_width - m_includeWidth, m_includeX + dx);
                    int endY= min(m_height - m_includeHeight, m_includeY + dy); 
                    matched= matchesInRegion(baseImage, startX, startY, endX, endY);
                }
            }
            else if (m_containsMatch) //contains mode -- much more complex case
            {
                // The map exists only when the constructor built it, that is in contains mode with
                // radius or pct above zero.
                if (m_colorMap!=null)
                {
                    int size= 0;
                    // readImageData places the base in a template-sized grid, so candidate indices
                    // decode with m_width.
                    m_candidates= findBestCandidatesUsingShortHistogram(readImageData(baseImage));
                    if (m_candidates.length > 0)
                    {
                        // The best match starts as the first candidate in scan order;
                        // matchesInRegion then overwrites it with any position that passes.
                        m_bestMatch= new Point(m_candidates[0]%m_width, m_candidates[0]/m_width);
                    }
                    else
                    {
                        m_bestMatch= new Point(-1, -1);
                    }
                    int x;
                    int y;
                    // Each candidate is verified at its exact position, and the loop stops at the
                    // first one that passes.
                    for (int i= 0; i < m_candidates.length && !matched; i++)
                    {
                        x= m_candidates[i]%m_width;
                        y= m_candidates[i]/m_width;
                        matched= matchesInRegion(baseImage, x, y, x, y);
                    }
                    if (!matched)
                    {
                        Log.debug2("ImageCompare", "Failed to find match at any position using color map");
                    }
                }
                else
                {
                    // no color map, so search every position
                    m_bestMatch= new Point(-1, -1);
                    // Every top-left position at which the region fits inside the base image.
                    int widthExtent= baseWidth - m_includeWidth;
                    int heightExtent= baseHeight - m_includeHeight;
                    matched= matchesInRegion(baseImage, 0, 0, widthExtent, heightExtent);
                }
            } 

        }

        if (matched || !m_hasMatched) //record the latest matched image, or the latest searched one while none has matched
        {
            m_lastImage = baseImage;
            if (matched) m_hasMatched= true; //once matched, only later matches replace the recorded image
        }

        return matched;
    }

    /**
     * Returns a copy, so callers cannot change the stored coordinates.
     */
    public Point getLastWaitImageCoords()
    {
        return new Point(m_lastWaitImageCoords);
    }

    /**
     * Keeps the template region's size; fixed-mode instances that never matched, and any instance
     * without a best match, report the template's own position.
     */
    public Rectangle getLastBestMatchRegion()
    {
        Rectangle r = getRegion();
        if ((!m_equalsMatch || m_hasMatched) && //ones that are in fixed mode and that have never successfully matched return the template region
             m_bestMatch.x >= 0 && m_bestMatch.y >= 0)
        {
            r.x= m_bestMatch.x;
            r.y= m_bestMatch.y;
        }
        return r;
    }


    public BufferedImage getLastMatchedImage()
    {
        return m_lastImage;
    }

    public Point getBestMatchCoords(){
        return new Point(m_bestMatch);
    }

    /**
     * Tries each top-left position from (startX,startY) to (endX,endY), row by row. It accepts the
     * first position where every template region pixel has a color-matching base pixel within
     * Manhattan distance m_radius, with up to pct percent of region pixels allowed to have none.
     */
    private boolean matchesInRegion(BufferedImage baseImage, int startX, int startY, int endX, int endY)
    {
        checkRange();
        boolean matchFailed= true;

        // Both position loops also end as soon as matchFailed becomes false, so the first passing
        // position is kept.
        for (int y= max(0, startY); y <= endY && y < baseImage.getHeight() - m_includeHeight && matchFailed; y++)
        {
            for (int x= max(0, startX); x <= endX && x < baseImage.getWidth() - m_includeWidth && matchFailed; x++)
            {
                // Each position gets its own miss budget: a 20x10 region with pct 5 allows
                // 200*5/100 = 10 unmatched pixels. Integer division rounds down, so a small region
                // may allow none.
                int missCount= (m_includeWidth*m_includeHeight*m_pct)/100;
                matchFailed= false;
                for (int matchY= 0; matchY < m_includeHeight && !matchFailed; matchY++)
                {
                    int lineOffset= (m_includeY + matchY)*m_width;
                    for (int matchX= 0; matchX < m_includeWidth && !matchFailed; matchX++)
                    {
                        int matchPixel= m_imageData[lineOffset + m_includeX + matchX];
                        matchFailed= true;
                        // Scans the diamond of the given Manhattan radius around the pixel's base
                        // position; rows are clipped to the image, and each row's half-width
                        // shrinks by that row's vertical offset.
                        for (int fuzzyY= max(0, y + matchY - m_radius); fuzzyY <= y + matchY + m_radius && fuzzyY < baseImage.getHeight() && matchFailed; fuzzyY++)
                        {
                            int yFuzz= abs(fuzzyY - (y + matchY));
                            for (int fuzzyX= max(0, x + matchX - (m_radius - yFuzz)); fuzzyX <= x + matchX + (m_radius - yFuzz) && fuzzyX < baseImage.getWidth() && matchFailed; fuzzyX++)
                            {
                                if (distance(x + matchX, y + matchY, fuzzyX, fuzzyY) <= m_radius)
                                {
                                    int basePixel= baseImage.getRGB(fuzzyX, fuzzyY);
                                    if (colorsMatch(basePixel, matchPixel))
                                    {
                                        matchFailed= false;
                                    }
                                }
                            }
                        }
                        // The post-decrement forgives a pixel only while budget remains before the
                        // decrement.
                        if (matchFailed && missCount-- > 0)
                        {
                            matchFailed= false;
                        }
                    }
                }
                if (!matchFailed)
                {
                    // Center of the matched window: x 10 with region width 20 gives (10+10+20)/2 =
                    // 20.
                    m_lastWaitImageCoords.x= (x+x + m_includeWidth)/2;
                    m_lastWaitImageCoords.y= (y+y + m_includeHeight)/2;
                    m_bestMatch.x= x;
                    m_bestMatch.y= y;
                    Log.debug2("ImageCompare", "Found match at " + m_lastWaitImageCoords);
                }
            }
        }
        // If no position was tried, matchFailed is still true and the result is false; a region of
        // zero width or height passes at the first position tried.
        if (!matchFailed)
        {
            return true;
        }
        return false;
    }

    /**
     * With a zero threshold the pixels must be equal after COMPARE_MASK. Otherwise red and blue
     * are cut to their top 5 bits and green to its top 6, and each channel may differ by at most
     * m_color. With m_color 20, red 0xC8 (200) against 0xB8 (184) differs by 16 and passes.
     */
    boolean colorsMatch(int basePixel, int matchPixel)
    {
        if (m_color == 0)
        {
            if ((basePixel & COMPARE_MASK) == (matchPixel & COMPARE_MASK))
            {
                return true;
            }
        }
        else
        {
            int baseR= (basePixel & 0xf80000)>>16;
            int baseG= (basePixel & 0x00fc00)>>8;
            int baseB= (basePixel & 0x0000f8);
            int matchR= (matchPixel & 0xf80000)>>16;
            int matchG= (matchPixel & 0x00fc00)>>8;
            int matchB= (matchPixel & 0x0000f8);

            if (matchR <= baseR + m_color && matchR >= baseR - m_color &&
                matchG <= baseG + m_color && matchG >= baseG - m_color &&
                matchB <= baseB + m_color && matchB >= baseB - m_color)
            {
              return true;
            }
        }
        return false;
    }

    /**
     * Makes the region values non-negative again before each search, covering the negative width
     * or height that the constructor's edge corrections can produce.
     */
    private void checkRange()
    {
        if (m_includeX < 0){                  m_includeX= 0;      }
        if (m_includeY < 0){                  m_includeY= 0;      }
        if (m_includeWidth < 0){              m_includeWidth= 0;  }
        if (m_includeHeight < 0){             m_includeHeight= 0; }
    }

    /**
     * Manhattan distance: from (0,0) to (3,4) it is 7.
     */
    static int distance(int srcX, int srcY, int dstX, int dstY)
    {
        return abs(dstX-srcX) + abs(dstY-srcY);
    }
    
    /**
     * Copies values into existing counters rather than sharing AtomicInteger objects, so the
     * COLOR_LIST nodes that point at m_workingHistogram counters keep their targets. Slots that
     * are null in src are left as they are in dest.
     */
    private static void deepCopy(AtomicInteger[] src, AtomicInteger[] dest)
    {
        if (src == null || dest == null) return;
        for (int i= 0; i < src.length && i < dest.length; i++)
        {
            if (src[i] != null)
            {
                if (dest[i] == null)
                {
                    dest[i]= new AtomicInteger(src[i].get());
                }
                else
                {
                    dest[i].set(src[i].get());
                }
            }
        }
    }

    private static int abs(int i)
    {
        return Math.abs(i);
    }

    private static int max(int i, int j)
    {
        return Math.max(i, j);
    }

    private static int min(int i, int j)
    {
        return Math.min(i, j);
    }

    /**
     * Builds a new Rectangle on each call, so callers may modify the result.
     */
    public Rectangle getRegion()
    {
        return new Rectangle(m_includeX, m_includeY, m_includeWidth, m_includeHeight);
    }

    public boolean isFixed()
    {
        return m_equalsMatch;
    }

    public int getColorThreshold()
    {
        return m_color;
    }

    /**
     * Returns the clamped miss percentage pct.
     */
    public int getPixelThreshold()
    {
        return m_pct;
    }

    /**
     * Returns the clamped radius.
     */
    public int getAreaThreshold()
    {
        return m_radius;
    }

    public BufferedImage getImage()
    {
        return m_image;
    }

    /**
     * Compares the template image with match over the union of their sizes. delta gets match's
     * color where a pixel is judged equal and magenta where not, and mask gets magenta or
     * transparent to match. Inside the last best-match region each match pixel is compared with
     * template pixels around the corresponding offset, within the radius; outside it, pixels are
     * compared at the same coordinates. delta and mask must cover the union size.
     */
    public void highlightDiff(BufferedImage match, BufferedImage delta, BufferedImage mask){
        BufferedImage src= getImage();

        Rectangle sameRegionSrc = getRegion();

        Rectangle matchRegionDest = getLastBestMatchRegion();

        int radius= getAreaThreshold();
        // The miss budget is computed once for the whole image, so the first failing in-region
        // pixels in row-major order are forgiven and later ones are highlighted.
        int missCount= (getRegion().width*getRegion().height*getPixelThreshold())/100;

        for (int y= 0; y < src.getHeight() || y < match.getHeight(); y++)
        {
            for (int x= 0; x < src.getWidth() || x < match.getWidth(); x++)
            {
                // A pixel outside either image counts as 0, which is black.
                int srcPixel= 0;
                int matchPixel= 0;
                Color destPixel= highlightColor;

                if (x < src.getWidth() && y < src.getHeight())
                {
                    srcPixel= src.getRGB(x, y);
                }
                if (x < match.getWidth() && y < match.getHeight())
                {
                    matchPixel= match.getRGB(x, y);
                }
      
                // An outcode of 0 means the point lies inside the rectangle.
                boolean isInRegion= matchRegionDest.outcode(x, y) == 0;
                if (isInRegion){
                    //fuzzy match within the radius
                     for (int fuzzyY= Math.max(0, y  - radius); fuzzyY <= y  + radius && fuzzyY < src.getHeight() && fuzzyY < match.getHeight() && destPixel == highlightColor; fuzzyY++)
                        {
                            int yFuzz= Math.abs(fuzzyY - (y ));
                            for (int fuzzyX= Math.max(0, x  - (radius - yFuzz)); fuzzyX <= x  + (radius - yFuzz) && fuzzyX < src.getWidth() && fuzzyX < match.getWidth() && destPixel == highlightColor; fuzzyX++)
                            {
                                if (distance(x , y , fuzzyX, fuzzyY) <= radius)
                                {
                                    // The neighbor's offset within the match region is mapped onto
                                    // the same offset within the template region.
                                    int relativeX = fuzzyX - matchRegionDest.x;
                                    int relativeY = fuzzyY - matchRegionDest.y;
                                    if(sameRegionSrc.x+relativeX >= 0 && 
                                        sameRegionSrc.x+relativeX < src.getWidth() &&
                                        sameRegionSrc.y+relativeY >= 0 && 
                                        sameRegionSrc.y+relativeY < src.getHeight() ){
                                           srcPixel= src.getRGB(sameRegionSrc.x+relativeX, sameRegionSrc.y+relativeY);
                                    }
                                    
                                   
                                    if (colorsMatch(srcPixel, matchPixel)){
                                        destPixel= new Color(matchPixel);                                       
                                    }
                                }
                            }
                        }
                        // Same forgiving rule as in matchesInRegion, but drawn from the single
                        // image-wide budget.
                        if (destPixel == highlightColor && missCount-- > 0)
                        {
                            destPixel= new Color(matchPixel);
                        }
                }else if (colorsMatch(srcPixel, matchPixel))
                        {
                          
                            // Outside the region the match is judged only at identical
                            // coordinates, with no radius.
                            destPixel= new Color(matchPixel);
                }

                // delta and mask are written at every coordinate of the union, matched or not.
                delta.setRGB(x, y, destPixel.getRGB());
                mask.setRGB(x, y, (destPixel == highlightColor)? highlightColor.getRGB(): transparentColor.getRGB());
            }
        }
    }

    //
    // helpers for non-fixed compare
    //

    int unmatchPixelInHistogram(int removePixel)
    {
        // Used when a pixel leaves the window. Walks the color's chain to the first counter below
        // zero, or to its last node, and increments it. Returns +1 when that counter was positive
        // beforehand and -1 otherwise, including when the color has no chain.
        COLOR_LIST list= m_colorMap[removePixel];
        int currDistance= 0;
        while (list != null && list.next != null && list.value.get() >= 0)
        {
            list= list.next;
        }
        if (list != null)
        {
            if (list.value.getAndIncrement() > 0)
            {
                currDistance+= 1;
            }
            else
            {
                currDistance-= 1;
            }
        }
        else
        {
            currDistance-= 1;
        }
        return currDistance;
    }

    int matchPixelInHistogram(int addPixel)
    {
        // Walks the chain for addPixel's color to the first counter above zero, or to its last
        // node, and decrements it. Returns -1 when that counter was zero or more beforehand, +1
        // when it was negative, and +1 when no template color lies within tolerance.
        COLOR_LIST list= m_colorMap[addPixel];
        int currDistance= 0;
        while (list != null && list.next != null && list.value.get() <= 0)
        {
            list= list.next;
        }
        if (list != null)
        {
            if (list.value.getAndDecrement() < 0)
            {
                currDistance+= 1;
            }
            else
            {
                currDistance-= 1;
            }
        }
        else
        {
            currDistance+= 1;
        }
        return currDistance;
    }

    //
    // wrappers 
    //

    int[] findBestCandidatesUsingShortHistogram(int [] baseImage)
    {
        // Slides a window of the region's size over every position of a template-sized base grid
        // and compares per-channel sums of quantized pixels with the template region's sums. Each
        // position whose three sums all equal the template's is appended to m_candidates. Two full
        // passes run, the first with masked channels and the second with bucket-rounded ones, and
        // candidates from both are returned in discovery order, so a position can appear twice.
        checkRange();
        m_numCandidates= 0;
        m_candidateSize= 1;
        m_candidates= new int[m_candidateSize];
        // For all comparisons, we just use differences.
        // 
        int width = m_width-m_includeWidth;
        // Positions run from 0 to width and from 0 to height inclusive, hence a heat map of
        // (width+1) by (height+1).
        int height = m_height-m_includeHeight;
       
        setupHeatMap(width+1, height+1);

        m_shouldOffset=false;
        // Each pass rebuilds the template sums, because the quantization in swapPixelColor depends
        // on m_shouldOffset.
        for(int doTwice=0; doTwice < 2; ++doTwice){ 
            buildShortHistogram(); //build the template;
            m_currentCount.blueCount=0;
            m_currentCount.greenCount = 0;
            m_currentCount.redCount=0;
            calculateInitialHistogram(baseImage);
            checkIfIsCandidate(baseImage,m_heatMap, 0,0, m_currentCount);
            int y = 0; int x = 0;
            long testRed =0; long testGreen=0; long testBlue=0;
            // Snake traversal: right along one row, down at the right end, left along the next
            // row, down at x = 0, ending once y passes height.
            while(true){
                for(x = 0; x < width; ++x){
                    calculateShiftRight(baseImage, x , y, this.m_currentCount);
                    checkIfIsCandidate(baseImage,m_heatMap, x+1,y, m_currentCount );
                }
                if(++y > height) break;       
                calculateShiftDown(baseImage,width, y ,m_currentCount);
                checkIfIsCandidate(baseImage,m_heatMap, width,y, m_currentCount );
                for(x = width-1; x >= 0; --x){
                    calculateShiftLeft(baseImage,x, y ,m_currentCount);
                    checkIfIsCandidate(baseImage,m_heatMap, x,y, m_currentCount );
                }
                 if(++y > height) break;          
                calculateShiftDown(baseImage,0, y ,m_currentCount);
                checkIfIsCandidate(baseImage,m_heatMap, 0,y, m_currentCount);
            }
            // Switches to bucket rounding for the second pass; the candidate list keeps the first
            // pass's entries.
            m_shouldOffset=true;
        }
        return Arrays.copyOf(m_candidates, m_numCandidates);
        
    }

    /**
     * Sums the quantized channels of the template region by adding each pixel in place of a
     * removed 0, the same way the window's sums are built.
     */
    void buildShortHistogram(){
        m_templateCount.redCount=0;
        m_templateCount.greenCount=0;
        m_templateCount.blueCount=0;
        for(int x = m_includeX; x < m_includeWidth+m_includeX; ++x){
            for(int y = m_includeY; y < m_includeHeight+m_includeY; ++y){
                int pixel = m_imageData[getPixelIndex(x,y)];
                swapPixelColor(0,pixel, m_templateCount);
            }
        }
    }

    /**
     * Sums the window at (0,0), indexing with m_width because the base grid has template size.
     */
    void calculateInitialHistogram(int[] baseImage){
        m_currentCount.redCount=0;
        m_currentCount.greenCount=0;
        m_currentCount.blueCount=0;
        for(int x = 0; x < m_includeWidth; ++x)
        {
            for(int y = 0; y < m_includeHeight; ++y){
                swapPixelColor(0,baseImage[getPixelIndex(x,y)], m_currentCount);
            }
        }
    }

    /**
     * Updates running sums as one pixel leaves the window and another enters. The first pass
     * reduces each channel with m_compareMask, so with mask 0xF0 a channel of 0x9C counts as 0x90;
     * the second pass uses roundToBucket. In the second pass a removed 0 still subtracts half a
     * bucket, but the template and window sums are built the same way, so this cancels out when
     * they are compared.
     */
    void swapPixelColor(long pixelToRemove, long pixelToAdd, PixelCompCount compCount){
        long removeR,removeB,removeG, addR, addG,addB;
        if(!m_shouldOffset){
            removeR = (pixelToRemove & 0x00FF0000L)  >> 16 & m_compareMask;
            removeG = (pixelToRemove & 0x0000FF00L)    >> 8 & m_compareMask;
            removeB = (pixelToRemove & 0x000000FFL)        & m_compareMask;
            addR = (pixelToAdd & 0x00FF0000L) >> 16        & m_compareMask;
            addG = (pixelToAdd & 0x0000FF00L) >> 8         & m_compareMask;
            addB = (pixelToAdd & 0x000000FFL)              & m_compareMask;
        }else{
           
             removeR = roundToBucket((pixelToRemove & 0x00FF0000L)  >> 16,m_compareMask); 
             removeG = roundToBucket((pixelToRemove & 0x0000FF00L)    >> 8,m_compareMask); 
             removeB = roundToBucket((pixelToRemove & 0x000000FFL),m_compareMask); 
             addR = roundToBucket((pixelToAdd & 0x00FF0000L) >> 16,m_compareMask) ; 
             addG = roundToBucket((pixelToAdd & 0x0000FF00L) >> 8,m_compareMask) ; 
             addB = roundToBucket((pixelToAdd & 0x000000FFL),m_compareMask); 
        }
       
        compCount.redCount -=removeR;
        compCount.greenCount  -= removeG;
        compCount.blueCount   -= removeB;
        compCount.redCount  += addR;
        compCount.greenCount   += addG;
        compCount.blueCount    += addB;

    }
     //Rounds long to nearest bucket
    long roundToBucket(long numberToRound,long roundSize) {
        // With roundSize 0xF0 (240), 100 gives (100+120)/240 = 0 and then 0+120 = 120, while 156
        // gives 1*240+120 = 360.
        return ((numberToRound + ((roundSize)/2))/roundSize * roundSize)+roundSize/2;
    }


    /**
     * Writes the heat map value for position (x,y) and reports whether the window's three channel
     * sums exactly equal the template's.
     */
    boolean checkIfIsCandidate(int[] baseImage, long[] heatMap, int x, int y, PixelCompCount compCount){
        //heatmap visual representation
        if(heatMap!=null){
            long redDiff = Math.abs(compCount.redCount-m_templateCount.redCount);
            long blueDiff = Math.abs(compCount.blueCount-m_templateCount.blueCount);
            long greenDiff = Math.abs(compCount.greenCount-m_templateCount.greenCount);
            //Still a maximum of 255 for each color channel
            long maxVal = m_includeWidth*m_includeHeight*255*3;
            // The sum of the three absolute differences is scaled against maxVal; a 10x10 region
            // gives maxVal 100*255*3 = 76500.
            heatMap[getHeatMapIndex(x,y)] =calcColor(redDiff+blueDiff+greenDiff, 0,maxVal);
         }

        //an exact match of the channel sums makes this position a candidate
        if(compCount.redCount == m_templateCount.redCount && compCount.blueCount == m_templateCount.blueCount && compCount.greenCount == m_templateCount.greenCount){
            addToCandidateList(x,y,m_width);
            return true;
        }
        return false;
    }
     /**
      * Appends y*width+x, doubling capacity when full. Once capacity exceeds 0x7fffff, which
      * happens at 2^23 entries, further positions are logged and dropped.
      */
     void addToCandidateList(int x , int y, int width){
        if(m_numCandidates >= m_candidateSize){
            if(m_candidateSize > 0x7fffff){
                Log.info("Candidate size too large!!! MATCH MAY HAVE ERROR\n");
                return;
            }
            m_candidateSize*=2;
            int[] tempArray = new int[m_candidateSize];
            System.arraycopy(m_candidates, 0, tempArray, 0 , m_candidates.length);
            m_candidates = tempArray;
        }
        int index = y*width+x;
        m_candidates[m_numCandidates++] = index;
    }

    /**
     * Zero or less gives 0xffff00 and MAX or more gives 0. In between, v = 1 - val/MAX; v 0.5
     * gives a base of 50, green 50+77 = 127 and blue 50+154 = 204, so the result is 0x327FCC.
     */
    long calcColor(long val, long MIN, long MAX)
    {
        if (val <= MIN)
        {
            return 0xffff00L;
        }
        else if (val >= MAX)
        {
            return 0L;
        }
        else
        {
            //normalized distance, inverted so that closer is brighter
            double v= (double)(val-MIN)/MAX;
            v= 1-v;
            long base= (long)(v*100.0f);
            long red= base;
            long blue= base;
            long green= base;
            int increase = (int)(v*155.0f);
            green+=increase;
            int newIncrease = (int)(155.0f - (Math.abs(increase-77.5f)*2.0f));
            blue+=newIncrease;
            red = red<<16;
            green = green<<8;
            return red|green|blue;
        }
    }

    //Shifts right
    //x and y are the coordinates of the top left of shifted over box
    void calculateShiftRight(int[] baseImage, int startX, int startY, PixelCompCount compCount){
        // Removes column startX and adds column startX+w over the window's rows, moving the window
        // from startX to startX+1.
        for(int y = startY; y < startY+m_includeHeight; ++y){
            swapPixelColor(baseImage[getPixelIndex(startX,y)], baseImage[getPixelIndex(startX+m_includeWidth,y)], compCount);
        }
    }

    //shift left
    //x and y are the coordinates of the top left of shifted over box
    void calculateShiftLeft(int[] baseImage, int startX, int startY, PixelCompCount compCount){
        // Removes column startX+w and adds column startX over the window's rows, moving the window
        // from startX+1 to startX.
        for(int y = startY; y < startY+m_includeHeight; ++y){
            swapPixelColor(baseImage[getPixelIndex(startX+m_includeWidth,y)], baseImage[getPixelIndex(startX,y)], compCount);
        }
    }

    //x and y are the coordinates of the top left of shifted over box
    void calculateShiftDown(int[] baseImage, int startX, int startY, PixelCompCount compCount) {
        // Removes row startY-1 and adds row startY+h-1 over the window's columns, moving the
        // window from startY-1 to startY.
        for(int x = startX; x < startX+m_includeWidth; ++x){
            swapPixelColor(baseImage[getPixelIndex(x,startY-1)], baseImage[getPixelIndex(x,startY+m_includeHeight-1)], compCount);
        }
    }

    //Gets index for m_imageData
    int getPixelIndex(int x , int y){
        // Row-major index using the template width, valid for m_imageData and for the
        // template-sized base grid.
        return y*m_width + x;
    }

    //Gets index for heat map
    int getHeatMapIndex(int x, int y){
        // Row-major index into the heat map, one cell per window position.
        return y*m_heatMapWidth+x;
    }
}
