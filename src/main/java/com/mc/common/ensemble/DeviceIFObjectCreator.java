package com.mc.common.ensemble;

/**
 * Interface defines callback used to create arbitrary objects relative to an existing
 * device.
 *
 */
public interface DeviceIFObjectCreator
{
	/**
	 * Create and return an object relative to the DeviceIF provided.
	 * 
	 * @param parent the DeviceIF that is the parent of the object.
	 */
	public Object create(DeviceIF parent);
}
