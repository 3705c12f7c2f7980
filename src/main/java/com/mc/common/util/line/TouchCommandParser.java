package com.mc.common.util.line;

import java.awt.Point;

/**
 * This is a helper class that abstracts some of the work that goes into parsing a touch command.
 * In our case, touch commands look like this "[Touch(1971,2996)]", and the method of this class
 * will simply return a Point representation of that command.
 */
public class TouchCommandParser
{
    /** Used to split the touch command into tokens. */
    private static final String TOUCH_COMMAND_TOKEN_SEPARATOR = "[(]";   
    
    /**
     * Parses the touch command [Touch(x, y)] and returns a Point containing the x and y coordinates;
     * the coordinates are to be relevant to the device display. 
     * 
     * @param command A touch command in [Touch(x, y)] format.
     * 
     * @return A Point representing the coordinates parsed from the given touch command, or null if an error occured.
     */
    public static Point parseTouchCommandXY(String command)
	{    
	    Point result = null;
	    
	    // "[Touch(1971,2996)]" splits into "[Touch" and "1971,2996)]". A command with no '('
	    // yields one token, and tokens[1] then throws.
	    String[] tokens = command.split(TOUCH_COMMAND_TOKEN_SEPARATOR);
	    
	    result = SwipeCommandParser.parsePoint(tokens[1]);
	    
	    return result; 
	}
    
    /**
     * Determines if a given string is a touch command.
     * 
     * @param command The command to check.
     * 
     * @return true if command is touch command, false otherwise.
     */
	public static boolean isTouchCommand(String command)
	{
		boolean result = false;
		
		if (command != null)
		{
			// Null gives false. The test is a case-sensitive prefix match only.
			result = command.startsWith("[Touch(");
		}
		return result;
	}
}
