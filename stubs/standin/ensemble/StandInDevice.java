/*
 * Stand-in for a device commanded by the platform's ensemble server. It is NOT the real ensemble
 * server nor a real device: it keeps what the clients send to the device (keys, touches, fast
 * keys, hardware controls), keeps the device locks, draws the device screen from what it has
 * received, and makes captures from those frames. Its wait queue, SIM slots, marked scripts and
 * log are kept by DeviceQueue, SimSlots, MarkedScripts and DeviceLogStream.
 */
package standin.ensemble;

import com.mc.netobjects.HardwareControl;
import com.mc.netobjects.KeyData;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.IntConsumer;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;

/**
 * One device behind the stand-in ensemble, known by its MCD (jumper position). Frame 1 is the
 * screen before any input; each batch of input the device receives makes the next frame.
 */
public class StandInDevice {
	private final int m_mcd;
	private final int m_width;
	private final int m_height;

	/** Lock owners: the session that holds each kind of lock, or null. */
	EnsembleStandInSession m_primaryOwner;
	EnsembleStandInSession m_testOwner;
	EnsembleStandInSession m_monitorOwner;
	EnsembleStandInSession m_subtestOwner;
	long m_lockAcquiredTime;
	/** Sessions waiting for the primary lock (guarded by this device, as the owners are). */
	final DeviceQueue m_queue = new DeviceQueue();
	final SimSlots m_simSlots;
	final MarkedScripts m_markedScripts = new MarkedScripts();
	final DeviceLogStream m_log;

	private final List<KeyData> m_keys = new ArrayList<KeyData>();
	private final List<String> m_fastKeys = new ArrayList<String>();
	private final List<HardwareControl> m_hardware = new ArrayList<HardwareControl>();
	/** Label of the input that made each frame; entry 0 is frame 1. */
	private final List<String> m_frameInputs = new ArrayList<String>();
	/** Last touch point on each frame, or null. */
	private final List<int[]> m_frameTouches = new ArrayList<int[]>();
	private final Map<String, byte[]> m_captures = new HashMap<String, byte[]>();
	private final Map<String, byte[]> m_previews = new HashMap<String, byte[]>();
	private int m_captureCount = 0;
	/** Colour depth, zoom and compression its screen is streamed with (see VideoStream). */
	private final VideoSettings m_videoSettings = new VideoSettings();

	StandInDevice(int mcd, int width, int height) {
		m_mcd = mcd;
		m_width = width;
		m_height = height;
		m_simSlots = new SimSlots(mcd);
		m_log = new DeviceLogStream(mcd);
		m_frameInputs.add("");
		m_frameTouches.add(null);
	}

	public int getMCD() {
		return m_mcd;
	}

	public String getSerialNumber() {
		return "SN" + m_mcd;
	}

	public int getScreenWidth() {
		return m_width;
	}

	public int getScreenHeight() {
		return m_height;
	}

	public VideoSettings getVideoSettings() {
		return m_videoSettings;
	}

	/** Keys and touches the device received, in order. */
	public synchronized List<KeyData> getReceivedKeys() {
		return new ArrayList<KeyData>(m_keys);
	}

	public synchronized List<String> getReceivedFastKeys() {
		return new ArrayList<String>(m_fastKeys);
	}

	public synchronized List<HardwareControl> getReceivedHardwareControls() {
		return new ArrayList<HardwareControl>(m_hardware);
	}

	/** The newest frame index; frames 1 to this one can be fetched. */
	public synchronized int getCurrentFrameIndex() {
		return m_frameInputs.size();
	}

	public synchronized boolean isLockedPrimary() {
		return m_primaryOwner != null;
	}

	synchronized void pressKeys(KeyData[] keys) {
		if (keys.length == 0) {
			return;
		}
		StringBuilder label = new StringBuilder();
		int[] touch = m_frameTouches.get(m_frameTouches.size() - 1);
		for (KeyData key : keys) {
			m_keys.add(key);
			label.append(key.getVKeyCode());
			if (key.getIsTouchScreen()) {
				touch = new int[] { key.getTouchX(), key.getTouchY() };
				m_log.line("Touch at " + key.getTouchX() + "," + key.getTouchY());
			} else {
				m_log.line("Key " + key.getVKeyCode() + (key.getIsDownOnly() ? " down" : key.getIsUpOnly() ? " up" : ""));
			}
		}
		newFrame(label.toString(), touch);
	}

	synchronized void fastKey(String keyCode) {
		m_fastKeys.add(keyCode);
		m_log.line("Fast key " + keyCode);
		newFrame(keyCode, m_frameTouches.get(m_frameTouches.size() - 1));
	}

