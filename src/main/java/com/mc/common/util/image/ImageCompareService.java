package com.mc.common.util.image;

import com.mc.common.Log;

import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.Collection;
import java.util.LinkedList;
import java.util.Queue;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.imageio.ImageIO;

/**
 * Compares pairs of images on a background thread and notifies registered listeners of each result.
 * 
 * The previous {@link ImageCompare} is reused when the source image, the region and the thresholds
 * have not changed since the last comparison.
 */
public class ImageCompareService {

	/**
	 * Implemented to asynchronously notify client code when the specified snapshot comparison is completed.
	 */
	public interface ImageCompareListener {

		/**
		 * Executed from the thread after modifying the specified {@link Comparison}; a comparison
		 * that failed is logged and not reported.
		 * @param comparison
		 */
		void notifyComparison(Comparison comparison);
	}

	/**
	 * Inner class, so it can only be created through a service instance, and it shares the
	 * service's lastCompare. The delta and mask images take the larger width and the larger height
	 * of the two inputs, e.g. 800x600 and 640x700 give 800x700.
	 */
	public class Comparison {
		private final BufferedImage src;
		private final BufferedImage match;
		private final BufferedImage delta;
		private final BufferedImage mask;

		private boolean matched = false;

		private boolean failed = false;

		private Rectangle matchRegion = new Rectangle(0,0,0,0);

		public Comparison(BufferedImage baseImage, BufferedImage compareImage) {
			this.src = baseImage;
			this.match = compareImage;
			this.delta = new BufferedImage(Math.max(baseImage.getWidth(), compareImage.getWidth()), Math.max(baseImage.getHeight(), compareImage.getHeight()), BufferedImage.TYPE_INT_RGB);
			this.mask = new BufferedImage(Math.max(baseImage.getWidth(), compareImage.getWidth()), Math.max(baseImage.getHeight(), compareImage.getHeight()), BufferedImage.TYPE_INT_ARGB);

		}

		/**
		 * Compares the backing images using the specified arguments.
		 * If region is not specified, the whole Image will be used.
		 * @param region
		 * @param fixed specifies whether you are trying to find an exact sub-image (true) or just an image (false)
		 * @param colorThreshold color difference (0-100) required to be visually different in an image pixel
		 * @param pixelthreshold value indicating number of pixels that need to be different for the image to be considered dissimilar
		 * @param areathreshold value indicating the number areas where the pixel difference value reaches its pixel threshold and color threshold
		 */
		public void compare(Rectangle region, boolean fixed, int colorThreshold, int pixelthreshold,
				int areathreshold) {
			// Threshold values from 70 to 100 are turned into small tolerances; values outside
			// that range pass through. E.g. color 90 becomes max(17, 10) = 17, pixel 90 becomes
			// 10, and area 85 becomes (int)(15 * 2/3) = 10.
			try {

				// swap the color matching to a zero equal value
				if(colorThreshold >= 70 && colorThreshold <= 100)
					colorThreshold = Math.max(17, 100 - colorThreshold);

				// swap the pixel matching to a zero matching sensible value
				if(pixelthreshold >= 70 && pixelthreshold <= 100)
					pixelthreshold = 100 - pixelthreshold;

				// swap the area matching to a zero matching sensible value
				if(areathreshold >= 70 && areathreshold <= 100)
					areathreshold = (int)( (float)(100 - areathreshold) * 2.0/3.0);

				// don't compare images beyond the image boundaries
				final int compareWidth = src.getWidth();
				final int compareHeight = src.getHeight();

				// Only the source image's size is used, so a null region covers the whole source
				// image.
				if(region == null) {// Assume the whole image is to be compared
					region = new Rectangle(compareWidth, compareHeight);
				}

				// The previous ImageCompare is reused only when hasChanged finds the same
				// parameters and the same source pixels within the region.
				ImageCompare imageCompare = hasChanged(
						lastCompare, region, fixed, colorThreshold, pixelthreshold, areathreshold) ? new ImageCompare(compareWidth,
								compareHeight, region.x, region.y, region.width, region.height, src,
								fixed, colorThreshold, areathreshold, pixelthreshold) : lastCompare;

								this.matched = imageCompare.matches(match);
								imageCompare.highlightDiff(match, delta, mask);

								lastCompare = imageCompare;
			} catch (Exception e) {
				// A failure is logged and marks the comparison failed, so that its result, which
				// would read as a mismatch, is not reported to listeners.
				Log.error(e);
				failed = true;
			}
		}

