package com.mc.common.util;

/**
 * Class to provide methods for handling primitive values such as Long, Int and Double data types.
 */
@SuppressWarnings("UnusedDeclaration")
public class NumberUtils
{
  /**
   * Writes a double as 8 big-endian IEEE 754 bytes into the array at the given byte offset.
   * @param array The byte array to write to.
   * @param byteoffset The array offset where the first byte is written.
   * @param number The double to convert.
   */
  public static final void doubleToIeee754Bytes(byte[] array, int byteoffset, double number) {
    // The bytes are big-endian, so the sign and exponent bits land in array[byteoffset]. The array
    // needs 8 bytes from byteoffset. A shorter tail throws ArrayIndexOutOfBoundsException after
    // the earlier bytes were already written.
    long j = Double.doubleToLongBits(number);
    array[byteoffset++] = (byte) (j >>> 56 & 255);
    array[byteoffset++] = (byte) (j >>> 48 & 255);
    array[byteoffset++] = (byte) (j >>> 40 & 255);
    array[byteoffset++] = (byte) (j >>> 32 & 255);
    array[byteoffset++] = (byte) (j >>> 24 & 255);
    array[byteoffset++] = (byte) (j >>> 16 & 255);
    array[byteoffset++] = (byte) (j >>> 8 & 255);
    array[byteoffset++] = (byte) (j & 255);
  }

  /**
   * Returns a long converted from a byte array set and the given byte offset.
   * @param array The byte array to convert.
   * @param byteoffset The array offset for where the long should be taken from.
   * @return A long corresponding to 8 array bytes from the byteoffset
   */
  private static final long convertFromByteToLong(final byte[] array, int byteoffset) {
    // Each byte is masked with 255L before shifting so a negative byte contributes only its 8
    // bits. Without the mask, byte 0xFF would sign-extend to all ones and overwrite the higher
    // bytes.
    return ((long) array[byteoffset++] & 255L) << 56 | ((long) array[byteoffset++] & 255L) << 48 | ((long) array[byteoffset++] & 255L) << 40 | ((long) array[byteoffset++] & 255L) << 32 | ((long) array[byteoffset++] & 255L) << 24 | ((long) array[byteoffset++] & 255L) << 16 | ((long) array[byteoffset++] & 255L) << 8 | (long) array[byteoffset++] & 255L;
  }

  /**
   * This is the inverse of doubleToIeee754Bytes and reads the same 8 big-endian bytes starting at
   * byteoffset.
   */
  public static final double getDouble(final byte[] array, final int byteoffset) {
    return Double.longBitsToDouble(convertFromByteToLong(array, byteoffset));
  }

  /**
   * Returns a string representation of the integer argument as a hexadecimal value.
   * @param n The integer.
   * @return A hex string representing the value.
   */
  public static String toHexString(int n)
  {
    return toHexString(n, " ");
  }

  /**
   * Converts an integer to hexadecimal string.
   * If size of integer is more than 0xFF, the breaker string is inserted before lower 8 bits.
   *
   * @param n       Number to be converted to hexadecimal string.
   * @param breaker Breaker string to separate higher 8 bits and lower 8 bits.
   * @return  Converted hexadecimal string.
   */
  public static String toHexString(int n, String breaker)
  {
    // Values below 256 are padded to two digits: 0x1A2B gives "1a 2b" and 0x0105 gives "01 05".
    // From 65536 up, the plain hex is returned with no breaker and no padding.
    if(n < 16)
      return "0" + Integer.toHexString(n);
    else if(n < 256)
      return Integer.toHexString(n);
    else if (n < 65536)
      return toHexString((n >> 8) & 0xFF, breaker) + breaker + toHexString(n & 0xFF);
    else
      return Integer.toHexString(n);
  }


  /**
   * Any text that is not a valid int, including null, yields 0, so a parse failure cannot be told
   * apart from "0".
   */
  public static int intValue(String id)
  {
    int result = 0;
    try {
      result = Integer.parseInt(id);
    } catch (NumberFormatException ex) { 
      result = 0; 
    }
    return result;
  }
  /**
   * Same rule as intValue, for long: null or unparseable text yields 0.
   */
  public static long longValue(String id)
  {
    long result = 0;
    try {
      result = Long.parseLong(id);
    } catch (NumberFormatException ex) { 
      result = 0L; 
    }
    return result;
  }
  /**
   * Unparseable text yields 0.0, which looks the same as a parsed zero.
   */
  public static double doubleValue(String id)
  {
    double result = 0.0d;
    try {
      result = Double.parseDouble(id);
    } catch (NumberFormatException ex) { 
      result = 0.0d; 
    }
    return result;
  }
  /**
   * Everything up to and including the first "0x" is dropped. The rest must parse as hex within
   * int range, so "FFFFFFFF", "0X10" and null all give 0.
   */
  public static int hexValue(String id)
  {
    int result = 0;
    try {
      if (id.indexOf("0x") >= 0) {
        id = id.substring(id.indexOf("0x")+2);
      }
      result = Integer.parseInt(id, 16);
    } catch (Exception ex) { 
      result = 0; 
    }
    return result;
  }
  /**
   * The result is always 8 uppercase digits, zero padded: 255 gives "000000FF" and -1 gives
   * "FFFFFFFF" from its two's complement form.
   */
  public static String hexValue(int id)
  {
    try {
      String hexValue = Integer.toHexString(id).toUpperCase();
      
      int strLen = hexValue.length();
      if (strLen == 1) {
        return "0000000" + hexValue;
      }
      else if (strLen == 2) {
        return "000000" + hexValue;
      }
      else if (strLen == 3) {
        return "00000" + hexValue;
      }
      else if (strLen == 4) {
        return "0000" + hexValue;
      }
      else if (strLen == 5) {
        return "000" + hexValue;
      }
      else if (strLen == 6) {
        return "00" + hexValue;
      }
      else if (strLen == 7) {
        return "0" + hexValue;
      }
      else {
        return hexValue;
      }
      
    } catch (Exception ex) { 
      return "00000000";
    }
  }
	
  /**
   * 0 is treated as unset: getDefault(0, 5) is 5, while getDefault(3, 5) stays 3.
   */
  public static int getDefault(int i, int def) {
    return getDefault(i, new int[] {0}, def);
  }

  /**
   * Returns defaultToIfFound when i is any of the listed values; otherwise i is returned
   * unchanged.
   */
  public static int getDefault(int i, int[] def, int defaultToIfFound) {
    return contains(def, i) ? defaultToIfFound : i;
  }

  /**
   * An empty array gives false. A null array throws NullPointerException from the loop.
   */
  public static boolean contains(int[] i, int target) {
    for (int e : i) {
      if (e == target) {
        return true;
      }
    }
    return false;
  }
}
