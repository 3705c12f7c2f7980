package com.mc.common.util.line;

import com.mc.common.Log;

import java.awt.Point;
import java.awt.geom.Point2D;

/**
 * Class to validate the validity of a swipe command and access and parse the individual components of
 * the swipe command.
 */
public class SwipeCommandParser
{
    /** Used to split the swipe command into tokens. */
    private static final String SWIPE_COMMAND_TOKEN_SEPARATOR = "[(]";
    
    /**
     * Specifies the type of swipe commands this class supports at
     * this time.
     */
    public static enum SwipeType { SWIPE_BY_STEPS, SWIPE_BY_DURATION };                         
    
    public final Point point1;
    public final Point point2;
    public final int step;
    public final long duration;
    public final SwipeType type;
    public final boolean valid;
    
    /**
     * Creates a new SwipeCommandParser.
     * 
     * @param swipeCommand The swipe command to be parsed.
     */
    public SwipeCommandParser(String swipeCommand) 
    {
        // "[(]" is a character class because a bare "(" is a regex metacharacter.
        // "[Swipe(1,2)(3,4)(5)]" splits into "[Swipe", "1,2)", "3,4)" and "5)]". A command with
        // fewer than three '(' leaves the missing parts null or -1, so valid is false.
        String[] tokens = swipeCommand.split(SWIPE_COMMAND_TOKEN_SEPARATOR);
        
        point1 = tokens.length > 1 ? parsePoint(tokens[1]) : null;
        point2 = tokens.length > 2 ? parsePoint(tokens[2]) : null;
        step = tokens.length > 3 ? parseNum(tokens[3]) : -1;
        
        // A fifth token, as in "...(5)(100)]", selects the duration form. Validity then needs a
        // positive duration and ignores step; the steps form needs step > 0.
        if (tokens.length > 4)
        {
            type = SwipeType.SWIPE_BY_DURATION;            
            duration = parseNum(tokens[4]);
            valid = point1 != null && point2 != null && duration > 0;
        }
        else
        {
            type = SwipeType.SWIPE_BY_STEPS;
            duration = 0;
            valid = point1 != null && point2 != null && step > 0;
        }
    }
    
    /**
     * Retrieves a Point object from the touchCommand parameter.
     *
     * @param subString The String that contains the x and y coordinates of the point.
     * 
     * @return A Point containing the x and y coordinates parsed from the subString param, or null if parsing failed.
     */
    public static Point parsePoint(String subString)
    {
        Point result = null;
        
        final String COMMA_STRING = ",";
        final String TOUCH_START_STRING = "(";
        final String TOUCH_END_STRING = ")";
        
        // Tokens from split have no '(' left, so start is -1 and x is read from index 0. A comma
        // must follow the '(' and a ')' must follow both the '(' and the comma.
        int start = subString.indexOf(TOUCH_START_STRING);
        int comma = subString.indexOf(COMMA_STRING);
        int end = subString.indexOf(TOUCH_END_STRING);
        
        if (end > start && end > comma && comma > start)
        {
            String xStr = subString.substring(start+1, comma);
            String yStr = subString.substring(comma+1, end);
            
            // Whitespace or non-numeric text makes parseInt throw; it is swallowed here, so null
            // is returned.
            try 
            {
            	int touchXValue = Integer.parseInt(xStr);
            	int touchYValue = Integer.parseInt(yStr);
            	result = new Point(touchXValue,touchYValue);
			}
            catch (Exception ex)
			{
			}
        }
        return result;
    }
    
    /**
     * Parses the command string for the number of steps to take when swiping from
     * the touch location to the final point. If valid swipe steps then return a
     * positive number indicating the number of steps otherwise return a negative
     * number.
     * 
     * @param subString The substring containing the number of swipe steps.
     * 
     * @return The parsed number; -1 if parse failed
     */
    private int parseNum(String subString)
    {
        int result = -1;
        
        final String NUM_END_STRING = ")";
        
        int start = 0;  // assuming that our number is always going to be at the beginning of the command string
        int end = subString.indexOf(NUM_END_STRING);
        
        // The number must start at index 0 and end before the first ')'. For example, "5)]" gives
        // 5, while ")]" gives -1.
        if (end > start)
        {
            String numStr = subString.substring(start, end);
            
            try
            {
                result = Integer.parseInt(numStr);
            }
            catch (Exception ex)
            {
                Log.debug1(getClass().toString(), "Error parsing number " + ex);
            }
        }
        return result;
    }
    
