package com.mc.common.ensemble;

import com.mc.common.Config;
import com.mc.common.Log;
import com.mc.common.event.callback.ICaptureEvent;
import com.mc.net.MessageQueue;
import com.mc.net.NetMessage;
import com.mc.netobjects.CaptureData;
import com.mc.netobjects.SendCaptureData;
import com.mc.netobjects.StartCapture;
import com.mc.netobjects.StopCapture;
import com.mc.netobjects.UploadCaptureData;
import com.mc.netobjects.VideoData;

import java.awt.Color;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

/** Buffers capture data received from the capture connection */
public class CaptureBuffer extends MessageQueue
{
	//{{{  Types
	/** Mask to indicate data line should be filtered, if set the byte is considered filtered */
	public static final byte FILTER_MASK = (byte)0b10000000;

	/** Mask to get just the data */	
	public static final byte DATA_MASK = 0b00000001;

	//}}}
	//{{{  Variables
	
	/** Units (eg. dec, hex) selectable for display */
	public static final int UNITS_DEC = 1;
	public static final int UNITS_DEC8 = 2;
	public static final int UNITS_HEX = 3;
	
	//{{{  Instance vars
	
	/** Server Connection */
	private CaptureIF m_captureIF;

	/** Raw Capture data, possibly split into several buffers for quicker appends */
	private int[][] m_rawCaptureData;

	/** Optional time offsets */
	private int[] m_timeOffset;

	/** Modified copy of data combined into a single buffer used for display */
	private byte[] m_lineBuffer = null;

	/** Size of the buffer */
	private int m_totalSize = 0;

	/** Size of the buffer after filters */
	private int m_filteredSize = 0;

	/** true if capture buffer is full */
	private boolean m_captureFull = true;

	/** Time code of filtered data start */
	private int m_timeAvailStart = 0;

	/** Time code of filtered data end */
	private int m_timeAvailEnd = 0;

	/** Highlights for the capture buffer display, used as an array */
	private CaptureHighlight[] m_highlightClasses;

	/** Selected Highlights class */
	private CaptureHighlight m_selectedHighlight;

	/** Selected Units */
	private int m_selectedUnits = UNITS_DEC;

	/** true if the data changed */
	private boolean m_dataChanged = true;
	
	/** Filter repeated zeros */
	private boolean m_filterZeros = false;
	
	/** Filter Clock */
	private boolean m_filterClock = false;
	
	/** Enable oversampling */
	private boolean m_oversample = false;

	/** Oversampling rate */
	private int m_oversampleRate = 0;

	/** Display priority sent with capture requests */
	private int m_displayPriority = DLLInterfaceConstants.DP_HIGHEST;

	/** Listener for capture events */
	private ICaptureEvent m_captureListener = null;

	/** Listener frozen (no capture events posted on new data) */
	private boolean m_listenerFrozen = false;
	
	//}}}
	//{{{  Interface methods
	
	/** Sets/Removes the listener for this capture (only maintains one listener!) */
	public void setCaptureListener(ICaptureEvent captureListener)
	{
		m_captureListener = captureListener;
		// The event goes through the connection, not this buffer's own fireCaptureEvent.
		m_captureIF.fireCaptureEvent();
	}

	/** Gets the total size of the capture */
	public int getTotalSize()
	{
		return m_totalSize;
	}
	
	/** Gets the filtered size of the data */
	public int getFilteredSize()
	{
		return m_filteredSize;
	}
	
	/** Gets the available highlight classes */
	public CaptureHighlight[] getHighlightClasses()
	{
		return m_highlightClasses;
	}
	
	/** Sets the Highlight object for the display */
	public void setSelectedHighlight(CaptureHighlight selectedHighlight)
	{
		/** Set new one */
		m_selectedHighlight = selectedHighlight;
		
		/** Fire event to force repaint/reprocess */
		delayFireCaptureEvent();
	}
	
	/** Sets the Units object for the capture window (line items) */
	public void setSelectedUnits(int units)
	{
		m_selectedUnits = units;
		delayFireCaptureEvent();
	}
	
	/** Gets the selected units for this capture window */
	public int getSelectedUnits()
	{
		return m_selectedUnits;
	}

