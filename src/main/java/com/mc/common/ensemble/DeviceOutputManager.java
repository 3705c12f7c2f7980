package com.mc.common.ensemble;

import com.mc.common.Log;
import com.mc.common.audio.AudioBuffer;
import com.mc.common.device_bridge.Orientation;
import com.mc.common.event.callback.IAudioEvent;
import com.mc.common.event.callback.IImageEvent;
import com.mc.net.MessageQueue;
import com.mc.net.NetClient;
import com.mc.net.NetMessage;
import com.mc.netobjects.AudioData;
import com.mc.netobjects.ClearVideoReference;
import com.mc.netobjects.SendVideoData;
import com.mc.netobjects.VidResp;
import com.mc.netobjects.VideoData;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Vector;
import java.util.concurrent.CountDownLatch;

/**
 * Tracks incoming video and audio data from a device and the current
 * video image.
 * 
 * NOTE: if the amount of internal business logic dealing with any image type
 * being tracked here gets too onerous, consider having a secondary class
 * created for each image type when dual-image is enabled.
 */
public class DeviceOutputManager extends MessageQueue implements IImageManager
{

	/**
	 * Most Recently Used color cache for the main display.
	 */
	private short[] m_colorMru = new short[34];
	/**
	 * Most Recently Used color cache for the second display.
	 */
	private short[] m_colorMruFront = new short[34];

	/**
	 * sequence number of the last complete video packet received for each
	 * display. Initialized to -1 in the constructor.
	 */
	private int[] m_sequenceNumber = new int[2];

	/**
	 * Collection of displays watching video
	 */
	private Vector<IImageEvent> m_imageListeners;

	/**
	 * Null listeners are never added to this list.
	 */
	private Vector<IAudioEvent> m_audioListeners;

	/**
	 * A list of frame data objects that want to be notified when an out of
	 * band video arrives.
	 */
	private Vector<FrameData> m_outOfBandListeners;

	/**
	 * Server supporting the image transfer
	 */
	private NetClient m_serverConn;

	/**
	 * Backlight on flag.
	 */
	private boolean m_backlightOn;

	private long m_savedLastKeyPress = 0;

	private FrameAndSampleManager m_frameAndSampleManager = new FrameAndSampleManager();

	/**
	 * Class manages frames and sample caches to group them by dual display.
	 */
	public static class FrameAndSampleManager
	{
		/**
		 * Starts empty, so there is no reference frame or visible image until a display's first
		 * valid frame is stored.
		 */
		private HashMap<Integer, ImageWrapper> displayToLastFrameMap = new HashMap<Integer, ImageWrapper>();
		private HashMap<Integer, SampleCache> displayToSampleMap = new HashMap<Integer, SampleCache>();
		private HashMap<Integer, ImageLineCache> displayToImageLineMap = new HashMap<Integer, ImageLineCache>();

		public ImageWrapper getLastFrameChooseDisplay(int displayPriority)
		{
			return displayToLastFrameMap.get(displayPriority);
		}

		public void setLastFrameChooseDisplay(int displayPriority, ImageWrapper lastFrame)
		{
			displayToLastFrameMap.put(displayPriority, lastFrame);
		}

		public SampleCache getSampleCacheChooseDisplay(int displayPriority)
		{
			return displayToSampleMap.get(displayPriority);
		}

		public ImageLineCache getImageLineCacheChooseDisplay(int displayPriority)
		{
			return displayToImageLineMap.get(displayPriority);
		}

		public FrameAndSampleManager()
		{
			// Only these two priorities have caches. Any other priority yields null caches for the
			// decompressor.
			displayToSampleMap.put(DLLInterfaceConstants.DP_HIGHEST, new SampleCache());
			displayToSampleMap.put(DLLInterfaceConstants.DP_SECOND_HIGHEST, new SampleCache());
			displayToImageLineMap.put(DLLInterfaceConstants.DP_HIGHEST, new ImageLineCache());
			displayToImageLineMap.put(DLLInterfaceConstants.DP_SECOND_HIGHEST, new ImageLineCache());
		}

	}

