package com.mc.net;

import com.mc.common.Config;
import com.mc.common.Log;
import com.mc.net.callback.INetMessageEvent;

/**
 * The MessageQueue class inherits from the Thread class and allows
 * the caller to send blocks of data asynchronously to the network
 * session class associated with it.
 * 
 */
public abstract class MessageQueue extends Thread implements INetMessageEvent {

	/**
	 * Elapsed time is compared in whole seconds, so a ping goes out once at least 46 seconds have
	 * passed since the last one.
	 */
	private static final int PING_FREQUENCY = 45; // in seconds
	//The number of ping requests that can be sent before the server time out occurs
	private static final int PING_TIMEOUT_COUNT = 20;
	/**
	 * Both ping counters rise together, but each is reset independently by its own check;
	 * gotPingResponse resets both.
	 */
	private static final int REPORT_PING_TIMEOUT_COUNT = 7;

	// The allocated session
	private NetSession m_parentSession = null;

	// The queue of messages to be sent to the server
	private NetMessage[] m_messageQueue = new NetMessage[10];
	/**
	 * Number of leading slots in use. Slots below it can be null after a unique-type drop, and
	 * readers skip nulls.
	 */
	private int m_messageInUse = 0;
	/**
	 * Holds a sent message still awaiting its reply; while it is set, run() dequeues nothing else.
	 */
	private NetMessage m_pendingReceipt = null;
	/**
	 * Set while a dequeued message is being handled, so pendingMessage() stays true between
	 * dequeue and completion.
	 */
	private boolean m_processingMessage = false;

	// Whether or not the thread should be living still
	protected boolean m_shutdown = false;

	// Whether or not the thread has been told to pause processing.
	private boolean m_pauseProcessing = false;

	// The number of ping's that have been sent out
	private int m_outboundPingRequests = 0;
	private int m_outboundReportPingRequests = 0;

	// The maximum amount of total memory the queue should use in its queue
	private int DEFAULT_MAX_QUEUE_SIZE_MB = (int) (Runtime.getRuntime().maxMemory() * 8L / 2.5 / 10241024.0);
	/**
	 * A config value overrides the computed default. waitAvailableMemory compares it in whole
	 * megabytes (bytes / 1,000,000).
	 */
	private int MAX_QUEUE_SIZE_MB = Config.get("network.queue.memSizeMB", DEFAULT_MAX_QUEUE_SIZE_MB);

	/**
	 * This constructor should only be used when the class is being instantiated
	 * during inheritance.
	 * 
	 * @param name The name of the thread.
	 */
	public MessageQueue(String name) {
		super(name + " Message Queue");
	} // MessageQueue();

	/**
	 * The class constructor must be passed a valid allocated session.
	 * 
	 * @param session The allocated network session.
	 */
	public MessageQueue(NetSession session) {
		this(session.getDisplayName());
		m_parentSession = session;
	} // MessageQueue()

	/**
	 * Returns the size of the queue when in bytes programatically (size of files to send)
	 * 
	 * @return int bytes in queue
	 */
	public synchronized int getQueueBinarySize() {
		// Null slots are skipped. On an exception the partial sum so far is returned.
		int totalBinary = 0;
		try {
			for (int iMsg = 0; iMsg < m_messageInUse; iMsg++) {
				if (m_messageQueue == null || m_messageQueue[iMsg] == null) {
					continue;
				}
				totalBinary += m_messageQueue[iMsg].getBinarySize();
			}
		}
		catch (Exception e) {
			Log.error(e);
		}
		return totalBinary;
	}

	/**
	 * Gets the current size of the message queue
	 * 
	 * @return the number of elements in the queue
	 */
	public synchronized int getQueueSize() {
		return m_messageInUse;
	} // getQueueSize()