	/** Calls the capture event listeners with capture data */
	public void fireCaptureEvent()
	{
		if(m_captureListener != null)
		{
			try
			{
				/** Update buffer if needed */
				if((m_lineBuffer == null) || (m_lineBuffer.length != m_totalSize))
				{
					m_lineBuffer = null;  /** Make room if this is a big buffer */
					m_lineBuffer = new byte[m_totalSize];
				}
				
				/** Get wire info */
				CaptureWire[] wires = m_captureIF.getOrderedWires();

				/** Apply the filters to the last data buffer */
				applyFilters();

				/** Update wire map */
				m_selectedHighlight.buildPinMaps(wires);
				
				/** Let the highlight process the raw data */
				m_selectedHighlight.processRawData(m_rawCaptureData, m_lineBuffer, 0, m_totalSize);

				/** Make our call back! */
				m_captureListener.eventGridAvailable(this, m_lineBuffer);

				/** Process all wires looking for highlights */
				for(int iWire = 0; iWire < wires.length; iWire++)
				{
					// Every wire reuses the same line buffer. Only bit 0 is rewritten per wire, so
					// the filter bit and highlight bits set earlier survive. The listener gets the
					// same array on each call and sees it overwritten by the next wire.
					int srcMask = wires[iWire].getSrcMask();
				
					int iByte = 0;
					for(int iDataGroup = 0; iDataGroup < m_rawCaptureData.length; iDataGroup++)
					{
						int[] currData = m_rawCaptureData[iDataGroup];
						for(int iData = 0; iData < currData.length; iData++)
						{
							if((currData[iData] & srcMask) != 0)
							{
								m_lineBuffer[iByte] |= DATA_MASK;
							}
							else
							{
								m_lineBuffer[iByte] &= ~DATA_MASK;
							}
							iByte++;
						}
					}
					
					/** Find if any highlights for this line */
					Color primaryColor = m_selectedHighlight.processDataLine(iWire, m_lineBuffer);

					/** Update the list */
					m_captureListener.eventLineAvailable(wires[iWire], iWire, wires.length, m_lineBuffer, primaryColor);
				}

				/** Completed! */
				m_captureListener.eventImageComplete();
			}
			catch (Exception ex)
			{
				Log.error("CaptureBuffer, " + "Error: " + ex);
				ex.printStackTrace();
			}
		}
	}
	
	/** Asks the listener to fire a capture event later */
	public void delayFireCaptureEvent()
	{
		if(m_captureListener != null)
		{
			m_captureListener.eventDelayFireCapture();
		}
	}

	/** Starts the capture */
	public void startCapture(int maxSeconds)
	{
		/** Toss our data buffer */
		resetBuffers();
		
		/** Send the message to start */
		StartCapture startCapture = new StartCapture();
		startCapture.setTimeRange(maxSeconds);
		startCapture.setOversample(m_oversample);
		startCapture.setOversampleRate(m_oversampleRate);
		startCapture.setDisplayPriority(m_displayPriority);
		startCapture.send(m_captureIF);
	}
	
	/** Stops a capture */
	public void stopCapture()
	{
		/** Send the message to stop */
		StopCapture stopCapture = new StopCapture();
		stopCapture.setDisplayPriority(m_displayPriority);
		stopCapture.send(m_captureIF);
	}
	
	/** Sets the display to frozen state */
	public void freezeCapture()
	{
		m_listenerFrozen = true;
	}
	
	/** Sets the display back to normal mode */
	public void unFreezeCapture()
	{
		m_listenerFrozen = false;
		delayFireCaptureEvent();
	}
	
	/** Sets up the filters */
	public void setFilterZeros(boolean filterZeros)
	{
		m_filterZeros = filterZeros;
		delayFireCaptureEvent();
	}
	
	/** Sets up the filters */
	public void setFilterClock(boolean filterClock)
	{
		m_filterClock = filterClock;
		delayFireCaptureEvent();
	}

	/** Sets the oversample flag */
	public void setOversample(boolean oversample)
	{
		m_oversample = oversample;
		delayFireCaptureEvent();
	}
	
	/** Sets the oversample rate */
	public void setOversampleRate(int oversampleRate)
	{
		m_oversampleRate = oversampleRate;
		delayFireCaptureEvent();
	}
	
	/** Sets the display priority method */
	public void setDisplayPriority(int displayPriority)
	{
		m_displayPriority = displayPriority;
	}
	
