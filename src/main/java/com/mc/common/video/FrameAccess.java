package com.mc.common.video;

import com.mc.common.Log;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.StringTokenizer;

import javax.media.Buffer;
import javax.media.Codec;
import javax.media.ConfigureCompleteEvent;
import javax.media.ControllerEvent;
import javax.media.ControllerListener;
import javax.media.EndOfMediaEvent;
import javax.media.Format;
import javax.media.Manager;
import javax.media.MediaLocator;
import javax.media.PrefetchCompleteEvent;
import javax.media.Processor;
import javax.media.RealizeCompleteEvent;
import javax.media.ResourceUnavailableEvent;
import javax.media.UnsupportedPlugInException;
import javax.media.control.TrackControl;
import javax.media.format.RGBFormat;
import javax.media.format.VideoFormat;
import javax.media.util.BufferToImage;

/**
 * Frame player.
 * 
 */
class FrameAccess implements ControllerListener
{
  private final File videoFile;

  /**
   * Receives each decoded frame, and null once playback ends. stop() and EndOfMediaEvent each send
   * null, so a listener can see null more than once.
   */
  interface FrameListener
  {
    public void newFrame(BufferedImage stopImage);
  }

  // The processor initially interpreting the video data.
  Processor processor;

  // Used to signal when a controller state transition is completed.
  Object waitSync = new Object();

  // Used to monitor the state transition of the controller.
  boolean stateTransitionOK = true;

  FrameListener frameListener;

  int frameRate;

  /**
   * Creates a new instance for the given media file.
   * 
   * @param videoFile The video file.
   */
  FrameAccess(File videoFile)
  {
    if (videoFile == null)
      throw new IllegalArgumentException("No video file specified");
    if (!videoFile.exists())
      throw new IllegalArgumentException("Video file doesn't exist: " + videoFile.getAbsolutePath());

    this.videoFile = videoFile;
  }

  /**
   * Creates a new processor for the given file.
   */
  boolean initialize()
  {
    try
    {
      // Any failure while building the locator or the processor is logged and reported as false.
      MediaLocator ml = new MediaLocator(videoFile.toURL());
      processor = Manager.createProcessor(ml);
    }
    catch (Exception e)
    {
      Log.error("Failed to create a processor from the given url: " + e);
      return false;
    }

    processor.addControllerListener(this);

    // Put the processor into configured state.
    processor.configure();
    if (!waitForState(Processor.Configured))
    {
      Log.error("Failed to configure the processor.");
      return false;
    }
    // So I can use it as a player.
    processor.setContentDescriptor(null);
    // Obtain the track controls.
    TrackControl tc[] = processor.getTrackControls();
    if (tc == null)
    {
      Log.error("Failed to obtain track controls from the processor.");
      return false;
    }
    // Search for the video track.
    TrackControl videoTrack = null;
    // Every non-video track is disabled. If there are several video tracks, the last one found is
    // used.
    for (int i = 0; i < tc.length; i++)
    {
      if (tc[i].getFormat() instanceof VideoFormat)
        videoTrack = tc[i];
      else
        tc[i].setEnabled(false);
    }
    if (videoTrack == null)
    {
      Log.error("The input media does not contain a video track.");
      return false;
    }

    String videoFormat = videoTrack.getFormat().toString();
    Log.debug3("FrameAccess", "Video format: " + videoFormat);
    Dimension videoSize = parseVideoSize(videoFormat);
    // The parsed rate is rounded to whole frames, for example 29.97 becomes 30.
    frameRate = Math.round(parseFrameRate(videoFormat));

    // If the codec chain cannot be set, this is only logged. Initialization still succeeds, but no
    // frame callbacks will be delivered.
    try
    {
      Codec codec[] = new Codec[] { new PostAccessCodec(videoSize) };
      videoTrack.setCodecChain(codec);
    }
    catch (UnsupportedPlugInException e)
    {
      Log.error("The process does not support effects.");
    }
    // Prefetch the processor.
    processor.prefetch();
    if (!waitForState(Processor.Prefetched))
    {
      Log.error("Failed to realise the processor.");
      return false;
    }
    return true;
  }

