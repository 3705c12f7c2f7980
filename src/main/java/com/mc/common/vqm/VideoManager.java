/*
 * Plays a recorded video that a NetClient server delivers in five-second blocks.
 * queuedMessageEvent receives each block, stores it in m_blockFrames and requests the next one
 * until all are present, while tracking download speed to decide when to leave or enter buffering.
 * A VideoThread steps the block and frame position at the server's playback rate and calls
 * displayFrame, which decodes the frame and pushes the image and, while playing, its audio to
 * registered listeners, or shows a gradient "Buffering" image when the needed block is missing.
 * The control methods (play, pause, stop, step, seek) and the message handler all change the same
 * state, buffering and position fields that the thread reads. The constructor registers for
 * messages; playback starts through startDownload or playVideo, and cleanup detaches it again.
 */
package com.mc.common.vqm;

import com.mc.common.Log;
import com.mc.common.audio.AudioBuffer;
import com.mc.common.device_bridge.DeviceImageUtils;
import com.mc.common.device_bridge.ImageExtensionType;
import com.mc.common.device_bridge.Orientation;
import com.mc.common.ensemble.DeviceOutputUtils;
import com.mc.common.ensemble.FrameData;
import com.mc.common.ensemble.IImageManager;
import com.mc.common.ensemble.ImageLineCache;
import com.mc.common.ensemble.ImageWrapper;
import com.mc.common.ensemble.SampleCache;
import com.mc.common.event.callback.IAudioEvent;
import com.mc.common.event.callback.IImageEvent;
import com.mc.net.MessageQueue;
import com.mc.net.NetClient;
import com.mc.net.NetMessage;
import com.mc.netobjects.AudioData;
import com.mc.netobjects.VMonitorBlockFrame;
import com.mc.netobjects.VMonitorVideoAvailRequest;
import com.mc.netobjects.VMonitorVideoAvailResponse;
import com.mc.netobjects.VMonitorVideoBlock;
import com.mc.netobjects.VMonitorVideoBlockDownload;
import com.mc.obmodel.VideoResult;

import java.awt.Dimension;
import java.awt.image.BufferedImage;
import java.util.Date;
import java.util.Vector;
import java.util.concurrent.CountDownLatch;

public class VideoManager extends MessageQueue implements IImageManager
{
	/**
	 * These raw values are what getVideoState returns.
	 */
	private final static int STATE_STOPPED = 0;
	private final static int STATE_PAUSED = 1;
	private final static int STATE_PLAYING = 2;

	/**
	 * Frames per block are the result's frames per second times this, e.g. 5 fps gives frames
	 * 0..24 in each block.
	 */
	private final static int SECONDS_PER_BLOCK = 5;
	
	private SampleCache m_sampleCache = new SampleCache();
	private ImageLineCache m_imageLineCache = new ImageLineCache();
	/**
	 * Passed to the decompressor together with the two caches above and reset with them in
	 * displayFrame.
	 */
	private short[] m_colorMru = new short[34];
	private ImageWrapper m_lastFrame = null;
	
	private int m_sequenceNumber = -1;
	private Vector<IImageEvent> m_imageListeners = new Vector<IImageEvent>();
	private Vector<IAudioEvent> m_audioListeners = new Vector<IAudioEvent>();
	
	private NetClient m_serverConn;
	private VideoResult m_videoResult;
	
	private int m_state = STATE_STOPPED;
	private boolean m_buffering = false;
	/**
	 * Running average download time per block in milliseconds, kept only while buffering.
	 */
	private double m_bufferRate = 0;
	private long m_lastBufferTime = 0;
	/**
	 * Playback rate reported by the latest received block; it paces the thread and
	 * getVideoFrameSec, while block length uses the video result's own rate.
	 */
	private int m_framesPerSecond = 5;
	
