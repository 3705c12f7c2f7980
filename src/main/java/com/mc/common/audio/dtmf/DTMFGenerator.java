/*
 * Synthesises dual-tone keypad signals as 16-bit big-endian samples and converts between short and
 * byte arrays. generateTone finds each character's row and column frequencies from its position in
 * the 4x4 keypad table. It builds both sine waves with a recurrence, mixes them with the high tone
 * boosted, and follows each tone with silence. shortToByteArray and byteToShortArray use the same
 * high-byte-first order, so their output round-trips.
 */
package com.mc.common.audio.dtmf;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;

import javax.sound.sampled.AudioFileFormat;
import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;

public class DTMFGenerator
{
    public static int DEFAULT_SAMPLE_RATE = 8000;
    public static int MAXIMUM_AUDIO_INTERVAL_LENGTH = 60;
    public static int MIN_TONE_DURATION = 40; // milliseconds
    public static int MIN_TONE_BREAK_DURATION = 40; // milliseconds
    
    private static double[] KEYPAD_ROW_FREQUENCIES =
    {
        697, 770, 852, 941
    };
    private static double[] KEYPAD_COLUMN_FREQUENCIES =
    {
        1209, 1336, 1477, 1633
    };
    
    private static char[] KEYPAD_KEYS =
    {
        '1', '2', '3', 'A', 
        '4', '5', '6', 'B', 
        '7', '8', '9', 'C', 
        '*', '0', '#', 'D', 
    };
    
    protected int m_amplitude;
    protected int m_sampleRate;
    protected int m_toneDuration;
    protected int m_toneBreakDuration;
    
    /**
     * Durations below 40 ms are raised to 40 ms; amplitude and sample rate are kept as given.
     */
    public DTMFGenerator(int amplitude, int toneDuration, int sampleRate, int toneBreakDuration)
    {
        m_amplitude = amplitude;
        m_sampleRate = sampleRate;
        m_toneDuration = Math.max(MIN_TONE_DURATION, toneDuration);
        m_toneBreakDuration = Math.max(MIN_TONE_BREAK_DURATION, toneBreakDuration);
    }
    
    public byte[] generateTone(String toneSequence)
    {
        byte[] audioBytes = null;
        
        int len = toneSequence.length();
        // With 8000 Hz, 40 ms tones, 40 ms breaks and four keys: 8000 * 4 * 80 / 1000 = 2560
        // samples, of which each key gets 320 tone samples and 320 silent ones.
        int numPoints = m_sampleRate * len * (m_toneDuration + m_toneBreakDuration) / 1000;
        int toneLength = m_sampleRate * m_toneDuration / 1000;
        int toneBreakLength = m_sampleRate * m_toneBreakDuration / 1000;
        
        // generate the audio buffer for the tone and silence
        short[] audioBuffer = new short[numPoints];
        
        for (int i = 0; i < len; i++)
        {
            char c = toneSequence.charAt(i);
            double wlo = 2 * Math.PI * getRowFrequency(c) / m_sampleRate;
            double whi = 2 * Math.PI * getColumnFrequency(c) / m_sampleRate;
            
            double[] xlo = new double[toneLength];
            double[] xhi = new double[toneLength];
            // With index 0 left at 0, the recurrence x[j] = 2cos(w)x[j-1] - x[j-2] gives x[j] =
            // sin(j*w) without calling sin for each sample.
            xlo[1] = Math.sin(wlo);
            xhi[1] = Math.sin(whi);
            
            for (int j = 2; j < toneLength; j++)
            {
                xlo[j] = -xlo[j - 2] + 2 * Math.cos(wlo) * xlo[j - 1];
                xhi[j] = -xhi[j - 2] + 2 * Math.cos(whi) * xhi[j - 1];
            }
            
            int beginIndex = i * (toneLength + toneBreakLength);
            for (int j = 0; j < toneLength; j++)
            {
                // The high tone is scaled by 10^0.1, about 1.26 or 2 dB, so the peak can reach
                // about 2.26 times m_amplitude; m_amplitude must stay under about 14500 for the
                // result to fit a short.
                audioBuffer[beginIndex + j] = (short)(m_amplitude * (xlo[j] + xhi[j] * Math.pow(10, 0.1)));
            }
            
            beginIndex += toneLength;
            for (int j = 0; j < toneBreakLength; j++)
            {
                audioBuffer[beginIndex + j] = 0;
            }
        }
        
        audioBytes = shortToByteArray(audioBuffer);
        
        return audioBytes;
    }
    
    /**
     * For '7' at index 8, row 8 / 4 = 2 gives 852 Hz and column 8 % 4 = 0 gives 1209 Hz. A
     * character not in KEYPAD_KEYS gives -1, which selects row 0 but makes the column lookup throw
     * ArrayIndexOutOfBoundsException.
     */
    private static int getIndex(char c)
    {
        for (int i = 0; i < KEYPAD_KEYS.length; i++)
        {
            if (c == KEYPAD_KEYS[i])
            {
                return i;
            }
        }
        
        return -1;
    }
    
    private static double getRowFrequency(char c)
    {
        return KEYPAD_ROW_FREQUENCIES[getIndex(c) / 4];
    }
    
    private static double getColumnFrequency(char c)
    {
        return KEYPAD_COLUMN_FREQUENCIES[getIndex(c) % 4];
    }

    public static byte[] shortToByteArray(short[] shortArray)
    {
        byte[] bytes = new byte[shortArray.length * 2];
        
        for (int i = 0; i < shortArray.length; i++)
        {
            // The high byte goes first: 0x1234 becomes 0x12 then 0x34.
            bytes[2 * i + 1] = (byte)(shortArray[i] & 0xFF);
            bytes[2 * i] = (byte)((shortArray[i] >> 8) & 0xFF);
        }
        
        return bytes;
    }
    
   
    public static short[] byteToShortArray(byte[] byteArray)
    {
        return byteToShortArray(byteArray, 0, byteArray.length);
    }

    public static short[] byteToShortArray(byte[] byteArray, int offset, int length) throws ArrayIndexOutOfBoundsException
    {
        // A zero or negative length, or a range past the array end, throws; an odd length drops
        // the last byte.
        if ((0 >= length) || ((offset + length) > byteArray.length))
        {
            throw new ArrayIndexOutOfBoundsException("offset: " + offset + ", length: " + length + ", array length: " + byteArray.length);
        }
        
        int i = offset;
        int j = length / 2;
        short[] shortArray = new short[j];
        for(int k=0; k<j; k++)
        {
            int temp = 0;
            // The shift sign-extends the high byte while the low byte is masked to 0..255, so
            // 0xFF, 0xFE decodes to -2.
            temp = byteArray[i++] << 8;
            temp |= (0xff & byteArray[i++]);
            
            shortArray[k] = (short)temp;
        }
        
        return shortArray;
    }
    
    public static void main(String[] args)
    {
        DTMFGenerator gen = new DTMFGenerator(8000, 40, 8000, 40);
        byte[] audioData = gen.generateTone("1237");
        
        try
        {
            // This matches generateTone's output: 8000 Hz, 16-bit, mono, signed, big-endian.
            AudioFormat af = new AudioFormat(8000, 16, 1, true, true);
            AudioInputStream ais = new AudioInputStream(new ByteArrayInputStream(audioData), af, audioData.length);
            AudioSystem.write(ais, AudioFileFormat.Type.WAVE, new File("C:/test.wav"));
        }
        catch (IOException ioe)
        {
            ioe.printStackTrace();
        }
    }

}
