/*
 * Supplies JMF with pull streams of video, and optionally audio, built from a MovieSpecification's
 * FrameProvider. The constructor reads the first frame to size the video, and each subclass
 * creates the streams and a CyclicBarrier sized to their count. Each stream's read calls
 * nextFrame, which returns the shared current frame and then waits at the barrier. The barrier
 * action advances to the provider's next frame, so audio and video always consume the same frame
 * in lockstep. A null frame, an interrupt or any other failure makes a stream write an
 * end-of-media buffer.
 */
package com.mc.common.video.jmf;

import com.mc.common.Log;
import com.mc.common.util.concurrency.ProgressListener;
import com.mc.common.video.FrameProvider;
import com.mc.common.video.MovieFrame;
import com.mc.common.video.MovieSpecification;

import java.awt.Dimension;
import java.io.IOException;
import java.util.concurrent.CyclicBarrier;

import javax.media.Buffer;
import javax.media.Format;
import javax.media.MediaLocator;
import javax.media.Time;
import javax.media.format.AudioFormat;
import javax.media.format.RGBFormat;
import javax.media.format.VideoFormat;
import javax.media.protocol.ContentDescriptor;
import javax.media.protocol.PullBufferDataSource;
import javax.media.protocol.PullBufferStream;

abstract class AudioVideoDataSource extends PullBufferDataSource{

	protected final MovieSpecification m_movieSpec;
	protected final FrameProvider m_frameProvider;
	protected final ProgressListener m_progressListener;
	protected PullBufferStream[] m_streams;
	/**
	 * Written by the barrier action and read by every stream's thread, hence volatile.
	 */
	protected volatile MovieFrame m_currentFrame = null;
	protected CyclicBarrier m_audioVideoSync;

	AudioVideoDataSource(MovieSpecification movieSpec, ProgressListener progressListener)
	{
		if(movieSpec == null)
		{
			throw new IllegalArgumentException("Programming error: no movie spec specified");
		}
		m_movieSpec = movieSpec;
		m_frameProvider = m_movieSpec.getFrameProvider();
		m_progressListener = progressListener;
		//get first frame from the frame provider
		m_currentFrame = m_frameProvider.nextFrame();
		if(m_currentFrame == null)
		{
			throw new IllegalArgumentException("Frame provider doesn't have at least one frame");
		}
	}

	
	public String getContentType()
	{
		return ContentDescriptor.RAW;
	}

	public PullBufferStream[] getStreams() 
	{
		return m_streams;
	}

	public Time getDuration() 
	{
		return DURATION_UNKNOWN;
	}

	public void setLocator(MediaLocator source) {
		// no-op
	}

	public MediaLocator getLocator() {
		return null;
	}

	public void connect() {
		// no-op
	}

	public void disconnect() {
		// no-op
	}

	public void start() {
		// no-op
	}

	public void stop() {
		// no-op
	}

	public Object[] getControls() {
		return new Object[0];
	}

	public Object getControl(String type) 
	{
		return null;
	}
	
	protected MovieFrame nextFrame() throws Exception
	{
		MovieFrame frameToReturn = m_currentFrame;
		// The frame is captured before waiting because the last stream to arrive runs the barrier
		// action, which replaces m_currentFrame. Every stream must call this once per frame or the
		// others block here; with a single stream the barrier trips at once.
		m_audioVideoSync.await();
		return frameToReturn;
	}
	
	static class RawAudioVideoDataSource extends AudioVideoDataSource
	{
		RawAudioVideoDataSource(MovieSpecification movieSpec, ProgressListener progressListener)
		{
			super(movieSpec, progressListener);
			// Integer arithmetic: start 0, end 1000, frame rate 25 gives 1000 / (100 / 25) = 250
			// frames, while rate 30 gives a divisor of 3. A rate above 100 makes the divisor zero
			// and throws ArithmeticException.
			int totalFrames = (m_movieSpec.getEndFrameIndex() - m_movieSpec.getStartFrameIndex()) / (100 / m_movieSpec.getFrameRate());
			if(m_movieSpec.includeAudio())
			{
				m_streams = new PullBufferStream[2];
				// Video is always stream 0 and is sized from the frame read in the base
				// constructor.
				m_streams[0] = new RawVideoStream(m_currentFrame, totalFrames, m_movieSpec.getFrameRate());
				m_streams[1] = new AudioStream(totalFrames, m_movieSpec.getFrameRate());
			}else
			{
				m_streams = new PullBufferStream[1];
				m_streams[0] = new RawVideoStream(m_currentFrame, totalFrames, m_movieSpec.getFrameRate());
			}
			// The barrier needs one party per stream, so it is built only after m_streams is
			// known.
			m_audioVideoSync = new CyclicBarrier(m_streams.length, new Runnable(){public void run() {m_currentFrame = m_frameProvider.nextFrame();}});
		}
	}
	
