package com.mc.common.download;

import com.mc.common.Log;
import com.mc.common.util.concurrency.ProgressListener;
import com.mc.net.NetMessage;
import com.mc.net.NetSession;
import com.mc.net.callback.INetMessageEvent;
import com.mc.netobjects.CaptureBlockData;
import com.mc.netobjects.CaptureBlockDataResponse;
import com.mc.netobjects.CaptureDownloadCancel;
import com.mc.netobjects.CaptureDownloadRequest;
import com.mc.netobjects.CaptureDownloadResponse;
import com.mc.obmodel.DataAccess;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import org.apache.commons.io.FileUtils;

public class CaptureManager implements INetMessageEvent
{


	private static final ConcurrentHashMap<String, CaptureManager> instances = new ConcurrentHashMap<String, CaptureManager>();
	
	private final DataAccess dataAccess;
    
	protected final String	captureID;
	
	protected final int customerID;
	
    public static CaptureManager get(DataAccess dataAccess, String captureID, int customerID)
	{
    		CaptureManager instance = new CaptureManager(dataAccess, captureID, customerID);
    		
    		if(captureID != null){
    			instances.putIfAbsent(captureID, instance);
    			
    			return instances.get(captureID);
    			
    		}else{
    			return instance;
    		}
	}
	
    public static void flush(){
    		synchronized(instances){ instances.clear();}
    }
    
    public static void clearInstance(CaptureManager instanceToClear)
    {
    		synchronized(instances){
    			if(instanceToClear.getCaptureID() != null){
    				instances.remove(instanceToClear.getCaptureID());
    			}
    		}
    }

	// Data we're tracking along the way...
	private final Collection<ProgressListener> listeners = new HashSet<ProgressListener>();
	private CountDownLatch downloadLatch;
	private File captureFile;
	private List<File> blockFiles;
	
	private final ReadWriteLock m_captureLock;
	

	protected CaptureManager(DataAccess dataAccess, String captureID, int customerID)
	{
		m_captureLock = new ReentrantReadWriteLock(true);
		
		this.captureID = captureID;
		this.customerID = customerID;
		this.dataAccess = dataAccess;
		downloadLatch = null;
	}
	
	
	
	public String getCaptureID(){
		return this.captureID;
	}
	
	public void addProgressListener(ProgressListener listener)
	{
		synchronized(listeners){
			listeners.add(listener);
		}
		if (isDownloadComplete())
		{
			listener.notifyCompleted();
		}
	}

	public void removeProgressListener(ProgressListener listener)
	{
		synchronized(listeners){
			listeners.remove(listener);
		}
	}


	public void startDownload()
	{
			boolean doSendRequest = false;
			int vCustomerID = 0;
			String vCaptureID = "";
			
			m_captureLock.writeLock().lock();
			try
			{
				// Don't start a new download if we're already started and haven't been cancelled
				if (downloadLatch == null)
				{
					downloadLatch = new CountDownLatch(1);
					// New blank array for file blocks as they arrive
					blockFiles = new ArrayList<File>();
			
					// Register for events
					dataAccess.getDataNetwork().addMessageListener(this);
					
					vCustomerID = customerID;
					vCaptureID = captureID;
					doSendRequest = true;
					
				}
			}
			finally
			{
				m_captureLock.writeLock().unlock();
			}
			
			if(doSendRequest){

				CaptureDownloadRequest request = new CaptureDownloadRequest();
				request.setCaptureID(vCaptureID);
				request.setCustomerID(vCustomerID);
				request.send(dataAccess.getDataNetwork());

			}
			
			

	}

	public void restartDownload()
	{
		m_captureLock.writeLock().lock();
		try{
			cancelDownload();
			// Destroy the latch and try again if we want the data again
			downloadLatch = null;
			startDownload();
		}finally
		{
			m_captureLock.writeLock().unlock();
		}
	}

