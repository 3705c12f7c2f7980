package com.mc.common.event.callback;

/**
 * Reports received bandwidth figures to listeners through the ICallEvent contract.
 */
public interface IBandwidthReceivedEvent extends ICallEvent{
	 /**
     * Notifies the receivers how much bandwidth we've received 
     */
    public void bandWidthReceived(int totalPosted, double throughputMbps, long runningAvgBandwidth);

}
