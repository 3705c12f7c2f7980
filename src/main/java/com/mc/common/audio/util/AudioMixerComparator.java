/*
 * Orders AudioMixer objects by getName using String.compareTo, which is case-sensitive, so "B"
 * sorts before "a". A set built with it treats two mixers with the same name as one.
 */
package com.mc.common.audio.util;

import java.util.Comparator;

/**
 * Orders audio mixers by name, so a set of them lists in name order and keeps one mixer a name.
 */
public class AudioMixerComparator implements Comparator<AudioMixer>
{
    @Override
    public int compare(AudioMixer mixer1, AudioMixer mixer2)
    {
        return mixer1.getName().compareTo(mixer2.getName());
    }
}
