/*
 * Keeps the client's copy of a device's video settings (color depth, zoom, compression type and
 * quality, image reduction) and pushes changes to the server. Each setter validates its input,
 * sends a full SetDeviceVideoParams built from the new value plus the current others, then stores
 * the value locally, all under one lock. A message listener registered at construction picks out
 * SetDeviceVideoParamsResponse messages, overwrites all five settings from the reply and notifies
 * the registered listeners.
 */
package com.mc.common.ensemble;

import com.mc.common.Log;
import com.mc.common.device_bridge.VideoCompressionType;
import com.mc.common.util.ListenerSupport;
import com.mc.net.NetMessage;
import com.mc.net.NetSession;
import com.mc.net.callback.INetMessageEvent;
import com.mc.netobjects.DeviceVideoParams;
import com.mc.netobjects.SetDeviceVideoParams;
import com.mc.netobjects.SetDeviceVideoParamsResponse;

public class DeviceVideoQualityManager
{

	public static final int COLOR_DEPTH_7 = 7;
	public static final int COLOR_DEPTH_12 = 12;
	public static final int COLOR_DEPTH_16 = 16;
	/**
	 * Zoom runs from 1 to 10, so 10 is full scale for getZoomPct; an out-of-range zoom falls back
	 * to DEFAULT_ZOOM / 2, which is 5.
	 */
	public static final int DEFAULT_ZOOM = 10;
	public static final int DEFAULT_COLOR_DEPTH = COLOR_DEPTH_16;
	/**
	 * Upper bound for quality, and the value at which setCompressionQuality picks
	 * LINE_DELTA_BASED; any lower quality selects JPEG.
	 */
	public static final int DEFAULT_COMPRESSION_QUALITY = 100;
	public static final VideoCompressionType DEFAULT_COMPRESSION_TYPE = VideoCompressionType.LINE_DELTA_BASED;
	public static final boolean DEFAULT_IMAGE_REDUCTION_STATE = true;

	private final DeviceIF m_deviceIF;
	/**
	 * Serializes the setters so each send-then-store pair works from one consistent set of current
	 * values.
	 */
	private final Object m_qualityUpdateLock = new Object();
	private final ListenerSupport<DeviceVideoQualityUpdateListener> m_updateListeners = new ListenerSupport<DeviceVideoQualityUpdateListener>("quality update listener");

	private int m_colorDepth = DEFAULT_COLOR_DEPTH;
	private int m_zoom = DEFAULT_ZOOM;
	private int m_compressionQuality = DEFAULT_COMPRESSION_QUALITY;
	private VideoCompressionType m_compressionType = DEFAULT_COMPRESSION_TYPE;
	private boolean m_imageReductionOn = DEFAULT_IMAGE_REDUCTION_STATE;

	DeviceVideoQualityManager(DeviceIF deviceIF)
	{
		if (deviceIF == null)
			throw new IllegalArgumentException("No device IF specified");

		m_deviceIF = deviceIF;
		// Every completed message on the device connection is offered to the response factory;
		// only those it turns into a SetDeviceVideoParamsResponse reach handleVideoParamsUpdated.
		m_deviceIF.addMessageListener(new INetMessageEvent()
			{
				@Override
				public void netMessageCompleteEvent(NetSession netSession, NetMessage newMessage)
				{
					SetDeviceVideoParamsResponse videoParametersUpdate = SetDeviceVideoParamsResponse.factory(newMessage);
					if (videoParametersUpdate != null)
						handleVideoParamsUpdated(videoParametersUpdate);
				}
			});
	}

	public int getColorDepth()
	{
		return m_colorDepth;
	}

	public int getZoom()
	{
		if (m_zoom < 1 || m_zoom > 10)
		{
			Log.error("");
			return DEFAULT_ZOOM / 2;
		}

		return m_zoom;
	}

	public double getZoomPct()
	{
		// Example: zoom 5 gives 5 / 10 = 0.5, and zoom 10 gives 1.0.
		return (double) getZoom() / (double) DEFAULT_ZOOM;
	}

	public int getCompressionQuality()
	{
		return m_compressionQuality;
	}

	public VideoCompressionType getCompressionType()
	{
		return m_compressionType;
	}

	public boolean isVideoQualitySupported()
	{
		// Servers on protocol below 3 take no video parameter changes; updateVideoQuality checks
		// this before sending.
		return (m_deviceIF.getServerProtocol() >= 3);
	}

	public boolean isImageReductionEnabled()
	{
		return m_imageReductionOn;
	}

	public void setVideoQuality(int colorDepth, int zoom, VideoCompressionType compressionType, int compressionQuality)
	{
		if (colorDepth != COLOR_DEPTH_7 && colorDepth != COLOR_DEPTH_12 && colorDepth != COLOR_DEPTH_16)
			throw new IllegalArgumentException("Unsupported color depth specified: " + colorDepth);

		// Unlike color depth and quality, a bad zoom is not rejected but replaced with 5.
		if (zoom < 1 || zoom > 10)
			zoom = DEFAULT_ZOOM / 2;

		if ((compressionQuality <= 0) || (compressionQuality > DEFAULT_COMPRESSION_QUALITY))
			throw new IllegalArgumentException("Invalid image quality specified: " + compressionQuality);

		synchronized (m_qualityUpdateLock)
		{
			// Any quality below 100 needs JPEG, so a request for LINE_DELTA_BASED at 80 is sent as
			// JPEG at 80, while JPEG at 100 is kept as asked.
			if (compressionType != VideoCompressionType.JPEG && compressionQuality != 100)
				compressionType = VideoCompressionType.JPEG;

			// The message is built from the new values before the fields change, and the fields
			// are still assigned when the server protocol is too old for anything to be sent.
			updateVideoQuality(colorDepth, zoom, compressionType, compressionQuality, m_imageReductionOn);
			m_colorDepth = colorDepth;
			m_zoom = zoom;
			m_compressionType = compressionType;
			m_compressionQuality = compressionQuality;
		}
	}

