package com.mc.common.audio.util.buffer;

import java.util.Vector;

/**
 * MCCircularAudioBuffer class is a circular buffer that is used as an audio
 * buffering mechanism. This class is only used by MCCircularAudioBufferThread
 * and should not be used for other purposes.
 * <P>
 *
 */
public class MCCircularAudioBuffer {

    // we use an internal vector to store the audio buffers
    private Vector<byte[]> m_audioBuffers = new Vector<byte[]>();

    /**
     * peek() removes and returns the oldest element from the buffer.
     *
     * @return the oldest audio buffer, or null if the buffer is empty.
     *
     */
    public synchronized byte[] peek() {
        // Takes the head of the queue. remove(0) shifts every remaining element down, so each call
        // costs time in proportion to the number of queued buffers.
        if (m_audioBuffers.size() > 0) {
            return (m_audioBuffers.remove(0));
        } else {
            return (null);
        }
    }

    /**
     * write() appends an audio buffer to the end of the buffer.
     *
     * @param audioBuffer
     *            audio buffer to insert into the buffer.
     *
     */
    public synchronized void write(byte[] audioBuffer) {
        // The Vector grows without bound. A null written here would later look the same as an
        // empty buffer.
        m_audioBuffers.addElement(audioBuffer);
    }

}// class MCCircularAudioBuffer
