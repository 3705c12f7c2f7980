/*
 * Static helpers for 16-bit PCM audio: level and decibel math, plus buffer peak, silence and
 * zeroing routines forwarded to a delegate picked once by AudioConstants.s_bigEndian. It also
 * finds Java Sound mixers, converts sound files to signed 16-bit mono PCM at 7812 Hz, plays
 * streams, Speex-encodes and decodes, and stores an uploaded file in the database. uploadAudio
 * runs convertAudioFile, then speexEncode, then two transactions. The Speex codec objects, the
 * playback buffer, the cached output mixer and the two stop flags are static fields held by the
 * class rather than per call, and none of these methods synchronize on them.
 */
package com.mc.common.audio.util;

import com.mc.common.Log;
import com.mc.common.audio.AudioConstants;
import com.mc.common.cache.AudioCache;
import com.mc.common.device_bridge.Platform;
import com.mc.common.device_bridge.PlatformComponentType;
import com.mc.common.util.io.AppendableByteArrayInputStream;
import com.mc.obmodel.AudioHeader;
import com.mc.obmodel.DataAccess;
import com.mc.obmodel.DataCollection;
import com.mc.obmodel.Device;
import com.mc.obmodel.PlayAudioData;

import java.io.ByteArrayInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.StreamCorruptedException;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.regex.Pattern;

import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.DataLine;
import javax.sound.sampled.Line;
import javax.sound.sampled.Mixer;
import javax.sound.sampled.Port;
import javax.sound.sampled.SourceDataLine;
import javax.sound.sampled.TargetDataLine;

import org.apache.log4j.lf5.util.StreamUtils;
import org.tritonus.sampled.convert.PCM2PCMConversionProvider;
import org.tritonus.sampled.convert.SampleRateConversionProvider;
import org.xiph.speex.SpeexDecoder;
import org.xiph.speex.SpeexEncoder;

public class AudioUtil 
{
  /**
   * Splits mixer names on the word Port plus whitespace. For a name like Port Speakers the pieces
   * are an empty string and Speakers, and getPortMixers keys by the second piece so it can match a
   * source or target mixer of that exact name.
   */
  private static final Pattern portPattern = Pattern.compile("Port\\s+");
  /**
   * Orders the set returned by getPortEnabledDCAudioMixers; as with any TreeSet, when two mixers
   * compare equal only the first one added is kept.
   */
  private static final AudioMixerComparator audioMixerComparator = new AudioMixerComparator();
	/**
	 * Threshold for the two-argument detectSilence16BitPCM; it starts at 0, and setNoiseFloor only
	 * accepts positive values, so once set it can't return to 0.
	 */
	private static int m_noiseFloor = 0;
	private static boolean m_bigEndian;
	/**
	 * Chosen once in the static block, so every 16-bit PCM helper below reads samples in the byte
	 * order fixed at class load.
	 */
	private static final AudioUtilDelegate s_audioUtilDelegate;
	
	private static final float s_AMPLITUDE = -22.0f;
	
  /**
   * All formats run at 7812 Hz, 16-bit signed mono; the local and Speex formats are little-endian
   * while the PCM send format is big-endian.
   */
  private static final AudioFormat s_AUDIO_FORMAT_LOCAL = new AudioFormat(7812.0f, 16, 1, true, false);
  private static final AudioFormat s_AUDIO_FORMAT_SEND_PCM = new AudioFormat(7812.0f, 16, 1, true, true);
  private static final AudioFormat s_AUDIO_FORMAT_SEND_JSPEEX = new AudioFormat(7812.0f, 16, 1, true, false);
  public static final Line.Info PORT_LINE_INFO = new Line.Info(Port.class);
  /**
   * A source mixer qualifies only if it can open a line in the local format that playback opens.
   */
  public static final Line.Info SOURCE_LINE_INFO = new DataLine.Info(SourceDataLine.class, s_AUDIO_FORMAT_LOCAL);
  /**
   * Carries no format, so getTargetMixers and getPrimaryDCAudioMixer accept any mixer with a
   * capture line, unlike the format-specific SOURCE_LINE_INFO.
   */
  public static final Line.Info TARGET_LINE_INFO = new Line.Info(TargetDataLine.class);
  /**
   * Its endianness is what the three converters write, its sample rate is the resampling target,
   * and playAudioStream opens the mixer with it by default.
   */
  private static final AudioFormat s_AUDIO_FORMAT = s_AUDIO_FORMAT_LOCAL;
  /**
   * Looked up on the first playAudioStream call and reused by later calls.
   */
  private static AudioMixer m_audioOutMixer;
  /**
   * speexDecode cuts its input into chunks of this many bytes, so it assumes each encoded Speex
   * frame is exactly this size.
   */
  public static final int AUDIO_BUF_SIZE_ENCODED_SPEEX = 110;
  public static final int AUDIO_BUF_SIZE_ENCODED_PCM = 1280;
  /**
   * Shared read buffer for playAudioStream; each read moves at most 1280 bytes to the mixer.
   */
  private static byte[] m_buffer = new byte[AUDIO_BUF_SIZE_ENCODED_PCM];
  private static SpeexEncoder m_speexEncoder;
  /**
   * Bytes of PCM per Speex frame: the encoder's samples per frame times the format's 2 bytes per
   * frame times 1 channel, so an encoder frame of 320 samples gives 640 bytes.
   */
  private static int m_speexEncoderFrameSize;
  private static SpeexDecoder m_speexDecoder;
  /**
   * One-shot stop request: playAudioStream checks it after each read and clears it when its loop
   * ends.
   */
  private static boolean m_stopPlaying = false;
  /**
   * One-shot stop request for speexEncode, which clears it only when it honors it; a flag set
   * while nothing is encoding aborts the next call before its first frame, if that input holds at
   * least one whole frame.
   */
  private static boolean m_stopEncoding = false;
	
