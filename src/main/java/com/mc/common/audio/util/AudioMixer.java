package com.mc.common.audio.util;

import com.mc.common.Log;

import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.DataLine;
import javax.sound.sampled.LineUnavailableException;
import javax.sound.sampled.Mixer;
import javax.sound.sampled.SourceDataLine;
import javax.sound.sampled.TargetDataLine;

/**
 * A named pair of sound mixers for one audio connection: the source mixer plays audio out (a
 * SourceDataLine) and the target mixer records audio in (a TargetDataLine). One line is open at a
 * time.
 */
public class AudioMixer
{
    /**
     * Used as the sort key by AudioMixerComparator and in the error log of open.
     */
    private final String m_name;
    private final Mixer m_sourceMixer;
    private final Mixer m_targetMixer;
    private SourceDataLine m_playbackLine;
    private TargetDataLine m_captureLine;

    public AudioMixer(String name, Mixer sourceMixer, Mixer targetMixer)
    {
        m_name = name;
        m_sourceMixer = sourceMixer;
        m_targetMixer = targetMixer;
    }

    public String getName()
    {
        return m_name;
    }

    /**
     * Opens the playback line of the source mixer, or with playback false the capture line of the
     * target mixer, in the given format. A line left open before is closed first.
     *
     * @return false if the mixer has no such line for the format or the line is busy.
     */
    public boolean open(AudioFormat audioFormat, boolean playback)
    {
        // Closing first keeps the one-line-at-a-time rule: reopening for capture releases a
        // playback line left from an earlier open, and the other way round.
        close();

        try
        {
            if (playback)
            {
                // getLine throws IllegalArgumentException when the mixer has no line matching this
                // DataLine.Info, which is why that exception is caught below next to
                // LineUnavailableException.
                m_playbackLine = (SourceDataLine) m_sourceMixer.getLine(new DataLine.Info(SourceDataLine.class, audioFormat));
                m_playbackLine.open(audioFormat);
            }
            else
            {
                m_captureLine = (TargetDataLine) m_targetMixer.getLine(new DataLine.Info(TargetDataLine.class, audioFormat));
                m_captureLine.open(audioFormat);
            }
            return true;
        }
        catch (LineUnavailableException | IllegalArgumentException e)
        {
            Log.error("AudioMixer.open", "Could not open " + (playback ? "playback" : "capture") + " line on mixer " + m_name + ": " + e.getMessage());
            // A line obtained by getLine but refused by open is closed here and its field nulled,
            // so a failed open never leaves a half-open line behind.
            close();
            return false;
        }
    }

    public void startPlayback()
    {
        // Needs an earlier successful open(format, true); otherwise m_playbackLine is null and
        // this throws NullPointerException. The same holds for playAudio, drainPlayback and
        // stopPlayback.
        m_playbackLine.start();
    }

    /**
     * Writes length bytes from the start of data; blocks until the line has taken them.
     */
    public void playAudio(byte[] data, int length)
    {
        m_playbackLine.write(data, 0, length);
    }

    /**
     * Blocks until the audio written so far has been played.
     */
    public void drainPlayback()
    {
        m_playbackLine.drain();
    }

    public void stopPlayback()
    {
        m_playbackLine.stop();
    }

    public void close()
    {
        // Each line is nulled after closing, so close may be called repeatedly and open can call
        // it unconditionally.
        if (m_playbackLine != null)
        {
            m_playbackLine.close();
            m_playbackLine = null;
        }
        if (m_captureLine != null)
        {
            m_captureLine.close();
            m_captureLine = null;
        }
    }
}
