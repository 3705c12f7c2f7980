package com.mc.common;

import com.mc.common.defines.Defines;

import java.util.Arrays;

/**
 * Fixed-size ring of latencies in milliseconds. Once it is full, each new sample overwrites the
 * oldest slot.
 */
class LatencyDataStore {
	// this class measures the latency between the call and response
	int m_maximumSize; // maximum size of ping data
	int [] m_data;  // stores the ping latency data
	int m_currentPosition =  0; // position to store the data
	
	public LatencyDataStore (int size)
	{
	m_maximumSize = size;
	m_data = new int[m_maximumSize];
	resetData();
	}

	public synchronized void addData(long startTime, long endTime)
	{
		long nanoDifference = endTime - startTime;
		// Inputs are nanosecond timestamps. A 2,500,000 ns difference stores 2 ms, because integer
		// division truncates.
		long milliDifference = nanoDifference / Defines.NANO_TO_MILLI_CONVERTER;
		int writePos = (m_currentPosition % m_maximumSize);
		m_currentPosition++;
		m_data[writePos] = (int)milliDifference;
	}

	public boolean dataAvailable()
	{
		if (m_currentPosition >= m_maximumSize)
			return true;
		else
			return false;
	}


	public void resetData()
	{
		m_currentPosition = 0;
	}

	public synchronized int getAdjustedMedian()
	{
		Arrays.sort(m_data);
		// Drops the lowest and highest tenth and averages the rest. Size 12 skips 1 and averages
		// 10 values; size 30 skips 3 and averages 24.
		int skipSize = m_maximumSize / 10;
		int samples = 0;
		int totalValue = 0;
		for(int index=skipSize; index<(m_maximumSize-skipSize); index++)
		{
			totalValue += m_data[index];
			m_data[index] = 0;
			samples++;
		}

		// Needs a size of at least 1, otherwise samples is 0.
		int averageValue = totalValue / samples;
		resetData();

		return averageValue;
	}

	
}
