/*
 * Buffers decoded video frames from a file so a consumer can pull them one at a time. A
 * FrameAccess pushes frames through a listener into a bounded queue, and nextFrame takes them out
 * and wraps them as MovieFrame objects. initialize must succeed before getFrameRate, start or
 * cancel, which otherwise throw IllegalStateException. A null frame from the listener, a cancel or
 * an interrupt ends the sequence, after which nextFrame returns null.
 */
package com.mc.common.video;

import com.mc.common.Log;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;

public class VideoFileFrameProvider implements ControlledFrameProvider{

	/**
	 * Sentinel queued to wake the consumer at end of frames; it is recognised by reference
	 * identity, never by content.
	 */
	private static final BufferedImage s_endOfFramesMarker = new BufferedImage(1, 1, BufferedImage.TYPE_INT_ARGB);
	/**
	 * Holds at most 100 frames, so put blocks the listener's caller when the consumer falls
	 * behind.
	 */
	private final BlockingQueue<BufferedImage> m_frameQueue = new ArrayBlockingQueue<BufferedImage>(100);
	private final FrameAccess m_frameAccess;
	
	private boolean m_isFinished = false;
	private boolean m_frameAccessInitialized = false;
	
	public VideoFileFrameProvider(File videoFile)
	{
		m_frameAccess = new FrameAccess(videoFile);
		m_frameAccess.setFrameListener(new FrameAccess.FrameListener()
		{
			@Override
			public void newFrame(BufferedImage frame)
			{
				handleNewFrame(frame);
			}
		});
	}
	
	public void initialize()
	{
		boolean isInitialized = m_frameAccess.initialize();
		if(isInitialized)
		{
			m_frameAccessInitialized = true;
		}else
		{
			throw new RuntimeException("Unable to intialize " + m_frameAccess);
		}
	}
	
	public int getFrameRate()
	{
		if(!m_frameAccessInitialized)
		{
			throw new IllegalStateException("Frame access not initialized");
		}
		return m_frameAccess.getFrameRate();
	}
	
	@Override
	public void start() {
		if(!m_frameAccessInitialized)
		{
			throw new IllegalStateException("Frame access not initialized");
		}
		m_frameAccess.start();
	}

	@Override
	public void cancel() {
		if(!m_frameAccessInitialized)
		{
			throw new IllegalStateException("Frame access not initialized");
		}
		// offer does not block, so a full queue simply drops the marker; a consumer already
		// waiting in take is woken by it, and later calls see m_isFinished.
		m_frameQueue.offer(s_endOfFramesMarker);
		m_isFinished = true;
		m_frameAccess.stop();
	}
	
	private void handleNewFrame(BufferedImage newFrame)
	{
		if(!m_isFinished)
		{
			try
			{
				if(newFrame != null)
				{
					// The listener signals end of input with a null frame, which becomes the
					// marker because the queue rejects null elements.
					m_frameQueue.put(newFrame);
				}else
				{
					m_frameQueue.put(s_endOfFramesMarker);
				}
			}catch(InterruptedException e)
			{
				Log.error("Put frame from buffer interrupted", e);
				m_isFinished = true;
			}
		}
	}

	@Override
	public MovieFrame nextFrame()
	{
		try
		{
			// Once finished, return at once rather than block in take on a queue that may never be
			// fed again.
			if(m_isFinished)
			{
				return null;
			}
			BufferedImage nextImage = m_frameQueue.take();
			if(nextImage == s_endOfFramesMarker || nextImage == null)
			{
				m_isFinished = true;
				return null;
			}
			return new BufferedImageAdapter(nextImage);
		}catch(InterruptedException e)
		{
			Log.error("Take frame from buffer interrupted", e);
			m_isFinished = true;
			return null;
		}
	}
}
