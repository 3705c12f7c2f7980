/*
 * Abstract holder for one chunk of audio bytes tagged with a sequence number and a lifecycle
 * state; subclasses decide how setAudioData fills the array. The base constructors allocate a
 * zero-filled array of the given size, and the state starts as EMPTY.
 */
package com.mc.common.audio;

public abstract class AudioBuffer 
{
	//--------------------------------------------------------------------
    // enums
    //--------------------------------------------------------------------
    public enum State
    {
        CONSUMED, EMPTY, SET;
    }
    
    //--------------------------------------------------------------------
    // data members
    //--------------------------------------------------------------------
    protected byte[] m_audioBuffer;
    protected int m_audioBufferSize;
    protected int m_sequenceNumber;
    protected State m_state = State.EMPTY;
    
    //--------------------------------------------------------------------
    // methods
    //--------------------------------------------------------------------
    public AudioBuffer(int audioBufferSize)
    {
        this(audioBufferSize, 0);
    }

    public AudioBuffer(int audioBufferSize, int sequenceNumber)
    {
        m_audioBufferSize = audioBufferSize;
        m_sequenceNumber = sequenceNumber;

        // allocate the audio buffer
        m_audioBuffer = new byte[m_audioBufferSize];
    }

    public void clear()
    {
        // Drops the array, so getBuffer returns null until data is set again; m_audioBufferSize
        // keeps its previous value.
        m_audioBuffer = null;
        m_state = State.EMPTY;
    }

    public State getBufferState()
    {
        return m_state;
    }
    
    public abstract void setAudioData(byte[] audioData, int offset, int length, int sequenceNumber);
    
    public void setAudioData(byte[] audioData, int offset, int sequenceNumber)
    {
        // Copies m_audioBufferSize bytes starting at offset, so audioData must hold at least
        // offset plus that many bytes.
        setAudioData(audioData, offset, m_audioBufferSize, sequenceNumber);
    }

    public byte[] getBuffer()
    {
        // Returns the internal array itself, so callers share it with this buffer.
        return m_audioBuffer;
    }

    public int getSequenceNumber()
    {
        return m_sequenceNumber;
    }

    public void setBufferState(State state)
    {
        m_state = state;
    }
    
    public void setSequenceNumber(int sequenceNumber)
    {
        m_sequenceNumber = sequenceNumber;
    }
    
    @Override
    public String toString()
    {
        return Integer.toString(m_sequenceNumber);
    }

}
