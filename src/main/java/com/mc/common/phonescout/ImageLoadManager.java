package com.mc.common.phonescout;

import com.mc.common.Log;
import com.mc.common.cache.ImageCache;
import com.mc.common.ensemble.PhoneScoutUtils;
import com.mc.obmodel.DataAccess;
import com.mc.obmodel.GraphMedia;
import com.mc.obmodel.GraphMediaFrame;
import com.mc.obmodel.GraphNode;

import java.awt.image.BufferedImage;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Manager for loading images (cooperates with ImageCache)
 */
public class ImageLoadManager {
	
	/**
	 * Longest time in milliseconds the worker waits between queue checks. requestImage notifies
	 * it, so new requests are usually picked up sooner.
	 */
	private static final long WAIT_TIME = 2000;
	/**
	 * Created eagerly, so the worker thread starts when the class is initialised.
	 */
	private static final ImageLoadManager imageLoadManager = new ImageLoadManager();

	/**
	 * Queue of image load requests
	 */
	private final Queue<ImageLoadRequest> requests = new ConcurrentLinkedQueue<ImageLoadRequest>();
	private final RequestProcessingThread processingThread = new RequestProcessingThread();
	
	/**
	 * {@link ImageLoadedListener} for receiving
	 * a {@link BufferedImage} of the {@link GraphNode}
	 */
	public interface ImageLoadedListener {
		void notifyImageLoaded(ImageLoadResult imageLoadResult);
	}
	
	/**
	 * A result of loading an image, which can be either one or two images (in 
	 * case of dual display and dual-display support on device level). Also, can 
	 * contain a boolean value indicating whether an image was loaded at all 
	 * (either single or double)
	 *
	 */
	public static class ImageLoadResult {
		
		private final BufferedImage primaryImage;
		private final BufferedImage secondaryImage;
		private final boolean isDualScreen;
		private final boolean isLoaded;
		
		public ImageLoadResult() {
			this(null, null, false, false);
		}
		
		ImageLoadResult(final BufferedImage primaryImage) {
			this(primaryImage, null, false, true);
		}
		
		public ImageLoadResult(final BufferedImage primaryImage, final BufferedImage secondaryImage) {
			this(primaryImage, secondaryImage, true, true);
		}
		
		public ImageLoadResult(final BufferedImage primaryImage, final BufferedImage secondaryImage, final boolean isDualScreen, final boolean isLoaded) {
			this.primaryImage = primaryImage;
			this.secondaryImage = secondaryImage;
			this.isDualScreen = isDualScreen;
			this.isLoaded = isLoaded;
		}

		public BufferedImage getPrimaryImage() {
			return primaryImage;
		}

		public BufferedImage getSecondaryImage() {
			return secondaryImage;
		}

		public boolean isDualScreen() {
			return isDualScreen;
		}
		
		public boolean isLoaded() {
			return isLoaded;
		}
	}
	
	/**
	 * Image load request
	 * 
	 */
	private static class ImageLoadRequest {
		
		private static final AtomicLong NEXT_REQUEST_ID = new AtomicLong(System.currentTimeMillis());
		
		private final long requestId;
		private final GraphNode graphNode;
		private final ImageLoadedListener listener;
		private boolean isCanceled = false;
		
		public ImageLoadRequest(final GraphNode graphNode, final ImageLoadedListener listener) {
			// Each request gets its own ID, so cancelLoading marks only the requests asked for.
			this.requestId = NEXT_REQUEST_ID.incrementAndGet();
			this.graphNode = graphNode;
			this.listener = listener;
		}
	}
	
	/**
	 * Thread for processing image load requests in a FIFO manner
	 * 
	 *
	 */
	private class RequestProcessingThread extends Thread {
		private RequestProcessingThread() {
			super("ImageLoadThread");
		}

		@Override
		public void run() {
			while(this.isAlive()) {
				try {
					// The whole queue is drained before the thread waits again.
					while (ImageLoadManager.this.requests.peek() != null) {
						final ImageLoadRequest request = ImageLoadManager.this.requests.poll();
						// Cancellation only takes effect if the flag is set before the request is
						// dequeued.
						if (request == null || request.isCanceled) {
							continue;
						}
						final ImageLoadResult imageLoadResult = ImageLoadManager.this.processImageLoadRequest(request);
						if (imageLoadResult != null) {
							request.listener.notifyImageLoaded(imageLoadResult);
						} else {
							Log.debug3("Image Load Manager","Image for node \"" + request.graphNode.getID() + "\" was not loaded");
						}
					}
				}
				catch (Exception e) {
					Log.error("Image Load thread", e);
				}
				try {
					// wait must hold the monitor of requests, the same one requestImage notifies
					// on.
					synchronized (requests) {
						requests.wait(WAIT_TIME);
					}
				}
				catch (InterruptedException e) {
					Log.error("Image load manager has been interrupted", e);
					this.interrupt();
				}
			}
		}
	}
	
