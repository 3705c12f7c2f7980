package com.mc.common.audio.pcm;

import com.mc.common.audio.AudioBuffer;

import java.util.Arrays;

public class AudioBufferPCM extends AudioBuffer
{
	//--------------------------------------------------------------------
    // methods
    //--------------------------------------------------------------------
    public AudioBufferPCM()
    {
        // Starts with a zero-length array; the first setAudioData grows it.
        super(0);
    }

    public AudioBufferPCM(int audioBufferSize)
    {
        super(audioBufferSize);   
    }

    public AudioBufferPCM(int audioBufferSize, int sequenceNumber)
    {
        super(audioBufferSize, sequenceNumber);
    }
    
	/**
	 * Set a AudioBuffer with the whole given byte array. *
	 * 
	 * @param audioData : Audio Data
	 * @param sequenceNumber : Sequence Number of the AudioMessage
	 */
	public AudioBufferPCM(byte[] audioData, int sequenceNumber) 
	{
		this(audioData, audioData.length, sequenceNumber);
	}
	
	/**
	 * Set a AudioBuffer with the given byte array. *
	 * 
	 * @param audioData : Audio Data
	 * @param audioBufferSize : Buffer Size
	 * @param sequenceNumber : Sequence Number of the AudioMessage
	 */
	public AudioBufferPCM(byte[] audioData, int audioBufferSize, int sequenceNumber) 
	{
		this(audioData, 0, audioBufferSize, sequenceNumber);
	}
	
	/**
	 * Set a AudioBuffer with the given byte array. *
	 * 
	 * @param audioData : Audio Data
	 * @param startPos : Audio Data Start Position
	 * @param audioBufferSize : Buffer Size
	 * @param sequenceNumber : Sequence Number of the AudioMessage
	 */
	public AudioBufferPCM(byte[] audioData, int startPos, int audioBufferSize, int sequenceNumber) 
	{
		// audioData must hold startPos + audioBufferSize bytes, or arraycopy throws
		// IndexOutOfBoundsException.
		super(audioBufferSize, sequenceNumber);
		System.arraycopy(audioData, startPos, m_audioBuffer, 0, m_audioBufferSize);
		m_state = State.SET;
	}

    @Override
    public void setAudioData(byte[] audioData, int offset, int length, int sequenceNumber)
    {
    	// The array only grows. After a shorter write, bytes past length keep older data, so the
    	// valid count is m_audioBufferSize, not the array length.
    	if (length > m_audioBufferSize)
    	{
    		m_audioBuffer = Arrays.copyOf(m_audioBuffer, length);
    	}
    	m_sequenceNumber = sequenceNumber;
    	System.arraycopy(audioData, offset, m_audioBuffer, 0, length);
    	m_audioBufferSize = length;
    	m_state = State.SET;
    }
}
