package com.mc.common.util.io;

import java.io.ByteArrayInputStream;

/**
 * <code>AppendableByteArrayInputStream</code> extends <code>java.io.ByteArrayInputStream</code>
 * with the ability to append bytes to the input stream and keep tract of the current position in the
 * stream.
 * 
 */

public class AppendableByteArrayInputStream extends ByteArrayInputStream
{
    /**
     * Constructor.
     */
    public AppendableByteArrayInputStream() 
    {
        // Starts empty, so reads report end of stream until something is appended.
        super(new byte[0]);
    }
    
    /**
     * Constructor.
     * @param inBuf Initial buffer to copy.
     */
    public AppendableByteArrayInputStream(byte[] inBuf) 
    {
        super(inBuf);
    }

    /**
     * Appends the given byte array to the buffer.
     * @param inBuf Buffer.
     * @return Number of bytes appended.
     */
    public int append(byte[] inBuf)
    {
        int len = 0;
        // A null or empty array appends nothing, returns 0 and leaves the read position where it
        // was.
        if (inBuf != null && inBuf.length > 0)
        {
            len = inBuf.length;
            // Bytes not yet read. Appending compacts the buffer: already-read bytes are dropped
            // and the unread ones move to the front.
            int available = (count - pos);
            if (available >= 0)
            {
                // For example, count 10, pos 4 and 3 new bytes give a 9-byte buffer of 6 unread
                // bytes followed by the 3 new ones, with pos reset to 0.
                byte[] newBuf = new byte[available + len]; 
                System.arraycopy(buf, pos, newBuf, 0, available);
                System.arraycopy(inBuf, 0, newBuf, available, len);
                buf = newBuf;
                pos = 0;
                count = buf.length;
            }
            else
            {
                byte[] newBuf = new byte[len]; 
                System.arraycopy(inBuf, 0, newBuf, 0, len);
                buf = newBuf;
                pos = 0;
                count = buf.length;
            }
        }
        return len;
    }
    

    /**
     * Appends the subset of the given byte array to the buffer.
     * @param inBuf Buffer.
     * @param offset Offset to begin.
     * @param len Length to end.
     * @return Number of bytes appended.
     */
    public int append(byte[] inBuf, int offset, int len)
    {
        int copied = 0;
        // len acts as an end index, so bytes offset through len-1 are copied. For example, offset
        // 2 and len 5 copy 3 bytes. Nothing is appended, and 0 is returned, unless offset <= len
        // and len <= inBuf.length.
        if (inBuf != null && offset <= len && len <= inBuf.length)
        {
            int available = (count - pos);
            copied = len - offset;
            if (available >= 0)
            {
                byte[] newBuf = new byte[available + copied]; 
                System.arraycopy(buf, pos, newBuf, 0, available);
                System.arraycopy(inBuf, offset, newBuf, available, copied);
                buf = newBuf;
                pos = 0;
                count = buf.length;
            }
            else
            {
                byte[] newBuf = new byte[copied]; 
                System.arraycopy(inBuf, offset, newBuf, 0, copied);
                buf = newBuf;
                pos = 0;
                count = buf.length;
            }
        }
        return copied;
    }

}
