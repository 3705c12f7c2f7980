/*
 * Stand-in for the capture wires on a device's LCD bus, behind the platform's ensemble server. It
 * is NOT real capture hardware: while a session that holds the capture lock runs a capture
 * (StartCapture to StopCapture), the device writes each frame it draws onto the bus, one sample per
 * pixel, row by row, and the samples are pushed in SendCaptureData as the client's CaptureBuffer
 * reads them: little-endian samples, and the big-endian sample offset at which each time code
 * (one tick) starts. A pixel is packed by the PixelDepth of the last SetLCDParams (16 gives RGB565,
 * 18 RGB666, 24 RGB888); data bit n lies on the fifo pin named "D<n>" in its pin map, or on fifo
 * bit n when no such pin is mapped. The capture ends, marked full, after its time range.
 */
package standin.ensemble;

import com.mc.netobjects.CaptureData;
import com.mc.netobjects.LCDPinMap;
import com.mc.netobjects.SendCaptureData;
import com.mc.netobjects.SetLCDParams;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

class BusCapture {
	static final int TICK_MILLIS = 50;
	private static final int ROWS_PER_TICK = 48;

	private final EnsembleStandInSession m_session;
	private StandInDevice m_device = null;
	private boolean m_locked = false;
	private int m_pixelDepth = 16;
	/** Fifo bit of each data bit. */
	private final int[] m_dataPins = new int[32];

	private ScheduledExecutorService m_writer = null;
	private int m_displayPriority;
	private int m_ticks;
	private int m_maxTicks;
	private int m_samples;
	private final List<Integer> m_timeOffsets = new ArrayList<Integer>();
	/** The frame being written, its image and the next row to write. */
	private int m_frame;
	private BufferedImage m_image;
	private int m_row;

	BusCapture(EnsembleStandInSession session) {
		m_session = session;
		for (int bit = 0; bit < m_dataPins.length; bit++) {
			m_dataPins[bit] = bit;
		}
	}

	synchronized void setLocked(boolean locked) {
		m_locked = locked;
		if (!locked) {
			stop();
		}
	}

	synchronized void setParams(SetLCDParams params) {
		if (params.getLCDParams() != null && params.getLCDParams().getPixelDepth() > 0) {
			m_pixelDepth = params.getLCDParams().getPixelDepth();
		}
		for (int bit = 0; bit < m_dataPins.length; bit++) {
			m_dataPins[bit] = bit;
		}
		for (LCDPinMap pin : params.getLCDPinMap()) {
			String name = pin.getPinName();
			if (name != null && name.matches("[Dd]\\d+")) {
				int bit = Integer.parseInt(name.substring(1));
				if (bit < m_dataPins.length) {
					m_dataPins[bit] = pin.getPinIndex();
				}
			}
		}
	}

	synchronized void start(StandInDevice device, int maxSeconds, int displayPriority) {
		stop();
		if (!m_locked) {
			return;
		}
		m_device = device;
		m_displayPriority = displayPriority;
		m_maxTicks = maxSeconds * 1000 / TICK_MILLIS;
		m_ticks = 0;
		m_samples = 0;
		m_timeOffsets.clear();
		m_frame = 0;
		m_image = null;
		ScheduledExecutorService writer = Executors.newSingleThreadScheduledExecutor();
		m_writer = writer;
		writer.scheduleAtFixedRate(() -> tick(writer), 0, TICK_MILLIS, TimeUnit.MILLISECONDS);
	}

	synchronized void stop() {
		if (m_writer != null) {
			m_writer.shutdownNow();
			m_writer = null;
		}
	}

	/** Writes the rows of one tick: the rest of the frame being written, then a newer frame. */
	private synchronized void tick(ScheduledExecutorService writer) {
		if (writer != m_writer) {
			return;
		}
		int start = m_samples;
		m_timeOffsets.add(start);
		ByteArrayOutputStream data = new ByteArrayOutputStream();
		for (int rows = 0; rows < ROWS_PER_TICK; rows++) {
			if (m_image == null || m_row >= m_image.getHeight()) {
				int current = m_device.getCurrentFrameIndex();
				if (current == m_frame) {
					break;
				}
				m_frame = current;
				m_image = m_device.drawFrame(current);
				m_row = 0;
			}
			for (int x = 0; x < m_image.getWidth(); x++) {
				int sample = busValue(m_image.getRGB(x, m_row));
				data.write(sample);
				data.write(sample >> 8);
				data.write(sample >> 16);
				data.write(sample >> 24);
				m_samples++;
			}
			m_row++;
		}
		boolean full = ++m_ticks >= m_maxTicks;
		if (m_samples > start || full) {
			SendCaptureData send = new SendCaptureData();
			send.setIsFull(full);
			send.setEndTime(m_ticks);
			send.setDisplayPriority(m_displayPriority);
			CaptureData captureData = new CaptureData();
			captureData.setDataStart(start);
			captureData.setTimeOffset(timeOffsets());
			captureData.setDataBuffer(data.toByteArray());
			send.setCaptureData(captureData);
			send.send(m_session);
		}
		if (full) {
			stop();
		}
	}

	private byte[] timeOffsets() {
		byte[] bytes = new byte[m_timeOffsets.size() * 4];
		for (int i = 0; i < m_timeOffsets.size(); i++) {
			int offset = m_timeOffsets.get(i);
			bytes[i * 4] = (byte) (offset >> 24);
			bytes[i * 4 + 1] = (byte) (offset >> 16);
			bytes[i * 4 + 2] = (byte) (offset >> 8);
			bytes[i * 4 + 3] = (byte) offset;
		}
		return bytes;
	}

	/** The pixel packed at the LCD's depth, its data bits moved onto their fifo pins. */
	private int busValue(int rgb) {
		int bits = m_pixelDepth == 24 ? 8 : m_pixelDepth == 18 ? 6 : 5;
		int greenBits = m_pixelDepth == 16 ? 6 : bits;
		int pixel = (((rgb >> 16) & 0xff) >> (8 - bits)) << (greenBits + bits)
				| (((rgb >> 8) & 0xff) >> (8 - greenBits)) << bits
				| ((rgb & 0xff) >> (8 - bits));
		int value = 0;
		for (int bit = 0; bit < 2 * bits + greenBits; bit++) {
			if ((pixel & (1 << bit)) != 0) {
				value |= 1 << m_dataPins[bit];
			}
		}
		return value;
	}
}
