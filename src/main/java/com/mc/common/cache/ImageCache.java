/*
 * Reads and writes image bytes through cache entries named from a prefix, an id, a version and a
 * format, and fetches the bytes from elsewhere when the entry is missing. Loads that start from a
 * header take their bytes from the header's own data, and the ImageHeader form can load that data
 * from the database through loadCollection. Server loads ask the data network for an image by
 * header id, or for a file by path, and fill the cache entry while holding a lock on it. Saves
 * write the cache with a digest of the bytes, and path-based saves also send the bytes to the
 * network. After each network load the cache limit is checked.
 */
package com.mc.common.cache;

import com.mc.common.Compression;
import com.mc.common.ImageUtil;
import com.mc.common.Log;
import com.mc.common.TaskUtils;
import com.mc.common.device_bridge.ImageExtensionType;
import com.mc.common.device_bridge.Orientation;
import com.mc.common.ensemble.ImageWrapper;
import com.mc.common.util.DataCompressionUtils;
import com.mc.common.util.digest.DigestUtil;
import com.mc.netobjects.AccessFileRetrieveRequest;
import com.mc.netobjects.AccessFileRetrieveResponse;
import com.mc.netobjects.AccessFileStoreRequest;
import com.mc.netobjects.ImageDataRequest;
import com.mc.netobjects.ImageDataResponse;
import com.mc.netobjects.ImageHeaderObject;
import com.mc.netobjects.NetFile;
import com.mc.netobjects.ServerToken;
import com.mc.obmodel.DataAccess;
import com.mc.obmodel.ImageData;
import com.mc.obmodel.ImageHeader;

public class ImageCache {

  /**
   * Name prefix for images fetched from the server; loadServerImage uses it in place of the
   * "Image" prefix used by the header-based methods.
   */
  private static final String SERVER_IMAGE = "SvrImg";

  /**
   * Delegates with both flags false, so bytes held in the header's data are returned and cached
   * without decompression.
   */
  public static byte[] loadImage(ImageHeader imageHeader) {
    return loadImage(imageHeader, false, false);
  }

  public static byte[] loadImage(ImageHeader imageHeader, boolean dataIsCompressedInAccess) {
    return loadImage(imageHeader, false, dataIsCompressedInAccess);
  }

  /**
   * Caches a string image as its UTF-8 bytes, compressing them with Compression unless the caller
   * says the string is already compressed. The entry is saved with doNotKeepInMemory set. Any
   * exception is logged, not thrown.
   */
  public static void saveImage(String imageUUID, String imageData, int version, String format,
      boolean base64Compressed) {
    try {
      byte[] file_data = imageData.getBytes("UTF-8");
      if (!base64Compressed) {
        file_data = Compression.compress(file_data);
      }
      saveData(file_data, imageUUID, format, version, true);
    } catch (Exception ex) {
      Log.error(ex);
    }
  }

  /**
   * Returns null on a cache miss. Cached bytes that DataCompressionUtils recognises are
   * decompressed by it, and all other bytes go through Compression; if that throws, the result is
   * null.
   */
  public static byte[] loadImage(String uuid, int version, String format) {
    String filename = CacheFile.buildFileName("Image", uuid, version, format);
    CacheFile cacheFile = CacheManager.searchCache(filename);
    byte[] fileData = cacheFile.getFileData();
    if (fileData != null) {
      if (DataCompressionUtils.canDecompress(fileData)) {
        fileData = DataCompressionUtils.decompressData(fileData);
      } else {
        try {
          fileData = Compression.decompress(fileData);
        } catch (Exception ex) {
          Log.error(ex);
          fileData = null;
        }
      }
    }

    return fileData;
  }

