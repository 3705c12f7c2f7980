/*
 * Sets up an FTP tunnel over two adjacent local ports. The constructor picks both ports at random,
 * and getSubclassSpecificInitValue sends the secondary one to the server. platformClientSetup then
 * parses the two remote ports from the server's reply and binds each local port to its remote
 * counterpart through addTunnelPort. getConnectionUrl points at the local primary port, so it only
 * returns a usable port after construction.
 */
package com.mc.common.util.tunnel;

import com.mc.common.Log;
import com.mc.common.ensemble.DeviceIF;
import com.mc.netobjects.TunnelControl;
import com.mc.obmodel.Ensemble;

import java.util.Random;

import org.eclipse.osgi.util.NLS;

public class TunnelFtpClient extends TunnelClient
{
	private int m_remotePrimaryPort;
	private int m_remoteSecondaryPort;
	private int m_localPrimaryPort;
	private int m_localSecondaryPort;

	@Override
	public String getConnectionUrl()
	{
		return "ftp://anonymous@127.0.0.1:" + m_localPrimaryPort;	
	}

	
	public TunnelFtpClient(TunnelInitInfo.Type tunnelType, DeviceIF deviceIF, Ensemble ensemble, ShutdownNotify sn) throws Exception
	{
		super(deviceIF, ensemble, sn);
		m_remotePrimaryPort = m_remoteSecondaryPort = m_localPrimaryPort = m_localSecondaryPort = -1;
		m_tunnelType = tunnelType;
		m_platformString = "FTP";

		// local ports are chosen at random
		Random generator = new Random();
		// nextInt(40000) returns 0 to 39999, so the primary port falls in 5000 to 44999 and the
		// secondary port in 5001 to 45000.
		m_localPrimaryPort = generator.nextInt(40000) + 5000;
		m_localSecondaryPort = m_localPrimaryPort + 1; 
		Log.debug1("TunnelFTPClient", "Selected local ports " + m_localPrimaryPort + " and " + m_localSecondaryPort);
	}

	@Override
	public boolean platformClientSetup(TunnelControl control, StringBuilder resultString)
	{
		boolean result = false;

		resultString.setLength(0);
		// Preloads the failure text built from the server's error string; it is replaced only when
		// both ports bind.
		resultString.append(createErrorMessageFromExceptionString(control.getErrorString()));

		if (control.getInitialize())
		{			
			// get the ftp ports from subclass init value
			final String[] ports = control.getSubclassSpecificValue().split("&");
			// The reply value must hold exactly two parts, remote primary then remote secondary,
			// so "21&20" maps local primary to 21 and local secondary to 20. Any other count
			// leaves result false.
			if (ports.length == 2)
			{
				try
				{
					m_remotePrimaryPort = Integer.parseInt(ports[0]);
					m_remoteSecondaryPort = Integer.parseInt(ports[1]);
					
					if (    addTunnelPort(m_localPrimaryPort, m_remotePrimaryPort)
						 && addTunnelPort(m_localSecondaryPort, m_remoteSecondaryPort))
					{
						result = true;
						resultString.setLength(0);
						resultString.append(DEFAULT_PLATFORM_CLIENT_TUNNEL_CREATED_MSG + "\nFTP is now open on port " + m_localPrimaryPort);
					}
				}
				catch (Exception e)
				{
					// A parse failure appends a second bound message after the preloaded one.
					resultString.append(createErrorMessageFromExceptionString(e.getMessage()));
				}
			}
		}
		
		return result;
	}


	@Override
	protected String getSubclassSpecificInitValue()
	{
		return Integer.toString(m_localSecondaryPort);
	}
	

	private String createErrorMessageFromExceptionString(String errorMsg)
	{
		return NLS.bind("Unable to create FTP tunnel to this device.<BR>The following error message may be helpful:<BR><BR>{0}", errorMsg);
	}
}
