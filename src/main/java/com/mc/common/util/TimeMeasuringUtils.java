package com.mc.common.util;

import com.mc.common.Log;

import java.text.NumberFormat;

/**
 * Used to track timing performance. Primarily used for debugging, but
 * may have some production uses.
 * <p>
 * <strong>Limited multi-threading: </strong>
 * This implementation assumes limited multi-threading, meaning that the same
 * thread shouldn't call startTracking and stopTracking without another
 * startTracking in between.  There is no good way to detect multi-threading,
 * so this assumption keeps the coding simple while meeting our needs. 
 */
public class TimeMeasuringUtils
{
	/**
	 * Used to get new instances of TimeMeasuringUtils. Initializes the
	 * shared number format on first use.
	 */
	public static TimeMeasuringUtils createTimeMeasuringUtils()
	{
		// The format is shared by all instances and set up by the first call.
		if ( m_numberFormat == null ) {
			// use shared format -- keep two decimal digits
			m_numberFormat = NumberFormat.getInstance();
			m_numberFormat.setMaximumFractionDigits(2);
		}
		return new TimeMeasuringUtils();
	}

	/**
	 * Protected constructor. TimeMeasuringUtils is constructed by 
	 * TimeMeasuringUtils.createTimeMeasuringUtils() to help 
	 * control the recources this class uses.
	 */
	protected TimeMeasuringUtils() { }

	/**
	 * Records the "start tracking" time.
	 */
	public void startTracking()
	{
		// remember when we last started tracking
		startTime = System.currentTimeMillis();
	}
	
	/**
	 * Records the "stop tracking" time and logs it.
	 * 
	 * @mc.note This method is limited to JUST trace output.
	 */
	public String stopTracking(Class<?> c, String message) {
		// waitTime runs from creation to the last start, and runTime from the last start to now.
		// For example, created at 0, started at 100 and stopped at 300 gives a wait of 100 ms and
		// a run of 200 ms.
		long waitTime = startTime - creationTime;
		long runTime = System.currentTimeMillis() - startTime;
		
		StringBuffer timesString = new StringBuffer("waitTime = ");
		timesString.append(formatTime(waitTime));
		timesString.append(" runTime = ");
		timesString.append(formatTime(runTime));
		
		Log.trace(c, message, timesString.toString());

		// Restarting here makes the next interval begin now. A second stop at 350 gives a wait of
		// 300 ms and a run of 50 ms.
		startTracking();
		
		return timesString.toString();
	}

	/**
	 * Returns the formatted timer value.
	 */
	protected String formatTime(long elapsed) {
		// Half a millisecond is added before converting. For example, 1500 ms becomes 1.5005 and
		// is formatted as "1.5" with the default locale's separator.
		m_elapsedSeconds = (((double)elapsed) + 0.5d) / 1000.d;
		String formattedSecs = m_numberFormat.format(m_elapsedSeconds);
		String s = formattedSecs +" sec";
		s.trim();
		return s; 
	}

	/**
	 * Returns the elasped time in seconds and milliseconds. Invoke
	 * {@link #formatTime(long)} to set time.
	 */
	public double getElapsedSeconds() {
		// Holds the value from the last formatTime call, and 0 before the first.
		return m_elapsedSeconds;
	}
	
	
//
// Protected Instance Fields
//

	/** Time of creation. */
	protected long creationTime = System.currentTimeMillis();

	/** The start tracking time. */
	protected long startTime = creationTime;

	/** For logging. */
	protected  Class<?> c;
	
	//
	// Private Fields
	//
	
	/** Used to format timing output. */
	private static NumberFormat m_numberFormat;

	/** Reference to the last computed elapsed seconds. */
	private double m_elapsedSeconds;
}
