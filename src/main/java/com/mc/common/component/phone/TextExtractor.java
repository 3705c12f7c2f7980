package com.mc.common.component.phone;

import com.mc.common.ensemble.DeviceIF;
import com.mc.common.util.DataCompressionUtils;
import com.mc.netobjects.ExtractText;
import com.mc.netobjects.ExtractTextResponse;
import com.mc.netobjects.UploadImage;

import java.awt.Rectangle;
import java.awt.image.BufferedImage;

/**
 * Text extractor. Sends images to the device for OCR and returns the extracted text.
 */
public class TextExtractor {
  /**
   * Match foreground color.
   */
  public static final int TEXT_COLOR = 0;

  /**
   * Match background color.
   */
  public static final int BACK_COLOR = 1;

  /**
   * Black and white.
   */
  public static final int BW_COLOR = 2;

  private final DeviceIF m_deviceIF;

  /**
   * Type of transformation to run on the image before sending it for OCR.
   */
  public enum TransformationType {
    /**
     * No transformation required.
     */
    NONE,
    /**
     * Convert to black/white.
     */
    ABBY_CONVERT_TO_BW,
    /**
     * Adjust the contrast.
     */
    ABBY_ADJUST_CONTRAST,
    /**
     * Select the foreground color.
     */
    ABBY_USE_FOREGROUND,
    /**
     * Select the background color.
     */
    ABBY_USE_BACKGROUND,
    /**
     * Match the text color.
     */
    DA_MATCH_TEXT,
    /**
     * Match the background color.
     */
    DA_MATCH_BACKGROUND;
  }

  /**
   * @param deviceIF An instance of the device interface. If the device receives the lock this extractor
   *        will be able to communicate with the Da device.
   */
  public TextExtractor(DeviceIF deviceIF) {
    if (deviceIF == null) {
      throw new IllegalArgumentException("No device IF specified");
    }
    m_deviceIF = deviceIF;
  }

  /**
   * Extract text from the specified image.
   *
   * @param imageToProcess Image which we'll attempt to get text from.
   * @param options Options to use for extraction.
   * @return The extracted text or an empty string if unable to extract.
   */
  public String extractText(BufferedImage imageToProcess, TextExtractionOptions options) {
    String ret = "";
    // Without the primary lock nothing is sent to the device and the result is the empty string. A
    // null image also gives the empty string.
    if (m_deviceIF.getIsLockedPrimary()) {
      if (imageToProcess == null) {
        ret = "";
      } else {
        final int width = imageToProcess.getWidth();
        final int height = imageToProcess.getHeight();
        ExtractText dataController = new ExtractText();
        Rectangle region = null;
        // With null options only the canvas is set, and it covers the whole image because the
        // region stays null.
        if (options != null) {
          dataController.setForegroundColor(options.foregroundColor);
          dataController.setBackgroundColor(options.backgroundColor);
          dataController.setSelectedColor(options.transformationParam);
          dataController.setTextToWatchLanguage(options.language);
          dataController.setIsGetCoordinates(options.isGetCoordinates);
          region = options.getRegion();
        }
        // The whole image is used when there is no region, when both sides are under 4 pixels, or
        // when the region equals the image. A 2x100 region is kept because only one side is small.
        // Any other region is sent as given, with no clipping to the image.
        if ((region == null) || ((region.width < 4) && (region.height < 4))
            || ((region.x == 0) && (region.y == 0) && (region.width == width) && (region.height == height))) {
          dataController.setXCanvas(0);
          dataController.setYCanvas(0);
          dataController.setWidthCanvas(width);
          dataController.setHeightCanvas(height);
        } else {
          dataController.setXCanvas(region.x);
          dataController.setYCanvas(region.y);
          dataController.setWidthCanvas(region.width);
          dataController.setHeightCanvas(region.height);
        }
        UploadImage imageUpload = dataController.getUploadImage();
        /*
         * The whole image is always sent, four bytes per pixel (blue, green, red, 0); the canvas settings above select
         * the part to process.
         */
        int n = 0;
        // Four bytes per pixel, so an 800x600 image needs 1,920,000 bytes before compression.
        byte[] fullImage = new byte[width * height * 4];
        for (int j = 0; j < height; j++) {
          for (int i = 0; i < width; i++) {
            // getRGB packs ARGB into an int. For 0xFF336699 this writes 0x99, 0x66, 0x33, then 0,
            // so alpha is always dropped.
            int value = imageToProcess.getRGB(i, j);
            fullImage[n++] = (byte) (value & 0xFF);
            fullImage[n++] = (byte) ((value >> 8) & 0xFF);
            fullImage[n++] = (byte) (value >> 16 & 0xFF);
            fullImage[n++] = (byte) 0;
          }
        }
        // The increment area always covers the whole image. Only the canvas settings on the
        // controller narrow the work.
        imageUpload.setIncX(0);
        imageUpload.setIncY(0);
        imageUpload.setIncWidth(width);
        imageUpload.setIncHeight(height);
        imageUpload.setWidth(width);
        imageUpload.setHeight(height);
        byte[] dataCompressed = DataCompressionUtils.compressData(fullImage);
        // If compression yields null the raw bytes are sent, and the compressed flag is left
        // unset.
        if (dataCompressed != null) {
          imageUpload.setImageData(dataCompressed);
          imageUpload.setIsCompressed(true);
        } else {
          imageUpload.setImageData(fullImage);
        }
        ExtractTextResponse extractResponse = ExtractTextResponse.factory(dataController.sendSync(m_deviceIF));
        // A null response leaves the empty string as the result.
        if (extractResponse != null) {
          ret = extractResponse.getExtractedText().getTextExtracted();
        }

      }

    }
    return ret;
  }

