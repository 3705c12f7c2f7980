/*
 * Stand-in for the web API of the platform's ensemble server. It is NOT the real ensemble server:
 * on its web port it answers GET /da/ensemble/device/getdevicestatus/<jumper position> with the
 * DeviceUpdate of that device as JSON, made from the device's current state; a position the
 * stand-in has no device for (no client has logged in to it) gets a 404 with a plain-text error.
 */
package standin.ensemble;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.mc.netobjects.DeviceUpdate;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

class DeviceStatusWeb {
	static final String STATUS_PATH = "/da/ensemble/device/getdevicestatus/";

	private final EnsembleStandIn m_server;
	private final HttpServer m_http;

	DeviceStatusWeb(EnsembleStandIn server, int webPort) throws IOException {
		m_server = server;
		m_http = HttpServer.create(new InetSocketAddress(webPort), 0);
		m_http.createContext(STATUS_PATH, this::status);
		m_http.start();
	}

	void stop() {
		m_http.stop(0);
	}

	private void status(HttpExchange exchange) throws IOException {
		String position = exchange.getRequestURI().getPath().substring(STATUS_PATH.length());
		StandInDevice device = null;
		try {
			device = m_server.findDevice(Integer.parseInt(position));
		} catch (NumberFormatException e) {
			// Not a jumper position: no device.
		}
		int code;
		String body;
		if (device == null) {
			code = 404;
			body = "No device at jumper position " + position;
			exchange.getResponseHeaders().set("Content-Type", "text/plain; charset=utf-8");
		} else {
			DeviceUpdate update = new DeviceUpdate();
			EnsembleStandInSession.fillDeviceUpdate(m_server, device, update);
			code = 200;
			body = new ObjectMapper().writeValueAsString(update);
			exchange.getResponseHeaders().set("Content-Type", "application/json");
		}
		byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
		exchange.sendResponseHeaders(code, bytes.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(bytes);
		}
	}
}
