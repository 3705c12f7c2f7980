/*
 * Turns a movie specification into an AVI or QuickTime file using the javax.media framework. The
 * public generateMovie builds a raw audio/video data source, gets a realized processor whose
 * output container matches the movie type, and attaches a data sink that writes to the output
 * file. It then starts both and blocks on the sink's listener until end of stream or an error, and
 * finally closes the sink. Progress is reported at fixed points 1, 8, 10, 99 and 100. Any failure
 * cancels the specification's frame provider and is rethrown as MovieGenerationException.
 */
package com.mc.common.video.jmf;

import com.mc.common.Log;
import com.mc.common.resource.Messages;
import com.mc.common.util.concurrency.ProgressListener;
import com.mc.common.video.MovieGenerationException;
import com.mc.common.video.MovieGenerator;
import com.mc.common.video.MovieSpecification;
import com.mc.common.video.MovieSpecification.MovieType;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.Collection;

import javax.media.ControllerEvent;
import javax.media.ControllerListener;
import javax.media.DataSink;
import javax.media.EndOfMediaEvent;
import javax.media.Format;
import javax.media.Manager;
import javax.media.MediaLocator;
import javax.media.Processor;
import javax.media.ProcessorModel;
import javax.media.protocol.ContentDescriptor;
import javax.media.protocol.DataSource;
import javax.media.protocol.FileTypeDescriptor;
import javax.media.protocol.PullBufferStream;

public class JMFMovieGenerator implements MovieGenerator {
   /**
    * Upper bound in milliseconds (20 seconds) on the poll that waits for the output file to become
    * non-empty; reaching it is only logged and does not fail.
    */
   private static final long WAIT_MOVIE_TIME = 20000;

   @Override
   public Collection< MovieType> getSupportedMovieTypes() {
      // createProcessor handles only these two types and rejects any other with
      // IllegalArgumentException.
      return Arrays.asList( MovieType.AVI, MovieType.MOV);
   }

   @Override
   public void generateMovie( MovieSpecification movieSpecification, ProgressListener progressListener)
         throws MovieGenerationException {
      try {
         // One listener is shared: the data sink feeds it events and the private generateMovie
         // step blocks on it, so it must exist before both.
         MovieEventListener eventListener = new MovieEventListener();
         AudioVideoDataSource avDataSource = new AudioVideoDataSource.RawAudioVideoDataSource( movieSpecification, progressListener);
         notifyProgress( 1, progressListener);

         Processor processor = createProcessor( avDataSource, movieSpecification);
         notifyProgress( 8, progressListener);

         DataSink dataSink = createDataSink( processor, eventListener, movieSpecification);
         notifyProgress( 10, progressListener);

         generateMovie( processor, dataSink, eventListener, movieSpecification);
         notifyProgress( 99, progressListener);

         // Reached only when generation returned normally; on the failure paths the sink is not
         // closed, and only the frame provider is cancelled.
         cleanup( processor, dataSink, eventListener, movieSpecification);
         notifyProgress( 100, progressListener);

         Log.debug2( "JMFMovieGenerator", "Movie generated into " + movieSpecification.getOutputFile().getAbsolutePath());
      } catch ( JMFExceptionWrapper e) {
         // Wrapped failures were already logged with a user-facing message where they arose, so
         // they are rethrown without logging; any other exception is logged first below.
         cancel( movieSpecification);
         throw new MovieGenerationException( e.getMessage(), e);
      } catch ( Exception e) {
         Log.error( "Unable to generate movie to \"" + movieSpecification.getOutputFile() + "\"", e);
         cancel( movieSpecification);
         throw new MovieGenerationException( e.getMessage(), e);
      }
   }

   @Override
   public void initialize() {
      Log.debug2( "JMFMovieGenerator", "JMF movie generator initialized");
   }

   private void cancel( MovieSpecification movieSpecification) {
      movieSpecification.getFrameProvider().cancel();
   }

