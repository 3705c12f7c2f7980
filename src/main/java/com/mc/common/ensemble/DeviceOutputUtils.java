/*
 * Decodes device screen packets into images and wraps audio packets in audio buffers.
 * ImageDecompressor reads a packet's three-byte tag and header when it is constructed.
 * decompressImage then picks one of five decoders, and each writes pixels into a shared
 * ImageWrapper through its editor, reading packed fields MSB-first through getBits. The sample and
 * line decoders read and update caller-owned state: the SampleCache, the ImageLineCache and the
 * colour MRU array. A packet's result therefore depends on the earlier packets decoded with the
 * same instances. The static helpers turn row-major arrays of 8x8 tiles of 16-bit 5-6-5 pixels
 * into int arrays, layers, BufferedImages or RGB byte arrays, and convert between layers and
 * BufferedImages.
 */
package com.mc.common.ensemble;

import com.mc.common.Log;
import com.mc.common.audio.AudioBuffer;
import com.mc.common.audio.AudioConstants;
import com.mc.common.audio.jspeex.AudioBufferJSpeex;
import com.mc.common.audio.pcm.AudioBufferPCM;
import com.mc.common.device_bridge.ImageExtensionType;
import com.mc.common.device_bridge.Orientation;
import com.mc.common.device_bridge.VideoCompressionType;
import com.mc.netobjects.AudioData;
import com.sun.imageio.plugins.jpeg.JPEGImageReader;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.Arrays;

import javax.imageio.ImageReadParam;
import javax.imageio.stream.ImageInputStream;
import javax.imageio.stream.MemoryCacheImageInputStream;

/**
 * Utilities for decompressing image and audio data.
 */
public class DeviceOutputUtils
{
	/**
	 * fillSample shifts colour MRU entries down as far as index 33, so an MRU array needs at least
	 * this many entries.
	 */
	public static final int COLOR_SIZE = 34;
	private static final int BACKLIGHT_OFF_DIM_VALUE = 48;
	public static final int SEQ_START = -1;

	
	/**
	 * Decompressor for compressed image packets.
	 */
	public static class ImageDecompressor
	{
		private byte[] m_dataBuffer;
		/**
		 * Bit cursor shared by getBits and fillSample: m_bytePos is the byte index and m_bitPos is
		 * a one-bit mask within that byte, stepping from 0x80 down to 0x01.
		 */
		private int m_bytePos;
		private int m_bitPos;
		private int m_bitsPerPixel;
		private int m_width;
		private int m_height;
		/**
		 * Taken from header byte 8; it stays 0 for the uncompressed format and for decompressors
		 * built as resizeable.
		 */
		private int m_sequence;
		/**
		 * Destination of all decoded pixels; when a previous image is passed in, the new packet
		 * draws over it.
		 */
		private ImageWrapper m_lastImage;
		private ImageExtensionType m_imageExtensionType;
		private VideoCompressionType m_compressionType;
		/**
		 * Caller-owned state that decoding mutates; all three stay null when the one-argument
		 * constructor is used.
		 */
		private SampleCache m_sampleCache;
		private ImageLineCache m_imageLineCache;
		private short[] m_colorMru;
		
		/**
		 * Reusing lastImage keeps pixels from earlier packets, so tiles or rows the packet marks
		 * absent keep their old content; without one, a new image is sized from the header.
		 */
		public ImageDecompressor(SampleCache sampleCache, ImageLineCache imageLineCache, short[] colorMru, ImageWrapper lastImage, byte[] dataBuffer, boolean resizeable, Orientation orientation)
		{
			init(dataBuffer);
			
			// Overrides whatever sequence number init read from the header.
			if (resizeable)
				m_sequence = 0;
			
			if (lastImage != null)
			{
				m_lastImage = lastImage;
				m_lastImage.setOrientation(orientation);
				m_lastImage.setExtensionType(lastImage.getExtensionType());
			}
			else
				m_lastImage = new ImageWrapper(m_width, m_height, orientation, m_imageExtensionType);
			
			m_sampleCache = sampleCache;
			m_imageLineCache = imageLineCache;
			m_colorMru = colorMru;
			
		}
		
		/**
		 * No caches or MRU array are attached, so this suits packets whose decoder does not use
		 * them.
		 */
		public ImageDecompressor(byte[] dataBuffer)
		{
			init(dataBuffer);
			
			m_lastImage = new ImageWrapper(m_width, m_height, Orientation.OPEN, m_imageExtensionType);
		}
		
