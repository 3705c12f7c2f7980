/*
 * Reads and writes the features of a device over the data network held by a DataAccess. A read
 * sends a DeviceFeatureRequest for one device id and waits for the reply. It turns each returned
 * FeatureDevice into a DeviceFeatureInformation and sorts the result by feature name. An update
 * reverses that conversion, tags the request with the current user's id and returns the server's
 * success flag. Both operations throw DeviceFeatureManagerException when the factory builds no
 * response from the reply.
 */
package com.mc.device.feature;

import com.mc.net.NetMessage;
import com.mc.netobjects.DeviceFeatureRequest;
import com.mc.netobjects.DeviceFeatureResponse;
import com.mc.netobjects.DeviceFeatureUpdateRequest;
import com.mc.netobjects.DeviceFeatureUpdateResponse;
import com.mc.netobjects.FeatureDevice;
import com.mc.obmodel.DataAccess;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

public class DeviceFeatureManager 
{
	private final DataAccess m_dataAccess;
	
	/**
	 * Rejects a null DataAccess at once, because every request needs its data network and its
	 * user.
	 */
	public DeviceFeatureManager(final DataAccess dataAccess)
	{
		if (dataAccess == null) {
			throw(new IllegalArgumentException("No data access specified"));
		}
		this.m_dataAccess = dataAccess;
	}
	
	/**
	 * A device id of zero is accepted and only negative ids are rejected. A failed response gives
	 * an empty array rather than null, so callers can loop over the result directly.
	 */
	public DeviceFeatureInformation[] retrieveDeviceFeatureInformation(final int deviceId) throws DeviceFeatureManagerException 
	{
		if (deviceId < 0) {
			throw(new IllegalArgumentException("Invalid device ID specified: " + deviceId));
		}
		
		DeviceFeatureRequest request = new DeviceFeatureRequest();
		request.setDeviceId(deviceId);
		
		List<DeviceFeatureInformation> features = this.sendDeviceFeatureRequest(request);
		if (features == null) {
			return (new DeviceFeatureInformation[] {});
		}
		DeviceFeatureInformation[] deviceFeatureInfo = features.toArray(new DeviceFeatureInformation[] {});
		this.sortFeaturesByName(deviceFeatureInfo);
		return (deviceFeatureInfo);
	}

	/**
	 * Sends the request, waits for the reply and maps the feature devices in the order they
	 * arrive. Returns null when the server reports failure, which the caller turns into an empty
	 * array.
	 */
	private List<DeviceFeatureInformation> sendDeviceFeatureRequest(final DeviceFeatureRequest request) throws DeviceFeatureManagerException 
	{
		NetMessage netMessage = request.sendSync(this.m_dataAccess.getDataNetwork());
		DeviceFeatureResponse response = DeviceFeatureResponse.factory(netMessage);
		if (response != null)
		{
			if (response.getSuccess()) 
			{
				List<DeviceFeatureInformation> availableFeatureNames = new ArrayList<DeviceFeatureInformation>();
				FeatureDevice[] featureDevices = response.getFeatureDevice();
				for (final FeatureDevice featureDevice : featureDevices)
				{
					DeviceFeatureInformation deviceFeatureInfo = new DeviceFeatureInformation();
					deviceFeatureInfo.setFeatureDeviceId(featureDevice.getFeatureDeviceId());
					deviceFeatureInfo.setFeatureName(featureDevice.getFeatureName());
					deviceFeatureInfo.setTempFailure(featureDevice.getTempFailure());
					deviceFeatureInfo.setFeatureId(featureDevice.getFeatureId());
					deviceFeatureInfo.setDeviceId(featureDevice.getDeviceId());
					deviceFeatureInfo.setLookup(featureDevice.getIsLookup());
					
					availableFeatureNames.add(deviceFeatureInfo);
				}
				
				return (availableFeatureNames);
			}
		}
		else {
			throw(new DeviceFeatureManagerException("no_response"));
		}
		
		return (null);
	}
	
	/**
	 * An empty array is allowed and sends an update that holds no features.
	 */
	public boolean updateDeviceFeatureInformation(final DeviceFeatureInformation[] deviceFeaturesInformation) throws DeviceFeatureManagerException
	{
		if (deviceFeaturesInformation == null)
		{
			throw(new IllegalArgumentException("Invalid device feature information specified: " + deviceFeaturesInformation));
		}
		
		DeviceFeatureUpdateRequest request = new DeviceFeatureUpdateRequest();
		List<FeatureDevice> featureDevices = new ArrayList<FeatureDevice>();
		for (final DeviceFeatureInformation deviceInfo : deviceFeaturesInformation)
		{
			FeatureDevice featureDevice = new FeatureDevice();
			featureDevice.setDeviceId(deviceInfo.getDeviceId());
			featureDevice.setFeatureDeviceId(deviceInfo.getFeatureDeviceId());
			featureDevice.setFeatureId(deviceInfo.getFeatureId());
			featureDevice.setFeatureName(deviceInfo.getFeatureName());
			featureDevice.setIsLookup(deviceInfo.isLookup());
			featureDevice.setTempFailure(deviceInfo.isTempFailure());
			
			featureDevices.add(featureDevice);
		}
		
		request.setFeatureDevice(featureDevices.toArray(new FeatureDevice[] {}));
		// The update carries the id of the user held by the DataAccess.
		request.setMuserID(this.m_dataAccess.getMuser().getID());
		
		return (this.sendDeviceUpdateFeatureRequest(request));
	}
	
	/**
	 * A response that reports failure gives false rather than an exception, so callers must check
	 * the result as well as catch the exception.
	 */
	private boolean sendDeviceUpdateFeatureRequest(final DeviceFeatureUpdateRequest request) throws DeviceFeatureManagerException 
	{
		NetMessage netMessage = request.sendSync(this.m_dataAccess.getDataNetwork());
		DeviceFeatureUpdateResponse response = DeviceFeatureUpdateResponse.factory(netMessage);
		if (response != null) {
			return (response.getSuccess());
		}
		else {
			throw(new DeviceFeatureManagerException("no_response"));
		}
	}
	
	/**
	 * Sorts in place by feature name with case-sensitive String.compareTo, and puts null entries
	 * last. For example, the entries "audio", null and "Zoom" end in the order "Zoom", "audio",
	 * null.
	 */
	private void sortFeaturesByName(final DeviceFeatureInformation[] featureInformation)
	{
		Arrays.sort(featureInformation, new Comparator<DeviceFeatureInformation>() {
		    public int compare(DeviceFeatureInformation o1, DeviceFeatureInformation o2) 
		    {
		    	if (o1 == o2)
		    	{
		    		return (0);
		    	}
		    	else if (o2 == null)
		    	{
		    		return (-1);
		    	}
		    	else if (o1 == null)
		    	{
		    		return (1);
		    	}
		        return new String(o1.getFeatureName()).compareTo(o2.getFeatureName());
		    }
		});
	}
}
