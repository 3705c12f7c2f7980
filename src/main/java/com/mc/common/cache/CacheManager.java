/*
 * Keeps a process-wide disk file cache in a map keyed by generic cache index, and orders its
 * entries in a most-recently-used doubly linked list threaded through CacheFile objects and headed
 * by CacheFile.s_mruHead. initialize must run first: it sets product flags and paths, then scans
 * the cache directory on a three-thread pool, using a manifest of per-file counts to decide which
 * files to keep. It then starts the CacheManager thread, which verifies each registered file,
 * deletes bad disk copies, and after a delay permits manifest saving. Lookups and adds hold
 * s_lockObject, move the touched file to the MRU head and queue checkCacheLimit, which flushes
 * loaded files from memory once their summed size passes the limit. Before initialize builds the
 * map, most methods return null or false, or do nothing.
 */
package com.mc.common.cache;

import com.mc.common.Config;
import com.mc.common.FileUtil;
import com.mc.common.Log;
import com.mc.common.TaskUtils;
import com.mc.common.defines.Defines;
import com.mc.common.util.NumberUtils;
import com.mc.common.util.ThreadUtils;
import com.mc.common.util.product.ProductID;
import com.mc.obmodel.DataObject;

import java.io.File;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Vector;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicLong;

public class CacheManager 
extends Thread
{
	/**
	 * At startup a file is kept only if its manifest count is at most this value: a count of 10
	 * keeps the file, 11 deletes it.
	 */
	protected final static int s_MAX_NOT_ACCESSED_BEFORE_DELETE = 10;
	protected final static String s_MANIFEST_FILE = "Manifest";
	private static boolean s_DEFAULT_USE_DBO_CACHE = true;
	private static boolean s_DEFAULT_ENCRYPT_CACHE = false;
	
	public static ProductID s_productID;
	
	private static String				s_baseDir;
	/**
	 * Configured megabytes times 1,000,000, so 64 becomes 64,000,000; it is compared with the sum
	 * of getSize() over loaded files.
	 */
	private static int					s_memoryLimit = Config.get("cache.mb_memory", Defines.CFG_CACHE_MEM) * 1000000;
	
	/**
	 * Stays null until initialize finds a usable cache directory.
	 */
	private static ConcurrentHashMap<String, CacheFile> s_cacheGenericMap = null;
	private static File					s_cacheDir;
	private static String				s_manifestFile;
	/**
	 * Guards the map, the MRU links and the manifest write.
	 */
	private static final Object			s_lockObject = new Object();
	/**
	 * initialize forces this to false unless the product is DEVICE_ANYWHERE or
	 * DEVICE_ANYWHERE_PRO.
	 */
	private static boolean				s_encryptCacheFiles = Config.get("cache.encryptCache", s_DEFAULT_ENCRYPT_CACHE);
	private static boolean				s_useDBOCache = false;
	private static boolean				s_useDBOCacheForAll = false;
	/**
	 * Written by the scan tasks and read through getInitializePercent.
	 */
	private static int					s_initPercent = 0;
	/**
	 * Scan tasks pass its negation as the last CacheFile constructor argument.
	 */
	private static boolean				s_userWaiting = false;
	/**
	 * Set by flushCache; it stops the directory scan, the verification loop and the delay in run.
	 */
	private static boolean				s_quitInitEarly = false;
	/**
	 * Until run's delay ends, flushCache saves files but leaves the manifest file as it was.
	 */
	private static boolean				s_readyToSaveManifest = false;
	
	private static CacheManager			s_cacheManager;


	/**
	 * Counted down by run once verification finishes or is cut short; waitForInitialization blocks
	 * on it.
	 */
	private final CountDownLatch m_initialized = new CountDownLatch( 1 );
	/**
	 * Used only by the first initialize scan, which shuts it down afterwards.
	 */
	private static ExecutorService m_cacheProcessingService = Executors.newFixedThreadPool( 3 );
	
	public CacheManager( )
	{
		super( "Cache Manager" );
		
		// The thread starts here, so run begins as soon as initialize builds the instance, after
		// the map has been filled.
		start( );
	}
	
	@Override
	public void run( )
	{
		if( s_cacheGenericMap == null )
		{
			return;
		}

		// The entries are copied while the lock is held so that disk verification runs outside the
		// lock.
		Vector<CacheFile> cacheFiles = new Vector<CacheFile>();
		synchronized( s_lockObject )
		{
			for( CacheFile thisFile : s_cacheGenericMap.values() )
			{
				cacheFiles.addElement( thisFile );	
			}
		}
		
		for( CacheFile thisFile : cacheFiles )
		{
			if (s_quitInitEarly) 
			{
				break;
			}
			
			// A file that fails verification loses its disk copy but stays in the map.
			if( !thisFile.verifyFileBytes() )
			{
				thisFile.deleteDisk( );
			}
		}
		
		m_initialized.countDown( );
		
		try
		{
			// wait 15 minutes before the manifest may be saved
			for( int i = 0; i < 900; i++ )
			{
				if (s_quitInitEarly) 
				{
					return;
				}
				
				sleep( 1000 );
			}
		}
		catch( InterruptedException ex )
		{
			Log.error( this + " interrupted; exiting..." );
			// Restores the interrupt flag; execution then falls through to enable manifest saving.
			Thread.currentThread( ).interrupt( ); 
		}
		
		s_readyToSaveManifest = true;
	}
	
	public void waitForInitialization( ) throws InterruptedException
	{
		m_initialized.await( );
	}
	
	/**
	 * searchCache creates a missing entry, so the result is null only when the cache is not
	 * initialized.
	 */
	public static CacheFile add( String fileName, byte[] fileData )
	{
		CacheFile cacheFile = searchCache( fileName );
		if( cacheFile != null )
		{
			cacheFile.setFileData( fileData );
			
			checkCacheLimit( );
		}
		
		return cacheFile;
	}
	
	public static CacheFile add( File file )
	{
		CacheFile cacheFile;
		
		synchronized( s_lockObject )
		{
			// A new CacheFile is always built and returned; if the index is already mapped, the
			// map keeps the older object while the new one goes to the MRU head.
			cacheFile = new CacheFile( s_baseDir, file );
			if( s_cacheGenericMap != null && !s_cacheGenericMap.containsKey( cacheFile.getGenericCacheIndex( ) ) )
			{
				s_cacheGenericMap.put( cacheFile.getGenericCacheIndex( ), cacheFile );
			}
			
			markAccessed( cacheFile );
		}
		
		checkCacheLimit( );
		
		return cacheFile;
	}
	
	/**
	 * Walks from the MRU head, summing sizes of loaded files; after the total passes the limit,
	 * the next loaded file is flushed and true is returned. With a limit of 100 and loaded sizes
	 * 60, 50, 30: 60, then 110 sets overLimit, and the 30 file is flushed.
	 */
	private static boolean checkPendingMemoryCleanup( )
	{
		synchronized( s_lockObject )
		{
			int totalMemSize = 0;
			
			CacheFile currFile = CacheFile.s_mruHead;
			boolean overLimit = false;
			
			while (currFile != null) 
			{
				if (currFile.isLoaded()) 
				{
					if (overLimit) 
					{
						Log.debug3( "CacheManager", "Oldest in-memory object flushed to disk: " + currFile.getFileName() );
						
						currFile.flushMemory( );
						return true;
					}
					else {
						totalMemSize += currFile.getSize();
						if (totalMemSize > s_memoryLimit) {
							overLimit = true;
						}
					}
				}
				
				currFile = currFile.m_mruNext;
			}
			
			return false;
		}
	}

	/**
	 * Each task flushes at most one file; it resubmits itself after 10 ms while flushes keep
	 * happening, until the total is under the limit.
	 */
	public static void checkCacheLimit( )
	{
		if( s_cacheGenericMap == null )
		{
			return;
		}
		
		TaskUtils.submitTask( new Runnable( )
		{
			@Override
			public void run( )
			{
				if( checkPendingMemoryCleanup( ) )
				{
					ThreadUtils.sleep( 10 );
					
					checkCacheLimit( );
				}
			}
		} );
	}
	
	public static boolean containsKey( String key )
	{
		if( s_cacheGenericMap == null )
		{
			return false;
		}
		
		// Normalized the same way as in searchCache, so it matches stored keys.
		key = CacheFile.getFilenameFromKey( key );
		boolean containsKey;
		synchronized( s_lockObject )
		{
			containsKey = s_cacheGenericMap.containsKey( key );
		}
		
		return containsKey;
	}
	
	public static void flushCache( )
	{
		TaskUtils.submitTask( new Runnable( )
		{
			@Override
			public void run( )
			{
				// Set before taking the lock, so the scan and run's delay can stop while this task
				// waits.
				s_quitInitEarly = true;
				
				synchronized( s_lockObject )
				{
					StringBuilder manifestMap = new StringBuilder( );
					if( s_cacheGenericMap != null )
					{
						CacheDebug.PRINT_ERR_CACHE( "CacheManager - flushCache -- saving files: " + s_cacheGenericMap.size( ) );
						
						for( CacheFile cacheFile : s_cacheGenericMap.values( ) )
						{
							// Written as index|count plus CRLF; initialize splits on \n and trims,
							// which removes the \r.
							manifestMap.append( cacheFile.getGenericCacheIndex( ) + "|" + cacheFile.getManifestCount( ) + "\r\n" );
							
							cacheFile.saveFile( );
						}
					}
					
					if (s_readyToSaveManifest) 
					{
						FileUtil.writeFile( s_manifestFile, manifestMap.toString( ) );
					}
				}
			}
		} );
	}
	
	public static File getCacheDirectory( )
	{
		return s_cacheDir;
	}
	
	/**
	 * A null argument returns every file; otherwise only files whose getType is a key are
	 * returned, and the Boolean values are ignored.
	 */
	public static Vector<CacheFile> getCacheFilesByType( Hashtable<Class<? extends DataObject>, Boolean> cacheFileMap )
	{
		Vector<CacheFile> cacheList = new Vector<CacheFile>();

		synchronized( s_lockObject )
		{
			if( s_cacheGenericMap != null )
			{
				for( CacheFile cacheFile : s_cacheGenericMap.values() )
				{
					if( cacheFileMap != null )
					{
						Class<? extends DataObject> cacheObjectType = cacheFile.getType( );
						if( cacheObjectType != null && cacheFileMap.containsKey( cacheObjectType ) )
						{
							cacheList.addElement( cacheFile );
						}
					}
					else
					{
						cacheList.addElement( cacheFile );
					}
				}
			}
		}
		
		return cacheList;
	}
	
	public static ProductID getProductID( )
	{
		return s_productID;
	}
	
	public static int getInitializePercent( boolean userWaiting )
	{
		// Records whether a user is waiting, for scan tasks that start later.
		s_userWaiting = userWaiting;
		return s_initPercent;
	}
	
	/**
	 * Only the first call does work; later calls ignore their arguments and return the existing
	 * manager.
	 */
	public static CacheManager initialize( ProductID productID, String baseDir)
	{
		synchronized( s_lockObject )
		{
			if( s_cacheManager == null )
			{
				s_productID = productID;
				// The DBO cache stays off for ACCESS_SERVER.
				if (s_productID != ProductID.ACCESS_SERVER) {
					s_useDBOCache = s_DEFAULT_USE_DBO_CACHE;
				}
				
				if ((s_productID != ProductID.DEVICE_ANYWHERE) && (s_productID != ProductID.DEVICE_ANYWHERE_PRO)) {
					s_encryptCacheFiles = false;
				}
				
				if (s_useDBOCache) 
				{
					Log.debug3( "CacheManager", "Local DBO Cache enabled" );
				}
				else {
					Log.debug3( "CacheManager", "Local DBO Cache disabled" );
				}
				
				// Sets s_baseDir, s_cacheDir and s_manifestFile, which the scan below depends on.
				initResourcePaths(baseDir);
				s_cacheDir.mkdirs();
				
				if( s_cacheDir != null && s_cacheDir.exists( ) && s_cacheDir.isDirectory( ) )
				{
					s_cacheGenericMap = new ConcurrentHashMap<String, CacheFile>( );
					Log.debug3( "CacheManager", "Cache: Memory = " + s_memoryLimit / 1000000 + " MB" );
					
					final File[] cachedFiles = s_cacheDir.listFiles( );
					
					CacheDebug.PRINT_ERR_CACHE( "CacheManager - initialize -- loading files: " + cachedFiles.length );
					
					final HashMap<String, Integer> manifestMap = new HashMap<String, Integer>( );
					String manifestData = FileUtil.readFile( s_manifestFile );
					if( manifestData != null && manifestData.length( ) > 0 )
					{
						// A line without exactly one '|' is skipped; "abc|3\r" maps abc to 3.
						String[] lineData = manifestData.split("\n");
						for( String oneLine : lineData )
						{
							String[] lineParts = oneLine.split("[|]");
							if (lineParts.length == 2)
							{
								String fileIndex = lineParts[0].trim();
								int manifestCount = NumberUtils.intValue(lineParts[1].trim());
								
								if( fileIndex.length( ) > 0 )
								{
									manifestMap.put( fileIndex, manifestCount );
								}
							}
						}
					}
					
					// Tracks unfinished tasks. On an early quit, the counts of files never
					// submitted are subtracted: with 10 files and indexes 9, 8, 7 already
					// submitted, fileCounter is 6, so 7 is subtracted, leaving 3.
					final AtomicLong processedFile = new AtomicLong( cachedFiles.length );
					int fileCounter = cachedFiles.length;
					// Goes from the last index down to 0.
					while (--fileCounter >= 0) 
					{
						if (s_quitInitEarly) {
							processedFile.addAndGet( -( fileCounter + 1 ) );
							break;
						}
						
						final int fileIndex = fileCounter;
						Runnable process = new Runnable( )
						{
							@Override
							public void run( )
							{
								File thisFile = cachedFiles[ fileIndex ];
								
								// Tasks run in parallel, so this value can move backwards; with
								// 200 files, index 150 gives 25.
								s_initPercent = ( ( cachedFiles.length - fileIndex ) * 100 ) / cachedFiles.length;
								
								try 
								{
									if ((thisFile.isFile()) && (!thisFile.getName().equals(s_MANIFEST_FILE))) 
									{
										CacheFile cacheFile = null;
										cacheFile = new CacheFile( s_baseDir, thisFile, true, !s_userWaiting );
										
										final String genericIndex = cacheFile.getGenericCacheIndex();
										
										Integer manifestInteger = manifestMap.get(genericIndex);
										int manifestCount = 0;
										if (manifestInteger != null) 
										{
											manifestCount = manifestInteger.intValue(); 
										}
										
										// A duplicate index, or a count over the maximum, deletes
										// the file from disk.
										if (s_cacheGenericMap.get(cacheFile.getGenericCacheIndex()) == null && manifestCount <= CacheManager.s_MAX_NOT_ACCESSED_BEFORE_DELETE) {
											s_cacheGenericMap.put(cacheFile.getGenericCacheIndex(), cacheFile);
											
											// Carries the manifest count forward into the entry.
											cacheFile.setTimesLastLoaded(manifestCount);
										}
										else {
											thisFile.delete();
										}
									}
								}
								catch( IllegalArgumentException ex ) 
								{
									// unusable cache data: delete the file and move on
									thisFile.delete();
								}
								catch (Exception ex)		
								{
									// Other failures are only logged; the file stays on disk and
									// out of the map. The decrement below still runs.
									Log.info( "CacheManager - initialize: " + ex.getMessage( ) );
								}
								
								processedFile.decrementAndGet( );
							}
						};
						
						m_cacheProcessingService.submit( process );
					}
					
					// Polls every 100 ms while holding s_lockObject, so other locked calls wait
					// until the scan ends.
					while( processedFile.get( ) > 0 )
					{
						ThreadUtils.sleep( 100 );
					}
					
					m_cacheProcessingService.shutdown( );
				}
				
				// Created even when the directory was unusable and the map is still null.
				s_cacheManager = new CacheManager( );
			}
		}
		
		return s_cacheManager;
	}
	
	private static void initResourcePaths( String baseDir )
	{
		if ( baseDir != null ) 
		{
			s_baseDir = baseDir;
		}
		else
		{
			s_baseDir = Config.getInstallDir();
		}
		
		s_cacheDir = new File( Config.getFullPath( s_baseDir, "cache/" ) );
		// The manifest sits inside the cache directory; the scan skips it by name.
		s_manifestFile = Config.getFullPath( s_baseDir, "cache/" ) + "/" + s_MANIFEST_FILE;
		
		final File[] listFiles = s_cacheDir.listFiles( );
		// Counted before deletion so the log can report it.
		final int cnt = null == listFiles ? 0 : listFiles.length;

		final long time = System.currentTimeMillis( );
		
		delete( s_cacheDir );
		
		Log.info( "Clear cache with " + cnt + " files " + " in " + ( System.currentTimeMillis( ) - time ) + " msec." );
	}
	
	private static void delete( final File file )
	{
		if( file.delete( ) )
		{
			final File[] list = file.listFiles( );
			
			if( null != list )
			{
				for( final File f : list )
				{
					delete( f );
				}
			}
		}
	}
	
	/**
	 * Patches the neighbours and the head, then clears its own links so a later addFileToMRUHead
	 * does not patch stale neighbours.
	 */
	public static void remove( CacheFile cacheFile, boolean delete )
	{
		if( cacheFile != null && s_cacheGenericMap != null )
		{
			synchronized( s_lockObject )
			{
				s_cacheGenericMap.remove( cacheFile.getGenericCacheIndex( ) );
				if( cacheFile.m_mruNext != null )
				{
					cacheFile.m_mruNext.m_mruPrev = cacheFile.m_mruPrev;
				}
				
				if( cacheFile.m_mruPrev != null )
				{
					cacheFile.m_mruPrev.m_mruNext = cacheFile.m_mruNext;
				}
				
				if( CacheFile.s_mruHead == cacheFile )
				{
					CacheFile.s_mruHead = cacheFile.m_mruNext;
				}
				
				cacheFile.m_mruNext = null;
				cacheFile.m_mruPrev = null;
				
				if (delete) 
				{
					cacheFile.deleteDisk( );
				}
			}
		}
	}
	
	/**
	 * Unlike searchCache, this neither loads the file nor checks the limit, and it requires
	 * initialize to have built the map.
	 */
	public static void loadCacheFile( CacheFile cacheFile )
	{
		if( cacheFile != null && cacheFile.getGenericCacheIndex( ) != null )
		{
			synchronized( s_lockObject )
			{
				if( !s_cacheGenericMap.containsKey( cacheFile.getGenericCacheIndex( ) ) )
				{
					s_cacheGenericMap.put( cacheFile.getGenericCacheIndex( ), cacheFile );
				}
			}
			
			markAccessed( cacheFile );
		}
	}
	
	public static void initialize( ProductID productID, String baseDir, String serverIP )
	{
		if( baseDir == null )
		{
			baseDir = 	Config.getInstallDir( );
		}
		if( serverIP == null || serverIP.equals( "" ) )
		{
			serverIP = "localhost";
		}
		if( serverIP.equals( "127.0.0.1" ) )
		{
			serverIP = "localhost";
		}
		
		if( System.getProperty("MC_CACHE_DIR") != null )
		{
			initialize( productID, System.getProperty("MC_CACHE_DIR") );
		}
		else
		{
			initialize( productID, baseDir + "/" + serverIP );
		}
	}
	
	public static boolean isDBOCacheEnabled( )
	{
		return s_useDBOCache;
	}
	
	public static boolean isEncryptionEnabled( )
	{
		return s_encryptCacheFiles;
	}
	
	public static CacheFile searchCache( String key )
	{
		return searchCache( key, true );
	}
	
	/**
	 * With shouldAdd false, an unknown key returns null. A found or created file is loaded outside
	 * the lock, then a limit check is queued.
	 */
	public static CacheFile searchCache( String key, boolean shouldAdd )
	{
		CacheFile cacheFile = null;
		
		synchronized( s_lockObject )
		{
			if( s_cacheGenericMap != null )
			{
				key = CacheFile.getFilenameFromKey( key );
				cacheFile = s_cacheGenericMap.get( key );
				
				if( cacheFile == null && shouldAdd )
				{
					cacheFile = new CacheFile( s_baseDir, key );
					s_cacheGenericMap.put( key, cacheFile );
				}
				
				markAccessed( cacheFile );
			}
		}


		if( cacheFile != null )
		{
			cacheFile.loadFile( true );

			checkCacheLimit( );
		}
		else
		{
			Log.trace( CacheManager.class, "CacheManager", "CacheFile is missing " + key );
		}
		
		return cacheFile;
	}
	
	public static void markAccessed( CacheFile cacheFile )
	{
		if( cacheFile != null )
		{
			cacheFile.markAccessed( );
			
			addFileToMRUHead( cacheFile );
		}
	}
	
	/**
	 * Unlinks the file from its current position, then pushes it to the front; a file not yet
	 * linked has null neighbours, so only the push happens.
	 */
	public static void addFileToMRUHead( CacheFile cacheFile )
	{
		synchronized ( s_lockObject )
		{
			if( CacheFile.s_mruHead != cacheFile )
			{
				if( cacheFile.m_mruNext != null )
				{
					cacheFile.m_mruNext.m_mruPrev = cacheFile.m_mruPrev;
				}
				
				if( cacheFile.m_mruPrev != null )
				{
					cacheFile.m_mruPrev.m_mruNext = cacheFile.m_mruNext;
				}
				
				if( CacheFile.s_mruHead != null )
				{
					CacheFile.s_mruHead.m_mruPrev = cacheFile;
				}
				
				cacheFile.m_mruNext = CacheFile.s_mruHead;
				CacheFile.s_mruHead = cacheFile;
				cacheFile.m_mruPrev = null;
			}
		}
	}
	
	/**
	 * Looks up without creating, loading or updating the MRU order.
	 */
	public static CacheFile searchCacheIndex( String key )
	{
		if( s_cacheGenericMap == null )
		{
			return null;
		}
		
		CacheFile cacheFile;
		synchronized( s_lockObject )
		{
			key = CacheFile.getFilenameFromKey( key );
			cacheFile = s_cacheGenericMap.get( key );
		}
		
		return cacheFile;
	}
	
	/**
	 * Only isDBOCacheEnabledForAll reads this flag.
	 */
	public static void disableDBOCacheForAll ()
	{
		s_useDBOCacheForAll = false;
	}
	
	public static void enableDBOCacheForAll ()
	{
		s_useDBOCacheForAll = true;
	}
	
	public static boolean isDBOCacheEnabledForAll ()
	{
		return s_useDBOCacheForAll;
	}
}
