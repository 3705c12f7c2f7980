package com.mc.common.vqm;

import com.mc.common.audio.util.AudioUtil;

/**
 * A class that holds the running average of a KPI.
 *
 */
public class KpiAverageData {

	private String m_kpiKey;
	private long   m_count;
	private double m_total;
	
	private static final String KEY_AUDIO_PRESENT = "Audio Present";
	private static final String KEY_VIDEO_PRESENT = "Video Present";
	private static final String KEY_AUDIO_VOLUME  = "Audio Volume";
	
	/**
	 * Create a new KPI Average Data
	 * 
	 * @param kpi The KPI Key
	 */
	public KpiAverageData(String kpi) {
		m_kpiKey = kpi;
		m_count = 0;
		m_total = 0;
	}
	
	/**
	 * Adds an update to average calculations
	 * 
	 * @param val String representing a number
	 */
	public synchronized void addToTotal(String val) {
		m_count++;
		// Any key containing "Audio Volume" is totalled in dB. The value is shifted by one and
		// made non-negative first, so -5 gives calculateDB(4).
		if (m_kpiKey.indexOf(KEY_AUDIO_VOLUME) >= 0) {
			double value = Double.parseDouble(val);
			value = AudioUtil.calculateDB((int)Math.abs(value + 1));
			m_total += value;
		} else {
			m_total += Double.parseDouble(val);
		}
	}
	
	/**
	 * Retrieve the arithmatic average of all data received
	 * 
	 * @return The average of data
	 */
	public double getAverage() {
		double retValue = 0d;
		
		// Presence keys are returned as a percentage truncated to two decimals, so a total of 3
		// over 4 gives 75.0. Other keys are also truncated, so 2.3456 gives 2.34. With a count of
		// 0 the NaN casts to 0, giving 0.0.
		if (m_kpiKey.indexOf(KEY_AUDIO_PRESENT) >= 0 ||
			m_kpiKey.indexOf(KEY_VIDEO_PRESENT) >= 0) {
			retValue = ((int)((m_total / (double)m_count) * 10000d)) / 100D;
		} else {
			retValue = ((int)((m_total / (double)m_count) * 100d)) / 100D;
		}
		
		return retValue;
	}
	
	/**
	 * Retrieve the KpiKey
	 * 
	 * @return The KpiKey
	 */
	public String getKey() {
		return m_kpiKey;
	}
	
	/**
	 * Retrieve the count for this KPI
	 * 
	 * @return Count of data
	 */
	public long getCount() {
		return m_count;
	}
	
	/**
	 * Retrieve the running total for this data
	 * 
	 * @return Total
	 */
	public double getTotal() {
		return m_total;
	}
	
	/**
	 * Refresh the total count and running total;
	 */
	public synchronized void refresh() {
		m_count = 0;
		m_total = 0;
	}
}
