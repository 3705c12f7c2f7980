package com.mc.common.vport;

import com.mc.common.ensemble.DeviceIF;

/**
 * Interface that defines contract for managing virtual port on the client side.
 *
 */
public interface ClientVirutalPort {

  /**
   * Provides the type for the virtual port (MC_COM, ELTIMA_USB)
   * @return virtualPortType String
   */
  String getVirtualPortType();

  boolean isConnected();

  /**
   * ClientVirtualPortImpl returns the port name, or null when initialization or connection fails.
   */
  String connectClient(DeviceIF deviceIF);

  boolean disconnectClient(DeviceIF deviceIF);

  /**
   * Whether disabling the data cable should also disconnect the virtual port.
   */
  boolean disconVPortWhenDisconDataCable();

  boolean isInitialized();

  boolean initClient();

  boolean shutdownClient();

  String getClientInitMessage();

  static class UnsupportedVirtualPortImplException extends Exception {

    public UnsupportedVirtualPortImplException(String reason) {
      super(reason);
    }
  }
}
