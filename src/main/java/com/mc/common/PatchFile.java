/*
 * Tracks one entry of the patch list: its expected size and time, the installed file at
 * dirName/fileName, a downloaded copy under temp, and a .bak backup. updateFileSizeAndDate caches
 * the sizes and times of the installed and temp files, and patchNeeded and patchTempFileNeeded
 * compare against that cache. applyPatch moves the installed file to backup and copies the temp
 * file in; rollbackPatch restores the backup. Paths containing ".jar" are compared by size only
 * and are never renamed to or from backup. parseFileLine must succeed first, because it sets the
 * paths.
 */
package com.mc.common;

import com.mc.common.util.NumberUtils;
import com.mc.netobjects.PatchFileData;

import java.io.File;
import java.util.concurrent.TimeUnit;

public class PatchFile {
	private String m_fileName;
	private String m_dirName;
	private long m_modifiedTime;
	private long m_fileLength;

	/**
	 * Refreshed after each file write and read by the patch checks; zero stands for a file that
	 * does not exist.
	 */
	private volatile long m_modifiedTimeExisting;
	private volatile long m_fileLengthExisting;
	private volatile long m_modifiedTimeTemp;
	private volatile long m_fileLengthTemp;

	private String m_fullPath;
	private String m_bakPath;
	private String m_tempPath;
	private boolean m_patchWasApplied = false;

	/**
	 * Expects exactly four comma-separated fields: name, directory, length and modified time in
	 * milliseconds, for example "a.cfg, conf, 120, 5000". A name or directory with a ".." segment
	 * is rejected.
	 */
	public boolean parseFileLine(String fileLine) {
		String tokens[] = fileLine.split(",");
		if ((tokens.length == 4) && !hasParentReference(tokens[0].trim()) && !hasParentReference(tokens[1].trim())) {
			m_fileName = tokens[0].trim();
			m_dirName = tokens[1].trim();
			m_fileLength = NumberUtils.longValue(tokens[2].trim());
			m_modifiedTime = NumberUtils.longValue(tokens[3].trim());

			m_fullPath = Config.getFullPath(m_dirName + File.separator + m_fileName);
			m_bakPath = m_fullPath + ".bak";
			m_tempPath = Config.getFullPath("temp" + File.separator + m_fileName);
			updateFileSizeAndDate();
			return true;
		}
		Log.error("Patch: Could not parse patch file line (" + fileLine + ")");
		return false;
	}

	public String getFileName() {
		return m_fileName;
	}

	private static boolean hasParentReference(String path) {
		// Splits on both forward and back slashes so that segments are checked under either
		// separator.
		for (String part : path.split("[/\\\\]")) {
			if (part.trim().equals("..")) {
				return true;
			}
		}
		return false;
	}

	public void updateFileSizeAndDate() {
		File existingFile = new File(m_fullPath);
		if (existingFile.exists()) {
			m_modifiedTimeExisting = existingFile.lastModified();
			m_fileLengthExisting = existingFile.length();
		} else {
			m_modifiedTimeExisting = 0;
			m_fileLengthExisting = 0;
		}
		File tempFile = new File(m_tempPath);
		if (tempFile.exists()) {
			m_modifiedTimeTemp = tempFile.lastModified();
			m_fileLengthTemp = tempFile.length();
		} else {
			m_modifiedTimeTemp = 0;
			m_fileLengthTemp = 0;
		}
	}

	public boolean moveExistingToBackup() {
		File existingFile = new File(m_fullPath);
		File backupFile = new File(m_bakPath);
		if (existingFile.exists()) {
			if (backupFile.exists()) {
				if (!backupFile.delete()) {
					Log.error("Backup delete file delete is failed. Trying extended backup files extention");
					// If the old backup cannot be deleted, tries .bak1, .bak2 and so on, deleting
					// each, until it reaches a name that does not exist, and uses that name.
					int extraExt = 0;
					while (backupFile.exists()) {
						backupFile = new File(m_bakPath + ++extraExt);
						backupFile.delete();
					}
				}
			}
			// A jar stays in place and only counts as backed up, so a later rollback has nothing
			// to restore for it.
			if (m_fullPath.indexOf(".jar") >= 0) {
				return true;
			}
			return existingFile.renameTo(backupFile);
		} else {
			return true;
		}
	}

	public boolean restoreBackupToExisting() {
		File existingFile = new File(m_fullPath);
		File backupFile = new File(m_bakPath);
		if (backupFile.exists()) {
			if (m_fullPath.indexOf(".jar") >= 0) {
				return true;
			}
			if (existingFile.exists()) {
				existingFile.delete();
			}
			if (backupFile.renameTo(existingFile)) {
				updateFileSizeAndDate();
				return true;
			} else {
				Log.error("Patch: Could not restore Backup to Existing file. (" + m_fileName + ")");
				return false;
			}
		} else {
			return true;
		}
	}

