/*
 * Represents one entry of the on-disk cache, whose file name encodes type, id, version, an
 * optional digest, a checksum and an extension. The constructors parse such a name, from a disk
 * File or a cache key, into fields, and updateFullPath rebuilds the name from those fields
 * whenever the checksum or digest changes, moving or deleting the old disk file. While loaded, the
 * bytes sit in m_fileData: getFileData loads them lazily, setFileData marks them unsaved, saveFile
 * writes them with an additive checksum and an optional byte shift, and flushMemory saves and then
 * drops them. The flags m_isLoaded and m_isSaved track whether the memory copy and the disk copy
 * exist.
 */
package com.mc.common.cache;

import com.mc.common.Config;
import com.mc.common.FileUtil;
import com.mc.common.Log;
import com.mc.common.TaskUtils;
import com.mc.common.util.EnsembleUtil;
import com.mc.common.util.NumberUtils;
import com.mc.netobjects.ServerToken;
import com.mc.obmodel.DataObject;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

/**
 * A single entry of the local file cache.  The file data is held in memory
 * as bytes while loaded and saved to disk on demand.
 */
public class CacheFile {
    ////////////////////////////////////////////////////////////////
    // Constants
    ////////////////////////////////////////////////////////////////
    public static final String s_FIELD_SEPARATOR = ".";
    /**
     * split takes a regular expression, and a bare "." would match every character, so the dot is
     * wrapped in a character class.
     */
    protected static final String s_FIELD_SEPARATOR_REGEX = "[.]";
    /**
     * Colon, slash and backslash are replaced by s_REPLACEMENT_CHAR, so a key holding a path
     * becomes one flat file name.
     */
    protected static final String s_INVALID_CHARS_REGEX = "[:/\\\\]";
    protected static final String s_REPLACEMENT_CHAR = "-";
    
    
    ////////////////////////////////////////////////////////////////
    // Class Members
    ////////////////////////////////////////////////////////////////
    
    protected static Map<String, ClassLoadResult> s_classLoadResults = new HashMap<String, CacheFile.ClassLoadResult>();
    
    
    ////////////////////////////////////////////////////////////////
    // Instance Members
    ////////////////////////////////////////////////////////////////
    
    protected String m_baseDir;

    /**
     * m_fileName carries the checksum. m_genericCacheIndex puts "0" in its place, so lookups don't
     * depend on content. For example, base "Audio.42.3", checksum "1f" and extension "wav" give
     * "Audio.42.3.1f.wav" and the index "Audio.42.3.0.wav", which is exactly what buildFileName
     * produces.
     */
    protected String m_fullPath;
    protected String m_fileName;
    protected String m_genericCacheIndex;
    
    protected boolean m_isDBOFile = false;
    protected String m_fileBase = null;
    protected String m_extension = null;
    /**
     * Part of the file name only for dbo2 entries.
     */
    protected String m_digest = "";
    protected String m_fileChecksum = "";

    protected Class<? extends DataObject> m_type;
    protected String m_typeStr;
    protected String m_id = null;
    protected long m_versionId = 0;
    /**
     * The byte count, taken from the disk file's length or from the data passed to setFileData.
     */
    protected int m_totalSize = 0;
    
    protected byte[] m_fileData = null;

    protected static CacheFile s_mruHead = null;
    protected CacheFile m_mruNext = null;
    protected CacheFile m_mruPrev = null;

    /**
     * Loaded means the plain bytes are in m_fileData; saved means the disk copy under m_fullPath
     * is current.
     */
    protected boolean m_isLoaded = false;
    protected boolean m_isSaved = false;
    protected boolean m_isChecksumVerified = false;
    protected boolean m_isChecksumValid = false;

    /**
     * getManifestCount reports this counter plus one.
     */
    protected int m_timesLoadedSinceLastAccess = 0;
 
    ////////////////////////////////////////////////////////////////
    //
    // Public functions
    //
    ////////////////////////////////////////////////////////////////

    // returns the correct filename based on the type, id and version of the object
    public static String buildFileName(String type, long id, int version, String extension ) {
        return buildFileName(type, String.valueOf(id), version, extension );
    }
    
    public static String buildGenericIndex(String type, long id, long versionTimestamp, String extension ) {
        return buildGenericIndex(type, String.valueOf(id), versionTimestamp, extension );
    }
    