  /**
   * Returns the frame rate.
   * 
   * @return The frame rate.
   */
  int getFrameRate()
  {
    return frameRate;
  }

  /**
   * Sets the frame listener for this player. This listener will receive the frame
   * callback.
   * 
   * @param frameListener The frame listener that receives frame callbacks.
   */
  void setFrameListener(FrameListener frameListener)
  {
    this.frameListener = frameListener;
  }

  void start()
  {
    processor.start();
  }

  void stop()
  {
    processor.stop();
    processor.close();
    if (frameListener != null)
    {
      frameListener.newFrame(null);
    }
  }

  /**
   * Parses the given video format to extract video size.
   * 
   * @param videoSize The video size as string token.
   * @return The video size.
   */
  Dimension parseVideoSize(String videoSize)
  {
    int x = 300;
    int y = 200;
    // Expects the second token, split on comma and space, to be WIDTHxHEIGHT, for example "RGB,
    // 320x240, ..." gives 320 by 240. Only a number parse error falls back to 300x200. Missing
    // tokens throw NoSuchElementException.
    StringTokenizer strtok = new StringTokenizer(videoSize, ", ");
    // skip the first token
    strtok.nextToken();
    String size = strtok.nextToken();
    StringTokenizer sizeStrtok = new StringTokenizer(size, "x");
    try
    {
      x = Integer.parseInt(sizeStrtok.nextToken());
      y = Integer.parseInt(sizeStrtok.nextToken());
    }
    catch (NumberFormatException e)
    {
      Log.error("unable to find video size, assuming default of 300x200");
    }
    return new Dimension(x, y);
  }

  float parseFrameRate(String frameRate)
  {
    float fr = 8.0f;
    // Expects the third token to look like "FrameRate=15.0", which gives 15.0. Only a number parse
    // error falls back to 8. Missing tokens throw NoSuchElementException.
    StringTokenizer strtok = new StringTokenizer(frameRate, ", ");
    // skip the first two tokens
    strtok.nextToken();
    strtok.nextToken();
    String frameRateEq = strtok.nextToken();
    StringTokenizer frStrtok = new StringTokenizer(frameRateEq, "=");
    // throw away the fr =
    frStrtok.nextToken();
    try
    {
      fr = Float.parseFloat(frStrtok.nextToken());
    }
    catch (NumberFormatException e)
    {
      Log.error("unable to find video frame rate, assuming default of 8 fps");
    }
    return fr;
  }

  /**
   * Block until the processor has transitioned to the given state. Return false if the
   * transition failed.
   */
  boolean waitForState(int state)
  {
    synchronized (waitSync)
    {
      try
      {
        // The loop guards against spurious wakeups. A ResourceUnavailableEvent clears
        // stateTransitionOK, which also ends the wait.
        while (processor.getState() != state && stateTransitionOK)
          waitSync.wait();
      }
      catch (InterruptedException e)
      {
        // On interrupt, the flag is restored and the current stateTransitionOK is returned, even
        // if the state was not reached.
        Thread.currentThread().interrupt();
      }
    }
    return stateTransitionOK;
  }

  public class PreAccessCodec implements Codec
  {
    void accessFrame(Buffer frame)
    {
      // The timestamp is in nanoseconds. Dividing by 1e7 gives hundredths of a second, and the log
      // divides by 100 again. For example, 1,500,000,000 ns gives 150, logged as 1.5.
      long t = (long) (frame.getTimeStamp() / 10000000F);
      Log.debug3("FrameAccess", "Pre: frame #: " + frame.getSequenceNumber() + ", time: " + (t / 100F) + ", len: " + frame.getLength());
    }

    protected Format supportedIns[] = new Format[] { new VideoFormat(null) };

    protected Format supportedOuts[] = new Format[] { new VideoFormat(null) };

