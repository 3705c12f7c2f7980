package com.mc.common.video;

import com.mc.common.ensemble.DeviceIF;
import com.mc.common.ensemble.FrameFetcher;

/**
 * Frame provider that downloads a fixed number of frames between start and stop frame.
 * 
 */
public class FrameIntervalProvider extends DownloadFrameProvider implements ControlledFrameProvider
{
  private final DeviceIF m_device;
  private final int m_startFrame;
  private final int m_endFrame;
  private final int m_framesPerSecond;
  private final int m_displayPriority;

  /**
   * Creates a new frame interval provider for the given device.
   * 
   * @param startFrame The first frame to download.
   * @param endFrame The last frame to download.
   * @param framesPerSecond Number of frames per second to download.
   * @param device The device to download frames from.
   * @param displayPriority The display priority for the download request.
   * @throws IllegalArgumentException When the device is null or an invalid start/end
   *           frame or frames per second number is given.
   */
  public FrameIntervalProvider(int startFrame, int endFrame, int framesPerSecond, DeviceIF device, int displayPriority)
  {
    if (device == null)
      throw new IllegalArgumentException("No device specified");
    if (startFrame < 0)
      throw new IllegalArgumentException("Invliad start frame specified: " + startFrame);
    if (endFrame < 0)
      throw new IllegalArgumentException("Invliad end frame specified: " + endFrame);
    if (framesPerSecond < 0)
      throw new IllegalArgumentException("Invliad frames per second specified: " + framesPerSecond);
    // Together with the checks above, this guarantees 0 <= startFrame <= endFrame. Equal values
    // request a single frame.
    if (startFrame < 0)
      throw new IllegalArgumentException("Invliad start frame specified: " + startFrame);
    if (startFrame > endFrame)
      throw new IllegalArgumentException("Start frame greater then end frame (" + startFrame + " > " + endFrame + ")");

    m_device = device;
    m_startFrame = startFrame;
    m_endFrame = endFrame;
    m_framesPerSecond = framesPerSecond;
    m_displayPriority = displayPriority;
  }

  /**
   * Creates a new frame interval provider for the given device.
   * 
   * @param startFrame The first frame to download.
   * @param endFrame The last frame to download.
   * @param framesPerSecond Number of frames per second to download.
   * @param device The device to download frames from.
   * @throws IllegalArgumentException When the device is null or an invalid start/end
   *           frame or frames per second number is given.
   */
  public FrameIntervalProvider(int startFrame, int endFrame, int framesPerSecond, DeviceIF device)
  {
    // The display priority defaults to 100.
    this(startFrame, endFrame, framesPerSecond, device, 100);
  }

  @Override
  public void start()
  {
    // The third argument is 100 divided by the rate, using integer division. For example, 4 fps
    // gives 25 and 3 fps gives 33.
    FrameFetcher.FrameFetchRequest frameFetchRequest = new FrameFetcher.FrameFetchRequest(m_startFrame, m_endFrame, 100 / m_framesPerSecond, false, m_displayPriority);

    FrameFetcher frameFetcher = new FrameFetcher(m_device);
    // Frames arrive asynchronously through processFrame. processingFinished then queues the end
    // markers that make nextFrame return null.
    frameFetcher.requestFrames(frameFetchRequest, this, null);
  }
}
