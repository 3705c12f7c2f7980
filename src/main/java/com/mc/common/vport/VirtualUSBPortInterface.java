package com.mc.common.vport;

import com.mc.common.Log;

import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.nio.channels.SocketChannel;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/**
 * All state is static and shared. The public operations run their work under m_vusbLock, and the
 * command helpers below expect that lock to be held.
 */
public class VirtualUSBPortInterface {

	private static final String REG_NAME = "Examplecorp";
	private static final String REG_CODE = "YOUR_REGISTRATION_CODE";
	public final static int VUSB_MANAGEMENT_PORT = 5475;
	private static SocketChannel m_vUsbManagementSocket = null;
	private static ByteBuffer	 m_sendBuffer = null;
	private static ByteBuffer	 m_receiveBuffer = null;
	/**
	 * This lock is reentrant, and vusbStopAllConnections depends on that when it calls
	 * vusbUnshareDevice while already holding it.
	 */
	private static Lock m_vusbLock = new ReentrantLock();
	
	private static StringBuilder m_sBuilder = null;
	private static StringBuilder m_commandBuilder = null;
	private static final String  OK_REPLY_PREFIX = "OK";
	private static boolean m_initialized = false;
	private static HashMap<Integer, String> m_sharedPorts = null;
	
	/**
	 * Initialize the virtual USB port interface
	 */
	public static void initVirtualUSBPortInterface() {
		// Calling this again reconnects, because the old channel is closed first. The builders,
		// buffer and map are created only while m_initialized is false, so a call after a failed
		// attempt creates them again and drops any recorded shared ports.
		try {
			if( m_initialized == false ) {
				m_sBuilder = new StringBuilder();
				m_commandBuilder = new StringBuilder();
				m_receiveBuffer = ByteBuffer.allocate(8192);
				m_sharedPorts = new HashMap<Integer, String>();
			}
			if( m_vUsbManagementSocket != null ) {
				m_vUsbManagementSocket.close();
			}
			m_vUsbManagementSocket = SocketChannel.open();
			m_vUsbManagementSocket.configureBlocking(false);
			m_vUsbManagementSocket.connect(new InetSocketAddress("localhost", VUSB_MANAGEMENT_PORT));
			// A non-blocking connect returns at once, so this spins until the connection completes
			// or finishConnect throws.
			while (!m_vUsbManagementSocket.finishConnect()) {}
			m_initialized = true;
		}
		catch(Exception e) {
			Log.info("VUSB Initialization Failed");
			m_initialized = false;
		}
	}
	
	/**
	 * Virtual USB Port Interface tear down routine
	 */
	public static void virtualUSBPortInterfaceTearDown() {
		m_vusbLock.lock();
		try {
			m_vUsbManagementSocket.close();
		}
		catch(Exception e) {
			e.printStackTrace();
		}
		m_vusbLock.unlock();
	}
	
	/**
	 * Send a management command to the virtual usb server
	 * @param command Command string
	 * @return Command reply string
	 */
	private static String sendCommand(StringBuilder command) {
		// Needs a completed initVirtualUSBPortInterface, which creates the channel, the receive
		// buffer and the builder used here.
		String result = "";
		m_sBuilder.setLength(0);
		m_sendBuffer = ByteBuffer.wrap(command.toString().getBytes());
		byte[] bytes = null;
		int bytesRead = 0;
		int bytesSent = 0;
		
		try {
			// A non-blocking write may send only part of the buffer, so it repeats until the
			// running count reaches the limit.
			while((bytesSent += m_vUsbManagementSocket.write(m_sendBuffer)) < m_sendBuffer.limit()) {
			}
		}
		catch(Exception e) {
			e.printStackTrace();
		}
		
		Log.info("Sent to VUSB Management: " + command);
		m_receiveBuffer.clear();
		bytesRead = 0;
		try { 
			// Polls up to five times, two seconds apart, so a missing reply costs about ten
			// seconds. Only the first non-empty read is kept, at most 8192 bytes.
			for( int i=0; i < 5; i++ ) {
				Thread.sleep(2000);
				bytesRead = m_vUsbManagementSocket.read(m_receiveBuffer);
				if(bytesRead > 0) break;
			}			
		}
		catch (InterruptedException e) {
			// Restores the interrupt flag. Whatever was read before the interrupt is still
			// returned.
			Thread.currentThread().interrupt();
		}
		catch(Exception e) {
			Log.error(e);
		}
		if( bytesRead > 0 ) {
			m_receiveBuffer.flip();
			bytes = new byte[m_receiveBuffer.limit()];
			m_receiveBuffer.get(bytes, 0, m_receiveBuffer.limit());
			result = new String(bytes);
			Log.info("From VUSB Management: " + result);
		}
		else {
			result = "";
		}
				
		// Never null: returns "" when no reply arrived.
		return result;
	}
	
