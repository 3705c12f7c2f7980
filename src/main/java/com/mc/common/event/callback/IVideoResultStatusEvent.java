/*
 * Call event reporting partial video store progress, then completion with a success flag.
 */
package com.mc.common.event.callback;

public interface IVideoResultStatusEvent extends ICallEvent {
	public void eventVideoStorePartial(int nframes, int tframes);
	public void eventVideoStoreComplete(int nframes, boolean success, String asfType);
}
