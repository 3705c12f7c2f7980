/*
 * Sets up a WebOS tunnel. The port in the server's init reply is listened on locally and forwarded
 * to the same remote number, and the fixed service port 6968 is mapped to itself. The preloaded
 * failure message stays in resultString unless both ports bind.
 */
package com.mc.common.util.tunnel;

import com.mc.common.ensemble.DeviceIF;
import com.mc.netobjects.TunnelControl;
import com.mc.obmodel.Ensemble;

public class TunnelNovaClient extends TunnelClient
{
	private static final int NOVA_SERVICE_PORT = 6968;


	public TunnelNovaClient(TunnelInitInfo.Type tunnelType, DeviceIF deviceIF, Ensemble ensemble, ShutdownNotify sn)
											throws Exception
	{
		super(deviceIF, ensemble, sn);

		m_tunnelType = tunnelType;
		m_platformString = "Nova";
	}


	@Override
	public boolean platformClientSetup(TunnelControl control, StringBuilder resultString)
	{
		boolean result = false;

		resultString.setLength(0);
		resultString.append(TunnelInitInfo.createDefaultFailtoCreateTunnelMessage("Palm Novacom service", "WebOS"));

		// A negative port, such as the -1 the init request carries, means the server supplied
		// none, so setup fails.
		if (control.getInitialize() && control.getPort() >= 0)
		{
			if (addTunnelPort(control.getPort(), control.getPort()))
			{
				if (addTunnelPort(NOVA_SERVICE_PORT, NOVA_SERVICE_PORT))
				{
					result = true;
					resultString.setLength(0);
					resultString.append(DEFAULT_PLATFORM_CLIENT_TUNNEL_CREATED_MSG +
										"\n" +
										"Install an application by issuing command \"palm-install APP\" from a terminal.");
				}
			}
		}		
		return result;
	}
}
