/*
 * Stand-in for the platform's ensemble server, NOT the real one: reports the state of its devices
 * to the access server it was started beside (--access host:port, or setAccess) in
 * EnsembleDeviceUpdate messages, each device as the DeviceUpdate that DeviceUpdateRequest is
 * answered with (owner, availability, queue, SIM): every device when the connection is made, and
 * a device again when it comes up or its lock, queue or SIM changes. While the access server is
 * not up, or after its connection drops, it tries to connect again every RETRY_MILLIS.
 */
package standin.ensemble;

import com.mc.common.NetException;
import com.mc.net.NetClient;
import com.mc.netobjects.EnsembleDeviceUpdate;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

class DeviceReport extends Thread {
	private static final long RETRY_MILLIS = 2000;

	private final EnsembleStandIn m_server;
	private final String m_accessHost;
	private final int m_accessPort;
	/** Devices whose state changed since it was last reported (guarded by itself). */
	private final Set<StandInDevice> m_changed = new LinkedHashSet<StandInDevice>();
	/** The connection to the access server, null while there is none. */
	private NetClient m_access = null;

	DeviceReport(EnsembleStandIn server, String accessHost, int accessPort) {
		super("Ensemble stand-in device report");
		setDaemon(true);
		m_server = server;
		m_accessHost = accessHost;
		m_accessPort = accessPort;
	}

	/** Reports the device's state as soon as the access server can be reached. */
	void changed(StandInDevice device) {
		synchronized (m_changed) {
			m_changed.add(device);
			m_changed.notifyAll();
		}
	}

	@Override
	public void run() {
		try {
			while (!isInterrupted()) {
				if (m_access == null || !m_access.getIsConnected()) {
					connect();
				}
				List<StandInDevice> devices;
				synchronized (m_changed) {
					if (m_access == null || m_changed.isEmpty()) {
						m_changed.wait(RETRY_MILLIS);
						continue;
					}
					devices = new ArrayList<StandInDevice>(m_changed);
					m_changed.clear();
				}
				report(devices);
			}
		} catch (InterruptedException e) {
			// Stopped with the stand-in.
		} finally {
			if (m_access != null) {
				m_access.shutdown();
			}
		}
	}

	/** Connects to the access server; once connected, every device is to be reported. */
	private void connect() {
		if (m_access != null) {
			m_access.shutdown();
			m_access = null;
		}
		NetClient access = new NetClient("Ensemble stand-in device report", m_accessHost, m_accessPort, false);
		try {
			access.connectThroughProxy(null, null);
		} catch (NetException e) {
			access.shutdown();
			return;
		}
		m_access = access;
		List<StandInDevice> devices = m_server.getDevices();
		synchronized (m_changed) {
			m_changed.addAll(devices);
		}
	}

	private void report(List<StandInDevice> devices) {
		EnsembleDeviceUpdate update = new EnsembleDeviceUpdate();
		update.setServerAddress(m_server.getHost());
		update.setServerPort(m_server.getPort());
		for (StandInDevice device : devices) {
			EnsembleStandInSession.fillDeviceUpdate(m_server, device, update.growDeviceUpdate());
		}
		update.send(m_access);
	}
}