	/**
	 * Builds the delegate and both codecs before any method runs. The encoder gets mode 2, quality
	 * 10 and the Speex format's rate and channel count, and the frame size is read only after init
	 * because it depends on the mode. The decoder uses the same mode and rate with enhancement
	 * off.
	 */
	static
	{
		s_audioUtilDelegate = AudioConstants.s_bigEndian ? new AudioUtilDelegateBigEndian() : new AudioUtilDelegateLittleEndian();
		m_speexEncoder = new SpeexEncoder();
		m_speexEncoder.init(2,  10, (int)s_AUDIO_FORMAT_SEND_JSPEEX.getSampleRate(), s_AUDIO_FORMAT_SEND_JSPEEX.getChannels());
		m_speexEncoderFrameSize = m_speexEncoder.getFrameSize() * s_AUDIO_FORMAT_SEND_JSPEEX.getFrameSize() * s_AUDIO_FORMAT_SEND_JSPEEX.getChannels();
		
		m_speexDecoder = new SpeexDecoder();
		m_speexDecoder.init(2, (int)s_AUDIO_FORMAT_SEND_JSPEEX.getSampleRate(), s_AUDIO_FORMAT_SEND_JSPEEX.getChannels(), false);
	}
	
	/**
	 * Convert an audio level into percent for UI bar display
	 * 
	 * @param amplitude
	 * @return
	 */
	public static double calculateDBPercent(int amplitude)
	{
		double returnValue = 0;
		
		// Maps -90..0 dBFS onto 0..1: 32768 gives 0 dB and 1.0, and 1036 gives about -30 dB and 1
		// - 30/90 = 0.67. Amplitude 1 falls just below 0, 0 gives negative infinity, and negative
		// input gives NaN.
		returnValue = 1 - (-20.0 * Math.log10((amplitude / 32768.0)) / 90.0);
		
		return returnValue;
	}
	
	/**
	 * Convert an audio value into decibels
	 * @param amplitude
	 * @return
	 */
	public static int calculateDB(int amplitude)
	{
		int returnValue = 0;
		
		// Decibels relative to full scale 32768, truncated toward zero: 16384 gives -6.02 and
		// returns -6. Amplitude 0 gives negative infinity, which the int cast turns into
		// Integer.MIN_VALUE, and negative input gives NaN, which casts to 0.
		returnValue = (int)(20.0 * Math.log10((amplitude / 32768.0)));
		
		return returnValue;
	}
	
	public static int detectPeak16BitPCM(final byte[] audioBuffer, int length)
	{
		return s_audioUtilDelegate.detectPeak16BitPCM(audioBuffer, length);
	}

	public static boolean detectSilence16BitPCM(final byte[] audioBuffer, int length)
	{
		// Uses the shared noise floor, which stays 0 until setNoiseFloor is called with a positive
		// value.
		return s_audioUtilDelegate.detectSilence16BitPCM(audioBuffer, length, m_noiseFloor);
	}
	
	public static boolean detectSilence16BitPCM(final byte[] audioBuffer, int length, int noiseFloor)
	{
		return s_audioUtilDelegate.detectSilence16BitPCM(audioBuffer, length, noiseFloor);
	}
	
	public static void dumpAudioBuffer(byte[] audioBuffer, String filename, boolean append, boolean newLines)
	{
		dumpAudioBuffer(audioBuffer, filename, 0, audioBuffer.length, append, newLines);
	}
	
