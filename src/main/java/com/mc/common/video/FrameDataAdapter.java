package com.mc.common.video;

import com.mc.common.ensemble.FrameData;

import java.awt.image.BufferedImage;

/**
 * MovieFrame implementation using frame data.
 * 
 */
public class FrameDataAdapter implements MovieFrame
{
  private final FrameData m_frameData;

  /**
   * Creates a new movie frame adapter for the given frame data.
   * 
   * @param frameData The frame data.
   */
  public FrameDataAdapter(FrameData frameData)
  {
    if (frameData == null)
      throw new IllegalArgumentException("No frame data specified");
    // The image is checked once here, so the getters can dereference it without checks.
    if (frameData.getImage() == null)
      throw new IllegalArgumentException("Specified frame data doesn't have an image");
    m_frameData = frameData;
  }

  @Override
  public BufferedImage getImage()
  {
    // Each call delegates to the wrapper. The size and the image always come from the same
    // FrameData.
    return m_frameData.getImage().getBufferedImage();
  }

  @Override
  public FrameAudio getAudio()
  {
    // Frame data carries no audio here.
    return null;
  }

  @Override
  public int getFrameID()
  {
    return m_frameData.getFrameID();
  }

  @Override
  public int getHeight()
  {
    return m_frameData.getImage().getHeight();
  }

  @Override
  public int getWidth()
  {
    return m_frameData.getImage().getWidth();
  }
}