		private boolean hasChanged(ImageCompare lastCompare, Rectangle region, boolean fixed, int colorThreshold,
				int pixelthreshold, int areathreshold) {

			if( lastCompare == null )
				return true;

			if(!matches(lastCompare.getImage(), src, region))
				return true;

			if(!lastCompare.getRegion().equals(region)
					|| lastCompare.isFixed() != fixed
					|| lastCompare.getColorThreshold() != colorThreshold
					|| lastCompare.getPixelThreshold() != pixelthreshold
					|| lastCompare.getAreaThreshold() != areathreshold) {
				return true;
			}
			return false;
		}

		/**
		 * Identical references skip the scan. The mask 0x00f8fcf8 drops alpha, the low three bits
		 * of red and blue and the low two bits of green, so slight colour shifts still count as
		 * equal.
		 */
		private boolean matches(BufferedImage image, BufferedImage image2, Rectangle region) {

			if( image == image2 )
				return true;

			for( int iy=region.y; iy < region.y + region.height; iy++ ) {
				for( int ix=region.x; ix < region.x + region.width; ix++) {
					final int color = image.getRGB(ix, iy);
					if ((color & 0x00f8fcf8) != (image2.getRGB(ix, iy) & 0x00f8fcf8))
						return false;
				}
			}
			return true;
		}

		public BufferedImage getDelta() {
			return delta;
		}

		public BufferedImage getMask() {
			return mask;
		}

		public boolean isMatched() {
			return matched;
		}

		public Rectangle getMatchRegion() {
			return matchRegion;
		}
	}

	/**
	 * Guarded by its own monitor; enqueue notifies the worker waiting on it.
	 */
	private final Queue<Comparison> queue = new LinkedList<Comparison>();

	/**
	 * Copy-on-write iteration lets a listener remove itself during notification, as the listener
	 * in main does.
	 */
	private final Collection<ImageCompareListener> listeners = new CopyOnWriteArrayList<ImageCompareListener>();

	private Rectangle region;

	private boolean fixed = true;

	private int colorThreshold = 0;

	private int pixelThreshold = 0;

	private int areaThreshold = 0;

	private ImageCompare lastCompare;

	private volatile Thread thread;

	public ImageCompareService() {
	}

	/**
	 * Callers may queue any number, but each round the worker keeps only the newest; older pending
	 * comparisons are dropped and never reported.
	 */
	public void enqueue(BufferedImage baseImage, BufferedImage compareImage) {
		synchronized( queue ) {
			queue.add(new Comparison(baseImage, compareImage));
			queue.notifyAll();
		}
	}

	public void addListener(ImageCompareListener listener) {
		listeners.add(listener);
	}

	public void removeListener(ImageCompareListener listener) {
		listeners.remove(listener);
	}

	private void notifyListeners(Comparison comp) {

		for( ImageCompareListener listener : listeners ) {
			try {
				listener.notifyComparison(comp);
			} catch( Throwable t ) {
				// Log all exceptions as we're not sure what client code might try to do.
				// Swallow exceptions at this time.
				Log.error("Unexpected callback error", t);
			}
		}
	}


	/**
	 * Stops any running comparison thread and starts a new one.
	 */
	public synchronized void start() {
		// The old thread is only interrupted, not joined, so two workers may briefly run at once.
		shutdown();
		thread = new Thread("ImageCompareThread") {
			@Override
			public void run() {

				try {

					while( true ) {

						Comparison comparison = null;
						synchronized( queue ) {
							// only the most recently queued comparison is processed
							while( ! queue.isEmpty() ) {
								comparison = queue.poll();
							}
						}

						if( comparison != null ) {
							comparison.compare(region, fixed, colorThreshold, pixelThreshold, areaThreshold);
							if( !comparison.failed )
								notifyListeners(comparison);
						}
						synchronized( queue ) {
							// Waits only if nothing arrived during compare, so new work is picked
							// up at once; the 5 s timeout just re-polls. An interrupt here ends
							// the loop.
							if(queue.isEmpty())
								queue.wait(5000);
						}
					}

				} catch( InterruptedException e ) {
					Thread.currentThread().interrupt();
				} finally {
					// Logged at error level on every exit, including a requested shutdown.
					Log.error(this + " exiting");
				}
			}
		};
		thread.start();
	}

