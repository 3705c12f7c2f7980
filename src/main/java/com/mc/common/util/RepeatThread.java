package com.mc.common.util;

import com.mc.common.Log;
import com.mc.common.event.callback.IRepeatEvent;

/**
 * Encapsulates a repeating thread to invoke a repeat callback interface.
 * The thread invokes <code>eventRepeat</code> within a blocking loop.
 * Whenever the event method returns true, the looping continues, otherwise not.
 * <br>
 * Here is a code example:
 * <pre>
 *	private static final IRepeatEvent repeatCallback = new IRepeatEvent() {
 *		public boolean eventRepeat(int referenceFlag) {
 *			// check for new messages and notify listener of latest message
 *			return messageListener.eventCheckForNewMessage();
 *		}
 *	};
 *
 *		// check for new messages every 1 second
 *		videoMessageThread = new RepeatThread(repeatCallback, 1000, 0);
 * </pre>
 * 
 */
public class RepeatThread extends Thread {

	/**
	 * Construct a thread that repeatedly executes at <code>repeatTime</code>.
	 * <code>eventRepeat</code> is invoked within a blocking thread loop until
	 * the event method returns false.
	 *
	 * @param repeatCallback   the repeat call back interface
	 * @param repeatTime       the repeat interval in msec
	 * @param referenceFlag    a reference flag you may add info to differentiate
	 *                         various thread instances to repeat callbacks for
     */
	public RepeatThread(IRepeatEvent repeatCallback, int repeatTime, int referenceFlag) {
		// Fields are assigned before start() because run() reads them on the new thread.
		m_repeatCallback = repeatCallback;
		m_repeatTime     = repeatTime;
		m_referenceFlag  = referenceFlag;
		
		// The thread starts from the constructor, before any subclass constructor body runs.
		start();
	}
	
	/**
	 * As <code>Thread</code>.
	 * 
	 */
	public void run() {
		// invoke event until event method returns false
		while (m_repeatCallback.eventRepeat(m_referenceFlag)) {
			// The callback is invoked once immediately, before the first sleep.
			try {
				Thread.currentThread().sleep(m_repeatTime);
			} catch (InterruptedException ex) {
				Log.error(this + " interrupted; exiting...");
				// Restores the interrupt flag so code above this thread can still see it.
				Thread.currentThread().interrupt();
				return;
			}
		}
    }

	// reference back to repeat callback which is invoked by repeat thread
	protected IRepeatEvent m_repeatCallback;
	
	// the repeat rate in msecs
	protected int m_repeatTime;
	
	// reference flag you may use to differentiate repeat threads in the callback
	protected int m_referenceFlag;
}
