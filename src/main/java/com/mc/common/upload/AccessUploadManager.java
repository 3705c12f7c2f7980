package com.mc.common.upload;

import com.mc.common.FileUtil;
import com.mc.common.Log;
import com.mc.common.util.concurrency.ProgressListener;
import com.mc.net.MessageQueue;
import com.mc.net.NetMessage;
import com.mc.net.NetSession;
import com.mc.net.callback.INetMessageEvent;
import com.mc.obmodel.DataNetwork;

import java.io.File;
import java.util.concurrent.atomic.AtomicBoolean;

/** Abstract class for handling the upload of data that is broken into chunks and sent in
 * serial fashion to the Access Server.  Each iteration of the loop writes the current
 * chunk to the disk, sends it to the Access Server, waits for the response and deletes
 * the temporary file from disk.  This process continues until the configured number of
 * data blocks have been uploaded.<br/><br/>
 */
public abstract class AccessUploadManager extends Thread implements INetMessageEvent
{
    /** The name of the dir in which the files are temporarily saved during upload
     */
    private static final String UPLOAD_TEMP_DIR = "temp";

    /**
     * The total number of chunks that need to be sent.
     */
    protected int m_numBlocks;

    /**
     * The session to send the data to
     */
    protected DataNetwork m_accessSession;

    /**
     * Status and final messages are enqueued here rather than sent directly.
     */
    private MessageQueue m_statusUpdateQueue;
    private ProgressListener listener;



    /**
     * False until the upload completes successfully. Atomic so getStatus can be read from another
     * thread while run is executing.
     */
    private AtomicBoolean status = new AtomicBoolean(false);

    /**
     * Create a new upload that will send data to the Access Server
     *
     * @param accessSession the connection to the access server for file transfer
     * @param clientSession the queue for status updates
     * <br/><br/>
     */
    protected AccessUploadManager(DataNetwork accessSession, MessageQueue clientSession)
    {
        m_accessSession = accessSession;
        m_statusUpdateQueue = clientSession;

        // Runs before subclass constructors, so subclass fields still hold their defaults. run
        // replaces this count with the result of generateUploadBlocksToDisk.
        m_numBlocks = this.getNumExpectedBlocks();
    }

    /**
     * Writes the given chunk of data to a temporary file and sends an updated status.
     * <br/><br/>
     */
    protected void storeTempFile(int blockID, byte[] fileData) throws Exception
    {
        String fileName = buildFilename(blockID);
        // A null name means this block has no temp file; nothing is written and no status is sent.
        if (fileName != null)
        {

            // Relative path, so the temp directory sits under the working directory.
            if (!FileUtil.writeFileBytes(UPLOAD_TEMP_DIR + File.separator + fileName, fileData))
            {
                throw new Exception("Cannot save temporary file " + fileName);
            }

            // send updated status
            sendStatus(true, blockID);
        }
    }

    /**
     * Reads the chunk of data for the given block back from its temporary file.
     * <br/><br/>
     */
    protected byte[] readTempFile(int blockID) throws Exception
    {
        String fileName = buildFilename(blockID);
        // With no temp file name, an empty array is returned instead of reading disk.
        if (fileName != null)
        {
            byte[] fileData = FileUtil.readFileBytes(UPLOAD_TEMP_DIR + File.separator + fileName);
            if (fileData == null)
            {
                throw new Exception("Cannot load temporary file " + fileName);
            }
            return fileData;
        }
        return new byte[0];
    }




    protected byte[] getBlockData(int blockToSend) throws Exception {
    	return this.readTempFile(blockToSend);
    }

