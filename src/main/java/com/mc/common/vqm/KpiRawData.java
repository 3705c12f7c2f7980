package com.mc.common.vqm;

import com.mc.common.audio.util.AudioUtil;

import java.util.LinkedList;

/**
 * A class that holds the raw data history of a KPI parameter.
 *
 */
public class KpiRawData {

	private String m_kpiParameterName;
	private LinkedList<String> m_rawDataHistory;
	/**
	 * Default for the one-argument constructor.
	 */
	private int m_maxLen = 7200;
	private double m_totalValue;
	
	private static final String KEY_AUDIO_VOLUME  = "Audio Volume";
	
	/**
	 * Create a new KPI History
	 * 
	 * @param name The KPI Key
	 * @param max Maximum number of values kept
	 */
	public KpiRawData(String name, int max) {
		m_kpiParameterName = name;
		m_maxLen = max;
		m_rawDataHistory = new LinkedList<String>();
		m_totalValue = 0.0D;
	}
	
	/**
	 * Create a new KPI History
	 * 
	 * @param name The KPI Key
	 */
	public KpiRawData(String name) {
		m_kpiParameterName = name;
		m_rawDataHistory = new LinkedList<String>();
		m_totalValue = 0.0D;
	}
	
	/**
	 * Adds an update to raw data history
	 * 
	 * @param value the new kpi raw data to be added.
	 */
	public synchronized void addToHistory(String value) {		
		double oldValue = 0.0f;
		// Trims to one below the limit before adding, so the size never exceeds m_maxLen, even
		// after resetMaxLen lowers it. m_maxLen must be at least 1; otherwise poll on an empty
		// list returns null and parsing throws.
		while (m_rawDataHistory.size() >= m_maxLen) {
			// remove the oldest element.
			oldValue = Double.parseDouble(m_rawDataHistory.poll());
			// subtract the oldest element from the total.
			m_totalValue -= oldValue;
		}
		double newValue = Double.parseDouble(value);			
		
		// Audio volume is stored and totalled in dB, as in KpiAverageData.
		if (m_kpiParameterName.indexOf(KEY_AUDIO_VOLUME) >= 0) {		
			newValue = AudioUtil.calculateDB((int)Math.abs(newValue + 1));						
		}
		// add the new value to the history.
		m_rawDataHistory.add("" + newValue);
		// add the new value to the total.
		m_totalValue += newValue;
	}
	
	/**
	 * Retrieve the raw data history
	 * 
	 * @return raw data history
	 */
	public LinkedList<String> getRawDataHistory() {		
		// Returns the live list. Changing it from outside puts m_totalValue out of step with its
		// contents.
		return m_rawDataHistory;
	}
	
	/**
	 * returns a cloned version of the raw data history list
	 * 
	 * @return raw data history
	 */
	@SuppressWarnings("unchecked")
	public LinkedList<String> cloneRawDataHistory() {
		return (LinkedList<String>)m_rawDataHistory.clone();
	}	
	
	/**
	 * returns a cloned version of the raw data history list. only includes the latest n values 
	 * 
	 * @param n number of latest values to clone
	 * @return raw data history with latest n values
	 */
	@SuppressWarnings("unchecked")
	public LinkedList<String> cloneRawDataHistory(int n) {
		LinkedList<String> rawDataClone = new LinkedList<String>();
		// Returns the latest n in their original order: size 10 with n 3 gives items 7 to 9. An n
		// at or above the size gives everything, and n ≤ 0 gives nothing.
		int start = Math.max(0, m_rawDataHistory.size() - n);
		for (int i = start; i < (start + n) && i < m_rawDataHistory.size(); i++) {
			if (m_rawDataHistory.get(i) != null) {
				rawDataClone.add((i - start), m_rawDataHistory.get(i));
			}
		}
		return rawDataClone;
	}
	
	public double getAverageValue(){
		if (m_rawDataHistory.size() == 0)
			return 0.0D;
		else{
			// The running total avoids summing the list on every call.
			return m_totalValue / m_rawDataHistory.size();
		}
	}
	
	public String getLatestValue() {
		// Throws NoSuchElementException when the history is empty.
		return m_rawDataHistory.getLast();
	}

	
	public boolean getIsValid() {
		// Valid once the history is one short of full, for example 7199 of 7200.
		if (m_rawDataHistory.size() >= (m_maxLen - 1))
			return true;
		else
			return false;
	}
	
	public void resetMaxLen(int max){
		m_maxLen = max;
	}
	
	public int getMaxLen(){
		return this.m_maxLen;
	}
	
	/**
	 * Retrieve the KpiParameterName
	 * 
	 * @return The KpiParameterName
	 */
	public String getKpiParameterName() {
		return m_kpiParameterName;
	}
	
	/**
	 * Clear all data history
	 */
	public void clearHistory() {
		if (m_rawDataHistory != null) {
			m_rawDataHistory.clear();
		}
		m_totalValue = 0.0D;
	}
}