  /**
   * Each transformation type is selected by a range of parameter values.
   *
   * @param transformationParam Transformation parameter for the requested transformation.
   * @return The transformation type represented by the transformation parameter.
   */
  static public TransformationType resolveTransformationType(int transformationParam) {
    // The ranges do not overlap, so the order of the tests does not change the result. For
    // example, 1000 gives ABBY_CONVERT_TO_BW, 2500 ABBY_ADJUST_CONTRAST, -100 DA_MATCH_TEXT and
    // 100 DA_MATCH_BACKGROUND. Values outside every range, such as 5, 500 or 6000, fall back to
    // NONE.
    TransformationType ret = null;
    if ((transformationParam >= 2000) && (transformationParam < 3000)) {
      ret = TransformationType.ABBY_ADJUST_CONTRAST;
    } else if ((transformationParam >= 872) && (transformationParam <= 1128)) {
      ret = TransformationType.ABBY_CONVERT_TO_BW;
    } else if ((transformationParam >= 3000) && (transformationParam < 4000)) {
      ret = TransformationType.ABBY_USE_FOREGROUND;
    } else if ((transformationParam >= 4000) && (transformationParam < 5000)) {
      ret = TransformationType.ABBY_USE_BACKGROUND;
    } else if (transformationParam == 0) {
      ret = TransformationType.NONE;
    } else if ((transformationParam < -10) && (transformationParam > -266)) {
      ret = TransformationType.DA_MATCH_TEXT;
    } else if ((transformationParam == 1) || (transformationParam > 10) && (transformationParam < 265)) {
      ret = TransformationType.DA_MATCH_BACKGROUND;
    } else {
      ret = TransformationType.NONE;
    }
    return ret;
  }

  /**
   * OCR options.
   */
  public static class TextExtractionOptions {
    /**
     * Acquisition background color.
     */
    public final int backgroundColor;
    /**
     * Acquisition foreground color.
     */
    public final int foregroundColor;
    /**
     * Transformation parameter. Depends on the transformation type.
     */
    public final int transformationParam;
    /**
     * The transformation type represented by the transformation parameter.
     */
    public final TransformationType transformationType;
    /**
     * Language of the text to extract.
     */
    public String language;
    /**
     * Threshold to use for bitmap OCR.
     */
    public int m_textThreshold;
    /**
     * The region of the canvas to send to OCR.
     */
    public Rectangle canvasRegion;

    /**
     * Constructor for OCR options.
     *
     * @param backgroundColor Acquisition background color.
     * @param foregroundColor Acquisition foreground color.
     * @param transformationParam Transformation parameter.
     * @param language Language of the text to extract.
     * @param textThreshold Threshold to use for bitmap OCR.
     * @param isGetCoordinates Whether or not we are requesting coordinate information from OCR.
     */
    public TextExtractionOptions(final int backgroundColor,
                                 final int foregroundColor,
                                 final int transformationParam,
                                 final String language,
                                 final int textThreshold,
                                 final boolean isGetCoordinates)
    {
      this.backgroundColor = backgroundColor;
      this.foregroundColor = foregroundColor;
      this.transformationParam = transformationParam;
      // The type is derived once here. Both it and the parameter are final, so they always agree.
      // extractText sends the parameter, not this type.
      this.transformationType = TextExtractor.resolveTransformationType(transformationParam);
      this.language = language;
      m_textThreshold = textThreshold;
      this.isGetCoordinates = isGetCoordinates;
    }

    /**
     * Constructor for OCR options.
     *
     * @param backgroundColor Acquisition background color.
     * @param foregroundColor Acquisition foreground color.
     * @param transformationParam Transformation parameter.
     * @param language Language of the text to extract.
     * @param textThreshold Threshold to use for bitmap OCR.
     *
     * @see TextExtractionOptions#TextExtractionOptions(int, int, int, String, int, boolean)
     */
    public TextExtractionOptions(final int backgroundColor,
                                 final int foregroundColor,
                                 final int transformationParam,
                                 final String language,
                                 final int textThreshold) {
      this(backgroundColor, foregroundColor, transformationParam, language, textThreshold, false);
    }

    /**
     * @return The threshold to use when extracting the text.
     */
    public int getThreshold() {
      return m_textThreshold;
    }

    /**
     * Set the threshold to use for bitmap OCR.
     *
     * @param threshold Threshold value.
     */
    public void setThreshold(int threshold) {
      m_textThreshold = threshold;
    }

    /**
     * Selected region of the currently displayed canvas to send as an image to OCR.
     *
     * @param rectangle The sub-region of the view to set as the canvas region, or <code>null</code> for the entire
     *        canvas.
     */
    public void setRegion(Rectangle rectangle) {
      // The rectangle is kept by reference, so later changes to it by the caller affect this
      // region.
      canvasRegion = rectangle;
    }

    /**
     * @return The currently set sub-region to process. {@code null} if the entire canvas will be processed.
     */
    public Rectangle getRegion() {
      return canvasRegion;
    }

    /**
     * Set the language.
     *
     * @param language Language of the text to extract.
     *
     * @see TextExtractionOptions#language language
     */
    public void setLanguage(String language) {
      this.language = language;
    }

    /**
     * {@linkplain TextExtractionOptions#isGetCoordinates isGetCoordinates}.
     *
     * @return <code>true</code>If the word block coordinate should be returned in the response.
     */
    public boolean isGetCoordinates() {
      return isGetCoordinates;
    }

    /**
     * Whether the word block coordinates should be returned in the response.
     */
    public final boolean isGetCoordinates;
  }

}
