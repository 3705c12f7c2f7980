// Stand-in for the platform's access server, not the real one: the files and captures it keeps.
// Files (images, audio and others that clients store by path) are kept in memory, or in the folder
// of the --files option, where each path is a file under the folder. Captures are kept in memory
// by customer and capture ID, with their file type; an upload arrives block by block and becomes
// a capture with its last block.
package standin.access;

import com.mc.common.Log;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

class AccessFiles
{
    /** One kept capture: its file type (the extension) and its bytes. */
    static class Capture
    {
        final String fileType;
        final byte[] data;

        Capture(String fileType, byte[] data)
        {
            this.fileType = fileType;
            this.data = data;
        }
    }

    /** The folder the files are kept in, or null to keep them in memory. */
    private final File m_folder;
    private final Map<String, byte[]> m_files = new HashMap<String, byte[]>();
    private final Map<String, Capture> m_captures = new HashMap<String, Capture>();
    /** Uploads whose last block has not arrived yet. */
    private final Map<String, ByteArrayOutputStream> m_uploads = new HashMap<String, ByteArrayOutputStream>();

    AccessFiles(String folder)
    {
        m_folder = (folder != null) ? new File(folder) : null;
    }

    /** Keeps the file under its path, replacing any file there; false when it cannot be written. */
    synchronized boolean putFile(String path, byte[] data)
    {
        if (m_folder == null)
        {
            m_files.put(path, data);
            return true;
        }
        File file = fileOf(path);
        try
        {
            if (file == null)
                throw new IOException("The path " + path + " leaves the files folder");
            file.getParentFile().mkdirs();
            Files.write(file.toPath(), data);
            return true;
        }
        catch (IOException e)
        {
            Log.error(e);
            return false;
        }
    }

    /** The file kept under the path, or null when there is none. */
    synchronized byte[] getFile(String path)
    {
        if (m_folder == null)
            return m_files.get(path);
        File file = fileOf(path);
        try
        {
            return (file != null && file.isFile()) ? Files.readAllBytes(file.toPath()) : null;
        }
        catch (IOException e)
        {
            Log.error(e);
            return null;
        }
    }

    /** The file of a path under the folder, or null for a path that leads out of it. */
    private File fileOf(String path)
    {
        File file = new File(m_folder, path).toPath().normalize().toFile();
        return file.toPath().startsWith(m_folder.toPath().normalize()) ? file : null;
    }

    /**
     * Adds a block of an upload; block 0 starts the capture anew, and the last of the expected
     * blocks makes it a kept capture.
     */
    synchronized void putCaptureBlock(int customerID, String captureID, String fileType, int blockID, int expectedBlocks,
        byte[] data)
    {
        String key = customerID + "/" + captureID;
        ByteArrayOutputStream upload = m_uploads.get(key);
        if (blockID == 0 || upload == null)
        {
            upload = new ByteArrayOutputStream();
            m_uploads.put(key, upload);
        }
        if (data != null)
            upload.write(data, 0, data.length);
        if (blockID >= expectedBlocks - 1)
        {
            m_uploads.remove(key);
            m_captures.put(key, new Capture(fileType, upload.toByteArray()));
        }
    }

    /** The capture of the customer with this ID, or null. */
    synchronized Capture getCapture(int customerID, String captureID)
    {
        return m_captures.get(customerID + "/" + captureID);
    }
}
