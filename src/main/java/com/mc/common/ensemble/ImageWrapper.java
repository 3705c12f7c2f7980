/*
 * Holds an RGB BufferedImage together with its width, height, orientation, extension type, frame
 * index and video format, and builds copies of it: a deep copy, a cropped or padded copy and a
 * rotated copy. The inner ImageEditor shares the wrapper's image and size fields. It writes pixels
 * into an int array behind an animated MemoryImageSource, and setRGB tracks the bounding rectangle
 * of the pixels it touches. commitChanges then redraws only that rectangle onto the wrapped image.
 * Callers use editor(), then startChanging(), then setRGB calls, then commitChanges().
 */
package com.mc.common.ensemble;

import com.mc.common.device_bridge.ImageExtensionType;
import com.mc.common.device_bridge.Orientation;

import java.awt.Graphics;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.image.BufferedImage;
import java.awt.image.ColorModel;
import java.awt.image.MemoryImageSource;
import java.awt.image.WritableRaster;

/**
 * Wraps a buffered image and provides simple image manipulation on it
 */
public class ImageWrapper {
    public class ImageEditor {
        private final static int ALPHA_ONE = 0xFF000000;
        private int m_rawPixels[];
        private MemoryImageSource m_imageSource;
        private Image m_rawPixelsImage;
        private int m_minX, m_minY, m_maxX, m_maxY;

        /**
         * Starting min at the far edge and max at 0 makes the first setRGB collapse the rectangle
         * onto that pixel. If no setRGB follows, max stays below min and commitChanges does
         * nothing.
         */
        public void startChanging() {
            /* we reset all the extreme points of the update rectangle */
            m_minX = m_width;
            m_minY = m_height;
            m_maxX = 0;
            m_maxY = 0;
        }

        /**
         * We commit the changes to the raw pixels to the wrapped image
         */
        public void commitChanges() {
            // Example: pixels set at (3,5) and (7,2) give min (3,2) and max (7,5), so the region
            // is x=3, y=2, w=5, h=4.
            if (m_maxX >= m_minX && m_maxY >= m_minY) {
                updateRawPixels(m_minX, m_minY, m_maxX - m_minX + 1, m_maxY - m_minY + 1);
            }
        }

        /**
         * x and y are not bounds-checked, and the array index is y * m_width + x. OR-ing in
         * ALPHA_ONE forces the alpha byte to opaque, because the default RGB colour model reads
         * it. The min fields start at 0 until startChanging runs, so an earlier call stretches the
         * rectangle to the origin.
         */
        public void setRGB(int x, int y, int rgb) {
            /* changes maxX, minX, maxY and minY values which are used in commitChanges() */
            if (x > m_maxX) {
                m_maxX = x;
            }
            if (x < m_minX) {
                m_minX = x;
            }
            if (y > m_maxY) {
                m_maxY = y;
            }
            if (y < m_minY) {
                m_minY = y;
            }
            m_rawPixels[y * m_width + x] = ALPHA_ONE | rgb;
        }

        /**
         * Draws straight onto the wrapped image without touching the raw pixel array, so a later
         * commit repaints its rectangle from the array's contents.
         */
        public void setImage(BufferedImage image) {
            Graphics g = m_image.getGraphics();
            g.setClip(0, 0, m_width, m_height);
            g.drawImage(image, 0, 0, null);
        }

        /**
         * Reallocates only when the size differs. A non-positive size still gets a 1x1 image while
         * the fields keep the requested values. initializeEditor then replaces the pixel array, so
         * earlier edits are dropped.
         */
        void setImageSize(int width, int height) {
            if (m_image.getWidth(null) != width || m_image.getHeight(null) != height) {
                if ((width > 0) && (height > 0)) {
                    m_image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
                } else {
                    m_image = new BufferedImage(1, 1, BufferedImage.TYPE_INT_RGB);
                }
                m_width = width;
                m_height = height;

                initializeEditor();
            }
        }

        /**
         * newPixels tells the image built from the source that this region changed. The clip keeps
         * the full-size draw inside the region, and the clip is reset afterwards.
         */
        void updateRawPixels(int x, int y, int w, int h) {
            m_imageSource.newPixels(x, y, w, h);
            Graphics g = m_image.getGraphics();
            g.setClip(x, y, w, h);
            g.drawImage(m_rawPixelsImage, 0, 0, null);
            g.setClip(0, 0, m_width, m_height);
        }

        void initializeEditor() {
            m_rawPixels = new int[m_width * m_height];
            m_imageSource = new MemoryImageSource(m_width, m_height, ColorModel.getRGBdefault(), m_rawPixels, 0, m_width);
            // Animated mode is needed for newPixels to push later updates to the image built from
            // this source.
            m_imageSource.setAnimated(true);
            m_rawPixelsImage = Toolkit.getDefaultToolkit().createImage(m_imageSource);
        }
    }