	/**
	 * Index is block ID minus the first block ID; each entry holds the frames of one block.
	 */
	private Vector<VMonitorBlockFrame[]> m_blockFrames = new Vector<VMonitorBlockFrame[]>();
	private int m_currentBlock = 0;
	private int m_currentFrame = 0;
	private VideoThread m_videoThread;
	private ImageWrapper m_bufferingImage;
	/**
	 * Download progress shown on the buffering image; only ever raised.
	 */
	private int m_bufferingPct = 0;
	private boolean m_downloadStarted = false;
	/**
	 * Length step, 0 to 5, of the animated line under the buffering text.
	 */
	private int m_statusBar = 0;
	
	private class VideoThread extends Thread
	{
		@Override
		public void run() 
		{
			long lastSleepTime = new Date().getTime();
			// Runs while this is still the current thread and either a downloaded frame remains to
			// play or buffering continues while playing or paused; assigning a new m_videoThread
			// makes this one exit at its next check.
			while (m_videoThread == this && m_blockFrames != null && 
					(
						(m_currentBlock < m_blockFrames.size() && 
							m_currentFrame < (m_videoResult.getFramesPerSecond() * SECONDS_PER_BLOCK) && 
							m_state == STATE_PLAYING) ||
						(m_buffering && (m_state == STATE_PLAYING || m_state == STATE_PAUSED))
					)
				)
			{
				displayFrame();
				if (!m_buffering)
				{
					m_currentFrame++;
					// At the end of a block move to the next; if that block is not downloaded yet,
					// step back to the last frame shown and pause, e.g. at 5 fps frame 25 of the
					// last stored block returns to frame 24.
					if (m_currentFrame == (m_videoResult.getFramesPerSecond() * SECONDS_PER_BLOCK))
					{
						m_currentBlock++;
						if (m_currentBlock == m_blockFrames.size())	//end of blocks, might be incomplete video
						{
							m_currentBlock--;
							m_currentFrame--;
							pauseVideo();
						} else
						{
							m_currentFrame = 0;
						}
					}
				}
				
				// Subtracts the time spent since the previous wake-up from the frame period, e.g.
				// 5 fps gives 200 ms, and 50 ms of work leaves 150 ms of sleep.
				long sleepTime = 1000 / m_framesPerSecond - (new Date().getTime() - lastSleepTime);
				if (sleepTime < 0)
					sleepTime = 0;
				try
				{
					sleep(sleepTime);
				} 
				catch (InterruptedException e)
				{
					// Restores the interrupt flag that cleanup sets, then leaves the loop.
					Thread.currentThread().interrupt();
					break;
				}
				lastSleepTime = new Date().getTime();
			}
			// Shows the final position once more, e.g. the buffering image or the frame paused on.
			if ((m_videoThread == this) && (m_blockFrames != null))	//display last frame
				displayFrame();
		}
	}
	
	public VideoManager(NetClient serverConn, VideoResult res)
	{
		super(serverConn.getDisplayName());
		
		m_serverConn = serverConn;
		m_videoResult = res;
		// Registration comes before the inherited start() so block replies are routed to
		// queuedMessageEvent.
		m_serverConn.addMessageListener(this);
		start();
	}
	
	public void startDownload()
	{
		if (m_downloadStarted)
			return;	//we have already started - don't restart unless you really mean to (use cleanup)
		
		// playVideo calls back into this method while no block is stored, so the flag is set
		// first; it also stays set when the video is unavailable, so later calls do nothing until
		// cleanup.
		m_downloadStarted = true;	//do this first to avoid recursive that might occur
		Log.debug2("VideoManager", "Starting download");
		if (m_blockFrames.size() == 0)
		{
			VMonitorVideoAvailRequest request = new VMonitorVideoAvailRequest(m_serverConn);
			request.setBlockFirst(m_videoResult.getVideoBlockFirst());
			request.setBlockLast(m_videoResult.getVideoBlockLast());
			VMonitorVideoAvailResponse response = VMonitorVideoAvailResponse.factory(request.sendSync(m_serverConn));
			// Only a fully available range is downloaded; anything below 100 percent is logged and
			// nothing is requested.
			if ((response != null) && (response.getPercentAvailable() == 100))	//got an entire download... 
			{
				//start downloading video frames
				Log.debug2("VideoManager", "Requesting first block [" + m_videoResult.getVideoBlockFirst() + "]");
				VMonitorVideoBlockDownload dl = new VMonitorVideoBlockDownload(m_serverConn);
				dl.setBlockID(m_videoResult.getVideoBlockFirst());
				dl.send(m_serverConn);
				// Starts paused and buffering; displayFrame then shows the buffering image and
				// starts the thread that keeps redrawing it.
				pauseVideo();
				m_buffering = true;
				m_bufferRate = 0;
				m_lastBufferTime = new Date().getTime();
				displayFrame();	//give out a single buffering frame
			} else
				Log.error("VideoManager::startDownload : Video unavailable [" + request.getBlockFirst() + "," + request.getBlockLast() + "]");
		}
	}
	
