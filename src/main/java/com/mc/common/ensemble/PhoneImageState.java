package com.mc.common.ensemble;

import com.mc.common.device_bridge.Orientation;

/**
 * Encapsulates status of device related to screen image display: Flip close/open status and screen orientation.
 */
public class PhoneImageState 
{
    /**
     * Immutable value; both fields are set once in the constructor.
     */
    private final boolean m_flipClosed;
    private final Orientation m_orientation;

    /**
     * Primary and only constructor.
     * 
     * @param flipClosed
     * 			flip closed state of both H/W and S/W flip
     * @param orientation
     * 			phone orientation
     */
	public PhoneImageState(boolean flipClosed, Orientation orientation) 
	{
		// Rejecting null here means getOrientation never returns null.
		if (orientation == null)
		{
			throw new IllegalArgumentException("No orientation specified");
		}
		
		m_flipClosed = flipClosed;
		m_orientation = orientation;
	}

	/**
	 * Returns flip state.
	 * 
	 * @return
	 * 		if flip closed state of both H/W and S/W flip
	 */
	public boolean isFlipClosed() {
		return m_flipClosed;
	}

	/**
	 * Returns phone orientation.
	 * 
	 * @return
	 * 		phone orientation
	 */
	public Orientation getOrientation() {
		return m_orientation;
	}

}