	synchronized void hardwareControl(HardwareControl control) {
		m_hardware.add(control);
	}

	private void newFrame(String input, int[] touch) {
		m_frameInputs.add(input);
		m_frameTouches.add(touch);
	}

	/** Frame index clamped to the frames that exist; 0 is the newest frame, as in the video path. */
	synchronized int clampFrame(int frameIndex) {
		return Math.max(1, frameIndex == 0 ? getCurrentFrameIndex() : Math.min(frameIndex, getCurrentFrameIndex()));
	}

	/**
	 * Draws a frame as the device screen: its MCD, the frame index, the number of inputs and the
	 * last input, and a dot where it was last touched.
	 */
	public synchronized BufferedImage drawFrame(int frameIndex) {
		int frame = clampFrame(frameIndex);
		BufferedImage image = new BufferedImage(m_width, m_height, BufferedImage.TYPE_INT_RGB);
		Graphics2D g = image.createGraphics();
		try {
			g.setColor(new Color(20, 40, 20 + (frame * 40) % 200));
			g.fillRect(0, 0, m_width, m_height);
			g.setColor(Color.WHITE);
			g.setFont(new Font(Font.SANS_SERIF, Font.PLAIN, 12));
			g.drawString("MCD " + m_mcd, 4, 16);
			g.drawString("Frame " + frame, 4, 32);
			g.drawString("Inputs " + (frame - 1) + " " + m_frameInputs.get(frame - 1), 4, 48);
			int[] touch = m_frameTouches.get(frame - 1);
			if (touch != null) {
				g.setColor(Color.RED);
				g.fillOval(touch[0] - 4, touch[1] - 4, 8, 8);
			}
		} finally {
			g.dispose();
		}
		return image;
	}

	/** JPEG bytes of a frame. */
	byte[] frameJpeg(int frameIndex) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ImageIO.write(drawFrame(frameIndex), "jpg", out);
		return out.toByteArray();
	}

	/**
	 * A frame in the video packet layout the client decodes: "JPG", the image type 'N', width and
	 * height as 2-byte big-endian, a sequence byte, a bits-per-pixel byte, then the JPEG bytes.
	 */
	byte[] framePacket(int frameIndex, int sequence) throws IOException {
		byte[] jpeg = frameJpeg(frameIndex);
		byte[] packet = new byte[10 + jpeg.length];
		packet[0] = 'J';
		packet[1] = 'P';
		packet[2] = 'G';
		packet[3] = 'N';
		packet[4] = (byte) (m_width >> 8);
		packet[5] = (byte) m_width;
		packet[6] = (byte) (m_height >> 8);
		packet[7] = (byte) m_height;
		packet[8] = (byte) sequence;
		packet[9] = 24;
		System.arraycopy(jpeg, 0, packet, 10, jpeg.length);
		return packet;
	}

	/** Saves one frame as an image capture and returns its capture ID. */
	synchronized String captureImage(int frameIndex) throws IOException {
		byte[] jpeg = frameJpeg(frameIndex);
		return keepCapture(jpeg, jpeg);
	}

	/**
	 * Saves frames start to end (clamped to the existing frames) as a video capture, a zip of one
	 * JPEG per frame, and returns its capture ID; null when no frame lies in the range. Progress, if
	 * given, gets the percent saved after each frame.
	 */
	synchronized String captureVideo(int start, int end, IntConsumer progress) throws IOException {
		int first = Math.max(1, start);
		int last = Math.min(end, getCurrentFrameIndex());
		if (first > last) {
			return null;
		}
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		ZipOutputStream zip = new ZipOutputStream(bytes);
		for (int frame = first; frame <= last; frame++) {
			zip.putNextEntry(new ZipEntry(String.format("frame-%05d.jpg", frame)));
			zip.write(frameJpeg(frame));
			zip.closeEntry();
			if (progress != null) {
				progress.accept((frame - first + 1) * 100 / (last - first + 1));
			}
		}
		zip.close();
		return keepCapture(bytes.toByteArray(), frameJpeg(first));
	}

	private String keepCapture(byte[] data, byte[] preview) {
		String captureID = m_mcd + "-" + (++m_captureCount);
		m_captures.put(captureID, data);
		m_previews.put(captureID, preview);
		return captureID;
	}

	public synchronized byte[] getCapture(String captureID) {
		return m_captures.get(captureID);
	}

	synchronized byte[] getPreview(String captureID) {
		return m_previews.get(captureID);
	}

	synchronized void deleteCapture(String captureID) {
		m_captures.remove(captureID);
		m_previews.remove(captureID);
	}
}
