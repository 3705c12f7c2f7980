package com.mc.image;

import com.mc.common.Compression;
import com.mc.common.Log;
import com.mc.common.cache.CacheFile;
import com.mc.common.cache.CacheManager;
import com.mc.common.cache.ImageCache;
import com.mc.common.util.StringUtil;
import com.mc.netobjects.ImageHeaderObject;
import com.mc.netobjects.ImageHeaderRequest;
import com.mc.netobjects.ImageHeaderResponse;
import com.mc.obmodel.DataAccess;
import com.mc.obmodel.ImageHeader;

/**
 * Static helpers that fetch image headers and bytes, trying the local image cache before the data
 * network.
 */
public class ImageHeaderUtils {
	/**
	 * This method will request the image header from the data network.
	 * 
	 * @param imageHeaderID
	 * @param dataAccess
	 * @return The image header object, or null if no response was received.
	 */
	public static ImageHeaderObject loadImageHeaders(String imageHeaderID, DataAccess dataAccess) {
		ImageHeaderObject imageHeaderObject = null;
		ImageHeaderRequest imageRequest = new ImageHeaderRequest();

		// Request the header by its ID.
		imageRequest.setImageHeaderID(imageHeaderID);
		// sendSync blocks with the default timeout. If the factory yields no response, the result
		// stays null.
		ImageHeaderResponse imageResponse = ImageHeaderResponse.factory(imageRequest.sendSync(dataAccess.getDataNetwork()));
		if (imageResponse != null) {
			imageHeaderObject = imageResponse.getImageHeaderObject();
		}

		return imageHeaderObject;
	} // loadImageHeaders()

	/**
	 * This method will clear the cache of the given ImageHeader
	 * 
	 * @param imageHeader
	 * @return A clone of the incoming image header with all bytes. This is so the calling method can wait on the -same- object to load the image into cache.
	 */
	public static ImageHeader unloadImageHeaderData(ImageHeader imageHeader, DataAccess dataAccess) {
		//Get copy
		ImageHeader tmpImageHeader = (ImageHeader) imageHeader.cloneDataObject();

		//Look up the cache file for this header
		String key = CacheFile.buildGenericIndex(imageHeader.getClass().getSimpleName(), imageHeader.getID(), imageHeader.getCollectionTimestamp(), "dbo2");
		// The key combines the class simple name, ID, collection timestamp and the fixed "dbo2"
		// tag, so the same ID with a different timestamp maps to a different cache entry.
		CacheFile cacheFile = CacheManager.searchCacheIndex(key);

		//Stop tracking the image data and remove the header from its collection
		dataAccess.unTrackObject(imageHeader.getImageData());
		imageHeader.forceCollectionRemoval();

		//Reload the cache file
		CacheManager.loadCacheFile(cacheFile);
		// The clone was taken before untracking and collection removal, so the returned object
		// does not depend on either step.
		return tmpImageHeader;
	}

	/**
	 * Get the image data from cache or DB.
	 * 
	 * @param imageHeaderId
	 * @return The image bytes, or null if the image could not be loaded.
	 */
	public static byte[] getImageData(String imageHeaderId, DataAccess dataAccess, boolean compressedInAccess) {
		// Blank IDs fail fast, before any cache or network lookup.
		if (StringUtil.isBlank(imageHeaderId)) {
			throw new IllegalArgumentException("Invalid image header Id specified: " + imageHeaderId);
		}

		byte[] rawBytes = null;
		try {
			//Get from the default cache folder
			rawBytes = ImageCache.loadImage(imageHeaderId, 0, "DAT");

			//Failing, get from the backup folder
			if (rawBytes == null) {
				// The backup folder is consulted only after the default folder misses.
				rawBytes = ImageCache.loadImage(imageHeaderId, 1, "DAT");
			}
			//If not here send it off to the server and request it.
			if (rawBytes == null) {
				// The network is reached only when both cache folders miss.
				ImageHeaderObject imageHeader = requestImageHeaders(imageHeaderId, dataAccess, compressedInAccess);
				if (imageHeader != null && !StringUtil.isBlank(imageHeader.getID())) {
					rawBytes = ImageCache.loadImage(imageHeader, false, compressedInAccess);
				}
				else {
					rawBytes = null;
					Log.error("Image not found : " + imageHeaderId);
				}
			}
		}
		catch (Exception e) {
			// Any exception is logged and swallowed, and the caller gets whatever bytes were
			// loaded before it, usually null.
			Log.error("Unable to load image for header " + imageHeaderId, e);
		}
		return rawBytes;
	} // getImageData()


	/**
	 * Requests the image header from the data network, decompressing the image data if needed.
	 * 
	 * @param imageHeaderID
	 * @param dataAccess
	 * @param compressedInAccess
	 * @return The image header object, or null if no response was received.
	 */
	public static ImageHeaderObject requestImageHeaders(String imageHeaderID, DataAccess dataAccess, boolean compressedInAccess) {
		ImageHeaderObject imageHeaderObject = null;
		ImageHeaderRequest imageRequest = new ImageHeaderRequest();

		// Request the header by its ID.
		imageRequest.setImageHeaderID(imageHeaderID);
		ImageHeaderResponse imageResponse = ImageHeaderResponse.factory(imageRequest.sendSync(dataAccess.getDataNetwork()));
		if (imageResponse != null) {
			imageHeaderObject = imageResponse.getImageHeaderObject();

			// Image data is decompressed only when compressedInAccess is set; otherwise it is
			// returned as received.
			if (compressedInAccess && imageHeaderObject.getImageData() != null) {
				imageHeaderObject.setImageData(Compression.decompress(imageHeaderObject.getImageData()));
			}
			else if (imageHeaderObject.getImageData() == null) {
				Log.error("Image data is missing from DB for ID: " + imageHeaderID);
			}
		}
		else {
			Log.trace(ImageHeaderUtils.class, "ImageData", "Image data not recieved for ID: " + imageHeaderID);
		}
		return imageHeaderObject;
	} // requestImageHeaders()

}