		/**
		 * Sets the compression type from the three-byte tag and the offset where getBits starts
		 * reading. An unrecognised tag, or a buffer shorter than three bytes, leaves the type
		 * null, and decompressImage then does nothing.
		 */
		private void init(byte[] dataBuffer)
		{
			m_dataBuffer = dataBuffer;
			m_width = m_height = m_sequence = 0;
			m_bitPos = 0x80; // start at the highest bit position
			
			if(m_dataBuffer != null)
			{
				if(m_dataBuffer.length >= 3)
				{
					if(m_dataBuffer[0] == 'M' && m_dataBuffer[1] == 'C' && m_dataBuffer[2] == 'D') 
					{
						m_compressionType = VideoCompressionType.LINE_BASED;
						// Line-based headers are 12 bytes: the common 10, plus the flag-byte count
						// at byte 10 and the palette size at byte 11.
						m_bytePos = 12;
					}
					else if(m_dataBuffer[0] == 'M' && m_dataBuffer[1] == 'C' && (m_dataBuffer[2] == 'V' || m_dataBuffer[2] == '2'))
					{ 
						m_compressionType = VideoCompressionType.SAMPLE_BASED;
						m_bytePos = 10;
					}
					else if(m_dataBuffer[0] == 'M' && m_dataBuffer[1] == 'L' && m_dataBuffer[2] == 'V')
					{
						m_compressionType = VideoCompressionType.LINE_DELTA_BASED;
						m_bytePos = 10;
					}
					else if(m_dataBuffer[0] == 'M' && m_dataBuffer[1] == 'C' && m_dataBuffer[2] == 'S') 
					{
						m_compressionType = VideoCompressionType.SAMPLE_UNCOMPRESSED;
						m_bytePos = 12;
					}
					else if(m_dataBuffer[0] == 'J' && m_dataBuffer[1] == 'P' && (m_dataBuffer[2] == 'G' || m_dataBuffer[2] == '2')) 
					{
						m_compressionType = VideoCompressionType.JPEG;
						m_bytePos = 10;
					}
				}
				// The uncompressed format stores width and height little-endian at bytes 8 to 11.
				// Every other format stores them big-endian at bytes 4 to 7, followed by the
				// sequence number and bits per pixel; for example, bytes 4 and 5 of 0x01, 0x40
				// give width 320.
				if(m_compressionType == VideoCompressionType.SAMPLE_UNCOMPRESSED)
				{
					if(m_dataBuffer.length >= 12) 
					{
						m_width = ((m_dataBuffer[9] << 8) & 0xff00) | (m_dataBuffer[8] & 0xff); 
						m_height = ((m_dataBuffer[11] << 8) & 0xff00) | (m_dataBuffer[10] & 0xff); 
					}	
				}
				else if(m_dataBuffer.length >= 10) 
				{
					m_width = ((m_dataBuffer[4] << 8) & 0xff00) | (m_dataBuffer[5] & 0xff); 
					m_height = ((m_dataBuffer[6] << 8) & 0xff00) | (m_dataBuffer[7] & 0xff); 
					m_sequence = m_dataBuffer[8] & 0xff;
					m_bitsPerPixel = m_dataBuffer[9] & 0xff;
				}
				
				//Detect the extension type from the raw data
				if(m_dataBuffer.length >= 4)
				{
					m_imageExtensionType = ImageExtensionType.parseTypeFromRawData(m_dataBuffer);
				}
			}
		}
		