	//}}}
	
	//}}}
	//{{{  Construction
	/** Constructor registers with the capture connection */
	public CaptureBuffer(CaptureIF serverConn)
	{
		// start() runs last, so the queue thread never sees unset buffers or a null selected
		// highlight.
		super(serverConn.getDisplayName());

		/** Register as a listener for Message events */
		serverConn.addMessageListener(this);
		
		/** Save connection object */
		m_captureIF = serverConn;

		/** Allocate a buffer and reset size */
		resetBuffers();
		
		/** Allocate highlights */
		m_highlightClasses = new CaptureHighlight[3];

		CaptureHighlight highlightBinary = new CaptureHighlightBinary();
		CaptureHighlight highlightData = new CaptureHighlightData();
		CaptureHighlight highlightNone = new CaptureHighlightNone();

		/** Allocate the array */
		m_highlightClasses[0] = highlightBinary;
		m_highlightClasses[1] = highlightData;
		m_highlightClasses[2] = highlightNone;
		
		/** Preload one */
		m_selectedHighlight = highlightBinary;

		/** Begin looking for data */
		start();
	}
	
	//}}}
	//{{{  Utilities - Resets / data input

	/** Resets the buffer */
	public void resetBuffers()
	{
		/** Allocate initial buffer for synch */
		m_rawCaptureData = new int[0][];
		// An empty group array rather than null lets every loop over m_rawCaptureData run zero
		// times.
		m_timeOffset = null;
		m_lineBuffer = null;

		/** Buffer size */
		m_totalSize = 0;

		/** Flag specifying full or delta */
		m_captureFull = false;

		/** Buffer availability */
		m_timeAvailStart = 0;
		m_timeAvailEnd = 0;
	}
	
	/** Gets if this was a full capture or delta capture */
	public boolean getCaptureFull()
	{
		return m_captureFull;
	}

	/** Handles queued capture messages */
	@Override
	public void queuedMessageEvent(NetMessage newMessage, boolean requeue)
	{
		SendCaptureData sendCaptureData = SendCaptureData.factory(newMessage);
		
		if(sendCaptureData != null)
		{
			/** Update global parameters */
			m_captureFull = sendCaptureData.getIsFull();
			m_timeAvailEnd = sendCaptureData.getEndTime();
			
			CaptureData data = sendCaptureData.getCaptureData();
			if((data != null) && (data.getDataBuffer() != null) && (data.getTimeOffset() != null))
			{
				/** Append time offsets and data */
				appendTime(data.getTimeOffset());
				appendData(data.getDataBuffer());
				m_dataChanged = true;
			}
		}
		
		/** Post an event to the capture listener - if not frozen! */
		if(!peekMessage() && m_dataChanged && !m_listenerFrozen)
		{
			if(sendCaptureData != null)
			{
				m_captureIF.fireCaptureEvent(sendCaptureData.getDisplayPriority());
			}
			else
			{
				m_captureIF.fireCaptureEvent(m_displayPriority);
			}
			
			m_dataChanged = false;
		}
	}

	/** Add more data, splits into new buffer to speed up appends */
	public void appendData(byte[] newCaptureData)
	{
		/** Process if good input buffer */
		if((newCaptureData != null) && (newCaptureData.length > 0))
		{
			try
			{
				/** Create a new int buffer */
				int[] newCaptureDataInt;
				
				/** Convert little-endian bytes to integers */
				newCaptureDataInt = new int[newCaptureData.length / 4];
				int iByte = 0;
				for(int iData = 0; iData < newCaptureDataInt.length; iData++)
				{
					int data = 0;
					data |= (newCaptureData[iByte++] & 0xff);
					// Masks are needed because a byte sign-extends when shifted. (byte)0x80 << 8
					// gives 0xFFFF8000, and the mask reduces it to 0x8000. Incoming bytes 01 02 03
					// 04 become 0x04030201.
					data |= ((newCaptureData[iByte++] << 8) & 0xff00);
					data |= ((newCaptureData[iByte++] << 16) & 0xff0000);
					data |= ((newCaptureData[iByte++] << 24) & 0xff000000);
					newCaptureDataInt[iData] = data;
				}

				/** Create a new buffer of old + one */
				int[][] newRawData = new int[m_rawCaptureData.length + 1][];
				
				/** Copy the old groups and recount the total size */
				int totalSize = 0;
				for(int iArray = 0; iArray < m_rawCaptureData.length; iArray++)
				{
					newRawData[iArray] = m_rawCaptureData[iArray];
					totalSize += newRawData[iArray].length;
				}

				/** Add the data, not overwriting any old memory */
				newRawData[newRawData.length - 1] = newCaptureDataInt;
				totalSize += newCaptureDataInt.length;

				/** Swap in */
				synchronized(m_captureIF)
				{
					m_rawCaptureData = newRawData;
					m_totalSize = totalSize;
				}
			}
			catch (Exception ex)
			{
				Log.error("CaptureBuffer, " + "Error: " + ex);
				ex.printStackTrace();
			}
		}
	}

