/*
 * Stand-in for the frame encoding of the platform's ensemble server. It is NOT the real ensemble
 * server's encoder: it writes a device screen in the video packet formats the library's
 * DeviceOutputUtils.ImageDecompressor reads (sample-based "MCV", line-delta "MLV", line-based
 * "MCD" and "JPG"), as one stream whose packets refer to what the client already holds.
 */
package standin.ensemble;

import com.mc.common.device_bridge.VideoCompressionType;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.LinkedList;

import javax.imageio.IIOImage;
import javax.imageio.ImageIO;
import javax.imageio.ImageWriteParam;
import javax.imageio.ImageWriter;
import javax.imageio.stream.MemoryCacheImageOutputStream;

/**
 * One video stream: each packet it encodes is decoded after the ones before it, on the same
 * display of the same client, so it sends only the 8x8 samples or lines that changed and refers
 * to the colours, samples and lines that stream sent before. A new encoder assumes nothing of the
 * client's caches, so its first packet is a whole frame with sequence 0, and a client can decode
 * it after any loss (JPG and MCD packets also decode alone, without a stream).
 */
public class FrameEncoder {
	private static final int SAMPLE = 8;
	private static final int MRU_SIZE = 34;
	private static final int SAMPLE_SLOTS = 1024;
	private static final int SAMPLE_DEPTH = 64;
	private static final int LINE_SLOTS = 8192;

	private final VideoCompressionType m_type;
	private int m_sequence = -1;
	/** 16-bit pixels of the last frame the client holds, or null. */
	private short[] m_reference = null;
	private int m_width;
	private int m_height;
	/** The client's most recently used colours; -1 where its value is not known. */
	private final int[] m_mru = new int[MRU_SIZE];
	/** The client's sample cache chains as far as this stream filled them, newest first. */
	@SuppressWarnings("unchecked")
	private final LinkedList<short[]>[] m_samples = new LinkedList[SAMPLE_SLOTS];
	/** The client's line cache as far as this stream filled it. */
	private final short[][] m_lines = new short[LINE_SLOTS][];

	public FrameEncoder(VideoCompressionType type) {
		if (!supports(type)) {
			throw new IllegalArgumentException("No encoding for " + type);
		}
		m_type = type;
		Arrays.fill(m_mru, -1);
	}

	/** Whether frames can be encoded in this format. */
	public static boolean supports(VideoCompressionType type) {
		return type == VideoCompressionType.SAMPLE_BASED || type == VideoCompressionType.LINE_DELTA_BASED
				|| type == VideoCompressionType.LINE_BASED || type == VideoCompressionType.JPEG;
	}

	public VideoCompressionType getType() {
		return m_type;
	}

	/**
	 * The next packet of the stream: the image at the colour depth (7, 12 or 16 bits a pixel, as
	 * the client's video settings name them) and, for JPEG, the quality (1-100).
	 */
	public synchronized byte[] encode(BufferedImage image, int colorDepth, int quality) throws IOException {
		int width = image.getWidth();
		int height = image.getHeight();
		int[] codes = image.getRGB(0, 0, width, height, null, 0, width);
		short[] pixels = new short[codes.length];
		for (int i = 0; i < codes.length; i++) {
			codes[i] = colorCode(codes[i], colorDepth);
			pixels[i] = (short) expand(codes[i], colorDepth);
		}
		if (m_reference != null && (width != m_width || height != m_height)) {
			m_reference = null;
		}
		m_sequence = m_sequence < 0 ? 0 : m_sequence == 255 ? 1 : m_sequence + 1;

		ByteArrayOutputStream out = new ByteArrayOutputStream();
		switch (m_type) {
		case SAMPLE_BASED:
			header(out, "MCV", width, height, colorDepth);
			out.write(samples(pixels, codes, width, height, colorDepth));
			break;
		case LINE_DELTA_BASED:
			header(out, "MLV", width, height, colorDepth);
			out.write(lines(pixels, codes, width, height, colorDepth));
			break;
		case LINE_BASED:
			// No row flags (every row follows) and no colour table: 16-bit pixels, high byte first.
			header(out, "MCD", width, height, 16);
			out.write(0);
			out.write(0);
			for (short pixel : pixels) {
				out.write(pixel >> 8);
				out.write(pixel);
			}
			break;
		default:
			header(out, "JPG", width, height, 24);
			out.write(jpeg(pixels, width, height, quality));
		}
		m_reference = pixels;
		m_width = width;
		m_height = height;
		return out.toByteArray();
	}

