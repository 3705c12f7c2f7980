package com.mc.common.video;

import java.awt.image.BufferedImage;

/**
 * MovieFrame implementation using just a buffered image.
 * 
 */
public class BufferedImageAdapter implements MovieFrame
{
  private final BufferedImage m_image;

  /**
   * Creates a new instance using the given buffered image as the movie frame.
   * 
   * @param image The buffered image.
   * @throws IllegalArgumentException when the image is null.
   */
  public BufferedImageAdapter(BufferedImage image)
  {
    // Rejected here so the getters never need a null check.
    if (image == null)
      throw new IllegalArgumentException("No image specified");

    m_image = image;
  }

  @Override
  public BufferedImage getImage()
  {
    return m_image;
  }

  @Override
  public int getWidth()
  {
    return m_image.getWidth(null);
  }

  @Override
  public int getHeight()
  {
    return m_image.getHeight(null);
  }

  /**
   * Plain images carry no audio, and every frame reports ID 0.
   */
  @Override
  public FrameAudio getAudio()
  {
    return null;
  }

  @Override
  public int getFrameID()
  {
    return 0;
  }
}