  /**
   * On a hit, the cached bytes are returned and the entry's memory copy is released via
   * flushMemory. On a miss, the entry's disk file is deleted first. The bytes then come from the
   * header's ImageData, which is loaded through loadCollection when the header has none. If no
   * ImageData or bytes are found, null is returned.
   */
  @Deprecated
  public static byte[] loadImage(ImageHeader imageHeader, boolean forEnsembleDisplay,
      boolean dataIsCompressedInAccess) {

    if (imageHeader == null) {
      return null;
    }

    String imageKey = null;

    if (imageKey == null) {
      imageKey = imageHeader.getID();
    }

    int version = imageHeader.getVersion();

    String format = imageHeader.getImageFormat();
    String filename =
        CacheFile.buildFileName("Image", imageKey, version, format);
    CacheFile cacheFile = CacheManager.searchCache(filename);
    byte[] fileData = cacheFile.getFileData();

    if (fileData != null) {
      cacheFile.flushMemory();
    } else {
      if (cacheFile != null) {
        cacheFile.deleteDisk();
      }
      ImageData imgData = imageHeader.getImageData();
      if (imgData == null) {
        imageHeader.setIsLoaded(false);
        if (imageHeader.loadCollection()) {
          Log.debug3("ImageCache",
              "Retrieved image data from Database by calling header.loadCollection(): image_header_id="
                  + imageHeader.getID());
        } else {
          Log.debug3("ImageCache",
              "Could not retrieve image data from Database by calling header.loadCollection(): image_header_id="
                  + imageHeader.getID());
        }
        imgData = imageHeader.getImageData();
      }

      if (imgData == null) {
        Log.debug3("ImageCache", "Could not find image data in local DataAccess: image_header_id="
            + imageHeader.getID() + ", image_data_id=" + imageHeader.getImageDataID());
      } else {
        Log.debug3("ImageCache", "Image data loaded from local dataAccess: image_header_id="
            + imageHeader.getID() + ", image_data_id=" + imgData.getID());
        byte[] origData = imgData.getImageBytes();
        if (origData != null) {
          if (dataIsCompressedInAccess) {
            fileData = Compression.decompress(origData);
          }

          // This covers both the case where no decompression was asked for (fileData is still null
          // here) and the case where it gave an empty array. In both, the stored bytes are used as
          // they are; for example, a 0-length result falls back to origData.
          if (fileData == null || fileData.length < 1) {
            fileData = origData;
          }

          // The result is cached with a digest of its content, so a later call with the same id,
          // version and format finds it.
          if (fileData != null && imageKey != null) {
            cacheFile = CacheManager.add(filename, fileData);
            if (cacheFile != null) {
              cacheFile.setDigest(DigestUtil.getDigestString(fileData));
            }
          }
        }
      }
    }

    return fileData;
  }

  /**
   * Same flow as the ImageHeader overload, except the bytes come straight from the header object's
   * getImageData, with no database lookup.
   */
  public static byte[] loadImage(ImageHeaderObject imageHeader, boolean forEnsembleDisplay,
      boolean dataIsCompressedInAccess) {

    if (imageHeader == null) {
      return null;
    }

    String imageKey = null;

    if (imageKey == null) {
      imageKey = imageHeader.getID();
    }

    int version = imageHeader.getVersion();

    String format = imageHeader.getImageFormat();
    String filename =
        CacheFile.buildFileName("Image", imageKey, version, format);
    CacheFile cacheFile = CacheManager.searchCache(filename);
    byte[] fileData = cacheFile.getFileData();

    if (fileData != null) {
      cacheFile.flushMemory();
    } else {
      if (cacheFile != null) {
        cacheFile.deleteDisk();
      }

      Log.debug3("ImageCache", "Image data loaded from local dataAccess: image_header_id="
          + imageHeader.getID());
      byte[] origData = imageHeader.getImageData();
      if (origData != null) {
        if (dataIsCompressedInAccess) {
          fileData = Compression.decompress(origData);
        }

        if (fileData == null || fileData.length < 1) {
          fileData = origData;
        }

        if (fileData != null && imageKey != null) {
          cacheFile = CacheManager.add(filename, fileData);
          if (cacheFile != null) {
            cacheFile.setDigest(DigestUtil.getDigestString(fileData));
          }
        }
      }
    }

    return fileData;
  }

