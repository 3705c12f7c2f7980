/*
 * Manages Windows virtual COM ports backed by com0com. On connect it picks a free pair of COM
 * names, binds them as a com0com pair and opens one end through RXTX. It hands the other end's
 * name to the user, then relays that port's bytes and line states to a remote NetSession.
 * VirtualComPortConnector is the relay: bytes read locally go into a ring buffer and are sent as
 * VComData tagged with their buffer offset, which the receiving side uses to detect gaps and ask
 * for missing ranges again. RxTxComPortInterface runs each blocking serial call on a helper thread
 * with a 2 s limit. initClient must succeed before any pair is created, and com0com calls are
 * serialized on one lock.
 */
package com.mc.common.vport;

import com.mc.common.Config;
import com.mc.common.Log;
import com.mc.common.ensemble.DeviceIF;
import com.mc.common.multiplatform.MultiPlatformUtil;
import com.mc.common.serial.NativeSerialPortInterface;
import com.mc.net.NetMessage;
import com.mc.net.NetSession;
import com.mc.net.callback.INetMessageEvent;
import com.mc.netobjects.BinaryData;
import com.mc.netobjects.NameValuePair;
import com.mc.netobjects.VComCommand;
import com.mc.netobjects.VComCommandResponse;
import com.mc.netobjects.VComData;
import com.mc.netobjects.VComDataRequest;
import com.mc.netobjects.VComEvent;
import com.mc.netobjects.VirtualPortCommandResponse;
import com.mc.obmodel.Device;

import gnu.io.CommDriver;
import gnu.io.CommPortIdentifier;
import gnu.io.NoSuchPortException;
import gnu.io.PortInUseException;
import gnu.io.SerialPort;
import gnu.io.SerialPortEvent;
import gnu.io.SerialPortEventListener;
import gnu.io.UnsupportedCommOperationException;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.TooManyListenersException;

public class ClientMCVirtualComPortImpl extends ClientVirtualPortImpl {

    private static final boolean s_useMCCom = false;
    // the new port may only appear once the user is through the 'Found New Hardware' wizard,
    // so it is looked for once a second for up to two minutes
    private static final int PORT_WAIT_ATTEMPTS = 120;
    /**
     * Lock held around com0com native calls and the scan for free names, so two connections cannot
     * pick and bind the same COM pair. getAllVirtualComPorts takes it again from inside
     * connectVirtualComPort and disconnectVirtualComPort, which Java's reentrant monitors allow.
     */
    private Object m_com0comSyncObj = new Object();

    /**
     * Protected constructor.
     */
    protected ClientMCVirtualComPortImpl()
    {
    }
    
    @Override
    public String getVirtualPortType()
    {
        return "MC_COM";
    }
    
    /**
     * Succeeds only on Windows with virtualPort.enabled true, which is the default when unset.
     * Both com0com native libraries must load, then init() loads the RXTX library and sets the
     * initialized flag. Any load failure returns false and leaves the flag unset.
     */
    @Override
    public boolean initClient()
    {
        // load the native libraries used to talk to com0com
        boolean isVPortEnabled = Config.get("virtualPort.enabled", true);
        if(isVPortEnabled && MultiPlatformUtil.OPERATINGSYSTEM == MultiPlatformUtil.OS.WINDOWS )
        {
            try 
            {
                System.loadLibrary("setup");
                System.loadLibrary("Com0ComInterface");
                Log.debug2("MCVirtualComPortImpl:init", "Com0ComInterface library loaded");
            } 
            catch (UnsatisfiedLinkError e1) 
            {
                Log.error("Could not load Com0ComInterface.dll for VCOM");
                e1.printStackTrace();
                return false;
            }
            catch (Exception e2)
            {
                Log.error("Could not load Com0ComInterface.dll for VCOM");
                Log.error(e2);
                e2.printStackTrace();
                return false;
            }
            
            // init returns true without reloading anything if an earlier call already succeeded.
            return init();
        }
        else
        {
            return false;
        }
    }
    
    @Override
    public boolean shutdownClient()
    {
        // If initialization never completed, no pair was bound here, so there is nothing to
        // remove.
        if(!isInitialized())
        {
            return true;
        }
        
        Log.debug2("MCVirtualComPortImpl:shutdown", "Removing all port pairs");
        // Passes the same inf path as every other com0com call in this class: install dir, then
        // bin, then com0com.inf.
        Com0ComInterface.removeAllPortPairs(Config.getInstallDir() + File.separator + Com0ComInterface.INF_FILE);
        Log.debug2("MCVirtualComPortImpl:shutdown", "Shutting down VCOM");
        
        // With the flag cleared, connectVirtualComPort, disconnectVirtualComPort and
        // getAllVirtualComPorts return early from now on.
        setIsInitialized(false);
        
        return true;
    }

    @Override
    public String getClientInitMessage()
    {
        return "Please select 'Install Software Automatically' in the 'Found New Hardware' wizard for the virtual port pair.\n\nInitializing virtual data connection...";
    }
    
    /**
     * Binds a new com0com pair and waits up to about two minutes for RXTX to see both names. It
     * then opens the network end and asks the remote side, through the inherited
     * sendNetworkCommand, to start its end. Returns the live connector on success. If no pair
     * could be bound or the remote side does not confirm, it returns null; if the ports never
     * appear, it returns a fallback connector.
     */
    @Override
    protected VirtualPortConnector createConnector(Device device, NetSession remoteSession, List<NameValuePair> nameValuePairs) 
    {
        // names and values are parallel arrays, index i of one pairing with index i of the other.
        // chunkSize=10, numChunks=10 and timeout=100 are used locally and also sent to the remote
        // side as strings.
        String[] names = new String[]{ "chunkSize", "numChunks", "timeout"};
        int[] values = new int[]{ 10, 10, 100 };
        int chunkSize = values[0];
        int numChunks = values[1];
        int timeout = values[2];

        // get the port assignments
        String[] portNames = connectVirtualComPort();
        if (portNames != null && portNames.length == 2 && portNames[0] != null && portNames[1] != null) {
            final String virtualPort = portNames[1]; 
            final String networkPort = portNames[0];
            
            // pass the connection settings to the remote side
            for (int i = 0; i < names.length; i++) {
                NameValuePair nvp = new NameValuePair();
                nvp.setName(names[i]);
                nvp.setValue("" + values[i]);
                nameValuePairs.add(nvp);
            }

            VirtualPortConnector connector = null;
            boolean bRetry = true;
            int attempts = 0;
            // Each pass creates and initializes a fresh RXTX driver before looking the names up.
            // The connector constructor checks the network port and getPortIdentifier checks the
            // virtual port. A NoSuchPortException from either discards the connector and tries
            // again.
            while (connector == null && bRetry) {
                try {
                    CommDriver commdriver;
                    commdriver = (CommDriver) Class.forName("gnu.io.RXTXCommDriver").newInstance();
                    commdriver.initialize();
                    connector = new VirtualComPortConnector(networkPort, virtualPort, remoteSession, chunkSize, numChunks, timeout); 
                    CommPortIdentifier.getPortIdentifier(virtualPort);
                }
                catch (NoSuchPortException noSuchPortException) {
                    // try again, unless the port has been missing for too long
                    connector = null;
                    // attempts is pre-incremented: after the 120th failure it equals 120 and
                    // bRetry turns false, so with the 1 s sleep the wait tops out near two
                    // minutes.
                    bRetry = ++attempts < PORT_WAIT_ATTEMPTS;
                    try {
                        Thread.sleep(1000);
                    } 
                    catch (InterruptedException e) {
                        // Restores the interrupt flag and stops retrying, leaving connector null.
                        Thread.currentThread().interrupt();
                        bRetry = false;
                    }
                }
                catch(Throwable throwable)
                {
                    Log.error(throwable + " thrown while loading gnu.io.RXTXCommDriver");
                    throwable.printStackTrace();
                    bRetry = false;
                }
            }

            // if it fails, send back the port name and an indication of failure - else, we should be connected and we can just send back indication of success
            if (connector == null) {
                Log.error("No such port: " + networkPort);
                // Fallback connector: it reports itself connected and names the virtual port, but
                // connectClient fails and both server calls fail. Its disconnectClient still
                // unbinds the com0com pair created above.
                return new VirtualPortConnector() {

                    @Override
                    public boolean connectClient() {
                        
                        return false;
                    }

                    @Override
                    public NameValuePair[] connectServer() {

                        return null;
                    }

                    @Override
                    public boolean disconnectServer() {

                        return false;
                    }

                    @Override
                    public String getPortName() {
                        
                        return virtualPort;
                    }

                    @Override
                    public boolean isConnected() {

                        return true;
                    }

                    @Override
                    public boolean disconnectClient() {
                        
                        disconnectVirtualComPort(new String[] {networkPort, virtualPort});
                        
                        return true;
                    }
                };
            }

            // send the remote command and wait for response
            VirtualPortCommandResponse response = super.sendNetworkCommand(remoteSession, true, nameValuePairs);
            if(response != null && response.getSuccess())
            {
                return connector;
            }
        }

        // return null as failure
        return null;
    }