		/**
		 * Decompress a packet containing image data.
		 */
		public void decompressImage()
		{

			if(m_compressionType == VideoCompressionType.LINE_BASED)
			{
				if(m_dataBuffer.length < m_bytePos)
				{
					Log.error("DeviceOutputUtils.ImageDecompressor: image packet too short");
					return;
				}
				
				byte[] flagBytes = null;
				int iColor; 
				// After the 12-byte header come numFlagBytes row flags, then numColors + 1 palette
				// entries of three RGB bytes when there are fewer than 16 bits per pixel, then the
				// data for each flagged row.
				int numFlagBytes = (m_dataBuffer[10] & 0xff); 
				int numColors = (m_dataBuffer[11] & 0xff); 
				
				int colorLut[] = new int[256]; // lut for 4-8bpp color
				
				// Example: 2 flag bytes and numColors 15 at 8 bits per pixel need 2 + 16 * 3 = 50
				// bytes after the header.
				int headerSize = numFlagBytes + (m_bitsPerPixel < 16 ? (numColors + 1) * 3 : 0);
				if(m_dataBuffer.length - m_bytePos < headerSize)
				{
					Log.error("DeviceOutputUtils.ImageDecompressor: image packet too short");
					return;
				}
				
				if(numFlagBytes > 0) 
				{
					flagBytes = new byte[numFlagBytes];
					for(iColor = 0; iColor < numFlagBytes; iColor++)
						flagBytes[iColor] = m_dataBuffer[m_bytePos++];
				}
				else 
				{
					// Zero flag bytes means every row is present; height 10 gives (10 + 7) / 8 = 2
					// bytes of 0xff.
					flagBytes = new byte[(m_height + 7) / 8];
					for(iColor = 0; iColor < flagBytes.length; iColor++)
						flagBytes[iColor] = (byte)0xff;					
				}

				if(m_bitsPerPixel < 16) 
				{
					for(iColor = 0; iColor < numColors + 1; iColor++) 
					{
						colorLut[iColor] =
								((m_dataBuffer[m_bytePos++] << 16) & 0xff0000) |
								((m_dataBuffer[m_bytePos++] << 8) & 0xff00) |
								( m_dataBuffer[m_bytePos++] & 0xff);
					}	
				}				
				// Used only to check that a whole row remains; width 5 at 4 bits per pixel needs 3
				// bytes. An unknown depth gives 0, so the check passes and the pixel switch
				// throws.
				int bytesPerRow;
				switch(m_bitsPerPixel)
				{
					case 4 :
						bytesPerRow = (m_width + 1) / 2;
						break;
					case 8 :
						bytesPerRow = m_width;
						break;
					case 16 :
						bytesPerRow = m_width * 2;
						break;
					case 24 :
						bytesPerRow = m_width * 3;
						break;
					default:
						bytesPerRow = 0;
				}
				
				ImageWrapper.ImageEditor editor = m_lastImage.editor();
				
				editor.setImageSize(m_width, m_height);
				editor.startChanging();
				
				//For each row
				for(int i = 0; i < m_height; i++)
				{	
					// Row i's flag is bit i % 8 of byte i / 8, most significant bit first; row 9
					// uses byte 1 with mask 0x40.
					int bitIndex = i / 8;
					byte byteOR = (byte)(0x80 >> (i % 8));

					if(bitIndex < flagBytes.length && (flagBytes[bitIndex] & byteOR) != 0)
					{
						if(m_dataBuffer.length - m_bytePos < bytesPerRow)
						{
							Log.error("DeviceOutputUtils.ImageDecompressor: image packet too short");
							// Stops the remaining rows, but commitChanges below still runs for the
							// rows already written.
							break;
						}
						
						int rgbPixel = 0;

						//For each pixel
						for(int j = 0; j < m_width; j++)
						{
							switch(m_bitsPerPixel)
							{
								case 4 :
								{
									// Each byte holds two pixels, high nibble first, so odd
									// columns are written together with the even column before
									// them; with an odd width the last low nibble is ignored.
									if(j % 2 == 0)
									{
										int firstPixel = (m_dataBuffer[m_bytePos] >> 4) & 0x0F;
										int secondPixel = m_dataBuffer[m_bytePos++] & 0x0F;
										
										editor.setRGB(j, i, colorLut[firstPixel]);
										
										if(j + 1 < m_width)
											editor.setRGB(j + 1, i, colorLut[secondPixel]);
									}
									break;
								}
								case 8 :
								{
									rgbPixel = m_dataBuffer[m_bytePos++] & 0xff;
									editor.setRGB(j, i, colorLut[rgbPixel]);
									break;
								}
								case 16 :
								{
									// Big-endian 5-6-5 widened to 24-bit RGB, with the low bits of
									// each channel left zero; 0xFFFF becomes 0xF8FCF8.
									rgbPixel =
											((m_dataBuffer[m_bytePos++] << 8) & 0xff00) | 
											( m_dataBuffer[m_bytePos++] & 0xff);
									editor.setRGB(j, i, 
											((rgbPixel & 0xf800) << 8) | 
											((rgbPixel & 0x07e0) << 5) | 
											((rgbPixel & 0x001f) << 3));
									break;
								}
								case 24 :
								{
									editor.setRGB(j, i, 
											((m_dataBuffer[m_bytePos++] << 16) & 0xff0000) |
											((m_dataBuffer[m_bytePos++] << 8) & 0xff00) |
											( m_dataBuffer[m_bytePos++] & 0xff)); 
									break;
								}
								default:
									throw new RuntimeException("DeviceOutputUtils: invalid number of pits per pixel: " + m_bitsPerPixel);
							}
						}
					}
					else
					{
						// A row with a clear flag is not written and consumes no bytes.
						Log.error("DeviceOutputUtils.ImageDecompressor: unexpected zero flag bit");
					}
				}
				editor.commitChanges();
			}
			else if(m_compressionType == VideoCompressionType.SAMPLE_BASED)
			{
				ImageWrapper.ImageEditor editor = m_lastImage.editor();
				editor.setImageSize(m_width, m_height);
				editor.startChanging();
				
				int height, width, iSample;
				
				// Tiles are 8x8 in row-major order, and edge tiles shrink; height 20 gives tile
				// rows of 8, 8 and 4.
				for(int y = 0; y < m_height; y += 8) 
				{
					height = 8;
					if(y + 8 >= m_height)
						height = m_height - y;				
					for(int x = 0; x < m_width; x += 8) 
					{
						width = 8;
						if(x + 8 >= m_width)
							width = m_width - x;				
						// Per tile: a present bit; then a bit that is 0 for a cached sample and 1
						// for a new one, and a 10-bit lookup; then a 6-bit position for a cached
						// sample, or the encoded pixels for a new one. A zero present bit leaves
						// the tile as it was.
						iSample = getBits(1);
						if(iSample != 0)
						{ // check for empty (black) sample
							if(m_sampleCache != null) 
							{
								iSample = getBits(1);
								
								//This is the equivalent of the sample number on the sending device.
								int lookup = getBits(10);
								
								//The position hints where the sample sits in the cache.
								ImageSample currentSample;
								
								if(iSample == 0) 
								{ // MRU
									int position = getBits(6);
									currentSample = m_sampleCache.findSample(lookup, position);
								}
								else //Need a new sample.
								{
									currentSample = m_sampleCache.newSample(lookup);
									
									// The new sample is decoded in place, width * height pixels in
									// row order, so the cache holds them for later lookups.
									fillSample(currentSample.getData(), width * height);
								}
								
								//The sample may be missing from the cache
								if(currentSample != null) 
								{
									short pixel;
									int iData = 0;
									short[] sampleData = currentSample.getData();

									for(int subY = 0; subY < height; subY++) 
									{
										for(int subX = 0; subX < width; subX++) 
										{
											pixel = sampleData[iData++];
											
		                					//TODO this only works on sample based compressed images.
											int rgbPixel =
													((pixel << 8) & 0xf80000) |
													((pixel << 5) & 0xfc00) |
													((pixel << 3) & 0xf8);
											editor.setRGB(x + subX, y + subY, rgbPixel);
										}
									}
								}
							}
						}
					}
				}
				editor.commitChanges();
				if(m_sampleCache != null) 
					m_sampleCache.cleanCache();
			}
			else if(m_compressionType == VideoCompressionType.LINE_DELTA_BASED)
			{
				ImageWrapper.ImageEditor editor = m_lastImage.editor();
				editor.setImageSize(m_width, m_height);
				editor.startChanging();
				
				int width = m_width;
				for(int iY = 0; iY < m_height; iY++)
				{
					// Per row: a present bit, a bit marking a new line, and a 13-bit cache lookup.
					// A new line is decoded into the cached array; otherwise the cached pixels are
					// drawn as stored. Absent rows are not written.
					int iSample = getBits(1);
					
					if(iSample != 0)
					{	
						// check for empty (black) line
						iSample = getBits(1);
						int lookup = getBits(13);
						short[] sampleData = m_imageLineCache.getLineFromCache(lookup, width);
						if(iSample == 1)
							fillSample(sampleData, width);
						else
							iSample = 0;
						
						for(int iX = 0; iX < width; iX++)
						{
							short pixel = sampleData[iX];
							
            				//TODO this only works on sample based compressed images.
							int rgbPixel = 
									((pixel << 8) & 0xf80000) |
									((pixel << 5) & 0xfc00) |
									((pixel << 3) & 0xf8);
							editor.setRGB(iX, iY, rgbPixel);
						}
					}
				}
				editor.commitChanges();
			}
			else if(m_compressionType == VideoCompressionType.SAMPLE_UNCOMPRESSED)
			{
				// Blocks start at offset 16 and take 152 bytes each: 4 skipped, 128 pixel bytes
				// (64 pixels of 2 bytes), then 20 skipped. The first block's pixels sit at 20 to
				// 147 and the second block's at 172.
				int iData = 16;
				ImageWrapper.ImageEditor editor = m_lastImage.editor();
				
				editor.setImageSize(m_width, m_height);
				editor.startChanging();
				
				for(int y = 0; y < m_height; y += 8) 
				{
					for(int x = 0; x < m_width; x += 8) 
					{
						iData += 4;
						// pixel data of this block starts here
						int subData = iData;
						iData += 128;
						iData += 20;
						int dataByte, pixel;	
						for(int subY = 0; subY < 8; subY++) 
						{
							for(int subX = 0; subX < 8; subX++) 
							{
								// Pixels outside the image in edge blocks, or past the buffer end,
								// still advance by 2 so that later pixels stay aligned.
								if(x + subX < m_width && y + subY < m_height && subData + 1 < m_dataBuffer.length) 
								{
									dataByte = m_dataBuffer[subData++];
									pixel = (m_dataBuffer[subData++]);
									// Each byte pair is a little-endian 5-6-5 pixel: the second
									// byte holds red and the top green bits, the first byte the
									// rest. The bytes 0x1F, 0x00 give 0x0000F8.
									int rgbPixel = 
											((pixel << 16) & 0xf80000) |
											((pixel << 13) & 0xe000) |
											((dataByte << 5) & 0x1c00) |
											((dataByte << 3) & 0xf8);
									editor.setRGB(x + subX, y + subY, rgbPixel);
								}
								else
								{
									subData += 2;
								}
							}
						}	
					}
				}
				editor.commitChanges();
			}
			else if(m_compressionType == VideoCompressionType.JPEG)
			{
				try
				{
					// The JPEG stream is everything after the 10-byte header; Math.min keeps
					// copyOfRange in range, giving an empty array for short buffers.
					ByteArrayInputStream stream = new ByteArrayInputStream(Arrays.copyOfRange(m_dataBuffer, Math.min(m_bytePos, m_dataBuffer.length), m_dataBuffer.length));
					ImageInputStream imageInputStream = new MemoryCacheImageInputStream(stream);
					JPEGImageReader jpegReader = new JPEGImageReader(null);
					try
					{
						jpegReader.setInput(imageInputStream, true, true);
						
						int width = jpegReader.getWidth(0);
						int height = jpegReader.getHeight(0);
						
						// The image is resized before reading so that the reader decodes straight
						// into its BufferedImage through setDestination.
						m_lastImage.editor().setImageSize(width, height);
						ImageReadParam param = jpegReader.getDefaultReadParam();
						param.setDestination(m_lastImage.getBufferedImage());
						jpegReader.read(0, param);
					}
					catch(Exception e)
					{
						// Decoding failures are logged and not rethrown.
						Log.error("Invalid image format received; expected " + m_dataBuffer[0] + m_dataBuffer[1] + m_dataBuffer[2] + ".  Displaying blank image.");
					}
					finally
					{
						// Releases both streams and the reader on every path; an IOException from
						// close reaches the outer catch.
						imageInputStream.close();
						stream.close();
						jpegReader.dispose();
					}
				}
				catch(IOException e)
				{
					Log.error(e);
				}
			}

		}
		
