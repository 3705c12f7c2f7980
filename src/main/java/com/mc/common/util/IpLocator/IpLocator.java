/*
 * Looks up the country and city of an IP address by fetching an XML reply from a remote HTTP query
 * service, and keeps the last result on the instance. sendRequest records the address, reads the
 * whole reply into one string and passes it to parseResponse. parseResponse fills the country and
 * city only when the reply echoes the same address and reports status OK. getCity and getCountry
 * then return those fields, or the defaults set by the constructor. Asking again for the same
 * address, ignoring case, after a valid result returns true with no network request.
 */
package com.mc.common.util.IpLocator;

import com.mc.common.XMLUtil;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;

import org.w3c.dom.Element;

public class IpLocator {
	// List of fields
	private static String IP_LOCATOR_SERVER_QUERY_HEADER = "http://ipinfodb.com/ip_query.php?ip=";
	private static String IP_LOCATOR_UNKNOWN_IP_COND = "Reserved";
	private static String IP_LOCATOR_DEFAULT_CITY = "Unknown City";
	private static String IP_LOCATOR_DEFAULT_COUNTRY = "Unknown or Private IP Address Encountered";
	private static String IP_LOCATOR_IP_ATTRIB_NAME = "Ip";
	private static String IP_LOCATOR_STATUS_ATTRIB_NAME = "Status";
	private static String IP_LOCATOR_COUNTRY_ATTRIB_NAME = "CountryName";
	private static String IP_LOCATOR_CITY_ATTRIB_NAME = "City";
	private static String IP_LOCATOR_STATUS_OK = "OK";

	// List of member variables
	private String m_country;
	private String m_city;
	private String m_ip;
	private boolean m_resultValid;

	public IpLocator() {
		m_country = IP_LOCATOR_DEFAULT_COUNTRY;
		m_city = IP_LOCATOR_DEFAULT_CITY;
		m_resultValid = false;
	}

	public boolean sendRequest(String ip) {
		// Check if this ip had already been queried
		if (ip.equalsIgnoreCase(m_ip)) {
			if (m_resultValid) {
				// We already looked up this ip, so no need to do it again
				return true;
			}
		}

		try {
			m_ip = ip;
			// The flag is cleared before any network work, so a failed request or unparsable reply
			// returns false.
			m_resultValid = false;
			String urlStr = IP_LOCATOR_SERVER_QUERY_HEADER + ip;
			URL url = new URL(urlStr);

			URLConnection con = url.openConnection();

			BufferedReader rd = new BufferedReader(new InputStreamReader(
					con.getInputStream()));
			String line;
			StringBuffer sbuff = new StringBuffer();
			while ((line = rd.readLine()) != null) {
				sbuff.append(line);
			}
			rd.close();

			return parseResponse(sbuff.toString());
		} catch (Exception e) {
			// A malformed URL, a connection or read failure, or a parse error all end here as
			// false.
			return false;
		}
	}

	private boolean parseResponse(String response) {
		try {
			Element e = XMLUtil.parseXML(response);
			String result = XMLUtil.getString(e, IP_LOCATOR_IP_ATTRIB_NAME);

			// A reply for a different address is ignored, and the method returns false.
			if (result.equalsIgnoreCase(m_ip)) {
				result = XMLUtil.getString(e, IP_LOCATOR_STATUS_ATTRIB_NAME);

				if (result.equalsIgnoreCase(IP_LOCATOR_STATUS_OK)) {
					m_resultValid = true;
					m_country = XMLUtil.getString(e,
							IP_LOCATOR_COUNTRY_ATTRIB_NAME);

					// A country of "Reserved" marks a private or unknown address, so the city
					// is set to its default.
					if (m_country.equalsIgnoreCase(IP_LOCATOR_UNKNOWN_IP_COND)) {
						m_country = IP_LOCATOR_DEFAULT_COUNTRY;
						m_city = IP_LOCATOR_DEFAULT_CITY;
					} else {
						m_city = XMLUtil.getString(e,
								IP_LOCATOR_CITY_ATTRIB_NAME);
					}
				}
			}
		} catch (Exception e) {
			m_resultValid = false;
		}

		return m_resultValid;
	}

	public String getCity() {
		return m_city;
	}

	public String getCountry() {
		return m_country;
	}
}