    /**
     * Accepts only VCOM-enabled devices whose comm id starts with COM. "COM4" is returned as is,
     * while null, an empty string or "/dev/ttyS0" gives null.
     */
    protected String getDevicePort(Device device)
    {
        String portID = device.getDeviceComm();
        if(device.getIsVcomEnabled() && portID != null && portID.length() != 0 && portID.startsWith("COM"))
        {
            return portID;
        }
        else
        {
            return null;
        }
    }
    
    /**
     * Synchronized so that concurrent callers load rxtxSerial at most once per successful start.
     * The flag is set only after the load works, so a failed load can be tried again by a later
     * call.
     */
    private synchronized boolean init()
    {
        if(!isInitialized())
        {
            try 
            {
                System.loadLibrary("rxtxSerial");
                Log.debug2("MCVirtualComPortImpl:init", "COM library loaded");
                
                setIsInitialized(true);
                return true;
            } 
            catch (UnsatisfiedLinkError e1) 
            {
                Log.error("Could not load rxtxSerial.dll for VCOM");
                e1.printStackTrace();
            }
            catch (Exception e2)
            {
                Log.error("Could not load rxtxSerial.dll for VCOM");
                Log.error(e2);
                e2.printStackTrace();
            }
        
            return false;
        }
        
        return true;
    }
    
    /**
     * Returns null when the class is not initialized, when no free pair is found, or when the
     * driver refuses the chosen pair.
     */
    private String[] connectVirtualComPort()
    {
        String[] ports = null;
        
        if(isInitialized())
        {
            synchronized(m_com0comSyncObj)
            {
                // get currently used ports
                Set<String> existingPorts = new HashSet<String>();
                // Collects both halves of every pair com0com already holds. Blank entries come
                // back as two empty strings, which never equal a COM name.
                for(String[] pair : getAllVirtualComPorts())
                {
                    existingPorts.add(pair[0]);
                    existingPorts.add(pair[1]);
                }
                
                // find first two open ports
                for(int i = 0; i < 100; ++i)
                {
                    String port1 = "COM" + (2 * i + 1);
                    String port2 = "COM" + (2 * i + 2);
                    if(!existingPorts.contains(port1) && !existingPorts.contains(port2))
                    {
                        // isPortAvailable also rejects names RXTX can already see, such as
                        // physical ports that com0com does not own.
                        if(isPortAvailable(port1) && isPortAvailable(port2))
                        {
                            ports = new String[] { port1, port2 };
                            break;
                        }
                    }
                }
                
                // bind our new ports to the com0com driver
                if(ports != null)
                {
                    // On failure the result is cleared, so the caller gets null and opens nothing.
                    if(!Com0ComInterface.addPortPair(Config.getInstallDir() + File.separator + Com0ComInterface.INF_FILE, ports[0], ports[1]))
                    {
                        Log.error("VComConnector:connectVComPort", "Failed to share ports: " + formatStringArray(ports));
                        ports = null;
                    }
                    else
                    {
                        Log.debug2("VComConnector:connectVComPort", "Sharing ports: " + formatStringArray(ports));
                    }
                }
                else
                {
                    Log.error("VComConnector:connectVComPort", "Could not find any valid port names");
                }
            }
        }
        
        return ports;
    }
    
    /**
     * Expects portNames as {network side, user side}, in the order connectVirtualComPort returned
     * them. Matching ignores case and stops after the first matching pair, whether or not the
     * removal worked. Names that match no pair change nothing.
     */
    private void disconnectVirtualComPort(String[] portNames)
    {
        if(isInitialized())
        {
            synchronized(m_com0comSyncObj)
            {
                String[][] pairs = getAllVirtualComPorts();
                
                for(String[] pair : pairs)
                {
                    // The length check keeps the index reads in range for entries that split into
                    // other than two parts.
                    if(pair.length == 2 && pair[0].equalsIgnoreCase(portNames[0]) && pair[1].equalsIgnoreCase(portNames[1]))
                    {
                        if(Com0ComInterface.removePortPair(Config.getInstallDir() + File.separator + Com0ComInterface.INF_FILE, pair[0], pair[1]))
                        {
                            Log.debug2("VComConnector:disconnectVComPort", "Un-sharing ports: " + formatStringArray(portNames));
                        }
                        else
                        {
                            Log.debug2("VComConnector:disconnectVComPort", "Failed to un-share ports: " + formatStringArray(portNames));
                        }
                        break;
                    }
                }
            }
        }
    }
    
    /**
     * A name counts as available only when RXTX does not know it. Constructing the wrapper only
     * looks up the identifier and opens nothing, so success means the name is taken and the method
     * returns false. Only NoSuchPortException is caught.
     */
    private boolean isPortAvailable(String portId)
    {
        try
        {
            new RxTxComPortInterface(portId, true);
            return false;
        }
        catch(NoSuchPortException e)
        {
            // the port doesn't exist, so it is ok for com0com to bind to it
        }
        
        return true;
    }
    
    /**
     * Returns null when not initialized; the callers above reach it only after checking the flag
     * themselves. Each native entry is parsed as "A:B", so "COM5:COM6" becomes {"COM5", "COM6"}.
     */
    private String[][] getAllVirtualComPorts()
    {
        String[][] ports = null;
        
        if(isInitialized())
        {
            synchronized(m_com0comSyncObj)
            {
                String[] portPairs = Com0ComInterface.getAllPortPairs(Config.getInstallDir() + File.separator + Com0ComInterface.INF_FILE);
                ports = new String[portPairs.length][];
                
                // -- split each string to individual ports --
                for(int i = 0; i < portPairs.length; ++i)
                {
                    // Null, empty or a bare ":" become two empty strings, so callers reading index
                    // 0 and 1 stay in range.
                    if(portPairs[i] != null && portPairs[i].length() != 0 && !portPairs[i].equals(":"))
                    {
                        ports[i] = portPairs[i].split(":");
                    }
                    else
                    {
                        ports[i] = new String[] { "", "" };
                    }
                }
            }
        }
        
        return ports;
    }
    
    /**
     * Used by the trace prints of the port wrappers; an encoding failure gives an empty string.
     */
    private static String formatComCmd(byte[] data) {
        try {
            for (byte b : data) {
                if(b < 0x61 || b > 0x5A) {
                    return ClientMCVirtualComPortImpl.convertHex(data);
                }
            }
            return new String(data, "US-ASCII");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return "";
        }
    }
    
