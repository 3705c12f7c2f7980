/*
 * Thin wrappers over commons-lang and commons-codec, so callers use one set of string helpers.
 * Each method only passes its argument through to a single library call.
 */
package com.mc.common.util;

import org.apache.commons.codec.binary.Hex;
import org.apache.commons.lang.CharUtils;
import org.apache.commons.lang.StringUtils;

/**
 * Small string helpers, handed on to commons-lang and commons-codec.
 */
public class StringUtil
{
    /**
     * True for null, empty or whitespace-only text.
     */
    public static boolean isBlank(String str)
    {
        return StringUtils.isBlank(str);
    }

    /**
     * The first character of the text. Null or empty text gives 0, in the way NumberUtils.intValue
     * gives 0 for text it cannot read.
     */
    public static char charValue(String str)
    {
        // "abc" gives 'a'. Characters after the first are ignored.
        return CharUtils.toChar(str, (char) 0);
    }

    /**
     * Joins the entries into one comma-separated list, e.g. for InternetAddress.parse. A null array
     * gives null.
     */
    public static String createStringList(String[] values)
    {
        // Null entries become empty fields: {"a", null, "b"} gives "a,,b". An empty array gives
        // "".
        return StringUtils.join(values, ",");
    }

    /**
     * Lower-case hex, two digits a byte: {0x1A, 0x05} gives "1a05".
     */
    public static String toHexString(byte[] bytes)
    {
        // Each byte gives exactly two characters, so the result is always twice the array length.
        return Hex.encodeHexString(bytes);
    }
}
