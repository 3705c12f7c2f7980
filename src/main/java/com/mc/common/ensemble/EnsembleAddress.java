/*
 * Holds a display name, host name, port and secure flag for reaching an ensemble server, and is
 * built only through the three factory methods. Equality and hashing use the secure flag, the port
 * and the host name compared without regard to case; the name is ignored, so two addresses that
 * differ only in name are equal.
 */
package com.mc.common.ensemble;

import com.mc.common.resource.Messages;
import com.mc.netobjects.EnsembleServerSpec;
import com.mc.obmodel.Ensemble;

public class EnsembleAddress
{
	private final String m_hostname;
	private final String m_name;
	private final int m_port;
	private final boolean m_isSecure;

	private EnsembleAddress(String name, String hostname, int port, boolean isSecure)
	{
		// protect from nulls coming in, to avoid NullPointerException
		m_name = (name != null ? name : Messages.MSG_COMPONENT_UNKNOWN);
		// A null host becomes an empty string so equals and caseInsensitiveHash can call String
		// methods on it without a check.
		m_hostname = (hostname != null ? hostname : "");

		m_port = port;
		m_isSecure = isSecure;
	}

	public String getName()
	{
		return m_name;
	}

	public String getHostname()
	{
		return m_hostname;
	}

	public int getPort()
	{
		return m_port;
	}

	public boolean getIsSslPort()
	{
		return m_isSecure;
	}

	@Override
	public boolean equals(Object obj)
	{
		if (obj instanceof EnsembleAddress)
		{
			final EnsembleAddress other = (EnsembleAddress) obj;

			if (other.m_isSecure != m_isSecure)
				return false;
			if (other.m_port != m_port)
				return false;
			if (!other.m_hostname.equalsIgnoreCase(m_hostname))
				return false;

			return true;
		}

		return false;
	}

	@Override
	public int hashCode()
	{
		int hash = 1;
		hash = hash * 31 + (m_isSecure ? 1 : 0);
		hash = hash * 31 + m_port;
		// The folded hash means that, for example, "Host" and "HOST" with the same port and flag
		// hash alike, as equals requires.
		hash = hash * 31 + caseInsensitiveHash(m_hostname);

		return hash;
	}

	// Folds each char as equalsIgnoreCase does, so equal host names hash alike.
	private static int caseInsensitiveHash(String s)
	{
		int h = 0;
		for (int i = 0; i < s.length(); i++)
			h = h * 31 + Character.toLowerCase(Character.toUpperCase(s.charAt(i)));
		return h;
	}

	@Override
	public String toString()
	{
		// Leaves out the name and the secure flag.
		return "[Ensemble: address: " + m_hostname + ", port: " + m_port + "]";
	}

	public static EnsembleAddress createEnsembleAddress(Ensemble ensemble)
	{
		if (ensemble == null)
			throw new IllegalArgumentException("No ensemble specified");

		return new EnsembleAddress(ensemble.getName(), ensemble.getHostname(), ensemble.getPort(), ensemble.getIsSslPort());
	}

	public static EnsembleAddress createEnsembleAddress(EnsembleServerSpec ensembleSpec)
	{
		if (ensembleSpec == null)
			throw new IllegalArgumentException("No ensemble spec specified");

		// The spec supplies no name, so the host name doubles as the name; unlike the string
		// factory, this one does not check the port.
		return new EnsembleAddress(ensembleSpec.getHostname(), ensembleSpec.getHostname(), ensembleSpec.getPort(), ensembleSpec.getIsSecure());
	}

	public static EnsembleAddress createEnsembleAddress(String hostname, int port, boolean isSecure)
	{
		if (hostname == null)
			throw new IllegalArgumentException("No hostname specified");
		// A port of zero or below is rejected; there is no upper bound.
		if (port < 1)
			throw new IllegalArgumentException("Invalid port specified: " + port);

		return new EnsembleAddress(hostname, hostname, port, isSecure);
	}

}
