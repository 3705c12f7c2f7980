package com.mc.common.event.callback;

/** 
 * This event can cause audio data to be sent to the listener
 * some amount of time after the result is available. 
 */
public interface IAudioEvent extends ICallEvent {
	/**
	 * @param data a chunk of audio data for the result.
	 * @param done is true if this is the last set of data for the result.
	 */
	public void eventAudioData(byte[] data, boolean done);
	
	/**
	 * send the full data array if it is from an existing file or already 
	 * downloaded
	 */
	public void handleAudioData(byte[] data);
}