   /**
    * Asks for each stream's own format unchanged and a QuickTime (MOV) or MSVIDEO (AVI) container,
    * then blocks in createRealizedProcessor until the processor is realized. Any failure,
    * including the unsupported-type exception, becomes a wrapper carrying the
    * unsupported-configuration message.
    */
   private Processor createProcessor( AudioVideoDataSource dataSource, MovieSpecification movieSpecification)
         throws JMFExceptionWrapper {
      try {
         PullBufferStream[] streams = dataSource.getStreams();
         // Formats are collected in stream order, so formats[i] describes streams[i].
         Format[] formats = new Format[ streams.length];
         for ( int i = 0; i < streams.length; ++i) {
            formats[ i] = streams[ i].getFormat();
         }

         ContentDescriptor contentDescriptor = null;
         FileTypeDescriptor descriptor;
         if ( movieSpecification.getMovieType() == MovieType.MOV) {
            descriptor = new FileTypeDescriptor( FileTypeDescriptor.QUICKTIME);
         } else if ( movieSpecification.getMovieType() == MovieType.AVI) {
            descriptor = new FileTypeDescriptor( FileTypeDescriptor.MSVIDEO);
         } else {
            throw new IllegalArgumentException( "Programming error: unsupported movie type: " + movieSpecification.getMovieType());
         }
         ProcessorModel model = new ProcessorModel( dataSource, formats, descriptor);

         return Manager.createRealizedProcessor( model);
      } catch ( Exception e) {
         Log.error( "Unable to create movie processor", e);
         throw new JMFExceptionWrapper( Messages.MSG_COMPONENT_UNABLE_TO_EXPORT_VIDEO_UNSUPPORTED_MEDIA_CONFIGURATION_PLEASE_CONTACT_SUPPORT, e);
      }
   }

   /**
    * Connects the processor's output to a sink for the output file URL, opens it and registers the
    * shared listener. Every failure ends in the catch below, including the wrappers thrown inside
    * the try. It is rethrown with the cannot-create-output-file message and the parent folder.
    */
   private DataSink createDataSink( Processor processor, MovieEventListener eventListener,
         MovieSpecification movieSpecification) throws JMFExceptionWrapper {
      File outputFile = movieSpecification.getOutputFile();

      DataSink dataSink = null;
      try {
         MediaLocator mediaLocator = new MediaLocator( outputFile.toURL());
         DataSource ds = processor.getDataOutput();
         if ( ds == null) {
            Log.error( "The processor does not have an output data source");
            throw new JMFExceptionWrapper( Messages.MSG_COMPONENT_UNABLE_TO_EXPORT_VIDEO_UNSUPPORTED_MEDIA_CONFIGURATION_PLEASE_CONTACT_SUPPORT);
         }

         Log.debug1( "MovieGenerator", "Creating DataSink for " + mediaLocator);
         dataSink = Manager.createDataSink( ds, mediaLocator);
         if ( dataSink == null) {
            Log.error( "Failed to create data sink for the output file (" + outputFile.getAbsolutePath() + ")");
            throw new JMFExceptionWrapper( Messages.MSG_COMPONENT_UNABLE_TO_EXPORT_VIDEO_CANT_CREATE_OUTPUT_FILE_PLEASE_CHECK_IF_YOU_HAVE_PERMISSIONS_TO
                  + outputFile.getParent());
         }

         dataSink.open();
         dataSink.addDataSinkListener( eventListener);
      } catch ( Exception e) {
         Log.error( "Failed to create the output file (" + outputFile.getAbsolutePath() + ")");
         throw new JMFExceptionWrapper( Messages.MSG_COMPONENT_UNABLE_TO_EXPORT_VIDEO_CANT_CREATE_OUTPUT_FILE_PLEASE_CHECK_IF_YOU_HAVE_PERMISSIONS_TO
               + outputFile.getParent(), e);
      }

      return dataSink;
   }

