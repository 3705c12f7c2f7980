package com.mc.common.util.tunnel;

import com.mc.common.Log;
import com.mc.common.ensemble.DeviceIF;
import com.mc.common.ensemble.EnsembleAddress;
import com.mc.net.NetClient;
import com.mc.net.NetMessage;
import com.mc.net.NetSession;
import com.mc.net.callback.INetErrorEvent;
import com.mc.net.callback.INetMessageEvent;
import com.mc.netobjects.BinaryData;
import com.mc.netobjects.TunnelControl;
import com.mc.netobjects.TunnelData;
import com.mc.obmodel.Ensemble;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.nio.channels.SelectionKey;
import java.nio.channels.Selector;
import java.nio.channels.ServerSocketChannel;
import java.nio.channels.SocketChannel;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Connects from the client Java VM out to the ensemble server.
 */

public abstract class TunnelClient extends Thread
{
	public static final String DEFAULT_PLATFORM_CLIENT_TUNNEL_CREATED_MSG = "Platform Tunnel Created.";

	/**
	 * Selector.open() can throw an IOException, which is why every constructor declares throws
	 * Exception. This one selector serves both the listening and the accepted channels.
	 */
	private final Selector				m_selector 					 = Selector.open();	
	/**
	 * Keyed by the remote (server-side) port. getEnsembleListenPortFromServerSocket looks up the
	 * key from the channel, to tell the server which port a new session targets.
	 */
	private ConcurrentHashMap<Integer, ServerSocketChannel>	m_serverChannels = new ConcurrentHashMap<Integer, ServerSocketChannel>();
	/**
	 * Keyed by the session ID "localPort,peerPort". The network callback thread reads this map to
	 * route incoming data, and the tunnel thread writes it.
	 */
	private ConcurrentHashMap<String, SocketChannel>		m_acceptedChannels = new ConcurrentHashMap<String, SocketChannel>();	
	private boolean						m_shutdown;
	/**
	 * A single read buffer reused for every readable channel. Only the run() thread touches it.
	 */
	private ByteBuffer					m_bbuffer;
	private static final int			BUFFER_SIZE = 8192;
	protected TunnelClientHelper		m_clientHelper;
	private Ensemble 					m_ensemble;
	private ByteBuffer					m_returnByteBuffer;
	private ShutdownNotify				m_notifyCallback;
	protected TunnelInitInfo.Type		m_tunnelType;
	protected String					m_platformString;
	protected DeviceIF					m_deviceIF;

	/**
	 * Interface to be notified of connection events (progress)
	 */
	static public interface RecieveConnectionUpdates
	{
		/**
		 * called when we are starting to try to establish a NEW connection
		 */
		public void startingToEstablishConnection();
		/**
		 * called when connection establishment has been started
		 */
		public void establishingConnection();
		/**
		 * called when connestion establishment has been started and is making progress
		 */
		public void establishingConnectionEvenMore();
		/**
		 * called when a connection has been established successfully
		 * @param connectionSuccessMsg the success msg (platform specific)
		 */
		public void connectionEstablished(String connectionSuccessMsg);
		/**
		 * called when there was a connection error
		 * @param errorMessage the error message
		 * @param e the caught exception
		 */
		public void thereWasAnError(String errorMessage, Exception e);
	}


