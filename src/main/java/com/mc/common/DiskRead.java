package com.mc.common;

/**
 * A class to handle loading the native DiskRead library for file reads.
 */
public class DiskRead {
	/*****************************************************************************
	 * Static variables
	 */
	static boolean dllLoaded = false;
	
	/*****************************************************************************
	 * Static Functions
	 */
	
	/**
	 * Checks if the dll has been succesfully loaded.
	 * @return true if it is loaded and can be used.
	 */
	static boolean isDllLoaded() { return dllLoaded; };
	
	/** Loads the DiskRead library for fast disk access. */
	public static void initLibrary() {
	    // Any failure while loading or initializing leaves dllLoaded false, and the failure is not
	    // passed on. Callers check isDllLoaded() before using the native methods.
	    try{
		System.loadLibrary("DiskRead");
		initializeReader();
		dllLoaded = true;
		Log.debug2("", "Loaded DiskRead.dll to enable faster file access.");
	    } catch (Exception e) {
	    	dllLoaded = false;
	    } catch (UnsatisfiedLinkError ex) {
		dllLoaded = false;	
	    }
	}
	
	public static native void initializeReader();
    
	/**
	 * Reads contents of the specified file.
	 * @param	fileName	Name of file to be read.
	 * @return	File contents in byte array.
	 */
	public static native byte[] getFileBytes(String fileName, int nIndex);
}