	/**
	 * Adds and starts a virtual USB client for the specified server and port.
	 * @param serverAddr The IP address of the virtual USB server.
	 * @param portNum the TCP port of the shared device.
	 */
	public static void vusbConnectToDevice( String serverAddr, int portNum ) {
		m_vusbLock.lock();
		
		try {
			// The client is added and then started. vusbDisconnectDevice stops and then deletes
			// it, in reverse order.
			StringBuilder command = buildVusbCommand("ADD Client", serverAddr, null, portNum);
			sendCommand(command);
			command = buildVusbCommand("START Client", serverAddr, null, portNum);
			sendCommand(command);
		}
		catch( Exception e ) {
		}
		m_vusbLock.unlock();
	}
		
	/**
	 * Stops and removes the virtual USB client for the specified server and port.
	 * After calling this method, vusbConnectToDevice() must be called again to reconnect.
	 */
	public static void vusbDisconnectDevice( String serverAddr, int portNum ) {
		m_vusbLock.lock();
		
		try {
			StringBuilder command = buildVusbCommand("STOP Client", serverAddr, null, portNum);
			sendCommand(command);
			command = buildVusbCommand("DEL Client", serverAddr, null, portNum);
			sendCommand(command);
		}
		catch( Exception e ) {
		}
		
		m_vusbLock.unlock();
	}
	
	public static void vusbDisableService(String infPath){

		// Store VirtualUSB service disable arguments
		String[] cmd = {infPath+"\\UsbService.exe", "DISABLE"};

		// waitFor runs while the lock is held, so other VUSB calls block until the process exits.
		VirtualUSBPortInterface.m_vusbLock.lock();

		try{
			// Execute VirtualUSB service disable
			Runtime run = Runtime.getRuntime();
			Process pr = run.exec(cmd);
			pr.waitFor();
		}
		catch(Exception e){
			Log.info("Failed to execute vusb shell command: " + cmd[1]);
		}

		VirtualUSBPortInterface.m_vusbLock.unlock();
	}

	public static void vusbStartService(String infPath){

		// Store VirtualUSB service enable arguments
		String[] cmd = {infPath+"\\UsbService.exe", "ENABLE"};

		VirtualUSBPortInterface.m_vusbLock.lock();

		try{
			// Execute VirtualUSB service enable
			Runtime run = Runtime.getRuntime();
			Process pr = run.exec(cmd);
			pr.waitFor();
		}
		catch(Exception e){
			Log.info("Failed to execute vusb shell command: " + cmd[1]);
			Log.info("java bin path: " + cmd[0]);
		}

		VirtualUSBPortInterface.m_vusbLock.unlock();
	}

	/**
	 * Installs the virtual USB server, registers and installs its service, then enables it.
	 * @param bRestart not used
	 * @param infPath directory holding the setup and service executables
	 * @return true if all setup commands ran; false otherwise
	 */

	public static boolean vusbInstallVirtualUsbHub(boolean bRestart, String infPath) {
		// Exit codes are not read, so true only means every step started and finished without an
		// exception.
		boolean result = true;

		// Store VirtualUSB server setup arguments
		String[] cmd = new String[1];
		cmd[0] = infPath + "\\setup_server.exe";

		m_vusbLock.lock();

		try{
			// Execute VirtualUSB server setup
			Runtime run = Runtime.getRuntime();
			Process pr = run.exec(cmd);
			// Each step waits for the previous process to exit, so setup, registration, disable,
			// install and enable run strictly in that order.
			pr.waitFor();

			// Register the service with the license name and code
			cmd = new String[3];
			cmd[0] = infPath + "\\UsbService.exe";
			cmd[1] = REG_NAME;
			cmd[2] = REG_CODE;
			pr = run.exec(cmd);
			pr.waitFor();

			// Disable service
			cmd = new String[2];
			cmd[0] = infPath + "\\UsbService.exe";
			cmd[1] = "DISABLE";
			pr = run.exec(cmd);
			pr.waitFor();

			// Install service
			cmd = new String[2];
			cmd[0] = infPath + "\\UsbService.exe";
			cmd[1] = "INSTALL";
			pr = run.exec(cmd);
			pr.waitFor();
			
			// Enable service after its installed
			cmd[1] = "ENABLE";
			pr = run.exec(cmd);
			pr.waitFor();
			
		}
		catch(Exception e){

			// The setup step uses a one-element array, so its executable path is logged. Later
			// steps log their argument.
			if (cmd.length > 1){
				Log.info("Failed to execute vusb shell command: " + cmd[1]);
			} else {
				Log.info("Failed to execute vusb shell command: " + cmd[0]);
			}
			
			result = false;
		}

		// Initialize virtual usb port interface to be able to connect through "localhost" and 5475
		// this must be done after service is installed and started
		initVirtualUSBPortInterface();

		m_vusbLock.unlock();

		return result;
	}

