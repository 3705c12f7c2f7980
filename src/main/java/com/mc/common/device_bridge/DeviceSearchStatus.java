/*
 * Parses comma-separated pairs of id and flag into a map of search statuses keyed by id, where a
 * flag of 1 marks a new device.
 */
package com.mc.common.device_bridge;

import java.util.HashMap;

public class DeviceSearchStatus {
	public final int mcdID;
	public final boolean isNewDevice;
	
	public DeviceSearchStatus(int mcdID, boolean isNewDevice)
	{
		this.mcdID = mcdID;
		this.isNewDevice = isNewDevice;
	}
	
	public static HashMap<Integer, DeviceSearchStatus> fromString(String commaValues)
	{
		HashMap<Integer, DeviceSearchStatus> result;
		
		result = new HashMap<Integer, DeviceSearchStatus>();
		
		if (commaValues.equals(""))
			return result;
		
		String[] values = commaValues.split(",");
		
		// Reads two values per step, so "7,1,9,0" gives 7 as new and 9 as not new, and a repeated
		// id keeps its last pair.
		for (int i = 0; i < values.length; i += 2)
		{
			int mcd = Integer.parseInt(values[i]);
			int isNewDeviceInt = Integer.parseInt(values[i + 1]);
			boolean isNewDevice = isNewDeviceInt == 1;
			
			result.put(mcd, new DeviceSearchStatus(mcd, isNewDevice));
		}
				
		return result;
	}
}
