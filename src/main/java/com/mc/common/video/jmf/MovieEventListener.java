package com.mc.common.video.jmf;

import com.mc.common.Log;

import java.util.concurrent.Semaphore;

import javax.media.datasink.DataSinkErrorEvent;
import javax.media.datasink.DataSinkEvent;
import javax.media.datasink.DataSinkListener;
import javax.media.datasink.EndOfStreamEvent;

/**
 * Listener for the events of the data sink that writes the movie. It records whether the end of the stream or an
 * error has been reported, and lets a caller block until one of these events has been received.
 */
class MovieEventListener implements DataSinkListener {
   /** The synchronization semaphore. */
   private final Semaphore m_synchronizer = new Semaphore( 0);
   /** True if the movie file was successfully created. */
   private boolean m_movieFileCreated = false;
   /** True if an error occurred. */
   private boolean m_errorOccurred = false;

   /**
    * Data sink update - records an end of stream or an error and releases a waiting caller.
    * 
    * @param evt the data sink event
    * 
    * @see javax.media.datasink.DataSinkListener#dataSinkUpdate(javax.media.datasink.DataSinkEvent)
    */
   @Override
   public void dataSinkUpdate( DataSinkEvent evt) {
      // Only end-of-stream and error events change state and release a permit; other sink events
      // are ignored.
      boolean stateUpdated = false;
      if ( evt instanceof EndOfStreamEvent) {
         m_movieFileCreated = true;
         stateUpdated = true;
      } else if ( evt instanceof DataSinkErrorEvent) {
         m_errorOccurred = true;
         stateUpdated = true;
      }
      if ( stateUpdated) {
         notifyStateUpdated();
      }
   }

   /**
    * Movie file created - checks if the movie file has been successfully created. Unless the end of the stream has
    * already been reported, this method blocks until one of the events of interest has been received.
    * 
    * @return true if the movie file has been successfully created, false otherwise
    */
   boolean movieFileCreated() {
      // The semaphore starts at zero and each relevant event adds one permit, so an event that
      // arrives before this call is not lost. Release and acquire also make the flag writes from
      // the event thread visible here.
      if ( !m_movieFileCreated) {
         waitForStateUpdate();
      }
      return !m_errorOccurred;
   }

   /**
    * Notify state updated - notifies about new listener state by releasing the synconization semaphore.
    */
   private void notifyStateUpdated() {
      m_synchronizer.release();
   }

   /**
    * Waits for state update - acquires the synchronization semaphore. If the call is interrupted, then sets the error
    * flag.
    */
   private void waitForStateUpdate() {
      try {
         m_synchronizer.acquire();
      } catch ( InterruptedException e) {
         Log.error( "Unable to wait for next listener state", e);
         // An interrupted wait counts as a failed movie.
         m_errorOccurred = true;
      }
   }
}
