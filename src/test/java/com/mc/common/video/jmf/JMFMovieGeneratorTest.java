/*
 * Builds a short AVI through MovieGeneratorFactory and checks the file's RIFF structure directly:
 * the frame count and size from the avih chunk, then each video chunk's pixels, or the first audio
 * chunk when audio is included. The file is read into a little-endian ByteBuffer for numbers and
 * into an ISO-8859-1 string, which maps each byte to one char, so indexOf on the string gives byte
 * offsets into the buffer. Each test first turns JMF's debug flag off through reflection.
 */
package com.mc.common.video.jmf;

import static org.junit.Assert.assertEquals;

import com.mc.common.device_bridge.ImageExtensionType;
import com.mc.common.device_bridge.Orientation;
import com.mc.common.ensemble.FrameData;
import com.mc.common.ensemble.ImageWrapper;
import com.mc.common.video.MovieGeneratorFactory;
import com.mc.common.video.MovieSpecification;
import com.mc.common.video.VectorFrameProvider;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Field;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Vector;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class JMFMovieGeneratorTest
{
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/**
	 * Three one-colour frames whose channels differ in their top 5 bits, so the 16-bit check can
	 * tell them apart.
	 */
	private static final Color[] COLORS = {new Color(200, 20, 30), new Color(10, 180, 40), new Color(30, 60, 210)};

	@Test
	public void writesAnAviOfTheDrawnFrames() throws Exception
	{
		// JMF builds an AWT diagnostics panel whenever a toolkit loads, which headless AWT refuses;
		// the switch is JMF's own.
		Field jmfDebug = Class.forName("com.sun.media.PlaybackEngine").getDeclaredField("DEBUG");
		jmfDebug.setAccessible(true);
		// DEBUG is static, so null is the target; it is set before any movie code runs.
		jmfDebug.setBoolean(null, false);

		Vector<FrameData> frames = new Vector<FrameData>();
		for (int i = 0; i < COLORS.length; i++)
		{
			BufferedImage image = new BufferedImage(32, 32, BufferedImage.TYPE_INT_RGB);
			Graphics2D g = image.createGraphics();
			g.setColor(COLORS[i]);
			g.fillRect(0, 0, 32, 32);
			g.dispose();
			FrameData frame = new FrameData(null, i + 1, 1, true);
			frame.setImage(new ImageWrapper(image, Orientation.OPEN, ImageExtensionType.NONE));
			frames.add(frame);
		}
		File movie = new File(tmp.getRoot(), "movie.avi");
		MovieSpecification spec = new MovieSpecification(new VectorFrameProvider(frames), movie);
		spec.setMovieType(MovieSpecification.MovieType.AVI);

		MovieGeneratorFactory.getMovieGenerator(spec.getMovieType()).generateMovie(spec, null);

		ByteBuffer avi = ByteBuffer.wrap(Files.readAllBytes(movie.toPath())).order(ByteOrder.LITTLE_ENDIAN);
		String text = new String(avi.array(), StandardCharsets.ISO_8859_1);
		// RIFF at offset 0, the file size at 4, the form type at 8.
		assertEquals("RIFF", text.substring(0, 4));
		assertEquals("AVI ", text.substring(8, 12));
		// +8 skips the chunk's fourcc and length to the main header; in it the total frame count
		// sits at 16, width at 32 and height at 36.
		int avih = text.indexOf("avih") + 8;
		assertEquals(COLORS.length, avi.getInt(avih + 16));
		assertEquals(32, avi.getInt(avih + 32));
		assertEquals(32, avi.getInt(avih + 36));
		// JMF writes the frames as 16-bit RGB (5 bits a colour), one chunk of 32 x 32 pixels each.
		int chunk = text.indexOf("movi");
		for (Color color : COLORS)
		{
			// 00dc marks a video chunk of stream 0; each search starts past the last hit, so the
			// frames are met in order.
			chunk = text.indexOf("00dc", chunk + 4);
			// Chunk length after the fourcc: 32 × 32 pixels × 2 bytes = 2048.
			assertEquals(32 * 32 * 2, avi.getInt(chunk + 4));
			// The first pixel is enough, since each frame is one colour.
			int pixel = avi.getShort(chunk + 8);
			// Red in bits 10 to 14, green 5 to 9, blue 0 to 4; e.g. red 200 >> 3 = 25.
			assertEquals(color.getRed() >> 3, pixel >> 10 & 31);
			assertEquals(color.getGreen() >> 3, pixel >> 5 & 31);
			assertEquals(color.getBlue() >> 3, pixel & 31);
		}
	}

	@Test(timeout = 60000)
	public void framesWithoutAudioGetSilenceWhenAudioIsIncluded() throws Exception
	{
		Field jmfDebug = Class.forName("com.sun.media.PlaybackEngine").getDeclaredField("DEBUG");
		jmfDebug.setAccessible(true);
		jmfDebug.setBoolean(null, false);

		// Frame data carries no audio.
		Vector<FrameData> frames = new Vector<FrameData>();
		for (int i = 0; i < COLORS.length; i++)
		{
			FrameData frame = new FrameData(null, i + 1, 1, true);
			frame.setImage(new ImageWrapper(new BufferedImage(32, 32, BufferedImage.TYPE_INT_RGB), Orientation.OPEN, ImageExtensionType.NONE));
			frames.add(frame);
		}
		File movie = new File(tmp.getRoot(), "movie.avi");
		MovieSpecification spec = new MovieSpecification(new VectorFrameProvider(frames), movie);
		spec.setMovieType(MovieSpecification.MovieType.AVI);
		// Audio is asked for although no frame carries any.
		spec.setIncludeAudio(true);

		MovieGeneratorFactory.getMovieGenerator(spec.getMovieType()).generateMovie(spec, null);

		ByteBuffer avi = ByteBuffer.wrap(Files.readAllBytes(movie.toPath())).order(ByteOrder.LITTLE_ENDIAN);
		String text = new String(avi.array(), StandardCharsets.ISO_8859_1);
		assertEquals(COLORS.length, avi.getInt(text.indexOf("avih") + 8 + 16));
		// Silence for each frame: 8000 samples a second at 8 frames a second, 16 bits each.
		int chunk = text.indexOf("01wb", text.indexOf("movi"));
		// 8000 / 8 = 1000 samples a frame × 2 bytes = 2000 bytes.
		assertEquals(8000 / 8 * 2, avi.getInt(chunk + 4));
		// A first sample of 0 is silence.
		assertEquals(0, avi.getShort(chunk + 8));
	}
}