	public boolean saveDownloadFile(PatchFileData fileData) {
		long downloadTime = fileData.getFileTime();
		long downloadSize = fileData.getFileSize();
		byte[] fileBytes = fileData.getFileBytes();
		Log.info("Patch: Downloading File: (" + m_fileName + ")");

		// The data is accepted only when its time and size equal those from the list line. A zero
		// size writes an empty temp file whatever bytes arrived.
		if ((downloadTime == m_modifiedTime) && (downloadSize == m_fileLength)) {
			if (downloadSize == 0) {
				fileBytes = new byte[0];
			}
			if (fileBytes.length == downloadSize) {
				FileUtil.makeParentDirectory(m_tempPath);
				if (FileUtil.writeFileBytes(m_tempPath, fileBytes)) {
					File tempFile = new File(m_tempPath);
					// The temp file is given the server time so that patchTempFileNeeded can match
					// it against the list.
					tempFile.setLastModified(downloadTime);
					updateFileSizeAndDate();
					Log.trace(getClass(), "PatchDownload", "Patch: Downloaded patch file (" + m_fileName + ")");
					return true;
				} else {
					Log.error("Patch: Downloaded patch file does not contain enough data (" + m_fileName + ")");
					return false;
				}
			} else {
				Log.error("Patch: Downloaded patch file does not contain enough data (" + m_fileName + ")");
				return false;
			}
		} else {
			Log.error("Patch: Downloaded patch file does not match expected size or time (" + m_fileName + ")");
			return false;
		}
	}

	public boolean copyTempToExisting() {
		// When the temp path and installed path are the same there is nothing to copy, and only
		// the cached values are refreshed.
		if (!m_tempPath.equals(m_fullPath)) {
			Log.info("Patch: Patching File: (" + m_fileName + ")");
			byte[] fileBytes = FileUtil.readFileBytes(m_tempPath);
			// A zero length means the installed file is to be removed, so missing temp bytes are
			// allowed in that case.
			if ((m_fileLength != 0) && ((fileBytes == null) || (fileBytes.length != m_fileLength))) {
				Log.error("Patch: Cannot read temp file (" + m_fileName + ")");
				return false;
			}
			FileUtil.makeParentDirectory(m_fullPath);
			if (moveExistingToBackup()) {
				// A jar is truncated to zero bytes instead of deleted, which matches patchNeeded
				// comparing only the length for jars.
				if (m_fileLength == 0) {
					m_patchWasApplied = true;
					if (m_fullPath.indexOf(".jar") >= 0) {
						FileUtil.writeFileBytes(m_fullPath, new byte[0]);
					} else {
						FileUtil.deleteFile(m_fullPath);
					}
					updateFileSizeAndDate();
					return true;
				} else {
					if (FileUtil.writeFileBytesWithCleanParentStructure(m_fullPath, fileBytes)) {
						m_patchWasApplied = true;
						FileUtil.setFileTime(m_fullPath, m_modifiedTime);
						updateFileSizeAndDate();
						return true;
					} else {
						Log.error("Patch: Cannot overrite exiting file (" + m_fileName + ")");
						return false;
					}
				}
			} else {
				Log.error("Patch: Cannot move exiting file (" + m_fileName + ")");
				return false;
			}
		} else {
			updateFileSizeAndDate();
			return true;
		}
	}

	public boolean patchNeeded() {
		// A listed time of zero marks the entry as never needing a patch.
		if (m_modifiedTime != 0) {
			if (m_fullPath.indexOf(".jar") >= 0) {
				if (m_fileLength != m_fileLengthExisting) {
					return true;
				} else {
					return false;
				}
			} else {
				// Times are compared in whole seconds, so 5000 ms and 5999 ms both become 5 and do
				// not trigger a patch. An expected empty file that is already absent also needs no
				// patch.
				if ((TimeUnit.MILLISECONDS.toSeconds(m_modifiedTime) == TimeUnit.MILLISECONDS.toSeconds(m_modifiedTimeExisting)) && (m_fileLength == m_fileLengthExisting)) {
					return false;
				} else if ((m_fileLength == 0) && (m_fileLengthExisting == 0) && (m_modifiedTimeExisting == 0)) {
					return false;
				} else {
					return true;
				}
			}
		} else {
			return false;
		}
	}

	public boolean patchTempFileNeeded() {
		File tempFile = new File(m_tempPath);
		if (!tempFile.exists()) {
			return true;
		} else {
			// Zero cached values are read again from disk, in case the temp file appeared after
			// the last refresh.
			if (m_fileLengthTemp == 0) {
				m_fileLengthTemp = tempFile.length();
			}
			if (m_modifiedTimeTemp == 0) {
				m_modifiedTimeTemp = tempFile.lastModified();
			}
			if ((TimeUnit.MILLISECONDS.toSeconds(m_modifiedTime) == TimeUnit.MILLISECONDS.toSeconds(m_modifiedTimeTemp)) && (m_fileLength == m_fileLengthTemp)) {
				return false;
			} else {
				return true;
			}
		}
	}

	public boolean applyPatch() {
		if (patchNeeded()) {
			if (!patchTempFileNeeded()) {
				if (copyTempToExisting()) {
					return true;
				} else {
					return false;
				}
			} else {
				return false;
			}
		} else {
			return true;
		}
	}


	public boolean rollbackPatch() {
		// Restores only a file this object patched. The flag is cleared first, so a second
		// rollback does nothing.
		if (m_patchWasApplied) {
			m_patchWasApplied = false;
			return restoreBackupToExisting();
		} else {
			return true;
		}
	}

	public void deleteTempFile() {
		if (!m_tempPath.equals(m_fullPath)) {
			File tempFile = new File(m_tempPath);
			if (tempFile.exists()) {
				tempFile.delete();
			}
		}
	}
}