  /**
   * Attaches a new ImageData holding the bytes to the header and marks it loaded; the bytes are
   * compressed first when dataIsCompressedInAccess is set. The cache is written only when the
   * header already has a positive image data id.
   */
  @Deprecated
  public static synchronized void saveImage(ImageHeader imageHeader, byte[] fileData,
      boolean dataIsCompressedInAccess) {
    ImageData imageData = new ImageData(imageHeader.getDataAccess(), imageHeader, true);
    byte[] file_data;
    Log.debug3("ImageCache", "Save image to access server");

    if (dataIsCompressedInAccess) {
      file_data = Compression.compress(fileData);
      imageData.setImageBytes(file_data);
    } else {
      imageData.setImageBytes(fileData);
    }

    imageHeader.setImageData(imageData);
    imageHeader.markLoaded();

    if (imageHeader.getImageDataID() > 0) {
      String uuid = imageHeader.getID();
      String format = imageHeader.getImageFormat();
      int version = imageHeader.getVersion();
      if (fileData != null) {
        // The cache gets the uncompressed fileData, not file_data, which matches the uncompressed
        // bytes that loadImage returns.
        saveData(fileData, uuid, format, version, false);
      }
      Log.debug3("ImageCache", "Set image in local cache: ");
    }
  }

  /**
   * Unlike the ImageHeader overload, the cache is written whenever fileData is non-null, with no
   * check of an image data id.
   */
  public static synchronized void saveImage(ImageHeaderObject imageHeader, byte[] fileData,
      boolean dataIsCompressedInAccess) {
    byte[] file_data;
    Log.debug3("ImageCache", "Save image to access server");

    if (dataIsCompressedInAccess) {
      file_data = Compression.compress(fileData);
      imageHeader.setImageData(file_data);
    } else {
      imageHeader.setImageData(fileData);
    }

    String uuid = imageHeader.getID();
    String format = imageHeader.getImageFormat();
    int version = imageHeader.getVersion();
    if (fileData != null) {
      saveData(fileData, uuid, format, version, false);
    }

    Log.debug3("ImageCache", "Set image in local cache: ");
  }


  /**
   * Adds the "Image" entry for this uuid, version and format and records a digest of the bytes.
   * When doNotKeepInMemory is set, the entry's memory copy is released right away through
   * flushMemory.
   */
  private static void saveData(byte[] fileData, String uuid, String format, int version,
      boolean doNotKeepInMemory) {
    CacheFile cacheFile =
        CacheManager.add(CacheFile.buildFileName("Image", uuid, version, format),
            fileData);
    if (cacheFile != null) {
      cacheFile.setDigest(DigestUtil.getDigestString(fileData));
      if (doNotKeepInMemory) {
        cacheFile.flushMemory();
      }
    }
  }

  /**
   * The name includes the server tokens, so the same image fetched with different tokens gets a
   * separate entry. The lock on the entry is held across the check and the fetch, so a caller that
   * waits on the same entry object finds the stored bytes instead of fetching them again.
   */
  public static byte[] loadServerImage(DataAccess dataAccess, String imageKey, int version,
      String format, boolean dataIsCompressedInAccess, ServerToken[] serverToken) {
    String filename =
        CacheFile.buildFileName(SERVER_IMAGE, imageKey, version, format, serverToken);
    CacheFile cacheFile = CacheManager.searchCache(filename);
    byte[] fileData;

    synchronized (cacheFile) {
      fileData = cacheFile.getFileData();
      if (fileData != null) {
        Log.debug3("ImageCache", "Image data loaded from local cache: " + cacheFile.getFileName());
      } else {
        byte[] data = loadServerImageData(dataAccess, imageKey, serverToken);
        if (data != null) {
          Log.debug3("ImageCache", "Image Loaded, Image: " + imageKey + "." + version);
          fileData = data;
          // Decompression is optional. A null or empty result falls back to the raw server bytes,
          // as in the header-based loads.
          if (dataIsCompressedInAccess) {
            fileData = Compression.decompress(data);
          }
          if (fileData == null || fileData.length < 1) {
            fileData = data;
          }

          if (fileData != null) {
            cacheFile.setFileData(fileData);
          }
        } else {
          Log.error("ImageCache", "LoadImage Failed, Image: " + imageKey + "." + version);
        }
      }
    }
    // This runs after the entry's lock is released.
    CacheManager.checkCacheLimit();

    return fileData;
  }


  /**
   * Sends a blocking ImageDataRequest for the header id, adding tokens only when they are given.
   * Returns the response's binary payload, or null when there is no response or no payload.
   */
  private static byte[] loadServerImageData(DataAccess dataAccess, String imageKey,
      ServerToken[] serverToken) {
    byte[] binaryData = null;
    ImageDataRequest request = new ImageDataRequest();
    request.setImageHeaderId(imageKey);
    if (serverToken != null) {
      request.setServerToken(serverToken);
    }

    ImageDataResponse response = ImageDataResponse.factory(request.sendSync(dataAccess
        .getDataNetwork()));
    if (response != null && response.getBinaryData() != null) {
      binaryData = response.getBinaryData().getData();
    }

    return binaryData;
  }