	public void setColorDepth(int colorDepth)
	{
		if (colorDepth != COLOR_DEPTH_7 && colorDepth != COLOR_DEPTH_12 && colorDepth != COLOR_DEPTH_16)
			throw new IllegalArgumentException("Unsupported color depth specified: " + colorDepth);

		synchronized (m_qualityUpdateLock)
		{
			updateVideoQuality(colorDepth, m_zoom, m_compressionType, m_compressionQuality, m_imageReductionOn);
			m_colorDepth = colorDepth;
		}
	}

	public void setZoom(int zoom)
	{
		if (zoom < 1 || zoom > 10)
			zoom = DEFAULT_ZOOM / 2;

		synchronized (m_qualityUpdateLock)
		{
			updateVideoQuality(m_colorDepth, zoom, m_compressionType, m_compressionQuality, m_imageReductionOn);
			m_zoom = zoom;
		}
	}

	public void setCompressionQuality(int compressionQuality)
	{
		if ((compressionQuality <= 0) || (compressionQuality > DEFAULT_COMPRESSION_QUALITY))
			throw new IllegalArgumentException("Invalid compression quality specified: " + compressionQuality);

		synchronized (m_qualityUpdateLock)
		{
			// Quality alone decides the type here: 100 maps to LINE_DELTA_BASED and, for example,
			// 70 maps to JPEG, replacing whatever type was set before.
			final VideoCompressionType newCompressionType = ((compressionQuality == DEFAULT_COMPRESSION_QUALITY) ? VideoCompressionType.LINE_DELTA_BASED : VideoCompressionType.JPEG);

			updateVideoQuality(m_colorDepth, m_zoom, newCompressionType, compressionQuality, m_imageReductionOn);
			m_compressionType = newCompressionType;
			m_compressionQuality = compressionQuality;
		}
	}

	public void setImageReductionEnabled(boolean fastBlurryImageEnabled)
	{
		synchronized (m_qualityUpdateLock)
		{
			updateVideoQuality(m_colorDepth, m_zoom, m_compressionType, m_compressionQuality, fastBlurryImageEnabled);
			m_imageReductionOn = fastBlurryImageEnabled;
		}
	}

	public void addListener(DeviceVideoQualityUpdateListener listener)
	{
		m_updateListeners.addListener(listener);
	}

	public void removeListener(DeviceVideoQualityUpdateListener listener)
	{
		m_updateListeners.removeListener(listener);
	}

	private void handleVideoParamsUpdated(SetDeviceVideoParamsResponse update)
	{
		// A response without parameters changes nothing and fires no event.
		final DeviceVideoParams newParams = update.getDeviceVideoParams();
		if (newParams != null)
		{
			int newZoom = newParams.getZoom();
			// Zoom from the server gets the same 1..10 clamp as local input; the other values are
			// stored as received.
			if (newZoom < 1 || newZoom > 10)
				newZoom = DEFAULT_ZOOM / 2;

			m_zoom = newZoom;
			m_compressionQuality = newParams.getCompressionQuality();
			// The type arrives as the string that updateVideoQuality produced with toString, and
			// valueOf turns it back.
			m_compressionType = VideoCompressionType.valueOf(newParams.getCompressionType());
			m_colorDepth = newParams.getColorDepth();
			m_imageReductionOn = newParams.getFastBlurryImage();

			// Listeners run only after all five fields are replaced, so a listener reading the
			// getters sees the complete new set.
			fireVideoParamsUpdated();
		}
	}

	private void fireVideoParamsUpdated()
	{
		m_updateListeners.fire(new ListenerSupport.FireOp<DeviceVideoQualityUpdateListener>()
			{
				@Override
				public void fire(DeviceVideoQualityUpdateListener listener)
				{
					listener.videoQualityUpdated();
				}
			});
	}

	private void updateVideoQuality(int colorDepth, int zoom, VideoCompressionType compressionType, int compressionQuality, boolean fastBlurryImageEnabled)
	{
		final SetDeviceVideoParams setParamsMessage = new SetDeviceVideoParams();
		final DeviceVideoParams params = setParamsMessage.getDeviceVideoParams();

		params.setColorDepth(colorDepth);
		params.setZoom(zoom);
		params.setCompressionType(compressionType.toString());
		params.setCompressionQuality(compressionQuality);
		params.setFastBlurryImage(fastBlurryImageEnabled);

		if (isVideoQualitySupported())
		{
			setParamsMessage.send(m_deviceIF);
		}

		else
		{
			Log.error("Ensemble server does not support video quality change");
		}
	}

	public static VideoCompressionType retrieveVideoCompressionType(float zoom)
	{
		return VideoCompressionType.LINE_DELTA_BASED;
	}

	public interface DeviceVideoQualityUpdateListener
	{
		void videoQualityUpdated();
	}

}
