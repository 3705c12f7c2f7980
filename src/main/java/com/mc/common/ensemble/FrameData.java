/*
 * Holds one device frame's decoded image and any audio buffers, and builds the video-data request
 * used to fetch that frame. The constructor fills a VideoDataRequest with the frame index, step,
 * compression type and fixed video parameters. requestFrameSync sends the request, unpacks the
 * reply and decodes it into the image. Images can also be supplied through setImage, and audio
 * accumulates through appendAudio. setDataComplete releases a one-shot latch.
 */
package com.mc.common.ensemble;

import com.mc.common.audio.AudioBuffer;
import com.mc.common.device_bridge.VideoCompressionType;
import com.mc.common.util.DataCompressionUtils;
import com.mc.netobjects.DeviceVideoParams;
import com.mc.netobjects.VideoDataRequest;
import com.mc.netobjects.VideoDataResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

public class FrameData
{
	private static final int WAIT_TIMEOUT = 10;

	private DeviceIF m_deviceIF;
	private VideoDataRequest m_videoDataRequest;
	private int m_correlationID;
	private int m_frameID;
	private ImageWrapper m_image = null;
    private List<AudioBuffer> m_audioBuffers = new ArrayList<AudioBuffer>();

	private final CountDownLatch m_frameDataRetrievedLatch = new CountDownLatch(1);

	public FrameData(final DeviceIF deviceIF,
			  final int frameIndex,
			  final int frameStep,
			  final boolean fullSize,
			  final int displayPriority,
			  final VideoCompressionType compressionType)
	{
		m_deviceIF = deviceIF;
		m_frameID = frameIndex;

		// The request is built for the same device interface that requestFrameSync later sends it
		// through.
		m_videoDataRequest = new VideoDataRequest(deviceIF);

		m_videoDataRequest.setFrameIndex(frameIndex);
		m_videoDataRequest.setFrameStep(frameStep);

		DeviceVideoParams videoParams = m_videoDataRequest.getDeviceVideoParams();
		videoParams.setCompressionType(compressionType.toString());

		// Quality, colour depth and zoom are fixed here, whatever arguments the caller passes.
		videoParams.setCompressionQuality(100);
		videoParams.setColorDepth(16);
		videoParams.setZoom(1);

		m_videoDataRequest.setOverrideVideoParams(true);

		m_videoDataRequest.setDisplayPriority(displayPriority);

	}

	public FrameData(final DeviceIF deviceIF,
			final int frameIndex,
			final int frameStep,
			final boolean fullSize)
	{
		// Defaults to display priority 100 and sample-based compression.
		this(deviceIF, frameIndex, frameStep, fullSize, 100, VideoCompressionType.SAMPLE_BASED);
	}

	public FrameData(final DeviceIF deviceIF,
			final int frameIndex,
			final int frameStep,
			final boolean fullSize,
			final int displayPriority)
	{
		this(deviceIF, frameIndex, frameStep, fullSize, displayPriority, VideoCompressionType.SAMPLE_BASED);
	}

	public boolean requestFrameSync()
	{
		// Asks for a compressed payload, but the reply is still checked at decode time because it
		// may come back uncompressed.
		m_videoDataRequest.setDoDataCompressed(true);

		final VideoDataResponse videoResponse = VideoDataResponse.factory(m_videoDataRequest.sendSync(m_deviceIF, 30));
		// If the factory yields null, m_image keeps whatever it held before, so the return value
		// can still be true from an earlier image.
		if (videoResponse != null) {
			byte[] rawImage = videoResponse.getVideoData().getDataBuffer();
			// The outer data compression is undone first; ImageDecompressor then decodes the image
			// format itself.
			if (videoResponse.getIsDataCompressed()) { rawImage = DataCompressionUtils.decompressData(rawImage); }

			final DeviceOutputUtils.ImageDecompressor decompressor = new DeviceOutputUtils.ImageDecompressor(rawImage);
			decompressor.decompressImage();

			m_image = decompressor.getImage();
            m_image.setFrameIndex(videoResponse.getFrameIndex());
        }

		return m_image != null;
	}

	public int getFrameID()
	{
		return m_frameID;
	}

	public boolean videoPresent()
	{
		return m_image != null;
	}

	public boolean audioPresent()
	{
		return !m_audioBuffers.isEmpty();
	}

	public void setImage(final ImageWrapper newImage)
	{
		// A null image is ignored and the current image is kept.
		if (newImage != null) {
			// Builds a fresh wrapper with the source's size, orientation and extension type, and
			// then installs its buffered image.
			m_image = new ImageWrapper(newImage.getWidth(),
									   newImage.getHeight(),
									   newImage.getOrientation(),
									   newImage.getExtensionType());
			m_image.editor().setImage(newImage.getBufferedImage());
		}
	}

	public ImageWrapper getImage()
	{
		return m_image;
	}

	public void appendAudio(final AudioBuffer newAudio)
	{
		if (newAudio != null) {
			m_audioBuffers.add(newAudio);
		}
	}

	public List<AudioBuffer> getAudioBuffers()
	{
		// Returns the live list, so additions made through appendAudio are visible to holders of
		// this reference.
		return m_audioBuffers;
	}

	/**
	 * The latch starts at one, so only the first call has an effect.
	 */
	synchronized void setDataComplete()
	{
		m_frameDataRetrievedLatch.countDown();
	}
}
