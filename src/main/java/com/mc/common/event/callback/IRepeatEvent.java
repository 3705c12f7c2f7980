package com.mc.common.event.callback;

/* 
 * This event is used as a callback for playInput 
 * to prevent the player event to continuously fire
 */
public interface IRepeatEvent extends ICallEvent{
	//whether or not to repeat and using what increment direction
	public boolean eventRepeat(int increment);
}
