package com.mc.common.audio.util.buffer;

import com.mc.common.Log;

/**
 * MCCircularAudioBufferThread is an abstract class that serves as a template
 * for buffering audio data. All audio data should be submitted to the buffer
 * via the handleQueueAudioBuffer() method. When the internal buffer has data,
 * the buffer will call the overridden handleAudioData() method. The
 * buffer distinguishes between SILENT and PLAYING states to insert the default
 * amount of delay at the beginning of an audio stream to avoid a cut off
 * audio stream.
 *
 */
public abstract class MCCircularAudioBufferThread extends Thread {
    
    // the minimum amount of delay between messages (legal multiplier of DEFAULT
    // machine buffer)
    public static final int s_MIN_BUFFER_TIME_MULTIPLIER = 1;
    
    // the maximum amount of delay between messages (legal multiplier of DEFAULT
    // machine buffer)
    public static final int s_MAX_BUFFER_TIME_MULTIPLIER = 5;

    // the multiplier used to obtain the number of milliseconds from nanoseconds
    protected static final double s_NANO_TO_MILLI = 0.000001;
    
    // default time that this buffer delays during a SILENT state
    protected static final int s_BUFFER_TIME_DEFAULT_MS = 150; // 150ms

    // default multiplier of s_BUFFER_TIME_DEFAULT_MS
    protected static final int s_BUFFER_TIME_MULTIPLIER = 1;

    // default size of a silent (or zeroed) audio buffer
    protected static final int s_SILENT_BUFFER_SIZE = 1600;

    // enumerated values of possible playing states
    public enum State {

        BUFFERING, PLAYING, SILENT
    }

    // default (minimum) amount of sleep time for this thread
    protected int m_sleepTime = s_BUFFER_TIME_DEFAULT_MS;
    // the multiplier to increase or decrease the amount of delay between
    // messages
    protected int m_sleepMultiplier = s_BUFFER_TIME_MULTIPLIER;
    // the current playing state
    protected State m_state = State.SILENT;
    // standard silent buffer used for clearing butters at end of messages
    protected byte[] m_silentBuffer;
    // internal buffer that stores queued audio packets
    protected MCCircularAudioBuffer m_circularBuffer = new MCCircularAudioBuffer();
    // the state of this thread; initiated to false and changed only in
    // shutdown()
    protected boolean m_shutdown;
    // set when audio is queued; cleared by run() each time it checks before waiting
    private boolean m_dataQueued;

    /**
     * handleAudioData() handles the playing of this buffer's contents. This
     * method is called by the run() thread so as to buffer any additional
     * audio delay.
     *
     * @param audioData
     *            the audio data to handle (probably to play).
     *
     */
    public abstract void handleAudioData(byte[] audioData);

    /**
     * MCCircularAudioBufferThread Constructor - creates the zeroed silent
     * buffer played at the end of an audio stream.
     *
     * @param threadName
     *            the name to associate with this thread.
     *
     */
    public MCCircularAudioBufferThread(String threadName) {
        super(threadName);
        // Note - s_SILENT_BUFFER_SIZE determines size of silent buffer
        m_silentBuffer = new byte[s_SILENT_BUFFER_SIZE];
        for (int i = 0; i < m_silentBuffer.length; i++) {
            m_silentBuffer[i] = 0;
        }
    }

    /**
     * handleQueueAudioBuffer() queues the audio buffer for later processing.
     *
     * @param audioData
     *            the audio data to queue.
     *
     */
    protected synchronized void handleQueueAudioBuffer(byte[] audioData) {
        // After shutdown() new data is dropped, but the SILENT notify below still runs.
        if (!m_shutdown) {
            m_circularBuffer.write(audioData);
            m_dataQueued = true;
        }
        // Only a SILENT run() loop waits on this monitor. While PLAYING it keeps polling the queue
        // without waiting.
        if (m_state == State.SILENT) {
            notifyAll();
        }
    }

    /**
     * setAudioDelayMultiplier() adjusts the amount of time played during silent
     * time to compensate for loss of the transmission audio data.
     *
     * @param delayMultiplier
     *            the multiplier to determine the amount of delay between
     *            messages. The larger the number, the larger the delay.
     *
     */
    public void setAudioDelayMultiplier(int delayMultiplier) {
        // Example: a multiplier of 3 gives a 450 ms delay before the first buffer after silence.
        m_sleepMultiplier = delayMultiplier;
        m_sleepTime = s_BUFFER_TIME_DEFAULT_MS * m_sleepMultiplier;
    }

    @Override
    public void run() {

        // run until thread is signaled to shutdown
        while (true) {
            if (m_shutdown) {
                break;
            }

            byte[] audioData = null;
            try {
                audioData = m_circularBuffer.peek();
                if (audioData == null) {
                    // The zeroed buffer is played once, only on the PLAYING to SILENT transition,
                    // to flush the device after a stream ends.
                    if (m_state == State.PLAYING) {
                        handleAudioData(m_silentBuffer);
                    }
                    // indicate the device is now in SILENT mode
                    m_state = State.SILENT;
                    // wait() must hold this monitor. It is the same one that
                    // handleQueueAudioBuffer() and shutdown() notify.
                    synchronized (this) {
                        // wait until more data is available or until it has
                        // been one second since buffer had data (this is just
                        // in
                        // case a notification was lost & will check
                        // periodically)
                        if (!m_dataQueued) {
                            wait(1000L);
                        }
                        m_dataQueued = false;
                    }// synch
                } else {
                    // The delay runs only before the first buffer after SILENT, giving later
                    // packets time to queue behind it.
                    if (m_state == State.SILENT) {
                        // progress from SILENT to PLAYING, so set up a delay
                        // if requested
                        try {
                            Thread.sleep(m_sleepTime);
                        } catch (InterruptedException ex) {
                            // Restoring the interrupt flag makes the next wait() throw
                            // InterruptedException, which ends the loop through the handler below.
                            Thread.currentThread().interrupt();
                        }
                    }// if m_state == silent
                    m_state = State.PLAYING;
                    handleAudioData(audioData);
                }// else
            } catch (InterruptedException ex) {
                Log.error(this + " interrupted; exiting...");
                m_shutdown = true;
                Thread.currentThread().interrupt();
            } catch (Exception ex) {
                // Any other error pauses for one second so a repeating failure does not spin the
                // loop.
                System.err.println("AudioBufferThread - Error: " + ex);
                try {
                    Thread.sleep(1000);
                } catch (Exception e) {
                    // This also catches InterruptedException. Re-interrupting lets the next wait()
                    // end the thread.
                    Thread.currentThread().interrupt();
                }
            }
        }// while
    }//method run()

    public synchronized void shutdown() {
        m_shutdown = true;

        try {
            // Wakes a run() blocked in wait() so it sees m_shutdown without waiting out the
            // one-second timeout.
            notifyAll();
        } catch (Exception ex) {
        }
    }//method shutdown()
    
    // ensure no one starts the thread when it has already been shutdown
    @Override
    public void start() {
        // After shutdown(), start() does nothing, so a shut-down thread never runs.
        if (!m_shutdown) {
            super.start();
        }
    }

}// class MCCircularAudioBufferThread