    private int m_videoFormat = 0;
    private int m_frameIndex = 0;
    private BufferedImage m_image;
    private int m_width;
    private int m_height;
    private Orientation m_orientation;
    private ImageExtensionType m_extensionType;

    /**
     * Created lazily by editor(), which also sizes its pixel buffer.
     */
    private ImageEditor m_imageEditor = null;

    /**
     * The given image is kept, not copied, and width and height come from it.
     */
    public ImageWrapper(BufferedImage parent,
                        Orientation orientation,
                        ImageExtensionType extensionType) {
        super();
        if (parent == null) {
            throw new IllegalArgumentException("No buffered image specified");
        }
        m_image = parent;
        m_orientation = orientation;
        m_width = parent.getWidth();
        m_height = parent.getHeight();
        m_extensionType = extensionType;
    }

    public ImageWrapper(int width,
                        int height,
                        Orientation orientation,
                        ImageExtensionType extensionType) {
        m_width = width;
        m_height = height;
        m_orientation = orientation;
        m_extensionType = extensionType;

        // Non-positive sizes fall back to a 1x1 image, yet getWidth and getHeight still report the
        // values passed in.
        if ((width > 0) && (height > 0)) {
            m_image = new java.awt.image.BufferedImage(width, height, java.awt.image.BufferedImage.TYPE_INT_RGB);
        } else {
            m_image = new java.awt.image.BufferedImage(1, 1, java.awt.image.BufferedImage.TYPE_INT_RGB);
        }
    }

    public ImageEditor editor() {
        if (m_imageEditor == null) {
            m_imageEditor = new ImageEditor();
            m_imageEditor.initializeEditor();
        }
        return m_imageEditor;
    }

    public BufferedImage getBufferedImage() {
        return m_image;
    }

    /**
     * Returns rows indexed [y][x]. width and height must not exceed the image size.
     */
    public static int[][] getImageData(BufferedImage image, int width, int height) {
        int[][] imageData = new int[height][];
        for (int iY = 0; iY < height; iY++) {
            imageData[iY] = new int[width];
            for (int iX = 0; iX < width; iX++) {
                imageData[iY][iX] = image.getRGB(iX, iY);
            }
        }
        return imageData;
    }

    public BufferedImage getBufferedImageCopy() {
        BufferedImage bi = m_image;
        if (bi == null) {
            return null;
        }
        ColorModel cm = bi.getColorModel();
        boolean isAlphaPremultiplied = cm.isAlphaPremultiplied();
        // copyData(null) makes a new raster, so the result shares no pixel storage with the
        // wrapped image.
        WritableRaster raster = bi.copyData(null);
        return new BufferedImage(cm, raster, isAlphaPremultiplied, null);
    }

    public int getFrameIndex() {
        return m_frameIndex;
    }

    public Orientation getOrientation() {
        return m_orientation;
    }

    public void setOrientation(Orientation orientation) {
        m_orientation = orientation;
    }

    public int getVideoFormat() {
        return m_videoFormat;
    }

    public ImageExtensionType getExtensionType() {
        return m_extensionType;
    }

    public void setExtensionType(ImageExtensionType extensionType) {
        m_extensionType = extensionType;
    }

    /**
     * Crops or pads to the requested size, and the padded pixels stay 0, which is black. Example:
     * a 4x3 source into 6x2 copies columns 0-3 of rows 0-1.
     */
    public BufferedImage getBufferedImage(int width, int height) {
        BufferedImage bufferedImage = getBufferedImage();
        BufferedImage returnVal = null;

        if (bufferedImage != null) {
            returnVal = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);

            for (int i = 0; i < bufferedImage.getWidth() && i < width; i++) {
                for (int j = 0; j < bufferedImage.getHeight() && j < height; j++) {
                    returnVal.setRGB(i, j, bufferedImage.getRGB(i, j));
                }
            }
        }

        return returnVal;
    }

    /**
     * Source (i, j) goes to (j, W-1-i), a quarter turn counterclockwise. With W=4, (3,0) lands at
     * (0,0) and (0,0) lands at (0,3). The output is sized from the stored fields, while the loops
     * use the actual image size.
     */
    public BufferedImage getRotatedBufferedImage() {
        BufferedImage bufferedImage = getBufferedImage();
        BufferedImage returnVal = null;

        if (bufferedImage != null) {
            returnVal = new BufferedImage(m_height, m_width, BufferedImage.TYPE_INT_RGB);

            for (int i = 0; i < bufferedImage.getWidth(); i++) {
                for (int j = 0; j < bufferedImage.getHeight(); j++) {
                    returnVal.setRGB(j, bufferedImage.getWidth() - (i + 1), bufferedImage.getRGB(i, j));
                }
            }
        }

        return returnVal;
    }

    public void setVideoFormat(int format) {
        m_videoFormat = format;
    }

    void setFrameIndex(int index) {
        m_frameIndex = index;
    }

    public int getWidth() {
        return m_width;
    }

    public int getHeight() {
        return m_height;
    }
}
