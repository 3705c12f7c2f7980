/*
 * Maps device command kinds to fixed integer codes and back: getByInt scans every constant and
 * falls back to UnknownType for any code not listed. The enum also holds the wifi status strings
 * and a nested enum of click target kinds.
 */
package com.mc.common.device_bridge.deviceCommands;

public enum DeviceCommandType {
	UnknownType(-1),
	LaunchUrl(1),
	VncEchoTest(2),
	ClearCache(3),
	KillBrowser(4),
	WifiPing(5),
	GetCurrentLayout(6),
	
	StartApplication(8),
	StopApplication(9),
	ClickOnDeviceScreen(10),
	SwipeOnDeviceScreen(11),
	TypeText(12),
	GetApplicationList(13),
	TypeDelete(14),
	
	InjectJavascript(15),
	
	selectStringInPickerView(16),
	selectDateInDatePicker(17),
	
	AccessibilityEchoTest(18),
	KeyPress(19),
	InstrumentOp(20),
	GetPickerWheelValues(21),
	SelectValuesInPicker(22),
	isAutoAppRunning(23)
	;
	
	public final static String WIFI_UP = "UP";
	public final static String WIFI_DOWN = "DOWN";
	

	
	
	
	public static enum ClickOnDeviceObjectType { 
		FindByText("text")
		
		;
		public final String asString;
		private ClickOnDeviceObjectType(String name) {this.asString = name;}
	}
	
	public final int code;
	private DeviceCommandType(int c) {this.code = c;}
	/**
	 * No constant has code 7, so getByInt(7) returns UnknownType, just as an undefined code such
	 * as 99 does.
	 */
	public static DeviceCommandType getByInt(int i) {		
		for(DeviceCommandType c : values()) {
			if (c.code == i) return c;
		}
		return DeviceCommandType.UnknownType;
	}
}