	public static void dumpAudioBuffer(byte[] audioBuffer, String filename, int offset, int length, boolean append, boolean newLines)
	{
		try
		{
			// With append true the bytes go after any existing content; newLines adds two line
			// feeds as a separator between dumps. Failures are only printed to standard error,
			// never thrown.
			FileOutputStream fos = new FileOutputStream(filename, append);
			DataOutputStream dos = new DataOutputStream(fos);
			
			dos.write(audioBuffer, offset, length);
			
			if(newLines)
			{
				dos.writeBytes("\n\n");
			}
			
			dos.close();
			fos.close();
		}
		catch(Exception ex)
		{
			System.err.println("Error in AudioUtil.dumpAudioBuffer: " + ex.getMessage());
		}
	}
	
	public static void dumpAudioBuffer2String16BitPCM(final byte[] audioBuffer, String filename, boolean append)
	{
		s_audioUtilDelegate.dumpAudioBuffer2String16BitPCM(audioBuffer, filename, append);
	}
	
	/**
	 * Unlike the other helpers, this and printAudioBuffer16BitPCM are instance methods, so they
	 * need an AudioUtil object.
	 */
	public void printMaxMinSamples16BitPCM(final byte[] audioBuffer)
	{
		s_audioUtilDelegate.printMaxMinSamples16BitPCM(audioBuffer);
	}
	
	public void printAudioBuffer16BitPCM(final byte[] audioBuffer)
	{
		s_audioUtilDelegate.printAudioBuffer16BitPCM(audioBuffer);
	}
	
	/**
	 * Takes a buffer of 16 bit pcm audio and zeros points at the beginning of the buffer
	 * until it hits the frame location
	 * @param audioBuffer - the buffer to zero
	 * @param frameLocation - the number of points to zero
	 */
	public static void zeroPointBufferLeading16bitPCM(byte[] audioBuffer, int frameLocation)
	{
		s_audioUtilDelegate.zeroPointBufferLeading16bitPCM(audioBuffer, frameLocation);
	}
	
	/**
	 * Takes a buffer of 16 bit pcm audio and zeros points at the end of the buffer
	 * until it hits the frame location
	 * @param audioBuffer - the buffer to zero
	 * @param length - the length of the buffer
	 * @param frameLocation - the number of points to zero
	 */
	public static void zeroPointBufferTrailing16bitPCM(byte[] audioBuffer, int length, int frameLocation)
	{
		s_audioUtilDelegate.zeroPointBufferTrailing16bitPCM(audioBuffer, length, frameLocation);
	}
	
	/**
	 * Utility method for debugging information of the available mixers to log
	 */
	public static void printMixerInfo()
	{
		// Logs every mixer with its index and class, then every source and target line info it
		// reports.
		Mixer.Info[] mixers = AudioSystem.getMixerInfo();
		
		for(int iMix = 0; iMix < mixers.length; iMix++)
		{
			Mixer.Info mixer = mixers[iMix];
			Log.info("Mixer (" + iMix + "): " + mixer + "; Class: " + mixers[iMix].getClass());
			Mixer realMixer = AudioSystem.getMixer(mixers[iMix]);
			Line.Info[] sourceLines = realMixer.getSourceLineInfo();
			
			for(int iLine = 0; iLine < sourceLines.length; iLine++)
			{
				Line.Info line = sourceLines[iLine];
				Log.info("Source Line: " + line);
			}
			
			Line.Info[] targetLines = realMixer.getTargetLineInfo();
			
			for(int iLine = 0; iLine < targetLines.length; iLine++)
			{
				Line.Info line = targetLines[iLine];
				Log.info("Target Line: " + line);
			}
		}
	}
	
  public static int getNoiseFloor()
  {
  	return m_noiseFloor;
  }
  
  public static int getNoiseFloorDB()
  {
  	return AudioUtil.calculateDB(m_noiseFloor);
  }
  
  /**
   * Sets the value of the noise floor used by the AudioUtil methods for
   * determining silence. Values that are not positive are ignored.
   * @param noiseFloor
   */
  public static void setNoiseFloor(int noiseFloor)
  {
  	if(noiseFloor > 0)
  	{
  		m_noiseFloor = noiseFloor;
  	}
  }
	
