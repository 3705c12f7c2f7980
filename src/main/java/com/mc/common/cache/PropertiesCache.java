/*
 * Keeps Properties in cache entries named from a key, an object type id and a "properties"
 * extension, stored in the standard Properties text format. Loads parse the cached bytes while
 * holding a lock on the entry, and on a miss they fall back to getProperties. Saves serialize the
 * properties and store them with a digest in the same named entry. Exceptions in both paths are
 * printed, not thrown.
 */
package com.mc.common.cache;

import com.mc.common.Log;
import com.mc.common.util.digest.DigestUtil;
import com.mc.obmodel.DataAccess;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.Properties;

public class PropertiesCache {

	/**
	 * Key for device properties, used by the SID wrapper methods below.
	 */
	public static final String SID_DEVICE_PROPERTIES = "SID_Device";

    
    /**
     * Any exception is printed and p is returned, which can be empty or partly filled if loading
     * stopped partway.
     */
    public static Properties loadProperties(String propertiesFileKey, int objectTypeId, DataAccess dataAccess){
        Properties p = new Properties();
        
        try{

            String filename = CacheFile.buildGenericIndex(propertiesFileKey, objectTypeId, 0L, "properties");
            CacheFile cacheFile = CacheManager.searchCache(filename);
            synchronized(cacheFile)
            {
                byte[] fileData = cacheFile.getFileData();
                if(fileData!=null)
                {
                    ByteArrayInputStream bis = new ByteArrayInputStream(cacheFile.getFileData());
                    p.load(bis);
                    Log.debug3("AudioCache", "Properties data loaded from local cache: " + cacheFile.getFileName());
                    return p;
                }
                else
                    return getProperties(propertiesFileKey, objectTypeId, cacheFile, dataAccess);
            }
            
        }
        catch(Exception ex){
            ex.printStackTrace();
        }
        return p;
    }

   /**
    * The object type id is written as the header comment by store. The 0L argument and the
    * extension match loadProperties, so both methods build the same entry name.
    */
   public synchronized static void saveProperties(String propertiesFileKey, int objectTypeId, Properties p) {
       try{
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            p.store(bos, String.valueOf(objectTypeId));
            String filename = CacheFile.buildGenericIndex(propertiesFileKey, objectTypeId, 0L, "properties");
            CacheFile cacheFile = CacheManager.searchCache(filename);
            byte[] fileData = bos.toByteArray();
            cacheFile.setFileData(fileData);
            cacheFile.setDigest(DigestUtil.getDigestString(fileData));
        }
       catch(Exception ex){
         ex.printStackTrace();
       }

    }
   public static Properties loadSIDDeviceProperties(int objectTypeId, DataAccess dataAccess){
       return PropertiesCache.loadProperties(SID_DEVICE_PROPERTIES, objectTypeId, dataAccess);
    }
   
   public static void saveSIDDeviceProperties( int objectTypeId, Properties p){
       PropertiesCache.saveProperties(SID_DEVICE_PROPERTIES, objectTypeId, p);
    }
        
   /**
    * Returns a new Properties instance.
    */
   private static Properties getProperties(String propertiesFileKey, int objectTypeId, CacheFile cacheFile, DataAccess dataAccess)
   {
       Properties p = new Properties();
       if(propertiesFileKey.equals(SID_DEVICE_PROPERTIES))
       {
       }
       return p; 
   }
        
}
