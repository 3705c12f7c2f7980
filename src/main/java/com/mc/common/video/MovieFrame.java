package com.mc.common.video;

import java.awt.image.BufferedImage;

/**
 * Interface that describes a frame in a movie.
 * 
 */
public interface MovieFrame
{
  /**
   * Description of the audio belonging to a frame.
   * 
   */
  public interface FrameAudio
  {
    /**
     * Returns the audio data for the audio.
     * 
     * @return The audio data.
     */
    public byte[] getAudioData();
  }

  /**
   * Returns the frame ID identifying this frame in the device context.
   * 
   * @return The frame ID identifying this frame in the device context.
   */
  public int getFrameID();

  /**
   * Returns the width of the frame in pixels.
   * 
   * @return The width of the frame in pixels.
   */
  public int getWidth();

  /**
   * Returns the height of the frame in pixels.
   * 
   * @return The height of the frame in pixels.
   */
  public int getHeight();

  /**
   * Returns the frame image.
   * 
   * @return The frame image.
   */
  public BufferedImage getImage();

  /**
   * Returns the audio description for this frame or null when the frame has no audio.
   * 
   * @return The audio description for this frame or null when the frame has no audio.
   */
  public FrameAudio getAudio();
}