	/**
	 * The worker thread loop that really does the work of handling the message
	 * queue.
	 */
	@Override
	public void run() {
		long lastPing = System.nanoTime();

		// Loop the queue until told otherwise.
		while (!m_shutdown) {
			NetMessage currMessage = null;

			// If the queue has a session and isn't paused
			// then do some processing.
			if (m_parentSession != null && !m_pauseProcessing) {

				// First look to see if we need to send out a ping
				long currTime = System.nanoTime();
				// Nanoseconds to whole seconds truncates: 45.9 s gives 45, so nothing is sent yet.
				if (( (int) ((currTime - lastPing) / 1000000000L)) > PING_FREQUENCY) {
					NetMessage ping = new NetMessage(m_parentSession);
					// Only pings expecting a reply count toward the timeout counters.
					if (m_parentSession.needPingResponse()) {
						ping.setMessageType("!PingRequest!");
						m_outboundPingRequests++;
						m_outboundReportPingRequests++;
					}
					else
						ping.setMessageType("!Ping!");
					// Pings bypass the queue, so they go out even when messages are backed up or
					// one is awaiting a reply.
					sendMessageImmediate(ping);
					lastPing = currTime;
					pingEvent();
				}
			}

			// wait() releases this lock, so enqueueMessage can add messages and notify while run()
			// is idle.
			synchronized (this) {
				// Polling time for new messages
				if (m_messageInUse <= 0 || m_pauseProcessing || m_pendingReceipt != null) {
					// Waits at most 500 ms, so pings, shutdown and reply status are rechecked at
					// least that often even without a notification.
					try {
						// Just wait until someone messages us to wake us up.
						wait(500);

						// If the pending receipt is no longer so, then clear it immediately
						if (m_pendingReceipt != null && !m_pendingReceipt.getWaitingReply())
							m_pendingReceipt = null;
					}
					catch (InterruptedException e) {
						Log.error(this + " interrupted; shutting down...");
						// Restore the interrupt flag and end the loop instead of continuing to
						// poll.
						Thread.currentThread().interrupt();
						m_shutdown = true;
					}
					catch (Exception ex) {
						Log.error(ex);
					}
				}

				// If we have messages to send, then do that processing here
				if (m_messageInUse > 0 && !m_pauseProcessing && m_pendingReceipt == null) {
					// Takes the head and shifts the rest left by one slot. This costs time
					// proportional to queue length.
					currMessage = m_messageQueue[0];
					for (int iMsg = 0; iMsg < m_messageInUse - 1; iMsg++)
						m_messageQueue[iMsg] = m_messageQueue[iMsg + 1];
					m_processingMessage = true;
					m_messageQueue[--m_messageInUse] = null;

					// A message expecting a reply blocks further sends until its waiting-reply
					// flag clears.
					if (currMessage != null && currMessage.getWaitingReply())
						m_pendingReceipt = currMessage;
				}
				notifyAll();
			}

			// Handle the external event processing here after synchronization.
			if (currMessage != null) {
				// Execute the processing event here.
				try {
					// Handled outside the lock so producers can keep enqueueing during a slow
					// send.
					queuedMessageEvent(currMessage, true);
					currMessage.setWaitingToBeSent(false);
				}
				catch (Exception ex) {
					ex.printStackTrace();
					Log.appException("Network Message Queue", ex);
				}
				// Cleared even after an exception so that pendingMessage() can become false.
				m_processingMessage = false;
			}
		}
	} // run()

	/**
	 * Returns true and resets the ping request count if the max has been exceeded.
	 */
	public boolean isPingExceededTimeout() {
		// Returns true on the 21st unanswered request, then resets, so the next true needs another
		// 21.
		if (m_outboundPingRequests > PING_TIMEOUT_COUNT) {
			m_outboundPingRequests = 0;
			return true;
		}
		return false;
	} // isPingExceededTimeout()

	/**
	 * This method is used at report generation. Returns true and resets the report ping request count
	 * if more than REPORT_PING_TIMEOUT_COUNT ping requests have gone unanswered.
	 */
	public boolean isReportPingExceededTimeout() {
		// Returns true on the 8th unanswered request, then resets only this counter.
		if (m_outboundReportPingRequests > REPORT_PING_TIMEOUT_COUNT) {
			m_outboundReportPingRequests = 0;
			return true;
		}
		return false;
	}

	public void gotPingResponse() {
		m_outboundPingRequests = 0;
		m_outboundReportPingRequests = 0;
	}

	/**
	 * This method is called when a complete message is received from a session thread.
	 * 
	 * @param newMessage
	 */
	@Override
	public void netMessageCompleteEvent(NetSession netSession, NetMessage newMessage) {
		// Completed incoming messages go through the same FIFO and are handled by
		// queuedMessageEvent on the worker thread.
		enqueueMessage(newMessage);
	} // netMessageCompleteEvent()

	/**
	 * This method is called to handle every message queue's processing requirements.
	 * 
	 * @param currMessage
	 * @param sent: Indicates whether the message was taken from the queue (true) or
	 * sent immediately (false).
	 */
	public abstract void queuedMessageEvent(NetMessage currMessage, boolean sent);

	/**
	 * This method is called every time a ping for the queue is initiated.
	 */
	protected void pingEvent() {
		// Does nothing by default; subclasses may override.
	}

	/**
	 * This will add an item to the queue, expanding the size if necessary.
	 * 
	 * @param newMessage
	 *            The message to add the queue.
	 */
	public synchronized void enqueueMessage(NetMessage newMessage) {
		// If there's no more room, allocate another 10 slots.
		if (m_messageInUse == m_messageQueue.length) {
			NetMessage[] oldMessages = m_messageQueue;
			// Grows by 10 slots each time: 10, then 20, then 30.
			m_messageQueue = new NetMessage[m_messageInUse + 10];
			for (int iMsg = 0; iMsg < oldMessages.length; iMsg++)
				m_messageQueue[iMsg] = oldMessages[iMsg];
		}

		// If we're pushing on a request with a unique type, then drop
		// any pending one of the same type.
		if (newMessage.getUniqueMessageType() != null) {
			String newUniqueType = newMessage.getUniqueMessageType();
			// Scans the whole array. A dropped message leaves a null slot that still counts in
			// m_messageInUse.
			for (int iMsg = 0; iMsg < m_messageQueue.length; iMsg++)
				if (m_messageQueue[iMsg] != null && m_messageQueue[iMsg].getUniqueMessageType() != null && m_messageQueue[iMsg].getUniqueMessageType().equals(newUniqueType)) {
					Log.debug2("Notification", "Ignoring pending message: " + newUniqueType);
					m_messageQueue[iMsg] = null;
				}
		}

		// Place the message in the queue.
		m_messageQueue[m_messageInUse++] = newMessage;
		// Wakes run() out of its 500 ms wait immediately.
		notifyAll();
	} // enqueueMessage()