	/**
	 * Returns the started client, or null after reporting through up.thereWasAnError. up may be
	 * null. Exceptions thrown by progress callbacks are swallowed, so a faulty listener cannot
	 * abort setup.
	 */
	public static TunnelClient initEverything(TunnelInitInfo.Type tunnelType, RecieveConnectionUpdates up, DeviceIF deviceIF, ShutdownNotify sn) 
	{
		TunnelClient newTunnelClient = null;
		StringBuilder completionMsg = new StringBuilder();

		// step 1: start the connection attempt
		try 
		{
			newTunnelClient = TunnelClientFactory(tunnelType, deviceIF, deviceIF.getDevice().getEnsemble(), sn);
			if (newTunnelClient == null)
				return fireInitError(
					  "Device not accessible. Please try again. If problem persists, please report it to the administrator."
					, up
					, null);

			if (up != null)
				up.startingToEstablishConnection();
		}
		catch (Exception e)
		{
			return fireInitError(
				  "Device not accessible. Please try again. If problem persists, please report it to the administrator."
				, up
				, e);
		}

		// step 2: get the tunnel ready
		final TunnelControl control = new TunnelControl();
		control.setInitialize(true);
		control.setPort(-1);
		control.setSessionID(null);
		// Read before start(), so a subclass constructor must already have set whatever this value
		// depends on (the FTP client's local ports).
		control.setSubclassSpecificValue(newTunnelClient.getSubclassSpecificInitValue());
		control.setServerInitOpCode(TunnelInitInfo.platformServerSpecialOpCode(tunnelType));
		// Blocks with a limit of 30 while waiting for the server's reply. A null result is treated
		// as the device being unreachable.
		final TunnelControl response = TunnelControl.factory(control.sendSync(deviceIF, 30));
		if (response == null)
		{
			return fireInitError("Device not accessible. Please try again. If problem persists, please report it to the administrator."
					, up, null);
		}

		// step 3: communicate with the device
		try
		{
			if (up != null)
				up.establishingConnection();
		}
		catch (Exception e) {}

		try
		{
			// platformClientSetup leaves either an error text or the success text in
			// completionMsg. The listener sees it in both cases.
			if (!newTunnelClient.platformClientSetup(response, completionMsg))
				return fireInitError(completionMsg.toString(), up, null);

			try
			{
				if (up != null)
					up.establishingConnectionEvenMore();
			}
			catch (Exception e) {}

			// everything succeeded, start the tunnel
			newTunnelClient.start();

			try
			{
				if (up != null)
					up.connectionEstablished(completionMsg.toString());
			}
			catch (Exception e) {}

			return newTunnelClient;
		}
		catch (Exception e)
		{
			return fireInitError("Device not accessible. Please try again. If problem persists, please report it to the administrator.",
					up, e);
		}
	}


	/**
	 * Always returns null, so callers can write "return fireInitError(...)".
	 */
	private static TunnelClient fireInitError(String errMsg, RecieveConnectionUpdates up, Exception e)
	{
		if (up != null)
		{
			try
			{
				up.thereWasAnError(errMsg, e);
			} 
			catch (Exception er) 
			{
				// ignore listener failures
			}
		}

		return null;
	}


	/**
	 * instantiates the correct tunnel client
	 * @param tunnelType the tunnel to create
	 * @param deviceIF the device
	 * @param ensemble the ensemble
	 * @param sn the shutdown notifier
	 */
	public static TunnelClient TunnelClientFactory(TunnelInitInfo.Type tunnelType, DeviceIF deviceIF, Ensemble ensemble, ShutdownNotify sn)
	{
		// A constructor that throws leaves the result null.
		TunnelClient result = null;

		try
		{
			switch(tunnelType)
			{
			case NOVA_PALM:
				result = new TunnelNovaClient(tunnelType, deviceIF, ensemble, sn);
				break;
			case ADB:
			case FORWARD:
				result = new TunnelAdbClient(tunnelType, deviceIF, ensemble, sn);
				break;
			case FTP:
				result = new TunnelFtpClient(tunnelType, deviceIF, ensemble, sn);
				break;
			}
		}
		catch (Exception e)
		{
			Log.error("TunnelClient.java", "Trouble initializing tunnel client!!!!!! HORRIBLE!!!!!");
			Log.error(e);
		}

		return result;
	}


	protected TunnelClient(DeviceIF deviceIF, Ensemble ensemble, ShutdownNotify sn) throws Exception
	{
		super("TunnelClient");
		m_deviceIF = deviceIF;
		m_bbuffer = ByteBuffer.allocate(BUFFER_SIZE);
		m_ensemble = ensemble;
		m_notifyCallback = sn;
	}