	public static final void swapEndianness(byte[] src, int byteCount, int wordLength)
	{
		// Reverses the bytes within each word in place, so wordLength 2 turns a b c d into b a d
		// c. byteCount must be a multiple of wordLength and no larger than src, or the swap
		// reaches past the last word.
		int endOfWord = wordLength - 1;
		byte tmp;
		int iterationsWithinWord = wordLength / 2;
		int countWithinWord = iterationsWithinWord;
		
		for(int startOfWord = 0; startOfWord < byteCount; startOfWord++)
		{
			tmp = src[startOfWord];
			src[startOfWord] = src[endOfWord];
			src[endOfWord] = tmp;
			endOfWord--;
			countWithinWord--;
			
			// After the last swap in a word, startOfWord jumps to that word's last byte so the
			// loop increment lands on the next word's first byte, and endOfWord becomes that next
			// word's last byte. Tracing wordLength 4 from 0: swaps 0/3 and 1/2, then startOfWord
			// becomes 3 and endOfWord 7, and the next pass swaps 4/7.
			if(countWithinWord <= 0)
			{
				countWithinWord = iterationsWithinWord;
				startOfWord += iterationsWithinWord;
				endOfWord = startOfWord + wordLength;
			}
		}
	}
	
	public static TreeMap<String, Mixer> getPortMixers()
	{
		TreeMap<String, Mixer> portMixerMap = new TreeMap<String, Mixer>();
		Mixer.Info mixerInfo[] = AudioSystem.getMixerInfo();
		String name[] = null;
		int cntr = mixerInfo.length;
	
		// Scans from the last mixer back, so when two port mixers yield the same key the one
		// earlier in the array wins.
		while(--cntr >= 0)
		{
			Mixer realMixer = AudioSystem.getMixer(mixerInfo[cntr]);
			
			// A mixer qualifies with Port lines on either side. Names without the Port prefix
			// split into fewer than two pieces and are skipped.
			if(realMixer.getSourceLineInfo(PORT_LINE_INFO).length > 0)
			{
				name = portPattern.split(mixerInfo[cntr].getName());
				if(name.length >= 2)
				portMixerMap.put(name[1], realMixer);
			}
			else if(realMixer.getTargetLineInfo(PORT_LINE_INFO).length > 0)
			{
				name = portPattern.split(mixerInfo[cntr].getName());
				if(name.length >= 2)
				portMixerMap.put(name[1], realMixer);
			}
		}
		
		return portMixerMap;
	}

	public static TreeMap<String, Mixer> getSourceMixers()
	{
		TreeMap<String, Mixer> sourceMixerMap = new TreeMap<String, Mixer>();
		Mixer.Info mixerInfo[] = AudioSystem.getMixerInfo();
		String mixerName;
		int cntr = mixerInfo.length;
	
		while(--cntr >= 0)
		{
			// This is necessary because of Java Sound Mapper and Primary Sound Driver.
			mixerName = mixerInfo[cntr].getName();
			
			// Names containing either phrase are skipped, so those devices never appear in the
			// result and never pair with a port mixer.
			if(mixerName.contains("Primary Sound") || mixerName.contains("Java Sound"))
			{
				continue;
			}
			
			Mixer realMixer = AudioSystem.getMixer(mixerInfo[cntr]);

			// Only mixers that can open a line in the local 7812 Hz format qualify; with the
			// backward scan, the earliest of two same-named mixers wins.
			if(realMixer.getSourceLineInfo(SOURCE_LINE_INFO).length > 0)
			{
				sourceMixerMap.put(mixerInfo[cntr].getName(), realMixer);
			}
		}
		
		return sourceMixerMap;
	}

	public static TreeMap<String, Mixer> getTargetMixers()
	{
		TreeMap<String, Mixer> targetMixerMap = new TreeMap<String, Mixer>();
		Mixer.Info mixerInfo[] = AudioSystem.getMixerInfo();
		String mixerName;
		
		// Scans forward, so unlike getSourceMixers the last of two same-named mixers wins.
		for(int cntr = 0; cntr < mixerInfo.length; cntr++)
		{
			// This is necessary because of Java Sound Mapper and Primary Sound Driver.
			mixerName = mixerInfo[cntr].getName();
			
			if(mixerName.contains("Primary Sound") || mixerName.contains("Java Sound"))
			{
				continue;
			}
			
			Mixer realMixer = AudioSystem.getMixer(mixerInfo[cntr]);

			if(realMixer.getTargetLineInfo(TARGET_LINE_INFO).length > 0)
			{
				targetMixerMap.put(mixerInfo[cntr].getName(), realMixer);
			}
		}
		
		return targetMixerMap;
	}
	
