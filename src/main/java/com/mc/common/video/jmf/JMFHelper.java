/*
 * Converts MovieFrame images into the byte arrays the JMF streams send, either JPEG-encoded or as
 * raw 32-bit pixels. Both converters first fit the image into the given square and return null for
 * a null frame, which the streams treat as end of media. Also holds the audio sample size shared
 * with the audio stream.
 */
package com.mc.common.video.jmf;

import com.mc.common.ImageUtil;
import com.mc.common.Log;
import com.mc.common.video.MovieFrame;

import java.awt.Dimension;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

import javax.imageio.ImageIO;
import javax.imageio.ImageWriter;
import javax.imageio.stream.ImageOutputStream;
import javax.media.Buffer;
import javax.media.util.ImageToBuffer;

class JMFHelper {

	/**
	 * 16 bits, so 2 bytes per sample in the audio format and in silence sizing.
	 */
	static int AUDIO_SAMPLE_SIZE_IN_BITS = 16;
	
	static byte[] toJMFJPEG(MovieFrame movieFrame, int frameRate, Dimension imageSize)
	{
		byte[] output = null;
		if(movieFrame != null)
		{
			BufferedImage bufferedImage = ImageUtil.fitImageInSquare(movieFrame.getImage(), imageSize);
			try
			{
			    ByteArrayOutputStream os = new ByteArrayOutputStream();
			    ImageOutputStream ios = ImageIO.createImageOutputStream(os);
			    // Takes the first registered JPEG writer; the iterator's next throws
			    // NoSuchElementException if none is registered.
			    ImageWriter imageWriter = ImageIO.getImageWritersByFormatName("JPG").next();
				imageWriter.setOutput(ios);  			            
		        imageWriter.write(bufferedImage);
		        ios.close();
		        output = os.toByteArray();
			}catch(IOException e)
			{
				// An encoding failure leaves output null, so the calling stream ends.
				Log.error(e);
			}
		}
		return output;
	}
	
	
	static byte[] toJMFImage(MovieFrame movieFrame, int frameRate, Dimension imageSize)
	{
		byte[] output = null;
		if(movieFrame != null)
		{
			BufferedImage bufferedImage = ImageUtil.fitImageInSquare(movieFrame.getImage(), imageSize);
			Buffer imageBuffer = ImageToBuffer.createBuffer(bufferedImage, frameRate);
			int[] processed = (int[]) imageBuffer.getData();
			output = new byte[processed.length * 4];
			// Unpacks each int pixel low byte first: bits 0 to 7 go to offset 0 and bits 24 to 31
			// to offset 3, so N pixels yield 4N bytes.
			for(int i = 0; i < processed.length; i++)
			{
				int base = i * 4;
				output[base + 0] = (byte) ((processed[i] >>>  0) & 0xFF);
				output[base + 1] = (byte) ((processed[i] >>>  8) & 0xFF);
				output[base + 2] = (byte) ((processed[i] >>> 16) & 0xFF);
				output[base + 3] = (byte) ((processed[i] >>> 24) & 0xFF);
			}
		}
		return output;
	}
	
	/**
	 * Returns the same array when its length is even, otherwise a copy padded with one zero byte,
	 * so length 5 becomes 6.
	 */
	static byte[] makeEven(byte[] target)
	{
		if(target.length % 2 == 0)
		{
			return target;
		}else
		{
			byte[] result = new byte[target.length + 1];
			System.arraycopy(target, 0, result, 0, target.length);
			return result;
		}
	}
}