	public void cancelDownload()
	{
		boolean doSendRequest = false;
		int vCustomerID = 0;
		String vCaptureID = "";
		
		m_captureLock.writeLock().lock();
		try{
		
			dataAccess.getDataNetwork().removeMessageListener(this);
	
			// Only try cancel after a request is already started
			if (downloadLatch != null)
			{
				// Show that we're no longer interested in that capture
				blockFiles = null;
				captureFile = null;
				// In case any other listeners are waiting, the download is "complete".
				downloadLatch.countDown();
	
				vCustomerID = customerID;
				vCaptureID = captureID;
				doSendRequest = true;
			}
		}
		finally
		{
			m_captureLock.writeLock().unlock();
		}
		
		if(doSendRequest){

			CaptureDownloadCancel cancel = new CaptureDownloadCancel();
			cancel.setCaptureID(vCaptureID);
			cancel.setCustomerID(vCustomerID);
			cancel.send(dataAccess.getDataNetwork());

		}
		
		notifyCanceled();

	}

	/**
	 * Converts the download file into a byte array and returns it. May be expensive. Blocks until download complete.
	 * @return byte array representing the data.
	 */
	public byte[] getCaptureData()
	{
		File file = getCaptureFile();
		byte[] data = new byte[0];
		if (file != null)
		{
			try
			{
				data = FileUtils.readFileToByteArray(file);
			}
			catch (IOException e)
			{
				Log.error(e);
			}
		}
		else
		{
			Log.error("Download of capture " + captureID + " for customer " + customerID + " failed!");
		}
		return data;
	}

	/**
	 * @return The temporary file created as part of the capture download or null if the download failed. Blocks until download complete.
	 */
	public File getCaptureFile()
	{
		startDownload(); // Start downloading just in case
		// Wait until data is complete
		try
		{
			downloadLatch.await();
		}
		catch (InterruptedException e)
		{
			Thread.currentThread().interrupt();
			Log.error(e);
		}
		return captureFile;
	}



	// --- Data Network Callback methods ---
	@Override
	/**
	 * Reads in the incoming data and tries to assemble it into a temporary file that represents the full download.
	 * Also sends a message back to the server to indicate that we're ready for the next block.
	 * A block that cannot be stored is not acknowledged: the download is cancelled and fails instead.
	 */
	public void netMessageCompleteEvent(NetSession netSession, NetMessage newMessage)
	{
		CaptureBlockData blockData = CaptureBlockData.factory(newMessage);
		if (blockData != null && blockData.getCaptureID().equals(captureID) && blockData.getCustomerID() == customerID)
		{
			IOException storeFailure = null;
			m_captureLock.writeLock().lock();
			try
			{
				// Occurs in a rare case where data is added after download has been cancelled:
				if (blockFiles != null)
				{
					try
					{
						// Treat byte array as a temp file from now until the whole file is assembled:
						File blockFile = File.createTempFile("customer-" + customerID + "-capture-" + captureID + "-block-" + blockData.getBlockID() + "-", ".tmp");
						byte[] data = blockData.getBinaryData().getData();
						if (data == null)
						{
							data = new byte[0];
						}
						FileUtils.writeByteArrayToFile(blockFile, data);
						// Pad the list so that the index of the block that showed up exists.
						while (blockData.getBlockID() >= blockFiles.size())
						{
							blockFiles.add(null);
						}
						blockFiles.set(blockData.getBlockID(), blockFile);
					}
					catch (IOException e)
					{
						Log.error(e);
						storeFailure = e;
					}
		
				}
				
			}
			finally
			{
				m_captureLock.writeLock().unlock();
			}
		
			if (storeFailure != null)
			{
				cancelDownload();
				notifyError(storeFailure.getMessage());
				return;
			}

			notifyProgress(blockData.getPercentComplete());
	
			// Send back a message saying we got the block data and are ready for more.
			CaptureBlockDataResponse response = new CaptureBlockDataResponse();
			response.setSuccess(true);
			response.send(dataAccess.getDataNetwork(), newMessage.getCorrelationID());
		}

		// At very end, we get this, and now we need to assemble the collected blocks
		// into one file.
		CaptureDownloadResponse response = CaptureDownloadResponse.factory(newMessage);
		if (response != null && response.getCaptureID().equals(captureID) && response.getCustomerID() == customerID)
		{	
			m_captureLock.writeLock().lock();
			
			FileOutputStream fileStream = null;
			try
			{
			try
			{
				if (response.getSuccess())
				{
					// Make into a file with the correct extension, since some objects are opened in external viewers
					captureFile = File.createTempFile("customer-" + customerID + "-capture-" + captureID + "-", "." + response.getFileType());
					// Temporary until we can populate the output stream
					fileStream = new FileOutputStream(captureFile);
					// Occurs when a download is cancelled at the exact moment that data arrives.
					if (blockFiles != null)
					{
						int i = 0;
						for (File blockFile : blockFiles)
						{
							if (blockFile != null)
							{
								fileStream.write(FileUtils.readFileToByteArray(blockFile));
								// Delete the file block now that we know we don't need it any more.
								blockFile.delete();
							}
							else
							{
								Log.error("Capture " + captureID + " for customer " + customerID + " missing block " + i + "; data may be corrupt");
							}
							i++;
						}
					}
					notifyComplete();
				}
				else
				{
					notifyError(response.getErrorMessage());
				}
			}
			catch (IOException e)
			{
				Log.error(e);
				notifyError(e.getMessage());
			}
			finally
			{
				blockFiles = null;
				dataAccess.getDataNetwork().removeMessageListener(this);
				downloadLatch.countDown();
				if (fileStream != null)
				{
					try
					{
						fileStream.close();
					}
					catch (IOException e)
					{
						Log.error(e);
					}
				}
			}
			}
			finally
			{
				m_captureLock.writeLock().unlock();
			}
			
		}

	}

