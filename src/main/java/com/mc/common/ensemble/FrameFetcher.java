/*
 * Fetches ranges of frames from a device on a background thread and hands each one to a
 * FrameProcessor. Executors are cached per device interface in a static map, so every fetcher for
 * the same device shares one single-thread executor and its requests run one after another.
 * requestFrames queues a FrameFetchOperation and returns it as a cancellable handle.
 * retrieveVideoFrames builds on that, collecting frames into a Vector and blocking on a latch
 * until processingFinished fires. The operation walks the range by step, reads frames from the
 * device, forwards those that have video and reports progress.
 */
package com.mc.common.ensemble;

import com.mc.common.Log;
import com.mc.common.device_bridge.VideoCompressionType;
import com.mc.common.util.concurrency.CancellableTask;
import com.mc.common.util.concurrency.CancellableTaskBase;
import com.mc.common.util.concurrency.ProgressListener;

import java.util.HashMap;
import java.util.Map;
import java.util.Vector;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public class FrameFetcher
{
	/**
	 * Guarded by synchronizing on the map itself in initRequestExecutor.
	 */
	private static Map<DeviceIF, ExecutorService> s_processors = new HashMap<DeviceIF, ExecutorService>();

	/** Mapped device interface */
	private final DeviceIF m_deviceIF;

	private final ExecutorService m_requestExecutor;

	public FrameFetcher(final DeviceIF deviceIF)
	{
		if (deviceIF == null) { throw new IllegalArgumentException("No device interface specified"); }

		m_deviceIF = deviceIF;
		// m_deviceIF must be assigned before this call, because initRequestExecutor stores the
		// executor under that field.
		m_requestExecutor = initRequestExecutor(deviceIF);
	}

	public CancellableTask requestFrames(final FrameFetchRequest frameFetchRequest,
										 final FrameProcessor frameProcessor,
										 final ProgressListener progressListener)
	{
		if (frameFetchRequest == null) { throw new IllegalArgumentException("No fetch request specified"); }
		if (frameProcessor == null) { throw new IllegalArgumentException("No frame processor specified"); }

		// The display priority comes from the request and is validated again by the operation.
		final FrameFetchOperation fetchOperation = new FrameFetchOperation(frameFetchRequest, frameProcessor, progressListener, m_deviceIF, frameFetchRequest.m_displayPriority);
		m_requestExecutor.submit(fetchOperation);
		// Returning the operation lets the caller cancel it; cancellation is checked between
		// frames.
		return fetchOperation;
	}

	public FrameData retrieveVideoFrame(final int frameId,
										final boolean fullSize,
										final int displayPriority)
	{
		// Start equals end and a rate of 100 gives a step of 1, so the operation takes its
		// single-frame branch. The result is null when that frame fails or has no video.
		final Vector<FrameData> framesVector = retrieveVideoFrames(frameId, frameId, 100, fullSize, null, displayPriority);
		return framesVector.size() > 0 ? framesVector.firstElement() : null;
	}

	public FrameData retrieveVideoFrame(final int frameId,
										final boolean fullSize)
	{
		// Priority 100 must equal one of the two accepted DLLInterfaceConstants priorities, or
		// validation throws.
		return retrieveVideoFrame(frameId, fullSize, 100);
	}

	public Vector<FrameData> retrieveVideoFrames(final int startFrame,
												 final int endFrame,
												 final int frameRate,
												 final boolean fullSize,
												 final int displayPriority)
	{
		return retrieveVideoFrames(startFrame, endFrame, frameRate, fullSize, null, displayPriority);
	}

	public Vector<FrameData> retrieveVideoFrames(final int startFrame,
												 final int endFrame,
												 final int frameRate,
												 final boolean fullSize,
												 final ProgressListener progressListener)
	{
		return retrieveVideoFrames(startFrame, endFrame, frameRate, fullSize, progressListener, 100);
	}

	public Vector<FrameData> retrieveVideoFrames(final int startFrame,
												 final int endFrame,
												 final int frameRate,
												 final boolean fullSize,
												 final ProgressListener progressListener,
												 final int displayPriority)
	{
		if (endFrame <= 0) { throw new IllegalArgumentException("Invalid end frame index: " + endFrame); }
		if ((startFrame <= 0) || (startFrame > endFrame)) { throw new IllegalArgumentException("Invalid start frame index: " + startFrame); }
		if (frameRate < 1) { throw new IllegalStateException("Invalid frame rate specified: " + frameRate); }
		if ((displayPriority != DLLInterfaceConstants.DP_HIGHEST) &&
			(displayPriority != DLLInterfaceConstants.DP_SECOND_HIGHEST)) { throw new IllegalArgumentException("Invalid display: " + displayPriority); }

		final Vector<FrameData> framesVector = new Vector<FrameData>();

		final CountDownLatch executionLatch = new CountDownLatch(1);
		// Converts the rate into a frame step: 25 gives 4, 30 gives round(3.33) = 3, and 200 gives
		// round(0.5) = 1. Any rate above 200 rounds to 0, which FrameFetchRequest rejects.
		final int stepSize = Math.round(100 / (float)frameRate);

		final FrameFetchRequest fetchRequest = new FrameFetchRequest(startFrame, endFrame, stepSize, fullSize, displayPriority);

		// Its callbacks run on the executor thread; the Vector's synchronization and the latch
		// make the frames visible to the waiting caller.
		final FrameProcessor frameProcessor = new FrameProcessor() {

			@Override
			public void processFrame(final FrameData frameData, int frameNumber)
			{
				framesVector.addElement(frameData);
			}

			@Override
			public void processingFinished()
			{
				executionLatch.countDown();
			}
		};

		// The returned task is not kept, so this call cannot be cancelled once started.
		requestFrames(fetchRequest, frameProcessor, progressListener);

		try {
			// Returns only after processingFinished counts the latch down. Calling this on the
			// device's executor thread would block that single thread before the queued operation
			// can run.
			executionLatch.await();
		} catch (final InterruptedException e) {
			// Restore interrupted state...
			Thread.currentThread().interrupt();

			Log.error("Waiting for frames interrupted", e);
			throw new RuntimeException("Waiting for frames intrrupted", e);
		}

		return framesVector;
	}

	private ExecutorService initRequestExecutor(final DeviceIF deviceIF)
	{
		// Lookup and insert happen under one lock, so two fetchers created at once for the same
		// device cannot end up with separate executors.
		synchronized (s_processors) {
			ExecutorService currentExecutor = s_processors.get(deviceIF);
			if (currentExecutor == null) {
				final ThreadFactory threadFactory = new ThreadFactory() {
					@Override
					public Thread newThread(final Runnable r)
					{
						// Threads are named after the device's jumper position so they can be
						// identified per device.
						return new Thread(r, "FrameFetcher:" + deviceIF.getDevice().getJumperPosition());
					}
				};

				currentExecutor = Executors.newSingleThreadExecutor(threadFactory);

				s_processors.put(m_deviceIF, currentExecutor);
			}
	
			return currentExecutor;
		}
	}

	/**
	 * processFrame runs on the executor thread for each frame that has video. Its number is the
	 * 1-based position in the range, or 0 for a single-frame fetch. processingFinished runs once,
	 * after a full run with no cancellation or error.
	 */
	public interface FrameProcessor
	{
		public void processFrame(final FrameData frameData, final int frameNumber);
		public void processingFinished();
	}

	/**
	 * Immutable and validated range description; the compression type is stored without a null
	 * check.
	 */
	public static class FrameFetchRequest
	{
		private final int m_startFrame;
		private final int m_endFrame;
		private final int m_step;
		private final boolean m_fullSize;
		private final int m_displayPriority;
		private final VideoCompressionType m_compressionType;

		public FrameFetchRequest(final int frameId)
		{
			// A single frame with step 1, full size and priority 100.
			this(frameId, frameId, 1, true, 100);
		}

		public FrameFetchRequest(final int frameId,
								 final int displayPriority)
		{
			this(frameId, frameId, 1, true, displayPriority);
		}

		public FrameFetchRequest(final int startFrame,
								 final int endFrame,
								 final int step,
								 final boolean fullSize)
		{
			this(startFrame, endFrame, step, fullSize, 100);
		}

		public FrameFetchRequest(final int startFrame,
								 final int endFrame,
								 final int step,
								 final boolean fullSize,
								 final int displayPriority)
		{
			this(startFrame, endFrame, step, fullSize, displayPriority, VideoCompressionType.SAMPLE_BASED);
		}

		public FrameFetchRequest(final int startFrame,
								 final int endFrame,
								 final int step,
								 final boolean fullSize,
								 final int displayPriority,
								 final VideoCompressionType compressionType)
		{
			if (endFrame <= 0) { throw new IllegalArgumentException("Invalid end frame index: " + endFrame); }
			// Equal start and end are allowed and mean a single frame.
			if ((startFrame <= 0) || (startFrame > endFrame)) { throw new IllegalArgumentException("Invalid start frame index: " + startFrame); }
			// Checked here, so the operation can always divide by the step.
			if (step <= 0) { throw new IllegalArgumentException("Invalid step size: " + step); }
			if ((displayPriority != DLLInterfaceConstants.DP_HIGHEST) &&
				(displayPriority != DLLInterfaceConstants.DP_SECOND_HIGHEST)) { throw new IllegalArgumentException("Invalid display: " + displayPriority); }

			m_startFrame = startFrame;
			m_endFrame = endFrame;
			m_step = step;
			m_fullSize = fullSize;
			m_displayPriority = displayPriority;
			m_compressionType = compressionType;
		}
	}

	/**
	 * Runs one fetch request on the device's executor, reporting to the listener and processor,
	 * and honouring the cancel flag inherited from CancellableTaskBase.
	 */
	private static class FrameFetchOperation extends CancellableTaskBase
	{
		private final DeviceIF m_deviceIF;
		private final FrameFetchRequest m_frameFetchRequest;
		private final FrameProcessor m_frameProcessor;
		private final ProgressListener m_progressListener;
		private final int m_displayPriority;

		public FrameFetchOperation(final FrameFetchRequest frameFetchRequest,
								   final FrameProcessor frameProcessor,
								   final ProgressListener progressListener,
								   final DeviceIF deviceIF,
								   final int displayPriority)
		{
			if (frameFetchRequest == null) { throw new IllegalArgumentException("No frame fetch request specified"); }
			if (frameProcessor == null) { throw new IllegalArgumentException("No frame fetch processor specified"); }
			if (deviceIF == null) { throw new IllegalArgumentException("No device interface specified"); }
			if ((displayPriority != DLLInterfaceConstants.DP_HIGHEST) &&
				(displayPriority != DLLInterfaceConstants.DP_SECOND_HIGHEST)) { throw new IllegalArgumentException("Invalid display: " + displayPriority); }

			m_frameFetchRequest = frameFetchRequest;
			m_frameProcessor = frameProcessor;
			m_progressListener = progressListener;
			m_deviceIF = deviceIF;
			m_displayPriority = displayPriority;
		}

		@Override
		public void run()
		{
			try {
				// Reports 1 before the first fetch so listeners see that work has begun.
				if (m_progressListener != null) { m_progressListener.notifyProgress(1); }

				processVideoFrames();

				// A cancelled run reports a cancel and skips processingFinished and
				// notifyCompleted.
				if (m_isCancelled.get()) {
					fireCancel();
					return;
				}

				m_frameProcessor.processingFinished();

				if (m_progressListener != null) { m_progressListener.notifyCompleted(); }
			} catch (final Throwable e) {

				// Any failure is logged and reported to the listener; processingFinished is not
				// called on this path.
				Log.error("Unable to process frames", e);

				if (m_progressListener != null) {
					m_progressListener.notifyError("Unable to load frames");
				}
			}
		}

		private void fireCancel()
		{
			if (m_progressListener != null) { m_progressListener.notifyCanceled(); }
		}

		private void processVideoFrames()
		{
			// The request constructor rules out a non-positive step and a start above end, so this
			// branch in practice means start equals end, a single frame.
			if ((m_frameFetchRequest.m_step <= 0) ||
				(m_frameFetchRequest.m_startFrame >= m_frameFetchRequest.m_endFrame)) {

				FrameData oneFrame = null;
				try {
					// A step of -1 makes getFrameData use getFirstFrame instead of getNextFrame.
					oneFrame = getFrameData(m_frameFetchRequest.m_startFrame, -1, m_deviceIF, m_frameFetchRequest.m_fullSize, m_displayPriority, m_frameFetchRequest.m_compressionType);
				} catch (final Exception e) {
					Log.error("Unable to fetch frame " + m_frameFetchRequest.m_startFrame, e);
				}
				if (oneFrame != null) { processFrame(oneFrame, 0); }
			} else {
				// For start 1, end 9 and step 2 this is 8 / 2 = 4. The loop visits 1, 3, 5 and 7,
				// reporting progress 25, 50, 75 and 100.
				final int totalFrames = (m_frameFetchRequest.m_endFrame - m_frameFetchRequest.m_startFrame) / m_frameFetchRequest.m_step;
				int currentFrameNumber = 0;

				// The end index is exclusive, so frame m_endFrame itself is not fetched in this
				// branch.
				for (int currFrameIndex = m_frameFetchRequest.m_startFrame;
					 currFrameIndex < m_frameFetchRequest.m_endFrame;
					 currFrameIndex += m_frameFetchRequest.m_step)
				{
					// Returning early leaves run to see the flag and fire the cancel notice.
					if (m_isCancelled.get()) { return; }

					currentFrameNumber ++;
					FrameData currFrame = null;
					try {
						// A failed fetch is logged and skipped, but progress below still advances
						// past it.
						currFrame = getFrameData(currFrameIndex, m_frameFetchRequest.m_step, m_deviceIF, m_frameFetchRequest.m_fullSize, m_displayPriority, m_frameFetchRequest.m_compressionType);
					} catch (final Exception e) {
						Log.error("Unable to fetch frame " + currFrameIndex, e);
					}

					if (currFrame != null) { processFrame(currFrame, currentFrameNumber); }

					// Float division before rounding keeps fractional percentages, for example 1 *
					// 100 / 3 = 33.33, which rounds to 33.
					final int progress = Math.round(currentFrameNumber * 100 / (float)totalFrames);
					if (m_progressListener != null) { m_progressListener.notifyProgress(progress); }
				}
			}
		}

		private FrameData getFrameData(final int currentIndex,
									   final int frameStep,
									   final DeviceIF deviceIF,
									   final boolean fullSize,
									   final int displayPriority,
									   final VideoCompressionType compressionType)
		{
			FrameData frameData = null;

			// A negative index yields null without touching the device.
			if (currentIndex >= 0) {
				// A negative step marks the first frame of a sequence; otherwise the device is
				// asked for the frame one step past currentIndex, which is the index the debug
				// line logs.
				if (frameStep < 0) {
					Log.debug3("Frame Fetcher", "Fetching frame " + currentIndex + "...   ");
					frameData = deviceIF.getFirstFrame(currentIndex, fullSize, displayPriority, compressionType);
				} else {
					Log.debug3("Frame Fetcher", "Fetching frame " + (currentIndex + frameStep) + "...   ");
					frameData = deviceIF.getNextFrame(currentIndex, frameStep, fullSize, displayPriority, compressionType);
				}
			}

			return frameData;
		}

		/**
		 * Frames without video are skipped. Errors from the processor are caught here so that one
		 * bad frame does not stop the loop.
		 */
		private void processFrame(final FrameData frameData, final int frameNumber)
		{
			try {
				if (frameData != null) {
					if (frameData.videoPresent()) {
						Log.debug3("Frame Fetcher", "Processing frame " + frameData.getFrameID() + "...   ");
						m_frameProcessor.processFrame(frameData, frameNumber);
					} else {
						Log.debug3("Frame Fetcher", "Skipping frame: " + frameData.getFrameID() + ", no video available...   ");
					}
				}
			} catch (final Throwable e) {
				// frameData is non-null here, because a null frame never enters the code that can
				// throw.
				Log.error("Unable to process frame " + frameData.getFrameID(), e);
			}
		}
	}
}