	public static TreeSet<AudioMixer> getPortEnabledDCAudioMixers()
	{
		TreeSet<AudioMixer> audioMixers = new TreeSet<AudioMixer>(audioMixerComparator);
		TreeMap<String, Mixer> sourceMixers = getSourceMixers();
		TreeMap<String, Mixer> targetMixers = getTargetMixers();
		TreeMap<String, Mixer> portMixers = getPortMixers();
		
		for(String portMixerName : portMixers.keySet())
		{
			// A device is kept only when its port key exactly equals the name of both a playback
			// and a capture mixer, so devices without ports, or whose names differ across the
			// three lists, are left out.
			if(sourceMixers.containsKey(portMixerName) && targetMixers.containsKey(portMixerName))
			{
				audioMixers.add(new AudioMixer(portMixerName, sourceMixers.get(portMixerName), targetMixers.get(portMixerName)));
			}
		}

		return audioMixers;
	}
	
	public static AudioMixer getPrimaryDCAudioMixer()
	{
		Mixer.Info mixerInfo[] = AudioSystem.getMixerInfo();
		Mixer targetMixer = null;
		Mixer sourceMixer = null;
		int cntr = mixerInfo.length;
	
		// The first pass looks only at mixers named Primary Sound; the backward scan leaves the
		// earliest matching one in each variable.
		while(--cntr >= 0)
		{
			String mixerName = mixerInfo[cntr].getName();
			
			if(mixerName.contains("Primary Sound"))
			{
				Mixer realMixer = AudioSystem.getMixer(mixerInfo[cntr]);
				
				// The else means a mixer offering both line types is taken only as the source.
				if(realMixer.getSourceLineInfo(SOURCE_LINE_INFO).length > 0)
				{
					sourceMixer = realMixer;
				}
				else if(realMixer.getTargetLineInfo(TARGET_LINE_INFO).length > 0)
				{
					targetMixer = realMixer;
				}
			}
			
		}
		
		if(sourceMixer != null && targetMixer != null)
		{
			return new AudioMixer(sourceMixer.getMixerInfo().getName(), sourceMixer, targetMixer);
		}
		
		// The fallback ignores names and takes the first mixer in array order for each line type;
		// a first-pass choice survives only when the matching loop finds none.
		int mixerLength = mixerInfo.length;
		
		for(cntr = 0; cntr < mixerLength; cntr++)
		{
			Mixer realMixer = AudioSystem.getMixer(mixerInfo[cntr]);
			
			if(realMixer.getSourceLineInfo(SOURCE_LINE_INFO).length > 0)
			{
				sourceMixer = realMixer;
				break;
			}
		}
		
		for(cntr = 0; cntr < mixerLength; cntr++)
		{
			Mixer realMixer = AudioSystem.getMixer(mixerInfo[cntr]);
			
			if(realMixer.getTargetLineInfo(TARGET_LINE_INFO).length > 0)
			{
				targetMixer = realMixer;
				break;
			}
		}

		if(sourceMixer != null && targetMixer != null)
		{
			return new AudioMixer(sourceMixer.getMixerInfo().getName(), sourceMixer, targetMixer);
		}
		
		// Returns null when no mixer offers a local-format playback line or none offers a capture
		// line.
		return null;
	}

  /**
   * convert the audio data to the same format as what is sent by the device
   * @param soundFile
   * @return
   */
  public static AudioInputStream convertAudioFile(File soundFile)
  {
    AudioInputStream audioInputStream;

    // Convert to signed PCM, mono and the local sample rate if necessary
      try 
      {
          // Steps run in order: the encoding is converted first, so the channel and rate
          // converters receive 16-bit signed PCM, then the audio is made mono, then resampled to
          // 7812 Hz. Any exception, including an unsupported file type, is printed and turns the
          // result into null, which callers must check.
          audioInputStream = AudioSystem.getAudioInputStream(soundFile);
          System.err.println("Original audio file format: " + audioInputStream.getFormat());
          AudioFormat.Encoding encoding = audioInputStream.getFormat().getEncoding();

          if(encoding != AudioFormat.Encoding.PCM_SIGNED)
          {
          	audioInputStream = convertToPCM(audioInputStream);
          }
          
          if(audioInputStream.getFormat().getChannels() > 1)
          {
          	audioInputStream = convertToMono(audioInputStream);
          }
          
          if(audioInputStream.getFormat().getSampleRate() != s_AUDIO_FORMAT.getSampleRate())
          {
          	audioInputStream = convertSampleRate(audioInputStream, s_AUDIO_FORMAT.getSampleRate());
          }
      }
      catch(Exception ex)
      {
          System.err.println("Problem with ingesting sound file: " + soundFile.getName());
          ex.printStackTrace();
          audioInputStream = null;
      }
      
      return audioInputStream;
  }
  
