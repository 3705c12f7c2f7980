package com.mc.common.util.image;

import java.awt.Point;
import java.awt.image.BufferedImage;

/**
 * Clipping writes the results back into the passed Point objects. With a null image only negative
 * coordinates change, to 0.
 */
public class ImageClipping {

    /**
     * Given two points of the upper left and the opposite corner of a rectangle within the data of
     * a specified image, the two points are adjusted (x,y) if their values are not within the bounds of the image data.
     */
    public static void clipToImageDimension(Point p1, Point p2, BufferedImage image) {
        // clip the points if they exceed the allowable dimensions of the image
        p1.x = clipToXEdge(p1.x, image);
        p1.y = clipToYEdge(p1.y, image);
        p2.x = clipToXEdge(p2.x, image);
        p2.y = clipToYEdge(p2.y, image);
    }

    /**
     * Clips source x to be less than or equal to image width and greater than or equal to zero.
     */
    protected static int clipToXEdge(int sx, BufferedImage image) {
        if (sx < 0)
            return 0;

        if(image != null) {
            // The upper bound is the width itself, not width - 1: with width 100, 150 becomes 100.
            // A width of 0 or less leaves sx as it is.
            int xEnd = image.getWidth() > 0 ? image.getWidth() : sx;
            if(sx > xEnd)
                return xEnd;
        }
        return sx;
    }

    /**
     * Clips source y to be less than or equal to image height and greater than or equal to zero.
     */
    protected static int clipToYEdge(int sy, BufferedImage image) {
        if (sy < 0)
            return 0;
        if(image != null) {
            int yEnd = image.getHeight() > 0 ? image.getHeight() : sy;
            if(sy > yEnd)
                return yEnd;
        }
        return sy;
    }
}