    /**
     * Renders each byte as two upper-case hex digits, high nibble first: {0x0A, 0xFF} gives
     * "0AFF". Null or empty input gives "".
     */
    private static String convertHex(byte[] data) {
        if (data != null && data.length > 0) {
            byte ch = 0x00;

            // Create a hex map
            String[] hexMap = { "0", "1", "2", "3", "4", "5", "6", "7", "8", "9",
                    "A", "B", "C", "D", "E", "F" };

            StringBuffer out = new StringBuffer(data.length * 2);

            // For a negative byte such as 0xFF the shift sign-extends, so the following & 0x0F is
            // what reduces the high nibble to 15 before it indexes hexMap.
            for (int i = 0; i < data.length; i++) { // read each byte until the end
                // Keep the upper four bits of the byte
                ch = (byte) (data[i] & 0xF0);
                // Right shift 4 bits
                ch = (byte) (ch >>> 4);
                // Keep only the low four bits
                ch = (byte) (ch & 0x0F);
                // Translate nibble to hex character from lookup table
                out.append(hexMap[ch]);
                // Clear all but last four bits
                ch = (byte) (data[i] & 0x0F);
                // translate nibble to hex character from lookup table
                out.append(hexMap[ch]);
            }

            return out.toString();
        } else {
            return "";
        }
    }
    
    /**
     * Native bridge to com0com. Every call takes the inf file path, which is resolved against the
     * install dir. The methods bind to the libraries loaded in initClient, so calling one before
     * that load throws UnsatisfiedLinkError.
     */
    private static class Com0ComInterface
    {
        public static final String INF_FILE = "bin" + File.separator + "com0com.inf";
        
        /**
         * The strings returned are parsed by getAllVirtualComPorts as colon-separated pairs.
         */
        public static native String[] getAllPortPairs(String infFile);
        
        public static native boolean addPortPair(String infFile, String portA, String portB);
        
        public static native boolean removePortPair(String infFile, String portA, String portB);
        
        public static native boolean removeAllPortPairs(String infFile);
    }
    
    /**
     * Relays one local serial port over a NetSession, in both directions. Local bytes are kept in
     * a ring buffer and sent with their offsets, so the peer can ask for any range again. Incoming
     * data is written to the port after any gap has been filled. Open and close commands keep each
     * side's idea of the other's port state.
     */
    private class VirtualComPortConnector implements VirtualPortConnector, INetMessageEvent, ComDataListener
    {
        private static final boolean s_vcomTraceDebug = false;
        /**
         * Ring buffer of bytes read from the local port, 100 bytes with the default 10 by 10. The
         * array is also the lock for every change to the two indexes below. Offsets in it are the
         * indexes carried by outgoing VComData.
         */
        private byte[] m_rcvBuffer;
        /**
         * Start of the bytes not yet sent; [last, current) is the pending range.
         */
        private int m_rcvBufferLastIndex;
        /**
         * Next write position in m_rcvBuffer; it wraps to 0 on reaching the end.
         */
        private int m_rcvBufferCurrentIndex;
        private final boolean m_useRcvThread = false;
        private ComPortInterface m_comPort;
        private ComDataBroadcaster m_dataSource;
        private Thread m_rcvThread;
        private int m_rcvTimeout;
        private int m_rcvBufferChunkSize;
        private int m_rcvBufferChunks;
        private NetSession m_netSession;
        /**
         * Offset in the peer's buffer just past the last byte written to the local port. Each
         * incoming packet's index is compared with it to spot gaps and wraps.
         */
        private int m_txLastIndex;
        /**
         * Set by connect and cleared by disconnect; both the polling loop and the server's reopen
         * loop run only while it is true.
         */
        private boolean m_open = false;
        /**
         * Whether the peer port is believed open. While it is false, sending local data or
         * applying peer traffic first sends an open command.
         */
        private boolean m_remoteOpen = false;
        private boolean m_isClient;
        /**
         * Name given to the user; a non-null value marks this side as the client.
         */
        private String m_virtualPort;
        
        /**
         * Throws NoSuchPortException when RXTX does not know portName, which createConnector
         * relies on to retry. The port is not opened here. Polling is off, so the port pushes its
         * data through dataAvailable.
         */
        public VirtualComPortConnector(String portName, String virtualPortName, NetSession remoteSession, int chunkSize, int numChunks, int timeout) throws NoSuchPortException
        {
            RxTxComPortInterface cpif = new RxTxComPortInterface(portName, m_useRcvThread);
            m_dataSource = cpif;
            m_comPort = cpif;
            m_virtualPort = virtualPortName;
            m_isClient = virtualPortName != null;
            m_netSession = remoteSession;
            m_rcvBufferChunkSize = chunkSize;
            m_rcvBufferChunks = numChunks;
            m_rcvTimeout = timeout;
            // Sized chunkSize times numChunks, e.g. 10 * 10 = 100 bytes. Indexes exchanged with
            // the peer are offsets into this array.
            m_rcvBuffer = new byte[m_rcvBufferChunkSize * m_rcvBufferChunks];
            m_rcvBufferCurrentIndex = 0;
            m_rcvBufferLastIndex = 0;
            
            // Polling loop for the port. While m_open it reopens the port if needed, asks the peer
            // to open, reads whatever is buffered and batches it into m_rcvBuffer. It then sleeps
            // m_rcvTimeout (100 ms by default), or 3 s after an open command, a read error or a
            // failed open.
            m_rcvThread = new Thread()
            {
                private long m_lastReadTime;
                
                @Override
                public void run() 
                {
                    if(m_comPort != null && m_comPort.isConnected())
                    {
                        m_lastReadTime = new Date().getTime();
                        
                        while(m_open)
                        {
                            // default the sleep time to the receive timeout
                            int sleepTime = m_rcvTimeout;
                            
                            // lock the receive buffer until our read logic is complete
                            synchronized(m_rcvBuffer)
                            {
                                // make sure we are connected
                                byte[] data = null;
                                if(!m_comPort.isConnected())
                                {
                                    // open com port
                                    m_comPort.open();
                                }
                                if(m_comPort.isConnected())
                                {
                                    if(!m_remoteOpen)
                                    {
                                        // sending command to open remote end
                                        sendRemoteCommand(true);
                                        sleepTime = 3000;
                                    }
                                    
                                    // read any data from the port
                                    try 
                                    {
                                        data = m_comPort.read();
                                    } 
                                    catch (IOException e) 
                                    {
                                        // in case the port was disconnected without the JavaComm API notifying us we try to fix it here
                                        Log.error("VirtualComPort::read", "Unable to read from port " + m_comPort.getName() + " [" + e.getMessage() + "]");
                                        
                                        // handle the disconnect on its own thread so the receive buffer lock is not held
                                        new Thread()
                                        {
                                            @Override
                                            public void run()
                                            {
                                                handleComPortDisconnected();
                                            }
                                        }.start();
                                        
                                        sleepTime = 3000;
                                    }
                                }
                                else
                                {
                                    sleepTime = 3000;
                                }
                                
                                // check if there is any data to flush to the connected client and handle any client data callbacks
                                if(data != null && data.length > 0)
                                {
                                    int dataLength = data.length;
                                    int dataPos = 0;
                                    // Copies in pieces no larger than the room left before the end
                                    // of the buffer. With a 100-byte buffer, current at 95 and 12
                                    // new bytes, 5 bytes fill 95..99. The full buffer forces a
                                    // flush that wraps current to 0, and the next pass copies the
                                    // other 7.
                                    while(dataLength > 0)
                                    {
                                        // determine the maximum amount of data to copy
                                        int numCopy = m_rcvBuffer.length-m_rcvBufferCurrentIndex;
                                        if(numCopy > dataLength)
                                        {
                                            numCopy = dataLength;
                                        }
                                        
                                        // copy the buffer into the receive buffer
                                        System.arraycopy(data, dataPos, m_rcvBuffer, m_rcvBufferCurrentIndex, numCopy);
                                        m_rcvBufferCurrentIndex += numCopy;
                                        dataPos += numCopy;
                                        dataLength -= numCopy;
                                        
                                        // post the message if we have filled the receive buffer or we have reached the packet size max - 1 packet per loop
                                        if(m_rcvBufferCurrentIndex - m_rcvBufferLastIndex > m_rcvBufferChunkSize || (m_rcvBufferCurrentIndex == m_rcvBuffer.length))
                                        {
                                            flushBuffer();
                                        }
                                    }
                                    
                                    // we got some data, make sure to reset the time out
                                    m_lastReadTime = new Date().getTime();
                                }
                                
                                // check to see whether we have been idle for longer than the recieve timeout and there is data to send
                                if(new Date().getTime() - m_lastReadTime > m_rcvTimeout && m_rcvBufferCurrentIndex > m_rcvBufferLastIndex)
                                {
                                    // build the virtual port message to send
                                    flushBuffer();
                                }
                            }
                            
                            // check if we should sleep
                            try 
                            {
                                Thread.sleep(sleepTime);
                            } 
                            catch (InterruptedException e) 
                            {
                                Thread.currentThread().interrupt();
                                break;
                            }
                        }
                    }
                }
            };
        }
        