	static class CompressedAudioVideoDataSource extends AudioVideoDataSource
	{
		CompressedAudioVideoDataSource(MovieSpecification movieSpec, ProgressListener progressListener)
		{
			super(movieSpec, progressListener);
			// Same frame-count arithmetic as the raw variant; only the video stream type differs.
			int totalFrames = (m_movieSpec.getEndFrameIndex() - m_movieSpec.getStartFrameIndex()) / (100 / m_movieSpec.getFrameRate());
			if(m_movieSpec.includeAudio())
			{
				m_streams = new PullBufferStream[2];
				m_streams[0] = new JPEGVideoStream(m_currentFrame, totalFrames, m_movieSpec.getFrameRate());
				m_streams[1] = new AudioStream(totalFrames, m_movieSpec.getFrameRate());
			}else
			{
				m_streams = new PullBufferStream[1];
				m_streams[0] = new JPEGVideoStream(m_currentFrame, totalFrames, m_movieSpec.getFrameRate());
			}
			m_audioVideoSync = new CyclicBarrier(m_streams.length, new Runnable(){public void run() {m_currentFrame = m_frameProvider.nextFrame();}});
		}
	}
	
	/**
	 * Shared per-stream state: m_sequenceNumber counts buffers handed to JMF and m_ended is
	 * reported through endOfStream.
	 */
	private abstract class StreamBase implements PullBufferStream
	{
		protected final int m_total;
		protected final int m_frameRate;
		protected Format m_format;
		
		protected boolean m_ended = false;
		protected int m_sequenceNumber = 0;

		private StreamBase(int totalFrames, int frameRate)
		{	
			m_total = totalFrames;
			m_frameRate = frameRate;
		}

		public ContentDescriptor getContentDescriptor() 
		{
			return new ContentDescriptor(ContentDescriptor.RAW);
		}

		public long getContentLength() 
		{
			return LENGTH_UNKNOWN;
		}

		public boolean endOfStream() 
		{
			return m_ended;
		}

		public Object[] getControls() 
		{
			return new Object[0];
		}

		public Object getControl(String type) 
		{
			return null;
		}

		public boolean willReadBlock() 
		{
			return false;
		}
		
		@Override
		public Format getFormat()
		{
			return m_format;
		}
		
		/**
		 * Marks the buffer as an empty end-of-media packet in this stream's format and flags the
		 * stream as finished.
		 */
		protected void writeEOM(Buffer buf)
		{
			buf.setData(new byte[0]);
			buf.setEOM(true);
			buf.setLength(0);
			buf.setFormat(m_format);
			buf.setSequenceNumber(m_sequenceNumber++);
			m_ended = true;
		}
	}
	
	private class AudioStream extends StreamBase
	{
		private AudioStream(int totalFrames, int frameRate)
		{
			super(totalFrames, frameRate);
			//note: the end format of the audio frames in the queue should match this format exactly!
			m_format = new AudioFormat(
		    		AudioFormat.LINEAR, 
		    		m_movieSpec.getAudioSampleRate(), 
		    		JMFHelper.AUDIO_SAMPLE_SIZE_IN_BITS, 
		    		1,//TODO: mono or stereo?
		    		AudioFormat.BIG_ENDIAN, 
		    		AudioFormat.SIGNED);
		}

		public void read(Buffer buf) throws IOException 
		{
	        try
	        {
				MovieFrame frame = nextFrame();
	    		// A missing frame ends the audio stream; a frame without audio gets one frame of silence.
	    		if(frame == null)
	    		{
	    			writeEOM(buf);
	    		}else
	    		{
	    			// Silence length is samples per frame times bytes per sample: 44100 Hz at 25
	    			// fps gives 1764 samples, times 2 bytes, so 3528 zero bytes.
	    			byte[] audioData = frame.getAudio() != null ? frame.getAudio().getAudioData()
	    					: new byte[(m_movieSpec.getAudioSampleRate() / m_frameRate) * (JMFHelper.AUDIO_SAMPLE_SIZE_IN_BITS / 8)];
	    	        //set buffer
	    	        buf.setData(audioData);
	    	        buf.setLength(audioData.length);
	    	        buf.setFormat(m_format);
	    	  	}
				Log.debug3("MovieGeneration", "Processed audio frame " + (frame != null ? frame.getFrameID() : " null "));
			}catch (InterruptedException e) 
			{
				// Restores the interrupt flag so callers can see it, then ends the stream.
				Thread.currentThread().interrupt();
				writeEOM(buf);
			}catch (Exception e) 
			{
				Log.error("Unable to read next audio frame (current frame id: " + m_currentFrame.getFrameID() + ")", e);
				writeEOM(buf);
			}
		}
	}
	