		/**
		 * Uncompress the data under the cursor and place the pixels in the colors array.
		 */
		private void fillSample(short[] pixels, int sampleSize)
		{
			int pixelType;
			int iColor, iPix;

			// Each pixel starts with a 2-bit code: 0 repeats MRU entry 0, 1 takes entry 1, 2 reads
			// a 5-bit index plus 2 (range 2 to 33), and 3 reads a raw colour. Every case leaves
			// the chosen colour at MRU index 0 through the assignment after the switch.
			for(iPix = 0; iPix < sampleSize; iPix++) // fill pixels
			{ 
				pixelType = getBits(2);
				short pixel = 0;
				
				switch(pixelType)
				{
					case 0: // MRU #0
					{
						pixel = m_colorMru[0];
						break; //The color already exists at the head, keep it.
					}
					case 1: // MRU #1
					{
						// Together with the store to index 0 below, this swaps the first two
						// entries.
						pixel = m_colorMru[1];

						//Swap with the first so it becomes the first.
						m_colorMru[1] = m_colorMru[0];
						break;
					}
					case 2: // MRU #2+
					{
						int mruLookup = getBits(5) + 2;
						
						pixel = m_colorMru[0];
						
						// Moves entries 0 to n-1 down one slot and brings entry n to the front;
						// with n = 3, A B C D becomes D A B C.
						for(iColor = 1; iColor <= mruLookup; iColor++) 
						{
							//Get the color and store the last, then overwrite the next spot with the last one
							//This loops until mruLookup and finally sets pixel which 
							//will be sent to [0] at the bottom of the method.
							short temp = m_colorMru[iColor];
							m_colorMru[iColor] = pixel;
							pixel = temp;
						}
						break;
					}
					case 3: // raw color (not in MRU)
					{
						//Read the uncompressed color with enough bits that it remapped into a 16 bit short.
						int compressedPixel = getBits(m_bitsPerPixel);
						
						// 7 bits are spread as 2-3-2 into the top of the red, green and blue
						// fields, and 12 bits as 4-4-4; 0xFFF becomes 0xF79E. Other depths consume
						// the bits but leave pixel 0.
						switch(m_bitsPerPixel)
						{
							case 7 :
							{
								//Expand the packed color into a 16 bit pixel.
								pixel = (short) ((compressedPixel << 9) & 0xc000 | 
																							(compressedPixel << 6) & 0x0700 | 
																							(compressedPixel << 3) & 0x1e);
								break;
							}
							case 12 :
							{
								//Expand the packed color into a 16 bit pixel.
								pixel = (short) ((compressedPixel << 4) & 0xf000 | 
										(compressedPixel << 3) & 0x0780 | 
										(compressedPixel << 1) & 0x1e);
								break;
							}
							case 16 :
							{
								pixel = (short) compressedPixel;
								break;
							}
						}

						//This will always be added to MRU color array, and it will become index 0.

						//Push down the mru after we took note of the last value
						for(iColor = 33; iColor > 0; iColor--)
							m_colorMru[iColor] = m_colorMru[iColor - 1];
						
						break;
					}
				} // end of switch statement
				
				m_colorMru[0] = pixel;
				pixels[iPix] = pixel;
			}
		}
		
