/*
 * Sends one patch file to one client session on its own thread. Downloads are chained in a singly
 * linked list so they run one after another. startDownload loads the file and builds the reply
 * message, and run sends it and then reports to the PatchServer, passing the next download in the
 * chain. If the file cannot be loaded, nothing is sent and the thread waits 30 seconds before
 * reporting.
 */
package com.mc.common;

import com.mc.net.NetMessage;
import com.mc.net.NetSession;
import com.mc.netobjects.PatchDownloadResponse;
import com.mc.netobjects.PatchFileData;

public class PatchDownload extends Thread {
	protected PatchServer m_patchManager;
	protected PatchDownload m_nextDownload = null;
	protected NetSession m_netSession;
	protected String m_fileName;
	protected String m_serverName;
	protected NetMessage m_netMessage = null;
	protected boolean m_isFileLoaded;
	protected boolean m_isDownloadComplete;
	protected boolean m_isDownloadStarted;

	public PatchDownload(PatchServer patchManager, NetSession netSession, String serverName, String fileName) {
		m_patchManager = patchManager;
		m_netSession = netSession;
		m_fileName = fileName;
		m_serverName = serverName;
		m_isFileLoaded = false;
		m_isDownloadStarted = false;
		m_isDownloadComplete = false;
	}

	/**
	 * Recurses to the end of the chain and appends there. It stops when any node from this one
	 * onward names the same file, so a file is not queued twice in that part of the chain.
	 */
	public void addNextDownload(PatchDownload nextDownload) {
		if (nextDownload.m_fileName.equals(m_fileName)) {
			return;
		}
		if (m_nextDownload != null) {
			m_nextDownload.addNextDownload(nextDownload);
		} else {
			m_nextDownload = nextDownload;
		}
	}

	public PatchDownload getNextDownload() {
		return m_nextDownload;
	}

	public boolean getIsStarted() {
		return m_isDownloadStarted;
	}

	public boolean getIsComplete() {
		return m_isDownloadComplete;
	}

	public String getServerName() {
		return m_serverName;
	}

	public String getStatusDisplay() {
		if (!m_isDownloadStarted) {
			return "Download Pending " + m_fileName;
		} else if (!m_isFileLoaded) {
			return "Could not read file (" + m_fileName + ")";
		} else {
			return "Downloading " + m_fileName;
		}
	}

	public void loadFile() {
		PatchDownloadResponse patchFileResponse = new PatchDownloadResponse();
		PatchFileData patchFileData = patchFileResponse.getPatchFileData();

		byte[] serverFile = m_patchManager.loadServerFile(m_fileName);
		if (serverFile == null) {
			m_isFileLoaded = false;
		} else {
			m_isFileLoaded = true;
			long serverTime = m_patchManager.loadServerTime(m_fileName);
			patchFileResponse.setFileName(m_fileName);
			patchFileData.setFileTime(serverTime);
			patchFileData.setFileSize(serverFile.length);
			patchFileData.setFileBytes(serverFile);

			m_netMessage = new NetMessage(m_netSession);
			patchFileResponse.toNetMessage(m_netMessage);
		}
	}

	/**
	 * Sets the started flag, builds the message on the calling thread, then starts the thread that
	 * sends it. A Thread can be started only once, so this is called once per download.
	 */
	public void startDownload() {
		m_isDownloadStarted = true;
		loadFile();
		start();
	}

	public void run() {
		if (m_isFileLoaded) {
			m_netSession.sendMessageImmediate(m_netMessage);
		} else {
			try {
				sleep(30000);
			} catch (InterruptedException ex) {
				Thread.currentThread().interrupt(); // reset interrupt
			}
		}
		// Drops the message before handing the next download to the server; m_isDownloadComplete
		// is set only after that call returns.
		m_netMessage = null;
		m_patchManager.downloadComplete(m_nextDownload, m_serverName);
		m_isDownloadComplete = true;
	}

}
