package com.mc.common.util;

import java.security.SecureRandom;
import java.util.Random;

/**
 * Generates a random code that can be used to share projects via Internet.
 * It has two parts:
 * <ol>
 * 	 <li>The first 5 digits are derived from the CustomerID number.</li>
 *   <li>Last 5 characters are randomly generated.</li>
 * </ol>
 */
public class ShareCodeUtils {
	/** The fixed length of the {@link #generateRandomCode(int)} prefix. */
	public static final int SHARE_CODE_PREFIX_LENGTH = 5;
	/** The fixed length of the sharecode. */
	public static final int SHARE_CODE_LENGTH = 10;

	/**
	 * Generates a random code for the given customerID.
	 *
	 * @param customerID The ID of the customer.
	 */
	public static String generateRandomCode (int customerID) {
		// Only positive IDs are accepted, which keeps the prefix arithmetic below non-negative for
		// small IDs.
		if (customerID <= 0) {
			throw new IllegalArgumentException("Invalid customer ID specified: " + customerID);
		}
		String prefix = retrievePrefix(customerID);
		StringBuffer result = new StringBuffer(prefix);
		Random random = new SecureRandom();
		String nextInt = null;
		// The prefix is always 5 characters, so exactly 5 random digits are appended.
		while (result.length() < SHARE_CODE_LENGTH) {
			// Only want values 1-8
			nextInt = String.valueOf(random.nextInt(8) + 1);
			result.append(nextInt);
		}
		return result.toString();
	}

	/**
	 * Retrieves the first five digits to use for the given customerID. Maps the
	 * customerID by subtracting it from 10^5 and taking the absolute value.
	 * Padded with trailing zeroes to 5 digits if necessary.
	 * @param customerID The ID of the customer to retrieve a prefix for.
	 */
	public static String retrievePrefix (int customerID) {
		if (customerID <= 0) {
			throw new IllegalArgumentException("Invalid customer ID specified: " + customerID);
		}
		// Create prefix to pad out to SHARE_CODE_PREFIX_LENGTH
		long prefix = Math.abs(Math.round(Math.pow(10, SHARE_CODE_PREFIX_LENGTH) - customerID));
		StringBuffer result = new StringBuffer(String.valueOf(prefix));
		// Append trailing zeroes
		while (result.length() < SHARE_CODE_PREFIX_LENGTH) {
				result.append("0");
		}
		// Just in case something goofy is returned (like not 5 character long) just
		// cap it to 5 characters.
		result.setLength(SHARE_CODE_PREFIX_LENGTH);
		return result.toString();
	}
}
