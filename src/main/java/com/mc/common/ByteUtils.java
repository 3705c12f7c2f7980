package com.mc.common;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class ByteUtils
{
    /**
     * Chunkifies the byte array
     * @param bytes byte array to be chunkified
     * @param chunkSize the size of the chunk
     * @return an array of byte arrays
     */
    public static byte[][] chunkifyByteArray(final byte[] bytes, final int chunkSize)
    {
      return chunkifyByteArray( new ByteArrayInputStream(bytes), bytes.length, chunkSize );
    }


    /**
     * Chunkifies the byte array
     * @param bytes byte array to be chunkified
     * @param chunkSize the size of each chunk
     * @return list of chunks
     */
    public static List<byte[]> chunkifyByteArrayCollection(final byte[] bytes, final int chunkSize)
    {
        return chunkifyByteArrayCollection( new ByteArrayInputStream(bytes), bytes.length, chunkSize );
    }


    /**
     * Chunkifies the input stream
     * @param inputStream input byte array stream to be chunkified
     * @param dataLength data length in the input stream
     * @param chunkSize the size of each chunk
     * @return an array of chunks
     */
    public static byte[][] chunkifyByteArray(final InputStream inputStream, final int dataLength, final int chunkSize)
    {
        final BufferedInputStream bufferedInputStream = new BufferedInputStream(inputStream, chunkSize);
        final int numChunks = dataLength / chunkSize;
        final int remainder = dataLength % chunkSize;
        final int extra = remainder > 0 ? 1 : 0;
        final byte[][] bytes2d = new byte[numChunks + extra][];

        // Any exception is logged, not thrown, and the partly filled result is returned with later
        // entries left null.
        try
        {
            for (int i = 0; i < numChunks; ++i)
            {
                bytes2d[i] = readInNewByteArray(bufferedInputStream, new byte[chunkSize]);
            }

            if (remainder > 0)
            {
                bytes2d[numChunks + extra - 1] = readInNewByteArray(bufferedInputStream, new byte[remainder]);
            }

            // The caller's stream is always closed on success. Closing the buffered wrapper
            // already closes it as well.
            bufferedInputStream.close();
            inputStream.close();
        }
        catch (final Exception e)
        {
            Log.error(ByteUtils.class, e);
        }

        return bytes2d;
    }


    /**
     * Chunkifies the input stream
     * @param inputStream input byte array stream to be chunkified
     * @param dataLength data length in the input stream
     * @param chunkSize the size of each chunk
     * @return list of chunks
     */
    public static List<byte[]> chunkifyByteArrayCollection(final InputStream inputStream, final int dataLength, final int chunkSize)
    {
        final BufferedInputStream bufferedInputStream = new BufferedInputStream(inputStream, chunkSize);
        final int numChunks = dataLength / chunkSize;
        final int remainder = dataLength % chunkSize;
        final int extra = remainder > 0 ? 1 : 0;
        final List<byte[]> bytesList = new ArrayList<>(numChunks + extra);

        try
        {
            for (int i = 0; i < numChunks; ++i)
            {
                bytesList.add( readInNewByteArray(bufferedInputStream, new byte[chunkSize]) );
            }

            if (remainder > 0)
            {
                bytesList.add( readInNewByteArray(bufferedInputStream, new byte[remainder]) );
            }

            bufferedInputStream.close();
            inputStream.close();
        }
        catch (final Exception e)
        {
            Log.error(ByteUtils.class, e);
        }

        return bytesList;
    }


    /**
     * Reads into the bytes array
     * @param bufferedInputStream buffered input stream
     * @param bytes the byte array where the data should be read into
     * @return bytes
     * @throws IOException input/output exception
     */
    private static byte[] readInNewByteArray(final BufferedInputStream bufferedInputStream, final byte[] bytes) throws IOException
    {
        // Reads until the array is full or the stream ends. Bytes the stream did not supply stay zero.
        int offset = 0;
        while (offset < bytes.length)
        {
            final int read = bufferedInputStream.read(bytes, offset, bytes.length - offset);
            if (read < 0)
            {
                break;
            }
            offset += read;
        }
        return bytes;
    }
}
