/*
 * Loads and saves audio bytes through the local cache, keeping the cached copy uncompressed. On a
 * load, CacheManager is checked first under a key built from an audio ID, version and format. On a
 * miss, the bytes come from the header's PlayAudioData, decompressed if the database copy is
 * compressed, or for path-based audio from an Access file retrieve request over the data network.
 * Whatever is found goes back into the cache. The two saveAudio variants write the same keys that
 * the loads read, so saved audio is found again without a database or network round trip.
 */
package com.mc.common.cache;

import com.mc.common.Compression;
import com.mc.common.Log;
import com.mc.common.util.digest.DigestUtil;
import com.mc.netobjects.AccessFileRetrieveRequest;
import com.mc.netobjects.AccessFileRetrieveResponse;
import com.mc.netobjects.AccessFileStoreRequest;
import com.mc.netobjects.NetFile;
import com.mc.obmodel.AudioHeader;
import com.mc.obmodel.DataAccess;
import com.mc.obmodel.Device;
import com.mc.obmodel.PlayAudioData;

/**
 *  Loads and saves audio data through the local cache.
 *
 */
public class AudioCache {
    /**
     * Key prefix for loadServerAudio, which keeps server-loaded audio apart from the "Audio" keys
     * used by the header-based load and save.
     */
    private static final String SERVER_AUDIO = "SvrAud";

    /**
     * Treats the device as the owner and the data as uncompressed.
     */
    public static byte[] loadAudio(AudioHeader audioHeader) {
        return loadAudio(audioHeader, false, false);
    }

    /**
     * Treats the device as the owner of the file.
     */
    public static byte[] loadAudio(AudioHeader audioHeader, boolean hasCompressedData) {
        return loadAudio(audioHeader, false, hasCompressedData);
                
    }

    /**
     * 
     * @param hasCompressedData - flag is true if audio is stored compressed in Access, false otherwise
     * @param isEnsemble - if the file in Access is owned by the Ensemble.  If false we assume the Device
     *                     is the owner (the same assumption is made in saveAudio())
     */
    public static byte[] loadAudio(AudioHeader audioHeader, boolean isEnsemble, boolean hasCompressedData) {
        if (audioHeader == null) {
            return null;
        }
        // An ensemble-owned file is keyed by the header ID, otherwise by the PlayAudioData ID.
        // saveAudio always keys by the data ID, so only the non-ensemble branch finds what
        // saveAudio cached.
        int cacheInteger = 0;
        if (isEnsemble) {
            cacheInteger = audioHeader.getID();
        } else {
            cacheInteger = audioHeader.getPlayAudioDataID();
        }
        // For example, ID 42, version 3 and format "wav" give "Audio.42.3" plus ".0.wav", so the
        // key is "Audio.42.3.0.wav".
        String fileName = CacheFile.buildFileName("Audio", cacheInteger, audioHeader.getVersion(), audioHeader.getAudioFormat());
        CacheFile cacheFile = CacheManager.searchCache(fileName);
        byte[] ret = null;
        if ( cacheFile != null ) {
            ret = cacheFile.getFileData();
        }
        if (ret != null) {
            Log.debug3("AudioCache", "Audio data loaded from local cache: " + cacheFile.getFileName());
        } else {
            // A cache miss falls back first to data already attached to the header, then to the
            // database.
            PlayAudioData audioData = audioHeader.getPlayAudioData();
            if (audioData == null) {
                // try loading from the Database
                audioHeader.setIsLoaded(false);
                // The loaded flag is cleared first, and the header is asked for its data again
                // afterwards whether or not loadCollection reported success.
                if (audioHeader.loadCollection()) {
                    Log.debug3("AudioCache", "Retrieved audio data from Database by calling header.loadCollection(): audio_header_id=" + audioHeader.getID());
                } else {
                    Log.debug3("AudioCache", "Could not retrieve audio data from Database by calling header.loadCollection(): audio_header_id=" + audioHeader.getID());
                }
                audioData = audioHeader.getPlayAudioData();
            }
            if (audioData == null) {
                Log.debug3("AudioCache", "Could not find audio data in local DataAccess: audio_header_id=" + audioHeader.getID() + ", audio_data_id=" + audioHeader.getPlayAudioDataID());
            } else {
                Log.debug3("AudioCache", "Audio data loaded from local dataAccess: audio_header_id=" + audioHeader.getID() + ", audio_data_id=" + audioData.getID());
                byte[] origData = audioData.getAudioBytes();
                if (origData != null) {
                    // The cache stores the decompressed bytes, so later cache hits skip
                    // decompression.
                    if (hasCompressedData) {
                    	ret=(new Compression()).decompress(origData);
                    } else {
                    	ret = origData;
                    }
                    // If decompression yields null, nothing is cached and null is returned.
                    if (ret != null) {
                        CacheManager.add(fileName, ret);
                    }
                }
            }
        }
        return ret;
    }

