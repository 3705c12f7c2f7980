/*
 * Records the local ports that ADB forward requests have opened as tunnel ports, so that tunnel
 * sessions on those ports can be recognized. A port is listed only when TunnelClient.addTunnelPort
 * reports success. listenPorts is static, so every instance shares one list, and each removal
 * closes the tunnel port and drops the entry.
 */
package com.mc.common.util.tunnel;

import com.mc.common.ensemble.DeviceIF;

import java.util.ArrayList;

public class AdbForward {
	private int forwardPort;	
	private final TunnelClient tunnelClient;
	private static ArrayList<Integer> listenPorts = new ArrayList<Integer>();

	public AdbForward(TunnelClient tc) {
		tunnelClient = tc;
	}

	public void addForwardPort(int port, DeviceIF deviceIF) {
		boolean status = false;
		forwardPort = port;
		status = tunnelClient.addTunnelPort(port, port);
		if (status)
			listenPorts.add(new Integer(port));
	}

	public void removeForwardPort(int port) {
		tunnelClient.removeTunnelPort(port, port);
		// Boxing the port makes this remove(Object), which deletes by value; an int argument would
		// remove by index instead.
		listenPorts.remove(new Integer(port));
	}
	
	public void removeAllForwardPort() {
		int port;
		int count = listenPorts.size();
		for (int i = 0; i < count; i++) {
			port = listenPorts.get(0).intValue();
			tunnelClient.removeTunnelPort(port, port);
			listenPorts.remove(new Integer(port));
		}
	}
	public int getForwardPort() {
		return forwardPort;
	}
	public static ArrayList<Integer> getForwardedPorts() {
		return listenPorts;
	}

	// Needed to let others know if adb forwarding is ongoing on a local port.
	public boolean isForwardedSession(int localPort) {
		for(Integer port:listenPorts) {
			if(localPort == port.intValue())
					return true;
		}
		return false;
		
	}
}
