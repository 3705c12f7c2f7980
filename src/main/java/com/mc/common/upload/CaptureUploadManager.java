package com.mc.common.upload;

import com.mc.common.Log;
import com.mc.net.NetMessage;
import com.mc.net.NetSession;
import com.mc.netobjects.BinaryData;
import com.mc.netobjects.CaptureBlockData;
import com.mc.netobjects.CaptureUploadStatus;
import com.mc.netobjects.ServerToken;
import com.mc.obmodel.DataAccess;
import com.mc.obmodel.DataNetwork;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

import org.apache.commons.io.FileUtils;

/**
 * Class for handling the uploading of an asset capture in small chunks of data.
 * Each iteration of the loop writes the current chunk to the disk, sends it to
 * the Access Server, waits for the response and deletes the temporary file from
 * disk.  This process continues until the configured number of data blocks have
 * been uploaded.<br/><br/>
 *
 * @csi.documented
 */
public class CaptureUploadManager extends AccessUploadManager
{
    /**
     * 1 MiB, the largest block sent in one content message.
     */
    private static final int BLOCK_SIZE = 1024 * 1024;

    private final String m_captureID;
    private final int m_customerID;

    private final boolean m_breakIntoChunks;
    private final NetSession m_clientSession;

    private File m_savedCaptureFile;

    private byte[] m_captureData;
    private Future<File> m_captureFileTask;



    public static int getNumExpectedBlocks(long fileSize){
    	// Number of blocks, rounded up. For example, 2,500,000 bytes gives 2.38, which becomes 3;
    	// a zero-length file gives 0.
    	double rv =  fileSize / (double)BLOCK_SIZE;
    	return (int) Math.ceil(rv);
    }



    /**
     * Create a new upload that will accept data and your relay and the access 
     * connection for file transfer.
     *
     * @param dataAccess the data access for sending data over netsession
     * @param clientSession the session to send status to
     * @param customerID the permanent ID of the customer assigned by Access
     * @param captureID the id of the capture assigned on the remote machine
     * @param breakIntoChunks data will be uploaded in chunks of size less then
     * 		  configured max
     */
    private CaptureUploadManager(DataAccess dataAccess, NetSession clientSession, int customerID, String captureID,
    		boolean breakIntoChunks)
    {
        // Status updates go to the session's data queue when it is a DataNetwork, and to its write
        // queue otherwise.
        super(dataAccess.getDataNetwork(), clientSession instanceof DataNetwork?((DataNetwork)clientSession).getDataQueue():clientSession.getNetWrite());
        m_captureID = captureID;
        m_customerID = customerID;
        m_breakIntoChunks = breakIntoChunks;
        m_clientSession = clientSession;

    }

    /**
     * Create a new upload that will accept data and your relay and the access 
     * connection for file transfer.
     *
     * @param dataAccess the data access for sending data over netsession
     * @param clientSession the session to send status to
     * @param customerID the permanent ID of the customer assigned by Access  
     * @param captureID the id of the capture
     * @param captureData the data to send
     * @param breakIntoChunks data will be uploaded in chunks of size less then 
     * 		  configured max
     * @param captureType the extension for the capture file.  
     */
    public CaptureUploadManager(DataAccess dataAccess, DataNetwork clientSession, int customerID, String captureID, 
    		byte[] captureData, boolean breakIntoChunks, String captureType)
    {
        this(dataAccess, clientSession, customerID, captureID, breakIntoChunks);
        m_captureData = captureData;
        m_captureType = captureType;
    }

    /**
     * Create a new upload that will accept data and your relay and the access 
     * connection for file transfer.
     *
     * @param dataAccess the data access for sending data over netsession
     * @param clientSession the session to send status to
     * @param customerID the permanent ID of the customer assigned by Access  
     * @param tokens server tokens - maps to the AssetID
     * @param captureID the id of the capture
     * @param savedCaptureFile file to load data from
     */
    public CaptureUploadManager(DataAccess dataAccess, NetSession clientSession, int customerID, ServerToken[] tokens, String captureID, File savedCaptureFile)
    {
        // Chunked only when the file is larger than one block, so a file of exactly BLOCK_SIZE
        // bytes is sent as a single block.
        this(dataAccess, clientSession, customerID, captureID, savedCaptureFile.length() > BLOCK_SIZE);
        m_savedCaptureFile = savedCaptureFile;
        m_tokens = tokens;
    }

