/*
 * Sets up the application's base and install directories once, in a static initializer. It uses
 * the MC_HOME and COMPLETE_HOME system properties, or else the working directory, then loads the
 * active XML configuration into a shared DataNode tree and prepares the log files. The get lookups
 * read system properties first, then branding properties, then that tree. The typed put overloads
 * and the encrypt/decrypt wrappers also work on the tree, and save writes it back to the file it
 * was loaded from. Other helpers copy files into the install area, resolve relative paths against
 * the base directory and pick version-suffixed folders.
 */
package com.mc.common;

import com.mc.common.crypto.Crypto;
import com.mc.common.crypto.CryptoException;
import com.mc.common.defines.Defines;
import com.mc.common.util.StringUtil;

import java.io.BufferedInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.Properties;

public class Config {
   /**
    * After static init this holds the canonical path with forward slashes only, and it is also
    * copied into the user.dir system property.
    */
   private static String s_baseDir = null;  
   /**
    * This is the COMPLETE_HOME-first path when either property is set, and otherwise the same
    * directory as the base. It is made canonical but its backslashes are not replaced.
    */
   private static String s_installDir = null;
   /**
    * Set by reloadActiveConfig; reloadConfigFile reads this file and save overwrites it.
    */
   public static File s_configFile; 
   /**
    * Stays null until reloadConfigFile succeeds; every put, and every get that reaches the tree
    * tier, needs it set.
    */
   public static DataNode s_configData = null;
   /**
    * Created empty; get consults it between system properties and the config tree.
    */
   private static Properties ms_propsBranding = new Properties();
   /**
    * When true, a folder registered for the calling thread overrides the install directory
    * getters.
    */
   public static boolean isBootstrapDownloadTestOnly = false;

