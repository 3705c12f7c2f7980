/*
 * Repairs a broken installation and keeps a dated receipt of what it did.
 * `recoverCurrentInstallation` first finds the install base folder and active config file. It asks
 * `Config`, and if that fails it falls back to the `MC_HOME` system property or environment
 * variable. It can then delete `version.txt` from the `jars.`, `jdk.` and `bin.` folders, and it
 * can overwrite the config with a minimal XML that keeps only the access server host, port and
 * profile. It then writes a receipt under `recovery/receipts`. `hasRecoveredToday` looks for a
 * receipt named with today's date. A `RecoveryInfo` instance carries the folder, file, message and
 * config texts between these steps, and file and log failures are caught and logged rather than
 * thrown.
 */
package com.mc.common.config;

import com.mc.common.Config;
import com.mc.common.Log;
import com.mc.common.defines.Defines;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class InstallationRecovery {

	private static final String VERSION_TEXT_FILE = "version.txt";

	private static final String DEFAULT_ACCESS_SERVER_IP = "gateway.example";

	private static final String DEFAULT_ACCESS_SERVER_PORT = "443";

	private static final String DEFAULT_PROFILE_NAME = "default";

	/**
	 * Relative to the base folder; `writeReceipt` and `hasRecoveredToday` both build the full path
	 * by prefixing the base folder and a separator.
	 */
	private static final String RECEIPT_FOLDER = "recovery" + File.separator + "receipts";

	/**
	 * Used both to name receipts and to find today's ones. The first ten characters are the
	 * `yyyy-MM-dd` day. Two recoveries in the same minute get the same name, and the second
	 * overwrites the first.
	 */
	private static final String RECEIPT_FILENAME_TEMPLATE = "yyyy-MM-dd.HH-mm";

	/**
	 * `MessageFormat` placeholders: `{0}` is the message, `{1}` the config text before the reset,
	 * `{2}` the text after it; steps that were skipped leave these null, which is printed as
	 * "null".
	 */
	private static final String RECOVERY_RECEIPT_TEMPLATE = "------RECOVERY RECEIPT------\n" +
			"------MESSAGE------\n" +
			"{0}\n" +
			"------OLD CONFIG------\n" +
			"{1}\n" +
			"------RECOVERED CONFIG------\n" +
			"{2}\n" +
			"------END------";

	/**
	 * Selects only directories, not plain files, whose names begin with one of the three prefixes.
	 */
	private static final FilenameFilter s_foldersToInvalidateFilter = new FilenameFilter() {

		@Override
		public boolean accept(File dir, String name) {
			if (name.startsWith("jars.") || name.startsWith("jdk.") || name.startsWith("bin.")) {
				File folderFile = new File(dir, name);
				return folderFile.isDirectory();

			}

			return false;
		}
	};

	/**
	 * Steps run in a fixed order: invalidate files, reset config, then write the receipt, so the
	 * receipt records any config texts captured by the reset. If the folder or config location
	 * can't be found, nothing here runs.
	 */
	public void recoverCurrentInstallation(String message,
	                                       boolean invalidateFiles,
	                                       boolean resetConfig) {
		RecoveryInfo recoveryInfo = initRecoveryInfo();
		if (recoveryInfo != null) {
			recoveryInfo.setMessage(message != null ? message : "");
			if (invalidateFiles) {
				logDebug("Invalidating installation files...");
				invalidateInstallation(recoveryInfo);
			}

			if (resetConfig) {
				logDebug("Invalidating installation files...");
				resetConfig(recoveryInfo);
			}

			logDebug("Writing recovery receipt...");
			writeReceipt(recoveryInfo);
		}
	}

	public boolean hasRecoveredToday() {
		RecoveryInfo recoveryInfo = initRecoveryInfo();
		if (recoveryInfo != null) {
			SimpleDateFormat dateFormat = new SimpleDateFormat(RECEIPT_FILENAME_TEMPLATE);
			// The first ten characters of the formatted timestamp are the `yyyy-MM-dd` day, so any
			// receipt from today matches whatever its time.
			final String prefix = dateFormat.format(new Date()).substring(0, 10);

			File recoveryFolder = new File(recoveryInfo.getBaseFolder() + File.separator + RECEIPT_FOLDER);
			String[] filenames = recoveryFolder.list(new FilenameFilter() {
				@Override
				public boolean accept(File dir, String name) {
					return name.startsWith(prefix);
				}
			});
			// `File.list` returns null when the receipts folder doesn't exist, which counts as no
			// recovery today.
			return filenames != null && filenames.length > 0;
		}

		return false;
	}

	/**
	 * Resolves the base folder and config file, returning null if either can't be found. `Config`
	 * is tried inside a catch of `Throwable` so that a `Config` class that fails to load or
	 * initialise still lets the fallbacks run.
	 */
	private RecoveryInfo initRecoveryInfo() {
		RecoveryInfo recoveryInfo = new RecoveryInfo();

		String baseFolder = null;
		File configFile = null;

		//try Config functions
		try {
			baseFolder = Config.getInstallDir();
			configFile = Config.s_configFile;
		} catch (Throwable t) {

		}

		//try other ways...
		if (baseFolder == null) {
			baseFolder = recoverBaseFolder();
		}


		if (baseFolder != null) {
			recoveryInfo.setBaseFolder(baseFolder);
			if (configFile == null) {
				configFile = recoverConfigFile(baseFolder);
			}

			if (configFile != null) {
				recoveryInfo.setConfigFile(configFile);
			} else {
				// A missing config location is still recorded as a receipt, since the base folder
				// is known, before returning null so callers do nothing further.
				recoveryInfo.setMessage("Unable to recover config file location");
				writeReceipt(recoveryInfo);

				return null;

			}
		} else {
			logError("Unable to recover base folder", null);
			return null;
		}

		return recoveryInfo;
	}

	/**
	 * The active-profile file holds the config file's name, which is resolved inside the `config`
	 * subfolder; when it can't be read, `Config.xml` is used.
	 */
	private File recoverConfigFile(String baseFolder) {
		File activeProfileFile = new File(baseFolder, Defines.FILE_ACTIVE_PROFILE);
		String activeProfile = readFile(activeProfileFile);
		if (activeProfile == null || activeProfileFile.length() < 1) {
			activeProfile = "Config.xml";
		}

		return new File(baseFolder + File.separator + "config", activeProfile);
	}

	/**
	 * The JVM system property wins over the environment variable of the same name.
	 */
	private String recoverBaseFolder() {
		String baseFolder = System.getProperty("MC_HOME");

		if (baseFolder == null) {
			baseFolder = System.getenv("MC_HOME");
		}

		return baseFolder;
	}

	private void writeReceipt(RecoveryInfo recoveryInfo) {
		String baseFolder = recoveryInfo.getBaseFolder();
		String receipt = MessageFormat.format(RECOVERY_RECEIPT_TEMPLATE,
											  recoveryInfo.getMessage(),
											  recoveryInfo.getOldConfigFile(),
											  recoveryInfo.getNewConfigFile());
		SimpleDateFormat dateFormat = new SimpleDateFormat(RECEIPT_FILENAME_TEMPLATE);
		String filename = dateFormat.format(new Date()) + ".txt";

		File receiptFile = new File(baseFolder + File.separator + RECEIPT_FOLDER, filename);

		writeFile(receiptFile, receipt);

	}

	/**
	 * Deleting each folder's `version.txt` is the whole invalidation; the result of `delete` is
	 * not checked, so "Removed" is logged even if nothing was there.
	 */
	private void invalidateInstallation(RecoveryInfo recoveryInfo) {
		File baseFolder = new File(recoveryInfo.getBaseFolder());
		if (baseFolder.exists()) {
			File[] folders = baseFolder.listFiles(s_foldersToInvalidateFilter);
			for (File folder : folders) {
				File versionFile = new File(folder, VERSION_TEXT_FILE);
				versionFile.delete();

				logDebug("Removed: " + versionFile.getAbsolutePath());
			}
		}

	}

	/**
	 * If the old config can't be read, `configXML` is null and `recoverAccessServerInfo` falls
	 * back to all defaults, so a fresh config is still written.
	 */
	private void resetConfig(RecoveryInfo recoveryInfo) {
		File configFile = recoveryInfo.getConfigFile();
		String configXML = readFile(configFile);
		recoveryInfo.setOldConfigFile(configXML);

		AccessServerInfo recoveredInfo = recoverAccessServerInfo(configXML);
		String newConfigXML = createEmptyConfigFile(recoveredInfo);
		recoveryInfo.setNewConfigFile(newConfigXML);

		writeFile(configFile, newConfigXML);
		logDebug("Config file: " + configFile.getAbsolutePath() + " reset to use " + recoveredInfo);
	}

	/**
	 * For host `h:443` and profile `default` this yields
	 * `<config>…<ip>h:443</ip><profile>default</profile>…</config>`, with `initialized` set to
	 * false.
	 */
	private String createEmptyConfigFile(AccessServerInfo accessServerInfo) {
		return MessageFormat.format("<config>    <initialized>false</initialized>    <access>            <ip>{0}</ip>            <profile>{1}</profile>    </access></config>",
									accessServerInfo.getHostname(),
									accessServerInfo.getProfileName());
	}

	/**
	 * Plain string searches, not XML parsing; each tag is looked for from the `<access>` position
	 * onward. Example: for `<access><ip>h</ip><sslPort>0</sslPort><port>8080</port></access>`,
	 * `sslPort` is `0`, so `<port>` gives 8080 and the result has host `h` and port 8080.
	 */
	private AccessServerInfo recoverAccessServerInfo(String configXML) {
		String accessServerIp = DEFAULT_ACCESS_SERVER_IP;
		String accessServerPort = "";
		String profileName = DEFAULT_PROFILE_NAME;
		if (configXML != null && configXML.length() > 0) {
			int accessServerSectionIndex = configXML.indexOf("<access>");
			if (accessServerSectionIndex > 0) {

				int accessIpStartIndex = configXML.indexOf("<ip>", accessServerSectionIndex);
				int accessIpEndIndex = configXML.indexOf("</ip>", accessIpStartIndex);
				if ((accessIpStartIndex > 0) && (accessIpEndIndex > 0) && (accessIpEndIndex > accessIpStartIndex)) {
					//just assuming there are no attributes here
					accessServerIp = configXML.substring(accessIpStartIndex + "<ip>".length(), accessIpEndIndex);
				}

				int accessSslPortNameStartIndex = configXML.indexOf("<sslPort>", accessServerSectionIndex);
				int accessSslPortNameEndIndex = configXML.indexOf("</sslPort>", accessSslPortNameStartIndex);
				if ((accessSslPortNameStartIndex > 0) && (accessSslPortNameEndIndex > 0) && (accessSslPortNameEndIndex > accessSslPortNameStartIndex)) {
					accessServerPort = configXML.substring(accessSslPortNameStartIndex + "<sslPort>".length(), accessSslPortNameEndIndex);
				}

				// An `sslPort` value takes precedence, and an empty or `0` value means fall back
				// to the plain `<port>` element.
				if ("".equals(accessServerPort) || "0".equals(accessServerPort)) {
					int accessPortNameStartIndex = configXML.indexOf("<port>", accessServerSectionIndex);
					int accessPortNameEndIndex = configXML.indexOf("</port>", accessPortNameStartIndex);
					if ((accessPortNameStartIndex > 0) && (accessPortNameEndIndex > 0) && (accessPortNameEndIndex > accessPortNameStartIndex)) {
						accessServerPort = configXML.substring(accessPortNameStartIndex + "<port>".length(), accessPortNameEndIndex);
					}
				}

				// With neither port usable, 443 is used.
				if ("".equals(accessServerPort) || "0".equals(accessServerPort)) {
					accessServerPort = DEFAULT_ACCESS_SERVER_PORT;
				}

				int accessProfileNameStartIndex = configXML.indexOf("<profile>", accessServerSectionIndex);
				int accessProfileNameEndIndex = configXML.indexOf("</profile>", accessIpStartIndex);
				if ((accessProfileNameStartIndex > 0) && (accessProfileNameEndIndex > 0) && (accessProfileNameEndIndex > accessProfileNameStartIndex)) {
					profileName = configXML.substring(accessProfileNameStartIndex + "<profile>".length(), accessProfileNameEndIndex);
				}
			}
		}

		return new AccessServerInfo(accessServerIp, accessServerPort, profileName);
	}

	/**
	 * Falls back to standard output when `Log` throws, so recovery can log even when the logging
	 * setup itself is broken.
	 */
	private void logDebug(String message) {
		try {
			Log.debug3("InstallationRecoverer", message);
		} catch (Throwable t) {
			System.out.println("DEBUG: InstallationRecoverer" + message);
		}
	}

	private void logError(String message, Throwable throwable) {
		try {
			Log.error(message, throwable);
		} catch (Throwable t) {
			System.out.println("ERROR: InstallationRecoverer" + message);
			if (throwable != null) throwable.printStackTrace();
		}
	}

	/**
	 * Reads in one call sized by `available()` and decodes with the platform default charset.
	 * Returns null after logging on any failure.
	 */
	private String readFile(File file) {
		try {
			FileInputStream fileInputStream = new FileInputStream(file);
			byte[] fileBuff = new byte[fileInputStream.available()];
			fileInputStream.read(fileBuff);
			return new String(fileBuff);
		} catch (Throwable t) {
			logError("Problem reading file: " + file.getAbsolutePath(), t);
		}

		return null;
	}

	/**
	 * Creates missing parent folders first, such as the receipts folder on first use, then
	 * overwrites the file rather than appending.
	 */
	private void writeFile(File file, String content) {
		try {
			if (!file.exists()) {
				File parentFile = file.getParentFile();
				if (parentFile != null) {
					parentFile.mkdirs();
				}
			}

			FileOutputStream outputStream = new FileOutputStream(file, false);
			outputStream.write(content.getBytes());
			outputStream.close();

		} catch (Throwable t) {
			logError("Problem writting file: " + file.getAbsolutePath(), t);
		}
	}

	/**
	 * Mutable state shared by the recovery steps. The old and new config texts stay null unless
	 * `resetConfig` runs.
	 */
	private static class RecoveryInfo {

		private String m_baseFolder;
		private File m_configFile;
		private String m_message;
		private String m_oldConfigFile;
		private String m_newConfigFile;

		public String getBaseFolder() {
			return m_baseFolder;
		}

		public void setBaseFolder(String baseFolder) {
			m_baseFolder = baseFolder;
		}

		public File getConfigFile() {
			return m_configFile;
		}

		public void setConfigFile(File configFile) {
			m_configFile = configFile;
		}

		public String getOldConfigFile() {
			return m_oldConfigFile;
		}

		public String getNewConfigFile() {
			return m_newConfigFile;
		}

		public String getMessage() {
			return m_message;
		}

		public void setMessage(String message) {
			m_message = message;
		}

		public void setOldConfigFile(String oldConfigFile) {
			m_oldConfigFile = oldConfigFile;
		}

		public void setNewConfigFile(String newConfigFile) {
			m_newConfigFile = newConfigFile;
		}
	}

	private static class AccessServerInfo {

		private final String m_hostname;
		private final String m_port;
		private final String m_profileName;

		private AccessServerInfo(String hostname, String port, String profileName) {
			m_hostname = hostname;
			m_port = port;
			m_profileName = profileName;
		}

		String getProfileName() {
			return m_profileName;
		}

		/**
		 * A host that already contains a colon is taken to carry its port and is returned as is.
		 * Otherwise the port is appended, e.g. `h` with `443` gives `h:443`.
		 */
		String getHostname() {
			if (!m_hostname.contains(":")) {
				return m_hostname + ":" + m_port;
			}
			return m_hostname;
		}

		@Override
		public String toString() {
			// Reports the raw host without the port appended.
			return "[Access server info: hostname:" + m_hostname + ", name: " + m_profileName + "]";
		}
	}
}