	public synchronized boolean isAlive() {
		return thread != null && thread.isAlive();
	}

	/**
	 * Requests the thread to stop by interrupting it, without waiting for it to finish.
	 */
	public synchronized void shutdown() {
		if(isAlive()) 
			thread.interrupt();
	}

	@Override
	protected void finalize() throws Throwable {
		shutdown();
		super.finalize();
	}

	/**
	 * Interrupts the thread like {@link ImageCompareService#shutdown()} and waits until it has exited.
	 */
	public synchronized void shutdownJoin() {
		shutdown();
		if (isAlive()) {
			try {
				// Joins while holding the service monitor, so start and shutdown from other
				// threads block until the worker exits.
				thread.join();
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
			}
		}
	}

	public Rectangle getRegion() {
		// Returns a copy, while setRegion stores the caller's Rectangle itself.
		return region == null ? null : new Rectangle(region);
	}

	public void setRegion(Rectangle region) {
		this.region = region;
	}

	public boolean isFixed() {
		return fixed;
	}

	public void setFixed(boolean fixed) {
		this.fixed = fixed;
	}

	public int getColorThreshold() {
		return colorThreshold;
	}

	public void setColorThreshold(int colorThreshold) {
		this.colorThreshold = colorThreshold;
	}

	public int getPixelThreshold() {
		return pixelThreshold;
	}

	public void setPixelThreshold(int pixelThreshold) {
		this.pixelThreshold = pixelThreshold;
	}

	public int getAreaThreshold() {
		return areaThreshold;
	}

	public void setAreaThreshold(int areaThreshold) {
		this.areaThreshold = areaThreshold;
	}

	/**
	 * For offline testing.
	 * Called from the command-line.
	 * 
	 * @param args
	 */
	public static void main(String[] args) {

		if( args.length < 3 ) {
			printUsage();
			return;
		}

		String srcFilename1 = args[0];
		String srcFilename2 = args[1];
		String destFilename = args[2];

		int colorThreshold = 0;

		if( args.length > 3 ) {
			try {
				colorThreshold = Integer.parseInt(args[3]);
			} catch( NumberFormatException nfe ) {} // we'll use the default
		}

		File srcFile1 = new File(srcFilename1);
		File srcFile2 = new File(srcFilename2);
		final File destFile = new File(destFilename);

		BufferedImage srcImg1 = null;
		BufferedImage srcImg2 = null;
		try {
			// ImageIO.read gives null, not an exception, for a file it cannot read as an image.
			if( (srcImg1 = ImageIO.read(srcFile1)) == null ) throw new IOException(srcFilename1 + " is not an image");
		} catch( IOException e ) {
			Log.error(e);
			Log.error("ImageCompare", "Source file 1 must contain an existing and valid image");
			printUsage();
			return;
		}
		try {
			if( (srcImg2 = ImageIO.read(srcFile2)) == null ) throw new IOException(srcFilename2 + " is not an image");
		} catch( IOException e ) {
			Log.error(e);
			Log.error("ImageCompare", "Source file 2 must contain an existing and valid image");
			printUsage();
			return;
		}

		final ImageCompareService compare = new ImageCompareService();
		compare.setFixed(false);
		compare.setColorThreshold(colorThreshold);
		compare.addListener(new ImageCompareListener() {
			@Override
			public void notifyComparison(Comparison comparison) {
				try {
					// The delta image is written as BMP, and the listener removes itself after the
					// first result.
					ImageIO.write(comparison.getDelta(), "bmp", destFile);
				} catch( IOException e ) {
					Log.error(e);
				} finally {
					compare.removeListener(this);
				}
			}
		});
		compare.enqueue( srcImg1, srcImg2);
		compare.start();
		compare.shutdownJoin();
	}

	private static void printUsage() {
		System.err.println("ImageCompare [src file1] [src file2] [dest file] [color threshold (optional)]");
		System.err.println();
		System.err.println("      where: [src file1] and [src file2] are existing image files");
		System.err.println("             [dest file] is the location to save the resulting comparison");
		System.err.println("             [color threshold] is the pixel tolerance (default 0)");
	}
}