   static {
      boolean bIsWebstart = false;

      // The two finders try the same two properties in opposite order, so installPath prefers
      // MC_HOME and baseInstallPath prefers COMPLETE_HOME. Both are null only when neither
      // property is set.
      String installPath = ConfigPathFinder.findInstallationPath();
      String baseInstallPath = ConfigPathFinder.findBaseInstallationPath();

      Log.info("Install Path: " + installPath);
      if (installPath != null) {
         s_baseDir = installPath;
      } else {
         // With no property, the current directory is used only if its profile-aware config file
         // exists; otherwise a fixed absolute folder is assumed.
         File defaultConfigFile = findConfigFile(new File("."));
         if (defaultConfigFile.exists()) {
            s_baseDir = ".";
         } else {
            s_baseDir = "/harmony";
         }
         Log.info("Path1 " + s_baseDir);
      }
      // The install directory differs from the base directory only when a property was given.
      if (installPath != null) {
         s_installDir = baseInstallPath;
      } else {
         s_installDir = s_baseDir;
      }
      // If canonicalization fails, the path is kept as given and the error is logged.
      try {
         s_baseDir = new File(s_baseDir).getCanonicalPath();
      } catch (IOException e) {
         Log.error("Unable to get canonical path for \"" + s_baseDir + "\"", e);
         Log.debug1("Config", "Using base directory \"" + s_baseDir + "\"");
      }
      try {
         s_installDir = new File(s_installDir).getCanonicalPath();
      } catch (IOException e) {
         Log.error("Unable to get canonical path for \"" + s_installDir + "\"", e);
         Log.debug1("Config", "Using Install directory \"" + s_installDir + "\"");
      }

      // createInstallDir reads user.dir back, so after this line it creates folders under the
      // normalized base directory.
      s_baseDir = s_baseDir.replace('\\', '/');
      System.setProperty("user.dir", s_baseDir);

      if (bIsWebstart) {
         createInstallDir(""); //base

         try {
            createInstallDir("config");
            createInstallDir("logs");
            installFile(s_baseDir, "branding/config/copyright.txt", Defines.FILE_COPYRIGHT, false);

            installFile(s_baseDir, "branding/config/config.xml", Defines.FILE_DEFAULT_CONFIG, false);
            installFile(s_baseDir, "branding/config/uistate.xml", Defines.FILE_UI_STATE, false);
            installFile(s_baseDir, "branding/config/logger.properties", Defines.FILE_LOGGER, false);
            installFile(s_baseDir, "branding/config/debug", Defines.FILE_DEBUG, false);
            installFile(s_baseDir, "branding/config/securityKeys", Defines.FILE_KEYSTORE, false);
            installFile(s_baseDir, "branding/config/securityTrust", Defines.FILE_TRUSTSTORE, false);
         } catch (Exception e) {
         }
      }

      // This must run before the second block because that block reads codegen.basedir and
      // codegen.coderoot through get, which needs s_configData. A configuration that cannot be
      // parsed exits the JVM here.
      reloadActiveConfig(installPath);

      if (bIsWebstart) {
         try {
            createInstallDir("bin");
            createInstallDir(get("codegen.basedir"));
            createInstallDir(get("codegen.coderoot"));

            installFile(s_baseDir, "VNC/vncviewer.exe", "bin/vncviewer.exe", true);
            installFile(s_baseDir, "usbservice.dll", "bin/usbservice.dll", true);
            installFile(s_baseDir, "vuh.inf", "bin/vuh.inf", true);
            installFile(s_baseDir, "vuhub.sys", "bin/vuhub.sys", true);
            installFile(s_baseDir, "fusbhub.sys", "bin/fusbhub.sys", true);
            installFile(s_baseDir, "UsbStub.inf", "bin/UsbStub.inf", true);
            installFile(s_baseDir, "usbstub.sys", "bin/usbstub.sys", true);
            installFile(s_baseDir, "setup.dll", "bin/setup.dll", true);
            installFile(s_baseDir, "NativeComInterface.dll", "bin/NativeComInterface.dll", true);
            installFile(s_baseDir, "rxtxSerial.dll", "bin/rxtxSerial.dll", true);
            installFile(s_baseDir, "com0com.inf", "bin/com0com.inf", true);
            installFile(s_baseDir, "com0com.cat", "bin/com0com.cat", true);
            installFile(s_baseDir, "com0com.sys", "bin/com0com.sys", true);
            installFile(s_baseDir, "VNC/DiskRead.dll", "bin/DiskRead.dll", true);

            installFile(s_baseDir, "scriptgen/ExtensionGenFunction.inc", get("codegen.coderoot") + "/ExtensionGenFunction.inc", true);
            installFile(s_baseDir, "scriptgen/ImageGenData.inc", get("codegen.coderoot") + "/ImageGenData.inc", true);
            installFile(s_baseDir, "scriptgen/ImageGenFunction.inc", get("codegen.coderoot") + "/ImageGenFunction.inc", true);
            installFile(s_baseDir, "scriptgen/MacroBody.gen", get("codegen.coderoot") + "/MacroBody.gen", true);
            installFile(s_baseDir, "scriptgen/ScriptBody.gen", get("codegen.coderoot") + "/ScriptBody.gen", true);
            installFile(s_baseDir, "scriptgen/ScriptCommand.inc", get("codegen.coderoot") + "/ScriptCommand.inc", true);
            installFile(s_baseDir, "scriptgen/ScriptUpload.inc", get("codegen.coderoot") + "/ScriptUpload.inc", true);
            installFile(s_baseDir, "scriptgen/mc-scriptimports.jar", get("codegen.basedir") + "/mc-scriptimports.jar", true);
            installFile(s_baseDir, "scriptgen/log4j-1.2.13.jar", get("codegen.basedir") + "/log4j-1.2.13.jar", true);
            installFile(s_baseDir, "scriptgen/jsse.jar", get("codegen.basedir") + "/jsse.jar", true);
            installFile(s_baseDir, "scriptgen/jce.jar", get("codegen.basedir") + "/jce.jar", true);
            installFile(s_baseDir, "scriptgen/sunjce_provider.jar", get("codegen.basedir") + "/sunjce_provider.jar", true);
            installFile(s_baseDir, "scriptgen/sunpkcs11.jar", get("codegen.basedir") + "/sunpkcs11.jar", true);
         } catch (Exception e) {
         }
      }

      // The log directory and files are created before Log.initLog so logging has targets; a
      // failure is only logged and startup continues.
      try {
         new File(s_baseDir + "/logs").mkdirs();
         new File(s_baseDir + "/logs/log.txt").createNewFile();
         new File(s_baseDir + "/logs/System.out").createNewFile(); 
      } catch (IOException ioe) {
         Log.error("CRITICAL: Unable to create log files, logging will be disabled.", ioe);
      }
      Log.initLog();
      // The map is created at the end of static init. The getters still check it for null.
      s_installFolders = new HashMap<>();
   }

