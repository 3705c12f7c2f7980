/*
 * Represents the four right-angle screen rotations and looks them up by degree value.
 */
package com.mc.common.device_bridge;

public enum RotationType
{
	R_0(0),
	R_90(90),
	R_180(180),
	R_270(270),
	;
	
	private final int m_degrees;
	
	private RotationType(int degrees)
	{
		m_degrees = degrees;
	}
	
	public int getDegrees()
	{
		return m_degrees;
	}
	
	/**
	 * Any value other than 0, 90, 180 or 270 yields R_0, e.g. 45 or -90, since no normalisation is
	 * done.
	 */
	public static RotationType fromDegrees(int degrees)
	{
		for (RotationType type : RotationType.values())
		{
			if (type.getDegrees() == degrees)
			{
				return type;
			}
		}
		return R_0;
	}
	
}
