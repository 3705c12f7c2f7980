/*
 * Checked exception that carries an error code as its message, such as "no_response".
 */
package com.mc.device.model;

public class DeviceModelManagerException extends Exception {
  private static final long serialVersionUID = 7243622241394832189L;

  public DeviceModelManagerException(String errorCode) {
    super(errorCode);
  }
}