   /**
    * Resolves the config file from the current profile and parses it. A ParserException is not
    * passed on; the JVM exits with status 0 instead. installPath only decides whether the MC_HOME
    * hint is logged.
    */
   public static File reloadActiveConfig (String installPath) {
      s_configFile = findConfigFile(new File(s_baseDir));
      try {
         reloadConfigFile();
      } catch (ParserException ex) {
         // stop loading the application.
         Log.info("Could not load configuration file \"" + s_configFile.getAbsolutePath() + "\"");
         if (installPath == null) {
            Log.info("Install directory is not defined.  Please set -DMC_HOME=<install_dir> on the Java command line.");
         }
         System.exit(0);
      }
      return s_configFile;
   }

   /**
    * Uses mkdir, not mkdirs, so only one level is created; a missing parent or an existing folder
    * leaves it silently unchanged. An empty name targets user.dir itself.
    */
   public static void createInstallDir(String p_strDirName) {
      try {
         File fileDir = new File(System.getProperty("user.dir") + "/" + p_strDirName);
         fileDir.mkdir();
      } catch (Exception e) {
         Log.error(e);
      }
   }

   /**
    * Returns the resolved file, which may be missing, so the caller can fall back or report it. A
    * non-empty active profile names a file inside the config subfolder; otherwise the default
    * config path is used.
    */
   private static File findConfigFile(File baseFolder) {
      File configFile;
      String activeProfile = initActiveProfile(baseFolder);
      if (activeProfile != null && activeProfile.length() > 0) {
         // For example, a profile of lab.xml resolves to <base>/config/lab.xml.
         configFile = new File(baseFolder + File.separator + ConfigPathFinder.DIR_CONFIG, activeProfile);
      } else {
         configFile = new File(baseFolder + File.separator + Defines.FILE_DEFAULT_CONFIG);
      }
      return configFile;
   }

   /**
    * A profile already held by ActiveProfile wins. Otherwise the whole content of the profile file
    * becomes the profile and is cached back into ActiveProfile, so later calls skip the file. It
    * returns null or empty when neither source has a profile. A read failure becomes an unchecked
    * RuntimeException, which during static init fails loading of the class.
    */
   private static String initActiveProfile(File baseFolder) { 
      String activeProfile = ActiveProfile.getActiveProfile();
      if (activeProfile == null || activeProfile.length() < 1) {
         File activeProfileFile = new File(baseFolder, Defines.FILE_ACTIVE_PROFILE);
         if (activeProfileFile.exists()) {
            byte[] fileBuff = null;
            try {
               BufferedInputStream bis = new BufferedInputStream(new FileInputStream(activeProfileFile));
               fileBuff = new byte[bis.available()];
               bis.read(fileBuff);
            } catch (IOException ioe) {
               throw new RuntimeException("Unable to read profile file: " + activeProfileFile.getAbsolutePath());
            }
            // The bytes are decoded with the platform default charset and kept verbatim, without
            // trimming.
            activeProfile = new String(fileBuff);
            ActiveProfile.setActiveProfile(activeProfile);
         }
      }
      return activeProfile;
   }

   /**
    * Copies a classpath resource to p_strBaseDir/p_strLocalFile; errors are logged, never thrown.
    * If the resource is newer, the existing file is renamed to .bak, the following delete then
    * returns false, and the now-missing file is rewritten. If it is not newer but forced, delete
    * succeeds, bOverwrite stays true and the file is rewritten. If it is not newer and not forced,
    * nothing happens. URLConnection reports 0 for an unknown timestamp, so such a resource never
    * counts as newer.
    */
   public static void installFile(String p_strBaseDir, String p_strResource, String p_strLocalFile, boolean p_bForceOverwrite) {
      File fileLocal = null;
      File fileRemote = null;
      boolean bOverwrite = p_bForceOverwrite;

      try {
         fileLocal = new File(p_strBaseDir + File.separator + p_strLocalFile);
         URL urlResource = Config.getFullUrl(p_strResource);
         if (fileLocal.exists()) {
            long lDateLocal = fileLocal.lastModified();
            long lDateResource = urlResource.openConnection().getLastModified();
            if (lDateResource > lDateLocal) {
               backupFile(Config.getFullPath(p_strLocalFile));
            }
            if (lDateResource > lDateLocal || bOverwrite) {
               bOverwrite = fileLocal.delete();
            }
         }
         if (!fileLocal.exists() || bOverwrite) {
            byte[] bytearrFileData = FileUtil.readFileBytes(urlResource);
            // If createNewFile reports false without an overwrite, the IllegalStateException is
            // caught below and logged.
            if (fileLocal.createNewFile() || bOverwrite) {
               DataOutputStream dos = new DataOutputStream(new FileOutputStream(fileLocal));
               dos.write(bytearrFileData);
               dos.flush();
               dos.close();
            } else {
               throw new IllegalStateException();
            }
         }
      } catch (Exception e) {
         Log.error("Could not install file " + fileLocal.getAbsolutePath() + ", some related features will be unavailable.\r\nReason: " + e.getMessage());
      }
   }

