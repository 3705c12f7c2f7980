package com.mc.common;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.RandomAccessFile;
import java.net.URL;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Enumeration;
import java.util.LinkedList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

/**
 * FileUtil is a utility class for reading and writing files.
 */
public class FileUtil
{
    /**
     * Public and not final. Changing it alters the chunk size of readFileBlocks(String, String)
     * and the buffer sizes in compressDir for every later call. 2097152 bytes is 2 MiB.
     */
    public static int DEFAULT_FILE_BLOCK_SIZE = 2097152;

    /**
     * InputStream that yields a file's bytes from the last to the first, reading 4096-byte blocks
     * backwards with RandomAccessFile. For a 10,000-byte file it loads bytes 5904..9999, then
     * 1808..5903, then a short block of 1808 bytes at 0..1807.
     */
    private static class BackwardsFileInputStream
    extends InputStream {

       private final RandomAccessFile raf;
       private final byte[] buffer = new byte[4096];
       private long currentPositionInFile;
       private int currentPositionInBuffer;

       public BackwardsFileInputStream(File file) throws IOException {
          // Only checked when assertions are enabled. Otherwise a missing file fails in the
          // RandomAccessFile constructor.
          assert( (file != null) && ( file.exists()) && (file.isFile()) && file.canRead());
          this.raf = new RandomAccessFile( file, "r" );
          // Starts at the end of the file with an empty buffer, so the first read() loads the last
          // block. An empty file returns -1 straight away.
          this.currentPositionInFile = raf.length();
          this.currentPositionInBuffer = 0;
       }

       @Override
       public int read() throws IOException {
          if (currentPositionInFile <= 0) {
              return -1;
          } else if (--currentPositionInBuffer < 0) {
             // A fresh block is needed. currentPositionInBuffer is set to the block length here so
             // the recursive read below steps it down to the block's last byte.
             currentPositionInBuffer = buffer.length; // this will make us read the block this.currentPositionInBuffer will step down again, leter
             long startOfBlock = currentPositionInFile - buffer.length;
             if(startOfBlock < 0) { // the remaining file is smaller than the buffer
                // For the final short block, e.g. 1808 bytes left, startOfBlock is -2288 and the
                // read length becomes 4096 - 2288 = 1808.
                currentPositionInBuffer = buffer.length + (int) startOfBlock;
                startOfBlock = 0;
             }
             raf.seek(startOfBlock);
             raf.readFully(buffer, 0, currentPositionInBuffer); // "currentPositionInBuffer" is now the number of bytes we actually read
             // Recurses at most once, since after a load currentPositionInBuffer is at least 1
             // while bytes remain in the file.
             return read(); // the block is loaded, now return its last unread byte and decrement the pointer.
          } else {
             currentPositionInFile--;
             // The mask maps the signed byte to 0..255 as InputStream requires. Without it a 0xFF
             // byte would come back as -1 and look like end of stream.
             return buffer[currentPositionInBuffer] & 0xff;
          }
       }

       @Override
       public void close()
       throws IOException {
          raf.close();
       }
    }

    public static List<String> head(File file, int numberOfLinesToRead)
    {
        // ISO-8859-1 maps each byte to exactly one character.
        return head(file, "ISO-8859-1", numberOfLinesToRead);
    }

