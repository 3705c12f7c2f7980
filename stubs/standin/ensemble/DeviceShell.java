/*
 * Stand-in for a command run on a device behind the platform's ensemble server. It is NOT the real
 * ensemble server and runs no adb: it answers a few shell commands (getprop, wm size, echo) from
 * the state of the StandInDevice, and any other command as the device's shell does for a command
 * it does not have.
 */
package standin.ensemble;

import com.mc.netobjects.OnDeviceCommandResponseMsg;
import com.mc.netobjects.OnDeviceCommandResponseNetObj;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class DeviceShell {
	static final String SHELL = "shell";

	private DeviceShell() {
	}

	/**
	 * Runs a command of the given type (only "shell" is known) whose words are the arguments; the
	 * output goes in result, the error output in exception.
	 */
	static OnDeviceCommandResponseMsg run(StandInDevice device, String commandType, String[] args) {
		OnDeviceCommandResponseMsg response = new OnDeviceCommandResponseMsg();
		OnDeviceCommandResponseNetObj output = response.getOnDeviceCommandResponseNetObj();
		if (!SHELL.equals(commandType)) {
			output.setexception(bytes("Unknown command type " + commandType + "\n"));
			return response;
		}
		response.setsuccess(true);
		List<String> words = new ArrayList<String>();
		for (String arg : args) {
			for (String word : arg.trim().split("\\s+")) {
				if (!word.isEmpty()) {
					words.add(word);
				}
			}
		}
		if (words.isEmpty()) {
			output.setresult(new byte[0]);
			return response;
		}
		String command = words.get(0);
		List<String> rest = words.subList(1, words.size());
		if (command.equals("getprop")) {
			output.setresult(bytes(getprop(device, rest)));
		} else if (command.equals("wm") && rest.size() == 1 && rest.get(0).equals("size")) {
			output.setresult(bytes("Physical size: " + device.getScreenWidth() + "x" + device.getScreenHeight() + "\n"));
		} else if (command.equals("echo")) {
			output.setresult(bytes(String.join(" ", rest) + "\n"));
		} else {
			output.setresult(new byte[0]);
			output.setexception(bytes("/system/bin/sh: " + command + ": not found\n"));
		}
		return response;
	}

	/** One property's value (empty when unknown), or every property as "[name]: [value]" lines. */
	private static String getprop(StandInDevice device, List<String> names) {
		// Only ro.serialno and ro.boot.serialno exist here, both the device's serial number,
		// unlike a real Android device, whose getprop knows many more properties.
		Map<String, String> properties = new LinkedHashMap<String, String>();
		properties.put("ro.serialno", device.getSerialNumber());
		properties.put("ro.boot.serialno", device.getSerialNumber());
		if (!names.isEmpty()) {
			String value = properties.get(names.get(0));
			return (value == null ? "" : value) + "\n";
		}
		StringBuilder all = new StringBuilder();
		for (Map.Entry<String, String> property : properties.entrySet()) {
			all.append('[').append(property.getKey()).append("]: [").append(property.getValue()).append("]\n");
		}
		return all.toString();
	}

	private static byte[] bytes(String text) {
		return text.getBytes(StandardCharsets.UTF_8);
	}
}
