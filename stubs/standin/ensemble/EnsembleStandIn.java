/*
 * Stand-in for the platform's ensemble server (the server that commands the test devices). It is
 * NOT the real ensemble server: a plain server on this library's own NetListener that lets
 * DeviceIF, KeyGeneric, FrameData/FrameFetcher, the capture calls and TunnelClient run. It logs a
 * client in to any device, keeps the locks, keeps the keys, touches and hardware controls the
 * device received, draws the device screen, makes captures and echoes tunnel data.
 *
 * Run: standin.ensemble.EnsembleStandIn --port <port> [--host <address reported to clients>]
 *      [--screen <width>x<height>]
 */
package standin.ensemble;

import com.mc.common.Log;
import com.mc.common.NetException;
import com.mc.net.NetListener;
import com.mc.net.NetSession;

import java.util.HashMap;
import java.util.Map;

public class EnsembleStandIn extends NetListener {
	public static final int DEFAULT_SCREEN_WIDTH = 320;
	public static final int DEFAULT_SCREEN_HEIGHT = 480;

	private final String m_host;
	private final int m_port;
	private final int m_screenWidth;
	private final int m_screenHeight;
	private final Map<Integer, StandInDevice> m_devices = new HashMap<Integer, StandInDevice>();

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

	/**
	 * The device with this MCD; the stand-in commands any device a client logs in to.
	 */
	public StandInDevice getDevice(int mcd) {
		synchronized (m_devices) {
			StandInDevice device = m_devices.get(mcd);
			if (device == null) {
				device = new StandInDevice(mcd, m_screenWidth, m_screenHeight);
				m_devices.put(mcd, device);
			}
			return device;
		}
	}

	@Override
	public NetSession sessionFactory() {
		return new EnsembleStandInSession(this);
	}

	@Override
	public void eventSessionReleased(NetSession session) {
		((EnsembleStandInSession) session).releaseLocks();
	}

	public static void main(String[] args) throws Exception {
		String host = "127.0.0.1";
		int port = 0;
		int width = DEFAULT_SCREEN_WIDTH;
		int height = DEFAULT_SCREEN_HEIGHT;
		for (int i = 0; i + 1 < args.length; i += 2) {
			if (args[i].equals("--port")) {
				port = Integer.parseInt(args[i + 1]);
			} else if (args[i].equals("--host")) {
				host = args[i + 1];
			} else if (args[i].equals("--screen")) {
				String[] size = args[i + 1].split("x");
				width = Integer.parseInt(size[0]);
				height = Integer.parseInt(size[1]);
			}
		}
		if (port <= 0) {
			System.err.println("Usage: EnsembleStandIn --port <port> [--host <address>] [--screen <width>x<height>]");
			System.exit(1);
		}
		EnsembleStandIn server = start(host, port, width, height);
		System.out.println("Ensemble stand-in listening on port " + port);
		// Release the locks of clients that went away, as the real server does.
		while (server.isAlive()) {
			server.checkSessionConnections();
			Thread.sleep(5000);
		}
	}
}
