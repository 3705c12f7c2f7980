package com.mc.common.video;

import com.mc.common.util.concurrency.ProgressListener;

import java.util.Collection;

/**
 * Interface that all movie generators have to implement.
 * 
 */
public interface MovieGenerator
{
  public static final int DEFAULT_FRAME_RATE = 4;
  /**
   * The frame rate used for MPEG output.
   */
  public static final int MPEG_FRAME_RATE = 25;
  public static final int FLV_MIN_FRAME_RATE = 4;
  /**
   * FLV output is limited to the range 4..30.
   */
  public static final int FLV_MAX_FRAME_RATE = 30; 
  public static final int MIN_FRAME_RATE = 1;
  /**
   * MovieSpecification.setFrameRate accepts up to 100, so a generator must handle rates above this
   * limit itself.
   */
  public static final int MAX_FRAME_RATE = 30;

  /**
   * Initializes the movie generator.
   */
  public void initialize();

  /**
   * Returns a list of movie types supported by this generator.
   * 
   * @return A list of movie types supported by this generator.
   */
  public Collection<MovieSpecification.MovieType> getSupportedMovieTypes();

  /**
   * Generates a movie using the information from the given movie specification.
   * 
   * @param movieSpecification The movie specification with frame provider, frame rate
   *          and the like.
   * @param progressListener The progress listener that gets updates on the progress.
   * @throws MovieGenerationException When unable to generate the movie (for example, when
   *           an internal problem occurred or invalid movie specification properties were
   *           used).
   */
  public void generateMovie(MovieSpecification movieSpecification, ProgressListener progressListener) throws MovieGenerationException;
}
