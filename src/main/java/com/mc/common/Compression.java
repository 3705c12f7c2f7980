/*
 * Compresses and decompresses whole byte arrays with Deflater and Inflater, and re-encodes images
 * as JPEG through ImageIO. Every compress and decompress call runs under one shared static lock,
 * so only one of them runs at a time across threads. Outputs are grown and trimmed to the produced
 * length with copyArray.
 */
package com.mc.common;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.zip.DataFormatException;
import java.util.zip.Deflater;
import java.util.zip.Inflater;

import javax.imageio.ImageIO;

public class Compression
{
   static Object s_compressionSync = new Object( );
   public static byte[] compress( byte[] input )
   {
      int compLen = 0;
      byte[] comp = new byte[0];

      synchronized( s_compressionSync )
      {
         Deflater compresser = new Deflater();
         compresser.setInput( input );
         compresser.finish();
         // The first deflate call gets a buffer the size of the input, and later calls get 1024
         // bytes. The loop stops once a call returns 0 or fills less than its buffer: a first call
         // returning 30 of 100 bytes ends it.
         int bytesToRead = input.length;
         int readBytes = 0;
         do
         {
            if( readBytes > 0 )
               bytesToRead = 1024;
            byte[] output = new byte[bytesToRead];
            readBytes = compresser.deflate(output);
            if( comp.length < compLen + readBytes )
            {
               comp = copyArray( comp, compLen + readBytes );
            }
            System.arraycopy( output, 0, comp, compLen, readBytes );
            compLen += readBytes;
         } while ( ( readBytes != 0 ) && ( readBytes == bytesToRead ) );
         compresser.end();
         // Trims spare capacity so the result is exactly the compressed length.
         if( comp.length != compLen )
         {
            comp = copyArray( comp, compLen );
         }

      }
      return comp;
   }

   public static byte[] decompress( byte[] input )
   {
      // A buffer ten times the input size is reused by every inflate call; the stream gathers all
      // output, so the result is not limited to that size.
      byte[] result = new byte[10*input.length];
      byte[] whole = null;

      ByteArrayOutputStream baos = new ByteArrayOutputStream();
      synchronized( s_compressionSync )
      {
         Inflater decompresser = new Inflater();
         int compressedDataLength = input.length;
         decompresser.setInput( input, 0, compressedDataLength );
         int resultLength = 0;
         try
         {
            // inflate returns 0 once the stream is finished or needs more input or a dictionary,
            // which ends the loop.
            while( ( resultLength = decompresser.inflate( result ) ) > 0 )
            {
               baos.write(result, 0, resultLength);
            }
         }
         catch ( DataFormatException df )
         {
            // On malformed data the input comes back unchanged, so an array that was never
            // compressed passes through as is.
            return input;
         }
         decompresser.end();
         whole = baos.toByteArray();
      }
      return whole;
   }
   
   /**
    * Makes one inflate call into a buffer of exactly knownSize. A length mismatch or format error
    * is only logged, and the result is always knownSize long, with zeros past whatever was
    * produced.
    */
   public static byte[] decompress( byte[] input, int knownSize )
   {
      byte[] result = new byte[knownSize];
      int actual = 0;
      synchronized( s_compressionSync )
      {
         Inflater decompresser = new Inflater();
         decompresser.setInput( input, 0, input.length );
         try
         {
            actual = decompresser.inflate( result );
            if ( actual != knownSize )
            {
               Log.error( "Unexpected decompressed data length: expected " + knownSize + "; got " + actual );
            }
         }
         catch ( DataFormatException df )
         {
            Log.error( df );
         }
         decompresser.end();
      }
      return result;
   }

   /**
    * Null or empty input gives null. If ImageIO cannot decode the bytes it yields a null image,
    * write then throws, and the catch also leaves null.
    */
   public static byte[] convertToJPEG(byte[] phoneImage )
   {
      if ( phoneImage == null || phoneImage.length == 0 )
         return null;
      byte[] imageInJPEG = null;

      try
      {
         BufferedImage bufferedImage =
            ImageIO.read(new ByteArrayInputStream(phoneImage));
         ByteArrayOutputStream os = new ByteArrayOutputStream();

         if ( ImageIO.write(bufferedImage, "jpeg", os) )
            imageInJPEG = os.toByteArray();
      }
      catch (Exception ex)
      {
         Log.error( "Caught exception in convertToJPEG(), " + ex);
      }

      if ( imageInJPEG != null && imageInJPEG.length > 0 )
      {
      }
      return imageInJPEG;
   }

   public static void main( String[] args )
   {
      String infile = "config\\extract.dat";
      String outfile = "config\\recovered.dat";
      byte[] imageData = null;
      byte[] compressed = null;
      byte[] recovered = null;
      imageData = FileUtil.readFileBytes( Config.getInstallDir(), infile );
      compressed = compress( imageData );
      recovered = decompress( compressed );
      FileUtil.writeFileBytes( Config.getInstallDir() + "\\" + outfile, recovered );
      Log.info( "compress ratio: " + 1.0 * compressed.length / recovered.length );
   }

   /**
    * Returns a new array of length len holding the first min(len, orig.length) bytes, so it both
    * grows with zero padding and truncates.
    */
   private static byte[] copyArray( byte[] orig, int len )
   {
      byte[] newArray = new byte[len];
      if( len > orig.length )
         len = orig.length;
      System.arraycopy( orig, 0, newArray, 0, len );
      return newArray;
   }
                                                                 
}
