/*
 * Client-side virtual port for USB devices shared over TCP through native VirtualUSBPortInterface
 * calls. createConnector sends a start command to the remote session, reads the tcpPort value from
 * the reply and wraps it in an inner connector. The connector either shares a local device on that
 * port (server side) or attaches to the remote address and port (client side). Initialization
 * installs the virtual hub only on Windows. Shutdown stops all connections and disables the
 * service, always leaving the object uninitialized.
 */
package com.mc.common.vport;

import com.mc.common.Config;
import com.mc.common.Log;
import com.mc.common.multiplatform.MultiPlatformUtil;
import com.mc.net.NetSession;
import com.mc.netobjects.NameValuePair;
import com.mc.netobjects.VirtualPortCommandResponse;
import com.mc.obmodel.Device;

import java.util.List;

public class ClientEltimaVirtualUsbPortImpl
    extends ClientVirtualPortImpl {
  /**
   * Per-session connection state; m_portName is "host:port" on the client side and the root hub on
   * the server side.
   */
  protected class VirtualUsbPortConnector
      implements VirtualPortConnector {

    protected boolean m_isConnected = false;
    protected NetSession m_netSession;
    protected Device m_device;
    protected String m_portName;
    protected int m_usbPortID;
    protected int m_tcpPortNum;

    public VirtualUsbPortConnector(Device device, NetSession remoteSession,
                                   int serverPort) {
      this.m_device = device;
      this.m_netSession = remoteSession;
      this.m_tcpPortNum = serverPort;
    }

    public boolean connectClient() {
      // The connector is marked connected and true is returned whatever the native call does.
      VirtualUSBPortInterface.vusbConnectToDevice(m_netSession.getRemoteIPAddress(), m_tcpPortNum);
      m_portName = m_netSession.getRemoteIPAddress() + ":" + m_tcpPortNum;
      m_isConnected = true;
      return m_isConnected;
    }

    public NameValuePair[] connectServer() {
      // Both values come from the device's "hub,port" field: "H,3" gives hub H and USB port 3,
      // while a field with fewer than two parts gives a null hub and port 0.
      m_portName = getDevicePort(m_device);
      m_usbPortID = getDeviceUSBPort(m_device);
      Log.debug3("connectServer", "USB ID of the device is :"+m_usbPortID);
      // -1 marks a missing port; then, or when sharing fails, null is returned and the connector
      // stays disconnected. An already shared device counts as connected without sharing again.
      if (m_tcpPortNum != -1) {
        NameValuePair nvp = new NameValuePair();
        nvp.setName("tcpPort");
        nvp.setValue("" + m_tcpPortNum);
        if ( VirtualUSBPortInterface.vusbIsDeviceShared(m_portName, m_tcpPortNum) ) {
           Log.debug3("connectServer", "Device is shared already");
           m_isConnected = true;
           return new NameValuePair[] {nvp};
        } else {
           if (VirtualUSBPortInterface.vusbShareDevice(m_portName,m_usbPortID,  m_tcpPortNum)) {
              m_isConnected = true;
              return new NameValuePair[] {nvp};
           }

        }

      }

      return null;
    }

    public boolean disconnectClient() {
      VirtualUSBPortInterface.vusbDisconnectDevice(m_netSession.getRemoteIPAddress(), m_tcpPortNum);
      m_isConnected = false;
      return true;
    }

    public boolean disconnectServer() {
      return false;
    }

    public boolean isConnected() {
      return m_isConnected;
    }

    public String getPortName() {
      return m_portName;
    }
  }


  /**
   * This type keeps its virtual port when the data cable is disconnected, unlike the base default
   * of true.
   */
  public ClientEltimaVirtualUsbPortImpl() {
    m_disconVPortWhenDisconDataCable = false;
  }

  @Override
  public String getVirtualPortType() {
    return ELTIMA_USB;
  }

  public boolean initClient() {
    boolean isVPortEnabled = Config.get("virtualPort.enabled", true);
    if (isVPortEnabled) {
     if ( MultiPlatformUtil.OPERATINGSYSTEM == MultiPlatformUtil.OS.WINDOWS ) {
        setIsInitialized(true);
     }
    }

    // When enabled on Windows, the hub install runs and its result alone decides initialization.
    String driverPath = System.getProperty("java.library.path", "");
    if(isVPortEnabled && MultiPlatformUtil.OPERATINGSYSTEM == MultiPlatformUtil.OS.WINDOWS
        && null != driverPath) {
      Log.debug2("vusb","vuh path: " +driverPath);
      setIsInitialized(VirtualUSBPortInterface.vusbInstallVirtualUsbHub(false, driverPath));
    }

    // When disabled or on other platforms, the flag keeps its previous value.
    return isInitialized();
  }

  /**
   * Server setup needs no native work, so only the enabled setting can make it fail.
   */
  public boolean initServer() {
    boolean isVPortEnabled = Config.get("virtualPort.enabled", true);
    if (!isVPortEnabled) {
      return false;
    }
    if (!isInitialized()) {
      // For Eltima nothing need to be done
      setIsInitialized(true);
    }
    return isInitialized();
  }

  public boolean shutdownClient() {
     String driverPath = System.getProperty("java.library.path", "");
     // The default makes driverPath non-null, so shutdown is always reached.
     if(null != driverPath) {
       return shutdown(driverPath);
     }

    return false;
  }

  public boolean shutdownServer() {
    String driverPath = System.getProperty("java.library.path", "");
    if(null != driverPath) {
      return shutdown(driverPath);
    }

    return false;
  }

  public String getClientInitMessage() {
    return "Initializing virtual data connection...";
  }

  protected VirtualPortConnector createConnector(Device device,
                                                 NetSession remoteSession,
                                                 List<NameValuePair> nameValuePairs) {
    // Stays -1 unless the reply has a tcpPort pair; with several, the last wins. A non-numeric
    // value throws NumberFormatException out of this method.
    int serverPort = -1;
    VirtualPortCommandResponse response = super.sendNetworkCommand(
        remoteSession, true, nameValuePairs);
    if (response == null || !response.getSuccess()) {
      return null;
    }
    NameValuePair[] responseNVPs = response.getNameValuePair();
    for (NameValuePair nvp : responseNVPs) {
      if (nvp.getName().equalsIgnoreCase("tcpPort")) {
        serverPort = Integer.parseInt(nvp.getValue());
      }
    }
    if (serverPort != -1) {
      return new VirtualUsbPortConnector(device, remoteSession, serverPort);
    }
    else {
      return null;
    }
  }

  /**
   * Returns the first part of a field like "H,3", or null when the field is null, empty or has no
   * second part.
   */
  protected String getDevicePort(Device device) {
    String usbRootHub = null;
    String vusbPortId = device.getVusbRoothubPort();
    if(vusbPortId != null && vusbPortId.length() > 0) {
      String[] vpids = vusbPortId.split(",");
      if(vpids.length >= 2) {
        usbRootHub = vpids[0];
      }
    }
    return usbRootHub;
  }

  /**
   * Returns the second part as an int, or 0 when it is missing or not a number.
   */
  protected int getDeviceUSBPort(Device device) {
     int port = 0;
      String usbRootHub = null;
      String vusbPortId = device.getVusbRoothubPort();
      if(vusbPortId != null && vusbPortId.length() > 0) {
        String[] vpids = vusbPortId.split(",");
        if(vpids.length >= 2) {
          try {
           port = Integer.parseInt(vpids[1]);
          } catch(NumberFormatException e) {
           port = 0;
          }
        }

      }
      return port;
  }

  /**
   * Stops connections and disables the native service only when initialized; an exception there is
   * logged and gives false. Every path leaves the object uninitialized, so a later initClient must
   * reinstall the hub.
   */
  private boolean shutdown(String driverPath)
  {
    if(isInitialized())
    {
      try
      {
        VirtualUSBPortInterface.vusbStopAllConnections();
        VirtualUSBPortInterface.vusbDisableService(driverPath);
      }
      catch(Exception ex)
      {
         Log.error("VUSB:shutdown", "usbservice shutdown failed.");
         ex.printStackTrace();
        setIsInitialized(false);
        return false;
      }
    }
    Log.info("VUSB shutdown done");
    setIsInitialized(false);
    return true;
  }

}