	private void notifyProgress(int progress)
	{
		/*
		 *  We must be sure that the collection of listeners and the iterator used
		 *	to traverse the collection are synchronized on the collection.
		 */
		Collection<ProgressListener> listenersCopy;
		synchronized(listeners){
			listenersCopy = new HashSet<ProgressListener>(listeners);
		}
		for (ProgressListener listener : listenersCopy)
		{
			listener.notifyProgress(progress);
		}
	}

	private void notifyComplete()
	{
		/*
		 *  We must be sure that the collection of listeners and the iterator used
		 *	to traverse the collection are synchronized on the collection.
		 */
		Collection<ProgressListener> listenersCopy; 
		synchronized(listeners){
			listenersCopy = new HashSet<ProgressListener>(listeners);
		}
		for (ProgressListener listener : listenersCopy)
		{
			listener.notifyCompleted();
		}

	}

	private void notifyCanceled()
	{
		
		/*
		 *  We must be sure that the collection of listeners and the iterator used
		 *	to traverse the collection are synchronized on the collection.
		 */
		Collection<ProgressListener> listenersCopy; 
		synchronized(listeners){
			listenersCopy = new HashSet<ProgressListener>(listeners);
		}
		for (ProgressListener listener : listenersCopy)
		{
			listener.notifyCanceled();
		}

	}

	private void notifyError(String error)
	{
		/*
		 *  We must be sure that the collection of listeners and the iterator used
		 *	to traverse the collection are synchronized on the collection.
		 */
		Log.error("Failed to download capture " + captureID + " for customer " + customerID + ": " + error);
		Collection<ProgressListener> listenersCopy; 
		synchronized(listeners){
			listenersCopy = new HashSet<ProgressListener>(listeners);
		}
		for (ProgressListener listener : listenersCopy)
		{
			listener.notifyError(error);
		}

	}
	
	public synchronized boolean isDownloadStarted()
	{
		return (downloadLatch != null);
	}
	
	public synchronized boolean isDownloadComplete()
	{
		return downloadLatch != null && downloadLatch.getCount() == 0;
	}



}
