/*
 * A fixed-size byte grid stored as one array per row and addressed as (x, y), with y picking the
 * row. For indexes at or beyond width or height, get returns 0 and set does nothing.
 */
package com.mc.common;

public class Byte2d
{
   private byte[][] m_values;
   private int m_width;
   private int m_height;
   
   public Byte2d( int width, int height )
   {
      m_width = width;
      m_height = height;
      m_values = new byte[height][];
      for( int y = 0; y < height; y ++ )
      {
         m_values[y] = new byte[width];
         for( int x = 0; x < width; x ++ )
         {
            m_values[y][x] = 0;
         }
      }   
   }
   
   public void set( int x, int y, byte value )
   {
      if( ( x < m_width ) && ( y < m_height ) )
      {
         m_values[y][x] = value;  
      }
   }
   
   public byte get( int x, int y )
   {
      if( ( x < m_width ) && ( y < m_height ) )
      {
         return m_values[y][x];
      }
      return 0;
   }
   
   /**
    * Maps a signed byte into 0..255: -1 becomes 1, then 128 - 1 + 128 = 255; -128 gives 128.
    */
   public static int getUnsignedByte( byte value )
   {
      int result = value;
      
      if( result < 0 )
      {
         result *= -1;
         result = 128 - result + 128;
      }
      
      return result;
   }
}
