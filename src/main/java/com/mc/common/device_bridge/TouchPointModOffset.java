/*
 * Shifts a touch point by a fixed x and y offset parsed from a comma-separated parameter string.
 */
package com.mc.common.device_bridge;

import java.awt.Point;

public class TouchPointModOffset extends TouchPointModOp
{
	private int xOffset;
	private int yOffset;
	
	public TouchPointModOffset(String params)
	{
		super(params);
		// params must be non-null, since split runs outside the try; e.g. "5,-3" moves (10,10) to
		// (15,7).
		String[] tokens = params.split(",");
		try
		{
			xOffset = Integer.parseInt(tokens[0]);
			yOffset = Integer.parseInt(tokens[1]);
		} catch (Exception e)
		{
			xOffset = 0;
			yOffset = 0;
		}
	}

	@Override
	public Point modify(Point p)
	{
		return new Point(p.x + xOffset, p.y + yOffset);
	}
}
