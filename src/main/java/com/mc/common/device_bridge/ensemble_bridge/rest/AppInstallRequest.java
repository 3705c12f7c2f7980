/*
 * Carries one chunk of a file sent for a device: the chunk's data, its size and byte offset within
 * the file, the total size and a final-chunk flag, plus signed and enabled flags. It is a
 * getter-and-setter bean that JAXB maps through its root element annotation, and each setter
 * stores its value unchanged.
 */
package com.mc.common.device_bridge.ensemble_bridge.rest;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * The XML root element is named AppSignRequest rather than after the class, so documents must use
 * that name.
 */
@XmlRootElement(name="AppSignRequest")
public class AppInstallRequest {
	private String fileName;
	private String fileData;
	private String deviceId;
	private long totalFileSize;
	private long thisChunkSize;
	private long fileByteOffset;
	private boolean lastChunk;
	private boolean isSigned;
	private boolean isEnabled;
	
	public String getFileName() {
		return fileName;
	}
	public void setFileName(String fileName) {
		this.fileName = fileName;
	}
	public String getFileData() {
		return fileData;
	}
	public String getDeviceId() {
		return deviceId;
	}
	public void setDeviceId(String deviceId) {
		this.deviceId = deviceId;
	}
	public void setFileData(String fileData) {
		this.fileData = fileData;
	}
	public long getTotalFileSize() {
		return totalFileSize;
	}
	public void setTotalFileSize(long totalFileSize) {
		this.totalFileSize = totalFileSize;
	}
	public long getThisChunkSize() {
		return thisChunkSize;
	}
	public void setThisChunkSize(long thisChunkSize) {
		this.thisChunkSize = thisChunkSize;
	}
	public long getFileByteOffset() {
		return fileByteOffset;
	}
	public void setFileByteOffset(long fileByteOffset) {
		this.fileByteOffset = fileByteOffset;
	}
	public boolean isLastChunk() {
		return lastChunk;
	}
	public void setLastChunk(boolean lastChunk) {
		this.lastChunk = lastChunk;
	}
	/**
	 * Under bean naming, isSigned and setSigned expose a property called signed, not isSigned.
	 */
	public boolean isSigned() {
		return isSigned;
	}
	public void setSigned(boolean isSigned) {
		this.isSigned = isSigned;
	}
	public boolean isEnabled() {
		return isEnabled;
	}
	public void setEnabled(boolean isEnabled) {
		this.isEnabled = isEnabled;
	}
}