	private abstract class VideoStream extends StreamBase
	{
		
		protected final int width;
		protected final int height;

		private VideoStream(MovieFrame firstFrame, int totalFrames, int frameRate)
		{
			super(totalFrames, frameRate);
			//Forcing JMF not to stretch images we keep the image square
			int largestDimension = Math.max(firstFrame.getImage().getWidth(), firstFrame.getImage().getHeight());
			// A 640x480 first frame gives a 640x640 stream; later frames are fitted into this
			// square.
			this.width = largestDimension; 
			this.height = largestDimension;
		}
		
		public void read(Buffer buf) throws IOException 
		{
	        try 
	        {
	        	// JMF timestamps are in nanoseconds: at 25 fps, sequence 2 gives 2 * 40 * 1000000
	        	// = 80,000,000 ns, or 80 ms.
	        	float time = m_sequenceNumber * (1000f / m_frameRate) * 1000000;
	        	buf.setTimeStamp((long) time);
	        	// The counter is incremented before the frame is fetched, so progress below sees 1
	        	// for the first frame.
	        	buf.setSequenceNumber(m_sequenceNumber++);
	        	
				MovieFrame frame = nextFrame();
	    		byte[] video = getVideoData(frame);
	    		if(video != null)
	    		{
	    	        buf.setData(video);
	    	        buf.setLength(video.length);
	    	        buf.setOffset(0);
	    	        buf.setFormat(m_format);
	    	        buf.setFlags(buf.getFlags() | 0x10 | 0x100);
	    		}else
	    		{
	    			writeEOM(buf);
	    		}
    			if(m_progressListener != null)
    			{
    				// Maps progress onto 10 to 99: sequence 125 of 250 gives round(44.5) = 45,
    				// reported as 55.
    				int progress = Math.round(m_sequenceNumber * 1f / m_total * 89f);
        			m_progressListener.notifyProgress(10 + progress);
    			}
				Log.debug3("MovieGeneration", "Processed video frame " + (frame != null ? frame.getFrameID() : " null ") + " (" + m_sequenceNumber + " out of " + m_total + ")" );
			}catch (InterruptedException e) 
			{
					Thread.currentThread().interrupt();
					writeEOM(buf);
			}catch (Exception e) 
			{
					Log.error("Unable to read next video frame (current frame id: " + m_currentFrame.getFrameID() + ")", e);
					writeEOM(buf);
			}
		}

		protected int getWidth()
		{
			return width;
		}
		
		protected int getHeight()
		{
			return height;
		}
		
		protected abstract byte[] getVideoData(MovieFrame movieFrame);
	}
	
	private class RawVideoStream extends VideoStream
	{
		public RawVideoStream(MovieFrame frame, int totalFrames, int frameRate)
		{
			super(frame, totalFrames, frameRate);
			int width = getWidth();
			int height = getHeight();
			// Four bytes per pixel: a 640 square gives a line stride of 2560 and a maximum length
			// of 1,638,400 bytes. The masks 3, 2 and 1 are byte positions, matching the byte order
			// JMFHelper.toJMFImage writes.
			m_format = new RGBFormat(
					new Dimension(width, height), //dimension
					width * height * 4,//max data length
					Format.byteArray,//data type
	        		m_movieSpec.getFrameRate(),
	        		32, //bits per pixel
	        		3,
	        		2,
	        		1,
	        		4, //pixel stride
	        		width * 4,//line stride
	        		0, //flipped
	        		1);//endian
		}
		
		@Override
		protected byte[] getVideoData(MovieFrame movieFrame) 
		{
			// A null frame yields null, which read turns into end of media.
			return JMFHelper.toJMFImage(movieFrame, m_frameRate, new Dimension(width, height));
		}
	}

	private class JPEGVideoStream extends VideoStream
	{
		public JPEGVideoStream(MovieFrame frame, int totalFrames, int frameRate)
		{
			super(frame, totalFrames, frameRate);
			int width = getWidth();
			int height = getHeight();
			// Declares a JPEG video format using the same square size and maximum length as the
			// raw stream.
			m_format = new VideoFormat("jpeg", new Dimension(width, height), width * height * 4, Format.byteArray,
					m_movieSpec.getFrameRate()) ;
		}
		
		@Override
		protected byte[] getVideoData(MovieFrame movieFrame) 
		{
			return JMFHelper.toJMFJPEG(movieFrame, m_frameRate, new Dimension(width, height));
		}
	}
}