   /**
    * Starts the sink before the processor, then blocks until the sink reports end of stream or an
    * error. The controller listener stops and closes the processor when its media ends. An error
    * or an interrupted wait throws the cannot-write wrapper. Otherwise the file is polled once a
    * second until it is non-empty.
    */
   private void generateMovie( final Processor processor, DataSink dataSink, MovieEventListener eventListener,
         MovieSpecification movieSpecification) throws JMFExceptionWrapper {
      try {
         dataSink.start();
         processor.addControllerListener( new ControllerListener() {
            @Override
            public void controllerUpdate( ControllerEvent event) {
               if ( event instanceof EndOfMediaEvent) {
                  processor.stop();
                  processor.close();
               }
            }
         });
         processor.start();
      } catch ( IOException e) {
         File outputFile = movieSpecification.getOutputFile();
         Log.error( "IO error during starting movie generation. Movie file: \"" + outputFile.getAbsolutePath() + "\"", e);
         throw new JMFExceptionWrapper( Messages.MSG_COMPONENT_UNABLE_TO_EXPORT_VIDEO_CANT_WRITE_TO_OUTPUT_FILE_PLEASE_CHECK_IF_VIDEO_FILE_IS_NOT_OPE + " ("
               + outputFile.getParent() + ")", e);
      }

      // Blocks until an end-of-stream or error event arrives; returns false on error or when the
      // wait was interrupted.
      if ( !eventListener.movieFileCreated()) {
         File outputFile = movieSpecification.getOutputFile();
         Log.error( "Movie file has not been crated (" + outputFile.getAbsolutePath() + ")");
         throw new JMFExceptionWrapper( Messages.MSG_COMPONENT_UNABLE_TO_EXPORT_VIDEO_CANT_WRITE_TO_OUTPUT_FILE_PLEASE_CHECK_IF_VIDEO_FILE_IS_NOT_OPE
               + " (" + outputFile.getParent() + ")");
      }

      File movieFile = movieSpecification.getOutputFile();
      long startWaitTime = System.currentTimeMillis();
      boolean interrupted = false;
      // File.length() is 0 while the file is absent or empty, so the loop stops at the first
      // written byte or after about 20 one-second sleeps.
      while ( movieFile.length() < 1 && System.currentTimeMillis() - startWaitTime < WAIT_MOVIE_TIME) {
         try {
            Thread.sleep( 1000);
         } catch ( InterruptedException e) {
            // The interrupt is only recorded so the wait continues; the flag is restored after the
            // loop for callers.
            interrupted = true;
         }
      }
      if ( interrupted) {
         Thread.currentThread().interrupt();
      }

      if ( movieFile.length() < 1) {
         Log.debug1( "MovieGenerator", "Unable to verfiy if movie file \"" + movieFile + "\" has been created");
      }
   }

   /**
    * Detaches the listener, closes the sink and cancels the frame provider. A failure is logged
    * and swallowed, so the movie still counts as generated, but the steps after the failing call
    * are skipped.
    */
   private void cleanup( Processor processor, DataSink dataSink, MovieEventListener eventListener,
         MovieSpecification movieSpecification) {
      try {
         dataSink.removeDataSinkListener( eventListener);
         dataSink.close();
         movieSpecification.getFrameProvider().cancel();
      } catch ( Exception e) {
         Log.error( "Unable clean-up after generating " + movieSpecification.getOutputFile().getAbsolutePath(), e);
         // no exception to propagate here
      }
   }

   /**
    * progressListener may be null; reaching 100 also signals completion, which happens only after
    * cleanup.
    */
   private void notifyProgress( int progress, ProgressListener progressListener) {
      if ( progressListener != null) {
         progressListener.notifyProgress( progress);
         if ( progress == 100) {
            progressListener.notifyCompleted();
         }
      }
   }

   /**
    * Exception seamseless wrapper.
    */
   private static class JMFExceptionWrapper extends Exception {
      private static final long serialVersionUID = 1L;

      private JMFExceptionWrapper( String message, Throwable cause) {
         super( message, cause);
      }

      private JMFExceptionWrapper( String message) {
         super( message);
      }
   }
}