  public static AudioInputStream convertToMono(AudioInputStream audioInputStream)
  {
  	AudioFormat audioFormat = audioInputStream.getFormat();
  	PCM2PCMConversionProvider pcmConverter = new PCM2PCMConversionProvider();
  	// Frame size 2 is 16 bits times one channel; the rate and frame rate are kept from the input.
  	AudioFormat newFormat = new AudioFormat(AudioFormat.Encoding.PCM_SIGNED, 
  																					audioFormat.getSampleRate(), 16, 1, 
  																					2, audioFormat.getSampleRate(), 
  																					s_AUDIO_FORMAT.isBigEndian());
  	
  	System.err.println("Converting audio to mono " + newFormat);
  	
  	return pcmConverter.getAudioInputStream(newFormat, audioInputStream);
  }
  
  public static AudioInputStream convertToPCM(AudioInputStream audioInputStream)
  {
  	AudioFormat audioFormat = audioInputStream.getFormat();
  
  	// Keeps the channel count, so frame size is 2 bytes per channel, e.g. 4 for stereo; this
  	// conversion goes through AudioSystem's installed providers rather than a named Tritonus one.
  	AudioFormat newFormat = new AudioFormat(AudioFormat.Encoding.PCM_SIGNED, 
  																					audioFormat.getSampleRate(), 16, 
  																					audioFormat.getChannels(), audioFormat.getChannels() * 2, 
  																					audioFormat.getSampleRate(), 
  																					s_AUDIO_FORMAT.isBigEndian());
  	
  	System.err.println("Converting audio to " + newFormat);
  	
		return AudioSystem.getAudioInputStream(newFormat, audioInputStream);
  }
  
  public static AudioInputStream convertSampleRate(AudioInputStream audioInputStream, float sampleRate)
  {
  	AudioFormat audioFormat = audioInputStream.getFormat();
  	SampleRateConversionProvider srConverter = new SampleRateConversionProvider();
  	// Frame rate equals the new sample rate, as PCM requires, and frame size is 2 bytes per
  	// channel.
  	AudioFormat newFormat = new AudioFormat(AudioFormat.Encoding.PCM_SIGNED, 
  																					sampleRate, 16, 
  																					audioFormat.getChannels(), 
  																					audioFormat.getChannels() * 2, 
  																					sampleRate, 
  																					s_AUDIO_FORMAT.isBigEndian());
  		
		System.err.println("Converting sample rate to " + newFormat);
  		
		return srConverter.getAudioInputStream(newFormat, audioInputStream);
  }
  
  public static void playAudioStream(AudioInputStream audioInputStream)
  {
  	// The local format is only what the mixer is opened with; this method does no conversion, so
  	// the stream must already be 7812 Hz 16-bit mono little-endian.
  	playAudioStream(audioInputStream, s_AUDIO_FORMAT);
  }
  
  public static void playAudioStream(AudioInputStream audioInputStream, AudioFormat audioFormat)
  {
  	int read = 0;
  	
  	System.err.println("Play input audio format: " + audioInputStream.getFormat());
  	
  	if(m_audioOutMixer == null)
  	{
  		m_audioOutMixer = AudioUtil.getPrimaryDCAudioMixer();
  	}
  	
  	// If the mixer can't be opened, a RuntimeException is thrown before playback starts.
  	if(!m_audioOutMixer.open(audioFormat, true))
  	{
  		throw new RuntimeException("Could not open primary audio mixer");
  	}
  
  	m_audioOutMixer.startPlayback();
  	
  	try
  	{
  		// Reads first, then checks the flag, so a stop request drops the chunk just read; a read
  		// of 0 or -1 ends the loop.
  		while( (read = audioInputStream.read(m_buffer)) > 0 && !m_stopPlaying)
  		{
  			m_audioOutMixer.playAudio(m_buffer, read);
  		}
  		
  		// Cleared whether the loop ended by request or at end of stream; an IOException skips this
  		// line, leaving a pending request for the next call.
  		m_stopPlaying = false;
  	}
  	catch(IOException e)
  	{
  		e.printStackTrace();
  	}
  	
  	// Draining before stopping lets queued audio finish; these three calls also run after an
  	// IOException.
  	m_audioOutMixer.drainPlayback();
  	m_audioOutMixer.stopPlayback();
  	m_audioOutMixer.close();
  }
  
