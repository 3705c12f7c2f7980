package com.mc.common.ensemble;

import java.awt.Color;

/** Color highlight for the capture display */
public class CaptureHighlight
{
	//{{{  Types
	
	/** Default line color - black */ 
	protected static final Color COL_LINE = new Color(0, 0, 0);

	/** Highlight a line in grey - used as background */
	protected static final Color COL_INACTIVE = new Color(192, 192, 192);
	
	/** Highlight an area in dark green */ 
	protected static final Color COL_HIGHLIGHT = new Color(0, 92, 0);

	//}}}
	//{{{  Variables
	//{{{  Static

	/** Masks to get which color (if any) to highlight */
	public static final byte HLIGHT_MASK_ANY = (byte)0b00011110;
	/**
	 * Highlight bits occupy bits 1 to 4, so they share each line-buffer byte with DATA_MASK (bit
	 * 0) and CaptureBuffer.FILTER_MASK (bit 7). HLIGHT_MASK_ANY is the OR of all four.
	 */
	public static final byte HLIGHT_MASK_RED = (byte)0b00000010;
	public static final byte HLIGHT_MASK_GREEN = (byte)0b00000100;
	public static final byte HLIGHT_MASK_BLUE = (byte)0b00001000;
	public static final byte HLIGHT_MASK_MAGENTA = (byte)0b00010000;

	/** Default colors for the highlights */
	public static final Color COL_HLIGHT_RED = new Color(220, 0, 0);
	public static final Color COL_HLIGHT_GREEN = new Color(0, 220, 0);
	public static final Color COL_HLIGHT_BLUE = new Color(0, 0, 220);
	public static final Color COL_HLIGHT_MAGENTA = new Color(220, 0, 220);  /** #dc00dc */
	
	//}}}
	//{{{  Instance
	
	/** String of the name */
	private String m_highlightName;

	/** Names of the red, green, blue and magenta highlights */
	private String m_redName;
	private String m_greenName;
	private String m_blueName;
	private String m_magentaName;
	
	/** Process Raw Data?  If not, no method calls are made */
	private boolean m_processRaw;
	
	/** High Light Colors - these refer to the BIT index */
	protected Color[] m_highlightPinColor = new Color[32];
	
	/** Mapping of capture buffer pins */
	protected CaptureWire[] m_currWireMap;

	//}}}
	//}}}
	//{{{  Constructor
	
	/** Constructor */
	public CaptureHighlight(String name, String redName, String greenName, String blueName, String magentaName, boolean processRaw)
	{
		m_highlightName = name;
		m_redName = redName;
		m_greenName = greenName;
		m_blueName = blueName;
		m_magentaName = magentaName;
		// When processRaw is false, none of the processRaw hooks are ever called.
		m_processRaw = processRaw;
	}
	
	//}}}
	//{{{  Interface

	/** Gets the name of this highlight type */
	@Override
	public String toString()
	{
		return m_highlightName;
	}
	
	/** Gets the red name */
	public String getRedName()
	{
		return m_redName;
	}

	/** Gets the green name */
	public String getGreenName()
	{
		return m_greenName;
	}

	/** Gets the blue name */
	public String getBlueName()
	{
		return m_blueName;
	}

	/** Gets the Magenta name */
	public String getMagentaName()
	{
		return m_magentaName;
	}
	
	//}}}
	//{{{  Utilities

	/** Builds and tracks which pins have which bits */
	public void buildPinMaps(CaptureWire[] wireMap)
	{
		/** Save for later use */
		m_currWireMap = wireMap;

		/** Reset all pins to the default line color */
		for(int iPin = 0; iPin < 32; iPin++)
		{
			// One entry per bit of a 32-bit sample.
			m_highlightPinColor[iPin] = COL_LINE;
		}
	}
	
	/** Passes the unfiltered raw data from startOffset on to the subclass hooks */
	public void processRawData(int[][] rawCaptureData, byte[] lineBuffer, int startOffset, int totalSize)
	{
		/** Optional */
		if(m_processRaw)
		{
			processRawStart();
			
			int currOffset = 0;
			for(int iDataGroup = 0; iDataGroup < rawCaptureData.length; iDataGroup++)
			{
				int[] currData = rawCaptureData[iDataGroup];
				
				/** Only crunch on data if is in our range of records */
				if(currOffset + currData.length > startOffset)
				{
					/** May need offset, this allows process sync */
					int iData = 0;
					// When startOffset falls inside a group, skip to it. currOffset then tracks
					// the global sample index used into lineBuffer.
					if(currOffset < startOffset)
					{
						iData = startOffset - currOffset;
						currOffset = startOffset;
					}

					/** Crunch the data, giving subclass a chance to process it */
					for( ; iData < currData.length; iData++)
					{
						/** Skip filtered samples */
						byte isSame = lineBuffer[currOffset];
						// lineBuffer is indexed by global sample position, so it must cover every
						// sample from startOffset on.
						if((isSame & CaptureBuffer.FILTER_MASK) == 0)
						{
							/** Send just the int */
							processRawInt(currData[iData]);
						}
						
						/** One more... */
						currOffset++;
					}
				}
				else
				{
					// Groups wholly before startOffset are skipped without calling the hooks.
					currOffset += currData.length;
				}
			}
			
			processRawEnd();
		}
	}

	/** Begins a new line and gets ready for data */
	public void processRawStart()
	{
	}
	
	/** Process an int */
	public void processRawInt(int data)
	{
	}

	/** Finishes the processing and compute whatever needed */
	public void processRawEnd()
	{
	}
	
	/** Processes a single data line and returns its color */
	public Color processDataLine(int position, byte[] lineBuffer)
	{
		Color bkgColor = subProcessDataLine(position, lineBuffer);

		return bkgColor;
	}

	/** Subclasses override this to pick the line color */
	public Color subProcessDataLine(int position, byte[] lineBuffer)
	{
		// position indexes the 32-entry table and must be 0 to 31.
		return m_highlightPinColor[position];
	}
	//}}}
}