        @Override
        public boolean connectClient()
        {
            return connect();
        }
        
        @Override
        public NameValuePair[] connectServer()
        {
            // An empty array signals success and null signals failure. connect returns true on
            // every path.
            if(connect())
            {
                return new NameValuePair[0];
            }
            else
            {
                return null;
            }
        }
        
        @Override
        public boolean disconnectClient()
        {
            // disconnect returns true on every path, so the pair is always handed to
            // disconnectVirtualComPort afterwards. getName still works after close because it
            // reads the identifier, not the closed port.
            if(disconnect())
            {
                disconnectVirtualComPort(new String[] {m_comPort.getName(), m_virtualPort});
                return true;
            }
            else
            {
                return false;
            }
        }
        
        @Override
        public boolean disconnectServer()
        {
            return disconnect();
        }
        
        @Override
        public boolean isConnected()
        {
            // Requires both an open local port and m_open, so a port reopened after disconnect
            // still reads as not connected.
            return m_comPort != null && m_comPort.isConnected() && m_open;
        }
        
        @Override
        public String getPortName()
        {
            // A client reports the name the user opens. A server reports its local port only while
            // connected and otherwise returns null.
            if(m_isClient)
            {
                return m_virtualPort;
            }
            else if(isConnected())
            {
                return m_comPort.getName();
            }
            else
            {
                return null;
            }
        }
        
        /**
         * Registers as data listener before opening, so this connector is already in the set when
         * open() subscribes to port events. The flags and the network listener are set only when
         * not already fully connected, so a repeated call adds no second listener. Returns true
         * even if the port failed to open; callers read the real state from isConnected.
         */
        private boolean connect()
        {
            if(!m_comPort.isConnected())
            {
                m_dataSource.addDataListener(this);
                m_comPort.open();
            }
            
            if(!isConnected())
            {
                m_open = true;
                m_remoteOpen = true;
                
                m_netSession.addMessageListener(this);
            }
            
            return true;
        }
        
        /**
         * Pending bytes are flushed first, while the port and session are still usable. Clearing
         * m_open ends the polling loop and the server reopen loop. Interrupting the thread lets a
         * sleeping loop exit at once instead of after its sleep.
         */
        private boolean disconnect()
        {
            if(isConnected())
            {
                // flush any pending data
                flushBuffer();
            }
            
            m_dataSource.removeDataListener(this);
            
            // disconnect the port
            m_open = false;
            
            // remove message listener
            m_netSession.removeMessageListener(this);
            
            // close the com port
            if(m_comPort.isConnected())
            {
                m_comPort.close();
            }
            
            // stop the receive thread
            if(m_rcvThread != null && m_rcvThread.isAlive())
            {
                m_rcvThread.interrupt();
            }
            
            return true;
        }
        
        /**
         * Sends the pending range [last, current) tagged with its start offset, then advances
         * last. With last 90 and current 100, 10 bytes go out at index 90, current wraps to 0 and
         * last becomes 0. Does nothing when no bytes are pending.
         */
        private void flushBuffer()
        {
            synchronized(m_rcvBuffer)
            {
                if(m_rcvBufferCurrentIndex - m_rcvBufferLastIndex > 0)
                {
                    // build the virtual port message to send
                    VComData vcomData = new VComData();
                    byte[] data = new byte[m_rcvBufferCurrentIndex - m_rcvBufferLastIndex];
                    System.arraycopy(m_rcvBuffer, m_rcvBufferLastIndex, data, 0, m_rcvBufferCurrentIndex - m_rcvBufferLastIndex);
                    BinaryData bData = new BinaryData();
                    bData.setData(data);
                    vcomData.setBinaryData(bData);
                    vcomData.setIndex(m_rcvBufferLastIndex);
                    
                    // send across the network
                    vcomData.send(m_netSession);
                    
                    // ensure proper indexing if we filled the buffer
                    if(m_rcvBufferCurrentIndex == m_rcvBuffer.length)
                    {
                        m_rcvBufferCurrentIndex = 0;
                    }
                    
                    // store our current place in the buffer
                    m_rcvBufferLastIndex = m_rcvBufferCurrentIndex;
                }
            }
        }
        
