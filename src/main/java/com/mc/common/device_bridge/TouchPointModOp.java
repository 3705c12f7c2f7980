package com.mc.common.device_bridge;

import java.awt.Point;

/**
 * Base for operations that map one touch point to another, built from a parameter string.
 */
public abstract class TouchPointModOp
{
	public TouchPointModOp(String params)
	{
	}
	
	public abstract Point modify(Point p);
}