  public static byte[] speexEncode(byte[] pcmAudio) throws IOException
  {
  	// Cuts the PCM into whole encoder frames and encodes each, then encodes one last frame holding
  	// the remainder padded with zeros. With 640-byte frames and 1500 input bytes there are two
  	// whole frames, then 220 bytes plus 420 zeros. The final frame is encoded even when the
  	// remainder is 0.
  	byte[] buf = new byte[m_speexEncoderFrameSize];
  	int wholes = pcmAudio.length / m_speexEncoderFrameSize;
  	
  	AppendableByteArrayInputStream abais = new AppendableByteArrayInputStream();
  	
  	for(int i = 0; i < wholes; i++)
  	{
  		// Checked only before whole frames, not the padded last one; on a stop the stream is
  		// closed, the flag cleared and null returned.
  		if(m_stopEncoding)
    	{
    		abais.close();
    		m_stopEncoding = false;
    		return null;
    	}
  		
    	System.arraycopy(pcmAudio, i * m_speexEncoderFrameSize, buf, 0, m_speexEncoderFrameSize);
  		abais.append(speexSegmentEncode(buf));
  	}
  	
  	// A fresh array supplies the zero padding; reusing buf would leave bytes from the previous
  	// frame after the remainder.
  	buf = new byte[m_speexEncoderFrameSize];
  	int remainder = pcmAudio.length - wholes * m_speexEncoderFrameSize;
  	System.arraycopy(pcmAudio, wholes * m_speexEncoderFrameSize, buf, 0, remainder);
  	abais.append(speexSegmentEncode(buf));
  	
  	// Packets are joined with no length markers, which is why speexDecode relies on a fixed packet
  	// size.
  	byte[] encodedData = StreamUtils.getBytes(abais);
  	abais.close();
  	
  	return encodedData;
  }
  
  private static byte[] speexSegmentEncode(byte[] segment)
  {
  	// Always hands the encoder a full frame; the encoder keeps state between frames, and because
  	// it is shared, across separate speexEncode calls too.
  	m_speexEncoder.processData(segment, 0, m_speexEncoderFrameSize);
  	
  	byte[] encodedData = new byte[m_speexEncoder.getProcessedDataByteSize()];
  	m_speexEncoder.getProcessedData(encodedData, 0);
  	
  	return encodedData;
  }
  
  public static byte[] speexDecode(byte[] speexAudio) throws IOException, StreamCorruptedException
  {
  	// Mirrors speexEncode over 110-byte chunks: 230 bytes give two whole chunks and a third of 10
  	// bytes plus 100 zeros. The padded chunk is decoded even when the remainder is 0, so wholes +
  	// 1 chunks are always decoded.
  	byte[] buf = new byte[AUDIO_BUF_SIZE_ENCODED_SPEEX];
  	int wholes = speexAudio.length / AUDIO_BUF_SIZE_ENCODED_SPEEX;
  	
  	AppendableByteArrayInputStream abais = new AppendableByteArrayInputStream();
  	
  	for(int i = 0; i < wholes; i++)
  	{
    	System.arraycopy(speexAudio, i * AUDIO_BUF_SIZE_ENCODED_SPEEX, buf, 0, AUDIO_BUF_SIZE_ENCODED_SPEEX);
  		abais.append(speexSegmentDecode(buf));
  	}
  	
  	buf = new byte[AUDIO_BUF_SIZE_ENCODED_SPEEX];
  	int remainder = speexAudio.length - wholes * AUDIO_BUF_SIZE_ENCODED_SPEEX;
  	System.arraycopy(speexAudio, wholes * AUDIO_BUF_SIZE_ENCODED_SPEEX, buf, 0, remainder);
  	abais.append(speexSegmentDecode(buf));
  	
  	byte[] decodedData = StreamUtils.getBytes(abais);
  	abais.close();
  	
  	return decodedData;
  }
  
  private static byte[] speexSegmentDecode(byte[] segment) throws StreamCorruptedException
  {
  	// A corrupt chunk makes processData throw StreamCorruptedException, which propagates out of
  	// speexDecode.
  	m_speexDecoder.processData(segment, 0, AUDIO_BUF_SIZE_ENCODED_SPEEX);
  	
  	byte[] decodedData = new byte[m_speexDecoder.getProcessedDataByteSize()];
  	m_speexDecoder.getProcessedData(decodedData, 0);
  	
  	return decodedData;
  }
  
  public static AudioFormat.Encoding getEncoding(String encoding)
  {
  	// The four standard names map to the shared Encoding constants; any other name gets a new
  	// Encoding carrying that name. A null name throws NullPointerException at the first equals
  	// call.
  	if(encoding.equals("PCM_SIGNED"))
  	{
  		return AudioFormat.Encoding.PCM_SIGNED;
  	}
  	else if(encoding.equals("PCM_UNSIGNED"))
  	{
  		return AudioFormat.Encoding.PCM_UNSIGNED;
  	}
  	else if(encoding.equals("ULAW"))
  	{
  		return AudioFormat.Encoding.ULAW;
  	}
  	else if(encoding.equals("ALAW"))
  	{
  		return AudioFormat.Encoding.ALAW;
  	}
  	else
  	{
  		return new AudioFormat.Encoding(encoding);
  	}
  }
  
