package com.mc.common.ensemble;

/**
 * Single line of short pixels
 */
public class ImageLine
{
	/** Sample space for each sample */
	private short[] m_sampleData;

	public void ImageLine()
	{
	}

	/**
	 * Get the data associated with the line.
	 */
	public short[] getData(int lineWidth)
	{
		// Check to see if we need to initialize the data...
		if (m_sampleData == null || m_sampleData.length != lineWidth) { m_sampleData = new short[lineWidth]; }

		// The same array is returned while the width stays the same. A different width replaces it
		// with a new zeroed array.
		return m_sampleData;
	}
}
