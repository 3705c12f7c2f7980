/*
 * Reads installation paths from system properties. The two lookups try MC_HOME and COMPLETE_HOME
 * in opposite order, so each prefers one and falls back to the other, and both return null when
 * neither is set.
 */
package com.mc.common;

import java.io.File;

public class ConfigPathFinder {
   public final static String DIR_CONFIG = "config";
   public final static String FILE_ACTIVE_PROFILE = DIR_CONFIG + File.separator + "profile";

   public static String findInstallationPath() {
      String installPath = System.getProperty("MC_HOME");
      if(installPath==null) {
          installPath = System.getProperty("COMPLETE_HOME");
      }
      return installPath;
   }

   public static String findBaseInstallationPath() {
      String installPath = System.getProperty("COMPLETE_HOME");
      if (installPath == null) {
         installPath = System.getProperty("MC_HOME");
      }
      return installPath;
   }
}
