/*
 * Callback that receives a flipped or unflipped state as a boolean.
 */
package com.mc.common.ensemble;

public interface FlipStateListener
{
	public void handleFlipState(boolean isFlipped);
}