	/** Add time offsets */
	public void appendTime(byte[] newTimeOffset)
	{
		synchronized(m_captureIF)
		{
			/** Process if good input buffer */
			if((newTimeOffset != null) && (newTimeOffset.length > 0))
			{
				/** Reallocate only if the size changed - we just overwrite the whole thing */
				if((m_timeOffset == null) || (m_timeOffset.length != (newTimeOffset.length / 4)))
				{
					m_timeOffset = new int[newTimeOffset.length / 4];
				}
				int iByte = 0;
				for(int iData = 0; iData < m_timeOffset.length; iData++)
				{
					int data = 0;
					// Time offsets arrive big-endian, unlike the little-endian sample data. Bytes
					// 00 00 01 00 give 256.
					data |= ((newTimeOffset[iByte++] << 24) & 0xff000000);
					data |= ((newTimeOffset[iByte++] << 16) & 0xff0000);
					data |= ((newTimeOffset[iByte++] << 8) & 0xff00);
					data |= (newTimeOffset[iByte++] & 0xff);
					m_timeOffset[iData] = data;
				}
			}
		}
	}
	
	//}}}
	//{{{  Utilities - Filters
	
	/** Apply the data filters */
	public void applyFilters()
	{
		if(m_lineBuffer != null)
		{
			/** Reset the buffer using no filter */
			for(int iByte = 0; iByte < m_lineBuffer.length; iByte++)
			{
				// Clearing the whole byte also drops any highlight bits from the previous pass.
				// Both filters then only OR in FILTER_MASK, so a sample hidden by either stays
				// hidden.
				m_lineBuffer[iByte] = 0;
			}

			/** Filter zero data */
			if(m_filterZeros)
			{
				int zeroCount = 0;
				int iByte = 0;
				for(int iDataGroup = 0; iDataGroup < m_rawCaptureData.length; iDataGroup++)
				{
					int[] currData = m_rawCaptureData[iDataGroup];
					for(int iData = 0; iData < currData.length; iData++)
					{
						if(currData[iData] == 0)
						{
							/** Hide the data if too many zeros */
							if(zeroCount++ > 20)
							{
								m_lineBuffer[iByte] = FILTER_MASK;
							}
						}
						else
						{
							zeroCount = 0;
						}

						iByte++;
					}
				}
			}
			
			/** Filter clock data - timing, we look at three data points */
			if(m_filterClock)
			{
				int dataMinusTwo = 0;
				int dataMinusOne = 0;
				int iByte = 0;
				for(int iDataGroup = 0; iDataGroup < m_rawCaptureData.length; iDataGroup++)
				{
					int[] currData = m_rawCaptureData[iDataGroup];
					for(int iData = 0; iData < currData.length; iData++)
					{
						int data = currData[iData];
						
						/** Hide it if it differs from the previous value or equals the one before that */
						if((data != dataMinusOne) || (data == dataMinusTwo))
						{
							m_lineBuffer[iByte] = FILTER_MASK;
						}

						/** Move to next data value */
						iByte++;
						dataMinusTwo = dataMinusOne;
						dataMinusOne = data;
					}
				}
			}
			
			/** Recount size */
			m_filteredSize = 0;
			for(int iByte = 0; iByte < m_lineBuffer.length; iByte++)
			{
				if((m_lineBuffer[iByte] & FILTER_MASK) == 0)
				{
					m_filteredSize++;
				}
			}
		}
	}

