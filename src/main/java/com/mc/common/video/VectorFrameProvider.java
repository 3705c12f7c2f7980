package com.mc.common.video;

import com.mc.common.Objectvector;
import com.mc.common.ensemble.FrameData;

import java.util.Vector;

/**
 * Frame provider that reads frames from a vector.
 * 
 */
public class VectorFrameProvider implements FrameProvider
{
  private final Vector<FrameData> m_frames;

  private volatile int m_currentIndex = 0;

  /**
   * Creates a new frame provider with frames from the given objectvector.
   * 
   * @param frames The objectvector with the frames to use.
   */
  public VectorFrameProvider(Objectvector frames)
  {
    // A null Objectvector becomes a null Vector and is rejected by the other constructor.
    this(toVector(frames));
  }

  /**
   * Creates a new frame provider with frames from the given vector.
   * 
   * @param frames The vector with the frames to use.
   */
  public VectorFrameProvider(Vector<FrameData> frames)
  {
    if (frames == null)
      throw new IllegalArgumentException("No frames specified");

    // The given vector is kept, not copied, so later changes to it affect the frames returned.
    m_frames = frames;
  }

  /**
   * Returns whether more frames are available.
   * 
   * @return true if more frames are available.
   */
  public synchronized boolean hasMoreFrames()
  {
    // This check and nextFrame are separate locks. Callers sharing the provider must still handle
    // a null from nextFrame.
    return m_currentIndex < m_frames.size();
  }

  @Override
  public synchronized MovieFrame nextFrame()
  {
    // The index advances before FrameDataAdapter checks the frame, so a frame without an image
    // throws and is skipped on the next call.
    if (m_currentIndex < m_frames.size())
      return new FrameDataAdapter(m_frames.get(m_currentIndex++));
    else
      return null;
  }

  @Override
  public void cancel()
  {
  }

  private static Vector<FrameData> toVector(Objectvector frames)
  {
    if (frames == null)
      return null;

    Vector<FrameData> result = new Vector<FrameData>(frames.size());
    for (int i = 0; i < frames.size(); i++)
    {
      // Every element must be a FrameData, otherwise the cast throws ClassCastException.
      result.add(i, (FrameData) frames.elementAt(i));
    }
    return result;
  }
}