    private static List<String> head(File file, String encoding, int numberOfLinesToRead)
    {
        LinkedList<String> lines = new LinkedList<String>();

        // Null or unreadable files, a count of zero or less, or a null encoding give an empty
        // list, never null.
        if(file != null && file.exists() && file.isFile() && file.canRead() && numberOfLinesToRead > 0 && encoding != null)
        {
            try
            {
                BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(file), encoding));
                String line = null;

                // The count is checked before reading, so at most numberOfLinesToRead lines are
                // read. A shorter file yields all its lines.
                while((numberOfLinesToRead-- > 0) && ( (line = reader.readLine()) != null) )
                {
                    lines.addLast(line);
                }

                reader.close();
            }
            catch(IOException x)
            {
                // The lines read before the error are still returned.
                Log.error("Problem reading file: " + (file != null ? file.getAbsolutePath() : file) + " : " + x.getMessage());
            }
        }

        return lines;
    }

    public static List<String> tail(File file, int numberOfLinesToRead)
    {
        // ISO-8859-1 maps each byte to one character, which the backwards reading in tail relies
        // on.
        return tail(file, "ISO-8859-1", numberOfLinesToRead);
    }

    private static List<String> tail(File file, String encoding, int numberOfLinesToRead)
    {
        LinkedList<String> lines = new LinkedList<String>();

        // Tail only accepts ISO-8859 or ASCII encodings because the bytes reach the decoder in
        // reverse order. A multi-byte character would arrive with its bytes reversed and decode
        // wrongly, while single-byte characters survive and only the character order of each line
        // needs restoring.
        if(file != null && file.exists() && file.isFile() && file.canRead() && numberOfLinesToRead > 0 && encoding != null && encoding.matches("(?i)(iso-8859|ascii|us-ascii).*") )
        {
            try
            {
                BufferedReader reader = new BufferedReader(new InputStreamReader(new BackwardsFileInputStream(file), encoding));
                String line = null;
                boolean isFirstLine = true;

                // Lines come out last line first, each with its characters reversed.
                while((numberOfLinesToRead-- > 0) && ( (line = reader.readLine()) != null) )
                {
                    // a CR right after the LF is the reversed CRLF of the same line break.
                    reader.mark(1);
                    if(reader.read() != '\r')
                        reader.reset();

                    // an empty first line is only the line break at the end of the file.
                    if(isFirstLine && line.length() == 0)
                    {
                        isFirstLine = false;
                        numberOfLinesToRead++;
                        continue;
                    }
                    isFirstLine = false;

                    char[] chars = line.toCharArray();

                    // the line was read backwards, restore its character order.
                    for(int j = 0,  k = chars.length - 1; j < k; j++, k--)
                    {
                       char temp = chars[j];
                       chars[j] = chars[k];
                       chars[k] = temp;
                    }

                    // addFirst puts the lines back into file order.
                    lines.addFirst(new String(chars));
                }

                reader.close();
            }
            catch(IOException x)
            {
                Log.error("Problem reading file: " + (file != null ? file.getAbsolutePath() : file) + " : " + x.getMessage());
            }
        }

        return lines;
    }

    /**
     * Reads the contents of the given URL.
     * @param relativePath location of the file
     * @return file contents
     */
    public static String readFile(URL relativePath)
    {
        byte[] fileBuff = readFileBytes(relativePath);
        // Decodes with UTF-8, the charset the String writeFile overloads encode with.
        if(fileBuff != null)
            return new String(fileBuff, StandardCharsets.UTF_8);

        // A read failure yields "", so callers cannot tell it apart from an empty file.
        return "";
    }

    /**
     * Reads the contents of the file specified.
     * @param relativePath path to file
     * @return file contents
     */
    public static String readFile(String relativePath)
    {
        byte[] fileBuff = readFileBytes(Config.getInstallDir(), relativePath);
        if(fileBuff != null)
            return new String(fileBuff, StandardCharsets.UTF_8);

        return "";
    }
	
	/**
     * Makes a directory in relation to the install path.
     * @param relativeDir directory
     */
    public static void makeDirectory(String relativeDir)
    {
        File fullPath = new File(Config.getFullPath(Config.getInstallDir(), relativeDir));
        fullPath.mkdirs();
    }

    /**
     * Reads the contents of the file specified.
     * @param relativePath path to file
     * @return file contents
     */
    public static String readFile(String baseDir, String relativePath)
    {
        byte[] fileBuff = readFileBytes(baseDir, relativePath);
        if(fileBuff != null)
            return new String(fileBuff, StandardCharsets.UTF_8);

        return "";
    }

    /**
     * Makes the parent directories of a file.
     * @param relativeFile path to file
     */
    public static void makeParentDirectory(String relativeFile)
    {
        File fullPath = new File(Config.getFullPath(Config.getInstallDir(), relativeFile));
        if(fullPath != null)
        {
            File parentDir = fullPath.getParentFile();
            if(parentDir != null)
            {
                parentDir.mkdirs();
            }
        }
    }

    /**
     * Makes the parent directories of a file.
     * @param relativeFile path to file
     * @param fileTime last modified time set on the parent directory
     */
    public static void makeParentDirectory(String relativeFile, long fileTime)
    {
        File fullPath = new File(Config.getFullPath(Config.getInstallDir(), relativeFile));
        if(fullPath != null)
        {
            File parentDir = fullPath.getParentFile();
            if(parentDir != null)
            {
                parentDir.mkdirs();
                // Only the immediate parent gets the timestamp. Higher directories created by
                // mkdirs keep the current time.
                parentDir.setLastModified(fileTime);
            }
        }
    }

    /**
     * Reads the bytes from the file specified.
     * @param relativePath path to file
     * @return file contents
     */
    public static byte[] readFileBytes(String relativePath)
    {
        return readFileBytes(Config.getInstallDir(), relativePath);
    }

    /**
     * Reads the bytes from the file specified.
     * @param relativePath path to file
     * @return file contents
     */
    public static byte[] readFileBytesSize(String relativePath, int fileSize)
    {
        return readFileBytesSize(Config.getInstallDir(), relativePath, fileSize);
    }

    /**
     * Reads the bytes from the file specified.
     * @param relativePath path to file
     * @return file contents
     */
    public static List<byte[]> readFileBlocks(String relativePath)
    {
        return readFileBlocks(Config.getInstallDir(), relativePath);
    }
    
    /**
     * Reads the bytes of the given URL.
     * @param fileName location of the file
     * @return file contents
     */
    public static byte[] readFileBytes(URL fileName)
    {
        // Returns null when the URL cannot be opened or read.
        byte[] fileBuff = null;

        try
        {
            BufferedInputStream bis = new BufferedInputStream(fileName.openStream());
            try
            {
                ByteArrayOutputStream bos = new ByteArrayOutputStream();
                byte[] chunk = new byte[8192];
                int count;
                while((count = bis.read(chunk)) != -1)
                    bos.write(chunk, 0, count);
                fileBuff = bos.toByteArray();
            }
            finally
            {
                bis.close();
            }
        }
        catch(IOException ioe)
        {
            Log.error("Problem reading file: " + fileName + " : " + ioe.getMessage());
            ioe.printStackTrace();
        }

        return fileBuff;
    }

    /**
     * Reads the bytes from the file specified.
     * @param baseDir path to base location
     * @param relativePath path to file
     * @return file contents
     */
    public static byte[] readFileBytesSize(String baseDir, String relativePath, int fileSize)
    {
        String fullPath = Config.getFullPath(baseDir, relativePath);
        byte[] fileBuff = null;

        try
        {
            // When DiskRead.isDllLoaded() reports true, reading is handed to DiskRead.getFileBytes
            // with the given size.
            if(DiskRead.isDllLoaded() )
            {
                fileBuff = DiskRead.getFileBytes(fullPath, fileSize);
            }
            else
            {
                FileInputStream fis = new FileInputStream(fullPath);
                FileChannel ch = fis.getChannel();
                // On this path the fileSize argument is ignored and the whole file is read at the
                // channel's size. The int cast limits that size to Integer.MAX_VALUE bytes.
                ByteBuffer buffer = ByteBuffer.allocate((int) ch.size());
                ch.read(buffer);
                fis.close();
                fileBuff = buffer.array();
            }
            return fileBuff;
        }
        catch(Exception ex)
        {
            // Any exception, not only IOException, gives null.
            return null;
        }
    }

    /**
     * Reads the bytes from the file specified.
     * @param baseDir path to base location
     * @param relativePath path to file
     * @return file contents
     */
    public static byte[] readFileBytesOld(String baseDir, String relativePath, int fileSize)
    {
        String fullPath = Config.getFullPath(baseDir, relativePath);
        byte[] fileBuff = null;

        fileBuff = new byte[fileSize];
        try
        {
            if(DiskRead.isDllLoaded() )
            {
                fileBuff = DiskRead.getFileBytes(fullPath, fileSize);
            }
            else
            {
                FileInputStream inputFile = new FileInputStream(fullPath);
                BufferedInputStream bufferedStream = new BufferedInputStream(inputFile, 8192);
                bufferedStream.read(fileBuff, 0, fileSize);
                bufferedStream.close();
            }
        }
        catch(IOException x)
        {
            Log.error("Problem reading file: " + relativePath + " : " + x.getMessage());
        }

        return fileBuff;
    }

    /**
     * Reads the bytes from the file specified.
     * @param baseDir path to base location
     * @param relativePath path to file
     * @return file contents
     */
    public static byte[] readFileBytes(String baseDir, String relativePath)
    {
        String fullPath = Config.getFullPath(baseDir, relativePath);
        File file = new File(fullPath);
        byte[] fileBuff = null;

        // A missing path, a directory or an empty file returns null.
        if(file.exists() && !file.isDirectory() && file.length() > 0)
        {
            fileBuff = new byte[(int)file.length()];
            FileInputStream inputFile = null;
            BufferedInputStream bufferedStream = null;

            try
            {
                if(DiskRead.isDllLoaded() )
                {
                    fileBuff = DiskRead.getFileBytes(fullPath, (int) file.length());
                }
                else
                {
                    inputFile = new FileInputStream(fullPath);
                    bufferedStream = new BufferedInputStream(inputFile, 8192);
                    bufferedStream.read(fileBuff, 0, fileBuff.length);
                }
            }
            catch(IOException x)
            {
                Log.error("Problem reading file: " + relativePath + " : " + x.getMessage());
            }
            finally
            {
                // Each stream is closed in its own try so a failure closing one still lets the
                // other be closed.
                try
                {
                    if(bufferedStream != null)
                        bufferedStream.close();
                }
                catch (IOException e)
                {
                    Log.error(e);
                }

                try
                {
                    if(inputFile != null)
                        inputFile.close();
                }
                catch (IOException e)
                {
                   Log.error(e);
                }
            }
        }

        return fileBuff;
    }

    /**
     * Reads the bytes from the file specified.
     * @param baseDir path to base location
     * @param relativePath path to file
     * @return file contents
     */
    public static List<byte[]> readFileBlocks(String baseDir, String relativePath, int blockSize)
    {
        String fullPath = Config.getFullPath(baseDir, relativePath);
        File file = new File(fullPath);
        ArrayList<byte[]> result = null;

        // A missing path, a directory or an empty file returns null, not an empty list.
        if(file.exists() && !file.isDirectory() && file.length() > 0)
        {
            try
            {
                FileInputStream inputFile = new FileInputStream(fullPath);
                BufferedInputStream bufferedStream = new BufferedInputStream(inputFile, blockSize);
                // Splits the file into whole blocks plus one shorter tail block. 5,000,000 bytes
                // with a 2,097,152-byte block give two full blocks and one of 805,696 bytes.
                int numBlocks = (int)file.length() / blockSize;
                int remainder = (int)file.length() % blockSize;
                int inc = (remainder > 0 ? 1 : 0);

                result = new ArrayList<byte[]>(numBlocks + inc);

                for(int i = 0; i < numBlocks; i++)
                {
                    byte block[] = new byte[blockSize];
                    bufferedStream.read(block, 0, blockSize);
                    result.add(block);
                }

                //get the remaining bytes
                if(remainder > 0)
                {
                    byte block[] = new byte[remainder];
                    bufferedStream.read(block, 0, remainder);
                    result.add(block);
                }

                bufferedStream.close();
            }
            catch(IOException x)
            {
                Log.error("Problem reading file: " + relativePath + " : " + x.getMessage());
            }
        }

        return result;
    }

    /**
     * Reads the bytes from the file specified.
     * @param baseDir path to base location
     * @param relativePath path to file
     * @return file contents
     */
    public static List<byte[]> readFileBlocks(String baseDir, String relativePath)
    {
        String fullPath = Config.getFullPath(baseDir, relativePath);
        File file = new File(fullPath);
        List<byte[]> result = null;

        if(file.exists() && !file.isDirectory() && file.length() > 0)
        {
            try
            {
            	FileInputStream inputFile = new FileInputStream(fullPath);
            	// Chunking uses DEFAULT_FILE_BLOCK_SIZE at the time of the call.
            	result = ByteUtils.chunkifyByteArrayCollection(inputFile, (int)file.length(), DEFAULT_FILE_BLOCK_SIZE);
            }
            catch(IOException x)
            {
                Log.error("Problem reading file: " + relativePath + " : " + x.getMessage());
            }
        }

        return result;
    }

    /**
     * Test if file exists
     * @param relativePath path to file
     * @return true if file exists
     */
    public static boolean testFile(String relativePath)
    {
        String fullPath = Config.getFullPath(Config.getInstallDir(), relativePath);
        File file = new File(fullPath);

        if(file.exists() && !file.isDirectory())
        {
            return true;
        }

        return false;
    }

    /**
     * Writes to the specified file in the install directory.
     * @param outputFile file to write
     * @param fileData file data as string
     * @return true if the file was written
     */
    public static boolean writeFile(String outputFile, String fileData)
    {
        return writeFileBytes(outputFile, getBytes(fileData));
    }

    /**
     * Writes to the specified file in the install directory.
     * @param outputFile file to write
     * @param fileData file data as string
     * @param append if true appends the data to the file
     * @return true if the file was written
     */
    public static boolean writeFile(String outputFile, String fileData, boolean append)
    {
        return writeFileBytes(outputFile, getBytes(fileData), append);
    }

    /**
     * Writes to the specified file in the specified directory.
     * @param baseDir output directory
     * @param outputFile file to write
     * @param fileData file data
     */
    public static boolean writeFile(String baseDir, String outputFile, String fileData)
    {
        return writeFileBytes(baseDir, outputFile, getBytes(fileData), false);
    }

    private static byte[] getBytes(String fileData)
    {
        byte[] result = null;

        try
        {
            // Returns null if encoding fails.
            result = fileData.getBytes("UTF-8");
        }
        catch (Exception e)
        {
            Log.error(e);
        }

        return result;
    }

    /**
     * Writes to the specified file in the specified directory.
     * @param baseDir output directory
     * @param outputFile file to write
     * @param fileData file data
     * @param append if true appends the data to the file
     */
    public static boolean writeFile(String baseDir, String outputFile, String fileData, boolean append)
    {
        return writeFileBytes(baseDir, outputFile, getBytes(fileData), append);
    }

    /**
     * Writes to the specified file in the install directory.
     * @param outputFile file to write
     * @param fileData file data
     */
    public static boolean writeFileBytes(String outputFile, byte[] fileData)
    {
        return writeFileBytes(Config.getInstallDir(), outputFile, fileData, false);
    }

    public static boolean writeFileBytesWithCleanParentStructure(String outputFile, byte[] fileData)
    {
        return writeFileBytes(Config.getInstallDir(), outputFile, fileData, false, true);
    }

    /**
     * Writes to the specified file in the install directory.
     * @param outputFile file to write
     * @param fileData file data
     * @param append if true appends the data to the file
     */
    public static boolean writeFileBytes(String outputFile, byte[] fileData, boolean append)
    {
        return writeFileBytes(Config.getInstallDir(), outputFile, fileData, append);
    }

    /**
     * Writes to the specified file in the install directory.
     * @param outputFile file to write
     * @param fileData file data
     * @param append if true appends the data to the file
     */
    public static boolean writeFileBlockBytes(String outputFile, Collection<byte[]> fileData, boolean append)
    {
        return writeFileBytes(Config.getInstallDir(), outputFile, fileData, append);
    }

    /**
     * Writes to the specified file in the specified directory.
     * @param baseDir output directory
     * @param relativePath file to write
     * @param fileData file data
     */
    public static boolean writeFileBytes(String baseDir, String relativePath, byte[] fileData)
    {
        return writeFileBytes(baseDir, relativePath, fileData, false);
    }

    /**
     * Writes to the specified file in the specified directory.
     * @param baseDir output directory
     * @param relativePath file to write
     * @param fileData file data
     * @param append if true appends the data to the file
     */
    public static boolean writeFileBytes(String baseDir, String relativePath, byte[] fileData, boolean append)
    {
        return writeFileBytes(baseDir, relativePath, fileData, append, false);
    }

    /**
     * Writes to the specified file in the specified directory.
     * @param baseDir output directory
     * @param relativePath file to write
     * @param fileData file data
     * @param append if true appends the data to the file
     */
    public static boolean writeFileBytes(String baseDir, String relativePath, byte[] fileData, boolean append, boolean forceParentStructureCreate)
    {
        try
        {
            File outputFile = new File(Config.getFullPath(baseDir, relativePath));

            if(!outputFile.exists())
            {
                File parentFile = outputFile.getParentFile();
                if(parentFile != null)
                {
                    // mkdirs also returns false when the directory already exists, so the forced
                    // branch can run with nothing to repair. In that case the loop breaks at once
                    // and the final mkdirs is a no-op.
                    if((!parentFile.mkdirs()) && forceParentStructureCreate) {
                        File tmpParent = parentFile;
                        // Walks upward from the intended parent, deleting a regular file that
                        // occupies a directory's path so mkdirs can succeed. The walk stops at the
                        // first entry that is not a regular file, at the root, or once the path no
                        // longer contains baseDir.
                        while((tmpParent != null) && tmpParent.getAbsolutePath().contains(baseDir) && (!parentFile.mkdirs())) {
                            File tmpFile = tmpParent.getParentFile();

                            if((tmpFile == null) || (!tmpParent.isFile())) {
                                break;
                            }

                            if(!tmpParent.delete()) {
                                // When the blocking file cannot be deleted, the FileOutputStream
                                // below fails and the method returns false.
                                Log.debug1("FileUtils" , "Unable to create parent folder \"" +  outputFile.getParent() + "\" for " + outputFile.getAbsolutePath());
                                break;
                            }

                            tmpParent = tmpFile;
                        }

                        parentFile.mkdirs();
                    }
                }
                else
                {
                    Log.debug1("FileUtils", "Unable to create parent folder \"" +  outputFile.getParent() + "\" for " + outputFile.getAbsolutePath());
                }
            }

            // With append false an existing file is truncated before writing.
            FileOutputStream outputStream = new FileOutputStream(outputFile, append);
            outputStream.write(fileData);
            outputStream.close();
            return true;
        }
        catch(IOException x)
        {
            // Only the data size is logged, not the target path.
            Log.error("writeFileBytes", "fileData[] " + (fileData == null ? null : (fileData.length + " bytes")));
            x.printStackTrace();
            return false;
        }
    }

    public static void writeFile(File destinationFile, String fileData)
    {
        // Encodes with UTF-8 like the String overloads above, so readFile reads it back unchanged.
        writeFile(destinationFile, fileData.getBytes(StandardCharsets.UTF_8), false);
    }

    public static void writeFile(File destinationFile, byte [] fileData)
    {
        writeFile(destinationFile, fileData, false);
    }

    /**
     * Failures are only logged. With no return value, callers cannot tell the file was not
     * written.
     */
    public static void writeFile(File destinationFile, byte [] fileData, boolean append)
    {
        if(!destinationFile.exists())
        {
            File parentFile = destinationFile.getParentFile();
            if(parentFile != null)
            {
                parentFile.mkdirs();
            }
            else
            {
                Log.debug1("FileUtils", "Unable to create parent folder \"" +  destinationFile.getParent() + "\" for " + destinationFile.getAbsolutePath());
            }
        }
        FileOutputStream outputStream = null;
        try
        {
            outputStream = new FileOutputStream(destinationFile, append);
            outputStream.write(fileData);
        }
        catch(IOException x)
        {
            Log.error("writeFileBytes", "fileData[] " + (fileData == null ? null : (fileData.length + " bytes")));
        }
        finally
        {
            if( outputStream != null )
            {
                try
                {
                    outputStream.close();
                }
                catch( IOException e )
                {
                    Log.error("writeFileBytes", "Unable to close the file stream for :" + destinationFile);
                }
            }
        }
    }


    /**
     * Writes to the specified file in the specified directory.
     * @param baseDir output directory
     * @param relativePath file to write
     * @param fileData file data collection
     * @param append if true appends the data to the file
     */
    public static boolean writeFileBytes(String baseDir, String relativePath, Collection<byte[]> fileData, boolean append)
    {
        try
        {
            File outputFile = new File(Config.getFullPath(baseDir, relativePath));

            if(!outputFile.exists())
            {
				File parentFile = outputFile.getParentFile();
				if(parentFile != null)
				{
					parentFile.mkdirs();
				}
                else
                {
                    Log.debug1("FileUtils", "Unable to create parent folder \"" +  outputFile.getParent() + "\" for " + outputFile.getAbsolutePath());
                }
            }

			FileOutputStream outputStream = new FileOutputStream(outputFile, append);

			// Blocks are written in the collection's iteration order, so a List keeps its order on
			// disk.
			for (byte[] block : fileData)
				outputStream.write(block);

			outputStream.close();
            return true;
        }
        catch(IOException x)
        {
            Log.error("writeFileBytes", "fileData[] " + (fileData == null ? null : (fileData.size() + " blocks")));
            x.printStackTrace();
            return false;
        }
    }

    /**
     * Deletes a file.
     * @param file object to delete
     */
    public static void deleteFile(File file)
    {
        if(file != null && file.exists())
    	{
	        if(!file.delete())
	        {
	            // When immediate deletion fails, the file is queued for deletion when the JVM
	            // exits.
	            file.deleteOnExit();
	        }
    	}
    }

    /**
     * Deletes a file in the install directory+relativePath
     * @param relativePath file to delete
     */
    public static void deleteFile(String relativePath)
    {
        deleteFile(Config.getInstallDir(), relativePath);
    }

    /**
     * Deletes a file.
     * @param baseDir output directory
     * @param relativePath file to delete
     */
    public static void deleteFile(String baseDir, String relativePath)
    {
        String fullPath = Config.getFullPath(baseDir, relativePath);
        File file = new File(fullPath);

        if(file != null && !file.delete())
        {
            file.deleteOnExit();
        }
    }

    /**
     * Sets a files last modifed time in the install directory+relativePath
     * @param relativePath file to ammend
     * @param timestamp time of file
     */
    public static void setFileTime(String relativePath, long timestamp)
    {
        setFileTime(Config.getInstallDir(), relativePath, timestamp);
    }

    /**
     * Sets a files last modifed time.
     * @param baseDir output directory
     * @param relativePath file to ammend
     * @param timestamp time of file
     */
    public static void setFileTime(String baseDir, String relativePath, long timestamp)
    {
        String fullPath = Config.getFullPath(baseDir, relativePath);
        File file = new File(fullPath);

        if(file != null)
        {
            file.setLastModified(timestamp);
        }
    }

    /**
     * Gets a files last modifed time from the install directory+relativePath.
     * @param relativePath file
     */
    public static long getFileTime(String relativePath)
    {
        return getFileTime(Config.getInstallDir(), relativePath);
    }

    /**
     * Gets a files last modifed time.
     * @param baseDir output directory
     * @param relativePath file
     */
    public static long getFileTime(String baseDir, String relativePath)
    {
        String fullPath = Config.getFullPath(baseDir, relativePath);
        File file = new File(fullPath);

        if(file != null && file.exists())
        {
            return file.lastModified();
        }

        // A missing file reports 0, the same value File.lastModified gives when the time cannot be
        // read.
        return 0;
    }

    /**
     * Returns a file name stripped of any invalid characters
     * @param fileName name of file
     * @return stripped file name
     */
    public static String getFileName(String fileName)
    {
    	// Each listed character becomes '_', so the length is kept. '.' is included, so
    	// "report.v2?.txt" becomes "report_v2__txt".
    	char invalidChars[] =
    	{
    		'<', '>',
    		'|', '&',
    		'*', '/',
    		'\\', '?',
    		'"', '\'',
    		'.'
    	};

    	StringBuffer buffer = new StringBuffer(fileName);
    	for(int i = 0; i < buffer.length(); i++)
    		for(int ii = 0; ii < invalidChars.length; ii++)
    			if(buffer.charAt(i) == invalidChars[ii])
    			{
    				buffer.setCharAt(i, '_');
    				break;
    			}

    	fileName = buffer.toString();

        return fileName;
    }

    /**
     * Returns a simple checksum for file data
     * @param fileBytes contents of the file
     * @return simple checksum of the file
     */
    public static long computeSimpleChecksum(byte[] fileBytes)
    {
        long checksum = 0;

        for(int i = 0; i < fileBytes.length; i++)
        {
            // Rotates the sum left within 28 bits: a bit shifted into bit 28 is moved to bit 0 and
            // bits 28 to 31 are cleared. The result depends on byte order: {1, 2} gives 4, {2, 1}
            // gives 5. An empty array gives 0.
            checksum = checksum << 1;

            if((checksum & 0x10000000) != 0)
            {
                checksum |= 0x01;
                checksum &= 0x0fffffff;
            }

            checksum += fileBytes[i] & 0xff;
        }

        return checksum;
    }

    /**
     * Changes the write permission of a file for all users.
     * @param file file to change
     * @param isWrittable true to make the file writable, false for read only
     * @return true if the permission was changed
     */
    public static boolean setWritable(File file, boolean isWrittable) {
        if(file.exists()) {
            if (file.canWrite() != isWrittable) {
                Log.trace(FileUtil.class, "FileSystem", "Change file:" + file.getAbsolutePath() + " permisson to " + (isWrittable ? "write" : "readonly"));
                // Passing false for ownerOnly changes the permission for all users, not just the
                // owner.
                return file.setWritable(isWrittable, false);
            } else {
                // A file already in the requested state is left alone and the method returns
                // false.
                Log.info("Change file:" + file.getAbsolutePath() + " permisson to " + (isWrittable ? "write" : "read only"));
            }
        } else {
            Log.error("File not exist:" + file.getAbsolutePath() + " to  set permisson to " + (isWrittable ? "write" : "read only"));
        }

        return false;
    }

    public static void unzipFile(File file, File destinationFolder) throws IOException {
        if (file == null) {
            throw new IllegalArgumentException("No zip file specified");
        }

        if (destinationFolder == null) {
            throw new IllegalArgumentException("No destination folder specified");
        }

        Log.debug2("FileUtil", "Extracting " +file.getName() );

        destinationFolder.mkdirs();

        ZipFile zipFile = new ZipFile(file);
        try {
        Enumeration<? extends ZipEntry> entries = zipFile.entries();
        // The trailing separator keeps a sibling such as "/dest-other" from passing the prefix
        // test meant for "/dest". Canonical paths resolve ".." in entry names before the
        // comparison.
        String destinationPath = destinationFolder.getCanonicalPath() + File.separator;

        while (entries.hasMoreElements()) {
            ZipEntry entry = entries.nextElement();
            File newFile = new File(destinationFolder, entry.getName());

            // reject entries that would be extracted outside the destination folder
            if (!newFile.getCanonicalPath().startsWith(destinationPath)) {
                throw new IOException("Zip entry outside of destination folder: " + entry.getName());
            }

            if (entry.isDirectory()) {
                newFile.mkdir();
            } else {
                Log.trace(FileUtil.class, "FileUtil", "Extracting \"" +  entry.getName() + "\" from " + file.getName());
                newFile.getParentFile().mkdirs();
                newFile.createNewFile();
                FileOutputStream outputStream = new FileOutputStream(newFile);
                InputStream zipStream = zipFile.getInputStream(entry);

                try {
                    byte[] buffer = new byte[5 * 1024 * 1024];
                    int length = 0;

                    // read returns -1 only at the end of the entry, so a zero-length read just
                    // writes nothing and the loop continues.
                    while ((length = zipStream.read(buffer)) >= 0) {
                        outputStream.write(buffer, 0, length);
                    }
                } finally {
                    outputStream.close();
                    zipStream.close();
                }
            }
        }
        } finally {
            zipFile.close();
        }
        Log.debug2("FileUtil", "Extracting " +file.getName() + " finished!");
    }

    public static void compressDir(File dir,  ZipOutputStream zipOutputStream, String rootCanonicalPath) throws IOException {
        File [] files = dir.listFiles();
          // loop through all files
        byte[] data = new byte[DEFAULT_FILE_BLOCK_SIZE];
        for(int iFile = 0; iFile < files.length; iFile++)
        {
          if(files[iFile].isDirectory())
          {
              compressDir(files[iFile], zipOutputStream, rootCanonicalPath);
          }
          else
          {
              BufferedInputStream bufferedInputStream = new BufferedInputStream(new FileInputStream(files[iFile]), DEFAULT_FILE_BLOCK_SIZE);

              // Entry name is the file's canonical path minus the root and its separator. With
              // root "/data/out", the file "/data/out/a/b.txt" becomes "a/b.txt".
              // rootCanonicalPath must therefore be canonical and have no trailing separator.
              // Directories get no entries of their own, so empty directories are not stored.
              ZipEntry zipEntry = new ZipEntry(files[iFile].getCanonicalPath().substring(rootCanonicalPath.length() + 1));
              zipOutputStream.putNextEntry(zipEntry);

              int count;
              while((count = bufferedInputStream.read(data, 0, DEFAULT_FILE_BLOCK_SIZE)) != -1) {
                  zipOutputStream.write(data, 0, count);
              }

              bufferedInputStream.close();
          }
        }
    }

    public static void copyFile(File sourceFile, File destinationFile) throws IOException {

        InputStream sourceStream = null;
        FileOutputStream outputStream = null;
        try {

            sourceStream = new FileInputStream(sourceFile);
            if(!destinationFile.exists()) {
                // mkdirs also returns false when the folder already exists, so existence is
                // checked again before failing.
                File parentFolder = destinationFile.getParentFile();
                boolean isFolderCreated = parentFolder == null || parentFolder.mkdirs();
                if(!isFolderCreated && !parentFolder.exists()) {
                    throw( new IOException("cant_create_folder"));
                }

                boolean isCreated =  destinationFile.createNewFile();
                if(!isCreated && !destinationFile.exists()) {
                    throw( new IOException("cant_create_file"));
                }
            }
            // Opened with append false, so an existing destination is overwritten from the start.
            outputStream = new FileOutputStream(destinationFile, false);
            byte[] buffer = new byte[1024];
            int length = sourceStream.read(buffer);
            while (length > 0) {
               outputStream.write(buffer, 0, length);
               length = sourceStream.read(buffer);
            }

        } finally {
            if(outputStream != null) outputStream.close();
            if(sourceStream != null) sourceStream.close();
        }

     }

    public static long getPathSize(String path) {
        long result = 0L;
        File pathFile = new File (path);
        try {
            if(pathFile.isDirectory()) {
                File[] filesList = pathFile.listFiles();

                for (File f : filesList){
                    if(f.isDirectory())
                    {
                        // Sizes of subdirectories are summed recursively. Directory entries
                        // themselves add nothing.
                        result += getPathSize(f.getCanonicalPath());
                    }
                    else{
                        result += f.length();
                    }
                }
            } else {
                // A path that does not exist counts as 0 bytes, as File.length reports.
                result = pathFile.length();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        return result;
    }


    /**
     * Converts a file path to a relative path.
     *
     * @param root A root working directory.
     * @param file A file to be relativized.
     * @return File path relative to working directory.
     *
     * @exception java.lang.IllegalArgumentException File is not tracked by current file system
     */
    public static String getRelativePath(File root, File file)
    {
        if(file == null)
        {
            throw new IllegalArgumentException("No file specified");
        }

        String fileAbsolutePath = getNormalizePath(file);
        String rootAbsolutePath = getNormalizePath(root);

        // The prefix test ignores case, but the returned path keeps the file's own case. With root
        // directory "C:\Work" and file "C:\work\a\b.txt" the result is "a\b.txt". A file equal to
        // the root directory gives "".
        if(fileAbsolutePath.toLowerCase().startsWith(rootAbsolutePath.toLowerCase()) )
        {
            return fileAbsolutePath.substring(rootAbsolutePath.length());
        }

        throw( new IllegalArgumentException("File is not tracked by current file system: " + file) );
    }

    static String getNormalizePath(File file)
    {
        String fileAbsolutePath = file.getAbsolutePath();

        // Only an existing directory gets the trailing separator. That separator is why a relative
        // path built from a directory root has no leading separator.
        if(file.isDirectory() && !fileAbsolutePath.endsWith(File.separator) )
        {
            return fileAbsolutePath + File.separator;
        }

        return fileAbsolutePath;
    }
}
