package com.mc.common.device_bridge;

/**
 * A base class for command elements to be executed on the device under test
 */
public abstract class OnDeviceCommand {

	public final String inputString; 
	public final String[] transformedArgs; 

	public OnDeviceCommand(final String command) throws IllegalArgumentException {
		
		if ((command == null) || (command.length() == 0))
			throw new IllegalArgumentException("The command to execute is an empty string.");
		
		this.inputString = command;
		// validateCommand runs inside this constructor, before subclass field initializers, so it
		// may rely only on inputString.
		this.transformedArgs = validateCommand();
	}
	
	/**
	 * Validates the input command and returns an array of arguments to be passed to execute, with one argument per element.
	 */
	public abstract String[] validateCommand() throws IllegalArgumentException;
}
