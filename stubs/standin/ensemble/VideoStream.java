/*
 * Stand-in for the live screen stream of the platform's ensemble server. It is NOT the real
 * ensemble server: while its session holds a lock of the device, it pushes the device screen as
 * SendVideoData at the lock's frame rate whenever the screen or its video settings change, one
 * frame at a time, each after the client's VidResp for the one before.
 */
package standin.ensemble;

import com.mc.common.Log;
import com.mc.common.device_bridge.VideoCompressionType;
import com.mc.common.ensemble.DLLInterfaceConstants;
import com.mc.netobjects.SendVideoData;

import java.awt.image.BufferedImage;
import java.util.concurrent.atomic.AtomicInteger;

public class VideoStream {
	/** A frame the client has not answered in this time is sent again, whole. */
	private static final long RESEND_MILLIS = 2000;

	private final EnsembleStandInSession m_session;
	private final StandInDevice m_device;
	private final int m_frameRate;
	/** The compression the client asked for at login, used until a client sets one. */
	private final VideoCompressionType m_clientCompression;
	private final LatencyTest m_latencyTest;
	/** Each start makes a new generation; a thread of an older one ends. */
	private final AtomicInteger m_generation = new AtomicInteger();
	private int m_runningGeneration = -1;

	private volatile int m_sentFrame = 0;
	private volatile int m_sentVersion = -1;
	private volatile long m_sentTime = 0;
	private volatile boolean m_answered = true;
	private volatile boolean m_cleared = false;

	VideoStream(EnsembleStandInSession session, StandInDevice device, int frameRate,
			VideoCompressionType clientCompression, LatencyTest latencyTest) {
		m_session = session;
		m_device = device;
		m_frameRate = frameRate;
		m_clientCompression = FrameEncoder.supports(clientCompression) ? clientCompression
				: VideoCompressionType.SAMPLE_BASED;
		m_latencyTest = latencyTest;
	}

	VideoCompressionType getClientCompression() {
		return m_clientCompression;
	}

	/** Starts streaming unless this session streams already. */
	synchronized void start() {
		if (m_runningGeneration == m_generation.get()) {
			return;
		}
		final int generation = m_generation.incrementAndGet();
		m_runningGeneration = generation;
		Thread thread = new Thread(new Runnable() {
			@Override
			public void run() {
				stream(generation);
			}
		}, "Video stream MCD " + m_device.getMCD());
		thread.setDaemon(true);
		thread.start();
	}

	/** Ends the stream within a frame. */
	void stop() {
		m_generation.incrementAndGet();
	}

	/** The client's VidResp: it holds the frame it answers. */
	void answered(int frameIndex) {
		if (frameIndex == m_sentFrame) {
			m_answered = true;
		}
	}

	/** The client's ClearVideoReference: the next frame refers to nothing the client holds. */
	void clearReference() {
		m_cleared = true;
		m_answered = true;
	}

	private void stream(int generation) {
		FrameEncoder encoder = null;
		m_sentFrame = 0;
		m_answered = true;
		m_cleared = false;
		while (streams(generation)) {
			try {
				encoder = sendFrame(encoder);
				Thread.sleep(1000 / m_frameRate);
			} catch (InterruptedException e) {
				return;
			} catch (Exception e) {
				Log.error(e);
			}
		}
	}

	/** Whether this generation streams on: its session is connected and holds a lock. */
	private synchronized boolean streams(int generation) {
		if (generation != m_generation.get() || !m_session.getIsConnected() || !m_session.holdsAnyLock()) {
			if (m_runningGeneration == generation) {
				m_runningGeneration = -1;
			}
			return false;
		}
		return true;
	}

	/**
	 * Sends the screen when it or its settings changed, once the client answered the last frame;
	 * returns the encoder of the stream from now on (a new one starts over with a whole frame).
	 */
	private FrameEncoder sendFrame(FrameEncoder encoder) throws Exception {
		if (m_latencyTest.isRunning()) {
			return encoder;
		}
		long now = System.currentTimeMillis();
		if (!m_answered) {
			if (now - m_sentTime < RESEND_MILLIS) {
				return encoder;
			}
			encoder = null;
		}
		if (m_cleared) {
			m_cleared = false;
			encoder = null;
		}
		VideoSettings settings = m_device.getVideoSettings();
		int version = settings.getVersion();
		VideoCompressionType compression = settings.getCompressionType(m_clientCompression);
		int frame = m_device.getCurrentFrameIndex();
		if (encoder != null && encoder.getType() == compression && frame == m_sentFrame && version == m_sentVersion) {
			return encoder;
		}
		if (encoder == null || encoder.getType() != compression) {
			encoder = new FrameEncoder(compression);
		}
		BufferedImage image = settings.scale(m_device.drawFrame(frame));
		SendVideoData video = new SendVideoData();
		video.setFrameIndex(frame);
		video.setDisplayPriority(DLLInterfaceConstants.DP_HIGHEST);
		video.setIsOutOfBand(false);
		video.getVideoData().setDataBuffer(
				encoder.encode(image, settings.getColorDepth(), settings.getCompressionQuality()));
		m_sentFrame = frame;
		m_sentVersion = version;
		m_sentTime = now;
		m_answered = false;
		video.send(m_session);
		return encoder;
	}
}