		/**
		 * Extract a group of bits from the stream based on the current position of the getBits method.
		 * @param bits 
		 * 
		 * @return
		 */
		private int getBits(int bits)
		{
			int iReturn = 0;
			// A cursor already past the end returns 0 without moving.
			if(m_bytePos < 0 || m_bytePos >= m_dataBuffer.length)
			{
				//End of data reached
				return iReturn;
			}
			byte currByte = m_dataBuffer[m_bytePos];
			// current starts one bit above the requested width and halves each step, so bits land
			// MSB-first. Example: getBits(2) on byte 10110000 with mask 0x80 returns 2 and leaves
			// the mask at 0x20.
			for(int current = 1 << bits; bits-- > 0;) 
			{
				current >>= 1;
				if((currByte & m_bitPos) != 0)
					iReturn |= current;

				//Last bit of the current byte
				if(m_bitPos == 1)
				{
					// Crossing into the next byte; on the last byte the method returns early, with
					// the unread low bits zero and the cursor left on the final bit.
					if(m_bytePos < m_dataBuffer.length - 1)
					{
						currByte = m_dataBuffer[++m_bytePos];
						m_bitPos = 0x80; //Set m_bitPos to the bit at 10000000 (bit 7)
					}
					else
					{
						//End of data reached
						return iReturn;
					}
				}
				else
				{
					m_bitPos >>= 1;
				}
			}
			return iReturn;
		}

