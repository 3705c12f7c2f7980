package com.mc.common.audio.jspeex;

import com.mc.common.audio.AudioBuffer;

public class AudioBufferJSpeex extends AudioBuffer
{
	//--------------------------------------------------------------------
    // methods
    //--------------------------------------------------------------------
    public AudioBufferJSpeex()
    {
        super(0);
    }

    public AudioBufferJSpeex(int audioBufferSize, int sequenceNumber)
    {
        super(audioBufferSize, sequenceNumber);
    }
    
    /**
     * Copies the whole array and is SET at once.
     */
    public AudioBufferJSpeex(byte[] audioData, int sequenceNumber)
    {
    	super(audioData.length, sequenceNumber);
    	System.arraycopy(audioData, 0, m_audioBuffer, 0, m_audioBufferSize);
    	m_state = State.SET;
    }
    
    @Override
    public void setAudioData(byte[] audioData, int offset, int length, int sequenceNumber)
    {
    	m_sequenceNumber = sequenceNumber;
    	// Exactly length bytes starting at offset are copied into a new
    	// array on every call, so arrays already returned by getBuffer stay unchanged.
    	int audioBufferLength = length;
        m_audioBuffer = new byte[audioBufferLength];
        m_audioBufferSize = audioBufferLength;
        System.arraycopy(audioData, offset, m_audioBuffer, 0, audioBufferLength);
        m_state = State.SET;
    }
}
