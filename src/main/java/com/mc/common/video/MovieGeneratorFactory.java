package com.mc.common.video;

import com.mc.common.ClassLoadUtil;
import com.mc.common.Log;
import com.mc.common.video.jmf.JMFMovieGenerator;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Factory class to find a movie generator providing a given movie type.
 * 
 */
public class MovieGeneratorFactory
{
  private static Map<MovieSpecification.MovieType, MovieGenerator> s_movieGenerators = Collections.synchronizedMap(new HashMap<MovieSpecification.MovieType, MovieGenerator>());

  /**
   * Returns a collection with all supported movie types by all installed movie
   * generators.
   * 
   * @return A collection with all supported movie types by all installed movie
   *         generators.
   */
  public static Collection<MovieSpecification.MovieType> getSupportedMovieTypes()
  {
    loadGenerators();

    // Returns the live key set of the synchronized map, not a copy.
    return s_movieGenerators.keySet();
  }

  /**
   * Returns the movie generator for the given movie type or throws an exception when it
   * can't be found.
   * 
   * @param movieType The movie type.
   * @return The movie generator that supports that movie type.
   * @throws MovieGenerationException When unabel to find an appropriate generator.
   */
  public static MovieGenerator getMovieGenerator(MovieSpecification.MovieType movieType) throws MovieGenerationException
  {
    loadGenerators();

    MovieGenerator result = s_movieGenerators.get(movieType);
    if (result == null)
      throw new MovieGenerationException("generator_not_found");
    return result;
  }

  /**
   * Loads available movie generators via class loader. The first generator found for a
   * movie type is used for it.
   */
  private static synchronized void loadGenerators()
  {
    // Generators are loaded only while the map is empty. If no generator registers a type, loading
    // is tried again on every call.
    if (s_movieGenerators.size() == 0)
    {
      // JMF is registered first, so it wins every type it supports. Xuggler only fills in the
      // types that are still free.
      MovieGenerator generator = new JMFMovieGenerator();
      initializeGenerator(generator);

      generator = ClassLoadUtil.loadClass("com.mc.common.video.xuggler.XugglerMovieGenerator", MovieGenerator.class);
      initializeGenerator(generator);
    }
  }

  /**
   * Initializes the given movie generator for the movie types that are supported by it.
   */
  private static void initializeGenerator(MovieGenerator generator)
  {
    // A generator that could not be loaded arrives as null and is skipped.
    if (generator != null)
    {
      try
      {
        for (MovieSpecification.MovieType movieType : generator.getSupportedMovieTypes())
        {
          if (s_movieGenerators.get(movieType) == null)
          {
            // initialize() runs once for each type this generator claims, so a generator with
            // three free types is initialized three times.
            generator.initialize();
            s_movieGenerators.put(movieType, generator);
          }
          else
          {
            Log.trace(MovieGeneratorFactory.class, "MovieGenerator", "Movie generator already initialized");
          }
        }
      }
      catch (Throwable e)
      {
        Log.error("Unable to initliaze generator " + generator, e);
      }
    }
  }
}