	//}}}
	//{{{  Utilities - Load / save to disk
	
	/** Reads a capture file from disk */
	public boolean readFile(String fileName)
	{
		synchronized(m_captureIF)
		{
			try
			{
				/** Toss whatever we have */
				resetBuffers();
				
				/** See if we can find file name */
				String fullPath = Config.getFullPath(Config.getInstallDir() + "/Logs", fileName);
				
				/** Open the file */
				File file = new File(fullPath);
				if(file.exists() && (!file.isDirectory()) && (file.length() > 0))
				{
					/** Working buffer */
					byte[] buffer = new byte[8192];

					/** Open for reading */
					FileInputStream inputFile = new FileInputStream(fullPath);
					
					/** Read timing info and store away */
					int iByte = 0;
					int length = 0;
					length = inputFile.read(buffer);

					m_totalSize = 0;
					// File layout, all big-endian: a 4-byte sample count, a 4-byte time offset
					// count, the time offsets, then one int per sample, as writeFile produces it.
					m_totalSize |= ((buffer[iByte++] << 24) & 0xff000000);
					m_totalSize |= ((buffer[iByte++] << 16) & 0xff0000);
					m_totalSize |= ((buffer[iByte++] << 8) & 0xff00);
					m_totalSize |= (buffer[iByte++] & 0xff);
					
					int timeSize = 0;
					timeSize |= ((buffer[iByte++] << 24) & 0xff000000);
					timeSize |= ((buffer[iByte++] << 16) & 0xff0000);
					timeSize |= ((buffer[iByte++] << 8) & 0xff00);
					timeSize |= (buffer[iByte++] & 0xff);

					m_timeOffset = new int[timeSize];
					for(int iTime = 0; iTime < m_timeOffset.length; iTime++)
					{
						int data = 0;
						data |= ((buffer[iByte++] << 24) & 0xff000000);
						data |= ((buffer[iByte++] << 16) & 0xff0000);
						data |= ((buffer[iByte++] << 8) & 0xff00);
						data |= (buffer[iByte++] & 0xff);
						m_timeOffset[iTime] = data;

						/** Refill the buffer when used up */
						if(iByte >= length)
						{
							length = inputFile.read(buffer);
							iByte = 0;
						}
					}

					/** Capture data is a single array of ints */
					int[] dataBuffer = new int[m_totalSize];
					m_rawCaptureData = new int[1][];
					m_rawCaptureData[0] = dataBuffer;

					/** Note: All pins stored in a single int */
					for(int iTime = 0; iTime < dataBuffer.length; iTime++)
					{
						int data = 0;
						data |= ((buffer[iByte++] << 24) & 0xff000000);
						data |= ((buffer[iByte++] << 16) & 0xff0000);
						data |= ((buffer[iByte++] << 8) & 0xff00);
						data |= (buffer[iByte++] & 0xff);
						dataBuffer[iTime] = data;

						/** Refill the buffer when used up */
						if(iByte >= length)
						{
							length = inputFile.read(buffer);
							iByte = 0;
						}
					}

					/** Close the file */
					inputFile.close();
				}
				
				// A missing, empty or directory path still returns true, with the buffers left
				// reset and empty.
				return true;
			}
			catch (Exception x)
			{
				Log.error("CaptureBuffer, " + "Error: " + x);
				x.printStackTrace();

				return false;
			}
		}
	}