	/**
	 * do whatever is needed to prepare for this platform tunnel
	 * @param control the control data from the server
	 * @param resultString a place where you can optionally add a user-readable string for the platform
	 * @return true on success (the tunnel is open and working), false if not (this will be what returns from the initEverything
	 * method
	 */
	public abstract boolean platformClientSetup(TunnelControl control, StringBuilder resultString);


	/**
	 * a special value read on init from the server by platformClientSetup
	 * Note: Don't allow special value - &
	 */
	protected String getSubclassSpecificInitValue()
	{
		return "";
	}
	
	
	/**
	 * intercepts data destined for the server port (from the client through the local port)
	 */
	protected byte[] interceptOutData(byte[] data, String sessionID)  throws Exception {  return data;  }
	

	/**
	 * intercepts data destined from the server (port through the tunnel to the client)
	 */
	protected byte[] interceptInData(byte[] data, String sessionID)  throws Exception {  return data;  }


	/**
	 * notify the thing the session id and port that a session has opened
	 */
	protected void notifySessionStart(String sessionID, int listenPort) {}
	

	/**
	 * notify the thing the session id that the session has ended
	 */
	protected void notifySessionEnd(String sessionID) {}


	
	/**
	 * notifies the class what the dev serial numbers are of the devices it will be routing through.
	 * the client can ignore it, but it's probably useful information to have.
	 * @param deviceIDs the device serial numbers
	 */
	protected void setSerialNumbers(String[] deviceIDs)
	{
		
	}


	/**
	 * creates a listen socket on the local port given, and tunnels connections
	 * to the port given from the ensemble server to the remote side 
	 * @param localListenPort local port to listen on (for client connections)
	 * @param remoteListenPort remote port to wait for traffic from server on
	 * @return true on success, false on failure
	 */
	public boolean addTunnelPort(int localListenPort, int remoteListenPort)
	{
		// Binds on all local interfaces; acceptConnection then rejects peers that are not local. A
		// port already in use throws, and this returns false.
		try 
		{
			ServerSocketChannel channel = ServerSocketChannel.open();
			channel.configureBlocking(false);
			channel.socket().bind(new InetSocketAddress(localListenPort));
			m_serverChannels.put(remoteListenPort, channel);
			channel.register(m_selector, SelectionKey.OP_ACCEPT);
			Log.info("Created tunnel from ports local:" + localListenPort + "to remote:" +remoteListenPort);
			return true;
		} 
		catch (Exception e) 
		{
			Log.info("Failed to created tunnel port " + localListenPort);
			return false;
		}		
	}	
	
	/**
	 * 
	 * @param localListenPort the first entry when we add a tunnel port
	 * @param remoteListenPort the second entry
	 */
	public boolean removeTunnelPort(int localListenPort, int remoteListenPort)
	{
		Set<Integer> serverChans = m_serverChannels.keySet();
		Iterator<Integer> i = serverChans.iterator();
		while (i.hasNext()) 
		{
			Integer port = i.next();
			if (port == remoteListenPort)
			{
				ServerSocketChannel socket = m_serverChannels.get(port);
				try
				{
					socket.close();
					m_serverChannels.remove(remoteListenPort);
				}
				catch (Exception e)
				{
					Log.info("Failed to remove tunnel port " + remoteListenPort);
					return false;
				}
			}
		}	
		// Also returns true when no entry matched.
		return true;
	}	
	
	
	/**
	 * gets a string specific to this tunnel that describes the platform
	 */
	public String getPlatformString()
	{
		return m_platformString;
	}
	
	
	/**
	 * @return the URL to connect to the tunnel (an empty string if there isn't one)
	 */
	public String getConnectionUrl()  {   return "";  }
	
	

	/**
	 * shuts down the tunnel
	 */
	public void shutdown()
	{		
		// interrupt() makes a blocking select() return, so run() sees the flag and tears down on
		// its own thread. If the thread is not running, teardown happens here instead. The
		// callback fires on the caller's thread, possibly before run() has finished tearing down.
		m_shutdown = true;
		
		if (!isAlive())
			tearDown();
		else
			interrupt();
		
		if (m_notifyCallback != null)
			m_notifyCallback.tunnelHasShutdown();
	}
	