  public static void main(String[] args)
  {
  	try
  	{
  		// Manual round trip: convert a file, Speex-encode it, decode it and play the decoded PCM,
  		// printing each length.
  		File file = new File("c:\\si.mp3");
  		AudioInputStream ais = AudioUtil.convertAudioFile(file);  
  		byte[] pcmBytes = StreamUtils.getBytes(ais);
  		System.out.println("pcm audio length = " + pcmBytes.length);
  		
  		byte[] speexBytes = AudioUtil.speexEncode(pcmBytes);
  		System.out.println("speex audio length = " + speexBytes.length);
  		
  		byte[] decodeBytes = AudioUtil.speexDecode(speexBytes);
  		System.out.println("decode audio length = " + decodeBytes.length);
  		
  		System.out.println("playing pcm audio 2");
  		
  		ByteArrayInputStream bais = new ByteArrayInputStream(decodeBytes);
  		// Length -1 marks the frame count as unknown, so playback reads until the byte stream
  		// ends.
  		AudioInputStream ais2 = new AudioInputStream(bais, AudioConstants.s_AUDIO_FORMAT, -1);
  		AudioUtil.playAudioStream(ais2);
  	}
  	catch(Exception ex)
  	{
  		ex.printStackTrace();
  	}
  }
  
  public static void setStopPlaying(boolean stopPlaying)
  {
  	// Takes effect at the next check in the playback loop and is then cleared there.
  	m_stopPlaying = stopPlaying;
  }
  
  public static void setStopEncoding(boolean stopEncoding)
  {
  	// Takes effect before the next whole frame in speexEncode, which then returns null.
  	m_stopEncoding = stopEncoding;
  }
  
  /**
   * The whole file is converted and encoded before any database work. The header is committed and
   * waited on, then the Speex data is saved against it in a second transaction. If either save
   * fails it is rolled back and an IOException is thrown.
   */
  public static int uploadAudio(File audioFile, DataAccess dataAccess, DataCollection parentCollection) throws IOException
  {
  	AudioInputStream ais = convertAudioFile(audioFile);
  	// convertAudioFile signals failure with null; this turns it into an IOException before any
  	// transaction begins.
  	if(ais == null)
  	{
  		throw new IOException("Could not convert audio file: " + audioFile.getName());
  	}
  	// Conversion and encoding happen fully in memory before the database is touched, so a failure
  	// here leaves nothing to roll back.
  	byte[] speexEncodedAudio = AudioUtil.speexEncode(StreamUtils.getBytes(ais));
  	AudioHeader audioHeader = null;
  					
  	try															// save in the database via the cache
  	{
  		dataAccess.beginTransaction("Save Audio File");
  		audioHeader = new AudioHeader(dataAccess, parentCollection, true);
  		audioHeader.setAudioFormat("DAT");
  		audioHeader.setVersion(1);
  		
  		dataAccess.commit();
  	}
  	catch(Exception e)
  	{
			Log.error(e);
  		dataAccess.rollback();
  		throw new IOException("Could not save audio header: " + e.getMessage());
  	}

  	try
  	{
			// An interrupt while waiting is only logged; the data save still proceeds.
			audioHeader.waitAvailable(10);
  	}
  	catch (InterruptedException e)
  	{
  		Log.error(e);
  	}
  	
  	PlayAudioData audioData = null;
  	
  	try
  	{
  		dataAccess.beginTransaction("Save SPEEX Encoded Data");
  		AudioCache.saveAudio(audioHeader, speexEncodedAudio, false);
  		// Read inside the transaction; a null here skips the wait below.
  		audioData = audioHeader.getPlayAudioData();
  		dataAccess.commit();
  	}
  	catch(Exception e)
  	{
			Log.error(e);
  		dataAccess.rollback();
  		throw new IOException("Could not save audio data: " + e.getMessage());
  	}

  	if(audioData != null)
  	{
  		try
  		{
  			audioData.waitAvailable(10);
  		}
			catch (InterruptedException e)
			{
				Log.error(e);
			}
  	}

  	// The returned ID is the header's, not the audio data's.
  	return audioHeader.getID();
  }
  
  public static boolean isAudioSupported(Device device)
  {
  	Platform audioPlatform = Platform.getDevicePlatform(device, PlatformComponentType.AUDIO);
  	// Only the HARDWARE and EXPRESS_TRAY platforms count as supporting audio; any other result,
  	// including null, gives false.
  	return audioPlatform == Platform.HARDWARE || audioPlatform == Platform.EXPRESS_TRAY;
  }
}