    /**
     *     constructs a key for a cache entry in the format
     *         type + "." + id + "." + version [+ "." + server path]
     * @param type
     * @param id
     * @param version
     * @param extension
     * @param serverToken
     */
    public static String buildFileName(String type, String id, int version, String extension, ServerToken[] serverToken ) {
        // When the tokens yield a non-empty server path, it becomes an extra name field between
        // the version and the checksum placeholder.
        String tokenStr = EnsembleUtil.getServerPath(serverToken, s_REPLACEMENT_CHAR);
        if ( !StringUtils.isEmpty( tokenStr ) ) {
            return buildFileName(type + "." + id + "." + version + "." + tokenStr, extension ) ; 
        } else {
            return buildFileName(type + "." + id + "." + version, extension ) ; 
        }
    }
    
    /**
     *     constructs a key for a cache entry in the format
     *         type + "." + id + "." + version
     * @param type
     * @param id
     * @param version
     * @param extension
     */
    public static String buildFileName(String type, String id, int version, String extension ) {
            return buildFileName(type + "." + id + "." + version, extension ) ; 
    }

    public static String buildGenericIndex(String type, String id, long versionTimestamp, String extension ) {
        return buildFileName(type + "." + id + "." + versionTimestamp, extension ) ; 
    }
    
    
    public static String buildFileName(String fileBase, String extension ) {
        // A dbo2 name gets two "0" fields, standing for digest and checksum, while other names get
        // one, for the checksum. For example, ("Obj.5.2", "dbo2") gives "Obj.5.2.0.0.dbo2".
        if (extension.endsWith("dbo2")) {
            return fileBase + CacheFile.s_FIELD_SEPARATOR + "0" + CacheFile.s_FIELD_SEPARATOR + 0 + CacheFile.s_FIELD_SEPARATOR + extension; 
        } else {
            return fileBase + CacheFile.s_FIELD_SEPARATOR + "0" + CacheFile.s_FIELD_SEPARATOR + extension; 
        }
    }
    
    public CacheFile(String baseDir, File currFile) {
    	this(baseDir, currFile, false, false );
    }
   
    /**
     * Describes a file already on disk, so the entry starts saved but not loaded. A name that does
     * not parse throws IllegalArgumentException, as does a failed checksum check when
     * verifyChecksum is set.
     */
    public CacheFile(String baseDir, File currFile, boolean verifyDigest, boolean verifyChecksum ) {
        m_baseDir = baseDir;
        String fileName = getFilenameFromKey(currFile.getName());
        // see if it is a DBO2 object
        m_isDBOFile = fileName.endsWith("dbo2");
        if ( m_isDBOFile ) {
            boolean verifiedFile = verifyFilenameDigest(fileName);
            if (!verifiedFile) {
                throw new IllegalArgumentException("Filename is not a valid CacheFile format: " + fileName);                
            }
            
        } else {
            boolean verifiedFile = verifyFilename(fileName);
            if (!verifiedFile) {
                throw new IllegalArgumentException("Filename is not a valid CacheFile format: " + fileName);                
            }
        }
        // verifyFileBytes reads m_fullPath and m_fileChecksum, so it must run after the name has
        // been parsed above.
        if ( verifyChecksum ) {
        	if ( !verifyFileBytes() ) {
        		throw new IllegalArgumentException("File failed checksum validation: " + fileName);                
        	}
        }
        m_totalSize = (int) currFile.length();
        
        m_isLoaded = false;
        m_isSaved = true;
        
    }

	public CacheFile(String baseDir, String fileName) {
		this( baseDir, fileName, false );
	}
	
    /**
     * Describes a key that has no disk file yet, so the entry is neither loaded nor saved.
     * loadFile will not read it until setFileData and saveFile have run.
     */
    public CacheFile(String baseDir, String fileName, boolean verifyDigest) {

        m_baseDir = baseDir;
        fileName = getFilenameFromKey(fileName);
        // see if it is a DBO2 object
        m_isDBOFile = fileName.endsWith("dbo2");
        if ( m_isDBOFile ) {
        	boolean verifiedFile = verifyFilenameDigest(fileName);
        	if (!verifiedFile) {
                throw new IllegalArgumentException("Filename is not a valid CacheFile format: " + fileName);                
            }
        } else {
        	boolean verifiedFile = verifyFilename(fileName);
            if (!verifiedFile) {
                throw new IllegalArgumentException("Filename is not a valid CacheFile format: " + fileName);                
            }
        }

        m_isLoaded = false;
        m_isSaved = false;
    }
    
    // asynchronously deletes the file from disk and releases its data from memory
    public synchronized void deleteDisk() {
        final byte[] scheduledData = m_fileData;
        TaskUtils.submitTask( new Runnable() {
            
            public void run() {
                synchronized (CacheFile.this) {
                    if (m_fileData != scheduledData) {
                        return;
                    }
                if (m_isLoaded) {
                    flushMemory();
                }
                if (m_isSaved) {
                    File file = new File(m_fullPath);
                    if (file != null) {
                        file.delete();
                    }
                }
                m_isLoaded = false;
                m_fileData = null;
                }
            }
        });
    }
    
