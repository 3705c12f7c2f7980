/*
 * Checked failure from device feature requests, such as "no_response".
 */
package com.mc.device.feature;

public class DeviceFeatureManagerException extends Exception 
{
	private static final long serialVersionUID = 508557941524078002L;

	public DeviceFeatureManagerException(final String message) 
	{
		super(message);
	}
}