	/** Format, image type 'N', width and height as 2-byte big-endian, sequence, bits per pixel. */
	private void header(ByteArrayOutputStream out, String format, int width, int height, int bitsPerPixel) {
		out.write(format.charAt(0));
		out.write(format.charAt(1));
		out.write(format.charAt(2));
		out.write('N');
		out.write(width >> 8);
		out.write(width);
		out.write(height >> 8);
		out.write(height);
		out.write(m_sequence);
		out.write(bitsPerPixel);
	}

	/** The colour as the raw value the client reads at this depth. */
	private static int colorCode(int rgb, int colorDepth) {
		int r = (rgb >> 16) & 0xff;
		int g = (rgb >> 8) & 0xff;
		int b = rgb & 0xff;
		if (colorDepth == 7) {
			return (r >> 6) << 5 | (g >> 5) << 2 | (b >> 6);
		}
		if (colorDepth == 12) {
			return (r >> 4) << 8 | (g >> 4) << 4 | (b >> 4);
		}
		return (r >> 3) << 11 | (g >> 2) << 5 | (b >> 3);
	}

	/** The 16-bit pixel the client makes of a raw value. */
	private static int expand(int code, int colorDepth) {
		if (colorDepth == 7) {
			return (code << 9) & 0xc000 | (code << 6) & 0x0700 | (code << 3) & 0x1e;
		}
		if (colorDepth == 12) {
			return (code << 4) & 0xf000 | (code << 3) & 0x0780 | (code << 1) & 0x1e;
		}
		return code;
	}

	/**
	 * 8x8 samples row by row: 0 for one the client holds unchanged; else 1, then 0 with a 10-bit
	 * cache slot and 6-bit chain position for a sample it has cached, or 1 with the slot and the
	 * pixels of a new one.
	 */
	private byte[] samples(short[] pixels, int[] codes, int width, int height, int colorDepth) {
		BitWriter bits = new BitWriter();
		for (int y = 0; y < height; y += SAMPLE) {
			int h = Math.min(SAMPLE, height - y);
			for (int x = 0; x < width; x += SAMPLE) {
				int w = Math.min(SAMPLE, width - x);
				short[] sample = new short[w * h];
				int[] sampleCodes = new int[w * h];
				boolean changed = m_reference == null;
				for (int i = 0; i < w * h; i++) {
					int at = (y + i / w) * width + x + i % w;
					sample[i] = pixels[at];
					sampleCodes[i] = codes[at];
					changed |= m_reference != null && m_reference[at] != pixels[at];
				}
				if (!changed) {
					bits.put(0, 1);
					continue;
				}
				bits.put(1, 1);
				int slot = (Arrays.hashCode(sample) & 0x7fffffff) % SAMPLE_SLOTS;
				if (m_samples[slot] == null) {
					m_samples[slot] = new LinkedList<short[]>();
				}
				LinkedList<short[]> chain = m_samples[slot];
				int position = 0;
				while (position < chain.size() && !Arrays.equals(chain.get(position), sample)) {
					position++;
				}
				if (position < chain.size()) {
					bits.put(0, 1);
					bits.put(slot, 10);
					bits.put(position, 6);
					chain.remove(position);
				} else {
					bits.put(1, 1);
					bits.put(slot, 10);
					for (int i = 0; i < sample.length; i++) {
						putPixel(bits, sample[i] & 0xffff, sampleCodes[i], colorDepth);
					}
					if (chain.size() == SAMPLE_DEPTH) {
						chain.removeLast();
					}
				}
				chain.addFirst(sample);
			}
		}
		return bits.toByteArray();
	}

