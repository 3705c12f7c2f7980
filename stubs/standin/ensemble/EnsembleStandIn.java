/*
 * Stand-in for the platform's ensemble server (the server that commands the test devices). It is
 * NOT the real ensemble server: a plain server on this library's own NetListener that lets
 * DeviceIF, KeyGeneric, FrameData/FrameFetcher, the capture calls and TunnelClient run. It logs a
 * client in to any device, keeps the locks, keeps the keys, touches and hardware controls the
 * device received, draws the device screen, makes captures and echoes tunnel data. With a web
 * port it also serves the device status of its web API (DeviceStatusWeb). With an access server
 * it reports the state of its devices there (DeviceReport).
 *
 * Run: standin.ensemble.EnsembleStandIn --port <port> [--host <address reported to clients>]
 *      [--screen <width>x<height>] [--web-port <port of the web API (device status)>]
 *      [--access <host>:<port> of the access server that uploaded captures and device states go to]
 */
package standin.ensemble;

import com.mc.common.Log;
import com.mc.common.NetException;
import com.mc.net.NetListener;
import com.mc.net.NetSession;
import com.mc.netobjects.CaptureUpload;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EnsembleStandIn extends NetListener {
	public static final int DEFAULT_SCREEN_WIDTH = 320;
	public static final int DEFAULT_SCREEN_HEIGHT = 480;

	private final String m_host;
	private final int m_port;
	private final int m_screenWidth;
	private final int m_screenHeight;
	private final Map<Integer, StandInDevice> m_devices = new HashMap<Integer, StandInDevice>();
	private DeviceStatusWeb m_web = null;
	private int m_webPort = 0;
	private String m_accessHost = null;
	private int m_accessPort = 0;
	private volatile DeviceReport m_report = null;

	public EnsembleStandIn(String host, int port, int screenWidth, int screenHeight) {
		super("Ensemble stand-in " + port);
		m_host = host;
		m_port = port;
		m_screenWidth = screenWidth;
		m_screenHeight = screenHeight;
	}

	/**
	 * Starts a stand-in listening on the port, reporting host as its address to clients.
	 */
	public static EnsembleStandIn start(String host, int port) throws NetException {
		return start(host, port, DEFAULT_SCREEN_WIDTH, DEFAULT_SCREEN_HEIGHT);
	}

	public static EnsembleStandIn start(String host, int port, int screenWidth, int screenHeight) throws NetException {
		EnsembleStandIn server = new EnsembleStandIn(host, port, screenWidth, screenHeight);
		server.startServer(port, false, null);
		Log.info("Ensemble stand-in listening on port " + port + " as " + host);
		return server;
	}

	public String getHost() {
		return m_host;
	}

	public int getPort() {
		return m_port;
	}

	/** Serves the web API (device status) on the port; see DeviceStatusWeb. */
	public void startWebApi(int webPort) throws IOException {
		m_web = new DeviceStatusWeb(this, webPort);
		m_webPort = webPort;
		Log.info("Ensemble stand-in web API on port " + webPort);
	}

	/** The web API's port, or 0 when it is not served. */
	public int getWebPort() {
		return m_webPort;
	}

	/**
	 * The access server that CaptureUpload hands captures on to (see CaptureHandOff) and that the
	 * state of each device is reported to (see DeviceReport).
	 */
	public void setAccess(String host, int port) {
		m_accessHost = host;
		m_accessPort = port;
		if (m_report != null) {
			m_report.interrupt();
		}
		m_report = new DeviceReport(this, host, port);
		m_report.start();
	}

	/** Reports the device's state to the access server, if one was set. */
	void deviceChanged(StandInDevice device) {
		DeviceReport report = m_report;
		if (report != null) {
			report.changed(device);
		}
	}

	/** The devices that clients have logged in to. */
	List<StandInDevice> getDevices() {
		synchronized (m_devices) {
			return new ArrayList<StandInDevice>(m_devices.values());
		}
	}

	/** Hands the captures of the upload on to the access server, if one was set. */
	void handOffCaptures(StandInDevice device, int customerID, String userSession, CaptureUpload upload) {
		if (m_accessHost == null) {
			Log.info("Ensemble stand-in: no access server (--access) to upload captures to");
		} else {
			new CaptureHandOff(m_accessHost, m_accessPort, device, customerID, userSession, upload).start();
		}
	}

	/** The device with this MCD if a client has logged in to it, else null. */
	StandInDevice findDevice(int mcd) {
		synchronized (m_devices) {
			return m_devices.get(mcd);
		}
	}

	/**
	 * The device with this MCD; the stand-in commands any device a client logs in to.
	 */
	public StandInDevice getDevice(int mcd) {
		StandInDevice device;
		synchronized (m_devices) {
			device = m_devices.get(mcd);
			if (device != null) {
				return device;
			}
			device = new StandInDevice(mcd, m_screenWidth, m_screenHeight);
			m_devices.put(mcd, device);
		}
		deviceChanged(device);
		return device;
	}

	@Override
	public NetSession sessionFactory() {
		return new EnsembleStandInSession(this);
	}

	@Override
	public void eventSessionReleased(NetSession session) {
		((EnsembleStandInSession) session).leaveDevice();
	}

	@Override
	public void shutdown() {
		if (m_web != null) {
			m_web.stop();
		}
		if (m_report != null) {
			m_report.interrupt();
		}
		super.shutdown();
	}

	public static void main(String[] args) throws Exception {
		String host = "127.0.0.1";
		int port = 0;
		int width = DEFAULT_SCREEN_WIDTH;
		int height = DEFAULT_SCREEN_HEIGHT;
		int webPort = 0;
		String access = null;
		for (int i = 0; i + 1 < args.length; i += 2) {
			if (args[i].equals("--port")) {
				port = Integer.parseInt(args[i + 1]);
			} else if (args[i].equals("--host")) {
				host = args[i + 1];
			} else if (args[i].equals("--screen")) {
				String[] size = args[i + 1].split("x");
				width = Integer.parseInt(size[0]);
				height = Integer.parseInt(size[1]);
			} else if (args[i].equals("--web-port")) {
				webPort = Integer.parseInt(args[i + 1]);
			} else if (args[i].equals("--access")) {
				access = args[i + 1];
			}
		}
		if (port <= 0) {
			System.err.println("Usage: EnsembleStandIn --port <port> [--host <address>] [--screen <width>x<height>]"
					+ " [--web-port <port>] [--access <host>:<port>]");
			System.exit(1);
		}
		EnsembleStandIn server = start(host, port, width, height);
		if (webPort > 0) {
			server.startWebApi(webPort);
		}
		if (access != null) {
			server.setAccess(access.substring(0, access.lastIndexOf(':')),
					Integer.parseInt(access.substring(access.lastIndexOf(':') + 1)));
		}
		System.out.println("Ensemble stand-in listening on port " + port);
		// Release the locks of clients that went away, as the real server does.
		while (server.isAlive()) {
			server.checkSessionConnections();
			Thread.sleep(5000);
		}
	}
}
