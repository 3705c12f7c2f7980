package com.mc.common;

import com.mc.common.ensemble.DeviceOutputUtils;
import com.objectplanet.image.PngEncoder;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.GraphicsConfiguration;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.awt.image.ColorModel;
import java.awt.image.Raster;
import java.awt.image.RenderedImage;
import java.awt.image.RescaleOp;
import java.awt.image.WritableRaster;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Properties;

import javax.imageio.ImageIO;

/**
 *
 * Utility class that encapsulates, methods used for image manipulation
 * Image is represented by two-dimensional array (int) per horizontal and vertical
 * position. Also byte array is used for binary presentation of an image
 * (4 bytes per pixel)
 *
 */
public class ImageUtil {

    /**
     * no transformation, the original image is returned
     */
    static public final int TRANSFORM_MODE_NONE = 0;
    /**
     * pixels lighter than the reference color by more than the threshold become white, the rest black
     */
    static public final int TRANSFORM_MODE_BLACK_WHITE = 1;
    /**
     * the contrast is changed relative to the reference color by the given degree
     */
    static public final int TRANSFORM_MODE_CONTRAST = 2;
    /**
     * pixels within the threshold of the reference color become black, the rest white
     */
    static public final int TRANSFORM_MODE_FOREGROUND = 3;
    /**
     * pixels within the threshold of the reference color become white, the rest black
     */
    static public final int TRANSFORM_MODE_BACKGROUND = 4;
    /**
     * The transformation can be used to correct brightness of an image depending on transmittance of the media, through which an image has passed, and power of input. It is assumed that brightness of an original image is reduced.
     */
    static public final int TRANSFORM_MODE_BRIGHTNESS = 5;
    /**
     * Fully opaque white (alpha 1.0), used as the background fill in roateImageClockwise.
     */
    private static final Color s_transparency = new Color(1.0f, 1.0f, 1.0f, 1.0f);

    /**
     * Creates an image compatible with the default screen configuration
     *
     * @param width width of the image
     * @param height height of the image
     * @return compatible image
     */
    public static BufferedImage createCompatibleImage(int width, int height) {
        // getDefaultScreenDevice throws HeadlessException in a headless JVM, so both overloads
        // need a display.
        GraphicsEnvironment ge = GraphicsEnvironment.getLocalGraphicsEnvironment();
        GraphicsDevice gs = ge.getDefaultScreenDevice();
        GraphicsConfiguration gc = gs.getDefaultConfiguration();
        return gc.createCompatibleImage(width, height);
    }

    /**
     * Creates an image compatible with the default screen configuration
     *
     * @param width width of the image
     * @param height height of the image
     * @param transparency transparency mode of the image
     * @return compatible image
     */
    public static BufferedImage createCompatibleImage(int width, int height, int transparency) {
        // transparency is one of the java.awt.Transparency constants.
        GraphicsEnvironment ge = GraphicsEnvironment.getLocalGraphicsEnvironment();
        GraphicsDevice gs = ge.getDefaultScreenDevice();
        GraphicsConfiguration gc = gs.getDefaultConfiguration();
        return gc.createCompatibleImage(width, height, transparency);
    }

    /**
     * Converts image at specified fileName into bufferedImage
     *
     * @param fileName Name of a file containing image
     * @return
     */
    public static BufferedImage getBufferedImage(String fileName) {
        byte fileData[] = FileUtil.readFileBytes(fileName);
        return getBufferedImage(fileData);
    }