	/**
	 * Lines top to bottom: 0 for one the client holds unchanged; else 1, then 0 with a 13-bit
	 * line cache slot it holds the line in, or 1 with the slot and the pixels of the line.
	 */
	private byte[] lines(short[] pixels, int[] codes, int width, int height, int colorDepth) {
		BitWriter bits = new BitWriter();
		for (int y = 0; y < height; y++) {
			short[] line = Arrays.copyOfRange(pixels, y * width, (y + 1) * width);
			if (m_reference != null && Arrays.equals(line, 0, width, m_reference, y * width, (y + 1) * width)) {
				bits.put(0, 1);
				continue;
			}
			bits.put(1, 1);
			int slot = (Arrays.hashCode(line) & 0x7fffffff) % LINE_SLOTS;
			if (Arrays.equals(m_lines[slot], line)) {
				bits.put(0, 1);
				bits.put(slot, 13);
			} else {
				bits.put(1, 1);
				bits.put(slot, 13);
				for (int x = 0; x < width; x++) {
					putPixel(bits, line[x] & 0xffff, codes[y * width + x], colorDepth);
				}
				m_lines[slot] = line;
			}
		}
		return bits.toByteArray();
	}

	/**
	 * One pixel against the client's recently used colours, which it updates as it reads: 0 or 1
	 * for the first two, 2 with a 5-bit index for the others, 3 with the raw value for a new one.
	 */
	private void putPixel(BitWriter bits, int pixel, int code, int colorDepth) {
		int index = 0;
		while (index < MRU_SIZE && m_mru[index] != pixel) {
			index++;
		}
		if (index == 0) {
			bits.put(0, 2);
		} else if (index == 1) {
			bits.put(1, 2);
			m_mru[1] = m_mru[0];
		} else if (index < MRU_SIZE) {
			bits.put(2, 2);
			bits.put(index - 2, 5);
			System.arraycopy(m_mru, 0, m_mru, 1, index);
		} else {
			bits.put(3, 2);
			bits.put(code, colorDepth);
			System.arraycopy(m_mru, 0, m_mru, 1, MRU_SIZE - 1);
		}
		m_mru[0] = pixel;
	}

	private static byte[] jpeg(short[] pixels, int width, int height, int quality) throws IOException {
		BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
		for (int i = 0; i < pixels.length; i++) {
			int pixel = pixels[i];
			image.setRGB(i % width, i / width, (pixel << 8) & 0xf80000 | (pixel << 5) & 0xfc00 | (pixel << 3) & 0xf8);
		}
		ImageWriter writer = ImageIO.getImageWritersByFormatName("jpg").next();
		ImageWriteParam param = writer.getDefaultWriteParam();
		param.setCompressionMode(ImageWriteParam.MODE_EXPLICIT);
		param.setCompressionQuality(Math.max(1, Math.min(100, quality)) / 100f);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		try (MemoryCacheImageOutputStream stream = new MemoryCacheImageOutputStream(out)) {
			writer.setOutput(stream);
			writer.write(null, new IIOImage(image, null, null), param);
		} finally {
			writer.dispose();
		}
		return out.toByteArray();
	}

	/** Bits written high bit first, as the client reads them. */
	private static class BitWriter {
		private final ByteArrayOutputStream m_out = new ByteArrayOutputStream();
		private int m_byte = 0;
		private int m_count = 0;

		void put(int value, int bits) {
			for (int bit = bits - 1; bit >= 0; bit--) {
				m_byte = (m_byte << 1) | ((value >> bit) & 1);
				if (++m_count == 8) {
					m_out.write(m_byte);
					m_byte = 0;
					m_count = 0;
				}
			}
		}

		byte[] toByteArray() {
			if (m_count > 0) {
				m_out.write(m_byte << (8 - m_count));
				m_byte = 0;
				m_count = 0;
			}
			return m_out.toByteArray();
		}
	}
}