	public void playVideo()
	{
		if (m_state == STATE_PLAYING) 
			return;	//already playing
		
		if (m_blockFrames.size() != 0)
		{
			// At the last frame of the last block playback restarts from the beginning, e.g.
			// blocks 10..13 at 5 fps means block index 3 and frame 24.
			if (m_currentBlock >= (m_videoResult.getVideoBlockLast() - m_videoResult.getVideoBlockFirst()) && (m_currentFrame == (m_videoResult.getFramesPerSecond() * SECONDS_PER_BLOCK - 1)))
			{
				//restart, we must be at the end
				m_currentBlock = 0;
				m_currentFrame = 0;
			}
			
			m_state = STATE_PLAYING;
			// A live thread may still be running its buffering loop, so it is reused rather than
			// duplicated.
			if (!((m_videoThread != null) && m_videoThread.isAlive()))
			{
				m_videoThread = new VideoThread();
				m_videoThread.start();
			} 
		} else
		{
			// With no block yet, this only starts the download; the state stays unchanged until a
			// block arrives.
			startDownload();
		}
	}
	
	public void pauseVideo()
	{
		if (m_state == STATE_PAUSED) return;
		m_state = STATE_PAUSED;
	}
	
	public void stopVideo()
	{
		if (m_state != STATE_STOPPED)
		{
			m_state = STATE_STOPPED;
			m_currentBlock = 0;
			m_currentFrame = 0;
			displayFrame();
		}
	}
	
	public void stepVideoBack()
	{
		stepVideoBack(SECONDS_PER_BLOCK);	//default of one block
	}
	
	public void stepVideoBack(int seconds)
	{
		pauseVideo();
		
		// Each five-second step first rewinds to frame 0 of the current block and otherwise goes
		// back one block, never below 0; e.g. block 3 frame 10 with 10 seconds ends at block 2
		// frame 0, and any remainder under five seconds still counts as one step.
		while (seconds > 0)
		{
			if (m_currentFrame > 0)
				m_currentFrame = 0;
			else if (m_currentBlock - 1 < 0)
				m_currentBlock = 0;
			else
				m_currentBlock--;
			seconds -= SECONDS_PER_BLOCK;
		}
		
		displayFrame();
	}
	
	public void stepVideoForward()
	{
		stepVideoForward(SECONDS_PER_BLOCK);	//default of one block
	}
	
	public void stepVideoForward(int seconds)
	{
		pauseVideo();
		
		// Forward steps land on frame 0 of a later block, clamped to the last frame of the last
		// block.
		m_currentFrame = 0;
		while (seconds > 0)
		{
			m_currentBlock++;
			if (m_currentBlock > m_videoResult.getVideoBlockLast() - m_videoResult.getVideoBlockFirst())
			{
				m_currentBlock = m_videoResult.getVideoBlockLast() - m_videoResult.getVideoBlockFirst();	//at most the last frame of the last block
				m_currentFrame = (m_videoResult.getFramesPerSecond() * SECONDS_PER_BLOCK - 1);
			}
			seconds -= SECONDS_PER_BLOCK;
		}
		
		// The target block may not be downloaded yet, so buffering is entered before the frame is
		// shown.
		checkBuffering();
		displayFrame();
	}
	
