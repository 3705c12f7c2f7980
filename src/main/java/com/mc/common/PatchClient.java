/*
 * Keeps client-side patching in step with a patch list file. parseListFile turns the list into
 * PatchFile entries plus a name lookup; requestDownloadFiles asks the server for each temp file
 * still missing; saveDownloadFile passes each reply to the matching entries; applyPatch copies
 * temp files over the installed files and rolls back on failure. saveListFile stores a new list
 * from the server and reparses it. The constructor creates the temp directory and parses the
 * current list.
 */
package com.mc.common;

import com.mc.common.defines.Defines;
import com.mc.net.NetSession;
import com.mc.netobjects.PatchDownloadRequest;
import com.mc.netobjects.PatchDownloadResponse;
import com.mc.netobjects.PatchFileData;
import com.mc.netobjects.PatchListFile;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Hashtable;

public class PatchClient {
	private PatchFile[] m_patchFiles = new PatchFile[0];
	/**
	 * Maps a file name to every list entry with that name, because several lines can share a name
	 * with different directories, and one download serves all of them.
	 */
	private Hashtable<String, ArrayList<PatchFile>> m_patchLookup = new Hashtable<String, ArrayList<PatchFile>>();
	private boolean m_isRestartRequired = false;
	private boolean m_isRestartImmediate = false;
	private long m_listFileTime = 0;
	private boolean m_isListFileValid = false;

	public PatchClient() {
		FileUtil.makeDirectory("temp");
		parseListFile();
	}

	public boolean isListFileValid() {
		return m_isListFileValid;
	}

	public long getListFileTime() {
		return m_listFileTime;
	}

	public boolean isRestartRequired() {
		return m_isRestartRequired;
	}

	public boolean isRestartImmediate() {
		return m_isRestartImmediate;
	}

	public synchronized boolean isPatchNeeded() {
		PatchFile patchFile;
		for (int iFile = 0; iFile < m_patchFiles.length; iFile++) {
			patchFile = m_patchFiles[iFile];
			if (patchFile.patchNeeded()) {
				return true;
			}
		}
		return false;
	}

	/**
	 * True when every entry that needs a patch already has a matching temp file; entries that need
	 * no patch are skipped.
	 */
	public synchronized boolean isPatchReady() {
		PatchFile patchFile;
		for (int iFile = 0; iFile < m_patchFiles.length; iFile++) {
			patchFile = m_patchFiles[iFile];
			if (patchFile.patchNeeded()) {
				if (patchFile.patchTempFileNeeded()) {
					return false;
				}
			}
		}
		return true;
	}

	public synchronized boolean applyPatch() {
		PatchFile patchFile;
		boolean patchFailed = false;

		DateFormat shortFormat = DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT);
		String fileListDate = shortFormat.format(new Date(m_listFileTime));
		Log.info("Patch: Applying patch from date: " + fileListDate);

		if (m_isRestartImmediate) {
			Log.info("     Immediate restart requested by server.");
		} else if (m_isRestartRequired) {
			Log.info("     Delayed restart requested by server.");
		}