    public synchronized void deleteImmediate() {
        if (m_isSaved) {
            File file = new File(m_fullPath);
            if (file != null) {
                file.delete();
            }
        }
        m_isLoaded = false;
        m_fileData = null;
    }
    
    /**
     * Writes loaded, unsaved data to disk when the object is collected.
     */
    public void finalize() {
        saveFile();
    }
    
    public String getID() {
        return m_id;
    }
    
    public long getVersionID() {
        return m_versionId;
    }
    
    public Class<? extends DataObject> getType() {
        return m_type;
    }

    public String getTypeString() {
        return m_typeStr;
    }
    
    // saves the file to disk and releases its data from memory
    public synchronized void flushMemory() {
        saveFile();
        m_isLoaded = false;
        m_fileData = null;
    }
    
    public String getDigest() {
        return m_digest;
    }


    public String getExtension() {
        return m_extension;
    }
    
    // If file data is already residing in memory, return it;
    // otherwise load it from disk first.
    public synchronized byte[] getFileData() {
        if (!m_isLoaded) {
            loadFile(true);
        }
        return m_fileData;
    }
    
    public String getFileName() {
        return m_fileName;
    }
    
    public String getGenericCacheIndex() {
        return m_genericCacheIndex;
    }
    
    /**
     * The outcome is remembered, so the file is read and checked once. decryptFile rewrites the
     * read buffer, but that buffer is discarded.
     */
    public synchronized boolean verifyFileBytes() {
        if (!m_isChecksumVerified) {
            // Get the data for the file
            byte[] input = FileUtil.readFileBytes(m_fullPath);
            if (input == null) {
                return false;
            }
            m_isChecksumValid = decryptFile(input, NumberUtils.hexValue(m_fileChecksum));
            m_isChecksumVerified = true;
        }
        return m_isChecksumValid;
    }

    public String getRelativePath() {
        return "cache/" + m_fileName;
    }

    public int getSize() {
        return m_totalSize;
    }

    public String getFileBase() {
        return m_fileBase;
    }
    
    public boolean isLoaded() {
        return m_isLoaded;
    }
    
    public boolean isSaved() {
        return m_isSaved;
    }
    
    // loads the file from disk into memory
    public synchronized boolean loadFile(boolean checkCache){
        if (!m_isLoaded && m_isSaved) {
            
            // Get the data for the file
            byte[] input = FileUtil.readFileBytes(m_fullPath);
            if (input == null) {
                return false;
            }
            
            // a GIF file must start with the GIF signature; otherwise it is deleted
            if ((m_fullPath.endsWith( "GIF" )) && (input.length < 3 || input[0]!=('G') || input[1]!=('I') || input[2]!=('F'))) {
                Log.debug2("CacheFile.loadFile", "Bad GIF file format: " + m_fullPath + ".");
                deleteDisk();
                m_isSaved = false;  // so the file will be recached
                return false;
            } else {
                
                // decryptFile turns the buffer into the plain bytes in place, so after a match it
                // can be kept as the data.
                m_isChecksumValid = decryptFile(input, NumberUtils.hexValue(m_fileChecksum));
                m_isChecksumVerified = true;
                if ( m_isChecksumValid ) {
                    // Verified and unscrambled bytes
                    m_fileData = input;
                    m_isLoaded = true;
                    
                    markAccessed();
                } else {
                    Log.debug2("CacheFile.loadFile", "Could not decrypt file: " + m_fullPath + ".");
                    deleteDisk();
                    m_isSaved = false;  // so the file will be recached
                }
            }
        }

        return m_isLoaded;
                
    }
    
    /*
     * resets the times-loaded-since-last-access counter to zero
     */
    public void markAccessed() {
        m_timesLoadedSinceLastAccess = 0;
    }
    
    public void setTimesLastLoaded(int timesLastLoaded) {
        m_timesLoadedSinceLastAccess = timesLastLoaded;
    }

    // saves the file from memory to disk
    public synchronized boolean saveFile() {
        // The checksum is summed over the plain bytes and becomes part of the file name through
        // updateFullPath before the write, so a later loadFile can check it. While m_isSaved is
        // still false, updateFullPath deletes any file left under the old checksum name.
        boolean saved = false;
        if (m_isLoaded && !m_isSaved) {
            
            byte[] output = new byte[m_fileData.length];
            m_fileChecksum = NumberUtils.hexValue(encryptFile(m_fileData, output));
            updateFullPath();
            FileUtil.writeFileBytes(m_fullPath, output);
            m_isSaved = true;
            saved = true;
            
        }
        
        return saved;
    }
    