	public void seekVideoFramePct(int pct)
	{
		if (pct > 100) 
			pct = 100;
		if (pct < 0) 
			pct = 0;
		pauseVideo();
		// Rounds pct times the block count to the nearest block, e.g. 4 blocks at 50 percent give
		// (50 + 200) / 100 = 2, and 100 percent gives 4, which is clamped to block 3, frame 24.
		m_currentBlock = (50 + pct * (1 + m_videoResult.getVideoBlockLast() - m_videoResult.getVideoBlockFirst())) / 100;
		m_currentFrame = 0;
		if (m_currentBlock > m_videoResult.getVideoBlockLast() - m_videoResult.getVideoBlockFirst())
		{
			m_currentBlock = m_videoResult.getVideoBlockLast() - m_videoResult.getVideoBlockFirst();
			m_currentFrame = (m_videoResult.getFramesPerSecond() * SECONDS_PER_BLOCK - 1);
		} else if (m_currentBlock < 0)
			m_currentBlock = 0;
		checkBuffering();
		displayFrame();
	}
	
	private void checkBuffering()
	{
		// Entering buffering restarts the rate measurement from now.
		if (m_currentBlock >= m_blockFrames.size() && !m_buffering)
		{
			m_buffering = true;
			m_bufferRate = 0;
			m_lastBufferTime = new Date().getTime();
		}
	}
	
	public void seekVideoFrameSec(int timeInSeconds)
	{
		// Lead, main and trail durations together give the total length; a total of zero makes the
		// division throw ArithmeticException.
		int videoTime = (m_videoResult.getVideoLeadDurationSeconds() + m_videoResult.getVideoDurationSeconds() + m_videoResult.getVideoTrailDurationSeconds());
		int percent = 100 * timeInSeconds / videoTime;
		if (percent > 100) percent = 100;
		if (percent < 0) percent = 0;
		seekVideoFramePct(percent);
	}
	
	public int getVideoState()
	{
		return m_state;
	}
	
	public int getVideoFramePct()
	{
		if (m_blockFrames != null && m_blockFrames.size() > 0)
		{
			// Each block is an equal share of 100 and the frame index spreads across it, e.g. 4
			// blocks, block 2, frame 12 of 0..24 gives 50 + 12 * 25 / 24, truncated to 62.
			double blockPct = 100. / (1 + m_videoResult.getVideoBlockLast() - m_videoResult.getVideoBlockFirst());
			return (int)(m_currentBlock * blockPct + m_currentFrame * blockPct / (m_videoResult.getFramesPerSecond() * SECONDS_PER_BLOCK - 1));
		}
		return 0;
	}
	
	public int getVideoFrameSec()
	{
		// Integer division, so the result moves in whole seconds at the playback rate.
		return m_currentBlock * SECONDS_PER_BLOCK + m_currentFrame / m_framesPerSecond;
	}
	
