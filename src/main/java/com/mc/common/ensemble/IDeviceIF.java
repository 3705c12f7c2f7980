/*
 * Declares the device operations used here: orientation state, sending fast keys, key presses and
 * key maps, getting and setting the key mode, and looking up a property by key.
 */
package com.mc.common.ensemble;

import com.mc.netobjects.FastKey;
import com.mc.netobjects.PressKeys;
import com.mc.netobjects.SetKeyMap;

public interface IDeviceIF
{
	public int getOrientationState();

	public void sendFastKey(final FastKey fastKey);
	public void sendPressKeys(final PressKeys pressKeys);

	public String getKeyMode();
	public void setKeyMode(final String keyMode);

	public void sendKeyMap(final SetKeyMap setKeyMap);

	public String getProperty(final String propertyKey);
}