        /**
         * Each incoming message is tested against five VCOM object kinds in turn. A factory
         * returning null means the message is not that kind, so one message can take at most the
         * matching branches.
         */
        @Override
        public void netMessageCompleteEvent(NetSession session, NetMessage message) 
        {
            // grab the vcom event object
            VComEvent vcomEvent = VComEvent.factory(message);
            // A line-state change from the peer is replayed on the local port. It counts as
            // traffic, so an open command goes out first if the peer is not marked open.
            if(vcomEvent != null)
            {
                // make sure we had an open com port to write to
                if(m_comPort.isConnected())
                {
                    if(!m_remoteOpen)
                    {
                        // sending command to open remote end
                        sendRemoteCommand(true);
                    }
                 
                    // set the serial event
                    m_comPort.remoteSerialEvent(vcomEvent.getEventID(), vcomEvent.getValue());
                }
            }

            // grab the vcom data object
            VComData vcomData = VComData.factory(message);
            // Each packet's index is its offset in the sender's ring buffer, and m_txLastIndex is
            // where the next packet should start. Gaps are filled by synchronous VComDataRequests,
            // with 5 passed as the wait argument, before the new bytes are written. This keeps
            // bytes reaching the port in stream order.
            if(vcomData != null)
            {
                byte[] data = vcomData.getBinaryData().getData();
                int index = vcomData.getIndex();
                
                // A smaller non-zero index means the sender wrapped and the tail of its buffer was
                // missed. Everything from m_txLastIndex to the end is fetched with length -1, then
                // the index resets to 0 so the next check fetches the head. With a 100-byte
                // buffer, expecting 95 and receiving index 3: fetch 95..99, then 0..2, then write
                // the packet.
                if(index < m_txLastIndex && index != 0)
                {
                    // there are some old packets fix it by requesting the old packet
                    VComDataRequest vcomDataRequest = new VComDataRequest();
                    vcomDataRequest.setIndex(m_txLastIndex);
                    vcomDataRequest.setLength(-1);
                    VComData oldVcomData = VComData.factory(vcomDataRequest.sendSync(m_netSession,5));
                    if(oldVcomData != null)
                    {
                        byte[] oldData = oldVcomData.getBinaryData().getData();
                        
                        if(m_comPort.isConnected())
                        {
                            if(!m_remoteOpen)
                            {
                                // sending command to open remote end
                                sendRemoteCommand(true);
                            }
                            
                            try
                            {
                                m_comPort.write(oldData);
                            }
                            catch(IOException e)
                            {
                                handleComPortDisconnected();
                            }
                        }
                    }
                    else
                    {
                        Log.error("VCOM: response was null for old data");
                    }
                    
                    // reset the old data pointer
                    m_txLastIndex = 0;
                }
                
                // A larger index means packets were lost in between. Expecting 40 and receiving 5
                // bytes at 60: bytes 40..59 are fetched and written, m_txLastIndex becomes 60, and
                // after the packet it is 65.
                if(index > m_txLastIndex)
                {
                    // there are some missing packets fix it by requesting the old packet
                    VComDataRequest vcomDataRequest = new VComDataRequest();
                    vcomDataRequest.setIndex(m_txLastIndex);
                    vcomDataRequest.setLength(index - m_txLastIndex);
                    VComData oldVcomData = VComData.factory(vcomDataRequest.sendSync(m_netSession,5));
                    if(oldVcomData != null)
                    {
                        byte[] oldData = oldVcomData.getBinaryData().getData();
                        
                        if(m_comPort.isConnected())
                        {
                            if(!m_remoteOpen)
                            {
                                // sending command to open remote end
                                sendRemoteCommand(true);
                            }
                            
                            try
                            {
                                m_comPort.write(oldData);
                            }
                            catch(IOException e)
                            {
                                handleComPortDisconnected();
                            }
                        }
                        
                        // update our tx index to be after the old data
                        m_txLastIndex = oldVcomData.getIndex() + oldData.length;
                    }
                    else
                    {
                        Log.error("VCOM: response was null for old data");
                    }
                }
                
                // make sure we had an open com port to write to
                if(m_comPort.isConnected())
                {
                    if(!m_remoteOpen)
                    {
                        // sending command to open remote end
                        sendRemoteCommand(true);
                    }
                    
                    try
                    {
                        m_comPort.write(data);
                    }
                    catch(IOException e)
                    {
                        handleComPortDisconnected();
                    }
                }
                
                // update the tx index back to the correct place
                m_txLastIndex = index + data.length;
            }

            // grab the vcom data request object
            VComDataRequest vcomDataRequest = VComDataRequest.factory(message);
            // Serves a resend request from the peer out of m_rcvBuffer. A length of 0 or less
            // means up to the end of the buffer. An index below 0 or past the buffer gives an
            // empty reply, and an index equal to the buffer length gives zero bytes. Replying with
            // the request's correlation id lets the peer's sendSync match it.
            if(vcomDataRequest != null)
            {
                // set up the response
                int index = vcomDataRequest.getIndex();
                int length = vcomDataRequest.getLength();
                if(length <= 0)
                {
                    length = m_rcvBuffer.length - index;
                }
                VComData vcomDataResponse = new VComData();
                BinaryData bData = new BinaryData();
                if(index > m_rcvBuffer.length || index < 0)
                {
                    bData.setData(new byte[0]);
                }
                else
                {
                    int lengthToSend = Math.min(length, m_rcvBuffer.length - index);
                    byte[] data = new byte[lengthToSend];
                    System.arraycopy(m_rcvBuffer, index, data, 0, lengthToSend);
                    bData.setData(data);
                }
                
                vcomDataResponse.setBinaryData(bData);
                vcomDataResponse.setIndex(index);
                
                // send the data back
                vcomDataResponse.send(m_netSession, message.getCorrelationID());
            }

            // grab the vcom command object
            VComCommand vcomCmd = VComCommand.factory(message);
            // While the polling thread is alive it owns the port, so only the peer flag changes;
            // otherwise connect or disconnect acts directly. The reply carries the local port
            // state as it is after that step.
            if(vcomCmd != null)
            {
                // check if we are being instructed to open or close
                if(vcomCmd.getOpen())
                {
                    if(!m_comPort.isConnected())
                    {
                        if(m_rcvThread != null && m_rcvThread.isAlive())
                        {
                            m_remoteOpen = true;
                        }
                        else
                        {
                            connect();
                        }
                    }
                }
                else
                {
                    if(m_comPort.isConnected())
                    {
                        if(m_rcvThread != null && m_rcvThread.isAlive())
                        {
                            m_remoteOpen = false;
                        }
                        else
                        {
                            disconnect();
                        }
                    }
                }
                
                // build the response object
                VComCommandResponse response = new VComCommandResponse();
                response.setIsOpen(m_comPort.isConnected());
                
                // send the response
                response.send(m_netSession);
            }

            // grab the vcom command response object
            VComCommandResponse vcomCmdResponse = VComCommandResponse.factory(message);
            // Records whether the peer says its port is open, which decides whether later traffic
            // sends another open command.
            if(vcomCmdResponse != null)
            {
                // if we started the command for remote open, now we have the response
                m_remoteOpen = vcomCmdResponse.getIsOpen();
            }
        }

        /**
         * A client tears down the whole connection through the outer class, which casts the
         * session to DeviceIF. A server keeps the connection: it closes the port, tells the peer
         * it is closed, and starts a thread that tries to reopen every 3 s. That thread stops once
         * the port opens or disconnect clears m_open.
         */
        private void handleComPortDisconnected() 
        {
            if(m_isClient)
            {
                ClientMCVirtualComPortImpl.this.disconnectClient((DeviceIF)m_netSession);
            }
            else
            {
                // close our open com port instance to free up resources
                m_comPort.close();
                
                // notify the client that the port disconnected so it can close its own resources out
                sendRemoteCommand(false);
                
                // start a thread to try to reopen the port
                new Thread()
                {
                    @Override
                    public void run() 
                    {
                        // make sure we are connected
                        while(!m_comPort.isConnected() && m_open)
                        {
                            try
                            {
                                Thread.sleep(3000);
                                m_comPort.open();
                            } 
                            catch (InterruptedException e) 
                            {
                                Thread.currentThread().interrupt();
                                return;
                            }
                        
                        }
                    }
                }.start();
            }
        }
        
        /**
         * Sends without waiting; the peer's VComCommandResponse later updates m_remoteOpen.
         */
        private void sendRemoteCommand(boolean open)
        {
            // notify the remote side to open or close
            VComCommand cmd = new VComCommand();
            cmd.setOpen(open);
            cmd.send(m_netSession);
        }
        
        /**
         * Called from the port's event handling for each chunk read. Unlike the polling path, it
         * sends every chunk at once, split at the buffer end so each VComData covers one
         * contiguous range of offsets.
         */
        @Override
        public void dataAvailable(byte[] data) {
            if(data != null && data.length > 0)
            {
                if(!m_remoteOpen)
                {
                    // we got some data, sending command to open remote end
                    sendRemoteCommand(true);
                }

                synchronized(m_rcvBuffer)
                {
                    // split up the data buffer into the receive buffer
                    int currentLength = data.length;
                    // Fills to the end and wraps for as long as the rest will not fit. With a
                    // 100-byte buffer, current 95 and 12 bytes: 5 bytes go to 95..99,
                    // currentLength becomes 7 and current wraps to 0.
                    while(m_rcvBufferCurrentIndex + currentLength > m_rcvBuffer.length)
                    {
                        // fill the entire receive buffer
                        System.arraycopy(data, data.length - currentLength, m_rcvBuffer, m_rcvBufferCurrentIndex, m_rcvBuffer.length - m_rcvBufferCurrentIndex);
                        currentLength -= (m_rcvBuffer.length - m_rcvBufferCurrentIndex);
                        m_rcvBufferCurrentIndex = 0;
                    }
                    
                    // see if we missed any data
                    if(m_rcvBufferCurrentIndex != m_rcvBufferLastIndex)
                    {
                        // build the virtual port message to send
                        VComData vcomData = new VComData();
                        BinaryData bData = new BinaryData();
                        byte[] leadingData = new byte[data.length - currentLength];
                        System.arraycopy(data, 0, leadingData, 0, data.length - currentLength);
                        bData.setData(leadingData);
                        vcomData.setBinaryData(bData);
                        vcomData.setIndex(m_rcvBufferLastIndex);
                        
                        // send across the network
                        vcomData.send(m_netSession);
                    }
                    
                    // copy the remaining data into the receive buffer
                    System.arraycopy(data, data.length - currentLength, m_rcvBuffer, m_rcvBufferCurrentIndex, currentLength);
                    
                    // build the virtual port message to send
                    VComData vcomData = new VComData();
                    BinaryData bData = new BinaryData();
                    byte[] trailingData = new byte[currentLength];
                    System.arraycopy(data, data.length - currentLength, trailingData, 0, currentLength);
                    bData.setData(trailingData);
                    vcomData.setBinaryData(bData);
                    // The remainder (7 bytes in the example) goes out at index 0, after which
                    // current and last are both 7.
                    vcomData.setIndex(m_rcvBufferCurrentIndex);
                    
                    // send across the network
                    vcomData.send(m_netSession);
                    
                    // update our current index
                    m_rcvBufferCurrentIndex += currentLength;
                    
                    // ensure proper indexing if we filled the current
                    if(m_rcvBufferCurrentIndex >= m_rcvBuffer.length)
                    {
                        m_rcvBufferCurrentIndex = 0;
                    }
                    
                    // store our current place in the buffer
                    m_rcvBufferLastIndex = m_rcvBufferCurrentIndex;
                }
            }
        }
        