    /**
     * Create a new upload that will accept data and your relay and the access 
     * connection for file transfer.
     *
     * @param dataAccess the data access for sending data over netsession
     * @param clientSession the session to send status to
     * @param customerID the permanent ID of the customer assigned by Access  
     * @param tokens server tokens - maps to the AssetID
     * @param captureID the id of the capture
     * @param capturedVideo asynchronous task to generate the video
     */
    public CaptureUploadManager(DataAccess dataAccess, NetSession clientSession, int customerID, ServerToken[] tokens, String captureID, Future<File> capturedVideo )
    {
        // Always chunked, because the file size is unknown until the task finishes.
        this(dataAccess, clientSession, customerID, captureID, true);
        m_captureFileTask = capturedVideo;
        m_tokens = tokens;
    }

    private ServerToken[] m_tokens=null;


    private String extractFileType(File file){
    	String fileType = "";
    	// Takes the text after the last dot, so "clip.mp4" gives "mp4"; no dot or no file gives
    	// "".
    	if(file != null && file.getName().lastIndexOf(".") > -1){
    		fileType = file.getName().substring(file.getName().lastIndexOf(".")+1);
    	}

    	return fileType;
    }

    /**
     * Return the captureID for this instance only.
     * 
     * @return the capture ID
     */
    public String getCaptureID()
    {
        return m_captureID;
    }

    /**
     * Calculate the number of blocks
     *
     * @return The number of expected blocks
     *
     * @csi.documented
     */
    protected int getNumExpectedBlocks()
    {
        if(m_breakIntoChunks){

        	// Calculate the number of blocks by taking the file or array length
        	// and dividing by the max size for each block, rounded up.
        	if(m_savedCaptureFile != null){
        		return getNumExpectedBlocks(m_savedCaptureFile.length());
        	}
        	else if (m_captureData != null){
        		return getNumExpectedBlocks(m_captureData.length);
        	}

        	// shouldn't get here
        	return -1;
        }
        else{
        	return 1;
        }
    }

    protected byte[] getBlockData(int blockToSend) throws Exception
    {
		File savedCaptureFile = getSavedCaptureFile();
		// In chunked mode the data comes from the temp files written by
		// generateUploadBlocksToDisk.
		if (m_breakIntoChunks)
		{
		    // retrieve the data back from the temp file
			return readTempFile(blockToSend);
		}
		else if (savedCaptureFile != null)
		{
			// Non-chunked file uploads send the whole file as block 0.
			return FileUtils.readFileToByteArray(savedCaptureFile);
		}
		return m_captureData;
	}

    /**
     * Split the capture data into blocks of at most BLOCK_SIZE bytes and write
     * each block to a temporary file.
     *
     * @return number of blocks that were written
     */
    protected int generateUploadBlocksToDisk() throws Exception
    {

        int numBlocks = 0;
        // A customer ID of 0 produces no blocks, so run sends nothing and still reports success.
        if (m_customerID == 0) {
	        Log.trace(getClass(), "CaptureUpload", "Skipping upload since it cleanup scripts : Should not be here. Investigate !!!");
	        return 0;
	    }
    	if(m_breakIntoChunks){
        	InputStream stream = null;
        	// May block until the capture task finishes.
        	File savedCaptureFile = getSavedCaptureFile();
    		if(savedCaptureFile != null){
    			stream = new FileInputStream(savedCaptureFile);
    		}
    		else{
    			stream = new ByteArrayInputStream(m_captureData);
    		}

    		try {
        	// Iterate over the incoming stream and break it into blocks
        	while(stream.available() > 0){

        		ByteArrayOutputStream baos = new ByteArrayOutputStream(BLOCK_SIZE);

        		// read in pieces of at most 1024 bytes until the block is full or the stream is empty
        		for (int readSize = Math.min(stream.available(), BLOCK_SIZE); readSize > 0;
        				readSize = Math.min(stream.available(), BLOCK_SIZE - baos.size())) {
        			readSize = Math.min(readSize, 1024);
            		byte[] data = new byte[readSize];
        			// The actual read count may be smaller than requested, and only that many
        			// bytes are copied.
        			readSize = stream.read(data);

                	// write to the byte array stream
                	baos.write(data,0,readSize);
        		}

            	// then write out to file as temp upload data
            	this.storeTempFile(numBlocks++,baos.toByteArray());
        	}
    		}
    		finally {
    			// Closes the file stream even if storing a block fails.
    			stream.close();
    		}
    	}
    	else{
    		numBlocks = 1;
    	}

    	return numBlocks;
    }
    /**
     * To be used to name chunk files for this capture
     *
     * @param blockID The block ID to build a file name for
     *
     */
    protected String buildFilename(int blockID)
    {
        String fileName = null;
        if(m_breakIntoChunks){
            // The customer, capture and block IDs make each temp file name distinct per upload and
            // block.
            fileName =  "Capture." + m_customerID + "." + m_captureID + "." + blockID + ".tmp";
        }
        // Null in non-chunked mode, which tells the base class to skip temp file handling.
        return fileName;
    }