    /**
     * Creates the string representation of a touch command given the point to touch.
     * 
     * @param point The point to touch.
     * 
     * @return The touch command in string form.
     */
    public static final String createTouchString(Point2D.Double point)
    {
        StringBuilder result = new StringBuilder("[Touch(");
        
        // The int cast truncates toward zero, so (12.9, -1.5) becomes "[Touch(12,-1)]".
        int intPoint = (int)point.x;
        result.append(intPoint+",");
        intPoint = (int)point.y;
        result.append(intPoint+")");
        
        result.append(']');
        
        return result.toString();
    }
    
    /**
     * Creates the string representation of a swipe command given starting and ending points
     * and a number of steps.
     * 
     * @param point1 The starting Point for the swipe.
     * @param point2 The ending point for the swipe.
     * @param step The number of actual swipe points in between point1 and point2.
     * 
     * @return The swipe command in string form. 
     */
    public static final String createSwipeString(final Point point1, final Point point2, int step)
    {
        StringBuilder result = new StringBuilder("[Swipe(");
        createBaseString(point1, point2, step, result);
        result.append(']');
        
        return result.toString();
    }
    
    /**
    * Creates string representation of swipe command with duration.
    *
    * @param point1 The starting Point for the swipe.
    * @param point2 The ending point for the swipe.
    * @param step The number of actual swipe points in between point1 and point2.
    * @param duration The duration of the swipe.
    * 
    * @return The swipe command in string form with duration parameter.
    */
    public static final String createFullSwipeString(final Point point1, final Point point2, int step, long duration)
    {
        // Produces, for example, "[Swipe(1,2)(3,4)(5)(100)]", which the constructor reads as the
        // duration form because it splits into five tokens.
        StringBuilder result = new StringBuilder("[Swipe(");
        createBaseString(point1, point2, step, result);
        result.append('(');
        result.append(duration+")");
        result.append(']');

        return result.toString();
    }

    
    /**
     * Creates the base string for creating either a simple swipe command or a full duration swipe.
     * 
     * @param point1 Starting point for the swipe.
     * @param point2 Ending point for the swipe.
     * @param step The number of steps to use along the swipe.
     * @param result The StringBuilder that this base string will append to.
     */
    private static void createBaseString(final Point point1, final Point point2, int step, StringBuilder result)
    {
        // ..... start point
        int intPoint = point1.x;
        // After the caller's "[Swipe(", this builds "x1,y1)(x2,y2)(step)", the layout the
        // constructor's split expects.
        result.append(intPoint+",");
        intPoint = point1.y;
        result.append(intPoint+")");

        result.append('(');
        // ..... end point
        intPoint = point2.x;
        result.append(intPoint+",");
        intPoint = point2.y;
        result.append(intPoint+")");

        result.append('(');
        // ..... step
        result.append(step+")");
    }
    
    /*==========================================================================================
     * START STATIC HELPER METHODS
     *==========================================================================================*/
    
    /**
     * Checks to see if the sequence of commands exhibits the property of swipe (many touchs of similar type
     * along a line). If the sequence command exhibits this property, then the class is ready to be created.
     * 
     * @param command The string command that is to be tested for swipe.
     * 
     * @return A LineHelper class that has been initialized and is ready to retrieve points. Returns null if
     *         the command is not a canidate for swipe.
     */
    public static final LineHelper isCommandSequenceSwipe(String command)
    {
        // Only the first and last touch are used; touches in between are ignored. At least two
        // touches at least 5 apart are needed. The returned helper has not generated its points
        // yet.
        LineHelper lh = null;
        
        final String TOUCH_COMMAND_STRING = "[Touch(";
        
        int firstTouchIndex = command.indexOf(TOUCH_COMMAND_STRING);
        
        if (firstTouchIndex >= 0)
        {
            int lastTouchIndex = command.lastIndexOf(TOUCH_COMMAND_STRING);
            
            if (lastTouchIndex >= 0 && lastTouchIndex > firstTouchIndex)
            {
                // Each substring starts at "[Touch(", so the '(' split puts the coordinates in
                // tokens[1].
                Point p1 = TouchCommandParser.parseTouchCommandXY(command.substring(firstTouchIndex));
                Point p2 = TouchCommandParser.parseTouchCommandXY(command.substring(lastTouchIndex));
                
                if (p1 != null && p2 != null)
                {
                    final double SWIPE_THRESHOLD = 5.0;
                    
                    double length = LineHelper.calculateLineLength(p1, p2); 
                    if (length >= SWIPE_THRESHOLD)
                    {
                        // The step count is the truncated length, which is at most lineLength, so
                        // the LineHelper cap leaves it unchanged.
                        lh = new LineHelper(p1, p2, (int)length);
                    }
                }
            }
        }
        
        return lh;
    }
    
    /*==========================================================================================
     * END STATIC HELPER METHODS
     *==========================================================================================*/
}