    /**
     * One more than the times-loaded counter, which markAccessed resets to 0.
     */
    public int getManifestCount() {
        return m_timesLoadedSinceLastAccess + 1;
    }
    
    /**
     * Changing the digest changes the file name, so the path is rebuilt right away.
     */
    public void setDigest(String digest) {
        m_digest = digest;
        updateFullPath();
    }
    
    public void updateFullPath() {
        String oldFullPath = m_fullPath;
        
        // A dbo2 name keeps both digest and checksum. Its generic index sets both to "0", matching
        // the dbo2 branch of buildFileName.
        if ( m_isDBOFile ) {
        	m_fileName = m_fileBase + CacheFile.s_FIELD_SEPARATOR + m_digest + CacheFile.s_FIELD_SEPARATOR + m_fileChecksum + CacheFile.s_FIELD_SEPARATOR +  m_extension; 
        	m_genericCacheIndex = m_fileBase + CacheFile.s_FIELD_SEPARATOR + "0" + CacheFile.s_FIELD_SEPARATOR +  0 + CacheFile.s_FIELD_SEPARATOR + m_extension; 

        } else {
        	m_fileName = m_fileBase + CacheFile.s_FIELD_SEPARATOR + m_fileChecksum + CacheFile.s_FIELD_SEPARATOR +  m_extension; 
        	m_genericCacheIndex = m_fileBase + CacheFile.s_FIELD_SEPARATOR + "0" + CacheFile.s_FIELD_SEPARATOR + m_extension; 
        }
        
        m_fullPath = Config.getFullPath( m_baseDir, "cache" + "/" + m_fileName );
        
        // When the name changes, a saved file is renamed to the new path, and an unsaved one is
        // deleted because its contents are stale.
        if (oldFullPath != null && !oldFullPath.equals(m_fullPath)) {
            File file = new File(oldFullPath);
            if (file != null) {
                if (m_isSaved) {
                    file.renameTo(new File(m_fullPath));
                } else {
                    file.delete();
                }
            }
        }
    }
    
    // stores the file data in memory.
    synchronized public void setFileData(byte[] fileData) {
        m_isLoaded = true;
        m_isSaved = false;
        m_fileData = fileData;
        m_totalSize = m_fileData.length;
        markAccessed();
    }
    
    
    ////////////////////////////////////////////////////////////////
    //
    // Helper methods
    //
    ////////////////////////////////////////////////////////////////
    
    
    /**
     *  Parses a local cache file name of the following format:
     *  Type.Id.Version[.more fields].Checksum.Extension
     *  where Type is looked up as a class in com.mc.obmodel, and everything
     *  before the checksum forms the file base.
     */
    public boolean verifyFilename(String fileName) {
        String[] s = fileName.split( s_FIELD_SEPARATOR_REGEX );
        if ((s == null) || (s.length < 3)) {
            return false;
        }
        // Set first so updateFullPath treats the parsed path as the old one and moves a file only
        // if the rebuilt name differs.
        m_fullPath = Config.getFullPath(m_baseDir, "cache/" + fileName );
        try {
            // Parse the file name
            m_typeStr = s[0];
            m_id = s[1];
            m_versionId = NumberUtils.longValue(s[2]);
            m_type = (Class<? extends DataObject>) loadClass("com.mc.obmodel." + m_typeStr );

            // populate current file base
            m_fileBase = ""; 
            for (int i = 0; i < (s.length - 2); i++) {
                if (i > 0) m_fileBase += CacheFile.s_FIELD_SEPARATOR;
                m_fileBase += s[i];
            }
            m_fileChecksum = s[s.length -2];
            m_extension = s[s.length - 1];
            updateFullPath();
        } catch (Exception ex) {
            return false;
        }
        return true;
    }

    /**
     * Like verifyFilename, but with a digest field before the checksum. For example,
     * "Obj.5.2.ab.1f.dbo2" gives base "Obj.5.2", digest "ab" and checksum "1f".
     */
    private boolean verifyFilenameDigest(String fileName) {
        String[] s = fileName.split( s_FIELD_SEPARATOR_REGEX );
        if ((s == null) || (s.length < 4)) {
            return false;
        }
        try {
            // Parse the file name
            m_typeStr = s[0];
            m_type = (Class<? extends DataObject>) loadClass("com.mc.obmodel." + m_typeStr );
            m_id = s[1];
            m_versionId = NumberUtils.longValue(s[2]);
            
            // populate current file base
            m_fileBase = ""; 
            for (int i = 0; i < (s.length - 3); i++) {
                if (i > 0) m_fileBase += CacheFile.s_FIELD_SEPARATOR;
                m_fileBase += s[i];
            }
            m_digest = s[s.length -3];
            m_fileChecksum = s[s.length -2];
            m_extension = s[s.length - 1];
            
            updateFullPath();
        } catch (Exception ex) {
            return false;
        }
        return true;
    }
    
