package com.mc.common.util;

import com.mc.common.Log;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import org.apache.commons.io.IOUtils;

/**
 * Class which can be used to compress and decompress data.
 * 
 */
public class DataCompressionUtils {

    /**
     * Says whether some data can be decompressed or not. Assumes that, if something is compressed, then it must be GZIP
     * compressed.
     * 
     * @param data
     *            Input data to check
     * @return TRUE if can be decompressed, FALSE otherwise
     */
    public static boolean canDecompress(byte[] data) {
        // 0x1F 0x8B are the two GZIP magic header bytes. The array must hold at least two bytes;
        // null or shorter input throws instead of returning false.
        return (data[0] & 0xff) == 0x1F && (data[1] & 0xff) == 0x8B;
    }

    /**
     * Will detect if input data has been compressed using Gzip, and if so un-zip the data. Otherwise will return
     * uncompressed data. If null or blank data is passed, then this will be returned. If compressed data fails to unzip
     * correctly, then null will be returned.
     * 
     * @param compressedData
     *            GZip byte array.
     * @return the decompressed data, the original data passed in if it is not GZIP compressed, or null if
     *         decompression fails.
     */
    public static byte[] decompressData(byte[] compressedData) {
        // Null and empty arrays are returned unchanged, so the result can be null without any
        // failure having occurred.
        if (compressedData != null && compressedData.length != 0) {

            // Same magic-byte test as canDecompress. Input without the GZIP header is passed
            // through as is, so callers cannot tell plain data from decompressed data.
            if ((compressedData[0] & 0xff) == 0x1F && (compressedData[1] & 0xff) == 0x8B) {
                String methodName = "Decompression";
                long start = System.currentTimeMillis();

                byte[] unzippedData = null;
                ByteArrayOutputStream unzippedDataStream = new ByteArrayOutputStream();

                try {
                    // Truncated or corrupt GZIP input throws IOException here. unzippedData then
                    // stays null, and null is what the caller receives.
                    IOUtils.copy(new GZIPInputStream(new ByteArrayInputStream(compressedData)), unzippedDataStream);
                    unzippedData = unzippedDataStream.toByteArray();
                } catch (IOException ie) {
                    Log.error("Unable to decompress data", ie);
                }
                // Logged on both success and failure, so the time includes failed attempts.
                Log.debug3(DataCompressionUtils.class, methodName, "Decompression" + " took :"
                                                                   + (System.currentTimeMillis() - start)
                                                                   + " ms");
                return unzippedData;
            } else {
                // data was not in proper compressed form
                return compressedData;
            }
        } else {
            return compressedData;
        }
    }

    /**
     * Compresses the data using gzip.
     * 
     * @param data
     *            unzipped data to compress
     * @return compressed data
     */
    public static byte[] compressData(byte[] data) {
        String methodName = "Compression";
        long start = System.currentTimeMillis();

        byte[] compressedData = null;
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        try {
            GZIPOutputStream zipOutputStream = new GZIPOutputStream(baos);
            zipOutputStream.write(data);
            // close() must come before toByteArray(). It writes the remaining deflate output and
            // the GZIP trailer, and without it the array is incomplete.
            zipOutputStream.close();

            compressedData = baos.toByteArray();
        } catch (IOException ie) {
            Log.error("Unable to decompress data", ie); //$NON-NLS-1$
        }
        Log.debug3(DataCompressionUtils.class, methodName, "Compression" + " took :"
                                                           + (System.currentTimeMillis() - start)
                                                           + " ms");
        // Null when an IOException was caught. Null input is not caught: write(null) throws
        // NullPointerException.
        return compressedData;
    }

}