   /**
    * Copies when the destination is missing, when forceOverwrite is set, or when the source is
    * newer. It returns true only when a copy completed, so a missing source, an up-to-date
    * destination or an error all give false.
    */
   public static boolean copyFile( String srcFile, String destFile, boolean forceOverwrite ) {
      File srcFileObj = null;
      File destFileObj = null;
      boolean bIsCopySuccess = false;

      try {
         srcFileObj = new File( srcFile );
         destFileObj = new File( destFile );

         if ( srcFileObj.exists() ) {
            if ( ( ( destFileObj.exists() == false ) || ( forceOverwrite ) ) || ( srcFileObj.lastModified() > destFileObj.lastModified() ) ) {
               if ( destFileObj.exists() ) {
                  destFileObj.delete();
               }

               byte[] srcFileData = FileUtil.readFileBytes( srcFileObj.toURL() );
               DataOutputStream dos = new DataOutputStream( new FileOutputStream( destFileObj ) );
               dos.write( srcFileData );
               dos.flush();
               dos.close();

               bIsCopySuccess = true;
            }
         }
      } catch ( Exception e ) {
         Log.error( "Could not copy file " + srcFileObj.getAbsolutePath() + " to " + destFileObj.getAbsolutePath() + " Reason: " + e.getMessage() );
      }

      return bIsCopySuccess;
   }

   /**
    * Any earlier .bak is replaced by renaming the current file. The final delete removes the
    * original only when the rename did not succeed.
    */
   private static void backupFile(String p_strFileName) {
      File fileOld = new File(p_strFileName);
      File fileBkp = new File(p_strFileName + ".bak");

      fileBkp.delete();
      fileOld.renameTo(fileBkp);
      fileOld.delete();
   }

   /**
    * The thread override applies only with the test flag set and the calling thread registered
    * through setInstallDir; otherwise the canonical base directory is returned.
    */
   public static String getInstallDir() {
      if (isBootstrapDownloadTestOnly && s_installFolders != null && !s_installFolders.isEmpty()) {
         Thread t1 = Thread.currentThread();
         if (s_installFolders.containsKey(t1)) {
            return s_installFolders.get(t1);
         }
      }
      return s_baseDir;
   }

   /**
    * Same override rule as getInstallDir, but the fallback is the install directory rather than
    * the base.
    */
   public static String getBaseInstallDir() {
      if (isBootstrapDownloadTestOnly && s_installFolders != null && !s_installFolders.isEmpty()) {
         Thread t1 = Thread.currentThread();
         if (s_installFolders.containsKey(t1)) {
            return s_installFolders.get(t1);
         }
      }
      return s_installDir;
   }

   /**
    * With an access.version entry of scriptgen=5 this returns scriptgen.5 plus the platform
    * separator.
    */
   public static String getScriptgenFolder() {
      return getVersionedFolder("scriptgen", "scriptgen") + File.separator;
   }

   public static String getJarsFolder() {
      return getVersionedFolder("jars", "jars");
   }

   /**
    * Never throws. It returns the resource URL, the placeholder URL, or null when both are missing
    * from the class path.
    */
   public static URL getFullUrl(String path) {
      URL url = null;
      try {
         url = getFullUrlHelper(path);
      } catch (MalformedURLException ex) {
         ex.printStackTrace();
      }
      return url;
   }