	/**
	 * Constructor called with a handle to the device that
	 * is sending video/audio
	 * 
	 * @param serverConn
	 *            handle to the server device.
	 */
	public DeviceOutputManager(NetClient serverConn)
	{
		super(serverConn.getDisplayName());

		m_imageListeners = new Vector<IImageEvent>();
		m_audioListeners = new Vector<IAudioEvent>();
		m_outOfBandListeners = new Vector<FrameData>();
		m_backlightOn = true; // Assume not in pocket to start.

		m_serverConn = serverConn;
		m_serverConn.addMessageListener(this);
		// With -1 as the last value, the first frame is valid only with sequence 0.
		for (int i = 0; i < 2; i++)
			m_sequenceNumber[i] = -1;
		// The listener is registered before the queue starts, so messages can arrive as soon as
		// start() runs.
		start();
	}

	/**
	 * Adds an image listener. Once added, a listener will be notified of any
	 * new images
	 * 
	 * @param l
	 *            the listener to add
	 */
	@Override
	public void addImageListener(IImageEvent l)
	{
		if (!m_imageListeners.contains(l))
			m_imageListeners.add(l);

	}

	/**
	 * Removes a listener. Once removed, a listener will no longer be notified
	 * of any new images
	 * 
	 * @param l
	 *            the listener to remove
	 */
	@Override
	public void removeImageListener(IImageEvent l)
	{
		m_imageListeners.remove(l);

	}

	public void addAudioListener(IAudioEvent l)
	{
		if (l != null && !m_audioListeners.contains(l))
			m_audioListeners.add(l);

	}

	public void removeAudioListener(IAudioEvent l)
	{
		m_audioListeners.remove(l);
	}


	/**
	 * Adds a frame data listener. Once added, a frame data listener will be
	 * notified through its frame image of any new images.
	 * 
	 * @param l
	 *            the listener to add
	 */
	@Override
	public void addOutOfBandListener(FrameData l)
	{
		if (!m_outOfBandListeners.contains(l))
			m_outOfBandListeners.add(l);
	}

	/**
	 * Removes an out of band frame data listener. Once removed, a frame data listener will
	 * no longer be notified of any new images.
	 * 
	 * @param l
	 *            the listener to remove
	 */
	@Override
	public void removeOutOfBandListener(FrameData l)
	{
		m_outOfBandListeners.remove(l);
	}