    public void start(ProgressListener listener){
    	// Set before Thread.start so the new thread sees the listener.
    	this.listener = listener;
    	super.start();
    }
    /**
     * Go through the list of data chunks to send them to access one at a time.
     */
    public void run()
    {
        // keep track of the current block for deleting things
        int blockToSend = 0;
        // blockToSend is declared outside the try so the finally block knows which temp files are
        // still on disk.
        byte[] fileData = null;
        try
        {
            // make sure our temp directory is created
            FileUtil.makeDirectory(UPLOAD_TEMP_DIR);

            // Generate chunks to disk, then return # of chunks created
            m_numBlocks = this.generateUploadBlocksToDisk();

            // Send the ones on disk to access - will read the chunk file back from disk - then delete it from disk
            while(blockToSend < m_numBlocks)
            {
            	// Reports progress before each block is sent, e.g. block 1 of 4 gives 25. If there
            	// are zero blocks the loop never runs, so there is no division by zero.
            	if (listener != null) {
            		listener.notifyProgress((blockToSend * 100) / m_numBlocks);
            	}
                // send updated status
                this.sendStatus(false, blockToSend);

                // read the next file chunk
                fileData = this.getBlockData(blockToSend);

                // build a new content message to upload to the access server
                NetMessage contentMessage = this.buildContentMessage(fileData, blockToSend);

                // send the file data to access and wait for a response
                NetMessage responseMessage = m_accessSession.sendMessageSync(contentMessage, 600);


                // see if access sent a response
                if (responseMessage == null)
                {
                    throw new Exception("No response from Access Server trying to upload video data");
                }

                // assume the data was received ok if a response was received
                // delete the temp file from disk
            	this.deleteTempFile(blockToSend);
                // A block's temp file is deleted only after a response arrives, so on failure the
                // current block is still on disk.
                blockToSend++;
            }

            this.sendFinalStatus(true, "Video data successfully uploaded.");
        }
        catch (Exception ex)
        {
            // After the catch returns, the finally block still runs and deletes the rest of the
            // temp files.
            Log.error(ex);
            this.sendFinalStatus(false, ex.getMessage());
            return;
        }
        finally
        {
            // clean up any temp files that were created if they failed to be deleted properly
            while(blockToSend < m_numBlocks){
            	// Deletes every block from the failed one to the end. Blocks already sent were
            	// deleted in the loop.
            	this.deleteTempFile(blockToSend++);
            }
        }
    }

    /**
     * Implemented empty; responses are received synchronously in run.
     * <br/><br/>
     *
     * @param relaySession     The relay session
     * @param newMessage       The new message
     *
     * @csi.documented
     */
    public void netMessageCompleteEvent(
        NetSession relaySession, NetMessage newMessage)
    {
    }

    /**
     * Communicate the progress to the client
     * <br/><br/>
     *
     * @param phase1 true while writing blocks to disk (0-25%), false while sending them (25-100%)
     * @param iBlock the index of the block to calculate
     * <br/><br/>
     */
    private void sendStatus(boolean phase1, int iBlock)
    {
        int startPercent;
        int finalPercent;

        if (phase1)
        {
            startPercent = 0;
            finalPercent = 25;
        }
        else
        {
            startPercent = 25;
            finalPercent = 100;
        }

        // Maps the block index into the phase's range. For block 1 of 4 while sending: (2 * 75) /
        // 4 + 25 = 62. While writing: (2 * 25) / 4 = 12.
        int percentComplete = (((iBlock + 1) * (finalPercent - startPercent)) / m_numBlocks) + startPercent;

		if (listener != null) {
			listener.notifyProgress(percentComplete);
		}

        // updates here
        NetMessage statusMessage = this.buildStatusMessage(percentComplete);

        // Send it to the client
        m_statusUpdateQueue.enqueueMessage(statusMessage);
    }

    /**
     * Notify the client whether or not the upload was successful
     * <br/><br/>
     */
    private void sendFinalStatus(boolean success, String failMessage)
    {
    	// set the status
    	this.status.set(success);

    	// The listener is told before the completion message is enqueued.
    	if(listener != null){
    		if(success){
    			listener.notifyCompleted();
    		}
    		else{
    			listener.notifyError(failMessage);
    		}
    	}

        // updates here
        NetMessage completeMessage = this.buildCompleteMessage(success, failMessage);

        m_statusUpdateQueue.enqueueMessage(completeMessage);
    }

    /**
     * Call to delete the temp file when it has been loaded
     * into memory and put onto the access server
     * <br/><br/>
     *
     * @param blockID the index of the block in the temp directory to delete
     * <br/><br/>
     */
    private void deleteTempFile(int blockID)
    {
        String fileName = this.buildFilename(blockID);
        // Non-chunked uploads have no temp file name, so nothing is deleted.
        if (fileName != null)
        {
            FileUtil.deleteFile(UPLOAD_TEMP_DIR + File.separator + fileName);
        }
    }

    /**
     * Calculates the total number of data blocks/fragments that
     * have to be sent to the server.  This is overridable
     * so another model, such as sending a file, can
     * be handled.
     * <br/><br/>
     * This method is called from the constructor, before the
     * subclass fields have been initialized.
     *
     * @return the total number of blocks needed to be sent
     * <br/><br/>
     */
    protected abstract int getNumExpectedBlocks();

    /**
     * Runs on the upload thread and returns the real block count used by the send loop.
     */
    protected abstract int generateUploadBlocksToDisk() throws Exception;
    protected abstract String buildFilename(int blockID);

    protected abstract NetMessage buildContentMessage(byte[] fileData, int blockID);
    protected abstract NetMessage buildStatusMessage(int percentComplete);
    protected abstract NetMessage buildCompleteMessage(boolean success, String failMessage);

	public boolean getStatus() {
		return this.status.get();
	}
}
