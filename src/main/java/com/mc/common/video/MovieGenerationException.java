package com.mc.common.video;

/**
 * Exception that is used when unable to generate a movie.
 * 
 */
public class MovieGenerationException extends Exception
{
  /**
   * A fixed version, so serialized instances stay compatible as long as the fields do not change.
   */
  private static final long serialVersionUID = 1L;

  /**
   * Creates a new movie generation exception with the given error message.
   * 
   * @param message The message describing the error.
   */
  public MovieGenerationException(String message)
  {
    super(message);
  }

  /**
   * Creates a new movie generation exception with the given message and the exception
   * causing this one to be thrown.
   * 
   * @param message The message describing the error.
   * @param th The Throwable causing this one to be thrown.
   */
  public MovieGenerationException(String message, Throwable th)
  {
    // The cause is kept, so the stack trace of the underlying failure is preserved.
    super(message, th);
  }
}