	/**
	 * Handles incoming video messages.
	 * <p>
	 * If there is any audio, decompresses it and passes it to the out of band
	 * frame or the audio listeners.
	 * <p>
	 * If there is a new image, performs sequence checking, decompresses it and
	 * passes it to the out of band frame or the image listeners.
	 */
	@Override
	public void queuedMessageEvent(NetMessage newMessage, boolean requeueOnFailure)
	{
		// Do the update with the device that controls this video manager
		SendVideoData videoMessage = SendVideoData.factory(newMessage);

		if (videoMessage == null)
			return;

		((DeviceIF) newMessage.getParent()).setLastVideoTimeStamp(System.currentTimeMillis());

		// Handle the audio first.
		FrameData outOfBandFrame = null;
		// The waiting frame is taken before audio handling so that this message's audio goes to
		// that frame.
		if (videoMessage.getIsOutOfBand())
		{
			// Look up the waiting listener.
			outOfBandFrame = findListeningFrame(newMessage.getCorrelationID());
		}

		if (videoMessage.getAudioData() != null && videoMessage.getAudioData().length > 0)
		{
			AudioData[] audioData = videoMessage.getAudioData();
			for (int i = 0; i < audioData.length; i++)
			{
				if (audioData[i].getDataBuffer() == null || audioData[i].getDataBuffer().length == 0)
					continue;

				AudioBuffer audioBuffer = DeviceOutputUtils.decompressAudio(audioData[i]);
				if (outOfBandFrame != null)
					outOfBandFrame.appendAudio(audioBuffer);
				else
					notifyListeners(null, audioBuffer);
			}
		}

		if (videoMessage.getVideoData() == null || videoMessage.getVideoData().getDataBuffer() == null)
		{
			// This is a normal result. No video.
			if (videoMessage.getIsOutOfBand())
			{
				// Completes the frame with no image so that its waiter is not left pending.
				if (outOfBandFrame != null)
				{
					outOfBandFrame.setImage(null);
					outOfBandFrame.setDataComplete(); // nothing else is coming.
				}
			}
			return;
		}

		// At this point, there must be an image.

		DeviceIF deviceIF = (DeviceIF) newMessage.getParent();

		VideoData videoData = videoMessage.getVideoData();

		ImageWrapper lastFrame = m_frameAndSampleManager.getLastFrameChooseDisplay(videoMessage.getDisplayPriority());
		SampleCache sampleCache = m_frameAndSampleManager.getSampleCacheChooseDisplay(videoMessage.getDisplayPriority());
		ImageLineCache imageLineCache = m_frameAndSampleManager.getImageLineCacheChooseDisplay(videoMessage.getDisplayPriority());
		// Every priority except DP_SECOND_HIGHEST uses index 0 for its sequence slot and color
		// cache.
		int displayIndex = (videoMessage.getDisplayPriority() == DLLInterfaceConstants.DP_SECOND_HIGHEST ? 1 : 0);

		Orientation orientation = Orientation.OPEN;

		try
		{
			// An unrecognised orientation name is logged, and OPEN is kept.
			orientation = Orientation.valueOf(videoMessage.getOrientation());
		}
		catch (Exception e )
		{
			Log.error(e);
		}
		
		// Work surface for the data transfer -- created for each message.
		@SuppressWarnings("resource")
		DeviceOutputUtils.ImageDecompressor id = new DeviceOutputUtils.ImageDecompressor(
				sampleCache,
				imageLineCache,
				(displayIndex == 1 ? m_colorMruFront : m_colorMru),
				lastFrame,
				videoData.getDataBuffer(),
				deviceIF.getDevice().getDeviceType().getIsResizeable(),
				orientation);

		// The expected sequence only advances on a valid frame. An invalid frame is still decoded
		// and shown, but it is not stored as the reference.
		boolean validSequence = isValidSequence(m_sequenceNumber[displayIndex], id.getSequence());

		if (validSequence)
		{
			m_sequenceNumber[displayIndex] = id.getSequence();

			// Only acknowledge if there's a frame greater than 0 (frame
			// indexes are one based and 0 means there's no frame) or
			// the protocol is prior to one with frame indicies.
			// This handles end of capture messages and old clients.
			if (videoMessage.getFrameIndex() > 0 || deviceIF.getServerProtocol() < 2)
			{
				VidResp vidResp = new VidResp();
				vidResp.setRespIndex(videoMessage.getFrameIndex());
				vidResp.setAudio(deviceIF.getAudioEnabled());
				vidResp.setDisplayPriority(videoMessage.getDisplayPriority());

				vidResp.send(deviceIF);
			}

			// get the timer info, if anything
			if (deviceIF.getLatencyMsrEnabled())
			{
				long lastKeyPress = deviceIF.getLastFastKeyNano();

				// Latency is logged at most once per key press timestamp.
				if (m_savedLastKeyPress != lastKeyPress)
				{
					long currNanoTime = System.nanoTime();
					m_savedLastKeyPress = lastKeyPress;

					// If this was more than 5 seconds ago, then the key press message has
					// probably been lost and should be ignored.
					long diffTime = (currNanoTime - lastKeyPress) / 1000000;

					if (diffTime < 5000)
						deviceIF.logVideoLatencyData(lastKeyPress, currNanoTime);

				}
			}
		}

		// Make and display the new image.
		id.decompressImage();

		ImageWrapper newImage = id.getImage();
		if (videoMessage.getDisplayPriority() == DLLInterfaceConstants.DP_SECOND_HIGHEST)
		{
			// Format 1 marks the second display, and 0 marks the main one.
			newImage.setVideoFormat(1);
		}
		else
		{
			newImage.setVideoFormat(0);
		}

		newImage.setFrameIndex(videoMessage.getFrameIndex());

		if (!videoMessage.getIsOutOfBand())
		{
			notifyListeners(newImage, null);

			// Only keep the image as the reference frame when the sequence
			// was valid; otherwise ask the server to drop its reference.
			if (validSequence)
			{
				m_frameAndSampleManager.setLastFrameChooseDisplay(videoMessage.getDisplayPriority(), newImage);
			}
			else
			{
				// Tells the server to drop its reference, since the last good frame is kept here
				// instead of this one.
				ClearVideoReference refVideo = new ClearVideoReference();
				refVideo.send(m_serverConn);
			}
		}
		else
		{
			if (outOfBandFrame != null)
			{
				outOfBandFrame.setImage(newImage);
				outOfBandFrame.setDataComplete();
			}
		}
	}

	private boolean isValidSequence(int last, int current)
	{
		// Accepts the next number (4 then 5), 0 as a restart, and 255 to 1 as the wrap. For
		// example, 255 to 0 is valid through the restart rule, while 3 to 5 is rejected.
		return current == last + 1 || current == 0 || (current == 1 && last == 255);
	}

