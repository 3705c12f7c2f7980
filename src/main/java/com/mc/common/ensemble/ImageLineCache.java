package com.mc.common.ensemble;

/**
 * Cache of line data
 */
public class ImageLineCache
{
	/** Maximum number of lines in cache */
	private static final int LINE_CACHE_SIZE = 8 * 1024;

	/** Line cache elements */
	private ImageLine[] m_lineCache = new ImageLine[LINE_CACHE_SIZE];
	
	/**
	 * Construct the image line cache
	 */
	public ImageLineCache()
	{
		// Initialize the cache
		for (int iLine = 0; iLine < LINE_CACHE_SIZE; iLine++) {
			// All 8192 lines are created up front. getLineFromCache accepts line indices 0 to 8191
			// only.
			m_lineCache[iLine] = new ImageLine();
		}
	}

	/**
	 * Retrieve a cached line
	 */
	public short[] getLineFromCache(int iLine, int lineWidth)
	{
		return m_lineCache[iLine].getData(lineWidth);
	}
}