	/** Writes the capture to disk */
	public boolean writeFile(String fileName)
	{
		synchronized(m_captureIF)
		{
			try
			{
				/** See if we can find file name */
				String fullPath = Config.getFullPath(Config.getInstallDir() + "/Logs", fileName);
				
				/** Open the file */
				FileOutputStream outputStream = new FileOutputStream(fullPath);
				
				/** Working buffer */
				byte[] buffer = new byte[8192];
				
				/** Save timing info and store away */
				int iByte = 0;
				buffer[iByte++] = (byte)((m_totalSize >> 24) & 0xff);
				buffer[iByte++] = (byte)((m_totalSize >> 16) & 0xff);
				buffer[iByte++] = (byte)((m_totalSize >> 8) & 0xff);
				buffer[iByte++] = (byte)((m_totalSize) & 0xff);
				
				/** Time offsets may be missing so check */
				if(m_timeOffset != null)
				{
					buffer[iByte++] = (byte)((m_timeOffset.length >> 24) & 0xff);
					buffer[iByte++] = (byte)((m_timeOffset.length >> 16) & 0xff);
					buffer[iByte++] = (byte)((m_timeOffset.length >> 8) & 0xff);
					buffer[iByte++] = (byte)((m_timeOffset.length) & 0xff);

					for(int iTime = 0; iTime < m_timeOffset.length; iTime++)
					{
						int data = m_timeOffset[iTime];
						buffer[iByte++] = (byte)((data >> 24) & 0xff);
						buffer[iByte++] = (byte)((data >> 16) & 0xff);
						buffer[iByte++] = (byte)((data >> 8) & 0xff);
						buffer[iByte++] = (byte)((data) & 0xff);

						/** Write out a full buffer */
						if(iByte == buffer.length)
						{
							outputStream.write(buffer);
							iByte = 0;
						}
					}
				}
				else
				{
					/** Dummy put zero for array lengths */
					buffer[iByte++] = 0;
					buffer[iByte++] = 0;
					buffer[iByte++] = 0;
					buffer[iByte++] = 0;
				}

				/** Note: All pins stored in a single int */
				for(int iDataGroup = 0; iDataGroup < m_rawCaptureData.length; iDataGroup++)
				{
					int[] currData = m_rawCaptureData[iDataGroup];

					for(int iData = 0; iData < currData.length; iData++)
					{
						int data = currData[iData];
						buffer[iByte++] = (byte)((data >> 24) & 0xff);
						buffer[iByte++] = (byte)((data >> 16) & 0xff);
						buffer[iByte++] = (byte)((data >> 8) & 0xff);
						buffer[iByte++] = (byte)((data) & 0xff);

						/** Write out a full buffer */
						if(iByte == buffer.length)
						{
							outputStream.write(buffer);
							iByte = 0;
						}
					}
				}

				/** Need to flush the buffer */
				if(iByte > 0)
				{
					// Writes the final partial buffer.
					outputStream.write(buffer, 0, iByte);
				}

				/** Close the file */
				outputStream.close();
				
				return true;
			}
			catch (IOException x)
			{
				Log.error("CaptureBuffer, " + "Error: " + x);
				x.printStackTrace();
				
				return false;
			}
		}
	}
	
	//}}}
	//{{{  Utilities - Return as datapoint, grid point or timecode

	/** Finds the time code for any offset */
	public int getTimeCode(int iSample)
	{
		int iTime = 0;
		if(m_timeOffset != null)
		{
			// Each entry is read as the first sample of a time code. With offsets {0,100,250},
			// sample 120 stops at index 2 and returns 1 plus the start. A sample past every entry
			// returns length - 1 plus the start.
			for(iTime = 0; iTime < m_timeOffset.length; iTime++)
			{
				if(m_timeOffset[iTime] > iSample)
				{
					break;
				}
			}
		}
		
		if(iTime > 0)
		{
			return iTime - 1 + m_timeAvailStart;
		}
		else
		{
			return m_timeAvailStart;
		}
	}
	
	/** Finds the time code for an offset into the filtered data */
	public int getTimeCodeFiltered(int iOffset)
	{
		int iByte = 0;
		int iFilteredSample = 0;;
		if(m_lineBuffer != null)
		{
			for(iByte = 0; iByte < m_lineBuffer.length; iByte++)
			{
				if((m_lineBuffer[iByte] & FILTER_MASK) == 0)
				{
					// This yields the raw index of the iOffset-th visible sample. If raw samples 0
					// and 1 are filtered, offset 0 maps to raw 2. An offset past the last visible
					// sample leaves iByte at the buffer length.
					if(iFilteredSample++ == iOffset)
					{
						break;
					}
				}
			}
		}
		
		return getTimeCode(iByte);
	}

	/** Finds the data code for an offset */
	public int getDataCode(int iSample)
	{
		int rawData = getDataAt(iSample);
		return m_captureIF.getDataCode(rawData);
	}