    /**
     * Compression applies only to the bytes stored in PlayAudioData, while the cache receives the
     * raw fileData. This matches loadAudio, which decompresses before caching.
     */
    public synchronized static void saveAudio(AudioHeader audioHeader, byte[] fileData, boolean hasCompressedData) {
        PlayAudioData audioData = new PlayAudioData(audioHeader.getDataAccess(), audioHeader, true);
        Log.debug3("AudioCache", "Save audio to access server");
        byte[] compressedFileData = null;
        if ( hasCompressedData ) {
        	compressedFileData=(new Compression()).compress(fileData);
        	audioData.setAudioBytes( compressedFileData );
        } else {
        	audioData.setAudioBytes( fileData );
        }
        audioHeader.setPlayAudioData(audioData);
        audioHeader.markLoaded();
        // A cache key can only be built once the header has a positive data ID. For example, with
        // a data ID of 0 only the PlayAudioData is set and the cache is left alone.
        if (audioHeader.getPlayAudioDataID() > 0) {
            if (fileData != null) {
                CacheManager.add(CacheFile.buildFileName("Audio", audioHeader.getPlayAudioDataID(), audioHeader.getVersion(), audioHeader.getAudioFormat()), fileData);
            }
            Log.debug3("AudioCache", "Set audio in local cache: ");
        }
    }
    
    /**
     * Cached under SERVER_AUDIO plus the header ID, version and format. The entry is locked while
     * it is checked and filled, and the cache size limit is enforced after the lock is released.
     */
    public static byte[] loadServerAudio(Device device, int audioHeaderId,  int version, String audioFormat, boolean compressedInDatabase) {
        String fileName = CacheFile.buildFileName(SERVER_AUDIO, audioHeaderId, version, audioFormat);
        CacheFile cacheFile = CacheManager.searchCache(fileName);
        byte[] ret = null;
        synchronized (cacheFile) {
            ret = cacheFile.getFileData();
            if (ret != null) {
                Log.debug3("AudioCache", "Audio data loaded from local cache: " + cacheFile.getFileName());
            } else {
                AudioHeader audioHeader = device.getDataAccess().findObject(AudioHeader.class, audioHeaderId);
                if (audioHeader == null) {
                    // When the DataAccess has no such header, a header holding just the ID is
                    // created so loadCollection has something to fetch with.
                    audioHeader = new AudioHeader(device.getDataAccess(), false);
                    audioHeader.setID(audioHeaderId);
                }
                audioHeader.loadCollection();
                PlayAudioData audioData = audioHeader.getPlayAudioData();

                if (audioData != null) {
                    Log.debug3("AudioCache", "Audio Loaded, Audio: " + audioHeaderId + "." + version);
                    byte[] origData = audioData.getAudioBytes();
                    if (origData != null) {
                        if (compressedInDatabase) {
                            ret=(new Compression()).decompress(origData);
                        } else {
                        	ret = origData;
                        }
                        if (ret != null) {
                            cacheFile.setFileData(ret);
                        }
                    }
                } else {
                    Log.error("AudioCache", "LoadAudio Failed, Audio: " + audioHeaderId + "." + version);
                }
                // Both the header and its data are untracked from the device's DataAccess after
                // use, whether the load succeeded or not.
                device.getDataAccess().unTrackObject(audioHeader);
                if (audioData != null) {
                    device.getDataAccess().unTrackObject(audioData);
                }
            }
        }
        CacheManager.checkCacheLimit();
        return ret;
    }

    
    
