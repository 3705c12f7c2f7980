/*
 * Scales BufferedImages either to fit a bound while keeping the aspect ratio, or by zoom factors.
 * resizeToFit and the single-zoom resize compute integer target sizes and draw into a new ARGB
 * image with a bilinear hint. The two-factor resize applies a bicubic affine transform and logs
 * how long it took.
 */
package com.mc.common.util;

import com.mc.common.Log;

import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.geom.AffineTransform;
import java.awt.image.AffineTransformOp;
import java.awt.image.BufferedImage;

public class ImageSizeHelper {
	
	/**
	 * Only the longer side is checked against its bound, and a square image is treated as
	 * height-major; an image already within bounds is returned unchanged. Example: 800x400 with
	 * imageWidth 200 gives a width of 200 and a height of 200*400/800 = 100, with integer division
	 * truncating.
	 */
	public static BufferedImage resizeToFit (BufferedImage image, int imageWidth, int imageHeight) {
		int newWidth;
		int newHeight;
		boolean widthIsMaximumDimension = image.getWidth() > image.getHeight();
		if (widthIsMaximumDimension) {
			if (image.getWidth() > imageWidth) {
				newWidth = imageWidth;
				newHeight = (newWidth * image.getHeight()) / image.getWidth();
				return resize (image, newWidth, newHeight);
			}
		} else {
			if (image.getHeight() > imageHeight) {
				newHeight = imageHeight;
				newWidth = (newHeight * image.getWidth()) / image.getHeight();
				return resize (image, newWidth, newHeight);
			}
		}
		return image;
	}
	
	/**
	 * The rounded int sizes select the private int overload; zoom 0.5 on 300x201 gives 150x101.
	 */
	public static BufferedImage resize (BufferedImage image, double zoom) {
		int newWidth = (int)Math.round(zoom * image.getWidth());
		int newHeight = (int)Math.round(zoom * image.getHeight());
		return resize (image, newWidth, newHeight);
	}
	public static BufferedImage resize (BufferedImage image, double xZoom, double yZoom) {
		long time1 =System.currentTimeMillis();
		
		
		AffineTransform affineTransform = AffineTransform.getScaleInstance(xZoom, yZoom);
		AffineTransformOp transfer = new AffineTransformOp(affineTransform, AffineTransformOp.TYPE_BICUBIC);
		BufferedImage image1 = transfer.filter(image, null);
		long time2 = System.currentTimeMillis();
		Log.debug3(ImageSizeHelper.class.getSimpleName(), "Time to taken to scale image "+(time2-time1) );
		return image1;
	}
	
	private static BufferedImage resize (BufferedImage image, int newWidth, int newHeight)
	{
		int w = image.getWidth();
		int h = image.getHeight();
		BufferedImage dimg = new BufferedImage(newWidth, newHeight, BufferedImage.TYPE_INT_ARGB);
		Graphics2D g = dimg.createGraphics();
		g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR );
		g.drawImage(image, 0, 0, newWidth, newHeight, 0, 0, w, h, null);
		g.dispose();
		return dimg;
	}
}