   /**
    * Exceptions from the class loader lookup are swallowed and treated like a missing resource.
    */
   private static URL getFullUrlHelper(String path) throws MalformedURLException {
      URL url = null;
      try {
         url = Config.class.getClassLoader().getResource(path);
      } catch (Exception e) {
      }
      if (url == null) {
         // fall back to a placeholder image when the resource is missing
         url = Config.class.getClassLoader().getResource("images/Fail16.png");
      }
      return url;
   }
   
   public static String getFullPath(String path) {
      return getFullPath(s_baseDir, path);
   }

   /**
    * The install-directory path is returned whether or not that file exists either.
    */
   public static String getValidFullPath(String path) {
      String searchPath = getFullPath(s_baseDir, path);
      if (!new File(searchPath).exists()){
         searchPath = getFullPath(s_installDir, path);
      }
      return searchPath;
   }

   /**
    * A name starting with a separator or slash, or with a colon at index 1 as in C:\x, is returned
    * unchanged; logs/a becomes base + separator + logs/a. An empty fileName throws
    * StringIndexOutOfBoundsException at charAt(0).
    */
   public static String getFullPath(String baseDir, String fileName) {
      if (fileName.startsWith(File.separator) || fileName.charAt(0) == '/' || (fileName.length() > 1 && fileName.charAt(1) == ':')) {
         return fileName;
      } else {
         if (baseDir != null) {
            return baseDir + File.separator + fileName;
         } else {
            return fileName;
         }
      }
   }

   /**
    * At each tier the literal string "null" counts as absent. An exception in the first two tiers
    * falls straight to the config tree.
    */
   public static String get(String key) {
      String strResult = null;
      try { // system properties first, then branding, then the config data
         strResult = System.getProperty(key);
         if (strResult == null || "null".equals(strResult)) {
            strResult = ms_propsBranding.getProperty(key);
         }
         if (strResult == null || "null".equals(strResult)) {
            strResult = getStringResult(key);
         }
      } catch (Exception e) {
         strResult = getStringResult(key);
      }
      return strResult;
   }

   /**
    * findFromDN picks the node named by the key and getDNVariable picks the variable within it.
    * The result is null when no node matches.
    */
   private static String getStringResult(String key) {
      String strResult = null;
      Stringtable variables = Config.s_configData.findFromDN(key);
      if (variables != null) {
         String lookup = DataNode.getDNVariable(key);
         strResult = variables.get(lookup);
      } else {
         strResult = null;
      }
      return strResult;
   }

   /**
    * Missing nodes are created; the change stays in memory until save. It returns null only if no
    * node could be obtained.
    */
   public static String put(String key, String value) {
      Stringtable variables = s_configData.findOrCreateFromDN(key);
      String lookup = DataNode.getDNVariable(key);
      if (variables != null) {
         variables.put(lookup, value);
         return value;
      } else {
         return null;
      }
   }

   /**
    * The default is used only when the value is null; an empty value is returned as it is.
    */
   public static String getDecrypt(String key, String defaultValue) {
      String retValue = getDecrypt(key);
      if (retValue != null) {
         return retValue;
      } else {
         return defaultValue;
      }
   }

   /**
    * Empty or absent values skip decryption. If decryption fails, the error is logged and the
    * stored, still-encrypted text is returned.
    */
   public static String getDecrypt(String key) {
      String value = get(key);
      try {
         if (value != null && value.length() > 0) {
            value = Crypto.decryptString(value);
         }
      } catch (CryptoException ex) {
         Log.error("Reading encrypted config data.", ex);
      }
      return value;
   }

   /**
    * Stores the encrypted form and returns it. If encryption fails, nothing is stored and the
    * method returns null.
    */
   public static String putEncrypt(String key, String value) {
      try {
         if (value != null && value.length() > 0) {
            value = Crypto.encryptString(value);
         }
      } catch (CryptoException ex) {
         Log.error("Writing encrypted config data.", ex);
         return null;
      }
      return put(key, value);
   }

   /**
    * Unlike the String overload there is no null check on the node.
    */
   public static int put(String key, int value) {
      Stringtable variables = s_configData.findOrCreateFromDN(key);
      String lookup = DataNode.getDNVariable(key);
      variables.putInt(lookup, value);
      return value;
   }

   public static boolean put(String key, boolean value) {
      Stringtable variables = s_configData.findOrCreateFromDN(key);
      String lookup = DataNode.getDNVariable(key);
      variables.putBool(lookup, value);
      return value;
   }