	/** Finds the raw data for an offset */
	public int getDataAt(int iSample)
	{
		int currOffset = 0;
		for(int iDataGroup = 0; iDataGroup < m_rawCaptureData.length; iDataGroup++)
		{
			int[] currData = m_rawCaptureData[iDataGroup];
			// Walks the groups to turn a global sample index into a group and position. An index
			// at or past the end returns 0.
			if(currOffset + currData.length > iSample)
			{
				return currData[iSample - currOffset];
			}
			currOffset += currData.length;
		}

		return 0;
	}

	//}}}
	//{{{  Utilities - Crop to Visible

	/** Uploads the filtered range as a single data buffer */
	public void uploadCaptureData(int startOffset, int endOffset)
	{
		/** Clamp the range */
		if(startOffset < 0)
		{
			startOffset = 0;
		}
		if(endOffset > m_filteredSize)
		{
			endOffset = m_filteredSize;
		}
		// After clamping, an empty or inverted range sends nothing.
		if((startOffset < m_filteredSize) && (startOffset < endOffset))
		{
			try
			{
				byte[] dataBuffer = new byte[(endOffset - startOffset) * 4];

				/** Convert the ints to four bytes */
				int iByte = 0;
				int iSample = 0;
				int iFiltered = 0;
				for(int iDataGroup = 0; iDataGroup < m_rawCaptureData.length; iDataGroup++)
				{
					int[] currData = m_rawCaptureData[iDataGroup];
					for(int iData = 0; iData < currData.length; iData++)
					{
						/** Filter if needed */
						if((m_lineBuffer == null) || (iSample >= m_lineBuffer.length) || ((m_lineBuffer[iSample++] & FILTER_MASK) == 0))
						{
							/** Filtered */
							if((iFiltered >= startOffset) && (iFiltered < endOffset))
							{
								int data = currData[iData];
								// Uploaded samples are little-endian, the same order appendData
								// decodes.
								dataBuffer[iByte++] = (byte)( data        & 0xff);
								dataBuffer[iByte++] = (byte)((data >>  8) & 0xff);
								dataBuffer[iByte++] = (byte)((data >> 16) & 0xff);
								dataBuffer[iByte++] = (byte)((data >> 24) & 0xff);
							}
							iFiltered++;
						}
					}
				}

				/** Build the upload message */
				UploadCaptureData uploadData = new UploadCaptureData();
				VideoData captureData = uploadData.getVideoData();
				captureData.setDataBuffer(dataBuffer);

				/** Send the message */
				uploadData.send(m_captureIF);
			}
			catch (Exception ex)
			{
				Log.error("CaptureBuffer, " + "Error: " + ex);
				ex.printStackTrace();
			}
		}
	}

	/** Crops to a new set of offsets */
	public void cropToVisible(int startOffset, int endOffset)
	{
		synchronized(m_captureIF)
		{
			/** Clamp the range */
			if(startOffset < 0)
			{
				startOffset = 0;
			}
			if(endOffset > m_filteredSize)
			{
				endOffset = m_filteredSize;
			}
			if((startOffset < m_filteredSize) && (startOffset < endOffset))
			{
				/** Put the data into one buffer. Only unfiltered list */
				int[] cropBuffer = new int[endOffset - startOffset];
				
				int iCrop = 0;
				int iSample = 0;
				int iFiltered = 0;
				for(int iDataGroup = 0; iDataGroup < m_rawCaptureData.length; iDataGroup++)
				{
					int[] currData = m_rawCaptureData[iDataGroup];
					for(int iData = 0; iData < currData.length; iData++)
					{
						/** Filter if needed */
						if((m_lineBuffer == null) || (iSample >= m_lineBuffer.length) || ((m_lineBuffer[iSample++] & FILTER_MASK) == 0))
						{
							if((iFiltered >= startOffset) && (iFiltered < endOffset))
							{
								cropBuffer[iCrop++] = currData[iData];
							}

							iFiltered++;
						}
					}
				}
				
				/** Reset crop data to be one buffer */
				m_totalSize = cropBuffer.length;
				// The line buffer is dropped so the next capture event reallocates it at the
				// cropped size. m_filteredSize stays stale until applyFilters runs again.
				m_lineBuffer = null;  /** Make room if this is a big buffer */
				m_rawCaptureData = new int[1][];
				m_rawCaptureData[0] = cropBuffer;
				
				//{{{  Time Offset

				/** Time offsets are not kept after a crop */
				m_timeOffset = null; 
				//}}}
			}
		}
	}

	//}}}
}
