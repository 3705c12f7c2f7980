/*
 * Converts device model information in both directions between the network object
 * DeviceInformationResponse and DeviceModelInformation. fromNetMessage builds a new model from a
 * response. toNetMessage writes a model into a caller-supplied message and returns that same
 * message. Property keys and environment types cross the boundary as enum constant names: toString
 * produces them and valueOf reads them back, so a message written here can be read back here.
 */
package com.mc.device.model;

import com.mc.netobjects.DeviceExecutionEnvironment;
import com.mc.netobjects.DeviceInformationResponse;
import com.mc.netobjects.DeviceProperty;

public class DeviceModelInformationUtils {
  
  public static DeviceModelInformation fromNetMessage(DeviceInformationResponse response) {
    DeviceModelInformation information = new DeviceModelInformation();
    
    information.setName(response.getModelName());
    information.setAKAName(response.getAkaName());
    information.setManufacturer(response.getManufacturerName());
    information.setMinorVersion(response.getOsMinorVersion());
    information.setMajorVersion(response.getOsMajorVersion());
    information.setOsName(response.getOsName());
    information.setMinorMinorVersion(response.getOsMinorMinorVersion());
    
    // valueOf expects the constant name, such as "CPU_TYPE", not the database name "CPU Type". A
    // name with no matching constant throws IllegalArgumentException, which aborts the whole
    // conversion.
    for (final DeviceProperty property : response.getDeviceProperty()) {
      information.addProperty(DeviceModelProperty.valueOf(property.getName()), property.getValue());
    }
    
    for (final DeviceExecutionEnvironment executionEnvironment : response.getDeviceExecutionEnvironment()) {
      // Needs an exact, case-sensitive constant name, unlike the string overload of
      // addExecutionEnvironment, which falls back to NATIVE_OS. An unknown type here throws
      // IllegalArgumentException.
      information.addExecutionEnvironment(executionEnvironment.getName(), DeviceModelInformation.DeviceModelExecutionEnvironment.ExecutionEnvironmentType.valueOf(executionEnvironment.getType()), executionEnvironment.getUserAgent());
    }
    
    return information;
  }
  
  /**
   * Mutates the given message, appending grown entries to whatever it already holds, and returns
   * the same instance.
   */
  public static DeviceInformationResponse toNetMessage(DeviceInformationResponse netMessage, final DeviceModelInformation deviceInformation) {
    netMessage.setModelName(deviceInformation.getName());
    netMessage.setManufacturerName(deviceInformation.getManufacturer());
    netMessage.setOsMajorVersion(deviceInformation.getMajorVersion());
    netMessage.setOsMinorVersion(deviceInformation.getMinorVersion());
    netMessage.setOsName(deviceInformation.getOsName());
    netMessage.setAkaName(deviceInformation.getAKAName());
    netMessage.setOsMinorMinorVersion(deviceInformation.getMinorMinorVersion());
    
    // Appends one entry for every enum constant, whether or not the model holds it. A property
    // that was never set is sent with a null value.
    for (final DeviceModelProperty property : DeviceModelProperty.values()) {
      final DeviceProperty netProperty = netMessage.growDeviceProperty();
      netProperty.setName(property.toString());
      netProperty.setValue(deviceInformation.getProperty(property));
    }
    
    // Iterates over a copy of the environment set, so entries are written in no fixed order.
    for (final DeviceModelInformation.DeviceModelExecutionEnvironment executionEnvironment : deviceInformation.getExecutionEnvironments()) {
      final DeviceExecutionEnvironment environment = netMessage.growDeviceExecutionEnvironment();
      environment.setName(executionEnvironment.getName());
      environment.setType(executionEnvironment.getType().toString());
      environment.setUserAgent(executionEnvironment.getUserAgent());
    }
    
    return netMessage;
  }
}