	/**
	 * shuts down the tunnel client
	 */
	private void tearDown()
	{
		// Closes every listening channel, then every accepted channel, then the selector. Each
		// close failure is ignored so the remaining channels still get closed.
		try
		{
			Set<?> serverChans = m_serverChannels.keySet();
			Iterator<?> i = serverChans.iterator();
			while (i.hasNext()) 
			{
				Object key = i.next();
				ServerSocketChannel socket = m_serverChannels.get(key);
				if (socket != null)
				{
					try
					{
						socket.close();
					}
					catch (Exception e)
					{
						
					}
				}
			}
			m_serverChannels.clear();
			
			serverChans = m_acceptedChannels.keySet();
			i = serverChans.iterator();
			while (i.hasNext()) 
			{
				Object key = i.next();
				SocketChannel socket = m_acceptedChannels.get(key);
				if (socket != null)
				{
					try
					{
						socket.close();
					}
					catch (Exception e)
					{
						
					}
				}
			}
			m_acceptedChannels.clear();
			
			m_selector.close();
		}
		catch (Exception e)
		{
			
		}
	}
	
	private void acceptConnection(ServerSocketChannel serverChannel)
	{
		try
		{
			SocketChannel sockChannel = serverChannel.accept();

			//SECURITY - only allow connection from localhost
			if (!isFromLocalHost(sockChannel))
			{
				sockChannel.close();
				return;
			}
			
			// A channel must be non-blocking before it is registered with a selector; otherwise
			// register throws IllegalBlockingModeException.
			sockChannel.configureBlocking(false);
			sockChannel.register(m_selector, SelectionKey.OP_READ);
			// The ID is built from the local listen port and the client's port, e.g. 5001 and
			// 53422 give "5001,53422". readData rebuilds it the same way from the socket, so the
			// two must stay in step.
			String key = TunnelSessionManagement.createSessionID(sockChannel.socket().getLocalPort(), sockChannel.socket().getPort());
			addAcceptedChannel(key, sockChannel);
			
			Log.info("Accepted Tunnel Session " + key);
			notifySessionStart(key, sockChannel.socket().getLocalPort());
			
			//Notify the server that we now have an open session waiting
			//on this port.
			final TunnelControl control = new TunnelControl();
			control.setInitialize(true);
			// The server is told the remote port (this channel's map key), not the local listen
			// port.
			control.setPort(getEnsembleListenPortFromServerSocket(serverChannel));
			control.setSessionID(key);
			control.send(m_deviceIF);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
	
	/**
	 * 1. Read the data from the client socket local port
	 * 2. Put the data into a tunnel object
	 * 3. Send the tunnel object to the device
	 */
	private void readData(SelectionKey key, SocketChannel sockChannel)
	{
		int bytesRead = 0;

		try
		{
			// One read of at most 8192 bytes. Larger bursts go out as several TunnelData messages
			// over later selector passes.
			m_bbuffer.clear();
			bytesRead = sockChannel.read(m_bbuffer);
			String sessionID = TunnelSessionManagement.createSessionID(sockChannel.socket().getLocalPort(), sockChannel.socket().getPort());
			
			if (bytesRead > 0)
			{
				m_bbuffer.flip();
				byte[] bytes = new byte[m_bbuffer.limit()];
				m_bbuffer.get(bytes, 0, m_bbuffer.limit());				
				m_bbuffer.clear();
				
				// A subclass may rewrite the chunk, or return null to drop it.
				bytes = interceptOutData(bytes, sessionID);
				
				if (bytes != null)
				{
					TunnelData tdata = new TunnelData();
					tdata.setSessionID(sessionID);
					tdata.setHeader(sockChannel.socket().getLocalPort());
					BinaryData bdata = new BinaryData();
					bdata.setData(bytes);
					tdata.setBinaryData(bdata);
					tdata.send(m_deviceIF);
				}
			}

			else if (bytesRead == -1)
			{
				try
				{
					sockChannel.close();
				}
				catch (Exception e)
				{
					
				}
				
				// A read of -1 means the local client closed the connection.
				key.cancel();

				final TunnelControl control = new TunnelControl();
				// A terminate that carries a session ID ends only that session. A terminate
				// without one ends the whole tunnel (see netMessageCompleteEvent).
				control.setPort(0);
				control.setSessionID(sessionID);
				control.setTerminate(true);
				control.send(m_deviceIF);
				Log.info("Local Tunnel Session Terminated " + sessionID);
			}
		}
		catch (Exception e)
		{
			key.cancel();
			try
			{
				sockChannel.close();
				Log.info(e.getMessage());
			}
			catch (Exception ei)
			{
				
			}
		}
	}
	
	@Override
	public void run()
	{	
		try
		{
			// The helper is created on the tunnel thread, and only when the device has a
			// connection address. Without it no server data reaches the local sockets.
			if (m_clientHelper == null)
			{
				final EnsembleAddress ensembleAddress = m_deviceIF.getDeviceConnectionAddress();
				if (ensembleAddress != null)
					m_clientHelper = new TunnelClientHelper(ensembleAddress, this);
			}
			m_shutdown = false;
			while(!m_shutdown)
			{
				// Blocks until a channel is ready, wakeup() is called, or the thread is
				// interrupted.
				m_selector.select();		
				Iterator<?> i = m_selector.selectedKeys().iterator();
				while(i.hasNext())
				{
					SelectionKey key = (SelectionKey)i.next();
					// Selected keys must be removed by hand, or they stay in the set and get
					// handled again on the next pass.
					i.remove();	
	
					if (!key.isValid())
						continue;
					
					try 
					{
						if(key.isAcceptable()) 
						{
							acceptConnection((ServerSocketChannel)key.channel());
						}
						else if (key.isReadable())
						{	
							readData(key, (SocketChannel)key.channel());
						}
					}
					catch (Exception e)
					{
						// A failure on one channel closes only that channel; the loop keeps
						// serving the others.
						key.channel().close();
					}
				}
			}
			
			tearDown();
		}
		catch (Exception e)
		{
	
		}
	}

	private void addAcceptedChannel(String key, SocketChannel channel)
	{
		this.m_acceptedChannels.put(key, channel);
	}
	
	/**
	 * Accepts the IPv4 or IPv6 loopback address, or any address that the loopback's canonical host
	 * name resolves to when it has more than one. Any lookup error counts as a rejection.
	 */
	private boolean isFromLocalHost(SocketChannel chan)
	{
		InetAddress remote  = chan.socket().getInetAddress();
		
		try
		{
			InetAddress localhost = InetAddress.getByName("127.0.0.1");
			InetAddress localhost2 = InetAddress.getByName("0:0:0:0:0:0:0:1");
			if (remote.equals(localhost) || remote.equals(localhost2))
				return true;
			
			InetAddress[] allMyIps = InetAddress.getAllByName(localhost.getCanonicalHostName());
			if (allMyIps != null && allMyIps.length > 1)
			{
				for(InetAddress ip : allMyIps)
				{
					if(remote.equals(ip))
						return true;
				}
			}
		}
		catch (Exception e)
		{
			Log.error("Couldn't determine if tunnel connection was from localhost, closing tunnel", e);
		}
		
		Log.debug1("TunnelClient.java", "Rejected connection attempt from " + remote);
		return false;
	}
	
	/**
	 * Reverse lookup from a channel to its map key (the remote port). Throws if the channel has
	 * already been removed from the map.
	 */
	private int getEnsembleListenPortFromServerSocket(ServerSocketChannel channel) throws Exception
	{
		for (Map.Entry<Integer, ServerSocketChannel> pair : m_serverChannels.entrySet())
		{
			if (pair.getValue().equals(channel))
				return pair.getKey();
		}
		throw new Exception("Error, key should have been found when channel exists");  
	}

	
	
	
	/**
	 * Uses the outer m_deviceIF, m_acceptedChannels and m_selector directly. Its callbacks run on
	 * the network thread, not on the tunnel thread.
	 */
	class TunnelClientHelper extends NetClient implements INetMessageEvent, INetErrorEvent
	{
		private TunnelClient m_tunnelClient;
		
		public TunnelClientHelper(EnsembleAddress ensembleAddress, TunnelClient tunnelClient)
		{
			super("TunnelClientHelper", ensembleAddress.getHostname(), ensembleAddress.getPort(), ensembleAddress.getIsSslPort());
			connectToEnsembleServer();
			m_tunnelClient = tunnelClient;
		}
		
		protected void connectToEnsembleServer()
		{
			m_deviceIF.connectToEnsemble(true);
			m_deviceIF.addMessageListener(this);
			m_deviceIF.addErrorListener(this);
		}

		@Override
		public void shutdown()
		{
			m_deviceIF.removeMessageListener(this);			
			m_tunnelClient.shutdown();
		}
		
		protected void updateActivity()
		{
			if (m_deviceIF != null)
				m_deviceIF.setActivity();
		}
		

		@Override
		public boolean netErrorEvent(NetSession netSession, String eventType, String message)
		{
			// Any network error shuts down the whole tunnel, not just one session.
			shutdown();
			return true;
		}

		@Override
		public void netMessageCompleteEvent(NetSession netSession, NetMessage newMessage)
		{
			final TunnelData tunnelData = TunnelData.factory(newMessage);
			int bytesSent = 0;
			if (tunnelData != null)
			{
				final String deviceIds = tunnelData.getDeviceSerialNumList();
				// The serial numbers arrive as one colon-separated string.
				setSerialNumbers(deviceIds.split(":"));
				
				SocketChannel channel = m_acceptedChannels.get(tunnelData.getSessionID());
				if (channel != null && channel.isConnected())
				{
					try
					{
						byte[] data = interceptInData(tunnelData.getBinaryData().getData(), tunnelData.getSessionID()); 
						if (data != null)
						{
							m_returnByteBuffer = ByteBuffer.wrap(data);
							bytesSent = 0;
							while ((bytesSent += channel.write(m_returnByteBuffer)) < m_returnByteBuffer.limit());
						}
					}
					catch (Exception e)
					{
						Log.info("Closing tunnel connection because of exception: " + e.getMessage());
						e.printStackTrace();
						try 
						{
							channel.close();
						}
						catch (Exception e2)
						{
							e2.printStackTrace();
						}
					}
				}
				updateActivity();
			}
			
			// Both parses run on every message, and either factory result may be null.
			final TunnelControl control = TunnelControl.factory(newMessage);
			if (control != null)
			{
				//Pick up the device serial numbers carried on the control message
				final String serialNumList = control.getDeviceSerialNumberList();
				if (serialNumList != null)
					setSerialNumbers(serialNumList.split(":"));
				
				if (control.getTerminate())
				{					
					//If we don't have a session ID then terminate the whole tunnel connection
					if (control.getSessionID() == null)
					{
						// No session ID means the whole tunnel is closed through the device.
						m_deviceIF.terminateTunnel(true);
					}
					else //tear down a particular session
					{						
						SocketChannel channel = m_acceptedChannels.get(control.getSessionID());
						if (channel != null)
						{
							notifySessionEnd(control.getSessionID());
							Log.info("Closed Local Tunnel Session " + control.getSessionID());
							try 
							{
								channel.close();
								// Closing the channel cancels its key. wakeup() lets the selector
								// loop notice this without waiting for other traffic.
								m_selector.wakeup();
							}
							catch (Exception e)
							{
								e.printStackTrace();
							}
						}
						
					}
				}
				
				updateActivity();
			}
		}
	}
	
	public static interface ShutdownNotify
	{
		public void tunnelHasShutdown();
	}


	public DeviceIF getDeviceIF()
	{
		return m_deviceIF;
	}

	/**
	 * Static, so it is shared by every instance. The instance setter overwrites it for all
	 * tunnels, and the last call wins.
	 */
	private static int forwardPort;
	public static int getForwardPort() {
		return forwardPort;
	}

	public void setForwardPort(int port) {
		forwardPort = port;
	}

}