		public short[] getColorMru()
		{
			// Returns the array the caller supplied, as updated by decoding.
			return m_colorMru;
		}

		public SampleCache getSampleCache()
		{
			return m_sampleCache;
		}

		public ImageWrapper getImage()
		{
			return m_lastImage;			
		}

		public int getHeight()
		{
			return m_height;
		}

		public int getSequence()
		{
			return m_sequence;
		}

		public int getWidth()
		{
			return m_width;
		}

		public VideoCompressionType getCompressionType()
		{
			return m_compressionType;
		}
	}

	/**
	 * Decompress the samples into image data.   
	 * @param samples
	 * @param width
	 * @param height
	 * @return
	 */
	public static int[] getRawImageData(ImageSample[] samples, int width, int height)
	{
		// Samples follow tile order, and missing or null samples still use up an index so that
		// later samples stay on their own tiles; their pixels stay 0. Width 20 and height 10 give
		// 6 tiles, and sample 4 covers x 8 to 15, y 8 to 9.
		int[] imageRawData = new int[width * height];
		
		int iSample = 0;
		int pixel;
		
		for(int y = 0; y < height; y += 8) 
		{
			int h = 8;
			if(y + 8 >= height)
				h = height - y;				
			for(int x = 0; x < width; x += 8) 
			{
				int w = 8;
				if(x + 8 >= width)
					w = width - x;				
				if(samples.length > iSample && samples[iSample] != null) 
				{
					short[] sampleData = samples[iSample++].getData();
					int iData = 0;
					for(int subY = 0; subY < h; subY++) 
					{
						for(int subX = 0; subX < w; subX++) 
						{
							pixel = sampleData[iData++];
							int rgbPixel =
									((pixel << 8) & 0xf80000) |
									((pixel << 5) & 0xfc00) |
									((pixel << 3) & 0xf8);
							imageRawData[(y + subY) * width + x + subX] = rgbPixel;
						}
					}
				}
				else
				{
					iSample++;
				}
			}
		}
		
		return imageRawData;
	}
	
