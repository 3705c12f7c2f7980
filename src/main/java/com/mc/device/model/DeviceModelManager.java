/*
 * Fetches device model information for the device with the given MCD. It sends a request
 * synchronously over the data network obtained from the DataAccess passed to the constructor. A
 * response the server marks unsuccessful yields null, and a response that cannot be parsed raises
 * DeviceModelManagerException.
 */
package com.mc.device.model;

import com.mc.net.NetMessage;
import com.mc.netobjects.DeviceInformationRequest;
import com.mc.netobjects.DeviceInformationResponse;
import com.mc.obmodel.DataAccess;

public class DeviceModelManager {
  
  private final DataAccess m_dataAccess;
  
  public DeviceModelManager(final DataAccess dataAccess) {
    if (dataAccess == null) {
      throw new IllegalArgumentException("No data access specified");
    }
    
    m_dataAccess = dataAccess;
  }
  
  /**
   * Rejects negative MCDs but accepts zero. The caller must handle two outcomes: a null return
   * when the request fails, and an exception when no response can be parsed.
   */
  public DeviceModelInformation retrieveDeviceModelInformation(int deviceMCD) throws DeviceModelManagerException {
    if (deviceMCD < 0) {
      throw new IllegalArgumentException("Invalid device MCD specified: " + deviceMCD);
    }
    
    DeviceInformationRequest request = new DeviceInformationRequest();
    request.setMCD(deviceMCD);
    
    return sendDeviceInformationRequest(request);
  }
  
  /**
   * Blocks until sendSync returns a message.
   */
  private DeviceModelInformation sendDeviceInformationRequest(final DeviceInformationRequest request) throws DeviceModelManagerException {
    // Send the request synchronously
    NetMessage netResponseMessage = request.sendSync(m_dataAccess.getDataNetwork());
    
    // Parse the response
    DeviceInformationResponse response = DeviceInformationResponse.factory(netResponseMessage);
    
    // The factory returning null is treated as a parse failure, separate from a parsed response
    // that reports failure.
    if (response != null) {
      // Success
      if (response.getSuccess()) {
        return DeviceModelInformationUtils.fromNetMessage(response);
      } else {
        // Request was not successful
        return null;
      }
    } else {
      // Failed parsing the response message
      throw new DeviceModelManagerException("no_response");
    }
  }
}