        /**
         * Reached when an event-driven read fails or times out in RxTxComPortInterface.
         */
        @Override
        public void connectionLost(IOException e) 
        {
            // in case the port was disconnected without the JavaComm API notifying us we try to fix it here
            Log.error("VirtualComPort::read", "Unable to read from port " + m_comPort.getName() + " [" + e.getMessage() + "]");
            
            // make sure we disconnect here since we want to be sure this is handled
            handleComPortDisconnected();
        }
        
        /**
         * Flushing first keeps the order on the peer: bytes read before the line change arrive
         * before the event. Events are dropped while not connected.
         */
        @Override
        public void handleSerialEvent(int eventId, boolean value) {
            if(isConnected())
            {
                // we got a serial event, be sure to flush any old data first
                flushBuffer();
                
                // if we get any serial events, send them to remote
                VComEvent vcomEvent = new VComEvent();
                vcomEvent.setEventID(eventId);
                vcomEvent.setValue(value);

                // send across the network
                vcomEvent.send(m_netSession);
            }
        }
    }
    
    /**
     * Port access through NativeSerialPortInterface instead of RXTX. It pushes no data events, so
     * callers must poll read(). isConnected reports this object's own flag, set after open and
     * cleared after close, and does not query the native port.
     */
    private static class MCComPortInterface implements ComPortInterface
    {
        /**
         * Static, so shared by every instance; when true, each non-empty read and each write is
         * printed to stderr through formatComCmd.
         */
        protected static boolean s_comTraceDebug = true;
        private String portName;
        private boolean isConnected;
        private Object ioSyncObj = new Object();
        
        public MCComPortInterface(String name) throws NoSuchPortException
        {
            portName = name;
            isConnected = false;
        }
        
        @Override
        public byte[] read() throws IOException 
        {
            byte[] data = new byte[0];
            if(isConnected())
            {
                synchronized(ioSyncObj)
                {
                    data = NativeSerialPortInterface.read128(portName);
                }
                
                if(data.length > 0 && s_comTraceDebug)
                {
                    System.err.println("COM Read:\n" + ClientMCVirtualComPortImpl.formatComCmd(data));
                }
            }
            return data;
        }
        
        @Override
        public void write(byte[] data) throws IOException
        {
            // Null or empty data is ignored, as is any write while the flag says closed.
            if(isConnected() && data != null && data.length > 0)
            {
                synchronized(ioSyncObj)
                {
                    NativeSerialPortInterface.write(portName, data);
                }
                
                if(s_comTraceDebug)
                {
                    System.err.println("COM Wrote:\n" + ClientMCVirtualComPortImpl.formatComCmd(data));
                }
            }
        }

        @Override
        public void open() {
            if(!isConnected)
            {
                synchronized(ioSyncObj)
                {
                    // open the native port
                    NativeSerialPortInterface.open(portName);
                
                    isConnected = true;
                }
            }
        }

        @Override
        public void close() {
            if(isConnected())
            {
                synchronized(ioSyncObj)
                {
                    // close the native port
                    NativeSerialPortInterface.close(portName);
                
                    isConnected = false;
                }
            }
        }
        
        @Override
        public void remoteSerialEvent(int eventId, boolean value) 
        {
            // serial events are not forwarded to the native port
        }
        
        @Override
        public boolean isConnected()
        {
            boolean isConnected;
            synchronized(ioSyncObj)
            {
                isConnected = this.isConnected;
            }
            return isConnected;
        }
        
        @Override
        public String getName()
        {
            return portName;
        }
    }
    
    /**
     * Wraps an RXTX port and runs each blocking read, write, open and close on a helper thread
     * joined for at most 2 s, so the calling thread waits about that long at most. With polling
     * off it also turns RXTX port events into ComDataListener callbacks.
     */
    private static class RxTxComPortInterface implements ComPortInterface, ComDataBroadcaster, SerialPortEventListener
    {
        protected static boolean s_comTraceDebug = true;
        private CommPortIdentifier portId;
        private SerialPort serialPort;
        private OutputStream outputStream;
        private InputStream inputStream;
        private Object ioSyncObj = new Object();
        /**
         * When true, open skips event registration and data has to be fetched with read().
         */
        private boolean usePolling;
        /**
         * Iterated by serialEvent and emptied by close; being a HashSet, adding the same listener
         * twice keeps one entry.
         */
        private Set<ComDataListener> dataListeners = new HashSet<ComDataListener>();
        
        /**
         * Only looks up the identifier: unknown names throw NoSuchPortException, and the port is
         * neither opened nor claimed.
         */
        public RxTxComPortInterface(String portName, boolean poll) throws NoSuchPortException
        {
            portId = CommPortIdentifier.getPortIdentifier(portName);
            usePolling = poll;
        }
            
        /**
         * Returns whatever is already buffered, possibly an empty array; it does not wait for more
         * data. If the caller is interrupted while waiting, the empty array is returned with the
         * interrupt flag restored.
         */
        @Override
        public byte[] read() throws IOException 
        {
            byte[] data = new byte[0];
            if(isConnected())
            {
                synchronized(ioSyncObj)
                {
                    ReadThread readThread = new ReadThread();
                    readThread.start();
                    
                    try 
                    {
                        readThread.join(2000);
                    } 
                    catch (InterruptedException e) 
                    {
                        Thread.currentThread().interrupt();
                        return data;
                    }
                    // Still alive after the join means the 2 s limit passed. The read thread is
                    // interrupted and the caller gets an IOException, which serialEvent turns into
                    // connectionLost.
                    if(readThread.isAlive())
                    {
                        readThread.interrupt();
                        throw new IOException("Could not read from port " + getName());
                    }
                    else if(readThread.getEx() != null)
                    {
                        throw readThread.getEx();
                    }
                    
                    data = readThread.getData();
                }
                
                if(data.length > 0 && s_comTraceDebug)
                {
                    System.err.println("COM Read:\n" + ClientMCVirtualComPortImpl.formatComCmd(data));
                }
            }
            return data;
        }
        
        @Override
        public void write(byte[] data) throws IOException
        {
            if(isConnected() && data != null && data.length > 0)
            {
                synchronized(ioSyncObj)
                {
                    // A write of exactly one zero byte is skipped and only traced.
                    if(data.length == 1 && data[0] == 0x00)
                    {
                        if(s_comTraceDebug)
                        {
                            System.err.println("Bypassing command:\n" + ClientMCVirtualComPortImpl.formatComCmd(data));
                        }
                        return;
                    }
                    
                    // Same timeout scheme as read: a write still running after 2 s is interrupted
                    // and reported as IOException, and a stored exception is rethrown.
                    WriteThread writeThread = new WriteThread(data);
                    writeThread.start();
                    
                    try 
                    {
                        writeThread.join(2000);
                    } 
                    catch (InterruptedException e) 
                    {
                        Thread.currentThread().interrupt();
                        return;
                    }
                    if(writeThread.isAlive())
                    {
                        writeThread.interrupt();
                        throw new IOException("Could not write to port " + getName());
                    }
                    else if(writeThread.getEx() != null)
                    {
                        throw writeThread.getEx();
                    }
                }
                
                if(s_comTraceDebug)
                {
                    System.err.println("COM Wrote:\n" + ClientMCVirtualComPortImpl.formatComCmd(data));
                }
            }
        }
        
