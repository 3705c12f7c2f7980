package com.mc.common.ensemble;

/**
 * Individual image sample
 */
public class ImageSample
{
	public static final int SAMPLE_WIDTH = 8;
	public static final int SAMPLE_HEIGHT = 8;
	public static final int SAMPLE_SIZE = (SAMPLE_WIDTH * SAMPLE_HEIGHT);
	
	public static final int SAMPLE_FORMAT_MCV = 0;
	public static final int SAMPLE_FORMAT_MC2 = 1;
	
	/** Sample space for each sample */
	private short[] m_sampleData = new short[SAMPLE_SIZE];

	/** Next sample */
	private ImageSample m_nextSample;

	/**
	 * The new sample goes in front of head, so samples form a singly linked list with the newest
	 * first.
	 */
	public ImageSample(ImageSample head)
	{
		m_nextSample = head;
	}

	public short[] getData()
	{
		return(m_sampleData);
	}

	/**
	 * Unlink the sample at the given list position and make it the new head
	 */
	public ImageSample findMoveSample(int index)
	{
		// Index 0 is this sample. An index past the end of the list fails with a
		// NullPointerException.
		if (index > 0) {
			ImageSample prevSample = this;
			while (index -- > 1) {
				prevSample = prevSample.m_nextSample;
			}
			ImageSample findSample = prevSample.m_nextSample;

			prevSample.m_nextSample = findSample.m_nextSample;

			findSample.m_nextSample = this;

			return findSample;
		} else {
			return(this);
		}
	}

	/**
	 * Unlink the last sample of the list and make it the new head
	 */
	public ImageSample findMoveTail()
	{
		// Needs at least two samples: with only one, m_nextSample is null and the loop condition
		// throws.
		ImageSample prevSample = this;
		ImageSample findSample = m_nextSample;

		while (findSample.m_nextSample != null) {
			prevSample = findSample;
			findSample = findSample.m_nextSample;
		}

		prevSample.m_nextSample = null;

		findSample.m_nextSample = this;

		return findSample;
	}

	/**
	 * Cut the list after the given number of samples following this one
	 */
	public void truncateList(int cacheDepth)
	{
		ImageSample prevSample = this;
		ImageSample findSample = m_nextSample;

		int sampleCount = 0;
		// Keeps this sample and at most cacheDepth followers, so a depth of 0 leaves only this
		// sample.
		while ((sampleCount < cacheDepth) && (findSample != null)) {
			prevSample = findSample;
			findSample = findSample.m_nextSample;
			sampleCount ++;
		}

		prevSample.m_nextSample = null;
	}
}