    /**
     * Given an arbitrary key, returns the Filename for it.
     * <p>
     * Any of the characters matched by s_INVALID_CHARS_REGEX are replaced with s_REPLACEMENT_CHAR.
     * If the key ends with the period character, all trailing periods will be removed.
     * 
     * @param key
     * @return The file name for the given key.
     */
    public static String getFilenameFromKey(String key) {
        String fileName = key.replaceAll(s_INVALID_CHARS_REGEX, s_REPLACEMENT_CHAR );
        while ((fileName.length() > 0) && fileName.endsWith(".")) {
            fileName = fileName.substring(0, fileName.length() - 1);
        }
        return fileName;
    }
    
    /**
     * The checksum is the sum of the input bytes read as 0 to 255. With encryption on, each output
     * byte is the input byte plus 'a' (97), wrapping at 256. For example, 200 becomes 41, and
     * decryptFile subtracts 97 to recover 200. outArray must be at least as long as inArray.
     */
    public int encryptFile(byte[] inArray, byte[] outArray) {
        int checksum = 0;
        if (CacheManager.isEncryptionEnabled()) {
	        for (int i = 0; i < inArray.length; i++) {
	            checksum += (inArray[i] & 0xff);
	            outArray[i] = (byte) (inArray[i] + 'a');
	        }
        } else {
	        for (int i = 0; i < inArray.length; i++) {
	            checksum += (inArray[i] & 0xff);
	            outArray[i] = inArray[i];
	        }
        }
        return checksum;
    }
    
    /**
     * Works in place. It first assumes the current encryption setting and, if the checksum does
     * not match, undoes the shift and tries the opposite form. This lets files written under
     * either setting load. The buffer is left in whichever form was tried last.
     */
    public boolean decryptFile(byte[] inArray, int fileChecksum) {
        int checksum = 0;
        
        // First assume that the file is encrypted
        if (CacheManager.isEncryptionEnabled()) {
	        for (int i = 0; i < inArray.length; i++) {
	            inArray[i] = (byte) (inArray[i] - 'a');
	            checksum += (inArray[i] & 0xff);
	        }
	        
	        // If so, the checksum will match
	        if (checksum != fileChecksum) {
	            // If not, we are using encryption and the object is unencrypted(garbage)
	            // Change it and try again
	        	checksum = 0;
	            for (int i = 0; i < inArray.length; i++) {
	                inArray[i] = (byte) (inArray[i] + 'a');
	                checksum += (inArray[i] & 0xff);
	            }
	        }
        } else {
        	for (int i = 0; i < inArray.length; i++) {
                checksum += (inArray[i] & 0xff);
            }
	        
	        // If not, we are not using encyption and the object is encrypted (garbage)
	        // Change it and try again
	        if (checksum != fileChecksum) {
	        	checksum = 0;
	            for (int i = 0; i < inArray.length; i++) {
	                inArray[i] = (byte) (inArray[i] - 'a');
	                checksum += (inArray[i] & 0xff);
	            }
	        }
        }
        return checksum == fileChecksum;
    }

	/**
	 * Both found classes and failures (null) are kept per name, so a missing class costs one
	 * Class.forName call. The method is synchronized because the map is shared by all instances.
	 */
	private static synchronized Class<?> loadClass(String classString) {
		ClassLoadResult classLoadResult = s_classLoadResults.get(classString);
		if (classLoadResult == null) {
			Class<?> loadedClass = null;
			try {
				loadedClass = Class.forName(classString);
			} catch (Exception ex) {
				// We print no message, because not all classes will exist
			}
			classLoadResult = new ClassLoadResult(loadedClass);
			s_classLoadResults.put(classString, classLoadResult);
		}
		return classLoadResult.getLoadedClass();
	}

	/**
	 * Wraps the result so a cached null class can be told apart from a name that has not been
	 * tried yet.
	 */
	private static class ClassLoadResult {
		private final Class<?> m_loadedClass;

		private ClassLoadResult(Class<?> loadedClass) {
			m_loadedClass = loadedClass;
		}

		public Class<?> getLoadedClass() {
			return m_loadedClass;
		}
	}

}