        /**
         * Non-serial identifiers are ignored. The open runs on OpenThread with RXTX's own 2000 ms
         * ownership timeout plus a 2 s join. abandon() decides, atomically with the thread's
         * finish, whether this method takes the port or the thread closes it, so a late open does
         * not leave the port owned.
         */
        @Override
        public void open() {
            if(portId != null)
            {
                if(portId.getPortType() == CommPortIdentifier.PORT_SERIAL)
                {
                    try 
                    {
                        // open with a timeout
                        OpenThread openThread = new OpenThread();
                        openThread.start();
                        try 
                        {
                            openThread.join(2000);
                        } 
                        catch (InterruptedException e) 
                        {
                            Thread.currentThread().interrupt();
                            return;
                        }
                        if(openThread.abandon())
                        {
                            openThread.interrupt();
                            Log.error("Port inaccessible: " + getName());
                        }
                        else
                        {
                            if(openThread.getEx() != null)
                            {
                                throw openThread.getEx();
                            }
                            
                            serialPort = openThread.getPort();
                        }
                        Log.debug3("ComPort", "Opened the COM port : " + portId.getName());
                    } 
                    catch (PortInUseException e) 
                    {
                        Log.error("Port in use or not accessible: " + portId.getName() + " [" + e.getMessage() + "]");
                    }
                
                    if(serialPort != null)
                    {
                        // default serial port parameters
                        try {
                            // Fixed settings: 115200 baud, 8 data bits, 1 stop bit, no parity and
                            // no flow control. A configuration failure is logged and the port
                            // stays open.
                            serialPort.setSerialPortParams(115200, SerialPort.DATABITS_8, SerialPort.STOPBITS_1, SerialPort.PARITY_NONE);
                            serialPort.setFlowControlMode(SerialPort.FLOWCONTROL_NONE);
                        } catch (UnsupportedCommOperationException e) {
                            Log.error("UnsupportedCommOperationException, Could not configure the port: " + portId.getName());
                            Log.error(e);
                        }
                        
                        if(!usePolling)
                        {
                            // register for port events
                            try 
                            {
                                serialPort.addEventListener(this);
                                serialPort.notifyOnDataAvailable(true);
                                serialPort.notifyOnBreakInterrupt(true);
                                serialPort.notifyOnCarrierDetect(true);
                                serialPort.notifyOnCTS(true);
                                serialPort.notifyOnDSR(true);
                                serialPort.notifyOnFramingError(true);
                                serialPort.notifyOnOutputEmpty(true);
                                serialPort.notifyOnOverrunError(true);
                                serialPort.notifyOnParityError(true);
                                serialPort.notifyOnRingIndicator(true);
                            } 
                            catch (TooManyListenersException e) 
                            {
                                Log.error("Too many listeners on port " + portId.getName());
                                Log.error(e);
                            }
                        }
                    
                        try 
                        {
                            // Both streams are published under ioSyncObj, the lock isConnected
                            // reads them under, so a reader sees either both set or the state from
                            // before.
                            synchronized(ioSyncObj)
                            {
                                outputStream = serialPort.getOutputStream();
                                inputStream = serialPort.getInputStream();
                            }
                        } 
                        catch (IOException e) 
                        {
                            Log.error("IOException while opening streams for port " + portId.getName());
                            Log.error(e);
                        }
                    }
                }
            }
            else 
            {
                Log.error("ComPort::open", "Port identifier is null");
            }
        }
        
        /**
         * The fields are cleared even when CloseThread timed out, so the object reports
         * disconnected at once. Clearing dataListeners means a later reopen delivers data to
         * nobody until listeners are added again.
         */
        @Override
        public void close() {
            if(isConnected())
            {
                synchronized(ioSyncObj)
                {
                    CloseThread closeThread = new CloseThread();
                    closeThread.start();
                    
                    try 
                    {
                        closeThread.join(2000);
                    } 
                    catch (InterruptedException e) 
                    {
                        Thread.currentThread().interrupt();
                        return;
                    }
                    if(closeThread.isAlive())
                    {
                        closeThread.interrupt();
                        Log.error("Unable to close port: " + getName());
                    }
                    
                    dataListeners.clear();
                    inputStream = null;
                    outputStream = null;
                    serialPort = null;
                }
            }
        }
        

        /**
         * Connected means RXTX reports the identifier owned and the port plus both streams are
         * set. A port owned by another program has serialPort null here, so it reads false.
         */
        @Override
        public boolean isConnected()
        {
            boolean isConnected;
            synchronized(ioSyncObj)
            {
                isConnected = portId != null && portId.isCurrentlyOwned() && serialPort != null
                        && inputStream != null && outputStream != null;
            }
            return isConnected;
        }
        
        @Override
        public String getName()
        {
            return portId.getName();
        }
        
        @Override
        public void addDataListener(ComDataListener l)
        {
            dataListeners.add(l);
        }
        
        @Override
        public void removeDataListener(ComDataListener l)
        {
            dataListeners.remove(l);
        }

        /**
         * Synchronized on this wrapper, so RXTX callbacks are handled one at a time, and listeners
         * run inside that lock.
         */
        @Override
        public synchronized void serialEvent(SerialPortEvent event) {
            switch(event.getEventType())
            {
                // handle data available event
                case SerialPortEvent.DATA_AVAILABLE:
                {
                    try
                    {
                        byte[] data = this.read();
                        if(data.length > 0)
                        {
                            for(ComDataListener l : dataListeners)
                            {
                                l.dataAvailable(data);
                            }
                        }
                    }
                    catch(IOException e)
                    {
                        for(ComDataListener l : dataListeners)
                        {
                            l.connectionLost(e);
                        }
                    }
                    break;
                }
                // handle the serial events
                case SerialPortEvent.OUTPUT_BUFFER_EMPTY:
                case SerialPortEvent.CTS:
                case SerialPortEvent.DSR:
                case SerialPortEvent.RI:
                case SerialPortEvent.CD:
                case SerialPortEvent.OE:
                case SerialPortEvent.PE:
                case SerialPortEvent.FE:
                case SerialPortEvent.BI:
                {
                    // check to see whether we had a state change
                    if(event.getNewValue() != event.getOldValue())
                    {
                        for(ComDataListener l : dataListeners)
                        {
                            l.handleSerialEvent(event.getEventType(), event.getNewValue());
                        }
                    }
                    break;
                }
                default:
                    break;
            }
        }
        
        /**
         * Applies a line event from the other side to this port; only CTS and DSR have a local
         * effect. Nothing happens while disconnected, which also keeps serialPort non-null for the
         * setter calls.
         */
        @Override
        public void remoteSerialEvent(int eventId, boolean value) 
        {
            if(isConnected())
            {
                switch(eventId)
                {
                    case SerialPortEvent.OUTPUT_BUFFER_EMPTY:
                    {
                        // issue an empty write for an output buffer empty event
                        try {
                            write(new byte[0]);
                        } catch (IOException e) {
                            Log.error(e);
                        }
                        break;
                    }
                    case SerialPortEvent.CTS:
                    {
                        // remote CTS drives our RTS line
                        serialPort.setRTS(value);
                        break;
                    }
                    case SerialPortEvent.DSR:
                    {
                        // remote DSR drives our DTR line
                        serialPort.setDTR(value);
                        break;
                    }
                    case SerialPortEvent.RI:
                    case SerialPortEvent.CD:
                    case SerialPortEvent.OE:
                    case SerialPortEvent.PE:
                    case SerialPortEvent.FE:
                    case SerialPortEvent.BI:
                    {
                        // TODO: not sure how we can set these
                        break;
                    }
                    default:
                        break;
                }
            }
        }
        
