/*
 * Holds a download bandwidth, a latency and an availability flag behind synchronized accessors.
 * Each value is set separately, so a reader may see a mix of old and new values.
 */
package com.mc.common.ensemble;

public class LatencyStat
{
	private double m_downloadBandWidth=0;
	private long m_downloadLatency=0;
	private boolean m_latencyStatAvailable=false;

	public synchronized boolean latencyStatAvailable() {
		return m_latencyStatAvailable;
	}

	public synchronized double getDownlloadBandWidth() {
		return m_downloadBandWidth;
	}

	public synchronized long getDownloadLatency() {
		return m_downloadLatency;
	}

	public synchronized void setDownloadBandWidth(double downloadBandWidth) {
		this.m_downloadBandWidth = downloadBandWidth;
	}

	public synchronized void setDownloadLatency(long downloadLatency) {
		this.m_downloadLatency = downloadLatency;
	}

	public synchronized void setLatencyStatAvailable(boolean newValue) {
		this.m_latencyStatAvailable = newValue;
	}
}
