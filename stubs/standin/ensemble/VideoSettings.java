/*
 * Stand-in for the video settings of a device behind the platform's ensemble server. It is NOT the
 * real ensemble server: it keeps the colour depth, zoom, compression and quality a client sets
 * with SetDeviceVideoParams, and the stand-in streams the device screen with them.
 */
package standin.ensemble;

import com.mc.common.device_bridge.VideoCompressionType;
import com.mc.netobjects.DeviceVideoParams;

import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;

public class VideoSettings {
	private static final int FULL_ZOOM = 10;

	private int m_colorDepth = 16;
	private int m_zoom = FULL_ZOOM;
	/** Null until a client sets one: each client then gets the compression it logged in with. */
	private VideoCompressionType m_compressionType = null;
	private int m_compressionQuality = 100;
	private boolean m_fastBlurryImage = false;
	/** Counts the changes, so a stream knows when to draw its frame again. */
	private int m_version = 0;

	/**
	 * Takes the settings the device can stream with and keeps the others as they are; returns
	 * why a setting was not taken, or null.
	 */
	synchronized String set(DeviceVideoParams params) {
		String refused = null;
		if (params.getColorDepth() == 7 || params.getColorDepth() == 12 || params.getColorDepth() == 16) {
			m_colorDepth = params.getColorDepth();
		} else {
			refused = "No colour depth " + params.getColorDepth() + " on this device";
		}
		if (params.getZoom() >= 1 && params.getZoom() <= FULL_ZOOM) {
			m_zoom = params.getZoom();
		} else {
			refused = "No zoom " + params.getZoom() + " on this device";
		}
		VideoCompressionType type = null;
		try {
			type = VideoCompressionType.valueOf(params.getCompressionType());
		} catch (RuntimeException e) {
			// named below
		}
		if (FrameEncoder.supports(type)) {
			m_compressionType = type;
		} else {
			refused = "No " + params.getCompressionType() + " video on this device";
		}
		if (params.getCompressionQuality() >= 1 && params.getCompressionQuality() <= 100) {
			m_compressionQuality = params.getCompressionQuality();
		} else {
			refused = "No compression quality " + params.getCompressionQuality() + " on this device";
		}
		m_fastBlurryImage = params.getFastBlurryImage();
		m_version++;
		return refused;
	}

	/** Writes the settings into params; a client that set no compression gets its own. */
	synchronized void fill(DeviceVideoParams params, VideoCompressionType clientCompression) {
		params.setColorDepth(m_colorDepth);
		params.setZoom(m_zoom);
		params.setCompressionType(getCompressionType(clientCompression).toString());
		params.setCompressionQuality(m_compressionQuality);
		params.setFastBlurryImage(m_fastBlurryImage);
	}

	public synchronized int getColorDepth() {
		return m_colorDepth;
	}

	public synchronized int getZoom() {
		return m_zoom;
	}

	public synchronized int getCompressionQuality() {
		return m_compressionQuality;
	}

	/** The compression set, or else clientCompression. */
	public synchronized VideoCompressionType getCompressionType(VideoCompressionType clientCompression) {
		return m_compressionType != null ? m_compressionType : clientCompression;
	}

	public synchronized int getVersion() {
		return m_version;
	}

	/** The image at the zoom (10 is full size, 5 half). */
	public BufferedImage scale(BufferedImage image) {
		int zoom = getZoom();
		if (zoom == FULL_ZOOM) {
			return image;
		}
		int width = Math.max(1, image.getWidth() * zoom / FULL_ZOOM);
		int height = Math.max(1, image.getHeight() * zoom / FULL_ZOOM);
		BufferedImage scaled = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
		Graphics2D g = scaled.createGraphics();
		try {
			g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
			g.drawImage(image, 0, 0, width, height, null);
		} finally {
			g.dispose();
		}
		return scaled;
	}
}