	/**
	 * Wait until there is memory available to add onto the queue, giving up after 60 seconds.
	 */
	public void waitAvailableMemory() {
		long waitStartTime = System.currentTimeMillis();
		long waitCount = 0;
		boolean isTimedOut = false;
		// Integer division means 2,999,999 bytes counts as 2 MB.
		while (getQueueBinarySize() / 1000 / 1000 > MAX_QUEUE_SIZE_MB && !isTimedOut) {
			waitCount++;
			try {
				Thread.sleep(100);
			}
			catch (InterruptedException e) {
			}

			//Print how much time we have racked up waiting and determine if timed out.
			long waitingTime = System.currentTimeMillis() - waitStartTime;
			// Logs about every 11 sleeps, roughly once per 1.1 s.
			if (waitCount > 10) {
				Log.trace(this.getClass(), "MessageQueue", "Waiting for memory to reduce before putting in queue: waiting for " + waitingTime + " ms");
				waitCount = 0;
			}
			// After 60 s the method returns even if the queue is still over the limit, and the
			// caller is not told which case occurred.
			isTimedOut = waitingTime > 60000;
		}
	}

	/**
	 * Processes the message right away, bypassing the queue.
	 * 
	 * @param newMessage
	 */
	public void sendMessageImmediate(NetMessage newMessage) {
		// Just run the message now.
		queuedMessageEvent(newMessage, false);
		// Runs on the caller's thread and ignores the pause state.
		newMessage.setWaitingToBeSent(false);

	} // sendMessageImmediate()

	/**
	 * Places the message at the front of the queue so it is processed next.
	 * 
	 * @param newMessage
	 *            The message that needs requeuing.
	 */
	public synchronized void requeueMessage(NetMessage newMessage) {
		// Appending first applies growth and unique-type dropping. The shift then moves every
		// entry right one slot, overwriting the appended copy, and the message is placed at the
		// head.
		enqueueMessage(newMessage);
		for (int iMsg = m_messageInUse - 1; iMsg > 0; iMsg--)
			m_messageQueue[iMsg] = m_messageQueue[iMsg - 1];
		m_messageQueue[0] = newMessage;
	} // requeueMessage()

	/**
	 * Determines whether the message queue has pending messages.
	 * 
	 * @return True if there are pending messages in the queue.
	 */
	public boolean peekMessage() {
		// Null slots count here, so this can return true while dequeueMessage then yields null.
		return m_messageInUse > 0;
	} // peekMessage()

	/**
	 * Checks to see if the message queue has any pending messages.
	 * 
	 * @return True if there are messages that have not been handled.
	 */
	public boolean pendingMessage() {
		// True while anything is queued or a dequeued message is still being handled.
		return !(m_messageInUse <= 0 && !m_processingMessage);
	} // pendingMessage()

	/**
	 * This method will remove and return the first message in the queue and
	 * decrease the size of the queue by one.
	 * 
	 * @return The first message object in the queue.
	 */
	public synchronized NetMessage dequeueMessage() {
		NetMessage currMessage = null;
		if (m_messageInUse > 0) {
			currMessage = m_messageQueue[0];
			for (int iMsg = 0; iMsg < m_messageInUse - 1; iMsg++)
				m_messageQueue[iMsg] = m_messageQueue[iMsg + 1];
			m_messageQueue[--m_messageInUse] = null;
		}
		return currMessage;
	} // dequeueMessage()

	/**
	 * This method essentially shuts down the thread. It does not wipe the outgoing queue and does not perform disconnect message handshakes or interrupt listeners.
	 */
	public void shutdown() {
		// The loop sees this only at the top of its next pass, so a wait or a message already
		// being handled finishes first.
		m_shutdown = true;
	} // shutdown()

	/**
	 * This method stops any messages from being processed and puts a message awaiting a reply back at the front of the queue.
	 */
	public void pauseQueue() {
		m_pauseProcessing = true;
		// The reply-awaiting message goes back to the head so it is sent again after startQueue().
		if (m_pendingReceipt != null) {
			requeueMessage(m_pendingReceipt);
			m_pendingReceipt = null;
		}
	} // pauseQueue()

	/**
	 * This method starts the queue back up so messages can be processed.
	 */
	public void startQueue() {
		// run() picks this up on its next pass, within about 500 ms.
		m_pauseProcessing = false;
	} // startQueue();

	public boolean getPaused() {
		return m_pauseProcessing;
	} // getPaused()

	public boolean getShutdown() {
		return m_shutdown;
	}

	public void setParent(NetSession session) {
		m_parentSession = session;
	}

} // class MessageQueue