        /**
         * Drains what is available, growing data each round. 5 bytes available and then 3 more
         * give an 8-byte array, and 0 available leaves the initial empty array. An IOException is
         * kept for read() to rethrow.
         */
        private class ReadThread extends Thread
        {
            private byte[] data = new byte[0];
            private IOException ex;
            
            public byte[] getData()
            {
                return data;
            }
            
            public IOException getEx()
            {
                return ex;
            }

            @Override
            public void run()
            {
                try
                {
                    byte[] oldData = null;
                    int oldLength = 0;
                    int available = inputStream.available();
                    
                    while(available > 0)
                    {
                        oldData = data;
                        oldLength = oldData.length;
                        data = new byte[oldLength + available];
                        System.arraycopy(oldData, 0, data, 0, oldData.length);
                        inputStream.read(data, oldLength, available);
                        available = inputStream.available();
                    }
                }
                catch(IOException e)
                {
                    ex = e;
                }
            }
        }
        
        /**
         * Writes the whole array in one call; an IOException is kept for write() to rethrow.
         */
        private class WriteThread extends Thread
        {
            private byte[] data;
            private IOException ex;

            public WriteThread(byte[] data)
            {
                this.data = data;
            }
            
            public IOException getEx()
            {
                return ex;
            }
            
            @Override
            public void run()
            {
                try
                {
                    outputStream.write(data, 0, data.length);
                }
                catch(IOException e)
                {
                    ex = e;
                }
            }
        }
        
        /**
         * done and abandoned change only under this thread object's monitor, so exactly one side
         * wins. If abandon() runs first, run() closes the late port. If run() finishes first,
         * abandon() returns false and open() takes port or ex.
         */
        private class OpenThread extends Thread
        {
            private SerialPort port;
            private PortInUseException ex;
            private boolean done;
            private boolean abandoned;
            
            public PortInUseException getEx()
            {
                return ex;
            }
            
            public synchronized boolean abandon()
            {
                abandoned = !done;
                return abandoned;
            }
            
            public SerialPort getPort()
            {
                return port;
            }
            
            @Override
            public void run()
            {
                try
                {
                    port = (SerialPort)portId.open(portId.getName(), 2000);
                }
                catch(PortInUseException e)
                {
                    ex = e;
                }
                synchronized(this)
                {
                    done = true;
                    if(abandoned && port != null)
                    {
                        port.close();
                        port = null;
                    }
                }
            }
        }
        
        /**
         * Closes the input stream, then the output stream, then the port. The port's event
         * listener is removed before the port is closed, and each stream failure is logged without
         * stopping the rest.
         */
        private class CloseThread extends Thread
        {
            @Override
            public void run()
            {
                // close our resources
                if(inputStream != null)
                {
                    try
                    {
                        inputStream.close();
                    }
                    catch(IOException e)
                    {
                        Log.error(e);
                    }
                }
                
                if(outputStream != null)
                {
                    try
                    {
                        outputStream.close();
                    }
                    catch(IOException e)
                    {
                        Log.error(e);
                    }
                }
                
                if(serialPort != null)
                {
                    serialPort.removeEventListener();
                    serialPort.close();
                    Log.debug3("ComPort:close", "Successfully closed port: " + serialPort.getName());
                }
            }
        }
    }
    
    /**
     * Common surface of the two port wrappers. read returns an empty array when nothing is there,
     * and remoteSerialEvent applies a line change reported by the other side.
     */
    private interface ComPortInterface
    {
        byte[] read() throws IOException;
        void write(byte[] data) throws IOException;
        void open();
        void close();
        void remoteSerialEvent(int eventId, boolean value);
        boolean isConnected();
        String getName();
    }
    
    /**
     * Lets a connector subscribe to data a port pushes; in this class only RxTxComPortInterface
     * implements it.
     */
    private interface ComDataBroadcaster
    {
        void addDataListener(ComDataListener l);
        void removeDataListener(ComDataListener l);
    }
    
    /**
     * Callbacks from RxTxComPortInterface.serialEvent: the bytes read on DATA_AVAILABLE, a changed
     * line state, or a failed read.
     */
    private interface ComDataListener
    {
        void dataAvailable(byte[] data);
        void handleSerialEvent(int eventId, boolean value);
        void connectionLost(IOException e);
    }
    
    /**
     * Bridges a physical port to virtualPortPair[0] inside this process with no network. Bytes and
     * line events from each side are passed to the other, with trace prints, and users open
     * virtualPortPair[1]. It turns off the static trace flag for every RxTx wrapper.
     */
    private VirtualPortConnector localRxTxTest(final String physicalPort, final String[] virtualPortPair)
    {
        try {
            RxTxComPortInterface.s_comTraceDebug = false;
            return new VirtualPortConnector()
            {
                // These field initializers can throw NoSuchPortException. The exception leaves the
                // anonymous class creation and reaches the catch below, which returns null.
                RxTxComPortInterface deviceCom = new RxTxComPortInterface(physicalPort, false);
                RxTxComPortInterface vCom = new RxTxComPortInterface(virtualPortPair[0], false);
                
                @Override
                public boolean connectClient()
                {
                    deviceCom.addDataListener(new ComDataListener()
                    {
                        
                        @Override
                        public void connectionLost(IOException e) 
                        {
                            Log.error(e);
                            deviceCom.close();
                        }

                        @Override
                        public void dataAvailable(byte[] data) {
                            if(data != null && data.length > 0)
                            {
                                System.err.println("COM Read:\n" + ClientMCVirtualComPortImpl.formatComCmd(data));
                            }
                            
                            // pass the data on to the other port
                            try {
                                vCom.write(data);
                            } catch (IOException e) {
                                Log.error(e);
                            }
                        }

                        @Override
                        public void handleSerialEvent(int eventId, boolean value) {
                            
                            System.err.println("COM Read Event: " + eventId + " [" + value + "]\n");
                            vCom.remoteSerialEvent(eventId, value);
                        }
                    });
                    
                    vCom.addDataListener(new ComDataListener()
                    {
                        
                        @Override
                        public void connectionLost(IOException e) 
                        {
                            Log.error(e);
                            vCom.close();
                        }

                        @Override
                        public void dataAvailable(byte[] data) {
                            if(data != null && data.length > 0)
                            {
                                System.err.println("COM Wrote:\n" + ClientMCVirtualComPortImpl.formatComCmd(data));
                            }
                            
                            // pass the data on to the other port
                            try {
                                deviceCom.write(data);
                            } catch (IOException e) {
                                Log.error(e);
                            }
                        }

                        @Override
                        public void handleSerialEvent(int eventId, boolean value) {
                            
                            System.err.println("COM Wrote Event: " + eventId + " [" + value + "]\n");
                            deviceCom.remoteSerialEvent(eventId, value);
                        }
                    });

                    // Listeners are added before the ports open, so they are in place when open()
                    // registers for port events.
                    deviceCom.open();
                    vCom.open();
                    
                    return true;
                }

                @Override
                public boolean disconnectClient()
                {
                    if(deviceCom != null && deviceCom.isConnected())
                    {
                        deviceCom.close();
                    }
                    if(vCom != null && vCom.isConnected())
                    {
                        vCom.close();
                    }
                    return true;
                }

                @Override
                public String getPortName() {

                    return virtualPortPair[1];
                }

                @Override
                public boolean isConnected() {

                    return deviceCom != null && vCom != null && deviceCom.isConnected() && vCom.isConnected();
                }

                @Override
                public NameValuePair[] connectServer() {

                    return null;
                }

                @Override
                public boolean disconnectServer() {

                    return false;
                }};
        } catch (NoSuchPortException e) {
            Log.error(e);
            return null;
        }
    }
}