    /**
     * Loads the audio file at the given path, first from the local cache and
     * otherwise from Access, storing it in the cache once retrieved.
     */
    public static byte[] loadAudio(String audioPath, DataAccess ensembleDataAccess) {
        // The key joins the network display name with the path, so equal paths on different
        // networks stay apart. For example, "Net" and "/a.wav" give "Net/a.wav.0.0" plus ".0.",
        // i.e. "Net/a.wav.0.0.0.", because the extension is empty.
        String fileName = CacheFile.buildGenericIndex(ensembleDataAccess.getDataNetwork().getDisplayName() + audioPath, 0, 0, "");
        CacheFile cacheFile = CacheManager.searchCache(fileName);
        byte[] ret = null;
        synchronized (cacheFile) {

            ret = cacheFile.getFileData();
            if (ret != null) {
                Log.debug3("AudioCache", "Audio data loaded from local cache: " + cacheFile.getFileName());
            } else {
                
                AccessFileRetrieveRequest request = new AccessFileRetrieveRequest();
                request.setFilePath(audioPath);
                AccessFileRetrieveResponse response = AccessFileRetrieveResponse
                        .factory(request.sendSync(ensembleDataAccess.getDataNetwork()));

                // A hit requires the response to exist, to report found and to carry non-null
                // data. The digest of the bytes is then recorded on the entry.
                if (response != null && response.getIsFound() && response.getNetFile().getFileData() != null) {
                    ret = response.getNetFile().getFileData();
                    cacheFile.setFileData(ret);
                    cacheFile.setDigest(DigestUtil.getDigestString(ret));
                    Log.debug3("AudioCache", "Loaded file from Access [" + audioPath + "]");
                                   
                } else {
                    Log.error("AudioCache", "LoadAudio Failed, file: " + audioPath);
                }
            }
        }
        CacheManager.checkCacheLimit();
        return ret;
    }

    /**
     * The local cache is updated before the store request is sent, so a later loadAudio with the
     * same path and network is served from the cache.
     */
    synchronized public static void saveAudio(String audioPath, DataAccess dataAccess, byte[] fileData) {
        
        Log.debug3("AudioCache", "Save audio to access server");

        // Any old entry under the key is removed before the new bytes are added, so the
        // replacement starts with fresh load, save and checksum state.
        CacheFile cacheFile = CacheManager.searchCache(CacheFile.buildGenericIndex(dataAccess.getDataNetwork().getDisplayName() + audioPath, 0, 0, ""), false);
        if ( cacheFile != null ) {
            CacheManager.remove( cacheFile, true );
        }
        CacheFile acf = CacheManager.add(CacheFile.buildGenericIndex(dataAccess.getDataNetwork().getDisplayName() + audioPath, 0, 0, ""), fileData);
        if ( acf != null ) {
            acf.setDigest(DigestUtil.getDigestString(fileData));
        }
        AccessFileStoreRequest request = new AccessFileStoreRequest();
        NetFile netFile = new NetFile();
        netFile.setFilePath(audioPath);
        netFile.setFileData(fileData);
        request.setNetFile(netFile);
        request.send(dataAccess.getDataNetwork()); 
                                          
        Log.debug3("AudioCache", "Set audio in local cache: " + acf.getFileName());
    }

        
    
}
