package com.mc.common.util.line;

import com.mc.common.Log;

import java.awt.Point;
import java.util.ArrayList;

/**
 * This class is responsible for generation point on a straight line
 * defined by two end points. The algorithm assumes that those endpoints
 * define a line in the cartesian plane having the formula y = mx + b
 * where m is the slope and -b is the y-intercept.
 */
public class LineHelper
{
    public final Point point1;
    public final Point point2;

    public final double lineLength;
    public final boolean replayForward;
    
    /**
     * A double because it is capped by the line length, which need not be whole.
     */
    private final double m_numSteps;
    
    private final double m_slope;
    private final double m_rise;
    private final double m_run;
    
    private ArrayList<Point> m_linePoints;
    
    /**
     * Creates a line helper object that will calculate points on a line with the two end point
     * endpoints specified. If the number of steps is greater than the length of the line, the
     * line length will serve as the number of points.
     * 
     * @param point1 The start point.
     * @param point2 The end point.
     * @param numSteps The number of points to calculate.
     */
    public LineHelper(Point point1, Point point2, int numSteps)
    {
        // Endpoints are ordered so point1 has the smaller x, or the smaller y when x is equal.
        // replayForward is true only when the given order was kept; equal points give false.
        if (point1.x < point2.x)
        {
            this.point1 = point1;
            this.point2 = point2;
            replayForward = true;
        }
        else if (point1.x > point2.x)
        {
            this.point1 = point2;
            this.point2 = point1;
            replayForward = false;
        }
        else
        {
            if (point1.y < point2.y)
            {
                this.point1 = point1;
                this.point2 = point2;
                replayForward = true;
            }
            else
            {
                this.point1 = point2;
                this.point2 = point1;
                replayForward = false;
            }
        }
        
        // Because of the ordering above, run is never negative.
        m_rise = this.point2.y - this.point1.y;
        m_run = this.point2.x - this.point1.x;
        
        // A vertical line has no finite slope; 0 is stored and findNextPointOnLine steps along y
        // instead.
        if(m_run != 0.0)
        {
            m_slope = m_rise / m_run;
        }
        else
        {
            m_slope = 0.0;
        }

        m_linePoints = new ArrayList<Point>();
        
        lineLength = calculateLineLength(this.point1, this.point2);
        
        // For example, (0,0) to (3,4) has length 5, so a request for 10 steps becomes 5.
        m_numSteps = Math.min(numSteps, lineLength);
        Log.debug3("lineHelper", "forward "+replayForward);
    }
    
    /**
     * Gets the slope of the line in the cartesian plane.
     * @return The slope of the line in the cartesian plane.
     */
    public double getSlope()
    {
        return m_slope;
    }
    
    /**
     * Method to calculate a point on a line given the number of steps to calculate.
     */
    public void generatePointsOnLine()
    {
        m_linePoints.add(point1);
        
        // The spacing is truncated to an int, so the last generated point may not land on point2.
        // For example, length 5 with 5 steps gives spacing 1.
        int pointDistance = (int)(lineLength / m_numSteps);
        
        // The loop runs ceil(m_numSteps) times, and each point is built from the one before it.
        // The list then holds point1, the generated points and point2. Each call appends to the
        // same list.
        for(int i = 0; i < m_numSteps; i++)
        {
            m_linePoints.add(findNextPointOnLine(m_linePoints.get(i), pointDistance));
        }
        
        m_linePoints.add(point2);
    }
    
    /**
     * Returns the length of the line represented by point1 and point2 using
     * the Pythagorean Theorum to find the length. The length is not necessarily
     * an integer length.
     * 
     * @param point1 First end point on the line.
     * @param point2 Second end point on the line.
     * @return The straight line length between the two points.
     */
    public static double calculateLineLength(Point point1, Point point2)
    {
        // Euclidean distance; (0,0) to (3,4) gives 5.
        double result = (Math.pow((point2.y - point1.y), 2) + Math.pow((point2.x - point1.x), 2));
        

        return Math.sqrt(result);
    }
    
    /**
     * Somewhat complex method that calculates the next rational number point on the line. We use
     * start point and the distance given in order to find the next valid point (note that there
     * must be a rational point at the given distance because of the assumption made at the beginning of
     * this class).
     * 
     * We first find the dx which is the change in x from startPoint to the returning point. We assume that
     * the dx is positive because going from one end point to another moves in a continuous manner. Using
     * the deltaX, we calculate the deltaY and apply both of those changes (respective to x and y) to the
     * start point to see the new x and y values.
     * 
     * @param startPoint The point to find the next rational point from given the distnace.
     * @param distance The distance between points along the line.
     * 
     * @return A Point object containing integer coordinates representing the point on the line at distance from startPoint.              
     */
    private Point findNextPointOnLine(Point startPoint, double distance)
    {
        Point result = new Point(0, 0);
        
        double deltaX;
        double deltaY;
        
        if(m_run != 0.0)
        {
            // A step of length d along slope m has dx = d / sqrt(m^2 + 1). For example, m = 4/3
            // and d = 5 give dx 3 and dy 4. dx is never negative because point1 has the smaller x.
            deltaX = Math.sqrt(Math.pow(distance, 2) / (Math.pow(m_slope, 2) + 1));
            deltaY = m_slope * deltaX;
        }
        else
        {
            deltaX = 0.0;
            // Vertical line: y grows, since ordering put the smaller y first.
            deltaY = distance;
        }
        
        // Point.setLocation(double, double) rounds each coordinate to the nearest integer.
        result.setLocation(startPoint.x + deltaX, startPoint.y + deltaY);
        
        return result;
    }
    
    /**
     * Retrieves the generated line points that the helper generated.
     * @return An ArrayList of points containing the line points.
     */
    public final ArrayList<Point> getLinePoints()
    {
         // Returns the internal list itself, so callers see and can change later contents.
         return m_linePoints;
    }
    
     public static void main (String[] param)
     {
         Point p1 = new Point(30, 50);
         Point p2 = new Point(1, 2);
         
         LineHelper l = new LineHelper(p1, p2, 0);
         
         l.generatePointsOnLine();
     }
}