    protected NetMessage buildContentMessage(byte[] fileData, int blockID){
    	// build a new content message to upload to the access server
        CaptureBlockData upload = new CaptureBlockData();
        upload.setCaptureID(m_captureID);
        upload.setCustomerID(m_customerID);
        if (m_tokens != null) {
        	upload.setServerToken(m_tokens);
        }
        upload.setBlockID(blockID);
        // Percent after this block is sent; block 0 of 4 gives 25.
        upload.setPercentComplete(((blockID + 1) * 100) / m_numBlocks);
        upload.setCaptureType(this.getCaptureType());
        upload.setExpectedBlocks(m_numBlocks);

        BinaryData binaryData = upload.getBinaryData();
        binaryData.setData(fileData);

        NetMessage uploadMessage = new NetMessage(m_accessSession);
        upload.toNetMessage(uploadMessage);
        return uploadMessage;
    }


	private String m_captureType = null;

	/**
	 * Computed once and cached; the byte-array constructor sets it explicitly instead.
	 */
	private String getCaptureType() {
		if(m_captureType == null){
			// derive the type from the extension of the saved capture file
			m_captureType = this.extractFileType(m_savedCaptureFile);
		}
		return m_captureType;
	}

    protected NetMessage buildStatusMessage(int percentComplete){
        CaptureUploadStatus status = new CaptureUploadStatus();
        status.setCaptureID(m_captureID);
        status.setCustomerID(m_customerID);
        status.setPercentComplete(percentComplete);


        NetMessage message = new NetMessage(m_clientSession);
        status.toNetMessage(message);

        return message;
    }

    protected NetMessage buildCompleteMessage(boolean success, String failMessage){
        CaptureUploadStatus status = new CaptureUploadStatus();
        status.setCaptureID(m_captureID);
        status.setCustomerID(m_customerID);
        // Reported as 100 on failure as well; success and errorMessage carry the outcome.
        status.setPercentComplete(100);
        status.setSuccess(success);
        status.setErrorMessage(failMessage);


        NetMessage message = new NetMessage(m_clientSession);
        status.toNetMessage(message);

    	// remove the saved capture file, if any
    	File savedCaptureFile;
    	try {
    		savedCaptureFile = getSavedCaptureFile();
    	}
    	catch (RuntimeException e) {
    		savedCaptureFile = m_savedCaptureFile;
    	}
    	Log.trace(getClass(), "Capture", "Deleting file: " + savedCaptureFile);
    	// The saved capture file is deleted on both success and failure, once the final status is
    	// built.
    	if(savedCaptureFile != null && savedCaptureFile.exists()){

    		if(!savedCaptureFile.delete()){
    			Log.error(getClass(), "Can't remove file:"+savedCaptureFile.getAbsolutePath());
    		}
    	}
    	else if (savedCaptureFile != null){
    		Log.error(getClass(), "No file to remove:"+savedCaptureFile);
    	}

        return message;
    }

    /**
     * @return the saved capture file, waiting for the capture task to finish if there is one
     */
    protected File getSavedCaptureFile() {
        if (m_captureFileTask != null)
        {
            try
            {
                // Blocks until the task completes. Every call asks the task again, and a completed
                // Future returns the same file each time.
                m_savedCaptureFile  = m_captureFileTask.get();
            }
            catch(InterruptedException e) { throw new RuntimeException(e);  }
            catch (ExecutionException e) { throw new RuntimeException(e); }
        }
        return m_savedCaptureFile;
    }
    
    public boolean isReady() {
    	// True when there is no pending task, or once the task has finished.
    	return m_captureFileTask != null ? m_captureFileTask.isDone() : true;
    }
    
    public boolean isFile(File file) {
    	// Blocks until any capture task finishes. The match compares file names only, ignoring
    	// case, not full paths.
    	File savedCaptureFile = getSavedCaptureFile();
    	if (savedCaptureFile != null) {
    		return savedCaptureFile.getName().equalsIgnoreCase(file.getName());
    	}
    	return false;
    }
}
