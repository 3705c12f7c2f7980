package com.mc.common.audio.util.buffer;

import com.mc.common.Log;
import com.mc.common.audio.AudioBuffer;
import com.mc.common.audio.AudioConstants;
import com.mc.common.util.buffer.test.view.MCCircularBufferFrame;

import java.util.concurrent.ArrayBlockingQueue;

/**
 * MCSimpleAudioBufferThread queues incoming audio buffers and tracks the
 * playing state: SILENT until a buffer arrives, BUFFERING until enough
 * buffers are queued or none has arrived for s_SILENT_THRESHOLD nanoseconds,
 * PLAYING until no buffer has arrived, and it has played, for
 * s_SILENT_THRESHOLD nanoseconds.
 *
 */
public abstract class MCSimpleAudioBufferThread extends Thread {

    private static final boolean s_PRINT_ERR = true;

    public static void PRINT_ERR(String err) {
        if (s_PRINT_ERR) {
            System.err.println(err);
        }
    }//method PRINT_ERR()

    /**
     * Queue capacity: offer() fails once 200 buffers are queued.
     */
    protected static final int s_CIRCULAR_BUFFER_SIZE = 200;
    public static final int s_MAX_BUFFER_READ_SIZE = 100;
    public static final int s_MIN_BUFFER_READ_SIZE = 1;
    public static final int s_DEFAULT_BUFFER_READ_SIZE = 3;
    public static final int s_DEFAULT_BUFFER_MULTIPLIER = 2;
    // number of packets to queue before changing from BUFFERING to PLAYING
    protected int m_bufferReadSize = s_DEFAULT_BUFFER_READ_SIZE;
    protected int m_bufferMultiplier = s_DEFAULT_BUFFER_MULTIPLIER;
    protected MCCircularBufferFrame m_frame;

    protected static final double s_NANO_TO_MILLI = 0.000001;

    protected static final long s_SILENT_THRESHOLD = 3000000000L;//3 sec
    //invariant: if no packet was received for more than THRESHOLD then
    //                                             you're in "silent state"

    // enumerated values of possible playing states
    public enum State {

        BUFFERING, PLAYING, SILENT
    }

    protected ArrayBlockingQueue m_circularBuffer;
    protected State m_state = State.SILENT;
    // standard silent buffer used for clearing butters at end of messages
    protected byte[] m_silentBuffer;
    // the state of this thread; initiated to false and changed only in
    // shutdown()
    protected boolean m_shutdown;
    /**
     * Set from System.nanoTime(). Only differences between nanoTime values carry meaning.
     */
    protected long m_lastTimeAudioPacketReceived;
    protected long m_audioPlayStartedTime;

    public MCSimpleAudioBufferThread(String threadName) {
        super(threadName);
        // Note - AudioConstants.s_AUDIO_BUF_SIZE_DEVICE determines size of silent buffer
        m_silentBuffer =
                new byte[AudioConstants.s_AUDIO_BUF_SIZE_DEVICE];
        // Nothing in this class removes buffers except clear(), so consumers drain the queue
        // through getCircularBuffer().
        m_circularBuffer = new ArrayBlockingQueue(s_CIRCULAR_BUFFER_SIZE);
        m_lastTimeAudioPacketReceived = 0L;
        m_audioPlayStartedTime = 0L;
    }

    protected synchronized void changeState(State state) {
        m_state = state;
        notifyAll();
    }//method changeState

    public synchronized State getPlayState() {
        notifyAll();
        return m_state;
    }//method getPlayState

    /**
     * Counts packets after the first one of a burst, because the first one resets it to 0. A
     * 5-packet burst therefore reports 4.
     */
    int numpackets = 0;