	/**
	 * Constructor initializes image loading thread
	 */
	private ImageLoadManager() {
		processingThread.start();
	}

	/**
	 * Registers a request for loading images of the specified {@link GraphNode}
	 * Uses internal processing queue to collect requests and {@link ImageCache} 
	 * to store reusable images. In case of dual display node, two images will be 
	 * loaded 
	 * 
	 * Users can cancel requests via {@link #cancelLoading(Set)}
	 * 
	 * @param graphNode
	 * @param listener
	 * @return the ID of the registered requests which can be used for its cancellation
	 */
	public long requestImage(final GraphNode graphNode, final ImageLoadedListener listener) {
		// Null arguments queue nothing and return 0.
		if (graphNode == null || listener == null) {
			return 0;
		}
		final ImageLoadRequest request = new ImageLoadRequest(graphNode, listener);
		// The request is added before notify, so the woken worker finds it.
		requests.add(request);
		synchronized (requests) {
			requests.notify();
		}
		return request.requestId;
	}
	
	/**
	 * Marks queued image load requests with the given IDs as cancelled
	 * @param cancelledRequestIds
	 */
	public void cancelLoading(final Set<Long> cancelledRequestIds) {
		// The lock does not stop the worker from polling. A request it has already taken is not
		// cancelled.
		synchronized (requests) {
			for (final ImageLoadRequest request : requests) {
				if (cancelledRequestIds.contains(request.requestId)) {
					request.isCanceled = true;
				}
			}
		}
	}
	
	/**
	 * The dual path runs only for a dual-display device and a node with more than one media. Each
	 * image comes from the last of the ordered frames. A node that is not loaded, has no media, or
	 * has no file path yields a result with isLoaded false.
	 */
	private ImageLoadResult processImageLoadRequest(ImageLoadRequest request) {
		GraphNode g = request.graphNode;
		String imageFilename = null;
		if (g.getIsLoaded() && g.getGraphMedias().length != 0) {
			if (g.getGraph().getDevice().getIsDualDisplay() && g.getGraphMedias().length != 1) {
				GraphMedia primaryMedia = PhoneScoutUtils.getMedia(g, false);
				GraphMedia secondaryMedia = PhoneScoutUtils.getMedia(g, true);
				String primaryMediaFilename = null;
				String secondaryMediaFilename = null;
				BufferedImage primaryImage = null;
				BufferedImage secondaryImage = null;
				if (primaryMedia != null) {
					GraphMediaFrame[] frames = PhoneScoutUtils.getOrderedFrames(primaryMedia);
					if (frames != null && frames.length > 0) {
						primaryMediaFilename = frames[frames.length - 1].getFilePath();
					}
					if (primaryMediaFilename != null && !primaryMediaFilename.equals("")) {
						primaryImage = loadImage(primaryMediaFilename, g.getDataAccess());
					}
				}
				if (secondaryMedia != null) {
					GraphMediaFrame[] frames = PhoneScoutUtils.getOrderedFrames(secondaryMedia);
					if (frames != null && frames.length > 0) {
						secondaryMediaFilename = frames[frames.length - 1].getFilePath();
					}
					if (secondaryMediaFilename != null && !secondaryMediaFilename.equals("")) {
						secondaryImage = loadImage(secondaryMediaFilename, g.getDataAccess());
					}					
				}
				// Marked as loaded even if both images came back null.
				return new ImageLoadResult(primaryImage, secondaryImage);
			} else {
				GraphMediaFrame[] frames = PhoneScoutUtils.getOrderedFrames(PhoneScoutUtils.getMedia(g));
				if (frames != null && frames.length > 0) {
					imageFilename = frames[frames.length - 1].getFilePath();
				}
				if (imageFilename != null && !imageFilename.equals("")) {
					return new ImageLoadResult(loadImage(imageFilename, g.getDataAccess()));
				}
			}
		}
		return new ImageLoadResult();
	}
	
	private BufferedImage loadImage(String filename, DataAccess dataAccess) {
		BufferedImage result = ImageCache.loadImage(filename, dataAccess).getBufferedImage();
		// A missing or zero-sized cached image triggers one reload through the cache. The reloaded
		// image may still be null or empty.
		if (result == null || result.getWidth() == 0 || result.getHeight() == 0) {
			result = ImageCache.reloadImage(filename, dataAccess).getBufferedImage();
		}
		return result;
	}

	public static ImageLoadManager getInstance() {
		return imageLoadManager;
	}
}