	/**
	 * Decompress audio data.
	 * @param audioData
	 * @return
	 */
	public static AudioBuffer decompressAudio(AudioData audioData)
	{
		AudioBuffer audioBuffer;
		
		// The stream type is a global setting; anything other than JSPEEX gets a PCM buffer.
		switch(AudioConstants.STREAM_TYPE)
		{
			case JSPEEX:
			{
				audioBuffer = new AudioBufferJSpeex();
				break;
			}
			default:
			{
				audioBuffer = new AudioBufferPCM();
			}
		}
		
		// The whole packet buffer is passed from offset 0, together with its sequence number.
		audioBuffer.setAudioData(audioData.getDataBuffer(), 0, audioData.getDataBuffer().length, audioData.getSequenceNumber());
		return audioBuffer;
	}
	
	
	/**
	 * Convert image samples into a layered image.
	 * 
	 * @param samples Samples from a compressed image.
	 * @param imageWidth
	 * @param imageHeight
	 * @return image layer containing the decompressed data
	 */
	public static ImageLayer samplesToLayeredImage(ImageSample[] samples, int imageWidth, int imageHeight)
	{
		ImageLayer im = new ImageLayer(imageWidth, imageHeight, null);
		
		return samplesToLayeredImage(im, samples, imageWidth, imageHeight);
	}
	
	public static ImageLayer samplesToLayeredImage(ImageLayer currLayer, ImageSample[] samples, int imageWidth, int imageHeight)
	{
		int iSample = 0;
		
		for(int iY = 0; iY < imageHeight; iY += 8)
		{
			int sampleHeight = 8;
			if(iY + 8 >= imageHeight)
				sampleHeight = imageHeight - iY;
			
			for(int iX = 0; iX < imageWidth; iX += 8)
			{
				int sampleWidth = 8;
				
				if(iX + 8 >= imageWidth)
					sampleWidth = imageWidth - iX;

				if(samples.length > iSample && samples[iSample] != null)
				{
					short[] sampleData = samples[iSample++].getData();
					int iData = 0;
					
					for(int subY = 0; subY < sampleHeight; subY++)
					{
						 // Rows that have no line array yet get one from lineChanged before
						 // writing; existing line arrays are written in place.
						 int[] line = currLayer.getLine(iY + subY);
						 
						 if(line == null || line.length == 0)
							 line = currLayer.lineChanged(iY + subY);
						
						for(int subX = 0; subX < sampleWidth; subX++)
						{
							int pixel = sampleData[iData++];
							
		    				//TODO this only works on sample based compressed images.
							int rgbPixel = 
									((pixel << 8) & 0xf80000) |
									((pixel << 5) & 0xfc00) |
									((pixel << 3) & 0xf8);
							line[iX + subX] = rgbPixel;
						}
					}
				}
				else
				{
					//Do we need to address the lack of samples here? We wouldn't really know that much about the image data.
					iSample++;
				}
			}
		}
		
		return currLayer;
	}
	
	/**
	 * Convert the samples from the SampleCache into a BufferedImage.  The images
	 * are in a raw frame buffer format.
	 * @param samples Samples from a compressed image.
	 * @param imageWidth
	 * @param imageHeight
	 * @return an image with all samples and their information decompressed into it
	 */
	public static BufferedImage samplesToBufferedImage(ImageSample[] samples, int imageWidth, int imageHeight)
	{
		//Just using RGB for now.
		BufferedImage lcdImage = new BufferedImage(imageWidth, imageHeight, BufferedImage.TYPE_INT_RGB);
		
		int pixel;
		int iSample = 0;
		
		for(int iY = 0; iY < imageHeight; iY += 8)
		{
			int sampleHeight = 8;
			if(iY + 8 >= imageHeight)
				sampleHeight = imageHeight - iY;
			
			for(int iX = 0; iX < imageWidth; iX += 8)
			{
				int sampleWidth = 8;
				
				if(iX + 8 >= imageWidth)
					sampleWidth = imageWidth - iX;

				// Tiles without a sample stay black, since a new TYPE_INT_RGB image starts at
				// zero.
				if(samples.length > iSample && samples[iSample] != null)
				{
					short[] sampleData = samples[iSample++].getData();
					int iData = 0;
					
					for(int subY = 0; subY < sampleHeight; subY++)
					{
						for(int subX = 0; subX < sampleWidth; subX++)
						{
							pixel = sampleData[iData++];
							
		    				//TODO this only works on sample based compressed images.
							int rgbPixel = 
									((pixel << 8) & 0xf80000) |
									((pixel << 5) & 0xfc00) |
									((pixel << 3) & 0xf8);
							lcdImage.setRGB(iX + subX, iY + subY, rgbPixel);
						}
					}
				}
				else
				{
					//TODO Do we need to address the lack of samples here? We wouldn't really know that much about the image data.
					iSample++;
				}
			}
		}
		
		return lcdImage;
	}
	
