/*
 * Plain mutable record of one feature on one device: its name, three ids, a lookup flag and a
 * temporary failure flag, which start as null, zero or false.
 */
package com.mc.device.feature;

public class DeviceFeatureInformation 
{
	/**
	 * DeviceFeatureManager fills these fields from each FeatureDevice in a response and copies
	 * them back unchanged when it sends an update.
	 */
	private String featureName = null;
	private int deviceId = 0;
	private int featureId = 0;
	private int featureDeviceId = 0;
	private boolean isLookup = false;
	private boolean tempFailure = false;

	public DeviceFeatureInformation() 
	{
		super();
	}
	
	public String getFeatureName() 
	{
		return featureName;
	}

	public void setFeatureName(final String featureName) 
	{
		this.featureName = featureName;
	}

	public int getDeviceId() 
	{
		return deviceId;
	}

	public void setDeviceId(final int deviceId) 
	{
		this.deviceId = deviceId;
	}

	public int getFeatureId() 
	{
		return featureId;
	}

	public void setFeatureId(final int featureId) 
	{
		this.featureId = featureId;
	}

	public int getFeatureDeviceId() 
	{
		return featureDeviceId;
	}

	public void setFeatureDeviceId(final int featureDeviceId) 
	{
		this.featureDeviceId = featureDeviceId;
	}

	public boolean isLookup() 
	{
		return isLookup;
	}

	public void setLookup(final boolean isLookup) 
	{
		this.isLookup = isLookup;
	}

	public boolean isTempFailure() 
	{
		return tempFailure;
	}

	public void setTempFailure(final boolean tempFailure) 
	{
		this.tempFailure = tempFailure;
	}
}
