/*
 * Gathers ping and video-response latency samples for one device into two LatencyDataStore
 * buffers. When latency is enabled in Config, it periodically uploads their trimmed averages in an
 * UploadLatencyMeasure message. Callers feed samples through logPingTime and logVideoLatency, and
 * a timer task reports once per configured interval. The task cancels its own timer after
 * MAX_REPORTS runs. The access bandwidth is a static value shared by all instances.
 */
package com.mc.common;

import com.mc.common.ensemble.DeviceIF;
import com.mc.netobjects.UploadLatencyMeasure;

import java.util.Timer;
import java.util.TimerTask;

public class LatencyMeasure
{

	/**
	 * Counts timer runs, whether or not they uploaded anything; when the count reaches this, the
	 * timer is cancelled.
	 */
	static public int MAX_REPORTS = 3;
	
	DeviceIF m_deviceIF;
	protected Timer m_pingTimer = null;
	public int m_reportCount	= 0;
	
	private int m_userId	= 0;
	private int m_customerId	= 0;
	/**
	 * A report needs at least this many new ping samples (12) and video samples (30) since the
	 * last one.
	 */
	static int MAXIMUM_NUMBER_OF_PING_SAMPLES = 12;
	static int MAXIMUM_NUMBER_OF_VIDEO_SAMPLES = 30;
	
	public LatencyMeasure(DeviceIF deviceIF) {
		m_deviceIF = deviceIF;
		// The user and customer IDs are read once here and reused in every upload.
		m_userId = m_deviceIF.getEnsembleManager().getUserID();
		m_customerId = m_deviceIF.getEnsembleManager().getCustomerID();

		m_pingLatencyData =  new LatencyDataStore(MAXIMUM_NUMBER_OF_PING_SAMPLES);
		m_videoLatencyData = new LatencyDataStore(MAXIMUM_NUMBER_OF_VIDEO_SAMPLES);
		// The interval is in minutes, default 10, and becomes both the first delay and the period
		// in milliseconds (10 gives 600000).
		int latencyLogFreqMins = Config.get("latency.loggingFreqMins",10);
		if(isLatencyEnabled())
		{
			m_pingTimer = new Timer("LATENCY_MEASURE");
			m_pingTimer.schedule( m_latencyMeasureTask,60000*latencyLogFreqMins,60000*latencyLogFreqMins ); // default 10 mins
		}
			
	}

	  /**
	   * Reads latency.enable only on the first call and caches it statically, so later Config
	   * changes are not seen.
	   */
	  static public boolean isLatencyEnabled()
	  {
		  if(!s_checkedEnabled)
		  {
			  s_checkedEnabled = true;
			  s_isLatencyEnabled = Config.get("latency.enable",false);
		  }
		  return s_isLatencyEnabled;
	  }
	
	/**
	 * Timer(String) creates a non-daemon thread, so it keeps running until it is cancelled here or
	 * by the task.
	 */
	public void shutdown() {
		if(m_pingTimer != null) 
			m_pingTimer.cancel();
	}

	public LatencyDataStore m_pingLatencyData;

	public LatencyDataStore m_videoLatencyData;

	public static boolean s_isLatencyEnabled = false;
	public static boolean s_checkedEnabled = false;
	TimerTask m_latencyMeasureTask = new TimerTask() {
        // called once per configured logging interval
            public void run() {        	
                // Nothing is sent unless the device is connected and both buffers have filled.
                // getAdjustedMedian resets each buffer, so every report uses fresh samples.
                if(m_deviceIF != null && m_deviceIF.getIsConnected()) {                	
                	if((m_pingLatencyData.dataAvailable()) && (m_videoLatencyData.dataAvailable()))
                	{
                		UploadLatencyMeasure upldLat = new UploadLatencyMeasure();
    	                // Uses the last value any instance passed to logAccessBandwidth, truncated
    	                // from long to int.
    	                upldLat.setBandWidth((int) m_accessBandwidth);
    	                upldLat.setCustomerID(m_customerId);
    	                upldLat.setMuserID(m_userId);
    	                upldLat.setStartTime(System.currentTimeMillis());
    	                // calculate the median of ping time
    					upldLat.setMedianPingTime(m_pingLatencyData.getAdjustedMedian());

    					// calculate the median of video response for keypress
    					upldLat.setMedianResponseKeyPress(m_videoLatencyData.getAdjustedMedian());

    					upldLat.setDeviceID(m_deviceIF.getDeviceID());
    	                upldLat.send(m_deviceIF.getDataAccess().getDataNetwork());                	
                	}
                }
             	// check if reports have been exceeded max count. If so then stop.
                m_reportCount++;
                	if(m_reportCount >= MAX_REPORTS) {
                		m_pingTimer.cancel();              		
                	}
            }
        };
    	static long m_accessBandwidth = 0;
        
        public static void logAccessBandwidth(long bandWidth)
        {
        	m_accessBandwidth = bandWidth;
        }


		/**
		 * The difference is converted with Defines.NANO_TO_MILLI_CONVERTER before storing, and
		 * samples are kept even when reporting is disabled.
		 */
		public void logPingTime(long startTime, long endTime) {
			m_pingLatencyData.addData(startTime, endTime);
		}

		public void logVideoLatency(long startTime, long endTime) {
			m_videoLatencyData.addData(startTime, endTime);
		}

}
