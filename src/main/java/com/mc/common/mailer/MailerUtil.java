package com.mc.common.mailer;

import com.mc.common.util.StringUtil;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import javax.mail.internet.AddressException;
import javax.mail.internet.InternetAddress;

/**
 * This class provides a number of utility methods for the mail package.
 *
 */
public class MailerUtil
{
	/**
	 * This method parses all addresses of the specified address strings.
	 * 
	 * @param emails
	 *            an array that has all email addresses.
	 * @param displayNames
	 *            an array that has all names corresponding to the email
	 *            addresses.
	 * @return address array that has all converted addresses with display names.
	 */
	public static InternetAddress[] parse(String[] emails, String[] displayNames)
	{
		// A null emails array gives an empty result rather than an exception.
		int length = (emails == null) ? 0 : emails.length;

		List<InternetAddress> listAddresses = new ArrayList<InternetAddress>(length);

		// A null or short displayNames array leaves the unmatched addresses without a display
		// name.
		if (displayNames == null)
		{
			displayNames = new String[0];
		}

		if (emails != null)
		{
			for (int i = 0; i < length; i++)
			{
				String strName = null;

				if (i < displayNames.length)
				{
					strName = displayNames[i];
				}

				// Blank names become the empty string so that trim() below never sees null.
				if (StringUtil.isBlank(strName))
				{
					strName = "";
				}

				// An entry whose display name cannot be encoded is left out, so the result can be
				// shorter than emails.
				try
				{
					listAddresses.add(new InternetAddress(emails[i], strName.trim()));
				}
				catch (UnsupportedEncodingException e)
				{
				}
			}
		}

		return listAddresses.toArray(new InternetAddress[listAddresses.size()]);
	}

	/**
	 * This method parses all addresses of the specified address string.
	 * 
	 * @param addresses
	 *            a string that has all email addresses.
	 * @return address array that has all converted addresses, or an empty
	 *         array if the string is blank or cannot be parsed.
	 */
	public static InternetAddress[] parse(String addresses)
	{
		InternetAddress[] tmpArray;

		if (!StringUtil.isBlank(addresses))
		{
			try
			{
				// The whole string is parsed as one comma-separated list, so a single malformed
				// entry turns the whole result into an empty array.
				tmpArray = InternetAddress.parse(addresses);
			}
			catch (AddressException e)
			{
				tmpArray = new InternetAddress[0];
			}
		}
		else
		{
			tmpArray = new InternetAddress[0];
		}

		return tmpArray;
	}
}
