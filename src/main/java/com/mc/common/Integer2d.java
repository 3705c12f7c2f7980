/*
 * Holds a fixed-size grid of ints, all starting at zero, read and written by column x and row y.
 */
package com.mc.common;

public class Integer2d
{
	private int m_values[][];

	public Integer2d( int width, int height )
	{
	  int y,x;
	  
	  // Storage is row-major: one inner array per row (height rows of width cells), so every
	  // access is m_values[y][x].
	  m_values = new int[height][];
	  for( y = 0; y < height; y++ )
	  {
		m_values[y] = new int[width];
		for( x = 0; x < width; x++ )
		{
			m_values[y][x] = 0;
		}
	  }
	}

	////////////////////////////////////////////////////////////////////////////
	//Function: Integer2d::set
	////////////////////////////////////////////////////////////////////////////

	public void set(int x, int y, int value )
	{
		// An x outside 0..width-1 or a y outside 0..height-1 throws
		// ArrayIndexOutOfBoundsException.
		m_values[y][x] = value;
	}

	////////////////////////////////////////////////////////////////////////////
	//Function: Integer2d::get
	////////////////////////////////////////////////////////////////////////////
	public int get(int x, int y )
	{
		return m_values[y][x];
	}
}