	@Override
	public void queuedMessageEvent(NetMessage newMessage, boolean requeueOnFailure)
	{	
		// Messages that are not available video blocks are ignored.
		VMonitorVideoBlock block = VMonitorVideoBlock.factory(newMessage);
		if ((block != null) && block.getIsAvailable())
		{
			long currentTime = new Date().getTime();
			// Counts blocks from the first one up to this one, assuming they arrive in order.
			int downloadedBlocks = (block.getBlockID() + 1 - m_videoResult.getVideoBlockFirst());
			Log.debug2("VideoManager", "Received block [" + block.getBlockID() + "]");
			
			//if buffering, update buffer rate, note frame rate could change, always get it from server
			m_framesPerSecond = block.getPlaybackFramePerSecond();
			if (m_buffering)
			{
				// Folds the latest gap into the average, e.g. 400 ms over 2 blocks and a third
				// arriving 700 ms later gives (800 + 700) / 3 = 500; the division is on ints.
				int downloadTime = (int)(m_bufferRate * (downloadedBlocks - 1) + (currentTime - m_lastBufferTime));
				m_bufferRate = downloadTime / downloadedBlocks;
				if (((downloadedBlocks) * 100 / (1 + (m_videoResult.getVideoBlockLast() - m_videoResult.getVideoBlockFirst()))) > m_bufferingPct)
					m_bufferingPct = (downloadedBlocks) * 100 / (1 + (m_videoResult.getVideoBlockLast() - m_videoResult.getVideoBlockFirst()));
				m_lastBufferTime = currentTime;
			}
			
			//check if we're done buffering
			int videoTime = (m_videoResult.getVideoLeadDurationSeconds() + m_videoResult.getVideoDurationSeconds() + m_videoResult.getVideoTrailDurationSeconds());
			int blocksLeftToDownload = (m_videoResult.getVideoBlockLast() - block.getBlockID());
			int timeLeftToDownload = (int)(m_bufferRate * blocksLeftToDownload);
			// The smaller of the time left after the downloaded part and the time left after the
			// current position, in milliseconds.
			int timeLeftInVideo = (videoTime - downloadedBlocks * SECONDS_PER_BLOCK) * 1000;
			int timeLeftToPlay = (videoTime - m_currentBlock * SECONDS_PER_BLOCK) * 1000;
			if (timeLeftToPlay < timeLeftInVideo)
				timeLeftInVideo = timeLeftToPlay;
			// Leaves buffering once the rest downloads at least as fast as it plays and a block
			// beyond the current one is stored, e.g. 20 s video, 2 blocks held, 2 left at 500 ms
			// each: 1000 <= 10000, so playback starts; falling behind re-enters buffering.
			if ((timeLeftInVideo >= timeLeftToDownload) && (m_currentBlock + 1 < downloadedBlocks) && m_buffering)
			{
				m_buffering = false;
				m_bufferRate = 0;
				m_lastBufferTime = 0;
				playVideo();
			} else if (timeLeftInVideo < timeLeftToDownload && !m_buffering)
			{
				m_buffering = true;
				m_bufferRate = 0;
				m_lastBufferTime = currentTime;
			}
			
			//store the block
			int blockIndex = block.getBlockID() - m_videoResult.getVideoBlockFirst();
			// A block in sequence is appended and a repeated one replaces its slot; a gap or a
			// negative index is only logged and the block is dropped.
			if (m_blockFrames.size() == blockIndex)
				m_blockFrames.add(block.getVMonitorBlockFrame());
			else if ((m_blockFrames.size() > blockIndex) && (blockIndex >= 0))
				m_blockFrames.set(blockIndex, block.getVMonitorBlockFrame());
			else
				Log.error("Video block received out of order: " + blockIndex);
			
			//request the next block
			if (m_blockFrames.size() <= (m_videoResult.getVideoBlockLast() - m_videoResult.getVideoBlockFirst()))
			{
				// The next ID follows from how many blocks are stored, so a dropped block is asked
				// for again.
				int blockID = m_blockFrames.size() + m_videoResult.getVideoBlockFirst();
				Log.debug2("VideoManager", "Requesting block [" + blockID + "]");
				VMonitorVideoBlockDownload dl = new VMonitorVideoBlockDownload(m_serverConn);
				dl.setBlockID(blockID);
				dl.send(m_serverConn);
				// Playback starts automatically once the first block is stored and the second is
				// being requested.
				if ((blockID == m_videoResult.getVideoBlockFirst() + 1) && (m_state != STATE_PLAYING))	//playVideo if this is the second video block and we haven't started already
					this.playVideo();
			} else
			{
				//we are done downloading the video, block any new messages and shutdown
				m_serverConn.removeMessageListener(this);
				m_buffering = false;	//stop buffering and start playing
				shutdown();
			}
		}
	}
	
	@Override
	public void addImageListener(IImageEvent l)
	{
		// A listener added twice is notified only once.
		if (!m_imageListeners.contains(l)) 
			m_imageListeners.add(l);
	}
	