	/**
	 * Instructs the VUSB server to share the device plugged in to the specified port of the specified hub.
	 * @param rootHubName the name of the VUSB hub.
	 * @param usbPortId the usb port id on this hub that the target device is plugged in to.
	 * @param tcpPortNum the TCP port to be used for communications.
	 * @return true if the operation is successful; false otherwise.
	 */
	public static boolean vusbShareDevice( String rootHubName, int usbPortId, int tcpPortNum ) {
		String result = null;
		
		m_vusbLock.lock();
		
		try {
			// The shared builder and the map are used only while the lock is held.
			StringBuilder command = buildVusbCommand("ADD Server", rootHubName, usbPortId, tcpPortNum);
			result = sendCommand(command);
			// The port is recorded whatever the reply says. The map is keyed by USB port id alone,
			// so a second hub with the same id replaces the entry.
			m_sharedPorts.put(Integer.valueOf(usbPortId), rootHubName);
		}
		catch( Exception e ) {
		}
		
		m_vusbLock.unlock();
		if( result != null ) {
			// An empty reply after a timeout does not start with OK, so it gives false.
			return result.startsWith(OK_REPLY_PREFIX);
		}
		else {
			return false;
		}
	}
	
	public static boolean vusbIsDeviceShared( String rootHubName, int usbPortId ) {
		String result = "";
		
		m_vusbLock.lock();
		
		try {
			StringBuilder command = buildVusbCommand("INFO Server", rootHubName, usbPortId, null);
			result = sendCommand(command);
		}
		catch( Exception e ) {
		}
		
		m_vusbLock.unlock();
		if( result != null ) {
			// The reply must be OK followed by a space, so a reply of just "OK" counts as not
			// shared.
			return result.startsWith(OK_REPLY_PREFIX + " ");
		}
		else {
			return false;
		}
	}
	
	/**
	 * Instructs the VUSB server to stop sharing the device
	 * plugged in to the specified port id of the specified hub.
	 * @param rootHubName the name of the VUSB hub.
	 * @param usbPortId the usb port id on this hub that the target device is plugged in to.
	 */
	public static void vusbUnshareDevice( String rootHubName, int usbPortId ) {
		m_vusbLock.lock();
		
		try {
			StringBuilder command = buildVusbCommand("DEL Server", rootHubName, usbPortId, null);
			sendCommand(command);
			// The entry is removed after sending, whatever the reply.
			m_sharedPorts.remove(usbPortId);
		}
		catch( Exception e ) {
		}
		
		m_vusbLock.unlock();
	}
	
	public static void vusbStopAllConnections() {
		m_vusbLock.lock();
		
		try {
			// iterate over a copy, since vusbUnshareDevice removes entries from m_sharedPorts
			for(Map.Entry<Integer, String> entry : new HashMap<Integer, String>(m_sharedPorts).entrySet()) {
				// This call takes m_vusbLock again, which works because the lock is reentrant.
				vusbUnshareDevice(entry.getValue(), entry.getKey().intValue());
			}
			m_sharedPorts.clear();
		}
		catch( Exception e ) {
		}
		
		m_vusbLock.unlock();
	}

	/**
	 * Helper method for building vusb command
	 * @param Op vusb operation
	 * @param rootHubName the name of the VUSB hub.
	 * @param usbPortId the usb port id on this hub that the target device is plugged in to.
	 * @param tcpPortNum the TCP port to be used for communications.
	 * @return command string builder
	 */
	private static StringBuilder buildVusbCommand(String Op, String rootHubName, Integer usbPortId, Integer tcpPortNum) {
		// Returns the shared builder itself, so the next call overwrites it. Send the command
		// before building another, and hold m_vusbLock while doing so.
		m_commandBuilder.setLength(0);
		m_commandBuilder.append(Op);
		if( rootHubName != null ) {
			m_commandBuilder.append("," + rootHubName);
		}
		if( usbPortId != null ) {
			m_commandBuilder.append("," + usbPortId);
		}
		if( tcpPortNum != null )  {
			m_commandBuilder.append("," + tcpPortNum);
		}
		// Fields are comma-separated, null ones are left out, and "!" ends the command. For
		// example, ("ADD Server", "hub1", 3, 7000) gives "ADD Server,hub1,3,7000!" and ("DEL
		// Server", "hub1", 3, null) gives "DEL Server,hub1,3!".
		m_commandBuilder.append("!");
		return m_commandBuilder;
	}
}