   public static String get(String key, String defaultValue) {
      String value = get(key);
      if (value != null) {
         return value;
      } else {
         return defaultValue;
      }
   }

   /**
    * A value that does not parse gives the default; for example "12a" returns defaultValue.
    */
   public static int get(String key, int defaultValue) {
      String value = get(key);
      if (value != null) {
         int intValue = defaultValue;
         try {
            intValue = Integer.parseInt(value);
         } catch (NumberFormatException ex) {
         }
         return intValue;
      } else {
         return defaultValue;
      }
   }

   /**
    * Only the exact lowercase "true" gives true; any other present value, such as "TRUE", gives
    * false rather than the default.
    */
   public static boolean get(String key, boolean defaultValue) {
      String value = get(key);
      if (value != null) {
         if (value.equals("true")) {
            return true;
         } else {
            return false;
         }
      } else {
         return defaultValue;
      }
   }

   /**
    * The driver class name is matched by suffix. If db[primary].driver is absent, endsWith throws
    * NullPointerException.
    */
   public static int dataBaseType() {
      String dbDriverKey = "db[primary].driver";
      String dbDriver = Config.get(dbDriverKey);
      if (dbDriver.endsWith("OracleDriver")) {
         return Defines.DATABASE_ORACLE;
      } else if (dbDriver.endsWith("SQLServerDriver")) {
         return Defines.DATABASE_SQL_SERVER;
      } else {
         return Defines.DATABASE_UNKNOWN;
      }
   }

   /**
    * Serializes the whole tree. A blank result is not written and is logged the same way as a
    * failed write.
    */
   public static void save() {
      StringBuffer buffer = new StringBuffer(500);
      Config.s_configData.getXML(buffer, 0, true);
      String xmlString = buffer.toString();
      boolean success = false;
      if (! StringUtil.isBlank(xmlString)) {
         success = FileUtil.writeFile(s_baseDir, s_configFile.getAbsolutePath(), buffer.toString());
      }
      if (success == false) {
         Log.error("Cannot write config file to directory " + s_baseDir);
      }
   }

   /**
    * The static ParserException state is reset and the file name recorded first, so parse errors
    * refer to this file. s_configData is replaced only after fromXML returns.
    */
   public static void reloadConfigFile() throws ParserException {
      ParserException.clear();
      ParserException.setFileName(s_configFile.getAbsolutePath());
      String genXmlString = FileUtil.readFile(s_baseDir, s_configFile.getAbsolutePath());
      if (genXmlString.length() > 0) {
         Config.s_configData = DataNode.fromXML(genXmlString);
      } else {
         throw new ParserException("No configuration data found");
      }
   }

   /**
    * Scans access.version1 up to access.numVersions, stopping at the first missing entry, and the
    * last folder=suffix match wins. For example, with numVersions 2, version1 jars=3 and version2
    * scriptgen=5, the jars folder becomes jars.3. A count that does not parse leaves 0, so the
    * default is returned.
    */
   public static String getVersionedFolder(String folderName, String defaultValue) {
      String versionedFolder = defaultValue;

      String numVersionsStr = Config.get("access.numVersions");

      int numVersions = 0;
      try {
         numVersions = (numVersionsStr != null && numVersionsStr.length() > 0) ? Integer.parseInt(numVersionsStr) : 0;
      } catch (Exception e) {
         Log.error("Unable to parse numVersions: " + numVersionsStr + ". Using default: " + numVersions);
      }

      int i = 1;
      String version = Config.get("access.version" + i);
      while (version != null && i <= numVersions) {
         if (version.startsWith(folderName + "=")) {
            versionedFolder = folderName + "." + version.substring(folderName.length() + 1);
         }
         i++;
         version = Config.get("access.version" + i);
      }
      return versionedFolder;
   }

   /**
    * The getters look entries up by Thread.currentThread(), so only Thread keys ever take effect.
    */
   static HashMap<Object, String> s_installFolders;
   /**
    * The entry takes effect only once setBootstrapDownloadTestFlag has been called.
    */
   public static void setInstallDir(Object obj, String s){
      s_installFolders.put(obj, s);
   }
   
   /**
    * No method here clears the flag again.
    */
   public static void setBootstrapDownloadTestFlag(){
      isBootstrapDownloadTestOnly = true; 
   }
}
