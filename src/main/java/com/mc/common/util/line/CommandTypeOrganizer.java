package com.mc.common.util.line;

import java.util.ArrayList;

/**
 * A touch command may contain inherent swipe commands that should be handled differently. This class
 * organizes a touch command into a touch command, and seperate swipe commands if necessary.
 */
public class CommandTypeOrganizer
{
    /**
     * SWIPE marks a "[Swipe(...]" segment; OTHER marks any text before, between or after such
     * segments.
     */
    public static enum commandTypeInfo
    {
        SWIPE,
        OTHER
    };
    
    public final commandTypeInfo commandType;
    public final String commandString; 
    
    /**
     * Instances are created by parseCommandTypes.
     */
    protected  CommandTypeOrganizer(String command, commandTypeInfo commandType)
    {
        this.commandString = command;
        this.commandType = commandType; 
    }
    
    /**
     * Takes in a bracketed command and splits it into multiple command objects if there more than one command
     * string is found (i.e. Touch command with inherent swipe or multiple swipes).
     * 
     * @param inCommand The bracketed command to analyze.
     * @return A list of CommandTypeOrganizer objects representing the all commands contained in inCommand.
     */
    public static CommandTypeOrganizer[] parseCommandTypes(String inCommand) 
    {
        ArrayList<CommandTypeOrganizer> result = new ArrayList<CommandTypeOrganizer>();
        
        final String SWIPE_START_STRING = "[Swipe("; 
        final String SWIPE_END_STRING = "]";
        
        int indexStartOfSwipeCommand = inCommand.indexOf(SWIPE_START_STRING);
        int indexEndOfSwipeCommand = -1;
        
        // Segments are added in the order they appear in the input. For example,
        // "[Touch(1,2)][Swipe(1,2)(3,4)(5)]x" gives OTHER "[Touch(1,2)]", SWIPE
        // "[Swipe(1,2)(3,4)(5)]" and OTHER "x".
        while (indexStartOfSwipeCommand >= 0)
        {
            // Leading text is taken only before the first swipe (end still -1), and only when the
            // swipe does not start the string.
            if (indexStartOfSwipeCommand != 0 && indexEndOfSwipeCommand == -1)
            {
                result.add(new CommandTypeOrganizer(inCommand.substring(0, indexStartOfSwipeCommand), commandTypeInfo.OTHER));
            }
            
            // Text between two swipes is kept only when it is non-empty.
            if (indexEndOfSwipeCommand >= 0 && indexEndOfSwipeCommand + 1 < indexStartOfSwipeCommand)
            {
                result.add(new CommandTypeOrganizer(inCommand.substring(indexEndOfSwipeCommand + 1, indexStartOfSwipeCommand), commandTypeInfo.OTHER));
            }
            
            // A swipe segment runs through the first ']' after its start, and that ']' is
            // included. With no ']', it runs to the end of the string.
            indexEndOfSwipeCommand = inCommand.indexOf(SWIPE_END_STRING.charAt(0), indexStartOfSwipeCommand);
            if (indexEndOfSwipeCommand < 0)
            {
                indexEndOfSwipeCommand = inCommand.length() - 1;
            }
            result.add(new CommandTypeOrganizer(inCommand.substring(indexStartOfSwipeCommand, indexEndOfSwipeCommand+1), commandTypeInfo.SWIPE));
            
            indexStartOfSwipeCommand = inCommand.indexOf(SWIPE_START_STRING, indexEndOfSwipeCommand+1);
        }
        
        // With no swipe, end is -1, so the whole string becomes one OTHER. An empty input gives an
        // empty array.
        if (indexEndOfSwipeCommand < inCommand.length() - 1)    // Make sure we are not at the end
        {
            result.add(new CommandTypeOrganizer(inCommand.substring(indexEndOfSwipeCommand + 1, inCommand.length()), commandTypeInfo.OTHER));
        }
        
        CommandTypeOrganizer[] cmds = new CommandTypeOrganizer[result.size()];
        
        return result.toArray(cmds);
    }
}