    Format input = null, output = null;

    @Override
    public String getName()
    {
      return "Pre-Access Codec";
    }

    @Override
    public void open()
    {
    }

    @Override
    public void close()
    {
    }

    @Override
    public void reset()
    {
    }

    @Override
    public Format[] getSupportedInputFormats()
    {
      return supportedIns;
    }

    @Override
    public Format[] getSupportedOutputFormats(Format in)
    {
      if (in == null)
        return supportedOuts;
      else
      {
        // If an input format is given, we use that input format
        // as the output since we are not modifying the bit stream
        // at all.
        Format outs[] = new Format[1];
        outs[0] = in;
        return outs;
      }
    }

    @Override
    public Format setInputFormat(Format format)
    {
      input = format;
      return input;
    }

    @Override
    public Format setOutputFormat(Format format)
    {
      output = format;
      return output;
    }

    @Override
    public int process(Buffer in, Buffer out)
    {
      // This is the "Callback" to access individual frames.
      accessFrame(in);

      // Swap the data between the input & output.
      Object data = in.getData();
      // The data arrays are swapped, not copied, so the frame passes through without an extra
      // allocation.
      in.setData(out.getData());
      out.setData(data);

      // Copy the input attributes to the output
      out.setFlags(Buffer.FLAG_NO_SYNC);
      out.setFormat(in.getFormat());
      out.setLength(in.getLength());
      out.setOffset(in.getOffset());

      return BUFFER_PROCESSED_OK;
    }

    @Override
    public Object[] getControls()
    {
      return new Object[0];
    }

    @Override
    public Object getControl(String type)
    {
      return null;
    }

  }

  /****************************************************************
   * Inner Classes
   ****************************************************************/

  public class PostAccessCodec extends PreAccessCodec
  {

    public PostAccessCodec(Dimension size)
    {
      super();

      // This is the "Call back" to access each frame AFTER it has been
      // converted. Since we want to access the data as a Java Image,
      // it's better to convert the Buffer to RGB so that it's easy to
      // construct the Image. Otherwise, we would have to deal with all
      // the YUV formats ...
      supportedIns = new Format[] { new RGBFormat() };
      this.size = size;
    }

    private Dimension size;
    
    @Override
    void accessFrame(Buffer frame)
    {
      if (!frame.isEOM())
      {
        if (frameListener != null)
        {
          BufferToImage stopBuffer = new BufferToImage((VideoFormat) frame.getFormat());
          Image stopImage = stopBuffer.createImage(frame);
          // Each frame is scaled into a new RGB image of the size parsed from the format string,
          // so listeners always get that size.
          BufferedImage outImage = new BufferedImage(size.width, size.height, BufferedImage.TYPE_INT_RGB);
          Graphics og = outImage.getGraphics();
          og.drawImage(stopImage, 0, 0, size.width, size.height, null);
          frameListener.newFrame(outImage);
        }
      }
      else
      {
        // End of media stops and closes the processor and sends null to the listener.
        stop();
      }
    }

    @Override
    public String getName()
    {
      return "Post-Access Codec";

    }

  }

  public void controllerUpdate(ControllerEvent evt)
  {

    // Any completion event marks the transition as successful and wakes threads in waitForState.
    if (evt instanceof ConfigureCompleteEvent || evt instanceof RealizeCompleteEvent || evt instanceof PrefetchCompleteEvent)
    {
      synchronized (waitSync)
      {
        stateTransitionOK = true;
        waitSync.notifyAll();
      }
    }
    else if (evt instanceof ResourceUnavailableEvent)
    {
      synchronized (waitSync)
      {
        stateTransitionOK = false;
        waitSync.notifyAll();
      }
    }
    else if (evt instanceof EndOfMediaEvent)
    {
      processor.close();
      if (frameListener != null)
      {
        frameListener.newFrame(null);
      }
    }
  }

  @Override
  public String toString()
  {
    return "[Frame access: " + videoFile.getAbsolutePath() + "]";
  }
}