    /**
     *
     * @param imageData
     * @param width
     * @param height
     * @return
     */
    public static BufferedImage  getBufferedImage(byte[] imageData, int width, int height) {
        // Reads four bytes per pixel in the order blue, green, red, unused, which is the layout
        // image2dToBytes writes. imageData must hold at least width * height * 4 bytes.
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB); // use RGB (4 bytes per pixel)
        int i = 0;
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // The masks are needed because Java bytes are signed. Byte 0xF0 promotes to
                // 0xFFFFFFF0, and without the mask its upper bits would overwrite the other
                // components. The fourth byte is never read.
                int pixel = imageData[i] & 0x000000FF | imageData[i + 1] << 8 & 0x0000FF00 | imageData[i + 2] << 16 & 0x00FF0000;
                i += 4;
                image.setRGB(x, y, pixel);
            }
        }
        return image;
    }

    /**
     *
     * @param fileData
     * @return
     */
    public static BufferedImage getBufferedImage(byte[] fileData) {

        // Never returns null. Null data, an unrecognised format (ImageIO.read returns null) and an
        // IOException all fall through to a 1x1 fully transparent image.
        if (fileData != null) {
            try {
                BufferedImage image = ImageIO.read(new java.io.ByteArrayInputStream(fileData));
                if (null != image) {
                    return image;
                }
            } catch (IOException ex) {
                Log.error("ImageUtil, Error: " + ex);
                ex.printStackTrace();
            }
        }

        return new BufferedImage(1, 1, BufferedImage.TYPE_INT_ARGB);
    }

    /**
     *
     * Converts image represented by two-dimensional integer array into string
     *
     * @param imageData image to be converted into string
     * @param width width of the image
     * @param height height of the image
     * @return String representation of the image
     */
    public static String image2dToRawString(int[][] imageData, int width, int height) {
        int iPos;
        int iX, iY;
        int nibble, intValue;
        int counter;
        StringBuffer rawData = new StringBuffer();

        counter = 0;
        for (iY = 0; iY < height; iY++) {
            for (iX = 0; iX < width; iX++) {
                intValue = imageData[iY][iX];
                char [] hexValue = new char[6];
                // Writes the low 24 bits as six lowercase hex digits, last digit first, and drops
                // the alpha byte. Example: 0xFF12AB34 gives "12ab34".
                for (iPos = 5; iPos >= 0; iPos--) {
                    nibble = intValue & 0x0F;
                    if (nibble < 10) {
                        hexValue[iPos] = (char)('0' + nibble);
                    }
                    else {
                        hexValue[iPos] = (char)('a' + nibble - 10);
                    }
                    intValue >>= 4;
                }
                rawData.append(hexValue);
                counter++;
                if (counter == 12) { // line break after 12 pixels
                    // The CR, LF and tabs are all whitespace that rawStringToImage and
                    // rawStringToFormatted skip.
                    rawData.append("\r\n\t\t\t");
                    counter = 0;
                }
            }
        }
        return rawData.toString();
    }

    /**
     *
     * Converts raw string representation of an image into a comma separated list of hex values
     *
     * @param rawString raw string representation of the image
     * @return formatted representation of the image
     */
    public static String rawStringToFormatted(String rawString) {
        int iChar;
        int iRaw;
        int counter;
        StringBuffer formattedData = new StringBuffer();

        // Starting at -1 makes the first break fall before the ninth value and then before every
        // eighth after it, so each line holds eight values. The break comes after the comma.
        counter = -1;
        iRaw = 0;
        // to skip leading white spaces
        while (iRaw < rawString.length() && rawString.charAt(iRaw) <= ' ') {
            iRaw++;
        }
        while (iRaw < rawString.length()) {
            char[] hexValue = new char[8];
            if (iRaw > 0) {
                formattedData.append(",");
            }
            hexValue[0] = '0';
            hexValue[1] = 'x';
            // The non-whitespace text must come in whole groups of six characters. A shorter last
            // group makes charAt throw StringIndexOutOfBoundsException. Example: "123456 abcdef"
            // gives "0x123456,0xabcdef".
            for (iChar = 0; iChar < 6; iChar++) {
                hexValue[iChar + 2] = rawString.charAt(iRaw++);
            }
            counter++;
            if (counter == 8) { // line break after 8 values
                formattedData.append("\r\n\t\t\t");
                counter = 0;
            }

            formattedData.append(hexValue);

            // to skip trailing white spaces
            while (iRaw < rawString.length() && rawString.charAt(iRaw) <= ' ') {
                iRaw++;
            }
        }
        return formattedData.toString();
    }

    /**
     *
     * Converts image from its string representation <code>rawData</code> to two-dimensional array
     *
     * @param rawData image to be converted into image
     * @param width width of the image
     * @param height height of the image
     * @return two-dimensional representation of the image
     */
    public static int[][] rawStringToImage(String rawData, int width, int height) {
        int iX, iY;
        int iData;
        int intValue;
        int iRaw;
        // With null rawData the outer array is still returned, and every row in it is null.
        int[][] imageData = new int[height][];

        if (rawData != null) {
            iRaw = 0;
            // to skip leading white spaces
            while (iRaw < rawData.length() && rawData.charAt(iRaw) <= ' ') {
                iRaw++;
            }
            for (iY = 0; iY < height; iY++) {
                imageData[iY] = new int[width];
                for (iX = 0; iX < width; iX++) {
                    intValue = 0;
                    // Each pixel takes exactly six characters, with no whitespace inside a group.
                    // Characters other than 0-9 and lowercase a-f still shift the value and add a
                    // zero nibble, so uppercase hex digits read as zero. If the text runs out, the
                    // missing digits are not shifted in: a trailing "12" yields 0x12, not
                    // 0x120000.
                    for (iData = 0; iData < 6; iData++) {
                        if (iRaw < rawData.length()) { // to prevent out of bound exception
                            intValue <<= 4; // multiply by 16
                            switch (rawData.charAt(iRaw++)) {
                            case '0':
                                break;
                            case '1':
                                intValue |= 1;
                                break;
                            case '2':
                                intValue |= 2;
                                break;
                            case '3':
                                intValue |= 3;
                                break;
                            case '4':
                                intValue |= 4;
                                break;
                            case '5':
                                intValue |= 5;
                                break;
                            case '6':
                                intValue |= 6;
                                break;
                            case '7':
                                intValue |= 7;
                                break;
                            case '8':
                                intValue |= 8;
                                break;
                            case '9':
                                intValue |= 9;
                                break;
                            case 'a':
                                intValue |= 10;
                                break;
                            case 'b':
                                intValue |= 11;
                                break;
                            case 'c':
                                intValue |= 12;
                                break;
                            case 'd':
                                intValue |= 13;
                                break;
                            case 'e':
                                intValue |= 14;
                                break;
                            case 'f':
                                intValue |= 15;
                                break;
                            }
                        }
                    }
                    // Alpha is forced to opaque, so "123456" becomes 0xFF123456.
                    imageData[iY][iX] = 0xFF000000 | intValue;
                    // to skip white spaces
                    while (iRaw < rawData.length() && rawData.charAt(iRaw) <= ' ') {
                        iRaw++;
                    }
                }
            }
        }
        return imageData;
    }

    /**
     *
     * Converts image <code>imageData</code> from two-dimensional array to byte array
     *
     * @param imageData image to be converted into image
     * @param width width of the image
     * @param height height of the image
     * @return byte array representation of the image
     */
    public static byte[] image2dToBytes(int[][] imageData, int width, int height) {
        byte[] fullImage;

        if (imageData == null) {
            return null;
        }

        // Writes B, G, R, 0 per pixel, rows top to bottom, and does not keep alpha. Example:
        // 0xFF112233 becomes 0x33, 0x22, 0x11, 0x00.
        fullImage = new byte[width * height * 4];
        int index = 0;
        for (int iY = 0; iY < height; iY++) {
            for (int iX = 0; iX < width; iX++) {
                int pixel = imageData[iY][iX];
                fullImage[index++] = (byte) (pixel & 0x000000FF);
                fullImage[index++] = (byte) (pixel >> 8 & 0x000000FF);
                fullImage[index++] = (byte) (pixel >> 16 & 0x000000FF);
                fullImage[index++] = 0;
            }
        }
        return fullImage;
    }

    /**
     *
     * Converts image <code>imageData</code> from two-dimensional array to byte array. Rotation is introduced
     * as specified on the word "Rotate".
     *
     * @param imageData image to be converted into image
     * @param width width of the image
     * @param height height of the image
     * @return byte array representation of the image
     */
    public static byte[] image2dToBytesRotate90(int[][] imageData, int width, int height) {
        byte[] fullImage;

        fullImage = new byte[width * height * 4];
        int index = 0;
        // Columns become rows, each read bottom to top, which is a clockwise quarter turn. The
        // output has height pixels per row and width rows, in the same B, G, R, 0 layout as
        // image2dToBytes.
        for (int iX = 0; iX < width; iX++) {
            for (int iY = height - 1; iY >= 0; iY--) {
                int pixel = imageData[iY][iX];
                fullImage[index++] = (byte) (pixel & 0x000000FF);
                fullImage[index++] = (byte) (pixel >> 8 & 0x000000FF);
                fullImage[index++] = (byte) (pixel >> 16 & 0x000000FF);
                fullImage[index++] = 0;
            }
        }
        return fullImage;
    }

    /**
     * Transforms input image according to the transformation mode, within the given region.
     *
     * @param originalImage source image. It will not be altered during processing.
     * @param transMode - transformation mode, one of the TRANSFORM_MODE_* constants
     * @param reference
     * @param transParam
     *
     * @return BufferedImage transformed image
     */
    public static BufferedImage transformImage(BufferedImage originalImage,
            int transMode, Color reference, int transParam, Rectangle region) {
        int width = originalImage.getWidth();
        int height = originalImage.getHeight();
        int pixel, cc;
        int i, j;

        Log.debug3("transform image", "MODE=" + transMode + " COLOR=" + reference + " THRESHOLD=" + transParam);
        // The new image starts all black. In modes 1 to 4, pixels outside the region stay black,
        // and an unknown mode returns an all-black image of the source size.
        BufferedImage newImage = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB); // use RGB
        // A null region means the whole image.
        if (region == null) {
            region = new Rectangle(0, 0, width, height);
        }
        switch (transMode) {
        case TRANSFORM_MODE_NONE: // no transformation
            // Returns the same instance, not a copy, so drawing on the result changes the source.
            newImage = originalImage;
            break;

        case TRANSFORM_MODE_BLACK_WHITE: {
            // reference must be non-null in modes 1 to 4, because getRGB is called on it
            // unconditionally there.
            int ref = reference.getRGB();
            pixel = 0;
            int blackRGB = Color.BLACK.getRGB();
            int whiteRGB = Color.WHITE.getRGB();

            for (i = region.x; i <= region.x + region.width && i < width; i++) {
                for (j = region.y; j <= region.y + region.height && j < height; j++) {

                    pixel = originalImage.getRGB(i, j);
                    if (isColorLighter(pixel, ref, transParam)) {
                        newImage.setRGB(i, j, whiteRGB);
                    } else {
                        newImage.setRGB(i, j, blackRGB);
                    }
                }
            }
        }
            break;

        case TRANSFORM_MODE_CONTRAST: {
            int ref = reference.getRGB();
            // Built once per call, so the formula runs 768 times instead of three times per pixel.
            int [][]lookup = buildLookupTable(ref, transParam);
            pixel = 0;
            for (i = region.x; i <= region.x + region.width && i < width; i++) {
                for (j = region.y; j <= region.y + region.height && j < height; j++) {
                    pixel = originalImage.getRGB(i, j);
                    int p [] = new int[3];
                    // getRGB packs pixels as 0xAARRGGBB, so index 0 is blue and index 2 is red,
                    // matching the lookup rows. Alpha is not carried into cc.
                    p[0] = (pixel & 0x000000FF);
                    p[1] = (pixel >> 8 & 0x000000FF);
                    p[2] = (pixel >> 16 & 0x000000FF);
                    // use lookup table
                    int result[] = new int[3];
                    result[0] = lookup[0][p[0]];
                    result[1] = lookup[1][p[1]];
                    result[2] = lookup[2][p[2]];
                    cc = 0;
                    cc = result[2];
                    cc = (cc << 8) | result[1];
                    cc = (cc << 8) | result[0];
                    newImage.setRGB(i, j, cc);
                }
            }
        }
            break;

        case TRANSFORM_MODE_FOREGROUND: {
            int ref = reference.getRGB();
            pixel = 0;
            int blackRGB = Color.BLACK.getRGB();
            int whiteRGB = Color.WHITE.getRGB();

            for (i = region.x; i <= region.x + region.width && i < width; i++) {
                for (j = region.y; j <= region.y + region.height && j < height; j++) {

                    pixel = originalImage.getRGB(i, j);
                    if (isColorInRange(pixel, ref, transParam)) {
                        newImage.setRGB(i, j, blackRGB);
                    } else {
                        newImage.setRGB(i, j, whiteRGB);
                    }
                }
            }
        }
            break;

        case TRANSFORM_MODE_BACKGROUND: {
            int ref = reference.getRGB();
            pixel = 0;
            int blackRGB = Color.BLACK.getRGB();
            int whiteRGB = Color.WHITE.getRGB();

            for (i = region.x; i <= region.x + region.width && i < width; i++) {
                for (j = region.y; j <= region.y + region.height && j < height; j++) {

                    pixel = originalImage.getRGB(i, j);
                    if (!isColorInRange(pixel, ref, transParam)) {
                        newImage.setRGB(i, j, blackRGB);
                    } else {
                        newImage.setRGB(i, j, whiteRGB);
                    }
                }
            }
        }
            break;

        case TRANSFORM_MODE_BRIGHTNESS: {
            // Example: transParam 20 scales components by 1.2, and -30 scales them by 0.7. region
            // is not used here: the whole image is filtered, and the image RescaleOp creates
            // replaces the black one.
            float scaleFactor = 1f + transParam / 100f; // transParam is a percentage
            RescaleOp op = new RescaleOp(scaleFactor, 0f, null);
            newImage = op.filter(originalImage, null);
        }
        break;
        }
        return newImage;
    }

    /**
     * Function finds whether the first color is lighter than the second one by more than <code>tolerance</code> in every RGB component
     *
     * @param c1 first color to compare
     * @param c2 second color to compare
     * @param tolerance positive number indicating the tolerance to compare two colors
     * @return true if every component of <code>c1</code> exceeds the one of <code>c2</code> by more than <code>tolerance</code> and <code>false</code> otherwise
     */
    public static boolean isColorLighter(int c1, int c2, int tolerance) {
        boolean lighter = true;

        // The comparison is strict in all three channels, and alpha is ignored. Example: with a
        // reference component of 100 and tolerance 10, the pixel needs at least 111 in every
        // channel.
        if ((c1 & 0x000000FF) > (c2 & 0x000000FF) + tolerance
            && (c1 >> 8 & 0x000000FF) > (c2 >> 8 & 0x000000FF) + tolerance
            && (c1 >> 16 & 0x000000FF) > (c2 >> 16 & 0x000000FF) + tolerance) {
            lighter = true;
        } else {
            lighter = false;
        }
        return lighter;
    }

    /**
     * Function finds whether two colors are close enough or not, within <code>threshold</code> in every RGB component
     *
     * @param c1 first color to compare
     * @param c2 second color to compare
     * @param threshold positive number indicating the allowed difference per component
     * @return true if colors are in range <code>threshold</code> from each other and <code>false</code> otherwise
     */
    public static boolean isColorInRange(int c1, int c2, int threshold) {
        boolean inRange = false; // assume the colors are outside

        // The bounds are inclusive per channel, so reference 100 with threshold 10 accepts 90 to
        // 110. A negative threshold makes the range empty, so the result is always false.
        if ((c1 & 0x000000FF) >= (c2  & 0x000000FF) - threshold
            && (c1 & 0x000000FF) <= (c2 & 0x000000FF) + threshold
            && (c1 >> 8 & 0x000000FF) >= (c2 >> 8 & 0x000000FF) - threshold
            && (c1 >> 8 & 0x000000FF) <= (c2 >> 8 & 0x000000FF) + threshold
            && (c1 >> 16 & 0x000000FF) >= (c2 >> 16 & 0x000000FF) - threshold
            && (c1 >> 16 & 0x000000FF) <= (c2 >> 16 & 0x000000FF) + threshold) {
            inRange = true;
        } else {
            inRange = false;
        }
        return inRange;
    }

    /**
     * Function builds new color from the original one using a degree of transformation
     *
     * @param reference - reference color to compare
     * @param pixel - original color
     * @param degree - degree of transformation
     * @return new color
     */
    public static int getContrastedColor(int reference, int pixel, int degree) {
        int cc = 0;
        int ref[] = new int [3];
        int p[] = new int[3];
        int result[] = new int[3];
        double dist = 0;

        p[0] = (pixel & 0x000000FF);
        p[1] = (pixel >> 8 & 0x000000FF);
        p[2] = (pixel >> 16 & 0x000000FF);
        ref[0] = (reference & 0x000000FF);
        ref[1] = (reference >> 8 & 0x000000FF);
        ref[2] = (reference >> 16 & 0x000000FF);
        for (int i = 0; i < 3; i++) {
            dist = 0;
            // This is the same per-component formula as buildLookupTable. The two must stay
            // identical, or contrast mode in transformImage will disagree with this method.
            if (p[i] == 0 || p[i] == 255 || p[i] == ref[i])
            // the pixel value did not changed
            {
                result[i] = p[i];
            } else if (p[i] < ref[i]) {
                dist = (ref[i] - p[i]) * (1 + degree * p[i] / ref[i] / 100.0);
                result[i] = ref[i] - (int) dist; // build new color here
            } else {
                dist = (p[i] - ref[i]) * (1 + degree * (255 - p[i]) / (255 - ref[i]) / 100.0);
                result[i] = ref[i] + (int) dist; // build new color here
            }
        }
        // Repacked as 0xRRGGBB with the alpha byte zero.
        cc = result[2];
        cc = (cc << 8) | result[1];
        cc = (cc << 8) | result[0];
        return cc;
    }

    /**
     * Builds lookup look up table for each chanel and each value of the chanel, so that the contrast formula is not evaluated per pixel
     *
     * @param reference - reference color to compare
     * @param degree - degree of transformation
     * @return look up table for each chanel and each value of the chanel
     */
    private static int[][] buildLookupTable(int reference, int degree) {
        // Row 0 holds blue, row 1 green and row 2 red, matching the byte order callers extract.
        // Each row maps a component value 0..255 to its new value.
        int result[][] = new int[3][256];
        int ref[] = new int[3];
        double dist = 0;

        ref[0] = (reference & 0x000000FF);
        ref[1] = (reference >> 8 & 0x000000FF);
        ref[2] = (reference >> 16 & 0x000000FF);
        for (int i = 0; i < 3; i++) {
            for (int p = 0; p < 256; p++) {
                dist = 0;
                // 0, 255 and the reference value are fixed points, so both ends of the range and
                // the reference level survive any degree.
                if (p == 0 || p == 255 || p == ref[i])
                // the pixel value did not changed
                {
                    result[i][p] = p;
                } else if (p < ref[i]) {
                    // The part before / 100.0 is integer arithmetic, so degree * p / ref[i]
                    // truncates first. Example with ref 128, degree 50 and p 64: 3200 / 128 = 25,
                    // the factor is 1.25, dist is 80 and the result is 48. This branch needs p
                    // below ref, so ref[i] is at least 1 here and the division is never by zero.
                    dist = (ref[i] - p) * (1 + degree * p / ref[i] / 100.0);
                    // Nothing here clamps the result to 0..255.
                    result[i][p] = ref[i] - (int) dist; // build new color here
                } else {
                    // This mirrors the branch above for values over the reference. Here ref[i] is
                    // at most 254, so 255 - ref[i] is never zero. Example with ref 128, degree 50
                    // and p 192: 3150 / 127 = 24, the factor is 1.24, dist is 79 and the result is
                    // 207.
                    dist = (p - ref[i]) * (1 + degree * (255 - p) / (255 - ref[i]) / 100.0);
                    result[i][p] = ref[i] + (int) dist; // build new color here
                }
            }
        }
        return result;
    }

    /**
     * Function performs clockwise rotation of the input image by 90 degrees.<br>
     * Width and height of the result are swapped.<br>
     *
     * @param originalImage image to rotate
     * @return rotated image
     */
    static public BufferedImage roateImageClockwise(BufferedImage originalImage) {
        int width = originalImage.getWidth(null);
        int height = originalImage.getHeight(null);

        // getType() must not be TYPE_CUSTOM, because the BufferedImage constructor rejects that
        // type with IllegalArgumentException. ImageIO.read can return images of that type.
        BufferedImage rotImage = new BufferedImage(height, width, originalImage.getType());
        Graphics2D g = rotImage.createGraphics();
        // The fill is set before drawing so it stays underneath the image.
        g.setColor(s_transparency); // fill background
        g.fillRect(0, 0, width, height);
        // Rotating about the source centre and then shifting by half the size difference puts the
        // turned image on the swapped canvas. Example for a 200x100 source: the canvas is 100x200,
        // the shift is (-50, 50), and the centre (100, 50) lands on (50, 100), the canvas centre.
        g.translate((height - width) / 2, (width - height) / 2);
        g.rotate(Math.PI / 2, width / 2, height / 2);
        g.drawImage(originalImage, 0, 0, null);
        g.dispose();

        return rotImage;
    }

    /**
     * Function performs counterclockwise rotation of the input image by 90 degrees.<br>
     * Width and height of the result are swapped.<br>
     *
     * @param originalImage - image to rotate
     * @return rotated image
     */
    static public BufferedImage roateImageCounterclockwise(BufferedImage originalImage) {
        int width = originalImage.getWidth();
        int height = originalImage.getHeight();
        // ARGB with no fill, so pixels the rotated drawing does not cover stay fully transparent.
        // The source type is not kept.
        BufferedImage rotImage = new BufferedImage(height, width, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = rotImage.createGraphics();

        g.translate((height - width) / 2, (width - height) / 2);
        g.rotate(-Math.PI / 2, width / 2, height / 2);
        g.drawImage(originalImage, 0, 0, null);
        g.dispose();

        return rotImage;
    }

    /**
     * Function rotates the input image by 180 degrees around its center.<br>
     * The size of image is invariant under rotation.<br>
     *
     * @param originalImage - image to rotate
     * @return rotated image
     */
    static public BufferedImage flipImageVertically(BufferedImage originalImage) {
        int width = originalImage.getWidth();
        int height = originalImage.getHeight();
        BufferedImage rotImage = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = rotImage.createGraphics();

        // The result is always ARGB, whatever the source type.
        g.rotate(Math.PI, width / 2, height / 2);
        g.drawImage(originalImage, 0, 0, null);
        g.dispose();

        return rotImage;
    }

    /**
     * Function copies the given area of an image into a new image in RGB format.
     *
     * @param image - original image
     * @param width -
     * @param height -
     * @return RGB image
     */
    public static BufferedImage getBufferedImageRGB(BufferedImage image, int width, int height) {
        int pixel;

        BufferedImage resultImage = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB); // use RGB
        // Copies the top-left width x height area. Both values must be within the source size, or
        // getRGB throws. Alpha is dropped by the RGB target.
        for (int i = 0; i < width; i++) {
            for (int j = 0; j < height; j++) {
                pixel = image.getRGB(i, j);
                resultImage.setRGB(i, j, pixel);
            }
        }
        return resultImage;
    }

    /**
     * Fits image in square (same as canvas)
     *
     * @param image Input image. Methods shall work for any image. But at the moment has been tested on size close to sqare
     * @param squareSize diminsions of square in pixels
     * @return processed image
     */
    public static BufferedImage fitImageInSquare(BufferedImage image, Dimension squareSize) {
        int xOffset;
        int yOffset;

        if (image == null) {
            return null;
        }
        // Centres only along the axis where the other side already matches the square; otherwise
        // the image is placed at the top-left. There is no scaling: a larger image is cropped, and
        // uncovered area stays black. Example: a 100x60 image in a 100x100 square gets yOffset 50
        // - 30 = 20.
        if (image.getWidth() == squareSize.width) {
            xOffset = 0;
            yOffset = squareSize.height / 2 - image.getHeight() / 2;
        } else if (image.getHeight() == squareSize.height) {
            xOffset = squareSize.width / 2 - image.getWidth() / 2;
            yOffset = 0;
        } else {
            xOffset = 0;
            yOffset = 0;
        }
        BufferedImage result = new BufferedImage(squareSize.width, squareSize.height, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = result.createGraphics();
        g.drawImage(image, xOffset, yOffset, null);
        g.dispose();

        return result;
    }

    /**
     *
     * @param rawImageData
     * @param width
     * @param height
     * @return
     */
    public static byte[] rawStringToBytes(String rawImageData, int width, int height) {
        // Empty text returns null rather than an image of opaque black pixels.
        if (rawImageData == null || rawImageData.equals("")) {
            return null;
        }

        int i2dImage[][] = rawStringToImage(rawImageData, width, height);
        return image2dToBytes(i2dImage, width, height);
    }

    /**
     * Converts image provided in a form of two-dimensional array to another two—dimensional array (270 degree rotation is introduced)
     *
     * @param imageData input image
     * @param width
     * @param height
     * @return
     */
    public static int[][] image2dToIntsRotate270(int[][] imageData, int width, int height) {
        // The result is width rows by height columns, indexed [row][column]. Source pixel (x, y)
        // moves to row width-1-x, column y, a counterclockwise quarter turn in which the top-right
        // pixel becomes top-left.
        int result[][] = new int[width][height];

        for (int iY = 0; iY < height; iY++) {
            for (int iX = 0; iX < width; iX++) {
                result[width - iX - 1][iY] = imageData[iY][iX];
            }
        }
        return result;
    }

    /**
     * Pixel (x, y) moves to row height-1-y, column width-1-x, a half turn in which the
     * bottom-right pixel becomes top-left. The result is height rows by width columns.
     */
    public static int[][] image2dToIntsRotate180(int[][] imageData, int width, int height) {
        int result[][] = new int[height][width];
        for (int iY = 0; iY < height; iY++) {
            for (int iX = 0; iX < width; iX++) {
                result[height - iY - 1][width - iX - 1] = imageData[iY][iX];
            }
        }
        return result;
    }

    /**
     * Pixel (x, y) moves to row x, column height-1-y, a clockwise quarter turn in which the
     * bottom-left pixel becomes top-left. The result is width rows by height columns.
     */
    public static int[][] image2dToIntsRotate90(int[][] imageData, int width, int height) {
        int result[][] = new int[width][height];

        for (int iX = 0; iX < width; iX++) {
            for (int iY = 0; iY < height; iY++) {
                result[iX][height - iY - 1] = imageData[iY][iX];
            }
        }
        return result;
    }

    /**
     * Rotate the image in counter-clock wise direction by 90 degrees
     *
     * @param imageData source image, which is scaned by rows from left to right
     * @param width
     * @param height
     * @param bpp : bytes per pixel
     * @return rotated image, which is scanned by rows from left to right
     */
    public static byte[] rotateImageCCW(byte[] imageData, int width, int height, int bpp) {
        int add;
        int rot;
        int x, y, b;

        // b is a shift count: bpp 2 gives 1 (two bytes per pixel), and bpp 4 gives 2 (four bytes).
        b = bpp / 2;
        byte [] rotated = new byte [(width * height) << b];
        for (y = 0; y < height; y++) {
            for (x = 0; x < width; x++) {
                add = ((y * width) + x) << b;
                // Output rows hold height pixels, and source (x, y) lands at row width-1-x, column
                // y. Example with width 3 and height 2: pixel (0, 0) goes to pixel index 4, the
                // start of the last row.
                rot = (height * (width - x - 1) + y) << b;
                for (int k = 0; k < (1 << b); k++) {
                    rotated[rot + k] = imageData[add + k];
                }
            }
        }
        return rotated;
    }

    /**
     * Rotate the image in clock-wise direction by 90 degrees
     *
     * @param imageData source image, which is scaned by rows from left to right
     * @param width
     * @param height
     * @param bpp : bytes per pixel
     * @return rotated image, which is scanned by rows from left to right
     */
    public static byte[] rotateImageClockWise(byte[] imageData, int width, int height, int bpp) {

        int add;
        int rot;
        int x, y, b;

        b = bpp / 2;
        byte [] rotated = new byte [(width * height) << b];
        for (y = 0; y < height; y++) {
            for (x = 0; x < width; x++) {
                add = ((y * width) + x) << b;
                // Source (x, y) lands at row x, column height-1-y. Example with width 3 and height
                // 2: pixel (0, 0) goes to pixel index 1, the end of the first row.
                rot = (height * x + height - 1 - y) << b;
                for (int k = 0; k < (1 << b); k++) {
                    rotated[rot + k] = imageData[add + k];
                }
            }
        }
        return rotated;
    }

    /**
     * Converts the {@link java.awt.RenderedImage} image to a {@link BufferedImage} with the same color model.
     *
     * @param image Image to be converted
     * @return A converted image; the original image; or <code>null</code> if <code>image</code> is <code>null</code>
     */
    public static BufferedImage toBufferedImage(RenderedImage image) {
        if (image == null) {
            return null;
        }
        // A BufferedImage is returned as is, so the caller shares it with the source.
        if (image instanceof BufferedImage) {
            return (BufferedImage) image;
        }
        int width = image.getWidth();
        int height = image.getHeight();
        ColorModel colorModel = image.getColorModel();
        boolean isAlphaPremultiplied = colorModel.isAlphaPremultiplied();

        WritableRaster raster = colorModel.createCompatibleWritableRaster(width, height);
        BufferedImage result = new BufferedImage(colorModel, raster, isAlphaPremultiplied, new java.util.Properties());
        // The result wraps raster, so copying into it after construction fills the returned image.
        image.copyData(raster);
        return result;
    }

    /**
     *
     * @param source
     * @return
     */
    public static BufferedImage cloneBufferedImage(BufferedImage source) {

        if (source == null) {
            return null;
        }

        // The same TYPE_CUSTOM restriction applies as in roateImageClockwise.
        BufferedImage target = new BufferedImage(source.getWidth(), source.getHeight(), source.getType());
        java.awt.Graphics g = target.getGraphics();
        g.drawImage(source, 0, 0, null);

        return target;
    }


    /**
     * Converts the supplied image to a byte array
     *
     * @param image
     * @return
     */
    public static byte[] imageToBytes(RenderedImage image) {
        // Goes through imageToInts, so alpha is lost and the output uses the B, G, R, 0 layout.
        return ImageUtil.image2dToBytes(ImageUtil.imageToInts(image), image.getWidth(), image.getHeight());
    }

    /**
     * Converts the <code>int[][]</code> image data into {@link BufferedImage} with RGB color model
     *
     * @param imageData Image data to convert
     * @return Converted {@link BufferedImage}
     */
    public static BufferedImage getBufferedImage(int[][] imageData) {
        // Width is taken from the first row, so imageData must be non-empty and every row at least
        // that long. TYPE_INT_RGB drops alpha.
        int width = imageData[0].length;
        int height = imageData.length;
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB); // use RGB (4 bytes per pixel)
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                image.setRGB(x, y, imageData[y][x]);
            }
        }
        return image;
    }

    /**
     *
     * Converts image into two-dimensional integer array of RGB values
     *
     * @param image image to be converted
     * @return image in two-dimensional representation
     */
    public static int[][] imageToInts(RenderedImage image) {
        int width = image.getWidth();
        int height = image.getHeight();
        int[][] imageData = new int[height][];
        ColorModel colorModel = image.getColorModel();
        Raster data = image.getData();

        for (int iY = 0; iY < height; iY++) {
            imageData[iY] = new int[width];
            for (int iX = 0; iX < width; iX++) {
                // ColorModel.getRGB converts any pixel layout, including indexed or gray, to
                // packed 0xAARRGGBB.
                imageData[iY][iX] = colorModel.getRGB(data.getDataElements(iX, iY, null));
            }
        }
        return imageData;
    }


    public static byte[] toPngArray(final BufferedImage bufferedImage) {
        byte[] pngData = null;
        ByteArrayOutputStream outputStream = null;
        // Returns null for null input, when no PNG writer is found (write returns false), and on
        // any exception, which is only printed. flush frees cached resources but leaves the image
        // usable.
        if ( bufferedImage != null ) {
            try {
                outputStream = new ByteArrayOutputStream();
                final boolean success = ImageIO.write(bufferedImage, PNG_IMAGE_ENCODING, outputStream);
                bufferedImage.flush();
                if ( success ) {
                    pngData = outputStream.toByteArray();
                }
            } catch ( final Exception ex ) {
                ex.printStackTrace();
            } finally {
                try {
                    if ( outputStream != null ) {
                        // Closing a ByteArrayOutputStream has no effect; the bytes were already
                        // taken.
                        outputStream.close();
                    }
                } catch ( final Exception ex ) {
                }
            }
        }
        return pngData;
    }

    private static final String PNG_IMAGE_ENCODING = "png";


    public static byte[] toJpgArray(byte[] jpegImageData) {
        byte[] jpgData = null;
        ByteArrayOutputStream outputStream = null;
        if ( jpegImageData != null ) {
            try {
                DeviceOutputUtils.ImageDecompressor decompressor = new DeviceOutputUtils.ImageDecompressor(jpegImageData);
                decompressor.decompressImage();
                BufferedImage bufferedImage = decompressor.getImage().getBufferedImage();
                outputStream = new ByteArrayOutputStream();
                // Re-encodes the decompressed image with the ImageIO JPEG writer. Returns null for
                // null input or on any failure.
                final boolean success = ImageIO.write(bufferedImage, "JPG", outputStream);
                bufferedImage.flush();
                if ( success ) {
                    jpgData = outputStream.toByteArray();
                }
            } catch ( final Exception ex ) {
                ex.printStackTrace();
            } finally {
                try {
                    if ( outputStream != null ) {
                        outputStream.close();
                    }
                } catch ( final Exception ex ) {
                }
            }
        }
        return jpgData;
    }




    public static byte[] toJpgArray(byte[] jpegImageData, int width, int height) {
        byte[] jpgData = null;
        ByteArrayOutputStream outputStream = null;
        Graphics2D graphics2D = null;
        if ( jpegImageData != null ) {
            try {
                DeviceOutputUtils.ImageDecompressor decompressor = new DeviceOutputUtils.ImageDecompressor(jpegImageData);
                decompressor.decompressImage();
                BufferedImage originalBufferedImage = decompressor.getImage().getBufferedImage();
                // Scaled to exactly width x height with bilinear interpolation, so the aspect
                // ratio is not preserved. TYPE_INT_RGB has no alpha channel.
                BufferedImage bufferedImage = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
                graphics2D = bufferedImage.createGraphics();
                graphics2D.setRenderingHint(RenderingHints.KEY_INTERPOLATION,
                    RenderingHints.VALUE_INTERPOLATION_BILINEAR);
                graphics2D.drawImage(originalBufferedImage, 0, 0, width, height, null);
                outputStream = new ByteArrayOutputStream();
                final boolean success = ImageIO.write(bufferedImage, "JPG", outputStream);
                bufferedImage.flush();
                if ( success ) {
                    jpgData = outputStream.toByteArray();
                }
            } catch ( final Exception ex ) {
                ex.printStackTrace();
            } finally {
                try {
                    // Disposed in finally, so the graphics is released even when drawing or
                    // encoding fails.
                    if (graphics2D != null) {
                        graphics2D.dispose();
                    }
                    if ( outputStream != null ) {
                        outputStream.close();
                    }
                } catch ( final Exception ex ) {
                }
            }
        }
        return jpgData;
    }




    public static BufferedImage invertImage (BufferedImage source){

        int w = source.getWidth();
        int h = source.getHeight();

        BufferedImage result = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
        for (int x = 0; x < w; x++) {
            for (int y = 0; y < h; y++) {
                int pixel = source.getRGB(x,y);

                Color col = new Color(pixel, true);
                // For 0..255, Math.abs(c - 255) equals 255 - c, so 0x10 becomes 0xEF. Alpha is
                // kept as is.
                col = new Color(
                    Math.abs(col.getRed() - 255),
                    Math.abs(col.getGreen() - 255),
                    Math.abs(col.getBlue() - 255),
                    col.getAlpha());

                result.setRGB(x, y, col.getRGB());
            }
        }

        return result;
    }



    /**
     * Read once when the class loads, with a default of true. Changing the setting later has no
     * effect on this value.
     */
    private static final boolean IsUseFastPNG = Config.get("server[ensemble].useFastPNG", true); // compatibility
    public static void writeImage(BufferedImage bufferedImage, String imageEncoding, File destFile)
    throws IOException
    {
        // Only "png" (in any case) with the flag set goes to PngEncoder. Every other encoding
        // name, and PNG with the flag off, goes through ImageIO.
        if (imageEncoding.equalsIgnoreCase(PNG_IMAGE_ENCODING) &&
            IsUseFastPNG) //compatibility
        {
            writeImagePNGFast(bufferedImage, destFile);
        }
        else
        {
            writeImagePNG(bufferedImage, imageEncoding, destFile);
        }
    }


    private static void writeImagePNGFast(BufferedImage bufferedImage, File destFile)
    throws FileNotFoundException, IOException
    {
        FileOutputStream fileOutputStream = new FileOutputStream(destFile);

        PngEncoder pngEncoder = new PngEncoder();

        pngEncoder.encode(bufferedImage, fileOutputStream);

        fileOutputStream.close();
    }


    /**
     * Writes any format ImageIO supports, not only PNG.
     */
    private static void writeImagePNG(BufferedImage bufferedImage, String imageEncoding, File destFile)
    throws IOException
    {
        ImageIO.write(bufferedImage, imageEncoding, destFile);
    }
}