	private boolean isDualDisplay()
	{
		// Assumes the connection is a DeviceIF. Otherwise the cast throws ClassCastException.
		DeviceIF dif = (DeviceIF) m_serverConn;
		return dif.getDevice().getIsDualDisplay();
	}

	private boolean isFlipClosed()
	{
		DeviceIF dif = (DeviceIF) m_serverConn;
		return dif.getFlipClosed();
	}

	/**
	 * @return latest image intended for viewing
	 */
	@Override
	public ImageWrapper getVisibleImage()
	{
		// On a dual-display device with the flip closed, only the second display is visible.
		if (isFlipClosed() && isDualDisplay())
			return m_frameAndSampleManager.getLastFrameChooseDisplay(DLLInterfaceConstants.DP_SECOND_HIGHEST);

		return m_frameAndSampleManager.getLastFrameChooseDisplay(DLLInterfaceConstants.DP_HIGHEST);
	}

	/**
	 * Called when the server has new information about whether the device is in
	 * the pocket.
	 */
	@Override
	public void setDetectFlags(boolean backlightOn, boolean vibrateOn, boolean keylightOn, boolean powerDetectOn)
	{
		m_backlightOn = backlightOn;
	}

	/**
	 * @param image 
	 * updates all listeners
	 */
	private void notifyListeners(ImageWrapper image, AudioBuffer audioData)
	{
		if (image != null)
		{
			// Images with zero width or height are not passed on.
			if (image.getWidth() != 0 && image.getHeight() != 0)
				for (int i = 0; i < m_imageListeners.size(); i++)
				{
					if (m_imageListeners.get(i) != null)
						m_imageListeners.get(i).eventImageData(image, true);
				}
		}

		if (audioData != null)
			if (audioData.getBuffer().length > 0)
				for (int i = 0; i < m_audioListeners.size(); i++)
				{
					// A failing audio listener does not stop the others. Image listeners have no
					// such guard.
					try
					{
						if(m_audioListeners.get(i) != null)
							m_audioListeners.get(i).eventAudioData(audioData.getBuffer(), true);
					}
					catch (Exception ex)
					{
						ex.printStackTrace();
					}
				}
	}

	/**
	 * Takes the first waiting out of band listener.
	 * <p>
	 * We remove it from the list so that out of band image data is only
	 * written to a given listening frame once.
	 */
	private FrameData findListeningFrame(int correlationID)
	{
		// Locks the list so that two messages cannot take the same frame.
		synchronized (m_outOfBandListeners)
		{
			int iListener = 0;
			// Returns on the first pass. Frames are served in the order they were added, each
			// exactly once.
			while (iListener < m_outOfBandListeners.size())
			{
				FrameData thisListener = m_outOfBandListeners.get(iListener);
				m_outOfBandListeners.remove(iListener);
				return thisListener;
			}
		}

		// no listener is waiting
		return null;
	}

	@Override
	public int getCurrentFrameIndex()
	{
		return getCurrentFrameIndex(getHighestDisplayPriority());
	}

	@Override
	public int getCurrentFrameIndex(int displayPriority)
	{

		ImageWrapper image = m_frameAndSampleManager.getLastFrameChooseDisplay(displayPriority);
		if (image != null)
			return image.getFrameIndex();

		// frame 0 is the placeholder
		// it means there is no last
		return 0;
	}

	/**
	 * Takes the largest key of the sample map. With both keys present this gives 100, and it gives
	 * 0 only if the map is empty.
	 */
	public int getHighestDisplayPriority()
	{
		int highestPriority = 0;
		for (Iterator<Integer> iterator = m_frameAndSampleManager.displayToSampleMap.keySet().iterator(); iterator.hasNext();)
		{
			int i = iterator.next();
			if (i > highestPriority)
			{
				highestPriority = i;
			}
		}

		return highestPriority;
	}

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
				// do nothing
			}

			@Override
			public void eventImageData(ImageWrapper image, boolean newData)
			{
				// remember that we got this and carry on
				latch.countDown();
			}
		};

		try
		{
			// this will tell us when we have new video data
			addImageListener(listener);

			// there's a chance we already have a current image and
			// we've missed it - so check
			if (getVisibleImage() != null)
				latch.countDown();

			// Blocks until an in-band image with nonzero size reaches the listeners. Out-of-band
			// frames do not release it.
			latch.await();
		}
		finally
		{
			// stop listening.
			removeImageListener(listener);
		}
	}
}
