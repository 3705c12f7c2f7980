package com.mc.common.video;

import com.mc.common.Log;
import com.mc.common.ensemble.FrameData;
import com.mc.common.ensemble.FrameFetcher;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Frame provider that has a buffer that is filled by an external source. The frames can
 * be obtained one by one with {@link #nextFrame()}. The method will block until a frame
 * is available.
 * 
 */
public class DownloadFrameProvider implements FrameProvider, FrameFetcher.FrameProcessor
{
  /**
   * Capacity of the frame buffer. A producer blocks in processFrame while 100 frames are waiting.
   * The constructor also caps the retriever count at this size, so a full set of end markers fits
   * into an emptied queue.
   */
  private static final int BUFFER_SIZE = 100;

  /**
   * Sentinel that ends the stream. It is compared by identity, so only this instance counts as the
   * end, never an equal FrameData.
   */
  private static final FrameData s_endOfFramesMarker = new FrameData(null, 0, 0, false);

  private final BlockingQueue<FrameData> m_frameQueue = new ArrayBlockingQueue<FrameData>(BUFFER_SIZE);
  private final AtomicBoolean m_isFinished = new AtomicBoolean(false);
  private final int m_maximumFrameRetrieverNumber;

  /**
   * Creates a new download frame provider with a single frame retriever.
   */
  public DownloadFrameProvider()
  {
    this(1);
  }

  /**
   * Creates a new download frame provider with the given number of allowed ffame
   * retrievers.
   * 
   * @param maximumFrameRetrieverNumber Maximum number of frame retrievers that will be
   *          used.
   */
  public DownloadFrameProvider(int maximumFrameRetrieverNumber)
  {
    if (maximumFrameRetrieverNumber < 1)
      throw new IllegalArgumentException("Inavlid maximum frame retriever nubmer: " + maximumFrameRetrieverNumber);
    if (maximumFrameRetrieverNumber > BUFFER_SIZE)
      throw new IllegalArgumentException("Maximum frame retriever number too big: " + maximumFrameRetrieverNumber);

    m_maximumFrameRetrieverNumber = maximumFrameRetrieverNumber;
  }

  @Override
  public MovieFrame nextFrame()
  {
    try
    {
      // Once finished, return null at once instead of blocking on a queue that may never be filled
      // again.
      if (m_isFinished.get())
        return null;

      FrameData frame = m_frameQueue.take();
      // Each retriever consumes one marker. This is why addEndMarkers puts one marker per allowed
      // retriever.
      if (frame == s_endOfFramesMarker)
      {
        m_isFinished.set(true);
        return null;
      }
      return new FrameDataAdapter(frame);
    }
    catch (InterruptedException e)
    {
      Log.error("Take frame from buffer interrupted", e);
      m_isFinished.set(true);
      return null;
    }
  }

  @Override
  public void cancel()
  {
    // The compare-and-set makes a repeated cancel a no-op. Clearing first drops buffered frames
    // and frees room for the markers, which wake up consumers blocked in take().
    if (m_isFinished.compareAndSet(false, true))
    {
      m_frameQueue.clear();
      addEndMarkers();
    }
  }

  @Override
  public void processFrame(FrameData frameData, int frameNumber)
  {
    // Frames arriving after cancel or after an interrupt are dropped. put() blocks while the
    // buffer is full.
    if (!m_isFinished.get())
    {
      try
      {
        m_frameQueue.put(frameData);
      }
      catch (InterruptedException e)
      {
        Log.error("Put frame into buffer interrupted", e);
        m_isFinished.set(true);
      }
    }
  }

  @Override
  public void processingFinished()
  {
    addEndMarkers();
  }

  private void addEndMarkers()
  {
    try
    {
      for (int i = 0; i < m_maximumFrameRetrieverNumber; i++)
      {
        m_frameQueue.put(s_endOfFramesMarker);
      }
    }
    catch (InterruptedException e)
    {
      Log.error("Unable to put end of frames marker", e);
    }
  }
}
