package com.mc.common.util;

/**
 * This class converts OB phone keys to the database ID values and visa versa.
 * Each decimal digit of the ID maps to one character of the key.
 **/
public class PhoneKeyDigitConverter
{
	/**
	 * The index is the decimal digit: 2 maps to 'a' and 5 to 'j', so ID 205 becomes key "a0j".
	 * Lookups are case sensitive.
	 */
	private static final char s_conversionArray[] = {'0', '1', 'a', 'd', 'g', 'j', 'm', 'p', 't', 'w'};

	/**
	 * Converts the phone key to the database ID.
	 * If input is null or contains invalid characters, -1 is returned.
	 * @param keyValue - the key to be converted
	 * @return the Database ID
	 */
	public static int keyToId(String keyValue)
	{
		// An empty key returns 0, not -1.
		if(keyValue == null){
			return -1;
		}
		int val = 0;
		Character ch;
		char charArray[] = keyValue.toCharArray();
		for (char c : charArray) {
			ch = c;
			int digit = decodeChar(ch.charValue());
			if (digit < 0) {
				return -1;
			}
			val = val*10+digit;
		}
		return val;
	}

	
	/**
	 * Converts the database ID to the phone key.
	 * If id < 0 then null is returned.
	 * @param id - the database ID to be converted
	 * @return the phone key
	 */
	public static String idToKey(int id)
	{
		// 0 maps to "0". Every non-negative int yields a key, since each character of
		// String.valueOf is a decimal digit.
		if(id < 0)
			return null;
		char ch;
		StringBuilder sb = new StringBuilder();
		String number = String.valueOf(id);
		char charArray[] = number.toCharArray();
		for (char c : charArray) {
			ch = c;
			int digit = Integer.parseInt(""+ch);
			Character digitChar = encodeDigit(digit);
			if (digitChar == null) {
				return null;
			}
			sb.append(digitChar);
		}
		return sb.toString();
	}	

	
	private static int decodeChar(char letter)
	{
		for (int i = 0; i < s_conversionArray.length; ++i) {
			if (s_conversionArray[i] == letter) {
				return i;
			}
		}
		return -1;
	}

	private static Character encodeDigit(int d)
	{
		if (d > 9 || d < 0) {
			return null;
		}
		return Character.valueOf(s_conversionArray[d]);
	}	
}