	@Override
	public void removeImageListener(IImageEvent l)
	{
		m_imageListeners.remove(l);		
	}

	public void addAudioListener(IAudioEvent l)
	{
		if (!m_audioListeners.contains(l)) 
			m_audioListeners.add(l);
	}
	
	public void removeAudioListener(IAudioEvent l)
	{
		m_audioListeners.remove(l);		
	}
	
	@Override
	public void addOutOfBandListener(FrameData l)
	{
		throw new RuntimeException("VideoManager: unimplemented method addOutOfBandListener");
	}
	
	@Override
	public void removeOutOfBandListener(FrameData l)
	{
		throw new RuntimeException("VideoManager: unimplemented method removeOutOfBandListener");
	}

	@Override
	public ImageWrapper getVisibleImage()
	{ 
		return m_lastFrame;
	}

	@Override
	public void setDetectFlags(boolean backlightOn, boolean vibrateOn, boolean keylightOn, boolean powerDetectOn){}
		
	private void displayFrame()
	{
		// Shows the buffering image while buffering during play, or whenever the current block is
		// not downloaded yet, whatever the state.
		if (m_buffering && m_state == STATE_PLAYING || m_currentBlock >= m_blockFrames.size())
		{
			//put up buffering image
			Log.debug2("VideoManager::displayFrame", "Buffering");
			loadTestPattern();
			m_bufferingImage.getBufferedImage().getGraphics().drawString("Buffering...", 25, 25);
			m_bufferingImage.getBufferedImage().getGraphics().drawString(m_bufferingPct + "%", 25, 45);
			m_bufferingImage.getBufferedImage().getGraphics().drawLine(25, 55, 25 + m_statusBar * 10, 55);	//status through the line
			// The line grows 10 px per call from 0 to 50 px and then starts again.
			if (m_statusBar++ > 4) 
				m_statusBar = 0;
			notifyListeners(m_bufferingImage);
			// Keeps a thread alive so the buffering image keeps refreshing until playback can go
			// on.
			if ((m_videoThread == null) || !m_videoThread.isAlive())
			{
				m_videoThread = new VideoThread();
				m_videoThread.start();
			} 
		} else
		{
			if (m_state == STATE_STOPPED)
				Log.debug2("VideoManager::displayFrame", "Video stopped");
			
			//new first frame, clear sample cache (we are displaying a new image)
			if (m_currentFrame == 0 && m_state != STATE_PLAYING)
			{
				m_sampleCache = new SampleCache();
				m_imageLineCache = new ImageLineCache();
				m_colorMru = new short[34];
			}
			
			// A frame index beyond the block's array, or a frame with no image data, is logged and
			// the previous image is sent again.
			if ((m_blockFrames.get(m_currentBlock).length > m_currentFrame) && (m_blockFrames.get(m_currentBlock)[m_currentFrame].getVideoFrame() != null))
			{
				try
				{
					DeviceOutputUtils.ImageDecompressor id = new DeviceOutputUtils.ImageDecompressor(m_sampleCache, m_imageLineCache, m_colorMru, null, m_blockFrames.get(m_currentBlock)[m_currentFrame].getVideoFrame(), false, Orientation.OPEN);
					id.decompressImage();
					ImageWrapper newImage = id.getImage();
	
					if (m_videoResult != null)
						Log.debug2("VideoManager::displayFrame", "Notifying listeners of frame " + m_currentFrame + " of block " + m_currentBlock + " of video with ID " + m_videoResult.getID());
					notifyListeners(newImage);
					m_lastFrame = newImage;
		
					// Audio is decoded and sent only during playback, not for paused, stepped or
					// seeked frames.
					if (m_state == STATE_PLAYING)
					{
						//play audio, note audio buffer matches current buffer
						AudioBuffer audioBuffer = null;
						AudioData audioData = m_blockFrames.get(m_currentBlock)[m_currentFrame].getAudioData();
						if (audioData != null)
						{
							audioBuffer = DeviceOutputUtils.decompressAudio(audioData);
							notifyListeners(audioBuffer);
						}
					}
				} catch (Exception ex)
				{
					// A decode failure is only printed; m_lastFrame keeps the previous image.
					ex.printStackTrace();
				}
			} else
			{
				Log.error("NULL VIDEO FRAME: in frame " + m_currentFrame + " of block " + m_currentBlock + " of video with ID " + m_videoResult.getID());
				notifyListeners(m_lastFrame);
			}
		}
	}
	
