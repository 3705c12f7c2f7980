package com.mc.common.util.tunnel;

public class TunnelSessionManagement
{
	/**
	 * create the string based id for a tunnel session
	 * @param localPort the local port
	 * @param remotePort the remote port
	 */
	public static String createSessionID(int localPort, int remotePort)
	{
		// E.g. localPort 5001 and remotePort 53422 give "5001,53422".
		return localPort + "," + Integer.toString(remotePort);
	}
}