		// Stops at the first entry that fails, then rolls back every entry. Entries that were
		// never patched return from rollbackPatch without changing anything.
		int iFile;
		for (iFile = 0; iFile < m_patchFiles.length; iFile++) {
			patchFile = m_patchFiles[iFile];
			if (!patchFile.applyPatch()) {
				patchFailed = true;
				break;
			}
		}
		if (patchFailed) {
			for (int iBack = 0; iBack < m_patchFiles.length; iBack++) {
				patchFile = m_patchFiles[iBack];
				patchFile.rollbackPatch();
			}
			return false;
		}
		return true;
	}

	public synchronized int requestDownloadFiles(NetSession serverConnection) {
		PatchFile patchFile;
		int downloadCount = 0;
		ArrayList<String> fileRequestSend = new ArrayList<String>();
		PatchDownloadRequest downloadRequest;
		for (int iFile = 0; iFile < m_patchFiles.length; iFile++) {
			patchFile = m_patchFiles[iFile];
			if (patchFile.patchNeeded()) {
				if (patchFile.patchTempFileNeeded()) {
					// A name that was already requested is skipped, so entries sharing a name send
					// one request; the returned count is the number of requests sent.
					if (!fileRequestSend.contains(patchFile.getFileName())) {
						fileRequestSend.add(patchFile.getFileName());
						downloadRequest = new PatchDownloadRequest();
						downloadRequest.setFileName(patchFile.getFileName());
						downloadRequest.send(serverConnection);
						downloadCount++;
					}
				}
			}
		}
		return downloadCount;
	}

	public boolean saveDownloadFile(PatchDownloadResponse downloadResponse) {
		String fileName = downloadResponse.getFileName();
		ArrayList<PatchFile> patchFiles = m_patchLookup.get(fileName);

		if ((patchFiles != null) && (patchFiles.size() > 0)) {
			boolean sucess = true;
			// Every entry under the name gets the same data, and the result is true only if every
			// save succeeds.
			for (PatchFile patchFile : patchFiles) {
				sucess &= patchFile.saveDownloadFile(downloadResponse.getPatchFileData());
			}
			return sucess;
		}
		Log.error("Patch: Could not find downloaded file (" + fileName + ")");
		return false;
	}

	public boolean saveListFile(PatchListFile patchListFile) {
		// The restart flags are taken from the reply whether or not the list changed.
		boolean isUpToDate = patchListFile.getIsUpToDate();
		m_isRestartRequired = patchListFile.getIsRestartRequired();
		m_isRestartImmediate = patchListFile.getIsRestartImmediate();
		m_isListFileValid = false;
		if (!isUpToDate) {
			PatchFileData fileData = patchListFile.getPatchFileData();
			long fileSize = fileData.getFileSize();
			long fileTime = fileData.getFileTime();

			// A zero size means there is no list, so the local list file is deleted before
			// reparsing.
			if (fileSize == 0) {
				FileUtil.deleteFile(Defines.FILE_PATCH_CLIENT);
				m_isListFileValid = false;
			} else {
				byte[] fileBytes = fileData.getFileBytes();
				if ((fileBytes != null) && (fileBytes.length == fileSize)) {
					if (FileUtil.writeFileBytes(Defines.FILE_PATCH_CLIENT, fileBytes)) {
						FileUtil.setFileTime(Defines.FILE_PATCH_CLIENT, fileTime);
						m_isListFileValid = true;
					} else {
						Log.error("Patch: Could not write patch list file (" + Defines.FILE_PATCH_CLIENT + ")");
					}
				} else {
					Log.error("Patch: File data not available for patch list file (" + Defines.FILE_PATCH_CLIENT + ")");
				}
			}
			// Reparsing sets m_isListFileValid again, so the value returned reflects the parse of
			// whatever file is on disk, not just the write above.
			parseListFile();
		} else {
			m_isListFileValid = true;
		}
		return m_isListFileValid;
	}

	public synchronized void parseListFile() {
		String patchListFile = FileUtil.readFile(Defines.FILE_PATCH_CLIENT);
		// Starts as valid and is cleared by any unparsable line, or by an empty or unreadable
		// file; in that last case m_patchFiles is left as it was.
		m_isListFileValid = true;
		if ((patchListFile != null) && (patchListFile.length() > 0)) {
			String[] lines = patchListFile.split("\n");
			PatchFile[] oldList = m_patchFiles;
			ArrayList<PatchFile> newList = new ArrayList<PatchFile>(lines.length);
			m_patchLookup = new Hashtable<String, ArrayList<PatchFile>>();

			for (int iLine = 0; iLine < lines.length; iLine++) {
				PatchFile newFile = new PatchFile();
				if (newFile.parseFileLine(lines[iLine])) {
					newList.add(newFile);
					ArrayList<PatchFile> patchFileList = m_patchLookup.get(newFile.getFileName());
					if (patchFileList == null) {
						patchFileList = new ArrayList<PatchFile>();
					}
					patchFileList.add(newFile);
					m_patchLookup.put(newFile.getFileName(), patchFileList);
				} else {
					m_isListFileValid = false;
				}
			}
			m_patchFiles = newList.toArray(new PatchFile[newList.size()]);
			// Deletes the temp files of old entries whose name no longer appears in the new list;
			// names still listed keep their temp files for reuse.
			for (int iOld = 0; iOld < oldList.length; iOld++) {
				PatchFile patchFile = oldList[iOld];
				if ((m_patchLookup.get(patchFile.getFileName()) == null) || (m_patchLookup.get(patchFile.getFileName()).size() < 1)) {
					patchFile.deleteTempFile();
				}
			}
		} else {
			m_isListFileValid = false;
		}
		m_listFileTime = FileUtil.getFileTime(Defines.FILE_PATCH_CLIENT);

	}

}