  /**
   * Drops the path's cache entry with deleteImmediate, so the loadImage call that follows misses
   * and fetches the file again.
   */
  public static ImageWrapper reloadImage(String filePath, DataAccess dataAccess) {
    CacheFile cacheFile =
        CacheManager.searchCache(CacheFile.buildFileName(dataAccess.getDataNetwork().getDisplayName()
            + filePath, "img"));
    if (cacheFile != null) {
      cacheFile.deleteImmediate();
    }
    return loadImage(filePath, dataAccess);
  }

  /**
   * The cache name is the network's display name plus the path, with an "img" extension, so the
   * same path on two networks maps to two entries. On a miss, a blocking AccessFileRetrieveRequest
   * fetches the file, and it is cached with a digest only if it is found and has data. Otherwise
   * fileData stays null and is passed as null to ImageUtil.getBufferedImage.
   */
  public static ImageWrapper loadImage(String filePath, DataAccess dataAccess) {
    CacheFile cacheFile =
        CacheManager.searchCache(CacheFile.buildFileName(dataAccess.getDataNetwork().getDisplayName()
            + filePath, "img"));
    byte[] fileData;

    synchronized (cacheFile) {
      fileData = cacheFile.getFileData();
      if (fileData != null) {
        cacheFile.flushMemory();
        Log.debug3("ImageCache", "Image data loaded from local cache: " + cacheFile.getFileName());
      } else {
        AccessFileRetrieveRequest request = new AccessFileRetrieveRequest();
        request.setFilePath(filePath);

        AccessFileRetrieveResponse response =
            AccessFileRetrieveResponse.factory(request.sendSync(dataAccess.getDataNetwork()));

        if (response != null && response.getIsFound() && response.getNetFile().getFileData() != null) {
          fileData = response.getNetFile().getFileData();
          cacheFile.setFileData(fileData);
          cacheFile.setDigest(DigestUtil.getDigestString(fileData));
          Log.debug3("ImageCache", "Loaded file from Access [" + filePath + "]");
        } else {
          Log.error("ImageCache", "LoadImage Failed, file: " + filePath);
        }
      }
    }
    CacheManager.checkCacheLimit();

    return new ImageWrapper(ImageUtil.getBufferedImage(fileData), Orientation.OPEN, ImageExtensionType.NONE);
  }

  /**
   * Removes any existing entry for the path before adding the new bytes with a digest. It then
   * sends an AccessFileStoreRequest through send, where the loads use sendSync.
   */
  public static synchronized void saveImage(String filePath, DataAccess dataAccess, byte[] fileData) {
    Log.debug3("ImageCache", "Save image to access server");

    CacheFile cacheFile =
        CacheManager.searchCache(CacheFile.buildFileName(dataAccess.getDataNetwork().getDisplayName()
            + filePath, "img"), false);
    if (cacheFile != null) {
      CacheManager.remove(cacheFile, true);
    }
    cacheFile =
        CacheManager.add(CacheFile.buildFileName(dataAccess.getDataNetwork().getDisplayName()
            + filePath, "img"), fileData);
    if (cacheFile != null) {
      cacheFile.setDigest(DigestUtil.getDigestString(fileData));
    }
    AccessFileStoreRequest request = new AccessFileStoreRequest();
    NetFile netFile = new NetFile();
    netFile.setFilePath(filePath);
    netFile.setFileData(fileData);
    request.setNetFile(netFile);
    request.send(dataAccess.getDataNetwork());

    Log.debug3("ImageCache", "Set image in local cache: " + cacheFile.getFileName());
  }

  /**
   * Prefetches on a background task: it loads version 1 in "DAT" format with no tokens, treats the
   * payload as compressed, and then calls flushCache.
   */
  public static void cacheImageHeader(final String imageHeaderID, final DataAccess dataAccess) {
    Runnable loadImageBackground = new Runnable() {

      @Override
      public void run() {
        loadServerImage(dataAccess, imageHeaderID, 1, "DAT", true, null);
        CacheManager.flushCache();
      }

    };

    TaskUtils.submitTask(loadImageBackground);
  }

}
