package com.mc.common.video;

/**
 * Interface to retrieve frames for a movie. Returns one frame after the other until there
 * are no more frames. Retrieving the frames is done in a synchronous way (that means, the
 * method will block until the next frame is available or there are no more frames).
 * 
 */
public interface FrameProvider
{
  /**
   * Returns the next frame in the series or null when there are no more frames.
   * 
   * @return The next frame in the series or null when there are no more frames.
   */
  public MovieFrame nextFrame();

  /**
   * Cancels any ongoing operations.
   */
  public void cancel();
}
