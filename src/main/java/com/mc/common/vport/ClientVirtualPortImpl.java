/*
 * Shared base for client virtual port types, with a synchronized static factory that creates and
 * caches one instance per type name. connectClient ensures initialization, reuses a live connector
 * for the session, and turns the device's data cable on if needed. It then has the subclass build
 * a connector (which sends the start command) and registers it under the session. disconnectClient
 * tears down the session's connector and sends a stop command to the remote side. Connector
 * bookkeeping in both methods is done while holding the m_managedSessions lock.
 */
package com.mc.common.vport;

import com.mc.common.Log;
import com.mc.common.ensemble.DeviceIF;
import com.mc.net.NetSession;
import com.mc.netobjects.NameValuePair;
import com.mc.netobjects.VirtualPortCommand;
import com.mc.netobjects.VirtualPortCommandResponse;
import com.mc.obmodel.Device;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public abstract class ClientVirtualPortImpl
    implements ClientVirutalPort {
  public static final String MC_COM = "MC_COM";
  public static final String ELTIMA_USB = "ELTIMA_USB";

  protected boolean m_disconVPortWhenDisconDataCable = true;

  private static final String[] ALL_VPORT_TYPES = {MC_COM, ELTIMA_USB};

  private static HashMap<String, ClientVirutalPort> s_factory = new HashMap<
      String, ClientVirutalPort > ();
  /**
   * A null type returns null; an unknown type throws and is never cached, so every later call for
   * it throws again.
   */
  public static synchronized  ClientVirutalPort getVirtualPortImpl(String type) throws
      UnsupportedVirtualPortImplException {
    if(s_factory.containsKey(type)) {
      return s_factory.get(type);
    }

    if(type != null) {
         ClientVirutalPort instance = null;
         if (type.equals(MC_COM)) {
            instance = new ClientMCVirtualComPortImpl();
         }
         else if (type.equals(ELTIMA_USB)) {
            instance = new ClientEltimaVirtualUsbPortImpl();
         }
         if ( instance == null ) {
            throw new UnsupportedVirtualPortImplException("Unsupported VirtualPortImpl: " + type);
         } else {
            s_factory.put(type, instance);
         }
         return instance;
      }

      return null;
   }

   /**
    * The factory creates any type not yet cached, and only initialized instances are shut down; an
    * error for one type is ignored so the next is still tried.
    */
   public static void shutdownAllClient() {
      for ( String type : ALL_VPORT_TYPES) {
         try {
            if ( getVirtualPortImpl(type).isInitialized()) {
                  getVirtualPortImpl(type).shutdownClient();
               }
         } catch ( Throwable e) {
            // ignore
         }
      }
   }

  private boolean m_isInitialized = false;
  /**
   * Set by a successful connect and cleared when a live connector is disconnected; it is shared by
   * all sessions of this instance.
   */
  protected boolean m_isConnected = false;

  protected HashMap<NetSession, VirtualPortConnector> m_managedSessions =
      new HashMap<NetSession, VirtualPortConnector > ();

  public boolean isInitialized() {
    return m_isInitialized;
  }

  public String connectClient(DeviceIF deviceIF) {
    // Initialization is attempted lazily, and a failed initClient makes the connect return null.
    if (!isInitialized() && !initClient()) {
      return null;
    }
    synchronized (m_managedSessions) {
      // The DeviceIF is the map key and is also passed as the NetSession to createConnector; a
      // stale connector for it is disconnected and dropped before a new one is built.
      if (m_managedSessions.containsKey(deviceIF)) {
        VirtualPortConnector connector = m_managedSessions.get(deviceIF);
        if (connector.isConnected()) {
          return connector.getPortName();
        }
        else {
          connector.disconnectClient();
          m_managedSessions.remove(deviceIF);
        }
      }
      // With the data cable off, it is enabled and sent, then rechecked after 3 seconds; if it is
      // still off, or the wait is interrupted, null is returned.
      if (deviceIF.getHardwareState().getEnableDataCable() == false) {
        deviceIF.getHardwareState().setEnableDataCable(true);
        deviceIF.sendHardwareState();
        try {
          Thread.sleep(3000);
        }
        catch (InterruptedException ex) {
          Thread.currentThread().interrupt();
          return null;
        }
        if (deviceIF.getHardwareState().getEnableDataCable() == false) {
          return null;
        }
      }
      VirtualPortConnector connector = createConnector(deviceIF.getDevice(),
          deviceIF, new ArrayList<NameValuePair>());
   if (connector != null) {
        // The connector is registered before connecting. On failure it is disconnected below, and
        // the disconnectClient call drops it from the map.
        m_managedSessions.put(deviceIF, connector);
        try {
                 boolean success = connector.connectClient();

                 if (success) {
            Log.debug3("connectClient", "VirtualPort connected with " + getVirtualPortType());
            m_isConnected = true;
            return connector.getPortName();
          }
        }
     catch (Exception e) {
              Log.error("connectClient", "VirtualPort connection failed for " + getVirtualPortType());
              Log.error(e);
        }
     }
     // Reached when no connector was made or connectClient returned false or threw. A connector
     // that never connected is disconnected, and the session-level disconnect then sends the stop
     // command.
     if (connector != null && !connector.isConnected()) {
        try {
          connector.disconnectClient();
        }
        catch (Exception e) {
          Log.error("connectClient", "VirtualPort cleanup failed for " + getVirtualPortType());
          Log.error(e);
        }
     }
     disconnectClient(deviceIF);
     return null;
    }
  }

  protected abstract VirtualPortConnector createConnector(Device device,
      NetSession remoteSession,
      List<NameValuePair> nameValuePairs);

   public abstract boolean initClient();

  /**
   * Returns true without contacting the remote side when not initialized. Otherwise the local
   * connector is disconnected and dropped, and a stop command is always sent. The result is true
   * only if the local disconnect succeeded and the reply reports success.
   */
  public boolean disconnectClient(DeviceIF deviceIF) {
    if (!isInitialized()) {
      return true;
    }
    synchronized (m_managedSessions) {
         boolean success = true;
         if (m_managedSessions.containsKey(deviceIF)) {
            VirtualPortConnector connector = m_managedSessions.get(deviceIF);
            if (connector != null && connector.isConnected()) {
               try {
                  success = connector.disconnectClient();
                  m_isConnected = false;
                  Log.debug3("disconnectClient", "Device disconnected successfully");
               } catch (Exception e) {
                  Log.error("disconnectClient", "Disconnect from device failed");
                  Log.error(e);
                  success = false;
               }
            }
            m_managedSessions.remove(deviceIF);
         }
         // The interrupt flag is captured before the blocking send and set again afterwards, so
         // the caller still sees an interruption that was pending.
         boolean isInterrupted = Thread.currentThread().isInterrupted();
         VirtualPortCommandResponse response = sendNetworkCommand(deviceIF, false, new ArrayList<NameValuePair>());
         if ( isInterrupted) {
            Thread.currentThread().interrupt();
         }
         if ( success && response != null) {
            return response.getSuccess();
         } else {
            return false;
         }
    }
  }

  public boolean isConnected() {
     return m_isConnected;
  }

   public boolean disconVPortWhenDisconDataCable() {
      return m_disconVPortWhenDisconDataCable;
   }

   protected void setIsInitialized(boolean isInitialized) {
      m_isInitialized = isInitialized;
   }

   /**
    * Builds the start or stop command for this port type, sends it synchronously with 60 as the
    * wait argument, and converts the reply through the response factory.
    */
   protected VirtualPortCommandResponse sendNetworkCommand( NetSession netSession, boolean start,
         List< NameValuePair> nameValuePairs) {
      VirtualPortCommand command = new VirtualPortCommand();
      command.setStart( start);
      command.setVirtualPortType( this.getVirtualPortType());
      command.setNameValuePair( nameValuePairs.toArray( new NameValuePair[0]));

      return VirtualPortCommandResponse.factory( command.sendSync( netSession, 60));
   }

  /* Common Utilties */

   protected static String formatStringArray(String[] a) {
      StringBuffer sb = new StringBuffer("{ ");
      for ( String s : a) {
         sb.append(s + "; ");
      }
      sb.append("}");
      return sb.toString();
   }

   /**
    * Renders pairs for logging as "{ a=1; b=2; }"; formatStringArray gives the same form without
    * names.
    */
   protected static String formatNameValuePairs(NameValuePair[] nvps) {
      StringBuffer sb = new StringBuffer("{ ");
      for ( NameValuePair nvp : nvps) {
         sb.append(nvp.getName() + "=" + nvp.getValue() + "; ");
      }
      sb.append("}");
      return sb.toString();
   }

  /**
   * One connection to a remote device; in this class only the client-side connect and disconnect,
   * isConnected and getPortName are called.
   */
  protected interface VirtualPortConnector {
    boolean connectClient();

    NameValuePair[] connectServer();

    boolean isConnected();

    String getPortName();

    boolean disconnectClient();

    boolean disconnectServer();

  }

}
