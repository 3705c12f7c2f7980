package com.mc.common.video;

import com.mc.common.ensemble.DeviceIF;
import com.mc.common.ensemble.FrameData;
import com.mc.common.ensemble.ImageWrapper;
import com.mc.common.event.callback.IImageEvent;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Frame provider that returns the most recent visible image available on a device.
 * 
 */
public class LiveFrameProvider implements IImageEvent, ControlledFrameProvider
{
  private final DeviceIF m_device;
  private final AtomicReference<FrameData> m_lastFrame = new AtomicReference<FrameData>();

  /**
   * Creates a new frame provider using the visible images from the given device as
   * source.
   * 
   * @param device The device the frames come from.
   */
  public LiveFrameProvider(DeviceIF device)
  {
    if (device == null)
      throw new IllegalArgumentException("No device specified");

    m_device = device;
  }

  @Override
  public void eventImageData(ImageWrapper image, boolean newData)
  {
    // Live frames always use 0 for both numbers. The newData flag is ignored, so every event
    // replaces the last frame.
    FrameData frameData = new FrameData(m_device, 0, 0, false);
    frameData.setImage(image);
    m_lastFrame.set(frameData);
  }

  @Override
  public void eventClearImage()
  {
  }

  @Override
  public boolean isVirtualImageListener()
  {
    return false;
  }

  @Override
  public MovieFrame nextFrame()
  {
    // Never blocks and never signals an end. It returns the latest frame again until a new one
    // arrives, and null only before start or after cancel.
    FrameData frameData = m_lastFrame.get();
    return frameData != null ? new FrameDataAdapter(frameData) : null;
  }

  @Override
  public void cancel()
  {
    m_device.removeImageListener(this);
    m_lastFrame.set(null);
  }

  @Override
  public void start()
  {
    // The currently visible image is stored before the listener is registered, so nextFrame has a
    // frame even before the first event.
    FrameData frameData = new FrameData(m_device, 0, 0, false);
    frameData.setImage(m_device.getTivoControlManager().getVisibleImage());
    m_lastFrame.set(frameData);
    m_device.addImageListener(this);
  }
}