	/**
	 * Convert an image layer into a BufferedImage.
	 * @param currLayer
	 * @return
	 */
	public static BufferedImage layerToBufferedImage(ImageLayer currLayer)
	{
		int width = currLayer.getWidth();
		int height = currLayer.getHeight();
		BufferedImage lcdImage = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
		
		for(int iY = 0; iY < height; iY++)
		{
			int[] currLine = currLayer.getLine(iY);
			
			// Rows with no line stay black; the scan size is the line's own length.
			if(currLine != null)
				lcdImage.setRGB(0, iY, width, 1, currLine, 0, currLine.length);
		}
		
		return lcdImage;
	}

	/**
	 * Convert the samples from the compressed Image into a 24bit rgb byte representation of the image.
	 * @param samples Samples from a compressed image.
	 * @param imageWidth
	 * @param imageHeight
	 * @return an image with all samples and their information decompressed into it
	 */
	public static byte[] samplesToByteArray(ImageSample[] samples, int imageWidth, int imageHeight)
	{
		//Just using RGB for now.
		byte[] bytes = new byte[imageWidth * imageHeight * 3];
		
		int iSample = 0;
		
		for(int iY = 0; iY < imageHeight; iY += 8)
		{
			int sampleHeight = 8;
			if(iY + 8 >= imageHeight)
				sampleHeight = imageHeight - iY;
			
			for(int iX = 0; iX < imageWidth; iX += 8)
			{
				int sampleWidth = 8;
				
				if(iX + 8 >= imageWidth)
					sampleWidth = imageWidth - iX;

				if(samples.length > iSample && samples[iSample] != null)
				{
					short[] sampleData = samples[iSample++].getData();
					int iData = 0;
					
					for(int subY = 0; subY < sampleHeight; subY++)
					{
						int iLine = iY + subY;
						
						for(int subX = 0; subX < sampleWidth; subX++)
						{
							int pixel = sampleData[iData++];
							
		    				//TODO this only works on sample based compressed images.
							
							byte r = (byte) ((pixel & 0xf800) >> 8);
							byte g = (byte) ((pixel & 0x7e0) >> 3);
							byte b = (byte) ((pixel & 0x1f) << 3);
							
							// Bytes are packed row-major, three per pixel, at offset (row * width
							// + x) * 3.
							bytes[iLine * imageWidth * 3 + (iX + subX) * 3 + 0] = r;
							bytes[iLine * imageWidth * 3 + (iX + subX) * 3 + 1] = g;
							bytes[iLine * imageWidth * 3 + (iX + subX) * 3 + 2] = b; 
						}
					}
				}
				else
				{
					//TODO Do we need to address the lack of samples here? We wouldn't really know that much about the image data.
					iSample++;
				}
			}
		}
		
		return bytes;
	}
	
	/**
	 * Convert a BufferedImage to an image layer
	 * 
	 * @param image
	 * @return
	 */
	public static ImageLayer bufferedImageToImageLayer(BufferedImage image)
	{
		
		ImageLayer currLayer = new ImageLayer(image.getWidth(), image.getHeight(), null);
		
		for(int y = 0; y < image.getHeight(); y++)
		{
			int[] line = currLayer.getLine(y);
			
			// lineChanged supplies the row array that is filled with the int returned by getRGB,
			// alpha byte included.
			line = currLayer.lineChanged(y);
			
			for(int x = 0; x < image.getWidth(); x++)
			{
				int rgbPixel = image.getRGB(x, y);
				line[x] = rgbPixel;
			}
		}
		
		return currLayer;
	}
}
