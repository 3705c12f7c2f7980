/*
 * Plain bean naming a device and either one app to remove or a flag asking to remove all user
 * apps; the class itself enforces no combination of the two.
 */
package com.mc.common.device_bridge.ensemble_bridge.rest;

public class AppRemoveRequest {
	private String deviceId;
	private String appToRemove;
	private boolean removeAllUserApps;
	
	public String getDeviceId() {
		return deviceId;
	}
	public void setDeviceId(String deviceId) {
		this.deviceId = deviceId;
	}
	public boolean isRemoveAllUserApps() {
		return removeAllUserApps;
	}
	public void setRemoveAllUserApps(boolean removeAllUserApps) {
		this.removeAllUserApps = removeAllUserApps;
	}
	public String getAppToRemove() {
		return appToRemove;
	}
	public void setAppToRemove(String appToRemove) {
		this.appToRemove = appToRemove;
	}
}