	public void loadTestPattern() 
	{
		Dimension screenSize = DeviceImageUtils.getLcdImageSize(m_videoResult.getDevice());
		BufferedImage bi = null;
		if (m_bufferingImage != null)
			bi = m_bufferingImage.getBufferedImage();
		else
			bi = new BufferedImage(screenSize.width, screenSize.height, BufferedImage.TYPE_INT_RGB);
		
		// Fills a grey gradient from black at the top left to near white at the bottom right, e.g.
		// the centre pixel has scale 0.5, giving grey 127.
		for (int iX = 0; iX < bi.getWidth(); iX++)
			for (int iY = 0; iY < bi.getHeight(); iY++)
			{
				float scale = (((float)iX)/bi.getWidth() + ((float)iY)/bi.getHeight())/2;
				int color = (int)(255.0 * scale);
				bi.setRGB(iX, iY, (color << 16) | (color << 8) | color);
			}
		
		m_bufferingImage = new ImageWrapper(bi, Orientation.OPEN, ImageExtensionType.NON_BLURRY);
	}
	
	private void notifyListeners(ImageWrapper image)
	{
		// Null images and images with zero width or height are never passed on.
		if ((image != null) && (image.getWidth() != 0) && (image.getHeight() != 0))
			for (int i = 0; i < m_imageListeners.size(); i++)
				m_imageListeners.get(i).eventImageData(image, true);
	}
	
	private void notifyListeners(AudioBuffer audioData)
	{
		// Empty audio buffers are skipped, as are null entries in the listener list.
		if ((audioData != null) && audioData.getBuffer().length > 0)
			for (int i = 0; i < m_audioListeners.size(); i++)
				if (m_audioListeners.get(i) != null)
					m_audioListeners.get(i).eventAudioData(audioData.getBuffer(), true);
	}
	
	public void cleanup()
	{
		// The interrupt ends the thread's sleep and exits its loop.
		if (m_videoThread != null && m_videoThread.isAlive())
			m_videoThread.interrupt();
		
		m_serverConn.removeMessageListener(this);
		m_videoThread = null;
		m_videoResult = null;
		
		// Resetting the flag allows startDownload to run again.
		m_downloadStarted = false;
		m_buffering = false;
		m_sampleCache = null;
		m_imageLineCache = null;
		m_colorMru = null;
		m_lastFrame = null;
	}

	@Override
	public int getCurrentFrameIndex()
	{
		return m_currentFrame;
	}

	/**
	 * displayPriority is ignored; the index within the current block is returned.
	 */
	@Override
	public int getCurrentFrameIndex(int displayPriority)
	{
		return m_currentFrame;
	}
	
	/**
	 * Blocks until some frame has been delivered, returning at once if one is already visible.
	 */
	@Override
	public void waitForVideo() throws InterruptedException
	{
		final CountDownLatch latch = new CountDownLatch(1);
		IImageEvent listener = new IImageEvent()
		{
			@Override
			public boolean isVirtualImageListener()
			{
				return false;
			}

			@Override
			public void eventClearImage()
			{
			}

			@Override
			public void eventImageData(ImageWrapper image, boolean newData)
			{
				latch.countDown();
			}
		};
		try
		{
			// Registering before checking the visible image means a frame that arrives between the
			// two steps still releases the latch.
			addImageListener(listener);
			if (getVisibleImage() != null)
				latch.countDown();
			latch.await();
		} finally
		{
			removeImageListener(listener);
		}
	}
}
