/*
 * Reads and rewrites 16-bit signed PCM samples stored high byte first, each built from a
 * sign-extended high byte shifted left 8 and a masked low byte. Peak and silence checks scan the
 * first length bytes two at a time, and the print and dump methods list each whole sample as a
 * numbered line. The two zero-point methods overwrite the buffer in place with a linear ramp
 * between zero and the sample at a given frame.
 */
package com.mc.common.audio.util;

import java.io.DataOutputStream;
import java.io.FileOutputStream;
import java.util.Arrays;

/**
 * AudioUtilDelegateBigEndian provides Big Endian, 16-bit PCM manipulation for
 * AudioUtil.java
 *
 */
class AudioUtilDelegateBigEndian implements AudioUtilDelegate {

    @Override
    public int detectPeak16BitPCM(byte[] audioBuffer, int length) {

        // Peak is an int because negating the short -32768 gives 32768, which a short cannot hold;
        // bytes 0xFF,0x38 form -200 and give a peak of 200.
        int peak = 0;

        // iterate through the samples and find the peak volume
        for (int cntr = 0; cntr < length;) {
            // calculate the cummulative bits read as a signed short
            short sample = (short) ((audioBuffer[cntr++] << 8) | (audioBuffer[cntr++] & 0xff));
            if (sample > peak) {
                peak = sample;
            } else if (-sample > peak) {
                peak = -sample;
            }
        }
        return (peak);
    }

    @Override
    public boolean detectSilence16BitPCM(byte[] audioBuffer, int length,
            int noiseFloor) {

        // iterate through the samples and check each against the noise floor
        for (int cntr = 0; cntr < length;) {
            // calculate the cummulative bits read as a signed short
            short cummulativeBits = (short) ((audioBuffer[cntr++] << 8) | (audioBuffer[cntr++] & 0xff));
            // Each pass consumes two bytes, so callers pass an even length; a sample equal to plus
            // or minus noiseFloor still counts as silent, and a zero length returns true.
            if (cummulativeBits > noiseFloor
                    || cummulativeBits < -noiseFloor) {
                return (false);
            }
        }
        return (true);
    }

    @Override
    public void dumpAudioBuffer2String16BitPCM(byte[] audioBuffer,
            String filename, boolean append) {
        try {
            FileOutputStream fos = new FileOutputStream(filename, append);
            DataOutputStream dos = new DataOutputStream(fos);
            // writeBytes keeps only the low byte of each char, which is enough for this ASCII
            // text.
            dos.writeBytes("Audio Buffer");
            dos.writeBytes("\n----------------------------------\n");

            // only whole 16 bit samples are written
            int audioBufferLength = audioBuffer.length;
            if ((audioBufferLength % 2) != 0) {
                audioBufferLength = Math.max(0, audioBufferLength - 1);
            }
            for (int cntr = 0; cntr < audioBufferLength;) {
                // calculate the cummulative bits read as a signed short
                short value = (short) ((audioBuffer[cntr++] << 8) | (audioBuffer[cntr++] & 0xff));
                // cntr has already moved past both bytes here, so the first sample is labelled 1,
                // not 0.
                dos.writeBytes((cntr / 2) + ": " + value + "\n");
            }

            dos.close();
            fos.close();
        } catch (Exception ex) {
            // Any failure, including a file that cannot be opened, is reported on stderr and not
            // rethrown.
            System.err
                    .println("Error in AudioUtil.dumpAudioBuffer2String16Bit: "
                            + ex.getMessage());
        } // catch
    }

    @Override
    public void printAudioBuffer16BitPCM(byte[] audioBuffer) {
        System.err.println("Audio Buffer\n----------------------------------");

        // only whole 16 bit samples are printed
        int audioBufferLength = audioBuffer.length;
        if ((audioBufferLength % 2) != 0) {
            audioBufferLength = Math.max(0, audioBufferLength - 1);
        }
        for (int cntr = 0; cntr < audioBufferLength;) {
            // calculate the cummulative bits read as a signed short
            short value = (short) ((audioBuffer[cntr++] << 8) | (audioBuffer[cntr++] & 0xff));
            System.err.println((cntr / 2) + ": " + value);
        }
    }

    @Override
    public void printMaxMinSamples16BitPCM(byte[] audioBuffer) {
        // Both start at 0, so a buffer with only positive samples reports Min: 0, and an empty
        // buffer reports 0 for both.
        short min = 0;
        short max = 0;
        int cntr = 0;
        int length = audioBuffer.length;
        while (cntr < length) {
            short cummulativeBits = (short) ((audioBuffer[cntr++] << 8) | (audioBuffer[cntr++] & 0xff));
            if (cummulativeBits > max) {
                max = cummulativeBits;
            }
            if (cummulativeBits < min) {
                min = cummulativeBits;
            }
        }
        System.err.println("Min: " + min + "; Max: " + max);
    }

    @Override
    public void zeroPointBufferLeading16bitPCM(byte[] audioBuffer,
                                               int frameLocation) {
        int bufferEndLocation = frameLocation * 2;
        float value = (short) ((audioBuffer[bufferEndLocation] << 8) | 
                (audioBuffer[bufferEndLocation + 1] & 0xff));
        float increment = value / frameLocation;

        // A nonzero target sample selects the ramp; a zero target just clears the leading frames.
        if (value > 0 || value < 0) {
            short frame = 0;
            for (int cntr = 0; cntr < bufferEndLocation;) {
                audioBuffer[cntr++] = (byte) (frame >> 8);
                audioBuffer[cntr++] = (byte) frame;
                // The compound assignment casts back to short, truncating at each step; with
                // target 1000 and frameLocation 4 the increment is 250, and samples 0 to 3 become
                // 0, 250, 500, 750 while sample 4 keeps 1000.
                frame += increment;
            }
        } else { // you are zero fill
            Arrays.fill(audioBuffer, 0, bufferEndLocation, (byte) 0);
        }
    }

    @Override
    public void zeroPointBufferTrailing16bitPCM(byte[] audioBuffer, 
            int length, int frameLocation) {
        int bufferLocation = frameLocation * 2;
        float value = (short) ((audioBuffer[bufferLocation] << 8) | 
                (audioBuffer[bufferLocation + 1] & 0xff));
        
        // caclulate the number of 16 bit samples in the buffer
        int audioBufferFrameSize = (length / 2);
        // For an odd length, (length-1)/2 equals length/2, so the count is the number of whole
        // samples.
        if((length % 2) != 0) {
            audioBufferFrameSize = Math.max(0, (length - 1) / 2);
        }
        // The ramp spans frameLocation up to the last whole sample; with length 10, frameLocation
        // 3 and target 800, the increment is 400, and samples 3 and 4 become 800 and 400.
        float increment = value / (audioBufferFrameSize - frameLocation);

        if (value > 0 || value < 0) {          
            // The cntr + 1 < length bound writes only whole samples and leaves an odd trailing
            // byte unchanged.
            for (int cntr = bufferLocation; cntr + 1 < length;) {
                short frame = (short) value;
                audioBuffer[cntr++] = (byte)(frame >> 8);
                audioBuffer[cntr++] = (byte)frame;
                value -= increment;
            }
        } else { // you are zero fill
            // The zero fill runs to length, so it also clears any odd trailing byte.
            Arrays.fill(audioBuffer, bufferLocation, length, (byte) 0);
        }
    }

}// class AudioUtilDelegateBigEndian
