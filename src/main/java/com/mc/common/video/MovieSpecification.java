package com.mc.common.video;

import java.io.File;

/**
 * Encapsulates the specification for a movie to generate.
 * 
 */
public class MovieSpecification
{
  /**
   * Enum with movie types that can be generated. Use {@link #getFileExtension()} to find
   * the file extension for the movie type.
   * 
   */
  public enum MovieType
  {
    /**
     * MPEG4 (.mp4).
     */
    MPEG("mp4"),

    /**
     * AVI (.avi).
     */
    AVI("avi"),

    /**
     * MOV (.mov).
     */
    MOV("mov"),

    /**
     * FLV (Flash video, .flv).
     */
    FLV("flv");

    /**
     * The extension is stored without a leading dot, for example "mp4".
     */
    private final String fileExtension;

    /**
     * Creates a new movie type with the given file extension.
     * 
     * @param fileExtension The file extension used for this movie type.
     */
    private MovieType(String fileExtension)
    {
      this.fileExtension = fileExtension;
    }

    /**
     * Returns the file extension for the movie type.
     * 
     * @return The file extension for the movie type.
     */
    public String getFileExtension()
    {
      return fileExtension;
    }
  }

  private final File m_outputFile;
  private final FrameProvider m_frameProvider;

  /**
   * Sample rate used when audio is included; the setter rejects values below 1.
   */
  private int m_audioSampleRate = 8000;

  /**
   * Returned by getAudioPacketSize. The setter stores any value without validation.
   */
  private int m_audioBufferSize = 1280;

  /**
   * 0 means no start restriction. The setter rejects values below 1, so 0 can only come from this
   * default and cannot be set again.
   */
  private int m_startFrameIndex = 0;

  /**
   * 0 means no end restriction. As with the start index, 0 cannot be set again once replaced.
   */
  private int m_endFrameIndex = 0;

  /**
   * The setter allows 1..100, which is wider than MovieGenerator.MAX_FRAME_RATE of 30.
   */
  private int m_frameRate = 8;

  private MovieType m_movieType = MovieType.AVI;

  /**
   * Stored without validation, so zero or negative values are passed on as they are.
   */
  private double m_zoom = 1;

  private boolean m_includeAudio = false;

  /**
   * Creates a new movie specification with the given frame provider and output file.
   * 
   * @param frameProvider The frame provider that returns frames for the movie.
   * @param outputFile The output file to write the movie to.
   */
  public MovieSpecification(FrameProvider frameProvider, File outputFile)
  {
    if (frameProvider == null)
      throw new IllegalArgumentException("No frame provider specified");

    if (outputFile == null)
      throw new IllegalArgumentException("No output file specified");

    m_frameProvider = frameProvider;
    m_outputFile = outputFile;
  }

  /**
   * Sets the zoom factor for the frames of the movie (default is 1).
   * 
   * @param zoom The zoom factor for the frames of the movie.
   */
  public void setZoom(double zoom)
  {
    m_zoom = zoom;
  }

  /**
   * Returns the zoom factor for the frames of the movie (default is 1).
   * 
   * @return The zoom factor for the frames of the movie.
   */
  public double getZoom()
  {
    return m_zoom;
  }

  /**
   * Sets the start frame ID for the movie. The given index must be > 0. Default is 0 for
   * no start frame restriction.
   * 
   * @param startFrameIndex Start frame ID.
   */
  public void setStartFrameIndex(int startFrameIndex)
  {
    // Start and end are validated independently. Nothing checks that the start is not after the
    // end.
    if (startFrameIndex < 1)
    {
      throw new IllegalArgumentException("Invalid start frame ID: " + startFrameIndex);
    }
    m_startFrameIndex = startFrameIndex;
  }

  /**
   * Sets the last frame ID for the movie. The given ID must be > 0. Default is 0 for no
   * end frame restriction.
   * 
   * @param endFrameIndex Last frame ID.
   */
  public void setEndFrameIndex(int endFrameIndex)
  {
    if (endFrameIndex < 1)
    {
      throw new IllegalArgumentException("Invalid last frame ID: " + endFrameIndex);
    }
    m_endFrameIndex = endFrameIndex;
  }

  /**
   * Sets the frame rate of the movie. Default is 8.
   * 
   * @param frameRate The frame rate of the movie.
   */
  public void setFrameRate(int frameRate)
  {
    // The accepted range is 1..100 inclusive. For example, 0 and 101 are rejected.
    if (frameRate < 1 || frameRate > 100)
      throw new IllegalArgumentException("Invalid frame rate: " + frameRate);

    m_frameRate = frameRate;
  }

  /**
   * Sets the audio sample rate. Default is 8000.
   * 
   * @param audioSampleRate The audio sample rate.
   */
  public void setAudioSampleRate(int audioSampleRate)
  {
    if (audioSampleRate < 1)
      throw new IllegalArgumentException("Invalid audio sample rate: " + audioSampleRate);
    m_audioSampleRate = audioSampleRate;
  }

  /**
   * Sets whether audio should be included into the generated movie (default is false).
   * 
   * @param includeAudio true to include audio.
   */
  public void setIncludeAudio(boolean includeAudio)
  {
    m_includeAudio = includeAudio;
  }

  /**
   * Sets the audio buffer size. Default is 1280.
   * 
   * @param audioPacketSize The audio packet size.
   */
  public void setAudioBufferSize(int audioPacketSize)
  {
    m_audioBufferSize = audioPacketSize;
  }

  /**
   * Sets the type of the movie.
   * 
   * @param movieType The movie type.
   */
  public void setMovieType(MovieType movieType)
  {
    // Accepts null without a check, replacing the AVI default.
    m_movieType = movieType;
  }

  /**
   * Returns the start frame ID for the movie.
   * 
   * @return The start frame ID for the movie or 0 when there is no restriction.
   */
  public int getStartFrameIndex()
  {
    return m_startFrameIndex;
  }

  /**
   * Returns the last frame ID for the movie.
   * 
   * @return The last frame ID for the movie or 0 when there is no restriction.
   */
  public int getEndFrameIndex()
  {
    return m_endFrameIndex;
  }

  /**
   * Returns the frame rate for the movie.
   * 
   * @return The frame rate for the movie.
   */
  public int getFrameRate()
  {
    return m_frameRate;
  }

  /**
   * Returns the audio sample rate.
   * 
   * @return The audio sample rate.
   */
  public int getAudioSampleRate()
  {
    return m_audioSampleRate;
  }

  /**
   * Returns whether audio should be included into the generated movie.
   * 
   * @return True if audio should be inluded.
   */
  public boolean includeAudio()
  {
    return m_includeAudio;
  }

  /**
   * Returns the frame provider providing the frame data for the movie.
   * 
   * @return The frame provider providing the frame data for the movie.
   */
  public FrameProvider getFrameProvider()
  {
    return m_frameProvider;
  }

  /**
   * Returns the output file to write to.
   * 
   * @return The output file to write to.
   */
  public File getOutputFile()
  {
    return m_outputFile;
  }

  /**
   * Returns the audio packet size.
   * 
   * @return The audio packet size.
   */
  public int getAudioPacketSize()
  {
    return m_audioBufferSize;
  }

  /**
   * Returns the type of the movie.
   * 
   * @return The type of the movie.
   */
  public MovieType getMovieType()
  {
    return m_movieType;
  }
}