    public synchronized void queueAudioBuffer(AudioBuffer audioBuffer) {
        if (!m_shutdown) {
            m_lastTimeAudioPacketReceived = System.nanoTime();
            // The first packet after silence discards anything still queued, so a new burst starts
            // from an empty queue before buffering begins.
            if (getPlayState() == State.SILENT) {
                PRINT_ERR("previous sent: " + numpackets);
                numpackets = 0;
                m_circularBuffer.clear();
                changeState(State.BUFFERING);
            } else {
                numpackets++;
            }
            // offer() does not block. When the queue is full the packet is dropped and only
            // logged.
            if (!m_circularBuffer.offer(audioBuffer)) {
                PRINT_ERR(
                        "MCsIMPLEAudioBufferThread "+
                        "-- circular buffer full, insert failed!");
            }
        }//if

    }//method queueAudioBuffer()

    @Override
    public void run() {//invariant:
        //                 state is always SILENT until receive queueAudioBuffer
        try {
            while (true) {
                if (m_shutdown) {
                    break;
                }//if

                long methodStartTime = System.nanoTime();
                switch (getPlayState()) {
                    case BUFFERING:
                        // With the default read size of 3, playing starts once 3 buffers are
                        // queued.
                        if (m_circularBuffer.size() >=
                                getAudioBufferQueSize()) {
                            changeState(State.PLAYING);
                            m_audioPlayStartedTime = System.nanoTime();
                        } else if (methodStartTime -
                                m_lastTimeAudioPacketReceived >
                                s_SILENT_THRESHOLD) {
                            // the burst ended short of the read size; play what is queued
                            changeState(State.PLAYING);
                            m_audioPlayStartedTime = System.nanoTime();
                        }//if
                        break;
                    case PLAYING:

                        // The state is polled every 300 ms, so silence is detected 3.0 to 3.3 s
                        // after the last packet. nanoTime subtraction stays correct across
                        // wraparound.
                        if(
                           methodStartTime -
                           m_lastTimeAudioPacketReceived >
                           s_SILENT_THRESHOLD &&
                           methodStartTime -
                           m_audioPlayStartedTime >
                           s_SILENT_THRESHOLD) {
                            // no more packets have come in during the last
                            //SILENT_THRESHOLD ns

                       changeState(State.SILENT);
                        }

                        break;

                    case SILENT:
                        break;
                }//switch

                // shutdown() does not wake this sleep, so it is seen up to 300 ms later.
                sleep(300);

            }//while

        } catch (InterruptedException ex) {
            Log.error(this + " interrupted; exiting...");
            m_shutdown = true;
            Thread.currentThread().interrupt();
        } catch (Exception ex) {
            System.err.println("MCCircularAudioBufferThread - run error: " + ex);
        }
        // However the loop ends, the state is left SILENT and the frame is closed.
        changeState(State.SILENT);
        if (m_frame != null) {
            m_frame.setVisible(false);
            m_frame.dispose();
        }
    }//method run()

    /**
     * Keep this at or below s_CIRCULAR_BUFFER_SIZE (200). The queue cannot hold more, so a larger
     * size keeps BUFFERING from ending.
     */
    public synchronized void setAudioBufferQueSize(int size) {
        m_bufferReadSize = size;
        notifyAll();
    }//method setAudioBufferQueSize()

    public synchronized int getAudioBufferQueSize() {
        notifyAll();
        return m_bufferReadSize;
    }

    public ArrayBlockingQueue getCircularBuffer() {
        return m_circularBuffer;
    }//method

    public synchronized void shutdown() {
        m_shutdown = true;

        // The frame is closed here only while s_PRINT_ERR is true. run() also closes it on exit.
        if (s_PRINT_ERR) {
            if (m_frame != null) {
                m_frame.setVisible(false);
                m_frame.dispose();
            }
        }
        try {
            notifyAll();
        } catch (Exception ex) {
        }
    }

    // ensure no one starts the thread when it has already been shutdown
    @Override
    public void start() {
        if (!m_shutdown) {
            super.start();
        }
    }

    /**
     * Returns the fixed queue capacity (200), not m_bufferReadSize.
     */
    public int getBufferReadSize() {
        return s_CIRCULAR_BUFFER_SIZE;
    }//method getBufferReadSize()

    private void redrawFrame() {
        if (m_frame != null) {
            m_frame.redraw();
        }//if
    }//method redrawFrame()


}//class MCSimpleAudioBufferThread
